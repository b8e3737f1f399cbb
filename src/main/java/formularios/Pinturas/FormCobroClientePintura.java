/*
 * Loads the client's open credit sales into a read-only table and sums their balances into the
 * total field. cobrar checks the typed amount against the selected sale's balance, or against that
 * total when no row is selected. It then walks the rows, paying each sale up to its balance until
 * the amount runs out. Both tables are written through one connection with auto-commit off, so a
 * failure rolls back every payment of that attempt; on success the list is reloaded from the
 * database.
 */
package formularios.Pinturas;

import Model.UsuarioVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Collection from a paint client (by cedula, pasarcliente): lists the client's credit sales with a
 * balance (ventapintura_cab, vep_tipo 1, not paid), and COBRAR applies the amount typed to the
 * selected sale, or to the oldest ones first when none is selected. Each payment adds to vep_entrega,
 * marks the sale paid (vep_pagadocredito = 1) when its balance reaches 0, and is recorded as money
 * in (entrasale_pintura, esp_debito) in the same transaction.
 */
public class FormCobroClientePintura extends javax.swing.JDialog {

    /** User whose permissions apply to the collections (set by permisosusuario). */
    static int usuarioPermiso = 0;
    private int usuario = 0;
    private String cliente = "";
    private final utGen ut = new utGen();

    public FormCobroClientePintura(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("COBRO DE CLIENTE");
    }

    /**
     * Keeps the user id that cobrar writes into each money-in record as esp_usuario.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    public static void permisosusuario(int usuario) {
        usuarioPermiso = usuario;
    }

    /** Lists the pending credit sales of the client with this cedula. */
    public void pasarcliente(String cedula) {
        // A null cedula becomes empty text, and trimming matches the query, which compares against
        // trim(vep_cedula).
        cliente = cedula == null ? "" : cedula.trim();
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lblCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 560, -1));
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 560, 220));
        jLabel1.setText("SALDO TOTAL:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));
        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 275, 140, -1));
        jLabel2.setText("MONTO A COBRAR:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 280, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // Reformats the typed text after every key release; cobrar reads it back through
                // cambNumero.
                txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 275, 160, -1));
        btnCobrar.setText("COBRAR");
        btnCobrar.addActionListener(evt -> cobrar());
        jPanel1.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 315, 120, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 315, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(620, 400));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rebuilds the table from scratch and adds up the balance column, so the total field is the
     * sum of exactly the rows listed.
     */
    private void buscar() {
        modelo.setRowCount(0);
        double saldo = 0;
        // Balance is total minus delivered, with a null delivery counted as 0; sales whose balance
        // is already 0 or less are left out even if their paid flag was never set.
        String sql = "select vep_codigo, vep_fecha, vep_total, coalesce(vep_entrega, 0), vep_total - coalesce(vep_entrega, 0) from ventapintura_cab "
                + "where trim(vep_cedula) = ? and vep_tipo = 1 and coalesce(vep_pagadocredito, 0) = 0 and coalesce(vep_borrado, 0) = 0 "
                + "and vep_total - coalesce(vep_entrega, 0) > 0 order by vep_codigo";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cliente);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Column 0 stays an Integer because cobrar casts it back; the amounts are
                    // stored as formatted text and parsed again when paying.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3)), ut.cambDecimal(rs.getDouble(4)), ut.cambDecimal(rs.getDouble(5))});
                    saldo += rs.getDouble(5);
                }
            }
        } catch (Exception e) {
            // On failure the label and total still update, showing whatever rows were read before
            // the error.
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
        lblCliente.setText("CLIENTE: " + cliente);
        txtSaldo.setText(ut.cambDecimal(saldo));
    }

    private void cobrar() {
        double monto = ut.cambNumero(txtMonto.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE EL MONTO");
            txtMonto.requestFocus();
            return;
        }
        int seleccion = tabla.getSelectedRow();
        // With a row selected only that sale's balance counts; otherwise the amount may spread
        // over all listed sales, capped by their sum.
        double disponible = seleccion >= 0 ? ut.cambNumero(modelo.getValueAt(seleccion, 4).toString()) : ut.cambNumero(txtSaldo.getText());
        if (monto > disponible) {
            JOptionPane.showMessageDialog(this, "EL MONTO SUPERA EL SALDO (" + ut.cambDecimal(disponible) + ")");
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // Auto-commit off keeps every update and insert of this collection in one transaction.
            con.setAutoCommit(false);
            try {
                double resto = monto;
                // Stops as soon as nothing is left to apply. Example with no selection: 150 over
                // balances 100 and 80 pays 100 to the first and 50 to the second, leaving the
                // second open with 30.
                for (int i = 0; i < modelo.getRowCount() && resto > 0; i++) {
                    if (seleccion >= 0 && i != seleccion) {
                        continue;
                    }
                    int venta = (Integer) modelo.getValueAt(i, 0);
                    double pago = Math.min(resto, ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                    // The paid flag uses the old vep_entrega, because SET expressions see the row
                    // as it was before the update, so subtracting pago again gives the new
                    // balance: total 100, delivered 20 and pago 80 give 0, which sets the flag to
                    // 1.
                    try (PreparedStatement ps = con.prepareStatement("update ventapintura_cab set vep_entrega = coalesce(vep_entrega, 0) + ?, "
                            + "vep_pagadocredito = case when vep_total - coalesce(vep_entrega, 0) - ? <= 0 then 1 else 0 end where vep_codigo = ?")) {
                        ps.setDouble(1, pago);
                        ps.setDouble(2, pago);
                        ps.setInt(3, venta);
                        ps.executeUpdate();
                    }
                    // Each payment is also recorded as a debit with zero credit, linked to the
                    // sale and the user.
                    try (PreparedStatement ps = con.prepareStatement("insert into entrasale_pintura (esp_origen, esp_descripcion, esp_moneda, esp_debito, esp_credito, "
                            + "esp_pc, esp_fecha, esp_hora, esp_borrado, esp_venta, esp_usuario, esp_codigo_operacion, esp_tipo) values (?, ?, 1, ?, 0, ?, ?, ?, 0, ?, ?, 0, 1)")) {
                        ps.setString(1, "COBRO");
                        ps.setString(2, "COBRO CREDITO VENTA " + venta + " CLIENTE " + cliente);
                        ps.setDouble(3, pago);
                        ps.setString(4, ut.nombrePC());
                        ps.setString(5, ut.fechaActual());
                        ps.setString(6, ut.getHora());
                        ps.setInt(7, venta);
                        ps.setInt(8, usuario);
                        ps.executeUpdate();
                    }
                    resto -= pago;
                }
                con.commit();
            } catch (Exception e) {
                // Undoes all payments of this attempt and rethrows, so the outer catch shows the
                // error and the table is not reloaded.
                con.rollback();
                throw e;
            }
            JOptionPane.showMessageDialog(this, "COBRO REGISTRADO");
            txtMonto.setText("");
            // Reloading shows the reduced balances and drops the sales that are now fully paid.
            buscar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO COBRAR: " + e.getMessage());
        }
    }

    /**
     * Cells cannot be edited, so the balances cobrar reads are the ones buscar loaded.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"VENTA", "FECHA", "TOTAL", "ENTREGA", "SALDO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtSaldo;
    // End of variables declaration//GEN-END:variables
}
