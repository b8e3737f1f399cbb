/*
 * Totals deposited cheques (che_estado_deposito = 1) whose deposit date falls between inicio and
 * fin, both inclusive, with one total per currency, returned as maps of total and moneda.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOCheque {

    public static List<Map<String, Object>> getMontos(Connection con, String inicio, String fin) throws Exception {
        List<Map<String, Object>> resultList = new ArrayList<>();

        // Both bounds and che_fecha_dep are text parsed as dd/MM/yyyy, so inicio and fin must use
        // that format. GROUP BY yields one row for each currency that has cheques in range, and an
        // empty list when none do.
        String consulta = """
                          SELECT SUM(che_monto_deposito) AS total,che_moneda as moneda
                          FROM chequereci where che_estado_deposito=1 and
                           (to_date(che_fecha_dep, 'dd/MM/yyyy') BETWEEN to_date(?, 'dd/MM/yyyy') AND to_date(?, 'dd/MM/yyyy'))
                          group by che_moneda;""";

        System.out.println("sql===" + consulta);
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, inicio);
        ps.setString(2, fin);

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
