/*
 * Keeps one static list of employee sales so the employee lookup can refresh it without holding a
 * dialog. The constructor builds the components and runs buscar once. Enter in the employee field
 * or the Buscar button runs it again, and pasarID fills the field and then searches. buscar
 * empties the shared model, reads the employee code from txtempleado, queries, adds one read-only
 * row per sale and writes the sum of the amounts to lbTotal.
 */
package formularios.Mrperez;

import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Sales to employees (venta_mrperez, mr_tipo = 1) one by one, of all employees or of the one in
 * txtempleado; the employee lookup (FormConempleadoLiq) hands the chosen code back through the
 * static pasarID, as it does to FormListadoVentasMrLiquidar, which lists the same sales grouped
 * for settlement.
 */
public class FormListadoVentasMr extends javax.swing.JDialog {

    /**
     * Static because buscar and pasarID are static and format amounts through it.
     */
    private static final utGen ut = new utGen();
    /**
     * Static, so every instance of the dialog shares it; no cell is editable, so the table is view
     * only.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"ID", "FECHA", "EMPLEADO", "DETALLE", "MONTO", "CREDITO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };
    /**
     * The field initializers only give these statics a value before any dialog exists;
     * initComponents replaces both, so they refer to the components of the most recently built
     * dialog.
     */
    public static javax.swing.JTextField txtempleado = new javax.swing.JTextField();
    public static javax.swing.JLabel lbTotal = new javax.swing.JLabel("0");

    public FormListadoVentasMr(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Runs after initComponents so buscar reads and writes the components just created.
        buscar();
    }

    private void initComponents() {
        txtempleado = new javax.swing.JTextField();
        lbTotal = new javax.swing.JLabel("0");
        javax.swing.JButton btnBuscar = new javax.swing.JButton("Buscar");
        javax.swing.JButton btnSalir = new javax.swing.JButton("Salir");
        javax.swing.JTable tabla = new javax.swing.JTable(modelo);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ventas a funcionarios");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Empleado:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtempleado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) buscar();
            }
        });
        getContentPane().add(txtempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 80, -1));
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 8, 90, -1));
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 8, 90, -1));
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 660, 300));
        getContentPane().add(new javax.swing.JLabel("TOTAL:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 350, -1, -1));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 350, 150, -1));
        setSize(690, 410);
        setLocationRelativeTo(null);
    }

    /** The employee chosen in the lookup: it is put in txtempleado and the list is searched again. */
    public static void pasarID(int codigo) {
        txtempleado.setText(String.valueOf(codigo));
        buscar();
    }

    public static void buscar() {
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // visit unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        double total = 0;
        int empleado = 0;
        try {
            // An empty or non-numeric field ends as 0, which means no employee filter: the sales
            // of all employees are listed.
            empleado = Integer.parseInt(txtempleado.getText().trim());
        } catch (NumberFormatException e) {
            empleado = 0;
        }
        // The employee condition and its one placeholder are added only when a code was given, so
        // the setInt(1, ...) below must stay under the same test. The left join keeps sales whose
        // employee has no row in empleado.
        String sql = "select mr_id, trim(mr_fecha) fecha, mr_empleado, trim(emp_nombre) || ' ' || trim(emp_apelli) nombre, mr_detalle, mr_monto, mr_credito "
                + "from venta_mrperez left join empleado on emp_nro = mr_empleado where mr_borrado = 0 and mr_tipo = 1"
                + (empleado > 0 ? " and mr_empleado = ?" : "") + " order by mr_id";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            if (empleado > 0) {
                ps.setInt(1, empleado);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // The total adds the raw amount of each row before it is formatted for display.
                total += rs.getDouble("mr_monto");
                modelo.addRow(new String[]{rs.getString("mr_id"), rs.getString("fecha"), rs.getInt("mr_empleado") + " - " + ut.trim(rs.getString("nombre")),
                    ut.trim(rs.getString("mr_detalle")), ut.cambDecimal(rs.getDouble("mr_monto")), rs.getString("mr_credito")});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas .!");
            e.printStackTrace();
        }
        // Set after the try, so after an error it shows the sum of the rows read before the
        // failure, or 0 if none were read.
        lbTotal.setText(ut.cambDecimal(total));
    }
}
