/*
 * Records one payment-method line in pago_forma_pago for an existing payment and returns the
 * generated key. It runs on the caller's connection and leaves that connection open for the
 * caller's transaction; exceptions propagate.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOPagoFormaPago {

    public static Integer insert(Connection con, PagoFormaPagoVO pagoFormaPago) throws Exception {
        // Insertar un registro de forma de pago asociado a un pago
        Integer id = 0;
        String insert = "INSERT INTO pago_forma_pago (pg_pago,pg_forma_pago,pg_moneda,pg_monto_abonado )"
                + "values( ?,?,?,?)";

        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        // Payment, method and currency are bound by their codes, so the linked payment must
        // already carry its key, such as the one DAOPago.insert returns. A null reference throws
        // before the insert.
        ps.setInt(1, pagoFormaPago.getPago().getCodigo());
        ps.setInt(2, pagoFormaPago.getFormaPago().getCodigo());
        ps.setInt(3, pagoFormaPago.getMoneda().getCodigo());
        ps.setDouble(4, pagoFormaPago.getMontoAbonado());

        // As in DAOPago, the affected-row count is replaced by the first generated key when a row
        // was inserted.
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
