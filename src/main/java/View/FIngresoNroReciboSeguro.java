/*
 * Reads one non-negative receipt number in a modal dialog and publishes it through the static nro,
 * which the opener reads once the dialog is disposed. The field starts at 0, so pressing Enter at
 * once yields 0; only an accepted number overwrites the -1 set in the constructor.
 */
package View;

/**
 * Asks for the number of an insurance receipt. After the modal dialog closes the number is in the
 * static nro: 0 clears the receipt, -1 means cancelled.
 */
public class FIngresoNroReciboSeguro extends javax.swing.JDialog {

    public FIngresoNroReciboSeguro(java.awt.Window parent, boolean modal) {
        // The boolean modal is mapped to APPLICATION_MODAL so the caller's setVisible blocks until
        // the dialog is disposed, whatever kind of Window the parent is.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        // Reset after building the form so closing with the window button, which only disposes,
        // reports cancelled rather than a number left by an earlier use.
        nro = -1;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtNro = new javax.swing.JTextField("0");
        btnAceptar = new javax.swing.JButton("ACEPTAR");
        btnCancelar = new javax.swing.JButton("CANCELAR");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nro. de Recibo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Recibo:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
        txtNro.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 18)); // NOI18N
        txtNro.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtNro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter and Escape reuse the buttons' handlers through doClick.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnCancelar.doClick();
                }
            }
        });
        getContentPane().add(txtNro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 240, 36));
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                String t = txtNro.getText().trim();
                // Only plain digits pass: a sign, decimal point, separator or empty text is
                // rejected, e.g. "12.5" or "-3", and the dialog stays open.
                if (!t.matches("[0-9]+")) {
                    javax.swing.JOptionPane.showMessageDialog(FIngresoNroReciboSeguro.this, "Favor ingrese un numero correcto");
                    txtNro.requestFocus();
                    return;
                }
                nro = Integer.parseInt(t);
                dispose();
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 55, 115, -1));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nro = -1;
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 55, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** The receipt number entered; -1 when cancelled. */
    public static int nro = -1;
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JTextField txtNro;
}
