/*
 * Opens FormCambioObservacion, loads a product by its chassis code with pasarDatos, edits the
 * static txtObservacion and saves with jButton2. It then waits for the confirmation and reads
 * pro_obs back. Each test starts from one product whose observation is VIEJA.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Changes the observation of a vehicle (a product by chassis) and saves it. */
class FormCambioObservacionTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_obs) values (990997, 'T8CHASIS', 'AUTO T8', 'VIEJA')");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from productos where pro_codori = 'T8CHASIS'");
    }

    @Test
    void guardaLaObservacionDelChasis() throws Exception {
        FormCambioObservacion pantalla = Pantalla.abrir("View.FormCambioObservacion");
        // Cleared so that the later contains check sees only messages from this test.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // pasarDatos looks the product up by pro_codori and puts its pro_obs into the field.
            pantalla.pasarDatos("T8CHASIS");
            assertEquals("VIEJA", FormCambioObservacion.txtObservacion.getText());
            FormCambioObservacion.txtObservacion.setText("CON RAYON EN PUERTA");
            DatosView.clic(pantalla, "jButton2");
            return null;
        });
        // Saving reports through an aviso, and waiting for it means the update has finished before
        // the database is read.
        DatosView.esperarAviso("Guardado correctamente!");
        assertTrue(Pantalla.avisos.contains("Guardado correctamente!"));
        // trim keeps padding in the column from affecting the comparison.
        assertEquals("CON RAYON EN PUERTA", DatosView.uno("select trim(pro_obs) from productos where pro_codori = 'T8CHASIS'"));
        pantalla.dispose();
    }

    /** An observation longer than twenty characters is saved whole. */
    @Test
    void guardaLaObservacionLarga() throws Exception {
        FormCambioObservacion pantalla = Pantalla.abrir("View.FormCambioObservacion");
        Dialogos.enEdt(() -> {
            pantalla.pasarDatos("T8CHASIS");
            // This text is 44 characters, more than twenty, and must come back unchanged.
            FormCambioObservacion.txtObservacion.setText("FALTA LLAVE DE REPUESTO Y MANUAL DEL USUARIO");
            DatosView.clic(pantalla, "jButton2");
            return null;
        });
        DatosView.esperarAviso("Guardado correctamente!");
        assertEquals("FALTA LLAVE DE REPUESTO Y MANUAL DEL USUARIO", DatosView.uno("select trim(pro_obs) from productos where pro_codori = 'T8CHASIS'"));
        pantalla.dispose();
    }
}
