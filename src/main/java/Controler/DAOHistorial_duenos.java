/*
 * Appends one historial_duenos row for a chasis, with detail, user, machine, date and observation.
 * It follows the same shared DB sequence as the other history inserts: connect, prepare into
 * DB.stmt, bind six values in column order, execute, and disconnect in finally. A null DB.stmt or
 * any exception yields false, after a printed stack trace for exceptions.
 */
package Controler;

import Model.Historial_duenosVO;

import jdbc.DB;

public class DAOHistorial_duenos {
     public static boolean insert(Historial_duenosVO historial_duenos) {
        try {
            DB.conecta();
            String insert = "INSERT INTO historial_duenos "
                        
                          + "(hdu_chasis,hdu_detalle,hdu_usuario,hdu_maquina,hdu_fecha,hdu_observacion )"
                          + "values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if(DB.stmt == null) {
                return false;
            }
            
            DB.stmt.setString(1, historial_duenos.getHdu_chasis());
            DB.stmt.setString(2, historial_duenos.getHdu_detalle());
            DB.stmt.setInt(3, historial_duenos.getHdu_usuario());
            DB.stmt.setString(4, historial_duenos.getHdu_maquina());
            DB.stmt.setString(5, historial_duenos.getHdu_fecha());
            DB.stmt.setString(6, historial_duenos.getHdu_observacion());
           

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
