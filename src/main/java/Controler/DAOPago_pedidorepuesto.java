/*
 * Handles spare-part order payments: it writes payment header and link rows, marks order-detail
 * rows as settled and raises product stock. Every write method takes the caller's open Connection
 * and leaves closing and committing to the caller, so several calls can share one transaction. The
 * lookup method instead connects through the static DB helper, reads its shared result set and
 * always disconnects in finally, whatever the outcome.
 */
package Controler;

import Model.Pago_pedidorepuestoVO;
import Model.Pago_pedidorepuestodetalleVO;
import Model.Pedidorepuesto_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPago_pedidorepuesto{
	
	/**
	 * Inserts a payment header with six bound values and returns the generated key; 0 is returned
	 * when the affected row count is not 1 or no key comes back.
	 */
	static public int insert(Connection con,Pago_pedidorepuestoVO pago_pedidorepuesto) throws Exception
{
    int retornar=0;
    String insert="INSERT INTO pago_pedidorepuesto (ppr_monto,ppr_cantidad,ppr_usuario,ppr_fecha,ppr_maquina,ppr_borrado )"
    +"values( ?,?,?,?,?,?)" ;
    PreparedStatement ps = con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS);
		ps.setDouble(1,pago_pedidorepuesto.getPpr_monto());
		ps.setDouble(2,pago_pedidorepuesto.getPpr_cantidad());
		ps.setInt(3,pago_pedidorepuesto.getPpr_usuario());
		ps.setString(4,pago_pedidorepuesto.getPpr_fecha());
		ps.setString(5,pago_pedidorepuesto.getPpr_maquina());
		ps.setInt(6,pago_pedidorepuesto.getPpr_borrado());
    int row=ps.executeUpdate();
    if(row==1){
        ResultSet result = ps.getGeneratedKeys();
        if(result.next()){
            retornar = result.getInt(1);
        }
	result.close();
    }
    ps.close();
    return retornar;
} 
 
	/**
	 * Stores a single link row from the payment key and the order-detail key held in the VO.
	 */
	static public void insertDetalle(Connection con,Pago_pedidorepuestodetalleVO pago_pedidorepuestodetalle) throws Exception
{
    String insert="INSERT INTO pago_pedidorepuestodetalle (ppd_pago,ppd_pedidodetalle )"
    +"values( ?,?)" ;
    PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1,pago_pedidorepuestodetalle.getPpd_pago());
		ps.setInt(2,pago_pedidorepuestodetalle.getPpd_pedidodetalle());
    ps.executeUpdate();
    ps.close();
} 

	  /**
	   * Sets prd_estado and prd_gasto on the detail row selected by the VO's own prd_id, which is
	   * written straight into the SQL text.
	   */
	  static public void liquidar(Connection con,Pedidorepuesto_detalleVO pedidorepuesto_detalle) throws Exception
{
	  PreparedStatement ps=null;
    String modify="UPDATE pedidorepuesto_detalle SET "
    +"prd_estado=?,prd_gasto=?"
    +" WHERE prd_id = "+pedidorepuesto_detalle.getPrd_id();
    ps = con.prepareStatement(modify);
	ps.setInt(1,pedidorepuesto_detalle.getPrd_estado());
	ps.setInt(2,pedidorepuesto_detalle.getPrd_gasto());
    ps.executeUpdate();
    ps.close();
} 


/**
 * First saves prd_liquidado on the detail row, then updates the product named by
 * prd_productos_repuestoid: stock grows by the detail quantity, the purchase price is replaced and
 * prr_borrado is set back to 0.
 */
static public void entrarStock(Connection con,Pedidorepuesto_detalleVO detalle) throws Exception
{
	PreparedStatement ps=null;
    String modify="UPDATE pedidorepuesto_detalle SET "
						   +"prd_liquidado=?"
						   +" WHERE prd_id = "+detalle.getPrd_id();
		ps = con.prepareStatement(modify);
		ps.setInt(1,detalle.getPrd_liquidado());
		ps.executeUpdate();
		ps.close();
    //******************REFLEJANDO EN EL STOCK LA PARTE DE ENTRADA AL PEDIR EL PEDIDO*************************************/
    String aumentar="UPDATE productos_repuesto SET "
						   + "prr_stock=prr_stock + ?, prr_compra=?, prr_borrado=? "
				+ " WHERE prr_cod="+detalle.getPrd_productos_repuestoid();
    PreparedStatement ps2 = con.prepareStatement(aumentar);
	ps2.setDouble(1,detalle.getPrd_cantidad());
	// Purchase price per unit comes from total over quantity, so a total of 90 for 3 units stores
	// 30.
	ps2.setDouble(2,detalle.getPrd_total()/detalle.getPrd_cantidad());
	ps2.setInt(3,0);
	ps2.executeUpdate();
	ps2.close();
}

 /**
  * Returns a new VO filled from the row with the given prd_id; with no matching row the VO keeps
  * default field values, while any exception shows a dialog and yields null.
  */
 static public Pedidorepuesto_detalleVO buscaPedidorepuesto_detalle(int codigo)
{
Pedidorepuesto_detalleVO pedidorepuesto_detalle=null;
    try{
    DB.conecta();
    String busca="select * from pedidorepuesto_detalle" +" where prd_id="+codigo;
 	DB.executeSQLQuery(busca);
	pedidorepuesto_detalle=new Pedidorepuesto_detalleVO();
    // Each row read overwrites the same VO, so only the last matched row's values are kept.
    while(DB.resultset.next()){
    pedidorepuesto_detalle.setPrd_id(DB.resultset.getInt ("prd_id"));
	pedidorepuesto_detalle.setPrd_pedidorepuestoid(DB.resultset.getInt ("prd_pedidorepuestoid"));
	pedidorepuesto_detalle.setPrd_productos_repuestoid(DB.resultset.getInt ("prd_productos_repuestoid"));
	pedidorepuesto_detalle.setPrd_cantidad(DB.resultset.getDouble("prd_cantidad"));
	pedidorepuesto_detalle.setPrd_precio(DB.resultset.getDouble("prd_precio"));
	pedidorepuesto_detalle.setPrd_total(DB.resultset.getDouble("prd_total"));
	pedidorepuesto_detalle.setPrd_entrega(DB.resultset.getDouble("prd_entrega"));
	pedidorepuesto_detalle.setPrd_estado(DB.resultset.getInt ("prd_estado"));
	pedidorepuesto_detalle.setPrd_liquidado(DB.resultset.getInt ("prd_liquidado"));
	pedidorepuesto_detalle.setPrd_gasto(DB.resultset.getInt ("prd_gasto"));
  }
    }catch(Exception e){
    JOptionPane.showMessageDialog(null,"Error al buscar pedidorepuesto_detalle !!! "+e);
    return null;
    }finally { DB.desconecta();
    }
    return pedidorepuesto_detalle;
}

	
}
