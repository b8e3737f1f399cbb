/*
 * Runs the product-record screens against a live database. Several tests are parameterized over
 * the pharmacy, by-area and plain variants, which share their field names. Each test types through
 * DatosView helpers on the event thread, then checks Pantalla.avisos and reads rows back with
 * DatosView.uno. One borrar method runs before and after every test, removing the test codes'
 * products, their history and the seeded stock row.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Product records (pharmacy, by area and plain): a new product is saved; without a description it is not;
 * a refused insert keeps the form; F5 in the minimum saves what it shows; the screen opens with no
 * categories, locations or laboratories; a new barcode takes the product's stock along.
 */
class AbmProductoFarmaciaTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod in ('T8FARMA1', 'T8FARMA2', 'T8AREA1', 'T37A29', 'T37A46')");
        Dialogos.sql("delete from productos where pro_codori in ('T8FARMA1', 'T8FARMA2', 'T8AREA1', 'T37A29', 'T37A46')");
        // Product 993971 is removed by number because the ACT. COD test changes its barcode.
        Dialogos.sql("delete from productos where pro_codigo = 993971");
        Dialogos.sql("delete from depstock where sto_nro = 993971");
    }

    @Test
    void grabaElProductoNuevo() throws Exception {
        AbmProductoFarmacia pantalla = Pantalla.abrir("View.AbmProductoFarmacia");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T8FARMA1");
            // Enter on the barcode looks it up; a new code opens the description for typing
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtDescripcion", "IBUPROFENO T8");
            DatosView.texto(pantalla, "txtPcompra", "1000");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // Waits for the message before asserting, so the save has reported before the row is read.
        DatosView.esperarAviso("Producto grabado con exito");
        assertTrue(Pantalla.avisos.contains("Producto grabado con exito"), Pantalla.avisos.toString());
        assertEquals("IBUPROFENO T8", DatosView.uno("select trim(pro_detalle) from productos where trim(pro_codori) = 'T8FARMA1'"));
        pantalla.dispose();
    }

    @Test
    void sinDescripcionNoGraba() throws Exception {
        AbmProductoFarmacia pantalla = Pantalla.abrir("View.AbmProductoFarmacia");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T8FARMA2");
            // Enter is not pressed and the description is emptied, so the save must only warn.
            DatosView.texto(pantalla, "txtDescripcion", "");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor introducir Descripcion!!"), Pantalla.avisos.toString());
        // count(*) is read as text, so the expected value is "0".
        assertEquals("0", DatosView.uno("select count(*) from productos where trim(pro_codori) = 'T8FARMA2'"));
        pantalla.dispose();
    }

    @Test
    void elProductoPorAreaSeGrabaConSuArea() throws Exception {
        // Deleted first in case a run left the area behind, and the finally block removes it even
        // when the test fails.
        Dialogos.sql("delete from areas where ar_registro = 'T8AR'");
        Dialogos.sql("insert into areas (ar_registro, ar_detalle, ar_borrado, ar_codigo) values ('T8AR', 'AREA T8', 0, 990998)");
        try {
            AbmProductoArea pantalla = Pantalla.abrir("View.AbmProductoArea");
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                javax.swing.JComboBox<?> area = Pantalla.campo(pantalla, "cmbArea");
                for (int i = 0; i < area.getItemCount(); i++) {
                    // Items read "registro - detalle", so the prefix "T8AR - " finds the seeded
                    // area.
                    if (area.getItemAt(i).toString().startsWith("T8AR - ")) {
                        area.setSelectedIndex(i);
                    }
                }
                DatosView.texto(pantalla, "txtCodbarra", "T8AREA1");
                Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
                DatosView.texto(pantalla, "txtDescripcion", "PRODUCTO DE AREA T8");
                DatosView.clic(pantalla, "btnGrabar");
                return null;
            });
            DatosView.esperarAviso("Producto grabado con exito");
            assertTrue(Pantalla.avisos.contains("Producto grabado con exito"), Pantalla.avisos.toString());
            // The product stores the area's registro code.
            assertEquals("T8AR", DatosView.uno("select trim(pro_area) from productos where trim(pro_codori) = 'T8AREA1'"));
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from areas where ar_registro = 'T8AR'");
        }
    }

    /** An insert the database refuses (a description longer than its column) is not reported as saved, writes no history and keeps the form. */
    @ParameterizedTest
    @ValueSource(strings = {"View.AbmProductoFarmacia", "View.AbmProductoArea", "View.AbmProducto"})
    void unAltaRechazadaNoSeDaPorGrabada(String clase) throws Exception {
        Window pantalla = Pantalla.abrir(clase);
        Pantalla.avisos.clear();
        // "PRODUCTO T37 " is 13 characters, so repeating it 20 times gives 260 characters.
        String descripcion = "PRODUCTO T37 ".repeat(20);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T37A29");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtDescripcion", descripcion);
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // Either error prefix is accepted, because the three variants word the failure
        // differently.
        assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.startsWith("Error al guardar los datos") || a.startsWith("Error al grabar producto")), Pantalla.avisos.toString());
        assertTrue(!Pantalla.avisos.contains("Producto grabado con exito"), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod = 'T37A29'"));
        // The long description is still in the field after the failure.
        assertEquals(descripcion, ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText());
        pantalla.dispose();
    }

    /** F5 pressed in the minimum quantity, before the field is left, saves the quantity typed. */
    @ParameterizedTest
    @ValueSource(strings = {"View.AbmProductoFarmacia", "View.AbmProductoArea", "View.AbmProducto"})
    void f5EnLaCantidadMinimaLaGraba(String clase) throws Exception {
        Window pantalla = Pantalla.abrir(clase);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T37A46");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtDescripcion", "PARACETAMOL T37");
            DatosView.texto(pantalla, "txtCantminima", "7");
            // F5 is pressed while the minimum field still has focus, and the saved minimum must be
            // the 7 typed.
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCantminima"), java.awt.event.KeyEvent.VK_F5);
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Producto grabado con exito"), Pantalla.avisos.toString());
        assertEquals("7", DatosView.uno("select pro_minimo from productos where trim(pro_codori) = 'T37A46'"));
        pantalla.dispose();
    }

    /** With none of the lists it asks for registered (the by-area screen has no laboratories) the screen opens after asking for them. */
    @ParameterizedTest
    @CsvSource({"View.AbmProductoFarmacia, categorias ubicacion laboratorio", "View.AbmProductoArea, categorias ubicacion", "View.AbmProducto, categorias ubicacion"})
    void abreSinCategoriasUbicacionesNiLaboratorios(String clase, String listas) throws Exception {
        // The second CSV column lists, space-separated, the tables handed to DatosView.sinFilas
        // for that screen.
        DatosView.sinFilas(listas, () -> {
            Pantalla.avisos.clear();
            Window pantalla = Pantalla.abrir(clase);
            assertTrue(Pantalla.avisos.contains("Favor registrar Categorias y Ubicaiones"), Pantalla.avisos.toString());
            // After the warning the screen still proposes the next code, ultCod() + 1. For
            // example, a last code of 993970 gives "993971".
            assertEquals(String.valueOf(Controler.DAOProductos.ultCod() + 1), ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtCodigo")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** ACT. COD on a loaded product moves its stock rows to the new barcode. */
    @ParameterizedTest
    @ValueSource(strings = {"View.AbmProductoFarmacia", "View.AbmProducto"})
    void elCodigoNuevoSeLlevaElStock(String clase) throws Exception {
        // The product and its stock row share number 993971, so borrar clears both.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (993971, 'T39E71', 'PRODUCTO T39E', 0)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito, sto_borrado) values (993971, 'T39E71', 5, 1, 0)");
        Window pantalla = Pantalla.abrir(clase);
        // Pantalla.entrada answers the prompt for the new barcode. It is set back to "PRUEBA" in
        // finally so later tests get the usual answer.
        Pantalla.entrada = "T39E71N";
        try {
            Dialogos.enEdt(() -> {
                DatosView.texto(pantalla, "txtCodbarra", "T39E71");
                Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
                DatosView.clic(pantalla, "btnModificar");
                DatosView.clic(pantalla, "btnActualiza");
                return null;
            });
        } finally {
            Pantalla.entrada = "PRUEBA";
        }
        // The stock row now carries the new barcode.
        assertEquals("T39E71N", DatosView.uno("select trim(sto_codprod) from depstock where sto_nro = 993971"));
        pantalla.dispose();
    }
}
