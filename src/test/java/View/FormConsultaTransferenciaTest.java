/*
 * Checks four transfer query screens against one day holding a confirmed transfer, an unconfirmed
 * one and a deleted one, with a single detail line on the confirmed one. revisar runs the same
 * search and row checks for both the transfer list and the other income list. elegirLaDelDia opens
 * either list, searches the day and selects the first row; the print, recall and void tests then
 * act on that row. The product listing and the totals screen are checked directly, the latter in
 * both line and grouped mode.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

/** Transfer queries: the confirmed transfers of a period, the same as other income, and the products they moved with totals. */
class FormConsultaTransferenciaTest {

    private static final String DIA = "17/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Two warehouses let the origin and destination names be told apart in columns 2 and 3.
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (990861, 'ORIGEN T8', 0), (990862, 'DESTINO T8', 0)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990861, 'T8TRPROD', 'TORNILLO T8')");
        // a confirmed transfer, an unconfirmed one and a deleted one
        Dialogos.sql("insert into transfcab (tr_nro, tr_fecha, tr_hora, tr_total, tr_usuario, tr_confirmado, tr_borrado, tr_deporigen, tr_depdestino, tr_tiptransferencia) values "
                + "(990861, ?, '08:00', 25000, 1, 1, 0, 990861, 990862, 0), (990862, ?, '09:00', 1000, 1, 0, 0, 990861, 990862, 0), "
                + "(990863, ?, '10:00', 7000, 1, 1, 1, 990861, 990862, 0)", DIA, DIA, DIA);
        // Only 990861 has a detail line: 5 units at 5000 = 25000, matching its header total.
        Dialogos.sql("insert into transfdet (trd_nro, trd_codprod, trd_cantidad, trd_preciov, trd_total, trd_deposito) values (990861, 'T8TRPROD', 5, 5000, 25000, 990862)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from transfdet where trd_nro between 990861 and 990863");
        Dialogos.sql("delete from transfcab where tr_nro between 990861 and 990863");
        Dialogos.sql("delete from productos where pro_codori = 'T8TRPROD'");
        Dialogos.sql("delete from deposito where dep_nro in (990861, 990862)");
        // The void test may leave an anulacion row with its motive, so that row is removed by its
        // text.
        Dialogos.sql("delete from anulacion where an_motivo = 'YA ANULADA EN OTRA CAJA T8'");
    }

    private void revisar(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            // There is one row only, because 990862 is not confirmed and 990863 is deleted.
            assertEquals(1, tabla.getRowCount());
            assertEquals("990861", tabla.getValueAt(0, 0));
            assertEquals("ORIGEN T8", tabla.getValueAt(0, 2));
            assertEquals("DESTINO T8", tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(25000), tabla.getValueAt(0, 5));
            return null;
        });
        pantalla.dispose();
    }

    /** Opens the list, searches the class's day and selects its confirmed transfer. */
    private java.awt.Window elegirLaDelDia(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            ((JTable) Pantalla.campo(pantalla, "tabla")).setRowSelectionInterval(0, 0);
            return null;
        });
        return pantalla;
    }

    @Test
    void transferenciasConfirmadasDelPeriodo() throws Exception {
        revisar("View.FormConsultaTransferencia");
    }

    /** The chosen transfer's note is printed again on the default printer (the virtual PDF one). */
    @Test
    void laTransferenciaElegidaSeImprime() throws Exception {
        java.awt.Window pantalla = elegirLaDelDia("View.FormConsultaTransferencia");
        Dialogos.enEdt(() -> {
            DatosView.clic(pantalla, "btnImprimir");
            return null;
        });
        // The printed text found for 990861 must contain the product description from its detail
        // line.
        assertTrue(Impresora.pdf("990861").contains("TORNILLO T8"));
        pantalla.dispose();
    }

    /** The transfer recalled from the list saves and prints under the user of the session, not user 0. */
    @Test
    void laTransferenciaRecuperadaLlevaElUsuarioDeLaSesion() throws Exception {
        java.awt.Window pantalla = elegirLaDelDia("View.FormConsultaTransferencia");
        // This is the highest transfer number before recalling. Any transfer above it afterwards
        // was created by the opened form, and the finally block deletes it.
        int ultimo = Integer.parseInt(DatosView.uno("select max(tr_nro) from transfcab"));
        javax.swing.JButton recuperar = Pantalla.campo(pantalla, "jButton1");
        // Clicking jButton1 opens FormTransferenciaDistribuidoraGeneral, and abrirDesde returns
        // that window.
        FormTransferenciaDistribuidoraGeneral tr = Dialogos.abrirDesde(recuperar::doClick, FormTransferenciaDistribuidoraGeneral.class);
        try {
            int usuario = Pantalla.campo(pantalla, "usua");
            // A session user above 0 is required first; otherwise matching 0 with 0 would pass
            // without checking anything.
            assertTrue(usuario > 0);
            assertEquals(usuario, (int) Pantalla.campo(tr, "usuariov"));
        } finally {
            // the number the form reserved on opening
            Dialogos.sql("delete from transfcab where tr_nro > ?", ultimo);
            // Both windows are disposed inside enEdt even when an assertion has failed.
            Dialogos.enEdt(() -> { tr.dispose(); pantalla.dispose(); return null; });
        }
    }

    @Test
    void otrosIngresosDelPeriodo() throws Exception {
        revisar("View.FormConsultaOtrosIngresos");
    }

    /** Voiding, from a list left open, an income that another desk has voided meanwhile puts nothing back into stock again. */
    @Test
    void anularOtroIngresoYaAnuladoNoDevuelveElStockOtraVez() throws Exception {
        java.awt.Window pantalla = elegirLaDelDia("View.FormConsultaOtrosIngresos");
        // Marks the transfer deleted straight in the database after the list was loaded, as
        // another desk voiding it would.
        Dialogos.sql("update transfcab set tr_borrado = 1 where tr_nro = 990861");
        javax.swing.JButton anular = Pantalla.campo(pantalla, "btnAnular");
        // The void first asks through a DialogoAviso. Its default button confirms, and that click
        // opens the motive form.
        Util.DialogoAviso aviso = Dialogos.abrirDesde(anular::doClick, Util.DialogoAviso.class);
        FormMotAnulacion motivo = Dialogos.abrirDesde(() -> aviso.getRootPane().getDefaultButton().doClick(), FormMotAnulacion.class);
        Dialogos.enEdt(() -> {
            ((javax.swing.JTextArea) Pantalla.campo(motivo, "txtMotanulacion")).setText("YA ANULADA EN OTRA CAJA T8");
            ((javax.swing.JButton) Pantalla.campo(motivo, "btnAceptar")).doClick();
            return null;
        });
        // The stock is read only once the motive form has closed.
        Dialogos.esperarCierre(motivo);
        // The product's stock must read 0 after the void, so no quantity was put back for the
        // already deleted income.
        assertEquals(0.0, Double.parseDouble(DatosView.uno("select pro_stock from productos where pro_codori = 'T8TRPROD'")));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    @Test
    void productosTransferidosConSusTotales() throws Exception {
        FormConsultaTransfProducto pantalla = Pantalla.abrir("View.FormConsultaTransfProducto");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("T8TRPROD", tabla.getValueAt(0, 4));
            assertEquals("TORNILLO T8", tabla.getValueAt(0, 5));
            // lbTotalitem is the sum of quantities, 5, and jLabelTotal is the sum of line totals,
            // 25000.
            assertEquals(ut.cambDecimal(5), ((JLabel) Pantalla.campo(pantalla, "lbTotalitem")).getText());
            assertEquals(ut.cambDecimal(25000), ((JLabel) Pantalla.campo(pantalla, "jLabelTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void totalDeProductosTransferidosPorLineaYAgrupado() throws Exception {
        FormConsultaTransfContotal pantalla = Pantalla.abrir("View.FormConsultaTransfContotal");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", DIA);
            DatosView.texto(pantalla, "txtHasta", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("990861", tabla.getValueAt(0, 0));
            assertEquals("TORNILLO T8", tabla.getValueAt(0, 5));
            // PRECIO and TOTAL are looked up by their header names rather than by a fixed index.
            assertEquals(ut.cambDecimal(5000), tabla.getValueAt(0, tabla.getColumnModel().getColumnIndex("PRECIO")));
            assertEquals(ut.cambDecimal(25000), tabla.getValueAt(0, tabla.getColumnModel().getColumnIndex("TOTAL")));
            assertEquals(ut.cambDecimal(25000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkAgrupa")).setSelected(true);
            DatosView.clic(pantalla, "btnBuscar");
            assertEquals(1, tabla.getRowCount());
            assertEquals("T8TRPROD", tabla.getValueAt(0, 0));
            assertEquals(ut.cambDecimal(25000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
