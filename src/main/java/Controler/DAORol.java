/*
 * Reads and writes the rol table through the shared static DB helper. Each method opens a
 * connection with DB.conecta, runs one statement and disconnects. Writes prepare through
 * DB.executeSqlPs and then bind on DB.stmt; reads run DB.executeSQLQuery and walk DB.resultset.
 * Because these are static fields on DB rather than locals, each method depends on the statement
 * or result set that its own preceding DB call left there. Roles are hidden, not removed: delete
 * writes rol_borrado, and both list methods keep only rows where it is 0.
 */
package Controler;

import Model.RolVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAORol {

    /**
     * Returns the highest rol_id. An empty table gives SQL NULL, which getInt reads as 0, and a
     * failure also returns 0 after the stack trace is printed.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT max(rol_id) as cod FROM rol";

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

    public static boolean insert(RolVO rol) {

        try {
            DB.conecta();
            // rol_id is not supplied, so its value comes from the database side.
            String insert = "INSERT INTO rol (rol_nombre)values(?)";

            DB.executeSqlPs(insert);

            // A null DB.stmt is taken as a failed prepare; the finally block still disconnects on
            // this early return.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, rol.getRol_nombre());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
           
            DB.desconecta();
        }
    }

    /**
     * Only rol_nombre changes. The id is concatenated into the SQL text while the name is bound as
     * a parameter, so a name containing quotes cannot break the statement.
     */
    public static boolean modify(RolVO rol) {

        try {
            DB.conecta();

            String modify = "UPDATE rol SET "
                    + "rol_nombre =?"
                    
                    + " WHERE rol_id = " + rol.getRol_id();

            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, rol.getRol_nombre());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            
            DB.desconecta();
        }
    }

    /**
     * Soft delete: stores whatever rol_borrado the caller set on the VO. Any value other than 0
     * hides the role from listar and listarrol, and setting 0 would make it visible again.
     */
    public static boolean delete(RolVO rol) {

        try {
            DB.conecta();

            String modify = "UPDATE rol SET "
                    + "rol_borrado=?"
                    + " WHERE rol_id  = " + rol.getRol_id();

            DB.executeSqlPs(modify);

            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, rol.getRol_borrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
           
            DB.desconecta();
        }
    }

    /**
     * Returns a RolVO even when no row matches, leaving its fields at their defaults, so callers
     * cannot use null to detect absence. If several rows matched, the last one would win. Only id
     * and name are copied. On error it shows a dialog and returns null.
     */
    public static RolVO buscarol(int codigo) {
        try {
            DB.conecta();

            String busca = "select * from rol where rol_id =" + codigo;
            DB.executeSQLQuery(busca);
            RolVO rol = new RolVO();

            while (DB.resultset.next()) {

                rol.setRol_id(DB.resultset.getInt("rol_id"));
                rol.setRol_nombre(DB.resultset.getString("rol_nombre"));

            }

            return rol;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar rol !!! " + e);
            return null;
        } finally {
          
            DB.desconecta();
        }
    }

    /**
     * Lists the roles whose rol_borrado flag is 0, so soft-deleted roles are left out.
     */
    public static List<RolVO> listar() {
        try {
            List<RolVO> lista = new ArrayList<RolVO>();
            DB.conecta();

            // Fixed at 0, so the query selects only rows whose rol_borrado is 0.
            int codigo=0;
            String busca = "select * from rol where rol_borrado =" + codigo;
            DB.executeSQLQuery(busca);
            

            while (DB.resultset.next()) {
                // A new VO for each row keeps the list entries separate objects.
                RolVO rol = new RolVO();
                rol.setRol_id(DB.resultset.getInt("rol_id"));
                rol.setRol_nombre(DB.resultset.getString("rol_nombre"));
                lista.add(rol);

            }

            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar rol !!! " + e);
            return null;
        } finally {
            
            DB.desconecta();
        }
    }
    /**
     * Same filter as listar, but the name field carries the id as a prefix, so id 3 with name
     * Admin yields the text 3 - Admin. On error it shows a dialog and returns null.
     */
    public static List<RolVO> listarrol() {
        try {
            List<RolVO> lista = new ArrayList<RolVO>();
            DB.conecta();

            int codigo=0;
            String busca = "select * from rol where rol_borrado =" + codigo;
            DB.executeSQLQuery(busca);
            

            while (DB.resultset.next()) {
                RolVO rol = new RolVO();
                rol.setRol_id(DB.resultset.getInt("rol_id"));
                rol.setRol_nombre(DB.resultset.getInt("rol_id")+ " - "+ DB.resultset.getString("rol_nombre"));
                lista.add(rol);

            }

            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar rol !!! " + e);
            return null;
        } finally {
            
            DB.desconecta();
        }
    }
}
