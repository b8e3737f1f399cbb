/*
 * Reads and writes rows of the ubicacion_repuesto table through the static jdbc.DB helper, mapping
 * them to and from Ubicacion_repuestoVO. Every method opens with DB.conecta, runs one statement
 * through DB.executeSqlPs or DB.executeSQLQuery, reads the shared static DB.stmt or DB.resultset,
 * and closes with DB.desconecta, so two calls must not overlap. Rows are never physically removed:
 * delete only rewrites ubr_borrado, and the list method returns only rows where that flag is 0.
 * Failures are printed or shown in a dialog, not thrown.
 */
package Controler;

import Model.Ubicacion_repuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_repuesto {

    /**
     * Returns the highest ubr_id, which a caller can use to choose the next id, since insert
     * writes the id explicitly. Ids 1, 2 and 7 give 7; an empty table yields SQL NULL, which
     * getInt reads as 0, the same value returned after any exception.
     */
    public static int max() {
        int volver = 0;
        String sql = "";
        try {
            DB.conecta();
            sql = "SELECT max(ubr_id) as cod FROM ubicacion_repuesto";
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

    public static boolean insert(Ubicacion_repuestoVO ubicacion_repuesto) {

        try {
            DB.conecta();

            String insert = "INSERT INTO ubicacion_repuesto (ubr_id,ubr_nombre,ubr_observacion,ubr_borrado )values( ?,?,?,?)";

            DB.executeSqlPs(insert);
            // executeSqlPs leaves the prepared statement in the shared DB.stmt; null there means
            // it could not be prepared, so the method reports false without writing anything.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, ubicacion_repuesto.getUbr_id());
            DB.stmt.setString(2, ubicacion_repuesto.getUbr_nombre());
            DB.stmt.setString(3, ubicacion_repuesto.getUbr_observacion());
            DB.stmt.setInt(4, ubicacion_repuesto.getUbr_borrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including the early false return, so the connection is always
            // released.
            DB.desconecta();
        }

    }

    public static boolean modify(Ubicacion_repuestoVO ubicacion_repuesto) {

        try {
            DB.conecta();

            String modify = "UPDATE ubicacion_repuesto SET ubr_nombre=?,ubr_observacion=?,ubr_borrado=? WHERE ubr_id = "
                    + ubicacion_repuesto.getUbr_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, ubicacion_repuesto.getUbr_nombre());
            DB.stmt.setString(2, ubicacion_repuesto.getUbr_observacion());
            DB.stmt.setInt(3, ubicacion_repuesto.getUbr_borrado());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static boolean delete(Ubicacion_repuestoVO ubicacion_repuesto) {

        try {
            DB.conecta();

            // Soft delete: only ubr_borrado is rewritten, with whatever value the caller placed in
            // the object, so the row stays and modify can restore it.
            String modify = "UPDATE ubicacion_repuesto SET ubr_borrado=? WHERE ubr_id = "
                    + ubicacion_repuesto.getUbr_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setInt(1, ubicacion_repuesto.getUbr_borrado());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    public static Ubicacion_repuestoVO buscaUbicacion_repuesto(int codigo) {
        try {
            DB.conecta();

            String busca = "select * from ubicacion_repuesto where ubr_id=" + codigo;

            DB.executeSQLQuery(busca);

            // Built before the row is read, so an unknown id returns this unfilled object rather
            // than null; null comes only after an exception, once the dialog is shown.
            Ubicacion_repuestoVO ubicacion_repuesto = new Ubicacion_repuestoVO();

            if (DB.resultset.next()) {
                ubicacion_repuesto.setUbr_id(DB.resultset.getInt("ubr_id"));
                ubicacion_repuesto.setUbr_nombre(DB.resultset.getString("ubr_nombre"));
                ubicacion_repuesto.setUbr_observacion(DB.resultset.getString("ubr_observacion"));
                ubicacion_repuesto.setUbr_borrado(DB.resultset.getInt("ubr_borrado"));
            }

            return ubicacion_repuesto;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return null;
    }

    public static List<Ubicacion_repuestoVO> listarUbicacion_repuesto() {
        try {
            List<Ubicacion_repuestoVO> lista;
            lista = new ArrayList<Ubicacion_repuestoVO>();
            DB.conecta();
            int codigo = 0;
            // With codigo fixed at 0, only rows whose ubr_borrado is 0 are listed, hiding any row
            // whose flag was set to another value by delete or modify.
            String busca = "select * from ubicacion_repuesto where ubr_borrado=" + codigo;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                Ubicacion_repuestoVO ubicacion_repuesto = new Ubicacion_repuestoVO();

                ubicacion_repuesto.setUbr_id(DB.resultset.getInt("ubr_id"));
                ubicacion_repuesto.setUbr_nombre(DB.resultset.getString("ubr_nombre"));
                ubicacion_repuesto.setUbr_observacion(DB.resultset.getString("ubr_observacion"));
                ubicacion_repuesto.setUbr_borrado(DB.resultset.getInt("ubr_borrado"));

                lista.add(ubicacion_repuesto);

            }

            // An empty table gives an empty list; null means the query failed.
            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_repuesto !!! " + e);
        } finally {
            DB.desconecta();
        }
        return null;
    }

}
