package Util;

/**
 * Pide un monto (solo dígitos y decimales, en letra grande) y, al aceptar, lo entrega con
 * {@link #entregar(double, boolean)}: cada subclase lo guarda en su campo estático monto, que quien abrió el
 * diálogo modal lee al cerrarse. Al abrirse y al cancelar entrega (0, false): la subclase deja allí su valor de
 * "sin monto" (-1 o 0). Con aceptaCero un 0 se acepta; si no, el monto debe ser mayor a cero.
 */
public abstract class DialogoMontoSimple extends javax.swing.JDialog {

    private final boolean aceptaCero;

    /**
     * The order matters: initComponents creates txtMonto, entregar resets the stored value, and
     * only then is the initial text set. A subclass constructor can replace that text afterwards.
     */
    protected DialogoMontoSimple(java.awt.Window parent, boolean modal, String titulo, String rotulo, boolean aceptaCero) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.aceptaCero = aceptaCero;
        initComponents(titulo, rotulo);
        // Reset on opening, so closing with the close box leaves the "sin monto" value, because
        // that path never calls entregar.
        entregar(0, false);
        // Uses a comma as the decimal separator.
        txtMonto.setText("0,00");
    }

    /** Guarda el monto: el aceptado (aceptado true) o, al abrir y al cancelar, el valor de "sin monto". */
    protected abstract void entregar(double monto, boolean aceptado);

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String titulo, String rotulo) {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText(rotulo);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                // The whole text is selected on focus, so typing replaces the initial "0,00"
                // instead of appending to it.
                txtMonto.selectAll();
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 250, 40));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 60, 120, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 60, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 330, 95));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        double valor;
        try {
            // Text that cannot be parsed becomes -1, so it fails the check below like a negative
            // amount.
            valor = ut.cambNumeroConExepcion(txtMonto.getText());
        } catch (Exception e) {
            valor = -1;
        }
        // Accepted: anything above 0, or exactly 0 when aceptaCero is set. With aceptaCero false,
        // the untouched "0,00" is refused.
        if (valor < 0 || (valor == 0 && !aceptaCero)) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor ingrese un monto correcto");
            txtMonto.requestFocus();
            return;
        }
        entregar(valor, true);
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel delivers (0, false) so the subclass stores its "sin monto" value (-1 or 0), not a
        // stale amount.
        entregar(0, false);
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            // Escape goes through Cancelar, so it also delivers (0, false).
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private final utLib ut = new utLib();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    /** Donde se escribe el monto ("0,00" al abrir; la subclase puede dejarle otro texto inicial). */
    protected javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
