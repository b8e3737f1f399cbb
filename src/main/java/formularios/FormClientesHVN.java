/*
 * Builds a modal Swing dialog for entering a client on three tabs: identity, address and phone
 * fields on the first, marital status and profession on the second, and on the third a grid of
 * clickable labels laid out as blocks with narrow strips between them. The constructor calls
 * initComponents once; after that the form reacts to its listeners and to VisualizarCliente. Key
 * and focus handlers move focus between fields in a fixed order, which works because Tab is
 * removed from the forward traversal keys of most fields, so their keyPressed handlers receive it.
 * Each grid label opens a modal FormAgregarCroquis seeded with its text and keeps the text the
 * dialog leaves in volver. The search button opens DlgBuscadorCiente, VisualizarCliente copies a
 * ClienteBean's code, cédula, names and address into the first tab, and an action on the code
 * field with a code other than "0" clears grid labels through vaciarCroquis.
 */
package formularios;

import Util.VerticalLabelUI;
import Util.utGen;

import java.awt.Desktop;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends JDialog so it can block a parent frame while open, and implements
 * utilidades.InterfaceCliente; client data comes in through the public VisualizarCliente method.
 * Each component is a private field created in initComponents, and the private methods after it
 * are the listeners that initComponents attaches, plus the helpers Abrir_URL and vaciarCroquis.
 */
public class FormClientesHVN extends javax.swing.JDialog implements utilidades.InterfaceCliente {

 
    /**
     * Creates new form FormClientesHVN
     */
    public FormClientesHVN(java.awt.Frame parent, boolean modal) {
        // Passes the owner and the modal flag to JDialog; with modal true, a caller's
        // setVisible(true) does not return until this dialog is closed. After this call returns,
        // Java runs the field initializer that creates ut, so the helper already exists when
        // initComponents attaches the listeners that use it.
        super(parent, modal);
        // Builds and wires every component; until it runs, all the component fields are null, so
        // no other method here may be called before the constructor has finished.
        initComponents();
    }


    /**
     * Runs once from the constructor. Its order is: construct every component, set dialog options,
     * configure and lay out the first tab, strip Tab from the forward traversal keys of several
     * fields, build the second tab, build the absolute-positioned grid on the third, then add the
     * tab pane, size the dialog and centre it.
     */
    private void initComponents() {

        // Every component is created before any is configured, because later steps refer across
        // components, such as the Tab-key removal on cmbCivil, which comes before cmbCivil's own
        // model and listeners are set.
        jLabel15 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel55 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTxtCodigo = new javax.swing.JTextField();
        jTxtCedula = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        jLabelNombre = new javax.swing.JLabel();
        jTxtNombres = new javax.swing.JTextField();
        jLabelApellido = new javax.swing.JLabel();
        jTxtApellidos = new javax.swing.JTextField();
        jCmbNacionalidad = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        cmbCiudad = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        jCmbZona = new javax.swing.JComboBox<>();
        jTxtDv = new javax.swing.JTextField();
        cmbContribuyemte = new javax.swing.JComboBox<>();
        jLabel54 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        jTxtDireccion = new javax.swing.JTextField();
        jLabel53 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDircobrador = new javax.swing.JTextArea();
        jTxtTelefono2 = new javax.swing.JTextField();
        jTxtTelefono = new javax.swing.JTextField();
        jLabelTelefono = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        cmbCivil = new javax.swing.JComboBox<>();
        jLabel14 = new javax.swing.JLabel();
        txtProfesion = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        label7 = new javax.swing.JLabel();
        labelA = new javax.swing.JLabel();
        labelB = new javax.swing.JLabel();
        labelD = new javax.swing.JLabel();
        labelC = new javax.swing.JLabel();
        labelF = new javax.swing.JLabel();
        labelE = new javax.swing.JLabel();
        labelG = new javax.swing.JLabel();
        labelH = new javax.swing.JLabel();
        labelI = new javax.swing.JLabel();
        labelJ = new javax.swing.JLabel();
        labelK = new javax.swing.JLabel();
        labelL = new javax.swing.JLabel();
        labelN = new javax.swing.JLabel();
        labelO = new javax.swing.JLabel();
        labelP = new javax.swing.JLabel();
        labelQ = new javax.swing.JLabel();
        labelR = new javax.swing.JLabel();
        labelS = new javax.swing.JLabel();
        labelT = new javax.swing.JLabel();
        labelU = new javax.swing.JLabel();
        labelV = new javax.swing.JLabel();
        labelX = new javax.swing.JLabel();
        labelY = new javax.swing.JLabel();
        labelZ = new javax.swing.JLabel();
        label12 = new javax.swing.JLabel();
        label34 = new javax.swing.JLabel();
        label23 = new javax.swing.JLabel();
        label35 = new javax.swing.JLabel();
        label24 = new javax.swing.JLabel();
        label13 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        label26 = new javax.swing.JLabel();
        label4 = new javax.swing.JLabel();
        label37 = new javax.swing.JLabel();
        label16 = new javax.swing.JLabel();
        label36 = new javax.swing.JLabel();
        label25 = new javax.swing.JLabel();
        label14 = new javax.swing.JLabel();
        label3 = new javax.swing.JLabel();
        label5 = new javax.swing.JLabel();
        label27 = new javax.swing.JLabel();
        label38 = new javax.swing.JLabel();
        label1 = new javax.swing.JLabel();
        label6 = new javax.swing.JLabel();
        label9 = new javax.swing.JLabel();
        label8 = new javax.swing.JLabel();
        label10 = new javax.swing.JLabel();
        label11 = new javax.swing.JLabel();
        label18 = new javax.swing.JLabel();
        label17 = new javax.swing.JLabel();
        label20 = new javax.swing.JLabel();
        label19 = new javax.swing.JLabel();
        label21 = new javax.swing.JLabel();
        label22 = new javax.swing.JLabel();
        label29 = new javax.swing.JLabel();
        label28 = new javax.swing.JLabel();
        label31 = new javax.swing.JLabel();
        label30 = new javax.swing.JLabel();
        label32 = new javax.swing.JLabel();
        label33 = new javax.swing.JLabel();
        label15 = new javax.swing.JLabel();

        // Closing the window disposes the dialog instead of only hiding it, which also releases a
        // caller blocked in a modal setVisible(true); main adds its own windowClosing listener
        // that exits the JVM on top of this.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The content pane uses the NetBeans AbsoluteLayout, so the title label and the tab pane
        // keep fixed pixel positions and sizes; enlarging the dialog leaves extra space empty
        // instead of stretching them.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is Font.BOLD, so the title is bold 14-point Arial, drawn in dark blue (RGB
        // 0, 0, 153).
        jLabel15.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(0, 0, 153));
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel15.setText("REGISTRO DE CLIENTES");
        // A height of -1 in AbsoluteConstraints means the label's preferred height; the 1020-pixel
        // width is fixed, and the text is centred inside that width by the alignment set above.
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1020, -1));

        jLabel55.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel55.setText("CÓDIGO CLIENTE:");

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("CÉDULA:");

        // The code field is read-only and starts at "0"; jTxtCodigoActionPerformed treats "0" as
        // no client, and VisualizarCliente overwrites the value with a loaded client's code.
        jTxtCodigo.setEditable(false);
        jTxtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTxtCodigo.setText("0");
        // JTextField fires this ActionEvent when Enter is pressed in it; setText, as used by
        // VisualizarCliente, does not fire it, so loading a client does not by itself clear the
        // grid.
        jTxtCodigo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTxtCodigoActionPerformed(evt);
            }
        });

        // The cédula is centred and, like the other text fields configured with
        // setDisabledTextColor below, would keep black text if it were disabled instead of Swing's
        // greyed-out colour.
        jTxtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTxtCedula.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTxtCedulaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtCedulaFocusLost(evt);
            }
        });
        // keyPressed routes Tab and passes the event on to botonGen; keyTyped hands each typed
        // character to ut.Alfanumerico before the field inserts it, and a KEY_TYPED event consumed
        // by a listener never reaches the document.
        jTxtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCedulaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTxtCedulaKeyTyped(evt);
            }
        });

        // The icon is loaded from the classpath; if /graficos/search16.png is missing, getResource
        // returns null, the ImageIcon constructor throws a NullPointerException, and the dialog
        // cannot be built.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton2.setText("F7 Buscar");
        // Clicking the button opens the modal client search; jButton2ActionPerformed shows the
        // call order it needs.
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        // Key presses while the search button has focus go only to botonGen.
        jButton2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton2KeyPressed(evt);
            }
        });

        jLabelNombre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelNombre.setText("NOMBRES:");

        jTxtNombres.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtNombres.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtNombresFocusLost(evt);
            }
        });
        jTxtNombres.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtNombresKeyPressed(evt);
            }
        });

        jLabelApellido.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelApellido.setText("APELLIDOS:");

        jTxtApellidos.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtApellidos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtApellidosFocusLost(evt);
            }
        });
        jTxtApellidos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtApellidosKeyPressed(evt);
            }
        });

        // No model is set on jCmbNacionalidad here, so it starts with Swing's empty default model;
        // only a key listener is attached.
        jCmbNacionalidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jCmbNacionalidadKeyPressed(evt);
            }
        });

        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel11.setText("NACIONALIDAD:");

        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel23.setText("CIUDAD:");

        // The city combo steers focus both on key presses and on focus loss; its focus-loss
        // handler changes a property of cmbCivil rather than of cmbCiudad.
        cmbCiudad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCiudadFocusLost(evt);
            }
        });
        cmbCiudad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCiudadKeyPressed(evt);
            }
        });

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel9.setText("BARRIO:");

        // An ItemListener on a combo box fires twice per selection change, once with DESELECTED
        // for the old item and once with SELECTED for the new one, so logic placed in
        // jCmbZonaItemStateChanged runs twice per change unless it checks evt.getStateChange().
        jCmbZona.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCmbZonaItemStateChanged(evt);
            }
        });
        jCmbZona.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jCmbZonaKeyPressed(evt);
            }
        });

        // jTxtDv is created disabled: a disabled component can't take focus or typed input, so its
        // focus and key handlers stay idle until something enables it, while the black disabled
        // colour keeps any value it shows readable.
        jTxtDv.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtDv.setEnabled(false);
        jTxtDv.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTxtDvFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtDvFocusLost(evt);
            }
        });
        jTxtDv.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDvKeyPressed(evt);
            }
        });

        // The model's first item, "VERIFICAR", is selected by default, so an untouched form shows
        // that value rather than "SI" or "NO".
        cmbContribuyemte.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "VERIFICAR", "SI", "NO" }));
        cmbContribuyemte.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbContribuyemteFocusLost(evt);
            }
        });
        cmbContribuyemte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbContribuyemteActionPerformed(evt);
            }
        });
        cmbContribuyemte.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbContribuyemteKeyPressed(evt);
            }
        });

        jLabel54.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel54.setText("ES CONTRIBUYENTE:");

        // LINK SET opens a fixed public web page in the system browser through Abrir_URL; no value
        // from the form is passed to it.
        jButton1.setText("LINK SET");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel8.setText("DIRECCION:");

        jTxtDireccion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Each time the address field loses focus it sets its own next-focusable component to
        // cmbCivil, which sits on the second tab.
        jTxtDireccion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtDireccionFocusLost(evt);
            }
        });
        jTxtDireccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDireccionKeyPressed(evt);
            }
        });

        jLabel53.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel53.setText("PUNTO DE REFERENCIA:");

        // The area asks for 20 columns by 5 rows, but the layout pins its scroll pane to 742 by 50
        // pixels, so only part of the text shows at once and the rest scrolls.
        txtDircobrador.setColumns(20);
        txtDircobrador.setRows(5);
        txtDircobrador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDircobrador.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDircobradorFocusLost(evt);
            }
        });
        // Key presses in the reference area send focus to cmbCiudad on Enter and to cmbCivil on
        // Tab; see txtDircobradorKeyPressed.
        txtDircobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDircobradorKeyPressed(evt);
            }
        });
        // The text area lives inside jScrollPane1, and the GroupLayout sizes the scroll pane, not
        // the area itself.
        jScrollPane1.setViewportView(txtDircobrador);

        jTxtTelefono2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtTelefono2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTelefono2KeyPressed(evt);
            }
        });

        // jTxtTelefono is the only phone field with a keyTyped filter (ut.soloDecimales);
        // jTxtTelefono2 only gets a keyPressed listener.
        jTxtTelefono.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTxtTelefono.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTelefonoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTxtTelefonoKeyTyped(evt);
            }
        });

        // The vertical groups put this "CELULAR:" caption on the row of jTxtTelefono and jLabel13
        // ("TELÉFONO:") on the row of jTxtTelefono2, so captions and field names do not pair by
        // name.
        jLabelTelefono.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelTelefono.setText("CELULAR:");

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel13.setText("TELÉFONO:");

        // The dash label sits between jTxtCedula and jTxtDv on the same row; font style 3 is BOLD
        // | ITALIC, so it is bold italic 14-point Tahoma.
        jLabel5.setFont(new java.awt.Font("Tahoma", 3, 14)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("-");

        // jPanel1 uses GroupLayout, where each component must appear in both the horizontal and
        // the vertical group; one left out of either makes GroupLayout throw an
        // IllegalStateException when the panel is laid out.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally: a 10-pixel margin, a 120-pixel caption column, then either two field
        // columns with a second caption column between them or, below them, the 742-pixel
        // reference area. The field block is 260 + 30 + 120 + 4 + 260 = 674 pixels, less than 742,
        // so the scroll pane decides that group's width; the caption group is created
        // non-resizable, so it stays at 120.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel54, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelApellido, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel55, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel53, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jTxtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(cmbContribuyemte, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jTxtDireccion, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxtApellidos, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxtNombres, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jTxtCedula, javax.swing.GroupLayout.PREFERRED_SIZE, 187, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTxtDv, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(30, 30, 30)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabelTelefono, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel23, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTxtTelefono2, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxtTelefono, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCmbNacionalidad, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCmbZona, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbCiudad, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 742, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically: a 25-pixel top margin, six 30-pixel rows with a 20-pixel gap after the first
        // and 15-pixel gaps after the others, then the 50-pixel reference area, giving 25 + 6×30 +
        // 20 + 5×15 + 50 = 350 pixels. The first row lines the code field and button up on their
        // text baseline; later rows share a centre line.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jTxtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel55, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel23, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cmbCiudad, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtDv, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtCedula, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabelNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtNombres, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCmbZona, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabelApellido, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtApellidos, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCmbNacionalidad, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtDireccion, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtTelefono, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelTelefono, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel54, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTxtTelefono2, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cmbContribuyemte, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel53, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
        );

        // Emptying FORWARD_TRAVERSAL_KEYS stops the focus manager from consuming Tab on these
        // components, so Tab arrives at their keyPressed listeners as VK_TAB and the handlers
        // choose the next field themselves. Shift+Tab stays a backward traversal key. Fields not
        // listed here or in the second batch, such as jTxtCedula, jTxtNombres and txtDircobrador,
        // keep their default traversal keys.
        jTxtApellidos.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jCmbNacionalidad.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        cmbCiudad.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jCmbZona.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jTxtDv.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        cmbCivil.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jTxtDireccion.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jTxtTelefono2.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jTxtTelefono.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

        // Tabs are indexed in the order added: 0 for this panel, 1 for jPanel2 and 2 for the grid
        // panel jPanel3.
        jTabbedPane1.addTab("DATOS DEL TITULAR", jPanel1);

        jLabel24.setText("ESTADO CIVIL:");

        // "Soltero/a" is the first entry, so it is the selection of an untouched form.
        cmbCivil.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Soltero/a", "Casado/a", "Viudo/a" }));
        cmbCivil.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCivilFocusLost(evt);
            }
        });
        cmbCivil.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCivilActionPerformed(evt);
            }
        });
        cmbCivil.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCivilKeyPressed(evt);
            }
        });

        jLabel14.setText("PROFESIÓN:");

        // txtProfesion keeps black text if disabled, routes Enter and Tab in keyPressed and hands
        // typed keys to ut.maxLeng with the value 200 in keyTyped.
        txtProfesion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtProfesion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProfesionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtProfesionKeyTyped(evt);
            }
        });

        // A bold 14-point red asterisk placed with no gap (addGap(0, 0, 0)) directly left of
        // txtProfesion.
        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(255, 0, 0));
        jLabel42.setText("*");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The 970-pixel gap sets the preferred width, and the row's fixed parts add to exactly
        // that: 150 + 260 + 38 + 150 + 92 + 20 + 260 = 970. At preferred width the flexible end
        // gaps are therefore 0, and any extra width goes into those two gaps.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 970, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(cmbCivil, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(38, 38, 38)
                    .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(92, 92, 92)
                    .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(txtProfesion, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        // The same scheme vertically: 187 + 28 + 187 = 402, where 28 is the tallest part of the
        // middle group (a 3-pixel gap plus 25-pixel components). cmbCivil, jLabel14 and jLabel42
        // sit 3 pixels lower than jLabel24 and txtProfesion.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 402, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGap(0, 187, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtProfesion, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(cmbCivil, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGap(0, 187, Short.MAX_VALUE))
            )
        );

        // Second batch of Tab removal, for the second tab's fields; cmbCivil's forward keys were
        // already emptied in the first batch, and setting the same empty set again changes
        // nothing.
        cmbCivil.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        txtProfesion.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

        jTabbedPane1.addTab("ACTIVIDAD LARORAL Y CONYUGUE", jPanel2);

        // The third tab places a grid by pixel coordinates: 120×70 blocks in columns x = 10, 160,
        // 310, 460, 610, 760 and rows y = 10, 110, 210, 310; 150×30 horizontal strips at y = 80,
        // 180, 280 under the blocks; 30×100 vertical strips at x = 130, 280, 430, 580, 730 right
        // of each block except the last column. Strips are numbered band by band from the top:
        // vertical 1–5, horizontal 6–11, vertical 12–16, horizontal 17–22, vertical 23–27,
        // horizontal 28–33, vertical 34–38.
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // label7 is the horizontal strip under labelB, spanning x 160 to 310 at y 80. Its
        // preferred size of 30 by 70 is not used, because its constraints give an explicit 150 by
        // 30.
        label7.setToolTipText("");
        label7.setAutoscrolls(true);
        label7.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // setFocusable(false) keeps the strip out of keyboard focus, so it can only be edited by
        // clicking; a click on it also leaves focus with whichever field had it.
        label7.setFocusable(false);
        label7.setMaximumSize(new java.awt.Dimension(30, 500));
        label7.setPreferredSize(new java.awt.Dimension(30, 70));
        label7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label7MouseClicked(evt);
            }
        });
        jPanel3.add(label7, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 150, 30));

        // The lettered blocks get a black line border and, unlike the numbered strips, are not
        // made unfocusable and also receive key listeners.
        labelA.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelA.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelAMouseClicked(evt);
            }
        });
        labelA.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelAKeyPressed(evt);
            }
        });
        // labelA is the top-left block, row 1 column 1, at (10, 10).
        jPanel3.add(labelA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, 70));

        labelB.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelBMouseClicked(evt);
            }
        });
        labelB.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelBKeyPressed(evt);
            }
        });
        // labelB: row 1, column 2, at (160, 10).
        jPanel3.add(labelB, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 120, 70));

        labelD.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelD.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelDMouseClicked(evt);
            }
        });
        labelD.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelDKeyPressed(evt);
            }
        });
        // labelD is added before labelC but sits further right, at x 460 (column 4);
        // AbsoluteLayout places components by their constraints, so adding order does not move
        // non-overlapping blocks.
        jPanel3.add(labelD, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 10, 120, 70));

        labelC.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelC.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelCMouseClicked(evt);
            }
        });
        labelC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelCKeyPressed(evt);
            }
        });
        // labelC: row 1, column 3, at (310, 10).
        jPanel3.add(labelC, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 120, 70));

        labelF.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelFMouseClicked(evt);
            }
        });
        labelF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelFKeyPressed(evt);
            }
        });
        // labelF at x 760 is the last column; no vertical strip follows it on the right.
        jPanel3.add(labelF, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 10, 120, 70));

        labelE.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelE.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelEMouseClicked(evt);
            }
        });
        labelE.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelEKeyPressed(evt);
            }
        });
        // labelE: row 1, column 5, at (610, 10).
        jPanel3.add(labelE, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, 120, 70));

        labelG.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelG.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelGMouseClicked(evt);
            }
        });
        labelG.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelGKeyPressed(evt);
            }
        });
        // The second row starts at y 110, leaving the 30-pixel band from y 80 to 110 under the
        // first row for the horizontal strips.
        jPanel3.add(labelG, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 120, 70));

        labelH.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelH.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelHMouseClicked(evt);
            }
        });
        labelH.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelHKeyPressed(evt);
            }
        });
        jPanel3.add(labelH, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 120, 70));

        labelI.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelI.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelIMouseClicked(evt);
            }
        });
        labelI.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelIKeyPressed(evt);
            }
        });
        jPanel3.add(labelI, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 110, 120, 70));

        labelJ.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelJ.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelJMouseClicked(evt);
            }
        });
        labelJ.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelJKeyPressed(evt);
            }
        });
        jPanel3.add(labelJ, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, 120, 70));

        labelK.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelK.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelKMouseClicked(evt);
            }
        });
        labelK.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelKKeyPressed(evt);
            }
        });
        jPanel3.add(labelK, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 110, 120, 70));

        labelL.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelL.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelLMouseClicked(evt);
            }
        });
        labelL.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelLKeyPressed(evt);
            }
        });
        jPanel3.add(labelL, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 110, 120, 70));

        labelN.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelN.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelNMouseClicked(evt);
            }
        });
        labelN.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelNKeyPressed(evt);
            }
        });
        // The third row starts at y 210, after the strip band from y 180 to 210.
        jPanel3.add(labelN, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 120, 70));

        labelO.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelO.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelOMouseClicked(evt);
            }
        });
        labelO.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelOKeyPressed(evt);
            }
        });
        jPanel3.add(labelO, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 210, 120, 70));

        labelP.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelP.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelPMouseClicked(evt);
            }
        });
        labelP.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelPKeyPressed(evt);
            }
        });
        jPanel3.add(labelP, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 210, 120, 70));

        labelQ.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelQ.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelQMouseClicked(evt);
            }
        });
        labelQ.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelQKeyPressed(evt);
            }
        });
        jPanel3.add(labelQ, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 210, 120, 70));

        labelR.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelR.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelRMouseClicked(evt);
            }
        });
        labelR.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelRKeyPressed(evt);
            }
        });
        jPanel3.add(labelR, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 210, 120, 70));

        labelS.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelS.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelSMouseClicked(evt);
            }
        });
        labelS.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelSKeyPressed(evt);
            }
        });
        jPanel3.add(labelS, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 210, 120, 70));

        labelT.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelT.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelTMouseClicked(evt);
            }
        });
        labelT.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelTKeyPressed(evt);
            }
        });
        // The fourth row spans y 310 to 380; no horizontal strip band is placed below it.
        jPanel3.add(labelT, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 120, 70));

        labelU.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelU.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelUMouseClicked(evt);
            }
        });
        labelU.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelUKeyPressed(evt);
            }
        });
        jPanel3.add(labelU, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 310, 120, 70));

        labelV.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelV.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelVMouseClicked(evt);
            }
        });
        labelV.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelVKeyPressed(evt);
            }
        });
        jPanel3.add(labelV, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 310, 120, 70));

        labelX.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelX.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelXMouseClicked(evt);
            }
        });
        labelX.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelXKeyPressed(evt);
            }
        });
        // labelX: fourth row, column 4, at (460, 310).
        jPanel3.add(labelX, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 310, 120, 70));

        labelY.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelY.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelYMouseClicked(evt);
            }
        });
        labelY.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelYKeyPressed(evt);
            }
        });
        jPanel3.add(labelY, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 310, 120, 70));

        labelZ.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        labelZ.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelZMouseClicked(evt);
            }
        });
        labelZ.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                labelZKeyPressed(evt);
            }
        });
        // labelZ, at (760, 310), is the bottom-right block of the six-by-four grid of lettered
        // blocks.
        jPanel3.add(labelZ, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 310, 120, 70));

        label12.setToolTipText("");
        // label12 is the vertical strip between columns 1 and 2 of the second row;
        // VerticalLabelUI(true) is installed as its UI delegate, and a later updateUI call, such
        // as one from a look-and-feel switch, would replace it with the look-and-feel's label UI.
        label12.setUI(new VerticalLabelUI(true));
        label12.setAutoscrolls(true);
        label12.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label12.setFocusable(false);
        label12.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label12MouseClicked(evt);
            }
        });
        // A strip 100 pixels tall covers the block's 70 pixels plus the 30-pixel band below it, so
        // label12 at y 110 reaches y 210.
        jPanel3.add(label12, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 30, 100));

        // label34 is the vertical strip between columns 1 and 2 of the fourth row, at (130, 310).
        label34.setToolTipText("");
        label34.setUI(new VerticalLabelUI(true));
        label34.setMaximumSize(new java.awt.Dimension(10000, 50));
        label34.setAutoscrolls(true);
        label34.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label34.setFocusable(false);
        label34.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label34MouseClicked(evt);
            }
        });
        jPanel3.add(label34, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 310, 30, 100));

        label23.setToolTipText("");
        label23.setUI(new VerticalLabelUI(true));
        label23.setMaximumSize(new java.awt.Dimension(10000, 50));
        label23.setAutoscrolls(true);
        label23.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label23.setFocusable(false);
        // This second setMaximumSize replaces the 10000 by 50 set a few lines above; only the last
        // call takes effect.
        label23.setMaximumSize(new java.awt.Dimension(30, 500));
        // The preferred size matters here because the constraints below give a width of -1.
        label23.setPreferredSize(new java.awt.Dimension(30, 70));
        label23.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label23MouseClicked(evt);
            }
        });
        // A width of -1 makes AbsoluteLayout use the preferred width, 30 from setPreferredSize
        // above, so label23 ends up 30 by 100 at (130, 210), the same as strips that give 30
        // explicitly.
        jPanel3.add(label23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 210, -1, 100));

        label35.setToolTipText("");
        label35.setAutoscrolls(true);
        label35.setUI(new VerticalLabelUI(true));
        label35.setMaximumSize(new java.awt.Dimension(10000, 50));
        label35.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label35.setFocusable(false);
        label35.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label35MouseClicked(evt);
            }
        });
        // label35: the vertical strip between columns 2 and 3 of the fourth row, at (280, 310).
        jPanel3.add(label35, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 310, 30, 100));

        label24.setToolTipText("");
        label24.setUI(new VerticalLabelUI(true));
        label24.setMaximumSize(new java.awt.Dimension(10000, 50));
        label24.setAutoscrolls(true);
        label24.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label24.setFocusable(false);
        label24.setMaximumSize(new java.awt.Dimension(30, 500));
        label24.setPreferredSize(new java.awt.Dimension(30, 70));
        label24.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label24MouseClicked(evt);
            }
        });
        // label24 at (280, 210) also has width -1 and so takes its 30-pixel preferred width.
        jPanel3.add(label24, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 210, -1, 100));

        label13.setToolTipText("");
        label13.setAutoscrolls(true);
        label13.setUI(new VerticalLabelUI(true));
        label13.setMaximumSize(new java.awt.Dimension(10000, 50));
        label13.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label13.setFocusable(false);
        label13.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label13MouseClicked(evt);
            }
        });
        // label13: the vertical strip between columns 2 and 3 of the second row, at (280, 110).
        jPanel3.add(label13, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, 30, 100));

        label2.setUI(new VerticalLabelUI(true));
        label2.setMaximumSize(new java.awt.Dimension(10000, 50));
        label2.setToolTipText("");
        label2.setAutoscrolls(true);
        label2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label2.setFocusable(false);
        label2.setMaximumSize(new java.awt.Dimension(30, 500));
        label2.setPreferredSize(new java.awt.Dimension(30, 70));
        label2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label2MouseClicked(evt);
            }
        });
        // label2 at (280, 10), between blocks B and C; width -1 resolves to 30.
        jPanel3.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 10, -1, 100));

        label26.setToolTipText("");
        label26.setUI(new VerticalLabelUI(true));
        label26.setMaximumSize(new java.awt.Dimension(10000, 50));
        label26.setAutoscrolls(true);
        label26.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label26.setFocusable(false);
        label26.setMaximumSize(new java.awt.Dimension(30, 500));
        label26.setPreferredSize(new java.awt.Dimension(30, 70));
        label26.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label26MouseClicked(evt);
            }
        });
        // label26 at (580, 210), between blocks Q and R; width -1 resolves to 30.
        jPanel3.add(label26, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 210, -1, 100));

        label4.setUI(new VerticalLabelUI(true));
        label4.setMaximumSize(new java.awt.Dimension(10000, 50));
        label4.setToolTipText("");
        label4.setAutoscrolls(true);
        label4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label4.setFocusable(false);
        label4.setMaximumSize(new java.awt.Dimension(30, 500));
        label4.setPreferredSize(new java.awt.Dimension(30, 70));
        label4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label4MouseClicked(evt);
            }
        });
        // label4 at (580, 10), between blocks D and E; width -1 resolves to 30.
        jPanel3.add(label4, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 10, -1, 100));

        label37.setToolTipText("");
        label37.setAutoscrolls(true);
        label37.setUI(new VerticalLabelUI(true));
        label37.setMaximumSize(new java.awt.Dimension(10000, 50));
        label37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label37.setFocusable(false);
        label37.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label37MouseClicked(evt);
            }
        });
        // label37: the vertical strip between blocks X and Y, at (580, 310).
        jPanel3.add(label37, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 310, 30, 100));

        label16.setToolTipText("");
        label16.setUI(new VerticalLabelUI(true));
        label16.setMaximumSize(new java.awt.Dimension(10000, 50));
        label16.setAutoscrolls(true);
        label16.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label16.setFocusable(false);
        label16.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label16MouseClicked(evt);
            }
        });
        // label16: the vertical strip between blocks K and L, at (730, 110).
        jPanel3.add(label16, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 110, 30, 100));

        label36.setToolTipText("");
        label36.setAutoscrolls(true);
        label36.setUI(new VerticalLabelUI(true));
        label36.setMaximumSize(new java.awt.Dimension(10000, 50));
        label36.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label36.setFocusable(false);
        label36.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label36MouseClicked(evt);
            }
        });
        // label36: the vertical strip between blocks V and X, at (430, 310).
        jPanel3.add(label36, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 310, 30, 100));

        label25.setToolTipText("");
        label25.setUI(new VerticalLabelUI(true));
        label25.setMaximumSize(new java.awt.Dimension(10000, 50));
        label25.setAutoscrolls(true);
        label25.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label25.setFocusable(false);
        label25.setMaximumSize(new java.awt.Dimension(30, 500));
        label25.setPreferredSize(new java.awt.Dimension(30, 70));
        label25.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label25MouseClicked(evt);
            }
        });
        // label25 at (430, 210), between blocks P and Q; width -1 resolves to 30.
        jPanel3.add(label25, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 210, -1, 100));

        label14.setToolTipText("");
        label14.setUI(new VerticalLabelUI(true));
        label14.setMaximumSize(new java.awt.Dimension(10000, 50));
        label14.setAutoscrolls(true);
        label14.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label14.setFocusable(false);
        label14.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label14MouseClicked(evt);
            }
        });
        jPanel3.add(label14, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 110, 30, 100));

        label3.setUI(new VerticalLabelUI(true));
        label3.setMaximumSize(new java.awt.Dimension(10000, 50));
        label3.setToolTipText("");
        label3.setAutoscrolls(true);
        label3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label3.setFocusable(false);
        label3.setMaximumSize(new java.awt.Dimension(30, 500));
        label3.setPreferredSize(new java.awt.Dimension(30, 70));
        label3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label3MouseClicked(evt);
            }
        });
        // label3 at (430, 10), between blocks C and D; width -1 resolves to 30.
        jPanel3.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 10, -1, 100));

        label5.setUI(new VerticalLabelUI(true));
        label5.setMaximumSize(new java.awt.Dimension(10000, 50));
        label5.setToolTipText("");
        label5.setAutoscrolls(true);
        label5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label5.setFocusable(false);
        label5.setMaximumSize(new java.awt.Dimension(30, 500));
        label5.setPreferredSize(new java.awt.Dimension(30, 70));
        label5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label5MouseClicked(evt);
            }
        });
        // label5 at (730, 10) is the last vertical strip of the first row, between blocks E and F.
        jPanel3.add(label5, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 10, -1, 100));

        label27.setToolTipText("");
        label27.setUI(new VerticalLabelUI(true));
        label27.setMaximumSize(new java.awt.Dimension(10000, 50));
        label27.setAutoscrolls(true);
        label27.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label27.setFocusable(false);
        label27.setMaximumSize(new java.awt.Dimension(30, 500));
        label27.setPreferredSize(new java.awt.Dimension(30, 70));
        label27.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label27MouseClicked(evt);
            }
        });
        // label27 at (730, 210), between blocks R and S; width -1 resolves to 30.
        jPanel3.add(label27, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 210, -1, 100));

        label38.setToolTipText("");
        label38.setUI(new VerticalLabelUI(true));
        label38.setMaximumSize(new java.awt.Dimension(10000, 50));
        label38.setAutoscrolls(true);
        label38.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label38.setFocusable(false);
        label38.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label38MouseClicked(evt);
            }
        });
        // label38 at (730, 310) is the last vertical strip of the bottom row, between blocks Y and
        // Z.
        jPanel3.add(label38, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 310, 30, 100));

        label1.setUI(new VerticalLabelUI(true));
        label1.setMaximumSize(new java.awt.Dimension(10000, 50));
        label1.setToolTipText("");
        label1.setAutoscrolls(true);
        label1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label1.setFocusable(false);
        label1.setMaximumSize(new java.awt.Dimension(30, 500));
        label1.setPreferredSize(new java.awt.Dimension(30, 70));
        label1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label1MouseClicked(evt);
            }
        });
        // label1 at (130, 10), between blocks A and B, opens the strip numbering; width -1
        // resolves to 30.
        jPanel3.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, 100));

        // label6 is a horizontal strip and keeps the look-and-feel's label UI, which draws plain
        // text on one line and cuts it off with an ellipsis when it is wider than the 150-pixel
        // strip.
        label6.setToolTipText("");
        label6.setAutoscrolls(true);
        label6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label6.setFocusable(false);
        label6.setMaximumSize(new java.awt.Dimension(30, 500));
        label6.setPreferredSize(new java.awt.Dimension(30, 70));
        label6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label6MouseClicked(evt);
            }
        });
        // label6 at (10, 80), under labelA, is the first strip of the band between rows 1 and 2.
        jPanel3.add(label6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 150, 30));

        label9.setToolTipText("");
        label9.setAutoscrolls(true);
        label9.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label9.setFocusable(false);
        label9.setMaximumSize(new java.awt.Dimension(30, 500));
        label9.setPreferredSize(new java.awt.Dimension(30, 70));
        label9.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label9MouseClicked(evt);
            }
        });
        // label9 at (460, 80), under labelD.
        jPanel3.add(label9, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 80, 150, 30));

        label8.setToolTipText("");
        label8.setAutoscrolls(true);
        label8.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label8.setFocusable(false);
        label8.setMaximumSize(new java.awt.Dimension(30, 500));
        label8.setPreferredSize(new java.awt.Dimension(30, 70));
        label8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label8MouseClicked(evt);
            }
        });
        // label8 at (310, 80), under labelC.
        jPanel3.add(label8, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 80, 150, 30));

        label10.setToolTipText("");
        label10.setAutoscrolls(true);
        label10.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label10.setFocusable(false);
        label10.setMaximumSize(new java.awt.Dimension(30, 500));
        label10.setPreferredSize(new java.awt.Dimension(30, 70));
        label10.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label10MouseClicked(evt);
            }
        });
        // label10 at (610, 80), under labelE.
        jPanel3.add(label10, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 80, 150, 30));

        label11.setToolTipText("");
        label11.setAutoscrolls(true);
        label11.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label11.setFocusable(false);
        label11.setMaximumSize(new java.awt.Dimension(30, 500));
        label11.setPreferredSize(new java.awt.Dimension(30, 70));
        label11.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label11MouseClicked(evt);
            }
        });
        // label11 at (760, 80), under labelF; at 150 pixels wide it runs to x 910, 30 pixels past
        // the block above it.
        jPanel3.add(label11, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 80, 150, 30));

        label18.setToolTipText("");
        label18.setAutoscrolls(true);
        label18.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label18.setFocusable(false);
        label18.setMaximumSize(new java.awt.Dimension(30, 500));
        label18.setPreferredSize(new java.awt.Dimension(30, 70));
        label18.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label18MouseClicked(evt);
            }
        });
        // label18 at (160, 180), under labelH.
        jPanel3.add(label18, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 180, 150, 30));

        label17.setToolTipText("");
        label17.setAutoscrolls(true);
        label17.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label17.setFocusable(false);
        label17.setMaximumSize(new java.awt.Dimension(30, 500));
        label17.setPreferredSize(new java.awt.Dimension(30, 70));
        label17.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label17MouseClicked(evt);
            }
        });
        // label17 at (10, 180), under labelG, starts the band between rows 2 and 3.
        jPanel3.add(label17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 150, 30));

        label20.setToolTipText("");
        label20.setAutoscrolls(true);
        label20.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label20.setFocusable(false);
        label20.setMaximumSize(new java.awt.Dimension(30, 500));
        label20.setPreferredSize(new java.awt.Dimension(30, 70));
        label20.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label20MouseClicked(evt);
            }
        });
        // label20 at (460, 180), under labelJ.
        jPanel3.add(label20, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 180, 150, 30));

        label19.setToolTipText("");
        label19.setAutoscrolls(true);
        label19.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label19.setFocusable(false);
        label19.setMaximumSize(new java.awt.Dimension(30, 500));
        label19.setPreferredSize(new java.awt.Dimension(30, 70));
        label19.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label19MouseClicked(evt);
            }
        });
        // label19 at (310, 180), under labelI.
        jPanel3.add(label19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 180, 150, 30));

        label21.setToolTipText("");
        label21.setAutoscrolls(true);
        label21.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label21.setFocusable(false);
        label21.setMaximumSize(new java.awt.Dimension(30, 500));
        label21.setPreferredSize(new java.awt.Dimension(30, 70));
        label21.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label21MouseClicked(evt);
            }
        });
        // label21 at (610, 180), under labelK.
        jPanel3.add(label21, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 180, 150, 30));

        label22.setToolTipText("");
        label22.setAutoscrolls(true);
        label22.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label22.setFocusable(false);
        label22.setMaximumSize(new java.awt.Dimension(30, 500));
        label22.setPreferredSize(new java.awt.Dimension(30, 70));
        label22.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label22MouseClicked(evt);
            }
        });
        // label22 at (760, 180), under labelL.
        jPanel3.add(label22, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 180, 150, 30));

        label29.setToolTipText("");
        label29.setAutoscrolls(true);
        label29.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label29.setFocusable(false);
        label29.setMaximumSize(new java.awt.Dimension(30, 500));
        label29.setPreferredSize(new java.awt.Dimension(30, 70));
        label29.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label29MouseClicked(evt);
            }
        });
        // label29 at (160, 280), under labelO.
        jPanel3.add(label29, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 280, 150, 30));

        label28.setToolTipText("");
        label28.setAutoscrolls(true);
        label28.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label28.setFocusable(false);
        label28.setMaximumSize(new java.awt.Dimension(30, 500));
        label28.setPreferredSize(new java.awt.Dimension(30, 70));
        label28.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label28MouseClicked(evt);
            }
        });
        // label28 at (10, 280), under labelN, starts the band between rows 3 and 4.
        jPanel3.add(label28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 150, 30));

        label31.setToolTipText("");
        label31.setAutoscrolls(true);
        label31.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label31.setFocusable(false);
        label31.setMaximumSize(new java.awt.Dimension(30, 500));
        label31.setPreferredSize(new java.awt.Dimension(30, 70));
        label31.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label31MouseClicked(evt);
            }
        });
        // label31 at (460, 280), under labelQ.
        jPanel3.add(label31, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 280, 150, 30));

        label30.setToolTipText("");
        label30.setAutoscrolls(true);
        label30.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label30.setFocusable(false);
        label30.setMaximumSize(new java.awt.Dimension(30, 500));
        label30.setPreferredSize(new java.awt.Dimension(30, 70));
        label30.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label30MouseClicked(evt);
            }
        });
        // label30 at (310, 280), under labelP.
        jPanel3.add(label30, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 280, 150, 30));

        label32.setToolTipText("");
        label32.setAutoscrolls(true);
        label32.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label32.setFocusable(false);
        label32.setMaximumSize(new java.awt.Dimension(30, 500));
        label32.setPreferredSize(new java.awt.Dimension(30, 70));
        label32.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label32MouseClicked(evt);
            }
        });
        // label32 at (610, 280), under labelR.
        jPanel3.add(label32, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 280, 150, 30));

        label33.setToolTipText("");
        label33.setAutoscrolls(true);
        label33.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label33.setFocusable(false);
        label33.setMaximumSize(new java.awt.Dimension(30, 500));
        label33.setPreferredSize(new java.awt.Dimension(30, 70));
        label33.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label33MouseClicked(evt);
            }
        });
        // label33 at (760, 280), under labelS, is the last horizontal strip.
        jPanel3.add(label33, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 280, 150, 30));

        label15.setToolTipText("");
        label15.setUI(new VerticalLabelUI(true));
        label15.setMaximumSize(new java.awt.Dimension(10000, 50));
        label15.setAutoscrolls(true);
        label15.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        label15.setFocusable(false);
        label15.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                label15MouseClicked(evt);
            }
        });
        // label15 at (580, 110), between blocks J and K, is added last but takes its place from
        // its constraints like the others.
        jPanel3.add(label15, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 110, 30, 100));

        jTabbedPane1.addTab("CROQUIS DEL DOMICILIO", jPanel3);

        // The tab pane is fixed at (10, 46), 890 by 430, just below the title label; under
        // AbsoluteLayout these numbers, not the tabs' contents, set its size.
        getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 46, 890, 430));

        // setSize comes before setLocationRelativeTo because centring uses the dialog's current
        // size; passing null centres the 929 by 560 dialog on the screen.
        setSize(new java.awt.Dimension(929, 560));
        setLocationRelativeTo(null);
    }

    /**
     * Opens one fixed public web page in the default browser when the Desktop API is available;
     * failures inside are printed to standard error, so only exceptions that escape the inner
     * catch reach the caller.
     */
    private void Abrir_URL() throws URISyntaxException, IOException {
        // isDesktopSupported reports whether the platform offers the Desktop API at all; if it
        // doesn't, the method only prints a message and returns.
        if (Desktop.isDesktopSupported()) {
            java.awt.Desktop desktop = java.awt.Desktop.getDesktop();

            try {
                // The target is a constant literal, and nothing from the form is added to it;
                // browse hands the URI to the system's default browser.
                java.net.URI uri = new java.net.URI("https://servicios.set.gov.py/eset-publico/perfilPublicoContribIService.do");
                desktop.browse(uri);
            } catch (java.io.IOException e) {
                // An IOException from browse, which the Desktop API throws when no default browser
                // is found or it fails to launch, is caught here, so it never reaches the
                // IOException branch in jButton1ActionPerformed.
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            // Reached when the platform lacks the Desktop API; the user gets no dialog, only this
            // line on standard error.
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }

    private void jTxtCodigoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTxtCodigoActionPerformed
        // The grid is cleared only when the code, after ut.trim, is non-empty and not "0". With
        // the initial "0" nothing happens; after VisualizarCliente has loaded, for example, code
        // 25, pressing Enter in the field runs vaciarCroquis.
        if (ut.trim(jTxtCodigo.getText()).length() > 0 && !ut.trim(jTxtCodigo.getText()).equals("0")) {
            vaciarCroquis();

        }

    }//GEN-LAST:event_jTxtCodigoActionPerformed

    private void jTxtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtCedulaFocusGained
        // Selecting the whole cédula on focus means the first keystroke replaces the old value
        // instead of being appended to it.
        jTxtCedula.selectAll();
    }//GEN-LAST:event_jTxtCedulaFocusGained

    private void jTxtCedulaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtCedulaFocusLost
        if (ut.trim(jTxtCedula.getText()).length() > 0 && !ut.trim(jTxtCedula.getText()).equals("0")) {

        }
    }//GEN-LAST:event_jTxtCedulaFocusLost

    private void jTxtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCedulaKeyPressed

        // Tab moves focus to jTxtNombres; the key is then passed to botonGen either way.
        if (evt.getKeyCode() == evt.VK_TAB) {
            jTxtNombres.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_jTxtCedulaKeyPressed

    private void jTxtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCedulaKeyTyped
        // KEY_TYPED reaches listeners before the character is inserted, so ut.Alfanumerico sees
        // each cédula character while it can still be consumed and kept out of the field.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_jTxtCedulaKeyTyped

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // this is passed as the owner, so the search dialog is modal over the form; a new instance
        // is built on each click, so no search state is kept between clicks.
        DlgBuscadorCiente buscar = new DlgBuscadorCiente(this, true, "Buscador de clientes");
        // setOrigen has to come before setVisible: the search dialog is modal, so setVisible(true)
        // does not return until it closes, and anything set after that would come too late for it
        // to use.
        buscar.setOrigen(1);
        // Control returns here only after the search dialog has closed; this handler does nothing
        // further with it.
        buscar.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButton2KeyPressed
        // The search button handles no keys itself; every key press on it is forwarded to
        // botonGen.
        botonGen(evt);
    }//GEN-LAST:event_jButton2KeyPressed

    private void jTxtNombresFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtNombresFocusLost
        // Runs on every focus loss, but only a forward traversal (Tab) is redirected to
        // jTxtApellidos; a mouse click into another field or onto a button keeps its target.
        if (evt.getCause() == java.awt.event.FocusEvent.Cause.TRAVERSAL_FORWARD) {
            jTxtApellidos.requestFocus();
        }
    }//GEN-LAST:event_jTxtNombresFocusLost

    private void jTxtNombresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtNombresKeyPressed

        // Enter moves on to jTxtApellidos.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jTxtApellidos.requestFocus();
        }
        // A Tab that reaches this listener sends focus back to jTxtCedula.
        if (evt.getKeyCode() == evt.VK_TAB) {
            jTxtCedula.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtNombresKeyPressed

    private void jTxtApellidosFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtApellidosFocusLost

    }//GEN-LAST:event_jTxtApellidosFocusLost

    private void jTxtApellidosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtApellidosKeyPressed

        if (evt.getKeyCode() == evt.VK_ENTER) {
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
        }
        if (evt.getKeyCode() == evt.VK_TAB) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtApellidosKeyPressed

    private void jCmbNacionalidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jCmbNacionalidadKeyPressed

        if (evt.getKeyCode() == evt.VK_ENTER) {
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
        }
    }//GEN-LAST:event_jCmbNacionalidadKeyPressed

    private void cmbCiudadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCiudadFocusLost
        // Sets cmbCivil's next-focusable component to jCmbZona; cmbCivilFocusLost sets the same
        // property to cmbCiudad, so the value left on cmbCivil depends on which of the two combos
        // lost focus last.
        cmbCivil.setNextFocusableComponent(jCmbZona);
    }//GEN-LAST:event_cmbCiudadFocusLost

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCiudadKeyPressed
        // Enter and Tab both move to jCmbZona, which the layout places on the next row of the same
        // column.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jCmbZona.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_TAB) {
            jCmbZona.requestFocus();
        }
    }//GEN-LAST:event_cmbCiudadKeyPressed

    private void jCmbZonaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCmbZonaItemStateChanged

    }//GEN-LAST:event_jCmbZonaItemStateChanged

    private void jCmbZonaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jCmbZonaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jCmbZonaKeyPressed

    private void jTxtDvFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtDvFocusGained
        // As with the cédula, jTxtDv selects its text on focus so typing replaces it; this only
        // happens once the field has been enabled.
        jTxtDv.selectAll();
    }//GEN-LAST:event_jTxtDvFocusGained

    private void jTxtDvFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtDvFocusLost

    }//GEN-LAST:event_jTxtDvFocusLost

    private void jTxtDvKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDvKeyPressed

        if (evt.getKeyCode() == evt.VK_ENTER) {
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtDvKeyPressed

    private void cmbContribuyemteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbContribuyemteFocusLost

    }//GEN-LAST:event_cmbContribuyemteFocusLost

    private void cmbContribuyemteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbContribuyemteActionPerformed

    }//GEN-LAST:event_cmbContribuyemteActionPerformed

    private void cmbContribuyemteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbContribuyemteKeyPressed

    }//GEN-LAST:event_cmbContribuyemteKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        try {
            // Abrir_URL declares both checked exceptions; each branch below logs the exception at
            // SEVERE with a null message.
            Abrir_URL();
        } catch (URISyntaxException ex) {
            // The logger is named after AbmClientes, not this class, so configuration or filtering
            // by logger name treats these records as that class's.
            Logger.getLogger(AbmClientes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(AbmClientes.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTxtDireccionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtDireccionFocusLost
        // Re-sets the address field's own next-focusable component to cmbCivil on every focus
        // loss; setting the same value again has no further effect.
        jTxtDireccion.setNextFocusableComponent(cmbCivil);
    }//GEN-LAST:event_jTxtDireccionFocusLost

    private void jTxtDireccionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDireccionKeyPressed
        // Enter and Tab both aim at cmbCivil, which is on the second tab; this handler does not
        // switch the selected tab itself.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbCivil.requestFocus();
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
            cmbCivil.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtDireccionKeyPressed

    private void cmbCivilFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCivilFocusLost
        // Points cmbCivil's next-focusable component back to cmbCiudad, undoing the jCmbZona value
        // set by cmbCiudadFocusLost.
        cmbCivil.setNextFocusableComponent(cmbCiudad);
    }//GEN-LAST:event_cmbCivilFocusLost

    private void cmbCivilActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCivilActionPerformed

    }//GEN-LAST:event_cmbCivilActionPerformed

    private void cmbCivilKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCivilKeyPressed
        // Enter goes to the reference area txtDircobrador on the first tab; Tab, which reaches
        // this listener because cmbCivil's forward traversal keys are empty, goes to cmbCiudad.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDircobrador.requestFocus();
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
            cmbCiudad.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_cmbCivilKeyPressed

    private void txtDircobradorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDircobradorFocusLost

    }//GEN-LAST:event_txtDircobradorFocusLost

    private void txtDircobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDircobradorKeyPressed
        // In the reference area Enter moves to cmbCiudad instead of inserting a line break in the
        // text area.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbCiudad.requestFocus();
        }

        // Tab moves to cmbCivil on the second tab.
        if (evt.getKeyCode() == evt.VK_TAB) {
            cmbCivil.requestFocus();
        }

        if (evt.getKeyCode() == evt.VK_TAB) {

        }
        botonGen(evt);
    }//GEN-LAST:event_txtDircobradorKeyPressed

    private void txtProfesionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfesionKeyPressed

        // Enter and Tab both move to the reference area on the first tab.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDircobrador.requestFocus();
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
            txtDircobrador.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtProfesionKeyPressed

    private void txtProfesionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfesionKeyTyped
        // ut.maxLeng gets the event, the text as it is before this keystroke (KEY_TYPED comes
        // before insertion) and the value 200.
        ut.maxLeng(evt, txtProfesion.getText(), 200);
    }//GEN-LAST:event_txtProfesionKeyTyped

    private void jTxtTelefono2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefono2KeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
        }
        botonGen(evt);

    }//GEN-LAST:event_jTxtTelefono2KeyPressed

    private void jTxtTelefonoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefonoKeyPressed
        // Enter and Tab both move from the mobile field to jTxtTelefono2, the field on the next
        // row.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jTxtTelefono2.requestFocus();
        }

        if (evt.getKeyCode() == evt.VK_TAB) {
            jTxtTelefono2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtTelefonoKeyPressed

    private void jTxtTelefonoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefonoKeyTyped
        // Each typed character of jTxtTelefono goes to ut.soloDecimales before insertion, so a
        // consumed key never reaches the field.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_jTxtTelefonoKeyTyped

    private void labelAKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Editing flow of the lettered blocks: trim the label's text, strip <html> and </html>, seed
     * FormAgregarCroquis.txtDetalle, show the modal dialog, then wrap dialog.volver in <html> tags
     * again. Example: "<html>casa</html>" opens as "casa"; if volver comes back as "casa azul",
     * the block shows "<html>casa azul</html>".
     */
    private void labelAMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelAMouseClicked        
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        // replace removes every occurrence, not just the outer pair, so a "<html>" typed into the
        // detail itself disappears on the next edit.
        dialog.txtDetalle.setText(labelA.getText().trim().replace("<html>", "").replace("</html>", ""));
        // show() on a modal dialog blocks here until the dialog closes, which is why volver is
        // read on the next line and not before.
        dialog.show();
        // The <html> prefix makes JLabel render the text as HTML, which lets longer detail flow
        // over several lines of the 120 by 70 block instead of a single clipped line.
        labelA.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelAMouseClicked

    /**
     * labelB, row 1 column 2, uses the same flow as labelA; a new FormAgregarCroquis is built on
     * every click, so only the text read back from the label carries over between edits.
     */
    private void labelBMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelBMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelB.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelB.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelBMouseClicked

    private void labelBKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelBKeyPressed

    }//GEN-LAST:event_labelBKeyPressed

    /**
     * labelD, row 1 column 4. An empty label passes an empty string to txtDetalle, since trim and
     * replace on "" both return "".
     */
    private void labelDMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelDMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelD.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelD.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelDMouseClicked

    private void labelDKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelDKeyPressed

    }//GEN-LAST:event_labelDKeyPressed

    /**
     * labelC, row 1 column 3. The label's own text is the only place this block's detail is kept,
     * and reading it back strips the wrapper that the previous edit added.
     */
    private void labelCMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelCMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelC.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelC.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelCMouseClicked

    private void labelCKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelCKeyPressed

    }//GEN-LAST:event_labelCKeyPressed

    /**
     * labelF, the top-right block at (760, 10); same wrap-and-unwrap flow as the other blocks.
     */
    private void labelFMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelFMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelF.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelF.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelFMouseClicked

    private void labelFKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelFKeyPressed

    }//GEN-LAST:event_labelFKeyPressed

    /**
     * labelE, row 1 column 5, at (610, 10).
     */
    private void labelEMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelEMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelE.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelE.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelEMouseClicked

    private void labelEKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelEKeyPressed

    }//GEN-LAST:event_labelEKeyPressed

    /**
     * labelG, row 2 column 1, at (10, 110). show() is the deprecated Dialog method; for a modal
     * dialog it behaves like setVisible(true) and blocks until the dialog closes.
     */
    private void labelGMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelGMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelG.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelG.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelGMouseClicked

    private void labelGKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelGKeyPressed

    }//GEN-LAST:event_labelGKeyPressed

    /**
     * labelH, row 2 column 2. trim runs before the tags are stripped, so spaces inside the tags
     * survive: "<html> x </html>" reaches the dialog as " x ".
     */
    private void labelHMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelHMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelH.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelH.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelHMouseClicked

    private void labelHKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelHKeyPressed

    }//GEN-LAST:event_labelHKeyPressed

    /**
     * labelI, row 2 column 3, at (310, 110).
     */
    private void labelIMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelIMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelI.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelI.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelIMouseClicked

    private void labelIKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelIKeyPressed

    }//GEN-LAST:event_labelIKeyPressed

    /**
     * labelJ, row 2 column 4, at (460, 110).
     */
    private void labelJMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelJMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelJ.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelJ.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelJMouseClicked

    private void labelJKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelJKeyPressed

    }//GEN-LAST:event_labelJKeyPressed

    /**
     * labelK, row 2 column 5, at (610, 110).
     */
    private void labelKMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelKMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelK.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelK.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelKMouseClicked

    private void labelKKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelKKeyPressed

    }//GEN-LAST:event_labelKKeyPressed

    /**
     * labelL, the last block of row 2, at (760, 110).
     */
    private void labelLMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelLMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelL.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelL.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelLMouseClicked

    private void labelLKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelLKeyPressed

    }//GEN-LAST:event_labelLKeyPressed

    /**
     * labelN opens row 3 at (10, 210).
     */
    private void labelNMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelNMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelN.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelN.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelNMouseClicked

    private void labelNKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelNKeyPressed

    }//GEN-LAST:event_labelNKeyPressed

    /**
     * labelO, row 3 column 2, at (160, 210).
     */
    private void labelOMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelOMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelO.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelO.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelOMouseClicked

    private void labelOKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelOKeyPressed

    }//GEN-LAST:event_labelOKeyPressed

    /**
     * labelP, row 3 column 3, at (310, 210).
     */
    private void labelPMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelPMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelP.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelP.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelPMouseClicked

    private void labelPKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelPKeyPressed

    }//GEN-LAST:event_labelPKeyPressed

    /**
     * labelQ, row 3 column 4, at (460, 210).
     */
    private void labelQMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelQMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelQ.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelQ.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelQMouseClicked

    private void labelQKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelQKeyPressed

    }//GEN-LAST:event_labelQKeyPressed

    /**
     * labelR, row 3 column 5, at (610, 210).
     */
    private void labelRMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelRMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelR.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelR.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelRMouseClicked

    private void labelRKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelRKeyPressed

    }//GEN-LAST:event_labelRKeyPressed

    /**
     * labelS, the last block of row 3, at (760, 210).
     */
    private void labelSMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelSMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelS.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelS.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelSMouseClicked

    private void labelSKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelSKeyPressed

    }//GEN-LAST:event_labelSKeyPressed

    /**
     * labelT opens the bottom row at (10, 310).
     */
    private void labelTMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelTMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelT.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelT.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelTMouseClicked

    private void labelTKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelTKeyPressed

    }//GEN-LAST:event_labelTKeyPressed

    /**
     * labelU, row 4 column 2, at (160, 310).
     */
    private void labelUMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelUMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelU.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelU.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelUMouseClicked

    private void labelUKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelUKeyPressed

    }//GEN-LAST:event_labelUKeyPressed

    /**
     * labelV, row 4 column 3, at (310, 310).
     */
    private void labelVMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelVMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelV.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelV.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelVMouseClicked

    private void labelVKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelVKeyPressed

    }//GEN-LAST:event_labelVKeyPressed

    /**
     * labelX, row 4 column 4, at (460, 310).
     */
    private void labelXMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelXMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelX.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelX.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelXMouseClicked

    private void labelXKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelXKeyPressed

    }//GEN-LAST:event_labelXKeyPressed

    /**
     * labelY, row 4 column 5, at (610, 310).
     */
    private void labelYMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelYMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelY.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelY.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelYMouseClicked

    private void labelYKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelYKeyPressed

    }//GEN-LAST:event_labelYKeyPressed

    /**
     * labelZ, the bottom-right block. String concatenation turns a null volver into
     * "<html>null</html>", the same for every lettered block.
     */
    private void labelZMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelZMouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(labelZ.getText().trim().replace("<html>", "").replace("</html>", ""));
        dialog.show();
        labelZ.setText("<html>" + dialog.volver + "</html>");
    }//GEN-LAST:event_labelZMouseClicked

    private void labelZKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_labelZKeyPressed

    }//GEN-LAST:event_labelZKeyPressed

    /**
     * Flow of the numbered strips: the trimmed text goes to txtDetalle and dialog.volver is set
     * back unchanged, with no <html> wrapper added or removed. label12 is the vertical strip at
     * (130, 110).
     */
    private void label12MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label12MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label12.getText().trim());
        dialog.show();
        label12.setText(dialog.volver);
    }//GEN-LAST:event_label12MouseClicked

    /**
     * label34, at (130, 310). JLabel.setText accepts null, so a null volver leaves the strip with
     * no text.
     */
    private void label34MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label34MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label34.getText().trim());
        dialog.show();
        label34.setText(dialog.volver);
    }//GEN-LAST:event_label34MouseClicked

    /**
     * label23, at (130, 210); the strip's width comes from its preferred size because its
     * constraints give -1.
     */
    private void label23MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label23MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label23.getText().trim());
        dialog.show();
        label23.setText(dialog.volver);
    }//GEN-LAST:event_label23MouseClicked

    /**
     * label35, the vertical strip at (280, 310) in the bottom row.
     */
    private void label35MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label35MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label35.getText().trim());
        dialog.show();
        label35.setText(dialog.volver);
    }//GEN-LAST:event_label35MouseClicked

    /**
     * label24, at (280, 210). HTML in a strip's text would be passed to the dialog tags and all,
     * since only the lettered handlers strip them.
     */
    private void label24MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label24MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label24.getText().trim());
        dialog.show();
        label24.setText(dialog.volver);
    }//GEN-LAST:event_label24MouseClicked

    /**
     * label13, at (280, 110), between blocks H and I.
     */
    private void label13MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label13MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label13.getText().trim());
        dialog.show();
        label13.setText(dialog.volver);
    }//GEN-LAST:event_label13MouseClicked

    /**
     * label2, at (280, 10), between blocks B and C.
     */
    private void label2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label2MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label2.getText().trim());
        dialog.show();
        label2.setText(dialog.volver);
    }//GEN-LAST:event_label2MouseClicked

    /**
     * label26, at (580, 210), between blocks Q and R.
     */
    private void label26MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label26MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label26.getText().trim());
        dialog.show();
        label26.setText(dialog.volver);
    }//GEN-LAST:event_label26MouseClicked

    /**
     * label4, at (580, 10), between blocks D and E.
     */
    private void label4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label4MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label4.getText().trim());
        dialog.show();
        label4.setText(dialog.volver);
    }//GEN-LAST:event_label4MouseClicked

    /**
     * label37, at (580, 310), between blocks X and Y.
     */
    private void label37MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label37MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label37.getText().trim());
        dialog.show();
        label37.setText(dialog.volver);
    }//GEN-LAST:event_label37MouseClicked

    /**
     * label16, at (730, 110), between blocks K and L.
     */
    private void label16MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label16MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label16.getText().trim());
        dialog.show();
        label16.setText(dialog.volver);
    }//GEN-LAST:event_label16MouseClicked

    /**
     * label36, at (430, 310), between blocks V and X.
     */
    private void label36MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label36MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label36.getText().trim());
        dialog.show();
        label36.setText(dialog.volver);
    }//GEN-LAST:event_label36MouseClicked

    /**
     * label25, at (430, 210), between blocks P and Q.
     */
    private void label25MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label25MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label25.getText().trim());
        dialog.show();
        label25.setText(dialog.volver);
    }//GEN-LAST:event_label25MouseClicked

    private void label14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label14MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label14.getText().trim());
        dialog.show();
        label14.setText(dialog.volver);
    }//GEN-LAST:event_label14MouseClicked

    /**
     * label3, at (430, 10), between blocks C and D.
     */
    private void label3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label3MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label3.getText().trim());
        dialog.show();
        label3.setText(dialog.volver);
    }//GEN-LAST:event_label3MouseClicked

    /**
     * label5, at (730, 10), the rightmost vertical strip of the top row.
     */
    private void label5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label5MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label5.getText().trim());
        dialog.show();
        label5.setText(dialog.volver);
    }//GEN-LAST:event_label5MouseClicked

    /**
     * label27, at (730, 210), between blocks R and S.
     */
    private void label27MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label27MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label27.getText().trim());
        dialog.show();
        label27.setText(dialog.volver);
    }//GEN-LAST:event_label27MouseClicked

    /**
     * label38, at (730, 310), the last vertical strip in the numbering.
     */
    private void label38MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label38MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label38.getText().trim());
        dialog.show();
        label38.setText(dialog.volver);
    }//GEN-LAST:event_label38MouseClicked

    /**
     * label7, the horizontal strip under block B; text set here is plain, so anything wider than
     * 150 pixels is cut off with an ellipsis.
     */
    private void label7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label7MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label7.getText().trim());
        dialog.show();
        label7.setText(dialog.volver);
    }//GEN-LAST:event_label7MouseClicked

    /**
     * label1, at (130, 10), the first numbered strip. mouseClicked fires only after press and
     * release without a drag, so dragging across the strip opens nothing.
     */
    private void label1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label1MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label1.getText().trim());
        dialog.show();
        label1.setText(dialog.volver);
    }//GEN-LAST:event_label1MouseClicked

    /**
     * label6, the horizontal strip under block A, at (10, 80).
     */
    private void label6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label6MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label6.getText().trim());
        dialog.show();
        label6.setText(dialog.volver);
    }//GEN-LAST:event_label6MouseClicked

    /**
     * label9, the horizontal strip under block D, at (460, 80).
     */
    private void label9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label9MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label9.getText().trim());
        dialog.show();
        label9.setText(dialog.volver);
    }//GEN-LAST:event_label9MouseClicked

    /**
     * label8, the horizontal strip under block C, at (310, 80).
     */
    private void label8MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label8MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label8.getText().trim());
        dialog.show();
        label8.setText(dialog.volver);
    }//GEN-LAST:event_label8MouseClicked

    /**
     * label10, the horizontal strip under block E, at (610, 80).
     */
    private void label10MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label10MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label10.getText().trim());
        dialog.show();
        label10.setText(dialog.volver);
    }//GEN-LAST:event_label10MouseClicked

    /**
     * label11, the horizontal strip under block F, at (760, 80).
     */
    private void label11MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label11MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label11.getText().trim());
        dialog.show();
        label11.setText(dialog.volver);
    }//GEN-LAST:event_label11MouseClicked

    /**
     * label18, the horizontal strip under block H, at (160, 180).
     */
    private void label18MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label18MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label18.getText().trim());
        dialog.show();
        label18.setText(dialog.volver);
    }//GEN-LAST:event_label18MouseClicked

    /**
     * label17, the horizontal strip under block G, at (10, 180).
     */
    private void label17MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label17MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label17.getText().trim());
        dialog.show();
        label17.setText(dialog.volver);
    }//GEN-LAST:event_label17MouseClicked

    /**
     * label20, the horizontal strip under block J, at (460, 180).
     */
    private void label20MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label20MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label20.getText().trim());
        dialog.show();
        label20.setText(dialog.volver);
    }//GEN-LAST:event_label20MouseClicked

    /**
     * label19, the horizontal strip under block I, at (310, 180).
     */
    private void label19MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label19MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label19.getText().trim());
        dialog.show();
        label19.setText(dialog.volver);
    }//GEN-LAST:event_label19MouseClicked

    /**
     * label21, the horizontal strip under block K, at (610, 180).
     */
    private void label21MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label21MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label21.getText().trim());
        dialog.show();
        label21.setText(dialog.volver);
    }//GEN-LAST:event_label21MouseClicked

    /**
     * label22, the horizontal strip under block L, at (760, 180).
     */
    private void label22MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label22MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label22.getText().trim());
        dialog.show();
        label22.setText(dialog.volver);
    }//GEN-LAST:event_label22MouseClicked

    /**
     * label29, the horizontal strip under block O, at (160, 280).
     */
    private void label29MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label29MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label29.getText().trim());
        dialog.show();
        label29.setText(dialog.volver);
    }//GEN-LAST:event_label29MouseClicked

    /**
     * label28, the horizontal strip under block N, at (10, 280).
     */
    private void label28MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label28MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label28.getText().trim());
        dialog.show();
        label28.setText(dialog.volver);
    }//GEN-LAST:event_label28MouseClicked

    /**
     * label31, the horizontal strip under block Q, at (460, 280).
     */
    private void label31MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label31MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label31.getText().trim());
        dialog.show();
        label31.setText(dialog.volver);
    }//GEN-LAST:event_label31MouseClicked

    /**
     * label30, the horizontal strip under block P, at (310, 280).
     */
    private void label30MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label30MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label30.getText().trim());
        dialog.show();
        label30.setText(dialog.volver);
    }//GEN-LAST:event_label30MouseClicked

    /**
     * label32, the horizontal strip under block R, at (610, 280).
     */
    private void label32MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label32MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label32.getText().trim());
        dialog.show();
        label32.setText(dialog.volver);
    }//GEN-LAST:event_label32MouseClicked

    /**
     * label33, the horizontal strip under block S, at (760, 280), the last of the horizontal
     * strips.
     */
    private void label33MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label33MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label33.getText().trim());
        dialog.show();
        label33.setText(dialog.volver);
    }//GEN-LAST:event_label33MouseClicked

    /**
     * label15, the vertical strip at (580, 110), between blocks J and K.
     */
    private void label15MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_label15MouseClicked
        FormAgregarCroquis dialog = new FormAgregarCroquis(this, true);
        dialog.txtDetalle.setText(label15.getText().trim());
        dialog.show();
        label15.setText(dialog.volver);
    }//GEN-LAST:event_label15MouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // invokeLater runs this on the event dispatch thread, where Swing components are meant
            // to be created and shown.
            public void run() {
                // The owner is a new JFrame that is never shown; it only fills the constructor's
                // parent argument.
                FormClientesHVN dialog = new FormClientesHVN(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // When started through main, closing the window ends the whole JVM; this
                        // runs before the DISPOSE_ON_CLOSE set in initComponents takes effect.
                        System.exit(0);
                    }
                });
                // The dialog is modal, so this call does not return until it closes; windowClosing
                // exits the JVM before that when the user closes the window.
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox cmbCiudad;
    /**
     * Marital status on the second tab; its next-focusable component is rewritten by
     * cmbCiudadFocusLost and cmbCivilFocusLost.
     */
    private javax.swing.JComboBox cmbCivil;
    /**
     * Three fixed entries, with "VERIFICAR" first and selected by default.
     */
    private javax.swing.JComboBox cmbContribuyemte;
    /**
     * The LINK SET button; its action calls Abrir_URL.
     */
    private javax.swing.JButton jButton1;
    /**
     * The F7 Buscar button; its action opens DlgBuscadorCiente.
     */
    private javax.swing.JButton jButton2;
    /**
     * Nationality combo, created with an empty model.
     */
    private javax.swing.JComboBox jCmbNacionalidad;
    /**
     * BARRIO combo on the first tab, reached from cmbCiudad by Enter or Tab.
     */
    private javax.swing.JComboBox jCmbZona;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel42;
    /**
     * The "-" between jTxtCedula and jTxtDv.
     */
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelApellido;
    private javax.swing.JLabel jLabelNombre;
    private javax.swing.JLabel jLabelTelefono;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTxtApellidos;
    private javax.swing.JTextField jTxtCedula;
    /**
     * Read-only client code, "0" until a client is loaded.
     */
    private javax.swing.JTextField jTxtCodigo;
    private javax.swing.JTextField jTxtDireccion;
    /**
     * Created disabled; shown to the right of the cédula after the dash.
     */
    private javax.swing.JTextField jTxtDv;
    private javax.swing.JTextField jTxtNombres;
    private javax.swing.JTextField jTxtTelefono;
    private javax.swing.JTextField jTxtTelefono2;
    /**
     * First of the 38 numbered grid strips, all of which vaciarCroquis blanks.
     */
    private javax.swing.JLabel label1;
    private javax.swing.JLabel label10;
    private javax.swing.JLabel label11;
    private javax.swing.JLabel label12;
    private javax.swing.JLabel label13;
    private javax.swing.JLabel label14;
    private javax.swing.JLabel label15;
    private javax.swing.JLabel label16;
    private javax.swing.JLabel label17;
    private javax.swing.JLabel label18;
    private javax.swing.JLabel label19;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label20;
    private javax.swing.JLabel label21;
    private javax.swing.JLabel label22;
    private javax.swing.JLabel label23;
    private javax.swing.JLabel label24;
    private javax.swing.JLabel label25;
    private javax.swing.JLabel label26;
    private javax.swing.JLabel label27;
    private javax.swing.JLabel label28;
    private javax.swing.JLabel label29;
    private javax.swing.JLabel label3;
    private javax.swing.JLabel label30;
    private javax.swing.JLabel label31;
    private javax.swing.JLabel label32;
    private javax.swing.JLabel label33;
    private javax.swing.JLabel label34;
    private javax.swing.JLabel label35;
    private javax.swing.JLabel label36;
    private javax.swing.JLabel label37;
    private javax.swing.JLabel label38;
    private javax.swing.JLabel label4;
    private javax.swing.JLabel label5;
    private javax.swing.JLabel label6;
    private javax.swing.JLabel label7;
    private javax.swing.JLabel label8;
    private javax.swing.JLabel label9;
    /**
     * First of the lettered 120 by 70 blocks; after an edit its text is stored wrapped in <html>
     * tags.
     */
    private javax.swing.JLabel labelA;
    private javax.swing.JLabel labelB;
    private javax.swing.JLabel labelC;
    private javax.swing.JLabel labelD;
    private javax.swing.JLabel labelE;
    private javax.swing.JLabel labelF;
    private javax.swing.JLabel labelG;
    private javax.swing.JLabel labelH;
    private javax.swing.JLabel labelI;
    private javax.swing.JLabel labelJ;
    private javax.swing.JLabel labelK;
    private javax.swing.JLabel labelL;
    private javax.swing.JLabel labelN;
    private javax.swing.JLabel labelO;
    private javax.swing.JLabel labelP;
    private javax.swing.JLabel labelQ;
    private javax.swing.JLabel labelR;
    private javax.swing.JLabel labelS;
    private javax.swing.JLabel labelT;
    private javax.swing.JLabel labelU;
    private javax.swing.JLabel labelV;
    private javax.swing.JLabel labelX;
    private javax.swing.JLabel labelY;
    private javax.swing.JLabel labelZ;
    /**
     * Multi-line PUNTO DE REFERENCIA field inside jScrollPane1.
     */
    private javax.swing.JTextArea txtDircobrador;
    /**
     * Profession on the second tab, with the red asterisk to its left.
     */
    private javax.swing.JTextField txtProfesion;
    // End of variables declaration//GEN-END:variables


    public static void botonGen(KeyEvent evt) {
    }

    /** The client chosen in the F7 search (DlgBuscadorCiente, origen 1). */
    public void VisualizarCliente(utilidades.ClienteBean cliente) {
        // String.valueOf turns the client's code into text for the read-only field; setText does
        // not fire the field's ActionEvent, so vaciarCroquis is not run and the grid keeps what it
        // showed.
        jTxtCodigo.setText(String.valueOf(cliente.getCli_cod()));
        // Text set here bypasses the keyTyped filters such as ut.Alfanumerico, which only see
        // typed keys; a null from a getter leaves the field empty, since JTextComponent.setText
        // treats null as empty text.
        jTxtCedula.setText(cliente.getCli_cedula());
        jTxtNombres.setText(cliente.getCli_nombre());
        jTxtApellidos.setText(cliente.getCli_apelli());
        // Only code, cédula, names, surnames and address are copied; the other fields and the grid
        // keep what they held.
        jTxtDireccion.setText(cliente.getCli_direc());
    }
    /**
     * The one utGen instance used by the key filters and by jTxtCodigoActionPerformed; although
     * declared after the methods, as an instance field initializer it runs before initComponents
     * in the constructor.
     */
    private utGen ut = new utGen();

    /**
     * Sets empty text on the grid labels it names; in this file it is called only from
     * jTxtCodigoActionPerformed.
     */
    private void vaciarCroquis() {

        // Lettered blocks lose their <html> wrapper as well, so the next edit of a cleared block
        // opens FormAgregarCroquis with an empty detail.
        labelA.setText("");
        labelB.setText("");
        labelC.setText("");
        labelD.setText("");
        labelF.setText("");
        labelG.setText("");
        labelH.setText("");
        labelI.setText("");
        labelJ.setText("");
        labelK.setText("");
        labelL.setText("");
        labelN.setText("");
        labelO.setText("");
        labelP.setText("");
        labelQ.setText("");
        labelR.setText("");
        labelS.setText("");
        labelT.setText("");
        labelU.setText("");
        labelV.setText("");
        labelX.setText("");
        labelY.setText("");
        labelZ.setText("");
        // Then the numbered strips, label1 to label38, in numeric order.
        label1.setText("");
        label2.setText("");
        label3.setText("");
        label4.setText("");
        label5.setText("");
        label6.setText("");
        label7.setText("");
        label8.setText("");
        label9.setText("");
        label10.setText("");
        label11.setText("");
        label12.setText("");
        label13.setText("");
        label14.setText("");
        label15.setText("");
        label16.setText("");
        label17.setText("");
        label18.setText("");
        label19.setText("");
        label20.setText("");
        label21.setText("");
        label22.setText("");
        label23.setText("");
        label24.setText("");
        label25.setText("");
        label26.setText("");
        label27.setText("");
        label28.setText("");
        label29.setText("");
        label30.setText("");
        label31.setText("");
        label32.setText("");
        label33.setText("");
        label34.setText("");
        label35.setText("");
        label36.setText("");
        label37.setText("");
        label38.setText("");

    }

}
