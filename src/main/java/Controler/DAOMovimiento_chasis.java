/*
 * Logs chassis movements into movimiento_chasis. The public insert fills a Movimiento_chasisVO
 * with the caller's chassis, movement, reason and user, stamps it with the current date, time and
 * machine name from utGen, and passes it to the private insertar. insertar opens and closes the
 * shared DB connection. Failures are printed and returned as false, with no dialog.
 */
package Controler;

import Model.Movimiento_chasisVO;

import Util.utGen;

import jdbc.DB;

public class DAOMovimiento_chasis {
    
    /**
     * A single utGen instance shared by all calls, used only for the date, time and PC-name
     * stamps.
     */
    private static utGen ut=new utGen();
    
	private static  boolean insertar(Movimiento_chasisVO movimiento_chasis) {
		
		

		try {
			DB.conecta();
			String insert = "INSERT INTO movimiento_chasis (mch_chasis,mch_movimiento,mch_motivo,mch_fecha,mch_hora,mch_usuario,mch_maquina )"
					+ "values( ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			// A null DB.stmt means the statement could not be prepared: false is returned, and
			// finally still disconnects.
			if (DB.stmt == null) {
                            return false;
			} else {	
				DB.stmt.setString(1, movimiento_chasis.getMch_chasis());
				DB.stmt.setString(2, movimiento_chasis.getMch_movimiento());
				DB.stmt.setString(3, movimiento_chasis.getMch_motivo());
				DB.stmt.setString(4, movimiento_chasis.getMch_fecha());
				DB.stmt.setString(5, movimiento_chasis.getMch_hora());
				DB.stmt.setInt(6, movimiento_chasis.getMch_usuario());
				DB.stmt.setString(7, movimiento_chasis.getMch_maquina());
				DB.stmt.executeUpdate();
				return true;}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		
	}
          /**
           * This try catches failures while building the stamps. Database errors are already
           * caught inside insertar, which returns false for them.
           */
          public static  boolean insert(String chasis,String movimiento,String motivo,int usuario){
    
        try {
            Movimiento_chasisVO movimiento_chasis=new Movimiento_chasisVO();
            movimiento_chasis.setMch_chasis(chasis);
            movimiento_chasis.setMch_movimiento(movimiento);
            movimiento_chasis.setMch_motivo(motivo);
            movimiento_chasis.setMch_fecha(ut.fechaActual());
            movimiento_chasis.setMch_hora(ut.getHora());
            movimiento_chasis.setMch_usuario(usuario);
            movimiento_chasis.setMch_maquina(ut.nombrePC());
            return insertar( movimiento_chasis);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
   
    }
}
