/*
 * Stores one cambio_moneda row through the static DB helper, reporting success as a boolean.
 */
package Controler;

import Model.Cambio_monedaVO;

import jdbc.DB;

public class DAOCambio_moneda {

    /**
     * Binds the ten VO values in column-list order, from cmo_fecha to cmo_borrado; no key column
     * is supplied. Returns false without a dialog when DB.stmt is null or any step throws. The
     * finally block disconnects on every path, including that early return.
     */
    public static boolean insert(Cambio_monedaVO cambio_moneda) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cambio_moneda (cmo_fecha,cmo_coticompra,cmo_cotiventa,cmo_moneda,cmo_quierotengo,cmo_monto,cmo_cambio,cmo_obs,cmo_codigogasto,cmo_borrado )"
                    + "values( ?,?,?,?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, cambio_moneda.getCmo_fecha());
            DB.stmt.setDouble(2, cambio_moneda.getCmo_coticompra());
            DB.stmt.setDouble(3, cambio_moneda.getCmo_cotiventa());
            DB.stmt.setInt(4, cambio_moneda.getCmo_moneda());
            DB.stmt.setInt(5, cambio_moneda.getCmo_quierotengo());
            DB.stmt.setDouble(6, cambio_moneda.getCmo_monto());
            DB.stmt.setDouble(7, cambio_moneda.getCmo_cambio());
            DB.stmt.setString(8, cambio_moneda.getCmo_obs());
            DB.stmt.setInt(9, cambio_moneda.getCmo_codigogasto());
            DB.stmt.setInt(10, cambio_moneda.getCmo_borrado());
            
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally{
            DB.desconecta();
        }
    }
}
