/*
 * Inserts a paint closing header and looks up the highest cp_id, using a connection the caller
 * supplies and that is not closed here. Exceptions reach the caller.
 */
package Controler;

import Model.Cab_Cierre_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCab_Cierre_Pintura {

    /**
     * Fields are bound in column order, with cp_compra as a double. The result is the generated
     * key after a one-row insert, otherwise 0.
     */
    public static int insert(Connection con, Cab_Cierre_PinturaVO cab_cierre_Pintura) throws Exception {
        int retornar = 0;

        String insert = "INSERT INTO cab_cierre_pintura (cp_fecha,cp_hora,cp_usuario,cp_maquina,cp_cantidad,cp_compra)values(?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, cab_cierre_Pintura.getCp_fecha());
        ps.setString(2, cab_cierre_Pintura.getCp_hora());
        ps.setInt(3, cab_cierre_Pintura.getCp_usuario());
        ps.setString(4, cab_cierre_Pintura.getCp_maquina());
        ps.setInt(5, cab_cierre_Pintura.getCp_cantidad());
        ps.setDouble(6, cab_cierre_Pintura.getCp_compra());
        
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
     * Reads the single MAX row. An empty table gives NULL, which getInt turns into 0, so callers
     * cannot tell an empty table from id 0.
     */
    public static int ultimoCod(Connection con) throws Exception {
        int ultimo = 0;
        String query = "select max(cp_id) as codigo from cab_cierre_pintura";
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
