/*
 * Inserts a product with bar code 7790000000017 under number ultCod + 1 and follows it through the
 * code lookups. It is found by the exact code, and by the 12-digit form without the check digit
 * through the retry lookups. After AbmBorrar every lookup comes back empty. Cleanup before and
 * after deletes any product with that code and clears Pantalla.avisos, which must stay empty to
 * show that no lookup raised a warning.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.CategoriasVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.UbicacionVO;
import jdbc.Conexion;
import soporte.Pantalla;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Product numbering and the code lookups the product and stock screens use. */
class DAOProductosTest {

    private static final String EAN = "7790000000017";

    @BeforeEach
    @AfterEach
    void limpiar() throws Exception {
        Pantalla.avisos.clear();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("delete from productos where pro_codori=?")) {
            ps.setString(1, EAN);
            ps.executeUpdate();
        }
    }

    @Test
    void seEncuentraPorCodigoOSinDigitoVerificadorHastaQueSeBorra() {
        ProductosVO p = new ProductosVO();
        p.setCodigo(DAOProductos.ultCod() + 1);
        p.setCodorigen(EAN);
        p.setDetalle("prueba daoa");
        p.setIva(10);
        p.setCategoria(new CategoriasVO());
        p.setUbicacion(new UbicacionVO());
        p.setPro_marca(new Prod_marcaVO());
        assertTrue(DAOProductos.AbmAlta(p));
        // Numbering: the new product's number is now the highest.
        assertEquals(p.getCodigo(), DAOProductos.ultCod());

        assertEquals("PRUEBA DAOA", DAOProductos.AbmBuscar(EAN).getDetalle());
        // a 13-digit code typed with another check digit: the screens retry with its first 12
        assertEquals(p.getCodigo(), DAOProductos.AbmBuscarCodigoBarraOriginal("779000000001").getCodigo());
        // The 12-digit lookup returns the product with the VAT of 10 it was stored with.
        assertEquals(10, DAOProductos.BuscaDetalleAjusCodBarraOriginal("779000000001").getIva());
        // The exact lookup given 12 digits finds nothing and returns a VO whose codorigen is null.
        assertNull(DAOProductos.AbmBuscar("779000000001").getCodorigen());

        assertTrue(DAOProductos.AbmBorrar(p.getCodigo()));
        // After deletion both exact-code lookups return an empty VO instead of the product.
        assertNull(DAOProductos.AbmBuscar(EAN).getCodorigen());
        assertNull(DAOProductos.BuscaDetalleprod(EAN).getCodorigen());
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }
}
