/*
 * Edits one interest and pricing configuration record in a modal dialog. When the dialog is built,
 * inicializa reads the record through DAOInteres.buscaInt, fills the fields and radio buttons from
 * it, and keeps it in inteGuardado. While the user edits, every text field filters keystrokes with
 * ut.soloDecimales and reformats its text when focus leaves it. Enter moves focus along a fixed
 * chain, and F2 and F11 go through botonGen to the two buttons. On opening, the currency combo
 * takes its index from a PanControlVO read at construction. Confirming asks the user first, then
 * cargaInt copies the fields into a new InteresVO that DAOInteres.alta stores before the dialog is
 * disposed.
 */
package View;

import Controler.DAOInteres;
import Controler.DAOPanControl;

import Model.InteresVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.utGen;

import java.awt.event.KeyEvent;

/**
 * All state lives in instance fields, so each dialog instance loads its own record and control
 * configuration exactly once and keeps them until it is disposed.
 */
public class FormInteres extends javax.swing.JDialog {

    /** Creates new form FormInteres */
    public FormInteres(java.awt.Frame parent, boolean modal) {
        // super must run first; the instance initializers for ut, interes, inteGuardado and conf
        // run right after it, so ut and conf already exist when initComponents and inicializa use
        // them.
        super(parent, modal);
        // Order matters: initComponents creates every component, and inicializa then overwrites
        // their 0,00 defaults with stored values; calling inicializa first would dereference
        // fields that are still null.
        initComponents();
        inicializa();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured or placed, so the listeners and
        // layout code below can refer to any of them; AbsoluteConstraints take x, y, width and
        // height, where -1 keeps the preferred size.
        tipoIcobro = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        txtImora = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        txtIcobrador = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        txtMontoco = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        rbCporcentaje = new javax.swing.JRadioButton();
        rbCfijo = new javax.swing.JRadioButton();
        jLabel11 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        txtIntMensual = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        txtMeta = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtPventa1 = new javax.swing.JTextField();
        txtPventa2 = new javax.swing.JTextField();
        txtPventa3 = new javax.swing.JTextField();
        txtPventa4 = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        txtLimcredito = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        btnConfirma = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window only disposes the dialog; main adds its own listener when the dialog
        // is run on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires when the dialog first becomes visible, which is after inicializa, so
        // the currency index is applied after the stored values are already in the fields.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INTERES POR MORA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtImora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The 0,00 text is only a placeholder; inicializa replaces it with the stored mora rate
        // before the dialog is shown.
        txtImora.setText("0,00");
        // Each numeric field gets the same four hooks: select all on focus gained, reformat on
        // focus lost, keystroke filtering on keyTyped, and navigation plus shortcuts on
        // keyPressed.
        txtImora.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtImoraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtImoraFocusLost(evt);
            }
        });
        // keyTyped and keyPressed are separate because filtering acts on typed characters while
        // Enter, F2 and F11 arrive as key codes on keyPressed.
        txtImora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtImoraKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtImoraKeyTyped(evt);
            }
        });
        // Placed at x 30, y 30 inside the titled panel, 120 wide, with the default height.
        jPanel1.add(txtImora, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 120, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("%");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(165, 33, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 190, 70));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INTERES COBRADOR", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtIcobrador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtIcobrador.setText("0,00");
        txtIcobrador.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtIcobradorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtIcobradorFocusLost(evt);
            }
        });
        txtIcobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtIcobradorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtIcobradorKeyTyped(evt);
            }
        });
        jPanel2.add(txtIcobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 111, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("%");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 30, -1, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("MONEDA");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The combo works by zero-based index while the labels start at 1, so index 0 is 1 -
        // GUARANI and index 4 is 5 - EURO; formWindowOpened and cargaInt both use the index, not
        // the label text.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        // Only Enter is handled on the combo; F2 and F11 are not passed to botonGen here, so the
        // shortcuts do nothing while the combo has focus.
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 105, 20));

        txtMontoco.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMontoco.setText("0,00");
        txtMontoco.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontocoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontocoFocusLost(evt);
            }
        });
        txtMontoco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontocoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontocoKeyTyped(evt);
            }
        });
        jPanel2.add(txtMontoco, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 160, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("MONTO POR COBRO");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, -1, -1));

        // Both radio buttons join tipoIcobro, so selecting one clears the other; rbCporcentaje
        // starts selected and stays so if the stored type is neither 1 nor 2.
        tipoIcobro.add(rbCporcentaje);
        rbCporcentaje.setSelected(true);
        rbCporcentaje.setText("Cobro x porcentaje");
        jPanel2.add(rbCporcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 150, -1));

        // cargaInt saves type 2 whenever this button is the selected one.
        tipoIcobro.add(rbCfijo);
        rbCfijo.setText("Cobro Fijo");
        jPanel2.add(rbCfijo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel11.setText("MONTO POR COBRO");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, -1, -1));

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INT. MENSUAL", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12)));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtIntMensual.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtIntMensual.setText("0,00");
        txtIntMensual.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtIntMensualFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtIntMensualFocusLost(evt);
            }
        });
        txtIntMensual.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtIntMensualKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtIntMensualKeyTyped(evt);
            }
        });
        jPanel5.add(txtIntMensual, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 120, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel6.setText("%");
        jPanel5.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, -1, -1));

        jPanel2.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 190, 70));

        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "META", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12)));
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtMeta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMeta.setText("0,00");
        txtMeta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMetaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMetaFocusLost(evt);
            }
        });
        txtMeta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMetaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMetaKeyTyped(evt);
            }
        });
        jPanel7.add(txtMeta, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 30, 120, -1));

        jPanel2.add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 110, 190, 70));

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PORCENTAJE DE PRECIOS DE VENTAS", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));

        jLabel7.setText("% P. V. MIN.");

        jLabel8.setText("% P. V. BASE");

        jLabel9.setText("% P. V. MAY");

        jLabel10.setText("% P. V. CREDITO");

        // The four sale-percentage fields have no alignment set, so unlike the other numeric
        // fields their text stays left-aligned.
        txtPventa1.setText("0,00");
        txtPventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPventa1FocusLost(evt);
            }
        });
        txtPventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPventa1KeyTyped(evt);
            }
        });

        txtPventa2.setText("0,00");
        txtPventa2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPventa2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPventa2FocusLost(evt);
            }
        });
        txtPventa2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPventa2KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPventa2KeyTyped(evt);
            }
        });

        txtPventa3.setText("0,00");
        txtPventa3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPventa3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPventa3FocusLost(evt);
            }
        });
        txtPventa3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPventa3KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPventa3KeyTyped(evt);
            }
        });

        txtPventa4.setText("0,00");
        txtPventa4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPventa4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPventa4FocusLost(evt);
            }
        });
        txtPventa4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPventa4KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPventa4KeyTyped(evt);
            }
        });

        // GroupLayout puts the four label and field pairs in one horizontal row, each field 62
        // wide, with a stretchable gap at the end that absorbs extra panel width.
        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtPventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addGap(12, 12, 12)
                .addComponent(txtPventa2, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel9)
                .addGap(18, 18, 18)
                .addComponent(txtPventa3, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26)
                .addComponent(jLabel10)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtPventa4, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(60, Short.MAX_VALUE))
        );
        // All eight components share one baseline group, so labels and fields line up on the same
        // text baseline in a single row.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10)
                    .addComponent(txtPventa1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtPventa2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(txtPventa3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtPventa4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(26, Short.MAX_VALUE))
        );

        // Width -1 lets the panel take the preferred width of its GroupLayout row, at a fixed
        // height of 80.
        jPanel2.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, -1, 80));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 10, 0, 270));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 380, 260, 30));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "LIMITE REDONDEO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12)));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtLimcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtLimcredito.setText("0,00");
        txtLimcredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtLimcreditoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtLimcreditoFocusLost(evt);
            }
        });
        txtLimcredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtLimcreditoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtLimcreditoKeyTyped(evt);
            }
        });
        jPanel4.add(txtLimcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 120, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel5.setText("%");
        jPanel4.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, -1, -1));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 40, 190, 70));

        btnConfirma.setFont(new java.awt.Font("Arial", 1, 12));
        // The F2 in the caption is only a label; the key reaches this button through botonGen from
        // the text fields.
        btnConfirma.setText("F2 Confirmar");
        btnConfirma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmaActionPerformed(evt);
            }
        });
        // Enter on the focused button clicks it, so the Enter chains that end on btnConfirma can
        // be finished without the mouse.
        btnConfirma.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmaKeyPressed(evt);
            }
        });
        getContentPane().add(btnConfirma, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 110, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        // As with confirm, the F11 caption is a label; botonGen is what maps the key to this
        // button.
        btnSalir.setText("F11  Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        // Enter clicks the exit button the same way it clicks the confirm button.
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 150, 120, -1));

        // Fixed window size to fit the absolute layout; setLocationRelativeTo(null) centres the
        // dialog on the screen.
        setSize(new java.awt.Dimension(476, 228));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Every text field in the dialog hands its typed characters to ut.soloDecimales; this filter
     * is the only input check before the focus-lost reformatting.
     */
    private void txtImoraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtImoraKeyTyped
    ut.soloDecimales(evt);
    }//GEN-LAST:event_txtImoraKeyTyped

    private void txtIcobradorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIcobradorKeyTyped
     ut.soloDecimales(evt);
    }//GEN-LAST:event_txtIcobradorKeyTyped

    /**
     * Selecting all on entry lets the user replace the whole value by typing instead of editing
     * around the old text.
     */
    private void txtImoraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtImoraFocusGained
        txtImora.selectAll();

    }//GEN-LAST:event_txtImoraFocusGained

    /**
     * An emptied field is reset to 0,00 rather than passed to ut.cambNumero; any other text makes
     * the round trip through ut.cambNumero and ut.cambDecimal, so the field then shows the
     * formatted form of what was typed.
     */
    private void txtImoraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtImoraFocusLost
        if (txtImora.getText().equals("")) {
            txtImora.setText("0,00");
        } else {
            txtImora.setText(ut.cambDecimal(ut.cambNumero(txtImora.getText())));
        }
    }//GEN-LAST:event_txtImoraFocusLost

        /**
         * Enter moves on to txtIcobrador; botonGen runs for every key pressed here, after the
         * Enter check, so F2 and F11 also work from this field.
         */
        private void txtImoraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtImoraKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtIcobrador.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtImoraKeyPressed

    /**
     * Same select-all entry behaviour as the mora field.
     */
    private void txtIcobradorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtIcobradorFocusGained
        txtIcobrador.selectAll();
    }//GEN-LAST:event_txtIcobradorFocusGained

    /**
     * Same empty-to-0,00 rule and reformatting as the mora field.
     */
    private void txtIcobradorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtIcobradorFocusLost
        if (txtIcobrador.getText().equals("")) {
            txtIcobrador.setText("0,00");
        } else {
            txtIcobrador.setText(ut.cambDecimal(ut.cambNumero(txtIcobrador.getText())));
        }
    }//GEN-LAST:event_txtIcobradorFocusLost

    /**
     * Enter skips the currency combo and the radio buttons and goes straight to the amount field.
     */
    private void txtIcobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIcobradorKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMontoco.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtIcobradorKeyPressed

    /**
     * All paths to saving end here: a mouse click, Enter on the focused button, and F2 through
     * doClick in botonGen all run confirmaInteres.
     */
    private void btnConfirmaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmaActionPerformed
        confirmaInteres();
    }//GEN-LAST:event_btnConfirmaActionPerformed

    /**
     * Leaving saves nothing; salir only disposes the dialog, so edits since opening are lost.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * doClick fires the same action listener as a mouse click, so Enter adds no separate save
     * path.
     */
    private void btnConfirmaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConfirma.doClick();
        }
    }//GEN-LAST:event_btnConfirmaKeyPressed

    /**
     * Enter on the exit button runs the same action as clicking it.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Enter on the combo moves to the amount so the user can type it in the currency just chosen.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMontoco.requestFocus();
        } }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Enter from the amount goes straight to btnConfirma, skipping the type radio buttons and the
     * panels below.
     */
    private void txtMontocoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontocoKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConfirma.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontocoKeyPressed

    /**
     * Keystrokes are filtered like every other numeric field.
     */
    private void txtMontocoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontocoKeyTyped
    ut.soloDecimales(evt);
}//GEN-LAST:event_txtMontocoKeyTyped

/**
 * Select-all on entry, like the other fields.
 */
private void txtMontocoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontocoFocusGained
   txtMontoco.selectAll();
}//GEN-LAST:event_txtMontocoFocusGained

/**
 * Unlike most fields there is no empty-text check here: any text, even none, goes to
 * ut.cambNumero. The reformatted text is also what cargaInt compares with the stored amount, so an
 * amount that reformats to the same text as the stored one counts as unchanged.
 */
private void txtMontocoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontocoFocusLost
   txtMontoco.setText(ut.cambDecimal(ut.cambNumero(txtMontoco.getText())));
}//GEN-LAST:event_txtMontocoFocusLost

/**
 * Keystrokes are filtered the same way as the other numeric fields.
 */
private void txtLimcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLimcreditoKeyTyped
  ut.soloDecimales(evt);
}//GEN-LAST:event_txtLimcreditoKeyTyped

    /**
     * The rounding-limit field keeps the empty-to-0,00 rule; its text is later saved as
     * int_limredondeo.
     */
    private void txtLimcreditoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLimcreditoFocusLost
        if (txtLimcredito.getText().equals("")) {
            txtLimcredito.setText("0,00");
        } else {
            txtLimcredito.setText(ut.cambDecimal(ut.cambNumero(txtLimcredito.getText())));
        }
    }//GEN-LAST:event_txtLimcreditoFocusLost

    /**
     * Enter starts the second chain: rounding limit, then monthly interest, then the four sale
     * percentages, then btnConfirma.
     */
    private void txtLimcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLimcreditoKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtIntMensual.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtLimcreditoKeyPressed

    /**
     * Select-all on entry, as in the other fields.
     */
    private void txtLimcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLimcreditoFocusGained
         txtLimcredito.selectAll();
    }//GEN-LAST:event_txtLimcreditoFocusGained

    /**
     * Restores the currency stored in the control record. The value must be -1 to 4 for the five
     * entries, or JComboBox.setSelectedIndex throws IllegalArgumentException; for example, 1
     * selects 2 - DOLAR.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       cmbMoneda.setSelectedIndex(conf.getPc_moneda());
    }//GEN-LAST:event_formWindowOpened

    /**
     * Select-all on entry.
     */
    private void txtIntMensualFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtIntMensualFocusGained
        txtIntMensual.selectAll();
    }//GEN-LAST:event_txtIntMensualFocusGained

    /**
     * Empty text becomes 0,00; anything else is reformatted, and cargaInt later saves it as
     * int_intmensual.
     */
    private void txtIntMensualFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtIntMensualFocusLost
        if (txtIntMensual.getText().equals("")) {
            txtIntMensual.setText("0,00");
        } else {
            txtIntMensual.setText(ut.cambDecimal(ut.cambNumero(txtIntMensual.getText())));
        }
    }//GEN-LAST:event_txtIntMensualFocusLost

    /**
     * Same keystroke filter as the other numeric fields.
     */
    private void txtIntMensualKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIntMensualKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtIntMensualKeyTyped

    /**
     * Enter moves from the monthly interest to the first sale percentage, continuing the second
     * chain.
     */
    private void txtIntMensualKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIntMensualKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtPventa1.requestFocus();
        }
                   botonGen(evt);
    }//GEN-LAST:event_txtIntMensualKeyPressed

    /**
     * The four sale-percentage fields share one rule: empty text becomes 0,00, and other text is
     * reformatted through ut.cambNumero and ut.cambDecimal.
     */
    private void txtPventa1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa1FocusLost
           if (txtPventa1.getText().equals("")) {
            txtPventa1.setText("0,00");
        } else {
            txtPventa1.setText(ut.cambDecimal(ut.cambNumero(txtPventa1.getText())));
        }
    }//GEN-LAST:event_txtPventa1FocusLost

    /**
     * Same empty-to-0,00 rule for the second sale percentage.
     */
    private void txtPventa2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa2FocusLost
         if (txtPventa2.getText().equals("")) {
            txtPventa2.setText("0,00");
        } else {
            txtPventa2.setText(ut.cambDecimal(ut.cambNumero(txtPventa2.getText())));
        }
    }//GEN-LAST:event_txtPventa2FocusLost

    /**
     * Same rule for the third sale percentage.
     */
    private void txtPventa3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa3FocusLost
         if (txtPventa3.getText().equals("")) {
            txtPventa3.setText("0,00");
        } else {
            txtPventa3.setText(ut.cambDecimal(ut.cambNumero(txtPventa3.getText())));
        }
    }//GEN-LAST:event_txtPventa3FocusLost

    /**
     * Same rule for the fourth sale percentage, the last field in its chain.
     */
    private void txtPventa4FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa4FocusLost
         if (txtPventa4.getText().equals("")) {
            txtPventa4.setText("0,00");
        } else {
            txtPventa4.setText(ut.cambDecimal(ut.cambNumero(txtPventa4.getText())));
        }
    }//GEN-LAST:event_txtPventa4FocusLost

    /**
     * Select-all on entry for each of the four percentage fields.
     */
    private void txtPventa1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa1FocusGained
       txtPventa1.selectAll();
    }//GEN-LAST:event_txtPventa1FocusGained

    private void txtPventa2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa2FocusGained
        txtPventa2.selectAll();
    }//GEN-LAST:event_txtPventa2FocusGained

    private void txtPventa3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa3FocusGained
        txtPventa3.selectAll();
    }//GEN-LAST:event_txtPventa3FocusGained

    private void txtPventa4FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPventa4FocusGained
       txtPventa4.selectAll();
    }//GEN-LAST:event_txtPventa4FocusGained

    /**
     * Enter walks the percentages in order: first to second.
     */
    private void txtPventa1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa1KeyPressed
      if (evt.getKeyCode() == evt.VK_ENTER) {
            txtPventa2.requestFocus();
        }
           botonGen(evt);
    }//GEN-LAST:event_txtPventa1KeyPressed

    /**
     * Second to third.
     */
    private void txtPventa2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa2KeyPressed
      if (evt.getKeyCode() == evt.VK_ENTER) {
            txtPventa3.requestFocus();
        }
           botonGen(evt);
    }//GEN-LAST:event_txtPventa2KeyPressed

    /**
     * Third to fourth.
     */
    private void txtPventa3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa3KeyPressed
       if (evt.getKeyCode() == evt.VK_ENTER) {
            txtPventa4.requestFocus();
        }
           botonGen(evt);
    }//GEN-LAST:event_txtPventa3KeyPressed

    /**
     * The last percentage ends the chain on btnConfirma; botonGen still lets F2 confirm directly
     * from any of these fields.
     */
    private void txtPventa4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa4KeyPressed
       if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConfirma.requestFocus();
        }
           botonGen(evt);
    }//GEN-LAST:event_txtPventa4KeyPressed

    /**
     * Each percentage field shares the same keystroke filter.
     */
    private void txtPventa1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa1KeyTyped
      ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPventa1KeyTyped

    private void txtPventa2KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa2KeyTyped
    ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPventa2KeyTyped

    private void txtPventa3KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa3KeyTyped
           ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPventa3KeyTyped

    private void txtPventa4KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPventa4KeyTyped
           ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPventa4KeyTyped

    /**
     * Select-all on entry.
     */
    private void txtMetaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMetaFocusGained
        txtMeta.selectAll();
    }//GEN-LAST:event_txtMetaFocusGained

    /**
     * Like the amount field, there is no empty-text check: the text always goes through
     * ut.cambNumero and back through ut.cambDecimal.
     */
    private void txtMetaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMetaFocusLost
       txtMeta.setText(ut.cambDecimal(ut.cambNumero(txtMeta.getText())));
    }//GEN-LAST:event_txtMetaFocusLost

    /**
     * Enter from the goal field goes straight to btnConfirma; no other field's Enter leads to this
     * one.
     */
    private void txtMetaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMetaKeyPressed
       if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConfirma.requestFocus();
        }
           botonGen(evt);
    }//GEN-LAST:event_txtMetaKeyPressed

    /**
     * Same keystroke filter as the other numeric fields.
     */
    private void txtMetaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMetaKeyTyped
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMetaKeyTyped

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Runs the dialog on its own on the event thread, with a new hidden JFrame as owner.
        // Because the dialog is modal, setVisible(true) blocks inside run until the dialog is
        // hidden or disposed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormInteres dialog = new FormInteres(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // windowClosing fires only for the window-close control; the dispose calls
                        // in confirmaInteres and salir do not trigger it, so they do not reach
                        // System.exit.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnConfirma;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JRadioButton rbCfijo;
    private javax.swing.JRadioButton rbCporcentaje;
    private javax.swing.ButtonGroup tipoIcobro;
    private javax.swing.JTextField txtIcobrador;
    private javax.swing.JTextField txtImora;
    private javax.swing.JTextField txtIntMensual;
    private javax.swing.JTextField txtLimcredito;
    private javax.swing.JTextField txtMeta;
    private javax.swing.JTextField txtMontoco;
    private javax.swing.JTextField txtPventa1;
    private javax.swing.JTextField txtPventa2;
    private javax.swing.JTextField txtPventa3;
    private javax.swing.JTextField txtPventa4;
    // End of variables declaration//GEN-END:variables
    utGen ut = new utGen();
    /**
     * Null until the user confirms; confirmaInteres creates it fresh on each confirmation, just
     * before cargaInt fills it.
     */
    private InteresVO interes;
    /**
     * Set once in inicializa and never reassigned; cargaInt reads only its montocobrador, to tell
     * an edited amount from one left as shown.
     */
    private InteresVO inteGuardado;
    /**
     * Read once by the instance initializer, before initComponents runs; formWindowOpened uses
     * only its currency index.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Every save goes through this method: it asks for confirmation, builds a new record from the
     * current field texts, stores it, and closes the dialog.
     */
    private void confirmaInteres(){
        // DialogoAviso is built modal, so show blocks until the user answers, and getReturnStatus
        // then reads that answer.
        DialogoAviso dia = new DialogoAviso(null, true, "Desea confirmar Intereses?");
        dia.show();
        // Any answer other than RET_OK leaves the dialog open with the edits intact and nothing
        // stored.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            // A new object on every confirmation, so the saved record shares no state with
            // inteGuardado.
            interes = new InteresVO();
            cargaInt();
            // Each confirmation inserts a new record through alta rather than changing the loaded
            // one; its code comes from cargaInt.
            DAOInteres.alta(interes);
            // dispose comes after alta, so an exception thrown from alta leaves the dialog open.
            dispose();
        }

    }

    /**
     * Copies every field into interes; it expects interes and inteGuardado to be non-null, which
     * confirmaInteres and inicializa ensure.
     */
    private void cargaInt(){
        // The new code is one above DAOInteres.ultimoCod(); for example, 7 gives 8.
        interes.setCodigo(DAOInteres.ultimoCod() + 1);
        // Date and time are taken when the user confirms, not when the dialog opened.
        interes.setFecha(ut.dataString(ut.getDate()));
        interes.setHora(ut.getHora());
        // Each rate goes through the same ut.cambNumero parse that the focus-lost handlers use
        // before formatting.
        interes.setIntmora(ut.cambNumero(txtImora.getText()));
         interes.setIntcobrador(ut.cambNumero(txtIcobrador.getText()));
        // The amount typed in the selected currency is converted before saving, so the stored
        // montocobrador is always a result of aGuarani. inicializa shows that stored value back
        // without reconverting. After a save the field reflects the converted amount, whatever
        // currency is then selected.
        // An amount left as shown keeps the stored value, which is already converted.
        if (txtMontoco.getText().equals(ut.cambDecimal(inteGuardado.getMontocobrador()))) {
            // The stored number is reused directly, so reformatting the shown text cannot change
            // it.
            interes.setMontocobrador(inteGuardado.getMontocobrador());
        } else {
            // Uses the zero-based combo index, so with 2 - DOLAR selected, aGuarani receives index
            // 1 together with the parsed amount.
            interes.setMontocobrador(ut.aGuarani(ut.cambNumero(txtMontoco.getText()),cmbMoneda.getSelectedIndex()));
        }
        // Type 1 means the percentage button was selected, type 2 the fixed one; inicializa reads
        // the same two codes back.
        if(rbCporcentaje.isSelected()){
            interes.setTipIcobro(1);
        }else{
            interes.setTipIcobro(2);
        }

        // The rounding-limit field txtLimcredito feeds int_limredondeo; the field names and setter
        // names do not match one to one, so the mapping here is the reference.
        interes.setInt_limredondeo(ut.cambNumero(txtLimcredito.getText()));
        interes.setInt_intmensual(ut.cambNumero(txtIntMensual.getText()));
        interes.setInt_pventa1por(ut.cambNumero(txtPventa1.getText()));
        interes.setInt_pventa2por(ut.cambNumero(txtPventa2.getText()));
        interes.setInt_pventa3por(ut.cambNumero(txtPventa3.getText()));
        interes.setInt_pventa4por(ut.cambNumero(txtPventa4.getText()));
        // The goal is saved last; like the amount, its text was never checked for empty before
        // parsing.
        interes.setInt_meta(ut.cambNumero(txtMeta.getText()));
    }

    /**
     * Loads the record once from the constructor and fills every field; it must run after
     * initComponents because it writes into the components that method creates.
     */
    private void inicializa(){
        // inte must be non-null: a null here makes the first getter call throw and the dialog is
        // never built.
        InteresVO inte = DAOInteres.buscaInt();
        // Kept so cargaInt can later compare the amount field with the stored amount.
        inteGuardado = inte;
        txtImora.setText(ut.cambDecimal(inte.getIntmora()));
        txtIcobrador.setText(ut.cambDecimal(inte.getIntcobrador()));
         txtImora.requestFocus();
         // The stored amount is shown with ut.cambDecimal as it is, whatever currency the combo
         // shows when the window opens.
         txtMontoco.setText(ut.cambDecimal(inte.getMontocobrador()));
        // Only types 1 and 2 change the selection; any other stored value keeps the percentage
        // button selected, and that is then saved back as type 1.
        if(inte.getTipIcobro() == 1){
            rbCporcentaje.setSelected(true);
        }else if(inte.getTipIcobro() == 2){
            rbCfijo.setSelected(true);
        }
        // Each remaining field is filled from the same getter whose setter cargaInt uses, so a
        // record loaded and confirmed unchanged saves the same numbers, apart from the amount
        // rule.
        txtLimcredito.setText(ut.cambDecimal(inte.getInt_limredondeo()));
        txtIntMensual.setText(ut.cambDecimal(inte.getInt_intmensual()));
        txtPventa1.setText(ut.cambDecimal(inte.getInt_pventa1por()));
        txtPventa2.setText(ut.cambDecimal(inte.getInt_pventa2por()));
        txtPventa3.setText(ut.cambDecimal(inte.getInt_pventa3por()));
        txtPventa4.setText(ut.cambDecimal(inte.getInt_pventa4por()));
        txtMeta.setText(ut.cambDecimal(inte.getInt_meta()));
    }

    /**
     * Closes without saving; also reached through F11 and Enter on the exit button.
     */
    private void salir(){
        dispose();
    }

     /**
      * Shared shortcut handler called by every text field's keyPressed; the combo and the buttons
      * do not call it.
      */
     private void botonGen(KeyEvent e) {
        // Two separate ifs rather than else-if; a key event carries a single key code, so at most
        // one button is clicked per key press.
        if (e.getKeyCode() == e.VK_F2) {
            btnConfirma.doClick();
        } if (e.getKeyCode() == e.VK_F11) {
            // doClick runs the exit action just as a mouse click would.
            btnSalir.doClick();
        }
    }

}
