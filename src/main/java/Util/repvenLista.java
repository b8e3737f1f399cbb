/*
 * Fills two Jasper reports from lists of VentacabVO headers and shows them on screen. Both methods
 * load a compiled report from the classpath and pass the formatted grand total and the date range
 * as parameters. Each wraps the list in an anonymous JRDataSource that turns each header into one
 * detail row, deriving display text from its codes and customer names. runReport follows the
 * configured preview mode, while runPresupueslist always opens the viewer, and both print errors
 * and swallow them.
 */
package Util;

import Model.VentacabVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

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

public class repvenLista {
    /**
     * Formats totals and names, and supplies the date and time stamp for the PDF file name.
     */
    private utGen ut = new utGen();

    
    /**
     * Lists sales in a date range. fec1 and fec2 are passed unchanged as the desde and hasta
     * parameters, and total goes through ut.cambDecimal before it reaches the report. With preview
     * mode 0 the report opens in a viewer; with mode 1 it is written under c:/REPORTES and opened;
     * any other value produces nothing.
     */
    public void runReport(List<VentacabVO> lis ,String fec1,String fec2,double total) {
        try {

            URL master = this.getClass().getResource("/reportes/repventalista.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

           Map parametro = new HashMap();
           parametro.put("total", ut.cambDecimal(total));
           parametro.put("desde", fec1);
           parametro.put("hasta",fec2);
            
            JRDataSource data = new JRDataSource() {

                // Starts at -1 so that Jasper's first next() call lands on row 0. An empty list
                // gives a report without detail rows.
                int inddet = -1;
                double totingreso = 0;
                

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                   
                   
                   
                    if ("numfactura".equals(jrf.getName())) {

                        // The numeric code is converted to text so that the field receives a
                        // String.
                        value = String.valueOf(lis.get(inddet).getCodigo());
                    }
                     if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet).getFecha();
                    }
                     if ("tventa".equals(jrf.getName())) {
                         // A tipoventa of 1 shows CONTADO. Every other value, including 0 or any
                         // unexpected code, shows CREDITO.
                         if(lis.get(inddet).getTipoventa()==1){
                             value="CONTADO";
                         }else{value="CREDITO";}
                    
                    }
                    if ("cliente".equals(jrf.getName())) {
                        // The name and surname each pass through ut.trim and are joined with one
                        // space. A null customer makes the fill fail, and the outer catch prints
                        // the error.
                        value = ut.trim(lis.get(inddet).getCliente().getNombre())+ " "+ut.trim(lis.get(inddet).getCliente().getApellido());
                    }
                    
                    if ("totfactura".equals(jrf.getName())) {
                        value = ut.cambDecimal(lis.get(inddet).getTotal());
                    }
                     if ("estado".equals(jrf.getName())) {
                        // A borrado value of 1 marks the sale as ANULADO. Any other value,
                        // including 0, leaves it ACTIVO.
                        String estado="ACTIVO";
                        if(lis.get(inddet).getBorrado()==1){
                           estado="ANULADO";}
                        value = estado;
                    }
                    return value;
                }
            };

// 0: vista previa en pantalla, 1: exporta a PDF y lo abre
if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                jviewer.setTitle("CONSULTA DE VENTAS - DEMOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Builds the file stamp by removing slashes from the date and colons from the
                // time. For example, 1/2/3 and 4:5:6 give rep123456.pdf.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                File path;
                try {
                    path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // A failure to open the PDF is ignored, and the file has already been written
                    // by then.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }

            }
        } catch (Exception j) {
            // Load, fill and export failures all end here and are only printed.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    /**
     * Lists budgets with the same layout and parameters as runReport, but always shows them in the
     * viewer, whatever the preview mode.
     */
    public void runPresupueslist(List<VentacabVO> lis ,String fec1,String fec2,double total) {
        try {

            URL master = this.getClass().getResource("/reportes/reppresulista.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

           Map parametro = new HashMap();
           parametro.put("total", ut.cambDecimal(total));
           parametro.put("desde", fec1);
           parametro.put("hasta",fec2);
            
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
                   
                   
                   
                    if ("numfactura".equals(jrf.getName())) {

                        value = String.valueOf(lis.get(inddet).getCodigo());
                    }
                     if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet).getFecha();
                    }
                     if ("tventa".equals(jrf.getName())) {
                         // Here the tventa field receives getFechacarga() rather than a sale type,
                         // so the column shows that value as it is.
                         value = lis.get(inddet).getFechacarga();
                    
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet).getCliente().getNombre())+ " "+ut.trim(lis.get(inddet).getCliente().getApellido());
                    }
                    
                    // This data source has no estado mapping, so an estado field declared in the
                    // report is filled with null.
                    if ("totfactura".equals(jrf.getName())) {
                        value = ut.cambDecimal(lis.get(inddet).getTotal());
                    }
                    
                    return value;
                }
            };

        // Filled once and shown in a viewer that does not exit the application when closed. The
        // window title is the same as in runReport.
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                jviewer.setTitle("CONSULTA DE VENTAS - DEMOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);    

                                
                
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    } 
}
