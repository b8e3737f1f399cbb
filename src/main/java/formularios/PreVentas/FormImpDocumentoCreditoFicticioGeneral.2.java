package formularios.PreVentas;
import Controler.DAODeposito;
import Model.EmpresaVO;
import Util.Funciones;
import Util.HintTextFieldUI;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog with one tab per printed document: contract, pagare, talonario, certificado, factura
 * legal, hoja de certificacion, SEPRELAD declaration and client sheet. Fields that other classes
 * fill in or read (totals, saldo, number of cuotas, days between cuotas, start date, txtprenda,
 * jLabel23) are public static. They therefore belong to the most recently built dialog, not to a
 * particular instance.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends JDialog implements InterfaceClientes, InterfaceSeguridad {
    private ButtonGroup buttonGroup1;
    /**
     * Static so that the static carDeposito can fill it. Each call to initComponents replaces it
     * with a new combo.
     */
    private static JComboBox cmbDeposito;
    /**
     * Passed to imprimircontrato when the contract print runs. Being static, any value set
     * elsewhere carries over between dialogs.
     */
    public static int vistapreviacontrato = 0;

    private JComboBox<String> jcsucursal;
    private JPanel jPanel4;

    private void initComponents() {

        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // The date pattern and the input mask must describe the same shape: two digits, two
        // digits, four digits, separated by slashes. The ' ' argument is the placeholder shown for
        // digits not yet typed.
        txtFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        buttonGroup1 = new ButtonGroup();
        radioEfectivo1 = new JRadioButton();
        radioCheque1 = new JRadioButton();
        radioOtros1 = new JRadioButton();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        txtCiudadFechaLetras = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContratoCompra = new JButton();
        jScrollPane3 = new JScrollPane();
        tablaEntrega = new JTable();
        jLabel21 = new JLabel();
        txtTotalTotal = new JTextField();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        txtTotal = new JTextField();
        txtMontoAumentar = new JTextField();
        btnAutoFac = new JButton();
        txtCodCliente = new JTextField();
        txtCliNombre = new JTextField();
        jButton9 = new JButton();
        btnContratoSinVehiculo = new JButton();
        txtTotalEntrega = new JTextField();
        txtTotalSaldo = new JTextField();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel37 = new JLabel();
        btnNuevoContrato = new JButton();
        jcsucursal = new JComboBox<String>();
        jLabel38 = new JLabel();
        txtdireccion = new JTextField();
        btnaprobacion = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        // Everything from here until jPanel5's layout is set sits inside one try. The
        // MaskFormatter constructor below declares ParseException, and any exception raised in
        // this block stops the rest of the block without reaching the statements after the catch.
        try {
        // The "##/##/####" mask admits only digits in the # positions. The slashes are fixed
        // literals, so the text always has exactly 10 characters.
        txtVencimiento = new JFormattedTextField(new MaskFormatter("##/##/####"));
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        txtNrofactura = new JTextField();
        jLabel7 = new JLabel();
        btnVercli = new JButton();
        jLabel8 = new JLabel();
        jLabel5 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel11 = new JLabel();
        jLabel9 = new JLabel();
        txtInteres = new JTextField();
        txtConyuge = new JTextField();
        txtCiconyuge = new JTextField();
        txtCodeudor = new JTextField();
        txtCicodeudor = new JTextField();
        txtTelcoconyuge = new JTextField();
        txtTelCodeudor = new JTextField();
        txtCodireccion = new JTextField();
        txtCicoconyuge = new JTextField();
        txtCoconyuge = new JTextField();
        jButton3 = new JButton();
        jButtonImprimirPagare = new JButton();
        jPanel2 = new JPanel();
        btnImpTalonario = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        jPanel7 = new JPanel();
        jLabel25 = new JLabel();
        jTextFieldNumeroFactura = new JFormattedTextField();
        jButton8 = new JButton();
        txtFechaFactura = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel34 = new JLabel();
        jLabel39 = new JLabel();
        txtvistacedula = new JTextField();
        jLabel40 = new JLabel();
        txtvistacliente = new JTextField();
        jLabel41 = new JLabel();
        txtvistadireccion = new JTextField();
        lblvistacontribuyente = new JLabel();
        jPanel8 = new JPanel();
        jButton4 = new JButton();
        txtFolio = new JTextField();
        txtHora = new JTextField();
        txtDia = new JTextField();
        txtMes = new JTextField();
        txtAno = new JTextField();
        jLabel22 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        btnCertificacionCompra = new JButton();
        jButton10 = new JButton();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtImportado = new JTextField();
        txtMotor = new JTextField();
        jPanel9 = new JPanel();
        jButton7 = new JButton();
        txtObservacion = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        radioEfectivo = new JRadioButton();
        radioCheque = new JRadioButton();
        radioOtros = new JRadioButton();
        jButton2 = new JButton();
        jPanel10 = new JPanel();
        btnjuridica = new JButton();
        jButton6 = new JButton();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox();
        jButton1 = new JButton();
        labelEstado = new JLabel();
        txtprenda = new JLabel();
        btnact_prenda = new JButton();
        jLabel2 = new JLabel();
        txtNumventa = new JTextField();

        // In Font, style 1 is BOLD and 0 is PLAIN.
        jLabel16.setFont(new Font("Tahoma", 1, 11));
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(SwingConstants.CENTER);
        // Numeric fields start at "0" rather than empty, so code reading them gets a parseable
        // value before the user types anything.
        txtNumcuota.setText("0");
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        // Lower bound in epoch milliseconds. A negative value lies before 1970, so the user is
        // never limited to recent dates.
        txtFecha1.setMinSelectableDate(new Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", 1, 11));
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", 1, 11));
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        // Placeholder model with four empty rows and generic titles. It has to be replaced before
        // the table shows real cuotas.
        tablaCuota.setModel(new DefaultTableModel(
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
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jLabel19.setFont(new Font("Tahoma", 1, 11));
        jLabel19.setText("TOTAL VENTA");

        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(SwingConstants.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", 1, 11));
        jLabel20.setText("SALDO");

        // All six payment radios (the three with suffix 1 and the three on the SEPRELAD tab) are
        // in this one group. Only one of the six can be selected at a time, so choosing an option
        // on the SEPRELAD tab clears radioEfectivo1, which starts selected.
        buttonGroup1.add(radioEfectivo1);
        radioEfectivo1.setSelected(true);
        radioEfectivo1.setText("EFECTIVO");

        buttonGroup1.add(radioCheque1);
        radioCheque1.setText("CHEQUE");

        buttonGroup1.add(radioOtros1);
        radioOtros1.setText("OTROS");


        // Closing disposes the dialog instead of hiding it. The static fields still point at its
        // components afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places components by x, y, width, height. A width or height of -1 means
        // the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(620, 360, 160, -1));

        jLabel14.setFont(new Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(10, 50, -1, -1));
        jPanel1.add(txtCiudadFechaLetras, new AbsoluteConstraints(150, 50, 380, -1));

        jLabel15.setFont(new Font("Tahoma", 0, 12));
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new AbsoluteConstraints(100, 20, -1, -1));
        jPanel1.add(txtFecha, new AbsoluteConstraints(150, 20, 190, -1));

        btnContratoCompra.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoCompraActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoCompra, new AbsoluteConstraints(330, 410, 440, -1));
        // Added to the layout but hidden. Setting it visible shows it at the fixed position given
        // just above.
        btnContratoCompra.setVisible(false);

        tablaEntrega.setModel(new DefaultTableModel(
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
        tablaEntrega.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaEntregaMouseClicked(evt);
            }
        });
        tablaEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaEntregaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaEntrega);

        jPanel1.add(jScrollPane3, new AbsoluteConstraints(150, 127, 635, 130));

        jLabel21.setFont(new Font("Tahoma", 0, 12));
        jLabel21.setText("Entregas:");
        jPanel1.add(jLabel21, new AbsoluteConstraints(45, 127, 87, 20));

        // A disabled field normally greys its text. Setting the disabled text color to black keeps
        // the total readable while still blocking edits.
        txtTotalTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalTotal.setEnabled(false);
        jPanel1.add(txtTotalTotal, new AbsoluteConstraints(514, 95, 140, -1));

        jLabel23.setText("DOLARES");
        jPanel1.add(jLabel23, new AbsoluteConstraints(664, 95, 98, 20));

        jLabel24.setFont(new Font("Tahoma", 0, 12));
        jLabel24.setText("Total de Venta:");
        jPanel1.add(jLabel24, new AbsoluteConstraints(22, 95, 110, 20));

        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotal.setEnabled(false);
        jPanel1.add(txtTotal, new AbsoluteConstraints(150, 96, 169, -1));

        txtMontoAumentar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new AbsoluteConstraints(329, 95, 175, -1));

        btnAutoFac.setText("IMPRIMIR AUTOFACTURA");
        btnAutoFac.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAutoFacActionPerformed(evt);
            }
        });
        jPanel1.add(btnAutoFac, new AbsoluteConstraints(350, 330, 260, -1));
        // Hidden like btnContratoCompra; it stays out of view until code makes it visible.
        btnAutoFac.setVisible(false);

        txtCodCliente.setFont(new Font("Arial", 0, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(330, 390, 130, 20));
        // The tooltip states the F2 search key. The key handling itself is in
        // txtCodClienteKeyPressed.
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        // The hint text is drawn by the custom UI while the field is empty. It is not the field's
        // value, so getText() stays empty.
        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", 0, 12));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(471, 390, 300, -1));

        jButton9.setText("REIMPRIMIR RECIBO");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new AbsoluteConstraints(3, 160, 140, 40));

        btnContratoSinVehiculo.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        btnContratoSinVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoSinVehiculoActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoSinVehiculo, new AbsoluteConstraints(330, 330, 20, -1));
        // Placed 20 pixels wide and hidden. Making it visible alone shows a very narrow button.
        btnContratoSinVehiculo.setVisible(false);

        txtTotalEntrega.setEditable(false);
        txtTotalEntrega.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalEntrega.setEnabled(false);
        jPanel1.add(txtTotalEntrega, new AbsoluteConstraints(619, 270, 160, -1));

        txtTotalSaldo.setEditable(false);
        txtTotalSaldo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalSaldo.setEnabled(false);
        txtTotalSaldo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalSaldoActionPerformed(evt);
            }
        });
        jPanel1.add(txtTotalSaldo, new AbsoluteConstraints(619, 300, 160, -1));

        jLabel35.setText("TOTAL SALDO:");
        jPanel1.add(jLabel35, new AbsoluteConstraints(490, 300, 120, 20));

        jLabel36.setText("TOTAL ENTREGA:");
        jPanel1.add(jLabel36, new AbsoluteConstraints(490, 270, 120, 20));

        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(1);
        jTextArea1.setTabSize(1);
        // Wrapping at word boundaries with a one-row preferred size lets the extra clause grow
        // vertically inside the scroll pane instead of widening the panel.
        jTextArea1.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 290, 310, 140));

        jLabel37.setText("Vigesima primera: (es para incluir mas una clausula)");
        jPanel1.add(jLabel37, new AbsoluteConstraints(10, 270, 320, 20));

        btnNuevoContrato.setText("NUEVO CONTRATO");
        btnNuevoContrato.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNuevoContratoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevoContrato, new AbsoluteConstraints(330, 300, -1, -1));

        jcsucursal.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jcsucursal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcsucursalActionPerformed(evt);
            }
        });
        jPanel1.add(jcsucursal, new AbsoluteConstraints(396, 360, 210, -1));

        jLabel38.setText("SUCURSAL:");
        jPanel1.add(jLabel38, new AbsoluteConstraints(330, 360, 70, 20));

        txtdireccion.setEditable(false);
        txtdireccion.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.add(txtdireccion, new AbsoluteConstraints(540, 50, 290, -1));

        btnaprobacion.setFont(new Font("Roboto", 0, 11)); // NOI18N
        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // fails while the dialog is being built.
        btnaprobacion.setIcon(new ImageIcon(getClass().getResource("/graficos/os_marcador.png"))); // NOI18N
        btnaprobacion.setText("APROBACION");
        btnaprobacion.setBorder(null);
        btnaprobacion.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnaprobacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnaprobacionActionPerformed(evt);
            }
        });
        jPanel1.add(btnaprobacion, new AbsoluteConstraints(720, 10, 120, 30));

        // The order of addTab calls fixes each tab's index: CONTRATO is 0, PAGARE 1, TALONARIO 2,
        // CERTIFICADO 3, FACTURA LEGAL 4, HOJA DE CERTIFICACION 5, SEPRELAD 6 and FICHA CLIENTE 7.
        // Code that selects tabs by index depends on this order.
        cascada.addTab("CONTRATO", jPanel1);

        jPanel5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });
        jPanel5.setLayout(new AbsoluteLayout());
        } catch (Exception e1) {}

        txtVencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        txtVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(SwingConstants.CENTER);
        txtNrofactura.setText("0");
        txtNrofactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        txtConyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        btnVercli.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCicodeudor.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                txtCicodeudorFocusLost(e);
            }
        });

        txtCicodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");
        
        
        txtInteres.setHorizontalAlignment(SwingConstants.CENTER);
        txtInteres.setText("0");
        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        
        
        txtCicoconyuge.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // In the GroupLayout sizes, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE. So (c, -2, 123, -2) fixes c at 123 pixels wide, and a gap of (0, 0,
        // 32767) stretches to take up spare space.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The leading gap of up to 32767 pushes the whole block of rows to the right edge when the
        // panel is wider than the rows.
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup().
                addGap(0, 0, 32767).
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel3).
                        addGap(59, 59, 59).
                        addComponent(txtVencimiento, -2, 123, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel4).
                        addGap(72, 72, 72).
                        addComponent(txtInteres, -2, 70, -2).
                        addGap(30, 30, 30).
                        addComponent(jLabel6).
                        addGap(14, 14, 14).
                        addComponent(txtNrofactura, -2, 180, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel7).
                        addGap(82, 82, 82).
                        addComponent(txtConyuge, -2, 360, -2).
                        addGap(20, 20, 20).
                        addComponent(jLabel8).
                        addGap(11, 11, 11).
                        addComponent(txtCiconyuge, -2, 210, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel6Layout.createSequentialGroup().
                                addComponent(jLabel9).
                                addGap(82, 82, 82).
                                addComponent(txtCicoconyuge, -2, 130, -2).
                                addGap(20, 20, 20).
                                addComponent(txtCoconyuge, -2, 470, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                                addComponent(jLabel11).
                                addGap(73, 73, 73).
                                addComponent(txtCodireccion, -2, 620, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addGroup(jPanel6Layout.createSequentialGroup().
                                        addComponent(jLabel13).
                                        addGap(69, 69, 69).
                                        addComponent(txtTelCodeudor, -2, 120, -2)).addGroup(jPanel6Layout.createSequentialGroup().
                                        addComponent(jLabel12).
                                        addGap(69, 69, 69).
                                        addComponent(txtTelcoconyuge, -2, 120, -2))).
                                addGap(176, 176, 176).
                                addComponent(jButton3, -2, 160, -2))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(jLabel5).
                        addGap(73, 73, 73).
                        addComponent(txtCicodeudor, -2, 130, -2).
                        addGap(20, 20, 20).
                        addComponent(btnVercli, -2, 70, -2).
                        addGap(40, 40, 40).
                        addComponent(txtCodeudor, -2, 360, -2)))));

        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel6Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel3).
                    addComponent(txtVencimiento, -2, -1, -2)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel4).
                    addComponent(txtInteres, -2, -1, -2).
                    addComponent(jLabel6).
                    addComponent(txtNrofactura, -2, -1, -2)).
                addGap(10, 10, 10).
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel7).
                    addComponent(txtConyuge, -2, -1, -2).
                    addComponent(jLabel8).
                    addComponent(txtCiconyuge, -2, -1, -2)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel6Layout.createSequentialGroup().
                        addGap(10, 10, 10).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel5).
                            addComponent(txtCicodeudor, -2, -1, -2).
                            addComponent(btnVercli, -2, 20, -2).
                            addComponent(txtCodeudor, -2, -1, -2))).addGroup(jPanel6Layout.createSequentialGroup().
                        addGap(18, 18, 18).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel9).
                            addComponent(txtCicoconyuge, -2, -1, -2).
                            addComponent(txtCoconyuge, -2, -1, -2)).
                        addGap(10, 10, 10).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel11).
                            addComponent(txtCodireccion, -2, -1, -2)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel6Layout.createSequentialGroup().
                                addGap(10, 10, 10).
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addComponent(jLabel13).
                                    addComponent(txtTelCodeudor, -2, -1, -2)).
                                addGap(10, 10, 10).
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addComponent(jLabel12).
                                    addComponent(txtTelcoconyuge, -2, -1, -2))).addGroup(jPanel6Layout.createSequentialGroup().
                                addGap(18, 18, 18).
                                addComponent(jButton3))))).
                addContainerGap(-1, 32767)));

        // jPanel6 is placed with a height of 0 inside the AbsoluteLayout of jPanel5.
        jPanel5.add(jPanel6, new AbsoluteConstraints(30, 10, 730, 0));

        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonImprimirPagare, new AbsoluteConstraints(610, 150, 160, -1));

        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpTalonarioActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // addContainerGap(677, 32767) pushes the single print button to the right, and the
        // vertical gap of 418 pushes it to the bottom of the TALONARIO tab.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().
                addContainerGap(677, 32767).
                addComponent(btnImpTalonario, -2, 158, -2).
                addContainerGap()));

        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().
                addContainerGap(418, 32767).
                addComponent(btnImpTalonario).
                addContainerGap()));

        cascada.addTab("TALONARIO", jPanel2);

        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel7.setLayout(new AbsoluteLayout());

        jLabel25.setFont(new Font("Tahoma", 1, 14));
        jLabel25.setText("FECHA:");
        jPanel7.add(jLabel25, new AbsoluteConstraints(480, 30, 130, 20));

        try {
            // The mask accepts digits only, grouped as 3-3-7 (for example 001-002-0001234).
            // ParseException here can come only from the mask pattern itself, not from user input.
            jTextFieldNumeroFactura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldNumeroFactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldNumeroFacturaKeyPressed(evt);
            }
        });
        jPanel7.add(jTextFieldNumeroFactura, new AbsoluteConstraints(620, 60, 146, -1));

        jButton8.setText("IMPRIMIR TOTAL VENTA - TRIPLICADO");
        jButton8.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton8, new AbsoluteConstraints(480, 110, 285, 30));
        jPanel7.add(txtFechaFactura, new AbsoluteConstraints(620, 30, 146, -1));
        // Defaults the invoice date to the moment the dialog is built.
        txtFechaFactura.setDate(new Date());

        jLabel34.setFont(new Font("Tahoma", 1, 14));
        jLabel34.setText("NRO. FACTURA:");
        jPanel7.add(jLabel34, new AbsoluteConstraints(480, 60, 140, 20));

        jLabel39.setFont(new Font("Roboto", 1, 12)); // NOI18N
        jLabel39.setText("CEDULA:");
        jPanel7.add(jLabel39, new AbsoluteConstraints(10, 30, 50, 30));

        txtvistacedula.setEditable(false);
        txtvistacedula.setBackground(new java.awt.Color(255, 255, 255));
        txtvistacedula.setFont(new Font("Roboto", 1, 14)); // NOI18N
        jPanel7.add(txtvistacedula, new AbsoluteConstraints(80, 30, 200, 30));

        jLabel40.setFont(new Font("Roboto", 1, 12)); // NOI18N
        jLabel40.setText("CLIENTE:");
        jPanel7.add(jLabel40, new AbsoluteConstraints(10, 80, 60, 30));

        txtvistacliente.setEditable(false);
        txtvistacliente.setBackground(new java.awt.Color(255, 255, 255));
        txtvistacliente.setFont(new Font("Roboto", 1, 14)); // NOI18N
        jPanel7.add(txtvistacliente, new AbsoluteConstraints(80, 80, 370, 30));

        jLabel41.setFont(new Font("Roboto", 1, 12)); // NOI18N
        jLabel41.setText("DIRECCION:");
        jPanel7.add(jLabel41, new AbsoluteConstraints(10, 130, 70, 30));

        txtvistadireccion.setEditable(false);
        txtvistadireccion.setBackground(new java.awt.Color(255, 255, 255));
        txtvistadireccion.setFont(new Font("Roboto", 1, 14)); // NOI18N
        jPanel7.add(txtvistadireccion, new AbsoluteConstraints(80, 130, 370, 30));

        lblvistacontribuyente.setFont(new Font("Roboto", 0, 14)); // NOI18N
        jPanel7.add(lblvistacontribuyente, new AbsoluteConstraints(290, 30, 160, 30));

        cascada.addTab("FACTURA LEGAL", jPanel7);
        jPanel8.setLayout(new AbsoluteLayout());

        jButton4.setText("HOJA DE CERTIFICACION DE VENTA");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton4, new AbsoluteConstraints(30, 224, 240, -1));

        // Preset text for the folio and hour. The day, month and year fields start empty.
        txtFolio.setText("030/2019");
        jPanel8.add(txtFolio, new AbsoluteConstraints(120, 22, 150, 30));
        txtFolio.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtHora, new AbsoluteConstraints(120, 63, 150, 30));
        txtHora.setText("17:00");
        txtHora.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtDia, new AbsoluteConstraints(120, 99, 150, 30));
        txtDia.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtMes, new AbsoluteConstraints(120, 135, 150, 30));
        txtMes.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtAno, new AbsoluteConstraints(120, 176, 150, 30));
        txtAno.getAccessibleContext().setAccessibleDescription("");
        jLabel22.setText("HORA");
        jPanel8.add(jLabel22, new AbsoluteConstraints(30, 63, 80, 30));

        jLabel26.setText("FOLIO");
        jPanel8.add(jLabel26, new AbsoluteConstraints(30, 22, 80, 30));

        jLabel27.setText("DIA");
        jPanel8.add(jLabel27, new AbsoluteConstraints(30, 99, 80, 30));

        jLabel28.setText("MES");
        jPanel8.add(jLabel28, new AbsoluteConstraints(30, 135, 80, 30));

        jLabel29.setText("A\u00f1O");
        jPanel8.add(jLabel29, new AbsoluteConstraints(30, 176, 80, 30));

        btnCertificacionCompra.setText("HOJA DE CERTIFICACION DE COMPRA");
        btnCertificacionCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCertificacionCompraActionPerformed(evt);
            }
        });
        jPanel8.add(btnCertificacionCompra, new AbsoluteConstraints(30, 253, 240, -1));

        jButton10.setText("NUEVA HOJA DE CERTIFICACION");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton10, new AbsoluteConstraints(410, 90, 300, -1));

        jLabel32.setText("MOTOR Nro:");
        jPanel8.add(jLabel32, new AbsoluteConstraints(400, 20, 170, 25));

        jLabel33.setText("IMPORTADO POR:");
        jPanel8.add(jLabel33, new AbsoluteConstraints(400, 50, 140, 25));
        jPanel8.add(txtImportado, new AbsoluteConstraints(520, 50, 195, 25));
        jPanel8.add(txtMotor, new AbsoluteConstraints(520, 20, 195, 25));

        cascada.addTab("HOJA DE CERTIFICACION", jPanel8);
        jButton7.setText("IMPRIMIR MONTO TOTAL");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel30.setText("Pago en concepto de:");

        jLabel31.setText("Observacion:");

        buttonGroup1.add(radioEfectivo);
        radioEfectivo.setText("EFECTIVO");
        buttonGroup1.add(radioCheque);
        radioCheque.setText("CHEQUE");
        buttonGroup1.add(radioOtros);
        radioOtros.setText("OTROS");

        jButton2.setText("IMPRIMIR MONTO SIN VEHICULO");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel9Layout.createSequentialGroup().
                addGap(177, 177, 177).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                    addGroup(jPanel9Layout.createSequentialGroup().
                        addComponent(jLabel31, -2, 121, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(txtObservacion, -2, 361, -2)).addGroup(jPanel9Layout.createSequentialGroup().
                        addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel9Layout.createSequentialGroup().
                                addGap(52, 52, 52).
                                addComponent(jButton2, -2, 207, -2).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addComponent(jButton7, -2, 199, -2)).addGroup(jPanel9Layout.createSequentialGroup().
                                addComponent(jLabel30, -2, 121, -2).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addComponent(radioEfectivo).
                                addGap(18, 18, 18).
                                addComponent(radioCheque).
                                addGap(18, 18, 18).
                                addComponent(radioOtros))).
                    addGap(28, 28, 28))).
                addContainerGap(176, 32767)));

        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel9Layout.createSequentialGroup().
                addGap(66, 66, 66).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                    addComponent(jLabel30, -2, 32, -2).
                    addComponent(radioEfectivo).
                    addComponent(radioCheque).
                    addComponent(radioOtros)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                    addComponent(txtObservacion, -2, 31, -2).
                    addComponent(jLabel31, -2, 32, -2)).
                addGap(16, 16, 16).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).
                    addComponent(jButton7, -1, 49, 32767).
                    addComponent(jButton2, -1, -1, 32767)).
                addContainerGap(246, 32767)));

        cascada.addTab("DECLARACION JURADA SEPRELAD", jPanel9);
        btnjuridica.setText("PERSONA JURIDICA");
        btnjuridica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnjuridicaActionPerformed(evt);
            }
        });
        jButton6.setText("PERSONA FISICA");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel10Layout.createSequentialGroup().
                addGap(235, 235, 235).
                addComponent(jButton6, -2, 207, -2).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(btnjuridica, -2, 199, -2).
                addContainerGap(198, 32767)));
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel10Layout.createSequentialGroup().
                addGap(149, 149, 149).
                addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).
                    addComponent(btnjuridica, -1, 49, 32767).
                    addComponent(jButton6, -1, -1, 32767)).
                addContainerGap(254, 32767)));

        cascada.addTab("FICHA CLIENTE", jPanel10);

        jPanel4.add(cascada, new AbsoluteConstraints(10, 90, 850, 480));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 0, -1, -1));

        // A selection change fires both this item listener and the action listener below. The item
        // listener runs once for the deselected entry and once for the selected one.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 20, 570, -1));

        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(601, 20, 110, -1));

        labelEstado.setFont(new Font("Roboto", 1, 18));
        labelEstado.setForeground(new Color(255, 0, 0));
        labelEstado.setText("VERIFICAR SI ES O NO CONTRIBUYENTE");
        jPanel4.add(labelEstado, new AbsoluteConstraints(20, 50, 570, 30));

        txtprenda.setFont(new Font("Roboto", 1, 18));
        txtprenda.setForeground(new Color(255, 0, 0));
        jPanel4.add(txtprenda, new AbsoluteConstraints(600, 50, 120, 30));

        btnact_prenda.setFont(new Font("Roboto", 0, 11)); // NOI18N
        btnact_prenda.setIcon(new ImageIcon(getClass().getResource("/graficos/os_actualizar.png"))); // NOI18N
        btnact_prenda.setText("ACTUALIZAR");
        btnact_prenda.setBorder(null);
        btnact_prenda.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnact_prenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnact_prendaActionPerformed(evt);
            }
        });
        jPanel4.add(btnact_prenda, new AbsoluteConstraints(730, 50, 120, 30));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 870, 560));

        jLabel2.setText("NUMERO DE VENTA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(570, 10, 100, 20));
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        // Fixed initial sale number shown in a field the user cannot edit. Code that needs the
        // real sale has to set this field.
        txtNumventa.setText("4414");
        txtNumventa.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumventa, new AbsoluteConstraints(670, 10, 150, -1));

        // The size must be set before setLocationRelativeTo(null). Centering on screen uses the
        // current size, so reversing these two lines would misplace the dialog.
        setSize(new Dimension(906, 655));
        setLocationRelativeTo(null);
    }

    /**
     * Rebuilds the company combo from the rows where emp_borrado=0, with the highest emp_cod
     * first. It is static and works on the shared static cmbDeposito, so initComponents must have
     * run at least once before this is called. With several dialogs open, it refills the combo of
     * the one created last.
     */
    public static void carDeposito() {
        // Clearing first keeps repeated calls from piling up duplicate entries. removeAllItems
        // also fires the combo's listeners as the selection goes away.
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        int sw = 0;
        for (EmpresaVO dep : lisdepossito) {

            // Each entry joins nine fields with " - ", and the code comes first. For example, code
            // 7 gives "7 - <empresa> - <propietario> - ..." (nine segments in all). Anything that
            // reads the selection back by splitting on " - " breaks if a field itself contains " -
            // ", or if the order of the fields changes here.
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
            // imagen runs once per company, in the same order the entries are added. With N
            // companies it is called N times before anything is selected.
            imagen(dep.getCodigo());
            sw++;

        }
        // Counting the rows guards setSelectedIndex(0). On an empty list that call would throw, so
        // an empty result leaves the combo empty with no selection.
        if (sw > 0) {
            // Selecting index 0 (the highest emp_cod) fires both the item listener and the action
            // listener registered in initComponents.
            cmbDeposito.setSelectedIndex(0);

        }
    }

    /**
     * Prints the contract on a SwingWorker thread so the event thread stays free while the wait
     * message is shown.
     */
    private void btnImpContrantoActionPerformed(ActionEvent evt) {
        // imprime en segundo plano mientras se muestra el mensaje de espera
        SwingWorker<Void, Void> mySwingWorker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // vistapreviacontrato is a public static that other code can set, and it is read
                // only when the worker runs, not when the button is pressed.
                imprimircontrato(vistapreviacontrato);
                // The wait message is closed from the background thread, and only after
                // imprimircontrato returns without throwing.
                Funciones.fnMsgWait(false);
                return null;
            }
        };
        // execute() comes before fnMsgWait(true), so the worker may already be running, or even
        // finished, when the message is opened.
        mySwingWorker.execute();
        Funciones.fnMsgWait(true);
    }

    private javax.swing.JTabbedPane cascada;
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btnImpTalonario;
    private javax.swing.JButton btnImpertificado;
    private javax.swing.JButton btnjuridica;
    private javax.swing.JButton btnaprobacion;
    private javax.swing.JButton btnact_prenda;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButton10;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel lblvistacontribuyente;
    private javax.swing.JLabel labelEstado;
    /**
     * Public static so other classes can write the prenda status shown in red next to labelEstado.
     */
    public static javax.swing.JLabel txtprenda;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * Public static along with txtNumcuota and txtFecha1, so cuota generation elsewhere can read
     * the latest dialog's values.
     */
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JButton btnContratoCompra;
    private javax.swing.JButton btnAutoFac;
    private javax.swing.JButton btnCertificacionCompra;
    private javax.swing.JButton btnContratoSinVehiculo;
    private javax.swing.JButton btnNuevoContrato;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JButton jButtonImprimirPagare;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTable tablaEntrega;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    private javax.swing.JTextField txtDia;
    private javax.swing.JTextField txtFecha;
    public static com.toedter.calendar.JDateChooser txtFecha1;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtFolio;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtImportado;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtMes;
    public static javax.swing.JTextField txtMontoAumentar;
    private javax.swing.JTextField txtMotor;
    private javax.swing.JTextField txtNrofactura;
    public static javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtCiudadFechaLetras;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalEntrega;
    public static javax.swing.JTextField txtTotalSaldo;
    public static javax.swing.JTextField txtTotalTotal;
    public static javax.swing.JTextField txtTotalventa;
    private javax.swing.JFormattedTextField txtVencimiento;
    private javax.swing.JTextField txtdireccion;
    private javax.swing.JTextField txtvistacedula;
    private javax.swing.JTextField txtvistacliente;
    private javax.swing.JTextField txtvistadireccion;

    private javax.swing.JRadioButton radioCheque;
    private javax.swing.JRadioButton radioCheque1;
    private javax.swing.JRadioButton radioEfectivo;
    private javax.swing.JRadioButton radioEfectivo1;
    private javax.swing.JRadioButton radioOtros;
    private javax.swing.JRadioButton radioOtros1;
}
