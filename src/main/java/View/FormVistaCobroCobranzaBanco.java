/*
 * Shows a client's credit accounts and their installments so that one account can be picked and
 * handed to the bank-payment form. A client found by cedula, through Enter in txtCodCliente or
 * through buscaCliente2, makes inicio2 reset the screen and then buscaCredito run, which fills
 * tabla1 from DAOVentacred.listar and sums the outstanding debt. Selecting a tabla1 row runs
 * buscaCuotas, which loads that credit's installments into tabla2 and computes the paid, balance
 * and balance-plus-late-interest totals against the date in txtFecha. The lists listacred and
 * listacuot stay index-aligned with the rows of tabla1 and tabla2, and moneda holds the currency
 * combo index used for conversions. A double click or F4 runs pasardatos, which writes the chosen
 * row into FormPagoBanco's static fields and closes the dialog.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa_terceros;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceCobrocred;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.PagoBanco.FormPagoBanco;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The instance fields declared near the end of the class have initializers that run after super
 * and before the rest of the constructor body, so conf and inte are already read from the database
 * when initComponents starts.
 */
public class FormVistaCobroCobranzaBanco extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobrocred {

    /**
     * Order matters here: initComponents creates the tables and fields that Tablas, the date setup
     * and the currency combo then configure, and Tablas swaps the placeholder models for modelo
     * and modelo2 before any row is added.
     */
    public FormVistaCobroCobranzaBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        Tablas();        
        // Today's date becomes the collection date; buscaCuotas and calculaInteres compare each
        // due date against this text, so it must keep the dd/MM/yyyy shape the mask enforces.
        txtFecha.setValue(ut.fechaActual());
        // Calls the method, not a field of the same name: it rebuilds the five currency entries so
        // the currency configured in conf comes first, replacing the fixed list set in
        // initComponents.
        cmbMoneda();
  
        ajustarPanelCotizacion();
    }

    /**
     * Builds every widget, wires its listeners to the handler methods below and places the visible
     * ones at absolute coordinates inside a fixed 971 by 670 pixel window.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgCredito = new javax.swing.ButtonGroup();
        jButton17 = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabelNumerofactura = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        btnModificarDeuda = new javax.swing.JButton();
        btnCotizacion = new javax.swing.JButton();
        btnBienesUso = new javax.swing.JButton();
        btnClientes = new javax.swing.JButton();
        btnGastosRealizados = new javax.swing.JButton();
        btnCuotasCobradas = new javax.swing.JButton();
        btnDesistirCuenta = new javax.swing.JButton();
        btnRealizarVenta = new javax.swing.JButton();
        btnCobrarPreContado = new javax.swing.JButton();
        btnVehiculo = new javax.swing.JButton();
        btnCuentaBancaria = new javax.swing.JButton();
        btnOtrosIngresos = new javax.swing.JButton();
        btnVehiculos = new javax.swing.JButton();
        btnListadoChapa = new javax.swing.JButton();
        btnListadoGastoVehiculo = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        btnCuentaModirefi = new javax.swing.JButton();
        btnDesistieron = new javax.swing.JButton();
        btnHsitorial = new javax.swing.JButton();
        btnGastos = new javax.swing.JButton();
        btnCajaChica = new javax.swing.JButton();
        btnJudiciales = new javax.swing.JButton();
        btnAnulaciones = new javax.swing.JButton();
        rbSininteres = new javax.swing.JRadioButton();
        jLabel8 = new javax.swing.JLabel();
        lbDiasatrasados = new javax.swing.JLabel();
        aviso1 = new javax.swing.JLabel();
        jLabel83 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares ParseException, so widget creation is wrapped in
        // this try; the mask admits only digits in the pattern ##/##/####, and txtFechaFocusLost
        // checks that they form a real date.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);btnBfactura = new javax.swing.JButton();
jPanel1 = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        lbTotalpagado = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        lbSaldofactura = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotalfactura = new javax.swing.JLabel();
        lbSaldofacturainteres = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jButton14 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        aviso = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        labelDeposita = new javax.swing.JLabel();
        btnseleccionar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        jButton17.setText("jButton17");

        jLabel4.setText("ENTREGA");

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);

        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL DEUDA SIN INTERES");

        chkCobrador.setText("COBRADOR");
        // Ticking COBRADOR is the only way cmbCobrador gets enabled, and unticking it disables the
        // combo again.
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

        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });

        jLabel6.setText("SELECCIONE EL COBRADOR");

        jLabel10.setText("Nº FACTURA");

        jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder items; the constructor replaces them through cmbMoneda(), which reorders the
        // names by the configured main currency while keeping the numbered prefixes 1 to 5.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        // Every selection change stores the combo index in moneda, so index 0, the first listed
        // currency, is the default; buscaCuotas passes this index to ut.aCambio.
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        // Enter here re-enables txtCodCliente and gives it focus; inicio2 disables that field and
        // moves focus to this combo, so after each lookup the user confirms the currency before
        // typing another cedula.
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        btnModificarDeuda.setText("MODIFICAR DEUDA");
        btnModificarDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarDeudaActionPerformed(evt);
            }
        });

        btnCotizacion.setText("COTIZACIÓN");
        btnCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCotizacionActionPerformed(evt);
            }
        });

        btnBienesUso.setText("BIENES DE USO");
        btnBienesUso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBienesUsoActionPerformed(evt);
            }
        });

        btnClientes.setText("REG. DE CLIENTES");
        btnClientes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClientesActionPerformed(evt);
            }
        });

        btnGastosRealizados.setText("GASTOS REALIZ.");
        btnGastosRealizados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGastosRealizadosActionPerformed(evt);
            }
        });

        btnCuotasCobradas.setText("CUOTAS COBRADAS");
        btnCuotasCobradas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCuotasCobradasActionPerformed(evt);
            }
        });

        btnDesistirCuenta.setText("DESISTIR CUENTA");
        btnDesistirCuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesistirCuentaActionPerformed(evt);
            }
        });

        btnRealizarVenta.setText("LIST. O Ingreso X Gasto");
        btnRealizarVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRealizarVentaActionPerformed(evt);
            }
        });

        btnCobrarPreContado.setText("LIST. EXONERACION");
        btnCobrarPreContado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarPreContadoActionPerformed(evt);
            }
        });

        btnVehiculo.setText("COBRO EN CHEQUE");
        btnVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVehiculoActionPerformed(evt);
            }
        });

        btnCuentaBancaria.setText("CUENTA BANCARIA");
        btnCuentaBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCuentaBancariaActionPerformed(evt);
            }
        });

        btnOtrosIngresos.setText("OTROS ING. REALIZ.");
        btnOtrosIngresos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOtrosIngresosActionPerformed(evt);
            }
        });

        btnVehiculos.setText("LIST. DE VEHICULOS");
        btnVehiculos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVehiculosActionPerformed(evt);
            }
        });

        btnListadoChapa.setText("LISTADO DE CHAPA");
        btnListadoChapa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoChapaActionPerformed(evt);
            }
        });

        btnListadoGastoVehiculo.setText("GAS. POR VEHICULOS");
        btnListadoGastoVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoGastoVehiculoActionPerformed(evt);
            }
        });

        jButton7.setText("LISTADO COMISION");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        btnCuentaModirefi.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCuentaModirefi.setText("Cuenta - Modi. Refi.");
        btnCuentaModirefi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCuentaModirefiActionPerformed(evt);
            }
        });
        btnCuentaModirefi.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCuentaModirefiKeyPressed(evt);
            }
        });

        btnDesistieron.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnDesistieron.setText("Cuenta - desistieron");
        btnDesistieron.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesistieronActionPerformed(evt);
            }
        });
        btnDesistieron.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDesistieronKeyPressed(evt);
            }
        });

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("List Perd. Ganan.");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });

        btnGastos.setText("GASTOS");
        btnGastos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGastosActionPerformed(evt);
            }
        });

        btnCajaChica.setText("CAJA CHICA");
        btnCajaChica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCajaChicaActionPerformed(evt);
            }
        });

        btnJudiciales.setText("JUDICIALES");
        btnJudiciales.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnJudicialesActionPerformed(evt);
            }
        });

        btnAnulaciones.setText("ANULACIONES");
        btnAnulaciones.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnulacionesActionPerformed(evt);
            }
        });

        // rbSininteres is the only member added to bgCredito; it starts disabled, and
        // calculaInteres enables it only for an installment that meets the overdue-or-interest
        // condition.
        bgCredito.add(rbSininteres);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });

        jLabel8.setText("DIAS DE ATRASO");

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);

        aviso1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        aviso1.setForeground(new java.awt.Color(255, 0, 0));
        aviso1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        aviso1.setText("CUENTA BLOQUEADO POR: ");

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel83.setText("FECHA DE COBRO:");

        } catch (Exception e) {
        }

        // Read-only until formWindowOpened checks conf.getPc_feccobro(); a value of 0 there lets
        // the user change the collection date.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Leaving the field expands a two-digit year and rejects impossible dates, so later date
        // comparisons get a full dd/MM/yyyy value.
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        // Enter in the date field reloads the credit list by clicking btnBfactura.
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        btnBfactura.setText("F9 FACT.");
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

        // Closing only disposes this dialog; main adds its own listener that also ends the
        // process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        // AbsoluteLayout places each component at the fixed x, y, width and height given in its
        // constraints, which is why the window is not resizable.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel29.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel29.setText("CEDULA:");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 50, 30));

        // Starts read-only with the text 0; the Enter handler reads this text as the cedula to
        // search.
        txtCodCliente.setEditable(false);
        txtCodCliente.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed handles Enter and the shortcuts, while keyTyped hands every typed character
        // to ut.Alfanumerico first.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 150, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 560, 30));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 16)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("LISTADO DE CUENTAS A COBRAR");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 930, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 930, -1));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 610, 990, -1));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel11.setText("TOTAL PAGADO CUOTA");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 510, 130, -1));

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);
        getContentPane().add(lbTotalpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 530, 150, 20));

        jLabel13.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel13.setText("SALDO /  FACTURA");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 510, -1, -1));

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);
        getContentPane().add(lbSaldofactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 530, 150, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("TOTAL X FACTURA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 510, 130, -1));

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);
        getContentPane().add(lbTotalfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 530, 150, 20));

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);
        getContentPane().add(lbSaldofacturainteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 530, 150, 20));

        jLabel14.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel14.setText("SALDO /  FACTURA + INTERES");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 510, -1, -1));

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 710, 190, -1));

        tabla1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Designer placeholder model; Tablas replaces it with modelo and its seven credit columns.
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
        tabla1.setToolTipText("");
        tabla1.setShowHorizontalLines(false);
        // A press reloads the installments for the selected row and a double click hands the row
        // to pasardatos; Swing delivers mousePressed before mouseClicked, so the installment
        // totals are already refreshed when the second click arrives.
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        // Key release, not key press, triggers buscaCuotas, so arrow keys have already moved the
        // selection when the installments are reloaded.
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tabla1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 910, 130));

        aviso.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        aviso.setForeground(new java.awt.Color(255, 0, 0));
        aviso.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        aviso.setText("C U E N T A   R E F I N A N C I A D A");
        getContentPane().add(aviso, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 480, 400, 20));
        // Hidden by default; buscaCredito hides it again each time the credits are reloaded.
        aviso.setVisible(false);

        tabla2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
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
        // Pressing an installment row runs tabla2MousePressed, which recomputes the days of delay
        // for that installment.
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

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 220, 910, 250));

        labelDeposita.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        labelDeposita.setForeground(new java.awt.Color(204, 0, 0));
        labelDeposita.setText("CLIENTE QUE DEPOSITA");
        getContentPane().add(labelDeposita, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 480, 200, 20));

        btnseleccionar.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        // The icon is loaded from the classpath resource /graficos/confirmacion.png; if
        // getResource finds nothing it returns null and the ImageIcon constructor throws, so the
        // image must ship with the classes.
        btnseleccionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/confirmacion.png"))); // NOI18N
        btnseleccionar.setText("F4 SELECCIONAR");
        btnseleccionar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnseleccionar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnseleccionar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnseleccionar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnseleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnseleccionarActionPerformed(evt);
            }
        });
        btnseleccionar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnseleccionarKeyPressed(evt);
            }
        });
        getContentPane().add(btnseleccionar, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 560, 170, 60));

        btnSalir.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 560, 170, 60));

        // The fixed size plus setResizable(false) keeps the absolute coordinates valid, and
        // setLocationRelativeTo(null) centers the dialog on screen.
        setSize(new java.awt.Dimension(971, 670));
        setLocationRelativeTo(null);
    }                     

    public static void cliente() {
        
    }
    
    /**
     * Selecting the whole text lets a newly typed cedula overwrite the old one.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtCodCliente.selectAll();
    }                                         

    /**
     * Enter searches the client by cedula: a non-empty text is looked up with
     * DAOCliente.buscarClienteReducido, and a positive codigo on the result counts as found. Empty
     * input shows a warning and restores 0. Every key, Enter or not, then goes through botonGen
     * for the F4, F11 and Escape shortcuts.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            if (!txtCodCliente.getText().equals("")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // inicio2 must run before the fields are filled, because it clears
                    // txtCodCliente and txtCliNombre and empties both tables.
                    this.inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // Disabled after a hit so the cedula cannot be edited while its credits are on
                    // screen; Enter on cmbMoneda re-enables it.
                    txtCodCliente.setEnabled(false);
                    
                    // doClick runs btnBfacturaActionPerformed synchronously, so buscaCredito sees
                    // the cliente and cedula just set and fills tabla1 before this handler
                    // returns.
                    btnBfactura.doClick();
                    
                    
                } else {
                    // On a miss cliente already holds the lookup result, whose codigo is not
                    // positive, so buscaCredito skips loading until another client is found.
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }


        }
        botonGen(evt);
    }                                        

    /**
     * Each typed character is passed to ut.Alfanumerico together with its event before the field
     * handles it.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.Alfanumerico(evt);
    }                                      

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {                                           
        // Stores the position, not a currency code: which currency indexes 0 to 4 refer to depends
        // on the order cmbMoneda() built from conf.getPc_moneda().
        moneda = cmbMoneda.getSelectedIndex() ;
    }                                          

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);
    }// GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Any press on tabla1 reloads the installment table for the selected credit.
     */
    private void tabla1MousePressed(java.awt.event.MouseEvent evt) {                                    
        buscaCuotas();
    }                                   

    /**
     * Fills tabla2 and the summary labels for the credit selected in tabla1. It needs a selected
     * row and relies on listacred holding the credits in the order buscaCredito added them, so row
     * i of tabla1 is listacred.get(i).
     */
    private void buscaCuotas() {
        VentacredVO cred = listacred.get(tabla1.getSelectedRow());
        // Amounts are converted with ut.aCambio using the combo index in moneda, then formatted
        // for display by ut.cambDecimal.
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getInientrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        // Rows are removed from the last index down, so each removal leaves the remaining lower
        // indexes unchanged.
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        // Column 3 holds the credit code as text because buscaCredito adds String arrays; a row
        // built from a credit with codigo 4521 parses back to 4521 for the installment query.
        int credito = Integer.parseInt((String) tabla1.getValueAt(tabla1.getSelectedRow(), 3));
        // Passes column index 4, the VENCIMIENTO column, to the shared RenderCuota renderer before
        // any rows are added.
        render.setColum(4);
        double totalpagado = 0;
        // listacuot is replaced by this credit's installments and stays aligned with the rows of
        // tabla2, which calculaInteres relies on.
        listacuot = DAOVentacuota.listaCuotas(credito);


                // tabCuotas resets the eight column headers of modelo2 and leaves it with no rows,
                // so the loop below starts from an empty table.
                tabCuotas();
                double total = 0;
                double totalinteres = 0;
                for (int i = 0; i < listacuot.size(); i++) {
                    VentacoutVO cuota = listacuot.get(i);
                    // totalpagado accumulates the stored delivered amounts; conversion happens
                    // once, when the total is displayed.
                    totalpagado = totalpagado + cuota.getEntregado();
                    String[] dat = new String[8];
                    dat[0] = String.valueOf(cuota.getCodigo());
                    // Columns follow the headers set in tabCuotas: code, total, delivered,
                    // installment number, due date, state, balance and last payment.
                    dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
                    dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
                    dat[3] = String.valueOf(cuota.getNumcuota());
                    dat[4] = cuota.getFechavencimiento();
                    // A getPagado() of 0 means pending; any other value is shown as paid.
                    if (cuota.getPagado() == 0) {
                        dat[5] = "PENDIENTE";
                    } else {
                        dat[5] = "PAGADO";
                    }
                    // The balance is total minus delivered: an installment of 500000 with 200000
                    // delivered shows 300000, converted by moneda.
                    dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));
                    // The last payment date is shown only once something was delivered; otherwise
                    // four dashes fill the cell.
                    if (cuota.getEntregado()>0) {
                        dat[7] = ut.trim(cuota.getVcta_fechaultpago());
                        } else {
                        dat[7] = "----";
                        }
                    
                    modelo2.addRow(dat);
                    
                    double totinte2 = 0;
                    // && binds tighter than ||, so interest applies to an unpaid installment whose
                    // comparaFecha of collection date against due date is negative, or to any
                    // installment whose getVcta_interes() is above zero, paid or not.
                    if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes()>0) {
                        // The day count takes the due date first and the collection date second,
                        // the reverse of the order in the condition above.
                        int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                         // getIntmora() acts as a daily percentage: a balance of 300000 at 0.1 for
                         // 10 days gives 300000 * 0.1 / 100 * 10 = 3000.
                         totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                         // Interest already delivered is subtracted, so with 1000 paid as interest
                         // the example above leaves 2000.
                         totinte2=totinte2-cuota.getVcta_entinteres();
                    }
                    // Each installment adds its interest here and its remaining balance two lines
                    // below, so total ends as balance plus interest over the whole credit.
                    total = total + totinte2;
                    // This local totalinteres shadows the field of the same name, which is left
                    // untouched here.
                    totalinteres = totalinteres + totinte2;
                    total = total + (cuota.getTotalpagar() - cuota.getEntregado());
                }
                // total is built from stored amounts and interest without ut.aCambio, while the
                // other labels in this method are converted by moneda.
                lbSaldofacturainteres.setText(ut.cambDecimal(total));
                lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));
                lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
                // The saldo is the converted credit total minus the converted paid sum: a credit
                // of 1000000 with 400000 paid across its installments gives 600000 before
                // conversion.
                double saldo = (ut.aCambio(cred.getTotalcredit(), moneda)) - (ut.aCambio(totalpagado, moneda));
                
                lbSaldofactura.setText(ut.cambDecimal(saldo));
        
    }

    /**
     * Runs calculaInteres only when credits are listed, installments exist and the pressed row's
     * VENCIMIENTO cell passes ut.fechaCorrecta; any exception, such as reading a row when none is
     * selected, is printed and ignored.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {                                    
        try {
            if (modelo.getRowCount() > 0) {
                if (tabla2.getRowCount() > 0) {
                    if (ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
                        calculaInteres();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }                                   

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }                                           
String motivoExo="";
    // Variables declaration - do not modify                     
    private javax.swing.JLabel aviso;
    private javax.swing.JLabel aviso1;
    private javax.swing.ButtonGroup bgCredito;
    private javax.swing.JButton btnAnulaciones;
    /**
     * Static, so every dialog instance shares this reference and each new dialog's initComponents
     * overwrites it; the Enter handlers of the client code and the date click it through this
     * field.
     */
    public static javax.swing.JButton btnBfactura;
    private javax.swing.JButton btnBienesUso;
    private javax.swing.JButton btnCajaChica;
    private javax.swing.JButton btnClientes;
    private javax.swing.JButton btnCobrarPreContado;
    private javax.swing.JButton btnCotizacion;
    private javax.swing.JButton btnCuentaBancaria;
    private javax.swing.JButton btnCuentaModirefi;
    private javax.swing.JButton btnCuotasCobradas;
    private javax.swing.JButton btnDesistieron;
    private javax.swing.JButton btnDesistirCuenta;
    private javax.swing.JButton btnGastos;
    private javax.swing.JButton btnGastosRealizados;
    private javax.swing.JButton btnHsitorial;
    private javax.swing.JButton btnJudiciales;
    private javax.swing.JButton btnListadoChapa;
    private javax.swing.JButton btnListadoGastoVehiculo;
    private javax.swing.JButton btnModificarDeuda;
    private javax.swing.JButton btnOtrosIngresos;
    private javax.swing.JButton btnRealizarVenta;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVehiculo;
    private javax.swing.JButton btnVehiculos;
    private javax.swing.JButton btnseleccionar;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabelNumerofactura;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelDeposita;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Static like btnBfactura, so the most recently built dialog owns this field and other classes
     * can reach it through the class name.
     */
    public static javax.swing.JTextField txtCodCliente;
    private javax.swing.JFormattedTextField txtFecha;
    // End of variables declaration                 
    
    private double totalpagar ;
    /**
     * Sum of getTotalcredit() minus getEntrega() across the listed credits; buscaCredito zeroes it
     * before each reload.
     */
    private double totaldeuda ;
    private double totalinteres ;
    
    /**
     * The F4 button and a double click on tabla1 both end in pasardatos.
     */
    private void btnseleccionarActionPerformed(java.awt.event.ActionEvent evt) {                                               
        pasardatos();
    }                                              

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
        // Leaves without calling pasardatos, so nothing is written to FormPagoBanco.
        this.dispose();
    }                                        

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {                                  
       if (evt.getKeyCode()==KeyEvent.VK_F2) {
        
        }  
        // Gives F4, F11 and Escape their effect while the installment table has focus.
        botonGen(evt);
    }                                 

    private void btnseleccionarKeyPressed(java.awt.event.KeyEvent evt) {                                          
        botonGen(evt);
    }                                         

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    /**
     * A conf.getPc_feccobro() of 0 makes the collection date editable, and any other value keeps
     * it fixed to today; the warning text and depositor label are cleared before focus goes to
     * txtCodCliente.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        if(conf.getPc_feccobro()==0){
            txtFecha.setEditable(true);
        }else{txtFecha.setEditable(false);}
         
         if(conf.getPc_boton1cobro()==0)
          {
            }
          if(conf.getPc_boton2cobro()==0)
          {
            }
        aviso1.setText("");
        labelDeposita.setVisible(false);
        
        txtCodCliente.requestFocus();
    }                                 

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        
    }                                         

    /**
     * Enter on the focused button clicks it, in addition to the mouse and the look and feel's own
     * key.
     */
    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {                                       
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }                                      

    /**
     * Every credit reload triggered from the keyboard or from the client lookup passes through
     * this button.
     */
    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {                                                                                      
        buscaCredito();
    }                                               

    /**
     * Reloading the credits after a date change clears tabla2; the new date affects interest only
     * once a credit row is selected again, since buscaCuotas reads txtFecha at that point.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {                                    
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        btnBfactura.doClick();
        }
        botonGen(evt);
    }                                   

    /**
     * The masked text is always ten characters with the year after position 6; trimming drops the
     * placeholder spaces of an unfinished year.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {                                   
        String anho=txtFecha.getText().substring(6).trim();
        // A two-digit year is placed in the 2000s: typing 05/03/24 yields 24, then 2024, and the
        // field becomes 05/03/2024.
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects dates such as 31/02/2024 instead of rolling them into March.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            // An unparsable date is replaced by today's date after the warning, so the field never
            // keeps an invalid value.
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }                                  

    private void btnAnulacionesActionPerformed(java.awt.event.ActionEvent evt) {                                               
        
    }                                              

    private void btnJudicialesActionPerformed(java.awt.event.ActionEvent evt) {                                              
        
    }                                             

    /**
     * Opens the petty-cash form with this dialog's user id; Login is called before show, so the
     * form has the user when it appears.
     */
    private void btnCajaChicaActionPerformed(java.awt.event.ActionEvent evt) {                                             
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario,true,null);
        c.show();
        
    }                                            

    private void btnGastosActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Same order for the expense form: the user id is passed first, then the form is
        // displayed.
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
        
    }                                         

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {                                             
        
    }                                            

    private void btnDesistieronKeyPressed(java.awt.event.KeyEvent evt) {                                          
        
    }                                         

    private void btnDesistieronActionPerformed(java.awt.event.ActionEvent evt) {                                               
        
    }                                              

    private void btnCuentaModirefiKeyPressed(java.awt.event.KeyEvent evt) {                                             
        
    }                                            

    private void btnCuentaModirefiActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        
    }                                                 

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
    }                                        

    private void btnListadoGastoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        
    }                                                    

    private void btnListadoChapaActionPerformed(java.awt.event.ActionEvent evt) {                                                
        
    }                                               

    /**
     * Opens the stock price list with 0 as the third constructor argument and the UsuarioVO
     * received by Login; verificarF6 runs before the form is shown.
     */
    private void btnVehiculosActionPerformed(java.awt.event.ActionEvent evt) {
        FormStockListaprecio b = new FormStockListaprecio(null, true, 0);
        b.Login(usuario, true,usuaVo);
        b.verificarF6();
        b.show(); 
    }                                            

    private void btnCuentaBancariaActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        
    }                                                 

    private void btnOtrosIngresosActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        
    }                                                

    private void btnVehiculoActionPerformed(java.awt.event.ActionEvent evt) {                                            
        
    }                                           

    private void btnCobrarPreContadoActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        
    }                                                   

    private void btnRealizarVentaActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        
    }                                                

    private void btnDesistirCuentaActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        
    }                                                 

    private void btnCuotasCobradasActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        
    }                                                 

    private void btnGastosRealizadosActionPerformed(java.awt.event.ActionEvent evt) {                                                    
            // Opens the expenses-by-type query form with the user id, then displays it.
            FormCongastoXTipoGastoVarios  fc=new FormCongastoXTipoGastoVarios (null,true);
            fc.Login(usuario, true,null);
            fc.show();
            
    }                                                   

    private void btnClientesActionPerformed(java.awt.event.ActionEvent evt) {                                            
        
    }                                           

    private void btnBienesUsoActionPerformed(java.awt.event.ActionEvent evt) {                                             
        
    }                                            

    private void btnCotizacionActionPerformed(java.awt.event.ActionEvent evt) {                                              
        
    }                                             

    private void btnModificarDeudaActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        
        
    }                                                 

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {                                             
        
    }                                            

    /**
     * Only a double click selects; the presses before it have already refreshed the installments
     * through tabla1MousePressed.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {                                    
        if (evt.getClickCount() == 2) {
            pasardatos();
        }
    }                                   

    private void tabla1KeyReleased(java.awt.event.KeyEvent evt) {                                   
        buscaCuotas();
    }                                  

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        
    }                               

    /**
     * Standalone entry point: the dialog is created on the event dispatch thread, and closing its
     * window ends the JVM. Login is never called here, so usuario stays 0.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormVistaCobroCobranzaBanco dialog = new FormVistaCobroCobranzaBanco(null, true);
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
    /**
     * Formatting, conversion, date and trimming helpers used by all the methods.
     */
    private utGen ut = new utGen();
    /**
     * The last client returned by DAOCliente; buscaCredito loads credits only while it is non-null
     * and its codigo is above zero.
     */
    private ClienteVO cliente;
    /**
     * modelo backs tabla1, the credits, and modelo2 backs tabla2, the installments.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    /**
     * Single renderer for the installment table; buscaCuotas sets its column before rows are
     * added.
     */
    private RenderCuota render = new RenderCuota();
    /**
     * listacred and listacuot mirror tabla1 and tabla2 row for row; they are null until the first
     * load and reset to null by inicio2.
     */
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Late-interest settings are read once, when the dialog is built, and used by both interest
     * calculations.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * User id from Login, forwarded to the forms opened by the side buttons.
     */
    private int usuario = 0;
    /**
     * Control-panel settings read once at construction; they decide the currency order and whether
     * the date is editable.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Index of the selected currency in cmbMoneda, 0 for the first entry.
     */
    private int moneda= 0;
    /**
     * Replaced by whatever Login receives, null included; btnVehiculosActionPerformed forwards it.
     */
    private UsuarioVO usuaVo = new UsuarioVO();

    @Override
    public void buscaCliente(String codigo) {
        
    }

    /**
     * Public lookup path for callers that already have a cedula: the same steps as Enter in
     * txtCodCliente, except that buscaCredito is called directly instead of through btnBfactura.
     */
    public void buscaCliente2(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            this.inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            buscaCredito();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }

    }   
    
    /**
     * Sets the seven credit columns on tabla1 and the eight installment columns on tabla2, both
     * starting with no rows. With auto-resize off, the tabla1 widths 70+100+405+70+100+100+100 add
     * up to 945 pixels, wider than the 910-pixel scroll pane, so a horizontal scrollbar appears.
     */
    private void Tablas() {
        // Column reordering is locked because buscaCuotas and pasardatos read cells by fixed
        // column index.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo);
        String[] temp = new String[7];
        temp[0] = "NRO.";
        temp[1] = "FECHA";
        temp[2] = "VEHICULO";
        temp[3] = "NRO. CRED.";
        temp[4] = "ESTADO";
        temp[5] = "MONEDA";
        temp[6] = "FACTURA";
        modelo.setDataVector(null, temp);
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(405);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);
        //Tabla de cuotas
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        modelo2.setDataVector(null, dat);
        // Registers render for cells whose column class is Object, so installment rows are drawn
        // through it.
        tabla2.setDefaultRenderer(Object.class, render);
    }
  
    /**
     * Rebuilds tabla1 with the client's credits and totals the outstanding debt. Each credit gets
     * a description chosen by getTipoperacion(), a status, its currency name and its invoice
     * number; the installment table is emptied because no credit is selected anymore.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        aviso1.setText("");
        aviso.setVisible(false);
        labelDeposita.setVisible(false);

            // Without a found client or with an empty cedula nothing is reloaded and the previous
            // rows stay on screen, although the warnings above are already cleared.
            if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
                // Credits are fetched by the trimmed cedula, and their list order becomes the row
                // order of tabla1.
                listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
                for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                    modelo2.removeRow(i);
                }
                if (listacred.size() > 0) {
                    
                }
                // The installments belonged to the previously selected credit, whose rows were
                // just removed.
                listacuot = null;
                for (int i = 0; i < listacred.size(); i++) {
                    VentacredVO cred = listacred.get(i);
                    String articulos = "";
                    String detalleobs="";
                        // Type 7 gets the fixed text JUDICIALES and no observation; every other
                        // type builds its description in the branches below.
                        if (cred.getTipoperacion()!=7){

                    // Types 8 and 1 take the product text of the matching deuinicial row; only the
                    // first row is read, and with no row the description stays empty.
                    if (cred.getTipoperacion()==8 || cred.getTipoperacion()==1) {
                        try {
                            // DB works through a shared static connection and result set; the
                            // finally block disconnects even when the query fails.
                            DB.conecta();
                            String sql = "select dini_producto from deuinicial where dini_numcredito="+cred.getCodigo();
                            DB.executeSQLQuery(sql);
                            
                            if (DB.resultset.next()) {
                                
                                articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                            }
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    
                     } else {
                       
                      // Type 5 shows the chassis; a null chassis makes trim throw, and the catch
                      // builds the text again without trim, where string concatenation prints
                      // null.
                      if(cred.getTipoperacion()==5){
                          try {
                              articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() 
                              + " - **" ;
                          } catch (Exception e) {
                              articulos = "CHAPA DE CHASIS: " + cred.getChasis() + " - **";
                          }
                        }else if(cred.getTipoperacion()==12){
                            // Type 12 names the third-party company found for this credit code,
                            // followed by the chassis, with the same null handling as type 5.
                            String articulosemp = "";
                            articulosemp = DAOEmpresa_terceros.saberEmpresa_terceros(cred.getCodigo());
                            try {
                                articulos = "SEGURO " + articulosemp + " CHASIS: " + cred.getChasis().trim();
                            } catch (Exception e) {
                                articulos = "SEGURO " + articulosemp + " CHASIS: " + cred.getChasis();
                            }
                        }
                        else
                        {
                            
                            
                        // Types 13 and 14 ask DAOVentacred.obtenerArticulos with the type and the
                        // related operation instead of reading a sale.
                        if(cred.getTipoperacion()==13){
                               articulos  =   DAOVentacred.obtenerArticulos(cred.getTipoperacion(), cred.getOperacionRelacionada());
                            
                        }
                        else if(cred.getTipoperacion()==14){
                               articulos  =   DAOVentacred.obtenerArticulos(cred.getTipoperacion(),cred.getOperacionRelacionada());
                        }          
                      else{
                            // Any other type lists the sale's products: each detail line's
                            // getCodorigen() is looked up and its detail text appended with a
                            // trailing separator, so products A and B give A - B - .
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                            for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                                        }
                                    }
                                 
                                  
                        }
                       } 
                        // The observation text is prefixed to the description for every type
                        // except 7.
                        detalleobs = ut.trim(cred.getVenc_observacion());
                    }else{
                        articulos="JUDICIALES";
                    }

                    String[] temp = new String[7];

                    temp[0] = "" + cred.getNumventa();
                    temp[1] = ut.trim(cred.getFecha());
                    // The description is the observation, a space, then the articles; for type 7
                    // it starts with a space, which pasardatos trims before passing it on.
                    temp[2] =  detalleobs +" " +articulos ;
                    temp[3] = String.valueOf(cred.getCodigo());
                    // A getCobrar() of 0 shows ACTIVO; any other value shows BLOQUEADO, except for
                    // type 12, which stays ACTIVO.
                    if (cred.getCobrar() == 0) {
                        temp[4] = "ACTIVO";
                    } else {
                        if(cred.getTipoperacion()!=12){
                                              temp[4] = "BLOQUEADO";
                        }
                        else
                        temp[4] = "ACTIVO";
                    }
                    // The name comes from monedaDetalle, and pasardatos later passes this exact
                    // text on as moneda_cuenta.
                    temp[5] = monedaDetalle(cred.getMoneda());
                    // One ventacab query per credit; credits without a matching non-deleted sale
                    // show SIN FACTURA.
                    temp[6] = buscanumerofactura(cred.getNumventa());
                    
                    // Adding the row right after reading listacred.get(i) keeps row i equal to
                    // list index i.
                    modelo.addRow(temp);
                    // Debt uses stored amounts, not ut.aCambio: a credit of 1200000 with a 200000
                    // initial payment adds 1000000.
                    totaldeuda=totaldeuda+cred.getTotalcredit()-cred.getEntrega();
                
                }
            
                lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
            }
         
    }   
    
     /**
      * Handles a press on one installment: when it meets the same overdue-or-interest test as
      * buscaCuotas, the delay in days goes to lbDiasatrasados and SIN INTERES becomes selectable;
      * otherwise the days reset to 0, the option is disabled and selected, and COBRADOR is
      * unticked.
      */
     private void calculaInteres() {
            // The row index equals the list index because buscaCuotas adds one tabla2 row per
            // listacuot element, in order.
            VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
            if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes() > 0) {
                int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                lbDiasatrasados.setText(String.valueOf(dias));
                double totinte = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                totinte=totinte-cuota.getVcta_entinteres();
                rbSininteres.setEnabled(true);

            } else {
                  lbDiasatrasados.setText("0");
                rbSininteres.setEnabled(false);
                rbSininteres.setSelected(true);

                // setSelected does not fire the checkbox's ActionListener, so cmbCobrador keeps
                // whatever enabled state it had.
                chkCobrador.setSelected(false);
            }

    }
    
     private void calculaInteresauto(int row) {
        totalinteres = 0;
        VentacoutVO cuota = listacuot.get(row);
        totalpagar = (cuota.getTotalpagar() - cuota.getEntregado()) ;
                    int i = tabla1.getSelectedRow();
                    String cod = (String) tabla1.getValueAt(i, 0);
                    String[] num1 = cod.split(" - ");//codigo de venta
        if (tabla2.getRowCount() > 0 && ut.fechaCorrecta(ut.trim(cuota.getFechavencimiento())) ) {
            if (cuota.getPagado() == 0){
                int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                lbDiasatrasados.setText(String.valueOf(dias));
                double totinte = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                totinte=totinte-cuota.getVcta_entinteres();
            }
        }
    }


    /**
     * Clears every list, table and label for a new client and puts focus on cmbMoneda; selecting
     * index 0 fires the item listener only when the index actually changes, which resets moneda to
     * the first currency.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        // Callers set the cedula and the name right after this returns.
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        // Guarded because setSelectedIndex(0) on a combo with no items throws.
        if(cmbCobrador.getItemCount()>0)
            cmbCobrador.setSelectedIndex(0);
   
    }
    
    /**
     * Both usuario and usuaVo end up as the arguments whatever login is, because the assignment
     * after the if runs unconditionally.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua){
        if (login) {
        usuario = usuarios;
        }

        usuario = usuarios;
        usuaVo = usua;
    }

    /**
     * Callback from InterfaceCobrocred: reloads the credit list of the current client and clears
     * the installment table.
     */
    @Override
    public void actualizaCred() {
        buscaCredito();
    }
    
    /**
     * Shared shortcut handler called from the key listeners of the inputs, buttons and tables: F4
     * selects and F11 or Escape closes. doClick goes through the buttons' action listeners, so a
     * shortcut behaves exactly like a mouse click.
     */
    private void botonGen(java.awt.event.KeyEvent e)
{
if( e.getKeyCode()== KeyEvent.VK_F4)btnseleccionar.doClick();
if( e.getKeyCode()== KeyEvent.VK_F11)btnSalir.doClick();
if( e.getKeyCode()== KeyEvent.VK_ESCAPE)btnSalir.doClick();
}
    
    /**
     * Same setup as the tabla2 part of Tablas; resetting the data vector also discards any rows
     * left from a previous credit.
     */
    private void tabCuotas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        modelo2.setDataVector(null, dat);
        tabla2.setDefaultRenderer(Object.class, render);
    }
    
    /**
     * Puts the currency from conf.getPc_moneda() first by swapping it with GUARANI; for 2 the
     * order is REAL, DOLAR, GUARANI, PESO, EURO. A value outside 0 to 4 leaves every name empty,
     * giving entries such as 1 - with no name.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 ="";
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
            // Rebuilding the items changes the selection, ending on the first entry, and the item
            // listener copies each change into moneda.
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
    
    /**
     * Returns the trimmed invoice number of a sale not marked deleted (ven_borrado = 0), or SIN
     * FACTURA when no row matches or the query fails; a failure also shows an error dialog.
     */
    private String buscanumerofactura(int numeroventa) {
        
        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            // Under JDBC, closing the statement also closes its current result set, so the
            // following rs.close() finds it already closed.
            ps.close();
            rs.close();
            conn.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }
    
     private int monedaVenta(int codigo  ){
        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monedaFinal;
    }
     
    private String monedaVentaDetalle(int codigo ) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (monedaFinal==1) {
            volver = "GUARANI";
        } else if (monedaFinal==2){
            volver = "DOLAR";
        }else if (monedaFinal==3){
            volver = "REAL";
        }else { volver = "EURO";}
        return volver;
    }
        
        /**
         * Maps a currency code to its display name: 1 GUARANI, 2 DOLAR, 3 REAL, and every other
         * code EURO.
         */
        private String monedaDetalle(int codigo  ) {
        int monedaFinal = codigo;
        String volver = "";
        
        if (monedaFinal==1) {
            volver = "GUARANI";
        } else if (monedaFinal==2){
            volver = "DOLAR";
        }else if (monedaFinal==3){
            volver = "REAL";
   }else { volver = "EURO";}
        return volver;
    }
     
    private int Detallemoneda(String codigo) {
        int monedaFinal = 0;
        
        String volver = codigo;        
        if ("GUARANI".equals(volver)) {
            monedaFinal = 1;
        } else if ("DOLAR".equals(volver)){
            monedaFinal = 2;
        }else if ("REAL".equals(volver)){
            monedaFinal = 3;
        }else if ("PESO".equals(volver)){
            monedaFinal = 4;
        }else { monedaFinal = 5;}
        return monedaFinal;
    }
    
    public void habilitarDesabilitarBotones() {

    }
    /**
     * Only calls DAOCotizacion.consultar; its result is neither stored nor shown by this dialog.
     */
    private void ajustarPanelCotizacion()
    {
        DAOCotizacion.consultar();
    }
    
    /**
     * Copies the selected credit into FormPagoBanco's static fields and closes this dialog; with
     * no row selected it does nothing.
     */
    private void pasardatos() {
                int i = tabla1.getSelectedRow();
                if(i >= 0){
                    
                // Cells are read by fixed view index, which the locked column order keeps stable:
                // 0 sale number, 3 credit code, 2 description, 5 currency name.
                String nro_vent = String.valueOf(tabla1.getValueAt(i, 0).toString());
                String credito = String.valueOf(tabla1.getValueAt(i, 3).toString());
                String detalle = String.valueOf(tabla1.getValueAt(i, 2).toString());
                // This local moneda holds the currency name text and shadows the int field of the
                // same name.
                String moneda = String.valueOf(tabla1.getValueAt(i, 5).toString());
                FormPagoBanco.txtcredito.setText(credito.trim()); 
                FormPagoBanco.txtdetalle.setText(detalle.trim()); 
                FormPagoBanco.nro_venta = nro_vent;
                FormPagoBanco.moneda_cuenta = moneda;
                // Focus is requested on FormPagoBanco's amount field before this dialog closes, so
                // the amount can be typed next.
                FormPagoBanco.txtMonto_cobrar.requestFocus();
                this.dispose();
                }
    }
}
