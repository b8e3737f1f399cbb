/*
 * Maintains liq_seguro settlement records through the shared DB helper. insert creates the row,
 * and actualizarcodexterno later stores on it the ids of the related gasto and otros ingresos
 * records. maxLiqSeguro reads the highest lqs_nro, and anularLiquidacion marks a row void. Each
 * method connects, works on DB.stmt or DB.resultset and disconnects in finally. Errors inside the
 * try print a trace and produce false or 0 without any dialog.
 */
package Controler;

import Model.Liq_seguroVO;

import jdbc.DB;

public class DAOLiq_seguro {
	public static boolean insert(Liq_seguroVO liq_seguro){
		boolean volver = false;
		try{
			DB.conecta();
			String insert = "INSERT INTO liq_seguro (lqs_nro, lqs_fecha,lqs_hora,lqs_cantcuota,lqs_montototal,lqs_montogasto,lqs_montoganacia,lqs_observacion,usuariosct,maquinasct )values(?, ?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, liq_seguro.getLqs_nro());
			DB.stmt.setString(2, liq_seguro.getLqs_fecha());
			DB.stmt.setString(3, liq_seguro.getLqs_hora());
			DB.stmt.setInt(4, liq_seguro.getLqs_cantcuota());
			DB.stmt.setDouble(5, liq_seguro.getLqs_montototal());
			DB.stmt.setDouble(6, liq_seguro.getLqs_montogasto());
			DB.stmt.setDouble(7, liq_seguro.getLqs_montoganacia());
			DB.stmt.setString(8, liq_seguro.getLqs_observacion());
			DB.stmt.setInt(9, liq_seguro.getUsuariosct());
			DB.stmt.setString(10, liq_seguro.getMaquinasct());
			DB.stmt.executeUpdate();
			volver = true;
		}catch(Exception e){
			
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return volver;
	}
	
	public static boolean actualizarcodexterno(Liq_seguroVO liq_seguro){
		boolean volver = false;
		try{
			DB.conecta();
			// The row is chosen by lqs_nro from the same VO, so that number must already be set on
			// it.
			String modify = "UPDATE liq_seguro SET lqs_gastoid=?, lqs_otrosingresos=? WHERE lqs_nro = "+liq_seguro.getLqs_nro();
			DB.executeSqlPs(modify);
			if (DB.stmt == null) return false;
			DB.stmt.setInt(1, liq_seguro.getLqs_gastoid());
			DB.stmt.setInt(2, liq_seguro.getLqs_otrosingresosid());
			DB.stmt.executeUpdate();
			volver = true;
		}catch(Exception e){
			
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return volver;
	}
	
	public static int maxLiqSeguro(){
		int volver = 0;
		DB.conecta();
		String sql;
		try{
			sql = "select max(lqs_nro) as cod from liq_seguro";
			DB.executeSQLQuery(sql);
			// An empty table gives NULL, which is read as 0.
			if(DB.resultset.next()) volver = DB.resultset.getInt("cod");
		}catch(Exception e){
			
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return volver;
	}
	
	public static boolean anularLiquidacion(int cod){
		try{
			DB.conecta();
			// Voiding sets lqs_borrado to 1 and keeps the row. A missing statement throws at
			// executeUpdate and ends as false.
			String modify = "UPDATE liq_seguro SET lqs_borrado=1 WHERE lqs_nro = "+cod;
			DB.executeSqlPs(modify);
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return false;
	}
}
