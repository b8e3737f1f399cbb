/*
 * Records a document hand-over row for a credit in doc_abogado through the static DB helper and
 * reports the outcome as a boolean.
 */
package Controler;

import Model.Doc_abogadoVO;

import jdbc.DB;

public class DAODoc_abogado {
    /**
     * Binds the credit id, the delivered value, the date and time strings, and the loading user
     * and machine, in SQL column order. Returns false when DB.stmt is null after preparing or when
     * any exception occurs (it is printed). Otherwise returns true. DB.desconecta runs in finally
     * on every path.
     */
    public static boolean insert(Doc_abogadoVO doc_abogado){
          try{   
             DB.conecta();
             String insert = "INSERT INTO doc_abogado (dab_credito,dab_entregado,dab_fecha,dab_hora,dab_usuariocarga,dab_maquinacarga )values( ?,?,?,?,?,?)";       
            DB.executeSqlPs(insert);
            if(DB.stmt==null){
                return false;
            }else{
                DB.stmt.setInt(1, doc_abogado.getDab_credito());
                DB.stmt.setString(2, doc_abogado.getDab_entregado());
                DB.stmt.setString(3, doc_abogado.getDab_fecha());
                DB.stmt.setString(4, doc_abogado.getDab_hora());
                DB.stmt.setInt(5, doc_abogado.getDab_usuariocarga());
                DB.stmt.setString(6, doc_abogado.getDab_maquinacarga());
                DB.stmt.executeUpdate();
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }    
    }
}
