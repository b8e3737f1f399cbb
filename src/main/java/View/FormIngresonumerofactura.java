/*
 * Modal dialog that collects a masked invoice number and hands it back through the public field
 * numfact. The caller shows the dialog and, once it is disposed, reads numfact, where an empty
 * string means the user cancelled or closed the window. Enter and Escape in the field trigger the
 * same buttons as the mouse.
 */
package View;

import javax.swing.JOptionPane;

/**
 * Entry of an invoice number in the form 001-001-0000001 (15 characters). On Aceptar a complete
 * number is left in numfact; cancelled, numfact stays empty.
 */
public class FormIngresonumerofactura extends javax.swing.JDialog {

    public String numfact = "";

    public FormIngresonumerofactura(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        // The mask admits only a digit at each #, so a number typed only in part still holds
        // placeholder characters and fails the pattern check in aceptar.
        try {
            txtNumfact = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("###-###-#######"));
        } catch (java.text.ParseException e) {
            // Without the mask the field takes free text, and aceptar's regular expression still
            // enforces the 3-3-7 digit layout.
            txtNumfact = new javax.swing.JFormattedTextField();
        }
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Numero de factura");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("Nro. Factura:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtNumfact.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        txtNumfact.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) btnAceptar.doClick();
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) btnCancelar.doClick();
            }
        });
        getContentPane().add(txtNumfact, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 170, -1));
        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(e -> aceptar());
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, -1));
        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(e -> dispose());
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 120, -1));
        setSize(300, 120);
        setLocationRelativeTo(null);
    }

    private void aceptar() {
        String texto = txtNumfact.getText().trim();
        // Accepts exactly three, three and seven digits joined by hyphens, e.g. 001-001-0000123,
        // and rejects the all-zero number. On failure the dialog stays open with focus back in the
        // field.
        if (!texto.matches("[0-9]{3}-[0-9]{3}-[0-9]{7}") || texto.equals("000-000-0000000")) {
            JOptionPane.showMessageDialog(this, "Favor ingrese un numero de factura valido");
            txtNumfact.requestFocus();
            return;
        }
        numfact = texto;
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JFormattedTextField txtNumfact;
}
