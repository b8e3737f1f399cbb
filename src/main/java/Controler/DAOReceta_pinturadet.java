/*
 * Writes receta_pinturadet rows using a Connection supplied by the caller and left open for it.
 * insert binds seven values and returns the generated key. modify updates the lines selected by an
 * rdet_idcab value together with a product id.
 */
package Controler;

import Model.Receta_pinturadetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOReceta_pinturadet {
	/**
	 * Follows the same flow as the header insert. It reads the key only when exactly one row was
	 * inserted, otherwise returns 0, and prints then rethrows any exception.
	 */
	public static int insert( Connection con,Receta_pinturadetVO receta_pinturadet ) throws Exception {
		int retornar = 0;
		try {
			String query2 = "INSERT INTO receta_pinturadet (rdet_idcab,rdet_detalle,rdet_cantidad,rdet_idprod,rdet_precio,rdet_total,rdet_cantunidad )values(?,?,?,?,?,?,?)";
			 PreparedStatement ps = con.prepareStatement(query2, Statement.RETURN_GENERATED_KEYS);
				 ps.setInt(1,receta_pinturadet.getRdet_idcab());
				 ps.setString(2,receta_pinturadet.getRdet_detalle());
				 ps.setDouble(3,receta_pinturadet.getRdet_cantidad());
				 ps.setString(4,receta_pinturadet.getRdet_idprod());
				 ps.setDouble(5,receta_pinturadet.getRdet_precio());
				 ps.setDouble(6,receta_pinturadet.getRdet_total());
				 ps.setDouble(7,receta_pinturadet.getRdet_cantunidad());
		
					 int row = ps.executeUpdate();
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
	 * The idDetalle argument is compared with rdet_idcab, so it selects all lines of one header.
	 * The trimmed rdet_idprod then narrows that to the line for one product. rdet_cantunidad is
	 * not updated.
	 */
	public static void modify( Connection con,Receta_pinturadetVO receta_pinturadet ,int idDetalle) throws Exception {
		try {
			String query2 = "UPDATE receta_pinturadet SET rdet_detalle=?,rdet_cantidad=?,rdet_idprod=?,rdet_precio=?,rdet_total=? WHERE rdet_idcab = " + idDetalle + " and trim(rdet_idprod) = ?" ;
					PreparedStatement ps = con.prepareStatement(query2);
					ps.setString(1,receta_pinturadet.getRdet_detalle());
					ps.setDouble(2,receta_pinturadet.getRdet_cantidad());
					// Positions 3 and 6 both take getRdet_idprod, so the product id is matched and
					// rewritten with the same value. Only the column side is trimmed. For example,
					// a stored "A12 " matches the argument "A12" and is then saved as "A12".
					ps.setString(3,receta_pinturadet.getRdet_idprod());
					ps.setDouble(4,receta_pinturadet.getRdet_precio());
					ps.setDouble(5,receta_pinturadet.getRdet_total());
					ps.setString(6,receta_pinturadet.getRdet_idprod());
					ps.executeUpdate();
					    ps.close();
				}
		catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

		
}
