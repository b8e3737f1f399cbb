/*
 * Edits two columns of one client row, the fee and the number of days per payment, located by the
 * client's trimmed cedula. The constructor builds the form and then loads the stored values into
 * it; Guardar validates them and writes both in one update, closing the dialog only when the
 * update runs without an exception.
 */
package View;

import Model.ClienteVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Changes the gym modality of a client: the fee charged each time (cli_costcuota) and the days
 * each payment covers (cli_dias). FormCobroGym reads both again on its next payment.
 */
public class FormActCuotaGym extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    private final ClienteVO cliente;

    public FormActCuotaGym(java.awt.Dialog parent, boolean modal, ClienteVO cliente) {
        super(parent, modal);
        this.cliente = cliente;
        initComponents();
        // Must run after initComponents, since it writes into the label and text fields created
        // there.
        carCliente();
    }

    private void initComponents() {
        lbCliente = new javax.swing.JLabel();
        txtCosto = new javax.swing.JTextField("0");
        txtDias = new javax.swing.JTextField("0");
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modalidad de cuota");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, -1));
        getContentPane().add(new javax.swing.JLabel("Costo por cuota:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 42, -1, -1));
        txtCosto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtCosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 120, -1));
        getContentPane().add(new javax.swing.JLabel("Dias por cuota:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 72, -1, -1));
        txtDias.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtDias, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 120, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(e -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 120, -1));
        setSize(350, 180);
        setLocationRelativeTo(null);
    }

    private void carCliente() {
        lbCliente.setText(ut.trim(cliente.getCedula()) + " - " + ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
        // cli_cedula is compared trimmed, so stored values padded with blanks still match the
        // trimmed cedula of the ClienteVO.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select cli_costcuota, cli_dias from clientes where trim(cli_cedula) = ?")) {
            ps.setString(1, ut.trim(cliente.getCedula()));
            ResultSet rs = ps.executeQuery();
            // When no client row matches, the fields keep their initial "0", which Guardar would
            // then reject.
            if (rs.next()) {
                txtCosto.setText(ut.cambDecimal(rs.getDouble("cli_costcuota")));
                txtDias.setText(String.valueOf(rs.getInt("cli_dias")));
            }
        } catch (Exception e) {
            // A failed read leaves the fields as they were and the dialog open; the stack trace
            // goes to standard error.
            JOptionPane.showMessageDialog(this, "Error al buscar cliente .!");
            e.printStackTrace();
        }
    }

    private void guardar() {
        double costo = ut.cambNumero(txtCosto.getText());
        // The cast drops any fraction of the parsed value, so a result below 1 becomes 0 and is
        // rejected by the check below.
        int dias = (int) ut.cambNumero(txtDias.getText());
        // Both values must be positive; a zero or negative fee or day count is refused without
        // touching the database.
        if (costo <= 0 || dias <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese costo y dias de la cuota");
            return;
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update clientes set cli_costcuota = ?, cli_dias = ? where trim(cli_cedula) = ?")) {
            ps.setDouble(1, costo);
            ps.setInt(2, dias);
            ps.setString(3, ut.trim(cliente.getCedula()));
            ps.executeUpdate();
            // Disposing only after executeUpdate returns keeps the dialog open with the typed
            // values when the update throws, so the user can retry.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al actualizar la cuota .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JTextField txtCosto;
    private javax.swing.JTextField txtDias;
}
