/*
 * Reads and writes bank account rows through two connection paths. The write methods and ultimoCod
 * go through the shared static DB helper: they open with DB.conecta, read the prepared statement
 * back from DB.stmt, and close with DB.desconecta in finally. The two list methods instead run
 * through the private lista on their own Conexion connection. carga binds the seventeen
 * placeholders that the insert and the update share, so both statements must keep the same column
 * order with cuen_nro last. Errors are shown in a dialog and turned into false, 0 or a shorter
 * list instead of being thrown.
 */
package Controler;

import Model.CuentaVO;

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
 * Bank accounts (table cuenta, numbered cuen_nro). Fund and overdraft are kept in guaranies and
 * in the other four currencies; deleting sets cuen_borrado = 1 and the lists skip those rows.
 */
public class DAOCuenta {

    /**
     * Shared helper whose trim is applied to text both when binding and when reading.
     */
    static final utLib ut = new utLib();

    /**
     * The sixteen assignments in the order carga binds them (indexes 1 to 16); modificaCuenta
     * appends cuen_nro=?, so the code lands on index 17, the same slot the insert gives cuen_nro.
     */
    private static final String CAMPOS = "cuen_descripcion=?, cuen_numcuenta=?, cuen_banco=?, cuen_sobregiro=?, cuen_sobregirod=?, "
            + "cuen_sobregiror=?, cuen_sobregirop=?, cuen_sobregiroe=?, cuen_fondo=?, cuen_fondod=?, cuen_fondor=?, cuen_fondop=?, "
            + "cuen_fondoe=?, cuen_moneda=?, cuen_titular=?, cuen_cuentatargetas=?";

    /** Highest cuen_nro, 0 when empty. */
    public static int ultimoCod() {
        // max() also counts rows with cuen_borrado = 1, which stay in the table; on an empty table
        // max yields SQL NULL, which getInt reads as 0.
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(cuen_nro) as codigo from cuenta");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cuenta " + e);
            e.printStackTrace();
            return 0;
        } finally {
            // Runs after the return value has been taken, on success and failure alike.
            DB.desconecta();
        }
    }

    /** Inserts the account with the VO's code. */
    public static boolean abmCuenta(CuentaVO cuenta) {
        try {
            DB.conecta();
            // cuen_borrado is written as the literal 0, so a new account starts visible in the
            // lists; the other seventeen values come from carga.
            DB.executeSqlPs("insert into cuenta(cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_sobregiro, cuen_sobregirod, "
                    + "cuen_sobregiror, cuen_sobregirop, cuen_sobregiroe, cuen_fondo, cuen_fondod, cuen_fondor, cuen_fondop, cuen_fondoe, "
                    + "cuen_moneda, cuen_titular, cuen_cuentatargetas, cuen_nro, cuen_borrado)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)");
            // When the statement could not be prepared, nothing is bound and false is returned;
            // desconecta still runs in finally.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // The VO's code goes to index 17 as cuen_nro, so it must be set before the call;
            // nothing here derives it.
            carga(cuenta);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cuenta " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Rewrites the account whose cuen_nro is the VO's code. */
    public static boolean modificaCuenta(CuentaVO cuenta) {
        try {
            DB.conecta();
            // The same carga serves here because index 17, the VO's code, now fills the where
            // clause; an unknown code updates no row and still returns true, since the update
            // count is ignored.
            DB.executeSqlPs("update cuenta set " + CAMPOS + " where cuen_nro=?");
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            carga(cuenta);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar cuenta " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Marks the account deleted. */
    public static boolean borrarCuenta(int codigo) {
        try {
            DB.conecta();
            // Only the flag changes; the row and its code stay, and a code that matches no row
            // still returns true.
            DB.executeSqlPs("update cuenta set cuen_borrado=1 where cuen_nro=?");
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar cuenta " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Accounts, not deleted, whose account number is the VO's numcuenta. */
    public static List<CuentaVO> buscar(CuentaVO cuenta) {
        // Both sides are trimmed, so a padded stored number still matches exactly; no match gives
        // an empty list.
        return lista("select * from cuenta where cuen_borrado=0 and trim(cuen_numcuenta)=? order by cuen_nro", ut.trim(cuenta.getNumcuenta()));
    }

    /** Every account that is not deleted, by number. */
    public static List<CuentaVO> listaCuenta() {
        // A null parameter tells lista to bind nothing, as this query has no placeholder.
        return lista("select * from cuenta where cuen_borrado=0 order by cuen_nro", null);
    }

    private static void carga(CuentaVO cuenta) throws Exception {
        // The description is stored upper-cased; the account number and holder are only trimmed.
        DB.stmt.setString(1, ut.trim(cuenta.getDescripcion()).toUpperCase());
        DB.stmt.setString(2, ut.trim(cuenta.getNumcuenta()));
        DB.stmt.setInt(3, cuenta.getBanco());
        DB.stmt.setDouble(4, cuenta.getSobregiro());
        DB.stmt.setDouble(5, cuenta.getSobregirod());
        DB.stmt.setDouble(6, cuenta.getSobregiror());
        DB.stmt.setDouble(7, cuenta.getSobregirop());
        DB.stmt.setDouble(8, cuenta.getSobregiroe());
        DB.stmt.setDouble(9, cuenta.getFondo());
        DB.stmt.setDouble(10, cuenta.getFondod());
        DB.stmt.setDouble(11, cuenta.getFondor());
        DB.stmt.setDouble(12, cuenta.getFondop());
        DB.stmt.setDouble(13, cuenta.getFondoe());
        DB.stmt.setInt(14, cuenta.getMoneda());
        DB.stmt.setString(15, ut.trim(cuenta.getTitular()));
        DB.stmt.setInt(16, cuenta.getCuen_cuentatargetas());
        DB.stmt.setInt(17, cuenta.getCodigo());
    }

    /**
     * Opens its own connection through Conexion rather than DB, and returns whatever rows were
     * read before an error, so a failing query yields an empty or shorter list rather than null.
     */
    private static List<CuentaVO> lista(String sql, String parametro) {
        List<CuentaVO> lista = new ArrayList<CuentaVO>();
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            if (parametro != null) {
                ps.setString(1, parametro);
            }
            ResultSet rs = ps.executeQuery();
            // Column labels are lower-cased once per query; only the three optional columns below
            // are checked against this set, every other column is read unconditionally and an
            // absent one raises an error that ends the listing.
            Set<String> col = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                col.add(md.getColumnLabel(i).toLowerCase());
            }
            while (rs.next()) {
                CuentaVO c = new CuentaVO();
                c.setCodigo(rs.getInt("cuen_nro"));
                c.setBorrado(rs.getInt("cuen_borrado"));
                c.setDescripcion(ut.trim(rs.getString("cuen_descripcion")));
                c.setNumcuenta(ut.trim(rs.getString("cuen_numcuenta")));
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
                // When the query does not return this column, the VO keeps its default.
                if (col.contains("cuen_moneda")) c.setMoneda(rs.getInt("cuen_moneda"));
                if (col.contains("cuen_titular")) c.setTitular(ut.trim(rs.getString("cuen_titular")));
                if (col.contains("cuen_cuentatargetas")) c.setCuen_cuentatargetas(rs.getInt("cuen_cuentatargetas"));
                lista.add(c);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuentas " + e);
            e.printStackTrace();
        }
        return lista;
    }
}
