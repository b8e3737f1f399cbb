package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The stock entry screens of the different kinds of business (FormInventario and its variants):
 * a new product entered with its quantity and prices is saved (productos) with its stock lot
 * (depstock).
 */
class FormInventarioTest {

    static final String COD = "977010001";

    @org.junit.jupiter.api.BeforeEach
    void area() throws Exception {
        borrar();
        // FormInventarioArea lists the areas of the business
        Dialogos.sql("insert into areas (ar_codigo, ar_registro, ar_detalle, ar_borrado) values (97701, '97701', 'AREA DLGI', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from areas where ar_codigo = 97701");
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
        Dialogos.sql("delete from depstock where sto_codprod = 'W47INV'");
        Dialogos.sql("delete from historial_producto where hp_codprod = 'W47INV'");
        Dialogos.sql("delete from productos where pro_codori = 'W47INV'");
    }

    private void texto(Window p, String campo, String valor) throws Exception {
        ((JTextField) Pantalla.campo(p, campo)).setText(valor);
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormInventario", "View.FormInvenFarma", "View.FormInvenFarmaVeterinaria", "View.FormInventarioArea",
        "View.FormInventarioJoyeria", "View.FormInventarioPcosto", "View.FormInventarioResort", "View.FormInventarioTspacio"})
    void elProductoNuevoSeGrabaConSuStock(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            texto(p, "txtCodigo", COD);
            // the code is looked up first (Enter), as the user does
            Dialogos.tecla(Pantalla.campo(p, "txtCodigo"), java.awt.event.KeyEvent.VK_ENTER);
            texto(p, "txtDetalle", "PRODUCTO DLGI");
            texto(p, "txtLote", "0");
            // the lot is confirmed (Enter): the pharmacy screens open the rest of the fields then
            Dialogos.tecla(Pantalla.campo(p, "txtLote"), java.awt.event.KeyEvent.VK_ENTER);
            texto(p, "txtCantidad", "12");
            texto(p, "txtPcompra", "1000");
            texto(p, "txtPbase", "1500");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select pro_detalle, pro_venta2, pro_coststo from productos where pro_codori = ?")) {
            ps.setString(1, COD);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next(), pantalla + " " + Pantalla.avisos);
            assertEquals("PRODUCTO DLGI", rs.getString(1).trim());
            assertEquals(1500, rs.getDouble(2), 0.001);
        }
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select sum(sto_cantidad) from depstock where sto_codprod = ?")) {
            ps.setString(1, COD);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(12, rs.getDouble(1), 0.001, pantalla);
        }
        p.dispose();
    }

    /** Without a purchase price nothing is saved and the screen asks for it. */
    @Test
    void sinPrecioDeCompraNoSeGraba() throws Exception {
        Window p = Pantalla.abrir("View.FormInventario");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            texto(p, "txtCodigo", COD);
            texto(p, "txtDetalle", "PRODUCTO DLGI");
            texto(p, "txtLote", "0");
            texto(p, "txtCantidad", "12");
            texto(p, "txtPcompra", "0");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor ingresar precio de compra del producto!!!"));
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select count(*) from productos where pro_codori = ?")) {
            ps.setString(1, COD);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
        p.dispose();
    }

    /** A new product whose code has letters gets its creation and entry rows in the history. */
    @Test
    void elCodigoConLetrasQuedaEnElHistorial() throws Exception {
        Window p = Pantalla.abrir("View.FormInventario");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            texto(p, "txtCodigo", "W47INV");
            Dialogos.tecla(Pantalla.campo(p, "txtCodigo"), java.awt.event.KeyEvent.VK_ENTER);
            texto(p, "txtDetalle", "BULON DLGI");
            texto(p, "txtLote", "0");
            texto(p, "txtCantidad", "12");
            texto(p, "txtPcompra", "1000");
            texto(p, "txtPbase", "1500");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertEquals("Creacion,Modificacion", DatosView.uno("select string_agg(hp_movimiento, ',' order by hp_movimiento) from historial_producto where hp_codprod = 'W47INV'"),
                Pantalla.avisos.toString());
        p.dispose();
    }
}
