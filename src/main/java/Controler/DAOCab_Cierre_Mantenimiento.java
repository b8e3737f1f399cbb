/*
 * Writes a header row for a maintenance closing and finds the highest header id. Both methods use
 * a connection the caller supplies and leaves open, so they can run inside the caller's
 * transaction. Exceptions propagate to the caller instead of being shown.
 */
package Controler;

import Model.Cab_Cierre_MantenimientoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCab_Cierre_Mantenimiento {

    /**
     * Returns the generated cm_id when exactly one row was inserted. It returns 0 otherwise, or
     * when the driver returns no key.
     */
    public static int insert(Connection con, Cab_Cierre_MantenimientoVO cab_cierre_mantenimiento) throws Exception {
        int retornar = 0;

        String insert = "INSERT INTO cab_cierre_mantenimiento (cm_fecha,cm_hora,cm_usuario,cm_maquina,cm_cantidad,cm_compra)values(?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, cab_cierre_mantenimiento.getCm_fecha());
        ps.setString(2, cab_cierre_mantenimiento.getCm_hora());
        ps.setInt(3, cab_cierre_mantenimiento.getCm_usuario());
        ps.setString(4, cab_cierre_mantenimiento.getCm_maquina());
        ps.setInt(5, cab_cierre_mantenimiento.getCm_cantidad());
        ps.setDouble(6, cab_cierre_mantenimiento.getCm_compra());
        
        int row = ps.executeUpdate();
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

    /**
     * MAX gives a single row. An empty table yields NULL, which getInt reads as 0.
     */
    public static int ultimoCod(Connection con) throws Exception {
        int ultimo = 0;
        String query = "select max(cm_id) as codigo from cab_cierre_mantenimiento";
        PreparedStatement ps = con.prepareStatement(query);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();

        return ultimo;

    }

}
