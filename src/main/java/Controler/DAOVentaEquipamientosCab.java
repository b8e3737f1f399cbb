/*
 * Reads and writes equipment-sale headers in venta_equipamientos_cab through a JDBC Connection
 * that the caller passes in, so commits and closing the connection stay with the caller.
 * siguienteId computes the next free code, insert writes a row with that code, and modify, delete
 * and confirmarVenta then find the row by vec_codigo. obtener joins the header with company,
 * client, detail and product tables and folds the joined rows into one VentaEquipamientosCabVO:
 * header fields are taken from the first row, and each row adds one item to the list. Apart from
 * insert, the methods do not catch exceptions, so any SQL failure reaches the caller.
 */
package Controler;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.ProductosEquipamientosVO;
import Model.VentaEquipamientosCabVO;
import Model.VentaEquipamientosDetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DAOVentaEquipamientosCab {

    /**
     * Writes all 38 columns, with the code supplied by the caller, for example from siguienteId.
     * Cliente, vehiculo, usuario, empresa and usuarioBorrado must be non-null because their codes
     * are read directly. Any exception is printed and then passed on to the caller.
     */
    public static void insert(Connection con, VentaEquipamientosCabVO ventaEquipamientosCab) throws Exception {
        try {
            // The 38 placeholders match the column list by position, and the setX calls below use
            // the same order. Adding a column means adding a placeholder and moving every later
            // index by one.
            String insert = "INSERT INTO venta_equipamientos_cab (vec_codigo,vec_cliente,vec_fecha,vec_moneda,vec_vehiculo,vec_chasis,vec_chasisdetalle,vec_items,vec_kmactualmotor,vec_kmactualcaja,vec_kmactualdiferencial,"
                    + "vec_kmproximomotor,vec_kmproximocaja,vec_kmproximodiferencial,vec_estado,vec_total,vec_usuario,vec_empresa,vec_pc,vec_usuarioborrado,vec_pcborrado,vec_fechasctborrado,"
                    + "vec_facturado,vec_factura,vec_compra,vec_motivoborrado,vec_comision,vec_observacion,vec_empleado,vec_tipo,vec_pagadocredito,vec_comisionventa,vec_comisionempleado,vec_comisionmoneda,"
                    + "vec_comisionmonto,vec_comisionliquidado,vec_comisionnroliquidacion,vec_montogerente )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(insert);
            ps.setInt(1, ventaEquipamientosCab.getCodigo());
            ps.setInt(2, ventaEquipamientosCab.getCliente().getCodigo());
            ps.setString(3, ventaEquipamientosCab.getFecha());
            ps.setInt(4, ventaEquipamientosCab.getMoneda());
            ps.setInt(5, ventaEquipamientosCab.getVehiculo().getCodigo());
            ps.setString(6, ventaEquipamientosCab.getChasis());
            ps.setString(7, ventaEquipamientosCab.getChasisDetalle());
            ps.setDouble(8, ventaEquipamientosCab.getItems());
            ps.setString(9, ventaEquipamientosCab.getKmActualMotor());
            ps.setString(10, ventaEquipamientosCab.getKmActualCaja());
            ps.setString(11, ventaEquipamientosCab.getKmActualDiferencial());
            ps.setString(12, ventaEquipamientosCab.getKmProximoMotor());
            ps.setString(13, ventaEquipamientosCab.getKmProximoCaja());
            ps.setString(14, ventaEquipamientosCab.getKmProximoDiferencial());
            ps.setInt(15, ventaEquipamientosCab.getEstado());
            ps.setDouble(16, ventaEquipamientosCab.getTotal());
            ps.setInt(17, ventaEquipamientosCab.getUsuario().getCodigo());
            ps.setInt(18, ventaEquipamientosCab.getEmpresa().getCodigo());
            ps.setString(19, ventaEquipamientosCab.getPc());
            ps.setInt(20, ventaEquipamientosCab.getUsuarioBorrado().getCodigo());
            ps.setString(21, ventaEquipamientosCab.getPcBorrado());
            ps.setString(22, ventaEquipamientosCab.getFechasctBorrado());
            ps.setInt(23, ventaEquipamientosCab.getFacturado());
            ps.setString(24, ventaEquipamientosCab.getFactura());
            ps.setDouble(25, ventaEquipamientosCab.getCompra());
            ps.setString(26, ventaEquipamientosCab.getMotivoBorrado());
            ps.setDouble(27, ventaEquipamientosCab.getComision());
            ps.setString(28, ventaEquipamientosCab.getObservacion());
            ps.setString(29, ventaEquipamientosCab.getEmpleado());
            ps.setInt(30, ventaEquipamientosCab.getTipo());
            ps.setInt(31, ventaEquipamientosCab.getPagadoCredito());
            ps.setInt(32, ventaEquipamientosCab.getComisionVenta());
            ps.setInt(33, ventaEquipamientosCab.getComisionEmpleado());
            ps.setInt(34, ventaEquipamientosCab.getComisionMoneda());
            ps.setDouble(35, ventaEquipamientosCab.getComisionMonto());
            ps.setInt(36, ventaEquipamientosCab.getComisionLiquidado());
            ps.setInt(37, ventaEquipamientosCab.getComisionNroLiquidacion());
            ps.setDouble(38, ventaEquipamientosCab.getComisiongerente());
            ps.executeUpdate();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Rewrites the header row with the same fields as insert, except vec_montogerente, which keeps
     * its stored value. As with insert, failures propagate to the caller.
     */
    public static void modify(Connection con, VentaEquipamientosCabVO ventaEquipamientosCab) throws Exception {
        // Index 1 writes vec_codigo back with the same code that the WHERE clause uses, so the row
        // keeps its key. The statement binds 37 parameters. If no row has that code, executeUpdate
        // changes nothing and no error is raised.
        String modify = "UPDATE venta_equipamientos_cab SET vec_codigo=?,vec_cliente=?,vec_fecha=?,vec_moneda=?,vec_vehiculo=?,vec_chasis=?,vec_chasisdetalle=?,vec_items=?,vec_kmactualmotor=?,vec_kmactualcaja=?,vec_kmactualdiferencial=?,"
                + "vec_kmproximomotor=?,vec_kmproximocaja=?,vec_kmproximodiferencial=?,vec_estado=?,vec_total=?,vec_usuario=?,vec_empresa=?,vec_pc=?,vec_usuarioborrado=?,vec_pcborrado=?,vec_fechasctborrado=?,vec_facturado=?,"
                + "vec_factura=?,vec_compra=?,vec_motivoborrado=?,vec_comision=?,vec_observacion=?,vec_empleado=?,vec_tipo=?,vec_pagadocredito=?,vec_comisionventa=?,vec_comisionempleado=?,vec_comisionmoneda=?,vec_comisionmonto=?,"
                + "vec_comisionliquidado=?,vec_comisionnroliquidacion=? WHERE vec_codigo = " + ventaEquipamientosCab.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, ventaEquipamientosCab.getCodigo());
        ps.setInt(2, ventaEquipamientosCab.getCliente().getCodigo());
        ps.setString(3, ventaEquipamientosCab.getFecha());
        ps.setInt(4, ventaEquipamientosCab.getMoneda());
        ps.setInt(5, ventaEquipamientosCab.getVehiculo().getCodigo());
        ps.setString(6, ventaEquipamientosCab.getChasis());
        ps.setString(7, ventaEquipamientosCab.getChasisDetalle());
        ps.setDouble(8, ventaEquipamientosCab.getItems());
        ps.setString(9, ventaEquipamientosCab.getKmActualMotor());
        ps.setString(10, ventaEquipamientosCab.getKmActualCaja());
        ps.setString(11, ventaEquipamientosCab.getKmActualDiferencial());
        ps.setString(12, ventaEquipamientosCab.getKmProximoMotor());
        ps.setString(13, ventaEquipamientosCab.getKmProximoCaja());
        ps.setString(14, ventaEquipamientosCab.getKmProximoDiferencial());
        ps.setInt(15, ventaEquipamientosCab.getEstado());
        ps.setDouble(16, ventaEquipamientosCab.getTotal());
        ps.setInt(17, ventaEquipamientosCab.getUsuario().getCodigo());
        ps.setInt(18, ventaEquipamientosCab.getEmpresa().getCodigo());
        ps.setString(19, ventaEquipamientosCab.getPc());
        // As in insert, usuarioBorrado must be set on the object even for a sale that has not been
        // deleted, because its code is read here.
        ps.setInt(20, ventaEquipamientosCab.getUsuarioBorrado().getCodigo());
        ps.setString(21, ventaEquipamientosCab.getPcBorrado());
        ps.setString(22, ventaEquipamientosCab.getFechasctBorrado());
        ps.setInt(23, ventaEquipamientosCab.getFacturado());
        ps.setString(24, ventaEquipamientosCab.getFactura());
        ps.setDouble(25, ventaEquipamientosCab.getCompra());
        ps.setString(26, ventaEquipamientosCab.getMotivoBorrado());
        ps.setDouble(27, ventaEquipamientosCab.getComision());
        ps.setString(28, ventaEquipamientosCab.getObservacion());
        ps.setString(29, ventaEquipamientosCab.getEmpleado());
        ps.setInt(30, ventaEquipamientosCab.getTipo());
        ps.setInt(31, ventaEquipamientosCab.getPagadoCredito());
        ps.setInt(32, ventaEquipamientosCab.getComisionVenta());
        ps.setInt(33, ventaEquipamientosCab.getComisionEmpleado());
        ps.setInt(34, ventaEquipamientosCab.getComisionMoneda());
        ps.setDouble(35, ventaEquipamientosCab.getComisionMonto());
        ps.setInt(36, ventaEquipamientosCab.getComisionLiquidado());
        ps.setInt(37, ventaEquipamientosCab.getComisionNroLiquidacion());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Marks the row as deleted instead of removing it. It writes vec_borrado, taken from the
     * object, together with the deleting user, pc, timestamp and reason, and leaves every other
     * column unchanged. The caller must set borrado on the object first, because that value is
     * stored exactly as given.
     */
    public static void delete(Connection con, VentaEquipamientosCabVO venta) throws Exception {
        String modify = "UPDATE venta_equipamientos_cab SET vec_borrado=?,vec_usuarioborrado=?,vec_pcborrado=?,vec_fechasctborrado=?, vec_motivoborrado=? WHERE vec_codigo = " + venta.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, venta.getBorrado());
        ps.setInt(2, venta.getUsuarioBorrado().getCodigo());
        ps.setString(3, venta.getPcBorrado());
        ps.setString(4, venta.getFechasctBorrado());
        ps.setString(5, venta.getMotivoBorrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Returns one more than the highest stored code, and 1 for an empty table because COALESCE
     * turns the null max into 0. For example, with stored codes 1, 2 and 7 it returns 8. Gaps left
     * by lower codes are not reused.
     */
    public static int siguienteId(Connection con) throws Exception {
        // The initial 1 is used only if the query returns no row. An aggregate select without
        // GROUP BY returns one row, so normally the value comes from cod.
        int volver = 1;
        String sql = "SELECT (COALESCE(max(vec_codigo),0)+1) as cod FROM venta_equipamientos_cab";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * Always returns an object, never null. If no rows match, the code stays 0 and the item list
     * is empty. The filter is on ved_venta, the detail column, so a header with no detail rows
     * also produces no rows and is returned empty in the same way.
     */
    public static VentaEquipamientosCabVO obtener(Connection con, Integer codigoDeVenta) throws Exception {
        VentaEquipamientosCabVO venta = new VentaEquipamientosCabVO();
        // The list is created before the loop so that callers get an empty list, not null, when
        // nothing matches.
        venta.setListaItems(new ArrayList<>());
        // Text columns are wrapped in COALESCE, trim and upper so that nulls arrive as empty
        // strings and values are upper-case. The ruc column joins cedula and the check digit with
        // a dash; for example, a cedula of ' 1234567 ' with a cli_dv of 8 becomes '1234567-8'.
        String sql = "select\n"
                + "upper(trim(COALESCE(emp_empresa,''))) emp_empresa,\n"
                + "(upper(trim(COALESCE(cli_cedula,'')))||'-'||cli_dv) ruc,\n"
                + "upper(trim(COALESCE(cli_nombre,''))) cli_nombre,\n"
                + "upper(trim(COALESCE(cli_apelli,''))) cli_apelli,\n"
                + "upper(trim(COALESCE(cli_cedula,''))) cli_cedula,\n"
                + "upper(trim(COALESCE(vec_fecha,''))) vec_fecha,\n"
                + "to_char(vec_fechasct,'HH24:MI:SS') vec_hora,"
                + "upper(trim(COALESCE(vec_chasis,''))) vec_chasis,\n"
                + "upper(trim(COALESCE(vec_chasisdetalle,''))) vec_chasisdetalle,\n"
                + "vec_total,\n"
                + "vec_moneda,\n"
                + "vec_confirmado,vec_tipo,\n"
                + "upper(trim(COALESCE(pe_codigo_barra,''))) pe_codigo_barra,\n"
                + "upper(trim(COALESCE(pe_descripcion,''))) pe_descripcion,\n"
                + "upper(trim(COALESCE(ved_detallepro,''))) ved_detallepro,\n"
                + "ved_cantidad,\n"
                + "ved_precio,\n"
                + "ved_monto,\n"
                + "ved_compra,\n"
                + "ved_observacion,\n"
                + "upper(trim(COALESCE(ved_moneda,''))) ved_moneda,\n"
                + "upper(trim(COALESCE(ved_chasis,''))) ved_chasis\n"
                + "from venta_equipamientos_cab\n"
                + "left join empresa on emp_cod=vec_empresa\n"
                + "left join clientes on cli_cod=vec_cliente\n"
                + "left join venta_equipamientos_det on ved_venta=vec_codigo\n"
                + "left join productos_equipamientos on ved_equipamiento=pe_id\n"
                + "where ved_venta=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigoDeVenta);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            // Every joined row repeats the header columns, so a code of 0 serves as the "not
            // filled yet" marker and the header is copied only from the first row.
            if (venta.getCodigo() == 0) {
                venta.setCodigo(codigoDeVenta);
                venta.setEmpresa(new EmpresaVO());
                venta.getEmpresa().setEmp_nombre(rs.getString("emp_empresa"));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setRuc(rs.getString("ruc"));
                venta.getCliente().setNombre(rs.getString("cli_nombre"));
                venta.getCliente().setApellido(rs.getString("cli_apelli"));
                venta.getCliente().setCedula(rs.getString("cli_cedula"));
                venta.setFecha(rs.getString("vec_fecha"));
                venta.setHora(rs.getString("vec_hora"));
                venta.setChasis(rs.getString("vec_chasis"));
                venta.setChasisDetalle(rs.getString("vec_chasisdetalle"));
                venta.setTotal(rs.getDouble("vec_total"));
                venta.setMoneda(rs.getInt("vec_moneda"));
                venta.setConfirmado(rs.getInt("vec_confirmado"));
                venta.setTipo(rs.getInt("vec_tipo"));
            }
            // Each joined row becomes one item. A sale with three detail lines gives three rows,
            // three items and one header fill. When the left join finds no product, the barcode
            // and description come through as empty strings.
            VentaEquipamientosDetVO det = new VentaEquipamientosDetVO();
            det.setEquipamiento(new ProductosEquipamientosVO());
            det.getEquipamiento().setCodigoBarra(rs.getString("pe_codigo_barra"));
            det.getEquipamiento().setDescripcion(rs.getString("pe_descripcion"));
            det.setDetallePro(rs.getString("ved_detallepro"));
            det.setCantidad(rs.getDouble("ved_cantidad"));
            det.setPrecio(rs.getDouble("ved_precio"));
            det.setMonto(rs.getDouble("ved_monto"));
            det.setCompra(rs.getDouble("ved_compra"));
            // The detail currency is read as upper-cased text, while the header currency is read
            // as an int.
            det.setMoneda(rs.getString("ved_moneda"));
            det.setChasis(rs.getString("ved_chasis"));
            det.setObservacion(rs.getString("ved_observacion"));
            venta.getListaItems().add(det);
        }
        rs.close();
        ps.close();
        return venta;
    }
    
    /**
     * Sets the flag that obtener reads back into confirmado. The number of changed rows is not
     * checked, so an unknown code passes without error.
     */
    public static void confirmarVenta(Connection con, Integer codigoVenta) throws Exception{
        String sql = "UPDATE venta_equipamientos_cab SET vec_confirmado=1 WHERE vec_codigo=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigoVenta);
        ps.executeUpdate();
        ps.close();
    }

}
