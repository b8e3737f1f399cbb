/*
 * Reads and writes rows of the conteo table through the static DB helper, whose shared fields hold
 * the current result set and prepared statement. Each method connects, runs one statement, reads
 * DB.resultset or fills DB.stmt, and then disconnects, so one call must finish before another
 * reuses those fields. The read methods return 0 when nothing matches or an error is caught, and
 * the inserts report success as a boolean.
 */
package Controler;

import Model.ConteoVO;

import Util.utGen;

import jdbc.DB;

public class DAOConteo {

      /**
       * Returns the highest con_id over all rows, deleted ones included. On an empty table max()
       * gives SQL NULL, which getInt reads as 0.
       */
      public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(con_id) as cod FROM conteo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
      /**
       * Returns the highest undeleted con_id for one user whose con_fecha string equals
       * utGen.fechaActual(). For example, user 5 with undeleted rows 10 and 14 dated today and a
       * deleted row 20 gives 14, and no match gives 0.
       */
      public static int maxUsuario(int usuario) {
        int volver = 0;
        utGen ut = new utGen();
        try {
            DB.conecta();
            String sql = "SELECT max(con_id) as cod FROM conteo where con_borrado=0 and con_usuario="+usuario+" and con_fecha='"+ut.fechaActual()+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
       /**
        * Counts today's undeleted rows that have con_estado 1 and con_repuesto 1. count never
        * returns NULL, so 0 means either no match or a caught error.
        */
       public static int conteoRepuesto() {
        int volver = 0;
        utGen ut = new utGen();
        try {
            DB.conecta();
             String sql = "SELECT count(con_id) as cod FROM conteo where con_estado =1 and con_borrado=0 and con_repuesto=1 and con_fecha='"+ut.fechaActual()+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
      /**
       * Inserts the row with the caller's own con_id. It returns false if no statement was
       * prepared or any step throws, and the finally block disconnects on every path, the early
       * return included.
       */
      public static boolean insert(ConteoVO conteo) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo (con_id,con_fecha,con_usuario,con_maquina,con_borrado,"
                          + "con_montoguarani,con_montodolar,con_monto_guaranies_caja,con_monto_dolar_caja,"
                          + "con_montoreal,con_monto_real_caja"
                          + ")"
                          + "values( ?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo.getCon_id());
            DB.stmt.setString(2, conteo.getCon_fecha());
            DB.stmt.setInt(3, conteo.getCon_usuario());
            DB.stmt.setString(4, conteo.getCon_maquina());
            DB.stmt.setInt(5, conteo.getCon_borrado());
            DB.stmt.setDouble(6, conteo.getCon_montoguarani());
            DB.stmt.setDouble(7, conteo.getCon_montodolar());
            // The nested ingreso/egreso object must be non-null, or this line throws and the
            // method returns false.
            DB.stmt.setDouble(8, conteo.getIngresoEgreso().getIngreso_guaranies());
            DB.stmt.setDouble(9, conteo.getIngresoEgreso().getIngreso_dolares());
            DB.stmt.setDouble(10, conteo.getCon_montoreal());
            DB.stmt.setDouble(11, conteo.getCon_monto_real_caja());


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
      * Works like insert but leaves out the real-currency columns and writes con_repuesto as the
      * tenth value. The placeholders must follow the column order.
      */
     public static boolean insertrRepuesto(ConteoVO conteo) {
        try {
            DB.conecta();
            String insert = "INSERT INTO conteo (con_id,con_fecha,con_usuario,con_maquina,con_borrado,"
                          + "con_montoguarani,con_montodolar,con_monto_guaranies_caja,con_monto_dolar_caja, "
                          + "con_repuesto"                  
                          + ")"
                          + "values( ?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo.getCon_id());
            DB.stmt.setString(2, conteo.getCon_fecha());
            DB.stmt.setInt(3, conteo.getCon_usuario());
            DB.stmt.setString(4, conteo.getCon_maquina());
            DB.stmt.setInt(5, conteo.getCon_borrado());
            DB.stmt.setDouble(6, conteo.getCon_montoguarani());
            DB.stmt.setDouble(7, conteo.getCon_montodolar());
            DB.stmt.setDouble(8, conteo.getIngresoEgreso().getIngreso_guaranies());
            DB.stmt.setDouble(9, conteo.getIngresoEgreso().getIngreso_dolares());
            DB.stmt.setInt(10, conteo.getCon_repuesto());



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
