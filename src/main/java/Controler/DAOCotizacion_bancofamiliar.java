/*
 * Stores and reads back records of the ctf_ quote table: date and time text, user and machine, and
 * buy and sell rates for dollar, real, peso and euro. Both methods go through the static DB
 * helper. They call conecta first, work through its shared statement or result-set field, and call
 * desconecta in finally.
 */
package Controler;

import Model.Cotizacion_bancofamiliarVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCotizacion_bancofamiliar {

    /**
     * Binds twelve values in the column-list order. Returns false when DB leaves no statement or
     * anything throws (the stack trace is printed), otherwise true. The early null return still
     * passes through finally.
     */
    public static boolean insert(Cotizacion_bancofamiliarVO cotizacion_bancofamiliar) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cotizacion_bancofamiliar " + "(ctf_fecha," + "ctf_hora," + "ctf_usuario,"
                    + "ctf_maquina," + "ctf_dolarcompra," + "ctf_dolarventa," + "ctf_realcompra," + "ctf_realventa,"
                    + "ctf_pesocompra," + "ctf_pesoventa," + "ctf_eurocompra," + "ctf_euroventa )" + "values( ?,?,?,?,"
                    + "?,?,?,?,?," + "?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, cotizacion_bancofamiliar.getCtf_fecha());
            DB.stmt.setString(2, cotizacion_bancofamiliar.getCtf_hora());
            DB.stmt.setInt(3, cotizacion_bancofamiliar.getCtf_usuario());
            DB.stmt.setString(4, cotizacion_bancofamiliar.getCtf_maquina());
            DB.stmt.setDouble(5, cotizacion_bancofamiliar.getCtf_dolarcompra());
            DB.stmt.setDouble(6, cotizacion_bancofamiliar.getCtf_dolarventa());
            DB.stmt.setDouble(7, cotizacion_bancofamiliar.getCtf_realcompra());
            DB.stmt.setDouble(8, cotizacion_bancofamiliar.getCtf_realventa());
            DB.stmt.setDouble(9, cotizacion_bancofamiliar.getCtf_pesocompra());
            DB.stmt.setDouble(10, cotizacion_bancofamiliar.getCtf_pesoventa());
            DB.stmt.setDouble(11, cotizacion_bancofamiliar.getCtf_eurocompra());
            DB.stmt.setDouble(12, cotizacion_bancofamiliar.getCtf_euroventa());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

    /**
     * Loads the row holding the highest ctf_id. An empty table yields a new object left at its
     * default values rather than null. Null comes back only after an exception, which also shows a
     * modal message dialog, so callers must handle both outcomes.
     */
    public static Cotizacion_bancofamiliarVO buscaCotizacion_bancofamiliar() {
        Cotizacion_bancofamiliarVO cotizacion_bancofamiliar = null;
        try {
            DB.conecta();
            String busca = "select ctf_id, ctf_fecha,ctf_hora,ctf_usuario,"
                    + "ctf_maquina,ctf_dolarcompra,ctf_dolarventa,ctf_realcompra,"
                    + "ctf_realventa,ctf_pesocompra,ctf_pesoventa," + "ctf_eurocompra,ctf_euroventa " + " from cotizacion_bancofamiliar"
                    + " where ctf_id=(SELECT max(ctf_id) as ctf_id FROM cotizacion_bancofamiliar)";
             
            // The highest id stands for the newest entry; the stored date and time are not
            // consulted.
            DB.executeSQLQuery(busca);
            // Created before reading, so a query that returns no rows still produces a non-null
            // result.
            cotizacion_bancofamiliar = new Cotizacion_bancofamiliarVO();
            // If several rows share the maximum id, each one overwrites the fields and the last
            // row read wins.
            while (DB.resultset.next()) {
                cotizacion_bancofamiliar.setCtf_id(DB.resultset.getInt("ctf_id"));
                cotizacion_bancofamiliar.setCtf_fecha(DB.resultset.getString("ctf_fecha"));
                cotizacion_bancofamiliar.setCtf_hora(DB.resultset.getString("ctf_hora"));
                cotizacion_bancofamiliar.setCtf_usuario(DB.resultset.getInt("ctf_usuario"));
                cotizacion_bancofamiliar.setCtf_maquina(DB.resultset.getString("ctf_maquina"));
                cotizacion_bancofamiliar.setCtf_dolarcompra(DB.resultset.getDouble("ctf_dolarcompra"));
                cotizacion_bancofamiliar.setCtf_dolarventa(DB.resultset.getDouble("ctf_dolarventa"));
                cotizacion_bancofamiliar.setCtf_realcompra(DB.resultset.getDouble("ctf_realcompra"));
                cotizacion_bancofamiliar.setCtf_realventa(DB.resultset.getDouble("ctf_realventa"));
                cotizacion_bancofamiliar.setCtf_pesocompra(DB.resultset.getDouble("ctf_pesocompra"));
                cotizacion_bancofamiliar.setCtf_pesoventa(DB.resultset.getDouble("ctf_pesoventa"));
                cotizacion_bancofamiliar.setCtf_eurocompra(DB.resultset.getDouble("ctf_eurocompra"));
                cotizacion_bancofamiliar.setCtf_euroventa(DB.resultset.getDouble("ctf_euroventa"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cotizacion_bancofamiliar !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
        return cotizacion_bancofamiliar;
    }

}
