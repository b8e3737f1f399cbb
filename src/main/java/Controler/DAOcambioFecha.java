/*
 * Records date changes to a credit's installments as one header row plus one detail row per
 * installment, then applies or reverts those dates on the vencuota table. insertarCabecera returns
 * the generated header key, which detail rows carry in de_idcebecera, so a header must be inserted
 * before its details. The insert methods and cambiarFecha use the caller's Connection and leave it
 * open. anular works through the shared DB helper, and cambiarFechaAnterior opens its own
 * connections through Conexion.
 */
package Controler;

import Model.Cabe_cambiofechaVO;
import Model.Deta_cambiofechaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOcambioFecha {
    /**
     * Returns the generated key of the new header, or 0 when the update count is not exactly 1 or
     * the driver returns no key, so a 0 result leaves no usable id for detail rows. SQL errors
     * propagate to the caller.
     */
    public static int insertarCabecera(Connection con,Cabe_cambiofechaVO cabe_cambiofecha) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO cabe_cambiofecha (ca_cedula,ca_nombre,ca_credito,ca_detalle,ca_dias,ca_monto,"
                + "ca_medio,ca_nro_compro,ca_fecha,ca_usuario,ca_maquina ) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, cabe_cambiofecha.getCa_cedula());
            ps.setString(2, cabe_cambiofecha.getCa_nombre());
            ps.setInt(3, cabe_cambiofecha.getCa_credito());
            ps.setString(4, cabe_cambiofecha.getCa_detalle());
            ps.setInt(5, cabe_cambiofecha.getCa_dias());
            ps.setDouble(6,cabe_cambiofecha.getCa_monto());
            ps.setString(7,cabe_cambiofecha.getCa_medio());
            ps.setString(8,cabe_cambiofecha.getCa_nro_compro());
            ps.setString(9,cabe_cambiofecha.getCa_fecha());
            ps.setInt(10, cabe_cambiofecha.getCa_usuario());
            ps.setString(11,cabe_cambiofecha.getCa_maquina());
            int row = ps.executeUpdate();
            if (row == 1) {
                try (ResultSet result = ps.getGeneratedKeys()) {
                    if (result.next()) {
                        retornar = result.getInt(1);
                    }
                }
            }
        } 
        return retornar;
    }
     /**
      * Writes one detail row; the caller passes the header id from insertarCabecera in
      * de_idcebecera, and any SQL error propagates.
      */
     public static void insertDetalle(Connection con,Deta_cambiofechaVO deta_cambiofecha) throws Exception {
        String insert = "INSERT INTO deta_cambiofecha (de_idcebecera, de_couta, de_fechaactual, de_fechanueva, de_codventa) VALUES (?, ?, ?, ?, ?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1,deta_cambiofecha.getDe_idcebecera());
            ps.setInt(2,deta_cambiofecha.getDe_couta());
            ps.setString(3,deta_cambiofecha.getDe_fechaactual());
            ps.setString(4, deta_cambiofecha.getDe_fechanueva());
            ps.setInt(5, deta_cambiofecha.getDe_codventa());
            ps.executeUpdate();
        }
    }
    
    /**
     * Soft-deletes a header by setting ca_borrado to 1 and leaves detail rows and installment
     * dates untouched. Parameters are bound on the shared static DB.stmt, which is read back after
     * executeSqlPs. Errors are only printed, and the success dialog appears only when
     * executeUpdate does not throw. The finally block disconnects on both paths.
     */
    public static void anular(int id){
        System.out.println(id);
        try {
            DB.conecta();
            String modify = "UPDATE cabe_cambiofecha SET ca_borrado=1 WHERE ca_id = ?";
            DB.executeSqlPs(modify);
            DB.stmt.setInt(1, id);
            
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Applies the recorded new dates for a credit, with headers matched on ca_idcredito. All rows
     * are read into memory first, so the result set is closed before any update runs.
     */
    public static void cambiarFecha(Connection conn, int crednum) {
    String sql = "SELECT de_fechanueva, de_codventa, ca_credito, ca_idcredito FROM deta_cambiofecha INNER JOIN cabe_cambiofecha ON ca_id = de_idcebecera WHERE ca_idcredito = ?";
    List<Map<String, Object>> resultados = new ArrayList<>();

    // A failed query is printed and rethrown, so the caller does not go on without the rows.
    try (PreparedStatement ps = conn.prepareStatement(sql)) {
        ps.setInt(1, crednum);
        try (ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Map<String, Object> fila = new HashMap<>();
                fila.put("fechaNueva", rs.getString("de_fechanueva"));
                fila.put("codVenta", rs.getInt("de_codventa"));
                fila.put("credito", rs.getInt("ca_credito"));
                resultados.add(fila);
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e);
    }

    for (Map<String, Object> fila : resultados) {
        System.out.println("Fecha Nueva: " + fila.get("fechaNueva"));
        System.out.println("Código Venta: " + fila.get("codVenta"));
        System.out.println("Crédito: " + fila.get("credito"));
        System.out.println("----------");
        
        // Only installments that are not deleted, not number 0 and not paid, and that match both
        // the credit and the sale code, get the new due date.
        String update = "UPDATE vencuota SET vcta_fechavenci = ? WHERE vcta_borrado = 0 AND vcta_numcuota <> 0 "
                + "AND vcta_nrocredito = ? AND vcta_nro = ? AND vcta_pagado = 0";
        try (PreparedStatement ps2 = conn.prepareStatement(update)) {
            // Values round-trip through toString and parseInt, so a credit of 15 becomes "15" and
            // then 15 again. A NULL de_fechanueva makes toString throw a NullPointerException,
            // which the last catch prints before moving on to the next row.
            ps2.setString(1, fila.get("fechaNueva").toString());
            ps2.setInt(2, Integer.parseInt(fila.get("credito").toString()));
            ps2.setInt(3, Integer.parseInt(fila.get("codVenta").toString()));

            int filasActualizadas = ps2.executeUpdate();
            System.out.println("Filas actualizadas: " + filasActualizadas);
        }
        catch(SQLException e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
    /**
     * Writes each detail's de_fechaactual back as the due date, with headers matched on ca_credito
     * rather than ca_idcredito. A failed query is only printed and leaves the list empty, so
     * nothing is updated.
     */
    public static void cambiarFechaAnterior(int crednum){
        String sql = "SELECT de_fechaactual, de_codventa, ca_credito, ca_idcredito FROM deta_cambiofecha INNER JOIN cabe_cambiofecha ON ca_id = de_idcebecera WHERE ca_credito = ?";
        List<Map<String, Object>> resultados = new ArrayList<>();
        
        try (Connection con =Conexion.conectar();PreparedStatement ps = con.prepareStatement(sql)) {
        ps.setInt(1, crednum);
        try (ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Map<String, Object> fila = new HashMap<>();
                fila.put("fechaAnterior", rs.getString("de_fechaactual"));
                fila.put("codVenta", rs.getInt("de_codventa"));
                fila.put("credito", rs.getInt("ca_credito"));
                resultados.add(fila);
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    for (Map<String, Object> fila : resultados) {
        System.out.println("Fecha Anterior: " + fila.get("fechaAnterior"));
        System.out.println("Código Venta: " + fila.get("codVenta"));
        System.out.println("Crédito: " + fila.get("credito"));
        System.out.println("----------");
        
        // This update has no vcta_pagado condition, so paid installments also get the old date
        // back.
        String update = "UPDATE vencuota SET vcta_fechavenci = ? WHERE vcta_borrado = 0 AND vcta_numcuota <> 0 "
                + "AND vcta_nrocredito = ? AND vcta_nro = ? ";
        // Each row opens and closes its own connection, and a failure on one row is printed while
        // the loop goes on.
        try (Connection con =Conexion.conectar();PreparedStatement ps2 = con.prepareStatement(update)) {
            ps2.setString(1, fila.get("fechaAnterior").toString());
            ps2.setInt(2, Integer.parseInt(fila.get("credito").toString()));
            ps2.setInt(3, Integer.parseInt(fila.get("codVenta").toString()));

            int filasActualizadas = ps2.executeUpdate();
            System.out.println("Filas actualizadas: " + filasActualizadas);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    }
}
