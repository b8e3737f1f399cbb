/*
 * Reads every row of public.pendientecobro_mantenimiento with a positive total, and returns each
 * row as a map of its total and moneda, in the order the database returns them.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOPendienteCobroMantenimiento {

    public static List<Map<String, Object>> getMontos(Connection con) throws Exception {
        List<Map<String, Object>> resultList = new ArrayList<>();

        // Rows with a zero or negative total are left out. Nothing is summed per currency here, so
        // two rows with the same moneda stay as separate entries.
        String consulta = """
                          SELECT total,  moneda FROM public.pendientecobro_mantenimiento where total > 0""";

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
