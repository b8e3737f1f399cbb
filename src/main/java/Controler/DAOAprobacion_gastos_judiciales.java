/*
 * Records approvals of judicial expense requests and checks their state in the
 * aprobacion_gastos_judiciales table. insert, delete and modify run on a Connection the caller
 * supplies. They throw on failure and close their statements but not the connection, so committing
 * and closing stay with the caller. gastoaprobado and gastoproceso open and close their own
 * session through the shared DB helper, catch every exception and report failure as 0.
 */
package Controler;

import Model.Aprobacion_judicialesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOAprobacion_gastos_judiciales {

    /**
     * Binds the sixteen VO fields in the same order as the column list, so adding a column means
     * changing both the list and every later parameter index. Returns the generated ap_id when
     * exactly one row was inserted, otherwise 0.
     */
    public static int insert(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO aprobacion_gastos_judiciales " +
                "(ap_cedula,ap_credito,ap_monto,ap_moneda,ap_chasis,ap_motivo,ap_caja,ap_gasto,ap_usuario,ap_fecha," +
                "ap_hora,ap_maquina,ap_estado,ap_borrado,ap_responsable,ap_operacion)" +
                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, aprobacion_gastos_judiciales.getAp_cedula());
        ps.setInt(2, aprobacion_gastos_judiciales.getAp_credito());
        ps.setDouble(3, aprobacion_gastos_judiciales.getAp_monto());
        ps.setInt(4, aprobacion_gastos_judiciales.getAp_moneda());
        ps.setString(5, aprobacion_gastos_judiciales.getAp_chasis());
        ps.setString(6, aprobacion_gastos_judiciales.getAp_motivo());
        ps.setInt(7, aprobacion_gastos_judiciales.getAp_caja());
        ps.setInt(8, aprobacion_gastos_judiciales.getAp_gasto());
        ps.setInt(9, aprobacion_gastos_judiciales.getAp_usuario());
        ps.setString(10, aprobacion_gastos_judiciales.getAp_fecha());
        ps.setString(11, aprobacion_gastos_judiciales.getAp_hora());
        ps.setString(12, aprobacion_gastos_judiciales.getAp_maquina());
        ps.setInt(13, aprobacion_gastos_judiciales.getAp_estado());
        ps.setInt(14, aprobacion_gastos_judiciales.getAp_borrado());
        ps.setInt(15, aprobacion_gastos_judiciales.getAp_responsable());
        ps.setInt(16, aprobacion_gastos_judiciales.getAp_operacion());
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
     * Does not remove the row: it writes the VO's ap_borrado value onto the row whose ap_id
     * matches the VO, so the caller must set both fields first.
     */
    public static void delete(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        String modify = "UPDATE aprobacion_gastos_judiciales SET ap_borrado=? WHERE ap_id = "
                + aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gastos_judiciales.getAp_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Changes only ap_estado for the row matching the VO's ap_id and leaves every other column as
     * stored.
     */
    public static void modify(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        String modify = "UPDATE aprobacion_gastos_judiciales SET ap_estado=? WHERE ap_id = "
                + aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gastos_judiciales.getAp_estado());
        ps.executeUpdate();
        ps.close();

    }

    /**
     * Returns the id itself when that approval has ap_estado 1, otherwise 0. For example, " 15 "
     * is trimmed to 15 and yields 15 only if row 15 is in state 1.
     */
    public static int gastoaprobado(String cod) {
        int venta = 0;
        try {
            // A null or non-numeric code throws here, the catch below prints it, and the method
            // returns 0.
            int id = Integer.parseInt(cod.trim());
            DB.conecta();
            String sql = "SELECT ap_id FROM aprobacion_gastos_judiciales where ap_estado=1 and ap_id=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, id);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("ap_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Same check as gastoaprobado but for ap_estado 2, so a caller can tell the two states apart
     * by which method returns a non-zero id.
     */
    public static int gastoproceso(String cod) {
        int venta = 0;
        try {
            int id = Integer.parseInt(cod.trim());
            DB.conecta();
            String sql = "SELECT ap_id FROM aprobacion_gastos_judiciales where ap_estado=2 and ap_id=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, id);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("ap_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }
}
