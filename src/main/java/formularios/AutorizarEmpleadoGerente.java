/*
 * A manager types a login and password, the pair is checked against usuario, and the static estado
 * records whether the check passed. The constructor resets estado to false, so a caller builds the
 * dialog, shows it modally and reads AutorizarEmpleadoGerente.estado after it returns; Cancelar or
 * closing the window leaves it false. Because estado is static, every instance shares it, and the
 * value read is the one set by the dialog built or answered last.
 */
package formularios;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Asks a manager to authorise an operation with the login and password of a user marked as
 * manager (us_estadogerente = 1). The static estado is true only after such a user was accepted;
 * it is false when the dialog is cancelled.
 */
public class AutorizarEmpleadoGerente extends javax.swing.JDialog {

    public AutorizarEmpleadoGerente(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The reset is done here rather than left to the field initialiser, since the static value
        // survives from an earlier authorisation and would otherwise grant this one too.
        estado = false;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtUsuario = new javax.swing.JTextField();
        txtClave = new javax.swing.JPasswordField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Autorizacion de Gerente");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("AUTORIZACION DEL GERENTE");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel2.setText("Usuario:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));

        // Enter in the login only moves to the password, and Enter there presses Aceptar, so the
        // whole entry can be done from the keyboard.
        txtUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    txtClave.requestFocus();
                }
            }
        });
        jPanel1.add(txtUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, 200, -1));

        jLabel3.setText("Contraseña:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));

        txtClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
            }
        });
        jPanel1.add(txtClave, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 200, -1));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 105, 95, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 105, 95, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 305, 140));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // The stored login and password are trimmed in the query and the typed values are trimmed
        // too, so surrounding spaces on either side do not block a match; users with us_borrado
        // other than 0 are not found.
        String sql = "select us_estadogerente from usuario where trim(us_login) = ? and trim(us_sena) = ? and us_borrado = 0";
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, txtUsuario.getText().trim());
            ps.setString(2, new String(txtClave.getPassword()).trim());
            try (ResultSet rs = ps.executeQuery()) {
                // No row means the login and password did not match; a row whose us_estadogerente
                // is not 1 is a valid user without manager rights. Only the third branch sets
                // estado.
                if (!rs.next()) {
                    JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos");
                } else if (rs.getInt("us_estadogerente") != 1) {
                    JOptionPane.showMessageDialog(this, "El usuario no esta autorizado como gerente");
                } else {
                    estado = true;
                    this.dispose();
                    // The return makes the password reset below run only after a rejected attempt
                    // or an error.
                    return;
                }
            }
        } catch (Exception e) {
            // A connection or query failure counts as a rejection: estado keeps its value and the
            // user may retry.
            JOptionPane.showMessageDialog(this, "Error al verificar el usuario: " + e.getMessage());
        }
        // Every rejected attempt clears the password and puts the cursor back in it, keeping the
        // login for the retry.
        txtClave.setText("");
        txtClave.requestFocus();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Set explicitly because estado is static and shared with any other instance.
        estado = false;
        this.dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    //VARIABLES
    /** true only after a manager's login and password were accepted. */
    public static boolean estado = false;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField txtClave;
    private javax.swing.JTextField txtUsuario;
    // End of variables declaration//GEN-END:variables
}
