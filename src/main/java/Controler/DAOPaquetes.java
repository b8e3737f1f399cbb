/*
 * Maps the rows of a query supplied by the caller into PaquetesVO objects: buspaq takes only the
 * first row, and lispaq takes every row. Both open DB, run the text as given, read the shared
 * DB.resultset and disconnect in finally.
 */
package Controler;

import Model.PaquetesVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPaquetes {


	/**
	 * Returns a PaquetesVO built from the first row of sql, or one with no setter called if the
	 * query returns nothing. Further rows are ignored. Each paq_ column is read in its own try, so
	 * a column left out of the SELECT just leaves that field unset instead of failing the whole
	 * call.
	 */
	public static PaquetesVO buspaq(String sql) {
		try {
			DB.conecta();
			PaquetesVO paq = new PaquetesVO();
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				try {
					paq.setCodigo(DB.resultset.getInt("paq_codigo"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_descripcion(DB.resultset.getString("paq_descripcion"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_fecha(DB.resultset.getString("paq_fecha"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_hora(DB.resultset.getString("paq_hora"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_costadicional(DB.resultset.getDouble("paq_costadicional"));
				} catch (Exception e) {
				}
				try {
					paq.setBorrado(DB.resultset.getInt("paq_borrado"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_usuario(DB.resultset.getInt("paq_usuario"));
				} catch (Exception e) {
				}

			}

			return paq;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar paquete !!!");
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Builds one PaquetesVO per row, in result order, using the same column-by-column tolerance as
	 * buspaq. No rows gives an empty list, while a failed query shows a dialog and returns null.
	 */
	public static List<PaquetesVO> lispaq(String sql) {
		try {
			DB.conecta();
			List<PaquetesVO> list = new ArrayList<>();
			DB.executeSQLQuery(sql);	
			while(DB.resultset.next()){
				PaquetesVO paq = new PaquetesVO();
				try {
					paq.setCodigo(DB.resultset.getInt("paq_codigo"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_descripcion(DB.resultset.getString("paq_descripcion"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_fecha(DB.resultset.getString("paq_fecha"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_hora(DB.resultset.getString("paq_hora"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_costadicional(DB.resultset.getDouble("paq_costadicional"));
				} catch (Exception e) {
				}
				try {
					paq.setBorrado(DB.resultset.getInt("paq_borrado"));
				} catch (Exception e) {
				}
				try {
					paq.setPaq_usuario(DB.resultset.getInt("paq_usuario"));
				} catch (Exception e) {
				}
				list.add(paq);
			}

			return list;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar paquete !!!");
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
