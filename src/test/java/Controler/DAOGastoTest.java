/*
 * Creates expenses through DAOGasto and checks their GASTO cash outflow. An expense with
 * ingresarencaja 1 gets an ingresoegreso row whose credit equals its amount, and one with 0 gets
 * no row. Modifying the expense updates or removes that row to match. Each code passed to gasto is
 * recorded, so cleanup deletes its cash rows and then its expense row. Codes are ultimoCod plus
 * one, and numbering is checked by reading ultimoCod back.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.GastoVO;
import jdbc.Conexion;
import soporte.Pantalla;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Expenses: numbering, and the cash outflow (ingresoegreso, origin GASTO) that only an expense
 * paid from the cash desk gets, which is the row the annulment screens delete with it.
 */
class DAOGastoTest {

    /**
     * Holds the codes used by this test instance; a code added twice is simply deleted twice.
     */
    private final List<Integer> creados = new ArrayList<>();

    @AfterEach
    void limpiar() throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (int codigo : creados) {
                try (PreparedStatement ps = con.prepareStatement("delete from ingresoegreso where ie_origen='GASTO' and ie_codoperacion=?")) {
                    ps.setInt(1, codigo);
                    ps.executeUpdate();
                }
                try (PreparedStatement ps = con.prepareStatement("delete from gasto where g_nro=?")) {
                    ps.setInt(1, codigo);
                    ps.executeUpdate();
                }
            }
        }
    }

    private GastoVO gasto(int codigo, int caja, double monto) {
        creados.add(codigo);
        GastoVO g = new GastoVO();
        g.setCodigo(codigo);
        g.setFecha("12/12/2026");
        g.setFechacarga("12/12/2026");
        g.setMonto(monto);
        g.setValor(monto);
        g.setMoneda(1);
        g.setUsuario(1);
        g.setCaja("PC-TEST");
        g.setMotivo("prueba daoa");
        g.setG_deposito(1);
        g.setG_tipgasto(1);
        g.setG_numfactura("001-001-0000001");
        g.setIngresarencaja(caja);
        return g;
    }

    /**
     * Sums ie_credito over the GASTO rows of the code. coalesce turns the null sum of no rows into
     * -1, so -1 means no outflow row exists at all.
     */
    private static double egreso(int codigo) throws Exception {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select coalesce(sum(ie_credito),-1) from ingresoegreso where ie_origen='GASTO' and ie_codoperacion=?")) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                // An aggregate query always yields one row, so the result of next() is not
                // checked.
                rs.next();
                return rs.getDouble(1);
            }
        }
    }

    @Test
    void soloElGastoDeCajaSaleDeLaCaja() throws Exception {
        Pantalla.avisos.clear();
        int deCaja = DAOGasto.ultimoCod() + 1;
        assertTrue(DAOGasto.alta(gasto(deCaja, 1, 50000)));
        assertEquals(deCaja, DAOGasto.ultimoCod());
        assertEquals(50000, egreso(deCaja), 0.001);

        int deBanco;
        try (Connection con = Conexion.conectar()) {
            // The overloads that take a connection number and insert on the caller's connection.
            deBanco = DAOGasto.ultimoCod(con) + 1;
            DAOGasto.altagasto(con, gasto(deBanco, 0, 70000));
        }
        // ingresarencaja 0 leaves no outflow row, hence -1.
        assertEquals(-1, egreso(deBanco), 0.001);

        GastoVO leido = DAOGasto.buscaGasto(deCaja);
        // The reason comes back upper-cased: "prueba daoa" reads as "PRUEBA DAOA".
        assertEquals("PRUEBA DAOA", leido.getMotivo());
        assertEquals(1, leido.getIngresarencaja());
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }

    @Test
    void modificarElGastoCambiaSuSalidaDeCaja() throws Exception {
        int codigo = DAOGasto.ultimoCod() + 1;
        assertTrue(DAOGasto.alta(gasto(codigo, 1, 10000)));
        try (Connection con = Conexion.conectar()) {
            // saberUsuario returns user 1, which the gasto helper sets.
            assertEquals(1, DAOGasto.saberUsuario(con, codigo));
            DAOGasto.modificacion(con, gasto(codigo, 1, 25000));
        }
        // The outflow follows the new amount, going from 10000 to 25000.
        assertEquals(25000, egreso(codigo), 0.001);
        try (Connection con = Conexion.conectar()) {
            // The same expense saved with ingresarencaja 0 loses its outflow row, so egreso
            // returns -1.
            DAOGasto.modificaciongasto(con, gasto(codigo, 0, 25000));
        }
        assertEquals(-1, egreso(codigo), 0.001);
    }
}
