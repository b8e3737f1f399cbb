/*
 * Looks up one non-deleted sale by number, shows its client, date, items and total, and on
 * IMPRIMIR passes the gathered data to ImprimirLegal for another print. btnBuscarActionPerformed
 * first clears the previous result. It then reads the ventacab header into the fixed-position dat
 * array and the ventadet rows into both the table and the items list, and enables IMPRIMIR only
 * when both queries finish. The print handler reuses those two fields unchanged, so it prints
 * exactly what the last successful search loaded.
 */
package View;

import Util.ImprimirLegal;
import Util.NtoLetras;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Reprint of the legal invoice of a sale (F8 IMPRIMIR LEGAL of the cash screens): the sale number
 * is entered, its header and items are shown, and IMPRIMIR sends the invoice again to the legal
 * printer.
 */
public class FormReVenta extends javax.swing.JDialog {

    public FormReVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // A null data vector leaves zero rows and only sets the six headers, which match the six
        // strings built for each item below.
        modelo.setDataVector(null, new String[]{"CANT.", "DESCRIPCION", "PRECIO", "EXENTA", "IVA 5%", "IVA 10%"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        // Stays disabled until a search succeeds, so nothing can be printed before dat is filled.
        btnImprimir.setEnabled(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumventa = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        lbCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Reimpresion de Factura Legal");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("NRO. VENTA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));

        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter runs the search and Escape closes through the buttons, so keys and clicks
                // share one path.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Every typed key passes through ut.soloEnteros before it reaches the field.
                ut.soloEnteros(evt);
            }
        });
        jPanel1.add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 120, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 10, 100, -1));

        lbCliente.setText("CLIENTE:");
        jPanel1.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 560, -1));

        // modelo is a field initializer, so it already exists when initComponents runs from the
        // constructor; the table and the search share that one model.
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 560, 200));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTotal.setText("TOTAL: 0");
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 285, 300, -1));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 280, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, 315));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Earlier results are cleared first, so a later failed or empty search cannot leave stale
        // data for IMPRIMIR.
        dat = null;
        items.clear();
        modelo.setRowCount(0);
        btnImprimir.setEnabled(false);
        lbCliente.setText("CLIENTE:");
        lbTotal.setText("TOTAL: 0");
        int numventa;
        try {
            // Empty or non-numeric text, or a number beyond int range, stops here with a message
            // and no query.
            numventa = Integer.parseInt(txtNumventa.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el numero de venta");
            return;
        }
        // The left join keeps a sale whose client row is missing, with the name built from empty
        // strings. coalesce turns a missing discount or tax total into 0.
        String cab = "select ven_fecha, ven_tipo, ven_total, ven_moneda, coalesce(ven_descuento,0) as descuento, "
                + "coalesce(ven_totaliva5,0) as iva5, coalesce(ven_totaliva10,0) as iva10, coalesce(ven_totaliva,0) as iva, "
                + "ven_cliente, trim(coalesce(cli_nombre,''))||' '||trim(coalesce(cli_apelli,'')) as nombre, cli_direc "
                + "from ventacab left join clientes on cli_cedula=ven_cliente where ven_nro=? and ven_borrado=0";
        // An item whose code has no matching product shows the code itself as its description, and
        // codes are trimmed on both sides before comparing.
        String det = "select det_cantidad, coalesce(pro_detalle, det_codprod) as detalle, det_preciov, det_total, det_iva "
                + "from ventadet left join productos on trim(pro_codori)=trim(det_codprod) where det_nro=? and det_borrado=0";
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement(cab)) {
                ps.setInt(1, numventa);
                try (ResultSet rs = ps.executeQuery()) {
                    if (!rs.next()) {
                        JOptionPane.showMessageDialog(this, "Venta no encontrada !!");
                        // A return inside try-with-resources still closes the result set,
                        // statement and connection; dat stays null and IMPRIMIR stays disabled.
                        return;
                    }
                    double total = rs.getDouble("ven_total");
                    // Currency 0 or 1 counts as guaranies and any higher code as the other
                    // currency, which is marked by the X in dat[14] or dat[15].
                    boolean guarani = rs.getInt("ven_moneda") <= 1;
                    // Slots 0, 6 and 20 are never set and stay null; the other positions follow
                    // the layout that ImprimirLegalTriplicadoNew reads.
                    dat = new String[23];
                    dat[1] = ut.trim(rs.getString("ven_fecha"));
                    // Only sale type 3 prints as CREDITO; every other type prints as CONTADO.
                    dat[2] = rs.getInt("ven_tipo") == 3 ? "CREDITO" : "CONTADO";
                    dat[3] = ut.trim(rs.getString("nombre"));
                    dat[4] = ut.trim(rs.getString("ven_cliente"));
                    dat[5] = ut.trim(rs.getString("cli_direc"));
                    dat[8] = ut.cambDecimal(total);
                    dat[9] = ut.cambDecimal(rs.getDouble("descuento"));
                    dat[10] = dat[9];
                    // The sale total fills slots 8, 11, 12 and 13, and the discount fills slots 9
                    // and 10.
                    dat[11] = dat[8];
                    dat[12] = dat[8];
                    dat[13] = dat[8];
                    dat[14] = guarani ? "X" : "";
                    dat[15] = guarani ? "" : "X";
                    // The amount in words uses the total rounded to a whole number, so 150000.6
                    // becomes 150001.
                    dat[16] = new NtoLetras().toLetras(Math.round(total));
                    dat[17] = ut.cambDecimal(rs.getDouble("iva5"));
                    dat[18] = ut.cambDecimal(rs.getDouble("iva10"));
                    dat[19] = ut.cambDecimal(rs.getDouble("iva"));
                    lbCliente.setText("CLIENTE: " + dat[4] + " - " + dat[3] + "   FECHA: " + dat[1]);
                    lbTotal.setText("TOTAL: " + dat[8]);
                }
            }
            double exenta = 0;
            double diez = 0;
            try (PreparedStatement ps = con.prepareStatement(det)) {
                ps.setInt(1, numventa);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        double iva = rs.getDouble("det_iva");
                        double tot = rs.getDouble("det_total");
                        String[] fila = new String[6];
                        fila[0] = ut.cambDecimal2(rs.getDouble("det_cantidad"));
                        fila[1] = ut.trim(rs.getString("detalle"));
                        fila[2] = ut.cambDecimal(rs.getDouble("det_preciov"));
                        // Each amount lands in one of three tax columns by det_iva: 0 goes to the
                        // exempt column, 5 to the 5% column and any other value to the 10% column.
                        // For example, iva 10 with a total of 22000 fills only the last column.
                        fila[3] = iva == 0 ? ut.cambDecimal(tot) : "";
                        fila[4] = iva == 5 ? ut.cambDecimal(tot) : "";
                        fila[5] = iva != 0 && iva != 5 ? ut.cambDecimal(tot) : "";
                        // Only exempt rows and rows not at 5% are summed here; 5% items count only
                        // through the header's iva5 total. With one exempt item of 10000 and one
                        // 10% item of 22000, dat[21] shows 10000 and dat[22] shows 22000.
                        if (iva == 0) {
                            exenta += tot;
                        } else if (iva != 5) {
                            diez += tot;
                        }
                        // The same row array goes to both the print list and the table.
                        items.add(fila);
                        modelo.addRow(fila);
                    }
                }
            }
            // Slot 7 holds the first item's description, or an empty string when the sale has no
            // items.
            dat[7] = items.isEmpty() ? "" : items.get(0)[1];
            dat[21] = ut.cambDecimal(exenta);
            dat[22] = ut.cambDecimal(diez);
            // Reached only after both queries succeed, and a sale with no items still enables
            // printing.
            btnImprimir.setEnabled(true);
            btnImprimir.requestFocus();
        } catch (Exception e) {
            // Clears dat so a half-built result cannot be printed, although rows already added
            // stay in the table and in items.
            dat = null;
            JOptionPane.showMessageDialog(this, "Error al buscar la venta: " + e.getMessage());
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // This guard works alongside the disabled button and also refuses a call made before any
        // search has succeeded.
        if (dat == null) {
            JOptionPane.showMessageDialog(this, "Favor buscar la venta a imprimir");
            return;
        }
        // Prints from dat and items as the last search left them, so editing the number field
        // changes nothing until BUSCAR runs again.
        new ImprimirLegal().ImprimirLegalTriplicadoNew(dat, items);
    }//GEN-LAST:event_btnImprimirActionPerformed

    //VARIABLES
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell is read-only, so the shown values stay as the search loaded them.
            return false;
        }
    };
    /**
     * Header values by fixed position; null until a search succeeds.
     */
    private String[] dat;
    /**
     * Item rows in the table's column order, passed with dat to the printer.
     */
    private List<String[]> items = new ArrayList<String[]>();
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtNumventa;
    // End of variables declaration//GEN-END:variables
}
