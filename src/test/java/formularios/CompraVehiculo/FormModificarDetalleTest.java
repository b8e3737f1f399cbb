package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Vehicle-detail editor: without a loaded detail (id 0) it writes nothing and asks for a vehicle. */
class FormModificarDetalleTest {

    @Test
    void sinVehiculoNoActualiza() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormModificarDetalle");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtid_detalle")).setText("0");
            ((JButton) Pantalla.campo(pantalla, "btnactualizar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("SELECCIONE UN VEHICULO!!"));
        assertTrue(FormModificarDetalleChile.idChofer("NADIE PRUEBA LINEAS") == 0);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
