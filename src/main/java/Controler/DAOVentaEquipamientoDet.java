/*
 * Inserts one detail line of a venta_equipamientos sale using a Connection supplied by the caller.
 * It closes only its own statement, never the connection, and lets any exception propagate, so
 * committing or rolling back is left to the caller.
 */
package Controler;

import Model.VentaEquipamientosDetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOVentaEquipamientoDet {
    public static void insert(Connection con, VentaEquipamientosDetVO vedvo) throws Exception {
        String insert = "INSERT INTO venta_equipamientos_det (ved_venta,ved_equipamiento,ved_detallepro,ved_cantidad,ved_precio,ved_moneda,ved_monto,ved_compra,ved_vehiculo,ved_chasis,ved_observacion )values( ?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        // The sale, equipment and vehicle are stored by their codes, so those nested objects must
        // be non-null or the call throws before inserting.
        ps.setInt(1, vedvo.getVenta().getCodigo());
        ps.setInt(2, vedvo.getEquipamiento().getCodigo());
        ps.setString(3, vedvo.getDetallePro());
        ps.setDouble(4, vedvo.getCantidad());
        ps.setDouble(5, vedvo.getPrecio());
        ps.setString(6, vedvo.getMoneda());
        ps.setDouble(7, vedvo.getMonto());
        ps.setDouble(8, vedvo.getCompra());
        ps.setDouble(9, vedvo.getVehiculo().getCodigo());
        ps.setString(10, vedvo.getChasis());
        ps.setString(11, vedvo.getObservacion());

        ps.executeUpdate();
        ps.close();
    }

}
