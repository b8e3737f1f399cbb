/*
 * Loads the single comisiones_ventas row with the highest com_id into a ComisionVO.
 */
package Controler;

import Model.ComisionVO;

import jdbc.DB;

public class DAOComision {
		
	/**
	 * Recuperar comision de ventas
	 */
	public static ComisionVO buscar() {
		// Built before the try, so the caller always gets an object: unfilled when the table is
		// empty, and possibly only partly filled if a column read throws, since exceptions are
		// only printed.
		ComisionVO comi = new ComisionVO( );
		try {

			DB.conecta();
			
			String sql = "SELECT com_id, com_fechaingreso, com_moneda, com_recimpdentro, com_recimpfuera,"
					+ " com_usodentro, com_usofuera, com_usuario, com_pc, com_borrado"
				+ " FROM comisiones_ventas"
					+ " where com_id = (select max(com_id) from comisiones_ventas)";			
			DB.executeSQLQuery(sql);
			
			// At most one row can match, because the subquery yields a single com_id.
			if ( DB.resultset.next() ) {
				comi.setCom_id(DB.resultset.getInt("com_id"));
				comi.setCom_fechaingreso(DB.resultset.getString("com_fechaingreso"));
				comi.setCom_moneda(DB.resultset.getInt("com_moneda"));
				comi.setCom_recimpdentro(DB.resultset.getDouble("com_recimpdentro"));
				comi.setCom_recimpfuera(DB.resultset.getDouble("com_recimpfuera"));
				comi.setCom_usodentro(DB.resultset.getDouble("com_usodentro"));
				comi.setCom_usofuera(DB.resultset.getDouble("com_usofuera"));
				comi.setCom_usuario(DB.resultset.getInt("com_usuario"));
				comi.setCom_pc(DB.resultset.getString("com_pc"));
				comi.setCom_borrado(DB.resultset.getInt("com_borrado"));
			}
	
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();		
		} 

		return comi;
	}
	
}
