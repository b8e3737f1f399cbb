/*
 * Static helpers for the origen_vehiculo table, built on the shared static state in DB. conecta
 * opens the connection, executeSQLQuery fills DB.resultset, executeSqlPs prepares DB.stmt, and
 * desconecta runs in each finally block. Errors are printed and reported as 0 or false rather than
 * thrown.
 */
package Controler;

import Model.Origen_vehiculoVO;

import jdbc.DB;

public class DAOOrigen_vehiculo {
	
	/**
	 * Returns 0 both for an empty table and when the query fails.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(orv_codigo) as cod FROM origen_vehiculo";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {DB.desconecta();}
		return volver;
	}
	
	public static boolean insert(Origen_vehiculoVO origen_vehiculo) {
		try {
			DB.conecta();
			
			// orv_codigo is bound from the VO, so the caller chooses the key instead of the
			// database.
			String insert = "INSERT INTO origen_vehiculo (orv_codigo,orv_descripcion,orv_estado "
				+ ")values( ?,?,?)";
			DB.executeSqlPs(insert);
			// A null DB.stmt means executeSqlPs could not prepare the statement; the finally block
			// still disconnects.
			if (DB.stmt == null)
				return false;

			DB.stmt.setInt(1, origen_vehiculo.getOrv_codigo());
			DB.stmt.setString(2, origen_vehiculo.getOrv_descripcion());
			DB.stmt.setInt(3, origen_vehiculo.getOrv_estado());
			

			DB.stmt.executeUpdate();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			DB.desconecta();
		}
		return true;
	}
	
	public static boolean modify(Origen_vehiculoVO origen_vehiculo) {
		try {
			DB.conecta();
			
			String modify = "UPDATE origen_vehiculo SET orv_descripcion=?, orv_estado=? WHERE orv_codigo = "
				+ origen_vehiculo.getOrv_codigo();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
				return false;

			DB.stmt.setString(1, origen_vehiculo.getOrv_descripcion());
			DB.stmt.setInt(2, origen_vehiculo.getOrv_estado());
			

			DB.stmt.executeUpdate();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			DB.desconecta();
		}
		return true;
	}
	
	
	/**
	 * A soft delete that only writes orv_estado, with whatever value the caller put in the VO; the
	 * row itself is never removed.
	 */
	public static boolean delete(Origen_vehiculoVO origen_vehiculo) {
		try {
			DB.conecta();
			
			String modify = "UPDATE origen_vehiculo SET orv_estado=? WHERE orv_codigo ="
				+ origen_vehiculo.getOrv_codigo();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
				return false;

			
			DB.stmt.setInt(1, origen_vehiculo.getOrv_estado());
			

			DB.stmt.executeUpdate();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			DB.desconecta();
		}
		return true;
	}

}
