/*
 * Maintains purchase-payment records in pago_compras over a Connection the caller owns. insertar
 * adds a row stamped with the current local date and returns its generated key. modify rewrites
 * the supplier, shipment, cost and commission columns and the payment date of one row.
 * actualizarEstado sets the payment state and stamps the paid date on the database side. Only
 * insertar shows a dialog on failure, and each method passes the error on.
 */
package Controler;

import Model.Pago_comprasVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.swing.JOptionPane;

public class DAOPago_compras {
	
	/**
	 * The payment date comes from the local clock, not the VO. A row with no generated key counts
	 * as a failure: the SQLException thrown below is caught by the outer catch, which shows an
	 * error dialog and rethrows it.
	 */
	public static int insertar( Connection con,Pago_comprasVO pago )throws SQLException {  
        String insert = "INSERT INTO pago_compras(pc_proveedor, pc_bl, pc_contenedor, pc_costoflete, pc_desconsolidada, pc_garantia, pc_docpagajapon, pc_comihansa, pc_cominestor, pc_comicontenedor, pc_comijose, pc_montototalcomi, pc_fechapago, pc_usuario, pc_maquina,pc_cantidad) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
    // Definiendo la variable de fecha
        LocalDateTime fecha = LocalDateTime.now();
        // Formateando la fecha
        String fechaString = fecha.format(DateTimeFormatter.ofPattern("dd/MM/yyyy "));
       
        try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            ps.setInt(1, pago.getPc_Proveedor());
            ps.setString(2, pago.getPc_Bl());
            ps.setString(3, pago.getPc_Contenedor());
            ps.setDouble(4, pago.getPc_Costoflete());
            ps.setDouble(5, pago.getPc_Desconsolidada());
            ps.setDouble(6, pago.getPc_Garantia());
            ps.setDouble(7, pago.getPc_Docpagajapon());
            ps.setDouble(8, pago.getPc_Comihansa());  
            ps.setDouble(9, pago.getPc_Cominestor()); 
            ps.setDouble(10, pago.getPc_Comicontenedor());   
            ps.setDouble(11, pago.getPc_Comijose());
            ps.setDouble(12, pago.getPc_Montototalcomi());
            // Binds fechaString, the local day as dd/MM/yyyy followed by the trailing space the
            // pattern includes.
            ps.setString(13, fechaString);
            ps.setInt(14,pago.getPc_Usuario());    		
			ps.setString(15,pago.getPc_Maquina());	
			ps.setInt(16, 	pago.getPc_cantidad());
            ps.executeUpdate();

            try (ResultSet generatedKeys = ps.getGeneratedKeys()) {
                if (generatedKeys.next()) {
                    return generatedKeys.getInt(1);    
                    
                } else {
                    throw new SQLException("La inserción falló");
                }
            }
        } catch (SQLException ex) {
        	JOptionPane.showMessageDialog(null, "Error al guardar");
            throw ex;
        } 
    }
   
	// Método modify para actualizar un registro en la tabla pago_compras
	public static void modify(Connection con ,Pago_comprasVO pago_compras, int id) throws Exception {
	    // id is an int, so appending it adds only digits to the SQL. pc_usuario, pc_maquina,
	    // pc_cantidad and the state columns stay unchanged, and pc_fechapago takes the VO's value
	    // rather than the current date.
	    String modify = "UPDATE pago_compras SET pc_proveedor=?,pc_bl=?,pc_contenedor=?,pc_costoflete=?,pc_desconsolidada=?,pc_garantia=?,pc_docpagajapon=?,pc_comihansa=?,pc_cominestor=?,pc_comicontenedor=?,pc_comijose=?,pc_montototalcomi=?, pc_fechapago=? WHERE pc_id = "+id;
	    System.out.println(modify);	
	    PreparedStatement ps = null;
	    try {
	        ps = con.prepareStatement(modify);
	        ps.setInt(1, pago_compras.getPc_Proveedor());
	        ps.setString(2, pago_compras.getPc_Bl());
	        ps.setString(3, pago_compras.getPc_Contenedor());
	        ps.setDouble(4, pago_compras.getPc_Costoflete());
	        ps.setDouble(5, pago_compras.getPc_Desconsolidada());
	        ps.setDouble(6, pago_compras.getPc_Garantia());
	        ps.setDouble(7, pago_compras.getPc_Docpagajapon());
	        ps.setDouble(8, pago_compras.getPc_Comihansa());
	        ps.setDouble(9, pago_compras.getPc_Cominestor());
	        ps.setDouble(10, pago_compras.getPc_Comicontenedor());
	        ps.setDouble(11, pago_compras.getPc_Comijose());
	        ps.setDouble(12, pago_compras.getPc_Montototalcomi());
	        ps.setString(13, pago_compras.getPc_Fechapago());
	        ps.executeUpdate();
	    } catch (SQLException e) {
	        // SQL errors are wrapped in a plain Exception whose message names the table, and the
	        // original is kept as the cause.
	        throw new Exception("Error al actualizar la tabla pago_compras: " + e.getMessage(), e);
	    } finally {
	        // ps is null when prepareStatement itself failed, and close is then skipped.
	        if (ps != null) {
	            try {
	                ps.close();
	            } catch (SQLException e) {
	                throw new Exception("Error al cerrar el PreparedStatement: " + e.getMessage(), e);
	            }
	        }
	    }
	}
	 public static void actualizarEstado(Connection con  ,int id,int estado) throws Exception {
	        // pc_fecha_pagado is the database server's current day formatted DD/MM/YYYY, so it
	        // follows the server clock, unlike the client-side date that insertar writes.
	        String modify ="UPDATE pago_compras SET pc_estado_pago=?,pc_fecha_pagado = TO_CHAR(NOW(), 'DD/MM/YYYY') WHERE pc_id = ?";
	        
	        try (PreparedStatement ps= con.prepareStatement(modify)){
	            
	                ps.setInt(1, estado);
	                ps.setInt(2,id);
	              
	            ps.executeUpdate();
	        }catch(Exception ex) {
	            ex.printStackTrace();
	            throw ex; 
	        }
	    }

}
