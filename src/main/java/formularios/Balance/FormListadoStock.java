/*
 * Shows the stock closing record for one id in a read-only table, with a cost total. The caller
 * builds the dialog, calls pasardatos with the id and a title, then shows it. pasardatos clears
 * the table, queries cab_stock_historicos on its own connection, turns the currency and
 * third-party codes into labels and sums the raw costs.
 */
package formularios.Balance;

import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Stock closing (cab_stock_historicos) behind a STOCK VEHICULOS line of the balance: its cost,
 * currency and whether it is the own stock or third-party vehicles.
 */
public class FormListadoStock extends javax.swing.JDialog {

    public FormListadoStock(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbTitulo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("TOTAL: 0");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cierre de Stock");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbTitulo.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        getContentPane().add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"ID", "COSTO", "MONEDA", "TIPO"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 560, 200));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 245, 300, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 242, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the stock closing id under the title given. */
    public void pasardatos(int id, String titulo) {
        // The title text is placed before the number; for example "STOCK" and 12 give "STOCK NRO.
        // 12".
        lbTitulo.setText(titulo + " NRO. " + id);
        // Clearing first lets pasardatos be called again on the same dialog without keeping old
        // rows.
        modelo.setRowCount(0);
        double total = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select cs_id, cs_costo, cs_moneda, cs_tercero from cab_stock_historicos where cs_id = ?")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The raw double is summed, not the formatted text, and every row counts
                    // toward it whatever its currency.
                    total += rs.getDouble("cs_costo");
                    // cs_tercero counts as own stock when it is null, blank or "0" after trimming,
                    // so " 0 " gives STOCK PROPIO and any other text gives TERCEROS.
                    String tercero = rs.getString("cs_tercero");
                    // Currency code 2 shows as DOLARES and any other value as GUARANIES.
                    modelo.addRow(new Object[]{rs.getInt("cs_id"), ut.cambDecimal(rs.getDouble("cs_costo")), rs.getInt("cs_moneda") == 2 ? "DOLARES" : "GUARANIES",
                        tercero == null || tercero.trim().isEmpty() || tercero.trim().equals("0") ? "STOCK PROPIO" : "TERCEROS"});
                }
            }
        } catch (Exception e) {
            // If the query fails, the error is only printed, and the total covers whatever rows
            // were read before the failure.
            e.printStackTrace();
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
    }

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
}
