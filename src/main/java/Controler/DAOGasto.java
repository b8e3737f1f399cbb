package Controler;

import Model.GastoVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Expenses (table gasto, numbered g_nro). An expense paid from the cash desk (ingresarencaja 1,
 * g_ingresoencaja) also writes its outflow to the ingresoegreso ledger with origin "GASTO" and the
 * expense number, which is the row the annulment screens mark deleted together with the expense.
 */
public class DAOGasto {

    /**
     * One shared helper used to trim every text read from or written to the database.
     */
    static final utLib ut = new utLib();

    /**
     * Links an expense to its ledger row. egreso inserts with this origin and actualiza deletes by
     * it, so if it changes, existing ledger rows are no longer found.
     */
    private static final String ORIGEN = "GASTO";

    /** Highest g_nro, 0 when empty; callers take the next one. */
    public static int ultimoCod() {
        return maximo("select max(g_nro) as codigo from gasto");
    }

    /** Same as ultimoCod, inside the caller's connection (and transaction). */
    public static int ultimoCod(Connection con) throws Exception {
        // Reads on the caller's connection, so it sees expense rows that the caller's open
        // transaction has inserted but not committed.
        int codigo = 0;
        PreparedStatement ps = con.prepareStatement("select max(g_nro) as codigo from gasto");
        ResultSet rs = ps.executeQuery();
        // max() over an empty table yields SQL NULL, which getInt turns into 0.
        if (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return codigo;
    }

    /** Highest number of the plate-desk expenses (table gasto_otrochapa, got_nro). */
    public static int ultimoCodChapa() {
        return maximo("select max(got_nro) as codigo from gasto_otrochapa");
    }

    /**
     * On error it shows a dialog and returns 0, so callers cannot tell a failure from an empty
     * table.
     */
    private static int maximo(String sql) {
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar gasto " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /** Stores the expense (and its cash outflow when paid from the cash desk) in one transaction. */
    public static boolean alta(GastoVO gasto) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            // Auto-commit is off so the expense and its ledger row are committed or rolled back
            // together.
            con.setAutoCommit(false);
            alta(con, gasto);
            con.commit();
            return true;
        } catch (Exception e) {
            // A failed rollback is only logged; the dialog still reports the original error.
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            cerrar(con);
        }
    }

    /** Stores the expense inside the caller's connection, with its cash outflow when paid from the cash desk. */
    public static void alta(Connection con, GastoVO gasto) throws Exception {
        // Both steps use the same connection, so if the ledger insert fails, the caller's rollback
        // also drops the expense row.
        inserta(con, gasto, false, false, false);
        egreso(con, gasto);
    }

    /** Like alta, also storing the bank, deposit slip and invoice number the expense screen asks for. */
    public static void altagasto(Connection con, GastoVO gasto) throws Exception {
        inserta(con, gasto, true, false, false);
        egreso(con, gasto);
    }

    /**
     * Expense of a plate-desk settlement: also stores the advance and debt discounted and the
     * employee paid. No ledger row: the settlement screen writes its own.
     */
    public static void altaParaChaperia(Connection con, GastoVO gasto) throws Exception {
        inserta(con, gasto, false, true, false);
    }

    /**
     * Expense that belongs to a settlement (g_codigoliquidacion) and does not pass through the
     * cash desk: no ingresoegreso row, whatever ingresarencaja says.
     */
    public static void altaSinEgreIngLiquida(Connection con, GastoVO gasto) throws Exception {
        inserta(con, gasto, false, false, true);
    }

    /**
     * Builds the column list and binds values in the same order, so every column added here needs
     * a matching setter below at the same position. At most one flag is set by each caller here,
     * but the count adds up either way: 15 base columns, or 17 with banco, 18 with chaperia, 16
     * with liquidacion.
     */
    private static void inserta(Connection con, GastoVO gasto, boolean banco, boolean chaperia, boolean liquidacion) throws Exception {
        String columnas = "g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_cierre, "
                + "g_deposito, g_tipgasto, g_valor, g_ingresoencaja, g_numfactura";
        int n = 15;
        if (banco) {
            columnas += ", g_codbanco, g_nrodeposito";
            n += 2;
        }
        if (chaperia) {
            columnas += ", g_adelanto_monto, g_deuda_monto, g_funcionario";
            n += 3;
        }
        if (liquidacion) {
            columnas += ", g_codigoliquidacion";
            n += 1;
        }
        // Writes n placeholders; with banco, n is 17 and the list reads "?,?,...?" with 17 marks.
        StringBuilder valores = new StringBuilder("?");
        for (int i = 1; i < n; i++) {
            valores.append(",?");
        }
        PreparedStatement ps = con.prepareStatement("insert into gasto(" + columnas + ")values(" + valores + ")");
        int i = 1;
        ps.setInt(i++, gasto.getCodigo());
        ps.setString(i++, ut.trim(gasto.getFecha()));
        ps.setString(i++, ut.trim(gasto.getFechacarga()));
        ps.setDouble(i++, gasto.getMonto());
        ps.setString(i++, ut.trim(gasto.getMotivo()).toUpperCase());
        ps.setInt(i++, gasto.getMoneda());
        // New expenses are always stored as not deleted (g_borrado 0).
        ps.setInt(i++, 0);
        ps.setInt(i++, gasto.getUsuario());
        ps.setString(i++, ut.trim(gasto.getCaja()));
        // g_cierre starts at 0 on every new expense.
        ps.setInt(i++, 0);
        ps.setInt(i++, gasto.getG_deposito());
        ps.setInt(i++, gasto.getG_tipgasto());
        ps.setDouble(i++, gasto.getValor());
        // Settlement expenses are stored with g_ingresoencaja 0 whatever the VO says, so the row
        // agrees with the absence of a ledger row.
        ps.setInt(i++, liquidacion ? 0 : gasto.getIngresarencaja());
        ps.setString(i++, ut.trim(gasto.getG_numfactura()));
        if (banco) {
            ps.setInt(i++, gasto.getG_codbanco());
            ps.setString(i++, ut.trim(gasto.getG_nrodeposito()));
        }
        if (chaperia) {
            ps.setDouble(i++, gasto.getG_adelanto_monto());
            ps.setDouble(i++, gasto.getG_deuda_monto());
            ps.setInt(i++, gasto.getG_funcionario());
        }
        if (liquidacion) {
            ps.setInt(i++, gasto.getCodigoliquidacion());
        }
        ps.executeUpdate();
        ps.close();
    }

    private static void egreso(Connection con, GastoVO gasto) throws Exception {
        // Only the value 1 writes a ledger row; any other value leaves the cash desk untouched.
        if (gasto.getIngresarencaja() == 1) {
            // The ledger row takes the expense number as its operation, which is how actualiza
            // finds it again. It uses the expense's own date.
            DAOIngresoEgreso.insertarConFecha(con, ORIGEN, gasto.getCodigo(), "GASTO POR " + ut.trim(gasto.getMotivo()).toUpperCase(),
                    gasto.getMoneda(), 0.0, gasto.getMonto(), gasto.getUsuario(), ut.trim(gasto.getFecha()));
        }
    }

    /**
     * Rewrites the expense's date, amount, reason, currency, type, user and cash flag, and keeps
     * its cash outflow in step: the ledger row of the expense is replaced (removed when the
     * expense no longer goes through the cash desk).
     */
    public static void modificacion(Connection con, GastoVO gasto) throws Exception {
        actualiza(con, gasto, false);
    }

    /** Like modificacion, also rewriting bank, deposit slip and invoice number. */
    public static void modificaciongasto(Connection con, GastoVO gasto) throws Exception {
        actualiza(con, gasto, true);
    }

    /**
     * Leaves g_fechacarga, g_borrado, g_cierre and the plate-desk and settlement columns as they
     * are.
     */
    private static void actualiza(Connection con, GastoVO gasto, boolean banco) throws Exception {
        String sql = "update gasto set g_fecha=?, g_monto=?, g_motivo=?, g_moneda=?, g_usuario=?, g_caja=?, g_deposito=?, "
                + "g_tipgasto=?, g_valor=?, g_ingresoencaja=?, g_numfactura=?"
                + (banco ? ", g_codbanco=?, g_nrodeposito=?" : "") + " where g_nro=?";
        PreparedStatement ps = con.prepareStatement(sql);
        int i = 1;
        ps.setString(i++, ut.trim(gasto.getFecha()));
        ps.setDouble(i++, gasto.getMonto());
        ps.setString(i++, ut.trim(gasto.getMotivo()).toUpperCase());
        ps.setInt(i++, gasto.getMoneda());
        ps.setInt(i++, gasto.getUsuario());
        ps.setString(i++, ut.trim(gasto.getCaja()));
        ps.setInt(i++, gasto.getG_deposito());
        ps.setInt(i++, gasto.getG_tipgasto());
        ps.setDouble(i++, gasto.getValor());
        ps.setInt(i++, gasto.getIngresarencaja());
        ps.setString(i++, ut.trim(gasto.getG_numfactura()));
        if (banco) {
            ps.setInt(i++, gasto.getG_codbanco());
            ps.setString(i++, ut.trim(gasto.getG_nrodeposito()));
        }
        // g_nro is bound last because it fills the where clause that follows the optional bank
        // columns.
        ps.setInt(i++, gasto.getCodigo());
        ps.executeUpdate();
        ps.close();

        // The ledger row is deleted and then rewritten instead of updated. This covers all three
        // changes: the cash flag going from 1 to 0, from 0 to 1, or a new amount or date.
        ps = con.prepareStatement("delete from ingresoegreso where ie_origen=? and ie_codoperacion=?");
        ps.setString(1, ORIGEN);
        ps.setInt(2, gasto.getCodigo());
        ps.executeUpdate();
        ps.close();
        egreso(con, gasto);
    }

    /** User that registered the expense (g_usuario); 0 when it does not exist. */
    public static int saberUsuario(Connection con, int codigo) throws Exception {
        int usuario = 0;
        // Also gives 0 when the stored g_usuario is NULL, since getInt maps NULL to 0.
        PreparedStatement ps = con.prepareStatement("select g_usuario from gasto where g_nro=?");
        ps.setInt(1, codigo);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            usuario = rs.getInt("g_usuario");
        }
        rs.close();
        ps.close();
        return usuario;
    }

    /** The expense with that number if not deleted; an empty VO (codigo 0) otherwise. */
    public static GastoVO buscaGasto(int codigo) {
        GastoVO gasto = new GastoVO();
        try {
            Connection con = Conexion.conectar();
            // A deleted expense is treated as not found, and the caller gets the empty VO.
            PreparedStatement ps = con.prepareStatement("select * from gasto where g_nro=? and g_borrado=0");
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            // The column set is read before the first row, so cargar only touches columns the
            // query actually returned.
            Set<String> col = DB.columnas(rs);
            if (rs.next()) {
                gasto = cargar(rs, col);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gasto " + e);
            e.printStackTrace();
        }
        return gasto;
    }

    /** Runs the caller's SQL over gasto; the columns it selects are the ones set. Null on error. */
    public static List<GastoVO> lis_gastoSQL(String sql) {
        try {
            DB.conecta();
            List<GastoVO> lista = new ArrayList<GastoVO>();
            DB.executeSQLQuery(sql);
            Set<String> col = DB.columnas(DB.resultset);
            while (DB.resultset.next()) {
                lista.add(cargar(DB.resultset, col));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar gastos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as lis_gastoSQL for the expense listing, whose query joins the expense type; on error
     * it gives an empty list, so the listing shows no rows.
     */
    public static List<GastoVO> lis_gastoSQL2(String sql) {
        // A null result here only ever means lis_gastoSQL failed.
        List<GastoVO> lista = lis_gastoSQL(sql);
        return lista != null ? lista : new ArrayList<GastoVO>();
    }


    /**
     * Sets only the fields whose column is in the set; the rest keep the GastoVO defaults. Names
     * are matched exactly as written here, in lowercase.
     */
    private static GastoVO cargar(ResultSet rs, Set<String> col) throws Exception {
        GastoVO g = new GastoVO();
        if (col.contains("g_nro")) g.setCodigo(rs.getInt("g_nro"));
        if (col.contains("g_borrado")) g.setBorrado(rs.getInt("g_borrado"));
        if (col.contains("g_fecha")) g.setFecha(ut.trim(rs.getString("g_fecha")));
        if (col.contains("g_fechacarga")) g.setFechacarga(ut.trim(rs.getString("g_fechacarga")));
        if (col.contains("g_monto")) g.setMonto(rs.getDouble("g_monto"));
        if (col.contains("g_valor")) g.setValor(rs.getDouble("g_valor"));
        if (col.contains("g_motivo")) g.setMotivo(ut.trim(rs.getString("g_motivo")));
        if (col.contains("g_moneda")) g.setMoneda(rs.getInt("g_moneda"));
        if (col.contains("g_usuario")) g.setUsuario(rs.getInt("g_usuario"));
        if (col.contains("g_caja")) g.setCaja(ut.trim(rs.getString("g_caja")));
        if (col.contains("g_deposito")) g.setG_deposito(rs.getInt("g_deposito"));
        if (col.contains("g_tipgasto")) g.setG_tipgasto(rs.getInt("g_tipgasto"));
        if (col.contains("g_ingresoencaja")) g.setIngresarencaja(rs.getInt("g_ingresoencaja"));
        if (col.contains("g_numfactura")) g.setG_numfactura(ut.trim(rs.getString("g_numfactura")));
        if (col.contains("g_codbanco")) g.setG_codbanco(rs.getInt("g_codbanco"));
        if (col.contains("g_nrodeposito")) g.setG_nrodeposito(ut.trim(rs.getString("g_nrodeposito")));
        if (col.contains("g_adelanto_monto")) g.setG_adelanto_monto(rs.getDouble("g_adelanto_monto"));
        if (col.contains("g_deuda_monto")) g.setG_deuda_monto(rs.getDouble("g_deuda_monto"));
        if (col.contains("g_funcionario")) g.setG_funcionario(rs.getInt("g_funcionario"));
        if (col.contains("g_codigoliquidacion")) g.setCodigoliquidacion(rs.getInt("g_codigoliquidacion"));
        return g;
    }

    private static void cerrar(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
