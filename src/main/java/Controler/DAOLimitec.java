/*
 * Runs credit-limit queries whose SQL text is supplied by the caller and maps each result row to a
 * LimitecreVO. Every column is read inside its own try, so a select that omits a column leaves
 * that field at its default instead of failing. The client is a new ClienteVO that carries only
 * the cedula.
 */
package Controler;

import Model.ClienteVO;
import Model.LimitecreVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLimitec {
	
	/**
	 * Uses only the first row. No rows gives a blank LimitecreVO with no client set, and an error
	 * gives null after a dialog.
	 */
	public static LimitecreVO busLimite(String sql){
		try{
			DB.conecta();
			LimitecreVO lim = new LimitecreVO();
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				try{lim.setCodigo(DB.resultset.getInt("lim_codigo"));}catch(Exception e){}
				try{lim.setLim_fecha(DB.resultset.getString("lim_fecha"));}catch(Exception e){}
				lim.setLim_cliente(new ClienteVO());
				try{lim.getLim_cliente().setCedula(DB.resultset.getString("lim_cedula"));}catch(Exception e){}
				try{lim.setLim_hora(DB.resultset.getString("lim_hora"));}catch(Exception e){}
				try{lim.setLim_montolimite(DB.resultset.getDouble("lim_montolimite"));}catch(Exception e){}
				try{lim.setLim_observacion(DB.resultset.getString("lim_observacion"));}catch(Exception e){}
			}
			return lim;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar limite de credito !!!");
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return null;
	}
	
	
	/**
	 * Returns an empty list when nothing matches and null when the query fails, so callers must
	 * handle both cases.
	 */
	public static List<LimitecreVO> lisLimite(String sql){
		try{
			DB.conecta();
			List<LimitecreVO> list = new ArrayList<LimitecreVO>();
			DB.executeSQLQuery(sql);
			while(DB.resultset.next()){
				LimitecreVO lim = new LimitecreVO();
				try{lim.setCodigo(DB.resultset.getInt("lim_codigo"));}catch(Exception e){}
				try{lim.setLim_fecha(DB.resultset.getString("lim_fecha"));}catch(Exception e){}
				lim.setLim_cliente(new ClienteVO());
				try{lim.getLim_cliente().setCedula(DB.resultset.getString("lim_cedula"));}catch(Exception e){}
				try{lim.setLim_hora(DB.resultset.getString("lim_hora"));}catch(Exception e){}
				try{lim.setLim_montolimite(DB.resultset.getDouble("lim_montolimite"));}catch(Exception e){}
				try{lim.setLim_observacion(DB.resultset.getString("lim_observacion"));}catch(Exception e){}
				list.add(lim);
			}
			return list;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar limite de credito !!!");
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return null;
	}

}
