/*
 * Maintains tipocliente rows as TipoclienteVO objects through DB, opening with DB.conecta and
 * closing with DB.desconecta. The table key is not generated here: insert writes whatever tc_id
 * the caller sets, and max reports the highest one already stored. Removal is a soft delete driven
 * by the VO's own tc_borrado. listarTipocliente shows only rows with tc_borrado=0 for one tc_tipo,
 * while buscaTipocliente ignores the flag. Writes return false on failure, and the two lookups
 * show a dialog and return null.
 */
package Controler;

import Model.TipoclienteVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipocliente {

    /**
     * Returns the largest tc_id; with ids 3, 7 and 12 stored, it returns 12. An empty table gives
     * 0, because MAX yields SQL NULL and getInt turns NULL into 0, and an exception also leaves 0.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(tc_id) as cod FROM tipocliente";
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

    public static boolean insert(TipoclienteVO tipocliente) {
         try {
            DB.conecta();
            // All six columns are bound, tc_id included, and tc_fecha is passed as the string the
            // VO holds.
            String insert = "INSERT INTO tipocliente (tc_id,tc_tipo,tc_detalle,tc_usuario,tc_borrado,tc_fecha )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);

            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1,tipocliente.getTc_id());
            DB.stmt.setInt(2,tipocliente.getTc_tipo());
            DB.stmt.setString(3,tipocliente.getTc_detalle());
            DB.stmt.setInt(4,tipocliente.getTc_usuario());
            DB.stmt.setInt(5,tipocliente.getTc_borrado());
            DB.stmt.setString(6,tipocliente.getTc_fecha());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    public static boolean modify(TipoclienteVO tipocliente) {
        try {
            DB.conecta();
            // Rewrites every column except tc_id, which selects the row through the SQL text.
            String modify = "UPDATE tipocliente SET tc_tipo=?,tc_detalle=?,tc_usuario=?,tc_borrado=?,tc_fecha=? "
                    + "WHERE tc_id = " + tipocliente.getTc_id();
           DB.executeSqlPs(modify);
           if (DB.stmt == null) {
                return false;
            }    
           DB.stmt.setInt(1,tipocliente.getTc_tipo());
           DB.stmt.setString(2,tipocliente.getTc_detalle());
           DB.stmt.setInt(3,tipocliente.getTc_usuario());
           DB.stmt.setInt(4,tipocliente.getTc_borrado());
           DB.stmt.setString(5,tipocliente.getTc_fecha());
           DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean delete(TipoclienteVO tipocliente) {
        try {
            DB.conecta();
            // Does not force a flag value; tc_borrado is taken from the VO. The caller must set it
            // to nonzero before calling, or the row stays in listarTipocliente. tc_usuario and
            // tc_fecha are updated alongside it.
            String modify = "UPDATE tipocliente SET tc_usuario=?,tc_borrado=?,tc_fecha=? WHERE tc_id = " + tipocliente.getTc_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1,tipocliente.getTc_usuario());
            DB.stmt.setInt(2,tipocliente.getTc_borrado());
            DB.stmt.setString(3,tipocliente.getTc_fecha());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
           return false;
        } finally {
            DB.desconecta();
        }
    }

    public static TipoclienteVO buscaTipocliente(int codigo) {
        try {
            DB.conecta();
            String busca = "select tc_id, tc_tipo, tc_detalle, tc_usuario, tc_borrado, tc_fecha from tipocliente where tc_id=" + codigo;
            DB.executeSQLQuery(busca);
            // There is no tc_borrado filter, so soft-deleted rows are returned. Without a match,
            // the VO is returned with no setter called.
            TipoclienteVO tipocliente = new TipoclienteVO();
            while (DB.resultset.next()) {   
                tipocliente.setTc_id(DB.resultset.getInt("tc_id"));
                tipocliente.setTc_tipo(DB.resultset.getInt("tc_tipo"));
                tipocliente.setTc_detalle(DB.resultset.getString("tc_detalle"));
                tipocliente.setTc_usuario(DB.resultset.getInt("tc_usuario"));
                tipocliente.setTc_borrado(DB.resultset.getInt("tc_borrado"));
                tipocliente.setTc_fecha(DB.resultset.getString("tc_fecha"));
            }
            return tipocliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipocliente !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<TipoclienteVO> listarTipocliente(int tipo){
          try {

              List<TipoclienteVO>lista = new ArrayList<>();
            DB.conecta();
            // tipo is an int and is written straight into the SQL text. For example,
            // listarTipocliente(2) returns only active rows whose tc_tipo is 2, and an unknown
            // tipo gives an empty list, not null.
            String busca = "select tc_id, tc_tipo, tc_detalle, tc_usuario, tc_borrado, tc_fecha from tipocliente where tc_borrado = 0 and tc_tipo = "+tipo;
            DB.executeSQLQuery(busca);
            TipoclienteVO tipocliente = null;
            while (DB.resultset.next()) {   
                tipocliente = new TipoclienteVO();
                tipocliente.setTc_id(DB.resultset.getInt("tc_id"));
                tipocliente.setTc_tipo(DB.resultset.getInt("tc_tipo"));
                tipocliente.setTc_detalle(DB.resultset.getString("tc_detalle"));
                tipocliente.setTc_usuario(DB.resultset.getInt("tc_usuario"));
                tipocliente.setTc_borrado(DB.resultset.getInt("tc_borrado"));
                tipocliente.setTc_fecha(DB.resultset.getString("tc_fecha"));
                lista.add(tipocliente);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipocliente !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
     }

}
