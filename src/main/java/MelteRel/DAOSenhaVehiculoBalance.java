/*
 * Sums the positive guaraní and dollar amounts in senas_activas and returns two maps: moneda 1
 * with the guaraní total and moneda 2 with the dollar total.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOSenhaVehiculoBalance {
     public static List<Map<String, Object>> getSenhaVehiculo(Connection con) throws Exception {
       List<Map<String,Object>> resultList = new ArrayList<>(); 
        
        // Each part is an aggregate, so both rows always appear. COALESCE turns the sum over no
        // matching rows into 0. The > 0 filters keep zero and negative amounts out of each total.
        String consulta = """
                          SELECT 1 AS moneda,COALESCE(SUM(guaranies),0) AS total
                          FROM senas_activas
                          WHERE guaranies > 0
                          UNION ALL
                          SELECT 2 AS moneda,COALESCE(SUM(dolares),0) AS total
                          FROM senas_activas
                          WHERE dolares > 0;""";
        
        System.out.println("sql==="+consulta);
        PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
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
