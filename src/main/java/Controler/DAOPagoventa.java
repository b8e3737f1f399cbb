/*
 * Numbers, inserts and lists sale payment rows through the static DB helper, whose single shared
 * connection, statement and result set each method opens and closes again in its finally block.
 * Callers read the highest pven_nro or the next receipt number first, then set them on the
 * PagoventaVO passed to altaEntrega. Listing runs SQL the caller builds and turns each row into a
 * PagoventaVO. Numeric fields whose column is not selected come back as 0, and text fields are set
 * only when their column is present. Each method shows any error in a dialog and returns a neutral
 * value instead of throwing.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;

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
 * Payments of sales (table pagoventa): one row per collection, pven_numventa being the operation
 * paid and pven_tipventa its type. The cash counts list the rows still open (pven_cierre 0).
 */
public class DAOPagoventa {

    /**
     * Trims every text value written or read.
     */
    static final utLib ut = new utLib();

    /** Highest pven_nro, 0 when empty; callers take the next one. */
    public static int ultimoCod() {
        // When the table is empty, max gives SQL NULL, and getInt reads that as 0, so the caller's
        // next number is 1.
        return maximo("select max(pven_nro) as codigo from pagoventa");
    }

    /** Next receipt number: the highest pven_nrorecibo plus one. */
    public static int nextNrorecibo() {
        // Adds one to the highest stored receipt: with 41 stored it returns 42, and with an empty
        // table or a failed query (maximo gives 0) it returns 1.
        return maximo("select max(pven_nrorecibo) as codigo from pagoventa") + 1;
    }

    /**
     * Shared by both number lookups, which alias their max as "codigo". Any failure is reported
     * and turned into 0, so callers never see an exception.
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
            JOptionPane.showMessageDialog(null, "Error al consultar pago de venta " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the payment of a sale's delivery (the down payment collected at the cash desk), with
     * the VO's code and receipt number.
     */
    public static boolean altaEntrega(PagoventaVO pago) {
        try {
            DB.conecta();
            // The values list has 24 placeholders, then the literal 0 for pven_cierre, then 5
            // more, so 29 parameters fill 30 columns. From pven_nrosuboperacion on, each parameter
            // index is one less than the column's position. A column added before or after
            // pven_cierre must keep the SQL and the setters in step.
            String sql = "insert into pagoventa(pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, pven_caja, "
                    + "pven_cliente, pven_exoneracion, pven_tiptcre, pven_numtcre, pven_tiptdeb, pven_numtdeb, pven_totalgs, pven_totald, "
                    + "pven_montorgs, pven_vuelto, pven_moneda, pven_cdolar, pven_creal, pven_cpeso, pven_ceuro, pven_efectivo, "
                    + "pven_borrado, pven_cierre, pven_nrosuboperacion, pven_deposito, pven_entregaventa, pven_formadepago, pven_nrorecibo)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            // When preparing the statement leaves DB.stmt null, the user is told there is no
            // connection and nothing is stored. The finally block still disconnects.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            // Without a day rate on the VO, the four exchange-rate columns take whatever a fresh
            // CotizacionVO returns, instead of failing on null.
            CotizacionVO coti = pago.getCotizaciondia() != null ? pago.getCotizaciondia() : new CotizacionVO();
            DB.stmt.setInt(1, pago.getCodigo());
            DB.stmt.setInt(2, pago.getNroperacion());
            DB.stmt.setInt(3, pago.getTipooperacion());
            DB.stmt.setString(4, ut.trim(pago.getFecha()));
            DB.stmt.setString(5, ut.trim(pago.getHora()));
            DB.stmt.setInt(6, pago.getUsuario());
            DB.stmt.setString(7, ut.trim(pago.getCaja()));
            // A payment with no client stores an empty string in pven_cliente.
            DB.stmt.setString(8, pago.getCliente() != null ? ut.trim(pago.getCliente().getCedula()) : "");
            DB.stmt.setDouble(9, pago.getExoneracion());
            DB.stmt.setInt(10, pago.getTiptcredito());
            DB.stmt.setString(11, ut.trim(pago.getNumtcredito()));
            DB.stmt.setInt(12, pago.getTiptdebito());
            DB.stmt.setString(13, ut.trim(pago.getNumtdebito()));
            DB.stmt.setDouble(14, pago.getTotalgs());
            DB.stmt.setDouble(15, pago.getTotald());
            DB.stmt.setDouble(16, pago.getMontoreci());
            DB.stmt.setDouble(17, pago.getVuelto());
            DB.stmt.setInt(18, pago.getMoneda());
            DB.stmt.setDouble(19, coti.getDolarventa());
            DB.stmt.setDouble(20, coti.getRealventa());
            DB.stmt.setDouble(21, coti.getPesoventa());
            DB.stmt.setDouble(22, coti.getEuroventa());
            DB.stmt.setInt(23, pago.getEfectivo());
            DB.stmt.setInt(24, pago.getBorrado());
            DB.stmt.setInt(25, pago.getNrosuboperacion());
            DB.stmt.setInt(26, pago.getPven_deposito());
            DB.stmt.setInt(27, pago.getPven_entregaventa());
            DB.stmt.setString(28, ut.trim(pago.getPven_formadepago()));
            DB.stmt.setInt(29, pago.getPven_nrorecibo());
            // The insert runs on the helper's connection without an explicit commit here, so the
            // row persists only as that connection's commit mode allows.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de entrega " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Runs the caller's SQL over pagoventa; the columns it selects are the ones set. Null on error. */
    public static List<PagoventaVO> lisPagventaSQL(String sql) {
        try {
            DB.conecta();
            List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
            DB.executeSQLQuery(sql);
            ResultSet rs = DB.resultset;
            // The set holds lowercased labels, the form the helpers below check, so aliased
            // columns also count.
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            while (rs.next()) {
                lista.add(cargar(rs, col));
            }
            // No matching rows gives an empty list, while an error gives null below.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar pagos de venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns 0 for a column the query did not select, so the same loader serves both partial and
     * full selects.
     */
    private static double dbl(ResultSet rs, Set<String> col, String c) throws Exception {
        return col.contains(c) ? rs.getDouble(c) : 0;
    }

    private static int ent(ResultSet rs, Set<String> col, String c) throws Exception {
        return col.contains(c) ? rs.getInt(c) : 0;
    }

    /**
     * The client and the exchange rate are always new, non-null objects, so screens can read
     * getCliente().getCedula() or the rates without checking. Only the cedula is loaded into the
     * client.
     */
    private static PagoventaVO cargar(ResultSet rs, Set<String> col) throws Exception {
        PagoventaVO pago = new PagoventaVO();
        pago.setCliente(new ClienteVO());
        pago.setCotizaciondia(new CotizacionVO());
        pago.setCodigo(ent(rs, col, "pven_nro"));
        pago.setBorrado(ent(rs, col, "pven_borrado"));
        pago.setNroperacion(ent(rs, col, "pven_numventa"));
        pago.setTipooperacion(ent(rs, col, "pven_tipventa"));
        pago.setNrosuboperacion(ent(rs, col, "pven_nrosuboperacion"));
        // Text fields are set only when present, so an unselected one keeps the value a new
        // PagoventaVO starts with, unlike numeric fields, which are forced to 0.
        if (col.contains("pven_fecha")) pago.setFecha(ut.trim(rs.getString("pven_fecha")));
        if (col.contains("pven_hora")) pago.setHora(ut.trim(rs.getString("pven_hora")));
        if (col.contains("pven_caja")) pago.setCaja(ut.trim(rs.getString("pven_caja")));
        if (col.contains("pven_cliente")) pago.getCliente().setCedula(ut.trim(rs.getString("pven_cliente")));
        if (col.contains("pven_numtcre")) pago.setNumtcredito(ut.trim(rs.getString("pven_numtcre")));
        if (col.contains("pven_numtdeb")) pago.setNumtdebito(ut.trim(rs.getString("pven_numtdeb")));
        if (col.contains("pven_formadepago")) pago.setPven_formadepago(ut.trim(rs.getString("pven_formadepago")));
        pago.setUsuario(ent(rs, col, "pven_usuario"));
        pago.setTiptcredito(ent(rs, col, "pven_tiptcre"));
        pago.setTiptdebito(ent(rs, col, "pven_tiptdeb"));
        pago.setMoneda(ent(rs, col, "pven_moneda"));
        pago.setEfectivo(ent(rs, col, "pven_efectivo"));
        // pven_giro, pven_depbancario, pven_nrorecibointeres and the pven_tot* breakdowns below
        // are not written by altaEntrega. They are filled only when the caller's query selects
        // them.
        pago.setGiro(ent(rs, col, "pven_giro"));
        pago.setDepbancario(ent(rs, col, "pven_depbancario"));
        pago.setPven_deposito(ent(rs, col, "pven_deposito"));
        pago.setPven_entregaventa(ent(rs, col, "pven_entregaventa"));
        pago.setPven_nrorecibo(ent(rs, col, "pven_nrorecibo"));
        pago.setPven_nrorecibointeres(ent(rs, col, "pven_nrorecibointeres"));
        pago.setExoneracion(dbl(rs, col, "pven_exoneracion"));
        pago.setTotalgs(dbl(rs, col, "pven_totalgs"));
        pago.setTotald(dbl(rs, col, "pven_totald"));
        pago.setMontoreci(dbl(rs, col, "pven_montorgs"));
        pago.setVuelto(dbl(rs, col, "pven_vuelto"));
        pago.getCotizaciondia().setDolarventa(dbl(rs, col, "pven_cdolar"));
        pago.getCotizaciondia().setRealventa(dbl(rs, col, "pven_creal"));
        pago.getCotizaciondia().setPesoventa(dbl(rs, col, "pven_cpeso"));
        pago.getCotizaciondia().setEuroventa(dbl(rs, col, "pven_ceuro"));
        pago.setToteguarani(dbl(rs, col, "pven_toteguarani"));
        pago.setTotedolar(dbl(rs, col, "pven_totedolar"));
        pago.setTotereal(dbl(rs, col, "pven_totereal"));
        pago.setTotepeso(dbl(rs, col, "pven_totepeso"));
        pago.setToteeuro(dbl(rs, col, "pven_toteeuro"));
        pago.setTotalcheque(dbl(rs, col, "pven_totalcheque"));
        pago.setTotaltcredito(dbl(rs, col, "pven_totaltcredito"));
        pago.setTotaltdebito(dbl(rs, col, "pven_totaltdebito"));
        pago.setTotalnota(dbl(rs, col, "pven_totalnota"));
        pago.setTotalgiro(dbl(rs, col, "pven_totalgiro"));
        pago.setTotaldepbancario(dbl(rs, col, "pven_totaldepbancario"));
        pago.setTotvueguarani(dbl(rs, col, "pven_totvueguarani"));
        pago.setTotvuedolar(dbl(rs, col, "pven_totvuedolar"));
        pago.setTotvuereal(dbl(rs, col, "pven_totvuereal"));
        pago.setTotvuepeso(dbl(rs, col, "pven_totvuepeso"));
        pago.setTotvueeuro(dbl(rs, col, "pven_totvueeuro"));
        return pago;
    }
}
