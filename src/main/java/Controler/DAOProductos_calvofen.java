/*
 * Performs lookups, inserts and updates for the productos_calvofen table, plus a helper for the
 * largest prc_cod and a minimum-stock lookup. Each method calls DB.conecta first, prepares or runs
 * its SQL and reads results through DB.stmt or DB.resultset. Each places DB.desconecta in a
 * finally block, so that call runs on every exit, including early returns and returns from inside
 * the try. Errors are printed and turned into 0, false or null, with a dialog only in the lookup
 * that returns a VO.
 */
package Controler;

import Model.Productos_calvofenVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Same operations for the productos_calvofen table, run through the shared static DB helper,
 * so its connection and statement are shared state and these methods are not safe to call
 * concurrently.
 */
public class DAOProductos_calvofen {
    
    
    /**
     * Returns the highest prc_cod in the table. On an empty table the aggregate still returns one
     * row holding NULL, which getInt reads as 0, the same value returned when an exception occurs.
     */
    public static int max() {
		int volver=0;
		
		try {
			DB.conecta();
			String sql = "SELECT max(prc_cod) as cod FROM productos_calvofen";
			DB.executeSQLQuery(sql);
			
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}			
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {DB.desconecta();} 
		
		return volver;
	}
    
    /**
     * Matches trimmed prc_codigo against the trimmed argument and returns prc_stock, or 0 for no
     * match or any exception. setString binds the single placeholder before executeQuery runs.
     */
    public static double stock(String codigo) {
		double volver=0;
		
		try {
			DB.conecta();
			String sql = "SELECT prc_stock as cod FROM productos_calvofen where trim(prc_codigo)=?";
                        DB.executeSqlPs(sql);
                        DB.stmt.setString(1, codigo.trim());
                        ResultSet rs = DB.stmt.executeQuery();
                        // Prints the SQL text with its ? placeholder, not the code searched for.
                        System.out.println("stock-> "+sql);
			
			if (rs.next()) {
				volver = rs.getDouble("cod");
			}			
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	
    
     /**
      * Same steps as stock but reads prc_stockminimo; its debug line reuses the stock-> label.
      */
     public static double stockmin(String codigo) {
		double volver=0;
		
		try {
			DB.conecta();
			String sql = "SELECT prc_stockminimo as cod FROM productos_calvofen where trim(prc_codigo)=?";
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, codigo.trim());
			ResultSet rs = DB.stmt.executeQuery();
                        System.out.println("stock-> "+sql);
			
			if (rs.next()) {
				volver = rs.getDouble("cod");
			}			
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	
    
    /**
     * Unlike the electrodomestico insert, prc_cod comes from the caller's VO as parameter 1 rather
     * than being left out of the column list. Only the 13 listed columns are written, and no
     * dialog is shown, so the caller learns the outcome only from the boolean.
     */
    public static boolean insert(Productos_calvofenVO productos_calvofen) {
		try {
			DB.conecta();			
			String insert="INSERT INTO productos_calvofen (prc_cod,prc_codigo,prc_descripcion,prc_stock,prc_stockminimo,prc_compra,prc_venta1,prc_venta2,prc_usuario,prc_fechaingreso,prc_maquina,prc_borrado, prc_deposito )" +
					"values(" +
					" ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			
			// A null statement returns false; the finally block still runs before the method
			// exits.
			if (DB.stmt == null) {
				return false;
			}	
			
			DB.stmt.setInt(1, productos_calvofen.getPrc_cod());
			DB.stmt.setString(2, productos_calvofen.getPrc_codigo());
			DB.stmt.setString(3, productos_calvofen.getPrc_descripcion());
			DB.stmt.setDouble(4, productos_calvofen.getPrc_stock());
			DB.stmt.setDouble(5, productos_calvofen.getPrc_stockminimo());
			DB.stmt.setDouble(6, productos_calvofen.getPrc_compra());
			DB.stmt.setDouble(7, productos_calvofen.getPrc_venta1());
			DB.stmt.setDouble(8, productos_calvofen.getPrc_venta2());
			DB.stmt.setInt(9, productos_calvofen.getPrc_usuario());
			DB.stmt.setString(10, productos_calvofen.getPrc_fechaingreso());
			DB.stmt.setString(11, productos_calvofen.getPrc_maquina());
			DB.stmt.setInt(12, productos_calvofen.getPrc_borrado());
			DB.stmt.setInt(13, productos_calvofen.getPrc_deposito());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}		
	}
    
    /**
     * Rewrites eleven columns of the row whose prc_cod equals the VO's. The key is concatenated
     * into the SQL text, so only 11 placeholders are bound; e.g. prc_cod 42 ends the statement
     * with WHERE prc_cod = 42. It returns true once executeUpdate runs, even if no row had that
     * code, and prc_deposito is not updated.
     */
    public static boolean modify(Productos_calvofenVO productos_calvofen) {
		try {
			DB.conecta();
			String modify = "UPDATE productos_calvofen SET prc_codigo=?, prc_descripcion=?, prc_stock=?, prc_stockminimo=?," +
					" prc_compra=?, prc_venta1=?, prc_venta2=?, prc_usuariomodificado=?, prc_fechamodificado=?, prc_maquinamodificado=?," +
					" prc_borrado=? WHERE prc_cod = "+productos_calvofen.getPrc_cod();			
			
			DB.executeSqlPs(modify);
			
			if (DB.stmt == null) {
				return false;
			}			
			
			DB.stmt.setString(1, productos_calvofen.getPrc_codigo());
			DB.stmt.setString(2, productos_calvofen.getPrc_descripcion());
			DB.stmt.setDouble(3, productos_calvofen.getPrc_stock());
			DB.stmt.setDouble(4, productos_calvofen.getPrc_stockminimo());
			DB.stmt.setDouble(5, productos_calvofen.getPrc_compra());
			DB.stmt.setDouble(6, productos_calvofen.getPrc_venta1());
			DB.stmt.setDouble(7, productos_calvofen.getPrc_venta2());
			DB.stmt.setInt(8, productos_calvofen.getPrc_usuariomodificado());
			DB.stmt.setString(9, productos_calvofen.getPrc_fechamodificado());
			DB.stmt.setString(10, productos_calvofen.getPrc_maquinamodificado());
			DB.stmt.setInt(11, productos_calvofen.getPrc_borrado());
			
			DB.stmt.executeUpdate();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}		
	}	
    
    /**
     * Builds a VO from the first joined row whose trimmed prc_codigo matches, also copying
     * sc_stock into prc_id_stock. No match returns a VO with prc_cod 0; an exception shows a
     * dialog and returns null, and the finally block runs after either return.
     */
    public static Productos_calvofenVO buscaProductos_calvofen(String codigo) {
		try {
			DB.conecta();
			Productos_calvofenVO productos_calvofen = new Productos_calvofenVO();					
			
			// The left join keeps products with no stock_calvofen row; sc_stock is then NULL
			// and getInt reads it as 0. With several stock rows for one product only the first is
			// read.
			String busca="select * from productos_calvofen left join stock_calvofen on prc_cod=sc_producto  where trim(prc_codigo)=?";                           
			DB.executeSqlPs(busca);
			DB.stmt.setString(1, codigo.trim());
			ResultSet rs = DB.stmt.executeQuery();
			if (rs.next()) {
				productos_calvofen.setPrc_cod(rs.getInt("prc_cod"));
				productos_calvofen.setPrc_codigo(rs.getString("prc_codigo"));
				productos_calvofen.setPrc_descripcion(rs.getString("prc_descripcion"));
				productos_calvofen.setPrc_stock(rs.getDouble("prc_stock"));
				productos_calvofen.setPrc_stockminimo(rs.getDouble("prc_stockminimo"));
				productos_calvofen.setPrc_compra(rs.getDouble("prc_compra"));
				productos_calvofen.setPrc_venta1(rs.getDouble("prc_venta1"));
				productos_calvofen.setPrc_venta2(rs.getDouble("prc_venta2"));
				productos_calvofen.setPrc_usuario(rs.getInt("prc_usuario"));
				productos_calvofen.setPrc_fechaingreso(rs.getString("prc_fechaingreso"));
				productos_calvofen.setPrc_maquina(rs.getString("prc_maquina"));
				productos_calvofen.setPrc_usuariomodificado(rs.getInt("prc_usuariomodificado"));
				productos_calvofen.setPrc_fechamodificado(rs.getString("prc_fechamodificado"));
				productos_calvofen.setPrc_maquinamodificado(rs.getString("prc_maquinamodificado"));
				productos_calvofen.setPrc_borrado(rs.getInt("prc_borrado"));
                                productos_calvofen.setPrc_deposito(rs.getInt("prc_deposito"));
                                productos_calvofen.setPrc_id_stock(rs.getInt("sc_stock"));
                                
                                
			} else {
				productos_calvofen.setPrc_cod(0);				
			}
			return productos_calvofen;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Error al buscar productos_calvofen !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}
 
    
    
    
}
