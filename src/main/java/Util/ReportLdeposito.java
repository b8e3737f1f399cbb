/*
 * Produces a bank-deposit listing with JasperReports, converting each deposit amount into the
 * currency chosen by the caller. runReport loads the compiled template and puts the currency
 * label, print date and time into the parameter map. It reads the exchange rates once and wraps
 * the deposit list in an anonymous JRDataSource that the filler walks row by row. The shared
 * configuration's preview flag then chooses a maximized viewer (0) or a time-stamped PDF opened on
 * the desktop (1); other values produce no output.
 */
package Util;

import Controler.DAOBanco;
import Controler.DAOCotizacion;

import Model.BancoVO;
import Model.CotizacionVO;
import Model.DepBancarioVO;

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

public class ReportLdeposito {
    
     /**
      * Supplies the current date and time for the parameters and for the PDF file name.
      */
     private utGen ut = new utGen();
     /**
      * lista is read by the data source during the fill; a moneda outside 0 to 4 leaves the
      * currency label unset and every monto cell null.
      */
     public void runReport(int moneda, List<DepBancarioVO> lista) {
           try {
           // Recuperar el reporte maestro	
           URL master = this.getClass().getResource("/reportes/RepoteLdeposito.jasper");
           System.out.println("master "+master);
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
           // parametros
           Map parametro = new HashMap();
           if (moneda == 0){parametro.put("moneda" ,"GUARANI");}
           if (moneda == 1){parametro.put("moneda" ,"DOLAR");
           }
           if (moneda == 2){parametro.put("moneda" ,"REAL");
           }
           if (moneda == 3){parametro.put("moneda" ,"PESO");
           }
           if (moneda == 4){parametro.put("moneda" ,"EURO");
           }
           parametro.put("fecha" ,ut.dataString(ut.getDate()));
           parametro.put("hora" ,ut.getHora());
           // One quotation is taken before filling, so all deposits are converted at the same
           // rates.
           CotizacionVO cotizacion = DAOCotizacion.consultar();
           // Implementamos la interface para poder crear un data source falso
           JRDataSource data = new JRDataSource() {
              // atributos
              List<DepBancarioVO>  compdet = lista;
              // Starts at -1 so the first next() lands on row 0; with an empty list the first
              // next() returns false and no row is read.
              int inddet = -1;
              public boolean next() throws JRException { 
                 return ++inddet < compdet.size(); 
              }
              public Object getFieldValue(JRField jrf) throws JRException {
                 Object value = null;
                     if ("ndeposito".equals(jrf.getName())) value = String.valueOf(compdet.get(inddet).getCodigo());
                     // The field "fecha" is separate from the parameter of the same name: here it
                     // returns the deposit's own date exactly as stored.
                     if ("fecha".equals(jrf.getName())) value = compdet.get(inddet).getFecha();
                     if ("ncomprovante".equals(jrf.getName())) value = compdet.get(inddet).getNumcomprovante();
                    if ("monto".equals(jrf.getName())) {
                    // Code 0 shows the stored amount; codes 1 to 4 divide it by the selling rate,
                    // e.g. 730000 at a dollar rate of 7300 gives 100, printed as 100.00.
                    if (moneda == 0) value = cambDecimal(compdet.get(inddet).getMonto());
                    if (moneda == 1) value = cambDecimal(compdet.get(inddet).getMonto()/cotizacion.getDolarventa());
                    if (moneda == 2) value = cambDecimal(compdet.get(inddet).getMonto()/cotizacion.getRealventa());
                    if (moneda == 3) value = cambDecimal(compdet.get(inddet).getMonto()/cotizacion.getPesoventa());
                    if (moneda == 4) value = cambDecimal(compdet.get(inddet).getMonto()/cotizacion.getEuroventa());
                    }
                    if ("banco".equals(jrf.getName())) {
                        // Looks up the deposit's bank code and returns the bank's description,
                        // once each time the field is read.
                        BancoVO banco = DAOBanco.buscar(compdet.get(inddet).getBanco());
                        value = banco.getDescripcion();
                    }
                    if ("ncuenta".equals(jrf.getName())) value = compdet.get(inddet).getNumcuenta();
                return value;
              } 
           };
           if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
           
           //* Report filling
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           jviewer.setTitle("EXTRACTO DEPOSITOS BANCARIOS");
           jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
           jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
           jviewer.setVisible(true);
           }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
           
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           // The date without slashes and the time without colons form the stamp appended to the
           // reporte file name.
           String hora=ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
           JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/reporte"+hora+".pdf");
           
           try {
           File path ;
           path = new File ("c:/REPORTES/reporte"+hora+".pdf");
           Desktop.getDesktop().open(path);
           } catch (IOException ex) {}
           }
           
           } catch(Exception j){
              System.out.println("Mensaje de Error:" + j.getMessage());
              j.printStackTrace();
           }
        }
    
    //--- CAMBIO A 2 DECIMALES
    private String cambDecimal(Double myNumber) {
    // Two fixed decimals with the default locale's grouping; a null amount makes format throw,
    // which shows an error dialog and returns the text "0.0" instead.
    try {
    NumberFormat f = NumberFormat.getInstance();
    f.setMaximumFractionDigits(2);
    f.setMinimumFractionDigits(2);
    return f.format(myNumber);
    } catch(Exception e) {
    JOptionPane.showMessageDialog(null,"Error al Formatear numero");
    return "0.0";
    }
    }
}
