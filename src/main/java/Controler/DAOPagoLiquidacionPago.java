/*
 * Writes payment-settlement rows to the liquidacion_pago table through a Connection the caller
 * supplies and keeps. insert adds a row and hands back its generated key, and
 * actualizarEstadoLiquidacio later changes only the state column of a row picked by that key.
 */
package Controler;

import Model.Liquidacion_pagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPagoLiquidacionPago {
	
	/**
	 * Returns the key the database generated for the new row, or 0 when the update reports
	 * anything other than one row or no key comes back. The statement and the key set close
	 * through try-with-resources even when a setter or the update throws.
	 */
	public static int insert( Connection con, Liquidacion_pagoVO liquidacion_pago)throws Exception{
		int retornar =0;
		
		String insert = "INSERT INTO liquidacion_pago (lp_monto, lp_fecha_pago, lp_maquina, lp_usuario, lp_estado,lp_id_gasto) VALUES (?, ?, ?, ?, ?,?)";
		try(PreparedStatement ps =	con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS)){
			ps.setDouble(1, liquidacion_pago.getLp_monto());
			ps.setString(2, liquidacion_pago.getLp_fecha_pago());
			ps.setString(3, liquidacion_pago.getLp_maquina());
			ps.setInt(4, liquidacion_pago.getLp_usuario());
			ps.setInt(5, liquidacion_pago.getLp_estado());
			ps.setInt(6, liquidacion_pago.getLp_id_gastos());
			int row = ps.executeUpdate();
			if (row == 1) {
				try (ResultSet result = ps.getGeneratedKeys();) {
				if (result.next())
					retornar = result.getInt(1);
				}
			}
		}catch(Exception ex) {
			// Logs the failure, then rethrows the same exception, so the caller still sees it.
			System.out.println("error en DAOPagoLiquidacionPago");
			ex.printStackTrace();
			throw ex;
		}
		
		
		return retornar;
	}
	
	
	
	 public static void actualizarEstadoLiquidacio(Connection con  ,int id,int estado) throws Exception {
	        String modify ="UPDATE liquidacion_pago SET lp_estado=? WHERE lp_id = ?";
	        
	        try (PreparedStatement ps= con.prepareStatement(modify)){
	            
	                ps.setInt(1, estado);
	                ps.setInt(2,id);
	              
	            // An id that matches no row updates nothing and raises no error.
	            ps.executeUpdate();
	        }catch(Exception ex) {
	            ex.printStackTrace();
	            throw ex; 
	        }
	    }
	
	
	
}
