/*
 * Checks how a judicial charge is voided. A client with two live charges is inserted, and
 * FormJudiciales loads that client. Its btnAnular opens FormAnulaJudiciales listing both charges.
 * Voiding the second charge removes it from the table at once and sets only its ju_borrado to 1.
 * There is no setup method, so the test inserts its own rows, and cleanup runs after it.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormAnulaJudicialesTest {

    @AfterEach
    void borrar() throws Exception {
        // The charges are deleted before their client.
        Dialogos.sql("delete from judiciales where ju_nro in (99201, 99202)");
        Dialogos.sql("delete from clientes where cli_cedula = '7700992'");
    }

    /** FormJudiciales opens FormAnulaJudiciales for its client; the chosen charge is voided, the other stays. */
    @Test
    void elJudicialElegidoQuedaAnulado() throws Exception {
        Pantalla.principal();
        Dialogos.sql("insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_cedula) values (99201, 'ZOILA', 'PRUEBA DLGB', '7700992')");
        // The first charge is operation type 1. The second, inserted next, is type 3, and both are
        // live.
        Dialogos.sql("insert into judiciales (ju_nro, ju_fecha, ju_monto, ju_tipoperacion, ju_cliente, ju_borrado) values (99201, '01/01/2030', 150000, 1, '7700992', 0)");
        Dialogos.sql("insert into judiciales (ju_nro, ju_fecha, ju_monto, ju_tipoperacion, ju_cliente, ju_borrado) values (99202, '02/01/2030', 90000, 3, '7700992', 0)");
        // Built directly with a null parent and an empty string as the third argument.
        FormJudiciales pantalla = Dialogos.enEdt(() -> new FormJudiciales(null, false, ""));
        Dialogos.enEdt(() -> {
            // Loads the client by cedula, so the void dialog opens for this client's charges.
            pantalla.buscaCliente("7700992");
            return null;
        });
        JButton anular = Pantalla.campo(pantalla, "btnAnular");
        FormAnulaJudiciales dialogo = Dialogos.abrirDesde(anular::doClick, FormAnulaJudiciales.class);
        JTable tabla = Pantalla.campo(dialogo, "tabla");
        assertEquals(2, tabla.getRowCount());
        // The second row shows operation type 3 as "3 - EMBARGOS".
        assertEquals("3 - EMBARGOS", tabla.getValueAt(1, 2));
        Dialogos.enEdt(() -> {
            tabla.setRowSelectionInterval(1, 1);
            ((JButton) Pantalla.campo(dialogo, "btnAnular")).doClick();
            return null;
        });
        // The voided charge leaves the table at once, and one row remains.
        assertEquals(1, tabla.getRowCount());
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(dialogo, "btnSalir")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        // The flags are read straight from the database. Ordering by ju_nro makes the first row
        // 99201, still 0, and the second row 99202, now 1.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ju_nro, ju_borrado from judiciales where ju_nro in (99201, 99202) order by ju_nro")) {
            rs.next();
            assertEquals(0, rs.getInt("ju_borrado"));
            rs.next();
            assertEquals(1, rs.getInt("ju_borrado"));
        }
        pantalla.dispose();
    }
}
