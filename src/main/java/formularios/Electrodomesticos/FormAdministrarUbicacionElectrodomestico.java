package formularios.Electrodomesticos;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Appliance locations (ubicacion_electrodomestico): lists them, and adds, changes or marks deleted the one in the fields.
 */
public class FormAdministrarUbicacionElectrodomestico extends javax.swing.JDialog implements InterfaceSeguridad {

    private int operacion = 0; // 0 alta, 1 modificar
    private int usuario = 0;

    public FormAdministrarUbicacionElectrodomestico(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("Ubicaciones");
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        lbl0 = new javax.swing.JLabel();
        txt0 = new javax.swing.JTextField();
        lbl1 = new javax.swing.JLabel();
        txt1 = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Código:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 17, 80, -1));
        lbl0.setText("Nombre:");
        jPanel1.add(lbl0, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        jPanel1.add(txt0, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 47, 280, -1));
        lbl1.setText("Observación:");
        jPanel1.add(lbl1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        jPanel1.add(txt1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 77, 280, -1));

        tabla.setModel(modelo);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, 390, 220));

        btnNuevo.setText("Nuevo");
        btnNuevo.addActionListener(evt -> iniciar());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, 90, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 350, 90, -1));
        btnBorrar.setText("Borrar");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 350, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 350, 90, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(450, 425));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            txtCodigo.setText(valor(fila, 0));
            txt0.setText(valor(fila, 1));
            txt1.setText(valor(fila, 2));
            operacion = 1;
            btnBorrar.setEnabled(true);
        }
    }

    private String valor(int fila, int col) {
        Object v = modelo.getValueAt(fila, col);
        return v == null ? "" : v.toString().trim();
    }

    private void iniciar() {
        operacion = 0;
        txtCodigo.setText("");
        txt0.setText("");
        txt1.setText("");
        btnBorrar.setEnabled(false);
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select ube_id, ube_nombre, ube_observacion from ubicacion_electrodomestico where coalesce(ube_borrado, 0) = 0 order by ube_id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Object[] fila = new Object[modelo.getColumnCount()];
                for (int i = 0; i < fila.length; i++) {
                    fila[i] = rs.getObject(i + 1);
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar: " + e.getMessage());
        }
        txt0.requestFocus();
    }

    /** Runs one statement whose ? take params in order; true when it ran. */
    private boolean ejecutar(String sql, Object... params) {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al grabar: " + e.getMessage());
            return false;
        }
    }

    private void guardar() {
        if (txt0.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Complete los datos");
            txt0.requestFocus();
            return;
        }
        boolean ok;
        if (operacion == 0) {
            ok = ejecutar("insert into ubicacion_electrodomestico (ube_id, ube_nombre, ube_observacion) select coalesce(max(ube_id), 0) + 1, ?, ? from ubicacion_electrodomestico", txt0.getText().trim().toUpperCase(), txt1.getText().trim().toUpperCase());
        } else {
            ok = ejecutar("update ubicacion_electrodomestico set ube_nombre = ?, ube_observacion = ? where ube_id = ?", txt0.getText().trim().toUpperCase(), txt1.getText().trim().toUpperCase(), Integer.parseInt(txtCodigo.getText().trim()));
        }
        if (ok) {
            iniciar();
        }
    }

    private void borrar() {
        if (txtCodigo.getText().trim().isEmpty()) {
            return;
        }
        int codigo = Integer.parseInt(txtCodigo.getText().trim());
        if (JOptionPane.showConfirmDialog(this, "¿Borrar el registro?", "Borrar", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                && ejecutar("update ubicacion_electrodomestico set ube_borrado = 1 where ube_id = ?", codigo)) {
            iniciar();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CÓDIGO", "NOMBRE", "OBSERVACIÓN"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel lbl0;
    private javax.swing.JTextField txt0;
    private javax.swing.JLabel lbl1;
    private javax.swing.JTextField txt1;
    // End of variables declaration//GEN-END:variables
}
