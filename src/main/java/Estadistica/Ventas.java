/*
 * Builds a bar chart of the most frequent instalment count among credit sales in each month of a
 * given year. For each month it connects, queries sales of type 2 or 3 dated within that month
 * grouped by instalment count, and adds the top group as one bar before disconnecting. After all
 * twelve months it wraps the dataset in a JFreeChart panel.
 */
package Estadistica;

import jdbc.DB;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class Ventas {
    /**
     * Index 0 is blank so that month number i maps directly to its name.
     */
    public String[] mesesD = {"", "ENERO", "FEBRERO", "MARXO", "ABRIR", "MAYO", "JUNIO", "JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};
    
    public ChartPanel Ventas(String anos) {
        DefaultCategoryDataset data = new DefaultCategoryDataset();

        for (int i = 1; i < 13; i++) {
            String mes = "";
            // Zero-pads the month for the dd/MM/yyyy literal, so 3 becomes 03.
            if (i<10) {
                mes = "0"+ i;
            } else {
                mes = i + "";
            }
                
            try {
                // A year that is not an integer throws here inside the try, so every month is
                // skipped and the chart has no bars.
                int ano = Integer.parseInt(anos.trim());
                DB.conecta();
                // The range runs from the first of the month to the first of the next month minus
                // one day. Ordering the groups by count descending with limit 1 keeps the most
                // common instalment count.
                String sql = "SELECT venc_cantcuota as monto, "
                            + "count(venc_cantcuota) as cantidad "
                            + "FROM ventacab "
                            + "full outer join ventacre on ventacab.ven_nro = venc_numventa "
                            + "AND venc_borrado = 0 "
                            + "  WHERE to_timestamp(ven_fecha,'dd/MM/yyyy')  "
                            + "between to_timestamp('01/"+mes+"/"+ano+"','dd/MM/yyyy') "
                            // hasta el ultimo dia del mes
                            + "and to_timestamp('01/"+mes+"/"+ano+"','dd/MM/yyyy') + interval '1 month' - interval '1 day'  "
                            + "and (ven_tipo =2 or ven_tipo =3) "
                            + " and ven_borrado = 0 "
                            + " group by venc_cantcuota "
                            + " order by count(venc_cantcuota) desc limit 1";

                DB.executeSQLQuery(sql);
                System.out.println(sql);

                // A month with no matching sales returns no row and gets no bar. Each month
                // becomes its own series under one empty category, so months appear as separately
                // coloured bars named in the legend.
                if (DB.resultset.next()) {
                    int meses = DB.resultset.getInt("monto");
                    int cantidad = DB.resultset.getInt("cantidad");
                    data.addValue(meses, mesesD[i], "");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The three trailing flags turn on the legend, tooltips and URLs.
        JFreeChart grafica = ChartFactory.createBarChart(
                "ESTADISTICA - PLAZOS VENTA CREDITOS",
                "MES DE Añ"+"O",
                "PLAZOS",
                data,
                PlotOrientation.VERTICAL, true, true, true);
        
        return new ChartPanel(grafica);
    }

    public static void main(String[] args) {
        new Ventas();
    }

}
