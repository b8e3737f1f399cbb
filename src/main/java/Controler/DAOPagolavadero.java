/*
 * Reads the highest `pgc_id` in `pagolavadero` over the shared `DB` connection.
 */
package Controler;

import jdbc.DB;

public class DAOPagolavadero {

	/**
	 * Returns 0 both for an empty table (NULL read by `getInt`) and on any exception.
	 */
	public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(pgc_id) as cod FROM pagolavadero";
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
