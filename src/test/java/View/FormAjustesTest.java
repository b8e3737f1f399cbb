package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** A stock adjustment needs a product: without one nothing is written. */
class FormAjustesTest {

    @Test
    void sinProductoNoAjusta() throws Exception {
        String antes = DatosViewA.uno("select count(*) from ajuste");
        FormAjustes pantalla = Pantalla.abrir("View.FormAjustes");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosViewA.texto(pantalla, "txtCodprod", "");
            DatosViewA.texto(pantalla, "txtCantidad", "5");
            DatosViewA.clic(pantalla, "btnGrabar");
            return null;
        });
        DatosViewA.esperarAviso("Favor seleccionar Producto !!!");
        assertTrue(Pantalla.avisos.contains("Favor seleccionar Producto !!!"), Pantalla.avisos.toString());
        assertEquals(antes, DatosViewA.uno("select count(*) from ajuste"));
        pantalla.dispose();
    }
}
