/*
 * Reads and writes rows of the actcredito table through the static DB helper, which holds the
 * shared connection, prepared statement (DB.stmt) and result set (DB.resultset). Each method
 * connects with DB.conecta, runs one statement, reads the shared statement or result set, and
 * disconnects with DB.desconecta. Errors are absorbed: max and insert print the stack trace, while
 * the two lookups show a dialog and return null.
 */
package Controler;

import Model.ActcreditoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOActcredito {

        /**
         * Returns the largest fecha read as an int; on an empty table max gives SQL NULL, which
         * getInt reads as 0.
         */
        public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(fecha) as cod FROM actcredito";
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

    public static boolean insert(ActcreditoVO actcredito) {
        try {
            DB.conecta();
            String insert = "INSERT INTO actcredito (fecha,id )values( ?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared; returning here still runs the
            // finally block, so the connection is released.
            if (DB.stmt == null)
                return false;

            DB.stmt.setString(1, actcredito.getFecha());
            DB.stmt.setInt(2, actcredito.getId());
            DB.stmt.executeUpdate();
            return true;
        }//Fin try
        catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {

            DB.desconecta();
        }//close fin 
    }

    

    /**
     * Matches fecha against the number concatenated into the SQL; the loop overwrites one object,
     * so the last matching row wins, and with no match a fresh ActcreditoVO is returned rather
     * than null.
     */
    public static ActcreditoVO buscaActcredito(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from actcredito where fecha=" + codigo;
            DB.executeSQLQuery(busca);
            ActcreditoVO actcredito = new ActcreditoVO();
            while (DB.resultset.next()) {

                actcredito.setFecha(DB.resultset.getString("fecha"));
                actcredito.setId(DB.resultset.getInt("id"));

            }// fin while
            return actcredito;
        } //Fin try
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar actcredito !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }//close fin 
    }
    
    
    
    public static List<ActcreditoVO> listarActcredito() {
        try {
            List<ActcreditoVO> lista = new ArrayList<ActcreditoVO>();
            DB.conecta();
            int codigo =0;
            // codigo is fixed at 0, so only rows whose fecha is 0 are listed, each as its own
            // ActcreditoVO.
            String busca = "select * from actcredito where fecha=" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                ActcreditoVO actcredito = new ActcreditoVO();
                actcredito.setFecha(DB.resultset.getString("fecha"));
                actcredito.setId(DB.resultset.getInt("id"));
                lista.add(actcredito);
            }// fin while
            return lista;
        } //Fin try
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar actcredito !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }//close fin 
    }
    
    
}//Fin Class
