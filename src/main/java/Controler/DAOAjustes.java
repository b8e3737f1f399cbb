/*
 * Records stock adjustments in the ajuste table and writes adjusted values back to the matching
 * productos row. Each method runs its own DB.conecta()/DB.desconecta() pair, so recording an
 * adjustment and updating the product are separate calls whose order the caller decides. The
 * adjustment row keeps a copy of the product's prices, stock and deposito fields as they are at
 * the moment of the insert. The highest adjustment number can be read back, and failures show a
 * message dialog and come back as false or 0.
 */
package Controler;

import Model.AjustesVO;
import Model.ProductosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAjustes {
    
    /**
     * Inserts one adjustment keyed by the VO's codigo; prices and stock are copied from
     * ajuste.getProducto() as they stand at this call, so the product must already hold the values
     * that should be recorded.
     */
    public static boolean altaAjuste(AjustesVO ajuste){
        
        try{
          DB.conecta();
          String alta= " insert into ajuste(aj_nro, aj_ubicacion, aj_codprod, aj_motivo, aj_pcompra, aj_pventamin, aj_pventabas, aj_pventamay, aj_pventacred, aj_fecha, aj_cantidad, aj_stock, aj_usuario, aj_borrado,aj_deposito1, aj_deposito2, aj_lote, aj_deposito3, aj_observacion)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          DB.executeSqlPs(alta); 
          
          if(DB.stmt==null){
              JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
              return false;
          }
          
          DB.stmt.setInt(1, ajuste.getCodigo());                                                //PK
          // aj_ubicacion is always stored as 0, whatever the VO holds.
          DB.stmt.setInt(2, 0);                                                                //ubicacion
          DB.stmt.setString(3, ajuste.getProducto().getCodorigen());                           //codigo producto
          DB.stmt.setInt(4, ajuste.getMotivo());                                               //motivo del ajuste
          DB.stmt.setDouble(5, ajuste.getProducto().getCostototal());                          //precio de compra
          DB.stmt.setDouble(6, ajuste.getProducto().getVenta1());                              //precio venta min
          DB.stmt.setDouble(7, ajuste.getProducto().getVenta2());                              //precio venta basico
          DB.stmt.setDouble(8, ajuste.getProducto().getVenta3());                              //precio venta may
          DB.stmt.setDouble(9, ajuste.getProducto().getVenta4());                              //precio venta credito
          DB.stmt.setString(10, ajuste.getFecha());                                            //fecha
          DB.stmt.setDouble(11, ajuste.getCantidad());                                          //cantidad
          DB.stmt.setDouble(12, ajuste.getProducto().getStock());                              //stock actual del producto
          DB.stmt.setInt(13, ajuste.getUsuario());                                             //usuario
          DB.stmt.setInt(14, ajuste.getBorrado());                                             //borrado logico
          DB.stmt.setInt(15, ajuste.getDeposito1());                                           //deposito1 minimo
          DB.stmt.setInt(16,ajuste.getDeposito2());                                            //deposito2 basico
          DB.stmt.setString(17,ajuste.getLote());                                              //lote     
          DB.stmt.setInt(18, ajuste.getDeposito3());                                           //deposito 3 (mayorista)
          DB.stmt.setString(19, ajuste.getObservacion());                                      //observacion
          DB.stmt.executeUpdate(); 
          return true; 
          
        }catch(Exception e){
            // A null product in the VO also lands here as a NullPointerException, shown in the
            // dialog, and the method returns false.
            JOptionPane.showMessageDialog(null, "Error al Grabar Ajuste!!! "+e);
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Returns the highest aj_nro, e.g. 12 when numbers 1 to 12 exist; an empty table gives SQL
     * NULL, read as 0, and any exception also returns 0 after a dialog.
     */
    public static int ultCod(){
        int codigo=0;    
        try{
              DB.conecta();
              String query1= "select max(aj_nro) as codigo from ajuste";
              DB.executeSQLQuery(query1);
              if(DB.resultset.next()){
                  codigo=DB.resultset.getInt("codigo");
              }  
           return codigo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste "+e);
            e.printStackTrace();
            return 0;
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Overwrites stock, cost, the four price columns and their d/r/p/e variants on every
     * non-deleted product whose pro_codori equals the uppercased code; it returns true even when
     * no row matched, because the update count is not read.
     */
    public static boolean actualizaProd(ProductosVO producto){
        
        try{
            DB.conecta();
            String actualiza= "update productos set pro_stock=? , pro_coststo=? , pro_venta1=? , pro_venta2=? , pro_venta3=? ,pro_stockult=?, "
                    + "pro_costoult=?, pro_venta1d=?, pro_venta1r=?, pro_venta1p=?, pro_venta1e=? , pro_venta2d=? , pro_venta2r=? , "
                    + "pro_venta2p=? , pro_venta2e=? , pro_venta3d=?, pro_venta3r=? , pro_venta3p=? , pro_venta3e=? , pro_coststod=?, pro_coststor=? , pro_coststop=?,pro_coststoe=?,pro_unidad=?, pro_venta4=?  "
                    + "where pro_codori=?  and pro_borrado=0";

            DB.executeSqlPs(actualiza);
            if(DB.stmt==null){
              JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
              return false;
            }
            DB.stmt.setDouble(1, producto.getStock());
            DB.stmt.setDouble(2, producto.getCostototal());
            DB.stmt.setDouble(3, producto.getVenta1());
            DB.stmt.setDouble(4, producto.getVenta2());
            DB.stmt.setDouble(5, producto.getVenta3());
            DB.stmt.setDouble(6, producto.getStockultimo());
            DB.stmt.setDouble(7, producto.getCostoultimo());
            DB.stmt.setDouble(8, producto.getVenta1d());
            DB.stmt.setDouble(9, producto.getVenta1r());
            DB.stmt.setDouble(10, producto.getVenta1p());
            DB.stmt.setDouble(11, producto.getVenta1e());
            DB.stmt.setDouble(12, producto.getVenta2d());
            DB.stmt.setDouble(13, producto.getVenta2r());
            DB.stmt.setDouble(14, producto.getVenta2p());
            DB.stmt.setDouble(15, producto.getVenta2e());
            DB.stmt.setDouble(16, producto.getVenta3d());
            DB.stmt.setDouble(17, producto.getVenta3r());
            DB.stmt.setDouble(18, producto.getVenta3p());
            DB.stmt.setDouble(19, producto.getVenta3e());
            DB.stmt.setDouble(20, producto.getCostototald());
            DB.stmt.setDouble(21, producto.getCostototalr());
            DB.stmt.setDouble(22, producto.getCostototalp());
            DB.stmt.setDouble(23, producto.getCostototale());
            // pro_unidad receives getTipcantidad().getCodigo() bound as a double, e.g. code 2 is
            // sent as 2.0.
            DB.stmt.setDouble(24, producto.getTipcantidad().getCodigo());
            DB.stmt.setDouble(25, producto.getVenta4());
            // The code is uppercased before binding, so lower-case input still matches stored
            // upper-case codes; a null code throws here and the method returns false.
            DB.stmt.setString(26, producto.getCodorigen().toUpperCase());
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            // The dialog omits the exception text, so the printed stack trace is the only record
            // of the cause.
            JOptionPane.showMessageDialog(null, "Error al actualizar productos de la compra" );
            e.printStackTrace();
            return false;}
        finally{
            DB.desconecta();
        }
        
    }
    
}
