/*
 * Checks how a purchase is found for cancellation. One supplier with a cash purchase and a credit
 * purchase is inserted. The movement search is opened from the cancellation screen and must list
 * both purchases. Choosing the cash one must close the search and fill the supplier name and total
 * on the screen. Rows are removed before and after the test by their fixed numbers.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Purchase cancellation: the movement search finds the supplier's purchases and hands the chosen one back to the screen. */
class FormAnCompraTest {

    /**
     * Formats the expected total label.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Cleans up first so the fixed keys 990991 and 990992 are free.
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (990991, 'PROVANC T8')");
        // The cash purchase in compracon_cab has a total of 77000.
        Dialogos.sql("insert into compracon_cab (com_nro, com_nrofact, com_hora, com_total, com_proveedor, com_fecha, com_fechac, com_activo, com_moneda, com_desc) "
                + "values (990991, 'T8-990991', '08:00', 77000, 990991, '27/07/2031', '27/07/2031', 0, 1, 0)");
        // The credit purchase in compracre_cab has 88000 and belongs to the same supplier.
        Dialogos.sql("insert into compracre_cab (com_nro, com_nrofact, com_total, com_entrpar, com_prove, com_fecha, com_activo) values (990992, 'T8-990992', 88000, 0, 990991, '27/07/2031', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from compracon_cab where com_nro = 990991");
        Dialogos.sql("delete from compracre_cab where com_nro = 990992");
        Dialogos.sql("delete from proveedores where prov_cod = 990991");
    }

    @Test
    void buscaLaCompraDelProveedorYLaRecupera() throws Exception {
        FormAnCompra pantalla = Pantalla.abrir("View.FormAnCompra");
        // The click happens inside the lambda, where checked exceptions from clic are wrapped in a
        // RuntimeException. The call returns the search dialog that opens.
        FormBusMovimientosxCliente busca = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "btnBusMovimiento");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormBusMovimientosxCliente.class);
        Dialogos.enEdt(() -> {
            // The lowercase text "provanc" must find "PROVANC T8".
            DatosView.texto(busca, "jTextFieldBuscar", "provanc");
            DatosView.clic(busca, "btnBuscar");
            JTable tabla = Pantalla.campo(busca, "tabla");
            assertEquals(2, tabla.getRowCount());
            // The cash purchase's row is found by its number in column 0, not by its position.
            int fila = DatosView.fila(tabla, 0, "990991");
            // Column 3 labels the cash purchase as CONTADO.
            assertEquals("CONTADO", tabla.getValueAt(fila, 3));
            tabla.setRowSelectionInterval(fila, fila);
            DatosView.clic(busca, "btnRecupera");
            return null;
        });
        // The test waits for the search to close before it reads the screen.
        Dialogos.esperarCierre(busca);
        Dialogos.enEdt(() -> {
            assertEquals("PROVANC T8", ((JTextField) Pantalla.campo(pantalla, "txtNombre")).getText().trim());
            // The screen's total shows the cash purchase's 77000 in cambDecimal format.
            assertEquals(ut.cambDecimal(77000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
