/*
 * Fills compiled JasperReports templates with totals read from one row of the arqcaja table, then
 * prints, exports to PDF or shows the result. Every public method runs the same steps: it loads a
 * .jasper resource, fetches an ArqueoVO by number, looks up its user, fills a parameter map and
 * renders it over an empty data source. The methods differ only in the template, the parameter
 * keys they set and how they output the report. The only shared state is the ut helper, so the
 * methods need no call order and can be repeated.
 */
package Util;

import Controler.DAOArqueo;
import Controler.DAOUsuario;

import Model.ArqueoVO;
import Model.UsuarioVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class repdetcaja {
    /**
     * Created once in the constructor and reused by every report method for rounding and for the
     * current date and time.
     */
    private utLib ut;  

    public repdetcaja() {
        ut = new utLib();
    }

    /**
     * Uses the reparqdetalle template. The pc_tipoprevisualizacion setting from the connection
     * configuration picks the output: 0 prints silently, 1 writes a PDF and opens it, and any
     * other value fills nothing.
     */
    public void runReport(int cienumero) {

        try {
            // The leading slash resolves from the classpath root, so the compiled template must be
            // packaged under /reportes.
            URL master = this.getClass().getResource("/reportes/reparqdetalle.jasper");

            System.out.println("master " + master);

            // A missing resource gives a null URL, so the method stops here, before any database
            // access.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;

            try {
                // Reads the serialized JasperReport. A failure returns early, so a broken template
                // never reaches the query below.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // The keys must match the parameter names declared in the template. JasperReports
            // ignores keys that the template does not declare, and leaves declared parameters that
            // get no key as null.
            java.util.Map parametro = new HashMap();

        
            // Fetches the single closing row whose arq_nro equals cienumero and whose arq_borrado
            // is 0.
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            // The date and time are joined into one display string, for example "date - time".
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
            
                       
            // When the stored user code equals 1989, the fixed label is used and the looked-up
            // name is ignored.
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            // Each monetary value goes through ut.redondeo before it is stored, so the template
            // receives whatever type that call returns.
            parametro.put("efecaja", ut.redondeo(arqueo.getEfecaja()));
            parametro.put("cjingreso", ut.redondeo(arqueo.getCajinicial()));
            
            parametro.put("vconingreso", ut.redondeo(arqueo.getTotvencontado()));
            parametro.put("vcreingreso", ut.redondeo(arqueo.getTotvencredito()));
            parametro.put("ccobingreso", ut.redondeo(arqueo.getTotcuotacobrada()));
            parametro.put("ecobingreso", ut.redondeo(arqueo.getTotentregacobrada()));
            parametro.put("gegreso", ut.redondeo(arqueo.getTotgasto()));

            parametro.put("nemiegreso", ut.redondeo(arqueo.getTotnotaemitida()));
            parametro.put("tcreingreso", ut.redondeo(arqueo.getTottarcredito()));
            parametro.put("tdebingreso", ut.redondeo(arqueo.getTottardebito()));
            parametro.put("nrecingreso", ut.redondeo(arqueo.getTotnota()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            
            parametro.put("pccreegreso", ut.redondeo(arqueo.getComcrepagados()));
            parametro.put("oingreso", ut.redondeo(arqueo.getTototrosingresos()));
            // The closing code is converted to a String, so the matching template parameter must
            // accept text.
            parametro.put("nroarqueo", String.valueOf(arqueo.getCodigo()));
            parametro.put("chedia", ut.redondeo(arqueo.getTotchedia()));
            parametro.put("cheplazo", ut.redondeo(arqueo.getTotcheplazo()));
            // Derived here, not read from the row. It is cash in the box minus the opening cash.
            // For example, 500000 in the box and 100000 to start gives 400000.
            parametro.put("ingresoneto",ut.redondeo(arqueo.getEfecaja()- arqueo.getCajinicial()));

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // The default JREmptyDataSource supplies one record, so the detail band renders
                // once and all data comes from the parameters.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());

              boolean dialogoImpresion = false;
              // Passing false skips the print dialog, so the job goes straight to the default
              // printer.
              JasperPrintManager.printReport(jasperPrint, dialogoImpresion);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // Mode 1 fills the same report but saves it to a file instead of printing it.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // Slashes and colons are stripped from the strings that ut returns so the stamp
                // can be part of a file name. Two calls made in the same stamp period produce the
                // same name and overwrite the earlier file.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // If the c:/REPORTES directory does not exist, the export throws, and the outer
                // catch reports the error.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rendicion" + hora + ".pdf");
                try {
                    // Rebuilds the exact path used for the export so the file just written is the
                    // one opened.
                    File path = new File("c:/REPORTES/rendicion" + hora + ".pdf");
                    // Hands the PDF to the desktop's default viewer. The file stays on disk
                    // whether or not opening succeeds.
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                }
            }
        } catch (Exception j) {
            // Any lookup, fill, print or export exception ends up here. It is only printed, and
            // the caller gets no return value or exception.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reuses the reparqdetalle template with a different parameter set. Keys used by runReport
     * that are not set here reach the template as null. It always prints and shows the print
     * dialog, whatever the configured preview mode.
     */
    public void runReport2(int cienumero) {

        try {
            URL master = this.getClass().getResource("/reportes/reparqdetalle.jasper");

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

            java.util.Map parametro = new HashMap();

        
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
            
                       
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            // These totals are passed as locale-formatted strings from cambDecimal, not through
            // ut.redondeo, so the template fields bound to them must accept text.
            parametro.put("totingreso", cambDecimal(arqueo.getTotingreso()));
            parametro.put("totegreso", cambDecimal(arqueo.getTotegreso()));
            parametro.put("efecaja", cambDecimal(arqueo.getEfecaja()));

            // One formatted effective-cash total per currency-suffixed getter, five in all.
            parametro.put("totefeguarani", cambDecimal(arqueo.getTotefecajguarani()));
            parametro.put("totefedolar", cambDecimal(arqueo.getTotefecajdolar()));
            parametro.put("totefereal", cambDecimal(arqueo.getTotefecajreal()));
            parametro.put("totefepeso", cambDecimal(arqueo.getTotefecajpeso()));
            parametro.put("totefeeuro", cambDecimal(arqueo.getTotefecajeuro()));
            
            // The cheque totals still go through ut.redondeo, unlike the values formatted just
            // above.
            parametro.put("chedia", ut.redondeo(arqueo.getTotchedia()));
            parametro.put("cheplazo", ut.redondeo(arqueo.getTotcheplazo()));

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // Passing true opens the print dialog so the user chooses a printer before
                // printing.
                JasperPrintManager.printReport(jasperPrint, true);
            
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

/**
 * Formats a number with the JVM default locale and exactly two decimals, and returns the text.
 */
private String cambDecimal(Double myNumber) {
    try {
        // Grouping and decimal separators follow the default locale. For example, 1234.5 becomes
        // "1,234.50" under an English locale and "1.234,50" under a Spanish one.
        NumberFormat f = NumberFormat.getInstance();
        // Setting both the minimum and maximum to 2 fixes the scale. 7 becomes "7.00" and 3.456
        // rounds to "3.46" with the default half-even rounding.
        f.setMaximumFractionDigits( 2 );
        f.setMinimumFractionDigits( 2 );
        return f.format( myNumber);
    } catch (Exception e) {
        // Any formatting exception shows a modal message and then returns the literal "0.0", which
        // does not use the two-decimal locale format.
        JOptionPane.showMessageDialog(null, "Error al Formatear numero");
        return "0.0";
    }
}
    

    
    /**
     * Shows the reparqdetalleSincompra template in a viewer window. Its parameters are those of
     * runReport without chedia, cheplazo and ingresoneto.
     */
    public void runReportArqSincompra(int cienumero) {

        try {
            // This template has its own resource name, and the same null check and early return
            // apply to it.
            URL master = this.getClass().getResource("/reportes/reparqdetalleSincompra.jasper");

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

            java.util.Map parametro = new HashMap();

        
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
                    
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            parametro.put("efecaja", ut.redondeo(arqueo.getEfecaja()));
            parametro.put("cjingreso", ut.redondeo(arqueo.getCajinicial()));
            
            parametro.put("vconingreso", ut.redondeo(arqueo.getTotvencontado()));
            parametro.put("vcreingreso", ut.redondeo(arqueo.getTotvencredito()));
            parametro.put("ccobingreso", ut.redondeo(arqueo.getTotcuotacobrada()));
            parametro.put("ecobingreso", ut.redondeo(arqueo.getTotentregacobrada()));
            parametro.put("gegreso", ut.redondeo(arqueo.getTotgasto()));

            parametro.put("nemiegreso", ut.redondeo(arqueo.getTotnotaemitida()));
            parametro.put("tcreingreso", ut.redondeo(arqueo.getTottarcredito()));
            parametro.put("tdebingreso", ut.redondeo(arqueo.getTottardebito()));
            parametro.put("nrecingreso", ut.redondeo(arqueo.getTotnota()));
            
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            
            parametro.put("pccreegreso", ut.redondeo(arqueo.getComcrepagados()));
            parametro.put("oingreso", ut.redondeo(arqueo.getTototrosingresos()));
            parametro.put("nroarqueo", String.valueOf(arqueo.getCodigo()));

            // Fills over a single empty record, as the other methods do. The viewer receives the
            // filled print and queries nothing further.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            // The false argument keeps the application running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DETALLE CIERRE - SOFTEJEMPLO COPYRIGHT");
            // Excluding the viewer from application modality keeps it usable while a modal dialog
            // is open elsewhere in the application.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            // Opens the viewer maximized both horizontally and vertically.
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    
    
     /**
      * Shows the reparqdetalleRecepcion template in a viewer window. It uses a separate set of
      * totals, which are read through the getArq_ getters.
      */
     public void runReportArqrRecepcion(int cienumero) {

        try {
            URL master = this.getClass().getResource("/reportes/reparqdetalleRecepcion.jasper");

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

            java.util.Map parametro = new HashMap();

        
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
                    
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            parametro.put("efecaja", ut.redondeo(arqueo.getEfecaja()));
            parametro.put("cjingreso", ut.redondeo(arqueo.getCajinicial()));
            
            // The cheque totals here use the keys totchedia and totcheplazo, not chedia and
            // cheplazo, to match this template's parameter names.
            parametro.put("totchedia", ut.redondeo(arqueo.getTotchedia()));
            parametro.put("totcheplazo", ut.redondeo(arqueo.getTotcheplazo()));
            
            // Giro and bank-deposit totals are added here, and the sales, purchase and
            // emitted-note keys used by the other templates are left out.
            parametro.put("totgiro", ut.redondeo(arqueo.getArq_totgiro()));
            parametro.put("totdepbancario", ut.redondeo(arqueo.getArq_totdepbancario()));
            parametro.put("gegreso", ut.redondeo(arqueo.getTotgasto()));
            parametro.put("totconsumicion", ut.redondeo(arqueo.getArq_totconsumicion()));

            parametro.put("tcreingreso", ut.redondeo(arqueo.getTottarcredito()));
            parametro.put("tdebingreso", ut.redondeo(arqueo.getTottardebito()));
            parametro.put("nrecingreso", ut.redondeo(arqueo.getTotnota()));

            parametro.put("oingreso", ut.redondeo(arqueo.getTototrosingresos()));
            parametro.put("nroarqueo", String.valueOf(arqueo.getCodigo()));
            // Five more area totals, each rounded the same way as the values above.
            parametro.put("totocupacion", ut.redondeo(arqueo.getArq_totocupacion()));
            parametro.put("totpiscina", ut.redondeo(arqueo.getArq_totpiscina()));
            parametro.put("totcarrito", ut.redondeo(arqueo.getArq_totcarrito()));
            parametro.put("totgreenfee", ut.redondeo(arqueo.getArq_totgreenfee()));
            parametro.put("totsalon", ut.redondeo(arqueo.getArq_totsalon()));

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DETALLE CIERRE - SOFTEJEMPLO COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
     
      /**
       * Builds exactly the same parameters as runReport on the reparqdetalleunahojalx template,
       * but always prints silently and never reads the configured preview mode.
       */
      public void runReportunahojalx(int cienumero) {

        try {
            URL master = this.getClass().getResource("/reportes/reparqdetalleunahojalx.jasper");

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

            java.util.Map parametro = new HashMap();

        
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
            
                       
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            parametro.put("efecaja", ut.redondeo(arqueo.getEfecaja()));
            parametro.put("cjingreso", ut.redondeo(arqueo.getCajinicial()));
            
            parametro.put("vconingreso", ut.redondeo(arqueo.getTotvencontado()));
            parametro.put("vcreingreso", ut.redondeo(arqueo.getTotvencredito()));
            parametro.put("ccobingreso", ut.redondeo(arqueo.getTotcuotacobrada()));
            parametro.put("ecobingreso", ut.redondeo(arqueo.getTotentregacobrada()));
            parametro.put("gegreso", ut.redondeo(arqueo.getTotgasto()));

            parametro.put("nemiegreso", ut.redondeo(arqueo.getTotnotaemitida()));
            parametro.put("tcreingreso", ut.redondeo(arqueo.getTottarcredito()));
            parametro.put("tdebingreso", ut.redondeo(arqueo.getTottardebito()));
            parametro.put("nrecingreso", ut.redondeo(arqueo.getTotnota()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            
            parametro.put("pccreegreso", ut.redondeo(arqueo.getComcrepagados()));
            parametro.put("oingreso", ut.redondeo(arqueo.getTototrosingresos()));
            parametro.put("nroarqueo", String.valueOf(arqueo.getCodigo()));
            parametro.put("chedia", ut.redondeo(arqueo.getTotchedia()));
            parametro.put("cheplazo", ut.redondeo(arqueo.getTotcheplazo()));
            parametro.put("ingresoneto",ut.redondeo(arqueo.getEfecaja()- arqueo.getCajinicial()));

            
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());

              boolean dialogoImpresion = false;
              // With no dialog, the job goes to the default printer. A printing failure reaches
              // the outer catch and is only logged.
              JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
            
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
        
     /**
      * Starts from the runReport parameter set on the reparqdetalleOxigen template. It then adds
      * three groups of five currency-suffixed totals and shows the result in a viewer instead of
      * printing it.
      */
     public void runReportOxigen(int cienumero) {

        try {
            URL master = this.getClass().getResource("/reportes/reparqdetalleOxigen.jasper");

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

            java.util.Map parametro = new HashMap();

        
            ArqueoVO arqueo = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro=" + cienumero + " and arq_borrado=0");
            parametro.put("fechora", arqueo.getFecha() + " - " + arqueo.getHora());
            
            UsuarioVO usua = DAOUsuario.buscaUsuaxcod(arqueo.getUsuario());
            
                       
            if(arqueo.getUsuario()==1989)
                parametro.put("encargado", "PROGRAMADOR");
            else
               parametro.put("encargado", usua.getNombapelli());
            parametro.put("caja", arqueo.getCaja());
            parametro.put("efecaja", ut.redondeo(arqueo.getEfecaja()));
            parametro.put("cjingreso", ut.redondeo(arqueo.getCajinicial()));
            
            parametro.put("vconingreso", ut.redondeo(arqueo.getTotvencontado()));
            parametro.put("vcreingreso", ut.redondeo(arqueo.getTotvencredito()));
            parametro.put("ccobingreso", ut.redondeo(arqueo.getTotcuotacobrada()));
            parametro.put("ecobingreso", ut.redondeo(arqueo.getTotentregacobrada()));
            parametro.put("gegreso", ut.redondeo(arqueo.getTotgasto()));

            parametro.put("nemiegreso", ut.redondeo(arqueo.getTotnotaemitida()));
            parametro.put("tcreingreso", ut.redondeo(arqueo.getTottarcredito()));
            parametro.put("tdebingreso", ut.redondeo(arqueo.getTottardebito()));
            parametro.put("nrecingreso", ut.redondeo(arqueo.getTotnota()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            parametro.put("ccomegreso", ut.redondeo(arqueo.getCompcontado()));
            
            parametro.put("pccreegreso", ut.redondeo(arqueo.getComcrepagados()));
            parametro.put("oingreso", ut.redondeo(arqueo.getTototrosingresos()));
            parametro.put("nroarqueo", String.valueOf(arqueo.getCodigo()));
            parametro.put("chedia", ut.redondeo(arqueo.getTotchedia()));
            parametro.put("cheplazo", ut.redondeo(arqueo.getTotcheplazo()));
            parametro.put("ingresoneto",ut.redondeo(arqueo.getEfecaja()- arqueo.getCajinicial()));

            // The first group holds the effective-cash totals. These keys carry an arq_ prefix,
            // unlike the totefe keys that runReport2 sets.
            parametro.put("arq_totefeguarani", ut.redondeo(arqueo.getTotefecajguarani()));
            parametro.put("arq_totefedolar", ut.redondeo(arqueo.getTotefecajdolar()));
            parametro.put("arq_totefereal", ut.redondeo(arqueo.getTotefecajreal()));
            parametro.put("arq_totefepeso", ut.redondeo(arqueo.getTotefecajpeso()));
            parametro.put("arq_totefeeuro", ut.redondeo(arqueo.getTotefecajeuro()));

            // The second group holds the currency totals that the getArq_totin getters return, one
            // per currency.
            parametro.put("arq_totinguarani", ut.redondeo(arqueo.getArq_totinguarani()));
            parametro.put("arq_totindolar", ut.redondeo(arqueo.getArq_totindolar()));
            parametro.put("arq_totinreal", ut.redondeo(arqueo.getArq_totinreal()));
            parametro.put("arq_totinpeso", ut.redondeo(arqueo.getArq_totinpeso()));
            parametro.put("arq_totineuro", ut.redondeo(arqueo.getArq_totineuro()));

            // The third group holds the currency totals that the getArq_totdif getters return,
            // using the same five suffixes and rounding.
            parametro.put("arq_totdifguarani", ut.redondeo(arqueo.getArq_totdifguarani()));
            parametro.put("arq_totdifdolar", ut.redondeo(arqueo.getArq_totdifdolar()));
            parametro.put("arq_totdifreal", ut.redondeo(arqueo.getArq_totdifreal()));
            parametro.put("arq_totdifpeso", ut.redondeo(arqueo.getArq_totdifpeso()));
            parametro.put("arq_totdifeuro", ut.redondeo(arqueo.getArq_totdifeuro()));
            
            // This last fill and display follow the same viewer steps as runReportArqSincompra.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DETALLE CIERRE - SOFTEJEMPLO COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
            
     
}
