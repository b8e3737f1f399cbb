/*
 * Computes the next lie_id for liquidacion_employee rows on a connection the caller supplies, and
 * lets any SQL error propagate.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOLiquidacionEmpleado {

    public static int siguienteId(Connection con) throws Exception {
        int volver = 1;
        // COALESCE turns an empty table's NULL max into 0, so the result is 1; if the max is 7,
        // the result is 8.
        String sql = "SELECT (COALESCE(max(lie_id),0)+1) as cod FROM liquidacion_empleado";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            volver = rs.getInt("cod");
        rs.close();
        ps.close();
        return volver;
    }

}
