/*
 * Collects a free-typed balance line and stores it as a detail row. pasarid must be called before
 * the dialog is shown, or the line goes to balance 0, the field's initial value. GUARDAR runs
 * guardar, which checks the detail, parses both amounts, builds a Listadobalances_detalleVO and
 * inserts it through DAOListadobalances on a new connection. SALIR or closing the window discards
 * the input.
 */
package formularios.Balance;

import Controler.DAOListadobalances;
import Model.Listadobalances_detalleVO;
import Util.utGen;
import java.sql.Connection;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Adds a line typed by hand (type TABLA MANUAL) to the balance whose id the caller passes with
 * pasarid: description, currency, activo and pasivo.
 */
public class FormCargarManual extends javax.swing.JDialog {

    public FormCargarManual(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtDescripcion = new javax.swing.JTextField();
        // The selected index plus one is stored as the currency code, so GUARANIES is saved as 1
        // and DOLARES as 2. Adding or reordering items changes the codes written.
        cmbMoneda = new javax.swing.JComboBox<>(new String[]{"GUARANIES", "DOLARES"});
        // Both amounts start at "0" rather than empty, so a field the user leaves alone still
        // holds a zero figure.
        txtActivo = new javax.swing.JTextField("0");
        txtPasivo = new javax.swing.JTextField("0");
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cargar Linea Manual");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("DETALLE:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 320, -1));
        getContentPane().add(new javax.swing.JLabel("MONEDA:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 160, -1));
        getContentPane().add(new javax.swing.JLabel("ACTIVO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        txtActivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 160, -1));
        getContentPane().add(new javax.swing.JLabel("PASIVO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        txtPasivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPasivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 160, -1));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 140, 115, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 140, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** The balance (listadobalances.lib_id) the line goes to. */
    public void pasarid(int codigo) {
        this.codigo = codigo;
    }

    private void guardar() {
        // A blank or spaces-only detail is refused before any amount is parsed, and focus goes
        // back to the field.
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el detalle");
            txtDescripcion.requestFocus();
            return;
        }
        double activo, pasivo;
        // If either amount fails to parse, the save stops with one message for both and nothing is
        // written.
        try {
            activo = ut.cambNumeroConExepcion(txtActivo.getText());
            pasivo = ut.cambNumeroConExepcion(txtPasivo.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor ingrese montos correctos");
            return;
        }
        // The connection is opened for each save and closed by try-with-resources, whether the
        // insert succeeds or throws.
        try (Connection con = Conexion.conectar()) {
            // The description is trimmed and upper-cased. The remaining constructor arguments are
            // fixed literals, so every manual line carries the same values in those positions.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, "TABLA MANUAL", cmbMoneda.getSelectedIndex() + 1,
                    txtDescripcion.getText().trim().toUpperCase(), activo, pasivo, "", 0, 0, 0.0, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
            // The dialog closes only after the insert returns. On an exception it stays open with
            // the typed values, so the user can try again.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    /**
     * Stays 0 until pasarid is called.
     */
    private int codigo = 0;
    private utGen ut = new utGen();
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JTextField txtActivo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtPasivo;
}
