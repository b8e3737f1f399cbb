/*
 * Writes and reads the parametro settings table. alta inserts one row through the prepared
 * statement that DB.executeSqlPs leaves in DB.stmt. The no-argument busca reads through the shared
 * DB connection and reports errors in a dialog. busca(Connection) uses the caller's connection and
 * lets its exceptions propagate.
 */
package Controler;

import Model.ParametroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOParametro {

	/**
	 * Inserts the eleven values of parametro in the same order as the column list. Each setString
	 * index must match its ? position, so adding a column means extending the list, the
	 * placeholders and the indexes together. Returns false when DB.stmt is null after executeSqlPs
	 * or when any step throws, and true once executeUpdate completes.
	 */
	public static boolean alta(ParametroVO parametro) {
		try {
			DB.conecta();
			String alta = "insert into parametro "
					+ "(par_razon, par_ruc, par_direc, par_tel "
					+ ",par_mem1,par_mem2,par_mem3,par_memp,par_memcb,par_messa,par_ciudad) "
					+ "values(?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(alta);
			// A null DB.stmt is treated as no connection. This check has to come before the
			// setString calls, which would otherwise fail on the null.
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
				return false;
			} else {
				DB.stmt.setString(1, parametro.getRazon());
				DB.stmt.setString(2, parametro.getRuc());
				DB.stmt.setString(3, parametro.getDireccion());
				DB.stmt.setString(4, parametro.getTelefono());
				DB.stmt.setString(5, parametro.getMemo1());
				DB.stmt.setString(6, parametro.getMemo2());
				DB.stmt.setString(7, parametro.getMemo3());
				DB.stmt.setString(8, parametro.getMemopagare());
				DB.stmt.setString(9, parametro.getMemocodbarra());
				DB.stmt.setString(10, parametro.getMessa());
				DB.stmt.setString(11, parametro.getCiudad());
				DB.stmt.executeUpdate();
			}
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al dar alta parametros mensage: " + e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Reads every row of parametro into one ParametroVO, so with several rows the last one wins.
	 * With no rows, the caller gets an object with no setter called. The connection is released in
	 * finally on every path.
	 */
	public static ParametroVO busca() {

		try {
			DB.conecta();
			ParametroVO para = new ParametroVO();
			String busca = "select * from parametro";
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				para.setRazon(DB.resultset.getString("par_razon"));
				para.setRuc(DB.resultset.getString("par_ruc"));
				para.setDireccion(DB.resultset.getString("par_direc"));
				para.setTelefono(DB.resultset.getString("par_tel"));
				para.setMemo1(DB.resultset.getString("par_mem1"));
				para.setMemo2(DB.resultset.getString("par_mem2"));
				para.setMemo3(DB.resultset.getString("par_mem3"));
				para.setMemopagare(DB.resultset.getString("par_memp"));
				para.setMemocodbarra(DB.resultset.getString("par_memcb"));
				para.setMessa(DB.resultset.getString("par_messa"));
				para.setCiudad(DB.resultset.getString("par_ciudad"));
				// Only par_iniciofactura and par_finfactura sit in their own try blocks, so a
				// table lacking them still loads. Every other column here,
				// par_comision_orden_trabajo included, must exist, or the call shows a dialog and
				// returns null.
				try {
					para.setPar_iniciofactura(DB.resultset.getString("par_iniciofactura"));
				} catch (Exception e) {
				}
				try {
					para.setPar_finfactura(DB.resultset.getString("par_finfactura"));
				} catch (Exception e) {
				}
				para.setComisionOrdenTrabajo(DB.resultset.getDouble("par_comision_orden_trabajo"));

			}

			return para;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}

	// BUSCA CON CONEXION.
	public static ParametroVO busca(Connection con) throws Exception {

		// Same mapping as busca() but on the connection passed in, which this method neither opens
		// nor closes. It does not read par_comision_orden_trabajo, so that field keeps whatever
		// the new VO holds.
		ParametroVO para = new ParametroVO();
		String busca = "select * from parametro";
		PreparedStatement ps = con.prepareStatement(busca);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			para.setRazon(rs.getString("par_razon"));
			para.setRuc(rs.getString("par_ruc"));
			para.setDireccion(rs.getString("par_direc"));
			para.setTelefono(rs.getString("par_tel"));
			para.setMemo1(rs.getString("par_mem1"));
			para.setMemo2(rs.getString("par_mem2"));
			para.setMemo3(rs.getString("par_mem3"));
			para.setMemopagare(rs.getString("par_memp"));
			para.setMemocodbarra(rs.getString("par_memcb"));
			para.setMessa(rs.getString("par_messa"));
			para.setCiudad(rs.getString("par_ciudad"));
			try {
				para.setPar_iniciofactura(rs.getString("par_iniciofactura"));
			} catch (Exception e) {
			}
			try {
				para.setPar_finfactura(rs.getString("par_finfactura"));
			} catch (Exception e) {
			}

		}
		// The result set is closed before the statement that produced it; the connection itself
		// stays open for the caller.
		rs.close();
		ps.close();

		return para;

	}

}
