/*
 * Stores and reads paint orders: a header in pedidopintura and lines in pedidopintura_detalle. max
 * opens and closes the shared DB connection itself. The other methods take the caller's
 * Connection, throw their exceptions, and close only their own statements, so the caller decides
 * when to commit a header together with its lines. insert returns the generated header id, and
 * insertDetalle takes a header id from each detail VO, so a header is written before its lines.
 * buscapintura reads listado_pedidopintura, taking header fields from the first row and one line
 * from every row.
 */
package Controler;

import Model.PedidoPinturaVO;
import Model.PedidoPintura_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOPedidoPintura {




/**
 * Highest prp_id. It is 0 when the table is empty (MAX gives NULL, which getInt reads as 0) or
 * when the query fails.
 */
public static int max(){
      int volver=0;
      try {
       DB.conecta();
       
       String sql = "SELECT max(prp_id) as cod FROM pedidopintura";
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
 * Returns the key the database generated for the new header. It returns 0 if the update count is
 * not 1 or the driver hands back no key, so callers must treat 0 as no id.
 */
public static int insert(Connection con,PedidoPinturaVO pedidopintura) throws Exception{
        int retornar = 0;
        
        String insert = "INSERT INTO pedidopintura (prp_proveedorid,prp_productoid,prp_observacion,prp_usuario,prp_fecha,prp_maquina,prp_borrado,prp_nro_pre,prp_pendiente_carga,prp_total,prp_factura)values( ?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS);




        ps.setInt(1,pedidopintura.getPrp_proveedorid());

        ps.setInt(2,pedidopintura.getPrp_productoid());

        ps.setString(3,pedidopintura.getPrp_observacion());

        ps.setInt(4,pedidopintura.getPrp_usuario());

        ps.setString(5,pedidopintura.getPrp_fecha());

        ps.setString(6,pedidopintura.getPrp_maquina());

        ps.setInt(7,pedidopintura.getPrp_borrado());

        ps.setString(8,pedidopintura.getPrp_nro_pre());

        ps.setInt(9,pedidopintura.getPrp_pendiente_carga());

        ps.setDouble(10,pedidopintura.getPrp_total());

        ps.setString(11,pedidopintura.getPrp_factura());

        int row = ps.executeUpdate();
            // A single-row INSERT reports 1 when the row was written, and only then are the
            // generated keys read.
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
         * Writes one order line. prd_pedidopinturaid must already hold the header id, and
         * prd_total is stored as given, not computed here from cantidad and precio.
         */
        public static void insertDetalle(Connection con,PedidoPintura_detalleVO pedidopintura_detalle) throws Exception{
        
        String insert = "INSERT INTO pedidopintura_detalle (prd_pedidopinturaid,prd_productos_pinturaid,prd_cantidad,prd_precio,prd_total,prd_estado, prd_condicioncompra)values(?, ?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);


        ps.setInt(1,pedidopintura_detalle.getPrd_pedidoPinturaid());

        ps.setInt(2,pedidopintura_detalle.getPrd_productos_Pinturaid());

        ps.setDouble(3,pedidopintura_detalle.getPrd_cantidad());

        ps.setDouble(4,pedidopintura_detalle.getPrd_precio());

        ps.setDouble(5,pedidopintura_detalle.getPrd_total());

        ps.setInt(6,pedidopintura_detalle.getPrd_estado());

        ps.setInt(7,pedidopintura_detalle.getPrd_condicioncompra());


        ps.executeUpdate();
        ps.close();
    
}

/**
 * Never returns null: when nothing matches, the result has prp_id 0 and an empty contenido list.
 */
public static PedidoPinturaVO buscapintura(Connection con, int codigo) throws Exception{
        
        PedidoPinturaVO pedido = new PedidoPinturaVO();
        List<PedidoPintura_detalleVO> contenido = new ArrayList<PedidoPintura_detalleVO>();
        pedido.setContenido(contenido);
        String busca = "select * ,prp_codigo as codigopro from listado_pedidopintura where nropedido=?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1,codigo);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        
        
        while(rs.next()){
               
               // Header fields are copied only while prp_id is still 0, which in practice means
               // from the first row. If a stored nropedido were 0, they would be copied again on
               // every row.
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
               // Each row adds one detail. prd_id is filled from prd_productos_pinturaid and the
               // code from prp_codigo.
               PedidoPintura_detalleVO det = new PedidoPintura_detalleVO();
               det.setPrd_id(rs.getInt("prd_productos_pinturaid"));
               det.setPrd_codigopro(rs.getString("prp_codigo"));
               det.setPrd_descripcion(rs.getString("pedidopintura"));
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
 * Rewrites nine header columns for the VO's prp_id. prp_total and prp_factura keep the values
 * written at insert.
 */
public static void modify(Connection con, PedidoPinturaVO pedidopintura) throws Exception{
        
       String sql = "UPDATE pedidopintura SET prp_proveedorid=?,prp_productoid=?,prp_observacion=?,prp_usuario=?,prp_fecha=?,prp_maquina=?,\nprp_borrado=?,prp_nro_pre=?,prp_pendiente_carga=? \nWHERE prp_id = "+pedidopintura.getPrp_id();
        PreparedStatement ps = con.prepareStatement(sql); 

       ps.setInt(1,pedidopintura.getPrp_proveedorid());

       ps.setInt(2,pedidopintura.getPrp_productoid());

       ps.setString(3,pedidopintura.getPrp_observacion());

       ps.setInt(4,pedidopintura.getPrp_usuario());

       ps.setString(5,pedidopintura.getPrp_fecha());

       ps.setString(6,pedidopintura.getPrp_maquina());

       ps.setInt(7,pedidopintura.getPrp_borrado());

       ps.setString(8,pedidopintura.getPrp_nro_pre());

        ps.setInt(9,pedidopintura.getPrp_pendiente_carga());

        ps.executeUpdate();
        ps.close();
}
    /**
     * Sets prd_borrado to 1 on every line of the given header. The rows stay in the table and the
     * header row itself is not changed.
     */
    public static void eliminarDetalle(Connection con,int codigo) throws Exception{
        String modify = "UPDATE pedidopintura_detalle SET prd_borrado=1 where prd_pedidopinturaid = ? ";
        PreparedStatement ps = con.prepareStatement(modify); 
        ps.setInt(1,codigo);
        ps.executeUpdate();
        ps.close();
    }
}
