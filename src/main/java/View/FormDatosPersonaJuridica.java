/*
 * Modal Swing dialog that collects the extra data printed for a legal-entity client of a sale and
 * passes it to a report. A caller sets the static dnumeroventa and calls pasardatos, which loads
 * the sale and then the client record behind it into the read-only header fields. The Login
 * callback stores the user number used for logging. The user fills the deed, notary,
 * representative and beneficiary fields, moving between them with Enter, and chooses one option in
 * each of three checkbox groups. IMPRIMIR runs imprimir, which records the print through
 * DAOImpresion, packs client data, field text and checkbox marks into a 28-entry string array, and
 * hands that array to ReportContrato1.
 */
package View;

import Controler.DAOCliente_seprelad;
import Controler.DAOImpresion;
import Controler.DAOVenta;

import Model.Cliente_sepreladVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.InterfaceSeguridad;
import Util.ReportContrato1;
import Util.utGen;

import java.awt.event.KeyEvent;

/**
 * Implements InterfaceSeguridad only to receive the current user through Login. The sale number
 * and four of the text fields are static, so other code can reach them without holding an
 * instance.
 */
public class FormDatosPersonaJuridica extends javax.swing.JDialog implements InterfaceSeguridad {

    static int id_liq;
    /**
     * Public static flag that formWindowOpened sets back to 0 each time a dialog opens; no method
     * in this class assigns any other value.
     */
    public static int actualizado=0;
    /**
     * User number passed to DAOImpresion.insert; it stays 0 unless Login runs before printing.
     */
    private int usuarios =0;
    /**
     * Sale number shared by every instance. pasardatos looks the sale up with it and imprimir logs
     * it, so a caller must assign it before calling either one.
     */
    public static int dnumeroventa;
    /**
     * Sale found by pasardatos; it is used only to reach the client's cedula for the second
     * lookup.
     */
    public VentacabVO venta;
    /**
     * Client record loaded by pasardatos. It stays null until then, and imprimir dereferences it
     * at once, so printing before pasardatos has run throws a NullPointerException.
     */
    public Cliente_sepreladVO cliente;
    /**
     * Builds the widgets under a JDialog owner; with modal true, the owner is blocked while this
     * dialog is shown. No data is loaded here, so the caller must invoke pasardatos after
     * construction.
     */
    public FormDatosPersonaJuridica(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Creates every widget, places each at fixed pixel coordinates with AbsoluteLayout, and wires
     * the listeners to the handler methods below. It then packs and centers the dialog. The static
     * text fields are reassigned here, so the most recently built instance owns them.
     */
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        // txtventa and txtcodigo are created but never added to a panel. imprimir reads txtventa's
        // text only for the log description, so that text has to be set from outside through the
        // static field.
        txtventa = new javax.swing.JTextField();
        txtcodigo = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtescritura = new javax.swing.JTextField();
        btnactualizar = new javax.swing.JButton();
        btnsalir = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        txtcorreo = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txttel = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtcliente = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtescribano = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        txtidentificacion1 = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        txtidentificacion2 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtdocumento = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        txtdocumento5 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtdocumento2 = new javax.swing.JTextField();
        txtdocumento3 = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        txtdocumento4 = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        txtidentificacion3 = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txtidentificacion4 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txtinformacion = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txtidentificacion5 = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jCompravehiculo = new javax.swing.JCheckBox();
        jCventavehiculo = new javax.swing.JCheckBox();
        jCimportacion = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jCsimplificado = new javax.swing.JCheckBox();
        jCgeneral = new javax.swing.JCheckBox();
        jCampliado = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jCexpuestano = new javax.swing.JCheckBox();
        jCexpuestasi = new javax.swing.JCheckBox();

        txtcodigo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtcodigo.setEnabled(false);

        // Closing disposes only this dialog; main adds its own listener so that closing also ends
        // the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // formWindowOpened runs when the window is first shown; it sets the initial focus and
        // resets actualizado.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height. A height of -1, used for most text
        // fields, lets the component keep its preferred height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PERSONA JURIDICA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 740, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel5.setText("CORREO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 80, 240, 20));

        txtescritura.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Each key listener on the entry fields reacts only to VK_ENTER and moves focus to the
        // next field. This forms a chain from escritura down to informacion, so Enter works like
        // Tab in the form's reading order.
        txtescritura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtescrituraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtescrituraKeyReleased(evt);
            }
        });
        jPanel1.add(txtescritura, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 260, -1));

        btnactualizar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Both button icons are loaded from /graficos on the classpath. If an image is absent,
        // getResource returns null and the ImageIcon constructor fails, so building the dialog
        // needs both files.
        btnactualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_printer.png"))); // NOI18N
        // Although the field is named actualizar, this is the print button, and its action calls
        // imprimir.
        btnactualizar.setText("IMPRIMIR");
        btnactualizar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnactualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnactualizarActionPerformed(evt);
            }
        });
        // Enter on the focused button calls doClick, which fires the same action listener as a
        // mouse click, so keyboard users can print at the end of the chain.
        btnactualizar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnactualizarKeyPressed(evt);
            }
        });
        jPanel1.add(btnactualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 500, 150, -1));

        btnsalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_cancelar1.png"))); // NOI18N
        btnsalir.setText("SALIR");
        btnsalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 500, 150, -1));

        jLabel7.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel7.setText("ESCRITURA PUBLICA N°  ");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, 260, 20));
        jPanel1.add(txtcorreo, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 100, 240, -1));

        jLabel8.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel8.setText("TELEFONO:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 160, 20));

        // The phone and client fields are read-only because they show what pasardatos loaded. The
        // email field stays editable, and imprimir reads its current text instead of the stored
        // client value.
        txttel.setEditable(false);
        jPanel1.add(txttel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 100, 260, -1));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel9.setText(" CLIENTE:");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 460, -1));

        txtcliente.setEditable(false);
        jPanel1.add(txtcliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 510, -1));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel10.setText("PASADA ANTE ESCRIBANO");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 130, 240, 20));

        txtescribano.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtescribano.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtescribanoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtescribanoKeyReleased(evt);
            }
        });
        jPanel1.add(txtescribano, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 150, 240, -1));

        // The left column holds identification names and the right column the matching document
        // numbers. The rows are, in order, the legal representative, the proxy and three final
        // beneficiaries, with each pair sharing a row.
        jLabel11.setText("IDENTIFICACIÓN REPRESENTANTE LEGAL");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, 250, -1));

        txtidentificacion1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtidentificacion1KeyPressed(evt);
            }
        });
        jPanel1.add(txtidentificacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 260, -1));

        jLabel12.setText("IDENTIFICACIÓN MANDATARIO");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, 260, -1));

        txtidentificacion2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtidentificacion2KeyPressed(evt);
            }
        });
        jPanel1.add(txtidentificacion2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 250, 260, -1));

        jLabel13.setText("DOCUMENTO DE IDENTIDAD N°");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 180, 240, -1));

        // txtdocumento also has an action listener, but its handler is empty; Enter navigation for
        // this field comes from the key listener below.
        txtdocumento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtdocumentoActionPerformed(evt);
            }
        });
        txtdocumento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdocumentoKeyPressed(evt);
            }
        });
        jPanel1.add(txtdocumento, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 200, 240, -1));

        jLabel14.setText("DOCUMENTO DE IDENTIDAD N°");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 380, 220, -1));

        txtdocumento5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdocumento5KeyPressed(evt);
            }
        });
        jPanel1.add(txtdocumento5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 400, 240, -1));

        jLabel15.setText("DOCUMENTO DE IDENTIDAD N°");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 230, 220, -1));

        txtdocumento2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdocumento2KeyPressed(evt);
            }
        });
        jPanel1.add(txtdocumento2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 250, 240, -1));

        txtdocumento3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdocumento3KeyPressed(evt);
            }
        });
        jPanel1.add(txtdocumento3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 300, 240, -1));

        jLabel16.setText("DOCUMENTO DE IDENTIDAD N°");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 280, 220, -1));

        jLabel17.setText("DOCUMENTO DE IDENTIDAD N°");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 330, 220, -1));

        txtdocumento4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdocumento4KeyPressed(evt);
            }
        });
        jPanel1.add(txtdocumento4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 350, 240, -1));

        jLabel18.setText("IDENTIFICACIÓN BENEFICIARIOS FINALES");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 280, 260, -1));

        txtidentificacion3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtidentificacion3KeyPressed(evt);
            }
        });
        jPanel1.add(txtidentificacion3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 300, 260, -1));

        jLabel19.setText("IDENTIFICACIÓN BENEFICIARIOS FINALES");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 330, 260, -1));

        txtidentificacion4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtidentificacion4KeyPressed(evt);
            }
        });
        jPanel1.add(txtidentificacion4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 350, 260, -1));

        jLabel20.setText("OTRAS INFORMACIONES:");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 430, 220, -1));
        jPanel1.add(txtinformacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 450, 510, -1));

        jLabel21.setText("IDENTIFICACIÓN BENEFICIARIOS FINALES");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 380, 260, -1));

        txtidentificacion5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtidentificacion5KeyPressed(evt);
            }
        });
        jPanel1.add(txtidentificacion5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 400, 260, -1));

        // jPanel2 holds the three checkbox groups, framed by a black line border, on the right
        // side of the form.
        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("PROPOSITO DE LA RELACION COMERCIAL");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 230, 22));

        // Adding the checkboxes to a ButtonGroup makes them behave like radio buttons: selecting
        // one clears the others in the same group, so imprimir sees at most one mark per group.
        buttonGroup1.add(jCompravehiculo);
        // Each group starts with one option preselected: COMPRA VEHICULO here, GENERAL for the
        // diligence regime, and NO for political exposure.
        jCompravehiculo.setSelected(true);
        jCompravehiculo.setText("COMPRA VEHICULO");
        jPanel2.add(jCompravehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 180, -1));

        buttonGroup1.add(jCventavehiculo);
        jCventavehiculo.setText("VENTA DE VEHICULO");
        jPanel2.add(jCventavehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 180, -1));

        buttonGroup1.add(jCimportacion);
        jCimportacion.setText("IMPORTACION DE VEHICULO");
        jPanel2.add(jCimportacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 210, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel6.setText("REGIMEN DEBIDA DILIGENCIA");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 320, 20));

        buttonGroup2.add(jCsimplificado);
        jCsimplificado.setText("SIMPLIFICADO");
        jPanel2.add(jCsimplificado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 140, 20));

        buttonGroup2.add(jCgeneral);
        jCgeneral.setSelected(true);
        jCgeneral.setText("GENERAL");
        jPanel2.add(jCgeneral, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 140, 20));

        buttonGroup2.add(jCampliado);
        jCampliado.setText("AMPLIADO");
        jPanel2.add(jCampliado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 170, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel3.setText("PERSONA EXPUESTA POLITICAMENTE");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 320, 22));

        buttonGroup3.add(jCexpuestano);
        jCexpuestano.setSelected(true);
        jCexpuestano.setText("NO");
        jPanel2.add(jCexpuestano, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 140, -1));

        buttonGroup3.add(jCexpuestasi);
        jCexpuestasi.setText("SI");
        jPanel2.add(jCexpuestasi, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 140, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 50, 240, 420));

        // The panel constraint fixes the content at 810 by 560 pixels, and pack sizes the dialog
        // from that.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 810, 560));

        // A null argument centers the dialog on the screen; it comes after pack so the final size
        // is already known.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * SALIR only disposes the dialog; nothing entered is printed or logged.
     */
    private void btnsalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void actualizar() {
        
        

    }

    private void guardar() {
        
        
    }

    
     /**
      * Builds the report input from the loaded client and the form. It needs cliente to be set by
      * pasardatos and, for the log entry, dnumeroventa, usuarios and txtventa. The array is passed
      * whole to runReportPersonaJuridica, so moving an entry changes what that call receives at
      * that index.
      */
     private void imprimir(){
        // The print is recorded before anything else, so the insert has already happened even if
        // building the array or the report later throws.
        DAOImpresion.insert("IMPRIMIR SEPRELAD SIN AUTO", "VENTA CREDITO NRO "+txtventa.getText(), dnumeroventa, usuarios);        
         // There are 28 slots: 0 to 7 hold client and deed data, 8 to 15 hold the checkbox marks,
         // and 16 to 27 hold the notary, the identification and document pairs, and the extra
         // information.
         String []datos= new String[28];
         
         // Slots 0 to 4 and 6 come straight from the stored client record, not from the on-screen
         // fields.
         datos[0] = cliente.getNombre();
          datos[1] = cliente.getRuc();
          datos[2] = cliente.getProfesion();
          datos[3] = cliente.getDireccion();
          datos[4] = cliente.getTelefono();
          // Slot 5 is the only contact value taken from the form, so an email edited in the dialog
          // is what gets printed.
          datos[5] = txtcorreo.getText();
          datos[6] = cliente.getNacionalidad();
          datos[7] = txtescritura.getText();
          
          
          // Purpose marks: a selected option becomes "(  X  )" and the others stay "(    )". With
          // the default COMPRA VEHICULO, slots 8, 9 and 10 become "(  X  )", "(    )" and "(
          // )".
          String comprax="(    )";
          if (jCompravehiculo.isSelected()) {
              comprax="(  X  )";
          }
          String ventax="(    )";
          if (jCventavehiculo.isSelected()) {
              ventax="(  X  )";
          }
          String importacionx="(    )";
          if (jCimportacion.isSelected()) {
              importacionx="(  X  )";
          }
          datos[8] = comprax;
          datos[9] = ventax;
          datos[10] = importacionx;
         
         
          // The diligence regime uses the same bracket marks in slots 11 to 13.
          String simplificadox="(    )";
          if (jCsimplificado.isSelected()) {
              simplificadox="(  X  )";
          }
          String generalx="(    )";
          if (jCgeneral.isSelected()) {
              generalx="(  X  )";
          }
          String ampliadox="(    )";
          if (jCampliado.isSelected()) {
              ampliadox="(  X  )";
          }
          
          // With the default GENERAL, slot 11 is "(    )", slot 12 is "(  X  )" and slot 13 is "(
          // )".
          datos[11] = simplificadox;
          datos[12] = generalx;
          datos[13] = ampliadox;
          
          // The political-exposure group uses a bare "X" or an empty string instead of bracket
          // marks. With the default NO, slot 14 is "X" and slot 15 is "".
          String politicanox="";
          if (jCexpuestano.isSelected()) {            
              politicanox="X";
          }
          String politicasix="";
          if (jCexpuestasi.isSelected()) {
              politicasix="X";
          }
         
          datos[14] = politicanox;
          datos[15] = politicasix;
          
         
          
          // Slot 16 is the notary. Slots 17 to 26 alternate identification and document number for
          // the representative, the proxy and three beneficiaries, and slot 27 is the free-text
          // information.
          datos[16] = txtescribano.getText();
          datos[17] = txtidentificacion1.getText();
          datos[18] = txtdocumento.getText();
          datos[19] = txtidentificacion2.getText();
          datos[20] = txtdocumento2.getText();
          datos[21] = txtidentificacion3.getText();
          datos[22] = txtdocumento3.getText();
          datos[23] = txtidentificacion4.getText();
          datos[24] = txtdocumento4.getText();
          datos[25] = txtidentificacion5.getText();
          datos[26] = txtdocumento5.getText();
          datos[27] = txtinformacion.getText();
          
          // A new report object is created for each print, and the filled array is its only input
          // from this dialog.
          ReportContrato1 r = new ReportContrato1();    
          r.runReportPersonaJuridica( datos);              
     }
     
    /**
     * Loads the sale for dnumeroventa, then the client record found by that sale's client cedula,
     * and fills the header fields. It must run before imprimir, which relies on cliente.
     */
    public void pasardatos(){
         venta = DAOVenta.BuscaVenta(dnumeroventa);    
         // The second lookup depends on the first: the sale's client supplies the cedula passed to
         // buscaCliente_seprelad.
         cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
         // The header joins RUC and name with " - ". For example, RUC "1234567-8" and name
         // "EJEMPLO SA" show as "1234567-8 - EJEMPLO SA".
         txtcliente.setText(cliente.getRuc()+" - "+cliente.getNombre());
         txttel.setText(cliente.getTelefono());
         // The email is pre-filled from the client record but can still be edited; imprimir prints
         // whatever the field holds at that moment.
         txtcorreo.setText(cliente.getCorreo());
     }
      public void pasarID(int codigo) {       
       
    }
    /**
     * Mouse clicks and the Enter handler's doClick both arrive here.
     */
    private void btnactualizarActionPerformed(java.awt.event.ActionEvent evt) {
        imprimir();
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnactualizar;
    private javax.swing.JButton btnsalir;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.JCheckBox jCampliado;
    private javax.swing.JCheckBox jCexpuestano;
    private javax.swing.JCheckBox jCexpuestasi;
    private javax.swing.JCheckBox jCgeneral;
    private javax.swing.JCheckBox jCimportacion;
    private javax.swing.JCheckBox jCompravehiculo;
    private javax.swing.JCheckBox jCsimplificado;
    private javax.swing.JCheckBox jCventavehiculo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField txtcliente;
    /**
     * txtcodigo, txtescribano, txtescritura and txtventa are static, so outside code can read or
     * set them without an instance. Each new dialog replaces them with its own components.
     */
    public static javax.swing.JTextField txtcodigo;
    private javax.swing.JTextField txtcorreo;
    private javax.swing.JTextField txtdocumento;
    private javax.swing.JTextField txtdocumento2;
    private javax.swing.JTextField txtdocumento3;
    private javax.swing.JTextField txtdocumento4;
    private javax.swing.JTextField txtdocumento5;
    public static javax.swing.JTextField txtescribano;
    public static javax.swing.JTextField txtescritura;
    private javax.swing.JTextField txtidentificacion1;
    private javax.swing.JTextField txtidentificacion2;
    private javax.swing.JTextField txtidentificacion3;
    private javax.swing.JTextField txtidentificacion4;
    private javax.swing.JTextField txtidentificacion5;
    private javax.swing.JTextField txtinformacion;
    private javax.swing.JTextField txttel;
    public static javax.swing.JTextField txtventa;

    /**
     * Enter while the print button has focus triggers it; other keys keep their normal Swing
     * handling.
     */
    private void btnactualizarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnactualizar.doClick();
        }
    }

  

    /**
     * Sets the starting focus on the deed number, the first link of the Enter chain, and resets
     * the shared actualizado flag.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

       
        txtescritura.requestFocus();
        actualizado=0;
     
    }

    /**
     * First link of the Enter chain: from the deed number, focus moves to the notary field.
     */
    private void txtescrituraKeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtescribano.requestFocus();
         }
    }
    
    private void txtescrituraKeyReleased(java.awt.event.KeyEvent evt) {

    }

    /**
     * From the notary field, Enter moves to the representative's identification on the left
     * column.
     */
    private void txtescribanoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtidentificacion1.requestFocus();
         }
    }

    private void txtescribanoKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void txtdocumentoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * From an identification field, Enter moves to the document number on the same row; the next
     * handler then drops to the next row's identification.
     */
    private void txtidentificacion1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtdocumento.requestFocus();
         }
    }

    /**
     * From the representative's document number, Enter moves to the proxy's identification.
     */
    private void txtdocumentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtidentificacion2.requestFocus();
         }
    }

    private void txtidentificacion2KeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtdocumento2.requestFocus();
         }
    }

    /**
     * From the proxy's document number, Enter moves to the first beneficiary's identification.
     */
    private void txtdocumento2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtidentificacion3.requestFocus();
         }
    }

    private void txtidentificacion3KeyPressed(java.awt.event.KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtdocumento3.requestFocus();
         }
    }

    /**
     * From the first beneficiary's document number, Enter moves to the second beneficiary's
     * identification.
     */
    private void txtdocumento3KeyPressed(java.awt.event.KeyEvent evt) {
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtidentificacion4.requestFocus();
         }
    }

    private void txtidentificacion4KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtdocumento4.requestFocus();
         }
    }

    /**
     * From the second beneficiary's document number, Enter moves to the third beneficiary's
     * identification.
     */
    private void txtdocumento4KeyPressed(java.awt.event.KeyEvent evt) {
     if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtidentificacion5.requestFocus();
         }
    }

    private void txtidentificacion5KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtdocumento5.requestFocus();
         }
    }

    /**
     * Last link: Enter moves focus to txtinformacion, which has no key listener, so Enter no
     * longer moves focus from there.
     */
    private void txtdocumento5KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
         {
                txtinformacion.requestFocus();
         }
    }

  
 
    /**
     * Stand-alone launcher. It shows the dialog without setting dnumeroventa or calling pasardatos
     * or Login, so the header fields stay empty.
     */
    public static void main(String args[]) {
       
        try {
            // Nimbus is applied only if it is installed; otherwise the default look and feel stays
            // in effect.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged at SEVERE, and the dialog still opens with
            // whatever look and feel is active.
            java.util.logging.Logger.getLogger(FormDatosPersonaJuridica.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormDatosPersonaJuridica.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormDatosPersonaJuridica.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormDatosPersonaJuridica.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
      
        // The dialog is built and shown on the event dispatch thread, as Swing requires for
        // creating components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A null owner is allowed for a JDialog, and modal true makes setVisible block
                // until the dialog closes.
                FormDatosPersonaJuridica dialog = new FormDatosPersonaJuridica(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Closing this launcher window ends the whole JVM, on top of the dispose set
                    // in initComponents.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Stores only the user number for the print log; the login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
       usuarios=usuario;
    }

}
