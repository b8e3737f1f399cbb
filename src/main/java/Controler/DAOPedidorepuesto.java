/*
 * Handles parts orders: header rows in pedidorepuesto and line rows in pedidorepuesto_detalle.
 * Only max opens and closes the shared DB connection itself. The other methods work on a
 * Connection supplied by the caller, let exceptions escape and close just their own statements, so
 * committing or rolling back a header with its lines is the caller's job. insert yields the
 * generated header id, which each detail VO carries in prd_pedidorepuestoid, so a header must
 * exist before its lines. buscapresupuesto reads listado_pedidorepuesto and rebuilds one order
 * from all rows with the requested nropedido.
 */
package Controler;

import Model.PedidorepuestoVO;
import Model.Pedidorepuesto_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOPedidorepuesto {




/**
 * Largest prp_id in pedidorepuesto. An empty table gives NULL, which getInt turns into 0, and an
 * exception also leaves 0.
 */
public static int max(){
      int volver=0;
      try {
       DB.conecta();
       
       String sql = "SELECT max(prp_id) as cod FROM pedidorepuesto";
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
 * Inserts the header and returns its generated key. The result is 0 when executeUpdate does not
 * report exactly one row or no key comes back, so 0 means no usable id.
 */
public static int insert(Connection con,PedidorepuestoVO pedidorepuesto) throws Exception{
        int retornar = 0;
        
        String insert = "INSERT INTO pedidorepuesto (prp_proveedorid,prp_productoid,prp_observacion,prp_usuario,prp_fecha,prp_maquina,prp_borrado,prp_nro_pre,prp_pendiente_carga,prp_total,prp_factura)values( ?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);




        ps.setInt(1,pedidorepuesto.getPrp_proveedorid());

        ps.setInt(2,pedidorepuesto.getPrp_productoid());

        ps.setString(3,pedidorepuesto.getPrp_observacion());

        ps.setInt(4,pedidorepuesto.getPrp_usuario());

        ps.setString(5,pedidorepuesto.getPrp_fecha());

        ps.setString(6,pedidorepuesto.getPrp_maquina());

        ps.setInt(7,pedidorepuesto.getPrp_borrado());

        ps.setString(8,pedidorepuesto.getPrp_nro_pre());

        ps.setInt(9,pedidorepuesto.getPrp_pendiente_carga());

        ps.setDouble(10,pedidorepuesto.getPrp_total());

        ps.setString(11,pedidorepuesto.getPrp_factura());

        int row = ps.executeUpdate();
            // Keys are read only after a single-row insert succeeded, which avoids asking for keys
            // of a statement that wrote nothing.
            if(row == 1){
                ResultSet result = ps.getGeneratedKeys();
                if(result.next()) {
                       retornar=result.getInt(1);
                }
                result.close();
            }
        ps.close();
        return retornar;
}

        /**
         * Adds one line on the caller's connection. The VO must already carry the header id, and
         * cantidad, precio and total are written exactly as held, with no arithmetic here.
         */
        public static void insertDetalle(Connection con,Pedidorepuesto_detalleVO pedidorepuesto_detalle) throws Exception{
        
        String insert = "INSERT INTO pedidorepuesto_detalle (prd_pedidorepuestoid,prd_productos_repuestoid,prd_cantidad,prd_precio,prd_total,prd_estado, prd_condicioncompra)values(?, ?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);


        ps.setInt(1,pedidorepuesto_detalle.getPrd_pedidorepuestoid());

        ps.setInt(2,pedidorepuesto_detalle.getPrd_productos_repuestoid());

        ps.setDouble(3,pedidorepuesto_detalle.getPrd_cantidad());

        ps.setDouble(4,pedidorepuesto_detalle.getPrd_precio());

        ps.setDouble(5,pedidorepuesto_detalle.getPrd_total());

        ps.setInt(6,pedidorepuesto_detalle.getPrd_estado());

        ps.setInt(7,pedidorepuesto_detalle.getPrd_condicioncompra());


        ps.executeUpdate();
        ps.close();
    
}

/**
 * Always returns an order object: with no matching rows it has prp_id 0 and an empty contenido
 * list, so callers check prp_id rather than null.
 */
public static PedidorepuestoVO buscapresupuesto(Connection con, int codigo) throws Exception{
        
        PedidorepuestoVO pedido = new PedidorepuestoVO();
        List<Pedidorepuesto_detalleVO> contenido = new ArrayList<Pedidorepuesto_detalleVO>();
        pedido.setContenido(contenido);
        String busca = "select * ,prr_codigo as codigopro from listado_pedidorepuesto where nropedido=?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1,codigo);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        
        
        while(rs.next()){
               
               // The prp_id check fills the header only once, from the first row, because every
               // row repeats the same order columns. A stored nropedido of 0 would make it refill
               // on each row.
               if(pedido.getPrp_id() == 0){
                   
                      pedido.setPrp_id(rs.getInt("nropedido"));
                      pedido.setPrp_proveedorid(rs.getInt("prp_proveedorid"));
                      pedido.setPrp_productoid(rs.getInt("prp_productoid"));
                      pedido.setPrp_nombre_proveedor(rs.getString("proveedor"));
                      pedido.setPrp_detalle_vehiculo(rs.getString("vehiculo"));
                      pedido.setPrp_observacion(rs.getString("observacion"));
                      pedido.setPrp_fecha(rs.getString("fecha"));
                      pedido.setPrp_nro_pre(rs.getString("prp_nro_pre"));
               
               }
               // One detail per row. prd_id takes the product id from prd_productos_repuestoid and
               // the product code comes from prr_codigo.
               Pedidorepuesto_detalleVO det = new Pedidorepuesto_detalleVO();
               det.setPrd_id(rs.getInt("prd_productos_repuestoid"));
               det.setPrd_codigopro(rs.getString("prr_codigo"));
               det.setPrd_descripcion(rs.getString("pedidorepuesto"));
               det.setPrd_cantidad(rs.getDouble("cantidad"));
               det.setPrd_precio(rs.getDouble("monto"));
               det.setPrd_total(rs.getDouble("total"));
               pedido.getContenido().add(det);

        }
                rs.close();
                ps.close();
                return pedido;
}
/**
 * Updates nine header columns for the VO's prp_id. prp_total and prp_factura are not in the SET
 * list and keep their inserted values.
 */
public static void modify(Connection con, PedidorepuestoVO pedidorepuesto) throws Exception{
        
       String sql = "UPDATE pedidorepuesto SET prp_proveedorid=?,prp_productoid=?,prp_observacion=?,prp_usuario=?,prp_fecha=?,prp_maquina=?,\nprp_borrado=?,prp_nro_pre=?,prp_pendiente_carga=? \nWHERE prp_id = "+pedidorepuesto.getPrp_id();
        PreparedStatement ps = con.prepareStatement(sql); 

       ps.setInt(1,pedidorepuesto.getPrp_proveedorid());

       ps.setInt(2,pedidorepuesto.getPrp_productoid());

       ps.setString(3,pedidorepuesto.getPrp_observacion());

       ps.setInt(4,pedidorepuesto.getPrp_usuario());

       ps.setString(5,pedidorepuesto.getPrp_fecha());

       ps.setString(6,pedidorepuesto.getPrp_maquina());

       ps.setInt(7,pedidorepuesto.getPrp_borrado());

       ps.setString(8,pedidorepuesto.getPrp_nro_pre());

        ps.setInt(9,pedidorepuesto.getPrp_pendiente_carga());

        ps.executeUpdate();
        ps.close();
}
    /**
     * Sets prd_borrado to 1 on every line of the given header, keeping the rows. The caller's
     * transaction decides whether this sticks.
     */
    public static void eliminarDetalle(Connection con,int codigo) throws Exception{
        String modify = "UPDATE pedidorepuesto_detalle SET prd_borrado=1 where prd_pedidorepuestoid = ? ";
        PreparedStatement ps = con.prepareStatement(modify); 
        ps.setInt(1,codigo);
        ps.executeUpdate();
        ps.close();
    }
}
