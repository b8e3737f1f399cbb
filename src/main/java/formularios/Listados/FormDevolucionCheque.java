/*
 * Marks one received cheque as returned. The caller passes its number through pasardatos, and the
 * user picks a reason loaded from DAOCheque_Devolucion and may add a note. GUARDAR sets
 * che_devolucion to 1 and stores the combined reason text in che_obs. The dialog closes only after
 * the UPDATE succeeds; a failure shows the exception and leaves it open.
 */
package formularios.Listados;

import Controler.DAOCheque_Devolucion;
import Model.Cheque_DevolucionVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import javax.swing.JOptionPane;

/**
 * Records that a received cheque was returned (bounced): che_devolucion is set on its
 * chequereci row with the reason chosen, so it moves from the ACTIVO list to DEVOLUCION.
 */
public class FormDevolucionCheque extends javax.swing.JDialog {

    public FormDevolucionCheque(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        List<Cheque_DevolucionVO> motivos = DAOCheque_Devolucion.listar();
        if (motivos != null) {
            for (Cheque_DevolucionVO m : motivos) {
                // Each reason is shown as "id - nombre", and this whole text, id included, is what
                // ends up in che_obs.
                cmbMotivo.addItem(m.getCd_id() + " - " + m.getCd_nombre());
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCheque = new javax.swing.JTextField();
        cmbMotivo = new javax.swing.JComboBox<>();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DEVOLUCION DE CHEQUE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cheque N°:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtCheque.setEditable(false);
        jPanel1.add(txtCheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 120, -1));

        jLabel2.setText("Motivo:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        jPanel1.add(cmbMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 250, -1));

        jLabel3.setText("Observacion:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 250, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 105, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 105, 100, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 375, 140));

        setSize(new java.awt.Dimension(405, 190));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // With no reasons loaded the combo has no selection, and the reason is empty.
        String motivo = cmbMotivo.getSelectedItem() == null ? "" : cmbMotivo.getSelectedItem().toString();
        // The save is refused only when both the reason and the note are empty; either one alone
        // is enough.
        if (motivo.isEmpty() && txtObservacion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Indique el motivo de la devolucion");
            txtObservacion.requestFocus();
            return;
        }
        // Reason and note are joined by a space, trimmed and upper-cased. For example, "2 -
        // DEVUELTO" with note "sin fondos" becomes "2 - DEVUELTO SIN FONDOS", and an empty reason
        // leaves just the note.
        String obs = (motivo + " " + txtObservacion.getText().trim()).trim().toUpperCase();
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("UPDATE chequereci SET che_devolucion = 1, che_obs = ? WHERE che_nro = ?")) {
            ps.setString(1, obs);
            // A blank or non-numeric cheque field throws here, before the update runs, and the
            // catch shows the error.
            ps.setInt(2, Integer.parseInt(txtCheque.getText().trim()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Devolucion registrada");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al registrar devolucion " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /** The cheque (che_nro) to return. */
    public void pasardatos(String codigo) {
        // A null code leaves the field empty, so GUARDAR will fail at the parse.
        txtCheque.setText(codigo == null ? "" : codigo.trim());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMotivo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCheque;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
}
