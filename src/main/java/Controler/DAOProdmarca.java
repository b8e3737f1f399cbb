/*
 * Runs caller-supplied SELECT text on a new connection from Conexion.conectar and maps the columns
 * m_codigo, m_descripcion, m_fecha and m_borrado into Prod_marcaVO objects. Each column read has
 * its own try block, so a query that omits a column still fills the other fields and leaves that
 * one at its default. Errors outside those blocks show a dialog and return null.
 */
package Controler;

import Model.Prod_marcaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOProdmarca {
	/**
	 * Only the first row is used; with no rows an empty Prod_marcaVO is returned, not null. The
	 * SQL is prepared with no parameters bound, so the caller must pass complete query text.
	 */
	public static Prod_marcaVO busMarca(String sql) {
		try {
			Prod_marcaVO pm= new Prod_marcaVO();
			Connection conn = Conexion.conectar();
                        PreparedStatement stmt = conn.prepareStatement(sql);
			ResultSet rs = stmt.executeQuery();
			if(rs.next()) {
				try {
					pm.setCodigo(rs.getInt("m_codigo"));
				}catch(Exception ex) {}
				try {
					pm.setDescripcion(rs.getString("m_descripcion"));
				}catch(Exception ex) {}
				try {
					pm.setM_fecha(rs.getString("m_fecha"));
				}catch(Exception ex) {}
				try {
					pm.setBorrado(rs.getInt("m_borrado"));
				}catch(Exception ex) {}
			}
			if (conn != null)
				conn.close();
			if (rs != null)
				rs.close();
			return pm;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar marca de producto .!");
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds one Prod_marcaVO per row in result order; an empty result gives an empty list, while
	 * null means an exception was caught and the dialog shown.
	 */
	public static List<Prod_marcaVO> lisMarca(String sql)
	{
		try 
		{
			List<Prod_marcaVO> l = new ArrayList<Prod_marcaVO>();
			Connection conn = Conexion.conectar();
                        PreparedStatement stmt = conn.prepareStatement(sql);
			ResultSet rs =stmt.executeQuery();
			while (rs.next())
			{
				Prod_marcaVO pm = new Prod_marcaVO();
                                
                                try{
                                    pm.setCodigo(rs.getInt("m_codigo"));   
                                }
                                catch(Exception ex){}
				
                                 try{
                                     pm.setDescripcion(rs.getString("m_descripcion"));  
                                 }
                                catch(Exception ex){}
				 try{
                                     pm.setM_fecha(rs.getString("m_fecha")); 
                                 }
                                catch(Exception ex){}
				  try{
                                      pm.setBorrado(rs.getInt("m_borrado"));   
                                  }
                                catch(Exception ex){}
				

				l.add(pm);
			}
			if (rs != null)
				rs.close();
			if (conn != null)
				conn.close();
			return l;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar marca de producto .!");
			e.printStackTrace();
			return null;
		}
	}
	

}
