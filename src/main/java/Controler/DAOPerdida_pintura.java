/*
 * Records paint losses and reduces paint stock on a Connection supplied by the caller. Neither
 * method opens, commits or closes that connection. Both print and then rethrow failures, so the
 * caller decides what happens next.
 */
package Controler;

import Model.Perdida_pinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DAOPerdida_pintura {
	
		public static void insert(Connection con, Perdida_pinturaVO perdida_pintura) throws SQLException{
		String insert = "INSERT INTO perdida_pintura (pp_idproducto,pp_codigo,pp_cantidad,pp_fecha,pp_usuario,pp_maquina )values( ?,?,?,?,?,?)";
		try(PreparedStatement ps = con.prepareStatement(insert)) {
			ps.setInt(1,perdida_pintura.getPp_idproducto());
			ps.setString(2,perdida_pintura.getPp_codigo());
			ps.setDouble(3,perdida_pintura.getPp_cantidad());
			ps.setString(4,perdida_pintura.getPp_fecha());
			ps.setInt(5,perdida_pintura.getPp_usuario());
			ps.setString(6,perdida_pintura.getPp_maquina());
			ps.executeUpdate(); 	                                                     
			
		} catch ( Exception e ) { 
			e.printStackTrace(); 
			// Catching Exception and rethrowing it still compiles under throws SQLException,
			// because the only checked exception the try block can throw is SQLException.
			throw e;
		}  
		
	} 
		/**
		 * Runs four updates in a fixed order, all keyed by id. First, cantidadUnidades is
		 * subtracted from prp_totalunidad. Then prp_stock drops by one, but only while it is above
		 * 1. The same pair of updates is then applied to the movimiento_stock rows with
		 * ms_ubicacion=2. With prp_stock 1, the unit totals still fall but the count stays at 1.
		 */
		public static void reducir(Connection conn, int id, double cantidadUnidades) throws SQLException {
		    String update1 = "UPDATE productos_pintura SET prp_totalunidad = prp_totalunidad - ? WHERE prp_cod = ?";
		    String update2 = "UPDATE productos_pintura SET prp_stock = prp_stock - 1 WHERE prp_cod = ? AND prp_stock > 1";
		    String update3 = "UPDATE movimiento_stock SET ms_cantidad_unidad = ms_cantidad_unidad - ? WHERE ms_idpro = ? AND ms_ubicacion=2";
		    String update4 = "UPDATE movimiento_stock SET ms_cantidad = ms_cantidad - 1 WHERE ms_idpro = ? AND ms_cantidad > 1 AND ms_ubicacion=2";

		    try (PreparedStatement ps1 = conn.prepareStatement(update1);
		         PreparedStatement ps2 = conn.prepareStatement(update2);
		         PreparedStatement ps3 = conn.prepareStatement(update3);
		         PreparedStatement ps4 = conn.prepareStatement(update4)) {

		        ps1.setDouble(1, cantidadUnidades);
		        ps1.setInt(2, id);
		        ps1.executeUpdate();

		        ps2.setInt(1, id);
		        ps2.executeUpdate();

		        ps3.setDouble(1, cantidadUnidades);
		        ps3.setInt(2, id);
		        ps3.executeUpdate();

		        ps4.setInt(1, id);
		        ps4.executeUpdate();
		    } catch (SQLException e) {
		        e.printStackTrace();
		        throw e;
		    }
		}

		
}
