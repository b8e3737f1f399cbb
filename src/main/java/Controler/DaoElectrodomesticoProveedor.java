/*
 * Stores and reads appliance suppliers over plain JDBC, each method opening its own connection
 * with Conexion.conectar and closing statement and connection before returning normally. insertar,
 * modificar and eliminar write, show a dialog on failure and return a success flag;
 * cargarpreoveedor and recuperaridproveedor read only rows with pre_borrado 0 and only print
 * errors. Deletion is a flag, so a supplier removed by eliminar drops out of the list and the id
 * lookup but keeps its pre_id, and later inserts number past it.
 */
package Controler;

import Model.ProveedorElectrodomesticoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Appliance suppliers (proveedor_electrodomestico). pre_id is numbered here as the highest id + 1;
 * a deleted supplier keeps its row with pre_borrado 1.
 */
public class DaoElectrodomesticoProveedor {

    /** Inserts the supplier with the next free pre_id; false after a message on error. */
    public static boolean insertar(ProveedorElectrodomesticoVO prove) {
        try {
            Connection conn = Conexion.conectar();
            // The id comes from the same INSERT ... SELECT: the aggregate yields one row, COALESCE
            // turns an empty table's null max into 0, so the first supplier gets pre_id 1, and
            // with ids 1 to 5 present, deleted ones included, the next gets 6.
            PreparedStatement ps = conn.prepareStatement("INSERT INTO proveedor_electrodomestico"
                    + " (pre_id,pre_ruc,pre_nombre,pre_observacion,pre_borrado,pre_maquina,pre_usuario,pre_fecha)"
                    + " SELECT COALESCE(max(pre_id),0)+1,?,?,?,?,?,?,? FROM proveedor_electrodomestico");
            // Parameters 1 to 7 follow the computed id in the select list, so they map to pre_ruc
            // through pre_fecha in column order.
            ps.setString(1, prove.getPre_ruc());
            ps.setString(2, prove.getPre_nombre());
            ps.setString(3, prove.getPre_observacion());
            // The caller sets pre_borrado; only 0 makes the new row show in cargarpreoveedor and
            // recuperaridproveedor.
            ps.setInt(4, prove.getPre_borrado());
            ps.setString(5, prove.getPre_maquina());
            ps.setInt(6, prove.getPre_usuario());
            ps.setString(7, prove.getPre_fecha());
            ps.executeUpdate();
            ps.close();
            conn.close();
            // The row count is not checked: an aggregate SELECT without GROUP BY always yields
            // exactly one row to insert.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al guardar proveedor !!! " + e);
            return false;
        }
    }

    /** Rewrites name, RUC, note and the stamp of the supplier with the VO's pre_id. */
    public static boolean modificar(ProveedorElectrodomesticoVO prove) {
        try {
            Connection conn = Conexion.conectar();
            // pre_borrado is not in the SET list, so editing a deleted supplier keeps it deleted.
            PreparedStatement ps = conn.prepareStatement("UPDATE proveedor_electrodomestico SET pre_ruc=?, pre_nombre=?,"
                    + " pre_observacion=?, pre_maquina=?, pre_usuario=?, pre_fecha=? WHERE pre_id=?");
            ps.setString(1, prove.getPre_ruc());
            ps.setString(2, prove.getPre_nombre());
            ps.setString(3, prove.getPre_observacion());
            ps.setString(4, prove.getPre_maquina());
            ps.setInt(5, prove.getPre_usuario());
            ps.setString(6, prove.getPre_fecha());
            // pre_id binds the WHERE clause; an id that matches no row updates nothing and returns
            // false without a dialog.
            ps.setInt(7, prove.getPre_id());
            int filas = ps.executeUpdate();
            ps.close();
            conn.close();
            return filas > 0;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al modificar proveedor !!! " + e);
            return false;
        }
    }

    /** Marks the supplier with the VO's pre_id as deleted (pre_borrado 1). */
    public static boolean eliminar(ProveedorElectrodomesticoVO prove) {
        try {
            Connection conn = Conexion.conectar();
            // The current pre_borrado is not checked, so marking an already deleted supplier again
            // still counts the row and returns true.
            PreparedStatement ps = conn.prepareStatement("UPDATE proveedor_electrodomestico SET pre_borrado=1 WHERE pre_id=?");
            ps.setInt(1, prove.getPre_id());
            int filas = ps.executeUpdate();
            ps.close();
            conn.close();
            return filas > 0;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al anular proveedor !!! " + e);
            return false;
        }
    }

    /** The suppliers not deleted, in id order; an empty list on error. */
    public static List<ProveedorElectrodomesticoVO> cargarpreoveedor() {
        List<ProveedorElectrodomesticoVO> lista = new ArrayList<ProveedorElectrodomesticoVO>();
        try {
            Connection conn = Conexion.conectar();
            // Every column the VO holds is read, so a list entry can be handed back to modificar
            // or eliminar as it is.
            PreparedStatement ps = conn.prepareStatement("SELECT pre_id, pre_ruc, pre_nombre, pre_observacion, pre_borrado,"
                    + " pre_maquina, pre_usuario, pre_fecha FROM proveedor_electrodomestico WHERE pre_borrado=0 ORDER BY pre_id");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ProveedorElectrodomesticoVO prove = new ProveedorElectrodomesticoVO();
                prove.setPre_id(rs.getInt("pre_id"));
                prove.setPre_ruc(rs.getString("pre_ruc"));
                prove.setPre_nombre(rs.getString("pre_nombre"));
                prove.setPre_observacion(rs.getString("pre_observacion"));
                prove.setPre_borrado(rs.getInt("pre_borrado"));
                prove.setPre_maquina(rs.getString("pre_maquina"));
                prove.setPre_usuario(rs.getInt("pre_usuario"));
                prove.setPre_fecha(rs.getString("pre_fecha"));
                lista.add(prove);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            // Only a stack trace is printed; rows read before the failure stay in the returned
            // list.
            e.printStackTrace();
        }
        return lista;
    }

    /** The id of the supplier not deleted with this name (trimmed), 0 when there is none. */
    public static int recuperaridproveedor(String nombre) {
        int id = 0;
        try {
            Connection conn = Conexion.conectar();
            // TRIM on both the column and the argument lets padded names match; when several live
            // suppliers share a name, ORDER BY makes the lowest pre_id win.
            PreparedStatement ps = conn.prepareStatement("SELECT pre_id FROM proveedor_electrodomestico"
                    + " WHERE TRIM(pre_nombre)=? AND pre_borrado=0 ORDER BY pre_id");
            // A null nombre throws here, inside the try, so it is caught and the method returns 0.
            ps.setString(1, nombre.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getInt("pre_id");
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
