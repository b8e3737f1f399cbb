/*
 * Writes and reads entries of libro_venta_interes keyed by receipt number. The two insert
 * overloads bind the same fourteen columns in the same order. The one-argument version manages its
 * own connection through the shared DB helper and turns any error into a false result. The version
 * taking a Connection leaves commit, rollback and closing to the caller and lets exceptions
 * propagate, so it can run inside a larger transaction. The lookup reads by lvi_nrorecibo through
 * the DB helper.
 */
package Controler;

import Model.Libro_venta_interesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLibro_venta_interes {
	public static boolean insert(Libro_venta_interesVO libro_venta_interes){
		boolean volver = false;
		try{
			DB.conecta();
			String insert = "INSERT INTO libro_venta_interes (lvi_timbrado,lvi_numerofact,lvi_fecha,lvi_hora, lvi_monto,lvi_monto10,lvi_monto5,lvi_montoexenta,lvi_nrorecibo,lvi_tipdocumento,usuario,lvi_cedula, lvi_fechacomprobante, lvi_nropago )values(?, ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			// If no statement is available the method returns false at once, and finally still
			// disconnects.
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, libro_venta_interes.getLvi_timbrado());
			DB.stmt.setString(2, libro_venta_interes.getLvi_numerofact());
			DB.stmt.setString(3, libro_venta_interes.getLvi_fecha());
			DB.stmt.setString(4, libro_venta_interes.getLvi_hora());
			DB.stmt.setDouble(5, libro_venta_interes.getLvi_monto());
			DB.stmt.setDouble(6, libro_venta_interes.getLvi_monto10());
			DB.stmt.setDouble(7, libro_venta_interes.getLvi_monto5());
			DB.stmt.setDouble(8, libro_venta_interes.getLvi_montoexenta());
			DB.stmt.setInt(9, libro_venta_interes.getLvi_nrorecibo());
			DB.stmt.setInt(10, libro_venta_interes.getLvi_tipdocumento());
			DB.stmt.setInt(11, libro_venta_interes.getUsuario());
			DB.stmt.setString(12, libro_venta_interes.getLvi_cedula());
			DB.stmt.setString(13, libro_venta_interes.getLvi_fechacomprobante());
			DB.stmt.setInt(14, libro_venta_interes.getLvi_nropago());
			DB.stmt.executeUpdate();
			volver = true;
		}catch(Exception e){
			
			// Errors only print a trace here, with no dialog, so the caller learns of a failure
			// only from the false return.
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Returns nothing; success is simply the absence of an exception, and any error from prepare,
	 * bind or execute reaches the caller.
	 */
	public static void insert(Connection con, Libro_venta_interesVO libro_venta_interes) throws Exception{
				String insert = "INSERT INTO libro_venta_interes (lvi_timbrado,lvi_numerofact,lvi_fecha,lvi_hora, lvi_monto,lvi_monto10,lvi_monto5,lvi_montoexenta,lvi_nrorecibo,lvi_tipdocumento,usuario,lvi_cedula, lvi_fechacomprobante, lvi_nropago )values(?, ?, ?,?,?,?,?,?,?,?,?,?,?,?)";
				PreparedStatement ps = con.prepareStatement(insert);
				ps.setInt(1, libro_venta_interes.getLvi_timbrado());
				ps.setString(2, libro_venta_interes.getLvi_numerofact());
				ps.setString(3, libro_venta_interes.getLvi_fecha());
				ps.setString(4, libro_venta_interes.getLvi_hora());
				ps.setDouble(5, libro_venta_interes.getLvi_monto());
				ps.setDouble(6, libro_venta_interes.getLvi_monto10());
				ps.setDouble(7, libro_venta_interes.getLvi_monto5());
				ps.setDouble(8, libro_venta_interes.getLvi_montoexenta());
				ps.setInt(9, libro_venta_interes.getLvi_nrorecibo());
				ps.setInt(10, libro_venta_interes.getLvi_tipdocumento());
				ps.setInt(11, libro_venta_interes.getUsuario());
				ps.setString(12, libro_venta_interes.getLvi_cedula());
				ps.setString(13, libro_venta_interes.getLvi_fechacomprobante());
				ps.setInt(14, libro_venta_interes.getLvi_nropago());
				ps.executeUpdate(); 
				ps.close(); 
	}
	public static Libro_venta_interesVO buscaLibro_venta_interes(int codigo){
		try{
			DB.conecta();
			String busca = "select * from libro_venta_interes where lvi_nrorecibo="+codigo;
			DB.executeSQLQuery(busca);
			Libro_venta_interesVO libro_venta_interes = new Libro_venta_interesVO();
			// If several rows share the receipt number, each overwrites the previous one, so the
			// last row read wins. With no match a blank VO is returned, and null only when an
			// exception occurs.
			while(DB.resultset.next()){
				// Only the id and the columns through usuario are copied; cedula, comprobante date
				// and payment number are not read back here.
				libro_venta_interes.setLvi_id(DB.resultset.getInt("lvi_id"));
				libro_venta_interes.setLvi_timbrado(DB.resultset.getInt("lvi_timbrado"));
				libro_venta_interes.setLvi_numerofact(DB.resultset.getString("lvi_numerofact"));
				libro_venta_interes.setLvi_fecha(DB.resultset.getString("lvi_fecha"));
				libro_venta_interes.setLvi_hora(DB.resultset.getString("lvi_hora"));
				libro_venta_interes.setLvi_monto(DB.resultset.getDouble("lvi_monto"));
				libro_venta_interes.setLvi_monto10(DB.resultset.getDouble("lvi_monto10"));
				libro_venta_interes.setLvi_monto5(DB.resultset.getDouble("lvi_monto5"));
				libro_venta_interes.setLvi_montoexenta(DB.resultset.getDouble("lvi_montoexenta"));
				libro_venta_interes.setLvi_nrorecibo(DB.resultset.getInt("lvi_nrorecibo"));
				libro_venta_interes.setLvi_tipdocumento(DB.resultset.getInt("lvi_tipdocumento"));
				libro_venta_interes.setUsuario(DB.resultset.getInt("usuario"));
			}
			return libro_venta_interes;
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar libro_venta_interes !!! "+e);
		}finally{
			DB.desconecta();
		}
		return null;		
	}
}
