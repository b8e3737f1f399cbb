/*
 * Drives the form for sales to employees end to end: an employee code is entered, a product is
 * read by barcode, a line is added, the sale type is picked and the sale is saved. One test checks
 * that the "+2" shortcut on a selected line raises its quantity and purchase cost. The other
 * checks the saved header, line and stock, then opens the list of sales to employees and finds the
 * sale there. The form's fields are static, so the tests reach them through the class, and every
 * Swing step runs inside one block on the event thread.
 */
package formularios.Mrperez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Sales to employees: a credit sale is saved with its lines and takes the stock off, and the list
 * of sales to employees shows it.
 */
class FormAbmMrPerezTest {

    /**
     * Runs both before and after each test, so neither test depends on a clean run of the other.
     * For each test's data, detail lines go first, then the sale headers, then the product and the
     * employee.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventamrperez_det where vmd_codigopro = 'T17MR1'");
        Dialogos.sql("delete from venta_mrperez where mr_empleado = 9717");
        Dialogos.sql("delete from productos_mrperez where prm_cod = 9717");
        Dialogos.sql("delete from empleado where emp_nro = 9717");
        Dialogos.sql("delete from ventamrperez_det where vmd_codigopro = 'T6MR700'");
        Dialogos.sql("delete from venta_mrperez where mr_empleado = 996700");
        Dialogos.sql("delete from productos_mrperez where prm_cod = 996700");
        Dialogos.sql("delete from empleado where emp_nro = 996700");
    }

    /** "+2" typed in the barcode field raises the line's quantity, and its purchase cost with it. */
    @Test
    void elAtajoMasRecalculaElCostoDeLaLinea() throws Exception {
        // Employee 996700 and product T6MR700 with stock 5, purchase price 20000 and sale price
        // 30000.
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (996700, 'EMPLEADO', 'W6', '996700')");
        Dialogos.sql("insert into productos_mrperez (prm_cod, prm_codigo, prm_descripcion, prm_stock, prm_compra, prm_venta1, prm_inventario, prm_borrado) "
                + "values (996700, 'T6MR700', 'PRODUCTO W6', 5, 20000, 30000, 0, 0)");
        FormAbmMrPerez pantalla = Pantalla.abrir("formularios.Mrperez.FormAbmMrPerez");
        Dialogos.enEdt(() -> {
            // postActionEvent fires the field's action listeners as Enter would, so the form loads
            // the employee before the barcode is read.
            FormAbmMrPerez.txtClp_id.setText("996700");
            FormAbmMrPerez.txtClp_id.postActionEvent();
            FormAbmMrPerez.txtCodigoBarra.setText("T6MR700");
            // Enter in the barcode field looks up the product, which fills the line that
            // btnAgregar then adds with quantity 1.
            Dialogos.tecla(FormAbmMrPerez.txtCodigoBarra, KeyEvent.VK_ENTER);
            FormAbmMrPerez.txtCantidad.setText("1");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            ((javax.swing.JTable) Pantalla.campo(pantalla, "tabla")).setRowSelectionInterval(0, 0);
            // The line is selected first, so the "+2" shortcut is applied to it and not to a new
            // line.
            FormAbmMrPerez.txtCodigoBarra.setText("+2");
            Dialogos.tecla(FormAbmMrPerez.txtCodigoBarra, KeyEvent.VK_ENTER);
            ((JComboBox<?>) Pantalla.campo(pantalla, "jCtipo")).setSelectedIndex(1);
            FormAbmMrPerez.btnGuardar.doClick();
            return null;
        });
        // Quantity 1 + 2 = 3, line purchase 3 × 20000 = 60000, and the header's purchase total
        // carries the same 60000.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select vmd_cantidad, vmd_compra, mr_total_compra from venta_mrperez "
                        + "join ventamrperez_det on vmd_venta = mr_id where mr_empleado = 996700")) {
            // The form's messages go into the failure text, so a refused save shows why no row was
            // found.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(3, rs.getDouble(1), 0.001);
            assertEquals(60000, rs.getDouble(2), 0.001);
            assertEquals(60000, rs.getDouble(3), 0.001);
        }
        pantalla.dispose();
    }

    @Test
    void laVentaACreditoSeGrabaYSeLista() throws Exception {
        // The employee's cedula 9717001 is what the sale header must copy into mr_cedula.
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (9717, 'EMPLEADO', 'T17', '9717001')");
        Dialogos.sql("insert into productos_mrperez (prm_cod, prm_codigo, prm_descripcion, prm_stock, prm_compra, prm_venta1, prm_inventario, prm_borrado) "
                + "values (9717, 'T17MR1', 'PRODUCTO T17', 5, 20000, 30000, 0, 0)");
        FormAbmMrPerez pantalla = Pantalla.abrir("formularios.Mrperez.FormAbmMrPerez");
        Dialogos.enEdt(() -> {
            FormAbmMrPerez.txtClp_id.setText("9717");
            FormAbmMrPerez.txtClp_id.postActionEvent();
            FormAbmMrPerez.txtCodigoBarra.setText("T17MR1");
            Dialogos.tecla(FormAbmMrPerez.txtCodigoBarra, KeyEvent.VK_ENTER);
            FormAbmMrPerez.txtCantidad.setText("2");
            ((JButton) Pantalla.campo(pantalla, "btnAgregar")).doClick();
            ((JComboBox<?>) Pantalla.campo(pantalla, "jCtipo")).setSelectedIndex(1);
            FormAbmMrPerez.btnGuardar.doClick();
            return null;
        });
        // Pantalla.avisos holds the messages the form showed; this one confirms the save went
        // through.
        assertTrue(Pantalla.avisos.contains("Generados Correctamente!"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select mr_cedula, mr_monto, mr_tipo, mr_estado, vmd_cantidad, prm_stock from venta_mrperez "
                        + "join ventamrperez_det on vmd_venta = mr_id join productos_mrperez on prm_codigo = vmd_codigopro where mr_empleado = 9717")) {
            // Amount 2 × 30000 = 60000 at the sale price, mr_tipo 1 from the combo, mr_estado 0,
            // and stock 5 − 2 = 3 once the sale is saved.
            assertTrue(rs.next());
            assertEquals("9717001", rs.getString(1).trim());
            assertEquals(60000, rs.getDouble(2), 0.001);
            assertEquals(1, rs.getInt(3));
            assertEquals(0, rs.getInt(4));
            assertEquals(2, rs.getDouble(5), 0.001);
            assertEquals(3, rs.getDouble(6), 0.001);
        }
        pantalla.dispose();

        // The list is filtered by employee code with Enter and must show exactly this sale.
        FormListadoVentasMr lista = Pantalla.abrir("formularios.Mrperez.FormListadoVentasMr");
        Dialogos.enEdt(() -> {
            FormListadoVentasMr.txtempleado.setText("9717");
            Dialogos.tecla(FormListadoVentasMr.txtempleado, KeyEvent.VK_ENTER);
            assertEquals(1, FormListadoVentasMr.modelo.getRowCount());
            // Column 2 joins code, name and surname as "9717 - EMPLEADO T17"; column 4 is the
            // amount formatted by utGen.cambDecimal, as the form does it.
            assertEquals("9717 - EMPLEADO T17", FormListadoVentasMr.modelo.getValueAt(0, 2));
            assertEquals(new utGen().cambDecimal(60000), FormListadoVentasMr.modelo.getValueAt(0, 4));
            lista.dispose();
            return null;
        });
    }
}
