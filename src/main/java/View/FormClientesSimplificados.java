/*
 * Modal Swing dialog that adds, edits and deletes rows of the clientes table, mostly over JDBC and
 * partly through DAO classes. Opening the window simulates the Agregar button, which clears the
 * form and proposes the next free client code; the cédula given to the constructor can prefill the
 * form. OPCION holds the current mode (add, modify, delete), and grabar picks its SQL from it. A
 * client chosen elsewhere arrives through VisualizarCliente and is reloaded by cédula in
 * buscarClienteced. The cedula field keys the photo and signature images, and a non-empty origen
 * makes a save notify the owner and close the dialog.
 */
package View;

import Controler.DAOCiudad;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOPagare;
import Controler.DAOZona;

import Model.CiudadVO;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PagareVO;
import Model.UsuarioVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.utLib;

import formularios.DlgBuscadorCiente;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import utilidades.CalculoRuc;
import utilidades.ClienteBean;
import utilidades.InterfaceCliente;
import utilidades.NacionalidadBean;
import utilidades.ZonaBean;

/**
 * A JDialog that implements five callback interfaces. VisualizarCliente receives a client to edit,
 * buscaCliente sets the return-to-owner flag and Login receives the user. The KeyListener and
 * MouseListener methods are left empty, so registering this dialog as a listener has no effect.
 */
public class FormClientesSimplificados extends javax.swing.JDialog implements InterfaceCliente, KeyListener, MouseListener, InterfaceClientes, InterfaceSeguridad {

    /**
     * Creates new form FormClientesSimplificados
     */
    public FormClientesSimplificados(javax.swing.JDialog dialog, String cedula) {
        // The second argument makes the dialog modal, so a setVisible(true) call on it blocks the
        // caller until the dialog is disposed.
        super(dialog, true);
        // initComponents does more than build widgets: it also queries the nacionalidad table to
        // fill the nationality combo. A database connection therefore has to be reachable before
        // the dialog is constructed.
        initComponents();
        // Centra formulario
        this.setLocationRelativeTo(null);
        // These four calls fill the cobrador, vendedor, ciudad and zona combos with every entry
        // and select nothing in particular (code 0). They must run before inicializar, because
        // init calls cmbVendedor.setSelectedIndex(0), and JComboBox throws
        // IllegalArgumentException for index 0 when it has no items.
        addItemCobrador(0);
        addItemVendedor(0);
        addItemCiudad(0);
         addItemZona(0);
        // Starts the form read-only with the fields cleared. formWindowOpened later switches it to
        // add mode by clicking Agregar.
        inicializar(false);
        // Only stored here. formWindowOpened reads it after the window is shown, which is when the
        // prefilled cédula and its DV are placed in the fields.
        cedulaint = cedula;
        // pn1 holds most of the secondary inputs: surnames, RUC, zone, city, seller, collector,
        // references, photo and signature. Hiding it does not disconnect them, because grabar
        // still reads every one of those fields and the load methods still fill them.
        pn1.setVisible(false);
    }

    /**
     * Raw types are used for cmbCobrador and the nationality iterator, which is what this
     * suppression covers.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // From here to pack() the code is kept by the NetBeans form editor between its GEN
        // markers. The hand-written blocks for the birth-date mask and the nationality loop sit
        // inside it, so changes made in the designer must keep them.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel15 = new javax.swing.JLabel();
        // The tabbed pane receives only one tab, DATOS, further down. That is why tpStateChanged
        // only ever sees index 0 from what is built here.
        tp = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanelDatos = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jTxtDireccion = new javax.swing.JTextField();
        jTxtDv = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTxtNombres = new javax.swing.JTextField();
        jLabelNombre = new javax.swing.JLabel();
        jTxtCodigo = new utilidades.JFormattedTextFieldInteger();
        jTxtCedula = new javax.swing.JTextField();
        jLabel55 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        pn1 = new javax.swing.JPanel();
        jTxtApellidos = new javax.swing.JTextField();
        jLabelApellido = new javax.swing.JLabel();
        btnActualizaci = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jTxtTrabajo = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel54 = new javax.swing.JLabel();
        jCmbZona = new javax.swing.JComboBox<>();
        jPanelCodeudor = new javax.swing.JPanel();
        jLabel21 = new javax.swing.JLabel();
        jTxtTelefonoCodeu = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        jTxtCredito = new utilidades.JFormattedTextFieldInteger();
        jTxtCICo = new utilidades.JFormattedTextFieldInteger();
        jLabel18 = new javax.swing.JLabel();
        jtxtNomCodeudor = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        lbLinea = new javax.swing.JLabel();
        jTxtDircCodeudor = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        cmbCiudad = new javax.swing.JComboBox<>();
        rbFisica = new javax.swing.JRadioButton();
        rbJuridica = new javax.swing.JRadioButton();
        jLabel13 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jTxtRuc = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jTxtTelefono2 = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        cmbCobrador = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDircobrador = new javax.swing.JTextArea();
        jLabel24 = new javax.swing.JLabel();
        cmbCivil = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel53 = new javax.swing.JLabel();
        txtProfesion = new javax.swing.JTextField();
        txtApodo = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        txtNombresRef1 = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        txtEmpRef1 = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        txtTelRef1 = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        txtNombresRef2 = new javax.swing.JTextField();
        jLabel33 = new javax.swing.JLabel();
        txtEmpRef2 = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        txtTelRef2 = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        txtCodeudor = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        txtCicodeudor = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtCoconyuge = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        txtCicoconyuge = new javax.swing.JTextField();
        jLabel39 = new javax.swing.JLabel();
        txtCodireccion = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        txtTelcoconyuge = new javax.swing.JTextField();
        txtTelCodeudor = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        lbNumcredito = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        txtNombresRef3 = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        txtEmpRef3 = new javax.swing.JTextField();
        jLabel45 = new javax.swing.JLabel();
        txtTelRef3 = new javax.swing.JTextField();
        jLabel46 = new javax.swing.JLabel();
        txtNombresRef4 = new javax.swing.JTextField();
        jLabel47 = new javax.swing.JLabel();
        txtEmpRef4 = new javax.swing.JTextField();
        jLabel48 = new javax.swing.JLabel();
        txtTelRef4 = new javax.swing.JTextField();
        txtDirref1 = new javax.swing.JTextField();
        txtDirref2 = new javax.swing.JTextField();
        txtDirref3 = new javax.swing.JTextField();
        txtDirref4 = new javax.swing.JTextField();
        jLabel49 = new javax.swing.JLabel();
        jLabel50 = new javax.swing.JLabel();
        jLabel51 = new javax.swing.JLabel();
        jLabel52 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbFoto = new javax.swing.JLabel();
        lbFirma = new javax.swing.JLabel();
        btnFoto = new javax.swing.JButton();
        btnFirma = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jCmbNacionalidad = new javax.swing.JComboBox<>();
        jTxtTelefono = new javax.swing.JTextField();
        jLabelTelefono = new javax.swing.JLabel();
        jTxtCorreo = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jPanelBotones = new javax.swing.JPanel();
        jBtnAgregar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();

        // Closing through the window frame just disposes the dialog, with no confirmation. The
        // Salir button goes through salir(), which asks first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Registro de Clientes");
        // The windowOpened hook is what starts add mode and applies the cédula passed to the
        // constructor; the constructor itself leaves the form disabled.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel15.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(0, 0, 153));
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel15.setText("REGISTRO DE CLIENTES");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 800, -1));

        // Changing tabs moves keyboard focus to the first field of the selected tab.
        tp.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tpStateChanged(evt);
            }
        });
        tp.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tpFocusGained(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanelDatos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel8.setText("DIRECCION");
        jPanelDatos.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        // Almost every input repeats the same key-handler pattern: Enter (and sometimes Up or
        // Down) moves focus, and botonGen then maps the function keys to the buttons.
        jTxtDireccion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDireccionKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 100, 350, -1));

        // The DV field sits after the cédula, separated by the "-" label at x 290, and together
        // they show cédula-DV.
        jTxtDv.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTxtDv.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTxtDvFocusGained(evt);
            }
        });
        jTxtDv.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDvKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtDv, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, 50, -1));

        jLabel4.setText("CÉDULA");
        jPanelDatos.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        jTxtNombres.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtNombresKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtNombres, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, 350, -1));

        jLabelNombre.setText("NOMBRE Y APELLIDO");
        jPanelDatos.add(jLabelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        // Leaving the code field runs a lookup by numeric client code. init disables this field,
        // so this mainly fires when the field has been enabled elsewhere.
        jTxtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTxtCodigoFocusLost(evt);
            }
        });
        jTxtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCodigoKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 56, -1));

        // The cédula field has three handlers. keyTyped filters characters through
        // ut.Alfanumerico, keyPressed handles navigation and function keys, and gaining focus
        // selects the whole text so typing replaces it.
        jTxtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTxtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTxtCedulaFocusGained(evt);
            }
        });
        jTxtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCedulaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTxtCedulaKeyTyped(evt);
            }
        });
        jPanelDatos.add(jTxtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 140, -1));

        jLabel55.setText("CÓDIGO CLIENTE");
        jPanelDatos.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel2.setText("-");
        jPanelDatos.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 10, -1));

        jTxtApellidos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtApellidosKeyPressed(evt);
            }
        });
        // pn1 is given no layout of its own, so it uses JPanel's default FlowLayout. The children
        // added to it take no constraints.
        pn1.add(jTxtApellidos);

        jLabelApellido.setText("APELLIDOS");
        pn1.add(jLabelApellido);

        btnActualizaci.setText("ACTUALIZAR C.I.");
        btnActualizaci.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizaciActionPerformed(evt);
            }
        });
        pn1.add(btnActualizaci);

        jBtnBorrar.setText("F3 Borrar");
        jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });
        pn1.add(jBtnBorrar);

        jTxtTrabajo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTrabajoKeyPressed(evt);
            }
        });
        pn1.add(jTxtTrabajo);

        jLabel6.setText("DV");
        pn1.add(jLabel6);

        jLabel17.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel17.setText("DATOS DEL CONYUGE");
        pn1.add(jLabel17);

        jLabel54.setText("RUC");
        pn1.add(jLabel54);

        // setNextFocusableComponent is deprecated Swing API. It is used here to fix the Tab order
        // from zone to workplace.
        jCmbZona.setNextFocusableComponent(jTxtTrabajo);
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
        pn1.add(jCmbZona);

        // jPanelCodeudor holds the credit line and the spouse fields (name, address, phone, C.I.).
        // Despite the panel name, grabar stores these values in the cli_esposa, cli_esdir,
        // cli_estel and cli_esci columns.
        jPanelCodeudor.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel21.setText("C.I. Nro.");
        jPanelCodeudor.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 70, -1, -1));

        jTxtTelefonoCodeu.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTelefonoCodeuKeyPressed(evt);
            }
        });
        jPanelCodeudor.add(jTxtTelefonoCodeu, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 123, -1));

        jLabel20.setText("TELEFONO");
        jPanelCodeudor.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 70, -1, -1));

        jTxtCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCreditoKeyPressed(evt);
            }
        });
        jPanelCodeudor.add(jTxtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, 175, -1));

        jTxtCICo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCICoKeyPressed(evt);
            }
        });
        jPanelCodeudor.add(jTxtCICo, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 70, 146, -1));

        jLabel18.setText("NOMBRES Y APELLIDO");
        jPanelCodeudor.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, -1, -1));

        jtxtNomCodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtxtNomCodeudorKeyPressed(evt);
            }
        });
        jPanelCodeudor.add(jtxtNomCodeudor, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 10, 336, -1));

        jLabel19.setText("DIRECCIÓN");
        jPanelCodeudor.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 40, -1, -1));

        lbLinea.setText("LÍNEA DE CRÉDITO");
        jPanelCodeudor.add(lbLinea, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jTxtDircCodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDircCodeudorKeyPressed(evt);
            }
        });
        jPanelCodeudor.add(jTxtDircCodeudor, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 40, 336, 20));

        pn1.add(jPanelCodeudor);

        jLabel10.setText("LUGAR DE TRABAJO");
        pn1.add(jLabel10);

        jLabel1.setText("TIPO PERSONA");
        pn1.add(jLabel1);

        jLabel23.setText("CIUDAD");
        pn1.add(jLabel23);

        jLabel9.setText("ZONA");
        pn1.add(jLabel9);

        cmbCiudad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCiudadKeyPressed(evt);
            }
        });
        pn1.add(cmbCiudad);

        // Both radio buttons share one ButtonGroup, so exactly one person type is selected. Física
        // starts selected, and init clicks it again on every reset.
        buttonGroup1.add(rbFisica);
        rbFisica.setSelected(true);
        rbFisica.setText("FISICA");
        rbFisica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbFisicaActionPerformed(evt);
            }
        });
        pn1.add(rbFisica);

        buttonGroup1.add(rbJuridica);
        rbJuridica.setText("JURIDICA");
        rbJuridica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbJuridicaActionPerformed(evt);
            }
        });
        pn1.add(rbJuridica);

        jLabel13.setText("TELÉFONO LABORAL");
        pn1.add(jLabel13);

        jLabel7.setText("F. NACIMIENTO");
        pn1.add(jLabel7);
        pn1.add(jTxtRuc);

        jLabel5.setText("APODO");
        pn1.add(jLabel5);

        jLabel14.setText("PROFESIÓN");
        pn1.add(jLabel14);

        jTxtTelefono2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTelefono2KeyPressed(evt);
            }
        });
        pn1.add(jTxtTelefono2);

        jLabel22.setText("F7 Buscar y Mod.");
        pn1.add(jLabel22);

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        pn1.add(cmbVendedor);

        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });
        pn1.add(cmbCobrador);

        txtDircobrador.setColumns(20);
        txtDircobrador.setRows(5);
        txtDircobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDircobradorKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtDircobrador);

        pn1.add(jScrollPane1);
        // The only checked failure of this MaskFormatter constructor is a ParseException for a
        // malformed mask. The mask allows only digits in the day, month and year slots, for
        // example 25/12/1990.
        try {
            //fuerzo la creación del objeto MaskFormatter
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            //paso el formato al txtfecha
            jTxtFnacimiento=new JFormattedTextField(mascara);
        }catch (Exception e) {
        }

        // grabar later reads this field's value and casts it to String, so the birth date is
        // stored as the masked text rather than as a date.
        jTxtFnacimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTxtFnacimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtFnacimientoKeyPressed(evt);
            }
        });
        pn1.add(jTxtFnacimiento);

        jLabel24.setText("ESTADO CIVIL");
        pn1.add(jLabel24);

        // The position in this list is what gets stored. grabar writes getSelectedIndex() into
        // cli_escivil (0 Soltero/a, 1 Casado/a, 2 Viudo/a), and buscarClienteced selects the
        // stored number back, so reordering these entries changes the meaning of saved rows.
        cmbCivil.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Soltero/a", "Casado/a", "Viudo/a" }));
        cmbCivil.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCivilKeyPressed(evt);
            }
        });
        pn1.add(cmbCivil);

        jLabel25.setText("VENDEDOR");
        pn1.add(jLabel25);

        jLabel26.setText("COBRADOR");
        pn1.add(jLabel26);

        jLabel53.setText("DIRECCION DE COBRO");
        pn1.add(jLabel53);

        txtProfesion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProfesionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtProfesionKeyTyped(evt);
            }
        });
        pn1.add(txtProfesion);

        txtApodo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtApodoActionPerformed(evt);
            }
        });
        txtApodo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtApodoKeyPressed(evt);
            }
        });
        pn1.add(txtApodo);

        // jPanel2 holds the four reference blocks and the read-only guarantor section. It is
        // placed inside the hidden pn1, not in a tab of its own.
        jPanel2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jPanel2FocusGained(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel27.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel27.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel27.setText("REFERENCIAS COMERCIALES");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 410, 30));

        jLabel28.setText("NOMBRE Y APELLIDO:");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        txtNombresRef1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNombresRef1KeyPressed(evt);
            }
        });
        jPanel2.add(txtNombresRef1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 260, -1));

        jLabel29.setText("GRADO DE PARENTESCO:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

        txtEmpRef1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEmpRef1KeyPressed(evt);
            }
        });
        jPanel2.add(txtEmpRef1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 90, 260, -1));

        jLabel30.setText("TELEFONO:");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        txtTelRef1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTelRef1KeyPressed(evt);
            }
        });
        jPanel2.add(txtTelRef1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 130, 260, -1));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("REFERENCIAS PERSONALES");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 360, -1));

        jLabel32.setText("NOMBRE Y APELLIDO:");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, -1));

        txtNombresRef2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNombresRef2KeyPressed(evt);
            }
        });
        jPanel2.add(txtNombresRef2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 220, 260, -1));

        jLabel33.setText("GRADO DE PARENTESCO");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

        txtEmpRef2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEmpRef2KeyPressed(evt);
            }
        });
        jPanel2.add(txtEmpRef2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 260, 260, -1));

        jLabel34.setText("TELEFONO:");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, -1));

        txtTelRef2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTelRef2KeyPressed(evt);
            }
        });
        jPanel2.add(txtTelRef2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 300, 260, -1));

        jLabel35.setText("CODEUDOR");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, -1, -1));

        // The guarantor fields cannot be edited. carGarante fills them from the client named as
        // codeudor on the client's latest pagaré.
        txtCodeudor.setEditable(false);
        txtCodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });
        jPanel2.add(txtCodeudor, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 410, 360, -1));

        jLabel36.setText("C.I.");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 410, -1, -1));

        txtCicodeudor.setEditable(false);
        // "0" is the empty value for the guarantor C.I. field, and the focus-lost handler restores
        // it when the field is cleared.
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });
        jPanel2.add(txtCicodeudor, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 410, 150, -1));

        jLabel37.setText("CONYUGE");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        txtCoconyuge.setEditable(false);
        txtCoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });
        jPanel2.add(txtCoconyuge, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 440, 360, -1));

        jLabel38.setText("C.I.");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 440, -1, -1));

        txtCicoconyuge.setEditable(false);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });
        jPanel2.add(txtCicoconyuge, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 440, 150, -1));

        jLabel39.setText("DIRECCION");
        jPanel2.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, -1, -1));

        txtCodireccion.setEditable(false);
        jPanel2.add(txtCodireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 470, 560, -1));

        jLabel40.setText("TELEFONO 2");
        jPanel2.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 440, -1, -1));

        jLabel41.setText("TELEFONO 1");
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 410, -1, -1));

        txtTelcoconyuge.setEditable(false);
        jPanel2.add(txtTelcoconyuge, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 440, 120, -1));

        txtTelCodeudor.setEditable(false);
        jPanel2.add(txtTelCodeudor, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 410, 120, -1));

        // lbNumcredito next to this label shows the credit number of the pagaré the guarantor
        // comes from.
        jLabel42.setText("GARANTE DE CREDITO :");
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 370, -1, -1));
        jPanel2.add(lbNumcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 370, 160, 20));

        jLabel43.setText("NOMBRE Y APELLIDO:");
        jPanel2.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 40, -1, -1));

        txtNombresRef3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNombresRef3KeyPressed(evt);
            }
        });
        jPanel2.add(txtNombresRef3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 260, -1));

        jLabel44.setText("GRADO DE PARENTESCO:");
        jPanel2.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 80, -1, -1));

        txtEmpRef3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEmpRef3KeyPressed(evt);
            }
        });
        jPanel2.add(txtEmpRef3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 80, 260, -1));

        jLabel45.setText("TELEFONO:");
        jPanel2.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 120, -1, -1));

        txtTelRef3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTelRef3KeyPressed(evt);
            }
        });
        jPanel2.add(txtTelRef3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 120, 260, -1));

        jLabel46.setText("NOMBRE Y APELLIDO:");
        jPanel2.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 220, -1, -1));

        txtNombresRef4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNombresRef4KeyPressed(evt);
            }
        });
        jPanel2.add(txtNombresRef4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 220, 260, -1));

        jLabel47.setText("GRADO DE PARENTESCO:");
        jPanel2.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 260, -1, -1));

        txtEmpRef4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEmpRef4KeyPressed(evt);
            }
        });
        jPanel2.add(txtEmpRef4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 260, 260, -1));

        jLabel48.setText("TELEFONO:");
        jPanel2.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 300, -1, -1));

        txtTelRef4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTelRef4KeyPressed(evt);
            }
        });
        jPanel2.add(txtTelRef4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 300, 260, -1));

        txtDirref1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDirref1KeyPressed(evt);
            }
        });
        jPanel2.add(txtDirref1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 170, 260, -1));

        txtDirref2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDirref2KeyPressed(evt);
            }
        });
        jPanel2.add(txtDirref2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 340, 260, -1));

        txtDirref3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDirref3KeyPressed(evt);
            }
        });
        jPanel2.add(txtDirref3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 160, 260, -1));

        txtDirref4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDirref4KeyPressed(evt);
            }
        });
        jPanel2.add(txtDirref4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 340, 260, -1));

        jLabel49.setText("DIRECCION");
        jPanel2.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 340, -1, -1));

        jLabel50.setText("DIRECCION");
        jPanel2.add(jLabel50, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 160, -1, -1));

        jLabel51.setText("DIRECCION");
        jPanel2.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        jLabel52.setText("DIRECCION");
        jPanel2.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, -1, -1));

        pn1.add(jPanel2);

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // lbFoto is 380x360, the exact size ajustarImagen scales every image to. lbFirma below is
        // 400 wide, so a signature image leaves a margin.
        lbFoto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbFoto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel3.add(lbFoto, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 20, 380, 360));

        lbFirma.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbFirma.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel3.add(lbFirma, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 20, 400, 360));

        btnFoto.setText("EXAMINAR");
        btnFoto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFotoActionPerformed(evt);
            }
        });
        btnFoto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnFotoKeyPressed(evt);
            }
        });
        jPanel3.add(btnFoto, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 390, 170, -1));

        btnFirma.setText("EXAMINAR");
        btnFirma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFirmaActionPerformed(evt);
            }
        });
        btnFirma.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnFirmaKeyPressed(evt);
            }
        });
        jPanel3.add(btnFirma, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 390, 160, -1));

        pn1.add(jPanel3);

        // pn1 is placed at 50x50 pixels and then hidden by the constructor, so its many children
        // are not on screen.
        jPanelDatos.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, 50, 50));

        jLabel11.setText("NACIONALIDAD");
        jPanelDatos.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

        // The nationality combo is filled in the same order as the nacionalidades collection.
        // setNacinalidadSeleccionada depends on this, because it turns a combo index directly into
        // an element of the collection.
        getNacionalidad();
        Iterator it = nacionalidades.iterator();
        boolean firstTime = true;
        while (it.hasNext()) {
            NacionalidadBean nac = (NacionalidadBean) it.next();
            jCmbNacionalidad.addItem(nac.getDescripcion());
            // Only the first bean becomes the default nacionalidad. codigonac stays 0 until
            // setNacinalidadSeleccionada runs, and grabar calls it before every save.
            if (firstTime) {
                nacionalidad = nac;
            }
            firstTime = false;
        }

        jCmbNacionalidad.setNextFocusableComponent(jTxtTelefono);
        // An ItemListener fires once for the deselected item and once for the selected one. Both
        // calls read the current selected index, so the result is the same.
        jCmbNacionalidad.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCmbNacionalidadItemStateChanged(evt);
            }
        });
        jCmbNacionalidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jCmbNacionalidadFocusLost(evt);
            }
        });
        jCmbNacionalidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jCmbNacionalidadKeyPressed(evt);
            }
        });
        jPanelDatos.add(jCmbNacionalidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 190, 180, -1));

        // Set to the nationality combo at build time. jTxtTelefonoKeyPressed switches it to the
        // e-mail field when Enter is pressed.
        jTxtTelefono.setNextFocusableComponent(jCmbNacionalidad);
        jTxtTelefono.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtTelefonoKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 280, -1));

        jLabelTelefono.setText("TEL/CELL");
        jPanelDatos.add(jLabelTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        jTxtCorreo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtCorreoKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtCorreo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 160, 280, -1));

        jLabel16.setText("CORREO/FACE");
        jPanelDatos.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 80, -1));

        jPanel1.add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 630, 220));

        tp.addTab("DATOS", jPanel1);

        getContentPane().add(tp, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 660, 260));

        // Function keys pressed while the button panel has focus are handled by
        // jPanelBotonesKeyPressed. init also makes the panel focusable so it can receive them.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });
        jPanelBotones.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Agregar doubles as the reset action: Cancelar, every successful save, failed lookups and
        // several other paths all call doClick on this button.
        jBtnAgregar.setText("F2 Agregar");
        jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });
        jPanelBotones.add(jBtnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, -1, -1));

        jBtnGrabar.setText("F5 Grabar");
        jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
        }
        });
        jPanelBotones.add(jBtnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        jBtnCancelar.setText("F8 Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });
        jPanelBotones.add(jBtnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        jBtnSalir.setText("F11 Salir");
        jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });
        jPanelBotones.add(jBtnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 80, -1));

        getContentPane().add(jPanelBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 290, 470, 40));

        // pack() gives the dialog its preferred size. The constructor centres it afterwards,
        // because centring needs the final size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Keeps iNacionalidad and codigonac in step with the combo whenever the selection changes.
     */
    private void jCmbNacionalidadItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCmbNacionalidadItemStateChanged
        iNacionalidad = jCmbNacionalidad.getSelectedIndex();
        setNacinalidadSeleccionada();
    }//GEN-LAST:event_jCmbNacionalidadItemStateChanged

    /**
     * The same Enter/Up pattern is used by the other inputs; botonGen is called last so function
     * keys work from any field.
     */
    private void jTxtTrabajoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTrabajoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jCmbNacionalidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jCmbZona.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtTrabajoKeyPressed

    private void jCmbZonaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCmbZonaItemStateChanged
    }//GEN-LAST:event_jCmbZonaItemStateChanged

    /**
     * nextFocus() moves to whatever component follows in the focus cycle, not to a fixed target
     * like the requestFocus calls elsewhere.
     */
    private void jTxtDireccionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDireccionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDireccion.nextFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtDireccionKeyPressed

    /**
     * The next-focus target is changed before moving, so Enter goes to the e-mail field instead of
     * the nationality combo set in initComponents.
     */
    private void jTxtTelefonoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefonoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtTelefono.setNextFocusableComponent(jTxtCorreo);
            jTxtTelefono.nextFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtTelefonoKeyPressed

    private void jTxtApellidosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtApellidosKeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           jTxtApellidos.nextFocus();
       }
       botonGen(evt);
    }//GEN-LAST:event_jTxtApellidosKeyPressed

    private void jTxtNombresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtNombresKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtNombres.nextFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtNombresKeyPressed

    private void jTxtCorreoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCorreoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtCorreo.nextFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtCorreoKeyPressed

    private void jTxtTelefono2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefono2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtCorreo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtTelefono.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtTelefono2KeyPressed

    /**
     * Exceptions from the query itself are caught inside buscarCliente. The parse of the field
     * text happens before its try block.
     */
    private void jTxtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtCodigoFocusLost
        buscarCliente();
    }//GEN-LAST:event_jTxtCodigoFocusLost

    private void jTxtTelefonoCodeuKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtTelefonoCodeuKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtCICo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtDircCodeudor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtTelefonoCodeuKeyPressed

    private void jtxtNomCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jtxtNomCodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDircCodeudor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtCredito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jtxtNomCodeudorKeyPressed

    private void jTxtDircCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDircCodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtTelefonoCodeu.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jtxtNomCodeudor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtDircCodeudorKeyPressed

    /**
     * Delete mode does not delete anything at once. It enables the form and puts focus on the
     * cédula. The row is removed only after a client is loaded and the user confirms in
     * borrarCliente.
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnBorrarActionPerformed
        OPCION = BORRAR;
        inicializar(true);
        jTxtCedula.setEnabled(true);
        jTxtCedula.requestFocus();
        jTxtCedula.selectAll();
    }//GEN-LAST:event_jBtnBorrarActionPerformed

    /**
     * Enter and F4 click the delete button here. F3, the key on the button label, is handled by
     * botonGen and the panel handler instead.
     */
    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnBorrarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnBorrar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F4) {
            jBtnBorrar.doClick();
        }
    }//GEN-LAST:event_jBtnBorrarKeyPressed

    /**
     * iscompleto only checks for a name and a cédula. grabar does the further cédula and code
     * checks for new clients.
     */
    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnGrabarActionPerformed
        if (iscompleto()) {
            grabar();
        }
    }//GEN-LAST:event_jBtnGrabarActionPerformed

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnGrabarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGrabar.doClick();
        }
    }//GEN-LAST:event_jBtnGrabarKeyPressed

    /**
     * Cancelling means starting a fresh add. All entered data is discarded and a new code is
     * fetched.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        jBtnAgregar.doClick();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnCancelar.doClick();
        }

    }//GEN-LAST:event_jBtnCancelarKeyPressed

    /**
     * salir asks for confirmation before disposing.
     */
    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnSalirActionPerformed
        salir();
    }//GEN-LAST:event_jBtnSalirActionPerformed

    /**
     * This button's own handler does not call botonGen. So F7 here clicks Salir, while in the
     * input fields F7 opens the client search.
     */
    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnSalir.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            jBtnSalir.doClick();
        }
    }//GEN-LAST:event_jBtnSalirKeyPressed

    /**
     * Key dispatch for the button panel. It covers F3, F5, F8 and F11 but not F2 or F7, and other
     * keys are ignored.
     */
    private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanelBotonesKeyPressed
        int key = evt.getKeyCode();
        switch (key) {
            case KeyEvent.VK_F3:
                jBtnBorrar.doClick();
                break;
            case KeyEvent.VK_F8:
                jBtnCancelar.doClick();
                break;
            case KeyEvent.VK_F11:
                jBtnSalir.doClick();
                break;
            case KeyEvent.VK_F5:
                jBtnGrabar.doClick();
                break;
            default:
                break;
        }
    }//GEN-LAST:event_jPanelBotonesKeyPressed

    /**
     * In the code field, F8 opens the client search instead of cancelling, and F6 resets the form
     * and starts a new add.
     */
    private void jTxtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            inicializar(false);
            jBtnAgregar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            DlgBuscadorCiente buscar = new DlgBuscadorCiente(this, true, "Buscador de clientes");
            buscar.setVisible(true);
        }
    }//GEN-LAST:event_jTxtCodigoKeyPressed

    /**
     * Enter moves from the zone combo to the workplace field, matching the next-focus target set
     * in initComponents.
     */
    private void jCmbZonaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jCmbZonaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtTrabajo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jCmbZonaKeyPressed

    /**
     * Enter on the nationality combo jumps straight to the Grabar button.
     */
    private void jCmbNacionalidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jCmbNacionalidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jCmbNacionalidadKeyPressed

    /**
     * Starts add mode first, so the code and cleared fields are in place before the cédula is
     * applied. A value with a hyphen is taken as cédula-DV: "1234567-8" puts 1234567 in the cédula
     * and RUC fields and 8 in the DV. Without a hyphen, the DV is computed by calculoDV. Either
     * way the cédula field is then locked.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        jBtnAgregar.doClick();
        if (cedulaint != null && ut.trim(cedulaint).length() > 0) {
            String[] c = cedulaint.split("-");
            // Only the first two parts are used, so "1-2-3" gives cédula 1 and DV 2.
            if(c.length>1){
               jTxtCedula.setText(c[0]);
               jTxtDv.setText(c[1]);
               jTxtRuc.setText(c[0]);
               jTxtNombres.requestFocus();
               // Keeps the cédula for naming the image files when the record is saved.
               cedula = jTxtCedula.getText().trim();
            }else{
                jTxtCedula.setText(cedulaint);
                jTxtNombres.requestFocus();
                cedula = jTxtCedula.getText().trim();
                calculoDV(cedula);
            }
            // Locks the cédula so the record is saved under the value that was passed in.
            jTxtCedula.setEnabled(false);
        }

    }//GEN-LAST:event_formWindowOpened

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbCobrador.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jCmbNacionalidad.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbVendedorKeyPressed

    /**
     * Enter goes to the main phone field. The Up branch requests focus on the collector combo
     * itself, so it keeps focus where it is.
     */
    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtTelefono.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbCobrador.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed

    /**
     * This is a multi-line text area, but Enter and Down are used here to move on to the city
     * combo.
     */
    private void txtDircobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDircobradorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbCiudad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cmbCiudad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtDireccion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDircobradorKeyPressed

    /**
     * Enter leaves the birth-date field for the address, and Up goes back to the surnames field.
     */
    private void jTxtFnacimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtFnacimientoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDireccion.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtApellidos.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtFnacimientoKeyPressed

    private void jTxtCreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCreditoKeyPressed
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jtxtNomCodeudor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtCorreo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtCreditoKeyPressed

    /**
     * Enter on the spouse C.I. is the last stop of this tab's chain and moves to Grabar.
     */
    private void jTxtCICoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCICoKeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtTelefonoCodeu.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtCICoKeyPressed

    /**
     * Enter goes to the collection address, and Up goes back to the birth date.
     */
    private void cmbCivilKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCivilKeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDircobrador.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtFnacimiento.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbCivilKeyPressed

    /**
     * Same sync as the item listener, so a value chosen from the keyboard without an item event is
     * still picked up.
     */
    private void jCmbNacionalidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jCmbNacionalidadFocusLost
       iNacionalidad = jCmbNacionalidad.getSelectedIndex();
       setNacinalidadSeleccionada();
    }//GEN-LAST:event_jCmbNacionalidadFocusLost

    private void txtCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    /**
     * Restores the "0" default when the guarantor C.I. is left empty, so later numeric use of the
     * field does not meet an empty string.
     */
    private void txtCicodeudorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if(txtCicodeudor.getText().length()==0){
            txtCicodeudor.setText("0");
        }
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
               txtCoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    private void txtCicodeudorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
       ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
               txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    private void txtCicoconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
         if(txtCicoconyuge.getText().length()==0){
            txtCicoconyuge.setText("0");
        }
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCicoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
               txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    private void txtCicoconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
       ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    /**
     * The reference fields chain Enter through name, relationship, phone and address for
     * references 1 to 4. The last one moves to Grabar.
     */
    private void txtNombresRef1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombresRef1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEmpRef1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNombresRef1KeyPressed

    private void txtEmpRef1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmpRef1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTelRef1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEmpRef1KeyPressed

    private void txtTelRef1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTelRef1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDirref1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTelRef1KeyPressed

    private void txtDirref1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDirref1KeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNombresRef2.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtDirref1KeyPressed

    private void txtNombresRef2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombresRef2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEmpRef2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNombresRef2KeyPressed

    private void txtEmpRef2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmpRef2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTelRef2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEmpRef2KeyPressed

    private void txtTelRef2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTelRef2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDirref2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTelRef2KeyPressed

    private void txtDirref2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDirref2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNombresRef3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDirref2KeyPressed

    private void txtNombresRef3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombresRef3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEmpRef3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNombresRef3KeyPressed

    private void txtEmpRef3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmpRef3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTelRef3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEmpRef3KeyPressed

    private void txtTelRef3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTelRef3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDirref3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTelRef3KeyPressed

    private void txtDirref3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDirref3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNombresRef4.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDirref3KeyPressed

    private void txtNombresRef4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombresRef4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEmpRef4.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNombresRef4KeyPressed

    private void txtEmpRef4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmpRef4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTelRef4.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEmpRef4KeyPressed

    private void txtTelRef4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTelRef4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDirref4.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTelRef4KeyPressed

    private void txtDirref4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDirref4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDirref4KeyPressed

    private void jPanel2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanel2FocusGained

    }//GEN-LAST:event_jPanel2FocusGained

    private void tpFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tpFocusGained

    }//GEN-LAST:event_tpFocusGained

    /**
     * Moves focus to the first field of the selected tab: the first reference name for index 1 and
     * the cédula for index 0.
     */
    private void tpStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_tpStateChanged
        if (tp.getSelectedIndex() == 1) {
            txtNombresRef1.requestFocus();
        } else if (tp.getSelectedIndex() == 0) {
            jTxtCedula.requestFocus();
        }
    }//GEN-LAST:event_tpStateChanged

    /**
     * Replaces a client's cédula. It only proceeds in modify mode with a cédula in the field. It
     * prompts for the new value and writes it to cli_cedula and cli_ruc with a freshly computed
     * DV, matching rows by the old cédula. Then it moves pagaré rows that used the old cédula as
     * codeudor to the new one. Every outcome ends with a form reset.
     */
    private void btnActualizaciActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizaciActionPerformed
        try{
            String codigo =  jTxtCedula.getText();
            if(codigo.length() > 0 && OPCION == MODIFICAR){
              // ut.trim is applied to the dialog result, which is null when the user cancels. The
              // outer catch turns any exception in this method into a generic message.
              String nuevcedula =  ut.trim(JOptionPane.showInputDialog("Favor ingrese nueva cedula"));

              if(nuevcedula.length() > 0){
                  try{
                     CalculoRuc cr = new CalculoRuc();
                     // DB is a static helper: conecta opens its connection and executeSqlPs
                     // prepares the statement into the shared DB.stmt field, which the setters
                     // below fill.
                     DB.conecta();
                     String sql = "update clientes set cli_cedula=?, cli_ruc=?,"+
                                  " cli_dv=? where cli_cedula=?";
                     DB.executeSqlPs(sql);
                     DB.stmt.setString(1, nuevcedula);
                     DB.stmt.setString(2, nuevcedula);
                     // The DV is derived from the new cédula with CalculoRuc and 11 as the second
                     // argument, the same call calculoDV uses.
                     DB.stmt.setInt(3, cr.Pa_Calcular_Dv_11_A(nuevcedula, 11));
                     DB.stmt.setString(4, codigo);
                     DB.stmt.executeUpdate();
                  }catch(Exception e){
                   JOptionPane.showMessageDialog(null, "Error al actualizar numero de cedula!!!");
                   e.printStackTrace();
                  }
                  // A second, independent connection and statement. It runs whether or not the
                  // clientes update succeeded, and its errors are only printed.
                  try{
                     Connection conn = Conexion.conectar();
                     PreparedStatement ps = conn.prepareStatement("update pagare set pa_cedcodeudor = ? where pa_cedcodeudor = ?");
                     ps.setString(1, nuevcedula);
                     ps.setString(2, codigo);
                     ps.executeUpdate();
                     ps.close();
                     conn.close();
                  }catch(Exception e){
                   e.printStackTrace();
                  }
                  // Resets the form so the old cédula is no longer shown after it has been
                  // replaced in the database.
                  inicializar(false);
                  jBtnAgregar.doClick();
              }else{
                  inicializar(false);
                  jBtnAgregar.doClick();
                  JOptionPane.showMessageDialog(null,"Ingresar numero de cedula correcto");
              }
            }else{
              JOptionPane.showMessageDialog(null,"Favor seleccionar Cliente a actualizar");
              inicializar(false);
              jBtnAgregar.doClick();
            }
        }catch(Exception e){
           JOptionPane.showMessageDialog(null,"Favor seleccionar Cliente a actualizar y ingresar nueva cedula");
        }
    }//GEN-LAST:event_btnActualizaciActionPerformed

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCiudadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jCmbZona.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jCmbZona.requestFocus();
        }
    }//GEN-LAST:event_cmbCiudadKeyPressed

    /**
     * Passes each typed key and the current text to ut.maxLeng with a limit of 200 characters for
     * the profession.
     */
    private void txtProfesionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfesionKeyTyped
        ut.maxLeng(evt, txtProfesion.getText(), 200);
    }//GEN-LAST:event_txtProfesionKeyTyped

    private void txtProfesionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfesionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jtxtNomCodeudor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtCorreo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtProfesionKeyPressed

    /**
     * Enter does nothing in the cédula field. Only Down moves on to the names, and function keys
     * still reach botonGen.
     */
    private void jTxtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCedulaKeyPressed
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
             
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTxtNombres.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtCedulaKeyPressed

    /**
     * Selecting all on focus lets the default "0" be overwritten by the first key typed.
     */
    private void jTxtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtCedulaFocusGained
        jTxtCedula.selectAll();

    }//GEN-LAST:event_jTxtCedulaFocusGained

    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnAgregarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnAgregar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            jBtnAgregar.doClick();
        }
    }//GEN-LAST:event_jBtnAgregarKeyPressed

    /**
     * The order matters: inicializar clears the code field, and ultimoCodigo then fills it with
     * the next code.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnAgregarActionPerformed
        OPCION = AGREGAR;
        inicializar(true);
        ultimoCodigo();
    }//GEN-LAST:event_jBtnAgregarActionPerformed
    private void jTxtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtCedulaKeyTyped
      ut.Alfanumerico(evt);
    }//GEN-LAST:event_jTxtCedulaKeyTyped

    private void txtApodoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtApodoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDv.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtApodoKeyPressed

    /**
     * Remembers the chosen JPG path and shows a scaled preview. Nothing is stored until grabar,
     * which saves the image under the name "<cédula> - foto". If the chooser is cancelled, foto
     * keeps its previous value, which is empty after a reset.
     */
    private void btnFotoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFotoActionPerformed
         JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG", "jpg");
        chooser.setFileFilter(filter);
        // Passing null makes the chooser open in the user's default directory.
        chooser.setCurrentDirectory(null);
        chooser.showOpenDialog(this);
        File curFile = chooser.getSelectedFile();
        if (curFile != null) {
            foto = String.valueOf(curFile);
        }
        ImageIcon m = new ImageIcon(foto);
        lbFoto.setIcon(ajustarImagen(m));
        lbFoto.repaint();
    }//GEN-LAST:event_btnFotoActionPerformed

    private void btnFotoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnFotoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnFotoKeyPressed

    /**
     * Same flow as the photo button for the signature, saved on grabar as "<cédula> - firma". The
     * chooser's start directory is not set here.
     */
    private void btnFirmaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFirmaActionPerformed
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG", "jpg");
        chooser.setFileFilter(filter);
        chooser.showOpenDialog(this);
        File curFile = chooser.getSelectedFile();
        if (curFile != null) {
            firma = String.valueOf(curFile);
        }
        ImageIcon m = new ImageIcon(firma);
        lbFirma.setIcon(ajustarImagen(m));
        lbFirma.repaint();
    }//GEN-LAST:event_btnFirmaActionPerformed

    private void btnFirmaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnFirmaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnFirmaKeyPressed

    /**
     * Restores the labels and enables the personal and spouse fields. init runs it through doClick
     * on every reset, and inicializar's own setEnabled calls come after it, so theirs win.
     */
    private void rbFisicaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbFisicaActionPerformed
        if (rbFisica.isSelected()) {
            jLabelNombre.setText("NOMBRES");
            jLabelApellido.setText("APELLIDOS");
            jLabelTelefono.setText("TELEFONO PARTICULAR");
            txtApodo.setEnabled(true);
            jTxtFnacimiento.setEnabled(true);
            cmbCivil.setEnabled(true);
            jTxtTrabajo.setEnabled(true);
            jCmbNacionalidad.setEnabled(true);
            jTxtTelefono2.setEnabled(true);
            txtProfesion.setEnabled(true);
            jTxtCredito.setEnabled(true);
            jtxtNomCodeudor.setEnabled(true);
            jTxtDircCodeudor.setEnabled(true);
            jTxtTelefonoCodeu.setEnabled(true);
            jTxtCICo.setEnabled(true);
            jTxtNombres.requestFocus();
        }
    }//GEN-LAST:event_rbFisicaActionPerformed

    /**
     * Company mode relabels name, surname and phone and disables the personal and spouse inputs.
     * Disabled fields keep their text, and grabar still writes them.
     */
    private void rbJuridicaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbJuridicaActionPerformed
        if (rbJuridica.isSelected()) {
            jLabelNombre.setText("EMPRESA");
            jLabelApellido.setText("ENCARGADO");
            jLabelTelefono.setText("TELEFONOS");
            txtApodo.setEnabled(false);
            jTxtFnacimiento.setEnabled(false);
            cmbCivil.setEnabled(false);
            jTxtTrabajo.setEnabled(false);
            jCmbNacionalidad.setEnabled(false);
            jTxtTelefono2.setEnabled(false);
            txtProfesion.setEnabled(false);
            jTxtCredito.setEnabled(false);
            jtxtNomCodeudor.setEnabled(false);
            jTxtDircCodeudor.setEnabled(false);
            jTxtTelefonoCodeu.setEnabled(false);
            jTxtCICo.setEnabled(false);
            jTxtNombres.requestFocus();
        }
    }//GEN-LAST:event_rbJuridicaActionPerformed

    private void txtApodoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtApodoActionPerformed
    }//GEN-LAST:event_txtApodoActionPerformed

    /**
     * Enter in the DV field moves to the next component in the focus cycle.
     */
    private void jTxtDvKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDvKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDv.nextFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jTxtDvKeyPressed

    /**
     * Selecting all on focus lets the DV be retyped in one go.
     */
    private void jTxtDvFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTxtDvFocusGained
        jTxtDv.selectAll();
    }//GEN-LAST:event_jTxtDvFocusGained

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Starts the dialog alone with no owner and a blank cédula, so formWindowOpened skips the
        // prefill. inicializar still calls Conexion.getUsua(), so a logged-in user must be set up
        // for this to work.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FormClientesSimplificados(null, "").setVisible(true);
            }
        });
    }
    /**
     * Values for OPCION. It is 0 until the first Agregar click, and in that state grabar matches
     * no branch and writes nothing.
     */
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;
    private int OPCION = 0;
    /**
     * Last DV computed by calculoDV, which also writes it into the DV field.
     */
    private int dv = 0;
    /**
     * Cédula used as the key for the saved photo and signature files. It is set by
     * formWindowOpened, buscarClienteced and entercedula, and init does not reset it.
     */
    private String cedula = null;
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnActualizaci;
    private javax.swing.JButton btnFirma;
    private javax.swing.JButton btnFoto;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JComboBox<String> cmbCiudad;
    private javax.swing.JComboBox<String> cmbCivil;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JComboBox<String> jCmbNacionalidad;
    private javax.swing.JComboBox<String> jCmbZona;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelApellido;
    private javax.swing.JLabel jLabelNombre;
    private javax.swing.JLabel jLabelTelefono;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanelBotones;
    private javax.swing.JPanel jPanelCodeudor;
    private javax.swing.JPanel jPanelDatos;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTxtApellidos;
    private utilidades.JFormattedTextFieldInteger jTxtCICo;
    private javax.swing.JTextField jTxtCedula;
    private utilidades.JFormattedTextFieldInteger jTxtCodigo;
    private javax.swing.JTextField jTxtCorreo;
    private utilidades.JFormattedTextFieldInteger jTxtCredito;
    private javax.swing.JTextField jTxtDircCodeudor;
    private javax.swing.JTextField jTxtDireccion;
    private javax.swing.JTextField jTxtDv;
    private javax.swing.JFormattedTextField jTxtFnacimiento;
    private javax.swing.JTextField jTxtNombres;
    private javax.swing.JTextField jTxtRuc;
    private javax.swing.JTextField jTxtTelefono;
    private javax.swing.JTextField jTxtTelefono2;
    private javax.swing.JTextField jTxtTelefonoCodeu;
    private javax.swing.JTextField jTxtTrabajo;
    private javax.swing.JTextField jtxtNomCodeudor;
    private javax.swing.JLabel lbFirma;
    private javax.swing.JLabel lbFoto;
    private javax.swing.JLabel lbLinea;
    private javax.swing.JLabel lbNumcredito;
    private javax.swing.JPanel pn1;
    private javax.swing.JRadioButton rbFisica;
    private javax.swing.JRadioButton rbJuridica;
    private javax.swing.JTabbedPane tp;
    private javax.swing.JTextField txtApodo;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextArea txtDircobrador;
    private javax.swing.JTextField txtDirref1;
    private javax.swing.JTextField txtDirref2;
    private javax.swing.JTextField txtDirref3;
    private javax.swing.JTextField txtDirref4;
    private javax.swing.JTextField txtEmpRef1;
    private javax.swing.JTextField txtEmpRef2;
    private javax.swing.JTextField txtEmpRef3;
    private javax.swing.JTextField txtEmpRef4;
    private javax.swing.JTextField txtNombresRef1;
    private javax.swing.JTextField txtNombresRef2;
    private javax.swing.JTextField txtNombresRef3;
    private javax.swing.JTextField txtNombresRef4;
    private javax.swing.JTextField txtProfesion;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelRef1;
    private javax.swing.JTextField txtTelRef2;
    private javax.swing.JTextField txtTelRef3;
    private javax.swing.JTextField txtTelRef4;
    private javax.swing.JTextField txtTelcoconyuge;
    // End of variables declaration//GEN-END:variables
    private Collection zonas;
    /**
     * Nationality beans in the same order as the combo items, so combo index i is element i.
     */
    private Collection nacionalidades;
    /**
     * The currently selected nationality bean; codigonac holds its code for saving as cli_nacion.
     */
    private NacionalidadBean nacionalidad;
    private ZonaBean zona;
    private int iZona;
    /**
     * Combo index of the selected nationality. It starts at 0, so a save with no selection change
     * uses the first nationality.
     */
    private int iNacionalidad;
    private int codigozona;
    private int codigonac;
    /**
     * Creation timestamp written to cli_fecre. obtenerFecha refreshes it on every inicializar, so
     * edits also write the time of the last reset.
     */
    private Timestamp fechaActual;
    private Date fechaNac;
    /**
     * Non-empty when the owner called buscaCliente. A successful save then passes the cédula back
     * to the owner through InterfaceClientes and disposes the dialog.
     */
    private String origen = "";
    private utLib ut = new utLib();
    private String cedulaint;
    /**
     * User passed to Login. It is only used there to decide whether the update-cédula button stays
     * visible.
     */
    private UsuarioVO usu;
    /**
     * foto and firma hold image file paths picked with the chooser. Empty means no image will be
     * saved.
     */
    private String foto;
    private String firma;

    /* Metodos */
    private void inicializar(boolean b) {
        // Activa o desactiva los controles
        init();
        // The cédula field follows the b passed in, before any permission override below.
        jTxtCedula.setEnabled(b);
        // With user level above 1 and pc_empresa equal to 3, the identity and personal fields
        // below are locked even in add mode. For example, level 2 with b=true locks names,
        // references and combos, and then re-enables phones, collection address, zone and address
        // after the second check.
        if (Conexion.getUsua().getNivel() > 1 && Conexion.getConf().getPc_empresa() == 3) {
            b = false;
        }

        // Always returns to the first tab so the cédula field can take focus.
        tp.setSelectedIndex(0);
        jTxtNombres.setEnabled(b);
        jTxtApellidos.setEnabled(b);
        jTxtRuc.setEnabled(b);
        jTxtDv.setEnabled(b);
        txtProfesion.setEnabled(b);
        jTxtFnacimiento.setEnabled(b);
        jTxtCredito.setEnabled(b);
        jTxtDircCodeudor.setEnabled(b);
        jTxtCorreo.setEnabled(b);
        jTxtTelefonoCodeu.setEnabled(b);
        jtxtNomCodeudor.setEnabled(b);
        jTxtCICo.setEnabled(b);
        jTxtRuc.setEnabled(b);
        jTxtTrabajo.setEnabled(b);
        txtNombresRef1.setEnabled(b);
        txtEmpRef1.setEnabled(b);
        txtTelRef1.setEnabled(b);
        txtDirref1.setEnabled(b);
        txtNombresRef2.setEnabled(b);
        txtEmpRef2.setEnabled(b);
        txtTelRef2.setEnabled(b);
        txtDirref2.setEnabled(b);
        txtNombresRef3.setEnabled(b);
        txtEmpRef3.setEnabled(b);
        txtTelRef3.setEnabled(b);
        txtDirref3.setEnabled(b);
        txtTelRef4.setEnabled(b);
        txtDirref4.setEnabled(b);
        txtNombresRef4.setEnabled(b);
        txtEmpRef4.setEnabled(b);
        jCmbNacionalidad.setEnabled(b);
        cmbCobrador.setEnabled(b);
        cmbVendedor.setEnabled(b);
        cmbCivil.setEnabled(b);
        cmbCiudad.setEnabled(b);
        rbFisica.setEnabled(b);
        rbJuridica.setEnabled(b);
        // This check forces b to true for the remaining fields. With level above 1 and pc_empresa
        // 3, even inicializar(false) leaves phones, address and zone editable, and it also enables
        // Grabar and Cancelar in the branch below.
        if(Conexion.getUsua().getNivel()>1 && Conexion.getConf().getPc_empresa() == 3){
            b=true;
        }
        jTxtTelefono.setEnabled(b);
        jTxtTelefono2.setEnabled(b);
        txtDircobrador.setEnabled(b);
        jCmbZona.setEnabled(b);
        jTxtDireccion.setEnabled(b);
        // Clears the image paths and previews so a new client does not inherit the previous
        // client's images.
        foto = "";
        firma = "";
        lbFoto.setIcon(null);
        lbFoto.repaint();
        lbFirma.setIcon(null);
        lbFirma.repaint();
        // Refreshes the timestamp that grabar writes to cli_fecre.
        obtenerFecha();
        if (b) {
            if (Conexion.getUsua().getNivel() > 1) {
                jBtnBorrar.setEnabled(false);
            }
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
            // RUC is never typed in editing mode, because calculoDV fills it from the cédula. The
            // DV stays editable for manual correction.
            jTxtRuc.setEnabled(false);
            jTxtDv.setEnabled(true);
            jTxtCedula.requestFocus();
        } else {
            // In locked mode only users at level 1 or below get the delete button. Grabar and
            // Cancelar are disabled, so their function keys do nothing, because a disabled button
            // ignores doClick.
            if (Conexion.getUsua().getNivel() > 1) {
                jBtnBorrar.setEnabled(false);
            } else {
                jBtnBorrar.setEnabled(true);
            }
            jBtnGrabar.setEnabled(false);
            jBtnCancelar.setEnabled(false);
        }
    }

    /*Inicializa controles*/
    private void init() {
        jTxtCodigo.setEnabled(false);
        // The code is cleared here and refilled by ultimoCodigo for adds or by a load for edits.
        jTxtCodigo.setValue(null);
        jTxtNombres.setText(null);
        jTxtApellidos.setText(null);
        // "0" is the empty value for the cédula. iscompleto, grabar and entercedula all treat "0"
        // as no cédula.
        jTxtCedula.setText("0");
        txtProfesion.setText(null);
        txtApodo.setText(null);
        jTxtRuc.setText(null);
        jTxtDv.setText("0");
        // The masked field gets "" as its value, so the getValue() cast to String in grabar still
        // works on a cleared form.
        jTxtFnacimiento.setValue("");
        jTxtDireccion.setText(null);
        jTxtCredito.setText("0");
        jTxtDircCodeudor.setText(null);
        jTxtCorreo.setText(null);
        jTxtTelefono.setText(null);
        jTxtTelefono2.setText(null);
        jTxtTelefonoCodeu.setText(null);
        jtxtNomCodeudor.setText(null);
        jTxtCICo.setText("0");
        jTxtRuc.setText("0");
        txtNombresRef1.setText(null);
        txtEmpRef1.setText(null);
        txtTelRef1.setText(null);
        txtDirref1.setText(null);
        txtNombresRef2.setText(null);
        txtEmpRef2.setText(null);
        txtTelRef2.setText(null);
        txtDirref2.setText(null);
        txtNombresRef3.setText(null);
        txtEmpRef3.setText(null);
        txtTelRef3.setText(null);
        txtDirref3.setText(null);
        txtNombresRef4.setText(null);
        txtEmpRef4.setText(null);
        txtTelRef4.setText(null);
        txtDirref4.setText(null);
        jTxtTrabajo.setText(null);
        txtCodeudor.setText(null);
        txtCicodeudor.setText(null);
        txtTelCodeudor.setText(null);
        txtCoconyuge.setText(null);
        txtCicoconyuge.setText(null);
        txtTelcoconyuge.setText(null);
        txtCodireccion.setText(null);
        // The dialog adds itself as a key listener on every reset, so the registrations pile up.
        // Its key methods are empty, so this has no visible effect.
        jPanelBotones.addKeyListener(this);
        jPanelBotones.setFocusable(true);
                
        // Selection resets happen after the text fields are cleared. The nationality and zone
        // combos are checked for items first, while cmbCivil always has its three fixed entries.
        cmbCivil.setSelectedIndex(0);
        
        if (jCmbNacionalidad.getItemCount() > 0) jCmbNacionalidad.setSelectedIndex(0);
        if (jCmbZona.getItemCount() > 0) jCmbZona.setSelectedIndex(0);
        txtDircobrador.setText(null);
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        } else {
            // An empty collector list only produces a warning. grabar then saves collector code 0,
            // because its combo parse is skipped.
            JOptionPane.showMessageDialog(null, "Favor seleccionar cobrador!!");
        }
        cmbVendedor.setSelectedIndex(0);
        // Clicking Física both selects it and runs its action handler, so every reset restores the
        // personal labels and moves focus to the name field.
        rbFisica.doClick();
    }

    /*Recupera las nacionalidades*/
    private void getNacionalidad() {
        // Rebuilds the collection on every call. If the query fails the exception is only printed
        // and the collection keeps whatever rows were read, possibly none.
        nacionalidades = new ArrayList();
        Collection nacionalidad = new ArrayList();
        try {
            Connection conn = Conexion.conectar();
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(" select nac_cod, nac_descri from nacionalidad ");
            while (rs.next()) {
                NacionalidadBean bean = new NacionalidadBean();
                bean.setCodigo(rs.getInt(1));
                // Descriptions are trimmed so the combo shows them without column padding.
                bean.setDescripcion(rs.getString(2).trim());
                nacionalidades.add(bean);
            }
            conn.close();
            st.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Recupera las Zonas*/
    private void getZonas() {
        // Same loading pattern as getNacionalidad, for the zona table into zonas, without trimming
        // descriptions. The zone combo itself is filled by addItemZona from DAOZona.
        zonas = new ArrayList();
        Collection nacionalidad = new ArrayList();
        try {
            Connection conn = Conexion.conectar();
            Statement st = conn.createStatement();
            ResultSet rs = st.executeQuery(" select zon_cod, zon_descri from zona ");
            while (rs.next()) {
                ZonaBean bean = new ZonaBean();
                bean.setCodigo(rs.getInt(1));
                bean.setDescripcion(rs.getString(2));
                zonas.add(bean);
            }
            conn.close();
            st.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Setea la nacinalidad seleccionada en el combo*/
    private void setNacinalidadSeleccionada() {

        // Turns the combo index into a bean by position. For example, index 2 selects the third
        // bean, and codigonac becomes that bean's own code, which need not be 3. An index of -1
        // (no selection) would throw ArrayIndexOutOfBoundsException.
        nacionalidad = (NacionalidadBean) nacionalidades.toArray()[iNacionalidad];
        codigonac = nacionalidad.getCodigo();
    }

    /*Setea la zona seleccionada en el combo*/
    private void setZonaSeleccionada() {
        // Same index-to-bean mapping as nationalities, using iZona and the zonas collection filled
        // by getZonas.
        zona = (ZonaBean) zonas.toArray()[iZona];
        codigozona = zona.getCodigo();
    }

    /*Busca el cliente por codigo*/
    private void buscarCliente() {
        // Looks up by numeric client code, and a code of 0 means do nothing. It fills the form
        // from the row. Then, in delete mode, it asks to confirm the deletion; in every other mode
        // it clicks Agregar, which clears what was just loaded.
        int id = Integer.parseInt(jTxtCodigo.getText().trim());
        if (id != 0) {

            try {
                Connection conn = Conexion.conectar();
                String sBusca = " select cli_cod,cli_nombre,cli_apelli,cli_cedula,cli_direc,cli_tel, ";
                sBusca = sBusca + " cli_telab,cli_nacion,cli_ruc,cli_dv,cli_lug,cli_credit,cli_esposa,cli_esdir, ";
                sBusca = sBusca + " cli_estel,cli_esci,cli_correo,cli_naci,cli_zona, cli_vendedor, cli_cobrador, cli_dircobro,cli_nombref1, cli_empref1, cli_telref1, cli_dirref1, cli_nombref2, cli_empref2, cli_telref2, cli_dirref2,cli_nombref3, cli_empref3, cli_telref3, cli_dirref3, cli_nombref4, cli_empref4, cli_telref4, cli_dirref4, cli_profesion, cli_tipopersona from clientes ";
                sBusca = sBusca + " where cli_cod =? ";
                PreparedStatement ps = conn.prepareStatement(sBusca);
                ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
                ResultSet rs = ps.executeQuery();
                boolean b = false;
                while (rs.next()) {
                    b = true;
                    jTxtCodigo.setText(rs.getString("cli_cod"));
                    // Core columns are trimmed without a null check, so a NULL in any of them
                    // throws NullPointerException, which the catch below shows as a message. The
                    // reference columns further down are null-checked.
                    jTxtNombres.setText(rs.getString("cli_nombre").trim());
                    jTxtApellidos.setText(rs.getString("cli_apelli").trim());
                    jTxtCedula.setText(rs.getString("cli_cedula").trim());
                    jTxtDireccion.setText(rs.getString("cli_direc").trim());
                    jTxtTelefono.setText(rs.getString("cli_tel").trim());
                    jTxtTelefono2.setText(rs.getString("cli_telab").trim());
                    // The stored cli_nacion is used directly as the combo index here, while
                    // buscarClienteced subtracts 1 from it.
                    jCmbNacionalidad.setSelectedIndex(rs.getInt("cli_nacion"));
                    jTxtRuc.setText(rs.getString("cli_ruc").trim());
                    jTxtDv.setText(rs.getString("cli_dv").trim());
                    jTxtTrabajo.setText(rs.getString("cli_lug").trim());
                    jTxtCredito.setValue(rs.getInt("cli_credit"));
                    jtxtNomCodeudor.setText(rs.getString("cli_esposa").trim());
                    jTxtDircCodeudor.setText(rs.getString("cli_esdir").trim());
                    jTxtTelefonoCodeu.setText(rs.getString("cli_estel").trim());
                    jTxtCICo.setValue(rs.getInt("cli_esci"));
                    jTxtCorreo.setText(rs.getString("cli_correo").trim());
                    SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat formatoFecha2 = new SimpleDateFormat("yyyy-MM-dd");
                    jTxtFnacimiento.setValue(rs.getString("cli_naci").trim());
                    // Rebuilding these combos with the stored codes selects the client's collector
                    // and seller; an unknown code falls back to the first entry.
                    addItemCobrador(rs.getInt("cli_cobrador"));
                    addItemVendedor(rs.getInt("cli_vendedor"));
                    txtDircobrador.setText(rs.getString("cli_dircobro").trim());
                                   
                    if(rs.getString("cli_nombref1")!=null){
                      txtNombresRef1.setText(rs.getString("cli_nombref1").trim());
                    }
                    if(rs.getString("cli_empref1")!=null){
                      txtEmpRef1.setText(rs.getString("cli_empref1").trim());
                    }
                    if(rs.getString("cli_telref1")!=null){
                      txtTelRef1.setText(rs.getString("cli_telref1").trim());
                    }
                    if(rs.getString("cli_dirref1")!=null){
                      txtDirref1.setText(rs.getString("cli_dirref1").trim());
                    }
                    if(rs.getString("cli_nombref2")!=null){
                      txtNombresRef2.setText(rs.getString("cli_nombref2").trim());
                    }
                    if(rs.getString("cli_empref2")!=null){
                      txtEmpRef2.setText(rs.getString("cli_empref2").trim());
                    }
                    if(rs.getString("cli_telref2")!=null){
                      txtTelRef2.setText(rs.getString("cli_telref2").trim());
                    }
                    if(rs.getString("cli_dirref2")!=null){
                      txtDirref2.setText(rs.getString("cli_dirref2").trim());
                    }
                    if(rs.getString("cli_nombref3")!=null){
                      txtNombresRef3.setText(rs.getString("cli_nombref3").trim());
                    }
                    if(rs.getString("cli_empref3")!=null){
                      txtEmpRef3.setText(rs.getString("cli_empref3").trim());
                    }
                    if(rs.getString("cli_telref3")!=null){
                      txtTelRef3.setText(rs.getString("cli_telref3").trim());
                    }
                    if(rs.getString("cli_dirref3")!=null){
                      txtDirref3.setText(rs.getString("cli_dirref3").trim());
                    }
                    if(rs.getString("cli_nombref4")!=null){
                      txtNombresRef4.setText(rs.getString("cli_nombref4").trim());
                    }
                    if(rs.getString("cli_empref4")!=null){
                      txtEmpRef4.setText(rs.getString("cli_empref4").trim());
                    }
                     if(rs.getString("cli_telref4")!=null){
                      txtTelRef4.setText(rs.getString("cli_telref4").trim());
                    }
                    if(rs.getString("cli_dirref4")!=null){
                      txtDirref4.setText(rs.getString("cli_dirref4").trim());
                    }
                    txtProfesion.setText(ut.trim(rs.getString("cli_profesion")));
                    // cli_tipopersona 0 means persona física and any other value jurídica. doClick
                    // also applies that mode's labels and field enabling.
                    if(rs.getInt("cli_tipopersona") == 0){
                       rbFisica.doClick();
                    }else{
                       rbJuridica.doClick();
                    }
                }
                ps.close();
                rs.close();
                conn.close();

                // A missing client gets the same message and reset in every mode.
                if (!b) {
                    if (OPCION == BORRAR) {
                        JOptionPane.showMessageDialog(this, "No existe el cliente");
                        jBtnAgregar.doClick();
                    } else {
                        JOptionPane.showMessageDialog(this, "No existe el cliente");
                        jBtnAgregar.doClick();
                    }
                } else {

                    if (OPCION == BORRAR) {
                        borrarCliente();
                    } else {
                        jBtnAgregar.doClick();
                    }
                }

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /*Te pide la confirmacion para borrar el cliente*/
    private void borrarCliente() {
        // Yes runs grabar, whose delete branch removes the row by the code currently in
        // jTxtCodigo. No just resets the form.
        int x = JOptionPane.showConfirmDialog(this, "¿Desea borrar el cliente?", "Registro  de clientes", JOptionPane.YES_NO_OPTION);
        if (x == JOptionPane.YES_OPTION) {
            grabar();
        } else {
            jBtnAgregar.doClick();
        }
    }
    /* grabar(); Realiza el grabado en la DB*/

    private void grabar() {
        // Person type is saved as 0 for física and 1 for jurídica, the same encoding the load
        // methods read back.
        int tipopersona=0;
         if (rbJuridica.isSelected()) {
                tipopersona=1; 
         }
        // Combo items have the form "code - text", built by the addItem methods. Splitting on " -
        // " and parsing the first part gives the code, for example "12 - PEREZ, JUAN" gives 12. An
        // empty combo leaves the code at 0.
        int codcobrador = 0;
        if (cmbCobrador.getItemCount() > 0) {
            String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String[] c = cod.split(" - ");
            codcobrador = Integer.parseInt(c[0]);
        }
        int codvendedor = 0;
        if (cmbVendedor.getItemCount() > 0) {
            String cod = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
            String[] c = cod.split(" - ");
            codvendedor = Integer.parseInt(c[0]);
        }
         int codciudad = 0;
        if (cmbCiudad.getItemCount() > 0) {
            String cod = cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
            String[] c = cod.split(" - ");
            codciudad = Integer.parseInt(c[0]);
        }
        
        int zona = 0;
        if (jCmbZona.getItemCount() > 0) {
            String cod = jCmbZona.getItemAt(jCmbZona.getSelectedIndex());
            String[] c = cod.split(" - ");
            zona = Integer.parseInt(c[0]);
        }
        try {
            // Conecta con la Base de Datos
            setNacinalidadSeleccionada();
            Connection conn = Conexion.conectar();
            // Add branch: check the code, check the cédula, insert, notify the owner or show a
            // message, save the images, then reset.
            if (OPCION == AGREGAR) {
                // isNonumero is true while the proposed code is unused. If another save has taken
                // it since ultimoCodigo ran, a fresh code is fetched. For example, 150 taken gives
                // the next max+1, such as 151.
                if(!isNonumero(Integer.parseInt(jTxtCodigo.getText()))){
                  ultimoCodigo();
                }
                // Inserts only when the cédula is filled, not "0", and not already present in
                // clientes. verificaCedula returns false on a query error, which also blocks the
                // insert.
                if((jTxtCedula.getText().length()> 0  && !jTxtCedula.getText().equals("0")) && verificaCedula()){
                    String sInsert = " insert into clientes (cli_cod,cli_codaso,cli_aso,cli_asosal,cli_nombre,cli_apelli, ";
                    sInsert = sInsert + "cli_cedula,cli_direc,cli_tel,cli_telab,cli_nacion,cli_ruc,cli_lug,cli_tipo,cli_obs,cli_creant,";
                    sInsert = sInsert + "cli_credit,cli_deusal,cli_sal,cli_dv,cli_esposa,cli_esdir,cli_estel,cli_esci,cli_fecre,cli_acucre,";
                    sInsert = sInsert + "cli_correo,cli_naci,cli_foto,cli_zona, cli_vendedor, cli_cobrador, cli_dircobro, cli_escivil, cli_nombref1,";
                    sInsert = sInsert + "cli_empref1, cli_telref1, cli_nombref2,cli_empref2, cli_telref2,cli_dirref1,cli_dirref2,";
                    sInsert = sInsert + "cli_nombref3,cli_empref3, cli_telref3,cli_dirref3,cli_nombref4,cli_empref4, cli_telref4,cli_dirref4, cli_ciudad,cli_profesion,cli_apodo, cli_tipopersona)";
                    // Literals fill the columns this form does not edit: cli_codaso, cli_aso,
                    // cli_asosal, cli_tipo, cli_obs, cli_creant, cli_deusal, cli_sal, cli_acucre
                    // and cli_foto. The 44 question marks follow the column list in order and
                    // match setters 1 to 44, so adding a column means editing the column list, the
                    // values list and every later index together.
                    sInsert = sInsert + " values (?,null,0,0,?,?,?,?,?,?,?,?,?,0,null,0,?,0,0,?,?,?,?,?,?,0,?,?,null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
                    PreparedStatement ps = conn.prepareStatement(sInsert);
                    ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
                    ps.setString(2, jTxtNombres.getText().toUpperCase());
                    ps.setString(3, jTxtApellidos.getText().toUpperCase());
                    ps.setString(4, jTxtCedula.getText().trim());
                    ps.setString(5, jTxtDireccion.getText().toUpperCase());
                    ps.setString(6, jTxtTelefono.getText().trim());
                    ps.setString(7, jTxtTelefono2.getText().trim());
                    ps.setInt(8, codigonac);
                    ps.setString(9, jTxtRuc.getText().trim());
                    ps.setString(10, jTxtTrabajo.getText().toUpperCase());
                    // Credit, DV and spouse C.I. are parsed as int. Non-numeric text throws
                    // NumberFormatException, which ends in the "Error al grabar cliente" message.
                    ps.setInt(11, Integer.parseInt(jTxtCredito.getText().trim()));
                    ps.setInt(12, Integer.parseInt(jTxtDv.getText().trim()));
                    ps.setString(13, jtxtNomCodeudor.getText().toUpperCase());
                    ps.setString(14, jTxtDircCodeudor.getText().toUpperCase());
                    ps.setString(15, jTxtTelefonoCodeu.getText().trim());
                    ps.setInt(16, Integer.parseInt(jTxtCICo.getText().trim()));
                    ps.setTimestamp(17, fechaActual);
                    ps.setString(18, jTxtCorreo.getText().trim());
                    // Stores the masked text, for example "25/12/1990", as a string in cli_naci.
                    ps.setString(19, (String) jTxtFnacimiento.getValue());
                    ps.setInt(20, zona);
                    ps.setInt(21, codvendedor);
                    ps.setInt(22, codcobrador);
                    ps.setString(23, txtDircobrador.getText());
                    ps.setInt(24, cmbCivil.getSelectedIndex());
                    ps.setString(25, txtNombresRef1.getText().toUpperCase());
                    ps.setString(26, txtEmpRef1.getText().toUpperCase());
                    ps.setString(27, txtTelRef1.getText().toUpperCase());
                    ps.setString(28, txtNombresRef2.getText().toUpperCase());
                    ps.setString(29, txtEmpRef2.getText().toUpperCase());
                    ps.setString(30, txtTelRef2.getText().toUpperCase());
                    ps.setString(31, txtDirref1.getText().toUpperCase());
                    ps.setString(32, txtDirref2.getText().toUpperCase());
                    ps.setString(33, txtNombresRef3.getText().toUpperCase());
                    ps.setString(34, txtEmpRef3.getText().toUpperCase());
                    ps.setString(35, txtTelRef3.getText());
                    ps.setString(36, txtDirref3.getText().toUpperCase());
                    ps.setString(37,txtNombresRef4.getText().toUpperCase() );
                    ps.setString(38, txtEmpRef4.getText().toUpperCase());
                    ps.setString(39, txtTelRef4.getText());
                    ps.setString(40, txtDirref4.getText().toUpperCase());
                    ps.setInt(41, codciudad);
                    ps.setString(42, txtProfesion.getText());
                    ps.setString(43, txtApodo.getText().toUpperCase());
                    ps.setInt(44, tipopersona);
                    ps.executeUpdate();
                    ps.close();
                    conn.close();
                    // When the form was opened for the owner, the owner gets the new cédula
                    // through its InterfaceClientes.buscaCliente, so the owner must implement that
                    // interface. The dialog is then disposed.
                    if (ut.trim(origen).length() > 0) {
                        ((InterfaceClientes) this.getOwner()).buscaCliente(jTxtCedula.getText());
                        dispose();
                    } else {
                        JOptionPane.showMessageDialog(this, "Cliente registrado satisfactoriamente");
                    }
                    // Images are saved after the insert and named after the cedula field, not the
                    // text box, for example "1234567 - firma".
                    if(firma != null && firma.length()>0){
                       ut.savImagen(cedula +" - firma", new ImageIcon(firma));
                    }
                    if(foto != null && foto.length()>0){
                       ut.savImagen(cedula +" - foto", new ImageIcon(foto));
                    }
                    // Prepares the form for the next client. The add branch reaches this reset
                    // only after a successful insert.
                    jBtnAgregar.doClick();
                }else{
                   JOptionPane.showMessageDialog(this, "Cedula Favor verificar cedula!!");
                }
            } else if (OPCION == MODIFICAR) {

                // The code goes into the WHERE clause by concatenation; Integer.parseInt makes
                // sure it is a plain number. The new cédula is written without the duplicate check
                // used for inserts.
                String sModifica = " update clientes set cli_nombre=?,cli_apelli=?,cli_cedula=?,cli_direc=? , ";
                sModifica = sModifica + "  cli_tel=?, cli_telab=?, cli_nacion=?, cli_ruc=?,cli_lug=?,cli_credit=? ,";
                sModifica = sModifica + " cli_dv=?,cli_esposa=?,cli_esdir=?,cli_estel=?,cli_esci=?,cli_fecre=?, cli_correo=?,";
                sModifica = sModifica + " cli_naci=?,cli_zona=?, cli_vendedor=?, cli_cobrador=?, cli_dircobro=?, cli_escivil=?,cli_nombref1=?,";
                // 43 placeholders. They are set in the same order as the insert's setters, shifted
                // by one because cli_cod is not among them.
                sModifica = sModifica + "cli_empref1=?, cli_telref1=?, cli_nombref2=?, cli_empref2=?, cli_telref2=?,cli_dirref1=?,cli_dirref2=?,cli_nombref3=?,cli_empref3=?, cli_telref3=?,cli_dirref3=?,cli_nombref4=?,cli_empref4=?, cli_telref4=?,cli_dirref4=?, cli_ciudad=?, cli_profesion=?, cli_apodo=?, cli_tipopersona=? ";
                sModifica = sModifica + " where cli_cod=" + Integer.parseInt(jTxtCodigo.getText());
                PreparedStatement ps = conn.prepareStatement(sModifica);
                ps.setString(1, jTxtNombres.getText().toUpperCase());
                ps.setString(2, jTxtApellidos.getText().toUpperCase());
                ps.setString(3, jTxtCedula.getText().trim());
                ps.setString(4, jTxtDireccion.getText().toUpperCase());
                ps.setString(5, jTxtTelefono.getText().trim());
                ps.setString(6, jTxtTelefono2.getText().trim());
                ps.setInt(7, codigonac);
                ps.setString(8, jTxtRuc.getText().trim());
                ps.setString(9, jTxtTrabajo.getText().toUpperCase());
                ps.setInt(10, Integer.parseInt(jTxtCredito.getText().trim()));
                ps.setInt(11, Integer.parseInt(jTxtDv.getText().trim()));
                ps.setString(12, jtxtNomCodeudor.getText().toUpperCase());
                ps.setString(13, jTxtDircCodeudor.getText().toUpperCase());
                ps.setString(14, jTxtTelefonoCodeu.getText().trim());
                ps.setInt(15, Integer.parseInt(jTxtCICo.getText().trim()));
                ps.setTimestamp(16, fechaActual);
                ps.setString(17, jTxtCorreo.getText().trim());
                ps.setString(18, (String) jTxtFnacimiento.getValue());
                ps.setInt(19, zona);
                ps.setInt(20, codvendedor);
                ps.setInt(21, codcobrador);
                ps.setString(22, txtDircobrador.getText());
                ps.setInt(23, cmbCivil.getSelectedIndex());
                ps.setString(24, txtNombresRef1.getText().toUpperCase());
                ps.setString(25, txtEmpRef1.getText().toUpperCase());
                ps.setString(26, txtTelRef1.getText().toUpperCase());
                ps.setString(27, txtNombresRef2.getText().toUpperCase());
                ps.setString(28, txtEmpRef2.getText().toUpperCase());
                ps.setString(29, txtTelRef2.getText().toUpperCase());
                ps.setString(30, txtDirref1.getText().toUpperCase());
                ps.setString(31, txtDirref2.getText().toUpperCase());
                ps.setString(32, txtNombresRef3.getText().toUpperCase());
                ps.setString(33, txtEmpRef3.getText().toUpperCase());
                ps.setString(34, txtTelRef3.getText());
                ps.setString(35, txtDirref3.getText().toUpperCase());
                ps.setString(36,txtNombresRef4.getText().toUpperCase() );
                ps.setString(37, txtEmpRef4.getText().toUpperCase());
                ps.setString(38, txtTelRef4.getText());
                ps.setString(39, txtDirref4.getText().toUpperCase());
                ps.setInt(40, codciudad);
                ps.setString(41, txtProfesion.getText());
                ps.setString(42, txtApodo.getText().toUpperCase());
                ps.setInt(43, tipopersona);
                ps.executeUpdate();
                ps.close();
                conn.close();
                if (ut.trim(origen).length() > 0) {
                    ((InterfaceClientes) this.getOwner()).buscaCliente(jTxtCedula.getText());
                    dispose();
                } else {
                    JOptionPane.showMessageDialog(this, "Cliente modificado satisfactoriamente");
                }
                if(firma != null && firma.length()>0){
                       ut.savImagen(cedula +" - firma", new ImageIcon(firma));
                }
                if(foto != null && foto.length()>0){
                       ut.savImagen(cedula +" - foto", new ImageIcon(foto));
                }
                jBtnAgregar.doClick();
            } else if (OPCION == BORRAR) {
                // Deletes by client code, the code loaded before borrarCliente asked for
                // confirmation.
                String sBorra = " delete from clientes where cli_cod = ? ";
                PreparedStatement ps = conn.prepareStatement(sBorra);
                ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
                ps.executeUpdate();
                ps.close();
                conn.close();
                JOptionPane.showMessageDialog(this, "Cliente borrado satisfactoriamente");
                jBtnAgregar.doClick();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al grabar cliente: " + e.getMessage());
            e.printStackTrace();
            return;
        }

        // This runs after every mode unless an error occurred, so a form opened with origen
        // closes once the save is done.
        if (ut.trim(origen).length() > 0) {
            origen = "";
            dispose();
        }
    }
    //calcula el dv y lo setea

    private void calculoDV(String cedula) {
        // The RUC field takes the cédula as given, and the DV comes from CalculoRuc with 11 as its
        // second argument.
        jTxtRuc.setText(cedula);
        CalculoRuc cr = new CalculoRuc();
        dv = cr.Pa_Calcular_Dv_11_A(cedula, 11);
        jTxtDv.setText(String.valueOf(dv));
    }

    /*Ultimo codigo del cliente ingresado*/
    private void ultimoCodigo() {
        // Proposes max(cli_cod)+1 as the next code. On an empty table max is NULL, getInt returns
        // 0, and the branch below turns it into code 1. A table whose highest code is 149 gives
        // 150.
        Connection conn = Conexion.conectar();
        try {
            String ult = " select max(cli_cod)+1 as cli_codigo from clientes ";
            PreparedStatement ps = conn.prepareStatement(ult);
            ps.executeQuery();
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                int ultimo = rs.getInt("cli_codigo");
                if (ultimo == 0) {
                    jTxtCodigo.setText(String.valueOf(ultimo + 1));
                }else{
                    jTxtCodigo.setText(String.valueOf(rs.getInt("cli_codigo")));
                }
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Cierra el formulario*/
    private void salir() {
        // DialogoAviso is opened modal and read after show() returns. Only RET_OK closes the form.
        DialogoAviso d = new DialogoAviso(this, true, "Desea Salir?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }

    /*Fecha del sistema*/
    private void obtenerFecha() {
        // Captures the current time as a JDBC Timestamp for cli_fecre.
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        java.sql.Timestamp timestamp = new Timestamp(date.getTime());
        fechaActual = timestamp;
    }

    /**
     * Empty KeyListener and MouseListener methods. init registers this dialog on jPanelBotones, so
     * it receives those events and ignores them.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Receives a client as a ClienteBean and switches to modify mode, so a later Grabar runs the
     * update branch. It copies the bean into the fields, then buscarClienteced reloads the same
     * client by cédula from the database. That reload overwrites most of these values and also
     * loads city, civil status, nationality, images and guarantor.
     */
    @Override
    public void VisualizarCliente(ClienteBean cliente) {
        OPCION = MODIFICAR;
        jTxtCodigo.setValue(cliente.getCli_cod());
        jTxtNombres.setText(cliente.getCli_nombre().trim());
        txtProfesion.setText(ut.trim(cliente.getCli_profesion()));
        jTxtApellidos.setText(cliente.getCli_apelli().trim());
        jTxtCedula.setText(cliente.getCli_cedula());
        jTxtRuc.setText(cliente.getCli_ruc());
        jTxtDv.setText(cliente.getCli_dv());
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatoFecha2 = new SimpleDateFormat("yyyy-MM-dd");
        jTxtFnacimiento.setText(cliente.getCli_naci().trim());
        jTxtDireccion.setText(cliente.getCli_direc());
        addItemZona(cliente.getCli_zona());   
        jTxtTrabajo.setText(cliente.getCli_lug());
        jTxtTelefono2.setText(cliente.getCli_telab());
        jTxtCorreo.setText(cliente.getCli_correo());
        // The credit arrives as a number object. It is rounded through ut.redondeoCompleto and
        // parsed back to int for the integer field.
        jTxtCredito.setValue(Integer.parseInt(ut.redondeoCompleto(cliente.getCli_credit().doubleValue())));           
        jtxtNomCodeudor.setText(cliente.getCli_esposa());
        jTxtDircCodeudor.setText(cliente.getCli_esdir());
        jTxtTelefonoCodeu.setText(cliente.getCli_estel());
        jTxtCICo.setValue(cliente.getCli_esci());
        addItemCobrador(cliente.getCli_cobrador());
        addItemVendedor(cliente.getCli_vendedor());
        txtDircobrador.setText(cliente.getCli_dircobro().trim());
        if(cliente.getCli_nombref1()!= null){
                      txtNombresRef1.setText(cliente.getCli_nombref1().trim());
                    }
         if(cliente.getCli_empref1()!= null){
                      txtEmpRef1.setText(cliente.getCli_empref1().trim());
                    }
          if(cliente.getCli_telref1()!= null){
                      txtTelRef1.setText(cliente.getCli_telref1().trim());
                    }
         if(cliente.getCli_dirref1()!= null){
                      txtDirref1.setText(cliente.getCli_dirref1().trim());
                    }
           if(cliente.getCli_nombref2()!= null){
                      txtNombresRef2.setText(cliente.getCli_nombref2().trim());
                  }
            if(cliente.getCli_empref2()!= null){
                      txtEmpRef2.setText(cliente.getCli_empref2().trim());
                  }
            if(cliente.getCli_telref2()!= null){
                      txtTelRef2.setText(cliente.getCli_telref2().trim());
                  }
               if(cliente.getCli_dirref2()!= null){
                      txtDirref2.setText(cliente.getCli_dirref2().trim());
                  }
                if(cliente.getCli_nombref3()!= null){
                      txtNombresRef3.setText(cliente.getCli_nombref3().trim());
                    }
           
           if(cliente.getCli_empref3()!= null){
                      txtEmpRef3.setText(cliente.getCli_empref3().trim());
                    }
            if(cliente.getCli_telref3()!= null){
                      txtTelRef3.setText(cliente.getCli_telref3().trim());
                    }
              if(cliente.getCli_dirref3()!= null){
                      txtDirref3.setText(cliente.getCli_dirref3().trim());
                    }
              if(cliente.getCli_nombref4()!= null){
                      txtNombresRef4.setText(cliente.getCli_nombref4().trim());
                    }
              if(cliente.getCli_empref4()!= null){
                      txtEmpRef4.setText(cliente.getCli_empref4().trim());
                    }
                if(cliente.getCli_telref4()!= null){
                      txtTelRef4.setText(cliente.getCli_telref4().trim());
                    }
                if(cliente.getCli_dirref4()!= null){
                      txtDirref4.setText(cliente.getCli_dirref4().trim());
                    }
       // Must run after the cédula field is set above, because the reload searches by that text.
       buscarClienteced();
    }
    
    /**
     * Returns true when no client has the typed cédula. The column is trimmed in SQL and compared
     * with the raw field text. On a query error it shows a message and returns false, the same as
     * a duplicate.
     */
    private boolean verificaCedula(){
        DB.conecta();
        boolean ok=false;
        try{
           String sql = "select cli_cedula from clientes where trim(cli_cedula)=?";
           DB.executeSqlPs(sql);
           DB.stmt.setString(1, jTxtCedula.getText());
           ResultSet rs = DB.stmt.executeQuery();
           if(rs.next())
              ok=false;
           else
              ok = true;
        }catch(Exception e){
          JOptionPane.showMessageDialog(null,"Error al buscar cedula!!");
          e.printStackTrace();
        }finally{
          // Disconnects in finally, so the shared DB connection is released on both success and
          // failure.
          DB.desconecta();
        }
        return ok;
      }
    /**
     * Rebuilds the seller combo from DAOEmpleado.listaEmpl as "code - surname, name". With a
     * positive code it selects the matching entry: code 7 in a list with codes 3, 7, 9 selects
     * index 1. With no match it selects index 0. With code 0 there is no explicit selection, and
     * the combo model selects the first item added.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if(cod > 0){
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());

            }
        }
    }

    /**
     * Same as addItemVendedor, but filled from DAOEmpleado.ListCobrador for the collector combo.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }

    @Override
    public void buscaCliente(String origen) {
        // The owner sets this before showing the dialog. A non-empty value makes grabar report the
        // saved cédula back and close.
        this.origen = origen;
    }

    /**
     * Loads a client by trimmed cédula and fills every field, combo, image and the person-type
     * mode. It locks the cédula field and records the cédula for image names. In delete mode it
     * asks to confirm for each matching row. Afterwards it loads the guarantor and either focuses
     * the names or, if nothing matched, resets the form.
     */
    private void buscarClienteced() {
        Connection conn = Conexion.conectar();
        try {
            String sBusca = " select cli_cod,cli_nombre,cli_apelli,cli_cedula,cli_direc,cli_tel, ";
            sBusca = sBusca + " cli_telab,cli_nacion,cli_ruc,cli_dv,cli_lug,cli_credit,cli_esposa,cli_esdir, ";
            sBusca = sBusca + " cli_estel,cli_esci,cli_correo,cli_naci,cli_zona, cli_vendedor, cli_cobrador, cli_dircobro, cli_nombref1,cli_empref1,cli_telref1, cli_dirref1, cli_nombref2,cli_empref2,cli_telref2, cli_dirref2, cli_nombref3,cli_empref3,cli_telref3, cli_dirref3, cli_nombref4,cli_empref4,cli_telref4, cli_dirref4, cli_ciudad, cli_escivil, cli_profesion, cli_apodo, cli_tipopersona from clientes ";
            sBusca = sBusca + " where trim(cli_cedula) =? ";
            PreparedStatement ps = conn.prepareStatement(sBusca);
            ps.setString(1, ut.trim(jTxtCedula.getText()));
            ResultSet rs = ps.executeQuery();
            boolean b = false;
            while (rs.next()) {
                b = true;
                jTxtCedula.setEnabled(false);
                jTxtCodigo.setText(rs.getString("cli_cod"));
                jTxtNombres.setText(rs.getString("cli_nombre").trim());
                txtProfesion.setText(ut.trim(rs.getString("cli_profesion")));
                jTxtApellidos.setText(rs.getString("cli_apelli").trim());
                jTxtCedula.setText(rs.getString("cli_cedula").trim());
                // Set before the images are read below, because they are looked up by this cédula.
                cedula = ut.trim(jTxtCedula.getText());
                jTxtDireccion.setText(rs.getString("cli_direc").trim());
                jTxtTelefono.setText(rs.getString("cli_tel").trim());
                jTxtTelefono2.setText(rs.getString("cli_telab").trim());
                jTxtRuc.setText(rs.getString("cli_ruc").trim());
                jTxtDv.setText(rs.getString("cli_dv").trim());
                jTxtTrabajo.setText(rs.getString("cli_lug").trim());
                jTxtCredito.setValue(rs.getInt("cli_credit"));
                jtxtNomCodeudor.setText(rs.getString("cli_esposa").trim());
                jTxtDircCodeudor.setText(rs.getString("cli_esdir").trim());
                jTxtTelefonoCodeu.setText(rs.getString("cli_estel").trim());
                jTxtCICo.setValue(rs.getInt("cli_esci"));
                jTxtCorreo.setText(rs.getString("cli_correo").trim());
                SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat formatoFecha2 = new SimpleDateFormat("yyyy-MM-dd");
                jTxtFnacimiento.setValue(ut.trim(rs.getString("cli_naci")));
                addItemCobrador(rs.getInt("cli_cobrador"));
                addItemVendedor(rs.getInt("cli_vendedor"));
                // City, zone, civil status and nationality are restored here, unlike in
                // buscarCliente.
                addItemCiudad(rs.getInt("cli_ciudad"));
                addItemZona(rs.getInt("cli_zona"));
                cmbCivil.setSelectedIndex(rs.getInt("cli_escivil"));
                // Subtracting 1 maps nationality codes to combo positions, assuming codes start at
                // 1 and follow the list order: cli_nacion 1 selects index 0, 3 selects index 2. A
                // stored 0 would give -1, which JComboBox accepts as no selection.
                jCmbNacionalidad.setSelectedIndex(rs.getInt("cli_nacion")-1);
                txtDircobrador.setText(rs.getString("cli_dircobro").trim());
                if(rs.getString("cli_nombref1")!= null){
                   txtNombresRef1.setText(rs.getString("cli_nombref1").trim());
                }

                if(rs.getString("cli_empref1")!= null){
                   txtEmpRef1.setText(rs.getString("cli_empref1").trim());
                }
                if(rs.getString("cli_telref1")!= null){
                   txtTelRef1.setText(rs.getString("cli_telref1").trim());
                }
                if(rs.getString("cli_dirref1")!= null){
                   txtDirref1.setText(rs.getString("cli_dirref1").trim());
                }
                if(rs.getString("cli_nombref2")!= null){
                   txtNombresRef2.setText(rs.getString("cli_nombref2").trim());
                }
                if(rs.getString("cli_empref2")!= null){
                   txtEmpRef2.setText(rs.getString("cli_empref2").trim());
                }
                if(rs.getString("cli_telref2")!= null){
                   txtTelRef2.setText(rs.getString("cli_telref2").trim());
                }
                if(rs.getString("cli_dirref2")!= null){
                   txtDirref2.setText(rs.getString("cli_dirref2").trim());
                }
                if(rs.getString("cli_nombref3")!= null){
                   txtNombresRef3.setText(rs.getString("cli_nombref3").trim());
                }
                if(rs.getString("cli_empref3")!= null){
                   txtEmpRef3.setText(rs.getString("cli_empref3").trim());
                }
                if(rs.getString("cli_telref3")!= null){
                   txtTelRef3.setText(rs.getString("cli_telref3").trim());
                }
                if(rs.getString("cli_dirref3")!= null){
                   txtDirref3.setText(rs.getString("cli_dirref3").trim());
                }
                if(rs.getString("cli_nombref4")!= null){
                   txtNombresRef4.setText(rs.getString("cli_nombref4").trim());
                }
                if(rs.getString("cli_empref4")!= null){
                   txtEmpRef4.setText(rs.getString("cli_empref4").trim());
                }
                if(rs.getString("cli_telref4")!= null){
                   txtTelRef4.setText(rs.getString("cli_telref4").trim());
                }
                if(rs.getString("cli_dirref4")!= null){
                   txtDirref4.setText(rs.getString("cli_dirref4").trim());
                }
                txtApodo.setText(ut.trim(rs.getString("cli_apodo")).toUpperCase());
                // Images are read by the names grabar used, "<cédula> - foto" and "<cédula> -
                // firma", and scaled to the label size.
                lbFoto.setIcon(ajustarImagen(ut.recImagen(cedula +" - foto")));
                lbFoto.repaint();
                lbFirma.setIcon(ajustarImagen(ut.recImagen(cedula +" - firma")));
                lbFirma.repaint();
                if(rs.getInt("cli_tipopersona") == 0){
                    rbFisica.doClick();
                }else{
                    rbJuridica.doClick();
                }
                
                // The delete confirmation runs inside the result loop, before the statement and
                // connection are closed.
                if (OPCION == BORRAR) {
                    borrarCliente();
                }

            }
            // Runs even when no client matched; it then looks up pagarés for the text left in the
            // cédula field.
            carGarante();
            ps.close();
            rs.close();
            conn.close();

            if (!b) {
                if (OPCION == BORRAR) {
                        JOptionPane.showMessageDialog(this, "No existe el cliente");
                        jBtnAgregar.doClick();
                } else {
                    JOptionPane.showMessageDialog(this, "No existe el cliente");
                    jBtnAgregar.doClick();
                }
            } else {
               jTxtNombres.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Shared function-key map for the input fields: F3 delete, F5 save, F7 client search, F8
     * cancel, F11 exit. It acts by clicking the buttons, and a disabled button ignores doClick, so
     * F5 does nothing while Grabar is disabled.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            jBtnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F7) {
            // The search dialog is created with this dialog as owner and is shown again from
            // scratch on every F7.
            DlgBuscadorCiente buscar = new DlgBuscadorCiente(this, true, "Buscador de clientes");
            buscar.setVisible(true);
        }
    }

    /**
     * Fails when the name is empty or the cédula is empty or "0". The message mentions only the
     * name, and focus goes to the cédula.
     */
    private boolean iscompleto() {
        boolean ok = true;
        if (jTxtNombres.getText().length() <= 0 || jTxtCedula.getText().equals("0") || jTxtCedula.getText().length() <=0) {
              JOptionPane.showMessageDialog(this, "Favor verificar Nombre !!!");
              jTxtCedula.requestFocus();
             ok = false;
        } 
        return ok;
    }

    /**
     * Returns true when no client uses the given code. The int is concatenated into the SQL, so
     * only digits and a sign can appear there. On error it returns false, which makes grabar fetch
     * a fresh code.
     */
    private boolean isNonumero(int numero) {
         boolean ok = true;
        DB.conecta();
        try {
            String sql = "select cli_cod from clientes where cli_cod="+numero;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                ok = false;
            } else {
                ok = true;
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar numero"+e.getMessage());
            e.printStackTrace();
            ok = false;
        } finally {
            DB.desconecta();
        }
        return ok;
    }
     /**
      * Finds the guarantor from the client's pagarés. DAOPagare.buscaulMax runs with the cédula
      * text, and its result is passed to DAOPagare.buscaulCod to get one pagaré. A codeudor cédula
      * that is null, blank or "0" is skipped. Otherwise that codeudor is looked up as a client,
      * and if its code is positive its name, phones, address, spouse and spouse C.I. fill the
      * read-only fields. The credit number is shown whenever a codeudor cédula exists, even if
      * that client is not found.
      */
     private void carGarante(){
        PagareVO pagare = DAOPagare.buscaulCod(DAOPagare.buscaulMax(jTxtCedula.getText()));
        ClienteVO codeu = new ClienteVO();
        codeu.setCedula(pagare.getPa_cedcodeudor());
        if(pagare.getPa_cedcodeudor() != null && ut.trim(pagare.getPa_cedcodeudor()).length()>0 && !ut.trim(pagare.getPa_cedcodeudor()).equals("0")){
            codeu =DAOCliente.buscarCliente(codeu);
            if(codeu.getCodigo() > 0){
                txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());
                txtTelCodeudor.setText(codeu.getTelefono());
                txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                txtTelcoconyuge.setText(codeu.getTelcodeudor());
            }
            lbNumcredito.setText(String.valueOf(pagare.getPa_numcredito()));
        }
    }

    /**
     * Hides the update-cédula button for any user whose level is not 1 unless the usuario argument
     * is 1989. A null user leaves the button visible.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usua;
        if(usu != null && usu.getNivel() != 1 && usuario != 1989){
            btnActualizaci.setVisible(false);
        }
    }
    
     /**
      * Same rebuild-and-select logic as addItemVendedor, for cities from DAOCiudad as "code -
      * name". grabar parses the code back out of that text.
      */
     private void addItemCiudad(int cod) {
        cmbCiudad.removeAllItems();
        CiudadVO ciudad = new CiudadVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO v = lista.get(i);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCiudad.setSelectedIndex(index);
        } else {
            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for (int c = 0; c < lista.size(); c++) {
                CiudadVO v = lista.get(c);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));

            }
        }
    }
    /**
     * Same rebuild-and-select logic for zones from DAOZona as "code - description". grabar saves
     * the parsed code as cli_zona.
     */
    private void addItemZona(int cod) {
        jCmbZona.removeAllItems();
        ZonaVO zona = new ZonaVO();
        if (cod > 0) {
            zona.setCodigo(cod);
        }
        if (zona.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                jCmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (zona.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            jCmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                jCmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

            }
        }
    }

    /**
     * Scales any image to 380x360 with the default algorithm, so pictures with other proportions
     * are stretched to fit the photo label.
     */
    private ImageIcon ajustarImagen(ImageIcon ico) {
        return new ImageIcon(ico.getImage().getScaledInstance(380, 360, Image.SCALE_DEFAULT));
    }

    /**
     * Checks a typed cédula. A new one gets its RUC and DV computed; for a value with "/" only the
     * part before it is used, so "80012345/2" computes from "80012345". Then names get focus and
     * the cédula is locked. An existing cédula asks whether to modify: yes loads it and then sets
     * MODIFICAR, so the load still runs under the previous mode; no returns to the cédula. A blank
     * or "0" cédula is rejected.
     */
    private void entercedula(){
        if (ut.trim(jTxtCedula.getText()).length() > 0 && !ut.trim(jTxtCedula.getText()).equals("0")){
            if(verificaCedula()){
                cedula = jTxtCedula.getText().trim();
                if(cedula.contains("/")){
                  String[] rucjuridico = cedula.split("/");
                  calculoDV(rucjuridico[0]);
                }else{
                    calculoDV(cedula);
                }
                 jTxtNombres.requestFocus();
                 jTxtCedula.setEnabled(false);
            }else{
               DialogoAviso d = new DialogoAviso(this, true, "Cliente ya ingresado desea modificar?");
               d.show();
               if(d.getReturnStatus()==DialogoAviso.RET_OK){
                   //modificar
                   buscarClienteced();
                   OPCION = MODIFICAR;
              }else{
               jTxtCedula.requestFocus();
              }
           }
         }else{
           JOptionPane.showMessageDialog(null,"Favor ingresa cedula !!!");
           jTxtCedula.requestFocus();
       }
   }
}
