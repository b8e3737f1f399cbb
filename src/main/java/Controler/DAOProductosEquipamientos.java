/*
 * Maintains productos_equipamientos rows and one aro_llanta counter through a Connection owned by
 * the caller; these methods close only their own statements and result sets. Insert and update
 * bind the same sixteen values in the same column order, storing only the code of the user,
 * modifying user and deposit objects. Both lookups share one private mapper that rebuilds those
 * nested objects from the stored codes. Deletion is logical through pe_borrado, stock changes are
 * relative updates done in SQL, and errors are thrown to the caller.
 */
package Controler;

import Model.DepositoVO;
import Model.ProductosEquipamientosVO;
import Model.UsuarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOProductosEquipamientos {
	// INSERTAR NUEVO 
	// **************************************************************************************************************************	
	public static void insert(final Connection con, final ProductosEquipamientosVO productosEquipamientos) throws Exception {
	  // pe_id and pe_borrado are not in the column list, so their values are not taken from the VO
	  // here.
	  final String insert = "INSERT INTO productos_equipamientos (pe_codigo_barra,pe_descripcion,"
                  + "pe_stock,pe_stockminimo,pe_compra,pe_venta1,pe_venta2,pe_usuario,pe_fechaingreso,"
                  + "pe_maquina,pe_usuariomodificado,pe_fechamodificado,pe_maquinamodificado,pe_deposito,pe_reserva,pe_aro)"
                  + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	  final PreparedStatement ps = con.prepareStatement(insert);
	  ps.setString(1, productosEquipamientos.getCodigoBarra());
	  ps.setString(2, productosEquipamientos.getDescripcion());
	  ps.setDouble(3, productosEquipamientos.getStock());
          ps.setDouble(4, productosEquipamientos.getStockMinimo());
          ps.setDouble(5, productosEquipamientos.getCompra());
          ps.setDouble(6, productosEquipamientos.getVenta1());
          ps.setDouble(7, productosEquipamientos.getVenta2());
          // getUsuario, getUsuarioModificado and getDeposito must return non-null objects, or a
          // NullPointerException is thrown before executeUpdate and no row is written.
          ps.setInt(8, productosEquipamientos.getUsuario().getCodigo());
          ps.setString(9, productosEquipamientos.getFechaIngreso());
          ps.setString(10, productosEquipamientos.getMaquina());
          ps.setInt(11, productosEquipamientos.getUsuarioModificado().getCodigo());
          ps.setString(12, productosEquipamientos.getFechaModificado());
          ps.setString(13, productosEquipamientos.getMaquinaModificado());
          ps.setInt(14, productosEquipamientos.getDeposito().getCodigo());
          ps.setInt(15, productosEquipamientos.getReserva());
          ps.setInt(16, productosEquipamientos.getAro());

	  ps.executeUpdate();
	    
	  ps.close();
	}
	
	  // MODIFICAR EL PRODUCTO
	  // **************************************************************************************************************************	
	public static void modify(final Connection con, final ProductosEquipamientosVO productosEquipamientos) throws Exception {
			// Overwrites all sixteen columns, including the creation fields pe_usuario,
			// pe_fechaingreso and pe_maquina, so the VO must carry those unchanged. The target row
			// is chosen by getCodigo, joined into the WHERE clause, and pe_borrado is left as it
			// was.
			final String modify = "UPDATE productos_equipamientos SET pe_codigo_barra=?,pe_descripcion=?,"
                                + "pe_stock=?,pe_stockminimo=?,pe_compra=?,pe_venta1=?,pe_venta2=?,"
                                + "pe_usuario=?,pe_fechaingreso=?,pe_maquina=?,pe_usuariomodificado=?,"
                                + "pe_fechamodificado=?,pe_maquinamodificado=?,pe_deposito=?,pe_reserva=?,pe_aro=? "
                                + "WHERE pe_id = "+ productosEquipamientos.getCodigo();
			final PreparedStatement ps = con.prepareStatement(modify);
                        ps.setString(1, productosEquipamientos.getCodigoBarra());
                        ps.setString(2, productosEquipamientos.getDescripcion());
                        ps.setDouble(3, productosEquipamientos.getStock());
                        ps.setDouble(4, productosEquipamientos.getStockMinimo());
                        ps.setDouble(5, productosEquipamientos.getCompra());
                        ps.setDouble(6, productosEquipamientos.getVenta1());
                        ps.setDouble(7, productosEquipamientos.getVenta2());
                        ps.setInt(8, productosEquipamientos.getUsuario().getCodigo());
                        ps.setString(9, productosEquipamientos.getFechaIngreso());
                        ps.setString(10, productosEquipamientos.getMaquina());
                        ps.setInt(11, productosEquipamientos.getUsuarioModificado().getCodigo());
                        ps.setString(12, productosEquipamientos.getFechaModificado());
                        ps.setString(13, productosEquipamientos.getMaquinaModificado());
                        ps.setInt(14, productosEquipamientos.getDeposito().getCodigo());
                        ps.setInt(15, productosEquipamientos.getReserva());
                        ps.setInt(16, productosEquipamientos.getAro());
                        ps.executeUpdate();
			ps.close();
	}
	  // BORRADO LOGICO DEL PRODUCTO
	  // **************************************************************************************************************************	
	public static void delete(final Connection con, final Integer id) throws Exception {
			// The row remains in the table; the single placeholder receives 1 below, marking it
			// deleted.
			final String modify = "UPDATE productos_equipamientos SET pe_borrado=? WHERE pe_id = "+id;
			final PreparedStatement ps = con.prepareStatement(modify);
			ps.setInt(1, 1);
			ps.executeUpdate();
			ps.close();
	}
	
	/**
	 * Looks up by pe_id; the id is part of the SQL text, so the statement has no parameters to
	 * bind.
	 */
	public static ProductosEquipamientosVO busca(final Connection con, final int codigo) throws Exception {
		final String busca = "select * from productos_equipamientos where pe_id="+codigo;
		final PreparedStatement ps = con.prepareStatement(busca);

		return busca( ps);
	}
        
	/**
	 * Looks up by exact barcode; the value is bound as given, with no trimming or case change.
	 */
	public static ProductosEquipamientosVO buscaPorCodigoBarra(final Connection con, final String codigoBarra) throws Exception {
		final String busca = "select * from productos_equipamientos where pe_codigo_barra=?";
		final PreparedStatement ps = con.prepareStatement(busca);
                ps.setString(1, codigoBarra);
		return busca( ps);
	}

	  /**
	   * Executes the prepared query and copies every column into one new VO. With no match the VO
	   * keeps its constructor defaults and its nested objects stay unset, so no null signals a
	   * miss. If several rows match, as a shared barcode could, the last row wins, and deleted
	   * rows are returned with pe_borrado set. Both rs and ps are closed here, so callers must not
	   * reuse the statement.
	   */
	  private static ProductosEquipamientosVO busca(final PreparedStatement ps) throws Exception {
		final ResultSet rs =  ps.executeQuery();
		final ProductosEquipamientosVO productosEquipamientos = new ProductosEquipamientosVO();
		while(rs.next()) {
                    productosEquipamientos.setCodigo(rs.getInt("pe_id"));
                    productosEquipamientos.setCodigoBarra(rs.getString("pe_codigo_barra"));
                    productosEquipamientos.setDescripcion(rs.getString("pe_descripcion"));
                    productosEquipamientos.setStock(rs.getDouble("pe_stock"));
                    productosEquipamientos.setStockMinimo(rs.getDouble("pe_stockminimo"));
                    productosEquipamientos.setCompra(rs.getDouble("pe_compra"));
                    productosEquipamientos.setVenta1(rs.getDouble("pe_venta1"));
                    productosEquipamientos.setVenta2(rs.getDouble("pe_venta2"));
                    // Only the code of each nested UsuarioVO or DepositoVO is filled; their other
                    // fields stay at defaults.
                    productosEquipamientos.setUsuario(new UsuarioVO());
                    productosEquipamientos.getUsuario().setCodigo(rs.getInt("pe_usuario"));
                    productosEquipamientos.setFechaIngreso(rs.getString("pe_fechaingreso"));
                    productosEquipamientos.setMaquina(rs.getString("pe_maquina"));
                    productosEquipamientos.setUsuarioModificado(new UsuarioVO());
                    productosEquipamientos.getUsuarioModificado().setCodigo(rs.getInt("pe_usuariomodificado"));
                    productosEquipamientos.setFechaModificado(rs.getString("pe_fechamodificado"));
                    productosEquipamientos.setMaquinaModificado(rs.getString("pe_maquinamodificado"));
                    productosEquipamientos.setBorrado(rs.getInt("pe_borrado"));
                    productosEquipamientos.setDeposito(new DepositoVO());
                    productosEquipamientos.getDeposito().setCodigo(rs.getInt("pe_deposito"));
                    productosEquipamientos.setReserva(rs.getInt("pe_reserva"));
                    productosEquipamientos.setAro(rs.getInt("pe_aro"));

                    }    	    
		rs.close();
		ps.close();

	    return productosEquipamientos;
	  }
	  /**
	   * Returns max(pe_id) + 1, with COALESCE making an empty table yield 1; for example, ids 1, 2
	   * and 5 give 6. Nothing is written, so the number is computed but not reserved.
	   */
	  public static int siguienteId(final Connection con) throws Exception {
		int volver = 1;
	    final String sql = "SELECT (COALESCE(max(pe_id),0)+1) as cod FROM productos_equipamientos";

	    final PreparedStatement ps = con.prepareStatement(sql);
	    final ResultSet rs = ps.executeQuery();
	    if (rs.next()) {
	    	volver = rs.getInt("cod");
	    }
	    rs.close();
	    ps.close();

	    return volver;
	  }
	  
	    /**
	     * Subtracts cantidad from the current pe_stock in SQL rather than from the VO's stock
	     * field, and reads only producto.getCodigo. There is no lower bound: stock 3 minus 5
	     * becomes -2.
	     */
	    public static void disminuyeStock(final Connection con, final ProductosEquipamientosVO producto, final double cantidad) throws Exception{
            final String modify = "UPDATE productos_equipamientos SET pe_stock = pe_stock - ? WHERE pe_id =?";
            final PreparedStatement ps = con.prepareStatement(modify);			
            ps.setDouble(1, cantidad);
            ps.setInt(2, producto.getCodigo());
            ps.executeUpdate();
            ps.close();
	}
        
       /**
        * Adds cantidad to the stored pe_stock of the row with the producto's id; the VO's own
        * stock value is neither read nor updated.
        */
       public static void aumentaStock(final Connection con, final ProductosEquipamientosVO producto, final double cantidad) throws Exception{
            final String modify = "UPDATE productos_equipamientos SET pe_stock = pe_stock + ? WHERE pe_id =?";
            final PreparedStatement ps = con.prepareStatement(modify);
            ps.setDouble(1, cantidad);
            ps.setInt(2, producto.getCodigo());
            
            ps.executeUpdate();
            ps.close();
	}
              /**
               * Increments ar_contador by one on the aro_llanta row with ar_id equal to id; an
               * unknown id changes nothing and raises no error.
               */
              public static void sumarcontador(final Connection con,
                   final int id)throws Exception{
              final String modifica="update aro_llanta set ar_contador=ar_contador+1 where ar_id=?";
              final PreparedStatement ps=con.prepareStatement(modifica);
              ps.setInt(1, id);
              ps.executeUpdate();
              ps.close();
    }

}
