/*
 * Seeds one initial-debt detail for credit 990681 and drives FormCambiarDeudaInicial twice on the
 * same window. The first attempt uses a non-numeric code, which must raise a message and leave the
 * stored product unchanged. The second uses the real code, which must rewrite the product and
 * close the window. producto() reads the stored detail straight from the database after each
 * attempt.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The detail of an initial debt is rewritten for the credit typed; a code that is not a number is refused. */
class FormCambiarDeudaInicialTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into deuinicial (dini_numcredito, dini_producto) values (990681, 'PRUEBA FORM1 VIEJO')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from deuinicial where dini_numcredito = 990681");
    }

    /**
     * Fails the test when the row is missing, and trims the value before it is compared.
     */
    private static String producto() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select dini_producto from deuinicial where dini_numcredito = 990681")) {
            assertTrue(rs.next());
            return rs.getString(1).trim();
        }
    }

    @Test
    void cambiaElDetalleDeLaDeuda() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormCambiarDeudaInicial");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCod")).setText("abc");
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("PRUEBA FORM1 NUEVO");
            ((AbstractButton) Pantalla.campo(pantalla, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor Ingresar numero correcto (Codigo)"));
        // The refused save must leave the row exactly as seeded.
        assertEquals("PRUEBA FORM1 VIEJO", producto());
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCod")).setText("990681");
            ((AbstractButton) Pantalla.campo(pantalla, "btnGrabar")).doClick();
            return null;
        });
        assertEquals("PRUEBA FORM1 NUEVO", producto());
        // A successful save disposes the window, so it is no longer displayable and this test
        // needs no dispose of its own.
        assertTrue(!pantalla.isDisplayable());
    }
}
