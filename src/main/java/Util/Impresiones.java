/*
 * Rebuilds an equipment sale from two queries on one connection. The header row becomes the report
 * parameters and each detail row becomes a map in a JRMapCollectionDataSource. The compiled report
 * is filled with both and shown in the JasperViewer window rather than sent straight to a printer.
 */
package Util;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Printing of documents that are rebuilt from the database by their number.
 */
public class Impresiones {

    /**
     * Reprints the sale note of an equipment sale: header from venta_equipamientos_cab, one line per
     * venta_equipamientos_det row, on /reportes/reciboEquipamientos.jasper (parameters numero,
     * fecha, cliente, vehiculo, chasis, total, moneda; fields codigo, descripcion, cantidad,
     * precio, monto).
     */
    public void imprimirReciboEquipamientos(int codigo) {
        Map<String, Object> parametros = new HashMap<>();
        List<Map<String, ?>> lineas = new ArrayList<>();
        // Both queries share this connection, and try-with-resources closes it on every return or
        // exception.
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("select vec_fecha, vec_cliente, vec_vehiculo, vec_chasis, vec_total, vec_moneda "
                    + "from venta_equipamientos_cab where vec_codigo = ?")) {
                ps.setInt(1, codigo);
                try (ResultSet rs = ps.executeQuery()) {
                    // A missing header stops the method before the detail query or the report
                    // runs.
                    if (!rs.next()) {
                        JOptionPane.showMessageDialog(null, "NO EXISTE LA VENTA " + codigo);
                        return;
                    }
                    parametros.put("numero", String.valueOf(codigo));
                    parametros.put("fecha", rs.getString("vec_fecha"));
                    parametros.put("cliente", String.valueOf(rs.getObject("vec_cliente")));
                    parametros.put("vehiculo", String.valueOf(rs.getObject("vec_vehiculo")));
                    parametros.put("chasis", rs.getString("vec_chasis"));
                    parametros.put("total", new utGen().cambDecimal(rs.getDouble("vec_total")));
                    // Currency code 1 prints DOLARES, and any other value, including 0, prints
                    // GUARANIES.
                    parametros.put("moneda", rs.getInt("vec_moneda") == 1 ? "DOLARES" : "GUARANIES");
                }
            }
            try (PreparedStatement ps = con.prepareStatement("select ved_equipamiento, ved_detallepro, ved_cantidad, ved_precio, ved_monto "
                    + "from venta_equipamientos_det where ved_venta = ?")) {
                ps.setInt(1, codigo);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Each map's keys must match the report's field names, because the data
                        // source looks fields up by these keys.
                        Map<String, Object> linea = new HashMap<>();
                        linea.put("codigo", String.valueOf(rs.getObject(1)));
                        linea.put("descripcion", rs.getString(2));
                        linea.put("cantidad", rs.getDouble(3));
                        linea.put("precio", rs.getDouble(4));
                        linea.put("monto", rs.getDouble(5));
                        lineas.add(linea);
                    }
                }
            }
            // The report is read from the classpath. If it is absent, a message is shown and no
            // report is filled.
            URL reporte = getClass().getResource("/reportes/reciboEquipamientos.jasper");
            if (reporte == null) {
                JOptionPane.showMessageDialog(null, "No se encuentra el reporte reciboEquipamientos");
                return;
            }
            // The cast relies on the resource being a compiled report, so loading a source .jrxml
            // here would fail with an exception.
            JasperPrint print = JasperFillManager.fillReport((JasperReport) JRLoader.loadObject(reporte), parametros,
                    new JRMapCollectionDataSource(lineas));
            // false keeps the application running when the user closes the viewer window.
            JasperViewer.viewReport(print, false);
        } catch (Exception e) {
            // SQL, loading and filling errors all end here as one message with the exception's
            // text.
            JOptionPane.showMessageDialog(null, "Error al imprimir: " + e.getMessage());
        }
    }
}
