/*
 * Inserts one pre_judiciales row on the caller's Connection and returns the key the database
 * generated for it. The return value is 0 when the insert changes no rows or no key comes back.
 * Exceptions propagate, and commit and closing the connection are left to the caller.
 */
package Controler;

import Model.Pre_JudicialesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPre_judiciales {
	
		public static int insert(Connection con, Pre_JudicialesVO pre_judiciales) throws Exception{
		int retornar=0;
		String insert = "INSERT INTO pre_judiciales (pre_empleado,pre_empleado2,pre_km_inicial,pre_total,pre_fecha,pre_hora,pre_usuario,pre_pc,pre_estado,pre_borrado,pre_url )values( ?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS);
		ps.setInt(1,pre_judiciales.getPre_empleado());
		ps.setInt(2,pre_judiciales.getPre_empleado2());
		ps.setDouble(3,pre_judiciales.getPre_km_inicial());
		ps.setDouble(4,pre_judiciales.getPre_total());
		ps.setString(5,pre_judiciales.getPre_fecha());
		ps.setString(6,pre_judiciales.getPre_hora());
		ps.setInt(7,pre_judiciales.getPre_usuario());
		ps.setString(8,pre_judiciales.getPre_pc());
		ps.setInt(9,pre_judiciales.getPre_estado());
		ps.setInt(10,pre_judiciales.getPre_borrado());
		ps.setString(11,pre_judiciales.getPre_url());                                               
		int row=ps.executeUpdate();
			
		// The key is read only when exactly one row was inserted; with a row count of 0, retornar
		// keeps its initial 0.
		if(row==1) {
			ResultSet result=ps.getGeneratedKeys();
			if(result.next()) {
				retornar=result.getInt(1);
			}
			result.close();
			}
		ps.close();
		return retornar;
		
	}    
	
}
