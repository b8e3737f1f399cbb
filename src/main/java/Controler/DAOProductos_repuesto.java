/*
 * Reads and writes productos_repuesto rows, and each method opens its own Conexion connection.
 * stock and buscaProductos_repuesto match the trimmed bar code on both sides and skip rows with
 * prr_borrado set. max gives the highest prr_cod, insert writes all 24 columns from the VO, and
 * modify rewrites the editable ones for the row with the VO's prr_cod. On failure, stock and max
 * only print the stack trace and return 0, while insert, modify and the lookup also show a dialog.
 */
package Controler;

import Model.Productos_repuestoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Data access for productos_repuesto, the spare-parts catalogue. prr_cod is the product number
 * (max() + 1, assigned by the screen) and prr_codigo the bar code the screens search by.
 */
public class DAOProductos_repuesto {

    /**
     * Stock of the product not deleted whose trimmed code equals the trimmed argument; 0 when there
     * is none or on error.
     */
    public static double stock(String codigo) {
        // Only the first matching row is read. The query has no order by, so when several rows
        // share a code the database chooses which one.
        double volver = 0;
        try {
            Connection conn = Conexion.conectar();
            String sql = "SELECT prr_stock AS cod FROM productos_repuesto WHERE TRIM(prr_codigo)=? AND prr_borrado=0";
            PreparedStatement ps = conn.prepareStatement(sql);
            // A null argument throws NullPointerException here. It is caught below, and 0 is
            // returned.
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getDouble("cod");
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /** Highest prr_cod, 0 for an empty table or on error. */
    public static int max() {
        // getInt reads the NULL max of an empty table as 0. Rows numbered 3, 7 and 12 give 12.
        int volver = 0;
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("SELECT max(prr_cod) AS cod FROM productos_repuesto");
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("cod");
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Every value, including prr_borrado and the creation and modification audit fields, goes in
     * exactly as the VO holds it, with nothing trimmed or defaulted. A duplicate key or other SQL
     * error prints the trace, shows the message and returns false.
     */
    public static boolean insert(Productos_repuestoVO pro) {
        try {
            Connection conn = Conexion.conectar();
            String insert = "INSERT INTO productos_repuesto (prr_cod,prr_codigo,prr_descripcion,prr_stock,prr_stockminimo,"
                    + "prr_compra,prr_venta1,prr_venta2,prr_venta3,prr_usuario,prr_fechaingreso,prr_maquina,"
                    + "prr_usuariomodificado,prr_fechamodificado,prr_maquinamodificado,prr_borrado,prr_deposito,"
                    + "prr_ubicacion,prr_proveedor,prr_observacion,prr_estado,prr_tipo,prr_cod_original,prr_localizacion)"
                    + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement ps = conn.prepareStatement(insert);
            ps.setInt(1, pro.getPrr_cod());
            ps.setString(2, pro.getPrr_codigo());
            ps.setString(3, pro.getPrr_descripcion());
            ps.setDouble(4, pro.getPrr_stock());
            ps.setDouble(5, pro.getPrr_stockminimo());
            ps.setDouble(6, pro.getPrr_compra());
            ps.setDouble(7, pro.getPrr_venta1());
            ps.setDouble(8, pro.getPrr_venta2());
            ps.setDouble(9, pro.getPrr_venta3());
            ps.setInt(10, pro.getPrr_usuario());
            ps.setString(11, pro.getPrr_fechaingreso());
            ps.setString(12, pro.getPrr_maquina());
            ps.setInt(13, pro.getPrr_usuariomodificado());
            ps.setString(14, pro.getPrr_fechamodificado());
            ps.setString(15, pro.getPrr_maquinamodificado());
            // A VO whose prr_borrado is not 0 is inserted already hidden from stock and
            // buscaProductos_repuesto.
            ps.setInt(16, pro.getPrr_borrado());
            ps.setInt(17, pro.getPrr_deposito());
            ps.setInt(18, pro.getPrr_ubicacion());
            ps.setInt(19, pro.getPrr_proveedor());
            ps.setString(20, pro.getPrr_observacion());
            ps.setInt(21, pro.getPrr_estado());
            ps.setInt(22, pro.getPrr_tipo());
            ps.setString(23, pro.getPrr_cod_original());
            ps.setInt(24, pro.getPrr_localizacion());
            ps.executeUpdate();
            ps.close();
            conn.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al insertar productos_repuesto !!! " + e);
            return false;
        }
    }

    /**
     * Rewrites the editable columns of the row with the VO's prr_cod; the creating user, date,
     * machine and deposit stay as they were. False when no row has that number.
     */
    public static boolean modify(Productos_repuestoVO pro) {
        try {
            Connection conn = Conexion.conectar();
            // prr_borrado is in the SET list. Saving a VO with 1 hides the row from the lookups,
            // and saving one with 0 brings it back.
            String modify = "UPDATE productos_repuesto SET prr_codigo=?, prr_descripcion=?, prr_stock=?, prr_stockminimo=?,"
                    + " prr_compra=?, prr_venta1=?, prr_venta2=?, prr_venta3=?, prr_usuariomodificado=?, prr_fechamodificado=?,"
                    + " prr_maquinamodificado=?, prr_borrado=?, prr_ubicacion=?, prr_proveedor=?, prr_observacion=?,"
                    + " prr_estado=?, prr_tipo=?, prr_cod_original=?, prr_localizacion=? WHERE prr_cod=?";
            PreparedStatement ps = conn.prepareStatement(modify);
            ps.setString(1, pro.getPrr_codigo());
            ps.setString(2, pro.getPrr_descripcion());
            ps.setDouble(3, pro.getPrr_stock());
            ps.setDouble(4, pro.getPrr_stockminimo());
            ps.setDouble(5, pro.getPrr_compra());
            ps.setDouble(6, pro.getPrr_venta1());
            ps.setDouble(7, pro.getPrr_venta2());
            ps.setDouble(8, pro.getPrr_venta3());
            ps.setInt(9, pro.getPrr_usuariomodificado());
            ps.setString(10, pro.getPrr_fechamodificado());
            ps.setString(11, pro.getPrr_maquinamodificado());
            ps.setInt(12, pro.getPrr_borrado());
            ps.setInt(13, pro.getPrr_ubicacion());
            ps.setInt(14, pro.getPrr_proveedor());
            ps.setString(15, pro.getPrr_observacion());
            ps.setInt(16, pro.getPrr_estado());
            ps.setInt(17, pro.getPrr_tipo());
            ps.setString(18, pro.getPrr_cod_original());
            ps.setInt(19, pro.getPrr_localizacion());
            // The key is bound last, as parameter 20, so the bind order must keep following the
            // placeholder order of the SQL.
            ps.setInt(20, pro.getPrr_cod());
            int filas = ps.executeUpdate();
            ps.close();
            conn.close();
            return filas > 0;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al modificar productos_repuesto !!! " + e);
            return false;
        }
    }

    /**
     * The product not deleted with this trimmed bar code. On no match, or after a message on error,
     * a VO with prr_cod 0, which the screens read as "not found".
     */
    public static Productos_repuestoVO buscaProductos_repuesto(String codigo) {
        Productos_repuestoVO pro = new Productos_repuestoVO();
        try {
            Connection conn = Conexion.conectar();
            // When several rows carry the same bar code, the order by prr_cod returns the
            // lowest-numbered one.
            String busca = "SELECT * FROM productos_repuesto WHERE TRIM(prr_codigo)=? AND prr_borrado=0 ORDER BY prr_cod";
            PreparedStatement ps = conn.prepareStatement(busca);
            ps.setString(1, codigo.trim());
            ResultSet rs = ps.executeQuery();
            // Every column is copied. For SQL NULL, getInt and getDouble give 0 and getString
            // gives null.
            if (rs.next()) {
                pro.setPrr_cod(rs.getInt("prr_cod"));
                pro.setPrr_codigo(rs.getString("prr_codigo"));
                pro.setPrr_descripcion(rs.getString("prr_descripcion"));
                pro.setPrr_stock(rs.getDouble("prr_stock"));
                pro.setPrr_stockminimo(rs.getDouble("prr_stockminimo"));
                pro.setPrr_compra(rs.getDouble("prr_compra"));
                pro.setPrr_venta1(rs.getDouble("prr_venta1"));
                pro.setPrr_venta2(rs.getDouble("prr_venta2"));
                pro.setPrr_venta3(rs.getDouble("prr_venta3"));
                pro.setPrr_usuario(rs.getInt("prr_usuario"));
                pro.setPrr_fechaingreso(rs.getString("prr_fechaingreso"));
                pro.setPrr_maquina(rs.getString("prr_maquina"));
                pro.setPrr_usuariomodificado(rs.getInt("prr_usuariomodificado"));
                pro.setPrr_fechamodificado(rs.getString("prr_fechamodificado"));
                pro.setPrr_maquinamodificado(rs.getString("prr_maquinamodificado"));
                pro.setPrr_borrado(rs.getInt("prr_borrado"));
                pro.setPrr_deposito(rs.getInt("prr_deposito"));
                pro.setPrr_ubicacion(rs.getInt("prr_ubicacion"));
                pro.setPrr_proveedor(rs.getInt("prr_proveedor"));
                pro.setPrr_observacion(rs.getString("prr_observacion"));
                pro.setPrr_estado(rs.getInt("prr_estado"));
                pro.setPrr_tipo(rs.getInt("prr_tipo"));
                pro.setPrr_cod_original(rs.getString("prr_cod_original"));
                pro.setPrr_localizacion(rs.getInt("prr_localizacion"));
            } else {
                // Setting 0 explicitly marks "not found" no matter what the VO's constructor sets.
                pro.setPrr_cod(0);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
        }
        return pro;
    }
}
