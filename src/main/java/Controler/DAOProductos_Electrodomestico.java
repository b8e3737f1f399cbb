/*
 * Reads and writes rows of the productos_electrodomestico table over JDBC, one static method per
 * operation. Every method opens its own connection from Conexion.conectar and runs a single
 * parameterized statement, and no fields are shared between calls, so they can run in any order.
 * Lookups by text code compare trimmed values on both sides. modify and anular address a row by
 * its numeric pre_id, which buscaProductos_electrodomestico copies into the VO's pre_cod, so a
 * found row can be passed back to modify. Failures are printed and turned into false, 0 or null,
 * and insert and the lookups also show a Swing dialog.
 */
package Controler;

import Model.Productos_electrodomesticoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOProductos_Electrodomestico {
    
    
    
    /**
     * Returns pre_stock of the first row whose trimmed pre_codigo equals the trimmed argument,
     * e.g. " A1 " matches a stored "A1  ". It stays 0 when no row matches or any exception occurs,
     * so a caller cannot tell a missing product from zero stock. A null codigo throws inside the
     * try and also yields 0.
     */
    public static double stock(String codigo) {
		double volver=0;
		
		try {
                    Connection conn = Conexion.conectar();
                    // The column is aliased as cod because that is the label getDouble reads
                    // below.
                    String sql = "SELECT pre_stock as cod FROM productos_electrodomestico where trim(pre_codigo)=?";
                    PreparedStatement ps = conn.prepareStatement(sql);
                    ps.setString(1, codigo.trim());
                    ResultSet rs = ps.executeQuery();
					
                    if (rs.next()) {
                        volver = rs.getDouble("cod");
                    }
                    conn.close();
                    rs.close();
                    ps.close();   
                    
		} catch (Exception e) {			
                    e.printStackTrace();
		} 
		
                
		return volver;
	}
    
/**
 * Inserts one new row from the VO and reports the outcome both as the return value and as a
 * dialog. The connection is obtained in its own try, so a connection failure returns false before
 * any SQL is prepared; otherwise the finally block closes the connection on success and failure
 * alike. pre_id and the three *modificado columns are not in the column list, so this method
 * supplies no value for them.
 */
public static boolean insert(Productos_electrodomesticoVO productos_electrodomestico) {
    Connection conn = null;
    try {
        conn = Conexion.conectar(); // Obtiene la conexión a la base de datos
    } catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error al conectar a la base de datos: " + e.getMessage());
        return false;
    }
    try {
        // Consulta para insertar los datos
        String insert = "INSERT INTO productos_electrodomestico (pre_codigo,pre_descripcion,pre_stock,pre_stockminimo,"
                + "pre_compra,pre_venta1,pre_venta2,pre_usuario,pre_fechaingreso,pre_maquina,pre_borrado, pre_deposito,"
                + "pre_ubicacion,pre_proveedor, pre_observacion,pre_venta3,pre_tipo,pre_localizacion,pre_caracteristicas)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,? ,?,?,?,?,?)";

        // Preparamos la consulta
        PreparedStatement ps = conn.prepareStatement(insert);

        // Asignamos los valores a los parámetros de la consulta
        ps.setString(1, productos_electrodomestico.getPre_codigo());
        // Indexes 1 to 19 follow the column list order exactly; adding a column means adding both
        // a name in the SQL and a setter with the next index.
        ps.setString(2, productos_electrodomestico.getPre_descripcion());
        ps.setDouble(3, productos_electrodomestico.getPre_stock());
        ps.setDouble(4, productos_electrodomestico.getPre_stockminimo());
        ps.setDouble(5, productos_electrodomestico.getPre_compra());
        ps.setDouble(6, productos_electrodomestico.getPre_venta1());
        ps.setDouble(7, productos_electrodomestico.getPre_venta2());
        ps.setInt(8, productos_electrodomestico.getPre_usuario());
        // The entry date is passed as the VO's string unchanged, so its format is whatever the
        // caller produced.
        ps.setString(9, productos_electrodomestico.getPre_fechaingreso());
        ps.setString(10, productos_electrodomestico.getPre_maquina());
        ps.setInt(11, productos_electrodomestico.getPre_borrado());
        ps.setInt(12, productos_electrodomestico.getPre_deposito());
        ps.setInt(13, productos_electrodomestico.getPre_ubicacion());
        ps.setInt(14, productos_electrodomestico.getPre_proveedor());
        ps.setString(15, productos_electrodomestico.getPre_observacion());
        ps.setDouble(16, productos_electrodomestico.getPre_venta3());
        ps.setInt(17, productos_electrodomestico.getPre_tipo());
        ps.setInt(18, productos_electrodomestico.getPre_localizacion());
        ps.setString(19, productos_electrodomestico.getPre_caracteristicas());

        // If the database rejects the row, executeUpdate throws and the catch below shows the
        // error and returns false.
        ps.executeUpdate(); // Ejecutamos la inserción

        JOptionPane.showMessageDialog(null, "Guardado Correctamente"); // Mensaje de éxito

        return true;
    } catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error al insertar" + e); // Mensaje de error
        return false;
    } finally {
        try {
            // Cerramos la conexión si fue establecida
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al cerrar la conexión: " + ex.getMessage());
        }
    }
}



/**
 * Overwrites the row whose pre_id equals the VO's pre_cod. It returns true only when at least one
 * row changed, e.g. an id with no row gives 0 affected rows and false. pre_deposito and the
 * original entry columns are not in the SET list and keep their stored values. Exceptions are
 * printed only, with no dialog.
 */
public static boolean modify(Productos_electrodomesticoVO productos_elec) {
    try {
        Connection conn = Conexion.conectar();
        String modify = "UPDATE productos_electrodomestico SET pre_codigo=?, pre_descripcion=?, pre_stock=?, "
                + "pre_stockminimo=?, pre_compra=?, pre_venta1=?, pre_venta2=?, pre_usuariomodificado=?, "
                + "pre_fechamodificado=?, pre_maquinamodificado=?, pre_borrado=?, pre_ubicacion=? , pre_proveedor=?, "
                + "pre_observacion=?,pre_venta3=?,pre_tipo=? ,pre_localizacion=?,pre_caracteristicas=?  WHERE "
                + "pre_id = ?";

        PreparedStatement ps = conn.prepareStatement(modify);

        ps.setString(1, productos_elec.getPre_codigo());
        ps.setString(2, productos_elec.getPre_descripcion());
        ps.setDouble(3, productos_elec.getPre_stock());
        ps.setDouble(4, productos_elec.getPre_stockminimo());
        ps.setDouble(5, productos_elec.getPre_compra());
        ps.setDouble(6, productos_elec.getPre_venta1());
        ps.setDouble(7, productos_elec.getPre_venta2());
        ps.setInt(8, productos_elec.getPre_usuariomodificado());
        ps.setString(9, productos_elec.getPre_fechamodificado());
        ps.setString(10, productos_elec.getPre_maquinamodificado());
        ps.setInt(11, productos_elec.getPre_borrado());
        ps.setInt(12, productos_elec.getPre_ubicacion());
        ps.setInt(13, productos_elec.getPre_proveedor());
        ps.setString(14, productos_elec.getPre_observacion());
        ps.setDouble(15, productos_elec.getPre_venta3());
        ps.setInt(16, productos_elec.getPre_tipo());
        ps.setInt(17, productos_elec.getPre_localizacion());
        ps.setString(18, productos_elec.getPre_caracteristicas());
        // Parameter 19 is the WHERE key; the getter is named pre_cod but the column it is compared
        // to is pre_id.
        ps.setInt(19, productos_elec.getPre_cod());

        int rowsAffected = ps.executeUpdate();

        ps.close();
        conn.close();

        return rowsAffected > 0;
    } catch (Exception e) {
        e.printStackTrace(); // Imprime la excepción para depuración
        return false;
    }
}

/**
 * Loads every column of the first row whose trimmed pre_codigo equals the trimmed argument into a
 * new VO. When nothing matches, the VO is still returned with pre_cod 0, so callers test that
 * value rather than null. null comes back only after an exception, once the error dialog has been
 * shown.
 */
public static Productos_electrodomesticoVO buscaProductos_electrodomestico(String codigo) {
    try {
        Connection conn = Conexion.conectar();
        Productos_electrodomesticoVO elec = new Productos_electrodomesticoVO();
        
        String busca = "SELECT * FROM productos_electrodomestico WHERE TRIM(pre_codigo) = ?";
        PreparedStatement ps = conn.prepareStatement(busca);
        ps.setString(1, codigo.trim());
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            elec.setPre_cod(rs.getInt("pre_id"));
            elec.setPre_codigo(rs.getString("pre_codigo"));
            elec.setPre_descripcion(rs.getString("pre_descripcion"));
            elec.setPre_stock(rs.getDouble("pre_stock"));
            elec.setPre_stockminimo(rs.getDouble("pre_stockminimo"));
            elec.setPre_compra(rs.getDouble("pre_compra"));
            elec.setPre_venta1(rs.getDouble("pre_venta1"));
            elec.setPre_venta2(rs.getDouble("pre_venta2"));
            elec.setPre_usuario(rs.getInt("pre_usuario"));
            elec.setPre_fechaingreso(rs.getString("pre_fechaingreso"));
            elec.setPre_maquina(rs.getString("pre_maquina"));
            // A NULL in these columns is read by getInt as 0 and by getString as null.
            elec.setPre_usuariomodificado(rs.getInt("pre_usuariomodificado"));
            elec.setPre_fechamodificado(rs.getString("pre_fechamodificado"));
            elec.setPre_maquinamodificado(rs.getString("pre_maquinamodificado"));
            elec.setPre_borrado(rs.getInt("pre_borrado"));
            elec.setPre_deposito(rs.getInt("pre_deposito"));
            elec.setPre_ubicacion(rs.getInt("pre_ubicacion"));
            elec.setPre_proveedor(rs.getInt("pre_proveedor"));
            elec.setPre_observacion(rs.getString("pre_observacion"));
            elec.setPre_venta3(rs.getDouble("pre_venta3"));
            elec.setPre_tipo(rs.getInt("pre_tipo"));
            elec.setPre_localizacion(rs.getInt("pre_localizacion"));
            elec.setPre_caracteristicas(rs.getString("pre_caracteristicas"));
        } else {
            elec.setPre_cod(0); // Si no hay resultados, asigna 0
        }

        rs.close();
        ps.close();
        conn.close();
        return elec;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
        return null;
    }
}

/**
 * Lookup by numeric pre_id that fills only pre_cod, pre_codigo and pre_descripcion; every other VO
 * field keeps the value the VO constructor gives it. Not found and error are signalled as in the
 * text overload: pre_cod 0 or a null return.
 */
public static Productos_electrodomesticoVO buscaProductos_electrodomestico(int codigo) {
    try {
        Connection conn = Conexion.conectar();
        Productos_electrodomesticoVO productos_repuesto = new Productos_electrodomesticoVO();

        // Consulta SQL
        String busca = "SELECT pre_id, pre_codigo, pre_descripcion FROM productos_electrodomestico WHERE pre_id = ?";

        // Preparar la consulta
        PreparedStatement ps = conn.prepareStatement(busca);
        ps.setInt(1, codigo); // Establecer el parámetro

        // Ejecutar la consulta
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            productos_repuesto.setPre_cod(rs.getInt("pre_id"));
            productos_repuesto.setPre_codigo(rs.getString("pre_codigo"));
            productos_repuesto.setPre_descripcion(rs.getString("pre_descripcion"));
        } else {
            productos_repuesto.setPre_cod(0); // Si no hay resultados, asigna 0
        }

        rs.close();
        ps.close();
        conn.close();

        return productos_repuesto;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! " + e);
        return null;
    }
}

/**
 * Soft-deletes a row by pre_id: it sets pre_borrado to 1 and stamps pre_fechamodificado with the
 * current local time, leaving the row in the table. The result is true whenever the update runs,
 * even if no row has that id, since the affected count is not checked; false only follows an
 * exception.
 */
public static boolean anular(int id) {
    Date fecha = new Date();
    // The pattern gives a four-digit year, slash-separated date parts and a 24-hour clock, so
    // 9:05:03 PM is written as 21:05:03.
    SimpleDateFormat formateador = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    String fechaString = formateador.format(fecha);
    
    try {
        Connection conn = Conexion.conectar(); // Conexión a la base de datos

        String modify = "UPDATE productos_electrodomestico  SET pre_fechamodificado=?, pre_borrado=1 WHERE pre_id=?";
        
        PreparedStatement ps = conn.prepareStatement(modify);

        // Asegúrate de que ps no sea null antes de proceder
        if (ps == null) {
            return false;
        }

        ps.setString(1, fechaString); // Fecha modificada
        ps.setInt(2, id); // ID del producto a modificar

        ps.executeUpdate(); // Ejecutar la actualización

        ps.close(); // Cerrar el PreparedStatement
        conn.close(); // Cerrar la conexión

        return true; // Operación exitosa
    } catch (Exception e) {
        e.printStackTrace();
        return false; // Error en la operación
    }
}


    
}
