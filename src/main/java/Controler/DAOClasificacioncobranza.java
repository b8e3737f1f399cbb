/*
 * Reads and writes rows of the clasificacioncobranza table through static methods that all share
 * the static state in DB. Each method opens the connection with DB.conecta and runs one statement.
 * The query's rows land in DB.resultset, and a prepared statement lands in DB.stmt. Then
 * DB.desconecta closes it. Write methods print the stack trace and return false on failure, while
 * the two read methods show an error dialog and return null. Deleting is logical: the row stays
 * and only its flag, user and date columns change.
 */
package Controler;

import Model.ClasificacioncobranzaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOClasificacioncobranza {

	/**
	 * Returns the highest clc_id, or 0 when the table is empty (SQL NULL reads as 0 through
	 * getInt) or when the query throws.
	 */
	public static int max() {
       int volver=0;
       try{
           DB.conecta();
           String sql = "SELECT max(clc_id) as cod FROM clasificacioncobranza";
           DB.executeSQLQuery(sql);
           if(DB.resultset.next()){
              volver=DB.resultset.getInt("cod");
           }
           DB.desconecta();
       }catch(Exception e){
           e.printStackTrace();
       }
       return volver;
   }
	/**
	 * clc_id is taken from the value object and written explicitly, so the caller must supply an
	 * unused id. Returns true once executeUpdate has run, and false if no statement exists or any
	 * step throws.
	 */
	public static boolean insert (ClasificacioncobranzaVO clasificacioncobranza){
	try {
		    DB.conecta();
		    String insert="INSERT INTO clasificacioncobranza (clc_id,clc_nombre,clc_borrado,clc_usuario,clc_fecha )values( ?,?,?,?,?)";
		    DB.executeSqlPs(insert);
		    // A null DB.stmt leaves nothing to bind parameters to, so the insert is reported as
		    // failed.
		    if (DB.stmt == null)
			return false;
		    DB.stmt.setInt(1, clasificacioncobranza.getClc_id());
		    DB.stmt.setString(2, clasificacioncobranza.getClc_nombre());
		    DB.stmt.setInt(3, clasificacioncobranza.getClc_borrado());
		    DB.stmt.setInt(4, clasificacioncobranza.getClc_usuario());
		    DB.stmt.setString(5, clasificacioncobranza.getClc_fecha());
		    DB.stmt.executeUpdate();
		    return true;
		    
		  } catch (Exception e) {
		    e.printStackTrace();
		    return false;
		  } finally {
		    // Runs on every path, including the early return false, so the connection is released
		    // whatever happens.
		    DB.desconecta();
		  }
	}


	/**
	 * Rewrites name, flag, user and date of the row whose clc_id matches the value object; the id
	 * is put into the SQL text rather than bound. Returns true even when no row matches, because
	 * the update count is not checked.
	 */
	public static boolean modify (ClasificacioncobranzaVO clasificacioncobranza){
	try {
		    DB.conecta();
		    String modify="UPDATE clasificacioncobranza SET clc_nombre=?,clc_borrado=?,clc_usuario=?,clc_fecha=? WHERE clc_id = " + clasificacioncobranza.getClc_id();
		    DB.executeSqlPs(modify);
		    if (DB.stmt == null)
			return false;

		    //incializar sentencia
		    DB.stmt.setString(1, clasificacioncobranza.getClc_nombre());
		    DB.stmt.setInt(2, clasificacioncobranza.getClc_borrado());
		    DB.stmt.setInt(3, clasificacioncobranza.getClc_usuario());
		    DB.stmt.setString(4, clasificacioncobranza.getClc_fecha());
		    DB.stmt.executeUpdate();
		    return true;
		  } catch (Exception e) {
		    e.printStackTrace();
		    return false;
		  } finally {
		    DB.desconecta();
		  }
	}
	/**
	 * Soft delete: it writes whatever clc_borrado, clc_usuario and clc_fecha the caller put in the
	 * value object, so the caller chooses the flag value itself. listarClasificacioncobranza hides
	 * the row only when that flag is not 0.
	 */
	public static boolean delete (ClasificacioncobranzaVO clasificacioncobranza){
	try {
		    DB.conecta();
		    String modify="UPDATE clasificacioncobranza SET clc_borrado=?,clc_usuario=?,clc_fecha=? WHERE clc_id = " + clasificacioncobranza.getClc_id();
		    DB.executeSqlPs(modify);
		    if (DB.stmt == null)
			return false;
		    //incializar sentencia
		    DB.stmt.setInt(1, clasificacioncobranza.getClc_borrado());
		    DB.stmt.setInt(2, clasificacioncobranza.getClc_usuario());
		    DB.stmt.setString(3, clasificacioncobranza.getClc_fecha());
		    DB.stmt.executeUpdate();
		    return true;
		  } catch (Exception e) {
		    e.printStackTrace();
		    return false;
		  } finally {
		    DB.desconecta();
		  }
	}

	/**
	 * Looks up one row by clc_id. A missing id yields a new value object whose setters were never
	 * called rather than null, so callers must check a field such as the id to detect "not found".
	 * If several rows matched, the last one's values would remain.
	 */
	public static ClasificacioncobranzaVO buscaClasificacioncobranza (int codigo){

		  try {
		    DB.conecta();
		    String busca="select * from clasificacioncobranza where clc_id="+codigo;

		    	DB.executeSQLQuery(busca);
			 ClasificacioncobranzaVO clasificacioncobranza=new ClasificacioncobranzaVO();
			
				while (DB.resultset.next()) {
				clasificacioncobranza.setClc_id(DB.resultset.getInt("clc_id"));
				clasificacioncobranza.setClc_nombre(DB.resultset.getString("clc_nombre"));
				clasificacioncobranza.setClc_borrado(DB.resultset.getInt("clc_borrado"));
				clasificacioncobranza.setClc_usuario(DB.resultset.getInt("clc_usuario"));
				clasificacioncobranza.setClc_fecha(DB.resultset.getString("clc_fecha"));
					
		    	}
	     
			return clasificacioncobranza;
		  } catch (Exception e) {
		    // Errors reach the user as a dialog and the caller as a null result.
		    JOptionPane.showMessageDialog(null, "Error al buscar clasificacioncobranza !!! "+e);
		    return null;
		  } finally {
		    DB.desconecta();
		  }

	}
		/**
		 * Lists only rows whose clc_borrado is 0, i.e. not soft-deleted. An empty table gives an
		 * empty list, and a failure gives null after the dialog.
		 */
		public static List<ClasificacioncobranzaVO>  listarClasificacioncobranza(){
		try {
		      List <ClasificacioncobranzaVO> lista= new ArrayList<ClasificacioncobranzaVO>();
		      DB.conecta();
		      int codigo = 0;
		      String busca="select * from clasificacioncobranza where clc_borrado ="+codigo;
		      	DB.executeSQLQuery(busca);

				while (DB.resultset.next()) {
				// A new object per row is required; reusing one would fill the list with
				// references to a single object holding the last row.
				ClasificacioncobranzaVO clasificacioncobranza =new ClasificacioncobranzaVO();
				clasificacioncobranza.setClc_id(DB.resultset.getInt("clc_id"));
				clasificacioncobranza.setClc_nombre(DB.resultset.getString("clc_nombre"));
				clasificacioncobranza.setClc_borrado(DB.resultset.getInt("clc_borrado"));
				clasificacioncobranza.setClc_usuario(DB.resultset.getInt("clc_usuario"));
				clasificacioncobranza.setClc_fecha(DB.resultset.getString("clc_fecha"));
					lista.add(clasificacioncobranza);
		    	}
	     		 
			return lista;
		  } catch (Exception e) {
		    JOptionPane.showMessageDialog(null, "Error al buscar clasificacioncobranza !!! "+e );
		    return null;
		  } finally {
		    DB.desconecta();
		  }

	}

}
