/*
 * Fills and prints a promissory-note report for one sale. runReport loads the compiled report and
 * builds one text listing every item of the sale, looking up each detail line's product and, for
 * vehicles, its model, brand, color and chassis number. It then fills the report from the caller's
 * datos array plus the logo, company name and that item text. The panel configuration read when
 * the object is created decides whether printing shows a print dialog. Errors are printed to the
 * console and not rethrown.
 */
package Util;

import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVehiculo;
import Controler.DAOVenta;

import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Model.VentadetVO;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportPagareMat
{

    /**
     * Loaded once at construction and used only for the print-path choice; runReport reads the
     * same configuration again into pan for the logo.
     */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * datos needs nineteen entries, indexes 0 to 18. datos[0] is the sale number and must parse as
     * an int, or the NumberFormatException lands in the outer catch.
     */
    public void runReport(String[] datos)
    {
        try
        {
            URL master = this.getClass().getResource("/reportes/reportPagareMatl.jasper");

            System.out.println("master " + master);
            if (master == null)
            {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;

            }
            JasperReport masterReport = null;
            try
            {
                masterReport = (JasperReport)JRLoader.loadObject(master);
            }
            catch (JRException e)
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            PanControlVO pan = DAOPanControl.busca();

            String articulos = "";
            List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(datos[0]));
            for (VentadetVO vendet : lis)
            {
                // Each detail line's product is re-read by its codorigen to get the detail text
                // and the vehicle flag.
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                // A flag of 1 adds model, brand, color and chassis number to the entry. The brand
                // text is trimmed but keeps its case, unlike the other parts.
                if (pro.getPro_vehiculo() == 1)
                {
                    /*Busco el vehiculo, marca, color y modelo*/
                    VehiculoVO vei = DAOVehiculo.busca1(pro.getCodorigen());
                    MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                    ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
                    ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + ", Modelo: " + mo.getMo_descripcion().trim().toUpperCase() + ", Marca: " + ma.getDescripcion().trim() + ", Color: " + co.getCo_descripcion().trim().toUpperCase() + ", Chasis N°: " + vei.getVe_nrochasis().trim().toUpperCase() + " - ");
                    continue;
                }
                // Every entry ends with " - ", including the last: two plain products bolt and nut
                // give "BOLT - NUT - ".
                articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
            }
            Map parametro = new HashMap();
            parametro.put("numventa", datos[0]);
            parametro.put("monto", datos[1]);
            parametro.put("vencimiento", datos[2]);
            parametro.put("numcliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("cich", datos[5]);
            parametro.put("sumaletras", datos[6]);
            parametro.put("interes", datos[7]);
            parametro.put("nomdeudor", datos[8]);
            parametro.put("cideudor", datos[9]);
            parametro.put("conyuge", datos[10]);
            parametro.put("ciconyuge", datos[11]);
            parametro.put("direccion", datos[12]);
            parametro.put("codeudor", datos[13]);
            parametro.put("cicodeudor", datos[14]);
            parametro.put("coconyuge", datos[15]);
            parametro.put("cicoconyuge", datos[16]);
            parametro.put("direccion1", datos[17]);
            parametro.put("fechaventa", datos[18]);
            // trim() requires the configured logo to be non-null.
            parametro.put("logo", pan.getPc_logo().trim());
            ParametroVO par = DAOParametro.busca();
            parametro.put("empresa", par.getRazon());
            parametro.put("articulos", articulos);
            // When the configured company value is 13, a print dialog is shown before printing.
            // Any other value sends the document to the default printer without a dialog.
            if (conf.getPc_empresa() == 13)
            {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                JasperPrintManager.printReport(jasperPrint, true);
            }
            else
            {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                new JasperViewer(jasperPrint, false);
                JasperPrintManager.printReport(jasperPrint, false);
            }

        }
        catch (Exception j)
        {
            System.out.println("Mensaje de Error:" + j.getMessage());

            j.printStackTrace();

        }

    }

}
