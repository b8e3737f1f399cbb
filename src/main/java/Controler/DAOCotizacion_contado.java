/*
 * Stores and reads back records of cotizacion_contado: date and time text, user and machine, and
 * buy and sell rates for dollar, real, peso and euro. Both methods use the static DB helper. They
 * call conecta, work through its shared statement or result-set field, and call desconecta in
 * finally.
 */
package Controler;

import Model.Cotizacion_contadoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCotizacion_contado {

    /**
     * Binds twelve values in the column-list order, so a new column needs both a list entry and a
     * setter. Returns false if DB leaves no statement or any step throws (the trace is printed),
     * and true otherwise. finally still disconnects on the early return.
     */
    public static boolean insert(Cotizacion_contadoVO cotizacion_contado) {
        try {
            DB.conecta();
            String insert = "INSERT INTO cotizacion_contado " + "(ctc_fecha," + "ctc_hora," + "ctc_usuario,"
                    + "ctc_maquina," + "ctc_dolarcompra," + "ctc_dolarventa," + "ctc_realcompra," + "ctc_realventa,"
                    + "ctc_pesocompra," + "ctc_pesoventa," + "ctc_eurocompra," + "ctc_euroventa )" + "values( ?,?,?,?,"
                    + "?,?,?,?,?," + "?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, cotizacion_contado.getCtc_fecha());
            DB.stmt.setString(2, cotizacion_contado.getCtc_hora());
            DB.stmt.setInt(3, cotizacion_contado.getCtc_usuario());
            DB.stmt.setString(4, cotizacion_contado.getCtc_maquina());
            DB.stmt.setDouble(5, cotizacion_contado.getCtc_dolarcompra());
            DB.stmt.setDouble(6, cotizacion_contado.getCtc_dolarventa());
            DB.stmt.setDouble(7, cotizacion_contado.getCtc_realcompra());
            DB.stmt.setDouble(8, cotizacion_contado.getCtc_realventa());
            DB.stmt.setDouble(9, cotizacion_contado.getCtc_pesocompra());
            DB.stmt.setDouble(10, cotizacion_contado.getCtc_pesoventa());
            DB.stmt.setDouble(11, cotizacion_contado.getCtc_eurocompra());
            DB.stmt.setDouble(12, cotizacion_contado.getCtc_euroventa());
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
     * Loads the row with the highest ctc_id, which stands for the latest entry. An empty table
     * gives a default-filled object rather than null. Null is returned only after an exception,
     * which also pops up a modal message dialog.
     */
    public static Cotizacion_contadoVO buscaCotizacion_contado() {
        Cotizacion_contadoVO cotizacion_contado = null;
        try {
            DB.conecta();
            String busca = "select ctc_id, ctc_fecha,ctc_hora,ctc_usuario,"
                    + "ctc_maquina,ctc_dolarcompra,ctc_dolarventa,ctc_realcompra,"
                    + "ctc_realventa,ctc_pesocompra,ctc_pesoventa," + "ctc_eurocompra,ctc_euroventa " + "from cotizacion_contado"
                    + " where ctc_id=(SELECT max(ctc_id) as ctc_id FROM cotizacion_contado)";
            DB.executeSQLQuery(busca);
            // Built before the loop, so the no-rows case still returns an object.
            cotizacion_contado = new Cotizacion_contadoVO();
            // Should several rows share the maximum id, the last one read overwrites the earlier
            // ones.
            while (DB.resultset.next()) {
                cotizacion_contado.setCtc_id(DB.resultset.getInt("ctc_id"));
                cotizacion_contado.setCtc_fecha(DB.resultset.getString("ctc_fecha"));
                cotizacion_contado.setCtc_hora(DB.resultset.getString("ctc_hora"));
                cotizacion_contado.setCtc_usuario(DB.resultset.getInt("ctc_usuario"));
                cotizacion_contado.setCtc_maquina(DB.resultset.getString("ctc_maquina"));
                cotizacion_contado.setCtc_dolarcompra(DB.resultset.getDouble("ctc_dolarcompra"));
                cotizacion_contado.setCtc_dolarventa(DB.resultset.getDouble("ctc_dolarventa"));
                cotizacion_contado.setCtc_realcompra(DB.resultset.getDouble("ctc_realcompra"));
                cotizacion_contado.setCtc_realventa(DB.resultset.getDouble("ctc_realventa"));
                cotizacion_contado.setCtc_pesocompra(DB.resultset.getDouble("ctc_pesocompra"));
                cotizacion_contado.setCtc_pesoventa(DB.resultset.getDouble("ctc_pesoventa"));
                cotizacion_contado.setCtc_eurocompra(DB.resultset.getDouble("ctc_eurocompra"));
                cotizacion_contado.setCtc_euroventa(DB.resultset.getDouble("ctc_euroventa"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cotizacion_contado !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
        return cotizacion_contado;
    }

}
