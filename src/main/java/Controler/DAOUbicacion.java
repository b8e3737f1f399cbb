/*
 * Reads and writes rows of the ubicacion table, which hold an integer code (ub_cod) and a
 * description (ub_descri). Each method opens a connection, runs one statement, closes the
 * connection and reports failures in a Swing dialog. Most methods use the static DB helper:
 * DB.conecta, then DB.executeSqlPs or DB.executeSQLQuery, which leave their result in the shared
 * static DB.stmt or DB.resultset, then DB.desconecta in a finally block. listar is the exception
 * and takes its own Conexion connection. Descriptions are written and read back upper-cased and
 * trimmed.
 */
package Controler;

import Model.UbicacionVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOUbicacion {
  
	/**
	 * The caller supplies the code, for example one more than ultcodigo returns. The method
	 * returns false after a dialog on any failure.
	 */
	public static boolean alta(UbicacionVO ubicacion){
		
        try{
			
            DB.conecta();
            String alta = "insert into ubicacion(ub_cod,"+						    	                                
						                            "ub_descri)"+
						                            "values(?,?)";
            DB.executeSqlPs(alta);			
            // A null DB.stmt is reported as a database access error before any parameter is set.
            if(DB.stmt == null){
				JOptionPane.showMessageDialog(null,	"Error al accesar la base de datos");
				return false;
            }
            DB.stmt.setInt   ( 1,ubicacion.getCodigo());		
            DB.stmt.setString( 2,ubicacion.getDescripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
		
        }catch(Exception e){
			
            JOptionPane.showMessageDialog(null,"Error a grabar los datos "+e);
            e.printStackTrace();
            return false;
			
        }finally{
			
			// Runs on every exit, including the early return, so the DB.conecta connection is
			// always released.
			DB.desconecta();
        }
    }
	
    /**
     * Only the description changes, and the code only picks the row. A code with no matching row
     * updates nothing and still returns true.
     */
    public static boolean modificar(UbicacionVO ubicacion){
		
         try{
			
             DB.conecta();
             String  modifica = "update ubicacion set "+
				                            "ub_descri"+" =?"+
				                             " where ub_cod="+ubicacion.getCodigo();
             DB.executeSqlPs(modifica);
                      
             if(DB.stmt == null){
            	 
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");				
				return false;
            }
            
            DB.stmt.setString(1,ubicacion.getDescripcion().toUpperCase().trim());	
            DB.stmt.executeUpdate();
            return true;
			
        }catch(Exception e){
			
            JOptionPane.showMessageDialog(null,"Error al grabar los datos "+e);
            e.printStackTrace();
            return false;
			
        }finally{
			
			DB.desconecta();
        }
    }	
		
    /**
     * Returns true whether or not a row matched, because the update count is not checked.
     */
    public static boolean borrar(int  codigo){
		
        try{
			
            DB.conecta();
            String  remover = "delete from ubicacion where ub_cod="+codigo ;
            DB.executeSqlPs(remover);
            
            if(DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");				
				return false;
            }   
            DB.stmt.executeUpdate();
            return true;
			
        }catch(Exception e){
			
            JOptionPane.showMessageDialog(null,"Error al remover los datos "+e);
            e.printStackTrace();
            return false;
			
        }finally{
			
			DB.desconecta();
        }
    }	
    
    /**
     * On an empty table MAX yields SQL NULL, which getInt reads as 0. Errors also give 0.
     */
    public static int ultcodigo(){
		
		try{
			
			int codigo = 0;
			DB.conecta();
			String query = "select max(ub_cod) as codigo from ubicacion";
			
			DB.executeSQLQuery(query);
			
			while(DB.resultset.next()){
				codigo = DB.resultset.getInt("codigo");
			}
			return codigo;
			
		}catch(Exception e){
			
			JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
			e.printStackTrace();
			return 0;
			
		}finally{
			
			DB.desconecta();
		}
	}
    
    /**
     * When no row matches, this returns an empty UbicacionVO rather than null. Null comes back
     * only after an exception.
     */
    public static UbicacionVO buscar(int codigo){
		
		try{
			
			DB.conecta();
			UbicacionVO ubicacion = new UbicacionVO();
			String query = "select * from ubicacion where ub_cod="+codigo;
			
			DB.executeSQLQuery(query);
			
			while(DB.resultset.next()){
				
				ubicacion.setCodigo(DB.resultset.getInt("ub_cod"));
				ubicacion.setDescripcion(DB.resultset.getString("ub_descri").toUpperCase().trim());
				
			}			
			
			return ubicacion;
		
		}catch(Exception e){
			
			JOptionPane.showMessageDialog(null, "Error al buscar Ubicaciones "+e);
			e.printStackTrace();
			return null;
		
		}finally{
			DB.desconecta();
		}
	}
    
    /**
     * "where 1=1" lets each optional filter begin with " and". A null argument returns every row.
     * Example: code 3 and description " sala" gives "... and ub_cod='3' and ub_descri like ?",
     * bound to "%SALA%".
     */
    public static List<UbicacionVO> buscar(UbicacionVO ubicacion){
		
		try{
			
			DB.conecta();
						
			List<UbicacionVO> lista = new ArrayList<UbicacionVO>();
			String query = "select * from ubicacion where 1=1";
			// description filter is bound as a parameter
			String descripcion = null;
			
			if(ubicacion != null){
				
				if(ubicacion.getCodigo() > 0)
					query = query.concat(" and ub_cod='"+ubicacion.getCodigo()+"'");
				
				if(ubicacion.getDescripcion() != null && !ubicacion.getDescripcion().equals("")){
					descripcion = ubicacion.getDescripcion().toUpperCase().trim();
					query = query.concat(" and ub_descri like ?");
				}
			}
			DB.executeSqlPs(query);
			// The single placeholder exists only when the description filter was added.
			if(descripcion != null)
				DB.stmt.setString(1,"%"+descripcion+"%");
			ResultSet rs = DB.stmt.executeQuery();
			
			while(rs.next()){
				
				UbicacionVO ubicacion1 = new UbicacionVO();
				ubicacion1.setCodigo(rs.getInt("ub_cod"));
				ubicacion1.setDescripcion(rs.getString("ub_descri").toUpperCase().trim());
				lista.add(ubicacion1);
			}
			rs.close();
			
			return lista;
			
		}catch (Exception e) {
			
			JOptionPane.showMessageDialog(null, "Error al buscar ubiecacion");
			e.printStackTrace();
			return null;	
			
		}finally{
			
			DB.desconecta();
		}
		
	}
    
    /**
     * Returns all rows ordered by code, or null after a dialog.
     */
    public static List<UbicacionVO> listar(){


		try{
            Connection con = Conexion.conectar();
			
			List<UbicacionVO> lista = new ArrayList<UbicacionVO>();
			
		    String query = "select * from ubicacion order by ub_cod";
			
			ResultSet rs = con.prepareStatement(query).executeQuery();
			while(rs.next()){
				
				UbicacionVO ubicacion = new UbicacionVO();
				ubicacion.setCodigo(rs.getInt("ub_cod"));
				ubicacion.setDescripcion(rs.getString("ub_descri").toUpperCase().trim());
				lista.add(ubicacion);
			}
			rs.close();
			con.close();
									
			return lista;
			
		}catch(Exception e){
			
			JOptionPane.showMessageDialog(null, "Error al listar Ubicaciones "+e);
			e.printStackTrace();
			return null;
			
		}   	
	}
}
