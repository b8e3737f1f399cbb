/*
 * Writes chasis and estado pairs into verichasis one row per call, and can empty the whole table.
 */
package Controler;

import Model.Chasis_estadoVO;

import Util.utGen;

import jdbc.DB;

public class DAOVerichasis {

	// insertar
	public static boolean insert(Chasis_estadoVO verichasis) {
		try {
			DB.conecta();
			String insert = "INSERT INTO verichasis (chasis,estado )" + "values( ?,?)";

			DB.executeSqlPs(insert);

			// This check returns false without binding when DB.executeSqlPs left no prepared
			// statement.
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setString(1, verichasis.getChasis());
			DB.stmt.setString(2, verichasis.getEstado());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	
	// borrar toda la tabla
	public static boolean borrarTodo() {
		try {
			// Deletes every row through utGen.executeSQL rather than DB; the method returns false
			// only when that call throws.
			String sql = "DELETE FROM verichasis";
			utGen ut = new utGen();
			ut.executeSQL(sql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	
	
}
