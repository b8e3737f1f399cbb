/*
 * Seeds paint product PTEST1 with stock 7 and two lines of sale 990009 that have no description.
 * It checks that listar reads both lines, taking the description from the product, and that
 * aumentaStock adds a returned quantity to the product's stock. limpiar runs before and, through
 * finally, after.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.Productos_pinturaVO;
import Model.VentaPinturaDetVO;

import java.sql.Connection;
import java.util.List;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

/**
 * Annulling a paint sale: its lines are read back (the product's description where the line has
 * none) and each quantity returns to the stock of its product.
 */
class DAOVentapintura_detTest {

    @Test
    void lasLineasDeLaVentaDevuelvenSuCantidadAlStock() throws Exception {
        try (Connection con = Conexion.conectar()) {
            limpiar(con);
            con.createStatement().executeUpdate("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_borrado)"
                    + " values (990001, 'PTEST1', 'ESMALTE TEST', 7, 0)");
            con.createStatement().executeUpdate("insert into ventapintura_det (vpd_codigo, vpd_venta, vpd_id_pro, vpd_codigopro, vpd_cantidad, vpd_precio, vpd_monto)"
                    + " values (990002, 990009, 990001, 'PTEST1', 1, 50, 50), (990001, 990009, 990001, 'PTEST1', 3, 50, 150)");
            try {
                List<VentaPinturaDetVO> lineas = DAOVentapintura_det.listar(990009);
                assertEquals(2, lineas.size());
                assertEquals(3, lineas.get(0).getVpd_cantidad());
                // The line has no description of its own, so the product's "ESMALTE TEST" appears.
                assertEquals("ESMALTE TEST", lineas.get(0).getVpd_detallepro());

                Productos_pinturaVO devuelto = new Productos_pinturaVO();
                // The code is padded on purpose; the returned 3 is added to the stored 7, giving
                // 10.
                devuelto.setPrp_codigo(" PTEST1 ");
                devuelto.setPrp_stock(lineas.get(0).getVpd_cantidad());
                DAOVentapintura_det.aumentaStock(devuelto);
                assertEquals(10, DAOProductos_pintura.stock("PTEST1"));
            } finally {
                limpiar(con);
            }
        }
    }

    /**
     * Sale lines are deleted first, then the product.
     */
    private static void limpiar(Connection con) throws Exception {
        con.createStatement().executeUpdate("delete from ventapintura_det where vpd_venta = 990009");
        con.createStatement().executeUpdate("delete from productos_pintura where prp_codigo = 'PTEST1'");
    }
}
