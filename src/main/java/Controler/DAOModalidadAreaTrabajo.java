/*
 * Reads and writes work-order modes in modalidad_orden_trabajo over a Connection passed in by the
 * caller. These methods neither open nor close it, so the caller owns the connection and any
 * transaction around these calls. Exceptions are thrown to the caller rather than shown in
 * dialogs. A row is hidden by setting mot_borrado through modify, since listar returns only rows
 * where it is 0.
 */
package Controler;

import Model.ModalidadOrdenTrabajoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOModalidadAreaTrabajo {
    
    /**
     * Returns the highest mot_id, or 0 when the table is empty because a NULL MAX reads as 0.
     */
    public static int max(Connection con)throws Exception{
        int volver = 0;
        String sql = "SELECT max(mot_id) as cod FROM modalidad_orden_trabajo";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        
        return volver;
    }
    /**
     * mot_id is not supplied, so its value comes from the database; max can read the highest id
     * afterwards.
     */
    public static void insert(Connection con, ModalidadOrdenTrabajoVO modalidadOrdenTrabajo)throws Exception{
        String insert = "INSERT INTO modalidad_orden_trabajo (mot_descripcion, mot_borrado )" 
                +"values( ?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setString(1, modalidadOrdenTrabajo.getDescripcion());
        ps.setInt(2, modalidadOrdenTrabajo.getBorrado());
        ps.executeUpdate();
        ps.close();
    }
    
    public static void modify(Connection con, ModalidadOrdenTrabajoVO modalidadOrdenTrabajo)throws Exception{
        // Both columns are overwritten, so the caller must pass the current description even when
        // only changing mot_borrado; the id is written into the SQL text.
        String modify = "UPDATE modalidad_orden_trabajo SET mot_descripcion=?, mot_borrado=?  WHERE mot_id = "+modalidadOrdenTrabajo.getCodigo();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setString(1, modalidadOrdenTrabajo.getDescripcion());
        ps.setInt(2, modalidadOrdenTrabajo.getBorrado());
        ps.executeUpdate();
        ps.close();
    }
    public static List<ModalidadOrdenTrabajoVO> listar(Connection con)throws Exception{
        List<ModalidadOrdenTrabajoVO> lista = new ArrayList<>();
        // Fixed at 0, so only rows not marked as deleted are returned; there is no ORDER BY, so
        // row order is up to the database.
        int codigo = 0;
        String busca = "select * from modalidad_orden_trabajo where mot_borrado="+codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            ModalidadOrdenTrabajoVO modalidadOrdenTrabajo = new ModalidadOrdenTrabajoVO();
            modalidadOrdenTrabajo.setCodigo(rs.getInt("mot_id"));
            modalidadOrdenTrabajo.setDescripcion(rs.getString("mot_descripcion"));
            modalidadOrdenTrabajo.setBorrado(rs.getInt("mot_borrado"));
            lista.add(modalidadOrdenTrabajo);
        }
        rs.close();
        ps.close();
        
        return lista;
    }
    /**
     * Finds the row whether or not it is marked as deleted; with no match, a fresh VO with
     * constructor defaults is returned instead of null.
     */
    public static ModalidadOrdenTrabajoVO busca(Connection con, int codigo)throws Exception{
        String busca = "select * from modalidad_orden_trabajo where mot_id="+codigo;
        PreparedStatement ps = con.prepareStatement(busca);
        ResultSet rs = ps.executeQuery();
        ModalidadOrdenTrabajoVO modalidadOrdenTrabajo = new ModalidadOrdenTrabajoVO();
        if(rs.next()){
            modalidadOrdenTrabajo.setCodigo(rs.getInt("mot_id"));
            modalidadOrdenTrabajo.setDescripcion(rs.getString("mot_descripcion"));
            modalidadOrdenTrabajo.setBorrado(rs.getInt("mot_borrado"));
        }
        rs.close();
        ps.close();
        return modalidadOrdenTrabajo;
    }
}
