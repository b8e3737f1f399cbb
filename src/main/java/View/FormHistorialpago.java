/*
 * Lists payments of client debts between two dates typed as dd/MM/yyyy, both ends included, with
 * an optional filter on the client's cedula, and sums their amounts. The search runs only when
 * Buscar is pressed, and the date fields start at today's date. Each row joins the payment with
 * the client's name and the name of the user that recorded it. The total below the table is
 * recomputed on every search.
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
 * Payment history of the clients' debts: the undeleted payments (pagoventa) made between two dates,
 * optionally of one client (cedula), with the credit they paid, the amount and the user that took
 * them, and their total.
 */
public class FormHistorialpago extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    private int usuario = 0;
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"PAGO", "FECHA", "CLIENTE", "CREDITO", "MONTO", "USUARIO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    /**
     * The parent is a Dialog, so this form is opened from another dialog window.
     */
    public FormHistorialpago(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtDesde.setText(ut.fechaActual());
        txtHasta.setText(ut.fechaActual());
    }

    private void initComponents() {
        txtDesde = new javax.swing.JTextField();
        txtHasta = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("0");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Historial de pagos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Desde:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 10, 90, -1));
        getContentPane().add(new javax.swing.JLabel("Hasta:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 12, -1, -1));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 90, -1));
        getContentPane().add(new javax.swing.JLabel("Cedula:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 12, -1, -1));
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 120, -1));
        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 8, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 8, 80, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 650, 300));
        getContentPane().add(new javax.swing.JLabel("TOTAL:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 350, -1, -1));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 350, 150, -1));
        setSize(680, 410);
        setLocationRelativeTo(null);
    }

    private void buscar() {
        // Rows are removed from the last one down so indexes stay valid, and the total restarts at
        // zero for each search.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        double total = 0;
        // Both joins are left joins, so a payment still appears when its cedula matches no client
        // or its user number matches no user. The cedula comparison trims both sides so padding
        // does not prevent a match.
        String sql = "select pven_nro, trim(pven_fecha) fecha, trim(pven_cliente) cliente, trim(cli_nombre) nombre, trim(cli_apelli) apelli, "
                + "pven_numventa, pven_totalgs, trim(us_nombre) usuario from pagoventa left join clientes on trim(cli_cedula) = trim(pven_cliente) "
                + "left join usuario on us_nro = pven_usuario where pven_borrado = 0 and to_timestamp(pven_fecha,'dd/MM/yyyy') "
                + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')";
        // The cedula filter adds a third placeholder only when the field has text. The same
        // trimmed test below decides whether to bind it, so the two checks must stay alike or the
        // statement gets the wrong number of parameters.
        if (txtCliente.getText().trim().length() > 0) {
            sql += " and trim(pven_cliente) = ?";
        }
        sql += " order by pven_nro";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, txtDesde.getText().trim());
            ps.setString(2, txtHasta.getText().trim());
            if (txtCliente.getText().trim().length() > 0) {
                ps.setString(3, txtCliente.getText().trim());
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double monto = rs.getDouble("pven_totalgs");
                total += monto;
                // With no matching client the name is null and only the cedula is shown; otherwise
                // the cell reads cedula, a dash, then name and surname.
                String cli = ut.trim(rs.getString("cliente")) + (rs.getString("nombre") == null ? "" : " - " + rs.getString("nombre") + " " + rs.getString("apelli"));
                modelo.addRow(new String[]{rs.getString("pven_nro"), rs.getString("fecha"), cli, rs.getString("pven_numventa"),
                    ut.cambDecimal(monto), ut.trim(rs.getString("usuario"))});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar pagos .!");
            e.printStackTrace();
        }
        // The total is set outside the try, so the label is updated even when the query fails.
        lbTotal.setText(ut.cambDecimal(total));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Only stores the user; unlike the cashier expense form, no search starts here.
        usuario = usuarios;
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtDesde;
    private javax.swing.JTextField txtHasta;
}
