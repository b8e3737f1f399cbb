/*
 * Handles detalle_orden_trabajo rows, the task lines of an orden de trabajo, on a connection
 * passed in by the caller. One method deletes all lines of an order and the other inserts one
 * line. Neither closes or commits the connection, so the caller controls when the changes become
 * final.
 */
package Controler;

import Model.DetalleOrdenTrabajoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAODetalleOrdenTrabajo 
{    
    /**
     * Removes every line whose dot_orden_trabajo equals the code. An order with no lines simply
     * deletes nothing, and the affected count is ignored.
     */
    public static void eliminarDetallePorNroOrden(Connection con, int codigo) throws Exception  {
        // eliminamos todos los detalles asociados a la orden (Tabla: detalle_orden_trabajo)
        String modify = "delete from detalle_orden_trabajo "
                + "where dot_orden_trabajo = ? ";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, codigo);
        ps.executeUpdate();
        ps.close();
    }
    /**
     * Binds 18 values in the statement's column order. The order, the work type, the three
     * confirmation objects and the person in charge are read through getCodigo, so each must be
     * non-null. Dates and times are bound as plain strings, with no format check here.
     */
    public static void insert(Connection con, DetalleOrdenTrabajoVO det) throws Exception {
    
    String sql="INSERT INTO detalle_orden_trabajo (dot_orden_trabajo,dot_tipo_trabajo,dot_descripcion,"
            + "dot_fecha_estimada,dot_hora_estimada,dot_confirmacion_responsable,"
            + "dot_confirmacion_supervisor,dot_confirmacion_final,"
            + "dot_fecha_salida_responsable,dot_hora_salida_responsable,"
            + "dot_fecha_salida_supervisor,dot_hora_salida_supervisor,"
            + "dot_fecha_salida_final,dot_hora_salida_final,"
            + "dot_encargado_trabajo,dot_estado,dot_total,dot_tipo)"
            + "values(?,?,?,?,?,"
            + "?,?,?,?,?,"
            + "?,?,?,?,?,"
            + "?,?,?)";
    
    
    PreparedStatement ps = con.prepareStatement(sql);
    ps.setInt(1, det.getOrdenTrabajo().getCodigo());
    ps.setInt(2, det.getTipoTrabajo().getCodigo());
    ps.setString(3, det.getDescripcion());
    ps.setString(4, det.getFechaEstimada());
    ps.setString(5, det.getHoraEstimada());
    ps.setInt(6, det.getConfirmacionResponsable().getCodigo());
    ps.setInt(7, det.getConfirmacionSupervisor().getCodigo());
    ps.setInt(8, det.getConfirmacionFinal().getCodigo());
    ps.setString(9, det.getFechaSalidaResponsable());
    ps.setString(10, det.getHoraSalidaResponsable());
    ps.setString(11, det.getFechaSalidaSupervisor());
    ps.setString(12, det.getHoraSalidaSupervisor());
    ps.setString(13, det.getFechaSalidaFinal());
    ps.setString(14, det.getHoraSalidaFinal());
    ps.setInt(15, det.getEncargadoTrabajo().getCodigo());
    ps.setInt(16, det.getEstado());    
    ps.setDouble(17, det.getTotal());     
    ps.setInt(18, det.getTipo());
    ps.executeUpdate();
    ps.close();
    }
    
    
}
