package Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.print.PrinterException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The collection department's legal documents: the judicial intimation of a credit (a report
 * filled over a connection, its query reading the credit) and the petition of an executive
 * lawsuit (an HTML text shown in a preview and printed from there).
 */
public class ReporteJudicial {

    private JDialog vista;

    /**
     * Prints the intimation for credit credito. report is the resource path of the report
     * (/reportes/NAME.jasper); it receives the parameters credito, hora (hours the debtor has to
     * pay), usuario (name of who signs), logo (URL of the logo image, null if none), copia and
     * monto (amount with its currency, empty when the report prints the credit's own).
     */
    public void documentoIntimacionJudicial(int credito, int hora, String report, String usuario, String logo, int copia, String monto) {
        Map<String, Object> parametro = new HashMap<String, Object>();
        parametro.put("credito", credito);
        parametro.put("hora", hora);
        parametro.put("usuario", usuario);
        // A logo path that is not a classpath resource is treated as no logo.
        URL img = logo == null ? null : ReporteJudicial.class.getResource(logo);
        parametro.put("logo", img == null ? null : img.toString());
        parametro.put("copia", copia);
        parametro.put("monto", monto);
        // Accepts the full path or a bare name. For example, /reportes/intimacion.jasper becomes
        // intimacion, which mostrarConsulta looks up again under /reportes.
        String nombre = report.replaceFirst("^/reportes/", "").replaceFirst("\\.jasper$", "");
        ReportVista.mostrarConsulta(nombre, "Intimación Judicial", parametro);
    }

    /**
     * Shows the petition (HTML) in a preview window with a button that prints it.
     */
    public void juicioImprimir(String parametro) {
        // parametro is HTML placed inside the body. The wrapper only fixes the font family and
        // size.
        final JEditorPane texto = new JEditorPane("text/html", "<html><body style='font-family:serif;font-size:12pt'>" + parametro + "</body></html>");
        texto.setEditable(false);
        // Non-modal and without an owner, so the rest of the application stays usable while the
        // preview is open.
        vista = new JDialog((java.awt.Frame) null, "Preparación de Juicio Ejecutivo", false);
        vista.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        JButton imprimir = new JButton("Imprimir");
        imprimir.addActionListener(e -> {
            try {
                // Print failures are shown over the preview, which stays open for another attempt.
                texto.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(vista, "No se pudo imprimir: " + ex.getMessage());
            }
        });
        JButton salir = new JButton("Salir");
        salir.addActionListener(e -> vista.dispose());
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(imprimir);
        botones.add(salir);
        vista.getContentPane().add(new JScrollPane(texto), BorderLayout.CENTER);
        vista.getContentPane().add(botones, BorderLayout.SOUTH);
        vista.setSize(800, 700);
        vista.setLocationRelativeTo(null);
        vista.setVisible(true);
    }
}
