/*
 * Returns the guaraní and dollar amounts of the newest non-deleted client closing. Each map holds
 * the closing id under cierre, the amount under total_saldo, and moneda 1 or 2. getPagare reads
 * cabecera_cierre_cliente and getPagareInova reads cabecera_cierre_cliente_inova, with the same
 * query and the same mapping.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOPagareBalance {
    public static List<Map<String, Object>> getPagare(Connection con) throws Exception {
       List<Map<String,Object>> resultList = new ArrayList<>(); 
        
        // The subquery picks the highest cc_id among non-deleted headers, and both parts filter on
        // it. So at most two rows come back, one per currency, and none when every header is
        // deleted or the table is empty.
        String consulta = """
                          SELECT cc_id, cc_monto_guarani AS monto, 1 AS moneda, cc_fecha_bd
                          FROM cabecera_cierre_cliente
                          WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente WHERE cc_borrado = 0)
                          UNION ALL
                          SELECT cc_id, cc_monto_dolar AS monto, 2 AS moneda, cc_fecha_bd
                          FROM cabecera_cierre_cliente
                          WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente WHERE cc_borrado = 0);""";
        
  
       PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
                int cierre = rs.getInt("cc_id");
                double total_saldo = rs.getDouble("monto");
                int moneda = rs.getInt("moneda");
                // The amount goes under total_saldo rather than total, and cc_id goes under
                // cierre, so callers must read these keys.
                result.put("cierre", cierre);
                result.put("total_saldo", total_saldo);
                result.put("moneda", moneda);
                resultList.add(result);
            }
            rs.close();
            ps.close();
           
        
    
    return resultList;
    } 
    public static List<Map<String, Object>> getPagareInova(Connection con) throws Exception {
       List<Map<String,Object>> resultList = new ArrayList<>(); 
        
        // Same selection as getPagare: the highest non-deleted cc_id, here taken from the _inova
        // table, giving at most one row per currency.
        String consulta = """
                          SELECT cc_id, cc_monto_guarani AS monto, 1 AS moneda, cc_fecha_bd
                          FROM cabecera_cierre_cliente_inova
                          WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente_inova WHERE cc_borrado = 0)
                          UNION ALL
                          SELECT cc_id, cc_monto_dolar AS monto, 2 AS moneda, cc_fecha_bd
                          FROM cabecera_cierre_cliente_inova
                          WHERE cc_borrado = 0 AND cc_id = (SELECT MAX(cc_id) FROM cabecera_cierre_cliente_inova WHERE cc_borrado = 0);""";
        
  
       PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
                int cierre = rs.getInt("cc_id");
                double total_saldo = rs.getDouble("monto");
                int moneda = rs.getInt("moneda");
                result.put("cierre", cierre);
                result.put("total_saldo", total_saldo);
                result.put("moneda", moneda);
                resultList.add(result);
            }
            rs.close();
            ps.close();
           
        
    
    return resultList;
    } 
}
