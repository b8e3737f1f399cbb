/*
 * Records one money movement in entrasalereclamo from a small form of currency, amount and
 * description. The direction lives in the static tipo, set through pasarDatos before the dialog
 * opens; the label shown on opening and the insert on save both read it, and since it is static
 * every instance shares the last value set. Saving checks the amount and description, writes the
 * row and closes the dialog.
 */
package formularios;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;

/**
 * Money in or out of the claims box (entrasalereclamo). The caller chooses the direction through
 * the static pasarDatos before showing it: 1 ENTRADA (stored as es_debito), 2 SALIDA (es_credito),
 * so the balance the list shows is debits minus credits.
 */
public class Entradaosalida1 extends javax.swing.JDialog {

    public Entradaosalida1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                // The label is set on opening, not in the constructor, so a pasarDatos call made
                // after construction but before showing is still reflected; any tipo other than 2
                // is shown as an entry.
                lblTipo.setText(tipo == 2 ? "SALIDA DE DINERO" : "ENTRADA DE DINERO");
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lblTipo = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ENTRADA / SALIDA DE DINERO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblTipo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jPanel1.add(lblTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 380, 25));

        jLabel1.setText("Moneda:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        // The combo order matters: the saved es_moneda is the selected index plus one, so
        // GUARANIES is stored as 1 and DOLARES as 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 150, -1));

        jLabel2.setText("Monto:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Each typed key is passed to ut.soloDecimales, which filters what the amount
                // field accepts.
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 150, -1));

        jLabel3.setText("Descripcion:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 290, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 135, 105, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(285, 135, 105, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 170));

        setSize(new java.awt.Dimension(430, 220));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The amount must be above zero; 0 or a negative value stops the save and puts focus back
        // on the amount field.
        double monto = ut.cambNumero(txtMonto.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un monto mayor a cero");
            txtMonto.requestFocus();
            return;
        }
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la descripcion");
            txtDescripcion.requestFocus();
            return;
        }
        // The row is written through JDBC in a single insert, with es_borrado fixed at 0.
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("INSERT INTO entrasalereclamo(es_debito, es_credito, es_descripcion, es_borrado, "
                        + "es_origen, es_moneda, es_pc, es_fecha, es_hora) VALUES (?, ?, ?, 0, ?, ?, ?, ?, ?)")) {
            // The amount goes to exactly one of the two columns: with tipo 2 and 50000 typed,
            // es_debito is 0 and es_credito 50000; with any other tipo it is the reverse.
            // es_origen repeats the direction as text.
            ps.setDouble(1, tipo == 2 ? 0 : monto);
            ps.setDouble(2, tipo == 2 ? monto : 0);
            ps.setString(3, txtDescripcion.getText().trim().toUpperCase());
            ps.setString(4, tipo == 2 ? "SALIDA" : "ENTRADA");
            ps.setInt(5, cmbMoneda.getSelectedIndex() + 1);
            ps.setString(6, ut.nombrePC());
            // Date and hour are taken from utGen at save time and stored as strings.
            ps.setString(7, ut.fechaActual());
            ps.setString(8, ut.getHora());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registrado correctamente");
            // The dialog closes only after a successful insert; on an exception the message shows
            // the error and the form stays open with its values.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al registrar " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /** 1 for money in (ENTRADA), 2 for money out (SALIDA). */
    public static void pasarDatos(int tipoOperacion) {
        // Stores the direction in the static field shared by every instance; it persists until
        // changed, so a later dialog opened without calling this reuses the last direction.
        tipo = tipoOperacion;
    }

    //VARIABLES
    public static int tipo = 1;
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lblTipo;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
