/*
 * Shows a fixed-size notice: the constructor builds a centred bold label and an OK button at
 * absolute positions, then puts the message in the label. Every way of closing it ends in
 * dispose().
 */
package Util;

/**
 * Modal notice with one message and an OK button (Enter or Escape close it too); the caller shows
 * it and goes on when it closes.
 */
public class DialogoOk extends javax.swing.JDialog {

    public DialogoOk(java.awt.Dialog parent, boolean modal, String mensaje) {
        super(parent, modal);
        initComponents();
        // The text is set after initComponents because the label does not exist until
        // initComponents creates it.
        lbMensaje.setText(mensaje);
    }

    private void initComponents() {
        lbMensaje = new javax.swing.JLabel();
        btnOk = new javax.swing.JButton();
        // The title-bar close therefore releases the dialog the same way the OK button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Aviso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbMensaje.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        lbMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbMensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 380, 30));
        btnOk.setText("OK");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        btnOk.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // The listener is on the button, so Enter and Escape work only while the button
                // has keyboard focus. doClick sends them through the action listener, so closing
                // logic lives in one place.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER || evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    btnOk.doClick();
                }
            }
        });
        // A height of -1 lets AbsoluteLayout use the button's preferred height.
        getContentPane().add(btnOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 65, 100, -1));
        setSize(410, 140);
        setLocationRelativeTo(null);
    }

    private javax.swing.JButton btnOk;
    private javax.swing.JLabel lbMensaje;
}
