/*
 * Handles balance_nuetro rows keyed by the integer bgu_codigo, with text detail, type and
 * function-name columns, the integer bgu_estado and bgu_llamada, and a double bgu_monto. Each
 * method connects through DB.conecta, runs one statement via DB's static executeSQLQuery and
 * resultset or executeSqlPs and stmt, and disconnects with DB.desconecta. Those static fields hold
 * one call's data until the next DB call. Failures are caught and come back as 0, false or null.
 */
package Controler;

import Model.Balance_nuetroVO;

import jdbc.DB;

public class DAOBalance_nuetro {
    /**
     * On an empty table MAX is SQL NULL, which getInt reads as 0, and any exception also gives 0;
     * otherwise codes 2 and 9 give 9.
     */
    public static int max(){
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT max(bgu_codigo) as cod FROM balance_nuetro";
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
    
    
    public static boolean insert(Balance_nuetroVO balance_nuetro){
         try{
         DB.conecta();
         String insert = "INSERT INTO balance_nuetro (bgu_codigo,bgu_detalle,bgu_tipo,bgu_estado,bgu_llamada,bgu_nombrefuncion, bgu_monto " +
                         ")values( ?,?,?,?,?,?,?)" ;
         DB.executeSqlPs(insert);
         // On a null statement the method returns false, and finally still closes the connection.
         if( DB.stmt == null ){ return false; }
              DB.stmt.setInt(1 , balance_nuetro.getBgu_codigo() );
              DB.stmt.setString(2, balance_nuetro.getBgu_detalle());
              DB.stmt.setString(3, balance_nuetro.getBgu_tipo());
              DB.stmt.setInt(4 , balance_nuetro.getBgu_estado() );
              DB.stmt.setInt(5 , balance_nuetro.getBgu_llamada() );
              DB.stmt.setString(6 , balance_nuetro.getBgu_nombrefuncion() );
              // bgu_monto is bound last as parameter 7 with setDouble, matching its seventh place
              // in the column list.
              DB.stmt.setDouble(7 , balance_nuetro.getBgu_monto() );
              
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
    
    public static boolean modify(Balance_nuetroVO balance_nuetro){
        try{
                DB.conecta();
                // bgu_codigo is joined into the WHERE text, so only six values are bound, with
                // bgu_monto as parameter 6.
                String modify = "UPDATE balance_nuetro SET bgu_detalle=?,bgu_tipo=?,bgu_estado=?,bgu_llamada=?,bgu_nombrefuncion=?, bgu_monto=? WHERE bgu_codigo = " +balance_nuetro.getBgu_codigo();
                DB.executeSqlPs(modify);
                if( DB.stmt == null ){ return false; }
                    DB.stmt.setString(1, balance_nuetro.getBgu_detalle());
                    DB.stmt.setString(2, balance_nuetro.getBgu_tipo());
                    DB.stmt.setInt(3, balance_nuetro.getBgu_estado());
                    DB.stmt.setInt(4, balance_nuetro.getBgu_llamada());
                    DB.stmt.setString(5, balance_nuetro.getBgu_nombrefuncion());
                    DB.stmt.setDouble(6, balance_nuetro.getBgu_monto());
                    // The affected-row count is dropped, so true is returned even when no row
                    // carries that code.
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

    public static Balance_nuetroVO buscaBalance_neutro(int codigo){
        try{        
            DB.conecta();
            String busca = "select * from balance_nuetro where bgu_codigo="+codigo;
            DB.executeSQLQuery(busca);
            Balance_nuetroVO balance_nuetro = new Balance_nuetroVO();
            // Every row found is copied into the one object, so for repeated codes the last row
            // wins, and with no rows the new object comes back with no setter called.
            while (DB.resultset.next()){
                balance_nuetro.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                balance_nuetro.setBgu_detalle(DB.resultset.getString("bgu_detalle")); 
                balance_nuetro.setBgu_tipo(DB.resultset.getString("bgu_tipo")); 
                balance_nuetro.setBgu_estado(DB.resultset.getInt("bgu_estado")); 
                balance_nuetro.setBgu_llamada(DB.resultset.getInt("bgu_llamada")); 
                balance_nuetro.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion")); 
                // The amount is read with getDouble, so a fraction stored by the double-based insert
                // is kept, e.g. 1500.75 reads back as 1500.75.
                balance_nuetro.setBgu_monto(DB.resultset.getDouble("bgu_monto")); 
            }
            return balance_nuetro;
        }
        catch(Exception e){
           // Exceptions give null without any printed trace.
           return null; 
        }
        finally{
            DB.desconecta();           
        }
    }
}
