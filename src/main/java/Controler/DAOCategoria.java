/*
 * Maps the categorias table to CategoriasVO objects for create, update, delete and search, showing
 * failures in Swing dialogs and returning false, 0 or null instead of throwing. Every method
 * except Listar goes through the static DB helper: conecta opens it, executeSqlPs or
 * executeSQLQuery leaves the statement in DB.stmt or the rows in DB.resultset, and desconecta in a
 * finally block closes it even after a return. Listar opens its own Connection from Conexion
 * instead. Descriptions are written and read upper-cased and trimmed, so searches compare against
 * upper-case text.
 */
package Controler;

import Model.CategoriasVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOCategoria {

	//Grabar
	public static boolean alta(CategoriasVO categorias){
		try{
			DB.conecta();
			// All eight columns are bound, including cat_cod, so the caller supplies the code; a
			// failing insert, such as one with a code already present, is caught and reported as a
			// save error.
			String alta="insert into categorias (cat_cod, cat_descri, cat_por1, cat_por2, cat_por3, cat_por4, cat_comision, cat_pracomision)" +
					"values(?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(alta);
			// A null DB.stmt means there is no statement to bind, so the method returns false; the
			// finally block still disconnects.
			if(DB.stmt == null){
				JOptionPane.showMessageDialog(null,"Error al accesar la base de datos");
				return false;
			}
			DB.stmt.setInt(1, categorias.getCodigo());
			// getDescripcion must be non-null; a null description throws, and the catch reports it
			// as a save error.
			DB.stmt.setString(2, categorias.getDescripcion().toUpperCase().trim());
			DB.stmt.setDouble(3, categorias.getCat_por1());
			DB.stmt.setDouble(4, categorias.getCat_por2());
			DB.stmt.setDouble(5, categorias.getCat_por3());
			DB.stmt.setDouble(6, categorias.getCat_por4());
			DB.stmt.setDouble(7, categorias.getCat_comision());
			DB.stmt.setDouble(8, categorias.getCat_pracomision());
			DB.stmt.executeUpdate();
			return true;
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al gravar los datos "+e);
			e.printStackTrace();
			return false;
		}
		finally{
			DB.desconecta();
		}
	} //fin metodo grabar categoria ---------------------------------------------------------------------

	
	//Modificar
	public static boolean modificar(CategoriasVO categorias){
		try{
			DB.conecta();
			// The category code is concatenated into the WHERE clause, so the seven placeholders
			// cover only the updated columns; the code itself cannot be changed here, and a code
			// with no row updates nothing yet still returns true.
			String modifica=" update categorias set cat_descri = ?, cat_por1=?, cat_por2=?, cat_por3=?, cat_por4=?, cat_comision =?, cat_pracomision=? where cat_cod = "+categorias.getCodigo();
			DB.executeSqlPs(modifica);
			if(DB.stmt==null){
				JOptionPane.showMessageDialog(null, "Erro al accesar la base de datos");
				return false;
			}			
			DB.stmt.setString(1, categorias.getDescripcion().toUpperCase().trim());
			DB.stmt.setDouble(2, categorias.getCat_por1());
			DB.stmt.setDouble(3, categorias.getCat_por2());
			DB.stmt.setDouble(4, categorias.getCat_por3());
			DB.stmt.setDouble(5, categorias.getCat_por4());
			DB.stmt.setDouble(6, categorias.getCat_comision());
			DB.stmt.setDouble(7, categorias.getCat_pracomision());

			DB.stmt.executeUpdate();
			return true;			
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al modificar los datos");
			e.printStackTrace();
			return false;
		}
		finally{
			DB.desconecta();
		}
	}// fin metodo modificar categoria-------------------------------------------------------------------------------------
	
	//borrar
	public static boolean borrar(String codigo){
		try{
			DB.conecta();
			String borrar="delete from categorias where cat_cod=?";
			DB.executeSqlPs(borrar);
			if(DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return false;
			}
			// codigo arrives as text: trim then parseInt turns " 12 " into 12, while a blank or
			// non-numeric value throws NumberFormatException, which is caught and reported as a
			// delete error.
			DB.stmt.setInt(1, Integer.parseInt(codigo.trim()));
			DB.stmt.executeUpdate();
			return true;
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al eliminar los datos "+e);
			e.printStackTrace();
			return false;
		}
		finally{
			DB.desconecta();
		}
	}
	
	//Ultimo codigo
	public static int ulttimoCodigo(){
		try{
		int codigo=0;
		DB.conecta();
		// MAX over an empty table yields SQL NULL, which getInt reads as 0, so an empty table and
		// a failed query both return 0.
		String query1="select max(cat_cod) as codigo from categorias";
		DB.executeSQLQuery(query1);
		if(DB.resultset.next()){
			codigo= DB.resultset.getInt("codigo");
		}
		return codigo;
	}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al consultar datos "+e);
			e.printStackTrace();
		}
		finally{
			DB.desconecta();
		}
		return 0;
	}
	
	// Buscar Categoria
	public static CategoriasVO buscar(int codigo){
		try{
		DB.conecta();
		CategoriasVO categoria = new CategoriasVO();
		// A code with no matching row returns a fresh CategoriasVO with default fields, not null;
		// null comes back only after an exception. The while loop fills the same object, so if
		// several rows matched, only the last one read is kept.
		String query="select * from categorias where cat_cod="+codigo;
		DB.executeSQLQuery(query);
		System.out.println(query);
		while(DB.resultset.next()){
			categoria.setCodigo(DB.resultset.getInt("cat_cod"));
			// A NULL cat_descri makes toUpperCase throw, which sends the whole lookup to the
			// catch.
			categoria.setDescripcion(DB.resultset.getString("cat_descri").toUpperCase().trim());
			categoria.setCat_por1(DB.resultset.getDouble("cat_por1"));
			categoria.setCat_por2(DB.resultset.getDouble("cat_por2"));
			categoria.setCat_por3(DB.resultset.getDouble("cat_por3"));
			categoria.setCat_por4(DB.resultset.getDouble("cat_por4"));
			categoria.setCat_comision(DB.resultset.getDouble("cat_comision"));
			categoria.setCat_pracomision(DB.resultset.getDouble("cat_pracomision"));
			categoria.setCat_comisioncre(DB.resultset.getDouble("cat_comisioncre"));
			categoria.setCat_pracomisioncre(DB.resultset.getDouble("cat_pracomisioncre"));
			categoria.setCat_comisionex(DB.resultset.getDouble("cat_comisionex"));
			categoria.setCat_comisioncreex(DB.resultset.getDouble("cat_comisioncreex"));
			categoria.setCat_pracomisionex(DB.resultset.getDouble("cat_pracomisionex"));
			categoria.setCat_pracomisioncreex(DB.resultset.getDouble("cat_pracomisioncreex"));
			}
		return categoria;
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar Categorias");
			e.printStackTrace();
		}	
		finally{
			DB.desconecta();
		}	
		return null;		
	}
	
	/**
	 * Builds a filter from the example VO: a positive code adds an exact match and a non-blank
	 * description adds a substring match, so code 0 with description "ac" becomes "... and
	 * cat_descri like '%AC%'". A null VO lists every category.
	 */
	public static List<CategoriasVO> buscar(CategoriasVO categoria){
		try{
		DB.conecta();
		List<CategoriasVO>lista;
		lista = new ArrayList<CategoriasVO>();
		
		// The always-true 1=1 lets each optional filter begin with " and", whichever of them
		// apply.
		String query="select * from categorias where 1=1";
		if(categoria != null){
			if(categoria.getCodigo()>0 ){
				query=query.concat(" and cat_cod="+categoria.getCodigo());
			}
			if(categoria.getDescripcion() != null && !categoria.getDescripcion().equals("")){
				// comillas simples duplicadas para que el texto no altere la consulta
				query=query.concat(" and cat_descri like '%"+categoria.getDescripcion().toUpperCase().trim().replace("'", "''")+"%'");
			}
		}
		DB.executeSQLQuery(query);
		while(DB.resultset.next()){
			CategoriasVO categoria1 = new CategoriasVO();
			categoria1.setCodigo(DB.resultset.getInt("cat_cod"));
			categoria1.setDescripcion(DB.resultset.getString("cat_descri").toUpperCase().trim());
			categoria1.setCat_por1(DB.resultset.getDouble("cat_por1"));
			categoria1.setCat_por2(DB.resultset.getDouble("cat_por2"));
			categoria1.setCat_por3(DB.resultset.getDouble("cat_por3"));
			categoria1.setCat_por4(DB.resultset.getDouble("cat_por4"));
			categoria1.setCat_comision(DB.resultset.getDouble("cat_comision"));
			categoria1.setCat_pracomision(DB.resultset.getDouble("cat_pracomision"));
			categoria1.setCat_comisioncre(DB.resultset.getDouble("cat_comisioncre"));
			categoria1.setCat_pracomisioncre(DB.resultset.getDouble("cat_pracomisioncre"));
			categoria1.setCat_comisionex(DB.resultset.getDouble("cat_comisionex"));
			categoria1.setCat_comisioncreex(DB.resultset.getDouble("cat_comisioncreex"));
			categoria1.setCat_pracomisionex(DB.resultset.getDouble("cat_pracomisionex"));
			categoria1.setCat_pracomisioncreex(DB.resultset.getDouble("cat_pracomisioncreex"));
			lista.add(categoria1);
		}
		return lista;
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al buscar categoria");
			e.printStackTrace();
		}
		finally{
			DB.desconecta();
		}
		// Reached only after an exception, so callers must tell null (error) apart from an empty
		// list (no matches).
		return null;		
	}
	
	// Funcion Listar
		public static List<CategoriasVO> Listar() {
			try{
				// Unlike the DB-based methods, this one manages its own Connection and closes it
				// itself, and it returns an empty list instead of null on error.
				Connection con=Conexion.conectar();
				List<CategoriasVO>lista;
				lista = new ArrayList<CategoriasVO>();
				// Rows come back sorted by cat_cod; the searches above give no order.
				String query="select * from categorias order by cat_cod";
				ResultSet rs = con.prepareStatement(query).executeQuery();
				while(rs.next()){
					CategoriasVO categoria = new CategoriasVO();
					categoria.setCodigo(rs.getInt("cat_cod"));
					categoria.setDescripcion(rs.getString("cat_descri").toUpperCase().trim());
					categoria.setCat_por1(rs.getDouble("cat_por1"));
					categoria.setCat_por2(rs.getDouble("cat_por2"));
					categoria.setCat_por3(rs.getDouble("cat_por3"));
					categoria.setCat_por4(rs.getDouble("cat_por4"));
					categoria.setCat_comision(rs.getDouble("cat_comision"));
					categoria.setCat_pracomision(rs.getDouble("cat_pracomision"));
					categoria.setCat_comisioncre(rs.getDouble("cat_comisioncre"));
					categoria.setCat_pracomisioncre(rs.getDouble("cat_pracomisioncre"));
					categoria.setCat_comisionex(rs.getDouble("cat_comisionex"));
					categoria.setCat_comisioncreex(rs.getDouble("cat_comisioncreex"));
					categoria.setCat_pracomisionex(rs.getDouble("cat_pracomisionex"));
					categoria.setCat_pracomisioncreex(rs.getDouble("cat_pracomisioncreex"));
					lista.add(categoria);
				}
				rs.close();
				con.close();
				return lista;
			}
			catch(Exception e){
				JOptionPane.showMessageDialog(null,"Error al Listar Categorias "+e);	
				e.printStackTrace();
				return new ArrayList<CategoriasVO>();
			}			
		} // fin metodo listar categoria------------------------------------------------------------------------------------------

// fin metodos categoria

}
