/*
 * Edits the free-text observation of one balance line. Before showing the dialog, the caller fills
 * the public txtCredito with the line's lid_id and calls datos with the current text. Guardar
 * writes the trimmed text back to that line and closes the dialog. The id field is read-only, so
 * only the caller can choose the line.
 */
package formularios.Balance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Observation of one line of a balance (listadobalances_detalle.lid_observacion): the caller puts
 * the line id in txtCredito and the current text through datos; Guardar stores the text.
 */
public class FormBalanceObservacion extends javax.swing.JDialog {

    public FormBalanceObservacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtCredito = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Observacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("ID:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // Not editable: the id comes only from the caller, and guardar parses it back.
        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 100, -1));
        txtObservacion.setColumns(20);
        // Line wrap keeps long observations inside the 400-pixel-wide area instead of scrolling
        // sideways.
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(5);
        jScrollPane1.setViewportView(txtObservacion);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 400, 120));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, 115, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 170, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Shows the current observation of the line. */
    public void datos(String obs) {
        // A null observation shows as empty, and surrounding spaces are dropped before editing.
        txtObservacion.setText(obs == null ? "" : obs.trim());
    }

    private void guardar() {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update listadobalances_detalle set lid_observacion = ? where lid_id = ?")) {
            // The text is trimmed again on save, so an observation of only spaces is stored as an
            // empty string.
            ps.setString(1, txtObservacion.getText().trim());
            // An empty or non-numeric txtCredito throws here and lands in the catch: a message is
            // shown and the dialog stays open.
            ps.setInt(2, Integer.parseInt(txtCredito.getText().trim()));
            ps.executeUpdate();
            // Closes only after the update ran without an exception.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar la observacion: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTextField txtCredito;
    private javax.swing.JTextArea txtObservacion;
}
