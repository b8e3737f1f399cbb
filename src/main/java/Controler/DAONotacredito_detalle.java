/*
 * Reads the highest credit-note detail id and writes one credit-note detail row through the shared
 * static DB helper, which holds the connection, statement and result set between calls. Each
 * method opens with DB.conecta and, on the normal path, ends with DB.desconecta, so calls must not
 * overlap.
 */
package Controler;

import Model.Notacredito_detalleVO;

import jdbc.DB;

public class DAONotacredito_detalle {
    public static int max(){
        int volver=0;
        try {
     	  	DB.conecta();
     	  String sql="SELECT max(ncd_id) as cod FROM notacredito_detalle";
     	  DB.executeSQLQuery(sql);
	       	// MAX over an empty table yields SQL NULL, which getInt reads as 0, so an empty table
	       	// and a failed query both return 0; unlike the header DAO, no 1 is added here.
	       	if (DB.resultset.next()) {
	       		volver=DB.resultset.getInt("cod");
	       	}
	       	DB.desconecta();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return volver;
    }
    
    
    public static boolean insert(Notacredito_detalleVO notacredito_detalle){
		try {
	  	 DB.conecta();
	  	 // ncd_id is not in the column list; the eight placeholders are bound below in the order
	  	 // of the listed names.
	  	 String insert= "INSERT INTO notacredito_detalle "+
				"(ncd_codigo,ncd_chasis,ncd_detalle,ncd_cantidad,ncd_precio,ncd_5precio,ncd_10precio,ncd_0precio )"+
				"values("+
				" ?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				",?"+
				")";
	  	  DB.executeSqlPs(insert);
	  	  // Returning here still runs the finally block, so the connection is released and the
	  	  // caller only sees false.
	  	  if(DB.stmt == null) return false;
	  	  DB.stmt.setInt(1,notacredito_detalle.getNcd_codigo());
	  	  DB.stmt.setString(2,notacredito_detalle.getNcd_chasis());
	  	  DB.stmt.setString(3,notacredito_detalle.getNcd_detalle());
	  	  DB.stmt.setDouble(4,notacredito_detalle.getNcd_cantidad());
	  	  DB.stmt.setDouble(5,notacredito_detalle.getNcd_precio());
	  	  DB.stmt.setDouble(6,notacredito_detalle.getNcd_5precio());
	  	  DB.stmt.setDouble(7,notacredito_detalle.getNcd_10precio());
	  	  DB.stmt.setDouble(8,notacredito_detalle.getNcd_0precio());
	  	 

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
