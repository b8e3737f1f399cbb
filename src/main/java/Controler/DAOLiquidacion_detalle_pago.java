/*
 * Records and resets links between a liquidation and its payments in liquidacion_detalle_pago,
 * always on a connection that the caller supplies. Errors are printed and rethrown, so the
 * caller's transaction handling sees them. The try-with-resources blocks close each statement
 * whether or not it succeeds.
 */
package Controler;

import Model.Liquidacion_detalle_pagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOLiquidacion_detalle_pago {
    /**Este metodo inserta una Liquidacion_detalle_pagoVO:**/
    public static void insert(Connection con, Liquidacion_detalle_pagoVO data) throws Exception {
        String insert = "INSERT INTO liquidacion_detalle_pago (ldp_id_liquidacion, ldp_id_pago, ldp_estado) VALUES (?, ?, ?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, data.getLdp_id_liquidacion());
            ps.setInt(2, data.getLdp_id_pago());
            ps.setInt(3, data.getLdp_estado());
            ps.executeUpdate();
        } catch (Exception ex) { 
            System.out.println("error en DAOLiquidacion_detalle_pago");
			ex.printStackTrace();
            // The exception is rethrown after logging, so the failure is not hidden from the
            // caller.
            throw ex;
        }
    }


    /**Este metodo actualiza una Liquidacion_detalle_pago:**/
	public static void actualizarEstadoLquiDeta(Connection con, int liquidacion) throws Exception {
		String modify="UPDATE liquidacion_detalle_pago SET ldp_estado=0 WHERE ldp_id_liquidacion = ?";
		try(PreparedStatement ps = con.prepareStatement(modify)){
			ps.setInt(1, liquidacion);
			ps.executeUpdate();
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}


}
