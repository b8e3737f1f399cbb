/*
 * Creates, updates, deletes, looks up and lists rows of the color table. Each is a static method
 * that opens a connection through DB, runs one statement and disconnects in a finally block. The
 * methods share DB's static stmt and resultset fields rather than holding statements of their own.
 * Every failure is shown to the user in a dialog and turned into a false, 0 or null return instead
 * of being thrown. Descriptions are written and read back uppercased and trimmed.
 */
package Controler;

import Model.ColorVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/* DAO para tabla color */
public class DAOColor {

	/*
	 * Metodo agregar color
	 * @param color VO
	 */

	public static boolean alta(ColorVO color){
		// Stays false unless executeUpdate completes; the finally block still disconnects on every
		// return path, including the early ones.
		boolean res = false;

		try {
			DB.conecta();

			String alta = "insert into color(co_cod, co_descripcion, co_sumacolor)"
					+ "values(?,?,?)";

			DB.executeSqlPs(alta);
			// A null statement after executeSqlPs means the insert could not be prepared, so the
			// method reports it and returns false before binding any parameter.
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");

				return res;
			}

			DB.stmt.setInt(1, color.getCodigo());
			// A null description throws here, and the catch turns that into a dialog and a false
			// return.
			DB.stmt.setString(2, color.getCo_descripcion().toUpperCase().trim());
			DB.stmt.setInt(3,  color.getCo_sumacolor());

			DB.stmt.executeUpdate();

			res = true;
		}
		catch (Exception e){
			JOptionPane.showMessageDialog(null, "Error a grabar los datos " + e);
			e.printStackTrace();

			return res;
		}finally{

			DB.desconecta();
		}

		return res;

	}
	
	public static boolean modificar(ColorVO color){
		boolean res=false;
		
		try{
			DB.conecta();
			
			// Only description and sumacolor change; the row is picked by the code placed in the
			// where clause.
			String modifica="update color set co_descripcion =?, co_sumacolor=? where co_cod="+color.getCodigo();
			DB.executeSqlPs(modifica);
			if (DB.stmt==null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return res;
			}
			
			DB.stmt.setString(1, color.getCo_descripcion().toUpperCase().trim());
			DB.stmt.setInt(2, color.getCo_sumacolor());
			DB.stmt.executeUpdate();
			// True as soon as the update runs, even when no row had that code, because the
			// affected-row count is not checked.
			res=true;
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar los datos "+e);
			e.printStackTrace();
			return res;
		}finally{
			DB.desconecta();
		}
		
		return res;
	}
	
	public static boolean borrar(int codigo){
		
		boolean res=false;
		
		try{
			DB.conecta();
			
			String remover="delete from color where co_cod="+codigo;
			
			DB.executeSqlPs(remover);
			if (DB.stmt==null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
				return res;
			}
			
			DB.stmt.executeUpdate();
			// As in modificar, deleting a code that does not exist still returns true.
			res=true;		
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al remover los datos "+e);
			e.printStackTrace();
			return res;
		}finally{
			DB.desconecta();
		}
		
		return res;
		
	}
	
	/**
	 * Returns the highest co_cod. An empty table gives SQL NULL, which getInt reads as 0, and a
	 * failure also returns 0, so a 0 result does not tell the two apart.
	 */
	public static int ultcodigo(){
		 int codigo=0;
		 try {
		 DB.conecta();
		 String query="select max(co_cod) as codigo from color";
		 DB.executeSQLQuery(query);
		 
		 while (DB.resultset.next()) {
			codigo=DB.resultset.getInt("codigo");
		}
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
			e.printStackTrace();
			return 0;
		}finally{
			DB.desconecta();	
		}
		 
		return codigo;
		 
	 }
	
	/**
	 * Returns a new ColorVO even when no row matches, left with whatever values ColorVO starts
	 * with; null comes back only when an exception is caught. If several rows shared the code, the
	 * last one read would win.
	 */
	public static ColorVO buscar1(int codigo){
		 ColorVO color=null;
		 try{
		 DB.conecta();
		 color=new ColorVO();	
		 String query ="select * from color where co_cod="+codigo ;
		 DB.executeSQLQuery(query);
		 
		 while(DB.resultset.next()){
			 color.setCodigo(DB.resultset.getInt("co_cod"));
			 color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
			 color.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
		 }
		return color ;
	   } catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al buscar color "+e);
		e.printStackTrace();
		return null;
	  }finally{
		DB.desconecta();	
	}
 }
	
	public static List<ColorVO> buscar(ColorVO color){
	 try{
		 DB.conecta();
		 List<ColorVO> lista = new ArrayList<ColorVO>();
		
		 // Starting with 1=1 lets each optional filter be appended with " and ..." whether or not
		 // another came first. A null filter, or one with code 0 and an empty description, lists
		 // every row; a description of " o'ro " becomes like'%O''RO%'.
		 String query="select * from color where 1=1" ;
		 if(color != null){
		     // Only positive codes filter, and the code is compared as a quoted literal.
		     if(color.getCodigo() > 0)
		    	 query = query.concat(" and co_cod='"+color.getCodigo()+"'"); 
		     
		     // las comillas simples se duplican para no romper el literal SQL
		     if(color.getCo_descripcion() != null && !color.getCo_descripcion().equals(""))
		    	 query = query.concat(" and co_descripcion like'%"+color.getCo_descripcion().toUpperCase().trim().replace("'", "''")+"%'");
		     
		 }
		 DB.executeSQLQuery(query);
		     
		 while (DB.resultset.next()) {
			ColorVO color1=new ColorVO();
			color1.setCodigo(DB.resultset.getInt("co_cod"));
			color1.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
			color1.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
			lista.add(color1);
		}
	      // An empty list means nothing matched, while null means the query failed.
	      return lista;
	 } catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al buscar color");
		e.printStackTrace();
		return null;
	}finally{
		DB.desconecta();	
	}
 }
	
	public static List<ColorVO> listar(){
				
		try{
			 DB.conecta();
			 List<ColorVO> lista = new ArrayList<ColorVO>();
			
			 // Sorted by code so the list order is stable; on failure null is returned, not an
			 // empty list.
			 String query="select * from color order by co_cod" ;

			 DB.executeSQLQuery(query);			 
			
			 while (DB.resultset.next()) {
				ColorVO color=new ColorVO();
				color.setCodigo(DB.resultset.getInt("co_cod"));
				color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
				color.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
				lista.add(color);
			}
			return lista;
		 } catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar color "+e);
			e.printStackTrace();
			return null;
		}finally{
			DB.desconecta();	
		}
		
	}

}
