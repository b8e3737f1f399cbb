/*
 * Checks the expense-type screen. A new description is saved once, and saving the same description
 * again is refused with a message. The database then holds a single row with a generated code, and
 * the search dialog returns that code in a static field. Messages are collected in
 * Pantalla.avisos, which is cleared before the actions. codigoDe reads the stored code directly
 * from the database.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormTipogastoTest {

    @AfterEach
    void borrar() throws Exception {
        // The DLGT prefix marks every test row, so one pattern removes them all.
        Dialogos.sql("delete from tip_gasto where tg_descripcion like 'DLGT%'");
    }

    /**
     * Returns the code stored for the description, or 0 when no row has it. The later check code >
     * 0 turns a missing row into a failure.
     */
    private int codigoDe(String descripcion) throws Exception {
        try (Connection con = Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement("select tg_codigo from tip_gasto where tg_descripcion = ?")) {
            ps.setString(1, descripcion);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    /** A new expense type is saved, a repeated description is refused, and the search finds it. */
    @Test
    void elTipoNuevoSeGrabaYElBuscadorLoDevuelve() throws Exception {
        FormTipogasto p = Pantalla.abrir("View.FormTipogasto");
        // Cleared so that only the messages of this test are checked.
        Pantalla.avisos.clear();
        // Add, type and save, then type the same text and save again. The second save must be
        // reported as a duplicate.
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "jBtnAgregar")).doClick();
            ((JTextField) Pantalla.campo(p, "jTxtDescripcion")).setText("DLGT COMBUSTIBLE");
            ((JButton) Pantalla.campo(p, "jBtnGrabar")).doClick();
            ((JTextField) Pantalla.campo(p, "jTxtDescripcion")).setText("DLGT COMBUSTIBLE");
            ((JButton) Pantalla.campo(p, "jBtnGrabar")).doClick();
            return null;
        });
        int codigo = codigoDe("DLGT COMBUSTIBLE");
        assertTrue(codigo > 0);
        assertTrue(Pantalla.avisos.contains("registro creado .!"));
        assertTrue(Pantalla.avisos.contains("registro ya ingresado .!"));
        // Exactly one row proves that the refused save stored nothing.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from tip_gasto where tg_descripcion = 'DLGT COMBUSTIBLE'")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
        // jButton1 opens the search dialog for expense types.
        JButton buscar = Pantalla.campo(p, "jButton1");
        FormBuscadorTipogasto b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorTipogasto.class);
        Dialogos.elegirPrimero(b, "DLGT COMB");
        // The chosen code comes back through FormBuscadorTipogasto's static codigo field.
        assertEquals(codigo, FormBuscadorTipogasto.codigo);
        p.dispose();
    }
}
