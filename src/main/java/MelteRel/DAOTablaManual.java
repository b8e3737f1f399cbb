package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hand-entered balance rows of one branch: the manual table (manual_balance) and the equity table
 * (patrimonio_balance). Each row comes back as a map with id, detalle, activo, pasivo and moneda.
 */
public class DAOTablaManual {

    /** Manual rows of the branch that are not deleted, each in its own currency. */
    public static List<Map<String, Object>> getTablaManual(Connection con, int sucursal) throws Exception {
        // Null amounts are read as 0, so every row has both an activo and a pasivo value.
        String consulta = "SELECT mb_codigo AS id, trim(mb_descripcion) AS detalle, COALESCE(mb_activo,0) AS activo, "
                + "COALESCE(mb_pasivo,0) AS pasivo, mb_moneda AS moneda FROM manual_balance "
                + "WHERE mb_borrado = 0 AND mb_sucursal = ? ORDER BY mb_codigo";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setInt(1, sucursal);
        return lista(ps);
    }

    /**
     * Equity rows of the branch that are not deleted, all in dollars: amounts kept in guaranies
     * (moneda 1) are divided by the dollar rate given. The table keeps no date, so the period
     * (inicio, fin) does not narrow the rows: every current equity row belongs to the balance.
     */
    public static List<Map<String, Object>> getTablaPatrimonio(Connection con, int sucursal, double cotizaciondolar,
            String inicio, String fin) throws Exception {
        String consulta = "SELECT pb_codigo AS id, trim(pb_descripcion) AS detalle, "
                + "CASE WHEN pb_moneda = 1 THEN COALESCE(pb_activo,0) / ? ELSE COALESCE(pb_activo,0) END AS activo, "
                + "CASE WHEN pb_moneda = 1 THEN COALESCE(pb_pasivo,0) / ? ELSE COALESCE(pb_pasivo,0) END AS pasivo, "
                + "2 AS moneda FROM patrimonio_balance WHERE pb_borrado = 0 AND pb_sucursal = ? ORDER BY pb_codigo";
        // A zero or negative rate falls back to 1, which avoids a division by zero but leaves
        // guarani amounts unconverted. With a rate of 7000, 700000 guaranies become 100 dollars.
        double cotizacion = cotizaciondolar > 0 ? cotizaciondolar : 1;
        PreparedStatement ps = con.prepareStatement(consulta);
        // The rate is bound twice, once for each CASE, and the branch is the third placeholder.
        // Reordering the CASE columns means reordering these calls.
        ps.setDouble(1, cotizacion);
        ps.setDouble(2, cotizacion);
        ps.setInt(3, sucursal);
        return lista(ps);
    }

    /**
     * Reads the five aliases both queries share (id, detalle, activo, pasivo, moneda) into one map
     * per row, in query order. An empty result gives an empty list.
     */
    private static List<Map<String, Object>> lista(PreparedStatement ps) throws Exception {
        List<Map<String, Object>> resultList = new ArrayList<>();
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            Map<String, Object> result = new HashMap<>();
            result.put("id", rs.getInt("id"));
            result.put("detalle", rs.getString("detalle"));
            result.put("activo", rs.getDouble("activo"));
            result.put("pasivo", rs.getDouble("pasivo"));
            result.put("moneda", rs.getInt("moneda"));
            resultList.add(result);
        }
        // The result set and the statement are both closed here, so the caller receives only the
        // list.
        rs.close();
        ps.close();
        return resultList;
    }
}
