/*
 * The constructor clears codigo and then runs a search with an empty box, so the dialog opens
 * already listing the newest records. Each later search, started by the button or by Enter in the
 * box, empties the table and runs one query that matches the typed text against three columns. A
 * double click or Enter on a row copies its first column into codigo and disposes the dialog.
 * Escape disposes it from either the box or the table, and codigo then stays empty.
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
 * Search of the assistance records (asistencia): lists those whose client (cedula or name) or
 * reception note contain the typed text, newest first; the number of the chosen one is left in the
 * static codigo, which stays empty when the search is closed without a choice.
 */
public class FormBuscadorAsistencias extends javax.swing.JDialog {

    /**
     * Static, so it keeps its value after the dialog is disposed and a caller can read it then; ""
     * means no row was chosen.
     */
    public static String codigo = "";
    private final utGen ut = new utGen();
    /**
     * Indexed by as_estado: 0 shows ESPERA, 1 REPARADO and 2 SIN SOLUCION.
     */
    private static final String[] ESTADOS = {"ESPERA", "REPARADO", "SIN SOLUCION"};
    /**
     * Every cell is read-only, so a double click or Enter on a row goes to elegir instead of
     * starting a cell edit.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"NUMERO", "CLIENTE", "RECEPCION", "ESTADO", "INGRESO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormBuscadorAsistencias(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Reset on each new dialog, so a number chosen in an earlier search cannot be mistaken for
        // a choice made in this one.
        codigo = "";
        initComponents();
        // The box is still empty here, so the pattern is "%%" and the first list is the 200
        // highest as_codigo values.
        buscar();
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar asistencia");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Buscar:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter goes through the button, so typing Enter and clicking Buscar both end in
                // buscar.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnBuscar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) dispose();
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 400, -1));
        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 8, 100, -1));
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
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 560, 280));
        setSize(590, 365);
        setLocationRelativeTo(null);
    }

    private void buscar() {
        // Rows are removed from the last one down so the indexes still to be removed stay valid;
        // the table is left empty even when the query then fails.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select as_codigo, trim(as_cliente) cliente, trim(cli_nombre) nombre, trim(cli_apelli) apelli, "
                     + "as_observacionrecepcion, as_estado, to_char(as_fechaingreso,'dd/MM/yyyy HH24:MI') ingreso from asistencia "
                     + "left join clientes on trim(cli_cedula) = trim(as_cliente) where (coalesce(as_cliente,'') ilike ? "
                     + "or coalesce(cli_nombre || ' ' || cli_apelli,'') ilike ? or coalesce(as_observacionrecepcion,'') ilike ?) order by as_codigo desc limit 200")) {
            // The trimmed text with % on both sides fills all three ilike placeholders; the
            // coalesce calls turn null columns into "", so with an empty box "%%" still matches
            // those rows.
            String patron = "%" + txtBuscar.getText().trim() + "%";
            ps.setString(1, patron);
            ps.setString(2, patron);
            ps.setString(3, patron);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                int estado = rs.getInt("as_estado");
                // With a matching clients row this gives, for example, "123 - NOMBRE APELLIDO";
                // the left join gives a null name when no client has that cedula, and then only
                // the cedula is shown.
                String cli = rs.getString("cliente") + (rs.getString("nombre") == null ? "" : " - " + rs.getString("nombre") + " " + rs.getString("apelli"));
                modelo.addRow(new String[]{rs.getString("as_codigo"), cli, ut.trim(rs.getString("as_observacionrecepcion")),
                    estado >= 0 && estado < ESTADOS.length ? ESTADOS[estado] : String.valueOf(estado), rs.getString("ingreso")});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar asistencias !");
            e.printStackTrace();
        }
    }

    private void elegir() {
        // Without a selected row nothing happens and the dialog stays open.
        if (tabla.getSelectedRow() >= 0) {
            // Column 0 holds as_codigo as text.
            codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            dispose();
        }
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
