/*
 * Writes detail rows into liq_seguro_det and soft-deletes them by setting lqsd_borrado to 1 for
 * one lqsd_idliqseguro. Both methods use the shared static DB helper in the same order: conecta,
 * executeSqlPs to prepare the SQL into DB.stmt, execute, and then desconecta in a finally block.
 * Any exception is printed and turned into a false return, so callers learn only success or
 * failure.
 */
package Controler;

import Model.Liq_seguro_detVO;

import jdbc.DB;

public class DAOLiq_seguro_det {
	
	/**Este metodo inserta una Liq_seguro_detVO:**/
	public static boolean insert(Liq_seguro_detVO liq_seguro_det){
		try{
			
			DB.conecta();
			String insert = "INSERT INTO liq_seguro_det "+
			" (lqsd_idliqseguro,"+						//	Integer
			"lqsd_cliente,"+							//	String
			"lqsd_numcredito,"+						//	Integer
			"lqsd_nropago,"+							//	Integer
			"lqsd_nrocuota,"+							//	Integer
			"lqsd_nrorecibo,"+						//	Integer
			"lqsd_fecha,"+							//	String
			"lqsd_monto,"+							//	Double
			"lqsd_tipo"+								//	Integer
			" )"+
			"values( ?,?,?,?,?,?,?,?,?)";
			// executeSqlPs leaves the prepared statement in the shared DB.stmt field, which the
			// lines below read from.
			DB.executeSqlPs(insert);
			// A null statement means preparation failed; returning false here still runs the
			// finally block, so the connection is closed.
			if(DB.stmt == null)
				return false;
			// Indexes 1 to 9 must follow the column order of the INSERT above; the fecha value is
			// bound as a plain string.
			DB.stmt.setInt(1,liq_seguro_det.getLqsd_idliqseguro());
			DB.stmt.setString(2,liq_seguro_det.getLqsd_cliente());
			DB.stmt.setInt(3,liq_seguro_det.getLqsd_numcredito());
			DB.stmt.setInt(4,liq_seguro_det.getLqsd_nropago());
			DB.stmt.setInt(5,liq_seguro_det.getLqsd_nrocuota());
			DB.stmt.setInt(6,liq_seguro_det.getLqsd_nrorecibo());
			DB.stmt.setString(7,liq_seguro_det.getLqsd_fecha());
			DB.stmt.setDouble(8,liq_seguro_det.getLqsd_monto());
			DB.stmt.setInt(9,liq_seguro_det.getLqsd_tipo());
			DB.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}


	/**
	 * Flags every detail row of the given settlement as deleted and returns true even when no row
	 * matched.
	 */
	public static boolean anularLiquidaciondet(int cod) {
		String modify="";
		try{
			DB.conecta();
			modify = "UPDATE liq_seguro_det SET lqsd_borrado=1 WHERE lqsd_idliqseguro = " + cod;
			DB.executeSqlPs(modify);
			// DB.stmt is not checked for null here; a NullPointerException would be caught below
			// and reported as false.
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
