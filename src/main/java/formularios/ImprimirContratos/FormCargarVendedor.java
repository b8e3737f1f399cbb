/*
 * Checks a typed employee code against the database before handing it back to the caller through
 * public fields. aceptar checks that the text is all digits and looks the number up in empleado.
 * Only when a row is found does it fill nombre and pasarCodigo and close; every failure keeps the
 * dialog open for another try. The caller reads pasarCodigo after the dialog closes, and an empty
 * value means no code was accepted.
 */
package formularios.ImprimirContratos;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Asks who prints the contract: the employee number (empleado.emp_nro) typed is checked and, when
 * it exists, left in pasarCodigo; a cancel leaves pasarCodigo empty, which stops the printing.
 */
public class FormCargarVendedor extends javax.swing.JDialog {

    public FormCargarVendedor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // A password field, so the code is not shown on screen while it is typed.
        txtCodigo = new javax.swing.JPasswordField();
        lbNombre = new javax.swing.JLabel(" ");
        btnAceptar = new javax.swing.JButton("ACEPTAR");
        btnCancelar = new javax.swing.JButton("CANCELAR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Codigo de Vendedor");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("CODIGO VENDEDOR:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
        txtCodigo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 18)); // NOI18N
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter and Escape go through the buttons' doClick, so the keyboard follows the
                // same paths as the mouse.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnCancelar.doClick();
                }
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 200, 36));
        getContentPane().add(lbNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 330, -1));
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aceptar();
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 115, -1));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasarCodigo = "";
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 80, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    private void aceptar() {
        String codigo = new String(txtCodigo.getPassword()).trim();
        // Only digits are accepted; a run of digits too large for an int passes this test but
        // makes parseInt throw, and the catch below reports that as an error.
        if (codigo.isEmpty() || !codigo.matches("[0-9]+")) {
            JOptionPane.showMessageDialog(this, "Ingrese el codigo del vendedor");
            txtCodigo.requestFocus();
            return;
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select trim(coalesce(emp_nombre,'')) || ' ' || trim(coalesce(emp_apelli,'')) from empleado where emp_nro = ?")) {
            ps.setInt(1, Integer.parseInt(codigo));
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    JOptionPane.showMessageDialog(this, "Vendedor no encontrado");
                    // Clears the field for a new attempt; pasarCodigo is not touched.
                    txtCodigo.setText("");
                    txtCodigo.requestFocus();
                    return;
                }
                nombre = rs.getString(1);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar el vendedor: " + e.getMessage());
            return;
        }
        // Set only after the lookup succeeded; closing the window with its close button leaves the
        // value it had, "" on a new dialog.
        pasarCodigo = codigo;
        dispose();
    }

    /** Code of the seller who prints; "" when cancelled. */
    public String pasarCodigo = "";
    /** Name of that seller. */
    public String nombre = "";
    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel lbNombre;
    private javax.swing.JPasswordField txtCodigo;
}
