/*
 * Modal Swing dialog with two report tabs over maintenance and vehicle-sale records. Each tab is
 * filled by a hand-built SQL query run through the static DB helper, which every query method
 * opens with DB.conecta and releases with DB.desconecta. The first tab (busCuota) groups
 * non-deleted ventaaceite_cab rows by client cédula and currency and keeps groups with more than
 * one record in the chosen range. calculoTabla then sums the visible rows per currency into the
 * DOLARES and GUARANIES panels, and recomputes whenever the sorter or filter changes. The second
 * tab (busCuota2) lists confirmed sales whose ven_mantenimientoinicial is 0, with their latest
 * linked maintenance and remaining warranty time. Both tabs pick clients through
 * DlgBuscadorCiente, which calls back buscaCliente; the informe field, set just before the picker
 * opens, decides which tab's cédula field receives the result.
 */
package CalvoFen;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentaaceite_cab;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;
import Model.VentacredVO;

import Util.FormCargando;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

/**
 * Implements InterfaceClientes so the client picker can return a cédula through buscaCliente, and
 * InterfaceSeguridad so the caller can hand over the logged-in user through Login.
 */
public class FormInfromeMantenimiento extends JDialog implements InterfaceClientes,InterfaceSeguridad {
    /**
     * Recreated as an empty set at the start of every busCuota run; that run prints its size on
     * the console when it finishes.
     */
    private HashSet<Integer> listaClientes;
    /**
     * Chooses which tab receives a cédula from the client picker. btnVercliActionPerformed sets 0
     * (first tab, txtCodCliente) and btnVercli1ActionPerformed sets 1 (second tab,
     * txtCodCliente1), each just before the picker opens. buscaCliente reads it when the picker
     * calls back.
     */
    private int informe=0;
    /**
     * Row store for tabla on the first tab; tabPopular gives it ten columns and busCuota empties
     * and refills it.
     */
    private TableModel modelo = new TableModel();
    /**
     * Row store for tabla1 on the second tab; tabPopular2 gives it fourteen columns and busCuota2
     * empties and refills it.
     */
    private TableModel modelo2 = new TableModel();

    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    /**
     * Static, so one list is shared by every instance of the dialog; busCuota2 replaces it with a
     * new empty list at the start of each run.
     */
    public static List<String[]> listado = new ArrayList<String[]>();
    private RenderMoroso mor = new RenderMoroso();
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total = 0;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Loaded by DAOInteres.buscaInt once per dialog as a field initializer, so the lookup happens
     * during construction, before the constructor body runs.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * usuario and usu hold whatever Login last received; until Login is called they keep their
     * defaults of 0 and null.
     */
    private int usuario = 0;
    /**
     * Reset to empty by inicializar, which the constructor calls.
     */
    private String motivoExo = "";
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Creates new form FormInfromeMantenimiento
     */
    public FormInfromeMantenimiento(Frame parent, boolean modal) {
        // Construction order matters: initComponents creates every widget the later calls touch,
        // and tabPopular and tabPopular2 install the row models before any query writes to them.
        // The client filter is switched off before busCuota runs. That first busCuota uses today's
        // date in both date choosers, since initComponents sets them to new Date().
        // formWindowOpened then moves the start date to the first of the month and queries again.
        super(parent, modal);
        
        initComponents();
        // tabPopular must come before busCuota, because busCuota clears and fills modelo.
        // calculoTabla also reads columns 4 to 6 of tabla, which exist only once tabPopular has
        // set the ten headers.
        tabPopular();
        tabPopular2();
        // The cédula field and its picker button stay disabled until chkCliente is ticked; with
        // the box unticked, busCuota ignores the field.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        inicializar();
        busCuota();
    }

    /**
     * Builds both tabs. The first holds tabla, the client, currency and date filters, and the two
     * summary panels; the second holds tabla1 with its client, date, currency and vehicle-state
     * filters. Every listener registered here only forwards to one of the private handler methods
     * further down.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgCuotas = new ButtonGroup();
        txtDias1 = new JTextField();
        jLabel32 = new JLabel();
        chkUltimoPago = new JCheckBox();
        // txtDesdeBloqueado and txtHastaBloqueado are hidden right after layout and only shown
        // again by chkUltimoPagoActionPerformed; their Enter handlers rerun busCuota.
        txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jPanel6 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        btnSalir = new JButton();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        chkCliente = new JCheckBox();
        jButtonBuscar = new JButton();
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jPanel2 = new JPanel();
        txtCantidadDolar = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtCompraDolar = new JLabel();
        jLabel5 = new JLabel();
        txtGananciaDolar = new JLabel();
        jPanel3 = new JPanel();
        lbCantclientes5 = new JLabel();
        lbCantclientes6 = new JLabel();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        lbCantclientes7 = new JLabel();
        jLabel8 = new JLabel();
        lbCantclientes8 = new JLabel();
        txtVentaDolar = new JLabel();
        jPanel4 = new JPanel();
        txtCantidadGuaranies = new JLabel();
        txtVentaGuaranies = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        txtCompraGuaranies = new JLabel();
        jLabel12 = new JLabel();
        txtGananciaGuaranies = new JLabel();
        jPanel5 = new JPanel();
        lbCantclientes13 = new JLabel();
        lbCantclientes14 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        lbCantclientes15 = new JLabel();
        jLabel16 = new JLabel();
        lbCantclientes16 = new JLabel();
        jComboBoxMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        btnPDF = new JButton();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tabla1 = new JTable();
        chkCliente1 = new JCheckBox();
        txtCodCliente1 = new JTextFieldHint(new JTextField(), "vacio", "C\u00e9dula");
        btnVercli1 = new JButton();
        txtCliNombre1 = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
        chkFechaCarga = new JCheckBox();
        txtDesdeFecha1 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnGuardar = new JButton();
        chkEstado = new JCheckBox();
        cmbUbicacion1 = new JComboBox<>();
        jLabel35 = new JLabel();
        comboMoneda = new JComboBox<>();
        txtHastaFecha2 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnSalir1 = new JButton();
        jLabel22 = new JLabel();
        txtcantidad = new JTextField();
        btnPDF1 = new JButton();

        txtDias1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Closing the dialog only disposes it; main adds its own listener so a standalone run also
        // exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires when the dialog is first shown; formWindowOpened uses it to set the
        // month-start dates and refresh the first tab.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jTabbedPane1.setBackground(new Color(255, 255, 255));
        jTabbedPane1.setPreferredSize(new Dimension(1100, 574));
        jTabbedPane1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTabbedPane1MouseClicked(evt);
            }
        });

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setOpaque(false);

        tabla.setFont(new Font("Roboto", Font.PLAIN, 12));
        // Placeholder four-column model; tabPopular replaces it with modelo during construction.
        tabla.setModel(new DefaultTableModel(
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
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        btnSalir.setFont(new Font("Arial", Font.PLAIN, 12));
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        txtCodCliente.setFont(new Font("Roboto", Font.PLAIN, 11));
        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        // "0" is the no-client value. busCuota ignores a cédula that is empty or made only of
        // zeros, and both chkClienteActionPerformed and txtCodClienteKeyPressed reset the field to
        // it.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        btnVercli.setFont(new Font("Roboto", Font.PLAIN, 10));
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

        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Roboto", Font.PLAIN, 11));

        chkCliente.setBackground(new Color(204, 204, 204));
        chkCliente.setFont(new Font("Roboto", Font.BOLD, 11));
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        jButtonBuscar.setFont(new Font("Roboto", Font.BOLD, 12));
        jButtonBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png")));
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        // Both first-tab dates start as today; formWindowOpened later moves txtDesdeFecha to the
        // first of the month.
        txtDesdeFecha.setDate(new Date());
        txtDesdeFecha.setFont(new Font("Roboto", Font.PLAIN, 11));

        txtHastaFecha.setDate(new Date());
        txtHastaFecha.setFont(new Font("Roboto", Font.PLAIN, 11));

        // The DOLARES panel's cantidad, venta, compra and ganancia value labels are written by
        // calculoTabla from the dollar rows of tabla.
        jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "DOLARES"));
        jPanel2.setLayout(new AbsoluteLayout());

        txtCantidadDolar.setBackground(new Color(204, 204, 204));
        txtCantidadDolar.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtCantidadDolar.setHorizontalAlignment(JLabel.CENTER);
        txtCantidadDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new AbsoluteConstraints(10, 36, 60, 19));

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel1.setText("TOT. VENTA");
        jPanel2.add(jLabel1, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel2.setText("CANTIDAD");
        jPanel2.add(jLabel2, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel3.setText("TOT. COMPRA");
        jPanel2.add(jLabel3, new AbsoluteConstraints(220, 20, 130, 10));

        txtCompraDolar.setBackground(new Color(204, 204, 204));
        txtCompraDolar.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtCompraDolar.setHorizontalAlignment(JLabel.CENTER);
        txtCompraDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCompraDolar.setOpaque(true);
        jPanel2.add(txtCompraDolar, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel5.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel5.setText("TOT. GANANCIA");
        jPanel2.add(jLabel5, new AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaDolar.setBackground(new Color(204, 204, 204));
        txtGananciaDolar.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtGananciaDolar.setHorizontalAlignment(JLabel.CENTER);
        txtGananciaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtGananciaDolar.setOpaque(true);
        jPanel2.add(txtGananciaDolar, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel3.setLayout(new AbsoluteLayout());

        lbCantclientes5.setBackground(new Color(204, 204, 204));
        lbCantclientes5.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes5.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes5.setOpaque(true);
        jPanel3.add(lbCantclientes5, new AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes6.setBackground(new Color(204, 204, 204));
        lbCantclientes6.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes6.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes6.setOpaque(true);
        jPanel3.add(lbCantclientes6, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel4.setText("TOT. VENTA");
        jPanel3.add(jLabel4, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel6.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel6.setText("CANTIDAD");
        jPanel3.add(jLabel6, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel7.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel7.setText("TOT. COMPRA");
        jPanel3.add(jLabel7, new AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes7.setBackground(new Color(204, 204, 204));
        lbCantclientes7.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes7.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes7.setOpaque(true);
        jPanel3.add(lbCantclientes7, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel8.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel8.setText("TOT. GANANCIA");
        jPanel3.add(jLabel8, new AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes8.setBackground(new Color(204, 204, 204));
        lbCantclientes8.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes8.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes8.setOpaque(true);
        jPanel3.add(lbCantclientes8, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel2.add(jPanel3, new AbsoluteConstraints(20, 420, 500, 60));

        txtVentaDolar.setBackground(new Color(204, 204, 204));
        txtVentaDolar.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtVentaDolar.setHorizontalAlignment(JLabel.CENTER);
        txtVentaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtVentaDolar.setOpaque(true);
        jPanel2.add(txtVentaDolar, new AbsoluteConstraints(80, 36, 130, 19));

        // The four value labels of this GUARANIES panel (txtCantidadGuaranies, txtVentaGuaranies,
        // txtCompraGuaranies, txtGananciaGuaranies) are the ones calculoTabla fills from guaraní
        // rows.
        jPanel4.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel4.setLayout(new AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new Color(204, 204, 204));
        txtCantidadGuaranies.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtCantidadGuaranies.setHorizontalAlignment(JLabel.CENTER);
        txtCantidadGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new AbsoluteConstraints(10, 36, 60, 19));

        txtVentaGuaranies.setBackground(new Color(204, 204, 204));
        txtVentaGuaranies.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtVentaGuaranies.setHorizontalAlignment(JLabel.CENTER);
        txtVentaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel9.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel10.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel11.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel11.setText("TOT. COMPRA");
        jPanel4.add(jLabel11, new AbsoluteConstraints(220, 20, 130, 10));

        txtCompraGuaranies.setBackground(new Color(204, 204, 204));
        txtCompraGuaranies.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtCompraGuaranies.setHorizontalAlignment(JLabel.CENTER);
        txtCompraGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCompraGuaranies.setOpaque(true);
        jPanel4.add(txtCompraGuaranies, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel12.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel12.setText("TOT. GANANCIA");
        jPanel4.add(jLabel12, new AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaGuaranies.setBackground(new Color(204, 204, 204));
        txtGananciaGuaranies.setFont(new Font("Tahoma", Font.BOLD, 14));
        txtGananciaGuaranies.setHorizontalAlignment(JLabel.CENTER);
        txtGananciaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtGananciaGuaranies.setOpaque(true);
        jPanel4.add(txtGananciaGuaranies, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel5.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel5.setLayout(new AbsoluteLayout());

        lbCantclientes13.setBackground(new Color(204, 204, 204));
        lbCantclientes13.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes13.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes13.setOpaque(true);
        jPanel5.add(lbCantclientes13, new AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes14.setBackground(new Color(204, 204, 204));
        lbCantclientes14.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes14.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes14.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes14.setOpaque(true);
        jPanel5.add(lbCantclientes14, new AbsoluteConstraints(80, 36, 130, 19));

        jLabel13.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel13.setText("TOT. VENTA");
        jPanel5.add(jLabel13, new AbsoluteConstraints(80, 20, 130, 10));

        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel14.setText("CANTIDAD");
        jPanel5.add(jLabel14, new AbsoluteConstraints(10, 20, 60, 10));

        jLabel15.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel15.setText("TOT. COMPRA");
        jPanel5.add(jLabel15, new AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes15.setBackground(new Color(204, 204, 204));
        lbCantclientes15.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes15.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes15.setOpaque(true);
        jPanel5.add(lbCantclientes15, new AbsoluteConstraints(220, 36, 130, 19));

        jLabel16.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabel16.setText("TOT. GANANCIA");
        jPanel5.add(jLabel16, new AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes16.setBackground(new Color(204, 204, 204));
        lbCantclientes16.setFont(new Font("Tahoma", Font.BOLD, 14));
        lbCantclientes16.setHorizontalAlignment(JLabel.CENTER);
        lbCantclientes16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        lbCantclientes16.setOpaque(true);
        jPanel5.add(lbCantclientes16, new AbsoluteConstraints(360, 36, 130, 19));

        jPanel4.add(jPanel5, new AbsoluteConstraints(20, 420, 500, 60));

        jComboBoxMoneda.setFont(new Font("Roboto", Font.PLAIN, 11));
        jComboBoxMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));

        jLabel17.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel17.setText("NOMBRE Y APELLIDO");

        jLabel18.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel18.setText("HASTA");

        jLabel19.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel19.setText("CEDULA");

        jLabel20.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel20.setText("MONEDA");

        jLabel21.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel21.setText("DESDE");

        btnPDF.setFont(new Font("Arial", Font.PLAIN, 12));
        btnPDF.setIcon(new ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png")));
        btnPDF.setText("PDF");
        btnPDF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPDFActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(btnPDF, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(92, 92, 92))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addGap(74, 74, 74)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(chkCliente)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(29, 29, 29)
                                .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnVercli)
                        .addGap(5, 5, 5)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jComboBoxMoneda, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(19, 19, 19)
                                        .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(19, 19, 19)
                                        .addComponent(jComboBoxMoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(chkCliente, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                    .addGap(5, 5, 5)
                                    .addComponent(txtCodCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnPDF)
                    .addComponent(btnSalir))
                .addContainerGap())
        );

        // Enter in the hidden start chooser moves focus to the end chooser and reruns busCuota.
        // Every key also goes to botonGen, so F3 opens the client picker and F11 closes the
        // dialog.
        txtDesdeBloqueado.setVisible(false);
        ((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });
        // Enter in the hidden end chooser reruns busCuota; every key also passes through botonGen.
        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });

        jTabbedPane1.addTab("CLIENTES CON MAS DE UN MANTENIMIENTO", jPanel1);

        jPanel8.setBackground(new Color(255, 255, 255));

        tabla1.setFont(new Font("Roboto", Font.PLAIN, 12));
        // Placeholder model for tabla1; tabPopular2 swaps in modelo2 during construction.
        tabla1.setModel(new DefaultTableModel(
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
        // tabPopular2 later switches this table to AUTO_RESIZE_OFF, so the widths it sets hold and
        // the fourteen columns scroll sideways.
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla1.setCellSelectionEnabled(true);
        tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                tabla1MouseEntered(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla1);

        chkCliente1.setBackground(new Color(204, 204, 204));
        chkCliente1.setFont(new Font("Roboto", Font.PLAIN, 14));
        chkCliente1.setText("Cliente");
        chkCliente1.setOpaque(false);
        chkCliente1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkCliente1ActionPerformed(evt);
            }
        });

        txtCodCliente1.setFont(new Font("Roboto", Font.PLAIN, 11));
        txtCodCliente1.setHorizontalAlignment(JTextField.LEFT);
        txtCodCliente1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodCliente1FocusGained(evt);
            }
        });
        txtCodCliente1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodCliente1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtCodCliente1KeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodCliente1KeyTyped(evt);
            }
        });

        btnVercli1.setFont(new Font("Roboto", Font.PLAIN, 10));
        btnVercli1.setText("F3 VER");
        btnVercli1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercli1ActionPerformed(evt);
            }
        });
        btnVercli1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercli1KeyPressed(evt);
            }
        });

        txtCliNombre1.setEditable(false);
        txtCliNombre1.setFont(new Font("Roboto", Font.PLAIN, 11));
        txtCliNombre1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCliNombre1ActionPerformed(evt);
            }
        });

        chkFechaCarga.setBackground(new Color(204, 204, 204));
        chkFechaCarga.setFont(new Font("Roboto", Font.PLAIN, 11));
        // Ticked by default, so busCuota2 applies its date range unless the user unticks this box.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });

        txtDesdeFecha.setDate(new Date());
        // txtDesdeFecha1 gets its starting date from formWindowOpened; busCuota2 skips the date
        // filter while either second-tab chooser has no date.
        txtDesdeFecha1.setFont(new Font("Roboto", Font.PLAIN, 11));

        btnGuardar.setFont(new Font("Roboto", Font.PLAIN, 11));
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));
        btnGuardar.setText("F4 - BUSCAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });

        chkEstado.setFont(new Font("Roboto", Font.PLAIN, 11));
        chkEstado.setText("ESTADO");
        chkEstado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkEstadoActionPerformed(evt);
            }
        });
        chkEstado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                chkEstadoKeyPressed(evt);
            }
        });

        cmbUbicacion1.setFont(new Font("Roboto", Font.PLAIN, 11));
        // When chkEstado is ticked, busCuota2 maps these positions to filters. RECIEN IMPORTADO is
        // ve_recienimportado = 0, USADO is = 1, and RECUPERADO is (= 2 or ve_recuperado = 0), the
        // same rules its estado CASE uses for the labels.
        cmbUbicacion1.setModel(new DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
        cmbUbicacion1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbUbicacion1ActionPerformed(evt);
            }
        });
        cmbUbicacion1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbUbicacion1KeyPressed(evt);
            }
        });

        jLabel35.setFont(new Font("Roboto", Font.BOLD, 11));
        jLabel35.setText("MONEDA:");

        comboMoneda.setFont(new Font("Roboto", Font.PLAIN, 11));
        comboMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        comboMoneda.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });

        txtHastaFecha2.setDate(new Date());
        txtHastaFecha2.setFont(new Font("Roboto", Font.PLAIN, 11));

        btnSalir1.setFont(new Font("Arial", Font.PLAIN, 12));
        btnSalir1.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
        btnSalir1.setText("SALIR");
        btnSalir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });

        jLabel22.setFont(new Font("Roboto", Font.PLAIN, 11));
        jLabel22.setText("CANTIDAD:");

        // Read-only; busCuota2 writes into it the number of rows it loaded.
        txtcantidad.setEditable(false);

        btnPDF1.setFont(new Font("Arial", Font.PLAIN, 12));
        btnPDF1.setIcon(new ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png")));
        btnPDF1.setText("PDF");
        btnPDF1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPDF1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(jPanel8Layout.createSequentialGroup()
                                        .addComponent(chkCliente1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(txtCodCliente1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btnVercli1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addGap(6, 6, 6)
                                        .addComponent(txtCliNombre1, GroupLayout.PREFERRED_SIZE, 565, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel8Layout.createSequentialGroup()
                                        .addComponent(chkFechaCarga, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(txtDesdeFecha1, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(txtHastaFecha2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(39, 39, 39)
                                        .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(comboMoneda, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(chkEstado, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(cmbUbicacion1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(52, 52, 52)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 1087, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtcantidad, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnPDF1, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnSalir1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20))))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtCliNombre1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnVercli1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtCodCliente1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addComponent(chkCliente1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(chkFechaCarga)
                    .addComponent(txtDesdeFecha1, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                    .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(chkEstado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cmbUbicacion1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboMoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtHastaFecha2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSalir1)
                    .addComponent(jLabel22)
                    .addComponent(txtcantidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPDF1))
                .addGap(6, 6, 6))
        );

        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Enter in the first-tab start date only moves focus to the end date; the query itself
            // waits for BUSCAR.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
            }
        });
        // This adds a second key listener to txtHastaBloqueado alongside the one added earlier.
        // Both run on every key press, so Enter calls busCuota, and each key calls botonGen, once
        // from each listener.
        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jTabbedPane1.addTab("CLIENTES SIN MANTENIMIENTO", jPanel7);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1116, Short.MAX_VALUE)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 1106, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 573, Short.MAX_VALUE)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 526, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed dialog size; passing null to setLocationRelativeTo centres it on screen.
        setSize(new Dimension(1132, 612));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Both "desde" dates start at the first day of the current month
        String[] fec = ut.fechaActual().toString().trim().split("/");
        // The code expects fechaActual in dd/MM/yyyy form: after splitting on "/", index 1 is the
        // month and index 2 the year, and the day is replaced with 01.
        String fech = "01/" + fec[1] + "/" + fec[2];
        txtDesdeFecha.setDate(ut.stringData(fech));
        txtDesdeFecha1.setDate(ut.stringData(fech));
        // Only the first tab is refreshed here; the second tab stays empty until F4 - BUSCAR runs
        // busCuota2.
        busCuota();
    }

    /**
     * Binds modelo to tabla with the ten report headers, in the same order busCuota builds each
     * row. calculoTabla relies on MONEDA at index 4, COSTO at 5 and VENTA at 6. Widths are set for
     * the first nine columns, and ULTIMO MANT. keeps the default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = new String[]{"CEDULA", "CLIENTE","TELEFONO","TOT. MANTENIMEINTO","MONEDA","COSTO", "VENTA","GANANCIA", "PRIMER MANT.","ULTIMO MANT."};
        modelo.setDataVector(null, dat);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(260);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(60);
        // RenderGenerico becomes the renderer for every cell whose column class is Object.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    /**
     * Picker callback: it only writes the trimmed cédula into the field chosen by informe and
     * gives that field focus. The name lookup, and on the first tab the refresh, happen when the
     * user then presses Enter in that field.
     */
    @Override
    public void buscaCliente(String codigo) {
         if (informe == 0) {
            txtCodCliente.setText(ut.trim(codigo));
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente1.setText(ut.trim(codigo));
            txtCodCliente1.requestFocus();
        }
    }

   /**
    * Reloads the first tab. It clears modelo, opens the shared DB connection and builds the
    * grouped query from the current filters. It then adds one formatted row per
    * cédula-and-currency group and releases the connection in finally, whether or not the query
    * failed. Afterwards it installs a fresh filter-and-sort setup on tabla and recomputes the
    * summary panels.
    */
   private void busCuota() {
    listaClientes = new HashSet<>();

    // Rows are removed from the last index down, so each removal leaves the indices still to be
    // removed unchanged.
    for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
        modelo.removeRow(i);
    }
 
    DB.conecta();

    try {
        // Each result row is one client and currency: the record count, summed sale and cost,
        // their difference, a label and the first and last dates. The label is GUARANIES for
        // vea_moneda 1 and DOLARES for any other value. vea_fecha is dd/MM/yyyy text, so it is
        // converted to a date before MIN and MAX to get chronological extremes; fecha, the plain
        // text MAX, is used only in ORDER BY. The left join keeps sales whose cédula has no client
        // row, with name and phone coming back null.
        String sql = "SELECT COUNT(vea_codigo) AS mantenimiento, vea_cedula, vea_moneda,    \n" +
"SUM(vea_total) AS total,SUM(vea_compra) AS compra,(SUM(vea_total)-SUM(vea_compra))as ganancia,\n" +
"CASE WHEN vea_moneda = 1 THEN 'GUARANIES' ELSE 'DOLARES' END AS moneda,MAX(vea_fecha) fecha,\n" +
"TO_CHAR(MIN(TO_DATE(vea_fecha, 'DD/MM/YYYY')), 'DD/MM/YYYY') AS primera_fecha,\n" +
"TO_CHAR(MAX(TO_DATE(vea_fecha, 'DD/MM/YYYY')), 'DD/MM/YYYY') AS ultima_fecha,trim(MAX(cli_nombre)) || ' ' || trim(MAX(cli_apelli)) as cliente,trim(MAX(cli_tel))as tel\n" +
"FROM ventaaceite_cab\n" +
"left join clientes on cli_cedula= vea_cedula\n" +
"WHERE vea_borrado = 0";
       
        // The cédula filter applies only when the box is ticked and the field holds something
        // other than zeros. "0", "000" or "" add nothing, while "4512" adds cli_cedula = '4512'.
        // Because it tests the joined clients column, a sale without a client row drops out once
        // this filter is on.
        if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
            sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
        }
        
        if (jComboBoxMoneda.getSelectedIndex() > 0) {
            sql = sql + " and vea_moneda = " + jComboBoxMoneda.getSelectedIndex();
        }

        // The range applies only when both dates are set. BETWEEN includes both end days, and the
        // dates are formatted as dd/MM/yyyy to match the text stored in vea_fecha.
        if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
            sql = sql.concat(" and (to_date(vea_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
        }
        // Grouping is by cédula and currency, and HAVING keeps only groups with at least two
        // records in range. A client with one guaraní record and one dollar record in the range
        // therefore appears in neither group.
        sql = sql + " GROUP BY vea_cedula, vea_moneda\n" +
"HAVING COUNT(vea_codigo) > 1  order by fecha asc";
        // The final SQL is echoed to the console before it runs.
        System.out.println("" + sql);


        DB.executeSQLQuery(sql);

        // Columns are filled in header order, and ganancia is recomputed here as venta minus
        // compra, the same value as the query's own ganancia. Money enters the model as text
        // formatted by cambDecimal, which calculoTabla later parses back with cambNumero.
        while (DB.resultset.next()) {
            String cedula = DB.resultset.getString("vea_cedula");
            String cliente = DB.resultset.getString("cliente");
            String telefono = DB.resultset.getString("tel");
            String mantenimiento = DB.resultset.getString("mantenimiento");
            String moneda = DB.resultset.getString("moneda");
            double compra = DB.resultset.getDouble("compra");
            double venta = DB.resultset.getDouble("total");
            double ganancia = venta - compra;
            String primer_fecha  = DB.resultset.getString("primera_fecha");
            String fecha = DB.resultset.getString("ultima_fecha");

            String[] datos = {cedula, cliente,telefono,mantenimiento,moneda,ut.cambDecimal(compra),ut.cambDecimal(venta),ut.cambDecimal(ganancia),primer_fecha,fecha};
            modelo.addRow(datos);
             
        }
    } catch (Exception e) {
        // On a failure, the rows already added stay in the table and the stack trace goes to the
        // console. finally still releases the connection, and the sorter setup and totals below
        // run either way.
        e.printStackTrace();
    } finally {
        DB.desconecta();
    }
        // Each call re-applies the swingbits column filter support to tabla and builds a new
        // TableRowSorter with Comparador on every column. The listener reruns calculoTabla on each
        // sort or filter change. Because calculoTabla reads through the view, the panels follow
        // the rows currently visible.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for(int i=0; i<tb.getColumnCount(); i++){
            sorter.setComparator(i, new Comparador());
        }     
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged( RowSorterEvent e ) {
                calculoTabla();
            }
        });
        // Setting the new sorter replaces the one installed by the previous run, together with its
        // listener.
        tb.setRowSorter(sorter);
        // Computes the panels straight away for the freshly loaded rows.
        calculoTabla();
        System.out.println("cantidad de clientes: "+listaClientes.size());    
        
    }    
   
    
    /**
     * Receives the logged-in user from the caller through InterfaceSeguridad and stores both the
     * id and the VO; nothing else happens on login.
     */
    @Override
    public void Login(int usuari, boolean login,UsuarioVO usua) {

        usu=usua;
        usuario = usuari;
    }
    
    /**
     * Maps a currency name to a code: GUARANIES 0, DOLARES 1, REALES 2, PESOS 3, EUROS 4. Any
     * other text also gives 0, and a null argument throws NullPointerException at the first
     * equals. This numbering differs from the one saberMoneda decodes, where 1 means guaraníes and
     * 2 dólares.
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
    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
      
    }

    
   

    /**
     * Shows or hides the two Bloqueado date choosers in step with the checkbox.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }

    private void jTabbedPane1MouseClicked(java.awt.event.MouseEvent evt) {
    }

   

    /**
     * Exports tabla1 through utGen.exportarTablaAPDF under the second tab's title.
     */
    private void btnPDF1ActionPerformed(java.awt.event.ActionEvent evt) {
        ut.exportarTablaAPDF(tabla1, this, "CLIENTES SIN MANTENIMIENTO");
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

   
    
    /**
     * Shortcut handler called from the Bloqueado date choosers. F3 clicks btnVercli, opening the
     * first tab's client picker, and F11 clicks btnSalir, closing the dialog. btnVercli stays
     * disabled until chkCliente is ticked, and doClick on a disabled button fires no action.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
     if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
    }
      if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
    }
    }

    /**
     * Changing the second tab's currency reruns busCuota, the first tab's query, whose currency
     * filter is jComboBoxMoneda; tabla1 is not reloaded until F4 - BUSCAR. A selection change
     * delivers both a DESELECTED and a SELECTED event, so busCuota runs twice per change.
     */
    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
       busCuota();
    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    /**
     * Runs the second tab's query.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
     busCuota2();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void txtCliNombre1ActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void btnVercli1KeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    /**
     * Sets informe to 1 so the picker's buscaCliente callback fills txtCodCliente1. The picker is
     * modal, so show blocks until it closes. This local variable shadows the buscacli field.
     */
    private void btnVercli1ActionPerformed(java.awt.event.ActionEvent evt) {
         informe = 1;
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

  
    private void txtCodCliente1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void txtCodCliente1KeyReleased(java.awt.event.KeyEvent evt) {
      
    }

    /**
     * Enter looks up any text other than empty or "0" with DAOCliente.buscarClienteReducido. A
     * codigo above zero counts as found and fills the name as "APELLIDO, NOMBRE"; otherwise the
     * name is cleared and a message shown. Empty or "0" resets the field to "0". No query runs
     * here, and busCuota2 filters by client only when both cédula and name are filled, so a cédula
     * not resolved here is ignored.
     */
    private void txtCodCliente1KeyPressed(java.awt.event.KeyEvent evt) {
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente1.getText().equals("") && !ut.trim(txtCodCliente1.getText()).equals("0")) {
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente1.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre1.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre1.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente1.setText("0");
                txtCliNombre1.setText("");
            }
        }
         // F3 opens the client picker from the keyboard.
         if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli1.doClick();
        }
    }

    /**
     * Selecting everything on focus lets a newly typed cédula replace the old one.
     */
    private void txtCodCliente1FocusGained(java.awt.event.FocusEvent evt) {
               txtCodCliente1.selectAll();
    }

    private void chkCliente1ActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void tabla1MouseEntered(java.awt.event.MouseEvent evt) {
       
    }

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
      
    }

    /**
     * Exports the first tab's tabla to PDF with that tab's title.
     */
    private void btnPDFActionPerformed(java.awt.event.ActionEvent evt) {
       ut.exportarTablaAPDF(tabla, this, "CLIENTES CON MAS DE UN MANTENIMIENTO");
    }

    
   

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }
    
    /**
     * Either way the field goes back to "0", so a cédula from an earlier search does not carry
     * into the next query. Ticking enables the field and picker and focuses the field; unticking
     * also clears the name and disables both.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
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
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Sets informe to 0 so the picker's callback fills txtCodCliente, and keeps the picker in the
     * buscacli field; the modal show blocks until it closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        informe=0;
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Enter resolves the cédula the same way as on the second tab, but a successful lookup also
     * reruns busCuota at once. An unknown cédula shows a message and leaves the table as it was.
     * Empty or "0" resets the field to "0" without querying.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                     busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
         if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Builds a plain-text receipt for one maintenance header and its detail lines, then sends it
     * as raw bytes to the printer whose name matches the control-panel setting. Control panel,
     * exchange rates, parameters, company and client are loaded first. Lines are joined with
     * darEspacio. Any exception except a PrintException is caught by the outer block and only
     * printed.
     */
    private void imprimir(Ventaaceite_cabVO ventaaceite_cab, List<Ventaaceite_detVO> listado) {

        try {

            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            EmpresaVO empresa = DAOEmpresa.buscaEmpresa(ventaaceite_cab.getVea_empresa());

            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(ut.trim(ventaaceite_cab.getVea_cedula()));
            cliente = DAOCliente.buscarClienteReducido(cliente);

            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            // Starts at 0, so a failed order-number lookup still prints "ORDEN: 0"; the dedicated
            // connection is closed in finally either way.
            Integer nroOrden = 0;
            try {
                CadConexion.conectar();
                 nroOrden = DAOVentaaceite_cab.obtenerNroOrden(CadConexion.getConn(), ventaaceite_cab.getVea_codigo());
           } catch (Exception e){
           } finally {
                CadConexion.close();
            }
            imp = imp.concat("ORDEN: " + nroOrden + darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat(empresa.getEmp_empresa().trim().toUpperCase() + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + ventaaceite_cab.getVea_fecha() + darEspacio());
            // The NOMBRE line takes whatever txtCliNombre currently shows, not the client looked
            // up above.
            imp = imp.concat("NOMBRE : " + txtCliNombre.getText() + darEspacio());
            CalculoRuc cr = new CalculoRuc();
            // The digit computed by CalculoRuc is printed after the cédula as "cédula - digit".
            int dv = cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(), 11);
            imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula() + " - " + dv + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            imp = imp.concat("CHASIS : " + ventaaceite_cab.getVea_chasis() + darEspacio());
            imp = imp.concat("DETALLE : " + ventaaceite_cab.getVea_chasisdetalle() + darEspacio());
            // The KILOMETRAJE ACTUAL heading appears only when at least one of the motor, caja or
            // diferencial readings differs from "0". Each reading then prints only if it is
            // non-zero, all on one line; motor is followed by " - " and the others by a space.
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0") || !ventaaceite_cab.getVea_kmactualcaja().trim().equals("0") || !ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("KILOMETRAJE ACTUAL:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")) {
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmactualmotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmactualcaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmactualdiferencial()) + " ";
            }
            imp = imp.concat(darEspacio());
            // The PROXIMO MANTENIMIENTO block follows the same rule using the next-service
            // readings.
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0") || !ventaaceite_cab.getVea_kmproximocaja().trim().equals("0") || !ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("PROXIMO MANTENIMIENTO:" + darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")) {
                imp = imp.concat("MOTOR: " + ventaaceite_cab.getVea_kmproximomotor()) + " - ";
            }
            if (!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")) {
                imp = imp.concat("CAJA: " + ventaaceite_cab.getVea_kmproximocaja()) + " ";
            }
            if (!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")) {
                imp = imp.concat("DIFERENCIAL: " + ventaaceite_cab.getVea_kmproximodiferencial()) + " ";
            }
            imp = imp.concat(darEspacio());

            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            for (int i = 0; i < listado.size(); i++) {

                Ventaaceite_detVO getPro = listado.get(i);

                // Descriptions are wrapped for the ticket width. Up to 24 characters stay on the
                // code line. From 25 to 63 characters, the first 24 go on the code line and the
                // rest on the next line. From 64 characters up, the text splits into 24, 40 and
                // the rest. A 30-character description therefore prints as 24 plus 6. The end
                // index is the trimmed length, so trailing spaces are dropped.
                if (getPro.getVed_detallepro().length() > 24) {
                    if (getPro.getVed_detallepro().length() < 64) {
                        imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro().substring(0, 24) + darEspacio());
                        imp = imp.concat(getPro.getVed_detallepro().substring(24, getPro.getVed_detallepro().trim().length()) + darEspacio());

                    } else {
                        imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro().substring(0, 24) + darEspacio());
                        imp = imp.concat(getPro.getVed_detallepro().substring(24, 64) + darEspacio());
                        imp = imp.concat(getPro.getVed_detallepro().substring(64, getPro.getVed_detallepro().trim().length()) + darEspacio());

                    }
                } else {
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro()) + " - " + getPro.getVed_detallepro() + darEspacio());
                }

                // Each item is followed by a quantity x unit price, total line, all formatted by
                // cambDecimal.
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVed_precio()) + "       " + ut.cambDecimal(getPro.getVed_monto()) + darEspacio());

            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL: " + ut.cambDecimal(ventaaceite_cab.getVea_total()) + " " + ventaaceite_cab.getVea_monedadetalle() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
           imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
             imp = imp.concat(darEspacio());
             imp = imp.concat(" " + darEspacio());

           
            // All print services are listed and their upper-cased names compared with the trimmed
            // pc_implegalRecibo value; if several match, the last one creates the job.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            // The text is encoded with the platform default charset and sent with the AUTOSENSE
            // flavour, leaving format detection to the print service.
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());

                    }
                }
            }
            // With no matching printer, the user sees a message and nothing is printed.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
                // A PrintException here is printed to the console and the method then ends.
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
    

    /**
     * Line terminator used for every ticket line.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * Standalone launcher: creates the dialog with no parent on the event thread and exits the JVM
     * when its window is closed.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormInfromeMantenimiento dialog = new FormInfromeMantenimiento(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify                     
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnPDF;
    private javax.swing.JButton btnPDF1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVercli1;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkCliente1;
    private javax.swing.JCheckBox chkEstado;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JComboBox cmbUbicacion1;
    private javax.swing.JComboBox comboMoneda;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel32;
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
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lbCantclientes13;
    private javax.swing.JLabel lbCantclientes14;
    private javax.swing.JLabel lbCantclientes15;
    private javax.swing.JLabel lbCantclientes16;
    private javax.swing.JLabel lbCantclientes5;
    private javax.swing.JLabel lbCantclientes6;
    private javax.swing.JLabel lbCantclientes7;
    private javax.swing.JLabel lbCantclientes8;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tabla1;
    private javax.swing.JLabel txtCantidadDolar;
    private javax.swing.JLabel txtCantidadGuaranies;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCliNombre1;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodCliente1;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraGuaranies;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtDesdeFecha1;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JLabel txtGananciaDolar;
    private javax.swing.JLabel txtGananciaGuaranies;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha2;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaGuaranies;
    private javax.swing.JTextField txtcantidad;
    // End of variables declaration                   

    private void actualizaAtrazosClientes() {
        // Counts, per client, the vencuota instalments that are unpaid and due before today. It
        // builds one string of UPDATE statements, each setting cli_cantcuotasatrasadas for the
        // client whose trimmed, upper-cased cédula matches. The statements run together through
        // ut.executeSQLB after the connection is closed. Clients with no overdue instalments get
        // no statement, so their stored count stays as it was.
        String sql = "";
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            // Both dates are dd/MM/yyyy text compared as timestamps with a strict less-than, so an
            // instalment due today does not count yet.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                String vctaCliente = rs.getString("vcta_cliente");
                // Single quotes in the cédula are doubled so they stay inside the SQL literal, and
                // each statement ends with ";" so the whole string can be sent at once.
                sql = sql + "update clientes set cli_cantcuotasatrasadas = " + rs.getInt("num") + "  where trim(upper(cli_cedula)) = trim(upper('" + (vctaCliente == null ? null : vctaCliente.replace("'", "''")) + "'));";
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));

            }
            // Statement, result set and connection are closed only on the success path; the catch
            // below does not close them.
            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            // The catch only reports; it does not return, so statements collected before the
            // failure are still executed below.
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
        System.out.println(sql);
        ut.executeSQLB(sql);
    }

    /**
     * Runs actualizaAtrazosClientes on a new thread while the modal FormCargando is shown. show
     * blocks the caller until the worker disposes the form at the end of its run.
     */
    private void ejecActDatos() {
        FormCargando p = new FormCargando(this, true);

        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();

    }


    /**
     * Turns a currency code into a label suffix: 1 guaraníes, 2 dólares, 3 real, and any other
     * value, 0 and 4 included, euro.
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
     * Totals the rows tabla currently shows rather than every row in modelo, because getRowCount
     * and getValueAt go through the view, so a column filter narrows the sums. Column 4 selects
     * the currency, and columns 5 and 6 are cost and sale parsed back from their formatted text;
     * each row counts as one client. Example: two dollar rows with cost 100 and 150 and sale 180
     * and 200 give cantidad 2, venta 380, compra 250, ganancia 130.
     */
    private void calculoTabla(){
        double ventaguarani = 0.0;
        double ventadolar = 0.0;
        double compraguarani = 0.0;
        double compradolar = 0.0;
        int cantguarani = 0;
        int cantdolar = 0;
       for (int i = 0; i < (tabla.getRowCount()); i++){
           
           if(tabla.getValueAt(i,4).equals("DOLARES")){
               compradolar += ut.cambNumero(tabla.getValueAt(i, 5).toString().trim());
               ventadolar += ut.cambNumero(tabla.getValueAt(i, 6).toString().trim());
               cantdolar +=1;
               
           }else if(tabla.getValueAt(i,4).equals("GUARANIES")){
              compraguarani += ut.cambNumero(tabla.getValueAt(i, 5).toString().trim());
               ventaguarani += ut.cambNumero(tabla.getValueAt(i, 6).toString().trim());
              cantguarani +=1;
           }
       }
    
     // Dollar results go to the DOLARES panel and guaraní results to the GUARANIES panel; ganancia
     // is sale minus cost, formatted by cambDecimal.
     txtCantidadDolar.setText(cantdolar+"");
     txtVentaDolar.setText(ut.cambDecimal(ventadolar));
     txtCompraDolar.setText(ut.cambDecimal(compradolar));
     txtGananciaDolar.setText(ut.cambDecimal(ventadolar-compradolar));
     
     txtCantidadGuaranies.setText(cantguarani+"");
     txtVentaGuaranies.setText(ut.cambDecimal(ventaguarani));
     txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
     txtGananciaGuaranies.setText(ut.cambDecimal(ventaguarani-compraguarani));
    }

    /**
     * Resets motivoExo; called once from the constructor.
     */
    private void inicializar() {
        motivoExo = "";
    }
    
   

    /**
     * Binds modelo2 to tabla1 with fourteen headers, in the same order busCuota2 fills each row.
     * Auto-resize is off, so the widths set for the first six columns hold, the rest keep the
     * default, and the table scrolls sideways.
     */
    public void tabPopular2() {
        tabla1.setModel(modelo2);
        String[] dat2 = new String[]{"CODIGO", "CLIENTE", "TIP VENTA", "FECHA", "TELEFONO", "ESTADO", "ULT. MANTENIMIENTO", "GAR.", "GAR. REST.", "CHASIS", "DETALLE", "VENDEDOR", "VEHICULO", "ULT. AGENDA"};
        modelo2.setDataVector(null, dat2);
        tabla1.setRowHeight(20);
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(55);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(275);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(65);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(85);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(70);

        tabla1.getTableHeader().setReorderingAllowed(false);
        
    }
    /**
     * Reloads the second tab. It resets the shared static listado, clears modelo2, opens the DB
     * connection and builds one query from the second-tab filters. It then adds one row per sale
     * and writes the row count into txtcantidad; exceptions are printed to the console.
     */
    public void busCuota2() {
        listado = new ArrayList<String[]>();
        for (int i = (modelo2.getRowCount() - 1); i >= 0; i--) {
            modelo2.removeRow(i);
        }
        try {

            DB.conecta();
            // Returns one row per sale (grouped by ven_nro) for confirmed sales that are not
            // deleted or withdrawn and whose ven_mantenimientoinicial is 0. The estado CASE tests
            // in order, so ve_recienimportado 0 reads RECIEN IMPORTADO even when ve_recuperado is
            // also 0. vea_fecha is the latest linked maintenance date, or "Sin Mantenimiento";
            // garantia is SI once any linked maintenance exists. Because det_borrado = 0 sits in
            // the WHERE, a sale with no ventadet rows is excluded despite the left join.
            String sqln = " SELECT max(case when ve_recienimportado=0 then 'RECIEN IMPORTADO' WHEN ve_recienimportado=1 THEN 'USADO' WHEN (ve_recienimportado=2 or ve_recuperado = 0) THEN 'RECUPERADO' end) as estado, ven_nro,ven_mantenimientoinicial, max(ven_tipo)ven_tipo, max(trim(cli_tel))telefono,max(trim(det_codprod)) as chasis, max(trim(marca.mar_descripcion) || '  '|| trim(modelo.mo_descripcion) || ' A\u00d1O '||  trim(anfabricacion.anfa_descripcion) || ' '|| trim(color.co_descripcion))  as detalle, max(ven_moneda) as moneda," +
"max(trim(cli_cedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli)) as cliente, max(ve_moneda)ve_moneda,\n" +
" max(ven_fecha || ' ' ||  ven_hora) as fecha,max( trim(empleado.emp_nombre) || ' ' || trim(empleado.emp_apelli) || ' - ' || ven_vendedor) as vendedor, COALESCE(to_char(max(to_date(vea_fecha,'dd/MM/yyyy')),'dd/MM/yyyy'),'Sin Mantenimiento') vea_fecha, max(ven_ultimaagenda)ven_ultimaagenda,\n" +
" MAX(case when vea_fecha is null then 'NO' else 'SI' end) garantia,\n" +
" (case when (max(gm_id) is null) then 'NO' else 'SI' end) impreso,\n" +
"COALESCE(AGE((to_date(to_char(min(to_date(vea_fecha,'dd/MM/yyyy')),'dd/MM/yyyy'),'dd/MM/yyyy') + (greatest (max(gm_motormeses), max(gm_cajameses),max(gm_accesoriosmeses))||' month')::interval),to_date('"+ut.fechaActual()+"','dd/MM/yyyy'))::text,'') restante\n" +
" from ventacab \n" +
"left join clientes on trim(cli_cedula)=trim(ven_cliente)\n" +
" left join empleado on ven_vendedor = emp_nro\n" +
" left join presupuesto_venta ON prv_id = ven_nropresupuesto\n" +
" left join ventaaceite_cab on vea_ventacabcod= ven_nro and vea_ventacabcod<>0 and vea_borrado=0\n" +
" left join garantia_mantenimiento on ven_nro=gm_ventacod and gm_borrado=0\n" +
" left join ventadet on ven_nro = det_nro\n" +
" left join productos p1 on trim(p1.pro_codori)=trim(det_codprod)\n" +
" left join vehiculo on trim(det_codprod)=trim(ve_detprod)\n" +
" left join marca on vehiculo.ve_marca = marca.mar_cod \n" +
" left join modelo on vehiculo.ve_modelo = modelo.mo_cod \n" +
" left join anfabricacion on vehiculo.ve_anfabricacion = anfabricacion.anfa_cod \n" +
" left join color on ve_color = color.co_cod\n" +
" WHERE  det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 and ven_desistioya=0 and ven_mantenimientoinicial=0 \n";
            // The client filter needs both cédula and name filled, which happens after
            // txtCodCliente1KeyPressed has resolved the cédula; quotes in it are doubled before it
            // enters the literal.
            if (chkCliente1.isSelected()) {
                if (txtCodCliente1.getText().trim().length() > 0 && txtCliNombre1.getText().trim().length() > 0) {
                    sqln = sqln + " and cli_cedula = '" + txtCodCliente1.getText().trim().replace("'", "''") + "'";
                }
            }
            if (comboMoneda.getSelectedIndex() > 0) {
                sqln = sqln + " and ven_moneda = " + comboMoneda.getSelectedIndex();
            }
            // Before ven_fecha is converted, the condition rules out the texts "NULL", "null" and
            // "SIN PAGO", as well as SQL null, none of which are dates. The range then includes
            // both end days.
            if (chkFechaCarga.isSelected() && txtDesdeFecha1.getDate() != null && txtHastaFecha2.getDate() != null) {
                sqln = sqln.concat(" and (ven_fecha IS DISTINCT FROM 'NULL' and ven_fecha IS DISTINCT FROM 'null' AND ven_fecha IS DISTINCT FROM 'SIN PAGO' AND ven_fecha IS NOT NULL )  AND ( to_date(    ven_fecha,'dd/MM/yyyy'  ) BETWEEN  to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha2.getDate()) + "','dd/mm/yyyy'))");
            }
            
            // With chkEstado ticked, the chosen position filters on the same conditions the estado
            // CASE uses for that label.
            if (chkEstado.isSelected()) {
                if (cmbUbicacion1.getSelectedIndex() == 0) {
                    sqln = sqln.concat(" and ve_recienimportado=0");
                } else if (cmbUbicacion1.getSelectedIndex() == 1) {
                    sqln = sqln.concat(" and ve_recienimportado=1");
                } else if (cmbUbicacion1.getSelectedIndex() == 2) {
                    sqln = sqln.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }


            // Newest sale numbers come first.
            sqln = sqln.concat(" group by ven_nro  ORDER BY ven_nro desc");
            System.out.println(sqln);

            DB.executeSQLQuery(sqln);
            int contador = 0;
            while (DB.resultset.next()) {


                // contador ends as the number of rows added, which txtcantidad then shows.
                contador += 1;
                int nro = DB.resultset.getInt("ven_nro");
                String cliente = DB.resultset.getString("cliente");
                String fechaing = DB.resultset.getString("fecha");
                int venta = DB.resultset.getInt("ven_tipo");
                String telefono = DB.resultset.getString("telefono");
                String estado = DB.resultset.getString("ven_mantenimientoinicial");
                String detalle = ut.trim(DB.resultset.getString("detalle"));
                String garantia = DB.resultset.getString("garantia");
                // restante is AGE between two dates: the first linked maintenance date plus the
                // largest of the motor, caja and accessory warranty months, and today. It is
                // positive while time remains, negative afterwards, and "" when there is no
                // maintenance or no warranty months. The replacements turn its English units into
                // Spanish, plurals first, because replacing "mon" before "mons" would turn "2
                // mons" into "2 mess". Example: "1 year 2 mons 3 days" becomes "1 año 2 meses 3
                // dias".
                String restante = DB.resultset.getString("restante");
                restante = restante.replace("days", "dias");
                restante = restante.replace("mons", "meses");
                restante = restante.replace("years", "a\u00f1os");
                restante = restante.replace("day", "dia");
                restante = restante.replace("mon", "mes");
                restante = restante.replace("year", "a\u00f1o");
                String chasis = DB.resultset.getString("chasis");
                String estadotipo = DB.resultset.getString("estado");
                String vendedor  = DB.resultset.getString("vendedor");
                String ultimaagenda  = DB.resultset.getString("ven_ultimaagenda");
                String ultmantenimiento = DB.resultset.getString("vea_fecha");
              
                
                String ventale = "";
                // ven_tipo 1 is CONTADO, 2 and 3 are both CREDITO, and anything else is UNDEFINED.
                switch (venta) {

                    case 1:
                        ventale = "CONTADO";
                        break;
                    case 2:
                        ventale = "CREDITO";
                        break;
                    case 3:
                        ventale = "CREDITO";
                        break;
                    default:
                        ventale = "UNDEFINED";
                        break;
                }
                // Since the WHERE keeps only ven_mantenimientoinicial = 0, every row this query
                // returns reaches the "0" case and shows PENDIENTE.
                switch (estado) {

                    case "0":
                        estado = "PENDIENTE";
                        break;
                    case "1":
                        estado = "REALIZADO";
                        break;
                    case "2":
                        estado = "NO REALIZADO";
                        break;
                    default:
                        ventale = "UNDEFINED";
                        break;
                }

                // The order matches the tabPopular2 headers. The ven_mantenimientoinicial label
                // lands under ESTADO, estadotipo (the vehicle state from the CASE) under VEHICULO,
                // and ven_ultimaagenda under ULT. AGENDA.
                Object[] datos = {nro, cliente, ventale, fechaing, telefono, estado,ultmantenimiento, garantia, restante, chasis, detalle, vendedor, estadotipo,ultimaagenda};
                modelo2.addRow(datos);
            }
            txtcantidad.setText("" + contador);
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
