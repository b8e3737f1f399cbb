/*
 * Reads one sale or one budget from the database and hands it to ReportVista as a single report.
 * For a sale, runReport calls cabecera first and reads the lines with detalle only when the header
 * was found. runReportPresupuesto reads a budget's header and lines over one connection. Both
 * paths build the same six-slot header and five-column rows, so one report layout serves both. The
 * two printing methods turn any failure into a message dialog, while cabecera and detalle throw to
 * their caller.
 */
package Util;

import Model.PanControlVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Reprints one sale from the sale queries: its header (number, invoice, date, client, total) as
 * parameters dato0..dato5 and its lines (code, description, quantity, price, total) as the fields
 * campo0..campo4 of /reportes/reportVenta.jasper, shown as ReportVista shows every report.
 */
public class ReportVenta {

    /**
     * One formatter shared by every reader here: it trims the text columns and formats the amounts
     * with cambDecimal.
     */
    private final utGen ut = new utGen();

    /** Header of sale codigo: number, invoice number, date, client, total, currency name; null when not found. */
    public String[] cabecera(int codigo, PanControlVO conf) throws Exception {
        // The join compares trimmed cedulas, so padding in either table does not hide the client;
        // with no client row, nombre is null and only the cedula is shown.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select ven_nro, ven_numerofactura, ven_fecha, ven_cliente, ven_total, "
                     + "trim(cli_nombre) as nombre, trim(cli_apelli) as apelli from ventacab left join clientes on trim(cli_cedula) = trim(ven_cliente) "
                     + "where ven_nro = ?")) {
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            // Only the first row is read; no row means the sale does not exist, and runReport
            // reports that as not found.
            if (!rs.next()) {
                return null;
            }
            String cliente = ut.trim(rs.getString("ven_cliente"));
            // Example: cedula 1234567 with name ANA and surname GOMEZ gives "1234567 - ANA GOMEZ".
            if (rs.getString("nombre") != null) {
                cliente += " - " + ut.trim(rs.getString("nombre")) + " " + ut.trim(rs.getString("apelli"));
            }
            // The slot order fixes the report parameters: dato0 number, dato1 invoice, dato2 date,
            // dato3 client, dato4 total, dato5 currency. Only pc_moneda 2 gives DOLAR; a null
            // configuration or any other value gives GUARANI.
            return new String[]{String.valueOf(rs.getInt("ven_nro")), ut.trim(rs.getString("ven_numerofactura")),
                ut.trim(rs.getString("ven_fecha")), cliente, ut.cambDecimal(rs.getDouble("ven_total")),
                conf != null && conf.getPc_moneda() == 2 ? "DOLAR" : "GUARANI"};
        }
    }

    /** Lines of sale codigo that are not deleted: code, description, quantity, unit price, total. */
    public List<String[]> detalle(int codigo) throws Exception {
        List<String[]> lista = new ArrayList<String[]>();
        // coalesce makes a null det_borrado count as not deleted. A product code with no productos
        // row still gives a line, with a null description from the left join.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select det_codprod, pro_detalle, det_cantidad, det_preciov, det_total from ventadet "
                     + "left join productos on trim(pro_codori) = trim(det_codprod) where det_nro = ? and coalesce(det_borrado,0) = 0")) {
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                lista.add(new String[]{ut.trim(rs.getString("det_codprod")), ut.trim(rs.getString("pro_detalle")),
                    ut.cambDecimal(rs.getDouble("det_cantidad")), ut.cambDecimal(rs.getDouble("det_preciov")),
                    ut.cambDecimal(rs.getDouble("det_total"))});
            }
        }
        return lista;
    }

    /**
     * Shows one budget (presupuestocab / presupuestodet) on the same report as a sale: number, no
     * invoice, date, client, total, currency, and its lines that are not deleted.
     */
    public void runReportPresupuesto(int codigo, PanControlVO conf) {
        // Both statements share one connection and are closed with it, so the header and the lines
        // are read over that single connection.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pr_nro, pr_fecha, pr_cliente, pr_total, trim(cli_nombre) as nombre, trim(cli_apelli) as apelli "
                     + "from presupuestocab left join clientes on trim(cli_cedula) = trim(pr_cliente) where pr_nro = ?");
             PreparedStatement psd = con.prepareStatement("select prd_codprod, pro_detalle, prd_cantidad, prd_preciov, prd_total from presupuestodet "
                     + "left join productos on trim(pro_codori) = trim(prd_codprod) where prd_nro = ? and coalesce(prd_borrado,0) = 0")) {
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                JOptionPane.showMessageDialog(null, "Presupuesto no encontrado");
                return;
            }
            String cliente = ut.trim(rs.getString("pr_cliente"));
            if (rs.getString("nombre") != null) {
                cliente += " - " + ut.trim(rs.getString("nombre")) + " " + ut.trim(rs.getString("apelli"));
            }
            // A budget has no invoice, so dato1 is empty; the other slots follow cabecera so that
            // reportVenta prints a budget unchanged.
            String[] cab = {String.valueOf(rs.getInt("pr_nro")), "", ut.trim(rs.getString("pr_fecha")), cliente,
                ut.cambDecimal(rs.getDouble("pr_total")), conf != null && conf.getPc_moneda() == 2 ? "DOLAR" : "GUARANI"};
            List<String[]> lista = new ArrayList<String[]>();
            psd.setInt(1, codigo);
            ResultSet rd = psd.executeQuery();
            while (rd.next()) {
                lista.add(new String[]{ut.trim(rd.getString("prd_codprod")), ut.trim(rd.getString("pro_detalle")),
                    ut.cambDecimal(rd.getDouble("prd_cantidad")), ut.cambDecimal(rd.getDouble("prd_preciov")),
                    ut.cambDecimal(rd.getDouble("prd_total"))});
            }
            ReportVista.mostrar("reportVenta", "Presupuesto Nro " + codigo, ReportVista.parametros("dato", cab), ReportVista.filas(lista));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir el presupuesto: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void runReport(int codigo, PanControlVO conf) {
        try {
            // cabecera and detalle each open their own connection, so a sale is read over two
            // connections, one after the other.
            String[] cab = cabecera(codigo, conf);
            if (cab == null) {
                JOptionPane.showMessageDialog(null, "Venta no encontrada");
                return;
            }
            Map<String, Object> parametro = ReportVista.parametros("dato", cab);
            ReportVista.mostrar("reportVenta", "Venta Nro " + codigo, parametro, ReportVista.filas(detalle(codigo)));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir la venta: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
