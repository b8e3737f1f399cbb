/*
 * Stores purchase-payment detail rows in pago_compra and reads back the highest payment number
 * recorded there, both over a Connection the caller owns. altadetalle returns the new row's
 * generated key. ultimoCod reports max(pcom_nro_pago), the number already in use, and leaves any
 * choice of a next number to the caller.
 */
package Controler;

import Model.Pago_CompraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPago_Compra_Detalle {

	public static int altadetalle(Connection con, Pago_CompraVO detalle) throws Exception {
		Integer id = 0;

		String sql = "insert into pago_compra (pcom_detalle_compra,pcom_total,pcom_moneda,pcom_chasis,pcom_nro_cancelacion, pcom_fecha,pcom_hora,pcom_usuario,pcom_pc,pcom_nro_pago)values(?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps;
		ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		ps.setInt(1, detalle.getPcom_detalle_compra());
		ps.setDouble(2, detalle.getPcom_total());
		ps.setInt(3, detalle.getPcom_moneda());
		ps.setString(4, detalle.getPcom_chasis());
		ps.setString(5, detalle.getPcom_nro_cancelacion());
		ps.setString(6, detalle.getPcom_fecha());
		ps.setString(7, detalle.getPcom_hora());
		ps.setInt(8, detalle.getPcom_usuario());
		ps.setString(9, detalle.getPcom_pc());
		ps.setInt(10, detalle.getPcom_nro_pago());
		int filaAfectada = ps.executeUpdate();
		 
        // Keys are read only when exactly one row was written; otherwise id stays 0.
        if (filaAfectada == 1) {
            //obtiene el ID autogenerado para el nuevo registro
        	ResultSet rs = ps.getGeneratedKeys();
        	if (rs.next()) {
        		id = rs.getInt(1);//id generado
            }
        	rs.close();
        }
		ps.close();
		return id;
	}
	public static  int ultimoCod(Connection con) throws Exception {
		int ultimo=0;
    	// MAX yields a single row. On an empty table its value is SQL NULL, which getInt turns
    	// into 0; when the largest number is 57, the method returns 57.
    	String query="select max(pcom_nro_pago) as codigo from pago_compra";
    	PreparedStatement ps = con.prepareStatement(query);
		ResultSet rs = ps.executeQuery();  
		   while (rs.next()) {
		   ultimo=rs.getInt("codigo");

	}
		rs.close();
		ps.close();
		return ultimo; 
}


}
