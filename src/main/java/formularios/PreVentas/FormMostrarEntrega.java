/*
 * Lists the live deliveries of one budget or sale in a table and sums their guarani amounts into
 * lbTotal. The model and the fill method are static, so the pre-sale cash desk can call
 * mostrarEntregas by class name; the label is reached through actual, the dialog built last.
 */
package formularios.PreVentas;

import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Shows the deliveries (presupuesto_entrega) loaded for a budget/approval number, with their total
 * in guaranies. Opened with F1 from the pre-sale cash desk (FormCaja1).
 */
public class FormMostrarEntrega extends javax.swing.JDialog {

    public FormMostrarEntrega(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // actual is set only after initComponents, so mostrarEntregas always finds lbTotal already
        // created.
        actual = this;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Entregas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        tabla.setModel(modelo);
        // Seven headers with no rows; the shared static model keeps whatever rows the last
        // mostrarEntregas call loaded.
        modelo.setDataVector(null, new String[]{"COD.", "TIPO OPERACION", "DETALLE", "MONTO", "MONEDA", "MONTO GS.", "FECHA"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 220));
        jLabel1.setText("TOTAL ENTREGAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 245, -1, -1));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        lbTotal.setText("0");
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 243, 200, -1));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 240, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Fills the list with the deliveries of budget numventa. */
    public static void mostrarEntregas(int numventa) {
        // Rows are cleared before the query so each call replaces the list rather than appending
        // to it.
        modelo.setRowCount(0);
        double total = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pen_id, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto, pen_fechadecreacion "
                     + "from presupuesto_entrega where pen_borrado = 0 and pen_venta = ? order by pen_id")) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The total adds pen_monto for every row whatever its currency; rows of 100000
                    // and 50000 give 150000.
                    total += rs.getDouble("pen_monto");
                    modelo.addRow(new Object[]{rs.getInt("pen_id"), rs.getString("pen_tipooperacion"), rs.getString("pen_detalle"),
                        ut.cambDecimal(rs.getDouble("pen_montocargado")), rs.getInt("pen_moneda") == 2 ? "DOLARES" : "GUARANIES",
                        ut.cambDecimal(rs.getDouble("pen_monto")), rs.getString("pen_fechadecreacion")});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a built dialog only the table is filled; after a failed query the total of the
        // rows read so far is still written.
        if (actual != null) {
            actual.lbTotal.setText(ut.cambDecimal(total));
        }
    }

    //VARIABLES
    public static TableModel modelo = new TableModel();
    private static FormMostrarEntrega actual;
    private static utGen ut = new utGen();

    // Variables declaration - do not modify
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration
}
