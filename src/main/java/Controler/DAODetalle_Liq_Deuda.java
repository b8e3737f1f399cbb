/*
 * Inserts one detalle_liq_deuda line, a described amount in a given currency tied to a liquidation
 * and a credit, on the caller's connection.
 */
package Controler;

import Model.Detalle_liq_deudaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

 public class DAODetalle_Liq_Deuda {
    
    /**
     * Nothing is returned or checked after executeUpdate, and SQL errors propagate to the caller.
     */
    public static void insert(Connection con, Detalle_liq_deudaVO det) throws Exception {
        String insert = "INSERT INTO detalle_liq_deuda "
                + "(d_liq,d_credito,d_descripcion,"
                + "d_monto,d_moneda)"
                + "values( ?,?,?,"
                + "?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, det.getD_liq());
        ps.setInt(2, det.getD_credito());
        ps.setString(3, det.getD_descripcion());
        ps.setDouble(4, det.getD_monto());  
        ps.setInt(5, det.getD_moneda());
        ps.executeUpdate();
        ps.close();
    }
    
}
