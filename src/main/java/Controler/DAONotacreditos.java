/*
 * Stores credit-note headers in notacreditos, proposes the next ncr_codigo and marks a note as
 * deleted, all through the shared static DB helper and its single statement. insert binds
 * ncr_codigo from the VO instead of letting the table assign it, so the caller supplies the code,
 * for example the value returned by max. insert and delete always disconnect in their finally
 * blocks and report failure only as false.
 */
package Controler;

import Model.NotacreditosVO;

import jdbc.DB;

public class DAONotacreditos {
    public static int max(){
        int volver=0;
        try {
     	  	DB.conecta();
     	  String sql="SELECT max(ncr_codigo) as cod FROM notacreditos";
     	  DB.executeSQLQuery(sql);
	       	if (DB.resultset.next()) {
	       		// Adding 1 turns the current highest code into the next one: highest 57 gives 58,
	       		// and an empty table (NULL read as 0) gives 1. A failed query leaves 0.
	       		volver=DB.resultset.getInt("cod")+1;
	       	}
	       	DB.desconecta();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return volver;
    }
    
    
    public static boolean insert(NotacreditosVO notacreditos){
		try {
	  	 DB.conecta();
	  	 String insert= "INSERT INTO notacreditos "+
				"(ncr_codigo,ncr_fecha,ncr_moneda,ncr_cedula,ncr_nrodocumento,ncr_timbrado,ncr_condicion,ncr_empresa,ncr_aplicaa,ncr_total,ncr_5total,ncr_10total,ncr_exentatotal,ncr_usuario,ncr_maquina,ncr_borrado )"+
				"values("+
				" ?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				")";
	  	   DB.executeSqlPs(insert);
	  	  // A null statement ends the call with false; the finally block still disconnects.
	  	  if(DB.stmt == null) return false;
	  	  DB.stmt.setInt(1,notacreditos.getNcr_codigo());
	  	  DB.stmt.setString(2,notacreditos.getNcr_fecha());
	  	  DB.stmt.setInt(3,notacreditos.getNcr_moneda());
	  	  DB.stmt.setString(4,notacreditos.getNcr_cedula());
	  	  DB.stmt.setString(5,notacreditos.getNcr_nrodocumento());
	  	  DB.stmt.setString(6,notacreditos.getNcr_timbrado());
	  	  DB.stmt.setInt(7,notacreditos.getNcr_condicion());
	  	  DB.stmt.setInt(8,notacreditos.getNcr_empresa());
	  	  DB.stmt.setString(9,notacreditos.getNcr_aplicaa());
	  	  DB.stmt.setDouble(10,notacreditos.getNcr_total());
	  	  DB.stmt.setDouble(11,notacreditos.getNcr_5total());
	  	  DB.stmt.setDouble(12,notacreditos.getNcr_10total());
	  	  DB.stmt.setDouble(13,notacreditos.getNcr_exentatotal());
	  	  DB.stmt.setInt(14,notacreditos.getNcr_usuario());
	  	  DB.stmt.setString(15,notacreditos.getNcr_maquina());
	  	  DB.stmt.setInt(16,notacreditos.getNcr_borrado());
	  	 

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
     * Soft delete: the row stays, and only ncr_borrado plus the deleting user, machine and date,
     * all taken from the VO, are written.
     */
    public static boolean delete(NotacreditosVO notacreditos){
		try {
	  	DB.conecta();
	    // The note code is spliced into the SQL text, so only the four SET values are parameters;
	    // a code with no matching row updates nothing and still returns true.
	    String modify = "UPDATE notacreditos SET "+
	    "ncr_borrado=?"+
	    ",ncr_usuarioborrado=?"+
	    ",ncr_maquinaborrado=?"+
	    ",ncr_fechaborrado=?"+
	    " WHERE ncr_codigo ="+notacreditos.getNcr_codigo();
	 	  DB.executeSqlPs(modify);
	  	  if(DB.stmt == null) return false;
	  	  DB.stmt.setInt(1,notacreditos.getNcr_borrado());
	  	  DB.stmt.setInt(2,notacreditos.getNcr_usuarioborrado());
	  	  DB.stmt.setString(3,notacreditos.getNcr_maquinaborrado());
	  	  DB.stmt.setString(4,notacreditos.getNcr_fechaborrado());
	      DB.stmt.executeUpdate();
	      return true;
		} catch (Exception e) {
				e.printStackTrace();
				return false;
		} finally {
		    DB.desconecta();
		}
    }
}
