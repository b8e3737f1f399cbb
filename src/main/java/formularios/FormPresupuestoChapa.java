/*
 * Edits the budget for one chassis's plate paperwork as one amount per item of ITEMS, each stored
 * in its own presupuestochapa column, with their sum in prc_total. A search loads the live row
 * with the highest prc_id for that chassis into the editable table, and remembers its id and
 * chassis in idPresupuesto and chasisBuscado. The search can be typed or started by pasarcliente
 * from a client's id. Saving reuses that id while the chassis is unchanged, inserts a fresh row
 * when none exists, then writes every amount and the total in a single UPDATE. Login must run
 * before saving so the user id is set.
 */
package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Budget (presupuesto) of the plate paperwork of one chassis: the amount of each item
 * (interdiccion, verificacion, tasas, inscripcion...) kept in one row of presupuestochapa.
 * Saving updates the live row of the chassis, or adds one when it has none.
 */
public class FormPresupuestoChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    /** Item labels and the presupuestochapa column holding each total, in table order. */
    public static final String[][] ITEMS = {
        {"INTERDICCION", "prc_totalinterdiccion"}, {"VERIFICACION", "prc_totalverificacion"},
        {"TASA JUDICIAL", "prc_totaltasajudicial"}, {"INSCRIPCION", "prc_totalinscripcion"},
        {"TASA FIJA", "prc_totaltasafija"}, {"INTERES BANCARIO", "prc_interesbancario"},
        {"JUDICIAL PRENDA", "prc_totaljudicialprenda"}, {"ROGGIO", "prc_totalroggio"},
        {"ESCRIBANO", "prc_totalescribano"}, {"WILMAR", "prc_totalwilmar"},
        {"OTROS SURGIMIENTO", "prc_totalotrosurgimiento"}, {"CEDULA", "prc_totalcantidadcedula"}};

    public FormPresupuestoChapa(java.awt.Window parent, boolean modal) {
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        // One table row per item, in ITEMS order, so table row i always matches ITEMS[i]; valor,
        // the load after a search and the UPDATE parameters all rely on this.
        for (String[] item : ITEMS) {
            modelo.addRow(new Object[]{item[0], "0"});
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        lblCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PRESUPUESTO CHAPA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Chasis:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Enter in the chassis field runs the same search as the button.
                btnBuscar.doClick();
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 220, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 100, -1));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 390, 20));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 390, 230));

        jLabel2.setText("Total:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, -1, -1));
        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 305, 130, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 305, 95, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 305, 90, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 410, 340));

        setSize(new java.awt.Dimension(440, 390));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Loads the live budget of the chassis typed, or zeros when it has none. */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        String chasis = txtChasis.getText().trim();
        // These values are reset before the lookup, so a blank chassis, a chassis with no live
        // budget or a failed query leaves zeros and no stale id from an earlier search.
        for (int i = 0; i < ITEMS.length; i++) {
            modelo.setValueAt("0", i, 1);
        }
        idPresupuesto = 0;
        chasisBuscado = "";
        if (chasis.isEmpty()) {
            // A blank chassis stops here, before the total field is refreshed.
            return;
        }
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT * FROM presupuestochapa WHERE trim(prc_chasis) = ? AND prc_borrado = 0 ORDER BY prc_id DESC")) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    idPresupuesto = rs.getInt("prc_id");
                    for (int i = 0; i < ITEMS.length; i++) {
                        modelo.setValueAt(ut.cambDecimal(rs.getDouble(ITEMS[i][1])), i, 1);
                    }
                }
            }
            // This is set only when the query ran without error, so after a failure the save looks
            // the chassis up again.
            chasisBuscado = chasis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar presupuesto " + e);
        }
        // The total is recomputed from the table rather than read from prc_total.
        txtTotal.setText(ut.cambDecimal(total()));
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // Commits a value still being typed in a cell; without this, the cell being edited would
        // be saved with its previous value.
        if (tabla.isEditing()) {
            tabla.getCellEditor().stopCellEditing();
        }
        String chasis = txtChasis.getText().trim();
        if (chasis.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el chasis");
            txtChasis.requestFocus();
            return;
        }
        double total = total();
        // Builds one "column = ?, " per item. With the 12 items, the UPDATE has parameters 1 to 12
        // for the items, 13 for prc_total and 14 for prc_id.
        StringBuilder set = new StringBuilder();
        for (String[] item : ITEMS) {
            set.append(item[1]).append(" = ?, ");
        }
        try (Connection con = jdbc.Conexion.conectar()) {
            // If the chassis was typed over without a new search, the id is looked up for the new
            // chassis so the amounts are not written onto the budget searched before. The amounts
            // on screen are kept and saved under the new chassis.
            if (!chasis.equals(chasisBuscado)) {
                try (PreparedStatement ps = con.prepareStatement("SELECT prc_id FROM presupuestochapa WHERE trim(prc_chasis) = ? AND prc_borrado = 0 ORDER BY prc_id DESC")) {
                    ps.setString(1, chasis);
                    try (ResultSet rs = ps.executeQuery()) {
                        idPresupuesto = rs.next() ? rs.getInt(1) : 0;
                    }
                }
                chasisBuscado = chasis;
            }
            // When there is no live budget, an empty row is inserted first with the next prc_id,
            // today's date, the user, the PC name and the deposit. The UPDATE below then fills in
            // its amounts, so every save ends with that same update.
            if (idPresupuesto == 0) {
                try (PreparedStatement ps = con.prepareStatement("SELECT coalesce(max(prc_id),0) + 1 FROM presupuestochapa");
                        ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    // idPresupuesto keeps this new id, so a second save of the same chassis
                    // updates this row instead of inserting another.
                    idPresupuesto = rs.getInt(1);
                }
                try (PreparedStatement ps = con.prepareStatement("INSERT INTO presupuestochapa(prc_id, prc_chasis, prc_fecha, prc_usuario, prc_pc, prc_deposito, prc_borrado) VALUES (?, ?, ?, ?, ?, ?, 0)")) {
                    ps.setInt(1, idPresupuesto);
                    ps.setString(2, chasis);
                    ps.setString(3, ut.fechaActual());
                    ps.setInt(4, usuario);
                    ps.setString(5, ut.nombrePC());
                    ps.setInt(6, jdbc.Conexion.getConf().getPc_deposito());
                    ps.executeUpdate();
                }
            }
            try (PreparedStatement ps = con.prepareStatement("UPDATE presupuestochapa SET " + set + "prc_total = ? WHERE prc_id = ?")) {
                for (int i = 0; i < ITEMS.length; i++) {
                    ps.setDouble(i + 1, valor(i));
                }
                ps.setDouble(ITEMS.length + 1, total);
                ps.setInt(ITEMS.length + 2, idPresupuesto);
                ps.executeUpdate();
            }
            txtTotal.setText(ut.cambDecimal(total));
            JOptionPane.showMessageDialog(this, "Presupuesto guardado");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar presupuesto " + e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private double valor(int fila) {
        Object v = modelo.getValueAt(fila, 1);
        // A null cell counts as 0; any other value goes through cambNumero on its text.
        return v == null ? 0 : ut.cambNumero(v.toString());
    }

    private double total() {
        // Sum of all item rows; for example, INTERDICCION 100000, VERIFICACION 50000 and the rest
        // 0 give 150000.
        double t = 0;
        for (int i = 0; i < ITEMS.length; i++) {
            t += valor(i);
        }
        return t;
    }

    /** Shows the client and loads the budget of the client's plate chassis, if any. */
    public void pasarcliente(String cedula) {
        // One query returns the client's full name and the greatest chassis among that client's
        // live sales in ventacre. The cedula is trimmed on both sides of each comparison.
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT trim(cli_nombre) || ' ' || trim(cli_apelli), "
                        + "(SELECT max(venc_chasis) FROM ventacre WHERE trim(venc_cliente) = trim(cli_cedula) AND venc_borrado = 0) "
                        + "FROM clientes WHERE trim(cli_cedula) = ?")) {
            ps.setString(1, cedula == null ? "" : cedula.trim());
            try (ResultSet rs = ps.executeQuery()) {
                // If no client matches, the label and the table are left as they were.
                if (rs.next()) {
                    lblCliente.setText("CLIENTE: " + cedula.trim() + " - " + rs.getString(1));
                    // With no live sale the subquery gives null, so only the client is shown and
                    // no search runs. Otherwise the chassis is filled in and the search loads its
                    // budget.
                    if (rs.getString(2) != null) {
                        txtChasis.setText(rs.getString(2).trim());
                        btnBuscar.doClick();
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed; no message is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // usuario is written as prc_usuario when a new budget row is inserted.
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;
    /**
     * prc_id of the live budget for chasisBuscado, or 0 while there is none.
     */
    private int idPresupuesto;
    /**
     * Chassis that idPresupuesto belongs to; it is compared with the typed chassis on save.
     */
    private String chasisBuscado = "";
    private utGen ut = new utGen();
    /**
     * Only the MONTO column is editable; the CONCEPTO labels come from ITEMS.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CONCEPTO", "MONTO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 1;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration//GEN-END:variables
}
