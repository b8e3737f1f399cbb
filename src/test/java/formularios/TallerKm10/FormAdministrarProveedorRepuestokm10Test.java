/*
 * Checks that the workshop supplier screen loads a supplier chosen in its search dialog and saves
 * edits back to the same row. Each test inserts supplier rows straight into
 * proveedor_respuestokm10, opens the screen, clicks btnBuscar to get
 * FormBuscadorProveedorRepuestokm10 and picks a row by name. It then reads the screen's fields, or
 * edits them and presses btnGuardar. The fixed ids 995550 and 993727 are removed after every test,
 * and 995550 is also cleared and reinserted before each one.
 */
package formularios.TallerKm10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Workshop suppliers: the one picked in the search is loaded into the screen to be edited. */
class FormAdministrarProveedorRepuestokm10Test {

    @BeforeEach
    void datos() throws Exception {
        // Clearing first keeps a row left by an interrupted run from clashing with the insert
        // below.
        borrar();
        Dialogos.sql("insert into proveedor_respuestokm10 (prr_id, prr_ruc, prr_nombre, prr_observacion, prr_borrado) values (995550, '995550-1', 'PROVEEDOR KM10 995550', 'OBS', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Also covers 993727, which only actualizarGrabaLosCambios inserts.
        Dialogos.sql("delete from proveedor_respuestokm10 where prr_id in (995550, 993727)");
    }

    @Test
    void elProveedorElegidoSeCargaParaEditar() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.TallerKm10.FormAdministrarProveedorRepuestokm10");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        // Clicking btnBuscar opens the search list, which is captured so a row can be picked from
        // it.
        FormBuscadorProveedorRepuestokm10 listado = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedorRepuestokm10.class);
        Dialogos.elegirPrimero(listado, "PROVEEDOR KM10 995550");
        Dialogos.enEdt(() -> {
            assertEquals("PROVEEDOR KM10 995550", ((JTextField) Pantalla.campo(pantalla, "txtPrr_nombre")).getText());
            assertEquals("995550-1", ((JTextField) Pantalla.campo(pantalla, "txtPrr_ruc")).getText());
            // After a load the save button reads F5 ACTUALIZAR, showing the screen is editing
            // rather than creating.
            assertEquals("F5 ACTUALIZAR", ((JButton) Pantalla.campo(pantalla, "btnGuardar")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** The supplier loaded through the search is updated with the edited fields by ACTUALIZAR. */
    @Test
    void actualizarGrabaLosCambios() throws Exception {
        // A separate id keeps this supplier apart from 995550, which datos inserts for every test.
        Dialogos.sql("insert into proveedor_respuestokm10 (prr_id, prr_ruc, prr_nombre, prr_observacion, prr_borrado) values (993727, '993727-1', 'PROVEEDOR KM10 993727', 'OBS', 0)");
        Window pantalla = Pantalla.abrir("formularios.TallerKm10.FormAdministrarProveedorRepuestokm10");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorProveedorRepuestokm10 listado = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedorRepuestokm10.class);
        Dialogos.elegirPrimero(listado, "PROVEEDOR KM10 993727");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtPrr_nombre")).setText("PROVEEDOR KM10 993727 NUEVO");
            ((JTextField) Pantalla.campo(pantalla, "txtPrr_observacion")).setText("OBS NUEVA");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select prr_nombre, prr_observacion, (select count(*) from proveedor_respuestokm10 where prr_nombre like 'PROVEEDOR KM10 993727%') from proveedor_respuestokm10 where prr_id = 993727")) {
            assertTrue(rs.next());
            assertEquals("PROVEEDOR KM10 993727 NUEVO", rs.getString(1));
            assertEquals("OBS NUEVA", rs.getString(2));
            assertEquals(1, rs.getInt(3));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
