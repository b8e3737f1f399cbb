/*
 * Builds and runs a cash-register closing dialog. It gathers the open sales, sale payments,
 * cheques, purchase payments, cash purchases, expenses, notes, advances, salary payments and
 * petty-cash records, and shows their totals. On confirmation it writes one arqcaja row and stamps
 * that row's number on each of those records. Totals live in instance fields that calculaVentas
 * fills and carArqueo later copies, so a closing saves whatever the last calculation produced.
 * Every query and update is narrowed by two control-panel flags: it keeps only the logged
 * cashier's rows when pc_cjxusuario is 0, and only today's rows when pc_cjxfecha is 0. Amounts are
 * kept unconverted and are passed through ut.aCambio with the selected currency index only when
 * written to labels or table cells.
 */
package View;

import Controler.DAOArqueo;
import Controler.DAOCajchica;
import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOGasto;
import Controler.DAONotacredito;
import Controler.DAOPagocompra;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProalteracion;
import Controler.DAOUsuario;
import Controler.DAOVenta;

import Model.ArqueoVO;
import Model.CajchicaVO;
import Model.ChequeVO;
import Model.ClienteVO;
import Model.DetcajchicaVO;
import Model.GastoVO;
import Model.NotacreditoVO;
import Model.PagocompraVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repdetcaja;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Login from InterfaceSeguridad is the only place usuario gets a value, and every per-user filter,
 * insert and print header reads that field. A caller therefore has to call Login before the window
 * opens, because opening the window triggers the first calculation.
 */
public class FormArqueoSuper extends javax.swing.JDialog implements InterfaceSeguridad{
    /**
     * Field initializers run before this body, so conf is already loaded from DAOPanControl when
     * the headings below read pc_moneda. The combo filled by initComponents is rebuilt by
     * cmbMoneda(), and each of the five cash headings takes the name that cmbMoneda(int,int)
     * returns for its slot. For example, pc_moneda 1 puts DOLAR in slot 1 and GUARANI in slot 2.
     * No totals are loaded here; that happens when the window opens.
     */
    public FormArqueoSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        inicializar();
        cmbMoneda();
        // Each heading is prefixed with the same fixed text, so only the currency name part
        // changes with the configuration.
        lbDecajamoneda1.setText("TOTAL EFECTIVO "+cmbMoneda(1, conf.getPc_moneda()));
		lbDecajamoneda2.setText("TOTAL EFECTIVO "+cmbMoneda(2, conf.getPc_moneda()));
		lbDecajamoneda3.setText("TOTAL EFECTIVO "+cmbMoneda(3, conf.getPc_moneda()));
		lbDecajamoneda4.setText("TOTAL EFECTIVO "+cmbMoneda(4, conf.getPc_moneda()));
		lbDecajamoneda5.setText("TOTAL EFECTIVO "+cmbMoneda(5, conf.getPc_moneda()));
    }

    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        // The mask gives the date field the shape two digits, slash, two digits, slash, four
        // digits. MaskFormatter's constructor declares ParseException, which is why it sits in a
        // try even with a fixed pattern.
        try{
        MaskFormatter mascara = new MaskFormatter("##/##/####"); //Ejemplo: ###.###.###
        txtFecha = new javax.swing.JFormattedTextField(mascara);
        }catch (Exception e){ }
        txtHora = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbCaja = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        jLabel40 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        tpane = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        lbTotvencredito = new javax.swing.JLabel();
        lbTotdescredito = new javax.swing.JLabel();
        lbCajinicial = new javax.swing.JLabel();
        lbTotvencontado = new javax.swing.JLabel();
        lbTotdescontado = new javax.swing.JLabel();
        lbTotchequedia = new javax.swing.JLabel();
        lbTottarcredito = new javax.swing.JLabel();
        lbComcrepagado = new javax.swing.JLabel();
        lbTottardebito = new javax.swing.JLabel();
        lbComcontado = new javax.swing.JLabel();
        lbCuotacobrada = new javax.swing.JLabel();
        lbTotgasto = new javax.swing.JLabel();
        lbTotnota = new javax.swing.JLabel();
        lbTotingreso = new javax.swing.JLabel();
        lbTotegreso = new javax.swing.JLabel();
        btnDetgasto = new javax.swing.JButton();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        lbEfecaja = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbTotchequeplazo = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbTototrosingresos = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        btnCiecaja = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel41 = new javax.swing.JLabel();
        lbEntregacobrada = new javax.swing.JLabel();
        lbTotNotasEmitidas = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabelPagoadelantos = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabelPagosalarios = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        lbDecajamoneda1 = new javax.swing.JLabel();
        lbDecajamoneda2 = new javax.swing.JLabel();
        lbDecajamoneda3 = new javax.swing.JLabel();
        lbDecajamoneda4 = new javax.swing.JLabel();
        lbDecajamoneda5 = new javax.swing.JLabel();
        lbTotefecajdolar = new javax.swing.JLabel();
        lbTotefecajreal = new javax.swing.JLabel();
        lbTotefecajpeso = new javax.swing.JLabel();
        lbTotefecajeuro = new javax.swing.JLabel();
        lbTotefecajguarani = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; the main launcher adds its own listener
        // that ends the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Totals are loaded from windowOpened rather than from the constructor, so the database
        // queries run only once the dialog is actually being shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key listeners on the dialog and on most of its children forward presses to botonGen, so
        // the function-key shortcuts work whichever of those components holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CIERRE NRO.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, -1));

        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 0, -1, -1));

        jLabel3.setText("HORA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, -1, -1));

        // Number, date and hour are display-only fields: inicializar and carTexto write them and
        // the user cannot type into them.
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        txtNumero.setEnabled(false);
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 90, 20));

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.setEnabled(false);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 100, -1));

        txtHora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHora.setEnabled(false);
        txtHora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHoraKeyPressed(evt);
            }
        });
        jPanel1.add(txtHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 90, -1));

        // This placeholder model is replaced by modelo1 in tablaPopular, which the constructor
        // calls right after initComponents, so its four columns are never seen.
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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 330, 150));

        // Replaced by modelo2 in tablaPopular, which sets the credit table's real four columns
        // including the customer name.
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
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, 470, 150));

        jLabel4.setText("DETALLES DE VENTAS CONTADO");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, -1, -1));

        jLabel5.setText("DETALLES DE VENTAS CREDITO");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 50, -1, -1));

        lbCaja.setBackground(new java.awt.Color(153, 153, 255));
        lbCaja.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCaja.setOpaque(true);
        jPanel1.add(lbCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 20, 130, 20));

        jLabel39.setText("CAJA");
        jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));

        jLabel40.setText("MONEDA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 0, 50, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // These fixed names are overwritten by cmbMoneda(), which orders them by the configured
        // base currency. Only the selected index from 0 to 4 matters afterwards, because that
        // index is what ut.aCambio receives when totals are converted for display.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 20, 105, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 860, 230));

        tpane.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tpaneKeyPressed(evt);
            }
        });

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Every total label starts at 0,00 with a comma as decimal separator, the same text
        // inicializar writes back before a recalculation.
        lbTotvencredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTotvencredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotvencredito.setText("0,00");
        lbTotvencredito.setOpaque(true);
        jPanel2.add(lbTotvencredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 20, 190, 23));

        lbTotdescredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdescredito.setText("0,00");
        lbTotdescredito.setOpaque(true);
        jPanel2.add(lbTotdescredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 190, 23));

        lbCajinicial.setBackground(new java.awt.Color(153, 153, 255));
        lbCajinicial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCajinicial.setText("0,00");
        lbCajinicial.setOpaque(true);
        jPanel2.add(lbCajinicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 190, 23));

        lbTotvencontado.setBackground(new java.awt.Color(153, 153, 255));
        lbTotvencontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotvencontado.setText("0,00");
        lbTotvencontado.setOpaque(true);
        jPanel2.add(lbTotvencontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 190, 23));

        lbTotdescontado.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotdescontado.setText("0,00");
        lbTotdescontado.setOpaque(true);
        jPanel2.add(lbTotdescontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, 190, 23));

        lbTotchequedia.setBackground(new java.awt.Color(153, 153, 255));
        lbTotchequedia.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotchequedia.setText("0,00");
        lbTotchequedia.setOpaque(true);
        jPanel2.add(lbTotchequedia, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 190, 23));

        lbTottarcredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTottarcredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTottarcredito.setText("0,00");
        lbTottarcredito.setOpaque(true);
        jPanel2.add(lbTottarcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 190, 23));

        lbComcrepagado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcrepagado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcrepagado.setText("0,00");
        lbComcrepagado.setOpaque(true);
        jPanel2.add(lbComcrepagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 190, 23));

        lbTottardebito.setBackground(new java.awt.Color(153, 153, 255));
        lbTottardebito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTottardebito.setText("0,00");
        lbTottardebito.setOpaque(true);
        jPanel2.add(lbTottardebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 190, 23));

        lbComcontado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcontado.setText("0,00");
        lbComcontado.setOpaque(true);
        jPanel2.add(lbComcontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 270, 190, 23));

        lbCuotacobrada.setBackground(new java.awt.Color(153, 153, 255));
        lbCuotacobrada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCuotacobrada.setText("0,00");
        lbCuotacobrada.setOpaque(true);
        jPanel2.add(lbCuotacobrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 190, 23));

        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotgasto.setText("0,00");
        lbTotgasto.setOpaque(true);
        jPanel2.add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 170, 190, 23));

        lbTotnota.setBackground(new java.awt.Color(153, 153, 255));
        lbTotnota.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotnota.setText("0,00");
        lbTotnota.setOpaque(true);
        jPanel2.add(lbTotnota, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 190, 23));

        lbTotingreso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotingreso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotingreso.setText("0,00");
        lbTotingreso.setOpaque(true);
        jPanel2.add(lbTotingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 150, 23));

        lbTotegreso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotegreso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotegreso.setText("0,00");
        lbTotegreso.setOpaque(true);
        jPanel2.add(lbTotegreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 70, 150, 23));

        // F3 and this button open the per-cashier expense detail, the source behind the expense
        // total shown next to it.
        btnDetgasto.setText("F3 DETALLES");
        btnDetgasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDetgastoActionPerformed(evt);
            }
        });
        btnDetgasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDetgastoKeyPressed(evt);
            }
        });
        jPanel2.add(btnDetgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 170, 110, -1));

        jLabel23.setText("CAJA INICIAL");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        jLabel24.setText("TOTAL DESCUENTO CREDITO");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, -1, -1));

        jLabel25.setText("TOTAL VENTA CONTADO");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel26.setText("TOTAL DESCUENTO CONTADO");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, -1));

        jLabel27.setText("TOTAL CHEQUE AL DIA");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jLabel28.setText("TOTAL NOTA");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 50, -1, -1));

        jLabel29.setText("TOTAL TARJ. CREDITOS");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

        jLabel30.setText("COMPRAS CREDITOS PAGADOS");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 200, -1, -1));

        jLabel31.setText("TOTAL TARJ. DEBITOS");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, -1, -1));

        jLabel32.setText("COMPRAS CONTADO");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 250, -1, -1));

        jLabel33.setText("CUOTAS COBRADAS");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, -1, -1));

        jLabel34.setText("TOTAL GASTOS");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 150, -1, -1));

        jLabel35.setText("TOTAL INGRESO");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, -1, -1));

        jLabel36.setText("TOTAL EGRESO");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 50, -1, -1));

        jLabel37.setText("EFECTIVO EN CAJA");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 100, -1, -1));

        lbEfecaja.setBackground(new java.awt.Color(153, 153, 255));
        lbEfecaja.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbEfecaja.setText("0,00");
        lbEfecaja.setOpaque(true);
        jPanel2.add(lbEfecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 120, 150, 23));

        jLabel7.setText("TOTAL CHEQUE PLAZO");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 150, -1, -1));

        lbTotchequeplazo.setBackground(new java.awt.Color(153, 153, 255));
        lbTotchequeplazo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotchequeplazo.setText("0,00");
        lbTotchequeplazo.setOpaque(true);
        jPanel2.add(lbTotchequeplazo, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 170, 190, 23));

        jLabel8.setText("TOTAL VENTA CREDITO");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 0, -1, -1));

        lbTototrosingresos.setBackground(new java.awt.Color(153, 153, 255));
        lbTototrosingresos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTototrosingresos.setText("0,00");
        lbTototrosingresos.setOpaque(true);
        jPanel2.add(lbTototrosingresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 120, 190, 23));

        jLabel38.setText("TOTAL OTROS INGRESOS");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, -1, -1));

        // F7 runs the closing. The button stays disabled from inicializar until calculaVentas
        // finishes, and a disabled button ignores doClick, so the shortcut cannot start a closing
        // before totals exist.
        btnCiecaja.setText("F7 CERRAR CAJA");
        btnCiecaja.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCiecajaActionPerformed(evt);
            }
        });
        btnCiecaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCiecajaKeyPressed(evt);
            }
        });
        jPanel2.add(btnCiecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 300, -1, 23));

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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 300, 110, 23));

        jLabel41.setText("ENTREGAS COBRADAS");
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 0, -1, -1));

        lbEntregacobrada.setBackground(new java.awt.Color(153, 153, 255));
        lbEntregacobrada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbEntregacobrada.setText("0,00");
        lbEntregacobrada.setOpaque(true);
        jPanel2.add(lbEntregacobrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 190, 23));

        lbTotNotasEmitidas.setBackground(new java.awt.Color(153, 153, 255));
        lbTotNotasEmitidas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotNotasEmitidas.setText("0,00");
        lbTotNotasEmitidas.setOpaque(true);
        jPanel2.add(lbTotNotasEmitidas, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 220, 190, 23));

        jLabel42.setText("TOTAL NOTAS EMITIDAS");
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 200, -1, -1));

        jLabel9.setText("ADELANTOS");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, -1));

        jLabelPagoadelantos.setBackground(new java.awt.Color(153, 153, 255));
        jLabelPagoadelantos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabelPagoadelantos.setText("0,00");
        jLabelPagoadelantos.setOpaque(true);
        jPanel2.add(jLabelPagoadelantos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 190, 23));

        jLabel10.setText("P. SALARIOS");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, -1, -1));

        jLabelPagosalarios.setBackground(new java.awt.Color(153, 153, 255));
        jLabelPagosalarios.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabelPagosalarios.setText("0,00");
        jLabelPagosalarios.setOpaque(true);
        jPanel2.add(jLabelPagosalarios, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 320, 190, 23));

        // Tab index 0 is this general tab and index 1 the per-currency tab; botonGen selects them
        // by those indices for F4 and F5.
        tpane.addTab("F4 DATOS GENERALES", jPanel2);

        jPanel4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel4KeyPressed(evt);
            }
        });
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbDecajamoneda1.setText("TOTAL EFECTIVO GUARANI");
        jPanel4.add(lbDecajamoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        lbDecajamoneda2.setText("TOTAL EFECTIVO DOLAR");
        jPanel4.add(lbDecajamoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        lbDecajamoneda3.setText("TOTAL EFECTIVO REAL");
        jPanel4.add(lbDecajamoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 10, -1, -1));

        lbDecajamoneda4.setText("TOTAL EFECTIVO PESO");
        jPanel4.add(lbDecajamoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, -1, -1));

        lbDecajamoneda5.setText("TOTAL EFECTIVO EURO");
        jPanel4.add(lbDecajamoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, -1, -1));

        // These per-currency cash labels hold amounts in each currency's own units. calculaVentas
        // writes them without ut.aCambio, unlike the general totals.
        lbTotefecajdolar.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajdolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajdolar.setText("0,00");
        lbTotefecajdolar.setOpaque(true);
        jPanel4.add(lbTotefecajdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 40, 140, 40));

        lbTotefecajreal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajreal.setText("0,00");
        lbTotefecajreal.setOpaque(true);
        jPanel4.add(lbTotefecajreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 40, 140, 40));

        lbTotefecajpeso.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajpeso.setText("0,00");
        lbTotefecajpeso.setOpaque(true);
        jPanel4.add(lbTotefecajpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 140, 40));

        lbTotefecajeuro.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajeuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajeuro.setText("0,00");
        lbTotefecajeuro.setOpaque(true);
        jPanel4.add(lbTotefecajeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 40, 140, 40));

        lbTotefecajguarani.setBackground(new java.awt.Color(153, 153, 255));
        lbTotefecajguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotefecajguarani.setText("0,00");
        lbTotefecajguarani.setOpaque(true);
        jPanel4.add(lbTotefecajguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 40));

        tpane.addTab("F5 DETALLE DE CAJA", jPanel4);

        getContentPane().add(tpane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, 820, 380));

        // Bold blue title placed above both panels in absolute coordinates.
        jLabel6.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel6.setForeground(new java.awt.Color(0, 0, 204));
        jLabel6.setText("C  I  E  R R  E     D E     C  A  J  A");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, -1));

        // Centers an 889 by 699 window on the screen with integer division. For example, on a 1920
        // by 1080 screen the origin becomes (515, 190).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-889)/2, (screenSize.height-699)/2, 889, 699);
    }

    /**
     * Only disposes the dialog; nothing is saved or rolled back on exit.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
         dispose();
    }

    /**
     * The closing runs first and calculaVentas right after it. A completed closing sets the cierre
     * flags, so the recalculation then shows only the records still open and re-enables the
     * button. If the user cancels the confirmation, the recalculation simply repeats the current
     * totals.
     */
    private void btnCiecajaActionPerformed(java.awt.event.ActionEvent evt) {
          conCierre();
          calculaVentas(); 
    }

    /**
     * Opens the expense query dialog logged in as the same cashier. The dialog is modal, so this
     * call blocks until it closes.
     */
    private void btnDetgastoActionPerformed(java.awt.event.ActionEvent evt) {
        FormCongastoXcajero gasto = new FormCongastoXcajero(null,true);
        gasto.Login(usuario,true,null);
        gasto.show();
    }

    /**
     * Queues the totals load on the event thread while the modal FormCargando dialog blocks here.
     * fc.show() only returns once the work has called fc.dispose() after calculaVentas, so the
     * loading dialog stays up for the whole query run.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
       final FormCargando fc = new FormCargando(this, true);
        Runnable th = new Runnable() {
            @Override
            public void run() {
                // inicializar runs again even though the constructor already ran it. This
                // refreshes the proposed number, date and hour to the moment of opening and keeps
                // the close button disabled until calculaVentas re-enables it.
                inicializar();
                calculaVentas();
                fc.dispose();
            }
        };
        java.awt.EventQueue.invokeLater(th);
        fc.show();
    }

    /**
     * Every component's key handler ends here so the same shortcut table applies across the
     * dialog.
     */
    private void tpaneKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);  
    }

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
    }

    private void jPanel4KeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    private void btnCiecajaKeyPressed(java.awt.event.KeyEvent evt) {
         botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    /**
     * Enter clicks the detail button, and the key is then still passed to botonGen for the
     * function keys.
     */
    private void btnDetgastoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDetgasto.doClick();
        }
        botonGen(evt);
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    private void txtHoraKeyPressed(java.awt.event.KeyEvent evt) {
          botonGen(evt);
    }

    /**
     * Stand-alone launcher that never calls Login, so usuario stays 0 and the per-user filters
     * match user code 0; closing this window exits the process.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormArqueoSuper dialog = new FormArqueoSuper(null,true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnCiecaja;
    private javax.swing.JButton btnDetgasto;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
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
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelPagoadelantos;
    private javax.swing.JLabel jLabelPagosalarios;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lbCaja;
    private javax.swing.JLabel lbCajinicial;
    private javax.swing.JLabel lbComcontado;
    private javax.swing.JLabel lbComcrepagado;
    private javax.swing.JLabel lbCuotacobrada;
    private javax.swing.JLabel lbDecajamoneda1;
    private javax.swing.JLabel lbDecajamoneda2;
    private javax.swing.JLabel lbDecajamoneda3;
    private javax.swing.JLabel lbDecajamoneda4;
    private javax.swing.JLabel lbDecajamoneda5;
    private javax.swing.JLabel lbEfecaja;
    private javax.swing.JLabel lbEntregacobrada;
    private javax.swing.JLabel lbTotNotasEmitidas;
    private javax.swing.JLabel lbTotchequedia;
    private javax.swing.JLabel lbTotchequeplazo;
    private javax.swing.JLabel lbTotdescontado;
    private javax.swing.JLabel lbTotdescredito;
    private javax.swing.JLabel lbTotefecajdolar;
    private javax.swing.JLabel lbTotefecajeuro;
    private javax.swing.JLabel lbTotefecajguarani;
    private javax.swing.JLabel lbTotefecajpeso;
    private javax.swing.JLabel lbTotefecajreal;
    private javax.swing.JLabel lbTotegreso;
    private javax.swing.JLabel lbTotgasto;
    private javax.swing.JLabel lbTotingreso;
    private javax.swing.JLabel lbTotnota;
    private javax.swing.JLabel lbTototrosingresos;
    private javax.swing.JLabel lbTottarcredito;
    private javax.swing.JLabel lbTottardebito;
    private javax.swing.JLabel lbTotvencontado;
    private javax.swing.JLabel lbTotvencredito;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTabbedPane tpane;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    // End of variables declaration                   
    private int usuario;     
    /**
     * Models for the cash sales table (modelo1) and the credit sales table (modelo2);
     * calculaVentas empties and refills them on each run.
     */
    private TableModel modelo1 = new TableModel();
    private TableModel modelo2 = new TableModel();
    /**
     * Altered-product rows collected per sale by calculaVentas. Imprimir prints elements 0 and 1
     * of each row, and ciePalteracion reads element 4 as the palt_nro to close.
     */
    private List<String[]> lisalterado; 
    /**
     * Closing record built by carArqueo from the total fields. alta inserts it, and every closing
     * update stamps its code on the rows it closes.
     */
    private ArqueoVO arqueo;
    private utGen ut = new utGen();
    /**
     * Running totals in unconverted base units. calculaVentas resets and refills them, and
     * carArqueo copies them into arqueo. cierresalarios and cierrepagocompracontado set two of
     * them back to 0 after a closing.
     */
    private double totvencontado = 0, totvencredito =0, totalnota = 0, tottarcredito = 0, tottardebito = 0, totcomcontado = 0, totcomcrepagado = 0, totnotaemitida = 0, totaladelanto = 0, totalsalario = 0, totcobentrega = 0, totcobcuota = 0, totfaccrecobrado = 0, totdescredtio = 0, totdescontado = 0, totchedia = 0, totcheplazo = 0, totgasto = 0, totcajinicial = 0, totingreso = 0, totegreso = 0, totefecaja = 0, totefecajguarani = 0, totefecajdolar = 0, totefecajreal = 0, totefecajpeso = 0, totefecajeuro = 0, tototrosingresos = 0;
    /**
     * Control-panel settings read once, when the dialog is constructed. pc_cjxusuario and
     * pc_cjxfecha choose the filters, pc_empresa the expense and egress rules, pc_tipcieimp when
     * printing is offered, and pc_moneda the currency names.
     */
    private PanControlVO conf = DAOPanControl.busca();  
    /**
     * IVA totals written by calcIva and read by the ticket printer. Cash sales go to totven5,
     * totven10 and totvenexe, and credit sales to the matching *cred fields, each split by 5, 10
     * and 0 percent.
     */
    double totalvencon = 0, totalvencred = 0, totven10 = 0, totven5 = 0, totvenexe = 0, totven10cred = 0, totven5cred = 0, totvenexecred = 0;
	
    /**
     * Installs modelo1 with three columns and modelo2 with four, both given null data and centered
     * cells. Column reordering is turned off because calculaVentas fills rows by position: in
     * modelo2, column 2 is always the total and column 3 the customer.
     */
    private void tablaPopular() {
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo1);
        String col[] = new String[3];
        col[0] = "FAC. NRO.";
        col[1] = "HORA";
        col[2] = "TOTAL";
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        // A single centered renderer is shared by all seven columns of both tables.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.CENTER);
        tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String col2[] = new String[4];
        col2[0] = "FAC. NRO.";
        col2[1] = "HORA";
        col2[2] = "TOTAL";
        col2[3] = "CLIENTE";
        modelo2.setDataVector(null, col2);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla2.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tabla2.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tabla2.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tabla2.getColumnModel().getColumn(3).setCellRenderer(tcr);
    
    } 
    
    /**
     * Prepares a fresh screen and returns the labels it touches to 0,00. The proposed closing
     * number is the last arqcaja code plus one, so after closing 56 it shows 57. Date, hour and
     * till name come from the current moment and the machine name. The close button is disabled so
     * a closing cannot start before totals are computed.
     */
    private void inicializar(){
        txtNumero.setText(String.valueOf(DAOArqueo.ultCod()+1));
        txtFecha.setValue(ut.fechaActual());
        txtHora.setText(ut.getHora());
        lbCaja.setText(ut.nombrePC());
        cmbMoneda.setSelectedIndex(0);
        lbCajinicial.setText("0,00");
        lbTotdescredito.setText("0,00");
        lbTotvencontado.setText("0,00");
        lbTotdescontado.setText("0,00");
        lbTotchequedia.setText("0,00");
        lbTotnota.setText("0,00");
        lbTottarcredito.setText("0,00");
        lbComcrepagado.setText("0,00");
        lbTottardebito.setText("0,00");
        lbComcontado.setText("0,00");
        lbCuotacobrada.setText("0,00");
        lbTotgasto.setText("0,00");
        lbTotvencredito.setText("0,00");
        lbTotingreso.setText("0,00");
        lbTotegreso.setText("0,00");
        lbEfecaja.setText("0,00");
        btnCiecaja.setEnabled(false);   
    }
    
    /**
     * Recomputes the totals from the open records and writes them to the labels. Each block
     * queries one table for open, not deleted rows, with the optional user and today filters, and
     * resets its own totals first, so repeated calls do not double count. Order matters at the
     * end: ingress, egress and per-currency cash are complete only after the cheque, purchase,
     * expense and petty-cash blocks have run.
     */
    private void calculaVentas(){
    // Rows are removed from the last index down, so removing one does not shift the rows still
    // waiting to be removed.
    for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
    for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
    
    // A new list is created on each run, so alterations gathered by an earlier calculation are not
    // printed or closed twice.
    lisalterado = new ArrayList<String[]>();
    
    totvencontado = 0;
    totvencredito = 0;
    totdescontado = 0;
    totdescredtio = 0;
   
    // Only confirmed, not deleted sales that are still open count. With pc_cjxusuario 0 the query
    // keeps the current cashier's sales, and with pc_cjxfecha 0 it keeps today's. With both flags
    // nonzero it takes every open sale of any user and date.
    String sql = "select * from ventacab where ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
    if (conf.getPc_cjxusuario()==0)             sql+=" and ven_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sql+=" and ven_fecha='"+ut.fechaActual()+"'";
    sql+=" order by ven_nro";

   List<VentacabVO> lisventa = DAOVenta.listaVentaSql(sql);  
   ClienteVO cliente;  
   VentacabVO venta;
	   
   for (int i = 0; i < lisventa.size(); i++) {
       venta = lisventa.get(i);
       
       // The alteration rows of each sale are appended in sale-number order, which is the order
       // they later print in.
       List <String[]>lis = DAOProalteracion.lista(venta.getCodigo());
           for (String[] dat : lis) {
           lisalterado.add(dat);
           }
   
   // Type 1 sales go to the cash table with date and hour, and types 2 and 3 to the credit table
   // with hour and customer name. Any other type is neither listed nor totaled. The table cell
   // shows the total converted to the selected currency, while the running sums keep the
   // unconverted amount.
   if (venta.getTipoventa()==1) {
                  String[] dat = new String[3];
                  dat[0] = String.valueOf(venta.getCodigo());
                  dat[1] = venta.getFecha()+" "+venta.getHora();
                  dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                  modelo1.addRow(dat);
                  totvencontado = totvencontado + venta.getTotal();
                  totdescontado += venta.getDescuento();
        } else if ((venta.getTipoventa()==2) || (venta.getTipoventa()==3)) {
                  String[] dat = new String[4];
                  dat[0] = String.valueOf(venta.getCodigo());
                  dat[1] = venta.getHora();
                  dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                  // The customer is looked up by trimmed cedula. literalSql doubles any single
                  // quote first, so a value such as O'Neil is written as O''Neil inside the quoted
                  // literal.
                  cliente = DAOCliente.buscarClienteSQL("select cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + literalSql(ut.trim(venta.getCliente().getCedula())) + "'");
                  dat[3] = cliente.getApellido() + " ," + cliente.getNombre();
                  modelo2.addRow(dat);
                  totvencredito = totvencredito + venta.getTotal();
                  totdescredtio += venta.getDescuento();
                }
      }
    
   // Sums the line-level discounts of open cash sales under the same filters and adds them to the
   // header discounts. For example, header discounts of 3000 plus item discounts of 1500 give a
   // cash discount total of 4500.
   String sqlTotit = "select SUM(det_descuento) as total from ventadet lef join ventacab on ven_nro = det_nro where ven_tipo = 1 and ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
    if (conf.getPc_cjxusuario()==0)             sqlTotit+=" and ven_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlTotit+=" and ven_fecha='"+ut.fechaActual()+"'";
   double totxitem = DAOVenta.destotxitem(sqlTotit);
   
   totdescontado += totxitem;
   
   // coalesce makes the query return 0 instead of null when no advance matches, so the total
   // becomes 0 rather than failing. On any exception a message is shown and the total keeps the 0
   // set here.
   totaladelanto = 0;
        try {
            String sqlbuscaadelantos = "select coalesce(sum(ad_monto),0) as total from adelanto where ad_cierrecajanro=0 and ad_borrado = 0 ";
            if (conf.getPc_cjxusuario()==0)             sqlbuscaadelantos+=" and ad_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               sqlbuscaadelantos+=" and ad_fecha='"+ut.fechaActual()+"'";  
                   // Each of these blocks opens its own connection through Conexion and closes
                   // statement, result and connection before leaving the try.
                   Connection con = Conexion.conectar();
                   PreparedStatement ps = null;
                   ResultSet rs = null;
                   ps = con.prepareStatement(sqlbuscaadelantos);
                   rs = ps.executeQuery();
                   if (rs.next()) {
                        totaladelanto = rs.getDouble("total");
                   }
                   ps.close();
                   rs.close();
                   con.close();
             } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
   
   // Salaries count only when marked paid. The payment timestamp is turned into day/month/year
   // text with to_char so it can be compared with the string from ut.fechaActual().
   totalsalario = 0;
        try {
            String sqlbuscaadelantos = "select coalesce(sum(liq_saldo),0) as total from liquidaciones where liq_cierrecajanro=0 and liq_borrado = 0 and liq_pagado = 1 ";
            if (conf.getPc_cjxusuario()==0)             sqlbuscaadelantos+=" and liq_usuariopago="+usuario;
            if (conf.getPc_cjxfecha()==0)               sqlbuscaadelantos+=" and to_char(liq_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'";  
                   Connection con = Conexion.conectar();
                   PreparedStatement ps = null;
                   ResultSet rs = null;
                   ps = con.prepareStatement(sqlbuscaadelantos);
                   rs = ps.executeQuery();
                   if (rs.next()) {
                        totalsalario = rs.getDouble("total");
                   }
                   ps.close();
                   rs.close();
                   con.close();
             } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
   
   // All payment-derived totals, including the five per-currency cash sums, are cleared before the
   // pagoventa loop adds to them.
   totalnota = 0;
   totfaccrecobrado = 0;
   totcobentrega = 0;
   totcobcuota = 0;
   tottarcredito = 0;
   tottardebito = 0;
   totingreso = 0;
   totefecajguarani = 0;
   totefecajdolar = 0; 
   totefecajreal = 0;
   totefecajpeso = 0;
   totefecajeuro = 0;
   tototrosingresos = 0;
   
   // Reads open, not deleted sale payments under the same filters, in payment-number order.
   String sqlPventa="select * from pagoventa where pven_borrado=0 and pven_cierre = 0";
    if (conf.getPc_cjxusuario()==0)             sqlPventa+=" and pven_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlPventa+=" and pven_fecha='"+ut.fechaActual()+"'";
    sqlPventa+=" order by pven_nro"; 
   PagoventaVO pago;
   List<PagoventaVO> lispagventa = DAOPagoventa.lisPagventaSQL(sqlPventa); 
       for (int j = 0; j < lispagventa.size(); j++) {
            pago = lispagventa.get(j);
            
            // Note and card amounts are added for every payment type, including type 3, which the
            // ingress rule below leaves out.
            totalnota += pago.getTotalnota();
            tottarcredito += pago.getTotaltcredito();
            tottardebito += pago.getTotaltdebito();
           // Types 4 and 5 are collections: the full received amount goes to faccrecobrado. The
           // amount less exoneration goes to entregas for type 4 with suboperation 0, and to
           // cuotas otherwise. For example, a type 5 payment with 100000 received and 5000
           // exoneration adds 100000 to faccrecobrado and 95000 to cuotas.
           if (pago.getTipooperacion()==4 || pago.getTipooperacion()==5){
            totfaccrecobrado += pago.getMontoreci();
                    if((pago.getNrosuboperacion()==0) && (pago.getTipooperacion()==4)){
                    totcobentrega += pago.getMontoreci() - pago.getExoneracion();    
                    } else {
                    totcobcuota += pago.getMontoreci() - pago.getExoneracion();
                    }
            } 
                // Type 6 counts as other income after removing its non-cash parts. For example,
                // 80000 received with a 30000 card payment adds 50000.
                if (pago.getTipooperacion()==6) {
                    tototrosingresos += pago.getMontoreci() - (pago.getTotalcheque() + pago.getTotaltcredito() + pago.getTotaltdebito() + pago.getTotalnota());
                 }    
                // Only payments with efectivo 1 and a type other than 3 add to ingress.
                // Collections (types 4 and 5) subtract exoneration and the non-cash parts; other
                // types also subtract the change given. For example, a type 1 payment of 120000
                // with 20000 change and no cheque, note or card adds 100000.
                if (pago.getEfectivo()==1 && pago.getTipooperacion()!=3) {
                    if (pago.getTipooperacion()==4 || pago.getTipooperacion()==5) {
                      totingreso += pago.getMontoreci()-(pago.getExoneracion() + pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());
                    } else {
                      totingreso += pago.getMontoreci()-(pago.getExoneracion() + pago.getVuelto() + pago.getTotalcheque()+pago.getTotalnota()+pago.getTotaltcredito()+pago.getTotaltdebito());
                    }
                      // Each currency's cash is what came in minus the change handed back in that
                      // same currency.
                      totefecajguarani = totefecajguarani + pago.getToteguarani() - pago.getTotvueguarani();
                      totefecajdolar = totefecajdolar + pago.getTotedolar() - pago.getTotvuedolar(); 
                      totefecajreal = totefecajreal + pago.getTotereal() - pago.getTotvuereal();
                      totefecajpeso = totefecajpeso + pago.getTotepeso() - pago.getTotvuepeso();
                      totefecajeuro = totefecajeuro + pago.getToteeuro() - pago.getTotvueeuro();
                }
        } 
        // Negative per-currency sums are raised to 0 here. This happens before the petty-cash
        // amounts are added below, so the floor applies only to the payments part.
        if (totefecajguarani < 0)    totefecajguarani = 0;
        if (totefecajdolar < 0)    totefecajdolar = 0;
        if (totefecajreal < 0)   totefecajreal = 0;
        if (totefecajpeso < 0)   totefecajpeso = 0;
        if (totefecajeuro < 0)   totefecajeuro = 0;
  
        
   // Emitted notes only accumulate for display and for the arqueo record; they take no part in
   // ingress or egress.
   totnotaemitida = 0;
   String sqlBusnotas = "select n_montodnota from nota_cab where n_cierre=0 and n_borrado = 0";
    if (conf.getPc_cjxusuario()==0)             sqlBusnotas+=" and n_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlBusnotas+=" and n_fecha='"+ut.fechaActual()+"'";
    sqlBusnotas+=" order by n_nro";     
   List<NotacreditoVO> lisnot = DAONotacredito.busNotas(sqlBusnotas);
   NotacreditoVO not;
        for (int j = 0; j < lisnot.size(); j++) {
        not = lisnot.get(j);
        totnotaemitida += not.getN_montodnota();
        }  
   
   // tipoplazo 1 counts as a same-day cheque and 2 as a deferred one; other values are ignored.
   // Cheques enter ingress only in the company 0 or 8 case further down.
   totchedia = 0;
   totcheplazo = 0;
   String sqlCheque = "select * from chequereci where che_cierre = 0 and che_borrado = 0";
    if (conf.getPc_cjxusuario()==0)             sqlCheque+=" and che_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlCheque+=" and che_fecha='"+ut.fechaActual()+"'";
    sqlCheque+=" order by che_nro";
       
   ChequeVO cheque;
   List<ChequeVO> lischeque = DAOChequereci.listaChequeSql(sqlCheque);
       for (int i = 0; i < lischeque.size(); i++) {
             cheque = lischeque.get(i);
             if (cheque.getTipoplazo() == 1) {
                 totchedia = totchedia + cheque.getMonto();
                 } else if (cheque.getTipoplazo() == 2) {
                 totcheplazo = totcheplazo + cheque.getMonto();
                 }
        } 
   
   totcomcontado = 0;
   totcomcrepagado = 0;
   // Only purchase payments of type 4 are read. Among them, those whose purchase type is not 1
   // count as credit purchases paid, net of change; for example, 200000 paid with 5000 change adds
   // 195000.
   String sqlPcompra = "select * from pago_comp where pag_cierre = 0 and pag_borrado=0 and pag_tipo = 4 ";
    if (conf.getPc_cjxusuario()==0)             sqlPcompra+=" and pag_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlPcompra+=" and pag_fecha='"+ut.fechaActual()+"'";
   PagocompraVO pago2;
   List<PagocompraVO> lispagcompra = DAOPagocompra.lis_pago_compSQL(sqlPcompra);
       for (int i = 0; i < lispagcompra.size(); i++) {
       pago2 = lispagcompra.get(i);
           if (pago2.getTipcompra() != 1) {
               totcomcrepagado = totcomcrepagado + pago2.getMontoreci() - pago2.getVuelto();
           }
        } 
     
     // Cash purchases come from compracon_cab instead, as the sum of paid headers with com_activo
     // 0 that are still open. Their date and user filters use the payment date and the paying
     // user.
     totcomcontado = 0;
       try {
            String sqlbuscapcompracontado = "select coalesce(sum(com_total),0) as total from compracon_cab where com_cierrecajanro=0 and com_activo = 0  and com_pagado = 1 ";
            if (conf.getPc_cjxusuario()==0)             sqlbuscapcompracontado+=" and com_usuariopago="+usuario;
            if (conf.getPc_cjxfecha()==0)               sqlbuscapcompracontado+=" and to_char(com_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'"; 
            Connection con = Conexion.conectar();
            PreparedStatement ps = null;
            ResultSet rs = null;
            ps = con.prepareStatement(sqlbuscapcompracontado);
            rs = ps.executeQuery();
            if (rs.next()) {
                    totcomcontado = rs.getDouble("total");
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }      
   
   totgasto = 0;
   String sqlGasto = "select * from gasto where g_cierre = 0 and g_borrado = 0";
    if (conf.getPc_cjxusuario()==0)             sqlGasto+=" and g_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlGasto+=" and g_fecha='"+ut.fechaActual()+"'"; 
   GastoVO gasto;
   List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL(sqlGasto);
       for (int i = 0; i < lisgasto.size(); i++) {
       gasto = lisgasto.get(i);
            // For pc_empresa other than 0 and 8, every open expense counts. For 0 and 8, only
            // expenses of type above 2 count: type 3 is included, types 1 and 2 are not.
            if ((conf.getPc_empresa() != 0) && (conf.getPc_empresa() != 8)) {
                totgasto = totgasto + gasto.getMonto();
            } else if (gasto.getG_tipgasto() > 2) {
                totgasto = totgasto + gasto.getMonto();
            }
        }
   
   totcajinicial = 0;
   // Petty cash is tied to this machine's name and must still be open. Its total becomes the
   // initial cash. Its detail rows add to the per-currency cash by code, with 1 to 5 going to the
   // guarani, dollar, real, peso and euro sums in that order; other codes are ignored.
   String sqlCajchica = "select * from cajchica where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
    if (conf.getPc_cjxusuario()==0)             sqlCajchica+=" and caj_usuario="+usuario;
    if (conf.getPc_cjxfecha()==0)               sqlCajchica+=" and caj_fecha='"+ut.fechaActual()+"'";        
   List<CajchicaVO> liscaj = DAOCajchica.Lista(sqlCajchica); 
   for (CajchicaVO caj : liscaj) {
       totcajinicial+=caj.getTotal();
       List<DetcajchicaVO> lisdet = DAOCajchica.Detlista("select * from detcajchica where dcaj_nro=" + caj.getCodigo() + " and dcaj_borrado=0");
       for (DetcajchicaVO det : lisdet) {
            if(det.getMoneda() == 1) totefecajguarani += det.getMonto();
            if(det.getMoneda() == 2) totefecajdolar += det.getMonto();
            if(det.getMoneda() == 3) totefecajreal += det.getMonto();
            if(det.getMoneda() == 4) totefecajpeso += det.getMonto();
            if(det.getMoneda() == 5) totefecajeuro += det.getMonto();
       }
   }
 
    // Egress starts as the expenses. For pc_empresa 0 or 8 it also takes credit purchases paid,
    // salaries, advances and cash purchases, and ingress also takes both cheque totals. For any
    // other company those amounts are shown but kept out of the balance.
    totegreso = totgasto;
        if ((conf.getPc_empresa() == 0) || (conf.getPc_empresa() == 8)) {
            totegreso = totegreso + totcomcrepagado + totalsalario + totaladelanto + totcomcontado ;
            totingreso = totingreso + totchedia + totcheplazo;
        }
   
    // Cash in the till is initial cash plus ingress minus egress; for example, 500000 + 1200000 −
    // 300000 = 1400000.
    totefecaja = totcajinicial + totingreso - totegreso;
    // General totals are converted with the selected currency index only at this point. Picking
    // another currency in the combo changes nothing on screen until the next calculation runs.
    lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(totcobcuota, cmbMoneda.getSelectedIndex())));
    lbEntregacobrada.setText(ut.cambDecimal(ut.aCambio(totcobentrega, cmbMoneda.getSelectedIndex())));
    lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(totvencredito, cmbMoneda.getSelectedIndex())));
    lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(totdescredtio, cmbMoneda.getSelectedIndex())));
    lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(totvencontado, cmbMoneda.getSelectedIndex())));
    lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(totdescontado, cmbMoneda.getSelectedIndex())));
    lbTotnota.setText(ut.cambDecimal(ut.aCambio(totalnota, cmbMoneda.getSelectedIndex())));
    lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(tottarcredito, cmbMoneda.getSelectedIndex())));
    lbTottardebito.setText(ut.cambDecimal(ut.aCambio(tottardebito, cmbMoneda.getSelectedIndex())));
    lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(totchedia, cmbMoneda.getSelectedIndex())));
    lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(totcheplazo, cmbMoneda.getSelectedIndex())));
    lbComcontado.setText(ut.cambDecimal(ut.aCambio(totcomcontado, cmbMoneda.getSelectedIndex())));
    lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(totcomcrepagado, cmbMoneda.getSelectedIndex())));
    lbTotgasto.setText(ut.cambDecimal(ut.aCambio(totgasto, cmbMoneda.getSelectedIndex())));
    lbCajinicial.setText(ut.cambDecimal(ut.aCambio(totcajinicial, cmbMoneda.getSelectedIndex())));
    lbTotingreso.setText(ut.cambDecimal(ut.aCambio(totingreso, cmbMoneda.getSelectedIndex())));
    lbTotegreso.setText(ut.cambDecimal(ut.aCambio(totegreso, cmbMoneda.getSelectedIndex())));
    // The per-currency cash amounts are shown in their own currency, so they are only formatted
    // and not converted.
    lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));
    lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));
    lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));
    lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));
    lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));
    lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja, cmbMoneda.getSelectedIndex())));
    lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos, cmbMoneda.getSelectedIndex())));
    lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida, cmbMoneda.getSelectedIndex())));
    jLabelPagoadelantos.setText(ut.cambDecimal(ut.aCambio(totaladelanto, cmbMoneda.getSelectedIndex())));
    jLabelPagosalarios.setText(ut.cambDecimal(ut.aCambio(totalsalario, cmbMoneda.getSelectedIndex())));
    // Enabling the button and moving focus to it lets F7 or Enter-driven actions run the closing
    // once totals are ready.
    btnCiecaja.setEnabled(true);
    btnCiecaja.requestFocus();
   
    }
    
    /**
     * Doubles backslashes and single quotes so the value can sit inside a single-quoted SQL
     * literal; for example, input a\b'c gives a\\b''c. A null input returns null.
     */
    private static String literalSql(String valor) {
        if (valor == null) return null;
        return valor.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Builds a new arqueo from the current total fields, so it has to run after calculaVentas or
     * it copies zeros or earlier values. The code is taken again from DAOArqueo.ultCod()+1, and
     * fecha, fechacarga and hora come from the clock at this moment, so two calls can differ in
     * hour.
     */
    private void carArqueo(){
    arqueo = new ArqueoVO();
    arqueo.setCodigo(DAOArqueo.ultCod()+1);
    arqueo.setCaja(ut.nombrePC());
    arqueo.setFecha(ut.fechaActual());
    arqueo.setFechacarga(ut.fechaActual());
    arqueo.setHora(ut.getHora());
    arqueo.setCajinicial(totcajinicial);
    arqueo.setTotdescredito(totdescredtio);
    arqueo.setTotvencontado(totvencontado);
    arqueo.setTotdescontado(totdescontado);
    arqueo.setTotchedia(totchedia);
    arqueo.setTotcheplazo(totcheplazo);
    arqueo.setTotnota(totalnota);
    arqueo.setTottarcredito(tottarcredito);
    arqueo.setComcrepagados(totcomcrepagado);
    arqueo.setTottardebito(tottardebito);
    arqueo.setCompcontado(totcomcontado);
    arqueo.setFaccrecobrado(totfaccrecobrado);
    arqueo.setTotgasto(totgasto);
    arqueo.setTotvencredito(totvencredito);
    arqueo.setTotingreso(totingreso);
    arqueo.setTotegreso(totegreso);
    arqueo.setEfecaja(totefecaja);
    arqueo.setTotefecajguarani(totefecajguarani);
    arqueo.setTotefecajdolar(totefecajdolar);
    arqueo.setTotefecajreal(totefecajreal);
    arqueo.setTotefecajpeso(totefecajpeso);
    arqueo.setTotefecajeuro(totefecajeuro);
    arqueo.setTototrosingresos(tototrosingresos);
    arqueo.setUsuario(usuario);
    arqueo.setTotentregacobrada(totcobentrega);
    arqueo.setTotcuotacobrada(totcobcuota);
    arqueo.setTotnotaemitida(totnotaemitida);
    arqueo.setArq_totaladelanto(totaladelanto);
    arqueo.setArq_totalsalario(totalsalario);
    
    }
    
     /**
      * Writes a loaded arqueo back to the screen, converting each amount with the selected
      * currency index. The cuotas label receives faccrecobrado, the full collected amount. Unlike
      * calculaVentas, this also converts the per-currency cash labels.
      */
     private void carTexto(){
         int m = cmbMoneda.getSelectedIndex();
         txtNumero.setText(String.valueOf(arqueo.getCodigo()));
         txtFecha.setValue(arqueo.getFecha());
         lbCaja.setText(arqueo.getCaja());
         txtHora.setText(arqueo.getHora());
         lbCajinicial.setText(ut.cambDecimal(ut.aCambio(arqueo.getCajinicial(),m)));
         lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescredito(),m)));
         lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencontado(),m)));
         lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescontado(),m)));
         lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotchedia(),m)));
         lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotcheplazo(),m)));
         lbTotnota.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotnota(),m)));
         lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottarcredito(),m)));
         lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(arqueo.getComcrepagados(),m)));
         lbTottardebito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottardebito(),m)));
         lbComcontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getCompcontado(),m)));
         lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(arqueo.getFaccrecobrado(),m)));
         lbTotgasto.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotgasto(),m)));
         lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencredito(),m)));
         lbTotingreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotingreso(),m)));
         lbTotegreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotegreso(),m)));
         lbEfecaja.setText(ut.cambDecimal(ut.aCambio(arqueo.getEfecaja(),m)));
         lbTotefecajguarani.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajguarani(),m)));
         lbTotefecajdolar.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajdolar(),m)));
         lbTotefecajreal.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajreal(),m)));
         lbTotefecajpeso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajpeso(),m)));
         lbTotefecajeuro.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajeuro(),m)));
     }
     
     /**
      * Runs the closing in this order: confirmation, an optional print before saving when
      * pc_tipcieimp is 1, the insert of the arqueo row, the updates that stamp its code on each
      * source table, and an optional report when pc_tipcieimp is 0. If alta fails, the method
      * returns before any record is marked.
      */
     private void conCierre(){
       DialogoAviso dialog = new DialogoAviso(null, true,"Desea Realizar Cierre de Caja??");
       // Nothing is written unless the user confirms.
       dialog.show();
      
       if (dialog.getReturnStatus() == DialogoAviso.RET_OK) {
            // When printing is accepted here, the arqueo is built and printed before alta. The
            // ticket therefore shows the proposed number, and Imprimir's lookup of the user's
            // highest saved arqcaja code finds the previous closing.
            if (conf.getPc_tipcieimp()==1) {
                DialogoAviso d = new DialogoAviso(this,true,"Desea imprimir arqueo .?");
                d.show(); 
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                 carArqueo();
                 
                // For pc_empresa 12 the altered-product list is emptied before printing.
                // ciePalteracion walks this same list, so when this branch runs no palteracion
                // rows are stamped for that company.
                if (conf.getPc_empresa()==12){
                lisalterado.removeAll(lisalterado);
                }
                
                Imprimir(usuario,arqueo,lisalterado);
                }
            }
            // The arqueo is rebuilt here on every path, so the saved row gets a fresh ultCod()+1
            // and the hour of this moment.
            carArqueo();
            if (!alta(arqueo)) return;
            // Each step is a separate update on its own connection. An error in one shows a
            // message, and the following steps still run.
            cieCajchica();
            ciePagventa();
            cieVentas();
            ciePagcomp();
            cieChereci();
            cieGasto();
            ciePalteracion();
            cieNotaEmitidas();
            cierreadelantos();
            cierresalarios();
            cierrepagocompracontado();
            
            // With pc_tipcieimp 0, printing is offered only after the records are closed, through
            // repdetcaja instead of the ticket routine.
            if (conf.getPc_tipcieimp()==0) {
                DialogoAviso da = new DialogoAviso(this, true, "Desea imprimir cierre ?");
                da.show(); 
                if (da.getReturnStatus() == DialogoAviso.RET_OK) {
                repdetcaja r = new repdetcaja();
                // The report is run for the number of the closing just saved.
                r.runReport(arqueo.getCodigo());
                }
            }
            JOptionPane.showMessageDialog(null, "Cierre del dia Realizado!!!");
       }
    } 
         
    /**
     * A false login disposes the dialog. A true one stores the cashier code used by every query,
     * insert and update here.
     */
    @Override
    public void Login(int usuarios,boolean login,UsuarioVO usua) {
          if(login)       usuario = usuarios;
          else            dispose();    
    }
    
    /**
     * Marks confirmed open sales as closed and stores the closing number in ven_nrocierre, with
     * the same user and date filters as the calculation.
     */
    private void cieVentas(){
        try{
            DB.conecta();
            String SQL = "update ventacab set ven_cierre = 1, ven_nrocierre="+arqueo.getCodigo()+" where ven_cierre=0 and ven_confirmado=1";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and ven_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and ven_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar ventas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
    
    /**
     * Closes the open sale payments and records the closing number, under the same filters used
     * when they were totaled.
     */
    private void ciePagventa(){
        try{
            DB.conecta();
            String SQL = "update pagoventa set pven_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pven_cierre=0";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and pven_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and pven_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar pago de ventas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }     
    
    /**
     * Closes only the petty-cash rows of this machine's till, matching the machine-name condition
     * used when the initial cash was summed.
     */
    private void cieCajchica(){
        try{
            DB.conecta();
            String SQL = "update cajchica set caj_cerrado = 1, caj_nrocierre="+arqueo.getCodigo()+" where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and caj_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and caj_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar caja chica !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
    
     /**
      * Closes the open received cheques of both term types with the closing number.
      */
     private void cieChereci(){
        try{
            DB.conecta();
            String SQL = "update chequereci set che_cierre = 1, che_nrocierre="+arqueo.getCodigo()+" where che_cierre=0";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and che_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and che_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar cheques recibidos !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }   
     
     /**
      * Closes only purchase payments of type 4, the same subset the calculation read.
      */
     private void ciePagcomp(){
        try{
            DB.conecta();
            String SQL = "update pago_comp set pag_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pag_cierre=0 and pag_tipo = 4";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and pag_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and pag_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar pago compra !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }   
     
     /**
      * Stamps every open expense under the filters, including the type 1 and 2 expenses that the
      * company 0 or 8 rule left out of the total.
      */
     private void cieGasto(){
        try{
            DB.conecta();
            String SQL = "update gasto set g_cierre = 1, g_nrocierre="+arqueo.getCodigo()+" where g_cierre = 0";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and g_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and g_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar gastos !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
     
     /**
      * Shortcut table: F7 closes the till, F5 and F4 switch to the per-currency and general tabs,
      * F3 opens the expense detail, and both F11 and Escape exit. Keys are compared one by one, so
      * a key matching none of them does nothing.
      */
     private void botonGen(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_F7) {
        btnCiecaja.doClick();
    }
    if (e.getKeyCode() == KeyEvent.VK_F5) {
        tpane.setSelectedIndex(1);
    }
    if (e.getKeyCode() == KeyEvent.VK_F4) {
        tpane.setSelectedIndex(0);
    }
    if (e.getKeyCode() == KeyEvent.VK_F3) {
        btnDetgasto.doClick();
    }
    if (e.getKeyCode() == KeyEvent.VK_F11) {
        btnSalir.doClick();
    }
     if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        btnSalir.doClick();
    }
  }
     
     /**
      * Runs one update per collected row. Element 4 is parsed as palt_nro, and both palt_cierre
      * and palt_nrocierre receive the closing code. A non-numeric element throws
      * NumberFormatException, which is reported, and the loop moves on to the next row.
      */
     private void ciePalteracion(){
         for(String[] dat : lisalterado){
        try {
            DB.conecta();
            String sql = "update palteracion set palt_cierre="+arqueo.getCodigo()+", palt_nrocierre="+arqueo.getCodigo()+" where palt_nro="+Integer.parseInt(dat[4]);
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cerrar caja :"+e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
         }
    }
     
     /**
      * Closes the open emitted notes counted in the calculation.
      */
     private void cieNotaEmitidas(){
        try{
            DB.conecta();
            String SQL = "update nota_cab set n_cierre = 1, n_nrocierre="+arqueo.getCodigo()+" where n_cierre = 0";
            if (conf.getPc_cjxusuario()==0)             SQL+=" and n_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)               SQL+=" and n_fecha='"+ut.fechaActual()+"'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();  
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar notas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
     
     /**
      * pc_moneda values 0 to 4 name the base currency. It takes slot 1 and GUARANI moves to the
      * slot the base occupied; for example, 2 gives REAL, DOLAR, GUARANI, PESO, EURO. Any other
      * value leaves the names empty, giving items like "1 - ".
      */
     private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
             String moneda5 = "";
            if (conf.getPc_moneda()==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
             if (conf.getPc_moneda()==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            } 
             if (conf.getPc_moneda()==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // The items are replaced in place. The index, not the text, is what later conversions
            // use.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " +moneda1);
            cmbMoneda.addItem("2 - " +moneda2);
            cmbMoneda.addItem("3 - " +moneda3);
            cmbMoneda.addItem("4 - " +moneda4);
            cmbMoneda.addItem("5 - " +moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }
     
     /**
      * Uses the same slot table as the list builder and returns the name for slot 1 to 5. Any
      * other slot, or a configuration outside 0 to 4, returns an empty string. The int parameter
      * conf shadows the conf field inside this method.
      */
     private String cmbMoneda(int moneda, int conf) {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
             String moneda5 = "";
            if (conf==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
             if (conf==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            } 
             if (conf==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            if(moneda==1) return moneda1;
            if(moneda==2) return moneda2;
            if(moneda==3) return moneda3;
            if(moneda==4) return moneda4;
            if(moneda==5) return moneda5;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        return "";
    }
     
     /**
      * Stamps the advances counted by calculaVentas with the closing code in ad_cierrecajanro.
      * That same column is what marks them closed, since the queries treat 0 as open.
      */
     private void cierreadelantos() {
        try {
            String sqlbuscaadelantos = "update adelanto set ad_cierrecajanro = "+arqueo.getCodigo()+" where ad_cierrecajanro=0 and ad_borrado = 0 ";
            if (conf.getPc_cjxusuario()==0)       sqlbuscaadelantos+= " and ad_usuario="+usuario;
            if (conf.getPc_cjxfecha()==0)         sqlbuscaadelantos+= " and ad_fecha='"+ut.fechaActual()+"'";
                   Connection con = Conexion.conectar();
                   PreparedStatement ps = null;
                   ps = con.prepareStatement(sqlbuscaadelantos);
                   ps.executeUpdate();
                   ps.close();
                   con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
     }
     
     /**
      * Sets totalsalario back to 0 and stamps paid salaries with the closing code, using the same
      * to_char date match as the calculation.
      */
     private void cierresalarios() {
        totalsalario = 0;
        try {
            String sqlbuscaadelantos = "update liquidaciones set liq_cierrecajanro = "+arqueo.getCodigo()+" where liq_cierrecajanro=0 and liq_borrado = 0 and liq_pagado = 1 ";
            if (conf.getPc_cjxusuario()==0)             sqlbuscaadelantos+=" and liq_usuariopago="+usuario;
            if (conf.getPc_cjxfecha()==0)               sqlbuscaadelantos+=" and to_char(liq_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'"; 
                   Connection con = Conexion.conectar();
                   PreparedStatement ps = null;
                   ps = con.prepareStatement(sqlbuscaadelantos);
                   ps.executeUpdate();
                   ps.close();
                   con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
    }
     
     /**
      * Sets totcomcontado back to 0 and stamps the paid cash purchases counted earlier with the
      * closing code.
      */
     private void cierrepagocompracontado() {
        totcomcontado = 0;
        try {
            String sqlbuscapcompracontado = "update compracon_cab set com_cierrecajanro = "+arqueo.getCodigo()+"  where com_cierrecajanro=0 and com_activo = 0  and com_pagado = 1 ";
            if (conf.getPc_cjxusuario()==0)             sqlbuscapcompracontado+=" and com_usuariopago="+usuario;
            if (conf.getPc_cjxfecha()==0)               sqlbuscapcompracontado+=" and to_char(com_fechapago,'dd/MM/yyyy')='"+ut.fechaActual()+"'"; 
            Connection con = Conexion.conectar();
            PreparedStatement ps = null;
            ps = con.prepareStatement(sqlbuscapcompracontado);
            ps.executeUpdate();
            ps.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ex.printStackTrace();
        }
    }
     
             /**
              * Prints an 80 mm ticket for arq. It first finds the user's highest arqcaja number;
              * with none, max yields null and getInt returns 0, so codant stays 0. It then
              * computes IVA for the period since that closing and sends a single-page Printable to
              * the default print service.
              */
             public void Imprimir(int usuario, final ArqueoVO arq, final List<String[]> list){
                int codant=0;
                try {
                        DB.conecta(); 
                         String sql = "select max(arq_nro) as codigo from arqcaja where arq_usuario="+usuario;
                         DB.executeSQLQuery(sql);
                         while (DB.resultset.next()) {
                         codant = DB.resultset.getInt("codigo");
                         }
                 } catch (Exception e) {
                     JOptionPane.showMessageDialog(null,"Error al buscar ultimo codigo de usario : "+e.getMessage());
                    e.printStackTrace();
                 } finally {
                     DB.desconecta();
                 }
                UsuarioVO usua;
                // For every user code but one, the display name is read with DAOUsuario. For that
                // one code, a UsuarioVO with a fixed name is built instead.
                if(usuario!=1989) usua = DAOUsuario.buscaUsuaxcod(usuario);
                else {
                usua = new UsuarioVO();
                usua.setNombapelli("Programador");
                }
                
                try {
                    
                     // arq2 is the previous closing. With a positive code, the IVA period runs
                     // from its date and hour to the new closing's; otherwise it starts at a fixed
                     // literal timestamp.
                     final ArqueoVO arq2 = DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro="+codant);
                     if (arq2.getCodigo()>0) calcIva(ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()),ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
                     else calcIva("12/06/2011 15:30:22",ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario); 
                     
                     //Aqui obtenemos el servicio de impresion 
                     javax.print.PrintService services = javax.print.PrintServiceLookup.lookupDefaultPrintService();
                     //Establecemos tipo de dato imprimir 
                     javax.print.DocFlavor flavor = javax.print.DocFlavor.SERVICE_FORMATTED.PRINTABLE;
                     //obtenemos el trabajo de impression 
                     javax.print.DocPrintJob pj = services.createPrintJob();
                     // Draws the whole ticket on page 0 and reports NO_SUCH_PAGE for any later
                     // index, so only one page prints. Text lines are 10 units apart from the top,
                     // and the altered-product list starts after y 420 and grows by 10 per row.
                     class PrintableClass implements java.awt.print.Printable {
                     @Override
                     public int print(java.awt.Graphics g, java.awt.print.PageFormat pf, int pageIndex) {
                     if (pageIndex == 0) {
                         g.setFont(new java.awt.Font("Timew New Roman", java.awt.Font.PLAIN, 9));
                        ParametroVO par = DAOParametro.busca();
                        int jus =  0;
                        // The business name line is drawn only when DAOParametro returns a record.
                        if (par!=null) g.drawString(ut.trim(par.getRazon()), 1, 0);
                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 10+jus);
                        if(arq2.getCodigo()>0) g.drawString("Cierre Ante.:"+ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()), 1, 20);
                        else g.drawString("Cierre Ante.:       -           -  ", 1, 20);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 30);
                        g.drawString(ut.trim(arq.getCaja())+" # "+ut.trim(usua.getNombapelli()).toUpperCase(),1, 40);
                        g.drawString("----------------------------------------",1, 50);
                        g.drawString("Descrip.   -   Ingreso   Egreso",1, 60);
                        g.drawString("----------------------------------------",1, 70);
                        g.drawString("+Caja CH     "+ut.cambDecimal(arq.getCajinicial())+"           0", 1, 80);
                        g.drawString("+Venta Cont. "+ut.cambDecimal(arq.getTotvencontado()),1, 90);
                        g.drawString("=Venta CR    "+ut.cambDecimal(arq.getTotvencredito()),1, 100);
                        g.drawString("+Cobro CR    "+ut.cambDecimal(arq.getFaccrecobrado()),1, 110);
                        g.drawString("+Cheque      "+ut.cambDecimal(arq.getTotchedia()+arq.getTotcheplazo()),1, 120);
                        g.drawString("=Tarj. Cred. "+ut.cambDecimal(arq.getTottarcredito()),1, 130);
                        g.drawString("=Tarj. Deb.  "+ut.cambDecimal(arq.getTottardebito()),1, 140);
                        g.drawString("-Gasto       0,00          "+ut.cambDecimal(arq.getTotgasto()),1, 150);
                        g.drawString("-Compra Con. 0,00          "+ut.cambDecimal(arq.getCompcontado()),1, 160);
                        g.drawString("-Pagos CCre. 0,00          "+ut.cambDecimal(arq.getComcrepagados()),1, 170);
                        g.drawString("-P. Adelanto 0,00          "+ut.cambDecimal(arq.getArq_totaladelanto()),1, 180);
                        g.drawString("-P. Salario  0,00          "+ut.cambDecimal(arq.getArq_totalsalario()),1, 190);
                        g.drawString("----------------------------------------",1, 200);
                        g.drawString("Efec. Caja:  "+ut.cambDecimal(arq.getEfecaja()),1,210);
                        g.drawString("----------------------------------------", 1, 220);
                        g.drawString("........................................", 1, 230);
                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(),1, 240);
                        if(arq2.getCodigo()>0) g.drawString("Cierre Ante.:"+ut.trim(arq2.getFecha())+" "+ut.trim(arq2.getHora()), 1, 250);
                        else g.drawString("Cierre Ante.:       -           -  ", 1, 260);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),1, 270);
                        g.drawString(ut.trim(arq.getCaja())+" # "+ut.trim(usua.getNombapelli()).toUpperCase(),1, 280);
                        g.drawString("========================================",1, 290);
                        g.drawString("Liquidacio de iva         ", 1, 300);
                        g.drawString("========================================",1, 310);
                        g.drawString("Venta 5%:          "+ut.cambDecimal(totven5+totven5cred),1, 320);
                        g.drawString("Venta 10%:         "+ut.cambDecimal(totven10cred+totven10),1, 330);
                        g.drawString("Venta exe:         "+ut.cambDecimal(totvenexe+totvenexecred),1, 340);
                        g.drawString("TOTAL:         "+ut.cambDecimal(totven5+totven5cred+totven10cred+totven10+totvenexe+totvenexecred),1, 350);
                        g.drawString("========================================",1, 360);
                        // Amounts include tax, so the 5% share is total/21 (5/105) and the 10%
                        // share is total/11 (10/110). For example, a 10% total of 110000 yields
                        // 10000.
                        g.drawString("Total IVA 5%:      "+ut.cambDecimal((totven5+totven5cred)/21),1, 370);
                        g.drawString("Total IVA 10%:     "+ut.cambDecimal((totven10+totven10cred)/11),1, 380);
                        g.drawString("========================================",1, 390);
                        g.drawString("Lista Productos Alterados",1, 400);
                        g.drawString("========================================",1, 410);
                        int row = 420;
                        // Each altered-product row prints its first two elements trimmed; the
                        // print does not read element 4.
                        for(String[] dat : list){
                        row+=10;
                        g.drawString(ut.trim(dat[0])+" "+ut.trim(dat[1]), 1,row); 
                        }
                        g.drawString(" ",1,row+10);
                        g.drawString(" ",1,row+20);
                        g.drawString(" ",1,row+20); 
                        g.drawString(" ",1,row+20);
                        return PAGE_EXISTS;
                        }
                        else return NO_SUCH_PAGE;
                   }

            }
            //suministramos el tipo y los atributos
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null); 
            javax.print.attribute.PrintRequestAttributeSet asets = new javax.print.attribute.HashPrintRequestAttributeSet();
            // MediaSize.findMedia returns the standard media name closest to 80 mm by 35000 mm,
            // requested as an attribute for a long roll.
            asets.add(javax.print.attribute.standard.MediaSize.findMedia(80.0f, 35000.0f, javax.print.attribute.standard.MediaPrintableArea.MM));
            //realizar la impressión         
            pj.print(doc,asets);   
        }catch(Exception e){
            // Any failure, including the lack of a default printer, ends here with the exception
            // shown, and the closing in conCierre continues.
            JOptionPane.showMessageDialog(null,e);
            e.printStackTrace();
        }
    }
    
    /**
     * Adds the sale detail lines between inicio and fin into the totven* fields by tax rate and by
     * sale type (1 cash, 2/3 credit), net of the line discount. The fields are cleared at the
     * start of each call, so each call covers only its own period.
     */
    private void calcIva(String inicio,String fin, int usuario){
        totalvencon = 0; totalvencred = 0; totven10 = 0; totven5 = 0; totvenexe = 0; totven10cred = 0; totven5cred = 0; totvenexecred = 0;
        try{
            DB.conecta();
            // Timestamps are built from trimmed fecha and hora text in day/month/year 24-hour
            // form, and both bounds are inclusive. Only open, not deleted sales of products with
            // pro_imppro 0 are counted, under the same user and date filters.
            String sql = "select det_iva, det_total,det_codprod, det_descuento, ven_tipo, ven_nro, ven_hora, ven_fecha from ventadet " +
                         "inner join ventacab on det_nro=ven_nro left join productos on det_codprod=pro_codori where " +
                         "to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/MM/yyyy hh24:mi:ss') >= to_timestamp('"+inicio+"', 'dd/MM/yyyy hh24:mi:ss') " +
                         " and to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/mm/yyyy hh24:mi:ss') <= to_timestamp('"+fin+"', 'dd/mm/yyyy hh24:mi:ss') and ven_borrado= 0 and pro_imppro = 0 and ven_cierre=0";
             if (conf.getPc_cjxusuario()==0)             sql+=" and ven_usuario="+usuario;
             if (conf.getPc_cjxfecha()==0)               sql+=" and ven_fecha='"+ut.fechaActual()+"'";
            DB.executeSQLQuery(sql);
            int i = 0;
            while (DB.resultset.next()) {
                i++;
                int iva = DB.resultset.getInt("det_iva");
                int tipo = DB.resultset.getInt("ven_tipo");
                // For example, a cash line with det_total 11000, discount 1000 and det_iva 10 adds
                // 10000 to totven10 and to totalvencon. A line with any other rate reaches only
                // totalvencon.
                if(tipo==1){
                    if(iva ==0) totvenexe += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    if(iva ==5) totven5 += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    if(iva ==10) totven10 += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    totalvencon =  totalvencon + DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");  
                }
                if(tipo==2 || tipo==3){
                    if(iva ==0) totvenexecred += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    if(iva ==5) totven5cred += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    if(iva ==10) totven10cred += DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento");
                    totalvencred = totalvencred + DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento"); 
                }
            }  
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar ivas :"+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }     
    }
    
    /**
     * Inserts the closing with 44 positional parameters in the column order listed. Columns 34 to
     * 42 take values carArqueo never sets. Returns true only after executeUpdate; a missing
     * statement or any exception returns false, and conCierre then stops before marking records.
     */
    private boolean alta(final ArqueoVO arqueo) {
        try {
            DB.conecta();
            final String alta = "insert into arqcaja (arq_nro, arq_numcaja, arq_fecha, arq_fechacarga, arq_hora, "
                    + "arq_cajinicial,arq_totdescredito, arq_totvencontado, arq_totdescontado, arq_totchedia, "
                    + "arq_totnota,arq_tottarcredito, arq_comcrepagado, arq_tottardebito, arq_comcontado, "
                    + "arq_faccrecobrado,arq_totgasto, arq_totvencredito, arq_totingreso, arq_totegreso, "
                    + "arq_efecaja, arq_borrado,arq_usuario, arq_totcheplazo, arq_totefecajguarani, arq_totefecajdolar, "
                    + "arq_totefecajreal,arq_totefecajpeso, arq_totefecajeuro, arq_tototrosingresos, arq_totentregacobrada, "
                    + "arq_totcuotacobrada, arq_totnotaemitida,arq_totgiro, arq_totdepbancario, arq_totconsumicion, "
                    + "arq_totocupacion, arq_totpiscina, arq_totcarrito,arq_totgreenfee, arq_totsalon, arq_tototrasentradas,"
                    + "arq_totaladelanto, arq_totalsalario)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // A null statement after executeSqlPs means no connection was obtained, so the insert
            // is abandoned with a message.
            if (DB.stmt == null) {

                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                return false;
            }
            DB.stmt.setInt(1, arqueo.getCodigo());
            DB.stmt.setString(2, arqueo.getCaja());
            DB.stmt.setString(3, arqueo.getFecha());
            DB.stmt.setString(4, arqueo.getFechacarga());
            DB.stmt.setString(5, arqueo.getHora());
            DB.stmt.setDouble(6, arqueo.getCajinicial());
            DB.stmt.setDouble(7, arqueo.getTotdescredito());
            DB.stmt.setDouble(8, arqueo.getTotvencontado());
            DB.stmt.setDouble(9, arqueo.getTotdescontado());
            DB.stmt.setDouble(10, arqueo.getTotchedia());
            DB.stmt.setDouble(11, arqueo.getTotnota());
            DB.stmt.setDouble(12, arqueo.getTottarcredito());
            DB.stmt.setDouble(13, arqueo.getComcrepagados());
            DB.stmt.setDouble(14, arqueo.getTottardebito());
            DB.stmt.setDouble(15, arqueo.getCompcontado());
            DB.stmt.setDouble(16, arqueo.getFaccrecobrado());
            DB.stmt.setDouble(17, arqueo.getTotgasto());
            DB.stmt.setDouble(18, arqueo.getTotvencredito());
            DB.stmt.setDouble(19, arqueo.getTotingreso());
            DB.stmt.setDouble(20, arqueo.getTotegreso());
            DB.stmt.setDouble(21, arqueo.getEfecaja());
            DB.stmt.setInt(22, arqueo.getBorrado());
            DB.stmt.setInt(23, arqueo.getUsuario());
            DB.stmt.setDouble(24, arqueo.getTotcheplazo());
            DB.stmt.setDouble(25, arqueo.getTotefecajguarani());
            DB.stmt.setDouble(26, arqueo.getTotefecajdolar());
            DB.stmt.setDouble(27, arqueo.getTotefecajreal());
            DB.stmt.setDouble(28, arqueo.getTotefecajpeso());
            DB.stmt.setDouble(29, arqueo.getTotefecajeuro());
            DB.stmt.setDouble(30, arqueo.getTototrosingresos());
            DB.stmt.setDouble(31, arqueo.getTotentregacobrada());
            DB.stmt.setDouble(32, arqueo.getTotcuotacobrada());
            DB.stmt.setDouble(33, arqueo.getTotnotaemitida());
            DB.stmt.setDouble(34, arqueo.getArq_totgiro());
            DB.stmt.setDouble(35, arqueo.getArq_totdepbancario());
            DB.stmt.setDouble(36, arqueo.getArq_totconsumicion());
            DB.stmt.setDouble(37, arqueo.getArq_totocupacion());
            DB.stmt.setDouble(38, arqueo.getArq_totpiscina());
            DB.stmt.setDouble(39, arqueo.getArq_totcarrito());
            DB.stmt.setDouble(40, arqueo.getArq_totgreenfee());
            DB.stmt.setDouble(41, arqueo.getArq_totsalon());
            DB.stmt.setDouble(42, arqueo.getArq_tototrasentradas());
            DB.stmt.setDouble(43, arqueo.getArq_totaladelanto());
            DB.stmt.setDouble(44, arqueo.getArq_totalsalario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Grabar Arqueo !!!!! " + e);
            e.printStackTrace();
        } finally {
            // The disconnect runs on every path, including the early false return and after the
            // successful insert.
            DB.desconecta();
        }
        return false;
    }

         
}
