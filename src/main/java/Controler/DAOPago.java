/*
 * Inserts a payment header into pagos on a connection the caller owns and returns its generated
 * key. Commit, rollback and closing that connection are left to the caller, and exceptions
 * propagate so a surrounding transaction can be undone.
 */
package Controler;

import Model.PagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPago {

    public static Integer insert(Connection con, PagoVO pagos) throws Exception {
        // Insertar un registro de pago con referencia a movimientoTipo
        Integer id = 0;
        String insert = "INSERT INTO pagos (pag_fecha,pag_hora,pag_total,pag_usuario,pag_obs,pag_maquina,pag_entrega,pag_vuelto,pag_movimiento_tipo)"
                + "values( ?,?,?,?,?,?,?,?,?)";

        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, pagos.getFecha());
        ps.setString(2, pagos.getHora());
        ps.setDouble(3, pagos.getTotal());
        // User and movement type are taken as objects; if either is null, a NullPointerException
        // is thrown before the insert runs.
        ps.setInt(4, pagos.getUsuario().getCodigo());
        ps.setString(5, pagos.getObs());
        ps.setString(6, pagos.getMaquina());
        ps.setDouble(7, pagos.getEntrega());
        ps.setDouble(8, pagos.getVuelto());
        ps.setInt(9, pagos.getMovimientoTipo().getCodigo());

        // id first holds the affected-row count. When that count is positive it is replaced by the
        // first generated key, so inserting one row that gets key 57 returns 57.
        id = ps.executeUpdate();

        if (id > 0) {
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getInt(1);
            }
            rs.close();
        }

        ps.close();
        return id;
    }

}
