/*
 * Seeds a guide (emp_tiptrabajo 1, emp_porcxutilidad 10), a seller, and one confirmed sale dated
 * today with that guide and ven_montoguia 30000. The sale has three detail lines, and the test
 * searches the guide in formLisEmpleadosPagos and reads the single row. The three detail lines
 * give the screen three chances to repeat the guide amount, so one row holding 30000 shows it is
 * counted once.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Employee payments: a guide's row shows the guide's id number and the sale's fixed guide amount once. */
class formLisEmpleadosPagosTest {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_borrado, emp_tiptrabajo, emp_porcxutilidad) values "
                + "(996300, '996300', 'W2GUIA996300', 'PAGOS', 0, 1, 10), (996301, '996301', 'W2VENDE996301', 'PAGOS', 0, 0, 0)");
        // The sale date is bound from ut.fechaActual() as the query parameter.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_confirmado, ven_borrado, ven_vendedor, ven_guia, ven_montoguia) values (996300, ?, 1, 0, 996301, 996300, 30000)", ut.fechaActual());
        for (String cod : new String[] {"W2P996300", "W2P996301", "W2P996302"}) {
            // One unit of each product, sold at 100000 with a cost of 50000, on the same sale
            // number.
            Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_preciocompra, det_borrado) values (996300, ?, 1, 100000, 50000, 0)", cod);
        }
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventadet where det_nro = 996300");
        Dialogos.sql("delete from ventacab where ven_nro = 996300");
        Dialogos.sql("delete from empleado where emp_nro in (996300, 996301)");
    }

    @Test
    void elGuiaCobraElMontoFijoUnaVez() throws Exception {
        java.awt.Window p = Pantalla.abrir("View.formLisEmpleadosPagos");
        JTable tabla = Pantalla.campo(p, "jTable1");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtBusca")).setText("W2GUIA996300");
            ((JButton) Pantalla.campo(p, "jButton1")).doClick();
            return null;
        });
        // Pantalla.avisos is the failure message, showing any notice raised when no row or several
        // rows come back.
        assertEquals(1, tabla.getRowCount(), Pantalla.avisos.toString());
        assertEquals("996300", tabla.getValueAt(0, 0));
        // cambNumero turns the formatted cell back into a number; it is compared with a tolerance
        // of 0.001.
        assertEquals(30000, ut.cambNumero(tabla.getValueAt(0, 5).toString()), 0.001);
        Dialogos.enEdt(() -> { p.dispose(); return null; });
    }
}
