/*
 * pagaCliente stores the registration, user, amount, instalment number, client and date, and
 * pre-fills the amount and cash fields with the amount. Both fields share one key listener, which
 * recomputes the change on each key release and maps F5 to Aceptar and Escape to Cancelar. Aceptar
 * checks the registration, the amount and the cash in that order, then grabar writes a vencuota
 * row and a pagoventa row on one connection with auto-commit off. Only after the commit is the
 * dialog disposed and the owner asked to refresh. A failed write rolls back, shows the error and
 * leaves the dialog open.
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
 * Collects a gym fee (operacion 15). The caller passes the client's registration (a ventacre
 * number), the fee and the number of the new instalment with pagaCliente before show. On Aceptar,
 * in one transaction, the paid fee is written as a new vencuota row of that registration (due and
 * paid today, so the days it covers count from today) and the payment as a pagoventa row; then
 * the owner, an InterfaceCobrocred, refreshes its list with actualizaCred.
 */
public class FormCobroGymMonto extends javax.swing.JDialog implements InterfaceCobroCliente {

    private final utGen ut = new utGen();
    /**
     * Replaced by the caller's operacion in pagaCliente; the value is written as vcta_tipcobro and
     * as pven_tipventa.
     */
    private int operacion = 15;
    /**
     * Stays 0 until pagaCliente sets it, and aceptar refuses any value of 0 or below.
     */
    private int numcredito = 0;
    private int usuario = 0;
    /**
     * Written as vcta_numcuota and as pven_nrosuboperacion.
     */
    private int numcuota = 1;
    private double total = 0;
    private String cliente = "";
    private String fecha = "";

    public FormCobroGymMonto(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        lbDetalle = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField("0");
        txtEfectivo = new javax.swing.JTextField("0");
        lbVuelto = new javax.swing.JLabel("0");
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cobro de cuota");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 330, -1));
        getContentPane().add(new javax.swing.JLabel("Monto:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 42, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 130, -1));
        getContentPane().add(new javax.swing.JLabel("Efectivo:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 72, -1, -1));
        txtEfectivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Shared by both fields, so editing either one updates the change. With an amount of
        // 150000 and cash of 200000 it shows 50000, and any shortfall shows 0.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                double v = ut.cambNumero(txtEfectivo.getText()) - ut.cambNumero(txtMonto.getText());
                lbVuelto.setText(ut.cambDecimal(v > 0 ? v : 0));
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F5) btnAceptar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnCancelar.doClick();
            }
        };
        txtMonto.addKeyListener(teclas);
        txtEfectivo.addKeyListener(teclas);
        getContentPane().add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 130, -1));
        getContentPane().add(new javax.swing.JLabel("Vuelto:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 102, -1, -1));
        getContentPane().add(lbVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 102, 130, -1));
        btnAceptar.setText("Aceptar [F5]");
        btnAceptar.addActionListener(e -> aceptar());
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 130, -1));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(e -> dispose());
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 135, 130, -1));
        setSize(360, 205);
        setLocationRelativeTo(null);
    }

    private void aceptar() {
        double monto = ut.cambNumero(txtMonto.getText());
        double efectivo = ut.cambNumero(txtEfectivo.getText());
        // The registration is checked first, then the amount, then the cash; the first failing
        // check shows its message and nothing is written.
        if (numcredito <= 0) {
            JOptionPane.showMessageDialog(this, "El cliente no tiene un registro abierto");
            return;
        }
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingrese el monto a pagar");
            txtMonto.requestFocus();
            return;
        }
        // For example, 150000 to pay with 100000 received is refused and focus returns to the cash
        // field.
        if (efectivo < monto) {
            JOptionPane.showMessageDialog(this, "El efectivo recibido no cubre el monto a pagar");
            txtEfectivo.requestFocus();
            return;
        }
        if (!grabar(monto, efectivo)) {
            return;
        }
        dispose();
        // The owner is asked to refresh only after a commit; an owner that is not an
        // InterfaceCobrocred is not called.
        if (getOwner() instanceof InterfaceCobrocred) {
            ((InterfaceCobrocred) getOwner()).actualizaCred();
        }
    }

    private boolean grabar(double monto, double efectivo) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With auto-commit off, the instalment and the payment are written together or not at
            // all.
            con.setAutoCommit(false);
            // Both numbers are the highest stored value plus 1, read on the connection used for
            // the inserts.
            int nrocuota = siguiente(con, "select coalesce(max(vcta_nro),0)+1 from vencuota");
            int nropago = siguiente(con, "select coalesce(max(pven_nro),0)+1 from pagoventa");
            // vcta_numventa and vcta_nrocredito both get the registration number. vcta_totcuota
            // and vcta_entrega both get the amount, so the row is fully paid. vcta_pagado is 1,
            // vcta_cobrador and vcta_borrado are 0, and all three dates get the passed fecha.
            PreparedStatement ps = con.prepareStatement("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cobrador, vcta_numventa, vcta_tipcobro, "
                    + "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_nrocredito, vcta_pagado, vcta_borrado, "
                    + "vcta_fechaultpago) values (?,?,0,?,?,?,?,?,?,?,?,1,0,?)");
            ps.setInt(1, nrocuota);
            ps.setInt(2, numcuota);
            ps.setInt(3, numcredito);
            ps.setInt(4, operacion);
            ps.setString(5, cliente);
            ps.setString(6, fecha);
            ps.setString(7, fecha);
            ps.setDouble(8, monto);
            ps.setDouble(9, monto);
            ps.setInt(10, numcredito);
            ps.setString(11, fecha);
            ps.executeUpdate();
            ps.close();
            // pven_numventa gets the registration number, not a sale. Fixed in the SQL: vendedor,
            // cobrador and exoneracion 0, moneda and efectivo 1, borrado and cierre 0.
            ps = con.prepareStatement("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_usuario, pven_caja, "
                    + "pven_cliente, pven_vendedor, pven_cobrador, pven_exoneracion, pven_totalgs, pven_montorgs, pven_vuelto, pven_moneda, pven_efectivo, "
                    + "pven_totalefectivo, pven_toteguarani, pven_borrado, pven_cierre, pven_nrosuboperacion, pven_fechacarga) "
                    + "values (?,?,?,?,?,?,?,?,0,0,0,?,?,?,1,1,?,?,0,0,?,?)");
            ps.setInt(1, nropago);
            ps.setInt(2, numcredito);
            ps.setInt(3, operacion);
            ps.setString(4, fecha);
            ps.setString(5, ut.getHora());
            ps.setInt(6, usuario);
            ps.setString(7, ut.nombrePC());
            ps.setString(8, cliente);
            ps.setDouble(9, monto);
            ps.setDouble(10, efectivo);
            // The change is the cash minus the amount: 200000 − 150000 stores 50000; aceptar has
            // already ensured it is not negative.
            ps.setDouble(11, efectivo - monto);
            ps.setDouble(12, monto);
            ps.setDouble(13, monto);
            ps.setInt(14, numcuota);
            // pven_fecha gets the passed fecha, while pven_fechacarga gets today's date from
            // ut.fechaActual.
            ps.setString(15, ut.fechaActual());
            ps.executeUpdate();
            ps.close();
            con.commit();
            return true;
        } catch (Exception e) {
            try {
                // Discards the vencuota insert if the pagoventa insert failed, so no fee is left
                // recorded without its payment.
                if (con != null) con.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al grabar el cobro: " + e.getMessage());
            e.printStackTrace();
            // false keeps the dialog open and skips the owner refresh.
            return false;
        } finally {
            try {
                // Closed in finally after either a commit or a rollback.
                if (con != null) con.close();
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

    /** Receives what is to be collected: the registration, the user, the fee and the instalment number. */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
            double saldo, int numcuo, String cliente, double interes, String fecha) {
        // The caller's operacion replaces the default 15.
        this.operacion = operacion;
        this.numcredito = numcredito;
        this.usuario = usuario;
        this.total = total;
        this.numcuota = numcuo;
        this.cliente = ut.trim(cliente);
        // Used as given, with no check for blank, for every date written by grabar except
        // pven_fechacarga.
        this.fecha = fecha;
        lbDetalle.setText("Registro " + numcredito + " - Cuota " + numcuo + " - Cliente " + this.cliente);
        // The amount and cash are pre-filled with the fee, so an exact payment needs only F5;
        // vendedor, cobrador, saldo and interes are received but not kept.
        txtMonto.setText(ut.cambDecimal(total));
        txtEfectivo.setText(ut.cambDecimal(total));
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel lbDetalle;
    private javax.swing.JLabel lbVuelto;
    private javax.swing.JTextField txtEfectivo;
    private javax.swing.JTextField txtMonto;
}
