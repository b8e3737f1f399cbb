/*
 * Writes expense approvals to aprobacion_gasto and checks one approval's ag_estado. Insert, soft
 * delete and status change run on a caller's Connection and throw on failure. The two status
 * checks open and close the static DB helper, print errors, and return either the requested id or
 * 0.
 */
package Controler;

import Model.Aprobacion_GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOAprobacion_Gasto {

    /**
     * Binds 15 values in the column order of the statement. The generated key is read only when
     * exactly one row was inserted. Otherwise, or if no key comes back, 0 is returned.
     */
    public static int insert(Connection con, Aprobacion_GastoVO aprobacion_gasto) throws Exception {
        int retornar =0;
        String insert = "INSERT INTO aprobacion_gasto (ag_monto,ag_moneda,ag_tipo_gasto,ag_fecha,ag_descripcion,ag_forma_pago,ag_banco,ag_nro_boleta,ag_factura,ag_usuario,ag_cajero,ag_estado,ag_pc,ag_codigo_gasto, ag_beneficiario )values(?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setDouble(1, aprobacion_gasto.getAg_monto());
        ps.setInt(2, aprobacion_gasto.getAg_moneda());
        ps.setInt(3, aprobacion_gasto.getAg_tipo_gasto());
        ps.setString(4, aprobacion_gasto.getAg_fecha());
        ps.setString(5, aprobacion_gasto.getAg_descripcion());
        ps.setInt(6, aprobacion_gasto.getAg_forma_pago());
        ps.setInt(7, aprobacion_gasto.getAg_banco());
        ps.setString(8, aprobacion_gasto.getAg_nro_boleta());
        ps.setString(9, aprobacion_gasto.getAg_factura());
        ps.setInt(10, aprobacion_gasto.getAg_usuario());
        ps.setInt(11, aprobacion_gasto.getAg_cajero());
        ps.setInt(12, aprobacion_gasto.getAg_estado());
        ps.setString(13, aprobacion_gasto.getAg_pc());
        ps.setInt(14, aprobacion_gasto.getAg_codigo_gasto());
        ps.setString(15, aprobacion_gasto.getAg_beneficiario());
        int row =ps.executeUpdate();        
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if(result.next()){
                retornar =result.getInt(1);
                
            }
            result.close();
        }
        ps.close();
        return retornar;
    }     

    /**
     * Sets ag_borrado to the value held in the VO instead of deleting the row, so the row stays in
     * the table.
     */
    public static void borrar(Connection con, Aprobacion_GastoVO aprobacion_gasto) throws Exception {
        String modify = "UPDATE aprobacion_gasto SET ag_borrado=? WHERE ag_id = " + aprobacion_gasto.getAg_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gasto.getAg_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Changes only ag_cajero and ag_estado of the row identified by getAg_id.
     */
    public static void modify(Connection con, Aprobacion_GastoVO aprobacion_gasto) throws Exception {
        String modify = "UPDATE aprobacion_gasto SET ag_cajero=?,ag_estado=? WHERE ag_id = " + aprobacion_gasto.getAg_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gasto.getAg_cajero());
        ps.setInt(2, aprobacion_gasto.getAg_estado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * cod is bound as text and cast to INTEGER by the database. "15" returns 15 when expense 15
     * has ag_estado 1, and 0 when its state differs or it does not exist. Non-numeric text makes
     * the cast fail, so the exception is printed and 0 is returned.
     */
    public static int gastoaprobado(String cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT ag_id FROM aprobacion_gasto where ag_estado=1 and ag_id=CAST(? AS INTEGER)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("ag_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }
    
    /**
     * Same check as gastoaprobado, but it matches ag_estado 2, so "15" returns 15 only when
     * expense 15 is in that state.
     */
    public static int gastoproceso(String cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT ag_id FROM aprobacion_gasto where ag_estado=2 and ag_id=CAST(? AS INTEGER)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("ag_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    } 

}
