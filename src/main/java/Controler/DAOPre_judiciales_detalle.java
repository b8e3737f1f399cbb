/*
 * Inserts one pre_judiciales_detalle row on the caller's Connection, binding thirteen placeholders
 * in the column order of the statement. Any exception propagates to the caller, and the connection
 * is neither committed nor closed here.
 */
package Controler;

import Model.Pre_Judiciales_DetalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOPre_judiciales_detalle {
	
		public static void insert(Connection con, Pre_Judiciales_DetalleVO pre_judiciales_detalle) throws Exception{
		String insert = "INSERT INTO pre_judiciales_detalle (dpr_pre_judiciales,dpr_cliente,dpr_cantidad,dpr_precio,dpr_total,dpr_unidad,dpr_ubicacion,dpr_tipo_gasto,dpr_chasis,dpr_ubicacion_vehiculo,dpr_estado,dpr_borrado,dpr_tipo )values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		// Parameter 1 is the int dpr_pre_judiciales value. Quantity, price and total are bound as
		// doubles, and cliente, unidad, ubicacion and chasis as strings.
		ps.setInt(1,pre_judiciales_detalle.getDpr_pre_judiciales());
		ps.setString(2,pre_judiciales_detalle.getDpr_cliente());
		ps.setDouble(3,pre_judiciales_detalle.getDpr_cantidad());
		ps.setDouble(4,pre_judiciales_detalle.getDpr_precio());
		ps.setDouble(5,pre_judiciales_detalle.getDpr_total());
		ps.setString(6,pre_judiciales_detalle.getDpr_unidad());
		ps.setString(7,pre_judiciales_detalle.getDpr_ubicacion());
		ps.setInt(8,pre_judiciales_detalle.getDpr_tipo_gasto());
		ps.setString(9,pre_judiciales_detalle.getDpr_chasis());
		ps.setInt(10,pre_judiciales_detalle.getDpr_ubicacion_vehiculo());
		ps.setInt(11,pre_judiciales_detalle.getDpr_estado());
		ps.setInt(12,pre_judiciales_detalle.getDpr_borrado());
		ps.setInt(13,pre_judiciales_detalle.getDpr_tipo());                                               
		ps.executeUpdate(); 	                                                     
		ps.close();
		
	} 
	
}
