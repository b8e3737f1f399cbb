/*
 * Runs the same checks on FormCaja and FormCajaConListaitems: which sales the desk lists, and that
 * cancelling one marks it deleted and removes it from the table. Each test starts from a client
 * and two sales in state 4 that differ in ven_tipo and total. DatosView.borrarTodo clears the test
 * data before and after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The cash desk lists the sales waiting to be collected (confirmed by the seller, state 4), not
 * credit ones; a cancelled sale leaves the list, also when it was the last one waiting.
 */
class FormCajaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        // Creates the client whose cedula, DatosView.CED, both sales reference.
        DatosView.cliente();
        // 990961 has ven_tipo 1 and 990962 has ven_tipo 2. Only the first is expected in the list.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_totalfalta, ven_cliente, ven_confirmado, ven_borrado) values "
                + "(990961, '30/07/2031', '10:00', 1, 45000, 45000, ?, 4, 0), (990962, '30/07/2031', '10:00', 2, 99000, 99000, ?, 4, 0)",
                DatosView.CED, DatosView.CED);
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.ValueSource(strings = {"View.FormCaja", "View.FormCajaConListaitems"})
    void listaLasVentasPendientesDeCobro(String clase) throws Exception {
        // Both sales are moved to the configured PC's local before the screen opens, because the
        // list is checked right after opening.
        Dialogos.sql("update ventacab set ven_local = ? where ven_nro in (990961, 990962)", jdbc.Conexion.getConf().getPc_local());
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertTrue(DatosView.fila(tabla, 0, "990961") >= 0);
            // 990962 is absent even though it is also in state 4 and in the same local.
            assertTrue(DatosView.fila(tabla, 0, "990962") < 0);
            return null;
        });
        pantalla.dispose();
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.ValueSource(strings = {"View.FormCaja", "View.FormCajaConListaitems"})
    void laVentaAnuladaSaleDeLaLista(String clase) throws Exception {
        Dialogos.sql("update ventacab set ven_local = ? where ven_nro in (990961, 990962)", jdbc.Conexion.getConf().getPc_local());
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            int f = DatosView.fila(tabla, 0, "990961");
            assertTrue(f >= 0);
            // btnAnular acts on the selected row.
            tabla.setRowSelectionInterval(f, f);
            DatosView.clic(pantalla, "btnAnular");
            return null;
        });
        // Cancelling sets ven_borrado to 1. The desk list is checked next.
        assertEquals("1", DatosView.uno("select ven_borrado::text from ventacab where ven_nro = 990961"));
        Dialogos.enEdt(() -> {
            // The table is fetched by name again and then searched for the cancelled sale.
            assertEquals(-1, DatosView.fila(Pantalla.campo(pantalla, "tabla"), 0, "990961"));
            return null;
        });
        pantalla.dispose();
    }
}
