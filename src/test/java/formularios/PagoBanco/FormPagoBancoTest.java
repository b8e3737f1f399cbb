/*
 * Tests payments of credits by bank deposit. Each test seeds bank 977 and a client, builds
 * FormPagoBanco and, on the event thread, fills the cedula, bank, slip and amount, hands over a
 * credit through the form's static fields, then adds the line and saves. The database is then
 * counted and summed, and Pantalla.avisos is checked for the message the form showed. One test
 * saves the same slip twice and expects only the first to be kept; the other uses a cedula of no
 * client and expects nothing saved.
 */
package formularios.PagoBanco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormPagoBancoTest {

    @BeforeEach
    void datos() throws Exception {
        // Clears leftovers first, then seeds the bank and the client that cargar uses by default.
        borrar();
        Pantalla.principal();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion, ban_borrado) values (977, 'BANCO DLGP', 0)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977231, '9772310', 'ANA', 'BANCARIA')");
    }

    @AfterEach
    void borrar() throws Exception {
        // Details are removed through the ids of their headers, so they must go before those
        // headers. The cedula 996702 rows are cleared too, in case a refused payment was kept.
        Dialogos.sql("delete from detalle_pago_banco where dp_nro_pago in (select ps_id from cabecera_pago_banco where ps_cedula = '9772310')");
        Dialogos.sql("delete from cabecera_pago_banco where ps_cedula = '9772310'");
        Dialogos.sql("delete from detalle_pago_banco where dp_nro_pago in (select ps_id from cabecera_pago_banco where ps_cedula = '996702')");
        Dialogos.sql("delete from cabecera_pago_banco where ps_cedula = '996702'");
        Dialogos.sql("delete from clientes where cli_cod = 977231");
        Dialogos.sql("delete from banco where ban_nro = 977");
    }

    /**
     * Returns the first column of the first row, for both the count and the sum queries.
     */
    private double suma(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    private void cargar(FormPagoBanco p, String boleta) throws Exception {
        cargar(p, boleta, "9772310");
    }

    private void cargar(FormPagoBanco p, String boleta, String cedula) throws Exception {
        ((JTextField) Pantalla.campo(p, "txtCedula")).setText(cedula);
        JComboBox<?> banco = Pantalla.campo(p, "cmbBanco");
        // Picks the item that starts with "977 - "; the loop does not stop, so the last match
        // wins, and with no match the selection stays as it was.
        for (int i = 0; i < banco.getItemCount(); i++) {
            if (banco.getItemAt(i).toString().startsWith("977 - ")) {
                banco.setSelectedIndex(i);
            }
        }
        ((JTextField) Pantalla.campo(p, "txtBoleta")).setText(boleta);
        ((JTextField) Pantalla.campo(p, "txtMontoDeposito")).setText("150000");
        // the credit as the bank collection view (FormVistaCobroCobranzaBanco) hands it over
        FormPagoBanco.txtcredito.setText("977231");
        FormPagoBanco.txtdetalle.setText("MOTO DLGP");
        FormPagoBanco.nro_venta = "977231";
        FormPagoBanco.moneda_cuenta = "GUARANIES";
        FormPagoBanco.txtMonto_cobrar.setText("150000");
        ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
        ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
    }

    /** A bank deposit paying a credit is saved with its detail; the same slip of the same bank is refused. */
    @Test
    void elPagoPorBancoSeGrabaUnaVezPorBoleta() throws Exception {
        // The form is built on the event thread with no parent and not modal, so clicking its
        // buttons does not block the test.
        FormPagoBanco p = Dialogos.enEdt(() -> new FormPagoBanco(null, false));
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // The same slip B-977 of the same bank goes in twice; the second save must be refused.
            cargar(p, "B-977");
            cargar(p, "B-977");
            return null;
        });
        // One header and 150000 in details; 300000 would mean the second deposit was saved too.
        assertEquals(1, suma("select count(*) from cabecera_pago_banco where ps_cedula = '9772310' and ps_idbanco = 977 and ps_numero_boleta = 'B-977'"), 0.001);
        assertEquals(150000, suma("select sum(dp_monto) from detalle_pago_banco where dp_nrocredito = 977231 "
                + "and dp_nro_pago in (select ps_id from cabecera_pago_banco where ps_cedula = '9772310')"), 0.001);
        assertTrue(Pantalla.avisos.contains("Numero de boleta ya registrado para ese banco .!"), Pantalla.avisos.toString());
        p.dispose();
    }

    /** A cedula of no client is refused: no payment is left without its client. */
    @Test
    void unaCedulaSinClienteNoSeGraba() throws Exception {
        FormPagoBanco p = Dialogos.enEdt(() -> new FormPagoBanco(null, false));
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            cargar(p, "B-996702", "996702");
            return null;
        });
        assertEquals(0, suma("select count(*) from cabecera_pago_banco where ps_cedula = '996702'"), 0.001);
        assertTrue(Pantalla.avisos.contains("Cliente no encontrado para esa cedula .!"), Pantalla.avisos.toString());
        p.dispose();
    }
}
