package Controler;

import Model.Ventaaceite_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Header of an oil-change / maintenance sale (ventaaceite_cab), read on the caller's connection so
 * it joins the caller's transaction; errors go to the caller.
 */
public class DAOVentaaceite_cab {

    /** The header with number codigo; a VO with vea_codigo 0 when there is none. */
    public static Ventaaceite_cabVO buscaVentaaceite_cab(Connection con, int codigo) throws Exception {
        Ventaaceite_cabVO cab = new Ventaaceite_cabVO();
        // COALESCE gives '' for a missing detail and '0' for a missing km reading, so the string
        // fields are never null. All km values are read as text.
        String busca = "SELECT vea_codigo, vea_cedula, vea_fecha, vea_moneda, COALESCE(vea_monedadetalle,'') AS vea_monedadetalle,"
                + " vea_chasis, COALESCE(vea_chasisdetalle,'') AS vea_chasisdetalle, vea_total, vea_empresa,"
                + " COALESCE(vea_kmactualmotor,'0') AS vea_kmactualmotor, COALESCE(vea_kmactualcaja,'0') AS vea_kmactualcaja,"
                + " COALESCE(vea_kmactualdiferencial,'0') AS vea_kmactualdiferencial, COALESCE(vea_kmproximomotor,'0') AS vea_kmproximomotor,"
                + " COALESCE(vea_kmproximocaja,'0') AS vea_kmproximocaja, COALESCE(vea_kmproximodiferencial,'0') AS vea_kmproximodiferencial"
                + " FROM ventaaceite_cab WHERE vea_codigo=?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        // At most one row can match. When none does, the VO keeps its constructor values.
        if (rs.next()) {
            cab.setVea_codigo(rs.getInt("vea_codigo"));
            cab.setVea_cedula(rs.getString("vea_cedula"));
            cab.setVea_fecha(rs.getString("vea_fecha"));
            cab.setVea_moneda(rs.getInt("vea_moneda"));
            cab.setVea_monedadetalle(rs.getString("vea_monedadetalle"));
            cab.setVea_chasis(rs.getString("vea_chasis"));
            cab.setVea_chasisdetalle(rs.getString("vea_chasisdetalle"));
            cab.setVea_total(rs.getDouble("vea_total"));
            cab.setVea_empresa(rs.getInt("vea_empresa"));
            cab.setVea_kmactualmotor(rs.getString("vea_kmactualmotor"));
            cab.setVea_kmactualcaja(rs.getString("vea_kmactualcaja"));
            cab.setVea_kmactualdiferencial(rs.getString("vea_kmactualdiferencial"));
            cab.setVea_kmproximomotor(rs.getString("vea_kmproximomotor"));
            cab.setVea_kmproximocaja(rs.getString("vea_kmproximocaja"));
            cab.setVea_kmproximodiferencial(rs.getString("vea_kmproximodiferencial"));
        }
        rs.close();
        ps.close();
        return cab;
    }

    /**
     * Order number of the sale on its day: its place among the sales not deleted of the same date
     * (vea_fecha, dd/MM/yyyy) taken in number order. The day's first sale is order 1; 0 when the
     * sale does not exist or is deleted.
     */
    public static Integer obtenerNroOrden(Connection con, int codigo) throws Exception {
        int orden = 0;
        // Self-join: x is the sale asked for, and v counts every undeleted sale of the same day
        // numbered up to x, x included. Only the first 10 trimmed characters of the date are
        // compared, so any time part is ignored. With sales 40, 43 and 47 on one day, 43 gets 2.
        // count(*) always returns one row, which is 0 when x is deleted or missing.
        String sql = "SELECT count(*) AS orden FROM ventaaceite_cab v, ventaaceite_cab x"
                + " WHERE x.vea_codigo=? AND x.vea_borrado=0 AND v.vea_borrado=0"
                + " AND LEFT(TRIM(v.vea_fecha),10)=LEFT(TRIM(x.vea_fecha),10) AND v.vea_codigo<=x.vea_codigo";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            orden = rs.getInt("orden");
        }
        rs.close();
        ps.close();
        return orden;
    }
}
