/*
 * Saves a plate-desk movement built from the amount, currency and reason typed, dated the day the
 * dialog opened. GUARDAR checks the fields, opens one connection and passes everything to grabar.
 * In this class, grabar writes an expense row in gasto_otrochapa followed by its cash outflow
 * through DAOIngresoEgreso. FormOtroGastoChapa1 overrides grabar and supplies its own title
 * through the protected constructor, and siguiente computes the next number for both forms. Login
 * must run first so the user id written with the movement is set.
 */
package formularios;

import Controler.DAOIngresoEgreso;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

/**
 * Registers another expense of the plate (chapa) desk: a row of gasto_otrochapa and its cash outflow.
 * FormOtroGastoChapa1 is the same screen for another income (it overrides grabar).
 */
public class FormOtroGastoChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormOtroGastoChapa(java.awt.Window parent, boolean modal) {
        // The public constructor fixes the expense title, which feeds both the window title and
        // the panel border.
        this(parent, modal, "OTROS GASTOS CHAPA");
    }

    protected FormOtroGastoChapa(java.awt.Window parent, boolean modal, String titulo) {
        // A true modal flag blocks the whole application; false leaves the dialog modeless.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents(titulo);
        // The date field is read-only and filled once, so every save from this dialog uses the
        // date on which it was opened, even if the dialog stays open past midnight.
        txtFecha.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String titulo) {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        txtMotivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(titulo));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Fecha:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, -1));
        txtFecha.setEditable(false);
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 25, 120, -1));

        jLabel2.setText("Moneda:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));
        // Each label starts with its code, and the index plus one used on save gives that same
        // code: 1 for GUARANIES, 2 for DOLARES.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 55, 160, -1));

        jLabel3.setText("Monto:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 85, 160, -1));

        jLabel4.setText("Motivo:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, -1, -1));
        jPanel1.add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 115, 300, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 155, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 155, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 430, 200));

        setSize(new java.awt.Dimension(470, 260));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        double monto = ut.cambNumero(txtMonto.getText());
        // The amount is checked before the reason, so when both are wrong only the amount message
        // appears.
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un monto mayor a cero");
            txtMonto.requestFocus();
            return;
        }
        if (txtMotivo.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el motivo");
            txtMotivo.requestFocus();
            return;
        }
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        // The connection stays open for everything grabar writes and is closed when the block
        // ends. On success, amount and reason are cleared while currency and date stay for the
        // next entry.
        try (Connection con = jdbc.Conexion.conectar()) {
            grabar(con, moneda, monto, txtMotivo.getText().trim().toUpperCase(), txtFecha.getText(), usuario);
            JOptionPane.showMessageDialog(this, "Registrado correctamente");
            txtMonto.setText("");
            txtMotivo.setText("");
        } catch (Exception e) {
            // Any failure, whether in the database or in grabar, keeps the typed values so the
            // user can retry.
            JOptionPane.showMessageDialog(this, "Error al grabar " + e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /** Stores the movement of the given date (dd/MM/yyyy), currency (1 or 2), amount (> 0) and reason. */
    protected void grabar(Connection con, int moneda, double monto, String motivo, String fecha, int usuario) throws Exception {
        // The expense row of the plate desk, then its cash outflow (as FormChapaLiquidarNew.alta does).
        int nro = siguiente(con, "select coalesce(max(got_nro),0) from gasto_otrochapa", null);
        try (PreparedStatement ps = con.prepareStatement("INSERT INTO gasto_otrochapa(got_nro, got_fecha, got_monto, got_motivo, got_moneda, "
                + "got_borrado, got_usuario, got_caja, got_deposito, got_tipo, got_ingcaja) VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?, 0, 1)")) {
            ps.setInt(1, nro);
            ps.setString(2, fecha);
            ps.setDouble(3, monto);
            ps.setString(4, motivo);
            ps.setInt(5, moneda);
            ps.setInt(6, usuario);
            ps.setString(7, "CAJA CHAPA");
            ps.setInt(8, jdbc.Conexion.getConf().getPc_deposito());
            ps.executeUpdate();
        }
        // This runs only if the insert above succeeded, since an exception leaves the method
        // first. The zero and the amount sit in the reverse positions of FormOtroGastoChapa1's
        // income call, so this movement is an outflow.
        DAOIngresoEgreso.insertarConFechaChapa(con, "CAJA CHAPA", nro, "OTROS GASTO POR " + motivo, moneda, 0.0, monto, usuario, fecha, 2);
    }

    /**
     * Runs a query whose first column is a current maximum and returns that value plus one. origen
     * fills the single parameter only when not null, so queries without a placeholder pass null.
     * With coalesce(max(...),0), an empty table gives 1 and a highest number of 41 gives 42; the
     * fallback of 1 covers a query that returns no row.
     */
    protected static int siguiente(Connection con, String sql, String origen) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            if (origen != null) {
                ps.setString(1, origen);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) + 1 : 1;
            }
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Until this runs, usuario is 0, and that is the value grabar would store.
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
}
