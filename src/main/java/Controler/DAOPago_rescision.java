/*
 * Stores one rescission payment row and returns its generated key, using a caller-supplied
 * Connection that it neither commits nor closes.
 */
package Controler;

import Model.PagoRescisionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPago_rescision{
	
	 /**
	  * Binds the eight pr_ values in column order and returns the generated key, or 0 when the
	  * insert affects a row count other than 1 or no key comes back.
	  */
	 static public int insert(Connection con,PagoRescisionVO pago_rescision) throws Exception
{
    int retornar=0;
    String insert="INSERT INTO pago_rescision (pr_credito,pr_cliente,pr_monto,pr_moneda,pr_fecha,pr_hora,pr_usuario,pr_pc)"
			+"values(?,?,?,?,?,?,?,?)" ;
    PreparedStatement ps = con.prepareStatement(insert,Statement.RETURN_GENERATED_KEYS);
		ps.setInt(1,pago_rescision.getPr_credito());
		ps.setString(2,pago_rescision.getPr_cliente());
		ps.setDouble(3,pago_rescision.getPr_monto());
		ps.setInt(4,pago_rescision.getPr_moneda());
		ps.setString(5,pago_rescision.getPr_fecha());
		ps.setString(6,pago_rescision.getPr_hora());
		ps.setInt(7,pago_rescision.getPr_usuario());
		ps.setString(8,pago_rescision.getPr_pc());
    int row=ps.executeUpdate();
    if(row==1){
        ResultSet result = ps.getGeneratedKeys();
        if(result.next()){
            retornar = result.getInt(1);
        }
	result.close();
    }
    ps.close();
    return retornar;
} 
 
}
