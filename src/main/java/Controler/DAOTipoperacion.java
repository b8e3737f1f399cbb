/*
 * Reads the tipoperacion table through the static helper DB, sharing its connection and
 * DB.resultset across calls in the order conecta, query, read rows, desconecta. The three listing
 * methods run the same select-all and map the same four columns. They differ only in which flag
 * column must equal 1. On failure they show a Swing dialog and return null; when no row matches
 * they return an empty list.
 */
package Controler;

import Model.TipoperacionVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipoperacion {

     /**
      * Returns the largest tip_id. It returns 0 when the table is empty, because getInt reads the
      * SQL NULL as 0, or when the query throws.
      */
     public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(tip_id) as cod FROM tipoperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Keeps rows whose tip_cambiotipo is 1. The query selects every column, but only tip_id,
     * tip_codigo, tip_descripcion and tip_cambiotipo are copied into each object.
     */
    public static List<TipoperacionVO> listarTipoperacion() {

        try {
            List<TipoperacionVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 1;
            String busca = "select * from tipoperacion "
                    + "where tip_cambiotipo=" + codigo;
            DB.executeSQLQuery(busca);
            // The query text is echoed to standard output before the rows are read.
            System.out.println(busca);
            while (DB.resultset.next()) {
                TipoperacionVO tipoperacion = new TipoperacionVO();
                tipoperacion.setTip_id(DB.resultset.getInt("tip_id"));
                tipoperacion.setTip_codigo(DB.resultset.getInt("tip_codigo"));
                tipoperacion.setTip_descripcion(DB.resultset.getString("tip_descripcion"));
                tipoperacion.setTip_cambiotipo(DB.resultset.getInt("tip_cambiotipo"));

                lista.add(tipoperacion);
            }
            return lista;
        } catch (Exception e) {
            // The dialog is modal with a null parent, so the caller blocks until it is closed and
            // then receives null rather than an empty list.
            JOptionPane.showMessageDialog(null, "Error al buscar tipoperacion !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Uses the same mapping as listarTipoperacion but filters on tip_cambiotiposergio = 1. That
     * flag is not stored in the returned objects, so callers only see tip_cambiotipo.
     */
    public static List<TipoperacionVO> listarTipoperacionSergio() {

        try {
            List<TipoperacionVO> lista = new ArrayList();
            DB.conecta();
            String busca = "select * from tipoperacion "
                    + "where tip_cambiotiposergio=1";
            DB.executeSQLQuery(busca);
            System.out.println(busca);
            while (DB.resultset.next()) {
                TipoperacionVO tipoperacion = new TipoperacionVO();
                tipoperacion.setTip_id(DB.resultset.getInt("tip_id"));
                tipoperacion.setTip_codigo(DB.resultset.getInt("tip_codigo"));
                tipoperacion.setTip_descripcion(DB.resultset.getString("tip_descripcion"));
                tipoperacion.setTip_cambiotipo(DB.resultset.getInt("tip_cambiotipo"));

                lista.add(tipoperacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipoperacion !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Uses the same mapping again, filtered on tip_listadoventacre = 1. A row flagged in several
     * columns appears in each matching list.
     */
    public static List<TipoperacionVO> listarListadoVentacre() {

        try {
            List<TipoperacionVO> lista = new ArrayList();
            DB.conecta();
            int codigo = 1;
            String busca = "select * from tipoperacion "
                    + "where tip_listadoventacre=" + codigo;
            DB.executeSQLQuery(busca);
            System.out.println(busca);
            while (DB.resultset.next()) {
                TipoperacionVO tipoperacion = new TipoperacionVO();
                tipoperacion.setTip_id(DB.resultset.getInt("tip_id"));
                tipoperacion.setTip_codigo(DB.resultset.getInt("tip_codigo"));
                tipoperacion.setTip_descripcion(DB.resultset.getString("tip_descripcion"));
                tipoperacion.setTip_cambiotipo(DB.resultset.getInt("tip_cambiotipo"));

                lista.add(tipoperacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipoperacion !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
