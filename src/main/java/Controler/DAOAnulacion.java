/*
 * Writes annulment records to the anulacion table and reads the highest annulment number. One
 * insert manages its own connection through the static DB helper and reports failure in a dialog.
 * The other runs on a caller's Connection and throws instead, so it can share that connection with
 * other writes.
 */
package Controler;

import Model.AnulacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAnulacion {

    /**
     * The order is DB.conecta, then executeSqlPs, then the parameters on the static DB.stmt. The
     * finally block disconnects on both success and failure, so true means executeUpdate finished.
     */
    public static boolean alta(AnulacionVO anulacion) {
        try {
            DB.conecta();
            String SQL = "insert into anulacion (an_nro, an_motivo, an_operacion, an_numoperacio, an_usuario, an_fecha, an_hora, an_pc)"
                    + "values(?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(SQL);
            DB.stmt.setInt(1, anulacion.getCodigo());
            DB.stmt.setString(2, anulacion.getMotivo());
            DB.stmt.setInt(3, anulacion.getOperacion());
            DB.stmt.setInt(4, anulacion.getNumoperacion());
            DB.stmt.setInt(5, anulacion.getUsuario());
            DB.stmt.setString(6, anulacion.getFecha());
            DB.stmt.setString(7, anulacion.getHora());
            DB.stmt.setString(8, anulacion.getPc());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar anulacion : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Only the statement is closed here and the Connection stays open. Exceptions propagate
     * instead of showing a dialog.
     */
    public static void alta(Connection con, AnulacionVO anulacion) throws Exception {
        String SQL = "insert into anulacion (an_nro, an_motivo, an_operacion, an_numoperacio, an_usuario, an_fecha, an_hora, an_pc)"
                + "values(?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(SQL);
        ps.setInt(1, anulacion.getCodigo());
        ps.setString(2, anulacion.getMotivo());
        ps.setInt(3, anulacion.getOperacion());
        ps.setInt(4, anulacion.getNumoperacion());
        ps.setInt(5, anulacion.getUsuario());
        ps.setString(6, anulacion.getFecha());
        ps.setString(7, anulacion.getHora());
        ps.setString(8, anulacion.getPc());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Returns the largest an_nro, not the next free number: with 5 and 7 stored it yields 7. On an
     * empty table max is SQL NULL, which getInt reads as 0, the same value returned after an
     * error.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(an_nro) as codigo "
                    + "from anulacion";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar anulacion " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }

    }
}
