/*
 * Builds the reception cash-close dialog. It adds up the open sales, sale payments, consumptions,
 * credit notes, cheques, purchase payments, expenses and petty-cash openings, and shows the totals
 * in a chosen currency. On confirmation it stores one ArqueoVO and stamps those records with its
 * code. Opening the window runs inicializar and then calculaVentas while a modal loading dialog is
 * visible; calculaVentas fills the total fields and lisalterado, which carArqueo, conCierre and
 * ciePalteracion read later. Two PanControlVO switches, read when the dialog is built, decide
 * whether each query is limited to the logged user and to today's date. Login supplies that user
 * id; without it the id stays 0.
 */
package View;

import Controler.DAOArqueo;
import Controler.DAOCajchica;
import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOCosnumicion;
import Controler.DAOGasto;
import Controler.DAONotacredito;
import Controler.DAOPagocompra;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOProalteracion;
import Controler.DAORecepcionhotel;
import Controler.DAOReservas;
import Controler.DAOVenta;

import Model.ArqueoVO;
import Model.CajchicaVO;
import Model.ChequeVO;
import Model.ClienteVO;
import Model.ConsumicionCabVO;
import Model.DetcajchicaVO;
import Model.GastoVO;
import Model.NotacreditoVO;
import Model.PagocompraVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.RecepcionhotelVO;
import Model.ReservaVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.ImpMatarqueo;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repdetcaja;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Modal JDialog that implements InterfaceSeguridad, so the caller can hand over the logged user
 * through Login before showing it.
 */
public class FormArqueorecepcion extends javax.swing.JDialog implements InterfaceSeguridad {

    private javax.swing.JButton btnCiecaja;
    private javax.swing.JButton btnDetgasto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lbCaja;
    private javax.swing.JLabel lbCajinicial;
    private javax.swing.JLabel lbComcontado;
    private javax.swing.JLabel lbComcrepagado;
    private javax.swing.JLabel lbCuotacobrada;
    private javax.swing.JLabel lbEfecaja;
    private javax.swing.JLabel lbEntregacobrada;
    private javax.swing.JLabel lbTotNotasEmitidas;
    private javax.swing.JLabel lbTotcarritos;
    private javax.swing.JLabel lbTotchequedia;
    private javax.swing.JLabel lbTotchequeplazo;
    private javax.swing.JLabel lbTotconsumicion;
    private javax.swing.JLabel lbTotdepbancario;
    private javax.swing.JLabel lbTotdescontado;
    private javax.swing.JLabel lbTotdescredito;
    private javax.swing.JLabel lbTotefecajdolar;
    private javax.swing.JLabel lbTotefecajeuro;
    private javax.swing.JLabel lbTotefecajguarani;
    private javax.swing.JLabel lbTotefecajpeso;
    private javax.swing.JLabel lbTotefecajreal;
    private javax.swing.JLabel lbTotegreso;
    private javax.swing.JLabel lbTotgasto;
    private javax.swing.JLabel lbTotgiro;
    private javax.swing.JLabel lbTotgreenfeet;
    private javax.swing.JLabel lbTotingreso;
    private javax.swing.JLabel lbTotnota;
    private javax.swing.JLabel lbTotocupacion;
    private javax.swing.JLabel lbTototrasentradas;
    private javax.swing.JLabel lbTototrosingresos;
    private javax.swing.JLabel lbTotpiscina;
    private javax.swing.JLabel lbTottarcredito;
    private javax.swing.JLabel lbTottardebito;
    private javax.swing.JLabel lbTotvencontado;
    private javax.swing.JLabel lbTotvencredito;
    private javax.swing.JPanel pn1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTabbedPane tpane;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    /**
     * Logged user id, set only by Login and 0 until then. It is concatenated into the user
     * condition of each query and update here, and it is stored in the close record and passed to
     * the ticket printers.
     */
    private int usuario;

    /**
     * Field initializers run before this body, so conf, fc, ut and both table models already exist
     * when initComponents and the helpers below use them.
     */
    public FormArqueorecepcion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must follow initComponents, because it replaces the placeholder models of tabla1 and
        // tabla2 with modelo1 and modelo2 and sets the real column titles.
        tablaPopular();
        inicializar();
        // Runs after inicializar and rebuilds the currency list from conf. Rebuilding the list
        // leaves its first entry selected, so calculaVentas starts with index 0.
        cmbMoneda();
        // pn1 holds the credit-sales table and the sales, discount, purchase and collection
        // labels. It stays hidden, but calculaVentas still writes to all of them.
        pn1.setVisible(false);
    }

    /**
     * Creates and places the components with absolute coordinates. It routes each key and button
     * listener to the handlers below and sizes the dialog to 886 by 647, centered on the screen.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        // The MaskFormatter constructor declares a checked ParseException, which is why this block
        // is wrapped. The components created after it inside the block are used directly by the
        // code that follows the catch.
        try
        {
            // Two digits, slash, two digits, slash, four digits; only digits are accepted in the #
            // positions.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            txtHora = new javax.swing.JTextField();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla1 = new javax.swing.JTable();
            jLabel4 = new javax.swing.JLabel();
            lbCaja = new javax.swing.JLabel();
            jLabel39 = new javax.swing.JLabel();
            jLabel40 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            tpane = new javax.swing.JTabbedPane();
            jPanel2 = new javax.swing.JPanel();
            lbCajinicial = new javax.swing.JLabel();
            lbTotchequedia = new javax.swing.JLabel();
            lbTottarcredito = new javax.swing.JLabel();
            lbTottardebito = new javax.swing.JLabel();
            lbTotgasto = new javax.swing.JLabel();
            lbTotnota = new javax.swing.JLabel();
            lbTotingreso = new javax.swing.JLabel();
            lbTotegreso = new javax.swing.JLabel();
            btnDetgasto = new javax.swing.JButton();
            jLabel23 = new javax.swing.JLabel();
            jLabel27 = new javax.swing.JLabel();
            jLabel28 = new javax.swing.JLabel();
            jLabel29 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            jLabel34 = new javax.swing.JLabel();
            jLabel35 = new javax.swing.JLabel();
            jLabel36 = new javax.swing.JLabel();
            jLabel37 = new javax.swing.JLabel();
            lbEfecaja = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            lbTotchequeplazo = new javax.swing.JLabel();
            lbTototrosingresos = new javax.swing.JLabel();
            jLabel38 = new javax.swing.JLabel();
            btnCiecaja = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            pn1 = new javax.swing.JPanel();
            lbComcrepagado = new javax.swing.JLabel();
            jLabel30 = new javax.swing.JLabel();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            jLabel32 = new javax.swing.JLabel();
            lbComcontado = new javax.swing.JLabel();
            lbTotvencontado = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            jLabel8 = new javax.swing.JLabel();
            lbTotvencredito = new javax.swing.JLabel();
            lbTotNotasEmitidas = new javax.swing.JLabel();
            jLabel42 = new javax.swing.JLabel();
            lbTotdescredito = new javax.swing.JLabel();
            lbTotdescontado = new javax.swing.JLabel();
            jLabel25 = new javax.swing.JLabel();
            jLabel24 = new javax.swing.JLabel();
            lbCuotacobrada = new javax.swing.JLabel();
            jLabel33 = new javax.swing.JLabel();
            jLabel26 = new javax.swing.JLabel();
            jLabel41 = new javax.swing.JLabel();
            lbEntregacobrada = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            lbTotgiro = new javax.swing.JLabel();
            jLabel15 = new javax.swing.JLabel();
            lbTotdepbancario = new javax.swing.JLabel();
            jLabel16 = new javax.swing.JLabel();
            lbTotconsumicion = new javax.swing.JLabel();
            jLabel17 = new javax.swing.JLabel();
            lbTotocupacion = new javax.swing.JLabel();
            jLabel18 = new javax.swing.JLabel();
            lbTotpiscina = new javax.swing.JLabel();
            jLabel19 = new javax.swing.JLabel();
            lbTotcarritos = new javax.swing.JLabel();
            jLabel20 = new javax.swing.JLabel();
            lbTotgreenfeet = new javax.swing.JLabel();
            jLabel21 = new javax.swing.JLabel();
            lbTototrasentradas = new javax.swing.JLabel();
            jPanel4 = new javax.swing.JPanel();
            jLabel9 = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            jLabel12 = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbTotefecajdolar = new javax.swing.JLabel();
            lbTotefecajreal = new javax.swing.JLabel();
            lbTotefecajpeso = new javax.swing.JLabel();
            lbTotefecajeuro = new javax.swing.JLabel();
            lbTotefecajguarani = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            btnImprimir = new javax.swing.JButton();
            jLabel6 = new javax.swing.JLabel();

            // Closing the window disposes only this dialog. btnSalir does the same through
            // dispose, and nothing is saved on either path.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // The first load of totals is tied to windowOpened, so the sums are computed when the
            // dialog becomes visible and not in the constructor.
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // Every key listener in this form, including this one on the dialog itself, ends in
            // botonGen, so the F-key shortcuts work from whichever component has focus.
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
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

            txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Placeholder until inicializar shows the next close number, which is the last stored
            // code plus one.
            txtNumero.setText("0");
            // The number, date and time fields are disabled: they are filled by code and shown,
            // never typed.
            txtNumero.setEnabled(false);
            txtNumero.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtNumeroKeyPressed(evt);

                }

            });
            jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 90, 20));
        }
             catch (Exception e) {

            }
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtFecha.setEnabled(false);
            txtFecha.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
                }
            });
            jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 100, -1));

            txtHora.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtHora.setEnabled(false);
            txtHora.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtHoraKeyPressed(evt);
                }
            });
            jPanel1.add(txtHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 90, -1));

            // Placeholder model with four empty rows. tablaPopular replaces it with modelo1 and
            // its four real columns.
            tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
            tabla1.setShowHorizontalLines(false);
            tabla1.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tabla1KeyPressed(evt);
                }
            });
            jScrollPane1.setViewportView(tabla1);

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 820, 150));

            jLabel4.setText("DETALLES DE COBROS");
            jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 150, -1));

            // Shows the machine name returned by ut.nombrePC. The same name selects the petty-cash
            // rows and is stored as the caja of the close.
            lbCaja.setBackground(new java.awt.Color(153, 153, 255));
            lbCaja.setHorizontalAlignment(SwingConstants.CENTER);
            lbCaja.setOpaque(true);
            jPanel1.add(lbCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 20, 130, 20));

            jLabel39.setText("CAJA");
            jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));

            jLabel40.setText("MONEDA");
            jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 0, 50, 20));

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
            // Placeholder entries. cmbMoneda() replaces them according to conf.getPc_moneda, and
            // only the selected index, not the text, is passed to aCambio.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
            cmbMoneda.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 20, 105, 20));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 860, 230));

            tpane.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tpaneKeyPressed(evt);
                }
            });

            jPanel2.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    jPanel2KeyPressed(evt);
                }
            });
            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            lbCajinicial.setBackground(new java.awt.Color(153, 153, 255));
            lbCajinicial.setHorizontalAlignment(SwingConstants.RIGHT);
            lbCajinicial.setText("0,00");
            lbCajinicial.setOpaque(true);
            jPanel2.add(lbCajinicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 190, 23));

            lbTotchequedia.setBackground(new java.awt.Color(153, 153, 255));
            lbTotchequedia.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotchequedia.setText("0,00");
            lbTotchequedia.setOpaque(true);
            jPanel2.add(lbTotchequedia, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 190, 23));

            lbTottarcredito.setBackground(new java.awt.Color(153, 153, 255));
            lbTottarcredito.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTottarcredito.setText("0,00");
            lbTottarcredito.setOpaque(true);
            jPanel2.add(lbTottarcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 190, 23));

            lbTottardebito.setBackground(new java.awt.Color(153, 153, 255));
            lbTottardebito.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTottardebito.setText("0,00");
            lbTottardebito.setOpaque(true);
            jPanel2.add(lbTottardebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 190, 23));

            lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
            lbTotgasto.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotgasto.setText("0,00");
            lbTotgasto.setOpaque(true);
            jPanel2.add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 170, 190, 23));

            lbTotnota.setBackground(new java.awt.Color(153, 153, 255));
            lbTotnota.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotnota.setText("0,00");
            lbTotnota.setOpaque(true);
            jPanel2.add(lbTotnota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 190, 23));

            lbTotingreso.setBackground(new java.awt.Color(153, 153, 255));
            lbTotingreso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotingreso.setText("0,00");
            lbTotingreso.setOpaque(true);
            jPanel2.add(lbTotingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 150, 23));

            lbTotegreso.setBackground(new java.awt.Color(153, 153, 255));
            lbTotegreso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotegreso.setText("0,00");
            lbTotegreso.setOpaque(true);
            jPanel2.add(lbTotegreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 70, 150, 23));

            btnDetgasto.setText("DETALLES");
            btnDetgasto.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDetgastoActionPerformed(evt);
                }
            });
            btnDetgasto.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnDetgastoKeyPressed(evt);
                }
            });
            // This narrow button opens the per-cashier expense detail. F3 through botonGen and
            // Enter on the button also trigger it.
            jPanel2.add(btnDetgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 170, 20, -1));

            jLabel23.setText("CAJA INICIAL");
            jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

            jLabel27.setText("TOTAL CHEQUE AL DIA");
            jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

            jLabel28.setText("TOTAL NOTA");
            jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, -1, -1));

            jLabel29.setText("TOTAL TARJ. CREDITOS");
            jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

            jLabel31.setText("TOTAL TARJ. DEBITOS");
            jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));

            jLabel34.setText("TOTAL GASTOS");
            jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 150, -1, -1));

            jLabel35.setText("TOTAL INGRESO");
            jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, -1, -1));

            jLabel36.setText("TOTAL EGRESO");
            jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 50, -1, -1));

            jLabel37.setText("EFECTIVO EN CAJA");
            jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 100, -1, -1));

            lbEfecaja.setBackground(new java.awt.Color(153, 153, 255));
            lbEfecaja.setHorizontalAlignment(SwingConstants.RIGHT);
            lbEfecaja.setText("0,00");
            lbEfecaja.setOpaque(true);
            jPanel2.add(lbEfecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 120, 150, 23));

            jLabel7.setText("TOTAL CHEQUE PLAZO");
            jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, -1, -1));

            lbTotchequeplazo.setBackground(new java.awt.Color(153, 153, 255));
            lbTotchequeplazo.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotchequeplazo.setText("0,00");
            lbTotchequeplazo.setOpaque(true);
            jPanel2.add(lbTotchequeplazo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 190, 23));

            lbTototrosingresos.setBackground(new java.awt.Color(153, 153, 255));
            lbTototrosingresos.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTototrosingresos.setText("0,00");
            lbTototrosingresos.setOpaque(true);
            jPanel2.add(lbTototrosingresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, 190, 23));

            jLabel38.setText("TOTAL OTROS INGRESOS");
            jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 0, -1, -1));

            // Enabled only at the end of calculaVentas. While it is disabled, doClick from F7
            // fires no action, so a close cannot start before the totals and lisalterado exist.
            btnCiecaja.setText("F7 CERRAR CAJA");
            btnCiecaja.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCiecajaActionPerformed(evt);
                }
            });
            btnCiecaja.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnCiecajaKeyPressed(evt);
                }
            });
            jPanel2.add(btnCiecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 270, -1, 23));

            btnSalir.setText("F11 SALIR");
            btnSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
            jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 270, 110, 23));

            // pn1 never gets a layout set, so it keeps JPanel's default flow layout and its
            // components line up in the order they are added.
            lbComcrepagado.setBackground(new java.awt.Color(153, 153, 255));
            lbComcrepagado.setHorizontalAlignment(SwingConstants.RIGHT);
            lbComcrepagado.setText("0,00");
            lbComcrepagado.setOpaque(true);
            pn1.add(lbComcrepagado);

            jLabel30.setText("COMPRAS CREDITOS PAGADOS");
            pn1.add(jLabel30);

            tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
            tabla2.setShowHorizontalLines(false);
            tabla2.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    tabla2KeyPressed(evt);
                }
            });
            jScrollPane2.setViewportView(tabla2);

            pn1.add(jScrollPane2);

            jLabel32.setText("COMPRAS CONTADO");
            pn1.add(jLabel32);

            lbComcontado.setBackground(new java.awt.Color(153, 153, 255));
            lbComcontado.setHorizontalAlignment(SwingConstants.RIGHT);
            lbComcontado.setText("0,00");
            lbComcontado.setOpaque(true);
            pn1.add(lbComcontado);

            lbTotvencontado.setBackground(new java.awt.Color(153, 153, 255));
            lbTotvencontado.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotvencontado.setText("0,00");
            lbTotvencontado.setOpaque(true);
            pn1.add(lbTotvencontado);

            jLabel5.setText("DETALLES DE VENTAS CREDITO");
            pn1.add(jLabel5);

            jLabel8.setText("TOTAL VENTA CREDITO");
            pn1.add(jLabel8);

            lbTotvencredito.setBackground(new java.awt.Color(153, 153, 255));
            lbTotvencredito.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotvencredito.setText("0,00");
            lbTotvencredito.setOpaque(true);
            pn1.add(lbTotvencredito);

            lbTotNotasEmitidas.setBackground(new java.awt.Color(153, 153, 255));
            lbTotNotasEmitidas.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotNotasEmitidas.setText("0,00");
            lbTotNotasEmitidas.setOpaque(true);
            pn1.add(lbTotNotasEmitidas);

            jLabel42.setText("TOTAL NOTAS EMITIDAS");
            pn1.add(jLabel42);

            lbTotdescredito.setBackground(new java.awt.Color(153, 153, 255));
            lbTotdescredito.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotdescredito.setText("0,00");
            lbTotdescredito.setOpaque(true);
            pn1.add(lbTotdescredito);

            lbTotdescontado.setBackground(new java.awt.Color(153, 153, 255));
            lbTotdescontado.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotdescontado.setText("0,00");
            lbTotdescontado.setOpaque(true);
            pn1.add(lbTotdescontado);

            jLabel25.setText("TOTAL VENTA CONTADO");
            pn1.add(jLabel25);

            jLabel24.setText("TOTAL DESCUENTO CREDITO");
            pn1.add(jLabel24);

            lbCuotacobrada.setBackground(new java.awt.Color(153, 153, 255));
            lbCuotacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
            lbCuotacobrada.setText("0,00");
            lbCuotacobrada.setOpaque(true);
            pn1.add(lbCuotacobrada);

            jLabel33.setText("CUOTAS COBRADAS");
            pn1.add(jLabel33);

            jLabel26.setText("TOTAL DESCUENTO CONTADO");
            pn1.add(jLabel26);

            jLabel41.setText("ENTREGAS COBRADAS");
            pn1.add(jLabel41);

            lbEntregacobrada.setBackground(new java.awt.Color(153, 153, 255));
            lbEntregacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
            lbEntregacobrada.setText("0,00");
            lbEntregacobrada.setOpaque(true);
            pn1.add(lbEntregacobrada);

            // pn1 is given a 150 by 50 area inside jPanel2, and the constructor hides it.
            jPanel2.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 170, 150, 50));

            jLabel14.setText("TOTAL GIRO");
            jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 50, -1, -1));

            lbTotgiro.setBackground(new java.awt.Color(153, 153, 255));
            lbTotgiro.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotgiro.setText("0,00");
            lbTotgiro.setOpaque(true);
            jPanel2.add(lbTotgiro, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, 190, 23));

            jLabel15.setText("TOTAL DEP. BANCARIO");
            jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

            lbTotdepbancario.setBackground(new java.awt.Color(153, 153, 255));
            lbTotdepbancario.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotdepbancario.setText("0,00");
            lbTotdepbancario.setOpaque(true);
            jPanel2.add(lbTotdepbancario, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, 190, 23));

            jLabel16.setText("TOTAL CONSUMICIÓN");
            jPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 150, -1, -1));

            lbTotconsumicion.setBackground(new java.awt.Color(153, 153, 255));
            lbTotconsumicion.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotconsumicion.setText("0,00");
            lbTotconsumicion.setOpaque(true);
            jPanel2.add(lbTotconsumicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 170, 190, 23));

            jLabel17.setText("TOT. HOSP.  + CONSUMICIÓN");
            jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 200, -1, -1));

            lbTotocupacion.setBackground(new java.awt.Color(153, 153, 255));
            lbTotocupacion.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotocupacion.setText("0,00");
            lbTotocupacion.setOpaque(true);
            jPanel2.add(lbTotocupacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 220, 190, 23));

            jLabel18.setText("TOTAL PISCINA");
            jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 250, -1, -1));

            lbTotpiscina.setBackground(new java.awt.Color(153, 153, 255));
            lbTotpiscina.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotpiscina.setText("0,00");
            lbTotpiscina.setOpaque(true);
            jPanel2.add(lbTotpiscina, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 270, 190, 23));

            jLabel19.setText("TOTAL CARRITO(S)");
            jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 0, -1, -1));

            lbTotcarritos.setBackground(new java.awt.Color(153, 153, 255));
            lbTotcarritos.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotcarritos.setText("0,00");
            lbTotcarritos.setOpaque(true);
            jPanel2.add(lbTotcarritos, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 20, 190, 23));

            jLabel20.setText("TOTAL GREENFEE(S)");
            jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 50, -1, -1));

            lbTotgreenfeet.setBackground(new java.awt.Color(153, 153, 255));
            lbTotgreenfeet.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotgreenfeet.setText("0,00");
            lbTotgreenfeet.setOpaque(true);
            jPanel2.add(lbTotgreenfeet, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 70, 190, 23));

            jLabel21.setText("TOTAL OTRAS ENTRADAS");
            jPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 100, -1, -1));

            lbTototrasentradas.setBackground(new java.awt.Color(153, 153, 255));
            lbTototrasentradas.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTototrasentradas.setText("0,00");
            lbTototrasentradas.setOpaque(true);
            jPanel2.add(lbTototrasentradas, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 120, 190, 23));

            // This is tab index 0; botonGen selects it with F4.
            tpane.addTab("F4 DATOS GENERALES", jPanel2);

            jPanel4.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    jPanel4KeyPressed(evt);
                }
            });
            jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel9.setText("TOTAL EFECTIVO GUARANI");
            jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            jLabel10.setText("TOTAL EFECTIVO DOLAR");
            jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

            jLabel11.setText("TOTAL EFECTIVO REAL");
            jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 10, -1, -1));

            jLabel12.setText("TOTAL EFECTIVO PESO");
            jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, -1, -1));

            jLabel13.setText("TOTAL EFECTIVO EURO");
            jPanel4.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, -1, -1));

            lbTotefecajdolar.setBackground(new java.awt.Color(153, 153, 255));
            lbTotefecajdolar.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotefecajdolar.setText("0,00");
            lbTotefecajdolar.setOpaque(true);
            jPanel4.add(lbTotefecajdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 40, 140, 40));

            lbTotefecajreal.setBackground(new java.awt.Color(153, 153, 255));
            lbTotefecajreal.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotefecajreal.setText("0,00");
            lbTotefecajreal.setOpaque(true);
            jPanel4.add(lbTotefecajreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 40, 140, 40));

            lbTotefecajpeso.setBackground(new java.awt.Color(153, 153, 255));
            lbTotefecajpeso.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotefecajpeso.setText("0,00");
            lbTotefecajpeso.setOpaque(true);
            jPanel4.add(lbTotefecajpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 140, 40));

            lbTotefecajeuro.setBackground(new java.awt.Color(153, 153, 255));
            lbTotefecajeuro.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotefecajeuro.setText("0,00");
            lbTotefecajeuro.setOpaque(true);
            jPanel4.add(lbTotefecajeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 40, 140, 40));

            lbTotefecajguarani.setBackground(new java.awt.Color(153, 153, 255));
            lbTotefecajguarani.setHorizontalAlignment(SwingConstants.RIGHT);
            lbTotefecajguarani.setText("0,00");
            lbTotefecajguarani.setOpaque(true);
            jPanel4.add(lbTotefecajguarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 40));

            // This is tab index 1, selected with F5. Its five labels show each currency's cash as
            // computed, without aCambio conversion.
            tpane.addTab("F5 DETALLE DE CAJA", jPanel4);

            getContentPane().add(tpane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 820, 330));

            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            btnImprimir.setMnemonic(KeyEvent.VK_I);
            btnImprimir.setText("F4 IMPIMIR");
            btnImprimir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnImprimirActionPerformed(evt);
                }
            });
            btnImprimir.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnImprimirKeyPressed(evt);
                }
            });
            jPanel3.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));

            getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 570, 820, 40));

            jLabel6.setFont(new java.awt.Font("Arial", 1, 14));
            jLabel6.setForeground(new java.awt.Color(0, 0, 204));
            jLabel6.setText("C  I  E  R R  E     D E     C  A  J  A");
            getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, -1));

            // Centers the dialog with integer division. On a 1366 by 768 screen, for example, the
            // origin is (480/2, 121/2) = (240, 60).
            java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            setBounds((screenSize.width - 886) / 2, (screenSize.height - 647) / 2, 886, 647);
        }// </editor-fold>//GEN-END:initComponents

    /**
     * Closes only this dialog; no totals are stored and no records are marked.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Runs the close first and then recomputes.
     */
    private void btnCiecajaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCiecajaActionPerformed
        conCierre();
        // Runs whether or not the close was confirmed. After a confirmed close, the stamped
        // records no longer match the open-record conditions, so the screen then shows only what
        // is still open.
        calculaVentas();
    }//GEN-LAST:event_btnCiecajaActionPerformed

    /**
     * Opens the per-cashier expense dialog modally and passes this form's user id through its
     * Login. show blocks until that dialog closes.
     */
    private void btnDetgastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDetgastoActionPerformed
        FormCongastoXcajero gasto = new FormCongastoXcajero(null, true);
        gasto.Login(usuario, true, null);
        gasto.show();
    }//GEN-LAST:event_btnDetgastoActionPerformed

    /**
     * Totals are computed on the event thread, queued to run while the modal loading dialog blocks
     * here. The work hides the loading dialog when it finishes.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Refreshes the header, zeroes the labels again and disables the close button, so every
        // value shown comes from this opening's run of calculaVentas.
        inicializar();
        // The Thread object is used only as a Runnable and is never started. Its run executes on
        // the event thread, so calculaVentas may update Swing components directly.
        th = new Thread() {
            @Override

            public void run() {
                calculaVentas();
                fc.setVisible(false);
            }

        };
        // Queues the work before the modal loading dialog blocks; the modal dialog's event loop
        // then dispatches it.
        java.awt.EventQueue.invokeLater(th);
        fc.setVisible(true);

    }//GEN-LAST:event_formWindowOpened

    private void tpaneKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tpaneKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tpaneKeyPressed

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel2KeyPressed

    private void jPanel4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel4KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel4KeyPressed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCiecajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCiecajaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCiecajaKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * In report mode, the last stored close is printed. Otherwise the
     * ticket is rebuilt from the current in-memory totals.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Asks for confirmation first; any answer other than OK prints nothing.
        DialogoAviso d = new DialogoAviso(this, true, "Imprimir ultimo cierre??");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            if (conf.getPc_tipcieimp() == 0) {
                repdetcaja r = new repdetcaja();
                r.runReport(DAOArqueo.ultCod());
            } else {
                ImpMatarqueo m = new ImpMatarqueo();
                // Must run before Imprimir, because the ticket reads the arqueo field. The code it
                // assigns is the next number to be stored, not an existing close.
                carArqueo();
                m.Imprimir(usuario, arqueo, lisalterado);
            }
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnDetgastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDetgastoKeyPressed
        // Enter acts as a click, and the key still goes through botonGen afterwards.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDetgasto.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnDetgastoKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtHoraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHoraKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtHoraKeyPressed

    /**
     * Stand-alone launcher. Login is never called here, so usuario stays 0, and when the user
     * switch applies, the queries match user 0.
     */
    public static void main(String args[]
    ) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override

            public void run() {
                FormArqueorecepcion dialog = new FormArqueorecepcion(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the dialog in this launcher ends the whole JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });

    }

    /**
     * Rows of tabla1: one per sale payment found by calculaVentas, with payment code, room,
     * movement text and amount.
     */
    private
    TableModel modelo1 = new TableModel();
    /**
     * Rows of tabla2: one per credit sale, meaning tipoventa 2 or 3, with sale code, time,
     * converted total and customer name.
     */
    private
    TableModel modelo2 = new TableModel();

    /**
     * Rows from DAOProalteracion for each sale read by calculaVentas. The list is rebuilt on every
     * run and passed to the ticket printers; ciePalteracion takes the record number from index 4
     * of each row.
     */
    private
    List<String[]> lisalterado;
    /**
     * Close record built by carArqueo from the current totals. It is null until carArqueo first
     * runs, and the cie* methods read its code.
     */
    private
    ArqueoVO arqueo;
    private
    utGen ut = new utGen();
    /**
     * Running totals filled by calculaVentas. Each group is reset at the start of its own section,
     * shown on labels and copied into arqueo by carArqueo. Conversion through aCambio happens only
     * when a value is formatted for a label.
     */
    private
    double totvencontado = 0;
    private
    double totvencredito = 0;
    private
    double totalnota = 0;
    private
    double tottarcredito = 0;
    private
    double tottardebito = 0;
    private
    double totcomcontado = 0;
    private
    double totcomcrepagado = 0;
    private
    double totnotaemitida = 0;
    private
    double totcobentrega = 0;
    private
    double totcobcuota = 0;
    /**
     * Sum of the full received amount of every type 4 and 5 payment. The same payments, less
     * exoneration, are split into totcobentrega and totcobcuota.
     */
    private
    double totfaccrecobrado = 0;
    private
    double totdescredtio = 0;
    private
    double totdescontado = 0;
    private
    double totchedia = 0;
    private
    double totcheplazo = 0;
    private
    double totgasto = 0;
    private
    double totcajinicial = 0;
    private
    double totgiro = 0;
    private
    double totdepbancario = 0;
    private
    double totconsumicion = 0;
    private
    double totocupacion = 0;
    private
    double totpiscina = 0;
    private
    double totcarrito = 0;
    private
    double totgreenfee = 0;
    /**
     * Salon payments from types 10 to 12 with sub-operation 1. The value is stored in the close,
     * but calculaVentas shows it on no label.
     */
    private
    double totsalon = 0;
    private
    double tototrasentradas = 0;
    private
    double totingreso = 0;
    private
    double totegreso = 0;
    /**
     * Cash expected in the register: initial cash plus income minus outflow.
     */
    private
    double totefecaja = 0;
    /**
     * Per-currency cash: what was received in that currency minus the change returned in it,
     * floored at zero, plus the petty-cash lines in the same currency.
     */
    private
    double totefecajguarani = 0;
    private
    double totefecajdolar = 0;
    private
    double totefecajreal = 0;
    private
    double totefecajpeso = 0;
    private
    double totefecajeuro = 0;
    private
    double tototrosingresos = 0;
    /**
     * Read once when the dialog is built, so configuration changes made later are not seen by this
     * instance.
     */
    private
    PanControlVO conf = DAOPanControl.busca();
    /**
     * Modal loading dialog owned by this one. It is shown while the work queued by
     * formWindowOpened runs.
     */
    private FormCargando fc = new FormCargando(this, true);
    /**
     * formWindowOpened assigns a new instance here before queuing it, so the run defined in this
     * initializer is not the one executed on open.
     */
    private Thread th = new Thread() {

        @Override

        public void run() {
            conCierre();
            calculaVentas();
        }

    };

    /**
     * Installs modelo1 and modelo2, sets their column titles and alignment, and stops columns from
     * being reordered. The column order here must match the four-element arrays that calculaVentas
     * adds as rows.
     */
    private void tablaPopular() {
        tabla1.getTableHeader()
                .setReorderingAllowed(false);
        tabla1.setModel(modelo1);
        String col[] = new String[4];
        col[0] = "FAC. NRO.";
        col[1] = "OCUPACIÓN";
        col[2] = "TIP. MOVIMIENTO";
        col[3] = "TOTAL";
        // A null data vector leaves the model with zero rows and just these four columns.
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);

        // One renderer instance serves every centered column of both tables. tcr2 right-aligns the
        // amount column of tabla1, and tcr3 left-aligns its movement text.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.CENTER);
        DefaultTableCellRenderer tcr2 = new DefaultTableCellRenderer();
        tcr2.setHorizontalAlignment(SwingConstants.RIGHT);
        DefaultTableCellRenderer tcr3 = new DefaultTableCellRenderer();
        tcr3.setHorizontalAlignment(SwingConstants.LEFT);

        tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr3);
        tabla1.getColumnModel().getColumn(3).setCellRenderer(tcr2);

        tabla2.getTableHeader()
                .setReorderingAllowed(false);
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
     * Resets the header: next close number, today's date and time, and the machine name. It also
     * zeroes many amount labels and disables the close button. The per-currency labels and the
     * cheque-plazo, other-income, note and entry totals keep their text until calculaVentas
     * overwrites them.
     */
    private void inicializar() {
        // The preview number is the last stored close code plus one. carArqueo reads the code
        // again when it builds the record.
        txtNumero.setText(String.valueOf(DAOArqueo.ultCod() + 1));
        txtFecha.setValue(ut.fechaActual());
        txtHora.setText(ut.getHora());
        lbCaja.setText(ut.nombrePC());
        // In the constructor this runs before cmbMoneda() rebuilds the list. On later calls it
        // brings the display back to the first currency.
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
        lbTotgiro.setText("0,00");
        lbTotconsumicion.setText("0,00");
        lbTotdepbancario.setText("0,00");
        lbTotingreso.setText("0,00");
        lbTotegreso.setText("0,00");
        lbEfecaja.setText("0,00");
        // Stays disabled until calculaVentas has filled every total.
        btnCiecaja.setEnabled(false);
    }

    /**
     * Recomputes all totals from records not yet closed, section by section: sale headers, item
     * types, item discounts, sale payments, consumptions, credit notes, cheques, purchase
     * payments, expenses and petty cash. It then writes the labels in the selected currency and
     * enables the close button. The combo box has only a key listener, so choosing another
     * currency changes the labels only on the next run.
     */
    private void calculaVentas() {
        // Removes rows from last to first, so each removal leaves the indexes still to be removed
        // unchanged.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        // A fresh list on each run, so ciePalteracion and the tickets see only the alterations of
        // the sales read in this pass.
        lisalterado = new ArrayList<String[]>();
        totvencontado = 0.0;
        totvencredito = 0.0;
        totdescontado = 0.0;
        totdescredtio = 0.0;
        // Counts only confirmed sales that are not deleted and not yet closed.
        String sql = "select * from ventacab where ven_cierre = 0 and "
                + "ven_confirmado=1 and ven_borrado=0";
        // A value of 0 limits the query to this user; any other value includes every user's open
        // sales. The same switch is tested in each query and update below.
        if (conf.getPc_cjxusuario() == 0) {
            sql += " and ven_usuario=" + usuario;

        }
        // A value of 0 limits the query to today's date as given by ut.fechaActual; any other
        // value includes open records from every date.
        if (conf.getPc_cjxfecha() == 0) {
            sql += " and ven_fecha='" + ut.fechaActual() + "'";
        }
        // Sale-number order is the order in which the credit rows appear in tabla2.
        sql += " order by ven_nro";

        // The list drives both the alteration rows and the cash and credit totals below.
        List<VentacabVO> lisventa = DAOVenta.listaVentaSql(sql);
        for (int i = 0; i < lisventa.size(); i++) {
            VentacabVO venta = lisventa.get(i);
            // Alteration rows are collected for every sale in the list, whatever its type.
            List<String[]> lis = DAOProalteracion.lista(venta.getCodigo());
            for (String[] dat : lis) {
                lisalterado.add(dat);
            }
            // Type 1 feeds the cash-sale totals, types 2 and 3 feed the credit table and totals,
            // and any other type is left out of both. For example, a type 1 sale of 100000 with a
            // discount of 5000 adds 100000 to totvencontado and 5000 to totdescontado.
            if (venta.getTipoventa() == 1) {
                totvencontado += venta.getTotal();
                totdescontado += venta.getDescuento();
            } else if (venta.getTipoventa() == 2 || venta.getTipoventa() == 3) {
                String dat[] = new String[4];
                dat[0] = String.valueOf(venta.getCodigo());
                dat[1] = venta.getHora();
                // Only this table cell is converted to the selected currency; totvencredito keeps
                // the unconverted amount.
                dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(), cmbMoneda.getSelectedIndex()));
                // Looks up the customer by trimmed cedula, with single quotes doubled so that a
                // quote in the value stays inside the SQL literal.
                ClienteVO cliente = DAOCliente.buscarClienteSQL("select cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + ut.trim(venta.getCliente().getCedula()).replace("'", "''") + "'");
                dat[3] = cliente.getApellido() + " ," + cliente.getNombre();
                modelo2.addRow(dat);
                // Credit totals use the same header total and discount fields as the cash branch.
                totvencredito += venta.getTotal();
                totdescredtio += venta.getDescuento();
            }
        }
// ************************************Totales por Tipo de items***************************************************//
        totpiscina = 0;
     totcarrito = 0;
   totgreenfee = 0;
   tototrasentradas = 0;
   // Sale items are joined to their products, and only pro_tipo above 0 is read. Type 1 adds to
   // greenfee, 2 to carrito, 3 to piscina, and any other positive type to other entries. These
   // four totals are reset just above and receive the consumption items later in this method.
   String sqlTotentradas = "select pro_tipo, det_preciov, det_total from ventadet lef join ventacab on ven_nro = det_nro left join"
        + " productos on det_codprod = pro_codori where ven_cierre = 0 and ven_confirmado=1 "
                + "and ven_borrado=0 and pro_tipo > 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlTotentradas += " and ven_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlTotentradas += " and ven_fecha='" + ut.fechaActual() + "'";
        }
        // Each row's item total is added, not the unit price.
        List<VentadetVO> listdet = DAOVenta.listaDetalleSQL(sqlTotentradas);
        for (VentadetVO det : listdet) {
            if (det.getProducto().getPro_tipo() == 1) {
                totgreenfee += det.getTotalitem();
            } else if (det.getProducto().getPro_tipo() == 2) {
                totcarrito += det.getTotalitem();
            } else if (det.getProducto().getPro_tipo() == 3) {
                totpiscina += det.getTotalitem();
            } else {
                tototrasentradas += det.getTotalitem();
            }
        }
        // Item-level discounts of cash sales (ven_tipo 1) are summed separately and added on top
        // of the header discounts counted above. For example, header discounts of 5000 plus item
        // discounts of 2000 give 7000.
        String sqlTotit = "select SUM(det_descuento) as total from ventadet lef join ventacab on ven_nro = det_nro "
                + "where ven_tipo = 1 and ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlTotit += " and ven_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlTotit += " and ven_fecha='" + ut.fechaActual() + "'";
        }
        double totxitem = DAOVenta.destotxitem(sqlTotit);
        totdescontado += totxitem;

        // The payment totals and the per-currency cash are reset here, right before the payment
        // loop adds to them.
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
        totgiro = 0;
        totdepbancario = 0;
        totocupacion = 0;
        totsalon = 0;

        // Reads sale payments that are not deleted and not yet closed, ordered by the sale they
        // belong to.
        String sqlPventa = "select * from pagoventa where pven_borrado=0 and pven_cierre = 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlPventa += " and pven_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlPventa += " and pven_fecha='" + ut.fechaActual() + "'";
        }
        sqlPventa += " order by pven_numventa";
        List<PagoventaVO> lispagventa = DAOPagoventa.lisPagventaSQL(sqlPventa);
        for (int j = 0; j < lispagventa.size(); j++) {
            PagoventaVO pago = lispagventa.get(j);
            String dat[] = new String[4];
            // Column 0 holds the payment's own code. Column 1 stays null unless one of the room
            // lookups below fills it.
            dat[0] = String.valueOf(pago.getCodigo());
             // Types 10 to 12 look up the room by the payment's operation number: type 10 in the
             // reservation, types 11 and 12 in the reception record.
             if (pago.getTipooperacion() == 10) {
                ReservaVO res = DAOReservas.busRes("select res_habitacion from reservas where res_codigo = "+ pago.getNroperacion());
                dat[1] = String.valueOf(res.getRes_habitacion().getCodigo());
            } else if (pago.getTipooperacion() == 11 || pago.getTipooperacion() == 12) {
                RecepcionhotelVO rec = DAORecepcionhotel.busRec("select rec_habitaciones, rec_costcarrito from recepcionhotel where rec_codigo =" + pago.getNroperacion());
                dat[1] = String.valueOf(rec.getRec_habitaciones().getCodigo());
            }
            String movitip = "";
            // The movement text and the target total depend on type and sub-operation: sub 0 goes
            // to lodging (totocupacion) and sub 1 to salon (totsalon). For example, a type 11, sub
            // 0 payment of 250000 adds 250000 to totocupacion.
            if (pago.getTipooperacion() == 10) {
                if (pago.getNrosuboperacion() == 0) {
                    movitip += "Entrega por reserva para hospedaje";
                    totocupacion += pago.getMontoreci();
                } else if (pago.getNrosuboperacion() == 1) {
                    movitip += "Entrega por reserva de salon";
                    totsalon += pago.getMontoreci();
                }
            } else if (pago.getTipooperacion() == 11) {
                if (pago.getNrosuboperacion() == 0) {
                    movitip += "Pago por hospedaje";
                    totocupacion += pago.getMontoreci();
                } else if (pago.getNrosuboperacion() == 1) {
                    movitip += "Pago por ocupacion de salon";
                    totsalon += pago.getMontoreci();
                }
            } else if (pago.getTipooperacion() == 12) {
                if (pago.getNrosuboperacion() == 0) {
                    movitip += "Pago por salida de hospedaje";
                    totocupacion += pago.getMontoreci();
                } else if (pago.getNrosuboperacion() == 1) {
                    movitip += "Pago por finalizar uso de salon";
                    totsalon += pago.getMontoreci();
                }
            }

            dat[2] = movitip;

            dat[3] = ut.cambDecimal(pago.getMontoreci());
            // A payment with no movement text is listed as Entrada with --- in the room column.
            // That includes types 10 to 12 with a sub-operation other than 0 or 1, whose room code
            // is overwritten.
            if (ut.trim(movitip).length() > 0) {
                modelo1.addRow(dat);
            } else {
                dat[2] = "Entrada";
                dat[1] = "---";
                modelo1.addRow(dat);
            }

            // Note and card amounts are summed for every payment, whatever its type.
            totalnota += pago.getTotalnota();
            tottarcredito += pago.getTotaltcredito();
            tottardebito += pago.getTotaltdebito();
            // For types 4 and 5, totfaccrecobrado takes the full amount. The amount less
            // exoneration goes to entregas only for type 4 with sub 0, and to cuotas in every
            // other case. For example, type 4, sub 0, 300000 received and 20000 exonerated adds
            // 300000 and 280000 respectively.
            if (pago.getTipooperacion() == 4 || pago.getTipooperacion() == 5) {
                totfaccrecobrado += pago.getMontoreci();
                if ((pago.getNrosuboperacion() == 0) && (pago.getTipooperacion() == 4)) {
                    totcobentrega += (pago.getMontoreci() - pago.getExoneracion());
                } else {
                    totcobcuota += (pago.getMontoreci() - pago.getExoneracion());
                }
            }
            // Other income for type 6 is the received amount minus its cheque, card and note
            // parts; 200000 with a 50000 cheque, for example, adds 150000.
            if (pago.getTipooperacion() == 6) {
                tototrosingresos += pago.getMontoreci() - (pago.getTotalcheque() + pago.getTotaltcredito()
                        + pago.getTotaltdebito() + pago.getTotalnota());
            }

            // Only payments flagged as cash count toward totingreso and the per-currency cash.
            if (pago.getEfectivo() == 1) {

                // Outside types 4, 5 and 10 to 12, the change given is also subtracted. For
                // example, 150000 received with 10000 change and 40000 on a credit card adds
                // 100000 here. A type 11 payment with the same figures adds 110000 through the
                // other branch.
                if (pago.getTipooperacion() != 4 && pago.getTipooperacion() != 5
                        && pago.getTipooperacion() != 10 && pago.getTipooperacion() != 11
                        && pago.getTipooperacion() != 12) {
                    totingreso += pago.getMontoreci() - (pago.getExoneracion() + pago.getVuelto() + pago.getTotalcheque()
                            + pago.getTotalnota() + pago.getTotaltcredito() + pago.getTotaltdebito()
                            + pago.getTotalgiro() + pago.getTotaldepbancario());
                } else {
                    totingreso += pago.getMontoreci() - (pago.getExoneracion()
                            + pago.getTotalcheque()
                            + pago.getTotaltcredito() + pago.getTotaltdebito()
                            + pago.getTotalnota() + pago.getTotalgiro() + pago.getTotaldepbancario());
                }
                // Each currency's cash grows by what was received in that currency and shrinks by
                // the change returned in it.
                totefecajguarani = totefecajguarani + pago.getToteguarani() - pago.getTotvueguarani();
                totefecajdolar = totefecajdolar + pago.getTotedolar() - pago.getTotvuedolar();
                totefecajreal = totefecajreal + pago.getTotereal() - pago.getTotvuereal();
                totefecajpeso = totefecajpeso + pago.getTotepeso() - pago.getTotvuepeso();
                totefecajeuro = totefecajeuro + pago.getToteeuro() - pago.getTotvueeuro();
            }
            // Giro and bank-deposit totals count only when their own flag is 1, whatever the cash
            // flag is.
            if (pago.getGiro() == 1) {
                totgiro += pago.getTotalgiro();
            }
            if (pago.getDepbancario() == 1) {
                totdepbancario += pago.getTotaldepbancario();
            }
        }
        // A negative per-currency cash is floored at zero here, before petty cash is added further
        // down. For example, guarani at -2000 becomes 0, and a 50000 guarani petty-cash line then
        // leaves 50000.
        if (totefecajguarani < 0) {
            totefecajguarani = 0.0;
        }
        if (totefecajdolar < 0) {
            totefecajdolar = 0.0;
        }
        if (totefecajreal < 0) {
            totefecajreal = 0.0;
        }
        if (totefecajpeso < 0) {
            totefecajpeso = 0.0;
        }
        if (totefecajeuro < 0) {
            totefecajeuro = 0.0;
        }

        // Consumption headers that are not deleted and not yet in an arqueo make up
        // totconsumicion.
        totconsumicion = 0;
        String sqlconsu = "select * from consumicioncab where consc_borrado = 0 and consc_arqueo = 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlconsu += " and consc_usuario=" + usuario;
        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlconsu += " and consc_fecha='" + ut.fechaActual() + "'";
        }
        sqlconsu += " order by consc_codigo";
        List<ConsumicionCabVO> lisconsu = DAOCosnumicion.listCosumision(sqlconsu);
        for (ConsumicionCabVO con : lisconsu) {
            totconsumicion += con.getCons_total();
        }
        //-------- entradas em la consumicion
 try {
            // This section queries over its own connection instead of a DAO. Consumption items
            // with pro_tipo above 0 add to the same four entry totals as the sale items; for
            // example, a 80000 greenfee in sales plus a 40000 greenfee in a consumption leave
            // totgreenfee at 120000.
            Connection conn = Conexion.conectar();
                   String sqlTotentradasconsumicion = "select pro_tipo, cons_precio, cons_total from consumiciondet lef join consumicioncab on consc_codigo = cons_codigo "
                    + " left join productos on cons_codprod = pro_codori where consc_arqueo = 0 and consc_borrado=0 and pro_tipo > 0";
                   
            if (conf.getPc_cjxusuario() == 0) {
                sqlTotentradasconsumicion += " and consc_usuario=" + usuario;

            }
            if (conf.getPc_cjxfecha() == 0) {
                sqlTotentradasconsumicion += " and consc_fecha='" + ut.fechaActual() + "'";
            }
        PreparedStatement sel = conn.prepareStatement(sqlTotentradasconsumicion);
        ResultSet rs = sel.executeQuery();
        // The same type-to-total mapping as the sale-item loop, reading cons_total from each row.
        while (rs.next())
        {
            if(rs.getInt("pro_tipo")==1)
            {
             totgreenfee += rs.getDouble("cons_total");   
            }
                else if (rs.getInt("pro_tipo")==2)
                {
                    totcarrito += rs.getDouble("cons_total");
                }
                else if (rs.getInt("pro_tipo")==3)
                {
                    totpiscina += rs.getDouble("cons_total");    
                }
                    else
                {
                    tototrasentradas += rs.getDouble("cons_total");
                }
            }
        // After the loop, the connection and the result set are closed.
        if (conn != null) {
            conn.close();
        }
        if (rs != null) {
            rs.close();
        }
    } catch (Exception e) {
        // An exception jumps straight to this message. The four entry totals keep whatever was
        // added before it, and the rest of the method still runs.
        javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar entradas en consumición .!");
    }
        //------ entradas em la consumicion

        totnotaemitida = 0;
        // Credit notes issued and not yet closed; only their amount column is selected.
        String sqlBusnotas = "select n_montodnota from nota_cab where n_cierre=0 and n_borrado = 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlBusnotas += " and n_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlBusnotas += " and n_fecha='" + ut.fechaActual() + "'";
        }
        sqlBusnotas += " order by n_nro";
        List<NotacreditoVO> lisnot = DAONotacredito.busNotas(sqlBusnotas);
        for (NotacreditoVO not : lisnot) {
            totnotaemitida += not.getN_montodnota();
        }

        totchedia = 0;
        totcheplazo = 0;

        // Cheques received but not yet closed: plazo type 1 counts as al dia, 2 as deferred, and
        // any other value is skipped.
        String sqlCheque = "select * from chequereci where che_cierre = 0 and che_borrado = 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlCheque += " and che_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlCheque += " and che_fecha='" + ut.fechaActual() + "'";
        }
        sqlCheque += " order by che_nro";

        List<ChequeVO> lischeque = DAOChequereci.listaChequeSql(sqlCheque);

        for (int i = 0; i < lischeque.size(); i++) {
            ChequeVO cheque = lischeque.get(i);
            if (cheque.getTipoplazo() == 1) {
                totchedia += cheque.getMonto();
            } else if (cheque.getTipoplazo() == 2) {
                totcheplazo += cheque.getMonto();
            }
        }

        totcomcontado = 0;
        totcomcrepagado = 0;
        // Purchase payments: tipcompra 1 adds its total to cash purchases, and any other type adds
        // the amount received minus change to credit purchases paid.
        String sqlPcompra = "select * from pago_comp where pag_cierre = 0 and pag_borrado=0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlPcompra += " and pag_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlPcompra += " and pag_fecha='" + ut.fechaActual() + "'";
        }
        List<PagocompraVO> lispagcompra = DAOPagocompra.lis_pago_compSQL(sqlPcompra);
        for (int i = 0; i < lispagcompra.size(); i++) {
            PagocompraVO pago = lispagcompra.get(i);
            if (pago.getTipcompra() == 1) {
                totcomcontado += pago.getTotalgs();
            } else {
                totcomcrepagado += pago.getMontoreci() - pago.getVuelto();
            }
        }

        totgasto = 0;
        // Expenses not deleted and not yet closed; their sum is the only outflow used below.
        String sqlGasto = "select * from gasto where g_cierre = 0 and g_borrado = 0";
        if (conf.getPc_cjxusuario() == 0) {
            sqlGasto += " and g_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlGasto += " and g_fecha='" + ut.fechaActual() + "'";
        }
        List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL(sqlGasto);
        for (int i = 0; i < lisgasto.size(); i++) {
            GastoVO gasto = lisgasto.get(i);
            totgasto += gasto.getMonto();
        }

        totcajinicial = 0;
        // Petty cash is restricted to this machine's name in every case, in addition to the
        // optional user and date conditions.
        String sqlCajchica = "select * from cajchica where caj_cerrado=0 and caj_caja='" + ut.nombrePC() + "'";
        if (conf.getPc_cjxusuario() == 0) {
            sqlCajchica += " and caj_usuario=" + usuario;

        }
        if (conf.getPc_cjxfecha() == 0) {
            sqlCajchica += " and caj_fecha='" + ut.fechaActual() + "'";
        }
        List<CajchicaVO> liscaj = DAOCajchica.Lista(sqlCajchica);
        for (CajchicaVO caj : liscaj) {
            // Each opening adds its total to the initial cash and adds its detail lines to the
            // per-currency cash by moneda 1 to 5; other moneda values are ignored. These additions
            // come after the zero floor applied above.
            totcajinicial += caj.getTotal();
            List<DetcajchicaVO> lisdet = DAOCajchica.Detlista("select * from detcajchica where dcaj_nro=" + caj.getCodigo() + " and dcaj_borrado=0");
            for (DetcajchicaVO det : lisdet) {
                if (det.getMoneda() == 1) {
                    totefecajguarani += det.getMonto();
                }
                if (det.getMoneda() == 2) {
                    totefecajdolar += det.getMonto();
                }
                if (det.getMoneda() == 3) {
                    totefecajreal += det.getMonto();
                }
                if (det.getMoneda() == 4) {
                    totefecajpeso += det.getMonto();
                }
                if (det.getMoneda() == 5) {
                    totefecajeuro += det.getMonto();
                }
            }
        }
        // Purchase payments are not subtracted; only expenses count as outflow.
        totegreso = totgasto;

        // For example, initial cash of 500000, income of 1200000 and expenses of 200000 give
        // 1500000 in the register.
        totefecaja = totcajinicial + totingreso - totegreso;

        // Every amount label is converted with aCambio for the selected index before formatting.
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

        // The five per-currency labels are formatted as computed, with no conversion.
        lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));
        lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));
        lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));
        lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));
        lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));

        lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja, cmbMoneda.getSelectedIndex())));

        lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos, cmbMoneda.getSelectedIndex())));
        lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida, cmbMoneda.getSelectedIndex())));
        lbTotgiro.setText(ut.cambDecimal(ut.aCambio(totgiro, cmbMoneda.getSelectedIndex())));
        lbTotdepbancario.setText(ut.cambDecimal(ut.aCambio(totdepbancario, cmbMoneda.getSelectedIndex())));
        lbTotconsumicion.setText(ut.cambDecimal(ut.aCambio(totconsumicion, cmbMoneda.getSelectedIndex())));
        lbTotocupacion.setText(ut.cambDecimal(ut.aCambio(totocupacion, cmbMoneda.getSelectedIndex())));
        lbTotpiscina.setText(ut.cambDecimal(ut.aCambio(totpiscina, cmbMoneda.getSelectedIndex())));
        lbTotcarritos.setText(ut.cambDecimal(ut.aCambio(totcarrito, cmbMoneda.getSelectedIndex())));
        lbTotgreenfeet.setText(ut.cambDecimal(ut.aCambio(totgreenfee, cmbMoneda.getSelectedIndex())));
        lbTototrasentradas.setText(ut.cambDecimal(ut.aCambio(tototrasentradas, cmbMoneda.getSelectedIndex())));
        // Enabling the button last means the close path through it starts only after every total
        // above is ready; focus moves to it so Enter or F7 can follow.
        btnCiecaja.setEnabled(true);
        btnCiecaja.requestFocus();
    }

    /**
     * Copies every computed total into a new ArqueoVO along with the machine name, today's date
     * twice and the current time.
     */
    private void carArqueo() {
        arqueo = new ArqueoVO();
        // The code is read again here, so it accounts for any close stored since the dialog
        // opened.
        arqueo.setCodigo(DAOArqueo.ultCod() + 1);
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
        arqueo.setArq_totgiro(totgiro);
        arqueo.setArq_totdepbancario(totdepbancario);
        arqueo.setArq_totconsumicion(totconsumicion);
        arqueo.setArq_totocupacion(totocupacion);
        arqueo.setArq_totpiscina(totpiscina);
        arqueo.setArq_totcarrito(totcarrito);
        arqueo.setArq_totgreenfee(totgreenfee);
        arqueo.setArq_totsalon(totsalon);
        arqueo.setArq_tototrasentradas(tototrasentradas);
    }

    /**
     * Shows a close record's values instead of the live totals, converting each amount with the
     * selected currency index. The cuotas label receives faccrecobrado, the full type 4 and 5
     * amount, and the per-currency labels are converted here as well.
     */
    private void carTexto() {
        int m = cmbMoneda.getSelectedIndex();
        txtNumero.setText(String.valueOf(arqueo.getCodigo()));
        txtFecha.setValue(arqueo.getFecha());
        lbCaja.setText(arqueo.getCaja());
        txtHora.setText(arqueo.getHora());
        lbCajinicial.setText(ut.cambDecimal(ut.aCambio(arqueo.getCajinicial(), m)));
        lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescredito(), m)));
        lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencontado(), m)));
        lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotdescontado(), m)));
        lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotchedia(), m)));
        lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotcheplazo(), m)));
        lbTotnota.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotnota(), m)));
        lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottarcredito(), m)));
        lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(arqueo.getComcrepagados(), m)));
        lbTottardebito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTottardebito(), m)));
        lbComcontado.setText(ut.cambDecimal(ut.aCambio(arqueo.getCompcontado(), m)));
        lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(arqueo.getFaccrecobrado(), m)));
        lbTotgasto.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotgasto(), m)));
        lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotvencredito(), m)));
        lbTotingreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotingreso(), m)));
        lbTotegreso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotegreso(), m)));
        lbEfecaja.setText(ut.cambDecimal(ut.aCambio(arqueo.getEfecaja(), m)));
        lbTotefecajguarani.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajguarani(), m)));
        lbTotefecajdolar.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajdolar(), m)));
        lbTotefecajreal.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajreal(), m)));
        lbTotefecajpeso.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajpeso(), m)));
        lbTotefecajeuro.setText(ut.cambDecimal(ut.aCambio(arqueo.getTotefecajeuro(), m)));
    }

    /**
     * Asks for confirmation. On OK it may print the ticket, stores the close, stamps every open
     * record with its code and, depending on the setting, runs the report.
     */
    private void conCierre() {
        DialogoAviso dialog = new DialogoAviso(null, true, "Desea Realizar Cierre de Caja??");
        dialog.show();

        if (dialog.getReturnStatus() == DialogoAviso.RET_OK) {
            // In mode 1 the ticket is printed before the close is stored, so it still prints if
            // alta then fails.
            if (conf.getPc_tipcieimp() == 1) {
                ImpMatarqueo m = new ImpMatarqueo();
                carArqueo();
                m.ImprimirMararqueorecepcion(usuario, arqueo, lisalterado);
            }
            // Built again so the stored record carries a freshly read code, even when the ticket
            // branch already built one.
            carArqueo();
            // This must stay ahead of the cie* calls, since they read its code; if it is not
            // stored, the close stops here.
            if (!DAOArqueo.alta(arqueo)) return;
            // Each cie* step opens its own connection and reports its own error, so a failure in
            // one does not stop the steps after it.
            cieCajchica();
            ciePagventa();
            cieConsumicion();
            cieVentas();
            ciePagcomp();
            cieChereci();
            cieGasto();
            ciePalteracion();
            cieNotaEmitidas();

            // The report runs after the records are marked and is looked up by the number of the
            // arqueo just saved.
            if (conf.getPc_tipcieimp() == 0) {
                repdetcaja r = new repdetcaja();
                r.runReportArqrRecepcion(arqueo.getCodigo());
            }
            // This message appears once the steps above return, even if one of them showed an
            // error.
            javax.swing.JOptionPane.showMessageDialog(null, "Cierre del dia Realizado!!!");
        }
    }

    /**
     * InterfaceSeguridad entry point: true stores the user id used by the filters, and false
     * disposes the dialog.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        } else {
            this.dispose();
        }
    }

    /**
     * Stamps open confirmed sales with the close code, using the same user and date switches as
     * the sales query.
     */
    private void cieVentas() {
        try {
            DB.conecta();
            // The close number written here is what the report and later lookups use to find these
            // sales.
            String SQL = "update ventacab set ven_cierre = 1, ven_nrocierre=" + arqueo.getCodigo() + " where ven_cierre=0 and ven_confirmado=1";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and ven_usuario=" + usuario;

            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and ven_fecha='" + ut.fechaActual() + "'";
            }
            // executeSqlPs receives the SQL and DB.stmt then runs it. The finally block
            // disconnects whether the update succeeds or not.
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar ventas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Stamps open sale payments with the close code; the column written is pag_nrocierre.
     */
    private void ciePagventa() {
        try {
            DB.conecta();
            String SQL = "update pagoventa set pven_cierre = 1, pag_nrocierre=" + arqueo.getCodigo() + " where pven_cierre=0";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and pven_usuario=" + usuario;
            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and pven_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar pago de ventas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Setting consc_arqueo to 1 takes these consumptions out of both consumption queries in
     * calculaVentas.
     */
    private void cieConsumicion() {
        try {
            DB.conecta();
            String SQL = "update consumicioncab set consc_arqueo = 1, consc_nroarqueo=" + arqueo.getCodigo() + " where consc_arqueo = 0 ";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and consc_usuario=" + usuario;
            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and consc_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar consumicion !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Closes this machine's open petty-cash openings; the machine-name condition matches the one
     * used when summing.
     */
    private void cieCajchica() {
        try {
            DB.conecta();
            String SQL = "update cajchica set caj_cerrado = 1, caj_nrocierre=" + arqueo.getCodigo() + " where caj_cerrado=0 and caj_caja='" + ut.nombrePC() + "'";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and caj_usuario=" + usuario;
            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and caj_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar caja chica !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Stamps open received cheques with the close code under the same user and date switches.
     */
    private void cieChereci() {
        try {
            DB.conecta();
            String SQL = "update chequereci set che_cierre = 1, che_nrocierre=" + arqueo.getCodigo() + " where che_cierre=0";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and che_usuario=" + usuario;

            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and che_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar cheques recibidos !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Stamps open purchase payments with the close code under the same user and date switches.
     */
    private void ciePagcomp() {
        try {
            DB.conecta();
            String SQL = "update pago_comp set pag_cierre = 1, pag_nrocierre=" + arqueo.getCodigo() + " where pag_cierre=0";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and pag_usuario=" + usuario;

            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and pag_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar pago compra !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Stamps open expenses with the close code under the same user and date switches.
     */
    private void cieGasto() {
        try {
            DB.conecta();
            String SQL = "update gasto set g_cierre = 1, g_nrocierre=" + arqueo.getCodigo() + " where g_cierre = 0";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and g_usuario=" + usuario;
            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and g_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar gastos !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Shared shortcut map: F7 closes the register, F5 and F4 pick the detail and general tabs, F3
     * opens the expense detail, and F11 or Escape exits. Each key is checked separately, and
     * doClick on a disabled button fires nothing.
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
     * Stamps each alteration row collected by calculaVentas, using one connection per row; an
     * empty list updates nothing. An error on one row shows a message and the loop moves on to the
     * next row.
     */
    private void ciePalteracion() {
        for (String dat[] : lisalterado) {
            try {
                DB.conecta();
                // Both palt_cierre and palt_nrocierre receive the close code. dat[4] is parsed as
                // palt_nro, and a non-numeric value throws NumberFormatException, which the catch
                // reports.
                String sql = "update palteracion set palt_cierre="
                        + arqueo.getCodigo() + ", palt_nrocierre=" + arqueo.getCodigo() + " where palt_nro=" + Integer.parseInt(dat[4]);
                DB.executeSqlPs(sql);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al cerrar caja :" + e.getMessage());
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
    }

    /**
     * Stamps open issued notes with the close code under the same user and date switches.
     */
    private void cieNotaEmitidas() {
        try {
            DB.conecta();
            String SQL = "update nota_cab set n_cierre = 1, n_nrocierre=" + arqueo.getCodigo() + " where n_cierre = 0";
            if (conf.getPc_cjxusuario() == 0) {
                SQL += " and n_usuario=" + usuario;
            }
            if (conf.getPc_cjxfecha() == 0) {
                SQL += " and n_fecha='" + ut.fechaActual() + "'";
            }
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al cerrar notas !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();

        }
    }

    /**
     * Reorders the currency names so the one chosen by pc_moneda comes first and GUARANI takes
     * that currency's usual slot. For example, pc_moneda 2 gives 1 - REAL, 2 - DOLAR, 3 - GUARANI,
     * 4 - PESO, 5 - EURO.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // A pc_moneda outside 0 to 4 matches no branch, leaves all five names empty and
            // produces items 1 - through 5 -.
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
            // removeAllItems clears the selection, and the first addItem then becomes the selected
            // item, so index 0 is active afterwards.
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
}
