/*
 * Maintains the gastosdeplaya table as rows of gsp_codigo and gsp_tipo. insert adds a row and
 * delete clears the table. listarGasto and listarOtro return the rows whose gsp_tipo is 1 or 2,
 * and the two differ only in that constant. Each method calls DB.conecta, runs its SQL, reads
 * DB.stmt or DB.resultset and calls DB.desconecta in finally. Writes report failure as false;
 * reads show a dialog and return null.
 */
package Controler;

import Model.GastosdeplayaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOGastosdeplaya {

    public static boolean insert(GastosdeplayaVO gastosdeplaya) {
        try {
            DB.conecta();
            // gsp_id is not supplied here; only the list methods read it back.
            String insert = "INSERT INTO gastosdeplaya (gsp_codigo,gsp_tipo )" + "values( ?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1, gastosdeplaya.getGsp_codigo());
            DB.stmt.setInt(2, gastosdeplaya.getGsp_tipo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    // Borra todas las filas de la tabla
    public static boolean delete() {
        try {
            DB.conecta();
            // Binding 0 to gsp_id > ? matches each row with a positive gsp_id. Rows whose gsp_id
            // is 0, negative or NULL are kept.
            String modify = "DELETE FROM gastosdeplaya WHERE gsp_id > ? ";
            DB.executeSqlPs(modify);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1, 0);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }


    public static List<GastosdeplayaVO> listarGasto() {
        try {
            // An empty list means no row has this gsp_tipo; null means the query threw and a
            // dialog was shown.
            List <GastosdeplayaVO> lista = new ArrayList<GastosdeplayaVO>();

            DB.conecta();
            // Only gsp_tipo 1 is returned; listarOtro is the same code with 2.
            int codigo = 1;

            String busca = "select * from gastosdeplaya where gsp_tipo="+codigo;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {

                // A fresh VO per row, so list entries never share one object.
                GastosdeplayaVO gastosdeplaya = new GastosdeplayaVO();

                gastosdeplaya.setGsp_id(DB.resultset.getInt("gsp_id"));
                gastosdeplaya.setGsp_codigo(DB.resultset.getInt("gsp_codigo"));
                gastosdeplaya.setGsp_tipo(DB.resultset.getInt("gsp_tipo"));
                lista.add(gastosdeplaya);

            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar gastosdeplaya !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }

    }

    public static List<GastosdeplayaVO> listarOtro () {
        try {
            List <GastosdeplayaVO> lista = new ArrayList<GastosdeplayaVO>();

            DB.conecta();
            // Selects gsp_tipo 2, the counterpart of listarGasto's 1.
            int codigo = 2;

            String busca = "select * from gastosdeplaya where gsp_tipo="+codigo;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {

                GastosdeplayaVO gastosdeplaya = new GastosdeplayaVO();

                gastosdeplaya.setGsp_id(DB.resultset.getInt("gsp_id"));
                gastosdeplaya.setGsp_codigo(DB.resultset.getInt("gsp_codigo"));
                gastosdeplaya.setGsp_tipo(DB.resultset.getInt("gsp_tipo"));
                lista.add(gastosdeplaya);

            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar gastosdeplaya !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }

    }
}
