/*
 * Records a judicial expense against a client in a Swing dialog. The user loads a client by
 * identity number, which can be typed, found through the search dialog or passed to the
 * constructor, then picks a vehicle chassis from that client's sales and enters currency, reason
 * and amount. Saving queues SQL text in sqlQuery for a new or extended operation-type-7 credit in
 * ventacre, a judiciales row and a vencuota installment, and runs it in one ut.executeSQL call. An
 * optional cash expense is stored first through DAOGasto. saberCredito must run before a save,
 * because the static codigodeuda it sets decides whether a credit is created or extended.
 * inicializar returns every field and button to the no-client state after construction, after
 * cancel and after each successful save.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.JudicialesVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.utGen;

import View.FormAnulaJudiciales;
import View.FormConempleado;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The three interfaces are satisfied by buscaCliente, Login and recCodigo. These are the public
 * entry points through which outside code passes in a client identity number, a user code and an
 * employee code.
 */
public class FormJudicialesew extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad, InterfaceEmpleado {

    /**
     * Field initializers such as ut, cedula and inte have already run when initComponents starts.
     * inicializar must come after initComponents because it touches the components. A non-empty
     * cli hides the whole input panel pn1 and stores the identity number; formWindowOpened later
     * feeds it to buscaCliente. cli must not be null, since length() is called on it.
     */
    public FormJudicialesew(java.awt.Frame parent, boolean modal, String cli) {
        super(parent, modal);
        initComponents();
        inicializar();
        if (cli.length() > 0) {
            this.pn1.setVisible(false);
            this.cedula = cli;
        }
    }

    /**
     * Fills comboChasis with the product codes, aliased chasis, from every non-erased sale of the
     * client by joining sale header, sale detail and product. Each value is trimmed. The query has
     * no DISTINCT, so a chassis that appears on two detail lines is listed twice. Any exception is
     * only printed, and the connection is closed in finally.
     */
    private void buscarchasis(String cedula) {
        Connection con = null;
        try {
            con = Conexion.conectar();
            // The client identity number is bound as a parameter, and ven_borrado = 0 keeps only
            // sales that are not erased.
            String sql = "SELECT ven_cliente, pro_codori as chasis FROM  ventacab, ventadet,  productos  WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_cliente = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            System.out.println("sql->" + sql);
            // The list is cleared only after the query has succeeded, so a failed query leaves the
            // previous list in place.
            comboChasis.removeAllItems();
            while (rs.next()) {
                String chasis = rs.getString("chasis").trim();
                comboChasis.addItem(chasis);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
    }

    /**
     * Closes a connection if one was obtained. A null argument is ignored and a close failure is
     * only printed, so callers can call it unconditionally from finally.
     */
    private static void cerrar(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Doubles every single quote so the value can sit between quotes in the concatenated SQL
     * strings; for example a'b becomes a''b. Null stays null, which then concatenates as the text
     * null.
     */
    private static String texto(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Builds the absolute-positioned layout. A header panel holds the title and jLabel1, which
     * shows the credit number, and pn1 holds every input and button. Each listener only forwards
     * to a handler method further down.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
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
        comboIngresarCaja = new javax.swing.JComboBox<>();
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
        jLabel37 = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        comboPendienteCobro = new javax.swing.JComboBox<>();
        txtEmpleado = new javax.swing.JTextField();
        txtCodigoEmpl = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        btnBuscarEmpleado = new javax.swing.JButton();


        // Closing disposes the dialog. The windowOpened listener is where an identity number
        // passed to the constructor gets loaded.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("AGREGAR GASTOS JUDICIALES");
        jLabel5.setOpaque(true);
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 310, 20));

        jLabel2.setText("NRO. CREDITO: ");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 90, 20));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 120, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 790, 40));

        pn1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Amounts use a comma as decimal separator, the same text that inicializar and
        // txtMontoFocusLost write back.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        pn1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 140, 160, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Item order matters. carJudicialies stores the selected index + 1 and cargaVentacre
        // parses the number before " - ", so item n must begin with code n+1. For example, index 1
        // "2 -  DOLAR" gives 2 both ways.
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
        pn1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 130, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("MONEDA");
        pn1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 50, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("TOTAL DEUDA + GASTOS");
        jLabel3.setOpaque(true);
        pn1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 170, 250, 20));

        lbTotalDeuda.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        lbTotalDeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        pn1.add(lbTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 190, 240, 30));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("C.I.");
        pn1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        pn1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 20, 120, -1));

        btnVercli.setText("F3 BUSCA CLIENTE");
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
        pn1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 160, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        pn1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, 450, -1));

        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });
        pn1.add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 470, 20));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("MOTIVO                                                                                                                                                 MONTO");
        pn1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 120, 640, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel36.setText("OFICIAL DE JUSTICIA :");
        pn1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 150, 20));

        // The handlers treat selected index 1 as SI, which shows the cash panel jPanel5, so the
        // NO, SI order must stay.
        comboIngresarCaja.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        comboIngresarCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboIngresarCajaItemStateChanged(evt);
            }
        });
        comboIngresarCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                comboIngresarCajaPropertyChange(evt);
            }
        });
        comboIngresarCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboIngresarCajaKeyPressed(evt);
            }
        });
        pn1.add(comboIngresarCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 280, 160, -1));

        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        label1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label1.setText("MONEDA CAJA:");
        jPanel5.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

        label2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");
        jPanel5.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 150, 20));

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

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Uses the same code list as cmbMoneda. insertarGasto reads the leading code from the
        // selected text.
        cmbMoneda1.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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

        // Starts empty; carTipogasto fills it from tip_gasto when cash entry is switched to SI.
        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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

        label3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");
        jPanel5.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 20));

        pn1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 310, 640, 110));
        // The cash panel stays hidden until comboIngresarCaja is set to SI.
        jPanel5.setVisible(false);

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F2 ANULAR");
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
        pn1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 440, 170, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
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
        pn1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 440, 170, 50));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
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
        pn1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 440, 170, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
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
        pn1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 440, 170, 50));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CODIGO EMPLEADO             NOMBRE");
        pn1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 200, 490, -1));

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
        pn1.add(comboChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 210, 30));

        txtDetalle.setEditable(false);
        txtDetalle.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleKeyPressed(evt);
            }
        });
        pn1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 70, 560, 29));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel37.setText("INGRESAR EN CAJA:");
        pn1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 140, 20));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel38.setText("PENDIENTE A COBRAR");
        pn1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 150, 20));

        // Index 1 (SI) enables the employee fields and makes validar demand an employee.
        comboPendienteCobro.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        comboPendienteCobro.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboPendienteCobroItemStateChanged(evt);
            }
        });
        comboPendienteCobro.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                comboPendienteCobroPropertyChange(evt);
            }
        });
        comboPendienteCobro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboPendienteCobroKeyPressed(evt);
            }
        });
        pn1.add(comboPendienteCobro, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 220, 100, 30));
        pn1.add(txtEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 220, 300, 30));

        txtCodigoEmpl.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoEmplKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoEmplKeyTyped(evt);
            }
        });
        pn1.add(txtCodigoEmpl, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 220, 120, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CHASIS                                                              DETALLE DEL VEHICULO");
        pn1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 580, -1));

        btnBuscarEmpleado.setText("...");
        btnBuscarEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarEmpleadoActionPerformed(evt);
            }
        });
        pn1.add(btnBuscarEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 220, -1, 30));

        getContentPane().add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 810, 500));

        // setLocationRelativeTo(null) centers the dialog on the screen.
        setSize(new java.awt.Dimension(864, 564));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * On Enter, looks up the client by identity number; a returned client code above zero counts
     * as found. On a hit, the identity field is locked and save, annul and amount are enabled.
     * Then the chassis list, the active judicial credit and the debt total are loaded in that
     * order, because calDeuda reads the codigodeuda that saberCredito sets. A blank entry, or one
     * that trims to "0", is rejected and reset to "0". Every key press is also passed to botonGen,
     * so function keys work from here.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!(txtCodCliente.getText().equals("")) && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    btnGuardar.setEnabled(true);
                    btnAnular.setEnabled(true);
                    txtMonto.setEnabled(true);
                    buscarchasis(txtCodCliente.getText());
                    saberCredito();
                    calDeuda();
                    cmbMoneda.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    javax.swing.JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed

    }//GEN-LAST:event_cmbMonedaActionPerformed

    /**
     * Enter walks the form: currency, then reason, then amount, then the save button.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Grabar runs only when validar accepts the employee fields. Clearing sqlQuery afterwards
     * keeps statement text from carrying into the next save, whether or not Grabar reached
     * inicializar.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        if (validar()) {
            Grabar();
            sqlQuery = "";
        }


    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Opens the annulment dialog modally for the loaded client. show() on a modal dialog blocks
     * until it closes, so saberCredito and calDeuda then reload the credit number and balance
     * after the annulment. cliente is null until a lookup succeeds, and this button stays disabled
     * until then.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        FormAnulaJudiciales an = new FormAnulaJudiciales(this, true, cliente.getCedula());
        an.show();
        saberCredito();
        calDeuda();
    }//GEN-LAST:event_btnAnularActionPerformed

    /**
     * An empty field becomes 0,00. Otherwise the text is parsed with cambNumero and written back
     * through cambDecimal, so the field always shows the formatted form of the number that Grabar
     * will parse.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().length() == 0) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Runs once the window is shown. When the constructor received an identity number, the client
     * is loaded here, after inicializar has already run, so the reset cannot wipe the lookup.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        if (cedula.length() > 0) {
            buscaCliente(cedula);
        }
    }//GEN-LAST:event_formWindowOpened

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAnularKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnAnularKeyPressed

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Opens the client search dialog with this form as owner and origin 1. The dialog is modal, so
     * show() returns only after it closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);

    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * Reapplies ut.mascaraDecimal to the whole text after every key release, so the format follows
     * the typing.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    /**
     * SI (index 1) shows the cash panel with its currency and amount controls and reloads the
     * expense types with code 0, so the first type is selected; NO hides them. The listener is
     * called for both the deselected and the selected item of a change, and both calls see the new
     * index.
     */
    private void comboIngresarCajaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboIngresarCajaItemStateChanged
        if (comboIngresarCaja.getSelectedIndex() == 1) {
            jPanel5.setVisible(true);
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
            carTipogasto(0);
        } else {
            jPanel5.setVisible(false);
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }//GEN-LAST:event_comboIngresarCajaItemStateChanged

    /**
     * Rebuilds cmbTipoDeGasto from non-erased tip_gasto rows ordered by code, each shown as "code
     * - description", the format insertarGasto splits on. A non-zero codigo selects the row whose
     * tg_codigo matches; for example, codes 3, 5, 8 with codigo 5 select index 1. Zero or no match
     * selects the first row. With no rows, setSelectedIndex(0) throws IllegalArgumentException,
     * which the catch reports as the tip_gasto error.
     */
    private void carTipogasto(int codigo) {

        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {

                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }

                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * Runs for every property change the combo reports. It toggles the cash currency and amount
     * controls without touching jPanel5. While SI is selected, each such event also resets the
     * cash currency to the first item.
     */
    private void comboIngresarCajaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_comboIngresarCajaPropertyChange
        if (comboIngresarCaja.getSelectedIndex() == 1) {
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            cmbMoneda1.setSelectedIndex(0);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
        } else {
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }//GEN-LAST:event_comboIngresarCajaPropertyChange

    /**
     * Enter moves to the cash currency only while SI is selected; with NO, focus stays where it
     * is.
     */
    private void comboIngresarCajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboIngresarCajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (comboIngresarCaja.getSelectedIndex() == 1) {
                cmbMoneda1.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_comboIngresarCajaKeyPressed

    private void jTextFieldMonto1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldMonto1FocusGained
        jTextFieldMonto1.selectAll();
    }//GEN-LAST:event_jTextFieldMonto1FocusGained

    private void jTextFieldMonto1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldMonto1FocusLost

    }//GEN-LAST:event_jTextFieldMonto1FocusLost

    private void jTextFieldMonto1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jTextFieldMonto1KeyPressed

    private void jTextFieldMonto1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyReleased
        jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
    }//GEN-LAST:event_jTextFieldMonto1KeyReleased

    private void jTextFieldMonto1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_jTextFieldMonto1KeyTyped

    private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMoneda1ItemStateChanged

    }//GEN-LAST:event_cmbMoneda1ItemStateChanged

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextFieldMonto1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMoneda1KeyPressed

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged

    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost

    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed

    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    private void comboChasisItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboChasisItemStateChanged


    }//GEN-LAST:event_comboChasisItemStateChanged

    private void comboChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_comboChasisFocusLost

    }//GEN-LAST:event_comboChasisFocusLost

    private void comboChasisMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_comboChasisMouseClicked

    }//GEN-LAST:event_comboChasisMouseClicked

    private void comboChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboChasisActionPerformed

    }//GEN-LAST:event_comboChasisActionPerformed

    /**
     * Enter loads the long description of the selected chassis into the read-only detail field
     * from the first matching product row. If no row matches, the previous text stays. The
     * item-count check avoids calling toString on the null selection of an empty list. F3 opens
     * the vehicle search by plate after setting its static presupuesto to 10; that field has to be
     * set before show(), because show() on the modal dialog does not return until it closes.
     */
    private void comboChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboChasisKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {//busco el detalle del chasis elegido
            try {

                if (comboChasis.getItemCount() > 0) {
                    String chasis = comboChasis.getSelectedItem().toString();
                    Connection con = Conexion.conectar();
                    try {
                        String sql = "SELECT pro_detallelargo as detalle FROM productos  WHERE pro_codori = ?";
                        PreparedStatement ps = con.prepareStatement(sql);
                        ps.setString(1, chasis);
                        ResultSet rs = ps.executeQuery();
                        System.out.println(sql);
                        if (rs.next()) {
                            String deta = rs.getString("detalle");
                            txtDetalle.setText(deta);
                        }
                        rs.close();
                        ps.close();
                    } finally {
                        cerrar(con);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {

            FBuscaVehiculosChapa dialog = new FBuscaVehiculosChapa(new javax.swing.JFrame(), true);
            FBuscaVehiculosChapa.presupuesto = 10;
            dialog.show();
        }

    }//GEN-LAST:event_comboChasisKeyPressed

    private void txtDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleKeyPressed

    }//GEN-LAST:event_txtDetalleKeyPressed

    /**
     * Every change clears the employee code and name, so a previously chosen employee never
     * carries over. SI enables code entry and the search button; NO disables them.
     */
    private void comboPendienteCobroItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboPendienteCobroItemStateChanged
        txtCodigoEmpl.setText("");
        txtEmpleado.setText("");
        if (comboPendienteCobro.getSelectedIndex() == 1) {
            txtCodigoEmpl.setEnabled(true);
            txtEmpleado.setEnabled(true);
            btnBuscarEmpleado.setEnabled(true);
        } else {
            txtCodigoEmpl.setEnabled(false);
            txtEmpleado.setEnabled(false);
            btnBuscarEmpleado.setEnabled(false);
        }
    }//GEN-LAST:event_comboPendienteCobroItemStateChanged

    private void comboPendienteCobroPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_comboPendienteCobroPropertyChange

    }//GEN-LAST:event_comboPendienteCobroPropertyChange

    private void comboPendienteCobroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboPendienteCobroKeyPressed

    }//GEN-LAST:event_comboPendienteCobroKeyPressed

    /**
     * Opens the employee query dialog modally with this form as owner.
     */
    private void btnBuscarEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarEmpleadoActionPerformed
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }//GEN-LAST:event_btnBuscarEmpleadoActionPerformed

    /**
     * Enter with a non-empty code looks up the employee and shows the full name; a returned code
     * of zero or less means not found. Integer.parseInt throws NumberFormatException for text that
     * is not an int, so this depends on the keys that ut.soloEnteros lets through.
     */
    private void txtCodigoEmplKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoEmplKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodigoEmpl.getText().length() > 0) {
            int codigo = Integer.parseInt(txtCodigoEmpl.getText());
            EmpleadoVO empleado = DAOEmpleado.buscaEmpl(codigo);
            if (empleado.getCodigo() > 0) {
                txtEmpleado.setText(empleado.getNombre() + " " + empleado.getApellido());
            } else {
                JOptionPane.showMessageDialog(null, "Empleado no encontrado!");
                txtCodigoEmpl.requestFocus();
            }
        }
    }//GEN-LAST:event_txtCodigoEmplKeyPressed

    private void txtCodigoEmplKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoEmplKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodigoEmplKeyTyped

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with an empty identity number, so the full input panel shows.
                // Closing the window ends the JVM.
                FormJudicialesew dialog = new FormJudicialesew(new javax.swing.JFrame(), true, "");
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
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBuscarEmpleado;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbTipoDeGasto;
    /**
     * Public and static, so it can be reached as FormJudicialesew.comboChasis without an instance.
     * Every construction reassigns it, so all instances share the combo of the dialog built last.
     */
    public static javax.swing.JComboBox comboChasis;
    private javax.swing.JComboBox comboIngresarCaja;
    private javax.swing.JComboBox comboPendienteCobro;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JTextField jTextFieldMonto1;
    private javax.swing.JLabel label1;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JLabel lbTotalDeuda;
    private javax.swing.JPanel pn1;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigoEmpl;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtEmpleado;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
    private DlgBuscadorCiente buscacli;
    /**
     * The client from the last successful lookup, or null after inicializar. The save path and the
     * annul button read its identity number.
     */
    private ClienteVO cliente;
    /**
     * The identity number passed to the constructor. Empty means normal interactive use; non-empty
     * means the client is loaded on open and focus goes to Cancel.
     */
    private String cedula = "";
    private utGen ut = new utGen();
    private JudicialesVO judiciales;
    /**
     * The user code written to judiciales and gastos. Login replaces the initial value.
     */
    private int usuario = 1989;
    private VentacredVO ventacre;
    /**
     * Number of installments the active judicial credit already has; 0 means a new credit is
     * opened. Each new installment and judiciales row gets cuota + 1; for example, a credit with 2
     * installments receives installment 3.
     */
    private int cuota;
    /**
     * Collects the insert statements, each ending in a semicolon, during Grabar. They run together
     * through one ut.executeSQL call, and the text is cleared afterwards.
     */
    private String sqlQuery = "";
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * calDeuda resets all of these; only totaldeuda is summed and shown.
     */
    private double totaldeuda = 0, totalcuenta = 0, totaljudiciales = 0, totalhonorario = 0, totalnotificaciones = 0, totalembargo = 0;

    /**
     * Fills the judiciales value object from the form: today's date and time, the parsed amount,
     * reason, user, installment number cuota + 1, client, currency code (selected index + 1) and
     * the selected chassis, or "" when none is selected. It must run after cuota is known.
     * ju_codigogasto is set later in Grabar, once the expense code exists.
     */
    private void carJudicialies() {
        judiciales = new JudicialesVO();

        judiciales.setJu_fecha(ut.fechaActual());
        judiciales.setJu_hora(ut.getHora());
        judiciales.setJu_monto(ut.cambNumero(txtMonto.getText()));
        judiciales.setJu_motivo(txtMotivo.getText());
        judiciales.setJu_usuario(usuario);
        judiciales.setJu_cuota(cuota + 1);
        judiciales.setJu_cliente(cliente.getCedula());
        judiciales.setJu_moneda(cmbMoneda.getSelectedIndex() + 1);
        judiciales.setJu_chasis(Objects.toString(comboChasis.getSelectedItem(), ""));

    }

    /**
     * Maps function keys to the buttons: F5 save, F2 annul, F8 cancel, F11 or Escape exit. doClick
     * on a disabled button fires no action, so F5 and F2 do nothing until a client has been
     * loaded.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) btnGuardar.doClick();
        if (e.getKeyCode() == KeyEvent.VK_F2) btnAnular.doClick();
        if (e.getKeyCode() == KeyEvent.VK_F8) btnCancelar.doClick();
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) btnSalir.doClick();
    }

    /**
     * Loads a client by identity number; formWindowOpened calls it, and it is also the
     * InterfaceClientes entry. After a hit, focus goes to the currency field in interactive use,
     * and to Cancel when the dialog was opened for a given client.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        // Unlike the Enter handler, this check rejects any run of zeros such as "000" through
        // matches("0*"). The empty string also matches that pattern, but the first test already
        // catches it.
        if (!(txtCodCliente.getText().equals("")) && !txtCodCliente.getText().trim().matches("0*")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                txtCodCliente.setEnabled(false);
                btnGuardar.setEnabled(true);
                btnAnular.setEnabled(true);
                txtMonto.setEnabled(true);
                buscarchasis(txtCodCliente.getText());
                saberCredito();
                calDeuda();
                if (cedula.length() == 0) {
                    cmbMoneda.requestFocus();
                } else {
                    btnCancelar.requestFocus();
                }
            } else {
                txtCliNombre.setText("");
                javax.swing.JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        }
    }

    /**
     * InterfaceSeguridad entry: stores the user code and ignores the login flag and the UsuarioVO.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Saves one judicial expense; a zero or negative parsed amount only shows a message. The
     * statements for ventacre, judiciales and vencuota are queued in sqlQuery and run together,
     * while the optional cash expense is written at once through DAOGasto.
     */
    private void Grabar() {
        if (ut.cambNumero(txtMonto.getText()) > 0) {
            // codigodeuda comes from saberCredito. With no open credit, cuota keeps the 0 that
            // inicializar set, so a new credit is started.
            if (codigodeuda > 0) {
                cuota = verificaDeudaExistente();
            }
            // cuota must be known by now: carJudicialies and cargaVentacre take the installment
            // number from it, and cargaVentacre also chooses the credit number by it.
            carJudicialies();
            cargaVentacre();
            // Only a new credit needs a ventacre row; an existing one has its totals updated after
            // the batch runs.
            if (cuota <= 0) {
                insertVentacred();
            }

            int codigogasto = 0;
            // With cash entry SI, the expense takes the next code after DAOGasto.ultimoCod() and
            // is stored immediately, then the cash fields are reset. With NO, the judiciales row
            // keeps expense code 0.
            if (comboIngresarCaja.getSelectedIndex() == 1) {
                codigogasto = DAOGasto.ultimoCod() + 1;
                insertarGasto(codigogasto);
                jTextFieldMonto1.setText("0,00");
                comboIngresarCaja.setSelectedIndex(0);
            }
            judiciales.setJu_codigogasto(codigogasto);
            // inserJudiciales must come before grabaDeuda, because it sets codigojudiciales, which
            // the installment row stores in vcta_nrojudiciales.
            inserJudiciales();
            grabaDeuda();
            // Runs the whole queued text in one call; for a new credit that is insert ventacre,
            // insert judiciales, insert vencuota.
            ut.executeSQL(sqlQuery);
            // The update sums the credit's vencuota rows, so it has to follow the batch for the
            // new installment to be counted.
            if (cuota > 0) {
                actualizarVentaCre();
            }

            Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
            JOptionPane.showMessageDialog(null, "Gasto guardado con Exito..!", "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
            calDeuda();
            cmbMoneda.setSelectedIndex(0);
            inicializar();
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar monto!!!");
        }
    }

    /**
     * Builds and stores a cash expense. It uses the station name from ut.nombrePC as the cash
     * register, today's date, the cash amount as both amount and value, and the cash currency
     * code. The reason gets the prefix "JUDICIALES -- ", the deposit comes from the control panel
     * settings, and the expense type code defaults to 1 when the type list is empty. It reads the
     * cash panel fields, so they must be filled before it is called.
     */
    public void insertarGasto(int codigo) {
        PanControlVO conf = DAOPanControl.busca();
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigo);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(ut.cambNumero(jTextFieldMonto1.getText()));

        // Splitting "2 -  DOLAR" on " - " gives "2" and " DOLAR"; only the first part is parsed,
        // giving 2.
        String[] moneda = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));

        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo("JUDICIALES -- " + txtMotivo.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(jTextFieldMonto1.getText()));
        gasto.setIngresarencaja(1);
        DAOGasto.alta(gasto);

    }
    /**
     * Static, so it is shared by all instances. It holds the 0-based currency index of the
     * client's open judicial credit, set by verificaDeudaExistente and used by cargaVentacre as
     * the target currency when adding to that credit.
     */
    static public int monedadeuda = 0;//para saber la moneda de la deuda activa
    /**
     * Static number of the client's open judicial credit, set by saberCredito; 0 means none.
     * inicializar does not reset it, so it keeps the last value until saberCredito runs again.
     */
    static public int codigodeuda = 0;

    private int verificaDeudaExistenteNuevo() {
        int numercuot = 0;
        try {
            DB.conecta();
            String sql = "select count(vcta_numcuota\n"
                    + ")  from vencuota\n"
                    + " where vcta_numventa = 0 and vcta_cliente'" + texto(cliente.getCedula()) + "' and vcta_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numercuot = DB.resultset.getInt("numero");
            }
            DB.desconecta();
            return numercuot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts the non-erased installments with sale number 0 that belong to this client and to
     * credit codigodeuda; Grabar stores the count in cuota. The credit number is concatenated as
     * an int, while the client is bound as a parameter. On any exception it shows the message and
     * returns 0, which Grabar treats as a new credit.
     */
    private int verificaDeudaExistente() {
        int numercuot = 0;
        Connection con = null;
        try {
            con = Conexion.conectar();
            String sql = " select count(vcta_numcuota) as numero from vencuota\n"
                    + "  where vcta_cliente = ? and vcta_numventa = 0 and vcta_borrado = 0 and vcta_nrocredito=" + codigodeuda;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente.getCedula());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numercuot = rs.getInt("numero");
            }
            rs.close();
            ps.close();
            if (numercuot != 0) {//busco la moneda de la cuenta ventacre
                // Runs only when installments exist; the first open type-7 credit of the client
                // supplies the currency.
                String sa = "select venc_moneda as moneda, venc_nro from ventacre where venc_cancelado = 0 and venc_tipoperacion=7 and venc_cliente=? and venc_borrado=0";
                PreparedStatement psm = con.prepareStatement(sa);
                psm.setString(1, cliente.getCedula());
                ResultSet rsm = psm.executeQuery();
                if (rsm.next()) {
                    // Stored as a 0-based combo index, so a stored code of 2 becomes index 1, the
                    // same scale as cmbMoneda.getSelectedIndex().
                    monedadeuda = rsm.getInt("moneda") - 1;
                }
                rsm.close();
                psm.close();
            }
            return numercuot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
        return 0;
    }

    /**
     * Builds the credit value object. With cuota 0 it takes the next number after
     * DAOVentacred.ultimoCod(); otherwise it reuses codigodeuda, so new installments attach to the
     * open credit.
     */
    private void cargaVentacre() {

        ventacre = new VentacredVO();
        System.out.println("cuota-> " + cuota);
        if (cuota == 0) {
            ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        } else {
            System.out.println("codigodeuda: " + codigodeuda);
            ventacre.setCodigo(codigodeuda);
        }
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(cliente.getCedula());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        // Operation type 7 is the value that saberCredito and verificaDeudaExistente filter on to
        // find this client's open judicial credit.
        ventacre.setTipoperacion(7);
        ventacre.setTipopago(0);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        // Installment count cuota + 1 includes the one being added.
        ventacre.setCantcuota(cuota + 1);
        ventacre.setFechaini("");
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(0);
        // The amount is first converted to guaraníes from the selected currency, then into the
        // target currency: the selected one for a new credit, the existing credit's currency
        // otherwise. For example, a dollar amount added to a credit in currency index 0 goes
        // through aGuarani(amount, 1) and then aCambio(result, 0).
        ventacre.setTotalcredit(ut.aCambio(ut.aGuarani(ut.cambNumero(txtMonto.getText()), cmbMoneda.getSelectedIndex()), cuota > 0 ? monedadeuda : cmbMoneda.getSelectedIndex()));
        ventacre.setEntrega(0);
        String mone = (String) (cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()));
        String[] temp = new String[2];
        temp = mone.split(" - ");
        // Written only for a new credit, where it matches the currency the total was converted
        // into.
        ventacre.setMoneda(Integer.parseInt(temp[0]));
        // A new credit starts with its full total as balance, since the entry amount is 0.
        ventacre.setSaldo(ventacre.getTotalcredit());
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega("");
        ventacre.setChasisjudiciales(Objects.toString(comboChasis.getSelectedItem(), ""));
    }

    /**
     * Queues one vencuota installment: number cuota + 1 on credit ventacre.getCodigo(), due today,
     * with today's exchange rates and the judiciales link. With pending collection SI, two more
     * columns are filled: vcta_cobrarjudicial with 1 and vcta_cobrarempleado with the employee
     * code.
     */
    private void grabaDeuda() {

        String sql = "";
        // The column list must match the value list built below for the same comboPendienteCobro
        // choice.
        if (comboPendienteCobro.getSelectedIndex() == 0) {
            sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, vcts_judiciales, vcta_nrojudiciales)values";
        } else {

            sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, vcts_judiciales, vcta_nrojudiciales, vcta_cobrarjudicial, vcta_cobrarempleado)values";

        }
        VentacoutVO cuotas = new VentacoutVO();

        cuotas.setCodigo(0);
        cuotas.setNumcuota(cuota + 1);
        cuotas.setNumventa(0);
        cuotas.setNumcredito(ventacre.getCodigo());
        cuotas.setTipcobro(0);
        cuotas.setCliente(new ClienteVO());
        cuotas.getCliente().setCedula(cliente.getCedula());
        cuotas.setFechapago("");
        cuotas.setFechavencimiento(ut.fechaActual());
        // Unlike the credit total, the installment amount is kept in guaraníes whatever the
        // credit's currency.
        cuotas.setTotalpagar(ut.aGuarani(ut.cambNumero(txtMonto.getText()), cmbMoneda.getSelectedIndex()));
        cuotas.setInterespaga(0);
        cuotas.setCotizaciondia(new CotizacionVO());
        cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
        cuotas.getCotizaciondia().setRealventa(ut.getReal());
        cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
        cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

        if (comboPendienteCobro.getSelectedIndex() == 0) {
            // The first value is a subquery giving max(vcta_nro)+1; coalesce makes it 1 on an
            // empty table.
            sql = sql.concat("((select coalesce(max(vcta_nro),0)+1 as codigo from vencuota)," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + ","
                    + cuotas.getTipcobro() + ",'" + texto(cuotas.getCliente().getCedula()) + "','" + cuotas.getFechapago() + "','"
                    + cuotas.getFechavencimiento() + "'," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + ","
                    + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + ","
                    + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + ","
                    + "0" + "," + cuotas.getCobrador() + ", " + ventacre.getCodigo() + "," + "0" + ",'" + cuotas.getFechavencimiento() + "', 1, " + codigojudiciales + ");");
        } else {
            // Integer.parseInt on the employee code relies on validar having required a non-empty
            // code; text that is not an int throws NumberFormatException.
            sql = sql.concat("((select coalesce(max(vcta_nro),0)+1 as codigo from vencuota)," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + ","
                    + cuotas.getTipcobro() + ",'" + texto(cuotas.getCliente().getCedula()) + "','" + cuotas.getFechapago() + "','"
                    + cuotas.getFechavencimiento() + "'," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + ","
                    + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + ","
                    + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa() + ","
                    + "0" + "," + cuotas.getCobrador() + ", " + ventacre.getCodigo() + "," + "0" + ",'" + cuotas.getFechavencimiento() + "', 1, "
                    + codigojudiciales + ", 1, " + Integer.parseInt(txtCodigoEmpl.getText().trim()) + ");");
        }

        sqlQuery = sqlQuery.concat(sql);
    }

    /**
     * Queues the ventacre insert for a new credit. It has zero interest, entry and per-installment
     * amount, a balance equal to the total, is neither erased nor cancelled, and carries judicial
     * flag 1, the chassis and the station name. Text values go through texto; numbers are
     * concatenated as Java prints them.
     */
    private void insertVentacred() {
        String sqlInsert = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, "
                + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"
                + "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_moneda, venc_judiciales, venc_chasisjudiciales,maquinasct)values(" + ventacre.getCodigo() + ",'" + texto(cliente.getCedula()) + "','" + ut.fechaActual() + "', '"
                + ut.fechaActual() + "', " + ventacre.getTipopago() + ", " + ventacre.getTipcobro() + ","
                + ventacre.getCantcuota() + ",'" + ventacre.getFechaini() + "', " + ventacre.getInteres() + ", "
                + ventacre.getMontoxcuo() + "," + ventacre.getTotalcredit() + ", " + ventacre.getEntrega() + ", "
                + ventacre.getSaldo() + ", " + ventacre.getCotizaciondia().getDolarventa() + "," + ventacre.getCotizaciondia().getRealventa() + ", "
                + ventacre.getCotizaciondia().getPesoventa() + ", " + ventacre.getCotizaciondia().getEuroventa() + ", 0, 0, 0, " + ventacre.getNumventa() + ", "
                + ventacre.getTipoperacion() + ", '" + ventacre.getFecentrega() + "', " + ventacre.getMoneda() + ", 1, '" + texto(ventacre.getChasisjudiciales()) + "','"+texto(ut.nombrePC())+"' );";

        sqlQuery = sqlQuery.concat(sqlInsert);
    }

    /**
     * Recomputes the credit's total, delivered and balance columns from its non-erased vencuota
     * rows. For example, installments of 100 and 50 with 30 delivered give total 150, delivered 30
     * and balance 120. It runs on its own, outside the queued batch.
     */
    private void actualizarVentaCre() {
        String updCre = "UPDATE ventacre SET venc_totalc=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0), "
                + "venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0), "
                + "venc_saldo=(SELECT sum(vcta_totcuota - vcta_entrega) FROM vencuota where vcta_nrocredito = " + ventacre.getCodigo() + " and vcta_borrado=0) "
                + "WHERE venc_nro=" + ventacre.getCodigo();

        ut.executeSQL(updCre);
    }

    /**
     * Returns the form to its no-client state. Clearing sqlQuery drops any queued statements, and
     * cliente becomes null, which calDeuda checks.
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
        txtCodigoEmpl.setText("");
        txtEmpleado.setText("");
        // setSelectedIndex fires the item listener only when the selection actually changes, so
        // the employee controls are also disabled explicitly below.
        comboPendienteCobro.setSelectedIndex(0);

        txtCodigoEmpl.setEnabled(false);
        txtEmpleado.setEnabled(false);
        btnBuscarEmpleado.setEnabled(false);

    }

    /**
     * Shows the balance of credit codigodeuda in lbTotalDeuda, and also resets the amount field to
     * 0,00. With no client, or an empty identity field, the total stays 0. The loop adds every
     * returned balance into totaldeuda before it is formatted.
     */
    private void calDeuda() {
        txtMonto.setText("0,00");
        double totinte = 0;
        totalcuenta = 0;
        totaldeuda = 0;
        totalembargo = 0;
        totalhonorario = 0;
        totaljudiciales = 0;
        totalnotificaciones = 0;
        if (cliente != null) {
            if (!txtCodCliente.getText().equals("")) {
                try {
                    DB.conecta();
                    // codigodeuda is an int, so concatenating it puts a plain number into the SQL.
                    // A value of 0 looks up credit number 0.
                    String sql = " select venc_saldo as monto from ventacre where venc_nro= " + codigodeuda;
                    DB.executeSQLQuery(sql);
                    System.err.println("sql saber deuda: " + sql);
                    while (DB.resultset.next()) {
                        double monto = DB.resultset.getDouble("monto");
                        totaldeuda += monto;
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e.getMessage());
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
            }
        }
        lbTotalDeuda.setText(ut.cambDecimal(totaldeuda));
    }
    /**
     * Number of the judiciales row queued by the last inserJudiciales; grabaDeuda copies it into
     * the installment.
     */
    private int codigojudiciales = 0;

    /**
     * Reserves the next judiciales number through max() and queues the insert, using the credit
     * number from ventacre, so cargaVentacre must already have run. The number is read before the
     * batch runs, so it is the table maximum at that moment plus one.
     */
    private void inserJudiciales() {
        codigojudiciales = max();
        String sqlInsert = "insert into judiciales(ju_nro, ju_fecha, ju_hora,"
                + "ju_monto, ju_motivo, ju_usuario,"
                + "ju_cuota, ju_cliente, ju_moneda, ju_idcre, ju_codigogasto, ju_chasis)values(" + codigojudiciales + ","
                + "'" + judiciales.getJu_fecha() + "', '" + judiciales.getJu_hora() + "', "
                + judiciales.getJu_monto() + ", "
                + "'" + judiciales.getJu_motivo().replace("'", "''") + "', " + judiciales.getJu_usuario() + ", "
                + judiciales.getJu_cuota() + ", '" + texto(judiciales.getJu_cliente()) + "', "
                + judiciales.getJu_moneda() + ", " + ventacre.getCodigo() + ", " + judiciales.getJu_codigogasto() + ", '" + texto(judiciales.getJu_chasis()) + "');";

        sqlQuery = sqlQuery.concat(sqlInsert);
    }

    /**
     * Returns max(ju_nro)+1 through the shared DB connection. On an empty table the SQL yields
     * NULL and getInt returns 0, so the first row gets number 0. On an exception it also returns
     * 0. Being static, it needs no dialog instance.
     */
    public static int max() {
        int volver = 0;

        try {
            DB.conecta();
            String sql = "select (max(ju_nro)+1) as cod from judiciales";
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
     * Finds the client's open credit of operation type 7, meaning not cancelled and not erased,
     * and stores its number in the static codigodeuda. With several matches the first returned row
     * wins; none gives 0. The number is shown in the header label. cliente must be loaded first.
     */
    private void saberCredito() {
        try {
            DB.conecta();
            //busco el credito judicial activo del cliente
            String sa = " select venc_nro from ventacre where venc_tipoperacion=7 and venc_cliente='" + texto(cliente.getCedula()) + "' and venc_borrado=0 and venc_cancelado = 0";
            DB.executeSQLQuery(sa);
            if (DB.resultset.next()) {
                codigodeuda = DB.resultset.getInt("venc_nro");
            } else {
                codigodeuda = 0;
            }
            jLabel1.setText(codigodeuda + "");

            DB.desconecta();
        } catch (SQLException ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }

    /**
     * InterfaceEmpleado entry: fills the code and full name when the employee exists. Otherwise it
     * clears both, warns and returns focus to the code field.
     */
    @Override
    public void recCodigo(int codigo) {
        EmpleadoVO empleado = DAOEmpleado.buscaEmpl(codigo);
        if (empleado.getCodigo() > 0) {
            txtCodigoEmpl.setText(codigo + "");
            txtEmpleado.setText(empleado.getNombre() + " " + empleado.getApellido());
        } else {
            txtCodigoEmpl.setText("");
            txtEmpleado.setText("");
            JOptionPane.showMessageDialog(null, "Empleado no encontrado!");
            txtCodigoEmpl.requestFocus();
        }
    }

    /**
     * Accepts the save unless pending collection is SI and either the employee code or the
     * employee name is empty.
     */
    private boolean validar() {
        boolean volver = true;

        if (comboPendienteCobro.getSelectedIndex() == 1 && (txtCodigoEmpl.getText().length() == 0 || txtEmpleado.getText().length() == 0)) {
            volver = false;
            JOptionPane.showMessageDialog(null, "Ingrese el codigo del oficial de justicia!s");
        }

        return volver;
    }

}
