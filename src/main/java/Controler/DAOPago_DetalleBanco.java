/*
 * Adds one bank-payment detail row to detalle_pago_banco using the caller's Connection, binding
 * the eight values of a Pago_DetalleBancoVO in column order. Nothing is returned, and any
 * SQLException reaches the caller.
 */
package Controler;

import Model.Pago_DetalleBancoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOPago_DetalleBanco {

	public static void insert( Connection con, Pago_DetalleBancoVO detalle_pago)throws Exception {	    

		String insert ="INSERT INTO detalle_pago_banco (dp_nro_pago,dp_nrocredito,dp_descripcion,dp_monto,dp_moneda,dp_estado,dp_nro_venta,dp_moneda_cuenta)values(?,?,?,?,?,?,?,?)";
		PreparedStatement ps =	con.prepareStatement(insert);
		ps.setInt(1, detalle_pago.getNro_pago());
		ps.setInt(2, detalle_pago.getNro_credito());
		ps.setString(3, detalle_pago.getDescripcion());
		ps.setDouble(4, detalle_pago.getMonto());
		ps.setInt(5, detalle_pago.getMoneda());
		ps.setInt(6, detalle_pago.getEstado());
		ps.setInt(7, detalle_pago.getNro_venta());
		ps.setString(8, detalle_pago.getMoneda_cuenta());
		ps.executeUpdate();
		ps.close();

	}
}
