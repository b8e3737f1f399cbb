package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Vehicle purchase (first form): the supplier lookup (FormBuscadorProveedor, origin 2) fills the line's code and detail. */
class CompraVehiculo1Test {

    @AfterEach
    void borrar() throws Exception {
        // Cleanup is by name because the id is computed at insert time.
        Dialogos.sql("delete from proveedors where nombre = 'PROVEEDOR PRUEBA LINEAS 1'");
    }

    @Test
    void laBusquedaLlenaLaLinea() throws Exception {
        // The id is the current max + 1, so it cannot clash with an existing supplier.
        Dialogos.sql("insert into proveedors (id, nombre, observacion, borrado) values ((select coalesce(max(id), 0) + 1 from proveedors), 'PROVEEDOR PRUEBA LINEAS 1', '', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculo1");
        JButton buscar = Pantalla.campo(pantalla, "jButton1");
        FormBuscadorProveedor b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedor.class);
        Dialogos.elegirPrimero(b, "PROVEEDOR PRUEBA LINEAS 1");
        // The detail is trimmed, so only the supplier name is compared.
        assertEquals("PROVEEDOR PRUEBA LINEAS 1", ((JTextField) Pantalla.campo(pantalla, "txtDetallePro")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
