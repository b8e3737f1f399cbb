/*
 * Drives the bank collections query screen against seeded rows and reads back its grid and its
 * total. Before each test one bank, one depositor and three deposits are inserted, all dated
 * inside the range the tests search: two in guaraníes only (250000 and 150000) and one in dollars
 * only (300). Each test types the range, chooses a currency by combo index and clicks search. It
 * then checks the row count, a deposit number in column 4 and the txtTotal text. Cleanup deletes
 * by the fixed row numbers, including 996400, which only the dollar test inserts.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Collections paid into a bank account over a date range, in the currency chosen, with their total. */
class ConsultaCuentasBancoCobradosTest {

    @BeforeEach
    void datos() throws Exception {
        // Clears any rows an interrupted earlier run left behind, so the inserts below do not
        // collide with existing keys.
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (990671, 'BANCO FORM1', 0)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990671, '990671', 'BETO', 'DEPOSITANTE')");
        // DEP3 holds only dollars, so the guaraní search must leave it out; every row has
        // pven_borrado 0.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_fecha, pven_cliente, pven_codbanco, pven_nrodeposito, pven_bancoguarani, pven_bancodolar, pven_borrado) values "
                + "(990671, '12/10/2006', '990671', 990671, 'DEP1', 250000, 0, 0), "
                + "(990672, '13/10/2006', '990671', 990671, 'DEP2', 150000, 0, 0), "
                + "(990673, '13/10/2006', '990671', 990671, 'DEP3', 0, 300, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from pagoventa where pven_nro in (990671, 990672, 990673, 996400)");
        Dialogos.sql("delete from clientes where cli_cedula = '990671'");
        Dialogos.sql("delete from banco where ban_nro = 990671");
    }

    @Test
    void listaLosCobrosEnGuaraniesDelRango() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.ConsultaCuentasBancoCobrados");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/10/2006");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/10/2006");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(0);
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tableGrid");
        // Only DEP1 and DEP2 carry guaraníes, so two rows are expected, with DEP1 first.
        assertEquals(2, tabla.getRowCount());
        assertEquals("DEP1", String.valueOf(tabla.getValueAt(0, 4)).trim());
        // Only the digits are kept and compared by prefix, so the check holds whatever separators
        // or decimals the field shows. 250000 + 150000 gives 400000, and a text such as 400.000,00
        // reduces to 40000000, which still starts with 400000. The field text is the failure
        // message.
        assertTrue(((JTextField) Pantalla.campo(pantalla, "txtTotal")).getText().replaceAll("[^0-9]", "").startsWith("400000"),
                ((JTextField) Pantalla.campo(pantalla, "txtTotal")).getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A deposit holding guaranies and dollars is listed and totalled by its dollars when dollars are chosen. */
    @Test
    void enDolaresElCobroMixtoMuestraSusDolares() throws Exception {
        // DEP4 holds both currencies, and with DEP3 it makes two dollar rows; DEP1 and DEP2, with
        // 0 dollars, drop out.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_fecha, pven_cliente, pven_codbanco, pven_nrodeposito, pven_bancoguarani, pven_bancodolar, pven_borrado) values "
                + "(996400, '14/10/2006', '990671', 990671, 'DEP4', 50000, 20, 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.ConsultaCuentasBancoCobrados");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/10/2006");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/10/2006");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(1);
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tableGrid");
        assertEquals(2, tabla.getRowCount());
        // Row 1 is DEP4, which follows DEP3, and its column 6 must name the currency as DOLAR.
        assertEquals("DEP4 DOLAR", String.valueOf(tabla.getValueAt(1, 4)).trim() + " " + String.valueOf(tabla.getValueAt(1, 6)).trim());
        // 300 from DEP3 plus 20 from DEP4 gives 320, shown with two decimals after a comma.
        assertEquals("320,00", ((JTextField) Pantalla.campo(pantalla, "txtTotal")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
