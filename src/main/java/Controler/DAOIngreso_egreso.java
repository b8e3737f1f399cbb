/*
 * Returns the largest fecha in ingreso_contratos read as an int, or 0 when no row comes back or
 * the query fails.
 */
package Controler;

import jdbc.DB;

public class DAOIngreso_egreso {

    public static int max() {
        int volver = 0;

        try {
            DB.conecta();
            String sql = "SELECT max(fecha) as cod FROM ingreso_contratos";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                // A NULL maximum from an empty table is read by getInt as 0.
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return volver;
    }
}
