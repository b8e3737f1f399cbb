/*
 * Sums the balances of savings accounts that are not deleted, have state 0 and were created on or
 * before today. It does this once for the guaraní column and once for the dollar column, and
 * returns each total as a map tagged with moneda 1 or 2.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOCajaAhorroBalance {

    public static List<Map<String, Object>> getCajaAhorro(Connection con) throws Exception {
        List<Map<String, Object>> resultList = new ArrayList<>();

        // Each half is an aggregate without GROUP BY, so two rows always come back, one per
        // moneda. ccj_fechacreacion is text parsed as dd/MM/yyyy. When no account matches, SUM is
        // NULL, and getDouble below reads that as 0.0.
        String consulta = """
                          SELECT 1 AS moneda,SUM(ccj_saldoguaranies) AS total
                          FROM cuenta_cajadeahorro
                          WHERE ccj_borrado = 0
                          AND ccj_estado = 0
                          AND to_date(ccj_fechacreacion, 'dd/MM/yyyy') <= CURRENT_DATE
                          UNION ALL
                          SELECT 2 AS moneda,SUM(ccj_saldodolares) AS total
                          FROM cuenta_cajadeahorro
                          WHERE ccj_borrado = 0
                          AND ccj_estado = 0
                          AND to_date(ccj_fechacreacion, 'dd/MM/yyyy') <= CURRENT_DATE;""";

        System.out.println("sql===" + consulta);
        PreparedStatement ps = con.prepareStatement(consulta);

        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            Map<String, Object> result = new HashMap<>();
            double total = rs.getDouble("total");
            int moneda = rs.getInt("moneda");
            result.put("total", total);
            result.put("moneda", moneda);
            resultList.add(result);
        }
        rs.close();
        ps.close();

        return resultList;
    }

}
