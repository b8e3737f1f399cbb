/*
 * Tests the currency-control credit listing against three credit rows that the test inserts and
 * then removes. Before each test the three rows are inserted; after each test they are deleted. A
 * guarani credit of 1500 is live and too small, so it should be listed. A credit of 15000000 is
 * large enough, and a credit of 900 is marked deleted, so neither should be listed. The second
 * test also prints the listing and voids the listed credit through the form's buttons.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Currency control: live guarani credits with a total too small for guaranies (below 20.000) are listed, normal ones are not. */
class FormListadoCuentasControlmonedasTest {

    @BeforeEach
    void datos() throws Exception {
        // Runs the cleanup first, so rows left behind by an interrupted run do not make the
        // inserts fail on duplicate keys.
        borrar();
        // Trace of the rule: 990661 has total 1500, below 20.000, and is live, so it is listed.
        // 990662 has 15000000, which is above the limit. 990663 has 900 but venc_borrado = 1, so
        // the deleted flag keeps it out.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_moneda, venc_totalc, venc_borrado, venc_cancelado) values "
                + "(990661, 0, 1, 1500, 0, 0), (990662, 0, 1, 15000000, 0, 0), (990663, 0, 1, 900, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Deletes only the three fixed credit numbers, so other rows in ventacre are left alone.
        Dialogos.sql("delete from ventacre where venc_nro in (990661, 990662, 990663)");
    }

    @Test
    void listaLosCreditosConMonedaDudosa() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormListadoCuentasControlmonedas");
        // The filter is set to active credits and the first currency before the search button is
        // pressed, so the table shows only what that filter returns.
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(pantalla, "rbActivo")).setSelected(true);
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(0);
            FormListadoCuentasControlmonedas.btnBuscar.doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        java.util.List<String> creditos = new java.util.ArrayList<>();
        // Reads column 0 of every row as text, because the credit number may come back as a number
        // or a string.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            creditos.add(String.valueOf(tabla.getValueAt(i, 0)));
        }
        assertTrue(creditos.contains("990661"));
        assertFalse(creditos.contains("990662"));
        assertFalse(creditos.contains("990663"));
        // Exactly one row starts with the 99066 prefix, so 990661 must not be listed twice either.
        assertEquals(1, creditos.stream().filter(c -> c.startsWith("99066")).count());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** ANULAR marks the chosen credit deleted, and IMPRIMIR prints the listed rows. */
    @Test
    void anulaElCreditoEImprimeElListado() throws Exception {
        // Same setup as the listing test: opens the form and searches active credits in the first
        // currency.
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormListadoCuentasControlmonedas");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(pantalla, "rbActivo")).setSelected(true);
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(0);
            FormListadoCuentasControlmonedas.btnBuscar.doClick();
            return null;
        });
        // Dialogos.abrirDesde presses IMPRIMIR and returns the JasperViewer window that appears.
        // The checked exception from Pantalla.campo is wrapped because this action cannot throw
        // it.
        net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(() -> {
            try {
                ((javax.swing.JButton) Pantalla.campo(pantalla, "btnImprimir")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, net.sf.jasperreports.view.JasperViewer.class);
        // Reaches the viewer's internal controller through its private fields to get the filled
        // report. At least one page means the listed rows reached the report.
        net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        assertFalse(ctx.getJasperPrint().getPages().isEmpty());
        Dialogos.enEdt(() -> { visor.dispose(); return null; });
        // Finds the table row of credit 990661. If it is missing, fila stays -1 and the selection
        // call below fails.
        int fila = -1;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if ("990661".equals(String.valueOf(tabla.getValueAt(i, 0)))) {
                fila = i;
            }
        }
        // The lambda needs an effectively final copy of the row index.
        final int f = fila;
        Dialogos.enEdt(() -> { tabla.setRowSelectionInterval(f, f); return null; });
        javax.swing.JButton anular = Pantalla.campo(pantalla, "btnAnular");
        // ANULAR opens a DialogoAviso; its default button is pressed to confirm the void.
        Util.DialogoAviso aviso = Dialogos.abrirDesde(anular::doClick, Util.DialogoAviso.class);
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        // An empty enEdt round after the dialog closes, so the database is read only after this
        // call returns.
        Dialogos.enEdt(() -> null);
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement()
                .executeQuery("select venc_borrado from ventacre where venc_nro = 990661")) {
            rs.next();
            // venc_borrado = 1 shows the void was stored as a deleted mark and the row was not
            // removed.
            assertEquals(1, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
