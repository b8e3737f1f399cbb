/*
 * Stores and reads records of the interes table, where each save adds a new row and the row with
 * the highest int_nro is the current one. alta and ultimoCod go through the shared static DB
 * helper, which holds the connection, the prepared statement DB.stmt and DB.resultset between
 * calls. For that reason each of them connects first and disconnects in finally. buscaInt instead
 * opens its own Connection from Conexion. Errors are shown in Swing dialogs rather than thrown.
 */
package Controler;

import Model.InteresVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOInteres {

	/**
	 * Binds the fifteen placeholders in column order and returns true only after executeUpdate
	 * succeeds. Any failure shows a dialog, prints the trace and returns false.
	 */
	public static boolean alta(InteresVO interes){
		boolean retorno = false;
		try{
			
			DB.conecta();
			String alta = " insert into interes (int_nro, int_fecha, int_hora, int_mora, int_cobrador, int_borrado, int_tipcobro, int_mcobrador, int_limredondeo, int_intmensual, int_pventa1por, int_pventa2por, int_pventa3por,int_pventa4por,int_meta)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(alta);
			DB.stmt.setInt(1, interes.getCodigo());
			DB.stmt.setString(2, interes.getFecha());
			DB.stmt.setString(3, interes.getHora());
			DB.stmt.setDouble(4, interes.getIntmora());
			DB.stmt.setDouble(5, interes.getIntcobrador());
			// A new record always starts with int_borrado set to 0.
			DB.stmt.setInt(6, 0);
			DB.stmt.setInt(7, interes.getTipIcobro());
			DB.stmt.setDouble(8, interes.getMontocobrador());
			DB.stmt.setDouble(9, interes.getInt_limredondeo());
			DB.stmt.setDouble(10, interes.getInt_intmensual());
			DB.stmt.setDouble(11, interes.getInt_pventa1por());
			DB.stmt.setDouble(12, interes.getInt_pventa2por());
			DB.stmt.setDouble(13, interes.getInt_pventa3por());
			DB.stmt.setDouble(14, interes.getInt_pventa4por());
			DB.stmt.setDouble(15, interes.getInt_meta());
			DB.stmt.executeUpdate();
			                               
			JOptionPane.showMessageDialog(null, "Interes grabado con exito!!!!");
			retorno = true;
		}catch(Exception e){
			
			JOptionPane.showMessageDialog(null, "Error al grabar intereses !! "+e);
			e.printStackTrace();
		}
		finally{
			DB.desconecta();
		}
		
		return retorno;
	}
	/**
	 * MAX over an empty table yields SQL NULL, which getInt reads as 0. So a result of 0 means
	 * either that there are no rows yet or that the lookup failed.
	 */
	public static int ultimoCod(){
		try {
				DB.conecta();
				int ultimo=0;
				String query = "select max(int_nro) as codigo from interes";
				
				DB.executeSQLQuery(query);
				while(DB.resultset.next()){
					ultimo = DB.resultset.getInt("codigo");
				}

				return ultimo;

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
			}finally{
				DB.desconecta();
			}

		return 0;
	}
	
	
	
	public static InteresVO buscaInt(){
		try{
		    	Connection con = Conexion.conectar();
		    	InteresVO interes = new InteresVO();
				// The subquery picks the highest int_nro, so this reads the latest saved record.
				// On an empty table the returned InteresVO is a blank new instance, and null comes
				// back only when an exception occurs.
				String buscar = "select * from interes where int_nro=(select max(int_nro) as codigo from interes)";
				PreparedStatement ps = con.prepareStatement(buscar);
				ResultSet rs= ps.executeQuery();
				
				if(rs.next()){
					interes.setCodigo(rs.getInt("int_nro"));
					interes.setFecha(rs.getString("int_fecha"));
					interes.setHora(rs.getString("int_hora"));
					interes.setIntmora(rs.getDouble("int_mora"));
					interes.setIntcobrador(rs.getDouble("int_cobrador"));
					interes.setBorrado(rs.getInt("int_borrado"));
					interes.setTipIcobro(rs.getInt("int_tipcobro"));
					interes.setMontocobrador(rs.getDouble("int_mcobrador"));
					interes.setInt_limredondeo(rs.getDouble("int_limredondeo"));
					interes.setInt_intmensual(rs.getDouble("int_intmensual"));
					interes.setInt_pventa1por(rs.getDouble("int_pventa1por"));
					interes.setInt_pventa2por(rs.getDouble("int_pventa2por"));
					interes.setInt_pventa3por(rs.getDouble("int_pventa3por"));
					interes.setInt_pventa4por(rs.getDouble("int_pventa4por"));
					interes.setInt_meta(rs.getDouble("int_meta"));
				}
				rs.close();
				con.close();
				return interes;
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar intereses!!! "+e);
		}
		return null;		
	}
	
	
	
}
