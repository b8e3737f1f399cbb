/*
 * Inserts one recibo_libre row through the static DB helper and returns true on success. It
 * returns false when the statement could not be prepared or any step throws, and DB.desconecta
 * runs in finally on every path, including the early return.
 */
package Controler;

import Model.Recibo_libreVO;

import jdbc.DB;

public class DAORecibo_libre {
	public static boolean insert( Recibo_libreVO recibo_libre ) {
		try{
			DB.conecta();
			String sql = "INSERT INTO recibo_libre (detalle,monto,moneda,maquina,usuario )values( ?,?,?,?,?)";
			DB.executeSqlPs(sql);
			if (DB.stmt == null)return false;
			DB.stmt.setString(1,recibo_libre.getDetalle());
			DB.stmt.setDouble(2,recibo_libre.getMonto());
			DB.stmt.setInt(3,recibo_libre.getMoneda());
			DB.stmt.setString(4,recibo_libre.getMaquina());
			DB.stmt.setInt(5,recibo_libre.getUsuario());
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}

}
