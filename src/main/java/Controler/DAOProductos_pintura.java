package Controler;

import Model.Productos_pinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Lookups on productos_pintura (paint catalogue) by bar code, for the paint sale screens.
 */
public class DAOProductos_pintura {

    /**
     * Stock of the product not deleted whose trimmed code equals the trimmed argument; 0 when there
     * is none or on error.
     */
    public static double stock(String codigo) {
        double volver = 0;
        try {
            Connection conn = Conexion.conectar();
            // TRIM on the column lets stored codes with padding still match the trimmed argument.
            String sql = "SELECT prp_stock AS cod FROM productos_pintura WHERE TRIM(prp_codigo)=? AND prp_borrado=0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getDouble("cod");
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            // The error is only printed, with no message, so an error returns 0 just like "not
            // found".
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * The product not deleted with this trimmed bar code; on no match, or after a message on error,
     * a VO with prp_cod 0.
     */
    public static Productos_pinturaVO buscaProductos_Pintura(String codigo) {
        Productos_pinturaVO pro = new Productos_pinturaVO();
        try {
            Connection conn = Conexion.conectar();
            String busca = "SELECT prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_venta1, prp_venta2,"
                    + " prp_venta3, prp_inventario FROM productos_pintura WHERE TRIM(prp_codigo)=? AND prp_borrado=0 ORDER BY prp_cod";
            PreparedStatement ps = conn.prepareStatement(busca);
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                pro.setPrp_cod(rs.getInt("prp_cod"));
                pro.setPrp_codigo(rs.getString("prp_codigo"));
                pro.setPrp_descripcion(rs.getString("prp_descripcion"));
                pro.setPrp_stock(rs.getDouble("prp_stock"));
                pro.setPrp_compra(rs.getDouble("prp_compra"));
                pro.setPrp_venta1(rs.getDouble("prp_venta1"));
                pro.setPrp_venta2(rs.getDouble("prp_venta2"));
                pro.setPrp_venta3(rs.getDouble("prp_venta3"));
                pro.setPrp_inventario(rs.getInt("prp_inventario"));
            } else {
                // This marks "not found" explicitly. The error path relies on the new VO's default
                // instead.
                pro.setPrp_cod(0);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            // After the message the VO returned may hold fields read before the failure.
            JOptionPane.showMessageDialog(null, "Error al buscar productos_pintura !!! " + e);
        }
        return pro;
    }
}
