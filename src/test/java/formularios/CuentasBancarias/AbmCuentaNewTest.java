package formularios.CuentasBancarias;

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

class AbmCuentaNewTest {

    @BeforeEach
    void banco() throws Exception {
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion) values (9821, 'BANCO DLGC2')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cuenta where cuen_numcuenta = '982-0001'");
        Dialogos.sql("delete from banco where ban_nro = 9821");
    }

    /** A new bank account typed with its bank is stored. */
    @Test
    void laCuentaNuevaSeGraba() throws Exception {
        AbmCuentaNew pantalla = Pantalla.abrir("formularios.CuentasBancarias.AbmCuentaNew");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> null);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JComboBox<?> bancos = Pantalla.campo(pantalla, "cmbBanco");
            for (int i = 0; i < bancos.getItemCount(); i++) {
                if (bancos.getItemAt(i).toString().startsWith("9821 - ")) {
                    bancos.setSelectedIndex(i);
                }
            }
            ((JTextField) Pantalla.campo(pantalla, "txtNumcuenta")).setText("982-0001");
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("CTA DLGC2");
            ((JButton) Pantalla.campo(pantalla, "btnGrabar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select cuen_banco, trim(cuen_descripcion) from cuenta where cuen_numcuenta = '982-0001'")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(9821, rs.getInt(1));
            assertEquals("CTA DLGC2", rs.getString(2));
        }
        pantalla.dispose();
    }
}
