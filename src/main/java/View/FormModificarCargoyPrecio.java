/*
 * Loads one employee's editable data into a small dialog and writes it back with a single UPDATE
 * keyed by the employee number. The caller must set jTextField3 and the text fields and call
 * addItemDeposito before showing the dialog. Guardar then turns the selected combo entry back into
 * a deposito number by taking the text before " - ". The dialog closes only after a successful
 * update, so on a database or number error it stays open for another try.
 */
package View;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Quick edit, from the employee list, of the position (emp_cargo), salary (emp_sueldo), commission
 * (emp_sueldoxdia) and company (emp_empresa, a deposito) of one employee. The caller fills the
 * public fields (jTextField3 holds the employee code) and the company list with addItemDeposito.
 */
public class FormModificarCargoyPrecio extends javax.swing.JDialog {

    /**
     * Converts the salary and commission texts into numbers for the update.
     */
    private final utGen ut = new utGen();

    public FormModificarCargoyPrecio(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jTextField3 = new javax.swing.JTextField();
        txtCargo = new javax.swing.JTextField();
        txtSueldo = new javax.swing.JTextField();
        txtComision = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<String>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cargo y salario del empleado");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Empleado:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        jTextField3.setEditable(false);
        getContentPane().add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 80, -1));
        getContentPane().add(new javax.swing.JLabel("Cargo:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 42, -1, -1));
        getContentPane().add(txtCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 220, -1));
        getContentPane().add(new javax.swing.JLabel("Salario:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 72, -1, -1));
        txtSueldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 130, -1));
        getContentPane().add(new javax.swing.JLabel("Comision:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 102, -1, -1));
        txtComision.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 130, -1));
        getContentPane().add(new javax.swing.JLabel("Empresa:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 132, -1, -1));
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 130, 220, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(e -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 170, 120, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, 120, -1));
        setSize(350, 240);
        setLocationRelativeTo(null);
    }

    /** Fills the company list ("number - name" of each undeleted deposito) and selects codigo, or the first. */
    public void addItemDeposito(int codigo) {
        // Clears earlier entries so that repeated calls do not list companies twice.
        cmbDeposito.removeAllItems();
        // Stays 0 when no deposito matches codigo, so the first company is selected by default.
        int index = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select dep_nro, trim(dep_descripcion) dep_descripcion from deposito where dep_borrado = 0 order by dep_nro")) {
            ResultSet rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                // The "number - name" text is the only place the deposito number is kept. guardar
                // recovers it by splitting on " - ", so this format and that split must change
                // together.
                cmbDeposito.addItem(rs.getInt("dep_nro") + " - " + rs.getString("dep_descripcion"));
                if (rs.getInt("dep_nro") == codigo) {
                    index = i;
                }
                i++;
            }
            // setSelectedIndex on an empty combo throws, so selection is skipped when no undeleted
            // deposito exists.
            if (cmbDeposito.getItemCount() > 0) {
                cmbDeposito.setSelectedIndex(index);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar empresas .!");
            e.printStackTrace();
        }
    }

    private void guardar() {
        // The position is the only required field. Salary and commission texts, even empty ones,
        // go to cambNumero as they are.
        if (txtCargo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el cargo");
            txtCargo.requestFocus();
            return;
        }
        int empresa = 0;
        if (cmbDeposito.getSelectedIndex() >= 0) {
            // For an item such as "3 - CENTRAL" this takes 3. With nothing selected the employee
            // is saved with company 0.
            empresa = Integer.parseInt(cmbDeposito.getSelectedItem().toString().split(" - ")[0].trim());
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update empleado set emp_cargo = ?, emp_sueldo = ?, emp_sueldoxdia = ?, emp_empresa = ? where emp_nro = ?")) {
            ps.setString(1, txtCargo.getText().trim().toUpperCase());
            ps.setDouble(2, ut.cambNumero(txtSueldo.getText()));
            // The commission field is written to emp_sueldoxdia.
            ps.setDouble(3, ut.cambNumero(txtComision.getText()));
            ps.setInt(4, empresa);
            // A non-numeric employee code throws here and is reported by the catch below, leaving
            // the row unchanged and the dialog open.
            ps.setInt(5, Integer.parseInt(jTextField3.getText().trim()));
            ps.executeUpdate();
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al modificar el empleado .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbDeposito;
    /**
     * Public so the opener can fill the employee code and current values before showing the
     * dialog. jTextField3 is read-only for the user.
     */
    public javax.swing.JTextField jTextField3;
    public javax.swing.JTextField txtCargo;
    public javax.swing.JTextField txtComision;
    public javax.swing.JTextField txtSueldo;
}
