/*
 * Writes savings-box detail rows through the static DB helper. insert adds a row, and delete marks
 * an existing row by setting its cad_borrado flag instead of removing it. Both return false when
 * DB.stmt is null after DB.executeSqlPs or when anything throws, and both call DB.desconecta in
 * finally.
 */
package Controler;

import Model.Caja_ahorro_detalleVO;

import jdbc.DB;

public class DAOCaja_ahorro_detalle {
	
	public static boolean insert(Caja_ahorro_detalleVO caja_ahorro_detalle) {
		try {
			DB.conecta();
			String insert="INSERT INTO caja_ahorro_detalle"
					+ " (cad_codigo,cad_moneda,cad_monto,cad_ingresocaja,cad_usuario,cad_maquina,cad_fecha,cad_borrado )"
					+ "values( ?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if(DB.stmt==null)
				return false;
			DB.stmt.setInt(1, caja_ahorro_detalle.getCad_codigo());
			DB.stmt.setInt(2, caja_ahorro_detalle.getCad_moneda());
			DB.stmt.setDouble(3, caja_ahorro_detalle.getCad_monto());
			DB.stmt.setInt(4, caja_ahorro_detalle.getCad_ingresocaja());
			DB.stmt.setInt(5, caja_ahorro_detalle.getCad_usuario());
			DB.stmt.setString(6, caja_ahorro_detalle.getCad_maquina());
			DB.stmt.setString(7, caja_ahorro_detalle.getCad_fecha());
			DB.stmt.setInt(8, caja_ahorro_detalle.getCad_borrado());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;

		} finally {
			DB.desconecta();
		}
	}

	/**
	 * The caller must set the new cad_borrado value and cad_id on the VO. A cad_id that matches no
	 * row still returns true, because the update count is not checked.
	 */
	public static boolean delete(Caja_ahorro_detalleVO caja_ahorro_detalle) {
		try {
			DB.conecta();
			String modify = "UPDATE caja_ahorro_detalle SET cad_borrado=? WHERE cad_id = ?";
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
				return false;
			DB.stmt.setInt(1, caja_ahorro_detalle.getCad_borrado());
			DB.stmt.setInt(2, caja_ahorro_detalle.getCad_id());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

}
