/*
 * Inserts one historial_responsable row on a connection owned by the caller and returns the key
 * the database generated for it. The method neither opens nor closes the connection and lets any
 * exception propagate, so the caller decides about transactions and cleanup.
 */
package Controler;

import Model.Historial_ResponsableVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOHistorial_Responsable {
    
     public static int insert(Connection con, Historial_ResponsableVO historial) throws Exception {
        int retornar;
        retornar = 0;
        String insert = "INSERT INTO historial_responsable "
                + "(hr_credito,"
                + "hr_cliente,"
                + "hr_nuevo,"
                + "hr_anterior,"
                + "hr_fecha,"
                + "hr_hora,"
                + "hr_usuario,"
                + "hr_maquina,"
                + "hr_sector,"
                + "hr_mediador"
                + ")"
                + "values(?,?,?,?,?,?,?,?,?,?)";

        // RETURN_GENERATED_KEYS is needed so that getGeneratedKeys below yields the new row's key.
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1, historial.getHr_credito());
        ps.setString(2, historial.getHr_cliente());
        ps.setInt(3, historial.getHr_nuevo());
        ps.setInt(4, historial.getHr_anterior());
        ps.setString(5, historial.getHr_fecha());
        ps.setString(6, historial.getHr_hora());
        ps.setInt(7, historial.getHr_usuario());
        ps.setString(8, historial.getHr_maquina());
        ps.setString(9, historial.getHr_sector());
        ps.setInt(10, historial.getHr_mediador());

        int row = ps.executeUpdate();

        // The key is read only when exactly one row was inserted; otherwise, or when no key comes
        // back, 0 is returned. For example, a new row with key 42 returns 42.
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
