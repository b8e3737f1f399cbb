/*
 * Shows a supplier's credit purchases and payments in a chosen currency, works out the outstanding
 * debt, and starts payment, printing and payment-cancellation actions. The user fixes a currency
 * and then a supplier code, typed or picked in the search dialog. That lookup fills the header,
 * runs buscaDatos to fill the purchase and payment grids for the Desde–Hasta range, runs
 * calculaDeuda to set the debt fields, and enables the action buttons. Payments are handed to
 * FormPagoProveedor with the debt, exoneración and supplier, while cancelling a payment rewrites
 * purchase and payment rows through SQL and then resets the form. The two table models are static,
 * and the debt fields, running totals, listacompra and listapago are shared state that each lookup
 * overwrites.
 */
package View;

import Controler.DAOCompra;
import Controler.DAOCotizacion;
import Controler.DAOPagocompra;
import Controler.DAOPanControl;
import Controler.DAOProveedores;

import Model.CompracredVO;
import Model.CompradetVO;
import Model.CotizacionVO;
import Model.PagocompraVO;
import Model.PanControlVO;
import Model.ProveedoresVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfacePagoProveedor;
import Util.InterfaceProveedores;
import Util.InterfaceSeguridad;
import Util.ReportCompracred;
import Util.ReportDeudaProveedor;
import Util.utGen;

import formularios.AbmProveedores;
import formularios.DlgBuscadorProveedor;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import utilidades.InterfaceProveedor;
import utilidades.ProveedorBean;

/**
 * Formulario de Proveedores
 */
public class FormProveedorPcre extends javax.swing.JDialog implements InterfaceProveedores, InterfacePagoProveedor, InterfaceProveedor,InterfaceSeguridad,InterfaceAnulacion { //NOSONAR

    //instanciamos clases necesarias
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");// formato de fecha
    /**
     * Static, so every instance of this dialog shares this one purchase model. tablaPopular gives
     * it nine columns, and buscaDatos and inicializar empty and refill it.
     */
    private static Util.TableModel ModeloTabla1 = new Util.TableModel();// tabla del jtable (Compras)
    /**
     * Static payment model shared by every instance of the dialog. tablaPopular gives it five
     * columns, with the pago number in column 0, which jButton2ActionPerformed reads back.
     */
    private static Util.TableModel ModeloTabla2 = new Util.TableModel();// tabla del jtable (Pagos)
    /**
     * Captured once when the dialog is built. inicializar writes it into Hasta, so a later reset
     * shows the construction day rather than the current one.
     */
    private Date date = new Date();
    /**
     * Kept in a field because buscaProveedor reads the chosen supplier code back from this dialog
     * after the search window closes.
     */
    private DlgBuscadorProveedor buscarprov;//objeto para llamar al buscador de proveedor
    /**
     * Overwritten by buscaDatos, calculaDeuda and calculaFaltante, so its contents always belong
     * to whichever of them ran last.
     */
    List<CompracredVO> listacompra;//collecion de compras
    /**
     * Overwritten by buscaDatos, calculaFaltante and calculaFaltanteFactura, so whichever of them
     * ran last decides its contents.
     */
    List<PagocompraVO> listapago; //collecion de pagos
    /**
     * Passed unchanged to FormPagoProveedor as tipmovi by both payment paths. Nothing in this
     * class assigns it, so it keeps the int default of 0.
     */
    private int MOVIMIENTO;//variable que nos permite saber el tipo de movimiento
    /**
     * Holds the most recent payment form opened by btnPagar or btnPorfactura. Each click replaces
     * it with a new instance.
     */
    private FormPagoProveedor tipo;///objeto para llamar al formulario para cobrar
    /**
     * Read once when the dialog is built. btnPagar multiplies the exoneración by its compra rates,
     * so rate changes made while the dialog is open are not seen here.
     */
    CotizacionVO cotizacion = DAOCotizacion.consultar();
    /**
     * Set by Login. Only the per-factura payment path passes it on, through setUsuario.
     */
    private int usuario = 0;//usuario del sistema
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnExoneracion;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnPagar;
    private javax.swing.JButton btnPorfactura;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerpago;
    private javax.swing.JButton btnVerprov;
    private javax.swing.JButton btnimprimirdetalle;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.ButtonGroup gpTipo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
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
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTableGrid;
    private javax.swing.JTable jTableGrid2;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JLabel lbDescuentoini;
    private javax.swing.JLabel lbEntregado;
    private javax.swing.JLabel lbSubTotal;
    private javax.swing.JRadioButton rdActivo;
    private javax.swing.JRadioButton rdCancelado;
    private javax.swing.JRadioButton rdGeneral;
    private javax.swing.JTextField txtCodigoProv;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtExoneración;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtPorfactura;
    private javax.swing.JTextField txtRecibo;
    private javax.swing.JTextField txtTelefono;

    //constructor
    public FormProveedorPcre(java.awt.Frame Principal, boolean modal) {
        // The modal argument is ignored because super always receives true. The order matters. The
        // widgets must exist before tablaPopular attaches the models. setLenient(false) makes
        // formato reject impossible days, such as day 31 of a 30-day month, instead of rolling
        // them over. inicializar needs conf, which Java initialises before this body even though
        // it is declared near the end of the class. cmbMoneda then replaces the design-time
        // currency items.
        super(Principal, true);
        initComponents();
        tablaPopular();//popula tabla
        formato.setLenient(false);
        inicializar();//limpia datos
        cmbMoneda();//setea comobox de moneda

    }

    /**
     * Creates every widget, wires each Swing listener to a private handler of the same name and
     * places everything with absolute coordinates. Most key listeners end in botonGen, so the
     * function-key shortcuts work whichever control has focus.
     */
    private void initComponents() {

        gpTipo = new javax.swing.ButtonGroup();
        jToolBar1 = new javax.swing.JToolBar();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCodigoProv = new javax.swing.JTextField();
        btnVerprov = new javax.swing.JButton();
        txtDescripcion = new javax.swing.JTextField();
        txtDireccion = new javax.swing.JTextField();
        txtTelefono = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableGrid = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        rdGeneral = new javax.swing.JRadioButton();
        rdActivo = new javax.swing.JRadioButton();
        rdCancelado = new javax.swing.JRadioButton();
        jLabel6 = new javax.swing.JLabel();

        // MaskFormatter's constructor declares the checked ParseException, which is why the
        // widgets from here down to jLabel6 are created inside this try. The mask accepts only
        // digits in the slots of the dd/MM/yyyy pattern that formato parses.
        try{
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new JFormattedTextField(new MaskFormatter("##/##/####"));
            btnVerpago = new javax.swing.JButton();
            jSeparator1 = new javax.swing.JSeparator();
            jScrollPane2 = new javax.swing.JScrollPane();
            jTableGrid2 = new javax.swing.JTable();
            jLabel5 = new javax.swing.JLabel();
            lbSubTotal = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            lbDescuentoini = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            lbEntregado = new javax.swing.JLabel();
            btnImprimir = new javax.swing.JButton();
            txtExoneración = new javax.swing.JTextField();
            btnExoneracion = new javax.swing.JButton();
            btnimprimirdetalle = new javax.swing.JButton();
            jButton1 = new javax.swing.JButton();
            jPanel4 = new javax.swing.JPanel();
            jLabel13 = new javax.swing.JLabel();
            txtDeuda = new javax.swing.JTextField();
            btnPagar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jLabel8 = new javax.swing.JLabel();
            btnPorfactura = new javax.swing.JButton();
            jLabel10 = new javax.swing.JLabel();
            txtRecibo = new javax.swing.JTextField();
            txtPorfactura = new javax.swing.JTextField();
            jButton2 = new javax.swing.JButton();

    jToolBar1.setRollover(true);

    // The default close action is disabled, so the window's close box reaches salir() only through
    // formWindowClosing. F11 and Escape reach the same method through botonGen.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setResizable(false);
    addWindowListener(new java.awt.event.WindowAdapter() {//NOSONAR
            @Override
        public void windowClosing(java.awt.event.WindowEvent evt) {
            formWindowClosing(evt);
        }
    });
    addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            formKeyPressed(evt);
        }
    }
    );
    getContentPane().setLayout(new AbsoluteLayout());

    jPanel1.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            jPanel1KeyPressed(evt);
        }
    }
    );
    jPanel1.setLayout(new AbsoluteLayout());

    jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabel1.setText("CODIGO");
    jPanel1.add(jLabel1, new AbsoluteConstraints(130, 10, -1, -1));

    txtCodigoProv.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // Starts at "0" so the radio handlers, which parse this text, get a number even before a
    // supplier is chosen.
    txtCodigoProv.setText("0");
    txtCodigoProv.addFocusListener(new java.awt.event.FocusAdapter() {
        @Override
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtCodigoProvFocusGained(evt);
        }
    });
    // keyTyped limits input to digits through soloNumeros. keyPressed handles Enter for the
    // lookup, F3 for the search dialog and the shared shortcuts.
    txtCodigoProv.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtCodigoProvKeyPressed(evt);
        }

        public void keyTyped(KeyEvent evt)
        {
            txtCodigoProvKeyTyped(evt);
        }
    }
    );
    jPanel1.add(txtCodigoProv, new AbsoluteConstraints(120, 30, 67, -1));

    btnVerprov.setFont(new java.awt.Font("Tahoma", 0, 10));
    btnVerprov.setText("F3: Ver");
    btnVerprov.addActionListener(new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnVerprovActionPerformed(evt);
        }
    });
    btnVerprov.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnVerprovKeyPressed(evt);
        }
    }
    );
    jPanel1.add(btnVerprov, new AbsoluteConstraints(190, 30, -1, -1));

    txtDescripcion.setEditable(false);
    jPanel1.add(txtDescripcion, new AbsoluteConstraints(260, 30, 239, -1));

    txtDireccion.setEditable(false);
    jPanel1.add(txtDireccion, new AbsoluteConstraints(505, 30, 231, -1));

    txtTelefono.setEditable(false);
    jPanel1.add(txtTelefono, new AbsoluteConstraints(740, 30, 203, -1));

    jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabel2.setText("DESCRIPCION");
    jPanel1.add(jLabel2, new AbsoluteConstraints(340, 10, -1, -1));

    jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabel3.setText("DIRECCIÓN");
    jPanel1.add(jLabel3, new AbsoluteConstraints(570, 10, -1, -1));

    jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabel4.setText("TELEFONO");
    jPanel1.add(jLabel4, new AbsoluteConstraints(830, 10, -1, -1));

    cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
    // Design-time labels only. cmbMoneda() replaces them at construction. buscaDatos reads the
    // number before " - " in each item, and the report uses the selected index plus one, which
    // matches that number.
    cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
        "1 - GUARANI",
        "2 -  DOLAR",
        "3 -  REAL",
        "4 -  PESO ARG.",
        "5 - EURO"}));
    cmbMoneda.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            cmbMonedaKeyPressed(evt);
        }
    }
    );
    jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 30, 105, 20));

    jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabel17.setText("MONEDA");
    jPanel1.add(jLabel17, new AbsoluteConstraints(40, 12, 50, 10));

    getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 960, -1));

    jPanel2.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            jPanel2KeyPressed(evt);
        }
    }
    );
    jPanel2.setLayout(new AbsoluteLayout());

    // Placeholder model. tablaPopular replaces it with the static ModeloTabla1 before the dialog
    // is shown.
    jTableGrid.setModel(new javax.swing.table.DefaultTableModel(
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
        // A double click copies the factura number of the selected row into txtPorfactura, ready
        // for the per-factura payment.
        jTableGrid.addMouseListener(new MouseAdapter()
        {//NOSONAR
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                jTableGridMouseClicked(evt);
            }

        }
        );
    jTableGrid.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            jTableGridKeyPressed(evt);
        }
    }
    );
    jScrollPane1.setViewportView(jTableGrid);

    jPanel2.add(jScrollPane1, new AbsoluteConstraints(10, 90, 610, 271));

    jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

    // All three radios share gpTipo, so exactly one is selected at a time. rdGeneral starts
    // selected, which matches the estado 0 that the supplier lookup uses.
    gpTipo.add(rdGeneral);
    rdGeneral.setSelected(true);
    rdGeneral.setText("General");
    rdGeneral.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            rdGeneralActionPerformed(evt);
        }
    });
    rdGeneral.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            rdGeneralKeyPressed(evt);
        }
    }
    );

    gpTipo.add(rdActivo);
    rdActivo.setText("Activo");
    rdActivo.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            rdActivoActionPerformed(evt);
        }
    });
    rdActivo.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            rdActivoKeyPressed(evt);
        }
    }
    );

    gpTipo.add(rdCancelado);
    rdCancelado.setText("Cancelado");
    rdCancelado.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            rdCanceladoActionPerformed(evt);
        }
    });
    rdCancelado.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            rdCanceladoKeyPressed(evt);
        }
    }
    );

    javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(rdGeneral)
            .addGap(18, 18, 18)
            .addComponent(rdActivo)
            .addGap(27, 27, 27)
            .addComponent(rdCancelado)
            .addContainerGap(24, Short.MAX_VALUE))
            );
    jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(rdGeneral)
            .addComponent(rdActivo)
            .addComponent(rdCancelado))
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

    jPanel2.add(jPanel3, new AbsoluteConstraints(230, 20, 280, 40));

    jLabel6.setText("Desde");
    jPanel2.add(jLabel6, new AbsoluteConstraints(550, 30, -1, -1));
        } catch(Exception e){
    }

    txtDesde.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtDesdeKeyPressed(evt);
        }
    }
    );
    jPanel2.add(txtDesde, new AbsoluteConstraints(590, 30, 110, -1));

    jLabel7.setText("Hasta");
    jPanel2.add(jLabel7, new AbsoluteConstraints(710, 30, -1, -1));

    txtHasta.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtHastaKeyPressed(evt);
        }
    }
    );
    jPanel2.add(txtHasta, new AbsoluteConstraints(760, 30, 120, -1));

    btnVerpago.setText("F2: Ver Pago");
    btnVerpago.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnVerpagoActionPerformed(evt);
        }
    });
    btnVerpago.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnVerpagoKeyPressed(evt);
        }
    }
    );
    jPanel2.add(btnVerpago, new AbsoluteConstraints(890, 30, -1, 20));

    jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
    jPanel2.add(jSeparator1, new AbsoluteConstraints(625, 80, 10, 290));

    jTableGrid2.setModel(new javax.swing.table.DefaultTableModel(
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
        jTableGrid2.addKeyListener(new KeyAdapter()
        {//NOSONAR
            public void keyPressed(KeyEvent evt)
            {
                jTableGrid2KeyPressed(evt);
            }
        }
        );
    jScrollPane2.setViewportView(jTableGrid2);

    jPanel2.add(jScrollPane2, new AbsoluteConstraints(630, 90, 390, 270));

    jLabel5.setText("Total de Compras");
    jPanel2.add(jLabel5, new AbsoluteConstraints(20, 370, -1, 20));

    lbSubTotal.setBackground(new java.awt.Color(153, 153, 255));
    lbSubTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    lbSubTotal.setOpaque(true);
    jPanel2.add(lbSubTotal, new AbsoluteConstraints(140, 370, 150, 20));

    jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel9.setText("Descuento Inicial");
    jPanel2.add(jLabel9, new AbsoluteConstraints(320, 370, 110, 20));

    lbDescuentoini.setBackground(new java.awt.Color(153, 153, 255));
    lbDescuentoini.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    lbDescuentoini.setOpaque(true);
    jPanel2.add(lbDescuentoini, new AbsoluteConstraints(430, 370, 180, 20));

    jLabel11.setText("Entregado");
    jPanel2.add(jLabel11, new AbsoluteConstraints(637, 363, -1, -1));

    lbEntregado.setBackground(new java.awt.Color(153, 153, 255));
    lbEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    lbEntregado.setOpaque(true);
    jPanel2.add(lbEntregado, new AbsoluteConstraints(698, 363, 160, 20));

    btnImprimir.setText("F7: Imprimir");
    btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnImprimirActionPerformed(evt);
        }
    });
    btnImprimir.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnImprimirKeyPressed(evt);
        }
    }
    );
    jPanel2.add(btnImprimir, new AbsoluteConstraints(860, 363, 130, 20));

    // Read-only until btnExoneracion unlocks it. When it loses focus, txtExoneraciónFocusLost
    // recomputes the value and locks the field again.
    txtExoneración.setEditable(false);
    txtExoneración.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtExoneración.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtExoneraciónFocusGained(evt);
        }

            @Override
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtExoneraciónFocusLost(evt);
        }
    });
    txtExoneración.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtExoneraciónKeyPressed(evt);
        }

        public void keyTyped(KeyEvent evt)
        {
            txtExoneraciónKeyTyped(evt);
        }
    }
    );
    jPanel2.add(txtExoneración, new AbsoluteConstraints(770, 400, 120, -1));

    btnExoneracion.setText("F5: Exoneración");
    btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnExoneracionActionPerformed(evt);
        }
    });
    btnExoneracion.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnExoneracionKeyPressed(evt);
        }
    }
    );
    jPanel2.add(btnExoneracion, new AbsoluteConstraints(630, 400, 130, 20));

    btnimprimirdetalle.setText("F10: Imprimir Detalle");
    btnimprimirdetalle.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnimprimirdetalleActionPerformed(evt);
        }
    });
    btnimprimirdetalle.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnimprimirdetalleKeyPressed(evt);
        }
    }
    );
    jPanel2.add(btnimprimirdetalle, new AbsoluteConstraints(10, 70, 170, 21));

    jButton1.setText("F4: Imprimir General");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
        }
    });
    jPanel2.add(jButton1, new AbsoluteConstraints(180, 70, 170, 20));

    getContentPane().add(jPanel2, new AbsoluteConstraints(0, 90, 1030, 430));

    jPanel4.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            jPanel4KeyPressed(evt);
        }
    }
    );
    jPanel4.setLayout(new AbsoluteLayout());

    jLabel13.setText("Deuda:");
    jPanel4.add(jLabel13, new AbsoluteConstraints(83, 0, -1, -1));

    // Read-only. It is written by calculaDeuda, the exoneración handler and inicializar. Several
    // handlers read it back through cambNumero to decide whether any debt remains.
    txtDeuda.setEditable(false);
    txtDeuda.setFont(new java.awt.Font("Tahoma", 1, 18));
    txtDeuda.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    jPanel4.add(txtDeuda, new AbsoluteConstraints(19, 20, 204, 49));

    btnPagar.setText("F9 Pagar");
    btnPagar.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnPagarActionPerformed(evt);
        }
    });
    btnPagar.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnPagarKeyPressed(evt);
        }
    }
    );
    jPanel4.add(btnPagar, new AbsoluteConstraints(420, 40, 130, -1));

    btnCancelar.setText("F8 Cancelar");
    btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnCancelarActionPerformed(evt);
        }
    });
    btnCancelar.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnCancelarKeyPressed(evt);
        }
    }
    );
    jPanel4.add(btnCancelar, new AbsoluteConstraints(700, 40, -1, -1));

    btnSalir.setText("F11 Salir");
    btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnSalirActionPerformed(evt);
        }
    });
    btnSalir.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnSalirKeyPressed(evt);
        }
    }
    );
    jPanel4.add(btnSalir, new AbsoluteConstraints(800, 40, 110, -1));

    jLabel8.setText("Nro. Factura:");
    jPanel4.add(jLabel8, new AbsoluteConstraints(480, 10, -1, -1));

    btnPorfactura.setText("F4 Por Factura");
    btnPorfactura.addActionListener(new java.awt.event.ActionListener() {
            @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnPorfacturaActionPerformed(evt);
        }
    });
    btnPorfactura.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            btnPorfacturaKeyPressed(evt);
        }
    }
    );
    jPanel4.add(btnPorfactura, new AbsoluteConstraints(560, 40, 130, -1));

    jLabel10.setText("Nro. Recibo:");
    jPanel4.add(jLabel10, new AbsoluteConstraints(730, 10, -1, -1));

    txtRecibo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // "0" is also restored by txtReciboFocusLost whenever the field is left empty, so
    // setNrorecibo's parseInt always gets a number.
    txtRecibo.setText("0");
    txtRecibo.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtReciboFocusGained(evt);
        }

            @Override
        public void focusLost(java.awt.event.FocusEvent evt) {
            txtReciboFocusLost(evt);
        }
    });
    txtRecibo.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtReciboKeyPressed(evt);
        }

        public void keyTyped(KeyEvent evt)
        {
            txtReciboKeyTyped(evt);
        }
    }
    );
    jPanel4.add(txtRecibo, new AbsoluteConstraints(800, 10, 110, -1));

    txtPorfactura.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    txtPorfactura.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
        public void focusGained(java.awt.event.FocusEvent evt) {
            txtPorfacturaFocusGained(evt);
        }
    });
    txtPorfactura.addKeyListener(new KeyAdapter()
            {//NOSONAR
        public void keyPressed(KeyEvent evt)
        {
            txtPorfacturaKeyPressed(evt);
        }
        public void keyTyped(KeyEvent evt)
        {
            txtPorfacturaKeyTyped(evt);
        }
    }
    );
    jPanel4.add(txtPorfactura, new AbsoluteConstraints(560, 10, 160, -1));

    // No key listener is attached here, so no function key reaches Anular Pago; it works by mouse
    // or keyboard focus only.
    jButton2.setText("Anular Pago");
    jButton2.addActionListener(new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton2ActionPerformed(evt);
        }
    });
    jPanel4.add(jButton2, new AbsoluteConstraints(300, 40, 110, -1));

    getContentPane().add(jPanel4, new AbsoluteConstraints(30, 530, 930, 80));

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a fixed 1049×654 window on the screen. For example, on a 1366×768 screen it is
    // placed at x=(1366-1049)/2=158 and y=(768-654)/2=57.
    setBounds((screenSize.width-1049)/2, (screenSize.height-654)/2, 1049, 654);
    }

    private void btnVerprovKeyPressed(KeyEvent evt) {
        // Like the many handlers below that only call botonGen, this one exists so the shortcuts
        // still work while this control has focus.
        botonGen(evt);
    }

    private void btnVerprovActionPerformed(ActionEvent evt) {
        //activa buscador de proveedores
        buscarprov = new DlgBuscadorProveedor(this, true, "Buscador de proveedores", 2);
        // The chosen supplier comes back through the buscaProveedor callback, which reads the code
        // stored in buscarprov.
        buscarprov.setVisible(true);
    }

    private void txtCodigoProvKeyPressed(KeyEvent evt) {
        //obtenemos el proveedor
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Empty text means no supplier was entered. Typed characters are filtered to digits by
            // soloNumeros before parseInt sees them.
            if (txtCodigoProv != null && !txtCodigoProv.getText().equals("")) {
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigoProv.getText()));
                // A codigo above 0 marks a found supplier. The header is filled, the grids load
                // with estado 0, the debt is computed, and the code field is then disabled. The
                // supplier stays fixed until Cancelar runs inicializar.
                if (proveedor.getCodigo() > 0) {
                    txtDescripcion.setText(proveedor.getDescripiocn().trim()); //nombre
                    //buscar direccion y telefono
                    txtDireccion.setText(proveedor.getDireccion().trim());
                    txtTelefono.setText(proveedor.getTelefono().trim());
                    // calculaDeuda must run before the check below, because that check reads the
                    // debt back from txtDeuda rather than from totaldeuda.
                    buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 0);
                    calculaDeuda(Integer.parseInt(txtCodigoProv.getText()));
                    txtDesde.requestFocus();
                    txtCodigoProv.setEnabled(false);
                    btnPagar.setEnabled(true);
                    btnPorfactura.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    btnExoneracion.setEnabled(true);
                    // Worked example: "1.250.000,00" becomes "1250000.00" after cambNumero, which
                    // parses to a value above 0, so both payment buttons stay on. "0,00" becomes
                    // 0.0, which disables payment and exoneración and shows a warning.
                    if (Double.parseDouble(cambNumero(txtDeuda.getText())) > 0) {
                        btnPagar.setEnabled(true);
                        btnPorfactura.setEnabled(true);
                    } else {
                        btnPagar.setEnabled(false);
                        btnPorfactura.setEnabled(false);
                        JOptionPane.showMessageDialog(null, "Deuda con proveedor cancelada");
                        btnExoneracion.setEnabled(false);
                    }


                } else {
                    // When the supplier is not found, the user is offered the supplier maintenance
                    // form. The lookup is not repeated afterwards, so Enter must be pressed again.
                    int x = JOptionPane.showConfirmDialog(this, "Proveedor no encontrado, Desea Crearlo?", "Proveedor", JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.YES_OPTION) {
                        AbmProveedores prov = new AbmProveedores(null);
                        prov.show();
                    }

                }

            } else {
                JOptionPane.showMessageDialog(this, "Favor introducir proveedor!!");
                txtCodigoProv.requestFocus();
            }
        }
        // F3 is handled only in this field, not in botonGen.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprov.doClick();
        }
        botonGen(evt);
}

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        // Enter locks the currency because every amount loaded afterwards is converted for the
        // selected index. Only inicializar enables the combo again.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoProv.requestFocus();
            cmbMoneda.setEnabled(false);
            btnCancelar.setEnabled(true);
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void txtCodigoProvKeyTyped(KeyEvent evt) {
        soloNumeros(evt);
    }

    private void btnVerpagoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerpagoActionPerformed(ActionEvent evt) {
        // busca datos de compras segun el estado seleccionado
        if (!txtCodigoProv.getText().equals("")) {
            // Maps the radio choice to the estado given to DAOCompra: 0 for General, 1 for Activo
            // and 2 for Cancelado. The dates currently in Desde and Hasta are read again by
            // buscaDatos.
            int b = 0;
            if (rdActivo.isSelected());
            if (rdActivo.isSelected()) {
                b = 1;
            }
            if (rdCancelado.isSelected()) {
                b = 2;
            }

            buscaDatos(Integer.parseInt(txtCodigoProv.getText()), b);
        } // fin if
        else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de proveedor!!!");
        }//fin else
    }

    private void btnPagarActionPerformed(ActionEvent evt) {
        // The comparison happens before any currency conversion, so totalexo and totaldeuda are
        // both in the base of getTotal(). It is strict, so an exoneración equal to the whole debt
        // is rejected.
        if (totalexo < totaldeuda) {
            tipo = new FormPagoProveedor(this, true);
            // The whole outstanding debt from calculaDeuda becomes the total for the payment form.
            tipo.setTotal(totaldeuda);// monto total
            tipo.setTipmovi(MOVIMIENTO);
            tipo.setOperacion(1);
            tipo.setProveedor(Integer.parseInt(txtCodigoProv.getText()));
            // For indexes 1 to 4, the exoneración is multiplied by the matching compra rate before
            // being passed as saldo, and the product is written back into totalexo. For example,
            // 100 with a dólar compra rate of 7000 becomes 700000. Index 0 passes it unchanged.
            if (cmbMoneda.getSelectedIndex() == 1) {
                totalexo *= cotizacion.getDolarcompra();
            }
            if (cmbMoneda.getSelectedIndex() == 2) {
                totalexo *= cotizacion.getRealcompra();
            }
            if (cmbMoneda.getSelectedIndex() == 3) {
                totalexo *= cotizacion.getPesocompra();
            }
            if (cmbMoneda.getSelectedIndex() == 4) {
                totalexo *= cotizacion.getEurocompra();
            }
            tipo.setSaldo(totalexo);
            // Compnum 0 and operacion 1 set this payment apart from the btnPorfactura path, which
            // sends operacion 2 and a specific compra number.
            tipo.setCompnum(0);
            tipo.show();
        } else {
            JOptionPane.showMessageDialog(null, "Exoneracion no puede ser mayor a deuda!!!");
        }
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        // Clears the supplier, grids and totals and unlocks the currency and code fields for a new
        // lookup.
        inicializar();
    }

    private void btnimprimirdetalleActionPerformed(ActionEvent evt) {
        // imprime detalle seleccionado en grilla
        if (ModeloTabla1.getRowCount() > 0) {
            try {
                // With no row selected, getSelectedRow returns -1 and getValueAt throws, which
                // lands in the catch and shows the selection message. Column 3 holds the compra
                // number as a String, which is why the cast works.
                int i = jTableGrid.getSelectedRow();
                int codigo = Integer.parseInt((String) jTableGrid.getValueAt(i, 3));
                ReportCompracred repor = new ReportCompracred();
                // The company code from the panel configuration is passed along with the compra
                // number.
                repor.runReport(codigo, conf.getPc_empresa());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccione compra a visualizar ");
                jTableGrid.requestFocus();
       }

    }
    }

    private void btnPorfacturaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rdGeneralKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rdActivoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rdCanceladoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDesdeKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtHastaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnimprimirdetalleKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jTableGridKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jTableGrid2KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnImprimirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnExoneracionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnPagarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtExoneraciónKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves focus away from this field, which fires txtExoneraciónFocusLost to
            // validate the amount and lock the field.
            btnPorfactura.requestFocus();
        }
        botonGen(evt);
    }

    private void rdGeneralActionPerformed(ActionEvent evt) {
        // usa data para cambiar de estados
        buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 0);
    }

    private void rdActivoActionPerformed(ActionEvent evt) {
        buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 1);
    }

    private void rdCanceladoActionPerformed(ActionEvent evt) {
        buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 2);
    }

    private void jPanel2KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel4KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
      // Prints the supplier statement for the code, currency, displayed debt, date range and state
      // filter on screen.
      ReportDeudaProveedor dp = new ReportDeudaProveedor();
      try {
            Date fecha1 = formato.parse(txtDesde.getText());
            Date fecha2 = formato.parse(txtHasta.getText());
            int activo = 0;
            if (rdGeneral.isSelected()) {
                activo = 0;
            } else if (rdActivo.isSelected()) {
                activo = 1;
            } else if (rdCancelado.isSelected()) {
                activo = 2;
            }
         // The first argument is passed as 0. The selected index plus one equals the item's
         // leading number, for example index 2 gives 3. The debt is read back from txtDeuda
         // through cambNumero. A bad date or any report failure ends in the same error message.
         dp.runReport(0, Integer.parseInt(txtCodigoProv.getText()), cmbMoneda.getSelectedIndex() + 1, Double.parseDouble(cambNumero(txtDeuda.getText())), fecha1, fecha2, activo);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir Extracto de proveedor");
        }
    }

    private void txtExoneraciónKeyTyped(KeyEvent evt) {
        soloNumeros(evt);
    }

    private void txtExoneraciónFocusGained(FocusEvent evt) {
        // Selecting everything on focus lets a new amount replace "0,00" without deleting it
        // first.
        txtExoneración.selectAll();
    }

    private void txtExoneraciónFocusLost(FocusEvent evt) {
        // calcula exoneracion en lost focus
        if (txtExoneración.getText().equals("")) {
            txtExoneración.setText("0,00");
            totalexo = 0.0;
        } else {
            // The text is normalised by a round trip through cambNumero and cambDecimal. For
            // example, typed "250000" gives 250000.0 and then "250.000,00", and the second
            // cambNumero yields 250000.0 for totalexo.
            txtExoneración.setText(cambDecimal(Double.parseDouble(cambNumero(txtExoneración.getText()))));

            totalexo = Double.parseDouble(cambNumero(txtExoneración.getText()));
            // Strict comparison against the getTotal-based debt. With totaldeuda at 1000000 and an
            // exoneración of 250000, index 0 shows "750.000,00".
            if (totalexo < totaldeuda) {
                // Only index 0 displays the debt minus the exoneración. Indexes 1 to 4 show the
                // stored per-currency debt from calculaDeuda as it is.
                if (cmbMoneda.getSelectedIndex() == 0) {
                    txtDeuda.setText(cambDecimal(totaldeuda - totalexo));
                }
                if (cmbMoneda.getSelectedIndex() == 1) {
                    txtDeuda.setText(cambDecimal(totaldeudad));
                }
                if (cmbMoneda.getSelectedIndex() == 2) {
                    txtDeuda.setText(cambDecimal(totaldeudar));
                }
                if (cmbMoneda.getSelectedIndex() == 3) {
                    txtDeuda.setText(cambDecimal(totaldeudap));
                }
                if (cmbMoneda.getSelectedIndex() == 4) {
                    txtDeuda.setText(cambDecimal(totaldeudae));
                }
            } else {
                // If the exoneración reaches or exceeds the debt, it is reset to zero and the user
                // is warned. The displayed debt is left unchanged.
                txtExoneración.setText("0,00");
                totalexo = 0.0;
                JOptionPane.showMessageDialog(null, "Exoneracion no puede superar a deuda!!");
            }
        }
        // Locked again on every exit, so btnExoneracion must be pressed before each new entry.
        txtExoneración.setEditable(false);
    }

    private void btnExoneracionActionPerformed(ActionEvent evt) {
       // habilita el campo de exoneracion
        txtExoneración.setEditable(true);
        txtExoneración.requestFocus();
    }

    /**
     * Prints the supplier statement for the currency, date range and state shown, exactly as the
     * F4 print button does.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        // The supplier's statement for the currency, range and state shown, as F4 prints it.
        jButton1ActionPerformed(evt);
    }

    private void btnPorfacturaActionPerformed(ActionEvent evt) {
        int codigo = 0;

        try {
            // The compra number comes from column 3 of the selected row. With no selection the
            // index is -1, getValueAt throws, and the catch shows the "select a compra" message.
            codigo = Integer.parseInt(jTableGrid.getValueAt(jTableGrid.getSelectedRow(), 3).toString());

            // && binds tighter than ||, so this reads as (factura typed and not the empty mask) or
            // (compra number above 0). Because a number is always read from the selected row, the
            // second part alone lets the payment go ahead.
            if (!txtPorfactura.getText().equals("") && !txtPorfactura.getText().equals("000-000-0000") || codigo > 0) {
                // Looks the compra up by its number for this supplier. The third and fourth
                // arguments are passed exactly as given.
                List<CompracredVO> compra = DAOCompra.consultaCompxFactura(codigo, Integer.parseInt(txtCodigoProv.getText()), 1, "");
                CompracredVO comp = new CompracredVO();
                if (compra.size() > 0) {
                    // Only the last element returned is kept in comp. When there are several
                    // matches, the earlier ones are passed over.
                    for (int i = 0; i < compra.size(); i++) {
                        comp = compra.get(i);
                    }
                    // The remaining balance is total minus the partial payment already delivered.
                    // For example, with a total of 500000 and 200000 paid, 300000 remains, and the
                    // exoneración must be below that amount.
                    if (totalexo < (comp.getTotal() - comp.getEntrpar())) {
                        tipo = new FormPagoProveedor(this, true);
                        tipo.setTotal(comp.getTotal() - comp.getEntrpar());// monto total
                        tipo.setSaldo(totalexo);
                        tipo.setTipmovi(MOVIMIENTO);
                        tipo.setOperacion(2);
                        tipo.setProveedor(Integer.parseInt(txtCodigoProv.getText()));
                        tipo.setCompnum(comp.getCodigo());
                        // txtRecibo always holds digits, because it is filtered on typing and
                        // restored to "0" when left empty, so this parse succeeds.
                        tipo.setNrorecibo(Integer.parseInt(txtRecibo.getText()));
                        tipo.setUsuario(usuario);
                        tipo.show();
                    } else {
                        JOptionPane.showMessageDialog(null, "Exoneracion no puede ser mayor a deuda!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Factura de pago no encontrada!!");
                    txtPorfactura.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Seleccion Compra a Pagar!!");
                txtPorfactura.requestFocus();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar Compra a Pagar .!");
        }
    }

    private void txtReciboKeyTyped(KeyEvent evt) {
        // Digit filtering is left to utGen here, unlike the other numeric fields, which use
        // soloNumeros.
        ut.soloEnteros(evt);
    }

    private void txtReciboFocusGained(FocusEvent evt) {
        txtRecibo.selectAll();
    }

    private void txtReciboFocusLost(FocusEvent evt) {
        // An empty recibo would break the parseInt in btnPorfacturaActionPerformed, so it falls
        // back to "0".
        if (txtRecibo.getText().length() <= 0) {
            txtRecibo.setText("0");
        }
    }

    private void txtReciboKeyPressed(KeyEvent evt) {
        // Enter goes from recibo to the Por Factura button, completing the keyboard path factura →
        // recibo → pay.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnPorfactura.requestFocus();
        }
    }

    private void txtCodigoProvFocusGained(FocusEvent evt) {
        txtCodigoProv.selectAll();
    }

    private void txtPorfacturaKeyPressed(KeyEvent evt) {
        // First step of the Enter path. The factura number moves focus on to the recibo field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtRecibo.requestFocus();
        }
    }

    private void txtPorfacturaKeyTyped(KeyEvent evt) {

    }

    private void txtPorfacturaFocusGained(FocusEvent evt) {
        txtPorfactura.selectAll();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
       if (ModeloTabla2.getRowCount() > 0) {
           // Only users whose level is 1 may cancel a payment. Anyone else gets the message in the
           // else branch.
           if(Conexion.getUsua().getNivel() == 1){
            try {
                // Column 0 of the payment grid is the pago number. With no row selected, the index
                // is -1 and the catch asks the user to pick one.
                int numeroperacion = Integer.parseInt(jTableGrid2.getValueAt(jTableGrid2.getSelectedRow(), 0).toString());
                DialogoAviso d = new DialogoAviso(this, true, "Desea anular pago seleccionado ..?");
                d.show();
                // Nothing is changed unless the confirmation dialog returns RET_OK.
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    //llama a motivo
                    FormMotAnulacion m = new FormMotAnulacion(null, true);
                    // Passes the operation code 6, the pago number and the logged-in user's code
                    // to the reason form before the cancellation itself runs.
                    m.pasDatos(6, numeroperacion, Conexion.getUsua().getCodigo());                    
                    m.show();
                    // The cancellation runs after the reason form's show() returns, and it ends by
                    // resetting the whole form.
                    anulacionpagofactura(numeroperacion);
                }

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar pago a ser anulado .!");
        }

      }else{
               JOptionPane.showMessageDialog(null, "Nivel de usuario insuficiente para realizar operación .!");
           }
}//en if principal
    }

    private void jTableGridMouseClicked(MouseEvent evt) {
        // Only a double click copies the factura number. Column 1 is the factura, trimmed through
        // utGen before it is placed in txtPorfactura.
        if( evt.getClickCount() == 2 ){
            try {
                txtPorfactura.setText( ut.trim(jTableGrid.getValueAt(jTableGrid.getSelectedRow(),1).toString()) );
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar factura .!");
                ex.printStackTrace();
            }
        }
    }
     /**
     * @param args the command line arguments
     */
	public static void main(String args[]) {

        // Standalone launcher with no parent frame. Closing the dialog here ends the whole JVM
        // through System.exit.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FormProveedorPcre dialog = new FormProveedorPcre(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {//NOSONAR
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //instancias de clases
    private double totguarani = 0.0; // total en guaranies
    /**
     * These five currency totals are accumulators that buscaDatos reuses for both its purchase
     * pass and its payment pass. Only the one matching the selected currency reaches a label.
     */
    private double totdolar = 0.0; // total en dolares
    private double totreal = 0.0; // total en reales
    private double totpeso = 0.0; // total en pesos
    private double toteuro = 0.0; // total en euro
    /**
     * Set by txtExoneraciónFocusLost in the base of getTotal(). btnPagar may later multiply it by
     * a compra rate.
     */
    private double totalexo = 0.0; // total de exoneracion
    /**
     * Sum over all of the supplier's purchases of total minus partial payment, set by
     * calculaDeuda. The exoneración checks compare against this value whatever the currency.
     */
    private double totaldeuda = 0.0; // total de deuda
    /**
     * These four per-currency debts come from calculaDeuda. They are shown in txtDeuda when their
     * currency index is selected.
     */
    private double totaldeudad = 0.0; // total de deuda en dolares
    private double totaldeudar = 0.0; // total de deuda en reales
    private double totaldeudap = 0.0; // total de deuda en pesos
    private double totaldeudae = 0.0; // total de deuda en euros
    private int REGISTRO = 1; //nuevo registro
    private int MODIFICA = 2; // campo a modificar
    /**
     * Field initialisers run before the constructor body, so conf is ready when inicializar and
     * cmbMoneda read the principal currency from it.
     */
    private PanControlVO conf = DAOPanControl.busca(); // variable con la configuracion de la empresa
    /**
     * Supplies the currency conversion aCambioCompra, soloEnteros and trim used throughout the
     * form.
     */
    private utGen ut = new utGen(); // instancia para metodos convertir

    private void tablaPopular() {

        //cargamos las tablas
        jTableGrid.setModel(ModeloTabla1);
        String[] encabezado = new String[9];
        encabezado[0] = "FECHA";
        encabezado[1] = "FACT. Nº";
        encabezado[2] = "CANT. I.";
        encabezado[3] = "NRO.";
        encabezado[4] = "SUBTOTAL";
        encabezado[5] = "ENTREGA";
        encabezado[6] = "DESC.";
        encabezado[7] = "ESTADO";
        encabezado[8] = "FECH. PAG.";
        // Resets the model with these nine headers. The preferred widths and renderers below need
        // the columns to exist first.
        ModeloTabla1.setDataVector(null, encabezado);
        this.jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(50);
        this.jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(50);
        this.jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(50);
        this.jTableGrid.getColumnModel().getColumn(3).setPreferredWidth(40);
        this.jTableGrid.getColumnModel().getColumn(4).setPreferredWidth(60);
        this.jTableGrid.getColumnModel().getColumn(5).setPreferredWidth(60);
        this.jTableGrid.getColumnModel().getColumn(6).setPreferredWidth(50);
        this.jTableGrid.getColumnModel().getColumn(7).setPreferredWidth(50);
        this.jTableGrid.getColumnModel().getColumn(8).setPreferredWidth(50);

        //centrar datos
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.jTableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        this.jTableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);

        jTableGrid2.setModel(ModeloTabla2);
        String[] encabezado2 = new String[5];
        encabezado2[0] = "NRO. PAGO";
        encabezado2[1] = "FECHA";
        encabezado2[2] = "RECIBO";
        encabezado2[3] = "MONTO";
        encabezado2[4] = "NRO. FACT.";
        // Five headers. buscaDatos fills rows in this same order, ending with the compra number
        // each payment belongs to.
        ModeloTabla2.setDataVector(null, encabezado2);
        this.jTableGrid2.getColumnModel().getColumn(0).setPreferredWidth(50);
        this.jTableGrid2.getColumnModel().getColumn(1).setPreferredWidth(50);
        this.jTableGrid2.getColumnModel().getColumn(2).setPreferredWidth(50);
        this.jTableGrid2.getColumnModel().getColumn(3).setPreferredWidth(50);
        //centrar datos
        this.jTableGrid2.getColumnModel().getColumn(0).setCellRenderer(tcr);
        this.jTableGrid2.getColumnModel().getColumn(1).setCellRenderer(tcr);
        this.jTableGrid2.getColumnModel().getColumn(2).setCellRenderer(tcr);
        this.jTableGrid2.getColumnModel().getColumn(3).setCellRenderer(tcr);
    }


    /**
     * Metdo para obtener el proveedor
     * @param codigo
     */
    @Override
    public void buscaProveedor(int codigo) {
        //obtenemos el proveedor
        if (buscarprov != null && buscarprov.getCodigo() > 0) {
            txtCodigoProv.setText(String.valueOf(buscarprov.getCodigo()));//codigo
            buscarprov.setCodigo(0);
            //obtenemos el proveedor
            if (txtCodigoProv != null && !txtCodigoProv.getText().equals("")) {
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigoProv.getText()));
                if (proveedor.getCodigo() > 0) {
                    txtDescripcion.setText(proveedor.getDescripiocn().trim()); //nombre
                    //buscar direccion y telefono
                    txtDireccion.setText(proveedor.getDireccion().trim());
                    txtTelefono.setText(proveedor.getTelefono().trim());
                    // As in the Enter lookup, the grids load before calculaDeuda sets the debt
                    // that the button check below reads back.
                    buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 0);
                    calculaDeuda(Integer.parseInt(txtCodigoProv.getText()));
                    txtDesde.requestFocus();
                    txtCodigoProv.setEnabled(false);
                    btnPagar.setEnabled(true);
                    btnPorfactura.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    btnExoneracion.setEnabled(true);
                    if (Double.parseDouble(cambNumero(txtDeuda.getText())) > 0) {
                        btnPagar.setEnabled(true);
                        btnPorfactura.setEnabled(true);
                    } else {
                        btnPagar.setEnabled(false);
                        btnPorfactura.setEnabled(false);
                        JOptionPane.showMessageDialog(null, "Deuda con proveedor cancelada");
                        btnExoneracion.setEnabled(false);
                    }
                } else {
                    int x = JOptionPane.showConfirmDialog(this, "Proveedor no encontrado, Desea Crearlo?", "Proveedor", JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.YES_OPTION) {
                        AbmProveedores prov = new AbmProveedores(null);
                        prov.show();
                    }
                }

            } else {
                JOptionPane.showMessageDialog(this, "Favor introducir proveedor!!");
                txtCodigoProv.requestFocus();
            }
        }
    }

   /**
    * Metodo para buscar compras con deudas para proveedores
    * @param proveedor
    * @param estado
    */
    private void buscaDatos(int proveedor, int estado) {
        // Fills both grids and both total labels for one supplier. Purchases are filtered in
        // memory by date, and payments by date and by tipcompra. Any failure, including a blank or
        // impossible date in Desde or Hasta, is reported as an incorrect date.
        int dias = 0;
        // mon is the number before " - " in the selected item. For example, "3 - REAL" splits into
        // "3" and "REAL", giving mon 3, which is converted below with ut.aCambioCompra(x, 2).
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String aux[] = new String[2];
        aux = mone.split(" - ");
        int mon = Integer.parseInt(aux[0]);
        try {
            Date fecha1 = formato.parse(txtDesde.getText());
            Date fecha2 = formato.parse(txtHasta.getText());
            // The range width in days. For example, Desde on the 1st and Hasta on the 31st of the
            // same month gives 30.
            dias = comparaFecha(fecha1, fecha2);
                    
            //Limpiamos las tabla            
            for (int a = 0; a < ModeloTabla1.getRowCount(); a--, a++) {
                ModeloTabla1.removeRow(a);
            }
            for (int a = 0; a < ModeloTabla2.getRowCount(); a--, a++) {
                ModeloTabla2.removeRow(a);
            }
            // Fetches every purchase for the estado regardless of date. The date range is applied
            // per row further down.
            listacompra = DAOCompra.consultaCompracre(0, proveedor, estado, 0);
            totguarani = 0.0;
            totdolar = 0.0;
            totreal = 0.0;
            totpeso = 0.0;
            toteuro = 0.0;

            for (int i = 0; i < listacompra.size(); i++) {
                CompracredVO compra = listacompra.get(i);
                String[] temp = new String[9];
                temp[0] = compra.getFecha();
                temp[1] = String.valueOf(compra.getNrofactura());
                // One detail query per purchase, only to sum the item quantities shown in the
                // third column.
                List<CompradetVO> lista = DAOCompra.consultaDetallecred(compra.getCodigo());
                double cant =   0.0;
                for(int c = 0; c < lista.size(); c++){
                    CompradetVO det = lista.get(c);
                    cant += det.getCantidad();
                }
                temp[2] = cambDecimal(cant);
                // Amounts are converted with index mon-1, so the first combo entry uses 0 and the
                // fifth uses 4. The compra number is set the same way in every branch.
                if (mon == 1) {
                    temp[3] = String.valueOf(compra.getCodigo());
                    temp[4] = cambDecimal(ut.aCambioCompra(compra.getTotal(), 0));
                    temp[5] = cambDecimal(ut.aCambioCompra(compra.getEntrpar(), 0));
                    temp[6] = cambDecimal(ut.aCambioCompra(compra.getDesc(), 0));
                }
                if (mon == 2) {
                    temp[3] = String.valueOf(compra.getCodigo());
                    temp[4] = cambDecimal(ut.aCambioCompra(compra.getTotal(), 1));
                    temp[5] = cambDecimal(ut.aCambioCompra(compra.getEntrpar(), 1));
                    temp[6] = cambDecimal(ut.aCambioCompra(compra.getDesc(), 1));
                }
                if (mon == 3) {
                    temp[3] = String.valueOf(compra.getCodigo());
                    temp[4] = cambDecimal(ut.aCambioCompra(compra.getTotal(), 2));
                    temp[5] = cambDecimal(ut.aCambioCompra(compra.getEntrpar(), 2));
                    temp[6] = cambDecimal(ut.aCambioCompra(compra.getDesc(), 2));
                }
                if (mon == 4) {
                    temp[3] = String.valueOf(compra.getCodigo());
                    temp[4] = cambDecimal(ut.aCambioCompra(compra.getTotal(), 3));
                    temp[5] = cambDecimal(ut.aCambioCompra(compra.getEntrpar(), 3));
                    temp[6] = cambDecimal(ut.aCambioCompra(compra.getDesc(), 3));
                }
                if (mon == 5) {
                    temp[3] = String.valueOf(compra.getCodigo());
                    temp[4] = cambDecimal(ut.aCambioCompra(compra.getTotal(), 4));
                    temp[5] = cambDecimal(ut.aCambioCompra(compra.getEntrpar(), 4));
                    temp[6] = cambDecimal(ut.aCambioCompra(compra.getDesc(), 4));
                }
                // A getCancelado() value of 1 is labelled ACTIVO with no payment date. Any other
                // value is labelled CANCELADO and shows getFechapago().
                if (compra.getCancelado() == 1) {
                    temp[7] = "ACTIVO";
                    temp[8] = "";
                } else {
                    temp[7] = "CANCELADO";
                    temp[8] = compra.getFechapago();
                }

                Date fecha = formato.parse(compra.getFecha());
                // A purchase is kept when its offset from Desde lies between 0 and dias. With dias
                // 30, a purchase 14 days after Desde is kept, and one a day before Desde (offset
                // -1) is dropped.
                if (comparaFecha(fecha1, fecha) >= 0 && comparaFecha(fecha1, fecha) <= dias) {
                    // All five currency totals grow for every kept purchase, whichever currency is
                    // shown. The guaraní total takes getTotal() unconverted.
                    totguarani = totguarani + compra.getTotal();
                    totdolar = totdolar + ut.aCambioCompra(compra.getTotal(), 1);
                    totreal = totreal + ut.aCambioCompra(compra.getTotal(), 2);
                    totpeso = totpeso + ut.aCambioCompra(compra.getTotal(), 3);
                    toteuro = toteuro + ut.aCambioCompra(compra.getTotal(), 4);
                    ModeloTabla1.addRow(temp);
                }
            }
            if (mon == 1) {
                lbSubTotal.setText(cambDecimal(totguarani));
            }
            if (mon == 2) {
                lbSubTotal.setText(cambDecimal(totdolar));
            }
            if (mon == 3) {
                lbSubTotal.setText(cambDecimal(totreal));
            }
            if (mon == 4) {
                lbSubTotal.setText(cambDecimal(totpeso));
            }
            if (mon == 5) {
                lbSubTotal.setText(cambDecimal(toteuro));
            }
            //buscamos pagos a proveedores
            PagocompraVO pag = new PagocompraVO();
            pag.setProveedor(new ProveedoresVO());
            pag.getProveedor().setCodigo(Integer.parseInt(txtCodigoProv.getText()));
            listapago = DAOPagocompra.buscarPagos(pag);
            //calculamos los totales
            totguarani = 0.0;
            totdolar = 0.0;
            totreal = 0.0;
            totpeso = 0.0;
            for (int c = 0; c < listapago.size(); c++) {
                PagocompraVO pago = listapago.get(c);
                String[] temp = new String[5];
                temp[0] = "" + pago.getCodigo();
                temp[1] = pago.getFecha();
                temp[2] = String.valueOf(pago.getNrorecibo());

                if (mon == 1) {
                    temp[3] = cambDecimal(pago.getMontoreci());
                }
                if (mon == 2) {
                    temp[3] = cambDecimal(pago.getMontorecid());
                }
                if (mon == 3) {
                    temp[3] = cambDecimal(pago.getMontorecir());
                }
                if (mon == 4) {
                    temp[3] = cambDecimal(pago.getMontorecip());
                }
                if (mon == 5) {
                    temp[3] = cambDecimal(pago.getMontorecie());
                }
                temp[4] = String.valueOf(pago.getNrocompra());
                //solo pagos dentro del rango de fechas
                Date fecha = formato.parse(pago.getFecha());
                if (comparaFecha(fecha1, fecha) >= 0 && comparaFecha(fecha1, fecha) <= dias) {
                    // Only payments whose tipcompra is 0, 3, 4 or 5 are totalled and listed.
                    // Others are skipped even when they fall inside the date range.
                    if (pago.getTipcompra() == 0 || pago.getTipcompra() == 3 || pago.getTipcompra() == 4 || pago.getTipcompra() == 5) {
                        totguarani = totguarani + pago.getMontoreci();
                        totdolar = totdolar + pago.getMontorecid();
                        totreal = totreal + pago.getMontorecir();
                        totpeso = totpeso + pago.getMontorecip();
                        toteuro = toteuro + pago.getMontorecie();
                        ModeloTabla2.addRow(temp);
                    }
                }

            }
            if (mon == 1) {
                lbEntregado.setText(cambDecimal(totguarani));
            }
            if (mon == 2) {
                lbEntregado.setText(cambDecimal(totdolar));
            }
            if (mon == 3) {
                lbEntregado.setText(cambDecimal(totreal));
            }
            if (mon == 4) {
                lbEntregado.setText(cambDecimal(totpeso));
            }
            if (mon == 5) {
                lbEntregado.setText(cambDecimal(toteuro));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor Introducir Fecha Correcta " + e);
            e.printStackTrace();
        }

    }

    /**
     * Metodo para pasar valor double a String :
     * @param myNumber
     */
    private String cambDecimal(Double myNumber) {
        // Formats with exactly two decimals in the JVM default locale, for example 1234.5 as
        // "1.234,50" where "." groups and "," separates decimals. cambNumero expects that style. A
        // primitive double argument is autoboxed.
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0.0";
        }
    }

    private void salir() {
        // Disposes this dialog only. Unlike the window listener added in main, it does not exit
        // the JVM.
        this.dispose();
    }

    /**
     * Calcula los dias de diferencia entre dos fechas
     *
     * @param fechaini --- fecha inicio
     * @param fechafinal --- fecha fin
     * @return int dia ----- dias de diferencia
     */
    private int comparaFecha(Date fechaini, Date fechafinal) {
        // Whole days from fechaini to fechafinal, truncated by integer division. For example,
        // 259200000 ms between two midnights gives 3. The result is negative when fechafinal is
        // earlier. parseInt throws if the day count does not fit in an int.
        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000;
        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_DAY;
        return Integer.parseInt(String.valueOf(diferencia));

    }

    /**
     * Method que no permite campos no numericos
     * @param e
     */
    private void soloNumeros(java.awt.event.KeyEvent e){
        // Lets digits, backspace and delete through. Any other character beeps and is consumed, so
        // it never reaches the field.
        char c=e.getKeyChar();
            if(!Character.isDigit(c)&&c!=KeyEvent.VK_BACK_SPACE&&c!=KeyEvent.VK_DELETE){
                getToolkit().beep();
                e.consume();
            }
    }

   /**
    * Metodo para calcular deuda global de proveedores
    * @param prov
    */
    private void calculaDeuda(int prov){
                
        // estado 0 takes every credit purchase of the supplier. Each one adds its remaining
        // balance, for example a total of 800000 minus 300000 paid adds 500000. The per-currency
        // totals subtract the partial payment converted with the same rate index used in
        // buscaDatos.
        listacompra = DAOCompra.consultaCompracre(0, prov, 0, 0);
        double totalcompra = 0.0;
        double totalcomprad = 0.0;
        double totalcomprar = 0.0;
        double totalcomprap = 0.0;
        double totalcomprae = 0.0;
        for(int i = 0; i < listacompra.size(); i++){
            CompracredVO comp = listacompra.get(i);
            totalcompra = totalcompra + (comp.getTotal() - comp.getEntrpar() );
            totalcomprad = totalcomprad + ( comp.getTotald() -  ut.aCambioCompra( comp.getEntrpar(),  1 ) );
            totalcomprar = totalcomprar + ( comp.getTotalr() -  ut.aCambioCompra( comp.getEntrpar(),  2 ) );
            totalcomprap = totalcomprap + ( comp.getTotalp() -  ut.aCambioCompra( comp.getEntrpar(),  3 ) );
            totalcomprae = totalcomprae + ( comp.getTotale() -  ut.aCambioCompra( comp.getEntrpar(),  4 ) );
        }
        //pagos
        double totalpago = 0.0;
        double totalpagod = 0.0;
        double totalpagor = 0.0;
        double totalpagop = 0.0;
        double totalpagoe = 0.0;

        // These five fields are the debt values that the display below, the exoneración check and
        // btnPagar all read.
        totaldeuda = totalcompra - totalpago;
        totaldeudad = totalcomprad - totalpagod;
        totaldeudar = totalcomprar - totalpagor;
        totaldeudap = totalcomprap - totalpagop;
        totaldeudae = totalcomprae - totalpagoe;

       // Only the debt for the selected index is shown. The other four stay in their fields for
       // when the exoneración handler needs them.
       if(cmbMoneda.getSelectedIndex() == 0)txtDeuda.setText(cambDecimal(totaldeuda) );
       if(cmbMoneda.getSelectedIndex() == 1)txtDeuda.setText(cambDecimal(totaldeudad) );
       if(cmbMoneda.getSelectedIndex() == 2)txtDeuda.setText(cambDecimal(totaldeudar) );
       if(cmbMoneda.getSelectedIndex() == 3)txtDeuda.setText(cambDecimal(totaldeudap) );
       if(cmbMoneda.getSelectedIndex() == 4)txtDeuda.setText(cambDecimal(totaldeudae) );
}

    /**
     * Method para cambiar el numero a decimal
     * @param numero
     */
    private String cambNumero(String numero){
            // Turns display text back into a parseable number by removing "." grouping and turning
            // "," into a decimal point. For example, "1.250.000,50" becomes "1250000.50". Text
            // using other separators will not parse as intended.
            return numero.replace(".", "").replace(",", ".");
    }

    public void inicializar(){
        // Selects index pc_moneda in the current item list and unlocks the combo. Focus starts on
        // the currency, matching the Enter chain currency → code.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        cmbMoneda.setEnabled(true);
        cmbMoneda.requestFocus();
        txtCodigoProv.setText(null);
        txtCodigoProv.setEnabled(true);
        //Limpiamos las tabla
            for (int i = 0; i < ModeloTabla1.getRowCount(); i--, i++) {
                ModeloTabla1.removeRow(i);
            }
            for (int i = 0; i < ModeloTabla2.getRowCount(); i--, i++) {
                ModeloTabla2.removeRow(i);
            }
           txtDescripcion.setText(null);
           txtTelefono.setText(null);
           txtDireccion.setText(null);
           // Desde gets a fixed start date and Hasta gets the date captured when the dialog was
           // built.
           txtDesde.setValue("10/05/2011");
           txtHasta.setValue(formato.format(date));
           txtDeuda.setText("0,00");
           txtExoneración.setText("0,00");
           txtPorfactura.setText("0");
           lbDescuentoini.setText("0,00");
           lbEntregado.setText("0,00");
           lbSubTotal.setText("0,00");
           txtRecibo.setText("0");
           // The code field ends as "0", overriding the null set above, so the radio handlers can
           // still parse it.
           txtCodigoProv.setText("0");
           // The action buttons stay disabled until a supplier lookup finds one and sets them
           // according to the debt.
           btnPagar.setEnabled(false);
           btnPorfactura.setEnabled(false);
           btnExoneracion.setEnabled(false);
           btnCancelar.setEnabled(false);
    }//fin metodo inicializar

    /**
     * Method que asigna a las teclas activadas a
     *cada boton
     *
     */
    private void botonGen(KeyEvent e) {
         // Shortcut map: F2 Ver Pago, F4 Por Factura, F8 Cancelar, F9 Pagar, F10 Imprimir Detalle,
         // F11 Salir and Escape closes the dialog. Each button press goes through doClick, so a
         // disabled button ignores its key.
         if(e.getKeyCode()==KeyEvent.VK_F4){
            btnPorfactura.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F9){
            btnPagar.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F2){
            btnVerpago.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
         }
         if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            salir();
         }
         if(e.getKeyCode()==KeyEvent.VK_F10){
            btnimprimirdetalle.doClick();
         }
    }//fin metodo botongen

    private double calculaFaltante(int prov) {
        // Sums the purchases for estado 2 and the supplier's payments with tipcompra 0, 2 or 3. It
        // returns only payments minus purchases in the getTotal base. For example, 500000 paid
        // against 700000 purchased gives -200000.
        listacompra = DAOCompra.consultaCompracre(0, prov, 2, 0);
        double totalcompra = 0.0;
        double totalcomprad = 0.0;
        double totalcomprar = 0.0;
        double totalcomprap = 0.0;
        double totalcomprae = 0.0;
        for (int i = 0; i < listacompra.size(); i++) {
            CompracredVO comp = listacompra.get(i);
            totalcompra = totalcompra + comp.getTotal();
            totalcomprad = totalcomprad + comp.getTotald();
            totalcomprar = totalcomprar + comp.getTotalr();
            totalcomprap = totalcomprap + comp.getTotalp();
            totalcomprae = totalcomprae + comp.getTotale();
        }
        //pagos
        PagocompraVO pag = new PagocompraVO();
        pag.setProveedor(new ProveedoresVO());
        // The supplier is read from txtCodigoProv rather than from the prov parameter.
        pag.getProveedor().setCodigo(Integer.parseInt(txtCodigoProv.getText()));
        listapago = DAOPagocompra.buscarPagos(pag);
        double totalpago = 0.0;
        double totalpagod = 0.0;
        double totalpagor = 0.0;
        double totalpagop = 0.0;
        double totalpagoe = 0.0;
        for (int i = 0; i < listapago.size(); i++) {
            PagocompraVO pago = listapago.get(i);
            if (pago.getTipcompra() == 0 || pago.getTipcompra() == 2 || pago.getTipcompra() == 3) {
                totalpago = totalpago + pago.getMontoreci();
                totalpagod = totalpagod + pago.getMontorecid();
                totalpagor = totalpagor + pago.getMontorecir();
                totalpagop = totalpagop + pago.getMontorecip();
                totalpagoe = totalpagoe + pago.getMontorecie();
            }
        }

        return totalpago - totalcompra;
    }

    private double calculaFaltanteFactura(int prov, int nrocomp) {
        //pagos
        PagocompraVO pag = new PagocompraVO();
        pag.setProveedor(new ProveedoresVO());
        pag.getProveedor().setCodigo(prov);
        pag.setNrocompra(nrocomp);
        listapago = DAOPagocompra.buscarPagos(pag);
        double totalpago = 0.0;
        double totalpagod = 0.0;
        double totalpagor = 0.0;
        double totalpagop = 0.0;
        double totalpagoe = 0.0;
        for (int i = 0; i < listapago.size(); i++) {
            PagocompraVO pago = listapago.get(i);
            if (pago.getTipcompra() == 0 || pago.getTipcompra() == 2 || pago.getTipcompra() == 3) {
                totalpago = totalpago + pago.getMontoreci();
                totalpagod = totalpagod + pago.getMontorecid();
                totalpagor = totalpagor + pago.getMontorecir();
                totalpagop = totalpagop + pago.getMontorecip();
                totalpagoe = totalpagoe + pago.getMontorecie();
            }
        }

        return totalpago;
    }

    @Override
    public void VisualizarProveedor(ProveedorBean Proveedor) {
        
    }


    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
       // Stores the user number that btnPorfactura passes to the payment form.
       this.usuario = usuario;
    }

    @Override
    public void refresca() {
        //obtenemos el proveedor
            if (txtCodigoProv != null && !txtCodigoProv.getText().equals("")) {
                ProveedoresVO proveedor = DAOProveedores.buscar(Integer.parseInt(txtCodigoProv.getText()));
                if (proveedor.getCodigo() > 0) {
                    txtDescripcion.setText(proveedor.getDescripiocn().trim()); //nombre
                    //buscar direccion y telefono
                    txtDireccion.setText(proveedor.getDireccion().trim());
                    txtTelefono.setText(proveedor.getTelefono().trim());
                    buscaDatos(Integer.parseInt(txtCodigoProv.getText()), 0);
                    calculaDeuda(Integer.parseInt(txtCodigoProv.getText()));
                    txtDesde.requestFocus();
                    txtCodigoProv.setEnabled(false);
                    btnPagar.setEnabled(true);
                    btnPorfactura.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    btnExoneracion.setEnabled(true);
                    if (Double.parseDouble(cambNumero(txtDeuda.getText())) > 0) {
                        btnPagar.setEnabled(true);
                        btnPorfactura.setEnabled(true);
                    } else {
                        btnPagar.setEnabled(false);
                        btnPorfactura.setEnabled(false);
                        JOptionPane.showMessageDialog(null, "Deuda con proveedor cancelada");
                        btnExoneracion.setEnabled(false);
                    }
                } else {
                    int x = JOptionPane.showConfirmDialog(this, "Proveedor no encontrado, Desea Crearlo?", "Proveedor", JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.YES_OPTION) {
                        AbmProveedores prov = new AbmProveedores(null);
                        prov.show();
                    }

                }

            } else {
                JOptionPane.showMessageDialog(this, "Favor introducir proveedor!!");
                txtCodigoProv.requestFocus();
            }
    }
    
   /**
    * Pone los monedas con principal existente 
    */
   private void cmbMoneda() {
       // Lists the company's principal currency first and moves guaraní into the slot it leaves,
       // so the first entry is always the principal one. For example, pc_moneda 2 gives REAL,
       // DOLAR, GUARANI, PESO, EURO. Values of pc_moneda outside 0 to 4 leave every name empty.
       try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }

            //inserta en el cmb las monedas en orden
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

   @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {
    }

    /**
     * Reverses one payment. It first reads the payment's detail rows that are not deleted, then
     * builds and runs one string of update statements, and finally resets the form through
     * Cancelar.
     */
    private void anulacionpagofactura(int numpago) {
    String sqlactualizar = "";
    try{
        Connection con = Conexion.conectar();
        String sql = "select * from detalle_pagocompra where pagc_nropago = " + numpago +" and pagc_borrado = 0";
        ResultSet rs = con.prepareStatement( sql ).executeQuery();
        while( rs.next() ){
           // For each detail row, the purchase is set back to com_cance 1, its partial payment is
           // reduced by the abonado amount and its discount by the extra charges, and the detail
           // and header rows of the payment are marked deleted. For example, an abonado of 150000
           // lowers com_entrpar by 150000.
           sqlactualizar = sqlactualizar +
                           "update compracre_cab set com_cance = 1, com_entrpar = com_entrpar - " + rs.getDouble("pagc_montoabonado") + ", com_desc = com_desc - " + rs.getDouble("pagc_cargosextras") +
                           " where com_nro = " + rs.getInt("pagc_nrocompra")+";" +
                           "update detalle_pagocompra set pagc_borrado = 1 where pagc_nropago = " + numpago + ";" +
                           "update pago_comp set pag_borrado = 1 where pag_nro = " + numpago + ";";
        }
        rs.close();
        con.close();
    }catch(Exception ex){
         JOptionPane.showMessageDialog(null, "Error al buscar datos pago de compra .!");
         ex.printStackTrace();
    }
    // If the read found no rows, or failed, the statement string is empty, so nothing is updated
    // and the "not found" message is shown instead.
    if (ut.trim(sqlactualizar).length() > 0 ) {
        try{
            Connection con = Conexion.conectar();
            con.prepareStatement(sqlactualizar).execute();
            con.close();
        }catch(Exception ex){
             JOptionPane.showMessageDialog(null, "Error al actualizar datos de compra .!");
        }
    }else{
        JOptionPane.showMessageDialog(null, "Datos de pagos no encontrados .!");
    }
    // Goes through the Cancelar button, which calls inicializar, so both grids and the debt are
    // cleared rather than refreshed.
    btnCancelar.doClick();
}
}//fin formulario
