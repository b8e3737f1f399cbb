/*
 * Builds a modal prompt for one non-empty line of text, handed back through the static monto. The
 * constructor clears monto and the static txtMonto, so a caller must preset txtMonto after
 * building the dialog and before showing it. ACEPTAR, or Enter, stores the trimmed text and
 * closes. CANCELAR or Escape stores "". Closing the window leaves the "" set by the constructor.
 * Because both fields are static, each new dialog replaces the text field and result of the
 * previous one.
 */
package formularios;

/**
 * Asks for the new description of an entry/exit row. Callers preset txtMonto with the current
 * text; the accepted text is left in the static monto after the modal dialog closes, "" when
 * cancelled.
 */
public class CambioDescEntraSale extends javax.swing.JDialog {

    public CambioDescEntraSale(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset so a dialog closed with the window button reports "" and not a result left by an
        // earlier dialog.
        monto = "";
        // Clears the static field just built, so any preset text must be written after
        // construction.
        txtMonto.setText("");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cambiar Descripcion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Descripcion:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Selecting all on focus lets the user type over the preset text instead of appending to
        // it.
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto.selectAll();
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 460, 35));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 65, 120, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 65, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 480, 100));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        String texto = txtMonto.getText().trim();
        // Text that is blank after trimming is refused. The dialog stays open and monto keeps its
        // previous value, "" from the constructor.
        if (texto.isEmpty()) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor ingrese la descripcion");
            txtMonto.requestFocus();
            return;
        }
        // The trimmed text is stored, so surrounding spaces never reach the caller.
        monto = texto;
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancelling explicitly stores "", the same value callers see after closing the window.
        monto = "";
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // Enter goes through doClick, so it passes the same empty-text check as the button.
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            // Escape takes the cancel path and leaves monto as "".
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    //VARIABLES
    /** The accepted description; "" when the dialog was cancelled. */
    public static String monto = "";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    /**
     * Static and replaced by each new dialog, so it always refers to the text field of the dialog
     * built last.
     */
    public static javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
