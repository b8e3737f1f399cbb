/*
 * Reads and writes the credit rows of ventacre. Every public lookup goes through lista, which
 * opens its own connection from Conexion, binds its parameters by position and turns each row into
 * a VO with cargar; on error it shows a dialog and gives back what it has read so far. BuscaCon
 * and Buscanumventa fall back to nuevo, so callers get a VO with a client and a quotation even
 * when nothing matched. The pair ultimoCod(Connection) and alta(Connection, VentacredVO) work on
 * the caller's connection and leave it open, so both can run in one transaction. The other write
 * and read methods open and close their own connection, and ultimoCod() uses the shared static DB
 * helper.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.VentacredVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Credit operations in table ventacre (one row per credit, keyed by venc_nro; the client is the
 * cedula in venc_cliente). venc_tipoperacion tells what the credit is for (0 sale, 5 plate, 7
 * judicial costs, 8 initial debt, 12 insurance, 13 maintenance, 14 equipment, 18 parts); for
 * 13, 14 and 18 venc_operacionrelacionada holds the number of the related sale.
 */
public class DAOVentacred {

    /**
     * Shared helper whose trim is applied to most strings bound or read here; venc_chasis and
     * venc_chasisjudiciales are read untrimmed.
     */
    static final utLib ut = new utLib();

    /**
     * The left join keeps credits whose cedula has no row in clientes, with null names. Trimming
     * both sides lets padded cedulas match. Callers append a where clause, which is why the text
     * ends in a space.
     */
    private static final String SELECT = "select ventacre.*, cli_nombre, cli_apelli from ventacre "
            + "left join clientes on trim(cli_cedula)=trim(venc_cliente) ";

    /**
     * Thirty columns and thirty placeholders; the order must match the setters in alta(Connection,
     * VentacredVO) one to one. Columns left out, such as venc_seguro or venc_observacion, take the
     * table's defaults.
     */
    private static final String INSERT = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, "
            + "venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, "
            + "venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador, venc_numventa, venc_tipoperacion, "
            + "venc_fechaentrega, venc_moneda, venc_inientrega, venc_empleado, venc_resultadoverificacion, venc_costo, "
            + "venc_montocuotaunit, venc_operacionrelacionada)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Highest venc_nro, 0 when empty; callers take the next one. */
    public static int ultimoCod() {
        // max over an empty table still returns one row, holding NULL, which getInt reads as 0.
        // With rows 1 to 41 it returns 41.
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(venc_nro) as codigo from ventacre");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar credito " + e);
            e.printStackTrace();
            return 0;
        } finally {
            // Runs after the return in the try as well as after an error, so the shared DB
            // connection is released in both cases.
            DB.desconecta();
        }
    }

    /** Same as ultimoCod, inside the caller's connection (and transaction). */
    public static int ultimoCod(Connection con) throws Exception {
        // Runs on the caller's connection, so a credit already inserted earlier in the same
        // transaction is counted. The connection is not closed here because it belongs to the
        // caller.
        int codigo = 0;
        PreparedStatement ps = con.prepareStatement("select max(venc_nro) as codigo from ventacre");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return codigo;
    }

    /** Inserts the credit with the VO's code. */
    public static boolean alta(VentacredVO cred) {
        // Stays null when conectar throws, which is why the finally block checks it before
        // closing.
        Connection con = null;
        try {
            con = Conexion.conectar();
            alta(con, cred);
            // True only after the insert has run without an exception; any error shows a dialog
            // and returns false.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito " + e);
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Inserts the credit inside the caller's connection; errors go to the caller. */
    public static void alta(Connection con, VentacredVO cred) throws Exception {
        // A credit without a day's quotation gets a fresh CotizacionVO, so columns 14 to 17 take
        // that VO's values instead of failing on null.
        CotizacionVO coti = cred.getCotizaciondia() != null ? cred.getCotizaciondia() : new CotizacionVO();
        PreparedStatement ps = con.prepareStatement(INSERT);
        ps.setInt(1, cred.getCodigo());
        // A credit with no client is stored with an empty cedula.
        ps.setString(2, cred.getCliente() != null ? ut.trim(cred.getCliente().getCedula()) : "");
        ps.setString(3, ut.trim(cred.getFecha()));
        ps.setString(4, ut.trim(cred.getFechacarga()));
        ps.setInt(5, cred.getTipopago());
        ps.setInt(6, cred.getTipcobro());
        ps.setInt(7, cred.getCantcuota());
        ps.setString(8, ut.trim(cred.getFechaini()));
        ps.setDouble(9, cred.getInteres());
        ps.setDouble(10, cred.getMontoxcuo());
        ps.setDouble(11, cred.getTotalcredit());
        ps.setDouble(12, cred.getEntrega());
        ps.setDouble(13, cred.getSaldo());
        ps.setDouble(14, coti.getDolarventa());
        ps.setDouble(15, coti.getRealventa());
        ps.setDouble(16, coti.getPesoventa());
        ps.setDouble(17, coti.getEuroventa());
        ps.setInt(18, cred.getBorrado());
        ps.setInt(19, cred.getCancelado());
        ps.setInt(20, cred.getCobrador());
        ps.setInt(21, cred.getNumventa());
        ps.setInt(22, cred.getTipoperacion());
        ps.setString(23, ut.trim(cred.getFecentrega()));
        ps.setInt(24, cred.getMoneda());
        ps.setDouble(25, cred.getInientrega());
        ps.setInt(26, cred.getEmpleado());
        ps.setString(27, ut.trim(cred.getResultadoverificacion()));
        // Cost and unit installment are bound as ints, while cargar reads them as doubles and
        // truncates, so a stored 1500.75 comes back as 1500.
        ps.setInt(28, cred.getVenc_costo());
        ps.setInt(29, cred.getVenc_montocuotaunit());
        ps.setInt(30, cred.getOperacionRelacionada());
        ps.executeUpdate();
        ps.close();
    }

    /** Credit by its number; an empty VO (codigo 0) when there is none. */
    public static VentacredVO BuscaCon(int numcredito) {
        // There is no venc_borrado filter, so a deleted credit can be returned. When several rows
        // match, the first one read is used.
        List<VentacredVO> lis = lista(SELECT + "where venc_nro=?", numcredito);
        return lis.isEmpty() ? nuevo() : lis.get(0);
    }

    /** Credit, not deleted, of a sale number; an empty VO (codigo 0) when there is none. */
    public static VentacredVO Buscanumventa(int numventa) {
        // When one sale has several live credits, the one with the lowest venc_nro is returned.
        List<VentacredVO> lis = lista(SELECT + "where venc_numventa=? and venc_borrado=0 order by venc_nro", numventa);
        return lis.isEmpty() ? nuevo() : lis.get(0);
    }

    /** The client's credits that are not deleted, oldest first. */
    public static List<VentacredVO> listar(String cedula) {
        // The cedula is trimmed on both sides, so "123 " stored still matches "123" given.
        return lista(SELECT + "where trim(venc_cliente)=? and venc_borrado=0 order by venc_nro", ut.trim(cedula));
    }

    /** The client's insurance credits (venc_seguro 1 or operation type 12) that are not deleted. */
    public static List<VentacredVO> listarSeguro(String cedula) {
        // Insurance can be marked in two ways, by the flag or by the operation type, and either
        // one is enough.
        return lista(SELECT + "where trim(venc_cliente)=? and venc_borrado=0 and (venc_seguro=1 or venc_tipoperacion=12) "
                + "order by venc_nro", ut.trim(cedula));
    }

    /** Every credit that is not deleted, largest balance first. */
    public static List<VentacredVO> listar1() {
        // Credits with equal balances are ordered by number.
        return lista(SELECT + "where venc_borrado=0 order by venc_saldo desc, venc_nro");
    }

    /**
     * Description of what a maintenance (13) or equipment (14) credit was for: the items of the
     * related sale, each followed by " - ". Other types give "".
     */
    public static String obtenerArticulos(int tipoperacion, int operacionRelacionada) {
        // Type 13 reads the lines of ventaaceite_det joined to productos_calvofen, in line order.
        // Type 14 reads venta_equipamientos_det, preferring the catalog description over the
        // line's own. That query has no order by clause.
        String sql;
        if (tipoperacion == 13) {
            sql = "select prc_descripcion as detalle from ventaaceite_det left join productos_calvofen on prc_codigo=ved_codigopro "
                    + "where ved_venta=? order by ved_codigo";
        } else if (tipoperacion == 14) {
            sql = "select coalesce(pe_descripcion, ved_detallepro) as detalle from venta_equipamientos_det "
                    + "left join productos_equipamientos on ved_equipamiento=pe_id where ved_venta=?";
        } else {
            return "";
        }
        String articulos = "";
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, operacionRelacionada);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Each item is trimmed, upper-cased and followed by the separator. Lines "a" and
                // "b" give "A - B - ", with a trailing separator. On error the dialog is shown and
                // the text gathered so far is returned.
                articulos = articulos.concat(ut.trim(rs.getString("detalle")).toUpperCase() + " - ");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar articulos del credito " + e);
            e.printStackTrace();
        }
        return articulos;
    }

    /**
     * The client and quotation are filled in so that cargar and callers can set their fields
     * without null checks.
     */
    private static VentacredVO nuevo() {
        VentacredVO cred = new VentacredVO();
        cred.setCliente(new ClienteVO());
        cred.setCotizaciondia(new CotizacionVO());
        return cred;
    }

    /**
     * Each parameter is bound with setObject in the order given, and may be an int or a String.
     */
    private static List<VentacredVO> lista(String sql, Object... parametros) {
        List<VentacredVO> lista = new ArrayList<VentacredVO>();
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Column labels are gathered once per query and lower-cased, so cargar can skip
            // columns the result lacks. This lets the same loader serve the SELECT for any shape
            // of ventacre.
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            // If a row fails to load, the rows read before it stay in the list, which is returned
            // after the dialog.
            while (rs.next()) {
                lista.add(cargar(rs, col));
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar creditos " + e);
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * venc_nro and venc_cliente are read without checking the column set, so every query passed to
     * lista must return both. All other columns are optional, and the names checked must be
     * lower-case to match the set.
     */
    private static VentacredVO cargar(ResultSet rs, Set<String> col) throws Exception {
        VentacredVO cred = nuevo();
        cred.setCodigo(rs.getInt("venc_nro"));
        cred.getCliente().setCedula(ut.trim(rs.getString("venc_cliente")));
        if (col.contains("cli_nombre")) cred.getCliente().setNombre(ut.trim(rs.getString("cli_nombre")));
        if (col.contains("cli_apelli")) cred.getCliente().setApellido(ut.trim(rs.getString("cli_apelli")));
        if (col.contains("venc_borrado")) cred.setBorrado(rs.getInt("venc_borrado"));
        if (col.contains("venc_fecha")) cred.setFecha(ut.trim(rs.getString("venc_fecha")));
        if (col.contains("venc_fechac")) cred.setFechacarga(ut.trim(rs.getString("venc_fechac")));
        if (col.contains("venc_numventa")) cred.setNumventa(rs.getInt("venc_numventa"));
        if (col.contains("venc_tipoperacion")) cred.setTipoperacion(rs.getInt("venc_tipoperacion"));
        if (col.contains("venc_tippago")) cred.setTipopago(rs.getInt("venc_tippago"));
        if (col.contains("venc_tipcobro")) cred.setTipcobro(rs.getInt("venc_tipcobro"));
        if (col.contains("venc_cobrador")) cred.setCobrador(rs.getInt("venc_cobrador"));
        if (col.contains("venc_cantcuota")) cred.setCantcuota(rs.getInt("venc_cantcuota"));
        if (col.contains("venc_fechaini")) cred.setFechaini(ut.trim(rs.getString("venc_fechaini")));
        if (col.contains("venc_interescre")) cred.setInteres(rs.getDouble("venc_interescre"));
        if (col.contains("venc_montxcuot")) cred.setMontoxcuo(rs.getDouble("venc_montxcuot"));
        if (col.contains("venc_totalc")) cred.setTotalcredit(rs.getDouble("venc_totalc"));
        if (col.contains("venc_entretot")) cred.setEntrega(rs.getDouble("venc_entretot"));
        if (col.contains("venc_saldo")) cred.setSaldo(rs.getDouble("venc_saldo"));
        if (col.contains("venc_cdolar")) cred.getCotizaciondia().setDolarventa(rs.getDouble("venc_cdolar"));
        if (col.contains("venc_creal")) cred.getCotizaciondia().setRealventa(rs.getDouble("venc_creal"));
        if (col.contains("venc_cpeso")) cred.getCotizaciondia().setPesoventa(rs.getDouble("venc_cpeso"));
        if (col.contains("venc_ceuro")) cred.getCotizaciondia().setEuroventa(rs.getDouble("venc_ceuro"));
        if (col.contains("venc_cancelado")) cred.setCancelado(rs.getInt("venc_cancelado"));
        if (col.contains("venc_fechaentrega")) cred.setFecentrega(ut.trim(rs.getString("venc_fechaentrega")));
        if (col.contains("venc_inientrega")) cred.setInientrega(rs.getDouble("venc_inientrega"));
        if (col.contains("venc_moneda")) cred.setMoneda(rs.getInt("venc_moneda"));
        if (col.contains("venc_empleado")) cred.setEmpleado(rs.getInt("venc_empleado"));
        if (col.contains("venc_chasis")) cred.setChasis(rs.getString("venc_chasis"));
        if (col.contains("venc_chasisjudiciales")) cred.setChasisjudiciales(rs.getString("venc_chasisjudiciales"));
        if (col.contains("venc_cobrar")) cred.setCobrar(rs.getInt("venc_cobrar"));
        if (col.contains("venc_mediador")) cred.setVenc_mediador(ut.trim(rs.getString("venc_mediador")));
        if (col.contains("venc_observacion")) cred.setVenc_observacion(ut.trim(rs.getString("venc_observacion")));
        if (col.contains("venc_resultadoverificacion")) cred.setResultadoverificacion(ut.trim(rs.getString("venc_resultadoverificacion")));
        if (col.contains("venc_costo")) cred.setVenc_costo((int) rs.getDouble("venc_costo"));
        if (col.contains("venc_montocuotaunit")) cred.setVenc_montocuotaunit((int) rs.getDouble("venc_montocuotaunit"));
        if (col.contains("venc_operacionrelacionada")) cred.setOperacionRelacionada(rs.getInt("venc_operacionrelacionada"));
        return cred;
    }
}
