/*
 * A modal Swing dialog for entering a pharmacy product's opening stock. It looks a product up by
 * its code, then looks up the lot in the configured deposit, and finally saves the product row, a
 * history row, the lot stock row and any sub-unit quantities. Focus moves by keyboard: Enter or
 * the arrow keys pass it from field to field, and every key handler also passes the event to
 * botonGen so the F5, F1, F11 and F3 shortcuts work in those fields. Two flags carry state between
 * the steps: EXISTE records whether buscaprod found the product, and OPERACION records whether
 * buscStock found the lot. grabar and carProducto use them to choose between insert and update and
 * to pick the stock formula. abili(false) locks the data fields until a lot is confirmed, and
 * inicializa resets the fields and flags after each save or cancel.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAODepstock;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOTipoCantidad;
import Controler.DAOUbicacion;
import Controler.DAOUnidad;

import Model.CategoriasVO;
import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UbicacionVO;
import Model.UnidadVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Besides being the data-entry dialog, the class implements InterfaceProductos, so a caller
 * holding it as that interface can push a product code and lot in through locProducto.
 */
public class FormInvenFarma extends javax.swing.JDialog implements InterfaceProductos
{

    /**
     * Creates new form FormInvenFarma
     */
    public FormInvenFarma(java.awt.Frame parent, boolean modal)
    {
        // The combo boxes are filled before inicializa runs, because inicializa calls
        // setSelectedIndex(0) on each of them. An empty unit list there throws
        // IllegalArgumentException; an empty category, laboratory or location list is left unselected.
        super(parent, modal);
        // The field initializers, including ut, formato and conf, have already run at this point,
        // because Java runs them after super and before the rest of the constructor body. The
        // combo fillers and inicializa can therefore use them.
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        // verImpfis is called last, after the panel it shows or hides has been built by
        // initComponents.
        verImpfis();
    }

    /**
     * Builds every widget and places it with AbsoluteLayout at fixed pixel positions. Each
     * listener only forwards to a named handler further down, so all the behaviour lives in those
     * handlers and this method only wires them up.
     */
    @SuppressWarnings("unchecked")

    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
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
        try
        {
            // Each # position accepts a single digit and the slashes stay fixed. The year part
            // therefore starts at index 6, which txtVencimientoFocusLost and the strict dd/MM/yyyy
            // parse in carProducto both depend on.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
        }
        catch( Exception e )
        {
        }

        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        cmbCategoria = new javax.swing.JComboBox();
        cmbUbicacion = new javax.swing.JComboBox();
        jLabel12 = new javax.swing.JLabel();
        cmbLaboratorio = new javax.swing.JComboBox();
        cmbIva = new javax.swing.JComboBox();
        jLabel13 = new javax.swing.JLabel();
        jpImpfis = new javax.swing.JPanel();
        txtPminimo = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtPmayor = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        txtPcredito = new javax.swing.JTextField();
        txtNumero = new javax.swing.JTextField();
        chkImppro = new javax.swing.JCheckBox();
        jLabel18 = new javax.swing.JLabel();
        p1 = new javax.swing.JPanel();
        cmbUnidad = new javax.swing.JComboBox<>();
        txtMinimo = new javax.swing.JTextField();
        jButtonNLaboratorio = new javax.swing.JButton();
        jButtonNcategoria = new javax.swing.JButton();
        jButtonNubicacion = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtCodigoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtCodigoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                txtCodigoKeyReleased(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels. A width or height of -1 means
        // the component's preferred size is used for that dimension.
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 120, -1));

        jLabel2.setText("APLICACION");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 170, -1, -1));

        txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtAplicacionKeyPressed(evt);
            }
        });
        jPanel1.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 170, 170, -1));

        jLabel3.setText("DETALLE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtDetalleKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtDetalleKeyTyped(evt);
            }
        });
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 280, -1));

        jLabel4.setText("LOTE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        txtLote.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // A lot of "0" means a non-perishable product. carProducto then stores an empty expiry and
        // pro_perece 0, and txtLoteFocusLost puts the "0" back whenever the field is left empty.
        txtLote.setText("0");
        txtLote.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtLoteFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtLoteFocusLost(evt);
            }
        });
        txtLote.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtLoteKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtLoteKeyTyped(evt);
            }
        });
        jPanel1.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 120, 190, -1));

        jLabel5.setText("VENCIMIENTO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        jLabel6.setText("DROGA");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 220, -1, -1));

        txtCompocision.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtCompocisionKeyPressed(evt);
            }
        });
        jPanel1.add(txtCompocision, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 220, 340, -1));

        jLabel7.setText("LABORATORIO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, -1));

        jLabel8.setText("STOCK ACTUAL");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtCantidadFocusGained(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtCantidadKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtCantidadKeyTyped(evt);
            }
        });
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 440, 190, -1));

        jLabel9.setText("P. COMPRA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, -1, -1));

        txtPcompra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtPcompra.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtPcompraFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtPcompraFocusLost(evt);
            }
        });
        txtPcompra.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtPcompraKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtPcompraKeyTyped(evt);
            }
        });
        jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 310, 190, -1));

        jLabel10.setText("P. BASE");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

        txtPbase.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtPbase.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtPbaseFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtPbaseFocusLost(evt);
            }
        });
        txtPbase.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtPbaseKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtPbaseKeyTyped(evt);
            }
        });
        jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 270, 190, -1));

        txtVencimiento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVencimiento.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtVencimientoFocusLost(evt);
            }
        });
        txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtVencimientoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtVencimientoKeyTyped(evt);
            }
        });
        jPanel1.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, 190, -1));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 450, -1, -1));

        btnCancelar.setText("F1 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 450, -1, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 450, -1, -1));

        jLabel14.setText("STOCK MIN.");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 20, -1, -1));

        jLabel11.setText("CATEGORIA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, -1, -1));

        // With request-focus disabled, a mouse click does not move focus into the category combo.
        // cmbCategoriaMouseClicked therefore asks for focus itself, so the key handler that moves
        // on with Enter still receives keys.
        cmbCategoria.setRequestFocusEnabled(false);
        cmbCategoria.setVerifyInputWhenFocusTarget(false);
        cmbCategoria.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                cmbCategoriaMouseClicked(evt);
            }
        });
        cmbCategoria.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                cmbCategoriaFocusGained(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 170, -1));

        cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                cmbUbicacionFocusGained(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 120, 170, -1));

        jLabel12.setText("UBICACION");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 120, -1, -1));

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        cmbLaboratorio.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                cmbLaboratorioFocusLost(evt);
            }
        });
        cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmbLaboratorioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 220, 190, -1));

        // These three labels are matched as exact strings in carProducto ("5%" to 5, "10%" to 10,
        // "EXCENTA" to 0). buscaprod selects them back by index 0, 1 and 2, so renaming or
        // reordering them means changing both places.
        cmbIva.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
        {
            "5%", "10%", "EXCENTA"
        }));
        cmbIva.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmbIvaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 390, 170, -1));

        jLabel13.setText("IVA");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 390, -1, -1));

        jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // The panel's visibility is decided once, at construction, by verImpfis from the
        // configuration value pc_imppro.
        jPanel1.add(jpImpfis, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 16, 90, -1));

        txtPminimo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtPminimo.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtPminimoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtPminimoFocusLost(evt);
            }
        });
        txtPminimo.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtPminimoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtPminimoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 260, 190, -1));

        jLabel15.setText("P. MINIMO");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 260, -1, -1));

        txtPmayor.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtPmayor.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtPmayorFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtPmayorFocusLost(evt);
            }
        });
        txtPmayor.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtPmayorKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtPmayorKeyTyped(evt);
            }
        });
        jPanel1.add(txtPmayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 350, 190, -1));

        jLabel16.setText("P. MAYOR");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, -1, -1));

        jLabel17.setText("P. CREDITO");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 300, -1, -1));

        txtPcredito.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtPcredito.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtPcreditoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtPcreditoFocusLost(evt);
            }
        });
        txtPcredito.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtPcreditoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtPcreditoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 300, 190, -1));

        // The number is display-only. It holds ultCod()+1 for a new entry, or the found product's
        // pro_codigo, and carProducto reads it back as the product code when OPERACION is 2.
        txtNumero.setEditable(false);
        txtNumero.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtNumero.setText("0");
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 20, 80, -1));

        // The check box state maps inversely in carProducto: ticked stores pro_imppro 0 and
        // cleared stores 1. buscaprod applies the same mapping when it loads a product.
        chkImppro.setSelected(true);
        chkImppro.setText("I. pro");
        jPanel1.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 120, -1, -1));

        jLabel18.setText("CODIGO");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmbUnidadKeyPressed(evt);
            }
        });

        // The unit combo sits inside p1, which keeps JPanel's default FlowLayout, so it is placed
        // by that layout rather than by absolute coordinates.
        p1.add(cmbUnidad);

        jPanel1.add(p1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 340, 170, 120));

        txtMinimo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtMinimo.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                txtMinimoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt)
            {
                txtMinimoFocusLost(evt);
            }
        });
        txtMinimo.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                txtMinimoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt)
            {
                txtMinimoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMinimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 20, 170, -1));

        jButtonNLaboratorio.setText("N. LAB.");
        jButtonNLaboratorio.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonNLaboratorioActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 220, 90, -1));

        jButtonNcategoria.setText("N. CAT.");
        jButtonNcategoria.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonNcategoriaActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNcategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 70, 80, -1));

        jButtonNubicacion.setText("N. UBIC.");
        jButtonNubicacion.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButtonNubicacionActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNubicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 120, 80, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 910, 510));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS - F A R M A C I A");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(23, 10, 900, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed-size dialog on the screen. On a 1920 by 1080 screen, x is (1920-951)/2
        // = 484 after integer division and y is (1080-555)/2 = 262.
        setBounds((screenSize.width - 951) / 2, (screenSize.height - 555) / 2, 951, 555);
    }

    /**
     * Closes the dialog at once. Nothing typed since the last save is written.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt)
    {
        // SALIR DEL FORMULARIO SIN GUARDAR DATOS
        this.dispose();
    }

    /**
     * Each typed character goes through ut.soloDecimales, so what this field accepts is decided
     * there, as it is for the other price and quantity fields.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    /**
     * Enter, Down and Up each normalise the quantity through cambNumero and cambDecimal, and an
     * empty field becomes "0,00" before focus moves on. Enter and Down go forward to the minimum
     * stock field, and Up goes back to the IVA combo.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            if( !txtCantidad.getText().equals("") )
            {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else
            {
                txtCantidad.setText("0,00");
            }
            txtMinimo.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            if( !txtCantidad.getText().equals("") )
            {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else
            {
                txtCantidad.setText("0,00");
            }
            txtMinimo.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            if( !txtCantidad.getText().equals("") )
            {
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }
            else
            {
                txtCantidad.setText("0,00");
            }
            cmbIva.requestFocus();
        }
        // Every key handler ends with botonGen, so the function-key shortcuts still fire after any
        // navigation this handler did.
        botonGen(evt);
    }

    /**
     * Needed because requestFocusEnabled is off for this combo. Without it a click would leave
     * focus elsewhere and the Enter handler below would not be reached.
     */
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt)
    {
        cmbCategoria.requestFocus();
    }

    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt)
    {
    }

    /**
     * Enter moves from category to location, which is the next step in the keyboard order after
     * the minimum stock field.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            cmbUbicacion.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt)
    {

    }

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Only a non-empty code triggers the lookup, on Enter or Down. An empty code leaves focus
     * where it is, and txtCodigoFocusLost pulls focus back to the field.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt)
    {
        //BUSCAR EL PRODUCTO POR CODIGO
        if( evt.getKeyCode() == KeyEvent.VK_ENTER && !txtCodigo.getText().equals("") )
        {
            // The text is uppercased and then every "SXT" substring is removed. For example
            // "sxt123" becomes "SXT123" and then "123", and buscaprod searches with that result.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN && !txtCodigo.getText().equals("") )
        {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            buscaprod();
        }
        botonGen(evt);
    }

    /**
     * Detail sits between code and lot. Up returns to the code field even though buscaprod may
     * have disabled it by then.
     */
    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtLote.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            txtLote.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * buscStock runs before abili(true), so when the lot already exists its quantity, price and
     * expiry are in the fields before they become editable. buscStock also moves focus to the
     * expiry field.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            buscStock();
            abili(true);
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            buscStock();
            abili(true);
        }
        botonGen(evt);
    }

    /**
     * From expiry, Enter or Down go to the laboratory combo. Leaving that combo then recomputes
     * the prices from its percentages.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            cmbLaboratorio.requestFocus();
        }

        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            cmbLaboratorio.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtLote.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Purchase price sits between base price (Up) and wholesale price (Enter or Down).
     */
    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtPmayor.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            txtPmayor.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Base price follows the laboratory combo. Leaving this field recomputes purchase and
     * wholesale price in txtPbaseFocusLost.
     */
    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtPcompra.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            txtPcompra.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            cmbLaboratorio.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtCodigo.selectAll();
    }

    private void txtLoteFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtLote.selectAll();
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtCantidad.selectAll();
    }

    private void txtPcompraFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtPcompra.selectAll();
    }

    private void txtPbaseFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtPbase.selectAll();
    }

    /**
     * The button also fires through F5 in botonGen and through Enter in btnGrabarKeyPressed. All
     * three routes go into grabar.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt)
    {
        // FUNCION PARA GRABAR UN FORMULARIO
        grabar();
    }

    /**
     * A key press on the laboratory combo turns it into an editable, autocompleting combo, so the
     * user can type part of a laboratory name instead of scrolling.
     */
    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt)
    {
        // Once the combo is editable, typed keys go to its editor text field rather than to the
        // combo, so the listener is attached to that editor.
        final JTextField editorcomp = (JTextField) cmbLaboratorio.getEditor().getEditorComponent();
        // Inside the editor, Enter moves focus to the base price, matching the combo's own Enter
        // handling below.
        editorcomp.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent ke)
            {
                int index = 0;
                for (int i = 0; i < cmbLaboratorio.getItemCount() - 1; i++)
                {
                    if (cmbLaboratorio.getItemAt(i).toString().contains(editorcomp.getText()))
                    {
                        index = i;
                    }
                }
                if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    txtPbase.requestFocus();
                }
            }
        });
        // AutoCompleteDecorator needs an editable combo in order to complete the typed text
        // against the listed items.
        cmbLaboratorio.setEditable(true);
        AutoCompleteDecorator.decorate(cmbLaboratorio);
        // Hiding and then showing the popup reopens the list for the user while typing.
        cmbLaboratorio.hidePopup();
        cmbLaboratorio.showPopup();
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Cancel resets the form through inicializa but keeps the dialog open for the next entry.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Cancelar la operacion del formulario
        inicializa();
    }

    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtPminimo.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            cmbUbicacion.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCompocisionKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            cmbIva.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button clicks it, because txtPcreditoKeyPressed moves focus here
     * as the last step of the keyboard order.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt)
    {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt)
    {
        botonGen(evt);
    }

    private void txtPbaseKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    private void txtLoteKeyTyped(java.awt.event.KeyEvent evt)
    {

    }

    private void txtDetalleKeyTyped(java.awt.event.KeyEvent evt)
    {

    }

    private void txtVencimientoKeyTyped(java.awt.event.KeyEvent evt)
    {

    }

    private void txtPcompraKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    /**
     * An emptied lot falls back to "0", the value carProducto treats as a non-perishable product.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt)
    {
        if( txtLote.getText().equals("") )
        {
            txtLote.setText("0");
        }
    }

    /**
     * Stores the purchase price in the normalised text form produced by cambDecimal. An empty
     * field becomes "0,00" so grabar's check sees a number.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt)
    {
        if( !txtPcompra.getText().equals("") )
        {
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }
        else
        {
            txtPcompra.setText("0,00");
        }
    }

    /**
     * Leaving base price derives two other prices from it. P. COMPRA becomes base minus
     * calculaPor(base, porpub) and P. MAYOR becomes base minus calculaPor(base, pormay). If
     * calculaPor gave 15 for a base of 100, P. COMPRA would show the cambDecimal text of 85.
     */
    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt)
    {
        if( !txtPbase.getText().equals("") )
        {
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
            // porpub and pormay hold whatever the last laboratory lookup stored, and inicializa
            // resets both to 0.0. Choosing a laboratory before the base price therefore matters.
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())
                - ut.calculaPor(ut.cambNumero(txtPbase.getText()), porpub)));
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())
                - ut.calculaPor(ut.cambNumero(txtPbase.getText()), pormay)));
        }
        else
        {
            txtPbase.setText("0,00");
            txtPcompra.setText("0,00");
            txtPmayor.setText("0,00");
        }
    }

    /**
     * With an empty code, focus is pulled back so the form cannot move on without one. Otherwise
     * the code is normalised the same way as on Enter.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt)
    {
        if( txtCodigo.getText().equals("") )
        {
            txtCodigo.setText("");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    /**
     * Only a two-digit year is changed, by adding 2000, so "05" becomes 2005. The trim drops the
     * mask's unfilled positions, and a four-digit year is left as typed.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt)
    {
        // RUTINA PAR ACOMPLETAR FECHA INGRESADA . EJ: 17/06/18 completa o cambia a 17/06/2018

        String anho = txtVencimiento.getText().substring(6).trim();
        if( anho.length() == 2 )
        {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            // setValue rather than setText is used so the formatted field commits the completed
            // text as its value.
            txtVencimiento.setValue(txtVencimiento.getText().substring(0, 6).concat(String.valueOf(an)));

        }
    }

    /**
     * IVA leads to the stock quantity field. Its Up key returns here.
     */
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Normalises the minimum price, and an empty field becomes "0,00", in the same way as the
     * other price fields.
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt)
    {
        if( !txtPminimo.getText().equals("") )
        {
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }
        else
        {
            txtPminimo.setText("0,00");
        }
    }

    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt)
    {
        if( !txtPmayor.getText().equals("") )
        {
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }
        else
        {
            txtPmayor.setText("0,00");
        }
    }

    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt)
    {
        if( !txtPcredito.getText().equals("") )
        {
            txtPcredito.setText(ut.cambDecimal(ut.cambNumero(txtPcredito.getText())));
        }
        else
        {
            txtPcredito.setText("0,00");
        }
    }

    private void txtPminimoKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    private void txtPmayorKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    private void txtPcreditoKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    /**
     * Minimum price sits between composition (Up) and credit price (Enter or Down).
     */
    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            txtPcredito.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            txtPcredito.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtCompocision.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Wholesale price leads to the IVA combo, and Up returns to purchase price.
     */
    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            cmbIva.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            cmbIva.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Credit price is the last field in the keyboard order. Enter or Down move focus to the save
     * button.
     */
    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            btnGrabar.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_DOWN )
        {
            btnGrabar.requestFocus();
        }
        if( evt.getKeyCode() == KeyEvent.VK_UP )
        {
            txtPminimo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPminimoFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtPminimo.selectAll();
    }

    private void txtPmayorFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtPmayor.selectAll();
    }

    private void txtPcreditoFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtPcredito.selectAll();
    }

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * On leaving the laboratory combo, its percentages are loaded and the purchase and wholesale
     * prices are recomputed from the base price. An item must be selected for the split to work.
     */
    private void cmbLaboratorioFocusLost(java.awt.event.FocusEvent evt)
    {
        // LOS ITEMS TIENEN LA FORMA "DESCRIPCION - CODIGO"
        String cod = (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
        // Laboratory items are the reverse of the other combos, description first. For "LAB NORTE
        // - 12", tem[1] is "12", the code passed to buscar1.
        String[] tem = cod.split(" - ");
        LaboratorioVO lab = DAOLaboratorio.buscar1(Integer.parseInt(tem[1]));
        // A code above zero means the laboratory was found. Otherwise porpub and pormay keep their
        // previous values and the prices are not touched.
        if( lab.getCodigo() > 0 )
        {
            porpub = lab.getLab_porcentpublic();
            pormay = lab.getLab_porcentmay();
            // Same derivation as txtPbaseFocusLost, repeated here so changing the laboratory after
            // the base price still updates both derived prices.
            if( !txtPbase.getText().equals("") )
            {
                txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
                txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())
                    - ut.calculaPor(ut.cambNumero(txtPbase.getText()), porpub)));
                txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())
                    - ut.calculaPor(ut.cambNumero(txtPbase.getText()), pormay)));
            }
            else
            {
                txtPbase.setText("0,00");
                txtPcompra.setText("0,00");
                txtPmayor.setText("0,00");
            }
        }
    }

    /**
     * Uppercases the code after every key release, so the field shows what buscaprod will search
     * for.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt)
    {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            // Only on RET_OK is the AbmCant dialog opened
            // for the unit code in the selected "code - description" item, and it is kept in cant
            // until grabar reads its quantities.
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled, "Desea Agregar Sub-Unidades??");
            dia.show();
            int x = dia.getReturnStatus();
            if( x == DialogoAviso.RET_OK )
            {
                String item = (String) cmbUnidad.getSelectedItem();
                String[] temp = new String[2];
                temp = item.split(" - ");
                // Unit items are "code - description", so temp[0] is the unit code; "4 - CAJA"
                // gives 4. The 0.0 is passed as the dialog's last argument.
                cant = new AbmCant(null, true, Integer.parseInt(temp[0]), 0.0);
                cant.show();
                cmbCategoria.requestFocus();
            }
            else
            {
                cmbCategoria.requestFocus();
            }
        }
        botonGen(evt);
    }

    /**
     * Normalises the minimum stock text through cambNumero and cambDecimal. Unlike the price
     * fields there is no empty check here.
     */
    private void txtMinimoFocusLost(java.awt.event.FocusEvent evt)
    {
        //DAR FORMATO DECIMAL AL VALOR INGRESADO
        txtMinimo.setText(ut.cambDecimal(ut.cambNumero(txtMinimo.getText())));
    }

    /**
     * Enter on minimum stock moves to category, starting the right-hand column of the form.
     */
    private void txtMinimoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if( evt.getKeyCode() == KeyEvent.VK_ENTER )
        {
            cmbCategoria.requestFocus();
        }
    }

    private void txtMinimoFocusGained(java.awt.event.FocusEvent evt)
    {
        //FUNCION PARA SELECCIONAR UN TEXTFIELD AUTOMATICAMETE
        txtMinimo.selectAll();
    }

    private void txtMinimoKeyTyped(java.awt.event.KeyEvent evt)
    {
        ut.soloDecimales(evt);
    }

    /**
     * Opens the laboratory dialog and then rebuilds the combo from the database once show returns,
     * so the list is reread after the dialog.
     */
    private void jButtonNLaboratorioActionPerformed(java.awt.event.ActionEvent evt)
    {
        AbmLaboratorio lab = new AbmLaboratorio(null, true);
        lab.show();
        // addItemLaboratorio reselects the current product's laboratory if prod holds one.
        addItemLaboratorio();
    }

    /**
     * Same pattern as the laboratory button, for categories.
     */
    private void jButtonNcategoriaActionPerformed(java.awt.event.ActionEvent evt)
    {
        FormCategoriasProducto ab = new FormCategoriasProducto(null);
        ab.show();
        addItemCategoria();
    }

    /**
     * Same pattern, for locations. The null is passed as the dialog's third argument.
     */
    private void jButtonNubicacionActionPerformed(java.awt.event.ActionEvent evt)
    {
        AbmUbicacion ab = new AbmUbicacion(null, true,null);
        ab.show();
        addItemUbicacion();
    }

    /**
     * Standalone launcher. It builds the dialog on the event thread and ends the process when the
     * window is closed.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run()
            {
                FormInvenFarma dialog = new FormInvenFarma(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
     * Shared helper for parsing and formatting the comma-decimal text fields, filtering keys, the
     * current date and the machine name.
     */
    private utGen ut = new utGen();
    /**
     * The product being built. buscaprod sets it for a found code, buscStock replaces it when the
     * lot row exists, grabar creates a fresh one for OPERACION 1, and inicializa clears it. The
     * addItem methods read it to choose the selection.
     */
    private ProductosVO prod;
    /**
     * 1 when no depstock row matched the code, lot and deposit, and 2 when buscStock found one. It
     * decides the product code source, the stock formula and insert versus update of the lot row.
     */
    private int OPERACION = 1;
    /**
     * 0 until buscaprod finds the code in productos, then 1. It decides between gProducto and
     * mProducto in the OPERACION 1 path.
     */
    private int EXISTE = 0;
    /**
     * Sub-unit dialog opened from the unit combo. It is kept until grabar copies its quantities,
     * then set back to null.
     */
    private AbmCant cant;
    /**
     * Sub-unit quantities collected during grabar and written through DAOTipoCantidad. The list is
     * cleared at the end of each save.
     */
    private List<TipoCantidadVO> unidades = new ArrayList<>();
    /**
     * Product-wide stock read by buscaprod, used as the starting total in carProducto's stock
     * formula.
     */
    private double sto = 0.0;
    /**
     * Laboratory percentage used to derive P. COMPRA from P. BASE.
     */
    private double porpub = 0.0;
    /**
     * Laboratory percentage used to derive P. MAYOR from P. BASE.
     */
    private double pormay = 0.0;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkImppro;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbIva;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JComboBox cmbUnidad;
    private javax.swing.JButton jButtonNLaboratorio;
    private javax.swing.JButton jButtonNcategoria;
    private javax.swing.JButton jButtonNubicacion;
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
    private javax.swing.JPanel p1;
    private javax.swing.JTextField txtAplicacion;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtCompocision;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtLote;
    private javax.swing.JTextField txtMinimo;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtPbase;
    private javax.swing.JTextField txtPcompra;
    private javax.swing.JTextField txtPcredito;
    private javax.swing.JTextField txtPmayor;
    private javax.swing.JTextField txtPminimo;
    private javax.swing.JFormattedTextField txtVencimiento;

    /**
     * Used with setLenient(false), so only real calendar dates in dd/MM/yyyy pass. A text with day
     * 31 and month 02 is rejected and the expiry is stored empty.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Configuration loaded once when the dialog is built. Its pc_deposito selects the deposit for
     * the lot lookup, the stock row and the modify check.
     */
    private PanControlVO conf = DAOPanControl.busca();

    //FUNCION PARA INICIALIZAR EL FORMULARIO
    private void inicializa()
    {
        // Clearing prod matters for later addItem calls, such as after the new-laboratory button,
        // which would otherwise reselect the previous product's entries.
        prod = null;
        pormay = 0.0;
        porpub = 0.0;
        // Shows the number the next new product would get, one past DAOProductos.ultCod().
        // carProducto asks ultCod() again at save time.
        txtNumero.setText(String.valueOf(DAOProductos.ultCod() + 1));
        OPERACION = 1;
        EXISTE = 0;
        sto = 0.0;
        txtCodigo.setText("");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
        // setValue with an empty string clears the formatted field without the mask rejecting
        // partial text.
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
        txtMinimo.setText("0,00");

        // Category, laboratory and location fall back to no selection when their lists are empty.
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbUnidad.setSelectedIndex(0);
        cmbIva.setSelectedIndex(0);
        // Locks the data fields and the save button, so the sequence is code, then detail, then
        // lot; only the lot key handler unlocks them again.
        abili(false);

    }

    //FUNCION PARA GRABAR UN NUEVO PRODUCTO EN LA BASE DE DATOS.
    private boolean gProducto()
    {
        //INSERTAR EN BASE DE DATOS.
        try
        {
            // DB holds one shared connection and statement. Each method opens it here and closes
            // it in finally, so calls must not overlap.
            DB.conecta();
            // Twenty columns and twenty placeholders, bound below in the same order.
            String SQL = "insert into productos (pro_codigo, pro_codori, pro_detalle,pro_vencimient, pro_aplicacion, pro_ubicacion, pro_coststo,"
                + "pro_stock, pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, pro_codlabo, pro_perece,"
                + "pro_composicion, pro_iva, pro_imppro, pro_minimo)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // executeSqlPs prepares the text into DB.stmt, which the following setters fill before
            // executeUpdate.
            DB.executeSqlPs(SQL);
            // Location, category, unit and laboratory are bound by their codes only, taken from
            // the value objects that carProducto built.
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
            // true tells grabar the row exists, so it goes on to the history and stock inserts.
            DB.stmt.executeUpdate();
            return true;

        }
        catch( Exception e )
        {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally
        {
            // The connection is closed even after a failure. The error is shown to the user, and
            // grabar stops before the history and stock inserts when the insert failed.
            DB.desconecta();
        }
    }

    /**
     * Writes the form's values over an existing product row and returns false after showing the
     * error, so grabar stops before touching history or stock.
     */
    private boolean mProducto()
    {
        //ACTUALIZAR EN BASE DE DATOS.
        try
        {
            // Same connection pattern as gProducto: connect, prepare into DB.stmt, bind, execute,
            // and disconnect in finally.
            DB.conecta();
            // pro_stock is overwritten with the bound value. carProducto sets prod stock to the
            // absolute total. The WHERE clause uses the code field text directly.
            String SQL = "update productos set pro_codori=?, pro_detalle=?,pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,"
                + "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?,"
                + " pro_composicion=?, pro_iva=?, pro_imppro=?, pro_minimo=? where pro_codori=?";
            DB.executeSqlPs(SQL);
            // pro_codigo is not in the SET list, so the product keeps its number whatever
            // carProducto put in prod.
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
            // The twentieth parameter is the WHERE value, bound after the nineteen SET values.
            DB.stmt.setString(20, txtCodigo.getText());
            DB.stmt.executeUpdate();
            return true;

        }
        catch( Exception e )
        {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally
        {
            DB.desconecta();
        }
    }

    // FUNCION PARA RECUPERAR LOS DATOS Y CARGAR AL PRODUCTO
    private void carProducto()
    {
        // CARGAR DATOS DEL FORMULARIO AL OBJETO PRODUCTOS

        if( OPERACION == 1 )
        {
            // A new stock entry takes the next product number. The update path never writes
            // pro_codigo, so this only matters when gProducto inserts.
            prod.setCodigo(DAOProductos.ultCod() + 1);
        }
        else
        {
            // For an existing lot the number comes from txtNumero, which buscaprod filled with the
            // stored pro_codigo.
            prod.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Lot "0" forces an empty expiry. Any other lot keeps the typed date only if strict
        // parsing accepts it.
        if( txtLote.getText().equals("0") )
        {
            prod.setVencimiento("");
        }
        else
        {
            try
            {
                formato.setLenient(false);
                formato.parse(txtVencimiento.getText());
                prod.setVencimiento(txtVencimiento.getText());
            }
            catch( Exception e )
            {
                prod.setVencimiento("");
            }
        }
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());

        // Location items are "code - description", so cod[0] is the code; "3 - ESTANTE A" gives 3.
        // A selected item is required.
        String str = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String[] cod = str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        // The stock is the new total for the product row. Not found: the typed quantity. Found
        // with a new lot: typed plus sto, so 50 and 20 give 70.
        if( EXISTE == 0 )
        {
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        }
        else if( EXISTE == 1 )
        {
            if( OPERACION == 1 )
            {
                prod.setStock(ut.cambNumero(txtCantidad.getText()) + sto);
            }
            else
            {
                // Found with an existing lot: the lot's old quantity, still held in the DepstockVO
                // loaded by buscStock, is replaced by the typed one. With sto 50, an old lot of 20
                // and 30 typed, the total is 50 - 20 + 30 = 60.
                prod.setStock(sto - prod.getDstock().getProducto().getStock() + ut.cambNumero(txtCantidad.getText()));
            }
        }
        // Price slots: venta1 is P. MINIMO, venta2 P. BASE, venta3 P. MAYOR and venta4 P. CREDITO.
        // buscaprod loads them back into the same fields.
        prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
        prod.setVenta2(ut.cambNumero(txtPbase.getText()));
        prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
        prod.setVenta4(ut.cambNumero(txtPcredito.getText()));
        prod.setMinimo(ut.cambNumero(txtMinimo.getText()));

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
        // Laboratory items are "description - code", so the code is cod[1] here, not cod[0].
        prod.getLaboratorio().setCodigo(Integer.parseInt(cod[1]));
        // pro_perece follows the lot: 0 for the lot "0" and 1 for any other lot text.
        if( txtLote.getText().equals("0") )
        {
            prod.setPerecedero(0);
        }
        else
        {
            prod.setPerecedero(1);
        }
        // A fresh DepstockVO replaces the one buscStock loaded. This must happen after the stock
        // formula above has read the old lot quantity from it.
        prod.setDstock(new DepstockVO());
        if( OPERACION == 1 )
        {
            // The stock row number is assigned only for a new lot. In the modify path grabar
            // assigns one only if no matching row is found.
            prod.getDstock().setCodigo(DAODepstock.ultCod() + 1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        // The stock row carries the typed quantity for this lot alone, unlike prod's stock, which
        // is the product total.
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        prod.getDstock().setDeposito(conf.getPc_deposito());
        prod.getDstock().setFecha(ut.fechaActual());
        // The stock row's expiry is validated on its own, so a valid date is kept here even when
        // the lot is "0".
        try
        {
            formato.setLenient(false);
            formato.parse(txtVencimiento.getText());
            prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
        }
        catch( Exception e )
        {
            prod.getDstock().getProducto().setVencimiento("");
        }
        // Maps the IVA label to the stored rate. Any label other than the three leaves iva2 at 0.
        String iva = (String) cmbIva.getSelectedItem();
        int iva2 = 0;
        if( iva.equals("5%") )
        {
            iva2 = 5;
        }
        else if( iva.equals("10%") )
        {
            iva2 = 10;
        }
        else if( iva.equals("EXCENTA") )
        {
            iva2 = 0;
        }
        prod.setIva(iva2);
        // Inverse mapping: a ticked box stores 0 and a cleared one stores 1.
        if( chkImppro.isSelected() )
        {
            prod.setPro_imppro(0);
        }
        else
        {
            prod.setPro_imppro(1);
        }

    }

    //FUNCION PARA GRABAR UN PRODUCTO
    private void grabar()
    {
        // COMPROBAR DATOS INGRESADOS POR EL USUARIO
        if( !txtCodigo.getText().equals("") )
        {
            // Checks run in a fixed order and only the first failing one shows its message. A
            // filled code with an empty detail reports the detail.
            if( !txtDetalle.getText().equals("") )
            {
                if( !txtLote.getText().equals("") )
                {

                    // A quantity of zero is accepted, while both prices below must be strictly
                    // above zero.
                    if( !txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) >= 0.0 )
                    {
                        if( !txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText()) > 0.0 )
                        {
                            if( !txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText()) > 0.0 )
                            {
                                //----- REGISTRAR PRODUCTOS ----//
                                String codigoProd = txtCodigo.getText();
                                //COMPROBAR SI OPERACION ES ALTA O MODIFICACION
                                if( OPERACION == 1 )
                                {
                                    // OPERACION DE ALTA
                                    prod = new ProductosVO();
                                    // CARGAR AL PRODUCTO LOS DATOS DEL FORMULARIO
                                    carProducto();
                                    // For a new entry, the product row is inserted when unknown
                                    // and updated when known. A failed write returns with the form
                                    // unchanged, so the user can retry.
                                    if( EXISTE == 0 )
                                    {
                                        if( !gProducto() )
                                        {
                                            return;
                                        }
                                        // hp_stockant is the sum of this code's depstock
                                        // quantities, or 0 through coalesce when none exist. It is
                                        // evaluated when the insert runs, before DAODepstock.alta
                                        // adds the new lot.
                                        String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact,"
                                            + " hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion',"
                                            + " " + ut.cambNumero(txtCantidad.getText())
                                            + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + txtCodigo.getText().replace("'", "''") + "'), 0),"
                                            + " " + ut.cambNumero(txtCantidad.getText()) + ", " + ut.cambNumero(txtPcompra.getText())
                                            + ", 0,'', '" + txtCodigo.getText().replace("'", "''") + "'," + Conexion.getUsua().getCodigo() + "," + " '" + ut.nombrePC().replace("'", "''")
                                            + "', " + "'" + txtCodigo.getText().replace("'", "''") + "');";
                                        
                                        // The history statement is printed to standard output
                                        // before it runs.
                                        System.out.println(sqlHistorial);
                                        ut.executeSQL(sqlHistorial);

                                    }
                                    else if( EXISTE == 1 )
                                    {
                                        if( !mProducto() )
                                        {
                                            return;
                                        }
                                    }
                                    // This row is written for both EXISTE values, so a new product
                                    // gets this one and the one above. Here hp_stockact is the
                                    // product total from carProducto, for example 70 when 20 were
                                    // added to 50.
                                    String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact,"
                                        + " hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion',"
                                        + " " + ut.cambNumero(txtCantidad.getText())
                                        + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + txtCodigo.getText().replace("'", "''") + "'), 0),"
                                        + " " + prod.getStock() + ", " + ut.cambNumero(txtPcompra.getText())
                                        + ", 0,'', '" + txtCodigo.getText().replace("'", "''") + "'," + Conexion.getUsua().getCodigo() + "," + " '" + ut.nombrePC().replace("'", "''")
                                        + "', " + "'" + txtCodigo.getText().replace("'", "''") + "');";
                                    ut.executeSQL(sqlHistorial);
                                    // The stock row is inserted with the number carProducto took
                                    // from DAODepstock.ultCod()+1.
                                    DAODepstock.alta(prod.getDstock());
                                    // inicializa runs before the success message, so the form is
                                    // already cleared behind the dialog.
                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");

                                }
                                else
                                {
                                    // Existing lot path. prod comes from buscStock, so carProducto
                                    // applies the replace-the-lot stock formula and mProducto
                                    // updates the product row.
                                    carProducto();
                                    if( !mProducto() )
                                    {
                                        return;
                                    }
                                    String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact,"
                                        + " hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Modificacion',"
                                        + " " + ut.cambNumero(txtCantidad.getText())
                                        + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + txtCodigo.getText().replace("'", "''") + "'), 0),"
                                        + " " + ut.cambNumero(txtCantidad.getText()) + ", " + ut.cambNumero(txtPcompra.getText())
                                        + ", 0,'', '" + txtCodigo.getText().replace("'", "''") + "'," + Conexion.getUsua().getCodigo() + "," + " '" + ut.nombrePC().replace("'", "''")
                                        + "', " + "'" + txtCodigo.getText().replace("'", "''") + "');";
                                    ut.executeSQL(sqlHistorial);
                                    // The lot row is looked up again by code, lot and deposit just
                                    // before writing. The quotes in the code and lot text are
                                    // doubled so they stay inside the SQL literals.
                                    DepstockVO d = DAODepstock.busdpstockSolo("select * from depstock where sto_codprod='"
                                        + txtCodigo.getText().replace("'", "''") + "' and sto_lote='" + txtLote.getText().replace("'", "''") + "' and sto_deposito = "
                                        + conf.getPc_deposito() + " limit 1");
                                    // A positive code means the row exists and is rewritten with
                                    // modificainventarioSinsuma. Otherwise a new row number is
                                    // taken and the row is inserted.
                                    if( d.getCodigo() > 0 )
                                    {
                                        DAODepstock.modificainventarioSinsuma(prod.getDstock());
                                    }
                                    else
                                    {
                                        prod.getDstock().setCodigo(DAODepstock.ultCod() + 1);
                                        DAODepstock.alta(prod.getDstock());
                                    }

                                    inicializa();
                                    JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                                }
                                // RECORRER EL ARRAYLIST DE TIPOCANTIDADVO
                                if( cant != null )
                                {
                                    // codigoProd was read before inicializa emptied txtCodigo, so
                                    // each sub-unit is tagged with the saved product's code. The
                                    // code 0 is set before the rows reach DAOTipoCantidad.
                                    for (int k = 0; k < cant.getCantidades().size(); k++)
                                    {
                                        TipoCantidadVO canti = cant.getCantidades().get(k);
                                        canti.setCodproducto(codigoProd);
                                        canti.setCodigo(0);
                                        unidades.add(canti);
                                    }
                                }
                                // unidades is cleared after saving, so each save writes only its
                                // own sub-units.
                                cant = null;
                                // For each collected sub-unit, DAOTipoCantidad.buscar decides
                                // between update and insert, so saving the same sub-unit again
                                // updates it in place.
                                if( unidades.size() > 0 )
                                {
                                    for (int i = 0; i < unidades.size(); i++)
                                    {
                                        TipoCantidadVO canti = new TipoCantidadVO();
                                        canti = unidades.get(i);
                                        if( DAOTipoCantidad.buscar(canti).size() > 0 )
                                        {
                                            DAOTipoCantidad.modificacion(canti);
                                        }
                                        else
                                        {
                                            DAOTipoCantidad.alta(canti);
                                        }
                                    }
                                }
                                unidades.clear();
                            }
                            else
                            {
                                JOptionPane.showMessageDialog(null, "Favor ingresar precio de venta del producto!!!");
                            }
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(null, "Favor ingresar precio de compra del producto!!!");
                        }
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "Favor ingresar cantidad de producto!!!");
                    }
                }
                else
                {
                    JOptionPane.showMessageDialog(null, "Favor ingresar lote de producto!!!");
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Favor ingresar detalle de producto!!!");
            }
        }
        else
        {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de producto!!!");
        }
    }

    //FUNCION PARA BUSCAR PRODUCTOS POR REFERENCIA
    private void buscaprod()
    {
        // ABRIR CONEXION A BASE DE DATOS

        try
        {
            DB.conecta();
            // Looks the code up in uppercase with its quotes doubled, taking at most one row.
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,"
                + "pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, "
                + "pro_codlabo, pro_perece, pro_composicion, pro_iva, pro_imppro, pro_minimo "
                + "from productos where pro_codori='" + txtCodigo.getText().toUpperCase().replace("'", "''") + "' limit 1";
            DB.executeSQLQuery(SQL);
            // Found: prod takes the stored values, the fields show them, and the state moves to
            // EXISTE 1 with sto set to the product's stock.
            if( DB.resultset.next() )
            {
                // CARGAR NUEVO OBJETOS EN LA VARIABLE PRODUCTOS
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
                //AHORA CARGAR LOS DATOS DEL OBJETO EN LOS TEXTFILEDS PARA PRESENTAR AL USUARIO

                txtNumero.setText(String.valueOf(DB.resultset.getInt("pro_codigo")));
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                // The detail is shown but disabled for a found product. carProducto still reads
                // the loaded text when saving.
                txtDetalle.setEnabled(false);
                // Prices are shown through cambDecimal, the same text form the focus handlers
                // produce, so cambNumero can read them back.
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                txtMinimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_minimo")));

                // Aplicacion and composition may be null in the database and are only copied when
                // present.
                if( DB.resultset.getString("pro_aplicacion") != null )
                {
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if( DB.resultset.getString("pro_composicion") != null )
                {
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }

                // The combos are rebuilt now that prod holds the stored codes, so each one selects
                // the product's entry, or its first item when there is no match.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // Stored rates 0, 5 and 10 select EXCENTA, 5% and 10%. Any other rate leaves the
                // previous selection.
                if( prod.getIva() == 0 )
                {
                    cmbIva.setSelectedIndex(2);
                }
                if( prod.getIva() == 5 )
                {
                    cmbIva.setSelectedIndex(0);
                }
                if( prod.getIva() == 10 )
                {
                    cmbIva.setSelectedIndex(1);
                }
                // The code is locked so it still matches the row mProducto updates through its
                // WHERE clause.
                txtCodigo.setEnabled(false);
                txtLote.requestFocus();
                EXISTE = 1;
                sto = prod.getStock();
                if( prod.getPro_imppro() == 0 )
                {
                    chkImppro.setSelected(true);
                }
                else
                {
                    chkImppro.setSelected(false);
                }
            }
            else
            {
                // Unknown code: the code is locked and focus goes to detail to describe a new
                // product. EXISTE stays 0.
                txtCodigo.setEnabled(false);
                txtDetalle.requestFocus();
            }
        }
        catch( Exception e )
        {
            // A query error shows a message and leaves EXISTE and the fields as they were. The
            // connection is still closed in finally.
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
    }

    /**
     * Rebuilds the category list as "code - description" items. With a product, it selects the
     * product's category and falls back to the first item when none matches.
     */
    private void addItemCategoria()
    {
        cmbCategoria.removeAllItems();
        if( prod != null && prod.getCategoria() != null && prod.getCategoria().getCodigo() > 0 )
        {
            List<CategoriasVO> lista = DAOCategoria.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++)
            {
                CategoriasVO c = lista.get(i);
                cmbCategoria.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if( prod.getCategoria().getCodigo() == c.getCodigo() )
                {
                    index = i;
                }
            }
            // With a product present and an empty list, setSelectedIndex(0) throws
            // IllegalArgumentException.
            cmbCategoria.setSelectedIndex(index);
        }
        else
        {
            // CARGAR COMBOBOX DE CATEGORIAS
            List<CategoriasVO> lista = DAOCategoria.Listar();
            // Without a product no index is set, so the combo model leaves the first added item
            // selected.
            for (int c = 0; c < lista.size(); c++)
            {
                CategoriasVO categorias = lista.get(c);
                cmbCategoria.addItem(categorias.getCodigo() + " - " + categorias.getDescripcion());
            }
        }
    }

    /**
     * Same rebuild-and-select pattern as addItemCategoria, for locations in "code - description"
     * form.
     */
    private void addItemUbicacion()
    {
        cmbUbicacion.removeAllItems();
        if( prod != null && prod.getUbicacion() != null && prod.getUbicacion().getCodigo() > 0 )
        {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++)
            {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if( prod.getUbicacion().getCodigo() == c.getCodigo() )
                {
                    index = i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }
        else
        {
            List<UbicacionVO> lista = DAOUbicacion.listar();
            for (int i = 0; i < lista.size(); i++)
            {
                UbicacionVO c = lista.get(i);
                cmbUbicacion.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same pattern for units. cmbUnidadKeyPressed and carProducto read the leading code from these
     * items.
     */
    private void addItemUnidad()
    {
        cmbUnidad.removeAllItems();
        if( prod != null && prod.getUnidad() != null && prod.getUnidad().getCodigo() > 0 )
        {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            int index = 0;
            for (int i = 0; i < lista.size(); i++)
            {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if( prod.getUnidad().getCodigo() == c.getCodigo() )
                {
                    index = i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }
        else
        {
            List<UnidadVO> lista = DAOUnidad.listaUnidad();
            for (int i = 0; i < lista.size(); i++)
            {
                UnidadVO c = lista.get(i);
                cmbUnidad.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same pattern for laboratories, but items are "description - code", which is why carProducto
     * and cmbLaboratorioFocusLost read index 1 after splitting.
     */
    private void addItemLaboratorio()
    {
        cmbLaboratorio.removeAllItems();
        if( prod != null && prod.getLaboratorio() != null && prod.getLaboratorio().getCodigo() > 0 )
        {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++)
            {
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getDescripcion() + " - " + c.getCodigo());
                if( prod.getLaboratorio().getCodigo() == c.getCodigo() )
                {
                    index = i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }
        else
        {
            List<LaboratorioVO> lista = DAOLaboratorio.Listar();
            for (int i = 0; i < lista.size(); i++)
            {
                LaboratorioVO c = lista.get(i);
                cmbLaboratorio.addItem(c.getDescripcion() + " - " + c.getCodigo());
            }
        }
    }

    //FUNCION DE BOTONES

    private void botonGen(KeyEvent e)
    {
        // F5 saves, F1 cancels and F11 exits, each by clicking the matching button, so the same
        // action listener runs as for a mouse click.
        if( e.getKeyCode() == KeyEvent.VK_F5 )
        {
            btnGrabar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F1 )
        {
            btnCancelar.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F11 )
        {
            btnSalir.doClick();
        }
        if( e.getKeyCode() == KeyEvent.VK_F3 )
        {
            // F3 opens the stock and price list dialog with this form as owner and 0 as the last
            // argument.
            FormStockListaprecio dialog = new FormStockListaprecio(this,true,0);
            dialog.show();
        }
    }

    @Override
    public void buscaProductos(String codigo)
    {
    }

    /**
     * Receives a product code and lot, fills both fields and runs buscaprod. The deposito argument
     * is not used, and buscStock only runs when the user confirms the lot.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote)
    {

        txtCodigo.setText(codigo);
        txtLote.setText(lote);

        buscaprod();

    }

    /**
     * Looks up the lot row for the code, lot and configured deposit. It sets OPERACION and, when
     * the lot is found, the quantity, price and expiry fields, then moves focus to the expiry.
     */
    private void buscStock()
    {
        // BUSCAR STOCK
        try
        {
            DB.conecta();
            // Code and lot are embedded as quoted SQL literals with their quotes doubled. The
            // deposit number is appended as a number.
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,sto_deposito"
                + " from depstock where sto_codprod='" + txtCodigo.getText().replace("'", "''") + "' and sto_lote='"
                + txtLote.getText().replace("'", "''") + "' and sto_deposito = " + conf.getPc_deposito() + " limit 1";
            DB.executeSQLQuery(SQL);
            if( DB.resultset.next() )
            {
                JOptionPane.showMessageDialog(null, "Stock ya iniciado!!!");
                // The lot exists, so the save will replace its quantity rather than add a new
                // stock row.
                OPERACION = 2;
                // prod is replaced by an object holding only the stock row data. The product's
                // other values remain in the form fields and in sto, which is where carProducto
                // reads them from.
                prod = new ProductosVO();
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                // An empty stored expiry clears the field; otherwise the trimmed text is shown
                // through the mask.
                if( DB.resultset.getString("sto_vencimiento").equals("") )
                {
                    txtVencimiento.setValue("");
                }
                else
                {
                    txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
                // The stored lot quantity and purchase price are shown, so saving without edits
                // writes the same lot quantity back.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));

            }
            else
            {
                // No matching lot, so the save inserts a new stock row and adds to the product
                // total.
                OPERACION = 1;
            }
        }
        catch( Exception e )
        {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        // Focus goes to the expiry field whether the lookup found a row, found none or failed.
        txtVencimiento.requestFocus();

    }

    /**
     * Rereads the configuration and shows the panel only when pc_imppro is 0. The local conf
     * shadows the field of the same name.
     */
    private void verImpfis()
    {
        PanControlVO conf = DAOPanControl.busca();
        if( conf.getPc_imppro() == 0 )
        {
            jpImpfis.setVisible(true);
        }
        else
        {
            jpImpfis.setVisible(false);
        }
    }

    /**
     * Toggles the fields the user fills after choosing a lot, together with the save button. Code,
     * detail and lot are left alone because they are the lookup keys entered first.
     */
    private void abili(boolean b)
    {
        txtVencimiento.setEditable(b);
        txtPcompra.setEditable(b);
        txtPbase.setEditable(b);
        txtPcredito.setEditable(b);
        txtCantidad.setEditable(b);
        txtAplicacion.setEditable(b);
        txtCompocision.setEditable(b);
        txtMinimo.setEditable(b);
        txtPminimo.setEditable(b);
        txtPmayor.setEditable(b);
        cmbCategoria.setEnabled(b);
        cmbIva.setEnabled(b);
        cmbLaboratorio.setEnabled(b);
        cmbUbicacion.setEnabled(b);
        cmbUnidad.setEnabled(b);
        btnGrabar.setEnabled(b);
    }

}
