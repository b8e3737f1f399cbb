package Controler;

import Model.LocalizacionElectrodomesticoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

/**
 * Shelves of the appliance stock (localizacion_electrodomestico); the product screen shows them by
 * detail in a combo and stores le_id in pre_localizacion.
 */
public class DAOlocalizacionElectrodomestico {

    /** The shelves not deleted, in id order; an empty list on error. */
    public static List<LocalizacionElectrodomesticoVO> cargarestante() {
        List<LocalizacionElectrodomesticoVO> lista = new ArrayList<LocalizacionElectrodomesticoVO>();
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("SELECT le_id, le_detalle, le_borrado FROM localizacion_electrodomestico"
                    + " WHERE le_borrado=0 ORDER BY le_id");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                LocalizacionElectrodomesticoVO loc = new LocalizacionElectrodomesticoVO();
                loc.setLe_id(rs.getInt("le_id"));
                loc.setLe_detalle(rs.getString("le_detalle"));
                loc.setLe_borrado(rs.getInt("le_borrado"));
                lista.add(loc);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /** The id of the shelf not deleted with this detail (trimmed), 0 when there is none. */
    public static int recuperaridlocalizacion(String detalle) {
        // 0 stands both for "no such shelf" and for an error, which is only printed.
        int id = 0;
        try {
            Connection conn = Conexion.conectar();
            // Both sides are trimmed so padded details still match; when details repeat, the
            // lowest id wins.
            PreparedStatement ps = conn.prepareStatement("SELECT le_id FROM localizacion_electrodomestico"
                    + " WHERE TRIM(le_detalle)=? AND le_borrado=0 ORDER BY le_id");
            // A null detalle throws here; the catch prints it and 0 is returned.
            ps.setString(1, detalle.trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                id = rs.getInt("le_id");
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
