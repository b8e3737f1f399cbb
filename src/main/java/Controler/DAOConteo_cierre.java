/*
 * Stores and loads conteo_cierre rows, each holding a user, machine, date and time, several
 * integer codes including cc_codigoconteo, and text detail fields. Writing goes through the static
 * DB helper. Reading comes in three forms: one on a caller-supplied Connection that throws its
 * errors, one on DB that shows a Swing error dialog and returns null, and one that finds a user's
 * latest row for a given date. Every lookup fills a single Conteo_cierreVO from the matching row.
 */
package Controler;

import Model.Conteo_cierreVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOConteo_cierre {

    private utGen ut = new utGen();

    /**
     * Writes twelve values. cc_id and cc_borrado are not in the column list, so this statement
     * never sets them. It returns false if no statement was prepared or any step throws, and it
     * always disconnects in finally.
     */
    public static boolean insert(Conteo_cierreVO conteo_cierre) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo_cierre (cc_fecha,cc_hora,cc_maquina,cc_usuario,cc_codigoingresous,cc_codigoingresogs,cc_codigogastous,cc_codigogastogs,cc_codigoconteo, cc_guaraniesdetalle,cc_dolaresdetalle,cc_observacion )values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
          
            DB.stmt.setString(1, conteo_cierre.getCc_fecha());
            DB.stmt.setString(2, conteo_cierre.getCc_hora());
            DB.stmt.setString(3, conteo_cierre.getCc_maquina());
            DB.stmt.setInt(4, conteo_cierre.getCc_usuario());
            DB.stmt.setInt(5, conteo_cierre.getCc_codigoingresous());
            DB.stmt.setInt(6, conteo_cierre.getCc_codigoingresogs());
            DB.stmt.setInt(7, conteo_cierre.getCc_codigogastous());
            DB.stmt.setInt(8, conteo_cierre.getCc_codigogastogs());
            DB.stmt.setInt(9, conteo_cierre.getCc_codigoconteo());
            DB.stmt.setString(10, conteo_cierre.getCc_guaraniesdetalle());
            DB.stmt.setString(11, conteo_cierre.getCc_dolaresdetalle());
            DB.stmt.setString(12, conteo_cierre.getCc_observacion());
          
           
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }


    /**
     * Runs on the caller's Connection and leaves it open, closing only its own statement and
     * result set, and SQL errors pass to the caller. The loop copies every matching row into the
     * same object, so the last row wins if cc_id repeats. With no match, every field keeps its
     * default and the object is still returned.
     */
    public static Conteo_cierreVO buscaConteo_cierre(int codigo, Connection con) throws Exception {
        String busca = "select * from conteo_cierre where cc_id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        Conteo_cierreVO conteo_cierre = new Conteo_cierreVO();
        while (rs.next()) {
            conteo_cierre.setCc_id(rs.getInt("cc_id"));
            conteo_cierre.setCc_fecha(rs.getString("cc_fecha"));
            conteo_cierre.setCc_hora(rs.getString("cc_hora"));
            conteo_cierre.setCc_maquina(rs.getString("cc_maquina"));
            conteo_cierre.setCc_usuario(rs.getInt("cc_usuario"));
            conteo_cierre.setCc_borrado(rs.getInt("cc_borrado"));
            conteo_cierre.setCc_codigoingresous(rs.getInt("cc_codigoingresous"));
            conteo_cierre.setCc_codigoingresogs(rs.getInt("cc_codigoingresogs"));
            conteo_cierre.setCc_codigogastous(rs.getInt("cc_codigogastous"));
            conteo_cierre.setCc_codigogastogs(rs.getInt("cc_codigogastogs"));
            conteo_cierre.setCc_guaraniesdetalle(rs.getString("cc_guaraniesdetalle"));
            conteo_cierre.setCc_dolaresdetalle(rs.getString("cc_dolaresdetalle"));
            conteo_cierre.setCc_observacion(rs.getString("cc_observacion"));
            conteo_cierre.setCc_codigoconteo(rs.getInt("cc_codigoconteo"));
        }
        rs.close();
        ps.close();
        return conteo_cierre;
    }
    /**
     * Does the same lookup on the shared DB connection. Errors show a dialog and return null, and
     * the finally block disconnects even after the return inside try.
     */
    public static Conteo_cierreVO buscaConteo_cierre(int codigo) {
         try {
         DB.conecta();
         String busca = "select * from conteo_cierre where cc_id="+codigo;
         DB.executeSQLQuery(busca);
         Conteo_cierreVO conteo_cierre = new Conteo_cierreVO();
         while (DB.resultset.next()) {
         conteo_cierre.setCc_id(DB.resultset.getInt("cc_id"));
         conteo_cierre.setCc_fecha(DB.resultset.getString("cc_fecha"));
         conteo_cierre.setCc_hora(DB.resultset.getString("cc_hora"));
         conteo_cierre.setCc_maquina(DB.resultset.getString("cc_maquina"));
         conteo_cierre.setCc_usuario(DB.resultset.getInt("cc_usuario"));
         conteo_cierre.setCc_borrado(DB.resultset.getInt("cc_borrado"));
         conteo_cierre.setCc_codigoingresous(DB.resultset.getInt("cc_codigoingresous"));
         conteo_cierre.setCc_codigoingresogs(DB.resultset.getInt("cc_codigoingresogs"));
         conteo_cierre.setCc_codigogastous(DB.resultset.getInt("cc_codigogastous"));
         conteo_cierre.setCc_codigogastogs(DB.resultset.getInt("cc_codigogastogs"));
         conteo_cierre.setCc_guaraniesdetalle(DB.resultset.getString("cc_guaraniesdetalle"));
         conteo_cierre.setCc_dolaresdetalle(DB.resultset.getString("cc_dolaresdetalle"));
         conteo_cierre.setCc_observacion(DB.resultset.getString("cc_observacion"));
         conteo_cierre.setCc_codigoconteo(DB.resultset.getInt("cc_codigoconteo"));
         }
         return conteo_cierre;
         } 
         catch (Exception e) {
         JOptionPane.showMessageDialog(null, "Error al buscar conteo_cierre !!! " + e);
         return null;
         }finally {
         DB.desconecta();
         }
         }
             /**
              * Finds the newest undeleted row of one user on one day. Passing fecha as both ends
              * of BETWEEN narrows the range to that single date, and ordering by cc_id descending
              * with limit 1 keeps the highest id.
              */
             public static Conteo_cierreVO buscaConteo_cierrexUsua(int user, String fecha) {
         try {
            DB.conecta();
          // Both cc_fecha and fecha are parsed with the dd/mm/yyyy pattern, so the caller must
          // pass fecha in that layout.
          String busca = "select * from conteo_cierre where cc_borrado=0 and cc_usuario=? and to_date(cc_fecha,'dd/mm/yyyy')  \n" +
                        "between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy') order by cc_id desc limit 1";
        // Prints the SQL text with its ? placeholders, not the bound values.
        System.out.println("cierre : "+busca);
         DB.executeSqlPs(busca);
         // If DB.stmt was not prepared, this line throws, and the method shows the dialog and
         // returns null.
         DB.stmt.setInt(1, user);
         DB.stmt.setString(2, fecha);
         DB.stmt.setString(3, fecha);
         ResultSet rs = DB.stmt.executeQuery();
         Conteo_cierreVO conteo_cierre = new Conteo_cierreVO();
         // LIMIT 1 allows at most one row. With none, an object with default fields is returned
         // rather than null.
         while (rs.next()) {
         conteo_cierre.setCc_id(rs.getInt("cc_id"));
         conteo_cierre.setCc_fecha(rs.getString("cc_fecha"));
         conteo_cierre.setCc_hora(rs.getString("cc_hora"));
         conteo_cierre.setCc_maquina(rs.getString("cc_maquina"));
         conteo_cierre.setCc_usuario(rs.getInt("cc_usuario"));
         conteo_cierre.setCc_borrado(rs.getInt("cc_borrado"));
         conteo_cierre.setCc_codigoingresous(rs.getInt("cc_codigoingresous"));
         conteo_cierre.setCc_codigoingresogs(rs.getInt("cc_codigoingresogs"));
         conteo_cierre.setCc_codigogastous(rs.getInt("cc_codigogastous"));
         conteo_cierre.setCc_codigogastogs(rs.getInt("cc_codigogastogs"));
         conteo_cierre.setCc_guaraniesdetalle(rs.getString("cc_guaraniesdetalle"));
         conteo_cierre.setCc_dolaresdetalle(rs.getString("cc_dolaresdetalle"));
         conteo_cierre.setCc_observacion(rs.getString("cc_observacion"));
         conteo_cierre.setCc_codigoconteo(rs.getInt("cc_codigoconteo"));
         }
         rs.close();
         return conteo_cierre;
         } 
         catch (Exception e) {
         JOptionPane.showMessageDialog(null, "Error al buscar conteo_cierre !!! " + e);
         return null;
         }finally {
         DB.desconecta();
         }
         }

    

}
