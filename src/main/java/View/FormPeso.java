/*
 * Records one weighing of a client and closes once it is saved. The constructor fills the date
 * field and the client label after initComponents has created them. guardar then checks both text
 * fields, works out the next pes_codigo on the same connection, and inserts one reg_peso row under
 * the client's cedula. A failed check or a failed database call keeps the dialog open with a
 * message.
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
 * Records a weighing of a gym client: the date (today by default) and the weight in kilos, saved
 * as a reg_peso row of the client's cedula.
 */
public class FormPeso extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * The client whose cedula is stored on each saved row; it must be non-null, because the
     * constructor reads its cedula and names at once.
     */
    private final ClienteVO cliente;

    public FormPeso(java.awt.Frame parent, boolean modal, ClienteVO cliente) {
        super(parent, modal);
        this.cliente = cliente;
        // Must run before the two setText calls below, which would otherwise hit fields that do
        // not exist yet.
        initComponents();
        txtFecha.setText(ut.fechaActual());
        lbCliente.setText(ut.trim(cliente.getCedula()) + " - " + ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
    }

    private void initComponents() {
        lbCliente = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        txtPeso = new javax.swing.JTextField("0");
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Registro de peso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 300, -1));
        getContentPane().add(new javax.swing.JLabel("Fecha:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 42, -1, -1));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 100, -1));
        getContentPane().add(new javax.swing.JLabel("Peso (kg):"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 72, -1, -1));
        txtPeso.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPeso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter saves and Escape closes through the buttons, so the keys run the same code
                // as a click.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnGuardar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnSalir.doClick();
            }
        });
        getContentPane().add(txtPeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 100, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(e -> guardar());
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 120, -1));
        setSize(330, 180);
        setLocationRelativeTo(null);
    }

    private void guardar() {
        // The weight comes from ut.cambNumero on the raw text, and zero or a negative value is
        // rejected before any database work.
        double peso = ut.cambNumero(txtPeso.getText());
        if (peso <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el peso");
            txtPeso.requestFocus();
            return;
        }
        // A null from ut.stringData on the trimmed text counts as an invalid date. The row still
        // stores that trimmed text, not a converted value.
        if (ut.stringData(txtFecha.getText().trim()) == null) {
            JOptionPane.showMessageDialog(this, "Fecha invalida");
            txtFecha.requestFocus();
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // The fallback of 1 stays only if the query returns no row. coalesce turns an empty
            // table into 0+1 = 1, and a highest code of 57 gives 58.
            int codigo = 1;
            try (ResultSet rs = con.prepareStatement("select coalesce(max(pes_codigo),0)+1 from reg_peso").executeQuery()) {
                if (rs.next()) codigo = rs.getInt(1);
            }
            // pes_borrado is fixed to 0, so each new weighing is stored as not deleted.
            PreparedStatement ps = con.prepareStatement("insert into reg_peso (pes_fecha, pes_peso, pes_cliente, pes_borrado, pes_codigo) values (?,?,?,0,?)");
            ps.setString(1, txtFecha.getText().trim());
            ps.setDouble(2, peso);
            ps.setString(3, ut.trim(cliente.getCedula()));
            ps.setInt(4, codigo);
            ps.executeUpdate();
            ps.close();
            // Reached only after executeUpdate returns, so a failed insert leaves the dialog open
            // for another try.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar el peso .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtPeso;
}
