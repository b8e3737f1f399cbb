/*
 * Searches bien and shows the matches in a read-only table. The constructor builds the controls
 * and runs buscar once. The Buscar button, Enter in the search field, and any click on the static
 * button all rerun the search; Escape closes the dialog. buscar empties the table, refills it from
 * one query, and sums the appraised values into lbTotal.
 */
package formularios;

import Util.RenderGenerico;
import Util.utGen;
import View.FormAgregarBien;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * List of the fixed assets (bien, "bienes de uso"): the undeleted ones whose code or description
 * contain the typed text, with their entry date, initial and appraised value and whether they were
 * written off, and the total appraised value. Agregar opens FormAgregarBien, which clicks the
 * static btnBuscar when it closes so this list shows what was saved.
 */
public class FormBienesdeUSo extends javax.swing.JDialog {

    /** Button of the last list opened; a plain button until one is opened, so a click does nothing. */
    public static javax.swing.JButton btnBuscar = new javax.swing.JButton();
    private final utGen ut = new utGen();
    /**
     * Cells are read-only, and every row holds already formatted strings.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"ID", "CODIGO", "DESCRIPCION", "INGRESO", "MONEDA", "V. INICIAL", "V. TASADO", "ESTADO"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormBienesdeUSo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        buscar();
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        // Replaces the static placeholder with this dialog's button, so later clicks from
        // elsewhere reach this instance's buscar through the listener added below.
        btnBuscar = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("0");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bienes de uso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Buscar:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter runs the same search as the button, and Escape closes the dialog through
                // btnSalir.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnBuscar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnSalir.doClick();
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 330, -1));
        btnBuscar.setText("Buscar");
        btnBuscar.addActionListener(e -> buscar());
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 8, 90, -1));
        btnAgregar.setText("Agregar");
        // Opens the add form modally with no owner. This list is refreshed only through the static
        // button, not by this call.
        btnAgregar.addActionListener(e -> new FormAgregarBien(null, true).setVisible(true));
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 8, 90, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 8, 90, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 680, 300));
        getContentPane().add(new javax.swing.JLabel("TOTAL TASADO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 350, -1, -1));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 350, 150, -1));
        setSize(710, 410);
        setLocationRelativeTo(null);
    }

    /** bie_moneda is the index of FormAgregarBien's currency list (0 = GUARANI). */
    private String moneda(int indice) {
        String[] nombres = {"GUARANI", "DOLAR", "REAL", "PESO ARG.", "EURO"};
        // An index outside the table is shown as the number itself, so 7 shows "7".
        return indice >= 0 && indice < nombres.length ? nombres[indice] : String.valueOf(indice);
    }

    private void buscar() {
        // Rows are removed from the last to the first, so the remaining indices never shift inside
        // the loop.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        // The total sums bie_valortasado of every listed row, written-off ones included, whatever
        // their currency.
        double total = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select bie_id, bie_codigo, bie_descripcion, bie_fechaingreso, bie_moneda, bie_valorinicial, "
                     + "bie_valortasado, bie_baja from bien where bie_borrado = 0 and (coalesce(bie_codigo,'') ilike ? or coalesce(bie_descripcion,'') ilike ?) "
                     + "order by bie_id")) {
            // An empty search gives "%%", which matches every undeleted asset. coalesce lets a row
            // with a null code or a null description still match through the other column.
            String patron = "%" + txtBuscar.getText().trim() + "%";
            ps.setString(1, patron);
            ps.setString(2, patron);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // The raw value is summed before formatting, so rounding on display does not
                // affect the total.
                total += rs.getDouble("bie_valortasado");
                modelo.addRow(new String[]{rs.getString("bie_id"), ut.trim(rs.getString("bie_codigo")), ut.trim(rs.getString("bie_descripcion")),
                    ut.trim(rs.getString("bie_fechaingreso")), moneda(rs.getInt("bie_moneda")),
                    ut.cambDecimal(rs.getDouble("bie_valorinicial")), ut.cambDecimal(rs.getDouble("bie_valortasado")),
                    rs.getInt("bie_baja") == 1 ? "BAJA" : "ACTIVO"});
            }
        } catch (Exception e) {
            // Rows read before the error stay in the table.
            JOptionPane.showMessageDialog(this, "Error al buscar bienes .!");
            e.printStackTrace();
        }
        // Runs outside the try, so after an error the label shows the sum of the rows that were
        // read.
        lbTotal.setText(ut.cambDecimal(total));
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
