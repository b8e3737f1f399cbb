/*
 * Lists confirmed, undeleted equipment sales that carry a seller commission, lets the user tick
 * rows, and settles the ticked pending commissions as paid. buscar is the single refresh path: it
 * builds a SQL query from the vendor, company, currency, sale type, state, date and optional
 * client cédula filters, then refills the shared static table model and the per-currency count,
 * sale and commission totals. Ticking column 12 drives actualizarTotal, which fills the
 * amount-to-pay fields. PAGAR runs guardarpago, which in one transaction marks matching sales
 * liquidated, books one expense per currency and then searches again. Static members let other
 * dialogs preselect a vendor and start a search, so initComponents must already have run on an
 * instance before they are used.
 */
package formularios.Equpamientos;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOInteres;

import Model.ClienteVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.Impresiones;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.RenderMoroso;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jdbc.CadConexion;
import jdbc.DB;

public class FormLiquidacionEquipamientos extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    public static int actualizar = 0;

    /**
     * Entry point for other dialogs. It rebuilds the vendor combo with the employee whose code
     * equals codigo selected, then clicks BUSCAR so the table reloads with that vendor filter. It
     * works only on the static cmbVendedor and jButtonBuscar, so a dialog must have been
     * constructed first; before that both are null.
     */
    public static void pasarID(int codigo) {
        cargarVendedor(codigo);
        jButtonBuscar.doClick();
    }

    /**
     * The order matters: initComponents creates every component, and tabPopular, cargarVendedor
     * and addItemDeposito all use those components. Instance field initializers, including the
     * DAOInteres query, run before this body.
     */
    public FormLiquidacionEquipamientos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Replaces the designer's four-column placeholder model with the shared static modelo.
        // Every column index used elsewhere in this class refers to modelo's layout.
        tabPopular();
        // The client filter starts off. The cédula field stays disabled and chkCliente unticked
        // until the user ticks EMPRESA.
        txtCodCliente.setEnabled(false);
        chkCliente.setSelected(false);
        // Passing 0 lists every employee and leaves the blank first entry selected, so buscar
        // applies no vendor filter. Changing the combo's contents can change its selection, and
        // that fires cmbVendedorActionPerformed and so a search.
        cargarVendedor(0);
        // Replaces the designer's fixed company list with deposit rows from the database. Like the
        // vendor combo, the selection change this causes can fire comboEmpresaActionPerformed and
        // run a search.
        addItemDeposito();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // These two date choosers start hidden and are shown only while chkUltimoPago is ticked.
        // buscar never reads their dates; only their Enter key handlers call it.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtCliNombre = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimirListado = new javax.swing.JButton();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jComboBoxMoneda1 = new javax.swing.JComboBox<>();
        btnReimprimirNota = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        txtCantidadDolar = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtComisionDolar = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        txtCantidadGuaranies = new javax.swing.JLabel();
        txtVentaGuaranies = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtComisionGuaranies = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        cmbTIPO = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        btnPagar = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtMontodolar = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jComboBoxEstado = new javax.swing.JComboBox<>();
        cmbVendedor = new javax.swing.JComboBox<>();
        comboEmpresa = new javax.swing.JComboBox<>();
        btnvendedor = new javax.swing.JButton();
        txtComiGerente = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();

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

        txtCliNombre.setText("jTextField1");

        // DISPOSE_ON_CLOSE releases the dialog, but the static modelo keeps its rows until the
        // next buscar clears them.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model only. tabPopular swaps in modelo right after construction.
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
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // These resizable flags apply to the placeholder columns. Once setModel installs modelo,
        // JTable rebuilds its columns from the new model, so the flags do not carry over.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 133, 1090, 340));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Icons are loaded from the classpath. A missing image resource yields a null URL, and the
        // ImageIcon constructor then throws, which stops the dialog from being built.
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 560, 140, -1));

        // The field stays non-editable even after chkCliente enables it. Its text therefore comes
        // from code: the fixed cédula set by chkCliente, "0" when that box is cleared, or
        // buscaCliente.
        txtCodCliente.setEditable(false);
        txtCodCliente.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 67, 170, -1));

        chkCliente.setBackground(new java.awt.Color(255, 255, 255));
        chkCliente.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        chkCliente.setText("EMPRESA");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, -1));

        jButtonBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 50, 128, 45));

        jLabel28.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - LIQUIDACION EQUIPAMIENTOS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 9, 1260, -1));

        btnImprimirListado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnImprimirListado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png"))); // NOI18N
        btnImprimirListado.setText("IMP. LISTA");
        btnImprimirListado.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnImprimirListado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirListadoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimirListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 560, 153, -1));

        // Defaults to today. formWindowOpened later moves it back to the first day of the current
        // month.
        txtDesdeFecha.setDate(new Date());
        txtDesdeFecha.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 66, 110, -1));

        // Enter in the hidden "from" chooser moves focus to the hidden "to" chooser and searches.
        // Every key, Enter included, also goes through botonGen, so F11 closes the dialog.
        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(){
                public void keyPressed (KeyEvent e){
                    if ( e.getKeyChar()=='\n' ){
                        txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                        buscar();
                    }
                    botonGen(e);
                }
            }
        );

        txtHastaFecha.setDate(new Date());
        txtHastaFecha.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(839, 66, 120, -1));

        // Enter in the hidden "to" chooser searches. As in the "from" chooser, every key then
        // passes through botonGen.
        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter(){
                public void keyPressed (KeyEvent e){
                    if ( e.getKeyChar()=='\n' ){
                        buscar();
                    }
                    botonGen(e);
                }
            }
        );

        jComboBoxMoneda1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // The selected index is used directly as vec_moneda in buscar: GUARANI (index 1) filters
        // vec_moneda = 1 and DOLAR (index 2) filters vec_moneda = 2. These values match the CASE
        // that splits totals into the guaraní and dollar columns.
        jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANI", "DOLAR" }));
        jComboBoxMoneda1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxMoneda1ItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBoxMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(592, 68, 118, -1));

        btnReimprimirNota.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnReimprimirNota.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btnReimprimirNota.setText("REIMPRIMIR");
        btnReimprimirNota.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnReimprimirNota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReimprimirNotaActionPerformed(evt);
            }
        });
        jPanel1.add(btnReimprimirNota, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 560, 140, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "DOLARES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadDolar.setBackground(new java.awt.Color(102, 255, 204));
        txtCantidadDolar.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidadDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 120, 19));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel1.setText("TOT. COMISION");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, 170, 10));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel2.setText("CANTIDAD");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        txtVentaDolar.setBackground(new java.awt.Color(102, 255, 204));
        txtVentaDolar.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtVentaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaDolar.setOpaque(true);
        jPanel2.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 36, 160, 19));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel4.setText("TOT. VENTA");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 160, 10));

        txtComisionDolar.setBackground(new java.awt.Color(102, 255, 204));
        txtComisionDolar.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtComisionDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtComisionDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtComisionDolar.setOpaque(true);
        jPanel2.add(txtComisionDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 36, 170, 19));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(62, 488, 500, 60));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Roboto", 0, 11))); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new java.awt.Color(102, 255, 204));
        txtCantidadGuaranies.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidadGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 120, 19));

        txtVentaGuaranies.setBackground(new java.awt.Color(102, 255, 204));
        txtVentaGuaranies.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtVentaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 36, 180, 19));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 170, 10));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        jLabel11.setText("TOT. COMISION");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 20, 140, 10));

        txtComisionGuaranies.setBackground(new java.awt.Color(102, 255, 204));
        txtComisionGuaranies.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        txtComisionGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtComisionGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtComisionGuaranies.setOpaque(true);
        jPanel4.add(txtComisionGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 36, 190, 19));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(572, 488, 530, 60));

        jLabel17.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(153, 0, 0));
        jLabel17.setText("jLabel17");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 483, 48, 60));
        // Overwrites the placeholder text with a two-line HTML hint. Double-clicking a row opens
        // the sale detail.
        jLabel17.setText("<html><p>Doble click</p><p>para ver detalle</p></html>");

        cmbTIPO.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // In buscar, index 1 (CONTADO) becomes vec_tipo = 0 and index 2 (CREDITO) becomes vec_tipo
        // = 1, matching the SQL CASE that labels the TIPO VENTA column.
        cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "CONTADO", "CREDITO"}));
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
        jPanel1.add(cmbTIPO, new org.netbeans.lib.awtextra.AbsoluteConstraints(964, 66, 130, -1));

        txtMonto.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Disabled but drawn in black, so it shows amounts without accepting input. Only
        // actualizarTotal and buscar write to it.
        txtMonto.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtMonto.setEnabled(false);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 120, 128, 30));

        jLabel18.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel18.setText("MONTO A PAGAR GS");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 100, 118, -1));

        btnPagar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnPagar.setText("PAGAR");
        btnPagar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPagarActionPerformed(evt);
            }
        });
        jPanel1.add(btnPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 240, 130, 40));

        jLabel20.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel20.setText("VENDEDOR");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(192, 44, 230, 16));

        jLabel21.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel21.setText("MONEDA");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(592, 46, 118, -1));

        jLabel22.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel22.setText("DESDE");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 46, 99, -1));

        jLabel23.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel23.setText("HASTA");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(844, 46, 90, -1));

        jLabel24.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel24.setText("TIPO DE VENTA");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(962, 46, 110, -1));

        txtMontodolar.setEditable(false);
        txtMontodolar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtMontodolar.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMontodolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 190, 130, 29));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setText("MONTO A PAGAR USD");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 170, 130, -1));

        jLabel25.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel25.setText("ESTADO");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(468, 46, 118, -1));

        jComboBoxEstado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Index 1 (PENDIENTE) is preselected, so the first search lists only unpaid commissions.
        // The blank fourth entry takes buscar's else branch and filters exactly like LIQUIDADO.
        // This combo's item listener is empty, so changing it does not search by itself.
        jComboBoxEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "PENDIENTE", "LIQUIDADO", " " }));
        jComboBoxEstado.setSelectedIndex(1);
        jComboBoxEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxEstadoItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBoxEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(468, 68, 118, -1));

        cmbVendedor.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder item. cargarVendedor replaces it with a blank entry plus "code - name"
        // entries for each employee.
        cmbVendedor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{" " }));
        cmbVendedor.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbVendedorItemStateChanged(evt);
            }
        });
        cmbVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVendedorActionPerformed(evt);
            }
        });
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(193, 67, 230, -1));

        comboEmpresa.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Designer list only. addItemDeposito replaces all of these entries in the constructor.
        comboEmpresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "ALFA IMPORTADORA", "BETA MOTORES", "ALFA RUTA"}));
        comboEmpresa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEmpresaActionPerformed(evt);
            }
        });
        jPanel1.add(comboEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 240, -1));

        btnvendedor.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnvendedor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnvendedor.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnvendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnvendedorActionPerformed(evt);
            }
        });
        jPanel1.add(btnvendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 68, 30, 20));

        txtComiGerente.setEditable(false);
        txtComiGerente.setBackground(new java.awt.Color(102, 255, 204));
        txtComiGerente.setFont(new java.awt.Font("Roboto", 1, 13)); // NOI18N
        txtComiGerente.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtComiGerente.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(txtComiGerente, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 440, 130, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setText("COMISION GERENTE GS");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 420, 130, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(153, 0, 0));
        jLabel6.setText("F3 - CAMBIAR COMISION");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 570, 180, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1262, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        setSize(new java.awt.Dimension(1278, 635));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs once when the dialog first becomes visible. The date is reset first so the initial
     * search covers the month to date; the user check comes after that search.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        //la fecha desde arranca en el primer dia del mes actual
        String[] fec = ut.fechaActual().toString().trim().split("/");
        String fech = "01/" + fec[1] + "/" + fec[2];
        txtDesdeFecha.setDate(ut.stringData(fech));

        buscar();
        // usuario is 0 unless Login was called before the window opened, so a Login call after
        // opening leaves the PAGAR button untouched.
        verificarusuario();

    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * On Enter, empty text or "0" clears the client; otherwise the client is looked up by cédula
     * and the search runs only if a client is found.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Only an empty field or a trimmed value of exactly "0" clears the client. A value
            // such as "00" goes to the database lookup, although buscar treats any all-zero text
            // as having no client filter.
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup is by cédula, not by client code. A returned code greater than 0
                // means a client was found; otherwise the name is cleared and no search runs.
                clientes = DAOCliente.buscarClienteReducido(clientes);
                ////capturamos el apellido y el nombr
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()
                            + ", " + clientes.getNombre().trim().toUpperCase());
                    buscar();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Ticking loads a fixed cédula. It is the same literal confirmarPago compares against, so the
     * listed rows and the rows that can be paid belong to the same client. Unticking restores "0",
     * which buscar's "0*" test treats as no client filter. doClick runs buscar synchronously on
     * the event thread.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected() == true) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("3174238");
            txtCodCliente.requestFocus();
            jButtonBuscar.doClick();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            jButtonBuscar.doClick();
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Maps a currency name to a code from 0 to 4. An unknown name yields 0, the same as GUARANIES,
     * and a null argument throws on equals. In this numbering guaraníes are 0, unlike the
     * vec_moneda values 1 and 2 that buscar tests.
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

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Acts only on a double click with rows present. Column 0 holds the operation number as a
        // String, because buscar stores nrodeoperacion + "", so the cast succeeds.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            // Any failure is caught and ignored, so nothing opens. This includes having no
            // selected row, where getSelectedRow returns -1 and getValueAt throws. The detail
            // dialog is modal, so show() blocks until it closes.
            try {
                Integer idVenta = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0)); //numero de la venta
                FormDetalleVentaEquipamientos dialog = new FormDetalleVentaEquipamientos(this, true);
                dialog.buscar(idVenta);
                dialog.show();
            } catch (Exception e) {

            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Recomputes the amount to pay from the table. A row counts only if its column-12 box is
     * ticked and its ESTADO (column 11) is PENDIENTE; it then adds its COMISION GS (column 8) and
     * COMISION DOLAR (column 9). Example: ticked pending rows of 100000 and 50000 plus a ticked
     * LIQUIDADO row of 30000 give 150000.
     */
    public void actualizarTotal() {
        Integer filaSeleccionada = tabla.getSelectedRow();
        // Total a pagar
        double  totalcomisiongs = 0;
        double totalcomisiondolar = 0;
        // Recorre todas las filas de la tabla
        if (filaSeleccionada > -1) {
            int cantidad = 0;
            for (int s = 0; s < tabla.getRowCount(); s++) {
                // The cast cannot meet null. buscar adds every row with false in column 12, and
                // only Boolean values are written there afterwards.
                boolean estado = (Boolean) tabla.getValueAt(s, 12);
                if (estado) {

                    if (tabla.getValueAt(s, 11).toString().trim().equals("PENDIENTE")) {
                        totalcomisiongs += ut.cambNumero(tabla.getValueAt(s, 8).toString());
                        totalcomisiondolar += ut.cambNumero(tabla.getValueAt(s, 9).toString());
                        cantidad++;
                       
                    }
                }
            }
        }
        txtMonto.setText(ut.cambDecimal(totalcomisiongs));
        txtMontodolar.setText(ut.cambDecimal(totalcomisiondolar));
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered

    }//GEN-LAST:event_tablaMouseEntered

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased

    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void btnImprimirListadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirListadoActionPerformed
        // Exports the table's current rows to PDF, using the heading label's text as the title.
        ut.exportarTablaAPDF(tabla, this, jLabel28.getText());
    }//GEN-LAST:event_btnImprimirListadoActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Only toggles the visibility of the two hidden date choosers. buscar's date filter reads
     * txtDesdeFecha and txtHastaFecha only.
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

    private void btnReimprimirNotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReimprimirNotaActionPerformed
        // Nothing happens without a selected row. After the user confirms, the operation number in
        // column 0 is parsed and passed to the equipment receipt printer.
        Integer filaSelec = tabla.getSelectedRow();
        if (filaSelec > -1) {
            DialogoAviso ds = new DialogoAviso(this, true, "Desea reimprimir nota de venta!!!");
            ds.show();
            if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
                Integer codigo = Integer.parseInt(tabla.getValueAt(filaSelec, 0).toString().trim());
               new Impresiones().imprimirReciboEquipamientos(codigo);
         
            }
        }
    }//GEN-LAST:event_btnReimprimirNotaActionPerformed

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

    /**
     * Item listeners receive a DESELECTED and a SELECTED event for each change, so picking another
     * currency runs buscar twice.
     */
    private void jComboBoxMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBoxMoneda1ItemStateChanged
        buscar();
    }//GEN-LAST:event_jComboBoxMoneda1ItemStateChanged

    /**
     * As with the currency combo, each sale-type change fires two item events and so two searches.
     */
    private void cmbTIPOItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTIPOItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbTIPOItemStateChanged

    /**
     * Ticking a checkbox starts and stops the column-12 cell editor, and JTable reports that as a
     * property change. This handler is how a tick reaches the totals. Other property changes also
     * recompute them, which has no effect beyond redrawing the fields.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        actualizarTotal();
    }//GEN-LAST:event_tablaPropertyChange

    /**
     * F1 unticks every row and F2 ticks every row. Both loops end by recomputing the totals.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // The loops write straight into the model. actualizarTotal runs afterwards, and it
            // still needs a selected row to show non-zero totals.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 12);
            }
            actualizarTotal();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(true, i, 12);
            }
            actualizarTotal();
        }
       // F3 edits the commission of the selected row. It needs an actual selection; a non-empty
       // table alone does not guarantee one, and getValueAt(-1, …) throws.
       if (evt.getKeyCode() == KeyEvent.VK_F3) {
           
           if(modelo.getRowCount()>0){
               
               String venta = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
               String vendedor = tabla.getValueAt(tabla.getSelectedRow(), 7).toString();
               // Column 7 is "code - name" as built in buscar, so element 0 is the employee code
               // passed to the repair dialog.
               String []vendedores = vendedor.split(" - ");
               
               String guarani = tabla.getValueAt(tabla.getSelectedRow(), 8).toString();
               String dolar   = tabla.getValueAt(tabla.getSelectedRow(), 9).toString();
               
               ut.cambNumero(guarani);
               double us = ut.cambNumero(dolar);
               RepararComisionEquipamientos dialog = new RepararComisionEquipamientos(this, true);
             
               // A positive dollar commission sends currency "1" with the dollar text; otherwise
               // currency "0" is sent with the guaraní text. In this call "1" marks dollars, not
               // the vec_moneda numbering.
               if(us>0){
                   //moneda 1
                   RepararComisionEquipamientos.pasar(venta, vendedores[0], "1", dolar);
               }else{
                   //moneda 0
                   RepararComisionEquipamientos.pasar(venta, vendedores[0], "0", guarani);

               }
               
                dialog.setLocationRelativeTo(null);
                dialog.show();
                // The repair dialog is modal, so this search runs only after it closes and reloads
                // the edited commission.
                jButtonBuscar.doClick();
               
           }
       }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnPagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPagarActionPerformed
      
        // PAGAR does nothing, and shows no message, unless the EMPRESA client filter is ticked.
        if(chkCliente.isSelected()){
             guardarpago();
           
        }
        
    }//GEN-LAST:event_btnPagarActionPerformed
  /**
   * Pays only with a vendor chosen (index > 0) and some amount greater than zero. With both
   * amounts at zero it returns silently. The posted totals are recomputed from the table in
   * confirmarPago, not taken from these fields.
   */
  private void guardarpago(){
       double monto = ut.cambNumero(txtMonto.getText());
        double montodolar = ut.cambNumero(txtMontodolar.getText());
        if(cmbVendedor.getSelectedIndex()>0){
             
                    if (monto > 0 || montodolar>0) {
                        try {
                            // All updates and expense inserts share one connection with autocommit
                            // off. Any exception rolls back the whole batch, including the
                            // liquidated flags already set.
                            CadConexion.conectar();
                            CadConexion.autocommit(false);
                            confirmarPago(CadConexion.getConn());
                            CadConexion.commit();
                            JOptionPane.showMessageDialog(this, "REGISTRO EXITOSO!");
                        } catch (Exception ex) {
                            CadConexion.rollback();
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
                        } finally {
                            // The connection is closed and the table reloaded whether the payment
                            // succeeded or failed. The reload clears every tick and resets the pay
                            // fields.
                            CadConexion.close();
                            buscar();
                        }
                    }
        }else{
            JOptionPane.showMessageDialog(this, "SELECCIONE UN VENDEDOR!");   
        }
            
  }
    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
       
    }//GEN-LAST:event_formWindowClosed

    private void jComboBoxEstadoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBoxEstadoItemStateChanged
    }//GEN-LAST:event_jComboBoxEstadoItemStateChanged

    private void cmbVendedorItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbVendedorItemStateChanged
    }//GEN-LAST:event_cmbVendedorItemStateChanged

    private void btnvendedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnvendedorActionPerformed
           // Opens the vendor search dialog modally with no parent frame. Control returns here
           // only after it closes.
           FormBuscadorVendedor dialog = new FormBuscadorVendedor(null, true);
            dialog.show();
    }//GEN-LAST:event_btnvendedorActionPerformed

    /**
     * Fires on every selection change, including those caused by cargarVendedor's removeAllItems,
     * addItem and setSelectedIndex. Rebuilding the combo can therefore trigger several searches.
     */
    private void cmbVendedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbVendedorActionPerformed
        jButtonBuscar.doClick();
    }//GEN-LAST:event_cmbVendedorActionPerformed

    /**
     * Also fires when addItemDeposito refills the combo, so the constructor can trigger searches
     * through here.
     */
    private void comboEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboEmpresaActionPerformed
       jButtonBuscar.doClick();
    }//GEN-LAST:event_comboEmpresaActionPerformed

    /**
     * Standalone launcher. Closing the window ends the JVM, and the constructor still needs the
     * database for the interest lookup, employee list and deposit list.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormLiquidacionEquipamientos dialog = new FormLiquidacionEquipamientos(null, true);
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
    private javax.swing.JButton btnImprimirListado;
    private javax.swing.JButton btnPagar;
    private javax.swing.JButton btnReimprimirNota;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnvendedor;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkUltimoPago;
    /**
     * These components are static, yet each constructor assigns them again in initComponents.
     * Static callers such as pasarID and cargarVendedor therefore act on the most recently built
     * dialog.
     */
    public static javax.swing.JComboBox cmbTIPO;
    public static javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox comboEmpresa;
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxEstado;
    private javax.swing.JComboBox<String> jComboBoxMoneda1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidadDolar;
    private javax.swing.JLabel txtCantidadGuaranies;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtComiGerente;
    private javax.swing.JLabel txtComisionDolar;
    private javax.swing.JLabel txtComisionGuaranies;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMontodolar;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaGuaranies;
    // End of variables declaration//GEN-END:variables

    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Filled by buscar with one 12-element row per sale, holding the same values as the table but
     * without the checkbox column.
     */
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Instance field initializer. It queries the database before the constructor body, and before
     * initComponents, for every new dialog.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Set only through Login. It is compared in verificarusuario and stored as the user on each
     * expense confirmarPago records.
     */
    private int usuario = 0;
    private UsuarioVO usu;

    /**
     * Static and shared by every instance. Rows persist after the dialog closes until the next
     * buscar clears them. Column layout relied on elsewhere: 0 operation number, 2 "cédula -
     * client", 7 "code - vendor", 8 and 9 commissions, 11 state, 12 tick box.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(
            new Object[][]{},
            new String[]{"NRO DE OPERACION", "FECHA", "CLIENTE", "CHASIS", "DETALLE", "GUARANIES", "DOLARES", "VENDEDOR", "COMISION GS", "COMISION DOLAR", "TIPO VENTA", "ESTADO", "SELECCIONAR"}) {
        Class[] types = new Class[]{
            String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class
        };

        // Declaring Boolean for column 12 makes JTable use its checkbox renderer and editor there.
        // All other columns are plain strings.
        public Class getColumnClass(int columnIndex) {
            return this.types[columnIndex];

        }

        // Only the tick column can be edited; every other value comes from buscar.
        public boolean isCellEditable(int row, int column) {
            if (column == 12) {
                return true;
            } else {
                return false;
            }
        }
    };

    private void tabPopular() {
        tabla.setModel(modelo);
        // RenderGenerico is registered for Object. JTable looks up renderers by the column class
        // first, so the Boolean column keeps its checkbox renderer.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
    }

    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();

    }

    private void buscar() {
        // Rows are removed from the end, so each removal leaves the remaining indices valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            // The base query keeps only sales that are not deleted, are confirmed and have a
            // positive commission. It joins client and employee by the commission employee, not by
            // the sale's own employee column. The CASE expressions put vec_total and
            // vec_comisionmonto into the guaraní columns when vec_moneda is 1 and into the dollar
            // columns when it is 2; any other value yields 0 in both.
            String sql = "SELECT vec_codigo AS nrodeoperacion, vec_fecha as fecha,  trim(cli_cedula) || ' - ' || trim(cli_nombre) || '' || trim(cli_apelli) as cliente, trim(emp_nombre) || ' ' || trim(emp_apelli) as nombrefuncionario, vec_chasis as chasis,  vec_chasisdetalle as detalle, case when vec_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo, case \n"
                    + "  when vec_comisionliquidado = 0 then 'PENDIENTE' "
                    + " when vec_comisionliquidado = 1 then 'LIQUIDADO' "
                    + " end as estado,vec_montogerente gerente,vec_comisionempleado, case when vec_moneda = 1 then vec_total else 0 end as guaranies, case when vec_moneda = 2 then vec_total else 0 end as dolares, case when vec_moneda = 1 then vec_comisionmonto else 0 end as comisionguaranies, case when vec_moneda = 2 then vec_comisionmonto else 0 end as comisiondolares, vec_factura as factura, vec_empleado as empleado  FROM venta_equipamientos_cab, clientes, empleado  "
                    + " WHERE cli_cod = vec_cliente and emp_nro = vec_comisionempleado and vec_borrado = 0 and vec_confirmado=1 and vec_comisionmonto >0";

            if (comboEmpresa.getSelectedIndex() > 0) {
                sql += " and empleado.emp_empresa="+((DepositoVO)comboEmpresa.getSelectedItem()).getCodigo();
            }
            
            // The cédula filter needs the box ticked and text that is not all zeros. The pattern
            // "0*" matches "", "0" and "000", so all of these mean every client.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {

                sql = sql.concat(" and  cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (jComboBoxMoneda1.getSelectedIndex() > 0) {
                sql = sql + " and vec_moneda = " + jComboBoxMoneda1.getSelectedIndex();
            }

            if (cmbVendedor.getSelectedIndex() > 0) {
                // Entries read "code - name", so element 0 is the employee code. The blank index-0
                // entry is skipped by the guard above.
                String[] cod = cmbVendedor.getSelectedItem().toString().split(" - ");
                sql = sql + " and vec_comisionempleado = " + Integer.parseInt(cod[0]);

            }

            if (cmbTIPO.getSelectedIndex() > 0) {
                if (cmbTIPO.getSelectedIndex() == 1) {
                    sql = sql + " and vec_tipo = 0";
                } else {
                    sql = sql + " and vec_tipo = 1";

                }

            }

            if (jComboBoxEstado.getSelectedIndex() > 0) {
                if (jComboBoxEstado.getSelectedIndex() == 1) {
                    sql = sql + " and vec_comisionliquidado = 0";
                } else {
                    sql = sql + " and vec_comisionliquidado = 1";
                }

            }

            // vec_fecha is stored as text and converted with to_date. BETWEEN includes both the
            // start and the end day.
            if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(vec_fecha,'dd/MM/yyyy')  between to_date('"
                        + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
                        + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())
                        + "','dd/mm/yyyy'))");
            }

            sql = sql + "order by vec_codigo";
            System.out.println("sql===" + sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double opedolar = 0;
            double compraguarani = 0;
            double compradolar = 0;
            double montogerentes = 0;
            int cantguarani = 0;
            int cantdolar = 0;
            // Per-search accumulators. Counts are of rows whose guaraní or dollar total is
            // positive; for example, two guaraní sales and one dollar sale give 2 and 1.
            liss = new ArrayList<>();
            double montogerente = 0;
            while (DB.resultset.next()) {
                int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
                String fecha = DB.resultset.getString("fecha");
                String cliente = DB.resultset.getString("cliente");
                String chasis = DB.resultset.getString("chasis");
                String detalle = DB.resultset.getString("detalle");

                double guaranies = DB.resultset.getDouble("guaranies");
                double dolares = DB.resultset.getDouble("dolares");

                montogerente = DB.resultset.getDouble("gerente");
    
                if (guaranies > 0) {
                    cantguarani++;
                }

                if (dolares > 0) {
                    cantdolar++;
                }

                String empleado = DB.resultset.getString("vec_comisionempleado") + " - " + DB.resultset.getString("nombrefuncionario");
 
                double guaraniesc = DB.resultset.getDouble("comisionguaranies");
                double dolaresc = DB.resultset.getDouble("comisiondolares");
                
                String tipo  = DB.resultset.getString("tipo");
                String estado  = DB.resultset.getString("estado");
               
                // The manager amount is summed over every listed row, whatever its state or tick,
                // and shown in COMISION GERENTE GS.
                montogerentes += montogerente;

                String[] datos = {
                    nrodeoperacion + "", fecha, cliente, chasis, detalle,
                    ut.cambDecimal(guaranies), ut.cambDecimal(dolares),
                    empleado, ut.cambDecimal(guaraniesc), ut.cambDecimal(dolaresc), tipo, estado};
                
                Object[] datos2 = {nrodeoperacion + "", fecha, cliente, chasis, detalle,
                    ut.cambDecimal(guaranies), ut.cambDecimal(dolares),
                    empleado,ut.cambDecimal(guaraniesc), ut.cambDecimal(dolaresc), tipo, estado,false};
                
                // Every row enters with its tick at false, which is why the pay fields are reset
                // to "0,00" after the loop.
                modelo.addRow(datos2);
                
                opeguarani += guaranies;
                opedolar += dolares;
                compraguarani += guaraniesc;
                compradolar += dolaresc;
                liss.add(datos);

            }
            txtCantidadDolar.setText(cantdolar + "");
            txtVentaDolar.setText(ut.cambDecimal(opedolar));
            txtCantidadGuaranies.setText(cantguarani + "");
            txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
            txtComisionDolar.setText(ut.cambDecimal(compradolar));
            txtComisionGuaranies.setText(ut.cambDecimal(compraguarani));
            
            // The pay fields are reset because no row is ticked after a reload.
            txtMonto.setText("0,00");
            txtMontodolar.setText("0,00");
            txtComiGerente.setText(ut.cambDecimal(montogerentes));
            
        } catch (Exception e) {
            // On any failure the stack trace is printed. The table may keep rows already added,
            // and the total labels stay as they were.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu=usua;
        usuario = usuari;
    }

 

    /**
     * Shared key handler for the hidden date choosers. F11 clicks SALIR, which disposes the
     * dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Returns pro_moneda for the product whose pro_codori equals text, or 0 when no product
     * matches or the query fails. A null text is concatenated as the word null inside the quotes,
     * so it searches for that literal code.
     */
    public static int monedavehi(String text) {
        int volver = 0;
        try {
            DB.conecta();
            // se duplican las comillas simples para que el texto no rompa la consulta
            String sql = "SELECT pro_moneda FROM productos where pro_codori = '" + (text == null ? null : text.replace("'", "''")) + "'";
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
    * Flags one sale's commission as liquidated on the caller's connection. It does not commit;
    * guardarpago owns the commit or rollback.
    */
   private void pagar(Connection con, int venta) throws Exception{
        String sql = "UPDATE venta_equipamientos_cab SET vec_comisionliquidado=1 WHERE vec_codigo=?";
        System.out.println("SQL"+sql);
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, venta);
        ps.executeUpdate();
        ps.close();     
    }
  
   /**
    * Settles commissions row by row: a row is paid only if it is ticked, PENDIENTE, and its client
    * cédula (before " - " in column 2) equals the same fixed literal chkCliente loads. Other
    * ticked rows are skipped silently. Element 1 of the vendor entry, the name, goes into the
    * expense reason. guardarpago requires a vendor, and choosing one re-runs buscar with that
    * filter, so the listed rows are that vendor's sales.
    */
   private void confirmarPago(Connection con) throws Exception{
       double montos_gs  = 0;
       double  montos_us = 0;
       String[] cod = cmbVendedor.getSelectedItem().toString().split(" - ");
       String vendedor = cod[1];
       String nro_venta = "";
       int nro = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
             boolean estado = (Boolean) tabla.getValueAt(s, 12);
              System.out.println("estado->"+estado);
            if (estado ) {
                    if(tabla.getValueAt(s, 11).toString().trim().equals("PENDIENTE")){
                        String[] cliente = tabla.getValueAt(s, 2).toString().split(" - ");
                        Integer id = Integer.parseInt(tabla.getValueAt(s, 0).toString());
                        System.out.println("--->"+cliente[0].toString().trim());
                        if(cliente[0].toString().trim().equals("3174238")){
                            System.out.println("--->"+cliente[0].toString().trim());
                            double montogs = ut.cambNumero(tabla.getValueAt(s, 8).toString()); 
                            double montous = ut.cambNumero(tabla.getValueAt(s, 9).toString()); 
                                montos_gs +=montogs;
                                montos_us +=montous;
                                pagar(con, id);
                                nro  = id;
                                // The list starts with a leading comma. Paying sales 15 and 18
                                // gives ",15,18" in the expense reason.
                                nro_venta = nro_venta + "," + nro; 

                        }

                }
            }
        }
        System.out.println("COMISION GS"+montos_gs); 
        System.out.println("COMISION USD"+montos_us);
        // One expense per currency with a positive total. Its code is the last expense code plus
        // one, read on the same connection and transaction. Currency 1 here is guaraníes and 2 is
        // dollars, matching vec_moneda.
        if(montos_gs>0){
            GastoVO gasto = new GastoVO();
            gasto.setCodigo(DAOGasto.ultimoCod(con)+1);
            gasto.setCaja(ut.nombrePC());
           gasto.setFecha(ut.fechaActual());
            gasto.setMonto(montos_gs);
            gasto.setMoneda(1);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo("LIQUIDACION DE COMISION A  "+vendedor+" DE EQUIPAMIENTOS POR VENTA NRO. " + nro_venta);

            gasto.setG_deposito(1);
            int t_gasto = 11;
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(montos_gs); 
            gasto.setIngresarencaja(1);
            DAOGasto.alta(con, gasto);
        }
         // The dollar expense repeats the guaraní one with currency 2. It reads ultimoCod again,
         // so it takes the next number after the guaraní expense inserted just before.
         if (montos_us>0) {
             
            GastoVO gasto = new GastoVO();
            gasto.setCodigo(DAOGasto.ultimoCod(con)+1);
            gasto.setCaja(ut.nombrePC());
           gasto.setFecha(ut.fechaActual());
            gasto.setMonto(montos_us);
            gasto.setMoneda(2);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo("LIQUIDACION DE COMISION A " +vendedor+" DE EQUIPAMIENTOS POR VENTA NRO. " + nro_venta);
            gasto.setG_deposito(1);
            int t_gasto = 11;
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(montos_us); 
            gasto.setIngresarencaja(1);
            DAOGasto.alta(con, gasto);
            
        }
      
    }
     /**
      * Rebuilds the vendor combo with a blank first entry followed by "code - name surname" for
      * each employee. A positive cod selects the matching employee at i + 1 to allow for the
      * blank: code 7 found at list position 2 is selected at index 3. If no employee matches,
      * index 0 is kept and no vendor filter applies.
      */
     public static  void cargarVendedor(int cod) {
        
        cmbVendedor.removeAllItems();
        cmbVendedor.addItem(" ");
        EmpleadoVO ciudad = new EmpleadoVO();

        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int i, index = 0;
            for (i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
             
                cmbVendedor.addItem(v.getCodigo()+" - "+v.getNombre().trim()+" "+v.getApellido().trim());
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i + 1;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                 cmbVendedor.addItem(v.getCodigo()+" - "+v.getNombre().trim()+" "+v.getApellido().trim());
            }
        }
    }
     
    /**
     * The first entry is a String and the others are DepositoVO objects displayed through their
     * toString. buscar uses a deposit's code as empleado.emp_empresa.
     */
    private void addItemDeposito() {
        comboEmpresa.removeAllItems();
        comboEmpresa.addItem(" TODOS");
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select  *  from deposito where dep_borrado=0 order by dep_nro asc");
        for (DepositoVO deposito : lista) {
            comboEmpresa.addItem(deposito);
        }
    }
    
    /**
     * For one fixed user id the PAGAR button is disabled. Any other id keeps it enabled, including
     * the default 0 left when Login was never called.
     */
    private void verificarusuario(){ 
        if(usuario == 66){
            btnPagar.setEnabled(false);
        }
    }
}
