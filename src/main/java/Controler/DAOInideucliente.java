/*
 * Inserts, updates and numbers rows of deuinicial and deuinicial_chapa from an InideuclienteVO,
 * binding the same twelve fields in the same order in every insert and in the update. The
 * self-contained forms work through DB's static members, bracket the work with DB.conecta and
 * DB.desconecta, and on error show a dialog and return false or 0. alta, altaLiquidacion and
 * ultCod also have overloads that take a java.sql.Connection. These neither open, commit nor close
 * the connection and let exceptions reach the caller, so several writes can share one connection
 * the caller controls. ultCod and ultCodCuentaChapa report the current highest dini_nro of their
 * table.
 */
package Controler;

import Model.InideuclienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOInideucliente {

    /**
     * Binds the VO's fields to slots 1 to 12 in the order of the column list: dates as strings,
     * totals as doubles, cliente and producto as strings. It returns false after a dialog when
     * DB.stmt is null or anything throws, and true only after executeUpdate finishes.
     * DB.desconecta in finally runs on all three paths, including the early null return.
     */
    public static boolean alta(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial("
                    + "dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,"
                    + "dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,"
                    + "dini_totpagado,dini_numcredito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // dini_nro is taken from getCodigo rather than generated here, so the caller supplies
            // the number; ultCod reports the current highest number in this table.
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            // dini_cuorestante is fed from getNumcuofaltantes, whose name differs from the
            // column's.
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Same twelve-column insert, but on a connection the caller owns. It neither commits nor
     * closes con, and any exception from prepare, bind or execute propagates, leaving commit or
     * rollback to the caller.
     */
    public static void alta(Connection con, InideuclienteVO deuda) throws Exception {
        String sql = "insert into deuinicial("
                + "dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,"
                + "dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,"
                + "dini_totpagado,dini_numcredito)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, deuda.getCodigo());
        ps.setString(2, deuda.getFecha());
        ps.setString(3, deuda.getFecoperacion());
        ps.setString(4, deuda.getFecpago());
        ps.setDouble(5, deuda.getTotoperacion());
        ps.setInt(6, deuda.getNumcuofaltantes());
        ps.setInt(7, deuda.getUsuario());
        ps.setString(8, deuda.getCliente());
        ps.setString(9, deuda.getProducto());
        ps.setInt(10, deuda.getBorrado());
        ps.setDouble(11, deuda.getTotpagado());
        ps.setInt(12, deuda.getNumcredito());
        ps.executeUpdate();
        // The statement is closed once executeUpdate returns, while con stays open for the
        // caller's next statement.
        ps.close();
    }

    /**
     * Binds exactly as alta does, but writes to deuinicial_chapa. That table's numbers are read by
     * ultCodCuentaChapa rather than ultCod.
     */
    public static boolean altaCuetaChapa(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial_chapa ("
                    + "dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,"
                    + "dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,"
                    + "dini_totpagado,dini_numcredito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Like alta, plus a thirteenth column dini_generadoporliquidacion bound from
     * getGeneradoporliquidacion. The first twelve slots keep alta's order, so adding a column
     * means extending the column list, the placeholders and the binds in step.
     */
    public static boolean altaLiquidacion(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial("
                    + "dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,"
                    + "dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,"
                    + "dini_totpagado,dini_numcredito, dini_generadoporliquidacion)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.setInt(13, deuda.getGeneradoporliquidacion());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Connection-based form of altaLiquidacion with the same thirteen binds. Like
     * alta(Connection), it leaves con open and throws to the caller.
     */
    public static void altaLiquidacion(Connection con, InideuclienteVO deuda) throws Exception {
        String sql = "insert into deuinicial("
                + "dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,"
                + "dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,"
                + "dini_totpagado,dini_numcredito, dini_generadoporliquidacion)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, deuda.getCodigo());
        ps.setString(2, deuda.getFecha());
        ps.setString(3, deuda.getFecoperacion());
        ps.setString(4, deuda.getFecpago());
        ps.setDouble(5, deuda.getTotoperacion());
        ps.setInt(6, deuda.getNumcuofaltantes());
        ps.setInt(7, deuda.getUsuario());
        ps.setString(8, deuda.getCliente());
        ps.setString(9, deuda.getProducto());
        ps.setInt(10, deuda.getBorrado());
        ps.setDouble(11, deuda.getTotpagado());
        ps.setInt(12, deuda.getNumcredito());
        ps.setInt(13, deuda.getGeneradoporliquidacion());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Rewrites every column of the deuinicial row whose dini_nro equals getCodigo. The key is
     * concatenated into the WHERE text while slot 1 rebinds dini_nro to the same value, so the
     * number never changes. With code 15, the SQL ends in where dini_nro=15 and dini_nro is set to
     * 15. It targets deuinicial only.
     */
    public static boolean modifica(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "update deuinicial set "
                    + "dini_nro=?, dini_fecha=?, dini_fecoperacion=?, dini_fecpago=?, dini_totoperacion=?,"
                    + "dini_cuorestante=?, dini_usuario=?, dini_cliente=?, dini_producto=?, "
                    + "dini_borrado=?, dini_totpagado=?,dini_numcredito=? "
                    + "where dini_nro=" + deuda.getCodigo();
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Returns the highest dini_nro in deuinicial; for rows numbered 3, 7 and 4 it returns 7.
     * codigo stays 0 if next() finds no row, and the catch also returns 0, so a 0 cannot tell an
     * empty table from a failed read.
     */
    public static int ultCod() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(dini_nro) as codigo from deuinicial";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;


        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Connection form of ultCod. max over an empty table gives SQL NULL, which ResultSet.getInt
     * reads as 0, so the result is 0 for an empty table as well as when the highest number is 0.
     * Exceptions propagate and con is left open.
     */
    public static int ultCod(Connection con) throws Exception {
        int codigo = 0;
        String query1 = "select max(dini_nro) as codigo from deuinicial";
        PreparedStatement ps = con.prepareStatement(query1);
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        // Closing a JDBC statement also closes its current result set, so the rs.close that
        // follows acts on an already closed set, which JDBC treats as a no-op.
        ps.close();
        rs.close();
        return codigo;
    }

    /**
     * Same as ultCod but over deuinicial_chapa, the table altaCuetaChapa writes. Here too, 0
     * covers both "no number read" and an error.
     */
    public static int ultCodCuentaChapa() {
        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(dini_nro) as codigo from deuinicial_chapa";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }

    }
}
