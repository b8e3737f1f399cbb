/*
 * Lists records with the query that the subclass supplies and shows them in a read-only table. The
 * row selected there is voided by running every supplied statement, in array order, inside one
 * transaction. The list loads during construction and reloads after each successful void, when the
 * reason field is also cleared. The user code is read once, in the constructor, and only the
 * ie_motivoelimina statements use it together with the reason, the date and time, and the machine
 * name.
 */
package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Anula un registro vivo elegido de una lista (con el motivo que se escribe): la subclase da el título, la consulta
 * que lista (número primero), las cabeceras y las sentencias que lo anulan, cada una con el número como último ?.
 * Una sentencia sobre ingresoegreso (la que nombra ie_motivoelimina) toma antes fecha y hora, máquina, usuario y motivo.
 */
public class DialogoAnularRegistro extends javax.swing.JDialog {

    /**
     * Runs with no parameters. Its first column must hold the record number as an integer, because
     * btnAnular parses column 0.
     */
    private final String LISTA;
    /**
     * Run in array order on one connection. A statement that mentions ie_motivoelimina takes four
     * leading parameters before the number.
     */
    private final String[] ANULA;

    /**
     * columnas gives the table headers only; the width of each row comes from the result of LISTA.
     */
    protected DialogoAnularRegistro(java.awt.Frame parent, boolean modal, String titulo, String lista, Object[] columnas, String... anula) {
        super(parent, modal);
        LISTA = lista;
        ANULA = anula;
        modelo.setColumnIdentifiers(columnas);
        initComponents(titulo);
        // When no user is logged in, 0 is recorded as the voiding user.
        usuario = Conexion.getUsua() == null ? 0 : Conexion.getUsua().getCodigo();
        // Loads the list in the constructor, before the dialog is shown.
        btnBuscar.doClick();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents(String titulo) {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The same title labels both the window and the panel border.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(titulo));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Selection is left at the table default. With several rows selected, getSelectedRow
        // returns the first one, and only that record is voided.
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 25, 660, 300));

        jLabel1.setText("Motivo:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, -1, -1));
        jPanel1.add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 335, 300, -1));

        btnBuscar.setText("ACTUALIZAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 335, 100, -1));

        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(485, 335, 90, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 335, 90, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 375));

        setSize(new java.awt.Dimension(715, 430));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Lists the live records that can be voided. */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Clearing first keeps repeated refreshes from adding rows on top of each other.
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(LISTA);
                ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] fila = new Object[n];
                for (int i = 0; i < n; i++) {
                    Object v = rs.getObject(i + 1);
                    // Doubles are formatted by ut.cambDecimal; other values become trimmed text,
                    // and null becomes "". Every cell therefore holds a string, which is why
                    // column 0 is parsed back into a number later.
                    fila[i] = v instanceof Double ? ut.cambDecimal((Double) v) : (v == null ? "" : v.toString().trim());
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar " + e);
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    /** Voids the selected record (and its cash movement) after asking for the reason. */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione un registro");
            return;
        }
        if (txtMotivo.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el motivo de la anulacion");
            txtMotivo.requestFocus();
            return;
        }
        // For example, a first cell of "15" gives record 15.
        int nro = Integer.parseInt(tabla.getValueAt(fila, 0).toString().trim());
        if (JOptionPane.showConfirmDialog(this, "Desea anular el registro " + nro + "?", "Anular", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // With autocommit off, either every statement in ANULA takes effect or none does.
            con.setAutoCommit(false);
            try {
            for (String sql : ANULA) {
                try (PreparedStatement ps = con.prepareStatement(sql)) {
                    int p = 1;
                    // The statement is recognized by its SQL text. It binds date and time, machine
                    // name, user and the uppercased reason to positions 1 to 4, so p ends at 5 for
                    // the number.
                    if (sql.contains("ie_motivoelimina")) {
                        ps.setString(p++, ut.fechaActual() + " " + ut.getHora());
                        ps.setString(p++, ut.nombrePC());
                        ps.setInt(p++, usuario);
                        ps.setString(p++, txtMotivo.getText().trim().toUpperCase());
                    }
                    // In statements without the audit fields, p is still 1, so the number is the
                    // only parameter.
                    ps.setInt(p, nro);
                    ps.executeUpdate();
                }
            }
            con.commit();
            } catch (Exception ex) {
                // Rolls back and rethrows, so the outer catch reports the error and the success
                // message is skipped.
                con.rollback();
                throw ex;
            } finally {
                // Restores autocommit before try-with-resources closes the connection.
                con.setAutoCommit(true);
            }
            JOptionPane.showMessageDialog(this, "Anulado correctamente");
            txtMotivo.setText("");
            // Reloads the list from LISTA so that the table reflects the changes just committed.
            btnBuscar.doClick();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al anular " + e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    //VARIABLES
    private int usuario;
    /**
     * Provides the decimal formatting, current date, time and machine name used above.
     */
    private utGen ut = new utGen();
    /**
     * Cells are not editable, so the table serves only for choosing a row.
     */
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
}
