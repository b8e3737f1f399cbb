/*
 * Checks the client-type maintenance screen against fixed tipocliente rows. The finder hides a
 * soft-deleted type and loads the chosen live type into the form for modification. A save with no
 * type selected writes nothing. The fixture ids 990531 and 990532 share the 'PRUEBA FORM1' detail
 * prefix, so the finder filter matches the text of both and only their borrado flag separates
 * them.
 */
package formularios.Cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The client types ABM: a type found through FormBuscadorTipocliente is loaded for modify. */
class FormAdministrarTipoTrabajoClienteTest {

    @BeforeEach
    void datos() throws Exception {
        // Cleaning first means a row left by an interrupted run cannot make the insert fail on a
        // duplicate id.
        borrar();
        // Both rows use the same prefix, but one has tc_borrado 1. A filtered row count of 1
        // therefore shows that deleted types are not offered.
        Dialogos.sql("insert into tipocliente (tc_id, tc_tipo, tc_detalle, tc_borrado) values (990531, 1, 'PRUEBA FORM1 COMERCIANTE', 0), (990532, 1, 'PRUEBA FORM1 BORRADO', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from tipocliente where tc_id in (990531, 990532)");
        // This also removes the row the second test would have created if the screen had saved
        // without a type.
        Dialogos.sql("delete from tipocliente where tc_detalle = 'W2 996300 SIN TIPO'");
    }

    @Test
    void elTipoElegidoSeCargaParaModificar() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Cliente.FormAdministrarTipoTrabajoCliente");
        AbstractButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorTipocliente buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorTipocliente.class);
        // the deleted type is not offered
        Dialogos.enEdt(() -> {
            ((javax.swing.JTextField) Pantalla.campo(buscador, "txtBuscar")).setText("PRUEBA FORM1");
            // The count is read in the same event-thread call as setText, so the test expects the
            // filter to apply as soon as the text changes.
            assertEquals(1, ((javax.swing.JTable) Pantalla.campo(buscador, "tabla")).getRowCount());
            return null;
        });
        Dialogos.elegirPrimero(buscador, "PRUEBA FORM1");
        // The chosen row's id and detail are copied into the form's static fields. trim allows for
        // spaces around the loaded detail text.
        assertEquals("990531", FormAdministrarTipoTrabajoCliente.txtTc_id.getText());
        assertEquals("PRUEBA FORM1 COMERCIANTE", FormAdministrarTipoTrabajoCliente.txtTc_detalle.getText().trim());
        // Loading an existing type leaves btnBorrar enabled.
        assertTrue(FormAdministrarTipoTrabajoCliente.btnBorrar.isEnabled());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A type left on the SELECCIONAR entry is not saved. */
    @Test
    void sinTipoNoSeGuarda() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Cliente.FormAdministrarTipoTrabajoCliente");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // The opened event is sent by hand so that whatever the screen does when it opens
            // happens before index 0, the SELECCIONAR entry, is chosen.
            pantalla.dispatchEvent(new java.awt.event.WindowEvent(pantalla, java.awt.event.WindowEvent.WINDOW_OPENED));
            FormAdministrarTipoTrabajoCliente.comboTc_tipo.setSelectedIndex(0);
            FormAdministrarTipoTrabajoCliente.txtTc_detalle.setText("W2 996300 SIN TIPO");
            FormAdministrarTipoTrabajoCliente.btnGuardar.doClick();
            return null;
        });
        // Comparing the whole list shows that exactly one warning came up and no other message.
        assertEquals("[Seleccione el tipo]", Pantalla.avisos.toString());
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from tipocliente where tc_detalle = 'W2 996300 SIN TIPO'")) {
            rs.next();
            // A count of 0 confirms the refusal came before any insert.
            assertEquals(0, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
