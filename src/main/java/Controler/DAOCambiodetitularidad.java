/*
 * Inserts one cambiodetitularidad row on a connection the caller supplies, letting any failure
 * propagate to that caller.
 */
package Controler;

import Model.CambiodetitularidadVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOCambiodetitularidad {
    /**
     * Binds the twelve VO values in column-list order and executes. The connection is neither
     * opened nor closed here, so the caller controls its lifetime and can group this insert with
     * other writes on the same connection. Exceptions reach the caller unhandled. The statement is
     * closed once the update succeeds.
     */
    public static void insert(Connection con, CambiodetitularidadVO cambiodetitularidad) throws Exception {
        String insert = "INSERT INTO cambiodetitularidad (cmt_fecha,cmt_civiejo,cmt_ventavieja,cmt_creditoviejo,cmt_chasis,cmt_montodeuda,cmt_moneda,cmt_ventanuevo,cmt_creditonuevo,cmt_usuario,cmt_maquina,cmt_cinuevo )"
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";
        
        PreparedStatement ps =  con.prepareStatement(insert);

        ps.setString(1, cambiodetitularidad.getCmt_fecha());
        ps.setString(2, cambiodetitularidad.getCmt_civiejo());
        ps.setInt(3, cambiodetitularidad.getCmt_ventavieja());
        ps.setInt(4, cambiodetitularidad.getCmt_creditoviejo());
        ps.setString(5, cambiodetitularidad.getCmt_chasis());
        ps.setDouble(6, cambiodetitularidad.getCmt_montodeuda());
        ps.setInt(7, cambiodetitularidad.getCmt_moneda());
        ps.setInt(8, cambiodetitularidad.getCmt_ventanuevo());
        ps.setInt(9, cambiodetitularidad.getCmt_creditonuevo());
        ps.setInt(10, cambiodetitularidad.getCmt_usuario());
        ps.setString(11, cambiodetitularidad.getCmt_maquina());
        ps.setString(12, cambiodetitularidad.getCmt_cinuevo());

        ps.executeUpdate();

        ps.close();
    }
}
