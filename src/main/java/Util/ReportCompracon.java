/*
 * Builds and shows the detail report for one cash purchase. runReport loads the compiled Jasper
 * template from the classpath and reads the purchase header by number. It fills a parameter map
 * with header values, the purchase total in five currency slots and the discount, and feeds the
 * purchase lines through an anonymous JRDataSource. The conf argument goes to cmbMoneda, which
 * orders the currency labels, and cambDecimal formats quantities and discounts. The preview
 * setting from Conexion decides between an on-screen viewer and a PDF written under c:/REPORTES.
 */
package Util;

import Controler.DAOCompra;
import Controler.DAOProductos;
import Controler.DAOProveedores;

import Model.CompracontVO;
import Model.CompradetVO;
import Model.ProductosVO;
import Model.ProveedoresVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportCompracon {

    /**
     * Helper whose aCambioCompra, cambDecimal, fechaActual and getHora feed the money columns and
     * the PDF file name.
     */
    private utGen ut = new utGen();

    /**
     * compranum selects both the header and its lines, and conf picks the currency label order;
     * errors are printed rather than rethrown, so the caller gets no signal of failure.
     */
    public void runReport(final int compranum, int conf) {
        try {
            URL master = getClass().getResource("/reportes/detalle_comprascon.jasper");
            System.out.println("master " + master);
            // A missing template only logs and returns; the user sees no dialog.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Keys are the parameter names the template reads, so renaming one here means renaming
            // it in the .jasper design too.
            Map parametro = new HashMap();
            final CompracontVO compcab = DAOCompra.buscaCompracont(compranum);
            // The header currency code (1..5) becomes a label; a code outside that range gives an
            // empty label.
            parametro.put("moneda", cmbMoneda(compcab.getMoneda(), conf));
            parametro.put("factnumero", String.valueOf(compcab.getNumerofactu()));
            parametro.put("fecha", compcab.getFecha());
            parametro.put("hora", compcab.getHora());
            // Each total converts the same purchase total with index 0..4, matching slots 1..5 of
            // cmbMoneda; with conf 1, slot 1 is labelled DOLAR, so this key still prints "TOT.
            // DOLAR: ...".
            parametro.put("totalguarani", "TOT. " + cmbMoneda(1, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotalcom(), 0)));
            parametro.put("totaldolar", "TOT. " + cmbMoneda(2, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotalcom(), 1)));
            parametro.put("totalreal", "TOT. " + cmbMoneda(3, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotalcom(), 2)));
            parametro.put("totalpeso", "TOT. " + cmbMoneda(4, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotalcom(), 3)));
            parametro.put("totaleuro", "TOT. " + cmbMoneda(5, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotalcom(), 4)));

            // The provider is set only when the header has one; otherwise the key is absent and
            // the template receives null for it.
            if (compcab.getProveedor() != null) {
                ProveedoresVO prov = DAOProveedores.buscar(compcab.getProveedor().getCodigo());
                parametro.put("proveedor", prov.getDescripiocn());
            }
            // This uses the class's own cambDecimal, so the discount gets locale formatting with
            // exactly two decimals.
            parametro.put("descuento", "TOT. DESCUENTO: " + cambDecimal(compcab.getDescuento()));

            // compdet is loaded when this anonymous object is constructed, before any filling
            // starts, and inddet walks it once.
            JRDataSource data = new JRDataSource() {
                List<CompradetVO> compdet = DAOCompra.consultaDetallecont(compranum);
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // inddet starts at -1 so the first call lands on row 0; with 3 lines the calls
                    // return true, true, true, false, and an empty list gives no detail rows.
                    return ++inddet < compdet.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = compdet.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        // A product lookup runs every time the description field is read, so once
                        // per row.
                        ProductosVO prod = DAOProductos.AbmBuscar(compdet.get(inddet).getProducto().getCodorigen());
                        value = prod.getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(compdet.get(inddet).getCantidad());
                    }
                    if ("precio".equals(jrf.getName())) {
                        // The header currency code is 1-based and the conversion index 0-based, so
                        // code 2 converts with index 1, the same index as the slot-2 total.
                        value = ut.cambDecimal(ut.aCambioCompra(compdet.get(inddet).getCostog(), compcab.getMoneda() - 1));
                    }
                    if ("total".equals(jrf.getName())) {                      
                        // The line total is quantity times cost before conversion, e.g. 3 × 2000 =
                        // 6000, then converted like the unit price.
                        value = ut.cambDecimal(ut.aCambioCompra((compdet.get(inddet).getCantidad() * compdet.get(inddet).getCostog()), compcab.getMoneda() - 1));
                    }                   
                    if ("descuento".equals(jrf.getName())) {
                        value = cambDecimal(compdet.get(inddet).getDescuento());
                    }                   
                    return value;
                }
            };
            // Mode 0 opens the viewer and mode 1 exports a PDF; any other value produces nothing.
            // Whichever branch runs, the single data source is consumed by one fill.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // false means closing the viewer does not exit the application.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DETALLE DE COMPRA CONTADO - EMPRESA DEMO COPYRIGHT");
                // Excluding the viewer from application-modal blocking keeps it usable while a
                // modal window is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The date with slashes removed and the time with colons removed are joined into a
                // stamp for the file name.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The c:/REPORTES folder has to exist; an export failure lands in the outer catch.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detccon" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/detccon" + hora + ".pdf");
                    // Opens the PDF with the system's default handler; if that fails, the file
                    // stays written and nothing is reported.
                    Desktop.getDesktop().open(path);

                } catch (IOException ex) {
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Formats with the default locale and exactly two decimals, e.g. 1234.5 gives "1,234.50" under
     * an English locale. A null makes format throw, which shows a dialog and returns "0.0".
     */
    private String cambDecimal(Double myNumber) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(myNumber);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * conf chooses which currency name sits in slot 1 and moves GUARANI to that currency's usual
     * slot; moneda 1..5 then picks the slot. For example, conf 2 with moneda 3 gives "GUARANI",
     * while conf 0 with moneda 3 gives "REAL". A conf outside 0..4 leaves every name empty, and a
     * moneda outside 1..5 returns "".
     */
    private String cmbMoneda(int moneda, int conf) {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }
            if (conf == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            if (moneda == 1) {
                return moneda1;
            } else if (moneda == 2) {
                return moneda2;
            } else if (moneda == 3) {
                return moneda3;
            } else if (moneda == 4) {
                return moneda4;
            } else if (moneda == 5) {
                return moneda5;
            } else {
                return "";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
            return "";
        }
    }
}
