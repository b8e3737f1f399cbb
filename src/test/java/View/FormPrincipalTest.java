package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import jdbc.Conexion;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import soporte.Pantalla;

class FormPrincipalTest {

    /**
     * One row in each reference table whose combo a screen fills and selects on opening (the
     * screens select the first item, one bank list the sixth), removed again at the end.
     */
    private static final String[][] REFERENCIAS = {
        {"areas", "ar_codigo", "insert into areas(ar_codigo, ar_registro, ar_detalle) values(9001, '9001', ?)"},
        {"nacionalidad", "nac_cod", "insert into nacionalidad(nac_cod, nac_descri) values(9001, ?)"},
        {"zona", "zon_cod", "insert into zona(zon_cod, zon_descri) values(9001, ?)"},
        {"transporte", "trans_codigo", "insert into transporte(trans_codigo, trans_descripcion) values(9001, ?)"},
        {"prod_marca", "m_codigo", "insert into prod_marca(m_codigo, m_descripcion) values(9001, ?)"},
        {"proveedores", "prov_cod", "insert into proveedores(prov_cod, prov_descr) values(9001, ?)"},
        {"sucursal", "suc_id", "insert into sucursal(suc_id, suc_nombre) values(9001, ?)"},
        {"marca", "mar_cod", "insert into marca(mar_cod, mar_descripcion) values(9001, ?)"},
        {"modelo", "mo_cod", "insert into modelo(mo_cod, mo_descripcion) values(9001, ?)"},
        {"anfabricacion", "anfa_cod", "insert into anfabricacion(anfa_cod, anfa_descripcion) values(9001, ?)"},
        {"banco", "ban_nro", "insert into banco(ban_nro, ban_descripcion) select g, ? from generate_series(9001, 9006) g"},
    };

    /** Every screen of the menu opens from the main window, as the menu item opens it. */
    @Test
    @Timeout(600)
    void cadaPantallaDelMenuAbre() throws Exception {
        FormPrincipal principal = Pantalla.principal();
        assertEquals(FormPrincipal.PANTALLAS.length, items(principal.getJMenuBar()));
        List<String> fallas = new ArrayList<>();
        try (Connection con = Conexion.conectar()) {
            for (String[] fila : REFERENCIAS) {
                ejecutar(con, fila[2], "PRUEBA");
            }
            try {
                for (String clase : FormPrincipal.PANTALLAS) {
                    try {
                        Window w = Pantalla.abrir(clase);
                        w.dispose();
                    } catch (Throwable e) {
                        fallas.add(clase + ": " + (e.getCause() != null ? e.getCause() : e));
                    }
                }
            } finally {
                for (String[] fila : REFERENCIAS) {
                    ejecutar(con, "delete from " + fila[0] + " where " + fila[1] + " between 9001 and ?", 9006);
                }
            }
        }
        assertTrue(fallas.isEmpty(), String.join("\n", fallas));
    }

    private static void ejecutar(Connection con, String sql, Object valor) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setObject(1, valor);
            ps.executeUpdate();
        }
    }

    private static int items(MenuElement m) {
        int n = m instanceof JMenuItem && m.getSubElements().length == 0 ? 1 : 0;
        for (MenuElement e : m.getSubElements()) {
            n += items(e);
        }
        return n;
    }
}
