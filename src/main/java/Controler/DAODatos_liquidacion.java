/*
 * Reads and writes rows of the datos_liquidacion table through JDBC. insert, datosliquidacion and
 * busca run on a Connection the caller supplies and leave it open, closing only their own
 * statements and result sets. idaprobacion instead opens and closes the shared static DB
 * connection itself. Both lookups by employee pick the pending row (dl_estado='0') with the
 * smallest dl_id, and busca then loads one row's amounts by such an id.
 */
package Controler;

import Model.Datos_liquidacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

public class DAODatos_liquidacion {

    /**
     * Binds the VO's ten values in the column order of the INSERT and returns the executeUpdate
     * row count, which is 1 for a single inserted row. The generated key is read only when that
     * count is 1, and exceptions propagate to the caller.
     */
    public static int insert(Connection con, Datos_liquidacionVO datos_liquidacion) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO datos_liquidacion (dl_comision,dl_metas,dl_otrosingresos,dl_cuenta,dl_fecha,dl_empleado,dl_usuario,dl_pc,dl_adelanto,dl_ips)values(?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);
        ps.setDouble(1, datos_liquidacion.getDl_comision());
        ps.setDouble(2, datos_liquidacion.getDl_metas());
        ps.setDouble(3, datos_liquidacion.getDl_otrosingresos());
        ps.setDouble(4, datos_liquidacion.getDl_cuentas());
        ps.setString(5, datos_liquidacion.getDl_fecha());
        ps.setInt(6, datos_liquidacion.getDl_empleado());
        ps.setInt(7, datos_liquidacion.getDl_usuario());
        ps.setString(8, datos_liquidacion.getDl_pc());
        ps.setDouble(9, datos_liquidacion.getDl_adelanto());
        ps.setDouble(10, datos_liquidacion.getDl_ips());

        int row = ps.executeUpdate();
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar = result.getInt(1);
            }
            result.close();
        }
        ps.close();
        return row;
    }

    /**
     * Works on shared static state: DB.executeSqlPs prepares DB.stmt, which must exist before the
     * employee parameter is bound. Returns the dl_id of the first pending row in ascending order,
     * so with pending ids 7 and 12 it gives 7. Returns 0 when no pending row exists, or when an
     * exception is caught and printed.
     */
    public static int idaprobacion(String empleado) {
        int venta = 0;
        try {

            DB.conecta();
            String sql = "SELECT dl_id,dl_empleado FROM datos_liquidacion where dl_estado='0' and dl_empleado=? order by dl_id asc ";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, empleado);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("dl_id");
            }
            rs.close();
            DB.desconecta();

        } catch (Exception e) {

            e.printStackTrace();

        }
        return venta;
    }

    /**
     * Same lookup as idaprobacion, but on the caller's connection and with the employee code
     * written into the SQL text; exceptions propagate to the caller.
     */
    public static int datosliquidacion(Connection con, int codigo) throws Exception {
        int venta = 0;
        String sql = "SELECT dl_id,dl_empleado FROM datos_liquidacion where dl_estado='0' and dl_empleado='" + codigo + "' order by dl_id asc ";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            venta = rs.getInt("dl_id");
        }
        rs.close();
        ps.close();
        return venta;
    }

    /**
     * Always returns a VO; when no row has dl_id equal to codigo, its fields keep their default
     * values. Only the id and the six amounts are copied from the row.
     */
    public static Datos_liquidacionVO busca(Connection con, int codigo) throws Exception {
        String busca = "Select dl_id,dl_comision,dl_metas,dl_otrosingresos,dl_fecha,dl_empleado,dl_cuenta,dl_adelanto,dl_ips from datos_liquidacion where dl_id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        Datos_liquidacionVO ap = new Datos_liquidacionVO();
        if (rs.next()) {
            ap.setDl_id(rs.getInt("dl_id"));
            ap.setDl_comision(rs.getDouble("dl_comision"));
            ap.setDl_metas(rs.getDouble("dl_metas"));
            ap.setDl_otrosingresos(rs.getDouble("dl_otrosingresos"));
            ap.setDl_cuentas(rs.getDouble("dl_cuenta"));
            ap.setDl_adelanto(rs.getDouble("dl_adelanto"));
            ap.setDl_ips(rs.getDouble("dl_ips"));
        }
        rs.close();
        ps.close();
        return ap;
    }

}
