/*
 * Edits one text field through on-screen buttons instead of a physical keyboard and reports the
 * outcome in detalle. When the window opens, windowOpened copies the field into inicial and
 * detalle, so the caller must set txtBuscador before making the dialog visible. Letter buttons and
 * ESPACIO append to the text, and BORRAR drops the last character. ACEPTAR (or Enter in the field)
 * stores the trimmed text, while CANCELAR restores the opening text; closing the window also
 * leaves the opening text.
 */
package formularios.ImprimirContratos;

/**
 * On-screen keyboard for the search text of the contract reprint panel (touch screens): the
 * caller puts the current text in txtBuscador; ACEPTAR leaves the typed text in detalle, CANCELAR
 * leaves the text it came with.
 */
public class FormQueryTeclado extends javax.swing.JDialog {

    public FormQueryTeclado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        txtBuscador = new javax.swing.JTextField();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Teclado");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                inicial = txtBuscador.getText();
                detalle = inicial;
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        txtBuscador.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 20)); // NOI18N
        txtBuscador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    aceptar();
                }
            }
        });
        getContentPane().add(txtBuscador, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 40));
        // Four rows of ten keys; each key sits 60 px to the right of, and 50 px below, its
        // neighbours, so F (row 2, column 3) is placed at x = 190, y = 160.
        String[] filas = {"1234567890", "QWERTYUIOP", "ASDFGHJKLÑ", "ZXCVBNM-./"};
        for (int f = 0; f < filas.length; f++) {
            for (int c = 0; c < filas[f].length(); c++) {
                // Copied into a final local so each listener appends its own character.
                final String letra = String.valueOf(filas[f].charAt(c));
                javax.swing.JButton b = new javax.swing.JButton(letra);
                b.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
                b.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        txtBuscador.setText(txtBuscador.getText() + letra);
                    }
                });
                getContentPane().add(b, new org.netbeans.lib.awtextra.AbsoluteConstraints(10 + c * 60, 60 + f * 50, 55, 45));
            }
        }
        btnEspacio = boton("ESPACIO", 10, 260, 230);
        btnBorrar = boton("BORRAR", 250, 260, 110);
        btnAceptar = boton("ACEPTAR", 370, 260, 115);
        btnCancelar = boton("CANCELAR", 495, 260, 115);
        pack();
        setLocationRelativeTo(null);
    }

    private javax.swing.JButton boton(String texto, int x, int y, int ancho) {
        javax.swing.JButton b = new javax.swing.JButton(texto);
        b.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                String t = txtBuscador.getText();
                // The action is picked by the label; any label other than the first three acts as
                // cancel.
                if (texto.equals("ESPACIO")) {
                    txtBuscador.setText(t + " ");
                } else if (texto.equals("BORRAR")) {
                    // On an empty field BORRAR does nothing, instead of calling substring with -1.
                    txtBuscador.setText(t.isEmpty() ? t : t.substring(0, t.length() - 1));
                } else if (texto.equals("ACEPTAR")) {
                    aceptar();
                } else {
                    detalle = inicial;
                    dispose();
                }
            }
        });
        getContentPane().add(b, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, y, ancho, 45));
        return b;
    }

    private void aceptar() {
        // Trimmed, so leading or trailing spaces added with ESPACIO are dropped from the result.
        detalle = txtBuscador.getText().trim();
        dispose();
    }

    /** The text typed (the text it came with when cancelled). */
    public String detalle = "";
    private String inicial = "";
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEspacio;
    /**
     * Public so the caller can put the starting text in before the dialog opens.
     */
    public javax.swing.JTextField txtBuscador;
}
