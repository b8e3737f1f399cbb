/*
 * Maps DepBancarioVO objects to rows of depositob. Most methods use the shared static DB
 * connection, opened with DB.conecta and closed in finally, while listaDepositobsql opens its own
 * connection through Conexion.conectar and closes it itself. Text columns are trimmed on both
 * write and read, and dep_encargado is also upper-cased, so a value written as " abc " comes back
 * as "ABC". ultimoCod gives the highest dep_nro in use, from which a new code for altaDepositob
 * can be derived. Errors are shown in a dialog and returned as false, 0 or null rather than
 * thrown.
 */
package Controler;

import Model.DepBancarioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Bank deposit records in depositob. Deletion is soft: dep_borrado=1 marks a row deleted, and
 * every read or update below, except the last-code lookup, is restricted to dep_borrado=0.
 */
public class DAODepbancario {

    /**
     * The caller supplies dep_nro through getCodigo(). A null comprobante, account, date or
     * encargado throws on trim inside the try, which ends with the error dialog and a false
     * result.
     */
    public static boolean altaDepositob(DepBancarioVO deposito) {
        try {
            DB.conecta();
            String insert = "insert into depositob(dep_nro, dep_nrocomprovante, "
                    + "dep_moneda, dep_banco, dep_numcuenta, dep_fecha, dep_encargado, dep_monto, dep_borrado,"
                    + "dep_fechacarga)values(?,?,?,?,?,?,?,?,?,?)";
            // A null DB.stmt after preparing is treated as no connection, and the method returns
            // before binding anything.
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deposito.getCodigo());
            DB.stmt.setString(2, deposito.getNumcomprovante().trim());
            DB.stmt.setInt(3, deposito.getMoneda());
            DB.stmt.setInt(4, deposito.getBanco());
            DB.stmt.setString(5, deposito.getNumcuenta().trim());
            DB.stmt.setString(6, deposito.getFecha().trim());
            DB.stmt.setString(7, deposito.getEncargado().trim().toUpperCase());
            DB.stmt.setDouble(8, deposito.getMonto());
            // dep_borrado is written from the VO rather than fixed at 0. A VO carrying 1 is
            // therefore stored as already deleted, and the dep_borrado=0 filters below skip it.
            DB.stmt.setInt(9, deposito.getBorrado());
            DB.stmt.setString(10, deposito.getFechacarga());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar deposito bancario " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The row is chosen by getCodigo() and must still be live; deposits already marked
     * dep_borrado=1 are left untouched. A true result means only that executeUpdate did not throw,
     * including when zero rows matched.
     */
    public static boolean modificaDepositob(DepBancarioVO deposito) {
        try {
            DB.conecta();
            String update = "update depositob set dep_nrocomprovante=?, "
                    + "dep_moneda=?, dep_banco=?, dep_numcuenta=?, dep_fecha=?, dep_encargado=?, dep_monto=?,"
                    + " dep_borrado=?, dep_fechacarga=?"
                    + " where dep_nro=" + deposito.getCodigo() + " and dep_borrado=0";
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, deposito.getNumcomprovante().trim());
            DB.stmt.setInt(2, deposito.getMoneda());
            DB.stmt.setInt(3, deposito.getBanco());
            DB.stmt.setString(4, deposito.getNumcuenta().trim());
            DB.stmt.setString(5, deposito.getFecha().trim());
            DB.stmt.setString(6, deposito.getEncargado().trim().toUpperCase());
            DB.stmt.setDouble(7, deposito.getMonto());
            // Because dep_borrado comes from the VO, this update also marks the row deleted when
            // the VO carries 1.
            DB.stmt.setInt(8, deposito.getBorrado());
            DB.stmt.setString(9, deposito.getFechacarga());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar deposito bancario " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty list when no live deposits exist and null on error. A NULL in any of the
     * trimmed text columns throws, so it also yields null.
     */
    public static List<DepBancarioVO> listaDepositob() {
        try {
            DB.conecta();
            String consulta = "select * from depositob where dep_borrado=0";
            DB.executeSQLQuery(consulta);
            List<DepBancarioVO> lista = new ArrayList();
            while (DB.resultset.next()) {
                DepBancarioVO deposito = new DepBancarioVO();
                deposito.setCodigo(DB.resultset.getInt("dep_nro"));
                deposito.setNumcomprovante(DB.resultset.getString("dep_nrocomprovante").trim());
                deposito.setMoneda(DB.resultset.getInt("dep_moneda"));
                deposito.setBanco(DB.resultset.getInt("dep_banco"));
                deposito.setNumcuenta(DB.resultset.getString("dep_numcuenta").trim());
                deposito.setFecha(DB.resultset.getString("dep_fecha").trim());
                deposito.setEncargado(DB.resultset.getString("dep_encargado").trim().toUpperCase());
                deposito.setMonto(DB.resultset.getDouble("dep_monto"));
                deposito.setFechacarga(DB.resultset.getString("dep_fechacarga").trim());
                deposito.setBorrado(DB.resultset.getInt("dep_borrado"));
                lista.add(deposito);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos bancarios!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs whatever SQL the caller passes, without adding a dep_borrado filter, on a connection of
     * its own. The query must return, by name, every dep_ column read below. Returns null on
     * error.
     */
    public static List<DepBancarioVO> listaDepositobsql(String sql) {
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
            List<DepBancarioVO> lista = new ArrayList();
            while (rs.next()) {
                DepBancarioVO deposito = new DepBancarioVO();
                deposito.setCodigo(rs.getInt("dep_nro"));
                deposito.setNumcomprovante(rs.getString("dep_nrocomprovante").trim());
                deposito.setMoneda(rs.getInt("dep_moneda"));
                deposito.setBanco(rs.getInt("dep_banco"));
                deposito.setNumcuenta(rs.getString("dep_numcuenta").trim());
                deposito.setFecha(rs.getString("dep_fecha").trim());
                deposito.setEncargado(rs.getString("dep_encargado").trim().toUpperCase());
                deposito.setMonto(rs.getDouble("dep_monto"));
                deposito.setFechacarga(rs.getString("dep_fechacarga").trim());
                deposito.setBorrado(rs.getInt("dep_borrado"));
                lista.add(deposito);
            }
            ps.close();
            rs.close();
            con.close();

            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos bancarios!! " + e);
            return null;
        }
    }

    /**
     * The maximum includes deleted rows, so max+1 never repeats an existing dep_nro. Returns 0 on
     * an empty set or on error.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(dep_nro) as codigo from depositob";
            DB.executeSQLQuery(query);
            // max over an empty table yields one row holding SQL NULL, which getInt reads as 0; if
            // the codes in use run up to 41, the result is 41.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Soft delete: the row stays in the table with dep_borrado set to 1. Deleting an unknown or
     * already deleted code matches zero rows and still returns true.
     */
    public static boolean borrarDepositob(int codigo) {
        try {
            DB.conecta();
            String query = "update depositob set dep_borrado=1 where dep_nro=" + codigo + " and dep_borrado=0";
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar deposito bancario!!! " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns a VO with default field values when the code is missing or soft-deleted, and null on
     * error.
     */
    public static DepBancarioVO buscar(int codigo) {
        try {
            DB.conecta();
            DepBancarioVO deposito = new DepBancarioVO();
            String buscar = "select * from depositob where dep_nro=" + codigo + " and dep_borrado=0";
            DB.executeSQLQuery(buscar);
            // Each matched row overwrites the same VO, so only the last row read is kept.
            while (DB.resultset.next()) {
                deposito.setCodigo(DB.resultset.getInt("dep_nro"));
                deposito.setNumcomprovante(DB.resultset.getString("dep_nrocomprovante").trim());
                deposito.setMoneda(DB.resultset.getInt("dep_moneda"));
                deposito.setBanco(DB.resultset.getInt("dep_banco"));
                deposito.setNumcuenta(DB.resultset.getString("dep_numcuenta").trim());
                deposito.setFecha(DB.resultset.getString("dep_fecha").trim());
                deposito.setEncargado(DB.resultset.getString("dep_encargado").trim().toUpperCase());
                deposito.setMonto(DB.resultset.getDouble("dep_monto"));
                deposito.setBorrado(DB.resultset.getInt("dep_borrado"));
                deposito.setFechacarga(DB.resultset.getString("dep_fechacarga").trim());
            }
            return deposito;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar deposito bancario!!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
