/*
 * Writes one EntrasaleVO row into one of three tables, with each method running the same sequence
 * against the static DB helper: connect, prepare the statement into the shared DB.stmt, bind the
 * VO's getters by position, execute, and disconnect in finally. Because DB.stmt is shared static
 * state, the prepare and the binds only make sense after DB.conecta within the same call. Each
 * method reports success as a boolean. A null statement or any thrown exception yields false, and
 * exceptions are printed rather than rethrown.
 */
package Controler;

import Model.EntrasaleVO;

import jdbc.DB;

public class DAOEntrasalecompra {

    /**
     * The positional binds 1 to 9 must match the column order in the INSERT text. Moneda and
     * borrado are bound as ints, debito and credito as doubles, and fecha and hora as strings
     * passed exactly as the VO holds them.
     */
    public static boolean insert(EntrasaleVO entrasalecompra) {
        try {
            DB.conecta();
            String insert = "INSERT INTO entrasalecompra (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values( ?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means the prepare produced no statement. Returning here still runs
            // the finally block, so the connection is closed.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, entrasalecompra.getEs_origen());
            DB.stmt.setString(2, entrasalecompra.getEs_descripcion());
            DB.stmt.setInt(3, entrasalecompra.getEs_moneda());
            DB.stmt.setDouble(4, entrasalecompra.getEs_debito());
            DB.stmt.setDouble(5, entrasalecompra.getEs_credito());
            DB.stmt.setString(6, entrasalecompra.getEs_pc());
            DB.stmt.setString(7, entrasalecompra.getEs_fecha());
            DB.stmt.setString(8, entrasalecompra.getEs_hora());
            DB.stmt.setInt(9, entrasalecompra.getEs_borrado());
            // Returns true once executeUpdate completes without throwing; the affected-row count
            // is not checked.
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
         * Uses the same columns and bind order as insert, but the target table is
         * entrasalecomprareclamo.
         */
        public static boolean insertreclamo(EntrasaleVO entrasalecompra) {
        try {
            DB.conecta();
            String insert = "INSERT INTO entrasalecomprareclamo (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values( ?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, entrasalecompra.getEs_origen());
            DB.stmt.setString(2, entrasalecompra.getEs_descripcion());
            DB.stmt.setInt(3, entrasalecompra.getEs_moneda());
            DB.stmt.setDouble(4, entrasalecompra.getEs_debito());
            DB.stmt.setDouble(5, entrasalecompra.getEs_credito());
            DB.stmt.setString(6, entrasalecompra.getEs_pc());
            DB.stmt.setString(7, entrasalecompra.getEs_fecha());
            DB.stmt.setString(8, entrasalecompra.getEs_hora());
            DB.stmt.setInt(9, entrasalecompra.getEs_borrado());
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
         * Extends the nine-column layout with es_venta at index 10 and es_usuario at index 11,
         * both bound as ints, into entrasalecompra_repuestos.
         */
        public static boolean insertRepuesto(EntrasaleVO entrasalecompra) {
        try {
            DB.conecta();
            String insert = "INSERT INTO entrasalecompra_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, entrasalecompra.getEs_origen());
            DB.stmt.setString(2, entrasalecompra.getEs_descripcion());
            DB.stmt.setInt(3, entrasalecompra.getEs_moneda());
            DB.stmt.setDouble(4, entrasalecompra.getEs_debito());
            DB.stmt.setDouble(5, entrasalecompra.getEs_credito());
            DB.stmt.setString(6, entrasalecompra.getEs_pc());
            DB.stmt.setString(7, entrasalecompra.getEs_fecha());
            DB.stmt.setString(8, entrasalecompra.getEs_hora());
            DB.stmt.setInt(9, entrasalecompra.getEs_borrado());
            DB.stmt.setInt(10, entrasalecompra.getEs_venta());
            DB.stmt.setInt(11, entrasalecompra.getEs_usuario());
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
