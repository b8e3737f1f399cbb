/*
 * Links a payment to a cuota by inserting a cuotas_pagos row on the caller's Connection.
 * DAOCuota.listar sums these rows to compute each cuota's paid amount and balance.
 */
package Controler;

import Model.CuotaPagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCuotaPago {

    /**
     * getCuota() and getPago() must both be non-null with their codes set. The method returns the
     * generated key, or the affected-row count if the driver returns no key row.
     */
    public static Integer insert(Connection con, CuotaPagoVO cuotaPago) throws Exception {
        Integer id = 0;
        String insert = "INSERT INTO cuotas_pagos (cp_cuota,cp_pago,cp_monto )"
                + "values( ?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1, cuotaPago.getCuota().getCodigo());
        ps.setInt(2, cuotaPago.getPago().getCodigo());
        ps.setDouble(3, cuotaPago.getMonto());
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
