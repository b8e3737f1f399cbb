package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Product record: saving a product that was only looked up by its barcode adds no second product. */
class AbmProductoTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = 'T9ABM1'");
        Dialogos.sql("delete from productos where pro_codori = 'T9ABM1'");
    }

    @Test
    void grabarUnProductoConsultadoNoLoDuplica() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (993501, 'T9ABM1', 'PRODUCTO ABM T9', 0)");
        AbmProducto pantalla = Pantalla.abrir("View.AbmProducto");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodbarra", "T9ABM1");
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodbarra"), java.awt.event.KeyEvent.VK_ENTER);
            assertEquals("PRODUCTO ABM T9", ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText());
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        assertEquals("1", DatosView.uno("select count(*) from productos where trim(pro_codori) = 'T9ABM1'"));
        assertEquals("[]", Pantalla.avisos.toString());
        pantalla.dispose();
    }
}
