/*
 * Writes one cash-closing header row to flujo_caja_cierre_cab on the caller's Connection and
 * returns the id the database generated for it.
 */
package Controler;

import Model.Flujo_caja_cierre_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOFlujo_caja_cierre_cab {

   /**
    * Returns the generated key rather than the row count. It returns 0 when no row was inserted or
    * the driver returns no key, and exceptions go to the caller.
    */
   public static int insert(Connection con , Flujo_caja_cierre_cabVO flujo_caja_cierre_cab) throws Exception {
		

		int retornar = 0;
		String insert = "INSERT INTO flujo_caja_cierre_cab (fc_fecha,fc_totalgs,fc_totalus,fc_total_chapags,fc_total_chapaus,fc_cotizacion,fc_cambiadous,fc_usuario,fc_pc,fc_hora,fc_sucursal)values( ?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
		
		// fc_fecha and fc_hora are bound as strings, so they are stored in whatever format the VO
		// holds. The Gs and US totals, quote and changed amount go in as doubles.
		ps.setString(1, flujo_caja_cierre_cab.getFc_fecha());  
		ps.setDouble(2, flujo_caja_cierre_cab.getFc_totalgs());
		ps.setDouble(3, flujo_caja_cierre_cab.getFc_totalus());
		ps.setDouble(4, flujo_caja_cierre_cab.getFc_total_chapags());
		ps.setDouble(5, flujo_caja_cierre_cab.getFc_total_chapaus());
		ps.setDouble(6, flujo_caja_cierre_cab.getFc_cotizacion());
		ps.setDouble(7, flujo_caja_cierre_cab.getFc_cambiadous());
		ps.setInt(8, flujo_caja_cierre_cab.getFc_usuario());
		ps.setString(9, flujo_caja_cierre_cab.getFc_pc());
		ps.setString(10, flujo_caja_cierre_cab.getFc_hora());
		ps.setInt(11, flujo_caja_cierre_cab.getFc_sucursal());
		int row = ps.executeUpdate();
		
		if (row == 1) {
			ResultSet result = ps.getGeneratedKeys();
			if (result.next()) {
				retornar = result.getInt(1);
			}

			result.close();

		}
		ps.close();

		return retornar;
	}

}
