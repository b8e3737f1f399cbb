/*
 * Inserts detail lines into autofactura_detalle, filled from a Notacredito_detalleVO, and reports
 * the highest ncd_id through the shared DB helper. Insert returns false instead of throwing.
 */
package Controler;

import Model.Notacredito_detalleVO;

import jdbc.DB;

public class DAOAutofactura_detalle {

    public static int max() {
        int volver = 0;
        try {
            DB.conecta();

            String sql = "SELECT max(ncd_id) as cod FROM autofactura_detalle";
            DB.executeSQLQuery(sql);
            // With no rows, MAX is SQL NULL and getInt gives 0. An exception also leaves 0.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    public static boolean insert(Notacredito_detalleVO autofactura_detalle) {
        try {
            DB.conecta();
            String insert = "INSERT INTO autofactura_detalle (ncd_codigo,ncd_chasis,ncd_detalle,ncd_cantidad,ncd_precio,ncd_5precio,ncd_10precio,ncd_0precio )"
                    + "values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means preparation failed, so false is returned before any parameter
            // is bound.
            if (DB.stmt == null) {
                return false;
            }

            // The row's ncd_codigo comes from the VO. The insert does not set ncd_id.
            DB.stmt.setInt(1, autofactura_detalle.getNcd_codigo());
            DB.stmt.setString(2, autofactura_detalle.getNcd_chasis());
            DB.stmt.setString(3, autofactura_detalle.getNcd_detalle());
            // Quantity is bound as a double, so fractional quantities pass through.
            DB.stmt.setDouble(4, autofactura_detalle.getNcd_cantidad());
            DB.stmt.setDouble(5, autofactura_detalle.getNcd_precio());
            DB.stmt.setDouble(6, autofactura_detalle.getNcd_5precio());
            DB.stmt.setDouble(7, autofactura_detalle.getNcd_10precio());
            DB.stmt.setDouble(8, autofactura_detalle.getNcd_0precio());

            DB.stmt.executeUpdate();

            // Any exception from binding or executing goes to the catch and becomes false. finally
            // disconnects in every case.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
