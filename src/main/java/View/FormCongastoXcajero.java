/*
 * Lists, for one user, the expenses not marked deleted whose date falls in a typed range, and
 * totals them per currency. The user number arrives only through Login, which also runs the first
 * search. The two date fields start at today's date, so that first search shows today's expenses.
 * Later searches come from the Buscar button or from F3 pressed in the table. Each search clears
 * the table and recomputes both totals from scratch.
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
 * The expenses (gasto) the logged cashier loaded between two dates, opened from the cash counts:
 * number, date, reason, currency and amount, with the totals in guaranies and in dollars. Unlike
 * FormCongasto the user cannot be changed: it is the one received through Login.
 */
public class FormCongastoXcajero extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    /**
     * User whose expenses are listed; it stays 0 until Login sets it, and every search filters on
     * it.
     */
    private int usuario = 0;
    /**
     * Read-only table model whose rows are string arrays in the order of these five headers, so
     * busGasto must build each row in that order.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"GASTO", "FECHA", "MOTIVO", "MONEDA", "MONTO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormCongastoXcajero(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtFechainicial.setText(ut.fechaActual());
        txtFechafinal.setText(ut.fechaActual());
    }

    private void initComponents() {
        txtFechainicial = new javax.swing.JTextField();
        txtFechafinal = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        tabla1 = new javax.swing.JTable();
        lbTotalgs = new javax.swing.JLabel();
        lbTotalds = new javax.swing.JLabel();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gastos del cajero");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Desde:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 90, -1));
        getContentPane().add(new javax.swing.JLabel("Hasta:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 12, -1, -1));
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 90, -1));
        btnBuscar.setText("Buscar [F3]");
        btnBuscar.addActionListener(e -> busGasto());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 8, 110, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 8, 90, -1));
        tabla1.setModel(modelo);
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
        // F3 and Escape work only while the table has focus, and they go through the buttons so
        // the same action runs as with a click.
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F3) btnBuscar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnSalir.doClick();
            }
        });
        getContentPane().add(new javax.swing.JScrollPane(tabla1), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 620, 300));
        getContentPane().add(new javax.swing.JLabel("Total Gs:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 350, -1, -1));
        getContentPane().add(lbTotalgs, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, 100, -1));
        getContentPane().add(new javax.swing.JLabel("Total U$:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 350, -1, -1));
        getContentPane().add(lbTotalds, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 350, 100, -1));
        setSize(650, 410);
        setLocationRelativeTo(null);
    }

    /** Lists the cashier's undeleted expenses dated between the two dates (dd/MM/yyyy). */
    private void busGasto() {
        // Rows are removed from the last one down so each index stays valid while the model
        // shrinks; both totals then start at zero, so repeated searches never add onto earlier
        // ones.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        double totgs = 0, totds = 0;
        // The connection and statement are closed by try-with-resources even when the query fails.
        // Both dates are parsed with the dd/MM/yyyy pattern, so the fields must hold dates in that
        // form, and between includes both ends of the range.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select g_nro, trim(g_fecha) g_fecha, trim(g_motivo) g_motivo, g_moneda, g_monto from gasto "
                     + "where g_borrado = 0 and g_usuario = ? and to_timestamp(g_fecha,'dd/MM/yyyy') between to_timestamp(?,'dd/MM/yyyy') "
                     + "and to_timestamp(?,'dd/MM/yyyy') order by g_nro")) {
            ps.setInt(1, usuario);
            ps.setString(2, txtFechainicial.getText().trim());
            ps.setString(3, txtFechafinal.getText().trim());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Currency 2 counts as dollars, and any other code is shown and totalled as
                // guaranies. Example: rows (1, 50000), (2, 10) and (1, 20000) give Total Gs 70000
                // and Total U$ 10.
                int moneda = rs.getInt("g_moneda");
                double monto = rs.getDouble("g_monto");
                modelo.addRow(new String[]{rs.getString("g_nro"), rs.getString("g_fecha"), rs.getString("g_motivo"),
                    moneda == 2 ? "DOLAR" : "GUARANI", ut.cambDecimal(monto)});
                if (moneda == 2) totds += monto; else totgs += monto;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar gastos .!");
            e.printStackTrace();
        }
        // The totals are written after the try, so after an error they show what was summed up to
        // the point of failure.
        lbTotalgs.setText(ut.cambDecimal(totgs));
        lbTotalds.setText(ut.cambDecimal(totds));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // The user is stored first so that the search right after it filters on that user; the
        // login flag and the user object are not read here.
        usuario = usuarios;
        busGasto();
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbTotalds;
    private javax.swing.JLabel lbTotalgs;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtFechafinal;
    private javax.swing.JTextField txtFechainicial;
}
