/*
 * Inserts one km_mantenimiento row linked to a venta_id on a Connection supplied by the caller, so
 * the caller owns commit, rollback and closing. SQL errors propagate, and true is returned only
 * once the insert has run.
 */
package Controler;

import Model.Km_mantenimientoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOKm_mantenimiento  {
	
	
	public static boolean insert(Connection con, Km_mantenimientoVO km_mantenimiento) throws Exception{
				String insert = "INSERT INTO km_mantenimiento (venta_id,motor,caja,diferencial,fecha )values( ?,?,?,?,?)";
				PreparedStatement ps = con.prepareStatement(insert);
				ps.setInt(1, km_mantenimiento.getVenta_id());
				ps.setString(2, km_mantenimiento.getMotor());
				ps.setString(3, km_mantenimiento.getCaja());
				ps.setString(4, km_mantenimiento.getDiferencial());
				ps.setString(5, km_mantenimiento.getFecha());
				ps.executeUpdate();
				ps.close();
				return true;
	}
}
