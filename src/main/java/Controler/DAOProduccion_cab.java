/*
 * Writes a production header row and adjusts the stock and unit totals in productos_pintura, all
 * through a Connection the caller passes in. None of these methods opens, commits or closes that
 * connection, so the caller can run the header insert and the stock changes in one transaction it
 * controls. Every method prints the stack trace and rethrows, which leaves any rollback to the
 * caller.
 */
package Controler;

import Model.Produccion_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOProduccion_cab {
	// INSERTAR NUEVA PRODUCCION
	// **************************************************************************************************************************	
	public static int insert(final Connection con, final Produccion_cabVO produccion_cab) throws Exception {
	  // Stays 0 unless exactly one row is inserted and the driver returns a generated key, so 0
	  // tells the caller no sequence number was obtained.
	  int retornar=0;
	  try {
	    final String insert = "INSERT INTO produccion_cab (pcab_fecha,pcab_cantidad,pcab_obs,"
                    + "pcab_total,pcab_usuario,pcab_maquina,pcab_codproducto,pcab_recipiente )values( ?,?,?,?,?,?,?,?)";
	    // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below read the id assigned to the
	    // new row.
	    final PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
	    // The eight setters must follow the INSERT column order: fecha, cantidad, obs, total,
	    // usuario, maquina, codproducto, recipiente.
	    ps.setString(1, produccion_cab.getPcab_fecha());
	    ps.setInt(2, produccion_cab.getPcab_cantidad());
	    ps.setString(3, produccion_cab.getPcab_obs());
	    ps.setDouble(4, produccion_cab.getPcab_total());
	    ps.setInt(5, produccion_cab.getPcab_usuario());
	    ps.setString(6, produccion_cab.getPcab_maquina());
	    ps.setString(7, produccion_cab.getPcab_codproducto());
	    ps.setInt(8, produccion_cab.getPcab_recipiente());
	    
    	final int row = ps.executeUpdate();
        if(row==1){
            final ResultSet result = ps.getGeneratedKeys();
            if(result.next()){
                // Este retornar es el numero de secuencia que le fue asignado a la produccion. 
               retornar = result.getInt(1);                    
            } 
            result.close();                
        }        
    	ps.close();
	    return retornar;
	  } catch (final Exception e) {
	    e.printStackTrace();
            throw e;
	  }
	}	
	
    /**
     * Adds cantidad to prp_stock of the non-deleted row whose trimmed code equals the trimmed
     * argument; trimming both sides lets "A1 " match "A1". A negative cantidad subtracts, and a
     * code with no match changes nothing and raises no error.
     */
    public static void AumentarStockProducto(final Connection con, final double cantidad, final String codigo) throws Exception {
        final String sql = "UPDATE productos_pintura SET prp_stock = prp_stock + ? WHERE TRIM(prp_codigo) = ? AND prp_borrado = 0";
        try (final PreparedStatement pst = con.prepareStatement(sql))
        {
            pst.setDouble(1, cantidad);
            pst.setString(2, codigo.trim());
            pst.executeUpdate();
        }
        catch (final Exception e) {
            e.printStackTrace();
            throw e;
        }
    } 
	  
    /**
     * Subtracts cantidad from prp_stock by trimmed code; unlike the other updates here, the WHERE
     * clause has no prp_borrado = 0 condition, so it also applies to rows marked deleted.
     */
    public static void disminuirStock(final Connection con, final double cantidad, final String codigo) throws Exception{
        final String sql = "UPDATE productos_pintura SET prp_stock = prp_stock - ? WHERE TRIM(prp_codigo) = ?";
        try (final PreparedStatement pst = con.prepareStatement(sql))
        {
            pst.setDouble(1, cantidad);
            pst.setString(2, codigo.trim());
            pst.executeUpdate();
        }
        catch (final Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
	  
    /**
     * Subtracts the same cantidad from both prp_stock and prp_totalunidad and matches on the
     * numeric prp_cod, not the text code; for example, cantidad 2 turns stock 10 and total 50 into
     * 8 and 48.
     */
    public static void disminuirStockRecipiente(final Connection con, final double cantidad, final int codigo) throws Exception{
        final String sql = "UPDATE productos_pintura SET prp_stock = prp_stock - ?, prp_totalunidad = prp_totalunidad - ? WHERE prp_cod = ? AND prp_borrado = 0";
        try (final PreparedStatement pst = con.prepareStatement(sql))
        {
            pst.setDouble(1, cantidad);
            pst.setDouble(2, cantidad);
            pst.setInt(3, codigo);
            pst.executeUpdate();
        }
        catch (final Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
	  
    /**
     * Reduces only prp_totalunidad and leaves prp_stock alone; the parameters come in the order
     * code then amount, the reverse of the other stock methods.
     */
    public static void disminuirStockMateriaPrima(final Connection con, final String codigo, final double cantUnidad) throws Exception{
        final String sql = "UPDATE productos_pintura SET  prp_totalunidad = prp_totalunidad - ? WHERE TRIM(prp_codigo) = ? AND prp_borrado = 0";
        try (final PreparedStatement pst = con.prepareStatement(sql))
        {
            pst.setDouble(1, cantUnidad);
            pst.setString(2, codigo.trim());
            pst.executeUpdate();
        }
        catch (final Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
