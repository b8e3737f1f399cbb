/*
 * Lists salaried employees with their salary, their open advances and what is left to pay, plus
 * the totals of the three columns. Login stores the user and runs the first search. After that,
 * buscar runs again from the button or from Enter in the name field. Each buscar clears the table,
 * reads the employees matching the name text and recomputes the totals from the same rows.
 */
package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * What each salaried employee has still to collect ("a cobrar funcionarios"): the salary, the
 * advances not yet settled in a payroll (adelanto with ad_liquidado = 0) and the difference, with
 * the totals of the three columns.
 */
public class formLisEmpleadosSueldo extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    private int usuario = 0;
    /**
     * Every cell is read-only. Rows are added as already formatted strings.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"CODIGO", "CEDULA", "NOMBRE", "CARGO", "SALARIO", "ADELANTOS", "A COBRAR"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public formLisEmpleadosSueldo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        txtBusca = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        lbTotalSueldo = new javax.swing.JLabel("0");
        lbTotalAdelanto = new javax.swing.JLabel("0");
        lbTotalCobrar = new javax.swing.JLabel("0");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("A cobrar funcionarios");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Nombre:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        // Enter in the name field searches and Escape closes, both through the buttons so they
        // share their actions.
        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnBuscar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnSalir.doClick();
            }
        });
        getContentPane().add(txtBusca, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 10, 300, -1));
        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 8, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(475, 8, 90, -1));
        tabla.setModel(modelo);
        // One renderer is used for every column, since all cells are Object/String.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 700, 300));
        getContentPane().add(new javax.swing.JLabel("SALARIOS:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 350, -1, -1));
        getContentPane().add(lbTotalSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 350, 100, -1));
        getContentPane().add(new javax.swing.JLabel("ADELANTOS:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 350, -1, -1));
        getContentPane().add(lbTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 350, 100, -1));
        getContentPane().add(new javax.swing.JLabel("A COBRAR:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 350, -1, -1));
        getContentPane().add(lbTotalCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 350, 90, -1));
        setSize(730, 410);
        setLocationRelativeTo(null);
    }

    private void buscar() {
        // Rows are removed from last to first, so each removal leaves the indexes still to remove
        // unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        // Summed from the same rows that are shown, so the totals match the table.
        double tsueldo = 0, tadelanto = 0, tcobrar = 0;
        // Only non-deleted employees with a salary above zero are listed, matched anywhere in
        // "name surname". The advances subquery counts only non-deleted, unsettled advances, and
        // coalesce gives 0 to employees without any.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select emp_nro, trim(emp_numced) cedula, trim(emp_nombre) || ' ' || trim(emp_apelli) nombre, "
                     + "trim(emp_cargo) cargo, emp_sueldo, (select coalesce(sum(ad_monto),0) from adelanto where ad_empleado = emp_nro "
                     + "and ad_borrado = 0 and ad_liquidado = 0) adelantos from empleado where emp_borrado = 0 and emp_sueldo > 0 "
                     + "and (emp_nombre || ' ' || emp_apelli) ilike ? order by emp_nombre, emp_apelli")) {
            // Empty text becomes "%%", which lists every salaried employee.
            ps.setString(1, "%" + txtBusca.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double sueldo = rs.getDouble("emp_sueldo");
                double adelanto = rs.getDouble("adelantos");
                tsueldo += sueldo;
                tadelanto += adelanto;
                // For example, salary 2.000.000 and advances 500.000 leave 1.500.000 to collect.
                // Advances larger than the salary give a negative amount, and that also enters the
                // total.
                tcobrar += sueldo - adelanto;
                // emp_nro is read as text; the amounts are formatted before they go into the
                // model.
                modelo.addRow(new String[]{rs.getString("emp_nro"), rs.getString("cedula"), rs.getString("nombre"), ut.trim(rs.getString("cargo")),
                    ut.cambDecimal(sueldo), ut.cambDecimal(adelanto), ut.cambDecimal(sueldo - adelanto)});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar empleados .!");
            e.printStackTrace();
        }
        // The totals are written even after an error, covering the rows read before it.
        lbTotalSueldo.setText(ut.cambDecimal(tsueldo));
        lbTotalAdelanto.setText(ut.cambDecimal(tadelanto));
        lbTotalCobrar.setText(ut.cambDecimal(tcobrar));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // The user number is only stored. The immediate search fills the list as soon as the
        // security check passes.
        usuario = usuarios;
        buscar();
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbTotalAdelanto;
    private javax.swing.JLabel lbTotalCobrar;
    private javax.swing.JLabel lbTotalSueldo;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBusca;
}
