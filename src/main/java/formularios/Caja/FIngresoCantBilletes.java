/*
 * Reads a positive whole count in a modal dialog and leaves it in the static nro, which the caller
 * reads after setVisible returns. The constructor resets nro to 0. Closing the window, pressing
 * CANCELAR or pressing Escape all leave 0. ACEPTAR or Enter store the count and close the dialog,
 * but only when the count is greater than zero. Because nro is static, its value stays until the
 * next dialog is built.
 */
package formularios.Caja;

import Util.utLib;

/**
 * Asks for the number of notes (or coins) of one value in a cash count. The count is left in the
 * static nro after the modal dialog closes; 0 means cancelled.
 */
public class FIngresoCantBilletes extends javax.swing.JDialog {

    public FIngresoCantBilletes(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Clears any count left by a previous dialog, so a caller that sees 0 knows no count was
        // accepted.
        nro = 0;
        txtCantidad.setText("");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cantidad de Billetes");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cantidad:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtCantidad.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Keystroke filtering is left to utLib's soloEnteros; the count is still checked
                // again in btnAceptarActionPerformed.
                ut.soloEnteros(evt);
            }
        });
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 240, 40));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, 115, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 60, 115, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 330, 95));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        int cant;
        try {
            // Empty text, letters, or a value beyond Integer.MAX_VALUE throw NumberFormatException
            // and fall back to 0, which the check below rejects.
            cant = Integer.parseInt(txtCantidad.getText().trim());
        } catch (NumberFormatException e) {
            cant = 0;
        }
        // Zero and negative counts are refused and the dialog stays open with focus on the field;
        // for example, "-3" parses but is still rejected.
        if (cant <= 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor ingrese una cantidad mayor a cero");
            txtCantidad.requestFocus();
            return;
        }
        // Set just before dispose, so the caller only ever sees an accepted count.
        nro = cant;
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Written again even though the constructor already reset it, so CANCELAR always leaves 0.
        nro = 0;
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // Enter and Escape reuse the buttons' handlers through doClick, so validation is the
            // same as clicking.
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_txtCantidadKeyPressed

    //VARIABLES
    /** The count entered; 0 when the dialog was cancelled. */
    public static int nro = 0;
    private utLib ut = new utLib();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCantidad;
    // End of variables declaration//GEN-END:variables
}
