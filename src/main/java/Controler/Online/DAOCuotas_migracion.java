/*
 * Inserts one installment row into online.cuotas_migracion through the static DB helper, turning
 * any exception into a false result.
 */
package Controler.Online;

import Model.Online.Cuotas_migracionVO;

import jdbc.DB;

public class DAOCuotas_migracion {
    /**
     * Connects, prepares the fourteen-placeholder insert, binds every field in column order,
     * executes and always disconnects in finally.
     */
    public static boolean insert(Cuotas_migracionVO cuotas_migracion) {
        try {
            DB.conecta();
            String insert = "INSERT INTO online.cuotas_migracion (id,total,entrega,numerocuota,fechavencimiento,estado,saldo,fechapago,credito,borrado,migracion,usuario,maquina,nuevo )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // With no prepared statement there is nothing to bind, so the method gives up with
            // false, and the finally block still closes the connection.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, cuotas_migracion.getId());
            // The amounts total, entrega and saldo are bound as doubles, while fechavencimiento
            // and fechapago go in as strings, in whatever format the value object holds.
            DB.stmt.setDouble(2, cuotas_migracion.getTotal());
            DB.stmt.setDouble(3, cuotas_migracion.getEntrega());
            DB.stmt.setInt(4, cuotas_migracion.getNumerocuota());
            DB.stmt.setString(5, cuotas_migracion.getFechavencimiento());
            DB.stmt.setString(6, cuotas_migracion.getEstado());
            DB.stmt.setDouble(7, cuotas_migracion.getSaldo());
            DB.stmt.setString(8, cuotas_migracion.getFechapago());
            DB.stmt.setInt(9, cuotas_migracion.getCredito());
            DB.stmt.setInt(10, cuotas_migracion.getBorrado());
            DB.stmt.setInt(11, cuotas_migracion.getMigracion());
            DB.stmt.setInt(12, cuotas_migracion.getUsuario());
            DB.stmt.setString(13, cuotas_migracion.getMaquina());
            DB.stmt.setInt(14, cuotas_migracion.getNuevo());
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
