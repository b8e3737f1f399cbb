package View;

import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Search of the recorded calls (llamadas): those of the client whose cedula the opener passes
 * (or, with cedula "0", those of the user), filtered by the text typed; Enter or a double click
 * hands the chosen call back to the opener through InterfaceOperacion.numOperaciones(l_nro,
 * cedula), which loads it for modification.
 */
public class FormBusLlamadas extends javax.swing.JDialog {

    private final java.awt.Window padre;
    private int usuario = 0;
    private String cedula = "0";

    public FormBusLlamadas(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.padre = parent;
        initComponents();
        setTitle("Buscar Llamadas");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "FECHA", "HORA", "CEDULA", "CLIENTE", "OBSERVACION"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(250);
        busElementos();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Buscar:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
        });
        txtBuscar.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) {
                busElementos();
            }
            public void removeUpdate(javax.swing.event.DocumentEvent e) {
                busElementos();
            }
            public void changedUpdate(javax.swing.event.DocumentEvent e) {
                busElementos();
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 17, 400, -1));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 600, 300));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 365, 110, -1));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 365, 110, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(660, 440));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && modelo.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        elegir(fila);
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();

    /** Fills the table with the rows of sql, whose ? take params in order. */
    private void llenar(String sql, Object... params) {
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                int cols = modelo.getColumnCount();
                while (rs.next()) {
                    Object[] fila = new Object[cols];
                    for (int i = 0; i < cols; i++) {
                        Object v = rs.getObject(i + 1);
                        fila[i] = v instanceof String ? ((String) v).trim() : v;
                    }
                    modelo.addRow(fila);
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
    }

    private void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        String sql = "select l_nro, l_fecha, l_hora, l_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli), l_observacion "
                + "from llamadas left join clientes on trim(cli_cedula) = trim(l_cliente) where l_borrado = 0 "
                + "and (l_observacion ilike ? or l_fecha ilike ? or cli_nombre ilike ? or cli_apelli ilike ?) ";
        if (cedula == null || cedula.trim().equals("") || cedula.trim().equals("0")) {
            llenar(sql + "and l_usuario = ? order by l_nro desc limit 300", texto, texto, texto, texto, usuario);
        } else {
            llenar(sql + "and trim(l_cliente) = ? order by l_nro desc limit 300", texto, texto, texto, texto, cedula.trim());
        }
    }

    /** Lists the calls of the client cedula ("0": those of the user). */
    public void numOperaciones(int usuario, String cedula) {
        this.usuario = usuario;
        this.cedula = cedula;
        busElementos();
    }

    private void elegir(int fila) {
        if (padre instanceof Util.InterfaceOperacion) {
            ((Util.InterfaceOperacion) padre).numOperaciones(Integer.parseInt(modelo.getValueAt(fila, 0).toString()),
                    modelo.getValueAt(fila, 3) == null ? "" : modelo.getValueAt(fila, 3).toString().trim());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
