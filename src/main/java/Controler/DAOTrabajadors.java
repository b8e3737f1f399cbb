/*
 * Maintains the trabajadors table through the static helper DB. Each method uses DB's shared
 * connection, DB.stmt and DB.resultset between DB.conecta and DB.desconecta, closing in a finally
 * block. Inserts and updates bind eight columns from the value object and report success as a
 * boolean; delete only rewrites tra_borrado. The lookup by id joins tipo_trabajo and reports that
 * table's price as the amount. The listing reads the worker's own tra_monto and skips rows whose
 * tra_borrado is not 0.
 */
package Controler;

import Model.TrabajadorsVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTrabajadors {

    /**
     * Returns the highest tra_id, or 0 if the table is empty or the query fails.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(tra_id) as cod FROM trabajadors";
            DB.executeSQLQuery(sql);
            // MAX returns a single row, so this loop assigns once, and getInt maps a NULL maximum
            // to 0.
            while (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {DB.desconecta();}
        return volver;
    }
    
    /**
     * The caller supplies tra_id. Placeholder indexes 1 to 8 follow the column order of the
     * INSERT, with tra_ubicacion last.
     */
    public static boolean insert(TrabajadorsVO trabajadors) {
        try {

            DB.conecta();
            String insert = "INSERT INTO trabajadors (tra_id,tra_nombre,tra_ocupacion,tra_observacion,tra_moneda,tra_monto,tra_borrado, tra_ubicacion )values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, trabajadors.getTra_id());
            DB.stmt.setString(2, trabajadors.getTra_nombre());
            DB.stmt.setInt(3, trabajadors.getTra_ocupacion());
            DB.stmt.setString(4, trabajadors.getTra_observacion());
            DB.stmt.setInt(5, trabajadors.getTra_moneda());
            DB.stmt.setDouble(6, trabajadors.getTra_monto());
            DB.stmt.setInt(7, trabajadors.getTra_borrado());
            DB.stmt.setInt(8, trabajadors.getTra_ubicacion()) ;
            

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
     * All eight columns, tra_id included, are SET from the object, while the WHERE clause uses the
     * same getTra_id value. The id is therefore rewritten with itself and the row keeps its
     * number.
     */
    public static boolean modify(TrabajadorsVO trabajadors) {
        try {

            DB.conecta();
            String modify = "UPDATE trabajadors SET tra_id=?,tra_nombre=?,tra_ocupacion=?,tra_observacion=?,tra_moneda=?,tra_monto=?,tra_borrado=?, tra_ubicacion=? WHERE tra_id = " + trabajadors.getTra_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, trabajadors.getTra_id());
            DB.stmt.setString(2, trabajadors.getTra_nombre());
            DB.stmt.setInt(3, trabajadors.getTra_ocupacion());
            DB.stmt.setString(4, trabajadors.getTra_observacion());
            DB.stmt.setInt(5, trabajadors.getTra_moneda());
            DB.stmt.setDouble(6, trabajadors.getTra_monto());
            DB.stmt.setInt(7, trabajadors.getTra_borrado());
            DB.stmt.setInt(8, trabajadors.getTra_ubicacion()) ;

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
     * Only tra_borrado changes, set to whatever the caller placed in the object. listarTrabajadors
     * then hides the row if that value is not 0.
     */
    public static boolean delete(TrabajadorsVO trabajadors) {
        try {

            DB.conecta();
            String modify = "UPDATE trabajadors SET tra_borrado=? WHERE tra_id = " + trabajadors.getTra_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, trabajadors.getTra_borrado());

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
   * Because of the inner join, a worker whose tra_ocupacion has no matching tip_id in tipo_trabajo
   * is not found. In that case the method returns an empty object, just as for an unknown id. Null
   * follows only an exception.
   */
  public static TrabajadorsVO  buscaTrabajadors( int codigo){
      
        try {
           DB.conecta();
           TrabajadorsVO trabajadors =new TrabajadorsVO();

          
            String busca = "select * from trabajadors inner join tipo_trabajo on tra_ocupacion = tip_id  where tra_id="+codigo ;           
            DB.executeSQLQuery(busca);  
            
            // Only the first joined row is read.
            if (DB.resultset.next()) {                
                trabajadors.setTra_id(DB.resultset.getInt("tra_id"));
                trabajadors.setTra_nombre(DB.resultset.getString("tra_nombre"));
                trabajadors.setTra_ocupacion(DB.resultset.getInt("tra_ocupacion"));
                trabajadors.setTra_observacion(DB.resultset.getString("tra_observacion"));
                trabajadors.setTra_moneda(DB.resultset.getInt("tra_moneda"));
                // tra_monto is filled from tip_precio, the occupation's price, not from the
                // worker's stored tra_monto. For example, a worker saved with 100 whose occupation
                // costs 150 comes back with 150.
                trabajadors.setTra_monto(DB.resultset.getDouble("tip_precio"));
                trabajadors.setTra_borrado(DB.resultset.getInt("tra_borrado"));
                trabajadors.setTra_ubicacion(DB.resultset.getInt("tra_ubicacion"));
                    
               }            
            return trabajadors;
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar trabajadors !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }
  
  /**
   * Returns every worker with tra_borrado 0, each with all eight fields and the amount taken from
   * tra_monto itself. No ORDER BY is given, so row order is whatever the database returns. An
   * empty list means no match; null means an exception, after a dialog.
   */
  public static List<TrabajadorsVO> listarTrabajadors() {
      
      try {
            List<TrabajadorsVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 0;
            String busca = "select * from trabajadors "
                    + "where tra_borrado=" + codigo ;
            
            DB.executeSQLQuery(busca);
            
            while (DB.resultset.next()) {                
                TrabajadorsVO travadors  = new TrabajadorsVO();              
                travadors.setTra_id(DB.resultset.getInt("tra_id"));
                travadors.setTra_nombre(DB.resultset.getString("tra_nombre"));
                travadors.setTra_ocupacion(DB.resultset.getInt("tra_ocupacion"));
                travadors.setTra_observacion(DB.resultset.getString("tra_observacion"));
                travadors.setTra_moneda(DB.resultset.getInt("tra_moneda"));
                travadors.setTra_monto(DB.resultset.getDouble("tra_monto"));
                travadors.setTra_borrado(DB.resultset.getInt("tra_borrado"));
                travadors.setTra_ubicacion(DB.resultset.getInt("tra_ubicacion"));
                
                
                 lista.add(travadors);
            }
            return lista;
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar trabajadors !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
    }
}
