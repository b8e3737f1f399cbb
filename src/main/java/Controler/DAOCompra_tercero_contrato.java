/*
 * Writes purchase contracts and their delivery rows through a Connection the caller supplies and
 * keeps open, so several calls can run on the same connection. max computes the next contract id,
 * insert stores the contract header with an id taken from the VO, and insertEntrega stores one
 * delivery line, tied to a contract through cte_compra_tercero_contrato. Any SQL error reaches the
 * caller as an exception.
 */
package Controler;

import Model.Compra_tercero_contratoVO;
import Model.Compra_tercero_contrato_entregaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOCompra_tercero_contrato {

	public static int max(Connection con) throws Exception {
		int volver=0;
		
		// COALESCE makes an empty table yield 1; with ids up to 7 the result is 8.
		String sql="SELECT (COALESCE(max(ctc_id),0)+1) as cod FROM compra_tercero_contrato";
		
		PreparedStatement ps= con.prepareStatement(sql);
		ResultSet rs=ps.executeQuery();
		if (rs.next()) {
			volver= rs.getInt("cod");
		}
		rs.close();
		ps.close();
		return volver;
	}

	public static int insert(Connection con, Compra_tercero_contratoVO compra_tercero_contrato) throws Exception {
		int retornar=0;
		
	String insert="INSERT INTO compra_tercero_contrato "
			+ "(ctc_id,ctc_cedula,ctc_chasis,ctc_total,ctc_fecha,ctc_hora,ctc_vendedor,ctc_comision,ctc_observacion,ctc_usuario,ctc_maquina "
			+ ")"
			+ "values"
			+ "( ?,?,?,?,?,?,?,?,?,?,?)";
		
		// The id is bound explicitly, yet generated keys are requested. The method returns the
		// first key column the driver reports when exactly one row was inserted, and 0 when the
		// count differs or no key comes back.
		PreparedStatement ps = con.prepareStatement(insert,PreparedStatement.RETURN_GENERATED_KEYS);
		ps.setInt(1,compra_tercero_contrato.getCtc_id());
		ps.setString(2,compra_tercero_contrato.getCtc_cedula());
		ps.setString(3,compra_tercero_contrato.getCtc_chasis());
		ps.setDouble(4,compra_tercero_contrato.getCtc_total());
		ps.setString(5,compra_tercero_contrato.getCtc_fecha());
		ps.setString(6,compra_tercero_contrato.getCtc_hora());
		ps.setInt(7,compra_tercero_contrato.getCtc_vendedor());
		ps.setDouble(8,compra_tercero_contrato.getCtc_comision());
		ps.setString(9,compra_tercero_contrato.getCtc_observacion());
		ps.setInt(10,compra_tercero_contrato.getCtc_usuario());
		ps.setString(11,compra_tercero_contrato.getCtc_maquina());
		
		
		int row=ps.executeUpdate();
		if(row==1) {
			ResultSet result =ps.getGeneratedKeys();
			if(result.next()){
				retornar= result.getInt(1);
			}
			result.close();
		}
		
		ps.close();
		return retornar;
		
	}

	public static void insertEntrega(Connection con, Compra_tercero_contrato_entregaVO compra_tercero_contrato_entrega) throws Exception {
		
		String insert = "INSERT INTO compra_tercero_contrato_entrega "
	            + "(cte_compra_tercero_contrato,cte_tipooperacion,cte_detalle,cte_montocargado,cte_moneda,cte_monto,cte_usuario,cte_maquina,cte_fechadecreacion,cte_borrado "
	            + ")"
	            + "values"
	            + "( ?,?,?,?,?,?,?,?,?,?)";

		 PreparedStatement ps = con.prepareStatement(insert);

		 
		    ps.setInt(1,compra_tercero_contrato_entrega.getCte_compra_tercero_contrato());
		    ps.setString(2,compra_tercero_contrato_entrega.getCte_tipooperacion());
		    ps.setString(3,compra_tercero_contrato_entrega.getCte_detalle());
		    ps.setDouble(4,compra_tercero_contrato_entrega.getCte_montocargado());
		    ps.setInt(5,compra_tercero_contrato_entrega.getCte_moneda());
		    ps.setDouble(6,compra_tercero_contrato_entrega.getCte_monto());
		    ps.setInt(7,compra_tercero_contrato_entrega.getCte_usuario());
		    ps.setString(8,compra_tercero_contrato_entrega.getCte_maquina());
		    // The creation date is the current date at insert time, not a value from the VO.
		    ps.setString(9,new Util.utGen().fechaActual());
		    ps.setInt(10,compra_tercero_contrato_entrega.getCte_borrado());
		 
		    ps.executeUpdate();
		    ps.close();
		
		
	}

}
