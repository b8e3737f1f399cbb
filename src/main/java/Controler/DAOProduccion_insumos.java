/*
 * Records which recipe inputs a production used and lets such a record be voided. insert works on
 * the caller's Connection and returns the generated key, or 0 when none comes back. anular instead
 * calls DB.conecta and DB.desconecta itself, so the two methods do not share a connection or
 * transaction.
 */
package Controler;

import Model.Produccion_insumosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

public class DAOProduccion_insumos {
	// INSERTAR NUEVA PRODUCCION
	// **************************************************************************************************************************	
	public static int insert(final Connection con, final Produccion_insumosVO produccion_insumos) throws Exception {
	  // Returned unchanged as 0 when the row count is not one or the driver supplies no key.
	  int retornar=0;
	  try {
	    final String insert = "INSERT INTO produccion_insumos (ipro_idproduccion,ipro_idreceta,"
                    + "idpro_codigoreceta,idpro_detareceta,idpro_fecha )values( ?,?,?,?,?)";
	    final PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
	    ps.setInt(1, produccion_insumos.getIpro_idproduccion());
	    ps.setInt(2, produccion_insumos.getIpro_idreceta());
	    ps.setString(3, produccion_insumos.getIdpro_codigoreceta());
	    ps.setString(4, produccion_insumos.getIdpro_detareceta());
            ps.setString(5, produccion_insumos.getIdpro_fecha());
    	final int row = ps.executeUpdate();
        if(row==1){
            final ResultSet result = ps.getGeneratedKeys();
            if(result.next()){
               retornar = result.getInt(1);                    
            } 
            result.close();                
        }        
    	ps.close();
	    return retornar;
	  } catch (final Exception e) {
	    e.printStackTrace();
            throw e;
	  }
	}

	  // ANULAR PRODUCCION
	  // **************************************************************************************************************************	
	public static boolean anular(final Produccion_insumosVO produccion_insumos) {
		try {
			DB.conecta();
			// Voiding only sets idpro_borrado to 1 for the row whose ipro_id comes from the
			// argument; the row stays in the table.
			final String modify = "UPDATE produccion_insumos SET idpro_borrado=1 WHERE ipro_id = " + produccion_insumos.getIpro_id();
			DB.executeSqlPs(modify);
			// A null DB.stmt, like any caught exception, gives false without showing a dialog.
			if(DB.stmt == null) return false;
			DB.stmt.executeUpdate();
			return true;
		}catch (final Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			DB.desconecta();
		}
	}
}
