/*
 * Loads initial inventory one product at a time. The user types a product code, and the form looks
 * the product up in productos and its lot in depstock. Two flags steer the save: EXISTE says
 * whether buscaprod found the product, and OPERACION says whether buscStock found the lot; sto
 * keeps the stock read at lookup for the stock arithmetic in carProducto. grabar checks the fields
 * and fills prod through carProducto. It then writes the product row, the image, history rows, the
 * depstock row and any sub-unit rows, and inicializa resets the form. Every combo holds "code -
 * description" strings that carProducto splits back into numeric codes, and every key handler
 * passes function keys to botonGen.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOTipoCantidad;
import Controler.DAOUbicacion;
import Controler.DAOUnidad;

import Model.CategoriasVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UbicacionVO;
import Model.UnidadVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Also implements InterfaceProductos, whose locProducto lets another window load a code and lot
 * into this form.
 */
public class FormInventarioJoyeria extends javax.swing.JDialog implements InterfaceProductos{

    /**
     * Helper used for number parsing and formatting, key filtering, upper-casing, the current date
     * and the machine name.
     */
    private utGen ut = new utGen();
    /**
     * Product being edited. It is null after inicializa, set by buscaprod when the code exists,
     * and replaced by a fresh VO in grabar's new-lot branch. btnBorrar and the image methods read
     * its code.
     */
    private ProductosVO prod;
    /**
     * 1 means the lot was not found, so the save adds a depstock row through DAODepstock.alta. 2
     * means buscStock found the lot, so the save goes through DAODepstock.modifica.
     */
    private int OPERACION = 1;
    /**
     * 0 means the code is not in productos, so the save inserts it through gProducto. 1 means
     * buscaprod found it, so the save updates it through mProducto.
     */
    private int EXISTE = 0;
    /**
     * Sub-unit dialog opened from the unit combo. grabar copies its getCantidades list into
     * unidades and then sets this back to null.
     */
    private AbmCant cant;
    /**
     * Sub-unit rows waiting to be written. grabar fills this list, writes it, and clears it after
     * a save.
     */
    private List<TipoCantidadVO> unidades = new ArrayList<TipoCantidadVO>();
    /**
     * Product stock read by buscaprod. carProducto adds to it or corrects it to get the new
     * product stock.
     */
    private double sto = 0;
    /**
     * Read once when the dialog is built. txtPbaseFocusLost uses its int_pventa1por percentage to
     * derive the purchase price, so a rate changed elsewhere is not seen until the dialog is built
     * again.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Strict parsing with this pattern is how carProducto checks the expiry text before storing
     * it.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Path of the image picked with btnFoto. An empty string means no new image, and grabar stores
     * the file only when the length is above zero.
     */
    private String direccion = "";

    /** Creates new form FormInventarioJoyeria */
    public FormInventarioJoyeria(java.awt.Frame parent, boolean modal) {
        // The order matters. The combos must be filled before inicializa, because inicializa
        // selects index 0 of the unit combo, and that throws on an empty combo.
        super(parent, modal);
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        verImpfis();
    }

    /**
     * Builds every widget on absolute layouts and wires each event to its handler method below.
     * The main panel holds the core fields and buttons; jPanel2 holds unit, laboratory,
     * application, extra prices, lot, expiry and location.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtPbase = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jpImpfis = new javax.swing.JPanel();
        chkImppro = new javax.swing.JCheckBox();
        foto = new javax.swing.JLabel();
        btnFoto = new javax.swing.JButton();
        jLabel19 = new javax.swing.JLabel();
        txtCantMinima = new javax.swing.JTextField();
        cmbIva = new javax.swing.JComboBox();
        jLabel13 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cmbCategoria = new javax.swing.JComboBox();
        btnBorrar = new javax.swing.JButton();
        jLabel18 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtAplicacion = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtCompocision = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        cmbUnidad = new javax.swing.JComboBox();
        jLabel14 = new javax.swing.JLabel();
        cmbLaboratorio = new javax.swing.JComboBox();
        txtPminimo = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtPmayor = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        txtPcredito = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtLote = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        // The MaskFormatter constructor declares ParseException, which is why these statements sit
        // in a try. The catch is empty, so an exception here skips the rest of this block without
        // any message.
        try{
            // Each # accepts one digit, which gives a fixed dd/dd/dddd shape for the expiry field.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);

            cmbUbicacion = new javax.swing.JComboBox();
            jLabel12 = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout takes x, y, width and height in AbsoluteConstraints; -1 keeps the
            // component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setText("CODIGO");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // EXISTE is 0 here, so the code field starts with the text "0".
            txtCodigo.setText(EXISTE + "");
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }
            });
            // Code field listeners: focus selects all text, leaving focus fills an empty code with
            // "0", Enter or Down runs the lookup, and each key release upper-cases the text.
            jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 120, -1));
            jLabel3.setText("DETALLE");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

            txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDetalleKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDetalleKeyTyped(evt);
                }
            });
            jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 280, -1));
            jLabel8.setText("CANT.");
            jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, -1));

            txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }
            });
            txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, 120, -1));
            jLabel9.setText("P. COMPRA");
            jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, -1, -1));

            txtPcompra.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPcompra.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPcompraFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPcompraFocusLost(evt);
                }
            });
            txtPcompra.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPcompraKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPcompraKeyTyped(evt);
                }
            });
            jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 290, 120, -1));
            jLabel10.setText("P. BASE");
            jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

            txtPbase.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPbase.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPbaseFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPbaseFocusLost(evt);
                }
            });
            txtPbase.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPbaseKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPbaseKeyTyped(evt);
                }
            });
            jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 260, 120, -1));
            btnGrabar.setFont(new java.awt.Font("Arial", 1, 12));
            btnGrabar.setText("F5 GRABAR");
            btnGrabar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGrabarActionPerformed(evt);
                }
            });
            btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnGrabarKeyPressed(evt);
                }
            });
            jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 340, -1, -1));
            btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnCancelar.setText("F10 CANCELAR");
            btnCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
            btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 340, -1, -1));

            btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); 
            btnSalir.setText("F11 SALIR");
            btnSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
            jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 340, -1, -1));

            jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Checked means pro_imppro 0 on save, and buscaprod checks it again when the stored
            // value is 0.
            chkImppro.setSelected(true);
            chkImppro.setText("I. pro");
            jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

            // The panel holding the checkbox is shown or hidden by verImpfis, depending on the
            // control-panel setting.
            jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

            foto.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jPanel1.add(foto, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 240, 130));

            btnFoto.setText("IMAGEN");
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
            jPanel1.add(btnFoto, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 150, -1, -1));

            jLabel19.setText("CANT. MINIMA");
            jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

            txtCantMinima.setHorizontalAlignment(JTextField.CENTER);
            txtCantMinima.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCantMinimaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCantMinimaFocusLost(evt);
                }
            });
            txtCantMinima.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCantMinimaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCantMinimaKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantMinima, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 110, 100, -1));

            // Item order is tied to code: carProducto maps the labels to 5, 10 and 0, and
            // buscaprod selects index 0, 1 or 2 for those stored values.
            cmbIva.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "5%", "10%", "EXCENTA" }));
            cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbIvaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, 170, -1));

            jLabel13.setText("IVA");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

            jLabel11.setText("CATEGORIA");
            jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

            // With focus requests turned off, a mouse click does not focus the combo by itself;
            // cmbCategoriaMouseClicked asks for focus explicitly.
            cmbCategoria.setRequestFocusEnabled(false);
            cmbCategoria.setVerifyInputWhenFocusTarget(false);
            cmbCategoria.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    cmbCategoriaMouseClicked(evt);
                }
            });
            cmbCategoria.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    cmbCategoriaFocusGained(evt);
                }
            });
            cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbCategoriaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 190, 170, -1));
            btnBorrar.setFont(new java.awt.Font("Arial", 1, 12));
            btnBorrar.setText("F8 BORRAR");
            btnBorrar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBorrarActionPerformed(evt);
                }
            });
            btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnBorrarKeyPressed(evt);
                }
            });
            jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 340, -1, -1));
            // The core panel sits at (10,30) with a size of 650x380; the title label is placed
            // above it at y 10.
            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 650, 380));
            jLabel18.setFont(new java.awt.Font("Arial", 0, 14));
            jLabel18.setForeground(new java.awt.Color(0, 0, 153));
            jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel18.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
            getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 650, -1));

            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel2.setText("APLICACION");
            jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

            txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtAplicacionKeyPressed(evt);
                }
            });
            jPanel2.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 170, -1));
            jLabel6.setText("DROGA");
            jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));
            txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCompocisionKeyPressed(evt);
                }
            });
            jPanel2.add(txtCompocision, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 170, -1));
            jLabel7.setText("LABORATORIO");
            jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));
            cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbUnidadKeyPressed(evt);
                }
            });
            jPanel2.add(cmbUnidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 170, -1));
            jLabel14.setText("UNIDAD");
            jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
            cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbLaboratorioKeyPressed(evt);
                }
            });
            jPanel2.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, 170, -1));

            txtPminimo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPminimo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPminimoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPminimoFocusLost(evt);
                }
            });
            txtPminimo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPminimoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPminimoKeyTyped(evt);
                }
            });
            jPanel2.add(txtPminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 120, -1));
            jLabel15.setText("P. MINIMO");
            jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 190, -1, -1));

            txtPmayor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPmayor.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPmayorFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPmayorFocusLost(evt);
                }
            });
            txtPmayor.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPmayorKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPmayorKeyTyped(evt);
                }
            });
            jPanel2.add(txtPmayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 230, 120, -1));
            jLabel16.setText("P. MAYOR");
            jPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, -1, -1));
            jLabel17.setText("P. CREDITO");
            jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 270, -1, -1));

            txtPcredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPcredito.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtPcreditoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtPcreditoFocusLost(evt);
                }
            });
            txtPcredito.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtPcreditoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtPcreditoKeyTyped(evt);
                }
            });
            jPanel2.add(txtPcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 270, 120, -1));

            jLabel4.setText("LOTE");
            jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 300, -1, -1));
            txtLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtLote.setText("0");
            txtLote.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtLoteFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtLoteFocusLost(evt);
                }
            });
            txtLote.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtLoteKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtLoteKeyTyped(evt);
                }
            });
            jPanel2.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 300, 120, -1));
            jLabel5.setText("VENCIMIENTO");
            jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 340, -1, -1));

        }catch(Exception e){}
        // These statements run outside the try, so they need txtVencimiento to have been built
        // inside it.
        txtVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtVencimiento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVencimientoFocusLost(evt);
            }
        });
        txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyTyped(evt);
            }
        });
        jPanel2.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 340, 120, -1));

        cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbUbicacionFocusGained(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanel2.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 370, 120, -1));
        jLabel12.setText("UBICACION");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 370, 70, -1));

        // jPanel2 is placed at x 670 with a width of 10, at the right edge of the 700-wide dialog.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, 10, 430));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 700x463 dialog. On a 1920x1080 screen, x = (1920-700)/2 = 610 and y =
        // (1080-463)/2 = 308.
        setBounds((screenSize.width-700)/2, (screenSize.height-463)/2, 700, 463);
    }

    /**
     * Closes only this dialog; the standalone main adds the System.exit behaviour.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // Lets soloDecimales filter the typed character, so this field only takes what that helper
        // allows.
        ut.soloDecimales(evt);
    }

    /**
     * Enter and Down normalise the quantity and move to the base price; Up normalises it and moves
     * back to the category. An empty field becomes "0,00".
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            if (!txtCantidad.getText().equals("")){
                // The text is parsed with cambNumero and formatted back with cambDecimal, so it
                // matches the "0,00" style used for the default.
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            if (!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            if (!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter asks whether sub-units should be added. On OK it opens AbmCant for the selected unit;
     * on either answer focus moves to the category combo.
     */
    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            DialogoAviso dia = new DialogoAviso(null,rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if (x == DialogoAviso.RET_OK){
                String item = (String) cmbUnidad.getSelectedItem();
                String[] temp = new String[2];
                // The selected item has the form "code - description", so temp[0] is the numeric
                // unit code. A non-numeric prefix makes parseInt throw.
                temp = item.split(" - ");
                // The dialog is modal, so show() returns only after it closes, and its list is
                // kept in cant until the next save.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();
                cmbCategoria.requestFocus();
            }else{
                cmbCategoria.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {
        cmbCategoria.requestFocus();
    }

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {

    }

    /**
     * Enter moves from category to quantity, which continues the keyboard order of code, detail,
     * minimum quantity, VAT, category, quantity.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {

    }

    /**
     * Enter from the location combo also jumps to the quantity field.
     */
    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down upper-cases the code, removes every "SXT" it contains, and runs buscaprod,
     * which also checks the current lot.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            // The same normalisation runs on focus loss, so the code saved and searched does not
            // depend on which key left the field.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the minimum quantity, and Up goes back to the code.
     */
    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantMinima.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCantMinima.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down looks up the typed lot for the current code and switches OPERACION between new
     * lot (1) and existing lot (2).
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            buscStock();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            buscStock();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the quantity, and Up goes back to the lot.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtLote.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the base price, and Up goes back to the quantity.
     */
    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the save button, so a second Enter there saves through
     * btnGrabarKeyPressed.
     */
    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Selecting all on focus lets a typed value replace the old one in full, instead of being
     * added to it.
     */
    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {
        txtCodigo.selectAll();
    }

    private void txtLoteFocusGained(java.awt.event.FocusEvent evt) {
        txtLote.selectAll();
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        txtCantidad.selectAll();
    }

    private void txtPcompraFocusGained(java.awt.event.FocusEvent evt) {
        txtPcompra.selectAll();
    }

    private void txtPbaseFocusGained(java.awt.event.FocusEvent evt) {
        txtPbase.selectAll();
    }

    /**
     * Saving is done entirely in grabar; the button is also triggered by F5 and by Enter through
     * botonGen and btnGrabarKeyPressed.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        grabar();
    }

    /**
     * Enter from the laboratory goes on to the application field.
     */
    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Cancel only resets the form through inicializa; nothing is written to the database.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    /**
     * Enter or Down goes to the composition field, and Up goes back to the laboratory.
     */
    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCompocision.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            cmbLaboratorio.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCompocision.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter jumps to the VAT combo on the main panel, and Up goes back to the application.
     */
    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbIva.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button clicks it, so the whole form can be used without a mouse.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtPbaseKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtLoteKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtVencimientoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtPcompraKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * An empty lot falls back to "0", which carProducto treats as non-perishable: no expiry date
     * and perecedero 0.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {
        if (txtLote.getText().equals("")){
            txtLote.setText("0");
        }
    }

    /**
     * Normalises the purchase price on leaving the field; an empty field becomes "0,00", which
     * grabar then rejects because it needs a value above zero.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtPcompra.getText().equals("")){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }else{
            txtPcompra.setText("0,00");
        }
    }

    /**
     * Besides normalising the base price, this overwrites the purchase price with base -
     * base*100/(100+rate). With rate 10 and base 110: 110 - 11000/110 = 110 - 100 = 10.
     */
    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtPbase.getText().equals("")){
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText()) - ((ut.cambNumero(txtPbase.getText())*100)/(100+inte.getInt_pventa1por()))));
        }else{
            txtPbase.setText("0,00");
        }
    }

    /**
     * An empty code becomes "0" and focus is pulled back, so focus cannot leave the code field
     * while it is empty.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCodigo.getText().equals("")){
            txtCodigo.setText("0");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    /**
     * Expands a two-digit year. With a text of "05/03/24", substring(6) gives "24", which becomes
     * 2024, and the field is set to "05/03/2024". A four-digit year has a length other than 2 and
     * is left alone.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {
        String anho = txtVencimiento.getText().substring(6).trim();
        if(anho.length() == 2){
            int anhos = Integer.parseInt(anho);
            int an = anhos+2000;
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
    }

    /**
     * Enter moves from VAT to the category combo.
     */
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The other price fields follow the same rule: normalise on leaving, and an empty field
     * becomes "0,00". Unlike the purchase and base prices, grabar does not check these three.
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtPminimo.getText().equals("")){
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }else{
            txtPminimo.setText("0,00");
        }
    }

    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtPmayor.getText().equals("")){
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }else{
            txtPmayor.setText("0,00");
        }
    }

    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtPcredito.getText().equals("")){
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        }else{
            txtPcredito.setText("0,00");
        }
    }

    private void txtPminimoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtPmayorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtPcreditoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter or Down goes to the wholesale price, and Up goes back to the base price.
     */
    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the credit price, and Up goes back to the minimum price.
     */
    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the unit combo, and Up goes back to the wholesale price.
     */
    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbUnidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            cmbUnidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP){
            txtPmayor.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPminimoFocusGained(java.awt.event.FocusEvent evt) {
        txtPminimo.selectAll();
    }

    private void txtPmayorFocusGained(java.awt.event.FocusEvent evt) {
        txtPmayor.selectAll();
    }

    private void txtPcreditoFocusGained(java.awt.event.FocusEvent evt) {
        txtPcredito.selectAll();
    }

    /**
     * On opening, selects index 1, the "10%" item, and puts focus on the code field.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbIva.setSelectedIndex(1);
        txtCodigo.requestFocus();
    }

    /**
     * Lets the user pick a .jpg file and previews it scaled. Only the path is kept in direccion;
     * grabar stores the file after the product row is written. Cancelling the chooser leaves the
     * previous path and preview as they were.
     */
    private void btnFotoActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG", "jpg");
        chooser.setFileFilter(filter);
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION){
            return;
        }
        File curFile = chooser.getSelectedFile();
        direccion = String.valueOf(curFile);
        ImageIcon icono = new ImageIcon(direccion);
        foto.setIcon(ajustarImagen( icono));
        foto.repaint();
    }

    /**
     * Normalises the minimum quantity the same way as the prices; an empty field becomes "0,00".
     */
    private void txtCantMinimaFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtCantMinima.getText().equals("")){
            txtCantMinima.setText(ut.cambDecimal(ut.cambNumero(txtCantMinima.getText())));
        }else{
            txtCantMinima.setText("0,00");
        }
    }

    private void txtCantMinimaFocusGained(java.awt.event.FocusEvent evt) {
        txtCantMinima.selectAll();
    }

    private void txtCantMinimaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter or Down goes from minimum quantity to the VAT combo.
     */
    private void txtCantMinimaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbIva.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN){
            cmbIva.requestFocus();
        }
        botonGen(evt);
    }

    private void btnFotoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Deleting needs a product loaded by buscaprod, because only a lookup hit gives prod a
     * non-empty code. After confirmation, the product row and every depstock row with that code
     * are removed, and the form is reset.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (prod != null && prod.getCodorigen() != null && prod.getCodorigen().length()>0){
            DialogoAviso d = new DialogoAviso(this,true,"Desea borrar producto?");
            d.show();
            if (d.getReturnStatus()==DialogoAviso.RET_OK){
                    try {
                        DB.conecta();
                        // Both statements are sent as one prepared statement, with parameter 1 in
                        // the first and parameter 2 in the second; both get the same product code.
                        String sql = "delete from productos where pro_codori=?; delete from depstock where sto_codprod=?";
                        DB.executeSqlPs(sql);
                        DB.stmt.setString(1, prod.getCodorigen());
                        DB.stmt.setString(2, prod.getCodorigen());
                        DB.stmt.executeUpdate();
                        // The reset runs only when the delete succeeded. On an exception the
                        // message is shown and the form keeps its data.
                        inicializa();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(this, "Error al eliminar " + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
            }
        }else{
            JOptionPane.showMessageDialog(this, "Favor seleccionar producto a eliminar!!!!");
            txtCodigo.requestFocus();
        }
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Upper-cases the code after every key release, so typed letters appear in capitals straight
     * away.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

     /**
      * Runs the dialog on its own on the event thread. Closing the window ends the JVM, unlike the
      * Salir button, which only disposes the dialog.
      */
     public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormInventarioJoyeria dialog = new FormInventarioJoyeria(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnFoto;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JCheckBox chkImppro;
    private JComboBox cmbCategoria;
    private JComboBox cmbIva;
    private JComboBox cmbLaboratorio;
    private JComboBox cmbUbicacion;
    private JComboBox cmbUnidad;
    private JLabel foto;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jpImpfis;
    private JTextField txtAplicacion;
    private JTextField txtCantMinima;
    private JTextField txtCantidad;
    private JTextField txtCodigo;
    private JTextField txtCompocision;
    private JTextField txtDetalle;
    private JTextField txtLote;
    private JTextField txtPbase;
    private JTextField txtPcompra;
    private JTextField txtPcredito;
    private JTextField txtPmayor;
    private JTextField txtPminimo;
    private javax.swing.JFormattedTextField txtVencimiento;

    /**
     * Returns the form to a fresh entry. All state flags, the picked image and the fields are
     * reset, and the combos return to their first item and the 10% rate. An empty category,
     * laboratory or location combo is left unselected; the unit combo must have at least one item,
     * or setSelectedIndex(0) throws.
     */
    private void inicializa(){
        prod = null;
        direccion = "";
        foto.setIcon(null);
        foto.repaint();
        OPERACION = 1;
        EXISTE = 0;
        sto = 0;
        txtCodigo.setText(EXISTE + "");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
        txtCantMinima.setText("0,00");
        txtVencimiento.setValue("");
        txtAplicacion.setText(null);
        txtCantidad.setText("0,00");
        txtCompocision.setText(null);
        txtDetalle.setText(null);
        txtDetalle.setEnabled(true);
        txtLote.setText("0");
        txtPcompra.setText("0,00");
        txtPbase.setText("0,00");
        txtPminimo.setText("0,00");
        txtPmayor.setText("0,00");
        txtPcredito.setText("0,00");
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbUnidad.setSelectedIndex(0);
        cmbIva.setSelectedIndex(1);
    }

/**
 * Inserts a new product row from prod. carProducto must have filled every nested VO first, or the
 * getters throw. Errors are shown and passed on, so the caller stops.
 */
private void gProducto(){
    try {
        DB.conecta();
        String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece,pro_composicion, pro_iva, pro_imppro, pro_minimo)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        DB.executeSqlPs(SQL);
        DB.stmt.setInt(1, prod.getCodigo());
        DB.stmt.setString(2, prod.getCodorigen());
        DB.stmt.setString(3, prod.getDetalle());
        DB.stmt.setString(4, prod.getVencimiento());
        DB.stmt.setString(5, prod.getAplicacion());
        DB.stmt.setInt(6, prod.getUbicacion().getCodigo());
        DB.stmt.setDouble(7, prod.getCostototal());
        DB.stmt.setDouble(8, prod.getStock());
        DB.stmt.setDouble(9, prod.getVenta1());
        DB.stmt.setDouble(10, prod.getVenta2());
        DB.stmt.setDouble(11, prod.getVenta3());
        DB.stmt.setDouble(12, prod.getVenta4());
        DB.stmt.setInt(13, prod.getCategoria().getCodigo());
        DB.stmt.setInt(14, prod.getUnidad().getCodigo());
        DB.stmt.setInt(15, prod.getLaboratorio().getCodigo());
        DB.stmt.setInt(16, prod.getPerecedero());
        DB.stmt.setString(17, prod.getComposicion());
        DB.stmt.setInt(18, prod.getIva());
        DB.stmt.setInt(19, prod.getPro_imppro());
        DB.stmt.setDouble(20, prod.getMinimo());
        DB.stmt.executeUpdate();
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
        e.printStackTrace();
        throw new RuntimeException(e);
    } finally {
        DB.desconecta();
    }
}

/**
 * Updates the product row whose pro_codori equals the code field. It returns false after showing
 * the error, so grabar can stop before the image, history and stock writes. pro_codigo is not part
 * of the update.
 */
private boolean mProducto(){
    try {
        DB.conecta();
        // pro_codori is set to prod's code, which carProducto copied from the same field used in
        // the WHERE clause, so the key does not change.
        String SQL = "update productos set pro_codori=?, pro_detalle=?,pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=? where pro_codori=?";
        DB.executeSqlPs(SQL);
        DB.stmt.setString(1, prod.getCodorigen());
        DB.stmt.setString(2, prod.getDetalle());
        DB.stmt.setString(3, prod.getVencimiento());
        DB.stmt.setString(4, prod.getAplicacion());
        DB.stmt.setInt(5, prod.getUbicacion().getCodigo());
        DB.stmt.setDouble(6, prod.getCostototal());
        DB.stmt.setDouble(7, prod.getStock());
        DB.stmt.setDouble(8, prod.getVenta1());
        DB.stmt.setDouble(9, prod.getVenta2());
        DB.stmt.setDouble(10, prod.getVenta3());
        DB.stmt.setDouble(11, prod.getVenta4());
        DB.stmt.setInt(12, prod.getCategoria().getCodigo());
        DB.stmt.setInt(13, prod.getUnidad().getCodigo());
        DB.stmt.setInt(14, prod.getLaboratorio().getCodigo());
        DB.stmt.setInt(15, prod.getPerecedero());
        DB.stmt.setString(16, prod.getComposicion());
        DB.stmt.setInt(17, prod.getIva());
        DB.stmt.setInt(18, prod.getPro_imppro());
        DB.stmt.setDouble(19, prod.getMinimo());
        DB.stmt.setString(20, txtCodigo.getText());
        DB.stmt.executeUpdate();
        return true;
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
        e.printStackTrace();
        return false;
    } finally {
        DB.desconecta();
    }
}

/**
 * Copies the form into prod and its nested VOs, and computes the new product stock from EXISTE,
 * OPERACION and sto. Each combo's selected "code - description" is parsed to its code. An empty
 * combo gives a null item, so split throws and the save stops.
 */
private void carProducto(){
    if (OPERACION == 1){
        // Only a new lot gets a new product number, taken as the last number plus one (last 41
        // gives 42). mProducto does not write pro_codigo, so this number only reaches the table
        // through gProducto.
        prod.setCodigo(DAOProductos.ultCod() + 1);
    }
    prod.setCodorigen(txtCodigo.getText());
    prod.setDetalle(txtDetalle.getText());
    // Lot "0" means no expiry. Any other lot keeps the date only if it parses strictly as
    // dd/MM/yyyy; "31/02/2024" fails and is stored as an empty string.
    if(txtLote.getText().equals("0")){
        prod.setVencimiento("");
    }else{
        try{
            // Strict mode rejects dates such as day 32 or month 13 instead of rolling them into a
            // later date.
            formato.setLenient(false);
            formato.parse(txtVencimiento.getText());
            prod.setVencimiento(txtVencimiento.getText());
        }catch(Exception e){
            prod.setVencimiento("");
        }
    }
    prod.setAplicacion(txtAplicacion.getText());
    prod.setComposicion(txtCompocision.getText());
    String str = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
    String[] cod = str.split(" - ");
    prod.setUbicacion(new UbicacionVO());
    prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
    prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
     prod.setMinimo(ut.cambNumero(txtCantMinima.getText()));
    // Stock rules: a new product takes the typed quantity. An existing product with a new lot adds
    // the quantity to sto, so 50 in stock plus 30 gives 80.
    if (EXISTE == 0){ //SI NO EXISTE EL PRODUCTO
        prod.setStock(ut.cambNumero(txtCantidad.getText()));
    }else if (EXISTE == 1){ //SI EXISTE EL PRODUCTO
        if (OPERACION == 1){
            prod.setStock(ut.cambNumero(txtCantidad.getText()) + sto);
        }else{
            // For an existing lot, the old lot quantity from buscStock is swapped for the new one.
            // With sto 50, old lot 20 and new 30: 50 - 20 + 30 = 60. This must run before the
            // Dstock reset below, which throws the old lot away.
            prod.setStock(sto - prod.getDstock().getProducto().getStock() + ut.cambNumero(txtCantidad.getText()));
        }
    }
    prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
    prod.setVenta2(ut.cambNumero(txtPbase.getText()));
    prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
    prod.setVenta4(ut.cambNumero(txtPcredito.getText()));
    str = (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
    cod = str.split(" - ");
    prod.setCategoria(new CategoriasVO());
    prod.getCategoria().setCodigo(Integer.parseInt(cod[0]));
    prod.setUnidad(new UnidadVO());
    str = (String) cmbUnidad.getItemAt(cmbUnidad.getSelectedIndex());
    cod = str.split(" - ");
    prod.getUnidad().setCodigo(Integer.parseInt(cod[0]));
    str = (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
    cod = str.split(" - ");
    prod.setLaboratorio(new LaboratorioVO());
    prod.getLaboratorio().setCodigo(Integer.parseInt(cod[0]));
    // Perishability follows the same lot rule as the expiry date: lot "0" gives 0, any other lot
    // gives 1.
    if (txtLote.getText().equals("0")){
        prod.setPerecedero(0);
    }else{
        prod.setPerecedero(1);
    }
    // A new DepstockVO replaces the one filled by buscStock. A new lot also gets the last depstock
    // number plus one.
    prod.setDstock(new DepstockVO());
    if (OPERACION == 1){
        prod.getDstock().setCodigo(DAODepstock.ultCod() + 1);
    }
    prod.getDstock().setProducto(new ProductosVO());
    prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
    prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
    prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
    prod.getDstock().setLote(txtLote.getText());
    // Deposit 1 matches the sto_deposito = 1 filter in buscStock, so a lot saved here is found
    // again by the next lookup.
    prod.getDstock().setDeposito(1);
    prod.getDstock().setFecha(ut.fechaActual());
    if (txtLote.getText().equals("0")){
        prod.getDstock().getProducto().setVencimiento("");
    }else{
        try{
            formato.setLenient(false);
            formato.parse(txtVencimiento.getText());
            prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
        }catch(Exception e){
            prod.getDstock().getProducto().setVencimiento("");
        }
    }
    // Turns the combo label into the stored rate: "5%" gives 5, "10%" gives 10, "EXCENTA" gives 0.
    String iva = (String)cmbIva.getSelectedItem();
    int iva2 = 0;
    if (iva.equals("5%")){
        iva2 = 5;
    }else if(iva.equals("10%")){
        iva2 = 10;
    }else if(iva.equals("EXCENTA")){
        iva2 = 0;
    }
    prod.setIva(iva2);
    // The mapping is reversed: a checked box stores 0 and an unchecked box stores 1. buscaprod
    // reads it back the same way.
    if (chkImppro.isSelected() == true){
        prod.setPro_imppro(0);
    }else{
        prod.setPro_imppro(1);
    }
}

/**
 * Checks code, detail, lot, a quantity above zero, a purchase price above zero and a base price
 * above zero, in that order; the first failure shows its message and nothing is saved. Then it
 * branches on OPERACION: a new lot inserts or updates the product and adds a depstock row, and an
 * existing lot updates both.
 */
private void grabar(){
    if (!txtCodigo.getText().equals("")){
        if (!txtDetalle.getText().equals("")){
            if (!txtLote.getText().equals("")){
                if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0){
                    if (!txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText()) > 0){
                        if (!txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText()) > 0){
                                String sqlHisto = "";
                                String codGrabado = txtCodigo.getText();
                                if (OPERACION == 1){
                                    // A fresh VO is used for a new lot, so any Dstock left from an
                                    // earlier lookup does not carry over; carProducto does not
                                    // read it in this branch.
                                    prod = new ProductosVO();
                                    carProducto();
                                    if (EXISTE == 0){ //SI NO EXISTE EL PRODUCTO
                                        // The 'Creacion' row is written once gProducto succeeded,
                                        // with quantity 0. Both stock subselects read depstock
                                        // before the new lot is added.
                                        gProducto();
                                        sqlHisto = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Creacion', 0, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?),0), 0, 0,'', ?, ?, ?, ?)";
                                        // The six values bind in order to the six placeholders:
                                        // the code twice for the stock subselects, then operation
                                        // number, user, machine and code.
                                        grabaHistorial(sqlHisto, txtCodigo.getText(), txtCodigo.getText(), nroOperacion(), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                                    }else if (EXISTE == 1){ //SI EXISTE EL PRODUCTO
                                        // When the update fails, mProducto has already shown the
                                        // error; returning here skips the image, history, lot and
                                        // sub-unit writes.
                                        if (!mProducto()){
                                            return;
                                        }
                                    }
                                    // The image goes in after the product row exists, because
                                    // guardaImagen updates the row by code.
                                    if (direccion.length()>0){
                                        guardaImagen(direccion);
                                    }
                                    sqlHisto = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion', ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), ?, ?, 0,'', ?, ?, ?, ?)";
                                    // hp_stockant is the sum of depstock before DAODepstock.alta
                                    // runs on the next line. Moving the lot write above this call
                                    // would count the new quantity twice. hp_stockact receives
                                    // the product's resulting stock.
                                    grabaHistorial(sqlHisto, ut.cambNumero(txtCantidad.getText()), txtCodigo.getText(), prod.getStock(), ut.cambNumero(txtPcompra.getText()), nroOperacion(), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                                    DAODepstock.alta(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                                }else{
                                    // Existing lot: prod still holds the product from buscaprod
                                    // and the Dstock from buscStock, which carProducto needs for
                                    // its stock correction.
                                    carProducto();
                                    if (!mProducto()){
                                        return;
                                    }
                                    if (direccion.length()>0){
                                        guardaImagen(direccion);
                                    }
                                    sqlHisto = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion', ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), ?, ?, 0,'', ?, ?, ?, ?)";
                                    // In this branch both hp_cantidad and hp_stockact receive the
                                    // typed quantity, while hp_stockant again reads the depstock
                                    // sum before the lot is modified.
                                    grabaHistorial(sqlHisto, ut.cambNumero(txtCantidad.getText()), txtCodigo.getText(), ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), nroOperacion(), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                                    DAODepstock.modifica(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                                }
                                // Sub-units from the last accepted unit dialog are copied with the
                                // saved code and code 0, then added to the list of rows to write.
                                if (cant != null){
                                    for (int k = 0; k < cant.getCantidades().size(); k++) {
                                        TipoCantidadVO canti = cant.getCantidades().get(k);
                                        // The code is the one read before inicializa ran.
                                        canti.setCodproducto(codGrabado);
                                        canti.setCodigo(0);
                                        unidades.add(canti);
                                    }
                                }
                                cant = null;
                                // Rows are written when there is any entry; the list is then
                                // cleared, so they do not build up across saves.
                                if (unidades.size()>0){
                                    for (int i = 0; i < unidades.size(); i++) {
                                        TipoCantidadVO canti = new TipoCantidadVO();
                                        canti = unidades.get(i);
                                        // Each row is updated when DAOTipoCantidad.buscar returns
                                        // any match, and inserted otherwise, so saving again
                                        // updates rows instead of adding duplicates.
                                        if (DAOTipoCantidad.buscar(canti).size() > 0){
                                            DAOTipoCantidad.modificacion(canti);
                                        }else{
                                            DAOTipoCantidad.alta(canti);
                                        }
                                    }
                                    unidades.clear();
                                }
                        }else{
                            JOptionPane.showMessageDialog(null, "Fecha vencimiento incorrecta!!!");
                        }
                        
                    }else{
                        JOptionPane.showMessageDialog(null, "Favor ingresar precio de compra del producto!!!");
                    }
                }else{
                    JOptionPane.showMessageDialog(null, "Favor ingresar cantidad de producto!!!");
                }
            }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar lote de producto!!!");
            }
        }else{
            JOptionPane.showMessageDialog(null, "Favor ingresar detalle de producto!!!");
        }
    }else{
        JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto!!!");
    }
}

/**
 * Binds each value with setObject at positions 1, 2, 3 and so on, then runs the insert. Errors are
 * only printed to the console, so a failed history row does not stop or undo the save.
 */
private void grabaHistorial(String sql, Object... valores){
    try {
        DB.conecta();
        DB.executeSqlPs(sql);
        for (int i = 0; i < valores.length; i++) {
            DB.stmt.setObject(i + 1, valores[i]);
        }
        DB.stmt.executeUpdate();
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        DB.desconecta();
    }
}

/**
 * Gives the operation number as a BigDecimal when the trimmed code is numeric, and as the raw text
 * otherwise. " 123 " gives 123, and "A12" gives "A12".
 */
private Object nroOperacion(){
    try {
        return new java.math.BigDecimal(txtCodigo.getText().trim());
    } catch (NumberFormatException e) {
        return txtCodigo.getText();
    }
}

/**
 * Looks the upper-cased code up in productos. On a hit it fills prod and the form, rebuilds the
 * combos so they select the stored codes, sets EXISTE to 1 and keeps the stock in sto. On a miss,
 * prod is not touched and the form moves to the detail field for a new entry.
 */
private void buscaprod(){
    try {
        DB.conecta();
        String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece, pro_composicion, pro_iva, pro_imppro, pro_minimo from productos where pro_codori=? limit 1";
        DB.executeSqlPs(SQL);
        DB.stmt.setString(1, txtCodigo.getText().toUpperCase());
        DB.resultset = DB.stmt.executeQuery();
        // Only the first row is read because of limit 1.
        if(DB.resultset.next()){
            prod = new ProductosVO();
            prod.setCodorigen(DB.resultset.getString("pro_codori"));
            prod.setDetalle(DB.resultset.getString("pro_detalle"));
            prod.setAplicacion(DB.resultset.getString("pro_aplicacion"));
            prod.setUbicacion(new UbicacionVO());
            prod.getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
            prod.setVenta1(DB.resultset.getDouble("pro_venta1"));
            prod.setVenta2(DB.resultset.getDouble("pro_venta2"));
            prod.setVenta3(DB.resultset.getDouble("pro_venta3"));
            prod.setVenta4(DB.resultset.getDouble("pro_venta4"));
            prod.setCategoria(new CategoriasVO());
            prod.getCategoria().setCodigo(DB.resultset.getInt("pro_categoria"));
            prod.setUnidad(new UnidadVO());
            prod.getUnidad().setCodigo(DB.resultset.getInt("pro_unidad"));
            prod.setLaboratorio(new LaboratorioVO());
            prod.getLaboratorio().setCodigo(DB.resultset.getInt("pro_codlabo"));
            prod.setPerecedero(DB.resultset.getInt("pro_perece"));
            prod.setComposicion(DB.resultset.getString("pro_composicion"));
            prod.setStock(DB.resultset.getDouble("pro_stock"));
            prod.setIva(DB.resultset.getInt("pro_iva"));
            prod.setPro_imppro(DB.resultset.getInt("pro_imppro"));
            prod.setMinimo(DB.resultset.getDouble("pro_minimo"));

            // The form gets trimmed copies, while prod keeps the values as they came from the
            // database.
            txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
            txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
            txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
            txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
            txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
            txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
            txtCantMinima.setText(ut.cambDecimal(DB.resultset.getDouble("pro_minimo")));
            if (DB.resultset.getString("pro_aplicacion")!=null){
                txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
            }if (DB.resultset.getString("pro_composicion")!=null){
                txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
            }
            // These run after prod has its codes, so each combo is rebuilt with the stored item
            // selected.
            addItemCategoria();
            addItemLaboratorio();
            addItemUbicacion();
            addItemUnidad();
            // Stored rates 0, 5 and 10 select EXCENTA, 5% and 10%. Any other value leaves the
            // current selection.
            if (prod.getIva() == 0){
                cmbIva.setSelectedIndex(2);
            }if (prod.getIva() == 5){
                cmbIva.setSelectedIndex(0);
            }if (prod.getIva() == 10){
                cmbIva.setSelectedIndex(1);
            }
            // The code field is locked on both outcomes, so the code cannot change between the
            // lookup and the save; inicializa unlocks it.
            txtCodigo.setEnabled(false);
            EXISTE = 1;
            sto = prod.getStock();
            if (prod.getPro_imppro() == 0){
                chkImppro.setSelected(true);
            }else{
                chkImppro.setSelected(false);
            }
        }else{
            // A miss leaves EXISTE at 0, so the next save inserts a new product with the typed
            // code.
            txtCodigo.setEnabled(false);
            txtDetalle.requestFocus();
        }
    } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "Error al buscar datos");
        e.printStackTrace();
    } finally {
        DB.desconecta();
    }
    // This check is outside the try. After a miss on a freshly reset form prod is null, so the
    // image and lot lookups are skipped.
    if (prod != null && prod.getCodorigen().length()>0){
        recuperaImagen();
        buscStock();
    }
}

    /**
     * Rebuilds the category combo as "code - description" items. If prod has a category code above
     * zero, the matching item is selected; when none matches, index 0 is selected, and an empty
     * list makes setSelectedIndex(0) throw.
     */
    private void addItemCategoria() {
        cmbCategoria.removeAllItems();
        // Without a loaded product the combo is filled with nothing selected in code; inicializa
        // then selects index 0 when there are items.
        if (prod != null && prod.getCategoria() != null && prod.getCategoria().getCodigo() > 0){
            List<CategoriasVO> lista = DAOCategoria.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                CategoriasVO c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getCategoria().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        }else{
            List<CategoriasVO> lista = DAOCategoria.Listar();
            CategoriasVO categorias;
            for (int c = 0; c < lista.size(); c++) {
                categorias = lista.get(c);
                cmbCategoria.addItem(categorias.getCodigo() + " - " + categorias.getDescripcion());
            }
        }
    }

        /**
         * Same scheme for locations: fill with "code - description" and select prod's location
         * code when it is above zero; otherwise index 0 is used.
         */
        private void addItemUbicacion() {
        cmbUbicacion.removeAllItems();
        if (prod != null && prod.getUbicacion() != null && prod.getUbicacion().getCodigo() > 0){
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUbicacion().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }else{
            List<UbicacionVO> lista = DAOUbicacion.listar();
            UbicacionVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same scheme for units. inicializa calls setSelectedIndex(0) on this combo, and that throws
     * if the list is empty.
     */
    private void addItemUnidad() {
        cmbUnidad.removeAllItems();
        if (prod != null && prod.getUnidad() != null && prod.getUnidad().getCodigo() > 0){
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUnidad().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }else{
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            UnidadVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same scheme for laboratories, selecting prod's laboratory code when it is above zero.
     */
    private void addItemLaboratorio() {
        cmbLaboratorio.removeAllItems();
        if (prod != null && prod.getLaboratorio() != null && prod.getLaboratorio().getCodigo() > 0){
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getLaboratorio().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }else{
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            LaboratorioVO c;
            for (int i = 0; i < lista.size(); i++) {
                c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Shared function-key handler used by every field: F5 saves, F10 cancels, F11 exits, F8
     * deletes and F3 opens the stock and price-list search.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10){
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }

        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnBorrar.doClick();
        }

        if(e.getKeyCode() == KeyEvent.VK_F3){
            // Opens the stock and price-list dialog as a modal child of this form. This form
            // implements InterfaceProductos, whose locProducto loads a code and lot.
            FormStockListaprecio dialogBus = new FormStockListaprecio(this,true,0);
            dialogBus.show();
        }
    }

    public void buscaProductos(String codigo) {}
    /**
     * Puts the code and lot into their fields and runs buscaprod. buscaprod then calls buscStock,
     * which reads txtLote, so the given lot is the one searched.
     */
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText(lote);
        buscaprod();
    }

    /**
     * Looks up depstock for the code and upper-cased lot in deposit 1. A hit sets OPERACION to 2,
     * keeps the lot's number, quantity and cost in prod's Dstock, and shows them in the form. A
     * miss sets OPERACION to 1.
     */
    private void buscStock (){
        try {
            DB.conecta();
            // The stored lot is trimmed before the comparison, so trailing spaces in sto_lote
            // still match a typed lot.
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito from depstock where sto_codprod=? and TRIM(sto_lote)=? and sto_deposito = 1 limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()){
                OPERACION = 2;
                // Writing into prod requires a product loaded by buscaprod. carProducto later
                // reads this lot quantity to correct the product stock.
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                if (DB.resultset.getString("sto_vencimiento").equals("")){
                    txtVencimiento.setValue("");
                }else{
                txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
                // The existing lot's quantity and cost are shown, so saving without changes writes
                // the same values back.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));
            } else {
                OPERACION = 1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // This runs outside the try, so focus moves to the minimum quantity after a hit, a miss or
        // an error.
        txtCantMinima.requestFocus();
    }

    //ACA SE SETEA SI SE VISUALIZA LA OPCION I. PRO SEGUN EL PANEL DE CONTROL
    private void verImpfis(){
        // A pc_imppro of 0 in the control panel shows the checkbox panel; any other value hides
        // it, and the checkbox value is still saved.
        PanControlVO conf = DAOPanControl.busca();
        if (conf.getPc_imppro() == 0){
            jpImpfis.setVisible(true);
        }else{
            jpImpfis.setVisible(false);
        }
    }

    //ACA SE AJUSTA EL TAMAÑO DE LA IMAGEN PARA MOSTRARLA
    private ImageIcon ajustarImagen( ImageIcon ico ) {
        //el ancho, el alto, el tipo de interpolación
        // The image is stretched to 240x150 without keeping its aspect ratio. The label is
        // 240x130, so the bottom of the image is cut off.
        return new ImageIcon(ico.getImage().getScaledInstance(240, 150, java.awt.Image.SCALE_DEFAULT));
    }

    //ACA SE RECUPERA LA IMAGEN DE LA BD
    public ImageIcon recuperaImagen() {
        // A default ImageIcon has a null image, and the check below uses that to tell "no image"
        // apart from a loaded one.
        ImageIcon imagen = new ImageIcon();
        try {
            DB.conecta();
            String sql = "select pro_imagen from productos where pro_codori =?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, prod.getCodorigen());
            DB.resultset = DB.stmt.executeQuery();
            // Every matching row is read; the last non-null pro_imagen wins, and null columns
            // leave the previous icon in place.
            while (DB.resultset.next()) {
                byte[] datos = null;
                datos = DB.resultset.getBytes("pro_imagen");
                if (datos != null) {
                    imagen = new ImageIcon(datos);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Para recuperar una imagen la coneccion no puede ser nula");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // With no stored image the label is left as it is, so the preview from the previous state
        // stays until inicializa clears it.
        if (imagen.getImage() != null){
            foto.setIcon(ajustarImagen(imagen));
            foto.repaint();
        }
        // buscaprod ignores this return value; the method has its effect through the label.
        return imagen;
    }

    //ACA SE GUARDA LA IMAGEN EN LA BD
    public void guardaImagen(String path) {
        try {
            File f = new File(path);
            FileInputStream flujo = new FileInputStream(f);
            DB.conecta();
            String sql = "update productos set pro_imagen = ? where pro_codori=?";
            DB.executeSqlPs(sql);
            // The file is streamed into pro_imagen. The length is cast to int, so the declared
            // size is only right for files smaller than 2 GB.
            DB.stmt.setBinaryStream(1, flujo, (int) f.length());
            DB.stmt.setString(2, prod.getCodorigen());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            // A failed image save only shows a message; grabar continues with the history and
            // stock writes.
            JOptionPane.showMessageDialog(null, "No se pudo guardar la imagen.\n" + e);
        } finally {
            DB.desconecta();
        }
    }
}
