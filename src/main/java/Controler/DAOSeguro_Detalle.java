/*
 * Inserts one detalle_seguro row, tied to its header by ds_id_seguro, on a caller-supplied
 * Connection that it neither opens nor closes. Exceptions go to the caller, and the statement text
 * is echoed to standard error.
 */
package Controler;

import Model.Seguro_DetalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOSeguro_Detalle {

    public static void alta(Connection con, Seguro_DetalleVO detalle) throws Exception {

        String alta="insert into detalle_seguro (ds_id_seguro,ds_nro_cuota,ds_monto,ds_fecha_venc) values(?,?,?,?)";

        PreparedStatement ps=con.prepareStatement(alta);

        ps.setInt(1, detalle.getDs_id_seguro());
        ps.setInt(2, detalle.getDs_nro_cuota());
        ps.setDouble(3, detalle.getDs_monto());
        ps.setString(4, detalle.getDs_fecha_venc());
        ps.executeUpdate();
        System.err.println("ps : "+ps.toString());
        ps.close();
    }
}
