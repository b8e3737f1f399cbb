/*
 * Runs the same filtered query as DAOSenaDetalle.buscaSenaAduana over senadetalle, depstock and
 * productos. The difference is that the due date placed in each VO's fecha field is the current
 * date plus 24 days, ignoring sen_fecha entirely. Each row therefore carries the same date. On
 * error it shows a dialog and returns null.
 */
package Controler;

import Model.SenadetalleVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOSeuf1aDetalle {

    public static List<SenadetalleVO> buscaSeñaAduana() {
        

        List<SenadetalleVO> listaDetalles = new ArrayList<SenadetalleVO>();

        try {

            DB.conecta();

            // CURRENT_DATE comes from the database server, so the date follows the server's clock
            // and session time zone, not the client's. Because the LEFT JOIN on depstock is paired
            // with sto_cantidad > 0 in WHERE, chassis without stock are still excluded.
            String busca = "SELECT sen_id, \n"
                    + "       sen_chasis, \n"
                    + "       sen_cliente, \n"
                    + "       TO_CHAR((CURRENT_DATE + INTERVAL '24 days')::DATE, 'DD/MM/YYYY') AS fecha_vencimiento,\n"
                    + "       sen_moneda, \n"
                    + "       sen_monto, \n"
                    + "       sen_manual,\n"
                    + "       sto_cantidad,\n"
                    + "       sen_actualizado,\n"
                    + "       pro_sena,\n"
                    +"       pro_clientesena,\n"
                    +"       pro_vencimientosena\n"
                    + "FROM senadetalle \n"
                    + "LEFT JOIN depstock ON sto_codprod = sen_chasis \n"
                    + "LEFT JOIN productos ON pro_codori = sen_chasis\n"
                    + "WHERE sen_borrado = 0 \n"
                    + "  AND sen_manual = 1 \n"
                    + "  AND sen_actualizado = 0 \n"
                    + "  AND sto_cantidad > 0;";

            DB.executeSQLQuery(busca);

            
            while (DB.resultset.next()) {

                SenadetalleVO detalle = new SenadetalleVO();

                detalle.setSen_id(DB.resultset.getInt("sen_id"));
                detalle.setSen_chasis(DB.resultset.getString("sen_chasis"));
                detalle.setSen_cliente(DB.resultset.getString("sen_cliente"));
                // The computed due date is stored through setSen_fecha, so the VO's fecha field
                // holds it.
                detalle.setSen_fecha(DB.resultset.getString("fecha_vencimiento"));

                listaDetalles.add(detalle);
            }

            return listaDetalles;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar seña detalle !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
