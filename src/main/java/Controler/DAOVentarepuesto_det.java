/*
 * Stores the line items of a parts sale in ventarepuesto_det and moves the matching stock in
 * productos_repuesto up or down. Most operations come in two forms. One form opens and closes the
 * shared DB connection itself and turns any exception into false or null. The other takes a
 * caller's Connection, leaves it open and throws, so several inserts and stock changes can run on
 * one connection the caller controls. The self-connecting forms pass data through DB's static stmt
 * and resultset fields, so one such call must finish before the next starts.
 */
package Controler;

import Model.Productos_repuestoVO;
import Model.Ventarepuesto_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOVentarepuesto_det {


	/**
	 * Returns the highest vrd_codigo. On an empty table max yields SQL NULL, which getInt reads as
	 * 0, and 0 is also returned when the query fails.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(vrd_codigo) as cod FROM ventarepuesto_det";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	
	/**
	 * Runs the same query on the caller's connection; the loop reads the single aggregate row, and
	 * errors propagate instead of giving 0.
	 */
	public static int max(Connection con) throws Exception {
		int volver = 0;
		String query = "SELECT max(vrd_codigo) as cod FROM ventarepuesto_det";
		PreparedStatement ps = con.prepareStatement(query);
		java.sql.ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			volver = rs.getInt("cod");
		}
		rs.close();
		ps.close();
		
		return volver;
	}

	// insertar
	public static boolean insert(Ventarepuesto_detVO ventarepuesto_det) {
		try {
			DB.conecta();
			String insert = "INSERT INTO ventarepuesto_det (vrd_codigo,vrd_venta,vrd_codigopro,vrd_cantidad,vrd_precio,vrd_moneda,vrd_monto, vrd_compra, vrd_chasis )"
					+ "values(?, ?,?,?,?,?,?,?,?)";

			DB.executeSqlPs(insert);

			// executeSqlPs prepares the statement into DB.stmt; this check stops the binds and
			// returns false when no statement was prepared.
			if (DB.stmt == null) {
				return false;
			}

			DB.stmt.setInt(1, ventarepuesto_det.getVrd_codigo());
			DB.stmt.setInt(2, ventarepuesto_det.getVrd_venta());
			DB.stmt.setString(3, ventarepuesto_det.getVrd_codigopro());
			DB.stmt.setDouble(4, ventarepuesto_det.getVrd_cantidad());
			DB.stmt.setDouble(5, ventarepuesto_det.getVrd_precio());
			DB.stmt.setString(6, ventarepuesto_det.getVrd_moneda());
			DB.stmt.setDouble(7, ventarepuesto_det.getVrd_monto());
			DB.stmt.setDouble(8, ventarepuesto_det.getVrd_compra());
			DB.stmt.setString(9, ventarepuesto_det.getVrd_chasis());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}

	}

	/**
	 * Unlike insert, also writes vrd_detallepro and vrd_id_pro, the product id that listar joins
	 * on first.
	 */
	public static void insertConnection(Connection con,Ventarepuesto_detVO ventarepuesto_det) throws Exception {
		String insert = "INSERT INTO ventarepuesto_det (vrd_codigo,vrd_venta,vrd_codigopro,vrd_cantidad,vrd_precio,vrd_moneda,vrd_monto,vrd_compra,vrd_chasis,vrd_detallepro,vrd_id_pro)"
				+ "values( ?,?,?,?,?,?,?,?,?,?,?)";

		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, ventarepuesto_det.getVrd_codigo());
		ps.setInt(2, ventarepuesto_det.getVrd_venta());
		ps.setString(3, ventarepuesto_det.getVrd_codigopro());
		ps.setDouble(4, ventarepuesto_det.getVrd_cantidad());
		ps.setDouble(5, ventarepuesto_det.getVrd_precio());
		ps.setString(6, ventarepuesto_det.getVrd_moneda());
		ps.setDouble(7, ventarepuesto_det.getVrd_monto());
		ps.setDouble(8, ventarepuesto_det.getVrd_compra());
		ps.setString(9, ventarepuesto_det.getVrd_chasis());
		ps.setString(10, ventarepuesto_det.getVrd_detallepro());
		ps.setInt(11, ventarepuesto_det.getVrd_id_pro());

		ps.executeUpdate();
		ps.close();
	}


	/**
	 * Subtracts rather than sets: getPrr_stock carries the quantity sold, so with prr_stock 10 in
	 * the table and 3 in the object the row becomes 7. An unknown prr_codigo updates no row and
	 * still returns true.
	 */
	public static boolean actualizaStock(Productos_repuestoVO productos_repuesto) {
		try {
			DB.conecta();
			String modify = "UPDATE productos_repuesto SET prr_stock = prr_stock - ? WHERE prr_codigo = ?";

			DB.executeSqlPs(modify);

			if (DB.stmt == null) {
				return false;
			}

			DB.stmt.setDouble(1, productos_repuesto.getPrr_stock());
			DB.stmt.setString(2, productos_repuesto.getPrr_codigo());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Does the same subtraction on the caller's connection, throwing on failure.
	 */
	public static void actualizaStockConnection(Connection con, Productos_repuestoVO productos_repuesto) throws Exception {
		
		String modify = "UPDATE productos_repuesto SET prr_stock = prr_stock - ? WHERE prr_codigo = ?";

		PreparedStatement ps = con.prepareStatement(modify);
		ps.setDouble(1, productos_repuesto.getPrr_stock());
		ps.setString(2, productos_repuesto.getPrr_codigo());
		ps.executeUpdate();
		ps.close();
	}

	
	/**
	 * Mirrors actualizaStock but adds the quantity back: 7 in the table plus 3 gives 10.
	 */
	public static boolean aumentaStock(Productos_repuestoVO productos_repuesto) {
		try {
			DB.conecta();
			String modify = "UPDATE productos_repuesto SET prr_stock = prr_stock + ? WHERE prr_codigo = ?";

			DB.executeSqlPs(modify);

			if (DB.stmt == null) {
				return false;
			}

			DB.stmt.setDouble(1, productos_repuesto.getPrr_stock());
			DB.stmt.setString(2, productos_repuesto.getPrr_codigo());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}

	}
	

	/**
	 * Returns the lines of sale codigo, an empty list when it has none, and null on any error.
	 */
	public static List<Ventarepuesto_detVO> listar(int codigo) {
		try {
			List<Ventarepuesto_detVO> lista = new ArrayList<Ventarepuesto_detVO>();
			DB.conecta();
			
			// el codigo y la descripcion se toman del producto enlazado
			String busca = "select * from ventarepuesto_det"
					+ " " +
					" LEFT JOIN productos_repuesto ON prr_cod = vrd_id_pro OR (vrd_id_pro=0 AND TRIM(vrd_codigopro) = TRIM(prr_codigo))"
					+ " where "
					+ " vrd_venta="+codigo;
			
			// A line joins its product by prr_cod = vrd_id_pro; lines stored with vrd_id_pro 0
			// fall back to comparing the trimmed text codes. With no matching product the row
			// still comes back, with a null code and description.
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				Ventarepuesto_detVO ventarepuesto_det = new Ventarepuesto_detVO();
				ventarepuesto_det.setVrd_codigo(DB.resultset.getInt("vrd_codigo"));
				ventarepuesto_det.setVrd_venta(DB.resultset.getInt("vrd_venta"));

				// Code and description are read from the product columns, not from vrd_codigopro,
				// so they follow the current product record.
				ventarepuesto_det.setVrd_codigopro(DB.resultset.getString("prr_codigo"));

				ventarepuesto_det.setVrd_detallepro(DB.resultset.getString("prr_descripcion"));

				ventarepuesto_det.setVrd_cantidad(DB.resultset.getDouble("vrd_cantidad"));
				ventarepuesto_det.setVrd_precio(DB.resultset.getDouble("vrd_precio"));
				ventarepuesto_det.setVrd_moneda(DB.resultset.getString("vrd_moneda"));
				ventarepuesto_det.setVrd_monto(DB.resultset.getDouble("vrd_monto"));
				ventarepuesto_det.setVrd_compra(DB.resultset.getDouble("vrd_compra"));
				ventarepuesto_det.setVrd_chasis(DB.resultset.getString("vrd_chasis"));
				lista.add(ventarepuesto_det);
			}
			return lista;
		} catch (Exception e) {
			return null;
		} finally {
			DB.desconecta();
		}
	}

}
