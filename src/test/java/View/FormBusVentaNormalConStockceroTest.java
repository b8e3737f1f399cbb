/*
 * Checks that FormDesglose's jButtonBuscarseg opens this product search. It lists a product whose
 * only stock row holds zero units. The selected product's code and detail must return to the
 * breakdown screen, and its quantity field must become editable. A depot, a product and a zero
 * stock row are inserted before the test and deleted, along with any leftovers, around it.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The breakdown screen searches its resulting product with this search, which lists products with no stock too. */
class FormBusVentaNormalConStockceroTest {

    /**
     * Supplies trim for the configured area.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The PC area is trimmed and upper-cased, then stored on the product so both share the
        // same area.
        String area = ut.trim(jdbc.Conexion.getConf().getPc_area()).toUpperCase();
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (996001, 'DEPO CERO DLG', 0)");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_bien, pro_area, pro_borrado, pro_venta1, pro_venta2) "
                + "values (996001, 'DLGCERO1', 'TORNILLO DLGCERO', 1, ?, 0, 900, 1000)", area);
        // The only stock row for DLGCERO1 holds zero units in depot 996001.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (996001, 'DLGCERO1', 0, 'L0', 996001, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The stock row is removed first, then the product, then the depot.
        Dialogos.sql("delete from depstock where sto_nro = 996001");
        Dialogos.sql("delete from productos where pro_codigo = 996001");
        Dialogos.sql("delete from deposito where dep_nro = 996001");
    }

    @Test
    void elProductoSinStockElegidoLlegaAlDesglose() throws Exception {
        java.awt.Window desglose = Pantalla.abrir("View.FormDesglose");
        FormBusVentaNormalConStockcero bus = Dialogos.abrirDesde(() -> {
            try {
                // Uses this file's clic helper, with its checked exception wrapped for the lambda.
                clic(desglose, "jButtonBuscarseg");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormBusVentaNormalConStockcero.class);
        Dialogos.enEdt(() -> {
            JComboBox<?> depo = Pantalla.campo(bus, "cmbDeposito");
            // Selects the depot whose entry starts with "996001 - ". If several entries match, the
            // last one stays selected.
            for (int i = 0; i < depo.getItemCount(); i++) {
                if (depo.getItemAt(i).toString().startsWith("996001 - ")) {
                    depo.setSelectedIndex(i);
                }
            }
            texto(bus, "txtBuscar", "dlgcero");
            clic(bus, "jButtonBuscar");
            JTable tabla = Pantalla.campo(bus, "tabla1");
            // Exactly one row is listed even though its stock is zero.
            assertEquals(1, tabla.getRowCount());
            assertEquals("DLGCERO1", tabla.getValueAt(0, 0).toString().trim());
            tabla.setRowSelectionInterval(0, 0);
            clic(bus, "btnRecuperar");
            return null;
        });
        // The test waits for the search to close before it checks the breakdown screen.
        Dialogos.esperarCierre(bus);
        Dialogos.enEdt(() -> {
            assertEquals("DLGCERO1", ((javax.swing.JTextField) Pantalla.campo(desglose, "jTextFieldSegcodigo")).getText().trim());
            assertEquals("TORNILLO DLGCERO", ((JLabel) Pantalla.campo(desglose, "jLabelDetalledesglosado")).getText());
            // Once a product arrives, the quantity field must be editable.
            assertTrue(((javax.swing.JTextField) Pantalla.campo(desglose, "jTextFieldCantidaddesglose")).isEditable());
            desglose.dispose();
            return null;
        });
    }

    /**
     * Sets text through JTextComponent, so the helper works for text fields and text areas alike.
     */
    private static void texto(Object w, String campo, String valor) throws Exception {
        ((javax.swing.text.JTextComponent) Pantalla.campo(w, campo)).setText(valor);
    }

    /**
     * Clicks through AbstractButton, so the helper works for any kind of button.
     */
    private static void clic(Object w, String boton) throws Exception {
        ((javax.swing.AbstractButton) Pantalla.campo(w, boton)).doClick();
    }
}
