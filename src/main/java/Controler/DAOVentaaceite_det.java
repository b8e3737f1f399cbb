package Controler;

import Model.Ventaaceite_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Lines of an oil-change / maintenance sale (ventaaceite_det, ved_venta = vea_codigo), read on the
 * caller's connection; errors go to the caller.
 */
public class DAOVentaaceite_det {

    /**
     * Lines of sale venta in line order, with the description of the product (productos_calvofen)
     * of each code, '' when the product is unknown.
     */
    public static List<Ventaaceite_detVO> listar(Connection con, int venta) throws Exception {
        List<Ventaaceite_detVO> lista = new ArrayList<Ventaaceite_detVO>();
        // The LEFT JOIN keeps a line even when no product matches its code. This gives one entry
        // per stored line, and only the description falls back.
        String busca = "SELECT ved_codigopro, ved_cantidad, ved_precio, ved_monto,"
                + " COALESCE(TRIM(prc_descripcion),'') AS detalle"
                + " FROM ventaaceite_det LEFT JOIN productos_calvofen ON prc_codigo=ved_codigopro"
                + " WHERE ved_venta=? ORDER BY ved_codigo";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, venta);
        ResultSet rs = ps.executeQuery();
        // Empty when the sale has no lines or does not exist.
        while (rs.next()) {
            Ventaaceite_detVO det = new Ventaaceite_detVO();
            det.setVed_codigopro(rs.getString("ved_codigopro"));
            det.setVed_detallepro(rs.getString("detalle"));
            det.setVed_cantidad(rs.getDouble("ved_cantidad"));
            det.setVed_precio(rs.getDouble("ved_precio"));
            det.setVed_monto(rs.getDouble("ved_monto"));
            lista.add(det);
        }
        rs.close();
        ps.close();
        return lista;
    }
}
