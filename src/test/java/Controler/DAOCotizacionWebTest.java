package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Connection;

import jdbc.Conexion;

import org.junit.jupiter.api.Test;

/**
 * With the setting cotizacion.url pointing at a page served on this machine, a date with no stored
 * rate is filled from that page, one row per day of its table.
 */
class DAOCotizacionWebTest {

    @Test
    void unaFechaSinCotizacionSeCargaDeLaPaginaLocal() throws Exception {
        byte[] pagina;
        try (InputStream in = getClass().getResourceAsStream("/cotizaciones/index.html")) {
            pagina = in.readAllBytes();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cotizaciones", ex -> {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
            ex.sendResponseHeaders(200, pagina.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(pagina);
            }
        });
        server.start();
        String antes = System.getProperty("cotizacion.url");
        System.setProperty("cotizacion.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/cotizaciones");
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from cotizacion where ca_fecha like '%/01/1990'");
            try {
                assertEquals(7370.0, DAOCotizacionWeb.obtenerCotizacion("03/01/1990", "dolar", "venta"));
                assertEquals(7280.0, DAOCotizacionWeb.obtenerValorPorFechaMoneda("01/01/1990", "dolar", "compra"));
                // A later day the page lacks takes the latest earlier one.
                assertEquals(8000.0, DAOCotizacionWeb.obtenerCotizacion("20/01/1990", "euro", "venta"));
            } finally {
                con.createStatement().executeUpdate("delete from cotizacion where ca_fecha like '%/01/1990'");
            }
        } finally {
            server.stop(0);
            if (antes == null) {
                System.clearProperty("cotizacion.url");
            } else {
                System.setProperty("cotizacion.url", antes);
            }
        }
    }
}
