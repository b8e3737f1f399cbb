package View;

import Util.utGen;

/**
 * Asks for the insurance cost of an instalment. After the modal dialog closes the amount is in the
 * static monto (0 when cancelled).
 */
public class FIngresoMontoCostoSeguro extends javax.swing.JDialog {

    public FIngresoMontoCostoSeguro(java.awt.Window parent, boolean modal) {
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        monto = 0;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtMonto = new javax.swing.JTextField("0");
        btnAceptar = new javax.swing.JButton("ACEPTAR");
        btnCancelar = new javax.swing.JButton("CANCELAR");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Costo del Seguro");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Monto:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
        txtMonto.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnCancelar.doClick();
                }
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 240, 36));
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                double valor;
                try {
                    valor = ut.cambNumeroConExepcion(txtMonto.getText());
                } catch (Exception e) {
                    valor = -1;
                }
                if (valor <= 0) {
                    javax.swing.JOptionPane.showMessageDialog(FIngresoMontoCostoSeguro.this, "Favor ingrese un monto correcto");
                    txtMonto.requestFocus();
                    return;
                }
                monto = valor;
                dispose();
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 55, 115, -1));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                monto = 0;
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 55, 115, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** The cost entered; 0 when cancelled. */
    public static double monto = 0;
    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JTextField txtMonto;
}
