/*
 * Shows a dialog that lists confirmed sale line items between two dates and can filter them by
 * seller, category, payment type and cancelled status. Each line gets margin and discount columns,
 * and summary totals appear underneath. Searching builds an SQL string from the current
 * selections, binds the two masked date fields as its only parameters and loads every row into
 * VentacabVO objects. It then walks them once to fill the table model, a parallel list of report
 * rows and the total labels. Printing reads that list and those labels, so a search must run
 * first. When the configured pc_empresa is 66, search and print switch to the
 * buscarOxigen/reporteConsultaoxigen path, which also accumulates guide, seller and business
 * shares in instance fields.
 */
package View;

import Controler.DAOCategoria;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.CategoriasVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportDetalleVenta;
import Util.utGen;

import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Implementing InterfaceSeguridad makes Login the way the user code arrives. That code names the
 * user on printed reports, and a false login flag closes the dialog.
 */
public class FormDetalleventaxvendedor extends javax.swing.JDialog implements InterfaceSeguridad  {

    private ButtonGroup BUSQUEDAPOR;
    private javax.swing.ButtonGroup ESTADO;
    private javax.swing.ButtonGroup TIPO;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JComboBox<String> cmbCategoria;
    /**
     * Every money value shown passes the selected index (0 to 4) to ut.aCambio. The items are
     * rebuilt by cmbMoneda() during construction.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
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
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JLabel lbTotalsindescuento;
    private javax.swing.JLabel lbTotcompra;
    private javax.swing.JLabel lbTotdescuento;
    private javax.swing.JLabel lbTotutilitarios;
    private javax.swing.JLabel lbTotutilunitario;
    private javax.swing.JLabel lbTotventa;
    private javax.swing.JRadioButton rbActivos;
    private javax.swing.JRadioButton rbAnulados;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbContanulado;
    private javax.swing.JRadioButton rbCreanulado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbOferta;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    /**
     * Both date fields are masked as ##/##/####, and their raw text is bound into the query, where
     * it is read with the dd/MM/yyyy format.
     */
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables
    private int usu = 0;
    /**
     * Headers for the ten table columns, in the same order as the per-row dat array built in
     * buscar and buscarOxigen.
     */
    String colum[] = {"CODIGO","NRO. FAC.","FECHA","PRODUCTO","CANT.","PRE. COMPRA","PRE. VENTA","UTIL PE. UNIT.","UTILIDAD TOT.","DESCUENTO."};
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
     /**
      * Loaded once when the object is created, before the constructor body runs. pc_empresa in the
      * constructor, pc_tipnegocio and pc_moneda come from here, while the button handlers read
      * Conexion.getConf() instead.
      */
     private PanControlVO conf = DAOPanControl.busca();
    /**
     * Report rows from the latest search. Each search replaces the list rather than appending to
     * it, and it is null until the first search.
     */
    private List<String[]> lista;
    /**
     * These five totals are written only by buscarOxigen, reset at the start of each of its runs,
     * and read by imprimirReporteoxigen; buscar leaves them untouched.
     */
    private double totalcompra = 0;
    private double totalganancia = 0;
    private double totalguia = 0;
	private double totalvendedor = 0;
	private double totalnegocio = 0;

    /**
     * Creates new form FormDetalleventaxvendedor
     */
    public FormDetalleventaxvendedor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Must run first, because every following call touches components created here.
        initComponents();
        // Replaces the designer's placeholder model with modelo and its ten headers.
        tabPopular();
        inicializa();
        carCategoria();
        // Orders the currency names by conf.getPc_moneda() before the window opens.
        cmbMoneda();
        // ut.cotSantaRosa() is called only when pc_empresa equals 27; every other configuration
        // skips it.
        if(conf.getPc_empresa() == 27){
        	ut.cotSantaRosa();
        }
        addVendedor();
    }

   
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        TIPO = new javax.swing.ButtonGroup();
        ESTADO = new javax.swing.ButtonGroup();
        BUSQUEDAPOR = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // MaskFormatter's constructor declares a checked ParseException, so creation of the date
        // fields and the rest of this block sits inside this try.
        try {
            // The mask accepts digits only, in the two-two-four shape the query passes to
            // to_timestamp as dd/MM/yyyy.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal =  new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel3 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            jLabel4 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            rbOferta = new javax.swing.JRadioButton();
            rbTodos = new javax.swing.JRadioButton();
            btnBuscar = new javax.swing.JButton();
            chkCategoria = new javax.swing.JCheckBox();
            cmbCategoria = new javax.swing.JComboBox<String>();
            jPanel3 = new javax.swing.JPanel();
            rbContanulado = new javax.swing.JRadioButton();
            rbCreanulado = new javax.swing.JRadioButton();
            lbTotutilitarios = new javax.swing.JLabel();
            rbActivos = new javax.swing.JRadioButton();
            rbAnulados = new javax.swing.JRadioButton();
            lbTotalitem = new javax.swing.JLabel();
            lbTotcompra = new javax.swing.JLabel();
            lbTotutilunitario = new javax.swing.JLabel();
            lbTotventa = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            lbTotdescuento = new javax.swing.JLabel();
            jLabel6 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            jLabel8 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            cmbVendedor = new javax.swing.JComboBox<String>();
            jLabel13 = new javax.swing.JLabel();
            btnSalir = new javax.swing.JButton();
            jLabel2 = new javax.swing.JLabel();
            btnSalir1 = new javax.swing.JButton();
            lbTotalsindescuento = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Opening the window triggers formWindowOpened, which selects the first currency.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Placeholder model from the form designer; tabPopular swaps in modelo right after
            // initComponents returns.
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
            ));
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 990, 250));
        } catch (Exception e1) {
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 110, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(139, 30, 130, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Designer items only; cmbMoneda() removes them and adds ones ordered by the
        // configuration.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL","4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 105, 20));

        jLabel4.setText("MONEDA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, -1, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        TIPO.add(rbContado);
        // rbContado starts selected, so an untouched form searches the ven_tipo 1 branch.
        rbContado.setSelected(true);
        rbContado.setText("CONTADO");
        rbContado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });
        jPanel2.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        TIPO.add(rbCredito);
        rbCredito.setText("CREDITO");
        rbCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });
        jPanel2.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 75, -1));

        TIPO.add(rbOferta);
        rbOferta.setText("OFERTA");
        rbOferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbOfertaKeyPressed(evt);
            }
        });
        jPanel2.add(rbOferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        TIPO.add(rbTodos);
        rbTodos.setText("TODOS");
        // Unlike its siblings, rbTodos listens for actions, and its handler does nothing; it adds
        // no key routing to botonGen.
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 390, 40));

        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnBuscar.setText("F2  BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 30, 150, -1));

        chkCategoria.setText("POR CATEGORIA");
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(chkCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, -1, -1));

        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 30, 200, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ESTADO.add(rbContanulado);
        // Starts selected but disabled by inicializa, because ACTIVOS is the initial search mode.
        rbContanulado.setSelected(true);
        rbContanulado.setText("CONT. ANULADO");
        rbContanulado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContanuladoKeyPressed(evt);
            }
        });
        jPanel3.add(rbContanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        ESTADO.add(rbCreanulado);
        rbCreanulado.setText("CRED. ANULADO");
        rbCreanulado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreanuladoKeyPressed(evt);
            }
        });
        jPanel3.add(rbCreanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 120, 260, 40));

        lbTotutilitarios.setBackground(new java.awt.Color(153, 153, 255));
        lbTotutilitarios.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotutilitarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotutilitarios.setText("0,00");
        lbTotutilitarios.setOpaque(true);
        jPanel1.add(lbTotutilitarios, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 460, 100, 20));

        // The ACTIVOS/ANULADOS pair toggles which of the other two radio groups is enabled.
        BUSQUEDAPOR.add(rbActivos);
        rbActivos.setSelected(true);
        rbActivos.setText("ACTIVOS");
        rbActivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivosActionPerformed(evt);
            }
        });
        rbActivos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbActivosKeyPressed(evt);
            }
        });
        jPanel1.add(rbActivos, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, -1, -1));

        BUSQUEDAPOR.add(rbAnulados);
        rbAnulados.setText("ANULADOS");
        rbAnulados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladosActionPerformed(evt);
            }
        });
        rbAnulados.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbAnuladosKeyPressed(evt);
            }
        });
        jPanel1.add(rbAnulados, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 120, -1, -1));

        lbTotalitem.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalitem.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setText("0,00");
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 460, 100, 20));

        lbTotcompra.setBackground(new java.awt.Color(153, 153, 255));
        lbTotcompra.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotcompra.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotcompra.setText("0,00");
        lbTotcompra.setOpaque(true);
        jPanel1.add(lbTotcompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 460, 110, 20));

        lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
        lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotutilunitario.setText("0,00");
        lbTotutilunitario.setOpaque(true);
        jPanel1.add(lbTotutilunitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 460, 110, 20));

        lbTotventa.setBackground(new java.awt.Color(153, 153, 255));
        lbTotventa.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotventa.setText("0,00");
        lbTotventa.setOpaque(true);
        jPanel1.add(lbTotventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 460, 90, 20));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, 10));

        lbTotdescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotdescuento.setText("0,00");
        lbTotdescuento.setOpaque(true);
        jPanel1.add(lbTotdescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 460, 100, 20));

        jLabel6.setText("TOTAL ITEM");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 440, -1, -1));

        jLabel7.setText("TOTAL V. COMPRA");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 440, -1, -1));

        jLabel8.setText("TOTAL V. VENTA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 440, -1, -1));

        jLabel9.setText("TOT. UT. UNITARIO");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 440, -1, -1));

        jLabel10.setText("TOT. UTILIDAD");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 440, -1, -1));

        jLabel11.setText("TOT. DESCUENTO");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 440, -1, -1));

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 90, 340, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("SELECCIONE VENDEDOR");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 60, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1010, 490));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 520, 120, 30));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 880, 10));

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // Despite the field name, this is the print button. Its handler picks the report path by
        // pc_empresa, and no key is routed to it.
        btnSalir1.setText("F4 IMPRIMIR");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 520, 120, 30));

        // After a search this shows gross sales minus total discounts (totv - totdes), converted
        // like the other totals.
        lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalsindescuento.setText("0,00");
        lbTotalsindescuento.setOpaque(true);
        getContentPane().add(lbTotalsindescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 520, 210, 30));

        jLabel1.setText("TOTAL MENOS DESCUENTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 530, -1, 10));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 1044 by 600 window; for example, a 1920-pixel-wide screen gives x = (1920 -
        // 1044) / 2 = 438.
        setBounds((screenSize.width-1044)/2, (screenSize.height-600)/2, 1044, 600);
    }// </editor-fold>

    /**
     * Enter moves to the end date. Every key also goes to botonGen, so F2, F11 and Escape work
     * from this field.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves to the search button, whose own key handler turns the next Enter into a click.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * pc_empresa 66 runs buscarOxigen; every other value runs buscar. Both rebuild the table and
     * lista from scratch.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        if(Conexion.getConf().getPc_empresa() == 66){
            buscarOxigen();
        }else{
            buscar();
        }
    }

    /**
     * Re-enables the payment-type radios with CONTADO as the default and disables the
     * cancelled-kind radios. Selecting rbContanulado only keeps ESTADO defined, because the
     * cancelled filters in the query also require rbAnulados.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbActivos.isSelected()) {
            rbContado.setEnabled(true);
            rbContado.setSelected(true);
            rbCredito.setEnabled(true);
            rbOferta.setEnabled(true);
            rbContanulado.setEnabled(false);
            rbCreanulado.setEnabled(false);
            rbContanulado.setSelected(true);
        }
    }

    /**
     * Mirror of the ACTIVOS handler. The type radios are disabled with rbContado still selected so
     * TIPO stays defined, and the cancelled-kind radios are enabled with CONT. ANULADO as the
     * default.
     */
    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbAnulados.isSelected()) {
            rbContado.setEnabled(false);
            rbContado.setSelected(true);
            rbCredito.setEnabled(false);
            rbOferta.setEnabled(false);
            rbContanulado.setEnabled(true);
            rbCreanulado.setEnabled(true);
            rbContanulado.setSelected(true);
        }
    }

    /**
     * Completes the Enter chain from the date fields. doClick fires the same action listener as a
     * mouse click.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * These radio key handlers only route keys to botonGen so the shortcuts work whichever control
     * has focus.
     */
    private void rbAnuladosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Releases the dialog; the window's close button does the same because of DISPOSE_ON_CLOSE.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Each time the window opens, the currency selection is reset to index 0, the first slot built
     * by cmbMoneda().
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Print path follows the search path: 66 uses imprimirReporteoxigen, which expects the
        // totals filled by buscarOxigen.
        if(Conexion.getConf().getPc_empresa() == 66){
            imprimirReporteoxigen();
        }else{
            // Index 0 and 1 hold the date texts, 2 the user's trimmed full name and 3 the text of
            // the sales total label.
            String[] dat = new String[5];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            // usu comes from Login; if Login was never called, user code 0 is looked up.
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
            dat[2] = ut.trim(us.getNombapelli());
            dat[3] = lbTotventa.getText();
            reportDetalleVenta r = new reportDetalleVenta();
            // Sends the report rows built by the most recent buscar, so a search has to run before
            // printing.
            r.runReport(lista, dat);

        }
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void cmbCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbVendedorKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Standalone launch with no parent. The extra windowClosing listener ends the JVM, and since
     * Login is never called, usu stays 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleventaxvendedor dialog = new FormDetalleventaxvendedor(null, true);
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
     * Installs modelo on the table with the ten column headers and no data rows.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, colum);

    }

    /**
     * Clears the table and lista, composes and runs the query, and reads all rows into memory. It
     * then computes each line's share of the sale-level discount, its margins and the running
     * totals. Any exception shows a dialog and leaves the table as far as it got; the connection
     * is closed in finally.
     */
    private void buscar() {
        lista = new ArrayList<String[]>();
        // Rows are removed from the last index down, so each removal leaves the remaining indices
        // valid.
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
        String cod[] = cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex()).toString().split(" - ");
        Connection con = null;
        try {
            con = Conexion.conectar();
            // Keeps only lines with det_borrado 0 of sales with ven_confirmado 1 whose date lies
            // in the inclusive range. The inner joins also drop lines whose product code has no
            // productos row.
            String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad,ven_nro,ven_fecha, ven_hora, ven_descuento,ven_total, pro_detalle, pro_coststo "
                    + "from ventadet inner join ventacab on det_nro=ven_nro "
                    + "inner join productos on det_codprod=pro_codori "
                    + "where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') and det_borrado=0 "
                    + " and ven_confirmado = 1";

      	  // cod[0] has already passed Integer.parseInt here. Every condition appended below is a
      	  // literal, so the two date placeholders remain the only parameters.
      	  if( Integer.parseInt(cod[0]) > 0){
                 SQL+="  and ven_vendedor = "+cod[0];
              }

           // When pc_tipnegocio is 4, only products with pro_tipo 0 are listed.
           if(conf.getPc_tipnegocio() == 4 ){
				SQL+=" and pro_tipo = 0";
		   }

                 // The category code is the text before " - " in the items built by carCategoria.
                 if (chkCategoria.isSelected()) {
				String str = cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
				String temp[] = str.split(" - ");
				SQL = SQL.concat(" and pro_categoria ="+Integer.parseInt(temp[0]));
			}

            
            // Exactly one of these six branches applies. With ACTIVOS, the TIPO choice selects
            // ven_tipo 1, ven_tipo 2 or 3, products with pro_conpro 1, or all, each with
            // ven_borrado 0. With ANULADOS, the ESTADO choice selects ven_tipo 1 or 2/3 with
            // ven_borrado 1.
            if (rbActivos.isSelected() && rbContado.isSelected()) {
                SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbCredito.isSelected()) {
                SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbOferta.isSelected()) {
                SQL = SQL.concat(" and pro_conpro=1 and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbTodos.isSelected()) {
                SQL = SQL.concat(" and ven_borrado = 0");
            }
            if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
            }
            if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
            }
            // Ordering by date and then by invoice number keeps the lines of one sale together.
            SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'),det_nro");
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, txtFechainicial.getText());
            ps.setString(2, txtFechafinal.getText());
            ResultSet rs = ps.executeQuery();
            // Each result row becomes its own VentacabVO with a single VentadetVO, so a sale with
            // three lines appears three times, each copy carrying the sale's total and discount.
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (rs.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setTotal(rs.getDouble("ven_total"));
                ven.setCodigo(rs.getInt("ven_nro"));
                ven.setFecha(rs.getString("ven_fecha"));
                ven.setHora(rs.getString("ven_hora"));
                ven.setDescuento(rs.getDouble("ven_descuento"));
                ven.setDetalle(new VentadetVO());
                ven.getDetalle().setPrecioventa(rs.getDouble("det_preciov"));
                ven.getDetalle().setDescuentoitem(rs.getDouble("det_descuento"));
                ven.getDetalle().setCantidad(rs.getDouble("det_cantidad"));
                ven.getDetalle().setProducto(new ProductosVO());
                ven.getDetalle().getProducto().setCodorigen(rs.getString("det_codprod"));
                ven.getDetalle().getProducto().setDetalle(rs.getString("pro_detalle"));
                // Cost comes from pro_coststo in productos; buscarOxigen uses the line's
                // det_preciocompra instead.
                ven.getDetalle().getProducto().setCostototal(rs.getDouble("pro_coststo"));
                list.add(ven);
            }
            double utilitario = 0;
            double toti = 0;
            double totc = 0;
            double totv = 0;
            double totuu = 0;
            double totdes = 0;

            for (VentacabVO ven : list) {
                double totdesxitem = 0;

                // The sale-level discount is spread over lines by weight: the line's net amount as
                // a percent of total plus discount. For example, ven_total 900 with ven_descuento
                // 100 gives 1000, and a line of 2 at 300 with no item discount weighs 60 percent,
                // so desp = 100 * 60 / 100 = 60.
                double totaldivision = (ven.getTotal() + ven.getDescuento());
                // A zero base becomes 1 so the division cannot fail; porcent then equals the
                // line's net amount times 100.
                if (totaldivision == 0) {
                    totaldivision = 1;
                }
                double porcent = (ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()) * 100) / totaldivision;
                double desp = (ven.getDescuento() * porcent) / 100;
                double util = (ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad()) - ven.getDetalle().getDescuentoitem() - ((ven.getDetalle().getProducto().getCostototal()) * ven.getDetalle().getCantidad()) - desp;
                // Margin per unit is price minus item discount minus cost, for example 300 - 0 -
                // 200 = 100. A negative result is replaced by 1, so a line sold below cost adds 1
                // per unit rather than a loss.
                double utiluni = ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem() - ven.getDetalle().getProducto().getCostototal();
                if (utiluni < 0) {
                    utiluni = 1;
                }
                // A negative share of the sale discount is floored to 0 before it enters the line
                // discount or the utility.
                if (desp < 0) {
                    desp = 0;
                }
                // Line discount is the item discount plus its share of the sale discount: 0 + 60 =
                // 60 in the example.
                totdesxitem = ven.getDetalle().getDescuentoitem() + desp;

                // Values go in colum order. Money cells pass through ut.aCambio with the currency
                // index and then ut.cambDecimal. The utility cell is quantity * utiluni - desp,
                // which is 2 * 100 - 60 = 140 in the example.
                String dat[] = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()),
                    ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(utiluni, cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad() * (utiluni) - desp), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(totdesxitem, cmbMoneda.getSelectedIndex()))};
                // utilitario matches the utility cells. toti sums quantities, not line counts;
                // totc and totv multiply gross cost and gross price by quantity; totuu adds unit
                // margins without multiplying by quantity.
                utilitario += (ven.getDetalle().getCantidad() * utiluni) - desp;
                toti += ven.getDetalle().getCantidad();
                totc += ven.getDetalle().getProducto().getCostototal() * ven.getDetalle().getCantidad();
                totv += ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad();
                totuu += utiluni;
                totdes += totdesxitem;
                
                modelo.addRow(dat);
                /*Para el envio al reporte*/
                String dat1[] = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()),
                    ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(totdesxitem, cmbMoneda.getSelectedIndex()))};
                
                // Each report row holds eight fields: code, invoice, date and time, product,
                // quantity, net unit price, net line amount and line discount. These feed the
                // non-66 print path.
                lista.add(dat1);
            }
            // Totals get the same conversion as the cells, except the quantity total, which is
            // only formatted.
            lbTotutilitarios.setText(ut.cambDecimal(ut.aCambio(utilitario, cmbMoneda.getSelectedIndex())));
            lbTotalitem.setText(ut.cambDecimal(toti));
            lbTotcompra.setText(ut.cambDecimal(ut.aCambio(totc, cmbMoneda.getSelectedIndex())));
            lbTotventa.setText(ut.cambDecimal(ut.aCambio(totv, cmbMoneda.getSelectedIndex())));
            lbTotutilunitario.setText(ut.cambDecimal(ut.aCambio(totuu, cmbMoneda.getSelectedIndex())));
            lbTotdescuento.setText(ut.cambDecimal(ut.aCambio(totdes, cmbMoneda.getSelectedIndex())));
            // Gross sales minus total discounts, subtracted before conversion.
            lbTotalsindescuento.setText(ut.cambDecimal(ut.aCambio((totv - totdes), cmbMoneda.getSelectedIndex())));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            // The connection opened above is closed whether the search succeeded or failed; an
            // error while closing is ignored.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception ex) {
                }
            }
        }

    }

    private void inicializa() {
        // Both dates start with the same ut.fechaActual() value.
        this.txtFechafinal.setValue(ut.fechaActual());
        this.txtFechainicial.setValue(ut.fechaActual());
        txtFechainicial.requestFocus();
        // ACTIVOS is selected at start, so the cancelled-kind radios stay disabled until ANULADOS
        // is chosen.
        this.rbContanulado.setEnabled(false);
        this.rbCreanulado.setEnabled(false);
    }

    /**
     * Items read "<code> - <description>", the format buscar and buscarOxigen split. There is no
     * "all" entry; the checkbox alone decides whether a category condition is added.
     */
    private void carCategoria() {
		List<CategoriasVO> liscategoria = DAOCategoria.Listar();
		for (CategoriasVO cat : liscategoria) {
               cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
       }
    }

    /**
     * Shared shortcut map for every control's key handler: F2 clicks search, and F11 or Escape
     * clicks exit. Other keys do nothing here.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores the user code first, so it is set even when the dialog is then disposed for a
        // failed login.
        usu = usuario;
        if (!login) {
            dispose();
        }
    }
    /**
     * Puts the currency matching conf.getPc_moneda() (0 to 4) first and moves GUARANI into that
     * currency's usual slot. For example, value 2 gives REAL, DOLAR, GUARANI, PESO, EURO. Any
     * other value leaves all five names empty, so the items read "1 - " to "5 - ". The combo
     * index, not the label, is what reaches ut.aCambio.
     */
    private void cmbMoneda() {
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
            } cmbMoneda.removeAllItems();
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
     * Fills the report from the caller's rows and parameters. dat must hold at least ten entries
     * and each row at least eight fields. Any exception not handled inside is printed to the
     * console, and no dialog is shown.
     */
    public void reporteConsultaoxigen(final List<String[]> list, final String[] dat) {
		try {
			// The compiled report is looked up on the classpath; when it is absent, the method
			// prints a message and returns without showing anything.
			URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
			System.out.println("master " + master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}

			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);

			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			// Parameter names must match those declared in the compiled report; dat index 9 feeds
			// "totalrs".
			Map parametro = new HashMap();

			parametro.put("fechaini", dat[0]);
			parametro.put("fechafin", dat[1]);
			parametro.put("usuario", dat[2]);
			parametro.put("total", dat[3]);
			parametro.put("totalcosto", dat[4]);
			parametro.put("totallucro", dat[5]);
			parametro.put("totalguia", dat[6]);
			parametro.put("totalvendedor", dat[7]);
			parametro.put("totalnegocio", dat[8]);
			parametro.put("totalrs", dat[9]);
			// Anonymous data source over list. inddet starts at -1, so the first next() moves to
			// row 0, and next() returns false after the last row. Field names map to row indices 0
			// to 7, and an unknown name yields null.
			JRDataSource data = new JRDataSource() {
					int inddet = -1;

					public boolean next() throws JRException {
						return ++inddet < list.size();
					}

					public Object getFieldValue(JRField jrf) throws JRException {
						Object value = null;
						if ("codigo".equals(jrf.getName())) {
							value = list.get(inddet)[0];
						}
						if ("factura".equals(jrf.getName())) {
							value = list.get(inddet)[1];
						}
						if ("fecha".equals(jrf.getName())) {
							value = list.get(inddet)[2];
						}
						if ("descripcion".equals(jrf.getName())) {
							value = list.get(inddet)[3];
						}
						if ("cantidad".equals(jrf.getName())) {
							value = list.get(inddet)[4];
						}
						if ("pventa".equals(jrf.getName())) {
							value = list.get(inddet)[5];
						}
						if ("total".equals(jrf.getName())) {
							value = list.get(inddet)[6];
						}
						if ("pcompra".equals(jrf.getName())) {
							value = list.get(inddet)[7];
						}
						return value;
					}
				};

			// Preview mode 0 opens a viewer window, and mode 1 exports a PDF and opens it. Any
			// other value produces nothing.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				// Passing false keeps closing the viewer from exiting the application.
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("EMPRESA DEMO  ");
				// APPLICATION_EXCLUDE keeps application-modal dialogs, such as this one when
				// opened modal, from blocking the viewer.
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			} else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //Visualiza por pdf
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				// The file name suffix is ut.fechaActual() without slashes followed by
				// ut.getHora() without colons, so each export at a new time gets its own file.
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
				JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa" + hora + ".pdf");
				try {
					File path = new File("c:/REPORTES/detventa" + hora + ".pdf");
					// If the desktop cannot open the file, the IOException is ignored and the
					// exported PDF stays on disk.
					Desktop.getDesktop().open(path);
				} catch (IOException ev) {
				}
			}
		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
		}  // fin try
	} 

    /**
     * Collects ten report parameters from the date fields, the user, the sales label and the five
     * totals left by the last buscarOxigen, then prints the current lista. A search has to run
     * first, or these values are their starting values.
     */
    private void imprimirReporteoxigen() {
           String[] dat = new String[10];
           dat[0] = txtFechainicial.getText();
           dat[1] = txtFechafinal.getText();
           UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
           dat[2] = ut.trim(us.getNombapelli());
           dat[3] = lbTotventa.getText();
           // Unlike the labels, these five totals are formatted without passing through
           // ut.aCambio.
           dat[4] = ut.cambDecimal(totalcompra); 
           dat[5] = ut.cambDecimal(totalganancia);
           dat[6] = ut.cambDecimal(totalguia);
           dat[7] = ut.cambDecimal(totalvendedor);
           dat[8] = ut.cambDecimal(totalnegocio);
        // The sales label's text is parsed back with ut.cambNumero and passed to ut.aCambio with a
        // fixed index of 2, whatever the currency combo shows.
        dat[9] = ut.cambDecimal(ut.aCambio(ut.cambNumero(lbTotventa.getText()) ,2));
          
           reporteConsultaoxigen(lista, dat);
        
    }
    
    /**
     * Same flow as buscar with these differences: the seller combo is not read, products and sales
     * are left-joined, and cost comes from each line's det_preciocompra. Each row also feeds the
     * guide, seller and business shares kept in fields for printing, and the eighth report field
     * is cost instead of discount.
     */
    private void buscarOxigen() {
        lista = new ArrayList<String[]>();
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            Connection con = Conexion.conectar();
            // The subqueries fetch the seller's and the guide's emp_porcxutilidad and count all
            // detail rows of the sale, whatever their det_borrado value. That count splits a fixed
            // guide amount.
            String SQL = "select det_codprod,det_preciov,det_descuento,det_cantidad, det_preciocompra,"
            		+ "ven_nro,ven_fecha, ven_hora, ven_descuento, ven_total, pro_detalle, pro_coststo, "
            		+ " (select emp_porcxutilidad from empleado where emp_nro = ven_vendedor) as pvendedor, "
            		+ " (select emp_porcxutilidad from empleado where emp_nro = ven_guia) as pguia, "
            		+ " (select count(det_codprod) from ventadet where det_nro = ven_nro) as cantitems, "
            		+ " ven_montoguia "
            		+ " from ventadet "
            		+ " left join ventacab on det_nro=ven_nro "
                    + " left join productos on det_codprod=pro_codori "
                    + " where to_timestamp(ven_fecha,'dd/MM/yyyy') between "
                    + " to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') and det_borrado=0 "
                    + " and ven_confirmado = 1 ";

             // The filters below match buscar's, so the same six-branch rule for type and status
             // applies.
             if(conf.getPc_tipnegocio() == 4 ){
					SQL+=" and pro_tipo = 0";
			 }

             if (chkCategoria.isSelected()) {
					String str = cmbCategoria.getItemAt(cmbCategoria.getSelectedIndex());
					String temp[] = str.split(" - ");
					SQL = SQL.concat(" and pro_categoria ="+Integer.parseInt(temp[0]));
				 }

            
            if (rbActivos.isSelected() && rbContado.isSelected()) {
                SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbCredito.isSelected()) {
                SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbOferta.isSelected()) {
                SQL = SQL.concat(" and pro_conpro=1 and ven_borrado = 0");
            }
            if (rbActivos.isSelected() && rbTodos.isSelected()) {
                SQL = SQL.concat(" and ven_borrado = 0");
            }
            if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
            }
            if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
            }
            SQL = SQL.concat(" order by to_date(ven_fecha, 'dd:mm:yyyy'),det_nro");
             PreparedStatement ps = con.prepareStatement(SQL);
			ps.setString(1, txtFechainicial.getText());
			ps.setString(2, txtFechafinal.getText());
			ResultSet rs = ps.executeQuery();
			// Reset before the loop so repeated searches do not add onto the previous totals.
			totalcompra = 0;
			totalganancia = 0;
			totalguia = 0;
			totalvendedor = 0;
			totalnegocio = 0;
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (rs.next()) {
            	// Example: price 100, purchase price 60, quantity 2 gives cost 120 and line
            	// utility (100 - 60) * 2 = 80.
            	totalcompra += rs.getDouble("det_preciocompra") * rs.getDouble("det_cantidad"); 
            	totalganancia += (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra"))* rs.getDouble("det_cantidad");
				double utilididadaux = (rs.getDouble("det_preciov") - rs.getDouble("det_preciocompra"))* rs.getDouble("det_cantidad");
				double porcentajeguia = 0;
				// When the sale has a fixed ven_montoguia, each line takes an equal part, so 30
				// over 3 lines gives 10. Otherwise the guide share is ut.calculaPor applied to the
				// line utility and the guide's rate.
				if(rs.getDouble("ven_montoguia") > 0){
				  porcentajeguia = (rs.getDouble("ven_montoguia")/rs.getInt("cantitems"));
				}else{
				   porcentajeguia = ut.calculaPor(utilididadaux , rs.getDouble("pguia"));
				}
				totalguia +=  porcentajeguia;
				// The seller's base is gross line sales minus the guide share, then minus cost:
				// 200 - 10 - 120 = 70 in the example. The seller's rate is applied to that base
				// through ut.calculaPor.
				double valorfinalvendedor = (rs.getDouble("det_preciov")* rs.getDouble("det_cantidad")) - porcentajeguia;
			   double porcentajevendedor = ut.calculaPor( valorfinalvendedor - (rs.getDouble("det_preciocompra")* rs.getDouble("det_cantidad")) , rs.getDouble("pvendedor"));
			   totalvendedor += porcentajevendedor;
			   // The business keeps line utility minus both shares; with a 10 guide share the
			   // example adds 80 - 10 - porcentajevendedor.
			   totalnegocio += (utilididadaux - porcentajeguia - porcentajevendedor);
            	
                VentacabVO ven = new VentacabVO();
                ven.setTotal(rs.getDouble("ven_total"));
                ven.setCodigo(rs.getInt("ven_nro"));
                ven.setFecha(rs.getString("ven_fecha"));
                ven.setHora(rs.getString("ven_hora"));
                ven.setDescuento(rs.getDouble("ven_descuento"));
                ven.setDetalle(new VentadetVO());
                ven.getDetalle().setPrecioventa(rs.getDouble("det_preciov"));
                ven.getDetalle().setDescuentoitem(rs.getDouble("det_descuento"));
                ven.getDetalle().setCantidad(rs.getDouble("det_cantidad"));
                ven.getDetalle().setProducto(new ProductosVO());
                ven.getDetalle().getProducto().setCodorigen(rs.getString("det_codprod"));
                ven.getDetalle().getProducto().setDetalle(rs.getString("pro_detalle"));
               // Storing det_preciocompra as the cost makes every margin below use the line's
               // recorded purchase price rather than the product's current cost.
               ven.getDetalle().getProducto().setCostototal(rs.getDouble("det_preciocompra"));
                list.add(ven);
            }
            double utilitario = 0;
            double toti = 0;
            double totc = 0;
            double totv = 0;
            double totuu = 0;
            double totdes = 0;

            for (VentacabVO ven : list) {
                double totdesxitem = 0;

                double totaldivision = (ven.getTotal() + ven.getDescuento());
                if (totaldivision == 0) {
                    totaldivision = 1;
                }
                double porcent = (ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()) * 100) / totaldivision;
                double desp = (ven.getDescuento() * porcent) / 100;
                double util = (ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad()) - ven.getDetalle().getDescuentoitem() - ((ven.getDetalle().getProducto().getCostototal()) * ven.getDetalle().getCantidad()) - desp;
                double utiluni = ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem() - ven.getDetalle().getProducto().getCostototal();
                if (utiluni < 0) {
                    utiluni = 1;
                }
                if (desp < 0) {
                    desp = 0;
                }
                totdesxitem = ven.getDetalle().getDescuentoitem() + desp;

                String dat[] = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()),
                    ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(utiluni, cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio((ven.getDetalle().getCantidad() * (utiluni) - desp), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(totdesxitem, cmbMoneda.getSelectedIndex()))};
                utilitario += (ven.getDetalle().getCantidad() * utiluni) - desp;
                toti += ven.getDetalle().getCantidad();
                totc += ven.getDetalle().getProducto().getCostototal() * ven.getDetalle().getCantidad();
                totv += ven.getDetalle().getPrecioventa() * ven.getDetalle().getCantidad();
                totuu += utiluni;
                totdes += totdesxitem;

                modelo.addRow(dat);
                /*Para el envio al reporte*/
                String dat1[] = {ven.getDetalle().getProducto().getCodorigen().trim(), String.valueOf(ven.getCodigo()).trim(), ven.getFecha().trim() + " " + ven.getHora().trim(), ven.getDetalle().getProducto().getDetalle().trim(), ut.cambDecimal(ven.getDetalle().getCantidad()),
                    ut.cambDecimal(ut.aCambio(ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem(), cmbMoneda.getSelectedIndex())), ut.cambDecimal(ut.aCambio(ven.getDetalle().getCantidad() * (ven.getDetalle().getPrecioventa() - ven.getDetalle().getDescuentoitem()), cmbMoneda.getSelectedIndex())),ut.cambDecimal(ut.aCambio(ven.getDetalle().getProducto().getCostototal(), cmbMoneda.getSelectedIndex()))};
                
                // The eighth field here is the converted cost, which reporteConsultaoxigen exposes
                // as "pcompra".
                lista.add(dat1);
            }
            lbTotutilitarios.setText(ut.cambDecimal(ut.aCambio(utilitario, cmbMoneda.getSelectedIndex())));
            lbTotalitem.setText(ut.cambDecimal(toti));
            lbTotcompra.setText(ut.cambDecimal(ut.aCambio(totc, cmbMoneda.getSelectedIndex())));
            lbTotventa.setText(ut.cambDecimal(ut.aCambio(totv, cmbMoneda.getSelectedIndex())));
            lbTotutilunitario.setText(ut.cambDecimal(ut.aCambio(totuu, cmbMoneda.getSelectedIndex())));
            lbTotdescuento.setText(ut.cambDecimal(ut.aCambio(totdes, cmbMoneda.getSelectedIndex())));
            lbTotalsindescuento.setText(ut.cambDecimal(ut.aCambio((totv - totdes), cmbMoneda.getSelectedIndex())));

            // Statement, result set and connection are closed only when everything above
            // succeeded.
            ps.close();
			rs.close();
			con.close();

        } catch (Exception ex) {
            // Failures show a generic message; details go only to the stack trace.
            JOptionPane.showMessageDialog(null, "Error al consultar datos");
            ex.printStackTrace();
        }

    }

    private void addVendedor(){
		// Clearing first keeps the entries from doubling if this method runs again.
		cmbVendedor.removeAllItems();
		List<EmpleadoVO> listas = DAOEmpleado.listaEmpl();
		cmbVendedor.addItem("0 - TODOS");
		for (int c = 0; c < listas.size(); c++) {
			
			EmpleadoVO v = listas.get(c);
					// Names are trimmed and joined after the code with " - ", the separator buscar
					// splits on.
					cmbVendedor.addItem(v.getCodigo() + " - " + v.getNombre().trim() + " " + v.getApellido().trim());
			
		}
	}


}
