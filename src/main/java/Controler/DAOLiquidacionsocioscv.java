package Controler;

import Model.LiquidacionsocioscvVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Partner settlements of the steering-wheel-change business (table liquidacionsocioscv): one row
 * per settlement, whose number the partners' expenses (g_codigoliquidacion) and the settled rows
 * point to.
 */
public class DAOLiquidacionsocioscv {

    static final utLib ut = new utLib();

    /**
     * Inserts the settlement inside the caller's connection (and transaction), numbered as the
     * highest lsc_id plus one, and returns that number. Errors go to the caller.
     */
    public static int insert(Connection con, LiquidacionsocioscvVO liq) throws Exception {
        // The starting value is only kept if the query returns no row. coalesce makes an empty
        // table number its first settlement 1.
        int codigo = 1;
        // The number is read on the caller's connection, so rows inserted earlier in the same
        // transaction count toward it.
        PreparedStatement ps = con.prepareStatement("select coalesce(max(lsc_id),0)+1 as codigo from liquidacionsocioscv");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        // New settlements are always stored as not deleted (lsc_borrado 0).
        ps = con.prepareStatement("insert into liquidacionsocioscv(lsc_id, lsc_total, lsc_usuario, lsc_fecha, lsc_hora, lsc_maquina, lsc_borrado)"
                + "values(?,?,?,?,?,?,0)");
        ps.setInt(1, codigo);
        ps.setDouble(2, liq.getTotal());
        ps.setInt(3, liq.getUsuario());
        ps.setString(4, ut.trim(liq.getFecha()));
        ps.setString(5, ut.trim(liq.getHora()));
        ps.setString(6, ut.trim(liq.getMaquina()));
        ps.executeUpdate();
        ps.close();
        return codigo;
    }
}
