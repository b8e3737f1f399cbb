/*
 * Drives the product screen through its barcode lookup and its buttons on the event thread, then
 * checks the database rows and the option pane messages gathered in Pantalla.avisos. Each test
 * inserts its own rows under fixed codes, and one cleanup removes them both before and after every
 * test, so a failed run leaves nothing for the next.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Product record: saving a product that was only looked up by its barcode adds no second product; a
 * marca picked in its search leaves the next product loaded whole.
 */
class AbmProductoTest {

    /**
     * The same cleanup runs before and after each test, so rows left by an aborted run cannot
     * change the count checked later.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = 'T9ABM1'");
        // Removes the first test's product by its barcode, which also catches a duplicate the save
        // might add under a new number; the second test's product goes by its number on the next
        // line.
        Dialogos.sql("delete from productos where pro_codori = 'T9ABM1'");
        Dialogos.sql("delete from productos where pro_codigo = 993734");
        Dialogos.sql("delete from marca where mar_cod = 993732");
        Dialogos.sql("delete from ubicacion where ub_cod = 993733");
    }

    @Test
    void grabarUnProductoConsultadoNoLoDuplica() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (993501, 'T9ABM1', 'PRODUCTO ABM T9', 0)");
        AbmProducto pantalla = Pantalla.abrir("View.AbmProducto");
        // Cleared after opening, so the final check sees only messages raised by the lookup and
        // the save.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T9ABM1");
            // Enter in the barcode field runs the lookup that fills the form, which the next
            // assertion confirms before saving.
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            assertEquals("PRODUCTO ABM T9", ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText());
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // Exactly one row must carry the barcode; trim lets a padded stored code still match.
        assertEquals("1", DatosView.uno("select count(*) from productos where trim(pro_codori) = 'T9ABM1'"));
        assertEquals("[]", Pantalla.avisos.toString());
        pantalla.dispose();
    }

    /** After a marca is picked in its search, the product loaded next keeps its own location and can be modified. */
    @Test
    void laMarcaElegidaNoPasaALaUbicacion() throws Exception {
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (993732, 'MARCA T37A', 0)");
        Dialogos.sql("insert into ubicacion (ub_cod, ub_descri) values (993733, 'UBICACION T37A')");
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_ubicacion, pro_categoria, pro_marca, pro_borrado) "
                + "values (993734, 'T37A32', 'PRODUCTO T37A', 993733, 1, 1, 0)");
        AbmProducto pantalla = Pantalla.abrir("View.AbmProducto");
        javax.swing.JButton vermar = Pantalla.campo(pantalla, "btnVermar");
        jDialogBuscar buscar = Dialogos.abrirDesde(vermar::doClick, jDialogBuscar.class);
        Dialogos.elegirPrimero(buscar, "MARCA T37A");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T37A32");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            // The combo shows code and description; expecting location 993733 rather than the
            // marca 993732 picked above shows that the search's choice did not land in this combo.
            assertEquals("993733 - UBICACION T37A", ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "cmbUbicacion")).getSelectedItem().toString().trim());
            DatosView.clic(pantalla, "btnModificar");
            return null;
        });
        assertEquals("[]", Pantalla.avisos.toString());
        pantalla.dispose();
    }
}
