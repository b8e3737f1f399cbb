/*
 * Produces check listing reports from one compiled Jasper template. runReport takes rows as string
 * arrays with twelve columns and, depending on the preview setting from Conexion, either shows a
 * viewer or exports a PDF and opens it with the desktop handler. runReport2 takes check objects,
 * converts each amount into the chosen currency using the current exchange rates, looks up bank
 * names, and always shows the viewer. Both label the currency through cmbMoneda, take the date and
 * time parameters from ut, and catch any exception with a console trace.
 */
package Util;

import Controler.DAOBanco;
import Controler.DAOCotizacion;

import Model.BancoVO;
import Model.ChequeVO;
import Model.CotizacionVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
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

public class ReportLcheque {
    /**
     * Helper instance used for the date and time parameters and for building the PDF file name.
     */
    private utGen ut=new utGen();

    /**
     * total arrives already formatted and is passed through unchanged; each row of lista must hold
     * at least twelve strings, matched by position to template fields named "0" to "11".
     */
    public void runReport(int moneda,List<String []> lista,int conf, String total) 
    {
        try 
        {
                 
            URL master = getClass().getResource("/reportes/ReporteLcheques.jasper");
             System.out.println(("master ")+master);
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

                //-----------------------CREAR PARAMETROS-----------------------
            Map parametro= new HashMap();
            
            // The label depends on conf, the base currency setting, and on moneda, the combo
            // index 0 to 4, shifted by one because cmbMoneda maps values 1 to 5.
            parametro.put("moneda", cmbMoneda(moneda+1,conf));
            parametro.put("fecha", ut.dataString(ut.getDate()));
            parametro.put("hora", ut.getHora());
            parametro.put("total", total);
           

       // inddet starts at -1 and next pre-increments it, so the first row read is index 0; field
       // names outside the twelve return null.
       JRDataSource data = new JRDataSource() {

            List <String []>compdet=lista;
            int inddet = -1;

            public boolean next() throws JRException {
                return ++inddet < compdet.size();
            }

            public Object getFieldValue(JRField jrf) throws JRException {
                Object value = null;
                if("0".equals(jrf.getName())) value =compdet.get(inddet)[0];
                 if("1".equals(jrf.getName())) value =compdet.get(inddet)[1];
                 if("2".equals(jrf.getName())) value =compdet.get(inddet)[2];
                 if("3".equals(jrf.getName())) value =compdet.get(inddet)[3];
                 if("4".equals(jrf.getName())) value =compdet.get(inddet)[4];
                 if("5".equals(jrf.getName())) value =compdet.get(inddet)[5];
                 if("6".equals(jrf.getName())) value =compdet.get(inddet)[6];
                 if("7".equals(jrf.getName())) value =compdet.get(inddet)[7];
                 if("8".equals(jrf.getName())) value =compdet.get(inddet)[8];
                  if("9".equals(jrf.getName())) value =compdet.get(inddet)[9];
                  if("10".equals(jrf.getName())) value =compdet.get(inddet)[10];
                  if("11".equals(jrf.getName())) value =compdet.get(inddet)[11];
                return value;
            }
        };
        // A preview setting of 0 shows the viewer and 1 writes a PDF; any other value skips
        // filling entirely, and the method ends without output.
        if(Conexion.getConf().getPc_tipoprevisualizacion()==0)
        {
         JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
        
         JasperViewer jviewer = new JasperViewer(jasperPrint, false);
         jviewer.setTitle("EXTRACTO CHEQUES EMITIDOS");
         jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
         jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
          jviewer.setVisible(true);
        }
         else if(Conexion.getConf().getPc_tipoprevisualizacion()==1)
        {
        // Filling happens inside each branch, so the data source is consumed only once per run.
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
        // Stripping slashes and colons keeps path separators and drive-style characters out of the
        // generated file name.
        String hora=ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
        JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/concombustible"+hora+".pdf");
        try {
    File path = new File("c:/REPORTES/concombustible"+hora+".pdf" ); //direccion del archivo pdf
    // Opens the PDF with the system's default handler; an IOException here is ignored, and the
    // exported file stays in place.
    Desktop.getDesktop().open(path);
        } catch (IOException ex) {
         
        }
    }
            
        } catch (Exception ex) {
            System.out.println("Mensaje de Error:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Formats with the default locale and exactly two decimals, so 100 becomes 100.00 under a US
     * locale; on failure it shows a dialog and returns "0.0".
     */
    private String cambDecimal(Double myNumber) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
        }
        return "0.0";
    }

    /**
     * conf names the base currency, which takes position 1 while GUARANI moves into that
     * currency's usual slot; moneda then picks a position from 1 to 5. Example: conf 2 with moneda
     * 1 gives REAL, and with moneda 3 gives GUARANI. A conf outside 0 to 4 leaves every label
     * empty, and a moneda outside 1 to 5 returns an empty string.
     */
    private String cmbMoneda(int moneda,int conf) {
        try {
         String moneda1="";
          String moneda2="";
           String moneda3="";
            String moneda4="";
             String moneda5="";
             
            if(conf==0) 
             {
             moneda1="GUARANI";
            moneda2="DOLAR";
           moneda3="REAL";
            moneda4="PESO";
            moneda5="EURO";
             }
            if(conf==1) 
             {
             moneda1="DOLAR";
            moneda2="GUARANI";
           moneda3="REAL";
            moneda4="PESO";
            moneda5="EURO";
             }
            if(conf==2) 
             {
             moneda1="REAL";
            moneda2="DOLAR";
           moneda3="GUARANI";
            moneda4="PESO";
            moneda5="EURO";
             }
            if(conf==3) 
             {
             moneda1="PESO";
            moneda2="DOLAR";
           moneda3="REAL";
            moneda4="GUARANI";
            moneda5="EURO";
             }
            if(conf==4) 
             {
             moneda1="EURO";
            moneda2="DOLAR";
           moneda3="REAL";
            moneda4="PESO";
            moneda5="GUARANI";
             }
            if(moneda==1) return  moneda1;
            if(moneda==2) return  moneda2;
            if(moneda==3) return  moneda3;
            if(moneda==4) return  moneda4;
            if(moneda==5) return  moneda5;
            
            return "";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        return "";
    }
     /**
      * Same template and parameters as runReport, but the rows are ChequeVO objects and the output
      * is always the viewer, whatever the preview setting.
      */
     public void runReport2(int moneda,List<ChequeVO> lista,int conf, String total) 
    {
        try 
        {
                 
            URL master = getClass().getResource("/reportes/ReporteLcheques.jasper");
             System.out.println(("master ")+master);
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

                //-----------------------CREAR PARAMETROS-----------------------
            Map parametro= new HashMap();
            
            // cmbMoneda maps values 1 to 5, so moneda 0 to 4 here is shifted by one to match the
            // amount conversion.
            parametro.put("moneda", cmbMoneda(moneda+1,conf));
            parametro.put("fecha", ut.dataString(ut.getDate()));
            parametro.put("hora", ut.getHora());
            parametro.put("total", total);
           
            // Rates are read once before filling, so every row is converted with the same
            // quotation.
            CotizacionVO cotizacion=DAOCotizacion.consultar();

       JRDataSource data = new JRDataSource() {

            List <ChequeVO>compdet=lista;
            int inddet = -1;

            public boolean next() throws JRException {
                return ++inddet < compdet.size();
            }

            public Object getFieldValue(JRField jrf) throws JRException {
                Object value = null;
                if("noperacion".equals(jrf.getName())) value =String.valueOf(compdet.get(inddet).getNumoperacion());
                 if("plazo".equals(jrf.getName())) {
                     if(compdet.get(inddet).getTipoplazo()==1) value ="Al dia";
                     else value =compdet.get(inddet).getFechaplazo();
                 }
                 if("fecha".equals(jrf.getName())) value =compdet.get(inddet).getFecha();
                 if("ncheque".equals(jrf.getName())) value =compdet.get(inddet).getNumcheque();
                 if("monto".equals(jrf.getName())) 
                 {
                     // moneda 0 keeps the stored amount, and 1 to 4 divide it by the matching sell
                     // rate. Example: 700000 with a dollar sell rate of 7000 prints 100.00. Any
                     // other moneda leaves the column null.
                     if(moneda==0)   value =cambDecimal(compdet.get(inddet).getMonto());
                      if(moneda==1)   value =cambDecimal((compdet.get(inddet).getMonto())/cotizacion.getDolarventa());
                      if(moneda==2)   value =cambDecimal((compdet.get(inddet).getMonto())/cotizacion.getRealventa());
                      if(moneda==3)   value =cambDecimal((compdet.get(inddet).getMonto())/cotizacion.getPesoventa());
                      if(moneda==4)   value =cambDecimal((compdet.get(inddet).getMonto())/cotizacion.getEuroventa());
                 }
                 // giro and ncuenta are filled with constant strings, not with values from the
                 // check.
                 if("giro".equals(jrf.getName())) value ="0,00";
                 
                 if("banco".equals(jrf.getName())) {
                      // A bank lookup runs each time this field is read; a null result makes the
                      // next line throw, and the outer catch then ends the whole report.
                      BancoVO banco=DAOBanco.buscar(compdet.get(inddet).getBanco());
                    
                 value =banco.getDescripcion();}
                 if("ncuenta".equals(jrf.getName())) value ="0";
                
                return value;
            }
        };
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
        
             JasperViewer jviewer = new JasperViewer(jasperPrint, false);
          jviewer.setTitle("EXTRACTO CHEQUES EMITIDOS");
          jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
          jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
           jviewer.setVisible(true);
            
        } catch (Exception ex) {
            System.out.println("Mensaje de Error:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    
}
