/*
 * Tests the purchase order query: orders of one day are listed with their supplier and line total,
 * and the label shows the period total. The second test adds two suppliers with one order each on
 * another day, filters by one supplier code and runs the search twice. It checks that only that
 * supplier's order appears, only once, and that the total is not doubled. It removes its own rows
 * in a finally block.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Purchase orders of a period with their supplier, the total of their lines and the period total. */
class FormConsultaComPedidoTest {

    private static final String DIA = "28/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (990993, 'PROV PEDIDO T8')");
        Dialogos.sql("insert into pedidoscompracab (cpc_codigo, cpc_proveedor, cpc_fecha, cpc_usuario) values (990993, 990993, ?, 1)", DIA);
        // Lines join the header through cp_orden = cpc_codigo.
        Dialogos.sql("insert into pedidoscompradet (cp_orden, cp_codprod, cp_cantidad, cp_costo) values (990993, 'T8P1', 3, 10000), (990993, 'T8P2', 2, 2500)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from pedidoscompradet where cp_orden = 990993");
        Dialogos.sql("delete from pedidoscompracab where cpc_codigo = 990993");
        Dialogos.sql("delete from proveedores where prov_cod = 990993");
    }

    @Test
    void pedidosDelPeriodoConSuTotal() throws Exception {
        FormConsultaComPedido pantalla = Pantalla.abrir("View.FormConsultaComPedido");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertEquals(1, tabla.getRowCount());
            assertEquals("990993", tabla.getValueAt(0, 0));
            // The supplier text is trimmed before comparing, so padding in the cell does not
            // matter.
            assertEquals("PROV PEDIDO T8", tabla.getValueAt(0, 2).toString().trim());
            // The order total is the sum of quantity times cost: 3 × 10000 + 2 × 2500 = 35000.
            assertEquals(ut.cambDecimal(35000), tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(35000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void soloLosPedidosDelProveedorElegidoSinRepetirFilas() throws Exception {
        String dia = "05/05/2032";
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (995730, 'PROV A W5'), (995731, 'PROV B W5')");
        Dialogos.sql("insert into pedidoscompracab (cpc_codigo, cpc_proveedor, cpc_fecha, cpc_usuario) values (995730, 995730, ?, 1), (995731, 995731, ?, 1)", dia, dia);
        Dialogos.sql("insert into pedidoscompradet (cp_orden, cp_codprod, cp_cantidad, cp_costo) values (995730, 'W5P1', 2, 1000), (995731, 'W5P2', 1, 9000)");
        try {
            FormConsultaComPedido pantalla = Pantalla.abrir("View.FormConsultaComPedido");
            Dialogos.enEdt(() -> {
                DatosView.texto(pantalla, "txtFechainicial", dia);
                DatosView.texto(pantalla, "txtFechafinal", dia);
                // Filtering on supplier 995730 leaves out 995731's order of the same day.
                DatosView.texto(pantalla, "txtCodigo", "995730");
                DatosView.clic(pantalla, "btnBuscar");
                // The second click must replace the rows, not add to them.
                DatosView.clic(pantalla, "btnBuscar");
                JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
                // One row after two searches shows that no rows are duplicated.
                assertEquals(1, tabla.getRowCount());
                assertEquals("995730", tabla.getValueAt(0, 0));
                // 2 × 1000 = 2000. Doubled rows would give 4000, and 995731's line would add 9000.
                assertEquals(ut.cambDecimal(2000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
                return null;
            });
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from pedidoscompradet where cp_orden in (995730, 995731)");
            Dialogos.sql("delete from pedidoscompracab where cpc_codigo in (995730, 995731)");
            Dialogos.sql("delete from proveedores where prov_cod in (995730, 995731)");
        }
    }
}
