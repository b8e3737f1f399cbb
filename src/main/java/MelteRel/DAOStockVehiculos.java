/*
 * Reads the newest stock history header for each currency, meaning the row with the highest cs_id
 * among moneda 1 rows and among moneda 2 rows. Each is returned as a map of id, cost as total,
 * moneda and tercero.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOStockVehiculos {
    public static List<Map<String, Object>> getStockVehiculos(Connection con) throws Exception {
            List<Map<String,Object>> resultList = new ArrayList<>(); 
        
        // The parentheses let each branch carry its own ORDER BY and LIMIT 1, so each currency
        // keeps its own newest row. A currency with no history rows adds nothing, so the list
        // holds zero, one or two maps.
        String consulta = """
                          (
                            SELECT cs_id as id,cs_costo as total, cs_moneda as moneda,cs_tercero as tercero
                            FROM cab_stock_historicos
                            WHERE cs_moneda = 1
                            ORDER BY cs_id DESC
                            LIMIT 1
                          )
                          UNION ALL
                          (
                            SELECT cs_id as id,cs_costo as total, cs_moneda as moneda,cs_tercero as tercero
                            FROM cab_stock_historicos
                            WHERE cs_moneda = 2
                            ORDER BY cs_id DESC
                            LIMIT 1
                          );""";
        
       System.out.println("sql==="+consulta);
       PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
                double total = rs.getDouble("total");
                int moneda = rs.getInt("moneda");
                int tercero = rs.getInt("tercero");
                int id = rs.getInt("id");
                result.put("id",id);
                result.put("total", total);
                result.put("moneda", moneda);
                result.put("tercero", tercero);
                resultList.add(result);
            }
            rs.close();
            ps.close();
    return resultList;
    } 
    
}
