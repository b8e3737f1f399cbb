/*
 * The owner creates the dialog and calls lPago before showing it. lPago stores the sale, looks up
 * its seller and client name, and pre-fills the cash field with the exact total. Each key released
 * in the cash field recomputes the change; Enter or F5 presses COBRAR and Escape presses SALIR.
 * COBRAR checks that the cash covers the total and writes the payment through grabarPago on one
 * connection with auto-commit off. Only when that commits does it dispose the dialog and call
 * confirmaVenta with the type, cashier, seller, change, cash and the legal-invoice flag as 1 or 0.
 * A failed write rolls back, shows the error and leaves the dialog open.
 */
package View;

import Util.InterfaceVenta;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Cash collection of a sale waiting at the cash desk (ven_confirmado 4): the caller passes the
 * amount with lPago; on confirm the payment is stored in pagoventa, the sale is confirmed
 * (ven_confirmado 1) and, for a credit sale (type 3), its delivery instalment (number 0) is marked
 * paid with its det_recibo line, all in one transaction. Then the owner (an InterfaceVenta) is
 * told through confirmaVenta.
 */
public class FormCajaCobro extends javax.swing.JDialog {

    /**
     * lPago has to be called before the dialog is shown; until then total, numventa and the other
     * sale fields keep their defaults.
     */
    public FormCajaCobro(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbTitulo = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtEfectivo = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        lbVuelto = new javax.swing.JLabel();
        chkLegal = new javax.swing.JCheckBox();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro de Venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTitulo.setText("COBRO DE VENTA");
        jPanel1.add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, -1));

        lbCliente.setText("CLIENTE");
        jPanel1.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 400, -1));

        jLabel1.setText("TOTAL A COBRAR:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setText("0");
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 250, -1));

        jLabel3.setText("EFECTIVO RECIBIDO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        txtEfectivo.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtEfectivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEfectivo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                // Selecting all on focus lets the cashier type a new amount over the pre-filled
                // total instead of appending to it.
                txtEfectivo.selectAll();
            }
        });
        txtEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnCancelar.doClick();
                }
            }
            // Runs on release, so the field already includes the typed character when the change
            // is computed.
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calVuelto();
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 92, 250, 32));

        jLabel4.setText("VUELTO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

        lbVuelto.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbVuelto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbVuelto.setText("0");
        jPanel1.add(lbVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 135, 250, -1));

        chkLegal.setText("Factura legal");
        jPanel1.add(chkLegal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 175, -1, -1));

        btnAceptar.setText("F5 COBRAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 205, 120, -1));

        btnCancelar.setText("ESC SALIR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // SALIR only disposes: nothing is written and the owner is not told.
                dispose();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 205, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 425, 245));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        double efectivo = ut.cambNumero(txtEfectivo.getText());
        // For example, a total of 50000 with 45000 received shows the message, puts focus back in
        // the field and writes nothing.
        if (efectivo < total) {
            JOptionPane.showMessageDialog(this, "El efectivo recibido no cubre el total a cobrar");
            txtEfectivo.requestFocus();
            return;
        }
        // For example, a total of 50000 with 100000 received gives a change of 50000, which goes
        // both to pagoventa and to the owner.
        double vuelto = efectivo - total;
        if (!grabarPago(efectivo, vuelto)) {
            return;
        }
        dispose();
        // The owner hears of the sale only after the commit; an owner that is not an
        // InterfaceVenta gets no call at all.
        if (getOwner() instanceof InterfaceVenta) {
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoperacion, usuario, vendedor, vuelto, efectivo,
                    chkLegal.isSelected() ? 1 : 0);
        }
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void calVuelto() {
        double vuelto = ut.cambNumero(txtEfectivo.getText()) - total;
        // A shortfall shows 0, not a negative change: 50000 to collect with 30000 typed shows 0.
        lbVuelto.setText(ut.cambDecimal(vuelto > 0 ? vuelto : 0));
    }

    private boolean grabarPago(double efectivo, double vuelto) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With auto-commit off, the payment, the sale confirmation and, for type 3, the
            // instalment and receipt line are all committed together or rolled back together.
            con.setAutoCommit(false);
            // The next payment number is the highest stored number plus 1, and 1 on an empty
            // table, read on the same connection as the inserts.
            int nropago = siguiente(con, "select coalesce(max(pven_nro),0)+1 from pagoventa");
            // Only pven_nrorecibo values made entirely of digits after trimming are counted, so
            // stored receipts "12", "A7" and "15" give 16.
            int nrorecibo = siguiente(con, "select coalesce(max(case when trim(pven_nrorecibo) ~ '^[0-9]+$' then cast(trim(pven_nrorecibo) as integer) end),0)+1 from pagoventa");
            // Fixed in the SQL: pven_tipventa 1, pven_exoneracion 0, pven_moneda 0, pven_efectivo
            // 1, pven_borrado 0, pven_cierre 0 and pven_nrosuboperacion 0.
            PreparedStatement ps = con.prepareStatement("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, "
                    + "pven_usuario, pven_caja, pven_cliente, pven_vendedor, pven_exoneracion, pven_totalgs, pven_montorgs, pven_vuelto, "
                    + "pven_moneda, pven_efectivo, pven_totalefectivo, pven_toteguarani, pven_totvueguarani, pven_borrado, pven_cierre, "
                    + "pven_nrosuboperacion, pven_nrorecibo, pven_fechacarga) values (?,?,1,?,?,?,?,?,?,0,?,?,?,0,1,?,?,?,0,0,0,?,?)");
            ps.setInt(1, nropago);
            ps.setInt(2, numventa);
            ps.setString(3, fecha);
            ps.setString(4, ut.getHora());
            ps.setInt(5, usuario);
            ps.setString(6, ut.nombrePC());
            // An empty client is stored as SQL null, not as "".
            ps.setString(7, cliente.isEmpty() ? null : cliente);
            ps.setInt(8, vendedor);
            // pven_totalgs, pven_totalefectivo and pven_toteguarani each get the total;
            // pven_montorgs gets the cash received; pven_vuelto and pven_totvueguarani get the
            // change.
            ps.setDouble(9, total);
            ps.setDouble(10, efectivo);
            ps.setDouble(11, vuelto);
            ps.setDouble(12, total);
            ps.setDouble(13, total);
            ps.setDouble(14, vuelto);
            ps.setString(15, String.valueOf(nrorecibo));
            // pven_fecha holds the sale's date from lPago, while pven_fechacarga holds today's
            // date from ut.fechaActual.
            ps.setString(16, ut.fechaActual());
            ps.executeUpdate();
            ps.close();
            // Setting 1 moves the sale out of the waiting-at-the-cash-desk state 4.
            ps = con.prepareStatement("update ventacab set ven_confirmado=1 where ven_nro=?");
            ps.setInt(1, numventa);
            ps.executeUpdate();
            ps.close();
            // Only type 3 sales get the delivery instalment and the receipt line.
            if (tipoperacion == 3) {
                // The instalment's entrega is set to its full amount. Because of the filter on
                // coalesce(vcta_pagado,0)=0, an instalment already paid is left untouched, and
                // with no matching row nothing changes and no error is raised.
                ps = con.prepareStatement("update vencuota set vcta_entrega=vcta_totcuota, vcta_pagado=1, vcta_fechapago=?, vcta_fechaultpago=? "
                        + "where vcta_numventa=? and vcta_numcuota=0 and vcta_borrado=0 and coalesce(vcta_pagado,0)=0");
                ps.setString(1, fecha);
                ps.setString(2, fecha);
                ps.setInt(3, numventa);
                ps.executeUpdate();
                ps.close();
                // The INSERT ... SELECT adds one line only when the sale has a ventacre row that
                // is not deleted, using the lowest venc_nro. Otherwise it inserts nothing and the
                // transaction still commits. dr_nropago ties the line to the pagoventa row written
                // above.
                ps = con.prepareStatement("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_borrado, dr_numcredito, "
                        + "dr_pagado, dr_montointeres) select (select coalesce(max(dr_nro),0)+1 from det_recibo), ?, 0, ?, ?, 0, venc_nro, 1, 0 "
                        + "from ventacre where venc_numventa=? and venc_borrado=0 order by venc_nro limit 1");
                ps.setInt(1, nropago);
                ps.setDouble(2, total);
                ps.setString(3, fecha);
                ps.setInt(4, numventa);
                ps.executeUpdate();
                ps.close();
            }
            // The commit comes only after every statement has succeeded; any exception before it
            // goes to the rollback below.
            con.commit();
            return true;
        } catch (Exception e) {
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al grabar el cobro: " + e.getMessage());
            e.printStackTrace();
            // false keeps the dialog open and skips confirmaVenta.
            return false;
        } finally {
            try {
                // Closed in finally, so the connection is released after both a commit and a
                // rollback.
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private int siguiente(Connection con, String sql) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            // Returns 1 when the query returns no row.
            return rs.next() ? rs.getInt(1) : 1;
        }
    }

    /** The sale to collect: its total (in guaranies), the cashier, its number, client, type and date. */
    public void lPago(double total, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
        this.total = total;
        this.usuario = usuario;
        this.numventa = numventa;
        // A null client becomes "", which grabarPago then stores as null.
        this.cliente = ut.trim(cliente == null ? "" : cliente);
        this.tipoperacion = tipoperacion;
        // A null or blank date falls back to today's date from ut.fechaActual.
        this.fecha = fecha == null || fecha.trim().isEmpty() ? ut.fechaActual() : fecha.trim();
        // If this lookup finds no sale or fails, vendedor keeps its earlier value (0 on a new
        // dialog) and the client label keeps its initial text.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select cast(coalesce(ven_vendedor,0) as integer) as vendedor, "
                     + "trim(coalesce(cli_nombre,''))||' '||trim(coalesce(cli_apelli,'')) as nombre from ventacab "
                     + "left join clientes on cli_cedula=ven_cliente where ven_nro=?")) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    vendedor = rs.getInt("vendedor");
                    // The coalesce calls keep a missing client row from producing null, so the
                    // label shows, for example, "CLIENTE: 123 - NOMBRE APELLIDO".
                    lbCliente.setText("CLIENTE: " + this.cliente + " - " + rs.getString("nombre"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lbTitulo.setText((tipoperacion == 3 ? "COBRO DE ENTREGA - VENTA NRO. " : "COBRO DE VENTA NRO. ") + numventa);
        lbTotal.setText(ut.cambDecimal(total));
        // The cash is pre-filled with the exact total, so an exact payment needs only Enter or F5,
        // and calVuelto then shows 0.
        txtEfectivo.setText(ut.cambDecimal(total));
        calVuelto();
    }

    //VARIABLES
    private double total;
    private int usuario;
    private int numventa;
    private String cliente = "";
    private int tipoperacion;
    /**
     * Loaded from ven_vendedor in lPago and passed on to both pagoventa and confirmaVenta.
     */
    private int vendedor;
    private String fecha = "";
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JCheckBox chkLegal;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JTextField txtEfectivo;
    // End of variables declaration//GEN-END:variables
}
