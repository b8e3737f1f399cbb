/*
 * Stores and loads rescission records in aprobacion_desistir and checks a record's state. insert
 * and the load by id run on a caller's Connection, close their own statements and throw on
 * failure. The two checks use the static DB helper, print errors, and return either the requested
 * id or 0. A caller can create a record, load it with buscaAprobacion_desistir, and check it with
 * gastoaprobado or verificarrescision.
 */
package Controler;

import Model.Aprobacion_desistirVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

public class DAOAprobacion_desistir {

    /**
     * Binds 21 values whose positions must match the column list: devolucion and monto_venta are
     * doubles, and cliente, pc, chasis, motivo, fecha and hora are strings. No generated key is
     * read, so the new apd_id is not returned.
     */
    public static void insert(Connection con, Aprobacion_desistirVO aprobacion_desistir) throws Exception {
        String insert = "INSERT INTO aprobacion_desistir (apd_cliente,apd_devolucion,apd_caja,apd_estado,apd_usuario,apd_cajero,apd_pc,apd_gasto,apd_chasis,apd_credito,apd_venta,apd_moneda,apd_operador,apd_suma_costo,apd_recuperado,apd_borrado,apd_motivo,apd_fecha,apd_hora,apd_moneda_venta,apd_monto_venta)values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, aprobacion_desistir.getApd_cliente());
        ps.setDouble(2, aprobacion_desistir.getApd_devolucion());
        ps.setInt(3, aprobacion_desistir.getApd_caja());
        ps.setInt(4, aprobacion_desistir.getApd_estado());
        ps.setInt(5, aprobacion_desistir.getApd_usuario());
        ps.setInt(6, aprobacion_desistir.getApd_cajero());
        ps.setString(7, aprobacion_desistir.getApd_pc());
        ps.setInt(8, aprobacion_desistir.getApd_gasto());
        ps.setString(9, aprobacion_desistir.getApd_chasis());
        ps.setInt(10, aprobacion_desistir.getApd_credito());
        ps.setInt(11, aprobacion_desistir.getApd_venta());
        ps.setInt(12, aprobacion_desistir.getApd_moneda());
        ps.setInt(13, aprobacion_desistir.getApd_operador());
        ps.setInt(14, aprobacion_desistir.getApd_suma_costo());
        ps.setInt(15, aprobacion_desistir.getApd_recuperado());
        ps.setInt(16, aprobacion_desistir.getApd_borrado());
        ps.setString(17, aprobacion_desistir.getApd_motivo());
        ps.setString(18, aprobacion_desistir.getApd_fecha());
        ps.setString(19, aprobacion_desistir.getApd_hora());
        ps.setInt(20, aprobacion_desistir.getApd_moneda_venta());
        ps.setDouble(21, aprobacion_desistir.getApd_monto_venta());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * The id is bound as a parameter. Each matching row overwrites the same object, and when none
     * matches, an empty Aprobacion_desistirVO with default field values is returned instead of
     * null. All 22 columns are copied, including apd_id.
     */
    public static Aprobacion_desistirVO buscaAprobacion_desistir(Connection con, int codigo) throws Exception {
        String busca = "select * from aprobacion_desistir where apd_id = ?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        Aprobacion_desistirVO aprobacion_desistir = new Aprobacion_desistirVO();
        while (rs.next()) {
            aprobacion_desistir.setApd_id(rs.getInt("apd_id"));
            aprobacion_desistir.setApd_cliente(rs.getString("apd_cliente"));
            aprobacion_desistir.setApd_devolucion(rs.getDouble("apd_devolucion"));
            aprobacion_desistir.setApd_caja(rs.getInt("apd_caja"));
            aprobacion_desistir.setApd_estado(rs.getInt("apd_estado"));
            aprobacion_desistir.setApd_usuario(rs.getInt("apd_usuario"));
            aprobacion_desistir.setApd_cajero(rs.getInt("apd_cajero"));
            aprobacion_desistir.setApd_pc(rs.getString("apd_pc"));
            aprobacion_desistir.setApd_gasto(rs.getInt("apd_gasto"));
            aprobacion_desistir.setApd_chasis(rs.getString("apd_chasis"));
            aprobacion_desistir.setApd_credito(rs.getInt("apd_credito"));
            aprobacion_desistir.setApd_venta(rs.getInt("apd_venta"));
            aprobacion_desistir.setApd_moneda(rs.getInt("apd_moneda"));
            aprobacion_desistir.setApd_operador(rs.getInt("apd_operador"));
            aprobacion_desistir.setApd_suma_costo(rs.getInt("apd_suma_costo"));
            aprobacion_desistir.setApd_recuperado(rs.getInt("apd_recuperado"));
            aprobacion_desistir.setApd_borrado(rs.getInt("apd_borrado"));
            aprobacion_desistir.setApd_motivo(rs.getString("apd_motivo"));
            aprobacion_desistir.setApd_fecha(rs.getString("apd_fecha"));
            aprobacion_desistir.setApd_hora(rs.getString("apd_hora"));
            aprobacion_desistir.setApd_moneda_venta(rs.getInt("apd_moneda_venta"));
            aprobacion_desistir.setApd_monto_venta(rs.getDouble("apd_monto_venta"));
        }
        rs.close();
        ps.close();
        return aprobacion_desistir;
    }

    /**
     * Matches only records with apd_caja 0 and apd_devolucion above 0. Record 8 with a devolucion
     * of 500 and caja 0 returns 8, while a devolucion of 0 returns 0. cod is cast to INTEGER by
     * the database, and text that fails the cast is printed and yields 0.
     */
    public static int gastoaprobado(String cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT apd_id FROM aprobacion_desistir where apd_caja=0 and apd_devolucion >0 and apd_id=CAST(? AS INTEGER)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("apd_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

    /**
     * Returns the id when that record's apd_estado is 0, and 0 for any other state or a missing
     * record. A returned 0 therefore cannot tell "not in state 0" from "no such id".
     */
    public static int verificarrescision(String cod) {

        int venta = 0;
        try {
            DB.conecta();
            String sql = "SELECT apd_id FROM aprobacion_desistir where apd_estado=0 and apd_id=CAST(? AS INTEGER)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                venta = rs.getInt("apd_id");
            }
            rs.close();
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return venta;
    }

}
