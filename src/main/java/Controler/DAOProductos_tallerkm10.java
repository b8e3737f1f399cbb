/*
 * Product and spare-parts supplier persistence for the workshop: each static method opens a
 * connection, runs one SQL statement and closes it again. Writes and supplier lookups go through
 * the jdbc.DB helper: conecta, then executeSqlPs or executeSQLQuery, whose statement or result set
 * is read back from DB's static stmt and resultset fields, then desconecta in a finally block.
 * Because those fields are static, a second call started before the first ends would replace them.
 * The three id/name lookups instead open their own connection through jdbc.Conexion. Product
 * writes report the outcome only through message dialogs, while supplier writes return true or
 * false.
 */
package Controler;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class DAOProductos_tallerkm10 {
    
    /**
     * Adds one product row. The eleven placeholders follow the order of the column list, so
     * parameter 8 carries prt_fecha_registro as text and parameters 9 to 11 carry the machine, the
     * user id and the supplier id. Any failure, from connecting to executing, is caught, printed
     * and shown as an error dialog, and the caller gets no result to test.
     */
    public static void insert(Model.Productos_tallerkm10VO taller) {
        try {
            jdbc.DB.conecta();
            String insert = "INSERT INTO productos_tallerkm10 (prt_codigo_barra,prt_descripcion,prt_stock,prt_stock_minimo,prt_precio_compra,prt_precio_venta,prt_id_area,prt_fecha_registro,prt_maquina,prt_usuario,prt_proveedor )values( ?,?,?,?,?,?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(insert);

            jdbc.DB.stmt.setString(1, taller.getPrt_codigo_barra());
            jdbc.DB.stmt.setString(2, taller.getPrt_descripcion());
            jdbc.DB.stmt.setInt(3, taller.getPrt_stock());
            jdbc.DB.stmt.setInt(4, taller.getPrt_stock_minimo());
            jdbc.DB.stmt.setDouble(5, taller.getPrt_precio_compra());
            jdbc.DB.stmt.setDouble(6, taller.getPrt_precio_venta());
            jdbc.DB.stmt.setInt(7, taller.getPrt_id_area());
            jdbc.DB.stmt.setString(8, taller.getPrt_fecha_registro());

            jdbc.DB.stmt.setString(9, taller.getPrt_maquina());
            jdbc.DB.stmt.setInt(10, taller.getPrt_usuario());
            jdbc.DB.stmt.setInt(11, taller.getPrt_proveedor());

            jdbc.DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "PRODUCTO INGRESADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL REGISTRAR PRODUCTO");
        } finally {
            // Runs on success and on failure alike, so the connection opened by conecta is
            // released even when binding a parameter throws.
            jdbc.DB.desconecta();
        }
    }

    /**
     * Updates the editable product fields of the row whose id comes from the value object; the
     * registration date, machine and user columns keep their values. The id is joined into the SQL
     * text, so it must be set on the object first. With an id that matches no row, executeUpdate
     * changes nothing and the success dialog still appears.
     */
    public static void modify(Model.Productos_tallerkm10VO taller) {
        try {
            jdbc.DB.conecta();
            String modify = "UPDATE productos_tallerkm10 SET prt_codigo_barra=?,prt_descripcion=?,prt_stock=?,prt_stock_minimo=?,prt_precio_compra=?,prt_precio_venta=?,prt_id_area=?,prt_proveedor=? WHERE prt_id_producto = " + taller.getPrt_id_producto();
             
            jdbc.DB.executeSqlPs(modify);

            jdbc.DB.stmt.setString(1, taller.getPrt_codigo_barra());
            jdbc.DB.stmt.setString(2, taller.getPrt_descripcion());
            jdbc.DB.stmt.setInt(3, taller.getPrt_stock());
            jdbc.DB.stmt.setInt(4, taller.getPrt_stock_minimo());
            jdbc.DB.stmt.setDouble(5, taller.getPrt_precio_compra());
            jdbc.DB.stmt.setDouble(6, taller.getPrt_precio_venta());
            jdbc.DB.stmt.setInt(7, taller.getPrt_id_area());

            // Placeholder 8 is prt_proveedor, the last column in the SET list; the id in the WHERE
            // clause is part of the text, not a parameter.
            jdbc.DB.stmt.setInt(8, taller.getPrt_proveedor());

            jdbc.DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "PRODUCTO MODIFICADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL MODIFICAR PRODUCTO");
        } finally {
            jdbc.DB.desconecta();
        }

    }

    /**
     * The statement text is printed to standard output before it runs, and an id that matches no
     * row still ends in the success dialog.
     */
    public static void anular(int id) {
        try {
            jdbc.DB.conecta();
            // borrado lógico: solo marca el producto como borrado
            String modify = "UPDATE productos_tallerkm10 SET prt_borrado=1 WHERE prt_id_producto = " + id;
             
            jdbc.DB.executeSqlPs(modify);
            System.out.println(modify);
            jdbc.DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "PRODUCTO ELIMINADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL ELIMINAR PRODUCTO");
        } finally {
            jdbc.DB.desconecta();
        }

    }

    /**
     * Looks up a product id by exact description, without filtering on prt_borrado, so marked
     * products are found too. Only the first row is read, and the query has no ORDER BY, so with
     * repeated descriptions the id depends on the order the database yields. Returns 0 both when
     * nothing matches and when any step throws.
     */
    public static int recuperarId(String nombre) {
        int id = 0;
        String busca = "SELECT prt_id_producto FROM productos_tallerkm10 WHERE prt_descripcion = ?";
        try {
            // This connection is separate from jdbc.DB and is closed in the finally below; the
            // statement and result set are closed first by their own resource blocks.
            java.sql.Connection con = jdbc.Conexion.conectar();
            try (java.sql.PreparedStatement ps = con.prepareStatement(busca);) {

                ps.setString(1, nombre);
                try (java.sql.ResultSet rs = ps.executeQuery()) {

                    if (rs.next()) {
                        id = rs.getInt("prt_id_producto");
                    }
                }
            } finally {
                if (con != null) {
                    con.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Same lookup as recuperarId but keyed by bar code, with the same 0 result for no match or
     * error; the argument is echoed to standard output first.
     */
    public static int recuperarIdBarra(String nombre) {
        System.out.println(nombre);
        int id = 0;
        String busca = "SELECT prt_id_producto FROM productos_tallerkm10 WHERE prt_codigo_barra = ?";
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            try (java.sql.PreparedStatement ps = con.prepareStatement(busca);) {

                ps.setString(1, nombre);
                try (java.sql.ResultSet rs = ps.executeQuery()) {

                    if (rs.next()) {
                        id = rs.getInt("prt_id_producto");
                    }
                }
            } finally {
                if (con != null) {
                    con.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Reverse lookup from id to description, returning an empty string when the id is absent or
     * the query fails. A matching row whose description is SQL NULL yields null, because getString
     * returns null for SQL NULL.
     */
    public static String recuperarnombre(int id) {
        String nombre = "";
        String busca = "SELECT prt_descripcion FROM productos_tallerkm10 WHERE prt_id_producto = ?";
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            try (java.sql.PreparedStatement ps = con.prepareStatement(busca);) {

                ps.setInt(1, id);
                try (java.sql.ResultSet rs = ps.executeQuery()) {

                    if (rs.next()) {
                        nombre = rs.getString("prt_descripcion");
                    }
                }
            } finally {
                if (con != null) {
                    con.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nombre;
    }
     /**
      * Inserts a spare-parts supplier with all seven caller-supplied columns, prr_borrado
      * included, so the new supplier appears in listarProveedor_respuesto only when that flag is
      * 0. Returns false when no statement was prepared or any exception occurs; a return inside
      * the try still lets the finally disconnect.
      */
     public static boolean insertProveedor(Model.Proveedor_respuestokm10VO proveedor_respuesto){
         try {
            jdbc.DB.conecta();
            String insert = "INSERT INTO proveedor_respuestokm10 (prr_ruc,prr_nombre,prr_observacion,prr_borrado,prr_maquina,prr_usuario,prr_fecha )values( ?,?,?,?,?,?,?)";
            jdbc.DB.executeSqlPs(insert);


        if(jdbc.DB.stmt==null) return(false);
            jdbc.DB.stmt.setString(1 , proveedor_respuesto.getPrr_ruc());
            jdbc.DB.stmt.setString(2 , proveedor_respuesto.getPrr_nombre());
            jdbc.DB.stmt.setString(3 , proveedor_respuesto.getPrr_observacion());
            jdbc.DB.stmt.setInt(4 , proveedor_respuesto.getPrr_borrado());
            jdbc.DB.stmt.setString(5 , proveedor_respuesto.getPrr_maquina());
            jdbc.DB.stmt.setInt(6 , proveedor_respuesto.getPrr_usuario());
            jdbc.DB.stmt.setString(7 , proveedor_respuesto.getPrr_fecha());

	
            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }
    }


  /**
   * Lists suppliers whose prr_borrado is 0, which leaves out rows marked by anularProveedor. Each
   * row becomes a new value object, so the list is empty, not null, when none qualify; null is
   * returned only after the error dialog.
   */
  public static List<Model.Proveedor_respuestokm10VO> listarProveedor_respuesto() {
        try {
            List<Model.Proveedor_respuestokm10VO> lista = new ArrayList();
            jdbc.DB.conecta();
            int codigo=0;
            String busca="select * from proveedor_respuestokm10 where prr_borrado="+codigo;      
            jdbc.DB.executeSQLQuery(busca);
        
            while(jdbc.DB.resultset.next()) {
		Model.Proveedor_respuestokm10VO proveedor_respuesto = new Model.Proveedor_respuestokm10VO();
          proveedor_respuesto.setPrr_id(jdbc.DB.resultset.getInt("prr_id"));
            proveedor_respuesto.setPrr_ruc(jdbc.DB.resultset.getString("prr_ruc"));
            proveedor_respuesto.setPrr_nombre(jdbc.DB.resultset.getString("prr_nombre"));
            proveedor_respuesto.setPrr_observacion(jdbc.DB.resultset.getString("prr_observacion"));
            proveedor_respuesto.setPrr_borrado(jdbc.DB.resultset.getInt("prr_borrado"));
            proveedor_respuesto.setPrr_maquina(jdbc.DB.resultset.getString("prr_maquina"));
            proveedor_respuesto.setPrr_usuario(jdbc.DB.resultset.getInt("prr_usuario"));
            proveedor_respuesto.setPrr_fecha(jdbc.DB.resultset.getString("prr_fecha"));

            lista.add(proveedor_respuesto);
            
	}
            return lista;
        } catch(Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar proveedor_respuesto !!! "+e);
            return null;
        } finally {
            jdbc.DB.desconecta();
        }
    }
  /**
   * Overwrites all seven supplier columns, prr_borrado included, on the row with the object's
   * prr_id. An object read by buscaProveedor_respuesto keeps its flag unless the caller changes
   * it.
   */
  public static boolean modifyProveedor(Model.Proveedor_respuestokm10VO proveedor_respuesto){
        try {
            jdbc.DB.conecta();
            String modify = "UPDATE proveedor_respuestokm10 SET prr_ruc=?,prr_nombre=?,prr_observacion=?,prr_borrado=?,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+ proveedor_respuesto.getPrr_id();
             
            jdbc.DB.executeSqlPs(modify);


        if(jdbc.DB.stmt==null) return(false);

            jdbc.DB.stmt.setString(1 , proveedor_respuesto.getPrr_ruc());
            jdbc.DB.stmt.setString(2 , proveedor_respuesto.getPrr_nombre());
            jdbc.DB.stmt.setString(3 , proveedor_respuesto.getPrr_observacion());
            jdbc.DB.stmt.setInt(4 , proveedor_respuesto.getPrr_borrado());
            jdbc.DB.stmt.setString(5 , proveedor_respuesto.getPrr_maquina());
            jdbc.DB.stmt.setInt(6 , proveedor_respuesto.getPrr_usuario());
            jdbc.DB.stmt.setString(7 , proveedor_respuesto.getPrr_fecha());

            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }
    }
/**
 * Sets prr_borrado to 1 on the supplier's row and records the machine, user and date given on the
 * object; of the object, only prr_id and those three fields are read.
 */
public static boolean anularProveedor(Model.Proveedor_respuestokm10VO proveedor_respuesto){
        try {
            jdbc.DB.conecta();
            String modify = "UPDATE proveedor_respuestokm10 SET prr_borrado=1,prr_maquina=?,prr_usuario=?,prr_fecha=? WHERE prr_id = "+ proveedor_respuesto.getPrr_id();
             
            jdbc.DB.executeSqlPs(modify);


        if(jdbc.DB.stmt==null) return(false);

            jdbc.DB.stmt.setString(1 , proveedor_respuesto.getPrr_maquina());
            jdbc.DB.stmt.setInt(2 , proveedor_respuesto.getPrr_usuario());
            jdbc.DB.stmt.setString(3 , proveedor_respuesto.getPrr_fecha());

            jdbc.DB.stmt.executeUpdate();
		return(true);
        }catch (Exception e) {
            e.printStackTrace();
		return(false);
        }    finally {
            jdbc.DB.desconecta();
        }
    }
  /**
   * The value object is created before the loop, so with no matching row the caller gets an object
   * whose setters were never called instead of null; null comes only from an exception.
   */
  public static Model.Proveedor_respuestokm10VO buscaProveedor_respuesto(int codigo) {
        try {
            jdbc.DB.conecta();
            // This queries the proveedor_respuestokm10 table, like the other supplier methods
            // here.
            String busca="select * from proveedor_respuestokm10 where prr_id="+codigo;      
            jdbc.DB.executeSQLQuery(busca);
        
            Model.Proveedor_respuestokm10VO proveedor_respuesto = new Model.Proveedor_respuestokm10VO();
            // If more than one row matched, each pass would overwrite the same object and the last
            // row would win.
            while(jdbc.DB.resultset.next()) {
                proveedor_respuesto.setPrr_id(jdbc.DB.resultset.getInt("prr_id"));
            proveedor_respuesto.setPrr_ruc(jdbc.DB.resultset.getString("prr_ruc"));
            proveedor_respuesto.setPrr_nombre(jdbc.DB.resultset.getString("prr_nombre"));
            proveedor_respuesto.setPrr_observacion(jdbc.DB.resultset.getString("prr_observacion"));
            proveedor_respuesto.setPrr_borrado(jdbc.DB.resultset.getInt("prr_borrado"));
            proveedor_respuesto.setPrr_maquina(jdbc.DB.resultset.getString("prr_maquina"));
            proveedor_respuesto.setPrr_usuario(jdbc.DB.resultset.getInt("prr_usuario"));
            proveedor_respuesto.setPrr_fecha(jdbc.DB.resultset.getString("prr_fecha"));

	}
        		return(proveedor_respuesto);
        } catch(Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar proveedor_respuesto !!! "+e);
            return null;
        } finally {
            jdbc.DB.desconecta();
        }
    }


}
