/*
 * Holds one static connection, statement and result set shared by every caller. Each
 * executeSQLQuery replaces stmt1 and resultset, so a caller must finish reading before the next
 * query.
 */
package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * A third shared connection, kept apart from DB and DB1, in the shape of DB2: callers
 * conecta(), query with executeSQLQuery and read resultset, then desconecta().
 */
public class DBUSADOS {

    private static Connection con;
    public static Statement stmt1;
    public static ResultSet resultset;

    /**
     * When Conexion.conectar throws, shows its message and returns false, leaving con as it was.
     */
    public static boolean conecta() {
        try {
            con = Conexion.conectar();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return false;
        }
    }

    /**
     * Closes the result set and the statement before the connection. Any failure is only printed.
     */
    public static void desconecta() {
        try {
            if (resultset != null) {
                resultset.close();
            }
            if (stmt1 != null) {
                stmt1.close();
            }
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void executeSQLQuery(String sql) {
        try {
            stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultset = stmt1.executeQuery(sql);
        } catch (Exception e) {
            // A failed query leaves resultset null, so callers must check it before reading.
            resultset = null;
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
            e.printStackTrace();
        }
    }

}
