/*
 * Inserts one empleado_id row (cedula, server value and updated value) on the caller's connection
 * and returns its generated key.
 */
package Controler;

import Model.Empleado_idVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOEmpleado_id {
   /**
    * Returns the first generated key when executeUpdate reports exactly one row, and 0 otherwise.
    * Exceptions reach the caller, and the connection stays open for the caller to manage.
    */
   public static int insert(Connection con,  Empleado_idVO empleado_id) throws Exception {
        int retornar = 0;        
        String insert = "INSERT INTO empleado_id (ie_cedula,ie_servidor,ie_actualizado )values( ?,?,?)";           
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, empleado_id.getIe_cedula());
        ps.setInt(2, empleado_id.getIe_servidor());
        ps.setInt(3, empleado_id.getIe_actualizado());
        int row = ps.executeUpdate();
            if (row == 1) {
                ResultSet result = ps.getGeneratedKeys();            
                if (result.next()){
                   retornar = result.getInt(1);
                }
                result.close();
            }
        ps.close();
        return retornar;
    }    
}
