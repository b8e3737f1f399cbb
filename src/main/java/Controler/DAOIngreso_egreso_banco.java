/*
 * Maps Ingreso_egreso_bancoVO objects to rows of ingreso_egreso_banco and back, using a connection
 * the caller supplies and keeps open. insert writes twelve columns, including the origin and
 * destination accounts. modify rewrites ten of them for the row whose ieb_nro matches the object's
 * code, and get rebuilds an object from one row. Every method propagates exceptions and closes
 * only its own statement.
 */
package Controler;

import Model.CuentaVO;
import Model.Ingreso_egreso_bancoVO;
import Model.Tipomovimiento_bancoVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOIngreso_egreso_banco {

    //INSERTAR 
    public static void insert(Connection con, Ingreso_egreso_bancoVO obj) throws Exception {

        // The nested user, movement, account, origin and destination objects must all be non-null,
        // since their codes are read through getters. ieb_nro and ieb_borrado are not listed, so
        // their values are left to the database.
        String insert = "INSERT INTO ingreso_egreso_banco (ieb_descripcion,ieb_fecha,ieb_hora,ieb_usuario,ieb_maquina,ieb_comprobante,"
                + "ieb_tipo,ieb_tipo_movimiento,ieb_cuenta,ieb_monto,ieb_cuenta_origen,ieb_cuenta_destino)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?)";

        PreparedStatement ps;
        ps = con.prepareStatement(insert);
        ps.setString(1, obj.getDescripcion());
        ps.setString(2, obj.getFecha());
        ps.setString(3, obj.getHora());
        ps.setInt(4, obj.getUsuario().getCodigo());
        ps.setString(5, obj.getMaquina());
        ps.setString(6, obj.getComprobante());
        ps.setInt(7, obj.getTipo());
        ps.setInt(8, obj.getMovimiento().getTmb_id());
        ps.setInt(9, obj.getCuenta().getCodigo());
        ps.setDouble(10, obj.getMonto());
        ps.setInt(11, obj.getCuentaOrigen().getCodigo());
        ps.setInt(12, obj.getCuentaDestino().getCodigo());
        ps.executeUpdate();
        ps.close();

    }

    //MODIFICAR
    public static void modify(Connection con, Ingreso_egreso_bancoVO obj) throws Exception {
        // Origin account, destination account and ieb_borrado are not in the SET list, so modify
        // leaves them as stored. The row is chosen by the object's code appended to the SQL. A
        // code with no matching row updates nothing and raises no error.
        String insert = "UPDATE ingreso_egreso_banco set \n"
                + "ieb_descripcion=?,\n"
                + "ieb_fecha=?,\n"
                + "ieb_hora=?,\n"
                + "ieb_usuario=?,\n"
                + "ieb_maquina=?,\n"
                + "ieb_comprobante=?,\n"
                + "ieb_tipo=?,\n"
                + "ieb_tipo_movimiento=?,\n"
                + "ieb_cuenta=?,\n"
                + "ieb_monto=?\n"
                + "where ieb_nro=" + obj.getCodigo();

        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, obj.getDescripcion());
        ps.setString(2, obj.getFecha());
        ps.setString(3, obj.getHora());
        ps.setInt(4, obj.getUsuario().getCodigo());
        ps.setString(5, obj.getMaquina());
        ps.setString(6, obj.getComprobante());
        ps.setInt(7, obj.getTipo());
        ps.setInt(8, obj.getMovimiento().getTmb_id());
        ps.setInt(9, obj.getCuenta().getCodigo());
        ps.setDouble(10, obj.getMonto());
        ps.executeUpdate();
        ps.close();

    }

    //OBTENER POR CODIGO
    public static Ingreso_egreso_bancoVO get(Connection con, int codigo) throws Exception {
        // Returns a new object even when no row matches, with its fields at their initial values,
        // so callers cannot detect a missing row with a null check.
        Ingreso_egreso_bancoVO obj = new Ingreso_egreso_bancoVO();
        String busca = "select * from ingreso_egreso_banco where ieb_nro=" + codigo;
        System.out.println(busca);
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            obj.setCodigo(rs.getInt("ieb_nro"));
            obj.setDescripcion(rs.getString("ieb_descripcion"));
            obj.setFecha(rs.getString("ieb_fecha"));
            obj.setHora(rs.getString("ieb_hora"));
            // The related user, movement type and account objects are created holding only their
            // codes from this row; their other fields stay unfilled.
            obj.setUsuario(new UsuarioVO());
            obj.getUsuario().setCodigo(rs.getInt("ieb_usuario"));
            obj.setMaquina(rs.getString("ieb_maquina"));
            obj.setComprobante(rs.getString("ieb_comprobante"));
            obj.setTipo(rs.getInt("ieb_tipo"));
            obj.setMovimiento(new Tipomovimiento_bancoVO());
            obj.getMovimiento().setTmb_id(rs.getInt("ieb_tipo_movimiento"));
            obj.setBorrado(rs.getInt("ieb_borrado"));
            obj.setCuenta(new CuentaVO());
            obj.getCuenta().setCodigo(rs.getInt("ieb_cuenta"));
            obj.setMonto(rs.getDouble("ieb_monto"));
            obj.setCuentaOrigen(new CuentaVO());
            obj.getCuentaOrigen().setCodigo(rs.getInt("ieb_cuenta_origen"));
            obj.setCuentaDestino(new CuentaVO());
            obj.getCuentaDestino().setCodigo(rs.getInt("ieb_cuenta_destino"));
        }
        rs.close();
        ps.close();
        return obj;
    }

}
