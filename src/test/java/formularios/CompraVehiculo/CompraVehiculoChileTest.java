package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Chile purchase: the brand chosen in FormBuscadorCombo (tipo 1) is selected in the brand combo. */
class CompraVehiculoChileTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from marca where mar_cod = 990701");
    }

    @Test
    void laMarcaBuscadaQuedaSeleccionada() throws Exception {
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (990701, 'MARCA CHILE PRUEBA', 0)");
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.CompraVehiculoChile");
        JButton buscar = Pantalla.campo(pantalla, "jButton7");
        FormBuscadorCombo b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorCombo.class);
        Dialogos.elegirPrimero(b, "MARCA CHILE PRUEBA");
        String elegido = Dialogos.enEdt(() -> String.valueOf(((JComboBox<?>) Pantalla.campo(pantalla, "cmbMarca")).getSelectedItem()));
        assertEquals("MARCA CHILE PRUEBA", elegido.trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
