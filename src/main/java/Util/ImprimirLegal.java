package Util;

import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Prints the legal documents (invoice, self-invoice, certificates) as plain text on the legal
 * printer: the print service whose name, in capitals, equals pancontrol pc_implegal. As in the
 * screens' own ticket code the text is sent as bytes and the service reads their format.
 */
public class ImprimirLegal {

    private static final String MONEDA1 = "GUARANIES";
    private static final String MONEDA2 = "DOLARES AMERICANOS";

    /**
     * Invoice of a maintenance service: date, client (cedula/RUC), detail, price already formatted
     * and currency code (1 guaranies, other dollars).
     */
    public void ImprimirLegalMantenimiento(String fecha, String cliente, String detalle, String precio, int moneda) {
        List<String> l = new ArrayList<String>();
        l.add("FECHA: " + fecha + "    CONDICION: CONTADO");
        l.add("RUC/C.I.: " + cliente);
        // Currency 1 is guaranies; any other code prints dollars.
        l.add("MONEDA: " + (moneda == 1 ? MONEDA1 : MONEDA2));
        l.add(linea());
        l.add("CANT.  DESCRIPCION                       PRECIO");
        // precio is printed exactly as passed; nothing here formats or aligns it.
        l.add("1      " + detalle + "  " + precio);
        l.add(linea());
        l.add("TOTAL A PAGAR: " + precio);
        imprimir(l);
    }

    /**
     * Self-invoice (autofactura) of a purchase from a person with no invoice of their own.
     */
    public void ImprimirAutofactura(String fecha, String cliente, String lugar, String chasis, String detalle, String precio, int moneda) {
        List<String> l = new ArrayList<String>();
        l.add("AUTOFACTURA");
        l.add("FECHA: " + fecha + "    LUGAR: " + lugar);
        l.add("VENDEDOR C.I.: " + cliente);
        l.add("MONEDA: " + (moneda == 1 ? MONEDA1 : MONEDA2));
        l.add(linea());
        l.add("DETALLE: " + detalle);
        l.add("CHASIS: " + chasis);
        l.add(linea());
        l.add("TOTAL: " + precio);
        imprimir(l);
    }

    /**
     * Certificate of signatures of four persons (names and documents) with the notary book data:
     * folio, hour, day, month and year.
     */
    public void ImprimirCertificado(String nombre1, String nombre2, String nombre3, String nombre4,
            String doc1, String doc2, String doc3, String doc4,
            String folio, String hora, String dia, String mes, String ano) {
        List<String> l = new ArrayList<String>();
        l.add("CERTIFICACION DE FIRMAS - FOLIO " + folio);
        // Date and hour parts are printed as given, with no checking.
        l.add("En fecha " + dia + " de " + mes + " de " + ano + ", siendo las " + hora + " horas, certifico que");
        l.add("las firmas que anteceden pertenecen a:");
        l.add(nombre1 + "  " + doc1);
        l.add(nombre2 + "  " + doc2);
        l.add(nombre3 + "  " + doc3);
        l.add(nombre4 + "  " + doc4);
        imprimir(l);
    }

    /**
     * The same certificate for two persons.
     */
    public void ImprimirCertificadoCorto(String nombre1, String nombre2, String doc1, String doc2,
            String folio, String hora, String dia, String mes, String ano) {
        List<String> l = new ArrayList<String>();
        l.add("CERTIFICACION DE FIRMAS - FOLIO " + folio);
        l.add("En fecha " + dia + " de " + mes + " de " + ano + ", siendo las " + hora + " horas, certifico que");
        l.add("las firmas que anteceden pertenecen a:");
        l.add(nombre1 + "  " + doc1);
        l.add(nombre2 + "  " + doc2);
        imprimir(l);
    }

    /**
     * Invoice in three copies with the goods as one description: dat[1] date, [2] condition,
     * [3] client, [4] RUC, [5] address, [7] description, [8] total, [9]/[10] discounts,
     * [11]..[13] totals, [14]/[15] "X" for guaranies / dollars, [16] amount in words, [17] IVA 5%,
     * [18] IVA 10%, [19] total IVA.
     */
    public void ImprimirLegalTriplicado(String[] dat) {
        List<String> l = new ArrayList<String>();
        // The three copies go into one print job as one text, each ending with two blank lines. A
        // single form feed ends the job.
        for (int copia = 0; copia < 3; copia++) {
            cabeceraFactura(l, dat);
            l.add("1      " + v(dat, 7) + "  " + v(dat, 8));
            // The total printed in the footer is dat[13].
            pieFactura(l, dat, v(dat, 13));
        }
        imprimir(l);
    }

    /**
     * Invoice in three copies with one line per item of lis: quantity, description, unit price,
     * exempt, 5% and 10% amounts. dat as in ImprimirLegalTriplicado, plus [21] exempt total and
     * [22] 10% total.
     */
    public void ImprimirLegalTriplicadoNew(String[] dat, List<String[]> lis) {
        List<String> l = new ArrayList<String>();
        for (int copia = 0; copia < 3; copia++) {
            cabeceraFactura(l, dat);
            for (String[] item : lis) {
                // Cells are joined with two spaces, with no column alignment.
                l.add(String.join("  ", item));
            }
            l.add("EXENTA: " + v(dat, 21) + "   10%: " + v(dat, 22));
            pieFactura(l, dat, v(dat, 13));
        }
        imprimir(l);
    }

    private void cabeceraFactura(List<String> l, String[] dat) {
        l.add("FECHA: " + v(dat, 1) + "    CONDICION: " + v(dat, 2));
        l.add("NOMBRE: " + v(dat, 3));
        l.add("RUC/C.I.: " + v(dat, 4) + "   DIRECCION: " + v(dat, 5));
        // Read without v(), so dat needs at least 15 entries. Anything but "X" in [14], null
        // included, prints dollars.
        l.add("MONEDA: " + ("X".equals(dat[14]) ? MONEDA1 : MONEDA2));
        l.add(linea());
    }

    private void pieFactura(List<String> l, String[] dat, String total) {
        l.add(linea());
        l.add("TOTAL A PAGAR: " + total);
        l.add(v(dat, 16));
        l.add("LIQ. IVA 5%: " + v(dat, 17) + "  10%: " + v(dat, 18) + "  TOTAL IVA: " + v(dat, 19));
        l.add("");
        l.add("");
    }

    private String v(String[] dat, int i) {
        // An index past the end or a null entry prints as empty.
        return (i < dat.length && dat[i] != null) ? dat[i] : "";
    }

    private String linea() {
        return "------------------------------------------------------------";
    }

    private void imprimir(List<String> lineas) {
        StringBuilder sb = new StringBuilder();
        for (String s : lineas) {
            sb.append(s).append('\n');
        }
        // One form feed after all lines ejects the page once the text is printed.
        sb.append('\f');
        try {
            String nombre = Conexion.getConf().getPc_implegal();
            // A missing setting becomes "", which matches no service name.
            nombre = nombre == null ? "" : nombre.trim();
            PrintService destino = null;
            for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
                // Only the service name is upper-cased, so the setting matches only when it is
                // stored in capitals. If several services match, the last one is used.
                if (service.getName().toUpperCase().equals(nombre)) {
                    destino = service;
                }
            }
            // With no matching service, a message is shown and nothing is printed.
            if (destino == null) {
                JOptionPane.showMessageDialog(null, "Impresora legal no encontrada: " + nombre);
                return;
            }
            // getBytes() uses the platform's default charset. AUTOSENSE leaves the service to read
            // the format of the bytes.
            Doc doc = new SimpleDoc(sb.toString().getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null);
            DocPrintJob job = destino.createPrintJob();
            job.print(doc, null);
        } catch (Exception e) {
            // Failures after the service is found are only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
