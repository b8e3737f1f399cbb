/*
 * Reads and writes rows of the productos_mrperez table, and reads sale detail rows joined to it,
 * all through the static connection, statement and result set held in DB. Each method opens the
 * connection with DB.conecta, prepares or runs its SQL, reads DB.stmt or DB.resultset, and calls
 * DB.desconecta when done. Because that state is shared, one call must finish before another
 * starts. Errors are caught inside each method and turned into a plain result (0, false or null);
 * buscaProductos also shows a dialog.
 */
package Controler;

import Model.Productos_mrperezVO;
import Model.VentaMrperezDetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * All members are static and the class holds no fields of its own; the database state lives in DB.
 */
public class DAOProductos_mrperez {
	 

	 /**
	  * Returns the highest prm_cod in the table. If the table is empty, MAX yields SQL NULL, which
	  * getInt reads as 0, so an empty table and a failed query both return 0.
	  */
	 public static int max()
	    {
	        int volver = 0;
	        try
	        {
	        	DB.conecta();
	            String sql = "SELECT max(prm_cod) as cod FROM productos_mrperez";
	            DB.executeSQLQuery(sql);
	            	
	            if (DB.resultset.next()) {
	                volver = DB.resultset.getInt("cod");
	               
	            }
	            DB.desconecta();
	        } catch (Exception e) {
	            e.printStackTrace();
	           
	        } 
	
	        return volver;
	    }
    /**
     * Inserts one product row, binding all 19 columns in the same order as the column list, so
     * placeholder indexes must change together with that list. Returns true once executeUpdate has
     * run, and false if no statement was prepared or any step threw.
     */
    public static boolean insert(Productos_mrperezVO productos_mrperez){
    	try {
    		DB.conecta();
    		String insert="INSERT INTO productos_mrperez (prm_cod,prm_codigo,prm_descripcion,prm_stock,prm_stockminimo,prm_compra,prm_venta1,prm_venta2,prm_venta3,prm_usuario,prm_fechaingreso,prm_maquina,prm_usuariomodificado,prm_fechamodificado,prm_maquinamodificado,prm_borrado,prm_categoria,prm_inventario,prm_observacion )"
    				+ "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    		
    		DB.executeSqlPs(insert);
    		
    		// A null DB.stmt means no prepared statement is available, so nothing is bound and the
    		// method reports failure.
    		if (DB.stmt==null){
    			return false;
    		}else{
    			DB.stmt.setInt(1,productos_mrperez.getPrm_cod());
    			DB.stmt.setString(2,productos_mrperez.getPrm_codigo());
    			DB.stmt.setString(3,productos_mrperez.getPrm_descripcion());
    			DB.stmt.setDouble(4,productos_mrperez.getPrm_stock());
    			DB.stmt.setDouble(5,productos_mrperez.getPrm_stockminimo());
    			DB.stmt.setDouble(6,productos_mrperez.getPrm_compra());
    			DB.stmt.setDouble(7,productos_mrperez.getPrm_venta1());
    			DB.stmt.setDouble(8,productos_mrperez.getPrm_venta2());
    			DB.stmt.setDouble(9,productos_mrperez.getPrm_venta3());
    			DB.stmt.setInt(10,productos_mrperez.getPrm_usuario());
    			DB.stmt.setString(11,productos_mrperez.getPrm_fechaingreso());
    			DB.stmt.setString(12,productos_mrperez.getPrm_maquina());
    			DB.stmt.setInt(13,productos_mrperez.getPrm_usuariomodificado());
    			DB.stmt.setString(14,productos_mrperez.getPrm_fechamodificado());
    			DB.stmt.setString(15,productos_mrperez.getPrm_maquinamodificado());
    			DB.stmt.setInt(16,productos_mrperez.getPrm_borrado());
    			DB.stmt.setInt(17,productos_mrperez.getPrm_categoria());
    			DB.stmt.setInt(18,productos_mrperez.getPrm_inventario());
    			DB.stmt.setString(19,productos_mrperez.getPrm_observacion());
    			DB.stmt.executeUpdate();
    			return true;
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    		return false;
    	}finally{
    		// Runs on every exit, including the early return false, so the connection is always
    		// closed after an insert attempt.
    		DB.desconecta();
    	}
    	
    }
    
   

	/**
	 * Updates the editable columns of the row whose prm_cod matches; prm_cod is written into the
	 * SQL text, while the other values are bound. prm_codigo, prm_usuario, prm_fechaingreso,
	 * prm_maquina, prm_borrado and prm_categoria are not touched. Returns true even when no row
	 * matched.
	 */
	public static boolean modify(Productos_mrperezVO productos) {
		         		try {
		      			DB.conecta();
		      			String modify="UPDATE productos_mrperez SET prm_descripcion=?,prm_stock=?,prm_stockminimo=?,prm_compra=?,"
		      					+ "prm_venta1=?,prm_venta2=?,prm_venta3=?,prm_usuariomodificado=?,prm_fechamodificado=?,"
		      					+ "prm_maquinamodificado=?,prm_observacion=?,prm_inventario=?"
		      					+ " WHERE prm_cod = "+productos.getPrm_cod();
		      			
		      			DB.executeSqlPs(modify);
		     
		      			if (DB.stmt==null){
		      				return false;
		      			}else{
		      				DB.stmt.setString(1,productos.getPrm_descripcion());
		      				DB.stmt.setDouble(2,productos.getPrm_stock());
		      				DB.stmt.setDouble(3,productos.getPrm_stockminimo());
		      				DB.stmt.setDouble(4,productos.getPrm_compra());
		      				DB.stmt.setDouble(5,productos.getPrm_venta1());
		      				DB.stmt.setDouble(6,productos.getPrm_venta2());
		      				DB.stmt.setDouble(7,productos.getPrm_venta3());
		      				DB.stmt.setInt(8,productos.getPrm_usuariomodificado());
		      				DB.stmt.setString(9,productos.getPrm_fechamodificado());
		      				DB.stmt.setString(10,productos.getPrm_maquinamodificado());
		      				DB.stmt.setString(11,productos.getPrm_observacion());
		      				// prm_inventario is last in the SET clause, so it takes index 12 even
		      				// though prm_observacion precedes it in the bindings.
		      				DB.stmt.setInt(12,productos.getPrm_inventario());
		      				DB.stmt.executeUpdate();
		      				return true;
		      			}
		      		}catch(Exception e){
		      			e.printStackTrace();
		      			return false;
		      		}finally{
		      			DB.desconecta();
		      		}	  
	}

	/**
	 * Looks a product up by prm_codigo. With no match it returns a new VO holding only default
	 * values; with several matches the loop overwrites the fields, so the last row wins.
	 * prm_categoria is not selected, so it keeps its default. Null means an error occurred, not
	 * that nothing was found.
	 */
	public static Productos_mrperezVO buscaProductos(String codigo) {
		 
        Productos_mrperezVO productos = new Productos_mrperezVO();
        try {
        	DB.conecta();
            String busca = "select prm_cod,prm_codigo,prm_descripcion,prm_stock,"
            		+ "prm_stockminimo,prm_compra,prm_venta1,prm_venta2,prm_venta3,"
            		+ "prm_usuario,prm_fechaingreso,prm_maquina,prm_usuariomodificado,"
            		+ "prm_fechamodificado,prm_maquinamodificado,prm_borrado,"
            		+ "prm_observacion,prm_inventario"
            		+ " from productos_mrperez where prm_codigo=?";
         
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, codigo);
            // The result is stored in the shared DB.resultset, not in a local variable, so any
            // other DB call before the loop ends would replace it.
            DB.resultset = DB.stmt.executeQuery();
           
                while (DB.resultset.next()) {
                    productos.setPrm_cod(DB.resultset.getInt("prm_cod"));
                    productos.setPrm_codigo(DB.resultset.getString("prm_codigo"));
                    productos.setPrm_descripcion(DB.resultset.getString("prm_descripcion"));
                    productos.setPrm_stock(DB.resultset.getDouble("prm_stock"));
                    productos.setPrm_stockminimo(DB.resultset.getDouble("prm_stockminimo"));
                    productos.setPrm_compra(DB.resultset.getDouble("prm_compra"));
                    productos.setPrm_venta1(DB.resultset.getDouble("prm_venta1"));
                    productos.setPrm_venta2(DB.resultset.getDouble("prm_venta2"));
                    productos.setPrm_venta3(DB.resultset.getDouble("prm_venta3"));
                    productos.setPrm_usuario(DB.resultset.getInt("prm_usuario"));
                    productos.setPrm_fechaingreso(DB.resultset.getString("prm_fechaingreso"));
                    productos.setPrm_maquina(DB.resultset.getString("prm_maquina"));
                    productos.setPrm_usuariomodificado(DB.resultset.getInt("prm_usuariomodificado"));
                    productos.setPrm_fechamodificado(DB.resultset.getString("prm_fechamodificado"));
                    productos.setPrm_maquinamodificado(DB.resultset.getString("prm_maquinamodificado"));
                    productos.setPrm_borrado(DB.resultset.getInt("prm_borrado"));
                    productos.setPrm_observacion(DB.resultset.getString("prm_observacion"));
                    productos.setPrm_inventario(DB.resultset.getInt("prm_inventario"));
                    
                }
            
        } catch (Exception f) {
        	// A null parent centers the modal dialog on the screen; the method waits until the
        	// user closes it and then returns null.
        	JOptionPane.showMessageDialog(null, "Error al buscar productos !!! " + f);
        	return null;
        }finally{
        	DB.desconecta();
        }
        return productos;
       
    }
	
	/**
	 * Returns prm_stock for the given prm_codigo. A missing product, a query error and a true
	 * stock of zero all give 0. The column is aliased to cod only so it can be read by that name.
	 */
	public static double stock(String codigo)
    {
        double volver = 0;
        try
        {
        	DB.conecta();
            String sql = "SELECT prm_stock as cod FROM productos_mrperez where prm_codigo=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            	
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("cod");
            }
           
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
        	DB.desconecta();
        }

        return volver;
    }

	/**
	 * Builds one VentaMrperezDetVO for each detail row of sale codigo. The LEFT JOIN keeps detail
	 * rows whose vmd_id_pro matches no product; for those, prm_codigo and prm_descripcion read as
	 * null. No rows give an empty list, and an exception gives null with no message.
	 */
	public static List<VentaMrperezDetVO> listar(int codigo) {
        try {
        	List<VentaMrperezDetVO> lista = new ArrayList<VentaMrperezDetVO>();
            DB.conecta();
            String busca = "select * from ventamrperez_det" + "  LEFT JOIN productos_mrperez ON prm_cod = vmd_id_pro"
            		+ " where vmd_venta=" + codigo;
            // Prints the full SQL to standard output before it runs.
            System.out.println("sql" + busca);
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
            	VentaMrperezDetVO det = new VentaMrperezDetVO();
                det.setVmd_codigo(DB.resultset.getInt("vmd_codigo"));
                det.setVmd_venta(DB.resultset.getInt("vmd_venta"));
                det.setVmd_codigopro(DB.resultset.getString("prm_codigo"));
                det.setVmd_detallepro(DB.resultset.getString("prm_descripcion"));
                det.setVmd_cantidad(DB.resultset.getDouble("vmd_cantidad"));
                det.setVmd_precio(DB.resultset.getDouble("vmd_precio"));
                det.setVmd_moneda(DB.resultset.getString("vmd_moneda"));
                det.setVmd_monto(DB.resultset.getDouble("vmd_monto"));
                det.setVmd_compra(DB.resultset.getDouble("vmd_compra"));
                lista.add(det);
            }
            return lista;
        } catch (Exception f) {
        	
            return null;
        } finally { 
        	DB.desconecta();

        }
    }

	/**
	 * Adds the argument's prm_stock to the stored stock as a change, not a new total: a stored 10
	 * plus 3 becomes 13, and a negative value lowers it. Only rows with prm_inventario = 0 change;
	 * for other rows nothing is updated, yet the method still returns true.
	 */
	public static boolean aumentaStock(Productos_mrperezVO productos) {
		try{
			DB.conecta();
			String modify="UPDATE productos_mrperez"
					+ " SET prm_stock = prm_stock + ?"
					+ " WHERE prm_inventario=0 and prm_codigo = ?";
			
			DB.executeSqlPs(modify);
			
			if (DB.stmt==null){
	  			return false;
	  		}else{
	  			DB.stmt.setDouble(1,productos.getPrm_stock());
	  			DB.stmt.setString(2,productos.getPrm_codigo());
	  			// The count of updated rows is ignored, so true only means the statement ran
	  			// without an exception.
	  			DB.stmt.executeUpdate();
	  			return true;
	  		}
			
		}catch(Exception e){
  			e.printStackTrace();
  			return false;
  		}finally{
  			DB.desconecta();
  		}
	}
	
}
