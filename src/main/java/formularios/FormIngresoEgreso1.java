/*
 * Records a cash income or expense typed by the cashier and lists the movements of this screen
 * that the same user entered today. Login stores the user and fills the table through listar.
 * After that, GRABAR (or Enter in the amount field) checks the description and amount, passes the
 * movement to DAOIngresoEgreso.insertarA under the ORIGEN tag and calls listar again, so the table
 * is rebuilt from the database after each save rather than updated in place. The user id set in
 * Login is shared by saving and listing, so Login has to run before either is used.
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
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Entry of a cash income or expense of the cashier (table ingresoegreso: an income goes to
 * ie_debito, an expense to ie_credito), with the list of the movements of this kind the user made
 * today.
 */
public class FormIngresoEgreso1 extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Origin tag written with every movement from this screen and used by listar to find them
     * again; a different value here would hide rows saved under the old tag from the listing.
     */
    public static final String ORIGEN = "INGRESO EGRESO";

    public FormIngresoEgreso1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model is attached to the table in initComponents with no columns. Defining them here
        // rebuilds the table's column model, which is why the width of column 1 (DESCRIPCION) can
        // only be set after this line.
        modelo.setDataVector(null, new String[]{"HORA", "DESCRIPCION", "MONEDA", "INGRESO", "EGRESO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(260);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<String>();
        jLabel2 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<String>();
        jLabel3 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingreso / Egreso de Caja");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TIPO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));

        // Order matters: the save treats index 0 as income and any other index as expense, and the
        // selected text becomes the prefix of the stored description.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "INGRESO", "EGRESO" }));
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 150, -1));

        jLabel2.setText("MONEDA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 15, -1, -1));

        // The stored currency code is the index plus one, so GUARANIES is 1 and DOLARES is 2;
        // listar maps 2 back to DOLARES and every other code to GUARANIES.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "GUARANIES", "DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 150, -1));

        jLabel3.setText("DESCRIPCION:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 400, -1));

        jLabel4.setText("MONTO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 85, -1, -1));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                // Selecting the whole text on focus lets a new amount replace the previous one
                // instead of being appended to it.
                txtMonto.selectAll();
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // Enter goes through the button, so it runs the same checks and save as a
                    // click.
                    btnGrabar.doClick();
                }
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 150, -1));

        btnGrabar.setText("GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 78, 105, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(395, 78, 105, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 490, 180));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 510, 305));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // The description is trimmed and upper-cased before the empty check, so a field holding
        // only spaces counts as empty.
        String descripcion = txtDescripcion.getText().trim().toUpperCase();
        double monto = ut.cambNumero(txtMonto.getText());
        if (descripcion.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingrese la descripcion");
            txtDescripcion.requestFocus();
            return;
        }
        // Zero and negative amounts are refused. The description is checked first, and focus moves
        // to the first field that fails.
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese un monto mayor a cero");
            txtMonto.requestFocus();
            return;
        }
        // The amount goes into exactly one of the two amount arguments, matching the INGRESO and
        // EGRESO columns that listar shows. For example, EGRESO, GUARANIES, description "luz" and
        // 150000 pass description "EGRESO: LUZ", currency 1, income 0 and expense 150000.
        boolean ingreso = cmbTipo.getSelectedIndex() == 0;
        DAOIngresoEgreso.insertarA(ORIGEN, 0, cmbTipo.getSelectedItem() + ": " + descripcion,
                cmbMoneda.getSelectedIndex() + 1, ingreso ? monto : 0, ingreso ? 0 : monto, usuario);
        // The fields are cleared only after insertarA returns, and focus goes back to the
        // description, ready for the next movement.
        txtDescripcion.setText("");
        txtMonto.setText("");
        listar();
        txtDescripcion.requestFocus();
    }//GEN-LAST:event_btnGrabarActionPerformed

    /** Today's movements of this screen made by the user. */
    private void listar() {
        // Clearing first keeps repeated calls from adding duplicate rows; if the query fails
        // partway, the rows already added stay in the table.
        modelo.setRowCount(0);
        // Only rows of this origin, this user and today's date that are not marked deleted are
        // listed. A null ie_borrado counts as not deleted through coalesce, and rows appear with
        // the earliest ie_hora first.
        String sql = "select ie_hora, ie_descripcion, ie_moneda, ie_debito, ie_credito from ingresoegreso "
                + "where ie_origen=? and ie_usuario=? and ie_fecha=? and coalesce(ie_borrado,0)=0 order by ie_hora";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, ORIGEN);
            ps.setInt(2, usuario);
            ps.setString(3, ut.fechaActual());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Each row shows currency 2 as DOLARES and any other code as GUARANIES, with
                    // ie_debito under INGRESO and ie_credito under EGRESO.
                    modelo.addRow(new Object[]{ut.trim(rs.getString("ie_hora")), ut.trim(rs.getString("ie_descripcion")),
                        rs.getInt("ie_moneda") == 2 ? "DOLARES" : "GUARANIES",
                        ut.cambDecimal(rs.getDouble("ie_debito")), ut.cambDecimal(rs.getDouble("ie_credito"))});
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar ingresos y egresos: " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Until this runs, usuario is 0, which is why the first listing happens here rather than
        // in the constructor.
        usuario = usuarios;
        usuaVo = usua;
        listar();
    }

    //VARIABLES
    private int usuario;
    private UsuarioVO usuaVo;
    private utGen ut = new utGen();
    /**
     * Every cell refuses editing, so the table only shows what listar loaded.
     */
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
