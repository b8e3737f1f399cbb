/*
 * Inserts one detail row for a cash closing into flujo_caja_cierre_det, binding ten VO fields in
 * column order on the caller's Connection.
 */
package Controler;

import Model.Flujo_caja_cierre_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOFlujo_caja_cierre_det {

    /**
     * Returns nothing and ignores the update count. fd_id_cierre ties the detail row to a closing
     * header, and exceptions reach the caller, who owns the Connection.
     */
    public static void insert(Connection con, Flujo_caja_cierre_detVO flujo_caja_cierre_det) throws Exception {
        String insert = "INSERT INTO flujo_caja_cierre_det (fd_id_cierre,fd_nombre,fd_montogs,fd_monto_us,fd_nro_cuentags,fd_nro_cuentaus,fd_fecha,fd_usuario,fd_cuenta,fd_tipo )values( ?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        
        ps.setInt(1, flujo_caja_cierre_det.getFd_id_cierre());
        ps.setString(2, flujo_caja_cierre_det.getFd_nombre());
        ps.setDouble(3, flujo_caja_cierre_det.getFd_montogs());
        ps.setDouble(4, flujo_caja_cierre_det.getFd_monto_us());
        // Each currency has its own columns: amounts are doubles and account numbers are strings,
        // with gs in one column and us in the other.
        ps.setString(5, flujo_caja_cierre_det.getFd_nro_cuentags());
        ps.setString(6, flujo_caja_cierre_det.getFd_nro_cuentaus());
        ps.setString(7, flujo_caja_cierre_det.getFd_fecha());
        ps.setInt(8, flujo_caja_cierre_det.getFd_usuario());
        ps.setInt(9, flujo_caja_cierre_det.getFd_cuenta());
        ps.setInt(10, flujo_caja_cierre_det.getFd_tipo());
        
        ps.executeUpdate();
        ps.close();
    }

}
