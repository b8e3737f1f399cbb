/*
 * Reads employee settlements from a query the caller builds into LiquidacionVO objects, each
 * holding an EmpleadoVO with the employee's code and name. Only the fields whose columns the query
 * returns are filled. The work goes through the static DB helper: it connects, runs the query,
 * reads DB.resultset and disconnects in the finally block. An error is shown in a dialog, and the
 * caller gets null instead of a list.
 */
package Controler;

import Model.EmpleadoVO;
import Model.LiquidacionVO;

import Util.utLib;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Employee settlements (table liquidacion_empleado, lie_id) for the settlement listing. The
 * listing's totals map onto LiquidacionVO as: commissions lie_totalcomisiones, goals
 * lie_totalmetas (liq_totventas), other income lie_otroingreso (liq_monthextra), salary
 * lie_sueldo, discount lie_descuento (liq_totdescxatraso), advances lie_adelanto, debts lie_deuda
 * (liq_tototrosdescuentos) and the amount to pay lie_cobrar (liq_saldo).
 */
public class DAOLiquidaciones {

    /**
     * Trims every text column read, so names and dates come back without padding.
     */
    static final utLib ut = new utLib();

    /** Runs the caller's SQL over liquidacion_empleado (left joined with empleado); null on error. */
    public static List<LiquidacionVO> LisLiqui2(String sql) {
        try {
            DB.conecta();
            List<LiquidacionVO> lista = new ArrayList<LiquidacionVO>();
            DB.executeSQLQuery(sql);
            ResultSet rs = DB.resultset;
            // Labels are lowercased so the contains checks below match however the driver reports
            // case; a column aliased with "as" is found under its alias.
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            while (rs.next()) {
                LiquidacionVO l = new LiquidacionVO();
                // A fresh EmpleadoVO is attached to each row before any employee column is read,
                // so the getLiq_empledao calls below never dereference null, even when the query
                // selects no employee columns.
                l.setLiq_empledao(new EmpleadoVO());
                if (col.contains("lie_id")) l.setCodigo(rs.getInt("lie_id"));
                if (col.contains("lie_borrado")) l.setBorrado(rs.getInt("lie_borrado"));
                if (col.contains("lie_empleado")) l.getLiq_empledao().setCodigo(rs.getInt("lie_empleado"));
                if (col.contains("emp_nombre")) l.getLiq_empledao().setNombre(ut.trim(rs.getString("emp_nombre")));
                if (col.contains("emp_apelli")) l.getLiq_empledao().setApellido(ut.trim(rs.getString("emp_apelli")));
                if (col.contains("lie_creacion")) l.setLiq_fecha(ut.trim(rs.getString("lie_creacion")));
                if (col.contains("lie_desde")) l.setLiq_fechadesde(ut.trim(rs.getString("lie_desde")));
                if (col.contains("lie_hasta")) l.setLiq_fechahasta(ut.trim(rs.getString("lie_hasta")));
                if (col.contains("lie_moneda")) l.setMoneda(rs.getInt("lie_moneda"));
                if (col.contains("lie_cobrar")) l.setLiq_saldo(rs.getDouble("lie_cobrar"));
                if (col.contains("lie_totalcomisiones")) l.setLiq_totcomision(rs.getDouble("lie_totalcomisiones"));
                if (col.contains("lie_otroingreso")) l.setLiq_monthextra(rs.getDouble("lie_otroingreso"));
                if (col.contains("lie_sueldo")) l.setLiq_sueldo(rs.getDouble("lie_sueldo"));
                if (col.contains("lie_totalmetas")) l.setLiq_totventas(rs.getDouble("lie_totalmetas"));
                if (col.contains("lie_descuento")) l.setLiq_totdescxatraso(rs.getDouble("lie_descuento"));
                if (col.contains("lie_adelanto")) l.setLiq_adelanto(rs.getDouble("lie_adelanto"));
                if (col.contains("lie_deuda")) l.setLiq_tototrosdescuentos(rs.getDouble("lie_deuda"));
                lista.add(l);
            }
            // A query that matches nothing gives an empty list, not null.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar liquidaciones " + e);
            e.printStackTrace();
            // Null only on error, so callers must tell it apart from an empty list.
            return null;
        } finally {
            // Disconnects even after the return above or an exception, so the shared connection is
            // not left open between listings.
            DB.desconecta();
        }
    }
}
