/*
 * Stores maintenance table headers in tablamantenimiento through the static DB helper. max gives
 * the highest tab_codigo. insert takes tab_codigo from the caller like every other column, and
 * modify finds the row again by that code.
 */
package Controler;

import Model.TablamantenimientoVO;

import jdbc.DB;

public class DAOTablamantenimiento {

    public static int max() {
        int volver = 0;

        try {

            DB.conecta();
            // Returns 0 both for an empty table, since a NULL maximum reads as 0 through getInt,
            // and when the query throws.
            String sql = "SELECT max(tab_codigo) as cod FROM tablamantenimiento";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

            DB.desconecta();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return volver;
    }
    /*--------------------------------------------------------------------------------------------------------*/

    public static boolean insert(TablamantenimientoVO tablamantenimiento) {
        try {
            DB.conecta();
            // The eight values are bound in column order. tab_usuariocarga, tab_maquinacarga and
            // tab_fecha are written as the object gives them, with nothing filled in here.
            String insert = "INSERT INTO tablamantenimiento (tab_codigo,tab_modelo,tab_total,tab_ano,tab_borrado,tab_usuariocarga,tab_maquinacarga,tab_fecha )values( ?,?,?,?,?,?,?,?)";

            DB.executeSqlPs(insert);

            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, tablamantenimiento.getTab_codigo());
            DB.stmt.setInt(2, tablamantenimiento.getTab_modelo());
            DB.stmt.setDouble(3, tablamantenimiento.getTab_total());
            DB.stmt.setInt(4, tablamantenimiento.getTab_ano());
            DB.stmt.setInt(5, tablamantenimiento.getTab_borrado());
            DB.stmt.setInt(6, tablamantenimiento.getTab_usuariocarga());
            DB.stmt.setString(7, tablamantenimiento.getTab_maquinacarga());
            DB.stmt.setString(8, tablamantenimiento.getTab_fecha());

            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }

    public static boolean modify(TablamantenimientoVO tablamantenimiento) {
        try {
            DB.conecta();
            // Only the total and the three load fields change, while tab_modelo, tab_ano and
            // tab_borrado keep their stored values. The key tab_codigo is placed in the SQL text.
            String modify = "UPDATE tablamantenimiento SET tab_total=?,tab_usuariocarga=?,tab_maquinacarga=?,tab_fecha=? WHERE tab_codigo = " + tablamantenimiento.getTab_codigo();

            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }

            DB.stmt.setDouble(1, tablamantenimiento.getTab_total());
            DB.stmt.setInt(2, tablamantenimiento.getTab_usuariocarga());
            DB.stmt.setString(3, tablamantenimiento.getTab_maquinacarga());
            DB.stmt.setString(4, tablamantenimiento.getTab_fecha());

            DB.stmt.executeUpdate();
            // true means the statement ran, even if no row had that code.
            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            DB.desconecta();

        }
    }
}
