package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class CambioEstadoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into estadocobranza (id, descripcion, estado) values (990341, 'CET EN GESTION', 0), (990342, 'CET INCOBRABLE', 0)");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cobrar) values (990341, 0, 990341)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 990341");
        Dialogos.sql("delete from estadocobranza where id in (990341, 990342)");
    }

    private int estado() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_cobrar from ventacre where venc_nro = 990341")) {
            assertTrue(rs.next());
            return rs.getInt(1);
        }
    }

    /** The credit handed to the screen takes the collection state chosen; without a choice nothing changes. */
    @Test
    void elCreditoTomaElEstadoElegido() throws Exception {
        CambioEstado pantalla = Pantalla.abrir("Cobranzas.CambioEstado");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            CambioEstado.pasarDatos("990341", "990341 - CLIENTE CET", "CET EN GESTION", 1);
            CambioEstado.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Seleccione un nuevo estado para actualizar"));
        assertEquals(990341, estado());
        Dialogos.enEdt(() -> {
            CambioEstado.comboEstado.setSelectedItem("990342 - CET INCOBRABLE");
            CambioEstado.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Actualizado correctamente"));
        assertEquals(990342, estado());
        pantalla.dispose();
    }
}
