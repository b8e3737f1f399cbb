/*
 * Reads area records into AreasVO objects from SQL text the caller builds, either as a whole list
 * or as a single record. Both methods open and close their own session through the shared DB
 * helper and read from DB.resultset. They trim string columns through the shared utLib instance.
 * Failures are shown in a dialog, printed, written through utLib.errorTxt and returned as null.
 */
package Controler;

import Model.AreasVO;

import Util.utLib;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOArea {

    /**
     * Shared by both methods, for trimming column values and for writing error text.
     */
    static final utLib ut = new utLib();

    /**
     * The query may select any subset of the area columns. Each column is read in its own try, so
     * a missing column leaves that field unset instead of aborting the row. No rows gives an empty
     * list, not null.
     */
    public static List<AreasVO> lisAreas(String sql) {
        try {
            DB.conecta();
            List<AreasVO> lis = new ArrayList<AreasVO>();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                AreasVO ar = new AreasVO();
                try {
                    ar.setCodigo(DB.resultset.getInt("ar_codigo"));
                } catch (Exception e) {
                }
                try {
                    ar.setAr_registro(ut.trim(DB.resultset.getString("ar_registro")));
                } catch (Exception e) {
                }
                try {
                    ar.setAr_detalle(ut.trim(DB.resultset.getString("ar_detalle")));
                } catch (Exception e) {
                }
                try {
                    ar.setBorrado(DB.resultset.getInt("ar_borrado"));
                } catch (Exception e) {
                }
                lis.add(ar);
            }
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar areas !!!");
            e.printStackTrace();
            ut.errorTxt("Error al listar areas " + e, "Formulario DAOArea listar areas");
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Only the first row is used. With no rows the result is an empty AreasVO rather than null.
     */
    public static AreasVO busAreas(String sql) {
        try {
            AreasVO ar = new AreasVO();
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                try {
                    ar.setCodigo(DB.resultset.getInt("ar_codigo"));
                } catch (Exception e) {
                }
                try {
                    ar.setAr_registro(ut.trim(DB.resultset.getString("ar_registro")));
                } catch (Exception e) {
                }
                try {
                    ar.setAr_detalle(ut.trim(DB.resultset.getString("ar_detalle")));
                } catch (Exception e) {
                }
                try {
                    ar.setBorrado(DB.resultset.getInt("ar_borrado"));
                } catch (Exception e) {
                }
            }
            return ar;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar areas");
            e.printStackTrace();
            ut.errorTxt("Error al buscar areas " + e, " Formulario DAOAreas buscar areas");
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
