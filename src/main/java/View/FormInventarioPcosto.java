/*
 * Swing dialog for entering opening inventory. A product code is looked up in productos, and a lot
 * of that product is looked up in depstock for deposit 1. Saving writes the product row, a
 * historial_producto row and a depstock row. Pressing Enter or Down on the code runs buscaprod,
 * which fills the form, sets EXISTE and sto, and then calls buscStock, which sets OPERACION from
 * whether the typed lot already exists. grabar reads both flags, lets carProducto copy the screen
 * into prod, inserts or updates the product, writes image and history, adds or modifies the lot,
 * and finally writes any sub-unit rows queued from AbmCant. inicializa resets the fields and flags
 * after each successful save, on cancel and after a delete, so the next product starts from a
 * new-product state.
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
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds one product at a time in prod, together with the flags EXISTE and OPERACION, and is driven
 * by key, focus and button handlers. It implements InterfaceProductos, so a caller can hand it a
 * code through locProducto.
 */
public class FormInventarioPcosto extends javax.swing.JDialog implements InterfaceProductos{

    private utGen ut = new utGen();
    /**
     * The product being edited. It is null until buscaprod finds a row or grabar creates one for a
     * new lot. carProducto fills it from the form, and the SQL methods read their values from it.
     */
    private ProductosVO prod;
    /**
     * 1 while the typed lot is new, 2 once buscStock has found the lot in depstock. It chooses
     * between DAODepstock.alta and modifica, and decides whether new product and stock numbers are
     * taken from ultCod.
     */
    private int OPERACION = 1;
    /**
     * 0 until buscaprod finds the code in productos, then 1. Together with OPERACION it decides
     * between inserting and updating the product row, and how carProducto computes the stock
     * total.
     */
    private int EXISTE = 0;
    /**
     * Sub-unit dialog opened from the unit combo. It is kept after it closes so grabar can copy
     * its getCantidades, and grabar sets it back to null afterwards.
     */
    private AbmCant cant;    
    /**
     * TipoCantidadVO rows waiting to be written at the end of grabar, each tagged with the saved
     * product code before it is queued.
     */
    private List<TipoCantidadVO> unidades = new ArrayList<>();    
    /**
     * pro_stock of the product as read by buscaprod, or 0 for a new product. carProducto adds the
     * entered quantity to it, or swaps the old lot quantity for the new one.
     */
    private double sto = 0;    
    /**
     * Loaded once, while the field initializers run at construction. Its getInt_pventa1por
     * percentage drives the value derived in txtPbaseFocusLost.
     */
    private InteresVO inte = DAOInteres.buscaInt();    
    /**
     * Parses expiry dates. carProducto makes it non-lenient, so an impossible date such as
     * 31/02/2025 is rejected instead of being rolled into March.
     */
    private SimpleDateFormat formato = new SimpleDateFormat ("dd/MM/yyyy");    
    /**
     * Path of the image picked with the IMAGEN button, or empty for no new image. grabar writes
     * the file only after the product row has been saved.
     */
    private String direccion = "";
    /**
     * User passed in by the caller and handed to the F3 search dialog. History rows take their
     * user from Conexion.getUsua() instead.
     */
    private UsuarioVO usua;

    /**
     * The widgets are built first because every later call fills or selects them. The combos are
     * filled while prod is null, so none of them is matched to a stored code, and inicializa then
     * picks the defaults. The user is stored last and is only read later, by the F3 shortcut.
     */
    public FormInventarioPcosto(java.awt.Frame parent, boolean modal, UsuarioVO usua) {
        super(parent, modal);
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        verImpfis();
        pn1.setVisible(false);
        this.usua = usua;
    }
    
    /**
     * Returns the form to an empty new-product state. prod is dropped, OPERACION and EXISTE go
     * back to 1 and 0, and the stored stock is zeroed. The code field is enabled again, since
     * buscaprod disables it after each lookup. The combos keep their items and only their
     * selection moves.
     */
    private void inicializa(){
        prod = null;
        direccion = "";
        foto.setIcon(null);
        foto.repaint();
        OPERACION = 1;
        EXISTE = 0;
        sto = 0;
        txtCodigo.setText("0");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
        txtCantMinima.setText("0,00");
        txtVencimiento.setValue("");
        txtAplicacion.setText(null);
        txtCantidad.setText("0,00");
        txtCompocision.setText(null);
        txtDetalle.setText(null);
        txtDetalle.setEnabled(true);
        // Lot 0 means no lot: carProducto then stores an empty expiry and perecedero 0, and
        // buscStock looks for the depstock row whose lot is 0.
        txtLote.setText("0");
        txtPcompra.setText("0,00");
        txtPbase.setText("0,00");
        txtPminimo.setText("0,00");
        txtPmayor.setText("0,00");
        txtPcredito.setText("0,00");
        // setSelectedIndex(0) throws if a combo list came back empty: an empty category, laboratory
        // or location list is left unselected, and the unit list needs at least one entry.
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbUnidad.setSelectedIndex(0);
        // Index 1 is the 10% entry of the IVA model built in initComponents, which is the default
        // rate for a new product.
        cmbIva.setSelectedIndex(1);
    }

    /**
     * Creates every widget, wires each listener to its private handler, and places everything with
     * absolute coordinates inside the content pane. Only the listed handlers react to input, so a
     * new field needs its own listener here to join the Enter and arrow-key navigation.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jpImpfis = new javax.swing.JPanel();
        chkImppro = new javax.swing.JCheckBox();
        jLabel11 = new javax.swing.JLabel();
        cmbCategoria = new javax.swing.JComboBox<>();
        btnBorrar = new javax.swing.JButton();
        pn1 = new javax.swing.JPanel();
        foto = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        btnFoto = new javax.swing.JButton();
        txtPbase = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        cmbIva = new javax.swing.JComboBox<>();
        txtCantMinima = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        chkFueralinea = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        txtAplicacion = new javax.swing.JTextField();
        txtCompocision = new javax.swing.JTextField();
        cmbUnidad = new javax.swing.JComboBox<>();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        txtPminimo = new javax.swing.JTextField();
        txtPmayor = new javax.swing.JTextField();
        txtPcredito = new javax.swing.JTextField();
        txtLote = new javax.swing.JTextField();        
        // The mask constructor declares a checked exception, so the code from the mask through the
        // lot field's wiring sits inside this try. The expiry field's own wiring follows after it.
        try {
            MaskFormatter mascara = null;
            // Each # takes one digit and the slashes are fixed, so the year always begins at
            // position 6 of the text. txtVencimientoFocusLost relies on that.
            mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new JFormattedTextField(mascara);
            // Closing the window disposes only this dialog, and its owner stays open.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setText("CODIGO");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));
            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtCodigo.setText("0");
            // Gaining focus selects the code for overwriting. Losing focus puts 0 back into an
            // empty code and strips SXT.
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // A key press runs the lookup on Enter or Down, and a key release upper-cases the text
            // after every keystroke.
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }
            });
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
            jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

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
            jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 190, 120, -1));

            btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnGrabar.setText("F5 GRABAR");
            // The mouse, Enter on this button and F5 from any field all reach grabar through this
            // action.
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
            jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 280, -1, -1));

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
            jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 280, -1, -1));

            btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
            jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 280, -1, -1));

            jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Starts checked, which carProducto stores as pro_imppro 0. The panel holding the box
            // is shown only when verImpfis finds pc_imppro 0.
            chkImppro.setSelected(true);
            chkImppro.setText("I. pro");
            jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

            jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

            jLabel11.setText("UBICACION");
            jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

            // With request-focus-on-click turned off, a click does not focus the combo by itself,
            // which is why cmbCategoriaMouseClicked asks for focus explicitly.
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
            jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, 170, -1));

            btnBorrar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
            jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 280, -1, -1));

            foto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            pn1.add(foto);

            jLabel13.setText("IVA");
            pn1.add(jLabel13);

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
            pn1.add(btnFoto);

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
            pn1.add(txtPbase);

            jLabel10.setText("P. BASE");
            pn1.add(jLabel10);

            // These labels are compared literally in carProducto. Renaming one here without
            // changing that comparison leaves the stored rate at 0.
            cmbIva.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "5%", "10%", "EXCENTA" }));
            cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbIvaKeyPressed(evt);
                }
            });
            pn1.add(cmbIva);

            txtCantMinima.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
            pn1.add(txtCantMinima);

            jLabel19.setText("CANT. MINIMA");
            pn1.add(jLabel19);

            // pn1 holds the image, IVA, base price and minimum quantity fields. The constructor
            // hides it, but carProducto still reads its fields on every save.
            jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, 190, 90));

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
            jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, 120, -1));

            jLabel9.setText("P. COMPRA");
            jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, -1));

            // Labelled EN LINEA. When checked it is stored as pro_estado 0, and when unchecked as
            // 1.
            chkFueralinea.setText("EN LINEA");
            jPanel1.add(chkFueralinea, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 230, 160, -1));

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
            jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 110, 120, -1));

            jLabel12.setText("CATEGORIA");
            jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 650, 380));

            jLabel18.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
            jLabel18.setForeground(new java.awt.Color(0, 0, 153));
            jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel18.setText("INVENTARIO INICIAL");
            getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 650, -1));

            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtAplicacionKeyPressed(evt);
                }
            });
            jPanel2.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 170, -1));

            txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCompocisionKeyPressed(evt);
                }
            });
            jPanel2.add(txtCompocision, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 170, -1));

            cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbUnidadKeyPressed(evt);
                }
            });
            jPanel2.add(cmbUnidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 170, -1));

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

        }catch(Exception e){            
        }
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

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, 10, 430));
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The 700 by 463 dialog is centred by halving the free space. On a 1920 by 1080 screen it
        // starts at 610, 308, because integer division drops the half pixel.
        setBounds((screenSize.width - 700) / 2, (screenSize.height - 463) / 2, 700, 463);
    }

    /**
     * Closes only this dialog. Nothing on the form is saved first.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter and Down pass a non-empty quantity through ut.cambNumero and back through
     * ut.cambDecimal, then move to the purchase price. Up does the same and goes back to the
     * category. An empty field becomes 0,00.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else{
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();             
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else{
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else{
                txtCantidad.setText("0,00");
            }
            cmbCategoria.requestFocus();                
        }
        botonGen(evt);
    }

    /**
     * Enter asks whether to add sub-units. If the answer is RET_OK, the
     * selected item's code before " - " opens AbmCant.
     */
    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if(x == DialogoAviso.RET_OK){
                String item = (String) cmbUnidad.getSelectedItem();
                String[] temp = new String[2];
                temp = item.split(" - ");
                // temp[0] is the unit code, so for an item such as '4 - ...' AbmCant receives 4.
                // The dialog object stays in cant so grabar can collect its rows. Pressing Enter
                // again replaces it, and rows from the earlier dialog are then not saved.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();     
                cmbCategoria.requestFocus();                                 
            }
            else{                
                cmbCategoria.requestFocus();                                 
            }
        }
        botonGen(evt);
    }

    /**
     * Needed because the combo does not request focus on a click by itself, as set in
     * initComponents.
     */
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {
        cmbCategoria.requestFocus();
    }

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {
        
    }

    /**
     * Enter goes on to the quantity. The location, IVA, minimum quantity and unit fields all lead
     * back to this combo.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();                 
        }
        botonGen(evt);
    }

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {
        
    }

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
           cmbCategoria.requestFocus();         
        }
        botonGen(evt);
    }

    /**
     * Enter or Down upper-cases the code and removes every SXT before the lookup, so sxt0042
     * becomes 0042. The lookup then decides between a new product and loading a stored one.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", "")); 
            buscaprod();
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", "")); 
            buscaprod();
        }
        botonGen(evt);
    }

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbUbicacion.requestFocus();                 
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            cmbUbicacion.requestFocus();                 
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter or Down looks the typed lot up in depstock. That sets OPERACION and, on a match, loads
     * that lot's quantity, cost and expiry. Editing the lot without one of these keys leaves
     * OPERACION as the previous lookup left it.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            buscStock();                        
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            buscStock(); 
        }
        botonGen(evt);
    }

    /**
     * Enter or Down goes to the quantity, and Up goes back to the lot. A two-digit year is
     * expanded by the focus loss that follows.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();         
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCantidad.requestFocus();         
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
           txtLote.requestFocus();         
        }
        botonGen(evt);
    }

    /**
     * Enter or Down puts focus on the save button, where a second Enter saves. Up goes back to the
     * quantity.
     */
    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();                
        }
        botonGen(evt);
    }

    /**
     * Selecting on focus lets a typed value replace the old one instead of being appended to it.
     * The other numeric fields do the same.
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
     * The button, Enter on it, and F5 from any field all end here.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        grabar();
    }

    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtAplicacion.requestFocus();                
        }
        botonGen(evt);
    }

    /**
     * Cancel only resets the form. Anything already written to the database stays.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCompocision.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            cmbLaboratorio.requestFocus();
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtCompocision.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbIva.requestFocus();              
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * doClick fires the same action as a mouse click, so Enter and the mouse save in the same way.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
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
     * An emptied lot becomes 0, which passes grabar's lot check and makes carProducto treat the
     * product as non-perishable.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {
        if(txtLote.getText().equals("")){
            txtLote.setText("0");
        }        
    }

    /**
     * An empty field becomes 0,00. Other text is passed through ut.cambNumero and then
     * ut.cambDecimal before it is shown again.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPcompra.getText().equals("")){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }
        else{
            txtPcompra.setText("0,00");
        }
    }

    /**
     * After the base price is rewritten, the purchase price field receives the base minus the base
     * divided by (1 + p/100), where p comes from the interest settings. With a base of 1100 and p
     * of 10, 1100 × 100 / 110 = 1000, so 100 is written. An empty base becomes 0,00 and leaves the
     * purchase price untouched.
     */
    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPbase.getText().equals("")){
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));            
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText()) - (ut.cambNumero(txtPbase.getText()) * 100 / (100 + inte.getInt_pventa1por()))));
        }
        else{
            txtPbase.setText("0,00");            
        }
    }

    /**
     * An emptied code is put back to 0 and keeps focus. SXT is removed on every focus loss as well
     * as on Enter, so a code left with Tab is cleaned the same way.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtCodigo.getText().equals("")){
            txtCodigo.setText("0");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    /**
     * The text holds day and month before position 6 and the year after it. For 12/05/25 followed
     * by two spaces, the year trims to 25, becomes 2025, and the value becomes 12/05/2025. A year
     * of any other length is left unchanged.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {
        // Un año de dos dígitos se completa como 20xx
        String anho = txtVencimiento.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = 2000 + anhos;
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
    }

    /**
     * Enter returns to the category combo, closing the loop through laboratory, application,
     * composition and IVA.
     */
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same empty-to-0,00 rule as the purchase price. carProducto stores minimo, base, mayor and
     * credito as venta1, venta2, venta3 and venta4 in that order.
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPminimo.getText().equals("")){
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }
        else{
            txtPminimo.setText("0,00");
        }
    }

    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPmayor.getText().equals("")){
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }
        else{
            txtPmayor.setText("0,00");
        }
    }

    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPcredito.getText().equals("")){
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        }
        else{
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
     * Enter or Down steps through minimo, mayor and credito in turn, and from credito to the unit
     * combo. Up walks back toward the base price.
     */
    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPmayor.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtPmayor.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtPcredito.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            txtPcredito.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbUnidad.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            cmbUnidad.requestFocus();                
        }
        if(evt.getKeyCode() == KeyEvent.VK_UP){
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
     * Runs once the window is shown, selecting 10% again and putting focus on the code, because
     * focus requests made before the window is visible do not take effect.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbIva.setSelectedIndex(1);
        txtCodigo.requestFocus();
    }

    /**
     * The chooser lists only .jpg files. The chosen path is kept and shown scaled to 240 by 150.
     * The database is touched only when grabar calls guardaImagen, after the product row exists,
     * because that method updates the row by its code.
     */
    private void btnFotoActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG", "jpg");
        chooser.setFileFilter(filter);
        chooser.showOpenDialog(this);
        File curFile = chooser.getSelectedFile();
        direccion = String.valueOf(curFile);
        ImageIcon m = new ImageIcon(direccion);
        foto.setIcon(this.ajustarImagen(m));
        foto.repaint();
    }

    private void txtCantMinimaFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtCantMinima.getText().equals("")){
            txtCantMinima.setText(ut.cambDecimal(ut.cambNumero(txtCantMinima.getText())));
        }
        else{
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
     * Enter or Down goes to the category. After a lot lookup, focus lands on this field first.
     */
    private void txtCantMinimaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        if(evt.getKeyCode() == KeyEvent.VK_DOWN){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }

    private void btnFotoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Needs a loaded product with a non-empty code, as left by buscaprod. A code that was typed
     * but not found leaves prod null and shows the warning. After confirmation, the productos row
     * is deleted first and then every depstock row for that code in any deposit. The form resets
     * only if both statements ran. History rows are left in place.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if(prod != null && prod.getCodorigen() != null && prod.getCodorigen().length() > 0){
            DialogoAviso d = new DialogoAviso(this, true, "Desea borrar producto?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK){
                try {
                    DB.conecta();
                    DB.executeSqlPs("delete from productos where pro_codori=?");
                    DB.stmt.setString(1, prod.getCodorigen());
                    DB.stmt.executeUpdate();
                    DB.executeSqlPs("delete from depstock where sto_codprod=?");
                    DB.stmt.setString(1, prod.getCodorigen());
                    DB.stmt.executeUpdate();
                    inicializa();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "Error al eliminar "+e.getMessage());
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
            }            
        }
        else{
            JOptionPane.showMessageDialog(this, "Favor seleccionar producto a eliminar!!!!");
            txtCodigo.requestFocus();
        }
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Keeps the code field upper-case as it is typed. buscStock binds the code exactly as the
     * field shows it.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    /**
     * Launches the dialog alone, with no owner and no user, and closing it ends the JVM. The F3
     * search then receives a null user.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormInventarioPcosto dialog = new FormInventarioPcosto(null, true, null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }    
    /**
     * Widgets created in initComponents. The combos are raw JComboBox, so every selected item is
     * cast to String where it is read.
     */
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnFoto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFueralinea;
    private javax.swing.JCheckBox chkImppro;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbIva;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JComboBox cmbUnidad;
    private javax.swing.JLabel foto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jpImpfis;
    private javax.swing.JPanel pn1;
    private javax.swing.JTextField txtAplicacion;
    private javax.swing.JTextField txtCantMinima;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtCompocision;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtLote;
    private javax.swing.JTextField txtPbase;
    private javax.swing.JTextField txtPcompra;
    private javax.swing.JTextField txtPcredito;
    private javax.swing.JTextField txtPmayor;
    private javax.swing.JTextField txtPminimo;
    private javax.swing.JFormattedTextField txtVencimiento;    
    
    /**
     * Inserts prod as a new productos row, binding its 21 values in column order. pro_codigo is
     * the number carProducto took as ultCod plus one. On failure it shows the message and rethrows
     * as RuntimeException, so grabar stops before writing history, image or stock.
     */
    private void gProducto(){
        try {
            DB.conecta();
            String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece,pro_composicion, pro_iva, pro_imppro, pro_minimo, pro_estado)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
            DB.stmt.setInt(21, prod.getPro_estado());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! "+e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Updates the row with the same values as the insert except pro_codigo, so the stored internal
     * number is kept. It returns false after showing the error, and grabar then returns before
     * touching history, image or stock.
     */
    private boolean mProducto(){
        try {
            DB.conecta();
            String SQL = "update productos set pro_codori=?, pro_detalle=?,pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=?, pro_estado = ? where pro_codori=?";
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
            DB.stmt.setInt(20, prod.getPro_estado());
            // carProducto copied this same text into prod, so the row is found by its own code and
            // pro_codori is rewritten unchanged.
            DB.stmt.setString(21, txtCodigo.getText());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! "+e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Copies the form into prod and into a fresh DepstockVO attached to it. grabar calls it before
     * every write. New internal numbers come from ultCod plus one only when OPERACION is 1, which
     * is the new-lot case.
     */
    private void carProducto(){
        if(OPERACION == 1){
            prod.setCodigo(DAOProductos.ultCod()+1);
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Lot 0 stores no expiry. Any other lot keeps the date only if it parses strictly as
        // dd/MM/yyyy, so 31/02/2025 or a half-filled mask is stored as empty. The same check is
        // repeated below for the stock row.
        if(txtLote.getText().equals("0")){
            prod.setVencimiento("");
        }
        else{
            try{
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.setVencimiento(txtVencimiento.getText());
            }catch(Exception e){
                prod.setVencimiento("");
            }    
        }
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());
        // Combo items read 'code - description'. split keeps the part before the first ' - ' and
        // parses it, so '7 - ...' gives 7. A dash inside the description does not affect the code.
        String str = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String[] cod = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.setMinimo(ut.cambNumero(txtCantMinima.getText()));
        // A new product takes the entered quantity as its stock. An existing product getting a new
        // lot adds to the stored total: 50 plus 30 gives 80. For an existing lot the old lot
        // quantity is swapped for the new one: 50 minus 20 plus 30 gives 60.
        if(EXISTE == 0){
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        }
        else if(EXISTE == 1){
            if(OPERACION == 1){
                prod.setStock(ut.cambNumero(txtCantidad.getText())+sto);
            }
            else{
                // Reads the lot quantity that buscStock loaded, so this has to run before the
                // DepstockVO is replaced further down.
                prod.setStock((sto-prod.getDstock().getProducto().getStock())+ut.cambNumero(txtCantidad.getText()));       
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
        // Lot 0 marks the product as non-perishable. Any other lot text, including letters, marks
        // it perishable.
        if(txtLote.getText().equals("0")){
            prod.setPerecedero(0);
        }
        else{
            prod.setPerecedero(1);
        }
        // The stock row is always for deposit 1 and today's date. It carries this lot's own
        // quantity and price, not the product total.
        prod.setDstock(new DepstockVO());
        if(OPERACION == 1){
            prod.getDstock().setCodigo(DAODepstock.ultCod()+1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        prod.getDstock().setDeposito(1);
        prod.getDstock().setFecha(ut.fechaActual());
        if(txtLote.getText().equals("0")){
            prod.getDstock().getProducto().setVencimiento("");
        }
        else{
            try{
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
            }catch(Exception e){
                prod.getDstock().getProducto().setVencimiento("");
            }    
        }
        // Maps the label back to a rate: 5% gives 5, 10% gives 10 and EXCENTA gives 0. buscaprod
        // does the reverse when loading.
        String iva = (String) cmbIva.getSelectedItem();
        int iva2 = 0;
        if(iva.equals("5%")){
            iva2 = 5;
        }
        else if(iva.equals("10%")){
            iva2 = 10;
        }
        else if(iva.equals("EXCENTA")){
            iva2 = 0;                    
        }
        prod.setIva(iva2);
        // For both boxes, checked stores 0 and unchecked stores 1, matching how buscaprod sets
        // them when loading.
        if(chkImppro.isSelected()){            
            prod.setPro_imppro(0);
        }
        else{
            prod.setPro_imppro(1);
        }
        if(chkFueralinea.isSelected()){
            prod.setPro_estado(0);
        }
        else{
            prod.setPro_estado(1);
        }
    }
    
    /**
     * Checks code, detail, lot and quantity in that order and reports the first one that is empty.
     * The quantity must also parse above 0. OPERACION 1, a new lot, inserts or updates the product
     * according to EXISTE and adds a depstock row. OPERACION 2, a lot found by buscStock, updates
     * both the product and the lot. Either path resets the form, and queued sub-units are written
     * last.
     */
    private void grabar(){
        if(!txtCodigo.getText().equals("")){
            if(!txtDetalle.getText().equals("")){
                if(!txtLote.getText().equals("")){
                    if(!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0){
                        // Saved here because inicializa sets the code field back to 0 before the
                        // sub-units are tagged with the product code.
                        String codGrabado = txtCodigo.getText();
                        if(OPERACION == 1){
                            // A new lot starts from a fresh ProductosVO, so for an existing
                            // product the screen values replace those loaded by buscaprod. sto
                            // still carries the stored stock for the total.
                            prod = new ProductosVO();
                            carProducto();
                            if(EXISTE == 0){
                                // The 'Creacion' history row is written after the insert. Its
                                // previous and current stock are both the depstock sum at that
                                // moment, 0 when no rows exist.
                                gProducto();
                                grabaHistorial("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Creacion', 0, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?),0), 0, 0,'', ?,?, ?, ?)",
                                        txtCodigo.getText(), txtCodigo.getText(), nroOperacion(txtCodigo.getText()), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                            }
                            else if(EXISTE == 1){
                                // For an existing product, the row is updated with the new total
                                // computed by carProducto. If the update fails, nothing else is
                                // written.
                                if(!mProducto()){
                                    return;
                                }
                            }
                            if(direccion.length()>0){
                                guardaImagen(direccion);
                            }
                            // Written before the stock row is added, so hp_stockant captures the
                            // depstock sum before this load. hp_stockact records the product's
                            // resulting stock.
                            grabaHistorial("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion', ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), ?, ?, 0,'', ?,?, ?, ?)",
                                    ut.cambNumero(txtCantidad.getText()), txtCodigo.getText(), prod.getStock(), ut.cambNumero(txtPcompra.getText()), nroOperacion(txtCodigo.getText()), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                            // The lot row is added last, after the product row, image and history.
                            // An image or history failure does not stop it, since those steps only
                            // report their errors.
                            DAODepstock.alta(prod.getDstock());
                            inicializa();
                            JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                        }
                        else{
                            // This path keeps the prod loaded by buscaprod and buscStock, so
                            // carProducto can read the old lot quantity from it.
                            carProducto();
                            if(!mProducto()){
                                return;
                            }
                            if(direccion.length()>0){
                                guardaImagen(direccion);
                            }
                            // In this path hp_stockact is the entered lot quantity, not the
                            // product total used in the new-lot path.
                            grabaHistorial("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion', ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), ?, ?, 0,'', ?,?, ?, ?)",
                                    ut.cambNumero(txtCantidad.getText()), txtCodigo.getText(), ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), nroOperacion(txtCodigo.getText()), Conexion.getUsua().getCodigo(), ut.nombrePC(), txtCodigo.getText());
                            DAODepstock.modifica(prod.getDstock());
                            inicializa();
                            JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                        }
                        // Each row from the sub-unit dialog gets the saved code and code 0 before
                        // being queued. cant is then cleared so the next save does not queue the
                        // same rows again.
                        if(cant != null){
                            for(int i2 = 0; i2 < cant.getCantidades().size(); i2++){
                                TipoCantidadVO canti = cant.getCantidades().get(i2);
                                canti.setCodproducto(codGrabado);
                                canti.setCodigo(0);
                                unidades.add(canti);
                            }
                        }
                        cant = null;
                        // The queued units are written when there is at least one. Each unit
                        // is updated if a match is found, otherwise inserted. The list is then
                        // cleared, so entries do not carry over to later saves in this dialog.
                        if(unidades.size()> 0){
                            for(int i = 0; i < unidades.size(); i++){
                                TipoCantidadVO canti = new TipoCantidadVO();
                                canti = unidades.get(i);
                                if(DAOTipoCantidad.buscar(canti).size() > 0){
                                    DAOTipoCantidad.modificacion(canti);
                                }
                                else{
                                    DAOTipoCantidad.alta(canti);
                                }
                            }
                            unidades.clear();
                        }
                    }
                    else{
                        JOptionPane.showMessageDialog(null, "Favor ingresar cantidad de producto!!!");
                    }
                }
                else{
                    JOptionPane.showMessageDialog(null, "Favor ingresar lote de producto!!!");
                }
            }
            else{
                JOptionPane.showMessageDialog(null, "Favor ingresar detalle de producto!!!");
            }
        }
        else{
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto!!!");
        }
    }
    
    /**
     * Looks up the upper-cased code. On a match it loads prod, the fields, combo selections, IVA
     * and checkboxes, sets EXISTE to 1 and keeps the stored stock in sto. Either way the code
     * field is disabled and focus moves to the detail, so an unknown code starts a new product
     * under that code.
     */
    private void buscaprod(){
        try {
            DB.conecta();
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece, pro_composicion, pro_iva, pro_imppro, pro_minimo, pro_estado from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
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
                prod.setPro_estado(DB.resultset.getInt("pro_estado"));                                
                // The text fields get trimmed values while prod keeps them as read. aplicacion and
                // composicion are checked first because trim on a null would throw.
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                txtCantMinima.setText(ut.cambDecimal(DB.resultset.getDouble("pro_minimo")));
                if(DB.resultset.getString("pro_aplicacion") != null){
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());    
                }
                if(DB.resultset.getString("pro_composicion") != null){
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());    
                }                
                // The combos are rebuilt now that prod holds the stored codes, so each one selects
                // its matching entry.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // A stored rate other than 0, 5 or 10 leaves the previous IVA selection in place.
                if(prod.getIva() == 0){
                    cmbIva.setSelectedIndex(2);                    
                }
                if(prod.getIva() == 5){
                    cmbIva.setSelectedIndex(0);                    
                }
                if(prod.getIva() == 10){
                    cmbIva.setSelectedIndex(1);                    
                }
                txtCodigo.setEnabled(false);                
                EXISTE = 1;
                sto = prod.getStock();  
                if(prod.getPro_imppro() == 0){
                    chkImppro.setSelected(true);
                }  
                else{
                    chkImppro.setSelected(false);
                }
                if(prod.getPro_estado() == 0){
                    chkFueralinea.setSelected(true);
                }  
                else{
                    chkFueralinea.setSelected(false);
                }
                txtDetalle.requestFocus();
            }
            else{
                txtCodigo.setEnabled(false);
                txtDetalle.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Runs after the finally block, once the product query is finished. For a loaded product
        // it shows the image and looks up the lot currently in the lot field, 0 after a reset.
        if(prod != null && prod.getCodorigen().length() > 0){
            recuperaImagen();
            buscStock();            
        }
    }
    
    /**
     * Refills the category combo from DAOCategoria.Listar() as 'code - description' items. When
     * prod has a category code above 0, the matching entry is selected, and with no match index 0
     * is selected. Otherwise the items are only added.
     */
    private void addItemCategoria(){
        cmbCategoria.removeAllItems();
        if(prod != null && prod.getCategoria() != null && prod.getCategoria().getCodigo() > 0){
            List<CategoriasVO> lista = DAOCategoria.Listar();
            int index = 0;   
            for(int i=0; i< lista.size(); i++) 
            { 
                CategoriasVO c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo()+" - "+c.getDescripcion()); 
                if(prod.getCategoria().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }   
            cmbCategoria.setSelectedIndex(index);
        }
        else{
            List<CategoriasVO> lista = DAOCategoria.Listar();
            for (int c = 0; c < lista.size(); c++) {
                CategoriasVO categorias = lista.get(c);        
                cmbCategoria.addItem(categorias.getCodigo() + " - " + categorias.getDescripcion());    
            }
        }
    }
    
    /**
     * Same pattern as the category combo, using the locations from DAOUbicacion.listar().
     */
    private void addItemUbicacion(){
        cmbUbicacion.removeAllItems();
        if(prod != null && prod.getUbicacion() != null && prod.getUbicacion().getCodigo() > 0){
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;
            for(int i=0; i< lista.size(); i++) 
            { 
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion()); 
                if(prod.getUbicacion().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }   
            cmbUbicacion.setSelectedIndex(index);
        }
        else{
            List<UbicacionVO> lista = DAOUbicacion.listar();
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);        
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());    
            }
        }
    }
    
    /**
     * Same pattern, using the units from DAOUnidad.listaUnidad(). This list must not be empty,
     * since inicializa selects index 0 here without checking.
     */
    private void addItemUnidad(){
        cmbUnidad.removeAllItems();
        if(prod != null && prod.getUnidad() != null && prod.getUnidad().getCodigo() > 0){
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index = 0;
            for(int i=0; i< lista.size(); i++) 
            { 
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion()); 
                if(prod.getUnidad().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }   
            cmbUnidad.setSelectedIndex(index);
        }
        else{
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            for (int i = 0; i < lista.size(); i++) {
                UnidadVO c = lista.get(i);        
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());    
            }
        }
    }
    
    /**
     * Same pattern, using the laboratories from DAOLaboratorio.Listar().
     */
    private void addItemLaboratorio(){
        cmbLaboratorio.removeAllItems();
        if(prod != null && prod.getLaboratorio() != null && prod.getLaboratorio().getCodigo() > 0){
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                LaboratorioVO c = lista.get(i);        
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());    
                if(prod.getLaboratorio().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }  
            cmbLaboratorio.setSelectedIndex(index);
        }
        else{
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            for (int i = 0; i < lista.size(); i++) {
                LaboratorioVO c = lista.get(i);        
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());    
            }
        }
    }
    
    // Atajos de teclado comunes a todos los campos
    private void botonGen(KeyEvent e){
        // Each key handler calls this after its own handling, so F5 save, F10 cancel, F11 exit and
        // F8 delete work from any field through the buttons' own actions. F3 opens a modal product
        // search owned by this dialog and passes it the user received at construction.
        if(e.getKeyCode() == KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F10){
            btnCancelar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnBorrar.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F3){
            FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, usua);
            bv.show();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
        
    }

    /**
     * Loads a product by code as if it had been typed. The lot goes back to 0 first, so the lot
     * lookup that buscaprod runs afterwards searches for the row whose lot is 0.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText("0");
        buscaprod();
    }
    
    /**
     * Finds the typed lot of this product in deposit 1; the stored lot is trimmed and compared to
     * the upper-cased input. On a match it switches to modify mode and shows that lot's quantity,
     * price and expiry. Without a match it switches back to new-lot mode.
     */
    private void buscStock(){
        try {
            DB.conecta();
            // TRIM on the stored lot lets padded values match the typed lot. Deposit 1 is the same
            // deposit carProducto writes to.
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito from depstock where sto_codprod=? and TRIM(sto_lote)=? and sto_deposito = 1 limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if(DB.resultset.next()){
                // OPERACION 2 makes grabar update this lot. prod must already be loaded by
                // buscaprod, because its DepstockVO is set here.
                OPERACION = 2;
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                if(DB.resultset.getString("sto_vencimiento").equals("")){
                    txtVencimiento.setValue("");
                }
                else{
                    txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
                // The form now shows this lot's own quantity and price, so a save replaces them
                // instead of adding to them.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));                
            }            
            else{
                OPERACION = 1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! "+e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }           
        // Focus moves to the minimum quantity whether or not a lot was found.
        txtCantMinima.requestFocus();
    }
    
    /**
     * Binds each value with setObject, in order, to the numbered placeholders, so the argument
     * count must equal the number of ? marks: 6 for the Creacion insert and 8 for Modificacion.
     * Errors are only printed, so a failed history row never stops a save.
     */
    private void grabaHistorial(String sql, Object... valores){
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            for(int i = 0; i < valores.length; i++){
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
     * A numeric code is bound as a BigDecimal, so 0042 is stored as 42. Text that does not parse,
     * such as A12, is bound unchanged.
     */
    private Object nroOperacion(String codigo){
        try {
            return new BigDecimal(codigo);
        } catch (NumberFormatException e) {
            return codigo;
        }
    }
    
    /**
     * Reads the control settings at construction. pc_imppro 0 shows the panel with the I. pro box,
     * and any other value hides it, though carProducto still stores the box's state.
     */
    private void verImpfis(){
        PanControlVO conf = DAOPanControl.busca();
        if(conf.getPc_imppro() == 0){
            jpImpfis.setVisible(true);
        }
        else{
            jpImpfis.setVisible(false);
        }
    }
    
    /**
     * Scales to a fixed 240 by 150 with no aspect correction, so a square photo is stretched
     * wider.
     */
    private ImageIcon ajustarImagen(ImageIcon ico){
        return new ImageIcon(ico.getImage().getScaledInstance(240, 150, Image.SCALE_DEFAULT));
    }
    
    /**
     * Reads pro_imagen for prod's code. If several rows match, the last non-null one wins. With no
     * image the icon holds no Image, so the label keeps what it showed, which after a reset is
     * nothing.
     */
    public ImageIcon recuperaImagen(){
        ImageIcon m = new ImageIcon();
        try {
            DB.conecta();
            String sql = "select pro_imagen from productos where pro_codori =?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, prod.getCodorigen());
            DB.resultset = DB.stmt.executeQuery();
            while( DB.resultset.next() ){
                byte[] i = null;
                i = DB.resultset.getBytes("pro_imagen");
                if(i != null){
                    m = new ImageIcon(i);
                }
            }
        } catch (Exception e) {            
            JOptionPane.showMessageDialog(null,"Para recuperar una imagen la coneccion no puede ser nula");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }      
        if(m.getImage() != null){
            foto.setIcon(this.ajustarImagen(m));
            foto.repaint();
        }
        return m;
    }
    
    /**
     * Streams the file into pro_imagen of the row with prod's code, passing the file length as an
     * int. The row must already exist, which is why grabar calls this after the insert or update.
     * Failures only show a message and do not stop the rest of the save.
     */
    public void guardaImagen(String path){
        try {
            File f = new File(path);
            FileInputStream s = new FileInputStream(f);
            DB.conecta();
            String sql = "update productos set pro_imagen = ? where pro_codori=?";
            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1,s,(int)f.length());
            DB.stmt.setString(2, prod.getCodorigen());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "No se pudo guardar la imagen.\n"+e);
        } finally {
            DB.desconecta();
        }
    }
}
