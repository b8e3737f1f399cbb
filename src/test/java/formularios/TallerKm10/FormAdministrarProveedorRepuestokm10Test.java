package formularios.TallerKm10;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Workshop suppliers: the one picked in the search is loaded into the screen to be edited. */
class FormAdministrarProveedorRepuestokm10Test {

    @BeforeEach
    void datos() throws Exception {
        // Clears a supplier left by an aborted run before inserting the fixed id again.
        borrar();
        Dialogos.sql("insert into proveedor_respuestokm10 (prr_id, prr_ruc, prr_nombre, prr_observacion, prr_borrado) values (995550, '995550-1', 'PROVEEDOR KM10 995550', 'OBS', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedor_respuestokm10 where prr_id = 995550");
    }

    @Test
    void elProveedorElegidoSeCargaParaEditar() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.TallerKm10.FormAdministrarProveedorRepuestokm10");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        // The search opens a modal list, so the click is posted through abrirDesde.
        FormBuscadorProveedorRepuestokm10 listado = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedorRepuestokm10.class);
        Dialogos.elegirPrimero(listado, "PROVEEDOR KM10 995550");
        Dialogos.enEdt(() -> {
            assertEquals("PROVEEDOR KM10 995550", ((JTextField) Pantalla.campo(pantalla, "txtPrr_nombre")).getText());
            assertEquals("995550-1", ((JTextField) Pantalla.campo(pantalla, "txtPrr_ruc")).getText());
            // The caption switches to update mode once a supplier is loaded, showing that saving
            // would edit it rather than add one.
            assertEquals("F5 ACTUALIZAR", ((JButton) Pantalla.campo(pantalla, "btnGuardar")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
