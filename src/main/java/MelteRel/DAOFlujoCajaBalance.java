/*
 * Reads closing data for the balance. getflujocaja and getChapa turn one cash-flow closing id into
 * rows of descripcion, total and moneda. ultimoCod finds such an id as the latest closing header
 * dated within a range, and ultimocierre returns the highest non-deleted lib_id recorded for a
 * month in listadobalances. No state is kept between calls; each method prepares and runs its own
 * statement.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOFlujoCajaBalance {
     public static List<Map<String, Object>> getflujocaja(Connection con,int id_cierre) throws Exception {
        // The union has four parts. The first two sum petty cash (fd_tipo 0) in guaraníes and in
        // dollars; as aggregates they always give one row each, even with no details. The last two
        // give one row per fd_tipo 1 detail with a positive guaraní amount, and one per detail
        // with a positive dollar amount. Later parts take their column names from the first, so
        // every row reads as descripcion and monto.
        String consulta = """
                              SELECT 'CAJA CHICA' AS descripcion, SUM(fd_montogs) AS monto, 1 as moneda FROM flujo_caja_cierre_det WHERE fd_tipo = 0 AND fd_id_cierre = ? UNION ALL SELECT 'CAJA CHICA', SUM(fd_monto_us) AS monto, 2 as moneda FROM flujo_caja_cierre_det WHERE fd_tipo = 0 AND fd_id_cierre = ? UNION ALL SELECT fd_nombre, fd_montogs AS monto, 1 as moneda FROM flujo_caja_cierre_det WHERE fd_montogs > 0 AND fd_tipo = 1 AND fd_id_cierre = ? UNION ALL SELECT fd_nombre, fd_monto_us AS monto, 2 as moneda FROM flujo_caja_cierre_det WHERE fd_monto_us > 0 AND fd_tipo = 1 AND fd_id_cierre = ?""";

        List<Map<String, Object>> resultList = new ArrayList<>();

        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            // The same closing id fills all four placeholders, one for each part of the union.
            ps.setInt(1, id_cierre);
            ps.setInt(2, id_cierre);
            ps.setInt(3, id_cierre);
            ps.setInt(4, id_cierre);

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> result = new HashMap<>();
                    String descripcion = rs.getString("descripcion");
                    double total = rs.getDouble("monto");
                    int moneda = rs.getInt("moneda");
                    result.put("descripcion", descripcion);
                    result.put("total", total);
                    result.put("moneda", moneda);
                    resultList.add(result);
                }
            }
        }

        return resultList;
    }
public static int ultimoCod(Connection con, String inicio, String fin) throws Exception{
        int ultimo = 0;
        // fc_fechabd is rendered as dd/mm/yyyy text and parsed back, which drops any time of day,
        // so a closing late on the fin day still falls inside the range. DESC with LIMIT 1 picks
        // the most recent one.
        String query = """
                       SELECT fc_id as codigo
                       FROM flujo_caja_cierre_cab
                       WHERE to_date(to_char(fc_fechabd,'dd/mm/yyyy'),'dd/mm/yyyy')  between to_date(?,'dd/mm/yyyy') and  to_date(?,'dd/mm/yyyy')\s
                       ORDER BY fc_fechabd DESC
                       LIMIT 1;""";
        System.out.println("query->" + query);
        PreparedStatement ps = con.prepareStatement(query);
        ps.setString(1, inicio);
        ps.setString(2, fin);
        ResultSet rs = ps.executeQuery();

        // If no closing lies in the range, the loop never runs and 0 is returned.
        while (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }
    
     public static List<Map<String, Object>> getChapa(Connection con,int id_cierre) throws Exception {
        // Yields one row per currency when the header exists, and none otherwise. The second
        // part's alias total is replaced by the first part's monto, which is the column getDouble
        // reads.
        String consulta = """
                              SELECT fc_total_chapags AS monto,1 AS moneda
                              FROM flujo_caja_cierre_cab
                              WHERE fc_id = ?\s
                              UNION ALL
                              SELECT fc_total_chapaus AS total,2 AS moneda
                              FROM flujo_caja_cierre_cab
                              WHERE fc_id = ?;""";

        List<Map<String, Object>> resultList = new ArrayList<>();

        try (PreparedStatement ps = con.prepareStatement(consulta)) {
            ps.setInt(1, id_cierre);
            ps.setInt(2, id_cierre);

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> result = new HashMap<>();
                    String descripcion = "CAJA CHAPA";
                    double total = rs.getDouble("monto");
                    int moneda = rs.getInt("moneda");
                    result.put("descripcion", descripcion);
                    result.put("total", total);
                    result.put("moneda", moneda);
                    resultList.add(result);
                }
            }
        }

        return resultList;
    }
    public static int ultimocierre(Connection con, int mes) throws Exception {
        int ultimo = 0;

        String query = "SELECT max(lib_id)as codigo FROM listadobalances where lib_borrado=0 and lib_mes="+mes;
System.out.println("query->" + query);
        PreparedStatement ps = con.prepareStatement(query);
        
        ResultSet rs = ps.executeQuery();

        // MAX over no rows is NULL, which getInt reads as 0, so a month with no non-deleted
        // balance gives 0.
        while (rs.next()) {
            ultimo = rs.getInt("codigo");
        }

        rs.close();
        ps.close();

        return ultimo;
    }
}
