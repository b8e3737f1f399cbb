/*
 * Checks the simple product screens and their variants, each named by a class string and opened
 * through Pantalla.abrir. abrir also delivers a WINDOW_OPENED event, codigo types the test bar
 * code and presses Enter, and productos counts stored rows with that code and a given description.
 * The tests combine these to save, refuse or reload a product, then read the database, the
 * warnings in Pantalla.avisos or the screen's fields. Setup and teardown share borrar, which
 * removes every row the tests may create under the fixed codes.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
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
 * The simple product screens (FormInvSimple and its variants, the two photo ones running with no
 * camera): a bar code not yet known opens a new product, which is saved with its description.
 */
class FormInvSimpleTest {

    /**
     * This bar code is shared by all tests, and borrar deletes the stock, history and product rows
     * under it.
     */
    static final String COD = "977020002";

    @org.junit.jupiter.api.BeforeEach
    void marca() throws Exception {
        borrar();
        // the photo screens list the product brands
        Dialogos.sql("insert into prod_marca (m_codigo, m_fecha, m_descripcion) values (97702, '01/01/2026', 'MARCA DLGS')");
    }

    @AfterEach
    void borrar() throws Exception {
        // The marca row and the two locations are inserted only by the photo location test; here
        // they are simply removed if present.
        Dialogos.sql("delete from prod_marca where m_codigo = 97702");
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
        Dialogos.sql("delete from marca where mar_cod = 97704");
        Dialogos.sql("delete from ubicacion where ub_cod in (97703, 97704)");
    }

    private Window abrir(String pantalla) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        Dialogos.enEdt(() -> {
            // Window listeners get windowOpened only when this event is delivered, so any
            // windowOpened listener of the screen runs before the test goes on.
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_OPENED));
            return null;
        });
        return p;
    }

    private void codigo(Window p) throws Exception {
        JTextField cb = Pantalla.campo(p, "txtCodbarra");
        cb.setText(COD);
        // Pressing Enter in the code field looks the code up and, for an unknown code, prepares a
        // new product.
        Dialogos.tecla(cb, KeyEvent.VK_ENTER);
    }

    private int productos(String detalle) throws Exception {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select count(*) from productos where pro_codori = ? and trim(pro_detalle) = ?")) {
            ps.setString(1, COD);
            ps.setString(2, detalle);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormInvSimple", "View.FormInvSimpleGreen", "View.FormInvSimple4precioConFoto",
        "View.FormInvSimple4precioConFotoCalculaCompra", "View.FormInvPlanPrestamo"})
    void elCodigoNuevoSeGrabaComoProducto(String pantalla) throws Exception {
        // Warnings are cleared after opening, so the failure message shows only those from this
        // save.
        Window p = abrir(pantalla);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            codigo(p);
            ((JTextField) Pantalla.campo(p, "txtDescripcion")).setText("PRODUCTO DLGS");
            // Pantalla.campo throws NoSuchFieldException for a missing field, and that is how
            // variants without txtPrecio are skipped.
            try {
                ((JTextField) Pantalla.campo(p, "txtPrecio")).setText("2500");
            } catch (NoSuchFieldException e) {
                // this variant has no single price field
            }
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        // Exactly one row must have both the code and the description, and the warnings are added
        // to the failure message.
        assertEquals(1, productos("PRODUCTO DLGS"), pantalla + " " + Pantalla.avisos);
        p.dispose();
    }

    /** With no categories, locations or brands registered the screen opens after asking for them, ready for a new product. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInvSimple", "View.FormInvSimpleGreen", "View.FormInvPlanPrestamo", "View.FormInvSimple4precios",
        "View.FormInvSimple4precioConFoto", "View.FormInvSimple4precioConFotoCalculaCompra"})
    void abreSinCategoriasUbicacionesNiMarcas(String pantalla) throws Exception {
        DatosView.sinFilas("categorias ubicacion prod_marca", () -> {
            Pantalla.avisos.clear();
            Window p = Pantalla.abrir(pantalla);
            assertTrue(Pantalla.avisos.contains("Favor registrar Categorias y Ubicaiones"), pantalla + " " + Pantalla.avisos);
            // The code field must show the next product code; for example, 41 when
            // DAOProductos.ultCod() returns 40.
            assertEquals(String.valueOf(Controler.DAOProductos.ultCod() + 1), ((JTextField) Pantalla.campo(p, "txtCodigo")).getText(), pantalla);
            p.dispose();
            return null;
        });
    }

    /** Without a description nothing is saved. */
    @Test
    void sinDescripcionNoSeGraba() throws Exception {
        Window p = abrir("View.FormInvSimpleGreen");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            codigo(p);
            ((JTextField) Pantalla.campo(p, "txtDescripcion")).setText("");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor introducir Descripcion!!"), Pantalla.avisos.toString());
        // No row may exist under the code at all, whatever its description.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select count(*) from productos where pro_codori = ?")) {
            ps.setString(1, COD);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
        p.dispose();
    }

    /** Closing a photo screen ends the thread of the timer that repaints its photo. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInvSimple4precioConFoto", "View.FormInvSimple4precioConFotoCalculaCompra"})
    void cerrarLaPantallaDeFotoTerminaSuTimer(String pantalla) throws Exception {
        // Threads alive before opening are recorded, so that only threads started by the screen
        // are taken as its timers.
        java.util.Set<Thread> antes = Thread.getAllStackTraces().keySet();
        Window p = abrir(pantalla);
        java.util.List<Thread> timers = new java.util.ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer-N by default, so the name prefix picks them
            // out.
            if (!antes.contains(t) && t.getName().startsWith("Timer-")) {
                timers.add(t);
            }
        }
        // At least one timer must have started; otherwise the loop below would check nothing.
        assertFalse(timers.isEmpty());
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "btnSalir")).doClick();
            return null;
        });
        for (Thread t : timers) {
            // Each timer thread gets up to five seconds to end after btnSalir closes the screen.
            t.join(5000);
            assertFalse(t.isAlive(), t.getName());
        }
    }

    /**
     * A new product the database refuses (a description longer than its column) leaves no stock or
     * history behind, and the screen keeps what was entered.
     */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInvSimple", "View.FormInvSimpleGreen", "View.FormInvPlanPrestamo", "View.FormInvSimple4precios",
        "View.FormInvSimple4precioConFoto", "View.FormInvSimple4precioConFotoCalculaCompra"})
    void elProductoRechazadoNoDejaStockNiHistorial(String pantalla) throws Exception {
        Window p = abrir(pantalla);
        Pantalla.avisos.clear();
        // 14 characters repeated 20 times make 280, longer than the description column.
        String largo = "PRODUCTO DLGS ".repeat(20);
        Dialogos.enEdt(() -> {
            codigo(p);
            ((JTextField) Pantalla.campo(p, "txtDescripcion")).setText(largo);
            try {
                ((JTextField) Pantalla.campo(p, "txtPrecio")).setText("2500");
            } catch (NoSuchFieldException e) {
                // this variant has no single price field
            }
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.toString().contains("Error al grabar producto!!"), pantalla + " " + Pantalla.avisos);
        assertEquals("0", DatosView.uno("select count(*) from depstock where sto_codprod = ?", COD), pantalla);
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod = ?", COD), pantalla);
        // The refused save must not clear the description field.
        assertEquals(largo, ((JTextField) Pantalla.campo(p, "txtDescripcion")).getText(), pantalla);
        p.dispose();
    }

    /** On a photo screen a marca picked in its search is not taken as the location of the product on screen. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormInvSimple4precioConFoto", "View.FormInvSimple4precioConFotoCalculaCompra"})
    void laMarcaElegidaNoPasaALaUbicacionEnLaPantallaDeFoto(String pantalla) throws Exception {
        // The marca code 97704 equals location B's code. A marca code taken as the location would
        // therefore select 97704 - UBICACION DLGS B.
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (97704, 'MARCA DLGS FOTO', 0)");
        Dialogos.sql("insert into ubicacion (ub_cod, ub_descri) values (97703, 'UBICACION DLGS A'), (97704, 'UBICACION DLGS B')");
        // The product starts at location 97703 with brand 97702, the prod_marca row inserted by
        // setup.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_ubicacion, pro_categoria, pro_marca, pro_borrado) "
                + "values (97702, ?, 'PRODUCTO DLGS', 97703, 1, 97702, 0)", COD);
        Window p = abrir(pantalla);
        javax.swing.JComboBox<?> ubicacion = Pantalla.campo(p, "cmbUbicacion");
        Dialogos.enEdt(() -> {
            codigo(p);
            return null;
        });
        JButton vermar = Pantalla.campo(p, "btnVermar");
        // Opens the brand search from btnVermar and picks the MARCA DLGS FOTO row.
        Dialogos.elegirPrimero(Dialogos.abrirDesde(vermar::doClick, jDialogBuscar.class), "MARCA DLGS FOTO");
        Dialogos.enEdt(() -> {
            // the focus moving on to the location combo
            for (java.awt.event.FocusListener l : ubicacion.getFocusListeners()) {
                // The focus listeners are called by hand because no real focus change happens in
                // the test.
                l.focusGained(new java.awt.event.FocusEvent(ubicacion, java.awt.event.FocusEvent.FOCUS_GAINED));
            }
            return null;
        });
        // The location must still read the product's own 97703.
        assertEquals("97703 - UBICACION DLGS A", ubicacion.getSelectedItem().toString().trim(), pantalla);
        p.dispose();
    }
}
