/*
 * Manages ubicacion_compra rows, each with a description, a ubc_borrado flag, and the user and
 * machine that last wrote it. Every method goes through the static DB helper: DB.conecta, a
 * statement in DB.stmt or rows in DB.resultset, then DB.desconecta. Deletion is a soft delete that
 * only rewrites ubc_borrado. listar, IdUbicacion and listarubicacion see only rows whose flag is
 * 0. Failures are printed and become false, 0 or null, and the lookups also show a dialog.
 */
package Controler;

import Model.Ubicacion_compraVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_compra{
		
	/**
	 * Returns the highest ubc_id. It returns 0 when the table is empty or the query throws.
	 */
	public static int max() {
		int volver = 0;
		try{
			DB.conecta();
			String sql = "SELECT max(ubc_id) as cod FROM ubicacion_compra";
			
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()) volver = DB.resultset.getInt("cod");			
			DB.desconecta();
			
		}catch(Exception e){
			
			e.printStackTrace();			
		}			
			
		return volver;
				
	}
	
	
	/**
	 * ubc_id is not in the column list, so its value comes from the table definition. Failures
	 * return false without a dialog.
	 */
	public static boolean insert(Ubicacion_compraVO ubicacion_compra){
			
		try{
			DB.conecta();
			
			String insert = "INSERT INTO ubicacion_compra (ubc_descripcion,"+
						                                   "ubc_borrado,"+
						                                   "ubc_usuario,"+
						                                   "ubc_maquina )"+
						                                   "values( ?,?,?,?)";
			
		    DB.executeSqlPs(insert);
		    if(DB.stmt == null){
		    	return false;
		    }			
			
            DB.stmt.setString(1,ubicacion_compra.getUbc_descripcion());
			DB.stmt.setInt(2,ubicacion_compra.getUbc_borrado());
			DB.stmt.setInt(3,ubicacion_compra.getUbc_usuario());
			DB.stmt.setString(4,ubicacion_compra.getUbc_maquina());
            DB.stmt.executeUpdate();
            return true;
			
		}catch(Exception e){
			
		   e.printStackTrace();
		   return false;
		   
		}finally{
			
			DB.desconecta();
		}
	}

	/**
	 * Overwrites all four data columns of the row named by the VO's ubc_id. An id with no row
	 * updates nothing yet returns true.
	 */
	public static boolean modify(Ubicacion_compraVO ubicacion_compra){
   
		try{
			DB.conecta();
			String modify = "UPDATE ubicacion_compra SET "+
					                                     "ubc_descripcion=?,"+
					                                     "ubc_borrado=?,"+
					                                     "ubc_usuario=?,"+
					                                     "ubc_maquina=? "+
					                                      "WHERE ubc_id = "+ubicacion_compra.getUbc_id();				
            DB.executeSqlPs(modify);
            if(DB.stmt == null){
            	return false;
            }
            
              DB.stmt.setString(1,ubicacion_compra.getUbc_descripcion());
			  DB.stmt.setInt(2,ubicacion_compra.getUbc_borrado());
			  DB.stmt.setInt(3,ubicacion_compra.getUbc_usuario());
			  DB.stmt.setString(4,ubicacion_compra.getUbc_maquina());
			  DB.stmt.executeUpdate();
			  return true;
				
		}catch(Exception e){
			e.printStackTrace();
			return false;
			
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * The description and the row stay in place. Only the VO's borrado value, user and machine are
	 * written, so the row drops out of listar, IdUbicacion and listarubicacion only when that
	 * borrado value is not 0.
	 */
	public static boolean delete(Ubicacion_compraVO ubicacion_compra){
		   
		try{
			DB.conecta();
			String modify = "UPDATE ubicacion_compra SET "+
					                                     "ubc_borrado=?,"+
					                                     "ubc_usuario=?,"+
					                                     "ubc_maquina=? "+
					                                      "WHERE ubc_id = "+ubicacion_compra.getUbc_id();				
            DB.executeSqlPs(modify);
            if(DB.stmt == null){
            	return false;
            }
            
              DB.stmt.setInt(1,ubicacion_compra.getUbc_borrado());
			  DB.stmt.setInt(2,ubicacion_compra.getUbc_usuario());
			  DB.stmt.setString(3,ubicacion_compra.getUbc_maquina());
			  DB.stmt.executeUpdate();
			  return true;
				
		}catch(Exception e){
			e.printStackTrace();
			return false;
			
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Returns the matching row even if it is marked deleted. Returns an empty VO when nothing
	 * matches, and null after an exception.
	 */
	public static Ubicacion_compraVO buscaUbicacion_compra(int codigo){
        
		try{
			DB.conecta();
			String busca = "select * from ubicacion_compra where ubc_id="+codigo;
			
			DB.executeSQLQuery(busca);
			Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();
			                                        	
				while(DB.resultset.next()){
					
					ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));        
					ubicacion_compra.setUbc_descripcion(DB.resultset.getString("ubc_descripcion"));
					ubicacion_compra.setUbc_borrado(DB.resultset.getInt("ubc_borrado"));
					ubicacion_compra.setUbc_usuario(DB.resultset.getInt("ubc_usuario"));
					ubicacion_compra.setUbc_maquina(DB.resultset.getString("ubc_maquina"));
				}            
			 return ubicacion_compra;
		
		}catch(Exception e){
		
			JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! "+e);			
			return null;
			
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Lists rows with ubc_borrado 0 in database order, filling only the id and description.
	 */
	public static List<Ubicacion_compraVO> listar(){
        
		try{
			List<Ubicacion_compraVO> lista = new ArrayList<Ubicacion_compraVO>();
			DB.conecta();
			
			int codigo = 0;			
			String busca = "select * from ubicacion_compra where ubc_borrado=0 ";
			
			DB.executeSQLQuery(busca);
			                                          	
				while(DB.resultset.next()){
					
					Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();                 
					ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));        
					ubicacion_compra.setUbc_descripcion(DB.resultset.getString("ubc_descripcion"));
					
					lista.add(ubicacion_compra);
				}            
			 return lista;
		
		}catch(Exception e){
		
			JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! "+e);			
			return null;
			
		}finally{
			
			DB.desconecta();
		}
	}	
	
	/**
	 * Returns the id of a non-deleted row whose description matches exactly. If several rows
	 * match, the first row returned wins. 0 means not found or error.
	 */
	public static int IdUbicacion(String descripcion){
			
			try{
				List<Ubicacion_compraVO> lista = new ArrayList<Ubicacion_compraVO>();
				DB.conecta();
				
				int codigo = 0;			
				String busca = "select ubc_id from ubicacion_compra where  ubc_borrado=0 AND ubc_descripcion=?";
				
				DB.executeSqlPs(busca);
				DB.stmt.setString(1,descripcion);
				ResultSet rs = DB.stmt.executeQuery();
				                                          	
				 if(rs.next()){
						
						
						codigo = rs.getInt("ubc_id");
				 }            
				 rs.close();
				 return codigo;
			
			}catch(Exception e){
			
				JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! "+e);			
				return 0;
				
			}finally{
				
				DB.desconecta();
			}
		}	

	/**
	 * Lists the same rows as listar, but as "id - description" labels, so id 4 with "Deposito"
	 * becomes "4 - Deposito". Such a label no longer equals the stored text, so IdUbicacion will
	 * not find it unchanged.
	 */
	public static List<Ubicacion_compraVO> listarubicacion(){
        
		try{
			List<Ubicacion_compraVO> lista = new ArrayList<Ubicacion_compraVO>();
			DB.conecta();
			
			int codigo = 0;			
			// codigo is 0, so this is the same ubc_borrado=0 filter used in listar.
			String busca = "select * from ubicacion_compra where ubc_borrado="+ codigo;
			
			DB.executeSQLQuery(busca);
			                                          	
				while(DB.resultset.next()){
					
					Ubicacion_compraVO ubicacion_compra = new Ubicacion_compraVO();                 
					ubicacion_compra.setUbc_id(DB.resultset.getInt("ubc_id"));        
					ubicacion_compra.setUbc_descripcion(DB.resultset.getInt("ubc_id")+" - "+DB.resultset.getString("ubc_descripcion"));
					
					lista.add(ubicacion_compra);
				}            
			 return lista;
		
		}catch(Exception e){
		
			JOptionPane.showMessageDialog(null, "Error al buscar ubicacion_compra !!! "+e);			
			return null;
			
		}finally{
			
			DB.desconecta();
		}
	}
}
