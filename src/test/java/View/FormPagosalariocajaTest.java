/*
 * Covers paying an employee's settlement at the cash desk. Setup writes employee 977091 and an
 * unpaid settlement with the same number. The test first saves with amount 0 and expects the
 * "Favor introducir monto" notice with liq_pagado still 0. It then saves with 1500000 and expects
 * the flag set, the paying user recorded and a receipt produced on the test printer. The helper
 * pagado reads the flag back after each attempt.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

class FormPagosalariocajaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (977091, 'PEDRO', 'SALARIO', '9770910')");
        Dialogos.sql("insert into liquidaciones (liq_nro, liq_empleado, liq_pagado) values (977091, 977091, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from liquidaciones where liq_nro = 977091");
        Dialogos.sql("delete from empleado where emp_nro = 977091");
    }

    /**
     * Returns liq_pagado of the fixture settlement. The result of next() is not checked, so a
     * missing row makes getInt throw.
     */
    private int pagado() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select liq_pagado, liq_usuariopago from liquidaciones where liq_nro = 977091")) {
            rs.next();
            // The paying user is compared only once the row is marked paid; an unpaid row's user
            // column is not checked.
            if (rs.getInt(1) == 1) {
                assertEquals(Conexion.getUsua().getCodigo(), rs.getInt(2));
            }
            return rs.getInt(1);
        }
    }

    /**
     * The employee's settlement paid at the cash desk is marked paid by the user and its ticket is
     * printed (on the virtual printer); without an amount it is not.
     */
    @Test
    void laLiquidacionPagadaQuedaMarcada() throws Exception {
        FormPagosalariocaja p = Pantalla.abrir("View.FormPagosalariocaja");
        // Cleared so the assertions see only the notices raised by this test.
        Pantalla.avisos.clear();
        // Today's date as day/month/four-digit year, the pattern the date field is filled with.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Dialogos.enEdt(() -> {
            // recCodigo is given the employee number before the text fields are filled.
            p.recCodigo(977091);
            ((JTextField) Pantalla.campo(p, "txtCodemp")).setText("977091");
            ((JTextField) Pantalla.campo(p, "txtNumeroliquidacion")).setText("977091");
            ((JFormattedTextField) Pantalla.campo(p, "txtFecha")).setText(hoy);
            ((JTextField) Pantalla.campo(p, "txtMontopagar")).setText("0");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor introducir monto"), Pantalla.avisos.toString());
        assertEquals(0, pagado());
        // The same fields are entered again, this time with a nonzero amount.
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtCodemp")).setText("977091");
            ((JTextField) Pantalla.campo(p, "txtNumeroliquidacion")).setText("977091");
            ((JFormattedTextField) Pantalla.campo(p, "txtFecha")).setText(hoy);
            ((JTextField) Pantalla.campo(p, "txtMontopagar")).setText("1500000");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Pago confirmado !!"), Pantalla.avisos.toString());
        assertEquals(1, pagado());
        // The receipt is looked up by its title text and must show the surname, a comma and the
        // name from the fixture.
        assertTrue(Impresora.pdf("RECIBO NRO: 977091").contains("SALARIO ,PEDRO"));
        p.dispose();
    }
}
