package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
        // The page is a test resource. If it is missing, getResourceAsStream returns null and the
        // test fails here.
        try (InputStream in = getClass().getResourceAsStream("/cotizaciones/index.html")) {
            pagina = in.readAllBytes();
        }
        conPagina(pagina, "/01/1990", () -> {
            assertEquals(7370.0, DAOCotizacionWeb.obtenerCotizacion("03/01/1990", "dolar", "venta"));
            assertEquals(7280.0, DAOCotizacionWeb.obtenerValorPorFechaMoneda("01/01/1990", "dolar", "compra"));
            // A later day the page lacks takes the latest earlier one.
            assertEquals(8000.0, DAOCotizacionWeb.obtenerCotizacion("20/01/1990", "euro", "venta"));
        });
    }

    /** Each row is stored under the day its first cell names, also when the page skips days. */
    @Test
    void cadaFilaSeGuardaEnElDiaQueIndica() throws Exception {
        // The twelve rate cells of one row, in Spanish number format: "7.350,00" reads as 7350.0.
        // The second cell is the one checked as the dollar sale rate.
        String fila = "<td>7.280,00</td><td>7.350,00</td><td>1.300,00</td><td>1.350,00</td><td>7,00</td><td>8,00</td>"
                + "<td>48,00</td><td>50,00</td><td>7.900,00</td><td>8.000,00</td><td>9.200,00</td><td>9.300,00</td></tr>";
        // The page has rows only for days 2 and 5. Its heading names the month and year.
        byte[] pagina = ("<html><body><section class=\"component-table\"><h4 class=\"section__midtitle\">"
                + "Cotizaciones de monedas extranjeras del mes febrero 1987</h4><table class=\"table\"><tbody>"
                + "<tr><td>2</td>" + fila + "<tr><td>5</td>" + fila.replace("7.350,00", "7.410,00")
                + "</tbody></table></section></body></html>").getBytes(StandardCharsets.UTF_8);
        // Rates stored for February 1987 are cleared before and after, so the values can only come
        // from this page.
        conPagina(pagina, "/02/1987", () -> {
            assertEquals(7410.0, DAOCotizacionWeb.obtenerCotizacion("05/02/1987", "dolar", "venta"));
            // Day 2 keeps 7350 and is not overwritten by day 5's 7410.
            assertEquals(7350.0, DAOCotizacionWeb.obtenerValorPorFechaMoneda("02/02/1987", "dolar", "venta"));
            // Day 1 comes before the page's first row, so nothing is stored for it and this lookup
            // gives null.
            assertNull(DAOCotizacionWeb.obtenerValorPorFechaMoneda("01/02/1987", "dolar", "venta"));
        });
    }

    /** Checks run while the page is served, that may throw as a test does. */
    private interface Comprobacion {
        void hacer() throws Exception;
    }

    /**
     * Serves pagina on this machine, points cotizacion.url at it and runs the checks with the
     * stored rates of the month mes (e.g. "/01/1990") cleared before and after; then puts the
     * setting back.
     */
    private static void conPagina(byte[] pagina, String mes, Comprobacion comprobar) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cotizaciones", ex -> {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
            // The declared length is exactly the number of bytes written.
            ex.sendResponseHeaders(200, pagina.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(pagina);
            }
        });
        server.start();
        // The previous setting is kept so it can be put back afterwards.
        String antes = System.getProperty("cotizacion.url");
        System.setProperty("cotizacion.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/cotizaciones");
        try (Connection con = Conexion.conectar()) {
            // ca_fecha is text ending in "/MM/yyyy", so this pattern matches every day of the
            // month. A stored rate would otherwise stop the page from being read.
            con.createStatement().executeUpdate("delete from cotizacion where ca_fecha like '%" + mes + "'");
            try {
                comprobar.hacer();
            } finally {
                // Runs even when a check fails, so fetched rows are not left behind.
                con.createStatement().executeUpdate("delete from cotizacion where ca_fecha like '%" + mes + "'");
            }
        } finally {
            // Runs even when the connection fails, so the server stops and the setting is
            // restored.
            server.stop(0);
            if (antes == null) {
                System.clearProperty("cotizacion.url");
            } else {
                System.setProperty("cotizacion.url", antes);
            }
        }
    }
}
