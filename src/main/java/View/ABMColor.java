package View;

import Controler.DAOColor;
import Model.ColorVO;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Colour maintenance (color): lists the colours, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their colour combo when it closes.
 */
public class ABMColor extends javax.swing.JDialog {

    private int operacion = 0; // 0 alta, 1 modificar

    public ABMColor(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("Colores");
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

        tabla.setModel(modelo);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 390, 220));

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
            operacion = 1;
            btnBorrar.setEnabled(true);
        }
    }

    private void iniciar() {
        operacion = 0;
        txtCodigo.setText((DAOColor.ultcodigo() + 1) + "");
        txtDescripcion.setText("");
        btnBorrar.setEnabled(false);
        modelo.setRowCount(0);
        List<ColorVO> lista = DAOColor.listar();
        for (ColorVO m : lista) {
            modelo.addRow(new Object[]{m.getCodigo(), m.getCo_descripcion()});
        }
        txtDescripcion.requestFocus();
    }

    private void guardar() {
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Cargue la descripción");
            txtDescripcion.requestFocus();
            return;
        }
        ColorVO m = new ColorVO();
        m.setCodigo(Integer.parseInt(txtCodigo.getText().trim()));
        m.setCo_descripcion(txtDescripcion.getText());
        if (operacion == 0 ? DAOColor.alta(m) : DAOColor.modificar(m)) {
            iniciar();
        }
    }

    private void borrar() {
        if (JOptionPane.showConfirmDialog(this, "¿Borrar el registro?", "Borrar", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
                && DAOColor.borrar(Integer.parseInt(txtCodigo.getText().trim()))) {
            iniciar();
        }
    }

    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CÓDIGO", "DESCRIPCIÓN"}, 0) {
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    // End of variables declaration//GEN-END:variables
}
