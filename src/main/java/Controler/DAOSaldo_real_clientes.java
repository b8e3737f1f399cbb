/*
 * Returns the largest credito in saldo_real_clientes as an int through the DB helper; an empty
 * table or a failed query returns 0.
 */
package Controler;

import jdbc.DB;

public class DAOSaldo_real_clientes {

    public static int max() {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT max(credito) as cod FROM saldo_real_clientes";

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
}
