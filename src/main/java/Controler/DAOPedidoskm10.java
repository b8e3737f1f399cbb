/*
 * Records purchase orders in the pedidoskm10 table and adds received quantities to
 * productos_tallerkm10 stock. insert, anular and realizarPedido each open the shared DB
 * connection, prepare into the shared DB.stmt and close it in finally, so calls to them must not
 * overlap. They report results through Swing dialogs rather than exceptions. recibirPedido and
 * aumentarStock instead run on a Connection the caller passes in, leave commit and closing to that
 * caller, and rethrow SQLException after showing a dialog.
 */
package Controler;

import Model.Pedidoskm10VO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPedidoskm10 {
	
	
	/**
	 * Eleven placeholders are bound by position, so each setter index must keep matching the
	 * column list above. Any exception, binding failures included, is caught and shown as an error
	 * dialog instead of reaching the caller.
	 */
	public static void insert(Pedidoskm10VO pedidoskm10){
		try{
			DB.conecta();
			String insert = "INSERT INTO pedidoskm10 (pd_id_producto,pd_cantidad,pd_chasis,pd_usuario,pd_maquina,pd_fecha_pedido,pd_vehiculo,pd_precio,pd_proveedor,pd_area,pd_factura )values( ?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			DB.stmt.setInt(1,pedidoskm10.getPd_id_producto());
			DB.stmt.setInt(2,pedidoskm10.getPd_cantidad());
			DB.stmt.setString(3,pedidoskm10.getPd_chasis());
			DB.stmt.setInt(4,pedidoskm10.getPd_usuario());
			DB.stmt.setString(5,pedidoskm10.getPd_maquina());
			DB.stmt.setString(6,pedidoskm10.getPd_fecha_pedido());
			DB.stmt.setString(7,pedidoskm10.getPd_veiculo());
			DB.stmt.setDouble	(8,pedidoskm10.getPd_precio());
			DB.stmt.setInt(9,pedidoskm10.getPd_proveedor());
			DB.stmt.setInt(10,pedidoskm10.getPd_area());
			DB.stmt.setString(11,pedidoskm10.getPd_factura());                                               
			DB.stmt.executeUpdate();																				
			JOptionPane.showMessageDialog(null, "PEDIDO REALIZADO CON EXTIO");
		} catch ( Exception e ) {
			e.printStackTrace(); 
			JOptionPane.showMessageDialog(null, "ERROR AL  REALIZAR EL PEDIDO");
		}finally {
			// Runs on success and on failure, so the shared connection is released either way.
			DB.desconecta();
		} 
	}
	/**
	 * Soft-deletes an order by setting pd_borrado=1 and stores the reason and the cancelling user.
	 * The id is concatenated into the SQL text, while motivo and usu are bound as parameters 1 and
	 * 2.
	 */
	public static void anular(int id,String motivo,int usu){                                                      
		System.out.println(id);
		try{
			DB.conecta(); 
			String modify = "UPDATE pedidoskm10 SET pd_borrado=1,pd_motivo=?,pd_usu_anulacion=? WHERE pd_id = "+id;
			DB.executeSqlPs(modify);
			DB.stmt.setString(1,motivo);
			DB.stmt.setInt(2,usu);
			System.out.println(modify);
			DB.stmt.executeUpdate(); 
			JOptionPane.showMessageDialog(null, "ANULADO CON EXTIO");
		} catch ( Exception e ) { 
			e.printStackTrace(); 
			JOptionPane.showMessageDialog(null, "ERROR AL ANULAR"); 
		}finally {
			DB.desconecta();
		}
	}
	/**
	 * Returns 1 once executeUpdate returns without an exception and 0 if any step threw. It does
	 * not count affected rows, so an id matching no order still returns 1.
	 */
	public static int realizarPedido(int id){                                                         
		int c=0;
		
		try{
			DB.conecta(); 
			String modify = "UPDATE pedidoskm10 SET pd_estado=1 WHERE pd_id = "+id;
			DB.executeSqlPs(modify);
			System.out.println(modify);
			DB.stmt.executeUpdate();                                                                                     
			c++;
		} catch ( Exception e ) { 
			e.printStackTrace(); 
		}finally {
			DB.desconecta();
		}
		return c;
	}
	/**
	 * Only the PreparedStatement is closed by try-with-resources; the caller's connection stays
	 * open.
	 */
	public static void recibirPedido(Connection con, int id, int cantidad, double precio) throws SQLException {
	    String modify = "UPDATE pedidoskm10 SET pd_recibido=?, pd_precio_recibido=? WHERE pd_id = ?";
	    try (PreparedStatement ps = con.prepareStatement(modify)) {
	        ps.setInt(1, cantidad);
	        ps.setDouble(2, precio);
	        ps.setInt(3, id);
	        System.out.println(ps.toString());
	        ps.executeUpdate();
	    } catch (SQLException e) {
	        e.printStackTrace();
	        JOptionPane.showMessageDialog(null, "ERROR AL RECIBIR");
	        // Rethrown after the dialog so the caller still sees the failure.
	        throw e;
	    }
	}
	/**
	 * The addition happens in SQL against the current value: prt_stock 5 with cantidad 3 becomes
	 * 8, and a negative cantidad lowers it.
	 */
	public static void aumentarStock(Connection con, int id, int cantidad) throws SQLException {
	    String modify = "UPDATE productos_tallerkm10 SET prt_stock = prt_stock + ? WHERE prt_id_producto = ?";
	    try (PreparedStatement ps = con.prepareStatement(modify)) {
	        ps.setInt(1, cantidad);
	        ps.setInt(2, id);
	        System.out.println(ps.toString());
	        ps.executeUpdate();
	    } catch (SQLException e) {
	        e.printStackTrace();
	        JOptionPane.showMessageDialog(null, "ERROR AL AUMENTAR STOCK");
	        throw e;
	    }
	}
}
