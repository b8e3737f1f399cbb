package Controler;

import Model.LlamadasVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLlamadas {
	/**
	 * Inserta en la tabla llamadas los datos 
	 * @param llamada es el LlamadasVO
	 * @return boolean: true=si inserto / false= sino inserto
	 * */
	public static boolean altaLlamada(LlamadasVO llamada) {
		try {
			DB.conecta();
			// l_nro is computed inside the insert as max+1, or 1 on an empty table, so the caller
			// never sets it.
			String sql = "insert into llamadas (l_nro, l_fecha, l_hora, l_cliente, l_usuario, l_observacion, l_duracion, l_fecfijada, l_credito,l_operacion,l_maquina)" +
					"values" +
					"((select (CASE WHEN max(l_nro) isnull THEN 0 ELSE max(l_nro) END)+1  as codigo from llamadas),?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, llamada.getL_fecha());
			DB.stmt.setString(2, llamada.getL_hora());
			DB.stmt.setString(3, llamada.getL_cliente());
			DB.stmt.setInt(4, llamada.getL_usuario());
			DB.stmt.setString(5, llamada.getL_observacion());
			DB.stmt.setString(6, llamada.getL_duracion());
			DB.stmt.setString(7, llamada.getL_fecfijada());
			DB.stmt.setInt(8, llamada.getL_credito());
			DB.stmt.setInt(9, llamada.getL_operacion());
			DB.stmt.setString(10, llamada.getL_maquina());
			DB.stmt.executeUpdate();
			// The finally block still disconnects after this return.
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	/**modifica la llamada segun los datos pasado en el LlamadasVO llamada
	 * @param llamada LlamadasVO con los datos 
	 * @return boolean: true=si modifico, false=sino modifico;
	 * */
	public static boolean modLlamada(LlamadasVO llamada) {		
		try {
			DB.conecta();
			// Only date, time, client, user, notes, duration and set date change; credit,
			// operation and machine keep their stored values.
			String sql = "update llamadas set l_fecha = ?, " +
			"l_hora =?, l_cliente =?, l_usuario=?, " +
			"l_observacion=?, l_duracion=?, l_fecfijada=? where l_nro="+llamada.getCodigo();
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, llamada.getL_fecha());
			DB.stmt.setString(2, llamada.getL_hora());
			DB.stmt.setString(3, llamada.getL_cliente());
			DB.stmt.setInt(4, llamada.getL_usuario());
			DB.stmt.setString(5, llamada.getL_observacion());
			DB.stmt.setString(6, llamada.getL_duracion());
			DB.stmt.setString(7, llamada.getL_fecfijada());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Obtiene el maximo del codigo de la tabla llamadas
	 * @return int: codigo maximo de la tabla llamada
	 * */
	public static int ultCod(){
		int cod=0;
		try{
			DB.conecta();
			String sql="select max(l_nro) as codigo from llamadas";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				cod=DB.resultset.getInt("codigo");
			}
			return cod;
		}catch(Exception ex){
			JOptionPane.showMessageDialog(null, ex.getMessage());
			ex.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return 0;
	}
	
	/**
	 * obtiene el codigo de la ultima LlamadaVO con ese codigo de credito solicitado
	 * @param credito es el l_credito de la llamada
	 * @return int: el mayor codigo referido al credito
	 * */
	public static int ultCodLlamada(int credito){
		int cod=0;
		try{
			DB.conecta();
			// Gives 0 when the credit has no calls, since max over no rows is NULL.
			String sql="select max(l_nro) as codigo from llamadas where l_credito="+credito; 
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				cod=DB.resultset.getInt("codigo");
			}
			return cod;
		}catch(Exception ex){
			JOptionPane.showMessageDialog(null, ex.getMessage());
			ex.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return 0;
	}
}
