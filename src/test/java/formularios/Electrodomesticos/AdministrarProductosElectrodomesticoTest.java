package formularios.Electrodomesticos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.KeyEvent;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** A saved appliance (stored without its number, as the screen's insert does) is found again by its barcode. */
class AdministrarProductosElectrodomesticoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos_electrodomestico (pre_codigo, pre_descripcion, pre_borrado) values ('T8ELEC1', 'HELADERA T8', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos_electrodomestico where pre_codigo = 'T8ELEC1'");
    }

    @Test
    void elProductoSeEncuentraPorSuCodigoDeBarras() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Electrodomesticos.AdministrarProductosElectrodomestico");
        Dialogos.enEdt(() -> {
            JTextField barra = Pantalla.campo(pantalla, "txtCodigoBarra");
            barra.setText("T8ELEC1");
            Dialogos.tecla(barra, KeyEvent.VK_ENTER);
            assertEquals("HELADERA T8", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
