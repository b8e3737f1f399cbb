/*
 * Keeps records in the montorecargacv table, each with an amount, a currency number, a user,
 * creation text, a machine and an mrc_borrado flag. insert() takes the id from the caller,
 * modify() rewrites one row by id, modificarEstados() sets the flag on every row, and
 * buscaMontorecargacv() reads the row with the highest id. Each call opens and closes the shared
 * DB connection and uses DB's static statement and result fields.
 */
package Controler;

import Model.MontorecargacvVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMontorecargacv {
	
	/**
	 * Returns the highest mrc_id itself; unlike DAOMoneda.max it does not add 1. An empty table
	 * gives 0, because getInt reads NULL as 0, and errors are only printed.
	 */
	public static int max() {
		int volver=0;
		try {
	           DB.conecta();
	           String sql="SELECT max(mrc_id) as cod FROM montorecargacv";
	           DB.executeSQLQuery(sql);
	            if(DB.resultset.next())  volver=DB.resultset.getInt("cod");
	             DB.desconecta();
	           
	       } catch (Exception e) {
	        e.printStackTrace();
	       }
		return volver;
	}
	/**
	 * The VO must already carry its id, because mrc_id is bound like any other column.
	 */
	public static boolean insert(MontorecargacvVO montorecargacv) {
		
		

		try {
		
			DB.conecta();
			String insert = "INSERT INTO montorecargacv (mrc_id,mrc_monto,mrc_moneda,mrc_usuario,mrc_creado,mrc_pc,mrc_borrado )"
					+ "values( ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null) {
				return false;
			} else {
			
				DB.stmt.setInt(1, montorecargacv.getMrc_id());
				DB.stmt.setDouble(2, montorecargacv.getMrc_monto());
				DB.stmt.setInt(3, montorecargacv.getMrc_moneda());
				DB.stmt.setInt(4, montorecargacv.getMrc_usuario());
				DB.stmt.setString(5, montorecargacv.getMrc_creado());
				DB.stmt.setString(6, montorecargacv.getMrc_pc());
				DB.stmt.setInt(7, montorecargacv.getMrc_borrado());
				
				DB.stmt.executeUpdate();
			
				return true;}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		
	}
	
	/**
	 * Sets every column except mrc_creado, so a row keeps its creation value across edits. The id
	 * goes into the SQL text to pick the row, and an id that matches nothing still returns true.
	 */
	public static boolean modify(MontorecargacvVO montorecargacv) {
	
		try {
			DB.conecta();
			String modify = "UPDATE montorecargacv SET mrc_monto=?,mrc_moneda=?,mrc_usuario=?,"
					+ "mrc_pc=?,mrc_borrado=? WHERE mrc_id = " + montorecargacv.getMrc_id();
			DB.executeSqlPs(modify);
			if (DB.stmt == null) {
				return false;
			} else {
				
				DB.stmt.setDouble(1, montorecargacv.getMrc_monto());
				DB.stmt.setInt(2, montorecargacv.getMrc_moneda());
				DB.stmt.setInt(3, montorecargacv.getMrc_usuario());
				DB.stmt.setString(4, montorecargacv.getMrc_pc());
				DB.stmt.setInt(5, montorecargacv.getMrc_borrado());
			
				DB.stmt.executeUpdate();
				return true;}
			
		} catch (Exception e) {
			e.printStackTrace();
		
			return false;
		} finally {
			DB.desconecta();
		}
		

	}
	/**
	 * With no WHERE clause, this sets mrc_borrado to 1 on every row of the table, not on a single
	 * record.
	 */
	public static boolean modificarEstados() {
		
		try {
			DB.conecta();
			String modify = "UPDATE montorecargacv SET mrc_borrado=? ";
			DB.executeSqlPs(modify);
			if (DB.stmt == null) {
				return false;
			} else {
				
				DB.stmt.setInt(1, 1);
			
				DB.stmt.executeUpdate();
				return true;}
			
		} catch (Exception e) {
			e.printStackTrace();
		
			return false;
		} finally {
			DB.desconecta();
		}
		

	}
	
	/**
	 * Returns the row with the highest mrc_id. An empty table leaves the VO unfilled, and null
	 * comes back only after an exception, which is shown in a dialog.
	 */
	public static MontorecargacvVO buscaMontorecargacv() {
		
		
		try {
			DB.conecta();
			
			String busca = "select mrc_id,mrc_monto,mrc_moneda,mrc_usuario,mrc_creado,mrc_pc,mrc_borrado "
					+ "from montorecargacv where mrc_id=(SELECT max(mrc_id) as mrc_id FROM montorecargacv)";
			DB.executeSQLQuery(busca);
			
			MontorecargacvVO montorecargacv=new MontorecargacvVO();
			if (DB.resultset.next()) {
				
		
				montorecargacv.setMrc_id(DB.resultset.getInt("mrc_id"));
				montorecargacv.setMrc_monto(DB.resultset.getDouble("mrc_monto"));
				montorecargacv.setMrc_moneda(DB.resultset.getInt("mrc_moneda"));
				montorecargacv.setMrc_usuario(DB.resultset.getInt("mrc_usuario"));
				montorecargacv.setMrc_creado(DB.resultset.getString("mrc_creado"));
				montorecargacv.setMrc_pc(DB.resultset.getString("mrc_pc"));
				montorecargacv.setMrc_borrado(DB.resultset.getInt("mrc_borrado"));
			}
			return montorecargacv;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar montorecargacv !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}

	}

}
