/*
 * Data access for ubicacion_cv rows, each with an id, a description and a cv_borrado flag. max,
 * insert, modify, listar and busca use a Connection supplied by the caller. They close only their
 * own statements and result sets and let exceptions propagate, so the caller owns the connection
 * and any transaction. listaUbicacion opens and closes its own Conexion connection and shows a
 * dialog on error.
 */
package Controler;

import Model.UbicacionCvVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOUbicacionCV {

	/**
	 * Returns the highest cv_id, or 0 for an empty table, because SQL NULL reads as 0.
	 */
	public static int max(Connection con) throws Exception{
	
		int volver =0;
            String sql = "SELECT max(cv_id) as cod FROM ubicacion_cv";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
				if(rs.next()) volver = rs.getInt("cod");
			rs.close();ps.close();
			
		return volver;
	}
	
	/**
	 * cv_id is left out of the column list, so its value comes from the table definition.
	 */
	public static void insert(Connection con,UbicacionCvVO ubicacion) throws Exception{
		
		 String insert = "INSERT INTO ubicacion_cv (cv_descripcion, cv_borrado )values( ?,?)";
            PreparedStatement ps = con.prepareStatement(insert);
			ps.setString(1,ubicacion.getCv_descripcion());
			ps.setInt(2,ubicacion.getBorrado());
            ps.executeUpdate();	
		 ps.close();
		
	}

	public static void modify(Connection con,UbicacionCvVO ubicacion)throws Exception{

		String modify = "UPDATE ubicacion_cv SET cv_descripcion=?, cv_borrado=?  WHERE cv_id = "+ubicacion.getCodigo();
				
				PreparedStatement ps = con.prepareStatement(modify);
				
				ps.setString(1,ubicacion.getCv_descripcion());
				ps .setInt(2,ubicacion.getBorrado());
				ps.executeUpdate();
				ps.close();
		
	}

	/**
	 * Returns only rows with cv_borrado equal to 0, sorted by description while ignoring case and
	 * surrounding spaces.
	 */
	public static List<UbicacionCvVO> listar(Connection con)throws Exception{
			
	    List<UbicacionCvVO> lista = new ArrayList<UbicacionCvVO>(); 
		int codigo=0;
		
		String busca = "select * from ubicacion_cv where cv_borrado="+ codigo +" order by upper(trim(cv_descripcion)) asc";
		PreparedStatement ps = con.prepareStatement(busca);
		
		ResultSet rs = ps.executeQuery();
		while(rs.next()){
			
			UbicacionCvVO ubicacion = new UbicacionCvVO();
			ubicacion.setCodigo(rs.getInt("cv_id"));
			ubicacion.setCv_descripcion(rs.getString("cv_descripcion"));
			ubicacion.setBorrado(rs.getInt("cv_borrado"));
			lista.add(ubicacion);
						
		}
		rs.close();ps.close();
					
		return lista;
		
	} 

	/**
	 * Returns an empty UbicacionCvVO, not null, when no row has this id.
	 */
	public static UbicacionCvVO  busca(Connection con, int codigo)throws Exception{
		
		String busca = "select * from ubicacion_cv where cv_id="+codigo;
		PreparedStatement ps = con.prepareStatement(busca);
			
		ResultSet rs = ps.executeQuery();
		UbicacionCvVO ubicacion = new UbicacionCvVO();
				
		if(rs.next()){
				
			ubicacion.setCodigo(rs.getInt("cv_id"));
			ubicacion.setCv_descripcion(rs.getString("cv_descripcion"));
			ubicacion.setBorrado(rs.getInt("cv_borrado"));
					
		}
	    rs.close(); ps.close();
			
		return ubicacion;
		
	}
	
	/**
	 * Unlike listar, this includes rows with any cv_borrado value, orders them by id and
	 * upper-cases the descriptions. It returns null on failure.
	 */
	public static List<UbicacionCvVO> listaUbicacion(){
        
		try{
			Connection con = Conexion.conectar();
			
			String consulta = "select * from ubicacion_cv order by cv_id";
			ResultSet rs = con.prepareStatement(consulta).executeQuery();
                                           	
			List<UbicacionCvVO> lista = new ArrayList<UbicacionCvVO>();
               
				while(rs.next()){
					
					UbicacionCvVO Ubicacion = new UbicacionCvVO();                 
					Ubicacion.setCodigo(rs.getInt("cv_id"));        
					Ubicacion.setCv_descripcion(rs.getString("cv_descripcion").trim().toUpperCase());
					Ubicacion.setBorrado(rs.getInt("cv_borrado"));
					
					lista.add(Ubicacion);
				}            
			rs.close();
			con.close(); 
			return lista;
		
		}catch(Exception e){
		
			JOptionPane.showMessageDialog(null, "Error al listar !! "+e);
			return null;
		
		}
	} 


}
