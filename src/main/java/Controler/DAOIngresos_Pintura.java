/*
 * Inserts one otros_ingresos_pintura row from the given object on the caller's connection and
 * returns the key the database generates for it.
 */
package Controler;

import Model.Otros_Ingresos_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOIngresos_Pintura {

    public static int insert(Connection con, Otros_Ingresos_PinturaVO ingresos) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO otros_ingresos_pintura(ip_factura,ip_detalle,ip_fecha,ip_hora,ip_monto,ip_tipo,ip_borrado,ip_moneda,ip_usuario,ip_pc,ip_caja)values"
                + "( ?,?,?,?,?,?,?,?,?,?,?)";

        PreparedStatement ps;
        // RETURN_GENERATED_KEYS is required for getGeneratedKeys below to return the new row's
        // key.
        ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, ingresos.getIp_factura());
        ps.setString(2, ingresos.getIp_detalle());
        ps.setString(3, ingresos.getIp_fecha());
        ps.setString(4, ingresos.getIp_hora());
        ps.setDouble(5, ingresos.getIp_monto());
        ps.setInt(6, ingresos.getIp_tipo());
        ps.setInt(7, ingresos.getIp_borrado());
        ps.setInt(8, ingresos.getIp_moneda());
        ps.setInt(9, ingresos.getIp_usuario());
        ps.setString(10, ingresos.getIp_pc());
        ps.setInt(11, ingresos.getIp_caja());

        int row = ps.executeUpdate();
        // Stays 0 when the insert does not report exactly one row or no key is returned, so 0
        // means no key was obtained.
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar = result.getInt(1);
            }
            result.close();
        }

        ps.close();

        return retornar;
    }

}
