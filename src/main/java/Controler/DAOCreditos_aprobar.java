/*
 * Reads and writes rows of the creditos_aprobar table, copying each column to or from a
 * Creditos_aprobarVO field of the same name. Every method follows one order: DB.conecta, then one
 * statement run through DB's shared static stmt or resultset, then DB.desconecta in finally.
 * Because that state is static and shared, one call must finish before the next starts. Write
 * methods print the stack trace and return false on failure. Lookup methods show a Swing dialog
 * and return null. max reports the highest cra_codigo, while insert stores whatever code the VO
 * already carries rather than generating one.
 */
package Controler;

import Model.Creditos_aprobarVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCreditos_aprobar {
	/**
	 * Returns the highest cra_codigo, or 0 when the query fails or the table is empty. On an empty
	 * table MAX yields SQL NULL, and getInt reads NULL as 0.
	 */
	public static int max(){
		int volver=0;
		try {
			DB.conecta();
			String sql="SELECT max(cra_codigo) as cod FROM creditos_aprobar";
			DB.executeSQLQuery(sql);
			// An aggregate query gives exactly one row, so a single next() is enough.
			if (DB.resultset.next()) {
				volver=DB.resultset.getInt("cod")	;
			}
			DB.desconecta();
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Adds one row built from every VO field, including the cra_codigo set by the caller. Returns
	 * true once executeUpdate runs. Returns false when no statement was prepared or any exception
	 * occurs.
	 */
	public static boolean insert(Creditos_aprobarVO creditos_aprobar){
		try {
			DB.conecta();
			// The order of these 20 columns must match setter indices 1 to 20 below. Adding or
			// moving a column means changing both places.
			String insert =  "INSERT INTO creditos_aprobar (cra_codigo,cra_cliente,cra_fecha,cra_total,cra_deuda,cra_entregado,cra_saldo,cra_moneda,cra_cantidadcuota,cra_fechaentrega,cra_fechainicio,cra_diasentrecuota,cra_montoporcuota,cra_pagare,cra_borrado,cra_maquina,cra_fechacreacion,cra_estado,cra_credito, cra_responsable )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			// If DB.executeSqlPs leaves stmt null, the method returns false, and the finally block
			// still calls desconecta.
			if(DB.stmt == null) return false; 
			DB.stmt.setInt(1,creditos_aprobar.getCra_codigo());
			DB.stmt.setString(2,creditos_aprobar.getCra_cliente());
			DB.stmt.setString(3,creditos_aprobar.getCra_fecha());
			DB.stmt.setDouble(4,creditos_aprobar.getCra_total());
			DB.stmt.setDouble(5,creditos_aprobar.getCra_deuda());
			DB.stmt.setDouble(6,creditos_aprobar.getCra_entregado());
			DB.stmt.setDouble(7,creditos_aprobar.getCra_saldo());
			DB.stmt.setInt(8,creditos_aprobar.getCra_moneda());
			DB.stmt.setInt(9,creditos_aprobar.getCra_cantidadcuota());
			DB.stmt.setString(10,creditos_aprobar.getCra_fechaentrega());
			DB.stmt.setString(11,creditos_aprobar.getCra_fechainicio());
			DB.stmt.setInt(12,creditos_aprobar.getCra_diasentrecuota());
			DB.stmt.setDouble(13,creditos_aprobar.getCra_montoporcuota());
			DB.stmt.setInt(14,creditos_aprobar.getCra_pagare());
			DB.stmt.setInt(15,creditos_aprobar.getCra_borrado());
			DB.stmt.setString(16,creditos_aprobar.getCra_maquina());
			DB.stmt.setString(17,creditos_aprobar.getCra_fechacreacion());
			DB.stmt.setInt(18,creditos_aprobar.getCra_estado());
			DB.stmt.setInt(19,creditos_aprobar.getCra_credito());
			DB.stmt.setInt(20,creditos_aprobar.getCra_responsable());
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
	 * Overwrites the row whose cra_codigo equals the VO's code. cra_responsable is not in the SET
	 * list, so its stored value stays unchanged. The update count is not checked, so the method
	 * returns true even when no row matched.
	 */
	public static boolean modify(Creditos_aprobarVO creditos_aprobar){
		try {
			DB.conecta();
			// There are 19 SET placeholders plus one WHERE placeholder, 20 in all. cra_codigo=? in
			// SET writes the same key back.
			String modify =  "UPDATE creditos_aprobar SET cra_codigo=?,cra_cliente=?,cra_fecha=?,cra_total=?,cra_deuda=?,cra_entregado=?,cra_saldo=?,cra_moneda=?,cra_cantidadcuota=?,cra_fechaentrega=?,cra_fechainicio=?,cra_diasentrecuota=?,cra_montoporcuota=?,cra_pagare=?,cra_borrado=?,cra_maquina=?,cra_fechacreacion=?,cra_estado=?,cra_credito=? WHERE cra_codigo = ?";
			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false; 
			DB.stmt.setInt(1,creditos_aprobar.getCra_codigo());
			DB.stmt.setString(2,creditos_aprobar.getCra_cliente());
			DB.stmt.setString(3,creditos_aprobar.getCra_fecha());
			DB.stmt.setDouble(4,creditos_aprobar.getCra_total());
			DB.stmt.setDouble(5,creditos_aprobar.getCra_deuda());
			DB.stmt.setDouble(6,creditos_aprobar.getCra_entregado());
			DB.stmt.setDouble(7,creditos_aprobar.getCra_saldo());
			DB.stmt.setInt(8,creditos_aprobar.getCra_moneda());
			DB.stmt.setInt(9,creditos_aprobar.getCra_cantidadcuota());
			DB.stmt.setString(10,creditos_aprobar.getCra_fechaentrega());
			DB.stmt.setString(11,creditos_aprobar.getCra_fechainicio());
			DB.stmt.setInt(12,creditos_aprobar.getCra_diasentrecuota());
			DB.stmt.setDouble(13,creditos_aprobar.getCra_montoporcuota());
			DB.stmt.setInt(14,creditos_aprobar.getCra_pagare());
			DB.stmt.setInt(15,creditos_aprobar.getCra_borrado());
			DB.stmt.setString(16,creditos_aprobar.getCra_maquina());
			DB.stmt.setString(17,creditos_aprobar.getCra_fechacreacion());
			DB.stmt.setInt(18,creditos_aprobar.getCra_estado());
			DB.stmt.setInt(19,creditos_aprobar.getCra_credito());
			// Parameter 20 fills the WHERE clause with the same code bound at parameter 1.
			DB.stmt.setInt(20,creditos_aprobar.getCra_codigo());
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
	 * Looks up by cra_credito, not by cra_codigo. If no row matches, the new VO comes back with
	 * default field values instead of null. If several rows match, each one overwrites the same
	 * object, so the last row read wins. cra_responsable is not copied.
	 */
	public static Creditos_aprobarVO buscaCreditos_aprobar(int codigo){
		try {
			DB.conecta();
			Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
			// codigo is an int, so the query gets a plain number: 15 gives "select * from
			// creditos_aprobar where cra_credito=15".
			String busca = "select * from creditos_aprobar where cra_credito="+codigo;
			DB.executeSQLQuery(busca);
			// Prints the built query to standard output on every call.
			System.out.println("--busca-- "+busca);
			while (DB.resultset.next()) {
				creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
				creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
				creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
				creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
				creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
				creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
				creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
				creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
				creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
				creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
				creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
				creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
				creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
				creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
				creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
				creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
				creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
			creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
				creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
			}
		// null is returned only from the catch path. A caller can tell "not found" only by
		// checking the VO's fields.
		return creditos_aprobar;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+e);
			return null;
		} finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Returns every row whose cra_estado is 0, one VO per row. The list is empty when none match,
	 * and null after the error dialog.
	 */
	public static List<Creditos_aprobarVO> listarCreditos_aprobar(){
		try {
			List<Creditos_aprobarVO> lista = new ArrayList<Creditos_aprobarVO>();
			DB.conecta();
			// Fixed at 0, so the filter always becomes cra_estado=0.
			int codigo=0;
			String busca = "select * from creditos_aprobar where cra_estado="+codigo;
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				// A fresh object for each row keeps list entries from sharing one instance.
				Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
				creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
				creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
				creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
				creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
				creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
				creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
				creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
				creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
				creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
				creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
				creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
				creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
				creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
				creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
				creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
				creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
				creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
			creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
				creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
			// Like the single-row lookups, this mapping leaves cra_responsable unset.
			lista.add(creditos_aprobar);
			}
		return lista;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+e);
			return null;
		} finally{
			DB.desconecta();
		}
	}
	
	/**
	 * Same mapping and same no-row and multi-row behaviour as buscaCreditos_aprobar, but keyed on
	 * cra_codigo.
	 */
	public static Creditos_aprobarVO buscaCreditos_aprobarCODIGO(int codigo){
		try {
			DB.conecta();
			Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
			// codigo 7 gives "select * from creditos_aprobar where cra_codigo=7".
			String busca = "select * from creditos_aprobar where cra_codigo="+codigo;
			DB.executeSQLQuery(busca);
			System.out.println("--busca-- "+busca);
			while (DB.resultset.next()) {
				creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
				creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
				creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
				creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
				creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
				creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
				creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
				creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
				creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
				creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
				creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
				creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
				creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
				creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
				creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
				creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
				creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
			creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
				creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
			}
		return creditos_aprobar;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+e);
			return null;
		} finally{
			DB.desconecta();
		}
	}
}
