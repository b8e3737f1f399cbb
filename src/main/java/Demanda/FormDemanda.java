/*
 * Swing dialog that records a judicial charge against a client. The operator enters a client ID,
 * picks a chassis, a currency, a motive and an amount, and can also record a matching cash
 * expense. Entering the ID, or passing one to the constructor, loads the client, their chassis
 * list, their open credit of operation type 18 (kept in the static codigodeuda) and that credit's
 * balance. Saving builds the credit, demand and installment inserts as one SQL string in sqlQuery
 * and runs it in a single call. For an existing credit, the credit's totals are then recomputed
 * from its installments. inicializar resets the form and its state; Save, Void and the amount
 * field stay disabled until a client is found.
 */
package Demanda;

import Controler.DAOCliente;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DemandaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.utGen;

import View.FormAnulaJudiciales;

import formularios.DlgBuscadorCiente;
import formularios.FBuscaVehiculosChapa;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceClientes through buscaCliente, which formWindowOpened also calls for a
 * preset client. Implements InterfaceSeguridad through Login, which replaces the user code written
 * into the demand and expense rows.
 */
public class FormDemanda extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{
    
    /**
     * Standalone launch with an empty client ID, so nothing is loaded when the window opens;
     * closing this dialog ends the whole JVM through System.exit.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormDemanda dialog = new FormDemanda(new javax.swing.JFrame(), true, "");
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
     * initComponents must run before inicializar, because inicializar writes into the widgets it
     * creates. A non-empty cli is only stored here. The client itself is loaded in
     * formWindowOpened once the window is shown, so the lookup and its message dialogs happen with
     * the form on screen.
     */
    public FormDemanda(java.awt.Frame parent, boolean modal, String cli) {
        super(parent, modal);
        initComponents();
        inicializar();
        if (cli != null && cli.length() > 0)
        {
            pn1.setVisible(true);
            cedula=cli;           
        }
    }

    /**
     * Client ID handed to the constructor; an empty value means the operator types or searches the
     * ID instead.
     */
    private String cedula="";
    
    /**
     * Refills the static comboChasis with the product code (pro_codori) of every product on the
     * client's non-deleted sales, joining sale header, sale detail and product tables on sale
     * number and product code. The combo is emptied just before the query runs. A client who
     * bought the same product in several sales gets one entry per matching detail row, since the
     * query has no DISTINCT. Any exception is only printed, leaving whatever was loaded before the
     * failure.
     */
    private void buscarchasis(String cedula)
    {        
        String sql = "SELECT ven_cliente, pro_codori as chasis FROM  ventacab, ventadet,  productos  WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_cliente = ?";
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            System.out.println("sql->" + sql);

            comboChasis.removeAllItems();
            try (ResultSet rs = ps.executeQuery()) {
                while(rs.next()){
                    // Trimmed before adding, because comboChasisKeyPressed sends the selected text
                    // back as the pro_codori parameter and carDemanda and cargaVentacre store it
                    // as the chassis.
                    String chasis = rs.getString("chasis").trim();
                    comboChasis.addItem(chasis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds every widget and wires each listener to the handler methods further down. The
     * cash-expense panel jPanel5 is created hidden and only appears when INGRESAR EN CAJA is
     * switched to SI.
     */
    @SuppressWarnings("unchecked")
  
    private void initComponents() {

        pn1 = new javax.swing.JPanel();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalDeuda = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        txtMotivo = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel5 = new javax.swing.JPanel();
        label1 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        jTextFieldMonto1 = new javax.swing.JTextField();
        cmbMoneda1 = new javax.swing.JComboBox<>();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        label3 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel32 = new javax.swing.JLabel();
        comboChasis = new javax.swing.JComboBox<>();
        txtDetalle = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The window-opened hook is what loads a client ID given to the constructor.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        pn1.setBackground(new java.awt.Color(255, 255, 255));

        txtMonto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at 0,00, the comma-decimal text that ut.cambNumero parses and ut.cambDecimal
        // produces elsewhere in this form.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // The order of these entries matters. carDemanda stores index + 1, and cargaVentacre
        // parses the leading number, so the first entry gives 1 in both. ut.aGuarani and
        // ut.aCambio receive the raw zero-based index instead.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jLabel17.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel17.setText("MONEDA");

        jLabel3.setBackground(new java.awt.Color(255, 255, 255));
        jLabel3.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("TOTAL DEUDA + GASTOS");
        jLabel3.setOpaque(true);

        lbTotalDeuda.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        lbTotalDeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel33.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel33.setText("C.I.");

        txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnVercli.setText("F3 BUSCA CLIENTE");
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

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });

        txtMotivo.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });

        jLabel18.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel18.setText("MOTIVO                                                                                                                                                  MONTO");

        jLabel36.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel36.setText("INGRESAR EN CAJA");

        jComboBox1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Index 1 (SI) is the value tested by jComboBox1ItemStateChanged,
        // jComboBox1PropertyChange, jComboBox1KeyPressed and Grabar.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });

        jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        label1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        label1.setText("MONEDA CAJA:");
        jPanel5.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

        label2.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");
        jPanel5.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 150, 20));

        jTextFieldMonto1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jTextFieldMonto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldMonto1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldMonto1FocusLost(evt);
            }
        });
        jTextFieldMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyTyped(evt);
            }
        });
        jPanel5.add(jTextFieldMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 150, -1));

        cmbMoneda1.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        // Same list as cmbMoneda. insertarGasto reads the currency code from the text before " -
        // ", not from the index.
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMoneda1ItemStateChanged(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });
        jPanel5.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 150, -1));

        cmbTipoDeGasto.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel5.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 280, 20));

        label3.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");
        jPanel5.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 20));

        btnAnular.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F2 ANULAR");
        btnAnular.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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

        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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

        jLabel32.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel32.setText("CHASIS                                                              DETALLE DEL VEHICULO");

        comboChasis.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboChasisItemStateChanged(evt);
            }
        });
        comboChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                comboChasisFocusLost(evt);
            }
        });
        comboChasis.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                comboChasisMouseClicked(evt);
            }
        });
        comboChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChasisActionPerformed(evt);
            }
        });
        comboChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboChasisKeyPressed(evt);
            }
        });

        txtDetalle.setEditable(false);
        txtDetalle.setFont(new java.awt.Font("Roboto", 0, 14)); // NOI18N
        txtDetalle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDetalleActionPerformed(evt);
            }
        });
        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleKeyPressed(evt);
            }
        });

        jLabel5.setBackground(new java.awt.Color(255, 255, 255));
        jLabel5.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("AGREGAR GASTOS DEMANDA");
        jLabel5.setOpaque(true);

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("NRO. CREDITO: ");
        jLabel2.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        javax.swing.GroupLayout pn1Layout = new javax.swing.GroupLayout(pn1);
        pn1.setLayout(pn1Layout);
        pn1Layout.setHorizontalGroup(
            pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pn1Layout.createSequentialGroup()
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel33)
                        .addGap(14, 14, 14)
                        .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 450, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel32, javax.swing.GroupLayout.PREFERRED_SIZE, 580, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(comboChasis, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtDetalle, javax.swing.GroupLayout.PREFERRED_SIZE, 560, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(90, 90, 90)
                        .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 640, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtMotivo, javax.swing.GroupLayout.PREFERRED_SIZE, 470, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtMonto, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(490, 490, 490)
                        .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(180, 180, 180)
                        .addComponent(lbTotalDeuda, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(150, 150, 150)
                        .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, 640, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(btnGuardar, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnAnular, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pn1Layout.createSequentialGroup()
                        .addGap(282, 282, 282)
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(40, 40, 40)
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pn1Layout.setVerticalGroup(
            pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pn1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(15, 15, 15)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel33, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCodCliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addComponent(jLabel32)
                .addGap(6, 6, 6)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(comboChasis, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDetalle, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel17)
                    .addComponent(jLabel18))
                .addGap(6, 6, 6)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtMotivo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtMonto, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalDeuda, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(30, 30, 30)
                .addGroup(pn1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnGuardar, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnAnular, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        // Hidden until SI is chosen in jComboBox1.
        jPanel5.setVisible(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pn1, javax.swing.GroupLayout.PREFERRED_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pn1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed initial size, centred on screen because the argument to setLocationRelativeTo is
        // null.
        setSize(new java.awt.Dimension(816, 521));
        setLocationRelativeTo(null);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * On Enter, a non-empty code other than "0" is looked up. A found client (codigo > 0) locks
     * the ID field, enables Save, Void and the amount, then loads chassis, open credit and
     * balance. The order matters: calDeuda reads the codigodeuda that saberCredito has just set.
     * Unlike buscaCliente, this path never parses the code as a number, so alphanumeric IDs are
     * accepted.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0"))
            {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);

                // buscarClienteReducido signals a found client with a code greater than zero;
                // anything else is treated as not found.
                if (cliente.getCodigo() > 0)
                {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    btnGuardar.setEnabled(true);
                    btnAnular.setEnabled(true);
                    txtMonto.setEnabled(true);
                    buscarchasis(txtCodCliente.getText());
                    saberCredito();
                    calDeuda();
                    cmbMoneda.requestFocus();
                }
                else
                {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
            else {
                // An empty or "0" code resets the field to 0 and clears the name.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Runs for every key, so F5, F2, F8, F11 and Esc also work while the ID field has focus.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // ut.Alfanumerico filters the typed characters before they reach the field.
        ut.Alfanumerico(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    /**
     * Enter moves from currency to motive, following the on-screen order: currency, motive,
     * amount, save.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){

            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * sqlQuery is cleared after every attempt, so the next save starts from an empty batch even if
     * Grabar stopped early.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        Grabar();
        sqlQuery = "";
    }

    /**
     * Selecting the whole text lets a typed value replace the 0,00 default.
     */
    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    /**
     * Cancel clears the client, amounts and batch, and re-enables the ID field.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar();
    }

    /**
     * The void dialog is modal, so show() blocks until it closes. saberCredito and calDeuda then
     * run and pick up any credit voided or changed there. The button is enabled only after a
     * client has loaded, so cliente is not null here.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {

        FormAnulaJudiciales an = new FormAnulaJudiciales(this, true, cliente.getCedula());
        an.show();
        saberCredito();
        calDeuda();
    }

    /**
     * Empty text becomes 0,00. Otherwise the text is parsed by cambNumero and re-rendered by
     * cambDecimal, so the field always shows the canonical format after losing focus.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtMonto.getText().length()==0)
        {
            txtMonto.setText("0,00");
        }
        else
        {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }    
    }

    /**
     * Enter jumps to Save. This handler does not forward to botonGen, so function keys are ignored
     * while the amount has focus.
     */
    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
        }  
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * Runs once when the window first opens; only a constructor-supplied ID triggers the lookup.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        if(cedula.length() > 0)
        {
            buscaCliente(cedula);
        } 
    }

    /**
     * These key handlers only forward to botonGen, so the function-key shortcuts work whichever
     * control has focus.
     */
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Opens the client finder as a modal dialog with origin 1. show() blocks until the finder
     * closes, and only then does focus move to the chassis list.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
        comboChasis.requestFocus();
    }

    /**
     * Enter moves from motive to amount.
     */
    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * ut.soloDecimales filters the typed characters to those allowed in a decimal amount.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Re-applies the decimal mask after every key release, so the text is reformatted as it is
     * typed.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }
    
  

    /**
     * Choosing SI shows the cash-expense panel and reloads the expense types, preselecting the row
     * with code 17 when it exists. Any other choice hides the panel. Grabar sets the combo back to
     * NO after saving an expense, which fires this listener and hides the panel again.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {

        if(jComboBox1.getSelectedIndex() == 1)
        {
            jPanel5.setVisible(true);
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText()); 
            carTipogasto(17);
        }
        else{
            jPanel5.setVisible(false);
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }
    
    
    /**
     * Lists the non-deleted expense types ordered by code, each as "code - description", the
     * format insertarGasto later splits on " - ". The selected position is that of the row whose
     * tg_codigo equals codigo, or 0 when codigo is 0 or no row matches. For example, with codes 5,
     * 17 and 20 and codigo 17, index becomes 1. Errors show a dialog and print the stack trace.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            
            while(rs.next())
            {
                // The outer ut.trim wraps the whole joined text, so only the ends of the combined
                // string are trimmed.
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
               
                // A codigo of 0 skips the matching, leaving the first row selected.
                if(codigo != 0)
                {
                    if(codigo == rs.getInt("tg_codigo"))
                    {
                        index = i;
                    }
                }
                // i counts every row, so index is the position in the combo, not the expense code.
                i++;
            }
            
            cmbTipoDeGasto.setSelectedIndex(index);   
            con.close();
            rs.close();
        }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Fires on any bound property change of the combo, not only on selection. While SI is chosen,
     * each such event shows the cash fields and resets the cash currency to its first entry;
     * otherwise it hides them.
     */
    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {
       if(jComboBox1.getSelectedIndex() == 1)
        {
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            cmbMoneda1.setSelectedIndex(0);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
        }
        else{
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }

    /**
     * Enter moves to the cash currency only when SI is chosen; with NO, focus stays on the combo.
     */
    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
             if(jComboBox1.getSelectedIndex() == 1)
             {
                 cmbMoneda1.requestFocus();
             }
        }
        botonGen(evt);
    }

    /**
     * Selecting all lets a typed cash amount replace the old text.
     */
    private void jTextFieldMonto1FocusGained(java.awt.event.FocusEvent evt) {
        jTextFieldMonto1.selectAll();
    }

    private void jTextFieldMonto1FocusLost(java.awt.event.FocusEvent evt) {
    }

    private void jTextFieldMonto1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
          
        }
        botonGen(evt);
    }

    /**
     * Same decimal masking as txtMonto, applied to the cash amount.
     */
    private void jTextFieldMonto1KeyReleased(java.awt.event.KeyEvent evt) {
        jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
    }

    /**
     * Same typed-character filter as txtMonto.
     */
    private void jTextFieldMonto1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {
    
    }

    /**
     * Enter moves from cash currency to cash amount.
     */
    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jTextFieldMonto1.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {
       
       
    }

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {
  
    }

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {
  
    }

    /**
     * Enter does nothing here; only the function-key shortcuts are handled.
     */
    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {
 
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           
        }
        botonGen(evt);
    }

    private void comboChasisItemStateChanged(java.awt.event.ItemEvent evt) {
       

    }

    private void comboChasisFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void comboChasisMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void comboChasisActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Enter looks up the long description (pro_detallelargo) of the selected chassis code, shows
     * it in txtDetalle and moves focus there. With an empty combo or no matching product, nothing
     * changes. F3 opens the vehicle search dialog instead. Exceptions from the lookup are only
     * printed.
     */
    private void comboChasisKeyPressed(java.awt.event.KeyEvent evt) {

        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            try {
                // Guards getSelectedItem, which would give null on an empty list.
                if(comboChasis.getItemCount() > 0)
                {
                    String chasis = comboChasis.getSelectedItem().toString();
                    String sql = "SELECT pro_detallelargo as detalle FROM productos  WHERE pro_codori = ?";
                    try (Connection con = Conexion.conectar();
                         PreparedStatement ps = con.prepareStatement(sql)) {
                        ps.setString(1, chasis);
                        System.out.println(sql);
                        try (ResultSet rs = ps.executeQuery()) {
                            if (rs.next())
                            {
                                String deta = rs.getString("detalle");
                                txtDetalle.setText(deta);
                                txtDetalle.requestFocus();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_F3)
        {
            FBuscaVehiculosChapa dialog = new FBuscaVehiculosChapa(new javax.swing.JFrame(), true);
            // The static presupuesto is set after the dialog is constructed and before its modal
            // show() blocks.
            FBuscaVehiculosChapa.presupuesto = 10;
            dialog.show();
        }
    }

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {
    
    }

    /**
     * Pressing Enter in the detail field moves focus to the motive.
     */
    private void txtDetalleActionPerformed(java.awt.event.ActionEvent evt) {
        txtMotivo.requestFocus();
    }



    // Variables declaration - do not modify
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbTipoDeGasto;
    /**
     * Static, so a single combo is shared by every FormDemanda instance and is reachable from
     * other classes. buscarchasis and inicializar both clear it.
     */
    public static javax.swing.JComboBox comboChasis;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JTextField jTextFieldMonto1;
    private javax.swing.JLabel label1;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JLabel lbTotalDeuda;
    private javax.swing.JPanel pn1;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMotivo;
    
    /**
     * Kept so the finder dialog stays referenced after it closes.
     */
    private DlgBuscadorCiente buscacli;
    private utGen ut = new utGen();
    /**
     * null after inicializar. It holds the last lookup result; a codigo greater than zero marks a
     * found client.
     */
    private ClienteVO cliente;
    /**
     * Rebuilt by carDemanda on each save and read by inserdemanda.
     */
    private DemandaVO demanda;
    /**
     * Starting user code until Login replaces it; written into the demand and expense rows.
     */
    private int usuario = 1989;
    /**
     * Rebuilt by cargaVentacre on each save. For an existing credit, only its codigo is used
     * afterwards, by grabaDeuda, inserdemanda and actualizarVentaCre.
     */
    private VentacredVO ventacre;
    /**
     * Number of installments already on the client's open judicial credit. 0 means a new credit is
     * created on save, and every new installment is numbered cuota + 1.
     */
    private int cuota;
    /**
     * Accumulates the INSERT statements of one save so ut.executeSQL runs them in a single call.
     */
    private String sqlQuery = "";
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Loaded once, when the dialog is created, by a database call in this field initializer.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * calDeuda resets all of these, but only totaldeuda is filled and displayed.
     */
    private double totaldeuda = 0,  totalcuenta = 0, totaljudiciales = 0, totalhonorario = 0, totalnotificaciones = 0, totalembargo = 0;


    /**
     * Snapshots the form into a DemandaVO. The currency is stored as index + 1, so the first entry
     * gives 1. The installment number is cuota + 1, and the chassis is empty text when the combo
     * has no selection.
     */
    private void carDemanda()
    {
        demanda = new DemandaVO();
        demanda.setDe_fecha(ut.fechaActual());
        demanda.setDe_hora(ut.getHora());
        demanda.setDe_monto(ut.cambNumero(txtMonto.getText()));
        demanda.setDe_motivo(txtMotivo.getText());
        demanda.setDe_usuario(usuario);
        demanda.setDe_cuota(cuota+1);
        demanda.setDe_cliente(cliente.getCedula());
        demanda.setDe_moneda(cmbMoneda.getSelectedIndex()+1);
        demanda.setDe_chasis(Objects.toString(comboChasis.getSelectedItem(), ""));
    }

    /**
     * Maps function keys onto the buttons through doClick, so a shortcut runs exactly the same
     * handler as a mouse click: F5 save, F2 void, F8 cancel, F11 or Esc exit.
     */
    private void botonGen(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_F5){
            btnGuardar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F2){
            btnAnular.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11 || e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

    /**
     * Same loading sequence as pressing Enter in the ID field, but the trimmed code must also
     * parse as an int greater than zero. Zero or empty shows the prompt below instead. Used for a
     * constructor-supplied ID through formWindowOpened.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));

        if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0)
        {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);

            if (cliente.getCodigo() > 0)
            {
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                txtCodCliente.setEnabled(false);
                btnGuardar.setEnabled(true);
                btnAnular.setEnabled(true);
                txtMonto.setEnabled(true);
                // Chassis, credit, then balance: calDeuda depends on the codigodeuda that
                // saberCredito sets.
                buscarchasis(txtCodCliente.getText());
                saberCredito();
                calDeuda();

                if(cedula.length() < 0)
                {
                    cmbMoneda.requestFocus();
                }
                else{
                    btnCancelar.requestFocus();
                }

            }
            else
            {
                txtCliNombre.setText("");

                JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        }
        else
        {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        }
    }

    /**
     * Only the numeric user code is kept; the login flag and UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario=usuario;
    }
    
    /**
     * Saves one charge when the parsed amount is above zero, otherwise only asks for an amount. It
     * counts the installments of an open credit, snapshots the form, builds the credit, demand and
     * installment statements into sqlQuery, and optionally writes a cash expense. It then executes
     * the batch, recalculates an existing credit, confirms, and resets the form.
     */
    private void Grabar()
    {
        if(ut.cambNumero(txtMonto.getText()) > 0)
        {
            // With no open judicial credit (codigodeuda 0), cuota keeps the 0 set by inicializar,
            // so a new credit is created.
            if(codigodeuda > 0)
            {
                // For example, an open credit with 2 installments gives cuota 2; the new
                // installment is number 3, and the demand records cuota 3.
                cuota = verificaDeudaExistente();
            }
            carDemanda();
            cargaVentacre();
            
             // Only a new credit gets a ventacre insert. With cuota 0, cargaVentacre gave it the
             // code DAOVentacred.ultimoCod() + 1.
             if(cuota <= 0)
             {
                 insertVentacred();
             }
             int codigogasto = 0;
             
             if(jComboBox1.getSelectedIndex() == 1)
             {
                 // The next expense code is the highest existing one plus one. insertarGasto
                 // writes the expense at once through DAOGasto.alta, before and apart from the
                 // sqlQuery batch.
                 codigogasto = DAOGasto.ultimoCod() + 1;
                 insertarGasto(codigogasto);
                 jTextFieldMonto1.setText("0,00");
                 // Setting the combo back to NO fires its item listener, which hides the cash
                 // panel.
                 jComboBox1.setSelectedIndex(0);
             }
             
             // 0 when no cash expense was recorded with this charge.
             demanda.setDe_codigogasto(codigogasto);
             // inserdemanda must run before grabaDeuda, because it sets max_demanda, which the
             // installment row stores in vcta_nrojudiciales.
             inserdemanda();
             grabaDeuda();
             // The batch now holds, in order, the ventacre insert (new credit only), the demand
             // insert and the installment insert, all run in one call.
             ut.executeSQL(sqlQuery);
             
             // For an existing credit, totals are recomputed only after the batch, so the new
             // installment is already included in the sums.
             if(cuota > 0)
             {
                 actualizarVentaCre();
             }
             Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
             
            JOptionPane.showMessageDialog(null, "Gasto guardado con Exito..!", "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
             calDeuda();
             cmbMoneda.setSelectedIndex(0);
             // Clears the client, cuota and sqlQuery, returning the form to its empty state with
             // Save disabled.
             inicializar(); 

        }
        else{
            JOptionPane.showMessageDialog(null, "Favor ingresar monto!!!");
        }          
    }
    
    

 /**
  * Builds and stores the cash expense tied to this charge. It uses the cash amount, the cash
  * currency, the current user, today's date, this PC's name as the register and the deposit from
  * the control-panel settings. The motive is prefixed with JUDICIALES -- and ingresarencaja is set
  * to 1.
  */
 public void insertarGasto( int codigo )
 {
     PanControlVO conf = DAOPanControl.busca();
     GastoVO gasto = new GastoVO();
     gasto.setCodigo( codigo );
     gasto.setCaja( ut.nombrePC() );
     gasto.setFecha( ut.fechaActual() );
     gasto.setMonto( ut.cambNumero( jTextFieldMonto1.getText() ) );
     // The currency code is the number before " - ": "2 -  DOLAR" splits into "2" and " DOLAR",
     // giving 2.
     String[] moneda = cmbMoneda1.getItemAt( cmbMoneda1.getSelectedIndex() ).toString().split( " - " );
     gasto.setMoneda( Integer.parseInt( moneda[0] ) );
     gasto.setUsuario( usuario );
     gasto.setFechacarga( ut.fechaActual() );
     gasto.setMotivo( "JUDICIALES -- " + txtMotivo.getText() );
     gasto.setG_deposito( conf.getPc_deposito() );
     // Expense type 1 is used when the type combo is empty; otherwise the code before " - " is
     // parsed, e.g. "17 - X" gives 17.
     int t_gasto = 1;
     if( cmbTipoDeGasto.getItemCount() > 0 )
     {
         String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
         t_gasto = Integer.parseInt( t[0] );
     }
     gasto.setG_tipgasto( t_gasto );
     // Monto and valor both take the parsed cash amount.
     gasto.setValor( ut.cambNumero( jTextFieldMonto1.getText() ) );
     gasto.setIngresarencaja( 1 );
     DAOGasto.alta( gasto );
 }

   /**
    * Static, so shared by every instance. verificaDeudaExistente sets it to the open credit's
    * currency as a zero-based combo index, and cargaVentacre uses it for an existing credit.
    * inicializar does not reset it.
    */
   public static int monedadeuda = 0;
    /**
     * Static. saberCredito sets it to the client's open judicial credit number, or 0 when there is
     * none. calDeuda, Grabar, verificaDeudaExistente and cargaVentacre all read it, and
     * inicializar does not reset it.
     */
    public static int codigodeuda = 0;
    
    /**
     * Counts the client's installments through the static DB helper and its shared resultset. Any
     * exception is shown in a dialog and 0 is returned.
     */
    private int verificaDeudaExistenteNuevo()
   {
        int numercuot = 0;
        
        try {
            DB.conecta();
            
            String sql = ("select count(vcta_numcuota\n" +
                            ")  from vencuota\n" +
                            " where vcta_numventa = 0 and vcta_cliente'" + cliente.getCedula() +"' and vcta_borrado = 0");
            
            DB.executeSQLQuery(sql);
            
            if(DB.resultset.next())
            {
                numercuot  = DB.resultset.getInt("numero");
            }

            DB.desconecta();
            return numercuot;

         } 
         catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());   
            e.printStackTrace();
         }
         return 0;
       
   }
    
    /**
     * Counts the non-deleted installments with sale number 0 on credit codigodeuda for this
     * client; that count becomes cuota in Grabar. When the count is nonzero, it also reads the
     * currency of the client's open type-18 credit into monedadeuda. Any exception shows a dialog
     * and returns 0, which Grabar then treats as a new credit.
     */
    private int verificaDeudaExistente() {
            int numercuot = 0;
        
        try (Connection con = Conexion.conectar()) {
            String sql = (" select count(vcta_numcuota) as numero from vencuota\n" +
                            "  where vcta_cliente = ? and vcta_numventa = 0 and vcta_borrado = 0 and vcta_nrocredito = ?");
            
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, cliente.getCedula());
                ps.setInt(2, codigodeuda);
                try (ResultSet rs = ps.executeQuery()) {
                    if(rs.next())
                    {
                        numercuot  = rs.getInt("numero");
                    }
                }
            }
            if( numercuot != 0)
            {
                // Same filter as saberCredito: open (not cancelled), not deleted, operation type
                // 18, this client.
                String sa = "select venc_moneda as moneda, venc_nro from ventacre where venc_cancelado = 0 and venc_tipoperacion=18 and venc_cliente = ? and venc_borrado=0";
                try (PreparedStatement ps = con.prepareStatement(sa)) {
                    ps.setString(1, cliente.getCedula());
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next()) {
                           // Turns the stored currency number into the combo's zero-based index,
                           // e.g. 2 becomes 1.
                           monedadeuda = rs.getInt( "moneda" ) - 1;
                        }
                    }
                }
            }
             return numercuot;
         } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());   
            e.printStackTrace();
         }
         return 0;
    }
    
     /**
      * Fills the credit header for this save. With cuota 0 it gets a fresh code for a new credit;
      * otherwise it reuses codigodeuda, and only that code is used afterwards. It sets sale number
      * 0, no interest or instalment amount, cantcuota cuota + 1, today's exchange rates and the
      * selected chassis.
      */
     private void cargaVentacre() {
         ventacre = new VentacredVO();
         System.out.println("cuota-> " + cuota);
         if( cuota == 0 )
         {
            ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
         }
         else
         {
            System.out.println("codigodeuda: " + codigodeuda);
            ventacre.setCodigo( codigodeuda );
         }
         
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(cliente.getCedula());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(18);//JUDICIALES
        ventacre.setTipopago(0);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(cuota + 1);
        ventacre.setFechaini("");
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(0);
        // The amount is converted to guaraníes using the entered currency index, then to the
        // credit's currency: the entered one for a new credit, otherwise monedadeuda. For example,
        // 100 entered in index 1 for an existing credit with monedadeuda 0 ends up stored in guaraníes.
        ventacre.setTotalcredit(ut.aCambio(ut.aGuarani(ut.cambNumero(txtMonto.getText()), cmbMoneda.getSelectedIndex()), cuota == 0 ? cmbMoneda.getSelectedIndex() : monedadeuda));
        
        ventacre.setEntrega(0);
        // The credit's currency number is the text before " - " of the entered currency, e.g. "1 -
        // GUARANI" gives 1.
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        ventacre.setMoneda(Integer.parseInt(temp[0]));
        // The balance starts equal to the total because entrega is 0.
        ventacre.setSaldo(ventacre.getTotalcredit());
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        
        ventacre.setFecentrega("");
        // getSelectedItem() is null when the client has no chassis rows; the chassis is then
        // stored empty.
        ventacre.setChasisjudiciales(Objects.toString(comboChasis.getSelectedItem(), ""));
        
    }
   
        /**
         * Appends one installment insert for this charge. The installment is number cuota + 1,
         * belongs to credit ventacre.getCodigo(), falls due today, and is flagged judicial (1)
         * with max_demanda as its demand number. Its total is the ut.aGuarani value of the entered
         * amount with the selected index, without the ut.aCambio step that cargaVentacre applies
         * to the credit total.
         */
        private void grabaDeuda() {
             String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, vcts_judiciales, vcta_nrojudiciales)values";
     
            VentacoutVO cuotas = new VentacoutVO();

            cuotas.setCodigo(0);

            cuotas.setNumcuota(cuota+1);
            cuotas.setNumventa(0);
            cuotas.setNumcredito(ventacre.getCodigo());
            cuotas.setTipcobro(0);
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(cliente.getCedula());
            cuotas.setFechapago("");
            cuotas.setFechavencimiento(ut.fechaActual());
            cuotas.setTotalpagar(ut.aGuarani(ut.cambNumero(txtMonto.getText()), cmbMoneda.getSelectedIndex()));
            cuotas.setInterespaga(0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            
        // vcta_nro is computed in SQL, when the batch runs, as the highest existing number plus
        // one, or 1 on an empty table through coalesce. The client ID has its quotes doubled so
        // the literal stays valid.
        sql = sql.concat("(" +
                "(select coalesce(max(vcta_nro),0)+1 as codigo from vencuota)," +
                cuotas.getNumcuota() + "," +
                cuotas.getNumventa() + "," +
                cuotas.getTipcobro() + "," +
                "'" + cuotas.getCliente().getCedula().replace("'", "''") + "'," +
                "'" + cuotas.getFechapago() + "'," +
                "'" + cuotas.getFechavencimiento() + "'," +
                cuotas.getTotalpagar() + "," +
                cuotas.getInterespaga() + "," +
                cuotas.getCotizaciondia().getDolarventa() + "," +
                cuotas.getCotizaciondia().getRealventa() + "," +
                cuotas.getCotizaciondia().getPesoventa() + "," +
                cuotas.getCotizaciondia().getEuroventa() + "," +
                0 + "," +    //borrado
                cuotas.getCobrador() + ", " +
                ventacre.getCodigo() + "," +
                0 + ",'" +
                cuotas.getFechavencimiento() + "', " +
                1 +", "+max_demanda+");"); 
        // Appended after the demand insert, so the batch order is credit, demand, installment.
        sqlQuery = sqlQuery.concat(sql);
    }
     
        
    /**
     * Appends the insert for a new judicial credit: not deleted, not cancelled, collector 0,
     * judiciales flag 1, with this PC's name in maquinasct. The client ID and chassis have their
     * quotes doubled so the literals stay valid.
     */
    private void insertVentacred() {

        String sqlInsert = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_moneda, venc_judiciales, venc_chasisjudiciales,maquinasct)values("+
                ventacre.getCodigo() +","+
                "'" + cliente.getCedula().replace("'", "''") +"',"+
                "'" + ut.fechaActual() +"', '"+
                ut.fechaActual()+ "', " +
                ventacre.getTipopago() + ", " +
                ventacre.getTipcobro() + ","+
                ventacre.getCantcuota() +",'" +
                ventacre.getFechaini() + "', "  +
                ventacre.getInteres() + ", " +
                ventacre.getMontoxcuo()+"," +
                ventacre.getTotalcredit() + ", " +
                ventacre.getEntrega() + ", "+
                ventacre.getSaldo() + ", " +
                ventacre.getCotizaciondia().getDolarventa() + "," +
                ventacre.getCotizaciondia().getRealventa() + ", " +
                ventacre.getCotizaciondia().getPesoventa() + ", " +
                ventacre.getCotizaciondia().getEuroventa() + ", 0, " +
                0 + ", " +
                "0, " +  ventacre.getNumventa() + ", "+
                 ventacre.getTipoperacion() +", '"+ventacre.getFecentrega() + "', "+ventacre.getMoneda() +", 1, '" + ventacre.getChasisjudiciales().replace("'", "''") + "','"+ut.nombrePC()+"' );";
        sqlQuery = sqlQuery.concat(sqlInsert);
         
    }
    
    /**
     * Recomputes the credit's total, paid and balance as sums over its non-deleted installments.
     * For example, installments of 100 and 50 with entregas of 30 and 0 give totalc 150, entretot
     * 30 and saldo 120. It runs directly through ut.executeSQL, not through the sqlQuery batch.
     */
    private void actualizarVentaCre()
    {
        String updCre = "UPDATE ventacre SET "
                + "venc_totalc=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0),"
                + " venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0),"
                + " venc_saldo=(SELECT sum(vcta_totcuota - vcta_entrega) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0) WHERE venc_nro=" + ventacre.getCodigo();
        ut.executeSQL(updCre);
    }
    
     /**
      * Resets per-save state (sqlQuery, cliente, ventacre, cuota) and every field. It locks Save,
      * Void and the amount until a client is found, and returns focus to the ID field. Called from
      * the constructor, from Cancel and after each successful save.
      */
     private void inicializar() {
        sqlQuery = "";
        cliente = null;
        ventacre = null;
        cuota = 0;
        txtCodCliente.setText("0");
        txtCliNombre.setText(null);
        jLabel1.setText("0");
        txtDetalle.setText(" ");
        comboChasis.removeAllItems();
        cmbMoneda.setSelectedIndex(0);
        txtMotivo.setText("");
        txtMonto.setText("0,00");
        lbTotalDeuda.setText("0,00");
        txtCodCliente.requestFocus();
        txtCodCliente.setEnabled(true);
        btnGuardar.setEnabled(false);
        btnAnular.setEnabled(false);
        txtMonto.setEnabled(false);
    }
     
     /**
      * Shows the saldo of credit codigodeuda as the total debt; when no row matches, it shows
      * 0,00. It also resets the amount field to 0,00 and zeroes every running total. The query is
      * skipped while no client is loaded. The static DB connection is closed in finally, even
      * after an error dialog.
      */
     private void calDeuda() 
    {
        txtMonto.setText("0,00");
        double monto = 0, totinte = 0;
        totalcuenta = 0;
        totaldeuda = 0;
        totalembargo = 0;
        totalhonorario = 0;
        totaljudiciales = 0;
        totalnotificaciones = 0;
   
        if (cliente != null && !txtCodCliente.getText().equals("")) {
            //DEUDA CREDITO
            try {
                 DB.conecta();
                 
                 String sql = (" select venc_saldo as monto from ventacre where venc_nro= "+codigodeuda);
                 DB.executeSQLQuery(sql);
                 System.err.println("sql saber deuda: " + sql);
                 while(DB.resultset.next()){

                     // Summed in a loop, although filtering by venc_nro normally yields at most
                     // one row.
                     monto = DB.resultset.getDouble("monto");
                     totaldeuda += monto;
                 }
         
         }catch (Exception e) {
              JOptionPane.showMessageDialog(null, e.getMessage());
              e.printStackTrace();
         } finally {
                DB.desconecta();
         }
        }
        
        lbTotalDeuda.setText(ut.cambDecimal(totaldeuda));
    }
     /**
      * Number of the demand row built in the current save; set by inserdemanda and read by
      * grabaDeuda.
      */
     private int max_demanda = 0;
    /**
     * Reserves the next demand number through max() and appends the demand insert. The row carries
     * the credit code in de_idcre and the expense code, 0 when there is none.
     */
    private void inserdemanda() {
        max_demanda = max();
        // the motivo is free text; quotes are doubled so the literal stays valid
        String sqlInsert = "insert into demanda(de_nro, de_fecha, de_hora,de_monto, de_motivo, de_usuario,de_cuota, de_cliente, de_moneda, de_idcre, de_codigogasto, de_chasis)values("+
                            max_demanda + ",'" +
                            demanda.getDe_fecha() + "', '" +
                            demanda.getDe_hora() + "', " +
                            demanda.getDe_monto() + ", '" +
                            demanda.getDe_motivo().replace("'", "''") + "', " +
                            demanda.getDe_usuario() + ", " +
                            demanda.getDe_cuota() +", '"+
                            demanda.getDe_cliente().replace("'", "''")+ "', "+
                            demanda.getDe_moneda()+", "+
                            ventacre.getCodigo() + ", " +
                            demanda.getDe_codigogasto()+ ", '" +
                            demanda.getDe_chasis().replace("'", "''")+ "');";
        sqlQuery = sqlQuery.concat(sqlInsert);

    }
    
    /**
     * Returns the highest demand number plus one, e.g. 41 when the largest de_nro is 40. On an
     * empty table, max() + 1 is SQL NULL, and getInt turns it into 0; an exception also yields 0.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "select (max(de_nro)+1) as cod from demanda";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
    /**
     * Finds the client's open, non-deleted credit of operation type 18 and stores its number in
     * the static codigodeuda, or 0 when there is none. Only the first row returned is used. The
     * number is shown in jLabel1.
     */
    private void saberCredito()
    {
        String sa = " select venc_nro from ventacre where venc_tipoperacion=18 and venc_cliente = ? and venc_borrado=0 and venc_cancelado = 0";
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sa)) {
            ps.setString(1, cliente.getCedula());

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                   codigodeuda = rs.getInt( "venc_nro" );
                }
                else{
                    codigodeuda = 0;
                }
            }
            // Shows 0 when the client has no open judicial credit. On a failure, codigodeuda and
            // the label keep their earlier values.
            jLabel1.setText(codigodeuda+"");
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }
}
