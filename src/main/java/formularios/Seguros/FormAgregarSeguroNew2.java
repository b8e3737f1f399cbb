/*
 * Records the sale of an insurance policy. A client is found by cedula, and one of that client's
 * confirmed sales supplies a vehicle chassis. The total, cost and installment settings then
 * produce a payment schedule, saved as one header row plus one detail row per installment. A
 * client lookup (Enter in the cedula field or the buscaCliente callback) sets cod_cliente and
 * refills cmbVenta, and picking an entry there loads stock data into the chassis and detail
 * fields. Typing a total or cost recomputes the gain, Generate fills modeloCuota through
 * cargaCuotas, and Save validates with iscompleto before guardar writes everything in one
 * transaction. The static fields ut, usuarios, cmbVenta, txtChasiis and btnGuardar are shared by
 * every instance and reachable from other classes.
 */
package formularios.Seguros;

import Controler.DAOCliente;
import Controler.DAOEmpresa_terceros;
import Controler.DAOSeguro_Cabecera;
import Controler.DAOSeguro_Detalle;

import Model.ClienteVO;
import Model.Empresa_tercerosVO;
import Model.Seguro_CabezeraVO;
import Model.Seguro_DetalleVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculos;

import com.toedter.calendar.JDateChooser;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Modal dialog that implements InterfaceClientes so a client search can hand back a cedula through
 * buscaCliente, and InterfaceSeguridad so the caller can pass the logged-in user code through
 * Login before saving.
 */
public class FormAgregarSeguroNew2 extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Shared helper used for dates, the current time, the machine name and converting between
     * display text and numbers; all money fields pass through its cambNumero and cambDecimal.
     */
    public static utGen ut = new utGen();

    /**
     * Static entry point that appends a manual sale entry to the shared cmbVenta without needing a
     * dialog instance. The text is built as "date - MANUAL - chasis", the same three-part shape as
     * the entries from cargarVentasCombo, so cmbVentaActionPerformed can split it on " - " and
     * take piece 2 as the chassis. For example, "fecha - MANUAL - ABC123" splits into ["fecha",
     * "MANUAL", "ABC123"], giving ABC123.
     */
    public static void pasarChasis(String chasisVehiculo) {

        String datos = ut.fechaActual() + " -  MANUAL  - " + chasisVehiculo;
        cmbVenta.addItem(datos);
    }

    /**
     * Builds the widgets first, because every following step writes into them. It then stamps
     * today's date in the operation date, defaults the schedule start to now, swaps the
     * placeholder table model for modeloCuota, and fills the third-party company combo from the
     * database.
     */
    public FormAgregarSeguroNew2(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtFecha.setText(ut.fechaActual());
        txtFechaInicio.setDate(new Date());
        // table() must run after initComponents, because it replaces the four-row placeholder
        // model that initComponents puts on jTable1.
        table();
        // Loads the companies whose "id - description" items guardar later splits to get the
        // company id.
        carEmpresaTerceros();
    }

    /**
     * Creates every component, places it with absolute x, y, width and height constraints, and
     * routes each listener to a private handler. It also assigns the static cmbVenta and
     * txtChasiis, so the newest dialog replaces whatever an earlier instance had stored there.
     */
    private void initComponents() {

        txtCliente = new JTextFieldHint(new JTextField(), "vacio", "Cedula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y Apellido");

        txtId = new JLabel();
        try {
            // The mask forces two digits, two digits and four digits separated by slashes,
            // matching the strict dd/MM/yyyy parse in txtFechaFocusLost.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            cmbVenta = new javax.swing.JComboBox<>();
            txtChasiis = new JTextFieldHint(new JTextField(), "vacio", "Chasis del vehículo");
            txtDetalle = new JTextFieldHint(new JTextField(), "vacio", "Detalle del vehículo");

            jLabel18 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();
            txtCantidad = new javax.swing.JTextField();
            jLabel2 = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            txtMontoporcuota = new javax.swing.JTextField();
            jScrollPane1 = new javax.swing.JScrollPane();
            jTable1 = new javax.swing.JTable();
            jLabel11 = new javax.swing.JLabel();
            txtDiasentrecuota = new javax.swing.JTextField();
            jButtonGenerar = new javax.swing.JButton();
            // The date chooser shows and accepts dd/MM/yyyy through its own masked editor;
            // cargaCuotas and guardar read it with getDate and format it with the same pattern.
            txtFechaInicio = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            jLabel4 = new javax.swing.JLabel();
            txtTotal = new javax.swing.JTextField();
            btnGuardar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jScrollPane2 = new javax.swing.JScrollPane();
            txtObservacion = new javax.swing.JTextArea();
            jLabel5 = new javax.swing.JLabel();
            jctipo = new javax.swing.JComboBox<>();
            txtCosto = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();
            comboEmpTerceros = new javax.swing.JComboBox<>();
            jLabel7 = new javax.swing.JLabel();
            txtganancia = new javax.swing.JTextField();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // AbsoluteLayout places each child at the fixed pixel box given in its
            // AbsoluteConstraints; a width or height of -1 means the component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
            txtCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtClienteFocusGained(evt);
                }
            });
            txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtClienteKeyTyped(evt);
                }

                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }
            });
            getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 138, 30));

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            btnVercli.setText("F2 VER");
            btnVercli.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
            getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(154, 80, 110, 30));

            txtCliNombre.setEditable(false);

            getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 300, 30));

            txtId.setBackground(new java.awt.Color(153, 255, 153));
            txtId.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
            txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtId.setOpaque(true);
            getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 40, 80, 30));

        } catch (Exception e) {
        }
        // The operation date is read-only, so normally only the constructor and the focus-lost
        // check change its value.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                txtFechaKeyPressed(e);
            }
        });

        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 110, 30));

        // Index 0 is a prompt, not a sale; cmbVentaActionPerformed treats only indexes above 0 as
        // real selections, and cargarVentasCombo puts the same prompt back first whenever it
        // reloads.
        cmbVenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"SELECCIONE VENTA!"}));
        cmbVenta.setToolTipText("");
        cmbVenta.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbVentaItemStateChanged(evt);
            }
        });
        cmbVenta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbVentaMouseClicked(evt);
            }
        });
        cmbVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVentaActionPerformed(evt);
            }
        });
        cmbVenta.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                cmbVentaPropertyChange(evt);
            }
        });
        cmbVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVentaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 199, 30));

        txtChasiis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasiisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasiis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 190, 30));

        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, 380, 30));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("NRO DE OPERACIÓN:");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 120, 30));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("VENTA DE SEGURO");

        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 770, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD DE CUOTAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, -1, 20));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Twelve installments by default; iniciar restores this value after a save or cancel.
        txtCantidad.setText("12");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 130, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 160, 140, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("OBSERVACION");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, -1, -1));

        txtMontoporcuota.setEditable(false);
        txtMontoporcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(txtMontoporcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 200, 30));

        // Placeholder model only; the constructor replaces it with modeloCuota through table().
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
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
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 560, 210));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("DIAS ENTRE CUOTAS");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 160, 120, 20));

        txtDiasentrecuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The interval starts at 0, and the Generate button ignores intervals that are not above
        // 0. The user must therefore type a day count, or choose the second insurance type, which
        // sets 30.
        txtDiasentrecuota.setText("0");
        txtDiasentrecuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasentrecuotaFocusGained(evt);
            }
        });
        txtDiasentrecuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyTyped(evt);
            }

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDiasentrecuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 180, 120, 30));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        getContentPane().add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 160, 130, 50));

        txtFechaInicio.setMinSelectableDate(new java.util.Date(-62135751502000L));
        txtFechaInicio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaInicioKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechaInicio, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 180, 140, 30));

        ((JTextField) txtFechaInicio.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtDiasentrecuota.requestFocus();
                }
                botonGen(e);
            }
        });

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("COSTO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 180, 20));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Total and cost both start at "0" so cambNumero has a number to parse before the user
        // types anything.
        txtTotal.setText("0");
        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        // Reformatting and recomputing the gain on key release, rather than on key typed, lets the
        // new character land in the text first.
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
        });
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 200, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 450, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 450, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 450, 120, 62));

        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 200, 90));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MONTO POR CUOTA");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, -1, -1));

        // The selected index, not the text, is stored as the insurance type: 0 for TREBOL and 1
        // for TOTAL. jctipoActionPerformed treats any index above 0 as a single 30-day
        // installment.
        jctipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TREBOL", "TOTAL"}));
        jctipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jctipoActionPerformed(evt);
            }
        });
        jctipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jctipoKeyPressed(evt);
            }
        });
        getContentPane().add(jctipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(606, 120, 170, 30));

        txtCosto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCosto.setText("0");
        txtCosto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCostoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCostoFocusLost(evt);
            }
        });
        txtCosto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCostoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCostoKeyTyped(evt);
            }

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCostoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 200, 30));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("TOTAL");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 180, 20));

        comboEmpTerceros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEmpTercerosActionPerformed(evt);
            }
        });
        comboEmpTerceros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboEmpTercerosKeyPressed(evt);
            }
        });
        getContentPane().add(comboEmpTerceros, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 170, 25));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("GANANCIA");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 180, 20));

        // Read-only because calcular derives it as total minus cost; for TREBOL,
        // calculaMoontoCuota divides this gain across the installments.
        txtganancia.setEditable(false);
        txtganancia.setBackground(new java.awt.Color(51, 255, 204));
        txtganancia.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtganancia.setText("0");
        txtganancia.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtgananciaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtgananciaFocusLost(evt);
            }
        });
        txtganancia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtgananciaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtgananciaKeyTyped(evt);
            }

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtgananciaKeyPressed(evt);
            }
        });
        getContentPane().add(txtganancia, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 200, 30));

        setSize(new java.awt.Dimension(809, 571));
        setLocationRelativeTo(null);
    }

    private void txtClienteFocusGained(java.awt.event.FocusEvent evt) {                                       
        txtCliente.selectAll();
    }                                      

    /**
     * Enter with a positive numeric cedula looks up the client. On a match it shows the name,
     * keeps the internal client code in cod_cliente and reloads that client's sales. Without a
     * match it offers to create the client, and an empty or zero entry shows a warning and resets
     * the field to "0". Keys other than Enter go straight to botonGen.
     */
    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCliente.getText().equals("") && Integer.parseInt(txtCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCliente.getText());
                // The lookup returns a ClienteVO whose code is above 0 only when a client was
                // found; any other code is handled as not found.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    cod_cliente=cliente.getCodigo();
                    System.out.println("CODIGO CLI=="+cod_cliente);
                    cargarVentasCombo();

                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // The client-maintenance window is opened with the typed cedula and the
                        // static user code, so it can prefill the new client and run under the
                        // same login.
                        AbmClientes creaCliente = new AbmClientes(this, txtCliente.getText());
                        creaCliente.Login(usuarios, true,null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                // Reached on an empty field or a value of 0 or below; the name is cleared too, so
                // iscompleto will reject the form until a real client is chosen.
                javax.swing.JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCliente.setText("0");
                txtCliNombre.setText("");
            }

        }

        botonGen(evt);
    }                                     

    private void txtClienteKeyTyped(java.awt.event.KeyEvent evt) {                                    
        soloEntero(evt);
    }                                   

    /**
     * Key-typed filter: digits, backspace, delete and the letter r pass; any other character beeps
     * and is consumed, so it never reaches the cedula field and the later Integer.parseInt sees
     * only these characters.
     */
    private void soloEntero(java.awt.event.KeyEvent e) {
        char c = e.getKeyChar();
        if (!(Character.isDigit(c)
                || (c == KeyEvent.VK_BACK_SPACE)
                || (c == 'r')
                || (c == KeyEvent.VK_DELETE))) {
            getToolkit().beep();
            e.consume();

        }
    }

    /**
     * Opens the client search as a modal dialog with origin 1; show blocks until the search
     * closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {                                          
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }                                         

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {                                     
        botonGen(evt);
    }                                    

    /**
     * On leaving the date field, a two-character year yy is expanded to 2000 + yy and written back
     * after the first six characters, "dd/MM/". The text is then parsed strictly, so a day or
     * month out of range, such as day 31 in a 30-day month, fails. A failed parse shows a warning
     * and resets the field to today.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {  
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Without setLenient(false), SimpleDateFormat would roll an out-of-range day into the next
        // month instead of throwing, and the check would never fire.
        df.setLenient(false);
        try {
            Date date = df.parse(txtFecha.getText());
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());

        }
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    /**
     * For a real sale entry, takes the third " - " piece as the chassis and looks it up in
     * stocktodos. One match fills the chassis field and a detail string of brand, model, year and
     * colour joined by single spaces; no match or the prompt entry clears both fields. iscompleto
     * refuses to save while either field is empty.
     */
    private void cmbVentaActionPerformed(java.awt.event.ActionEvent evt) {
        if (cmbVenta.getSelectedIndex() > 0) {
            try {
                String datos[] = cmbVenta.getSelectedItem().toString().trim().split(" - ");

                DB.conecta();
                // Single quotes in the chassis are doubled so the value stays inside the SQL
                // string literal it is concatenated into.
                String sql = "SELECT trim(marca) || ' ' || trim(modelo) || ' ' || trim(ano) || ' ' || trim(color) as detallelargo, chasis FROM stocktodos where chasis = '" + datos[2].trim().replace("'", "''") + "'";
                DB.executeSQLQuery(sql);
                System.out.println(sql);
                // Only the first row is read; if several stock rows share the chassis, the rest
                // are ignored.
                if (DB.resultset.next()) {
                    txtChasiis.setText(DB.resultset.getString("chasis"));
                    txtDetalle.setText(DB.resultset.getString("detallelargo"));
                }else{
                    txtChasiis.setText("");
                    txtDetalle.setText("");
                }

                // DB keeps one shared connection and result set, so the query must be read fully
                // before desconecta closes it.
                DB.desconecta();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            txtChasiis.setText("");
            txtDetalle.setText("");
        }

    }

    /**
     * F1 opens the vehicle search in mode 3 centred on this dialog, and Enter moves focus on to
     * the chassis field.
     */
    private void cmbVentaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            FBuscaVehiculos fv = new FBuscaVehiculos(null, true, 3);
            fv.setLocationRelativeTo(this);
            fv.setVisible(true);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtChasiis.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbVentaPropertyChange(java.beans.PropertyChangeEvent evt) {

    }

    private void cmbVentaItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void cmbVentaMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * Leaving the installment count recomputes the per-installment amount, so a changed count is
     * reflected before the schedule is generated.
     */
    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {

        calculaMoontoCuota();
    }

    /**
     * Enter jumps into the start date's inner text editor, not the chooser wrapper, so typing can
     * continue there directly.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechaInicio.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The count is restricted to integer keystrokes because cargaCuotas and guardar parse it with
     * Integer.parseInt.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void recalcular() {
        if (modeloCuota.getRowCount() > 0) {
            double refuerzo = 0;
            double cuotas = 0;
            int numeroref = 0;
            int numerocuota = 0;
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    cuotas += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                    numerocuota++;
                }
                if (modeloCuota.getValueAt(i, 3).toString().equals("R")) {
                    numeroref++;
                    refuerzo += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                }
            }
            double total = ut.cambNumero(txtTotal.getText()) - refuerzo;
            double montocuotafin = total / numerocuota;

            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    modeloCuota.setValueAt(ut.cambDecimal(montocuotafin), i, 2);
                }
            }
        }
    }

    private void txtDiasentrecuotaFocusGained(java.awt.event.FocusEvent evt) {
        txtDiasentrecuota.selectAll();
    }

    /**
     * Enter moves focus to the cost field, continuing the keyboard order through the form.
     */
    private void txtDiasentrecuotaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCosto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDiasentrecuotaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Generates only when the count and the day interval are both positive integers and the chosen
     * start date, formatted as dd/MM/yyyy, passes ut.fechaCorrecta. The per-installment amount is
     * recomputed before cargaCuotas, because each row copies the current text of txtMontoporcuota.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtCantidad.getText().length() > 0 && Integer.parseInt(txtCantidad.getText()) > 0
                && txtDiasentrecuota.getText().length() > 0 && Integer.parseInt(txtDiasentrecuota.getText()) > 0) {
            Date desde = txtFechaInicio.getDate();
            String fecha = new SimpleDateFormat("dd/MM/yyyy").format(desde);
            if (ut.fechaCorrecta(fecha)) {
                calculaMoontoCuota();
                cargaCuotas();
            }
        }
    }

    /**
     * Rebuilds the schedule with one row per installment, holding the installment number, due date
     * and amount. The day of the start date chooses how dates advance when the interval is exactly
     * "30". Days 1 to 28 move one calendar month and keep the day. Days 29 and 30 move by
     * Calendar, restoring the day after February. Day 31 moves to the last day of each following
     * month. Any other interval adds that many days.
     */
    private void cargaCuotas() {
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be removed unchanged.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }

        try {
            int cantcuotas = Integer.parseInt(txtCantidad.getText());
            int inicio = 1;
            // The start day is taken from the formatted text: "dd/MM/yyyy" split on "/" gives the
            // day as element 0.
            String dia[] = new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()).split("/");
            int diav = Integer.parseInt(dia[0]);
            Date fechainicia = txtFechaInicio.getDate();
            
            String datos[] = new String[4];
            // Days 1 to 28 exist in every month; only 29, 30 and 31 need the special month
            // handling below.
            if (diav > 28) {
                if (diav != 31) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    while (inicio <= cantcuotas) {
                        String datos1[] = new String[4];
                        datos1[0] = inicio + "";
                        datos1[1] = ut.dataString(fechainicia);
                        datos1[2] = txtMontoporcuota.getText();

                        modeloCuota.addRow(datos1);

                        if (txtDiasentrecuota.getText().equals("30")) {
                            // Date months count from 0, so 1 is February. Calendar.add clamps a
                            // day that the next month lacks. From day 30 of month 1, adding a
                            // month gives day 28 (29 in a leap year). From that February date,
                            // diaf is 28 and diaagregar is 30 - 28 = 2, so adding a month and then
                            // 2 days lands back on day 30 of month 3.
                            if (cal.getTime().getMonth() == 1) {
                                String fe[] = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                                int diaf = Integer.parseInt(fe[0]);
                                int diaagregar = diav - diaf;
                                cal.add(Calendar.MONTH, 1);
                                cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                                fechainicia = cal.getTime();
                            } else {
                                 // Outside February, a month is added directly. Leaving a 30-day
                                 // month keeps day 30, while entering February is clamped to its
                                 // last day and corrected on the following step.
                                 cal.add(Calendar.MONTH, 1);
                                fechainicia = cal.getTime();
                            }
                        } else {
                            // A non-30 interval moves the Date forward by that many days;
                            // java.util.Date normalises overflow, so day 25 plus 10 rolls into the
                            // next month.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                        }

                        inicio++;
                    }
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    while (inicio <= cantcuotas) {
                        String datos1[] = new String[4];
                        datos1[0] = inicio + "";
                        datos1[1] = ut.dataString(fechainicia);
                        datos1[2] = txtMontoporcuota.getText();

                        modeloCuota.addRow(datos1);

                        if (txtDiasentrecuota.getText().equals("30")) {
                            // For a start on day 31, cal only supplies month and year. The next
                            // due date is built from that month's actual maximum day. Starting on
                            // day 31 of month 1 gives "28/2/yyyy" (or 29), then day 31 of month 3.
                            // Calendar's own day may drift down to 28, but it is never used as the
                            // due day.
                            cal.add(Calendar.MONTH, 1);
                            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // The month from Calendar counts from 0, hence the + 1 before the text
                            // is turned back into a Date by ut.stringData.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + (cal.get(Calendar.YEAR)));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                        }

                        inicio++;
                    }
                }
            } else {
                while (inicio <= cantcuotas) {
                    datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = txtMontoporcuota.getText();
                    modeloCuota.addRow(datos);
                    if (txtDiasentrecuota.getText().equals("30")) {
                        // With day 28 or less, setMonth + 1 always lands on the same day of the
                        // next month, and month 12 rolls into month 1 of the following year.
                        fechainicia.setMonth(fechainicia.getMonth() + 1);
                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));
                    }
                    inicio++;
                }
            }

        } catch (Exception ex) {
            // Any parsing or date failure during generation ends here, leaving whatever rows were
            // already added.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }

    }

    /**
     * Enter on the focused button triggers the same action as a click, so the whole form can be
     * completed from the keyboard.
     */
    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jButtonGenerar.doClick();
        }
    }

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {
        txtTotal.selectAll();
    }

    /**
     * An empty total becomes "0,00". Otherwise the text is normalised by parsing it to a number
     * and formatting it back, and the installment amount is recomputed from the cleaned value.
     */
    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {
        if (txtTotal.getText().equals("")) {
            txtTotal.setText("0,00");
        } else {
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
        }

        calculaMoontoCuota();
    }

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Only decimal keystrokes reach the total, keeping it parseable by ut.cambNumero.
     */
    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * After each key the text is re-masked as a decimal and the gain recomputed, so txtganancia
     * always reflects the latest total.
     */
    private void txtTotalKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotal.setText(ut.mascaraDecimal(txtTotal.getText()));
        calcular();
    }

    /**
     * Save runs only when every validation passes and the user confirms the dialog; cancelling the
     * dialog writes nothing.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        if (iscompleto()) {
            DialogoAviso dia = new DialogoAviso(null, true, "Desea Confirmar credito?!!");
            dia.show();
            if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
                guardar();
            }
        }
    }

    /**
     * Writes the whole operation in one transaction on a connection with autocommit off. It takes
     * the next id, inserts a detail row for each installment in table order, then inserts the
     * header, and commits. Any exception rolls back every row written so far, so no partial
     * schedule stays behind. The connection is closed in every case, and only a completed commit
     * shows the success message and resets the form.
     */
    private void guardar() {
        int sw = 0;
        int codigo_seguro = 0;
        boolean hecho = false;

        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;
            // The new id is the last stored header code plus one; the same value links the header
            // and all of its detail rows.
            codigo_seguro = DAOSeguro_Cabecera.ultimoCod(con) + 1;

            for (int i = 0; i < modeloCuota.getRowCount(); i++) {
                sw = 1;
                // Columns 0, 1 and 2 of each row are the installment number, the due date text and
                // the formatted amount, which cambNumero turns back into a number.
                int nrocuota = Integer.parseInt(jTable1.getValueAt(i, 0).toString());
                String fecha = jTable1.getValueAt(i, 1).toString();
                double monto = ut.cambNumero(jTable1.getValueAt(i, 2).toString());
                // A single detalleseguro object is overwritten for each row just before its alta
                // call, so each insert sees only that row's values.
                cargadetalle(con, codigo_seguro, nrocuota, fecha, monto);
                DAOSeguro_Detalle.alta(con, detalleseguro);
            }

            Seguro_CabezeraVO cabeceraseguro = new Seguro_CabezeraVO();
            cabeceraseguro.setSg_id(codigo_seguro);
            // The header stores the typed cedula as text and, separately, the internal client code
            // found by the lookup in sg_cliente_fk.
            cabeceraseguro.setSg_cliente(ut.trim(txtCliente.getText()));//    Cliente
            // The selected index of the type combo is stored, 0 for TREBOL and 1 for TOTAL.
            cabeceraseguro.setSg_tipo_seguro(jctipo.getSelectedIndex());
            cabeceraseguro.setSg_monto(ut.cambNumero(txtTotal.getText()));
            cabeceraseguro.setSg_costo(ut.cambNumero(txtCosto.getText()));
            cabeceraseguro.setSg_ganancia(ut.cambNumero(txtganancia.getText()));
            cabeceraseguro.setSg_cantidad_cuota(Integer.parseInt(txtCantidad.getText()));
            cabeceraseguro.setSg_fechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()));
            cabeceraseguro.setSg_monto_cuota(ut.cambNumero(txtMontoporcuota.getText()));
            cabeceraseguro.setSg_moneda(1);
            cabeceraseguro.setSg_chasis(txtChasiis.getText());
            cabeceraseguro.setSg_usuario(usuarios);
            cabeceraseguro.setSg_fecha(ut.fechaActual());
            cabeceraseguro.setSg_hora(ut.getHora());
            cabeceraseguro.setSg_maquina(ut.nombrePC());
            // The company id is the part before " - " in items built by carEmpresaTerceros. An
            // empty company combo yields a null item, and the resulting exception rolls back the
            // whole save.
            String cod[] = comboEmpTerceros.getSelectedItem().toString().split(" - ");
            cabeceraseguro.setSg_empresa_seguro(Integer.parseInt(cod[0]));
            cabeceraseguro.setSg_observacion(txtObservacion.getText());
            cabeceraseguro.setSg_cliente_fk(cod_cliente);

            DAOSeguro_Cabecera.alta(con, cabeceraseguro);

            CadConexion.commit();
            hecho = true;

        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
        } finally {
            CadConexion.close();
            if (hecho) {
                JOptionPane.showMessageDialog(null, "Generados Correctamente!");
                iniciar();
            }
        }
    }

    /**
     * Fills the shared detail object with the installment's header id, number, amount and due date
     * text; guardar inserts it straight afterwards.
     */
    private void cargadetalle(Connection con, int codigo_seguro, int nrocuota, String fecha, double monto) throws Exception {
        detalleseguro.setDs_id_seguro(codigo_seguro);
        detalleseguro.setDs_nro_cuota(nrocuota);
        detalleseguro.setDs_monto(monto);
        detalleseguro.setDs_fecha_venc(fecha);
    }

    /**
     * Enter on the save button calls doClick, so it goes through the same validation and
     * confirmation as a mouse click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btnGuardar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Cancel discards the entered data and generated rows without touching the database.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void txtCostoFocusGained(java.awt.event.FocusEvent evt) {
        txtCosto.selectAll();
    }

    private void txtCostoFocusLost(java.awt.event.FocusEvent evt) {

    }

    /**
     * Enter moves focus from the cost to the Generate button.
     */
    private void txtCostoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Same re-mask and gain recompute as for the total, so editing either field keeps txtganancia
     * current.
     */
    private void txtCostoKeyReleased(java.awt.event.KeyEvent evt) {
        txtCosto.setText(ut.mascaraDecimal(txtCosto.getText()));
        calcular();
    }

    private void txtCostoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtChasiisKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jctipo.requestFocus();
        }
        botonGen(evt);

    }

    /**
     * Enter moves to the total and recomputes the per-installment amount for the selected type.
     */
    private void jctipoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotal.requestFocus();
            calculaMoontoCuota();
        }
        botonGen(evt);
    }

    private void txtFechaInicioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDiasentrecuota.requestFocus();
        }
        botonGen(evt);
    }

    private void comboEmpTercerosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter on the company combo moves focus to the cedula field, starting the keyboard order of
     * the form.
     */
    private void comboEmpTercerosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtgananciaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtgananciaFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtgananciaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtgananciaKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtgananciaKeyTyped(java.awt.event.KeyEvent evt) {
    }

    /**
     * Any type above index 0 forces a single installment with a 30-day interval and locks the
     * count. Index 0 unlocks the count and focuses it for editing. With count 1, cargaCuotas
     * produces exactly one row.
     */
    private void jctipoActionPerformed(java.awt.event.ActionEvent evt) {
          if (jctipo.getSelectedIndex() > 0) {
            txtCantidad.setText("1");
            txtDiasentrecuota.setText("30");
            txtCantidad.setEditable(false);
            
        }else{
            txtCantidad.requestFocus();
            txtCantidad.setEditable(true);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the dialog gets a throwaway parent frame, and closing it ends
                // the JVM.
                FormAgregarSeguroNew2 dialog = new FormAgregarSeguroNew2(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void botonGen(KeyEvent evt) {

    }

    /**
     * Reloads cmbVenta with the current client's confirmed, non-deleted sales, matched on the
     * cedula text. Each sale detail row becomes "date - TYPE - chassis", where TYPE is CONTADO,
     * CREDITO or CREDITO C/ ENTR. from ven_tipo. That three-part shape is what
     * cmbVentaActionPerformed splits. The prompt entry is re-added first, so index 0 never holds a
     * sale.
     */
    private void cargarVentasCombo() {
        try {
            DB.conecta();
            String sql = ("SELECT  trim(ven_fecha) || ' - ' || case when ven_tipo = 1 then 'CONTADO' when ven_tipo = 2 then 'CREDITO' when ven_tipo = 3 then 'CREDITO C/ ENTR.' END   AS tipo , case when trim(emp_empresa) is null then '*SIN EMPRESA*' else trim(emp_empresa) end as empresa,  "
                    + "ven_total as total , trim(det_codprod) as chasis,  case when ven_moneda = 1 then 'GUARANIES' WHEN ven_moneda = 2 then 'DOLARES' ELSE 'VERI MONEDA' END AS moneda   "
                    + "FROM ventacab full outer join empresa  on emp_cod = ven_empresa, ventadet where ven_nro = det_nro and ven_borrado = 0 AND ven_confirmado = 1 AND ven_cliente = '" + txtCliente.getText().replace("'", "''") + "'");
            DB.executeSQLQuery(sql);
            cmbVenta.removeAllItems();
            cmbVenta.addItem("SELECCIONE VENTA!");
            while (DB.resultset.next()) {
                // Only the tipo and chasis columns are read into the entry; the other selected
                // columns are not shown.
                String datos = DB.resultset.getString("tipo") + " - " + DB.resultset.getString("chasis") ;
                System.out.println(datos);
                cmbVenta.addItem(datos);
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnCancelar;
    /**
     * Static so code outside this dialog can reach the button; each new instance replaces it.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * Static so pasarChasis and other classes can add entries; each new instance replaces it, so
     * entries go to the most recently built dialog.
     */
    public static javax.swing.JComboBox cmbVenta;
    private javax.swing.JComboBox comboEmpTerceros;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JComboBox<String> jctipo;
    private javax.swing.JTextField txtCantidad;
    /**
     * Static so code outside this dialog can write the chassis; iscompleto requires it to be
     * non-empty and not "0".
     */
    public static javax.swing.JTextField txtChasiis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtCosto;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtDiasentrecuota;
    private JFormattedTextField txtFecha;
    private com.toedter.calendar.JDateChooser txtFechaInicio;
    private JLabel txtId;
    private javax.swing.JTextField txtMontoporcuota;
    private javax.swing.JTextArea txtObservacion;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtganancia;

    /**
     * Callback used when a client is picked elsewhere. A blank code or "0" is ignored. A matching
     * client fills the cedula, name and cod_cliente and reloads the sales combo, and a miss leaves
     * the form unchanged.
     */
    @Override
    public void buscaCliente(String codigo) {
        if (ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                cod_cliente = cliente.getCodigo();
                cargarVentasCombo();
            }
        }
    }
    /**
     * User code from Login, shared by every instance because it is static; it is stored in each
     * header and passed to the client-maintenance window.
     */
    public static int usuarios = 0;
    /**
     * Internal client code, 0 until a lookup succeeds; guardar writes it as the header's foreign
     * key to the client.
     */
    public int cod_cliente = 0;
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
       usuarios=usuario;
       
    }
    /**
     * The installment rows: written by cargaCuotas, read by guardar through jTable1, counted by
     * iscompleto and emptied by iniciar.
     */
    private TableModel modeloCuota = new TableModel();
    /**
     * The one detail object reused for every installment insert in guardar.
     */
    private Seguro_DetalleVO detalleseguro = new Seguro_DetalleVO();

    /**
     * Gives the schedule its three visible columns, installment number, date and amount, and binds
     * modeloCuota to the table.
     */
    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO"};
        modeloCuota.setColumnIdentifiers(col);
        jTable1.setModel(modeloCuota);
    }

    /**
     * Sets the per-installment amount only when the total and the count are both above 0. For
     * TREBOL it divides the gain, not the total. For example, total 1200000 and cost 600000 give a
     * gain of 600000, which over 12 installments is 50000 each, shown through cambDecimal. Any
     * other type divides a fixed amount from the literal below, and since that type forces one
     * installment, the full fixed amount falls on that one installment.
     */
    private void calculaMoontoCuota() {
        double monto = 0;
        String tipo = (String) jctipo.getSelectedItem();
        if (ut.cambNumero(txtTotal.getText()) > 0 && ut.cambNumero(txtCantidad.getText()) > 0) {
            
            if (tipo.equals("TREBOL")) {
                 monto = ut.cambNumero(txtganancia.getText());
            }else{
                String totalseguro = "300000";
                 monto = ut.cambNumero(totalseguro);
            }
            
            double cantidad = ut.cambNumero(txtCantidad.getText());
            this.txtMontoporcuota.setText(ut.cambDecimal(monto / cantidad));
        }

    }

    /**
     * Resets the form for a new entry after a successful save or a cancel. It clears the client,
     * the sale list, the vehicle, the amounts and the observation, selects the first insurance
     * type and removes every generated row from the last index down.
     */
    private void iniciar() {
        txtCliente.setText("");
        txtCliNombre.setText("");
        cmbVenta.removeAllItems();
        txtChasiis.setText("");
        txtDetalle.setText("");
        txtTotal.setText("0");
        txtCosto.setText("0");
        txtCantidad.setText("12");
        txtDiasentrecuota.setText("30");
        txtMontoporcuota.setText("0");
        txtDiasentrecuota.setText("0");
        txtObservacion.setText("");
         txtganancia.setText("0");
        jctipo.setSelectedIndex(0);
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }

    /**
     * Runs every check rather than stopping at the first, so the user sees one message per
     * problem. It returns true only if all pass: client chosen, vehicle filled, total above 0,
     * cost not above total, and at least one installment generated. A cost equal to the total
     * passes.
     */
    private boolean iscompleto() {
        boolean ok = true;
        if (txtCliNombre.getText().length() <= 0 || txtCliente.getText().equals("0") || txtCliente.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
            txtCliente.requestFocus();
            ok = false;
        }
        if (txtDetalle.getText().length() <= 0 || txtChasiis.getText().equals("0") || txtChasiis.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Chasis !!!");
            txtCliente.requestFocus();
            ok = false;
        }
        if (!(ut.cambNumero(txtTotal.getText()) > 0)) {
            JOptionPane.showMessageDialog(this, "Ingresar total de la deuda !!!");
            txtTotal.requestFocus();
            ok = false;
        }
        System.out.println("1"+ut.cambNumero(txtCosto.getText()));
        System.out.println("2"+ut.cambNumero(txtTotal.getText()));
        if (!(ut.cambNumero(txtCosto.getText()) <= ut.cambNumero(txtTotal.getText()))) {
            JOptionPane.showMessageDialog(this, "El costo no puede ser mayor al total !!!");
            txtCosto.requestFocus();
            ok = false;
        }
        if (modeloCuota.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor generar las cuotas !!!");
            jButtonGenerar.requestFocus();
            ok = false;
        }
        

        return ok;
    }
      /**
       * Adds one "id - description" item per third-party company, in the order the DAO returns
       * them; guardar relies on that format to recover the id.
       */
      private void carEmpresaTerceros(){
       List<Empresa_tercerosVO>  lisempTerc = DAOEmpresa_terceros.listarEmpresa_terceros();
        for (Empresa_tercerosVO empt : lisempTerc) {
            comboEmpTerceros.addItem(empt.getEmpt_id()+" - "+empt.getEmpt_descripcion());
        }
    }

    /**
     * Gain is total minus cost, for example 1000000 - 700000 = 300000. It goes negative when the
     * cost is higher, a case iscompleto rejects at save time.
     */
    private void calcular(){
        Double ganancia = ut.cambNumero(txtTotal.getText()) - ut.cambNumero(txtCosto.getText());
        txtganancia.setText(ut.cambDecimal(ganancia));
         
    }
}
