/*
 * Adds up the monto of listadojudiciales entries that are neither deleted nor cancelled, and
 * returns the sum as a single map whose moneda is always 1.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOGastoJudicialesBalance {
     public static List<Map<String,Object>> getGastoJudiciales(Connection con) throws Exception {
      List<Map<String,Object>> resultList = new ArrayList<>();
       
       
        // SUM without GROUP BY always returns one row, so the list has one element. With no
        // matching entries the sum is NULL and getDouble gives 0.0. No currency column is read, so
        // every amount is counted as moneda 1.
        String consulta = """
                          SELECT 
                            SUM(monto) AS total
                          FROM 
                            listadojudiciales
                          WHERE 
                            venc_borrado = 0 
                            AND venc_cancelado = 0;""";
        
       System.out.println("sql==="+consulta);
       PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
                double total = rs.getDouble("total");
                int moneda = 1;
                result.put("total", total);
                result.put("moneda", moneda);
                resultList.add(result);
            }
            rs.close();
            ps.close();
            
    
    return resultList;    
     }
}
