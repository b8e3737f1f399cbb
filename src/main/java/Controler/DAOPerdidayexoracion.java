/*
 * Maintains perdidayexoracion entries, each pairing a pye_codigo with a pye_tipo. Every method
 * uses the shared DB connection and closes it in finally. insert and delete report their outcome
 * as a boolean. listarGasto and listarOtro read the entries back split by type, 1 and 2
 * respectively.
 */
package Controler;

import Model.PerdidayexoracionVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPerdidayexoracion {
	
	public static boolean insert(PerdidayexoracionVO perdidayexoracion){
		try{
			DB.conecta();
			String insert = "INSERT INTO perdidayexoracion (pye_codigo,pye_tipo )values( ?,?)";
					DB.executeSqlPs(insert); 	
					if (DB.stmt == null){
						return false;
					}
					DB.stmt.setInt(1,perdidayexoracion.getPye_codigo());
					DB.stmt.setInt(2,perdidayexoracion.getPye_tipo());
					DB.stmt.executeUpdate(); 	
					return true;
		} catch ( Exception e ) { 
			e.printStackTrace();
			return false;
		}finally {
			DB.desconecta();
		}   
	}
	/**
	 * Empties the table of every row with pye_id greater than the bound value 0. It returns true
	 * once executeUpdate completes.
	 */
	public static boolean delete (){
		try{
			DB.conecta(); 
			String modify = "DELETE FROM perdidayexoracion WHERE pye_id > ? ";
			DB.executeSqlPs(modify);
			if (DB.stmt == null){
				return false;
			}
			DB.stmt.setInt(1,0);
			DB.stmt.executeUpdate(); 
			return true; 
		} catch ( Exception e ) { 
			e.printStackTrace(); 
			return false;
		}finally {
			DB.desconecta();
		} 
	}
	
	/**
	 * Returns the type-1 rows, as an empty list when none match. On an exception it shows a dialog
	 * and returns null, so callers have to tell null apart from empty.
	 */
	public static List<PerdidayexoracionVO> listarGasto() {  
		try{
			List<PerdidayexoracionVO> lista=new ArrayList<>();
			DB.conecta(); 
			int codigo=1;
			String busca="select * from perdidayexoracion where pye_tipo="+codigo;
			DB.executeSQLQuery(busca);
			// Rows are read from the shared DB.resultset, so the query must finish before
			// desconecta runs in finally.
			while (DB.resultset.next()){    
				PerdidayexoracionVO perdidayexoracion = new PerdidayexoracionVO();
				perdidayexoracion.setPye_id(DB.resultset.getInt("pye_id"));
				perdidayexoracion.setPye_codigo(DB.resultset.getInt("pye_codigo"));
				perdidayexoracion.setPye_tipo(DB.resultset.getInt("pye_tipo"));               
				
				lista.add(perdidayexoracion);
			}
			return lista;
		} catch ( Exception e ) { 
			javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar perdidayexoracion !!! "+e);
		}
		finally {
			DB.desconecta();
		}
		return null;
	}
	/**
	 * Same as listarGasto but filters on pye_tipo 2.
	 */
	public static List<PerdidayexoracionVO> listarOtro() {    
		try{
			List<PerdidayexoracionVO> lista=new ArrayList<>();
			DB.conecta(); 
			int codigo=2;
			String busca="select * from perdidayexoracion where pye_tipo="+codigo;
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()){    
				PerdidayexoracionVO perdidayexoracion = new PerdidayexoracionVO();
				perdidayexoracion.setPye_id(DB.resultset.getInt("pye_id"));
				perdidayexoracion.setPye_codigo(DB.resultset.getInt("pye_codigo"));
				perdidayexoracion.setPye_tipo(DB.resultset.getInt("pye_tipo"));               
				
				lista.add(perdidayexoracion);
			}
			return lista;
		} catch ( Exception e ) { 
			javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar perdidayexoracion !!! "+e);
		}
		finally {
			DB.desconecta();
		}
		return null;
	}
}
