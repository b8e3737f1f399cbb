/*
 * Adds rows to venta_mrperez and marks them as deleted. insert uses the connection passed in by
 * the caller, lets exceptions propagate and returns the key generated by the database. delete goes
 * through DB.conecta and DB.desconecta instead and reports the outcome as a boolean.
 */
package Controler;

import Model.Venta_mrperezVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DB;

 public class DAOVenta_mrperez  {
	
	
	public static int insert(Connection con, Venta_mrperezVO venta_mrperez) throws Exception {
	    int retornar=0;
	
	
	String insert = "INSERT INTO venta_mrperez ("
	+"mr_empleado,"
                + "mr_detalle,"
                + "mr_monto,"
                + "mr_fecha,"
                + "mr_hora,"
                + "mr_pc,"
                + "mr_usuario,"
                + "mr_cedula,"
                + "mr_estado,"
                + "mr_moneda,"
                + "mr_tipo,"
                + "mr_total_compra"
	+")"
	+"values("
	+"?,?,?,?,?,"
                + "?,?,?,?,?,"
                + "?,?)";
	// RETURN_GENERATED_KEYS makes getGeneratedKeys return the new row's key. retornar stays 0 if
	// the insert did not change exactly one row or if no key comes back, so a return value of 0
	// means no id was obtained.
	PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

	ps.setInt(1, venta_mrperez.getMr_empleado());
        ps.setString(2, venta_mrperez.getMr_detalle());
        ps.setDouble(3, venta_mrperez.getMr_monto());
        ps.setString(4, venta_mrperez.getMr_fecha());
        ps.setString(5, venta_mrperez.getMr_hora());
        ps.setString(6, venta_mrperez.getMr_pc());
        ps.setInt(7, venta_mrperez.getMr_usuario());
        ps.setString(8, venta_mrperez.getMr_cedula());
        ps.setInt(9, venta_mrperez.getMr_estado());
        ps.setInt(10, venta_mrperez.getMr_moneda());
        ps.setInt(11, venta_mrperez.getMr_tipo());
        ps.setDouble(12, venta_mrperez.getMr_total_compra());

		int row =ps.executeUpdate();
            
            	if (row==1) {
		    try (ResultSet result = ps.getGeneratedKeys()) {
			if (result.next()) {
			    retornar=result.getInt(1);
			}
			result.close();
		    }
            	}
	ps.close();
            return retornar;
	}
        
        /**
         * Sets mr_borrado to 1 together with the reason and the user, and keeps the row. Only the
         * reason is bound as a parameter. The method returns false when DB.stmt is null or an
         * exception occurs, and true even when no row has that id.
         */
        public static boolean delete(Venta_mrperezVO mr,String motivo,int usuario){
		
		try{
			DB.conecta();
			
			String modify="UPDATE venta_mrperez SET mr_borrado =1,mr_motivo_borrado=?,mr_usuario_borrado="+usuario+" WHERE mr_id  = "+mr.getMr_id() ;
			
			DB.executeSqlPs( modify);
			if(DB.stmt==null){
				return false;
			}
			DB.stmt.setString(1, motivo);
			
			DB.stmt.executeUpdate();
			
			return true;
			
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();
		}
	}

}
