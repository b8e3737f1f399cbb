/*
 * Inserts one expense-detail row (employee, currency, amount, description and parent expense id)
 * on the caller's connection and returns the generated key.
 */
package Controler;

import Model.Detalle_GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAODetalle_gasto {
    /**
     * The five placeholders are bound in the SQL column order. The key is read only when
     * executeUpdate reports exactly one row, so 0 signals that no usable key came back. Exceptions
     * propagate to the caller.
     */
    public static int altadetallegasto( Connection con, Detalle_GastoVO gasto ) throws Exception {
        Integer id = 0;        
        String sql = "insert into detalle_gasto (dg_empleado,dg_moneda,dg_monto,dg_descripcion,dg_gasto)values(?,?,?,?,?)";           
        PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1,gasto.getDg_empleado());
        ps.setInt(2,gasto.getDg_moneda());
        ps.setDouble(3,gasto.getDg_monto());
        ps.setString(4,gasto.getDg_descripcion());
        ps.setInt(5,gasto.getDg_gasto());
        int filaAfectada = ps.executeUpdate();            
        if ( filaAfectada == 1){
            ResultSet rs = ps.getGeneratedKeys();
            if ( rs.next() )  {
                id = rs.getInt( 1 );
            }
            rs.close();
        }
        ps.close();        
       return id;		
    }
}
