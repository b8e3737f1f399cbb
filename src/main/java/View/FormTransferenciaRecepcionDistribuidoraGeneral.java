/*
 * Builds a modal Swing dialog for entering or editing a stock reception between two deposits. The
 * lines are kept in listaproducto and shown as rows of modelotabla. Login stores the user and
 * calls inicializar, which reserves a transfer number through resTransfnum. Enter moves focus from
 * field to field, and function keys reach the buttons through botonGen. Each added line is merged
 * by code and lot, and calculaTotal recomputes the totals in guaranies and in the chosen currency.
 * Saving runs confirmaTransferencia, which writes the header and, for each line, a history row,
 * destination stock and a detail row; recVenta loads a confirmed transfer for editing and reverses
 * its old stock when it is saved again.
 */
package View;

import Controler.DAOBanco;
import Controler.DAODeposito;
import Controler.DAODepstock;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOTipoCantidad;
import Controler.DAOTransferencia;
import Controler.DAOUnidad;
import Controler.DAOUsuario;

import Model.BancoVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.TipoCantidadVO;
import Model.TransferenciaVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorProducto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB2;

public class FormTransferenciaRecepcionDistribuidoraGeneral extends JDialog implements InterfaceProductos,
        InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * Builds the widgets first, because tablaPopular installs modelotabla on tableGrid and needs
     * the table to exist. The price selector panel pn1 starts hidden. No transfer number is
     * reserved here; the form has none until Login calls inicializar.
     */
    public FormTransferenciaRecepcionDistribuidoraGeneral(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        pn1.setVisible(false);
    }

    /**
     * Creates every widget, places it by absolute coordinates in jPanel1, jPanel3 and jPanel2, and
     * attaches each listener to a handler method further down. Listeners are registered only in
     * this method, so a new widget needs its wiring added here; the handlers hold the behaviour.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        cmbMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel29 = new JLabel();
        jLabel28 = new JLabel();
        jLabel2 = new JLabel();
        lbNumventa = new JLabel();
        jSeparator2 = new JSeparator();
        jLabel13 = new JLabel();
        txtDescripcion = new JTextField();
        txtCodigo = new JTextField();
        jLabel19 = new JLabel();
        btnVerprod = new JButton();
        jLabel18 = new JLabel();
        txtTotalpar = new JTextField();
        jLabel20 = new JLabel();
        txtCantidad = new JTextField();
        jLabel21 = new JLabel();
        btnAgregar = new JButton();
        btnCancelarprod = new JButton();
        jScrollPane1 = new JScrollPane();
        tableGrid = new JTable();
        lbExenta = new JLabel();
        lbIva5 = new JLabel();
        lbIva10 = new JLabel();
        jLabel5 = new JLabel();
        lbTotaliva = new JLabel();
        lbItems = new JLabel();
        jLabel6 = new JLabel();
        jPanel3 = new JPanel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        jLabel23 = new JLabel();
        lbTotalreal = new JLabel();
        jLabel32 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        txtCdolar = new JLabel();
        txtCreal = new JLabel();
        txtCpeso = new JLabel();
        txtCeuro = new JLabel();
        txtFecha = new JFormattedTextField();
        btnBorrar = new JButton();
        jLabel27 = new JLabel();
        txtTcantidad = new JTextField();
        jLabel30 = new JLabel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel7 = new JLabel();
        lbTotalguarani = new JLabel();
        jLabel10 = new JLabel();
        txtSubtotal = new JLabel();
        jLabel26 = new JLabel();
        cmbDeposito1 = new JComboBox<>();
        cmbDeposito2 = new JComboBox<>();
        txtLote = new JTextField();
        jLabel31 = new JLabel();
        pn1 = new JPanel();
        jLabel16 = new JLabel();
        cmbPrecio = new JComboBox<>();
        txtPremayor = new JTextField();
        txtPrebase = new JTextField();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        txtPreminimo = new JTextField();
        jLabel35 = new JLabel();
        txtPrecredito = new JTextField();
        jLabel36 = new JLabel();
        jTextFieldFechavencimiento = new JFormattedTextField();
        jPanel2 = new JPanel();
        btnSalir = new JButton();
        btnCancelar = new JButton();
        btnGrabar = new JButton();
        btnClientefoc = new JButton();

        // With DO_NOTHING_ON_CLOSE the close box alone does not dispose the dialog. The
        // windowClosing listener sends it to salir, which asks for confirmation and cancels the
        // reserved draft number before calling dispose. Declining the question leaves the dialog
        // open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("COMERCIAL EJEMPLO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // jPanel1 uses the NetBeans AbsoluteLayout, so each add call below carries x, y, width and
        // height. A width or height of -1 means the component's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The order of these items is relied on elsewhere. The selected index 0 to 4 is what
        // ut.aCambio and ut.aGuarani receive and what calculaTotal branches on, and inicializar
        // selects conf.getPc_moneda() as an index into this list. Reordering or inserting items
        // would shift every conversion.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        // Action events from this combo run camOperaion, which rebuilds all rows and totals in the
        // chosen currency from the guarani amounts held in listaproducto.
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
        });
        // Enter here moves focus to the origin deposit combo. That is the first step of the
        // keyboard chain, which goes on through code, quantity, lot, expiry and the four prices.
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 105, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("MONEDA");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 50, 20));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("DEP. ORIGEN");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, -1, -1));

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("DEP. DESTINO");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, 120, -1));

        jLabel2.setBackground(new java.awt.Color(51, 204, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("NUMERO");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 10, 130, 20));

        lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
        lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);
        jPanel1.add(lbNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 30, 130, 30));
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 1000, 10));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("CODIGO DEL PRODUCTO");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        txtDescripcion.setEditable(false);
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 320, 20));

        txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodigo.setOpaque(false);
        // Focus loss cleans the code the same way Enter does: it upper-cases the text and strips
        // SXT. A code left by mouse or Tab is therefore normalised before any later lookup.
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // Three key handlers share the work. keyTyped limits the characters when the text starts
        // with an operator, keyReleased upper-cases the text after each key, and keyPressed
        // handles Enter, Down and the function keys.
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 170, 30));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("DESCRIPCION DEL PRODUCTO");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 80, -1, -1));

        btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVerprod.setText("F3 VER");
        btnVerprod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerprodActionPerformed(evt);
            }
        });
        btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerprodKeyPressed(evt);
            }
        });
        jPanel1.add(btnVerprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 100, 80, 20));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("T.  CANT.");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 80, -1, -1));

        // Read-only. lostCant fills it with quantity times base price as a preview of the line
        // total before the line is added.
        txtTotalpar.setEditable(false);
        txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalpar.setText("0,00");
        txtTotalpar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalparFocusGained(evt);
            }
        });
        jPanel1.add(txtTotalpar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 140, 110, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("MINIMO");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 120, -1, -1));

        // Amounts in this form use a comma as the decimal separator, as in 1,00 here and in the
        // text built from barcodes. ut.cambNumero and ut.cambDecimal convert between this text and
        // doubles.
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setText("1,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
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
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 100, 90, 20));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("FECHA DE EMISION");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 20, -1, -1));

        btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnAgregar.setText("F9 Agregar");
        // Starts disabled. buscaProcodigo and locProducto enable it once a product is found, and
        // it also enables itself when it gains focus. doClick on a disabled button fires no
        // action, so F9 through botonGen does nothing until then.
        btnAgregar.setEnabled(false);
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btnAgregarFocusGained(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 140, 100, 20));

        btnCancelarprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnCancelarprod.setText("F6 Cancelar ");
        btnCancelarprod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarprodActionPerformed(evt);
            }
        });
        btnCancelarprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarprodKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelarprod, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 140, 110, 20));

        // This placeholder model is replaced in the constructor by tablaPopular. The key listener
        // below stays attached because it belongs to the table, not to the model.
        tableGrid.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        // Enter in the grid is handled by tableGridKeyPressed, which consumes it and returns focus
        // to the code field.
        tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tableGrid);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 990, 200));

        lbExenta.setBackground(new java.awt.Color(153, 204, 255));
        lbExenta.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExenta.setText("0");
        lbExenta.setOpaque(true);
        jPanel1.add(lbExenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 390, 121, 20));

        lbIva5.setBackground(new java.awt.Color(153, 204, 255));
        lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva5.setText("0");
        lbIva5.setOpaque(true);
        jPanel1.add(lbIva5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 390, 121, 20));

        lbIva10.setBackground(new java.awt.Color(153, 204, 255));
        lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva10.setText("0");
        lbIva10.setOpaque(true);
        jPanel1.add(lbIva10, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 390, 121, 20));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel5.setText("SUB-TOTAL");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 450, -1, 20));

        lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaliva.setText("0");
        lbTotaliva.setOpaque(true);
        jPanel1.add(lbTotaliva, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 420, 121, 20));

        lbItems.setBackground(new java.awt.Color(153, 204, 255));
        lbItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
        lbItems.setText("0");
        lbItems.setOpaque(true);
        jPanel1.add(lbItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 390, 121, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel6.setText("ITEM(S)");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 390, -1, 20));

        jPanel3.setBorder(BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL PESO ARG.");
        jPanel3.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel25.setText("TOTAL EURO");
        jPanel3.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel23.setText("TOTAL DOLAR");
        jPanel3.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel32.setText("TOTAL REAL");
        jPanel3.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 0, 0));
        jLabel8.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel9.setText("T O T A L E S");
        jPanel3.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

        jButton4.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel3.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

        jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

        // The four rate labels start with designer text. inicializar and inicializarEdicion fill
        // them with the day's dolar, real, peso and euro rates from ut.
        txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCdolar.setText("jLabel10");
        jPanel3.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, -1, -1));

        txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCreal.setForeground(new java.awt.Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel3.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel3.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel3.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 420, 520, 160));

        // Starts read-only. inicializar and inicializarEdicion make it editable only when
        // conf.getPc_fecventa() is 0.
        txtFecha.setEditable(false);
        try {
            // The ##/##/#### mask fixes the positions of day, month and year, and
            // txtFechaFocusLost relies on that when it takes substring(6) as the year. If the mask
            // pattern throws ParseException, the trace is printed and no formatter factory is set.
            txtFecha.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 110, -1));

        btnBorrar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnBorrar.setText("F10 Eliminar");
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
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 140, 110, 20));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("LOTE");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 80, -1, -1));

        // Read-only. It holds the unit description of the found product, which carTablaprod copies
        // into the line's sale unit.
        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 100, 80, 20));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 120, -1, -1));

        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 370, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, -1, -1));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 540, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 420, -1, 20));

        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14)); // NOI18N
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 450, 120, 20));

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel26.setText("TOTAL GUARANIES");
        jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 510, 200, -1));

        // Placeholder items. addItemDeposito1 replaces them with entries of the form code -
        // description, and the focus-lost handler splits that text on " - " to read the deposit
        // code.
        cmbDeposito1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // The origin code reaches DEPOSITOORI only when this combo loses focus or when carCab
        // loads a saved transfer. Until one of those runs, DEPOSITOORI keeps its previous value
        // whatever the combo shows.
        cmbDeposito1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbDeposito1FocusLost(evt);
            }
        });
        cmbDeposito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDeposito1KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 160, -1));

        cmbDeposito2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // The destination follows the same rule. DEPOSITODES changes only on focus loss here, in
        // inicializar, or in carCab. Every stock write in confirmaTransferencia uses DEPOSITODES
        // rather than reading the combo.
        cmbDeposito2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbDeposito2FocusLost(evt);
            }
        });
        cmbDeposito2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDeposito2KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 40, 160, -1));

        // The lot text starts as 0, the value used for lines without a lot. txtLoteFocusLost puts
        // 0 back when the field is left empty.
        txtLote.setHorizontalAlignment(SwingConstants.CENTER);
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
        jPanel1.add(txtLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 100, 70, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("VENCIMIENTO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 80, -1, -1));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("PRECIOS");

        // Index 1 is PRECIO BASE, which iniprod, buscaProcodigo and cambPrecio select. The combo
        // sits on pn1, which the constructor hides.
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO."}));
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });

        GroupLayout pn1Layout = new GroupLayout(pn1);
        pn1.setLayout(pn1Layout);
        pn1Layout.setHorizontalGroup(
                pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(pn1Layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel16)
                .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(31, Short.MAX_VALUE))
        );
        pn1Layout.setVerticalGroup(
                pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, pn1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel16)
                .addGap(6, 6, 6)
                .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel1.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, 170, 50));

        // The four price fields start read-only. Each Enter in the chain makes the next field
        // editable, and iniprod locks them again after a line is added.
        txtPremayor.setEditable(false);
        txtPremayor.setHorizontalAlignment(SwingConstants.CENTER);
        txtPremayor.setText("0,00");
        txtPremayor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPremayorFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPremayorFocusLost(evt);
            }
        });
        txtPremayor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPremayorKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPremayorKeyTyped(evt);
            }
        });
        jPanel1.add(txtPremayor, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 140, 110, 20));

        txtPrebase.setEditable(false);
        txtPrebase.setHorizontalAlignment(SwingConstants.CENTER);
        txtPrebase.setText("0,00");
        txtPrebase.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPrebaseFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPrebaseFocusLost(evt);
            }
        });
        txtPrebase.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrebaseKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrebaseKeyTyped(evt);
            }
        });
        jPanel1.add(txtPrebase, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, 110, 20));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("P. BASE");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, -1, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("P. CREDITO");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 120, -1, -1));

        txtPreminimo.setEditable(false);
        txtPreminimo.setHorizontalAlignment(SwingConstants.CENTER);
        txtPreminimo.setText("0,00");
        txtPreminimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPreminimoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPreminimoFocusLost(evt);
            }
        });
        txtPreminimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPreminimoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPreminimoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPreminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 110, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("P. MAYOR");
        jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 120, -1, -1));

        txtPrecredito.setEditable(false);
        txtPrecredito.setHorizontalAlignment(SwingConstants.CENTER);
        txtPrecredito.setText("0,00");
        txtPrecredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPrecreditoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtPrecreditoFocusLost(evt);
            }
        });
        txtPrecredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrecreditoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrecreditoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPrecredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 140, 110, 20));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("CANTIDAD");
        jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 80, -1, -1));

        // Expiry date with the same mask. An invalid date is cleared on focus loss, and in that
        // case carTablaprod stores an empty expiry for the line.
        try {
            jTextFieldFechavencimiento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldFechavencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldFechavencimiento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldFechavencimientoFocusLost(evt);
            }
        });
        jTextFieldFechavencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldFechavencimientoKeyPressed(evt);
            }
        });
        jPanel1.add(jTextFieldFechavencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 100, 110, -1));

        // These shortcuts fire only while jPanel2 itself has focus. Keys pressed on the buttons
        // reach the same actions through botonGen.
        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setMnemonic(java.awt.event.KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 98, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setMnemonic(java.awt.event.KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 0, 110, -1));

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setMnemonic(java.awt.event.KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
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
        jPanel2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 98, -1));

        btnClientefoc.setMnemonic(java.awt.event.KeyEvent.VK_C);
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 110, -1));

        // The content pane stacks jPanel1 above jPanel2. A stretchable leading gap of at least 639
        // pixels pushes jPanel2 to the right edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1012, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(639, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Centres a fixed 1028 by 666 window. On a 1366 by 768 screen that gives x = (1366 - 1028)
        // / 2 = 169 and y = (768 - 666) / 2 = 51.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 1028) / 2, (screenSize.height - 666) / 2, 1028, 666);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Enter clicks the focused button. botonGen then handles any function key the same way it does
     * from every field.
     */
    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * In new mode CancelaTrans marks the reserved header with tr_confirmado 3, then inicializar
     * clears the form and reserves a number again through resTransfnum. In edit mode CancelaTrans
     * writes nothing, and inicializar returns the form to new mode.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaTrans(numtransf);
        inicializar();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Saving needs at least one row and two different deposits. Both combos are filled by the same
     * deposit query, and this check compares their selected positions.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            if (cmbDeposito1.getSelectedIndex() != cmbDeposito2.getSelectedIndex()) {
                confirmaTransferencia();
            } else {
                JOptionPane.showMessageDialog(null, "Favor Seleccionar deposito de origen distinto al de destino !!!");
            }
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }

    private void btnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * F5 saves, F8 cancels and F11 exits. Each goes through the button's doClick, so the same
     * checks run as for a mouse click.
     */
    private void jPanel2KeyPressed(KeyEvent evt) {
        int key = evt.getKeyCode();
        switch (key) {
            case KeyEvent.VK_F5:
                btnGrabar.doClick();
                break;
            case KeyEvent.VK_F8:
                btnCancelar.doClick();
                break;
            case KeyEvent.VK_F11:
                btnSalir.doClick();
                break;
            default:
                break;
        }
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbDeposito1.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Focus moves to the code field before the search form is shown, so the cursor is on the code
     * when the form closes. The search form receives this dialog and the session user from
     * Conexion.
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.requestFocus();
        FormBusVentaNormalConStockcero f = new FormBusVentaNormalConStockcero(this, true, Conexion.getUsua());
        f.show();
    }

    /**
     * Quantity accepts only digits, comma, backspace and delete.
     */
    private void txtCantidadKeyTyped(KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * On Enter the first character of the code decides the action. A + or - changes the selected
     * line's quantity, * sets its price, and / starts price editing; anything else is looked up as
     * a product code or barcode. For example, +2 with a 3-unit line selected makes it 5, and
     * *15000 sets that line's price from the selected currency.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Upper-cases the text and removes SXT before the first character is read, so prefixes
            // and lookups see the cleaned text.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            String valor = "";
            // An empty code leaves valor empty and falls through to buscaProcodigo, which ignores
            // empty text. Enter on an empty field therefore has no effect.
            if (!txtCodigo.getText().equals("")) {
                valor = txtCodigo.getText().substring(0, 1);
            }
            if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            } else {
                buscaProcodigo();
            }
        }
        // Down moves into the grid only when it has rows. This lets the user select the line that
        // the operator commands will act on.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {
            tableGrid.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the date enables code entry, which inicializar leaves disabled.
     */
    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs lostCant on entry as well, so the text is normalised and the partial total refreshed.
     * selectAll then lets the next keystroke replace the value.
     */
    private void txtCantidadFocusGained(FocusEvent evt) {
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * Enter makes the lot editable and moves to it. txtLoteKeyPressed then decides, from the lot,
     * whether the expiry date is asked for.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtLote.setEditable(true);
            txtLote.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * modPrecio is 1 only between cambPrecio and actPrecio. In that state Enter applies the base
     * price to the selected line; otherwise Enter adds the current product as a new line.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }
        }
        botonGen(evt);
    }

    /**
     * Adds the current product, merging it with an existing line of the same code and lot.
     * Example: with a line ABC lot L1 of 3 units, an entry of 2 units makes yaAgregado return that
     * line's index and cant becomes 3. The old line and its row are removed, and carTablaprod
     * appends one line of 5 units at the bottom.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        if (productoOk()) {
            double cant = 0;
            // ya is the list index of the last line with the same code and lot, or -1 when this
            // product and lot are new.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                // The earlier quantity is read before the line is removed, and carTablaprod adds
                // it to the typed quantity.
                cant = listaproducto.get(ya).getCantidad();
            }
            if (ya >= 0) {
                listaproducto.remove(ya);
                // Counting down, so removing a row does not skip the one that follows it.
                for (int i = modelotabla.getRowCount() - 1; i >= 0; i--) {
                    // The cells are cast to String, which holds for rows built by this form
                    // because each row is added as a String array.
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    String lot = (String) tableGrid.getValueAt(i, 3);
                    // The match is on code and lot, the same line that yaAgregado found in the list.
                    if (cod.equals(txtCodigo.getText().trim().trim()) && lot != null
                            && lot.trim().equalsIgnoreCase(txtLote.getText().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
            }
            // Appends the merged line to listaproducto and modelotabla, recomputes the totals and
            // clears the product entry through iniprod.
            carTablaprod(cant);
            try {
                // Scrolls to the appended last row and selects it, so the operator commands typed
                // next act on the line just added. Any exception from the selection is ignored
                // because the line is already stored.
                int row = tableGrid.getRowCount() - 1;
                java.awt.Rectangle rect;
                rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                // tableGrid's model is modelotabla itself, installed by tablaPopular. This
                // assignment therefore keeps the same object, and the change event only repaints
                // the grid.
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * F6 discards the product being entered and leaves the lines already added untouched.
     */
    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Removes the selected line in new mode only; in edit mode the button does nothing.
     */
    private void btnBorrarActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            try {
                // r is the selected row. With no selection r is -1, getValueAt throws and the
                // catch shows the select message. i starts at 0 and ends as the last list index
                // whose code equals the row's code.
                int i = 0, r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                //  creamos el array y guardamos los productos q salen
                ProAlteracionVO proalt = new ProAlteracionVO();
                // The removed code and quantity are kept in listproalterado before the line leaves
                // listaproducto. The line and its row are removed together so the list and the
                // grid stay in step before calculaTotal runs.
                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                listproalterado.add(proalt);
                listaproducto.remove(i);
                modelotabla.removeRow(r);
                calculaTotal();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
            }
        } else if (OPERACION == 2) {
        }
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter in the grid goes back to the code field. It is also consumed, so the table does not
     * move its selection to the next row.
     */
    private void tableGridKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F12) {
        }
        botonGen(evt);
    }

    /**
     * When the code starts with +, - or /, only decimal characters are accepted after it. The
     * check reads the text before the typed character is inserted, so the first character itself
     * is not filtered.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-")
                    || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    /**
     * Focus reaching the button, as txtPrecredito's Enter does, enables it so the next Enter can
     * add the line.
     */
    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    /**
     * Expands a two-digit year typed into the mask. For 05/03/24, substring(6) trimmed gives 24,
     * so the field becomes 05/03/2024.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        // Strict parsing rejects impossible dates such as 31/02/2024 instead of rolling them into
        // March. Any rejection resets the field to today's date from ut.fechaActual.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    /**
     * Its mnemonic C gives a keyboard path to the destination deposit combo.
     */
    private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {
        cmbDeposito2.requestFocus();
    }

    /**
     * ut.maxLeng limits the lot text to 15 characters.
     */
    private void txtLoteKeyTyped(KeyEvent evt) {
        ut.maxLeng(evt, txtLote.getText(), 15);
    }

    /**
     * Lot 0 stands for no lot, so Enter skips the expiry date and goes to the base price. Any
     * other lot asks for its expiry first.
     */
    private void txtLoteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtLote.getText().equals("0")) {
                txtPrebase.setEditable(true);
                txtPrebase.requestFocus();
            } else {
                jTextFieldFechavencimiento.setEditable(true);
                jTextFieldFechavencimiento.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtLoteFocusGained(FocusEvent evt) {
        txtLote.selectAll();
    }

    /**
     * An emptied lot goes back to 0, the no-lot value that txtLoteKeyPressed checks for.
     */
    private void txtLoteFocusLost(FocusEvent evt) {
        if (txtLote.getText().length() == 0) {
            txtLote.setText("0");
        }
    }

    /**
     * Enter in either deposit combo enables code entry and moves focus there.
     */
    private void cmbDeposito2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    /**
     * Reads the number before " - ". An item 12 - CENTRAL gives DEPOSITODES 12; an item without a
     * leading number makes parseInt throw.
     */
    private void cmbDeposito2FocusLost(FocusEvent evt) {
        String cod = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
        String[] tem = cod.split(" - ");
        DEPOSITODES = Integer.parseInt(tem[0]);
    }

    private void cmbDeposito1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    /**
     * Reads the origin code the same way. DEPOSITOORI feeds the header's depsalida and the stock
     * check in aumentaDisminuye.
     */
    private void cmbDeposito1FocusLost(FocusEvent evt) {
        String cod = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString();
        String[] tem = cod.split(" - ");
        DEPOSITOORI = Integer.parseInt(tem[0]);
    }

    private void txtPremayorFocusGained(FocusEvent evt) {
        txtPremayor.selectAll();
    }

    private void txtPremayorKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * An empty field becomes 0,00. Other text is parsed and reformatted by ut, so the shown text
     * matches what carTablaprod will parse.
     */
    private void txtPremayorFocusLost(FocusEvent evt) {
        if (txtPremayor.getText().length() == 0) {
            txtPremayor.setText("0,00");
        } else {
            txtPremayor.setText(ut.cambDecimal(ut.cambNumero(txtPremayor.getText())));
        }
    }

    /**
     * The price chain runs base, minimum, mayor, credit, then the Agregar button. Each Enter makes
     * the next field editable.
     */
    private void txtPremayorKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrecredito.setEditable(true);
            txtPrecredito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPrebaseFocusGained(FocusEvent evt) {
        txtPrebase.selectAll();
    }

    /**
     * Applies the same normalisation to the base price, which lostCant multiplies by the quantity
     * and carTablaprod uses as the line price.
     */
    private void txtPrebaseFocusLost(FocusEvent evt) {
        if (txtPrebase.getText().length() == 0) {
            txtPrebase.setText("0,00");
        } else {
            txtPrebase.setText(ut.cambDecimal(ut.cambNumero(txtPrebase.getText())));
        }
    }

    private void txtPrebaseKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPreminimo.setEditable(true);
            txtPreminimo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPrebaseKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Upper-cases the text after every key release, so codes and prefixes are compared in upper
     * case.
     */
    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtPreminimoFocusGained(FocusEvent evt) {
        txtPreminimo.selectAll();
    }

    /**
     * Normalised like the other prices but without the empty check, so empty text goes straight to
     * ut.cambNumero.
     */
    private void txtPreminimoFocusLost(FocusEvent evt) {
        txtPreminimo.setText(ut.cambDecimal(ut.cambNumero(txtPreminimo.getText())));
    }

    private void txtPreminimoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPremayor.setEditable(true);
            txtPremayor.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPreminimoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtPrecreditoFocusGained(FocusEvent evt) {
        txtPrecredito.selectAll();
    }

    private void txtPrecreditoFocusLost(FocusEvent evt) {
        txtPrecredito.setText(ut.cambDecimal(ut.cambNumero(txtPrecredito.getText())));
    }

    /**
     * Last price field. Enter sends focus to Agregar, whose focus handler enables it.
     */
    private void txtPrecreditoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtPrecreditoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * After the expiry date the chain continues at the base price.
     */
    private void jTextFieldFechavencimientoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrebase.setEditable(true);
            txtPrebase.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * An invalid expiry is cleared rather than corrected, so carTablaprod stores an empty expiry
     * for the line.
     */
    private void jTextFieldFechavencimientoFocusLost(FocusEvent evt) {
        if (!ut.fechaCorrectaSinmensaje(jTextFieldFechavencimiento.getText())) {
            jTextFieldFechavencimiento.setValue("");
        }
    }

    /**
     * Standalone launch. The dialog is created on the event thread with no parent, and the process
     * exits when the window is closed. Login is not called, so inicializar does not run and no
     * transfer number is reserved.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormTransferenciaRecepcionDistribuidoraGeneral d = new FormTransferenciaRecepcionDistribuidoraGeneral(null, true);
                d.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnClientefoc;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVerprod;
    private JComboBox cmbDeposito1;
    private JComboBox cmbDeposito2;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JFormattedTextField jTextFieldFechavencimiento;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JPanel pn1;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    private JFormattedTextField txtFecha;
    private JTextField txtLote;
    private JTextField txtPrebase;
    private JTextField txtPrecredito;
    private JTextField txtPremayor;
    private JTextField txtPreminimo;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    private DlgBuscadorProducto buscaprod;
    /**
     * Table model shown by tableGrid. Each row mirrors one entry of listaproducto, and the add,
     * delete and operator handlers change both together.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Working lines of the transfer, with amounts in guaranies. calculaTotal,
     * confirmaTransferencia and impNota read from this list, not from the table.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * In edit mode, the lines as saved, loaded by carOriginal. yaAgregadoOriginal reads them and
     * acStoct reverses their stock. isStock reuses this field for the lines short of stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    /**
     * Lines removed by btnBorrar, each with code, quantity and a description.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    /**
     * Product found by the last lookup. iniprod sets it to null, and carTablaprod reads its
     * detail, unit type, IVA and vehicle field.
     */
    private ProductosVO producto;
    /**
     * Header that cargaTranscab builds from the fields below; acStoct reads its code.
     */
    private TransferenciaVO transfcab;
    private utGen ut = new utGen();
    // variable generales
    private double compra = 0;
    /**
     * precio1 to precio4 hold venta1 to venta4 of the last product found, shown as the minimum,
     * base, mayor and credit prices.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Totals in guaranies. calculaTotal zeroes and recomputes them, and cargaTranscab copies them
     * into the header.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double intmensual = 0;
    /**
     * OPERACION is 1 for a new transfer and 2 while editing one loaded by recVenta. CancelaTrans,
     * btnBorrar, cargaTranscab and confirmaTransferencia branch on it.
     */
    private int tipoventa, tipoventamodi, vendedor, usuariov, OPERACION, clienteMod;
    /**
     * Deposit codes used by the saves and the stock queries. They come from the combos on focus
     * loss, from conf in inicializar, or from the saved header in carCab.
     */
    private int DEPOSITODES = 0, DEPOSITOORI = 0;
    private boolean autorizacion = false;
    /**
     * Control settings read once, when the dialog is built: default deposit, currency index,
     * company code, whether the date may be edited, and pc_cstock. When pc_cstock is 0, increases
     * are limited to the stock on hand.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * 1 while cambPrecio has put a line in price-editing mode, otherwise 0.
     */
    private int modPrecio = 0;
    /**
     * In new mode, the number reserved by resTransfnum; in edit mode, the number of the transfer
     * loaded by recVenta.
     */
    private int numtransf;
    /**
     * Company parameters; impNota prints the company name from them.
     */
    ParametroVO par = DAOParametro.busca();
    private NtoLetras n = new NtoLetras();
    private InteresVO inte;
    /**
     * User object received in Login and passed to AbmProducto when a missing product is created.
     */
    private UsuarioVO usua;

    /**
     * Puts the form in new-transfer mode. The order matters: the lists and rows are cleared and
     * OPERACION is set to 1 before resTransfnum reserves a number, so a later CancelaTrans marks
     * that reserved number.
     */
    public void inicializar() {
        // The destination defaults to the deposit in conf. The origin combo gets cod 0, so no
        // entry is chosen here and the combo model's own selection applies.
        DEPOSITODES = conf.getPc_deposito();
        addItemDeposito1(0);
        //dep destino
        addItemDeposito2(DEPOSITODES);
        inte = DAOInteres.buscaInt();
        // Only company code 28 may choose another destination. For every other company the
        // destination stays at the configured deposit.
        if (conf.getPc_empresa() == 28) {
            cmbDeposito2.setEnabled(true);
        } else {
            cmbDeposito2.setEnabled(false);
        }
        modPrecio = 0;
        // The quotation panel shows the day's rates from ut.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // Provisional number, last code plus one. resTransfnum at the end overwrites it with the
        // number actually reserved.
        lbNumventa.setText(String.valueOf((DAOTransferencia.ultimoCod() + 1)));
        // Calling removeAll with the list itself empties it.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproducto);
        listproalterado.removeAll(listaproducto);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        // i-- then i++ leaves i at 0, so each pass removes row 0 until the model has no rows.
        // Removing forward by a growing index would skip every other row.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        // OPERACION 1 is new mode. With the list empty, the calculaTotal call below sets every
        // total label to 0.
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // A credit card with code 1 must exist, or the dialog is disposed. A missing bank with
        // code 1 only produces a warning.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        // panecontrol formularios 

        if (conf.getPc_fecventa() == 0) {
            // Only pc_fecventa 0 lets the user type the emission date; other values keep today's
            // date.
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        // Reserving comes last, so numtransf and lbNumventa show the number that later saves and
        // cancellations use.
        resTransfnum();
    }

    /**
     * Installs modelotabla on the grid with nine headers and turns off auto-resize, so the
     * preferred widths hold and wide content scrolls horizontally. The first eight columns are
     * left-aligned; TOTAL keeps the default width and renderer.
     */
    private void tablaPopular() {
        tableGrid.setModel(modelotabla);
        String temp[] = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANTIDAD";
        temp[3] = "N° LOTE";
        temp[4] = "VENCIMIENTO";
        temp[5] = "P. COMPRA";
        temp[6] = "P. BASE";
        temp[7] = "P. MAYOR";
        temp[8] = "TOTAL";
        modelotabla.setDataVector(null, temp);
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(150);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
    }

    /**
     * Asks before leaving. Only RET_OK cancels the draft and disposes the dialog; an exception is
     * printed and the dialog stays open.
     */
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Transferencia?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                CancelaTrans(numtransf);
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != 'r' && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
        // Search callback. It acts only when buscaprod is set and holds a code, and it clears that
        // code so the same result is not applied twice. A found product fills the prices and
        // description and enables entry with quantity 0,00. An unknown code offers to open
        // AbmProducto with this user.
        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if ((txtCodigo != null) && (!txtCodigo.getText().equals(""))) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if ((productos != null) && (productos.getCodigo() > 0)) {
                    compra = producto.getCostototal();
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtCantidad.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    int x = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.OK_OPTION) {
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true, usua);
                        pro.show();
                    } else {
                        txtCodigo.requestFocus();
                        txtCodigo.selectAll();
                    }
                }
            }
        }
    }

    /**
     * Keeps digits, comma, backspace and delete. Anything else, a period included, is consumed
     * with a beep.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (c != ',' && !Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Requires a code and a quantity above zero. When the code is missing it also resets the
     * product entry.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {
            if (txtCantidad.getText().equals("") || !(ut.cambNumero(txtCantidad.getText()) > 0)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }
        return resp;
    }

    /**
     * The match ignores case and surrounding spaces on both code and lot, and keeps the last
     * match. Example: with lines ABC/L1 and ABC/L2, a lot typed as l2 gives index 1, and ABC with
     * lot L3 gives -1.
     */
    private int yaAgregado() {//si se encuentra agregado
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())
                    && venta.getStock().getLote().trim().toUpperCase().equals(txtLote.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    private double yaAgregadoOriginal() {
        // Gives the originally saved quantity of the current code and lot, so an edit can reuse
        // stock it already held. With no match resp stays -1 and 0 is returned.
        if (OPERACION == 2 && (listaproductoModori != null && listaproductoModori.size() > 0)) {
            int resp = -1;
            for (int i = 0; i < listaproductoModori.size(); i++) {
                VentadetVO venta = listaproductoModori.get(i);
                if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())
                        && venta.getStock().getLote().trim().toUpperCase().equals(txtLote.getText().trim().toUpperCase())) {
                    resp = i;
                }
            }
            return resp >= 0 ? listaproductoModori.get(resp).getCantidad() : 0;
        } else {
            return 0;
        }
    }

    /**
     * Resets the product entry for the next line. The code is emptied and enabled, the quantity
     * set to 1,00 and disabled, the prices set to 0,00 and read-only, and Agregar disabled.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        cmbPrecio.setSelectedIndex(1);
        txtPremayor.setEditable(false);
        txtPremayor.setText("0,00");
        txtPreminimo.setEditable(false);
        txtPreminimo.setText("0,00");
        txtPrecredito.setEditable(false);
        txtPrecredito.setText("0,00");
        txtPrebase.setText("0,00");
        txtPrebase.setEditable(false);
        txtTotalpar.setText("0,00");
        // With producto null, a new lookup must run before carTablaprod can build another line.
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Recomputes every total from listaproducto. The lines hold guarani amounts with tax included,
     * and the tax labels are converted to the selected currency.
     */
    private void calculaTotal() {
        double item = 0;
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        intmensual = 0;
        // A line with an IVA other than 0, 5 or 10 adds to total but to no tax bucket.
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total = total + venta.getTotalitem();
            int iva = venta.getIva();
            if (iva == 0) {
                // Exempt lines carry no tax, so their whole amount is summed as exempt. The 10%
                // share is total/11 (11000 gives 1000) and the 5% share is total/21.
                ivae = ivae + venta.getTotalitem();
            }
            // Example: a 5% line of 21000 adds 1000 to iva5.
            if (iva == 5) {
                iva5 = iva5 + (venta.getTotalitem() / 21);
                // Only this line's tax is added to totaliva.
                totaliva = totaliva + (venta.getTotalitem() / 21);
            }
            if (iva == 10) {
                iva10 = iva10 + (venta.getTotalitem() / 11);
                totaliva = totaliva + (venta.getTotalitem() / 11);
            }
            // lbItems counts units, not lines: quantities 2 and 3,5 give 5,5.
            item = item + venta.getCantidad();
        }
        // The tax labels follow the selected currency by dividing by ut's rate for it. The guarani
        // sums used for saving are left unchanged.
        if (cmbMoneda.getSelectedIndex() == 0) {
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if (cmbMoneda.getSelectedIndex() == 1) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getDolar()));
        }
        if (cmbMoneda.getSelectedIndex() == 2) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getReal()));
        }
        if (cmbMoneda.getSelectedIndex() == 3) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getPeso()));
        }
        if (cmbMoneda.getSelectedIndex() == 4) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getEuro()));
        }
        // descuento was zeroed at the start, so totalsdsc and total end up equal. The guarani
        // total goes to lbTotalguarani and is divided by each rate for the other four labels.
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Function-key map shared by the key handlers: F3 search, F9 add, F10 delete, F6 clear
     * product, F5 save, F11 exit, F8 cancel. Each key goes through doClick, so disabled buttons
     * stay inert.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
    }

    /**
     * Clears the form before recVenta loads a saved transfer. Unlike inicializar, it does not
     * touch the deposit combos, OPERACION or the reserved number; recVenta and carCab set those
     * from the saved transfer.
     */
    public void inicializarEdicion() {
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto.removeAll(listaproducto);
        // All three lists are emptied here, including the originals that carOriginal refills.
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();

        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();

        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        // panecontrol formularios 
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a new header from numtransf and the current fields; both modes use numtransf as the
     * code. The date comes from the screen, the load date and time from ut, and the deposits from
     * DEPOSITOORI and DEPOSITODES rather than from the combos.
     */
    private void cargaTranscab() {
        transfcab = new TransferenciaVO();
        if (OPERACION == 1) {
            transfcab.setCodigo(numtransf);
        } else if (OPERACION == 2) {
            transfcab.setCodigo(numtransf);
        }
        transfcab.setFecha(txtFecha.getText());
        transfcab.setFechacarga(ut.dataString(ut.getDate()));
        transfcab.setHora(ut.getHora());
        transfcab.setUsuario(usuariov);
        // Every calculaTotal run resets descuento to 0.
        transfcab.setDescuento(descuento);
        transfcab.setTotal(total);
        // Items are parsed back from their label. Tax amounts come from the guarani sums, like
        // total and totaliva.
        transfcab.setTotalitem(ut.cambNumero(lbItems.getText()));
        transfcab.setTotalivaexe(ivae);
        transfcab.setTotaliva5(iva5);
        transfcab.setTotaliva10(iva10);
        transfcab.setTotaliva(totaliva);
        // Origin and destination are the cached codes, so they reflect the last focus change or
        // carCab.
        transfcab.setDepsalida(DEPOSITOORI);
        transfcab.setDepentrada(DEPOSITODES);
        transfcab.setTr_responsable(new EmpleadoVO());
    }

    public void lPago(double totalventa, int usuario, int numventa, int cliente, int operacion) {
    }

    /**
     * Saves the transfer. In new mode it updates the header that resTransfnum reserved instead of
     * inserting one. In edit mode anular first reverses the stock of the saved lines and deletes
     * their detail rows, then the header is updated. For each line only destination stock is
     * written.
     */
    public void confirmaTransferencia() {
        cargaTranscab();
        transfcab.setTr_confirmado(1);
        transfcab.setTiptransferencia(1);
        if (OPERACION == 1) {
            DAOTransferencia.modTransfcab(transfcab);
        } else if (OPERACION == 2) {
            // anular runs before modTransfcab, so the subquery in acStoct still finds the
            // destination deposit saved before this edit is written.
            anular();
            DAOTransferencia.modTransfcab(transfcab);
        }
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO ven = listaproducto.get(i);
            // The history row is written first, so its stock subqueries see the stock before this
            // line is added. If it fails, the line gets neither stock nor a detail row.
            if (altaHistorial(ven)) {
                // An existing code and lot in the destination is increased; otherwise a new
                // depstock row is created. The detail row is written in both cases.
                if (vStockDepdes(ven)) {
                    if (actStockDestino(ven)) {
                    }
                } else {
                    if (creStockDepdes(ven)) {
                    }
                }
                // Each detail row takes the transfer number before altaDetTransf stores it.
                ven.setCodigo(numtransf);
                DAOTransferencia.altaDetTransf(ven);
            }
        }
        JOptionPane.showMessageDialog(null, "Recepcion confirmada!!!");
        // After the message the form starts a new transfer and reserves the next number.
        inicializar();
    }

    /**
     * Writes one historial_producto row per line. The previous stock is the code's sum over all
     * deposits and the new stock is that sum plus the line quantity. Example: 40 units across
     * deposits and a line of 10 give 40 and 50.
     */
    private boolean altaHistorial(VentadetVO ven) {
        try {
            Connection con = Conexion.conectar();
            String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Recepcion',"
                    + ven.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) + "
                    + ven.getCantidad() + ", (select pro_coststo from productos where pro_codori = ?), "
                    + " (select pro_venta2 from productos where pro_codori = ?),'',"
                    + " " + numtransf + ",  " + Conexion.getUsua().getCodigo() + ", ?, ?)";
            // The parameters follow the placeholders in order. The first four are the product code
            // for the two stock sums and the cost and price subqueries, the fifth is the machine
            // name, and the sixth is the code column.
            PreparedStatement ps = con.prepareStatement(sql);
            String cod = ven.getProducto().getCodorigen();
            ps.setString(1, cod);
            ps.setString(2, cod);
            ps.setString(3, cod);
            ps.setString(4, cod);
            ps.setString(5, ut.nombrePC());
            ps.setString(6, cod);
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar historial de producto!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Acts only when login is true. It keeps the user code and UsuarioVO, then starts a new
     * transfer.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
            inicializar(); // the main window opens the screen with Login only
        }
    }

    /**
     * Public product lookup by code. It fills the prices converted to the selected currency, the
     * description and the unit, proposes 1,00 units and enables the buttons. An unknown code shows
     * a message and clears the field.
     */
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if ((txtCodigo != null) && (!txtCodigo.getText().equals(""))) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if ((producto != null) && (producto.getCodigo() > 0)) {
                compra = producto.getCostototal();
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                String cod[] = temp.split(" - ");
                if (Integer.parseInt(cod[0]) == 3) {
                    compra = ut.calculaPor(compra, 30) + compra;
                }
                // Prices are stored in guaranies and shown in the selected currency through
                // ut.aCambio. carTablaprod converts them back with ut.aGuarani.
                txtPreminimo.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                txtPremayor.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
                txtPrebase.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtPrecredito.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The product's unit type gives the text in txtTcantidad, which carTablaprod
                // copies into the line.
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtCantidad.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    private String busProvenlote(String codorigen) {
        try {
            try {
                String lote = "";
                DB.conecta();
                String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where sto_codprod=?"
                        + " and sto_deposito=" + 1;
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, codorigen);
                ResultSet rs = DB.stmt.executeQuery();
                List<DepstockVO> lisstock = new ArrayList<>();
                while (rs.next()) {
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                    if (rs.getString("sto_vencimiento") != null) {
                        sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                    } else {
                        sto.getProducto().setVencimiento("");
                    }
                    sto.setLote(rs.getString("sto_lote"));
                    lisstock.add(sto);
                }
                int dias = 0;
                for (DepstockVO sto : lisstock) {
                    if (conf.getPc_cstock() == 0) {
                        if (sto.getProducto().getStock() >= 0) {
                            if (sto.getProducto().getVencimiento().length() != 0) {
                                if (dias != 0) {
                                    if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                                        continue;
                                    }
                                }
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            } else {
                                lote = "0";
                            }
                        }
                    } else {
                        if (sto.getProducto().getVencimiento().length() != 0) {
                            if (dias != 0) {
                                if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                                    continue;
                                }
                            }
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        } else {
                            lote = "0";
                        }
                    }
                }
                return lote;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar lote");
                e.printStackTrace();
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sums the stock of a code in the given deposit for the lot of stoc. Both sides are
     * upper-cased.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            try {
                double deptotal = 0;
                DB.conecta();
                String SQL = "select sum(sto_cantidad) as suma from depstock where upper(sto_codprod)=?"
                        + " and sto_deposito="
                        + stoc.getDeposito() + " and upper(sto_lote) =?";
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
                DB.stmt.setString(2, ut.trim(stoc.getLote()).toUpperCase());
                ResultSet rs = DB.stmt.executeQuery();
                while (rs.next()) {
                    // sum returns a single row. When nothing matches, its value is SQL NULL and
                    // getDouble gives 0. A failure also returns 0, after the message.
                    deptotal = rs.getDouble("suma");
                }
                return deptotal;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
                e.printStackTrace();
                return 0;
            }
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void recVenta(int numventa) {
        // Cancels the current draft while OPERACION is still 1, so the reserved number is marked 3
        // before the form switches to edit mode. The detail and originals load only when the
        // header is found.
        CancelaTrans(numtransf);
        inicializarEdicion();
        OPERACION = 2;
        // numtransf becomes the edited number, so confirmaTransferencia updates and rewrites this
        // transfer.
        numtransf = numventa;
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }
    }

    /**
     * Loads only confirmed transfers, those with tr_confirmado 1. The combos are rebuilt with the
     * saved deposits selected. DEPOSITOORI and DEPOSITODES are set directly because no focus event
     * runs here.
     */
    private boolean carCab(int numventa) {
        try {
            DB2.conecta();
            String SQL = "select tr_nro, tr_fecha, tr_hora, tr_deporigen,"
                    + " tr_depdestino, tr_total, tr_usuario from transfcab "
                    + " where tr_confirmado = 1 and tr_nro =" + numventa + " limit 1";
            DB2.executeSQLQuery(SQL);
            if (DB2.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB2.resultset.getInt("tr_nro")));
                addItemDeposito1(DB2.resultset.getInt("tr_deporigen"));
                DEPOSITOORI = DB2.resultset.getInt("tr_deporigen");
                //dep destino
                addItemDeposito2(DB2.resultset.getInt("tr_depdestino"));
                DEPOSITODES = DB2.resultset.getInt("tr_depdestino");
                tipoventamodi = 0;
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Transferencia no recuperada !!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tansferencia cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB2.desconecta();
        }
    }

    /**
     * Rebuilds listaproducto and the rows from the transfer's non-deleted detail lines. Price,
     * quantity, total, IVA and lot are kept, and the prices in the other currencies are derived
     * from today's rates. calculaTotal and iniprod run after each row.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select * from transfdet left join productos on pro_codori = "
                    + "trd_codprod where trd_nro =" + numventa + " and trd_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("trd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("trd_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.setIva(DB.resultset.getInt("trd_iva"));
                double precio = DB.resultset.getDouble("trd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("trd_cantidad"));
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("trd_total"));
                productodet.setStock(new DepstockVO());
                productodet.getStock().setLote(DB.resultset.getString("trd_lote"));
                listaproducto.add(productodet);
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Cards count as loaded when the card with code 1 exists with a positive code.
     */
    private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        if ((tar != null) && (tar.getCodigo() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * The same test for the bank with code 1.
     */
    private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        if ((ban != null) && (ban.getCodigo() > 0)) {
            return true;
        }
        return false;
    }

    private void agregaDescuento() {
        if (modelotabla.getRowCount() > 0) {
            try {
                int i = 0, r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                        - listaproducto.get(i).getDescuentoitem());
                String temp[] = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(i, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                }
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                tableGrid.requestFocus();
            }
        }
    }

    /**
     * Looks the text up as a product code first. If that fails and the text is longer than 5
     * characters, it is read as a scale barcode with the product code at positions 2 to 6.
     */
    private void buscaProcodigo() {
        boolean b = true;
        if ((txtCodigo != null) && (!txtCodigo.getText().equals(""))) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if ((producto != null) && (producto.getCodigo() > 0)) {
                compra = producto.getCostototal();
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                String cod[] = temp.split(" - ");
                if (Integer.parseInt(cod[0]) == 3) {
                    compra = ut.calculaPor(compra, 30) + compra;
                }
                txtPreminimo.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                txtPremayor.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
                txtPrebase.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtPrecredito.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtCantidad.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                cmbPrecio.setSelectedIndex(1);
            } else {//busca codigo barra
                String enteros = "";
                String decimales = "";
                String cantidadTexto = "";
                String codigoProducto = "";
                // Barcode layout: a two-character prefix, a five-character product code, then the
                // quantity part.
                if (txtCodigo.getText().length() > 5) {
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    if ((producto != null) && (producto.getCodigo() > 0)) {
                        codigoProducto = txtCodigo.getText().substring(2, 7);
                        compra = producto.getCostototal();
                        precio1 = producto.getVenta1();
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                        String cod[] = temp.split(" - ");
                        if (Integer.parseInt(cod[0]) == 3) {
                            compra = ut.calculaPor(compra, 30) + compra;
                        }
                        txtDescripcion.setText(producto.getDetalle().trim());
                        UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());
                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        // Prefix 20 reads a weight from two integer digits and three decimal
                        // digits. For example, 2012345015007 gives product 12345 and the text
                        // 01,500.
                        if (txtCodigo.getText().substring(0, 2).equals("20")) {//peso
                            enteros = txtCodigo.getText().substring(7, 9);
                            decimales = txtCodigo.getText().substring(9, 12);
                            cantidadTexto = enteros + "," + decimales;
                        } else if (txtCodigo.getText().substring(0, 2).equals("21")) {//Cantidad 
                            enteros = txtCodigo.getText().substring(7, 12);
                            cantidadTexto = enteros;
                        }
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(cantidadTexto)));
                        txtCantidad.requestFocus();
                        txtCantidad.selectAll();
                        // The field is replaced by the five-character product code, so the line
                        // and yaAgregado use the product code rather than the barcode.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        cmbPrecio.setSelectedIndex(1);
                    } else {
                        b = false;
                    }
                } else {
                    b = false;
                }
            }
            // Any miss shows one message and clears the code for a new try.
            if (b == false) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Applies a +, - or * command to the selected line, using the number typed after the operator.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    boolean ok = true;
                    // r is the selected row. The list index i is the last line whose code equals
                    // that row's code, and it stays 0 when none matches.
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    // Stock is checked in the origin deposit for the line's lot.
                    sto.setDeposito(DEPOSITOORI);
                    sto.setLote(listaproducto.get(i).getStock().getLote());
                    //cantidad deposito origen
                    double cnt = canDeposito(sto),
                            valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    // cnt holds the stock of the line's lot in the origin deposit, and valor is
                    // the number after the operator.
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        if (conf.getPc_cstock() == 0) {
                            // With pc_cstock 0, an increase must fit the stock plus any quantity
                            // the saved transfer already held. Example: with cnt 10 and a 3-unit
                            // line, +5 gives 8 and is accepted, while +8 gives 11 and is refused.
                            if (valor + cant <= cnt + yaAgregadoOriginal()) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                        - listaproducto.get(i).getDescuentoitem());
                            } else {
                                JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                                ok = false;
                            }
                        } else {
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                    - listaproducto.get(i).getDescuentoitem());
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // A decrease must leave more than zero. From 5 units, -4 leaves 1, while
                        // -5 is refused.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                    - listaproducto.get(i).getDescuentoitem());
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    // * replaces the unit price. The typed value is in the selected currency and
                    // is stored in guaranies.
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                - listaproducto.get(i).getDescuentoitem());
                    }
                    // On success the old row is removed and the rebuilt row appended at the end of
                    // the grid. Then the totals are recomputed and the entry cleared.
                    if (ok) {
                        String temp[] = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.removeRow(r);
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    private void eliModificacion() {
        int i = 0, r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String temp[] = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(i, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Reverses the saved stock only when the screen shows a positive number and the list exists.
     */
    private void anular() {
        if ((Integer.parseInt(lbNumventa.getText()) > 0) && (listaproducto != null)) {
            acStoct();
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar tansferencia!!!");
        }
    }

    private boolean aPagoventa() {
        int codigo = 0;
        try {
            //Obtener numero de pago venta anterior
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where "
                    + " pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                codigo--;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            //eliminar ultima modificacion
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where "
                    + " pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    private void aVentacre() {
        int codigo = 0;
        try {
            //Obtener numero de credito anterior
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where "
                    + "venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo--;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        //eliminar ultima modificacion
        try {
            DB.conecta();
            String sql = "update ventacre set venc_borrado = 1 where "
                    + "venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_cliente=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        //venta credito
        double valorcre = 0, deucli = 0;
        try {
            DB.conecta();
            String sql = "select venc_saldo from ventacre where venc_nro="
                    + codigo + " and venc_cliente=" + clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                valorcre = DB.resultset.getDouble("venc_saldo");
            } else {
                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        //datos cliente
        try {
            DB.conecta();
            String sql = "select cli_sal from clientes where cli_cedula=" + clienteMod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                deucli = DB.resultset.getDouble("cli_sal");
            } else {
                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // actualizamos el saldo del cliente
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Edit reversal. All detail rows of the transfer are deleted, then each original quantity is
     * taken off the depstock lot in the transfer's saved destination deposit and off the product
     * total.
     */
    private void acStoct() {
        //cambios de articulos borra de detalles
        try {
            DB.conecta();
            // Deleting the detail rows here goes with confirmaTransferencia, which inserts the
            // current lines again afterwards.
            String SQL = "delete from transfdet where trd_nro=" + transfcab.getCodigo() + " and 1=1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        // actualiza stock
        for (VentadetVO det : listaproductoModori) {
            try {
                DB.conecta();
                // The destination comes from the saved header through a subquery, and the header
                // is updated only after anular returns. Example: an original line of 10 units of
                // lot L1 takes 10 from that lot and 10 from pro_stock.
                String SQL = "update depstock set sto_cantidad = sto_cantidad - (" + det.getCantidad() + ") "
                        + "where sto_codprod=? and sto_lote=? and sto_deposito = (select tr_depdestino from transfcab where tr_nro=?)";
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, det.getProducto().getCodorigen());
                DB.stmt.setString(2, det.getStock().getLote());
                DB.stmt.setInt(3, transfcab.getCodigo());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }
            try {
                //actualiza la cantidad actual en produtos
                DB.conecta();
                String SQL = "update productos set pro_stock = pro_stock - (" + det.getCantidad()
                        + ") where pro_codori =? ";
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private double datStock(String cod, String lote) {
        double cantidad = 0;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where "
                    + "sto_codprod=? and sto_lote=?"
                    + " and sto_deposito = " + DEPOSITODES + " limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setString(2, lote);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("sto_cantidad");
            } else {
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
            return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    private double datProducto(String cod) {
        double cantidad = 0;
        try {
            DB.conecta();
            String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("pro_stock");
            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }
        return cantidad;
    }

    /**
     * Reads the same detail rows as carDetalle, but into separate objects in listaproductoModori.
     * Later changes to the working lines therefore leave the originals intact for acStoct.
     */
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            String sql = "select * from transfdet left join productos on pro_codori = "
                    + "trd_codprod where trd_nro =" + numventa + " and trd_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("trd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("trd_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.setIva(DB.resultset.getInt("trd_iva"));
                double precio = DB.resultset.getDouble("trd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("trd_cantidad"));
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("trd_total"));
                productodet.setStock(new DepstockVO());
                productodet.getStock().setLote(DB.resultset.getString("trd_lote"));
                listaproductoModori.add(productodet);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void modificaVenta() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(DEPOSITOORI);
                    boolean ok = true;
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO();
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal += ven.getCantidad();
                            }
                        }
                        if (cantreal > valor) {
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                            productodet.setIva(listaproducto.get(i).getIva());
                            double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(precio / ut.getDolar());
                            productodet.setPrecioventar(precio / ut.getReal());
                            productodet.setPrecioventap(precio / ut.getPeso());
                            productodet.setPrecioventae(precio / ut.getEuro());
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            //ingresa a alterados
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);

                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (ok) {
                        String temp[] = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Receives the authorization result and stores it in autorizacion.
     */
    public void autorizacion(boolean b) {
        this.autorizacion = b;
    }

    /**
     * Normalises the quantity text and shows quantity times base price in txtTotalpar; 3 units at
     * a base of 1500 show 4500 in the app's number format. An empty quantity is reset to 1,00
     * first.
     */
    private void lostCant() {
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPrebase.getText())));
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            String respuesta = "";
            double cant = ut.cambNumero(txtCantidad.getText());
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    // cantidad mayor igual al valor de la cantida
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    cantidad = lista.get(i - 1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - (subunidades * cantsobra)));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    cant = subunidades;
                }
            }
        } else {
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPrebase.getText())));
        }
    }

    /**
     * Rebuilds the grid from listaproducto for the selected currency with the same removal loop as
     * inicializar, then recomputes the totals.
     */
    private void camOperaion() {
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        for (VentadetVO det : listaproducto) {
            // Nine cells per row in the same column order as carTablaprod.
            String temp[] = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = det.getStock() != null ? det.getStock().getLote() : "";
            temp[4] = det.getStock() != null ? det.getStock().getFecha() : "";
            // The lines' guarani amounts are converted for display only; the lines keep their
            // guarani values.
            temp[5] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), cmbMoneda.getSelectedIndex()));
            temp[6] = ut.cambDecimal(ut.aCambio(det.getProducto().getVenta2(), cmbMoneda.getSelectedIndex()));
            temp[7] = ut.cambDecimal(ut.aCambio(det.getProducto().getVenta3(), cmbMoneda.getSelectedIndex()));
            temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
            modelotabla.addRow(temp);
        }
        calculaTotal();
    }

    /**
     * Turns the entry fields into a new line and row. cant is the quantity of a merged earlier
     * line, or 0 for a new one; 2 typed plus cant 3 gives 5.
     */
    private void carTablaprod(double cant) {
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        // The base price, typed in the selected currency, becomes the line price and cost in
        // guaranies. The four prices are stored as well. actStockDestino later writes all four to
        // productos, and creStockDepdes writes venta2 and venta3.
        double precio = ut.aGuarani(ut.cambNumero(txtPrebase.getText()), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.getProducto().setCostototal(precio);
        productodet.getProducto().setVenta1(ut.aGuarani(ut.cambNumero(txtPreminimo.getText()), cmbMoneda.getSelectedIndex()));
        productodet.getProducto().setVenta2(ut.aGuarani(ut.cambNumero(txtPrebase.getText()), cmbMoneda.getSelectedIndex()));
        productodet.getProducto().setVenta3(ut.aGuarani(ut.cambNumero(txtPremayor.getText()), cmbMoneda.getSelectedIndex()));
        productodet.getProducto().setVenta4(ut.aGuarani(ut.cambNumero(txtPrecredito.getText()), cmbMoneda.getSelectedIndex()));
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        productodet.setTotalitem(precio * productodet.getCantidad());
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        productodet.setStock(new DepstockVO());
        productodet.getStock().setLote(txtLote.getText());
        // Only a valid expiry date is kept; otherwise the line's stock date is empty.
        if (ut.fechaCorrectaSinmensaje(jTextFieldFechavencimiento.getText())) {
            productodet.getStock().setFecha(jTextFieldFechavencimiento.getText());
        } else {
            productodet.getStock().setFecha("");
        }
        listaproducto.add(productodet);
        String[] temp = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtLote.getText();
        temp[4] = jTextFieldFechavencimiento.getText();
        // The row shows the base price under both P. COMPRA and P. BASE, then the mayor price,
        // then the total converted to the selected currency.
        temp[5] = txtPrebase.getText();
        temp[6] = txtPrebase.getText();
        temp[7] = txtPremayor.getText();
        temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * / puts the selected line into price-editing mode. It reloads the product by the line's code,
     * shows its base price, locks code and quantity, sets modPrecio to 1 and focuses the price
     * combo, where Enter calls actPrecio.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    if ((producto != null) && (producto.getCodigo() > 0)) {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPrebase.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbPrecio.setSelectedIndex(1);
                        cmbPrecio.requestFocus();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Applies the base price field, converted to guaranies, to the selected line and recalculates
     * its total. modPrecio returns to 0, so Enter on the price combo adds lines again.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0, r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    double valor = ut.cambNumero(txtPrebase.getText());
                    valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                            - listaproducto.get(i).getDescuentoitem());
                    modPrecio = 0;

                    String temp[] = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(i, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    calculaTotal();
                    iniprod();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Reserves the number for a new transfer. If BusEstTransf accepts the last number, that header
     * is reused and updated; otherwise a header with the last number plus one is inserted.
     * Example: with last number 120, an accepted 120 is kept and a rejected one gives 121.
     */
    private void resTransfnum() {
        int num = DAOTransferencia.ultimoCod();
        if (DAOTransferencia.BusEstTransf(num)) {
            numtransf = num;
            cargaTranscab();
            transfcab.setCodigo(numtransf);
            DAOTransferencia.modTransfcab(transfcab);
            lbNumventa.setText(String.valueOf(numtransf));
        } else {
            numtransf = num + 1;
            cargaTranscab();
            transfcab.setCodigo(numtransf);
            DAOTransferencia.altaTransfcab(transfcab);
            lbNumventa.setText(String.valueOf(numtransf));
        }
    }

    /**
     * Acts only in new mode, where it marks the reserved header with tr_confirmado 3. In edit mode
     * the saved transfer is left as it is.
     */
    private void CancelaTrans(int numtrans) {
        if (OPERACION == 1) {
            try {
                DB.conecta();
                String sql = "update transfcab set tr_confirmado=3 where tr_nro=" + numtrans;
                DB.executeSqlPs(sql);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al cancelar venta");
                e.printStackTrace();
            }
        }
    }

    /**
     * Only confirms that the budget exists together with its client; no header values are copied
     * into the form.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from "
                    + "presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Appends the budget's lines to listaproducto and the grid and recomputes the totals after
     * each row. The unit description comes from a left join, so lines without a unit still load.
     */
    private void carDetallePresupuesto(int numpresuesto) {
        try {
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, "
                    + "pro_detalle, pro_vehiculo, und_descripcion from presupuestodet inner join productos on prd_codprod= pro_codori "
                    + "left join unidad on prd_unidadv=und_nro where prd_nro =" + numpresuesto;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("prd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                listaproducto.add(productodet);
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads a budget into a fresh transfer. If any line exceeds the destination stock, the user
     * may print the lines. The draft is then cancelled and the form restarted, so a budget short
     * of stock does not stay on screen.
     */
    public void recPresupuesto(int numpresupuesto) {
        CancelaTrans(numtransf);
        inicializar();
        if (carCabPresu(numpresupuesto)) {
            carDetallePresupuesto(numpresupuesto);
        }
        if (!isStock()) {
            DialogoAviso d = new DialogoAviso(this, true, "EXISTEN PRODUCTOS FALTANTES EN STOCK, IMPRIMIR?!!!");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                impNota();
            }
            CancelaTrans(numtransf);
            inicializar();
        }
    }

    /**
     * True when the total stock of each line's code in the destination deposit covers the line's
     * quantity. Short lines are collected in listaproductoModori. A lookup failure returns -1,
     * which counts as short.
     */
    private boolean isStock() {
        listaproductoModori = new ArrayList<>();
        boolean ok = true;
        for (VentadetVO ven : listaproducto) {
            if (datStockTotal(ven.getProducto().getCodorigen()) < ven.getCantidad()) {
                ok = false;
                listaproductoModori.add(ven);
            }
        }
        return ok;
    }

    /**
     * Prints the lines in pages of 17, with at most 10 pages; 40 lines give pages of 17, 17 and 6.
     * ind advances by 17 after each page.
     */
    private void impNota() {
        int numfact = 1;
        if (listaproducto.size() > 17) {
            numfact = 2;
        }
        if (listaproducto.size() > 34) {
            numfact = 3;
        }
        if (listaproducto.size() > 51) {
            numfact = 4;
        }
        if (listaproducto.size() > 68) {
            numfact = 5;
        }
        if (listaproducto.size() > 85) {
            numfact = 6;
        }
        if (listaproducto.size() > 102) {
            numfact = 7;
        }
        if (listaproducto.size() > 119) {
            numfact = 8;
        }
        if (listaproducto.size() > 136) {
            numfact = 9;
        }
        if (listaproducto.size() > 153) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            for (int pro = 0; (pro + ind < listaproducto.size()) && (pro < 17); pro++) {
                // omite productos con pro_imppro distinto de 0
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = listaproducto.get(ind + pro).getIva();
                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    totitem += listaproducto.get(ind + pro).getCantidad();
                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    String[] dat = new String[5];
                    dat[0] = listaproducto.get(ind + pro).getProducto().getCodorigen();
                    dat[1] = listaproducto.get(ind + pro).getProducto().getDetalle().trim();
                    dat[2] = ut.cambDecimal(listaproducto.get(ind + pro).getCantidad());
                    dat[3] = ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa());
                    dat[4] = ut.cambDecimal(listaproducto.get(ind + pro).getTotalitem());
                    lis.add(dat);
                }
            }
            // Header data for the report: company name, RECEPCION, number, origin, date and time,
            // destination, RECIBIDOS, user name, the page total twice, the unit count and the
            // machine name. User codes 1989 and 0 print PROGRAMADOR instead of a looked-up name.
            String[] datos = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "RECEPCION";
            datos[2] = lbNumventa.getText();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            datos[3] = cmbDeposito1.getItemAt(cmbDeposito1.getSelectedIndex()).toString();
            datos[5] = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
            datos[7] = "";
            datos[9] = "";
            datos[6] = "RECIBIDOS";
            if ((usuariov != 1989) && (usuariov != 0)) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.nombrePC();
            ImpNotadis is = new ImpNotadis();
            is.runReportGenericTransf(lis, datos);
            ind += 17;
        }
    }

    /**
     * Sums all lots of the code in DEPOSITODES. No rows give 0, and a failure gives -1.
     */
    private double datStockTotal(String cod) {
        double cantidad = 0;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where "
                    + "sto_codprod=? and sto_deposito = " + DEPOSITODES;
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                cantidad = cantidad + rs.getDouble("sto_cantidad");
            }
            return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reloads the origin combo with all non-deleted deposits as code - description. A positive cod
     * selects the matching entry, or the first one when none matches. cod 0 leaves the selection
     * to the combo model.
     */
    private void addItemDeposito1(int cod) {
        cmbDeposito1.removeAllItems();
        if (cod > 0) {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito1.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * The same for the destination combo.
     */
    private void addItemDeposito2(int cod) {
        cmbDeposito2.removeAllItems();
        if (cod > 0) {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito2.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito2.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito2.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    // verifica si existe el lote del producto en el deposito destino
    private boolean vStockDepdes(VentadetVO ven) {
        // True when the destination already has a depstock row for this code and exact lot. A
        // query error returns false after the error is shown.
        try {
            DB.conecta();
            String sql = "select sto_lote from depstock where sto_codprod=? and "
                    + "sto_lote=? "
                    + "and sto_deposito=" + DEPOSITODES;
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ven.getProducto().getCodorigen());
            DB.stmt.setString(2, ven.getStock().getLote());
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    private boolean actStockDestino(VentadetVO ven) {
        // Adds the line quantity to the matching lot in the destination, matched in upper case,
        // and sets its expiry. It then adds the quantity to pro_stock and writes the four prices.
        // Both updates share one connection with autocommit off, so they are committed together or
        // rolled back together.
        try {
            Connection con = Conexion.conectar();
            try {
                con.setAutoCommit(false);
                String sql = "update depstock set sto_cantidad = sto_cantidad + " + ven.getCantidad()
                        + ", sto_vencimiento = ? "
                        + "where upper(sto_codprod)=? "
                        + "and upper(sto_lote)=? "
                        + "and sto_deposito=" + DEPOSITODES;
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, ut.trim(ven.getStock().getFecha()));
                ps.setString(2, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
                ps.setString(3, ut.trim(ven.getStock().getLote()).toUpperCase());
                ps.executeUpdate();
                ps.close();
                sql = "update productos set pro_stock = pro_stock + " + ven.getCantidad() + ", "
                        + " pro_venta2 = " + ven.getProducto().getVenta2() + ", "
                        + " pro_venta1 = " + ven.getProducto().getVenta1() + ", "
                        + " pro_venta3 = " + ven.getProducto().getVenta3() + ", "
                        + " pro_venta4 = " + ven.getProducto().getVenta4() + " "
                        + " where upper(pro_codori)=?";
                ps = con.prepareStatement(sql);
                ps.setString(1, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
                ps.executeUpdate();
                ps.close();
                con.commit();
                return true;
            } catch (Exception ex) {
                // The rollback runs before the exception is rethrown to the outer catch, which
                // shows it and returns false.
                con.rollback();
                throw ex;
            } finally {
                con.close();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    private boolean actStockOrigen(VentadetVO ven) {
        try {
            DB.conecta();
            String sql = "update depstock set sto_cantidad = sto_cantidad - " + ven.getCantidad() + " "
                    + "where sto_codprod=? and "
                    + "sto_lote=? "
                    + "and sto_deposito=" + DEPOSITOORI;
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ven.getProducto().getCodorigen());
            DB.stmt.setString(2, ven.getStock().getLote());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    private boolean creStockDepdes(VentadetVO ven) {
        // Creates the destination lot: a new depstock row holding the line quantity, lot, expiry
        // and today's date. It then adds the quantity to pro_stock and writes venta2 and venta3.
        // The insert and the update use separate connections.
        try {
            //add new stock depstock
            DepstockVO sto = new DepstockVO();
            // The new code is the last code plus one, read just before the insert.
            sto.setCodigo(DAODepstock.ultCod() + 1);
            sto.setProducto(ven.getProducto());
            sto.getProducto().setStock(ven.getCantidad());
            sto.getProducto().setVencimiento(ven.getStock().getFecha());
            sto.setLote(ven.getStock().getLote());
            sto.setDeposito(DEPOSITODES);
            sto.setFecha(ut.fechaActual());
            altaStock(sto);
            String sql = "update productos set pro_stock = pro_stock + " + ven.getCantidad()
                    + ", pro_venta2=" + ven.getProducto().getVenta2()
                    + ", pro_venta3=" + ven.getProducto().getVenta3()
                    + " where upper(pro_codori)=?";
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return false;
        }
    }

    public static boolean altaStock(DepstockVO stock) {
        // Inserts one depstock row from the VO. Code and lot are stored trimmed and upper-cased,
        // the quantity comes from the product's stock field, and borrado comes from the VO. Any
        // failure returns false after a message.
        try {
            Connection con = Conexion.conectar();
            String alta = " insert into depstock(sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, "
                    + " sto_deposito, sto_borrado, sto_fecha)values(?,?,?,?,?,?,?,?)";
            PreparedStatement ps = con.prepareStatement(alta);
            ps.setInt(1, stock.getCodigo());
            ps.setString(2, stock.getProducto().getCodorigen().toUpperCase().trim());
            ps.setDouble(3, stock.getProducto().getStock());
            ps.setString(4, stock.getLote().trim().toUpperCase());
            ps.setString(5, stock.getProducto().getVencimiento());
            ps.setInt(6, stock.getDeposito());
            ps.setInt(7, stock.getBorrado());
            ps.setString(8, stock.getFecha());
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar stock de producto!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
