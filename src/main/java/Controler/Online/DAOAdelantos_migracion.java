/*
 * Copies one advance record into the adelantos_migracion table through the shared static
 * connection in DB, and returns true on success or false on any failure instead of throwing.
 */
package Controler.Online;

import Model.Online.Adelantos_migracionVO;

import jdbc.DB;

public class DAOAdelantos_migracion {
    /**
     * Connects, prepares the twelve-placeholder insert into the shared DB.stmt and binds the value
     * object's getters by position, so the setter indexes must stay aligned with the column list.
     * The finally block disconnects on every exit, including the early false return when no
     * statement was prepared.
     */
    public static boolean insert(Adelantos_migracionVO adelantos_migracion) {
        try {
            DB.conecta();
            String insert = "INSERT INTO adelantos_migracion (id,empleado,fecha,detalle,monto,moneda,fechaactualizacion,borrado,migracion,usuario,maquina,nuevo )values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, adelantos_migracion.getId());
            DB.stmt.setInt(2, adelantos_migracion.getEmpleado());
            DB.stmt.setString(3, adelantos_migracion.getFecha());
            DB.stmt.setString(4, adelantos_migracion.getDetalle());
            DB.stmt.setDouble(5, adelantos_migracion.getMonto());
            DB.stmt.setString(6, adelantos_migracion.getMoneda());
            DB.stmt.setString(7, adelantos_migracion.getFechaactualizacion());
            DB.stmt.setInt(8, adelantos_migracion.getBorrado());
            DB.stmt.setInt(9, adelantos_migracion.getMigracion());
            DB.stmt.setInt(10, adelantos_migracion.getUsuario());
            DB.stmt.setString(11, adelantos_migracion.getMaquina());
            DB.stmt.setInt(12, adelantos_migracion.getNuevo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
