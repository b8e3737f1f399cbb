/*
 * Persists paint classifications in clasificacion_pintura, each carried as a
 * Clasificacion_pinturaVO with id, name, remark, user, machine, date and deletion flag. Deleting
 * is an update that writes clp_borrado together with user, machine and date, and the list method
 * returns only rows whose flag is 0. The three write methods print the stack trace and return
 * false without a dialog, while the two lookups show a dialog and return null. Text values are
 * stored and read as given, without trimming or upper-casing.
 */
package Controler;

import Model.Clasificacion_pinturaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOClasificacion_pintura {
	
	/**
	 * The aggregate gives one row, so a single next() is enough. NULL on an empty table reads as
	 * 0, and any exception also leaves 0.
	 */
	public static int max(){
		int volver = 0;
		try {
			DB.conecta();
			
			String sql = "SELECT max(clp_id) as cod FROM clasificacion_pintura";
			
			DB.executeSQLQuery(sql);
			
			if(DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
			
			DB.desconecta();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return volver;
	}
	
	/**
	 * clp_borrado is not among the inserted columns, so this call does not set it; clp_id must be
	 * chosen by the caller.
	 */
	public static boolean insert(Clasificacion_pinturaVO clasificacion_pintura) {
		try {
			DB.conecta();
			String insert = "INSERT INTO clasificacion_pintura "
					+ "(clp_id,clp_nombre,clp_observacion,clp_usuario,clp_maquina,clp_fecha )"
					+ "values( ?,?,?,?,?,?)";
			
			DB.executeSqlPs(insert);
			
			// Here a failed prepare returns false silently, with no dialog.
			if(DB.stmt==null) {
				return false;
			}
			
			DB.stmt.setInt(1, clasificacion_pintura.getClp_id());
			DB.stmt.setString(2, clasificacion_pintura.getClp_nombre());
			DB.stmt.setString(3, clasificacion_pintura.getClp_observacion());
			DB.stmt.setInt(4, clasificacion_pintura.getClp_usuario());
			DB.stmt.setString(5, clasificacion_pintura.getClp_maquina());
			DB.stmt.setString(6, clasificacion_pintura.getClp_fecha());
			
			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {	
			DB.desconecta();
		}
		
	}
	
	public static boolean modify(Clasificacion_pinturaVO clasificacion_pintura) {
		try {
			DB.conecta();
			// clp_borrado is not touched here. The five placeholders follow the SET order, and
			// clp_id is part of the WHERE text.
			String modify = "UPDATE clasificacion_pintura SET "
					+ "clp_nombre=?,clp_observacion=?,clp_usuario=?,clp_maquina=?,clp_fecha=? "
					+ "WHERE clp_id = "+clasificacion_pintura.getClp_id();
			
			DB.executeSqlPs(modify);
			
			if(DB.stmt==null) {
				return false;
			}
			
			DB.stmt.setString(1, clasificacion_pintura.getClp_nombre());
			DB.stmt.setString(2, clasificacion_pintura.getClp_observacion());
			DB.stmt.setInt(3, clasificacion_pintura.getClp_usuario());
			DB.stmt.setString(4, clasificacion_pintura.getClp_maquina());
			DB.stmt.setString(5, clasificacion_pintura.getClp_fecha());
			
			DB.stmt.executeUpdate();
			return true;			
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {	
			DB.desconecta();
		}
		
	}
	
	/**
	 * Marks the row instead of removing it, writing whatever getClp_borrado returns. Any value
	 * other than 0 keeps the row out of listarClasificacion_pintura.
	 */
	public static boolean delete(Clasificacion_pinturaVO clasificacion_pintura) {
		try {
			DB.conecta();
			String modify = "UPDATE clasificacion_pintura SET "
					+ "clp_usuario=?,clp_maquina=?,clp_fecha=?,clp_borrado=? "
					+ "WHERE clp_id = "+clasificacion_pintura.getClp_id();
			
			DB.executeSqlPs(modify);
			
			if(DB.stmt==null) {
				return false;
			}
			
			DB.stmt.setInt(1, clasificacion_pintura.getClp_usuario());
			DB.stmt.setString(2, clasificacion_pintura.getClp_maquina());
			DB.stmt.setString(3, clasificacion_pintura.getClp_fecha());
			DB.stmt.setInt(4, clasificacion_pintura.getClp_borrado());
			
			DB.stmt.executeUpdate();
			return true;			
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {	
			DB.desconecta();
		}
		
	}
	
	/**
	 * Has no clp_borrado filter, so marked rows are found too. An id with no row returns an
	 * unfilled VO rather than null.
	 */
	public static Clasificacion_pinturaVO buscaClasificacion_pintura(int codigo) {
		
		try {
			DB.conecta();
			String busca = "select * from clasificacion_pintura where clp_id="+codigo;
			
			DB.executeSQLQuery(busca);
			
			Clasificacion_pinturaVO clasificacion_pintura = new Clasificacion_pinturaVO();
			while(DB.resultset.next()) {
				clasificacion_pintura.setClp_id(DB.resultset.getInt("clp_id"));
				clasificacion_pintura.setClp_nombre(DB.resultset.getString("clp_nombre"));
				clasificacion_pintura.setClp_observacion(DB.resultset.getString("clp_observacion"));
				clasificacion_pintura.setClp_usuario(DB.resultset.getInt("clp_usuario"));
				clasificacion_pintura.setClp_maquina(DB.resultset.getString("clp_maquina"));
				clasificacion_pintura.setClp_fecha(DB.resultset.getString("clp_fecha"));
				clasificacion_pintura.setClp_borrado(DB.resultset.getInt("clp_borrado"));
			}		
			return clasificacion_pintura;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar clasificacion_pintura !!! " + e);
			return null; 
		} finally {	
			DB.desconecta();
		}
		
	}
	
	
	public static List<Clasificacion_pinturaVO> listarClasificacion_pintura() {
		try {
			
			// The list is created before connecting, and an empty result returns it empty rather
			// than null.
			List<Clasificacion_pinturaVO> lista = new ArrayList<Clasificacion_pinturaVO>();
			
			DB.conecta();
			// This 0 is the clp_borrado value matched, so only unmarked rows are listed; the query
			// sets no ORDER BY, so row order is not fixed.
			int codigo = 0;
			String busca = "select clp_id, clp_nombre, clp_observacion, clp_usuario, clp_maquina,  clp_fecha, clp_borrado from clasificacion_pintura where clp_borrado=" + codigo;
			DB.executeSQLQuery(busca);
			
			while (DB.resultset.next()) {
				
				Clasificacion_pinturaVO clasificacion_pintura = new Clasificacion_pinturaVO();	
				clasificacion_pintura.setClp_id(DB.resultset.getInt("clp_id"));
				clasificacion_pintura.setClp_nombre(DB.resultset.getString("clp_nombre"));
				clasificacion_pintura.setClp_observacion(DB.resultset.getString("clp_observacion"));
				clasificacion_pintura.setClp_usuario(DB.resultset.getInt("clp_usuario"));
				clasificacion_pintura.setClp_maquina(DB.resultset.getString("clp_maquina"));
				clasificacion_pintura.setClp_fecha(DB.resultset.getString("clp_fecha"));
				clasificacion_pintura.setClp_borrado(DB.resultset.getInt("clp_borrado"));	
				
				lista.add(clasificacion_pintura);
				
			}
			return lista;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar clasificacion_pintura !!! " + e);
			return null; 
		} finally {	
			DB.desconecta();
		}
	}
	

}
