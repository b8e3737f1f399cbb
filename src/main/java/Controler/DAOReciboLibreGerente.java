/*
 * Inserts, updates and reads recibo_libre_gerente rows. insert and modify use the static DB
 * helper: DB.conecta opens a connection, DB.executeSqlPs prepares into the shared DB.stmt, and
 * DB.desconecta in finally releases it. Because of this, those two calls depend on static state
 * shared by every DB user. buscarid opens its own Conexion connection instead.
 */
package Controler;

import Model.ReciboLibreGerenteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;
import jdbc.DB;

public class DAOReciboLibreGerente {
	/**
	 * Returns false when DB.stmt is null after preparing or when any step throws, and true
	 * otherwise.
	 */
	public static boolean insert( ReciboLibreGerenteVO recibo ) {
		try{
			DB.conecta();
			String sql = "INSERT INTO recibo_libre_gerente(rl_concepto, rl_monto, rl_fecha, rl_nombrepc, rl_usuario) " +
					"VALUES (?, ?, ?, ?, ?);";
			DB.executeSqlPs(sql);
			// A null DB.stmt means nothing was prepared. finally still runs DB.desconecta before
			// false is returned.
			if (DB.stmt == null)
				return false;
			
			DB.stmt.setString(1, recibo.getRl_concepto());
			DB.stmt.setInt(2, recibo.getRl_monto());
			DB.stmt.setString(3, recibo.getRl_fecha());
			DB.stmt.setString(4, recibo.getRl_nombrepc());
			DB.stmt.setInt(5, recibo.getRl_usuario());
			DB.stmt.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			DB.desconecta();
		}
		return true;
	}
	/**
	 * Changes only rl_concepto and rl_monto of the row whose rl_id equals recibo.getRl_id(); date,
	 * PC name and user stay as stored. The method returns true even when no row matched, because
	 * the update count is not checked.
	 */
	public static boolean modify( ReciboLibreGerenteVO recibo) {
		try {
		     DB.conecta();
		     String sql = 	"UPDATE recibo_libre_gerente SET rl_concepto=?,rl_monto=? "+
				     			"WHERE rl_id= ?";
			 DB.executeSqlPs(sql);
			 if(DB.stmt == null)
					return false;
			 
				DB.stmt.setString(1, recibo.getRl_concepto());
				DB.stmt.setInt(2, recibo.getRl_monto());
				DB.stmt.setInt(3, recibo.getRl_id());
				DB.stmt.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			DB.desconecta();
		}
		return true;
	}
	/**
	 * Never returns null. When no row matches or the query fails, the result is the freshly
	 * constructed ReciboLibreGerenteVO with its default values. Only rl_id, rl_concepto and
	 * rl_monto are copied from the row.
	 */
	public static ReciboLibreGerenteVO buscarid(int id) {
		ReciboLibreGerenteVO recibo = new ReciboLibreGerenteVO();
		Connection conn = null;
        String buscar = null;
        PreparedStatement ps = null;
	        try {
	            // The connection and the statement, which also closes the result set, are closed in finally.
	            conn = Conexion.conectar();
	            buscar = "select * from recibo_libre_gerente  where rl_id = " + id;
	            ps = conn.prepareStatement(buscar);
	            ResultSet rs = ps.executeQuery();
	            if (rs.next()) {
	                recibo.setRl_id(rs.getInt("rl_id"));
	                recibo.setRl_concepto(rs.getString("rl_concepto"));
	                recibo.setRl_monto(rs.getInt("rl_monto"));
	            }
	        } catch (Exception e) {
	            // Si falla la búsqueda se devuelve el recibo vacío
	        } finally {
	            // Each close has its own try, so a failure while closing the statement still lets
	            // the connection close.
	            try { if (ps != null) ps.close(); } catch (Exception e) {}
	            try { if (conn != null) conn.close(); } catch (Exception e) {}
	        }
		return recibo;
	}
}
