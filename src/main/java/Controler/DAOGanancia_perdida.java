/*
 * Reads the highest gse_id and inserts rows into ganancia_perdida. max and the boolean insert open
 * and close their own connection through the static DB helper and swallow errors. The other insert
 * binds the same eleven columns on a connection the caller supplies and lets exceptions propagate,
 * leaving commit and close to that caller.
 */
package Controler;

import Model.Ganancia_perdidaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

public class DAOGanancia_perdida {

	/**
	 * Returns the highest gse_id, or 0 when the table is empty (NULL read by getInt) or the query
	 * fails; the finally block disconnects on both paths.
	 */
	public static int max()
	{   int volver=0;
	try{
		DB.conecta(); 
		String sql="SELECT max(gse_id) as cod FROM ganancia_perdida";
		DB.executeSQLQuery(sql);
		if(DB.resultset.next()){

			volver=DB.resultset.getInt("cod");}
	}	catch(Exception e){e.printStackTrace();}
	finally{DB.desconecta();}
	return volver;

	}

	public static boolean insert(Ganancia_perdidaVO ganancia_perdida)
	{
		try{
			DB.conecta();
			String insert="INSERT INTO ganancia_perdida (gse_id,gse_chasis,gse_cedula,gse_monto,gse_moneda,gse_fecha,gse_motivo,gse_borrado,gse_pc,gse_usuario,gse_tipo )values(?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)return false;

			// gse_id is taken from the VO; nothing here generates it.
			DB.stmt.setInt(1,ganancia_perdida.getGse_id());
			DB.stmt.setString(2,ganancia_perdida.getGse_chasis());
			DB.stmt.setString(3,ganancia_perdida.getGse_cedula());
			DB.stmt.setDouble(4,ganancia_perdida.getGse_monto());
			DB.stmt.setInt(5,ganancia_perdida.getGse_moneda());
			DB.stmt.setString(6,ganancia_perdida.getGse_fecha());
			DB.stmt.setString(7,ganancia_perdida.getGse_motivo());
			DB.stmt.setInt(8,ganancia_perdida.getGse_borrado());
			DB.stmt.setString(9,ganancia_perdida.getGse_pc());
			DB.stmt.setInt(10,ganancia_perdida.getGse_usuario());
			DB.stmt.setInt(11,ganancia_perdida.getGse_tipo());
			DB.stmt.executeUpdate();
			return true;

		}	catch(Exception e){e.printStackTrace();}
		finally{DB.desconecta();}
		return false;
	}
	/**
	 * Does not open, commit or close the connection, so it can run inside the caller's
	 * transaction; any SQL error propagates instead of becoming false.
	 */
	public  static void insert(Connection con, Ganancia_perdidaVO ganancia_perdida) throws Exception{
		String alta="INSERT INTO ganancia_perdida (gse_id,gse_chasis,gse_cedula,gse_monto,gse_moneda,gse_fecha,gse_motivo,gse_borrado,gse_pc,gse_usuario,gse_tipo )values(?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(alta);
		ps.setInt(1,ganancia_perdida.getGse_id());
		ps.setString(2,ganancia_perdida.getGse_chasis());
		ps.setString(3,ganancia_perdida.getGse_cedula());
		ps.setDouble(4,ganancia_perdida.getGse_monto());
		ps.setInt(5,ganancia_perdida.getGse_moneda());
		ps.setString(6,ganancia_perdida.getGse_fecha());
		ps.setString(7,ganancia_perdida.getGse_motivo());
		ps.setInt(8,ganancia_perdida.getGse_borrado());
		ps.setString(9,ganancia_perdida.getGse_pc());
		ps.setInt(10,ganancia_perdida.getGse_usuario());
		ps.setInt(11,ganancia_perdida.getGse_tipo());
		ps.executeUpdate();
		ps.close();
	}
}
