/*
 * Inserts and updates rows of set.datos_generales through the shared static DB helper. Both
 * methods bind the five columns from a Datos_GeneralesVO in the same order.
 */
package Controler;

import Model.Datos_GeneralesVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class Datos_GeneralesDAO {
    
    /**
     * Returns true once the insert runs, and false when DB.stmt is left null or any exception
     * occurs, with the error shown in a dialog. The finally block disconnects on every return
     * path, including the early false.
     */
    public static boolean insert(Datos_GeneralesVO datos) {
        try {
            DB.conecta();

            String insert = "INSERT INTO set.datos_generales( nombre, type, descripcion, tabla_asociada, tipo_dato)"
                          + "VALUES ( ?, ?, ?, ?, ?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, datos.getNombre());
            DB.stmt.setString(2, datos.getType());
            DB.stmt.setString(3, datos.getDescripcion());
            DB.stmt.setString(4, datos.getTabla_asociada());
            DB.stmt.setInt(5, datos.getTipo_dato());

            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al insertar datos: " + e.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        } finally {
            DB.desconecta();
        }
    }
     /**
      * Binds the same columns as insert and adds id as the sixth parameter. An id matching no row
      * still returns true because the update count is not checked, and errors are printed rather
      * than shown.
      */
     public static boolean modify(Datos_GeneralesVO datos, int id){
         try {
             DB.conecta();
             String modify = "UPDATE set.datos_generales SET  nombre=?, type=?, descripcion=?, tabla_asociada=?, tipo_dato=? WHERE id= ?";
             DB.executeSqlPs(modify);
             if (DB.stmt == null) {
                    return false;
                }
             DB.stmt.setString(1, datos.getNombre());
             DB.stmt.setString(2, datos.getType()); 
             DB.stmt.setString(3, datos.getDescripcion());
             DB.stmt.setString(4, datos.getTabla_asociada());
             DB.stmt.setInt(5, datos.getTipo_dato());
             DB.stmt.setInt(6, id);

             DB.stmt.executeUpdate();
             return true;
         } catch (Exception e) {
             e.printStackTrace();
             return false;
         }finally{
             DB.desconecta();
         }
}
}
