/*
 * Runs a modal dialog for loading initial inventory. It looks up a product code in productos and a
 * lot in depstock for the configured deposit, then writes the edited fields back to productos,
 * depstock, historial_producto and the sub-unit table. Control follows the keyboard: Enter or Down
 * in the code field calls buscaprod, which sets EXISTE and sto; Enter or Down in the lot field
 * calls buscStock, which sets OPERACION, and then abili(true) unlocks the fields. grabar
 * validates, has carProducto turn the fields into prod, picks insert or update from EXISTE and
 * OPERACION, writes history and stock rows, then stores any sub-units. prod, OPERACION, EXISTE and
 * sto are shared across these calls, and inicializa resets them after each save or cancel; most
 * key handlers also route F5, F1, F11 and F3 through botonGen.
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

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog that implements InterfaceProductos, so another window holding a reference can push a code
 * and lot into it through locProducto; buscaProductos is left empty.
 */
public class FormInvenFarmaVeterinaria extends javax.swing.JDialog implements InterfaceProductos{

    /**
     * Instance field initializers, including ut and conf (loaded from DAOPanControl), run after
     * super(parent, modal) and before initComponents. The four combos are filled while prod is
     * still null, so each takes the unfiltered branch of its addItem method. This must happen
     * before inicializa, which calls setSelectedIndex(0) on the unit combo. verImpfis runs last to
     * show or hide jpImpfis.
     */
    public FormInvenFarmaVeterinaria(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        addItemCategoria();
        addItemLaboratorio();
        addItemUbicacion();
        addItemUnidad();
        inicializa();
        verImpfis();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        txtCodigo = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtAplicacion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtLote = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtPcompra = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtPbase = new javax.swing.JTextField();
        // Every component from here to the catch is created inside this try because the
        // MaskFormatter constructor declares ParseException. The mask ##/##/#### holds the date
        // field to digits in day, month and year slots, the same shape carProducto parses with
        // dd/MM/yyyy.
        try {
            MaskFormatter mascara = new MaskFormatter ("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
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
            cmbUnidad = new javax.swing.JComboBox();
            jLabel6 = new javax.swing.JLabel();
            txtCompocision = new javax.swing.JTextField();
            txtMinimo = new javax.swing.JTextField();
            jButtonNLaboratorio = new javax.swing.JButton();
            jButtonNcategoria = new javax.swing.JButton();
            jButtonNubicacion = new javax.swing.JButton();
            jLabel1 = new javax.swing.JLabel();

            // Closing the window only disposes the dialog; main adds a listener that ends the JVM
            // when the dialog runs standalone.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // AbsoluteLayout places each child at the x, y, width and height given in its
            // AbsoluteConstraints; -1 uses the component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Selecting all on focus means a new scan or typed code replaces the old text; on
            // focus loss the code is uppercased and stripped the same way the lookup keys do.
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            // keyPressed runs the lookup on Enter or Down, while keyReleased uppercases the text
            // after every key, so the field shows capitals while typing.
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }
            });
            jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 120, -1));

            jLabel2.setText("APLICACION");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 170, -1, -1));

            txtAplicacion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtAplicacionKeyPressed(evt);
                }
            });
            jPanel1.add(txtAplicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 170, 170, -1));

            jLabel3.setText("DETALLE");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

            txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDetalleKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtDetalleKeyTyped(evt);
                }
            });
            jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 50, 280, -1));

            jLabel4.setText("LOTE");
            jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

            txtLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Lot "0" is the marker for a non-perishable product: carProducto stores perecedero 0
            // and an empty product expiry for it, and txtLoteFocusLost puts "0" back when the
            // field is left empty.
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
            jPanel1.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 80, 190, -1));

            jLabel5.setText("VENCIMIENTO");
            jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

            jLabel7.setText("LABORATORIO");
            jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

            jLabel8.setText("STOCK ACTUAL");
            jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, -1, -1));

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
            jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 350, 190, -1));

            jLabel9.setText("P. COMPRA");
            jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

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
            jPanel1.add(txtPcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 190, -1));

            jLabel10.setText("P. BASE");
            jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, -1, -1));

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
            jPanel1.add(txtPbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 200, 190, -1));
        } catch (Exception e) {}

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
        jPanel1.add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 190, -1));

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
        jPanel1.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 400, -1, -1));

        btnCancelar.setText("F1 CANCELAR");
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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 400, -1, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 400, -1, -1));

        jLabel14.setText("STOCK MIN.");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 20, -1, -1));

        jLabel11.setText("CATEGORIA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, -1, -1));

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
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 170, -1));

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
        jPanel1.add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 120, 170, -1));

        jLabel12.setText("UBICACION");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 120, -1, -1));

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        cmbLaboratorio.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbLaboratorioFocusLost(evt);
            }
        });
        cmbLaboratorio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbLaboratorioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 190, -1));

        // The item texts are compared literally in carProducto (5, 10, 0), and buscaprod selects
        // indexes 0, 1 and 2 from the stored IVA. Renaming or reordering these items therefore
        // affects both directions.
        cmbIva.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "5%", "10%", "EXCENTA" }));
        cmbIva.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbIvaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbIva, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 320, 170, -1));

        jLabel13.setText("IVA");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, -1, -1));

        jpImpfis.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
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
        jPanel1.add(txtPminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, 190, -1));

        jLabel15.setText("P. MINIMO");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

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
        jPanel1.add(txtPmayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, 190, -1));

        jLabel16.setText("P. MAYOR");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, -1));

        jLabel17.setText("P. CREDITO");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, -1, -1));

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
        jPanel1.add(txtPcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 290, 190, -1));

        // Read-only. It shows the next internal code from inicializa or the pro_codigo loaded by
        // buscaprod, and carProducto reads it back as the product number when a lot already
        // exists.
        txtNumero.setEditable(false);
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, 80, -1));

        // Checked by default; carProducto stores pro_imppro 0 when checked and 1 when not, and
        // buscaprod maps the stored value back the same way.
        chkImppro.setSelected(true);
        chkImppro.setText("I. pro");
        jPanel1.add(chkImppro, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 80, -1, -1));

        jLabel18.setText("CODIGO");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        cmbUnidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUnidadKeyPressed(evt);
            }
        });
        // The unit combo, its label and the composition field share panel p1 instead of sitting
        // directly on jPanel1's absolute grid.
        p1.add(cmbUnidad);

        jLabel6.setText("DROGA");
        p1.add(jLabel6);

        txtCompocision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompocisionKeyPressed(evt);
            }
        });
        p1.add(txtCompocision);

        jPanel1.add(p1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 360, 110, 10));

        txtMinimo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMinimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMinimoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMinimoFocusLost(evt);
            }
        });
        txtMinimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMinimoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMinimoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMinimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 20, 170, -1));

        jButtonNLaboratorio.setText("N. LAB.");
        jButtonNLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNLaboratorioActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNLaboratorio, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 140, 90, -1));

        jButtonNcategoria.setText("N. CAT.");
        jButtonNcategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNcategoriaActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNcategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 70, 80, -1));

        jButtonNubicacion.setText("N. UBIC.");
        jButtonNubicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNubicacionActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonNubicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 120, 80, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 910, 430));

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(23, 10, 900, -1));

        // Centres the 951 by 502 dialog: on a 1920 by 1080 screen x = (1920 - 951) / 2 = 484 and y
        // = (1080 - 502) / 2 = 289, using integer division.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-951)/2, (screenSize.height-502)/2, 951, 502);
    }// </editor-fold>                        

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        this.dispose();
    }                                        

    /**
     * Key filtering is delegated to ut.soloDecimales on keyTyped, the event that carries the typed
     * character; the same call guards every price field and txtMinimo.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    /**
     * Enter and Down normalise the quantity and move to txtMinimo; Up normalises and goes back to
     * the IVA combo. Normalising sends the text through cambNumero and back through cambDecimal.
     * An empty field becomes "0,00", so grabar's non-empty check passes with a zero quantity.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtMinimo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            txtMinimo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            if(!txtCantidad.getText().equals("")){
                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            }else{
                txtCantidad.setText("0,00");
            }
            cmbIva.requestFocus();
        }
        // Called after the navigation checks so F5, F1, F11 and F3 still act while this field has
        // focus.
        botonGen(evt);
    }                                      

    /**
     * cmbCategoria has requestFocusEnabled set to false, which stops a mouse click from giving it
     * focus, so the click handler requests focus itself.
     */
    private void cmbCategoriaMouseClicked(java.awt.event.MouseEvent evt) {                                          
        cmbCategoria.requestFocus();
    }                                         

    /**
     * Empty focus handler; the selection is left as it is.
     */
    private void cmbCategoriaFocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    /**
     * Enter moves on to the location combo, continuing the chain that ends at the save button.
     */
    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbUbicacion.requestFocus();
        }
        botonGen(evt);
    }                                       

    private void cmbUbicacionFocusGained(java.awt.event.FocusEvent evt) {                                         
    }                                        

    /**
     * Enter moves to the application field.
     */
    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtAplicacion.requestFocus();
        }
        botonGen(evt);
    }                                       

    /**
     * Enter and Down both run the lookup, but only when the field holds text. The code is
     * uppercased before "SXT" is removed, so lowercase input is stripped too: "sxt123" becomes
     * "SXT123" and then "123" before buscaprod searches for it.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtCodigo.getText().equals("")){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
             buscaprod();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN && !txtCodigo.getText().equals("")){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
             buscaprod();
        }
        botonGen(evt);
    }                                   

    /**
     * Enter and Down go to the lot; Up goes back to the code field.
     */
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
     * buscStock runs first so an existing lot's quantity, purchase price and expiry are in the
     * fields before abili(true) unlocks them. abili also enables btnGrabar, so saving becomes
     * possible only after a lot has been confirmed here.
     */
    private void txtLoteKeyPressed(java.awt.event.KeyEvent evt) {                                   
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           buscStock();
           abili(true);
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           buscStock();
           abili(true);
        }
        botonGen(evt);
    }                                  

    /**
     * Enter and Down go to the laboratory combo, whose focus loss recalculates prices.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbLaboratorio.requestFocus();
        }

        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            cmbLaboratorio.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtLote.requestFocus();
        }
        botonGen(evt);
    }                                         

    /**
     * Price chain: the purchase price leads to the base price on Enter or Down, and Up goes back
     * to the laboratory combo.
     */
    private void txtPcompraKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPbase.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            txtPbase.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            cmbLaboratorio.requestFocus();
        }
        botonGen(evt);
    }                                     

    /**
     * The base price leads to txtPmayor on Enter or Down, and Up goes back to the purchase price.
     */
    private void txtPbaseKeyPressed(java.awt.event.KeyEvent evt) {                                    
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           txtPmayor.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }                                   

    /**
     * Selecting the whole text on focus lets a typed value replace the previous one instead of
     * appending to it; the same pattern is used for every numeric field.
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
     * All save logic, including validation, lives in grabar, so the F5 key and Enter on this
     * button reach it through doClick.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        grabar();
    }                                         

    /**
     * Enter jumps to the purchase price; leaving the combo also triggers cmbLaboratorioFocusLost.
     */
    private void cmbLaboratorioKeyPressed(java.awt.event.KeyEvent evt) {                                          
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtPcompra.requestFocus();
        }
        botonGen(evt);
    }                                         

    /**
     * Cancel discards the entry by resetting every field and the shared lookup state through
     * inicializa.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        inicializa();
    }                                           

    /**
     * Enter or Down moves focus onto the save button, where Enter triggers btnGrabarKeyPressed; Up
     * goes back to the location combo.
     */
    private void txtAplicacionKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            cmbUbicacion.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }                                        

    /**
     * Enter leaves the composition field for the IVA combo, and Up returns to the application
     * field.
     */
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
     * Enter on the focused save button calls doClick, following the same path as a mouse click or
     * F5.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        botonGen(evt);
    }                                    

    /**
     * Only the function keys are handled on the cancel and exit buttons.
     */
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    private void txtPbaseKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    /**
     * No character filter is applied, so the lot accepts any text; buscStock and codigoDepstock
     * compare it literally with sto_lote.
     */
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
     * An emptied lot falls back to "0", which grabar accepts and carProducto treats as
     * non-perishable.
     */
    private void txtLoteFocusLost(java.awt.event.FocusEvent evt) {                                  
        if(txtLote.getText().equals("")){
            txtLote.setText("0");
        }
    }                                 

    /**
     * Leaving a price field normalises it through cambNumero and cambDecimal. An empty field
     * becomes "0,00", which grabar rejects for purchase and base price because both must be above
     * zero.
     */
    private void txtPcompraFocusLost(java.awt.event.FocusEvent evt) {                                     
        if(!txtPcompra.getText().equals("")){
            txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPcompra.getText())));
        }else{
            txtPcompra.setText("0,00");
        }
    }                                    

    private void txtPbaseFocusLost(java.awt.event.FocusEvent evt) {                                   
        if(!txtPbase.getText().equals("")){
            txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
        }else{
            txtPbase.setText("0,00");
        }
    }                                  

    /**
     * If the field is empty, focus is pulled back to it so a product code is entered first. The
     * uppercase and "SXT" stripping repeats the key handler's step, so a code left by mouse or Tab
     * is saved in the same form the Enter path would use.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {                                    
        if(txtCodigo.getText().equals("")){
            txtCodigo.setText("");
            txtCodigo.requestFocus();
        }
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }                                   

    /**
     * An expiry that ut.fechaCorrectaSinmensaje rejects triggers a message and is replaced by
     * ut.fechaActual() before the user moves on.
     */
    private void txtVencimientoFocusLost(java.awt.event.FocusEvent evt) {                                         
        if(!ut.fechaCorrectaSinmensaje(txtVencimiento.getText())){
            JOptionPane.showMessageDialog(null,"Favor ingresar fecha corracta !");
            txtVencimiento.setValue(ut.fechaActual());
        }
    }                                        

    /**
     * Enter moves from IVA to the stock quantity.
     */
    private void cmbIvaKeyPressed(java.awt.event.KeyEvent evt) {                                  
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }                                 

    /**
     * Same normalisation as the other price fields; P. MINIMO is stored as pro_venta1 by
     * carProducto.
     */
    private void txtPminimoFocusLost(java.awt.event.FocusEvent evt) {                                     
        if(!txtPminimo.getText().equals("")){
            txtPminimo.setText(ut.cambDecimal(ut.cambNumero(txtPminimo.getText())));
        }else{
            txtPminimo.setText("0,00");
        }
    }                                    

    /**
     * Normalised the same way; stored as pro_venta3.
     */
    private void txtPmayorFocusLost(java.awt.event.FocusEvent evt) {                                    
        if(!txtPmayor.getText().equals("")){
            txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPmayor.getText())));
        }else{
            txtPmayor.setText("0,00");
        }
    }                                   

    /**
     * Normalised the same way; stored as pro_venta4.
     */
    private void txtPcreditoFocusLost(java.awt.event.FocusEvent evt) {                                      
        if(!txtPcredito.getText().equals("")){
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
     * Enter or Down goes on to P. CREDITO; Up returns to P. MAYOR.
     */
    private void txtPminimoKeyPressed(java.awt.event.KeyEvent evt) {                                      
         if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           txtPcredito.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPmayor.requestFocus();
        }
        botonGen(evt);
    }                                     

    /**
     * Enter or Down goes to P. MINIMO; Up returns to P. BASE.
     */
    private void txtPmayorKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtPminimo.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           txtPminimo.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtPbase.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Enter or Down goes to IVA; Up goes to txtMinimo.
     */
    private void txtPcreditoKeyPressed(java.awt.event.KeyEvent evt) {                                       
    if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           cmbIva.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_DOWN){
           cmbIva.requestFocus();
        }
        if(evt.getKeyCode()==KeyEvent.VK_UP){
            txtMinimo.requestFocus();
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
     * Empty; the price recalculation for a laboratory runs on focus loss instead.
     */
    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {                                               
    }                                              

    /**
     * Runs each time the laboratory combo loses focus, so tabbing through it recomputes purchase
     * and wholesale prices over anything typed earlier, as long as the laboratory is found.
     */
    private void cmbLaboratorioFocusLost(java.awt.event.FocusEvent evt) {                                         
       String cod= (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
            // Laboratory items read "description - code", so the code is the second piece of the
            // split; a description that itself contains " - " would put a different piece at index
            // 1.
            String[] tem= cod.split(" - ");
            LaboratorioVO lab= DAOLaboratorio.buscar1(Integer.parseInt(tem[1]));
            // Only a laboratory with a positive code changes anything. Its percentages go to
            // porpub and pormay, and then purchase = base - calculaPor(base, porpub) and wholesale
            // = base - calculaPor(base, pormay). With base 100,00 and calculaPor returning 30 for
            // porpub, the purchase price becomes 70,00. An empty base resets all three to "0,00".
            if(lab.getCodigo()>0){
               porpub=lab.getLab_porcentpublic();
               pormay=lab.getLab_porcentmay();
               if(!txtPbase.getText().equals("")){
                txtPbase.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())));
                txtPcompra.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())-ut.calculaPor(ut.cambNumero(txtPbase.getText()), porpub)));
                txtPmayor.setText(ut.cambDecimal(ut.cambNumero(txtPbase.getText())-ut.calculaPor(ut.cambNumero(txtPbase.getText()), pormay)));
               }else{
                txtPbase.setText("0,00");
                txtPcompra.setText("0,00");
                txtPmayor.setText("0,00");
               }
            }
    }                                        

    /**
     * Uppercases the full text after every key release by replacing the field contents.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {                                      
        txtCodigo.setText( ut.aMayuscula(txtCodigo.getText()));
    }                                     

    /**
     * Enter asks whether to add sub-units. On OK, the unit code (the first piece of the "code -
     * description" item) is passed to AbmCant with 0.0. The dialog object stays in cant so grabar
     * can collect its getCantidades after saving. Confirming again replaces cant, so only the
     * latest dialog's list is kept. Focus moves to the category combo in both cases.
     */
    private void cmbUnidadKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            DialogoAviso dia = new DialogoAviso(null, rootPaneCheckingEnabled,
                "Desea Agregar Sub-Unidades??");
        dia.show();
        int x = dia.getReturnStatus();
        if(x == DialogoAviso.RET_OK){
            String item= (String) cmbUnidad.getSelectedItem();
                String[] temp= new String[2];
                temp=item.split(" - ");
                 cant= new AbmCant(null, true, Integer.parseInt(temp[0]),0.0);
                 cant.show();
            cmbCategoria.requestFocus();
        }else
            cmbCategoria.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Unlike the price fields, there is no empty-text branch here; whatever is in the field goes
     * straight through cambNumero and cambDecimal.
     */
    private void txtMinimoFocusLost(java.awt.event.FocusEvent evt) {                                    
        txtMinimo.setText(ut.cambDecimal(ut.cambNumero(txtMinimo.getText())));
    }                                   

    /**
     * Enter moves to the category combo. This handler does not call botonGen, so function keys do
     * nothing while txtMinimo has focus.
     */
    private void txtMinimoKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbCategoria.requestFocus();
        }
    }                                    

    private void txtMinimoFocusGained(java.awt.event.FocusEvent evt) {                                      
        txtMinimo.selectAll();
    }                                     

    private void txtMinimoKeyTyped(java.awt.event.KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    /**
     * AbmLaboratorio is created modal, so show() blocks until it closes. The combo is then rebuilt
     * to include any new laboratory, reselecting prod's laboratory when one is loaded.
     */
    private void jButtonNLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        AbmLaboratorio lab=new AbmLaboratorio(null, true);
        lab.show();
        addItemLaboratorio();
    }                                                   

    /**
     * After the category form's show() returns, the category combo is rebuilt from the database.
     */
    private void jButtonNcategoriaActionPerformed(java.awt.event.ActionEvent evt) {                                                  
       FormCategoriasProducto ab=new FormCategoriasProducto(null);
       ab.show();
       addItemCategoria();
    }                                                 

    /**
     * Same pattern for locations: open the form, then reload cmbUbicacion.
     */
    private void jButtonNubicacionActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        AbmUbicacion ab=new AbmUbicacion(null, true, null);
        ab.show();
        addItemUbicacion();
    }                                                 

    /**
     * Standalone entry point that builds the dialog on the event thread and exits the JVM when its
     * window closes.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormInvenFarmaVeterinaria dialog = new FormInvenFarmaVeterinaria(null, true);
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
    // End of variables declaration                   

    private utGen ut=new utGen();
    /**
     * Current product being edited. buscaprod fills it from productos, buscStock replaces it with
     * a lot-only object, and grabar creates a fresh one for new lots before carProducto fills it;
     * it is null after inicializa.
     */
    private ProductosVO prod;
    /**
     * OPERACION is 1 when the lot is new and 2 when buscStock found it in depstock; EXISTE is 1
     * once buscaprod found the product row. grabar and carProducto branch on both, and inicializa
     * puts them back to 1 and 0.
     */
    private int OPERACION=1,EXISTE=0;
    /**
     * Last sub-unit dialog confirmed from the unit combo; grabar reads its quantities once and
     * sets it back to null.
     */
    private AbmCant cant;
    
    /**
     * Staging list for sub-unit rows, filled from cant and emptied at the end of each grabar.
     */
    private List<TipoCantidadVO> unidades=new ArrayList<>();
    /**
     * Product total stock as loaded by buscaprod. carProducto adds the entered quantity to it or,
     * for an existing lot, swaps the lot's old quantity for the new one.
     */
    private double  sto=0;
    /**
     * Laboratory percentages set in cmbLaboratorioFocusLost and used there to derive the purchase
     * and wholesale prices from the base price.
     */
    private double porpub=0,pormay=0;
    /**
     * Shared date parser. carProducto calls setLenient(false) before parsing, so out-of-range day
     * or month values fail instead of rolling over into the next month.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Control panel settings loaded once when the dialog is created; its deposit number keys the
     * lot lookups and goes into each depstock row.
     */
    private PanControlVO conf=DAOPanControl.busca();

    /**
     * Resets the form for a new entry: clears prod and the lookup state (OPERACION 1, EXISTE 0,
     * sto 0), shows the next internal code, and puts amounts back to "0,00" and the lot to "0". It
     * locks the price and detail fields until a lot is entered. setSelectedIndex(0) on the unit combo
     * requires it to hold at least one item; an empty category, laboratory or location combo is
     * left unselected.
     */
    private void inicializa(){
        prod=null;
        pormay=0;
        porpub=0;
        // This number is only a preview: carProducto asks DAOProductos.ultCod() again at save time
        // for new lots, so a save made elsewhere in between changes the stored code.
        txtNumero.setText(String.valueOf(DAOProductos.ultCod()+1));
        OPERACION=1;
        EXISTE=0;
        sto=0;
        txtCodigo.setText("");
        txtCodigo.requestFocus();
        txtCodigo.setEnabled(true);
        // setValue("") empties the masked date field before the next entry.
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
        cmbCategoria.setSelectedIndex(cmbCategoria.getItemCount() > 0 ? 0 : -1);
        cmbLaboratorio.setSelectedIndex(cmbLaboratorio.getItemCount() > 0 ? 0 : -1);
        cmbUbicacion.setSelectedIndex(cmbUbicacion.getItemCount() > 0 ? 0 : -1);
        cmbUnidad.setSelectedIndex(0);
        cmbIva.setSelectedIndex(0);
        abili(false);
        
    }
    /**
     * Inserts prod as a new productos row, binding the 20 values in the column order of the
     * statement. prod needs its ubicacion, categoria, unidad and laboratorio objects, which
     * carProducto sets. A failure shows a message and rethrows as RuntimeException, so grabar
     * stops before the history and depstock writes and the form keeps its data.
     */
    private void gProducto(){
       try {
            DB.conecta();
            String SQL = "insert into productos "
                    + "(pro_codigo, pro_codori, pro_detalle,pro_vencimient, "
                    + "pro_aplicacion, pro_ubicacion, pro_coststo,pro_stock, pro_venta1, "
                    + "pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, "
                    + "pro_codlabo, pro_perece,pro_composicion, pro_iva, pro_imppro, pro_minimo)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(SQL);
            // pro_codigo comes from carProducto, which assigns DAOProductos.ultCod()+1 for new
            // lots.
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
            // The connection is released in finally whether the insert succeeds or throws.
            DB.desconecta();
        }
    
        
    }
    /**
     * Updates the row whose pro_codori equals txtCodigo, not the one matching prod.getCodigo().
     * The stock parameter replaces the stored pro_stock, so carProducto must put the new product
     * total in prod.getStock().
     */
    private boolean mProducto(){
       try {
            DB.conecta();
            String SQL = "update productos set pro_codori=?, pro_detalle=?,"
                    + "pro_vencimient=?, pro_aplicacion=?, pro_ubicacion=?, pro_coststo=?,"
                    + "pro_stock=?, pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=?,"
                    + "pro_categoria=?, pro_unidad=?, pro_codlabo=?, pro_perece=?, pro_composicion=?,"
                    + " pro_iva=?, pro_imppro=?, pro_minimo=? where pro_codori=?";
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
            // txtCodigo holds the trimmed pro_codori put there by buscaprod, or the typed code
            // when no product was found.
            DB.stmt.setString(20, txtCodigo.getText());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar producto!! " + e.getMessage());
            e.printStackTrace();
            // Returning false lets grabar stop before writing history or stock; the connection is
            // still released in finally.
            return false;
        } finally {
            DB.desconecta();
        }
       
        
    }
    /**
     * Builds prod from the form, so the caller must have set prod. For a new lot, grabar passes a
     * fresh object. For an existing lot, prod is the one from buscStock, whose depstock quantity
     * is read below before the depstock part is replaced.
     */
    private void carProducto(){
        if(OPERACION==1){
            // Only the insert in gProducto uses this number; mProducto does not write pro_codigo,
            // so for an existing product this value is not stored.
            prod.setCodigo(DAOProductos.ultCod()+1);
        }else{
            prod.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        
        prod.setCodorigen(txtCodigo.getText());
        prod.setDetalle(txtDetalle.getText());
        // Lot "0" forces an empty product expiry whatever the date field shows. Otherwise a strict
        // dd/MM/yyyy parse decides, and an unparseable date is stored as empty.
        if(txtLote.getText().equals("0")){
            prod.setVencimiento("");
        }else{
            try {
               formato.setLenient(false);
               formato.parse(txtVencimiento.getText());
               prod.setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
               prod.setVencimiento("");
            }
        }
          
        prod.setAplicacion(txtAplicacion.getText());
        prod.setComposicion(txtCompocision.getText());
        // Location items read "code - description", so the code is index 0. The same holds for
        // category and unit below, while the laboratory is the other way round.
        String str= (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
        String cod[]=str.split(" - ");
        prod.setUbicacion(new UbicacionVO());
        prod.getUbicacion().setCodigo(Integer.parseInt(cod[0]));
        prod.setCostototal(ut.cambNumero(txtPcompra.getText()));
        // Stock cases: a new product (EXISTE 0) stores the entered quantity. An existing product
        // with a new lot adds it to sto, so sto 40 with 10 entered gives 50. An existing product
        // with an existing lot replaces the lot's old quantity, so sto 40 with a lot that held 15
        // and 25 entered gives 40 - 15 + 25 = 50.
        if(EXISTE==0){
            prod.setStock(ut.cambNumero(txtCantidad.getText()));
        }else if(EXISTE==1){
            if(OPERACION==1){
                prod.setStock(ut.cambNumero(txtCantidad.getText())+sto);
            }else{
                // The old lot quantity comes from the DepstockVO set by buscStock; this line must
                // stay above the setDstock call below, which discards it.
                prod.setStock(sto-prod.getDstock().getProducto().getStock()+ut.cambNumero(txtCantidad.getText()));
            }
            
        }
        // Price slots: venta1 is P. MINIMO, venta2 P. BASE, venta3 P. MAYOR and venta4 P. CREDITO;
        // buscaprod fills the fields back from the same columns.
        prod.setVenta1(ut.cambNumero(txtPminimo.getText()));
        prod.setVenta2(ut.cambNumero(txtPbase.getText()));
        prod.setVenta3(ut.cambNumero(txtPmayor.getText()));
        prod.setVenta4(ut.cambNumero(txtPcredito.getText()));
        prod.setMinimo(ut.cambNumero(txtMinimo.getText()));
        
        str= (String) cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
        cod=str.split(" - ");
        prod.setCategoria(new CategoriasVO());
        prod.getCategoria().setCodigo(Integer.parseInt(cod[0]));
        
        prod.setUnidad(new UnidadVO());
        str= (String) cmbUnidad.getItemAt(cmbUnidad.getSelectedIndex());
        cod=str.split(" - ");
        prod.getUnidad().setCodigo(Integer.parseInt(cod[0]));
        
        str= (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
        cod=str.split(" - ");
        prod.setLaboratorio(new LaboratorioVO());
        // Laboratory items read "description - code", so the code is index 1.
        prod.getLaboratorio().setCodigo(Integer.parseInt(cod[1]));
        
        // The perishable flag follows the lot alone: "0" gives 0, and any other lot gives 1.
        if(txtLote.getText().equals("0")){
            prod.setPerecedero(0);
        }else{
            prod.setPerecedero(1);
        }
        // New depstock object for this save. Only new lots get a number here
        // (DAODepstock.ultCod()+1); for OPERACION 2, grabar assigns one only when codigoDepstock
        // finds no row.
        prod.setDstock(new DepstockVO());
        if(OPERACION==1){
            prod.getDstock().setCodigo(DAODepstock.ultCod()+1);
        }
        prod.getDstock().setProducto(new ProductosVO());
        prod.getDstock().getProducto().setCodorigen(txtCodigo.getText());
        prod.getDstock().getProducto().setCostototal(ut.cambNumero(txtPcompra.getText()));
        // The lot row carries just the entered quantity and purchase price, not the product total
        // computed above.
        prod.getDstock().getProducto().setStock(ut.cambNumero(txtCantidad.getText()));
        prod.getDstock().setLote(txtLote.getText());
        prod.getDstock().setDeposito(conf.getPc_deposito());
        prod.getDstock().setFecha(ut.fechaActual());
         // The lot's expiry is parsed on its own and is not tied to lot "0", so a lot "0" row can
         // still carry a valid date while the product row's expiry is empty.
         try {
               formato.setLenient(false);
               formato.parse(txtVencimiento.getText());
               prod.getDstock().getProducto().setVencimiento(txtVencimiento.getText());
            } catch (Exception e) {
               prod.getDstock().getProducto().setVencimiento("");
            }
        // Maps the IVA label to the stored percentage: "5%" to 5, "10%" to 10 and "EXCENTA" to 0.
        String iva=(String) cmbIva.getSelectedItem();
        int iva2=0;
        if(iva.equals("5%")){
         iva2=5;
        }else if(iva.equals("10%")){
           iva2=10;
        }else if(iva.equals("EXCENTA")){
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
     * Validates in field order and reports only the first missing value. Quantity may be zero, but
     * purchase and base price must be above zero, so the "0,00" left by inicializa blocks a save
     * until prices are entered.
     */
    private void grabar(){
        if(!txtCodigo.getText().equals("")){
            if(!txtDetalle.getText().equals("")){
                if(!txtLote.getText().equals("")){
                    if(!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText())>=0){
                        if(!txtPcompra.getText().equals("") && ut.cambNumero(txtPcompra.getText())>0){
                            if(!txtPbase.getText().equals("") && ut.cambNumero(txtPbase.getText())>0){
                                String codPro=txtCodigo.getText();
                                //OPERACION=1;  ALTA
                                if(OPERACION==1){
                                    // For a new lot, any product object from buscaprod is dropped;
                                    // carProducto rebuilds everything from the fields and from
                                    // sto.
                                    prod= new ProductosVO();
                                    carProducto();
                                    // Brand-new product: the creation history row is written
                                    // after the insert and before the stock row, so its stock
                                    // sums still reflect the state before this save.
                                    if(EXISTE==0){
                                        gProducto();
//                                         Agrego Historial productos
                                        grabarHistorial(true);
//                                        FIN HISTORIAL
                                    }else if(EXISTE==1){
                                        // For an existing product with a new lot, the product row
                                        // is updated with the summed stock instead of inserted. If
                                        // the update fails, the method returns with the form
                                        // untouched.
                                        if(!mProducto()){
                                            return;
                                        }
                                    }
                                        // Reached for both EXISTE cases, so a new product gets a
                                        // Creacion row followed by a Modificacion row with the
                                        // entered quantity.
                                        grabarHistorial(false);
                                        
                                        // The depstock row is inserted only after the history
                                        // rows, so their hp_stockant subquery sums the stock
                                        // without this lot.
                                        DAODepstock.alta(prod.getDstock());
                                        // The reset happens before the confirmation message, so
                                        // the dialog is already blank when the user sees it.
                                        inicializa();
                                        JOptionPane.showMessageDialog(null, "Producto Grabado con exito!!");
                                        
                                }else{
                                    //OPERACION=2 MODIFICACION
                                        carProducto();
                                        // For an existing lot, carProducto above worked on the
                                        // prod object from buscStock, so it could read the old lot
                                        // quantity; the update then stores the recalculated total.
                                        if(!mProducto()){
                                            return;
                                        }
                                        grabarHistorial(false);
                                        
                                        // The lot is looked up again by code, lot and deposit. If
                                        // found it is modified in place; otherwise a new row is
                                        // inserted with the next number.
                                        if(codigoDepstock()>0){
                                            DAODepstock.modificainventarioSinsuma(prod.getDstock());
                                        }else{
                                        prod.getDstock().setCodigo(DAODepstock.ultCod()+1);
                                            DAODepstock.alta(prod.getDstock());
                                        }
                                        
                                        inicializa();
                                        JOptionPane.showMessageDialog(null, "Producto Modificado con exito!!");
                                }
                                // cant is non-null only when the sub-unit dialog was confirmed
                                // since the last save. Each of its quantities is tagged with this
                                // product's code and has its own codigo reset to 0 before staging.
                                if(cant!= null){
                                    for(int j=0; j<cant.getCantidades().size(); j++){
                                                 TipoCantidadVO canti=cant.getCantidades().get(j);
                                                 // txtCodigo has already been cleared by inicializa()
                                                 // above, so the code read before saving is used.
                                                 canti.setCodproducto(codPro);
                                                 canti.setCodigo(0);
                                                 unidades.add(canti);
                                        }
                                }
                                 // Dropping the dialog reference means its quantities are staged
                                 // for this save alone.
                                 cant=null;
                                 // unidades is cleared after writing, so entries do not carry over
                                 // to later saves in the same dialog. Each entry is updated if
                                 // found or inserted otherwise.
                                 if(unidades.size()>0){
                                        for (int i=0; i < unidades.size(); i++){
                                           TipoCantidadVO canti= new TipoCantidadVO();
                                           canti=unidades.get(i);
                                            if(DAOTipoCantidad.buscar(canti).size()>0){
                                                DAOTipoCantidad.modificacion(canti);
                                            }else{
                                                DAOTipoCantidad.alta(canti);
                                            }
                                            
                                        }
                                }
                                 unidades.clear();
                            }else{
                                    JOptionPane.showMessageDialog(null, "Favor ingresar precio de venta del producto!!!");  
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
     * Finds the product by uppercased code, taking the first match only. On a hit it loads prod
     * and the fields, locks code and detail, sets EXISTE to 1 and sto to the stored stock, and
     * moves to the lot. On a miss it only locks the code field and moves to the detail, leaving
     * EXISTE at 0.
     */
    private void buscaprod(){
       try {
            DB.conecta();
            String SQL = "select pro_codigo, pro_codori, pro_detalle, pro_aplicacion, pro_ubicacion,"
                    + "pro_stock,pro_venta1, pro_venta2, pro_venta3, pro_venta4,pro_categoria, pro_unidad, "
                    + "pro_codlabo, pro_perece, pro_composicion, pro_iva, pro_imppro, pro_minimo from productos "
                    + "where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            // The parameter is uppercased here as well, so a code set by locProducto in lowercase
            // still matches.
            DB.stmt.setString(1, txtCodigo.getText().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                prod= new ProductosVO();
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
                // The internal code shown here is what carProducto reuses as the product number
                // when the lot already exists.
                txtNumero.setText(String.valueOf(DB.resultset.getInt("pro_codigo")));
                // The field is replaced by the stored code, trimmed, so later statements key on
                // the database spelling.
                txtCodigo.setText(DB.resultset.getString("pro_codori").trim());
                txtDetalle.setText(DB.resultset.getString("pro_detalle").trim());
                txtDetalle.setEnabled(false);
                txtPminimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta1")));
                txtPbase.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta2")));
                txtPmayor.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta3")));
                txtPcredito.setText(ut.cambDecimal(DB.resultset.getDouble("pro_venta4")));
                txtMinimo.setText(ut.cambDecimal(DB.resultset.getDouble("pro_minimo")));
                // Application and composition are optional; a null column leaves the field as it
                // was.
                if(DB.resultset.getString("pro_aplicacion")!= null)
                {
                    txtAplicacion.setText(DB.resultset.getString("pro_aplicacion").trim());
                }
                if(DB.resultset.getString("pro_composicion")!= null)
                {
                    txtCompocision.setText(DB.resultset.getString("pro_composicion").trim());
                }
                // The combos are rebuilt only now, after prod holds the stored codes, because the
                // addItem methods select the entry matching prod.
                addItemCategoria();
                addItemLaboratorio();
                addItemUbicacion();
                addItemUnidad();
                // Only IVA values 0, 5 and 10 change the combo; any other value leaves the
                // previous selection.
                if(prod.getIva()==0){
                    cmbIva.setSelectedIndex(2);
                }
                if(prod.getIva()==5){
                    cmbIva.setSelectedIndex(0);
                }
                if(prod.getIva()==10){
                    cmbIva.setSelectedIndex(1);
                }
               // The code field stays disabled until inicializa re-enables it, so Cancel or a save
               // is needed before another product can be looked up.
               txtCodigo.setEnabled(false);
               txtLote.requestFocus();
               EXISTE=1;
               sto=prod.getStock();
               if(prod.getPro_imppro()==0){
                   chkImppro.setSelected(true);
               }else{
                    chkImppro.setSelected(false);
               }
            } else {
                // No product with this code: prod keeps its previous value, EXISTE stays 0, and
                // grabar will insert a new row with this code.
                txtCodigo.setEnabled(false);
                txtDetalle.requestFocus();
            }
        } catch (Exception e) {
            // A failed lookup only shows a message and prints the trace; the connection is still
            // released in finally.
            JOptionPane.showMessageDialog(null, "Error al buscar datos");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Rebuilds the category combo from DAOCategoria.Listar() as "code - description" items. When
     * prod holds a category code, the matching position is selected: codes 3, 7, 9 with prod
     * category 7 select index 1, and no match selects index 0. Otherwise no index is set
     * explicitly and the combo keeps the first item added.
     */
    private void addItemCategoria(){
        cmbCategoria.removeAllItems();
        if(prod!=null && prod.getCategoria()!=null && prod.getCategoria().getCodigo()>0){
            List<CategoriasVO> lista=DAOCategoria.Listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                CategoriasVO c= lista.get(i);
                cmbCategoria.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getCategoria().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbCategoria.setSelectedIndex(index);
        }else{
              List<CategoriasVO> lista=DAOCategoria.Listar();
              for (int c=0; c < lista.size(); c++){     
                  CategoriasVO categorias = lista.get(c);
                  cmbCategoria.addItem(categorias.getCodigo()+" - "+categorias.getDescripcion());
              }
        }
        
    }
    /**
     * Same rebuild-and-reselect logic for locations, with items reading "code - description".
     */
    private void addItemUbicacion(){
        cmbUbicacion.removeAllItems();
        if(prod!=null && prod.getUbicacion()!=null && prod.getUbicacion().getCodigo()>0){
            List<UbicacionVO> lista=DAOUbicacion.listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                UbicacionVO c= lista.get(i);
                cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUbicacion().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbUbicacion.setSelectedIndex(index);
        }else{
              List<UbicacionVO> lista=DAOUbicacion.listar();
              for (int i=0; i < lista.size(); i++){     
                  UbicacionVO c= lista.get(i);                  
                  cmbUbicacion.addItem(c.getCodigo()+" - "+c.getDescripcion());
              }
        }
        
    }
    /**
     * Same logic for units; inicializa's setSelectedIndex(0) requires this list to be non-empty.
     */
    private void addItemUnidad(){
        cmbUnidad.removeAllItems();
        if(prod!=null && prod.getUnidad()!=null && prod.getUnidad().getCodigo()>0){
            List<UnidadVO> lista=DAOUnidad.listaUnidad();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                UnidadVO c= lista.get(i);
                cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
                if(prod.getUnidad().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbUnidad.setSelectedIndex(index);
        }else{
              List<UnidadVO> lista=DAOUnidad.listaUnidad();
              for (int i=0; i < lista.size(); i++){     
                  UnidadVO c= lista.get(i);                  
                  cmbUnidad.addItem(c.getCodigo()+" - "+c.getDescripcion());
              }
        }
        
    }
    /**
     * Same logic for laboratories, but the items read "description - code";
     * cmbLaboratorioFocusLost and carProducto depend on that order.
     */
    private void addItemLaboratorio(){
        cmbLaboratorio.removeAllItems();
        if(prod!=null && prod.getLaboratorio()!=null && prod.getLaboratorio().getCodigo()>0){
            List<LaboratorioVO> lista=DAOLaboratorio.Listar();
            int index=0;
            for(int i=0; i<lista.size(); i++){
                LaboratorioVO c= lista.get(i);
                cmbLaboratorio.addItem(c.getDescripcion()+" - "+c.getCodigo());
                if(prod.getLaboratorio().getCodigo()==c.getCodigo()){
                    index=i;
                }
            }
            cmbLaboratorio.setSelectedIndex(index);
        }else{
              List<LaboratorioVO> lista=DAOLaboratorio.Listar();
              for (int i=0; i < lista.size(); i++){     
                  LaboratorioVO c= lista.get(i);                  
                  cmbLaboratorio.addItem(c.getDescripcion()+" - "+c.getCodigo());
              }
        }
        
    }
    /**
     * Shared function-key dispatcher: F5 saves, F1 resets, F11 closes, and F3 opens
     * FormStockListaprecio with this dialog as parent. doClick fires no action while a button is
     * disabled, so F5 does nothing until abili(true) has enabled btnGrabar.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            FormStockListaprecio dialog = new FormStockListaprecio(this, true, 0);
            dialog.show();
        }
    
    }
    /**
     * Required by InterfaceProductos; does nothing here.
     */
    @Override
    public void buscaProductos(String codigo) {

    }

    /**
     * Fills code and lot from another window and runs the product lookup. buscStock is not run
     * here, so OPERACION is set only when the user confirms the lot field.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        txtLote.setText(lote);
        buscaprod();
    }
    /**
     * Looks up the depstock row for code, lot and configured deposit. If one exists the entry
     * switches to OPERACION 2 and prod is replaced by an object holding only that lot's data,
     * including its current quantity, which carProducto later subtracts. The product data from
     * buscaprod stays only in the fields, sto and EXISTE.
     */
    private void buscStock(){
         try {
            DB.conecta();
            String SQL = "select sto_nro,sto_cantidad, sto_precompra, sto_lote,"
                    + " sto_vencimiento,sto_deposito from depstock "
                    + "where sto_codprod=? and sto_lote=? and sto_deposito = ? limit 1";
            DB.executeSqlPs(SQL);
            // The lookup keys are the code, the lot text and conf's deposit, matching
            // codigoDepstock so both find the same row.
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText());
            DB.stmt.setObject(3, conf.getPc_deposito());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                JOptionPane.showMessageDialog(null, "Stock ya iniciado!!!");
                OPERACION=2;
                prod= new ProductosVO();
                prod.setDstock(new DepstockVO());
                prod.getDstock().setCodigo(DB.resultset.getInt("sto_nro"));
                prod.getDstock().setProducto(new ProductosVO());
                prod.getDstock().getProducto().setCodorigen("pro_codori");
                prod.getDstock().getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                prod.getDstock().getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
                prod.getDstock().setLote(DB.resultset.getString("sto_lote"));
                // An empty stored expiry clears the date field; otherwise the trimmed value goes
                // into the masked field.
                if(DB.resultset.getString("sto_vencimiento").equals("")){
                    txtVencimiento.setValue("");
                }else{
                    txtVencimiento.setValue(DB.resultset.getString("sto_vencimiento").trim());
                }
                // The lot's stored quantity and purchase price replace the field values, so saving
                // without edits writes them back unchanged.
                txtCantidad.setText(ut.cambDecimal(DB.resultset.getDouble("sto_cantidad")));
                txtPcompra.setText(ut.cambDecimal(DB.resultset.getDouble("sto_precompra")));
                
            }else{
                // No lot row: OPERACION becomes 1, and prod is left as buscaprod set it.
                OPERACION=1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock!!! "+e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        
        // Focus moves to the expiry field whether or not a lot was found, and also after an error.
        txtVencimiento.requestFocus();
    }
    /**
     * Inserts one historial_producto row. hp_stockant is the depstock sum for the code, evaluated
     * by the database at insert time, so the call order in grabar decides what it captures. Errors
     * are only printed, so a failed history insert does not stop the save.
     */
    private void grabarHistorial(boolean creacion) {
        String codigo = txtCodigo.getText();
        // coalesce turns the sum for a code with no depstock rows into 0 instead of null.
        String stockDep = "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0)";
        // Nine placeholders in both forms: movement, quantity, code for the first sum, then the
        // fourth value, cost, operation number, user, machine and code. hp_pventa is fixed at 0
        // and hp_codigocp at an empty string.
        String SQL = "insert into historial_producto(hp_movimiento, hp_cantidad,"
                + " hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values(?, ?, " + stockDep + ", "
                + (creacion ? stockDep : "?") + ", ?, 0, '', ?, ?, ?, ?)";
        try {
            DB.conecta();
            DB.executeSqlPs(SQL);
            int i = 1;
            DB.stmt.setString(i++, creacion ? "Creacion" : "Modificacion");
            // A creation row records quantity and cost 0; a modification row records the entered
            // quantity and purchase price.
            DB.stmt.setDouble(i++, creacion ? 0 : ut.cambNumero(txtCantidad.getText()));
            DB.stmt.setString(i++, codigo);
            // On creation the fourth placeholder sits inside the second subquery and needs the
            // code. On modification it is hp_stockact and takes the product's resulting stock.
            if (creacion) {
                DB.stmt.setString(i++, codigo);
            } else {
                DB.stmt.setDouble(i++, prod.getStock());
            }
            DB.stmt.setDouble(i++, creacion ? 0 : ut.cambNumero(txtPcompra.getText()));
            // nroOperacion binds the code as a number when it parses as one, otherwise as text.
            DB.stmt.setObject(i++, nroOperacion(codigo));
            // The user code comes from the logged-in user held by Conexion.
            DB.stmt.setObject(i++, Conexion.getUsua().getCodigo());
            DB.stmt.setString(i++, ut.nombrePC());
            DB.stmt.setString(i++, codigo);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Returns the trimmed code as a BigDecimal when it is numeric, so " 00123 " gives 123.
     * Otherwise the original string is returned untouched, so "A12" stays "A12".
     */
    private Object nroOperacion(String codigo) {
        try {
            return new java.math.BigDecimal(codigo.trim());
        } catch (NumberFormatException e) {
            return codigo;
        }
    }
    /**
     * Returns the depstock row number for the current code, lot and deposit, or 0 when none exists
     * or the query fails; grabar treats 0 as a new lot to insert.
     */
    private int codigoDepstock() {
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select sto_nro from depstock where sto_codprod=? and sto_lote=? and sto_deposito = ? limit 1");
            DB.stmt.setString(1, txtCodigo.getText());
            DB.stmt.setString(2, txtLote.getText());
            DB.stmt.setObject(3, conf.getPc_deposito());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("sto_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }
    /**
     * Loads the control panel settings again instead of using the conf field, and shows jpImpfis
     * only when pc_imppro is 0.
     */
    private void verImpfis() {
        PanControlVO conf = DAOPanControl.busca();
        if (conf.getPc_imppro() == 0) {
            jpImpfis.setVisible(true);
        } else {
            jpImpfis.setVisible(false);
        }
    }
    /**
     * Locks or unlocks the entry fields. Text fields change only their editable flag, so they
     * still take focus and keys for navigation, while combos and the save button are enabled or
     * disabled. Code, detail, lot and the I. pro checkbox are not touched.
     */
    private void abili(boolean b){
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
