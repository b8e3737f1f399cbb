/*
 * Computes income minus expense for one income type and one expense type over a date range,
 * converted into a single currency. getGastosXotrosIngresosGs gives the result in guaraníes and
 * getGastosXotrosIngresosDolar in dollars. Both use the same query shape and parameter order; they
 * differ only in which currency gets converted and whether the rate multiplies or divides.
 * cotizacion reads the rate from the newest moneda row and can supply the cotizacion argument to
 * both.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOGastosxOtrosIngresosBalance {

    public static List<Map<String, Object>> getGastosXotrosIngresosGs(
            Connection con,int otrosingresos,int gasto, String inicio, String fin,double cotizacion) throws Exception {
        
        // The inner query yields an income row (tipo 0) and an expense row (tipo 1); the outer SUM
        // adds the first and subtracts the second. An inner SUM over no rows is NULL and the outer
        // SUM skips it, so with no expenses the result is just the income. Example: 100 dollars of
        // income at cotizacion 7000 plus 50000 guaraníes gives 750000; less 200000 of guaraní
        // expense, diferencia is 550000.
        String consulta = """
                              SELECT SUM(CASE WHEN tipo = 0 THEN total_monto ELSE -total_monto END) AS diferencia
                               FROM (
                              SELECT 0 AS tipo, SUM(CASE WHEN oi_moneda = 2 THEN oi_monto * ? ELSE oi_monto END) AS total_monto
                              FROM otros_ingresos\s
                              JOIN tip_ingreso ON oi_tipo = ti_codigo
                              WHERE oi_tipo = ?
                              AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy')
                              AND oi_borrado = 0
                              UNION ALL
                              SELECT 1 AS tipo, SUM(CASE WHEN g_moneda = 2 THEN g_monto * ? ELSE g_monto END) AS total_monto
                              FROM gasto
                              LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto
                              WHERE g_borrado = 0
                              AND (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))
                              AND g_tipgasto = ?
                          ) AS subquery;""";


        List<Map<String, Object>> resultList = new ArrayList<>();

        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            // Placeholder positions follow the query text. The income part takes the rate, the
            // income type and both dates; the expense part then takes the rate, both dates and the
            // expense type. Swapping any of them changes which rows or which rate are used.
            ps.setDouble(1, cotizacion);   // primer reemplazo 'cotizacion'
            ps.setInt(2, otrosingresos);   // segundo reemplazo 'otrosingresos'
            ps.setString(3, inicio);
            ps.setString(4, fin);
            ps.setDouble(5, cotizacion);   // segundo reemplazo 'cotizacion'
            ps.setString(6, inicio);
            ps.setString(7, fin);
            ps.setInt(8, gasto);   

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> result = new HashMap<>();
                    // If both sides find no rows, diferencia is NULL and getDouble reads it as
                    // 0.0.
                    double total = rs.getDouble("diferencia");
                    int moneda = 1; // porque estás devolviendo en guaranies
                    result.put("total", total);
                    result.put("moneda", moneda);
                    resultList.add(result);
                }
            }
        }

        return resultList;
    }

    public static List<Map<String, Object>> getGastosXotrosIngresosDolar(
            Connection con,int otrosingresos,int gasto, String inicio, String fin,double cotizacion) throws Exception {
        
        // Mirror of the guaraní query: guaraní amounts (moneda 1) are divided by the rate and
        // dollar amounts are kept as they are. For example, 1400000 guaraníes of income at 7000
        // counts as 200 dollars.
        String consulta = """
                              SELECT SUM(CASE WHEN tipo = 0 THEN total_monto ELSE -total_monto END) AS diferencia
                               FROM (
                              SELECT 0 AS tipo, SUM(CASE WHEN oi_moneda = 1 THEN oi_monto / ? ELSE oi_monto END) AS total_monto
                              FROM otros_ingresos\s
                              JOIN tip_ingreso ON oi_tipo = ti_codigo
                              WHERE oi_tipo = ?
                              AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy')
                              AND oi_borrado = 0
                              UNION ALL
                              SELECT 1 AS tipo, SUM(CASE WHEN g_moneda = 1 THEN g_monto / ? ELSE g_monto END) AS total_monto
                              FROM gasto
                              LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto
                              WHERE g_borrado = 0
                              AND (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))
                              AND g_tipgasto = ?
                          ) AS subquery;""";


        List<Map<String, Object>> resultList = new ArrayList<>();

        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            ps.setDouble(1, cotizacion);   // primer reemplazo 'cotizacion'
            ps.setInt(2, otrosingresos);   // segundo reemplazo 'otrosingresos'
            ps.setString(3, inicio);
            ps.setString(4, fin);
            ps.setDouble(5, cotizacion);   // segundo reemplazo 'cotizacion'
            ps.setString(6, inicio);
            ps.setString(7, fin);
            ps.setInt(8, gasto);   

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> result = new HashMap<>();
                    double total = rs.getDouble("diferencia");
                    int moneda = 2; // porque estas devolviendo en dolares
                    result.put("total", total);
                    result.put("moneda", moneda);
                    resultList.add(result);
                }
            }
        }

        return resultList;
    }
    
    /**
     * Every row with the highest nro is read in turn, and the last one's doven is returned. An
     * empty moneda table leaves 0.0.
     */
    public static double cotizacion(Connection con) throws Exception {
        double ultimo = 0.0;
        String query = "select * from moneda where nro =(select max(nro) as numero from moneda ) order by nro;";
        PreparedStatement ps = con.prepareStatement(query);

        ResultSet rs = ps.executeQuery();

        while (rs.next()) {
            ultimo = rs.getDouble("doven");
        }

        rs.close();
        ps.close();
        System.out.println("Cotizacion"+ultimo);
        return ultimo;
    }

}
