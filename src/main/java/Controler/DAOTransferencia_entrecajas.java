/*
 * Saves transfers of money between cajas in transferencia_entrecajas. Each row holds an amount, a
 * currency code, an observation, two user codes, a date, a time and a machine. Every method is
 * static and uses the shared DB helper, connecting first and disconnecting in finally. Failures
 * are printed and become false or 0; they are never shown or thrown. Deleting is an update of
 * tec_borrado and its audit columns, so deleted rows stay in the table.
 */
package Controler;

import Model.Transferencia_entrecajasVO;

import jdbc.DB;

/**
 * Acceso a datos de las transferencias entre cajas.
 */
public class DAOTransferencia_entrecajas  {

    /**
     * Returns the highest tec_codigo, or 0 when empty or on error.
     */
    public static int max() {

        // Codes 3, 5 and 8 give 8 from the single aggregate row; volver is returned only after
        // finally has closed the connection.
        int volver = 0; 
        try {
            DB.conecta();
            String sql="SELECT max(tec_codigo) as cod FROM transferencia_entrecajas" ;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("cod");
           }
        }catch(Exception e ){
            e.printStackTrace();
        } finally {DB.desconecta();}
     return volver;
    }
    
    
    /**
     * Writes all ten columns as given, including tec_codigo and the tec_borrado flag, so the
     * caller supplies both. tec_chapa is not in the column list, unlike in insertChapa.
     */
    public static boolean insert(Transferencia_entrecajasVO transferencia_entrecajas) {
     
        try {
            DB.conecta();
            String insert = "INSERT INTO transferencia_entrecajas (tec_codigo,tec_monto,tec_moneda,tec_observacion,tec_usuario,tec_ausuario,tec_fecha,tec_hora,tec_maquina,tec_borrado )"
                    + "values( ?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // If preparing left DB.stmt null, the method returns false before binding anything,
            // and finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_entrecajas.getTec_codigo());
            DB.stmt.setDouble(2, transferencia_entrecajas.getTec_monto());
            DB.stmt.setInt(3, transferencia_entrecajas.getTec_moneda());
            DB.stmt.setString(4, transferencia_entrecajas.getTec_observacion());
            DB.stmt.setInt(5, transferencia_entrecajas.getTec_usuario());
            DB.stmt.setInt(6, transferencia_entrecajas.getTec_ausuario());
            DB.stmt.setString(7, transferencia_entrecajas.getTec_fecha());
            DB.stmt.setString(8, transferencia_entrecajas.getTec_hora());
            DB.stmt.setString(9, transferencia_entrecajas.getTec_maquina());
            DB.stmt.setInt(10, transferencia_entrecajas.getTec_borrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();

        }
    }
    /**
     * Rewrites the ten columns of the row whose tec_codigo is appended to the SQL text. The same
     * code is rebound as the first SET value, so the key stays the same. tec_chapa and the borrado
     * audit columns other than tec_borrado are not in the SET list and keep their stored values.
     * Returns true even when no row matches.
     */
    public static boolean modify(Transferencia_entrecajasVO transferencia_entrecajas) {
     
        try {
            DB.conecta();
            String modify = "UPDATE "
                    + "transferencia_entrecajas SET tec_codigo=?,tec_monto=?,tec_moneda=?,tec_observacion=?,tec_usuario=?,tec_ausuario=?,tec_fecha=?,tec_hora=?,tec_maquina=?,tec_borrado=? WHERE tec_codigo = " + transferencia_entrecajas.getTec_codigo();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_entrecajas.getTec_codigo());
            DB.stmt.setDouble(2, transferencia_entrecajas.getTec_monto());
            DB.stmt.setInt(3, transferencia_entrecajas.getTec_moneda());
            DB.stmt.setString(4, transferencia_entrecajas.getTec_observacion());
            DB.stmt.setInt(5, transferencia_entrecajas.getTec_usuario());
            DB.stmt.setInt(6, transferencia_entrecajas.getTec_ausuario());
            DB.stmt.setString(7, transferencia_entrecajas.getTec_fecha());
            DB.stmt.setString(8, transferencia_entrecajas.getTec_hora());
            DB.stmt.setString(9, transferencia_entrecajas.getTec_maquina());
            DB.stmt.setInt(10, transferencia_entrecajas.getTec_borrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();

            
        }
    }
    /**
     * Marks the row rather than removing it. It writes tec_borrado, tec_usuarioborrado,
     * tec_maquinaborrado, tec_fechaborrado and tec_motivoborrado from the value object, so the
     * caller must fill all five, including the flag value itself. All other columns stay as they
     * are.
     */
    public static boolean delete(Transferencia_entrecajasVO transferencia_entrecajas) {
     
        try {
            DB.conecta();
            String modify = "UPDATE transferencia_entrecajas SET tec_borrado=?,tec_usuarioborrado=?,tec_maquinaborrado=?,tec_fechaborrado=?,tec_motivoborrado=? WHERE tec_codigo = " + transferencia_entrecajas.getTec_codigo();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_entrecajas.getTec_borrado());
            DB.stmt.setInt(2, transferencia_entrecajas.getTec_usuarioborrado());
            DB.stmt.setString(3, transferencia_entrecajas.getTec_maquinaborrado());
            DB.stmt.setString(4, transferencia_entrecajas.getTec_fechaborrado());
            DB.stmt.setString(5, transferencia_entrecajas.getTec_motivoborrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();

            
        }
    }
    /**
     * Same as insert plus tec_chapa, which is bound to the constant 1 at index 11 rather than read
     * from the value object.
     */
    public static boolean insertChapa(Transferencia_entrecajasVO transferencia_entrecajas) {
     
        try {
            DB.conecta();
            String insert = "INSERT INTO transferencia_entrecajas (tec_codigo,tec_monto,tec_moneda,tec_observacion,tec_usuario,tec_ausuario,tec_fecha,tec_hora,tec_maquina,tec_borrado, tec_chapa )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_entrecajas.getTec_codigo());
            DB.stmt.setDouble(2, transferencia_entrecajas.getTec_monto());
            DB.stmt.setInt(3, transferencia_entrecajas.getTec_moneda());
            DB.stmt.setString(4, transferencia_entrecajas.getTec_observacion());
            DB.stmt.setInt(5, transferencia_entrecajas.getTec_usuario());
            DB.stmt.setInt(6, transferencia_entrecajas.getTec_ausuario());
            DB.stmt.setString(7, transferencia_entrecajas.getTec_fecha());
            DB.stmt.setString(8, transferencia_entrecajas.getTec_hora());
            DB.stmt.setString(9, transferencia_entrecajas.getTec_maquina());
            DB.stmt.setInt(10, transferencia_entrecajas.getTec_borrado());
            DB.stmt.setInt(11, 1);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();

        }
    }


}
