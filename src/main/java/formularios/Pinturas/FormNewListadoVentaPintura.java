package formularios.Pinturas;

import Controler.DAOClasificacion_pintura;
import Controler.DAOCliente_pintura;
import Controler.DAOCotizacion;
import Controler.DAOEmpleado_Pintura;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;

import Model.Clasificacion_pinturaVO;
import Model.Cliente_pinturaVO;
import Model.Empleado_PinturaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

/**
 * Implements InterfaceClientes and InterfaceSeguridad; Login from the latter sets usuario, which
 * gates the double-click collection flow and is written on annulments, expenses and income rows
 * created from this dialog.
 */
public class FormNewListadoVentaPintura extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    public static int actualizar = 0;
    private int codigoIngreso;
    private int codigooperacion = 0;
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * Static so that permisosusuario can disable it without an instance; every initComponents
     * assigns a new button here, so a later call reaches only the button of the dialog built last.
     */
    public static javax.swing.JButton btnliquidarcredito;
    private javax.swing.JButton btnpagare;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JComboBox<String> cmbCategoria;
    /**
     * Items are read by index: busCuota maps index 1 (CONTADO) to vep_tipo 0 and index 2 (CREDITO)
     * to vep_tipo 1, and index 1 also makes the property and key handlers recompute the cash
     * total.
     */
    public static javax.swing.JComboBox cmbTIPO;
    public static javax.swing.JComboBox<String> cmbTipoDeGasto;
    private javax.swing.JComboBox<String> cmbVendedor;
    /**
     * Selects the currency of the combined profit: index 0 converts to dollars and index 1 to
     * guaranies; it is static because the static cotizacion method reads it.
     */
    private static javax.swing.JComboBox combo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox<String> jCimpresion;
    private javax.swing.JComboBox jComboBoxMoneda1;
    private javax.swing.JComboBox<String> jCtipocliente;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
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
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JComboBox<String> jcestado;
    private javax.swing.JComboBox<String> jcfiltrobuscar;
    /**
     * When ticked, guardar also records an expense in each currency it settles and links that
     * expense code to the matching income row; when clear, the income row is linked to 0.
     */
    public static javax.swing.JCheckBox jcgasto;
    /**
     * Names the currency of txtTotalgananciA; cotizacion rewrites it only when the exchange rate
     * is above zero.
     */
    public static javax.swing.JLabel label;
    private javax.swing.JLabel lbCantclientes5;
    private javax.swing.JLabel lbCantclientes6;
    private javax.swing.JLabel lbCantclientes7;
    private javax.swing.JLabel lbCantclientes8;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tabla_cab;
    private javax.swing.JLabel txtCantidadDolar;
    private javax.swing.JLabel txtCantidadGuaranies;
    /**
     * Static, so the static buscaCliente(String, String) can write into the name and code fields
     * without an instance; they belong to the dialog whose initComponents ran last.
     */
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraGuaranies;
    /**
     * Exchange rate typed by the user; cotizacion treats a value of zero or less as no conversion
     * and shows the guarani net profit alone.
     */
    private static javax.swing.JTextField txtCotizacion;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JLabel txtGananciaBrutaDolar;
    private javax.swing.JLabel txtGananciaBrutaGuaranies;
    /**
     * Static because cotizacion reads it; recuperarGastosHVn writes it as formatted text, which
     * cotizacion parses back with ut.cambNumero.
     */
    private static javax.swing.JLabel txtGananciaNeta;
    private static javax.swing.JLabel txtGananciaUs;
    private javax.swing.JLabel txtGastoOperativo;
    private javax.swing.JLabel txtGastoOperativoHVn;
    private javax.swing.JLabel txtGastoOperativoHVnUs;
    private javax.swing.JLabel txtGastoOperativoUs;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtTotalGasto;
    private javax.swing.JLabel txtTotalGastoUS;
    /**
     * Result of cotizacion: guarani and dollar net profit combined into the currency named by
     * label.
     */
    public static javax.swing.JTextField txtTotalgananciA;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaGuaranies;
    private javax.swing.JTextField txtobs;
    private javax.swing.JTextField txtobservacion;
    private javax.swing.JLabel txtsaldogs;
    /**
     * Creates new form FormNewListadoVentaPintura
     */
    public FormNewListadoVentaPintura(java.awt.Frame parent, boolean modal) {
        // The constructor only builds and prepares the widgets; the sales, expenses and totals are
        // first loaded by formWindowOpened when the dialog opens, unless the cobrarventa field is
        // non-zero.
        super(parent, modal);
        initComponents();
        // The client filter starts off: the code field and the search button stay disabled until
        // chkCliente is ticked, and busCuota ignores the code while the box is clear.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        // tabPopular must run before anything reads tabla_cab by column, because it replaces the
        // empty placeholder model with modelo and hides columns 7, 9 and 16.
        tabPopular();
        tablePopulaDetalle();
        // Loads the expense types into cmbTipoDeGasto and preselects the entry whose tg_codigo is
        // 40; when no entry has that code the first one stays selected.
        carTipogasto(40);
        // Sizes the dialog to the usable screen area, replacing the fixed size and centred
        // position set at the end of initComponents.
        setBounds(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        // Both filters are filled with their neutral first entry selected, so busCuota adds no
        // category or seller condition until the user chooses one.
        addItemClasificacion(0);
        cargarVendedor(0);
    }

    /**
     * Fills code and name directly, with no database lookup and no reload; the list reflects the
     * chosen client only after the next BUSCAR.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCodCliente.setText(codigo);
        txtCliNombre.setText(nombre);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel17 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla_cab = new javax.swing.JTable();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jButtonBuscar = new javax.swing.JButton();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jPanel2 = new javax.swing.JPanel();
        txtCantidadDolar = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtGananciaBrutaDolar = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbCantclientes5 = new javax.swing.JLabel();
        lbCantclientes6 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbCantclientes7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbCantclientes8 = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txtGastoOperativoUs = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        txtGastoOperativoHVnUs = new javax.swing.JLabel();
        txtGananciaUs = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtTotalGastoUS = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        txtCantidadGuaranies = new javax.swing.JLabel();
        txtVentaGuaranies = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtCompraGuaranies = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        txtGananciaBrutaGuaranies = new javax.swing.JLabel();
        txtsaldogs = new javax.swing.JLabel();
        txtGastoOperativo = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        txtGastoOperativoHVn = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        txtTotalGasto = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        txtGananciaNeta = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        label = new javax.swing.JLabel();
        txtTotalgananciA = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtCotizacion = new javax.swing.JTextField();
        combo = new javax.swing.JComboBox<>();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        txtobservacion = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        btnliquidarcredito = new javax.swing.JButton();
        jcgasto = new javax.swing.JCheckBox();
        jPanel7 = new javax.swing.JPanel();
        jCimpresion = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        btnpagare = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        btnImprimir1 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jPanel8 = new javax.swing.JPanel();
        jLabel26 = new javax.swing.JLabel();
        jComboBoxMoneda1 = new javax.swing.JComboBox<>();
        jLabel27 = new javax.swing.JLabel();
        cmbTIPO = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        jcestado = new javax.swing.JComboBox<>();
        jCtipocliente = new javax.swing.JComboBox<>();
        jcfiltrobuscar = new javax.swing.JComboBox<>();
        txtobs = new javax.swing.JTextField();
        cmbCategoria = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        jLabel17.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(153, 0, 0));
        jLabel17.setPreferredSize(new java.awt.Dimension(120, 30));

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INFORME - VENTAS POR PINTURAS");
        // windowOpened runs the first load and windowClosed clears the ticks in modelo; dispose
        // from SALIR also ends in windowClosed, so the ticks are cleared on both paths.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });

        tabla_cab.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model with four rows and no columns; the constructor replaces it with modelo
        // through tabPopular before any data is shown.
        tabla_cab.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        // A single click loads the detail of the selected sale; a double click may also open the
        // collection dialog for the sale's client.
        tabla_cab.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla_cabMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tabla_cabMouseEntered(evt);
            }
        });
        // JTable fires a property change when a cell editor is installed or removed, so ticking a
        // SELECCIONAR checkbox reaches tabla_cabPropertyChange and refreshes the amount to pay.
        tabla_cab.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tabla_cabPropertyChange(evt);
            }
        });
        // Key presses handle the F1 and F2 tick shortcuts; key releases reload the detail grid
        // after the selection has moved with the arrow keys.
        tabla_cab.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla_cabKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tabla_cabKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla_cab);

        txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The text "0" means no client: txtCodClienteKeyPressed treats empty or "0" as missing,
        // and chkClienteActionPerformed resets the field to it.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        jButtonBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        // Both dates default to today; formWindowOpened then moves DESDE back to the first day of
        // the current month unless the cobrarventa field is set.
        txtDesdeFecha.setDate(new java.util.Date());
        txtDesdeFecha.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        txtHastaFecha.setDate(new java.util.Date());
        txtHastaFecha.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "DOLARES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadDolar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 60, 19));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel1.setText("TOT. VENTA");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 130, 10));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel2.setText("CANTIDAD");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 60, 10));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel3.setText("TOT. COMPRA");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 130, 10));

        txtCompraDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtCompraDolar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCompraDolar.setOpaque(true);
        jPanel2.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 130, 19));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel5.setText("TOT. GANANCIA BRUTA");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 130, 10));

        txtGananciaBrutaDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaBrutaDolar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGananciaBrutaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaBrutaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaBrutaDolar.setOpaque(true);
        jPanel2.add(txtGananciaBrutaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 130, 19));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCantclientes5.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes5.setOpaque(true);
        jPanel3.add(lbCantclientes5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes6.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes6.setOpaque(true);
        jPanel3.add(lbCantclientes6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setText("TOT. VENTA");
        jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel6.setText("CANTIDAD");
        jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel7.setText("TOT. COMPRA");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes7.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes7.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes7.setOpaque(true);
        jPanel3.add(lbCantclientes7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel8.setText("TOT. GANANCIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes8.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes8.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes8.setOpaque(true);
        jPanel3.add(lbCantclientes8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

        txtVentaDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtVentaDolar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaDolar.setOpaque(true);
        jPanel2.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 130, 19));

        jLabel29.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel29.setText("TOTAL GASTO OPERATIVO");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 20, 130, 10));

        txtGastoOperativoUs.setBackground(new java.awt.Color(204, 204, 204));
        txtGastoOperativoUs.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGastoOperativoUs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGastoOperativoUs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGastoOperativoUs.setOpaque(true);
        jPanel2.add(txtGastoOperativoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 30, 120, 19));

        jLabel30.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel30.setText("TOTAL GASTO OPERATIVO HVN");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 150, 10));

        txtGastoOperativoHVnUs.setBackground(new java.awt.Color(204, 204, 204));
        txtGastoOperativoHVnUs.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGastoOperativoHVnUs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGastoOperativoHVnUs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGastoOperativoHVnUs.setOpaque(true);
        jPanel2.add(txtGastoOperativoHVnUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 80, 150, 19));

        txtGananciaUs.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaUs.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGananciaUs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaUs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaUs.setOpaque(true);
        jPanel2.add(txtGananciaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 80, 150, 19));

        jLabel34.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel34.setText("TOTAL GANANCIA US");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 60, 150, 10));

        jLabel35.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel35.setText("TOTAL GASTO");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, -1, -1));

        txtTotalGastoUS.setBackground(new java.awt.Color(204, 204, 204));
        txtTotalGastoUS.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtTotalGastoUS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotalGastoUS.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtTotalGastoUS.setOpaque(true);
        jPanel2.add(txtTotalGastoUS, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 80, 120, 20));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11))); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 105, 60, 19));

        txtVentaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtVentaGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 32, 130, 19));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 20, 130, 10));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 60, 10));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel11.setText("SALDO");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 55, 100, 20));

        txtCompraGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtCompraGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCompraGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCompraGuaranies.setOpaque(true);
        jPanel4.add(txtCompraGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(159, 32, 120, 19));

        jLabel12.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel12.setText("TOT GASTO OPERATIVO");
        jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(427, 20, 120, 10));

        txtGananciaBrutaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaBrutaGuaranies.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGananciaBrutaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaBrutaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaBrutaGuaranies.setOpaque(true);
        jPanel4.add(txtGananciaBrutaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(297, 32, 120, 19));

        txtsaldogs.setBackground(new java.awt.Color(204, 204, 204));
        txtsaldogs.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtsaldogs.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtsaldogs.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtsaldogs.setOpaque(true);
        jPanel4.add(txtsaldogs, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 75, 110, 19));

        txtGastoOperativo.setBackground(new java.awt.Color(204, 204, 204));
        txtGastoOperativo.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGastoOperativo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGastoOperativo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGastoOperativo.setOpaque(true);
        jPanel4.add(txtGastoOperativo, new org.netbeans.lib.awtextra.AbsoluteConstraints(429, 32, 110, 19));

        jLabel20.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel20.setText("TOT. COMPRA");
        jPanel4.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(159, 20, 130, 10));

        jLabel21.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel21.setText("TOT. GANANCIA  BRUTA");
        jPanel4.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 20, 120, 10));

        jLabel22.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel22.setText("TOT GASTO OPERATIVO HVN");
        jPanel4.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 140, 20));

        txtGastoOperativoHVn.setBackground(new java.awt.Color(204, 204, 204));
        txtGastoOperativoHVn.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGastoOperativoHVn.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGastoOperativoHVn.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGastoOperativoHVn.setOpaque(true);
        jPanel4.add(txtGastoOperativoHVn, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 140, 19));

        jLabel23.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel23.setText("TOTAL GASTO");
        jPanel4.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 55, 100, 20));

        txtTotalGasto.setBackground(new java.awt.Color(204, 204, 204));
        txtTotalGasto.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtTotalGasto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotalGasto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtTotalGasto.setOpaque(true);
        jPanel4.add(txtTotalGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 75, 120, 19));

        jLabel28.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel28.setText("GANANCIA NETA");
        jPanel4.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 55, 100, 20));

        txtGananciaNeta.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaNeta.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtGananciaNeta.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaNeta.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaNeta.setOpaque(true);
        jPanel4.add(txtGananciaNeta, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 75, 120, 19));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 28, -1, -1));

        label.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        label.setText("DOLARES");
        // Starts as DOLARES although combo starts on index 1 (guaranies); cotizacion makes it
        // match the combo once a positive rate is applied.
        jPanel4.add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 105, -1, 20));

        txtTotalgananciA.setEditable(false);
        txtTotalgananciA.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtTotalgananciA.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel4.add(txtTotalgananciA, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 105, 121, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel31.setText("TOTAL GANANCIA");
        jPanel4.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 95, 121, -1));

        jLabel33.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel33.setText("COTIZACION");
        jPanel4.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 95, 90, 10));

        txtCotizacion.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // The rate field starts with this text; cotizacion parses it through ut.cambNumero and
        // converts only when the parsed rate is above zero.
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel4.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 105, 90, -1));

        combo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        combo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CAMBIAR A DOLARES", "CAMBIAR A GUARANIES" }));
        // Selected before the listeners below are attached, so choosing the default does not call
        // cotizacion during construction.
        combo.setSelectedIndex(1);
        combo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboItemStateChanged(evt);
            }
        });
        combo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboActionPerformed(evt);
            }
        });
        jPanel4.add(combo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 105, -1, -1));

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model; tablePopulaDetalle installs modelodetalle with the ten detail columns
        // in the constructor.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla);

        jLabel24.setText("HASTA");

        jLabel25.setText("DESDE");

        txtobservacion.setEditable(false);
        txtobservacion.setBackground(new java.awt.Color(204, 255, 204));
        txtobservacion.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("CREDITO"));
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel18.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel18.setText("MONTO PAGAR");
        jPanel6.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 27, 111, -1));

        jTextField1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Read-only display of the amount to pay for the ticked pending credit rows, written by
        // actualizarTotal; the black disabled text colour keeps the figure readable while the
        // field is disabled.
        jTextField1.setEnabled(false);
        jPanel6.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 47, 150, 30));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jPanel6.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 110, 150, -1));

        btnliquidarcredito.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnliquidarcredito.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_efectivo.png"))); // NOI18N
        btnliquidarcredito.setText("PAGAR");
        btnliquidarcredito.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnliquidarcredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnliquidarcreditoActionPerformed(evt);
            }
        });
        jPanel6.add(btnliquidarcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 190, 150, 40));

        jcgasto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jcgasto.setText("GENERAR GASTO");
        jPanel6.add(jcgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 84, 140, 18));

        // Index 0 (TICKET) prints a receipt to the configured receipt printer through imprimir;
        // index 1 (NOTA), the default, goes through impresionNota.
        jCimpresion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TICKET", "NOTA" }));
        jCimpresion.setSelectedIndex(1);
        jCimpresion.setPreferredSize(new java.awt.Dimension(120, 30));
        jPanel7.add(jCimpresion);

        jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("REIMPRIMIR");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton1.setPreferredSize(new java.awt.Dimension(120, 30));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton1);

        btnpagare.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnpagare.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        btnpagare.setText("PAGARE");
        btnpagare.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnpagare.setPreferredSize(new java.awt.Dimension(120, 30));
        btnpagare.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnpagareActionPerformed(evt);
            }
        });
        jPanel7.add(btnpagare);

        jButton2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1 - copia.png"))); // NOI18N
        jButton2.setText("ANULAR");
        jButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton2.setPreferredSize(new java.awt.Dimension(120, 30));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton2);

        btnImprimir1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png"))); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnImprimir1.setPreferredSize(new java.awt.Dimension(120, 30));
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel7.add(btnImprimir1);

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnSalir.setPreferredSize(new java.awt.Dimension(120, 30));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel7.add(btnSalir);

        jPanel8.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        jLabel26.setText("MONEDA");
        jPanel8.add(jLabel26);

        jComboBoxMoneda1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jComboBoxMoneda1.setPreferredSize(new java.awt.Dimension(100, 20));
        jComboBoxMoneda1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxMoneda1ItemStateChanged(evt);
            }
        });
        jPanel8.add(jComboBoxMoneda1);

        jLabel27.setText("TIPO V.");
        jPanel8.add(jLabel27);

        cmbTIPO.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CONTADO", "CREDITO" }));
        cmbTIPO.setPreferredSize(new java.awt.Dimension(100, 19));
        // Each selection change runs busCuota; JComboBox fires one ItemEvent for the item
        // deselected and one for the item selected, so the query runs twice for every change.
        cmbTIPO.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTIPOItemStateChanged(evt);
            }
        });
        cmbTIPO.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbTIPOFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTIPOFocusLost(evt);
            }
        });
        cmbTIPO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTIPOActionPerformed(evt);
            }
        });
        cmbTIPO.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTIPOKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cmbTIPOKeyReleased(evt);
            }
        });
        jPanel8.add(cmbTIPO);

        jLabel19.setText("ESTADO");
        jPanel8.add(jLabel19);

        // PENDIENTE keeps credit sales with vep_pagadocredito 0 and PAGADO keeps sales with
        // vep_pagadocredito 1; changing this combo does not reload, the user has to press BUSCAR.
        jcestado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "PAGADO" }));
        jcestado.setPreferredSize(new java.awt.Dimension(100, 20));
        jPanel8.add(jcestado);

        jCtipocliente.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "HVN", "CLIENTES", "STAR COLORS", "SIN STAR COLORS" }));
        jCtipocliente.setPreferredSize(new java.awt.Dimension(100, 20));
        jPanel8.add(jCtipocliente);

        // Chooses where txtobs is searched: index 0 matches chassis values of the detail lines,
        // index 1 (the default) matches the sale observation.
        jcfiltrobuscar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHASIS", "OBSERVACION" }));
        jcfiltrobuscar.setSelectedIndex(1);
        jPanel8.add(jcfiltrobuscar);

        txtobs.setPreferredSize(new java.awt.Dimension(120, 20));
        jPanel8.add(txtobs);

        // Placeholder items; addItemClasificacion replaces them with SELECCIONA followed by one
        // "name - id" entry per category.
        cmbCategoria.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmbCategoria.setPreferredSize(new java.awt.Dimension(120, 20));
        jPanel8.add(cmbCategoria);

        jLabel13.setText("VENDEDOR");
        jPanel8.add(jLabel13);

        // Filled by cargarVendedor with "0 - SELECCIONE" and then one "id - name" entry per
        // employee.
        cmbVendedor.setPreferredSize(new java.awt.Dimension(130, 20));
        jPanel8.add(cmbVendedor);

        // Layout of the main panel: client and date filters on top, then the filter bar jPanel8,
        // the sales list, the observation line, the detail grid, the dollar and guarani total
        // panels and the action bar, with the credit panel jPanel6 down the right side.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(chkCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(jLabel25, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(46, 46, 46)
                        .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jScrollPane1))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane2))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(txtobservacion)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(chkCliente))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel25, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel24, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtobservacion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The two extra date pickers start hidden and are shown only while chkUltimoPago is
        // ticked; Enter in their text editors runs busCuota, and every key also passes through
        // botonGen for F3 and F11.
        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
        public void keyPressed(KeyEvent e) {
            // getKeyChar returns the Enter character, whose code equals KeyEvent.VK_ENTER, so this
            // comparison matches the Enter key.
            if(e.getKeyChar() == KeyEvent.VK_ENTER){
                txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                busCuota();
            }

            botonGen(e);
        }
       });

        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
        public void keyPressed(KeyEvent e) {
            if(e.getKeyChar() == KeyEvent.VK_ENTER){
                busCuota();
            }

            botonGen(e);
        }
       });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Initial size and centring; the constructor later replaces the bounds with the maximum
        // window area.
        setSize(new java.awt.Dimension(1420, 723));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // A non-zero cobrarventa field skips this first load, so a caller that has preset filters
        // and loaded the list keeps them; with the default 0 the DESDE date below is overwritten.
        if (cobrarventa == 0) {
            // Splits today's date text on "/" and keeps parts 1 and 2, which in a dd/MM/yyyy
            // string are month and year; a day 15 of month 03 therefore yields "01/03/" plus the
            // year as the new DESDE date.
            String fec[] = ut.fechaActual().toString().trim().split("/");
            String fech = "01/" + fec[1] + "/" + fec[2];

            txtDesdeFecha.setDate(ut.stringData(fech));
            // Order matters: busCuota writes the gross-profit labels, recuperarGastos the
            // operating-expense labels, and recuperarGastosHVn reads both to compute total
            // expenses and net profit.
            busCuota();
            recuperarGastos();
            recuperarGastosHVn();
            // No sale is selected after a reload, so the detail grid and the observation line are
            // emptied.
            limpiardetalle();
        }
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Ticks are cleared in the shared model before the dialog goes away; windowClosed clears
        // them again after dispose.
        desmarcar();
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Empty text, or "0" after trimming, counts as no client: a message is shown and both
            // fields are reset.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {

                Cliente_pinturaVO cliente = new Cliente_pinturaVO();
                cliente.setCli_cedula(txtCodCliente.getText());

                // Looks the client up by cedula; a cli_id above zero means found and fills the
                // name, otherwise the name is blanked and a warning shown. The list is not
                // reloaded here; BUSCAR applies the client filter.
                cliente = DAOCliente_pintura.buscarClienteReducido(cliente);

                if (cliente.getCli_id() > 0) {

                    txtCliNombre.setText(cliente.getCli_nombre());

                    if (cliente.getCli_cedula().trim().equals("1000001")) {
                    }

                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }

        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the client search modally with origin 2; show blocks until that dialog is closed.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
        buscacli.setOrigen(2);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Both branches reset the code to "0"; unticking also blanks the name, so busCuota runs
     * without a client condition afterwards.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    //------------ valor numerico para la moneda ---------------
    public static int monedaString(String volver) {

        // Maps a currency name to a code from 0 to 4; the comparisons are case-sensitive, any
        // other text returns 0, the same as GUARANIES, and null input throws NullPointerException
        // on equals.
        int moneda = 0;

        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }

        if (volver.equals("DOLARES")) {
            moneda = 1;
        }

        if (volver.equals("REALES")) {
            moneda = 2;
        }

        if (volver.equals("PESOS")) {
            moneda = 3;
        }

        if (volver.equals("EUROS")) {
            moneda = 4;
        }

        return moneda;
    }

    /**
     * Writes false into SELECCIONAR (column 13) of every row of modelo, from the last row down;
     * because modelo is static, the ticks are cleared for every open instance that shares it.
     */
    private void desmarcar() {
        for (int s = modelo.getRowCount() - 1; s >= 0; s--) {
            modelo.setValueAt(false, s, 13);
        }
    }

    private void tabla_cabMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla_cabMouseClicked
        // The double-click branch runs only for the user numbers listed in this condition, as set
        // through Login; usuario stays 0 until Login is called, so the branch is closed before
        // that.
        if (evt.getClickCount() == 2 && (usuario == 66 || usuario == 139 || usuario == 153 || usuario == 1989)) {
            if (tabla_cab.getRowCount() > 0) {

                try {
                    // Values are read by model column: 0 operation number, 2 cedula, 4 observation
                    // and 15 saldo, all stored as Strings by busCuota. With no selected row
                    // getSelectedRow is -1, getValueAt throws and the empty catch below leaves
                    // everything as it was.
                    String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                    String cliente = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2).toString().trim();
                    String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);
                    String saldo = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 15);

                    // The formatted SALDO text is parsed back to a number; only a positive balance
                    // opens the collection dialog, so fully paid sales just show their detail.
                    double monto = ut.cambNumero(saldo);

                    limpiardetalle();
                    pasarPro(cod);

                    txtobservacion.setText("OBSERVACION: " + obs);

                    if (monto > 0) {
                        // FormCobroClientePintura is modal, so busCuota and limpiardetalle run
                        // only after it closes, reloading the list with any payment recorded
                        // there.
                        FormCobroClientePintura dialog = new FormCobroClientePintura(null, true);
                        dialog.Login(usuario, true, null);
                        FormCobroClientePintura.permisosusuario(usuario);
                        // Passes the CEDULA column value, which this method keeps in the variable
                        // named cliente.
                        dialog.pasarcliente(cliente);
                        dialog.setVisible(true);
                        busCuota();
                        limpiardetalle();
                    }

                } catch (Exception e) {
                } finally {

                }
            }
        }

        // A double click first delivers an event with click count 1, so this branch also runs at
        // the start of every double click and loads the detail.
        if (evt.getClickCount() == 1) {
            if (tabla_cab.getRowCount() > 0) {

                try {
                    String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                    String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);

                    limpiardetalle();
                    pasarPro(cod);

                    txtobservacion.setText("OBSERVACION: " + obs);

                } catch (Exception e) {
                } finally {

                }
            }
        }
    }//GEN-LAST:event_tabla_cabMouseClicked

    /**
     * Shows in jTextField1 the sum of VENTA GS (column 6) minus ENTREGA (column 14) over every row
     * of modelo that is ticked and in state PENDIENTE PAGO. Example: two ticked pending rows of
     * 500000 with 200000 delivered and 300000 with nothing delivered give 300000 + 300000 =
     * 600000. Rows that are unticked or PAGADO add nothing, so with no such rows the field shows
     * zero formatted.
     */
    public void actualizarTotal() {

        double totalcompra = 0;
        int cantidad = 0;
        // Counts and reads the rows of modelo: while initComponents runs, tabla_cab still holds
        // the designer's placeholder rows, which have no columns, and the static modelo may
        // already hold the rows of a dialog built earlier.
        for (int s = 0; s < modelo.getRowCount(); s++) {
            // The cast needs column 13 to hold a Boolean in every row; busCuota guarantees this by
            // adding false for each row it loads.
            boolean estado = (boolean) modelo.getValueAt(s, 13);

            if (estado == true && modelo.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                totalcompra += (ut.cambNumero(modelo.getValueAt(s, 6).toString()) - ut.cambNumero(modelo.getValueAt(s, 14).toString()));

                cantidad++;
            }
        }
        jTextField1.setText(ut.cambDecimal(totalcompra));
    }

    public void actualizarTotalContado() {

        double totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla_cab.getRowCount(); s++) {
            boolean estado = (boolean) tabla_cab.getValueAt(s, 13);

            if (estado == true && tabla_cab.getValueAt(s, 12).toString().trim().equals("")) {
                totalcompra += (ut.cambNumero(tabla_cab.getValueAt(s, 6).toString()));

                cantidad++;
            }
        }
    }

    private void tabla_cabMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla_cabMouseEntered
    }//GEN-LAST:event_tabla_cabMouseEntered

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
    }//GEN-LAST:event_txtCodClienteKeyReleased

    /**
     * Same reload sequence as formWindowOpened, but the dates are kept as the user set them.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
        recuperarGastos();
        recuperarGastosHVn();
        limpiardetalle();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Exports tabla_cab to PDF through utGen under the dialog's report title; nothing happens
     * while the list is empty.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        if (tabla_cab.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla_cab, this, "INFORME - VENTAS POR PINTURA");
        }
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed

    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Only shows or hides the two extra date pickers; busCuota reads txtDesdeFecha and
     * txtHastaFecha, not these.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected() == true) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }

    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        impresionDocumento();
    }//GEN-LAST:event_jButton1ActionPerformed


    /**
     * Asks for confirmation, then prints the selected sale either as a receipt (jCimpresion index
     * 0) or as a sales note (index 1). A row must be selected, since getSelectedRow returns -1
     * otherwise and getValueAt throws, and column 0 must hold the operation number as a String,
     * which busCuota ensures.
     */
    private void impresionDocumento() {
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();
        if (ds.getReturnStatus() == DialogoAviso.RET_OK) {

            if (jCimpresion.getSelectedIndex() == 0) {
                // Loads the sale header and its detail lines by operation number and passes the
                // CEDULA (column 2) and CLIENTE (column 3) texts for the receipt header.
                String cod = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0);
                String ruc = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2);
                String cli = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3);

                VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(Integer.parseInt(cod));
                List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
                imprimir(pintura, listado, ruc, cli);
            } else {

                String cod = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0);
                String ruc = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2);
                String cli = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3);
                // TIPO VENTA (column 11) holds CONTADO or CREDITO as produced by busCuota and is
                // passed on to the note.
                String tipo_venta = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 11);

                impresionNota(Integer.parseInt(cod), ruc, cli, tipo_venta);
            }

        }
    }

    /**
     * Reads the sale's detail lines from the database, joined to productos_pintura for the
     * description, and hands them with the header to DAOVentapintura_det.imprimirnota. Each row is
     * code, description, quantity, unit price, line total and chassis text, with the numbers
     * already formatted by ut.cambDecimal. If the query fails the error is printed and the note is
     * still sent with the rows read so far.
     */
    public void impresionNota(int venta, String ruc, String cliente, String tipo_venta) {

        VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta);
        List<String[]> listado = new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql = ("select * from ventapintura_det  LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro where  vpd_venta=" + venta);

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                String codigo = DB.resultset.getString("vpd_codigopro");
                String descripcion = DB.resultset.getString("prp_descripcion");
                double cantidad = DB.resultset.getDouble("vpd_cantidad");
                double precio = DB.resultset.getDouble("vpd_precio");
                double total = DB.resultset.getDouble("vpd_monto");
                String chasis = DB.resultset.getString("vpd_chasis");
                int pieza = DB.resultset.getInt("vpd_pieza");

                String cahasisconpieza = chasis;



                  // A non-empty chassis gets a second line with its piece count: chassis X with
                  // pieza 2 becomes X, a newline and "(2 PIEZAS)", with pieza 1 "(1 PIEZA)"; a
                  // null or empty chassis is passed unchanged.
                  if(chasis != null && !chasis.isEmpty()){
                    String texto = pieza > 1 ? "PIEZAS" : "PIEZA";
                    cahasisconpieza = chasis + "\n"+"("+pieza +" "+texto+ ")";
                }

                String[] datos = {codigo, descripcion, ut.cambDecimal(cantidad), ut.cambDecimal(precio), ut.cambDecimal(total), cahasisconpieza};
                listado.add(datos);

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
        }

        String totalao = cmbTIPO.getSelectedItem().toString();

        DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();

        instanciaDAO.imprimirnota(listado, pintura, cliente, tipo_venta, 1);

    }

    /**
     * Builds a plain-text receipt, one field per line joined with darEspacio, and sends it as raw
     * bytes to the print service whose name matches the receipt printer stored in the control
     * panel record. An exception while building the text or finding the printer is printed and
     * nothing is printed; a failure of the print job itself is only logged.
     */
    private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado, String ruc, String cliente) {
        try {

            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();

            ParametroVO para = ImprimirTicket.buscaPar();
            CalculoRuc cr = new CalculoRuc();

            int dv = cr.Pa_Calcular_Dv_11_A(pintura.getVep_cedula(), 11);

            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + pintura.getVep_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + cliente + darEspacio());
            int contribuyente = 0;
            if (contribuyente > 0) {
                imp = imp.concat("RUC : " + ruc + " - " + dv + darEspacio());
            } else {
                imp = imp.concat("RUC : " + ruc + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            for (int i = 0; i < listado.size(); i++) {
                VentaPinturaDetVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24 so the
                // code-and-description line fits the ticket width; a 30-character description
                // prints characters 0 to 23.
                if (getPro.getVpd_detallepro().length() > 24) {
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro().substring(0, 24) + darEspacio());
                } else {
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro() + darEspacio());
                }

                // Second line of each item: quantity x unit price, then the line total, all
                // formatted by ut.cambDecimal.
                imp = imp.concat(ut.cambDecimal(getPro.getVpd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVpd_precio()) + "       " + ut.cambDecimal(getPro.getVpd_monto()) + darEspacio());

            }

            imp = imp.concat("----------------------------------------" + darEspacio());
            String moneda = "GUARANIES";
            // vep_moneda 2 is the dollar code, as in busCuota; every other value is labelled
            // GUARANIES.
            if (pintura.getVep_moneda() == 2) {
                moneda = "DOLARES";
            }

            imp = imp.concat("TOTAL: " + ut.cambDecimal(pintura.getVep_total()) + " " + moneda + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            // Blank lines leave room for the cash-desk signature and stamp before the closing
            // message.
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            // Asks the Java Print Service for every installed service, with no flavor or attribute
            // filter.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = null;
            // getBytes encodes with the platform default charset, and the AUTOSENSE flavor leaves
            // it to the print service to work out how to read the raw bytes.
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    // The service name is upper-cased but the stored name is only trimmed, so the
                    // configured name must already be in upper case to match; if several services
                    // match, the last one found is used.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            // With no matching printer the user is told and the method returns without printing.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// -------------- dar espacio ------------------
    private String darEspacio() {

        // Line separator for the receipt text: a single newline on every platform.
        return "\n";
    }

    /**
     * Annuls the selected sale after asking for a reason; the reason must be longer than five
     * characters after trimming, and cancelling the input (null) or a shorter reason does nothing.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
        if (motivoExo != null && motivoExo.trim().length() > 5) {
            // A row must be selected; the operation number comes from column 0 and must parse as
            // an int.
            String codigo = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
            List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(codigo));
            // For each detail line the sold quantity is returned to stock by product code, then
            // the header is flagged as deleted with user, PC name, date and reason; the header
            // update sits inside the loop, so it runs once per line and not at all for a sale with
            // no detail lines.
            for (int i = 0; i < listado.size(); i++) {

                VentaPinturaDetVO ventarepuesto_det = listado.get(i);

                Productos_pinturaVO productos = new Productos_pinturaVO();
                productos.setPrp_codigo(ventarepuesto_det.getVpd_codigopro());
                productos.setPrp_stock(ventarepuesto_det.getVpd_cantidad());
                DAOVentapintura_det.aumentaStock(productos);

                VentaPinturaCabVO ventapintura_cab = new VentaPinturaCabVO();
                ventapintura_cab.setVep_codigo(Integer.parseInt(codigo));
                ventapintura_cab.setVep_borrado(1);
                ventapintura_cab.setVep_usuarioborrado(usuario);
                ventapintura_cab.setVep_pcborrado(ut.nombrePC());
                ventapintura_cab.setVep_fechasctborrado(ut.fechaActual());
                ventapintura_cab.setVep_motivoborrado(motivoExo.trim());

                DAOVentapintura_cab.delete(ventapintura_cab);
            }

            // Marks the sale's cash movements as annulled with the same reason, then clicks BUSCAR
            // to reload the list, expenses and totals.
            anular(Integer.parseInt(codigo), motivoExo);
            jButtonBuscar.doClick();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Single quotes in the reason are doubled so it stays one SQL string literal; a reason
     * containing it's is sent as it''s.
     */
    private void anular(int venta, String motivoExo) {
        String sqlcaja = "UPDATE entrasale_pintura SET esp_motivoanulacion='" + motivoExo.replace("'", "''") + "', esp_borrado=1 WHERE esp_venta=" + venta;

        ut.executeSQL(sqlcaja);
    }

    private void cmbTIPOFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTIPOFocusGained
    }//GEN-LAST:event_cmbTIPOFocusGained

    private void cmbTIPOFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTIPOFocusLost
    }//GEN-LAST:event_cmbTIPOFocusLost

    private void cmbTIPOActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTIPOActionPerformed

    }//GEN-LAST:event_cmbTIPOActionPerformed

    private void cmbTIPOKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTIPOKeyPressed

    }//GEN-LAST:event_cmbTIPOKeyPressed

    private void cmbTIPOKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTIPOKeyReleased

    }//GEN-LAST:event_cmbTIPOKeyReleased

    private void jComboBoxMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBoxMoneda1ItemStateChanged
        // Runs twice per change, once for the item deselected and once for the item selected, as
        // JComboBox fires an ItemEvent for each.
        busCuota();
    }//GEN-LAST:event_jComboBoxMoneda1ItemStateChanged

    private void cmbTIPOItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTIPOItemStateChanged
        busCuota();
    }//GEN-LAST:event_cmbTIPOItemStateChanged

    private void tabla_cabPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tabla_cabPropertyChange
        // Recomputes the amount to pay on every property change of tabla_cab, including the editor
        // being set and cleared around a checkbox edit; with CONTADO selected the cash total is
        // recomputed too.
        actualizarTotal();
        if (cmbTIPO.getSelectedIndex() == 1) {
            actualizarTotalContado();
        }
    }//GEN-LAST:event_tabla_cabPropertyChange

    private void tabla_cabKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla_cabKeyPressed
        // F1 unticks and F2 ticks every row of modelo, including rows hidden by the filter, and
        // then recomputes the amount to pay from modelo.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 13);
            }
            actualizarTotal();
            if (cmbTIPO.getSelectedIndex() == 1) {
                actualizarTotalContado();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(true, i, 13);
            }
            actualizarTotal();
            actualizarTotalContado();
            if (cmbTIPO.getSelectedIndex() == 1) {
                actualizarTotalContado();
            }
        }

    }//GEN-LAST:event_tabla_cabKeyPressed

    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // Clears the ticks in the shared static model after the dialog is disposed.
        desmarcar();
    }//GEN-LAST:event_formWindowClosed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked

    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        // Enter does nothing in the detail grid; every key is passed to botonGen for the F3 and
        // F11 shortcuts.
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void tabla_cabKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla_cabKeyReleased
        // Runs after an arrow key has moved the selection, so the detail grid follows the
        // keyboard; if reading the selected row fails, for example with no selection, the empty
        // catch leaves the grid as it was.
        if (tabla_cab.getRowCount() > 0) {

            try {
                String cod = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString().trim();
                String obs = (String) tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 4);

                limpiardetalle();
                pasarPro(cod);

                txtobservacion.setText("OBSERVACION: " + obs);

            } catch (Exception e) {
            } finally {

            }
        }
    }//GEN-LAST:event_tabla_cabKeyReleased

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseClicked

    }//GEN-LAST:event_jPanel1MouseClicked

    private void btnliquidarcreditoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnliquidarcreditoActionPerformed
        // guardar pays the ticked pending credit rows and writes the income and optional expense
        // records; busCuota then reloads, so those sales show PAGADO with SALDO 0.
        guardar();
        busCuota();
    }//GEN-LAST:event_btnliquidarcreditoActionPerformed

    private void btnpagareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnpagareActionPerformed
        // Works only when modelo has rows and the selected row is a CREDITO sale; a missing
        // selection makes getValueAt throw with row -1.
        if (modelo.getRowCount() > 0) {

            if (tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 11).toString().trim().equals("CREDITO")) {
                String nro = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 0).toString();
                String fecha = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 1).toString();
                String cedula = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 2).toString();
                String cliente = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 3).toString();
                String guarani = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 6).toString();
                String dolar = tabla_cab.getValueAt(tabla_cab.getSelectedRow(), 7).toString();
                // A sale has one of the two totals non-zero: a dollar sale passes its dollar
                // amount with currency code "1", any other its guaranies with "0".
                String moneda = ut.cambNumero(dolar) > 0 ? "1" : "0";

                EditarPagarePintura dialog = new EditarPagarePintura(this, true);
                // EditarPagarePintura receives the sale date, cedula, client name, the amount in
                // the sale's currency, the currency code, the operation number and the logged-in
                // user.
                dialog.pasar(fecha, cedula, cliente, moneda.equals("1") ? dolar : guarani, moneda, nro, usuario);
                dialog.setLocationRelativeTo(null);
                dialog.show();

            }
        }
    }//GEN-LAST:event_btnpagareActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Opens the expense form modally for the same date range as the list; the expense labels
        // here are not refreshed when it closes, only by the next BUSCAR.
        FormGastoPrintura gasto = new FormGastoPrintura(null, true);
        Date desde = txtDesdeFecha.getDate();
        Date hasta = txtHastaFecha.getDate();
        gasto.pasarGastos(desde, hasta);
        gasto.setVisible(true);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void comboItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboItemStateChanged

    }//GEN-LAST:event_comboItemStateChanged

    private void comboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboActionPerformed
        // Recomputes the combined profit in the currency just chosen, using the rate currently in
        // txtCotizacion.
        cotizacion();
    }//GEN-LAST:event_comboActionPerformed

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCotizacionFocusGained

    }//GEN-LAST:event_txtCotizacionFocusGained

    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCotizacionFocusLost

    }//GEN-LAST:event_txtCotizacionFocusLost

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCotizacionActionPerformed

    }//GEN-LAST:event_txtCotizacionActionPerformed

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyPressed
        // Enter in the rate field applies the rate immediately, the same as changing combo.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            cotizacion();
        }
    }//GEN-LAST:event_txtCotizacionKeyPressed

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyReleased

    }//GEN-LAST:event_txtCotizacionKeyReleased

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCotizacionKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCotizacionKeyTyped

    /**
     * Settles the ticked credit sales visible in tabla_cab: each row that is ticked and PENDIENTE
     * PAGO is marked paid through pagar as it is found, while its unpaid amount is added to a
     * guarani or dollar sum. Then, for each currency whose sum is above zero, it records an
     * expense when jcgasto is ticked and inserts one otros_ingresos row. Example: a guarani row of
     * 500000 with 200000 delivered and a dollar row of 150 with 50 delivered give montos_gs 300000
     * and montos_us 100, two pagar updates and two income rows.
     */
    private void guardar() {
        double montos_gs = 0;
        double montos_us = 0;

        // tabla_cab.getRowCount and getValueAt work on view rows, so rows hidden by the filter are
        // not settled even when ticked.
        for (int s = 0; s < tabla_cab.getRowCount(); s++) {

            boolean estado = (boolean) tabla_cab.getValueAt(s, 13);

            System.out.println("estado->" + estado);
            if (estado == true && tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {

                double ventags = ut.cambNumero(tabla_cab.getValueAt(s, 6).toString());
                double ventaus = ut.cambNumero(tabla_cab.getValueAt(s, 7).toString());
                double entrega = ut.cambNumero(tabla_cab.getValueAt(s, 14).toString());
                // A guarani sale, with VENTA GS above 0, owes its total minus ENTREGA; a dollar
                // sale has VENTA GS 0 and adds nothing to the guarani sum.
                double montogs = ventags > 0 ? ventags - entrega : 0;
                // Dollar amount owed is VENTA USD (column 7) minus ENTREGA; ENTREGA is taken only
                // from the currency the sale is in.
                double montous = ventaus > 0 ? ventaus - entrega : 0;
                montos_gs += montogs;
                montos_us += montous;

                // Each sale is marked paid as soon as it is found, before the per-currency expense
                // and income records below are written.
                pagar(Integer.parseInt(tabla_cab.getValueAt(s, 0).toString()));

            }
        }
        // Guarani settlement: an optional expense with currency code 1, then the income row with
        // oi_moneda 1 for the whole guarani sum.
        if (montos_gs > 0) {
            int cod_gasto_gs = 0;
            if (jcgasto.isSelected() == true) {
                //aqui generar el gasto en guaranies

                GastoVO gasto = new GastoVO();
                gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setCaja(ut.nombrePC());
                gasto.setFecha(ut.fechaActual());
                gasto.setMonto(montos_gs);
                gasto.setMoneda(1);
                gasto.setUsuario(usuario);
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURA VENDIDOS A CREDITOS A LA EMPRESA");
                gasto.setG_deposito(1);
                // The expense type is the number before " - " in the selected entry, built by
                // carTipogasto as "code - description"; an entry "40 - description" gives 40, and
                // an entry without a leading number makes parseInt throw.
                String codgast[] = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
                int t_gasto = Integer.parseInt(codgast[0]);
                gasto.setG_tipgasto(t_gasto);
                gasto.setValor(montos_gs);
                gasto.setIngresarencaja(0);

                DAOGasto.alta(gasto);

                // Kept so the income row's oi_operacion refers to the expense just recorded; when
                // jcgasto is clear it stays 0.
                cod_gasto_gs = gasto.getCodigo();
            }

            String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja)"
                    + " values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')"
                    + ", " + montos_gs + " , 58, 1, " + usuario + ", " + cod_gasto_gs + ", " + 0 + ")";
            ut.executeSQL(sql);
        }

        // Dollar settlement follows the same steps as the guarani one, using currency code 2 for
        // both the expense and the income row.
        if (montos_us > 0) {

            int cod_gasto_us = 0;

            if (jcgasto.isSelected() == true) {
                //aqui genrar el gasto en dolar
                GastoVO gasto = new GastoVO();
                gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setCaja(ut.nombrePC());
                gasto.setFecha(ut.fechaActual());
                gasto.setMonto(montos_us);
                gasto.setMoneda(2);
                gasto.setUsuario(usuario);
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA");
                gasto.setG_deposito(1);
                String codgast[] = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
                int t_gasto = Integer.parseInt(codgast[0]);
                gasto.setG_tipgasto(t_gasto);
                gasto.setValor(montos_us);
                gasto.setIngresarencaja(0);

                DAOGasto.alta(gasto);

                cod_gasto_us = gasto.getCodigo();

            }

            String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja)"
                    + " values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')"
                    + ", " + montos_us + " , 58, 2, " + usuario + ", " + cod_gasto_us + ", " + 0 + ")";
            ut.executeSQL(sql);
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: builds the dialog on the event dispatch thread without a parent,
        // never calls Login so usuario stays 0, and exits the JVM when the user closes the window.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormNewListadoVentaPintura dialog = new FormNewListadoVentaPintura(null, true);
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
     * Combines the guarani net profit and the dollar net profit into one figure in the currency
     * chosen in combo, using the rate in txtCotizacion. Example with rate 7000, 7000000 guaranies
     * and 100 dollars: index 0 gives 100 + 7000000 / 7000 = 1100 dollars, index 1 gives 7000000 +
     * 100 × 7000 = 7700000 guaranies. A rate of zero or less shows the guarani figure alone and
     * leaves label unchanged.
     */
    public static void cotizacion() {

        double cotizacion = ut.cambNumero(txtCotizacion.getText().toString());
        double guarani = ut.cambNumero(txtGananciaNeta.getText().toString());
        double dolar = ut.cambNumero(txtGananciaUs.getText().toString());

        if (cotizacion <= 0) {
            txtTotalgananciA.setText(ut.cambDecimal(guarani));
        } else {

            double monto = 0;

            if (combo.getSelectedIndex() == 0) {
                label.setText("DOLARES");
                monto = dolar + (guarani / cotizacion);
            } else {
                label.setText("GUARANIES");
                monto = guarani + (dolar * cotizacion);
            }

            txtTotalgananciA.setText(ut.cambDecimal(monto));

        }
    }

    /**
     * One utility instance for formatting, parsing, dates and SQL helpers; it is static because
     * the static methods of this class use it too.
     */
    private static utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Filled by busCuota with one 14-field copy of each sale, without the tick, ENTREGA and SALDO
     * columns, in the same order as the rows of modelo.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    /**
     * Field initializer: DAOInteres.buscaInt runs its lookup each time a dialog is constructed,
     * before the constructor body.
     */
    InteresVO in = DAOInteres.buscaInt(); // cargar el interes
    private int cantclient = 0;
    /**
     * Logged-in user number set by Login; it stays 0 until then, which keeps the double-click
     * collection flow closed.
     */
    private int usuario = 0;
    private UsuarioVO usu;
    private String zona = "";
    /**
     * Model of the detail grid tabla; tablePopulaDetalle sets its columns, pasarPro adds rows and
     * limpiardetalle removes them.
     */
    private TableModel modelodetalle = new TableModel();

    /**
     * Static, so it reaches the PAGAR button of the dialog built last; it only disables, so a user
     * number that passes leaves the button in whatever state it already has.
     */
    public static void permisosusuario(int usuario) {

        if (usuario != 1989) {
            btnliquidarcredito.setEnabled(false);
        }
    }

    /**
     * A non-zero value skips the automatic load in formWindowOpened and the filter and sorter
     * installation at the end of busCuota; the method of the same name does not change this field.
     */
    public int cobrarventa = 0;

    // -------- modelo para la tabla principal -------------
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{"NRO DE OPERACION", "FECHA", "CEDULA", "CLIENTE", "OBSERVACION", "COMPRA", "VENTA GS", "VENTA USD", "GANANCIA", "FACTURA", "USUARIO", "TIPO VENTA", "ESTADO", "SELECCIONAR", "ENTREGA", "SALDO", "CHASIS"}) {
        // modelo holds 17 columns used by index across the class: 0 operation number, 1 date, 2
        // cedula, 3 client, 4 observation, 5 purchase, 6 and 7 sale total in guaranies and
        // dollars, 8 gain, 11 sale type, 12 state, 13 tick box, 14 delivered, 15 balance, 16
        // chassis.
        @Override
        public Class getColumnClass(int columnIndex) {
            // Column 13 is Boolean, so JTable renders and edits it as a checkbox; every other
            // column is text. columnIndex must be from 0 to 16.
            Class[] types = new Class[]{
                String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, Boolean.class, String.class, String.class, String.class
            };
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {

            // Only the SELECCIONAR tick box can be edited in the table; amounts and states change
            // only through the database and a reload.
            if (column == 13) {
                return true;

            }
            return false;

        }
    };

    private void tabPopular() { // modela la tabela con tama;o y ajustes de las columnas
        // Installing modelo first is required, because the widths and hidden columns below refer
        // to its 17 columns.
        tabla_cab.setModel(modelo);
        tabla_cab.setRowHeight(20);
        tabla_cab.getColumnModel().getColumn(0).setPreferredWidth(50); // nro de operacion
        tabla_cab.getColumnModel().getColumn(1).setPreferredWidth(100); // fecha
        tabla_cab.getColumnModel().getColumn(2).setPreferredWidth(100); // cedula
        tabla_cab.getColumnModel().getColumn(3).setPreferredWidth(220); // cliente
        // VENTA USD, FACTURA and CHASIS are hidden from view through utGen; their values stay in
        // modelo.
        ut.ocultarColumna(tabla_cab, 7); // venta usd
        ut.ocultarColumna(tabla_cab, 9); // factura


        ut.ocultarColumna(tabla_cab, 16); // chasis
    }

    private void tablePopulaDetalle() {
        tabla.setModel(modelodetalle);
        String[] columnas = {"ID", "CODIGO", "DETALLE", "CANTIDAD", "COMPRA", "PRECIO UNITARIO", "TOTAL", "GANANCIA", "MONEDA","CHASIS"};
        // Null data leaves the detail model with the ten column names and no rows; only the first
        // seven columns get preferred widths below.
        modelodetalle.setDataVector(null, columnas);
        // Column reordering is turned off, so the view column order always matches the model
        // order.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120); //ID
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100); //CODIGO
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200); //DETALLE
        tabla.getColumnModel().getColumn(3).setPreferredWidth(80); //CANTIDAD
        tabla.getColumnModel().getColumn(4).setPreferredWidth(50); //COMPRA
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80); //PRECIO UNITARIO
        tabla.getColumnModel().getColumn(6).setPreferredWidth(80); //TOTAL
    }

    public void buscaCliente(String codigo) {

        // Puts the trimmed code in the field and focuses it; the client name is filled only when
        // the user then presses Enter there, through txtCodClienteKeyPressed.
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus(); // devolver el foco al jtextfield codigo
    }

    /**
     * Reloads the sale list: empties modelo, builds one SQL query from the filter controls, adds
     * one row per sale and rewrites the guarani and dollar summary labels. A failing query is
     * printed, the connection is closed in finally, and modelo keeps whatever rows were added
     * before the failure.
     */
    private void busCuota() {
        // Removing from the last row down keeps the remaining indexes valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Each sale is split by vep_moneda: code 1 fills the guarani sale and purchase columns
            // and code 2 the dollar ones, the other side being 0. vep_tipo 0 reads CONTADO and any
            // other value CREDITO, and only an unpaid credit sale reads PENDIENTE PAGO, so cash
            // sales show PAGADO.
            String sql = ("SELECT vep_codigo AS nrodeoperacion,vep_empleado as completador, vep_fecha as fecha,\n"
                    + "vep_observacion ,vep_cedula as ced,trim(cli_nombre) as clientes, case when vep_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo,\n"
                    + " case when vep_tipo = 1 and vep_pagadocredito = 0 then 'PENDIENTE PAGO'   else 'PAGADO'  end as estado, \n"
                    + " case when vep_moneda = 1 then vep_total else 0 end as guaranies,\n"
                    + "  case when vep_moneda = 2 then vep_total else 0 end as dolares, \n"
                    + "  case when vep_moneda = 1 then vep_compra else 0 end as compraguaranies, \n"
                    + "  case when vep_moneda = 2 then vep_compra else 0 end as compradolares, \n"
                    + "   vep_factura as factura,us_login,vep_entrega as entrega,vep_total as total,cli_empresa,vep_chasis \n"
                    + "    FROM ventapintura_cab   \n "
                    + "   left join cliente_pintura on cli_cedula=vep_cedula   \n "
                    + "    left join usuario on us_nro=vep_usuario   \n "
                    + "    WHERE cli_cedula = vep_cedula "
                    + "and vep_borrado = 0 ");

            // Client condition only while chkCliente is ticked; single quotes in the code are
            // doubled so the value stays inside the SQL literal.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText().replace("'", "''") + "'");
            }

            // The combo index is the currency code itself: 1 for GUARANI and 2 for DOLAR.
            if (jComboBoxMoneda1.getSelectedIndex() > 0) {
                sql += " and vep_moneda = " + jComboBoxMoneda1.getSelectedIndex();
            }

            // Index 1 (CONTADO) selects vep_tipo 0 and index 2 (CREDITO) selects vep_tipo 1.
            if (cmbTIPO.getSelectedIndex() > 0) {
                if (cmbTIPO.getSelectedIndex() == 1) {
                    sql += " and vep_tipo = 0";
                } else {
                    sql += " and vep_tipo = 1";
                }
            }

            // PENDIENTE applies the same credit-and-unpaid rule as the estado column; PAGADO
            // checks only vep_pagadocredito = 1.
            if (jcestado.getSelectedIndex() > 0) {
                if (jcestado.getSelectedIndex() == 1) {
                    sql += " and vep_tipo = 1 and vep_pagadocredito = 0";
                } else {
                    sql += " and vep_pagadocredito = 1";
                }
            }

            if (jCtipocliente.getSelectedIndex() > 0) {
                if (jCtipocliente.getSelectedIndex() == 1) {
                    sql += " and cli_empresa = 1";
                } else if (jCtipocliente.getSelectedIndex() == 2) {
                    sql += " and cli_empresa = 0";
                } else if (jCtipocliente.getSelectedIndex() == 3) {
                    sql += " and cli_empresa = 2";
                } else {
                    sql += " and cli_empresa <>2";
                }

            }

            // Category entries are "name - id", so the id is the second part; a sale is kept when
            // any of its detail products belongs to that category.
            if (cmbCategoria.getSelectedIndex() > 0) {
                String cod = cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
                String[] c = cod.split(" - ");
                sql += " and vep_codigo in (SELECT vpd_venta from ventapintura_det, productos_pintura where prp_cod = vpd_id_pro AND prp_categoria="+Integer.parseInt(c[1])+")";
            }

            // Seller entries are "id - name", so the id is the first part; index 0 is the neutral
            // entry and adds no condition.
            if(cmbVendedor.getSelectedIndex() > 0){
                String cod = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                String[] c = cod.split(" - ");
                 sql += " and vep_vendedor="+Integer.parseInt(c[0]);
            }

            // The chassis search uses LIKE, which is case-sensitive, against detail lines; the
            // observation search uses ILIKE, which ignores case. Quotes are doubled in both, and
            // the % signs make both substring matches.
            if (txtobs.getText().length() > 0) {

                if (jcfiltrobuscar.getSelectedIndex() == 0) {

                    sql += " and vep_codigo in (SELECT vpd_venta from ventapintura_det where vpd_chasis like '%" + txtobs.getText().replace("'", "''") + "%')";
                } else {
                    sql += " and vep_observacion ILIKE '%" + txtobs.getText().replace("'", "''") + "%'";
                }

            }

            // vep_fecha is stored as dd/MM/yyyy text, so both sides are converted with to_date and
            // compared as dates; BETWEEN includes both ends of the range.
            if (txtDesdeFecha.getDate() != null & txtHastaFecha.getDate() != null) {

                sql = sql.concat(" and (to_date(vep_fecha,'dd/MM/yyyy') "
                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and "
                        + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            // Newest operation number first.
            sql += "order by vep_codigo desc";

            System.out.println("SQL=" + sql);

            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double opedolar = 0;
            double compraguarani = 0;
            double compradolar = 0;
            double ganancia = 0;
            int cantguarani = 0;
            int cantdolar = 0;
            double total_saldo = 0;
            liss = new ArrayList<String[]>();
            while (DB.resultset.next()) {

                int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
                String fecha = DB.resultset.getString("fecha");
                String ced = DB.resultset.getString("ced");
                String cliente = DB.resultset.getString("clientes");
                String obs = DB.resultset.getString("vep_observacion");
                String chasis = DB.resultset.getString("vep_chasis");
                double guaranies = DB.resultset.getDouble("guaranies");
                double dolares = DB.resultset.getDouble("dolares");

                // Gain is the sale total minus the purchase cost in the sale's own currency:
                // 500000 sold against 350000 bought gives 150000. Each sale adds one to the
                // guarani count or the dollar count.
                if (guaranies > 0) {
                    ganancia = DB.resultset.getDouble("guaranies") - DB.resultset.getDouble("compraguaranies");
                    cantguarani++;
                }

                if (dolares > 0) {
                    ganancia = DB.resultset.getDouble("dolares") - DB.resultset.getDouble("compradolares");
                    cantdolar++;
                }
                
            
                String factura = DB.resultset.getString("factura");
                double guaraniesc = DB.resultset.getDouble("compraguaranies");
                double dolaresc = DB.resultset.getDouble("compradolares");
                String usuario = DB.resultset.getString("us_login");
                String tipo = DB.resultset.getString("tipo");
                String estado = DB.resultset.getString("estado");

                double entrega = DB.resultset.getDouble("entrega");
                // SALDO is the sale total minus what was delivered, in the sale's currency: a
                // total of 500000 with 200000 delivered leaves 300000.
                double saldo = DB.resultset.getDouble("total") - DB.resultset.getDouble("entrega");
                String datos[] = {nrodeoperacion + "", fecha, ced, cliente, obs, ut.cambDecimal(guaraniesc + dolaresc),
                    ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura,
                    usuario, tipo, estado, chasis};
                // Row for modelo: starts unticked with false in column 13 and adds ENTREGA and
                // SALDO before CHASIS, giving its 17 columns; datos above is the shorter copy kept
                // in liss.
                Object[] datos2 = {nrodeoperacion + "", fecha, ced, cliente, obs, ut.cambDecimal(guaraniesc + dolaresc),
                    ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura,
                    usuario, tipo, estado, false, ut.cambDecimal(entrega), ut.cambDecimal(saldo), chasis};
                modelo.addRow(datos2);

                opeguarani += guaranies;
                opedolar += dolares;
                compraguarani += guaraniesc;
                compradolar += dolaresc;
                // The balance total adds every row's saldo, whatever the row's currency.
                total_saldo += saldo;
                liss.add(datos);

            }
            // These labels are overwritten by calculoTabla, from the rows in view, whenever the
            // sorter installed below reports a sort or filter change.
            txtCantidadDolar.setText(cantdolar + "");
            txtVentaDolar.setText(ut.cambDecimal(opedolar));
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtGananciaBrutaDolar.setText(ut.cambDecimal(opedolar - compradolar));
            txtCantidadGuaranies.setText(cantguarani + "");
            txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
            txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
            txtGananciaBrutaGuaranies.setText(ut.cambDecimal(opeguarani - compraguarani));
            txtsaldogs.setText(ut.cambDecimal(total_saldo));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // A new filter and sorter is installed after every load unless the cobrarventa field is
        // set.
        if (cobrarventa == 0) {
            aplicarsorter();
        }

    }

    /**
     * Sums the non-deleted gasto_pintura amounts of type 1 inside the date range, split by
     * currency code 1 (guaranies) and 2 (dollars), and shows them as operating expenses. A
     * currency with no rows shows 0. On error the message is shown and both labels keep their
     * previous text.
     */
    public void recuperarGastos() {
        String sql = "SELECT sum( gp_monto)as total, gp_tipgasto,gp_moneda\n"
                + "FROM gasto_pintura\n"
                + "left join tip_gasto_pintura on t_codigo = gp_tipgasto\n"
                + "left join usuario on us_nro = gp_usuario \n"
                + "where gp_borrado=0 and gp_tipgasto=1\n"
                + "AND gp_moneda in(1,2)";

        if (txtDesdeFecha.getDate() != null & txtHastaFecha.getDate() != null) {

            sql = sql.concat(" and (to_date(gp_fecha,'dd/MM/yyyy') "
                    + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and "
                    + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
        }
        // With the expense type fixed by the WHERE clause, grouping leaves at most one row per
        // currency, so the plain assignments below do not need to accumulate.
        sql += " GROUP BY gp_tipgasto,gp_moneda";

        System.out.println(sql);
        double totalGS = 0;
        double totalUs = 0;
        // try-with-resources closes the result set, statement and connection in reverse order,
        // also when reading fails.
        try (
                Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();) {
            while (rs.next()) {
                if (rs.getInt("gp_moneda") == 1) {
                    totalGS = rs.getDouble("total");
                } else {
                    totalUs = rs.getDouble("total");
                }
            }
            txtGastoOperativo.setText(ut.cambDecimal(totalGS));
            txtGastoOperativoUs.setText(ut.cambDecimal(totalUs));
            System.out.println(totalGS);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Runs the same query shape over the gasto table with type 80, then derives per currency:
     * total expenses equals this amount plus the operating-expense label, and net profit equals
     * the gross-profit label minus total expenses. Example: gross 2000000, operating 300000 and
     * this 200000 give total 500000 and net 1500000.
     */
    public void recuperarGastosHVn() {
        String sql = "SELECT g_tipgasto, sum(g_monto)as total,g_moneda\n"
                + "FROM gasto\n"
                + "LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto\n"
                + "WHERE\n"
                + "g_borrado = 0  AND g_tipgasto = 80\n"
                + "AND g_moneda IN (2, 1)";

        if (txtDesdeFecha.getDate() != null & txtHastaFecha.getDate() != null) {

            sql = sql.concat(" and (to_date(g_fecha,'dd/MM/yyyy') "
                    + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and "
                    + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
        }
        sql += " GROUP BY g_tipgasto, g_moneda";

        double totalGS = 0;
        double totalUs = 0;
        try (
                Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();) {
            while (rs.next()) {
                if (rs.getInt("g_moneda") == 1) {
                    totalGS = rs.getDouble("total");
                } else {
                    totalUs = rs.getDouble("total");
                }
            }
            txtGastoOperativoHVn.setText(ut.cambDecimal(totalGS));
            txtGastoOperativoHVnUs.setText(ut.cambDecimal(totalUs));

            // Reads labels written by recuperarGastos and busCuota, so both must run first; the
            // amounts travel as formatted text and are parsed back with ut.cambNumero.
            double totalGastos = totalGS + ut.cambNumero(txtGastoOperativo.getText());
            txtTotalGasto.setText(ut.cambDecimal(totalGastos));

            double gananciaNeta = ut.cambNumero(txtGananciaBrutaGuaranies.getText()) - totalGastos;

            txtGananciaNeta.setText(ut.cambDecimal(gananciaNeta));

            double totalGastosUS = totalUs + ut.cambNumero(txtGastoOperativoUs.getText());
            txtTotalGastoUS.setText(ut.cambDecimal(totalGastosUS));
            double gananciaNetaUS = ut.cambNumero(txtGananciaBrutaDolar.getText()) - totalGastosUS;
            txtGananciaUs.setText(ut.cambDecimal(gananciaNetaUS));

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }

    }

    /**
     * Adds the swingbits column filter with search to tabla_cab, then installs a TableRowSorter on
     * the table's model with Comparador for every column. Any sort or filter change calls
     * calculoTabla, so the summary labels describe only the rows left in view.
     */
    public void aplicarsorter() {

        JTable tb = TableRowFilterSupport.forTable(tabla_cab).
                searchable(true).apply();

        final TableRowSorter sorter = new TableRowSorter(tb.getModel());
        // set each column a comparator to handle each data type
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }

        // Fires on sorting and on filtering alike, since both change the view rows that
        // calculoTabla adds up.
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();

            }
        });
        tb.setRowSorter(sorter);

    }

    /**
     * Recomputes the summary labels from the rows currently in view, as tabla_cab.getRowCount and
     * getValueAt work on view rows once a sorter is set. A row counts as guaranies when VENTA GS
     * is above 0 and as dollars when VENTA USD is; its COMPRA and SALDO go to the same side.
     * Example: a guarani row 500000/350000 and a dollar row 100/70 give gross profits 150000 and
     * 30 and counts 1 and 1. Expense and net-profit labels keep the values set by
     * recuperarGastosHVn.
     */
    private void calculoTabla() {

        int cantguarani = 0;
        int cantdolar = 0;
        double guaraniesA = 0;
        double dolaresA = 0;
        double com_guaraniesA = 0;
        double com_dolaresA = 0;
        double gan_guaraniesA = 0;
        double gan_dolaresA = 0;
        int columna_Gs = 6;
        int columna_US = 7;
        int columna_compra = 5;

        int columna_saldo = 15;
        double saldogs = 0;
        double saldous = 0;

        for (int i = 0; i < tabla_cab.getRowCount(); i++) {

            double gs = ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
            double us = ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());

            if (gs > 0) {
                guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_Gs).toString());
                com_guaraniesA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
                saldogs += ut.cambNumero(tabla_cab.getValueAt(i, columna_saldo).toString());
                // Gain is recalculated from the running sums at each matching row, so after the
                // loop it equals total sales minus total purchases for that currency.
                gan_guaraniesA = guaraniesA - com_guaraniesA;
                cantguarani++;
            }

            if (us > 0) {
                dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_US).toString());
                com_dolaresA += ut.cambNumero(tabla_cab.getValueAt(i, columna_compra).toString());
                saldous += ut.cambNumero(tabla_cab.getValueAt(i, columna_saldo).toString());
                gan_dolaresA = dolaresA - com_dolaresA;
                cantdolar++;

            }

        }

        txtVentaGuaranies.setText(ut.cambDecimal(guaraniesA));
        txtVentaDolar.setText(ut.cambDecimal(dolaresA));
        txtCompraGuaranies.setText(ut.cambDecimal(com_guaraniesA));
        txtCompraDolar.setText(ut.cambDecimal(com_dolaresA));
        txtGananciaBrutaGuaranies.setText(ut.cambDecimal(gan_guaraniesA));
        txtGananciaBrutaDolar.setText(ut.cambDecimal(gan_dolaresA));
        txtCantidadDolar.setText(cantdolar + "");
        txtCantidadGuaranies.setText(cantguarani + "");
        txtsaldogs.setText(ut.cambDecimal(saldogs));
    }

    /**
     * Called by the opener to supply the logged-in user; usuario drives the permission checks in
     * this dialog and is written on annulments, expenses and income rows.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {

        usu = usua;
        this.usuario = usuario;
    }

    private void botonGen(java.awt.event.KeyEvent e) {
        // Shared shortcut handler: F3 clicks the client search button and F11 the exit button,
        // from any field that forwards its key events here.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

    }

    /**
     * Counts, per client, the unpaid vencuota installments whose due date is before today and
     * stores each count in clientes.cli_cantcuotasatrasadas with one batch. Clients with no
     * overdue installment get no update and keep their previous count. Cedulas are compared
     * trimmed and upper-cased on both sides.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            // definición de la conexion 
            Connection con = Conexion.conectar();

            // Due dates are dd/MM/yyyy text, converted with to_timestamp on both sides before
            // comparing.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota "
                    + "where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') "
                    + "and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);

            ResultSet rs = ps.executeQuery();

            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ? "
                    + "where trim(upper(cli_cedula)) = trim(upper(?))");

            int i = 0;

            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();

                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }

            // The batch runs only when at least one client was queued.
            if (i > 0) {
                upd.executeBatch();
            }

            upd.close();
            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

    /**
     * Builds the account-currency suffix: 1 guaranies, 2 dollars, 3 real; any other value, 0
     * included, gives EURO.
     */
    private String saberMoneda(int aInt) {
        String volver = "";

        if (aInt == 1) {
            volver = " (CUENTA EN GUARANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

    /**
     * Looks up pro_moneda for the product whose pro_codori equals text, with quotes doubled, and
     * returns 0 when no product matches or the query fails; only the first row is read. A null
     * text becomes the word null through String.valueOf.
     */
    public static int monedavehi(String text) {

        int volver = 0;

        try {
            DB.conecta();
            String sql = "SELECT pro_moneda FROM productos where pro_codori = '" + String.valueOf(text).replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("monedavehi -> " + sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pro_moneda");

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return volver;

    }

    /**
     * Marks one sale paid and sets its delivered amount to its total, so the next load shows it as
     * PAGADO with SALDO 0; venta is an int, so only digits reach the SQL text.
     */
    private void pagar(int venta) {

        try {

            String sql = "UPDATE  ventapintura_cab "
                    + "SET vep_pagadocredito=1, vep_entrega = vep_total "
                    + "WHERE vep_codigo=" + venta;
            ut.executeSQL(sql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one detail-grid row per line of the sale; callers clear the grid first with
     * limpiardetalle, otherwise lines of several sales would pile up. The GANANCIA cell is the
     * line amount minus its purchase value, so 120000 against 90000 gives 30000. cod must parse as
     * an int, otherwise NumberFormatException reaches the caller.
     */
    void pasarPro(String cod) {
        List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
        double total = 0;
        for (int i = 0; i < listado.size(); i++) {
            VentaPinturaDetVO pintura_det = listado.get(i);
            total += pintura_det.getVpd_monto();
            String[] datos = {pintura_det.getVpd_codigo() + "", pintura_det.getVpd_codigopro(), pintura_det.getVpd_detallepro(),
                ut.cambDecimal(pintura_det.getVpd_cantidad()), ut.cambDecimal(pintura_det.getVpd_compra()), ut.cambDecimal(pintura_det.getVpd_precio()),
                ut.cambDecimal(pintura_det.getVpd_monto()),ut.cambDecimal(( pintura_det.getVpd_monto() - pintura_det.getVpd_compra()) ),
                pintura_det.getVpd_moneda(),pintura_det.getVpd_chasis()};
            modelodetalle.addRow(datos);

        }
        
    }

    private void limpiardetalle() {
        txtobservacion.setText("");
        // i-- followed by i++ keeps i at 0, so row 0 is removed until the grid is empty; with
        // three rows, row 0 is removed three times.
        for (int i = 0; i < tabla.getRowCount(); i--, i++) {
            modelodetalle.removeRow(i);
        }

    }

    /**
     * Reloads the expense types as "code - description" for types not deleted, ordered by code,
     * and selects the entry whose code equals codigo; 0 or no match leaves index 0. With an empty
     * result setSelectedIndex(0) throws and the error message is shown.
     */
    public void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();;
        try {
            // definición de la conexion 
            Connection con = Conexion.conectar();
            // consulta sql 
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));

                if (codigo != 0) {

                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;

            }
            // index still holds 0 unless a matching code was found, so the first entry is the
            // fallback.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();


        }

    }

    /**
     * Presets the list for collecting a client's pending credit sales: client filter on with the
     * given cedula and name, type CREDITO and state PENDIENTE locked, and the date range parsed
     * from inicio and fin, then reloads.
     */
    public void cobrarventa(String cedula, String nombre, String inicio, String fin) {

        // setSelected fires no ActionEvent, so chkClienteActionPerformed does not run: the code
        // field stays disabled, yet busCuota filters by it because it checks only the box and the
        // text.
        chkCliente.setSelected(true);

        txtCodCliente.setText(cedula);
        txtCliNombre.setText(nombre);
        // Changing cmbTIPO fires its item listener, which runs busCuota with the filters set so
        // far, before the explicit reload at the end.
        cmbTIPO.setSelectedIndex(2);
        cmbTIPO.setEnabled(false);
        jcestado.setSelectedIndex(1);
        jcestado.setEnabled(false);
        // The cobrarventa field is not set here, so if the window opens afterwards with the field
        // still 0, formWindowOpened resets DESDE to the first of the month and reloads.
        txtDesdeFecha.setDate(ut.stringData(inicio));
        txtHastaFecha.setDate(ut.stringData(fin));
        busCuota();
        limpiardetalle();
    }

     /**
      * Fills the category filter with SELECCIONA first and then "name - id" for each category,
      * selecting the category whose id equals codigo. The combo index is the list index plus one
      * because of that first entry: a match at list index 2 selects combo index 3, and no match
      * selects SELECCIONA.
      */
     public void addItemClasificacion(int codigo) {
        cmbCategoria.removeAllItems();
        cmbCategoria.addItem("SELECCIONA");
        List<Clasificacion_pinturaVO> lista = DAOClasificacion_pintura.listarClasificacion_pintura();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {

            Clasificacion_pinturaVO c = lista.get(i);
            
            if (codigo == c.getClp_id()) {
                mostrar = i;
            }
            cmbCategoria.addItem(c.getClp_nombre() + " - " + c.getClp_id());
        }
        
        if (mostrar >= 0) {
            cmbCategoria.setSelectedIndex(mostrar + 1);
        } else {
            cmbCategoria.setSelectedIndex(0);
        }

    }

     
     /**
      * Fills the seller filter and selects the employee whose id equals codigovendedor, or the
      * first entry when none does; if several employees share that id, the last one is selected.
      */
     public void cargarVendedor(int codigovendedor){
         
     cmbVendedor.removeAllItems();
     
     cmbVendedor.addItem("0 - SELECCIONE");
     
     List<Empleado_PinturaVO> lista = DAOEmpleado_Pintura.listaEmpl();
     
     int sw = 0;
     
     for(int c = 0; c < lista.size(); c++){
         
         Empleado_PinturaVO v = lista.get(c);
         
         // the first combo entry is "0 - SELECCIONE", so list index c sits at combo index c + 1
         if(v.getEmp_id() == codigovendedor){
             
             sw = c + 1;
             
         }
         
         cmbVendedor.addItem(v.getEmp_id()+" - "+v.getEmp_nombre().trim());
         
     }
     
     // sw stays 0 when no id matched, selecting the neutral entry, which busCuota ignores.
     cmbVendedor.setSelectedIndex(sw);
     
     }
     
}
