/*
 * Inserts one vehicle expense header row on a Connection the caller owns and returns the key the
 * database generated for it. The method closes only its own statement and key result set.
 */
package Controler;

import Model.Cab_Gasto_Vehiculos_VO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCab_Gasto_Vehiculos {
	
	
	public static int insert(Connection con, Cab_Gasto_Vehiculos_VO cab_gasto_vehiculos_grupo)throws Exception{
	
		int retornar= 0;
		String insert="INSERT INTO cab_gasto_vehiculos_grupo "
				+ "(cg_fecha,cg_hora,cg_monto,cg_moneda,cg_usuario,cg_pc )"
				+ "values( ?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
		ps.setString(1, cab_gasto_vehiculos_grupo.getCg_fecha());
		ps.setString(2, cab_gasto_vehiculos_grupo.getCg_hora());
		ps.setDouble(3, cab_gasto_vehiculos_grupo.getCg_monto());
		ps.setInt(4, cab_gasto_vehiculos_grupo.getCg_moneda());
		ps.setInt(5, cab_gasto_vehiculos_grupo.getCg_usuario());
		ps.setString(6, cab_gasto_vehiculos_grupo.getCg_pc());
		int row = ps.executeUpdate();
		// Generated keys are read only when exactly one row was written, so a result of 0 means no
		// key came back.
		if (row == 1) {
			ResultSet result = ps.getGeneratedKeys();
			if(result.next())
				retornar = result.getInt(1);
			result.close();
		}
		ps.close();
		return retornar;
	}
	

}
