/*
 * Handles gastoxingreso_balance rows, each holding gib_gasto and gib_ingreso codes with sucursal,
 * moneda, tipo, detalle and gib_sumasaldoanterior values, and also looks up single tip_gasto and
 * tip_ingreso rows by code. listar returns rows not marked deleted. insert and modify write the
 * eight data columns from a Gastoxingreso_balanceVO, and delete only sets gib_borrado to 1. max
 * reports the highest gib_id. Methods open with DB.conecta, take their result from DB.stmt or
 * DB.resultset and then call DB.desconecta. Writes return false on failure; lookups show a dialog
 * and return null.
 */
package Controler;

import Model.Gastoxingreso_balanceVO;
import Model.Tip_gastoVO;
import Model.Tip_ingresoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOGastoxingreso_balance {

    public static List<Gastoxingreso_balanceVO> listar() {
        try {
            // An empty list means no undeleted rows; null means the query threw and the dialog was
            // shown.
            List<Gastoxingreso_balanceVO> lista = new ArrayList<>();

            DB.conecta();

            // Rows with gib_borrado other than 0 are skipped, which is how delete(int) hides a row
            // without removing it. buscaGastoxingreso_balance has no such filter and still finds
            // deleted rows.
            String busca = "select gib_id, gib_gasto, gib_ingreso, gib_detalle, gib_sucursal, gib_moneda, " +
                    "gib_borrado, gib_sumasaldoanterior, gib_tipo from gastoxingreso_balance where  gib_borrado=0";

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {
                Gastoxingreso_balanceVO gastoxingreso_balance = new Gastoxingreso_balanceVO();
                gastoxingreso_balance.setGib_id(DB.resultset.getInt("gib_id"));
                gastoxingreso_balance.setGib_gasto(DB.resultset.getInt("gib_gasto"));
                gastoxingreso_balance.setGib_ingreso(DB.resultset.getInt("gib_ingreso"));
                gastoxingreso_balance.setGib_detalle(DB.resultset.getString("gib_detalle"));
                gastoxingreso_balance.setGib_sucursal(DB.resultset.getInt("gib_sucursal"));
                gastoxingreso_balance.setGib_moneda(DB.resultset.getInt("gib_moneda"));
                gastoxingreso_balance.setGib_borrado(DB.resultset.getInt("gib_borrado"));
                gastoxingreso_balance.setGib_tipo(DB.resultset.getInt("gib_tipo"));
                gastoxingreso_balance.setGib_sumasaldoanterior(DB.resultset.getInt("gib_sumasaldoanterior"));
                lista.add(gastoxingreso_balance);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar gastoxingreso_balance !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean insert(Gastoxingreso_balanceVO gastoxingreso_balance) {
        try {
            DB.conecta();
            // gib_id is left out, so the VO's id is ignored on insert. Placeholders 1 to 8 follow
            // this column list, which puts gib_sumasaldoanterior before gib_tipo, as the binds
            // below do.
            String insert = "INSERT INTO gastoxingreso_balance (gib_gasto,gib_ingreso,gib_detalle,gib_sucursal," +
                            "gib_moneda,gib_borrado,gib_sumasaldoanterior,gib_tipo )" + "values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1, gastoxingreso_balance.getGib_gasto());
            DB.stmt.setInt(2, gastoxingreso_balance.getGib_ingreso());
            DB.stmt.setString(3, gastoxingreso_balance.getGib_detalle());
            DB.stmt.setInt(4, gastoxingreso_balance.getGib_sucursal());
            DB.stmt.setInt(5, gastoxingreso_balance.getGib_moneda());
            DB.stmt.setInt(6, gastoxingreso_balance.getGib_borrado());
            DB.stmt.setInt(7, gastoxingreso_balance.getGib_sumasaldoanterior());
            DB.stmt.setInt(8, gastoxingreso_balance.getGib_tipo());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modify(Gastoxingreso_balanceVO gastoxingreso_balance) {
        try {
            DB.conecta();
            // gib_id is not a SET column; it only picks the row through the concatenated WHERE, so
            // the id cannot change here. Because gib_borrado is written from the VO, this method
            // can also set or clear the deleted mark, unlike delete, which only sets it.
            String modify = "UPDATE"+" gastoxingreso_balance SET gib_gasto=?,gib_ingreso=?,gib_detalle=?," +
                    "gib_sucursal=?,gib_moneda=?,gib_borrado=?,gib_sumasaldoanterior=?,gib_tipo=? WHERE gib_id = "+gastoxingreso_balance.getGib_id();
            DB.executeSqlPs(modify);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1, gastoxingreso_balance.getGib_gasto());
            DB.stmt.setInt(2, gastoxingreso_balance.getGib_ingreso());
            DB.stmt.setString(3, gastoxingreso_balance.getGib_detalle());
            DB.stmt.setInt(4, gastoxingreso_balance.getGib_sucursal());
            DB.stmt.setInt(5, gastoxingreso_balance.getGib_moneda());
            DB.stmt.setInt(6, gastoxingreso_balance.getGib_borrado());
            DB.stmt.setInt(7, gastoxingreso_balance.getGib_sumasaldoanterior());
            DB.stmt.setInt(8, gastoxingreso_balance.getGib_tipo());
            // The affected-row count is not checked, so an id that matches no row still gives
            // true.
            DB.stmt.executeUpdate();
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }


    public static Gastoxingreso_balanceVO buscaGastoxingreso_balance(int codigo)
    {
        try
        {
            DB.conecta();

            String busca = "select gib_id, gib_gasto, gib_ingreso, gib_detalle, gib_sucursal, gib_moneda,"+
                           " gib_borrado, gib_sumasaldoanterior, gib_tipo from gastoxingreso_balance " +
                    "where gib_id=" + codigo;

            DB.executeSQLQuery(busca);
            // Created before the loop, so an unknown id returns a VO whose setters were never
            // called, not null. If more than one row matched, the last row's values would remain.
            Gastoxingreso_balanceVO gastoxingreso_balance = new Gastoxingreso_balanceVO();
            while(DB.resultset.next())
            {
                gastoxingreso_balance.setGib_id(DB.resultset.getInt("gib_id"));
                gastoxingreso_balance.setGib_gasto(DB.resultset.getInt("gib_gasto"));
                gastoxingreso_balance.setGib_ingreso(DB.resultset.getInt("gib_ingreso"));
                gastoxingreso_balance.setGib_detalle(DB.resultset.getString("gib_detalle"));
                gastoxingreso_balance.setGib_sucursal(DB.resultset.getInt("gib_sucursal"));
                gastoxingreso_balance.setGib_moneda(DB.resultset.getInt("gib_moneda"));
                gastoxingreso_balance.setGib_borrado(DB.resultset.getInt("gib_borrado"));
                gastoxingreso_balance.setGib_sumasaldoanterior(DB.resultset.getInt("gib_sumasaldoanterior"));
                gastoxingreso_balance.setGib_tipo(DB.resultset.getInt("gib_tipo"));
            }
            return gastoxingreso_balance;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar gastoxingreso_balance !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }
    }

    // Borrado lógico: marca la fila como borrada
    public static boolean delete(int id) {
        try {
            DB.conecta();
            // The row stays in the table. listar stops returning it, but
            // buscaGastoxingreso_balance and max still see it. Calling this twice on the same id
            // leaves gib_borrado at 1 and returns true both times.
            String modify = "UPDATE gastoxingreso_balance SET gib_borrado=1 WHERE gib_id = ?";
            DB.executeSqlPs(modify);
            if (DB.stmt == null)
                return false;
            DB.stmt.setInt(1, id);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static int max() {

        // Returns 0 when the query throws, finds no row, or the table is empty: max over no rows
        // is NULL, which getInt reads as 0. Deleted rows still count because there is no
        // gib_borrado filter.
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(gib_id) as cod FROM gastoxingreso_balance";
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

    public static Tip_gastoVO buscaTip_gasto(int codigo)
    {
        try
        {
            DB.conecta();

            String busca = "select tg_codigo, tg_fecha, tg_descripcion, tg_borrado, tg_usuario, "+
                           "tg_maquina from tip_gasto where tg_codigo=" + codigo;

            DB.executeSQLQuery(busca);
            // Same pattern as buscaGastoxingreso_balance but on tip_gasto, with no tg_borrado
            // filter, so a code marked deleted is still returned. An unknown code yields an
            // unfilled VO, not null.
            Tip_gastoVO tip_gasto = new Tip_gastoVO();
            while(DB.resultset.next())
            {
                tip_gasto.setTg_codigo(DB.resultset.getInt("tg_codigo"));
                tip_gasto.setTg_fecha(DB.resultset.getString("tg_fecha"));
                tip_gasto.setTg_descripcion(DB.resultset.getString("tg_descripcion"));
                tip_gasto.setTg_borrado(DB.resultset.getInt("tg_borrado"));
                tip_gasto.setTg_usuario(DB.resultset.getInt("tg_usuario"));
                tip_gasto.setTg_maquina(DB.resultset.getString("tg_maquina"));
            }
            return tip_gasto;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar tip_gasto !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static Tip_ingresoVO buscaTip_ingreso(int codigo)
    {
        try
        {
            DB.conecta();

            // Only four columns are read, so any other Tip_ingresoVO fields stay unset on the
            // returned object. An unknown code still returns an unfilled VO, not null.
            String busca = "select ti_codigo, ti_fecha, ti_descripcion, ti_borrado from tip_ingreso where ti_codigo=" + codigo;

            DB.executeSQLQuery(busca);
            Tip_ingresoVO tip_ingreso = new Tip_ingresoVO();
            while(DB.resultset.next())
            {
                tip_ingreso.setTi_codigo(DB.resultset.getInt("ti_codigo"));
                tip_ingreso.setTi_fecha(DB.resultset.getString("ti_fecha"));
                tip_ingreso.setTi_descripcion(DB.resultset.getString("ti_descripcion"));
                tip_ingreso.setTi_borrado(DB.resultset.getInt("ti_borrado"));
            }
            return tip_ingreso;
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(null,
                    "Error al buscar tip_ingreso !!! " + e);

            return null;
        } finally {
            DB.desconecta();
        }
    }
}
