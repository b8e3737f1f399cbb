/*
 * Records one print event in the impresion table: origin, note, operation code and user come from
 * the caller, while the machine and date columns are filled from utGen's nombrePC and fechaActual.
 */
package Controler;

import Util.utGen;

import jdbc.DB;

public class DAOImpresion {

    /**
     * Returns false without any dialog when DB.stmt is null or any step throws; the connection is
     * closed in finally either way.
     */
    public static boolean insert(String origen,String observacion,int codigooperacion,int usuario) {
        try {
            utGen ut = new utGen();
            DB.conecta();
            String insert  = "INSERT INTO impresion (imp_origen,imp_observacion,imp_codigooperacion,imp_usuario,imp_maquina,imp_fecha )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt ==null) {
                return false;
            }
            DB.stmt.setString(1, origen);
            DB.stmt.setString(2, observacion);
            DB.stmt.setInt(3, codigooperacion);
            DB.stmt.setInt(4, usuario);
            DB.stmt.setString(5, ut.nombrePC());
            DB.stmt.setString(6, ut.fechaActual());
            
            
            
            DB.stmt.executeUpdate();
          return true;
        } catch (Exception e) {
            e.printStackTrace();
           return false; 
        } finally {
            DB.desconecta();
        }
    }
    
   
    
    
    
    
    
}
