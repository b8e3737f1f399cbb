/*
 * Inserts one paint closing-detail row through a connection the caller supplies, and returns the
 * key the database generated for that row. The caller owns the connection. Only the statement and
 * the key result set are opened and closed here.
 */
package Controler;

import Model.Detalle_Cierre_Pintura;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAODetalle_cierre_Pintura {
    /**
     * Binds the ten VO values to the placeholders in the SQL column order, runs the insert, and
     * reads the first generated key column. Returns 0 when the update count is not exactly 1 or
     * when no key row comes back. Exceptions from the driver are not caught and reach the caller.
     */
    public static int altadetalle( Connection con, Detalle_Cierre_Pintura detalle ) throws Exception {
        Integer id = 0;        
        String sql = "insert into detalle_cierre_pintura (cp_cab_cierre_pintura,cp_codigo,cp_detalle,cp_compra,cp_valor, cp_venta1,cp_venta2,cp_stock,cp_stok_min,cp_venta3)values(?,?,?,?,?,?,?,?,?,?)";           
        PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1,detalle.getCp_cab_cierre_pintura());
        ps.setString(2,detalle.getCp_codigo());
        ps.setString(3,detalle.getCp_detalle());
        ps.setDouble(4,detalle.getCp_compra());
        ps.setDouble(5,detalle.getCp_valor());
        ps.setDouble(6,detalle.getCp_venta1());
        ps.setDouble(7,detalle.getCp_venta2());
        ps.setDouble(8,detalle.getCp_stock());
        ps.setDouble(9,detalle.getCp_stok_min());
        ps.setDouble(10,detalle.getCp_venta3());
        int filaAfectada = ps.executeUpdate();            
        // The key is read only after exactly one row was inserted. In every other case id stays at
        // its initial 0.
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
