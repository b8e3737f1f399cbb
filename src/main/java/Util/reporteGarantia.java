/*
 * Builds a combined warranty document for one warranty record. It loads the record through
 * DAOGarantia_mantenimiento and fills three compiled reports: a certificate, the warranty terms
 * and a maintenance schedule. The pages of the second and third are then appended to the first, so
 * a single viewer shows all three in that order. The certificate and terms have parameters only,
 * while the schedule gets an eight-row data source computed from the vehicle's mileage. If any
 * report file is missing or fails to load, the method prints a message and returns before anything
 * is shown.
 */
package Util;

import Controler.DAOGarantia_mantenimiento;

import Model.Garantia_mantenimientoVO;

import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class reporteGarantia {

    private utGen ut = new utGen();

    /**
     * con is handed to the DAO lookup together with idGarantia. Any exception from the lookup,
     * from loading or from filling is caught at the end, where only its message is printed.
     */
    public void documentoGarantia(Connection con, Integer idGarantia) {
        String caja = "";
        // Resolved once to a URL string and later passed as the imagen parameter, which tells the
        // report where to load the icon from.
        String rutaImagen = this.getClass().getResource("/iconos/os_whats.png").toString();
        try {
            Garantia_mantenimientoVO gM = DAOGarantia_mantenimiento.buscaGarantiaMantenimientoPorNroGarantia(con, idGarantia);
            Map parametro1 = new HashMap();
            // Each coverage line is appended only when its estado flag is 1 and its month count is
            // positive. Each line ends with a newline, and if none qualify, items stays empty.
            String items = "";
            if (gM.getGm_motorestado() == 1 && gM.getGm_motormeses() > 0) {
                items += "GARANTIA DE " + gM.getGm_motormeses() + " MESES MOTOR.\n";
            }
            if (gM.getGm_cajaestado() == 1 && gM.getGm_cajameses() > 0) {
                items += "GARANTIA DE  " + gM.getGm_cajameses() + " MESES CAJA DE TRASMICION.\n";

            }
            if (gM.getGm_accesorioestado() == 1 && gM.getGm_accesoriosmeses() > 0) {
                items += "GARANTIA DE " + gM.getGm_accesoriosmeses() + "  MESES DE TODA LAS PIEZAS  MODIFICADAS EN CAMBIO DE VOLANTE.\n";
            }
            // The certificate's tiempo is the largest of the three month counts, taken regardless
            // of the estado flags. With motor 6, caja 12 and accesorios 3 the result is 12, and
            // caja still counts even when its estado is not 1.
            int maxMeses = gM.getGm_motormeses();
            if (gM.getGm_cajameses() > maxMeses) {
                maxMeses = gM.getGm_cajameses();
            }
            if (gM.getGm_accesoriosmeses() > maxMeses) {
                maxMeses = gM.getGm_accesoriosmeses();
            }
            int mayorMes = maxMeses;
            URL masterCertificado = this.getClass().getResource("/reportes/certificadoGarantianuevo.jasper");
            System.out.println("master " + masterCertificado);
            if (masterCertificado == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport reportCertificado = null;
            try {
                reportCertificado = (JasperReport) JRLoader.loadObject(masterCertificado);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametroCertificado = new HashMap();
            // Concatenating with an empty string turns the int month count into the String the
            // parameter carries.
            parametroCertificado.put("tiempo", mayorMes+"");
            parametroCertificado.put("cliente", ut.trim(gM.getVenta().getCliente().getNombre()) + " " + ut.trim(gM.getVenta().getCliente().getApellido()));
            parametroCertificado.put("chasis", gM.getChasisVehiculo());
            parametroCertificado.put("modelo", gM.getDetalleVehiculo());

            URL masterGarantia = this.getClass().getResource("/reportes/reporteGarantia.jasper");
            System.out.println("master " + masterGarantia);
            if (masterGarantia == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport reportGarantia = null;
            try {
                reportGarantia = (JasperReport) JRLoader.loadObject(masterGarantia);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            parametro1.put("items", items);
            // Reuses the name already built for the certificate, so both reports show identical
            // customer text.
            parametro1.put("cliente", parametroCertificado.get("cliente"));
            parametro1.put("fecha", gM.getGm_fecha());
            parametro1.put("nroGarantia", gM.getCodigo() + "");
            parametro1.put("imagen", rutaImagen);
           
             // Tipo 1 and 2 pick the gearbox kilometre limit, in text that carries inline <b>
             // tags. Any other value leaves caja empty.
             if (gM.getGm_tipo_caja() == 1) {
                caja = "para el motor y <b>25.000 KM. </b> para la caja";
            } else if (gM.getGm_tipo_caja() == 2) {
               caja = "para el motor y <b>20.000 KM. </b> para la caja";
            }else{
               caja = "" ;
            }
             parametro1.put("caja", caja);

            URL masterMantenimiento = this.getClass().getResource("/reportes/reporteTablaDeMantenimiento.jasper");
            System.out.println("master " + masterMantenimiento);
            if (masterMantenimiento == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport reportMantenimiento = null;
            try {
                reportMantenimiento = (JasperReport) JRLoader.loadObject(masterMantenimiento);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
    
            // The distance between scheduled services. It is a double, so the kilometre sum below
            // is computed in floating point.
            double cadaKm = 5000;
             
            Map parametro2 = new HashMap();
            parametro2.put("cliente", parametro1.get("cliente"));
            // The vehicle line joins chassis and detail with a single space. The customer name and
            // warranty number are copied from parametro1 so they match the terms page.
            parametro2.put("vehiculo", gM.getChasisVehiculo() + " " + gM.getDetalleVehiculo());
            parametro2.put("nroGarantia", parametro1.get("nroGarantia"));
            
            
            // Tabla de 8 mantenimientos, uno cada cadaKm desde el kilometraje actual
            JRDataSource data = new JRDataSource() {
                // Starts at -1 so the pre-increment in next() yields rows 0 to 7: always exactly
                // eight rows, independent of any list.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < 8;
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("nro".equals(jrf.getName())) {
                        // Rows are numbered from 1, so index 0 shows as 1.
                        value = (inddet+1)+"";
                    }
                    if ("km".equals(jrf.getName())) {
                        // Row i is the current mileage plus i times cadaKm. With kilometraje 12000
                        // the rows run 12000, 17000, 22000 and so on up to 47000.
                        value = ut.cambDecimal2(gM.getKilometraje()+ (inddet*cadaKm));
                    }
                    return value;
                }

            };

            // The certificate and terms reports use one empty record, so their bands print once
            // with parameter values only.
            JasperPrint printCertificado = JasperFillManager.fillReport(reportCertificado, parametroCertificado, new JREmptyDataSource());
            JasperPrint printGarantia = JasperFillManager.fillReport(reportGarantia, parametro1, new JREmptyDataSource());
            JasperPrint printMantenimiento = JasperFillManager.fillReport(reportMantenimiento, parametro2, data);
   
            
            // Order matters: the terms pages are appended after the certificate, then the schedule
            // pages, all into printCertificado, which becomes the document the viewer shows.
            for (JRPrintPage pag : printGarantia.getPages()) {
                printCertificado.addPage(pag);
            }
            
            for(JRPrintPage pag : printMantenimiento.getPages()){
                printCertificado.addPage(pag);
            }
            // The false argument keeps the application running when the viewer is closed.
            JasperViewer jviewer = new JasperViewer(printCertificado, false);
            jviewer.setTitle("COMERCIAL EJEMPLO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            // Only the exception message is printed here, with no stack trace.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }

    }

}
