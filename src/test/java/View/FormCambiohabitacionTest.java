/*
 * Moves reception 997001 through FormCambiohabitacion from room 997001 (state 1) to the free room
 * 997002 (state 0). It checks every table the move touches: the reception, its guest, both room
 * states and the change log. Cleanup deletes the dependents first (log, guests, reception) and
 * then the rooms. It also writes back pancontrol.pc_actualiza, which datos reads before inserting
 * anything.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Moving a reception to a free room frees the old room, takes the new one and records the change. */
class FormCambiohabitacionTest {

    /**
     * pc_actualiza as text before the test. borrar writes it back only when a value was read.
     */
    private String actualiza;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        actualiza = DatosView.uno("select pc_actualiza::text from pancontrol limit 1");
        Dialogos.sql("insert into habitaciones (h_codigo, h_estado, h_numerohabitacion, h_tipo, h_descripcion) values "
                + "(997001, 1, 71, 0, 'HAB RT'), (997002, 0, 72, 0, 'HAB RT')");
        // The reception and its guest both point at room 997001, and both are expected to move.
        Dialogos.sql("insert into recepcionhotel (rec_codigo, rec_habitaciones) values (997001, 997001)");
        Dialogos.sql("insert into huespedes (h_habitacion, h_recepcion) values (997001, 997001)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from cambhabitacion where cmh_registro = 997001");
        Dialogos.sql("delete from huespedes where h_recepcion = 997001");
        Dialogos.sql("delete from recepcionhotel where rec_codigo = 997001");
        Dialogos.sql("delete from habitaciones where h_codigo in (997001, 997002)");
        // Null when no value was read, and then pancontrol is left alone. Otherwise the update has
        // no where clause, so every pancontrol row gets the saved number back.
        if (actualiza != null) {
            Dialogos.sql("update pancontrol set pc_actualiza = ?", Integer.valueOf(actualiza));
        }
    }

    @Test
    void elCambioPasaLaRecepcionALaHabitacionLibre() throws Exception {
        FormCambiohabitacion pantalla = Pantalla.abrir("View.FormCambiohabitacion");
        Dialogos.enEdt(() -> {
            // recCodigo loads the reception by its code before the new room and the reason are
            // filled.
            pantalla.recCodigo("997001");
            JComboBox<?> combo = Pantalla.campo(pantalla, "cmbHabitacion");
            for (int i = 0; i < combo.getItemCount(); i++) {
                // Picks the item starting with "997002 - ", the free room.
                if (combo.getItemAt(i).toString().startsWith("997002 - ")) {
                    combo.setSelectedIndex(i);
                }
            }
            DatosView.texto(pantalla, "txtMotivo", "AIRE ROTO");
            return null;
        });
        DatosView.clic(pantalla, "btnGrabar");
        // Waits for the success aviso before reading the database.
        DatosView.esperarAviso("Cambio de habitacion confirmado con exito .!");
        assertEquals("997002", DatosView.uno("select rec_habitaciones::text from recepcionhotel where rec_codigo = 997001"));
        assertEquals("997002", DatosView.uno("select h_habitacion::text from huespedes where h_recepcion = 997001"));
        assertEquals("0", DatosView.uno("select h_estado::text from habitaciones where h_codigo = 997001"));
        assertEquals("1", DatosView.uno("select h_estado::text from habitaciones where h_codigo = 997002"));
        // The log row joins start room, end room, reason and user with spaces: 997001 997002 AIRE
        // ROTO and the user's code.
        assertEquals("997001 997002 AIRE ROTO " + jdbc.Conexion.getUsua().getCodigo(),
                DatosView.uno("select cmh_habitacioninicio || ' ' || cmh_habitacionfinal || ' ' || cmh_motivo || ' ' || cmh_usuario from cambhabitacion where cmh_registro = 997001"));
        pantalla.dispose();
    }
}
