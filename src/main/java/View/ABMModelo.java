package View;

import Controler.DAOModelo;
import Model.ModeloVO;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Model maintenance (modelo): lists the models with their type, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their model combo when it closes.
 */
public class ABMModelo extends javax.swing.JDialog {

    private int operacion = 0; // 0 alta, 1 modificar

    public ABMModelo(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("Modelos");
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTipo = new javax.swing.JTextField();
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
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 17, 80, -1));
        jLabel2.setText("Descripción:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 47, 300, -1));
        jLabel3.setText("Tipo:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        jPanel1.add(txtTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 77, 300, -1));

        tabla.setModel(modelo);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 390, 195));

        btnNuevo.setText("Nuevo");
        btnNuevo.addActionListener(evt -> iniciar());
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 90, -1));
        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 320, 90, -1));
        btnBorrar.setText("Borrar");
        btnBorrar.addActionListener(evt -> borrar());
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 320, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 320, 90, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(450, 400));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            txtCodigo.setText(modelo.getValueAt(fila, 0).toString());
            txtDescripcion.setText(modelo.getValueAt(fila, 1).toString());
            txtTipo.setText(String.valueOf(modelo.getValueAt(fila, 2)));
            operacion = 1;
            btnBorrar.setEnabled(true);
        }
    }

    private void iniciar() {
        operacion = 0;
        txtCodigo.setText((DAOModelo.ultcodigo() + 1) + "");
        txtDescripcion.setText("");
        txtTipo.setText("");
        btnBorrar.setEnabled(false);
        modelo.setRowCount(0);
        List<ModeloVO> lista = DAOModelo.listar();
        for (ModeloVO m : lista) {
            modelo.addRow(new Object[]{m.getCodigo(), m.getMo_descripcion(), m.getMo_tipo()});
        }
        txtDescripcion.requestFocus();
    }

    private void guardar() {
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Cargue la descripción");
            txtDescripcion.requestFocus();
            return;
        }
        ModeloVO m = new ModeloVO();
        m.setCodigo(Integer.parseInt(txtCodigo.getText().trim()));
        m.setMo_descripcion(txtDescripcion.getText());
        m.setMo_tipo(txtTipo.getText());
        if (operacion == 0 ? DAOModelo.alta(m) : DAOModelo.modificar(m)) {
            iniciar();
        }
    }

    private void borrar() {
        if (JOptionPane.showConfirmDialog(this, "¿Borrar el registro?", "Borrar", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                && DAOModelo.borrar(Integer.parseInt(txtCodigo.getText().trim()))) {
            iniciar();
        }
    }

    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CÓDIGO", "DESCRIPCIÓN", "TIPO"}, 0) {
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
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtTipo;
    // End of variables declaration//GEN-END:variables
}
