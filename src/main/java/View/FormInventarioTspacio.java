/*
 * Swing dialog for loading initial inventory: the user types a product code, the form looks it up
 * in the productos table and its lot in depstock, and on save it writes the product row,
 * historial_producto rows, the depstock row and any sub-units gathered from an AbmCant dialog. Two
 * int flags carry state from the lookups to the save. EXISTE records whether buscaprod found the
 * product, OPERACION whether buscStock found its lot in deposit 1, and grabar picks insert or
 * update paths from them. The prod field is rebuilt by buscaprod, buscStock and grabar, and
 * carProducto fills it from the form just before writing. inicializa must run after each save or
 * cancel, because it clears the flags and unlocks the code field that a lookup leaves read-only.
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

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceProductos so that another window can push a code and lot into this form
 * through locProducto.
 */
public class FormInventarioTspacio extends javax.swing.JDialog implements InterfaceProductos {

    /**
     * Creates new form FormInventarioTspacio
     */
    public FormInventarioTspacio(java.awt.Frame parent, boolean modal) {
        // Field initializers (ut, inte, formato and the others) have already run by this point, so
        // every method called below can use them. initComponents must come first because the combo
        // fillers and inicializa all touch widgets it creates. prod is still null here, so each
        // addItem method lists every row without choosing a matching entry, and inicializa then
        // settles on the first items.
        super(parent, modal);
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        // paneOcultar holds the lot, expiry, unit, laboratory, application and drug inputs, and it
        // is hidden. Unless locProducto sets the lot, the values from inicializa are what get
        // saved: lot "0", an empty expiry and the first combo entries.
        verImpfis();
        paneOcultar.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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
        jLabel11 = new javax.swing.JLabel();
        cmbCategoria = new javax.swing.JComboBox<>();
        cmbUbicacion = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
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
        paneOcultar = new javax.swing.JPanel();
        txtLote = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        try
        {
            // MaskFormatter's constructor declares ParseException, which is why this creation and
            // the ones after it sit inside the try. The mask accepts two digits, two digits and
            // four digits split by slashes, which is the same shape that the dd/MM/yyyy parser in
            // carProducto checks.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
            cmbUnidad = new javax.swing.JComboBox<>();
            jLabel14 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            cmbLaboratorio = new javax.swing.JComboBox<>();
            jLabel2 = new javax.swing.JLabel();
            txtAplicacion = new javax.swing.JTextField();
            txtCompocision = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();

    // On close the dialog is disposed. The opened listener sets the default IVA choice once the
    // dialog is actually shown.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowOpened(java.awt.event.WindowEvent evt) {
            formWindowOpened(evt);
        }
    });
    // Absolute layout places every component by fixed pixel coordinates, so moving or resizing a
    // field means editing its own constraints.
    getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel1.setText("CODIGO");
    jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

    txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // The code field starts at "0", and txtCodigoFocusLost restores this same value when the field
    // is left blank.
    txtCodigo.setText("0");
    txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtCodigoFocusGained(evt);
        }
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtCodigoFocusLost(evt);
        }
    });
    // A key press can trigger the product lookup, while each key release upper-cases the text
    // typed so far.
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
    jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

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
    jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 110, 120, -1));

    jLabel9.setText("P. COMPRA");
    jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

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
    jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, 120, -1));

    jLabel10.setText("P. BASE");
    jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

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
    jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 190, 120, -1));

    // The F5, F10 and F11 shown on the button labels are the keys that botonGen maps to these
    // buttons from any field.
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
    jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 350, -1, -1));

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
    jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 350, -1, -1));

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
    jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 350, -1, -1));

    jLabel11.setText("CATEGORIA");
    jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, -1, -1));

    // Mouse clicks are hinted not to move focus to this combo, so cmbCategoriaMouseClicked
    // requests focus explicitly.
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
    jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 110, 170, -1));

    jLabel12.setText("UBICACION");
    jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 110, -1, -1));

    // The item order fixes an index mapping: 0 is 5%, 1 is 10% and 2 is exempt. buscaprod selects
    // by these indexes, and carProducto maps the selected text back to 5, 10 or 0.
    cmbIva.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "5%", "10%", "EXCENTA" }));
    cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbIvaKeyPressed(evt);
        }
    });
    jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 150, 170, -1));

    jLabel13.setText("IVA");
    jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 150, -1, -1));

    jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    // Checked by default. carProducto stores 0 for checked and 1 for unchecked, and buscaprod
    // applies the reverse mapping.
    chkImppro.setSelected(true);
    chkImppro.setText("I. pro");
    jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

    // The checkbox sits alone in jpImpfis so that verImpfis can show or hide it as one unit.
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
    jPanel1.add(txtPminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, 120, -1));

    jLabel15.setText("P. MINIMO");
    jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, -1));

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
    jPanel1.add(txtPmayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 270, 120, -1));

    jLabel16.setText("P. MAYOR");
    jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

    jLabel17.setText("P. CREDITO");
    jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, -1, -1));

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
    jPanel1.add(txtPcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 310, 120, -1));

    getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 670, 400));

    jLabel18.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
    jLabel18.setForeground(new java.awt.Color(0, 0, 153));
    jLabel18.setHorizontalAlignment(javax.swing.JLabel.CENTER);
    jLabel18.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
    getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 650, -1));

    paneOcultar.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    txtLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // Lot "0" means no lot. With it, carProducto saves an empty expiry and perecedero 0, and
    // buscStock looks up the lot stored under "0".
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
    paneOcultar.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 120, -1));

    jLabel4.setText("LOTE");
    paneOcultar.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

    jLabel5.setText("VENCIMIENTO");
    paneOcultar.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));



    } catch (Exception e) {
    }
    // These lines run after the try, so they depend on txtVencimiento having been created inside
    // it.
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
    paneOcultar.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 120, -1));

    cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbUnidadKeyPressed(evt);
        }
    });
    paneOcultar.add(cmbUnidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 100, 170, -1));

    jLabel14.setText("UNIDAD");
    paneOcultar.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

    jLabel7.setText("LABORATORIO");
    paneOcultar.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

    cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbLaboratorioKeyPressed(evt);
        }
    });
    paneOcultar.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 130, 170, -1));

    jLabel2.setText("APLICACION");
    paneOcultar.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

    txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtAplicacionKeyPressed(evt);
        }
    });
    paneOcultar.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 160, 170, -1));

    txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCompocisionKeyPressed(evt);
        }
    });
    paneOcultar.add(txtCompocision, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 190, 170, -1));

    jLabel6.setText("DROGA");
    paneOcultar.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

    // The hidden panel is placed 700 pixels in, with a width of only 20, at the right edge of the
    // content pane.
    getContentPane().add(paneOcultar, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 20, 20, 400));

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a 749 by 488 window on the screen. On a 1366 by 768 screen the origin is
    // ((1366-749)/2, (768-488)/2) = (308, 140), with the integer division dropping the half pixel.
    setBounds((screenSize.width-749)/2, (screenSize.height-488)/2, 749, 488);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Numeric filtering is done on keyTyped rather than keyPressed, because a typed event can
     * still be consumed before its character is inserted.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    /**
     * Enter and Down normalise the quantity through cambNumero and then cambDecimal and move
     * forward to the purchase price; Up does the same normalising and moves back to the detail. An
     * empty field becomes "0,00". botonGen runs for every key, so the function keys also work from
     * here.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtPcompra.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            if (!txtCantidad.getText().equals("")) {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            } else {
                txtCantidad.setText("0,00");
            }
            txtDetalle.requestFocus();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUnidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if (x == DialogoAviso.RET_OK) {
                // Unit items have the form "code - description", as built by addItemUnidad.
                // Splitting on " - " and parsing the first part gives the unit code, so "3 - CAJA"
                // yields 3.
                String item = (String) (cmbUnidad.getSelectedItem());
                String[] temp = new String[2];
                temp = item.split(" - ");
                // The AbmCant dialog is kept in cant so that grabar can read its getCantidades
                // after the save. Opening it again replaces the earlier dialog and whatever it
                // held.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();
                cmbCategoria.requestFocus();
            } else {
                cmbCategoria.requestFocus();
            }
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_cmbUnidadKeyPressed

    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCategoriaMouseClicked
        cmbCategoria.requestFocus();
    }//GEN-LAST:event_cmbCategoriaMouseClicked

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCategoriaFocusGained

    }//GEN-LAST:event_cmbCategoriaFocusGained

    /**
     * Enter moves from category to location; location's Enter then moves to the save button, which
     * ends the keyboard chain.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbUbicacion.requestFocus();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUbicacionFocusGained

    }//GEN-LAST:event_cmbUbicacionFocusGained

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    /**
     * Enter or Down upper-cases the code, removes every "SXT" in it and runs the product lookup.
     * The lookup locks this field, and it stays locked until inicializa runs.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }

        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    /**
     * The detail field is a step in the Enter and Down chain code, detail, quantity, purchase,
     * base, minimum, wholesale, credit, category, location, save; Up walks the same chain
     * backwards.
     */
    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCodigo.requestFocus();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtDetalleKeyPressed

    /**
     * Unlike the other fields, the lot lookup does not move focus. It only switches OPERACION and
     * may fill in the quantity, price and expiry.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscStock();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            buscStock();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtLoteKeyPressed

    /**
     * Expiry forwards to quantity and steps back to the lot; both of these fields live in the
     * hidden panel.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCantidad.requestFocus();
        }

        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtLote.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcompraKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPbase.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPbase.requestFocus();
        }

        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCantidad.requestFocus();
        }

        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtPcompraKeyPressed

    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPbaseKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPminimo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPminimo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPcompra.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtPbaseKeyPressed

    /**
     * Selecting all on focus lets a new value typed by the user replace the old one instead of
     * being appended to it.
     */
    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    private void txtLoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoteFocusGained
        txtLote.selectAll();
    }//GEN-LAST:event_txtLoteFocusGained

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void txtPcompraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcompraFocusGained
        txtPcompra.selectAll();
    }//GEN-LAST:event_txtPcompraFocusGained

    private void txtPbaseFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPbaseFocusGained
        txtPbase.selectAll();
    }//GEN-LAST:event_txtPbaseFocusGained

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        grabar();
    }//GEN-LAST:event_btnGrabarActionPerformed

    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbLaboratorioKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtAplicacion.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_cmbLaboratorioKeyPressed

    /**
     * Cancel only resets the form. Rows already written by an earlier save are left as they are.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * The application and drug fields chain to each other and then on to IVA, which jumps to the
     * save button.
     */
    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtAplicacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCompocision.requestFocus();
        }

        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbLaboratorio.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCompocision.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtAplicacionKeyPressed

    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompocisionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbIva.requestFocus();
        }

        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtAplicacion.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtCompocisionKeyPressed

    /**
     * Enter on the focused save button clicks it. This is where the Enter chain from location or
     * IVA ends.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        //F5
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        //F5
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void txtPbaseKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPbaseKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPbaseKeyTyped

    private void txtLoteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoteKeyTyped
    }//GEN-LAST:event_txtLoteKeyTyped

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyTyped
    }//GEN-LAST:event_txtDetalleKeyTyped

    private void txtVencimientoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyTyped
    }//GEN-LAST:event_txtVencimientoKeyTyped

    private void txtPcompraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcompraKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPcompraKeyTyped

    /**
     * A blank lot is put back to "0", the value that means no lot.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoteFocusLost
        if (txtLote.getText().equals("")) {
            txtLote.setText("0");
        }
    }//GEN-LAST:event_txtLoteFocusLost

    /**
     * Leaving the purchase price reformats it and recomputes all four sale prices from it,
     * overwriting anything typed in them before. Each price is the purchase price plus
     * ut.calculaPor(purchase, percentage), with percentages from inte: pventa1por for the minimum,
     * 2 for the base, 3 for txtPmayor and 4 for credit. If calculaPor(1000, 30) returns 300, the
     * minimum shows 1300 in cambDecimal format. A blank purchase price becomes "0,00" and the sale
     * prices stay untouched.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcompraFocusLost
        if (!txtPcompra.getText().equals("")) {
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa1por())));
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa2por())));
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa3por())));
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText()) + ut.calculaPor(ut.cambNumero(txtPcompra.getText()), inte.getInt_pventa4por())));
        } else {
            txtPcompra.setText("0,00");
        }
    }//GEN-LAST:event_txtPcompraFocusLost

    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPbaseFocusLost
        if (!txtPbase.getText().equals("")) {
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
        } else {
            txtPbase.setText("0,00");
        }
    }//GEN-LAST:event_txtPbaseFocusLost

    /**
     * A blank code becomes "0" and takes focus back. The same upper-casing and "SXT" removal as
     * the key handler then applies, so the code that is saved matches the one that was looked up.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        if (txtCodigo.getText().equals("")) {
            txtCodigo.setText("0");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigoFocusLost

    /**
     * Expands a two-digit year. The text from position 6 on is trimmed, so a typed year of 25
     * becomes 2000 + 25 = 2025, while the first six characters (day, month and both slashes) are
     * kept. Four-digit or blank years are left unchanged.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVencimientoFocusLost
        String anho = txtVencimiento.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = 2000 + anhos;
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
    }//GEN-LAST:event_txtVencimientoFocusLost

    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbIvaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_cmbIvaKeyPressed

    /**
     * The price fields repeat the same pattern: reformat non-empty text to the decimal display
     * form, and turn empty text into "0,00".
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPminimoFocusLost
        if (!txtPminimo.getText().equals("")) {
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        } else {
            txtPminimo.setText("0,00");
        }
    }//GEN-LAST:event_txtPminimoFocusLost

    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPmayorFocusLost
        if (!txtPmayor.getText().equals("")) {
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        } else {
            txtPmayor.setText("0,00");
        }
    }//GEN-LAST:event_txtPmayorFocusLost

    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcreditoFocusLost
        if (!txtPcredito.getText().equals("")) {
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        } else {
            txtPcredito.setText("0,00");
        }
    }//GEN-LAST:event_txtPcreditoFocusLost

    private void txtPminimoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPminimoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPminimoKeyTyped

    private void txtPmayorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPmayorKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPmayorKeyTyped

    private void txtPcreditoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcreditoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPcreditoKeyTyped

    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPminimoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPmayor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPbase.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtPminimoKeyPressed

    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPmayorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPcredito.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPminimo.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtPmayorKeyPressed

    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPcreditoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbCategoria.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cmbCategoria.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtPmayor.requestFocus();
        }
        //F5
        botonGen(evt);
    }//GEN-LAST:event_txtPcreditoKeyPressed

    private void txtPminimoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPminimoFocusGained
        txtPminimo.selectAll();
    }//GEN-LAST:event_txtPminimoFocusGained

    private void txtPmayorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPmayorFocusGained
        txtPmayor.selectAll();
    }//GEN-LAST:event_txtPmayorFocusGained

    private void txtPcreditoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPcreditoFocusGained
        txtPcredito.selectAll();
    }//GEN-LAST:event_txtPcreditoFocusGained

    /**
     * Each time the dialog opens, index 1 (10%) is selected, the same default that inicializa
     * sets.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cmbIva.setSelectedIndex(1);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Upper-cases on every key release, so the lookups, the saves and the historial rows all see
     * upper-case codes.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyReleased
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }//GEN-LAST:event_txtCodigoKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch with no parent window. Closing this dialog ends the whole JVM.
            public void run() {
                FormInventarioTspacio dialog = new FormInventarioTspacio(null, true);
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
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkImppro;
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
    private javax.swing.JPanel paneOcultar;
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
    // End of variables declaration//GEN-END:variables
    private utGen ut = new utGen();
    /**
     * The product being edited. buscaprod replaces it with the found product, and buscStock
     * replaces it with one whose getDstock().getProducto() holds the lot's previous quantity and
     * cost. grabar creates a fresh one on the new-lot path.
     */
    private ProductosVO prod;
    /**
     * 1 when no depstock row matched the code and lot, so the lot is inserted; 2 after buscStock
     * found one, so the lot is updated. inicializa sets it back to 1.
     */
    private int OPERACION = 1;
    /**
     * 1 after buscaprod found the product, otherwise 0. In grabar it chooses between inserting and
     * updating productos, and in carProducto it chooses the stock formula.
     */
    private int EXISTE = 0;
    /**
     * Sub-unit dialog opened from the unit combo. grabar reads its quantities and then sets this
     * field to null.
     */
    private AbmCant cant;
    /**
     * Buffer of sub-unit rows tagged with the saved code. It is written through DAOTipoCantidad
     * and cleared in the same save.
     */
    private List<Model.TipoCantidadVO> unidades = new ArrayList<>();
    /**
     * Total product stock as read by buscaprod. carProducto uses it as the base when adding or
     * replacing a lot's quantity.
     */
    private double sto = 0;
    /**
     * Sale-price percentages, fetched once when the dialog is built and never refreshed by this
     * class.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    
    //uso para validar la fecha de vencimiento
    
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Returns the form to the state for entering a new code. Both flags go back to their defaults,
     * prod becomes null and sto goes to 0, so nothing from the last product leaks into the next
     * save. Combos fall back to their first item, or to -1 when they are empty. The code field is
     * unlocked and focused.
     */
    private void inicializa() {
        prod = null;
        OPERACION = 1;
        EXISTE = 0;
        sto = 0;
        // setValue("") clears the formatted field; setText would leave the mask's placeholder
        // handling to the formatter.
        txtVencimiento.setValue("");
        txtAplicacion.setText(null);
        txtCantidad.setText("0,00");
        txtCompocision.setText(null);
        txtDetalle.setText(null);
        // The detail field stays read-only until buscaprod runs, which forces a code lookup before
        // any product data can be typed.
        txtDetalle.setEditable(false);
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
        txtCodigo.setText("0");
        txtCodigo.requestFocus();
        txtCodigo.setEditable(true);
    }

    /**
     * Inserts a productos row from prod, binding its 19 placeholders in column-list order.
     * pro_codigo comes from carProducto's OPERACION 1 branch, and that is the only path on which
     * grabar calls this method. On failure it shows the message, prints the trace and rethrows as
     * RuntimeException, which stops grabar before the historial, depstock and sub-unit writes. The
     * connection is closed in finally either way.
     */
    private void gProducto() {
        try {
            DB.conecta();
            String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,"
                    + "pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,"
                    + "pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece,"
                    + "pro_composicion, pro_iva, pro_imppro)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // executeSqlPs prepares the statement into DB.stmt, the shared static statement that
            // the setters below fill.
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
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates the productos row whose pro_codori equals the code field. pro_codori is set to
     * prod.getCodorigen(), which carProducto copied from that same field, so the code itself does
     * not change. pro_codigo is not in the SET list. Errors are handled the same way as in
     * gProducto.
     */
    private void mProducto() {
        try {
            DB.conecta();
            String SQL = "update productos set pro_codori=?, pro_detalle=?,"
                    + "pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,"
                    + "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,"
                    + "pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?,"
                    + "pro_composicion=?, pro_iva=?, pro_imppro=? where pro_codori=?";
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
            // The WHERE value is read directly from the field, so this method must run before
            // inicializa resets the field to "0".
            DB.stmt.setString(19, txtCodigo.getText());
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
     * Copies the form into prod. prod must already exist: on OPERACION 1 grabar creates it, and on
     * OPERACION 2 it is the object buscStock built, which still holds the lot's previous quantity.
     * Combo selections are turned back into codes by splitting their "code - description" text.
     */
    private void carProducto() {
        if (OPERACION == 1) {
            // The new internal code is DAOProductos.ultCod() + 1; for example, 41 gives 42.
            prod.setCodigo(DAOProductos.ultCod() + 1);
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Without a lot the expiry is saved empty. With a lot, the text must parse strictly,
        // otherwise an empty expiry is saved rather than blocking the save.
        if (txtLote.getText().equals("0")) {
            prod.setVencimiento("");
        } else {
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
        String str = (String) (cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex()));
        String[] cod = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        // The stock formula depends on the flags. New product (EXISTE 0): stock is the typed
        // quantity. New lot of an existing product: sto plus quantity, e.g. 50 + 30 = 80. Existing
        // lot (OPERACION 2): the lot's old quantity is swapped for the new one, e.g. 50 − 20 + 30
        // = 60.
        if (EXISTE == 0) {
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        } else if (EXISTE == 1) {
            if (OPERACION == 1) {
                prod.setStock(ut.cambNumero(txtCantidad.getText()) + sto);
            } else {
                prod.setStock(sto - prod.getDstock().getProducto().getStock() + ut.cambNumero(txtCantidad.getText()));
            }
        }
        prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
        prod.setVenta2(ut.cambNumero(txtPbase.getText()));
        prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
        prod.setVenta4(ut.cambNumero(txtPcredito.getText()));
        str = (String) (cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex()));
        cod = str.split(" - ");
        prod.setCategoria(new CategoriasVO());
        prod.getCategoria().setCodigo(Integer.parseInt(cod[0]));
        prod.setUnidad(new UnidadVO());
        str = (String) (cmbUnidad.getItemAt(cmbUnidad.getSelectedIndex()));
        cod = str.split(" - ");
        prod.getUnidad().setCodigo(Integer.parseInt(cod[0]));
        str = (String) (cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex()));
        cod = str.split(" - ");
        prod.setLaboratorio(new LaboratorioVO());
        prod.getLaboratorio().setCodigo(Integer.parseInt(cod[0]));
        // A real lot marks the product as perishable (1); lot "0" marks it as not perishable (0).
        if (txtLote.getText().equals("0")) {
            prod.setPerecedero(0);
        } else {
            prod.setPerecedero(1);
        }

        // A fresh DepstockVO is built on every save, holding the typed quantity and cost, the lot,
        // deposit 1 and the current date. Its code is assigned only for OPERACION 1, as
        // DAODepstock.ultCod() + 1.
        prod.setDstock(new DepstockVO());
        if (OPERACION == 1) {
            prod.getDstock().setCodigo(DAODepstock.ultCod() + 1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        prod.getDstock().setDeposito(1);
        prod.getDstock().setFecha(ut.fechaActual());
        if (txtLote.getText().equals("0")) {
            prod.getDstock().getProducto().setVencimiento("");
        } else {
           try{
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
            prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
           }catch(Exception e){
                prod.getDstock().getProducto().setVencimiento("");
            }
            
        }
        // Maps the IVA text back to a rate: "5%" gives 5, "10%" gives 10, and "EXCENTA" gives 0,
        // which is also the starting value.
        String iva = (String) cmbIva.getSelectedItem();
        int iva2 = 0;
        if (iva.equals("5%")) {
            iva2 = 5;
        } else if (iva.equals("10%")) {
            iva2 = 10;
        } else if (iva.equals("EXCENTA")) {
            iva2 = 0;
        }
        prod.setIva(iva2);
        // The stored flag is the inverse of the checkbox: checked saves 0 and unchecked saves 1.
        if (chkImppro.isSelected() == true) {
            prod.setPro_imppro(0);
        } else {
            prod.setPro_imppro(1);
        }

    }

    /**
     * Checks the fields in a fixed order: code, detail and lot must be non-empty, and quantity,
     * purchase price and base price must each parse above 0 through cambNumero. The first check
     * that fails shows its message and nothing is written. When every check passes, it saves along
     * the OPERACION path and then handles the sub-units.
     */
    private void grabar() {
        if (!txtCodigo.getText().equals("")) {
            if (!txtDetalle.getText().equals("")) {
                if (!txtLote.getText().equals("")) {
                    if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) {
                        if (!txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText()) > 0) {
                            if (!txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText()) > 0) {
                                // The code is captured before inicializa resets the field to "0",
                                // so it can still be used to tag the sub-units after the form is
                                // cleared.
                                String codori = txtCodigo.getText();
                                if (OPERACION == 1) {
                                    // A new prod replaces the one from buscaprod. sto and EXISTE
                                    // still hold that lookup's results, and carProducto relies on
                                    // them.
                                    prod = new ProductosVO();
                                    carProducto();
                                    if (EXISTE == 0) {
                                        // If gProducto throws, its RuntimeException leaves grabar
                                        // right here. The form keeps its data, and no historial or
                                        // depstock rows are written.
                                        gProducto();
                                        // 'Creacion' historial row: both subqueries sum depstock
                                        // for this code before DAODepstock.alta runs, so the
                                        // previous and current stock columns both hold the stock
                                        // of lots that already exist.
                                        String sqlHistorial = "insert into historial_producto(hp_movimiento, "
                                                + "hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario,"
                                                + " hp_maquina, hp_codprod)values('Creacion', 0,"
                                                + " coalesce((select sum(sto_cantidad) from depstock where "
                                                + "sto_codprod = ?), 0), "
                                                + "coalesce((select sum(sto_cantidad) from depstock where "
                                                + "sto_codprod = ?),0), 0, 0,'', "
                                                + "?," + Conexion.getUsua().getCodigo() + ", ?, ?)";
                                        // Two is the number of subquery placeholders ahead of the
                                        // three that grabaHistorial always binds.
                                        grabaHistorial(sqlHistorial, 2);
                                    } else if (EXISTE == 1) {
                                        mProducto();
                                    }
                                    // A 'Modificacion' row is written on every new-lot save, even
                                    // straight after 'Creacion'. The quantity, cost and new
                                    // product stock are joined into the SQL as Java number
                                    // strings; a double quantity of 30 appears as 30.0.
                                    String sqlHistorial = "insert into historial_producto(hp_movimiento, "
                                            + "hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                            + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario,"
                                            + " hp_maquina, hp_codprod)values('Modificacion', "
                                            + ut.cambNumero(txtCantidad.getText())
                                            + ", coalesce((select sum(sto_cantidad) from depstock where "
                                            + "sto_codprod = ?), 0), "
                                            + prod.getStock()
                                            + ", " + ut.cambNumero(txtPcompra.getText()) + ", 0,'', "
                                            + "?,"
                                            + Conexion.getUsua().getCodigo() + ", ?, ?)";
                                    grabaHistorial(sqlHistorial, 1);
                                    // The lot is inserted after the historial rows, so the
                                    // historial depstock sums leave out this lot.
                                    DAODepstock.alta(prod.getDstock());
                                    // The form is reset before the success message is shown.
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                                } else {
                                    // Existing lot: the product is updated and the lot modified.
                                    // Here the historial current-stock column gets the typed
                                    // quantity, not prod.getStock().
                                    carProducto();
                                    mProducto();
                                    String sqlHistorial = "insert into historial_producto(hp_movimiento, "
                                            + "hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                            + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario,"
                                            + " hp_maquina, hp_codprod)values('Modificacion', "
                                            + ut.cambNumero(txtCantidad.getText())
                                            + ", coalesce((select sum(sto_cantidad) from depstock where "
                                            + "sto_codprod = ?), 0), "
                                            + ut.cambNumero(txtCantidad.getText())
                                            + ", " + ut.cambNumero(txtPcompra.getText()) + ", 0,'', "
                                            + "?,"
                                            + Conexion.getUsua().getCodigo() + ", ?, ?)";
                                    grabaHistorial(sqlHistorial, 1);
                                    DAODepstock.modifica(prod.getDstock());
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");

                                }
                                // Each sub-unit from the AbmCant dialog is tagged with the saved
                                // code and codigo 0, then queued in unidades.
                                if (cant != null) {
                                    for (int j = 0; j < cant.getCantidades().size(); j++) {
                                        TipoCantidadVO canti = cant.getCantidades().get(j);
                                        canti.setCodproducto(codori);
                                        canti.setCodigo(0);
                                        unidades.add(canti);
                                    }

                                }

                                cant = null;

                                // For each queued sub-unit, it is updated when
                                // DAOTipoCantidad.buscar finds a match, and inserted otherwise;
                                // the buffer is then emptied.
                                if (unidades.size() > 0) {

                                    for (int i = 0; i < unidades.size(); i++) {
                                        TipoCantidadVO canti = new TipoCantidadVO();
                                        canti = unidades.get(i);
                                        if (DAOTipoCantidad.buscar(canti).size() > 0) {
                                            DAOTipoCantidad.modificacion(canti);
                                        } else {
                                            DAOTipoCantidad.alta(canti);
                                        }
                                    }
                                    unidades.clear();

                                }

                            }else{
                                JOptionPane.showMessageDialog(null, "Fecha vencimiento incorrecta!!!");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Favor ingresar precio de compra del producto!!!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor ingresar cantidad de producto!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Favor ingresar lote de producto!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar detalle de producto!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto!!!");
        }
    }

    /**
     * Binds the historial placeholders in order: the first consultas of them get the code, the
     * next gets the trimmed code, then the machine name from ut.nombrePC, then the code again.
     * With consultas 2, positions 1 and 2 get the code, 3 the trimmed code, 4 the machine and 5
     * the code. Errors are only printed, so the save carries on.
     */
    private void grabaHistorial(String sql, int consultas) {
        String codigo = txtCodigo.getText();
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            int i = 1;
            for (; i <= consultas; i++) {
                DB.stmt.setString(i, codigo);
            }
            // After the loop, i equals consultas + 1, the first placeholder after the subqueries.
            DB.stmt.setString(i++, codigo.trim());
            DB.stmt.setString(i++, ut.nombrePC());
            DB.stmt.setString(i, codigo);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Looks up the product by upper-cased code and takes only the first row. If found, it fills
     * prod and the visible fields, reloads the combos so they select the product's codes, sets IVA
     * and the checkbox, and records EXISTE 1 and sto. If not found, it opens the detail field for
     * entering a new product and EXISTE keeps the 0 set by inicializa. Both branches lock the code
     * field, so only a save or Cancel unlocks it.
     */
    private void buscaprod() {
        try {
            DB.conecta();
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,"
                    + "pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo,"
                    + " pro_perece, pro_composicion, pro_iva,"
                    + " pro_imppro from productos where pro_codori='"
                    + txtCodigo.getText().toUpperCase().replace("'", "''") + "' limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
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
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                if (DB.resultset.getString("pro_aplicacion") != null) {
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if (DB.resultset.getString("pro_composicion") != null) {
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }
                // The combos are reloaded only after prod is filled, because each addItem method
                // selects the entry matching prod's code.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // Rates 0, 5 and 10 select indexes 2, 0 and 1; any other stored rate leaves the
                // current selection as it is.
                if (prod.getIva() == 0) {
                    cmbIva.setSelectedIndex(2);
                }
                if (prod.getIva() == 5) {
                    cmbIva.setSelectedIndex(0);
                }
                if (prod.getIva() == 10) {
                    cmbIva.setSelectedIndex(1);
                }

                txtCodigo.setEditable(false);
                txtDetalle.requestFocus();
                EXISTE = 1;
                sto = prod.getStock();
                if (prod.getPro_imppro() == 0) {
                    chkImppro.setSelected(true);
                } else {
                    chkImppro.setSelected(false);
                }
                txtDetalle.setEditable(true);

            } else {
                txtCodigo.setEditable(false);
                txtDetalle.requestFocus();
                txtDetalle.setEditable(true);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The lot lookup runs only when the detail field holds text, which normally means a
        // product was found. It loads lot "0" or the lot set by locProducto from deposit 1, and
        // sets OPERACION.
        if (ut.trim(txtDetalle.getText()).length() > 0) {
            buscStock();
        }
    }

    /**
     * Rebuilds the category list as "code - description". When prod carries a category code above
     * 0, the matching entry is selected, or index 0 if none matches; codes 3, 7, 9 with product
     * code 7 give index 1. Without a product nothing is selected explicitly, and the default combo
     * model keeps the first item added.
     */
    private void addItemCategoria() {
        cmbCategoria.removeAllItems();
        if (prod != null && prod.getCategoria() != null && prod.getCategoria().getCodigo() > 0) {
            List<CategoriasVO> lista = DAOCategoria.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                CategoriasVO c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getCategoria().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        } else {
            List<CategoriasVO> lista = DAOCategoria.Listar();
            for (int c = 0; c < lista.size(); c++) {
                CategoriasVO categorias = lista.get(c);
                cmbCategoria.addItem(categorias.getCodigo() + " - " + categorias.getDescripcion());
            }
        }
    }

    /**
     * Same rebuild and select pattern for locations, fed by DAOUbicacion.listar and prod's
     * location code.
     */
    private void addItemUbicacion() {
        cmbUbicacion.removeAllItems();
        if (prod != null && prod.getUbicacion() != null && prod.getUbicacion().getCodigo() > 0) {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUbicacion().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        } else {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same pattern for units, fed by DAOUnidad.listaUnidad. The "code - description" text is what
     * cmbUnidadKeyPressed and carProducto split.
     */
    private void addItemUnidad() {
        cmbUnidad.removeAllItems();
        if (prod != null && prod.getUnidad() != null && prod.getUnidad().getCodigo() > 0) {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getUnidad().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        } else {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            for (int i = 0; i < lista.size(); i++) {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same pattern for laboratories, fed by DAOLaboratorio.Listar and prod's laboratory code.
     */
    private void addItemLaboratorio() {
        cmbLaboratorio.removeAllItems();
        if (prod != null && prod.getLaboratorio() != null && prod.getLaboratorio().getCodigo() > 0) {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (prod.getLaboratorio().getCodigo() == c.getCodigo()) {
                    index = i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        } else {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            for (int i = 0; i < lista.size(); i++) {
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Shared function-key map, called at the end of most keyPressed handlers. doClick runs the
     * buttons' own action listeners, so F5 saves, F10 resets and F11 closes exactly as clicking
     * would. F3 opens the modal FormStockListaprecio with this dialog and 0.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        //F10
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            FormStockListaprecio dialogBus = new FormStockListaprecio(this, true, 0);
            dialogBus.show();
        }
    }

    /**
     * Required by InterfaceProductos; this form does nothing with it.
     */
    public void buscaProductos(String codigo) {
    }

    /**
     * Entry point for other windows. It sets the code and lot, then runs buscaprod, which also
     * runs buscStock for that lot when the product is found. The deposito argument is not used,
     * because buscStock always searches deposit 1.
     */
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText(lote);
        buscaprod();
    }

    /**
     * Looks up the lot by code, trimmed lot equal to the upper-cased lot text, and deposit 1,
     * taking only the first row. If found, it shows the lot's expiry, quantity and purchase price
     * and keeps the old values in prod. If not found, it only sets OPERACION to 1 and leaves the
     * fields as they are.
     */
    private void buscStock() {
        try {
            DB.conecta();
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, "
                    + "sto_vencimiento,sto_deposito from depstock where sto_codprod='"
                    + txtCodigo.getText().replace("'", "''")
                    + "' and TRIM(sto_lote)='" + txtLote.getText().toUpperCase().replace("'", "''")
                    + "' and sto_deposito = 1 limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                // OPERACION 2 makes grabar update the lot instead of inserting one, and makes
                // carProducto replace the lot's old quantity.
                OPERACION = 2;
                // Replacing prod drops the product data loaded by buscaprod; carProducto fills all
                // of it back from the form before saving.
                prod = new ProductosVO();
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                if (DB.resultset.getString("sto_vencimiento").equals("")) {
                    txtVencimiento.setValue("");
                } else {
                    txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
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
    }

    /**
     * When the control panel's pc_imppro is 0, the I. pro checkbox is shown. Otherwise it is
     * hidden, but its checked state, from the default or the lookup, is still saved by
     * carProducto.
     */
    private void verImpfis() {
        PanControlVO conf = DAOPanControl.busca();
        if (conf.getPc_imppro() == 0) {
            jpImpfis.setVisible(true);
        } else {
            jpImpfis.setVisible(false);
        }
    }
}
