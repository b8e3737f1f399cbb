/*
 * Covers the appliance product form: saving a new product, and finding a stored one by its
 * barcode. grabaElProductoNuevo seeds a category, a place, a location and a supplier, all with id
 * 9721. It fills the form, adds one characteristic, saves, and reads the row back over JDBC.
 * Several fields and the save button are static members of the form class, so they are set through
 * the class, while the combos are looked up by name on the window. The same cleanup runs before
 * and after each test, so leftovers from an interrupted run cannot break the inserts.
 */
package formularios.Electrodomesticos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Appliances: a new product is saved with its prices, category, supplier, places and characteristics. */
class AdministrarProductosElectrodomesticoTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos_electrodomestico where pre_codigo in ('T17ELEC1', 'T8ELEC1')");
        Dialogos.sql("delete from categoria_electrodomestico where cat_id = 9721");
        Dialogos.sql("delete from localizacion_electrodomestico where le_id = 9721");
        Dialogos.sql("delete from ubicacion_electrodomestico where ube_id = 9721");
        Dialogos.sql("delete from proveedor_electrodomestico where pre_id = 9721");
    }

    @Test
    void grabaElProductoNuevo() throws Exception {
        // Every lookup row gets id 9721, so each saved foreign key can be checked against that one
        // number below.
        Dialogos.sql("insert into categoria_electrodomestico (cat_id, cat_nombre) values (9721, 'CATEGORIA T17')");
        Dialogos.sql("insert into localizacion_electrodomestico (le_id, le_detalle, le_borrado) values (9721, 'ESTANTE T17', 0)");
        Dialogos.sql("insert into ubicacion_electrodomestico (ube_id, ube_nombre, ube_borrado) values (9721, 'UBICACION T17', 0)");
        Dialogos.sql("insert into proveedor_electrodomestico (pre_id, pre_nombre, pre_borrado) values (9721, 'PROVEEDOR T17', 0)");
        AdministrarProductosElectrodomestico pantalla = Pantalla.abrir("formularios.Electrodomesticos.AdministrarProductosElectrodomestico");
        // Combos are chosen with setSelectedItem on their plain description text, so their items
        // must be exactly those strings.
        Dialogos.enEdt(() -> {
            AdministrarProductosElectrodomestico.txtCodigoBarra.setText("T17ELEC1");
            AdministrarProductosElectrodomestico.txtDescripcion.setText("HELADERA T17");
            AdministrarProductosElectrodomestico.txtStock.setText("5");
            AdministrarProductosElectrodomestico.txtStockminimo.setText("1");
            // Amounts are typed with dots as thousands separators, and the stored pre_venta1 must
            // come out as 1500000.
            AdministrarProductosElectrodomestico.txtCompra.setText("1.000.000");
            AdministrarProductosElectrodomestico.txtVenta1.setText("1.500.000");
            AdministrarProductosElectrodomestico.txtVenta2.setText("1.600.000");
            AdministrarProductosElectrodomestico.txtVenta3.setText("0");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbcategoria")).setSelectedItem("CATEGORIA T17");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbProveedor")).setSelectedItem("PROVEEDOR T17");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbUbicacion")).setSelectedItem("UBICACION T17");
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmblocalizacion")).setSelectedItem("ESTANTE T17");
            // The characteristic is typed and added to the form's list by btnlistaadd before the
            // save, so that it lands in pre_caracteristicas.
            AdministrarProductosElectrodomestico.txtcaracteristicas.setText("COLOR BLANCO");
            ((JButton) Pantalla.campo(pantalla, "btnlistaadd")).doClick();
            AdministrarProductosElectrodomestico.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pre_descripcion, pre_venta1, pre_stock, pre_tipo, pre_proveedor, pre_ubicacion, "
                        + "pre_localizacion, pre_caracteristicas from productos_electrodomestico where pre_codigo = 'T17ELEC1'")) {
            // If no row exists, the form's collected messages become the failure text.
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals("HELADERA T17", rs.getString(1));
            assertEquals(1500000, rs.getDouble(2), 0.001);
            assertEquals(5, rs.getDouble(3), 0.001);
            // pre_tipo, pre_proveedor, pre_ubicacion and pre_localizacion must each hold the
            // seeded 9721.
            assertEquals(9721, rs.getInt(4));
            assertEquals(9721, rs.getInt(5));
            assertEquals(9721, rs.getInt(6));
            assertEquals(9721, rs.getInt(7));
            // contains is used because the stored text may hold more than the one characteristic.
            assertTrue(rs.getString(8).contains("COLOR BLANCO"), rs.getString(8));
        }
        pantalla.dispose();
    }

    /** A saved appliance (stored without its number, as the screen's insert does) is found again by its barcode. */
    @Test
    void elProductoSeEncuentraPorSuCodigoDeBarras() throws Exception {
        // Only the code, the description and the not-deleted flag are set, so the lookup must work
        // on this sparse row.
        Dialogos.sql("insert into productos_electrodomestico (pre_codigo, pre_descripcion, pre_borrado) values ('T8ELEC1', 'HELADERA T8', 0)");
        Window pantalla = Pantalla.abrir("formularios.Electrodomesticos.AdministrarProductosElectrodomestico");
        Dialogos.enEdt(() -> {
            JTextField barra = Pantalla.campo(pantalla, "txtCodigoBarra");
            barra.setText("T8ELEC1");
            // Enter on the barcode field loads the product. The description is checked inside the
            // same block, right after the key.
            Dialogos.tecla(barra, KeyEvent.VK_ENTER);
            assertEquals("HELADERA T8", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
