/*
 * Fetches a new security code from the database function set.generar_codigo_seguridad() over the
 * caller's open connection. It returns an empty string if no row comes back and lets errors
 * propagate.
 */
package Dnit.Controladores;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOCodigoSeguridad {
   
    public static String next(Connection con) throws Exception{
        String volver = "";
        String sql = "SELECT generar_codigo_seguridad as codigo from set.generar_codigo_seguridad()";

        PreparedStatement ps=con.prepareStatement(sql);
        ResultSet rs=ps.executeQuery();

        if(rs.next()){
           volver = rs.getString("codigo");
        }
        rs.close();
        ps.close();
        return volver;
    }
}
