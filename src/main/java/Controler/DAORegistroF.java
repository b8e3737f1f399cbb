/*
 * Reads rf_nrof from the registro_f row with the highest rf_codigo. It returns "" when nothing is
 * found or the query fails, and in the failure case it shows the error in a dialog first.
 */
package Controler;

import Util.utLib;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAORegistroF {
	private static utLib ut =new utLib(); 
	public static String ultFactura() { 
		try {
			String numfactura="";
			Connection conn = Conexion.conectar();
			// With an empty table max returns NULL, the equality matches no row and rs.next() is
			// false, so numfactura stays "". The result follows the highest rf_codigo, not the
			// largest rf_nrof.
			String sql = "select rf_nrof from registro_f where rf_codigo = (select max(rf_codigo) from registro_f)";
			ResultSet rs = conn.prepareStatement(sql).executeQuery();
			if (rs.next()) {
				numfactura = rs.getString("rf_nrof");
		    }
			if (conn != null) {
				conn.close();
			}
			if(rs!= null) {rs .close();}
			return numfactura;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Error al buscar ultima factura legal .! "+e);
			e.printStackTrace();
			return "";
		}
	}			
}
