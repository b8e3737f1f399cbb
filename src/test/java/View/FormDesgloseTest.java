/*
 * Checks both breakdown screens, which split a quantity of one product into another product. Two
 * things are checked: the lot detail that shows which lots would be used, and the stock moves
 * saved on confirmation. Setup gives T8DSG1 two lots, LA with 4 that expires first and LB with 8
 * that expires later, and the no-stock tests build the same layout under W8 codes. desglosar and
 * sinStockNoSeConfirma run the same steps for FormDesglose, with a purchase price, and
 * FormDesgloseSuper, without one, using agregar for the target line and confirmar for the
 * confirmation. Teardown clears every table touched, for both code pairs.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Breakdown of a product into another: the lots it would take from, then the stock moves it saves. */
class FormDesgloseTest {

    /**
     * Expected quantity texts are built in the same format the grids display.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo) values (990981, 'T8DSG1', 'CAJA X10 T8', 0, 50000), (990982, 'T8DSG2', 'UNIDAD T8', 0, 5000)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values "
                + "(990981, 'T8DSG1', 4, 'LA', '01/01/2032', 1, 0), (990982, 'T8DSG1', 8, 'LB', '01/06/2032', 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Both pairs are cleared each time, because the setup pair and the W8 pair come from
        // different tests.
        borrarDesglose("T8DSG1", "T8DSG2");
        borrarDesglose("W8DSG1", "W8DSG2");
    }

    /** Removes the breakdowns of primero into segundo, the stock and history of both, and both products. */
    private static void borrarDesglose(String primero, String segundo) throws Exception {
        // Each table is cleared by the code it is keyed on: history by both codes, usage and
        // header by the first, detail by the second. Stock and the products go last.
        Dialogos.sql("delete from historial_producto where hp_codprod in (?, ?)", primero, segundo);
        Dialogos.sql("delete from detalledesgloseusado where dgu_codprod = ?", primero);
        Dialogos.sql("delete from detalledesglose where dg_codprod = ?", segundo);
        Dialogos.sql("delete from cabeceradesglose where dg_codprod = ?", primero);
        Dialogos.sql("delete from depstock where sto_codprod in (?, ?)", primero, segundo);
        Dialogos.sql("delete from productos where pro_codori in (?, ?)", primero, segundo);
    }

    /**
     * Depth-first search of the component tree for the first button whose text equals texto
     * exactly; returns null when no button matches.
     */
    private static AbstractButton boton(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && texto.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            if (k instanceof Container) {
                AbstractButton b = boton((Container) k, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    void desglosaConsumiendoLosLotesQueVencenPrimero() throws Exception {
        desglosar("View.FormDesglose", true);
    }

    @Test
    void elDesgloseSuperHaceLoMismo() throws Exception {
        desglosar("View.FormDesgloseSuper", false);
    }

    /**
     * conPrecios tells agregar whether to fill the purchase price, which only FormDesglose asks
     * for.
     */
    private void desglosar(String clase, boolean conPrecios) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            // Breaks down 5 of T8DSG1, which holds 4 + 8 = 12 across its lots.
            DatosView.texto(pantalla, "jTextFieldPricodigo", "T8DSG1");
            DatosView.texto(pantalla, "jTextFieldCantidad", "5");
            return null;
        });
        // The detail window opens from the button; the click's checked exception is rethrown
        // unchecked because the Runnable can't throw it.
        FormDetalledesglosado detalle = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "jButtonDetalleadesglosar");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormDetalledesglosado.class);
        Dialogos.enEdt(() -> {
            JTable lotes = Pantalla.campo(detalle, "tabla");
            // The lot that expires first is used first: LA gives all its 4 and LB gives the
            // remaining 5 − 4 = 1, keeping 8 − 1 = 7. Nothing is missing, so lbFalta stays empty.
            assertEquals(2, lotes.getRowCount());
            assertEquals("LA", lotes.getValueAt(0, 0));
            assertEquals(ut.cambDecimal(4), lotes.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(1), lotes.getValueAt(1, 3));
            assertEquals(ut.cambDecimal(7), lotes.getValueAt(1, 4));
            assertEquals("", ((JLabel) Pantalla.campo(detalle, "lbFalta")).getText());
            detalle.dispose();
            return null;
        });
        // The detail window must be gone before the main screen is used again.
        Dialogos.esperarCierre(detalle);
        Dialogos.enEdt(() -> {
            agregar(pantalla, "T8DSG2", "50", "LD1", conPrecios);
            assertEquals(1, ((JTable) Pantalla.campo(pantalla, "jTable1")).getRowCount());
            return null;
        });
        // After SI, stock matches the plan: LA down to 0, LB down to 7, and T8DSG2 summing to the
        // 50 just added.
        confirmar(pantalla);
        DatosView.esperarAviso("Desglose confirmado ");
        // The recorded messages are passed as the failure text, to show what appeared instead.
        assertTrue(Pantalla.avisos.contains("Desglose confirmado "), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select sto_cantidad::int from depstock where sto_nro = 990981"));
        assertEquals("7", DatosView.uno("select sto_cantidad::int from depstock where sto_nro = 990982"));
        assertEquals("50", DatosView.uno("select sum(sto_cantidad)::int from depstock where trim(sto_codprod) = 'T8DSG2'"));
        pantalla.dispose();
    }

    /** On the event thread: adds the product the first breaks into, with its quantity and lot (and its purchase price where the screen asks it). */
    private static void agregar(Object pantalla, String codigo, String cantidad, String lote, boolean conPrecios) throws Exception {
        DatosView.texto(pantalla, "jTextFieldSegcodigo", codigo);
        DatosView.texto(pantalla, "jTextFieldCantidaddesglose", cantidad);
        DatosView.texto(pantalla, "jTextFieldLote", lote);
        if (conPrecios) {
            DatosView.texto(pantalla, "jTextFieldPreciocompra", "5000");
        }
        DatosView.clic(pantalla, "jButtonAgregar");
    }

    /** Answers SI to the confirmation that ACEPTAR asks; the messages recorded from then on are those that follow it. */
    private static void confirmar(java.awt.Window pantalla) throws Exception {
        DialogoAviso confirmar = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "jButtonAceptar");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, DialogoAviso.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // SI is found by its text, not through a default button.
            boton(confirmar.getContentPane(), "SI").doClick();
            return null;
        });
        Dialogos.esperarCierre(confirmar);
    }

    @Test
    void elDesgloseSinStockSuficienteNoSeConfirma() throws Exception {
        sinStockNoSeConfirma("View.FormDesglose", true);
    }

    @Test
    void elDesgloseSuperSinStockSuficienteNoSeConfirma() throws Exception {
        sinStockNoSeConfirma("View.FormDesgloseSuper", false);
    }

    /** Breaking down more than the lots hold saves nothing: no lot is emptied and no history is written. */
    private void sinStockNoSeConfirma(String clase, boolean conPrecios) throws Exception {
        // Same 4 + 8 lot layout as setup, under W8 codes so it doesn't mix with the T8 rows.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo) values (995800, 'W8DSG1', 'CAJA W8', 0, 50000), (995801, 'W8DSG2', 'UNIDAD W8', 0, 5000)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) values "
                + "(995800, 'W8DSG1', 4, 'LA', '01/01/2032', 1, 0), (995801, 'W8DSG1', 8, 'LB', '01/06/2032', 1, 0)");
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "jTextFieldPricodigo", "W8DSG1");
            // Asks for 15 where only 12 exist, which leaves it short by 3.
            DatosView.texto(pantalla, "jTextFieldCantidad", "15");
            agregar(pantalla, "W8DSG2", "150", "LW8", conPrecios);
            return null;
        });
        confirmar(pantalla);
        DatosView.esperarAviso("Desglose no confirmado");
        assertTrue(Pantalla.avisos.contains("Desglose no confirmado"), Pantalla.avisos.toString());
        assertEquals("4", DatosView.uno("select sto_cantidad::int from depstock where sto_nro = 995800"));
        assertEquals("8", DatosView.uno("select sto_cantidad::int from depstock where sto_nro = 995801"));
        // No W8DSG2 stock row is created, and SQL sum over no rows yields null.
        assertEquals(null, DatosView.uno("select sum(sto_cantidad)::int from depstock where trim(sto_codprod) = 'W8DSG2'"));
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod in ('W8DSG1', 'W8DSG2')"));
        pantalla.dispose();
    }

    @Test
    void sinStockSuficienteElDetalleLoAvisa() throws Exception {
        // The detail window is driven directly, without the breakdown screen: the code and
        // quantity are set, then cargar fills it.
        FormDetalledesglosado detalle = Dialogos.enEdt(() -> new FormDetalledesglosado(null, false));
        Dialogos.enEdt(() -> {
            detalle.setCodprod("T8DSG1");
            detalle.setCantidad(15);
            detalle.cargar();
            // 15 requested against the 4 + 8 = 12 in T8DSG1's lots leaves 3 missing.
            assertEquals("Stock insuficiente, faltan " + ut.cambDecimal(3), ((JLabel) Pantalla.campo(detalle, "lbFalta")).getText());
            detalle.dispose();
            return null;
        });
    }
}
