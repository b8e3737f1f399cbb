package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * What the report helpers (reportCobrador, reportDetalleVenta, ReportContrato1, ReportListstock,
 * ReportRecAdelanto, RepCodbarra) share, as ReportCompracon does it: load /reportes/NAME.jasper,
 * fill it, and by the configured preview type (pancontrol pc_tipoprevisualizacion) show it in a
 * maximized JasperViewer (0) or export it to PDF and open that file (1). The text arrays the
 * screens pass become parameters named prefix + index (dato0, dato1, ...), and the rows of a
 * List<String[]> become the fields campo0, campo1, ... of a data source.
 */
class ReportVista {

    static void mostrar(String nombre, String titulo, Map<String, Object> parametro, JRDataSource data) {
        try {
            // Reports are classpath resources. A missing file is only printed to stdout, and the
            // user sees nothing.
            URL master = ReportVista.class.getResource("/reportes/" + nombre + ".jasper");
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte " + nombre + ".jasper");
                return;
            }
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
            ver(JasperFillManager.fillReport(masterReport, parametro, data), nombre, titulo);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * For a report whose own query reads the database: it is filled over a connection of its own
     * (jdbc.Conexion), closed afterwards.
     */
    static void mostrarConsulta(String nombre, String titulo, Map<String, Object> parametro) {
        // The connection can close after ver returns, because the filled JasperPrint no longer
        // reads from it.
        try (Connection con = Conexion.conectar()) {
            URL master = ReportVista.class.getResource("/reportes/" + nombre + ".jasper");
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte " + nombre + ".jasper");
                return;
            }
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
            ver(JasperFillManager.fillReport(masterReport, parametro, con), nombre, titulo);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Shows an already filled report; null (a report that could not be built) shows nothing.
     */
    static void ver(JasperPrint jasperPrint, String nombre, String titulo) {
        if (jasperPrint == null) {
            return;
        }
        try {
            // Any preview type other than 0 or 1 shows nothing.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // false keeps the application running when the viewer window is closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle(titulo);
                // Keeps the viewer usable while a modal dialog of the application is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // createTempFile needs a prefix of at least three characters, so report names must
                // be that long.
                File pdf = File.createTempFile(nombre, ".pdf");
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdf.getPath());
                Desktop.getDesktop().open(pdf);
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    static Map<String, Object> parametros(String prefijo, Object[] datos) {
        Map<String, Object> parametro = new HashMap<String, Object>();
        // A null array gives an empty map that callers can still add to.
        agregar(parametro, prefijo, datos);
        return parametro;
    }

    static void agregar(Map<String, Object> parametro, String prefijo, Object[] datos) {
        if (datos != null) {
            for (int i = 0; i < datos.length; i++) {
                // For example, prefix "dato" and three entries give dato0, dato1 and dato2. Null
                // entries are stored as null values.
                parametro.put(prefijo + i, datos[i]);
            }
        }
    }

    /**
     * Rows of text: field campoN is column N of the current row, null when the row is shorter.
     */
    static JRDataSource filas(final List<String[]> lista) {
        return new JRDataSource() {
            // Starts at -1 so the first next() moves to row 0. An empty list yields no rows.
            int ind = -1;

            @Override
            public boolean next() throws JRException {
                return ++ind < lista.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                String nombre = jrf.getName();
                if (nombre.startsWith("campo")) {
                    // The suffix must be digits: campo12 reads column 12, and a name like campoX
                    // throws NumberFormatException.
                    int col = Integer.parseInt(nombre.substring(5));
                    String[] fila = lista.get(ind);
                    // A shorter row gives null instead of an index error.
                    return col < fila.length ? fila[col] : null;
                }
                return null;
            }
        };
    }

    static String moneda(int indice) {
        String[] monedas = {"GUARANI", "DOLAR", "REAL", "PESO", "EURO"};
        return indice >= 0 && indice < monedas.length ? monedas[indice] : "";
    }
}
