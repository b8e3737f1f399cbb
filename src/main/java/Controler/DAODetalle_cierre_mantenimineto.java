/*
 * Inserts one maintenance closing-detail row through a connection the caller supplies, and returns
 * its generated key. It follows the same steps as the paint detail insert, but with nine cd_
 * columns and no third sale price.
 */
package Controler;

import Model.Detalle_Cierre_Mantenimiento;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAODetalle_cierre_mantenimineto {
    /**
     * Binds the nine values in the SQL column order, runs the insert and takes the first generated
     * key. A result of 0 means the update count was not 1 or no key was returned. Driver
     * exceptions are not caught and reach the caller.
     */
    public static int altadetalle( Connection con, Detalle_Cierre_Mantenimiento detalle ) throws Exception {
        Integer id = 0;        
        String sql = "insert into detalle_cierre_mantenimiento (cd_cab_cierre_mantenimiento,cd_codigo,cd_detalle,cd_compra,cd_valor, cd_venta1,cd_venta2,cd_stock,cd_stok_min)values(?,?,?,?,?,?,?,?,?)";           
        PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1,detalle.getCd_cab_cierre_mantenimiento());
        ps.setString(2,detalle.getCd_codigo());
        ps.setString(3,detalle.getCd_detalle());
        ps.setDouble(4,detalle.getCd_compra());
        ps.setDouble(5,detalle.getCd_valor());
        ps.setDouble(6,detalle.getCd_venta1());
        ps.setDouble(7,detalle.getCd_venta2());
        ps.setDouble(8,detalle.getCd_stock());
        ps.setDouble(9,detalle.getCd_stok_min());        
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
