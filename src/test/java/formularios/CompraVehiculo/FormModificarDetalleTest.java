/*
 * Covers the vehicle-detail editor in two cases. With txtid_detalle at 0, an update is refused
 * with a warning, and FormModificarDetalleChile.idChofer gives 0 for an unknown driver name. The
 * second test seeds one row under code 996400 in each catalog the detail points to, plus a
 * purchase and the detail itself, with the brand flagged deleted. It then loads the detail through
 * pasardatos, saves it unchanged and checks that the brand, year and color codes are unchanged.
 */
package formularios.CompraVehiculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Vehicle-detail editor: without a loaded detail (id 0) it writes nothing and asks for a vehicle; a loaded one saved unchanged keeps its codes. */
class FormModificarDetalleTest {

    @AfterEach
    void borrar() throws Exception {
        // The detail goes first, then its purchase, then the catalogs it points to.
        Dialogos.sql("delete from detalle_compra where dc_id = 996400");
        Dialogos.sql("delete from compras where com_id = 996400");
        for (String t : new String[] {"marca where mar", "color where co", "modelo where mo", "anfabricacion where anfa", "tipvehiculo where tip",
                "procedencia where prc", "importador where imp"}) {
            // Each entry is a table and the start of its code column, so the append completes it,
            // for example "delete from marca where mar_cod = 996400".
            Dialogos.sql("delete from " + t + "_cod = 996400");
        }
    }

    @Test
    void sinVehiculoNoActualiza() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormModificarDetalle");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtid_detalle")).setText("0");
            ((JButton) Pantalla.campo(pantalla, "btnactualizar")).doClick();
            return null;
        });
        // An id of 0 means no detail is loaded, so the update must warn.
        assertTrue(Pantalla.avisos.contains("SELECCIONE UN VEHICULO!!"));
        // idChofer gives 0 for a driver name that no row holds.
        assertTrue(FormModificarDetalleChile.idChofer("NADIE PRUEBA LINEAS") == 0);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A vehicle whose brand was later deleted keeps that brand when saved without changes. */
    @Test
    void guardarSinCambiosConservaLaMarcaBorrada() throws Exception {
        // Only the brand is flagged deleted, which is the case the doc comment describes.
        Dialogos.sql("insert into marca (mar_cod, mar_descripcion, mar_borrado) values (996400, 'MARCA VIEJA', 1)");
        Dialogos.sql("insert into color (co_cod, co_descripcion) values (996400, 'ROJO')");
        Dialogos.sql("insert into modelo (mo_cod, mo_descripcion) values (996400, 'MODELO')");
        Dialogos.sql("insert into anfabricacion (anfa_cod, anfa_descripcion) values (996400, '2015')");
        Dialogos.sql("insert into tipvehiculo (tip_cod, tip_descripcion) values (996400, 'CAMION')");
        Dialogos.sql("insert into procedencia (prc_cod, prc_descri) values (996400, 'JAPON')");
        Dialogos.sql("insert into importador (imp_cod, imp_razon) values (996400, 'IMPORTADOR')");
        Dialogos.sql("insert into compras (com_id, com_fecha, com_comprobante, com_borrado) values (996400, '01/12/2026', 'C996400', 0)");
        // Every reference code is 996400, so a single value checks all of them.
        Dialogos.sql("insert into detalle_compra (dc_id, dc_compra, dc_chasis, dc_marca, dc_modelo, dc_anio, dc_color, dc_tipo, dc_procedencia, dc_importador, dc_borrado) "
                + "values (996400, 996400, 'CH996400', 996400, 996400, 996400, 996400, 996400, 996400, 996400, 0)");
        FormModificarDetalle pantalla = Pantalla.abrir("formularios.CompraVehiculo.FormModificarDetalle");
        Dialogos.enEdt(() -> {
            // pasardatos loads the detail by its id as text, and the update is clicked in the same
            // event-thread call with nothing edited.
            pantalla.pasardatos("996400");
            ((JButton) Pantalla.campo(pantalla, "btnactualizar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select dc_marca, dc_anio, dc_color from detalle_compra where dc_id = 996400")) {
            assertTrue(rs.next());
            // Joining the three codes lets one assertion report all of them at once.
            assertEquals("996400 996400 996400", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
        }
    }
}
