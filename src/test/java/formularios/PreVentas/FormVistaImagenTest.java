/*
 * Stores one generated picture for a product code, opens the image viewer, and loads that product
 * on the event thread. It then checks the static name field and that the image label received an
 * icon. Teardown deletes the picture by the same product code.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormVistaImagenTest {

    @BeforeEach
    void imagen() throws Exception {
        borrar();
        // A blank 40 by 30 RGB image encoded as JPEG gives real image bytes, so the screen has
        // something it can turn into an icon.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", jpg);
        // The JPEG bytes fill pri_archivo as the statement's only bound parameter, while the other
        // columns are literals.
        Dialogos.sql("insert into producto_imagen (pri_codproducto, pri_archivo, pri_nombre, pri_nro) values ('DLGI-CHASIS1', ?, 'frente.jpg', 'ruta1')", (Object) jpg.toByteArray());
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from producto_imagen where pri_codproducto = 'DLGI-CHASIS1'");
    }

    /** The first stored picture of the product is shown, with its file name. */
    @Test
    void muestraLaPrimeraImagenDelProducto() throws Exception {
        FormVistaImagen pantalla = Pantalla.abrir("formularios.PreVentas.FormVistaImagen");
        Dialogos.enEdt(() -> {
            pantalla.buscaProductos("DLGI-CHASIS1");
            return null;
        });
        // name1 is a static field of the screen, read directly once the load has run.
        assertEquals("frente.jpg", FormVistaImagen.name1);
        assertNotNull(((JLabel) Pantalla.campo(pantalla, "labelImagen")).getIcon());
        pantalla.dispose();
    }
}
