/*
 * Lists one employee's undeleted advances of this dialog's type within a date range and sums their
 * amounts. Each constructor call stores the new dialog in the static actual, so the static pasar
 * always fills the most recently built dialog. pasar parses the employee code and calls buscar.
 * buscar clears the table, runs one query joining adelanto with usuario, adds one row per advance
 * and writes the running sum into the total label.
 */
package formularios;

import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Detail of the advances (adelanto) of one employee, opened from the advance summary: every
 * undeleted advance of the given type between the two dates, with its receipt, date, hour, amount,
 * note and user, and their total. The caller builds the dialog and hands it the period and the
 * employee with the static pasar before showing it.
 */
public class FormConAdelantoDetalle extends javax.swing.JDialog {

    /**
     * Last dialog constructed. pasar does nothing while this is null, and building a new dialog
     * replaces it even if an earlier one is still open.
     */
    private static FormConAdelantoDetalle actual;
    private final utGen ut = new utGen();
    /**
     * Advance type fixed at construction and bound to ad_tipo in every search of this dialog.
     */
    private final int tipo;
    /**
     * Read-only table: isCellEditable returns false for every cell, so rows change only through
     * buscar.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"NRO", "RECIBO", "FECHA", "HORA", "MONTO", "OBSERVACION", "USUARIO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormConAdelantoDetalle(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        initComponents();
        // Assigned after initComponents, so pasar can never reach a dialog whose table and labels
        // are not built yet.
        actual = this;
    }

    private void initComponents() {
        lbEmpleado = new javax.swing.JLabel();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("0");
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detalle de adelantos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbEmpleado.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        getContentPane().add(lbEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 640, 280));
        getContentPane().add(new javax.swing.JLabel("TOTAL:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 325, -1, -1));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 325, 120, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 320, 90, -1));
        setSize(670, 390);
        setLocationRelativeTo(null);
    }

    /** Period (dd/MM/yyyy), employee code and employee name for the last dialog built. */
    public static void pasar(String desde, String hasta, String codempleado, String nombre) {
        if (actual != null) {
            // Integer.parseInt throws NumberFormatException when the trimmed code is empty or not
            // numeric, and a null code throws NullPointerException; in either case no search runs.
            actual.buscar(desde, hasta, Integer.parseInt(codempleado.trim()), nombre);
        }
    }

    private void buscar(String desde, String hasta, int empleado, String nombre) {
        lbEmpleado.setText(empleado + " - " + ut.trim(nombre) + "   del " + desde + " al " + hasta);
        // Deletes from the last row to the first, so removing a row never shifts the index of a
        // row still waiting to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        double total = 0;
        // to_timestamp turns the dd/MM/yyyy text on both sides into timestamps, so dates compare
        // in calendar order rather than as text, and BETWEEN includes both ends. The left join
        // keeps an advance whose user row is missing, with a null usuario.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select ad_nro, ad_nrorecibo, trim(ad_fecha) fecha, trim(ad_hora) hora, ad_monto, "
                     + "trim(ad_observacion) obs, trim(us_nombre) usuario from adelanto left join usuario on us_nro = ad_usuario "
                     + "where ad_borrado = 0 and ad_empleado = ? and ad_tipo = ? and to_timestamp(ad_fecha,'dd/MM/yyyy') "
                     + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') order by ad_nro")) {
            ps.setInt(1, empleado);
            ps.setInt(2, tipo);
            ps.setString(3, desde);
            ps.setString(4, hasta);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double monto = rs.getDouble("ad_monto");
                // Amounts are summed as doubles; rows of 100000, 50000 and 25000 give a total of
                // 175000.
                total += monto;
                modelo.addRow(new String[]{rs.getString("ad_nro"), rs.getString("ad_nrorecibo"), rs.getString("fecha"), rs.getString("hora"),
                    ut.cambDecimal(monto), ut.trim(rs.getString("obs")), ut.trim(rs.getString("usuario"))});
            }
        } catch (Exception e) {
            // Rows added before the failure stay in the table.
            JOptionPane.showMessageDialog(this, "Error al buscar adelantos !!!");
            e.printStackTrace();
        }
        // Runs after the catch, so the label shows 0 for an empty result, or the sum of the rows
        // read before an error.
        lbTotal.setText(ut.cambDecimal(total));
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbEmpleado;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
}
