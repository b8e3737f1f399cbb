/*
 * Writes one credit record into online.creditos_migracion via the static DB helper and reports the
 * outcome as a boolean.
 */
package Controler.Online;

import Model.Online.Creditos_migracionVO;

import jdbc.DB;

public class DAOCreditos_migracion {
    /**
     * Connects, prepares, binds thirteen values by position, executes and disconnects in finally;
     * any exception is printed and turned into false.
     */
    public static boolean insert(Creditos_migracionVO creditos_migracion) {
        try {
            DB.conecta();
            // The table is schema-qualified, so it resolves to online whatever the connection's
            // default schema is. The column order here fixes the parameter indexes bound below.
            String insert = "INSERT INTO online.creditos_migracion (id,fecha,descripcion,moneda,estado,cedula,observacion,fechaactualizacion,borrado,migracion,usuario,maquina,nuevo )values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null statement means preparation did not succeed; returning here still runs the
            // finally disconnect.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, creditos_migracion.getId());
            DB.stmt.setString(2, creditos_migracion.getFecha());
            DB.stmt.setString(3, creditos_migracion.getDescripcion());
            DB.stmt.setString(4, creditos_migracion.getMoneda());
            DB.stmt.setString(5, creditos_migracion.getEstado());
            DB.stmt.setString(6, creditos_migracion.getCedula());
            DB.stmt.setString(7, creditos_migracion.getObservacion());
            DB.stmt.setString(8, creditos_migracion.getFechaactualizacion());
            DB.stmt.setInt(9, creditos_migracion.getBorrado());
            DB.stmt.setInt(10, creditos_migracion.getMigracion());
            DB.stmt.setInt(11, creditos_migracion.getUsuario());
            DB.stmt.setString(12, creditos_migracion.getMaquina());
            DB.stmt.setInt(13, creditos_migracion.getNuevo());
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
