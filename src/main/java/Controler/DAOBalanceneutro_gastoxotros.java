/*
 * Stores and reads rows of balanceneutro_gastoxotros, each tying a balance code, a currency, a
 * type and a code together. Every method opens the shared DB helper with DB.conecta, works through
 * its static stmt or resultset fields, and releases it with DB.desconecta in a finally block, so
 * calls must not overlap on that shared state. insert and delete return false on any failure after
 * printing the stack trace. The two listing methods instead show a dialog and return null.
 */
package Controler;

import Model.Balance_gastoxotrosVO;
import Model.Balanceneutro_gastoxotrosVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOBalanceneutro_gastoxotros {



    /**
     * Binds the four integer fields in column order and never sets bgo_id, leaving it to the
     * database. A false result means either that DB.stmt was null after preparing or that an
     * exception was thrown.
     */
    public static boolean insert(Balanceneutro_gastoxotrosVO balanceneutro_gastoxotros) {

        try {
            DB.conecta();
            String insert = "INSERT INTO balanceneutro_gastoxotros (bgo_codigobalance,bgo_moneda,bgo_tipo,bgo_codigo )values( ?,?,?,?)";

            DB.executeSqlPs(insert);
            if(DB.stmt == null) return false;

            DB.stmt.setInt(1, balanceneutro_gastoxotros.getBgo_codigobalance());
            DB.stmt.setInt(2, balanceneutro_gastoxotros.getBgo_moneda());
            DB.stmt.setInt(3, balanceneutro_gastoxotros.getBgo_tipo());
            DB.stmt.setInt(4, balanceneutro_gastoxotros.getBgo_codigo());

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return false;
    }

    /**
     * The argument is matched against bgo_codigobalance, so every row of that balance is removed
     * at once, whatever its currency or type. The update count is ignored, so true is returned
     * even when no row matched.
     */
    public static boolean delete(int balanceneutro_gastoxotros) {

        try {
        DB.conecta();
        String modify = "DELETE FROM balanceneutro_gastoxotros WHERE bgo_codigobalance=?";
        DB.executeSqlPs(modify);
            if(DB.stmt == null) return false;

        DB.stmt.setInt(1, balanceneutro_gastoxotros);
         

        DB.stmt.executeUpdate();

        return true;

        } catch (Exception e) {
        e.printStackTrace();

        } finally {
        DB.desconecta();
        }
        return false;
    }




    /**
     * The three ints go straight into the query text, so codigo 5, tipo 2, moneda 1 gives the
     * filter bgo_codigobalance=5 and bgo_tipo =2 and bgo_moneda =1. No match gives an empty list,
     * not null.
     */
    public static List<Balanceneutro_gastoxotrosVO> listado(int codigo,int tipo,int moneda ) {

        try {


            List<Balanceneutro_gastoxotrosVO> lista = new ArrayList<>();
            DB.conecta();

            String busca = "select * from balanceneutro_gastoxotros where bgo_codigobalance=" + codigo  + " and bgo_tipo =" + tipo + " and bgo_moneda ="+ moneda;
            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                Balanceneutro_gastoxotrosVO balanceneutro_gastoxotros = new Balanceneutro_gastoxotrosVO();
                balanceneutro_gastoxotros.setBgo_id(DB.resultset.getInt("bgo_id"));
                balanceneutro_gastoxotros.setBgo_codigobalance(DB.resultset.getInt("bgo_codigobalance"));
                balanceneutro_gastoxotros.setBgo_moneda(DB.resultset.getInt("bgo_moneda"));
                balanceneutro_gastoxotros.setBgo_tipo(DB.resultset.getInt("bgo_tipo"));
                balanceneutro_gastoxotros.setBgo_codigo(DB.resultset.getInt("bgo_codigo"));
                lista.add(balanceneutro_gastoxotros);
            }

            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar balanceneutro_gastoxotros !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }






    /**
     * Runs the same query and column mapping as listado but builds Balance_gastoxotrosVO objects
     * instead, so a change to the filter or columns has to be made in both methods.
     */
    public static List<Balance_gastoxotrosVO> listadoO(int codigo,int tipo,int moneda ) {

        try {


            List<Balance_gastoxotrosVO> lista = new ArrayList<>();
            DB.conecta();

            String busca = "select * from balanceneutro_gastoxotros where bgo_codigobalance=" + codigo  + " and bgo_tipo =" + tipo + " and bgo_moneda ="+ moneda;
            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                Balance_gastoxotrosVO balanceneutro_gastoxotros = new Balance_gastoxotrosVO();
                balanceneutro_gastoxotros.setBgo_id(DB.resultset.getInt("bgo_id"));
                balanceneutro_gastoxotros.setBgo_codigobalance(DB.resultset.getInt("bgo_codigobalance"));
                balanceneutro_gastoxotros.setBgo_moneda(DB.resultset.getInt("bgo_moneda"));
                balanceneutro_gastoxotros.setBgo_tipo(DB.resultset.getInt("bgo_tipo"));
                balanceneutro_gastoxotros.setBgo_codigo(DB.resultset.getInt("bgo_codigo"));
                lista.add(balanceneutro_gastoxotros);
            }

            return lista;
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al buscar balanceneutro_gastoxotros !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
