package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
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
    static final String COD45 = "993745001";
    static final String NUEVO45 = "993745002";
    /** A composition longer than its column (100 characters): the database refuses the product. */
    static final String COMPOSICION_LARGA = "ACIDO ACETILSALICILICO ".repeat(6);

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
        for (String cod : new String[] {COD45, NUEVO45}) {
            Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", cod);
            Dialogos.sql("delete from historial_producto where hp_codprod = ?", cod);
            Dialogos.sql("delete from productos where trim(pro_codori) = ?", cod);
        }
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

    /** With no categories, laboratories or locations registered the screen opens ready for a new product, with its unit chosen. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInventario", "View.FormInvenFarma", "View.FormInvenFarmaVeterinaria", "View.FormInventarioArea",
        "View.FormInventarioJoyeria", "View.FormInventarioPcosto", "View.FormInventarioResort", "View.FormInventarioTspacio", "View.FormAjusteStockDirecto"})
    void abreConLasTablasVacias(String pantalla) throws Exception {
        DatosView.sinFilas("categorias laboratorio ubicacion", () -> {
            Window p = Pantalla.abrir(pantalla);
            assertEquals(0, ((javax.swing.JComboBox<?>) Pantalla.campo(p, "cmbUnidad")).getSelectedIndex(), pantalla);
            p.dispose();
            return null;
        });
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
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInventario", "View.FormInventarioTspacio"})
    void elCodigoConLetrasQuedaEnElHistorial(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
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

    /** A product in stock with lot LA (20 units), as a previous entry left it. */
    private void productoConLote() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_stock, pro_coststo, pro_venta2) values (993745, ?, 'PRODUCTO DLGI', 0, 20, 1000, 1500)", COD45);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado, sto_precompra) values (993745, ?, 20, 'LA', '', 1, 0, 1000)", COD45);
    }

    /** Enters lote of the product in stock with a composition the database refuses, and saves. */
    private void entradaRechazada(Window p, String lote) throws Exception {
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            texto(p, "txtCodigo", COD45);
            Dialogos.tecla(Pantalla.campo(p, "txtCodigo"), java.awt.event.KeyEvent.VK_ENTER);
            texto(p, "txtLote", lote);
            Dialogos.tecla(Pantalla.campo(p, "txtLote"), java.awt.event.KeyEvent.VK_ENTER);
            texto(p, "txtCompocision", COMPOSICION_LARGA);
            texto(p, "txtCantidad", "5");
            texto(p, "txtPcompra", "1000");
            texto(p, "txtPbase", "1500");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.toString().contains("Error al grabar producto!!"), Pantalla.avisos.toString());
        assertFalse(Pantalla.avisos.toString().contains("con exito"), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod = ?", COD45), Pantalla.avisos.toString());
        assertEquals("1 20", DatosView.uno("select count(*) || ' ' || sum(sto_cantidad) from depstock where trim(sto_codprod) = ?", COD45));
        assertEquals(COD45, ((JTextField) Pantalla.campo(p, "txtCodigo")).getText());
    }

    /** Each stock entry screen with a new lot (LB) and with the lot in stock (LA). */
    static java.util.stream.Stream<Arguments> pantallasYLotes() {
        return java.util.stream.Stream.of("View.FormInventario", "View.FormInvenFarma", "View.FormInvenFarmaVeterinaria", "View.FormInventarioArea",
                "View.FormInventarioJoyeria", "View.FormInventarioPcosto", "View.FormInventarioResort", "View.FormAjusteStockDirecto")
                .flatMap(p -> java.util.stream.Stream.of(Arguments.of(p, "LB"), Arguments.of(p, "LA")));
    }

    /** A new lot, or a change to the lot in stock, that the database refuses leaves the lot and history as they were, shows no success and keeps the entry on screen. */
    @ParameterizedTest
    @MethodSource("pantallasYLotes")
    void elLoteRechazadoNoDejaStockNiHistorial(String pantalla, String lote) throws Exception {
        productoConLote();
        Window p = Pantalla.abrir(pantalla);
        entradaRechazada(p, lote);
        p.dispose();
    }

    /** A new product that the database refuses leaves no creation row in the history. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInventario", "View.FormInvenFarmaVeterinaria", "View.FormInventarioArea", "View.FormInventarioJoyeria",
        "View.FormInventarioPcosto", "View.FormAjusteStockDirecto", "View.FormInventarioTspacio"})
    void elProductoNuevoRechazadoNoDejaHistorial(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        Pantalla.avisos.clear();
        try {
            Dialogos.enEdt(() -> {
                // the code is typed without Enter: FormAjusteStockDirecto clears a code it does not find
                texto(p, "txtCodigo", NUEVO45);
                texto(p, "txtDetalle", "PRODUCTO DLGI");
                texto(p, "txtLote", "0");
                Dialogos.tecla(Pantalla.campo(p, "txtLote"), java.awt.event.KeyEvent.VK_ENTER);
                texto(p, "txtCompocision", COMPOSICION_LARGA);
                texto(p, "txtCantidad", "12");
                texto(p, "txtPcompra", "1000");
                texto(p, "txtPbase", "1500");
                ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
                return null;
            });
        } catch (RuntimeException e) {
            // the refused insert is passed on, which stops the save
        }
        assertTrue(Pantalla.avisos.toString().contains("Error al grabar producto!!"), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select count(*) from productos where trim(pro_codori) = ?", NUEVO45));
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod = ?", NUEVO45));
        p.dispose();
    }
}
