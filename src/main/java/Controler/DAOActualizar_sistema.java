/*
 * Reads the actualizar_sistema table through the static DB helper, giving either the highest id or
 * the id and archivogithub value of the newest row. Each method opens and closes the DB connection
 * itself, and lookup errors surface as a dialog plus a null result.
 */
package Controler;

import Model.Actualizar_sistemaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOActualizar_sistema {

        /**
         * On an empty table max(id) is NULL, which getInt reads as 0.
         */
        public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM actualizar_sistema";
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
     * The subquery picks the row with the highest id, so this returns the newest archivogithub
     * entry; on an empty table the object comes back unfilled rather than null.
     */
    public static Actualizar_sistemaVO getArchivoGithub() {
        try {
            DB.conecta();
            String busca = "select id, archivogithub from actualizar_sistema where id=(SELECT max(id) FROM actualizar_sistema)";
            DB.executeSQLQuery(busca);
            Actualizar_sistemaVO actualizar_sistema = new Actualizar_sistemaVO();
            while (DB.resultset.next()) {
                actualizar_sistema.setId(DB.resultset.getInt("id"));
                actualizar_sistema.setArchivogithub(DB.resultset.getString("archivogithub"));

            }// fin while
            return actualizar_sistema;
        } //Fin try
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar actualizar_sistema !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }//close fin 
    }
    
    
}//Fin Class
