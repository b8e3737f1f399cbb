package ElnoNix;

import Controler.DAOAdelantoschapista;
import Model.AdelantoschapistaVO;
import Util.utGen;
import java.text.SimpleDateFormat;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Entry of an advance paid to a body-shop worker (adelantoscvs): worker, date, currency (1
 * guaraníes, 2 dólares, as ListadoPagarCambioV sums them), amount and description.
 */
public class FormAdelantoCvs extends javax.swing.JDialog {

    private int usuario = 0;
    private final utGen ut = new utGen();

    public FormAdelantoCvs(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("ADELANTO A FUNCIONARIO");
        txtFecha.setDate(new java.util.Date());
        cargarFuncionarios();
    }

    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Fills the worker combo with the workers not deleted, as "id - nombre". */
    private void cargarFuncionarios() {
        cmbFuncionario.removeAllItems();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select id, nombre from funcionariocvs where coalesce(borrado, 0) = 0 order by id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                cmbFuncionario.addItem(rs.getInt(1) + " - " + rs.getString(2).trim());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar funcionarios: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbFuncionario = new javax.swing.JComboBox<>();
        txtFecha = new com.toedter.calendar.JDateChooser();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setText("FUNCIONARIO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, -1, -1));
        jPanel1.add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, 160, 25));
        jLabel1.setText("FECHA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15, 150, 25));
        jLabel2.setText("MONEDA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 - DOLARES"}));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 150, 25));
        jLabel3.setText("MONTO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 150, -1));
        jLabel4.setText("DESCRIPCIÓN:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 120, 330, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 165, 150, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 165, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(500, 250));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE EL MONTO");
            txtMonto.requestFocus();
            return;
        }
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA DESCRIPCIÓN");
            txtDescripcion.requestFocus();
            return;
        }
        if (cmbFuncionario.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL FUNCIONARIO");
            return;
        }
        if (txtFecha.getDate() == null) {
            JOptionPane.showMessageDialog(this, "INGRESE LA FECHA");
            return;
        }
        AdelantoschapistaVO adelanto = new AdelantoschapistaVO();
        adelanto.setFecha(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
        adelanto.setFuncionario_id(Integer.parseInt(cmbFuncionario.getSelectedItem().toString().split(" - ")[0].trim()));
        adelanto.setGasto_id(0);
        adelanto.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        adelanto.setMonto(monto);
        adelanto.setDescripcion(txtDescripcion.getText().trim().toUpperCase());
        adelanto.setBorrado(0);
        try (Connection con = Conexion.conectar()) {
            DAOAdelantoschapista.insertLocalElnoNix(con, adelanto);
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbFuncionario;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtDescripcion;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
