/*
 * Maintains one employee row at a time in the empleado table. The sq field is the mode switch
 * every method relies on: buscar sets it to 1 when a row is found and to 0 when not, nuevo sets it
 * to 0 and proposes the next number, guardar inserts or updates according to it and leaves it at
 * 1, and eliminar acts only when it is 1. nroCargado keeps the number of the loaded row, so
 * updates and deletes address that row even if the number field is edited afterwards. Each
 * operation opens and closes its own connection.
 */
package View;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Employee record (empleado): Enter on the number loads the employee; Guardar writes a new one
 * (sq = 0, number taken from the last one) or the changes of the loaded one (sq = 1); Eliminar
 * marks it deleted (emp_borrado = 1). A caller that opens it on a given employee puts the number
 * in txtNumero and sets sq to 1, and the record is loaded when the window opens.
 */
public class FormEmpleado extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /** 0: a new employee is being entered; 1: an existing one is loaded. */
    public int sq = 0;
    /** Number of the employee loaded or saved last; used while sq is 1. */
    private int nroCargado;

    public FormEmpleado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        txtNumero = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        txtApellido = new javax.swing.JTextField();
        txtCedula = new javax.swing.JTextField();
        txtCargo = new javax.swing.JTextField();
        txtSueldo = new javax.swing.JTextField("0");
        txtTelefono = new javax.swing.JTextField();
        txtDomicilio = new javax.swing.JTextField();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Empleado");
        // When the window opens with sq already at 1, the employee whose number the caller put in
        // txtNumero is loaded; with sq at 0 the form starts empty.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                if (sq == 1) {
                    buscar();
                }
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Labels and fields are paired by index and stacked 30 pixels apart, and the number field
        // is narrower than the rest.
        String[] etiquetas = {"Numero:", "Nombre:", "Apellido:", "Cedula:", "Cargo:", "Salario:", "Telefono:", "Domicilio:"};
        javax.swing.JTextField[] campos = {txtNumero, txtNombre, txtApellido, txtCedula, txtCargo, txtSueldo, txtTelefono, txtDomicilio};
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12 + i * 30, -1, -1));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10 + i * 30, i == 0 ? 80 : 280, -1));
        }
        txtSueldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Enter on the number runs the search directly, so typing a number and pressing Enter
        // loads that employee.
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) buscar();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnSalir.doClick();
            }
        });
        btnNuevo.setText("Nuevo");
        btnNuevo.addActionListener(e -> nuevo());
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 85, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(e -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 260, 85, -1));
        btnEliminar.setText("Eliminar");
        btnEliminar.addActionListener(e -> eliminar());
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 260, 85, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 260, 85, -1));
        setSize(400, 330);
        setLocationRelativeTo(null);
    }

    private void limpiar() {
        // The number field is left as it is, so a later search or save still reads it after the
        // other fields are reset.
        for (javax.swing.JTextField t : new javax.swing.JTextField[]{txtNombre, txtApellido, txtCedula, txtCargo, txtTelefono, txtDomicilio}) {
            t.setText("");
        }
        txtSueldo.setText("0");
    }

    private void nuevo() {
        limpiar();
        sq = 0;
        // Proposes the highest existing number plus one, counting deleted rows too, or 1 when the
        // table is empty.
        try (Connection con = Conexion.conectar();
             ResultSet rs = con.prepareStatement("select coalesce(max(emp_nro),0)+1 from empleado").executeQuery()) {
            txtNumero.setText(rs.next() ? rs.getString(1) : "1");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar el ultimo empleado .!");
            e.printStackTrace();
        }
        txtNombre.requestFocus();
    }

    /** Loads the undeleted employee whose number is in txtNumero. */
    private void buscar() {
        // Fields are cleared before the lookup, so a miss leaves them empty instead of showing the
        // previous employee.
        limpiar();
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select * from empleado where emp_nro = ? and emp_borrado = 0")) {
            // A blank or non-numeric number throws NumberFormatException here, which the first
            // catch turns into an invalid-number message without changing sq.
            ps.setInt(1, Integer.parseInt(txtNumero.getText().trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtNombre.setText(ut.trim(rs.getString("emp_nombre")));
                txtApellido.setText(ut.trim(rs.getString("emp_apelli")));
                txtCedula.setText(ut.trim(rs.getString("emp_numced")));
                txtCargo.setText(ut.trim(rs.getString("emp_cargo")));
                txtSueldo.setText(ut.cambDecimal(rs.getDouble("emp_sueldo")));
                txtTelefono.setText(ut.trim(rs.getString("emp_tele1")));
                txtDomicilio.setText(ut.trim(rs.getString("emp_domicilio")));
                // The found number is remembered so later saves and deletes use it, whatever is
                // typed in txtNumero afterwards.
                nroCargado = Integer.parseInt(txtNumero.getText().trim());
                sq = 1;
                txtNombre.requestFocus();
            } else {
                // A miss switches to insert mode, so a following Guardar creates an employee with
                // the typed number.
                sq = 0;
                JOptionPane.showMessageDialog(this, "Empleado no encontrado");
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Numero de empleado invalido");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar empleado .!");
            e.printStackTrace();
        }
    }

    private void guardar() {
        // Checks run in order (name and surname, then cedula, then number), and the first one that
        // fails stops the save.
        if (txtNombre.getText().trim().isEmpty() || txtApellido.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingrese nombre y apellido");
            txtNombre.requestFocus();
            return;
        }
        if (txtCedula.getText().trim().isEmpty()) {
            // emp_numced is the key of empleado
            JOptionPane.showMessageDialog(this, "Favor ingrese la cedula");
            txtCedula.requestFocus();
            return;
        }
        int numero;
        try {
            // The number is parsed even for an update, where it is not bound, so an invalid number
            // blocks both kinds of save.
            numero = Integer.parseInt(txtNumero.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Numero de empleado invalido");
            return;
        }
        // Both statements take the same seven columns in the same order as parameters 1 to 7, so
        // the setters below serve both. Parameter 8 is the row key for the update and the new
        // number for the insert, and only the insert has a ninth, the entry date.
        String sql = sq == 1
                ? "update empleado set emp_nombre = ?, emp_apelli = ?, emp_numced = ?, emp_cargo = ?, emp_sueldo = ?, emp_tele1 = ?, emp_domicilio = ? where emp_nro = ?"
                : "insert into empleado (emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_sueldo, emp_tele1, emp_domicilio, emp_nro, emp_fechaingre, emp_borrado) values (?,?,?,?,?,?,?,?,?,0)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Name, surname and post are stored in upper case, while cedula, phone and address are
            // stored trimmed but as typed.
            ps.setString(1, txtNombre.getText().trim().toUpperCase());
            ps.setString(2, txtApellido.getText().trim().toUpperCase());
            ps.setString(3, txtCedula.getText().trim());
            ps.setString(4, txtCargo.getText().trim().toUpperCase());
            ps.setDouble(5, ut.cambNumero(txtSueldo.getText()));
            ps.setString(6, txtTelefono.getText().trim());
            ps.setString(7, txtDomicilio.getText().trim());
            ps.setInt(8, sq == 1 ? nroCargado : numero);
            if (sq != 1) {
                ps.setString(9, ut.fechaActual());
            }
            // An update that matches no row reports the employee as not found and leaves sq at 1.
            if (ps.executeUpdate() == 0) {
                JOptionPane.showMessageDialog(this, "Empleado no encontrado");
                return;
            }
            // After an insert the new number becomes the loaded one, so a second Guardar updates
            // that row instead of inserting it again.
            if (sq != 1) {
                nroCargado = numero;
            }
            txtNumero.setText(String.valueOf(nroCargado));
            sq = 1;
            JOptionPane.showMessageDialog(this, "Empleado guardado");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar empleado .!");
            e.printStackTrace();
        }
    }

    private void eliminar() {
        // Nothing happens unless an employee has been loaded or just saved.
        if (sq != 1) {
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Eliminar el empleado?", "Empleado", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update empleado set emp_borrado = 1 where emp_nro = ?")) {
            ps.setInt(1, nroCargado);
            ps.executeUpdate();
            // Fields are cleared and the form returned to insert mode only after the update
            // succeeds; the number field keeps the old number.
            limpiar();
            sq = 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al eliminar empleado .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JTextField txtApellido;
    private javax.swing.JTextField txtCargo;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtDomicilio;
    private javax.swing.JTextField txtNombre;
    /**
     * Public so that a caller can set the number before opening the form with sq at 1.
     */
    public javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTelefono;
}
