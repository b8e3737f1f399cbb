/*
 * Inserts one produccion_det detail line through a caller-supplied connection and returns its
 * generated key.
 */
package Controler;

import Model.Produccion_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOProduccion_det {
	// INSERTAR NUEVA PRODUCCION
	// **************************************************************************************************************************	
	public static int insert(final Connection con, final Produccion_detVO produccion_det) throws Exception {
	  // Remains 0 if the insert reports a row count other than one or no key comes back.
	  int retornar=0;
	  try {
	    final String insert = "INSERT INTO produccion_det (pdet_idproduccion,pdet_idreceta,pdet_detalle,"
                    + "pdet_cantidad,pdet_total,pdet_codbarra )values( ?,?,?,?,?,?)";
	    final PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
	    // The six setters follow the INSERT column order; index 1 is the id of the production the
	    // line belongs to.
	    ps.setInt(1, produccion_det.getPdet_idproduccion());
	    ps.setInt(2, produccion_det.getPdet_idreceta());
	    ps.setString(3, produccion_det.getPdet_detalle());
	    ps.setDouble(4, produccion_det.getPdet_cantidad());
            ps.setDouble(5, produccion_det.getPdet_total());
            ps.setString(6, produccion_det.getPdet_codbarra());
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
            // Rethrown after printing so the caller's transaction handling sees the failure.
            throw e;
	  }
	}

	}
