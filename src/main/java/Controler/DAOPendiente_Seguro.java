/*
 * Inserts one pendiente_seguro row through the shared DB helper and returns true only after
 * executeUpdate completes. It returns false if no statement was prepared or if any exception
 * occurs. The connection is released in finally on every path.
 */
package Controler;

import Model.Pendiente_SeguroVO;

import jdbc.DB;

public class DAOPendiente_Seguro {
	public static boolean insert(Pendiente_SeguroVO pendiente_seguro){
		try{
			DB.conecta();
			String insert = "INSERT INTO pendiente_seguro (ps_nro_credito,ps_monto,ps_moneda,ps_fecha,ps_maquina,ps_estado,ps_borrado,ps_usuario)values( ?,?,?,?,?,?,?,?)";
					DB.executeSqlPs(insert); 	
					// A null statement after executeSqlPs means there is nothing to bind, so the
					// method gives up before the setters.
					if (DB.stmt == null){
						return false;
					}
					DB.stmt.setInt(1,pendiente_seguro.getPs_nro_credito());
					DB.stmt.setDouble(2,pendiente_seguro.getPs_monto());
					DB.stmt.setInt(3,pendiente_seguro.getPs_moneda());
					DB.stmt.setString(4,pendiente_seguro.getPs_fecha());
					DB.stmt.setString(5,pendiente_seguro.getPs_maquina());
					DB.stmt.setInt(6,pendiente_seguro.getPs_estado());
					DB.stmt.setInt(7,pendiente_seguro.getPs_borrado());
					DB.stmt.setInt(8,pendiente_seguro.getPs_usuario());
					DB.stmt.executeUpdate(); 	
					return true;
		} catch ( Exception e ) { 
			e.printStackTrace();
			return false;
		}finally {
			DB.desconecta();
		}   
	}
}
