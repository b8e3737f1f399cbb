/*
 * Collects a money movement in a form and, on GUARDAR, checks it and hands it to the subclass to
 * store. guardar checks the amount, the description, the subclass's validar and the date, in that
 * order, and stops at the first failure. Only then does it call grabar with the date as dd/MM/yyyy
 * text, the currency code taken from the combo position, the amount and the upper-cased
 * description. The dialog closes only when grabar returns true; false or an exception shows a
 * message and keeps the data on screen for another try.
 */
package Util;

import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;

/**
 * Carga de un movimiento de dinero: fecha, moneda (1 guaraníes, 2 dólares), monto y descripción. Al guardar
 * controla los datos y deja grabar el movimiento a la subclase ({@link #grabar}); si se grabó avisa y se cierra.
 */
public abstract class DialogoMovimientoDinero extends javax.swing.JDialog {

    /**
     * Shared with subclasses. Here it reformats the amount while the user types and turns the text
     * into a number on save.
     */
    protected final utGen ut = new utGen();

    protected DialogoMovimientoDinero(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        // The form opens with the current date already chosen.
        txtFecha.setDate(new java.util.Date());
    }

    /**
     * Graba el movimiento (fecha dd/MM/yyyy, moneda 1 o 2, monto mayor a cero, descripción en mayúsculas);
     * false o una excepción cuando no se pudo.
     */
    protected abstract boolean grabar(String fecha, int moneda, double monto, String descripcion) throws Exception;

    /** Lo que la subclase controla antes de grabar (avisando lo que falta); true si está todo. */
    protected boolean validar() {
        // Accepts everything by default. An override shows its own warning and returns false to
        // stop the save.
        return true;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtFecha = new com.toedter.calendar.JDateChooser();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FECHA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        // Same pattern as the text passed to grabar, so the date the user sees matches the one
        // stored.
        txtFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15, 150, 25));
        jLabel2.setText("MONEDA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        // The item position decides the code: index 0 gives moneda 1 and index 1 gives moneda 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 - DOLARES"}));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 150, 25));
        jLabel3.setText("MONTO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // Rewrites the text after every key release, so cambNumero reads back the masked
                // form on save.
                txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 150, -1));
        jLabel4.setText("DESCRIPCIÓN:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 120, 330, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> guardar());
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 165, 150, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 165, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(500, 250));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // Zero or negative amounts are refused before anything else is checked.
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE EL MONTO");
            txtMonto.requestFocus();
            return;
        }
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA DESCRIPCIÓN");
            txtDescripcion.requestFocus();
            return;
        }
        // Runs after the amount and description checks and before the date check. When it returns
        // false, nothing more is shown here.
        if (!validar()) {
            return;
        }
        // The chooser can be cleared, leaving no date.
        if (txtFecha.getDate() == null) {
            JOptionPane.showMessageDialog(this, "INGRESE LA FECHA");
            return;
        }
        try {
            // For example, choosing the second currency with description " caja chica " passes
            // moneda 2 and "CAJA CHICA".
            if (grabar(new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()), cmbMoneda.getSelectedIndex() + 1, monto,
                    txtDescripcion.getText().trim().toUpperCase())) {
                JOptionPane.showMessageDialog(this, "Guardado correctamente!");
                dispose();
            } else {
                // The dialog stays open with its data so the user can retry.
                JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    /** Donde la subclase agrega sus propios campos. */
    protected javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtDescripcion;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
