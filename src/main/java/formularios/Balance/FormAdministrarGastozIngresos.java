/*
 * Links one balance line to an expense code, an income code, or both. The constructor fills both
 * combos from tip_gasto and tip_ingreso, and the caller then passes the line through pasardatos
 * before the user saves. Guardar inserts a gastoxingreso_balance row holding the two codes, the
 * line's detail and currency, the chosen tipo and the previous-balance flag. In the same
 * transaction it repoints the line (lid_tipo, lid_gastoxingresos) to that new row.
 */
package formularios.Balance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Gives a manual line of a balance (TABLA MANUAL) the expense and income codes it is computed
 * from: a gastoxingreso_balance record (tip_gasto, tip_ingreso, detail, currency) is created and
 * the line becomes a GASTOS X OTROS INGRESOS line pointing to it.
 */
public class FormAdministrarGastozIngresos extends javax.swing.JDialog {

    public FormAdministrarGastozIngresos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargarCombos();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbDetalle = new javax.swing.JLabel();
        cmbGasto = new javax.swing.JComboBox<>();
        cmbIngreso = new javax.swing.JComboBox<>();
        // The item index is also the stored gib_tipo value: index 0 is 0 PASIVO and index 1 is 1
        // ACTIVO, so the order of these two items must not change.
        cmbTipo = new javax.swing.JComboBox<>(new String[]{"0 - PASIVO", "1 - ACTIVO"});
        chkSaldo = new javax.swing.JCheckBox("Sumar saldo anterior");
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Codigos de Gastos y Otros Ingresos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, -1));
        getContentPane().add(new javax.swing.JLabel("GASTO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        getContentPane().add(cmbGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 330, -1));
        getContentPane().add(new javax.swing.JLabel("INGRESO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        getContentPane().add(cmbIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 330, -1));
        getContentPane().add(new javax.swing.JLabel("TIPO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 160, -1));
        getContentPane().add(chkSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 100, -1, -1));
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 140, 115, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(315, 140, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    private void cargarCombos() {
        // A leading code-0 item lets the user leave one side empty; guardar reads code 0 as none
        // and refuses only when both sides are 0.
        cmbGasto.addItem("0 - NINGUNO");
        cmbIngreso.addItem("0 - NINGUNO");
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("select tg_codigo, tg_descripcion from tip_gasto where coalesce(tg_borrado,0) = 0 order by tg_codigo");
                 ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Items are built as "code - description" because codigo parses the code back
                    // from that text; code 7 with description VIATICOS gives "7 - VIATICOS".
                    cmbGasto.addItem(rs.getInt(1) + " - " + rs.getString(2));
                }
            }
            try (PreparedStatement ps = con.prepareStatement("select ti_codigo, ti_descripcion from tip_ingreso where coalesce(ti_borrado,0) = 0 order by ti_codigo");
                 ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    cmbIngreso.addItem(rs.getInt(1) + " - " + rs.getString(2));
                }
            }
        } catch (Exception e) {
            // On a failure the combos keep whatever was added so far, at least the NINGUNO items.
            e.printStackTrace();
        }
    }

    /** The balance line (lid_id), its detail and its currency (1 guaranies, 2 dollars). */
    public void pasardatos(int id, String detalle, int moneda) {
        // Must be called before guardar; otherwise id stays 0, detalle stays empty and moneda
        // stays 1, and those are the values guardar writes.
        this.id = id;
        this.detalle = detalle == null ? "" : detalle.trim();
        this.moneda = moneda;
        lbDetalle.setText("LINEA " + id + ": " + this.detalle);
    }

    private static int codigo(Object item) {
        // Takes the text before the first " - ": "12 - FLETES" gives 12 and "0 - NINGUNO" gives 0.
        // It still works when a description itself contains " - ".
        return Integer.parseInt(item.toString().split(" - ")[0].trim());
    }

    private void guardar() {
        int gasto = codigo(cmbGasto.getSelectedItem());
        int ingreso = codigo(cmbIngreso.getSelectedItem());
        // With both combos on NINGUNO the save is refused before any database work.
        if (gasto == 0 && ingreso == 0) {
            JOptionPane.showMessageDialog(this, "Seleccione un gasto o un ingreso");
            return;
        }
        try (Connection con = Conexion.conectar()) {
            // Autocommit is off so the insert and the line update commit together; if either
            // throws, commit is never reached and neither change is committed.
            con.setAutoCommit(false);
            int idGastoxIngreso;
            // gib_sucursal is fixed at 1 and gib_borrado at 0. The returning clause hands back the
            // generated gib_id that the line update needs.
            try (PreparedStatement ps = con.prepareStatement("insert into gastoxingreso_balance (gib_gasto, gib_ingreso, gib_detalle, gib_sucursal, gib_moneda, "
                    + "gib_borrado, gib_sumasaldoanterior, gib_tipo) values (?,?,?,1,?,0,?,?) returning gib_id")) {
                ps.setInt(1, gasto);
                ps.setInt(2, ingreso);
                ps.setString(3, detalle);
                ps.setInt(4, moneda);
                ps.setInt(5, chkSaldo.isSelected() ? 1 : 0);
                ps.setInt(6, cmbTipo.getSelectedIndex());
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    idGastoxIngreso = rs.getInt(1);
                }
            }
            // The line switches to the GASTOS X OTROS INGRESOS type and takes the new record's id,
            // replacing any earlier link it had.
            try (PreparedStatement ps = con.prepareStatement("update listadobalances_detalle set lid_tipo = 'GASTOS X OTROS INGRESOS', lid_gastoxingresos = ? where lid_id = ?")) {
                ps.setInt(1, idGastoxIngreso);
                ps.setInt(2, id);
                ps.executeUpdate();
            }
            con.commit();
            // The dialog closes only after a successful commit; on an error it stays open with the
            // message, so the user can retry.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    private int id;
    private String detalle = "";
    private int moneda = 1;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkSaldo;
    private javax.swing.JComboBox<String> cmbGasto;
    private javax.swing.JComboBox<String> cmbIngreso;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel lbDetalle;
}
