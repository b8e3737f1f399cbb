/*
 * Stores and soft-deletes rows in `pagos_elnonix`. Each method opens the shared `DB` connection,
 * prepares one statement, and disconnects in `finally`, reporting success or failure as a boolean.
 */
package Controler;

import Model.Pagos_elnonixVO;

import jdbc.DB;

public class DAOPagos_elnonix {

    /**
     * Inserts eight columns without `pcv_id`. The three deletion columns set by `delete` are not
     * written here.
     */
    public static boolean insert(Pagos_elnonixVO pagos_elnonix) {
        try {
            DB.conecta();

            String insert = "INSERT INTO pagos_elnonix (pcv_fechapago,pcv_horapago,pcv_monto,pcv_tipo,pcv_usuariopago,pcv_maquina,pcv_borrado, pcv_codigo)values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) return false;
            DB.stmt.setString(1, pagos_elnonix.getPcv_fechapago());
            DB.stmt.setString(2, pagos_elnonix.getPcv_horapago());
            DB.stmt.setDouble(3, pagos_elnonix.getPcv_monto());
            DB.stmt.setInt(4, pagos_elnonix.getPcv_tipo());
            DB.stmt.setInt(5, pagos_elnonix.getPcv_usuariopago());
            DB.stmt.setString(6, pagos_elnonix.getPcv_maquina());
            DB.stmt.setInt(7, pagos_elnonix.getPcv_borrado());
            DB.stmt.setInt(8, pagos_elnonix.getPcv_codigo());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Does not remove the row; it updates `pcv_borrado`, `pcv_maquinaborrado` and `pcv_motivo`,
     * taking all three from the value object. The caller therefore sets the deleted flag and
     * reason before calling.
     */
    public static boolean delete(Pagos_elnonixVO pagos_elnonix) {
        try {
            DB.conecta();

            // The target row is the `pcv_id` concatenated into the SQL text. If no row has that
            // id, the update changes nothing and the method still returns true.
            String modify = "UPDATE pagos_elnonix SET pcv_borrado=?,pcv_maquinaborrado=?,pcv_motivo=? WHERE pcv_id = " + pagos_elnonix.getPcv_id();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) return false;

            DB.stmt.setInt(1, pagos_elnonix.getPcv_borrado());
            DB.stmt.setString(2, pagos_elnonix.getPcv_maquinaborrado());
            DB.stmt.setString(3, pagos_elnonix.getPcv_motivo());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

}
