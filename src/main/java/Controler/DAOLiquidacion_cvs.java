/*
 * Persists liquidacion_cvs rows in three ways: on a caller-supplied connection, on a
 * caller-supplied connection returning the generated key, or on a connection that DBHVN opens and
 * closes itself. A fourth method soft-deletes a row through the shared DB helper. The insert
 * methods throw their errors to the caller, while delete prints them and returns false. All three
 * inserts bind the same ten columns in the same order, so a column change has to be made in each.
 */
package Controler;

import Model.Liquidacion_cvsVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOLiquidacion_cvs {

	/**
	 * The caller owns the connection and any transaction on it; this method only closes its own
	 * statement.
	 */
	public static void insert(Connection con, Liquidacion_cvsVO liquidacion_cvs) throws Exception {
		String insert = "INSERT INTO liquidacion_cvs " +
		" (funcionario," +							//	Integer
		"fecha," +							//	String
		"trabajo," +							//	Double
		"adelanto," +							//	Double
		"deuda," +							//	Double
		"cobrado," +							//	Double
		"gastoid," +							//	Integer
		"borrado," +							//	Integer
		"usuario," +							//	Integer
		"fechacarga" +							//	String
		" )" +
		"values( ?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, liquidacion_cvs.getFuncionario());
		ps.setString(2, liquidacion_cvs.getFecha());
		ps.setDouble(3, liquidacion_cvs.getTrabajo());
		ps.setDouble(4, liquidacion_cvs.getAdelanto());
		ps.setDouble(5, liquidacion_cvs.getDeuda());
		ps.setDouble(6, liquidacion_cvs.getCobrado());
		ps.setInt(7, liquidacion_cvs.getGastoid());
		ps.setInt(8, liquidacion_cvs.getBorrado());
		ps.setInt(9, liquidacion_cvs.getUsuario());
		ps.setString(10, liquidacion_cvs.getFechacarga());
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Returns the database-generated key of the new row, or 0 when the update count is not 1 or
	 * the driver returns no key.
	 */
	public static int insertId(Connection con, Liquidacion_cvsVO liquidacion_cvs) throws Exception {
		int retornar = 0;
		String insert = "INSERT INTO liquidacion_cvs " +
		" (funcionario," +							//	Integer
		"fecha," +							//	String
		"trabajo," +							//	Double
		"adelanto," +							//	Double
		"deuda," +							//	Double
		"cobrado," +							//	Double
		"gastoid," +							//	Integer
		"borrado," +							//	Integer
		"usuario," +							//	Integer
		"fechacarga" +							//	String
		" )" +
		"values( ?,?,?,?,?,?,?,?,?,?)";
		// RETURN_GENERATED_KEYS is needed for getGeneratedKeys below to yield the new id.
		PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);
		ps.setInt(1, liquidacion_cvs.getFuncionario());
		ps.setString(2, liquidacion_cvs.getFecha());
		ps.setDouble(3, liquidacion_cvs.getTrabajo());
		ps.setDouble(4, liquidacion_cvs.getAdelanto());
		ps.setDouble(5, liquidacion_cvs.getDeuda());
		ps.setDouble(6, liquidacion_cvs.getCobrado());
		ps.setInt(7, liquidacion_cvs.getGastoid());
		ps.setInt(8, liquidacion_cvs.getBorrado());
		ps.setInt(9, liquidacion_cvs.getUsuario());
		ps.setString(10, liquidacion_cvs.getFechacarga());
		int row = ps.executeUpdate();
		if (row == 1) {
			ResultSet result = ps.getGeneratedKeys();
			if (result.next()) {
				// Only the first generated key column is read, as an int.
				retornar = result.getInt(1);
			}
			result.close();
		}
		ps.close();
		return retornar;
	}

	/**
	 * Opens its own connection through DBHVN rather than using the caller's, and returns nothing
	 * even though the row gets a key.
	 */
	public static void insertIdNube(Liquidacion_cvsVO liquidacion_cvs) throws Exception {

		DBHVN.conecta();
		// getCon is read only after conecta, which sets up the connection this method uses.
		Connection con = DBHVN.getCon();

		String insert = "INSERT INTO liquidacion_cvs " +
		" (funcionario," +							//	Integer
		"fecha," +							//	String
		"trabajo," +							//	Double
		"adelanto," +							//	Double
		"deuda," +							//	Double
		"cobrado," +							//	Double
		"gastoid," +							//	Integer
		"borrado," +							//	Integer
		"usuario," +							//	Integer
		"fechacarga" +							//	String
		" )" +
		"values( ?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, liquidacion_cvs.getFuncionario());
		ps.setString(2, liquidacion_cvs.getFecha());
		ps.setDouble(3, liquidacion_cvs.getTrabajo());
		ps.setDouble(4, liquidacion_cvs.getAdelanto());
		ps.setDouble(5, liquidacion_cvs.getDeuda());
		ps.setDouble(6, liquidacion_cvs.getCobrado());
		ps.setInt(7, liquidacion_cvs.getGastoid());
		ps.setInt(8, liquidacion_cvs.getBorrado());
		ps.setInt(9, liquidacion_cvs.getUsuario());
		ps.setString(10, liquidacion_cvs.getFechacarga());
		ps.executeUpdate();
		ps.close();

		// The connection is closed only after the statement has run and been closed; exceptions
		// propagate to the caller.
		DBHVN.desconecta();
	}

	/**Este metodo marca como borrada una Liquidacion_cvsVO:**/
	public static boolean delete(Liquidacion_cvsVO liquidacion_cvs){
		try{

			DB.conecta();
			String modify = "UPDATE liquidacion_cvs SET " +
					"borrado=?,"+							//Integer
					"motivoelimina=?,"+							//String
					"usuarioelimina=?,"+							//Integer
					"fechaelimina=?"+							//String
			" WHERE id = "+liquidacion_cvs.getId();
			DB.executeSqlPs(modify);
			if(DB.stmt == null)
				return false;
			DB.stmt.setInt(1,liquidacion_cvs.getBorrado());
			DB.stmt.setString(2,liquidacion_cvs.getMotivoelimina());
			DB.stmt.setInt(3,liquidacion_cvs.getUsuarioelimina());
			DB.stmt.setString(4,liquidacion_cvs.getFechaelimina());
			DB.stmt.executeUpdate();

			// Returns true even if no row had that id, because the update count is not checked.
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}
}
