/*
 * Runs caller-supplied SQL through the shared DB helper and maps every returned row into a LoteVO,
 * always disconnecting in finally; on failure it shows a dialog, writes the error through utLib
 * and returns null.
 */
package Controler;

import Model.LoteVO;
import Model.ProductosVO;

import Util.utLib;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLote {

	private static utLib ut=new utLib();
	
	public static List<LoteVO> listLotes(String sql){
		try{
			List<LoteVO> lis=new ArrayList<LoteVO>();
			DB.conecta();
			DB.executeSQLQuery(sql);
			LoteVO lot;
			while(DB.resultset.next()){
				lot=new LoteVO();
				lot.setL_codprod(new ProductosVO());
				
				// Each column is read under its own catch, so a query lacking a column leaves that
				// field unset rather than dropping the row.
				try{lot.setCodigo(DB.resultset.getInt("l_codigo"));}catch(Exception e){};
				try{lot.setL_lote(DB.resultset.getString("l_lote"));}catch(Exception e){};
				try{lot.getL_codprod().setCodorigen(DB.resultset.getString("l_prodcod"));}catch(Exception e){};
				try{lot.setL_fecha(DB.resultset.getString("l_fecha"));}catch(Exception e){};
				try{lot.setL_fechavencimiento(DB.resultset.getString("l_fechavencimiento"));}catch(Exception e){};
				try{lot.setL_cantidad(DB.resultset.getDouble("l_cantidad"));}catch(Exception e){};
				
				lis.add(lot);
			}
			return lis;
		}catch(Exception ex){
			JOptionPane.showMessageDialog(null, "Error al listar lotes "+ex);
			ut.errorTxt("error al listar lotes "+ex, " form daolotes");
			ex.printStackTrace();
		}finally{
			DB.desconecta();
		}
		// Reached only after an exception, so null means failure while an empty list means no rows
		// matched.
		return null;
	}
}
