/*
 * Reads the highest id in liq_totalseguro and inserts settlement total rows into it, using the
 * shared static DB connection and statement fields. Failures are printed rather than thrown, so
 * callers get 0 from max or false from insert.
 */
package Controler;

import Model.Liq_totalseguroVO;

import jdbc.DB;

public class DAOLiq_totalseguro {
	
	
	public static int max(){
		int volver=0;
		try{
			DB.conecta();
			// consulta
			String sql = "SELECT max(id) as cod FROM liq_totalseguro";
			DB.executeSQLQuery(sql);
			// On an empty table, max(id) is SQL NULL and getInt returns 0, which is the same value
			// returned after an error.
			if(DB.resultset.next()) volver = DB.resultset.getInt("cod");
			
			DB.desconecta();
		}catch(Exception e){
			e.printStackTrace();
		}
		return volver;
	}
	
	/**Este metodo inserta una Liq_totalseguroVO:**/
	public static boolean insert(Liq_totalseguroVO liq_totalseguro){
		try{
			
			DB.conecta();
			String insert = "INSERT INTO liq_totalseguro "+
			" (id,"+							//	Integer
			"nrocuota,"+							//	Integer
			"monto,"+							//	Double
			"fecha,"+							//	String
			"hora,"+							//	String
			"usuario,"+							//	Integer
			"maquina"+							//	String
			" )"+
			"values( ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			// A null shared statement means preparation failed; the finally block still
			// disconnects.
			if(DB.stmt == null)
				return false;
			// The id is supplied by the caller, for example a value derived from max(), rather
			// than generated by the database.
			DB.stmt.setInt(1,liq_totalseguro.getId());
			DB.stmt.setInt(2,liq_totalseguro.getNrocuota());
			DB.stmt.setDouble(3,liq_totalseguro.getMonto());
			DB.stmt.setString(4,liq_totalseguro.getFecha());
			DB.stmt.setString(5,liq_totalseguro.getHora());
			DB.stmt.setInt(6,liq_totalseguro.getUsuario());
			DB.stmt.setString(7,liq_totalseguro.getMaquina());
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
