/*
 * Stores debts in deuda_elnonix and their installments in cuota_elnonix through the static DB
 * helper. That helper holds the prepared statement and result set in its fields DB.stmt and
 * DB.resultset. Each method works between DB.conecta() and DB.desconecta(). The insert does not
 * generate the debt code: insertDeuda writes whatever dcv_codigo its VO carries, and max() reports
 * the highest code already stored. Installments point back to their debt through ccv_codidodeuda.
 * Errors are printed or swallowed and become 0, false or null instead of being thrown.
 */
package Controler;

import Model.Cuota_elnonixVO;
import Model.Deuda_elnonixVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAODeuda_elnonix {
   /**
    * Returns the highest dcv_codigo. An empty table yields a NULL maximum, which getInt reads as
    * 0. A failed query also leaves the result at 0.
    */
   public static int max(){
        int volver=0;
         try{    
          DB.conecta();
           String sql = "SELECT max(dcv_codigo) as cod FROM deuda_elnonix";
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
      * Binds ten values in column order, including the dcv_codigo chosen by the caller. Returns
      * false when DB.stmt is null after executeSqlPs or when any step throws; otherwise returns
      * true after the update. The finally block disconnects on every path, including the early
      * false return.
      */
     public static boolean insertDeuda(Deuda_elnonixVO deuda_elnonix){
          try{   
             DB.conecta();
             String insert = "INSERT INTO deuda_elnonix (dcv_codigo,dcv_fecha,dcv_funcionario,dcv_monto,dcv_cobrado,dcv_estado,dcv_borrado,dcv_usuario,dcv_maquina, dcv_motivo )values( ?,?,?,?,?,?,?,?,?,?)";       
            DB.executeSqlPs(insert);
            if(DB.stmt==null){
                return false;
            }else{
                DB.stmt.setInt(1, deuda_elnonix.getDcv_codigo());
                DB.stmt.setString(2, deuda_elnonix.getDcv_fecha());
                DB.stmt.setInt(3, deuda_elnonix.getDcv_funcionario());
                DB.stmt.setDouble(4, deuda_elnonix.getDcv_monto());
                DB.stmt.setDouble(5, deuda_elnonix.getDcv_cobrado());
                DB.stmt.setInt(6, deuda_elnonix.getDcv_estado());
                DB.stmt.setInt(7, deuda_elnonix.getDcv_borrado());
                DB.stmt.setInt(8, deuda_elnonix.getDcv_usuario());
                DB.stmt.setString(9, deuda_elnonix.getDcv_maquina());
                DB.stmt.setString(10, deuda_elnonix.getDcv_motivo());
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
    /**
     * Follows the same pattern for one installment: parent debt code, installment number, date
     * string and amount. The true result does not inspect the update count.
     */
    public static boolean insertCuota(Cuota_elnonixVO cuota_elnonix){
          try{   
             DB.conecta();
             String insert = "INSERT INTO cuota_elnonix (ccv_codidodeuda,ccv_nrocuota,ccv_fecha,ccv_monto )values( ?,?,?,?)";       
            DB.executeSqlPs(insert);
            if(DB.stmt==null){
                return false;
            }else{
                DB.stmt.setInt(1, cuota_elnonix.getCcv_codidodeuda());
                DB.stmt.setInt(2, cuota_elnonix.getCcv_nrocuota());
                DB.stmt.setString(3, cuota_elnonix.getCcv_fecha());
                DB.stmt.setDouble(4, cuota_elnonix.getCcv_monto());                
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
    /**
     * Collects every installment of the given debt code in the order the query returns them. An
     * unknown code yields an empty list, while any failure yields null, so callers must tell these
     * two cases apart. Disconnects in finally.
     */
    public static List<Cuota_elnonixVO> listarCuota_elnonix(int codigo){
        try{   
            List<Cuota_elnonixVO> lista = new ArrayList<Cuota_elnonixVO>();
            DB.conecta();
                String busca = "select * from cuota_elnonix where ccv_codidodeuda="+codigo;
                DB.executeSQLQuery(busca);
                while(DB.resultset.next()){                
                Cuota_elnonixVO cuota_elnonix = new Cuota_elnonixVO();
                cuota_elnonix.setCcv_codigo(DB.resultset.getInt("ccv_codigo"));
                cuota_elnonix.setCcv_codidodeuda(DB.resultset.getInt("ccv_codidodeuda"));
                cuota_elnonix.setCcv_nrocuota(DB.resultset.getInt("ccv_nrocuota"));
                cuota_elnonix.setCcv_fecha(DB.resultset.getString("ccv_fecha"));
                cuota_elnonix.setCcv_monto(DB.resultset.getDouble("ccv_monto"));
                lista.add(cuota_elnonix);
            }
            return lista;
        }catch(Exception e){
            return null;
        }finally{
            DB.desconecta();
        }
    }
}
