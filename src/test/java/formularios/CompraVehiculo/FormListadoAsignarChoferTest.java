package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Driver assignment list: the supplier chosen in FormBuscadorProveedor (origin 3) becomes the list's filter. */
class FormListadoAsignarChoferTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedors where nombre = 'PROVEEDOR PRUEBA LINEAS'");
    }

    @Test
    void elProveedorElegidoFiltraElListado() throws Exception {
        Dialogos.sql("insert into proveedors (id, nombre, observacion, borrado) values ((select coalesce(max(id), 0) + 1 from proveedors), 'PROVEEDOR PRUEBA LINEAS', 'JAPON', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormListadoAsignarChofer");
        JButton buscar = Pantalla.campo(pantalla, "jButton1");
        FormBuscadorProveedor b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedor.class);
        Dialogos.elegirPrimero(b, "PROVEEDOR PRUEBA LIN");
        assertEquals("PROVEEDOR PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtDetalle")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
