/*
 * Seeds two employees with the same surname, lists them, marks both and applies a discount, first
 * with no amount and then with 50.000, checking the warning and the total. It then opens the
 * amount dialog with F5 on the first row, sets 30.000 and checks the row and the new total.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Discounts to employees: the amount is applied to the marked employees and totalled; F5 changes
 * one employee's amount through FIngresoMontoDescuento; without an amount nothing is applied.
 */
class GeneradorDescuentoIniciarCuentaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_borrado) values "
                + "(990741, 'ANA', 'DESCUENTOFORMUNO', '990741', 'CAJERA', 0), (990742, 'BETO', 'DESCUENTOFORMUNO', '990742', 'CHOFER', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from empleado where emp_nro in (990741, 990742)");
    }

    @Test
    void descuentoPorEmpleadoYTotal() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.GeneradorDescuentoIniciarCuenta");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        JTextField total = Pantalla.campo(pantalla, "jTextFieldMonto1");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtDatempleado")).setText("descuentoformuno");
            ((AbstractButton) Pantalla.campo(pantalla, "jButton3")).doClick();
            // The surname search finds both employees.
            assertEquals(2, tabla.getRowCount());
            // Column 7 marks the employee for the discount.
            tabla.setValueAt(true, 0, 7);
            tabla.setValueAt(true, 1, 7);
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("");
            ((AbstractButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            return null;
        });
        // The empty amount applied above must raise this warning.
        assertTrue(Pantalla.avisos.contains("INGRESE EL MONTO A DESCONTAR!"));
        // Thousands are written with a dot; two marked employees at 50.000 each total 100.000.
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("50.000");
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("UNIFORME");
            ((AbstractButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            return null;
        });
        // startsWith leaves room for decimals after the amount.
        assertTrue(total.getText().startsWith("100.000"), total.getText());
        Dialogos.enEdt(() -> { tabla.setRowSelectionInterval(0, 0); return null; });
        // F5 on the selected table row opens the dialog, which abrirDesde returns.
        FIngresoMontoDescuento monto = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F5), FIngresoMontoDescuento.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(monto, "txtMonto")).setText("30.000");
            ((JButton) Pantalla.campo(monto, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(monto);
        assertTrue(tabla.getValueAt(0, 5).toString().startsWith("30.000"));
        // 30.000 for the first employee plus 50.000 for the second gives 80.000.
        assertTrue(total.getText().startsWith("80.000"), total.getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
