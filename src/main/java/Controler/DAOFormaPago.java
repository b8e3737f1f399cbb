/*
 * Handles the formas_pagos table on a caller-supplied Connection: max reads the top id, insert and
 * modify write description and order, listar returns the rows not flagged as deleted, sorted by
 * fp_orden, and busca loads one row by id. Each row becomes a FormaPagoVO with codigo,
 * descripcion, orden and borrado. fp_borrado is only read here; no method sets it.
 */
package Controler;

import Model.FormaPagoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOFormaPago {

    /**
     * Returns MAX(fp_id), or 0 when the table is empty, because the NULL maximum reads as 0.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(fp_id) as cod FROM formas_pagos";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    public static void insert(Connection con, FormaPagoVO formaPago) throws Exception {
        // fp_id and fp_borrado are not supplied, so their values come from the table definition.
        String insert = "INSERT INTO formas_pagos (fp_descripcion,fp_orden )values(?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        
        ps.setString(1, formaPago.getDescripcion());
        ps.setInt(2, formaPago.getOrden());
        
        ps.executeUpdate();

        ps.close();
    }

    public static void modify(Connection con, FormaPagoVO formaPago) throws Exception {
        // The int id is placed in the SQL text and only description and order are bound. If no row
        // has that id, nothing changes and no error is raised.
        String modify = "UPDATE formas_pagos SET fp_descripcion=?,fp_orden=?  WHERE fp_id = " + formaPago.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
               
        ps.setString(1, formaPago.getDescripcion());
        ps.setInt(2, formaPago.getOrden());
        
        ps.executeUpdate();

        ps.close();

    }

    public static List<FormaPagoVO> listar(Connection con) throws Exception {
        List<FormaPagoVO> lista = new ArrayList<>();
        // The filter fp_borrado=0 also leaves out rows whose flag is NULL, because comparing with
        // NULL is never true in SQL. Rows with equal fp_orden come back in database order.
        int codigo = 0;
        String busca = "select * from formas_pagos where fp_borrado=" + codigo + " \n"
                + "order by fp_orden asc";
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();

        while (rs.next()) {
            FormaPagoVO formaPago = new FormaPagoVO();

            formaPago.setCodigo(rs.getInt("fp_id"));
            formaPago.setDescripcion(rs.getString("fp_descripcion"));
            formaPago.setOrden(rs.getInt("fp_orden"));
            formaPago.setBorrado(rs.getInt("fp_borrado"));
            
            lista.add(formaPago);
        }
        rs.close();
        ps.close();
        return lista;
    }

    /**
     * When the id is not found, the VO is returned with no fields set (codigo reads 0 for an int),
     * not null.
     */
    public static FormaPagoVO busca(Connection con, int codigo) throws Exception {
        String busca = "select * from formas_pagos where fp_id=" + codigo ;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        FormaPagoVO formaPago = new FormaPagoVO();

        if (rs.next()) {
            formaPago.setCodigo(rs.getInt("fp_id"));
            formaPago.setDescripcion(rs.getString("fp_descripcion"));
            formaPago.setOrden(rs.getInt("fp_orden"));
            formaPago.setBorrado(rs.getInt("fp_borrado"));
        }
        rs.close();
        ps.close();

        return formaPago;
    }

}
