/*
 * Reads and writes rows of the procedencia table, keyed by the integer prc_cod with a text
 * description prc_descri, for a Swing front end. Every method runs the same sequence: DB.conecta,
 * then DB.executeSqlPs or DB.executeSQLQuery, then work on the static field DB.stmt or
 * DB.resultset. DB.desconecta sits in a finally block, so it runs after success, an early return
 * and an exception. Failures are shown in a JOptionPane dialog and turned into a return value
 * (false, 0, null or an empty list) rather than thrown, so callers must check that value.
 */
package Controler;

import Model.ProcedenciaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProcedencia {

    /**
     * Inserts one row from proc's code and description. The description is stored upper-cased and
     * trimmed, so " rojo " is saved as "ROJO". A null DB.stmt after DB.executeSqlPs gives a
     * database-access message and false; a null description throws inside the try and also ends in
     * false.
     */
    public static boolean alta(final ProcedenciaVO proc) {
        try {
            DB.conecta();
            String alta = "insert into procedencia (prc_cod, prc_descri)"
                    + "values(?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, proc.getCodigo());
            DB.stmt.setString(2, proc.getDescripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al gravar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Changes only the description of the row whose prc_cod equals proc's code; description binds
     * first and code second, matching the placeholders. The row count from executeUpdate is not
     * checked, so an update that matches no row still returns true.
     */
    public static boolean modificar(final ProcedenciaVO proc) {
        try {
            DB.conecta();
            String modifica = " update procedencia set prc_descri=? where prc_cod = ? ";
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Erro al accesar la base de datos");
                return false;
            }

            DB.stmt.setString(1, proc.getDescripcion().toUpperCase().trim());
            DB.stmt.setInt(2, proc.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar los datos");
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The code is concatenated into the SQL text, so DB.stmt needs no parameters before
     * executeUpdate; as with modificar, true is returned even when no row had that code.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            String borrar = "delete from procedencia where prc_cod=" + codigo;
            DB.executeSqlPs(borrar);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al eliminar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the highest prc_cod, for example 7 for codes 1, 2 and 7. An empty table yields SQL
     * NULL from max, which getInt reads as 0; 0 is also returned after an error.
     */
    public static int ulttimoCodigo() {
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(prc_cod) as codigo from procedencia";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar datos " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns a new ProcedenciaVO even when no row matches, holding its constructor defaults, so a
     * miss is not signalled by null; null only follows a caught exception. If several rows
     * matched, the loop would leave the last row's values.
     */
    public static ProcedenciaVO buscar1(int codigo) {

        try {
            DB.conecta();
            ProcedenciaVO proc = new ProcedenciaVO();
            String query = "select * from procedencia where prc_cod=" + codigo;
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());

            }
            return proc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Procedencia");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists all rows sorted by description, each one upper-cased and trimmed; on error the dialog
     * is shown and an empty list returned, so callers never receive null.
     */
    public static List<ProcedenciaVO> Listar() {

        try {
            DB.conecta();
            List<ProcedenciaVO> lista = new ArrayList<>();
            String query = "select * from procedencia order by prc_descri";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ProcedenciaVO proc = new ProcedenciaVO();
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());
                lista.add(proc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Listar Categorias " + e);
            e.printStackTrace();
            return new ArrayList<>();

        } finally {
            DB.desconecta();
        }

    }

}
