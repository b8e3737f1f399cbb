/*
 * Inserts one detalle_pago_global row, linking a venta to a global payment with amount, currency,
 * deleted flag and business type, and returns the key the database generated.
 */
package Controler;

import Model.Detalle_Pago_Global;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAODetallePagoGlobal 
{
    public static int insert(Connection con, Detalle_Pago_Global detalle_pago_global) throws Exception 
    {
        int retornar = 0;
        String insert = "INSERT INTO detalle_pago_global (pd_venta,pd_pago_venta_global,"
                + "pd_monto,pd_moneda,pd_borrado,pd_tipo_negocio )"
                + "values( ?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1, detalle_pago_global.getPd_venta());
        ps.setInt(2, detalle_pago_global.getPd_pago_venta_global());
        ps.setDouble(3, detalle_pago_global.getPd_monto());
        ps.setInt(4, detalle_pago_global.getPd_moneda());
        ps.setInt(5, detalle_pago_global.getPd_borrado());
        ps.setInt(6, detalle_pago_global.getPd_tipo_negocio());     
        // The key is read only when exactly one row was written. Otherwise, or if no key is
        // returned, the method returns 0. The connection stays open for the caller.
        int row = ps.executeUpdate();    
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if(result.next()) {
                retornar = result.getInt(1);
            }
            result.close();
        }
        ps.close();
        return retornar;
    }
}
