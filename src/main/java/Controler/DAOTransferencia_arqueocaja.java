/*
 * Saves and reads rows of transferencia_arqueocaja. Each row holds totals, caja chica and transfer
 * amounts in guaraníes and dólares columns, plus date, user, machine, tac_transferidoa, warehouse
 * and type. Every method is static and goes through the shared DB helper: conecta, one statement
 * via DB.stmt or DB.resultset, then desconecta in finally. Codes are supplied by callers rather
 * than generated, and the same code is the key for later updates and lookups. Write errors are
 * only printed and become false; the two reading methods show a dialog and return null on error.
 */
package Controler;

import Model.Transferencia_arqueocajaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Clase que forma parte del módulo arqueo de caja.
 */
public class DAOTransferencia_arqueocaja  {

    /**
     * Returns the highest tac_codigo, or 0 if the table is empty or the query fails. This method
     * calls desconecta when done, like the rest of the class.
     */
    public static int max() {

        // volver keeps 0 unless the aggregate row is read: codes 4, 6 and 10 give 10. An empty
        // table yields SQL NULL, which getInt also turns into 0. Errors are printed without any
        // dialog.
        int volver = 0; 
        try {
            DB.conecta();
            String sql="SELECT max(tac_codigo) as cod FROM transferencia_arqueocaja" ;
            DB.executeSQLQuery(sql);
            // An if is enough here because a max aggregate always returns exactly one row.
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("cod");
           }
        }catch(Exception e ){
            e.printStackTrace();
        } finally{
            DB.desconecta();
        }
     return volver;
    }
    
    
    /**
     * Inserts one row, binding all fourteen columns with tac_tipo last. tac_codigo and the
     * tac_borrado flag are taken as given in the value object, so nothing is generated here. Any
     * exception is printed and gives false.
     */
    public static boolean insert(Transferencia_arqueocajaVO transferencia_arqueocaja) {
     
        try {
            DB.conecta();
            String insert = "INSERT INTO transferencia_arqueocaja (tac_codigo,tac_totalguaranies,tac_totaldolares,tac_cajachicaguaranies,tac_cajachicadolares,tac_transferirguaranies,tac_transferirdolares,tac_fecha,tac_usuario,tac_maquina,tac_transferidoa,tac_borrado,tac_deposito, tac_tipo )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt after preparing means no statement was built. The method returns
            // false before any setter runs, and finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_arqueocaja.getTac_codigo());
            DB.stmt.setDouble(2, transferencia_arqueocaja.getTac_totalguaranies());
            DB.stmt.setDouble(3, transferencia_arqueocaja.getTac_totaldolares());
            DB.stmt.setDouble(4, transferencia_arqueocaja.getTac_cajachicaguaranies());
            DB.stmt.setDouble(5, transferencia_arqueocaja.getTac_cajachicadolares());
            DB.stmt.setDouble(6, transferencia_arqueocaja.getTac_transferirguaranies());
            DB.stmt.setDouble(7, transferencia_arqueocaja.getTac_transferirdolares());
            DB.stmt.setString(8, transferencia_arqueocaja.getTac_fecha());
            DB.stmt.setInt(9, transferencia_arqueocaja.getTac_usuario());
            DB.stmt.setString(10, transferencia_arqueocaja.getTac_maquina());
            DB.stmt.setInt(11, transferencia_arqueocaja.getTac_transferidoa());
            DB.stmt.setInt(12, transferencia_arqueocaja.getTac_borrado());
            DB.stmt.setInt(13, transferencia_arqueocaja.getTac_deposito());
            DB.stmt.setInt(14, transferencia_arqueocaja.getTac_tipo());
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
     * Updates the row whose tac_codigo is appended to the SQL text. The same code is bound again
     * as the first SET value, so the key does not change. Thirteen columns are written; tac_tipo
     * is not in the SET list and keeps its stored value. The tac_maquinaborrado,
     * tac_usuarioborrado and tac_fechaborrado columns are also left alone. Returns true even when
     * no row matches.
     */
    public static boolean modify(Transferencia_arqueocajaVO transferencia_arqueocaja) {
     
        try {
            DB.conecta();
            String modify = "UPDATE "
                    + "transferencia_arqueocaja SET tac_codigo=?,tac_totalguaranies=?,tac_totaldolares=?,tac_cajachicaguaranies=?,tac_cajachicadolares=?,tac_transferirguaranies=?,tac_transferirdolares=?,tac_fecha=?,tac_usuario=?,tac_maquina=?,tac_transferidoa=?,tac_borrado=?,tac_deposito=? WHERE tac_codigo = " + transferencia_arqueocaja.getTac_codigo();
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia_arqueocaja.getTac_codigo());
            DB.stmt.setDouble(2, transferencia_arqueocaja.getTac_totalguaranies());
            DB.stmt.setDouble(3, transferencia_arqueocaja.getTac_totaldolares());
            DB.stmt.setDouble(4, transferencia_arqueocaja.getTac_cajachicaguaranies());
            DB.stmt.setDouble(5, transferencia_arqueocaja.getTac_cajachicadolares());
            DB.stmt.setDouble(6, transferencia_arqueocaja.getTac_transferirguaranies());
            DB.stmt.setDouble(7, transferencia_arqueocaja.getTac_transferirdolares());
            DB.stmt.setString(8, transferencia_arqueocaja.getTac_fecha());
            DB.stmt.setInt(9, transferencia_arqueocaja.getTac_usuario());
            DB.stmt.setString(10, transferencia_arqueocaja.getTac_maquina());
            DB.stmt.setInt(11, transferencia_arqueocaja.getTac_transferidoa());
            DB.stmt.setInt(12, transferencia_arqueocaja.getTac_borrado());
            DB.stmt.setInt(13, transferencia_arqueocaja.getTac_deposito());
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
     * Loads the row with the given code. The value object is created before the query, so an
     * unknown code returns an object on which no setter ran, not null. null comes only from an
     * exception, after a dialog. The borrado audit columns are read, but tac_tipo is not. If
     * several rows matched, each would overwrite the same object and the last one would win.
     */
    public static Transferencia_arqueocajaVO buscaTransferencia_arqueocaja(int codigo) {
        try {
            DB.conecta();
  Transferencia_arqueocajaVO transferencia_arqueocaja = new  Transferencia_arqueocajaVO();
            String busca = "select * from transferencia_arqueocaja where tac_codigo=" + codigo ;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                transferencia_arqueocaja.setTac_codigo(DB.resultset.getInt("tac_codigo"));
                transferencia_arqueocaja.setTac_totalguaranies(DB.resultset.getDouble("tac_totalguaranies"));
                transferencia_arqueocaja.setTac_totaldolares(DB.resultset.getDouble("tac_totaldolares"));
                transferencia_arqueocaja.setTac_cajachicaguaranies(DB.resultset.getDouble("tac_cajachicaguaranies"));
                transferencia_arqueocaja.setTac_cajachicadolares(DB.resultset.getDouble("tac_cajachicadolares"));
                transferencia_arqueocaja.setTac_transferirguaranies(DB.resultset.getDouble("tac_transferirguaranies"));
                transferencia_arqueocaja.setTac_transferirdolares(DB.resultset.getDouble("tac_transferirdolares"));
                transferencia_arqueocaja.setTac_fecha(DB.resultset.getString("tac_fecha"));
                transferencia_arqueocaja.setTac_usuario(DB.resultset.getInt("tac_usuario"));
                transferencia_arqueocaja.setTac_maquina(DB.resultset.getString("tac_maquina"));
                transferencia_arqueocaja.setTac_transferidoa(DB.resultset.getInt("tac_transferidoa"));
                transferencia_arqueocaja.setTac_borrado(DB.resultset.getInt("tac_borrado"));
                transferencia_arqueocaja.setTac_maquinaborrado(DB.resultset.getString("tac_maquinaborrado"));
                transferencia_arqueocaja.setTac_usuarioborrado(DB.resultset.getInt("tac_usuarioborrado"));
                transferencia_arqueocaja.setTac_fechaborrado(DB.resultset.getString("tac_fechaborrado"));
                transferencia_arqueocaja.setTac_deposito(DB.resultset.getInt("tac_deposito"));
            }          

             return transferencia_arqueocaja;
        } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al buscar"
                    + " transferencia_arqueocaja !!! " + e);
            return null;
        } finally{
            DB.desconecta();
        
        }
    }
    
     /**
      * Returns every row whose tac_borrado is 0, in whatever order the database yields, since the
      * query has no ORDER BY. An empty result gives an empty list, while null means the query
      * failed and a dialog was shown.
      */
     public static List<Transferencia_arqueocajaVO> listarTransferencia_arqueocaja() {
        try {
            List<Transferencia_arqueocajaVO> lista = new ArrayList<Transferencia_arqueocajaVO>();
            DB.conecta();
            int codigo=0;
            // codigo here is the tac_borrado value to match, not a tac_codigo.
            String busca = "select * from transferencia_arqueocaja where tac_borrado ="+codigo ;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
               // A fresh object per row is required; reusing one would fill the list with a single
               // instance holding only the last row.
               Transferencia_arqueocajaVO transferencia_arqueocaja = new Transferencia_arqueocajaVO();
               transferencia_arqueocaja.setTac_codigo(DB.resultset.getInt("tac_codigo"));
                transferencia_arqueocaja.setTac_totalguaranies(DB.resultset.getDouble("tac_totalguaranies"));
                transferencia_arqueocaja.setTac_totaldolares(DB.resultset.getDouble("tac_totaldolares"));
                transferencia_arqueocaja.setTac_cajachicaguaranies(DB.resultset.getDouble("tac_cajachicaguaranies"));
                transferencia_arqueocaja.setTac_cajachicadolares(DB.resultset.getDouble("tac_cajachicadolares"));
                transferencia_arqueocaja.setTac_transferirguaranies(DB.resultset.getDouble("tac_transferirguaranies"));
                transferencia_arqueocaja.setTac_transferirdolares(DB.resultset.getDouble("tac_transferirdolares"));
                transferencia_arqueocaja.setTac_fecha(DB.resultset.getString("tac_fecha"));
                transferencia_arqueocaja.setTac_usuario(DB.resultset.getInt("tac_usuario"));
                transferencia_arqueocaja.setTac_maquina(DB.resultset.getString("tac_maquina"));
                transferencia_arqueocaja.setTac_transferidoa(DB.resultset.getInt("tac_transferidoa"));
                transferencia_arqueocaja.setTac_borrado(DB.resultset.getInt("tac_borrado"));
                transferencia_arqueocaja.setTac_maquinaborrado(DB.resultset.getString("tac_maquinaborrado"));
                transferencia_arqueocaja.setTac_usuarioborrado(DB.resultset.getInt("tac_usuarioborrado"));
                transferencia_arqueocaja.setTac_fechaborrado(DB.resultset.getString("tac_fechaborrado"));
                transferencia_arqueocaja.setTac_deposito(DB.resultset.getInt("tac_deposito"));
               lista.add(transferencia_arqueocaja);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar transferencia_arqueocaja !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
