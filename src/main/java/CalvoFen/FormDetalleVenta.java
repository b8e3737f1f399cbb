/*
 * Shows the lines of one sale. A number typed in the field, sent by Enter or BUSCAR, passes a
 * digits-only check and goes to mostrar. mostrar clears the table, reads that sale's non-deleted
 * ventadet rows joined to productos for a description, adds one formatted row per line and sums
 * det_total into the TOTAL label. mostrar is public, so a caller can also open the dialog already
 * showing a given sale.
 */
package CalvoFen;

import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Detail of a sale: the number typed is looked up and its lines (ventadet, not deleted) are
 * listed with product, quantity, price and total, and the sale total.
 */
public class FormDetalleVenta extends javax.swing.JDialog {

    public FormDetalleVenta(java.awt.Window parent, boolean modal) {
        // The boolean is mapped to a ModalityType so any Window can be the parent;
        // APPLICATION_MODAL blocks every other window of the application until this one closes.
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtVenta = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton("BUSCAR");
        btnSalir = new javax.swing.JButton("SALIR");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("TOTAL: 0");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detalle de Venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("VENTA NRO.:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter runs the same path as a click on BUSCAR.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
            }
        });
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 120, -1));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Only plain digits reach parseInt, so empty text, signs or letters such as "12a"
                // do nothing at all; a digit string beyond the int range still makes parseInt
                // throw.
                if (txtVenta.getText().trim().matches("[0-9]+")) {
                    mostrar(Integer.parseInt(txtVenta.getText().trim()));
                }
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 9, 100, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 9, 100, -1));
        tabla.setModel(modelo);
        // A null data vector with these six headers gives an empty table whose columns line up
        // with the six values mostrar adds for each row.
        modelo.setDataVector(null, new String[]{"CODIGO", "PRODUCTO", "CANTIDAD", "PRECIO", "DESCUENTO", "TOTAL"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 650, 230));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 300, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the lines of sale numventa. */
    public void mostrar(int numventa) {
        // Writing the number back keeps the field in step with the listed sale when mostrar is
        // called from outside the dialog.
        txtVenta.setText(String.valueOf(numventa));
        // The rows of the previous sale are dropped first, so two searches never pile up in one
        // list.
        modelo.setRowCount(0);
        double total = 0;
        // The left join keeps lines whose code has no product, with an empty description from
        // coalesce. Trim on both sides matches codes despite padding, and a null det_borrado
        // counts as not deleted.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select trim(det_codprod), trim(coalesce(pro_detalle,'')), det_cantidad, det_preciov, det_descuento, det_total "
                     + "from ventadet left join productos on trim(pro_codori) = trim(det_codprod) where det_nro = ? and coalesce(det_borrado,0) = 0")) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The raw det_total is summed, not the formatted text; lines of 100000 and
                    // 50000 give a TOTAL of 150000.
                    total += rs.getDouble(6);
                    modelo.addRow(new Object[]{rs.getString(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3)), ut.cambDecimal(rs.getDouble(4)),
                        ut.cambDecimal(rs.getDouble(5)), ut.cambDecimal(rs.getDouble(6))});
                }
            }
        } catch (Exception e) {
            // On an error the rows already read stay in the table, and the label below still shows
            // their partial sum.
            e.printStackTrace();
        }
        // This also runs when no line matches, leaving the label at 0 in the same number format.
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtVenta;
}
