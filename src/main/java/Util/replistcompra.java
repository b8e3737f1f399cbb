/*
 * Fills two compiled purchase-list templates with four header values and one row per purchase.
 * Each row carries a code, an invoice, a supplier and three amounts. Both methods load their
 * template from the classpath, copy dat into parameters, wrap the list in a forward-only data
 * source and fill it. runReport always opens the viewer, while runReportPanPropietario follows the
 * preview type in Conexion's configuration and can export a PDF instead.
 */
package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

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

public class replistcompra {
    
    /**
     * Used only by runReportPanPropietario, to build the timestamp in the exported PDF's name.
     */
    private utGen ut = new utGen(); 

    public replistcompra() {
    }

    /**
     * Requires dat to hold at least four entries and each row at least six. A shorter array raises
     * an exception that the outer catch prints, and no viewer opens.
     */
    public void runReport(final List<String[]> lis, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/repListcompra.jasper");
            System.out.println("master " + master);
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

            // The three totals are passed as the caller's strings, so any number formatting must
            // already be applied.
            HashMap parametro = new HashMap();
            parametro.put("proveedor", dat[0]);
            parametro.put("totalcompra", dat[1]);
            parametro.put("totalpagado", dat[2]);
            parametro.put("totalrestante", dat[3]);            

            JRDataSource data = new JRDataSource() {
                // Starting before the first row makes the first next() select row 0. An empty list
                // makes that first call return false.
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // Row entries 0 to 5 map in order to the six field names below. A field the
                    // template requests that is not listed here gets null.
                    if ("codigo".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[0]);
                    }

                    if ("factura".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[1]);
                    }

                    if ("proveedor".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("montototal".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("montopagado".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("montorestante".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            // Always shown in the viewer, regardless of the preview setting
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument stops the application from exiting when the viewer is closed. The
            // modality exclusion below keeps the viewer usable while a modal dialog is open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("LISTA DE COMPRAS - EJEMPLOSOFT COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    
    /**
     * Same parameters and field mapping as runReport, over the repListcompraPanPropietario
     * template, but output follows the preview type. Type 0 shows the viewer, 1 exports and opens
     * a PDF, and any other value produces nothing.
     */
    public void runReportPanPropietario(final List<String[]> lis, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/repListcompraPanPropietario.jasper");
            System.out.println("master " + master);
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

            HashMap parametro = new HashMap();
            parametro.put("proveedor", dat[0]);
            parametro.put("totalcompra", dat[1]);
            parametro.put("totalpagado", dat[2]);
            parametro.put("totalrestante", dat[3]);            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("codigo".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[0]);
                    }

                    if ("factura".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[1]);
                    }

                    if ("proveedor".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("montototal".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("montopagado".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("montorestante".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("LISTA DE COMPRAS - EJEMPLOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The date and time, with separators removed, form the suffix of the file name.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // If the desktop's default handler cannot open the PDF, the error is ignored
                    // and the file stays where it was written.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

}
