package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.DepstockVO;
import Model.ProductosVO;
import jdbc.Conexion;
import soporte.Pantalla;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Stock moves on depstock: numbering, and how a quantity given to modifica lands on the lot. */
class DAODepstockTest {

    private static final String PRODUCTO = "TEST-DAOA-STO";
    /**
     * Looks for the trimmed, upper-case code and lot, while lote() passes them lower case and
     * padded.
     */
    private static final String BUSCA = "select * from depstock where sto_codprod='" + PRODUCTO + "' and sto_deposito=1 and sto_lote='L1'";

    /**
     * Runs both before and after each test, so a failed run's rows are removed and avisos starts
     * empty.
     */
    @BeforeEach
    @AfterEach
    void limpiar() throws Exception {
        // The tests end by asserting that no messages were collected here.
        Pantalla.avisos.clear();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("delete from depstock where sto_codprod=?")) {
            ps.setString(1, PRODUCTO);
            ps.executeUpdate();
        }
    }

    private static DepstockVO lote(int codigo, double cantidad) {
        DepstockVO sto = new DepstockVO();
        sto.setCodigo(codigo);
        sto.setDeposito(1);
        // The lot is padded and in lower case on purpose, to check that it is stored trimmed and
        // upper-cased.
        sto.setLote(" l1 ");
        sto.setFecha("12/12/2026");
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(PRODUCTO.toLowerCase());
        sto.getProducto().setStock(cantidad);
        sto.getProducto().setCostototal(1000);
        sto.getProducto().setVencimiento("");
        return sto;
    }

    @Test
    void altaNumeraYLasModificacionesCambianLaCantidadDelLote() {
        // The next number is the last one plus 1. The assertion after alta checks that the new row
        // became the last.
        int codigo = DAODepstock.ultCod() + 1;
        assertTrue(DAODepstock.alta(lote(codigo, 5)));
        assertEquals(codigo, DAODepstock.ultCod());

        // code and lot are stored trimmed and upper-cased, so the screens' lookups find them
        DepstockVO leido = DAODepstock.busdpstockSQL(BUSCA);
        assertEquals(codigo, leido.getCodigo());
        assertEquals("L1", leido.getLote());
        assertEquals(5, leido.getProducto().getStock(), 0.001);
        assertEquals(1000, leido.getProducto().getCostototal(), 0.001);

        // modifica finds the row by product, deposit and lot (the VO's code is not used) and
        // replaces the quantity, except for company 20, which adds it
        boolean suma = Conexion.getConf().getPc_empresa() == 20;
        assertTrue(DAODepstock.modifica(lote(0, 8)));
        // Example: stock 5 then modifica with 8 gives 8, or 13 for company 20.
        assertEquals(suma ? 13 : 8, DAODepstock.busdpstockSQL(BUSCA).getProducto().getStock(), 0.001);

        // an inventory count always replaces
        assertTrue(DAODepstock.modificainventarioSinsuma(lote(0, 3)));
        // The result is 3 whether the previous stock was 8 or 13.
        assertEquals(3, DAODepstock.busdpstockSQL(BUSCA).getProducto().getStock(), 0.001);
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }

    @Test
    void unLoteQueNoExisteVieneVacio() {
        // A missing lot gives an object with code 0 and a null product, not null.
        DepstockVO sto = DAODepstock.busdpstockSolo(BUSCA);
        assertEquals(0, sto.getCodigo());
        assertNull(sto.getProducto());
        assertEquals(0, DAODepstock.busdpstockSQL(BUSCA).getCodigo());
    }
}
