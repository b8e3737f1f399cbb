/*
 * Records container payments and updates the header's balance and last payment date, always on a
 * connection supplied by the caller; no method here commits or closes it, so the caller controls
 * the transaction. A payment is inserted as a row. The header's co_saldo and co_ultimopago are
 * overwritten through actualizarSaldos. A payment is voided by flagging it deleted with a reason.
 * obtenerFechaAnterior chooses the date that should stand as the last payment when one payment is
 * set aside, comparing the stored strings as parsed dates.
 */
package Controler;

import Model.Contenedor_pagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DAOContenedor_pago {
    
    
    /**
     * The payment date is stored as a string. obtenerFechaAnterior later parses it as dd/MM/yyyy
     * HH:mm:ss, so any other form makes that lookup fall back to its default. Failures are printed
     * and rethrown.
     */
    public static void insert(Connection con, Contenedor_pagoVO contenedor_pago) throws Exception {
        String insert = "INSERT INTO contenedor_pago (p_idcontenedor,p_saldo,p_pagado,p_fechapago,p_usuario,p_maquina,p_borrado,p_motivo,p_estado )"
                + "values( ?,?,?,?,?,?,?,?,?)";
        try {
            PreparedStatement ps = con.prepareStatement(insert);

            ps.setInt(1, contenedor_pago.getP_idcontenedor());
            ps.setDouble(2, contenedor_pago.getP_saldo());
            ps.setDouble(3, contenedor_pago.getP_pagado());
            ps.setString(4, contenedor_pago.getP_fechapago());
            ps.setInt(5, contenedor_pago.getP_usuario());
            ps.setString(6, contenedor_pago.getP_maquina());
            ps.setInt(7, contenedor_pago.getP_borrado());
            ps.setString(8, contenedor_pago.getP_motivo());
            ps.setInt(9, contenedor_pago.getP_estado());

            ps.executeUpdate();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    /**
     * Overwrites the header's balance and last payment date with exactly the values given. An id
     * that matches no header updates nothing and raises no error.
     */
    public static void actualizarSaldos(Connection con,double saldo, String fecha, int id) throws Exception {
    String sql = "UPDATE public.contenedor_cabecera SET co_saldo = ?, co_ultimopago =? where co_id=? ";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
             ps.setDouble(1, saldo);
            ps.setString(2, fecha);            
            ps.setInt(3, id); 

            ps.executeUpdate();

            
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        
    }

    /**
     * Soft-deletes a payment by setting p_borrado to 1 and storing the reason. The row stays in
     * the table, and obtenerFechaAnterior skips it because it reads only p_borrado = 0. Returns
     * false when no payment has that id.
     */
    public static boolean Anular(Connection con,int idPago, String mensaje) throws Exception {
            String sql = "UPDATE public.contenedor_pago SET p_borrado = 1,p_motivo=? WHERE p_id = ?";
            int filasAfectadas=0;

            try (PreparedStatement pst = con.prepareStatement(sql)) {
                pst.setString(1, mensaje);
                pst.setInt(2, idPago);

                filasAfectadas = pst.executeUpdate();
               
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            return filasAfectadas > 0;
        }
    
    
    /**
     * Collects the container's other payments that are not deleted, leaving out idPago, and
     * returns either the latest of their dates or fechaActual.
     */
    public static String obtenerFechaAnterior(Connection con,int idPago, int idBl, String fechaActual){
       // The maximum is picked in Java after parsing each stored date, so it follows date order.
       String sql = "SELECT p_fechapago FROM contenedor_pago WHERE p_borrado = 0 AND p_id != ? AND p_idcontenedor = ?";            
       try (PreparedStatement pst = con.prepareStatement(sql);) {
        pst.setInt(1, idPago);
        pst.setInt(2, idBl);

        ResultSet rs = pst.executeQuery();

        // Convertir las fechas con el formato adecuado
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String fechaMax = null;
        Date fechaMaxDate = null;
        while (rs.next()) {
            String fecha = rs.getString(1);
            if (fecha == null) {
                continue;
            }
            // A string that does not fit the pattern throws ParseException, and the outer catch
            // turns that into returning fechaActual.
            Date fechaDate = sdf.parse(fecha);
            if (fechaMaxDate == null || fechaDate.after(fechaMaxDate)) {
                fechaMax = fecha;
                fechaMaxDate = fechaDate;
            }
        }

            if (fechaMax == null) {
                // Caso 1: No hay pagos anteriores, asignar fecha actual
                return fechaActual;
            }

            Date fechaActualDate = sdf.parse(fechaActual);

            // Example: other payments on day 5 and day 12 of a month with fechaActual on day 15
            // returns the day-12 string. With fechaActual on day 10 the check fails, and
            // fechaActual is returned.
            if (fechaActualDate.after(fechaMaxDate) || fechaActualDate.equals(fechaMaxDate)) {
                // Caso 2: La fecha actual es mayor o igual a la fecha máxima de los pagos existentes
                return fechaMax;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Caso 3: Devolver la fecha actual por defecto
        return fechaActual;
        
    }
    
}
