/*
 * Links a movement code to a type and a condition in movimiento_tipo, and marks such links with
 * cc_borrado. Both methods run on the caller's Connection, leave it open, and throw SQL errors to
 * the caller.
 */
package Controler;

import Model.MovimientoTipoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOMovimientoTipo {

    /**
     * Returns the generated key of the new row, or 0 if nothing was inserted.
     */
    public static Integer insert(Connection con,MovimientoTipoVO movimientoTipo) throws Exception {
        Integer id=0;
        String insert = "INSERT INTO movimiento_tipo (cc_movimiento,cc_tipo,cc_condicion_pago)values( ?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1,movimientoTipo.getCodigoMovimiento() );
        ps.setInt(2,movimientoTipo.getTipoMovimieto() );
        ps.setInt(3,movimientoTipo.getCodicion() );
        // id first holds the affected-row count and is replaced by the generated key only when
        // that count is positive. If the driver returns no key row, the count (1) is returned
        // instead.
        id= ps.executeUpdate();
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

    /**
     * Sets cc_borrado to 1 on all rows for this movement and type pair instead of deleting them;
     * the condition takes no part in the match.
     */
    public static void anular(Connection con,MovimientoTipoVO movimientoTipo) throws Exception {
        String update="UPDATE movimiento_tipo\n"
                + "   SET cc_borrado=1\n"
                + " WHERE cc_movimiento=? and cc_tipo=?;";
        PreparedStatement ps = con.prepareStatement(update);
        ps.setInt(1, movimientoTipo.getCodigoMovimiento());
        ps.setInt(2, movimientoTipo.getTipoMovimieto());
        ps.executeUpdate();
        ps.close();
    }
    
}
