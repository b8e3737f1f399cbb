/*
 * Checks that the expiry screen's "expired" option lists a lot whose expiry date has passed and
 * leaves out a lot that expires far in the future. Each product has one lot of 5 units in deposit
 * 0. The test reads the screen's table model and searches every cell for each product code.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JRadioButton;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormVencimientoProductosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // A lot whose expiry date is already past.
        lote(977051, "977050001", "VENCIDO DLGE", "01/01/2020");
        // A lot whose expiry date is far in the future.
        lote(977052, "977050002", "VIGENTE DLGE", "01/01/2099");
    }

    /**
     * Seeds a product and one lot of 5 units, lot L1, with the given expiry date.
     */
    static void lote(int nro, String cod, String detalle, String vence) throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (?, ?, ?, 0)", nro, cod, detalle);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado) "
                + "values (?, ?, 5, 'L1', ?, 0, 0)", nro, cod, vence);
    }

    @AfterEach
    void borrar() throws Exception {
        // The prefix matches both seeded codes.
        Dialogos.sql("delete from depstock where sto_codprod like '97705000%'");
        Dialogos.sql("delete from productos where pro_codori like '97705000%'");
    }

    /**
     * True when any cell, converted to text and trimmed, equals the code. A null cell becomes
     * "null" and never matches.
     */
    private boolean lista(TableModel m, String cod) {
        for (int i = 0; i < m.getRowCount(); i++) {
            for (int c = 0; c < m.getColumnCount(); c++) {
                if (cod.equals(String.valueOf(m.getValueAt(i, c)).trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "Vencidos" lists the lots already expired, not those still valid. */
    @Test
    void listaLosLotesVencidos() throws Exception {
        FormVencimientoProductos p = Pantalla.abrir("View.FormVencimientoProductos");
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(p, "rbProvencidos")).doClick();
            return null;
        });
        // Reads the screen's "model" field, the model filled by the option just clicked.
        TableModel m = Pantalla.campo(p, "model");
        assertTrue(lista(m, "977050001"));
        assertFalse(lista(m, "977050002"));
        p.dispose();
    }
}
