/*
 * Reads the highest productos_calvofen key and inserts product rows into that table through the
 * static DB helper. On failure the methods return 0 or false instead of throwing.
 */
package Controler;

import Model.Productos_calvofenVO;

import jdbc.DB;

/**
 * Data access for productos_calvofen.
 */
public class DAOCalvoFen {

    /**
     * Returns the largest prc_cod, or 0 for an empty table (getInt reads the NULL maximum as 0) or
     * on error. Exceptions are only printed, and the finally block disconnects in every case.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(prc_cod) as cod FROM productos_calvofen";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {DB.desconecta();}
        return volver;
    }

    /**
     * Inserts one product with eleven values bound in column-list order, prc_cod first. A null
     * DB.stmt or any exception returns false with no dialog, so the caller sees only the false.
     * The connection is closed in the finally block on every path.
     */
    public static boolean insert(Productos_calvofenVO productos_calvofen) {
        try {
            DB.conecta();
            String insert = "INSERT INTO productos_calvofen (prc_cod,prc_codigo,prc_descripcion,prc_stock,prc_stockminimo,prc_compra,prc_venta1,prc_venta2,prc_usuario,prc_fechaingreso,prc_maquina )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, productos_calvofen.getPrc_cod());
            DB.stmt.setString(2, productos_calvofen.getPrc_codigo());
            DB.stmt.setString(3, productos_calvofen.getPrc_descripcion());
            DB.stmt.setDouble(4, productos_calvofen.getPrc_stock());
            DB.stmt.setDouble(5, productos_calvofen.getPrc_stockminimo());
            DB.stmt.setDouble(6, productos_calvofen.getPrc_compra());
            DB.stmt.setDouble(7, productos_calvofen.getPrc_venta1());
            DB.stmt.setDouble(8, productos_calvofen.getPrc_venta2());
            DB.stmt.setInt(9, productos_calvofen.getPrc_usuario());
            DB.stmt.setString(10, productos_calvofen.getPrc_fechaingreso());
            DB.stmt.setString(11, productos_calvofen.getPrc_maquina());
            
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
