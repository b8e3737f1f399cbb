/*
 * Inserts one withdrawal row for a savings account on a connection the caller owns. It binds
 * amount, currency, date, time, note, user, machine, account code and savings record in column
 * order.
 */
package Controler;

import Model.CajaAhorroExtraccionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOCaja_ahorro_extraccion {

	public static void insert(Connection con, CajaAhorroExtraccionVO caja_ahorro_extraccion) throws Exception {
		String insert="INSERT INTO caja_ahorro_extraccion (ex_monto,ex_moneda,ex_fecha,ex_hora,ex_observacion,ex_usuario,ex_pc,ex_cod_cuenta,ex_caja_ahorro )"
				+ "values( ?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
			ps.setDouble(1, caja_ahorro_extraccion.getEx_monto());
			ps.setInt(2, caja_ahorro_extraccion.getEx_moneda());
			ps.setString(3, caja_ahorro_extraccion.getEx_fecha());
			ps.setString(4, caja_ahorro_extraccion.getEx_hora());
			ps.setString(5, caja_ahorro_extraccion.getEx_observacion());
			ps.setInt(6, caja_ahorro_extraccion.getEx_usuario());
			ps.setString(7, caja_ahorro_extraccion.getEx_pc());
			ps.setInt(8, caja_ahorro_extraccion.getEx_cod_cuenta());
			ps.setInt(9, caja_ahorro_extraccion.getEx_caja_ahorro());
			// The method returns nothing, so success is shown only by the absence of an exception,
			// which otherwise reaches the caller.
			ps.executeUpdate();
			ps.close();
			
	}

}
