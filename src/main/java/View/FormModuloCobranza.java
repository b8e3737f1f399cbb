/*
 * Validates a cut-off date typed as dd/MM/yyyy and runs one UPDATE over every credit that is
 * neither deleted nor cancelled. Both arrears columns are filled from correlated subqueries over
 * that credit's instalments. The same date is bound once per placeholder, three times, and the
 * number of rows updated is shown in the label and in a message. The date field starts at today's
 * date.
 */
package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;

/**
 * Collection module: brings the arrears of every live credit up to date ("ACTUALIZAR ATRASOS").
 * For each credit it stores the days since the oldest unpaid overdue instalment
 * (venc_diasatraso) and the number of overdue instalments (venc_cantidadcuotasatrasada), as of
 * the date given.
 */
public class FormModuloCobranza extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormModuloCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Defaults the cut-off to the current day, in the format that the validation and the SQL
        // both expect.
        txtFecha.setText(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        lblResultado = new javax.swing.JLabel();
        btnActualizar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MODULO DE COBRANZA - ACTUALIZAR ATRASOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Atrasos al:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 110, -1));
        jPanel1.add(lblResultado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 360, 20));

        btnActualizar.setText("ACTUALIZAR ATRASOS");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 75, 170, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 75, 100, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 110));

        setSize(new java.awt.Dimension(410, 160));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        String fecha = txtFecha.getText().trim();
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing rejects out-of-range day or month values instead of rolling them into
            // the next month, so the text given to to_date is a real calendar date.
            f.setLenient(false);
            f.parse(fecha);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Ingrese una fecha valida (dd/mm/aaaa)");
            txtFecha.requestFocus();
            return;
        }
        // Shared tail of both subqueries: instalments of the current credit that are unpaid, not
        // deleted and due strictly before the cut-off. One due on the cut-off day itself is not
        // yet late.
        String vencidas = " FROM vencuota WHERE vcta_nrocredito = venc_nro AND coalesce(vcta_pagado,0) = 0 AND coalesce(vcta_borrado,0) = 0 "
                + "AND to_date(vcta_fechavenci, 'dd/mm/yyyy') < to_date(?, 'dd/mm/yyyy')";
        // Example: a credit with unpaid instalments due 40 and 10 days before the cut-off gets
        // venc_diasatraso "40" (the oldest one, stored as text) and venc_cantidadcuotasatrasada 2.
        // With none overdue, max yields null, so coalesce stores "0", and count gives 0.
        String sql = "UPDATE ventacre SET "
                + "venc_diasatraso = coalesce((SELECT max(to_date(?, 'dd/mm/yyyy') - to_date(vcta_fechavenci, 'dd/mm/yyyy'))" + vencidas + "), 0)::text, "
                + "venc_cantidadcuotasatrasada = (SELECT count(*)" + vencidas + ") "
                + "WHERE coalesce(venc_borrado,0) = 0 AND coalesce(venc_cancelado,0) = 0";
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            // Placeholders in order: the cut-off in the day difference, then the cut-off inside
            // each of the two subqueries.
            ps.setString(1, fecha);
            ps.setString(2, fecha);
            ps.setString(3, fecha);
            // Counts every live credit the UPDATE touched, whether or not its values changed.
            int n = ps.executeUpdate();
            lblResultado.setText("Creditos actualizados: " + n);
            JOptionPane.showMessageDialog(this, "Atrasos actualizados (" + n + " creditos)");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al actualizar atrasos " + e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Keeps the user code passed in through the security interface. The update above does not
        // record it.
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lblResultado;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtFecha;
    // End of variables declaration//GEN-END:variables
}
