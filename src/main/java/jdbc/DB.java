package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * One shared connection with shared statement and result fields, in the shape of DB2: callers
 * conecta(), prepare with executeSqlPs and use stmt, or query with executeSQLQuery and read
 * resultset, then desconecta().
 */
public class DB {

    /**
     * Static, so conecta replaces any open connection; only one caller at a time may use it.
     */
    private static Connection con;
    public static PreparedStatement stmt;
    public static Statement stmt1;
    public static ResultSet resultset;

    /**
     * Conexion.conectar throws on failure; here that becomes a message and false, and con keeps
     * its old value.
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
     * Closed in order result, statement, prepared statement, connection; an exception in one skips
     * the rest, connection included.
     */
    public static void desconecta() {
        try {
            // The fields are not cleared, so a later call closes the same objects again.
            if (resultset != null) {
                resultset.close();
            }
            if (stmt1 != null) {
                stmt1.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only prepares; the caller sets parameters and executes on stmt, which is null when preparing
     * failed.
     */
    public static void executeSqlPs(String sql) {
        try {
            stmt = con.prepareStatement(sql);
        } catch (Exception e) {
            stmt = null;
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
            e.printStackTrace();
        }
    }

    /**
     * resultset is null on failure, so callers must check it before reading.
     */
    public static void executeSQLQuery(String sql) {
        try {
            stmt1 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultset = stmt1.executeQuery(sql);
        } catch (Exception e) {
            resultset = null;
            JOptionPane.showMessageDialog(null, "No fue posible ejecutar el comando " + e);
            e.printStackTrace();
        }
    }

    public static Connection getCon() {
        return con;
    }

    /** The lower-case labels of a result's columns, for DAOs that fill only what the caller's query selects. */
    public static Set<String> columnas(ResultSet rs) throws Exception {
        // Labels, not column names, so aliases count; lower-cased, so "CLI_Nombre" becomes
        // "cli_nombre", and equal labels collapse into one entry.
        Set<String> col = new HashSet<String>();
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            col.add(md.getColumnLabel(i).toLowerCase());
        }
        return col;
    }
}
