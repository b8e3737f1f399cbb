/*
 * Reads the highest jus_codigo in justificacion through its own Connection. It returns 0 when the
 * table is empty, because MAX gives NULL and getInt reads that as 0, and also when the query
 * fails, after showing a dialog.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOJustificacion {
	
	public static int utlCod(){
		int cod = 0;
		try{
			Connection conn = Conexion.conectar();
			String sql = "select max(jus_codigo) as cod from justificacion";
			PreparedStatement ps= conn.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			if(rs.next()){
				cod = rs.getInt("cod");
			}
			if(conn!=null) conn.close();
			if(rs!=null) rs.close();
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo .!");
				e.printStackTrace();
				return 0;
			}
		return cod;
	}

}
