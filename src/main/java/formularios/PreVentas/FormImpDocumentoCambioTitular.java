/*
 * Prints a one-page change-of-holder document for a credit sale. The caller constructs the dialog
 * with the sale number, then fills its public static text fields: former and new holder, chassis,
 * credit, sale and pagare amount. The caller also sets reimpresion when the document is a reprint.
 * Typing in txtMontoAumentar rewrites txtTotalNuevo after each key. Imprimir builds six text lines
 * from the current field values and sends them to a PrinterJob chosen in the system print dialog.
 */
package formularios.PreVentas;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import javax.swing.JOptionPane;

/**
 * Document of a change of holder of a credit sale (opened from FormListadoCambiosTitularidad): the
 * former and the new holder, the chassis, the new credit and sale, and the pagare amount; the
 * amount to print can be raised (txtMontoAumentar gives txtTotalNuevo) before printing.
 */
public class FormImpDocumentoCambioTitular extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormImpDocumentoCambioTitular(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        this.numventa = numventa;
        // Reset on every construction, so a caller printing a reprint must set reimpresion to 1
        // after creating the dialog.
        reimpresion = 0;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        txtCodCliente1 = new javax.swing.JTextField();
        txtCliNombre1 = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        txtCredito = new javax.swing.JTextField();
        txtVenta = new javax.swing.JTextField();
        // The selected text is printed as is after the pagare amount.
        cmbMoneda = new javax.swing.JComboBox<>(new String[]{"GUARANIES", "DOLARES"});
        txtMontoPagare = new javax.swing.JTextField();
        txtMontoAumentar = new javax.swing.JTextField();
        txtTotalNuevo = new javax.swing.JTextField();
        labelTotalNuevaVENTA = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Documento de Cambio de Titular - Venta " + numventa);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Rows are 30 pixels apart: 10 former holder, 40 new holder, 70 chassis, 100 credit/sale,
        // 130 currency, 160 pagare, 190 raise, 220 total. The buttons then go at 260 and the panel
        // is 300 high.
        int y = 10;
        fila("TITULAR ANTERIOR:", txtCodCliente, txtCliNombre, y);
        fila("NUEVO TITULAR:", txtCodCliente1, txtCliNombre1, y += 30);
        fila("CHASIS:", txtChasis, null, y += 30);
        fila("CREDITO / VENTA:", txtCredito, txtVenta, y += 30);
        // The y increment happens inside the expression, so the label and the combo both sit on
        // row 130; the label's +5 aligns it with the field text.
        jPanel1.add(new javax.swing.JLabel("MONEDA:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, (y += 30) + 5, -1, -1));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, y, 140, -1));
        fila("MONTO PAGARE:", txtMontoPagare, null, y += 30);
        fila("MONTO AUMENTAR:", txtMontoAumentar, null, y += 30);
        fila("TOTAL NUEVO:", txtTotalNuevo, null, y += 30);
        labelTotalNuevaVENTA.setText("GUARANIES");
        jPanel1.add(labelTotalNuevaVENTA, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, y + 5, 120, -1));
        // Read-only, so the printed total only changes through calcularTotal from the raise field.
        txtMontoPagare.setEditable(false);
        txtTotalNuevo.setEditable(false);
        // keyTyped filters keystrokes through soloDecimales, and keyReleased recomputes the total
        // after each key, so the total tracks the text as typed.
        txtMontoAumentar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calcularTotal();
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, y += 40, 120, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, y, 110, -1));
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, y + 40));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Places a label at x 10, the first field at x 150, and an optional wider second field at x
     * 300; a null second field leaves the row with one field.
     */
    private void fila(String etiqueta, javax.swing.JTextField a, javax.swing.JTextField b, int y) {
        jPanel1.add(new javax.swing.JLabel(etiqueta), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, y + 5, -1, -1));
        jPanel1.add(a, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, y, 140, -1));
        if (b != null) {
            jPanel1.add(b, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, y, 240, -1));
        }
    }

    /** Total to print = the raised amount typed, which the caller starts at the pagare amount. */
    private void calcularTotal() {
        // The text is parsed with cambNumero and formatted back with cambDecimal, so the total is
        // the typed value in the shared number format.
        txtTotalNuevo.setText(ut.cambDecimal(ut.cambNumero(txtMontoAumentar.getText())));
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The only check before printing is that a new holder code is present; every other field
        // may be blank.
        if (txtCodCliente1.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Falta el nuevo titular");
            return;
        }
        // The lines are built from the field values at the moment of the click. A reprint only
        // adds the "REIMPRESION - " prefix to the first line.
        final String[] lineas = {(reimpresion == 1 ? "REIMPRESION - " : "") + "CAMBIO DE TITULAR - VENTA " + txtVenta.getText() + " CREDITO " + txtCredito.getText(),
            "FECHA: " + ut.fechaActual(), "TITULAR ANTERIOR: " + txtCodCliente.getText() + " " + txtCliNombre.getText(),
            "NUEVO TITULAR: " + txtCodCliente1.getText() + " " + txtCliNombre1.getText(), "CHASIS: " + txtChasis.getText(),
            "PAGARE POR: " + txtTotalNuevo.getText() + " " + cmbMoneda.getSelectedItem()};
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(Graphics g, PageFormat pf, int page) {
                // Only page index 0 exists, so the job always prints a single page.
                if (page > 0) {
                    return NO_SUCH_PAGE;
                }
                g.setFont(new Font("Monospaced", Font.PLAIN, 11));
                // Text starts 20 points below the printable area's top and moves down 16 per line,
                // so the sixth line lands 100 points below the first.
                int y = (int) pf.getImageableY() + 20;
                for (String l : lineas) {
                    g.drawString(l, (int) pf.getImageableX() + 10, y);
                    y += 16;
                }
                return PAGE_EXISTS;
            }
        });
        try {
            // A cancelled print dialog prints nothing and shows no message.
            if (job.printDialog()) {
                job.print();
            }
        } catch (Exception e) {
            // Printer errors are reported but leave the dialog open so the user can try again.
            JOptionPane.showMessageDialog(this, "Error al imprimir: " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    //VARIABLES
    /** 1 when the document is printed again from the listing. */
    public static int reimpresion = 0;
    private int numventa;
    private int usuario;
    private utGen ut = new utGen();

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    /**
     * These fields are public and static so the listing can fill them after construction; each new
     * dialog replaces them with its own components.
     */
    public static javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JPanel jPanel1;
    public static javax.swing.JLabel labelTotalNuevaVENTA;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCliNombre1;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtCodCliente1;
    public static javax.swing.JTextField txtCredito;
    public static javax.swing.JTextField txtMontoAumentar;
    public static javax.swing.JTextField txtMontoPagare;
    public static javax.swing.JTextField txtTotalNuevo;
    public static javax.swing.JTextField txtVenta;
    // End of variables declaration
}
