/*
 * Keeps a table of daily exchange-rate quotes (buy and sell for six currencies) and fills it by
 * scraping an HTML page. obtenerCotizacion is the entry point: it reads one column for a date, and
 * if nothing is stored it runs cambio to scrape the page and insert missing days. It then reads
 * again, and finally falls back to the latest earlier stored date. Inserts and the existence check
 * go through the static DB helper and its shared statement field, while reads open their own
 * connection through Conexion. Dates are stored as DD/MM/YYYY text, and lookups match that text
 * exactly.
 */
package Controler;

import Model.CotizacionWebVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;
import jdbc.DB;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DAOCotizacionWeb {

    /**
     * Used by cambio for the numeric cells and the ca_maquina value of every scraped row.
     */
    public static utGen ut = new utGen();

    /**
     * Writes one row with all fifteen columns. The setter indexes must follow the column list, so
     * adding a column means changing both. Returns false if DB leaves no statement or any step
     * throws (the stack trace is printed), and true otherwise. desconecta runs in finally on every
     * path, including the early null return.
     */
    public static boolean insert(CotizacionWebVO cotizacion) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cotizacion "
                    + "(ca_fecha,"
                    + "ca_dolar_compra,"
                    + "ca_dolar_venta,"
                    + "ca_real_compra,"
                    + "ca_real_venta,"
                    + "ca_pesoarg_compra,"
                    + "ca_pesoarg_venta,"
                    + "ca_yen_compra,"
                    + "ca_yen_venta,"
                    + "ca_euro_compra,"
                    + "ca_euro_venta,"
                    + "ca_libra_compra,"
                    + "ca_libra_venta,"
                    + "ca_maquina,"
                    + "ca_usuario "
                    + ")"
                    + "values(" + " ?," + "?," + "?," + "?," + "?," + "?,"
                    + "?," + "?," + "?," + "?," + "?," + "?," + "?,"
                    + "?," + "?"
                    + ")";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, cotizacion.getCa_fecha());
            DB.stmt.setDouble(2, cotizacion.getCa_dolar_compra());
            DB.stmt.setDouble(3, cotizacion.getCa_dolar_venta());
            DB.stmt.setDouble(4, cotizacion.getCa_real_compra());
            DB.stmt.setDouble(5, cotizacion.getCa_real_venta());
            DB.stmt.setDouble(6, cotizacion.getCa_pesoarg_compra());
            DB.stmt.setDouble(7, cotizacion.getCa_pesoarg_venta());
            DB.stmt.setDouble(8, cotizacion.getCa_yen_compra());
            DB.stmt.setDouble(9, cotizacion.getCa_yen_venta());
            DB.stmt.setDouble(10, cotizacion.getCa_euro_compra());
            DB.stmt.setDouble(11, cotizacion.getCa_euro_venta());
            DB.stmt.setDouble(12, cotizacion.getCa_libra_compra());
            DB.stmt.setDouble(13, cotizacion.getCa_libra_venta());
            DB.stmt.setString(14, cotizacion.getCa_maquina());
            DB.stmt.setInt(15, cotizacion.getCa_usuario());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    // Devuelve true cuando no existe cotizacion para la fecha (o si falla la consulta)
     public static boolean buscaCotizacionPorFecha(String fecha) {
        try {
            DB.conecta();
            String busca = "SELECT co_id FROM cotizacion" + " WHERE ca_fecha = ?";
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, fecha);
            // Only whether a first row exists matters; co_id is never read, so several rows for
            // one date still give false.
            if (!DB.stmt.executeQuery().next()) {

                return true;
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
             
          
        } finally {
            DB.desconecta();
        }    
           return true;
   }
 
    /**
     * Tries three sources in order. Example: for "15/03/2024", dolar, compra with no stored row,
     * cambio scrapes and inserts. If the page listed that day, the second read returns it;
     * otherwise the newest stored earlier date, say "14/03/2024", is read and returned as is. An
     * unknown currency or type throws IllegalArgumentException from the first read, before any
     * scraping.
     */
    public static Double obtenerCotizacion(String fecha, String moneda, String tipo) {
        Double valor = obtenerValorPorFechaMoneda(fecha, moneda, tipo);

        if (valor != null) {
            return valor;
        }

       // Runs on every miss, so a date the page never lists causes a page fetch on each call.
       cambio();

        valor = obtenerValorPorFechaMoneda(fecha, moneda, tipo);
        if (valor != null) {
            return valor;
        }

        String fechaAnterior = buscarFechaAnteriorDisponible(fecha);
        if (fechaAnterior != null) {
            return obtenerValorPorFechaMoneda(fechaAnterior, moneda, tipo);
        }

        System.out.println("No hay cotización disponible ni para " + fecha + " ni fechas anteriores.");
        return null;
    }

    /**
     * Maps currency and type, in any case, to one of twelve fixed column names, so only those
     * names reach the SQL text and the date stays a bound parameter. Example: ("Peso", "VENTA")
     * becomes "peso_venta" and selects ca_pesoarg_venta. Returns the first row's value, or null
     * when no row matches or the query throws. A SQL NULL reads back as 0.0 through getDouble.
     */
    public static Double obtenerValorPorFechaMoneda(String fecha, String moneda, String tipo) {
        String campo = "";
        switch (moneda.toLowerCase() + "_" + tipo.toLowerCase()) {
            case "dolar_compra":
                campo = "ca_dolar_compra";
                break;
            case "dolar_venta":
                campo = "ca_dolar_venta";
                break;
            case "real_compra":
                campo = "ca_real_compra";
                break;
            case "real_venta":
                campo = "ca_real_venta";
                break;
            case "peso_compra":
                campo = "ca_pesoarg_compra";
                break;
            case "peso_venta":
               campo = "ca_pesoarg_venta";
                break;
            case "yen_compra":
                campo = "ca_yen_compra";
                break;
            case "yen_venta":
                campo = "ca_yen_venta";
                break;
            case "euro_compra":
                campo = "ca_euro_compra";
                break;
            case "euro_venta":
                campo = "ca_euro_venta";
                break;
            case "libra_compra":
                campo = "ca_libra_compra";
                break;
            case "libra_venta":
                campo = "ca_libra_venta";
                break;
            default:
                throw new IllegalArgumentException("Moneda o tipo no válido: " + moneda + " - " + tipo);
        }

        String sql = "SELECT " + campo + " FROM cotizacion WHERE ca_fecha = ?";

        // try-with-resources closes the statement and connection on every path, and the result set
        // closes with its statement.
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getDouble(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the most recent stored date strictly before the given one, or null when there is
     * none or the query fails. Both sides go through TO_DATE because text order breaks across
     * months and years: as text "10/12/2023" sorts after "05/01/2024", but as dates it comes
     * first.
     */
    public static String buscarFechaAnteriorDisponible(String fechaTexto) {
        String sql = "SELECT ca_fecha FROM cotizacion " +
                     "WHERE TO_DATE(ca_fecha, 'DD/MM/YYYY') < TO_DATE(?, 'DD/MM/YYYY') " +
                     "ORDER BY TO_DATE(ca_fecha, 'DD/MM/YYYY') DESC LIMIT 1";

        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, fechaTexto);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString("ca_fecha");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
     
       /**
        * Downloads the quotes page and inserts each listed day that is not yet stored. Only
        * sections with a title heading count, and work stops once two have been handled. Errors
        * are printed and swallowed, so callers learn the outcome only by querying again.
        */
       private static void cambio() {
        try {
            // Setting cotizacion.url (java -Dcotizacion.url=...) points this at another page, e.g. one served locally in runs and tests.
            String url = System.getProperty("cotizacion.url", "https://www.dnit.gov.py/web/portal-institucional/cotizaciones");

            Document document = Jsoup.connect(url).get();
            Elements secciones = document.select("section.component-table");
            int tablaProcesada = 0;
            
             for (Element seccion : secciones) {
                if (tablaProcesada >= 2) {
                    return;
                }
                Element tituloElemento = seccion.selectFirst("h4.section__midtitle");
                if (tituloElemento != null) {
                    String titulo = tituloElemento.text();
                    // The title is split on single spaces, and the seventh and eighth words
                    // (indices 6 and 7) are taken as month name and year. A shorter title or a
                    // non-numeric year throws, and the outer catch then ends the whole scrape.
                    String[] partes = titulo.split(" ");
                    String mesTexto = partes[6]; 
                    int anio = Integer.parseInt(partes[7]); 

                    int mes = convertirMesANumero(mesTexto); 

                    Element tabla = seccion.selectFirst("table.table");

                    if (tabla != null) {
                        List<String[]> datosTabla = extraerDatosTabla(tabla, mes, anio);
                        // Cells map by position: 1 to 12 are the buy/sell pairs in the same order
                        // as the insert's columns. A row with fewer than thirteen cells throws out
                        // of the loop, and rows already inserted stay in place.
                        for (String[] fila : datosTabla) {
                            CotizacionWebVO cotizacion  = new CotizacionWebVO();
                            cotizacion.setCa_fecha(fila[0]); // "Día"
                            cotizacion.setCa_dolar_compra(ut.cambNumero(fila[1])); // "Dólar Compra"
                            cotizacion.setCa_dolar_venta(ut.cambNumero(fila[2])); // "Dólar Venta"
                            cotizacion.setCa_real_compra(ut.cambNumero(fila[3])); // "Real Compra"
                            cotizacion.setCa_real_venta(ut.cambNumero(fila[4])); // "Real Venta"
                            cotizacion.setCa_pesoarg_compra(ut.cambNumero(fila[5])); // "Peso Compra"
                            cotizacion.setCa_pesoarg_venta(ut.cambNumero(fila[6])); // "Peso Venta"
                            cotizacion.setCa_yen_compra(ut.cambNumero(fila[7])); // "Yen Compra"
                            cotizacion.setCa_yen_venta(ut.cambNumero(fila[8])); // "Yen Venta"
                            cotizacion.setCa_euro_compra(ut.cambNumero(fila[9])); // "Euro Compra"
                            cotizacion.setCa_euro_venta(ut.cambNumero(fila[10])); // "Euro Venta"
                            cotizacion.setCa_libra_compra(ut.cambNumero(fila[11])); // "Libra Compra"
                            cotizacion.setCa_libra_venta(ut.cambNumero(fila[12])); // "Libra Venta"
                            // Every scraped row is saved with this fixed user id.
                            cotizacion.setCa_usuario(1998);
                            cotizacion.setCa_maquina(ut.nombrePC());
                            
                           
                            // Inserts only when no row has this date, so scraping the same page
                            // again adds nothing. The check also answers true when its query
                            // fails, and an insert is then attempted.
                            if (buscaCotizacionPorFecha(cotizacion.getCa_fecha())){
                            insert(cotizacion);
                            }
                        }
                    }
                    // Counted even when the section has no table, so such a section still uses one
                    // of the two slots.
                    tablaProcesada++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
  
    } 
    /**
     * Spanish month names in any case map to 1 to 12; any other text returns -1.
     */
    private static int convertirMesANumero(String mesTexto) {
        switch (mesTexto.toLowerCase()) {
            case "enero":
                return 1;
            case "febrero":
                return 2;
            case "marzo":
                return 3;
            case "abril":
                return 4;
            case "mayo":
                return 5;
            case "junio":
                return 6;
            case "julio":
                return 7;
            case "agosto":
                return 8;
            case "septiembre":
                return 9;
            case "octubre":
                return 10;
            case "noviembre":
                return 11;
            case "diciembre":
                return 12;
            default:
                return -1; 
        }
    }

    /**
     * Dates take the day from the leading digits of the day cell. Example: a row whose day cell
     * reads "3" in a table titled with "marzo 2024" gets "03/03/2024". Rows whose day cell does
     * not start with a digit are skipped.
     */
    private static List<String[]> extraerDatosTabla(Element tabla, int mes, int anio) {
        List<String[]> datos = new ArrayList<>();
        Elements rows = tabla.select("tbody tr");

        int dia = 1; 

        for (Element row : rows) {
            Elements cells = row.select("td");
            // Takes the leading digits of the first cell: "12 lun" gives "12", while "Total" gives
            // "" and the row is skipped, as is a row with no td cells.
            String diaTexto = cells.isEmpty() ? "" : cells.get(0).text().trim().split("\\D", 2)[0];
            if (diaTexto.isEmpty()) {
                continue;
            }
            dia = Integer.parseInt(diaTexto);
            // The array is as long as the row's cell count, so a short row gives a short array for
            // cambio to index.
            String[] fila = new String[cells.size()];

            String fecha = String.format("%02d/%02d/%d", dia, mes, anio); 
            // Cell 0 is replaced by the date built from its day number.
            fila[0] = fecha; 
            dia++; 
            for (int i = 1; i < cells.size(); i++) {
                fila[i] = cells.get(i).text(); 
            }
            datos.add(fila);
        }

        return datos;
    }
}
