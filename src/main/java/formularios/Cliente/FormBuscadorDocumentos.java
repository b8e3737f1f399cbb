/*
 * Builds a reusable pick-list dialog from a SQL query with one ? parameter and an IntConsumer that
 * receives the chosen code. Each change to the search text reruns the query into a two-column
 * table. SELECCIONAR, a double click or Enter on the table parses column 0 of the selected row as
 * an int, passes it to the consumer and closes the dialog. The constructor runs the query once
 * with an empty pattern, so the dialog opens with every record the query allows.
 */
package formularios.Cliente;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Search of the document types (documentos); the chosen one is loaded into FormAdministrarDocumento.
 * FormBuscadorTipocliente is the same search over another table (the protected constructor).
 */
public class FormBuscadorDocumentos extends javax.swing.JDialog {

    public FormBuscadorDocumentos(java.awt.Frame parent, boolean modal) {
        // Binds the documentos query and FormAdministrarDocumento.pasarID as the receiver of the
        // chosen code.
        this(parent, modal, "BUSCAR DOCUMENTOS",
                "SELECT doc_id, doc_tipo FROM documentos WHERE coalesce(doc_borrado,0) = 0 AND doc_tipo ILIKE ? ORDER BY doc_id",
                FormAdministrarDocumento::pasarID);
    }

    /**
     * The search of the records that sql lists (code and description; its ? takes the text typed); the chosen
     * code goes to pasar.
     */
    protected FormBuscadorDocumentos(java.awt.Frame parent, boolean modal, String titulo, String sql, java.util.function.IntConsumer pasar) {
        super(parent, modal);
        // sql and pasar are set before initComponents and buscar, because buscar needs sql as soon
        // as the constructor calls it.
        this.sql = sql;
        this.pasar = pasar;
        initComponents(titulo);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String titulo) {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Buscar:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        // All three events rerun the query. Each keystroke opens its own connection and rebuilds
        // the table.
        txtBuscar.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent evt) {
                buscar();
            }
            public void removeUpdate(javax.swing.event.DocumentEvent evt) {
                buscar();
            }
            public void changedUpdate(javax.swing.event.DocumentEvent evt) {
                buscar();
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 380, -1));

        tabla.setModel(modelo);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // A double click reaches this handler because the model makes every cell
                // read-only, so JTable never starts editing.
                if (evt.getClickCount() == 2) {
                    btnAceptar.doClick();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // Consuming Enter keeps JTable's own Enter binding from moving the selection
                    // to the next row, so the highlighted row is the one passed on.
                    evt.consume();
                    btnAceptar.doClick();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 440, 250));

        btnAceptar.setText("SELECCIONAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 300, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 335));

        setSize(new java.awt.Dimension(490, 390));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Lists the live records whose description contains the text typed. */
    private void buscar() {
        modelo.setRowCount(0);
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            // The typed text goes into the query's single ? wrapped in %. Any % or _ the user
            // types therefore also acts as a wildcard.
            ps.setString(1, "%" + txtBuscar.getText().trim() + "%");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Null descriptions are shown as "" so the table never holds null text.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2) == null ? "" : rs.getString(2).trim()});
                }
            }
        } catch (Exception e) {
            // Because the search runs on every text change, a failing query shows this message
            // once per change.
            JOptionPane.showMessageDialog(this, "Error al buscar " + e);
        }
    }

    /** Hands the chosen record back to the screen that opened the search. */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        int fila = tabla.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected, which also covers an empty table.
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione un registro");
            return;
        }
        // The code is read back from the table as text and parsed, and the receiver runs before
        // the dialog is disposed.
        pasar.accept(Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    //VARIABLES
    private final String sql;
    private final java.util.function.IntConsumer pasar;
    /**
     * Read-only cells keep double clicks and Enter acting as selection instead of editing.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CODIGO", "DESCRIPCION"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnAceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
