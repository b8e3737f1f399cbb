/*
 * Writes one client-closing header row to cabecera_cierre_cliente and reads the highest cc_id
 * stored there. Both methods use a Connection the caller passes in and leaves open, closing only
 * the statement and result set they create.
 */
package Controler;

import Model.CierreClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOCierreCliente {

	/**
	 * Binds the ten VO values in the same order as the column list, with cc_id taken from
	 * getCodigo(), so the caller must choose the id beforehand.
	 */
	public static void alta(Connection con, CierreClienteVO gasto) throws Exception {
		String alta = "insert into cabecera_cierre_cliente (cc_id, cc_monto_guarani, cc_monto_dolar, cc_cant_ctas_guarani, "
				+ "cc_cant_ctas_dolar, cc_fecha, cc_usuario, cc_borrado, cc_maquina, hora)"
				+ "values(?,?,?,?,?,?,?,?,?,?)";

		PreparedStatement ps = con.prepareStatement(alta);
		ps.setInt(1, gasto.getCodigo());
		ps.setDouble(2, gasto.getCc_monto_guarani());
		ps.setDouble(3, gasto.getCc_monto_dolar());
		ps.setInt(4, gasto.getCc_cant_ctas_guarani());
		ps.setInt(5, gasto.getCc_cant_ctas_dolar());
		ps.setString(6, gasto.getCc_fecha());
		ps.setInt(7, gasto.getCc_usuario());
		ps.setInt(8, gasto.getBorrado());
		ps.setString(9, gasto.getCc_maquina());
		ps.setString(10, gasto.getCc_hora());

		ps.executeUpdate();
		// Prints the statement's toString to standard error once the insert has run; the text
		// shown depends on the JDBC driver.
		System.err.println("ps : "+ps.toString());
		ps.close();
	}
	
	/**
	 * The max aggregate yields one row, and SQL NULL on an empty table reads back as 0 through
	 * getInt; with ids 1, 4 and 9 stored, the result is 9.
	 */
	public static int ultimoCod(Connection con) throws Exception {
		int ultimo = 0;
			String query = "select max(cc_id) as codigo from cabecera_cierre_cliente";
			PreparedStatement ps = con.prepareStatement(query);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next()) {
				ultimo = rs.getInt("codigo"); 
			}
			rs.close();
			ps.close();
			return ultimo;
	}
	
	
}
