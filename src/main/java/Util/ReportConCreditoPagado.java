/*
 * Shows a viewer report of a client's credit account with its payments. Four summary strings
 * arrive in datos, and each element of list is a string array read by position. runReport stores
 * list in the prod field before filling, because the anonymous data source reads rows from that
 * field. Only the on-screen viewer is produced; there is no PDF branch.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportConCreditoPagado {

    private utGen ut = new utGen();

    /**
     * datos needs at least four entries, already as text: client, total, amount paid and balance.
     */
    public void runReport(String[] datos, List<String[]> list) {
        // This assignment has to happen before the fill, since the data source below iterates
        // prod.
        prod = list;
        try {
            URL master = getClass().getResource("/reportes/reportConCreditoCobrado.jasper");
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

            Map parametro = new HashMap();
            parametro.put("cliente", datos[0]);
            parametro.put("total", datos[1]);
            parametro.put("totalpagado",datos[2]);
            parametro.put("saldo",datos[3]);

            
            JRDataSource data = new JRDataSource() {
                // The index starts before the first row, so the first next() moves it to 0.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns false once every row has been visited; an empty list gives no detail
                    // rows.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("0".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }

                    if ("2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }

                    if ("3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }                  
                    if ("4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    return value;
                }
            };
            List<JRDataSource> listjr = new ArrayList();
            listjr.add(data);
            listjr.add(data);
            new JRBeanCollectionDataSource(listjr);

            // The report is filled straight from the data source above.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false keeps the application running when the viewer is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA DEMO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Formats with two fixed decimals in the default locale; a null input shows a dialog and
     * returns "0.0".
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
      * Holds the rows from the last runReport call and is shared with the anonymous data source.
      */
     List<String[]> prod = null;
}
