package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Product records (pharmacy and by area): a new product is saved; without a description it is not. */
class AbmProductoFarmaciaTest {

    /**
     * Runs before as well as after, so a product left by an aborted run cannot make the "new" code
     * already exist.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The history rows use the same codes as the products and are removed first.
        Dialogos.sql("delete from historial_producto where hp_codprod in ('T8FARMA1', 'T8FARMA2', 'T8AREA1')");
        Dialogos.sql("delete from productos where pro_codori in ('T8FARMA1', 'T8FARMA2', 'T8AREA1')");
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
        // Waits for the success message before reading the row, up to 10 s.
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
            // No Enter is pressed here: the code is typed and grabar is clicked with an empty
            // description.
            DatosView.texto(pantalla, "txtDescripcion", "");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor introducir Descripcion!!"), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select count(*) from productos where trim(pro_codori) = 'T8FARMA2'"));
        pantalla.dispose();
    }

    @Test
    void elProductoPorAreaSeGrabaConSuArea() throws Exception {
        // Deleting first lets the insert succeed even after an aborted run.
        Dialogos.sql("delete from areas where ar_registro = 'T8AR'");
        Dialogos.sql("insert into areas (ar_registro, ar_detalle, ar_borrado, ar_codigo) values ('T8AR', 'AREA T8', 0, 990998)");
        try {
            AbmProductoArea pantalla = Pantalla.abrir("View.AbmProductoArea");
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                javax.swing.JComboBox<?> area = Pantalla.campo(pantalla, "cmbArea");
                for (int i = 0; i < area.getItemCount(); i++) {
                    // The area is picked by its ar_registro prefix "T8AR - ".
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
            // pro_area holds the registro 'T8AR', not ar_codigo 990998.
            assertEquals("T8AR", DatosView.uno("select trim(pro_area) from productos where trim(pro_codori) = 'T8AREA1'"));
            pantalla.dispose();
        } finally {
            // The area row goes even when the test fails.
            Dialogos.sql("delete from areas where ar_registro = 'T8AR'");
        }
    }
}
