/*
 * Seeds one client with two credits in the same month, one with cra_estado 1 and one with 0. It
 * then searches the approved-credits list by period and by a lowercase surname. Only the first
 * credit must come back, with its total formatted. Teardown deletes both credit codes and the
 * client.
 */
package formularios.PreaprobacionCambioCredito;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoAprobadosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982181, '9821811', 'CIRO', 'DLGA')");
        // Apart from their amounts and instalment counts, the two rows differ in cra_estado. The
        // row with estado 1 and a total of 1.500.000 must be listed, and the row with estado 0 and
        // a total of 99 must be left out.
        Dialogos.sql("insert into creditos_aprobar (cra_codigo, cra_credito, cra_cliente, cra_fecha, cra_total, cra_moneda, cra_cantidadcuota, cra_estado, cra_borrado, cra_ruta_imagen) values "
                + "(982181, 982181, '9821811', '10/06/2031', 1500000, 1, 12, 1, 0, ''), (982182, 982182, '9821811', '10/06/2031', 99, 1, 1, 0, 0, '')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from creditos_aprobar where cra_codigo in (982181, 982182)");
        Dialogos.sql("delete from clientes where cli_cod = 982181");
    }

    /** Only the approved credits of the period and client are listed, with their debt. */
    @Test
    void listaLosCreditosAprobados() throws Exception {
        FormListadoAprobados pantalla = Pantalla.abrir("formularios.PreaprobacionCambioCredito.FormListadoAprobados");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/06/2031");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("30/06/2031");
            ((JTextField) Pantalla.campo(pantalla, "txtCliente")).setText("dlga");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Column 1 holds the credit number as text. Column 5 holds the total 1500000 rendered with
        // dots for thousands and a comma before two decimals.
        assertEquals("982181", tabla.getValueAt(0, 1));
        assertEquals("1.500.000,00", tabla.getValueAt(0, 5));
        pantalla.dispose();
    }
}
