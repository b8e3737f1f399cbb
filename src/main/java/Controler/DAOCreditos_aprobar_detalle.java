/*
 * Reads and writes the detail rows of creditos_aprobar_detalle, which are grouped by
 * crd_aprobacion. It uses the same connect, run one statement, disconnect-in-finally order over
 * DB's shared static state as the other DAO classes. Write methods return false on failure. The
 * list method shows a dialog and returns null.
 */
package Controler;

import Model.Creditos_aprobar_detalleVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCreditos_aprobar_detalle {
	/**
	 * Returns the highest crd_codigo, or 0 when the table is empty or the query fails.
	 */
	public static int max(){
		int volver=0;
		try {
			DB.conecta();
			String sql="SELECT max(crd_codigo) as cod FROM creditos_aprobar_detalle";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver=DB.resultset.getInt("cod")	;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {DB.desconecta();}
		return volver;
	}
	/**
	 * Binds five fields and leaves crd_codigo out of the column list, so the database decides its
	 * value. Returns false if no statement was prepared or an exception occurs.
	 */
	public static boolean insert(Creditos_aprobar_detalleVO creditos_aprobar_detalle){
		try {
			DB.conecta();
			String insert =  "INSERT INTO creditos_aprobar_detalle (crd_aprobacion,crd_nrocuota,crd_fecha,crd_monto,crd_tipo )values( ?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if(DB.stmt == null) return false; 
			DB.stmt.setInt(1,creditos_aprobar_detalle.getCrd_aprobacion());
			// crd_nrocuota and crd_tipo are bound as strings, not numbers.
			DB.stmt.setString(2,creditos_aprobar_detalle.getCrd_nrocuota());
			DB.stmt.setString(3,creditos_aprobar_detalle.getCrd_fecha());
			DB.stmt.setDouble(4,creditos_aprobar_detalle.getCrd_monto());
			DB.stmt.setString(5,creditos_aprobar_detalle.getCrd_tipo());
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
	 * Updates the row keyed by crd_codigo, bound as the sixth parameter. Returns true even when no
	 * row has that code, because the update count is ignored.
	 */
	public static boolean modify(Creditos_aprobar_detalleVO creditos_aprobar_detalle){
		try {
			DB.conecta();
			String modify =  "UPDATE creditos_aprobar_detalle SET crd_aprobacion=?,crd_nrocuota=?,crd_fecha=?,crd_monto=?,crd_tipo=? WHERE crd_codigo = ?";
			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false; 
			DB.stmt.setInt(1,creditos_aprobar_detalle.getCrd_aprobacion());
			DB.stmt.setString(2,creditos_aprobar_detalle.getCrd_nrocuota());
			DB.stmt.setString(3,creditos_aprobar_detalle.getCrd_fecha());
			DB.stmt.setDouble(4,creditos_aprobar_detalle.getCrd_monto());
			DB.stmt.setString(5,creditos_aprobar_detalle.getCrd_tipo());
			DB.stmt.setInt(6,creditos_aprobar_detalle.getCrd_codigo());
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
	 * Returns all detail rows whose crd_aprobacion equals codigo, in whatever order the database
	 * yields. The list is empty when none match, and null after the error dialog.
	 */
	public static List<Creditos_aprobar_detalleVO> listarCreditos_aprobar_detalle(int codigo){
		try {
			List<Creditos_aprobar_detalleVO> lista = new ArrayList<Creditos_aprobar_detalleVO>();
			DB.conecta();
			// codigo 3 gives "select * from creditos_aprobar_detalle where crd_aprobacion=3".
			String busca = "select * from creditos_aprobar_detalle where crd_aprobacion="+codigo;
			System.out.println("---> "+busca);
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				// A new VO for each row, so list entries are independent objects.
				Creditos_aprobar_detalleVO creditos_aprobar_detalle = new Creditos_aprobar_detalleVO();
			creditos_aprobar_detalle.setCrd_codigo(DB.resultset.getInt("crd_codigo"));
				creditos_aprobar_detalle.setCrd_aprobacion(DB.resultset.getInt("crd_aprobacion"));
				creditos_aprobar_detalle.setCrd_nrocuota(DB.resultset.getString("crd_nrocuota"));
				creditos_aprobar_detalle.setCrd_fecha(DB.resultset.getString("crd_fecha"));
				creditos_aprobar_detalle.setCrd_monto(DB.resultset.getDouble("crd_monto"));
				creditos_aprobar_detalle.setCrd_tipo(DB.resultset.getString("crd_tipo"));
			lista.add(creditos_aprobar_detalle);
			}
		return lista;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar_detalle !!! "+e);
			return null;
		} finally{
			DB.desconecta();
		}
	}
	
}
