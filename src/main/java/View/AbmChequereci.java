/*
 * Collects the cheques of one payment as rows of a read-only table and hands them back as ChequeVO
 * objects. The constructor fills the bank combo with "code - description" items, and aceptar later
 * parses the bank code back out of that text. agregar checks each new cheque against the running
 * sum from sumaCheques and the limit given to setTotal. aceptar needs at least one row; it builds
 * the list, passes it to the owner window when that window is an InterfaceCheque, and closes the
 * dialog.
 */
package View;

import Controler.DAOBanco;
import Model.BancoVO;
import Model.ChequeVO;
import Util.InterfaceCheque;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Entry of the cheques received in a payment: bank, number, holder, date, deferred date and
 * amount, one line per cheque. ACEPTAR hands the list to the payment screen that opened it (an
 * InterfaceCheque) through habilitaCheque; the cheque total may not exceed the total set with
 * setTotal. negocio names the business that receives them (1 pinturas); moneda() sets the currency
 * (guaraníes) and shows it.
 */
public class AbmChequereci extends javax.swing.JDialog {

    /** Business that receives the cheques (1: pinturas). */
    public int negocio = 0;
    /**
     * Copied into every cheque built by aceptar; it starts at 1, the same value moneda() sets.
     */
    private int monedaCheque = 1;
    /**
     * While this stays 0 (setTotal never called, or called with 0), agregar does no limit check.
     */
    private double total = 0;
    /**
     * The owner is kept so aceptar can return the list to it.
     */
    private final java.awt.Window padre;
    private final utGen ut = new utGen();

    public AbmChequereci(java.awt.Window parent, boolean modal) {
        // true blocks every window of the application until this closes; false leaves the dialog
        // modeless.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        padre = parent;
        initComponents();
        setTitle("CHEQUES RECIBIDOS");
        // Both dates start as today; if they are left equal, aceptar gives the cheque tipoplazo 0.
        txtFecha.setText(ut.fechaActual());
        txtFechaPlazo.setText(ut.fechaActual());
        for (BancoVO b : DAOBanco.listaBanco()) {
            // aceptar splits this text on " - " and parses the first piece as the bank code, so
            // the item format must stay the same.
            cmbBanco.addItem(b.getCodigo() + " - " + b.getDescripcion().trim());
        }
    }

    /** Amount to be covered; the cheques may not add up to more. */
    public void setTotal(double total) {
        // Only later additions are checked against the new total; rows already in the table are
        // not rechecked.
        this.total = total;
        lblTotal.setText("TOTAL A PAGAR: " + ut.cambDecimal(total));
    }

    /** The cheques are taken in guaraníes (moneda 1). */
    public void moneda() {
        monedaCheque = 1;
        lblMoneda.setText("MONEDA: GUARANIES");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lblTotal = new javax.swing.JLabel();
        lblMoneda = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox<>();
        txtNumero = new javax.swing.JTextField();
        txtTitular = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtFechaPlazo = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, -1));
        jPanel1.add(lblMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 260, -1));
        String[] etiquetas = {"BANCO:", "NÚMERO:", "TITULAR:", "FECHA:", "FECHA PLAZO:", "MONTO:"};
        javax.swing.JComponent[] campos = {cmbBanco, txtNumero, txtTitular, txtFecha, txtFechaPlazo, txtMonto};
        for (int i = 0; i < campos.length; i++) {
            // i % 2 picks the column and i / 2 the row: for i = 5 (MONTO) the label goes at x 320,
            // y 100, and the field at x 420, y 95.
            jPanel1.add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20 + 300 * (i % 2), 40 + 30 * (i / 2), -1, -1));
            jPanel1.add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(120 + 300 * (i % 2), 35 + 30 * (i / 2), 180, -1));
        }
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(evt -> agregar());
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 110, -1));
        btnQuitar.setText("QUITAR");
        // Removes the selected row; with no row selected it does nothing.
        btnQuitar.addActionListener(evt -> {
            if (tabla.getSelectedRow() >= 0) {
                modelo.removeRow(tabla.getSelectedRow());
            }
        });
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 110, -1));
        // The model comes from a field initializer, which runs before the constructor body calls
        // initComponents, so it is already set here.
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 165, 580, 180));
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(evt -> aceptar());
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 355, 120, 30));
        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(evt -> dispose());
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 355, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(640, 440));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Adds up column 5 by parsing the text that agregar formatted with cambDecimal, so the two
     * formats must read back the same.
     */
    private double sumaCheques() {
        double suma = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            suma += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        return suma;
    }

    private void agregar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // The holder and the dates are optional; only bank, number and an amount above zero are
        // required.
        if (cmbBanco.getSelectedItem() == null || txtNumero.getText().trim().isEmpty() || monto <= 0) {
            JOptionPane.showMessageDialog(this, "COMPLETE BANCO, NÚMERO Y MONTO");
            return;
        }
        // Example: total 100000 and 60000 already entered; a 50000 cheque gives 110000 and is
        // refused, while a 40000 cheque reaches exactly 100000 and is accepted.
        if (total > 0 && sumaCheques() + monto > total) {
            JOptionPane.showMessageDialog(this, "LOS CHEQUES SUPERAN EL TOTAL A PAGAR");
            return;
        }
        modelo.addRow(new Object[]{cmbBanco.getSelectedItem().toString(), txtNumero.getText().trim(), txtTitular.getText().trim().toUpperCase(),
            txtFecha.getText().trim(), txtFechaPlazo.getText().trim(), ut.cambDecimal(monto)});
        // Bank, holder and dates stay filled, so the next cheque of the same bank needs only a
        // number and an amount.
        txtNumero.setText("");
        txtMonto.setText("");
    }

    private void aceptar() {
        // Closing with CANCELAR or the window button returns nothing to the owner.
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "AGREGUE AL MENOS UN CHEQUE");
            return;
        }
        List<ChequeVO> cheques = new ArrayList<>();
        for (int i = 0; i < modelo.getRowCount(); i++) {
            ChequeVO cheque = new ChequeVO();
            // For an item such as "3 - NAME", the code is 3.
            cheque.setBanco(Integer.parseInt(modelo.getValueAt(i, 0).toString().split(" - ")[0].trim()));
            cheque.setChe_desbanco(modelo.getValueAt(i, 0).toString());
            cheque.setNumcheque(modelo.getValueAt(i, 1).toString());
            cheque.setTitular(modelo.getValueAt(i, 2).toString());
            cheque.setFecha(modelo.getValueAt(i, 3).toString());
            cheque.setFechaplazo(modelo.getValueAt(i, 4).toString());
            // The two dates are compared as the typed texts: identical text gives 0, any
            // difference gives 1.
            cheque.setTipoplazo(modelo.getValueAt(i, 3).equals(modelo.getValueAt(i, 4)) ? 0 : 1);
            // The amount is read back from its displayed text, not kept as a number.
            cheque.setMonto(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
            cheque.setMoneda(monedaCheque);
            cheques.add(cheque);
        }
        // If the owner does not implement InterfaceCheque, the list is dropped but the dialog
        // still closes.
        if (padre instanceof InterfaceCheque) {
            ((InterfaceCheque) padre).habilitaCheque(cheques);
        }
        dispose();
    }

    /**
     * Cells cannot be edited, so rows change only through AGREGAR and QUITAR, and column 5 keeps
     * the format that sumaCheques and aceptar parse.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"BANCO", "NÚMERO", "TITULAR", "FECHA", "PLAZO", "MONTO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JComboBox<String> cmbBanco;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblMoneda;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtFechaPlazo;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtTitular;
    // End of variables declaration//GEN-END:variables
}
