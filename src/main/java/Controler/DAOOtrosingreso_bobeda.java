/*
 * Static helpers for the otrosingreso_bobeda table, using the shared static DB connection and its
 * resultset and stmt fields. Each method connects, runs one statement and disconnects in finally.
 * Failures are printed or shown in a dialog and reported as 0, false or null.
 */
package Controler;

import Model.Otrosingreso_bobedaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOOtrosingreso_bobeda {
	
	/**
	 * Returns the highest oib_codigo, or 0 on an empty table or a failed query.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();

			String sql = "SELECT max(oib_codigo) as cod FROM otrosingreso_bobeda";

			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {DB.desconecta();}
		return volver;
	}
	
	public static boolean insert(Otrosingreso_bobedaVO otrosingreso_bobeda) {
		try {
			DB.conecta();

			// oib_codigo is supplied by the caller. oib_fecha is bound as a string, so the
			// database must accept the format the VO holds.
			String insert = "INSERT INTO otrosingreso_bobeda (oib_codigo,oib_monto,oib_moneda,oib_motivo,oib_usuario,oib_maquina,oib_fecha,oib_borrado "
				+ ")values( ?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);
			// A null statement means preparation failed; returning here still runs the finally
			// block.
			if (DB.stmt == null)
			return false;

			DB.stmt.setInt(1, otrosingreso_bobeda.getOib_codigo());
			DB.stmt.setDouble(2, otrosingreso_bobeda.getOib_monto());
			DB.stmt.setInt(3, otrosingreso_bobeda.getOib_moneda());
			DB.stmt.setString(4, otrosingreso_bobeda.getOib_motivo());
			DB.stmt.setInt(5, otrosingreso_bobeda.getOib_usuario());
			DB.stmt.setString(6, otrosingreso_bobeda.getOib_maquina());
			DB.stmt.setString(7, otrosingreso_bobeda.getOib_fecha());
			DB.stmt.setInt(8, otrosingreso_bobeda.getOib_borrado());

			DB.stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		return true;
	}
	
	public static boolean modify(Otrosingreso_bobedaVO otrosingreso_bobeda) {
		try {
			DB.conecta();
	
			// The key is set to its own value here, because the WHERE clause is built from the
			// same getOib_codigo.
			String modify = "UPDATE " + "otrosingreso_bobeda SET oib_codigo=?,oib_monto=?,oib_moneda=?,oib_motivo=?,oib_usuario=?,oib_maquina=?,oib_fecha=?,oib_borrado=? WHERE oib_codigo = "
				+ otrosingreso_bobeda.getOib_codigo();
	
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
			return false;
	
			DB.stmt.setInt(1, otrosingreso_bobeda.getOib_codigo());
			DB.stmt.setDouble(2, otrosingreso_bobeda.getOib_monto());
			DB.stmt.setInt(3, otrosingreso_bobeda.getOib_moneda());
			DB.stmt.setString(4, otrosingreso_bobeda.getOib_motivo());
			DB.stmt.setInt(5, otrosingreso_bobeda.getOib_usuario());
			DB.stmt.setString(6, otrosingreso_bobeda.getOib_maquina());
			DB.stmt.setString(7, otrosingreso_bobeda.getOib_fecha());
			DB.stmt.setInt(8, otrosingreso_bobeda.getOib_borrado());
	
			DB.stmt.executeUpdate();
			} catch (Exception e) {
			e.printStackTrace();
			return false;
			} finally {
			DB.desconecta();
			}
			return true;
	}
	
	
	
	
	/**
	 * Returns an empty VO when no row matches and null after an error dialog.
	 */
	public static Otrosingreso_bobedaVO buscaOtrosingreso_bobeda(int codigo) {
		try {
			DB.conecta();
			Otrosingreso_bobedaVO otrosingreso_bobeda = new Otrosingreso_bobedaVO();

			String busca = "select * from otrosingreso_bobeda where oib_codigo=" + codigo;
			DB.executeSQLQuery(busca);
			// A loop rather than an if, so if several rows matched, the last one read would fill
			// the VO.
			while (DB.resultset.next()) {
	
			otrosingreso_bobeda.setOib_codigo(DB.resultset.getInt("oib_codigo"));
			otrosingreso_bobeda.setOib_monto(DB.resultset.getDouble("oib_monto"));
			otrosingreso_bobeda.setOib_moneda(DB.resultset.getInt("oib_moneda"));
			otrosingreso_bobeda.setOib_motivo(DB.resultset.getString("oib_motivo"));
			otrosingreso_bobeda.setOib_usuario(DB.resultset.getInt("oib_usuario"));
			otrosingreso_bobeda.setOib_maquina(DB.resultset.getString("oib_maquina"));
			otrosingreso_bobeda.setOib_fecha(DB.resultset.getString("oib_fecha"));
			otrosingreso_bobeda.setOib_borrado(DB.resultset.getInt("oib_borrado"));
			// The three *borrado fields are read here, although insert and modify never write
			// them.
			otrosingreso_bobeda.setOib_usuarioborrado(DB.resultset.getInt("oib_usuarioborrado"));
			otrosingreso_bobeda.setOib_maquinaborrado(DB.resultset.getString("oib_maquinaborrado"));
			otrosingreso_bobeda.setOib_fechaborrado(DB.resultset.getString("oib_fechaborrado"));
			}
			return otrosingreso_bobeda;
	
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar otrosingreso_bobeda !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}

}
