/*
 * Builds the page as a list of text lines first. lineas gives the cash count, and lineasRecepcion
 * adds the reception totals to it. The two print methods pass these lines to imprimirLineas, which
 * checks for a default print service and then draws the lines through a PrinterJob, 60 to a page.
 */
package Util;

import Model.ArqueoVO;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;
import javax.print.PrintServiceLookup;
import javax.swing.JOptionPane;

/**
 * Prints the cash count (arqueo) on the dot-matrix printer, the way ImpNota prints its slips:
 * one monospaced page with the header of the close, its totals, the money counted, the difference
 * and the products sold with an altered price.
 */
public class ImpMatarqueo {

    /**
     * Used to trim the header text and to format every amount.
     */
    private final utGen ut = new utGen();

    public ImpMatarqueo() {
    }

    /** The lines of the page, built apart from the printing so they can be read without a printer. */
    public List<String> lineas(int usuario, ArqueoVO arqueo, List<String[]> lisalterado) {
        List<String> l = new ArrayList<String>();
        l.add("ARQUEO DE CAJA Nro: " + arqueo.getCodigo());
        l.add("FECHA: " + ut.trim(arqueo.getFecha()) + "  HORA: " + ut.trim(arqueo.getHora()));
        l.add("CAJA: " + ut.trim(arqueo.getCaja()) + "  USUARIO: " + usuario);
        l.add("----------------------------------------");
        l.add(fila("CAJA INICIAL", arqueo.getCajinicial()));
        l.add(fila("VENTAS CONTADO", arqueo.getTotvencontado()));
        l.add(fila("VENTAS CREDITO", arqueo.getTotvencredito()));
        l.add(fila("CREDITOS COBRADOS", arqueo.getFaccrecobrado()));
        l.add(fila("OTROS INGRESOS", arqueo.getTototrosingresos()));
        l.add(fila("TOTAL INGRESOS", arqueo.getTotingreso()));
        l.add(fila("COMPRAS CONTADO", arqueo.getCompcontado()));
        l.add(fila("GASTOS", arqueo.getTotgasto()));
        l.add(fila("TOTAL EGRESOS", arqueo.getTotegreso()));
        l.add(fila("EFECTIVO EN CAJA", arqueo.getEfecaja()));
        l.add(fila("EFECTIVO CONTADO", arqueo.getArq_totinguarani()));
        l.add(fila("DIFERENCIA", arqueo.getArq_totdifguarani()));
        // The altered-price section, separator included, is added only for a non-null, non-empty
        // list.
        if (lisalterado != null && !lisalterado.isEmpty()) {
            l.add("----------------------------------------");
            l.add("PRODUCTOS CON PRECIO ALTERADO");
            for (String[] dat : lisalterado) {
                StringBuilder sb = new StringBuilder();
                for (String d : dat) {
                    // Each row's cells are joined by single spaces and null cells become empty.
                    // The trim after the loop drops the trailing space.
                    sb.append(d == null ? "" : ut.trim(d)).append(" ");
                }
                l.add(sb.toString().trim());
            }
        }
        return l;
    }

    /**
     * Pads with dots so that the label plus the amount reach 40 characters. For "GASTOS" (6
     * characters) and a 5-character amount, 29 dots are added. If the two already reach 40, no
     * dots are added and the line can be longer.
     */
    private String fila(String texto, double monto) {
        String m = ut.cambDecimal(monto);
        StringBuilder sb = new StringBuilder(texto);
        while (sb.length() + m.length() < 40) {
            sb.append('.');
        }
        return sb.append(m).toString();
    }

    public void Imprimir(int usuario, ArqueoVO arqueo, List<String[]> lisalterado) {
        imprimirLineas(lineas(usuario, arqueo, lisalterado));
    }

    /** The page of the reception close: the cash count plus what reception charged by concept. */
    public List<String> lineasRecepcion(int usuario, ArqueoVO arqueo, List<String[]> lisalterado) {
        // Built without the altered list so the reception section follows the totals directly.
        List<String> l = lineas(usuario, arqueo, null);
        l.add("----------------------------------------");
        l.add("RECEPCION");
        l.add(fila("OCUPACION", arqueo.getArq_totocupacion()));
        l.add(fila("CONSUMICION", arqueo.getArq_totconsumicion()));
        l.add(fila("PISCINA", arqueo.getArq_totpiscina()));
        l.add(fila("SALON", arqueo.getArq_totsalon()));
        l.add(fila("CARRITO", arqueo.getArq_totcarrito()));
        l.add(fila("GREEN FEE", arqueo.getArq_totgreenfee()));
        // The altered-price lines are taken by building the page with the list and keeping only
        // the lines beyond the length of the page without it. The base has 16 lines, so two
        // altered rows give 20 lines, and subList(16, 20) keeps the separator, the title and both
        // rows.
        List<String> alterados = lineas(usuario, arqueo, lisalterado);
        l.addAll(alterados.subList(lineas(usuario, arqueo, null).size(), alterados.size()));
        return l;
    }

    public void ImprimirMararqueorecepcion(int usuario, ArqueoVO arqueo, List<String[]> lisalterado) {
        imprimirLineas(lineasRecepcion(usuario, arqueo, lisalterado));
    }

    private void imprimirLineas(final List<String> lineas) {
        // With no default service, a message is shown and nothing is sent to the printer.
        if (PrintServiceLookup.lookupDefaultPrintService() == null) {
            JOptionPane.showMessageDialog(null, "No hay impresora configurada para imprimir el arqueo");
            return;
        }
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            pj.setPrintable(new Printable() {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Lines are drawn 12 px apart from y = 30. With 70 lines, page 0 draws 0–59
                    // and page 1 draws 60–69. Page 2 returns NO_SUCH_PAGE, which ends the job.
                    int porPagina = 60;
                    if (pageIndex * porPagina >= lineas.size()) {
                        return NO_SUCH_PAGE;
                    }
                    g.setFont(new Font("Monospaced", Font.PLAIN, 9));
                    int y = 30;
                    for (int i = pageIndex * porPagina; i < lineas.size() && i < (pageIndex + 1) * porPagina; i++) {
                        g.drawString(lineas.get(i), 20, y);
                        y += 12;
                    }
                    return PAGE_EXISTS;
                }
            });
            pj.print();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir el arqueo: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
