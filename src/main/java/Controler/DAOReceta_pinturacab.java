/*
 * Writes rows of receta_pinturacab through JDBC. insert and modify use a Connection the caller
 * passes in and never close it, so the caller decides when to commit and close. anular opens and
 * closes its own connection through Conexion. insert returns the database-generated key of the new
 * row so the caller can refer to it afterwards.
 */
package Controler;

import Model.Receta_pinturacabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOReceta_pinturacab {
	/**
	 * Returns the generated key of the inserted row. It returns 0 when the update count is not
	 * exactly 1 or the driver returns no key row. Any exception is printed and rethrown to the
	 * caller.
	 */
	public static int insert( Connection con,Receta_pinturacabVO receta_pinturacab ) throws Exception {
		int retornar = 0;
		try {
			String query2 = "INSERT INTO receta_pinturacab (rcab_descripcion,rcab_borrado,rcab_maquina,rcab_usuario,rcab_cantidad,rcab_idproducto,rcab_total,rcab_fecha,rcab_obs,rcab_recipiente,rcab_recipientecosto )values( ?,?,?,?,?,?,?,?,?,?,?)";
			 // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the new row's id.
			 PreparedStatement ps = con.prepareStatement(query2, Statement.RETURN_GENERATED_KEYS);
				 // Parameter positions follow the column list in query2 one to one; a new column
				 // needs both a placeholder and a setter at the matching position.
				 ps.setString(1,receta_pinturacab.getRcab_descripcion());
				 ps.setInt(2,receta_pinturacab.getRcab_borrado());
				 ps.setString(3,receta_pinturacab.getRcab_maquina());
				 ps.setInt(4,receta_pinturacab.getRcab_usuario());
				 ps.setDouble(5,receta_pinturacab.getRcab_cantidad());
				 ps.setString(6,receta_pinturacab.getRcab_idproducto());
				 ps.setDouble(7,receta_pinturacab.getRcab_total());
				 ps.setString(8,receta_pinturacab.getRcab_fecha());
				 ps.setString(9,receta_pinturacab.getRcab_obs());
				  ps.setInt(10,receta_pinturacab.getRcab_recipiente());
				 ps.setDouble(11,receta_pinturacab.getRcab_recipientecosto());
			
					 int row = ps.executeUpdate();
					    // The key is read only when exactly one row was inserted; a count of 0
					    // leaves retornar at 0.
					    if (1 == row) {
					      ResultSet result = ps.getGeneratedKeys();
					      if(result.next()){
					        retornar = result.getInt(1);
					      }
					      result.close();
					    }
					    ps.close();
				
			return retornar;
		} catch (Exception e){
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * Overwrites seven columns of the row whose rcab_id equals id. rcab_borrado, rcab_maquina,
	 * rcab_usuario and rcab_fecha keep their stored values. The id is appended to the SQL text,
	 * while the other values are bound as parameters.
	 */
	public static void modify( Connection con,Receta_pinturacabVO receta_pinturacab,int id ) throws Exception {
		try {
			String query2 = "UPDATE receta_pinturacab SET rcab_idproducto=?,rcab_descripcion=?,rcab_cantidad=?,rcab_total=?,rcab_obs=?,rcab_recipiente=?,rcab_recipientecosto=? WHERE rcab_id = " + id ;
			PreparedStatement ps = con.prepareStatement(query2);
					ps.setString(1,receta_pinturacab.getRcab_idproducto());
					ps.setString(2,receta_pinturacab.getRcab_descripcion());
					ps.setDouble(3,receta_pinturacab.getRcab_cantidad());
					ps.setDouble(4,receta_pinturacab.getRcab_total());
					ps.setString(5,receta_pinturacab.getRcab_obs());
					 ps.setInt(6,receta_pinturacab.getRcab_recipiente());
					 ps.setDouble(7,receta_pinturacab.getRcab_recipientecosto());
									
					 // The update count is not checked, so an id that matches no row finishes
					 // without any error.
					 ps.executeUpdate();
					    ps.close();

		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Sets rcab_borrado to 1 instead of deleting the row. The confirmation dialog appears after
	 * executeUpdate even when no row matched. On failure the method only prints the trace, so the
	 * caller receives no result either way.
	 */
	public static void anular(int id) {
	    String sql = "UPDATE receta_pinturacab SET rcab_borrado=1 WHERE rcab_id = ?";

	    // try-with-resources closes both the statement and the connection, including when
	    // executeUpdate throws.
	    try (Connection conn = Conexion.conectar();
	         PreparedStatement ps = conn.prepareStatement(sql)) {

	        ps.setInt(1, id);
	        ps.executeUpdate();
	        JOptionPane.showMessageDialog(null, "RECETA ANUALADA CON EXITO");

	    } catch (Exception e) {
	        e.printStackTrace();

	    }
	}

}
