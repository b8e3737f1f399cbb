/*
 * Tests the suggestion list built from a chassis' last maintenance, and how it hands products to
 * the maintenance sale form FormVentaCalvoFen. Setup seeds a deposit, three products with stock
 * and prices, and the last maintenance of chassis CHSUG12345, which used 4, 1 and 1 units of them.
 * It also seeds a client with a sale of that chassis. Results are read back from the database
 * through uno.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormStockListaSugerenciaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (990421, 'DEP SUG', 0)");
        // Stocks are 10, 10 and 0.5, buy prices 20000, 5000 and 1000, and sale prices 35000, 9000
        // and 2000; SUGC's 0.5 units cannot cover the 1 unit of the last maintenance.
        Dialogos.sql("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_stock, prc_compra, prc_venta1, prc_borrado, prc_deposito) values "
                + "(990421, 'SUGA', 'ACEITE SUG', 10, 20000, 35000, 0, 990421), (990422, 'SUGB', 'FILTRO SUG', 10, 5000, 9000, 0, 990421), "
                + "(990423, 'SUGC', 'GRASA SUG', 0.5, 1000, 2000, 0, 990421)");
        // the chassis' last maintenance, with three products
        Dialogos.sql("insert into ventaaceite_cab (vea_codigo, vea_borrado, vea_chasis, vea_cedula, vea_fecha) values (990421, 0, 'CHSUG12345', '990421', '01/01/2026')");
        Dialogos.sql("insert into ventaaceite_det (ved_codigopro, ved_cantidad, ved_monto, ved_compra, ved_venta) values "
                + "('SUGA', 4, 140000, 20000, 990421), ('SUGB', 1, 9000, 5000, 990421), ('SUGC', 1, 2000, 1000, 990421)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990421, '990421', 'PEDRO', 'SUGERENCIA')");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990421, 'CHSUG12345', 'MOTO SUG')");
        // This sale of the chassis to client 990421 is the one the new maintenance record must
        // link to through vea_ventacabcod.
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_borrado, ven_desistioya) values (990421, '990421', 0, 0)");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad) values (990421, 'CHSUG12345', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Cleanup selects by chassis rather than by code, so it also removes the maintenance
        // record the test saves, whose code is not known in advance.
        Dialogos.sql("delete from ventaaceite_det where ved_venta in (select vea_codigo from ventaaceite_cab where vea_chasis = 'CHSUG12345')");
        Dialogos.sql("delete from ventaaceite_cab where vea_chasis = 'CHSUG12345'");
        Dialogos.sql("delete from productos_calvofen where prc_cod between 990421 and 990423");
        Dialogos.sql("delete from ventadet where det_nro = 990421");
        Dialogos.sql("delete from ventacab where ven_nro = 990421");
        Dialogos.sql("delete from productos where pro_codigo = 990421");
        Dialogos.sql("delete from clientes where cli_cod = 990421");
        Dialogos.sql("delete from deposito where dep_nro = 990421");
    }

    private double uno(String sql) throws Exception {
        return uno(sql, "");
    }

    /**
     * Runs the query, fails with the SQL plus msg as its text when no row comes back, and returns
     * the first column as a double; the one-argument form passes an empty msg.
     */
    private double uno(String sql, String msg) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            assertTrue(rs.next(), sql + msg);
            return rs.getDouble(1);
        }
    }

    /**
     * The products of the chassis' last maintenance are suggested with their availability; the
     * available ones go to the maintenance sale, which saves them and takes them off the stock.
     */
    @Test
    void sugiereLoDelUltimoMantenimientoYLoPasaALaVenta() throws Exception {
        FormVentaCalvoFen venta = Pantalla.abrir("CalvoFen.FormVentaCalvoFen");
        FormStockListaSugerencia sug = Pantalla.abrir("CalvoFen.FormStockListaSugerencia");
        Dialogos.enEdt(() -> {
            // The deposit item is matched by its "code - description" text.
            sug.datoschasis("CHSUG12345");
            ((JComboBox<?>) Pantalla.campo(sug, "cmbDeposito")).setSelectedItem("990421 - DEP SUG");
            ((AbstractButton) Pantalla.campo(sug, "btnultimo")).doClick();
            JTable tabla = Pantalla.campo(sug, "tabla");
            // There is one row per product of the last maintenance; column 8 reads SI when stock
            // covers the quantity (SUGA, 10 for 4) and NO when it does not (SUGC, 0.5 for 1).
            assertEquals(3, tabla.getRowCount());
            assertEquals("GRASA SUG", tabla.getValueAt(2, 1));
            assertEquals("NO", tabla.getValueAt(2, 8));
            assertEquals("SI", tabla.getValueAt(0, 8));
            ((AbstractButton) Pantalla.campo(sug, "btnrecuperartodos")).doClick();
            JTable lineas = Pantalla.campo(venta, "tabla");
            // Only the two available products reach the sale form.
            assertEquals(2, lineas.getRowCount());
            JTextField ced = Pantalla.campo(venta, "txtCedula");
            ced.setText("990421");
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            ((JButton) Pantalla.campo(venta, "btnGuardar")).doClick();
            return null;
        });
        // Exactly one new record must exist, linked to client 990421 and sale 990421; the avisos
        // list is the failure message, so a refused save shows its reason.
        assertEquals(1, uno("select count(*) from ventaaceite_cab where vea_chasis = 'CHSUG12345' and vea_codigo <> 990421 and trim(vea_cedula) = '990421' and vea_ventacabcod = 990421"), Pantalla.avisos.toString());
        // The total uses sale prices, 4 × 35000 + 9000 = 149000, and the cost uses buy prices, 4 ×
        // 20000 + 5000 = 85000.
        assertEquals(4 * 35000 + 9000, uno("select vea_total from ventaaceite_cab where vea_chasis = 'CHSUG12345' and vea_codigo <> 990421"));
        assertEquals(4 * 20000 + 5000, uno("select vea_compra from ventaaceite_cab where vea_chasis = 'CHSUG12345' and vea_codigo <> 990421"));
        assertEquals(2, uno("select count(*) from ventaaceite_det where ved_venta = (select vea_codigo from ventaaceite_cab where vea_chasis = 'CHSUG12345' and vea_codigo <> 990421)"));
        // Stock drops by the quantities sold: 10 − 4 = 6 and 10 − 1 = 9.
        assertEquals(6, uno("select prc_stock from productos_calvofen where prc_cod = 990421"));
        assertEquals(9, uno("select prc_stock from productos_calvofen where prc_cod = 990422"));
        venta.dispose();
    }

    /** A maintenance sale is not saved without client or products, and an unknown product is not added. */
    @Test
    void laVentaPideClienteYProductos() throws Exception {
        FormVentaCalvoFen venta = Pantalla.abrir("CalvoFen.FormVentaCalvoFen");
        Pantalla.avisos.clear();
        // Each step draws one refusal: saving with no client, saving with a client but no lines,
        // looking up an unknown product, and adding with no product selected.
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(venta, "btnGuardar")).doClick();
            JTextField ced = Pantalla.campo(venta, "txtCedula");
            ced.setText("990421");
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            ((JButton) Pantalla.campo(venta, "btnGuardar")).doClick();
            FormVentaCalvoFen.buscarPro("NOEXISTE");
            FormVentaCalvoFen.btnAgregarproductos.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Ingrese un cliente!"));
        assertTrue(Pantalla.avisos.contains("Agregue los productos"));
        assertTrue(Pantalla.avisos.contains("Producto no encontrado: NOEXISTE"));
        assertTrue(Pantalla.avisos.contains("Seleccione un producto"));
        // After all four refusals, no new record exists under the chassis.
        assertEquals(0, uno("select count(*) from ventaaceite_cab where vea_chasis = 'CHSUG12345' and vea_codigo <> 990421"));
        venta.dispose();
    }
}
