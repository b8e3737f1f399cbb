/*
 * Tests for the customs dispatch form. Employees, dispatches and purchases are inserted with fixed
 * numbers, the form is driven, and the calculation table is then read. One test goes through the
 * driver combo and the Form_Calculo window. Another calls the static calculo method directly and
 * reads the static modeloCalculo. A third checks that a blank arrival date stores nothing. Rows
 * inserted with fixed numbers are deleted after the test, by the after-each method or, for
 * purchases, by borrarCompra in a finally block.
 */
package formularios.Aduana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Customs dispatch: the calculation for the chosen driver (Form_Calculo) lists his dispatches with the freight per vehicle; no driver, no calculation. */
class Form_despachoTest {

    @AfterEach
    void borrar() throws Exception {
        // The rows are deleted in the reverse order of the inserts in
        // calculaLosDespachosDelChofer: dispatches, then the work-area link, then the employee.
        Dialogos.sql("delete from despacho where dp_chofer = 'CHOFER PRUEBALIN'");
        Dialogos.sql("delete from area_trabajo_empleado where ate_empleado = 990703");
        Dialogos.sql("delete from empleado where emp_nro = 990703");
    }

    @Test
    void calculaLosDespachosDelChofer() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990703, 'CHOFER', 'PRUEBALIN', '990703', 0)");
        Dialogos.sql("insert into area_trabajo_empleado (ate_empleado, ate_area_trabajo) values (990703, 13)");
        Dialogos.sql("insert into despacho (dp_despacho, dp_nrodespacho, dp_chofer, dp_fechallegada, dp_cantidad, dp_flete_total) "
                + "values ('DESP LIN', 'NRO-LIN-1', 'CHOFER PRUEBALIN', '01/12/2026', 4, 2000)");
        Window pantalla = Pantalla.abrir("formularios.Aduana.Form_despacho");
        JComboBox<?> choferes = Pantalla.campo(pantalla, "comboChoferes");
        JButton calcular = Pantalla.campo(pantalla, "jButton1");
        Pantalla.avisos.clear();
        // Index 0 is expected to be the no-driver entry, so calculating with it must only produce
        // SELECCIONE UN CHOFER.
        Dialogos.enEdt(() -> { choferes.setSelectedIndex(0); calcular.doClick(); return null; });
        assertTrue(Pantalla.avisos.contains("SELECCIONE UN CHOFER"));
        Dialogos.enEdt(() -> {
            // The driver is found by matching the item's text. If it is missing, the selection
            // stays put and the Form_Calculo wait below fails.
            for (int i = 0; i < choferes.getItemCount(); i++) {
                if (String.valueOf(choferes.getItemAt(i)).equals("CHOFER PRUEBALIN")) {
                    choferes.setSelectedIndex(i);
                }
            }
            return null;
        });
        Form_Calculo calculo = Dialogos.abrirDesde(calcular::doClick, Form_Calculo.class);
        JTable tabla = Pantalla.campo(calculo, "tabla");
        // Only one dispatch belongs to this driver, so the calculation must list exactly one row.
        assertEquals(1, tabla.getRowCount());
        assertEquals(500.0, ((Number) tabla.getValueAt(0, 6)).doubleValue());
        Dialogos.enEdt(() -> { calculo.dispose(); return null; });
        // The calculation window is allowed to close fully before the main form is disposed.
        Dialogos.esperarCierre(calculo);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The calculation row of a purchased chassis carries its model, the purchase detail's number, its driver and its supplier. */
    @Test
    void elCalculoTraeLosDatosDeLaCompraDelChasis() throws Exception {
        try {
            borrarCompra();
            Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990194, 'CHOFER', 'DESPT8', '990194', 0)");
            Dialogos.sql("insert into proveedors (id, nombre, borrado) values (990194, 'PROV DESP T8', 0)");
            Dialogos.sql("insert into compras (com_id, com_fecha, com_proveedor, com_borrado) values (990194, '01/12/2026', 990194, 0)");
            Dialogos.sql("insert into detalle_compra (dc_compra, dc_chasis, dc_modelo, dc_chofer, dc_borrado) values (990194, 'T8DESP1', 1, 990194, 0)");
            Window pantalla = Pantalla.abrir("formularios.Aduana.Form_despacho");
            Dialogos.enEdt(() -> {
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("1");
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtCotizacion")).setText("7.000");
                // modeloCalculo is static and outlives form instances, so it is emptied first to
                // make row 0 the row produced by this single call.
                Form_despacho.modeloCalculo.setRowCount(0);
                // The chassis T8DESP1 is the one in the detalle_compra row inserted above, which
                // links the row to the purchase, its supplier and its driver.
                Form_despacho.calculo(-2, 10000, 0.5, 0, "T8DESP1", 50);
                assertEquals(1, Form_despacho.modeloCalculo.getRowCount());
                // Columns 0, 3, 26 and 27 are joined with spaces. They are expected to read the
                // model text, the chassis, the driver's name and surname, and the supplier's name.
                assertEquals("OTROS T8DESP1 CHOFER DESPT8 PROV DESP T8", Form_despacho.modeloCalculo.getValueAt(0, 0) + " " + Form_despacho.modeloCalculo.getValueAt(0, 3)
                        + " " + Form_despacho.modeloCalculo.getValueAt(0, 26) + " " + Form_despacho.modeloCalculo.getValueAt(0, 27));
                // Column 25 holds the purchase detail's number as a String, so it is parsed and
                // must be positive.
                assertTrue(Integer.parseInt((String) Form_despacho.modeloCalculo.getValueAt(0, 25)) > 0);
                pantalla.dispose();
                return null;
            });
        } finally {
            borrarCompra();
        }
    }

    /** With the arrival date cleared GUARDAR asks to check it and stores no dispatch. */
    @Test
    void laFechaDeLlegadaVaciaNoGraba() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Aduana.Form_despacho");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtDespacho")).setText("DESP 993704");
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtDespachoNro")).setText("NRO-993704");
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtFecha")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "jButton5")).doClick();
            pantalla.dispose();
            return null;
        });
        try {
            assertTrue(Pantalla.avisos.contains("VERIFIQUE FECHA LLEGADA"), Pantalla.avisos.toString());
            try (java.sql.Connection con = jdbc.Conexion.conectar();
                    java.sql.ResultSet rs = con.createStatement().executeQuery("select count(*) from despacho where dp_despacho = 'DESP 993704'")) {
                rs.next();
                assertEquals(0, rs.getInt(1));
            }
        } finally {
            // The cleanup runs in finally so a stored row is removed even when an assertion above
            // fails.
            Dialogos.sql("delete from despacho where dp_despacho = 'DESP 993704'");
        }
    }

    /**
     * Deletes in the reverse order of the inserts in elCalculoTraeLosDatosDeLaCompraDelChasis:
     * purchase detail, purchase, supplier, then driver.
     */
    private static void borrarCompra() throws Exception {
        Dialogos.sql("delete from detalle_compra where dc_compra = 990194");
        Dialogos.sql("delete from compras where com_id = 990194");
        Dialogos.sql("delete from proveedors where id = 990194");
        Dialogos.sql("delete from empleado where emp_nro = 990194");
    }
}
