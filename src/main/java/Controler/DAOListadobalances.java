package Controler;

import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

/**
 * Data access for listadobalances and its detail rows; methods that take a Connection leave commit
 * and closing to the caller.
 */
public class DAOListadobalances {
	/**
	 * Obtiene el maximo codigo de la tabla 
	 * @return int: codigo maximo de la tabla 
	 * */
	public static int max(){
		int volver=0;
		try{
			DB.conecta();
			// On an empty table max() yields NULL and getInt reads it as 0, so callers see 0 both
			// for no rows and for a failed query.
			String sql="SELECT max(lib_id) as cod FROM listadobalances";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				volver=DB.resultset.getInt("cod");
			}
			// Only reached when no exception occurs; a failure after conecta skips this
			// disconnect.
			DB.desconecta();
		}catch(Exception e){
			e.printStackTrace();
		}
		return volver;
	}
	
	/**
	 * @param con 
	 * @param libVO ListadobalancesVO con los datos a insertar
	 * Inserta un registro en la tabla listadobalances segun los datos del listadobalancesVO libVO
	 * @throws Exception
	 * */
	public static void insert (Connection con, ListadobalancesVO libVO) throws Exception{
		// The caller supplies lib_id, typically from max()+1, so two concurrent inserts can
		// compute the same id.
		String insert = "INSERT INTO listadobalances " +
		"(lib_id,lib_fechacarga,lib_usuariocarga,lib_mes,lib_ano,lib_estado,lib_borrado,lib_observacion, lib_cotizacion )values(" +
				" ?,?,?,?,?,?,?,?,?)";
		// Runs on the caller's connection and does not commit, so header and detail inserts can
		// share one transaction.
		PreparedStatement ps=con.prepareStatement(insert);
		ps.setInt(1, libVO.getLib_id());
		ps.setString(2, libVO.getLib_fechacarga()); 
		ps.setInt(3, libVO.getLib_usuariocarga());
		ps.setInt(4, libVO.getLib_mes());
		ps.setInt(5, libVO.getLib_ano());
		ps.setInt(6, libVO.getLib_estado());
		ps.setInt(7, libVO.getLib_borrado());
		ps.setString(8, libVO.getLib_observacion());
		ps.setDouble(9, libVO.getLib_cotizacion());
		ps.executeUpdate();
		ps.close();
	}
	
	/**
	 * Inserta un detalle de listadobalances en la tabla listadobalances_detalle segun los datos del Listadobalances_detalleVO ldVO
	 * @param con 
	 * @param ldVO Listadobalances_detalleVO con los datos a insertar
	 * @throws Exception
	 * */
	public static void insertaDetalle(Connection con, Listadobalances_detalleVO ldVO)throws Exception{
		// Parameter order must match this column list: position 8 fills lid_gastoxingresos from
		// the getter named gastoxotrosingresos.
		String insert = "INSERT INTO listadobalances_detalle " +
       "(lid_listadobalancesid,lid_tipo,lid_moneda,lid_descripcion,lid_credito,lid_debito,lid_observacion,lid_gastoxingresos," +
       "lid_id_referencia,lid_saldoanterioactivo,lid_saldoanteriopasivo,lid_patrimonio)values( ?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(insert);
		ps.setInt(1, ldVO.getLid_listadobalancesid());
		ps.setString(2, ldVO.getLid_tipo());
		ps.setInt(3, ldVO.getLid_moneda());
		ps.setString(4, ldVO.getLid_descripcion());
		ps.setDouble(5, ldVO.getLid_credito());
		ps.setDouble(6, ldVO.getLid_debito());
		ps.setString(7, ldVO.getLid_observacion());
		ps.setInt(8, ldVO.getLid_gastoxotrosingresos());
		ps.setInt(9, ldVO.getLid_referencia());
		ps.setDouble(10, ldVO.getLid_saldoanterioactivo());
		ps.setDouble(11, ldVO.getLid_saldoanteriopasivo());
		ps.setInt(12, ldVO.getLid_patrimonio());
		ps.executeUpdate();
		ps.close();
	}
	
	/** Actualiza el detalle de un listadobalances_detalleVO con los datos del ldVO
	 * @param con 
	 * @param ldVO Listadobalances_detalleVO con los nuevos valores a modificar
	 * @param id del detalle que desea modificar
	 * @param borrado 
	 * @throws Exception
	 * */
	public static void actualizarDetalle(Connection con, Listadobalances_detalleVO ldVO, int id, int borrado)throws Exception {
		// lid_saldoanterioactivo, lid_saldoanteriopasivo and lid_patrimonio are not touched by
		// this update; only insertaDetalle writes them.
		String update="UPDATE listadobalances_detalle SET " +
		"lid_tipo=?, lid_moneda=?, lid_descripcion=?, lid_credito=?, lid_debito=?, " +
		"lid_observacion=?, lid_gastoxingresos=?, lid_id_referencia=?, lid_borrado=? WHERE lid_id=?";
		PreparedStatement ps=con.prepareStatement(update);
		ps.setString(1, ldVO.getLid_tipo());
		ps.setInt(2, ldVO.getLid_moneda());
		ps.setString(3, ldVO.getLid_descripcion());
		ps.setDouble(4, ldVO.getLid_credito());
		ps.setDouble(5, ldVO.getLid_debito());
		ps.setString(6, ldVO.getLid_observacion());
		ps.setInt(7, ldVO.getLid_gastoxotrosingresos());
		ps.setInt(8, ldVO.getLid_referencia());
		// The borrado flag comes from the argument, not from ldVO, so one call can edit and
		// soft-delete at once.
		ps.setInt(9, borrado);
		ps.setInt(10,id);
		ps.executeUpdate();
		ps.close();
	}
	
	/**
	 * Obtiene el saldo total del activo de acuerdo a un codigo de balance y si es gasto o ingresos
	 * @param con 
	 * @param codigo_libro es el codigo del libro del balance
	 * @param tipoagrupador indica si es gasto o ingresos
	 * @return double: el saldo del activo
	 * @throws Exception
	 */
	 public static double saldo_activo_anterior(Connection con,int codigo_libro,int tipoagrupador)throws Exception{
		    double ultimo=0;	
			// When lid_total_activo is 0 the balance is rebuilt from credit plus prior asset
			// balance, e.g. credit -150 and prior 50 give 200; otherwise the stored total is used,
			// always as a positive value.
			String query = "SELECT CASE WHEN lid_total_activo = 0 THEN ABS(lid_credito) + ABS(lid_saldoanterioactivo)\n " +
				"ELSE ABS(lid_total_activo) END AS saldo\n FROM listadobalances_detalle \n " +
				"WHERE lid_listadobalancesid = "+codigo_libro+" AND lid_gastoxingresos = "+tipoagrupador+";";
			System.out.println("query->"+query);
			PreparedStatement ps=con.prepareStatement(query);
			ResultSet rs=ps.executeQuery();
			// Every matching row overwrites ultimo, so with several rows the last one returned
			// wins and with none the result is 0.
			while(rs.next()){
				ultimo=rs.getDouble("saldo");
			}
			rs.close();
			ps.close();
			return ultimo; 
	 }
	 
	 /**
	  * Obtiene el saldo total del pasivo de acuerdo a un codigo de balance y si es gasto o ingresos
	  * @param con 
	  * @param codigo_libro es el codigo del libro del balance
	  * @param tipoagrupador indica si es gasto o ingresos
	  * @return double: el saldo del pasivo
	  * @throws Exception
	  */
	 public static double saldo_pasivo_anterior(Connection con,int codigo_libro,int tipoagrupador)throws Exception{
		    double ultimo=0;	
			// Mirrors the asset query using debit and prior liability balance, e.g. total 0, debit
			// 30, prior -70 gives 100.
			String query = "SELECT CASE \n" +
				"    WHEN lid_total_pasivo = 0 THEN ABS(lid_debito) + ABS(lid_saldoanteriopasivo)\n" +
				"    ELSE ABS(lid_total_pasivo)\n" +
				"  END AS saldo FROM listadobalances_detalle \n " +
				"WHERE lid_listadobalancesid = "+codigo_libro+" AND lid_gastoxingresos = "+tipoagrupador+";";
			System.out.println("query->"+query);
			PreparedStatement ps=con.prepareStatement(query);
			ResultSet rs=ps.executeQuery();
			// As in the asset query, only the last row read is kept and an empty result gives 0.
			while(rs.next()){
				ultimo=rs.getDouble("saldo");
			}
			rs.close();
			ps.close();
			return ultimo; 
	 }
}
