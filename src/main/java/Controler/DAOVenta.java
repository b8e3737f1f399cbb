/*
 * Reads sale headers and lines into VentacabVO and VentadetVO. The lookups by sale number open
 * their own Conexion connection and bind the number as the only parameter. The list methods run
 * SQL written by the caller on the shared DB connection. In every path the result's column set is
 * taken first and handed to cargarCab or cargarDet, which copy only the selected columns and trim
 * text through ut.trim, so one loader serves queries with and without the client, payment or
 * product joins.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.PagoventaVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Sales: headers in ventacab (ven_nro, client cedula in ven_cliente) and lines in ventadet
 * (det_nro = the sale, det_codprod = the product's pro_codori).
 */
public class DAOVenta {

    static final utLib ut = new utLib();

    /**
     * Header of a sale that is not deleted, with the client's cedula and name. Not found: an
     * empty VO (codigo 0) with an empty client.
     */
    public static VentacabVO BuscaVenta(int numventa) {
        // The left join keeps a sale whose cedula matches no client; cli_nombre and cli_apelli
        // then come back null. Deleted sales are not found and give the empty VO.
        return busca("select ventacab.*, cli_nombre, cli_apelli from ventacab "
                + "left join clientes on trim(cli_cedula)=trim(ven_cliente) where ven_nro=? and ven_borrado=0", numventa);
    }

    /** Like BuscaVenta, also loading the sale's payment row (pagoventa of the same number and type) into pago. */
    public static VentacabVO BuscaVenta2(int numventa) {
        // When a sale has several payment rows, order by pven_nro limit 1 keeps the lowest
        // numbered one. Because pagoventa.* is in the select list, the pven columns exist even
        // when no payment joins, so cargarCab still builds a pago, with its numeric fields read as
        // 0 from the NULLs.
        return busca("select ventacab.*, cli_nombre, cli_apelli, pagoventa.* from ventacab "
                + "left join clientes on trim(cli_cedula)=trim(ven_cliente) "
                + "left join pagoventa on pven_numventa=ven_nro and pven_tipventa=ven_tipo and pven_borrado=0 "
                + "where ven_nro=? and ven_borrado=0 order by pven_nro limit 1", numventa);
    }

    /** Runs the caller's SQL over ventacab; null on error. */
    public static List<VentacabVO> listaVentaSql(String sql) {
        try {
            DB.conecta();
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                lista.add(cargarCab(DB.resultset, col));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ventas " + e);
            e.printStackTrace();
            // On failure the result is null rather than an empty list, so callers must test for
            // it.
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /** First column of the caller's sum query (the item discounts of the open sales); 0 when null or on error. */
    public static double destotxitem(String sql) {
        double total = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // getDouble turns a NULL sum, as from no matching rows, into 0. Only the first
                // column of the first row is used.
                total = DB.resultset.getDouble(1);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al sumar descuentos de venta " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return total;
    }

    /** Lines of a sale that are not deleted, each with its product's data; empty on error. */
    public static List<VentadetVO> listaDetalle(int numventa) {
        List<VentadetVO> lista = new ArrayList<VentadetVO>();
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select ventadet.*, productos.* from ventadet "
                    + "left join productos on trim(pro_codori)=trim(det_codprod) where det_nro=? and det_borrado=0");
            // det_nro is the sale number. The join on trimmed codes ignores padding on either
            // side.
            ps.setInt(1, numventa);
            ResultSet rs = ps.executeQuery();
            Set<String> col = DB.columnas(rs);
            while (rs.next()) {
                lista.add(cargarDet(rs, col));
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta " + e);
            e.printStackTrace();
        }
        // After an error mid-loop, the list still holds the lines read before the failure.
        return lista;
    }

    /** Runs the caller's SQL over ventadet (optionally joined with productos); null on error. */
    public static List<VentadetVO> listaDetalleSQL(String sql) {
        try {
            DB.conecta();
            List<VentadetVO> lista = new ArrayList<VentadetVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                lista.add(cargarDet(DB.resultset, col));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared by BuscaVenta and BuscaVenta2, whose queries both take the sale number as their only
     * parameter. The default VO gets a ClienteVO, so callers can read getCliente() even when
     * nothing is found.
     */
    private static VentacabVO busca(String sql, int numventa) {
        VentacabVO venta = new VentacabVO();
        venta.setCliente(new ClienteVO());
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, numventa);
            ResultSet rs = ps.executeQuery();
            // Taken before next(), so the set lists the query's columns whether or not a row
            // follows.
            Set<String> col = DB.columnas(rs);
            if (rs.next()) {
                venta = cargarCab(rs, col);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
        }
        return venta;
    }


    /**
     * Every text column of this class passes through ut.trim here.
     */
    private static String txt(ResultSet rs, String c) throws Exception {
        return ut.trim(rs.getString(c));
    }

    /**
     * Builds a header from one row, reading a column only when it is in col. A new ClienteVO is
     * made first, so the cedula and names can be set whether or not clientes was joined.
     */
    private static VentacabVO cargarCab(ResultSet rs, Set<String> col) throws Exception {
        VentacabVO v = new VentacabVO();
        v.setCliente(new ClienteVO());
        if (col.contains("ven_nro")) v.setCodigo(rs.getInt("ven_nro"));
        if (col.contains("ven_borrado")) v.setBorrado(rs.getInt("ven_borrado"));
        if (col.contains("ven_fecha")) v.setFecha(txt(rs, "ven_fecha"));
        if (col.contains("ven_fechacarga")) v.setFechacarga(txt(rs, "ven_fechacarga"));
        if (col.contains("ven_hora")) v.setHora(txt(rs, "ven_hora"));
        if (col.contains("ven_usuario")) v.setUsuario(rs.getInt("ven_usuario"));
        if (col.contains("ven_cliente")) v.getCliente().setCedula(txt(rs, "ven_cliente"));
        if (col.contains("cli_nombre")) v.getCliente().setNombre(txt(rs, "cli_nombre"));
        if (col.contains("cli_apelli")) v.getCliente().setApellido(txt(rs, "cli_apelli"));
        if (col.contains("ven_tipo")) v.setTipoventa(rs.getInt("ven_tipo"));
        if (col.contains("ven_total")) v.setTotal(rs.getDouble("ven_total"));
        // Vendedor and moneda are read as double and cast to int, which drops any fraction: 3.0
        // gives 3 and 2.9 gives 2.
        if (col.contains("ven_vendedor")) v.setVendedor((int) rs.getDouble("ven_vendedor"));
        if (col.contains("ven_moneda")) v.setMoneda((int) rs.getDouble("ven_moneda"));
        if (col.contains("ven_descuento")) v.setDescuento(rs.getDouble("ven_descuento"));
        if (col.contains("ven_totalexe")) v.setTotalivaexe(rs.getDouble("ven_totalexe"));
        if (col.contains("ven_totaliva5")) v.setTotaliva5(rs.getDouble("ven_totaliva5"));
        if (col.contains("ven_totaliva10")) v.setTotaliva10(rs.getDouble("ven_totaliva10"));
        if (col.contains("ven_confirmado")) v.setVen_confirmado(rs.getInt("ven_confirmado"));
        if (col.contains("ven_regturista")) v.setVen_regturista(rs.getInt("ven_regturista"));
        if (col.contains("ven_guia")) v.setVen_guia(rs.getInt("ven_guia"));
        if (col.contains("ven_nomguia")) v.setVen_nomguia(txt(rs, "ven_nomguia"));
        if (col.contains("ven_nrof")) v.setVen_nrof(txt(rs, "ven_nrof"));
        // The invoice number fills both ven_numerofactura and factura with the same trimmed text.
        if (col.contains("ven_numerofactura")) {
            v.setVen_numerofactura(txt(rs, "ven_numerofactura"));
            v.setFactura(txt(rs, "ven_numerofactura"));
        }
        if (col.contains("ven_tercero")) v.setVen_tercero(rs.getInt("ven_tercero"));
        if (col.contains("ven_transentregado")) v.setVen_transentregado(rs.getInt("ven_transentregado"));
        if (col.contains("ven_vehiculoentrega")) v.setVen_vehiculoentrega(txt(rs, "ven_vehiculoentrega"));
        // Only the transport code is set here; the rest of the TransporteVO stays empty.
        if (col.contains("ven_transporte")) {
            v.setVen_transporte(new TransporteVO());
            v.getVen_transporte().setCodigo(rs.getInt("ven_transporte"));
        }
        if (col.contains("ven_efectivo")) v.setEfectivo(rs.getDouble("ven_efectivo"));
        if (col.contains("ven_saldoanterior")) v.setSaldo(rs.getDouble("ven_saldoanterior"));
        // pven_nro is present only in queries that select pagoventa, as BuscaVenta2 does.
        if (col.contains("pven_nro")) {
            PagoventaVO pago = new PagoventaVO();
            // The payment shares the header's ClienteVO instance, so a change made through one is
            // seen through the other.
            pago.setCliente(v.getCliente());
            // The CotizacionVO is a fresh empty object; no column is read into it here.
            pago.setCotizaciondia(new CotizacionVO());
            pago.setCodigo(rs.getInt("pven_nro"));
            pago.setNroperacion(rs.getInt("pven_numventa"));
            pago.setTipooperacion(rs.getInt("pven_tipventa"));
            pago.setTotalgs(rs.getDouble("pven_totalgs"));
            pago.setMontoreci(rs.getDouble("pven_montorgs"));
            pago.setVuelto(rs.getDouble("pven_vuelto"));
            v.setPago(pago);
        }
        return v;
    }

    /**
     * Builds one line whose product and stock VOs refer to each other, with the line holding both.
     * The lot goes to the stock side, and product columns, when joined, go to the product side.
     */
    private static VentadetVO cargarDet(ResultSet rs, Set<String> col) throws Exception {
        VentadetVO det = new VentadetVO();
        ProductosVO pro = new ProductosVO();
        DepstockVO sto = new DepstockVO();
        pro.setDstock(sto);
        sto.setProducto(pro);
        det.setProducto(pro);
        det.setStock(sto);
        if (col.contains("det_codprod")) pro.setCodorigen(txt(rs, "det_codprod"));
        if (col.contains("det_lote")) sto.setLote(txt(rs, "det_lote"));
        if (col.contains("det_cantidad")) det.setCantidad(rs.getDouble("det_cantidad"));
        if (col.contains("det_unprod")) det.setUnidadprod(rs.getInt("det_unprod"));
        if (col.contains("det_preciov")) det.setPrecioventa(rs.getDouble("det_preciov"));
        if (col.contains("det_preciov1")) det.setPrecioventa1(rs.getDouble("det_preciov1"));
        if (col.contains("det_preciovd")) det.setPrecioventad(rs.getDouble("det_preciovd"));
        if (col.contains("det_preciovr")) det.setPrecioventar(rs.getDouble("det_preciovr"));
        if (col.contains("det_preciovp")) det.setPrecioventap(rs.getDouble("det_preciovp"));
        if (col.contains("det_preciove")) det.setPrecioventae(rs.getDouble("det_preciove"));
        if (col.contains("det_descuento")) det.setDescuentoitem(rs.getDouble("det_descuento"));
        if (col.contains("det_unidadcantv")) det.setUnidadcantidad(txt(rs, "det_unidadcantv"));
        if (col.contains("det_total")) det.setTotalitem(rs.getDouble("det_total"));
        if (col.contains("det_cantdevuelto")) det.setDet_cantdevuelto(rs.getDouble("det_cantdevuelto"));
        // pro_codori fills the code only when getCodorigen() is still null, as when the caller's
        // SQL did not select det_codprod. Otherwise the line's own code stands.
        if (col.contains("pro_codori") && pro.getCodorigen() == null) pro.setCodorigen(txt(rs, "pro_codori"));
        if (col.contains("pro_codigo")) pro.setCodigo(rs.getInt("pro_codigo"));
        if (col.contains("pro_detalle")) pro.setDetalle(txt(rs, "pro_detalle"));
        // pro_iva is copied to both the product and the line.
        if (col.contains("pro_iva")) {
            pro.setIva(rs.getInt("pro_iva"));
            det.setIva(rs.getInt("pro_iva"));
        }
        if (col.contains("pro_imppro")) pro.setPro_imppro(rs.getInt("pro_imppro"));
        if (col.contains("pro_vehiculo")) pro.setPro_vehiculo(rs.getInt("pro_vehiculo"));
        if (col.contains("pro_tipo")) pro.setPro_tipo(rs.getInt("pro_tipo"));
        if (col.contains("pro_perece")) pro.setPerecedero(rs.getInt("pro_perece"));
        return det;
    }
}
