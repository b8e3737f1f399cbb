/*
 * Marks one received cheque as deposited by writing the deposit number, bank, amount and date to
 * its chequereci row and setting che_estado_deposito to 1. The constructor fills in today's date
 * and the bank list from DAOBanco. The caller then passes the cheque, its listed amount, currency
 * and drawing bank through pasardatos. GUARDAR checks the deposit number and amount, takes the
 * bank code from the chosen combo item and runs one UPDATE, closing the dialog only when it
 * succeeds.
 */
package formularios.Listados;

import Controler.DAOBanco;
import Model.BancoVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import javax.swing.JOptionPane;

/**
 * Records the bank deposit of a received cheque: deposit number, bank, amount and date are
 * written to its chequereci row, which then leaves the ACTIVO list for DEPOSITADO.
 */
public class FormDepositoCheque extends javax.swing.JDialog {

    public FormDepositoCheque(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The date defaults to today but stays editable, and whatever text is in the field is
        // saved as typed.
        txtFecha.setText(ut.fechaActual());
        List<BancoVO> bancos = DAOBanco.listaBanco();
        if (bancos != null) {
            for (BancoVO b : bancos) {
                // Items are "code - description", and GUARDAR reads the code back from the text
                // before " - ", so this format must stay as it is. A null description becomes an
                // empty string.
                cmbBanco.addItem(b.getCodigo() + " - " + (b.getDescripcion() == null ? "" : b.getDescripcion().trim()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtCheque = new javax.swing.JTextField();
        txtNumeroDeposito = new javax.swing.JTextField();
        cmbBanco = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DEPOSITO DE CHEQUE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cheque N°:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtCheque.setEditable(false);
        jPanel1.add(txtCheque, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 120, -1));

        jLabel2.setText("N° Deposito:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));
        jPanel1.add(txtNumeroDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 40, 200, -1));

        jLabel3.setText("Banco:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));
        jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 200, -1));

        jLabel4.setText("Monto:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 200, -1));

        jLabel5.setText("Fecha:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 135, -1, -1));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 120, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 165, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 165, 95, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 340, 200));

        setSize(new java.awt.Dimension(370, 250));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The checks run in order, and each one stops the save and moves focus to the field that
        // failed.
        if (txtNumeroDeposito.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese el numero de deposito");
            txtNumeroDeposito.requestFocus();
            return;
        }
        // The amount is read back from the text field, so the list's formatted amount prefilled by
        // pasardatos goes through cambNumero before the zero-or-negative check.
        double monto = ut.cambNumero(txtMonto.getText());
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese un monto mayor a cero");
            txtMonto.requestFocus();
            return;
        }
        // With a selected item such as "3 - description", the part before " - " gives bank 3. When
        // the combo has no selection, as when DAOBanco returned no banks, the bank handed in by
        // pasardatos is used instead.
        int banco = cmbBanco.getSelectedItem() == null ? this.banco
                : Integer.parseInt(cmbBanco.getSelectedItem().toString().split(" - ")[0].trim());
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("UPDATE chequereci SET che_estado_deposito = 1, che_numero_deposito = ?, "
                        + "che_banco_deposito = ?, che_monto_deposito = ?, che_fecha_dep = ? WHERE che_nro = ?")) {
            ps.setString(1, txtNumeroDeposito.getText().trim());
            ps.setInt(2, banco);
            ps.setDouble(3, monto);
            ps.setString(4, txtFecha.getText().trim());
            // The cheque number is parsed last; if it is blank or not numeric, the exception ends
            // in the error message and no row is updated.
            ps.setInt(5, Integer.parseInt(txtCheque.getText().trim()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Deposito registrado");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al registrar deposito " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * The cheque (che_nro), its amount as shown in the list, its currency (0 guaranies, 1
     * dollars) and the bank it was drawn on.
     */
    public void pasardatos(String codigo, String monto, int moneda, int banco) {
        // A null code leaves the cheque field empty, which makes GUARDAR fail at the parse.
        txtCheque.setText(codigo == null ? "" : codigo.trim());
        txtMonto.setText(monto);
        // The currency only changes the title, while the bank is kept as the fallback for GUARDAR.
        this.moneda = moneda;
        this.banco = banco;
        setTitle("DEPOSITO DE CHEQUE EN " + (moneda == 1 ? "DOLARES" : "GUARANIES"));
    }

    //VARIABLES
    private int moneda;
    /**
     * Bank the cheque was drawn on, used when no deposit bank is selected.
     */
    private int banco;
    private utGen ut = new utGen();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbBanco;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCheque;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumeroDeposito;
    // End of variables declaration//GEN-END:variables
}
