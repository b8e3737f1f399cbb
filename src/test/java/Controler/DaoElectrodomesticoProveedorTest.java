/*
 * Runs the appliance supplier data access class against the database. It inserts two suppliers,
 * checks that the second gets the first one's id plus one, then deletes the first and checks both
 * the name lookup and the full list.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ProveedorElectrodomesticoVO;

import java.sql.Connection;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

/**
 * Appliance suppliers are numbered as the highest id + 1; a deleted one leaves the combos and can
 * no longer be found by name.
 */
class DaoElectrodomesticoProveedorTest {

    @Test
    void numeraYElBorradoDejaDeListarse() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Rows left by an earlier aborted run are removed first, so each name lookup below can
            // only find the rows this test inserts.
            con.createStatement().executeUpdate("delete from proveedor_electrodomestico where pre_nombre like 'PROV TEST%'");
            try {
                ProveedorElectrodomesticoVO p = new ProveedorElectrodomesticoVO();
                p.setPre_nombre("PROV TEST A");
                p.setPre_ruc("800");
                assertTrue(DaoElectrodomesticoProveedor.insertar(p));
                // The name is passed with spaces around it, so the test relies on the lookup
                // ignoring them.
                int a = DaoElectrodomesticoProveedor.recuperaridproveedor(" PROV TEST A ");
                // The same object is inserted again under a new name. No id is set before either
                // insert, so the ids come from the data access class itself.
                p.setPre_nombre("PROV TEST B");
                assertTrue(DaoElectrodomesticoProveedor.insertar(p));
                int b = DaoElectrodomesticoProveedor.recuperaridproveedor("PROV TEST B");
                assertTrue(a > 0);
                assertEquals(a + 1, b);

                // Deletion goes by id, so the object must carry the first supplier's id before
                // eliminar is called.
                p.setPre_id(a);
                assertTrue(DaoElectrodomesticoProveedor.eliminar(p));
                assertEquals(0, DaoElectrodomesticoProveedor.recuperaridproveedor("PROV TEST A"));
                assertTrue(DaoElectrodomesticoProveedor.cargarpreoveedor().stream().noneMatch(x -> x.getPre_id() == a));
                assertTrue(DaoElectrodomesticoProveedor.cargarpreoveedor().stream().anyMatch(x -> x.getPre_id() == b));
            } finally {
                // This cleanup runs even when an assertion fails.
                con.createStatement().executeUpdate("delete from proveedor_electrodomestico where pre_nombre like 'PROV TEST%'");
            }
        }
    }
}
