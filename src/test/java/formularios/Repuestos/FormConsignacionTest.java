/*
 * Walks the consignment screen through its two pickers. The employee search dialog fills the
 * employee number and full name, and then the stock list dialog fills the part description. Each
 * dialog is opened by clicking a button on the screen and answered by choosing its first row that
 * matches a text. Teardown deletes the inserted employee and part.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Consignment: the employee comes from FormBuscadorEmpleadoConsignacion and the part from FormStockListaVentaRepuesto. */
class FormConsignacionTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from empleado where emp_nro = 990701");
        Dialogos.sql("delete from productos_repuesto where prr_codigo = 'PRLINCON1'");
    }

    @Test
    void eligeFuncionarioYRepuesto() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990701, 'MECANICO', 'PRUEBA LINEAS', '990701', 0)");
        // prr_cod is the current maximum plus one, or 1 on an empty table, computed in the same
        // statement.
        Dialogos.sql("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_venta1, prr_borrado) "
                + "values ((select coalesce(max(prr_cod), 0) + 1 from productos_repuesto), 'PRLINCON1', 'FILTRO CONSIGNACION PRUEBA', 5, 20000, 0)");
        Window pantalla = Pantalla.abrir("formularios.Repuestos.FormConsignacion");
        JButton funcionario = Pantalla.campo(pantalla, "btnVercli");
        FormBuscadorEmpleadoConsignacion b = Dialogos.abrirDesde(funcionario::doClick, FormBuscadorEmpleadoConsignacion.class);
        // The employee is chosen by the surname PRUEBA LINEAS. The screen must then show number
        // 990701 and the name followed by the surname, MECANICO PRUEBA LINEAS.
        Dialogos.elegirPrimero(b, "PRUEBA LINEAS");
        assertEquals("990701", ((JTextField) Pantalla.campo(pantalla, "txtVcr_empleado")).getText().trim());
        assertEquals("MECANICO PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtCliNombre")).getText().trim());
        JButton stock = Pantalla.campo(pantalla, "jButton1");
        FormStockListaVentaRepuesto lista = Dialogos.abrirDesde(stock::doClick, FormStockListaVentaRepuesto.class);
        // The part is found by its code, PRLINCON1, and only its description is checked.
        Dialogos.elegirPrimero(lista, "PRLINCON1");
        assertEquals("FILTRO CONSIGNACION PRUEBA", ((JTextField) Pantalla.campo(pantalla, "txtDetallePro")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
