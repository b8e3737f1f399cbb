package formularios.Balance;

import Util.TableModel;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Search of the patrimony lines of the balance (patrimonio_balance) by description; the chosen one (double click or Enter) is handed back to
 * FormAdministrarTablaPatrimonio through its static pasarID.
 */
public class FormBuscadorPatrimonio_balance extends javax.swing.JDialog {

    public FormBuscadorPatrimonio_balance(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        buscar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscador de Patrimonio");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jLabel1.setText("Buscar:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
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
        modelo.setDataVector((Object[][]) null, new String[]{"CODIGO", "DESCRIPCION", "ACTIVO", "PASIVO"});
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

    /** Lists the lines not deleted whose description contains the text typed. */
    public void buscar() {
        modelo.setRowCount(0);
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pb_codigo, pb_descripcion, pb_activo, pb_pasivo from patrimonio_balance "
                     + "where coalesce(pb_borrado,0) = 0 and upper(coalesce(pb_descripcion,'')) like ? order by pb_codigo")) {
            ps.setString(1, "%" + txtBuscar.getText().trim().toUpperCase() + "%");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3)), ut.cambDecimal(rs.getDouble(4))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void elegir() {
        if (tabla.getSelectedRow() >= 0) {
            FormAdministrarTablaPatrimonio.pasarID(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
            dispose();
        }
    }

    private Util.utGen ut = new Util.utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
