/*
 * Reads and writes rows of the patrimonio_balance table. Most methods connect through the DB
 * class, run SQL through it, read its static stmt or resultset field, and disconnect in a finally
 * block, so only one of them should use that shared state at a time. modificarmonto instead uses a
 * Connection passed in by the caller and leaves commit and close to the caller. Failures come back
 * as false or 0 with a printed stack trace; the lookup shows a dialog and returns null.
 */
package Controler;

import Model.Patrimonio_balanceVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPatrimonio_balance {




/**
 * Returns the highest pb_codigo. MAX over an empty table yields SQL NULL, which getInt reads as 0,
 * so an empty table and a failed query both give 0.
 */
public static int max(){
      int volver=0;
      try {
       DB.conecta();
       
       String sql = "SELECT max(pb_codigo) as cod FROM patrimonio_balance";
       DB.executeSQLQuery(sql);        
    
       if(DB.resultset.next()){
           volver=DB.resultset.getInt("cod");
       }       
       DB.desconecta();
       
      }catch(Exception e){
        e.printStackTrace();
      }
      return volver;      
 }




/**
 * Adds one row from the VO and returns true once executeUpdate finishes. pb_codigo is not in the
 * column list and is not set here.
 */
public static boolean insert(Patrimonio_balanceVO patrimonio_balance){
    try{
       DB.conecta();
       String insert = "INSERT INTO patrimonio_balance (pb_descripcion,pb_activo,pb_pasivo,pb_moneda,pb_sucursal,pb_borrado,pb_tipo)values( ?,?,?,?,?,?,?)";
       DB.executeSqlPs(insert);
      
               // A null DB.stmt after executeSqlPs counts as failure. The finally block still
               // disconnects on this early return.
               if (DB.stmt == null ){
                  return false;
              }
      
              // These indexes follow the column order of the INSERT above, so any change to that
              // list means renumbering them.
              DB.stmt.setString(1,patrimonio_balance.getMb_descripcion());
              DB.stmt.setDouble(2,patrimonio_balance.getMb_activo());
              DB.stmt.setDouble(3,patrimonio_balance.getMb_pasivo());
              DB.stmt.setInt(4,patrimonio_balance.getMb_moneda());
              DB.stmt.setInt(5,patrimonio_balance.getMb_sucursal());
              DB.stmt.setInt(6,patrimonio_balance.getMb_borrado());
              DB.stmt.setInt(7,patrimonio_balance.getMb_tipo());
      
              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
               DB.desconecta();
    }
}


/**
 * Rewrites six columns of the row whose pb_codigo matches the VO. pb_borrado is left as it is. The
 * update count is not checked, so true comes back even when no row matched.
 */
public static boolean modify(Patrimonio_balanceVO patrimonio_balance){
    try{
       DB.conecta();
       String modify = "UPDATE patrimonio_balance SET pb_descripcion=?,pb_activo=?,pb_pasivo=?,pb_moneda=?,pb_sucursal=?,pb_tipo=? WHERE pb_codigo = "+patrimonio_balance.getMb_codigo();
       DB.executeSqlPs(modify);
      
               if (DB.stmt == null ){
                   return false;
              }
      
              DB.stmt.setString(1,patrimonio_balance.getMb_descripcion());
              DB.stmt.setDouble(2,patrimonio_balance.getMb_activo());
              DB.stmt.setDouble(3,patrimonio_balance.getMb_pasivo());
              DB.stmt.setInt(4,patrimonio_balance.getMb_moneda());
              DB.stmt.setInt(5,patrimonio_balance.getMb_sucursal());
              DB.stmt.setInt(6,patrimonio_balance.getMb_tipo());
      
              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
      DB.desconecta();
    }
}


/**
 * Sets only pb_borrado, to whatever value the VO holds, so the row stays in the table.
 */
public static boolean delete(Patrimonio_balanceVO patrimonio_balance){
    try{
       DB.conecta();
       String modify = "UPDATE patrimonio_balance SET pb_borrado=? WHERE pb_codigo = "+patrimonio_balance.getMb_codigo();
       DB.executeSqlPs(modify);
      
               if (DB.stmt == null ){
                   return false;
              }
      
              DB.stmt.setInt(1,patrimonio_balance.getMb_borrado());
              DB.stmt.executeUpdate();
       return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
    finally{
      DB.desconecta();
    }
}


/**
 * If no row matches, the loop never runs and a fresh VO with no setter called is returned, not
 * null. Null comes only after an exception, which is also shown in a dialog with no parent window.
 * If several rows matched, the last row's values would win.
 */
public static Patrimonio_balanceVO buscaPatrimonio_balance(int codigo){
       try{
              DB.conecta();
              String busca = "select pb_codigo, pb_descripcion, pb_activo, pb_pasivo, pb_moneda, pb_sucursal, pb_borrado,pb_tipo from patrimonio_balance where pb_codigo="+codigo;
              DB.executeSQLQuery(busca);
              Patrimonio_balanceVO patrimonio_balance = new Patrimonio_balanceVO();
     
              while(DB.resultset.next()){
                     patrimonio_balance.setMb_codigo(DB.resultset.getInt("pb_codigo"));
                     patrimonio_balance.setMb_descripcion(DB.resultset.getString("pb_descripcion"));
                     patrimonio_balance.setMb_activo(DB.resultset.getDouble("pb_activo"));
                     patrimonio_balance.setMb_pasivo(DB.resultset.getDouble("pb_pasivo"));
                     patrimonio_balance.setMb_moneda(DB.resultset.getInt("pb_moneda"));
                     patrimonio_balance.setMb_sucursal(DB.resultset.getInt("pb_sucursal"));
                     patrimonio_balance.setMb_borrado(DB.resultset.getInt("pb_borrado"));
                     patrimonio_balance.setMb_tipo(DB.resultset.getInt("pb_tipo"));
              }
              return patrimonio_balance;
       }
       catch(Exception e){
              JOptionPane.showMessageDialog(null,"Error al buscar patrimonio_balance !!! "+e);
              return null;
       }
       finally{
              DB.desconecta();
       }
 }   




/**
 * Changes only activo and pasivo for the given code on the caller's connection, so it can run
 * inside the caller's transaction. Exceptions propagate to the caller.
 */
public static void modificarmonto(Connection con, Patrimonio_balanceVO patrimonio_balance)throws Exception{

        String modify = "UPDATE patrimonio_balance SET pb_activo=?,pb_pasivo=? WHERE pb_codigo = ?";
        
        PreparedStatement ps = con.prepareStatement(modify); 
        ps.setDouble(1,patrimonio_balance.getMb_activo());
        ps.setDouble(2,patrimonio_balance.getMb_pasivo());
         ps.setInt(3,patrimonio_balance.getMb_codigo());
        ps.executeUpdate();
        ps.close();
       
    }














}
