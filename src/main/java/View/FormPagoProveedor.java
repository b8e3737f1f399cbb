/*
 * The opener fills the dialog through the setters, then shows it; setTotal and setSaldo redisplay
 * the figures and propose paying the debt minus the exemption. Confirmar validates the typed
 * amounts. grabar then stores the payment header through DAOPagocompra and, on a new connection,
 * spreads amount plus exemption over the supplier's open purchases in purchase-number order,
 * updating each and logging the part applied. Only when both steps succeed is pagado set, the
 * opener refreshed and the dialog closed.
 */
package View;

import Controler.DAOPagocompra;

import Model.PagocompraVO;
import Model.ProveedoresVO;

import Util.InterfacePagoProveedor;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Payment to a supplier of its credit purchases (compracre_cab), in cash. The opener sets the debt
 * (total), the exemption granted (saldo), the kind of move, the supplier and either operation 1
 * (pay against the supplier's whole debt, oldest purchase first) or 2 (pay purchase compnum). On
 * Confirmar it writes the payment (pago_comp, pag_tipo 4), applies the amount plus the exemption
 * to the purchases (com_entrpar; a purchase fully paid gets com_cance 0) with one
 * detalle_pagocompra row each, so the payment can be annulled, and tells the opener to reload
 * (InterfacePagoProveedor.refresca). isPagado() says whether a payment was saved.
 */
public class FormPagoProveedor extends javax.swing.JDialog {

    /**
     * The window that opened the dialog, kept so it can be told after a payment. It receives
     * refresca only if it implements InterfacePagoProveedor.
     */
    private final java.awt.Window padre;
    private utGen ut = new utGen();
    /**
     * The debt shown to the user. Together with saldo it caps what may be paid, since amount plus
     * exemption must not exceed it.
     */
    private double total = 0;
    private double saldo = 0;
    private int tipmovi = 0;
    /**
     * 1 spreads the payment over all open purchases of the supplier; 2 restricts it to purchase
     * compnum. grabar treats any other value like 1.
     */
    private int operacion = 1;
    private int proveedor = 0;
    private int compnum = 0;
    private int nrorecibo = 0;
    /**
     * 0 means not given. grabar then falls back to the logged-in user from Conexion, if there is
     * one.
     */
    private int usuario = 0;
    private boolean pagado = false;

    public FormPagoProveedor(java.awt.Window parent, boolean modal) {
        // When modal, the dialog blocks the whole application, including the opener, until it is
        // confirmed or cancelled. Otherwise it does not block.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.padre = parent;
        initComponents();
        setTitle("Pago a Proveedor");
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        lbExoneracion = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        txtRecibido = new javax.swing.JTextField();
        lbVuelto = new javax.swing.JLabel();
        btnConfirmar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Deuda:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 150, -1));

        jLabel2.setText("Exoneracion:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));
        lbExoneracion.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lbExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 150, -1));

        jLabel3.setText("Monto a pagar:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calVuelto();
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 77, 150, -1));

        jLabel4.setText("Efectivo recibido:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));
        txtRecibido.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtRecibido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calVuelto();
            }
        });
        jPanel1.add(txtRecibido, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 107, 150, -1));

        jLabel5.setText("Vuelto:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));
        lbVuelto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lbVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 150, -1));

        btnConfirmar.setText("F5 Confirmar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 180, 120, -1));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 180, 120, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(350, 260));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    public void setTotal(double total) {
        this.total = total;
        // setTotal and setSaldo each recompute the proposal from both values, so calling them in
        // either order ends with the same figures.
        mostrar();
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
        mostrar();
    }

    public void setTipmovi(int tipmovi) {
        this.tipmovi = tipmovi;
    }

    public void setOperacion(int operacion) {
        this.operacion = operacion;
    }

    public void setProveedor(int proveedor) {
        this.proveedor = proveedor;
    }

    public void setCompnum(int compnum) {
        this.compnum = compnum;
    }

    public void setNrorecibo(int nrorecibo) {
        this.nrorecibo = nrorecibo;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /** True once a payment was saved. */
    public boolean isPagado() {
        return pagado;
    }

    /** Shows the debt and the exemption and proposes paying the rest. */
    private void mostrar() {
        lbTotal.setText(ut.cambDecimal(total));
        lbExoneracion.setText(ut.cambDecimal(saldo));
        // With a debt of 1,000,000 and an exemption of 100,000, both fields propose 900,000, so
        // the change starts at 0.
        txtMonto.setText(ut.cambDecimal(total - saldo));
        txtRecibido.setText(ut.cambDecimal(total - saldo));
        calVuelto();
    }

    private void calVuelto() {
        // Change is cash received minus amount, never shown below zero. A shortfall is caught in
        // Confirmar instead.
        lbVuelto.setText(ut.cambDecimal(Math.max(0, ut.cambNumero(txtRecibido.getText()) - ut.cambNumero(txtMonto.getText()))));
    }

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        double monto = ut.cambNumero(txtMonto.getText());
        double recibido = ut.cambNumero(txtRecibido.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese monto a pagar .!");
            txtMonto.requestFocus();
            return;
        }
        // The 0.001 margin absorbs floating-point rounding. With debt 1,000,000 and exemption
        // 100,000, an amount of 900,000 passes and 900,001 is refused.
        if (monto + saldo > total + 0.001) {
            JOptionPane.showMessageDialog(this, "Monto a pagar mayor a la deuda .!");
            txtMonto.requestFocus();
            return;
        }
        if (recibido < monto) {
            JOptionPane.showMessageDialog(this, "Efectivo recibido menor al monto a pagar .!");
            txtRecibido.requestFocus();
            return;
        }
        // Groups as (operation 2 without a purchase) or (no supplier). So a supplier is always
        // required, and a purchase number only for operation 2.
        if (operacion == 2 && compnum <= 0 || proveedor <= 0) {
            JOptionPane.showMessageDialog(this, "Compra o proveedor no indicado .!");
            return;
        }
        // pagado, the message and the refresh happen only after grabar reports success. On failure
        // the dialog stays open with the values typed.
        if (grabar(monto, recibido)) {
            pagado = true;
            JOptionPane.showMessageDialog(this, "Pago registrado .!");
            if (padre instanceof InterfacePagoProveedor) {
                ((InterfacePagoProveedor) padre).refresca();
            }
            dispose();
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    /** Writes the payment and applies it to the purchases. */
    private boolean grabar(double monto, double recibido) {
        PagocompraVO pago = new PagocompraVO();
        // The code is one more than DAOPagocompra.ulttimoCodigo() at this moment. It is reused
        // below as pagc_nropago in each detail row.
        pago.setCodigo(DAOPagocompra.ulttimoCodigo() + 1);
        pago.setNrocompra(compnum);
        pago.setTipcompra(4);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        // Uses the user from setUsuario when positive. Otherwise it takes the logged-in user's
        // code, or usuario itself when Conexion has no user.
        pago.setUsuario(usuario > 0 || Conexion.getUsua() == null ? usuario : Conexion.getUsua().getCodigo());
        pago.setTipmovi(String.valueOf(tipmovi));
        pago.setTotalgs(monto);
        pago.setMontoreci(recibido);
        // The change is stored twice, as vuelto and as the guarani change total, both equal to
        // received minus amount.
        pago.setVuelto(recibido - monto);
        pago.setTotvueguarani(recibido - monto);
        pago.setEfectivo(1);
        pago.setToteguarani(monto);
        // The exemption is saved on the payment. It is not cash, but it is applied to the
        // purchases together with the amount paid.
        pago.setExoneracion(saldo);
        pago.setProveedor(new ProveedoresVO());
        pago.getProveedor().setCodigo(proveedor);
        pago.setCaja(ut.nombrePC());
        pago.setNrorecibo(nrorecibo);
        pago.setPag_deposito(Conexion.getConf() == null ? 0 : Conexion.getConf().getPc_deposito());
        // If the header is not written, no purchase is touched and Confirmar keeps the dialog
        // open.
        if (!DAOPagocompra.altaPago(pago)) {
            return false;
        }
        try (Connection con = Conexion.conectar()) {
            List<double[]> compras = new ArrayList<double[]>();
            // Lists only purchases of the supplier with com_activo 0 that still owe something,
            // ordered by com_nro so the lowest number receives money first. Pending is total minus
            // what was already paid, with a missing com_entrpar counted as 0.
            String sql = "select com_nro, com_total - coalesce(com_entrpar, 0) as pendiente from compracre_cab "
                    + "where com_activo = 0 and com_prove = ? and com_total - coalesce(com_entrpar, 0) > 0"
                    + (operacion == 2 ? " and com_nro = ?" : "") + " order by com_nro";
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setInt(1, proveedor);
                if (operacion == 2) {
                    ps.setInt(2, compnum);
                }
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Each entry holds {com_nro, pending}. The number is stored as a double
                        // and cast back to int where it is used.
                        compras.add(new double[]{rs.getInt("com_nro"), rs.getDouble("pendiente")});
                    }
                }
            }
            // Example: amount 900,000 plus exemption 100,000 gives 1,000,000 to spread. Purchases
            // pending 600,000 and 500,000 receive 600,000 and 400,000, leaving the second with
            // 100,000 still owed.
            double resto = monto + saldo;
            for (double[] c : compras) {
                // Stops once the money is used up, within rounding, so later purchases get no
                // update and no detail row. If the purchases run out first, the loop simply ends.
                if (resto <= 0.001) {
                    break;
                }
                double abono = Math.min(resto, c[1]);
                resto -= abono;
                // Both SET expressions read the row's old com_entrpar, so abono is bound twice. It
                // is added once, and used once to test whether total minus (old paid + abono)
                // reaches zero, which sets com_cance 0.
                try (PreparedStatement ps = con.prepareStatement("update compracre_cab set com_entrpar = coalesce(com_entrpar, 0) + ?, "
                        + "com_cance = case when com_total - (coalesce(com_entrpar, 0) + ?) <= 0.001 then 0 else com_cance end where com_nro = ?")) {
                    ps.setDouble(1, abono);
                    ps.setDouble(2, abono);
                    ps.setInt(3, (int) c[0]);
                    ps.executeUpdate();
                }
                // Writes one detail row per purchase touched, linking the payment code to the
                // purchase and the amount applied, with no extra charges.
                try (PreparedStatement ps = con.prepareStatement("insert into detalle_pagocompra (pagc_nropago, pagc_nrocompra, "
                        + "pagc_montoabonado, pagc_cargosextras, pagc_borrado) values (?, ?, ?, 0, 0)")) {
                    ps.setInt(1, pago.getCodigo());
                    ps.setInt(2, (int) c[0]);
                    ps.setDouble(3, abono);
                    ps.executeUpdate();
                }
            }
            return true;
        } catch (Exception e) {
            // Returning false keeps pagado unset and the dialog open.
            JOptionPane.showMessageDialog(this, "Error al aplicar pago a compras " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel lbExoneracion;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtRecibido;
    // End of variables declaration//GEN-END:variables
}
