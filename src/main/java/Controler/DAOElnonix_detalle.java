/*
 * Stores and lists elnonix_detalle rows tied to a parent code through cvd_codigocambio, using the
 * static DB helper opened at the start of each method and closed in its finally block. Writes
 * return true after executeUpdate and false on a null DB.stmt or an exception, which is only
 * printed.
 */
package Controler;

import Model.Elnonix_detalleVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOElnonix_detalle {

	public static boolean insert(Elnonix_detalleVO elnonix_detalle) {
		try {
			DB.conecta();
			// All nine columns are bound from the VO, including cvd_id, so the caller chooses the
			// id.
			String insert="INSERT INTO elnonix_detalle (cvd_id,cvd_codigocambio,cvd_idpersonal,cvd_monto,cvd_montopagado,cvd_moneda,cvd_pagado,cvd_borrado,cvd_fecha" +
					" )values( ?,?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);
			if(DB.stmt == null) return false;
			DB.stmt.setInt(1,elnonix_detalle.getCvd_id());
			DB.stmt.setInt(2,elnonix_detalle.getCvd_codigocambio());
			DB.stmt.setInt(3,elnonix_detalle.getCvd_idpersonal());
			DB.stmt.setDouble(4,elnonix_detalle.getCvd_monto());
			DB.stmt.setDouble(5,elnonix_detalle.getCvd_montopagado());
			DB.stmt.setInt(6,elnonix_detalle.getCvd_moneda());
			DB.stmt.setInt(7,elnonix_detalle.getCvd_pagado());
			DB.stmt.setInt(8,elnonix_detalle.getCvd_borrado());
			DB.stmt.setString(9,elnonix_detalle.getCvd_fecha());

			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();

		}finally {DB.desconecta();}
		return false;
	}

	public static boolean delete(Elnonix_detalleVO elnonix_detalle){
		try {
			DB.conecta();

			// Only cvd_borrado is written, with its value taken from the VO, so the caller sets
			// the flag before calling and the row itself is kept.
			String modify="UPDATE elnonix_detalle SET cvd_borrado=? WHERE cvd_id = "+elnonix_detalle.getCvd_id()+"";

			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false;
			DB.stmt.setInt(1,elnonix_detalle.getCvd_borrado());
			DB.stmt.executeUpdate();
			return true;
		}catch (Exception e) {
			e.printStackTrace();

		}
		finally {
			DB.desconecta();
		}
		return false;
	}

	/**
	 * Returns every row whose cvd_codigocambio equals codigo, whatever its cvd_borrado value; an
	 * unmatched code gives an empty list, while an error shows a dialog and returns null.
	 */
	public static List<Elnonix_detalleVO> listarElnonix_detalle(int codigo){
		try{
			List<Elnonix_detalleVO> lista=new ArrayList<Elnonix_detalleVO>();
			DB.conecta();
			String busca="select * from elnonix_detalle where cvd_codigocambio="+codigo;
			DB.executeSQLQuery(busca);

			while(DB.resultset.next()){
				Elnonix_detalleVO elnonix_detalle=new Elnonix_detalleVO();
				elnonix_detalle.setCvd_id(DB.resultset.getInt("cvd_id"));
				elnonix_detalle.setCvd_codigocambio(DB.resultset.getInt("cvd_codigocambio"));
				elnonix_detalle.setCvd_idpersonal(DB.resultset.getInt("cvd_idpersonal"));
				elnonix_detalle.setCvd_monto(DB.resultset.getDouble("cvd_monto"));
				elnonix_detalle.setCvd_montopagado(DB.resultset.getDouble("cvd_montopagado"));
				elnonix_detalle.setCvd_moneda(DB.resultset.getInt("cvd_moneda"));
				elnonix_detalle.setCvd_pagado(DB.resultset.getInt("cvd_pagado"));
				elnonix_detalle.setCvd_borrado(DB.resultset.getInt("cvd_borrado"));
				elnonix_detalle.setCvd_fecha(DB.resultset.getString("cvd_fecha"));

				lista.add(elnonix_detalle);
			}
			return lista;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al buscar elnonix_detalle !!! " + e);
		}finally{
			DB.desconecta();
		}
		return null;
	}
}
