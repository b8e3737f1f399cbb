/*
 * Data access for ubicacion_pagare rows, each with an id, a description and an up_borrado flag.
 * max, insert, modify and busca work on a caller-supplied Connection, throw on failure and leave
 * the connection open. listar instead uses the static DB helper, opens and closes its own
 * connection, and shows a dialog and returns null on error.
 */
package Controler;

import Model.UbicacionPagareVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacionPagare {

	
	/**
	 * Returns the highest up_id, or 0 when the table is empty.
	 */
	public static int max(Connection con) throws Exception{
	
		int volver =0;
		String sql = "SELECT max(up_id) as cod FROM ubicacion_pagare";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
		
		 if(rs.next()) volver = rs.getInt("cod");
			rs.close();ps.close();
			
		return volver;
	}
		
	/**
	 * Only the description is written, so up_id and up_borrado take whatever the table defines.
	 */
	public static void insert(Connection con,UbicacionPagareVO documentos) throws Exception{
		
		String insert = "INSERT INTO ubicacion_pagare (up_descripcion )values(?)";
		
			PreparedStatement ps = con.prepareStatement(insert);
			ps.setString(1,documentos.getUp_descripcion());
			ps.executeUpdate();	
					
			ps.close();
		
	}

	/**
	 * Rewrites the description and the deleted flag of the row with the VO's code. A code with no
	 * row changes nothing and raises no error.
	 */
	public static void modify(Connection con,UbicacionPagareVO ubicacion)throws Exception{
		
			String modify = "UPDATE ubicacion_pagare SET up_descripcion=?, up_borrado=?  WHERE  up_id= "+ubicacion.getCodigo();
			PreparedStatement ps = con.prepareStatement(modify);
		
				ps.setString(1,ubicacion.getUp_descripcion());
				ps.setInt(2,ubicacion.getBorrado());
				ps.executeUpdate();
				ps.close();
		
	}
	
	/**
	 * Returns an empty VO when no row matches.
	 */
	public static UbicacionPagareVO  busca(Connection con, int codigo)throws Exception{
			
			String busca = "select * from ubicacion_pagare where up_id="+codigo;
			PreparedStatement ps = con.prepareStatement(busca);
			
			ResultSet rs = ps.executeQuery();
			UbicacionPagareVO ubicacion = new UbicacionPagareVO();			
				
			if(rs.next()){
					
				ubicacion.setCodigo(rs.getInt("up_id"));
				ubicacion.setUp_descripcion(rs.getString("up_descripcion"));
				ubicacion.setBorrado(rs.getInt("up_borrado"));
			}
		    rs.close(); ps.close();			
			
			return ubicacion;
			
		}
	
	/**
	 * Lists rows of any up_borrado value, filling only the code and the upper-cased, trimmed
	 * description.
	 */
	public static List<UbicacionPagareVO> listar(){


		try{
			
			DB.conecta();			
			List<UbicacionPagareVO> lista = new ArrayList<UbicacionPagareVO>();
			String query = "select * from ubicacion_pagare order by up_id";
			
			DB.executeSQLQuery(query);
			
			while(DB.resultset.next()){
				
				UbicacionPagareVO imp = new UbicacionPagareVO();
				imp.setCodigo(DB.resultset.getInt("up_id"));
				imp.setUp_descripcion(DB.resultset.getString("up_descripcion").toUpperCase().trim());
				
				lista.add(imp);
			}
			return lista;
			
		}catch(Exception e){
			
			JOptionPane.showMessageDialog(null, "Error al listar "+e);
			e.printStackTrace();
			return null;
			
		}finally{
			
			DB.desconecta();
		}   	
	}
}
