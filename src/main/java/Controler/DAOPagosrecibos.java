/*
 * Stores receipt payments in `pagosrecibos` and reads them back, each call opening and closing the
 * shared static `DB` connection. Insert reports failure as false; the listing reports it with a
 * dialog and a null result.
 */
package Controler;

import Model.PagosrecibosVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagosrecibos {

	/**
	 * Maps five fields in column order; returns false when preparation fails or any exception
	 * occurs, and disconnects in `finally`.
	 */
	public static boolean insert(PagosrecibosVO pagosrecibos) {
		try {
			DB.conecta();
			String insert = "INSERT INTO pagosrecibos (nropago,nrocuota,monto,fecha,credito )values( ?,?,?,?,?)";
			DB.executeSqlPs(insert) ;
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, pagosrecibos.getNropago());
			DB.stmt.setInt(2, pagosrecibos.getNrocuota());
			DB.stmt.setDouble(3, pagosrecibos.getMonto());
			DB.stmt.setString(4, pagosrecibos.getFecha());
			DB.stmt.setInt(5, pagosrecibos.getCredito());
			DB.stmt.executeUpdate();	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {DB.desconecta();}
	}
	
	/**
	 * Builds a new list from `DB.resultset`. Errors show a dialog and return null, and `finally`
	 * disconnects on both paths.
	 */
	public static List<PagosrecibosVO> listarPagosrecibos() {
		try {
			List<PagosrecibosVO> lista = new ArrayList<>();
			DB.conecta();
			// `codigo` is fixed at 0, so the query only returns rows whose `credito` is 0.
			int codigo = 0;
			String busca = "select * from pagosrecibos where credito=" + codigo;
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				PagosrecibosVO pagosrecibos = new PagosrecibosVO();
				pagosrecibos.setNropago(DB.resultset.getInt("nropago"));
				pagosrecibos.setNrocuota(DB.resultset.getInt("nrocuota"));
				pagosrecibos.setMonto(DB.resultset.getDouble("monto"));
				pagosrecibos.setFecha(DB.resultset.getString("fecha"));
				pagosrecibos.setCredito(DB.resultset.getInt("credito"));

				lista.add(pagosrecibos);
			}
			return lista;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar pagosrecibos !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}	
	
	
}
