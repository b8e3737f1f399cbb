/*
 * Create, update, delete and read operations for the laboratorio table, keyed by lab_cod. Every
 * method calls DB.conecta, uses the statement or result set held by the shared DB helper, and
 * calls DB.desconecta in finally, so calls must not overlap on that shared state. Descriptions are
 * stored and read upper-cased and trimmed, so "  abc " is saved as "ABC". Failures show a Swing
 * dialog and give a false, zero, null or empty result.
 */
package Controler;

import Model.LaboratorioVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLaboratorio {

	/**
	 * Ingresa un laboratorio en la base de datos
	 */
	
	public static boolean alta(LaboratorioVO lab){
		boolean retorno = false;
		try{
			DB.conecta();
			String alta = "insert into laboratorio (lab_cod, lab_descri, lab_procedencia, lab_porcentpublic, lab_porcentmay)values(?,?,?,?,?)";
			DB.executeSqlPs(alta);
			// A null DB.stmt after preparing is treated as a database access failure. The early
			// return still runs the finally block, so the helper is disconnected.
			if (DB.stmt == null) {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			DB.stmt.setInt(1, lab.getCodigo());
			// A null description throws here and is reported through the catch as a failed save.
			DB.stmt.setString(2, lab.getDescripcion().toUpperCase().trim());
			DB.stmt.setInt(3, lab.getProcedencia());			
			DB.stmt.setDouble(4, lab.getLab_porcentpublic());
			DB.stmt.setDouble(5, lab.getLab_porcentmay());
			DB.stmt.executeUpdate();
			retorno = true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al gravar los datos "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		
		return retorno;
	}
	
	/**
	 * Modifica las datos de un laboratorio en la base de datos
	 */
	
	public static boolean modificar(LaboratorioVO lab){
		boolean retorno = false;
		try{
			DB.conecta();
			// The code is bound last, as the fifth placeholder, to select the row, and the other
			// four columns are overwritten.
			String modifica = " update laboratorio set lab_descri=?, lab_procedencia=?, lab_porcentpublic=?, lab_porcentmay=? where lab_cod = ? ";
			 DB.executeSqlPs(modifica);
			 if (DB.stmt == null) {
				 JOptionPane.showMessageDialog(null, "Erro al accesar la base de datos");
				 return false;
			 }
			 DB.stmt.setString(1, lab.getDescripcion().toUpperCase().trim());
			 DB.stmt.setInt(2, lab.getProcedencia());
			 DB.stmt.setDouble(3, lab.getLab_porcentpublic());
			 DB.stmt.setDouble(4, lab.getLab_porcentmay());
			 DB.stmt.setInt(5, lab.getCodigo());
			 DB.stmt.executeUpdate();
			 retorno = true;			 
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al modificar los datos");
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return retorno;
	}
	
	/**
	 * Elimina los datos de un laboratorio de la base de datos
	 */
	
	public static boolean borrar(int codigo){
		boolean retorno = false;
		try{
			DB.conecta();
			String borrar = "delete from laboratorio where lab_cod="+codigo;
			 DB.executeSqlPs(borrar);
			 if (DB.stmt == null) {
				 JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				 return false;
			 }
			 // The affected-row count is not checked, so a code with no matching row still returns
			 // true.
			 DB.stmt.executeUpdate();
			 retorno = true;
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al eliminar los datos "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		return retorno;
	}
	/**
	 * BUSCA EL ULTIMO CODIGO INGRESADO
	 */
	
	public static int ulttimoCodigo(){		
			try{
				int codigo = 0;
				DB.conecta();
				String query1 = "select max(lab_cod) as codigo from laboratorio";
				DB.executeSQLQuery(query1);
				// MAX always returns one row, and on an empty table its NULL is read as 0.
				if(DB.resultset.next()){
					codigo = DB.resultset.getInt("codigo");
				}
				return codigo;
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Error al consultar datos "+e);
				e.printStackTrace();
			}finally{
				DB.desconecta();
			}
			
			return 0;			
	}
	
	
	/**
	 * DEVUELVE UN LABORATORIO DE LA BASE DE DATOS, SEGUN EL CODIGO
	 */
	
	public static LaboratorioVO buscar1(int codigo){
			// lab is created only after connecting. If no row matches, the blank LaboratorioVO is
			// returned. Null comes back only on an exception, such as a null lab_descri failing in
			// toUpperCase.
			LaboratorioVO lab=null;
			try{				
				DB.conecta();
				lab = new LaboratorioVO();
				String query = "select * from laboratorio where lab_cod="+codigo;
				DB.executeSQLQuery(query);
				while(DB.resultset.next()){
					lab.setCodigo(DB.resultset.getInt("lab_cod"));
					lab.setDescripcion(DB.resultset.getString("lab_descri").toUpperCase().trim());
					lab.setProcedencia(DB.resultset.getInt("lab_procedencia"));
					lab.setLab_porcentmay(DB.resultset.getDouble("lab_porcentmay"));
					lab.setLab_porcentpublic(DB.resultset.getDouble("lab_porcentpublic"));
				}								
			}catch(Exception e){
				JOptionPane.showMessageDialog(null, "Error al buscar laboratorio");
				e.printStackTrace();
				lab = null;
			}finally{
				DB.desconecta();
			}
			return lab;
	}	
	
	/**
	 * DEVUELVE UNA LISTA DE TODOS LOS LABORATORIOS CARGADOS
	 */
	
	public static List<LaboratorioVO> Listar(){
		// Rows come back ordered by lab_cod. On failure the partial list is replaced by a new
		// empty one, so a list is returned in every case that reaches the return.
		List<LaboratorioVO> lista=null;			
		try{				
			DB.conecta();
			lista = new ArrayList<LaboratorioVO>();
			String query = "select * from laboratorio order by lab_cod";
			DB.executeSQLQuery(query);
			while(DB.resultset.next()){
				LaboratorioVO lab = new LaboratorioVO();
				lab.setCodigo(DB.resultset.getInt("lab_cod"));
				lab.setDescripcion(DB.resultset.getString("lab_descri").toUpperCase().trim());
				lab.setProcedencia(DB.resultset.getInt("lab_procedencia"));
				lab.setLab_porcentmay(DB.resultset.getDouble("lab_porcentmay"));
				lab.setLab_porcentpublic(DB.resultset.getDouble("lab_porcentpublic"));
				lista.add(lab);
			}								
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al Listar Categorias "+e);
			e.printStackTrace();
			lista = new ArrayList<LaboratorioVO>();
		}finally{
			DB.desconecta();
		}
		
		return lista;		
	}	
}
