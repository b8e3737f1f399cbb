/*
 * Inserts cuota rows and lists them together with the amount paid on each. Both methods work on a
 * Connection supplied by the caller, never close or commit it, and let SQL errors propagate.
 * listar derives each cuota's paid amount from the cuotas_pagos rows that DAOCuotaPago inserts,
 * counting only payments whose pag_borrado is 0.
 */
package Controler;

import Model.CuotaVO;
import Model.MovimientoTipoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DAOCuota {

    /**
     * id first holds the affected-row count from executeUpdate. When that count is positive and
     * the driver returns a key row, id is replaced by the first generated key. If no key row comes
     * back, the row count itself is returned, for example 1.
     */
    public static Integer insert(Connection con, CuotaVO cuota) throws Exception {
        Integer id = 0;
        String insert = "INSERT INTO cuota (cuo_numero,cuo_descripcion,cuo_monto,cuo_vencimiento,cuo_movimiento_tipo )"
                + "values( ?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setInt(1, cuota.getNumeroCuota());
        ps.setString(2, cuota.getDescripcion());
        ps.setDouble(3, cuota.getMonto());
        ps.setString(4, cuota.getVencimieto());
        // getMovimientoTipo() must be non-null, or this line throws NullPointerException before
        // anything is inserted.
        ps.setInt(5, cuota.getMovimientoTipo().getCodigo());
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

    public static List<CuotaVO> listar(Connection con, Integer codigoMovimientoTipo) throws Exception {
        List<CuotaVO> lista = new ArrayList<>();
        // The subquery sums cp_monto per cp_cuota over non-deleted payments, and the left join
        // keeps cuotas that have none. For example, cuo_monto 500 with payments of 200 and 100
        // gives pagado 300 and saldo 200. With no payments, COALESCE gives pagado 0 and saldo 500.
        // Payments with no cuotas_pagos row group under a null cp_cuota, which matches no cuo_id.
        String sql = "SELECT cuo_id, cuo_numero, cuo_descripcion, cuo_monto, cuo_vencimiento, cuo_borrado, cuo_movimiento_tipo,\n"
                + "COALESCE(pagado.pagado_cuota,0) pagado,\n"
                + "cuo_monto-COALESCE(pagado.pagado_cuota,0) saldo\n"
                + "FROM cuota\n"
                + "left join (select max(cp_cuota) id_cuota, sum(cp_monto) pagado_cuota\n"
                + "from pagos\n"
                + "left join cuotas_pagos on cp_pago=pag_id\n"
                + "where pag_borrado=0\n"
                + "group by cp_cuota) pagado on pagado.id_cuota=cuo_id\n"
                + "where cuo_movimiento_tipo=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigoMovimientoTipo);
        System.out.println(ps.toString());
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            CuotaVO cuota = new CuotaVO();
            cuota.setCodigo(rs.getInt("cuo_id"));
            cuota.setDescripcion(rs.getString("cuo_descripcion"));
            cuota.setMonto(rs.getDouble("cuo_monto"));
            // The attached MovimientoTipoVO carries only its code, not the other fields of that
            // type.
            cuota.setMovimientoTipo(new MovimientoTipoVO());
            cuota.getMovimientoTipo().setCodigo(rs.getInt("cuo_movimiento_tipo"));
            cuota.setNumeroCuota(rs.getInt("cuo_numero"));
            cuota.setVencimieto(rs.getString("cuo_vencimiento"));
            cuota.setBorrado(rs.getInt("cuo_borrado"));
            cuota.setEntrega(rs.getDouble("pagado"));
            cuota.setSaldo(rs.getDouble("saldo"));
            lista.add(cuota);
        }
        rs.close();
        ps.close();
        return lista;
    }

}
