/*
 * Writes work-order cancellation records through a caller-supplied JDBC Connection, so opening,
 * closing and transactions stay with the caller, and failures propagate as exceptions. siguienteId
 * reads the next id, insert stores a row built from a CancelacionOrdenTrabajoVO, and anular flags
 * an existing row by id.
 */
package Controler;

import Model.CancelacionOrdenTrabajoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOCancelacionOrdenTrabajo {
    /**
     * Returns one more than the largest cot_id, so stored ids 1 to 7 give 8; COALESCE turns the
     * NULL max of an empty table into 0, giving 1.
     */
    public static int siguienteId(Connection con) throws Exception{
        int volver=1;
        String sql="SELECT (COALESCE(max(cot_id),0)+1) as cot_id FROM cancelacion_orden_trabajo";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if(rs.next()){
            volver=rs.getInt("cot_id");
        }
        rs.close();
        ps.close();
        return volver;
    }
    /**
     * cot_id is not bound here. The VO's user and both work orders must be non-null because their
     * codes are read for the three integer columns.
     */
    public static void insert(Connection con, CancelacionOrdenTrabajoVO cancelacionOrdenTrabajo) throws Exception{
        String sql="INSERT INTO cancelacion_orden_trabajo(\n" +
                "            cot_fecha, cot_hora, cot_usuario, cot_orden_trabajo_anterior, \n" +
                "            cot_orden_trabajo_nuevo, cot_maquina, cot_motivo)\n" +
                "    VALUES (?, ?, ?, ?,\n" +
                "            ?, ?, ?);";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1,cancelacionOrdenTrabajo.getFecha());
        ps.setString(2,cancelacionOrdenTrabajo.getHora());
        ps.setInt(3,cancelacionOrdenTrabajo.getUsuario().getCodigo());
        ps.setInt(4,cancelacionOrdenTrabajo.getOrdenTrabajoAnterior().getCodigo());
        ps.setInt(5,cancelacionOrdenTrabajo.getOrdenTrabajoNuevo().getCodigo());
        ps.setString(6,cancelacionOrdenTrabajo.getMaquina());
        ps.setString(7,cancelacionOrdenTrabajo.getMotivo());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Sets cot_borrado to 1 instead of removing the row; codigo is unboxed by setInt, so a null id
     * throws.
     */
    public static void anular(Connection con,Integer codigo) throws Exception{
        String insert="update cancelacion_orden_trabajo set cot_borrado=1 where cot_id=?";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1,codigo);
        ps.executeUpdate();
        ps.close();
    }
}
