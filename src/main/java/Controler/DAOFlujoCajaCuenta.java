/*
 * Maintains the flujo_caja_cuenta table on a caller-supplied Connection: max reads the highest
 * fcc_id, insert appends one movement, and eliminarAnteriores flags existing rows as deleted. None
 * of them commits or closes the Connection.
 */
package Controler;

import Model.FlujoCajaCuentaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOFlujoCajaCuenta {

    /**
     * Returns MAX(fcc_id), or 0 for an empty table, because MAX gives SQL NULL and getInt maps
     * NULL to 0.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(fcc_id) as cod FROM flujo_caja_cuenta";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;

    }

    public static void insert(Connection con, FlujoCajaCuentaVO flujoCajaCuenta) throws Exception {

        String insert = "INSERT INTO flujo_caja_cuenta (fcc_cuenta,fcc_monto,fcc_fecha,fcc_hora,fcc_maquina,fcc_usuario )values( ?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);

        // Only the codigo ids of the nested cuenta and usuario objects are stored, so both objects
        // must be non-null.
        ps.setInt(1, flujoCajaCuenta.getCuenta().getCodigo());
        ps.setDouble(2, flujoCajaCuenta.getMonto());
        ps.setString(3, flujoCajaCuenta.getFecha());
        ps.setString(4, flujoCajaCuenta.getHora());
        ps.setString(5, flujoCajaCuenta.getMaquina());
        ps.setInt(6, flujoCajaCuenta.getUsuario().getCodigo());
        ps.executeUpdate();

        ps.close();
    }
    
    public static void eliminarAnteriores(Connection con) throws Exception {

        // There is no WHERE clause, so every row in the table, including rows already flagged,
        // gets fcc_borrado set to 1.
        String insert = "UPDATE flujo_caja_cuenta set fcc_borrado=?";
        PreparedStatement ps = con.prepareStatement(insert);

        ps.setInt(1, 1);
      
        ps.executeUpdate();

        ps.close();
    }
}
