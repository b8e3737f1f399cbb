/*
 * The dialog is prepared in a fixed order: construct it, set the detail and currency values
 * (setDescri, setChasisdechapa, setJudiciales, setMoneda), call pagaCliente to load the data and
 * fill the fields, then show it. pagaCliente reads the detail values only once, to build the
 * detail label, so values set after it never reach the screen. On confirm,
 * btnAceptarActionPerformed validates the amount and the cash, then branches on the owner's type.
 * A credit owner gets grabarPagoCredito's database transaction and then actualizaCred. A cash-desk
 * owner only receives the amounts through its pagaCliente.
 */
package View;

import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Collects a payment for a credit (operacion 4 = one instalment, 5 = partial payment of the
 * credit, 10 = partial payment of a chassis plate credit) or for a charge of the cash desk (6 = a
 * contract charge). The caller passes the data with pagaCliente before show. On confirm: when the
 * owner is an InterfaceCobrocred the dialog records the credit payment itself (pagoventa, the
 * det_recibo lines and the paid instalments of vencuota, in one transaction) and then asks the
 * owner to refresh with actualizaCred; when the owner is an InterfaceCobroCliente the confirmed
 * amount is handed back through its pagaCliente.
 */
public class FormCobrocliente extends javax.swing.JDialog implements InterfaceCobroCliente {

    /**
     * The constructor clears the static descri shared by every instance, so setDescri only takes
     * effect when it is called after the dialog is built.
     */
    public FormCobrocliente(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        descri = "";
        lbDetalle.setText("");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbTitulo = new javax.swing.JLabel();
        lbDetalle = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtEfectivo = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        lbVuelto = new javax.swing.JLabel();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTitulo.setText("COBRO");
        jPanel1.add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, -1));

        lbDetalle.setText("DETALLE");
        jPanel1.add(lbDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 400, -1));

        jLabel1.setText("TOTAL A COBRAR:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setText("0");
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 250, -1));

        jLabel2.setText("MONTO A PAGAR:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Selecting all text on focus lets a new amount replace the prefilled total instead of
        // being appended to it.
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto.selectAll();
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    // Enter copies the amount into the cash field, so paying the exact amount
                    // takes two Enters with no retyping.
                    txtEfectivo.setText(txtMonto.getText());
                    txtEfectivo.requestFocus();
                }
                botonGen(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 92, 250, 32));

        jLabel3.setText("EFECTIVO RECIBIDO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

        txtEfectivo.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtEfectivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEfectivo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEfectivo.selectAll();
            }
        });
        // Both text fields also route every key press through botonGen, so F5 and Esc work from
        // either field.
        txtEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                botonGen(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // The change is recomputed on key release, when the field already holds the new
                // text; on key press the text would still be the old value.
                calVuelto();
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        jPanel1.add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 132, 250, 32));

        jLabel4.setText("VUELTO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, -1));

        lbVuelto.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbVuelto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbVuelto.setText("0");
        jPanel1.add(lbVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 175, 250, -1));

        btnAceptar.setText("F5 COBRAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 215, 120, -1));

        btnCancelar.setText("ESC SALIR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 215, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 425, 255));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // The checks run in a fixed order: the amount must be above zero, then it must not exceed
        // the total, then the cash must cover it. A total of zero or less skips the upper limit.
        // The 0.001 tolerance absorbs rounding: with a total of 150000, an amount of 150000.0005
        // passes and 150001 is rejected.
        double monto = ut.cambNumero(txtMonto.getText());
        double efectivo = ut.cambNumero(txtEfectivo.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el monto a pagar");
            txtMonto.requestFocus();
            return;
        }
        if (total > 0 && monto > total + 0.001) {
            JOptionPane.showMessageDialog(this, "El monto no puede superar el total a cobrar");
            txtMonto.requestFocus();
            return;
        }
        if (efectivo < monto) {
            JOptionPane.showMessageDialog(this, "El efectivo recibido no cubre el monto a pagar");
            txtEfectivo.requestFocus();
            return;
        }
        // For a credit owner the payment is saved before anything else. When that save fails, the
        // method returns early and the dialog stays open, so the user can retry or cancel.
        java.awt.Window owner = getOwner();
        if (owner instanceof InterfaceCobrocred) {
            if (!grabarPagoCredito(monto, efectivo)) {
                return;
            }
        }
        // The dialog is closed before the owner is called back, so any dialog the owner opens in
        // its callback is not stacked under this one.
        dispose();
        // The balance passed on is total minus the amount: a total of 300000 and an amount of
        // 100000 report 200000 still owed. An owner implementing both interfaces gets pagaCliente
        // first and then actualizaCred.
        if (owner instanceof InterfaceCobroCliente) {
            ((InterfaceCobroCliente) owner).pagaCliente(operacion, numcredito, usuario, vendedor, cobrador, monto,
                    total - monto, numcuo, cliente, interes, fecha);
        }
        if (owner instanceof InterfaceCobrocred) {
            ((InterfaceCobrocred) owner).actualizaCred();
        }
    }//GEN-LAST:event_btnAceptarActionPerformed

    /**
     * F5 clicks the accept button and Esc clicks cancel, going through the same listeners as a
     * mouse click.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    /**
     * The change is the cash minus the amount, floored at zero: cash 200000 against an amount of
     * 150000 shows 50000, and cash 100000 shows 0.
     */
    private void calVuelto() {
        double vuelto = ut.cambNumero(txtEfectivo.getText()) - ut.cambNumero(txtMonto.getText());
        lbVuelto.setText(ut.cambDecimal(vuelto > 0 ? vuelto : 0));
    }

    /**
     * Records the payment of the credit in one transaction: a pagoventa row (type 4 for a whole
     * instalment, 5 for a partial payment), the amount spread over the pending instalments in
     * order (from the given one for operacion 4), one det_recibo line per instalment touched, and
     * the credit marked cancelled when nothing is left pending.
     */
    private boolean grabarPagoCredito(double monto, double efectivo) {
        // Every write below shares this connection and one transaction. Each failure path rolls
        // back, so no pagoventa row, det_recibo line or instalment change survives a partial save.
        Connection con = null;
        try {
            con = Conexion.conectar();
            con.setAutoCommit(false);
            // Each new number is the current maximum plus one, read inside the transaction, and
            // coalesce makes an empty table start at 1. Receipt numbers are stored as text, so
            // only trimmed values made entirely of digits (PostgreSQL regex operator ~) take part
            // in the maximum.
            int nropago = siguiente(con, "select coalesce(max(pven_nro),0)+1 from pagoventa");
            int nrorecibo = siguiente(con, "select coalesce(max(case when trim(pven_nrorecibo) ~ '^[0-9]+$' then cast(trim(pven_nrorecibo) as integer) end),0)+1 from pagoventa");
            int nrodet = siguiente(con, "select coalesce(max(dr_nro),0)+1 from det_recibo");
            // Only pending, undeleted instalments are read, in instalment order, which sets the
            // order the amount is spread in. Operation 4 adds a second placeholder for one
            // instalment; the matching setInt below must stay tied to the same condition.
            String sqlCuotas = "select vcta_nro, vcta_numcuota, vcta_totcuota, coalesce(vcta_entrega,0) as entrega from vencuota "
                    + "where vcta_nrocredito=? and vcta_borrado=0 and coalesce(vcta_pagado,0)=0 "
                    + (operacion == 4 ? "and vcta_numcuota=? " : "") + "order by vcta_numcuota";
            PreparedStatement ps = con.prepareStatement(sqlCuotas);
            ps.setInt(1, numcredito);
            if (operacion == 4) {
                ps.setInt(2, numcuo);
            }
            ResultSet rs = ps.executeQuery();
            // resta holds the amount still to spread. primera keeps the number of the first
            // instalment touched, and -1 means none has been touched yet.
            double resta = monto;
            int primera = -1;
            PreparedStatement upd = con.prepareStatement("update vencuota set vcta_entrega=?, vcta_pagado=?, vcta_fechapago=?, "
                    + "vcta_fechaultpago=? where vcta_nro=?");
            PreparedStatement det = con.prepareStatement("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, "
                    + "dr_borrado, dr_numcredito, dr_pagado, dr_montointeres) values (?,?,?,?,?,0,?,?,0)");
            // Each instalment's balance is its total minus what was already paid on it, and it
            // takes the smaller of that and what is left. With 250000 against three balances of
            // 100000, the first two are fully paid and the third gets 50000 and stays pending.
            while (rs.next() && resta > 0.001) {
                double saldoCuota = rs.getDouble("vcta_totcuota") - rs.getDouble("entrega");
                double aplica = Math.min(resta, saldoCuota);
                // Instalments whose payments already reach their total are skipped, so no zero or
                // negative line is written.
                if (aplica <= 0) {
                    continue;
                }
                // The instalment is flagged paid when the applied part covers its balance within
                // 0.001.
                int pagado = aplica >= saldoCuota - 0.001 ? 1 : 0;
                if (primera < 0) {
                    primera = rs.getInt("vcta_numcuota");
                }
                // The applied part is added to the amount already paid, and both payment dates
                // take the collection date chosen in pagaCliente.
                upd.setDouble(1, rs.getDouble("entrega") + aplica);
                upd.setInt(2, pagado);
                upd.setString(3, fecha);
                upd.setString(4, fecha);
                upd.setInt(5, rs.getInt("vcta_nro"));
                upd.executeUpdate();
                // Each det_recibo line takes the next line number and points at the same payment
                // number and instalment.
                det.setInt(1, nrodet++);
                det.setInt(2, nropago);
                det.setInt(3, rs.getInt("vcta_numcuota"));
                det.setDouble(4, aplica);
                det.setString(5, fecha);
                det.setInt(6, numcredito);
                det.setInt(7, pagado);
                det.executeUpdate();
                resta -= aplica;
            }
            rs.close();
            ps.close();
            upd.close();
            det.close();
            // When nothing was applied, everything is rolled back and false keeps the dialog open.
            if (primera < 0) {
                con.rollback();
                JOptionPane.showMessageDialog(this, "No hay cuotas pendientes para este credito");
                return false;
            }
            // pagadoTotal can be lower than the amount typed when the pending balances add up to
            // less. An amount of 300000 against 200000 pending records 200000, and the change
            // becomes the cash minus 200000.
            double pagadoTotal = monto - resta;
            ps = con.prepareStatement("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, "
                    + "pven_caja, pven_cliente, pven_vendedor, pven_cobrador, pven_exoneracion, pven_totalgs, pven_montorgs, pven_vuelto, "
                    + "pven_moneda, pven_efectivo, pven_totalefectivo, pven_toteguarani, pven_borrado, pven_cierre, pven_nrosuboperacion, "
                    + "pven_nrorecibo, pven_fechacarga, pven_interes) values (?,?,?,?,?,?,?,?,?,?,0,?,?,?,?,1,?,?,0,0,?,?,?,?)");
            ps.setInt(1, nropago);
            ps.setInt(2, numcredito);
            // The payment type is 4 only for operation 4; every other operation is stored as 5.
            ps.setInt(3, operacion == 4 ? 4 : 5);
            ps.setString(4, fecha);
            ps.setString(5, ut.getHora());
            ps.setInt(6, usuario);
            // The caja column is filled from ut.nombrePC().
            ps.setString(7, ut.nombrePC());
            // A blank client is stored as null rather than as text.
            ps.setString(8, ut.trim(cliente).isEmpty() ? null : ut.trim(cliente));
            ps.setInt(9, vendedor);
            ps.setInt(10, cobrador);
            ps.setDouble(11, pagadoTotal);
            ps.setDouble(12, efectivo);
            ps.setDouble(13, efectivo - pagadoTotal);
            ps.setInt(14, moneda);
            ps.setDouble(15, pagadoTotal);
            ps.setDouble(16, pagadoTotal);
            // The sub-operation column records the first instalment this payment touched.
            ps.setInt(17, primera);
            ps.setString(18, String.valueOf(nrorecibo));
            ps.setString(19, ut.fechaActual());
            ps.setDouble(20, interes);
            ps.executeUpdate();
            ps.close();
            // The credit is marked cancelled only when no pending, undeleted instalment remains.
            // The query runs in the same transaction, so it already sees the instalment updates
            // above.
            ps = con.prepareStatement("update ventacre set venc_cancelado=1 where venc_nro=? and not exists "
                    + "(select 1 from vencuota where vcta_nrocredito=? and vcta_borrado=0 and coalesce(vcta_pagado,0)=0)");
            ps.setInt(1, numcredito);
            ps.setInt(2, numcredito);
            ps.executeUpdate();
            ps.close();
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
            return false;
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs a single-value query and returns its first column, or 1 when the query yields no row.
     */
    private int siguiente(Connection con, String sql) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getInt(1) : 1;
        }
    }

    /** Receives the data of what is to be collected; the dialog shows it and waits for the amount. */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
            double saldo, int numcuo, String cliente, double interes, String fecha) {
        // Only this method loads the data the confirm step sends back or saves. A null client
        // becomes an empty string, and a blank date falls back to ut.fechaActual().
        this.operacion = operacion;
        this.numcredito = numcredito;
        this.usuario = usuario;
        this.vendedor = vendedor;
        this.cobrador = cobrador;
        this.total = total;
        this.saldo = saldo;
        this.numcuo = numcuo;
        this.cliente = cliente == null ? "" : cliente;
        this.interes = interes;
        this.fecha = fecha == null || fecha.trim().isEmpty() ? ut.fechaActual() : fecha.trim();
        // Operation 5 and any number other than 4, 6 or 10 get the generic partial-payment title.
        switch (operacion) {
            case 4:
                lbTitulo.setText("COBRO DE CUOTA NRO. " + numcuo + " - CREDITO " + numcredito);
                break;
            case 6:
                lbTitulo.setText("COBRO DE CONTRATO NRO. " + numcredito);
                break;
            case 10:
                lbTitulo.setText("COBRO PARCIAL CHAPA - CREDITO " + numcredito);
                break;
            default:
                lbTitulo.setText("COBRO PARCIAL - CREDITO " + numcredito);
        }
        // A non-empty chassis plate text replaces the description, and judiciales equal to 1 adds
        // a prefix. A description of "A", no plate and judiciales 1 shows "JUDICIALES A".
        String detalle = descri;
        if (!chasisdechapa.isEmpty()) {
            detalle = chasisdechapa;
        }
        if (judiciales == 1) {
            detalle = "JUDICIALES " + detalle;
        }
        lbDetalle.setText(detalle);
        // The amount and the cash both start at the total, so the change starts at zero.
        lbTotal.setText(ut.cambDecimal(total));
        txtMonto.setText(ut.cambDecimal(total));
        txtEfectivo.setText(ut.cambDecimal(total));
        calVuelto();
    }

    /**
     * Stored in the pven_moneda column when a credit payment is saved; it is 0 unless set.
     */
    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    /**
     * The description is static, so it is shared by every instance; it is trimmed, and null
     * becomes empty.
     */
    public static void setDescri(String detalle) {
        descri = detalle == null ? "" : detalle.trim();
    }

    public void setJudiciales(int judiciales) {
        this.judiciales = judiciales;
    }

    public void setChasisdechapa(String chasisdechapa) {
        this.chasisdechapa = chasisdechapa == null ? "" : chasisdechapa.trim();
    }

    public void setVenta(int venta) {
        this.venta = venta;
    }

    /** The number of the instalment being collected. */
    public void entrega(int nrocuota) {
        this.nrocuota = nrocuota;
    }

    /** The reason of an exoneration, when there is one. */
    public void motivoexo(String motivo) {
        this.motivoexo = motivo == null ? "" : motivo;
    }

    //VARIABLES
    private static String descri = "";
    private int operacion;
    private int numcredito;
    private int usuario;
    private int vendedor;
    private int cobrador;
    private double total;
    private double saldo;
    private int numcuo;
    private String cliente = "";
    private double interes;
    private String fecha = "";
    private int moneda = 0;
    private int judiciales = 0;
    private String chasisdechapa = "";
    private int venta = 0;
    private int nrocuota = 0;
    private String motivoexo = "";
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lbDetalle;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JTextField txtEfectivo;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
