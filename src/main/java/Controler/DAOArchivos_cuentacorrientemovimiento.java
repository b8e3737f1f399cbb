/*
 * Looks up a record in archivos_cuentacorrientemovimiento by its amb_comprobante value, ignoring
 * rows whose amb_borrado is not 0. It opens and closes its own session through the shared DB
 * helper, prepares the query into DB.stmt and copies every selected column into a single VO.
 * Errors are shown in a Swing dialog and turn into a null result. The session is closed in the
 * finally block on both paths.
 */
package Controler;

import Model.Archivos_cuentacorrientemovimientoVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOArchivos_cuentacorrientemovimiento {

    /**
     * Returns a VO even when nothing matches. With no rows it is the freshly constructed VO with
     * no setter called, so callers must inspect a field such as amb_id rather than test for null.
     * Null means the lookup failed.
     */
    public static Archivos_cuentacorrientemovimientoVO busca(String comprobante) {
        try {
            DB.conecta();
            // The column list must name every field the loop reads. A column that is read but not
            // selected makes the getter throw, and the whole lookup then returns null.
            String busca = "select amb_id, " +
                    "amb_codigo, " +
                    "amb_fecha, " +
                    "amb_comprobante, " +
                    "amb_transaccion, " +
                    "amb_debito, " +
                    "amb_credito, " +
                    "amb_codigomovimiento, " +
                    "amb_estado, " +
                    "amb_gasto, " +
                    "amb_cabecera_pago_banco, " +
                    "amb_usuario, " +
                    "amb_banco, " +
                    "amb_borrado, " +
                    "amb_moneda from archivos_cuentacorrientemovimiento where amb_borrado = 0 and amb_comprobante=?";
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, comprobante);
            ResultSet rs = DB.stmt.executeQuery();
            Archivos_cuentacorrientemovimientoVO archivos_cuentacorrientemovimiento = new Archivos_cuentacorrientemovimientoVO();
            // If several undeleted rows share the voucher, each row overwrites the previous
            // values, so the VO ends up holding the last row returned.
            while (rs.next()) {
                archivos_cuentacorrientemovimiento.setAmb_id(rs.getInt("amb_id"));
                archivos_cuentacorrientemovimiento.setAmb_codigo(rs.getInt("amb_codigo"));
                archivos_cuentacorrientemovimiento.setAmb_fecha(rs.getString("amb_fecha"));
                archivos_cuentacorrientemovimiento.setAmb_comprobante(rs.getString("amb_comprobante"));
                archivos_cuentacorrientemovimiento.setAmb_transaccion(rs.getString("amb_transaccion"));
                archivos_cuentacorrientemovimiento.setAmb_debito(rs.getDouble("amb_debito"));
                archivos_cuentacorrientemovimiento.setAmb_credito(rs.getDouble("amb_credito"));
                archivos_cuentacorrientemovimiento.setAmb_codigomovimiento(rs.getString("amb_codigomovimiento"));
                archivos_cuentacorrientemovimiento.setAmb_estado(rs.getInt("amb_estado"));
                archivos_cuentacorrientemovimiento.setAmb_gasto(rs.getInt("amb_gasto"));
                archivos_cuentacorrientemovimiento.setAmb_cabecera_pago_banco(rs.getInt("amb_cabecera_pago_banco"));
                archivos_cuentacorrientemovimiento.setAmb_usuario(rs.getInt("amb_usuario"));
                archivos_cuentacorrientemovimiento.setAmb_banco(rs.getInt("amb_banco"));
                archivos_cuentacorrientemovimiento.setAmb_borrado(rs.getInt("amb_borrado"));
                archivos_cuentacorrientemovimiento.setAmb_moneda(rs.getInt("amb_moneda"));
            }
            rs.close();
            return archivos_cuentacorrientemovimiento;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar archivos_cuentacorrientemovimiento !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
