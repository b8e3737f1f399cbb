/*
 * Opens the administrative panel once and, for each of four entry labels found by their text,
 * fires a hand-built click at the label's own mouse listeners and expects a window of the given
 * class to open. Each listing is disposed and waited on before the next label is tried, and the
 * panel is disposed after all four.
 */
package Plantillas;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.jdesktop.swingx.JXLabel;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormPanelAdministrativoTest {

    /**
     * Depth-first search of the component tree that returns the first JXLabel whose text equals
     * texto exactly (case-sensitive), or null when nothing matches; texto.equals also copes with
     * labels whose text is null.
     */
    private static JXLabel etiqueta(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof JXLabel && texto.equals(((JXLabel) h).getText())) {
                return (JXLabel) h;
            }
            // Any component that is a Container, not only panels, is searched in turn, so a label
            // nested at any depth is found.
            if (h instanceof Container) {
                JXLabel l = etiqueta((Container) h, texto);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static <T extends Window> void abre(FormPanelAdministrativo panel, String texto, Class<T> tipo) throws Exception {
        JXLabel l = etiqueta(panel.getContentPane(), texto);
        assertNotNull(l, texto);
        // A JXLabel has no doClick, so a single click (count 1, at 5,5 inside the label) is built
        // here and handed straight to each listener below.
        MouseEvent clic = new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        T w = Dialogos.abrirDesde(() -> {
            for (MouseListener m : l.getMouseListeners()) {
                m.mouseClicked(clic);
            }
        }, tipo);
        Dialogos.enEdt(() -> {
            w.dispose();
            return null;
        });
        // Waiting for the close before returning means the next entry starts with this listing
        // gone.
        Dialogos.esperarCierre(w);
    }

    /** Each entry of the administrative panel opens its listing. */
    @Test
    void cadaEntradaAbreSuListado() throws Exception {
        // The panel is opened by class name and shared by all four checks below.
        FormPanelAdministrativo panel = Pantalla.abrir("Plantillas.FormPanelAdministrativo");
        abre(panel, "Ventas Mantenimiento", CalvoFen.FormListadoVentaMantenimientoADM.class);
        abre(panel, "VENTA SEGUROS", formularios.PanelAdministrativo.FormListadoVentaSeguroADM.class);
        abre(panel, "VENTA CHAPAS", formularios.PanelAdministrativo.FormListadoVentaChapaADM.class);
        abre(panel, "INFORME DE GASTOS", View.FormCongastoXTipoGastoVarios.class);
        panel.dispose();
    }
}
