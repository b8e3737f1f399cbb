package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The income types of the plate box (detalle_cajachapa): a new one is saved once; the same description again is refused. */
class FormTipoingreso1Test {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from detalle_cajachapa where dec_descripcion like 'PRUEBA FORM1%'");
    }

    private static int cuantos() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from detalle_cajachapa where dec_descripcion like 'PRUEBA FORM1%'")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static void grabar(java.awt.Window pantalla, String descripcion) throws Exception {
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnAgregar")).doClick();
            ((JTextField) Pantalla.campo(pantalla, "jTxtDescripcion")).setText(descripcion);
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnGrabar")).doClick();
            return null;
        });
    }

    @Test
    void altaUnicaPorDescripcion() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormTipoingreso1");
        Pantalla.avisos.clear();
        grabar(pantalla, "PRUEBA FORM1 TRAMITE");
        assertTrue(Pantalla.avisos.contains("registro creado .!"), Pantalla.avisos.toString());
        assertEquals(1, cuantos());
        grabar(pantalla, "prueba form1 tramite ");
        assertTrue(Pantalla.avisos.contains("registro ya ingresado .!"));
        assertEquals(1, cuantos());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
