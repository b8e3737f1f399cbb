/*
 * Inserts one header row for installments to collect and returns its generated key. The row holds
 * counts, guarani and dollar totals, a state and a from/to range. The caller supplies the
 * Connection and keeps it open, while try-with-resources closes the statement even when an
 * exception is raised.
 */
package Controler;

import Model.Cabecera_cuotas_cobrarVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCabecera_cuotas_cobrar {
	
	 public static int insert(Connection con, Cabecera_cuotas_cobrarVO cabecera_cuotas_cobrar) throws Exception {
	    
		 int retornar = 0;
	        String insert = "INSERT INTO cabecera_cuotas_cobrar (ccc_cantidad_total,ccc_total_guarani,ccc_cantidad_guarani,ccc_total_dolar,cc_cantidad_dolar,ccc_estado,ccc_desde,ccc_hasta )values( ?,?,?,?,?,?,?,?)";
	        try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
	            ps.setInt(1, cabecera_cuotas_cobrar.getCcc_cantidad_total());
	            ps.setDouble(2, cabecera_cuotas_cobrar.getCcc_total_guarani());
	            ps.setInt(3, cabecera_cuotas_cobrar.getCcc_cantidad_guarani());
	            ps.setDouble(4, cabecera_cuotas_cobrar.getCcc_total_dolar());
	            ps.setDouble(5, cabecera_cuotas_cobrar.getCc_cantidad_dolar());
	            ps.setInt(6, cabecera_cuotas_cobrar.getCcc_estado());
	            ps.setString(7, cabecera_cuotas_cobrar.getCcc_desde());
	            ps.setString(8, cabecera_cuotas_cobrar.getCcc_hasta());
	            int row = ps.executeUpdate();
	            // The key is fetched only when one row was written; if none is returned, retornar
	            // stays 0.
	            if (row == 1) {
	                ResultSet result = ps.getGeneratedKeys();
	                if(result.next()) {
	                    retornar = result.getInt(1);
	                }
	                result.close();
	            }
	        } catch (Exception e) {
	            System.out.println("error en daocabecera_cuotas_cobrar");
	            e.printStackTrace();
				throw e;
	        }
	        return retornar;
	 }
}
