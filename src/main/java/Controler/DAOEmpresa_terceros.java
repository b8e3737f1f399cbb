/*
 * Reads and writes rows of the empresa_terceros table through static methods. Most methods share
 * the static state of DB: they connect, prepare or run a statement, read DB.stmt or DB.resultset,
 * and disconnect in a finally block, so calls must not overlap. One overload instead runs on a
 * Connection supplied by the caller and leaves it open. Errors are handled differently: insert
 * prints the trace and returns false, the listing and lookup show a dialog and return null, and
 * the Connection overload throws.
 */
package Controler;

import Model.Empresa_tercerosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOEmpresa_terceros 
{

	public static boolean insert(Empresa_tercerosVO empresa_terceros) {
		try {
			DB.conecta();
			// preparar el SQL para la insercion de datos
			String insert = "INSERT INTO empresa_terceros (empt_id,empt_descripcion,empt_ruc,empt_tipo,empt_fecha,empt_fechasistema,empt_usuario,empt_maquina,empt_borrado )"
					+ "values( ?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);

			// If preparing left DB.stmt null, insert returns false without running anything, and
			// the finally block still disconnects.
			if (DB.stmt == null) {
				return false;
			}
			// asignando los datos
			DB.stmt.setInt(1, empresa_terceros.getEmpt_id());
			DB.stmt.setString(2, empresa_terceros.getEmpt_descripcion());
			DB.stmt.setString(3, empresa_terceros.getEmpt_ruc());
			DB.stmt.setInt(4, empresa_terceros.getEmpt_tipo());
			DB.stmt.setString(5, empresa_terceros.getEmpt_fecha());
			// The system date column is filled from utGen.fechaActual() at insert time, not from
			// the VO.
			DB.stmt.setString(6, new Util.utGen().fechaActual());
			DB.stmt.setInt(7, empresa_terceros.getEmpt_usuario());
			DB.stmt.setString(8, empresa_terceros.getEmpt_maquina());
			// The nine setters follow the column order of the INSERT, so adding a column means
			// changing both the list and these indexes.
			DB.stmt.setInt(9, empresa_terceros.getEmpt_borrado());
			// Ejecutando la difinicion SQL
			DB.stmt.executeUpdate();
			// mensaje de ejecucion con exito
			return true;
		} catch (Exception e) {
			// mensaje por si hay algun error
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return false;
	}

	// metodo utilizado para retornar los datos en una lista
	public static List<Empresa_tercerosVO> listarEmpresa_terceros() {
		try {
			// lista que devuelve
			List<Empresa_tercerosVO> lista = new ArrayList<Empresa_tercerosVO>();
			DB.conecta();
			int codigo = 0;
			// Sentencia SQL
			String busca = "select * from empresa_terceros";

			DB.executeSQLQuery(busca);
			// Each row becomes a new VO; empt_fechasistema is not copied into it.
			while (DB.resultset.next()) {
				Empresa_tercerosVO empresa_terceros = new Empresa_tercerosVO();
				// asignando los datos
				empresa_terceros.setEmpt_id(DB.resultset.getInt("empt_id"));
				empresa_terceros.setEmpt_descripcion(DB.resultset
						.getString("empt_descripcion"));
				empresa_terceros.setEmpt_ruc(DB.resultset.getString("empt_ruc"));
				empresa_terceros.setEmpt_tipo(DB.resultset.getInt("empt_tipo"));
				empresa_terceros.setEmpt_fecha(DB.resultset
						.getString("empt_fecha"));
				empresa_terceros.setEmpt_usuario(DB.resultset
						.getInt("empt_usuario"));
				empresa_terceros.setEmpt_maquina(DB.resultset
						.getString("empt_maquina"));
				empresa_terceros.setEmpt_borrado(DB.resultset
						.getInt("empt_borrado"));

				lista.add(empresa_terceros);
			}
			return lista;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Error al buscar empresa_terceros !!! " + e);
		} finally {
			DB.desconecta();
		}
		// Null is returned only after an exception; an empty table yields an empty list.
		return null;
	}
	
	/*
	 * Devuelve la descripcion de la empresa tercera asociada a la venta a credito
	 * */
	public static String saberEmpresa_terceros(int codigo) {
		try {
			String emp = "";
			
			DB.conecta();
			// Sentencia SQL
			String busca = "select empt_descripcion  from empresa_terceros "
					+ " left join  ventacre on venc_empresaseguro= empt_id where venc_nro="+codigo;
			System.err.println("sql : "+busca);
			DB.executeSQLQuery(busca);
			// If several rows match, the loop keeps the last description; with no match emp stays
			// "", so for a codigo 15 with no ventacre row the result is "".
			while (DB.resultset.next()) {
				Empresa_tercerosVO empresa_terceros = new Empresa_tercerosVO();
				// asignando los datos
				empresa_terceros.setEmpt_descripcion(DB.resultset
						.getString("empt_descripcion"));
				emp = empresa_terceros.getEmpt_descripcion();

			}
			return emp;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Error al buscar empresa_terceros !!! " + e);
		} finally {
			DB.desconecta();
		}
		return null;
	}
	
	/**
	 * Same query on the caller's connection; exceptions propagate to the caller and the connection
	 * is not closed here.
	 */
	public static String saberEmpresa_terceros(Connection con,int codigo) throws Exception {
			String emp = "";
			// Sentencia SQL
			String busca = "select empt_descripcion  from empresa_terceros "
					+ " left join  ventacre on venc_empresaseguro= empt_id where venc_nro="+codigo;
			System.err.println("sql : "+busca);
			PreparedStatement ps=con.prepareStatement(busca);
			ResultSet rs=ps.executeQuery();
			while (rs.next()) {
				Empresa_tercerosVO empresa_terceros = new Empresa_tercerosVO();
				// asignando los datos
				empresa_terceros.setEmpt_descripcion(rs.getString("empt_descripcion"));
				emp = empresa_terceros.getEmpt_descripcion();
			}
			ps.close(); rs.close();
			return emp;
	}
	
	
}
