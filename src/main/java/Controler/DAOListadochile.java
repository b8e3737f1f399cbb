package Controler;

import jdbc.DB;

/**
 * Single helper returning the highest id in listadochile.
 */
public class DAOListadochile {
	/**
	 * Obtiene el maximo codigo de la tabla listadochile
	 * @return int: el maximo codigo de la tabla
	 * */
	public static int max(){
		int volver=0;
		try{
			DB.conecta();
			// NULL on an empty table reads as 0, the same value returned after an error.
			String sql="SELECT max(id) as cod FROM listadochile";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				volver=DB.resultset.getInt("cod");
			}
			DB.desconecta();
		}catch(Exception e){
			e.printStackTrace();
		}
		return volver;
	}
}
