/*
 * Tests the credit-payments query screen in three ways. Picking a client through the client search
 * dialog fills the client code, a date search then lists only that client's payments, and a type-3
 * payment is shown net of its change. Setup runs borrar to clear old rows, then inserts an
 * employee collector, two clients that share him, and one type-4 payment for each on consecutive
 * days in May 2009. borrar runs again after each test. The third test adds its own client and
 * payment and removes them in a finally block, because borrar does not cover code 995720.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.DlgBuscadorCiente;
import soporte.Dialogos;
import soporte.Pantalla;

/** The client chosen with F3 comes back to the screen, and the search lists only that client's payments. */
class FormConCreditosProductosTest {

    @BeforeEach
    void datos() throws Exception {
        // Calling the cleanup first lets the inserts succeed even if a previous run stopped before
        // its AfterEach.
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990951, 'COBRA', 'PRUEBACCP', '990951', 0)");
        // Both clients share collector 990951, so the collector alone would not separate their
        // payments; only the client filter does.
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_cobrador) values "
                + "(990951, '990951', 'ELSA', 'ZQCREDPROD', 990951), (990952, '990952', 'OTRO', 'YQOTROCP', 990951)");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_cliente, pven_fecha, pven_montorgs, pven_tipventa, pven_borrado, pven_nrosuboperacion) values "
                + "(990951, '990951', '10/05/2009', 150000, 4, 0, 1), (990952, '990952', '11/05/2009', 90000, 4, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from pagoventa where pven_nro in (990951, 990952)");
        Dialogos.sql("delete from clientes where cli_cod in (990951, 990952)");
        Dialogos.sql("delete from empleado where emp_nro = 990951");
    }

    @Test
    void filtraPorElClienteElegido() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("View.FormConCreditosProductos");
        JButton vercli = Pantalla.campo(pantalla, "btnVercli");
        // The button click is passed to abrirDesde, which returns the DlgBuscadorCiente it opens.
        DlgBuscadorCiente buscar = Dialogos.abrirDesde(vercli::doClick, DlgBuscadorCiente.class);
        // The lowercase text must still find the ZQCREDPROD client, because the code field is then
        // expected to hold 990951.
        Dialogos.elegirPrimero(buscar, "zqcredprod");
        JTable tabla = Pantalla.campo(pantalla, "table");
        Dialogos.enEdt(() -> {
            assertEquals("990951", ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).getText());
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/05/2009");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/05/2009");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // Client 990952's payment of 11/05/2009 also falls in the range, so a single row
            // proves the client filter: only 990951's 150000 remains.
            assertEquals(1, tabla.getRowCount());
            // Column 2 holds the amount as formatted by utGen.cambDecimal, so the expected value
            // is built the same way.
            assertEquals(new Util.utGen().cambDecimal(150000), tabla.getValueAt(0, 2));
            pantalla.dispose();
            return null;
        });
    }

    @Test
    void lasEntregasTipo3SeListanConElVueltoDescontado() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (995720, '995720', 'EVA', 'W5ENTREGA')");
        Dialogos.sql("insert into pagoventa (pven_nro, pven_cliente, pven_fecha, pven_montorgs, pven_vuelto, pven_tipventa, pven_borrado, pven_nrosuboperacion) values "
                + "(995720, '995720', '14/03/2012', 60000, 10000, 3, 0, 1)");
        // These rows use codes outside what borrar deletes, so the finally block removes them even
        // when an assertion fails.
        try {
            java.awt.Window pantalla = Pantalla.abrir("View.FormConCreditosProductos");
            Dialogos.enEdt(() -> {
                ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("14/03/2012");
                ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("14/03/2012");
                ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
                JTable tabla = Pantalla.campo(pantalla, "table");
                // The row is found by the 'surname ,name' text in column 1 instead of being
                // assumed at index 0, since other payments on that day may also be listed.
                int f = DatosView.fila(tabla, 1, "W5ENTREGA ,EVA");
                assertEquals(true, f >= 0);
                // Type-3 entries are shown net of change: 60000 paid minus 10000 vuelto gives
                // 50000.
                assertEquals(new Util.utGen().cambDecimal(50000), tabla.getValueAt(f, 2));
                pantalla.dispose();
                return null;
            });
        } finally {
            Dialogos.sql("delete from pagoventa where pven_nro = 995720");
            Dialogos.sql("delete from clientes where cli_cod = 995720");
        }
    }
}
