/*
 * Shows a searchable list of chapa credit accounts from ventacre and lets the user act on the
 * selected one. Each search reads the filter controls, appends a condition per active control to
 * one SQL string, runs it through DB, refills the shared table model and recomputes the guaraní
 * and dollar summary fields, keeping the same rows in liss for printing. The radio group picks the
 * search: busCuota for most states, and for CANCELADOS one of two variants chosen by
 * comboCancelado. Row actions update ventacre by account code and rerun a search, or open other
 * dialogs, passing the user number that Login must set first.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOUsuario;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderChapa;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormFaltaPresupuestos;

import formularios.Listados.CambioStockChapa;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Modal dialog implementing InterfaceClientes through buscaCliente and InterfaceSeguridad through
 * Login. Login should run before the dialog is shown, because usuario starts at 0 and is the value
 * written into the update statements and handed to each child dialog this class opens.
 */
public class FormListadoChapa extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * User number set by Login; written into the usuariosct column of ventacre updates and passed
     * to FormGastoChapa1, FormCobroCred and the other child dialogs. Stays 0 when the dialog is
     * started from main.
     */
    private int usuario;

    /**
     * Creates new form FormListadoChapa
     */
    public FormListadoChapa(java.awt.Frame parent, boolean modal) {
        // Modal, so setVisible(true) on this dialog blocks its caller until the dialog is
        // disposed.
        super(parent, modal);
        // Builds every widget first; tabPopular and the lines after it dereference tabla,
        // txtCodCliente and other fields that exist only once initComponents returns. Fields such
        // as modelo and mor are initialized by their declarations, which Java runs right after
        // super, so tabPopular can already use them.
        initComponents();
        this.tabPopular();
        // The client filter starts off: the code field and its picker button are enabled only
        // while chkCliente is checked, and each search also requires chkCliente before adding the
        // cedula condition.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        // Loads every zone into cmbZona as 'code - description'; ver reads the selected item's
        // leading code when chkZona is checked.
        addItemZona(0);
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
        // The three JDateChooser arguments are the display pattern, the input mask and the mask
        // placeholder character; every date field in the dialog uses the same form, matching the
        // dd/MM/yyyy text the SQL parses with to_date.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jButton8 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jComboBoxMoneda = new javax.swing.JComboBox();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel33 = new javax.swing.JLabel();
        rbActivo = new javax.swing.JRadioButton();
        rbCancelado = new javax.swing.JRadioButton();
        txtGananciaGuarani = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        txtGananciaDolar = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        txtGastoGuarani = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtOpeGuarani = new javax.swing.JTextField();
        txtGastoDolar = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        txtOpeDolar = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jComboCedulaVerde = new javax.swing.JComboBox();
        jComboChapa = new javax.swing.JComboBox();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        txtDeudaGuarani = new javax.swing.JTextField();
        txtDeudaDolar = new javax.swing.JTextField();
        jToggleButton1 = new javax.swing.JToggleButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        comboCancelado = new javax.swing.JComboBox();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox();
        jLabel23 = new javax.swing.JLabel();
        chkEntrega = new javax.swing.JCheckBox();
        txtEntregaHasta = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        txtEntregaDesde = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        chkFechaCarga1 = new javax.swing.JCheckBox();
        txtDesdeFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        rbPerdida = new javax.swing.JRadioButton();
        rbRecuperacion = new javax.swing.JRadioButton();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JTextField();
        txtEntregaUs = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        rbAnulado = new javax.swing.JRadioButton();
        jLabel25 = new javax.swing.JLabel();
        cmbStock = new javax.swing.JComboBox();
        jLabel26 = new javax.swing.JLabel();
        cmbPresupuesto = new javax.swing.JComboBox();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox();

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

        jButton8.setText("jButton8");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        // Closing the window only disposes the dialog; main adds its own listener that ends the
        // process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            // The initial search runs on windowOpened rather than in the constructor, so the table
            // fills only when the dialog is actually shown.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // The content pane places components by absolute x, y, width and height; jPanel1 holds
        // almost every control under its own GroupLayout, while chkZona and cmbZona are added
        // directly to the content pane.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        // Placeholder four-column model; tabPopular replaces it in the constructor with modelo and
        // its thirteen headers, so neither these titles nor this canEdit array govern the live
        // table.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Double clicks open the expense dialog for the selected account in tablaMouseClicked; the
        // mouseEntered handler is empty.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // Function keys pressed while the table has focus drive the row actions in
        // tablaKeyPressed: F1, F2 and F4 change the account state, F3 the amount, F5 opens
        // collection and F8 the stock dialog. keyReleased goes to an empty handler.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tablaKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // These flags apply to the placeholder columns only; when tabPopular later calls setModel,
        // JTable rebuilds its columns from the new model because automatic column creation is on
        // by default, so the live columns do not keep them.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // A value of "0", or any run of zeros, means no client filter: each search skips the
        // cedula condition when the trimmed text matches 0*.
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

        txtCliNombre.setEditable(false);

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("ESTADO CHAPA                ESTADO CEDULA VERDE");

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonBuscar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CHAPAS");

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "GUARANI", "DOLAR" }));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("MONEDA");

        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbActivo);
        // ACTIVOS is preselected, so the search run from formWindowOpened lists accounts with
        // venc_cancelado = 0 and venc_desactivado = 0.
        rbActivo.setSelected(true);
        rbActivo.setText("ACTIVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });

        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCancelado);
        rbCancelado.setText("CANCELADOS");
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });

        txtGananciaGuarani.setEditable(false);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("GANANCIAS GUARANIES:");

        txtGananciaDolar.setEditable(false);

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("GANANCIAS DOLARES:");

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("GASTOS GURANIES:");

        txtGastoGuarani.setEditable(false);

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("DEUDAS USD");

        txtOpeGuarani.setEditable(false);

        txtGastoDolar.setEditable(false);

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("GASTOS DOLARES:");

        txtOpeDolar.setEditable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("DOBLE CLICK PARA INGRESAR LOS GASTOS - F1 P/ RECU - F2 P/PERD.  - F4 P/ACTIVO - F5 P/COBRO    - F8 STOCK");

        // Index 1 (NO ENTREGADO) filters venc_entregadocedulaverde = 0 and index 2 filters = 1;
        // index 0 adds nothing. busCuotaCanceladoCombo1 does not read this combo.
        jComboCedulaVerde.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));

        // Same index rule for venc_entregadochapa in busCuota and busCuotaCanceladoCombo2; in
        // busCuotaCanceladoCombo1 index 1 instead filters venc_liquidado > 0 and index 2
        // venc_liquidado = 0.
        jComboChapa.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("CEDULA");

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("OPERACION GS");

        txtDeudaGuarani.setEditable(false);

        txtDeudaDolar.setEditable(false);

        jToggleButton1.setText("OTROS GASTOS");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jButton1.setText("PRESUPUESTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("OTROS INGRESOS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("DESISTIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setText("CAJA CHICA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setText("LIQUIDAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        // Chooses the cancelled-account search: index 0 runs busCuotaCanceladoCombo1, index 1
        // busCuotaCanceladoCombo2. It starts disabled and is enabled only by picking CANCELADOS,
        // so the user cannot switch it while another state is selected.
        comboCancelado.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "FALTA PAGO PRESUPUESTO", "SIN PRESUPUESTO" }));
        comboCancelado.setEnabled(false);
        comboCancelado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboCanceladoItemStateChanged(evt);
            }
        });
        comboCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboCanceladoActionPerformed(evt);
            }
        });

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });

        jButton6.setText("LIQUIDAR PRESUPUESTO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "PRENDA", "RECONOCIMIENTO DE DEUDA", "EMPRESA", "CONTADO", "TRANSFERENCIA" }));
        cmbTipo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoItemStateChanged(evt);
            }
        });
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });

        jLabel23.setText("  HASTA:");

        chkEntrega.setBackground(new java.awt.Color(204, 204, 204));
        chkEntrega.setText("ENTREGA INICIAL - DESDE:");
        chkEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEntregaActionPerformed(evt);
            }
        });

        // Starts at "0", and the focus-lost handler puts "0" back when the field is emptied, so
        // ut.cambNumero in the searches receives digits rather than an empty string. With HASTA at
        // 0 the entrega filter is skipped even when chkEntrega is checked.
        txtEntregaHasta.setText("0");
        txtEntregaHasta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntregaHastaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaHastaFocusLost(evt);
            }
        });
        txtEntregaHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyTyped(evt);
            }
        });

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel24.setText("TIPO");

        // Lower bound of the entrega range; 0 is accepted because the searches require DESDE >= 0
        // but HASTA > 0.
        txtEntregaDesde.setText("0");
        txtEntregaDesde.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntregaDesdeFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaDesdeFocusLost(evt);
            }
        });
        txtEntregaDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyTyped(evt);
            }
        });

        jButton7.setText("ANULAR");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        chkFechaCarga1.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga1.setText("FILTRO FECHA ULTIMO PAGO");
        chkFechaCarga1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCarga1ActionPerformed(evt);
            }
        });

        rbPerdida.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbPerdida);
        rbPerdida.setText("PERDIDA");
        rbPerdida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPerdidaActionPerformed(evt);
            }
        });

        rbRecuperacion.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbRecuperacion);
        rbRecuperacion.setText("RECUPERACION");
        rbRecuperacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbRecuperacionActionPerformed(evt);
            }
        });

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel42.setText("CANTIDAD");

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel43.setText("DEUDAS GS");

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel39.setText("OPERACION USD");

        txtEntrega.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtEntrega.setEnabled(false);

        txtEntregaUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtEntregaUs.setEnabled(false);

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel44.setText("ENTREGA GS");

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText("ENTREGA USD");

        rbAnulado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbAnulado);
        rbAnulado.setText("ANULADOS");
        rbAnulado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladoActionPerformed(evt);
            }
        });

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel25.setText("STOCK CHAPA");

        cmbStock.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Index 1 (EN LA EMPRESA) filters venc_stockchapa = 1 and index 2 (CON EL CLIENTE)
        // venc_stockchapa = 0; only busCuota reads this combo.
        cmbStock.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "EN LA EMPRESA", "CON EL CLIENTE" }));
        cmbStock.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbStockItemStateChanged(evt);
            }
        });
        cmbStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbStockActionPerformed(evt);
            }
        });
        cmbStock.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbStockKeyPressed(evt);
            }
        });

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel26.setText("ESTADO DE GASTOS");

        cmbPresupuesto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Only busCuota reads this combo. Indexes 1 and 3, the PENDIENTE items, match
        // prc_estadotasajudicial or prc_estadoverificacion equal to 0 or NULL, and NULL is what
        // the outer join yields for an account with no live presupuestochapa row; indexes 2 and 4
        // require state 1.
        cmbPresupuesto.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "TASA JUDICIAL PENDIENTE", "TASA JUDICAL PAGADO", "VERIFICACION PENDIENTE", "VERIFICACION PAGADO" }));
        cmbPresupuesto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPresupuestoItemStateChanged(evt);
            }
        });
        cmbPresupuesto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPresupuestoActionPerformed(evt);
            }
        });
        cmbPresupuesto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPresupuestoKeyPressed(evt);
            }
        });

        // The horizontal group fixes widths and x gaps, the vertical group rows and heights;
        // GroupLayout needs every panel component in both groups, or laying out the panel fails.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 1020, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(99, 99, 99)
                        .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(100, 100, 100)
                        .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(100, 100, 100)
                        .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                        .addGap(47, 47, 47)
                        .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(chkCliente, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8)
                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                        .addGap(16, 16, 16)
                        .addComponent(jComboBoxMoneda, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(559, 559, 559)
                        .addComponent(chkFechaCarga1, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(chkChasis, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtDesdeFecha1, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8)
                        .addComponent(txtHastaFecha1, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 1030, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(19, 19, 19)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(rbRecuperacion, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                                    .addComponent(rbActivo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(rbAnulado, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(rbPerdida, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addGap(16, 16, 16)
                                .addComponent(rbCancelado, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(comboCancelado, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(chkEntrega, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtEntregaDesde, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(50, 50, 50)
                                        .addComponent(txtEntregaHasta, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))))
                        .addGap(20, 20, 20)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jComboChapa, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jComboCedulaVerde, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(jButtonBuscar, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(jLabel25, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(cmbStock, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbPresupuesto, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 770, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addGap(270, 270, 270)
                                .addComponent(jLabel43, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addGap(30, 30, 30)
                                .addComponent(jLabel41)
                                .addGap(38, 38, 38)
                                .addComponent(jLabel44, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                                .addGap(39, 39, 39)
                                .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                                .addGap(19, 19, 19)
                                .addComponent(jLabel34))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lbCantclientes, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addGap(270, 270, 270)
                                .addComponent(txtDeudaGuarani, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtOpeGuarani, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtEntrega, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(txtGastoGuarani, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                .addGap(11, 11, 11)
                                .addComponent(txtGananciaGuarani, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                                .addGap(20, 20, 20)
                                .addComponent(jToggleButton1, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(30, 30, 30)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtDeudaDolar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel39, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtOpeDolar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel45, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtEntregaUs, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel38, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtGastoDolar, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
                                .addGap(11, 11, 11)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel35)
                                    .addComponent(txtGananciaDolar, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                .addGap(5, 5, 5)
                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(btnImprimir1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel28)
                        .addGap(5, 5, 5)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel40)
                            .addComponent(jLabel30)
                            .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel33))
                        .addGap(2, 2, 2)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkCliente)
                            .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboBoxMoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(chkFechaCarga1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkChasis)
                            .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtDesdeFecha1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel31))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(112, 112, 112)
                        .addComponent(jLabel24)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(rbActivo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rbPerdida, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rbCancelado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(comboCancelado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboChapa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jComboCedulaVerde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(12, 12, 12)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(rbRecuperacion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(rbAnulado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(chkEntrega)
                                    .addComponent(txtEntregaDesde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtEntregaHasta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel25)
                                    .addComponent(jLabel26))
                                .addGap(5, 5, 5)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(cmbStock, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbPresupuesto, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                        .addGap(14, 14, 14)))
                .addGap(7, 7, 7)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel43, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel41)
                    .addComponent(jLabel44)
                    .addComponent(jLabel36)
                    .addComponent(jLabel34))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbCantclientes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDeudaGuarani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtOpeGuarani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtEntrega, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtGastoGuarani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtGananciaGuarani, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jButton4)
                        .addGap(7, 7, 7)
                        .addComponent(jButton2))
                    .addComponent(jToggleButton1)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(txtDeudaDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel39, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(txtOpeDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel45)
                        .addGap(6, 6, 6)
                        .addComponent(txtEntregaUs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel38)
                        .addGap(6, 6, 6)
                        .addComponent(txtGastoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel35)
                        .addGap(6, 6, 6)
                        .addComponent(txtGananciaDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(14, 14, 14)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton6)
                    .addComponent(jButton5)
                    .addComponent(jButton1)
                    .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3)
                    .addComponent(btnImprimir1)
                    .addComponent(btnSalir))
                .addGap(48, 48, 48))
        );

        // Hidden pair of last-paid date choosers read only by ver and shown by chkUltimoPago.
        // Swing reports Enter with key char '\n', so Enter in the first moves focus to the second
        // and runs busCuota; every key, Enter included, also goes to botonGen for F3 and F11.
        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {

                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == '\n') {
                            txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                            busCuota();
                        }
                        botonGen(e);
                    }

                });
        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {

                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == '\n') {
                            busCuota();
                        }
                        botonGen(e);
                    }

                });
        // The last-payment range defaults to today on both ends and takes effect only while
        // chkFechaCarga1 is checked. Enter in the start field jumps to the end field and calls
        // busCuota directly, without the CANCELADOS dispatch that the search button performs.
        txtDesdeFecha1.setDate(new Date());
        ((javax.swing.JTextField) txtDesdeFecha1.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {

                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == '\n') {
                            txtHastaFecha1.getDateEditor().getUiComponent().requestFocus();
                            busCuota();
                        }
                        botonGen(e);
                    }

                });
        txtHastaFecha1.setDate(new Date());
        ((javax.swing.JTextField) txtHastaFecha1.getDateEditor().getUiComponent()).addKeyListener(
                new java.awt.event.KeyAdapter() {

                    // Enter in the end field clicks BUSCAR, so the search follows the same radio
                    // and comboCancelado dispatch as the button.
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == '\n') {
                            jButtonBuscar.doClick();
                        }
                        botonGen(e);
                    }

                });

        // jPanel1 occupies a 1060 by 670 area placed at (10, 10) of the content pane.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 670));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        // Fixed dialog size, centred on screen because setLocationRelativeTo receives null.
        setSize(new java.awt.Dimension(1099, 724));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        rbActivo.isSelected();
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Picking CANCELADOS enables the sub-choice and runs the matching variant at once: index 0
     * keeps cancelled accounts with an unpaid budget item, index 1 keeps cancelled accounts whose
     * chassis has no live presupuestochapa row.
     */
    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCanceladoActionPerformed
        comboCancelado.setEnabled(true);
        if (comboCancelado.getSelectedIndex() == 0) {
            this.busCuotaCanceladoCombo1();
        } else {
            this.busCuotaCanceladoCombo2();
        }
    }//GEN-LAST:event_rbCanceladoActionPerformed

    /**
     * Back to ACTIVOS: the sub-choice is disabled again so the user cannot switch the cancelled
     * variant, then busCuota runs with the active-state conditions.
     */
    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivoActionPerformed
        comboCancelado.setEnabled(false);
        busCuota();
    }//GEN-LAST:event_rbActivoActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Also reached by F11 through botonGen, which calls btnSalir.doClick.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        // Selecting all text lets the next keystroke replace the default "0".
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Each typed key passes through ut.Alfanumerico before it reaches the field.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter resolves the typed cedula: empty or "0" resets the field to "0" and clears the name;
     * otherwise DAOCliente.buscarClienteReducido is asked for the client, a positive codigo counts
     * as found, the name is shown as APELLIDO, NOMBRE and busCuota reruns. Example: typing 1234567
     * for a client with codigo 15 fills the name and reloads; a returned codigo of 0 shows
     * 'Cliente no encontrado'.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                // A fresh ClienteVO carries only the cedula into the lookup; the returned object
                // replaces the clientes field.
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    // Calls busCuota directly, which under CANCELADOS lists every cancelled
                    // account matching the filters rather than the comboCancelado variant.
                    this.busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }

            }
        }
        // F3 from the code field opens the client picker through the same button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the client search dialog with this dialog as owner and origin 1. buscaCliente, the
     * InterfaceClientes method, only fills and focuses the code field; the user still presses
     * Enter there to load the name and refresh.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Checking enables entry and focuses it; unchecking clears code and name and disables the
     * picker. Both branches reset the code to "0", so a client entered before is dropped.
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

    /**
     * Turns a currency label from the MONEDA column into the index given to
     * FormGastoChapa1.pasarChapa: GUARANIES 0, DOLARES 1, REALES 2, PESOS 3, EUROS 4. Each index
     * is one lower than the venc_moneda code behind the same label in the SQL CASE, where DOLARES
     * is 2. Unknown labels fall back to 0; a null argument throws NullPointerException at the
     * first equals.
     */
    public static int monedaString(String volver) {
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
     * Double click opens FormGastoChapa1 for the selected row. Columns are read by tabPopular's
     * header positions: 0 CODIGO, 1 CHASIS, 2 CLIENTE, 7 MONEDA. Any exception, such as no
     * selected row (index -1) or a code Integer.parseInt rejects, is caught and the dialog is not
     * opened.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);//codigo
                String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);//chasis
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);//moneda
                String CLIENTE = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);//cliente
                // Built with the current usuario; pasarChapa and the label are set before
                // setVisible so the dialog shows the chosen account when it opens.
                FormGastoChapa1 dialog = new FormGastoChapa1(null, true, 0, usuario);
                dialog.txtCliente.setText("CLIENTE: " + CLIENTE.trim() + " --  CHASIS: " + chasis);
                // Example: a row with code "57" and moneda "DOLARES" becomes pasarChapa(57, 1,
                // chassis).
                dialog.pasarChapa(Integer.parseInt(cod), monedaString(moneda.trim()), chasis);
                dialog.setVisible(true);
            } catch (Exception e) {
            }

        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        // Toggling the zone check reruns busCuota with the current filters.
        busCuota();
}//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed
    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
    }//GEN-LAST:event_txtCodClienteKeyReleased

    /**
     * Central search dispatch, also reached through doClick from Enter keys and the state radios:
     * CANCELADOS goes to the combo variant, every other radio to busCuota, which reads the
     * selected radio itself.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        if (rbCancelado.isSelected()) {
            if (comboCancelado.getSelectedIndex() == 0) {
                this.busCuotaCanceladoCombo1();
            } else {
                this.busCuotaCanceladoCombo2();
            }
        } else {
            busCuota();
        }
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Prints the rows of the last search held in liss; busCuota rows carry a fourteenth telephone
     * element, the cancelled variants thirteen.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
        // The summary order is fixed: guaraní operation, expense and profit, then the same three
        // in dollars, then guaraní and dollar debt. Values go as the displayed strings, not as
        // numbers.
        String[] dato = new String[8];
        dato[0] = txtOpeGuarani.getText();
        dato[1] = txtGastoGuarani.getText();
        dato[2] = txtGananciaGuarani.getText();
        dato[3] = txtOpeDolar.getText();
        dato[4] = txtGastoDolar.getText();
        dato[5] = txtGananciaDolar.getText();
        dato[6] = txtDeudaGuarani.getText();
        dato[7] = txtDeudaDolar.getText();
        reportCobrador r = new reportCobrador();
        r.runReportListadoChapa(liss, dato);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Shows or hides the last-paid date choosers; ver applies their range only while this box is
     * checked and both dates are set.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPresupuestoChapa dialog = new FormPresupuestoChapa(this, true);
        // Login hands usuario to the budget dialog before it is displayed; the other buttons below
        // follow the same construct, Login, show order.
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        // Opens the other-expenses dialog with the current user.
        FormOtroGastoChapa dialog = new FormOtroGastoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the other-income dialog with the current user.
        FormOtroGastoChapa1 dialog = new FormOtroGastoChapa1(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Marks the selected account deleted with venc_borrado = 1 plus the user number and
     * ut.nombrePC() as machine, then reloads with busCuota. Afterwards the account appears only
     * under ANULADOS, because busCuota otherwise requires venc_borrado = 0. ANULAR runs the same
     * update and also marks the related ingresoegreso rows.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea desistir la cuenta?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "update ventacre set venc_borrado = 1, usuariosct = " + usuario + " , maquinasct = '" + ut.nombrePC() + "'  where venc_nro = " + cod;
                ut.executeSQL(sql);
                busCuota();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Opens the petty-cash dialog with no owner window and the current user.
        FormCajaChicaChapa cajchica = new FormCajaChicaChapa(null, true);
        cajchica.Login(usuario, true, null);
        cajchica.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Function-key actions on the row at tabla.getSelectedRow(). F3 and F8 work in any state; F1,
     * F2, F4 and F5 are ignored while CANCELADOS is selected.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // F3 asks for a new total: FIngresoMontoNuevoChapa's monto must be positive, and the
        // update writes it to venc_totalc together with user and machine. No search follows, so
        // the table keeps the old TOT. OPERACION until the next search.
        if (evt.getKeyCode() == KeyEvent.VK_F3 && tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar monto?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                FIngresoMontoNuevoChapa f = new FIngresoMontoNuevoChapa(this, true);
                f.show();
                if (f.monto > 0) {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    String sql = "update ventacre set venc_totalc = " + f.monto + ", usuariosct = " + usuario + " , maquinasct = '" + ut.nombrePC() + "'  where venc_nro = " + cod;
                    if (ut.executeSQLB(sql)) {
                        JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    }
                }
            }
        }
        // F1, F2 and F4 set venc_desactivado to 1, 2 and 0, the values busCuota maps to
        // RECUPERACION, PERDIDA and ACTIVOS, then click BUSCAR. Example: F2 on an active account
        // stores 2; with ACTIVOS selected the refresh drops the row, and it reappears under
        // PERDIDA.
        if (evt.getKeyCode() == KeyEvent.VK_F1 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a recuperacion?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "update ventacre set venc_desactivado = 1  where venc_nro = " + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a perdida?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "update ventacre set venc_desactivado = 2  where venc_nro = " + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F4 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a activo?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "update ventacre set venc_desactivado = 0  where venc_nro = " + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5 && !rbCancelado.isSelected()) {
            // CLIENTE cells are built by the query as 'cedula - nombre apellido', so splitting on
            // ' - ' and taking element 0 yields the cedula; '1234567 - NOMBRE APELLIDO' gives
            // '1234567'. FormCobroCred is loaded with that client and its buttons set before show.
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().split(" - ");
            FormCobroCred cobro = new FormCobroCred(null, true);
            cobro.Login(usuario, true, null);
            cobro.buscaCliente2(cod[0]);
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            // F8 passes the account code to CambioStockChapa and shows it; no search runs
            // afterwards.
            String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
            CambioStockChapa dialog = new CambioStockChapa(this, true);
            dialog.pasarCodigo(cod);
            dialog.show();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Opens the liquidation dialog with no owner window and the current user.
        FormChapaLiquidar dialog = new FormChapaLiquidar(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void comboCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboCanceladoActionPerformed
    }//GEN-LAST:event_comboCanceladoActionPerformed

    /**
     * JComboBox reports a selection change as a DESELECTED event for the old item and a SELECTED
     * event for the new one, and this handler checks neither, so one change runs the chosen search
     * twice.
     */
    private void comboCanceladoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboCanceladoItemStateChanged
        if (comboCancelado.getSelectedIndex() == 0) {
            this.busCuotaCanceladoCombo1();
        } else {
            this.busCuotaCanceladoCombo2();
        }
    }//GEN-LAST:event_comboCanceladoItemStateChanged

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
    }//GEN-LAST:event_chkChasisActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // The owner is a new, unshown JFrame rather than this dialog.
        FormFaltaPresupuestos dialog = new FormFaltaPresupuestos(new javax.swing.JFrame(), true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void cmbTipoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoItemStateChanged
    }//GEN-LAST:event_cmbTipoItemStateChanged

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed
    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        // Enter does nothing here; only botonGen's F3 and F11 react.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void chkEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkEntregaActionPerformed
        // Toggling the entrega filter moves the caret to DESDE; the searches read the check box
        // state themselves.
        txtEntregaDesde.requestFocus();
    }//GEN-LAST:event_chkEntregaActionPerformed

    private void txtEntregaDesdeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyTyped
        // Each typed key passes through ut.soloDecimales before it reaches the field; HASTA does
        // the same.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntregaDesdeKeyTyped

    private void txtEntregaHastaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntregaHastaKeyTyped

    private void txtEntregaDesdeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyReleased

        // After each key release the text is replaced by ut.mascaraDecimal's result, and the
        // searches read it back with ut.cambNumero.
        txtEntregaDesde.setText(ut.mascaraDecimal(txtEntregaDesde.getText()));
    }//GEN-LAST:event_txtEntregaDesdeKeyReleased

    private void txtEntregaDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyPressed
        // Enter chains DESDE to HASTA, and Enter in HASTA clicks BUSCAR.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtEntregaHasta.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_txtEntregaDesdeKeyPressed

    private void txtEntregaHastaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyReleased
        txtEntregaHasta.setText(ut.mascaraDecimal(txtEntregaHasta.getText()));
    }//GEN-LAST:event_txtEntregaHastaKeyReleased

    private void txtEntregaHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntregaHastaKeyPressed

    private void txtEntregaDesdeFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaDesdeFocusGained
        txtEntregaDesde.selectAll();
    }//GEN-LAST:event_txtEntregaDesdeFocusGained

    private void txtEntregaHastaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaHastaFocusGained
        txtEntregaHasta.selectAll();
    }//GEN-LAST:event_txtEntregaHastaFocusGained

    private void txtEntregaDesdeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaDesdeFocusLost
        // An emptied field reverts to "0" when focus leaves, keeping a numeric string for
        // ut.cambNumero.
        if (txtEntregaDesde.getText().equals("")) {
            txtEntregaDesde.setText("0");
        }
    }//GEN-LAST:event_txtEntregaDesdeFocusLost

    private void txtEntregaHastaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaHastaFocusLost
        if (txtEntregaHasta.getText().equals("")) {
            txtEntregaHasta.setText("0");
        }
    }//GEN-LAST:event_txtEntregaHastaFocusLost

    /**
     * Same confirmation and ventacre update as DESISTIR, plus a soft delete in ingresoegreso: rows
     * with ie_origen 'CAJA CHAPA', ie_chapa = 3 and ie_codoperacion equal to the account code get
     * ie_borrado = 1 and the delete time, machine and user. The time is ut.fechaActual() and
     * ut.getHora() joined by a space.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "update ventacre set venc_borrado = 1, usuariosct = " + usuario + " , maquinasct = '" + ut.nombrePC() + "'  where venc_nro = " + cod;
                ut.executeSQL(sql);
                ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 3 and ie_codoperacion=" + cod);
                busCuota();
            }
        }

    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Prints the index of each selected row to standard output, one per line.
        int[] v_RowIndexArr = tabla.getSelectedRows();
        for (int i = 0; i < v_RowIndexArr.length; i++) {
            int w = v_RowIndexArr[i];
            System.out.println("w->" + w);
        }
    }//GEN-LAST:event_jButton8ActionPerformed

    private void chkFechaCarga1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCarga1ActionPerformed
    }//GEN-LAST:event_chkFechaCarga1ActionPerformed

    private void rbPerdidaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbPerdidaActionPerformed
        // Picking PERDIDA clicks BUSCAR; with CANCELADOS no longer selected that runs busCuota
        // with venc_desactivado = 2.
        jButtonBuscar.doClick();
    }//GEN-LAST:event_rbPerdidaActionPerformed

    private void rbRecuperacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbRecuperacionActionPerformed
        // Picking RECUPERACION runs busCuota with venc_cancelado = 0 and venc_desactivado = 1.
        jButtonBuscar.doClick();
    }//GEN-LAST:event_rbRecuperacionActionPerformed

    private void tablaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyReleased
    }//GEN-LAST:event_tablaKeyReleased

    private void rbAnuladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAnuladoActionPerformed
        // Picking ANULADOS runs busCuota with venc_borrado = 1; none of the state conditions are
        // added, so deleted accounts in any state appear together.
        jButtonBuscar.doClick();
    }//GEN-LAST:event_rbAnuladoActionPerformed

    private void cmbStockItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbStockItemStateChanged
    }//GEN-LAST:event_cmbStockItemStateChanged

    private void cmbStockActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbStockActionPerformed
    }//GEN-LAST:event_cmbStockActionPerformed

    private void cmbStockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbStockKeyPressed
    }//GEN-LAST:event_cmbStockKeyPressed

    private void cmbPresupuestoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbPresupuestoItemStateChanged
    }//GEN-LAST:event_cmbPresupuestoItemStateChanged

    private void cmbPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbPresupuestoActionPerformed
    }//GEN-LAST:event_cmbPresupuestoActionPerformed

    private void cmbPresupuestoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbPresupuestoKeyPressed
    }//GEN-LAST:event_cmbPresupuestoKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start on the event dispatch thread; Login is not called there, so usuario
        // stays 0 and usu null, and closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormListadoChapa dialog = new FormListadoChapa(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables

    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkEntrega;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkFechaCarga1;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbPresupuesto;
    private javax.swing.JComboBox cmbStock;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JComboBox cmbZona;
    /**
     * Enabled only by the CANCELADOS radio; its index picks between the two cancelled searches.
     */
    private javax.swing.JComboBox comboCancelado;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    /**
     * Declared static, so the field refers to the button of the most recently constructed
     * FormListadoChapa; the doClick calls in this class go through it.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox jComboCedulaVerde;
    private javax.swing.JComboBox jComboChapa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel28;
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
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JRadioButton rbCancelado;
    private javax.swing.JRadioButton rbPerdida;
    private javax.swing.JRadioButton rbRecuperacion;
    /**
     * Holds modelo after tabPopular; every Object cell is drawn by mor.
     */
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    /**
     * Hidden date range read only by ver; chkUltimoPago toggles its visibility.
     */
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtDesdeFecha1;
    private javax.swing.JTextField txtDeudaDolar;
    private javax.swing.JTextField txtDeudaGuarani;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JTextField txtEntregaDesde;
    private javax.swing.JTextField txtEntregaHasta;
    private javax.swing.JTextField txtEntregaUs;
    private javax.swing.JTextField txtGananciaDolar;
    private javax.swing.JTextField txtGananciaGuarani;
    private javax.swing.JTextField txtGastoDolar;
    private javax.swing.JTextField txtGastoGuarani;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha1;
    private javax.swing.JTextField txtOpeDolar;
    private javax.swing.JTextField txtOpeGuarani;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    /**
     * Default renderer for Object cells, installed by tabPopular.
     */
    private RenderChapa mor = new RenderChapa();
    /**
     * Rows of the last search, kept for the printed report. Each search creates a new list only
     * after its query runs, so an exception in the query leaves the previous list in place, while
     * one during reading leaves a partial list.
     */
    private List<String[]> liss;
    /**
     * lisCobrador, liscobrar and lisExtracto are filled only by ver: one entry per client in the
     * first two, one per credit in lisExtracto.
     */
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    /**
     * Sums in ver of remaining installment amounts for venc_moneda 1 and 2; other currency codes
     * are not summed.
     */
    private double total;
    private double totaldolar;
    /**
     * Client search dialog opened by btnVercli.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Last client returned by the Enter lookup in the code field.
     */
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * UsuarioVO loaded by Login from the user number.
     */
    private UsuarioVO usu;
    /**
     * Last non-empty zone description seen by ver; rows without one keep the previous value.
     */
    private String zona = "";
    private List<String[]> lisscom2;

    /**
     * Installs modelo with thirteen headers that every search row fills by position: code,
     * chassis, client, type, sale amount, debt, date, currency, operation total, expenses, profit,
     * initial payment and last payment. setDataVector(null, ...) leaves zero rows. The indexes
     * used by the click and key handlers (0, 1, 2, 7) depend on this order.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CODIGO", "CHASIS", "CLIENTE", "TIPO", "MONTO DE VENTA", "DEUDA", "FECHA", "MONEDA", "TOT. OPERACION", "TOTAL GASTOS", "GANANCIA", "ENTREGA INICIAL", "ULTIMO PAGO"};
        modelo.setDataVector(null, dat);
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
    }

    /**
     * InterfaceClientes callback: stores the trimmed code and focuses the field, but neither looks
     * up the client nor searches; the Enter handler on the field does both.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Main search for every state except the cancelled variants. It clears modelo, builds one SQL
     * string from fixed joins plus a condition per active control, keeps one row per account, then
     * fills the table, liss, lbCantclientes and the ten summary text fields. comboCancelado,
     * cmbZona and the hidden last-paid choosers are not read here.
     */
    private void busCuota() {
        // Rows are removed from the last index down, so each removal leaves the remaining indexes
        // valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // PostgreSQL DISTINCT ON (venc_nro) keeps the first row of each account in ORDER BY
            // order and requires that ORDER BY start with venc_nro; the vencuota join yields one
            // row per installment, which would otherwise repeat each account. The full outer join
            // carries the chassis' live budget (prc_borrado = 0 is in the ON clause) so the
            // budget-state filters can apply, and the WHERE conditions on clientes and vencuota
            // drop rows with no account.
            String sql = "SELECT DISTINCT ON (venc_nro) vcta_fechaultpago, venc_entretot AS venc_inientrega, venc_tipo as tipo, venc_nro as codigo, "
                    + "venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , "
                    + "cli_tel as telefono,  venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, "
                    + "venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, "
                    + "( CASE WHEN venc_moneda=1 THEN 'GUARANIES'"
                    + " WHEN venc_moneda=2 THEN 'DOLARES'"
                    + " WHEN venc_moneda=3 THEN 'REALES'"
                    + " WHEN venc_moneda=4 THEN 'PESOS'"
                    + " WHEN venc_moneda=5 THEN 'EUROS' END ) "
                    + " as moneda "
                    + " FROM ventacre full outer join presupuestochapa on venc_chasis = prc_chasis and prc_borrado = 0, clientes, vencuota "
                    + " WHERE cli_cedula=venc_cliente and vcta_nrocredito = venc_nro AND venc_chapa = 1  ";

            // Added only when the box is checked and the code is not all zeros: '000' is skipped,
            // '0123' filters cli_cedula = '0123'.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }

            // Index 1 requires venc_stockchapa = 1, index 2 requires 0.
            if (cmbStock.getSelectedIndex() > 0) {
                if (cmbStock.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_stockchapa = 1");
                } else {
                    sql = sql.concat(" AND venc_stockchapa = 0");
                }
            }
            // Each budget option tests one state column; the pending options accept NULL so
            // accounts without a budget row count as pending.
            if (cmbPresupuesto.getSelectedIndex() > 0) {
                if (cmbPresupuesto.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND (prc_estadotasajudicial = " + 0 + " OR prc_estadotasajudicial is null)");
                }
                if (cmbPresupuesto.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND prc_estadotasajudicial = " + 1);
                }
                if (cmbPresupuesto.getSelectedIndex() == 3) {
                    sql = sql.concat(" AND (prc_estadoverificacion = " + 0 + " OR prc_estadoverificacion is null)");
                }
                if (cmbPresupuesto.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND prc_estadoverificacion = " + 1);
                }
            }

            // Deleted and live accounts never mix: ANULADOS lists venc_borrado = 1, every other
            // radio venc_borrado = 0.
            if (rbAnulado.isSelected()) {
                sql = sql.concat(" AND venc_borrado = 1");
            } else {
                sql = sql.concat(" AND venc_borrado = 0");
            }

            // Substring match on the chassis, upper-cased and with single quotes doubled so the
            // typed text stays inside the SQL literal; ilike ignores case anyway. Typing ab'12
            // produces ilike '%AB''12%'.
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }

            // ACTIVOS, RECUPERACION and PERDIDA all need venc_cancelado = 0 and differ by
            // venc_desactivado 0, 1 and 2; CANCELADOS below needs only venc_cancelado = 1;
            // ANULADOS adds neither.
            if (rbActivo.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 "
                        + "and venc_desactivado = 0 ";
            }
            if (rbRecuperacion.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 "
                        + "and venc_desactivado = 1 ";
            }

            if (rbPerdida.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 "
                        + "and venc_desactivado = 2 ";
            }

            // The selected label is matched as a substring of venc_tipo, ignoring case.
            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }

            if (rbCancelado.isSelected()) {
                sql = sql + " AND venc_cancelado = 1 ";
            }

            // Index 1 and 2 of the currency combo go straight into venc_moneda.
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }

            // NO ENTREGADO requires venc_entregadochapa = 0, ENTREGADO requires 1.
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadochapa = 0";
                } else {
                    sql = sql + " and venc_entregadochapa = 1";
                }
            }
            // Same rule for venc_entregadocedulaverde.
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadocedulaverde = 0";
                } else {
                    sql = sql + " and venc_entregadocedulaverde = 1";
                }
            }
            // venc_fecha is stored as dd/MM/yyyy text, so both sides go through to_date and
            // BETWEEN includes both ends. Nothing is added unless both choosers hold a date, even
            // with the box checked.
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }

            // Applied in WHERE, before DISTINCT ON picks a row, so an account matches when any of
            // its installment rows has a vcta_fechaultpago in range, and the row kept is the first
            // matching one in ORDER BY order.
            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }

            // Adds venc_entretot between DESDE and HASTA, both ends included, only when DESDE is
            // not negative and HASTA is positive; with HASTA 0 no range is applied.
            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }

            // Picks the installment row that represents each account: rows with a non-blank
            // vcta_fechaultpago sort before blank or NULL ones (false before true), then higher
            // installment numbers first. Installments 1 and 2 with payment dates and 3 blank sort
            // as 2, 1, 3, so ULTIMO PAGO shows installment 2's date; an account with no payment
            // shows its highest installment's blank value.
            sql = sql + " ORDER BY venc_nro, nullif(trim(vcta_fechaultpago), '') IS NULL, vcta_numcuota DESC ";

            System.out.println(sql);
            DB.executeSQLQuery(sql);
            // Only GUARANIES and DOLARES rows add to these; accounts in REALES, PESOS or EUROS are
            // listed and counted but appear in no total.
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            double entregaguarani = 0;
            double entregadolar = 0;
            int cant = 0;
            String[] datos;
            liss = new ArrayList<String[]>();
            // cant counts every fetched row, one per account thanks to DISTINCT ON.
            while (DB.resultset.next()) {
                cant++;
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                // saldo is venc_totalc - venc_entretot from the query; the ENTREGA INICIAL column
                // is rebuilt below as total - saldo, which equals venc_entretot.
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                double total = DB.resultset.getDouble("total");
                double gasto = DB.resultset.getDouble("gasto");
                // For DOLARES rows only, the expense is replaced by ut.aCambioCompra(gasto, 1)
                // before it is shown, subtracted for GANANCIA and summed. A null moneda, from a
                // venc_moneda outside 1 to 5, throws here, and the catch ends the search with the
                // rows added so far and the summary fields unchanged.
                if (moneda.equals("DOLARES")) {
                    gasto = ut.aCambioCompra(gasto, 1);
                }
                double entregaini = DB.resultset.getDouble("venc_inientrega");
                String vcta_fechaultpago = DB.resultset.getString("vcta_fechaultpago");
                // Worked row: total 10000000, venc_entretot 4000000 and gasto 1500000 give DEUDA
                // 6000000, GANANCIA 8500000 and ENTREGA INICIAL 4000000.
                datos = new String[]{codigo + "", chasis, cliente, tipo, ut.cambDecimal(montoventa), ut.cambDecimal(saldo), fecha, moneda, ut.cambDecimal(total), ut.cambDecimal(gasto), ut.cambDecimal(total - gasto), ut.cambDecimal(total - saldo), vcta_fechaultpago};
                modelo.addRow(datos);

                // The entrega sums use total - saldo, so they add up venc_entretot per currency.
                if (moneda.trim().equals("GUARANIES")) {
                    opeguarani += total;
                    gastoguarani += gasto;
                    deudaguarani += saldo;
                    entregaguarani += total - saldo;
                }
                if (moneda.trim().equals("DOLARES")) {
                    opedolar += total;
                    gastodolar += gasto;
                    deudadolar += saldo;
                    entregadolar += total - saldo;
                }

                // The report copy repeats the table row and appends the client telephone as a
                // fourteenth element, which the table has no column for.
                datos = new String[]{codigo + "", chasis, cliente, tipo, ut.cambDecimal(montoventa), ut.cambDecimal(saldo), fecha, moneda, ut.cambDecimal(total), ut.cambDecimal(gasto), ut.cambDecimal(total - gasto), ut.cambDecimal(total - saldo), vcta_fechaultpago, DB.resultset.getString("telefono")};
                liss.add(datos);
            }
            // Profit fields are operation minus expenses per currency: 30000000 operation and
            // 5000000 expenses show 25000000.
            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));
            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));
            txtEntrega.setText(ut.cambDecimal(entregaguarani));
            txtEntregaUs.setText(ut.cambDecimal(entregadolar));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Cancelled accounts that still owe part of their budget. It inner-joins presupuestochapa, so
     * only cancelled, undeleted accounts whose chassis has a live budget row are fetched. It reads
     * client, chassis, tipo, moneda, jComboChapa (mapped to venc_liquidado), the load-date range,
     * the entrega range and the last-payment range; stock, budget state, cédula verde and the
     * state radios are not read.
     */
    private void busCuotaCanceladoCombo1() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Selects every budget total and state column so each row can be checked in Java;
            // DISTINCT ON and the ORDER BY below pick one row per account as in busCuota.
            String sql = "SELECT DISTINCT ON (venc_nro) vcta_fechaultpago, venc_inientrega, prc_montointerdiccion, prc_cantidadinterdiccion, prc_totalinterdiccion, prc_totalverificacion, prc_montotasajudicial, prc_totaltasajudicial, prc_totalinscripcion,  prc_totaltasafija, prc_interesbancario, prc_montotasajudicialprenda, prc_totaljudicialprenda, prc_totalroggio, prc_totalescribano, prc_totalwilmar, prc_totalotrosurgimiento, prc_cantidadcedula, prc_totalcantidadcedula, prc_total, prc_usuario, prc_pc, prc_deposito, prc_fecha, prc_estadointerdiccion, prc_estadoverificacion, prc_estadotasajudicial, prc_estadoinscripcion, prc_estadotasafija, prc_estadointeresbancario, prc_estadojudicialprenda, prc_estadoroggio, prc_estadoescribano, prc_estadowilmar, prc_estadootrosurgimiento, prc_estadocantidadcedula , "
                    + "venc_tipo as tipo, venc_nro as codigo, "
                    + "venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , "
                    + "venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, "
                    + "venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, "
                    + "( CASE WHEN venc_moneda=1 THEN 'GUARANIES'"
                    + " WHEN venc_moneda=2 THEN 'DOLARES'"
                    + " WHEN venc_moneda=3 THEN 'REALES'"
                    + " WHEN venc_moneda=4 THEN 'PESOS'"
                    + " WHEN venc_moneda=5 THEN 'EUROS' END ) "
                    + " as moneda "
                    + " FROM ventacre, clientes , presupuestochapa, vencuota "
                    + "WHERE vcta_nrocredito = venc_nro and prc_borrado = 0 AND prc_chasis = venc_chasis AND   cli_cedula=venc_cliente AND venc_chapa = 1  AND venc_borrado = 0";

            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }

            // Fixed for this variant, whatever the state radios show.
            sql = sql + " AND venc_cancelado = 1 ";

            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }


            // Here the chapa combo tests venc_liquidado: index 1 requires a positive value, index
            // 2 zero.
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_liquidado > 0";
                } else {
                    sql = sql + " and venc_liquidado = 0";
                }
            }

            // The load-date range applies whenever both choosers hold a date; chkFechaCarga is not
            // consulted. initComponents gives neither chooser a date, so the filter is off until
            // dates are picked.
            if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }
            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            sql = sql + " ORDER BY venc_nro, nullif(trim(vcta_fechaultpago), '') IS NULL, vcta_numcuota DESC ";

            System.out.println(sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            int cant = 0;
            String[] datos;
            liss = new ArrayList<String[]>();
            while (DB.resultset.next()) {
                // Set when at least one budget item has a positive total and state 0. getDouble
                // and getInt return 0 for SQL NULL, so a missing item counts as total 0 and never
                // sets the flag. A verification total of 200000 with state 0 includes the account;
                // if every positive item has state 1 the account is skipped and counted nowhere.
                boolean estadogeneral = false;
                double totalinterdiccion = DB.resultset.getDouble("prc_totalinterdiccion");
                double totalverificacion = DB.resultset.getDouble("prc_totalverificacion");
                double totaltasajudicial = DB.resultset.getDouble("prc_totaltasajudicial");
                double totalinscripcion = DB.resultset.getDouble("prc_totalinscripcion");
                double totaltasafija = DB.resultset.getDouble("prc_totaltasafija");
                double totalinteresbancario = DB.resultset.getDouble("prc_interesbancario");
                double totaljudicialprenda = DB.resultset.getDouble("prc_totaljudicialprenda");
                double totalroggio = DB.resultset.getDouble("prc_totalroggio");
                double totalescribano = DB.resultset.getDouble("prc_totalescribano");
                double totalwilmar = DB.resultset.getDouble("prc_totalwilmar");
                double totalotrosurgimiento = DB.resultset.getDouble("prc_totalotrosurgimiento");
                double totalcantidadcedula = DB.resultset.getDouble("prc_totalcantidadcedula");

                int estadointerdiccion = DB.resultset.getInt("prc_estadointerdiccion");
                int estadoverificacion = DB.resultset.getInt("prc_estadoverificacion");
                int estadotasajudicial = DB.resultset.getInt("prc_estadotasajudicial");
                int estadoinscripcion = DB.resultset.getInt("prc_estadoinscripcion");
                int estadotasafija = DB.resultset.getInt("prc_estadotasafija");
                int estadointeresbancario = DB.resultset.getInt("prc_estadointeresbancario");
                int estadojudicialprenda = DB.resultset.getInt("prc_estadojudicialprenda");
                int estadoroggio = DB.resultset.getInt("prc_estadoroggio");
                int estadoescribano = DB.resultset.getInt("prc_estadoescribano");
                int estadowilmar = DB.resultset.getInt("prc_estadowilmar");
                int estadootrosurgimiento = DB.resultset.getInt("prc_estadootrosurgimiento");
                int estadocantidadcedula = DB.resultset.getInt("prc_estadocantidadcedula");
                if (totalinterdiccion > 0 && estadointerdiccion == 0) {
                    estadogeneral = true;
                }

                if (totalverificacion > 0 && estadoverificacion == 0) {
                    estadogeneral = true;
                }
                if (totaltasajudicial > 0 && estadotasajudicial == 0) {
                    estadogeneral = true;
                }
                if (totalinscripcion > 0 && estadoinscripcion == 0) {
                    estadogeneral = true;
                }
                if (totaltasafija > 0 && estadotasafija == 0) {
                    estadogeneral = true;
                }
                if (totalinteresbancario > 0 && estadointeresbancario == 0) {
                    estadogeneral = true;
                }
                if (totaljudicialprenda > 0 && estadojudicialprenda == 0) {
                    estadogeneral = true;
                }
                if (totalroggio > 0 && estadoroggio == 0) {
                    estadogeneral = true;
                }
                if (totalescribano > 0 && estadoescribano == 0) {
                    estadogeneral = true;
                }
                if (totalwilmar > 0 && estadowilmar == 0) {
                    estadogeneral = true;
                }
                if (totalotrosurgimiento > 0 && estadootrosurgimiento == 0) {
                    estadogeneral = true;
                }
                if (totalcantidadcedula > 0 && estadocantidadcedula == 0) {
                    estadogeneral = true;
                }

                // Only flagged accounts reach the table, the count, the totals and liss. The
                // entrega totals are not recomputed here, so txtEntrega and txtEntregaUs keep what
                // the previous search showed.
                if (estadogeneral) {
                    cant++;
                    int codigo = DB.resultset.getInt("codigo");
                    String chasis = DB.resultset.getString("chasis");
                    String cliente = DB.resultset.getString("cliente");
                    String tipo = DB.resultset.getString("tipo");
                    double montoventa = DB.resultset.getDouble("montoventa");
                    double saldo = DB.resultset.getDouble("saldo");
                    String fecha = DB.resultset.getString("fecha");
                    String moneda = DB.resultset.getString("moneda");
                    double total = DB.resultset.getDouble("total");
                    double gasto = DB.resultset.getDouble("gasto");
                    double entregaini = DB.resultset.getDouble("venc_inientrega");
                    String vcta_fechaultpago = DB.resultset.getString("vcta_fechaultpago");
                    // ENTREGA INICIAL comes from venc_inientrega here, while busCuota shows total
                    // - saldo; the dollar expense is not passed through ut.aCambioCompra in this
                    // variant.
                    datos = new String[]{codigo + "", chasis, cliente, tipo, ut.cambDecimal(montoventa), ut.cambDecimal(saldo), fecha, moneda, ut.cambDecimal(total), ut.cambDecimal(gasto), ut.cambDecimal(total - gasto), ut.cambDecimal(entregaini), vcta_fechaultpago};
                    modelo.addRow(datos);
                    System.out.println("prc_chasis='" + chasis + "' OR ");
                    if (moneda.trim().equals("GUARANIES")) {
                        opeguarani += total;
                        gastoguarani += gasto;
                        deudaguarani += saldo;
                    }
                    if (moneda.trim().equals("DOLARES")) {
                        opedolar += total;
                        gastodolar += gasto;
                        deudadolar += saldo;
                    }
                    liss.add(datos);
                }
            }
            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));
            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Cancelled accounts whose chassis has no live presupuestochapa row. The query has no budget
     * join; every fetched row is copied into liss, then each chassis is checked with saberSiTiene
     * and only 'NO REGISTRADO' rows are counted, totalled and shown. It reads client, tipo,
     * chassis, the state radios, moneda, the chapa and cédula verde combos and the three ranges
     * under their check boxes.
     */
    private void busCuotaCanceladoCombo2() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        lisscom2 = new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql = "SELECT DISTINCT ON (venc_nro) vcta_fechaultpago, venc_inientrega, venc_tipo as tipo, venc_nro as codigo, "
                    + "venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , "
                    + "venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, "
                    + "venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, "
                    + "( CASE WHEN venc_moneda=1 THEN 'GUARANIES'"
                    + " WHEN venc_moneda=2 THEN 'DOLARES'"
                    + " WHEN venc_moneda=3 THEN 'REALES'"
                    + " WHEN venc_moneda=4 THEN 'PESOS'"
                    + " WHEN venc_moneda=5 THEN 'EUROS' END ) "
                    + " as moneda "
                    + " FROM ventacre, clientes, vencuota "
                    + " WHERE cli_cedula=venc_cliente AND vcta_nrocredito = venc_nro AND venc_chapa = 1  AND venc_borrado = 0";

            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }

            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }
            if (rbActivo.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 ";
            }
            if (rbCancelado.isSelected()) {
                sql = sql + " AND venc_cancelado = 1 ";
            }
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }

            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadochapa = 0";
                } else {
                    sql = sql + " and venc_entregadochapa = 1";
                }
            }
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadocedulaverde = 0";
                } else {
                    sql = sql + " and venc_entregadocedulaverde = 1";
                }
            }
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }
            sql = sql + " ORDER BY venc_nro, nullif(trim(vcta_fechaultpago), '') IS NULL, vcta_numcuota DESC ";
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            int cant = 0;
            liss = new ArrayList<String[]>();
            String[] datos;

            // All rows are copied out before any saberSiTiene call, because that method runs its
            // own query through DB and reads the same DB.resultset field that this loop walks.
            while (DB.resultset.next()) {
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                double total = DB.resultset.getDouble("total");
                double gasto = DB.resultset.getDouble("gasto");
                double entregaini = DB.resultset.getDouble("venc_inientrega");
                String pago = DB.resultset.getString("vcta_fechaultpago");

                datos = new String[]{codigo + "", chasis, cliente, tipo, ut.cambDecimal(montoventa), ut.cambDecimal(saldo), fecha, moneda, ut.cambDecimal(total), ut.cambDecimal(gasto), ut.cambDecimal(total - gasto), ut.cambDecimal(entregaini), pago};
                liss.add(datos);
            }
            // Totals are rebuilt from the row strings with ut.cambNumero, and each fetched account
            // costs one more query through saberSiTiene. The dollar expense is not passed through
            // ut.aCambioCompra here.
            for (int i = 0; i < liss.size(); i++) {
                datos = liss.get(i);
                String regi = saberSiTiene(datos[1]);
                // An exception inside saberSiTiene returns an empty string, so that account is
                // treated like a registered one and left out.
                if (regi.trim().equals("NO REGISTRADO")) {
                    cant++;
                    if (datos[7].trim().equals("GUARANIES")) {
                        opeguarani += ut.cambNumero(datos[8]);
                        gastoguarani += ut.cambNumero(datos[9]);
                        deudaguarani += ut.cambNumero(datos[5]);
                    }
                    if (datos[7].trim().equals("DOLARES")) {
                        opedolar += ut.cambNumero(datos[8]);
                        gastodolar += ut.cambNumero(datos[9]);
                        deudadolar += ut.cambNumero(datos[5]);
                    }
                    modelo.addRow(datos);
                }
            }

            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));
            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reports whether any undeleted presupuestochapa row has exactly this chassis: 'REGISTRADO',
     * 'NO REGISTRADO', or an empty string when the query throws. Matching is exact, unlike the
     * ilike chassis filter of the searches. String.valueOf turns a null chassis into the text null
     * before quotes are doubled.
     */
    private String saberSiTiene(String dato) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT prc_id FROM presupuestochapa WHERE prc_chasis = '" + String.valueOf(dato).replace("'", "''") + "' AND prc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = "REGISTRADO";
            } else {
                volver = "NO REGISTRADO";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds a per-client collection sheet from unpaid installments of live, uncancelled accounts:
     * for each client a divider row, a header row with name, phones and address, then one row per
     * installment, with the credit number on the first installment of each credit. It fills
     * lisCobrador, liscobrar and lisExtracto alongside liss and sums remaining amounts into total
     * and totaldolar.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        String[] datCob, datCobrar, datExt;
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Left joins keep installments whose client or zone row is missing, but the WHERE
            // conditions on ventacre columns drop installments without an account. vcta_ultimo
            // values that are NULL or the text 'null' come back as 'SIN PAGO'.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo, "
                    + " vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda, "
                    + " vcta_numcuota, cli_apelli, cli_nombre, "
                    + " cli_direc, cli_tel, cli_dircobro,cli_cedula, "
                    + " cli_zona, zon_descri "
                    + " from vencuota as a"
                    + " left join clientes on cli_cedula=vcta_cliente"
                    + " left join ventacre on vcta_nrocredito=venc_nro"
                    + " left join zona on cli_zona=zon_cod "
                    + " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0";

            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + (jComboBoxMoneda.getSelectedIndex());
            }

            // Last-paid range from the hidden choosers, applied only when both hold a date;
            // vcta_ultimo != 'null' is added as well.
            if (chkUltimoPago.isSelected()) {
                if (txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
                }
            }
            // Under CANCELADOS only installments due between a fixed start date and the value of
            // ut.fechaActual() are kept.
            if (rbCancelado.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }

            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // cmbZona items are 'code - description', so the part before ' - ' is the zone code:
            // '3 - NORTE' adds cli_zona = 3.
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
            // The grouping below compares each row's cedula with the previous row's, so it depends
            // on this ORDER BY keeping a client's rows together, ordered by credit and then
            // installment.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            int numop = 0;
            String cedula = "";
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }

                if (!(DB.resultset.getString("zon_descri") == null) && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }
                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                // Remaining installment amount is vcta_totcuota - vcta_entrega; it is kept as
                // totalcuot while totalpagar is reset to the full installment. An installment of
                // 500000 with 200000 paid shows 500000 in the amount column and 300000 in the last
                // column.
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                int dias = 0;
                // Operation type 7 skips the day counts, leaving them at 0. Otherwise days are
                // kept only when ut.comparaFecha returns a positive value; dias uses the
                // last-payment date and diasatrazoreal the due date, and only diasatrazoreal is
                // displayed.
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                }
                int diasatrazoreal = 0;
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                // A new cedula starts a block: divider, client header, first credit row with the
                // currency note from saberMoneda, and one entry in each of lisCobrador, liscobrar
                // and lisExtracto.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                    cantclientes++;
                    String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    if (!(DB.resultset.getString("cli_nombre") == null) && !(DB.resultset.getString("cli_apelli") == null)) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                    }
                    // The header row puts name and cedula in column 0, phones in 1, address in 2
                    // and vcta_ultimo, or 'SIN PAGO', in 5.
                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), ""};
                    modelo.addRow(datclientes);
                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    String[] pricuota = {"N°. CREDITO - " + (String.valueOf(DB.resultset.getInt("vcta_nrocredito")) + saberMoneda(DB.resultset.getInt("venc_moneda"))), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                    cantventa++;
                    modelo.addRow(pricuota);

                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                    numop = DB.resultset.getInt("vcta_nrocredito");
                    datCob = new String[]{numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), (ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2())), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    datCobrar = new String[]{cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), (ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2())), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);
                    datExt = new String[]{numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), (ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2())), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisExtracto.add(datExt);
                } else {
                    // Same client, new credit: a credit row without the currency note and another
                    // lisExtracto entry. Same credit: an installment row whose first column is
                    // blank.
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                        String[] pricuota = {"N°. CREDITO - " + (String.valueOf(DB.resultset.getInt("vcta_nrocredito"))), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        cantventa++;
                        datExt = new String[]{numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), (ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2())), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisExtracto.add(datExt);
                    } else {
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                    }
                }
                // liss gets one line per installment regardless of grouping, with the client
                // details joined by '   -   '.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);

                // Codes 1 and 2 feed total and totaldolar; other currencies are not summed.
                if (moneda == 1) {
                    total += totalcuot;
                } else {
                    if (moneda == 2) {
                        totaldolar += totalcuot;
                    }
                }
            }
            // Counts client blocks, not installments or credits.
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs after success and after a caught error alike.
            DB.desconecta();
        }
    }

    /**
     * InterfaceSeguridad entry point: stores the user number used by the updates and child
     * dialogs, and loads the matching UsuarioVO into usu. The login flag and the UsuarioVO
     * argument are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        usu = DAOUsuario.buscaUsuaxcod(usuario);
    }

    /**
     * Shared shortcut handler for key listeners: F3 clicks btnVercli, which fires nothing while
     * that button is disabled with chkCliente unchecked, and F11 clicks SALIR to dispose the
     * dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Reloads cmbZona from DAOZona.listar as 'code - trimmed description' items. With a positive
     * cod the matching zone is selected, or index 0 when none matches; otherwise the combo keeps
     * its first added item selected.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }

        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Recounts overdue unpaid installments per client and writes the count into
     * clientes.cli_cantcuotasatrasadas. An installment counts when its due date, parsed from
     * dd/MM/yyyy text, is before the ut.fechaActual() value and vcta_pagado = 0. Updates are
     * batched on a connection from Conexion and match cedulas trimmed and upper-cased. Clients
     * with no overdue installment are absent from the grouping, so their stored count is left as
     * it was.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            // The query's statement and result set are closed before executeBatch; the batch
            // already holds one update per counted client.
            ps.close();
            rs.close();
            upd.executeBatch();
            upd.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

    /**
     * Runs actualizaAtrazosClientes on a new thread while the FormCargando dialog is shown; the
     * worker disposes that dialog when the update ends, and show is called last.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }

    /**
     * Currency note for the first credit row of a client in ver: codes 1, 2 and 3 get their own
     * labels, and any other code, including 0, 4 and 5, gets the euro label.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }
}
