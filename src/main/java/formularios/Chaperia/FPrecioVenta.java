package formularios.Chaperia;

import Util.utGen;

/**
 * Entry of the sale price of a paid body-shop job: ListadoPagarCambioV reads monto after the modal dialog closes and, when
 * positive, stores it as the job's precioventa.
 */
public class FPrecioVenta extends javax.swing.JDialog {

    /** The amount entered; 0 when the dialog was closed without accepting a positive amount. */
    public static double monto = 0;
    private final utGen ut = new utGen();

    public FPrecioVenta(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        monto = 0;
        initComponents();
        setTitle("Precio de Venta");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("PRECIO DE VENTA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                } else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    dispose();
                } else {
                    txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
                }
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 260, -1));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(evt -> aceptar());
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 120, -1));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(evt -> dispose());
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 85, 120, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(320, 170));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void aceptar() {
        double valor = ut.cambNumero(txtMonto.getText());
        if (valor <= 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "INGRESE UN MONTO MAYOR A CERO");
            txtMonto.requestFocus();
            return;
        }
        monto = valor;
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
