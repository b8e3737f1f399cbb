/*
 * A type-ahead search dialog: almost every key released in the search field reruns a parameterised
 * query with the typed text. Choosing a row passes the integer code in column 0 to a callback and
 * closes the dialog. The public constructor binds the dialog to branches and
 * FormAdministrarSucursal.pasarID. Subclasses pass their own title, columns, SQL and callback to
 * the protected constructor and may override fila to format their rows.
 */
package formularios.Balance;

import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Search of branches (sucursal) by name; the chosen one (double click or Enter) is handed back to
 * FormAdministrarSucursal through its static pasarID. FormBuscadorPatrimonio_balance is the same search over
 * another table (the protected constructor).
 */
public class FormBuscadorSucursal extends javax.swing.JDialog {

    public FormBuscadorSucursal(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "Buscador de Sucursales", new String[]{"CODIGO", "NOMBRE", "DIRECCION", "TELEFONO"},
                "select suc_id, suc_nombre, suc_direccion, suc_telefono from sucursal "
                + "where coalesce(suc_borrado,0) = 0 and upper(coalesce(suc_nombre,'')) like ? order by suc_id",
                FormAdministrarSucursal::pasarID);
    }

    /**
     * The search of the records that sql lists (code first; its ? takes the text typed, in capitals) under the
     * columns given; the chosen code goes to pasar.
     */
    protected FormBuscadorSucursal(java.awt.Frame parent, boolean modal, String titulo, String[] columnas, String sql,
            java.util.function.IntConsumer pasar) {
        super(parent, modal);
        // sql and pasar are stored before initComponents and buscar, because buscar runs the query
        // at once to fill the table.
        this.sql = sql;
        this.pasar = pasar;
        initComponents(titulo, columnas);
        buscar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents(String titulo, String[] columnas) {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jLabel1.setText("Buscar:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // Down arrow moves focus into the table on its first row when there are results;
                // any other key, including Enter, reruns the search.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN && tabla.getRowCount() > 0) {
                    tabla.requestFocus();
                    tabla.setRowSelectionInterval(0, 0);
                } else {
                    buscar();
                }
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 420, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, columnas);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // The event is consumed so the table's own Enter handling, which moves the
                    // selection to the next row, does not change the row elegir reads.
                    evt.consume();
                    elegir();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 480, 250));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the records not deleted whose name contains the text typed. */
    public void buscar() {
        // The table is cleared first so each search replaces the previous rows instead of adding
        // to them.
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sql)) {
            // The text is uppercased and wrapped in %, matching the upper(...) like ? of the
            // query: typing cen binds %CEN%, and an empty field binds %%, which lists everything
            // the query allows.
            ps.setString(1, "%" + txtBuscar.getText().trim().toUpperCase() + "%");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(fila(rs));
                }
            }
        } catch (Exception e) {
            // On a failure the table keeps only the rows added before the error, possibly none.
            e.printStackTrace();
        }
    }

    /** The row shown for the current record of rs. */
    protected Object[] fila(ResultSet rs) throws java.sql.SQLException {
        // Column 0 must hold the integer code, since elegir parses it back with Integer.parseInt.
        return new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4)};
    }

    private void elegir() {
        // Without a selected row nothing happens and the dialog stays open.
        if (tabla.getSelectedRow() >= 0) {
            pasar.accept(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
            dispose();
        }
    }

    private final String sql;
    private final java.util.function.IntConsumer pasar;
    private TableModel modelo = new TableModel();
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
