/*
 * Runs a whole collection from the cash desk. Typing the sale number and pressing Enter in
 * FormCaja opens FormCajaCobro, cash is entered and accepted, and then the database and the desk
 * are checked. Each test starts from one client and one sale in state 4 with 45000 still owed.
 * Cleanup deletes the payments, then the sale, then the client, and uno reads single values
 * straight from the database.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The cash desk collects a sale waiting at the desk with this dialog: payment recorded, sale confirmed, the desk told. */
class FormCajaCobroTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996071, '996071', 'OSCAR', 'DLGCAJA')");
        // ven_confirmado 4 marks the sale as waiting at the desk, and ven_totalfalta equals
        // ven_total, so the whole 45000 is owed.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_moneda, ven_total, ven_totalfalta, ven_cliente, ven_confirmado, ven_borrado) values "
                + "(996071, '30/07/2031', '10:00', 9, 1, 45000, 45000, '996071', 4, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from pagoventa where pven_numventa = 996071");
        Dialogos.sql("delete from ventacab where ven_nro = 996071");
        Dialogos.sql("delete from clientes where cli_cod = 996071");
    }

    @Test
    void cobraLaVentaYLaConfirma() throws Exception {
        java.awt.Window caja = Pantalla.abrir("View.FormCaja");
        JTextField numero = Pantalla.campo(caja, "txtNumventa");
        FormCajaCobro cobro = Dialogos.abrirDesde(() -> {
            numero.setText("996071");
            // Enter on the number field is what opens the collection dialog that abrirDesde waits
            // for.
            Dialogos.tecla(numero, KeyEvent.VK_ENTER);
        }, FormCajaCobro.class);
        Dialogos.enEdt(() -> {
            assertEquals("COBRO DE VENTA NRO. 996071", ((JLabel) Pantalla.campo(cobro, "lbTitulo")).getText());
            // After the client line is checked, 50.000 in cash, written with a thousands dot, is
            // entered against the 45000 owed, which leaves the 5000 change asserted below.
            assertEquals("CLIENTE: 996071 - OSCAR DLGCAJA", ((JLabel) Pantalla.campo(cobro, "lbCliente")).getText());
            ((JTextField) Pantalla.campo(cobro, "txtEfectivo")).setText("50.000");
            ((JButton) Pantalla.campo(cobro, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(cobro);
        // Collecting moves the sale from state 4 to 1.
        assertEquals("1", uno("select ven_confirmado from ventacab where ven_nro = 996071"));
        // One payment row is expected: sale type 1, total 45000, change 5000, the client code and
        // the logged-in user's code, joined with | so that one query checks them all.
        assertEquals("1|45000|5000|996071|" + jdbc.Conexion.getUsua().getCodigo(), uno("select pven_tipventa || '|' || pven_totalgs || '|' || pven_vuelto || '|' "
                + "|| trim(pven_cliente) || '|' || pven_usuario from pagoventa where pven_numventa = 996071"));
        Dialogos.enEdt(() -> {
            // After the collection, the desk clears the sale number field.
            assertEquals("", numero.getText());
            caja.dispose();
            return null;
        });
    }

    /**
     * Returns the first column of the first row as text, or null when the query finds no rows. The
     * connection and the result set are closed on the way out.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
