/*
 * Collects five cash amounts, one per currency, in text fields that select their content on focus
 * and reformat it when focus leaves. Enter moves to the next field, F5 accepts and Escape cancels
 * from any field. Aceptar checks that no amount is negative. Only then does it copy all five into
 * the public fields and set ok to 0, so the caller reads them after the dialog closes.
 */
package View;

import Util.utGen;
import javax.swing.JOptionPane;

/**
 * Entry of the cash counted at the close, one amount per currency (GUARANI, DOLAR, REAL, PESO,
 * EURO). On Aceptar the amounts are left in moneda1..moneda5 and ok is 0; closed any other way ok
 * stays 1 and the caller does not go on.
 */
public class FormIngresoMonedasOxigen extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * 1 means cancelled or closed; only a successful Aceptar changes it to 0.
     */
    public int ok = 1;
    /**
     * Amounts in field order, from moneda1 for guaranies through moneda5 for euros; they stay 0
     * unless Aceptar succeeds.
     */
    public double moneda1 = 0;
    public double moneda2 = 0;
    public double moneda3 = 0;
    public double moneda4 = 0;
    public double moneda5 = 0;

    public FormIngresoMonedasOxigen(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        String[] nombres = {"GUARANI", "DOLAR", "REAL", "PESO", "EURO"};
        txtMoneda = new javax.swing.JTextField[5];
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Efectivo en caja");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        for (int i = 0; i < 5; i++) {
            // The field is final so the listeners below can refer to it.
            final javax.swing.JTextField t = new javax.swing.JTextField("0");
            t.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
            t.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    t.selectAll();
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Leaving a field parses its text and writes it back formatted, so what stays
                    // on screen is the value aceptar will read.
                    t.setText(ut.cambDecimal(ut.cambNumero(t.getText())));
                }
            });
            t.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) t.transferFocus();
                    if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) btnAceptar.doClick();
                    if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnCancelar.doClick();
                }
            });
            txtMoneda[i] = t;
            getContentPane().add(new javax.swing.JLabel("EFECTIVO " + nombres[i] + ":"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12 + i * 30, -1, -1));
            getContentPane().add(t, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10 + i * 30, 140, -1));
        }
        btnAceptar.setText("Aceptar [F5]");
        btnAceptar.addActionListener(e -> aceptar());
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 165, 130, -1));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(e -> dispose());
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 165, 130, -1));
        setSize(320, 235);
        setLocationRelativeTo(null);
    }

    private void aceptar() {
        // Amounts are parsed into a local array first and copied only after all five pass, so a
        // rejected entry leaves the public fields as they were.
        double[] m = new double[5];
        for (int i = 0; i < 5; i++) {
            m[i] = ut.cambNumero(txtMoneda[i].getText());
            // The first negative amount stops the check and puts the cursor back on its field, and
            // the dialog stays open.
            if (m[i] < 0) {
                JOptionPane.showMessageDialog(this, "El monto no puede ser negativo");
                txtMoneda[i].requestFocus();
                return;
            }
        }
        moneda1 = m[0];
        moneda2 = m[1];
        moneda3 = m[2];
        moneda4 = m[3];
        moneda5 = m[4];
        ok = 0;
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JTextField[] txtMoneda;
}
