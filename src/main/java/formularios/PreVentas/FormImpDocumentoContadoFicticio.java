/*
 * Shows one cash sale for printing: the dialog loads the sale's client, adds the typed extra
 * amount to the shown sale total and prints a one-page summary. The constructor builds the widgets
 * and then reads the client from ventacab and clientes. The key listener and the print button both
 * call calcularTotal, so the printed total follows the fields. The widgets and model that
 * calcularTotal and mostrar touch are static, so any caller can refresh them without a reference
 * to the dialog; they hold the components of the last dialog built.
 */
package formularios.PreVentas;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Document of a cash sale collected at the pre-sale cash desk (FormCaja1): shows the sale total,
 * lets the cashier add an amount to the printed total (txtMontoAumentar, giving txtTotalTotal),
 * lists the deliveries of the budget (mostrar) and prints the sale document.
 */
public class FormImpDocumentoContadoFicticio extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormImpDocumentoContadoFicticio(javax.swing.JDialog parent, boolean modal, int numventa) {
        // numventa is stored before initComponents because the sale label is built from it;
        // cargarVenta runs last because it writes into lbCliente, which only exists after
        // initComponents.
        super(parent, modal);
        this.numventa = numventa;
        initComponents();
        cargarVenta();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lbVenta = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        txtMontoAumentar = new javax.swing.JTextField();
        txtTotalTotal = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaEntrega = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Documento de Venta Contado");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbVenta.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        lbVenta.setText("VENTA NRO. " + numventa);
        jPanel1.add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, -1));
        lbCliente.setText("CLIENTE");
        jPanel1.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 560, -1));
        jLabel1.setText("TOTAL VENTA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 180, -1));
        jLabel3.setText("GUARANIES");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 65, 120, -1));
        jLabel2.setText("MONTO AUMENTAR:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, -1, -1));
        txtMontoAumentar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // keyTyped hands each typed key to ut.soloDecimales before the text changes; keyReleased
        // recalculates once the text holds the new character, so the document total follows each
        // keystroke.
        txtMontoAumentar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calcularTotal();
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 90, 180, -1));
        jLabel4.setText("TOTAL DOCUMENTO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 125, -1, -1));
        txtTotalTotal.setEditable(false);
        txtTotalTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtTotalTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 180, -1));

        // The shared static model is attached here and given its six headers with no rows; mostrar
        // later fills it, and the rows show up in every table built on this model.
        tablaEntrega.setModel(modeloEntrega);
        modeloEntrega.setDataVector(null, new String[]{"COD.", "TIPO OPERACION", "DETALLE", "MONTO", "MONEDA", "MONTO GS."});
        jScrollPane1.setViewportView(tablaEntrega);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 155, 560, 150));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 315, 120, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 315, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, 350));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * A failed query is only printed to the console, and a sale number with no row leaves cliente
     * empty and the label reading just CLIENTE.
     */
    private void cargarVenta() {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select ven_cliente, trim(coalesce(cli_nombre,''))||' '||trim(coalesce(cli_apelli,'')) as nombre "
                     + "from ventacab left join clientes on cli_cedula = ven_cliente where ven_nro = ?")) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // A null ven_cliente becomes an empty code, giving a text like " - " followed
                    // by the name, instead of failing on null.
                    cliente = ut.trim(rs.getString("ven_cliente") == null ? "" : rs.getString("ven_cliente")) + " - " + rs.getString("nombre");
                    lbCliente.setText("CLIENTE: " + cliente);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Document total = sale total + amount added. */
    public static void calcularTotal() {
        // Both fields pass through ut.cambNumero, are added and written back through
        // ut.cambDecimal; if they read as 500000 and 20000, the document total becomes
        // cambDecimal(520000).
        txtTotalTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText()) + ut.cambNumero(txtMontoAumentar.getText())));
    }

    /** Lists the deliveries (presupuesto_entrega) of the budget cod. */
    public static void mostrar(String cod) {
        // Old rows are cleared first, so a failed or empty query leaves an empty table rather than
        // the previous budget's deliveries.
        modeloEntrega.setRowCount(0);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pen_id, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto "
                     + "from presupuesto_entrega where pen_borrado = 0 and pen_venta = ? order by pen_id")) {
            // cod is trimmed and parsed; text that is not a whole number throws here and ends in
            // the catch with the table left empty.
            ps.setInt(1, Integer.parseInt(cod.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Only rows with pen_borrado 0 arrive; moneda code 2 is shown as DOLARES and
                    // any other value as GUARANIES, while the last column always shows pen_monto.
                    modeloEntrega.addRow(new Object[]{rs.getInt("pen_id"), rs.getString("pen_tipooperacion"), rs.getString("pen_detalle"),
                        ut.cambDecimal(rs.getDouble("pen_montocargado")), rs.getInt("pen_moneda") == 2 ? "DOLARES" : "GUARANIES",
                        ut.cambDecimal(rs.getDouble("pen_monto"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The total is recalculated first so the print matches the fields even when no key was
        // released after the last change.
        calcularTotal();
        // The lines are fixed before printing because the Printable may be called more than once;
        // the currency word is read from jLabel3.
        final String[] lineas = {"VENTA CONTADO NRO. " + numventa, "FECHA: " + ut.fechaActual(), "CLIENTE: " + cliente,
            "TOTAL: " + txtTotalTotal.getText() + " " + jLabel3.getText()};
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(Graphics g, PageFormat pf, int page) {
                // Only page 0 exists; the print system keeps asking for pages until NO_SUCH_PAGE,
                // so this limits the job to one sheet.
                if (page > 0) {
                    return NO_SUCH_PAGE;
                }
                g.setFont(new Font("Monospaced", Font.PLAIN, 11));
                // Text starts 20 points below the printable area's top and 10 points inside its
                // left edge; with four lines at 16 points apart they fall at +20, +36, +52 and
                // +68.
                int y = (int) pf.getImageableY() + 20;
                for (String l : lineas) {
                    g.drawString(l, (int) pf.getImageableX() + 10, y);
                    y += 16;
                }
                return PAGE_EXISTS;
            }
        });
        try {
            // Nothing prints when the cashier cancels the printer dialog.
            if (job.printDialog()) {
                job.print();
            }
        } catch (Exception e) {
            // Print failures are reported to the cashier, and the dialog stays open.
            JOptionPane.showMessageDialog(this, "Error al imprimir: " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    //VARIABLES
    private int numventa;
    private int usuario;
    /**
     * Starts empty so a print before the client loads, or for a sale with no row, reads "CLIENTE:
     * " with nothing after it.
     */
    private String cliente = "";
    private static utGen ut = new utGen();
    public static TableModel modeloEntrega = new TableModel();

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JTable tablaEntrega;
    public static javax.swing.JTextField txtMontoAumentar;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalTotal;
    // End of variables declaration
}
