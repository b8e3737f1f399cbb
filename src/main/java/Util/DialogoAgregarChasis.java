/*
 * Reads a chassis number, looks up a one-line description of the vehicle with that chassis, and
 * hands both to the subclass through entregar. Enter in the chassis field and the ACEPTAR button
 * follow the same path. The input is normalized first, then checked for being empty, then searched
 * with buscarDetalle. When a description is found it is shown and then delivered, and the dialog
 * closes only if entregar accepts it. SALIR or Escape close the dialog without delivering
 * anything.
 */
package Util;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Pide un chasis que las ventas del cliente no listan, busca el vehículo con ese chasis (marca, modelo, año,
 * color y chapa) y, si existe, lo entrega con su detalle a la pantalla que abrió el diálogo ({@link #entregar}).
 */
public abstract class DialogoAgregarChasis extends javax.swing.JDialog {

    /**
     * When modal is true the dialog is APPLICATION_MODAL, so it blocks every other window of the
     * application, not only the parent; when false it is modeless.
     */
    protected DialogoAgregarChasis(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Lleva el chasis encontrado y su detalle a la pantalla que abrió el diálogo; false (tras avisar) cuando no
     * puede, y el diálogo sigue abierto.
     */
    protected abstract boolean entregar(String chasis, String detalle);

    /**
     * Places every component at fixed coordinates. The 535 by 210 window fits the 520-wide title
     * and the buttons at y 125.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGREGAR CHASIS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("AGREGAR CHASIS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 520, -1));

        jLabel2.setText("CHASIS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 80, 28));

        // The Enter and Escape shortcuts belong to the chassis field only, so they work only while
        // that field has focus.
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 400, 28));

        jLabel3.setText("DETALLE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, 28));

        // Only a successful lookup fills this field, so it always shows what was found before
        // entregar ran.
        txtDetalle.setEditable(false);
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 400, 28));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 125, 110, 35));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 125, 110, 35));

        setSize(new java.awt.Dimension(535, 210));
    }// </editor-fold>//GEN-END:initComponents

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        // Enter goes through doClick so that it runs the same validation and lookup as a mouse
        // click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // Trimming and uppercasing match the query's upper(trim(pro_codori)) comparison; for
        // example " abc12 " is searched as "ABC12".
        String chasis = txtChasis.getText().trim().toUpperCase();
        if (chasis.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el chasis");
            txtChasis.requestFocus();
            return;
        }
        // A null result covers both the case with no matching row and a query error that
        // buscarDetalle already reported. After an error the user therefore also sees "Chasis no
        // encontrado".
        String detalle = buscarDetalle(chasis);
        if (detalle == null) {
            JOptionPane.showMessageDialog(this, "Chasis no encontrado");
            txtChasis.requestFocus();
            return;
        }
        // The detail is set before entregar so that it stays visible if entregar refuses and the
        // dialog remains open.
        txtDetalle.setText(detalle);
        if (!entregar(chasis, detalle)) {
            txtChasis.requestFocus();
            return;
        }
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    /**
     * Make, model, year, colour and plate of the vehicle with this chassis, as the caller shows
     * them; null when no vehicle has it.
     */
    private String buscarDetalle(String chasis) {
        // The vehicle is reached through the product whose pro_codori equals ve_nrochasis. Because
        // these are inner joins, a vehicle that lacks a model, color, year or brand row is not
        // found. The plate suffix is added only when ve_chapanro is neither null nor empty.
        String sql = "SELECT trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' || trim(anfabricacion.anfa_descripcion) || ' ' || trim(color.co_descripcion) "
                + " || case when coalesce(ve_chapanro, '') = '' then '' else ' CHAPA: ' || ve_chapanro end AS detalle "
                + " FROM productos productos "
                + " JOIN vehiculo vehiculo ON productos.pro_codori = vehiculo.ve_nrochasis "
                + " JOIN modelo modelo ON vehiculo.ve_modelo = modelo.mo_cod "
                + " JOIN color color ON vehiculo.ve_color = color.co_cod "
                + " JOIN anfabricacion anfabricacion ON vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                + " JOIN marca marca ON vehiculo.ve_marca = marca.mar_cod "
                + " WHERE upper(trim(productos.pro_codori)) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                // When several products share the chassis, only the first row returned is used.
                return rs.next() ? rs.getString("detalle") : null;
            }
        } catch (Exception e) {
            // A failure is printed and shown here, and null is returned so the caller treats it
            // like a missing chassis.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar el chasis: " + e.getMessage());
            return null;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtDetalle;
    // End of variables declaration//GEN-END:variables
}
