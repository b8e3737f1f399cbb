package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;
import soporte.Pantalla;

class InicioTest {

    @Test
    void elUsuarioSembradoEntraYOtraClaveNo() {
        Pantalla.avisos.clear();
        UsuarioVO usuario = Inicio.ingresar("admin", "admin");
        assertEquals("admin", usuario.getLogin().trim());
        assertEquals(usuario, Conexion.getUsua());
        assertNull(Inicio.ingresar("admin", "otra"));
        assertNull(Inicio.ingresar("nadie", "admin"));
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }
}
