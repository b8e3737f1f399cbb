/*
 * Keeps the workshop areas in area_tallerkm10 and also looks up suppliers in
 * proveedor_respuestokm10 by id or by name. The add, void and edit methods and cargararea go
 * through the static DB helper, in a fixed order: conecta, then executeSqlPs or executeSQLQuery,
 * then DB.stmt or DB.resultset, then desconecta in finally. That helper state is shared, so the
 * order must be kept. The four lookup methods instead open their own connection from
 * Conexion.conectar, closed by try-with-resources. Writes report success or failure in a dialog,
 * while lookups print the error and return 0 or an empty string.
 */
package Controler;

import Model.Area_tallerkm10VO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOArea_tallerkm10 {

    public static void insert(Area_tallerkm10VO area_tallerkm10) {
        try {
            DB.conecta();
            String insert = "INSERT INTO area_tallerkm10 (at_nombre )"
                    + "values( ?)";
            // The code relies on executeSqlPs leaving the prepared statement in DB.stmt, so
            // parameters are bound on that shared field.
            DB.executeSqlPs(insert);
            DB.stmt.setString(1, area_tallerkm10.getAt_nombre());
            DB.stmt.executeUpdate();

            JOptionPane.showMessageDialog(null, "AREA REGISTRADA CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL REGISTRAR AREA");

        } finally {
            DB.desconecta();
        }
    }

    public static void anular(int id) {
        try {
            DB.conecta();
            // Voiding is a soft delete that sets at_borrado to 1 and keeps the row, so cargararea,
            // which filters at_borrado=0, no longer lists it.
            String modify = "UPDATE area_tallerkm10 SET at_borrado=1 WHERE at_id_taller = " + id;
            DB.executeSqlPs(modify);
            DB.stmt.executeUpdate();

            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL ANULAR AREA");
        } finally {
            DB.desconecta();
        }
    }

    public static void modificar(Area_tallerkm10VO taller) {
        try {
            DB.conecta();
            // Only at_nombre changes, and the row is chosen by the id already held in the VO.
            String modify = "UPDATE area_tallerkm10 SET at_nombre=? "
                    + "WHERE at_id_taller = " + taller.getAt_id_taller();
            DB.executeSqlPs(modify);
            DB.stmt.setString(1, taller.getAt_nombre());
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL MODIIFCAR AREA");
        } finally {
            DB.desconecta();
        }
    }

    public static List<Area_tallerkm10VO> cargararea() {
        String busca = null;
        PreparedStatement ps = null;
        // The list is created before the try, so an error mid-read returns the rows read so far
        // (possibly none) and never null.
        List<Area_tallerkm10VO> area = new ArrayList<Area_tallerkm10VO>();
        try {
            DB.conecta();
            
            busca = "SELECT * FROM area_tallerkm10 WHERE  at_borrado=0 ORDER BY at_id_taller";
        
            DB.executeSQLQuery(busca);

 // Rows arrive ordered by at_id_taller, so the list keeps that order.
 while(DB.resultset.next()){
     Area_tallerkm10VO taller=new Area_tallerkm10VO();
            taller.setAt_id_taller(DB.resultset.getInt("at_id_taller"));
            taller.setAt_nombre(DB.resultset.getString("at_nombre"));
            area.add(taller);
}
} catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar area!! " + e);
        } finally {
            DB.desconecta();
        }
        return area;
    }

    public static int recuperarId(String nombre) {
        // Stays 0 when no area has exactly this name or the query fails, so callers get 0 for both
        // cases.
        int id = 0;
        String busca = "SELECT at_id_taller FROM area_tallerkm10 WHERE at_nombre = ?";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setString(1, nombre);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is read, so with duplicate names one id wins.
                if (rs.next()) {
                    id = rs.getInt("at_id_taller");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
      public static int recuperarIdProveedor(String nombre) {
          System.out.println("soy el nombre "+nombre);
        int id = 0;
        // ILIKE with % on both sides matches case-insensitively anywhere in the name, for example
        // "ace" finds "Aceros SA". A null name becomes the text "%null%".
        String busca = "SELECT prr_id FROM proveedor_respuestokm10 WHERE prr_nombre ilike ?";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setString(1, "%"+nombre+"%");
            try (ResultSet rs = ps.executeQuery()) {
                // When several suppliers match, the first row the database returns is used. The
                // query has no ORDER BY, so which one is not fixed.
                if (rs.next()) {
                    id = rs.getInt("prr_id");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String recuperarnombre(int id) {
        // Returned unchanged when no area has this id or the query fails.
        String nombre = "";

        String busca = "SELECT at_nombre FROM area_tallerkm10 WHERE at_id_taller = ?";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    nombre = rs.getString("at_nombre");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
         return nombre;
    }
        public static String recuperarnombreProveedor(int id) {
        // As in recuperarnombre, an unknown id or an error yields this initial value.
        String nombre = "";

        String busca = "SELECT prr_nombre FROM proveedor_respuestokm10  WHERE prr_id = ?";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    nombre = rs.getString("prr_nombre");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
         return nombre;
    }

}
