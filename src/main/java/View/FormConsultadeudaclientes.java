/*
 * Shows a customer's credit sales, their installments and the late interest owed on them, inside a
 * Swing dialog. Finding a customer, either by pressing Enter on the code box or through the search
 * dialog's buscaCliente callback, runs buscaCredito, which fills the upper table and the parallel
 * listacred list. Clicking a credit row runs buscaCuotas, which fills the lower table and
 * listacuot and totals balance, interest and collector charges. Clicking an installment row runs
 * calculaInteres for that one installment. Amounts in the detail labels are converted with
 * ut.aCambio using the currency index held in moneda.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVehiculo;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

/**
 * CONSULTA DE DEUDAS A CREDITO DE LOS CLIENTES.
 *
 */
public class FormConsultadeudaclientes extends javax.swing.JDialog implements InterfaceClientes,InterfaceCobroCliente,InterfaceSeguridad,InterfaceCobrocred{
    
    //variable exolusivas para generar la clase
    private utGen ut =  new utGen();
    /**
     * Customer currently loaded. It is set by the Enter lookup or by buscaCliente, and inicio sets
     * it back to null. buscaCredito reads nothing while it is null or has a code of zero or less.
     */
    private ClienteVO cliente;
    /**
     * Model behind tabla1. Its rows are added in the same order as listacred, so a selected row
     * index in tabla1 is also the index of that row's VentacredVO.
     */
    private TableModel modelo = new TableModel();
    /**
     * Model behind tabla2. In the installment layout its rows follow listacuot order. In the
     * judicial layout buscaCuotas replaces its columns with six, and tabCuotas restores the seven
     * installment columns.
     */
    private TableModel modelo2 = new TableModel();
    /**
     * Set as tabla2's default renderer for every Object cell. buscaCuotas points it at column 4,
     * which holds the due date.
     */
    private RenderCuota render = new RenderCuota();
    /**
     * Credits of the loaded customer, filled by buscaCredito. buscaCuotas and actualizaCred rely
     * on its indexes matching tabla1 rows.
     */
    List<VentacredVO> listacred = null;
    /**
     * Installments of the selected credit, filled by buscaCuotas. calculaInteres and
     * calculaInteresauto index it with a tabla2 row number. buscaCredito resets it to null so
     * installments from an earlier credit are not reused.
     */
    List<VentacoutVO> listacuot = null;
    /**
     * Interest settings, read once when the dialog is built: the daily late rate intmora as a
     * percent, and the collector charge given either as a percent (intcobrador) or as a fixed
     * amount (montocobrador), selected by tipIcobro. Changes made while the dialog is open are not
     * picked up.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * User id handed over through Login. btnHsitorialActionPerformed passes it to the payment
     * history dialog.
     */
    private int usuario=0;
    /**
     * System settings, read once. pc_feccobro decides whether the collection date can be edited,
     * pc_tipnegocio decides how article text is built, and pc_moneda decides the order of the
     * currency list.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Index of the selected currency, from 0 to 4. It is passed to ut.aCambio, and position 0 is
     * always the configured base currency, as arranged by cmbMoneda().
     */
    private int moneda =0;

    /**
     * CONSTRUCTOR DE LA CLASE
     * */
    public FormConsultadeudaclientes(java.awt.Frame parent, boolean modal) {
        // initComponents must run first because every following step works on the components it
        // creates.
        super(parent, modal);
        initComponents();
       
        //TABLA DE CUOTA
        Tablas();
        // With 0, every collector is listed and the first one is selected, so buscaCuotas always
        // has an item whose code it can parse.
        addItemCobrador(0);
        //poner la fecha actual en la caja de texto
        txtFecha.setValue(ut.fechaActual());
        // Replaces the fixed designer item list with one ordered by the configured currency.
        // Adding the first item to the emptied combo selects it, so the item listener leaves
        // moneda at 0.
        cmbMoneda();
    }

    /**
     * METODO GENERADO AUTOMATICAMENTE POR NETBEANS
     * */
    @SuppressWarnings("unchecked")
    private void initComponents() {// GEN-BEGIN:initComponents
        bgCredito = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        btnBfactura = new javax.swing.JButton();
        jLabel83 = new javax.swing.JLabel();
        try {
            // Each # accepts one digit, so the field always holds text shaped like dd/MM/yyyy.
            // txtFechaFocusLost relies on this fixed layout when it takes the year from position 6
            // onward.
            javax.swing.text.MaskFormatter mascara =new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jLabel6 = new javax.swing.JLabel();
            cmbCobrador = new javax.swing.JComboBox<>();
            chkCobrador = new javax.swing.JCheckBox();
            jLabel30 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla1 = new javax.swing.JTable();
            jPanel3 = new javax.swing.JPanel();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnHsitorial = new javax.swing.JButton();
            jPanel4 = new javax.swing.JPanel();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            paneInteres = new javax.swing.JPanel();
            rbConinteres = new javax.swing.JRadioButton();
            rbSininteres = new javax.swing.JRadioButton();
            lbDiasatrasados = new javax.swing.JLabel();

            jLabel8 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            lbMontoatrasado = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            lbIntpagado = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            lbTotalpagado = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbSaldofactura = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            lbTotalcuota = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            lbTotalfactura = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            lbTotalEntregado = new javax.swing.JLabel();
            lbTotaldeuda = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            lbSaldofacturainteres = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            } catch (Exception e) { }

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        // Date editing is decided once the window opens, in formWindowOpened, from the system
        // settings.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Every component is placed at fixed pixel coordinates through AbsoluteConstraints(x, y,
        // width, height), where -1 means the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The starting value "0" counts as no code, so pressing Enter on it shows the request for
        // a customer code.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed handles Enter and the function-key shortcuts, while keyTyped screens each
        // typed character through ut.Alfanumerico.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 80, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 70, 20));

        // Read-only. It is filled only from a successful customer lookup and blanked on reset.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, 330, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("G E S T I O N     D E     C O B R A N Z A S");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 550, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder list. The constructor's cmbMoneda() call rebuilds it from the configured
        // base currency.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 105, -1));

        jLabel1.setText("MONEDA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, -1, -1));

        btnBfactura.setText("F9 Factura");
        btnBfactura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBfacturaActionPerformed(evt);
            }
        });
        btnBfactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBfacturaKeyPressed(evt);
            }
        });
        jPanel1.add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 70, 100, -1));

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel83.setText("FECHA DE COBRO:");
        jPanel1.add(jLabel83, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 20, -1, -1));

        
        // Starts read-only. formWindowOpened makes it editable only when pc_feccobro is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 20, 130, -1));

        jLabel6.setText("SELECCIONE EL COBRADOR");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 50, -1, -1));

        // Stays disabled until chkCobrador is ticked.
        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 70, 250, -1));

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });
        jPanel1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, -1, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 980, 100));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model. Tablas swaps in modelo with the credit columns.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla1.setShowHorizontalLines(false);
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 650, 100));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 680, 120));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 Cancelar");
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
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 130, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 Salir");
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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 120, -1));

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });
        jPanel3.add(btnHsitorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 190, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, 990, 70));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model. Tablas swaps in modelo2 with the installment columns.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        tabla2.setShowHorizontalLines(false);
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 650, 120));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, 660, 140));

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Grouping the two radios keeps exactly one selected. They start disabled with SIN INTERES
        // chosen, and each one's handler disables itself so its total adjustment cannot be applied
        // twice in a row.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        bgCredito.add(rbSininteres);
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, -1, -1));

        // The reset text uses a decimal comma, the same text that ut.cambNumero parses back when
        // the radio buttons add or remove interest.
        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 200, 20));

        getContentPane().add(paneInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 230, 270, 200));

        jLabel11.setText("TOTAL PAGADO CUOTA");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 400, -1, -1));

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);
        getContentPane().add(lbTotalpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 420, 180, 20));

        jLabel13.setText("SALDO /  FACTURA");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 400, -1, -1));

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);
        getContentPane().add(lbSaldofactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 420, 160, 20));

        jLabel3.setText("TOTAL A PAGAR");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 440, -1, -1));

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);
        getContentPane().add(lbTotalcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 460, 230, 30));

        jLabel2.setText("TOTAL X FACTURA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 170, -1, -1));

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);
        getContentPane().add(lbTotalfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 190, 130, 20));

        jLabel4.setText("ENTREGA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 170, -1, -1));

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);
        getContentPane().add(lbTotalEntregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 190, 130, 20));

        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);
        getContentPane().add(lbTotaldeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 130, 270, 20));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL DEUDA");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 110, -1, -1));

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);
        getContentPane().add(lbSaldofacturainteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 160, 20));

        jLabel14.setText("SALDO /  FACTURA + INTERES");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 400, -1, -1));

        // Centres the fixed 1028 by 638 window on the screen. On a 1920 by 1080 screen it lands at
        // x = (1920-1028)/2 = 446 and y = (1080-638)/2 = 221.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1028)/2, (screenSize.height-638)/2, 1028, 638);
    }// GEN-END:initComponents

    /**
     * Selecting the whole text lets a newly typed code replace the old one instead of being
     * appended to it.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        //SELECCIONA EL CONTENIDO ACTUAL DE LA CAJA
       txtCodCliente.selectAll();
}//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
      //AL PRESIONAR ENTER BUSCA EL CLIENTE
      if (evt.getKeyCode()==KeyEvent.VK_ENTER ){
          /**CAPTURA LOS DATOS DEL CLIENTE SEGUN CODIGO
          * 1- ANTES VALIDA QUE SE HAYA DIGITADO EL CODIGO DEL CLIENTE
          * 2- LLAMADO AL DAO PARA BUSCAR DATOS EN LA CLASE CLIENTES
          * 3- SI ES CODIGO ES 0(CERO) SE MUESTRA UN MENSAJE INFORMATIVO
          * 4- LIMPIA EL NOMBRE DEL CLIENTE
          * **/
          if (txtCodCliente.getText().equals("")|| txtCodCliente.getText().trim().matches("0*")){
              // Reached when the box is empty or, after trimming, holds only zeros: "000" matches
              // 0*, and so does blank text. The box is reset to "0" and the name is cleared.
              JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
              txtCodCliente.setText("0");
              txtCliNombre.setText("");
          }else{
              // The lookup VO carries only the typed cedula and is replaced by what the DAO
              // returns. A code above zero means the customer exists.
              cliente = new ClienteVO();
              cliente.setCedula(txtCodCliente.getText());
              cliente = DAOCliente.buscarClienteReducido(cliente);
              if (cliente.getCodigo() > 0) {
                  // inicio2 clears both tables and also blanks txtCodCliente, so it has to run
                  // before the code and name are written back.
                  inicio2();
                  txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                  txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                  // The code box is locked while a customer is loaded. Pressing Enter on the
                  // currency combo unlocks it again.
                  txtCodCliente.setEnabled(false);
                  // doClick runs buscaCredito synchronously, so the credit table is filled before
                  // this handler returns.
                  btnBfactura.doClick();
              } else {
                  txtCliNombre.setText("");
                  JOptionPane.showMessageDialog(this, "Cliente no encontrado");
              }
          }
      }
         // Runs for every key, Enter included, so the F-key shortcuts also work from the code box.
         botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        //VALIDA EL TEXTO INGRESADO
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped
    /**
     * Kept as a field because the buscaCliente callback reads the chosen code from this dialog
     * instance.
     */
    private DlgBuscadorCiente buscacli;
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
       /**LLAMADO AL FORMULARIO DE BUSQUEDA DE CLIENTES
       * implements InterfaceClientes(La interfas debe tener el mismo nombre)
       * ESTE METODO MANDA EL CODIGO DEL CLIENTE SELECCIONADO **/
        buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
       
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
       //KEY NAVIGATION
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
        // Only values computed later use the new currency. Amounts already on screen are not
        // converted again until buscaCuotas or calculaInteres runs.
        moneda =cmbMoneda.getSelectedIndex();
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
      // Enter on the currency combo is the way back into the code box after inicio or inicio2 has
      // disabled it.
      if (evt.getKeyCode() ==KeyEvent.VK_ENTER){
          txtCodCliente.requestFocus();
          txtCodCliente.setEnabled(true);
        }
        //KEY NAVIGATION
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBfacturaActionPerformed
        //llama al metodo que busca los creditos del cliente
        buscaCredito();
    }//GEN-LAST:event_btnBfacturaActionPerformed

    /**
     * A press on a credit row reloads the installment table for it. The row-count guard skips the
     * reload while no credits are listed, and any exception, such as a -1 row index, is only
     * printed.
     */
    private void tabla1MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MousePressed
       try {
            if (modelo.getRowCount() > 0) {
                int i = tabla1.getSelectedRow();
                String cod = (String) tabla1.getValueAt(i, 2);
                cod.split(" - ");
                buscaCuotas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_tabla1MousePressed

    /**
     * Interest is computed only when the clicked row's column 4 parses as a date. In the judicial
     * layout that column holds the motive text instead of a due date.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla2MousePressed
      try {
            if (modelo.getRowCount() > 0 && tabla2.getRowCount() > 0 && ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
                calculaInteres();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_tabla2MousePressed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
       if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    /**
     * Removes the interest amount shown in lbMontoatrasado from lbTotalcuota. With a total of
     * 105.000 and interest of 5.000, the total drops back to 100.000.
     */
    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSininteresActionPerformed
        if (rbSininteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) - ut.cambNumero(lbMontoatrasado.getText())));
            // Swapping the enabled states means only the opposite option can be clicked next, so
            // the subtraction cannot repeat.
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }//GEN-LAST:event_rbSininteresActionPerformed

    /**
     * Adds the interest amount back onto lbTotalcuota. With 100.000 and 5.000 the total becomes
     * 105.000, and then only SIN INTERES stays clickable.
     */
    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConinteresActionPerformed
        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }//GEN-LAST:event_rbConinteresActionPerformed

    /**
     * Full reset, which also forgets the loaded customer.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
       inicio();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBfacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_btnBfacturaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
      //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
       //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
      //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
       //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
       //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
     //otones consulta generica
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed

    /**
     * A two-digit year is expanded into the 2000s. A year typed as 07 parses to 7 and is written
     * back as 2000+7, keeping the dd/MM/ part from the first six characters.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost
        //VALIDA FECHA INGRESADA
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = (2000+anhos);
            txtFecha.setValue(txtFecha.getText().substring(0,6).concat(String.valueOf(an)));
        }
        // Strict parsing rejects impossible days such as 31/02 instead of rolling them into the
        // next month. Any date that fails to parse is replaced by today's date.
        java.text.DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }//GEN-LAST:event_txtFechaFocusLost

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
       //AL PRESIONAR ENTER BUSCA LAS FACTURAS
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       //HABILITA LA EDICION DE LA FECHA SEGUN LOS PARAMETROS DEL SISTEMA
        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }//GEN-LAST:event_formWindowOpened

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnHsitorialActionPerformed
      // The history dialog receives the same user id this dialog got through Login.
      FormHistorialpago fh = new FormHistorialpago(this,true);
      fh.Login(usuario, true, null);
      fh.show();
    }//GEN-LAST:event_btnHsitorialActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone start on the Swing event thread. Closing the dialog ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConsultadeudaclientes dialog = new FormConsultadeudaclientes(null, true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCredito;
    private javax.swing.JButton btnBfactura;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnHsitorial;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbIntpagado;
    private javax.swing.JLabel lbMontoatrasado;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotalcuota;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFecha;
    // End of variables declaration//GEN-END:variables
   
    
    /*IMPLEMENTACIONES DE LA INTERFAZ InterfaceClientes*/ 
    @Override
    public void buscaCliente(String codigo) {
        //LLAMADO AL METODO QUE BUSCA LOS DATOS DE LA TABLA CLASE CON EL CODIGO SELECCINADO EN EL FORMULARIO BUSCACLIENTES
        cliente = new ClienteVO();
        // The cedula is read from buscacli rather than from the codigo argument, so buscacli must
        // be the search dialog that made this call. The steps after the lookup match the Enter
        // path in txtCodClienteKeyPressed, including inicio2 running before the fields are filled.
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }
       
   /*
    * ************************************************************************
    *  METODOS EXCLUSIVOS DE LA CLASE 
    **************************************************************************
    */   
    
    /**
    * GENERA EL FORMATO DE LA TABLA QUE CONTIENE LOS CREDITOS
    */
    private void Tablas() {
        //bloquea el movimiento de las columnas
        tabla1.getTableHeader().setReorderingAllowed(false);
        //declara modelo de la tabla
        tabla1.setModel(modelo);
        //crea el nombre de las columnas
        String temp[] = new String[5];
        // The column positions carry meaning: buscaCuotas reads the credit number from index 3,
        // and tabla1MousePressed reads index 2.
        temp[0] = "NRO. DE FACTURA";
        temp[1] = "FECHA";
        temp[2] = "ARTICULO";
        temp[3] = "NRO. CREDITO";
        temp[4] = "ESTADO";
        //inserta el nombre de las colomnas al modelo defalcuot
        modelo.setDataVector(null, temp);
        //fija el tamano de la columnas
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        
        /**
        * GENERA EL FORMATO DE LA TABLA QUE CONTIENE LAS CUOTAS
        */

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String dat[] = new String[7];
        // Index 4 holds the due date, which tabla2MousePressed checks and the renderer is pointed
        // at.
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO. CUOTA";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        modelo2.setDataVector(null, dat);
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        // Registering for Object.class covers every String cell in the installment table.
        tabla2.setDefaultRenderer(Object.class, render);
    }
    /**
     * Amount due for one installment, with optional interest and the collector charge, as left by
     * calculaInteresauto.
     */
    private double totalpagar;
    /**
     * Sum of the unpaid balances of all credits, rebuilt on each buscaCredito.
     */
    private double totaldeuda;
    /**
     * Interest part of totalpagar, zero unless CON INTERES was selected when calculaInteresauto
     * ran.
     */
    private double totalinteres;
    private void buscaCredito() {
        /*
        *******************************************************************************
        * BUSCA LAS FACTURA A CREDITO DEL CLIENTE
        *******************************************************************************
        */
        /**
        * CALCULO DE LA DEUDA TOTAL
        */
        totaldeuda = 0;
       
        //BUSCA EL CODIGO DEL CLIENTE
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
            
            // Credits are looked up by the trimmed cedula, not by the customer's numeric code.
            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
           
            // Refills the collector combo and selects the customer's assigned collector when it
            // appears in the list.
            addItemCobrador(cliente.getCobrador());
            //elimina los datos que contiene temporalmente el modelo defalcuot
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            //elimina los datos que contiene temporalmente el modelo cuotas
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                modelo2.removeRow(i);
            }

            // CON INTERES becomes clickable only when the customer has at least one credit.
            if (listacred.size() > 0) {
                rbConinteres.setEnabled(true);
            }
            listacuot =null;
            /**CALCULA EL TOTAL DE CADA FACTURA**/
            for (int i = 0; i < listacred.size(); i++) {
                // Operation type 7 is labelled as judicial debt, types 8 and 1 take their article
                // text from the deuinicial table, and every other type builds it from the sale
                // detail.
                VentacredVO cred = listacred.get(i);
                String articulos = "";
                //TRAE EL DETALLE DE LA FACTURA
                if (cred.getTipoperacion() != 7) {
                    //CARGANDO DATOS DE DEUDA INICIAL
                    if (cred.getTipoperacion() == 8 || cred.getTipoperacion() == 1) {
                        // Only the first matching deuinicial row is read. The connection is closed
                        // in finally whether or not the query fails.
                        try {
                            //abre conexion con la bd
                            DB.conecta();
                            //asigna consulta
                            String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
                            //execute la consulta sql
                            DB.executeSQLQuery(sql);
                            if (DB.resultset.next()) {
                                articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                            }
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                            e.printStackTrace();
                        } finally {
                            //cierra conexion con la bd
                            DB.desconecta();
                        }

                    } else {
                        /*CAPTURA EL ARTICULO SEGUN TIPO DE NEGOCIO*/
                        if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 3) {
                            // Business types 1 and 3 list each product in the sale. Every other
                            // business type shows a generic label.
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                            /**
                             * CONCATENA LOS ARTICULOS DEL DETALLE DE LA FACTURA
                             */
                            for (VentadetVO vendet : lis) {
                                // A product flagged pro_vehiculo == 1 also gets its model, brand,
                                // colour and chassis number looked up through the vehicle record.
                                // Each piece of text ends with " - ".
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                if (pro.getPro_vehiculo() == 1) {
                                    //BUSCA VEHICULO
                                    VehiculoVO vei = DAOVehiculo.busca1(pro.getCodorigen());
                                    MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                                    ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
                                    ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                                    articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + ", Modelo: " + ut.trim(mo.getMo_descripcion()).toUpperCase() + ", Marca: " + ut.trim(ma.getDescripcion()).toUpperCase() + ", Color: " + ut.trim(co.getCo_descripcion()).toUpperCase() + ", Chasis N\u00b0: " + ut.trim(vei.getVe_nrochasis()).toUpperCase() + " - ");
                                } else {
                                    articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                                }
                            }
                        } else {
                            articulos = "ARTICULOS VARIOS";
                        }
                    }
                } else {
                    //CASO PARA DEUDORES JUDICIALES
                    articulos = "JUDICICALES";
                }
                // Cells are filled in the order of the columns set up in Tablas, and index 3 holds
                // the credit number that buscaCuotas parses back.
                String temp[] = new String[5];
                temp[0] = String.valueOf(cred.getNumventa());
                temp[1] = cred.getFecha();
                temp[3] = String.valueOf(cred.getCodigo());
                temp[2] = articulos;
                // A credit counts as settled once the amount delivered reaches its total. With a
                // total of 1.000.000, a delivery of 1.000.000 gives CANCELADO, while 600.000 gives
                // ACTIVO and adds 400.000 to totaldeuda.
                if (cred.getEntrega() >= cred.getTotalcredit()) {
                    temp[4] = "CANCELADO";
                } else {
                    temp[4] = "ACTIVO";
                }
                modelo.addRow(temp);
                //acumula el saldo de la factura
                totaldeuda += cred.getTotalcredit() - cred.getEntrega();
             
            }
            // The total debt is shown as stored, without the currency conversion applied to the
            // other labels.
            lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
        }
    }

    /**
    * CAPTURAR LAS CUOTAS Y DATOS DE LAS FACTURAS SELECCIONADAS
    */
    private void buscaCuotas() {
          //BUSCA LA FACTURA SELECCIONADA DE LA TABLA
        VentacredVO cred = listacred.get(tabla1.getSelectedRow());
        // Delivered amount, credit total and balance are converted into the selected currency
        // before they are shown.
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getEntrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        lbSaldofactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit() - cred.getEntrega(), moneda)));

        if (cred.getCobrador() == 0) {
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }

        // The credit number comes from column 3 of the same row and is parsed as an int to fetch
        // its installments.
        int credito = Integer.parseInt((String) tabla1.getValueAt(tabla1.getSelectedRow(), 3));
        // Points the renderer at column 4, the due-date column.
        render.setColum(4);
        double totalpagado = 0;

        listacuot = DAOVentacuota.listaCuotas(credito);
        /**
         * CALCULA EL TOTAL DE INTERESES DE CADA CUOTA****
        */
        /*captura el cobrador seleccionado*/
        String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        // Items have the form "code - surname, name", as built by addItemCobrador, so the part
        // before " - " is the collector code. This needs a selected item, which addItemCobrador
        // provides whenever the list is not empty.
        String[] temp = new String[2];
        temp = cobra.split(" - ");
        int cobrador = Integer.parseInt(temp[0]);

        // Every type except 7 uses the installment layout. tabCuotas restores its seven columns,
        // which matters after a judicial credit has switched the table to six.
        if (cred.getTipoperacion() != 7) {
            tabCuotas();
            /*SUMA TODOS LOS INTERESES POR CADA CUOTA******************/
            double total = 0;
            double totalinteres = 0;
            // deuda final que incluye intereses
            for (int i = 0; i < listacuot.size(); i++) {
                VentacoutVO cuota = listacuot.get(i);
                // totalpagado adds up what was delivered on every installment, paid or not.
                totalpagado += cuota.getEntregado();
                
                String dat[] = new String[7];
                dat[0] = String.valueOf(cuota.getCodigo());
                dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
                dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
                dat[3] = String.valueOf(cuota.getNumcuota());
                dat[4] = cuota.getFechavencimiento();
                // A pagado value of 0 shows PENDIENTE, and any other value shows PAGADO.
                if (cuota.getPagado() == 0) {
                    dat[5] = "PENDIENTE";
                } else {
                    dat[5] = "PAGADO";
                }

                // The SALDO column is the installment total minus what has been delivered,
                // converted into the selected currency.
                dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));

                modelo2.addRow(dat);

                double totinte2 = 0;
                // Because && binds tighter than ||, interest applies when the installment is
                // unpaid and comparaFecha of the collection date against the last-payment date is
                // negative, or whenever it already carries stored interest.
                if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0 || cuota.getVcta_interes() > 0) {
                    int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                    // Daily interest on the balance times the day count. A balance of 100.000 at
                    // an intmora of 0.1 gives 100.000 × 0.1 / 100 = 100 per day, so 30 days give
                    // 3.000, and the stored vcta_interes is added on top.
                    totinte2 = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
                    totinte2 += cuota.getVcta_interes();
                }
                total += totinte2;
                // A collector code above 1 adds a charge to each unpaid installment. When
                // tipIcobro is 1 it is a percent of the balance, so 5 on 100.000 gives 5.000;
                // otherwise it is the fixed montocobrador.
                if (cobrador > 1) {
                    if (cuota.getPagado() == 0) {
                        if (inte.getTipIcobro() == 1) {
                            total += ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador() / 100);
                        } else {
                            total += inte.getMontocobrador();
                        }
                    }
                }
                
                totalinteres += totinte2;
                // Each installment also adds its own balance, so the running total is the sum of
                // balance, interest and collector charge over all installments.
                total += (cuota.getTotalpagar() - cuota.getEntregado());
               
            }

            // Total balance plus interest for the credit, converted into the selected currency.
            lbSaldofacturainteres.setText(ut.cambDecimal(ut.aCambio(total, moneda)));
        } else {
            /**
             * **CARGAR TABLA DE DEUDORES JUDICIALES**
             */
            tabla2.getTableHeader().setReorderingAllowed(false);
            // Judicial layout: the same model gets six columns with MOTIVO at index 4.
            // setDataVector also drops the rows it held before.
            DefaultTableModel t = (DefaultTableModel) tabla2.getModel();
            String dat[] = new String[6];
            dat[0] = "NRO. OPERACION";
            dat[1] = "TOTAL";
            dat[2] = "ENTREGA";
            dat[3] = "NRO. DEUDA";
            dat[4] = "MOTIVO";
            dat[5] = "ESTADO";

            t.setDataVector(null, dat);
            tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
            tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(3).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(4).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
            try {
                DB.conecta();
                // The left joins keep every non-deleted judicial entry of the customer even when
                // no matching type-7 credit or installment exists. The installment columns are
                // then SQL NULL, and JDBC reads those as 0.
                String sql = "select ju_nro, ju_monto, ju_cuota, ju_tipoperacion, vcta_pagado, vcta_totcuota,vcta_numcuota, vcta_entrega, venc_nro, venc_tipoperacion from judiciales left join ventacre on (trim(venc_cliente)='" + ut.trim(cliente.getCedula()) + "' and venc_tipoperacion = 7) left join vencuota on (vcta_numcuota=ju_cuota and vcta_nrocredito=venc_nro)  where ju_borrado = 0 and trim(ju_cliente)='" + ut.trim(cliente.getCedula()) + "'";
                DB.executeSQLQuery(sql);
                int i = 0;
                while (DB.resultset.next()) {
                    i++;
                    // Delivered amounts of the judicial installments also count toward the paid
                    // total shown at the end.
                    totalpagado += DB.resultset.getDouble("vcta_entrega");
                
                    String motivo = "";
                    int mot = DB.resultset.getInt("ju_tipoperacion");
                    int estadosit = DB.resultset.getInt("vcta_pagado");
                    // Motive codes 1, 2 and 3 map to fixed labels. Any other code leaves the cell
                    // empty.
                    if (mot == 1) {
                        motivo = "HONORARIO";
                    }
                    if (mot == 2) {
                        motivo = "NOTIFICACION";
                    }
                    if (mot == 3) {
                        motivo = "EMBARGO";
                    }
                    String estado = "";
                    // A vcta_pagado of 0, which includes a missing installment read as NULL, shows
                    // as PENDIENTE.
                    if (estadosit == 0) {
                        estado = "PENDIENTE";
                    } else {
                        estado = "PAGADO";
                    }
                    Object[] nuevo = new Object[]{
                        String.valueOf(DB.resultset.getInt("ju_nro")),
                        ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota")),
                        ut.cambDecimal(DB.resultset.getDouble("vcta_entrega")),
                        String.valueOf(DB.resultset.getInt("vcta_numcuota")),
                        motivo,
                        estado,};
                    t.addRow(nuevo);
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                // The connection is closed in finally, after the rows are read or an error is
                // shown.
                DB.desconecta();
            }
        }
        
        // Both layouts end the same way: the collector box is unticked, the interest choice goes
        // back to SIN INTERES, and the paid total is shown in the selected currency.
        chkCobrador.setSelected(false);
        rbSininteres.setSelected(true);
        lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));
    }

    /**
     * PERMITE CALCULAR INTERES POR LA CUOTA SELECCIONADA Y LA FECHA DE LA TABLA
     * 2
     */
    private void calculaInteres() {
        // The clicked tabla2 row picks the installment from listacuot, which shares the row order
        // in the installment layout.
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        // This test uses the due date, while the interest amount below counts days from the
        // last-payment date. The day count from the due date, diasreales, is only displayed.
        if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes() > 0) {
            int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
            int diasreales = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
            lbDiasatrasados.setText(String.valueOf(diasreales));
            // The same formula as in buscaCuotas: balance × intmora / 100 × days, plus the stored
            // interest. Only this amount is converted into the selected currency.
            double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
            totinte += cuota.getVcta_interes();
            lbMontoatrasado.setText(ut.cambDecimal(ut.aCambio(totinte, moneda)));
            // The interest already paid is shown without currency conversion.
            lbIntpagado.setText(ut.cambDecimal(cuota.getVcta_entinteres()));
           
            // In both branches SIN INTERES ends up selected and disabled, and CON INTERES enabled,
            // so one click on CON INTERES adds lbMontoatrasado to the total exactly once.
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        } else {
            // When no interest applies, the labels go back to zero, so a later click on CON
            // INTERES adds nothing.
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            lbIntpagado.setText("0,00");
          
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        }

        // Set last so that the base total never includes interest. The radio buttons add or remove
        // interest on top of this value.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda)));
    }

    private void calculaInteresauto(int row) {
        // Recomputes totalpagar and totalinteres for one installment row. It starts from the
        // installment balance and adds interest only while CON INTERES is selected.
        totalinteres =0;
        VentacoutVO cuota = listacuot.get(row);
        totalpagar = cuota.getTotalpagar() - cuota.getEntregado();
        int i = tabla1.getSelectedRow();
        String cod = (String) tabla1.getValueAt(i, 0);
        cod.split(" - ");

        // Interest is considered only when the table has rows and the last-payment date passes
        // ut.fechaCorrecta. The day count shown here comes from the last-payment date.
        if (tabla2.getRowCount() > 0 && ut.fechaCorrecta(ut.trim(cuota.getVcta_fechaultpago())) == true) {
            //SI LA CUOTA ESTA ATRASADA O TIENE INTERES ACUMULADO
            //CALCULA EL MONTO TOTAL DE INTERES DE LA CUOTA
            if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0 || cuota.getVcta_interes() > 0) {
                int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                lbDiasatrasados.setText(String.valueOf(dias));
                double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias;
                totinte += cuota.getVcta_interes();
                //SI SE SELECCIONO SIN INTERES
                //ENTONCES NO SE SUMA EL INTERES
                if (rbConinteres.isSelected()) {
                    totalpagar += totinte;
                    totalinteres = totinte;
                }
            }
        }
        //COBRADOR
        if (cliente.getCobrador() != 1) {
            if (cuota.getNumcuota() > 0) {
                if (inte.getTipIcobro() == 1) {
                    totalpagar += ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador() / 100);
                } else {
                    totalpagar += inte.getMontocobrador();
                }
            }
        }
       
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
        
       
    }

    /**
     * Full reset: with cliente set to null, buscaCredito does nothing until a new customer is
     * looked up. Focus goes to the currency combo, and the code box stays disabled until Enter is
     * pressed there.
     */
    private void inicio() {
        cliente = null;
        listacred = null;
        listacuot = null;

        cmbCobrador.setEnabled(false);
        //elimina los datos que contiene temporalmente el modelo defalcuot
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        //elimina los datos que contiene temporalmente el modelo cuotas
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
       
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
      
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        // Going back to index 0 fires the item listener, so moneda returns to the base currency as
        // well.
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        // The guard is needed because setSelectedIndex(0) on an empty combo throws
        // IllegalArgumentException.
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
       
    }

    /**
     * Same reset as inicio but keeps cliente. The lookup paths call it right before writing the
     * found customer back into the fields.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;

        cmbCobrador.setEnabled(false);
        //elimina los datos que contiene temporalmente el modelo defalcuot
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        //elimina los datos que contiene temporalmente el modelo cuotas
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
      
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
       
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
       
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
      
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
    }
    
    
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // The user id is stored only when login is true. Otherwise the earlier value stays.
        if (login) {
            usuario = usuarios;
        }
    }
    
 
        
    @Override
    public void actualizaCred() {
        // The selected row is saved first because buscaCredito rebuilds tabla1 and drops the
        // selection.
        int fila = tabla1.getSelectedRow();
        //actualiza la lista de facturas a creditos del cliente para mostrar cambios
        buscaCredito();
        //actualiza la lista de cuotas de la factura seleccionada
        if (fila >= 0 && fila < tabla1.getRowCount()) {
            tabla1.setRowSelectionInterval(fila, fila);
            buscaCuotas();
        }
                        
    }

    /**
     * KEY NAVIGATION
     * ATAJOS DE TECLADO PARA LOS BOTONES DE LA VENTANA
     * */
    private void botonGen(KeyEvent e) {
        // Shortcuts shared by every key listener: F3 search, F8 cancel, F11 and Escape exit, F2
        // payment history. Each one clicks the button, so the button's own action handler runs.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnHsitorial.doClick();
        }
    }
    
    /**
    * ADD COBRADOR EL ITEM
    */
    private void addItemCobrador(int cod) {
        // The combo is emptied first so repeated calls never duplicate collectors.
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        // cod is stored only when it is positive, and the branch below then looks for it among the
        // collectors.
        if (cod > 0) {
            empleado.setCodigo(cod);
        }

        if (empleado.getCodigo() > 0) {

            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                // Items are written as "code - surname, name", the format buscaCuotas splits on "
                // - ".
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                // The last collector whose code matches wins. If none matches, index stays 0 and
                // the first collector is selected.
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
            // With no collectors, the combo stays empty and nothing is selected.
            if (cmbCobrador.getItemCount() > 0) {
                cmbCobrador.setSelectedIndex(0);
            }
        }
    }
    
     /**
      * Rebuilds the seven installment columns on modelo2, which also empties it. buscaCuotas calls
      * it before every non-judicial load because the judicial layout changes the column set.
      */
     private void tabCuotas() {
        /* 
         * ***********************************************************************
         * GENERA EL FORMATO DE LA TABLA DE CUOTAS
         * ***********************************************************************
         */
    
        //evitar que se muevan las columnas
        tabla2.getTableHeader().setReorderingAllowed(false);
        //crear modelo de la tabla 
        tabla2.setModel(modelo2);
        String dat[] = new String[7];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO. CUOTA";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        //insertar DATOS DE LA CABECERA 
        modelo2.setDataVector(null, dat);
        //dar formato a las columnas...
        tabla2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        //ancho de columna
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        // The renderer is registered again because the model and columns were rebuilt just above.
        tabla2.setDefaultRenderer(Object.class, render);
           
    }
    /**
    * CAPTURA LOS NOMBRES DE LA MONEDA PARA EL COMBO
    */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            // The configured base currency always goes to position 1 and trades places with
            // GUARANI. That keeps index 0 as the base currency that moneda and ut.aCambio start
            // from.
            if (conf.getPc_moneda() == 0) {//guarani
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {//dolar
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {//real
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {//peso
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {//euro
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Removing the items and adding new ones fires the item listener, which keeps moneda
            // in step with the new selection. A pc_moneda outside 0 to 4 leaves every name empty,
            // and the items read "1 - " through "5 - ".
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

    
} // class
