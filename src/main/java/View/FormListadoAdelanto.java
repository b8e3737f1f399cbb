package View;

import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Salary advances (adelanto) of an employee between two dates (dd/MM/yyyy), not deleted and, with
 * liquidado 0, not yet settled (1: already settled). Typing filters by observation; Aceptar puts
 * the total of the rows listed into the advance field of the settlement being edited
 * (FormModificarDatosLiquidacion.txtadelanto).
 */
public class FormListadoAdelanto extends javax.swing.JDialog {

    private static FormListadoAdelanto actual;
    private static String desde = "";
    private static String hasta = "";
    private static String empleado = "0";
    private final int liquidado;
    private double total = 0;
    private Util.utGen ut = new Util.utGen();

    public FormListadoAdelanto(java.awt.Frame parent, boolean modal, int liquidado) {
        super(parent, modal);
        this.liquidado = liquidado;
        actual = this;
        initComponents();
        setTitle("Listado de Adelantos");
        modelo.setColumnIdentifiers(new String[]{"NRO.", "RECIBO", "FECHA", "MONTO", "OBSERVACION"});
        tabla.getColumnModel().getColumn(4).setPreferredWidth(250);
    }

    /** Sets the employee and the dates of the dialog last created and lists its advances. */
    public static void pasar(String fdesde, String fhasta, String emp) {
        desde = fdesde;
        hasta = fhasta;
        empleado = emp == null || emp.trim().equals("") ? "0" : emp.trim();
        if (actual != null) {
            actual.busElementos();
        }
    }

    /** Sum of the amounts listed. */
    public double getTotal() {
        return total;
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
        lbTotal = new javax.swing.JLabel();
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 300, -1));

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
        elegir(tabla.getSelectedRow());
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
        int emp;
        try {
            emp = Integer.parseInt(empleado);
        } catch (NumberFormatException e) {
            emp = 0;
        }
        llenar("select ad_nro, ad_nrorecibo, ad_fecha, ad_monto, ad_observacion from adelanto "
                + "where ad_borrado = 0 and ad_liquidado = ? and ad_empleado = ? and coalesce(ad_observacion, '') ilike ? "
                + "and to_date(trim(ad_fecha), 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                + "order by ad_nro", liquidado, emp, texto, desde, hasta);
        total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ((Number) modelo.getValueAt(i, 3)).doubleValue();
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
    }

    private void elegir(int fila) {
        if (FormModificarDatosLiquidacion.txtadelanto != null) {
            FormModificarDatosLiquidacion.txtadelanto.setText(ut.cambDecimal(total));
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
