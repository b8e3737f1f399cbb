/*
 * Records incidents assigned to employees in incidencia_empleados and marks them as cancelled by
 * id. Both methods follow the same order over the shared DB state: connect, prepare, bind,
 * execute, disconnect.
 */
package Controler;

import Model.Incidencia_empleadosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOIncidencia_empleados {
    /**
     * All six columns come from the VO as given, with the date and machine passed as text. On
     * failure no dialog appears and only the stack trace is printed, so the caller gets no return
     * signal either way.
     */
    public static void insert(Incidencia_empleadosVO incidencia_empleados) {
        try {
            DB.conecta();
            String insert  = "INSERT INTO incidencia_empleados (ie_nombre,ie_incidencia,ie_observacion,ie_fecha,ie_maquina,ie_usuario )values( ?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            DB.stmt.setString(1, incidencia_empleados.getIe_nombre());
            DB.stmt.setInt(2,incidencia_empleados.getIe_incidencia() );
            DB.stmt.setString(3, incidencia_empleados.getIe_observacion());
            DB.stmt.setString(4, incidencia_empleados.getIe_fecha());
            DB.stmt.setString(5, incidencia_empleados.getIe_maquina());
            DB.stmt.setInt(6, incidencia_empleados.getIe_usuario());
            
            
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "REGISTRADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Sets ie_borrado to 1 for this id and then shows a confirmation dialog. Failures are only
     * printed.
     */
    public static void modify (int id){
        try {
            DB.conecta();
            String modify = "UPDATE incidencia_empleados SET ie_borrado=1 WHERE ie_id =? ";
            DB.executeSqlPs(modify);
            DB.stmt.setInt(1,id);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
              e.printStackTrace();
        } finally{
            DB.desconecta();
        }
    }
   
}
