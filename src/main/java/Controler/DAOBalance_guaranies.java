/*
 * Maintains balance_guaranies rows, each identified by the integer bgu_codigo, with text detail,
 * type and function-name columns and the integer bgu_estado and bgu_llamada. Every method opens
 * with DB.conecta, issues one statement through DB's static executeSQLQuery and resultset or
 * executeSqlPs and stmt pair, and closes with DB.desconecta. The static statement or rows
 * therefore belong to a call only until the next DB use. No exception leaves these methods;
 * failure shows up as 0, false or null.
 */
package Controler;

import Model.Balance_guaraniesVO;

import jdbc.DB;

public class DAOBalance_guaranies {
    /**
     * 0 means either an empty table (MAX gives NULL, read by getInt as 0) or a caught exception;
     * otherwise it is the largest code, e.g. 7 among 3 and 7.
     */
    public static int max(){
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT max(bgu_codigo) as cod FROM balance_guaranies";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return volver;
    }
    
    
    public static boolean insert(Balance_guaraniesVO balance_guaranies){
         try{
         DB.conecta();
         String insert = "INSERT INTO balance_guaranies (bgu_codigo,bgu_detalle,bgu_tipo,bgu_estado,bgu_llamada,bgu_nombrefuncion " +
                         ")values( ?,?,?,?,?,?)" ;
         DB.executeSqlPs(insert);
         // Returning false here still passes through finally, so the connection is closed.
         if( DB.stmt == null ){ return false; }
              DB.stmt.setInt(1 , balance_guaranies.getBgu_codigo() );
              DB.stmt.setString(2, balance_guaranies.getBgu_detalle());
              DB.stmt.setString(3, balance_guaranies.getBgu_tipo());
              DB.stmt.setInt(4 , balance_guaranies.getBgu_estado() );
              DB.stmt.setInt(5 , balance_guaranies.getBgu_llamada() );
              DB.stmt.setString(6 , balance_guaranies.getBgu_nombrefuncion() );
              
             // Parameters 1 to 6 follow the column list order, so any reordering must be done on
             // both sides.
             DB.stmt.executeUpdate();
             return true;
        }
         catch (Exception e){
             e.printStackTrace();
             return false;
        }
        finally{
             DB.desconecta(); 
        }
    }
    
    public static boolean modify(Balance_guaraniesVO balance_guaranies){
        try{
                DB.conecta();
                // The code is appended to the SQL rather than bound, so the placeholder numbers
                // start at bgu_detalle as 1.
                String modify = "UPDATE balance_guaranies SET bgu_detalle=?,bgu_tipo=?,bgu_estado=?,bgu_llamada=?,bgu_nombrefuncion=? WHERE bgu_codigo = " +balance_guaranies.getBgu_codigo();
                DB.executeSqlPs(modify);
                if( DB.stmt == null ){ return false; }
                    DB.stmt.setString(1, balance_guaranies.getBgu_detalle());
                    DB.stmt.setString(2, balance_guaranies.getBgu_tipo());
                    DB.stmt.setInt(3, balance_guaranies.getBgu_estado());
                    DB.stmt.setInt(4, balance_guaranies.getBgu_llamada());
                    DB.stmt.setString(5, balance_guaranies.getBgu_nombrefuncion());
                    DB.stmt.executeUpdate();
                    // true only says the update ran; matching no row is not reported.
                    return true;
                }
                catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
                 finally{
                      DB.desconecta(); 
                 }
        }
    

    public static Balance_guaraniesVO buscaBalance_guaranies(int codigo){
        try{        
            DB.conecta();
            String busca = "select * from balance_guaranies where bgu_codigo="+codigo;
            DB.executeSQLQuery(busca);
            Balance_guaraniesVO balance_guaranies = new Balance_guaraniesVO();
            // The loop keeps copying into one object, so the last matching row read is what is
            // returned; with no match the object comes back untouched by setters.
            while (DB.resultset.next()){
                balance_guaranies.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                balance_guaranies.setBgu_detalle(DB.resultset.getString("bgu_detalle")); 
                balance_guaranies.setBgu_tipo(DB.resultset.getString("bgu_tipo")); 
                balance_guaranies.setBgu_estado(DB.resultset.getInt("bgu_estado")); 
                balance_guaranies.setBgu_llamada(DB.resultset.getInt("bgu_llamada")); 
                balance_guaranies.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion")); 
            }
            return balance_guaranies;
        }
        catch(Exception e){
           // Failures are silent here: null is returned without a printed trace.
           return null; 
        }
        finally{
            DB.desconecta();           
        }
    }
}
