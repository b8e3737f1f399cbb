/*
 * Tests three expense screens and the expense receipt against one set of rows. There are four
 * expenses on DIA: three of type 990871 (one in dollars by user 2, one marked deleted) and one of
 * type 990872. The type query must list the two undeleted type-990871 expenses with their
 * currency. The cashier query must show user 1's undeleted expenses and their per-currency totals.
 * The type-change screen must move an expense to another type, and printing must put the chosen
 * expense's number into the Jasper report.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Expense queries: by expense type over a period, and the expenses of the logged cashier that the cash counts open. */
class FormCongastoXTipoGastoVariosTest {

    private static final String DIA = "18/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (990871, 'T8 LUZ', 0), (990872, 'T8 AGUA', 0)");
        // g_moneda 1 is shown as GUARANIES and 2 as DOLARES. The tests rely on 990874 having
        // g_borrado 1 and on 990872 belonging to user 2.
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_tipgasto) values "
                + "(990871, ?, 120000, 'FACTURA LUZ T8', 1, 0, 1, 990871), (990872, ?, 30, 'LUZ EN DOLARES T8', 2, 0, 2, 990871), "
                + "(990873, ?, 80000, 'AGUA T8', 1, 0, 1, 990872), (990874, ?, 999, 'BORRADO T8', 1, 1, 1, 990871)", DIA, DIA, DIA, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The range covers all four inserted expenses, and the types are deleted after the
        // expenses that refer to them.
        Dialogos.sql("delete from gasto where g_nro between 990871 and 990874");
        Dialogos.sql("delete from tip_gasto where tg_codigo in (990871, 990872)");
    }

    @Test
    void gastosDelTipoElegido() throws Exception {
        FormCongastoXTipoGastoVarios pantalla = Pantalla.abrir("View.FormCongastoXTipoGastoVarios");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            // The type is entered as 'code - description', the same form the combo items use.
            DatosView.texto(pantalla, "txtGasto", "990871 - T8 LUZ");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // Type 990871 has three expenses, but 990874 is deleted, which leaves 990871 and
            // 990872.
            assertEquals(2, tabla.getRowCount());
            int gs = DatosView.fila(tabla, 0, "990871");
            int us = DatosView.fila(tabla, 0, "990872");
            // Guaraní amounts go in column 3 and dollar amounts in column 4. Rows are found by
            // number in column 0 because their order is not fixed.
            assertEquals(ut.cambDecimal(120000), tabla.getValueAt(gs, 3));
            assertEquals("GUARANIES", tabla.getValueAt(gs, 7));
            assertEquals(ut.cambDecimal(30), tabla.getValueAt(us, 4));
            assertEquals("DOLARES", tabla.getValueAt(us, 7));
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void gastosDelCajeroConTotalesPorMoneda() throws Exception {
        // Constructed through Dialogos.enEdt with a null parent and a false flag instead of being
        // opened by Pantalla.abrir; Login below fills it.
        FormCongastoXcajero gastos = Dialogos.enEdt(() -> new FormCongastoXcajero(null, false));
        Dialogos.enEdt(() -> {
            DatosView.texto(gastos, "txtFechainicial", DIA);
            DatosView.texto(gastos, "txtFechafinal", DIA);
            // The expected rows and totals match user 1: 990871 and 990873, without user 2's
            // 990872.
            gastos.Login(1, true, null);
            JTable tabla = Pantalla.campo(gastos, "tabla1");
            assertEquals(2, tabla.getRowCount());
            assertEquals(-1, DatosView.fila(tabla, 0, "990872"));
            // The guaraní total is 120000 + 80000 = 200000. The deleted 990874 (999) is excluded.
            assertEquals(ut.cambDecimal(200000), ((JLabel) Pantalla.campo(gastos, "lbTotalgs")).getText());
            // User 1 has no dollar expenses, so the dollar total is zero.
            assertEquals(ut.cambDecimal(0), ((JLabel) Pantalla.campo(gastos, "lbTotalds")).getText());
            gastos.dispose();
            return null;
        });
    }

    @Test
    void cambiaElTipoDeUnGasto() throws Exception {
        FormCambioTipoGasto pantalla = Pantalla.abrir("View.FormCambioTipoGasto");
        Dialogos.enEdt(() -> {
            // The fields are static, so they are reached through the class rather than through the
            // opened instance.
            FormCambioTipoGasto.txtNumero.setText("990873");
            javax.swing.JComboBox<?> tipo = FormCambioTipoGasto.cmbTipoDeGasto;
            // Selects the item whose text starts with '990871 - '; if none matches, the selection
            // stays as it was.
            for (int i = 0; i < tipo.getItemCount(); i++) {
                if (tipo.getItemAt(i).toString().startsWith("990871 - ")) {
                    tipo.setSelectedIndex(i);
                }
            }
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // Expense 990873 was type 990872 and must now be 990871.
        assertEquals("990871", DatosView.uno("select g_tipgasto from gasto where g_nro = 990873"));
        // Expense 990871 already had type 990871 and must be left unchanged.
        assertEquals("990871", DatosView.uno("select g_tipgasto from gasto where g_nro = 990871"));
        pantalla.dispose();
    }

    /** F4 IMPRIMIR prints the receipt of the chosen expense. */
    @Test
    void imprimeElReciboDelGastoElegido() throws Exception {
        FormCongastoXTipoGastoVarios pantalla = Pantalla.abrir("View.FormCongastoXTipoGastoVarios");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.texto(pantalla, "txtGasto", "990871 - T8 LUZ");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            int gs = DatosView.fila(tabla, 0, "990871");
            // The receipt is printed for the selected row, so the guaraní expense row is selected
            // by its number.
            tabla.setRowSelectionInterval(gs, gs);
            return null;
        });
        javax.swing.JButton imprimir = Pantalla.campo(pantalla, "btnImprimir");
        net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, net.sf.jasperreports.view.JasperViewer.class);
        // The report is read from the viewer's fields named viewer and viewerContext.
        net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        // Passes if any text element on any page reads exactly 990871.
        assertEquals(true, ctx.getJasperPrint().getPages().stream().flatMap(pg -> pg.getElements().stream())
                .anyMatch(e -> e instanceof net.sf.jasperreports.engine.JRPrintText && "990871".equals(((net.sf.jasperreports.engine.JRPrintText) e).getFullText())));
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
