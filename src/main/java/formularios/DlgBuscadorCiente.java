package formularios;

import Util.InterfaceClientes;
import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;
import utilidades.ClienteBean;
import utilidades.InterfaceCliente;

/**
 * Client search: lists clientes by cedula, name or surname as the user types; Enter or a double
 * click chooses one. The cedula stays in getCodigo() and is handed back as setOrigen says.
 */
public class DlgBuscadorCiente extends javax.swing.JDialog {

    private int origen = 0;
    private String codigo = "";

    public DlgBuscadorCiente(java.awt.Window parent, boolean modal, String titulo) {
        super(parent, modal ? java.awt.Dialog.DEFAULT_MODALITY_TYPE : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        setTitle(titulo);
        modelo.setColumnIdentifiers(new String[]{"CEDULA", "NOMBRE", "APELLIDO", "R.U.C.", "TELEFONO", "DIRECCION"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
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
        String texto = txtBuscar.getText().trim();
        llenar("select cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_tel, cli_direc from clientes "
                + "where cli_cedula like ? or cli_nombre ilike ? or cli_apelli ilike ? "
                + "or trim(cli_nombre) || ' ' || trim(cli_apelli) ilike ? order by cli_nombre, cli_apelli limit 300",
                texto + "%", "%" + texto + "%", "%" + texto + "%", "%" + texto + "%");
    }

    /**
     * Hands the chosen cedula back as the origen says: 18 to Solmelix.Form_ticket, 0 (not set)
     * as a ClienteBean to an owner that shows whole clients, otherwise to the owner's buscaCliente.
     */
    private void elegir(int fila) {
        codigo = modelo.getValueAt(fila, 0).toString().trim();
        if (origen == 18) {
            // Form_ticket's owner is null: its static pasardatos takes the cedula. Reached by name so
            // that this dialog does not need that screen to build.
            try {
                Class.forName("Solmelix.Form_ticket").getMethod("pasardatos", String.class).invoke(null, codigo);
            } catch (ReflectiveOperationException e) {
                javax.swing.JOptionPane.showMessageDialog(this, "No se pudo pasar el cliente: " + e);
            }
        } else if (origen == 0 && getOwner() instanceof InterfaceCliente) {
            ((InterfaceCliente) getOwner()).VisualizarCliente(buscaBean(codigo));
        } else if (getOwner() instanceof InterfaceClientes) {
            ((InterfaceClientes) getOwner()).buscaCliente(codigo);
        }
    }

    /** The whole clientes row of the cedula, each column in the ClienteBean field of its name. */
    private ClienteBean buscaBean(String cedula) {
        ClienteBean bean = new ClienteBean();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select * from clientes where cli_cedula = ?")) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    java.sql.ResultSetMetaData md = rs.getMetaData();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        pasaCampo(bean, md.getColumnName(i), rs.getObject(i));
                    }
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer el cliente: " + e.getMessage());
        }
        return bean;
    }

    private static void pasaCampo(ClienteBean bean, String columna, Object valor) {
        try {
            java.lang.reflect.Field f = ClienteBean.class.getDeclaredField(columna);
            f.setAccessible(true);
            Class<?> t = f.getType();
            if (valor == null) {
                if (t == String.class) {
                    f.set(bean, "");
                }
            } else if (t == String.class) {
                f.set(bean, valor.toString().trim());
            } else if (t == Integer.class || t == int.class) {
                f.set(bean, ((Number) valor).intValue());
            } else if (t == Double.class) {
                f.set(bean, ((Number) valor).doubleValue());
            }
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            // a column the bean does not carry
        }
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    public String getCodigo() {
        return codigo;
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
