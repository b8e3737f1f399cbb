package View;

import Model.CuentaVO;

import Util.InterfaceCuenta;
import Util.InterfaceUsuario;
import Util.TableModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Search of the small tables, chosen by tipo: 1 categorias, 2 ubicacion, 3 cuenta, 5 usuario,
 * 7 marca. Rows are read again as the user types; Enter or a double click on a row chooses it.
 * The chosen code stays in getCodigo() for the caller; tipo 5 also hands it to the owner's
 * busUsuario and tipo 3 the account to the owner's cargaCuenta. modo 1 (the product screens'
 * category search) also shows the category's price percentages.
 */
public class jDialogBuscar extends javax.swing.JDialog {

    private int tipo;
    private int modo;
    private int codigo = 0;

    public jDialogBuscar(java.awt.Window parent, boolean modal, String titulo, int tipo, int modo) {
        super(parent, modal ? java.awt.Dialog.DEFAULT_MODALITY_TYPE : java.awt.Dialog.ModalityType.MODELESS);
        this.tipo = tipo;
        this.modo = modo;
        initComponents();
        setTitle(titulo);
        tabPopular();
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
        codigo = Integer.parseInt(modelo.getValueAt(fila, 0).toString().trim());
        if (tipo == 5 && getOwner() instanceof InterfaceUsuario) {
            ((InterfaceUsuario) getOwner()).busUsuario(codigo);
        }
        if (tipo == 3 && getOwner() instanceof InterfaceCuenta) {
            CuentaVO cuenta = buscaCuenta(codigo);
            if (cuenta != null) {
                ((InterfaceCuenta) getOwner()).cargaCuenta(cuenta);
            }
        }
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();

    private void tabPopular() {
        String[] col = {"CODIGO", "DESCRIPCION"};
        if (tipo == 3) {
            col = new String[]{"CODIGO", "DESCRIPCION", "NRO. CUENTA"};
        }
        if (tipo == 5) {
            col = new String[]{"CODIGO", "NOMBRE", "LOGIN"};
        }
        if (tipo == 1 && modo == 1) {
            col = new String[]{"CODIGO", "DESCRIPCION", "% PRECIO 1", "% PRECIO 2", "% PRECIO 3", "% PRECIO 4"};
        }
        modelo.setColumnIdentifiers(col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
    }

    /** The query of each tipo: code first, then the columns shown; ? is the search text. */
    private String consulta() {
        if (tipo == 1) {
            return "select cat_cod, cat_descri, cat_por1, cat_por2, cat_por3, cat_por4 from categorias "
                    + "where cast(cat_cod as varchar) like ? or cat_descri ilike ? order by cat_descri";
        }
        if (tipo == 2) {
            return "select ub_cod, ub_descri from ubicacion "
                    + "where cast(ub_cod as varchar) like ? or ub_descri ilike ? order by ub_descri";
        }
        if (tipo == 3) {
            return "select cuen_nro, cuen_descripcion, cuen_numcuenta from cuenta where cuen_borrado = 0 "
                    + "and (cuen_numcuenta ilike ? or cuen_descripcion ilike ?) order by cuen_descripcion";
        }
        if (tipo == 5) {
            return "select us_nro, us_nombre, us_login from usuario where us_borrado = 0 "
                    + "and (cast(us_nro as varchar) like ? or us_nombre ilike ? or us_login ilike ?) order by us_nombre";
        }
        if (tipo == 7) {
            return "select mar_cod, mar_descripcion from marca where mar_borrado = 0 "
                    + "and (cast(mar_cod as varchar) like ? or mar_descripcion ilike ?) order by mar_descripcion";
        }
        return null;
    }

    private void busElementos() {
        modelo.setRowCount(0);
        String sql = consulta();
        if (sql == null) {
            return;
        }
        String texto = txtBuscar.getText().trim();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            int n = ps.getParameterMetaData().getParameterCount();
            ps.setString(1, texto + "%");
            for (int i = 2; i <= n; i++) {
                ps.setString(i, "%" + texto + "%");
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

    /** The chosen account, read whole for the owner's cargaCuenta. */
    private CuentaVO buscaCuenta(int nro) {
        String sql = "select cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_sobregiro, cuen_sobregirod, "
                + "cuen_sobregiror, cuen_sobregirop, cuen_sobregiroe, cuen_fondo, cuen_fondod, cuen_fondor, cuen_fondop, "
                + "cuen_fondoe from cuenta where cuen_nro = ?";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, nro);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                CuentaVO c = new CuentaVO();
                c.setCodigo(rs.getInt("cuen_nro"));
                c.setDescripcion(trim(rs.getString("cuen_descripcion")));
                c.setNumcuenta(trim(rs.getString("cuen_numcuenta")));
                c.setBanco(rs.getInt("cuen_banco"));
                c.setSobregiro(rs.getDouble("cuen_sobregiro"));
                c.setSobregirod(rs.getDouble("cuen_sobregirod"));
                c.setSobregiror(rs.getDouble("cuen_sobregiror"));
                c.setSobregirop(rs.getDouble("cuen_sobregirop"));
                c.setSobregiroe(rs.getDouble("cuen_sobregiroe"));
                c.setFondo(rs.getDouble("cuen_fondo"));
                c.setFondod(rs.getDouble("cuen_fondod"));
                c.setFondor(rs.getDouble("cuen_fondor"));
                c.setFondop(rs.getDouble("cuen_fondop"));
                c.setFondoe(rs.getDouble("cuen_fondoe"));
                return c;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer la cuenta: " + e.getMessage());
            return null;
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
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
