/*
 * Inserts, renames and soft-deletes ubicacion_pintura rows through the static DB helper. Each call
 * opens its own connection and releases it in finally. Every method returns true once its
 * statement runs and false on failure. insert and modify also show the exception message in a
 * dialog.
 */
package Controler;

import Model.Ubicacion_pinturaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_pintura{
		
	/**
	 * Only the description is written, so ubs_id and ubs_borrado come from the table definition.
	 */
	public static boolean insert(Ubicacion_pinturaVO ubicacion_pintura){
			
		try{
			DB.conecta();
			
			String insert = "INSERT INTO ubicacion_pintura (ubs_descripcion )values( ?)";
			
		    DB.executeSqlPs(insert);
		    if(DB.stmt == null){
		    	return false;
		    }			
			
            DB.stmt.setString(1,ubicacion_pintura.getUbs_descripcion());			
            DB.stmt.executeUpdate();
            return true;
			
		}catch(Exception e){
			 e.printStackTrace();
		   JOptionPane.showMessageDialog(null,e.getMessage());
		   return false;
		   
		}finally{
			
			DB.desconecta();
		}
	}

	/**
	 * Renames the row by id. An id with no row changes nothing and still returns true.
	 */
	public static boolean modify(int id, String descripcion) {
   
		try{
			DB.conecta();
			String modify = "UPDATE ubicacion_pintura SET ubs_descripcion=? WHERE ubs_id = "+id;
            DB.executeSqlPs(modify);
            if(DB.stmt == null){
            	return false;
            }
              DB.stmt.setString(1,descripcion);				
			  DB.stmt.executeUpdate();
			  return true;
				
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,e.getMessage());
			return false;
			
		}finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Soft delete: sets ubs_borrado to 1 and keeps the row. Failures return false without a
	 * dialog.
	 */
	public static boolean anular(int id){
		   
		try{
			DB.conecta();
			String modify = "UPDATE ubicacion_pintura SET ubs_borrado=1 WHERE ubs_id = "+id;				
            DB.executeSqlPs(modify);
            if(DB.stmt == null){
            	return false;
            }
			  DB.stmt.executeUpdate();
			  return true;
				
		}catch(Exception e){
			e.printStackTrace();
			return false;
			
		}finally{
			DB.desconecta();
		}
	}
}
