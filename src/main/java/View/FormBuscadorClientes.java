/*
 * The constructor clears cedula but runs no query, so the table stays empty until the user presses
 * Buscar or Enter in the box. Each search empties the table and runs one query that matches the
 * typed text against the joined name and surname and against the cedula, sorted by surname and
 * then name and capped at 200 rows. Choosing a row copies its first column into cedula and
 * disposes the dialog. Escape disposes it from either the box or the table without a choice.
 */
package View;

import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Client search of the assistance screen: lists the clients whose name, surname or cedula
 * contain the typed text; the chosen one (double click or Enter) is left in the static cedula,
 * which stays empty when the search is closed without a choice.
 */
public class FormBuscadorClientes extends javax.swing.JDialog {

    /**
     * Static, so it outlives the disposed dialog; "" means no client was chosen.
     */
    public static String cedula = "";
    private final utGen ut = new utGen();
    /**
     * Read-only cells, so a double click or Enter picks the row instead of starting an edit.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"CEDULA", "NOMBRE", "APELLIDO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormBuscadorClientes(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Reset on each new dialog, so a cedula from an earlier search is not read as a new
        // choice.
        cedula = "";
        initComponents();
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar cliente");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Buscar:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter goes through the button, so both paths run buscar.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnBuscar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) dispose();
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 300, -1));
        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 8, 100, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) elegir();
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) elegir();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) dispose();
            }
        });
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 460, 260));
        setSize(490, 345);
        setLocationRelativeTo(null);
    }

    private void buscar() {
        // Removed from the last row down so the remaining indexes stay valid; the old rows are
        // gone even if the query fails.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select trim(cli_cedula) cedula, trim(cli_nombre) nombre, trim(cli_apelli) apelli from clientes "
                     + "where (cli_nombre || ' ' || cli_apelli ilike ? or cli_cedula ilike ?) order by cli_apelli, cli_nombre limit 200")) {
            // The same trimmed text with % on both sides fills both placeholders; an empty box
            // gives "%%", which matches every non-null value.
            String patron = "%" + txtBuscar.getText().trim() + "%";
            ps.setString(1, patron);
            ps.setString(2, patron);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                modelo.addRow(new String[]{rs.getString("cedula"), rs.getString("nombre"), rs.getString("apelli")});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar clientes !");
            e.printStackTrace();
        }
    }

    private void elegir() {
        // Without a selected row nothing happens and the dialog stays open.
        if (tabla.getSelectedRow() >= 0) {
            cedula = ut.trim(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            dispose();
        }
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
