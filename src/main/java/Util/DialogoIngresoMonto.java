package Util;

/**
 * Pide un monto mayor a cero (con máscara de decimales). Al aceptar lo entrega con {@link #entregar(double)}:
 * cada subclase lo guarda en su campo estático monto, que quien abrió el diálogo modal lee al cerrarse
 * (0 si se cerró sin aceptar).
 */
public abstract class DialogoIngresoMonto extends javax.swing.JDialog {

    private final utGen ut = new utGen();

    protected DialogoIngresoMonto(java.awt.Window parent, boolean modal, String titulo, String rotulo) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // Resets the subclass's static monto to 0 before anything else. That way a caller never
        // reads the amount from an earlier opening, and gets 0 if this one closes without
        // accepting.
        entregar(0);
        initComponents(rotulo);
        setTitle(titulo);
    }

    /** Guarda el monto aceptado donde lo leen los que abren el diálogo. */
    protected abstract void entregar(double monto);

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String rotulo) {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText(rotulo);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Handled on release. Enter accepts and Escape closes; only other keys rewrite the text
        // through ut.mascaraDecimal.
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                } else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    // Escape closes without calling entregar, so the 0 set at opening remains.
                    dispose();
                } else {
                    txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
                }
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 260, -1));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(evt -> aceptar());
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 120, -1));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(evt -> dispose());
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 85, 120, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(320, 170));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void aceptar() {
        double valor = ut.cambNumero(txtMonto.getText());
        // Zero and negative amounts are refused, and the dialog stays open with focus on the
        // amount.
        if (valor <= 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "INGRESE UN MONTO MAYOR A CERO");
            txtMonto.requestFocus();
            return;
        }
        // entregar runs before dispose, so the value is stored by the time the modal caller
        // resumes.
        entregar(valor);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
