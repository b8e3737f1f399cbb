/*
 * Lets the user see and change, for one credit, whether its plate is kept by the company or by the
 * client. The value is stored as the integer venc_stockchapa on the credit's ventacre row. The
 * caller first passes the credit number to pasarCodigo, which reads the current value and
 * preselects the combo. GUARDAR then writes the combo's index back as the new value and closes the
 * dialog. Each action opens its own connection through jdbc.Conexion, so the dialog keeps no
 * database state between the two calls.
 */
package formularios.Listados;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

/**
 * Changes where the plate (chapa) of a credit is kept: in the company (venc_stockchapa 1) or
 * with the client (venc_stockchapa 0), the two states the plate listing filters by.
 */
public class CambioStockChapa extends javax.swing.JDialog {

    public CambioStockChapa(java.awt.Window parent, boolean modal) {
        // The boolean becomes a modality type because the parent is a plain Window: true blocks
        // every other window of the application until this dialog closes, and false leaves it
        // modeless.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        cmbStock = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE STOCK CHAPA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Credito N°:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtCredito.setEditable(false);
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 120, -1));

        jLabel2.setText("Chapa:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        // Item order is the stored code: index 0 is written as 0 and index 1 as 1, so reordering
        // or inserting items changes what GUARDAR saves.
        cmbStock.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CON EL CLIENTE", "EN LA EMPRESA" }));
        jPanel1.add(cmbStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 200, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 75, 95, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 75, 95, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, 110));

        setSize(new java.awt.Dimension(350, 160));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("UPDATE ventacre SET venc_stockchapa = ? WHERE venc_nro = ?")) {
            // Index 0 is "with the client" (0), index 1 "in the company" (1).
            ps.setInt(1, cmbStock.getSelectedIndex());
            // The field is trimmed before parsing. An empty or non-numeric credit field throws
            // NumberFormatException, which the catch below shows as an error, and the dialog stays
            // open.
            ps.setInt(2, Integer.parseInt(txtCredito.getText().trim()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Stock de chapa actualizado");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al actualizar stock de chapa " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /** Loads the credit (venc_nro) and shows where its plate is now. */
    public void pasarCodigo(String codigo) {
        // A null code leaves the field empty, so the parse below throws and the catch only prints
        // the trace, leaving the combo at its default first item.
        txtCredito.setText(codigo == null ? "" : codigo.trim());
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT coalesce(venc_stockchapa,0) FROM ventacre WHERE venc_nro = ?")) {
            ps.setInt(1, Integer.parseInt(txtCredito.getText()));
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // A null column arrives as 0 through coalesce, and any value other than 1
                    // selects "CON EL CLIENTE". When no row matches, the selection is left as it
                    // was.
                    cmbStock.setSelectedIndex(rs.getInt(1) == 1 ? 1 : 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbStock;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCredito;
    // End of variables declaration//GEN-END:variables
}
