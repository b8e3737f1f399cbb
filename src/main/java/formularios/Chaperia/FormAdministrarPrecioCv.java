/*
 * Shows the nine cost amounts of one row of the cvs table, with a paid or pending status beside
 * each and total, paid and pending sums below, and writes edited amounts back. A caller first
 * builds an instance and then calls the static pasarID with a row id. pasarID reads the row and
 * fills the static component fields that the constructor assigned, so it needs an instance built
 * first. The text field handlers keep input numeric, reformat a value when focus leaves and move
 * focus with Enter and the arrow keys, and F5 or F11 in some fields fires Guardar or Salir.
 * guardar parses the fields, sums them and sends an UPDATE through utGen, and on success it
 * refreshes ListadoPagarCambioV and closes the dialog.
 */
package formularios.Chaperia;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DBHVN;

/**
 * Dialog whose components are held in static fields, so each new instance overwrites the
 * references that pasarID and other classes reach through the class name; the most recently built
 * dialog is the one those calls affect. It implements InterfaceSeguridad only through Login.
 */
public class FormAdministrarPrecioCv extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Builds all components. The amount fields start empty and the status labels read "PENDIENTE"
     * until pasarID fills them, so showing the dialog without that call leaves the fields blank.
     */
    public FormAdministrarPrecioCv(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }             
    
    /**
     * Lays out each amount as one row with a caption at x=30, a field at x=186 and a status label
     * at x=366. From the top, the rows are diferencia at y=80, encuerinado at y=109, tornero at
     * y=138, material at y=167, nogal at y=196, reclamo at y=225, mano de obra at y=254, otros at
     * y=283 and otrocomision at y=315. The total, paid and pending sums sit at y=360, 390 and 420,
     * and the buttons at y=470.
     */
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtDiferencia = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txEncuerinado = new javax.swing.JTextField();
        txtMaterial = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtNogal = new javax.swing.JTextField();
        txtReclamo = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        txtTornero = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        txtManodeobra = new javax.swing.JTextField();
        txtEncuerinadoLabel = new javax.swing.JLabel();
        txtDiferenciaLabel = new javax.swing.JLabel();
        txtMaterialLabel = new javax.swing.JLabel();
        txtTorneroLabel = new javax.swing.JLabel();
        txtManoObraLabel = new javax.swing.JLabel();
        txtReclamoLabel = new javax.swing.JLabel();
        txtNogalLabel = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        txtOtros = new javax.swing.JTextField();
        txtOtrosLabel = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        txtPagados = new javax.swing.JTextField();
        jLabel46 = new javax.swing.JLabel();
        txtPendientes = new javax.swing.JTextField();
        jLabel47 = new javax.swing.JLabel();
        txtOtrocomision = new javax.swing.JTextField();
        txtOtrocomisionesLabel = new javax.swing.JLabel();

        // Closing with the window control only disposes the dialog. The static fields keep
        // pointing at the disposed components until the next instance is built.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The windowOpened event fires the first time the dialog becomes visible and hands off to
        // formWindowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Uses the NetBeans AbsoluteLayout, where each constraint is x, y, width, height in
        // pixels. Moving a row means changing the caption, field and status constraints together,
        // or they stop lining up.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is Font.BOLD. This label is the dialog's title bar text across the full
        // 470-pixel width.
        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("PRECIOS DE CV");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 11, 470, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 150, 25));

        // The id field is disabled, so the user cannot type an id. Its text, drawn in green, comes
        // only from pasarID and later becomes the WHERE id in guardar's UPDATE.
        txtId.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtId.setEnabled(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 50, 150, 25));

        // The icon is loaded from the classpath under /graficos. The button text is placed centred
        // below the icon by the alignment settings that follow.
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // A mouse click, Enter on the focused button and F5 through botonGen all end here and run
        // guardar.
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        // A height of -1 lets the button take its preferred height, while the width stays fixed at
        // 120 pixels.
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 470, 120, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // A click, or F11 through botonGen, closes the dialog without saving. Any edited values
        // are discarded.
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 470, 120, -1));

        // Each amount field is right-aligned and wired to four kinds of handlers: select-all on
        // focus gained, reformatting on focus lost, navigation on key pressed, masking on key
        // released and filtering on key typed. The same pattern repeats for the fields below, with
        // some handlers left empty.
        txtDiferencia.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDiferencia.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiferenciaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDiferenciaFocusLost(evt);
            }
        });
        txtDiferencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 80, 150, 25));

        jLabel21.setText("ENCUERINADO");
        jLabel21.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel21.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel21.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 109, 150, 25));

        txEncuerinado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // A disabled field would show black text, but no shown code disables these amount fields,
        // so they stay editable.
        txEncuerinado.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txEncuerinado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txEncuerinadoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txEncuerinadoFocusLost(evt);
            }
        });
        txEncuerinado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyTyped(evt);
            }
        });
        getContentPane().add(txEncuerinado, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 109, 150, 25));

        txtMaterial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMaterial.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtMaterial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMaterialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMaterialFocusLost(evt);
            }
        });
        txtMaterial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMaterialKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMaterialKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMaterialKeyTyped(evt);
            }
        });
        getContentPane().add(txtMaterial, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 167, 150, 25));

        jLabel24.setText("MATERIAL");
        jLabel24.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel24.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel24.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 167, 150, 25));

        jLabel32.setText("DIFERENCIA");
        jLabel32.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel32.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel32.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 150, 25));

        jLabel33.setText("NOGAL");
        jLabel33.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel33.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel33.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 196, 150, 25));

        txtNogal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtNogal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNogal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNogalFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNogalFocusLost(evt);
            }
        });
        txtNogal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtNogalActionPerformed(evt);
            }
        });
        txtNogal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNogalKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNogalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNogalKeyTyped(evt);
            }
        });
        getContentPane().add(txtNogal, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 196, 150, 25));

        txtReclamo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtReclamo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtReclamo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtReclamoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtReclamoFocusLost(evt);
            }
        });
        txtReclamo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtReclamoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtReclamoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtReclamoKeyTyped(evt);
            }
        });
        getContentPane().add(txtReclamo, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 225, 150, 25));

        jLabel34.setText("BRACITO");
        jLabel34.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel34.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel34.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 225, 150, 25));

        jLabel37.setText("TORNERO");
        jLabel37.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel37.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel37.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 138, 150, 25));

        txtTornero.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTornero.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTornero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTorneroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTorneroFocusLost(evt);
            }
        });
        txtTornero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTorneroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTorneroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTorneroKeyTyped(evt);
            }
        });
        getContentPane().add(txtTornero, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 138, 150, 25));

        jLabel42.setText("MANO DE OBRA");
        jLabel42.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel42.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel42.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 254, 150, 25));

        txtManodeobra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtManodeobra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtManodeobra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtManodeobraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtManodeobraFocusLost(evt);
            }
        });
        txtManodeobra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyTyped(evt);
            }
        });
        getContentPane().add(txtManodeobra, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 254, 150, 25));

        // Every status label starts as "PENDIENTE". pasarID overwrites it with the SQL status text
        // "PENDIENTE PAGO" or "PAGADO" for the matching amount.
        txtEncuerinadoLabel.setText("PENDIENTE");
        getContentPane().add(txtEncuerinadoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 109, 150, 25));

        txtDiferenciaLabel.setText("PENDIENTE");
        getContentPane().add(txtDiferenciaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 80, 150, 25));

        txtMaterialLabel.setText("PENDIENTE");
        getContentPane().add(txtMaterialLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 167, 150, 25));

        txtTorneroLabel.setText("PENDIENTE");
        getContentPane().add(txtTorneroLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 138, 150, 25));

        txtManoObraLabel.setText("PENDIENTE");
        getContentPane().add(txtManoObraLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 254, 150, 25));

        txtReclamoLabel.setText("PENDIENTE");
        getContentPane().add(txtReclamoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 225, 150, 25));

        txtNogalLabel.setText("PENDIENTE");
        getContentPane().add(txtNogalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 196, 150, 25));

        // This caption sits at y=310, beside the otrocomision field at y=315. The "OTROS PAGOS"
        // caption at y=283 labels txtOtros.
        jLabel43.setText("COMISIONES");
        jLabel43.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel43.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel43.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 310, 150, 25));

        txtOtros.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtOtros.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtOtros.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtOtrosFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtOtrosFocusLost(evt);
            }
        });
        txtOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtOtrosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtOtrosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtOtrosKeyTyped(evt);
            }
        });
        getContentPane().add(txtOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 283, 150, 25));

        txtOtrosLabel.setText("PENDIENTE");
        getContentPane().add(txtOtrosLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 283, 150, 25));

        // The three sum fields are not editable and are written only by pasarID. After the user
        // edits amounts, they keep showing the loaded sums; guardar recomputes the total itself
        // and closes the dialog.
        txtTotal.setEditable(false);
        txtTotal.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 360, 150, 25));

        jLabel44.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel44.setText("TOTAL:");
        jLabel44.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel44.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel44.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 360, 150, 25));

        jLabel45.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel45.setText("TOTAL PAGADOS:");
        jLabel45.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel45.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel45.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 390, 150, 25));

        txtPagados.setEditable(false);
        txtPagados.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtPagados.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPagados.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtPagados, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 390, 150, 25));

        jLabel46.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel46.setText("TOTAL PENDIENTES:");
        jLabel46.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel46.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel46.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 420, 150, 25));

        txtPendientes.setEditable(false);
        txtPendientes.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtPendientes.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPendientes.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtPendientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 420, 150, 25));

        jLabel47.setText("OTROS PAGOS");
        jLabel47.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel47.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel47.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 283, 150, 25));

        txtOtrocomision.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtOtrocomision.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtOtrocomision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtOtrocomisionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtOtrocomisionFocusLost(evt);
            }
        });
        txtOtrocomision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtOtrocomisionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtOtrocomisionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtOtrocomisionKeyTyped(evt);
            }
        });
        getContentPane().add(txtOtrocomision, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 315, 150, 25));

        txtOtrocomisionesLabel.setText("PENDIENTE");
        getContentPane().add(txtOtrocomisionesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 315, 150, 25));

        // The dialog has a fixed size. Passing null to setLocationRelativeTo centres it on the
        // screen.
        setSize(new java.awt.Dimension(504, 558));
        setLocationRelativeTo(null);
    }                

    /**
     * Delegates to guardar. The success message, the list refresh and the close all happen inside
     * that method.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        guardar();
    }                                          

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        this.dispose();
    }                                        

    /**
     * Runs once, on the first windowOpened event.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        iniciar();
    }                                 

    /**
     * Enter on the focused Guardar button clicks it. botonGen then also checks for F5 and F11, so
     * F5 on this button saves as well.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }                                     

    /**
     * Selecting all on focus means the first keystroke replaces the whole value instead of
     * appending to it.
     */
    private void txtDiferenciaFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtDiferencia.selectAll();
    }                                         

    /**
     * On leaving the field, non-empty text is parsed with cambNumero and rewritten with
     * cambDecimal, which normalises whatever the mask left behind. Empty text becomes "0,00", so
     * guardar always gets a parseable zero from this field.
     */
    private void txtDiferenciaFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txtDiferencia.getText().length() > 0) {
            txtDiferencia.setText(ut.cambDecimal(ut.cambNumero(txtDiferencia.getText())));
        } else {
            txtDiferencia.setText("0,00");
        }
    }                                       

    /**
     * Enter and the Down arrow both move to txEncuerinado, the next row down. botonGen then
     * handles F5 and F11 from this field.
     */
    private void txtDiferenciaKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txEncuerinado.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_UP) {

        }
        if (evt.getKeyCode() == evt.VK_DOWN) {
            txEncuerinado.requestFocus();
        }
        botonGen(evt);
    }                                        

    /**
     * Fires after every key release, arrows and Enter included, and replaces the whole text with
     * the result of mascaraDecimal.
     */
    private void txtDiferenciaKeyReleased(java.awt.event.KeyEvent evt) {                                          
        txtDiferencia.setText(ut.mascaraDecimal(txtDiferencia.getText()));
    }                                         

    /**
     * Passes the typed character to soloDecimales before the field receives it, so that method
     * decides which characters reach the text.
     */
    private void txtDiferenciaKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txEncuerinadoFocusGained(java.awt.event.FocusEvent evt) {                                          
        txEncuerinado.selectAll();
    }                                         

    /**
     * Uses the same reformatting as the other amount fields: a non-empty value goes through
     * cambNumero and then cambDecimal, and an empty one becomes "0,00".
     */
    private void txEncuerinadoFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txEncuerinado.getText().length() > 0) {
            txEncuerinado.setText(ut.cambDecimal(ut.cambNumero(txEncuerinado.getText())));
        } else {
            txEncuerinado.setText("0,00");
        }
    }                                       

    /**
     * Enter moves to txtTornero, the next row down. This field has no arrow-key handling, but F5
     * and F11 still work through botonGen.
     */
    private void txEncuerinadoKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtTornero.requestFocus();
        }
        botonGen(evt);
    }                                        

    private void txEncuerinadoKeyReleased(java.awt.event.KeyEvent evt) {                                          
        txEncuerinado.setText(ut.mascaraDecimal(txEncuerinado.getText()));
    }                                         

    private void txEncuerinadoKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtMaterialFocusGained(java.awt.event.FocusEvent evt) {                                        
        txtMaterial.selectAll();
    }                                       

    private void txtMaterialFocusLost(java.awt.event.FocusEvent evt) {                                      
        if (txtMaterial.getText().length() > 0) {
            txtMaterial.setText(ut.cambDecimal(ut.cambNumero(txtMaterial.getText())));
        } else {
            txtMaterial.setText("0,00");
        }
    }                                     

    /**
     * Enter moves to txtNogal, the next row down. The Up arrow jumps to txEncuerinado, two rows
     * above, and skips txtTornero.
     */
    private void txtMaterialKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtNogal.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_UP) {
            txEncuerinado.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_DOWN) {

        }
        botonGen(evt);
    }                                      

    private void txtMaterialKeyReleased(java.awt.event.KeyEvent evt) {                                        
        txtMaterial.setText(ut.mascaraDecimal(txtMaterial.getText()));
    }                                       

    private void txtMaterialKeyTyped(java.awt.event.KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    private void txtNogalFocusGained(java.awt.event.FocusEvent evt) {                                     
        txtNogal.selectAll();
    }                                    

    /**
     * A blank value is replaced with "0,00", so guardar parses a number here even if the user
     * cleared the field.
     */
    private void txtNogalFocusLost(java.awt.event.FocusEvent evt) {                                   
        if (txtNogal.getText().length() > 0) {
            txtNogal.setText(ut.cambDecimal(ut.cambNumero(txtNogal.getText())));
        } else {
            txtNogal.setText("0,00");
        }
    }                                  

    private void txtNogalActionPerformed(java.awt.event.ActionEvent evt) {                                         

    }                                        

    /**
     * Enter moves on to txtReclamo. This handler does not call botonGen, so F5 and F11 do nothing
     * while txtNogal has focus.
     */
    private void txtNogalKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtReclamo.requestFocus();
        }
    }                                   

    private void txtNogalKeyReleased(java.awt.event.KeyEvent evt) {                                     
        txtNogal.setText(ut.mascaraDecimal(txtNogal.getText()));
    }                                    

    private void txtNogalKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void txtReclamoFocusGained(java.awt.event.FocusEvent evt) {                                       
        txtReclamo.selectAll();
    }                                      

    /**
     * Blank becomes "0,00", and any other text is parsed and reformatted through cambNumero and
     * cambDecimal.
     */
    private void txtReclamoFocusLost(java.awt.event.FocusEvent evt) {                                     
        if (txtReclamo.getText().length() > 0) {
            txtReclamo.setText(ut.cambDecimal(ut.cambNumero(txtReclamo.getText())));
        } else {
            txtReclamo.setText("0,00");
        }
    }                                    

    private void txtReclamoKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == evt.VK_ENTER) {

        }
    }                                     

    private void txtReclamoKeyReleased(java.awt.event.KeyEvent evt) {                                       
        txtReclamo.setText(ut.mascaraDecimal(txtReclamo.getText()));
    }                                      

    private void txtReclamoKeyTyped(java.awt.event.KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    private void txtTorneroFocusGained(java.awt.event.FocusEvent evt) {                                       
        txtTornero.selectAll();
    }                                      

    private void txtTorneroFocusLost(java.awt.event.FocusEvent evt) {                                     
        if (txtTornero.getText().length() > 0) {
            txtTornero.setText(ut.cambDecimal(ut.cambNumero(txtTornero.getText())));
        } else {
            txtTornero.setText("0,00");
        }
    }                                    

    /**
     * Enter and Down move to txtMaterial, the row below. Up moves to txtDiferencia, the row above.
     * F5 and F11 are handled by botonGen.
     */
    private void txtTorneroKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMaterial.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_UP) {
            txtDiferencia.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_DOWN) {
            txtMaterial.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void txtTorneroKeyReleased(java.awt.event.KeyEvent evt) {                                       
        txtTornero.setText(ut.mascaraDecimal(txtTornero.getText()));
    }                                      

    private void txtTorneroKeyTyped(java.awt.event.KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    private void txtManodeobraFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtManodeobra.selectAll();
    }                                         

    /**
     * Reformats on leaving, with an empty value becoming "0,00", as in the rows above.
     */
    private void txtManodeobraFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txtManodeobra.getText().length() > 0) {
            txtManodeobra.setText(ut.cambDecimal(ut.cambNumero(txtManodeobra.getText())));
        } else {
            txtManodeobra.setText("0,00");
        }
    }                                       

    /**
     * Enter hands focus to the Guardar button, and a second Enter there saves through
     * btnGuardarKeyPressed. This handler does not call botonGen, so F5 and F11 are not handled
     * from this field.
     */
    private void txtManodeobraKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }                                        

    private void txtManodeobraKeyReleased(java.awt.event.KeyEvent evt) {                                          
        txtManodeobra.setText(ut.mascaraDecimal(txtManodeobra.getText()));
    }                                         

    private void txtManodeobraKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtOtrosFocusGained(java.awt.event.FocusEvent evt) {                                     
        
    }                                    

    private void txtOtrosFocusLost(java.awt.event.FocusEvent evt) {                                   
        
    }                                  

    private void txtOtrosKeyPressed(java.awt.event.KeyEvent evt) {                                    
        
    }                                   

    /**
     * txtOtros gets the mask and the character filter, but its focus-lost handler is empty. An
     * emptied field therefore reaches guardar as empty text instead of "0,00".
     */
    private void txtOtrosKeyReleased(java.awt.event.KeyEvent evt) {                                     
        txtOtros.setText(ut.mascaraDecimal(txtOtros.getText()));
    }                                    

    private void txtOtrosKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void txtOtrocomisionFocusGained(java.awt.event.FocusEvent evt) {                                            
        
    }                                           

    private void txtOtrocomisionFocusLost(java.awt.event.FocusEvent evt) {                                          

    }                                         

    private void txtOtrocomisionKeyPressed(java.awt.event.KeyEvent evt) {                                           
        
    }                                          

    /**
     * As with txtOtros, only the mask and the filter apply here. No focus-lost reformatting or
     * Enter navigation follows them.
     */
    private void txtOtrocomisionKeyReleased(java.awt.event.KeyEvent evt) {                                            
        txtOtrocomision.setText(ut.mascaraDecimal(txtOtrocomision.getText()));
    }                                           

    private void txtOtrocomisionKeyTyped(java.awt.event.KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch on the Swing event thread with an invisible owner frame. No row is
            // loaded, because pasarID is never called here.
            public void run() {
                FormAdministrarPrecioCv dialog = new FormAdministrarPrecioCv(new javax.swing.JFrame(), true);
                // Only this standalone launch exits the JVM, when the user closes the window.
                // Salir calls dispose, which does not send windowClosing, so that path does not
                // reach System.exit.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    public static javax.swing.JButton btnGuardar;
    /**
     * The only component field kept as an instance field, apart from the captions below. botonGen
     * reaches it through the current instance.
     */
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    /**
     * The amount fields are public static, so pasarID and other classes can write them without an
     * instance. Any such write goes to whichever dialog was built last.
     */
    public static javax.swing.JTextField txEncuerinado;
    public static javax.swing.JTextField txtDiferencia;
    /**
     * The status labels are private static, so within the shown code only pasarID changes their
     * text after construction.
     */
    private static javax.swing.JLabel txtDiferenciaLabel;
    private static javax.swing.JLabel txtEncuerinadoLabel;
    /**
     * Holds the row id as text. guardar appends it directly to the UPDATE's WHERE clause.
     */
    public static javax.swing.JTextField txtId;
    private static javax.swing.JLabel txtManoObraLabel;
    public static javax.swing.JTextField txtManodeobra;
    public static javax.swing.JTextField txtMaterial;
    private static javax.swing.JLabel txtMaterialLabel;
    public static javax.swing.JTextField txtNogal;
    private static javax.swing.JLabel txtNogalLabel;
    public static javax.swing.JTextField txtOtrocomision;
    private static javax.swing.JLabel txtOtrocomisionesLabel;
    public static javax.swing.JTextField txtOtros;
    private static javax.swing.JLabel txtOtrosLabel;
    /**
     * The paid and pending sums are filled from the estado_ columns by pasarID and never
     * recomputed while editing.
     */
    public static javax.swing.JTextField txtPagados;
    public static javax.swing.JTextField txtPendientes;
    public static javax.swing.JTextField txtReclamo;
    private static javax.swing.JLabel txtReclamoLabel;
    public static javax.swing.JTextField txtTornero;
    private static javax.swing.JLabel txtTorneroLabel;
    public static javax.swing.JTextField txtTotal;
    // End of variables declaration                   

    public static utGen ut = new utGen();
    public static int OPERACION = 0;
    /**
     * Receives the user id from Login. Because the field is static, every instance shares the id
     * from the most recent Login call.
     */
    public static int usuario = 0;

    /**
     * Login stores only the user id. The login flag and the UsuarioVO argument are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Maps F5 to a Guardar click and F11 to a Salir click. doClick fires the action listeners on
     * the spot, so F5 saves immediately. It is called from the key-pressed handlers of btnGuardar,
     * txtDiferencia, txEncuerinado, txtTornero and txtMaterial.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == evt.VK_F11) {
            btnSalir.doClick();
        }

    }

    private void iniciar() {
        
    }

    /**
     * Loads one cvs row into the dialog by id. It is static and writes the static component
     * fields, so an instance must already exist; otherwise the first setText throws. Any exception
     * goes to the catch block, which only prints the stack trace. The id is an int, so only a
     * number can be appended to the SQL.
     */
    static void pasarID(int codigo) {

        try {
            // Opens the connection used by executeSQLQuery. desconecta at the end runs only when
            // nothing in between throws.
            DBHVN.conecta();
            // Selects the nine amounts and converts each estado_ column with CASE. A value of 0
            // becomes 'PENDIENTE PAGO', and any other value becomes 'PAGADO'. Because NULL = 0 is
            // not true in SQL, a NULL status also comes back as 'PAGADO'.
            String sql = "SELECT \n"
                    + "       manoobra, diferencia, \n"
                    + "       encuerinado, tornero, material, nogal, reclamo, otros, otrocomision, \n"
                    + "       case when estado_manoobra = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_manoobra, \n"
                    + "       case when estado_diferencia = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_diferencia, \n"
                    + "       case when estado_encuerinado = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_encuerinado, \n"
                    + "       case when estado_tornero = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_tornero, \n"
                    + "       case when estado_material = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_material, \n"
                    + "       case when estado_nogal = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_nogal, \n"
                    + "       case when estado_reclamo = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_reclamo, \n"
                    + "       case when estado_otros = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_otros, \n"
                    + "       case when estado_otrocomision = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_otrocomision FROM cvs WHERE id = " + codigo;
            // Leaves the query result in the shared static DBHVN.resultset, which the following
            // lines read.
            DBHVN.executeSQLQuery(sql);

            // When no row has this id, nothing on the form changes. The fields, labels and txtId
            // keep what they held before, which is empty for a fresh dialog.
            if (DBHVN.resultset.next()) {
                // JDBC getDouble returns 0 for a SQL NULL, so a missing amount counts as zero in
                // every sum below.
                double manoobra = DBHVN.resultset.getDouble("manoobra");
                double diferencia = DBHVN.resultset.getDouble("diferencia");
                double encuerinado = DBHVN.resultset.getDouble("encuerinado");
                double tornero = DBHVN.resultset.getDouble("tornero");
                double material = DBHVN.resultset.getDouble("material");
                double nogal = DBHVN.resultset.getDouble("nogal");
                double reclamo = DBHVN.resultset.getDouble("reclamo");
                double otros = DBHVN.resultset.getDouble("otros");
                double comision = DBHVN.resultset.getDouble("otrocomision");
                // The total is the plain sum of the nine amounts, whatever their status. For
                // example, mano de obra 100, diferencia 50 and all others 0 give a total of 150.
                double total = manoobra + diferencia + encuerinado + tornero + material + nogal + reclamo + otros + comision;
                // Each status string is exactly 'PENDIENTE PAGO' or 'PAGADO' because of the CASE
                // in the query. The equals checks below compare against those same literals.
                String estado_manoobra = DBHVN.resultset.getString("estado_manoobra");
                String estado_diferencia = DBHVN.resultset.getString("estado_diferencia");
                String estado_encuerinado = DBHVN.resultset.getString("estado_encuerinado");
                String estado_tornero = DBHVN.resultset.getString("estado_tornero");
                String estado_material = DBHVN.resultset.getString("estado_material");
                String estado_nogal = DBHVN.resultset.getString("estado_nogal");
                String estado_reclamo = DBHVN.resultset.getString("estado_reclamo");
                String estado_otros = DBHVN.resultset.getString("estado_otros");
                String estado_otrocomision = DBHVN.resultset.getString("estado_otrocomision");

                // Adds only the amounts whose status is 'PAGADO'. With mano de obra 100 paid and
                // diferencia 50 pending, the paid total is 100.
                double totalPagado = (estado_manoobra.equals("PAGADO") ? manoobra : 0) + (estado_diferencia.equals("PAGADO") ? diferencia : 0)
                        + (estado_encuerinado.equals("PAGADO") ? encuerinado : 0) + (estado_tornero.equals("PAGADO") ? tornero : 0)
                        + (estado_material.equals("PAGADO") ? material : 0) + (estado_nogal.equals("PAGADO") ? nogal : 0)
                        + (estado_reclamo.equals("PAGADO") ? reclamo : 0) + (estado_otros.equals("PAGADO") ? otros : 0)
                        + (estado_otrocomision.equals("PAGADO") ? comision : 0);

                // Adds only the pending amounts, which gives 50 in the same example. Every status
                // is one of the two strings, so each amount falls into exactly one sum, and paid
                // plus pending equals the total.
                double totalPendiente = (estado_manoobra.equals("PENDIENTE PAGO") ? manoobra : 0) + (estado_diferencia.equals("PENDIENTE PAGO") ? diferencia : 0)
                        + (estado_encuerinado.equals("PENDIENTE PAGO") ? encuerinado : 0) + (estado_tornero.equals("PENDIENTE PAGO") ? tornero : 0)
                        + (estado_material.equals("PENDIENTE PAGO") ? material : 0) + (estado_nogal.equals("PENDIENTE PAGO") ? nogal : 0)
                        + (estado_reclamo.equals("PENDIENTE PAGO") ? reclamo : 0) + (estado_otros.equals("PENDIENTE PAGO") ? otros : 0)
                        + (estado_otrocomision.equals("PENDIENTE PAGO") ? comision : 0);

                // Writes each amount with cambDecimal, the same formatter the focus-lost handlers
                // use, so loaded and edited values look alike.
                txtManodeobra.setText(ut.cambDecimal(manoobra));
                txtDiferencia.setText(ut.cambDecimal(diferencia));
                txEncuerinado.setText(ut.cambDecimal(encuerinado));
                txtTornero.setText(ut.cambDecimal(tornero));
                txtMaterial.setText(ut.cambDecimal(material));
                txtNogal.setText(ut.cambDecimal(nogal));
                txtReclamo.setText(ut.cambDecimal(reclamo));
                txtOtros.setText(ut.cambDecimal(otros));
                txtOtrocomision.setText(ut.cambDecimal(comision));

                // Each label receives the status of the amount in its row. These labels are not
                // written anywhere else.
                txtDiferenciaLabel.setText(estado_diferencia);
                txtEncuerinadoLabel.setText(estado_encuerinado);
                txtTorneroLabel.setText(estado_tornero);
                txtMaterialLabel.setText(estado_material);
                txtNogalLabel.setText(estado_nogal);
                txtReclamoLabel.setText(estado_reclamo);
                txtManoObraLabel.setText(estado_manoobra);
                txtOtrosLabel.setText(estado_otros);
                txtOtrocomisionesLabel.setText(estado_otrocomision);

                // This is the only place txtId is set. guardar's UPDATE targets whichever id was
                // loaded last.
                txtId.setText(codigo + "");
                txtTotal.setText(ut.cambDecimal(total));
                txtPagados.setText(ut.cambDecimal(totalPagado));
                txtPendientes.setText(ut.cambDecimal(totalPendiente));

            }

            // Closes the connection opened at the start of the try block, on the normal path.
            DBHVN.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the nine edited amounts for the row in txtId. Each field is converted with cambNumero,
     * and any exception from parsing or saving is shown in a message box while the dialog stays
     * open.
     */
    private void guardar() {
        try {
            double manoobra = ut.cambNumero(txtManodeobra.getText());
            double diferencia = ut.cambNumero(txtDiferencia.getText());
            double encuerinado = ut.cambNumero(txEncuerinado.getText());
            double tornero = ut.cambNumero(txtTornero.getText());
            double material = ut.cambNumero(txtMaterial.getText());
            double nogal = ut.cambNumero(txtNogal.getText());
            double reclamo = ut.cambNumero(txtReclamo.getText());
            double otros = ut.cambNumero(txtOtros.getText());
            double comision = ut.cambNumero(txtOtrocomision.getText());
            // The total is recomputed from the edited values, so the stored total always matches
            // the nine amounts sent in the same statement.
            double total = manoobra + diferencia + encuerinado + tornero + material + nogal + reclamo + otros + comision;
            // Java's double-to-string conversion puts a point decimal into the SQL, whatever comma
            // format the fields display. For values of 10^7 or more it uses exponent form, for
            // example 1.0E7. The estado_ columns are not part of the SET clause, so editing an
            // amount leaves its paid or pending status as it was.
            String sql = "UPDATE cvs\n"
                    + "   SET total=" + total + ", manoobra=" + manoobra + ", diferencia=" + diferencia + ", encuerinado=" + encuerinado + ", "
                    + " tornero=" + tornero + ", material=" + material + ", otros = " + otros + ", "
                    + " \n       nogal=" + nogal + ", reclamo=" + reclamo + ", otrocomision = " + comision + " WHERE id = " + txtId.getText();
            // The dialog closes and the list refreshes only when executeSQLNUBEb reports success.
            // On a false result the dialog stays open and the user is told nothing was saved.
            if (ut.executeSQLNUBEb(sql)) {
                // The success message is modal, so the list refresh and the close wait until the
                // user dismisses it.
                JOptionPane.showMessageDialog(null, "Se guardo correctamente!");
                // This goes through the static button of ListadoPagarCV, so that form's fields
                // must already be set up; otherwise the exception falls into the catch below after
                // the save message has already appeared.
                ListadoPagarCambioV.btnBuscar.doClick();
                // Closes the dialog only after the list refresh has returned.
                dispose();
            } else {
                // The dialog stays open with the user's values, so they can retry or leave with
                // Salir.
                JOptionPane.showMessageDialog(null, "No se pudo guardar!");
            }

        } catch (Exception e) {
            // Prints the stack trace, then shows the exception message. Because the message uses
            // getMessage, an exception without a message displays "Error: null".
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error: " + e.getMessage());
        }
    }

    private void anular() {

    }

    private void buscar() {

    }
}
