/*
 * Small modal text editor for one croquis entry. When the window opens it snapshots the preloaded
 * text. ACEPTAR puts the trimmed, upper-cased text in volver and CANCELAR puts the snapshot back.
 */
package formularios;

/**
 * Edits the text of one cell or strip of the client's location sketch (croquis). The caller
 * preloads txtDetalle and reads volver after the modal dialog closes; a cancel hands back the
 * text it was opened with.
 */
public class FormAgregarCroquis extends javax.swing.JDialog {

    public FormAgregarCroquis(java.awt.Window parent, boolean modal) {
        super(parent, modal ? java.awt.Dialog.ModalityType.APPLICATION_MODAL : java.awt.Dialog.ModalityType.MODELESS);
        initComponents();
        // The snapshot is taken in windowOpened, not in the constructor, because the caller fills
        // txtDetalle after constructing the dialog. A snapshot taken earlier would capture empty
        // text.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                original = txtDetalle.getText();
                // volver starts as the original text, so closing with the window's X also hands
                // back the unchanged text.
                volver = original;
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDetalle = new javax.swing.JTextArea();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CROQUIS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Detalle:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        txtDetalle.setColumns(20);
        txtDetalle.setLineWrap(true);
        txtDetalle.setRows(4);
        jScrollPane1.setViewportView(txtDetalle);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 330, 90));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Accepted text is trimmed and upper-cased, so " casa azul " becomes "CASA AZUL".
                volver = txtDetalle.getText().trim().toUpperCase();
                dispose();
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 130, 110, -1));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                volver = original;
                dispose();
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 130, 110, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 350, 165));

        setSize(new java.awt.Dimension(380, 215));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    //VARIABLES
    /** The text handed back to the sketch. */
    public String volver = "";
    /**
     * Taken again on every opening; only CANCELAR reads it.
     */
    private String original = "";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Public so the caller can preload it before setVisible.
     */
    public javax.swing.JTextArea txtDetalle;
    // End of variables declaration//GEN-END:variables
}
