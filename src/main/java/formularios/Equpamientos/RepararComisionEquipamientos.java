/*
 * Lets the user change which employee earns an equipment sale's commission and how much it is.
 * Each constructor fills the seller combo and registers the dialog in the static actual, so pasar
 * must be called after construction; it fills the fields of the dialog built last and reads the
 * sale total into txtMonto. Enter in the percentage field, or saving with a percentage typed,
 * recomputes the commission from that total through calcular. guardar writes the seller and
 * commission in one conditional update and treats a zero-row result as an already liquidated
 * commission.
 */
package formularios.Equpamientos;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Repairs the commission of an equipment sale before it is settled: pasar hands the sale, its
 * seller, the currency ("1" dólares, "0" guaraníes) and the commission shown for it; the sale total
 * is read from venta_equipamientos_cab. The seller and the commission (typed, or computed as a
 * percentage of the sale total) are written back, only while the commission is not liquidated.
 */
public class RepararComisionEquipamientos extends javax.swing.JDialog {

    /**
     * Set by every constructor. pasar writes into this instance, so a pasar call before any dialog
     * is built does nothing, and with two dialogs built only the last one receives data.
     */
    private static RepararComisionEquipamientos actual;
    private final utGen ut = new utGen();

    public RepararComisionEquipamientos(java.awt.Window parent, boolean modal) {
        // The modal flag is turned into a ModalityType because the parent is a generic Window.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        actual = this;
        initComponents();
        setTitle("REPARAR COMISIÓN");
        // Runs after initComponents because the combo must exist, and before pasar so that pasar
        // can select the sale's seller among the loaded items.
        cargarVendedores();
    }

    /** Loads sale venta, seller code vendedor, currency and current commission into the dialog built last. */
    public static void pasar(String venta, String vendedor, String moneda, String monto) {
        if (actual == null) {
            return;
        }
        // Every argument is trimmed here, so a null argument throws before the lookup below runs.
        actual.txtVenta.setText(venta.trim());
        // Any code other than "1" shows GUARANIES, for example "0" or "2".
        actual.txtMoneda.setText("1".equals(moneda.trim()) ? "DOLARES" : "GUARANIES");
        actual.txtComision.setText(monto.trim());
        // Items look like "15 - NAME SURNAME". The part before " - " is compared with the seller
        // code, so a code of "15" selects that item. If nothing matches, the earlier selection
        // stays.
        for (int i = 0; i < actual.cmbVendedor.getItemCount(); i++) {
            if (actual.cmbVendedor.getItemAt(i).split(" - ")[0].trim().equals(vendedor.trim())) {
                actual.cmbVendedor.setSelectedIndex(i);
            }
        }
        // The sale total becomes the base that calcular reads. If no sale has that code, txtMonto
        // keeps its previous text. A non-numeric venta ends in the catch and leaves only a printed
        // trace.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select vec_total from venta_equipamientos_cab where vec_codigo = ?")) {
            ps.setInt(1, Integer.parseInt(venta.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    actual.txtMonto.setText(actual.ut.cambDecimal(rs.getDouble(1)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists employees whose emp_borrado is 0 or null, ordered by first name. Each item starts with
     * emp_nro so that pasar and guardar can split the code back out.
     */
    private void cargarVendedores() {
        cmbVendedor.removeAllItems();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select emp_nro, emp_nombre, emp_apelli from empleado where coalesce(emp_borrado, 0) = 0 order by emp_nombre");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Null names become empty strings, so an item never shows "null".
                cmbVendedor.addItem(rs.getInt(1) + " - " + (rs.getString(2) == null ? "" : rs.getString(2).trim()) + " "
                        + (rs.getString(3) == null ? "" : rs.getString(3).trim()));
            }
        } catch (Exception e) {
            // After an error the combo stays empty, and guardar then refuses to save because no
            // seller is selected.
            JOptionPane.showMessageDialog(this, "Error al cargar vendedores: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        cmbVendedor = new javax.swing.JComboBox<>();
        txtMoneda = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        txtPorcentaje = new javax.swing.JTextField();
        txtComision = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("VENTA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtVenta.setEditable(false);
        jPanel1.add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 15, 100, -1));
        txtMoneda.setEditable(false);
        jPanel1.add(txtMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 15, 110, -1));
        txtMonto.setEditable(false);
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 15, 110, -1));
        jLabel2.setText("VENDEDOR:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 340, 25));
        jLabel3.setText("PORCENTAJE %:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        txtPorcentaje.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Enter in the percentage field recomputes the commission at once, before saving.
        txtPorcentaje.addActionListener(evt -> calcular());
        jPanel1.add(txtPorcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 85, 100, -1));
        jLabel4.setText("COMISIÓN:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 90, -1, -1));
        txtComision.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 85, 140, -1));
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, -1, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 120, 30));
        btnSalir.setText("SALIR");
        // Closing through SALIR writes nothing.
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 140, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(520, 230));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Commission = sale total x percentage / 100. */
    private void calcular() {
        // The total is multiplied by the percentage and rounded before dividing by 100, which
        // keeps two decimals. For example, a total of 1234.56 at 2.5 gives round(3086.4) = 3086,
        // and 3086 / 100 = 30.86.
        double porcentaje = ut.cambNumero(txtPorcentaje.getText());
        txtComision.setText(ut.cambDecimal(Math.round(ut.cambNumero(txtMonto.getText()) * porcentaje) / 100.0));
    }

    private void guardar() {
        // Both codes go into the update, so the dialog stops here without a loaded sale or a
        // selected seller.
        if (txtVenta.getText().trim().isEmpty() || cmbVendedor.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "FALTAN LA VENTA O EL VENDEDOR");
            return;
        }
        // A typed percentage overrides any commission typed by hand. To save a hand-typed
        // commission, leave the percentage empty.
        if (!txtPorcentaje.getText().trim().isEmpty()) {
            calcular();
        }
        // Zero is accepted; only negative values are rejected.
        double comision = ut.cambNumero(txtComision.getText());
        if (comision < 0) {
            JOptionPane.showMessageDialog(this, "LA COMISIÓN NO PUEDE SER NEGATIVA");
            return;
        }
        // The liquidation test sits in the WHERE clause, so the check and the write happen in one
        // statement. A null vec_comisionliquidado counts as not liquidated.
        String sql = "update venta_equipamientos_cab set vec_comisionempleado = ?, vec_comisionmonto = ? where vec_codigo = ? and coalesce(vec_comisionliquidado, 0) = 0";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // The seller code is the part of the selected item before " - ".
            ps.setInt(1, Integer.parseInt(cmbVendedor.getSelectedItem().toString().split(" - ")[0].trim()));
            ps.setDouble(2, comision);
            ps.setInt(3, Integer.parseInt(txtVenta.getText().trim()));
            // Zero rows also results when no sale has that code, and that case shows the same
            // message.
            if (ps.executeUpdate() == 0) {
                JOptionPane.showMessageDialog(this, "LA COMISIÓN YA FUE LIQUIDADA");
                return;
            }
            JOptionPane.showMessageDialog(this, "COMISIÓN ACTUALIZADA");
            // The dialog closes only after a successful update, so after any failure the user can
            // correct the data and retry.
            dispose();
        } catch (Exception e) {
            // Number-parsing and database errors both end here and leave the dialog open.
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtComision;
    private javax.swing.JTextField txtMoneda;
    /**
     * Holds the sale total loaded by pasar, not the commission; calcular reads it as its base.
     */
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtPorcentaje;
    private javax.swing.JTextField txtVenta;
    // End of variables declaration//GEN-END:variables
}
