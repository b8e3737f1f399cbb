/*
 * Reads and writes estadocobranza rows through the static DB helper, with each method filling its
 * shared stmt or resultset after DB.conecta and releasing it with DB.desconecta in finally. insert
 * returns a success boolean and prints failures. The three readers map the id, descripcion and
 * estado columns into EstadocobranzaVO objects, and on any exception they show a Swing error
 * dialog and return null. Callers therefore have to tell a null result, which means failure, apart
 * from an empty list or a blank VO, which means no matching rows.
 */
package Controler;

import Model.EstadocobranzaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOEstadoCobranza {

    /**
     * The id is supplied by the caller rather than generated. It is bound first, followed by
     * descripcion and estado.
     */
    public static boolean insert(EstadocobranzaVO estadocobranza) {
        try {
            DB.conecta();
            String insert = "INSERT INTO estadocobranza (id,descripcion,estado )values( ?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, estadocobranza.getId());
            DB.stmt.setString(2, estadocobranza.getDescripcion());
            DB.stmt.setInt(3, estadocobranza.getEstado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static EstadocobranzaVO buscaEstadocobranza(int codigo) {
        String busca;
        try {
            DB.conecta();
            // Since codigo is an int, concatenating it always yields a plain numeric literal in
            // the WHERE clause.
            busca = "select * from estadocobranza where id=" + codigo;
            DB.executeSQLQuery(busca);
            EstadocobranzaVO estadocobranza = new EstadocobranzaVO();
            // If no row matches, the loop never runs and the fresh VO is returned with its default
            // field values instead of null. If several rows matched, each pass overwrites the same
            // object, so the last row wins.
            while (DB.resultset.next()) {
                estadocobranza.setId(DB.resultset.getInt("id"));
                estadocobranza.setDescripcion(DB.resultset.getString("descripcion"));
                estadocobranza.setEstado(DB.resultset.getInt("estado"));
            }
            return estadocobranza;
        } catch (Exception e) {
            // The null parent component means the dialog is not attached to any window of the
            // application.
            JOptionPane.showMessageDialog(null, "Error al buscar estadocobranza !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<EstadocobranzaVO> listarEstadocobranza() {
        String busca;
        try {
            List<EstadocobranzaVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 0;
            busca = "select * from estadocobranza order by id";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                // A new VO is built per row so the list entries stay independent. Reusing one
                // object would leave every entry pointing at the last row's values.
                EstadocobranzaVO estadocobranza = new EstadocobranzaVO();
                estadocobranza.setId(DB.resultset.getInt("id"));
                estadocobranza.setDescripcion(DB.resultset.getString("descripcion"));
                estadocobranza.setEstado(DB.resultset.getInt("estado"));
                lista.add(estadocobranza);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar estadocobranza !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }

    public static List<EstadocobranzaVO> listarEstadocobranzaExcluyeAyB9() {
        String busca;
        try {
            List<EstadocobranzaVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 0;
            // Uses the same mapping as listarEstadocobranza, but the WHERE clause drops only the
            // row whose id is 9, and results stay ordered by id.
            busca = "select * from estadocobranza where id<>9 order by id";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                EstadocobranzaVO estadocobranza = new EstadocobranzaVO();
                estadocobranza.setId(DB.resultset.getInt("id"));
                estadocobranza.setDescripcion(DB.resultset.getString("descripcion"));
                estadocobranza.setEstado(DB.resultset.getInt("estado"));
                lista.add(estadocobranza);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar estadocobranza !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
