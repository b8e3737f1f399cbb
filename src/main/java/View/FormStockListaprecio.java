package View;

import Model.UsuarioVO;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Stock and price list of one deposit: lists the products with their stock and lot as the user types;
 * Enter or a double click hands the product, deposit and lot to the owner's locProducto. F6 shows the
 * purchase price where verificarF6 allowed it.
 */
public class FormStockListaprecio extends javax.swing.JDialog implements InterfaceSeguridad {

    private int deposito;
    private int usuario = 0;
    private UsuarioVO usua;
    /** Whether F6 may show the purchase price column: set by verificarF6 from the user's rights. */
    private boolean permiteF6 = false;
    private javax.swing.JComboBox<String> cmbDeposito = new javax.swing.JComboBox<>();

    public FormStockListaprecio(java.awt.Window parent, boolean modal, int deposito) {
        super(parent, modal ? java.awt.Dialog.DEFAULT_MODALITY_TYPE : java.awt.Dialog.ModalityType.MODELESS);
        this.deposito = deposito;
        initComponents();
        setTitle("Stock y Lista de Precios");
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 17, 300, -1));
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 17, 230, -1));
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DETALLE", "P. COMPRA", "P. BASE", "P. MAYOR", "P. CREDITO", "STOCK", "LOTE"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(260);
        muestraCompra(false);
        carDeposito();
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                busElementos();
            }
        });
        java.awt.event.KeyAdapter f6 = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F6 && permiteF6) {
                    muestraCompra(tabla.getColumnModel().getColumn(2).getMaxWidth() == 0);
                }
            }
        };
        txtBuscar.addKeyListener(f6);
        tabla.addKeyListener(f6);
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

    /** The deposits; the one passed in (or else the configured one) is selected. */
    private void carDeposito() {
        int elegido = deposito > 0 ? deposito : Conexion.getConf().getPc_deposito();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select dep_nro, dep_descripcion from deposito where dep_borrado = 0 order by dep_nro");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                cmbDeposito.addItem(rs.getInt(1) + " - " + texto(rs.getString(2)));
                if (rs.getInt(1) == elegido) {
                    cmbDeposito.setSelectedIndex(cmbDeposito.getItemCount() - 1);
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer los depositos: " + e.getMessage());
        }
    }

    private int depositoElegido() {
        Object item = cmbDeposito.getSelectedItem();
        return item == null ? deposito : Integer.parseInt(item.toString().split(" - ")[0].trim());
    }

    private void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        llenar("select pro_codori, pro_detalle, pro_coststo, pro_venta1, pro_venta2, pro_venta3, sto_cantidad, sto_lote "
                + "from productos join depstock on sto_codprod = pro_codori and sto_borrado = 0 and sto_deposito = ? "
                + "where pro_borrado = 0 and (pro_detalle ilike ? or pro_codori ilike ?) order by pro_detalle limit 300",
                depositoElegido(), texto, texto);
    }

    /** Hands the product, deposit and lot to the owner's locProducto. */
    private void elegir(int fila) {
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).locProducto(texto(modelo.getValueAt(fila, 0)), depositoElegido(),
                    texto(modelo.getValueAt(fila, 7)));
        }
    }

    private void muestraCompra(boolean ver) {
        javax.swing.table.TableColumn c = tabla.getColumnModel().getColumn(2);
        c.setMinWidth(0);
        c.setMaxWidth(ver ? Integer.MAX_VALUE : 0);
        c.setPreferredWidth(ver ? 90 : 0);
    }

    private static String texto(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /** F6 (show the purchase price) is allowed to administrators and users with the purchase right. */
    public void verificarF6() {
        UsuarioVO u = usua != null ? usua : Conexion.getUsua();
        permiteF6 = u != null && (u.getAdministrador() == 1 || u.getCompra() == 1);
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
