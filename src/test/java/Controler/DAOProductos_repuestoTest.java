/*
 * Seeds a deleted part RTEST1 and checks that the lookup skips it. It then inserts a live part
 * whose code carries a trailing space and finds it through a code with a leading space. max and
 * stock are checked on that part as well. Parts coded RTEST% are removed before the test and,
 * through finally, after it.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.Productos_repuestoVO;

import java.sql.Connection;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

/**
 * Parts are found by their trimmed bar code, deleted ones not; a new part takes number max + 1 and
 * its stock is what the sale screens check against.
 */
class DAOProductos_repuestoTest {

    @Test
    void buscaPorCodigoSinBorradosYNumera() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from productos_repuesto where prr_codigo like 'RTEST%'");
            try {
                // The deleted part takes max + 1, so the next max() already counts it and the live
                // part gets the number after it.
                con.createStatement().executeUpdate("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_borrado)"
                        + " values (" + (DAOProductos_repuesto.max() + 1) + ", 'RTEST1', 'VIEJO', 9, 1)");
                // With only a deleted match, the lookup returns a VO whose number is 0.
                assertEquals(0, DAOProductos_repuesto.buscaProductos_repuesto("RTEST1").getPrr_cod());

                Productos_repuestoVO p = new Productos_repuestoVO();
                p.setPrr_cod(DAOProductos_repuesto.max() + 1);
                p.setPrr_codigo("RTEST1 ");
                p.setPrr_descripcion("FILTRO");
                p.setPrr_stock(4);
                p.setPrr_venta1(1000);
                DAOProductos_repuesto.insert(p);

                // Stored as "RTEST1 " and searched as " RTEST1": the spaces on both sides are
                // ignored.
                Productos_repuestoVO hallado = DAOProductos_repuesto.buscaProductos_repuesto(" RTEST1");
                assertEquals(p.getPrr_cod(), hallado.getPrr_cod());
                assertEquals(p.getPrr_cod(), DAOProductos_repuesto.max());
                assertEquals("FILTRO", hallado.getPrr_descripcion());
                // The stock equals the 4 stored with the part.
                assertEquals(4, DAOProductos_repuesto.stock("RTEST1"));
            } finally {
                con.createStatement().executeUpdate("delete from productos_repuesto where prr_codigo like 'RTEST%'");
            }
        }
    }
}
