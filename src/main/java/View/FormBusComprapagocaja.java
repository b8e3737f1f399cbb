package View;

import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Search of the purchases to pay at the cash desk (FormPagocompracaja): cash purchases not yet
 * paid (compracon_cab com_pagado = 0) and credit purchases with a balance (compracre_cab com_total -
 * com_entrpar > 0), by invoice number or supplier as the user types. numOperacion sets which: 1 cash, 2 credit,
 * 3 both. The chosen one goes back through InterfaceOperacion.numOperaciones(com_nro, "CONTADO" or
 * "CREDITO").
 */
public class FormBusComprapagocaja extends javax.swing.JDialog implements Util.InterfaceOperacion {

    private final java.awt.Window padre;
    private int tipo = 3;

    public FormBusComprapagocaja(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.padre = parent;
        initComponents();
        setTitle("Buscar Compras a Pagar");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "TIPO", "FECHA", "FACTURA", "PROVEEDOR", "TOTAL"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
        busElementos();
    }

    /** 1 lists the cash purchases, 2 the credit ones, 3 both. */
    @Override
    public void numOperacion(int numero) {
        tipo = numero;
        busElementos();
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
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
        String contado = "select com_nro, 'CONTADO', com_fecha, com_nrofact, prov_descr, com_total from compracon_cab "
                + "left join proveedores on prov_cod = com_proveedor where com_activo = 0 and com_pagado = 0 "
                + "and (com_nrofact ilike ? or prov_descr ilike ?)";
        String credito = "select com_nro, 'CREDITO', com_fecha, com_nrofact, prov_descr, com_total - com_entrpar from compracre_cab "
                + "left join proveedores on prov_cod = com_prove where com_activo = 0 and com_total - coalesce(com_entrpar, 0) > 0 "
                + "and (com_nrofact ilike ? or prov_descr ilike ?)";
        if (tipo == 1) {
            llenar(contado + " order by 1 desc limit 300", texto, texto);
        } else if (tipo == 2) {
            llenar(credito + " order by 1 desc limit 300", texto, texto);
        } else {
            llenar(contado + " union all " + credito + " order by 2, 1 desc limit 300", texto, texto, texto, texto);
        }
    }

    private void elegir(int fila) {
        if (padre instanceof Util.InterfaceOperacion) {
            ((Util.InterfaceOperacion) padre).numOperaciones(Integer.parseInt(modelo.getValueAt(fila, 0).toString()),
                    modelo.getValueAt(fila, 1).toString());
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
