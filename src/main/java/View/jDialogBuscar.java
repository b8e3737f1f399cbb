/*
 * Searches one small table chosen by tipo. consulta gives the SQL and tabPopular the headers;
 * busElementos binds the typed text to every ? and refills the rows through llenar. Choosing a row
 * calls elegir, which stores the code and, for users and accounts, passes the choice to an owner
 * that implements the matching interface. modo only changes which headers the categories search
 * shows.
 */
package View;

import Model.CuentaVO;

import Util.InterfaceCuenta;
import Util.InterfaceUsuario;
import Util.DialogoBuscadorSimple;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Search of the small tables, chosen by tipo: 1 categorias, 2 ubicacion, 3 cuenta, 5 usuario,
 * 7 marca. Rows are read again as the user types; Enter or a double click on a row chooses it.
 * The chosen code stays in getCodigo() for the caller; tipo 5 also hands it to the owner's
 * busUsuario and tipo 3 the account to the owner's cargaCuenta. modo 1 (the product screens'
 * category search) also shows the category's price percentages.
 */
public class jDialogBuscar extends DialogoBuscadorSimple {

    /**
     * Chooses the query in consulta, the headers in tabPopular and the hand-off in elegir; it is
     * fixed once the dialog is built.
     */
    private int tipo;
    /**
     * Only tipo 1 looks at it: 1 shows the four percentage headers.
     */
    private int modo;
    /**
     * 0 until a row is chosen.
     */
    private int codigo = 0;

    public jDialogBuscar(java.awt.Window parent, boolean modal, String titulo, int tipo, int modo) {
        super(parent, modal);
        this.tipo = tipo;
        this.modo = modo;
        setTitle(titulo);
        tabPopular();
        busElementos();
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds the integer code in every query, so it is parsed as int.
        codigo = Integer.parseInt(valor(fila, 0));
        // The user code goes to the owner only when that owner implements InterfaceUsuario;
        // otherwise the caller has to read getCodigo.
        if (tipo == 5 && getOwner() instanceof InterfaceUsuario) {
            ((InterfaceUsuario) getOwner()).busUsuario(codigo);
        }
        if (tipo == 3 && getOwner() instanceof InterfaceCuenta) {
            // The account is read again in full. If the row is gone, null comes back and the owner
            // is not called.
            CuentaVO cuenta = buscaCuenta(codigo);
            if (cuenta != null) {
                ((InterfaceCuenta) getOwner()).cargaCuenta(cuenta);
            }
        }
    }

    private void tabPopular() {
        String[] col = {"CODIGO", "DESCRIPCION"};
        // The headers must match the columns of the tipo's query in consulta.
        if (tipo == 3) {
            col = new String[]{"CODIGO", "DESCRIPCION", "NRO. CUENTA"};
        }
        if (tipo == 5) {
            col = new String[]{"CODIGO", "NOMBRE", "LOGIN"};
        }
        // Categories searched with another modo show only code and description, even though the
        // query also returns the percentages.
        if (tipo == 1 && modo == 1) {
            col = new String[]{"CODIGO", "DESCRIPCION", "% PRECIO 1", "% PRECIO 2", "% PRECIO 3", "% PRECIO 4"};
        }
        modelo.setColumnIdentifiers(col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
    }

    /** The query of each tipo: code first, then the columns shown; ? is the search text. */
    private String consulta() {
        // The query for categories returns the percentages whatever the modo is.
        if (tipo == 1) {
            return "select cat_cod, cat_descri, cat_por1, cat_por2, cat_por3, cat_por4 from categorias "
                    + "where cast(cat_cod as varchar) like ? or cat_descri ilike ? order by cat_descri";
        }
        if (tipo == 2) {
            return "select ub_cod, ub_descri from ubicacion "
                    + "where cast(ub_cod as varchar) like ? or ub_descri ilike ? order by ub_descri";
        }
        if (tipo == 3) {
            return "select cuen_nro, cuen_descripcion, cuen_numcuenta from cuenta where cuen_borrado = 0 "
                    + "and (cuen_numcuenta ilike ? or cuen_descripcion ilike ?) order by cuen_descripcion";
        }
        if (tipo == 5) {
            return "select us_nro, us_nombre, us_login from usuario where us_borrado = 0 "
                    + "and (cast(us_nro as varchar) like ? or us_nombre ilike ? or us_login ilike ?) order by us_nombre";
        }
        if (tipo == 7) {
            return "select mar_cod, mar_descripcion from marca where mar_borrado = 0 "
                    + "and (cast(mar_cod as varchar) like ? or mar_descripcion ilike ?) order by mar_descripcion";
        }
        // A tipo with no query gives null, which busElementos turns into an empty table.
        return null;
    }

    /** Reads again the rows of the tipo: the first ? takes the text as a prefix, the others anywhere. */
    @Override
    protected void busElementos() {
        String sql = consulta();
        if (sql == null) {
            modelo.setRowCount(0);
            return;
        }
        String texto = txtBuscar.getText().trim();
        // One parameter for each ?: two for most tipos, three for usuario.
        Object[] params = new Object[(int) sql.chars().filter(c -> c == '?').count()];
        java.util.Arrays.fill(params, "%" + texto + "%");
        // Only the first ? gets a prefix pattern. For text "12" on tipo 5 the parameters are
        // "12%", "%12%" and "%12%", so codes starting with 12 and names or logins containing 12
        // all match. Empty text gives "%", which lists everything.
        params[0] = texto + "%";
        llenar(sql, params);
    }

    /** The chosen account, read whole for the owner's cargaCuenta. */
    private CuentaVO buscaCuenta(int nro) {
        // Every column CuentaVO takes, so the owner gets the whole account and not just the
        // columns shown in the list.
        String sql = "select cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_sobregiro, cuen_sobregirod, "
                + "cuen_sobregiror, cuen_sobregirop, cuen_sobregiroe, cuen_fondo, cuen_fondod, cuen_fondor, cuen_fondop, "
                + "cuen_fondoe from cuenta where cuen_nro = ?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, nro);
            try (ResultSet rs = ps.executeQuery()) {
                // No row for that number gives null, and the owner is then not called.
                if (!rs.next()) {
                    return null;
                }
                CuentaVO c = new CuentaVO();
                c.setCodigo(rs.getInt("cuen_nro"));
                // Null text columns become "" through trim.
                c.setDescripcion(trim(rs.getString("cuen_descripcion")));
                c.setNumcuenta(trim(rs.getString("cuen_numcuenta")));
                c.setBanco(rs.getInt("cuen_banco"));
                c.setSobregiro(rs.getDouble("cuen_sobregiro"));
                c.setSobregirod(rs.getDouble("cuen_sobregirod"));
                c.setSobregiror(rs.getDouble("cuen_sobregiror"));
                c.setSobregirop(rs.getDouble("cuen_sobregirop"));
                c.setSobregiroe(rs.getDouble("cuen_sobregiroe"));
                c.setFondo(rs.getDouble("cuen_fondo"));
                c.setFondod(rs.getDouble("cuen_fondod"));
                c.setFondor(rs.getDouble("cuen_fondor"));
                c.setFondop(rs.getDouble("cuen_fondop"));
                c.setFondoe(rs.getDouble("cuen_fondoe"));
                return c;
            }
        } catch (Exception e) {
            // On error the owner's cargaCuenta is skipped, since null comes back.
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer la cuenta: " + e.getMessage());
            return null;
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * For the caller once the dialog closes: the last chosen code, or 0 if nothing was chosen.
     */
    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
