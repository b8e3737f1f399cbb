/*
 * Records paint-order payments and updates the paint-order detail rows and product stock they
 * touch. The insert, insertDetalle, liquidar and entrarStock methods run on a Connection supplied
 * by the caller and never close or commit it, so the caller decides how their writes are grouped.
 * Only buscaPedidoPintura_detalle opens its own link, through the static DB helper, reading its
 * shared result set and disconnecting in finally.
 */
package Controler;

import Model.Pago_pedidoPinturaVO;
import Model.Pago_pedidoPinturadetalleVO;
import Model.PedidoPintura_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPago_pedidoPintura{
	
	/**
	 * Inserts one payment header row and returns its database-generated key; the result stays 0
	 * when the update reports a row count other than 1 or the driver hands back no key.
	 */
	static public int insert(Connection con,Pago_pedidoPinturaVO pago_pedidopintura) throws Exception
{
    int retornar=0;
    String insert="INSERT INTO pago_pedidopintura (ppr_monto,ppr_cantidad,ppr_usuario,ppr_fecha,ppr_maquina,ppr_borrado )"
    +"values( ?,?,?,?,?,?)" ;
    PreparedStatement ps = con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS);
		ps.setDouble(1,pago_pedidopintura.getPpr_monto());
		ps.setDouble(2,pago_pedidopintura.getPpr_cantidad());
		ps.setInt(3,pago_pedidopintura.getPpr_usuario());
		ps.setString(4,pago_pedidopintura.getPpr_fecha());
		ps.setString(5,pago_pedidopintura.getPpr_maquina());
		ps.setInt(6,pago_pedidopintura.getPpr_borrado());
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
	 * Adds one row pairing a payment key with an order-detail key; nothing is read back.
	 */
	static public void insertDetalle(Connection con,Pago_pedidoPinturadetalleVO pago_pedidopinturadetalle) throws Exception
{
    String insert="INSERT INTO pago_pedidopinturadetalle (ppd_pago,ppd_pedidodetalle )"
    +"values( ?,?)" ;
    PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1,pago_pedidopinturadetalle.getPpd_pago());
		ps.setInt(2,pago_pedidopinturadetalle.getPpd_pedidodetalle());
    ps.executeUpdate();
    ps.close();
} 

	  /**
	   * Overwrites prd_estado and prd_gasto on the detail row whose prd_id comes from the same VO;
	   * the id is concatenated into the SQL text while the two values are bound.
	   */
	  static public void liquidar(Connection con,PedidoPintura_detalleVO pedidopintura_detalle) throws Exception
{
PreparedStatement ps=null;
    String modify="UPDATE pedidopintura_detalle SET "
    +"prd_estado=?,prd_gasto=?"
    +" WHERE prd_id = "+pedidopintura_detalle.getPrd_id();
    ps = con.prepareStatement(modify);
	ps.setInt(1,pedidopintura_detalle.getPrd_estado());
	ps.setInt(2,pedidopintura_detalle.getPrd_gasto());
    ps.executeUpdate();
    ps.close();
} 


/**
 * Runs two updates in order: it stores prd_liquidado on the detail row, then adds the detail's
 * quantity to the matching product's stock, sets its purchase price and resets prp_borrado to 0.
 */
static public void entrarStock(Connection con,PedidoPintura_detalleVO detalle) throws Exception
{
	PreparedStatement ps=null;
    String modify="UPDATE pedidopintura_detalle SET "
						   +"prd_liquidado=?"
						   +" WHERE prd_id = "+detalle.getPrd_id();
		ps = con.prepareStatement(modify);
		ps.setInt(1,detalle.getPrd_liquidado());
		ps.executeUpdate();
		ps.close();
    //******************REFLEJANDO EN EL STOCK LA PARTE DE ENTRADA AL PEDIR EL PEDIDO*************************************/
    String aumentar="UPDATE productos_pintura SET "
						   + "prp_stock=prp_stock + ?, prp_compra=?, prp_borrado=? "
				+ " WHERE prp_cod="+detalle.getPrd_productos_Pinturaid();
    PreparedStatement ps2 = con.prepareStatement(aumentar);
	ps2.setDouble(1,detalle.getPrd_cantidad());
	// Unit purchase price is total divided by quantity, e.g. a total of 300 for a quantity of 4
	// stores 75.
	ps2.setDouble(2,detalle.getPrd_total()/detalle.getPrd_cantidad());
	ps2.setInt(3,0);
	ps2.executeUpdate();
	ps2.close();
}

 /**
  * Loads a detail row by prd_id; when no row matches it returns a new VO with default field values
  * rather than null, and on any exception it shows a dialog and returns null.
  */
 static public PedidoPintura_detalleVO buscaPedidoPintura_detalle(int codigo)
{
PedidoPintura_detalleVO pedidoPintura_detalle=null;
    try{
    DB.conecta();
    String busca="select * from "+ " pedidopintura_detalle " +" where prd_id="+codigo;
 	DB.executeSQLQuery(busca);
	pedidoPintura_detalle=new PedidoPintura_detalleVO();
    // If several rows matched, each pass overwrites the same VO, so the last row read wins.
    while(DB.resultset.next()){
    pedidoPintura_detalle.setPrd_id(DB.resultset.getInt ("prd_id"));
	pedidoPintura_detalle.setPrd_pedidoPinturaid(DB.resultset.getInt ("prd_pedidopinturaid"));
	pedidoPintura_detalle.setPrd_productos_Pinturaid(DB.resultset.getInt ("prd_productos_pinturaid"));
	pedidoPintura_detalle.setPrd_cantidad(DB.resultset.getDouble("prd_cantidad"));
	pedidoPintura_detalle.setPrd_precio(DB.resultset.getDouble("prd_precio"));
	pedidoPintura_detalle.setPrd_total(DB.resultset.getDouble("prd_total"));
	pedidoPintura_detalle.setPrd_entrega(DB.resultset.getDouble("prd_entrega"));
	pedidoPintura_detalle.setPrd_estado(DB.resultset.getInt ("prd_estado"));
	pedidoPintura_detalle.setPrd_liquidado(DB.resultset.getInt ("prd_liquidado"));
	pedidoPintura_detalle.setPrd_gasto(DB.resultset.getInt ("prd_gasto"));
  }
    }catch(Exception e){
    JOptionPane.showMessageDialog(null,"Error al buscar pedidopintura_detalle !!! "+e);
    return null;
    }finally { DB.desconecta();
    }
    return pedidoPintura_detalle;
}

	
}
