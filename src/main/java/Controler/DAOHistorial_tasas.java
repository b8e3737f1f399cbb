/*
 * Appends one historial_tasas row holding a code, a rate, an entrega value, the user, the date and
 * the machine. It uses the shared static DB helper like the other history inserts, and the six
 * setters must match the column list order. A null DB.stmt or any exception returns false, and
 * desconecta runs in finally in every case.
 */
package Controler;

import Model.Historial_tasasVO;

import jdbc.DB;

public class DAOHistorial_tasas {
     public static boolean insert(Historial_tasasVO historial_tasas) {
        try {
            DB.conecta();
            String insert = "INSERT INTO historial_tasas "
                       
                          + "(codigo,tasa,entrega,usuario,fecha,maquina )"
                          + "values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if(DB.stmt == null) {
                return false;
            }
            
            DB.stmt.setInt(1, historial_tasas.getCodigo());
            DB.stmt.setDouble(2, historial_tasas.getTasa());
            DB.stmt.setDouble(3, historial_tasas.getEntrega());					
            DB.stmt.setInt(4, historial_tasas.getUsuario());                      
            DB.stmt.setString(5, historial_tasas.getFecha());
            DB.stmt.setString(6, historial_tasas.getMaquina());						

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
