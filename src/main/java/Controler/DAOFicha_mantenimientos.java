/*
 * Reads the highest man_id and inserts rows into ficha_mantenimientos, each in two forms. One form
 * goes through the static DB class and calls DB.conecta and DB.desconecta itself. The other runs
 * on a Connection passed in by the caller, propagates exceptions, and neither commits nor closes
 * that connection.
 */
package Controler;

import Model.Ficha_mantenimientosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

public class DAOFicha_mantenimientos {
    /**
     * Returns the largest man_id, or 0. An empty table gives a SQL NULL maximum, which getInt
     * reads as 0. Any exception is printed and also leaves 0, so a 0 result does not distinguish
     * an empty table from an error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(man_id) as cod FROM ficha_mantenimientos";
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
     * Same query as max(), run on the caller's connection. Exceptions reach the caller, and the
     * connection stays open.
     */
    public static int max(java.sql.Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(man_id) as cod FROM ficha_mantenimientos";
        java.sql.PreparedStatement ps = con.prepareStatement(sql);
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();

        return volver;
    }
    /**
     * Binds the eight columns in the listed order, with man_id supplied by the caller. It returns
     * false when DB.stmt is null after preparing or when any exception occurs. The finally block
     * calls DB.desconecta on every path, including the early false return.
     */
    public static boolean insert(Ficha_mantenimientosVO ficha_mantenimientos) {
        try {
            DB.conecta();
            String insert = "INSERT INTO ficha_mantenimientos (man_id,man_fecha,man_venta,man_cliente,man_chasis,man_estado,man_garantiadias,man_codigoprod"
                    + " )values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, ficha_mantenimientos.getMan_id());
            DB.stmt.setString(2, ficha_mantenimientos.getMan_fecha());
            DB.stmt.setInt(3, ficha_mantenimientos.getMan_venta());
            DB.stmt.setString(4, ficha_mantenimientos.getMan_cliente());
            DB.stmt.setString(5, ficha_mantenimientos.getMan_chasis());
            DB.stmt.setInt(6, ficha_mantenimientos.getMan_estado());
            DB.stmt.setInt(7, ficha_mantenimientos.getMan_garantiadias());
            DB.stmt.setInt(8, ficha_mantenimientos.getMan_codigoprod());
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
     * Inserts one row on the caller's connection and closes only its own statement. Whether the
     * row is committed depends on the caller's transaction settings.
     */
    public static void insert(java.sql.Connection con, Ficha_mantenimientosVO ficha_mantenimientos) throws Exception {
        String insert = "INSERT INTO ficha_mantenimientos (man_id,man_fecha,man_venta,man_cliente,man_chasis,man_estado,man_garantiadias,man_codigoprod"
                + " )values( ?,?,?,?,?,?,?,?)";
        java.sql.PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, ficha_mantenimientos.getMan_id());
        ps.setString(2, ficha_mantenimientos.getMan_fecha());
        ps.setInt(3, ficha_mantenimientos.getMan_venta());
        ps.setString(4, ficha_mantenimientos.getMan_cliente());
        ps.setString(5, ficha_mantenimientos.getMan_chasis());
        ps.setInt(6, ficha_mantenimientos.getMan_estado());
        ps.setInt(7, ficha_mantenimientos.getMan_garantiadias());
        ps.setInt(8, ficha_mantenimientos.getMan_codigoprod());
        ps.executeUpdate();
        ps.close();

    }

}
