/*
 * Provides a modal dialog for recording a product and one of its lots as opening inventory. The
 * operator types a code, buscaprod loads any matching productos row and buscStock loads that
 * product's lot in deposit 1; grabar then writes the product, a historial_producto row, the
 * depstock lot and any pending sub-units. Three pieces of state decide how that save runs:
 * buscaprod sets EXISTE and sto, buscStock sets OPERACION, and carProducto reads all three to
 * choose between insert and update and to derive the stock figure. Each database step opens the
 * shared DB connection, works through DB.stmt and DB.resultset, and closes it in its finally
 * block, so these steps run one after another. inicializa resets the fields and state after a
 * save, delete or cancel. Key handlers move focus along a fixed chain of fields and pass function
 * keys to botonGen.
 */
package View;

import Controler.DAOArea;
import Controler.DAOCategoria;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOTipoCantidad;
import Controler.DAOUbicacion;
import Controler.DAOUnidad;

import Model.AreasVO;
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
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceProductos, whose locProducto reloads the form for a given code. botonGen
 * passes this dialog to the search dialog it opens on F3.
 */
public class FormInventarioArea extends javax.swing.JDialog implements InterfaceProductos {
    
    
    /**
     * initComponents must run first because every later call touches the components it creates.
     * The combos are filled while prod is still null, so each addItem method takes its branch
     * without a preselected item, and inicializa can then set the starting indices.
     */
    public FormInventarioArea(java.awt.Frame parent, boolean modal,UsuarioVO usua) {
        super(parent, modal);
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        addAreas("");
        inicializa();
        verImpfis();
        // pn1 holds the image, IVA combo, base price and minimum quantity. It is hidden, but
        // carProducto still reads cmbIva, txtPbase and txtCantMinima, so their reset values from
        // inicializa are what get saved.
        pn1.setVisible(false);
        // The user is stored after all setup and is read only when botonGen opens the F3 search
        // dialog.
        this.usua = usua;
    }
    
    @SuppressWarnings("unchecked")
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
        cmbCategoria = new javax.swing.JComboBox();
        btnBorrar = new javax.swing.JButton();
        pn1 = new javax.swing.JPanel();
        foto = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        btnFoto = new javax.swing.JButton();
        txtPbase = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        cmbIva = new javax.swing.JComboBox();
        txtCantMinima = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        chkFueralinea = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox();
        jLabel12 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbArea = new javax.swing.JComboBox();
        chkBienuso = new javax.swing.JCheckBox();
        jLabel18 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        txtAplicacion = new javax.swing.JTextField();
        txtCompocision = new javax.swing.JTextField();
        cmbUnidad = new javax.swing.JComboBox();
        cmbLaboratorio = new javax.swing.JComboBox();
        txtPminimo = new javax.swing.JTextField();
        txtPmayor = new javax.swing.JTextField();
        txtPcredito = new javax.swing.JTextField();
        txtLote = new javax.swing.JTextField();
        // The mask accepts digits only in the day, month and year positions. Unfilled positions
        // keep the formatter's placeholder character, which txtVencimientoFocusLost trims off
        // before checking the year length.
        try{
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
        }catch (Exception e) {
        }

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts at "0", the same value inicializa writes, so an untouched code field is never
        // empty.
        txtCodigo.setText("0");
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

        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 320, -1, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setText("F7 CANCELAR");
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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 320, -1, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 320, -1, -1));

        jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Selected by default; carProducto stores pro_imppro as 0 when this box is ticked and 1
        // otherwise.
        chkImppro.setSelected(true);
        chkImppro.setText("I. pro");
        jpImpfis.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

        jLabel11.setText("UBICACION");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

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
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 320, -1, -1));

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

        txtPbase.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        // The item order matters: carProducto matches the selected text, and buscaprod selects by
        // index (0 for 5, 1 for 10, 2 for 0), so reordering the items would store or show the
        // wrong rate.
        cmbIva.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "5%", "10%", "EXCENTA" }));
        cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbIvaKeyPressed(evt);
            }
        });
        pn1.add(cmbIva);

        txtCantMinima.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 110, 10, 90));

        txtPcompra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        jLabel9.setText("P. COMPRA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

        // When ticked, carProducto writes pro_estado 0; when unticked, it writes 1. buscaprod
        // restores the box from that column.
        chkFueralinea.setText("EN LINEA");
        jPanel1.add(chkFueralinea, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 270, 160, -1));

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

        jLabel2.setText("AREA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));

        cmbArea.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbAreaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbArea, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 190, 170, -1));

        // When ticked, carProducto writes pro_bien 0; when unticked, it writes 1.
        chkBienuso.setText("BIEN DE USO");
        chkBienuso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkBienusoActionPerformed(evt);
            }
        });
        jPanel1.add(chkBienuso, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 240, -1, -1));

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

        txtPminimo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        txtPmayor.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        txtPcredito.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        txtLote.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        
        txtVencimiento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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

        // jPanel2 holds unit, laboratory, application, composition, three sale prices, lot and
        // expiry. carProducto reads all of them, and the lot field also drives buscStock.
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, 10, 430));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 700x463 dialog. On a 1920x1080 screen, for example, x = (1920-700)/2 =
        // 610 and y = (1080-463)/2 = 308 after integer division.
        setBounds((screenSize.width-700)/2, (screenSize.height-463)/2, 700, 463);
    }
    
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }
    
    /**
     * Each typed key goes through ut.soloDecimales before it reaches the field.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }
    
    /**
     * Enter, Down and Up each rewrite the quantity through ut.cambNumero and ut.cambDecimal, or
     * set "0,00" when the field is empty, before moving focus. Enter and Down go to the purchase
     * price; Up goes back to the category.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else txtCantidad.setText("0,00"); 
            txtPcompra.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else txtCantidad.setText("0,00"); 
            txtPcompra.requestFocus();
        }       
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else txtCantidad.setText("0,00"); 
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }
    
    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            // RET_OK opens AbmCant for the chosen unit code. Its sub-units are collected later
            // by grabar.
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if(x == DialogoAviso.RET_OK){
                // The combo text has the "codigo - descripcion" form built by addItemUnidad, so
                // temp[0] is the unit code passed to AbmCant.
                String item = (String) cmbUnidad.getSelectedItem();
                String temp[] = new String[2];
                temp = item.split(" - ");
                // The dialog is kept in cant so that grabar can read its quantities after the
                // save. Pressing Enter again replaces a pending dialog that has not yet been
                // saved.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();
                cmbCategoria.requestFocus();
            }else cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }
    
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {
        cmbCategoria.requestFocus();
    }
    
    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {
    }
    
    /**
     * Enter moves on to the area combo.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbArea.requestFocus();
        }    
        botonGen(evt);
    }
    
    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {
    }
    
    /**
     * Enter moves from location to category, the next step in the entry chain.
     */
    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down upper-cases the code and removes every "SXT" substring before the lookup. For
     * example, "sxt123" becomes "SXT123" and then "123", which is what buscaprod searches for.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the location combo; Up returns to the code field.
     */
    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbUbicacion.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            cmbUbicacion.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down on the lot runs buscStock. That sets OPERACION and, when the lot exists,
     * replaces the quantity, cost and expiry with the stored values.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            buscStock();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            buscStock();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the quantity field; Up returns to the lot field.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            txtCantidad.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtLote.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the save button, so the next Enter there saves.
     */
    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the save button.
     */
    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Selecting everything on focus lets the next keystroke replace the old value instead of
     * adding to it.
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
     * Both the button click and the F5 key reach grabar through this handler.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {    
        grabar();
    }    
    
    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Resets the form and all lookup state through inicializa without writing anything.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }
    
    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtCompocision.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            cmbLaboratorio.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            txtCompocision.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbIva.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter on the focused save button clicks it, so the keyboard chain can end in a save without
     * the mouse.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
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
     * An empty lot becomes "0", the value carProducto treats as a product without expiry.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {
        if(txtLote.getText().equals("")){txtLote.setText("0");}    
    }
    
    /**
     * Rewrites the cost through ut.cambNumero and ut.cambDecimal, or sets "0,00" when the field is
     * empty, so grabar and carProducto always find parseable text.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPcompra.getText().equals("")){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }else{txtPcompra.setText("0,00");}
    }
    
    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPbase.getText().equals("")){
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())-ut.cambNumero(txtPbase.getText()) * 100.0 / (100.0 + inte.getInt_pventa1por())));
        }else{txtPbase.setText("0,00");}
    }
    
    /**
     * An empty code becomes "0" and focus stays on the field. The text is then upper-cased with
     * every "SXT" removed, the same cleaning the Enter handler applies.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtCodigo.getText().equals("")){
            txtCodigo.setText("0"); 
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }
    
    /**
     * Reads the year part after "dd/MM/". With a two-digit year it adds 2000: "05/03/24" gives
     * anho "24", then 2000 + 24 = 2024, and the field becomes "05/03/2024". A four-digit year or
     * an empty field is left as it is.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {
        String anho = txtVencimiento.getText().substring(6).trim();
        if(anho.length() == 2){
            int anhos = Integer.parseInt(anho);
            int an = 2000;
            an = an + anhos;
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));
        }
    }
    
    /**
     * Enter moves on to the category combo.
     */
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Like the other price fields, an empty value becomes "0,00" and any other value is rewritten
     * through ut.cambNumero and ut.cambDecimal.
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPminimo.getText().equals("")){
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }else{txtPminimo.setText("0,00");}
    }
    
    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPmayor.getText().equals("")){
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }else{txtPmayor.setText("0,00");}
    }
    
    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtPcredito.getText().equals("")){
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        }else{txtPcredito.setText("0,00");}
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
     * Enter or Down goes to the wholesale price; Up goes to the base price.
     */
    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the credit price; Up goes to the minimum price.
     */
    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
            txtPminimo.requestFocus();
        }  
        botonGen(evt);
    }
    
    /**
     * Enter or Down goes to the unit combo, where Enter can open the sub-unit dialog.
     */
    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbUnidad.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            cmbUnidad.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_UP){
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
     * Starts IVA at index 1 ("10%"), the same default inicializa sets, and puts focus on the code
     * so typing can begin at once.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbIva.setSelectedIndex(1);
        txtCodigo.requestFocus();
    }
    
    /**
     * Only stores the chosen path in direccion and shows a 240x150 preview. The file is written to
     * productos only when grabar later calls guardaImagen.
     */
    private void btnFotoActionPerformed(java.awt.event.ActionEvent evt) {    
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "JPG", "jpg");
        chooser.setFileFilter(filter);
        chooser.showOpenDialog(this);
        File curFile = chooser.getSelectedFile();
        direccion = String.valueOf(curFile);
        ImageIcon m = new ImageIcon(direccion);
        foto.setIcon(ajustarImagen(m));
        foto.repaint();
    } 
    
    /**
     * An empty minimum quantity becomes "0,00"; any other value is rewritten through ut.cambNumero
     * and ut.cambDecimal.
     */
    private void txtCantMinimaFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtCantMinima.getText().equals("")){
            txtCantMinima.setText(ut.cambDecimal(ut.cambNumero(txtCantMinima.getText())));
        }else{txtCantMinima.setText("0,00");}
    }
    
    private void txtCantMinimaFocusGained(java.awt.event.FocusEvent evt) {
        txtCantMinima.selectAll();
    }
    
    private void txtCantMinimaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }
    
    /**
     * Enter or Down goes to the category combo.
     */
    private void txtCantMinimaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
        if(evt.getKeyCode()== KeyEvent.VK_DOWN){
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }
    
    private void btnFotoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Deleting needs a product loaded by buscaprod with a non-empty code; otherwise the user
        // is told to pick one and focus returns to the code field.
        if(prod != null && prod.getCodorigen() != null && prod.getCodorigen().length() > 0){
            DialogoAviso d = new DialogoAviso(this, true, "Desea borrar producto?");
            d.show();
            // Any answer other than RET_OK leaves the data untouched.
            if(d.getReturnStatus() == DialogoAviso.RET_OK){
                try {
                    DB.conecta();
                    String sql = "delete from productos where pro_codori=?; delete from depstock where sto_codprod=?";
                    DB.executeSqlPs(sql);
                    DB.stmt.setString(1, prod.getCodorigen());
                    DB.stmt.setString(2, prod.getCodorigen());
                    DB.stmt.executeUpdate();
                    // After a successful delete the form is reset so that the removed product's
                    // state cannot be saved again.
                    inicializa();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "Error al eliminar "+e.getMessage());
                    e.printStackTrace();
                }finally{
                    DB.desconecta();
                }
            }else return;
        }else{
            JOptionPane.showMessageDialog(this, "Favor seleccionar producto a eliminar!!!!");
            txtCodigo.requestFocus();
        }
    }
    
    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    
    /**
     * Enter goes from area to quantity.
     */
    private void cmbAreaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()== KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    private void chkBienusoActionPerformed(ActionEvent evt) {
    }

    /**
     * Runs the code text through ut.aMayuscula on every key release, before focus or Enter
     * handling sees it.
     */
    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }
    
    
    
    /**
     * Standalone launcher with no parent frame and no user, so the F3 search dialog would receive
     * a null user. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormInventarioArea dialog = new FormInventarioArea(null, true,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Shared helper for number parsing and formatting, key filtering, date and machine name.
     */
    private utGen ut = new utGen();
    /**
     * Product being edited. It is null after inicializa, set by buscaprod when the code exists,
     * and replaced with a new object by grabar on the new-lot path.
     */
    private ProductosVO prod;
    /**
     * 1 means the lot was not found in depstock and will be inserted; 2 means buscStock found it
     * and it will be updated. carProducto also uses it to choose the stock formula.
     */
    private int OPERACION = 1;
    /**
     * 0 means no productos row matched the code, so grabar inserts one; 1 means buscaprod found
     * it, so grabar updates it.
     */
    private int EXISTE = 0;
    /**
     * Sub-unit dialog opened from the unit combo; grabar reads it after a save and then clears it.
     */
    private AbmCant cant;
    /**
     * Sub-units waiting to be written. grabar fills it from cant, writes each entry and empties
     * it.
     */
    private java.util.List<TipoCantidadVO> unidades = new ArrayList();
    /**
     * Product stock as read by buscaprod; carProducto adds to or adjusts it to get the stored
     * stock.
     */
    private double sto = 0;
    /**
     * Loaded once when the dialog is built, because field initializers run before the constructor
     * body; read by txtPbaseFocusLost.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Used with leniency turned off, so an impossible date such as "31/02/2024" fails to parse and
     * is stored as an empty expiry.
     */
    private java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("dd/MM/yyyy");
    /**
     * Path of an image picked with btnFoto; a non-empty value makes grabar upload it.
     */
    private String direccion = "";
    private UsuarioVO usua;
    
    /**
     * Clears the edited product, image, lookup flags and stock, then refills the fields with their
     * start values. Because OPERACION returns to 1 and EXISTE to 0, the next save is an insert
     * unless a new lookup runs first.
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
        // Re-enables the code field, which buscaprod disables after every lookup.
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
        // These three combos may be empty, so index -1 is used for an empty list instead of 0.
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbArea.setSelectedIndex(0);
        cmbUnidad.setSelectedIndex(0);
        cmbIva.setSelectedIndex(1);
        
        // Both boxes start ticked, which carProducto turns into pro_bien 0 and pro_estado 0.
        chkBienuso.setSelected(true);
        chkFueralinea.setSelected(true);
    }
    
    /**
     * Inserts prod as a new productos row. It depends on carProducto having filled every nested
     * object it reads: ubicacion, categoria, unidad, laboratorio and area.
     */
    private void gProducto(){
        try {
            DB.conecta();
            
            String SQL = "insert into productos "
                    + "(pro_codigo, pro_codori, pro_detalle,pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,"
                    + "pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece,"
                    + "pro_composicion, pro_iva, pro_imppro, pro_minimo, pro_estado,pro_area, pro_bien)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(SQL);
            
            // Parameter positions follow the 23-column list in the INSERT; adding a column means
            // renumbering everything after it.
            DB.stmt.setInt(1, prod.getCodigo());  //pro_codigo
            DB.stmt.setString(2, prod.getCodorigen()); //pro_codori
            DB.stmt.setString(3, prod.getDetalle());    //pro_detalle
            DB.stmt.setString(4, prod.getVencimiento());
            DB.stmt.setString(5, prod.getAplicacion());   //pro_aplicacion
            DB.stmt.setInt(6, prod.getUbicacion().getCodigo());    //pro_ubicacion
            DB.stmt.setDouble(7, prod.getCostototal());        //pro_coststo
            DB.stmt.setDouble(8, prod.getStock());        //pro_stock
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
            DB.stmt.setString(22, prod.getPro_area().getAr_registro());
            DB.stmt.setInt(23, prod.getPro_bien());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! "+e.getMessage());
            e.printStackTrace();
            // Rethrowing stops grabar before the history, stock and sub-unit writes, so no lot is
            // saved for a product that was not inserted.
            throw new RuntimeException(e);
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Updates the existing productos row for the typed code. It returns false after showing the
     * error, which grabar uses to stop before the stock and history writes.
     */
    private boolean mProducto(){
        try {
            DB.conecta();
            String SQL = "update productos set "
                    + "pro_codori=?, pro_detalle=?,pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,"
                    + "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,"
                    + "pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, "
                    + "pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=?, pro_estado = ?, pro_area=?, pro_bien=? where pro_codori=?";
            DB.executeSqlPs(SQL);
            
            DB.stmt.setString(1, prod.getCodorigen()); //pro_codori
            DB.stmt.setString(2, prod.getDetalle());    //pro_detalle
            DB.stmt.setString(3, prod.getVencimiento());
            DB.stmt.setString(4, prod.getAplicacion());   //pro_aplicacion
            DB.stmt.setInt(5, prod.getUbicacion().getCodigo());    //pro_ubicacion
            DB.stmt.setDouble(6, prod.getCostototal());        //pro_coststo
            DB.stmt.setDouble(7, prod.getStock());        //pro_stock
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
            DB.stmt.setString(21, prod.getPro_area().getAr_registro());
            DB.stmt.setInt(22, prod.getPro_bien());
            // The WHERE uses the field text, which carProducto has already copied into pro_codori,
            // so parameters 1 and 23 carry the same code.
            DB.stmt.setString(23, txtCodigo.getText());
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
     * Copies the form into prod and into a new DepstockVO attached to it. It reads EXISTE,
     * OPERACION and sto, so it must run after buscaprod and buscStock have set them.
     */
    private void carProducto(){
        if(OPERACION == 1){
            // A new product number is one more than DAOProductos.ultCod(). mProducto does not
            // write pro_codigo, so for an update this value is not stored.
            prod.setCodigo(DAOProductos.ultCod()+1);
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Lot "0" means no expiry. Any other lot keeps the typed date only if it parses as
        // dd/MM/yyyy.
        if(txtLote.getText().equals("0")){
            prod.setVencimiento("");
        }else{
            try {
                formato.setLenient(false);
                formato.parse((txtVencimiento.getText()));
                prod.setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.setVencimiento("");
            }
        }
        
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());
        
        // Each combo item has the form "codigo - descripcion", so cod[0] is the numeric key.
        // Changing the item format in an addItem method would break this parseInt.
        String str = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String cod[] = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        prod.setMinimo(ut.cambNumero(txtCantMinima.getText()));
        
        // New product: stock is the typed quantity. Existing product and new lot: typed quantity
        // plus sto, for example 5 + 20 = 25. Existing lot: sto minus the lot's old quantity plus
        // the new one, for example 20 - 8 + 5 = 17.
        if(EXISTE == 0){
           prod.setStock(ut.cambNumero(txtCantidad.getText())); 
        }else if(EXISTE == 1){
           if(OPERACION == 1){
                prod.setStock(ut.cambNumero(txtCantidad.getText()) + sto);
            }else{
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
        
        // pro_perece is 0 when the lot is "0" and 1 for any other lot text.
        if(txtLote.getText().equals("0")){
                prod.setPerecedero(0);
            }else prod.setPerecedero(1);
        // A new stock object is built on every save. It gets a new number from
        // DAODepstock.ultCod()+1 only on the insert path.
        prod.setDstock(new DepstockVO());
        if(OPERACION == 1){
            prod.getDstock().setCodigo(DAODepstock.ultCod()+1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        // The lot row stores the typed quantity alone, not the product total computed above.
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        // Deposit 1 matches the sto_deposito = 1 filter in buscStock, so a lot saved here is found
        // by the next lookup.
        prod.getDstock().setDeposito(1);
        prod.getDstock().setFecha(ut.fechaActual());
        
        if(chkBienuso.isSelected()){
            prod.setPro_bien(0);
        }else prod.setPro_bien(1);
        
        if(txtLote.getText().equals("0")){
            prod.getDstock().getProducto().setVencimiento("");
        }else{
            try {
                formato.setLenient(false);
                formato.parse((txtVencimiento.getText()));
                prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
                prod.getDstock().getProducto().setVencimiento("");
            }
        }

        
        // The IVA text maps to 5, 10 or 0; these are the values buscaprod maps back to combo
        // indices.
        String iva = (String) cmbIva.getSelectedItem();
        int iva2 = 0;
        if(iva.equals("5%")){
            iva2 = 5;
        }else if(iva.equals("10%")){
            iva2 = 10;
        }else if(iva.equals("EXCENTA")){
            iva2 = 0;
        }
        prod.setIva(iva2);
        
        // Ticked stores 0 and unticked stores 1, the same inversion used for estado and bien.
        if(chkImppro.isSelected()){
            prod.setPro_imppro(0);
        }else prod.setPro_imppro(1);
        
        if(chkFueralinea.isSelected()){
            prod.setPro_estado(0);
        }else prod.setPro_estado(1);
        
        prod.setPro_area(new AreasVO());
        // The area key is the text before " - ", kept as a string for pro_area.
        String t[] = cmbArea.getItemAt(cmbArea.getSelectedIndex()).toString().split(" - ");
        prod.getPro_area().setAr_registro(t[0]);
        if(chkBienuso.isSelected()){
            prod.setPro_bien(0);
        }else prod.setPro_bien(1);
    }
    
    /**
     * Checks code, detail, lot and quantity in that order and shows the message for the first one
     * that fails. It then saves through the insert path or the update path chosen by OPERACION and
     * EXISTE, and finally writes any pending sub-units.
     */
    private void grabar(){
        if(!txtCodigo.getText().equals("")){
            if(!txtDetalle.getText().equals("")){
                if(!txtLote.getText().equals("")){
                    // An empty quantity and a quantity that is zero or negative after
                    // ut.cambNumero are both rejected.
                    if(!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0){
                        // Read now because both save branches call inicializa, which sets the code
                        // field back to "0" before the sub-unit loop runs.
                        String codGrabado = txtCodigo.getText();
                        // New lot: the product row is inserted or updated, then the lot is
                        // inserted with DAODepstock.alta.
                        if(OPERACION == 1){ 
                            // A fresh object replaces any prod loaded by buscaprod; carProducto
                            // refills it entirely from the form.
                            prod = new ProductosVO();
                            carProducto();

                            if(EXISTE == 0){
                                gProducto();

                                // The history row is written after the insert and before the
                                // stock row. Both stock columns therefore come from the depstock
                                // sum as it stands before this save.
                                insertaHistorial("Creacion", 0, null, 0);
                            }else if(EXISTE == 1){ 
                                // A failed update ends the save here, leaving the form, cant and
                                // unidades as they were so the user can try again.
                                if(!mProducto()){
                                    return;
                                }
                            }
                            
                            // The image is uploaded only after the productos row exists, because
                            // guardaImagen updates that row by code.
                            if(direccion.length() > 0){
                                guardaImagen(direccion);
                            }

                            // This runs before DAODepstock.alta, so hp_stockant still excludes the
                            // new lot. hp_stockact receives the product's resulting stock.
                            insertaHistorial("Modificacion", ut.cambNumero(txtCantidad.getText()), prod.getStock(), ut.cambNumero(txtPcompra.getText()));

                            DAODepstock.alta(prod.getDstock());
                            // The reset comes before the message, so the form is already cleared
                            // when the dialog appears.
                            inicializa();
                            JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                        }else{
                            // Existing lot (OPERACION 2): the product is always updated and the
                            // lot row is changed with DAODepstock.modifica.
                            carProducto();
                            if(!mProducto()){
                                return;
                            }
                            
                            if(direccion.length() > 0){
                                guardaImagen(direccion);
                            }

                            // Here the typed quantity is passed both as the movement and as the
                            // resulting stock value.
                            insertaHistorial("Modificacion", ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtCantidad.getText()), ut.cambNumero(txtPcompra.getText()));

                            DAODepstock.modifica(prod.getDstock());
                            inicializa();
                            JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                        }
                        if(cant != null){
                            for (int j = 0; j < cant.getCantidades().size(); j++) {
                                TipoCantidadVO canti = cant.getCantidades().get(j);
                                // The code is the one read before inicializa ran.
                                canti.setCodproducto(codGrabado);
                                canti.setCodigo(0);
                                unidades.add(canti);
                            }                        
                        }
                        // Cleared on every save that passes validation, whether or not any
                        // sub-units were added.
                        cant = null;
                        // Sub-units are written when any are pending. Each one is
                        // updated if DAOTipoCantidad already finds it, otherwise it is inserted.
                        if(unidades.size() > 0){
                            for (int i = 0; i < unidades.size(); i++) {
                                TipoCantidadVO canti = new TipoCantidadVO();
                                canti = unidades.get(i);
                                if(DAOTipoCantidad.buscar(canti).size() > 0){
                                    DAOTipoCantidad.modificacion(canti);
                                }else DAOTipoCantidad.alta(canti);
                            }
                            // Emptied after writing so that the next save does not write the same
                            // sub-units again.
                            unidades.clear();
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
     * Writes one historial_producto row for the typed code. A null stockActual makes hp_stockact
     * come from the same depstock sum as hp_stockant; otherwise the given number is stored.
     * Failures are only printed, so a missing history row does not stop the save.
     */
    private void insertaHistorial(String movimiento, double cantidad, Double stockActual, double pcosto){
        String codigo = txtCodigo.getText();
        // A product with no depstock rows gets 0 instead of NULL from the sum.
        String stockSql = "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0)";
        // There are always nine placeholders: movement, quantity, the code for the first sum,
        // either the code for the second sum or the stock number, cost, then the operation number,
        // user, machine and product code.
        String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp," +
                     "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)" +
                     "values(?, ?, "+stockSql+", "+(stockActual == null ? stockSql : "?")+", ?, 0,'', ?, ?, ?, ?)";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            int i = 1;
            DB.stmt.setString(i++, movimiento);
            DB.stmt.setDouble(i++, cantidad);
            DB.stmt.setString(i++, codigo);
            // This branch follows the same choice as the SQL text above, so the parameter type
            // always matches what sits at that position.
            if(stockActual == null){
                DB.stmt.setString(i++, codigo);
            }else DB.stmt.setDouble(i++, stockActual);
            DB.stmt.setDouble(i++, pcosto);
            DB.stmt.setString(i++, codigo);
            // The user comes from Conexion, not from the usua field given to the constructor.
            DB.stmt.setObject(i++, Conexion.getUsua().getCodigo());
            DB.stmt.setString(i++, ut.nombrePC());
            DB.stmt.setString(i++, codigo);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Looks up the code in productos. When found, it fills prod and the form, rebuilds the combos
     * with the stored choices selected, sets EXISTE to 1 and sto to the stored stock, and then
     * loads the image and the current lot. The code field is disabled in both outcomes, until
     * inicializa enables it again.
     */
    private void buscaprod(){
        try {
            DB.conecta();
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,"
                    + "pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,"
                    + "pro_categoria, pro_unidad, pro_codlabo, pro_perece, "
                    + "pro_composicion, pro_iva, pro_imppro, pro_minimo, pro_estado, pro_area, pro_bien from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            // The parameter is upper-cased, matching the upper-casing done by the key handlers.
            DB.stmt.setString(1, txtCodigo.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
 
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
                prod.setMinimo(DB.resultset.getDouble("pro_minimo"));
                prod.setPro_estado(DB.resultset.getInt("pro_estado"));
                prod.setPro_area(new AreasVO());
                prod.getPro_area().setAr_registro(DB.resultset.getString("pro_area"));
                prod.setPro_bien(DB.resultset.getInt("pro_bien"));
                
                // Text values are trimmed for display and prices are shown through ut.cambDecimal.
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                txtCantMinima.setText(ut.cambDecimal(DB.resultset.getDouble("pro_minimo")));
                
                // Application and composition may be NULL, so they are only copied when present;
                // otherwise the fields keep their previous text.
                if(DB.resultset.getString("pro_aplicacion") != null){
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if(DB.resultset.getString("pro_composicion") != null){
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }

                // The combos are rebuilt only now that prod is set, so each addItem method can
                // find and select the stored code.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                addAreas(prod.getPro_area().getAr_registro());
                
                // IVA values other than 0, 5 or 10 leave the combo on its current item.
                if(prod.getIva() == 0){cmbIva.setSelectedIndex(2);}
                if(prod.getIva() == 5){cmbIva.setSelectedIndex(0);}
                if(prod.getIva() == 10){cmbIva.setSelectedIndex(1);}
                
                if(prod.getPro_bien() == 0){
                    chkBienuso.setSelected(true);
                }else chkBienuso.setSelected(false);
                
                txtCodigo.setEnabled(false);
                // These two values make the next grabar update the product and base its stock on
                // the stored amount.
                EXISTE = 1;
                sto = prod.getStock();
                if(prod.getPro_imppro() == 0){
                    chkImppro.setSelected(true);
                }else chkImppro.setSelected(false);
                if(prod.getPro_estado() == 0){
                    chkFueralinea.setSelected(true);
                }else chkFueralinea.setSelected(false);
                txtDetalle.requestFocus();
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
        
        // This runs after the finally block because recuperaImagen and buscStock each open and
        // close their own connection.
        if(prod != null && prod.getCodorigen().length() > 0){
            recuperaImagen();
            buscStock();
        }
    }
    
    /**
     * Reloads all categories as "codigo - descripcion". When prod carries a code above 0, the
     * matching item is selected; if none matches, the first item is selected. Otherwise the combo
     * selects whatever the model picks first.
     */
    private void addItemCategoria(){
        cmbCategoria.removeAllItems();
        if(prod != null && prod.getCategoria() != null && prod.getCategoria().getCodigo() > 0){
            java.util.List<CategoriasVO> lista = DAOCategoria.Listar();
            int index = 0;
            for(int i = 0; i<lista.size();i++){
                CategoriasVO c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo()+" - "+c.getDescripcion());
                // If several items share the code, the later index overwrites the earlier one, so
                // the last match is selected.
                if(prod.getCategoria().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        }else{
            // No product code to match, so the items are only listed; the empty model makes the
            // first added item the selection.
            List<CategoriasVO> lista = DAOCategoria.Listar();
            for (int c = 0;c<lista.size();c++){
                CategoriasVO categorias = lista.get(c); 
                cmbCategoria.addItem(categorias.getCodigo() +" - "+categorias.getDescripcion());
            }
        }
    }
    
    /**
     * Same rebuild-and-select steps as addItemCategoria, using DAOUbicacion.listar and the
     * location code of prod.
     */
    private void addItemUbicacion(){
        cmbUbicacion.removeAllItems();
        if(prod != null && prod.getUbicacion() != null && prod.getUbicacion().getCodigo() > 0){
            java.util.List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;
             for(int i = 0; i<lista.size();i++){
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUbicacion().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }else{
            java.util.List<UbicacionVO> lista = DAOUbicacion.listar();
            for (int i = 0; i < lista.size(); i++) {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        } 
    }
    
    /**
     * Same rebuild-and-select steps, using DAOUnidad.listaUnidad and the unit code of prod;
     * cmbUnidadKeyPressed relies on this item format.
     */
    private void addItemUnidad(){
        cmbUnidad.removeAllItems();
        if(prod != null && prod.getUnidad() != null && prod.getUnidad().getCodigo() > 0){
            java.util.List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index = 0;
             for(int i = 0; i<lista.size();i++){
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUnidad().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }else{
            java.util.List<UnidadVO> lista = DAOUnidad.listaUnidad();
            for (int i = 0; i < lista.size(); i++) {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
            }
        } 
    }
    
    /**
     * Same rebuild-and-select steps, using DAOLaboratorio.Listar and the laboratory code of prod.
     */
    private void addItemLaboratorio(){
        cmbLaboratorio.removeAllItems();
        if(prod != null && prod.getLaboratorio() != null && prod.getLaboratorio().getCodigo() > 0){
             java.util.List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index = 0;
             for(int i = 0; i<lista.size();i++){
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getLaboratorio().getCodigo() == c.getCodigo()){
                    index = i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }else{
            java.util.List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            for (int i = 0;i<lista.size();i++){
                LaboratorioVO c = lista.get(i); 
                cmbLaboratorio.addItem(c.getCodigo() +" - "+c.getDescripcion());
            }
        }
    }
    
    /**
     * Shared by every key handler so that the function keys work from any focused field: F5 saves,
     * F7 cancels, F8 deletes, F11 closes and F3 opens the search dialog. The checks are separate
     * ifs, and each key code matches only one of them.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F5){
            btnGrabar.doClick();
        }if(e.getKeyCode() == KeyEvent.VK_F7){
            btnCancelar.doClick();
        }if(e.getKeyCode() == KeyEvent.VK_F11){
            btnSalir.doClick();
        }if(e.getKeyCode() == KeyEvent.VK_F8){
            btnBorrar.doClick();
        }if(e.getKeyCode() == KeyEvent.VK_F3){
            // The search dialog gets this dialog and the user passed to the constructor.
            FormBusVentaNormalNivel1Distrigeneral bv = new FormBusVentaNormalNivel1Distrigeneral(this, true, usua);
            bv.show();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
    }

    /**
     * Loads the product for a given code as if it had been typed, forcing lot "0". The deposit and
     * lot arguments are not used.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText("0");
        buscaprod();
    }

    /**
     * Looks for the typed lot of the current product in deposit 1. When found, it sets OPERACION
     * to 2, copies the lot's number, quantity and cost into prod's DepstockVO and shows quantity,
     * cost and expiry; otherwise it sets OPERACION to 1. It reads prod, so a product lookup has to
     * come first.
     */
    private void buscStock(){
        try {
            DB.conecta();
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,"
                    + "sto_deposito from depstock where sto_codprod=? and TRIM(sto_lote)=?"
                    + " and sto_deposito = 1 limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, txtCodigo.getText());
            // The lot text is upper-cased here while the stored lot is only trimmed, so a lot
            // stored with lower-case letters does not match.
            DB.stmt.setString(2, txtLote.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            
            if(DB.resultset.next()){
                // From here on, grabar takes the update path, and carProducto uses the quantity
                // stored below as the old amount.
                OPERACION = 2;
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                // An empty stored expiry clears the field; otherwise the trimmed date goes into
                // the masked field.
                if(DB.resultset.getString("sto_vencimiento").equals("")){
                    txtVencimiento.setValue("");
                }else txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                
                // The stored quantity and cost replace what was typed, so re-entering the lot
                // shows the current values.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));
            }else{
                OPERACION = 1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        // Focus moves to the minimum-quantity field whatever the lookup found, including after an
        // error.
        txtCantMinima.requestFocus();
    }

    private JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnFoto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkBienuso;
    private javax.swing.JCheckBox chkFueralinea;
    private javax.swing.JCheckBox chkImppro;
    private javax.swing.JComboBox cmbArea;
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
    private javax.swing.JLabel jLabel2;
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
    /**
     * The masked field is created inside the try block in initComponents.
     */
    private javax.swing.JFormattedTextField txtVencimiento;

    /**
     * Shows the pro-print checkbox panel only when the control panel's pc_imppro is 0; carProducto
     * reads chkImppro either way.
     */
    private void verImpfis() {
        PanControlVO conf = DAOPanControl.busca();
        if(conf.getPc_imppro()== 0){
            jpImpfis.setVisible(true);
        }else jpImpfis.setVisible(false);
    }
    
    /**
     * Scales to exactly 240x150 for the preview label, without keeping the aspect ratio.
     */
    private ImageIcon ajustarImagen(ImageIcon ico){
        return new ImageIcon(ico.getImage().getScaledInstance(240, 150, Image.SCALE_DEFAULT));
    }
    
    /**
     * Reads pro_imagen for prod's code and shows it in the preview when bytes are present. It
     * returns the icon, which is empty when no image is stored or the query fails.
     */
    public ImageIcon recuperaImagen(){
        ImageIcon m = new ImageIcon();
        try {
            DB.conecta();
            String sql = "select pro_imagen from productos where pro_codori =?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, prod.getCodorigen());
            DB.resultset = DB.stmt.executeQuery();
            // If several rows share the code, the last row with a non-null image wins.
            while(DB.resultset.next()){
                byte i[] = null;
                i = DB.resultset.getBytes("pro_imagen");
                if(i != null){
                    m = new ImageIcon(i);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Para recuperar una imagen la coneccion no puede ser nula");
            e.printStackTrace();
        }finally{
            DB.desconecta();    
        }
        // An icon built with no bytes has no image, so in that case the preview keeps what it
        // already showed.
        if(m.getImage() != null){
            foto.setIcon(ajustarImagen(m));
            foto.repaint();                  
        }
        return m;
    }
    
    /**
     * Streams the file at path into pro_imagen of the row matching prod's code. grabar calls it
     * only after the row is inserted or updated, and a failure is shown but does not stop the
     * save.
     */
    public void guardaImagen(String path){
        try {
            File f = new File(path);
            FileInputStream s = new FileInputStream(f);
            
            DB.conecta();
            String sql = "update productos set pro_imagen = ? where pro_codori=?";
            DB.executeSqlPs(sql);
            // The stream length is the file size cast to int.
            DB.stmt.setBinaryStream(1, s, (int) f.length());
            DB.stmt.setString(2, prod.getCodorigen());
            DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "No se pudo guardar la imagen.\n"+e);
        }finally{
                DB.desconecta();    
        }
    }

    /**
     * Reloads the areas that are not marked deleted as "registro - detalle". When cod is given,
     * the area with the same registro is selected, comparing trimmed text without regard to case.
     * A null or empty cod just lists the areas.
     */
    private void addAreas(String cod) {
        cmbArea.removeAllItems();
        if(cod != null && cod.length() > 0){
             java.util.List<AreasVO> lista = DAOArea.lisAreas("select * from areas where ar_borrado = 0");
            int index = 0;
             for(int i = 0; i<lista.size();i++){
                AreasVO c = lista.get(i);
                cmbArea.addItem(ut.trim(c.getAr_registro())+" - "+ut.trim(c.getAr_detalle()));
                // Both sides are trimmed and upper-cased, so a stored " a1 " matches an item built
                // from "A1".
                if(ut.trim(cod).toUpperCase().equals(ut.trim(c.getAr_registro()).toUpperCase())){
                    index = i;
                }
            }
            cmbArea.setSelectedIndex(index);
        }else{
            java.util.List<AreasVO> lista = DAOArea.lisAreas("select * from areas where ar_borrado = 0");
            for (int c = 0;c<lista.size();c++){
                AreasVO d = lista.get(c); 
                cmbArea.addItem(ut.trim(d.getAr_registro()) +" - "+ut.trim(d.getAr_detalle()));
            }
        }
    }
}
