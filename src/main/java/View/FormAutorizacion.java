/*
 * Checks a typed password against one of two configured passwords and reports the outcome to the
 * opener when the opener implements InterfaceAutorizacion. tipo 1 selects pc_devsena and every
 * other value pc_elisena, matching the title set in the constructor. A correct password reports
 * true and closes; Cancel and the window's close button report false; a wrong one reports nothing
 * and keeps the dialog open for another try.
 */
package View;

import Model.PanControlVO;

import Util.InterfaceAutorizacion;
import Util.utGen;

import jdbc.Conexion;

/**
 * Asks for the supervisor's password before an operation the configuration protects: tipo 1 a
 * return (pancontrol pc_devsena), tipo 2 a deletion (pc_elisena). The answer goes back to the
 * opener through InterfaceAutorizacion.autorizacion(boolean).
 */
public class FormAutorizacion extends javax.swing.JDialog {

    private final int tipo;
    private final InterfaceAutorizacion destino;
    private utGen ut = new utGen();

    public FormAutorizacion(java.awt.Window parent, boolean modal, int tipo) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.tipo = tipo;
        // Any other parent leaves destino null, and responder then does nothing, so such an opener
        // gets no answer at all.
        this.destino = parent instanceof InterfaceAutorizacion ? (InterfaceAutorizacion) parent : null;
        initComponents();
        setTitle(tipo == 1 ? "Autorizacion de devolucion" : "Autorizacion de eliminacion");
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtSenha = new javax.swing.JPasswordField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            // windowClosing fires only for the user's close request, not for dispose, so the false
            // sent here and the answers sent by the buttons are not both delivered for one
            // closing.
            public void windowClosing(java.awt.event.WindowEvent evt) {
                responder(false);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Contraseña:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 25, -1, -1));

        txtSenha.addActionListener(new java.awt.event.ActionListener() {
            // Enter in the password field fires its action event, routed here to the Aceptar
            // button.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptar.doClick();
            }
        });
        jPanel1.add(txtSenha, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 22, 180, -1));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 65, 100, -1));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                responder(false);
                dispose();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 65, 100, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(320, 140));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        PanControlVO conf = Conexion.getConf();
        // With no configuration loaded the stored password is ""; both sides are trimmed before
        // comparing.
        String clave = conf == null ? "" : ut.trim(tipo == 1 ? conf.getPc_devsena() : conf.getPc_elisena());
        String dada = new String(txtSenha.getPassword()).trim();
        // An empty stored password never matches, so an unset password refuses every attempt
        // rather than letting any input through.
        if (clave.length() > 0 && clave.equals(dada)) {
            responder(true);
            dispose();
        } else {
            javax.swing.JOptionPane.showMessageDialog(this, "Contraseña incorrecta .!");
            // Clearing the field and refocusing lets the user retype at once; the opener hears
            // nothing until a later outcome.
            txtSenha.setText("");
            txtSenha.requestFocus();
        }
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void responder(boolean ok) {
        if (destino != null) {
            destino.autorizacion(ok);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField txtSenha;
    // End of variables declaration//GEN-END:variables
}
