/*
 * Covers the equipment commission liquidation: selecting a seller, searching their pending sales,
 * and correcting a sale's commission through RepararComisionEquipamientos, opened with F3 on the
 * grid. Sales are seeded directly in venta_equipamientos_cab. Each is dated today, confirmed, not
 * deleted and not yet liquidated, with a total of 10000 and a commission of 500. The seller is set
 * through the static cargarVendedor before jButtonBuscar is clicked. Results are read from the
 * grid or, once the repair dialog has closed, from the database. Cleanup removes the sales,
 * clients and employees of both tests.
 */
package formularios.Equpamientos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Equipment commissions: the seller's pending sale is listed, and F3 (RepararComisionEquipamientos) corrects its commission. */
class FormLiquidacionEquipamientosTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from venta_equipamientos_cab where vec_codigo = 990704");
        Dialogos.sql("delete from clientes where cli_cod = 990704");
        Dialogos.sql("delete from empleado where emp_nro = 990704");
        Dialogos.sql("delete from venta_equipamientos_cab where vec_codigo in (996400, 996401)");
        Dialogos.sql("delete from clientes where cli_cod = 996400");
        Dialogos.sql("delete from empleado where emp_nro = 996400");
    }

    @Test
    void reparaLaComisionDeLaVenta() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990704, 'VENDEDOR', 'PRUEBALIN', '990704', 0)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990704, '990704', 'CLIENTE', 'PRUEBALIN')");
        // vec_comisionempleado links the sale to employee 990704. The date is today's, written as
        // day/month/year text.
        Dialogos.sql("insert into venta_equipamientos_cab (vec_codigo, vec_cliente, vec_fecha, vec_moneda, vec_total, vec_comisionempleado, vec_comisionmonto, "
                + "vec_comisionliquidado, vec_borrado, vec_confirmado, vec_tipo) values (990704, 990704, to_char(now(), 'dd/MM/yyyy'), 1, 10000, 990704, 500, 0, 0, 1, 0)");
        Window pantalla = Pantalla.abrir("formularios.Equpamientos.FormLiquidacionEquipamientos");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            // Seller 990704 has exactly one sale, so the search must list one row, which is then
            // selected so that F3 acts on it.
            FormLiquidacionEquipamientos.cargarVendedor(990704);
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // F3 on the grid opens the repair dialog for the selected sale.
        RepararComisionEquipamientos reparar = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F3), RepararComisionEquipamientos.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(reparar, "txtPorcentaje")).setText("9");
            ((JButton) Pantalla.campo(reparar, "btnGuardar")).doClick();
            return null;
        });
        // The database is read only after the dialog has closed following the save.
        Dialogos.esperarCierre(reparar);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select vec_comisionmonto, vec_comisionempleado from venta_equipamientos_cab where vec_codigo = 990704")) {
            rs.next();
            // 9 percent of the total 10000 gives 900, which replaces the seeded 500; the seller
            // must stay 990704.
            assertEquals(900, rs.getDouble(1));
            assertEquals(990704, rs.getInt(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The first employee of the list (the seeded 1) can be chosen as seller, and the search lists only their sales. */
    @Test
    void elPrimerEmpleadoFiltraLaBusqueda() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (996400, 'OTRO', 'VENDEDOR', '996400', 0)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996400, '996400', 'CLIENTE', 'PRIMERO')");
        // Sale 996400 belongs to employee 1 and sale 996401 to employee 996400, both for the same
        // client.
        Dialogos.sql("insert into venta_equipamientos_cab (vec_codigo, vec_cliente, vec_fecha, vec_moneda, vec_total, vec_comisionempleado, vec_comisionmonto, "
                + "vec_comisionliquidado, vec_borrado, vec_confirmado, vec_tipo) values (996400, 996400, to_char(now(), 'dd/MM/yyyy'), 1, 10000, 1, 500, 0, 0, 1, 0), "
                + "(996401, 996400, to_char(now(), 'dd/MM/yyyy'), 1, 10000, 996400, 500, 0, 0, 1, 0)");
        Window pantalla = Pantalla.abrir("formularios.Equpamientos.FormLiquidacionEquipamientos");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        String ventas = Dialogos.enEdt(() -> {
            FormLiquidacionEquipamientos.cargarVendedor(1);
            ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            // Each code from column 0 is appended after a space, so a check such as ' 996400'
            // matches only where a code begins.
            String v = "";
            for (int i = 0; i < tabla.getRowCount(); i++) {
                v += " " + String.valueOf(tabla.getValueAt(i, 0)).trim();
            }
            return v;
        });
        // Only the sale of seller 1 may appear; the other seller's sale must be filtered out.
        assertTrue(ventas.contains(" 996400"), ventas);
        assertFalse(ventas.contains(" 996401"), ventas);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
