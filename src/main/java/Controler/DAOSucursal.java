/*
 * Manages branch rows in the sucursal table through the static DB helper and its shared DB.stmt
 * and DB.resultset. max reads the highest suc_id, and insert writes a row whose suc_id the caller
 * supplies. Deleting is a flag update, and listarSucursal returns only rows whose suc_borrado is
 * 0. Write errors are printed, and read errors are shown in a dialog.
 */
package Controler;

import Model.SucursalVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOSucursal {

    public static int max() {
        int volver = 0;

        try {

            DB.conecta();
            // MAX over an empty table yields SQL NULL, which getInt reads as 0, so an empty table
            // and a failed query both return 0.
            String sql = "SELECT max(suc_id) as cod FROM sucursal";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

            DB.desconecta();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return volver;
    }

    public static boolean insert(SucursalVO sucursal) {
        try {
            DB.conecta();
            // All seven columns, suc_id included, are bound from the object. true means no
            // exception, whatever the row count.
            String insert = "INSERT INTO sucursal (suc_id,suc_nombre,suc_direccion,suc_telefono,suc_observacion,suc_fechacreacion,suc_borrado )values( ?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);

            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, sucursal.getSuc_id());
            DB.stmt.setString(2, sucursal.getSuc_nombre());
            DB.stmt.setString(3, sucursal.getSuc_direccion());
            DB.stmt.setString(4, sucursal.getSuc_telefono());
            DB.stmt.setString(5, sucursal.getSuc_observacion());
            // suc_fechacreacion is sent as a string, so its format is whatever the caller built.
            DB.stmt.setString(6, sucursal.getSuc_fechacreacion());
            DB.stmt.setInt(7, sucursal.getSuc_borrado());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }

    public static boolean modify(SucursalVO sucursal) {
        try {
            DB.conecta();
            // Five columns change, while suc_borrado and suc_id stay as stored. The id goes into
            // the SQL text rather than a parameter.
            String modify = "UPDATE sucursal SET suc_nombre=?,suc_direccion=?,suc_telefono=?,suc_observacion=?,suc_fechacreacion=? WHERE suc_id = " + sucursal.getSuc_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, sucursal.getSuc_nombre());
            DB.stmt.setString(2, sucursal.getSuc_direccion());
            DB.stmt.setString(3, sucursal.getSuc_telefono());
            DB.stmt.setString(4, sucursal.getSuc_observacion());
            DB.stmt.setString(5, sucursal.getSuc_fechacreacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }

    public static boolean delete(SucursalVO sucursal) {
        try {
            DB.conecta();
            // Writes whatever suc_borrado the object holds, so the same call can mark a branch
            // deleted or restore it, depending on the flag the caller sets.
            String modify = "UPDATE sucursal SET suc_borrado=? WHERE suc_id = " + sucursal.getSuc_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, sucursal.getSuc_borrado());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }

    public static SucursalVO buscaSucursal(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from sucursal where suc_id=" + codigo;

            DB.executeSQLQuery(busca);

            // With no match this empty object is returned. If several rows share the id, the last
            // one wins.
            SucursalVO sucursal = new SucursalVO();

            while (DB.resultset.next()) {
                sucursal.setSuc_id(DB.resultset.getInt("suc_id"));
                sucursal.setSuc_nombre(DB.resultset.getString("suc_nombre"));
                sucursal.setSuc_direccion(DB.resultset.getString("suc_direccion"));
                sucursal.setSuc_telefono(DB.resultset.getString("suc_telefono"));
                sucursal.setSuc_observacion(DB.resultset.getString("suc_observacion"));
                sucursal.setSuc_fechacreacion(DB.resultset.getString("suc_fechacreacion"));
                sucursal.setSuc_borrado(DB.resultset.getInt("suc_borrado"));

            }
            return sucursal;

        } catch (Exception e) {
            // null is returned only here, after the dialog, and signals the error to the caller.
            JOptionPane.showMessageDialog(null, "Error al buscar sucursal !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    public static List<SucursalVO> listarSucursal() {
        try {
            List<SucursalVO> lista = new ArrayList<>();
            DB.conecta();
            int codigo = 0;
            // codigo is fixed at 0, so the filter is suc_borrado=0 and deleted branches are left
            // out.
            String busca = "select * from sucursal where suc_borrado=" + codigo;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {

                SucursalVO sucursal = new SucursalVO();
                sucursal.setSuc_id(DB.resultset.getInt("suc_id"));
                sucursal.setSuc_nombre(DB.resultset.getString("suc_nombre"));
                sucursal.setSuc_direccion(DB.resultset.getString("suc_direccion"));
                sucursal.setSuc_telefono(DB.resultset.getString("suc_telefono"));
                sucursal.setSuc_observacion(DB.resultset.getString("suc_observacion"));
                sucursal.setSuc_fechacreacion(DB.resultset.getString("suc_fechacreacion"));
                sucursal.setSuc_borrado(DB.resultset.getInt("suc_borrado"));
                lista.add(sucursal);
            }
            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar sucursal !!! " + e);
            // A query with no rows gives an empty list, while a failure returns null.
            return null;
        } finally {
            DB.desconecta();
        }
    } 
}
