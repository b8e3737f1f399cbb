/*
 * Shows the not-voided judicial charges of one client, identified by the trimmed cedula, and marks
 * a chosen one as voided. buscar reloads the table from judiciales and is called at start and
 * again after each void, so a voided row drops out because the query keeps only ju_borrado = 0.
 * Voiding reads the charge number from the first column, asks for confirmation and updates that
 * number for the same client.
 */
package View;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Lists the judicial charges (judiciales) of a client that are not voided and voids the chosen
 * one (ju_borrado = 1). The caller recomputes the client's debt after the dialog closes.
 */
public class FormAnulaJudiciales extends javax.swing.JDialog {

    public FormAnulaJudiciales(javax.swing.JDialog parent, boolean modal, String cedula) {
        super(parent, modal);
        initComponents();
        // A null cedula becomes "" so the trimmed comparisons in buscar and the update never
        // receive null; it is set after initComponents but before buscar, which needs it.
        this.cedula = cedula == null ? "" : cedula.trim();
        // setDataVector with null data fixes the four column headers on the model that
        // initComponents already attached to the table.
        modelo.setDataVector(null, new String[]{"NRO.", "FECHA", "OPERACION", "MONTO"});
        lbCliente.setText("CLIENTE: " + this.cedula);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAnular = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Anular Judiciales");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCliente.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbCliente.setText("CLIENTE:");
        jPanel1.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 450, -1));

        tabla.setModel(modelo);
        // Single selection keeps the choice to one charge per void.
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 450, 200));

        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 245, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 245, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 470, 280));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        int fila = tabla.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected, which stops the void before any
        // database work.
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el judicial a anular");
            return;
        }
        // Column 0 holds ju_nro as the text written by buscar, so it parses back to the same
        // number; e.g. a row "12" voids charge 12.
        int nro = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        int resp = JOptionPane.showConfirmDialog(this, "¿Desea anular el judicial nro. " + nro + "?", "Anular",
                JOptionPane.YES_NO_OPTION);
        if (resp != JOptionPane.YES_OPTION) {
            return;
        }
        // The update also requires the trimmed ju_cliente to equal this cedula, so only a charge
        // of the listed client can be voided.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update judiciales set ju_borrado=1 where ju_nro=? and trim(ju_cliente)=?")) {
            ps.setInt(1, nro);
            ps.setString(2, cedula);
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al anular judicial: " + e.getMessage());
            // On failure the method returns before buscar, so the table keeps showing the row as
            // it was.
            return;
        }
        buscar();
    }//GEN-LAST:event_btnAnularActionPerformed

    private void buscar() {
        // Clearing first keeps repeated calls from appending the same rows twice.
        modelo.setRowCount(0);
        String sql = "select ju_nro, ju_fecha, ju_tipoperacion, ju_monto from judiciales "
                + "where trim(ju_cliente)=? and ju_borrado=0 order by ju_nro";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new Object[]{String.valueOf(rs.getInt("ju_nro")), ut.trim(rs.getString("ju_fecha")),
                        operacion(rs.getInt("ju_tipoperacion")), ut.cambDecimal(rs.getDouble("ju_monto"))});
                }
            }
        } catch (Exception e) {
            // A failed load leaves the table empty, since the rows were cleared before the query.
            JOptionPane.showMessageDialog(this, "Error al buscar judiciales: " + e.getMessage());
        }
    }

    /** The operation names of the judicial screens' combo: 1 honorarios, 2 notificaciones, 3 embargos. */
    private String operacion(int tipo) {
        switch (tipo) {
            case 1:
                return "1 - HONORARIOS";
            case 2:
                return "2 - NOTIFICACIONES";
            case 3:
                return "3 - EMBARGOS";
            default:
                // Codes outside 1..3 are shown as the bare number instead of failing.
                return String.valueOf(tipo);
        }
    }

    //VARIABLES
    private String cedula;
    private utGen ut = new utGen();
    /**
     * Overriding isCellEditable makes every cell read-only, so a double click cannot change the
     * number the void reads from column 0.
     */
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JButton btnSalir;
    // End of variables declaration//GEN-END:variables
}
