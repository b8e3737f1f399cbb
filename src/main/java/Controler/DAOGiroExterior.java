/*
 * Writes rows of the giro_exterior table from a GiroVO: insert adds a new row, and modify
 * overwrites every listed column of the row whose g_id matches. Both methods run the same sequence
 * on the shared static DB helper: conecta, then executeSqlPs to prepare into DB.stmt, then bind 13
 * parameters, then executeUpdate, with desconecta called in finally on every path. Failures are
 * printed and reported as false rather than thrown, so callers only see success or failure.
 */
package Controler;

import Model.GiroVO;

import jdbc.DB;

public class DAOGiroExterior {

    public static boolean insert(GiroVO giro_exterior) {
        try {
            DB.conecta();
            // The 13 placeholders follow the column list order, and the setter indexes below must
            // stay in step with it, so adding or moving a column means renumbering every following
            // setX call.
            String insert = "INSERT INTO giro_exterior "
                    + "(g_fecha,"
                    + "g_monto_cambiado,"
                    + "g_cotizacion_familiar,"
                    + "g_total_usd,"
                    + "g_diferencia_puntos,"
                    + "g_total_perdido,"
                    + "g_tablero_mercado,"
                    + "g_destino,"
                    + "g_observacion,"
                    + "g_usuario,"
                    + "g_maquina,"
                    + "g_proveedor,"
                    + "g_pdf )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // executeSqlPs leaves its result in the static DB.stmt. A null there means there is no
            // statement to bind, so the insert is abandoned with false, while the finally block
            // still disconnects.
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, giro_exterior.getG_fecha());
            DB.stmt.setDouble(2, giro_exterior.getG_monto_cambiado());
            DB.stmt.setDouble(3, giro_exterior.getG_cotizacion_familiar());
            DB.stmt.setDouble(4, giro_exterior.getG_total_usd());
            DB.stmt.setDouble(5, giro_exterior.getG_diferencia_puntos());
            DB.stmt.setDouble(6, giro_exterior.getG_total_perdido());
            DB.stmt.setDouble(7, giro_exterior.getG_tablero_mercado());
            DB.stmt.setString(8, giro_exterior.getG_destino());
            DB.stmt.setString(9, giro_exterior.getG_observacion());
            DB.stmt.setInt(10, giro_exterior.getG_usuario());
            DB.stmt.setString(11, giro_exterior.getG_maquina());
            DB.stmt.setInt(12, giro_exterior.getG_proveedor());
            DB.stmt.setString(13, giro_exterior.getG_pdf());

            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modify(GiroVO giro_exterior, int id) {
        try {
            DB.conecta();
            // Only the column values are bound; the row id is concatenated into the WHERE text. An
            // id that matches no row still runs the update, and the method returns true.
            String modify = "UPDATE giro_exterior SET "
                    + "g_fecha=?,"
                    + "g_monto_cambiado=?,"
                    + "g_cotizacion_familiar=?,"
                    + "g_total_usd=?,"
                    + "g_diferencia_puntos=?,"
                    + "g_total_perdido=?,"
                    + "g_tablero_mercado=?,"
                    + "g_destino=?,"
                    + "g_observacion=?,"
                    + "g_usuario=?,"
                    + "g_maquina=? ,"
                    + "g_proveedor=?,"
                    + "g_pdf=? WHERE g_id = " + id;
            // Prints the full UPDATE text, including the id, to standard output before it is
            // prepared.
            System.out.println(modify);

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setString(1, giro_exterior.getG_fecha());
            DB.stmt.setDouble(2, giro_exterior.getG_monto_cambiado());
            DB.stmt.setDouble(3, giro_exterior.getG_cotizacion_familiar());
            DB.stmt.setDouble(4, giro_exterior.getG_total_usd());
            DB.stmt.setDouble(5, giro_exterior.getG_diferencia_puntos());
            DB.stmt.setDouble(6, giro_exterior.getG_total_perdido());
            DB.stmt.setDouble(7, giro_exterior.getG_tablero_mercado());
            DB.stmt.setString(8, giro_exterior.getG_destino());
            DB.stmt.setString(9, giro_exterior.getG_observacion());
            DB.stmt.setInt(10, giro_exterior.getG_usuario());
            DB.stmt.setString(11, giro_exterior.getG_maquina());
            DB.stmt.setInt(12, giro_exterior.getG_proveedor());
            DB.stmt.setString(13, giro_exterior.getG_pdf());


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
