/*
 * Maintains the unidad table, mapping its rows to UnidadVO. Insert, update, delete and
 * maximum-code lookups go through the static jdbc.DB helper and its shared DB.stmt and
 * DB.resultset, bracketed by DB.conecta and DB.desconecta, while the two read methods open their
 * own Connection from Conexion.conectar and close it themselves. Descriptions are trimmed and
 * upper-cased both when stored and when read back, so " kg " is saved and returned as "KG". Errors
 * are shown in a dialog and turned into false, 0 or null.
 */
package Controler;

import Model.UnidadVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOUnidad {
    // insert de unidad medida

    public static boolean abmUnidad(UnidadVO unidad) {
        // und_nro is taken from the object, not generated here, so the caller must pick a free
        // code, for example from ultimoCod. A null description makes trim throw, which lands in
        // the catch and returns false.
        try {
            DB.conecta();
            String insert = "insert into unidad(und_nro, und_descripcion, und_borrado)values(?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.setInt(1, unidad.getCodigo());
                DB.stmt.setString(2, unidad.getDescripcion().trim().toUpperCase());
                DB.stmt.setInt(3, unidad.getBorrado());
                DB.stmt.executeUpdate();
                return true;
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al guardar unidad " + ex);
            return false;
        } finally {
            DB.desconecta();

        }

    }

    public static boolean modificaUnidad(UnidadVO unidad) {
        try {
            DB.conecta();
            // The row is chosen by unidad.getCodigo(); if no row has that code the update changes
            // nothing and the method still returns true.
            String update = "update unidad set und_descripcion=?, und_borrado=? where und_nro=" + unidad.getCodigo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;

            } else {
                DB.stmt.setString(1, unidad.getDescripcion().trim().toUpperCase());
                DB.stmt.setInt(2, unidad.getBorrado());
                DB.stmt.executeUpdate();
                return true;
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al modificar unidades");
            return false;
        } finally {
            DB.desconecta();

        }

    }

    public static List<UnidadVO> listaUnidad() {
        try {
            Connection con = Conexion.conectar();
            String consulta = "select * from unidad";
            // Returns every unit, including rows whose und_borrado is nonzero.
            PreparedStatement stmt = con.prepareStatement(consulta);
            ResultSet rs = stmt.executeQuery();
            ArrayList<UnidadVO> lista = new ArrayList<>();
            while (rs.next()) {
                UnidadVO unidad = new UnidadVO();
                unidad.setCodigo(rs.getInt("und_nro"));
                // A NULL und_descripcion makes trim throw, so the whole call ends in the dialog
                // and returns null.
                unidad.setDescripcion(rs.getString("und_descripcion").trim().toUpperCase());
                unidad.setBorrado(rs.getInt("und_borrado"));
                lista.add(unidad);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al listar unidades!! " + ex);
            return null;
        }
    }

    public static int ultimoCod() {

        try {
            int ultimo = 0;
            DB.conecta();
            String query = "select max(und_nro) as codigo from unidad";
            DB.executeSQLQuery(query);
            // max() yields exactly one row, so the loop runs once; an empty table gives NULL, read
            // as 0.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + ex);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean borrarUnidad(int codigo) {
        try {
            DB.conecta();
            // Removes the row outright rather than setting und_borrado.
            String query = "delete from unidad where und_nro=" + codigo;
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            } else {
                DB.stmt.executeUpdate();
                return true;

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al borrar unidad!!! " + ex);
            return false;
        } finally {
            DB.desconecta();

        }
    }

    public static UnidadVO buscar(int codigo) {

        try {
            Connection conn = Conexion.conectar();
            // If no row matches, this unfilled object is returned; null comes only from an
            // exception.
            UnidadVO unidad = new UnidadVO();
            String buscar = "select * from unidad where und_nro=" + codigo;
            PreparedStatement stmt = conn.prepareStatement(buscar);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                unidad.setCodigo(rs.getInt("und_nro"));
                unidad.setDescripcion(rs.getString("und_descripcion").trim().toUpperCase());
                unidad.setBorrado(rs.getInt("und_borrado"));
            }
            rs.close();
            conn.close();
            return unidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar unidad!!! " + ex);
            return null;
        }

    }

}
