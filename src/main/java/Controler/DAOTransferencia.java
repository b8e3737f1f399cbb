/*
 * Records merchandise transfers: a header row in transfcab, item rows in transfdet, and lookups of
 * the highest transfer number, the lowest number with status 3, and one transfer's status. Every
 * method is static and uses the shared DB helper. Each one calls conecta, runs one statement
 * through DB.stmt or DB.resultset, and calls desconecta in finally, so nothing stays open between
 * calls. Header and items are written by separate calls, each on its own conecta/desconecta cycle.
 * Failures show a dialog and become false or 0 instead of being thrown.
 */
package Controler;

import Model.TransferenciaVO;
import Model.VentadetVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Clase que forma parte del modulo Transferencia de mercadería
 */
public class DAOTransferencia {

  /**
   * Inserts one header, binding the sixteen placeholders in column order. Origin and destination
   * warehouses come from getDepsalida and getDepentrada, and tr_responsable from the responsible
   * object's code, so a null responsible object ends in the catch. Exceptions show a dialog with
   * their text, print the trace and return false; finally disconnects on both paths, including
   * after the return.
   */
  public static boolean altaTransfcab(TransferenciaVO transf){
        try{
          DB.conecta();
          String alta = "insert into transfcab (tr_nro, tr_fecha, tr_fechacarga, tr_hora, tr_total,"
                + "tr_descuento, tr_totalexe, tr_totaliva5, tr_totaliva10, tr_totalitem,"
                + "tr_totaliva,tr_usuario, tr_confirmado, tr_deporigen, tr_depdestino, tr_responsable)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          // executeSqlPs puts the prepared statement in the shared DB.stmt, so every setter below
          // must come after it.
          DB.executeSqlPs(alta);
          DB.stmt.setInt(1, transf.getCodigo());
          DB.stmt.setString(2,transf.getFecha());
          DB.stmt.setString(3,transf.getFechacarga());
          DB.stmt.setString(4,transf.getHora());
          DB.stmt.setDouble(5,transf.getTotal());
          DB.stmt.setDouble(6,transf.getDescuento());
          DB.stmt.setDouble(7,transf.getTotalivaexe());
          DB.stmt.setDouble(8,transf.getTotaliva5());
          DB.stmt.setDouble(9,transf.getTotaliva10());
          DB.stmt.setDouble(10,transf.getTotalitem());
          DB.stmt.setDouble(11,transf.getTotaliva());
          DB.stmt.setInt(12,transf.getUsuario());
          DB.stmt.setInt(13,transf.getTr_confirmado());
          DB.stmt.setInt(14, transf.getDepsalida());
          DB.stmt.setInt(15, transf.getDepentrada());
          DB.stmt.setInt(16,transf.getTr_responsable().getCodigo());
          DB.stmt.executeUpdate();
          return true;
        } catch(Exception e){
          JOptionPane.showMessageDialog(null,"Error al grabar Transferencia!!! "+e);
            e.printStackTrace();
          return false;
        } finally {
          DB.desconecta();
        }

  }

  /**
   * Rewrites every header column of the row whose tr_nro is getCodigo, which is appended to the
   * SQL text rather than bound. Placeholders start at tr_fecha, so each index is one lower than in
   * altaTransfcab. Index 15 adds tr_tiptransferencia, which the insert does not set. When no row
   * matches, nothing changes and it still returns true.
   */
  public static boolean modTransfcab(TransferenciaVO transf){
    try{
          DB.conecta();
          String alta = "update transfcab set tr_fecha=?, tr_fechacarga=?, tr_hora=?, tr_total=?,"
                  + "tr_descuento=?, tr_totalexe=?, tr_totaliva5=?, tr_totaliva10=?, tr_totalitem=?,"
                  + "tr_totaliva=?,tr_usuario=?, tr_confirmado=?, tr_deporigen=?, tr_depdestino=?, "
                  + "tr_tiptransferencia=?, tr_responsable=? "
                  + "where tr_nro="+transf.getCodigo();
                  
          DB.executeSqlPs(alta);
          DB.stmt.setString(1,transf.getFecha());
          DB.stmt.setString(2,transf.getFechacarga());
          DB.stmt.setString(3,transf.getHora());
          DB.stmt.setDouble(4,transf.getTotal());
          DB.stmt.setDouble(5,transf.getDescuento());
          DB.stmt.setDouble(6,transf.getTotalivaexe());
          DB.stmt.setDouble(7,transf.getTotaliva5());
          DB.stmt.setDouble(8,transf.getTotaliva10());
          DB.stmt.setDouble(9,transf.getTotalitem());
          DB.stmt.setDouble(10,transf.getTotaliva());
          DB.stmt.setInt(11,transf.getUsuario());
          DB.stmt.setInt(12,transf.getTr_confirmado());
          DB.stmt.setInt(13,transf.getDepsalida());
          DB.stmt.setInt(14,transf.getDepentrada());
          DB.stmt.setInt(15,transf.getTiptransferencia());
          DB.stmt.setInt(16,transf.getTr_responsable().getCodigo());
          DB.stmt.executeUpdate();
          return true;
        } catch(Exception e){
          JOptionPane.showMessageDialog(null,"Error al guardar transferencia!!! "+e);
            e.printStackTrace();
          return false;
        } finally {
          DB.desconecta();
        }

  }

  /**
   * Returns the highest tr_nro: numbers 1, 2 and 7 give 7. On an empty table max is SQL NULL,
   * which getInt reads as 0. An error also returns 0, after a dialog, so 0 alone cannot tell the
   * two apart.
   */
  public static int ultimoCod(){
      try {
         int ultimo = 0;
         DB.conecta();
         String query = "select max(tr_nro) as codigo from transfcab";
         DB.executeSQLQuery(query);
         while(DB.resultset.next()){
             ultimo = DB.resultset.getInt("codigo");
         }
         return ultimo;
     }
     catch (Exception e) {
         JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
         return 0;
     } finally{
        DB.desconecta();
     }
  }

  /**
   * Returns the smallest tr_nro whose tr_confirmado is 3: rows 9 and 12 with that status give 9.
   * When no row has that status the aggregate is NULL, read as 0, the same value an error returns.
   */
  public static int ultimoCodHabilt(){
      try {
         int ultimo = 0;
         DB.conecta();
         String query = "select min(tr_nro) as codigo from transfcab where tr_confirmado = 3";
         DB.executeSQLQuery(query);
         while(DB.resultset.next()){
             ultimo = DB.resultset.getInt("codigo");
         }
         return ultimo;
     }
     catch (Exception e) {
         JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
         return 0;
     } finally{
        DB.desconecta();
     }
  }
  /**
   * Inserts one transfdet row keyed by the item's getCodigo. The product is stored by its
   * getCodorigen string, and lote and deposito come from the stock object, so a null producto or
   * stock ends in the catch and returns false. The dialog omits the exception text, which only
   * reaches the printed trace.
   */
  public static boolean altaDetTransf(VentadetVO transf){
      try{
          DB.conecta();
          String alta = "insert into transfdet (trd_nro, trd_codprod, trd_cantidad, trd_unprod, "
                  + "trd_preciov, trd_total, trd_iva, trd_lote, trd_deposito)"
                  + "values(?,?,?,?,?,?,?,?,?)";
          DB.executeSqlPs(alta);
          DB.stmt.setInt(1,transf.getCodigo());
          DB.stmt.setString(2,transf.getProducto().getCodorigen());
          DB.stmt.setDouble(3,transf.getCantidad());
          DB.stmt.setInt(4,transf.getUnidadprod());
          DB.stmt.setDouble(5,transf.getPrecioventa());
          DB.stmt.setDouble(6,transf.getTotalitem());
          DB.stmt.setDouble(7,transf.getIva());
          DB.stmt.setString(8,transf.getStock().getLote());
          DB.stmt.setInt(9,transf.getStock().getDeposito());
          DB.stmt.executeUpdate();
          return true;
      } catch(Exception e){
          JOptionPane.showMessageDialog(null,"Error al grabar detalle de transferencia!!!");
          e.printStackTrace();
          return false;
      } finally {
          DB.desconecta();
      }
  }

  /**
   * Runs the same insert with the same nine bindings as altaDetTransf.
   */
  public static boolean altaDetTransfPedido(VentadetVO transf){
      try{
          DB.conecta();
          String alta = "insert into transfdet (trd_nro, trd_codprod, trd_cantidad, trd_unprod, "
                  + "trd_preciov, trd_total, trd_iva, trd_lote, trd_deposito)"
                  + "values(?,?,?,?,?,?,?,?,?)";
          DB.executeSqlPs(alta);
          DB.stmt.setInt(1,transf.getCodigo());
          DB.stmt.setString(2,transf.getProducto().getCodorigen());
          DB.stmt.setDouble(3,transf.getCantidad());
          DB.stmt.setInt(4,transf.getUnidadprod());
          DB.stmt.setDouble(5,transf.getPrecioventa());
          DB.stmt.setDouble(6,transf.getTotalitem());
          DB.stmt.setDouble(7,transf.getIva());
          DB.stmt.setString(8,transf.getStock().getLote());
          DB.stmt.setInt(9,transf.getStock().getDeposito());
          DB.stmt.executeUpdate();
          return true;
      } catch(Exception e){
          JOptionPane.showMessageDialog(null,"Error al grabar detalle de transferencia!!!");
          e.printStackTrace();
          return false;
      } finally {
          DB.desconecta();
      }
  }
  /**
   * Returns true only when a row with that number exists with tr_borrado 0 and tr_confirmado 3. A
   * missing or deleted row, another status, or an error all give false: transfer 15 with status 1
   * gives false, and with status 3 gives true.
   */
  public static boolean BusEstTransf(int numtransf){
      try{
          DB.conecta();
          String buscar = "select tr_confirmado from transfcab where tr_nro="+numtransf+" and tr_borrado=0";
          DB.executeSQLQuery(buscar);
          // The status column is read only after next() confirms that a row exists.
          if(DB.resultset.next()==false){
              return false;
          }else{
              if(DB.resultset.getInt("tr_confirmado") != 3 ){
                  return false;}  
              else{
                  return true;}
              }
      }catch (Exception e) {
         JOptionPane.showMessageDialog(null, "Error al consultar transferencia!!!");
         e.printStackTrace();
        return false;
     } finally{
        DB.desconecta();
     }

  }
}
