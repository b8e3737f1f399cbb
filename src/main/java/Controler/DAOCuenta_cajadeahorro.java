/*
 * Reads and writes rows of the cuenta_cajadeahorro table, mapping its eight ccj_ columns to and
 * from a Cuenta_cajadeahorroVO. Three operations (max, insert and the client search) come in two
 * forms. One form connects through the static DB class, disconnects again, and reports failure as
 * 0, false or null. The other form runs on a Connection passed in by the caller, never closes or
 * commits it, and throws on failure, so several calls can share one connection. The two update
 * methods and buscaXcodigo exist only in the Connection form. The DB-based forms pass data through
 * DB's static resultset and stmt fields, reading them right after the call that fills them, so two
 * such calls running at once would share that state.
 */
package Controler;

import Model.Cuenta_cajadeahorroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

public class DAOCuenta_cajadeahorro {

    /**
     * Returns the highest ccj_id through the shared DB connection, for example 7 when the ids are
     * 1, 2 and 7. MAX over an empty table yields SQL NULL, which getInt reads as 0, so 0 comes
     * back both for an empty table and when an exception is caught and printed.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(ccj_id) as cod FROM cuenta_cajadeahorro";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Runs the same MAX query on the caller's connection and returns 0 for an empty table. It
     * closes only its own statement and result set, and lets any SQL error reach the caller.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(ccj_id) as cod FROM cuenta_cajadeahorro";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * Binds the eight VO fields to the placeholders in the column order of the SQL text. It
     * returns false if DB left no prepared statement or if anything throws, and true once
     * executeUpdate completes.
     */
    public static boolean insert(Cuenta_cajadeahorroVO cuenta_cajadeahorro) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cuenta_cajadeahorro (ccj_id,ccj_cliente,ccj_fechacreacion,ccj_estado,ccj_saldodolares,ccj_saldoguaranies,ccj_detallecuenta,ccj_borrado )values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // The finally block still runs on this early return, so the DB connection is released
            // on every path.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, cuenta_cajadeahorro.getCcj_id());
            DB.stmt.setString(2, cuenta_cajadeahorro.getCcj_cliente());
            DB.stmt.setString(3, cuenta_cajadeahorro.getCcj_fechacreacion());
            DB.stmt.setInt(4, cuenta_cajadeahorro.getCcj_estado());
            DB.stmt.setDouble(5, cuenta_cajadeahorro.getCcj_saldodolares());
            DB.stmt.setDouble(6, cuenta_cajadeahorro.getCcj_saldoguaranies());
            DB.stmt.setString(7, cuenta_cajadeahorro.getCcj_detallecuenta());
            DB.stmt.setInt(8, cuenta_cajadeahorro.getCcj_borrado());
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
     * ccj_id is bound from the VO rather than generated by the database, so the key must already
     * be set when this is called. Failures propagate and con stays open.
     */
    public static void insert(Connection con, Cuenta_cajadeahorroVO cuenta_cajadeahorro) throws Exception {
        String insert = "INSERT INTO cuenta_cajadeahorro (ccj_id,ccj_cliente,ccj_fechacreacion,ccj_estado,ccj_saldodolares,ccj_saldoguaranies,ccj_detallecuenta,ccj_borrado )values( ?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, cuenta_cajadeahorro.getCcj_id());
        ps.setString(2, cuenta_cajadeahorro.getCcj_cliente());
        ps.setString(3, cuenta_cajadeahorro.getCcj_fechacreacion());
        ps.setInt(4, cuenta_cajadeahorro.getCcj_estado());
        ps.setDouble(5, cuenta_cajadeahorro.getCcj_saldodolares());
        ps.setDouble(6, cuenta_cajadeahorro.getCcj_saldoguaranies());
        ps.setString(7, cuenta_cajadeahorro.getCcj_detallecuenta());
        ps.setInt(8, cuenta_cajadeahorro.getCcj_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Finds the client's account with the highest ccj_id among rows where both ccj_borrado and
     * ccj_estado are 0. If nothing matches, it returns a VO with default field values, not null.
     * Null comes back only when an exception is caught, and that exception is not printed.
     */
    public static Cuenta_cajadeahorroVO buscaCuenta_cajadeahorro(String codigo) {
        try {
            DB.conecta();
            String busca = "select * from cuenta_cajadeahorro where ccj_cliente=? AND ccj_borrado = 0 AND ccj_estado = 0 order by ccj_id desc limit 1";
            System.out.println("busca->" + busca);
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            Cuenta_cajadeahorroVO cuenta_cajadeahorro = new Cuenta_cajadeahorroVO();
            // Because of limit 1, this loop body runs at most once.
            while (DB.resultset.next()) {
                cuenta_cajadeahorro.setCcj_id(DB.resultset.getInt("ccj_id"));
                cuenta_cajadeahorro.setCcj_cliente(DB.resultset.getString("ccj_cliente"));
                cuenta_cajadeahorro.setCcj_fechacreacion(DB.resultset.getString("ccj_fechacreacion"));
                cuenta_cajadeahorro.setCcj_estado(DB.resultset.getInt("ccj_estado"));
                cuenta_cajadeahorro.setCcj_saldodolares(DB.resultset.getDouble("ccj_saldodolares"));
                cuenta_cajadeahorro.setCcj_saldoguaranies(DB.resultset.getDouble("ccj_saldoguaranies"));
                cuenta_cajadeahorro.setCcj_detallecuenta(DB.resultset.getString("ccj_detallecuenta"));
                cuenta_cajadeahorro.setCcj_borrado(DB.resultset.getInt("ccj_borrado"));
            }
            return cuenta_cajadeahorro;
        } catch (Exception e) {
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Uses the same search as the DB-based overload but on the caller's connection. An empty
     * result still yields a default-valued VO, and exceptions propagate instead of turning into
     * null.
     */
    public static Cuenta_cajadeahorroVO buscaCuenta_cajadeahorro(Connection con, String codigo) throws Exception {
        Cuenta_cajadeahorroVO cuenta_cajadeahorro = new Cuenta_cajadeahorroVO();
        String busca = "select * from cuenta_cajadeahorro where ccj_cliente=? AND ccj_borrado = 0 AND ccj_estado = 0 order by ccj_id desc limit 1";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setString(1, codigo);
        System.out.println("busca->" + ps.toString());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            cuenta_cajadeahorro.setCcj_id(rs.getInt("ccj_id"));
            cuenta_cajadeahorro.setCcj_cliente(rs.getString("ccj_cliente"));
            cuenta_cajadeahorro.setCcj_fechacreacion(rs.getString("ccj_fechacreacion"));
            cuenta_cajadeahorro.setCcj_estado(rs.getInt("ccj_estado"));
            cuenta_cajadeahorro.setCcj_saldodolares(rs.getDouble("ccj_saldodolares"));
            cuenta_cajadeahorro.setCcj_saldoguaranies(rs.getDouble("ccj_saldoguaranies"));
            cuenta_cajadeahorro.setCcj_detallecuenta(rs.getString("ccj_detallecuenta"));
            cuenta_cajadeahorro.setCcj_borrado(rs.getInt("ccj_borrado"));
        }
        rs.close();
        ps.close();
        return cuenta_cajadeahorro;
    }

    // Adds the given amounts to the stored balances
    public static void modify(Connection con, Cuenta_cajadeahorroVO cuenta_cajadeahorro) throws Exception {
        // ccj_estado, ccj_borrado and ccj_fechacreacion are overwritten, while both balances are
        // incremented. For example, a stored dollar balance of 1000 and a VO value of 250 give
        // 1250. A VO value of -250 gives 750, and 0 leaves the balance as it is.
        String modify = "UPDATE cuenta_cajadeahorro SET ccj_estado=?, ccj_saldodolares=ccj_saldodolares+?,ccj_saldoguaranies=ccj_saldoguaranies+?, ccj_borrado=?, ccj_fechacreacion=? WHERE ccj_id = " + cuenta_cajadeahorro.getCcj_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, cuenta_cajadeahorro.getCcj_estado());
        ps.setDouble(2, cuenta_cajadeahorro.getCcj_saldodolares());
        ps.setDouble(3, cuenta_cajadeahorro.getCcj_saldoguaranies());
        ps.setInt(4, cuenta_cajadeahorro.getCcj_borrado());
        ps.setString(5, cuenta_cajadeahorro.getCcj_fechacreacion());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Looks up a single account by ccj_id, binding the code as a string, and ignores the borrado
     * and estado flags. No match gives a default-valued VO. If several rows matched, the loop
     * would leave the last row's values.
     */
    public static Cuenta_cajadeahorroVO buscaXcodigo(Connection con, String codigo) throws Exception {
        String busca = "select * from cuenta_cajadeahorro where ccj_id=?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setString(1, codigo);
        System.out.println("busca->" + ps.toString());
        ResultSet rs = ps.executeQuery();
        Cuenta_cajadeahorroVO cuenta_cajadeahorro = new Cuenta_cajadeahorroVO();
        while (rs.next()) {
            cuenta_cajadeahorro.setCcj_id(rs.getInt("ccj_id"));
            cuenta_cajadeahorro.setCcj_cliente(rs.getString("ccj_cliente"));
            cuenta_cajadeahorro.setCcj_fechacreacion(rs.getString("ccj_fechacreacion"));
            cuenta_cajadeahorro.setCcj_estado(rs.getInt("ccj_estado"));
            cuenta_cajadeahorro.setCcj_saldodolares(rs.getDouble("ccj_saldodolares"));
            cuenta_cajadeahorro.setCcj_saldoguaranies(rs.getDouble("ccj_saldoguaranies"));
            cuenta_cajadeahorro.setCcj_detallecuenta(rs.getString("ccj_detallecuenta"));
            cuenta_cajadeahorro.setCcj_borrado(rs.getInt("ccj_borrado"));
        }
        return cuenta_cajadeahorro;
    }

    // Overwrites the stored balances with the given amounts
    public static void modifyMenos(Connection con, Cuenta_cajadeahorroVO cuenta_cajadeahorro) throws Exception {
        // Every bound column replaces the stored value, so a withdrawal must arrive as the
        // already-reduced total. For example, a stored balance of 1000 and a withdrawal of 300
        // means passing 700, such as a balance read with buscaXcodigo minus the amount.
        // ccj_fechacreacion is overwritten here too.
        String modify = "UPDATE cuenta_cajadeahorro SET ccj_estado=?, ccj_saldodolares=?,ccj_saldoguaranies=?, ccj_borrado=?, ccj_fechacreacion=? WHERE ccj_id = " + cuenta_cajadeahorro.getCcj_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, cuenta_cajadeahorro.getCcj_estado());
        ps.setDouble(2, cuenta_cajadeahorro.getCcj_saldodolares());
        ps.setDouble(3, cuenta_cajadeahorro.getCcj_saldoguaranies());
        ps.setInt(4, cuenta_cajadeahorro.getCcj_borrado());
        ps.setString(5, cuenta_cajadeahorro.getCcj_fechacreacion());
        ps.executeUpdate();
        ps.close();
    }

}
