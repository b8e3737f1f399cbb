/*
 * Manages rows of the cilindrada table, a code plus a description, carrying each in an
 * AnFabricacionVO whose codigo and description map to cil_cod and cil_descripcion. Every method
 * opens the static DB helper with DB.conecta and closes it in its finally block, while the
 * prepared statement and result set pass through DB's static fields in between. Descriptions are
 * upper-cased and trimmed both when written and when read. Any failure shows a Swing dialog and
 * yields false, 0 or null instead of throwing.
 */
package Controler;

import Model.AnFabricacionVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCilindrada {
		
	/**
	 * The code is not generated here, so the caller supplies cil_cod. A null description makes the
	 * chained call throw, which the catch turns into a dialog and false.
	 */
	public static boolean alta(AnFabricacionVO anho) {
		try {
			DB.conecta();
			String alta = "insert into cilindrada(cil_cod, cil_descripcion)" 
					+ "values(?,?)";
			DB.executeSqlPs(alta);
			
			// A null DB.stmt after executeSqlPs is treated as a failed prepare: nothing is bound
			// and the method reports failure.
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			
			DB.stmt.setInt(1, anho.getCodigo());
			DB.stmt.setString(2, anho.getAnfa_descripcion().toUpperCase().trim());
					
			DB.stmt.executeUpdate();
			return true;		
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	public static boolean modificar(AnFabricacionVO anho) {
		try {
			DB.conecta();
			// Only the description is a placeholder; the code is part of the WHERE text, so the
			// single parameter index is 1.
			String modifica = "update cilindrada set cil_descripcion =? where cil_cod="
					+ anho.getCodigo();
			DB.executeSqlPs(modifica);
			
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			
			DB.stmt.setString(1, anho.getAnfa_descripcion().toUpperCase().trim());
			
			// An update that matches no row changes zero rows and still returns true.
			DB.stmt.executeUpdate();
			return true;
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Removes the row outright, and it reports true even when no row had that code.
	 */
	public static boolean borrar(int codigo) {
		try {
			DB.conecta();
			String remover = "delete from cilindrada where cil_cod=" + codigo;
			DB.executeSqlPs(remover);
			
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			
			DB.stmt.executeUpdate();
			return true;			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al remover los datos " + e);
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * The aggregate row is read once; an empty table gives NULL, which getInt turns into 0. Codes
	 * 1, 2 and 5 give 5. An error also yields 0.
	 */
	public static int ultcodigo() {
		try {
			DB.conecta();
			int codigo = 0;
			String query = "select max(cil_cod) as codigo from cilindrada";
			DB.executeSQLQuery(query);			

			while (DB.resultset.next()) {
				codigo = DB.resultset.getInt("codigo");
			}
			
			return codigo;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * A missing code still returns the VO as its constructor left it; null comes back only after
	 * an exception, such as a null cil_descripcion.
	 */
	public static AnFabricacionVO buscar1(int codigo) {
		try {
			DB.conecta();
			AnFabricacionVO ubicacion = new AnFabricacionVO();
			String query = "select * from cilindrada where cil_cod=" + codigo;
			DB.executeSQLQuery(query);

			while (DB.resultset.next()) {
				ubicacion.setCodigo(DB.resultset.getInt("cil_cod"));
				ubicacion.setAnfa_descripcion(DB.resultset.getString("cil_descripcion").toUpperCase().trim());
			}
			return ubicacion;	
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar anho " + e);
			e.printStackTrace();
			return null;
		}finally {
			DB.desconecta();
		}
	}

	/**
	 * Starting from "where 1=1" lets each optional filter begin with " and". A code of 0 or less
	 * and a null or empty description are ignored. For codigo 3 and description "cc", the query
	 * becomes "... where 1=1 and cil_cod='3' and cil_descripcion like ?" with "%CC%" bound.
	 */
	public static List<AnFabricacionVO> buscar(AnFabricacionVO anho) {
		try {
			DB.conecta();
			List<AnFabricacionVO> lista = new ArrayList<AnFabricacionVO>();

			
			String query = "select * from cilindrada where 1=1";
			String descripcion = null;

			if (anho != null) {
				
				if (anho.getCodigo() > 0) {
					query = query.concat(" and cil_cod='" + anho.getCodigo() + "'");
				}
				
				if (anho.getAnfa_descripcion() != null && !anho.getAnfa_descripcion().equals("")) {
					// el texto se pasa como parametro para que no altere la consulta
					query = query.concat(" and cil_descripcion like ?");
					descripcion = "%" + anho.getAnfa_descripcion().toUpperCase().trim() + "%";
				}
			}
			
			DB.executeSqlPs(query);

			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return null;
			}

			// At most one placeholder can exist, so index 1 is bound only when the description
			// filter was added.
			if (descripcion != null) {
				DB.stmt.setString(1, descripcion);
			}

			// The rows are read from the prepared statement's own result set, not from
			// DB.resultset, and that result set is closed before returning.
			ResultSet rs = DB.stmt.executeQuery();

			while (rs.next()) {
				AnFabricacionVO ubicacion = new AnFabricacionVO();
				ubicacion.setCodigo(rs.getInt("cil_cod"));
				ubicacion.setAnfa_descripcion(rs.getString("cil_descripcion").toUpperCase().trim());
				lista.add(ubicacion);
			}
			rs.close();
			return lista;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar anho");
			e.printStackTrace();
			return null;
		}finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Returns every row with no filter, ordered by description, or null after an error.
	 */
	public static List<AnFabricacionVO> listar() {
		try {
			DB.conecta();
			List<AnFabricacionVO> lista = new ArrayList<AnFabricacionVO>();
			
			
			String query = "select * from cilindrada order by cil_descripcion";
			DB.executeSQLQuery(query);
			
			while (DB.resultset.next()) {
				AnFabricacionVO ubicacion = new AnFabricacionVO();
				ubicacion.setCodigo(DB.resultset.getInt("cil_cod"));
				ubicacion.setAnfa_descripcion(DB.resultset.getString("cil_descripcion").toUpperCase().trim());
				lista.add(ubicacion);
			}
			return lista;	
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar anho " + e);
			e.printStackTrace();
			return null;
		}finally {
			DB.desconecta();
		}
	}
}
