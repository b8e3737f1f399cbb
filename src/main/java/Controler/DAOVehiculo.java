/*
 * Loads vehicles into VehiculoVO objects whose product, client, brand, model, color and year parts
 * are always non-null VOs made by nuevo. busca1 looks up one vehicle on its own Conexion
 * connection. listvehiculo runs caller SQL on the shared DB connection. Both hand each row to
 * cargar together with the result's column set, so only selected columns are copied and the rest
 * keep the defaults of the empty parts.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.VehiculoVO;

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
 * Vehicles (table vehiculo). A vehicle is sold as a product: ve_detprod holds the product's
 * pro_codori, and marca, modelo, color and year are codes of their own tables.
 */
public class DAOVehiculo {

    static final utLib ut = new utLib();

    /** Vehicle of a product code (ve_detprod); an empty VO with empty marca/modelo/color when there is none. */
    public static VehiculoVO busca1(String codproducto) {
        // Starts from nuevo so the caller gets usable nested VOs even when no vehicle is found or
        // an error occurs.
        VehiculoVO vei = nuevo();
        try {
            Connection con = Conexion.conectar();
            // Both sides are trimmed, so padding in the stored code or in the argument does not
            // block a match. With several vehicles on one product, the lowest ve_nro wins.
            // ve_borrado is not filtered, so a deleted vehicle can be returned.
            PreparedStatement ps = con.prepareStatement("select * from vehiculo where trim(ve_detprod)=? order by ve_nro limit 1");
            ps.setString(1, ut.trim(codproducto));
            ResultSet rs = ps.executeQuery();
            // The column set is taken before next(), so it reflects the result's columns rather
            // than any row. cargar uses it to decide which fields to read.
            Set<String> col = DB.columnas(rs);
            if (rs.next()) {
                vei = cargar(rs, col);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar vehiculo " + e);
            e.printStackTrace();
        }
        return vei;
    }

    /**
     * Runs the caller's SQL over vehiculo (joined with productos and clientes); the product's
     * detail, the owner's name and the sale date (ven_fecha, kept in the client's fechacre) are
     * filled when selected. Null on error.
     */
    public static List<VehiculoVO> listvehiculo(String sql) {
        try {
            DB.conecta();
            List<VehiculoVO> lista = new ArrayList<VehiculoVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                // Rows go through the same cargar as busca1, so a caller's query only needs to
                // select the columns it wants filled.
                lista.add(cargar(DB.resultset, col));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar vehiculos " + e);
            e.printStackTrace();
            // On failure the result is null, not an empty list, so callers must test for it before
            // iterating.
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Gives every nested VO a fresh empty instance, so cargar and callers can call
     * getVe_marca().setCodigo(...) and similar methods without null checks.
     */
    private static VehiculoVO nuevo() {
        VehiculoVO vei = new VehiculoVO();
        vei.setVe_detprod(new ProductosVO());
        vei.setVe_cliente(new ClienteVO());
        vei.setVe_marca(new MarcasVO());
        vei.setVe_modelo(new ModeloVO());
        vei.setVe_color(new ColorVO());
        vei.setVe_anfabricacion(new AnFabricacionVO());
        return vei;
    }


    /**
     * Each field is read only when its column was selected. The same method therefore serves
     * select * on vehiculo and joins that add pro_detalle, cli_nombre, cli_apelli or ven_fecha.
     */
    private static VehiculoVO cargar(ResultSet rs, Set<String> col) throws Exception {
        VehiculoVO vei = nuevo();
        if (col.contains("ve_nro")) vei.setCodigo(rs.getInt("ve_nro"));
        if (col.contains("ve_borrado")) vei.setBorrado(rs.getInt("ve_borrado"));
        if (col.contains("ve_detprod")) vei.getVe_detprod().setCodorigen(ut.trim(rs.getString("ve_detprod")));
        if (col.contains("pro_detalle")) vei.getVe_detprod().setDetalle(ut.trim(rs.getString("pro_detalle")));
        if (col.contains("ve_nrochasis")) vei.setVe_nrochasis(ut.trim(rs.getString("ve_nrochasis")));
        if (col.contains("ve_nromotor")) vei.setVe_nromotor(ut.trim(rs.getString("ve_nromotor")));
        // Brand, model, color and year only get their codes here; their names are not loaded.
        if (col.contains("ve_marca")) vei.getVe_marca().setCodigo(rs.getInt("ve_marca"));
        if (col.contains("ve_modelo")) vei.getVe_modelo().setCodigo(rs.getInt("ve_modelo"));
        if (col.contains("ve_color")) vei.getVe_color().setCodigo(rs.getInt("ve_color"));
        if (col.contains("ve_anfabricacion")) vei.getVe_anfabricacion().setCodigo(rs.getInt("ve_anfabricacion"));
        // ve_cliente holds the owner's cedula, which becomes the client VO's cedula. The names
        // come only from the joined clientes columns.
        if (col.contains("ve_cliente")) vei.getVe_cliente().setCedula(ut.trim(rs.getString("ve_cliente")));
        if (col.contains("cli_nombre")) vei.getVe_cliente().setNombre(ut.trim(rs.getString("cli_nombre")));
        if (col.contains("cli_apelli")) vei.getVe_cliente().setApellido(ut.trim(rs.getString("cli_apelli")));
        if (col.contains("ven_fecha")) vei.getVe_cliente().setFechacre(ut.trim(rs.getString("ven_fecha")));
        return vei;
    }
}
