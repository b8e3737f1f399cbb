/*
 * Builds and shows the detail report for one credit purchase. The header found by number supplies
 * invoice, due date, provider, payment state, down payment, date, time, the total in five currency
 * slots and the discount. An anonymous JRDataSource streams the purchase lines, converting prices
 * with the header's currency code. cmbMoneda labels the currency slots according to conf, and
 * cambDecimal formats plain amounts with two decimals. The Conexion preview setting then shows the
 * filled report in a viewer or exports it to a time-stamped PDF that is opened with the desktop
 * handler.
 */
package Util;

import Controler.DAOCompra;
import Controler.DAOProductos;
import Controler.DAOProveedores;

import Model.CompracredVO;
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

public class ReportCompracred {

    /**
     * Helper providing currency conversion, its own number formatting and the date and time
     * strings used in the PDF name.
     */
    private utGen ut = new utGen();

    /**
     * numcompra selects the credit header and its lines, and conf orders the currency labels;
     * exceptions are printed and swallowed.
     */
    public void runReport(final int numcompra, int conf) {
        try {
            URL master = getClass().getResource("/reportes/reportCompracred.jasper");
            System.out.println("master " + master);
            // If the template is not on the classpath the method logs and stops, with nothing
            // shown to the user.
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

            // Each key must match a parameter declared in the template.
            Map parametro = new HashMap();
            final CompracredVO compcab = DAOCompra.buscaCompracre(numcompra);
            // Currency codes 1..5 map to labels; other codes yield an empty string.
            parametro.put("moneda", cmbMoneda(compcab.getMoneda(), conf));
            parametro.put("numfact", String.valueOf(compcab.getNrofactura()));
            parametro.put("fechavencimiento",compcab.getVencimento());
            // The provider's description comes from a second lookup using the header's provider
            // code.
            ProveedoresVO prov = DAOProveedores.buscar(compcab.getProveedor().getCodigo());
            parametro.put("proveedor", prov.getDescripiocn());
            // A null payment date means unpaid: fechapago becomes the text "Pendiente" and estado
            // "No". Otherwise fechapago holds the header's date value and estado "Si", so the
            // template field must accept both kinds.
            if (compcab.getFechapago()==null){
                parametro.put("fechapago", "Pendiente"); 
                parametro.put("estado", "No");
            }else{
                parametro.put("fechapago", compcab.getFechapago());
                 parametro.put("estado", "Si");
            }
            
            // The down payment is formatted with exactly two decimals in the default locale.
            parametro.put("entrega", cambDecimal(compcab.getEntr()));
            parametro.put("fecha", compcab.getFecha());
            parametro.put("hora", compcab.getHora());
            // Conversion indexes 0..4 pair with label slots 1..5; with conf 3, slot 1 reads PESO,
            // so this key prints "TOT. PESO: ...".
            parametro.put("totalguarani", "TOT. " + cmbMoneda(1, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotal(), 0)));
            parametro.put("totaldolar", "TOT. " + cmbMoneda(2, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotal(), 1)));
            parametro.put("totalreal", "TOT. " + cmbMoneda(3, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotal(), 2)));
            parametro.put("totalpeso", "TOT. " + cmbMoneda(4, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotal(), 3)));
            parametro.put("totaleuro", "TOT. " + cmbMoneda(5, conf) + ": " + ut.cambDecimal(ut.aCambioCompra(compcab.getTotal(), 4)));            
            // The discount uses this class's formatter rather than the helper's.
            parametro.put("descuento", "TOT. DESCUENTO: " + cambDecimal(compcab.getDesc()));
            JRDataSource data = new JRDataSource() {
                // The line list is fetched when the data source is built here, ahead of the fill.
                List<CompradetVO> compdet = DAOCompra.consultaDetallecred(numcompra);
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Pre-increment from -1 means the first call selects row 0; once the index
                    // equals the list size it returns false, so an empty list gives zero rows.
                    return ++inddet < compdet.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = compdet.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        // Each row's description costs a separate product lookup.
                        ProductosVO prod = DAOProductos.AbmBuscar(compdet.get(inddet).getProducto().getCodorigen());
                        value = prod.getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(compdet.get(inddet).getCantidad());
                    }
                    if ("precio".equals(jrf.getName())) {
                        // The header currency code minus one gives the 0-based conversion index,
                        // e.g. code 1 converts with index 0.
                        value = ut.cambDecimal(ut.aCambioCompra(compdet.get(inddet).getCostog(), compcab.getMoneda() - 1));
                    }
                    if ("total".equals(jrf.getName())) {                     
                        // Quantity times unit cost, e.g. 2.5 × 4000 = 10000, converted with the
                        // same index as the price.
                        value = ut.cambDecimal(ut.aCambioCompra((compdet.get(inddet).getCantidad() * compdet.get(inddet).getCostog()), compcab.getMoneda() - 1));
                    }                    
                    if ("descuento".equals(jrf.getName())) {
                        value = cambDecimal(compdet.get(inddet).getDescuento());
                    }                    
                    return value;
                }
            };
            // Preview type 0 fills and opens the viewer, type 1 fills and exports a PDF, and any
            // other value does neither.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // With false, closing the viewer leaves the application running.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DETALLE COMPRA CREDITO - EMPRESA DEMO COPYRIGHT");
                // Keeps the viewer interactive even when an application-modal dialog is up.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Slashes and colons are stripped from the current date and time so the stamp fits
                // in a file name.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // Requires the c:/REPORTES folder; a failed export falls into the outer catch.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // An open failure is ignored, leaving the exported file on disk.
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
     * Two fixed decimals with locale grouping; a null input throws inside format and is turned
     * into a dialog plus "0.0".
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
     * conf sets which currency occupies slot 1, with GUARANI swapped into that currency's default
     * slot; e.g. conf 4 with moneda 5 gives "GUARANI". An unknown conf leaves all names "", and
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
