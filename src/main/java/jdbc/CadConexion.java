package jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One connection shared by the steps of a transaction: conectar(), autocommit(false), the
 * statements on getConn(), then commit() or rollback(), and close() at the end.
 */
public class CadConexion {

    /**
     * Single static connection: only one transaction at a time, and conectar replaces it without
     * closing the previous one.
     */
    private static Connection conn;

    public static Connection conectar() {
        conn = Conexion.conectar();
        return conn;
    }

    /** A new connection of its own, for a report or a lookup; the caller closes it. */
    public static Connection conectarBASE() {
        // Does not touch the shared connection.
        return Conexion.conectar();
    }

    public static Connection getConn() {
        return conn;
    }

    /**
     * All of these fail with a NullPointerException if conectar was never called.
     */
    public static void autocommit(boolean auto) throws SQLException {
        conn.setAutoCommit(auto);
    }

    public static void commit() throws SQLException {
        conn.commit();
    }

    /**
     * Errors are only printed, so rollback and close can be called from catch or finally blocks.
     */
    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs the statements on the shared connection; false when they fail. */
    public static boolean ejectuarSql(String sql) {
        // A failure is not thrown; with autocommit off the caller decides on rollback from the
        // false result.
        try (Statement st = conn.createStatement()) {
            st.execute(sql);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
