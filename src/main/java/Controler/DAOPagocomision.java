/*
 * Records commission payments in `pagocomision`, one row per call, with the same nine-column
 * mapping in both overloads. The two differ only in connection handling and error reporting.
 */
package Controler;

import Model.PagocomisionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

public class DAOPagocomision {

	/**
	 * Opens the shared `DB` connection, returns false on any failure, and disconnects in `finally`
	 * even on the early null-statement return.
	 */
	public static boolean insert(PagocomisionVO pagocomision) {
		try {
			DB.conecta();

			String insert = "INSERT INTO pagocomision (pagc_chasis,pagc_fechapago,pagc_horapago,pagc_vendedor,pagc_moneda,pagc_monto,pagc_maquina,pagc_usuariopago,pagc_nroliquidacion )values( ?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert) ;
			// A null `DB.stmt` means preparation failed, so nothing is bound or executed.
			if (DB.stmt == null) return false;
			DB.stmt.setString(1, pagocomision.getPagc_chasis());
			DB.stmt.setString(2, pagocomision.getPagc_fechapago());
			DB.stmt.setString(3, pagocomision.getPagc_horapago());
			DB.stmt.setInt(4, pagocomision.getPagc_vendedor());
			DB.stmt.setInt(5, pagocomision.getPagc_moneda());
			DB.stmt.setDouble(6, pagocomision.getPagc_monto());
			DB.stmt.setString(7, pagocomision.getPagc_maquina());
			DB.stmt.setInt(8, pagocomision.getPagc_usuariopago());
			DB.stmt.setInt(9, pagocomision.getPagc_nroliquidacion());
			DB.stmt.executeUpdate();	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {DB.desconecta();}
	}
	
	/**
	 * Runs on the caller's connection and throws on failure, so the row can join the caller's
	 * other writes; the connection is left open.
	 */
	public static void insert(Connection con, PagocomisionVO pagocomision) throws Exception  {

			String sql = "INSERT INTO pagocomision (pagc_chasis,pagc_fechapago,pagc_horapago,pagc_vendedor,pagc_moneda,pagc_monto,pagc_maquina,pagc_usuariopago,pagc_nroliquidacion )values( ?,?,?,?,?,?,?,?,?)";

			PreparedStatement ps = con.prepareStatement(sql);

			ps.setString(1, pagocomision.getPagc_chasis());
			ps.setString(2, pagocomision.getPagc_fechapago());
			ps.setString(3, pagocomision.getPagc_horapago());
			ps.setInt(4, pagocomision.getPagc_vendedor());
			ps.setInt(5, pagocomision.getPagc_moneda());
			ps.setDouble(6, pagocomision.getPagc_monto());
			ps.setString(7, pagocomision.getPagc_maquina());
			ps.setInt(8, pagocomision.getPagc_usuariopago());
			ps.setInt(9, pagocomision.getPagc_nroliquidacion());

			ps.executeUpdate();

			ps.close();
		}
}
