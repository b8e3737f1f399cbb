/*
 * Manages funcionariochaperia rows, mostly through the static DBHVN connection; busca reads
 * through DB instead, and buscaCv reads the funcionariocvs table. Each method opens its own
 * connection, and all except max close it in a finally block. The write methods return a boolean
 * and print exceptions, while the listing and lookups show a JOptionPane error and return null on
 * failure. Deletion is soft: delete only updates borrado, and the listing returns only rows where
 * borrado is 0.
 */
package Controler;

import Model.FuncionariochaperiaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOFuncionariochaperia {

    /**
     * Returns MAX(id), or 0 both for an empty table and after an exception, so callers cannot tell
     * those cases apart. desconecta is reached only when no exception is thrown.
     */
    public static int max() {
        int volver = 0;
        try {
            DBHVN.conecta();
            String sql = "SELECT max(id) as cod FROM funcionariochaperia";
            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()) {
                volver = DBHVN.resultset.getInt("cod");
            }
            DBHVN.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return volver;

    }

    /**
     * The id is written from the VO rather than left to the database. The method returns true once
     * executeUpdate finishes, without checking how many rows it changed.
     */
    public static boolean insert(FuncionariochaperiaVO funcionariochaperia)  {
        try {
            DBHVN.conecta();
            String insert = "INSERT INTO funcionariochaperia (id,nombre,cedula,usuario )values( ?,?,?,?)";
            DBHVN.executeSqlPs(insert);
            // A null stmt counts as failure. The finally block still calls desconecta before false
            // is returned.
            if (DBHVN.stmt == null) {
               return false;
            }
            DBHVN.stmt.setInt(1, funcionariochaperia.getId());
            DBHVN.stmt.setString(2, funcionariochaperia.getNombre());
            DBHVN.stmt.setString(3, funcionariochaperia.getCedula());
            DBHVN.stmt.setInt(4, funcionariochaperia.getUsuario());

            DBHVN.stmt.executeUpdate();

            return true;
        
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        return false;
    }

    /**
     * borrado is written from the VO along with nombre, cedula and usuario, so this update can
     * also set or clear the soft-delete flag.
     */
    public static boolean modify(FuncionariochaperiaVO funcionariochaperia){
        try {
            DBHVN.conecta();
            // The id is placed in the SQL text, so bind indexes 1 to 4 refer only to the four
            // placeholders in SET.
            String modify = "UPDATE funcionariochaperia SET nombre=?,cedula=?,usuario=?,borrado=? WHERE id = " + funcionariochaperia.getId();
            DBHVN.executeSqlPs(modify);
            if (DBHVN.stmt == null) {
                return false;
            }
            DBHVN.stmt.setString(1, funcionariochaperia.getNombre());
            DBHVN.stmt.setString(2, funcionariochaperia.getCedula());
            DBHVN.stmt.setInt(3, funcionariochaperia.getUsuario());
            DBHVN.stmt.setInt(4, funcionariochaperia.getBorrado());

            DBHVN.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DBHVN.desconecta();
            }
        return false;
    }

    /**
     * Soft delete: no row is removed, and borrado takes whatever value the VO holds. A VO with
     * borrado 0 therefore makes the row visible again in listarFuncionariochaperia.
     */
    public static boolean delete(FuncionariochaperiaVO funcionariochaperia){        
        try {
            DBHVN.conecta();
            String modify = "UPDATE funcionariochaperia "
                    + "SET borrado=? "
                    + "WHERE id = " + funcionariochaperia.getId();
            DBHVN.executeSqlPs(modify);
            if (DBHVN.stmt == null) {
                return false;
            }
            DBHVN.stmt.setInt(1, funcionariochaperia.getBorrado());

            DBHVN.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        
        return false;
    }

    /**
     * Returns rows with borrado=0 in database order, since there is no ORDER BY. The list is empty
     * when none match, and the method returns null after showing the error dialog.
     */
    public static List<FuncionariochaperiaVO> listarFuncionariochaperia() {

        try {
            List<FuncionariochaperiaVO> lista = new ArrayList<>();
            DBHVN.conecta();
            int codigo = 0;
            String busca = "select * from funcionariochaperia where borrado=" + codigo;
            DBHVN.executeSQLQuery(busca);

            while (DBHVN.resultset.next()) {
                FuncionariochaperiaVO funcionariochaperia = new FuncionariochaperiaVO();

                funcionariochaperia.setId(DBHVN.resultset.getInt("id"));
                funcionariochaperia.setNombre(DBHVN.resultset.getString("nombre"));
                funcionariochaperia.setCedula(DBHVN.resultset.getString("cedula"));
                funcionariochaperia.setUsuario(DBHVN.resultset.getInt("usuario"));
                funcionariochaperia.setBorrado(DBHVN.resultset.getInt("borrado"));

                lista.add(funcionariochaperia);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar funcionariochaperia !!! " + e);
            return null;
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * Reads through DB, not DBHVN. The while loop copies every matching row onto the same VO, so
     * the last row wins, and with no match the VO is returned with no fields set.
     */
    public static FuncionariochaperiaVO busca(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from funcionariochaperia where id=" + codigo;
            DB.executeSQLQuery(busca);
            FuncionariochaperiaVO funcionariochaperia = new FuncionariochaperiaVO();

             while (DB.resultset.next()) {
                funcionariochaperia.setId(DB.resultset.getInt("id"));
                funcionariochaperia.setNombre(DB.resultset.getString("nombre"));
                funcionariochaperia.setCedula(DB.resultset.getString("cedula"));
                funcionariochaperia.setUsuario(DB.resultset.getInt("usuario"));
                funcionariochaperia.setBorrado(DB.resultset.getInt("borrado"));
            }

            return funcionariochaperia;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar funcionariochaperia !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
     /**
      * Reads a funcionariocvs row by id into a FuncionariochaperiaVO; usuario is never set, and
      * only the first matching row is copied.
      */
     public static FuncionariochaperiaVO buscaCv(int codigo) {
        try {
            DBHVN.conecta();
            String busca = "select * from funcionariocvs where id=" + codigo;
            DBHVN.executeSQLQuery(busca);
            FuncionariochaperiaVO funcionariochaperia = new FuncionariochaperiaVO();

            if (DBHVN.resultset.next()) {
                    funcionariochaperia.setId(DBHVN.resultset.getInt("id"));
                    funcionariochaperia.setNombre(DBHVN.resultset.getString("nombre"));
                    funcionariochaperia.setCedula(DBHVN.resultset.getString("cedula"));
                    funcionariochaperia.setBorrado(DBHVN.resultset.getInt("borrado"));
            }

            return funcionariochaperia;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar funcionariochaperia !!! " + e);
            return null;
        } finally {
            DBHVN.desconecta();
        }
    }

}
