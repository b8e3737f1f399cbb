/*
 * Handles savings-box records in caja_ahorro: finding the highest code, inserting a record,
 * listing active entries, and fetching the newest active entry by account or by code. Methods that
 * take a Connection leave it open and throw on failure, so they can run inside the caller's
 * transaction. max() and listarCaja_ahorro use the static DB helper instead and turn errors into 0
 * or null. insert writes cah_codigo from the VO and asks for no generated key, so the code must
 * already be set before the call.
 */
package Controler;

import Model.Caja_ahorroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOCaja_ahorro {
	
	/**
	 * Returns the highest cah_codigo via the DB helper. It gives 0 when the table is empty or the
	 * query throws; the exception is only printed.
	 */
	public static int max (){
		int volver=0;
		try {
		DB.conecta();
		String sql = "SELECT max(cah_codigo) as cod FROM caja_ahorro";
		DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}	
	
	/**
	 * Same maximum as max(), but on the caller's connection, so it sees rows written earlier in
	 * the caller's transaction and propagates errors. An empty table gives 0, because getInt maps
	 * SQL NULL to 0.
	 */
	public static int max (Connection con ) throws Exception{
		int volver=0;
		String sql = "SELECT max(cah_codigo) as cod FROM caja_ahorro";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		if(rs.next())
			volver = rs.getInt("cod");
		rs.close();
		ps.close();
		return volver;
	}

	/**
	 * Binds sixteen values in the order of the column list above. cah_usuario is not in that list,
	 * so this method does not write it.
	 */
	public static void insert(Connection con, Caja_ahorroVO caja_ahorro) throws Exception {
		String insert="INSERT INTO caja_ahorro"
				+ " (cah_codigo,cah_cedula,cah_moneda,cah_ingresocaja,cah_observacion,cah_monto,cah_fecha,cah_hora,cah_estado,cah_borrado,cah_fechaultimo,cah_maquina, cah_vendedor, cah_codigocuenta, cah_banco, cah_deposito )"
				+ "values(?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
			ps.setInt(1, caja_ahorro.getCah_codigo());
			ps.setString(2, caja_ahorro.getCah_cedula());
			ps.setInt(3, caja_ahorro.getCah_moneda());
			ps.setInt(4, caja_ahorro.getCah_ingresocaja());
			ps.setString(5, caja_ahorro.getCah_observacion());
			ps.setDouble(6, caja_ahorro.getCah_monto());
			ps.setString(7, caja_ahorro.getCah_fecha());
			ps.setString(8, caja_ahorro.getCah_hora());
			ps.setInt(9, caja_ahorro.getCah_estado());
			ps.setInt(10, caja_ahorro.getCah_borrado());
			ps.setString(11, caja_ahorro.getCah_fechaultimo());
			ps.setString(12, caja_ahorro.getCah_maquina());
			ps.setInt(13, caja_ahorro.getCah_vendedor());
			ps.setInt(14, caja_ahorro.getCah_codigocuenta());
			ps.setInt(15, caja_ahorro.getCah_banco());
			ps.setString(16, caja_ahorro.getCah_deposito());
			ps.executeUpdate();
			ps.close();
	}

	/**
	 * Returns only rows with cah_borrado = 0 and cah_estado = 0, each mapped to a new VO.
	 * cah_codigocuenta, cah_banco and cah_deposito are not read, so those VO fields keep their
	 * defaults. An empty match gives an empty list, and any exception gives null without logging.
	 */
	public static List<Caja_ahorroVO> listarCaja_ahorro() {
		try {
			List<Caja_ahorroVO> lista = new ArrayList<Caja_ahorroVO>();
			DB.conecta();
			String busca = "select * from caja_ahorro where cah_borrado = 0 AND cah_estado = 0";
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
				caja_ahorro.setCah_codigo(DB.resultset.getInt("cah_codigo"));
				caja_ahorro.setCah_cedula(DB.resultset.getString("cah_cedula"));
				caja_ahorro.setCah_moneda(DB.resultset.getInt("cah_moneda"));
				caja_ahorro.setCah_ingresocaja(DB.resultset.getInt("cah_ingresocaja"));
				caja_ahorro.setCah_observacion(DB.resultset.getString("cah_observacion"));
				caja_ahorro.setCah_monto(DB.resultset.getDouble("cah_monto"));
				caja_ahorro.setCah_fecha(DB.resultset.getString("cah_fecha"));
				caja_ahorro.setCah_hora(DB.resultset.getString("cah_hora"));
				caja_ahorro.setCah_estado(DB.resultset.getInt("cah_estado"));
				caja_ahorro.setCah_borrado(DB.resultset.getInt("cah_borrado"));
				caja_ahorro.setCah_fechaultimo(DB.resultset.getString("cah_fechaultimo"));
				caja_ahorro.setCah_maquina(DB.resultset.getString("cah_maquina"));
				caja_ahorro.setCah_usuario(DB.resultset.getInt("cah_usuario"));
				caja_ahorro.setCah_vendedor(DB.resultset.getInt("cah_vendedor"));
				lista.add(caja_ahorro);
			}
			return lista;
		} catch (Exception e) {
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Finds the newest active, non-deleted record for an account, meaning the one with the highest
	 * cah_codigo. The join on emp_nro = cah_vendedor means only records whose seller exists in
	 * empleado can match. For example, an account with records 4 and 9 returns record 9.
	 */
	public static Caja_ahorroVO buscarxCuenta(Connection con, String pasarCod) throws Exception {
		// The VO is created before the query, so when nothing matches the caller gets an empty VO
		// rather than null.
		Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
		String busca = "select cah_codigo, cah_cedula, cah_moneda, cah_observacion,  cah_monto ,  cah_fecha , cah_hora,cah_vendedor, trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor"
				+ " from caja_ahorro, empleado where emp_nro = cah_vendedor AND cah_estado = 0 AND cah_borrado = 0 and"
				+ " cah_codigocuenta = ? order by cah_codigo desc limit 1";
		System.out.println(""+busca);
		PreparedStatement ps = con.prepareStatement(busca);
		// the account code arrives as text; bound as a number like the former literal
		ps.setObject(1, pasarCod, Types.NUMERIC);
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			caja_ahorro.setCah_codigo(rs.getInt("cah_codigo"));
			caja_ahorro.setCah_cedula(rs.getString("cah_cedula"));
			caja_ahorro.setCah_moneda(rs.getInt("cah_moneda"));
			caja_ahorro.setCah_observacion(rs.getString("cah_observacion"));
			caja_ahorro.setCah_monto(rs.getDouble("cah_monto"));
			caja_ahorro.setCah_fecha(rs.getString("cah_fecha"));
			caja_ahorro.setCah_hora(rs.getString("cah_hora"));
			caja_ahorro.setCah_vendedor(rs.getInt("cah_vendedor"));
		}
		rs.close();
		ps.close();
		return caja_ahorro;
	}

	/**
	 * Works like buscarxCuenta but matches on cah_codigo, and the caller picks the cah_estado
	 * value, which is written into the SQL as a number. order by with limit 1 keeps at most one
	 * row.
	 */
	public static Caja_ahorroVO buscarxCodigoAhorro(Connection con, String pasarCod, int estado) throws Exception {
		Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
		String busca = "select cah_codigo, cah_cedula, cah_moneda, cah_observacion,  cah_monto ,  cah_fecha , cah_hora,cah_vendedor, trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor"
				+ " from caja_ahorro, empleado where emp_nro = cah_vendedor AND cah_estado ="+estado+" AND cah_borrado = 0 and"
				+ " cah_codigo = ? order by cah_codigo desc limit 1";
		System.out.println(""+busca);
		PreparedStatement ps = con.prepareStatement(busca);
		ps.setObject(1, pasarCod, Types.NUMERIC);
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			caja_ahorro.setCah_codigo(rs.getInt("cah_codigo"));
			caja_ahorro.setCah_cedula(rs.getString("cah_cedula"));
			caja_ahorro.setCah_moneda(rs.getInt("cah_moneda"));
			caja_ahorro.setCah_observacion(rs.getString("cah_observacion"));
			caja_ahorro.setCah_monto(rs.getDouble("cah_monto"));
			caja_ahorro.setCah_fecha(rs.getString("cah_fecha"));
			caja_ahorro.setCah_hora(rs.getString("cah_hora"));
			caja_ahorro.setCah_vendedor(rs.getInt("cah_vendedor"));
		}
		rs.close();
		ps.close();
		return caja_ahorro;
	}

}
