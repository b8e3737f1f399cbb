package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormInvSimple4preciosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977241, '9772410', 'RAUL', 'OBSERVA')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_borrado) values (977241, '9772410', 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        FormInvSimple4precios.codigoCredito = "";
        Dialogos.sql("delete from ventacre where venc_nro = 977241");
        Dialogos.sql("delete from clientes where cli_cod = 977241");
    }

    /** Saving writes the observation and whether the client deposits onto the credit it was opened for. */
    @Test
    void grabaLaObservacionDelCredito() throws Exception {
        FormInvSimple4precios p = Pantalla.abrir("View.FormInvSimple4precios");
        Dialogos.enEdt(() -> {
            FormInvSimple4precios.codigoCredito = "977241";
            ((JTextArea) Pantalla.campo(p, "jTextArea1")).setText("PAGA POR DEPOSITO");
            ((JComboBox<?>) Pantalla.campo(p, "cmbDeposita")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_clientedeposita, venc_observacion from ventacre where venc_nro = 977241")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
            assertEquals("PAGA POR DEPOSITO", rs.getString(2).trim());
        }
    }
}
