/*
 * Inserts one detalle_cierre_cliente row on a connection supplied by the caller and returns the
 * key the database generated for it.
 */
package Controler;

import Model.DetalleCierreClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAODetalleCierreCliente {    
    
    public static int altadetallegasto(Connection con, DetalleCierreClienteVO detalle) throws Exception
    {
        Integer id = 0;
        String sql = "insert into detalle_cierre_cliente (dc_nro_credito,"
                + "dc_saldo,"
                + "dc_plazo,"
                + "dc_cierresaldo)"
                + "values(?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            ps.setInt(1, detalle.getDc_nro_credito());
            ps.setDouble(2, detalle.getDc_saldo());
            ps.setString(3, detalle.getDc_plazo());
            ps.setInt(4, detalle.getDc_cierresaldo());

        // Generated keys are read only when exactly one row was inserted. Otherwise, or if no key
        // comes back, the method returns 0. The connection is neither closed nor committed here.
        int filaAfectada = ps.executeUpdate();
        if (filaAfectada == 1) {
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getInt(1);
            }
            rs.close();
        }
        ps.close();
        return id;
    }
    
}
