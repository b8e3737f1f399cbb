/*
 * Inserts one conteo_detalle row of cnd_codigo, cnd_cantidad, cnd_moneda and cnd_billete through
 * the static DB helper.
 */
package Controler;

import Model.Conteo_detalleVO;

import jdbc.DB;

public class DAOConteo_detalle {
      /**
       * Returns false when no statement was prepared or any step throws. Quantity and cnd_billete
       * are bound as doubles and the code and currency as ints, and DB.desconecta runs in finally
       * on every path.
       */
      public static boolean insert(Conteo_detalleVO conteo_detalle) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo_detalle (cnd_codigo,cnd_cantidad,cnd_moneda,cnd_billete )values( ?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
          
            DB.stmt.setInt(1, conteo_detalle.getCnd_codigo());
            DB.stmt.setDouble(2, conteo_detalle.getCnd_cantidad());
            DB.stmt.setInt(3, conteo_detalle.getCnd_moneda());
            DB.stmt.setDouble(4, conteo_detalle.getCnd_billete());
        
           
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
