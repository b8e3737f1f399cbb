/*
 * Keeps rows of the balance_dolares table, keyed by the integer bgu_codigo. Each method runs
 * DB.conecta, then either DB.executeSQLQuery read through DB.resultset or DB.executeSqlPs bound
 * through DB.stmt, then DB.desconecta. Those are static fields on DB, so one call's statement or
 * rows must be used before the next DB call replaces them. Exceptions are caught and turned into
 * 0, false or null.
 */
package Controler;

import Model.Balance_dolaresVO;

import jdbc.DB;

public class DAOBalance_dolares {
    /**
     * Gives the highest bgu_codigo, e.g. 5 for codes 1, 2 and 5. An empty table makes MAX return
     * SQL NULL, which getInt reads as 0, and an exception also leaves 0.
     */
    public static int max(){
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT max(bgu_codigo) as cod FROM balance_dolares";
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
    
    public static boolean insert(Balance_dolaresVO balance_dolares){
         try{
         DB.conecta();
         String insert = "INSERT INTO balance_dolares (bgu_codigo,bgu_detalle,bgu_tipo,bgu_estado,bgu_llamada,bgu_nombrefuncion " +
                         ")values( ?,?,?,?,?,?)" ;
         DB.executeSqlPs(insert);
         // A null statement ends the call with false without an exception, and the finally block
         // still disconnects.
         if( DB.stmt == null ){ return false; }
              DB.stmt.setInt(1 , balance_dolares.getBgu_codigo() );
              DB.stmt.setString(2, balance_dolares.getBgu_detalle());
              DB.stmt.setString(3, balance_dolares.getBgu_tipo());
              DB.stmt.setInt(4 , balance_dolares.getBgu_estado() );
              DB.stmt.setInt(5 , balance_dolares.getBgu_llamada() );
              DB.stmt.setString(6 , balance_dolares.getBgu_nombrefuncion() );
              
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
    
    public static boolean modify(Balance_dolaresVO balance_dolares){
        try{
                DB.conecta();
                // Only the code goes into the WHERE text; the five SET values are bound as
                // parameters 1 to 5 in the order the SET list names them.
                String modify = "UPDATE balance_dolares SET bgu_detalle=?,bgu_tipo=?,bgu_estado=?,bgu_llamada=?,bgu_nombrefuncion=? WHERE bgu_codigo = " +balance_dolares.getBgu_codigo();
                DB.executeSqlPs(modify);
                if( DB.stmt == null ){ return false; }
                    DB.stmt.setString(1, balance_dolares.getBgu_detalle());
                    DB.stmt.setString(2, balance_dolares.getBgu_tipo());
                    DB.stmt.setInt(3, balance_dolares.getBgu_estado());
                    DB.stmt.setInt(4, balance_dolares.getBgu_llamada());
                    DB.stmt.setString(5, balance_dolares.getBgu_nombrefuncion());
                    // The row count is not checked, so a code that matches no row still returns
                    // true.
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

    public static Balance_dolaresVO buscaBalance_dolares(int codigo){
        try{        
            DB.conecta();
            String busca = "select * from balance_dolares where bgu_codigo="+codigo;
            DB.executeSQLQuery(busca);
            Balance_dolaresVO balance_dolares = new Balance_dolaresVO();
            // Each row overwrites the same object, so with duplicate codes the last row wins; with
            // no row the object is returned with no setter called.
            while (DB.resultset.next()){
                balance_dolares.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                balance_dolares.setBgu_detalle(DB.resultset.getString("bgu_detalle")); 
                balance_dolares.setBgu_tipo(DB.resultset.getString("bgu_tipo")); 
                balance_dolares.setBgu_estado(DB.resultset.getInt("bgu_estado")); 
                balance_dolares.setBgu_llamada(DB.resultset.getInt("bgu_llamada")); 
                balance_dolares.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion")); 
            }
            return balance_dolares;
        }
        catch(Exception e){
           // Unlike the writers, this path does not print the exception, so null is the only sign
           // of failure.
           return null; 
        }
        finally{
            DB.desconecta();           
        }
    }
}
