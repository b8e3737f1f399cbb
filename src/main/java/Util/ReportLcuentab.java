/*
 * Builds two bank-account reports with JasperReports from in-memory rows, then either shows them
 * in a viewer or saves and opens a PDF. Each method loads a compiled .jasper template from the
 * classpath and fills a parameter map with the print date and time plus values for that report.
 * The supplied list is wrapped in an anonymous JRDataSource whose cursor the filler advances row
 * by row. The shared preview flag from Conexion.getConf() picks the output: 0 opens a maximized
 * JasperViewer, 1 exports a time-stamped PDF and opens it on the desktop, and any other value
 * produces nothing. Errors are printed to the console and not thrown to the caller.
 */
package Util;

import Controler.DAOBanco;
import Controler.DAOCotizacion;

import Model.BancoVO;
import Model.CotizacionVO;
import Model.CuentaVO;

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

public class ReportLcuentab {
    
    /**
     * Helper for the current date and time, used both in the report parameters and in the PDF file
     * name.
     */
    private utGen ut = new utGen();
    
    /**
     * Lists bank accounts with their fund and overdraft amounts in the currency chosen by moneda
     * (0 to 4); lista is read lazily while the report fills, not copied up front.
     */
    public void runReport(int moneda, List<CuentaVO> lista) {
           try {
           // Recuperar el reporte maestro	
           URL master = this.getClass().getResource("/reportes/ReporteLcuentas.jasper");
           System.out.println("master "+master);
           // A missing template gives a null URL, so the method logs and returns without showing
           // anything.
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
           // Codes 0 to 4 pick the currency label; any other code leaves "moneda" unset and also
           // leaves every fondo and giro cell null below.
           if (moneda == 0){parametro.put("moneda" ,"GUARANI");}
           if (moneda == 1){parametro.put("moneda" ,"DOLAR");
           }
           if (moneda == 2){parametro.put("moneda" ,"REAL");
           }
           if (moneda == 3){parametro.put("moneda" ,"PESO");
           }
           if (moneda == 4){parametro.put("moneda" ,"EURO");
           }
           // The exchange rates are read once here, so every row of the report is converted with
           // the same quotation.
           CotizacionVO cotizacion = DAOCotizacion.consultar();
           parametro.put("fecha" ,ut.dataString(ut.getDate()));
           parametro.put("hora" ,ut.getHora());
        
           // Implementamos la interface para poder crear un data source falso
           JRDataSource data = new JRDataSource() {
              // atributos
              List<CuentaVO>  compdet = lista;
              // The cursor starts before the first row and next() pre-increments it, so the first
              // call moves to index 0; with an empty list the first next() returns false and no
              // row is ever read.
              int inddet = -1;
              public boolean next() throws JRException { 
                 return ++inddet < compdet.size(); 
              }
              public Object getFieldValue(JRField jrf) throws JRException {
                 Object value = null;
                     
                     // Each call reads the row under the cursor, and the template's field name
                     // selects which property is returned; names not matched here give null.
                     if ("norden".equals(jrf.getName())) value = String.valueOf(compdet.get(inddet).getCodigo());
                     if ("ncuenta".equals(jrf.getName())) value = compdet.get(inddet).getNumcuenta();
                     if ("descripcion".equals(jrf.getName())) value = compdet.get(inddet).getDescripcion();
                     if ("fondo".equals(jrf.getName())) {
                         
                         // Code 0 prints the stored amount unchanged; codes 1 to 4 divide it by
                         // the matching selling rate, e.g. a fund of 7300000 at a dollar rate of
                         // 7300 gives 1000, shown as 1,000.00 under an English default locale.
                         if (moneda == 0) value = cambDecimal(compdet.get(inddet).getFondo());
                         if (moneda == 1) value = cambDecimal(compdet.get(inddet).getFondo()/cotizacion.getDolarventa());
                         if (moneda == 2) value = cambDecimal(compdet.get(inddet).getFondo()/cotizacion.getRealventa());
                         if (moneda == 3) value = cambDecimal(compdet.get(inddet).getFondo()/cotizacion.getPesoventa());
                         if (moneda == 4) value = cambDecimal(compdet.get(inddet).getFondo()/cotizacion.getEuroventa());
                     }
                    if ("giro".equals(jrf.getName())) {
                         if (moneda == 0) value = cambDecimal(compdet.get(inddet).getSobregiro());
                         if (moneda == 1) value = cambDecimal(compdet.get(inddet).getSobregiro()/cotizacion.getDolarventa());
                         if (moneda == 2) value = cambDecimal(compdet.get(inddet).getSobregiro()/cotizacion.getRealventa());
                         if (moneda == 3) value = cambDecimal(compdet.get(inddet).getSobregiro()/cotizacion.getPesoventa());
                         if (moneda == 4) value = cambDecimal(compdet.get(inddet).getSobregiro()/cotizacion.getEuroventa());
                     }
                    if ("banco".equals(jrf.getName())) {
                        // The account's bank code is turned into the bank's description with one
                        // lookup each time this field is read.
                        BancoVO banco = DAOBanco.buscar(compdet.get(inddet).getBanco());
                        value = banco.getDescripcion();
                     }   
                return value;
              } 
           };
           
           // The preview mode is read from the shared configuration; a value other than 0 or 1
           // skips both branches, so the report is never filled or shown.
           if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
           
           //* Report filling
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           jviewer.setTitle("EXTRACTO CUENTAS BANCARIAS");
           // Excluding the viewer from application modality keeps it usable while a modal dialog
           // of the application is open.
           jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
           jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
           jviewer.setVisible(true);
           }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
           
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           // The stamp is the current date with its slashes removed followed by the time with its
           // colons removed, and it is appended to the cuentab file prefix.
           String hora=ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
           JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/cuentab"+hora+".pdf");
           
           try {
           File path ;
           path = new File ("c:/REPORTES/cuentab"+hora+".pdf");
           // If the desktop cannot open the exported PDF, the IOException is ignored and the file
           // stays where it was written.
           Desktop.getDesktop().open(path);
           } catch (IOException ex) {}
           }

           } catch(Exception j){
              System.out.println("Mensaje de Error:" + j.getMessage());
              j.printStackTrace();
           }
        }
    
    /**
     * Prints account movements from rows of strings; dat must hold at least three items, the from
     * bound, the to bound and the total, which become report parameters.
     */
    public void runReportCueta(String[] dat, List<String[]> lista) {
           try {
           // Recuperar el reporte maestro	
           URL master = this.getClass().getResource("/reportes/reportMovimientoCuenta.jasper");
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
           parametro.put("fecha" ,ut.dataString(ut.getDate()));
           parametro.put("hora" ,ut.getHora());
           parametro.put("desde" ,dat[0]);
           parametro.put("hasta" ,dat[1]);
           parametro.put("totalventa" ,dat[2]);
           // Implementamos la interface para poder crear un data source falso
           JRDataSource data = new JRDataSource() {
              // atributos
              List<String[]>  compdet = lista;
              int inddet = -1;
              public boolean next() throws JRException { 
                 return ++inddet < compdet.size(); 
              }
              public Object getFieldValue(JRField jrf) throws JRException {
                 Object value = null;
                     // The template's fields are named by position but read other columns: 0 from
                     // 0, 1 from 2, 2 from 3, 3 from 5, 5 from 6. Columns 1 and 4 are never
                     // printed, and reading field 5 needs rows of at least seven entries.
                     if ("0".equals(jrf.getName())) value = lista.get(inddet)[0];
                     if ("1".equals(jrf.getName())) value = lista.get(inddet)[2];
                     if ("2".equals(jrf.getName())) value = lista.get(inddet)[3];
                     if ("3".equals(jrf.getName())) value = lista.get(inddet)[5];
                     if ("5".equals(jrf.getName())) value = lista.get(inddet)[6];
                return value;
              } 
           };
           if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
           
           //* Report filling
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           jviewer.setTitle("EXTRACTO CUENTAS BANCARIAS");
           jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
           jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
           jviewer.setVisible(true);
           }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
           
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           String hora=ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
           // Uses the same cuentab prefix as runReport, so exports from the two methods differ
           // only by their time stamps.
           JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/cuentab"+hora+".pdf");
           
           try {
           File path ;
           path = new File ("c:/REPORTES/cuentab"+hora+".pdf");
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
    // Formats with the default locale's grouping and exactly two decimals, e.g. 1234.5 becomes
    // 1,234.50 under an English locale; a null argument makes format throw, which shows an error
    // dialog and returns the literal "0.0".
    try{ 
    NumberFormat f = NumberFormat.getInstance();
    f.setMaximumFractionDigits(2);
    f.setMinimumFractionDigits(2);
    return f.format(myNumber);
    }catch(Exception e) {
    JOptionPane.showMessageDialog(null,"Error al Formatear numero");
    return "0.0";
    }}
}
