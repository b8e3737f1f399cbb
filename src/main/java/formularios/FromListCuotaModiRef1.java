/*
 * Runs one parameterised query on vencuota per search, turns each row into a grid line and sums
 * two totals along the way. A typed credit number takes precedence over the client's C.I. The grid
 * is cleared before the query and the totals label is written after the loop, so each search
 * replaces the previous rows. Installments flagged as deleted are left out, and the rows are
 * ordered by credit and installment number.
 */
package formularios;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Payment history search ("BUSQUEDA HISTORIALES PAGOS"): the instalments of the credits of a
 * client, or of one credit, with their due date, amount, amount delivered and payment date, and
 * the total paid and pending.
 */
public class FromListCuotaModiRef1 extends javax.swing.JDialog {

    public FromListCuotaModiRef1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        txtCredito = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotales = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("HISTORIAL DE PAGOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("C.I. Cliente:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 130, -1));

        jLabel2.setText("Credito N°:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 15, -1, -1));
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 100, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 10, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, 100, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 800, 350));
        jPanel1.add(lblTotales, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 405, 800, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 820, 435));

        setSize(new java.awt.Dimension(850, 490));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        String cliente = txtCliente.getText().trim();
        String credito = txtCredito.getText().trim();
        // At least one filter is required; with both empty nothing is queried and the grid keeps
        // the previous result.
        if (cliente.isEmpty() && credito.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el cliente o el numero de credito");
            txtCliente.requestFocus();
            return;
        }
        modelo.setRowCount(0);
        double pagado = 0;
        double pendiente = 0;
        // When a credit number is present the client field is ignored. The client is compared
        // using trim() on the column, so padded stored values still match the trimmed input.
        // coalesce turns null delivered and paid values into 0, which counts as unpaid.
        String sql = "SELECT vcta_nrocredito, vcta_numcuota, vcta_fechavenci, vcta_totcuota, coalesce(vcta_entrega,0), "
                + "coalesce(vcta_pagado,0), vcta_fechapago FROM vencuota WHERE coalesce(vcta_borrado,0) = 0 "
                + (credito.isEmpty() ? "AND trim(vcta_cliente) = ? " : "AND vcta_nrocredito = ? ")
                + "ORDER BY vcta_nrocredito, vcta_numcuota";
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            if (credito.isEmpty()) {
                ps.setString(1, cliente);
            } else {
                // parseInt runs inside the try, so a non-numeric credit reaches the
                // NumberFormatException handler below.
                ps.setInt(1, Integer.parseInt(credito));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Only vcta_pagado 1 counts as paid; any other value, including a null read as
                    // 0, is pending.
                    boolean esPagado = rs.getInt(6) == 1;
                    double cuota = rs.getDouble(4);
                    double entrega = rs.getDouble(5);
                    // A paid installment adds its full amount; a pending one adds what was
                    // delivered to the paid total and the rest to pending, e.g. cuota 500 with
                    // entrega 200 adds 200 paid and 300 pending.
                    if (esPagado) {
                        pagado += cuota;
                    } else {
                        pagado += entrega;
                        pendiente += cuota - entrega;
                    }
                    // The seven values follow the model's column order; both dates go through
                    // ut.trim, and the state column replaces the raw flag.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getInt(2), ut.trim(rs.getString(3)), ut.cambDecimal(cuota),
                        ut.cambDecimal(entrega), esPagado ? "PAGADO" : "PENDIENTE", ut.trim(rs.getString(7))});
                }
            }
        } catch (NumberFormatException e) {
            // Returns before the totals are written, leaving an empty grid under the previous
            // totals label.
            JOptionPane.showMessageDialog(this, "Numero de credito invalido");
            return;
        } catch (Exception e) {
            // Other errors fall through, so the label shows the sums of the rows read before the
            // failure.
            JOptionPane.showMessageDialog(this, "Error al buscar historial " + e);
        }
        lblTotales.setText("TOTAL PAGADO: " + ut.cambDecimal(pagado) + "     TOTAL PENDIENTE: " + ut.cambDecimal(pendiente));
    }//GEN-LAST:event_btnBuscarActionPerformed

    //VARIABLES
    /** User code handed in by the caller. */
    public int usuario;
    /**
     * Formats amounts and trims text for the grid.
     */
    private utGen ut = new utGen();
    /**
     * Non-editable, so the history is only displayed.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CREDITO", "CUOTA", "VENCIMIENTO", "MONTO",
        "ENTREGA", "ESTADO", "FECHA PAGO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lblTotales;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtCredito;
    // End of variables declaration//GEN-END:variables
}
