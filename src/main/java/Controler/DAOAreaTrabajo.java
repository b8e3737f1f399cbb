/*
 * Reads and writes work-area rows in areas_trabajos through a Connection owned by the caller.
 * Every method throws on failure. Each closes its own statement and result set but never the
 * connection, so transactions and closing stay with the caller.
 */
package Controler;

import Model.AreaTrabajoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOAreaTrabajo {
    
    /**
     * Returns the highest at_id, or 0 on an empty table: MAX yields SQL NULL there, and getInt
     * maps NULL to 0.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "SELECT max(at_id) as cod FROM areas_trabajos";
        PreparedStatement ps = con.prepareStatement(sql);  
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();  
        return volver;
    }
    
    /**
     * Does not return the new key; at_id is not in the column list.
     */
    public static void insert(Connection con, AreaTrabajoVO areaTrabajo) throws Exception {
        String insert = "INSERT INTO areas_trabajos (at_descripcion, at_borrado )"+"values( ?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, areaTrabajo.getDescripcion());
        ps.setInt(2, areaTrabajo.getBorrado());
        ps.executeUpdate();
        ps.close();
    }
    
    /**
     * Rewrites the description and deleted flag of the row whose at_id equals the VO's codigo.
     */
    public static void modify(Connection con, AreaTrabajoVO areaTrabajo) throws Exception {
        String modify = "UPDATE areas_trabajos SET at_descripcion=?, at_borrado=?  WHERE at_id = " + areaTrabajo.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setString(1, areaTrabajo.getDescripcion());
        ps.setInt(2, areaTrabajo.getBorrado());
        ps.executeUpdate();
        ps.close();
    }
    
    /**
     * Lists only rows with at_borrado 0, ordered by trimmed description ignoring case. For
     * example, " beta" compares as BETA and sorts after "Alpha".
     */
    public static List<AreaTrabajoVO> listar(Connection con) throws Exception {
        List<AreaTrabajoVO> lista = new ArrayList<>();
        int codigo = 0;
        String busca = "select * from areas_trabajos where at_borrado="+codigo+" order by upper(trim(at_descripcion)) asc";
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            AreaTrabajoVO areaTrabajo = new  AreaTrabajoVO();
            areaTrabajo.setCodigo(rs.getInt("at_id"));
            areaTrabajo.setDescripcion(rs.getString("at_descripcion"));
            areaTrabajo.setBorrado(rs.getInt("at_borrado"));
            lista.add(areaTrabajo);
        }
        rs.close();
        ps.close();
        return lista;
    }
    
    /**
     * When no row has that id, the result is an empty VO, not null.
     */
    public static AreaTrabajoVO busca(Connection con, int codigo) throws Exception {
        String busca = "select * from areas_trabajos where at_id=" + codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        AreaTrabajoVO tipo_trabajo = new AreaTrabajoVO();
        if (rs.next()) {
            tipo_trabajo.setCodigo(rs.getInt("at_id"));
            tipo_trabajo.setDescripcion(rs.getString("at_descripcion"));
            tipo_trabajo.setBorrado(rs.getInt("at_borrado"));
        }
        rs.close();
        ps.close();
        return tipo_trabajo;
        
    }
    
    
}
