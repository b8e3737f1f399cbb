package Controler;

import Model.Categoria_ElectrodomesticoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/**
 * Appliance categories (categoria_electrodomestico); the screens show them by name in combos and
 * store cat_id in pre_tipo.
 */
public class DAO_CategoriaElectrodomestico {

    /** Every category, in id order; an empty list on error. */
    public static List<Categoria_ElectrodomesticoVO> cargarcategoria() {
        List<Categoria_ElectrodomesticoVO> lista = new ArrayList<Categoria_ElectrodomesticoVO>();
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("SELECT cat_id, cat_nombre FROM categoria_electrodomestico ORDER BY cat_id");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Categoria_ElectrodomesticoVO cat = new Categoria_ElectrodomesticoVO();
                cat.setCat_id(rs.getInt("cat_id"));
                cat.setCat_nombre(rs.getString("cat_nombre"));
                lista.add(cat);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /** The id of the category with this name (trimmed), 0 when there is none. */
    public static int recuperaridcategoria(String nombre) {
        // 0 stands both for "no such name" and for an error, which is only printed.
        int id = 0;
        try {
            Connection conn = Conexion.conectar();
            // TRIM on the column and on the argument lets padded names still match the combo text;
            // when names repeat, ORDER BY makes the lowest id win.
            PreparedStatement ps = conn.prepareStatement("SELECT cat_id FROM categoria_electrodomestico"
                    + " WHERE TRIM(cat_nombre)=? ORDER BY cat_id");
            // A null nombre throws here; the catch prints it and 0 is returned.
            ps.setString(1, nombre.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getInt("cat_id");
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
