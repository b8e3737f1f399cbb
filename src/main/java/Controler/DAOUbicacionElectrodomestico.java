package Controler;

import Model.Ubicacion_electrodomesticoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/**
 * Locations of the appliance stock (ubicacion_electrodomestico); the screens show them by name in
 * combos and store ube_id in pre_ubicacion.
 */
public class DAOUbicacionElectrodomestico {

    /** The locations not deleted, in id order; an empty list on error. */
    public static List<Ubicacion_electrodomesticoVO> cargarubicacion() {
        // Created before the try, so the result is never null: a failed connection or query gives
        // whatever rows were read, normally none.
        List<Ubicacion_electrodomesticoVO> lista = new ArrayList<Ubicacion_electrodomesticoVO>();
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("SELECT ube_id, ube_nombre, ube_observacion, ube_borrado"
                    + " FROM ubicacion_electrodomestico WHERE ube_borrado=0 ORDER BY ube_id");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Ubicacion_electrodomesticoVO ubi = new Ubicacion_electrodomesticoVO();
                ubi.setUbe_id(rs.getInt("ube_id"));
                ubi.setUbe_nombre(rs.getString("ube_nombre"));
                ubi.setUbe_observacion(rs.getString("ube_observacion"));
                ubi.setUbe_borrado(rs.getInt("ube_borrado"));
                lista.add(ubi);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /** The id of the location not deleted with this name (trimmed), 0 when there is none. */
    public static int recuperarid(String nombre) {
        int id = 0;
        try {
            Connection conn = Conexion.conectar();
            // Both sides are trimmed so padding in stored names or input doesn't block a match. If
            // two live rows share a name, the lowest ube_id is returned.
            PreparedStatement ps = conn.prepareStatement("SELECT ube_id FROM ubicacion_electrodomestico"
                    + " WHERE TRIM(ube_nombre)=? AND ube_borrado=0 ORDER BY ube_id");
            // A null name throws here and is caught below, so it returns 0 like a name that is not
            // found.
            ps.setString(1, nombre.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getInt("ube_id");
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
