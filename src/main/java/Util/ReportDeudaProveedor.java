/*
 * Builds and shows a supplier statement report. It loads a compiled Jasper template from the
 * classpath and fills a parameter map with the currency label, supplier name, balance, print date
 * and time, and per-currency totals. It then feeds the supplier's credit purchases to the template
 * through an anonymous data source and opens the result in a maximized viewer. Totals cover only
 * purchases dated within the given range, while the rows cover the whole list returned by the
 * query. Any exception ends the run with a console trace and no viewer.
 */
package Util;

import Controler.DAOCompra;
import Controler.DAOProveedores;

import Model.CompracredVO;
import Model.CompradetVO;
import Model.ProveedoresVO;

import java.awt.Dialog;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportDeudaProveedor{
    
    /**
     * Captured when the object is built, not per call, so the fecha parameter shows this
     * instance's creation date; reusing one instance across days keeps printing the old date.
     */
    private Date date = new Date();
    /**
     * Day/month/year pattern used both to print today's date and to parse each purchase's date
     * string; a string that does not match makes parse throw, and the outer catch then aborts the
     * report.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
   /**
    * Set by runReport before the data source is created; the data source reads this field during
    * filling, so it must not be replaced until fillReport returns.
    */
   List<CompracredVO> listacompra;

    /**
     * moneda 1 to 5 selects both the currency label and which per-currency total fills the
     * subtotal column; other values leave both empty. deuda is only formatted into the saldohaber
     * parameter.
     */
    public void runReport(int numcompra, int proveedor, int moneda,double deuda, Date fecha1, Date fecha2, int activo) 
    {
        try 
        {
        
            URL master = getClass().getResource("/reportes/Report_deudaproveedor.jasper");
            System.out.println(("master ")+master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try 
            {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) 
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            //-----------------------CREAR PARAMETROS-----------------------
            Map parametro= new HashMap();
           
         if(moneda ==1)   {parametro.put("moneda", "GUARANI");  }
            if(moneda ==2) parametro.put("moneda", "DOLAR");
           if(moneda ==3) parametro.put("moneda", "REAL");
            if(moneda ==4) parametro.put("moneda", "PESO");
            if(moneda ==5) parametro.put("moneda", "EURO");
            // If the lookup yields null, the next line throws and the outer catch ends the run.
            ProveedoresVO prov=DAOProveedores.buscar(proveedor);
           parametro.put("proveedor", prov.getDescripiocn());
           parametro.put("saldohaber", cambDecimal(deuda));
           
            parametro.put("fecha",formato.format(date));
             Calendar cal = Calendar.getInstance();
           // Fields are joined without zero padding, so 9:05:03 prints as 9:5:3.
           parametro.put("hora", cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND));
           double totguarani=0.00;
           double totdolar=0.00;
           double totreal=0.00;
           double totpeso=0.00;
           double toteuro=0.00;
           
            listacompra=DAOCompra.consultaCompracre(0, proveedor, activo, 0);
            Date fecha;
            int dias=0;
            // dias is the whole-day span of the range; a purchase qualifies when its offset from
            // fecha1 lies in 0..dias. Example: fecha1 01/03 and fecha2 10/03 give dias 9; a
            // purchase on 05/03 gives 4 and counts, and one on 28/02 gives -1 and is skipped.
            dias=comparaFecha(fecha1,fecha2);
            // los totales solo suman las compras dentro del rango fecha1..fecha2
            for(int i=0;i<listacompra.size();i++)
            {
            CompracredVO compra=listacompra.get(i);
            fecha=formato.parse(compra.getFecha());
            if( comparaFecha(fecha1,fecha)>=0 && comparaFecha(fecha1,fecha)<=dias)
             {
              totguarani=totguarani+compra.getTotal();
              totdolar=totdolar+compra.getTotald();
              totreal=totreal+compra.getTotalr();
              totpeso=totpeso+compra.getTotalp();
              toteuro=toteuro+compra.getTotale();
            }
            }
           parametro.put("totalguarani", cambDecimal(totguarani));
           parametro.put("totaldolar", cambDecimal(totdolar));
           parametro.put("totalreal", cambDecimal(totreal));
           parametro.put("totalpeso", cambDecimal(totpeso));
           parametro.put("totaleuro", cambDecimal(toteuro));
           
            // inddet starts at -1 and next pre-increments it, so the first row read is index 0;
            // field names the code does not match return null.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < listacompra.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("fecha".equals(jrf.getName())) {
                        value = listacompra.get(inddet).getFecha();
                    }
                     if ("factura".equals(jrf.getName())) {
                        value = String.valueOf(listacompra.get(inddet).getNrofactura());
                    }
                     if ("cantitems".equals(jrf.getName())) {
                         // Runs a detail query every time the template asks for this field,
                         // summing the item quantities of the row's purchase.
                         List<CompradetVO> lista=DAOCompra.consultaDetallecred(listacompra.get(inddet).getCodigo());
                          double cant=0.00;
                         for(int k=0;k<lista.size();k++) {
                             CompradetVO det=lista.get(k);
                              cant=cant+det.getCantidad();
                         }
                        value =cambDecimal(cant);
                    }
                       if ("subtotal".equals(jrf.getName())) {
                           if(moneda ==1)   value=cambDecimal(listacompra.get(inddet).getTotal());
                    if(moneda ==2)value=cambDecimal(listacompra.get(inddet).getTotald());
                    if(moneda ==3)value=cambDecimal(listacompra.get(inddet).getTotalr());
                    if(moneda ==4)value=cambDecimal(listacompra.get(inddet).getTotalp());
                    if(moneda ==5)value=cambDecimal(listacompra.get(inddet).getTotale());
                    }
                        if ("estado".equals(jrf.getName())) 
                        {
                           if(listacompra.get(inddet).getActivo()==0) value="ACTIVO";
                           else value="CANCELADO";
                    }
                    return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           jviewer.setTitle("Extracto - Proveedor");
           jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
           jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
           
            jviewer.setVisible(true);
        } catch (Exception ex) 
        {
            System.out.println("Mensaje de Error:" + ex.getMessage());
            ex.printStackTrace();
        }
    }  
    
    /**
     * Formats with the default locale and exactly two decimals, so 1234.5 becomes 1,234.50 under a
     * US locale; on failure it shows a dialog and returns "0.0".
     */
    private String cambDecimal(Double myNumber) {
          try {
                NumberFormat f = NumberFormat.getInstance();
                f.setMaximumFractionDigits(2);
                f.setMinimumFractionDigits(2);
                return f.format(myNumber);
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            }
          return "0.0";        
    }
    
    // diferencia en dias entre las dos fechas
    private int comparaFecha(Date fechaini,Date fechafinal)
 {
 long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milisegundos al día
 // Integer division truncates toward zero, so a partial day counts as zero in either direction: if
 // fecha1 is 01/03 at 10:00 and a purchase parses to 01/03 at midnight, -10 hours gives 0 and the
 // purchase still counts.
 long diferencia=(fechafinal.getTime()-fechaini.getTime())/MILLSECS_PER_DAY;
 return Integer.parseInt(String.valueOf(diferencia));
 
    
 }
}
