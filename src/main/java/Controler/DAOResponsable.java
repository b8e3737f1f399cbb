/*
 * Writes and reads responsable rows, and reads mediador rows into the same ResponsableVO type, all
 * through the static DB helper. Writes prepare a statement with DB.executeSqlPs, bind values on
 * the shared DB.stmt and report success as a boolean. Reads walk the shared DB.resultset. Every
 * method calls DB.conecta first and DB.desconecta in finally, so each call uses its own connection
 * cycle.
 */
package Controler;

import Model.ResponsableVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOResponsable {

    /**
     * Returns false either when DB.stmt was not prepared or when binding or executing throws; the
     * exception is only printed. The five placeholders are bound in the same order as the column
     * list. The id is supplied by the caller, not generated here.
     */
    public static boolean insert(ResponsableVO responsable) {
        try {
            DB.conecta();
            String insert = "INSERT INTO responsable (id,codigo,nombre,estado,ultimo )values( ?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt != null) {
                DB.stmt.setInt(1, responsable.getId());
                DB.stmt.setInt(2, responsable.getCodigo());
                DB.stmt.setString(3, responsable.getNombre());
                DB.stmt.setInt(4, responsable.getEstado());
                DB.stmt.setInt(5, responsable.getUltimo());
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modify(ResponsableVO responsable) {
        try {
            DB.conecta();
            // The id is an int joined into the SQL text and picks the row to overwrite. The other
            // four values are bound as parameters 1 to 4, in the order they appear in the SET
            // clause.
            String modify = "UPDATE responsable SET codigo=?,nombre=?,estado=?,ultimo=? WHERE id = " + responsable.getId();
            DB.executeSqlPs(modify);
            if (DB.stmt != null) {
                DB.stmt.setInt(1, responsable.getCodigo());
                DB.stmt.setString(2, responsable.getNombre());
                DB.stmt.setInt(3, responsable.getEstado());
                DB.stmt.setInt(4, responsable.getUltimo());
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns only rows whose estado is 0, ordered by id. ultimo is not read, so it stays at the
     * ResponsableVO default. On failure a dialog shows the exception and the method returns null.
     */
    public static List<ResponsableVO> listarResponsable() {
        try {
            List<ResponsableVO> lista = new ArrayList<>();
            DB.conecta();
            int codigo = 0;
            String busca = "select * from responsable where estado=0 order by id";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                ResponsableVO responsable = new ResponsableVO();
                responsable.setId(DB.resultset.getInt("id"));
                responsable.setCodigo(DB.resultset.getInt("codigo"));
                responsable.setNombre(DB.resultset.getString("nombre"));
                responsable.setEstado(DB.resultset.getInt("estado"));
                lista.add(responsable);
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar responsable !!! " + ex);
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return null;
    }

    public static List<ResponsableVO> listarMediador() {
        try {
            List<ResponsableVO> lista = new ArrayList<>();
            DB.conecta();
            int codigo = 0;
            // The mediador table uses m_-prefixed columns, which are mapped onto the same id,
            // codigo, nombre and estado fields. The list therefore has the same shape as the one
            // from listarResponsable.
            String busca = "select * from mediador where m_estado=0 order by m_id";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                ResponsableVO responsable = new ResponsableVO();
                responsable.setId(DB.resultset.getInt("m_id"));
                responsable.setCodigo(DB.resultset.getInt("m_codigo"));
                responsable.setNombre(DB.resultset.getString("m_nombre"));
                responsable.setEstado(DB.resultset.getInt("m_estado"));
                lista.add(responsable);
            }
            return lista;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar mediador !!! " + ex);
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return null;
    }
}
