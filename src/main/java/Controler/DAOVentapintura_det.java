package Controler;

import Model.Productos_pinturaVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

import Util.utGen;

import java.awt.Dialog;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Detail lines of a paint sale (ventapintura_det, vpd_venta = vep_codigo of ventapintura_cab),
 * the stock they give back when a sale is annulled, and the printed sale note.
 */
public class DAOVentapintura_det {

    /**
     * Used to format the sale total shown on the note.
     */
    public static utGen ut = new utGen();

    /** Rows read by the note's data source. */
    List<String[]> lis;

    /**
     * Lines of sale venta in line order; the description is the line's own or, when it has none,
     * the linked product's. An empty list on error.
     */
    public static List<VentaPinturaDetVO> listar(int venta) {
        List<VentaPinturaDetVO> lista = new ArrayList<VentaPinturaDetVO>();
        try {
            DB.conecta();
            // NULLIF turns a blank own description into NULL so COALESCE falls back to the
            // product's. The join uses vpd_id_pro, not the code column. The result is null when
            // both are missing.
            String busca = "SELECT vpd_codigo, vpd_codigopro, vpd_cantidad, vpd_precio, vpd_monto, vpd_compra, vpd_moneda, vpd_chasis,"
                    + " COALESCE(NULLIF(TRIM(vpd_detallepro),''), prp_descripcion) AS detalle"
                    + " FROM ventapintura_det LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro"
                    + " WHERE vpd_venta=? ORDER BY vpd_codigo";
            // The query runs on DB's shared statement and result set fields.
            DB.executeSqlPs(busca);
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                VentaPinturaDetVO det = new VentaPinturaDetVO();
                det.setVpd_codigo(DB.resultset.getInt("vpd_codigo"));
                det.setVpd_codigopro(DB.resultset.getString("vpd_codigopro"));
                det.setVpd_detallepro(DB.resultset.getString("detalle"));
                det.setVpd_cantidad(DB.resultset.getDouble("vpd_cantidad"));
                det.setVpd_precio(DB.resultset.getDouble("vpd_precio"));
                det.setVpd_monto(DB.resultset.getDouble("vpd_monto"));
                det.setVpd_compra(DB.resultset.getDouble("vpd_compra"));
                det.setVpd_moneda(DB.resultset.getString("vpd_moneda"));
                det.setVpd_chasis(DB.resultset.getString("vpd_chasis"));
                lista.add(det);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al listar ventapintura_det !!! " + e);
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Adds the VO's prp_stock (the quantity given back) to the stock of the product with its code,
     * e.g. stock 7 and prp_stock 3 give 10. True when a product was changed.
     */
    public static boolean aumentaStock(Productos_pinturaVO productos) {
        try {
            DB.conecta();
            // The product is matched by trimmed code and only while not deleted. An unknown or
            // deleted code changes nothing and returns false.
            String modify = "UPDATE productos_pintura SET prp_stock = prp_stock + ? WHERE TRIM(prp_codigo) = ? AND prp_borrado = 0";
            DB.executeSqlPs(modify);
            // When DB could not prepare the statement, nothing is changed.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setDouble(1, productos.getPrp_stock());
            // A null code throws here. The exception is caught, and the call returns false.
            DB.stmt.setString(2, productos.getPrp_codigo().trim());
            return DB.stmt.executeUpdate() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shows the note of a paint sale (tipo 1) or of a budget (tipo 0) in a viewer, from
     * /reportes/reportNotaPintura.jasper. Each row of list is code, description, quantity, unit
     * price, total and chassis (fields campo0..campo5).
     */
    public void imprimirnota(List<String[]> list, VentaPinturaCabVO cab, String cliente, String tipo_venta, int tipo) {
        // The data source reads this field while fillReport runs, so the list must not change
        // until the fill returns.
        lis = list;
        try {
            URL master = getClass().getResource("/reportes/reportNotaPintura.jasper");
            if (master == null) {
                JOptionPane.showMessageDialog(null, "No se encuentra el reporte reportNotaPintura.jasper");
                return;
            }
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
            Map<String, Object> parametro = new HashMap<String, Object>();
            parametro.put("titulo", tipo == 0 ? "PRESUPUESTO" : "NOTA DE VENTA");
            // A number of 0 or less prints blank.
            parametro.put("numero", cab.getVep_codigo() > 0 ? String.valueOf(cab.getVep_codigo()) : "");
            parametro.put("fecha", cab.getVep_fecha());
            parametro.put("ruc", cab.getVep_cedula());
            parametro.put("cliente", cliente);
            parametro.put("tipoventa", tipo_venta);
            // Any currency other than 2 prints GUARANI.
            parametro.put("moneda", cab.getVep_moneda() == 2 ? "DOLAR" : "GUARANI");
            parametro.put("total", ut.cambDecimal(cab.getVep_total()));
            JRDataSource data = new JRDataSource() {
                // Starts before the first row. next() advances first, so its first call points at
                // row 0, and an empty list gives no rows.
                int ind = -1;

                public boolean next() throws JRException {
                    return ++ind < lis.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    String nombre = jrf.getName();
                    if (nombre.startsWith("campo")) {
                        // "campo3" reads element 3 of the row, and a shorter row gives null. A
                        // name with no number after "campo" throws, and the error is shown by the
                        // catch below.
                        int col = Integer.parseInt(nombre.substring(5));
                        String[] fila = lis.get(ind);
                        return col < fila.length ? fila[col] : null;
                    }
                    return null;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false keeps the application running when the viewer is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle(tipo == 0 ? "PRESUPUESTO" : "NOTA DE VENTA");
            // Keeps the viewer usable while a modal dialog of the application is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al imprimir nota !!! " + e);
        }
    }
}
