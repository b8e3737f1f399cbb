/*
 * Maps the rows of any SQL the caller passes into TransporteVO objects, using the shared
 * connection and result set held by DB. Each call opens DB, reads the result's column labels once,
 * and then fills only the fields whose columns were selected. DB.desconecta runs on every exit,
 * including the error path that returns null.
 */
package Controler;

import Model.TransporteVO;

import Util.utLib;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Transport companies (table transporte: trans_codigo, trans_descripcion, trans_borrado).
 */
public class DAOTransporte {

    static final utLib ut = new utLib();

    /** Runs the caller's SQL over transporte; null on error. */
    public static List<TransporteVO> lisTransporte(String sql) {
        try {
            DB.conecta();
            List<TransporteVO> lista = new ArrayList<TransporteVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = DB.resultset.getMetaData();
            // Labels are lowercased, so a query that writes TRANS_CODIGO still matches the
            // lowercase names tested below. A field whose column was not selected keeps the
            // default of a new TransporteVO.
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            while (DB.resultset.next()) {
                TransporteVO trans = new TransporteVO();
                if (col.contains("trans_codigo")) trans.setCodigo(DB.resultset.getInt("trans_codigo"));
                if (col.contains("trans_descripcion")) trans.setTrans_descripcion(ut.trim(DB.resultset.getString("trans_descripcion")));
                if (col.contains("trans_borrado")) trans.setBorrado(DB.resultset.getInt("trans_borrado"));
                lista.add(trans);
            }
            // Returning inside try still runs the finally block, so the connection is closed
            // before the caller gets the list.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar transportes " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
