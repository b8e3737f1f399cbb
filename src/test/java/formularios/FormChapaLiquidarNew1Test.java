/*
 * Seeds two plate credits for one client, each with a live plate budget, that differ only in
 * expenses: 600000 against a cost of 500000 for chassis A, and 100000 for chassis B.
 * FormChapaLiquidarNew1's search, with both dates cleared and filtered by client, must list A and
 * not B. contiene scans every cell of the result table for a substring, so the check does not
 * depend on which column holds the chassis.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

/** Plate accounts ready to settle: paid-off plate credits whose expenses already cover the cost are listed, the others are not. */
class FormChapaLiquidarNew1Test {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990731, '990731', 'LIQUI', 'DAR')");
        // Both credits share venc_cancelado 1, venc_liquidado 0 and a last payment of 01/01/2023.
        // Only venc_gasto differs: 600000 ≥ 500000 for A, 100000 < 500000 for B.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_chasis, venc_chapa, venc_borrado, venc_cancelado, venc_moneda, venc_costo, venc_gasto, venc_liquidado, venc_ultimopago) values "
                + "(990731, 0, '990731', 'CHLIQFORM1A', 1, 0, 1, 1, 500000, 600000, 0, '01/01/2023'), "
                + "(990732, 0, '990731', 'CHLIQFORM1B', 1, 0, 1, 1, 500000, 100000, 0, '01/01/2023')");
        // Both chassis have a live budget row, so B's absence can only come from its expense.
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado) values (990731, 'CHLIQFORM1A', 0), (990732, 'CHLIQFORM1B', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from presupuestochapa where prc_id in (990731, 990732)");
        Dialogos.sql("delete from ventacre where venc_nro in (990731, 990732)");
        Dialogos.sql("delete from clientes where cli_cedula = '990731'");
    }

    /**
     * Returns true at the first cell whose text contains texto. String.valueOf turns a null cell
     * into "null", and an empty table gives false.
     */
    private static boolean contiene(JTable tabla, String texto) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            for (int c = 0; c < tabla.getColumnCount(); c++) {
                if (String.valueOf(tabla.getValueAt(i, c)).contains(texto)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void listaSoloLasCuentasConElCostoCubierto() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormChapaLiquidarNew1");
        // Both date choosers are emptied and the client box is ticked, so the client code is the
        // only criterion set before the search.
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(null);
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(null);
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("990731");
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            return null;
        });
        // The table is read after enEdt has returned, when the search triggered by doClick has
        // already filled it.
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertTrue(contiene(tabla, "CHLIQFORM1A"));
        assertFalse(contiene(tabla, "CHLIQFORM1B"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
