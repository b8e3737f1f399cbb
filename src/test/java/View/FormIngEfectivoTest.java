/*
 * Checks the cash income screen on one day with four payments, of which two must be listed. Setup
 * inserts the payments through pago. The test searches the day and checks the row count of tabla1
 * and the guaraní total label.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormIngEfectivoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        pago(97401, 1, 100000, 0, 0);
        pago(97402, 4, 50000, 20000, 0);
        pago(97403, 2, 70000, 0, 0); // another kind of sale: not cash income
        pago(97404, 1, 90000, 0, 1); // deleted
    }

    /**
     * Inserts one payment on 03/03/2031. The amount goes both to the total and to the guaraní cash
     * column, and vuelto is the change given back.
     */
    static void pago(int nro, int tipo, double efectivo, double vuelto, int borrado) throws Exception {
        Dialogos.sql("insert into pagoventa (pven_nro, pven_fecha, pven_tipventa, pven_totalgs, pven_toteguarani, pven_totvueguarani, pven_borrado) "
                + "values (?, '03/03/2031', ?, ?, ?, ?, ?)", nro, tipo, efectivo, efectivo, vuelto, borrado);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from pagoventa where pven_nro between 97401 and 97404");
    }

    /** The cash received in the dates lists each payment, its change as a negative row, and the net total. */
    @Test
    void listaLosIngresosYSumaElNeto() throws Exception {
        FormIngEfectivo p = Pantalla.abrir("View.FormIngEfectivo");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText("03/03/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText("03/03/2031");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(p, "tabla1");
        // The rows are 100000, 50000 and that payment's change of −20000. Payment 97403 (kind 2)
        // and deleted payment 97404 are left out, and the net is 100000 + 50000 − 20000 = 130000.
        assertEquals(3, tabla.getRowCount());
        assertEquals(130000, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTguarani")).getText()), 0.001);
        p.dispose();
    }
}
