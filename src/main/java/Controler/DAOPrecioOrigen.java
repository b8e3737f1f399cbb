/*
 * Creates, edits and soft-deletes precio_origen rows through the shared DB helper, which each
 * method opens and closes itself. Success is confirmed with a dialog. insert and anular only print
 * failures, while modify returns false on failure.
 */
package Controler;

import Model.precioOrigenVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPrecioOrigen {
	
	public static void insert(precioOrigenVO precio_origen){
		try{
			DB.conecta();
			String insert = "INSERT INTO precio_origen (po_modelo,po_ano,po_monto,po_prefijo,po_motor )"
					+ "values( ?,?,?,?,?)";
			DB.executeSqlPs(insert); 	
			DB.stmt.setString(1,precio_origen.getPo_modelo());
			DB.stmt.setString(2,precio_origen.getPo_ano());
			DB.stmt.setDouble(3,precio_origen.getPo_monto());
			DB.stmt.setString(4,precio_origen.getPo_prefijo());
			// po_motor is filled from getMotor, not from a po_-prefixed getter.
			DB.stmt.setString(5,precio_origen.getMotor());                                               
			DB.stmt.executeUpdate();
			JOptionPane.showMessageDialog(null, "REGISTRADO CON EXITO");
		} catch ( Exception e ) { 
			e.printStackTrace(); 
		}finally {
			DB.desconecta();
		}   
	}
	
	/**
	 * Binds five fields while the id is concatenated into the WHERE clause. It returns false if no
	 * statement was prepared or any exception occurs. It returns true after executeUpdate even
	 * when no row matches the id.
	 */
	public static boolean modify (precioOrigenVO precio_origen,int id){
		try{
			DB.conecta(); 
			String modify = "UPDATE precio_origen SET po_modelo=?,po_ano=?,po_monto=?,po_prefijo=? "
					+ ",po_motor=? WHERE po_id = "+id;
			DB.executeSqlPs(modify);
			if (DB.stmt == null){
				return false;
			}
			DB.stmt.setString(1,precio_origen.getPo_modelo());
			DB.stmt.setString(2,precio_origen.getPo_ano());
			DB.stmt.setDouble(3,precio_origen.getPo_monto());
			DB.stmt.setString(4,precio_origen.getPo_prefijo());
			DB.stmt.setString(5,precio_origen.getMotor());
			DB.stmt.executeUpdate(); 
			JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
			return true; 
		} catch ( Exception e ) { 
			e.printStackTrace(); 
			return false;
		}finally {
			DB.desconecta();
		} 
	}
	/**
	 * Marks the row with po_borrado=1 instead of deleting it.
	 */
	public static void anular(int id){                                                      
		try{
			DB.conecta(); 
			String modify = "UPDATE precio_origen set po_borrado=1 WHERE po_id = "+id;
			DB.executeSqlPs(modify);
			DB.stmt.executeUpdate();
			JOptionPane.showMessageDialog(null, "BORRADO CON EXITO"); 
		} catch ( Exception e ) { 
			e.printStackTrace(); 
		}finally {
			DB.desconecta();
		} 
	}
}
