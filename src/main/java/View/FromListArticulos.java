/*
 * Shows the lines of one sale in a read-only table. The dialog is built empty, and the caller then
 * sets txtCredito and calls setNumventa, which clears the table and reloads it from ventadet. The
 * product description comes from productos. getNumventa gives back the last sale number shown.
 */
package View;

import Util.TableModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Lists the articles of one sale (ventadet with the product's description), for the credit
 * listings: setNumventa(n) fills it. txtCredito shows the credit number when the caller gives it.
 */
public class FromListArticulos extends javax.swing.JDialog {

    private int numventa = 0;

    public FromListArticulos(java.awt.Window parent, boolean modal) {
        // A modal request maps to the default (application) modality and anything else to a
        // modeless dialog, so the caller may keep working while the list is open.
        super(parent, modal ? java.awt.Dialog.DEFAULT_MODALITY_TYPE : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        // The headers and widths are set after initComponents because tabla only exists from then
        // on. The modelo field is already built by then, since field initializers run before the
        // constructor body.
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Articulos de la Venta");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Venta Nro.:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        txtVenta.setEditable(false);
        jPanel1.add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 17, 120, -1));

        jLabel2.setText("Credito Nro.:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, -1));

        txtCredito.setEditable(false);
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 17, 120, -1));

        // The table shows the same TableModel instance that setNumventa refills, so it needs no
        // further setModel call.
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 640, 260));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 325, 110, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(700, 400));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Declared after the methods but initialized before the constructor body runs, which is why
     * initComponents can already use it.
     */
    private TableModel modelo = new TableModel();

    /** Shows the articles of sale numventa that were not deleted. */
    public void setNumventa(int numventa) {
        // Kept so getNumventa can report which sale is on screen.
        this.numventa = numventa;
        txtVenta.setText(String.valueOf(numventa));
        // Clearing first makes each call replace the list instead of appending to it.
        modelo.setRowCount(0);
        // The left join keeps sale lines whose product row is missing. Their description arrives
        // as null and texto shows it as "". Lines marked det_borrado are left out.
        String sql = "select det_codprod, pro_detalle, det_cantidad, det_preciov, det_total from ventadet "
                + "left join productos on pro_codori = det_codprod where det_nro = ? and det_borrado = 0";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Quantity, price and total stay as doubles, not formatted text, so the table
                    // model holds numbers.
                    modelo.addRow(new Object[]{texto(rs.getString(1)), texto(rs.getString(2)),
                        rs.getDouble(3), rs.getDouble(4), rs.getDouble(5)});
                }
            }
        } catch (Exception e) {
            // On failure the rows read before the error stay in the table.
            javax.swing.JOptionPane.showMessageDialog(this, "Error al listar los articulos: " + e.getMessage());
        }
    }

    /**
     * Returns 0 until setNumventa has been called.
     */
    public int getNumventa() {
        return numventa;
    }

    private static String texto(String s) {
        return s == null ? "" : s.trim();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Static, so callers reach it through the class; each new dialog replaces it with its own
     * field.
     */
    public static javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtVenta;
    // End of variables declaration//GEN-END:variables
}
