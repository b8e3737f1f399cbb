/*
 * Reads one spare-parts sale header by its number into a Ventarepuesto_cabVO through the shared
 * jdbc.DB helper. It connects, prepares the statement into DB.stmt, runs it into DB.resultset,
 * copies the columns to the VO and disconnects in a finally block. The statement and result set
 * live in DB's static fields, so the calls conecta, executeSqlPs, then the stmt and resultset
 * reads must stay in this order.
 */
package Controler;

import Model.Ventarepuesto_cabVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Header of a spare-parts sale (ventarepuesto_cab); its lines are ventarepuesto_det with
 * vrd_venta = ver_codigo.
 */
public class DAOVentarepuesto_cab {

    /**
     * The header with number codigo; a VO with ver_codigo 0 when there is none, null after a
     * message on error.
     */
    public static Ventarepuesto_cabVO buscaVentarepuesto_cab(int codigo) {
        try {
            DB.conecta();
            // Built before the query, so a number with no row still returns this untouched VO
            // instead of null or an exception.
            Ventarepuesto_cabVO cab = new Ventarepuesto_cabVO();
            String busca = "SELECT * FROM ventarepuesto_cab WHERE ver_codigo=?";
            DB.executeSqlPs(busca);
            // Binds the searched number to the single ? in busca.
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Only the first matching row is copied; any further row with the same ver_codigo
            // would be ignored.
            if (DB.resultset.next()) {
                cab.setVer_codigo(DB.resultset.getInt("ver_codigo"));
                cab.setVer_cedula(DB.resultset.getString("ver_cedula"));
                cab.setVer_fecha(DB.resultset.getString("ver_fecha"));
                cab.setVer_moneda(DB.resultset.getInt("ver_moneda"));
                cab.setVer_monedadetalle(DB.resultset.getString("ver_monedadetalle"));
                cab.setVer_chasis(DB.resultset.getString("ver_chasis"));
                cab.setVer_chasisdetalle(DB.resultset.getString("ver_chasisdetalle"));
                // ver_items is read as a double, like the money columns, not as an integer count.
                cab.setVer_items(DB.resultset.getDouble("ver_items"));
                cab.setVer_estado(DB.resultset.getInt("ver_estado"));
                cab.setVer_empresa(DB.resultset.getInt("ver_empresa"));
                cab.setVer_total(DB.resultset.getDouble("ver_total"));
                cab.setVer_compra(DB.resultset.getDouble("ver_compra"));
                cab.setVer_facturado(DB.resultset.getInt("ver_facturado"));
                cab.setVer_factura(DB.resultset.getString("ver_factura"));
                cab.setVer_borrado(DB.resultset.getInt("ver_borrado"));
                cab.setVer_motivoborrado(DB.resultset.getString("ver_motivoborrado"));
                cab.setVer_usuario(DB.resultset.getInt("ver_usuario"));
                cab.setVer_pc(DB.resultset.getString("ver_pc"));
                cab.setVer_empleado(DB.resultset.getString("ver_empleado"));
                cab.setVer_tipo(DB.resultset.getInt("ver_tipo"));
                cab.setVer_observacion(DB.resultset.getString("ver_observacion"));
            }
            return cab;
        } catch (Exception e) {
            // Any failure, connection or SQL, shows a modal dialog with no parent frame, so the
            // call blocks until the user closes it.
            JOptionPane.showMessageDialog(null, "Error al buscar ventarepuesto_cab !!! " + e);
            return null;
        } finally {
            // Runs on every path, after the return in try or in catch, so the connection is
            // released whether the header was found, missing or failed.
            DB.desconecta();
        }
    }
}
