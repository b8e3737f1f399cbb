/*
 * Checks the money count screen: notes are added first in guaraníes and then in dollars, the total
 * for each currency is read from its label, and saving must write one count row with a detail row
 * per note. The highest count id before the test is kept in antes. Both the final query and the
 * cleanup only look at rows above that id with the 250000 guaraní total, so older counts are left
 * alone.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormConteoDineroRealTest {

    private int antes;

    @AfterEach
    void borrar() throws Exception {
        // Details are deleted first because the subquery picks their count ids from conteo;
        // deleting the counts first would leave it nothing to match.
        Dialogos.sql("delete from conteo_detalle where cnd_codigo in (select con_id from conteo where con_id > ? and con_maquina is not null and con_montoguarani = 250000)", antes);
        Dialogos.sql("delete from conteo where con_id > ? and con_montoguarani = 250000", antes);
    }

    private static int maxConteo() throws Exception {
        // coalesce gives 0 on an empty table, so every new count then has a higher id.
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery("select coalesce(max(con_id),0) from conteo")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** The notes counted add up per currency; saving stores the count with one detail line per note. */
    @Test
    void elConteoSeSumaYSeGuarda() throws Exception {
        antes = maxConteo();
        FormConteoDineroReal pantalla = Pantalla.abrir("formularios.Caja.FormConteoDineroReal");
        // Emptied here so that the message on the first assertion lists only notices raised while
        // adding notes.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTextField cantidad = Pantalla.campo(pantalla, "txtCantidad");
            JTextField billete = Pantalla.campo(pantalla, "txtBillete");
            JButton agregar = Pantalla.campo(pantalla, "btnAgregar");
            cantidad.setText("2");
            billete.setText("100.000");
            agregar.doClick();
            cantidad.setText("1");
            billete.setText("50.000");
            agregar.doClick();
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedItem("DOLARES");
            cantidad.setText("3");
            billete.setText("20");
            agregar.doClick();
            return null;
        });
        assertEquals("250.000,00", ((javax.swing.JLabel) Pantalla.campo(pantalla, "txtGuaranies")).getText(), Pantalla.avisos.toString());
        assertEquals("60,00", ((javax.swing.JLabel) Pantalla.campo(pantalla, "txtDolares")).getText());
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select con_id, con_montodolar, (select count(*) from conteo_detalle where cnd_codigo = con_id) from conteo where con_id > " + antes + " and con_montoguarani = 250000")) {
            assertTrue(rs.next());
            assertEquals(60.0, rs.getDouble(2), 0.001);
            // Three notes were added in all, and each needs its own detail line.
            assertEquals(3, rs.getInt(3));
        }
        pantalla.dispose();
    }
}
