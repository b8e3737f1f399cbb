/*
 * Collects a positive amount and an optional description in a dialog whose results are kept in two
 * static fields, which the caller reads after the dialog closes. The constructor resets both, so
 * any close other than an accepted amount leaves monto at 0 and descipcion as "". Enter in either
 * field acts as ACEPTAR and Escape as CANCELAR; aceptar validates the amount before storing
 * anything.
 */
package formularios.Caja;

import Util.utGen;

/**
 * Asks for an amount and a description for the selected row. After the modal dialog closes the
 * amount is in the static monto (0 when cancelled) and the text in descipcion ("" when none).
 */
public class FIngresoMontoDescipcion extends javax.swing.JDialog {

    public FIngresoMontoDescipcion(java.awt.Window parent, boolean modal) {
        // A Window owner allows either a frame or a dialog as parent. true maps to
        // APPLICATION_MODAL, so setVisible blocks the caller until dispose. false maps to
        // MODELESS, where setVisible returns at once, before anything is entered.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        monto = 0;
        descipcion = "";
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtMonto = new javax.swing.JTextField("0");
        txtDescripcion = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton("ACEPTAR");
        btnCancelar = new javax.swing.JButton("CANCELAR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Monto y Descripcion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Monto:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
        txtMonto.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 18)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                // Selecting the text on focus lets the first keystroke replace the initial "0".
                txtMonto.selectAll();
            }
        });
        // One listener is shared by both fields, so Enter and Escape behave the same in each.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnCancelar.doClick();
                }
            }
        };
        txtMonto.addKeyListener(teclas);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Only the amount field gets the decimal keystroke filter; the description accepts
                // any text.
                ut.soloDecimales(evt);
            }
        });
        txtDescripcion.addKeyListener(teclas);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 250, 36));
        getContentPane().add(new javax.swing.JLabel("Descripcion:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 55, 250, -1));
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aceptar();
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 120, -1));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                monto = 0;
                descipcion = "";
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 90, 120, -1));
        pack();
        setLocationRelativeTo(null);
    }

    private void aceptar() {
        double valor;
        try {
            valor = ut.cambNumeroConExepcion(txtMonto.getText());
        } catch (Exception e) {
            // A parse failure becomes -1, so it is rejected below along with zero and negative
            // amounts.
            valor = -1;
        }
        // For example, "0" or "-5" are refused and the dialog stays open, while "1500" stores
        // 1500.
        if (valor <= 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor ingrese un monto correcto");
            txtMonto.requestFocus();
            return;
        }
        monto = valor;
        // The description is trimmed and upper-cased; blank input is stored as "".
        descipcion = txtDescripcion.getText().trim().toUpperCase();
        dispose();
    }

    /** The amount entered; 0 when cancelled. */
    public static double monto = 0;
    /** The description entered; "" when none. */
    public static String descipcion = "";
    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
}
