/*
 * Appends one row to historial_cambioporcentaje from a Historial_cambioporcentajeVO, recording a
 * chasis with its previous and new porcentaje and monto18 values, the user and the date. It uses
 * the shared static DB helper in the order conecta, executeSqlPs, bind, executeUpdate, with
 * desconecta run in finally on every path. Any failure is printed and returned as false.
 */
package Controler;

import Model.Historial_cambioporcentajeVO;

import jdbc.DB;

public class DAOHistorial_cambioporcentaje {
     public static boolean insert(Historial_cambioporcentajeVO historial_cambioporcentaje) {
        try {
            DB.conecta();
            String insert = "INSERT INTO historial_cambioporcentaje "
                       
                          + "(chasis,porcentajeanterior,montoanterior18,porcentaje,monto18,usuario,fecha )"
                          + "values( ?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared, so nothing is bound or executed.
            if(DB.stmt == null) {
                return false;
            }
            
            DB.stmt.setString(1, historial_cambioporcentaje.getChasis());
            DB.stmt.setDouble(2, historial_cambioporcentaje.getPorcentajeanterior());
            DB.stmt.setDouble(3, historial_cambioporcentaje.getMontoanterior18());					
            DB.stmt.setDouble(4, historial_cambioporcentaje.getPorcentaje());                      
            DB.stmt.setDouble(5, historial_cambioporcentaje.getMonto18());
            DB.stmt.setInt(6, historial_cambioporcentaje.getUsuario());
            DB.stmt.setString(7, historial_cambioporcentaje.getFecha());						
           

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
