package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Buscador simple: una lista que se llena mientras se escribe y entrega la fila elegida (Enter o doble clic
 * en la lista, o Aceptar) a quien lo abrió. Cada buscador es una subclase que da el título, las columnas
 * (en el constructor, y luego llama a {@link #busElementos()}), la consulta y qué hacer con la fila elegida.
 */
public abstract class DialogoBuscadorSimple extends javax.swing.JDialog {

    /**
     * initComponents already installs modelo in the table, because field initializers run before
     * this body. The columns are added later by the subclass.
     */
    protected DialogoBuscadorSimple(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
    }

    /** Vuelve a llenar la lista con lo que dice el texto de búsqueda (txtBuscar). */
    protected abstract void busElementos();

    /** Entrega la fila elegida a quien abrió el buscador; después el buscador se cierra. */
    protected abstract void elegir(int fila);

    /** true cuando Aceptar entrega aunque no haya fila elegida (elegir recibe -1); por defecto la pide. */
    protected boolean aceptaSinFila() {
        return false;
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
        // Every insertion or removal, including setting the text from code, refills the list, so
        // each keystroke runs busElementos.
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
                // A double click goes through Aceptar, so the same "is a row selected" rule
                // applies.
                if (evt.getClickCount() == 2) {
                    btnAceptar.doClick();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // Consumed so the table's own Enter binding does not move the selection to the
                    // next row before Aceptar reads it.
                    evt.consume();
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    dispose();
                }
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
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 365, 110, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(660, 440));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Enter in the search box only moves focus to the table and selects the first row, and
        // only when there are rows. A second Enter, now in the table, accepts.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && modelo.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        int fila = tabla.getSelectedRow();
        // Without a selected row nothing happens, unless aceptaSinFila lets elegir receive -1.
        if (fila < 0 && !aceptaSinFila()) {
            return;
        }
        // elegir runs before dispose, so the subclass can still read the table and its fields.
        elegir(fila);
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    /**
     * Built as a field initializer, so it already exists when the constructor calls
     * initComponents.
     */
    protected final TableModel modelo = new TableModel();

    /** Fills the table with the rows of sql, whose ? take params in order. */
    protected void llenar(String sql, Object... params) {
        // Emptied before querying. On error the table is left empty, or holding the rows read
        // before the failure.
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1, so params[0] fills the first ?.
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Reads only as many result columns as the model has, in order. The query must
                // return at least that many; extra columns are ignored.
                int cols = modelo.getColumnCount();
                while (rs.next()) {
                    Object[] fila = new Object[cols];
                    for (int i = 0; i < cols; i++) {
                        Object v = rs.getObject(i + 1);
                        // Strings are trimmed, so a padded "ABC   " is shown as "ABC". Other types
                        // are kept as they come.
                        fila[i] = v instanceof String ? ((String) v).trim() : v;
                    }
                    modelo.addRow(fila);
                }
            }
        } catch (Exception e) {
            // Errors are shown, not thrown, so the search box stays usable.
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
    }

    /** Text of column col of row fila, trimmed ("" for null). */
    protected String valor(int fila, int col) {
        Object v = modelo.getValueAt(fila, col);
        // A null cell gives "" rather than "null".
        return v == null ? "" : v.toString().trim();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected javax.swing.JButton btnAceptar;
    protected javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    /** Donde la subclase agrega sus propios campos. */
    protected javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable tabla;
    protected javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
