/*
 * Collects one date in a small modal dialog and leaves the result in static state that the opener
 * reads after setVisible returns. The constructor clears fecha and proposes today's date; mostrar,
 * called after construction and before showing, replaces that proposal and clears fecha again.
 * Accepting parses the text and stores the re-formatted date, while cancel, Escape and the
 * window's close button leave fecha empty.
 */
package View;

import Util.utLib;

/**
 * Asks for a date (dd/MM/yyyy), e.g. the new due date of an instalment. mostrar pre-fills it; the
 * accepted date is left in the static fecha after the modal dialog closes, "" when cancelled.
 */
public class FIngresoFecha extends javax.swing.JDialog {

    public FIngresoFecha(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Cleared here so a value left by an earlier dialog is not read as this one's answer;
        // closing with the window button only disposes and does not touch it, so it stays empty.
        fecha = "";
        txtFecha.setText(ut.fechaActual());
    }

    /** Pre-fills the field with the date the row holds now. */
    public static void mostrar(String fechaActual) {
        // txtFecha is static, so this writes into the field of the most recently constructed
        // dialog; before any dialog exists it is null and only fecha is cleared.
        fecha = "";
        if (txtFecha != null) {
            txtFecha.setText(fechaActual == null ? "" : fechaActual.trim());
            // Selecting the whole text lets the first keystroke replace the proposed date instead
            // of appending to it.
            txtFecha.selectAll();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingrese Fecha");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Fecha (dd/mm/aaaa):");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        txtFecha.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 300, 40));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 145, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(165, 70, 145, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 320, 105));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // A null from stringData is taken as text that is not a valid date; the dialog then stays
        // open with focus back in the field.
        java.util.Date d = ut.stringData(txtFecha.getText());
        if (d == null) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta (dd/mm/aaaa)");
            txtFecha.requestFocus();
            return;
        }
        // Storing dataString of the parsed date rather than the raw text hands the caller the date
        // in the formatter's layout, not as it was typed.
        fecha = ut.dataString(d);
        this.dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        fecha = "";
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        // Enter and Escape go through doClick so the keyboard runs the same validation and reset
        // as the buttons.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_txtFechaKeyPressed

    //VARIABLES
    /** The accepted date as dd/MM/yyyy; "" when the dialog was cancelled. */
    public static String fecha = "";
    private static utLib ut = new utLib();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private static javax.swing.JTextField txtFecha;
    // End of variables declaration//GEN-END:variables
}
