/*
 * Runs a modal Swing screen that records goods received at one depot from another and writes the
 * transfer to the database. Login calls inicializar, which fills the depot lists and reserves a
 * header number through resTransfnum. recVenta instead reloads a confirmed transfer for editing
 * and keeps its saved lines in listaproductoModori. Typed codes go through buscaProcodigo or
 * locProducto into the entry fields, btnAgregar turns them into a VentadetVO in listaproducto plus
 * a grid row, and calculaTotal redoes the totals after each change. Saving runs
 * confirmaTransferencia, which in edit mode first reverses the old quantities, then raises
 * destination stock for each line and inserts detail rows.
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

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB2;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The four interface methods are how other windows drive this dialog: Login starts a new transfer,
 * recVenta opens a saved one, buscaProductos and locProducto push a product code into the entry
 * row, and autorizacion stores a flag. Apart from the conf and par lookups in the field
 * initializers, nothing touches the database until Login or recVenta is called, because the
 * constructor only builds widgets.
 */
public class FormTransferenciaRecepcion extends JDialog implements InterfaceProductos, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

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
    private JLabel jLabel22;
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
    private JTextField txtPreciounit;
    private JTextField txtPrecredito;
    private JTextField txtPremayor;
    private JTextField txtPreminimo;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * Only read in buscaProductos, which does nothing while this is null or its code is empty;
     * after reading, that method clears the finder's code so the same pick is not taken twice.
     */
    private DlgBuscadorProducto buscaprod;

    /**
     * Builds the widgets and installs the eight-column grid model; the transfer itself starts
     * later, when Login calls inicializar. pn1, which holds cmbPrecio and its label, starts
     * hidden.
     */
    public FormTransferenciaRecepcion(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        pn1.setVisible(false);
    }

    /**
     * Lays every widget out on absolute pixel positions inside jPanel1 and jPanel3, wires each
     * event to the handler methods below, and sizes the dialog. Most widgets are created inside
     * the try that builds the date mask; the ones configured after it rely on that block having
     * run.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        cmbMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel29 = new JLabel();
        jLabel28 = new JLabel();
        jLabel2 = new JLabel();
        lbNumventa = new JLabel();
        jSeparator2 = new JSeparator();
        txtPreciounit = new JTextField();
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
        try {
            // Each # takes one digit, so txtFecha holds dd/MM/yyyy at fixed positions;
            // txtFechaFocusLost depends on the year starting at index 6 and the day and month
            // filling the first six characters.
            MaskFormatter mascara = new MaskFormatter("##/##/####");

            txtFecha = new JFormattedTextField(mascara);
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
            jLabel22 = new JLabel();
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

            // Closing the window is routed to formWindowClosing and salir, which ask for
            // confirmation and mark an unsaved new transfer cancelled; with the default operation
            // the dialog would vanish without either step.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setTitle("DISTRIBUIDORA DEMO");
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });

            jPanel1.setLayout(new AbsoluteLayout());

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // The item position is the currency index used throughout: calculaTotal leaves index 0
            // as stored, divides by ut.getDolar for 1, ut.getReal for 2, ut.getPeso for 3 and
            // ut.getEuro for 4, and ut.aCambio and ut.aGuarani receive the same index. inicializar
            // preselects it from conf.getPc_moneda().
            cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    cmbMonedaFocusGained(evt);
                }
            });
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 40, 105, 20));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new AbsoluteConstraints(10, 20, 50, 20));

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel29.setText("DEP. ORIGEN");
            jPanel1.add(jLabel29, new AbsoluteConstraints(140, 20, -1, -1));

            jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel28.setText("DEP. DESTINO");
            jPanel1.add(jLabel28, new AbsoluteConstraints(340, 20, 120, -1));

            jLabel2.setBackground(new java.awt.Color(51, 204, 0));
            jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText("NUMERO");
            jLabel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jLabel2.setOpaque(true);
            jPanel1.add(jLabel2, new AbsoluteConstraints(850, 10, 130, 20));

            lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
            lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 18));
            lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
            lbNumventa.setOpaque(true);
            jPanel1.add(lbNumventa, new AbsoluteConstraints(850, 30, 130, 30));
            jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 70, 1000, 10));

            // Locked until Enter in txtCantidad; the price fields unlock one by one as Enter moves
            // through quantity, unit price, base, minimum, wholesale and credit, ending on
            // btnAgregar.
            txtPreciounit.setEditable(false);
            txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
            txtPreciounit.setText("0,00");
            txtPreciounit.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtPreciounitFocusGained(evt);
                }

                public void focusLost(FocusEvent evt) {
                    txtPreciounitFocusLost(evt);
                }
            });
            txtPreciounit.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtPreciounitKeyPressed(evt);
                }

                public void keyTyped(KeyEvent evt) {
                    txtPreciounitKeyTyped(evt);
                }
            });
            jPanel1.add(txtPreciounit, new AbsoluteConstraints(880, 100, 110, 20));

            jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel13.setText("CODIGO DEL PRODUCTO");
            jPanel1.add(jLabel13, new AbsoluteConstraints(10, 70, -1, 20));

            // Filled from the product lookup and never typed into; carTablaprod takes the detail
            // from producto, not from this field.
            txtDescripcion.setEditable(false);
            jPanel1.add(txtDescripcion, new AbsoluteConstraints(280, 100, 200, 20));

            txtCodigo.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCodigo.setForeground(new java.awt.Color(1, 1, 1));
            txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
            txtCodigo.setOpaque(false);
            txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    txtCodigoFocusLost(evt);
                }
            });
            txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtCodigoKeyPressed(evt);
                }

                public void keyReleased(KeyEvent evt) {
                    txtCodigoKeyReleased(evt);
                }

                public void keyTyped(KeyEvent evt) {
                    txtCodigoKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodigo, new AbsoluteConstraints(10, 90, 170, 30));

            jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel19.setText("DESCRIPCION DEL PRODUCTO");
            jPanel1.add(jLabel19, new AbsoluteConstraints(280, 80, -1, -1));

            btnVerprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnVerprod.setText("F3 VER");
            btnVerprod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnVerprodActionPerformed(evt);
                }
            });
            btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnVerprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnVerprod, new AbsoluteConstraints(190, 100, 80, 20));

            jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel18.setText("T.  CANT.");
            jPanel1.add(jLabel18, new AbsoluteConstraints(790, 80, -1, -1));

            txtTotalpar.setEditable(false);
            txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
            txtTotalpar.setText("0,00");
            txtTotalpar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtTotalparFocusGained(evt);
                }
            });
            jPanel1.add(txtTotalpar, new AbsoluteConstraints(510, 140, 110, 20));

            jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel20.setText("MINIMO");
            jPanel1.add(jLabel20, new AbsoluteConstraints(130, 120, -1, -1));

            txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
            // Starts at 1,00 with a comma decimal, the form soloDecimales allows and lostCant
            // rewrites on focus changes.
            txtCantidad.setText("1,00");
            txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtCantidadFocusGained(evt);
                }

                public void focusLost(FocusEvent evt) {
                    txtCantidadFocusLost(evt);
                }
            });
            txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtCantidadKeyPressed(evt);
                }

                public void keyTyped(KeyEvent evt) {
                    txtCantidadKeyTyped(evt);
                }
            });
            jPanel1.add(txtCantidad, new AbsoluteConstraints(690, 100, 90, 20));

            jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel21.setText("FECHA DE EMISION");
            jPanel1.add(jLabel21, new AbsoluteConstraints(730, 20, -1, -1));

            btnAgregar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnAgregar.setText("F9 Agregar");
            // Stays disabled until a product lookup succeeds; btnAgregarFocusGained also enables
            // it whenever it receives focus, which is how the Enter chain from txtPrecredito
            // reaches it.
            btnAgregar.setEnabled(false);
            btnAgregar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnAgregarActionPerformed(evt);
                }
            });
            btnAgregar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    btnAgregarFocusGained(evt);
                }
            });
            btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnAgregarKeyPressed(evt);
                }
            });
            jPanel1.add(btnAgregar, new AbsoluteConstraints(640, 140, 100, 20));

            btnCancelarprod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnCancelarprod.setText("F6 Cancelar ");
            btnCancelarprod.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnCancelarprodActionPerformed(evt);
                }
            });
            btnCancelarprod.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnCancelarprodKeyPressed(evt);
                }
            });
            jPanel1.add(btnCancelarprod, new AbsoluteConstraints(880, 140, 110, 20));

            // Placeholder only; tablaPopular swaps in modelotabla with the real column names right
            // after construction.
            tableGrid.setModel(new DefaultTableModel(new Object [][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String [] { "Title 1", "Title 2", "Title 3", "Title 4" }));
            tableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tableGridKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tableGrid);

            jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 170, 990, 200));

            lbExenta.setBackground(new java.awt.Color(153, 204, 255));
            lbExenta.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
            lbExenta.setText("0");
            lbExenta.setOpaque(true);
            jPanel1.add(lbExenta, new AbsoluteConstraints(620, 390, 121, 20));

            lbIva5.setBackground(new java.awt.Color(153, 204, 255));
            lbIva5.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
            lbIva5.setText("0");
            lbIva5.setOpaque(true);
            jPanel1.add(lbIva5, new AbsoluteConstraints(750, 390, 121, 20));

            lbIva10.setBackground(new java.awt.Color(153, 204, 255));
            lbIva10.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
            lbIva10.setText("0");
            lbIva10.setOpaque(true);
            jPanel1.add(lbIva10, new AbsoluteConstraints(880, 390, 121, 20));

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel5.setText("SUB-TOTAL");
            jPanel1.add(jLabel5, new AbsoluteConstraints(760, 450, -1, 20));

            lbTotaliva.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaliva.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaliva.setText("0");
            lbTotaliva.setOpaque(true);
            jPanel1.add(lbTotaliva, new AbsoluteConstraints(880, 420, 121, 20));

            lbItems.setBackground(new java.awt.Color(153, 204, 255));
            lbItems.setFont(new java.awt.Font("Tahoma", 0, 14));
            lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
            lbItems.setText("0");
            lbItems.setOpaque(true);
            jPanel1.add(lbItems, new AbsoluteConstraints(460, 390, 121, 20));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel6.setText("ITEM(S)");
            jPanel1.add(jLabel6, new AbsoluteConstraints(390, 390, -1, 20));

            jPanel3.setBorder(BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new AbsoluteLayout());

            jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel24.setText("TOTAL PESO ARG.");
            jPanel3.add(jLabel24, new AbsoluteConstraints(210, 100, -1, -1));

            jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel25.setText("TOTAL EURO");
            jPanel3.add(jLabel25, new AbsoluteConstraints(210, 130, -1, -1));

            lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaleuro.setText("0,00");
            lbTotaleuro.setOpaque(true);
            jPanel3.add(lbTotaleuro, new AbsoluteConstraints(370, 130, 140, 20));

            lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotalpeso.setText("0,00");
            lbTotalpeso.setOpaque(true);
            jPanel3.add(lbTotalpeso, new AbsoluteConstraints(370, 100, 140, 20));

            lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
            lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotaldolar.setText("0,00");
            lbTotaldolar.setOpaque(true);
            jPanel3.add(lbTotaldolar, new AbsoluteConstraints(370, 40, 140, 20));

            jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel23.setText("TOTAL DOLAR");
            jPanel3.add(jLabel23, new AbsoluteConstraints(210, 40, -1, -1));

            lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
            lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
            lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotalreal.setText("0,00");
            lbTotalreal.setOpaque(true);
            jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));

            jLabel32.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            jLabel32.setText("TOTAL REAL");
            jPanel3.add(jLabel32, new AbsoluteConstraints(210, 70, -1, -1));

            jSeparator1.setOrientation(SwingConstants.VERTICAL);
            jPanel3.add(jSeparator1, new AbsoluteConstraints(190, 10, 20, 140));

            jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            jLabel8.setForeground(new java.awt.Color(255, 0, 0));
            jLabel8.setText("COTIZACIONES DEL DIA");
            jPanel3.add(jLabel8, new AbsoluteConstraints(10, 10, -1, -1));

            jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            jLabel9.setText("T O T A L E S");
            jPanel3.add(jLabel9, new AbsoluteConstraints(310, 10, -1, -1));

            jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
            jPanel3.add(jButton2, new AbsoluteConstraints(10, 40, 40, 20));

            jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
            jPanel3.add(jButton1, new AbsoluteConstraints(10, 100, 40, 20));

            jButton4.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
            jPanel3.add(jButton4, new AbsoluteConstraints(10, 70, 40, 20));

            jButton3.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            jPanel3.add(jButton3, new AbsoluteConstraints(10, 130, 40, 20));

            txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
            // The four rate labels start with placeholder text and are overwritten with
            // ut.getDolar, ut.getReal, ut.getPeso and ut.getEuro in inicializar and
            // inicializarEdicion.
            txtCdolar.setText("jLabel10");
            jPanel3.add(txtCdolar, new AbsoluteConstraints(70, 40, -1, -1));

            txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCreal.setForeground(new java.awt.Color(255, 0, 0));
            txtCreal.setText("jLabel11");
            jPanel3.add(txtCreal, new AbsoluteConstraints(70, 70, -1, -1));

            txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
            txtCpeso.setText("jLabel12");
            jPanel3.add(txtCpeso, new AbsoluteConstraints(70, 100, -1, -1));

            txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
            txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
            txtCeuro.setText("jLabel14");
            jPanel3.add(txtCeuro, new AbsoluteConstraints(70, 130, -1, -1));

            jPanel1.add(jPanel3, new AbsoluteConstraints(0, 420, 520, 160));
        }
        catch(Exception e) {

        }
        // Read-only by default; inicializar and inicializarEdicion make it editable only when
        // conf.getPc_fecventa() is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(730, 40, 110, -1));

        btnBorrar.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnBorrar.setText("F10 Eliminar");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBorrar, new AbsoluteConstraints(750, 140, 110, 20));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("LOTE");
        jPanel1.add(jLabel27, new AbsoluteConstraints(490, 80, -1, -1));

        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new AbsoluteConstraints(790, 100, 80, 20));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(520, 120, -1, -1));

        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));

        lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(760, 540, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new AbsoluteConstraints(760, 420, -1, 20));

        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14)); // NOI18N
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new AbsoluteConstraints(880, 450, 120, 20));

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel26.setText("TOTAL GUARANIES");
        jPanel1.add(jLabel26, new AbsoluteConstraints(760, 510, 200, -1));

        // Placeholder items; addItemDeposito1 refills this with "code - description" entries, and
        // cmbDeposito1FocusLost splits on " - " to get the code back.
        cmbDeposito1.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmbDeposito1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cmbDeposito1FocusLost(evt);
            }
        });
        cmbDeposito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDeposito1KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito1, new AbsoluteConstraints(140, 40, 160, -1));

        // Same placeholder scheme as cmbDeposito1, refilled by addItemDeposito2; the selected
        // destination also decides the cost markup applied in buscaProcodigo and locProducto.
        cmbDeposito2.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmbDeposito2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cmbDeposito2FocusLost(evt);
            }
        });
        cmbDeposito2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDeposito2KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito2, new AbsoluteConstraints(340, 40, 160, -1));

        txtLote.setHorizontalAlignment(SwingConstants.CENTER);
        txtLote.setText("0");
        txtLote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtLoteFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtLoteFocusLost(evt);
            }
        });
        txtLote.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtLoteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtLoteKeyTyped(evt);
            }
        });
        jPanel1.add(txtLote, new AbsoluteConstraints(490, 100, 70, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("VENCIMIENTO");
        jPanel1.add(jLabel31, new AbsoluteConstraints(570, 80, -1, -1));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("PRECIOS");

        // cmbPrecio lives in the hidden pn1 panel; its key handler is what ends a price change
        // started with a "/" code, and iniprod and buscaProcodigo put it back on index 1.
        cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[] { "PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO." }));
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });

        GroupLayout pn1Layout = new GroupLayout(pn1);
        pn1.setLayout(pn1Layout);
        pn1Layout.setHorizontalGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pn1Layout.createSequentialGroup()
                    .addGap(29, 29, 29)
                    .addGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel16)
                            .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(31, Short.MAX_VALUE))
                );
        pn1Layout.setVerticalGroup(pn1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, pn1Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel16)
                    .addGap(6, 6, 6)
                    .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

        jPanel1.add(pn1, new AbsoluteConstraints(540, 10, 170, 50));

        txtPremayor.setEditable(false);
        txtPremayor.setHorizontalAlignment(SwingConstants.CENTER);
        txtPremayor.setText("0,00");
        txtPremayor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtPremayorFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtPremayorFocusLost(evt);
            }
        });
        txtPremayor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPremayorKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtPremayorKeyTyped(evt);
            }
        });
        jPanel1.add(txtPremayor, new AbsoluteConstraints(250, 140, 110, 20));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel22.setText("P. COMPRA");
        jPanel1.add(jLabel22, new AbsoluteConstraints(880, 80, -1, -1));

        txtPrebase.setEditable(false);
        txtPrebase.setHorizontalAlignment(SwingConstants.CENTER);
        txtPrebase.setText("0,00");
        txtPrebase.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtPrebaseFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtPrebaseFocusLost(evt);
            }
        });
        txtPrebase.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPrebaseKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtPrebaseKeyTyped(evt);
            }
        });
        jPanel1.add(txtPrebase, new AbsoluteConstraints(10, 140, 110, 20));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("P. BASE");
        jPanel1.add(jLabel33, new AbsoluteConstraints(10, 120, -1, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("P. CREDITO");
        jPanel1.add(jLabel34, new AbsoluteConstraints(370, 120, -1, -1));

        txtPreminimo.setEditable(false);
        txtPreminimo.setHorizontalAlignment(SwingConstants.CENTER);
        txtPreminimo.setText("0,00");
        txtPreminimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtPreminimoFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtPreminimoFocusLost(evt);
            }
        });
        txtPreminimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPreminimoKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtPreminimoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPreminimo, new AbsoluteConstraints(130, 140, 110, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("P. MAYOR");
        jPanel1.add(jLabel35, new AbsoluteConstraints(250, 120, -1, -1));

        txtPrecredito.setEditable(false);
        txtPrecredito.setHorizontalAlignment(SwingConstants.CENTER);
        txtPrecredito.setText("0,00");
        txtPrecredito.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtPrecreditoFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtPrecreditoFocusLost(evt);
            }
        });
        txtPrecredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPrecreditoKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtPrecreditoKeyTyped(evt);
            }
        });
        jPanel1.add(txtPrecredito, new AbsoluteConstraints(370, 140, 110, 20));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("CANTIDAD");
        jPanel1.add(jLabel36, new AbsoluteConstraints(690, 80, -1, -1));

        // A ParseException here can only come from an invalid pattern; the mask gives the expiry
        // field the same dd/MM/yyyy layout as txtFecha, and carTablaprod keeps the value only when
        // ut.fechaCorrecta accepts it.
        try {
            jTextFieldFechavencimiento.setFormatterFactory(
            new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldFechavencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel1.add(jTextFieldFechavencimiento, new AbsoluteConstraints(570, 100, 110, -1));

        // These F-keys act only while the bottom panel itself has focus; in the fields and buttons
        // the same keys go through botonGen.
        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(250, 0, 98, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(130, 0, 110, -1));

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel2.add(btnGrabar, new AbsoluteConstraints(20, 0, 98, -1));

        // Its mnemonic 'c' gives a keyboard shortcut whose only action is to send focus to the
        // destination depot combo.
        btnClientefoc.setMnemonic('c');
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1012, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(639, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Centres a 1028 by 666 window: on a 1920 by 1080 screen the origin is (446, 207).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 1028) / 2, (screenSize.height - 666) / 2, 1028, 666);
    }// </editor-fold>

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    /**
     * Enter presses the focused button and the F-keys still work through botonGen; btnCancelar,
     * btnGrabar and btnAgregar follow the same pattern.
     */
    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }

        botonGen(evt);
    }

    /**
     * CancelaTrans marks the reserved number as status 3 only for a new transfer; inicializar then
     * clears the form and resTransfnum reserves a number again, so F8 starts over rather than
     * closing.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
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
     * Both combos are filled from the same depot query, so equal indexes mean the same depot;
     * saving needs at least one grid row and two different depots.
     */
    private void btnGrabarActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            if (cmbDeposito1.getSelectedIndex() != cmbDeposito2.getSelectedIndex()) {
                confirmaTransferencia();
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor Seleccionar deposito de origen distinto al de destino !!!");
            }
        }
        else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }

    private void btnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }

        botonGen(evt);
    }

    private void jPanel2KeyPressed(KeyEvent evt) {
        int key = evt.getKeyCode();
        switch(key) {
        case KeyEvent.VK_F5:
            btnGrabar.doClick();
            break;
        case KeyEvent.VK_F8:
            btnCancelar.doClick();
            break;
        case KeyEvent.VK_F11:
            btnSalir.doClick();
            break;
        }
    }

    /**
     * Enter walks the header fields in order: currency, then origin depot, whose Enter opens the
     * code field.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbDeposito1.requestFocus();
        }

        botonGen(evt);
    }

    /**
     * Focus is placed on txtCodigo before the modal list opens, so it is there when the list
     * closes; the list is opened with this dialog as owner and mode 0.
     */
    private void btnVerprodActionPerformed(ActionEvent evt) {
        txtCodigo.requestFocus();
        FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
        f.show();
    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * The first character picks the action: "+", "-" and "*" go to aumentaDisminuye to change the
     * selected line, "/" goes to cambPrecio, and anything else is a product code for
     * buscaProcodigo. For example "+2" adds 2 units to the selected row, while "ABC1" is looked up
     * as a product.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Upper-casing comes first so "sxt" in any case is removed too, wherever it appears in
            // the code.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            String valor = "";
            // The empty check keeps substring(0, 1) from failing; an empty code falls through to
            // buscaProcodigo, which ignores it.
            if (!txtCodigo.getText().equals("")) {
                valor = txtCodigo.getText().substring(0, 1);
            }

            if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                buscaProcodigo();
            }
            else if (!valor.equals("/")) {
                aumentaDisminuye();
            }
            else {
                cambPrecio();
            }
        }

        // Down arrow moves into the grid only when it has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {
            tableGrid.requestFocus();
        }

        botonGen(evt);
    }

    /**
     * Enter in the date unlocks product entry, the same as Enter in either depot combo.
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
     * Calling lostCant on entry as well as on exit keeps txtTotalpar in step with the quantity and
     * unit price shown.
     */
    private void txtCantidadFocusGained(FocusEvent evt) {
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }

    private void txtTotalparFocusGained(FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * Enter makes the unit price editable and moves there, the first step of the chain that ends
     * on btnAgregar.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPreciounit.setEditable(true);
            txtPreciounit.requestFocus();
        }

        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {

    }

    /**
     * modPrecio is 1 only between cambPrecio and actPrecio: then Enter stores the edited price on
     * the selected line, otherwise Enter adds the current product.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            }
            else {
                actPrecio();
            }
        }

        botonGen(evt);
    }

    /**
     * Adds the entry row as a line, merging with an existing line of the same code and lot: the
     * old quantity is carried into carTablaprod, and the old list entry and grid row are removed.
     * For example, a line with 2 units of lot A plus a new entry of 3 units of lot A leaves one
     * line of 5 at the end of the grid.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        if (productoOk()) {
            double cant = 0;
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                // The quantity is read before remove, because the index ya no longer points at
                // this line afterwards.
                cant = listaproducto.get(ya).getCantidad();
            }

            // Only the grid row with the same code and lot goes, so other lots stay listed.
            if (ya >= 0) {
                listaproducto.remove(ya);
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    if (cod.equals(txtCodigo.getText().trim().trim()) && String.valueOf(tableGrid.getValueAt(i, 3)).trim().equalsIgnoreCase(txtLote.getText().trim())) {
                        modelotabla.removeRow(i);
                        break;
                    }
                }
            }

            // carTablaprod appends to both listaproducto and the grid, then resets the entry row
            // through iniprod.
            carTablaprod(cant);
            try {
                // Selects and scrolls to the last row, the line just added; with an empty grid row
                // is -1 and the ignored exception skips this.
                int row = tableGrid.getRowCount() - 1;
                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            }
            catch(Exception exception) {

            }
        }
    }

    private void btnCancelarprodActionPerformed(ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }

        botonGen(evt);
    }

    /**
     * Removes the selected line in a new transfer: the grid row's code in column 0 is matched
     * against listaproducto, the last match wins, and a ProAlteracionVO records the code and
     * quantity before removal. With no selection r is -1, getValueAt fails and the catch asks for
     * a row; in edit mode (OPERACION 2) nothing happens.
     */
    private void btnBorrarActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }

                ProAlteracionVO proalt = new ProAlteracionVO();
                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                listproalterado.add(proalt);
                listaproducto.remove(i);
                modelotabla.removeRow(r);
                // calculaTotal recomputes from listaproducto, so it has to follow the list
                // removal.
                calculaTotal();
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
            }
        }
        else if (OPERACION == 2) {
        }
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void btnVerprodKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter goes back to the code field and is consumed, so JTable's own Enter action of moving
     * the selection down does not run.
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
     * Once the code starts with "+", "-" or "/", only decimal keystrokes are accepted for the rest
     * of it; "*" is not in this list.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {
        if (!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/"))) {
            ut.soloDecimales(evt);
        }
    }

    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {

    }

    /**
     * Changing currency rebuilds every grid row from listaproducto through camOperaion, since the
     * stored amounts are kept after ut.aGuarani and only the display is converted.
     */
    private void cmbMonedaActionPerformed(ActionEvent evt) {
        camOperaion();
    }

    /**
     * Expands a two-digit year and then checks the date strictly. For "05/03/24  " the text from
     * index 6 trims to "24", becomes 2024, and the field is set to "05/03/2024"; anything that
     * still fails parsing is replaced by ut.fechaActual() after a warning.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        // Strict parsing rejects dates such as 31/02/2024 instead of rolling them into March.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void btnClientefocActionPerformed(ActionEvent evt) {
        cmbDeposito2.requestFocus();
    }

    /**
     * ut.maxLeng is given a limit of 15 characters for the lot.
     */
    private void txtLoteKeyTyped(KeyEvent evt) {
        ut.maxLeng(evt, txtLote.getText(), 15);
    }

    private void txtLoteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldFechavencimiento.requestFocus();
        }
    }

    private void txtLoteFocusGained(FocusEvent evt) {
        txtLote.selectAll();
    }

    /**
     * An empty lot becomes "0", the value iniprod also uses; yaAgregado matches lots by text, so
     * "" and "0" would otherwise count as different lots.
     */
    private void txtLoteFocusLost(FocusEvent evt) {
        if (txtLote.getText().length() == 0) {
            txtLote.setText("0");
        }
    }

    private void cmbDeposito2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    /**
     * Sets DEPOSITODES from the leading number of the "code - description" item, e.g. an item "3 -
     * ..." gives 3. The header's destination, vStockDepdes, actStockDestino, creStockDepdes,
     * datStockTotal and acStoct all use this value, not the combo.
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
     * DEPOSITOORI is set the same way; it is the depot canDeposito checks when aumentaDisminuye
     * raises a quantity, and the origin code saved in the header.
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

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPrebase.setEditable(true);
            txtPrebase.requestFocus();
        }

        botonGen(evt);
    }

    /**
     * An empty price becomes 0,00; otherwise the text is parsed with ut.cambNumero and reformatted
     * with ut.cambDecimal, the same round trip used by the other price fields.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        if (txtPreciounit.getText().length() == 0) {
            txtPreciounit.setText("0,00");
        }
        else {
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }
    }

    private void txtPremayorFocusLost(FocusEvent evt) {
        if (txtPremayor.getText().length() == 0) {
            txtPremayor.setText("0,00");
        }
        else {
            txtPremayor.setText(ut.cambDecimal(ut.cambNumero(txtPremayor.getText())));
        }
    }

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

    private void txtPrebaseFocusLost(FocusEvent evt) {
        if (txtPrebase.getText().length() == 0) {
            txtPrebase.setText("0,00");
        }
        else {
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

    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtPreminimoFocusGained(FocusEvent evt) {
        txtPreminimo.selectAll();
    }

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
     * Last step of the Enter chain: focus on btnAgregar enables it through btnAgregarFocusGained,
     * and Enter there adds the line.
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
     * Standalone launch with no owner: Login is never called, so inicializar does not run and no
     * number is reserved. Closing the window runs the formWindowClosing listener added in
     * initComponents first, then this one exits the JVM.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormTransferenciaRecepcion d = new FormTransferenciaRecepcion(null, true);
                d.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

    /**
     * Grid model shown by tableGrid. Rows are added together with listaproducto entries, but
     * handlers match a row to its entry by the product code in column 0, not by position.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Lines of the transfer being built, with prices stored after ut.aGuarani; calculaTotal sums
     * them and confirmaTransferencia writes them as detail rows.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * In edit mode, the lines as carOriginal loaded them, which acStoct subtracts before the
     * rewrite; yaAgregadoOriginal reads original quantities from it, and isStock replaces it with
     * the lines short of stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    /**
     * Collects a ProAlteracionVO for each line removed by btnBorrar or reduced by modificaVenta.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    /**
     * Product found by the last lookup; iniprod sets it to null, and carTablaprod reads its
     * detail, unit, IVA and vehicle fields.
     */
    private ProductosVO producto;
    private TransferenciaVO transfcab;
    private utGen ut = new utGen();
    /**
     * Cost and the four sale prices from the last lookup: precio1 fills txtPreminimo, precio2
     * txtPrebase, precio3 txtPremayor and precio4 txtPrecredito.
     */
    private double compra = 0;
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Totals recomputed from listaproducto by calculaTotal; cargaTranscab copies them into the
     * header.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double intmensual = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * 1 for a new transfer (inicializar), 2 while editing a saved one (recVenta); it decides
     * whether CancelaTrans writes, whether btnBorrar removes, whether yaAgregadoOriginal looks at
     * the originals and whether confirmaTransferencia runs anular first.
     */
    private int OPERACION;
    private int clienteMod;
    /**
     * Depot codes taken from the combo text, not combo indexes; the stock queries concatenate them
     * into their SQL.
     */
    private int DEPOSITODES = 0;
    private int DEPOSITOORI = 0;
    private boolean autorizacion = false;
    /**
     * Read once when the dialog is created; the code uses its depot, company, currency, date-edit
     * and stock-check settings.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * 1 while a "/" price change is waiting for Enter in cmbPrecio, 0 otherwise.
     */
    private int modPrecio = 0;
    /**
     * Transfer number in use: reserved by resTransfnum for a new transfer or set by recVenta for
     * an edit; the header, the detail rows and the cancellation all use it.
     */
    private int numtransf;
    /**
     * Provides the company name printed by impNota.
     */
    ParametroVO par = DAOParametro.busca();
    private NtoLetras n = new NtoLetras();
    private InteresVO inte;
    private UsuarioVO usua;

    /**
     * Starts a blank new transfer: fills both depot lists, shows the rates from ut, clears the
     * lines and grid, sets OPERACION to 1 and zeroes the totals, then reserves a number.
     * resTransfnum runs last so the header it writes carries the cleared totals and the date just
     * put in txtFecha.
     */
    public void inicializar() {
        // The destination starts on the configured depot; the origin list gets code 0, so no depot
        // is matched and the list opens on its first entry.
        DEPOSITODES = conf.getPc_deposito();
        addItemDeposito1(0);
        addItemDeposito2(DEPOSITODES);
        inte = DAOInteres.buscaInt();
        // Only when conf.getPc_empresa() is 28 can the destination be changed by hand; otherwise
        // it stays on the configured depot.
        if (conf.getPc_empresa() == 28) {
            cmbDeposito2.setEnabled(true);
        }
        else {
            cmbDeposito2.setEnabled(false);
        }

        modPrecio = 0;
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // Shows last number plus one for now; resTransfnum at the end sets the label to the number
        // actually reserved.
        lbNumventa.setText(String.valueOf(DAOTransferencia.ultimoCod() + 1));
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproducto);
        listproalterado.removeAll(listaproducto);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        // i-- then i++ leaves i at 0, so row 0 is removed until the model is empty.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // With no DAOTargeta record 1 the dialog is disposed; a missing DAOBanco record 1 only
        // warns.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }

        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        }
        else {
            txtFecha.setEditable(false);
        }

        resTransfnum();
    }

    /**
     * Installs modelotabla with eight columns: code, detail, quantity, lot, purchase price, base
     * price, wholesale price and total, the order carTablaprod and camOperaion fill. Auto-resize
     * is off, so the 1,300 pixels of preferred width scroll inside the 990-pixel pane.
     */
    private void tablaPopular() {
        tableGrid.setModel(modelotabla);
        String[] temp = new String[8];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANTIDAD";
        temp[3] = "N° LOTE";
        temp[4] = "P. COMPRA";
        temp[5] = "P. BASE";
        temp[6] = "P. MAYOR";
        temp[7] = "TOTAL";

        // A null data vector gives an empty model with these headers.
        modelotabla.setDataVector(null, temp);
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(150);
        // One left-aligned renderer is shared by all eight columns, so numbers show left-aligned
        // too.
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
     * Asks first; on OK the reserved number is marked cancelled (new transfers only, see
     * CancelaTrans) and the dialog is disposed.
     */
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Transferencia?");
        dia.show();
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            try {
                CancelaTrans(numtransf);
                dispose();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(Character.isDigit(c) || c == KeyEvent.VK_BACK_SPACE || c == 'r' || c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Takes the code chosen in buscaprod, loads the product and fills only the cost, converted to
     * the display currency, and the description. The quantity is set to 0,00, so productoOk
     * rejects Add until a quantity is typed. An unknown code offers to open AbmProducto for the
     * logged-in user.
     */
    @Override
    public void buscaProductos(String codigo) {
        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    compra = producto.getCostototal();
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(compra, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
                else {
                    int x = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.YES_OPTION) {
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true, usua);
                        pro.show();
                    }
                    else {
                        txtCodigo.requestFocus();
                        txtCodigo.selectAll();
                    }
                }
            }
        }
    }

    /**
     * Keeps only digits, comma, backspace and delete; anything else beeps and is consumed. "1,5"
     * can be typed, "1.5" cannot.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == ',' || Character.isDigit(c) || c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Needs a code and a quantity above zero; a missing code also resets the entry row. For
     * example quantity "0,00" shows a message and puts focus back on txtCantidad.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {
            if (txtCantidad.getText().equals("") || !(ut.cambNumero(txtCantidad.getText()) > 0)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        }
        else {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }

        return resp;
    }

    /**
     * Index of the line with the same code and lot, compared trimmed and upper-case; the last
     * match wins, and -1 means none.
     */
    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase()) && venta.getStock().getLote().trim().toUpperCase().equals(txtLote.getText().trim().toUpperCase())) {
                resp = i;
            }
        }

        return resp;
    }

    /**
     * Only for edits: this is the quantity the original transfer had for the same code and lot. If
     * the code is not among the originals, it returns 0.
     */
    private double yaAgregadoOriginal() {
        if (OPERACION == 2) {
            if (listaproductoModori != null && listaproductoModori.size() > 0) {
                int resp = -1;
                for (int i = 0; i < listaproductoModori.size(); i++) {
                    VentadetVO venta = listaproductoModori.get(i);
                    if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase()) && venta.getStock().getLote().trim().toUpperCase().equals(txtLote.getText().trim().toUpperCase())) {
                        resp = i;
                    }
                }

                return resp >= 0 ? listaproductoModori.get(resp).getCantidad() : 0;
            }
            else {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    /**
     * Resets only the entry row: fields, locks and producto. The lines and the grid are untouched.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        txtLote.setText("0");
        jTextFieldFechavencimiento.setValue("");
        // Index 1 is PRECIO BASE.
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtPremayor.setEditable(false);
        txtPremayor.setText("0,00");
        txtPreminimo.setEditable(false);
        txtPreminimo.setText("0,00");
        txtPrecredito.setEditable(false);
        txtPrecredito.setText("0,00");
        txtPrebase.setText("0,00");
        txtPrebase.setEditable(false);
        txtTotalpar.setText("0,00");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Sums listaproducto into the total, exempt base, both tax shares and the unit count, then
     * shows them in the chosen currency. Example: lines of 11,000 at 10%, 21,000 at 5% and 5,000
     * exempt give total 37,000, iva10 1,000, iva5 1,000, totaliva 2,000 and ivae 5,000.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        intmensual = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total = total + venta.getTotalitem();
            int iva = venta.getIva();
            if (iva == 0) {
                // Exempt lines carry no tax, so their whole amount is summed as exempt. The 10%
                // share is total/11 (11000 gives 1000) and the 5% share is total/21.
                ivae = ivae + venta.getTotalitem();
            }

            if (iva == 5) {
                iva5 = iva5 + (venta.getTotalitem() / 21);
                // Only this item's share is added, so totaliva equals iva5 plus iva10.
                totaliva = totaliva + (venta.getTotalitem() / 21);
            }

            if (iva == 10) {
                iva10 = iva10 + (venta.getTotalitem() / 11);
                totaliva = totaliva + (venta.getTotalitem() / 11);
            }

            // item adds quantities, not lines: lines of 3 and 4,5 show 7,5 items.
            item = item + venta.getCantidad();
        }

        // Only the tax labels follow the currency combo here; an index outside 0 to 4 leaves them
        // unchanged.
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

        // descuento is zeroed at the top and not changed afterwards, so total ends equal to
        // totalsdsc.
        totalsdsc = total;
        total -= descuento;
        lbItems.setText(ut.cambDecimal(item));
        // The subtotal follows the currency combo; lbTotalguarani shows the stored total and the
        // four foreign labels divide it by each rate, whatever the combo says.
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Shared F-key map called from most key handlers: F3 product list, F5 save, F6 clear entry, F8
     * cancel, F9 add, F10 remove, F11 exit. Handlers run their own Enter logic first, then this.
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
     * Clears the form for loading a saved transfer. Unlike inicializar it leaves OPERACION, the
     * depots and numtransf alone and reserves no number; recVenta sets those after calling it.
     */
    public void inicializarEdicion() {
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // All three lists are emptied here, including the originals, before carOriginal refills
        // them.
        listaproducto.removeAll(listaproducto);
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
        }
        else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }

        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        }
        else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a fresh header from the screen and the last calculaTotal run: number, entry date,
     * load date and time, user, totals, the item count parsed back from lbItems, and the two depot
     * codes. The header is only built here; callers decide whether to insert or update it.
     */
    private void cargaTranscab() {
        transfcab = new TransferenciaVO();
        if (OPERACION == 1) {
            transfcab.setCodigo(numtransf);
        }
        else if (OPERACION == 2) {
            transfcab.setCodigo(numtransf);
        }

        transfcab.setFecha(txtFecha.getText());
        transfcab.setFechacarga(ut.dataString(ut.getDate()));
        transfcab.setHora(ut.getHora());
        transfcab.setUsuario(usuariov);
        transfcab.setDescuento(descuento);
        transfcab.setTotal(total);
        transfcab.setTotalitem(ut.cambNumero(lbItems.getText()));
        transfcab.setTotalivaexe(ivae);
        transfcab.setTotaliva5(iva5);
        transfcab.setTotaliva10(iva10);
        transfcab.setTotaliva(totaliva);
        transfcab.setDepsalida(DEPOSITOORI);
        transfcab.setDepentrada(DEPOSITODES);
        transfcab.setTr_responsable(new EmpleadoVO());
    }

    public void lPago(double totalventa, int usuario, int numventa, int cliente, int operacion) {

    }

    /**
     * Saves the transfer as confirmed (tr_confirmado 1, type 1). For an edit, anular first deletes
     * the saved lines and subtracts their quantities before the header is rewritten. Each line
     * then either raises an existing destination stock row for its code and lot or creates one,
     * and is inserted as a detail row under numtransf. Only the destination depot's stock changes
     * here.
     */
    public void confirmaTransferencia() {
        cargaTranscab();
        transfcab.setTr_confirmado(1);
        transfcab.setTiptransferencia(1);
        if (OPERACION == 1) {
            DAOTransferencia.modTransfcab(transfcab);
        }
        else if (OPERACION == 2) {
            anular();
            DAOTransferencia.modTransfcab(transfcab);
        }

        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO ven = listaproducto.get(i);
            if (vStockDepdes(ven)) {
                if (actStockDestino(ven)) {
                }
            }
            else {
                if (creStockDepdes(ven)) {
                }
            }

            // The detail row number is set to numtransf, so lines loaded from another source with
            // their own number still land under this transfer.
            ven.setCodigo(numtransf);
            DAOTransferencia.altaDetTransf(ven);
        }

        JOptionPane.showMessageDialog(null, "Recepcion confirmada!!!");
        // inicializar returns to a new transfer with OPERACION 1 and reserves the next number.
        inicializar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
            inicializar(); // the main window opens the screen with Login only
        }
    }

    /**
     * Fills the entry row for a code pushed in from another window, the same way a direct hit in
     * buscaProcodigo does, except that focus always goes to the quantity.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                compra = producto.getCostototal();
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The destination depot is read from the combo text rather than from DEPOSITODES.
                String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                String[] cod = temp.split(" - ");
                // destination deposit 3 gets a 30% markup on the cost
                if (Integer.parseInt(cod[0]) == 3) {
                    compra = ut.calculaPor(compra, 30) + compra;
                }

                // Each price is shown through ut.aCambio with the currency index; carTablaprod
                // converts the text back with ut.aGuarani when the line is added.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(compra, cmbMoneda.getSelectedIndex())));
                txtPreminimo.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                txtPremayor.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
                txtPrebase.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtPrecredito.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The unit description shown in txtTcantidad is later copied into the line by
                // carTablaprod.
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            }
            else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Reads every stock row of the product in depot 1 and returns a lot: rows without an expiry
     * set "0", and dias 0 marks that no dated lot has been taken yet. When conf.getPc_cstock() is
     * 0 only rows with stock of zero or more count; other values consider every row. Errors show a
     * message and return null.
     */
    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            // The depot number is written straight into the SQL; only the product code is a bound
            // parameter.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where sto_codprod=? and sto_deposito=" + 1;
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            ResultSet rs = DB.stmt.executeQuery();
            List<DepstockVO> lisstock = new ArrayList<>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                // A NULL expiry becomes "", so the length checks below treat the row as undated.
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                }
                else {
                    sto.getProducto().setVencimiento("");
                }

                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }

            // picks the lot that expires soonest
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                if (conf.getPc_cstock() == 0) {
                    if (sto.getProducto().getStock() >= 0) {
                        if (sto.getProducto().getVencimiento().length() != 0) {
                            if (dias == 0) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                            else {
                                if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                }
                            }
                        }
                        else {
                            lote = "0";
                        }
                    }
                }
                else {
                    if (sto.getProducto().getVencimiento().length() != 0) {
                        if (dias == 0) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                        else {
                            if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        }
                    }
                    else {
                        lote = "0";
                    }
                }
            }

            return lote;
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Sums the quantity for the product in the given depot. The lot is taken from stoc.
     * Returns 0 on error.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            double deptotal = 0;
            DB.conecta();
            // Code and lot are trimmed and compared upper-case, so "ab1" matches "AB1". With no
            // rows SUM gives NULL, which getDouble reads as 0.
            String SQL = "select sum(sto_cantidad) as suma from depstock where upper(sto_codprod)=? and sto_deposito=" + stoc.getDeposito() + " and upper(sto_lote) =?";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
            DB.stmt.setString(2, ut.trim(stoc.getLote()).toUpperCase());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                deptotal = rs.getDouble("suma");
            }

            return deptotal;
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * CancelaTrans runs while OPERACION still holds the old value, so a number reserved for a new
     * transfer is released before switching to edit mode. Lines and originals load only when
     * carCab finds a confirmed header.
     */
    @Override
    public void recVenta(int numventa) {
        CancelaTrans(numtransf);
        inicializarEdicion();
        OPERACION = 2;
        numtransf = numventa;
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }
    }

    /**
     * Loads the header of a confirmed transfer through DB2 and sets both combos and both depot
     * codes from it; returns false with a message when the number is not found or on error.
     */
    private boolean carCab(int numventa) {
        try {
            DB2.conecta();
            // Only rows with tr_confirmado = 1 qualify, so a number marked 3 by CancelaTrans
            // cannot be reopened here.
            String SQL = "select tr_nro, tr_fecha, tr_hora, tr_deporigen, tr_depdestino, tr_total, tr_usuario from transfcab  where tr_confirmado = 1 and tr_nro =" + numventa + " limit 1";
            DB2.executeSQLQuery(SQL);
            if (DB2.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB2.resultset.getInt("tr_nro")));
                addItemDeposito1(DB2.resultset.getInt("tr_deporigen"));
                addItemDeposito2(DB2.resultset.getInt("tr_depdestino"));
                DEPOSITOORI = DB2.resultset.getInt("tr_deporigen");
                DEPOSITODES = DB2.resultset.getInt("tr_depdestino");
                tipoventamodi = 0;
            }
            else {
                JOptionPane.showMessageDialog(null, "Transferencia no recuperada !!!");
                return false;
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tansferencia cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally {
            DB2.desconecta();
        }

        return true;
    }

    /**
     * Rebuilds listaproducto and the grid from the saved non-deleted detail rows, with the product
     * detail from the left join. The stored price is also divided by each rate into the four
     * foreign price fields of the line.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select * from transfdet left join productos on pro_codori = trd_codprod where trd_nro =" + numventa +
                            " and trd_borrado=0";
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
                // The lot is kept on the line's DepstockVO, where yaAgregado, vStockDepdes and
                // actStockDestino read it.
                productodet.getStock().setLote(DB.resultset.getString("trd_lote"));
                listaproducto.add(productodet);

                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                }
                else {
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
                // Totals and the entry row are reset after each row, so the last pass leaves them
                // current.
                calculaTotal();
                iniprod();
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * True only when DAOTargeta finds record 1 with a positive code; inicializar disposes the
     * dialog otherwise.
     */
    private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar == null || tar.getCodigo() <= 0) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Same check for DAOBanco record 1; a missing bank only produces a warning.
     */
    private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban == null || ban.getCodigo() <= 0) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Recomputes the selected line as price times quantity minus its discount and moves its row to
     * the end of the grid, then totals and resets the entry row. A missing selection ends in the
     * catch with a prompt.
     */
    private void agregaDescuento() {
        if (modelotabla.getRowCount() > 0) {
            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                String[] temp = new String[9];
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
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                tableGrid.requestFocus();
            }
        }
    }

    /**
     * Looks the code up directly; if that fails and the code is longer than five characters,
     * treats it as a scale barcode. A hit fills the prices, description and unit, enables Add and
     * sets quantity 1,00. Nothing found clears the code with a message.
     */
    private void buscaProcodigo() {
        boolean b = true;
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                compra = producto.getCostototal();
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                String[] cod = temp.split(" - ");
                if (Integer.parseInt(cod[0]) == 3) {
                    compra = ut.calculaPor(compra, 30) + compra;
                }

                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(compra, cmbMoneda.getSelectedIndex())));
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
                // A non-zero getPerecedero sends the user to the lot first, so lot and expiry are
                // filled before the quantity.
                if (producto.getPerecedero() == 0) {
                    txtCantidad.requestFocus();
                }
                else {
                    txtLote.requestFocus();
                }

                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                cmbPrecio.setSelectedIndex(1);
            }
            else {
                String enteros = "";
                String decimales = "";
                String cantidadTexto = "";
                String codigoProducto = "";
                // scale barcode: product code in positions 2-7, quantity after it
                if (txtCodigo.getText().length() > 5) {
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    if (producto != null && producto.getCodigo() > 0) {
                        codigoProducto = txtCodigo.getText().substring(2, 7);
                        compra = producto.getCostototal();
                        precio1 = producto.getVenta1();
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        String temp = cmbDeposito2.getItemAt(cmbDeposito2.getSelectedIndex()).toString();
                        String[] cod = temp.split(" - ");
                        if (Integer.parseInt(cod[0]) == 3) {
                            compra = ut.calculaPor(compra, 30) + compra;
                        }

                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(compra, cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());
                        UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());
                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        if (txtCodigo.getText().substring(0, 2).equals("20")) {
                            enteros = txtCodigo.getText().substring(7, 9);
                            decimales = txtCodigo.getText().substring(9, 12);
                            cantidadTexto = enteros + "," + decimales;
                        }
                        else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                            enteros = txtCodigo.getText().substring(7, 12);
                            cantidadTexto = enteros;
                        }

                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(cantidadTexto)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // The field is cut to the five-character product code so the added line
                        // carries that code, not the barcode.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        cmbPrecio.setSelectedIndex(1);
                    }
                    else {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
            }

            if (!b) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Applies a "+", "-" or "*" command from the code field to the selected line and moves its row
     * to the end of the grid. "+" checks stock when conf.getPc_cstock() is 0: the new quantity may
     * not exceed the lot's stock in the origin depot plus its original quantity. With 4 on the
     * line, 10 in stock and no original, "+5" gives 9 and "+7" is refused.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    // The stock check is against the origin depot, DEPOSITOORI, for the line's
                    // lot.
                    sto.setDeposito(DEPOSITOORI);
                    sto.setLote(listaproducto.get(i).getStock().getLote());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    // The number after the sign, e.g. "+2,5" gives 2,5.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        if (conf.getPc_cstock() == 0) {
                            if (valor + cant <= cnt + yaAgregadoOriginal()) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                            }
                            else {
                                JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                                ok = false;
                            }
                        }
                        else {
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        }
                    }

                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The quantity must stay above zero: with 4 on the line, "-3" leaves 1 but
                        // "-4" is refused.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        }
                        else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }

                    // "*" sets a new unit price typed in the display currency, converted back by
                    // ut.aGuarani before it is stored.
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                    }

                    // The row is rebuilt only when the command passed; a refused command leaves
                    // the list and the grid as they were.
                    if (ok) {
                        String[] temp = new String[9];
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
                }
                catch(Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    /**
     * Appends a reversing line for the selected entry: same code, price and discount with the
     * quantity negated, so its total is the negative of the original's. Example: 3 units at 1,000
     * add a line of -3 totalling -3,000 less the discount.
     */
    private void eliModificacion() {
        int i = 0;
        int r = tableGrid.getSelectedRow();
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
        // The line number comes from lbNumventa.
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
        vennuevo.setTotalitem(vennuevo.getPrecioventa() * vennuevo.getCantidad() - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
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
     * Runs acStoct only when the shown number is positive.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            acStoct();
        }
        else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar tansferencia!!!");
        }
    }

    /**
     * Finds the highest non-deleted payment number for the shown record, subtracts one and marks
     * that payment deleted; for a highest number of 5 it marks payment 4.
     */
    private boolean aPagoventa() {
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                codigo--;
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally {
            DB.desconecta();
        }

        return true;
    }

    /**
     * Marks the credit rows of the shown record for clienteMod as deleted, reads the balance of
     * credit row codigo and lowers the client's cli_sal by it. codigo is the highest row number,
     * one less when tipoventa is 2 or 3. For example a client balance of 500,000 and a credit
     * balance of 200,000 leave 300,000.
     */
    private void aVentacre() {
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo--;
                }
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_cliente=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }

        double valorcre = 0;
        double deucli = 0;
        try {
            DB.conecta();
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                valorcre = DB.resultset.getDouble("venc_saldo");
            }
            else {
                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "select cli_sal from clientes where cli_cedula=" + clienteMod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                deucli = DB.resultset.getDouble("cli_sal");
            }
            else {
                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Reverses a saved transfer before it is rewritten: deletes all its detail rows, then for each
     * original line subtracts the quantity from that lot in the destination depot and from the
     * product's overall stock. Each statement reports its own error and the loop goes on.
     */
    private void acStoct() {
        try {
            DB.conecta();
            // The number comes from the header confirmaTransferencia has just built from
            // numtransf; "1=1" does not change which rows match.
            String SQL = "delete from transfdet where trd_nro=" + transfcab.getCodigo() + " and 1=1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
            e.printStackTrace();
        }

        for (VentadetVO det : listaproductoModori) {
            try {
                DB.conecta();
                // The subtraction targets DEPOSITODES, where the quantities were received.
                String SQL = "update depstock set sto_cantidad = sto_cantidad - (?) where sto_codprod=? and sto_lote=? and sto_deposito =" + DEPOSITODES;
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.setString(3, det.getStock().getLote());
                DB.stmt.executeUpdate();
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }

            try {
                DB.conecta();
                // pro_stock is the product's overall figure, so it is lowered along with the depot
                // row.
                String SQL = "update productos set pro_stock = pro_stock - (?) where pro_codori =? ";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the first stock row for the code and lot in the destination depot; -1 means not found
     * or an error.
     */
    private double datStock(String cod, String lote) {
        double cantidad = 0;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_lote=? and sto_deposito = " + DEPOSITODES + " limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setString(2, lote);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("sto_cantidad");
            }
            else {
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }

            return cantidad;
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads pro_stock for one product; -1 means not found or an error.
     */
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
            }
            else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }

        return cantidad;
    }

    /**
     * Reads the same detail rows as carDetalle into separate objects in listaproductoModori, so
     * later edits to listaproducto leave the originals intact for acStoct and yaAgregadoOriginal.
     */
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            String sql = "select * from transfdet left join productos on pro_codori = trd_codprod where trd_nro =" + numventa +
                            " and trd_borrado=0";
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
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * For a "-" command, appends a negative line for the selected product instead of editing it,
     * provided the sum of that code's quantities across all lines exceeds the amount. Example:
     * lines of 5 and 2 total 7, so "-3" adds a -3 line and "-7" is refused. Each reduction is also
     * logged in listproalterado.
     */
    private void modificaVenta() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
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
                                cantreal = cantreal + ven.getCantidad();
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
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        }
                        else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }

                    if (ok) {
                        String[] temp = new String[9];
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
                }
                catch(Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }

    /**
     * Normalizes the quantity text and sets txtTotalpar to quantity times unit price, e.g. 2,5
     * times a unit price of 1000 gives 2500. The loop then walks the product's DAOTipoCantidad
     * entries from the last down to index 1, using each whose quantity is at most the current
     * amount. An empty quantity is reset to 1,00 and the total recomputed with it.
     */
    private void lostCant() {
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    cantidad = lista.get(i - 1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = (ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)");
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - (subunidades * cantsobra)));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    cant = subunidades;
                }
            }
        }
        else {
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
        }
    }

    /**
     * Redraws the grid from listaproducto in the selected currency: purchase price, the stored
     * base and wholesale prices and the line total all go through ut.aCambio, and a line without
     * stock data shows an empty lot. The amounts in listaproducto stay as they are.
     */
    private void camOperaion() {
        // Same i--, i++ idiom as in inicializar: row 0 is removed until none is left.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }

        for (VentadetVO det : listaproducto) {
            String[] temp = new String[8];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = det.getStock() != null ? det.getStock().getLote() : "";
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getProducto().getVenta2(), cmbMoneda.getSelectedIndex()));
            temp[6] = ut.cambDecimal(ut.aCambio(det.getProducto().getVenta3(), cmbMoneda.getSelectedIndex()));
            temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
            modelotabla.addRow(temp);
        }

        calculaTotal();
    }

    /**
     * Turns the entry row into a line: prices are taken from the fields and converted with
     * ut.aGuarani, the quantity is the typed amount plus the carried-over cant, and the total is
     * price times quantity. Example: 3 typed, 2 carried and a price of 1000 give 5 units and 5000.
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
        double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        // The entered cost and four prices ride on the line's own ProductosVO, from where
        // actStockDestino or creStockDepdes write them to productos.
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
        // The expiry is kept only when ut.fechaCorrecta accepts the field; otherwise "" is stored,
        // and actStockDestino writes that as the lot's expiry.
        if (ut.fechaCorrecta(jTextFieldFechavencimiento.getText())) {
            productodet.getProducto().setVencimiento(jTextFieldFechavencimiento.getText());
        }
        else {
            productodet.getProducto().setVencimiento("");
        }
        listaproducto.add(productodet);
        String[] temp = new String[8];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtLote.getText();
        temp[4] = txtPreciounit.getText();
        temp[5] = txtPrebase.getText();
        temp[6] = txtPremayor.getText();
        // The grid shows the field texts as typed, except the total, which is converted from the
        // stored amount.
        temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Starts a price change for the selected line: modPrecio becomes 1, the code field is replaced
     * by the line's code so buscaProcodigo reloads its product, code and quantity are locked, and
     * focus goes to cmbPrecio, where Enter calls actPrecio.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    if (producto != null && producto.getCodigo() > 0) {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getCostototal()));
                        cmbPrecio.setSelectedIndex(1);
                        cmbPrecio.requestFocus();
                    }
                }
                catch(Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Applies the unit price field to the selected line: converted with ut.aGuarani, total
     * recomputed as price times quantity minus discount, modPrecio reset to 0 and the row moved to
     * the end of the grid. The length check on txtCodigo sees the product code cambPrecio put
     * there.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    double valor = ut.cambNumero(txtPreciounit.getText());
                    valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    modPrecio = 0;
                    String[] temp = new String[9];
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
                catch(Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
            else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Reserves a header number. If DAOTransferencia.BusEstTransf accepts the last number, that
     * header is reused and overwritten; otherwise the next number gets a new header. Example: with
     * 41 as the last number, the form uses 41 in the first case and 42 in the second; either way
     * lbNumventa shows it.
     */
    private void resTransfnum() {
        int num = DAOTransferencia.ultimoCod();
        if (DAOTransferencia.BusEstTransf(num)) {
            numtransf = num;
            cargaTranscab();
            transfcab.setCodigo(numtransf);
            DAOTransferencia.modTransfcab(transfcab);
            lbNumventa.setText(String.valueOf(numtransf));
        }
        else {
            numtransf = num + 1;
            cargaTranscab();
            transfcab.setCodigo(numtransf);
            DAOTransferencia.altaTransfcab(transfcab);
            lbNumventa.setText(String.valueOf(numtransf));
        }
    }

    /**
     * Marks the header with tr_confirmado 3, only for new transfers; a saved transfer being edited
     * is never touched here. confirmaTransferencia writes 1 and carCab loads only 1, so a number
     * marked 3 does not come back through recVenta.
     */
    private void CancelaTrans(int numtrans) {
        if (OPERACION == 1) {
            try {
                DB.conecta();
                String sql = "update transfcab set tr_confirmado=3 where tr_nro=" + numtrans;
                DB.executeSqlPs(sql);
                DB.stmt.executeUpdate();
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Error al cancelar venta");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the presupuesto header exists with a matching client row, false with a
     * message otherwise or on error.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                return true;
            }
            else {
                JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
                return false;
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Appends each presupuesto line to listaproducto and the grid, with unit description, discount
     * and vehicle from the joins; the inner join to productos drops lines whose product is
     * missing.
     */
    private void carDetallePresupuesto(int numpresuesto) {
        try {
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion from presupuestodet inner join productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro where prd_nro =" + numpresuesto;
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

                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                }
                else {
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
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Starts a new transfer, loads a presupuesto's lines into it and then checks destination
     * stock. If any line is short, it offers to print the lines and then cancels and resets, so a
     * short presupuesto is not left in the form. A header not found leaves the list empty, which
     * isStock reports as enough stock.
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
     * Compares each line's quantity with the total of all its lots in the destination depot and
     * collects the short lines in a new listaproductoModori. An error makes datStockTotal return
     * -1, which is below any positive quantity, so that line counts as short.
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
     * Prints the lines in notes of up to 17: 40 lines give three notes with 17, 17 and 6 slots.
     * The thresholds stop at ten notes. Lines whose product has a non-zero getPro_imppro take a
     * slot but are not printed.
     */
    private void impNota() {
        // one printed note per 17 items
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
            // ind is the first line of the current note; pro runs over at most 17 lines from
            // there.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < 17; pro++) {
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
                    totitem = totitem + listaproducto.get(ind + pro).getCantidad();
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    String[] dat = { listaproducto.get(ind + pro).getProducto().getCodorigen(),
                            listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                            ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                            ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),
                            ut.cambDecimal(listaproducto.get(ind + pro).getTotalitem()) };
                    lis.add(dat);
                }
            }

            // Header fields for the report: company, label, number, origin, date and time,
            // destination, the fixed "RECIBIDOS" text, user name, totals and the PC name.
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
            // User 1989 and user 0 print as "PROGRAMADOR"; any other user is looked up by code.
            if (usuariov != 1989 && usuariov != 0) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            }
            else {
                datos[8] = "PROGRAMADOR";
            }
            // Slots 10 and 12 both carry the note total through ut.redondeo.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.nombrePC();
            ImpNotadis is = new ImpNotadis();
            is.runReportGenericTransf(lis, datos);
            ind = ind + 17;
        }
    }

    /**
     * Adds sto_cantidad over every lot of the code in the destination depot; -1 on error.
     */
    private double datStockTotal(String cod) {
        double cantidad = 0;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_deposito = " + DEPOSITODES;
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                cantidad = cantidad + rs.getDouble("sto_cantidad");
            }

            return cantidad;
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Refills the origin combo with every non-deleted depot as "code - description" and selects
     * the one whose code equals cod; if none matches, index 0 is selected. cod 0 skips the search,
     * and the first entry stays selected, as the combo model selects its first added item.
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
        }
        else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito1.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Same as addItemDeposito1, for the destination combo.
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
        }
        else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito2.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * True when the destination depot already has a row for this code and lot;
     * confirmaTransferencia then updates that row instead of creating one.
     */
    private boolean vStockDepdes(VentadetVO ven) {
        try {
            DB.conecta();
            String sql = "select sto_lote from depstock where sto_codprod=? and sto_lote=? and sto_deposito=" + DEPOSITODES;
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ven.getProducto().getCodorigen());
            DB.stmt.setString(2, ven.getStock().getLote());
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                return true;
            }
            else {
                return false;
            }
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return false;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Adds the line's quantity to its lot in the destination depot and overwrites that row's
     * purchase price and expiry, then on the same connection sets the product's cost, raises
     * pro_stock and replaces all four sale prices. Code and lot are trimmed and compared
     * upper-case.
     */
    private boolean actStockDestino(VentadetVO ven) {
        try {
            DB.conecta();
            String sql = "update depstock set sto_cantidad = sto_cantidad + ?, sto_precompra = ?, sto_vencimiento = ? where upper(sto_codprod)=? and upper(sto_lote)=? and sto_deposito=" + DEPOSITODES;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, ven.getCantidad());
            DB.stmt.setDouble(2, ven.getPrecioventa());
            // The expiry is taken from the line's product expiry, set by carTablaprod.
            DB.stmt.setString(3, ut.trim(ven.getProducto().getVencimiento()));
            DB.stmt.setString(4, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
            DB.stmt.setString(5, ut.trim(ven.getStock().getLote()).toUpperCase());
            DB.stmt.executeUpdate();
            sql = "update productos set  pro_coststo = ?, pro_stock = pro_stock + ?,  pro_venta2 = ?,  pro_venta1 = ?,  pro_venta3 = ?,  pro_venta4 = ?  where upper(pro_codori)=?";
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, ven.getPrecioventa());
            DB.stmt.setDouble(2, ven.getCantidad());
            DB.stmt.setDouble(3, ven.getProducto().getVenta2());
            DB.stmt.setDouble(4, ven.getProducto().getVenta1());
            DB.stmt.setDouble(5, ven.getProducto().getVenta3());
            DB.stmt.setDouble(6, ven.getProducto().getVenta4());
            DB.stmt.setString(7, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
            DB.stmt.executeUpdate();
            return true;
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Subtracts the line's quantity from its lot in the origin depot.
     */
    private boolean actStockOrigen(VentadetVO ven) {
        try {
            DB.conecta();
            String sql = "update depstock set sto_cantidad = sto_cantidad - ? where sto_codprod=? and sto_lote=? and sto_deposito=" + DEPOSITOORI;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, ven.getCantidad());
            DB.stmt.setString(2, ven.getProducto().getCodorigen());
            DB.stmt.setString(3, ven.getStock().getLote());
            DB.stmt.executeUpdate();
            return true;
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Creates the destination stock row for a code and lot not yet there, numbered one past
     * DAODepstock.ultCod(), with the line's quantity and today's date, then updates the product's
     * cost, stock and prices. The line's own ProductosVO is passed in, so setStock also changes
     * the line's product.
     */
    private boolean creStockDepdes(VentadetVO ven) {
        try {
            DepstockVO sto = new DepstockVO();
            sto.setCodigo(DAODepstock.ultCod() + 1);
            sto.setProducto(ven.getProducto());
            sto.getProducto().setStock(ven.getCantidad());
            sto.setLote(ven.getStock().getLote());
            sto.setDeposito(DEPOSITODES);
            sto.setFecha(ut.fechaActual());
            DAODepstock.alta(sto);
            // Unlike actStockDestino, this update sets only pro_venta2 and pro_venta3 of the four
            // prices.
            String sql = "update productos set  pro_coststo = ?, pro_stock = pro_stock + ?, pro_venta2=?, pro_venta3=? where upper(pro_codori)=?";
            DB.conecta();
            try {
                DB.executeSqlPs(sql);
                DB.stmt.setDouble(1, ven.getPrecioventa());
                DB.stmt.setDouble(2, ven.getCantidad());
                DB.stmt.setDouble(3, ven.getProducto().getVenta2());
                DB.stmt.setDouble(4, ven.getProducto().getVenta3());
                DB.stmt.setString(5, ut.trim(ven.getProducto().getCodorigen()).toUpperCase());
                DB.stmt.executeUpdate();
            }
            finally {
                DB.desconecta();
            }
            return true;
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return false;
        }
    }
}
