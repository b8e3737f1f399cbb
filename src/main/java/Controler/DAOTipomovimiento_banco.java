/*
 * Reads and writes the tipomovimiento_banco table through the static helper DB. Every method
 * shares DB's connection, prepared statement (DB.stmt) and result set (DB.resultset). Each method
 * calls DB.conecta, runs its SQL, reads or binds, then calls DB.desconecta. Writes print any
 * exception and return false. Rows are never physically removed: delete is an UPDATE, and the
 * listing shows only rows whose tmb_borrado is 0.
 */
package Controler;

import Model.Tipomovimiento_bancoVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOTipomovimiento_banco {
    

    /**
     * MAX yields one row, so the loop assigns once. For an empty table MAX is SQL NULL and getInt
     * turns it into 0. For example, ids 1, 3 and 7 give 7, and no rows give 0. If the query
     * throws, the 0 default comes back.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(tmb_id) as cod FROM tipomovimiento_banco";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * The id comes from the caller rather than being generated here. Placeholders 1 to 6 follow
     * the column order of the INSERT.
     */
    public static boolean insert(Tipomovimiento_bancoVO tipomovimiento_banco) {
        try {

            DB.conecta();
            String insert = "INSERT INTO tipomovimiento_banco (tmb_id,tmb_descripcion,tmb_borrado,tmb_usuario,tmb_maquina,tmb_fecha )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // With no prepared statement the method reports failure without running anything, and
            // the finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tipomovimiento_banco.getTmb_id());
            DB.stmt.setString(2, tipomovimiento_banco.getTmb_descripcion());
            DB.stmt.setInt(3, tipomovimiento_banco.getTmb_borrado());
            DB.stmt.setInt(4, tipomovimiento_banco.getTmb_usuario());
            DB.stmt.setString(5, tipomovimiento_banco.getTmb_maquina());
            DB.stmt.setString(6, tipomovimiento_banco.getTmb_fecha());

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
     * Only the five SET columns are placeholders; the id is concatenated into the WHERE clause.
     * Indexes 1 to 5 therefore bind descripcion, borrado, usuario, maquina and fecha, in that
     * order.
     */
    public static boolean modify(Tipomovimiento_bancoVO tipomovimiento_banco) {
        try {

            DB.conecta();
            String modify = "UPDATE tipomovimiento_banco SET tmb_descripcion=?,tmb_borrado=?,tmb_usuario=?,tmb_maquina=?,tmb_fecha=? WHERE tmb_id = " + tipomovimiento_banco.getTmb_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, tipomovimiento_banco.getTmb_descripcion());
            DB.stmt.setInt(2, tipomovimiento_banco.getTmb_borrado());
            DB.stmt.setInt(3, tipomovimiento_banco.getTmb_usuario());
            DB.stmt.setString(4, tipomovimiento_banco.getTmb_maquina());
            DB.stmt.setString(5, tipomovimiento_banco.getTmb_fecha());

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
     * Rewrites tmb_borrado with whatever value the caller put in the object, along with usuario,
     * maquina and fecha. The description is left unchanged.
     */
    public static boolean delete(Tipomovimiento_bancoVO tipomovimiento_banco) {
        try {

            DB.conecta();
            String modify = "UPDATE tipomovimiento_banco SET tmb_borrado=?,tmb_usuario=?,tmb_maquina=?,tmb_fecha=? WHERE tmb_id = " + tipomovimiento_banco.getTmb_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tipomovimiento_banco.getTmb_borrado());
            DB.stmt.setInt(2, tipomovimiento_banco.getTmb_usuario());
            DB.stmt.setString(3, tipomovimiento_banco.getTmb_maquina());
            DB.stmt.setString(4, tipomovimiento_banco.getTmb_fecha());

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
     * Fills only id and description, ordered by tmb_id. Gives an empty list when nothing matches
     * and null on any exception, with no message. The finally block runs after the list is fully
     * built.
     */
    public static List<Tipomovimiento_bancoVO> listarTipomovimiento_banco() {

        try {
            List<Tipomovimiento_bancoVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 0;
            String busca = "select tmb_id, tmb_descripcion from tipomovimiento_banco "
                    + "where tmb_borrado=" + codigo + " order by tmb_id";

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                Tipomovimiento_bancoVO tipomovimiento_banco = new Tipomovimiento_bancoVO();
                tipomovimiento_banco.setTmb_id(DB.resultset.getInt("tmb_id"));
                tipomovimiento_banco.setTmb_descripcion(DB.resultset.getString("tmb_descripcion"));

                lista.add(tipomovimiento_banco);
            }
            return lista;

        } catch (Exception e) {
            return null;
        }finally{
            DB.desconecta();
        }
    }
}
