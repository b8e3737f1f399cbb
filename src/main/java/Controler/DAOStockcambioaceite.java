/*
 * Holds per-product, per-deposit stock quantities in stock_calvofen. insert and modify connect
 * through the DB helper on their own. restarstock and sumarstock run on a Connection the caller
 * passes in and leave it open, so the caller owns it and can apply several stock moves on one
 * connection.
 */
package Controler;

import Model.StockcambioaceiteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

public class DAOStockcambioaceite {

    public static int insert(StockcambioaceiteVO stock_calvofen) {
        try {
            DB.conecta();
            String insert = "INSERT INTO stock_calvofen (sc_producto,sc_deposito,sc_stock,sc_borrado )values( ?,?,?,?)";
            DB.executeSqlPs(insert);

            if (DB.stmt == null) {
                return 0;
            }
            DB.stmt.setInt(1, stock_calvofen.getSc_producto());
            DB.stmt.setInt(2, stock_calvofen.getSc_deposito());
            DB.stmt.setDouble(3, stock_calvofen.getSc_stock());
            DB.stmt.setInt(4, stock_calvofen.getSc_borrado());

            int rowsAffected = DB.stmt.executeUpdate();
            // Returns 1 if at least one row was inserted, and 0 for a null statement, zero rows or
            // any exception.
            return rowsAffected > 0 ? 1 : 0;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modify(StockcambioaceiteVO stock_calvofen) {
        try {
            DB.conecta();
            // Sets sc_stock to an absolute value, unlike restarstock and sumarstock, which apply a
            // change.
            String modify = "UPDATE stock_calvofen SET sc_stock=? WHERE sc_id = " + stock_calvofen.getSc_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setDouble(1, stock_calvofen.getSc_stock());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }

    }

    public static void restarstock(Connection con, StockcambioaceiteVO stock_calvofen) throws Exception {

        // Here the object's sc_stock is the amount to take away, not a new total: a stored 10 with
        // 3 passed becomes 7. Exceptions go to the caller.
        String modify = "UPDATE stock_calvofen SET sc_stock=sc_stock-? WHERE sc_id = " + stock_calvofen.getSc_id();

        PreparedStatement ps = con.prepareStatement(modify);

        ps.setDouble(1, stock_calvofen.getSc_stock());

        ps.executeUpdate();

        ps.close();
    }

    public static void sumarstock(Connection con, StockcambioaceiteVO stock_calvofen) throws Exception {

        // Adds the object's sc_stock to the stored value: a stored 10 with 3 passed becomes 13.
        String modify = "UPDATE stock_calvofen SET sc_stock=sc_stock+? WHERE sc_id = " + stock_calvofen.getSc_id();

        PreparedStatement ps = con.prepareStatement(modify);

        ps.setDouble(1, stock_calvofen.getSc_stock());

        ps.executeUpdate();

        ps.close();
    }
}
