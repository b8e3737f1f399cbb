/*
 * Reads and writes clasificacionjudicial rows through static methods built on the static
 * connection, result set and statement held in DB. Every method opens with DB.conecta and closes
 * with DB.desconecta around a single statement. Writes answer true or false and print failures,
 * while reads answer null and show a dialog. Removal is a soft delete that updates clj_borrado,
 * user and date instead of deleting the row.
 */
package Controler;

import Model.ClasificacionjudicialVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOClasificacionjudicial {

	/**
	 * Highest clj_id in the table, 0 when it is empty or the query fails.
	 */
	public static int max() {
       int volver=0;
       try{
           DB.conecta();
           String sql = "SELECT max(clj_id) as cod FROM clasificacionjudicial";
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
	 * clj_id is not in the column list, so the new row gets whatever id the table's definition
	 * supplies; any id set on the value object is ignored here.
	 */
	public static boolean insert (ClasificacionjudicialVO clasificacionjudicial){
	try {
		    DB.conecta();
		    String insert="INSERT INTO clasificacionjudicial (clj_nombre,clj_borrado,clj_usuario,clj_fecha )values( ?,?,?,?)";
		    DB.executeSqlPs(insert);
		    // Without a prepared statement the parameters cannot be bound, so the method reports
		    // failure instead of throwing.
		    if (DB.stmt == null)
			return false;
		    DB.stmt.setString(1, clasificacionjudicial.getClj_nombre());
		    DB.stmt.setInt(2, clasificacionjudicial.getClj_borrado());
		    DB.stmt.setInt(3, clasificacionjudicial.getClj_usuario());
		    DB.stmt.setString(4, clasificacionjudicial.getClj_fecha());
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
	 * Updates every column except the id for the row matching getClj_id(). It answers true even if
	 * that id does not exist, since executeUpdate's row count is discarded.
	 */
	public static boolean modify (ClasificacionjudicialVO clasificacionjudicial){
	try {
		    DB.conecta();
		    String modify="UPDATE clasificacionjudicial SET clj_nombre=?,clj_borrado=?,clj_usuario=?,clj_fecha=? WHERE clj_id = " + clasificacionjudicial.getClj_id();
		    DB.executeSqlPs(modify);
		    if (DB.stmt == null)
			return false;

		    //incializar sentencia
		    DB.stmt.setString(1, clasificacionjudicial.getClj_nombre());
		    DB.stmt.setInt(2, clasificacionjudicial.getClj_borrado());
		    DB.stmt.setInt(3, clasificacionjudicial.getClj_usuario());
		    DB.stmt.setString(4, clasificacionjudicial.getClj_fecha());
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
	 * Copies the caller's clj_borrado, clj_usuario and clj_fecha onto the row. Whether it is
	 * hidden from listarClasificacionjudicial depends on that flag being non-zero.
	 */
	public static boolean delete (ClasificacionjudicialVO clasificacionjudicial){
	try {
		    DB.conecta();
		    String modify="UPDATE clasificacionjudicial SET clj_borrado=?,clj_usuario=?,clj_fecha=? WHERE clj_id = " + clasificacionjudicial.getClj_id();
		    DB.executeSqlPs(modify);
		    if (DB.stmt == null)
			return false;
		    //incializar sentencia
		    DB.stmt.setInt(1, clasificacionjudicial.getClj_borrado());
		    DB.stmt.setInt(2, clasificacionjudicial.getClj_usuario());
		    DB.stmt.setString(3, clasificacionjudicial.getClj_fecha());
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
	 * Single-row lookup by clj_id. When nothing matches, the result is a freshly constructed
	 * object, not null, so absence must be detected from its fields.
	 */
	public static ClasificacionjudicialVO buscaClasificacionjudicial (int codigo){

		  try {
		    DB.conecta();
		    String busca="select * from clasificacionjudicial where clj_id="+codigo;

		    	DB.executeSQLQuery(busca);
			 ClasificacionjudicialVO clasificacionjudicial=new ClasificacionjudicialVO();
			
				while (DB.resultset.next()) {
				clasificacionjudicial.setClj_id(DB.resultset.getInt("clj_id"));
				clasificacionjudicial.setClj_nombre(DB.resultset.getString("clj_nombre"));
				clasificacionjudicial.setClj_borrado(DB.resultset.getInt("clj_borrado"));
				clasificacionjudicial.setClj_usuario(DB.resultset.getInt("clj_usuario"));
				clasificacionjudicial.setClj_fecha(DB.resultset.getString("clj_fecha"));
					
		    	}
	     
			return clasificacionjudicial;
		  } catch (Exception e) {
		    // Any failure, including one while connecting, ends here with a dialog and a null
		    // result, and the finally block still disconnects.
		    JOptionPane.showMessageDialog(null, "Error al buscar clasificacionjudicial !!! "+e);
		    return null;
		  } finally {
		    DB.desconecta();
		  }

	}
		/**
		 * Returns all rows whose clj_borrado equals 0, in the order the database returns them. The
		 * list is empty when no rows qualify, and the result is null if the query fails.
		 */
		public static List <ClasificacionjudicialVO> listarClasificacionjudicial(){
		try {
		      List  <ClasificacionjudicialVO> lista= new ArrayList <ClasificacionjudicialVO>();
		      DB.conecta();
		      int codigo = 0;
		      String busca="select * from clasificacionjudicial where clj_borrado="+codigo;
		      	DB.executeSQLQuery(busca);

				while (DB.resultset.next()) {
				// Each row needs its own object because the list keeps references, not copies.
				ClasificacionjudicialVO clasificacionjudicial =new ClasificacionjudicialVO();
				clasificacionjudicial.setClj_id(DB.resultset.getInt("clj_id"));
				clasificacionjudicial.setClj_nombre(DB.resultset.getString("clj_nombre"));
				clasificacionjudicial.setClj_borrado(DB.resultset.getInt("clj_borrado"));
				clasificacionjudicial.setClj_usuario(DB.resultset.getInt("clj_usuario"));
				clasificacionjudicial.setClj_fecha(DB.resultset.getString("clj_fecha"));
					lista.add(clasificacionjudicial);
		    	}
	     		 
			return lista;
		  } catch (Exception e) {
		    JOptionPane.showMessageDialog(null, "Error al buscar clasificacionjudicial !!! "+e);
		    return null;
		  } finally {
		    DB.desconecta();
		  }

	}

}
