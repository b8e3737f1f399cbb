/*
 * Writes, deletes and lists rows of balance_gastoxotros, which link bgo_codigobalance to
 * bgo_moneda, bgo_tipo and bgo_codigo, all integers. Every call follows conecta, one statement
 * through DB's static stmt or resultset, then desconecta in finally. The writers print errors and
 * return false, while the list method shows a Swing dialog and returns null.
 */
package Controler;

import Model.Balance_gastoxotrosVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOBalance_gastoxotros {
    
    public static boolean insert(Balance_gastoxotrosVO balance_gastoxotros) {
        try {
            DB.conecta();
            String insert = "INSERT INTO balance_gastoxotros (bgo_codigobalance,bgo_moneda,bgo_tipo,bgo_codigo " +
                    ")values( ?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, balance_gastoxotros.getBgo_codigobalance());
            DB.stmt.setInt(2, balance_gastoxotros.getBgo_moneda());
            DB.stmt.setInt(3, balance_gastoxotros.getBgo_tipo());
            DB.stmt.setInt(4, balance_gastoxotros.getBgo_codigo());
            // bgo_id is not bound here, though the list method reads it back for each row.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    public static boolean delete(int balance_gastoxotros) {
        try {
            DB.conecta();
            // Removes every row for the given balance code at once, whatever its bgo_tipo or
            // bgo_moneda; zero matches still return true.
            String modify = "DELETE FROM balance_gastoxotros WHERE bgo_codigobalance=?";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, balance_gastoxotros);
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
     * Returns the rows matching all three values together, one new object per row; e.g. codigo 4,
     * tipo 1, moneda 2 selects only rows where all three are equal. No match gives an empty list,
     * while an exception shows a dialog with the error text and gives null, so callers must tell
     * the two apart.
     */
    public static List<Balance_gastoxotrosVO> listarBalance_gastoxotros(int codigo,int tipo,int moneda) {
        try {
            List<Balance_gastoxotrosVO> lista = new ArrayList();
            DB.conecta();
            String busca = "select * from balance_gastoxotros where bgo_codigobalance=" + codigo +" and bgo_tipo ="+tipo+" and bgo_moneda ="+moneda;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Balance_gastoxotrosVO balance_gastoxotros = new Balance_gastoxotrosVO();
                balance_gastoxotros.setBgo_id(DB.resultset.getInt("bgo_id"));
                balance_gastoxotros.setBgo_codigobalance(DB.resultset.getInt("bgo_codigobalance"));
                balance_gastoxotros.setBgo_moneda(DB.resultset.getInt("bgo_moneda"));
                balance_gastoxotros.setBgo_tipo(DB.resultset.getInt("bgo_tipo"));
                balance_gastoxotros.setBgo_codigo(DB.resultset.getInt("bgo_codigo"));
                lista.add(balance_gastoxotros);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar balance_gastoxotros !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
