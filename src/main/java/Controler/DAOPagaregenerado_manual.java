/*
 * Inserts one manually generated note record into pagaregenerado_manual. It binds all twelve
 * columns from a PagareManualVO through the shared DB statement and reports success as a boolean.
 * Errors are only printed, with no dialog, and the connection is released in finally on every
 * path.
 */
package Controler;

import Model.PagareManualVO;

import jdbc.DB;

public class DAOPagaregenerado_manual {

    public static boolean insert(PagareManualVO pagaregenerado_manual) {

        try {
            DB.conecta();
            String insert = "INSERT INTO pagaregenerado_manual (pgm_codigoventa,pgm_nro,pgm_fecha,pgm_monto,pgm_estado,pgm_usuario_entrga,pgm_fecha_entrtega,pgm_hora_entrtega,pgm_ubicacion,pgm_borrado,pgm_usuario,pgm_pc )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);

            // With no prepared statement there is nothing to bind, so the insert is reported as
            // failed; finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }

            // The parameter order must match the twelve-column list above. Reordering one without
            // the other shifts values into the wrong columns.
            DB.stmt.setInt(1, pagaregenerado_manual.getPgm_codigoventa());
            DB.stmt.setInt(2, pagaregenerado_manual.getPgm_nro());
            DB.stmt.setString(3, pagaregenerado_manual.getPgm_fecha());
            DB.stmt.setDouble(4, pagaregenerado_manual.getPgm_monto());
            DB.stmt.setInt(5, pagaregenerado_manual.getPgm_estado());
            DB.stmt.setInt(6, pagaregenerado_manual.getPgm_usuario_entrga());
            DB.stmt.setString(7, pagaregenerado_manual.getPgm_fecha_entrtega());
            DB.stmt.setString(8, pagaregenerado_manual.getPgm_hora_entrtega());
            DB.stmt.setInt(9, pagaregenerado_manual.getPgm_ubicacion());
            DB.stmt.setInt(10, pagaregenerado_manual.getPgm_borrado());
            DB.stmt.setInt(11, pagaregenerado_manual.getPgm_usuario());
            DB.stmt.setString(12, pagaregenerado_manual.getPgm_pc());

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
