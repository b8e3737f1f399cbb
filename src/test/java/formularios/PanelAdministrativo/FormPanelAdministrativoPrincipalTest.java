/*
 * Tests the insurance entry of the main administrative panel. It seeds today's insurance credit
 * for one client, finds the "VENTA SEGUROS" label in the MenuSeguro task pane and clicks it to
 * open FormListadoVentaSeguroADM. The listing is then filtered by that client through busCuota and
 * must show only the seeded credit.
 */
package formularios.PanelAdministrativo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXTaskPane;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormPanelAdministrativoPrincipalTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982161, '9821611', 'TERE', 'DLGT')");
        // venc_cliente holds the client's cedula 9821611, not cli_cod, and the date is today, so
        // the listing's default range can include it.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_seguro, venc_tiposeguro, venc_borrado, venc_cancelado, venc_moneda, venc_fecha, venc_totalc, venc_saldo) "
                + "values (982161, 982161, '9821611', 12, 1, 1, 0, 0, 1, '" + HOY + "', 900000, 900000)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 982161");
        Dialogos.sql("delete from clientes where cli_cod = 982161");
    }

    /** "VENTA SEGUROS" opens the insurance sales listing, which shows the client's insurance credit. */
    @Test
    void ventaSegurosListaElSeguroDelCliente() throws Exception {
        FormPanelAdministrativoPrincipal pantalla = Pantalla.abrir("formularios.PanelAdministrativo.FormPanelAdministrativoPrincipal");
        JXTaskPane menu = Pantalla.campo(pantalla, "MenuSeguro");
        // The label is looked up on the event thread and is null if the pane has no such entry.
        JXLabel label = Dialogos.enEdt(() -> {
            for (java.awt.Component c : menu.getContentPane().getComponents()) {
                if (c instanceof JXLabel && ((JXLabel) c).getText().equals("VENTA SEGUROS")) {
                    return (JXLabel) c;
                }
            }
            return null;
        });
        // This click goes through dispatchEvent, so it reaches the label's listeners the way a
        // real event does.
        FormListadoVentaSeguroADM lista = Dialogos.abrirDesde(() -> label.dispatchEvent(new MouseEvent(label,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)), FormListadoVentaSeguroADM.class);
        JTable tabla = Pantalla.campo(lista, "tabla");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(lista, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(lista, "txtCodCliente")).setText("9821611");
            ((JTextField) Pantalla.campo(lista, "txtCliNombre")).setText("TERE DLGT");
            lista.busCuota();
            return null;
        });
        // Exactly one row, whose first column, trimmed, is the seeded credit 982161.
        assertEquals(1, tabla.getRowCount());
        assertEquals("982161", tabla.getValueAt(0, 0).toString().trim());
        Dialogos.enEdt(() -> {
            lista.dispose();
            return null;
        });
        // Waits for the listing to close before the panel is disposed.
        Dialogos.esperarCierre(lista);
        pantalla.dispose();
    }
}
