/*
 * Exercises the bank account form in two ways: creating an account for a seeded bank, and loading
 * a dollar account through FormBuscadorCuentas to save it again or delete it. Results are checked
 * straight in the cuenta table over a JDBC connection. cuentaEnDolares seeds the bank and account,
 * opens the form and picks the account in the search dialog; fila then reads columns of that
 * account for the assertions. The new account gets no fixed cuen_nro, so cleanup finds it by its
 * account number instead.
 */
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

import View.FormBuscadorCuentas;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class AbmCuentaNewTest {

    @BeforeEach
    void banco() throws Exception {
        // Removes leftovers from an interrupted run before the bank is inserted again.
        borrar();
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion) values (9821, 'BANCO DLGC2')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cuenta where cuen_numcuenta = '982-0001'");
        Dialogos.sql("delete from banco where ban_nro = 9821");
        Dialogos.sql("delete from cuenta where cuen_nro = 996400");
        Dialogos.sql("delete from banco where ban_nro = 996400");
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
        // Cleared once the window is shown, so that if no row is stored, the failure message below
        // lists only what the save produced.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JComboBox<?> bancos = Pantalla.campo(pantalla, "cmbBanco");
            // Bank items read as number, ' - ', description, so the seeded bank is picked by the
            // prefix 9821 - . If several items match, the last one stays selected.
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
            // If no row was written, the collected messages become the failure text.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(9821, rs.getInt(1));
            assertEquals("CTA DLGC2", rs.getString(2));
        }
        pantalla.dispose();
    }

    /** A dollar account found by the search and saved again keeps its fund in guaranies. */
    @Test
    void laCuentaEnDolaresModificadaConservaSuFondo() throws Exception {
        AbmCuentaNew pantalla = cuentaEnDolares();
        Dialogos.enEdt(() -> { ((JButton) Pantalla.campo(pantalla, "btnGrabar")).doClick(); return null; });
        // The two columns are joined with a space. After the save, the guaraní fund must still be
        // 740000 and cuen_fondod must read 100.
        assertEquals("740000 100", fila("cuen_fondo || ' ' || cuen_fondod"));
        pantalla.dispose();
    }

    /** Borrar deletes the account that the search loaded. */
    @Test
    void borrarBorraLaCuentaCargada() throws Exception {
        AbmCuentaNew pantalla = cuentaEnDolares();
        Dialogos.enEdt(() -> { ((JButton) Pantalla.campo(pantalla, "jBtnBorrar")).doClick(); return null; });
        // The row is kept and only flagged, so cuen_borrado must become 1; the row must not
        // vanish, or fila would fail.
        assertEquals("1", fila("cuen_borrado"));
        pantalla.dispose();
    }

    /**
     * Seeds bank 996400 and an account with cuen_moneda 2 and a fund of 740000. It then opens the
     * form, clicks its search button and chooses the first entry matching the account description.
     * It returns the form with that account loaded.
     */
    private static AbmCuentaNew cuentaEnDolares() throws Exception {
        Dialogos.sql("insert into banco (ban_nro, ban_descripcion) values (996400, 'BANCO 996400')");
        Dialogos.sql("insert into cuenta (cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_moneda, cuen_fondo, cuen_sobregiro, cuen_borrado) "
                + "values (996400, 'CTA DOLARES 996400', '996400-1', 996400, 2, 740000, 0, 0)");
        AbmCuentaNew pantalla = Pantalla.abrir("formularios.CuentasBancarias.AbmCuentaNew");
        Dialogos.enEdt(() -> { pantalla.setVisible(true); return null; });
        JButton buscar = Pantalla.campo(pantalla, "jButtonBuscar");
        FormBuscadorCuentas b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorCuentas.class);
        Dialogos.elegirPrimero(b, "CTA DOLARES 996400");
        return pantalla;
    }

    /**
     * Selects the given column expression for account 996400 and returns the first column as text.
     * The expression is pasted into the query as is, and a missing row fails the test.
     */
    private static String fila(String columnas) throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select " + columnas + " from cuenta where cuen_nro = 996400")) {
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }
}
