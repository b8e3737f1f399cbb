/*
 * Composes a desistance note and prints it. Before the window opens, the caller sets the static
 * cedula, chasis and credito through pasarDatos, and may set the pending balance on the instance
 * with setSaldo. When the window first opens, cargarDocumento reads the client's name and the
 * credit's currency and total over one connection, then writes the note into an editable text
 * area. IMPRIMIR prints whatever the area holds at that moment, including manual edits.
 */
package formularios;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

/**
 * Desistance document of an account: the client gives up the credit of a vehicle. The caller
 * hands the client, chassis and credit through the static pasarDatos before showing the dialog;
 * the document is composed from the client and credit rows and printed as text.
 */
public class FormImpDesistirCuenta extends javax.swing.JDialog {

    public FormImpDesistirCuenta(java.awt.Window parent, boolean modal) {
        // Takes any Window as parent, so the boolean is mapped to a ModalityType:
        // APPLICATION_MODAL when true, MODELESS otherwise.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        // The note is composed when the window opens rather than in the constructor, so pasarDatos
        // and setSaldo calls made between construction and setVisible are reflected; windowOpened
        // fires only the first time the window is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                cargarDocumento();
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDocumento = new javax.swing.JTextArea();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DOCUMENTO DE DESISTIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtDocumento.setColumns(20);
        txtDocumento.setLineWrap(true);
        // Wraps at word boundaries so long sentences of the note stay whole on screen and in
        // print.
        txtDocumento.setWrapStyleWord(true);
        txtDocumento.setRows(5);
        jScrollPane1.setViewportView(txtDocumento);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 300));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 320, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 320, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, 355));

        setSize(new java.awt.Dimension(610, 405));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        try {
            // JTextArea.print shows the print dialog and prints the current text; a
            // PrinterException is reported in a message.
            txtDocumento.print();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al imprimir " + e);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    /** The client (cedula), the vehicle chassis and the credit number of the account given up. */
    public static void pasarDatos(String cedula, String chasis, int credito) {
        // A null value becomes an empty string and other values are trimmed, which matches the
        // trim(cli_cedula) = ? comparison in cargarDocumento.
        FormImpDesistirCuenta.cedula = cedula == null ? "" : cedula.trim();
        FormImpDesistirCuenta.chasis = chasis == null ? "" : chasis.trim();
        // These are static, so they persist and are reused by the next dialog until pasarDatos is
        // called again.
        FormImpDesistirCuenta.credito = credito;
    }

    /** The balance still owed on the credit, stated in the document. */
    public void setSaldo(double saldo) {
        // Defaults to 0, in which case the note leaves out the pending-balance clause.
        this.saldo = saldo;
    }

    /** Composes the document text from the client and the credit. */
    public void cargarDocumento() {
        String nombre = "";
        // These defaults stay when no row is found or a query fails: empty name, GUARANIES and a
        // total of 0.
        String moneda = "GUARANIES";
        double total = 0;
        try (Connection con = jdbc.Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("SELECT trim(cli_nombre) || ' ' || trim(cli_apelli) FROM clientes WHERE trim(cli_cedula) = ?")) {
                ps.setString(1, cedula);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        nombre = rs.getString(1);
                    }
                }
            }
            try (PreparedStatement ps = con.prepareStatement("SELECT venc_moneda, venc_totalc FROM ventacre WHERE venc_nro = ?")) {
                ps.setInt(1, credito);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        // Currency code 2 gives DOLARES; any other code gives GUARANIES.
                        moneda = rs.getInt(1) == 2 ? "DOLARES" : "GUARANIES";
                        total = rs.getDouble(2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the note is still composed with whatever values were
            // read.
            e.printStackTrace();
        }
        // The pending-balance clause appears only when saldo > 0 and uses the credit's currency; a
        // saldo of 0 or less drops it entirely.
        txtDocumento.setText("NOTA DE DESISTIMIENTO\n\n"
                + "Fecha: " + ut.fechaActual() + "\n\n"
                + "Yo, " + nombre.toUpperCase() + ", con C.I. N° " + cedula + ", declaro que desisto de la cuenta "
                + "correspondiente al credito N° " + credito + " por un total de " + ut.cambDecimal(total) + " " + moneda
                + (saldo > 0 ? ", con un saldo pendiente de " + ut.cambDecimal(saldo) + " " + moneda : "")
                + ", del vehiculo con chasis N° " + chasis + ", y lo devuelvo a la empresa en el estado en que se encuentra.\n\n\n\n"
                + "..................................\n" + nombre.toUpperCase() + "\nC.I. N° " + cedula);
    }

    //VARIABLES
    public static String cedula = "";
    public static String chasis = "";
    public static int credito = 0;
    private double saldo;
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTextArea txtDocumento;
    // End of variables declaration//GEN-END:variables
}
