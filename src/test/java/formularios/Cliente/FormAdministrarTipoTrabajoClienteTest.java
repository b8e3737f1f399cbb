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
        borrar();
        Dialogos.sql("insert into tipocliente (tc_id, tc_tipo, tc_detalle, tc_borrado) values (990531, 1, 'PRUEBA FORM1 COMERCIANTE', 0), (990532, 1, 'PRUEBA FORM1 BORRADO', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from tipocliente where tc_id in (990531, 990532)");
    }

    @Test
    void elTipoElegidoSeCargaParaModificar() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Cliente.FormAdministrarTipoTrabajoCliente");
        AbstractButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorTipocliente buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorTipocliente.class);
        // the deleted type is not offered
        Dialogos.enEdt(() -> {
            ((javax.swing.JTextField) Pantalla.campo(buscador, "txtBuscar")).setText("PRUEBA FORM1");
            assertEquals(1, ((javax.swing.JTable) Pantalla.campo(buscador, "tabla")).getRowCount());
            return null;
        });
        Dialogos.elegirPrimero(buscador, "PRUEBA FORM1");
        assertEquals("990531", FormAdministrarTipoTrabajoCliente.txtTc_id.getText());
        assertEquals("PRUEBA FORM1 COMERCIANTE", FormAdministrarTipoTrabajoCliente.txtTc_detalle.getText().trim());
        assertTrue(FormAdministrarTipoTrabajoCliente.btnBorrar.isEnabled());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
