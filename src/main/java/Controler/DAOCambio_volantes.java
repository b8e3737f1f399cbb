/*
 * Reads the highest cambio_volantes id and inserts new cambio_volantes rows through the static DB
 * helper; each method opens its own DB connection.
 */
package Controler;

import Model.Cambio_volantesVO;

import jdbc.DB;

public class DAOCambio_volantes {

    /**
     * Returns the largest id in cambio_volantes. Returns 0 when the table is empty, because getInt
     * reads the NULL maximum as 0. Also returns 0 when an exception is caught, which is only
     * printed.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(id) as cod FROM cambio_volantes";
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

    /**
     * Inserts one row with twelve values in column-list order; id is not in the list. The twelfth
     * value fills idnombre from getNombreid. Returns false without a message when DB.stmt is null
     * or any step throws, and the finally block disconnects either way.
     */
    public static boolean insert(Cambio_volantesVO cambio_volantes) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cambio_volantes (nombre,pago,fecha,chasis,modelo,color,cancelado,adelanto,borrado,fechacarga,usuariocarga, idnombre )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, cambio_volantes.getNombre());
            DB.stmt.setDouble(2, cambio_volantes.getPago());
            DB.stmt.setString(3, cambio_volantes.getFecha());
            DB.stmt.setString(4, cambio_volantes.getChasis());
            DB.stmt.setString(5, cambio_volantes.getModelo());
            DB.stmt.setString(6, cambio_volantes.getColor());
            DB.stmt.setInt(7, cambio_volantes.getCancelado());
            DB.stmt.setDouble(8, cambio_volantes.getAdelanto());
            DB.stmt.setInt(9, cambio_volantes.getBorrado());
            DB.stmt.setString(10, cambio_volantes.getFechacarga());
            DB.stmt.setInt(11, cambio_volantes.getUsuariocarga());
            DB.stmt.setInt(12, cambio_volantes.getNombreid());
            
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
