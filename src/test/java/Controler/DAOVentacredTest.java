/*
 * Creates a client with cedula TDAOA9 and three credits for that client through alta. The credits
 * are a sale of type 0 tied to sale 987654, an insurance credit of type 12 and a deleted sale. The
 * test then checks the listing, insurance and single-credit lookups. Setup clears leftovers first,
 * and cleanup removes the credits before the client.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ClienteVO;
import Model.VentacredVO;
import jdbc.Conexion;
import soporte.Pantalla;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Credits of a client: numbering and the filters of the extract and insurance screens. */
class DAOVentacredTest {

    private static final String CEDULA = "TDAOA9";

    @BeforeEach
    void preparar() throws Exception {
        limpiar();
        Pantalla.avisos.clear();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("insert into clientes(cli_cod, cli_cedula, cli_nombre, cli_apelli) "
                        + "values((select coalesce(max(cli_cod),0)+1 from clientes), ?, 'PRUEBA', 'DAOA')")) {
            ps.setString(1, CEDULA);
            ps.executeUpdate();
        }
    }

    @AfterEach
    void limpiar() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Credits are deleted before the client they reference by cedula.
            for (String sql : new String[]{"delete from ventacre where venc_cliente=?", "delete from clientes where cli_cedula=?"}) {
                try (PreparedStatement ps = con.prepareStatement(sql)) {
                    ps.setString(1, CEDULA);
                    ps.executeUpdate();
                }
            }
        }
    }

    /**
     * Each credit is numbered ultimoCod + 1 and asserts that ultimoCod reads that number back, so
     * the three credits get consecutive codes.
     */
    private static VentacredVO credito(int tipoperacion, int borrado, int numventa) {
        VentacredVO c = new VentacredVO();
        c.setCodigo(DAOVentacred.ultimoCod() + 1);
        c.setCliente(new ClienteVO());
        c.getCliente().setCedula(CEDULA);
        c.setFecha("12/12/2026");
        c.setFechacarga("12/12/2026");
        c.setFechaini("12/01/2027");
        c.setFecentrega("12/12/2026");
        c.setTipoperacion(tipoperacion);
        c.setBorrado(borrado);
        c.setNumventa(numventa);
        c.setCantcuota(2);
        c.setMontoxcuo(500);
        c.setTotalcredit(1000);
        c.setSaldo(1000);
        c.setMoneda(1);
        assertTrue(DAOVentacred.alta(c));
        assertEquals(c.getCodigo(), DAOVentacred.ultimoCod());
        return c;
    }

    @Test
    void losListadosFiltranPorClienteTipoYBorrado() {
        VentacredVO venta = credito(0, 0, 987654);
        VentacredVO seguro = credito(12, 0, 0);
        credito(0, 1, 0);

        // The padded cedula still matches. The deleted credit is left out, and the sale, created
        // first, comes before the insurance credit.
        List<VentacredVO> lista = DAOVentacred.listar(" " + CEDULA + " ");
        assertEquals(2, lista.size());
        assertEquals(venta.getCodigo(), lista.get(0).getCodigo());
        assertEquals(seguro.getCodigo(), lista.get(1).getCodigo());
        assertEquals("PRUEBA", lista.get(0).getCliente().getNombre());

        // Only the type-12 credit appears in the insurance listing.
        List<VentacredVO> seguros = DAOVentacred.listarSeguro(CEDULA);
        assertEquals(1, seguros.size());
        assertEquals(seguro.getCodigo(), seguros.get(0).getCodigo());

        assertEquals(venta.getCodigo(), DAOVentacred.Buscanumventa(987654).getCodigo());
        VentacredVO leido = DAOVentacred.BuscaCon(seguro.getCodigo());
        assertEquals(12, leido.getTipoperacion());
        assertEquals(1000, leido.getSaldo(), 0.001);
        // An unknown code returns an empty VO with code 0.
        assertEquals(0, DAOVentacred.BuscaCon(-1).getCodigo());
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }
}
