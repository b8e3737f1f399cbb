/*
 * Totals the unpaid balances of credit sales grouped by currency. It counts sales that are not
 * cancelled or deleted, are flagged with venc_nomostrarenbalance = 1, and whose operation type is
 * not 5 or 7.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOCreditosPerdidosBalance {
    public static List<Map<String, Object>> getCreditosPerdido(Connection con) throws Exception {
       List<Map<String,Object>> resultList = new ArrayList<>(); 
        
        // The inner join keeps only sales whose venc_cliente matches some client's cli_cedula, so
        // a sale without a client row is not counted. Rows come largest total first, one per
        // currency that has such sales.
        String consulta = """
                          SELECT 
                            venc_moneda AS moneda,
                            SUM(venc_saldo) AS total_deuda
                          FROM ventacre
                          INNER JOIN clientes ON venc_cliente = cli_cedula
                          WHERE 
                            venc_cancelado = 0
                            AND venc_borrado = 0
                            AND venc_nomostrarenbalance = 1
                            AND venc_tipoperacion NOT IN (5, 7)
                          GROUP BY venc_moneda
                          ORDER BY total_deuda DESC;""";
        
       System.out.println("sql==="+consulta);
       PreparedStatement ps =  con.prepareStatement(consulta);
       
       ResultSet rs = ps.executeQuery();
            while (rs.next()){
                Map<String,Object> result = new HashMap<>();
                double total_saldo = rs.getDouble("total_deuda");
                int moneda = rs.getInt("moneda");
                // The sum is stored under the key total_deuda rather than total, which the other
                // balance readers use, so callers must read this key.
                result.put("total_deuda", total_saldo);
                result.put("moneda", moneda);
                resultList.add(result);
            }
            rs.close();
            ps.close();
           
        
    
    return resultList;
    } 
}
