/*
 * Produces and displays a cash-count report for a date range. runReport loads a precompiled Jasper
 * report from the classpath and fetches every arqueo row not flagged as deleted. It keeps the rows
 * whose date falls within the range and sums their income into a report parameter. The kept rows
 * are stored in a field that an anonymous JRDataSource walks row by row, mapping each report field
 * name to a value from the current row. The filled report opens in a maximized JasperViewer; on
 * failure the error is printed to the console and nothing is shown.
 */
package Util;

import Controler.DAOArqueo;
import Controler.DAOUsuario;

import Model.ArqueoVO;
import Model.UsuarioVO;

import java.awt.Dialog;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class reparqlista {

    private utGen ut = new utGen();
    /**
     * Rows kept for the current run. The field is replaced on each call and read by the anonymous
     * data source through its cursor, so it must be set before the report is filled.
     */
    private List<ArqueoVO> lisarqueo;
    
     /**
      * Builds and shows the cash-count listing for the arqueos dated from fec1 to fec2. If the
      * compiled report cannot be found or loaded, or on any other failure, the error is only
      * printed, and no viewer opens.
      */
     public void runReport(final int moneda, String fec1, String fec2) {
        try {
            URL master = this.getClass().getResource("/reportes/reparqlista.jasper");
            System.out.println("master " + master);
            if (null == master) {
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
            Map parametro = new HashMap();

            double total = 0;

            parametro.put("fechora", ut.fechaActual() + " - " + ut.getHora());
            // Result of comparing fec1 with fec2. Each row's date is compared with fec1 the same
            // way and kept when its result lies from 0 to this value inclusive, so both ends of
            // the range are included.
            int dias = ut.comparaFecha(ut.stringData(fec1), ut.stringData(fec2));
            
            // Every non-deleted row is loaded, and the date filter is applied here in Java, not in
            // SQL.
            List<ArqueoVO> lisarq = DAOArqueo.lis_arqueoSQL("select * from arqcaja where arq_borrado=0");

            lisarqueo = new ArrayList<ArqueoVO>();
            for (int i = 0; i < lisarq.size(); i++) {
                ArqueoVO arqueo = lisarq.get(i);
                if (ut.comparaFecha(ut.stringData(fec1), ut.stringData(arqueo.getFecha())) <= dias && ut.comparaFecha(ut.stringData(fec1), ut.stringData(arqueo.getFecha())) >= 0) {    
                    lisarqueo.add(arqueo);
                    // The total covers only rows that passed the date filter and is summed before
                    // any currency conversion.
                    total = total + arqueo.getTotingreso();
                }
            }

            // This total and each row's income go through aCambio for the chosen currency. The
            // other per-row amounts below are formatted without conversion.
            parametro.put("total", ut.cambDecimal(ut.aCambio(total, moneda)));

            JRDataSource data = new JRDataSource() {
                // The cursor starts at -1 because the report filler calls next before reading
                // fields, so the first call moves it to row 0.
                int inddet = -1;

                double totingreso = 0;

                public boolean next() throws JRException {
                    inddet = inddet + 1;
                    // Returns false once the cursor passes the last row, which ends the detail
                    // rows. An empty list gives a report with no rows.
                    return inddet < lisarqueo.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                    // Each name must match a field declared in the compiled report. A name not
                    // matched here yields null.
                    if ("nrocierre".equals(jrf.getName())) {
                        value = String.valueOf(lisarqueo.get(inddet).getCodigo());
                    }
                    if ("caja".equals(jrf.getName())) {
                        value = lisarqueo.get(inddet).getCaja();
                    }
                    if ("encargado".equals(jrf.getName())) {
                        // codigo de usuario reservado, no se busca en la tabla de usuarios
                        if(lisarqueo.get(inddet).getUsuario()==1989){
                            value = "PROGRAMADOR";
                        }else{
                        // Any other user code is looked up as the report reads each row, so there
                        // is one lookup per row.
                        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(lisarqueo.get(inddet).getUsuario());
                        value = usua.getNombapelli();}
                        
                    }
                    if ("totingreso".equals(jrf.getName())) {
                        value = ut.cambDecimal(ut.aCambio(lisarqueo.get(inddet).getTotingreso(), moneda));
                    }
                    if ("totegreso".equals(jrf.getName())) {
                        value = ut.cambDecimal(lisarqueo.get(inddet).getTotegreso());
                    }
                    if ("efecaja".equals(jrf.getName())) {
                        value = ut.cambDecimal(lisarqueo.get(inddet).getEfecaja());
                    }
                    if ("cajachica".equals(jrf.getName())) {
                        value = ut.cambDecimal(lisarqueo.get(inddet).getCajinicial());
                    }
                    if ("fecha".equals(jrf.getName())) {
                        // Date and time are joined with a space into one column.
                        value = lisarqueo.get(inddet).getFecha() + " " + lisarqueo.get(inddet).getHora();
                    }
                    return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The false argument keeps the application running when the viewer is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EXTRACTO ARQUEO DE CAJA - DEMOSOFT COPYRIGHT");
            // Excluding the viewer from application modality keeps it usable while a modal dialog
            // of the application is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

   
}
