package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** A product whose code holds letters keeps its stock history: the code is the history's operation number. */
class FormInventarioPcostoTest {

    private static final String COD = "T8P100";

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", COD);
        Dialogos.sql("delete from productos where trim(pro_codori) = ?", COD);
    }

    @Test
    void elCodigoConLetrasQuedaEnElHistorial() throws Exception {
        FormInventarioPcosto pantalla = Pantalla.abrir("View.FormInventarioPcosto");
        Dialogos.enEdt(() -> {
            DatosViewA.texto(pantalla, "txtCodigo", COD);
            DatosViewA.texto(pantalla, "txtDetalle", "PRODUCTO HISTORIAL T8");
            DatosViewA.texto(pantalla, "txtLote", "0");
            DatosViewA.texto(pantalla, "txtCantidad", "5,00");
            DatosViewA.texto(pantalla, "txtPcompra", "1000");
            DatosViewA.clic(pantalla, "btnGrabar");
            return null;
        });
        assertEquals("Creacion T8P100; Modificacion T8P100", DatosViewA.uno(
                "select string_agg(hp_movimiento || ' ' || hp_nrooperacion, '; ' order by hp_movimiento) from historial_producto where hp_codprod = ?", COD));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
