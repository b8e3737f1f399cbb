/*
 * Inserts one gasto_pintura row on a caller-supplied connection and returns the key the database
 * generates for it, leaving the connection open and letting errors propagate.
 */
package Controler;

import Model.Gasto_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOGasto_Pintura {
	public static int insert(Connection con, Gasto_PinturaVO gasto) throws Exception 
	{
		int retornar=0;
		
		String insert="INSERT INTO gasto_pintura(gp_fecha,gp_hora,gp_monto,gp_motivo,gp_moneda,gp_borrado,gp_usuario,gp_pc,gp_caja,gp_tipgasto "
                + ",gp_numerofactura"
				+")"
				+ "values(" 
				+ " ?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
		ps.setString(1,gasto.getGp_fecha());
		ps.setString(2,gasto.getGp_hora());
		ps.setDouble(3,gasto.getGp_monto());
		ps.setString(4,gasto.getG_motivo());
		ps.setInt(5,gasto.getGp_moneda());
		ps.setInt(6,gasto.getGp_borrado());
		ps.setInt(7,gasto.getGp_usuario());
		ps.setString(8,gasto.getGp_pc());
		ps.setInt(9,gasto.getGp_caja());
		ps.setInt(10,gasto.getGp_tipgasto());
		ps.setString(11,gasto.getGp_numerofactura());
		int row=ps.executeUpdate();
		// The key is read only when exactly one row was inserted; otherwise, or if no key comes
		// back, 0 is returned.
		if(row==1) {
			ResultSet result = ps.getGeneratedKeys();
			if(result.next())
				retornar=result.getInt(1);
			result.close();
		}
		ps.close();
		return retornar;
	}
}
