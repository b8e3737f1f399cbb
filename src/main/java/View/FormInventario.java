/*
 * Runs a modal Swing dialog for loading opening stock. The user enters a product code, buscaprod
 * looks it up in productos, buscStock then looks up that code and lot in depstock for deposit 1,
 * and grabar writes everything back. These steps share four pieces of state: prod holds the value
 * object being built, EXISTE becomes 1 once buscaprod finds the product, OPERACION becomes 2 once
 * buscStock finds the lot, and sto keeps the product stock read at lookup. grabar validates the
 * fields, has carProducto copy the form into prod, inserts or updates the product, writes history
 * rows, adds or modifies the lot row, and then saves any sub-unit quantities gathered through
 * AbmCant. Enter or Down moves focus forward, Up moves it back in most fields, and every key-press
 * handler passes its event to botonGen for the F3, F5, F10 and F11 shortcuts.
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

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * InterfaceProductos requires buscaProductos and locProducto. Only locProducto does work here: it
 * takes a code and a lot and runs the same product lookup as pressing Enter in the code field.
 */
public class FormInventario extends javax.swing.JDialog implements InterfaceProductos{

    /**
     * Creates new form FormInventario
     */
    public FormInventario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        
        // initComponents must run first because every later call touches the widgets it creates.
        // The four lists are filled while prod is still null, so each addItem method takes its
        // plain branch. inicializa then relies on those lists, and for cmbUnidad it selects index
        // 0 without checking the count, so at least one unit must be loaded.
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        // The I. pro checkbox panel is shown or hidden once, here, from the control settings;
        // nothing later changes its visibility.
        verImpfis();
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtAplicacion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtLote = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtCompocision = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtPbase = new javax.swing.JTextField();
        
         // Each # in the mask accepts one digit, so the field holds text shaped like dd/MM/yyyy.
         // That is the pattern formato parses in carProducto and the shape txtVencimientoFocusLost
         // cuts at position 6.
         MaskFormatter mascara = null;
            try {
                mascara = new MaskFormatter("##/##/####");
                txtVencimiento = new javax.swing.JFormattedTextField(mascara);
            } catch (Exception e) {
            }

        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        cmbUnidad = new javax.swing.JComboBox<>();
        jLabel14 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cmbCategoria = new javax.swing.JComboBox<>();
        cmbUbicacion = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        cmbIva = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        jpImpfis = new javax.swing.JPanel();
        chkImppro = new javax.swing.JCheckBox();
        txtPminimo = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtPmayor = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        txtPcredito = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; main adds its own listener that also ends
        // the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // When the window first opens, formWindowOpened selects the 10% IVA entry.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the pixel x and y given in its
        // AbsoluteConstraints. A width or height of -1 keeps the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The code field starts as "0", the same value inicializa and txtCodigoFocusLost put back,
        // so it is never left empty after it loses focus.
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyPressed handles Enter, Down and the shortcuts, while keyReleased upper-cases the text
        // after each key, so the code is already upper case when the lookup runs.
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoKeyReleased(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 120, -1));

        jLabel2.setText("APLICACION");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 220, -1, -1));

        txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAplicacionKeyPressed(evt);
            }
        });
        jPanel1.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 220, 170, -1));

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

        jLabel4.setText("LOTE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        txtLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A lot of "0" marks a product without a lot. carProducto then stores no expiry date and
        // sets perecedero to 0.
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
        jPanel1.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 120, 120, -1));

        jLabel5.setText("VENCIMIENTO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        jLabel6.setText("DROGA");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 270, -1, -1));

        txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompocisionKeyPressed(evt);
            }
        });
        jPanel1.add(txtCompocision, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 270, 170, -1));

        jLabel7.setText("LABORATORIO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 170, -1, -1));

        jLabel8.setText("CANT.");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // txtCantidad has no focus-lost handler, so its value is reformatted only when Enter, Down
        // or Up is pressed in it.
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
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 220, 120, -1));

        jLabel9.setText("P. COMPRA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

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
        jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 270, 120, -1));

        jLabel10.setText("P. BASE");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, -1, -1));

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
        jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 320, 120, -1));

        txtVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtVencimiento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVencimientoFocusLost(evt);
            }
        });
        txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });
        jPanel1.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, 120, -1));

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 430, -1, -1));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 430, -1, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 430, -1, -1));

        cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUnidadKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUnidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 20, 170, 20));

        jLabel14.setText("UNIDAD");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, -1, -1));

        jLabel11.setText("CATEGORIA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, -1, -1));

        // With request-focus disabled, a mouse click does not move focus to this combo, so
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
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 70, 170, -1));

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
        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 120, 170, -1));

        jLabel12.setText("UBICACION");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 120, -1, -1));

        cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbLaboratorioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 170, 170, -1));

        // The IVA texts are turned into rates only in carProducto (5, 10 and 0), and buscaprod
        // maps rates back by position, so the order of these three entries must stay as it is.
        // Index 1 is the default picked by inicializa and formWindowOpened.
        cmbIva.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"5%","10%", "EXCENTA"}));
        cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbIvaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 320, 170, -1));

        jLabel13.setText("IVA");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 330, -1, -1));

        jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Checked means pro_imppro 0: carProducto stores 0 when the box is checked and 1
        // otherwise, and buscaprod reverses that mapping.
        chkImppro.setSelected(true);
        chkImppro.setText("I. pro");
        jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        // verImpfis decides whether this panel, and with it the checkbox, is visible.
        jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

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
        jPanel1.add(txtPminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 360, 120, -1));

        jLabel15.setText("P. MINIMO");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, -1, -1));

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
        jPanel1.add(txtPmayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 400, 120, -1));

        jLabel16.setText("P. MAYOR");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, -1, -1));

        jLabel17.setText("P. CREDITO");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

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
        jPanel1.add(txtPcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 440, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 700, 510));

        jLabel18.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(0, 0, 153));
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 650, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 707 by 555 window on the screen. On a 1920 by 1080 screen, x is (1920-707)/2
        // = 606 and y is (1080-555)/2 = 262, after integer division.
        setBounds((screenSize.width-707)/2, (screenSize.height-555)/2, 707, 555);
    }// </editor-fold>                        

    /**
     * Exit only disposes the dialog; anything entered and not saved is lost.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Typed characters go through ut.soloDecimales, the same filter used by every price field.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    /**
     * Enter and Down normalize the quantity by parsing it with cambNumero and reformatting it with
     * cambDecimal, then move to the purchase price. Up does the same but goes back to the expiry
     * date. An empty field becomes "0,00", the literal inicializa uses, and grabar only accepts a
     * quantity whose cambNumero value is above zero.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtVencimiento.requestFocus();
        }
        
        botonGen(evt);
    }                                      

    /**
     * On Enter the user is asked whether to add sub-units. If they confirm, the selected item,
     * built by addItemUnidad as code, " - ", description, is split and its first part is parsed as
     * the unit code; an entry "3 - CAJA" opens AbmCant with unit 3. Either way, focus then moves
     * to the category combo.
     */
    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if(x==DialogoAviso.RET_OK){
                String item = (String)cmbUnidad.getSelectedItem();
                String temp[] = new String[2];
                temp = item.split(" - ");
                // Each confirmed Enter replaces cant with a new AbmCant, so grabar collects only
                // the last one's quantities. grabar also sets cant back to null after saving.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]),0.0); 
                cant.show();
                cmbCategoria.requestFocus();
            }else{
                cmbCategoria.requestFocus();
            }
            
        }
        
        botonGen(evt);
    }                                    

    /**
     * Needed because setRequestFocusEnabled(false) in initComponents stops a click from taking
     * focus.
     */
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {                                          
        cmbCategoria.requestFocus();
    }                                         

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    /**
     * Enter moves on to the location combo. The full Enter chain is: code; then detail or lot
     * depending on the lookup; lot; expiry; quantity; txtPcompra; txtPbase; txtPminimo; txtPmayor;
     * txtPcredito; unit; category; location; laboratory; application; composition; IVA; and
     * finally the save button.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbUbicacion.requestFocus();
        }
        
        botonGen(evt);
    }                                       

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbLaboratorio.requestFocus();
        }
        
        botonGen(evt);
    }                                       

    /**
     * Enter and Down upper-case the code and remove every "SXT" in it before the lookup. "sxt0123"
     * becomes "0123", and "ASXTB" becomes "AB", because replace removes each occurrence, not just
     * a leading one.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();               
       }
       if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();               
       }
       
       botonGen(evt);
    }                                    

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtLote.requestFocus();               
       }
       if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtLote.requestFocus();               
       }
       if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtCodigo.requestFocus();               
       }
       botonGen(evt);
    }                                     

    /**
     * There is no Up case here. buscStock moves focus to the expiry field itself after its lookup,
     * whether or not a row was found.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {                                   
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            buscStock();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            buscStock();
        }
        botonGen(evt);
    }                                  

    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtCantidad.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtLote.requestFocus();
        }
        
        botonGen(evt);
    }                                         

    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPbase.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPbase.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPminimo.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPminimo.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }                                   

    /**
     * Selecting all on focus lets a typed value replace the old one instead of being appended to
     * it.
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

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        grabar();
    }                                         

    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtAplicacion.requestFocus();
        }
        
        botonGen(evt);
    }                                         

    /**
     * Cancel clears the form and the state flags through inicializa but leaves cant and unidades
     * as they are. Sub-units chosen before cancelling are therefore still saved by the next
     * grabar, under that save's code.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        inicializa();
    }                                           

    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCompocision.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            cmbLaboratorio.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtCompocision.requestFocus();
        }
        
        botonGen(evt);
    }                                        

    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbIva.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }                                         

    /**
     * Enter on the focused save button clicks it; Enter from cmbIva lands focus here, so a second
     * Enter saves.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        
        botonGen(evt);
    }                                    

    /**
     * Only the function-key shortcuts apply while this button has focus.
     */
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
         botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
         botonGen(evt);
    }                                   

    private void txtPbaseKeyTyped(KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void txtLoteKeyTyped(KeyEvent evt) {                                 
    }                                

    private void txtDetalleKeyTyped(KeyEvent evt) {                                    
    }                                   

    private void txtVencimientoKeyTyped(KeyEvent evt) {                                        
    }                                       

    private void txtPcompraKeyTyped(KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    /**
     * An emptied lot goes back to "0", the value that means no lot.
     */
    private void txtLoteFocusLost(FocusEvent evt) {                                  
        if(txtLote.getText().equals("")){
            txtLote.setText("0");
        }
    }                                 

    /**
     * A non-empty purchase price is normalized and then drives the four sale prices. Each one is
     * the cost plus ut.calculaPor(cost, percentage), with the percentages read from inte:
     * pventa1por feeds txtPminimo, pventa2por txtPbase, pventa3por txtPmayor and pventa4por
     * txtPcredito. If calculaPor(100, 30) gave 30, the field would show cambDecimal(130). This
     * runs on every focus loss, so prices loaded by buscaprod or typed earlier are overwritten
     * whenever focus leaves this field with text in it. An empty field only becomes "0,00".
     */
    private void txtPcompraFocusLost(FocusEvent evt) {                                     
        if(!txtPcompra.getText().equals("")){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())+ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa1por())));
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())+ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa2por())));
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())+ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa3por())));        
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())+ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa4por())));
        }else{
            txtPcompra.setText("0,00");
        }
    }                                    

    /**
     * Unlike txtPcompraFocusLost, leaving the base price only reformats it; the other prices are
     * not recalculated.
     */
    private void txtPbaseFocusLost(FocusEvent evt) {                                   
        if(!txtPbase.getText().equals("")){
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
        }else{
            txtPbase.setText("0,00");
        }
    }                                  

    /**
     * An empty code is reset to "0" and focus is pulled back. Then, as on Enter, the text is
     * upper-cased and every "SXT" is removed, but the lookup does not run.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {                                    
        if(txtCodigo.getText().equals("")){
            txtCodigo.setText("0");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }                                   

    /**
     * Expands a two-digit year. With the field showing "05/03/25" followed by two blanks,
     * substring(6) is "25" plus the blanks, which trims to "25"; that gives 2000 + 25 = 2025 and
     * the value "05/03/2025". Years of any other length are left alone. The first six characters,
     * day, month and both slashes, are kept as typed.
     */
    private void txtVencimientoFocusLost(FocusEvent evt) {                                         
        String anho=txtVencimiento.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000; 
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        
    }                                        

    /**
     * Enter hands focus to the save button, where a second Enter saves.
     */
    private void cmbIvaKeyPressed(KeyEvent evt) {                                  
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        
        botonGen(evt);
    }                                 

    /**
     * Same normalization as the other price fields: parse and reformat, or "0,00" when the field
     * is empty.
     */
    private void txtPminimoFocusLost(FocusEvent evt) {                                     
        if(!txtPminimo.getText().equals("")){
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }else{
            txtPminimo.setText("0,00");
        }
    }                                    

    private void txtPmayorFocusLost(FocusEvent evt) {                                    
        if(!txtPmayor.getText().equals("")){
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }else{
            txtPmayor.setText("0,00");
        }
    }                                   

    private void txtPcreditoFocusLost(FocusEvent evt) {                                      
        if(!txtPcredito.getText().equals("")){
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        }else{
            txtPcredito.setText("0,00");
        }
    }                                     

    private void txtPminimoKeyTyped(KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtPmayorKeyTyped(KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtPcreditoKeyTyped(KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    private void txtPminimoKeyPressed(KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void txtPmayorKeyPressed(KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtPcreditoKeyPressed(KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbUnidad.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            cmbUnidad.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPmayor.requestFocus();
        }
        botonGen(evt);
    }                                      

    private void txtPminimoFocusGained(FocusEvent evt) {                                     
        txtPminimo.selectAll();
    }                                    

    private void txtPmayorFocusGained(FocusEvent evt) {                                    
        txtPmayor.selectAll();
    }                                   

    private void txtPcreditoFocusGained(FocusEvent evt) {                                      
        txtPcredito.selectAll();
    }                                     

    /**
     * Selects index 1, the 10% entry, when the window first opens.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cmbIva.setSelectedIndex(1);
    }                                 

    /**
     * Runs after every key release, including arrows and Enter, and rewrites the whole text
     * through ut.aMayuscula.
     */
    private void txtCodigoKeyReleased(KeyEvent evt) {                                      
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }                                     

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch with no owner frame. Closing the window ends the JVM, which the
            // dialog's own DISPOSE_ON_CLOSE would not do.
            public void run() {
                FormInventario dialog = new FormInventario(null, true);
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
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkImppro;
    /**
     * The combos are raw and hold plain strings. The four lookup lists use the shape "code -
     * description", which carProducto splits on " - " to get the numeric code.
     */
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbIva;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JComboBox cmbUnidad;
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
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jpImpfis;
    private javax.swing.JTextField txtAplicacion;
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
    // End of variables declaration                   
    private utGen ut=new utGen();
    /**
     * Value object for the current entry. buscaprod fills it from productos; buscStock replaces it
     * with one that holds only the found lot row; grabar creates a fresh one for a new lot; and
     * inicializa sets it to null.
     */
    private ProductosVO prod; //Instancia del VO
    /**
     * 1 while no depstock row exists for the code and lot in deposit 1. buscStock sets it to 2
     * when it finds one, and grabar then modifies that row instead of adding one.
     */
    private int OPERACION=1;
    /**
     * 0 for a product not found in productos, and 1 once buscaprod has found it. With 1, grabar
     * updates the product instead of inserting it.
     */
    private int EXISTE=0;
    /**
     * Sub-unit dialog opened from the unit combo. grabar reads its quantities after a save and
     * then clears it.
     */
    private AbmCant cant;
    /**
     * Sub-unit quantities waiting to be written. grabar fills it from cant and empties it after
     * writing.
     */
    private List<TipoCantidadVO> unidades=new ArrayList<TipoCantidadVO>();
    /**
     * Product stock as buscaprod read it. carProducto adds to it, or adjusts it, when the product
     * already exists.
     */
    private double sto=0;
    /**
     * Pricing percentages are loaded once, while the dialog is being built. txtPcompraFocusLost
     * therefore uses the values current at that moment for the whole life of the dialog.
     */
    private InteresVO inte=DAOInteres.buscaInt();
    /**
     * carProducto decides whether the expiry text is a real date by parsing it strictly with this
     * pattern.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Returns the form to a blank new entry. The state flags go back to their starting values,
     * numeric fields to "0" or "0,00", and code and detail become editable again. Each combo
     * selects its first item when it has one, and IVA goes to 10%. The combo contents are not
     * reloaded, so lists refilled by buscaprod stay as they are.
     */
    private void inicializa(){
        prod=null;
        OPERACION=1;
        EXISTE=0;
        sto=0;
        txtCodigo.setText("0");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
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
        chkImppro.setSelected(true);
    }
    
    /**
     * Inserts a new productos row from prod, which carProducto must have filled first. The
     * nineteen placeholders follow the column list in order: pro_codigo gets the number
     * carProducto computed, and pro_codori gets the typed code. The connection and the shared
     * DB.stmt are opened here and closed in finally.
     */
    private void gProducto(){
        try {
            DB.conecta();
            String SQL="insert into productos (pro_codigo, pro_codori, pro_detalle," +
                    "pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo," +
                    "pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4," +
                    "pro_categoria, pro_unidad, pro_codlabo, pro_perece," +
                    "pro_composicion, pro_iva, pro_imppro)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! "+e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally{
                // The connection is closed even when the insert fails. The error is shown and
                // passed on, so grabar stops before its next steps.
                DB.desconecta();
        }
        
    }

    /**
     * Updates the productos row whose pro_codori equals the code field's current text, so it must
     * run before inicializa resets that field. pro_codigo is not touched. It returns true after
     * executeUpdate without looking at the update count, and false after showing the error. grabar
     * stops on false, so no history, lot or sub-unit rows follow a failed update.
     */
    private boolean mProducto() {
        try {
            DB.conecta();
            String SQL="update productos set pro_codori=?, pro_detalle=?," +
                    "pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?," +
                    "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?," +
                    "pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, pro_composicion=?, pro_iva=?, pro_imppro=? where pro_codori=?";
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
            // The where value is the field text, which matches the pro_codori bound first because
            // carProducto copied that value from the same field.
            DB.stmt.setString(19, txtCodigo.getText());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! "+e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
                DB.desconecta();
        }
    }
    
    /**
     * Copies the form into prod, which must not be null. Each of the four lookup combos needs a
     * selected item of the form "code - description", because the part before " - " is parsed as
     * an int. The expiry date is validated twice, for the product and for the lot copy, with the
     * same strict parse.
     */
    private void carProducto(){
        if(OPERACION==1){
            // Only a new lot takes a product number, DAOProductos.ultCod() plus one. For an
            // existing lot, the number is not set here.
            prod.setCodigo(DAOProductos.ultCod()+1);
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Lot "0" means no lot, so no expiry is stored.
        if(txtLote.getText().equals("0")){
            prod.setVencimiento("");
        }else{
            try {
                // Non-lenient parsing rejects impossible dates such as "31/02/2025" as well as the
                // unfilled mask. In either case the expiry is stored as empty and the save goes
                // on.
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.setVencimiento("");
            }
        }
        
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());
        String str = (String)cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String cod[] = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        // Stock to store. For a new product it is the typed quantity. For a known product with a
        // new lot it is the typed quantity plus sto, so 20 entered with 50 in stock gives 70. For
        // a known product with an existing lot it is sto minus the lot's old quantity plus the new
        // one: changing a lot of 20 to 35 gives 50 - 20 + 35 = 65. That last case reads the lot
        // quantity that buscStock left in prod's depstock record.
        if(EXISTE==0){
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        }else if(EXISTE==1){
            if(OPERACION==1){
                prod.setStock(ut.cambNumero(txtCantidad.getText())+sto);
            }else{
                prod.setStock(sto-prod.getDstock().getProducto().getStock()+ut.cambNumero(txtCantidad.getText()));
            }            
        }
        prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
        prod.setVenta2(ut.cambNumero(txtPbase.getText()));
        prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
        prod.setVenta4(ut.cambNumero(txtPcredito.getText()));
        str = (String)cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
        cod = str.split(" - ");
        prod.setCategoria(new CategoriasVO());
        prod.getCategoria().setCodigo(Integer.parseInt(cod[0]));
        prod.setUnidad(new UnidadVO());
        str = (String)cmbUnidad.getItemAt(cmbUnidad.getSelectedIndex());
        cod = str.split(" - ");
        prod.getUnidad().setCodigo(Integer.parseInt(cod[0]));
        str = (String)cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
        cod = str.split(" - ");
        prod.setLaboratorio(new LaboratorioVO());
        prod.getLaboratorio().setCodigo(Integer.parseInt(cod[0]));
        if(txtLote.getText().equals("0")){
            prod.setPerecedero(0);
        }else{
            prod.setPerecedero(1);
        }
        // The lot record is replaced only here, after the stock step above has read the old one.
        // Moving this earlier would lose the old lot quantity that the existing-lot case
        // subtracts.
        prod.setDstock(new DepstockVO());
        if(OPERACION==1){
            // Only a new lot gets a number, DAODepstock.ultCod() plus one. For an existing lot,
            // the new record's number is not set here.
            prod.getDstock().setCodigo(DAODepstock.ultCod()+1);
        }        
        prod.getDstock().setProducto(new ProductosVO());
        // The lot record carries just this entry, its quantity and cost, not the product totals.
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        // The deposit is fixed at 1, the same deposit buscStock searches.
        prod.getDstock().setDeposito(1);
        prod.getDstock().setFecha(ut.fechaActual());
        if(txtLote.getText().equals("0")){
            prod.getDstock().getProducto().setVencimiento("");
        }else{
            try {
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.getDstock().getProducto().setVencimiento("");
            }
        }
        
        // Turns the IVA text into a rate: "5%" gives 5, "10%" gives 10 and "EXCENTA" gives 0. iva2
        // starts at 0, so any other text also stores 0.
        String iva=(String) cmbIva.getSelectedItem();
            int iva2=0;
            
            if(iva.equals("5%")){
                iva2=5;
            }
            if(iva.equals("10%")){
                iva2=10;
            }
            if(iva.equals("EXCENTA")){
                iva2=0;
            }
        prod.setIva(iva2);
        if(chkImppro.isSelected()){
            prod.setPro_imppro(0);
        }else{
            prod.setPro_imppro(1);
        }
        
    }
    
    /**
     * Checks the fields in a fixed order: code, detail, lot, a quantity above zero, a purchase
     * price above zero and a base price above zero. It shows a single message for the first check
     * that fails. When all pass, it saves according to OPERACION and EXISTE and then writes the
     * pending sub-units.
     */
    private void grabar(){
        if(!txtCodigo.getText().equals("")){
            if(!txtDetalle.getText().equals("")){
                if(!txtLote.getText().equals("")){
                    if(!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText())>0){
                        if(!txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText())>0){
                            if(!txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText())>0){
                                // The code is kept here because inicializa below resets the field
                                // to "0" before the sub-units are tagged with it.
                                String codGrabado=txtCodigo.getText();
                                if(OPERACION==1){
                                    // A new lot always starts from a fresh value object.
                                    // Everything carProducto needs comes from the form, not from
                                    // what buscaprod loaded.
                                    prod = new ProductosVO();
                                    carProducto();
                                    if(EXISTE==0){
                                        // The creation entry is written once the product insert
                                        // succeeded, with 0 as the quantity.
                                        gProducto();
                                        grabaHistorial("Creacion", 0, null, 0, txtCodigo.getText());
                                    }else if(EXISTE==1){
                                        // For an existing product with a new lot, the product is
                                        // updated instead. A failed update ends the save with the
                                        // form still filled.
                                        if(!mProducto()){
                                            return;
                                        }
                                    }
                                    // This runs before the lot row is added, because
                                    // grabaHistorial takes the previous stock as the sum of
                                    // depstock quantities for the code. With lots of 30 and 20 on
                                    // file and 15 entered for a product at 50, the row records 50
                                    // before and prod.getStock() of 65 after. The product code is
                                    // passed as the operation number.
                                    grabaHistorial("Modificacion", ut.cambNumero(txtCantidad.getText()), prod.getStock(), ut.cambNumero(txtPcompra.getText()), txtCodigo.getText());
                                    DAODepstock.alta(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                                }else{
                                    // For an existing lot, prod is the object buscStock built, and
                                    // carProducto fills it in place.
                                    carProducto();
                                    if(!mProducto()){
                                        return;
                                    }
                                    // On the modify path the history uses "0" as the operation
                                    // number.
                                    grabaHistorial("Modificacion", ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()), "0");
                                    // The history call above records the typed quantity as the
                                    // stock after, not the product total. The lot row is then
                                    // modified in place rather than added.
                                    DAODepstock.modifica(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                                }
                                // Each quantity from the sub-unit dialog is tagged with the saved
                                // code and given codigo 0 before it joins unidades; two rows in
                                // AbmCant add two entries.
                                if(cant!=null){
                                    for(int i2=0; i2<cant.getCantidades().size(); i2++){
                                        TipoCantidadVO canti = cant.getCantidades().get(i2);
                                        canti.setCodproducto(codGrabado);
                                        canti.setCodigo(0);
                                        unidades.add(canti);
                                    }        
                                }
                                // Cleared so that the next product does not reuse this dialog's
                                // quantities.
                                cant = null;
                                // The loop runs when there is at least one unit in the list, which
                                // is then cleared. Each one is updated if DAOTipoCantidad.buscar
                                // finds it, and added if not.
                                if(unidades.size()>0){
                                    for(int i = 0; i<unidades.size(); i++ ){
                                        TipoCantidadVO canti = new TipoCantidadVO();
                                        canti= unidades.get(i);
                                        if(DAOTipoCantidad.buscar(canti).size()>0){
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
     * Adds one historial_producto row for the product in the code field, so it must run before
     * inicializa clears that field. The previous stock is always the depstock sum for the code, or
     * 0 when there are no rows. The stock after is that same sum when stockact is null, and the
     * given value otherwise. Errors are shown but not rethrown, so grabar carries on with the lot
     * and sub-unit steps.
     */
    private void grabaHistorial(String movimiento, double cantidad, Double stockact, double pcosto, String nroOperacion) {
        String codigo = txtCodigo.getText();
        // The SQL has nine placeholders in either shape: movimiento, cantidad, the code for the
        // first sum, the code or value for the stock after, pcosto, operation number, user,
        // machine name and code. hp_pventa and hp_codigocp are written as 0 and as empty text.
        String SQL = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                + "values(?, ?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                + (stockact == null ? "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?),0)" : "?")
                + ", ?, 0,'', ?, ?, ?, ?)";
        try {
            DB.conecta();
            DB.executeSqlPs(SQL);
            // A running index keeps the bind positions right whichever shape was built. With
            // stockact null, the fourth placeholder gets the code as text; otherwise it gets a
            // double.
            int i = 1;
            DB.stmt.setString(i++, movimiento);
            DB.stmt.setDouble(i++, cantidad);
            DB.stmt.setString(i++, codigo);
            if(stockact == null){
                DB.stmt.setString(i++, codigo);
            }else{
                DB.stmt.setDouble(i++, stockact);
            }
            DB.stmt.setDouble(i++, pcosto);
            // nroOperacion is kept as text, so a product code with letters is written as it is.
            DB.stmt.setString(i++, nroOperacion.trim());
            // setObject binds the code of Conexion.getUsua() with whatever type getCodigo returns.
            DB.stmt.setObject(i++, Conexion.getUsua().getCodigo());
            DB.stmt.setString(i++, ut.nombrePC());
            DB.stmt.setString(i++, codigo);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar historial!! "+e.getMessage());
            e.printStackTrace();
        }finally{
                DB.desconecta();
        }
    }
    
    /**
     * Looks up the upper-cased code in productos and takes at most one row. On a hit it loads the
     * product into prod and the form and reloads the four lists so they select the product's own
     * entries. It also locks code and detail, sets EXISTE to 1, keeps the stock in sto and moves
     * to the lot. On a miss it leaves EXISTE as it was and moves to the detail. Both cases disable
     * the code field, so entering another code needs Cancel first.
     */
    private void buscaprod() {
        try {
            DB.conecta();
            String SQL="select pro_codigo, pro_codori, pro_detalle, " +
                    "pro_aplicacion, pro_ubicacion,pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece, pro_composicion, pro_iva, pro_imppro from productos where " +
                    "pro_codori=? limit 1";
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
                // Stored text values are shown trimmed, here and for the other text columns placed
                // in fields.
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                txtDetalle.setEnabled(false);
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                // A null application or composition leaves the field as it was, which after
                // inicializa is empty.
                if(DB.resultset.getString("pro_aplicacion")!=null){
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if(DB.resultset.getString("pro_composicion")!=null){
                txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }
                // These run while prod holds the found codes, so each list is rebuilt with the
                // product's code selected.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // Rates map back to IVA positions: 0 to EXCENTA (index 2), 5 to 5% (index 0) and
                // 10 to 10% (index 1). Any other rate keeps the current selection.
                if(prod.getIva()==0){
                    cmbIva.setSelectedIndex(2);
                }
                if(prod.getIva()==5){
                    cmbIva.setSelectedIndex(0);
                }
                if(prod.getIva()==10){
                    cmbIva.setSelectedIndex(1);
                }
                txtCodigo.setEnabled(false);
                txtLote.requestFocus();
                EXISTE=1;
                sto = prod.getStock();
                if(prod.getPro_imppro()==0){
                    chkImppro.setSelected(true);
                }else{
                    chkImppro.setSelected(false);
                }
                
            }else{
                txtCodigo.setEnabled(false);
                txtDetalle.requestFocus();                
            }                
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        }finally{
                DB.desconecta();
        }
    }
    
    /**
     * Clears and refills the category list with "code - description" items. If prod has a category
     * code above 0, the item with that code is selected: with codes 3, 7 and 9 and a product code
     * of 7, index 1 is selected. When no code matches, index 0 is selected. Without a product
     * nothing is selected explicitly, and the combo model selects the first item added.
     */
    private void addItemCategoria(){
        cmbCategoria.removeAllItems();
        if(prod!=null && prod.getCategoria()!=null && prod.getCategoria().getCodigo()>0){
            List<CategoriasVO> lista = DAOCategoria.Listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                CategoriasVO c =  lista.get(i);
                cmbCategoria.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getCategoria().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        }else{
            List<CategoriasVO> lista = DAOCategoria.Listar();
            for(int c=0; c<lista.size(); c++){
                CategoriasVO categorias = lista.get(c);
                    cmbCategoria.addItem(categorias.getCodigo()+" - "+categorias.getDescripcion());
            }   
        }
    }
    /**
     * Same pattern as addItemCategoria, for locations: refill the list, select prod's location
     * code when one above 0 is set, and otherwise leave the first item selected.
     */
    private void addItemUbicacion(){
        cmbUbicacion.removeAllItems();
        if(prod!=null && prod.getUbicacion()!=null && prod.getUbicacion().getCodigo()>0){
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                UbicacionVO c =  lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUbicacion().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }else{
            List<UbicacionVO> lista = DAOUbicacion.listar();
            for(int i=0; i<lista.size(); i++){
                UbicacionVO c =  lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        }
    }
    /**
     * Same pattern for units. inicializa selects index 0 here without checking the count, so this
     * list must not come back empty.
     */
    private void addItemUnidad(){
        cmbUnidad.removeAllItems();
        if(prod!=null && prod.getUnidad()!=null && prod.getUnidad().getCodigo()>0){
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                UnidadVO c =  lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUnidad().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }else{
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            for(int i=0; i<lista.size(); i++){
                UnidadVO c =  lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        }
    }
    /**
     * Same pattern for laboratories, matched on prod's laboratory code.
     */
    private void addItemLaboratorio(){
        cmbLaboratorio.removeAllItems();
        if(prod!=null && prod.getLaboratorio()!=null && prod.getLaboratorio().getCodigo()>0){
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                LaboratorioVO c =  lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getLaboratorio().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }else{
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            for(int i=0; i<lista.size(); i++){
                LaboratorioVO c =  lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        }
    }
    
    /**
     * Shared shortcut handler, called from every key-press handler. F5 saves, F10 cancels and F11
     * exits by clicking the matching button, so the same code runs as with the mouse. F3 opens
     * FormStockListaprecio with this dialog as owner and 0 as its last argument.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==e.VK_F5){
            btnGrabar.doClick();
        }
        if(e.getKeyCode()==e.VK_F10){
            btnCancelar.doClick();
        }
        if(e.getKeyCode()==e.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==e.VK_F3){
            FormStockListaprecio dialogBus = new FormStockListaprecio(this, true, 0);
            dialogBus.show();
        }
    }

    @Override
    public void buscaProductos(String codigo) {

    }

    /**
     * Fills code and lot, then runs buscaprod. The lot lookup in buscStock still waits for Enter
     * or Down in the lot field, and the code is not stripped of "SXT" here.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText(lote);
        buscaprod();
    }
    
    /**
     * Looks for the code and lot in depstock for deposit 1, trimming the stored lot and
     * upper-casing the typed one. On a hit it shows a notice, sets OPERACION to 2 and replaces
     * prod with an object holding only that lot row. Product data from buscaprod is dropped, while
     * EXISTE and sto stay, and the row's expiry, quantity and purchase price are shown. On a miss
     * it sets OPERACION back to 1 and changes no field. Focus goes to the expiry field afterwards,
     * even after an error.
     */
    private void buscStock(){
        try {
            DB.conecta();
            
            String SQL="select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito from depstock where "+
                    "sto_codprod=? and TRIM(sto_lote)=? and sto_deposito = "+1+" limit 1";
            
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            
            if(DB.resultset.next()){
                JOptionPane.showMessageDialog(null, "Stock ya iniciado!!!");
                OPERACION=2;
                prod=new ProductosVO();
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                // An empty stored expiry clears the field; otherwise the trimmed value is set.
                if(DB.resultset.getString("sto_vencimiento").equals("")){
                        txtVencimiento.setValue("");
                    }else{
                        txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                    }      
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));
            }else{
                OPERACION=1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! "+e.getMessage());
            e.printStackTrace();
        }finally{
                DB.desconecta();
        }
        txtVencimiento.requestFocus();
        
    }
    
    /**
     * The panel shows only when pc_imppro in the control settings is 0; any other value hides it.
     */
    private void verImpfis(){
        PanControlVO conf = DAOPanControl.busca();

            if(conf.getPc_imppro()==0){
                jpImpfis.setVisible(true);
            }else{
                jpImpfis.setVisible(false);
            }
    }
    
}
