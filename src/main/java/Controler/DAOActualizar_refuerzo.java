/*
 * Reads the actualizar_refuerzo table through the static DB helper: max returns the highest id,
 * and buscaActualizar_refuerzo loads the row with id 1 into an Actualizar_refuerzoVO. Each method
 * opens and closes the DB connection itself.
 */
package Controler;

import Model.Actualizar_refuerzoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOActualizar_refuerzo {

        public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM actualizar_refuerzo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } //fin try
        catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    /**
     * Always queries id 1; if that row is absent the returned object keeps whatever its
     * constructor set, and null is returned only after an error dialog.
     */
    public static Actualizar_refuerzoVO buscaActualizar_refuerzo() {
        try {
            DB.conecta();
            String busca = "select * from actualizar_refuerzo where id=1";
            DB.executeSQLQuery(busca);
            Actualizar_refuerzoVO actualizar_refuerzo = new Actualizar_refuerzoVO();
            while (DB.resultset.next()) {

                actualizar_refuerzo.setId(DB.resultset.getInt("id"));
                actualizar_refuerzo.setEstado(DB.resultset.getInt("estado"));

            }// fin while
            return actualizar_refuerzo;
        } //Fin try
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar actualizar_refuerzo !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }//close fin 
    }
    
    
    
}//Fin Class
