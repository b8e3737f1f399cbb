/*
 * Writes mrperez sale detail lines and subtracts the sold quantity from product stock, both on the
 * caller's Connection, with exceptions passed up to the caller. This lets a caller insert a line
 * and adjust its product's stock within the same connection.
 */
package Controler;

import Model.Productos_mrperezVO;
import Model.VentaMrperezDetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOVentamrperez_det {
  public static void insert(Connection con, VentaMrperezDetVO ventamrperez_det) throws Exception {
          String insert = "INSERT INTO ventamrperez_det (vmd_venta,vmd_codigopro,vmd_detallepro,vmd_cantidad,vmd_precio,vmd_moneda,vmd_monto,vmd_compra,vmd_id_pro)" +
                "values( ?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, ventamrperez_det.getVmd_venta());
        ps.setString(2, ventamrperez_det.getVmd_codigopro());
        ps.setString(3, ventamrperez_det.getVmd_detallepro());
        ps.setDouble(4, ventamrperez_det.getVmd_cantidad());
        ps.setDouble(5, ventamrperez_det.getVmd_precio());
        ps.setString(6, ventamrperez_det.getVmd_moneda());
        ps.setDouble(7, ventamrperez_det.getVmd_monto());
        ps.setDouble(8, ventamrperez_det.getVmd_compra());
        // vmd_id_pro is bound as an int, while vmd_codigopro holds the product code as a string.
        ps.setInt(9, ventamrperez_det.getVmd_id_pro());

        ps.executeUpdate();
        ps.close();
 }

    public static void actualizaStockConnection (Connection con,Productos_mrperezVO productos_mrperez) throws Exception {
        
        // The VO's prm_stock carries the quantity to subtract, not a stock level: stock 10 with
        // prm_stock 3 becomes 7. Only products with prm_inventario = 0 change. If no row matches,
        // nothing changes and no error is raised.
        String modify = "UPDATE productos_mrperez SET prm_stock = prm_stock - ? WHERE prm_inventario=0 and prm_codigo = ?";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setDouble(1, productos_mrperez.getPrm_stock());
        ps.setString(2, productos_mrperez.getPrm_codigo());
        ps.executeUpdate();
        ps.close();
        
    }    
}
