/*
 * Builds the cash-close dialog and runs the close itself. It gathers the not-yet-closed confirmed
 * sales, sale payments, received checks, purchase payments, expenses, petty-cash openings and
 * issued notes, sums them into totals and shows them converted by the chosen currency entry. On
 * open, a loading dialog covers inicializar and calculaVentas; the F7 button runs conCierre and
 * then recalculates. calculaVentas fills the tot* fields and lisalterado, carArqueo copies them
 * into arqueo, and the cie* steps write arqueo's number into every row they mark closed. Every
 * query uses the same two configuration flags, by user and by today's date, so usuario must be set
 * through Login before the dialog opens.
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
import Controler.DAOProalteracion;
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
import Model.UsuarioVO;
import Model.VentacabVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.ImpMatarqueo;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repdetcaja;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormArqueoSinCompra extends javax.swing.JDialog implements InterfaceSeguridad {    
    
    
     /**
      * The steps run in a set order. initComponents creates the tables, labels and combo that
      * tablaPopular, inicializar and cmbMoneda then use. The conf field initializer has already
      * run before this body, so cmbMoneda can read pc_moneda. After cmbMoneda empties the combo
      * and adds five items, the first one added becomes the selected entry.
      */
     public FormArqueoSinCompra(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();                
        tablaPopular();
        inicializar();        
        cmbMoneda();
        // Hides the panel with the two purchase totals. calculaVentas still fills those labels,
        // and carArqueo still stores both values.
        pn1.setVisible(false);        
    }
    
    /**
     * Lays out every control at fixed pixel positions with AbsoluteLayout. Nearly every focusable
     * control gets a key listener that forwards to botonGen, so the function-key shortcuts work
     * wherever the focus is.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtNumero = new javax.swing.JTextField();
        try {
           // In this mask each '#' takes one digit. inicializar and carTexto later fill the field
           // with setValue.
           MaskFormatter mascara = new MaskFormatter("##/##/####");
           txtFecha = new JFormattedTextField(mascara);
        } catch (Exception e) {}
        txtHora = new javax.swing.JTextField();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jScrollPane2 = new JScrollPane();
        tabla2 = new JTable();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        lbCaja = new javax.swing.JLabel();
        jLabel39 = new JLabel();
        jLabel40 = new JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        tpane = new javax.swing.JTabbedPane();
        jPanel2 = new JPanel();
        lbTotvencredito = new javax.swing.JLabel();
        lbTotdescredito = new javax.swing.JLabel();
        lbCajinicial = new javax.swing.JLabel();
        lbTotvencontado = new javax.swing.JLabel();
        lbTotdescontado = new javax.swing.JLabel();
        lbTotchequedia = new javax.swing.JLabel();
        lbTottarcredito = new javax.swing.JLabel();
        lbTottardebito = new javax.swing.JLabel();
        lbCuotacobrada = new javax.swing.JLabel();
        lbTotgasto = new javax.swing.JLabel();
        lbTotnota = new javax.swing.JLabel();
        lbTotingreso = new javax.swing.JLabel();
        lbTotegreso = new javax.swing.JLabel();
        btnDetgasto = new javax.swing.JButton();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jLabel31 = new JLabel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jLabel37 = new JLabel();
        lbEfecaja = new javax.swing.JLabel();
        jLabel7 = new JLabel();
        lbTotchequeplazo = new javax.swing.JLabel();
        jLabel8 = new JLabel();
        lbTototrosingresos = new javax.swing.JLabel();
        jLabel38 = new JLabel();
        btnCiecaja = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel41 = new JLabel();
        lbEntregacobrada = new javax.swing.JLabel();
        lbTotNotasEmitidas = new javax.swing.JLabel();
        jLabel42 = new JLabel();
        pn1 = new JPanel();
        jLabel30 = new JLabel();
        lbComcrepagado = new javax.swing.JLabel();
        jLabel32 = new JLabel();
        lbComcontado = new javax.swing.JLabel();
        jPanel4 = new JPanel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        lbTotefecajdolar = new javax.swing.JLabel();
        lbTotefecajreal = new javax.swing.JLabel();
        lbTotefecajpeso = new javax.swing.JLabel();
        lbTotefecajeuro = new javax.swing.JLabel();
        lbTotefecajguarani = new javax.swing.JLabel();
        jPanel3 = new JPanel();
        btnImprimir = new javax.swing.JButton();
        jLabel6 = new JLabel();

        // Closing the window only disposes this dialog. Only the standalone main adds a listener
        // that ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowOpened fires once, the first time the dialog becomes visible. That starts the
        // loading-dialog calculation in formWindowOpened.
        addWindowListener(new WindowAdapter () {
            public void windowOpened (WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Catches keys pressed while the dialog itself has focus, so the shortcuts also work when
        // no child control does.
        addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("CIERRE NRO.");
        jPanel1.add(jLabel1, new AbsoluteConstraints(20, 0, -1, -1));

        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new AbsoluteConstraints(140, 0, -1, -1));

        jLabel3.setText("HORA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(250, 0, -1, -1));

        txtNumero.setHorizontalAlignment(SwingConstants.CENTER);
        // Shows "0" until inicializar writes the next close number. Disabled so it only displays
        // values and cannot be edited.
        txtNumero.setText("0");
        txtNumero.setEnabled(false);
        txtNumero.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });

        jPanel1.add(txtNumero, new AbsoluteConstraints(10, 20, 90, 20));

        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.setEnabled(false);
        txtFecha.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jPanel1.add(txtFecha, new AbsoluteConstraints(110, 20, 100, -1));

        txtHora.setHorizontalAlignment(SwingConstants.CENTER);
        txtHora.setEnabled(false);
        txtHora.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                txtHoraKeyPressed(evt);
            }
        });

        jPanel1.add(txtHora, new AbsoluteConstraints(220, 20, 90, -1));

        // Placeholder model with four columns; tablaPopular replaces it with modelo1 and real
        // column names.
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
        ));
        tabla1.setShowHorizontalLines(false);
        tabla1.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });

        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 70, 330, 150));

        // Placeholder as well; tablaPopular installs modelo2 with four named columns.
        tabla2.setModel(new DefaultTableModel(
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
        tabla2.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });

        jScrollPane2.setViewportView(tabla2);

        jPanel1.add(jScrollPane2, new AbsoluteConstraints(360, 70, 470, 150));

        jLabel4.setText("DETALLES DE VENTAS CONTADO");
        jPanel1.add(jLabel4, new AbsoluteConstraints(80, 50, -1, -1));

        jLabel5.setText("DETALLES DE VENTAS CREDITO");
        jPanel1.add(jLabel5, new AbsoluteConstraints(540, 50, -1, -1));

        // Opaque so the lilac background is painted. inicializar and carTexto put the PC name
        // here.
        lbCaja.setBackground(new Color(153, 153, 255));
        lbCaja.setHorizontalAlignment(SwingConstants.CENTER);
        lbCaja.setOpaque(true);
        jPanel1.add(lbCaja, new AbsoluteConstraints(320, 20, 130, 20));

        jLabel39.setText("CAJA");
        jPanel1.add(jLabel39, new AbsoluteConstraints(370, 0, -1, -1));

        jLabel40.setText("MONEDA");
        jPanel1.add(jLabel40, new AbsoluteConstraints(500, 0, 50, 20));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // These design-time entries are discarded when the constructor calls cmbMoneda, which adds
        // names ordered by pc_moneda.
        cmbMoneda.setModel(new DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jPanel1.add(cmbMoneda, new AbsoluteConstraints(470, 20, 105, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 40, 860, 230));

        tpane.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                tpaneKeyPressed(evt);
            }
        });

        jPanel2.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });

        jPanel2.setLayout(new AbsoluteLayout());

        // Each total label starts at "0,00". inicializar writes the same placeholder back before
        // each calculation.
        lbTotvencredito.setBackground(new Color(153, 153, 255));
        lbTotvencredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotvencredito.setText("0,00");
        lbTotvencredito.setOpaque(true);
        jPanel2.add(lbTotvencredito, new AbsoluteConstraints(220, 220, 190, 23));

        lbTotdescredito.setBackground(new Color(153, 153, 255));
        lbTotdescredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotdescredito.setText("0,00");
        lbTotdescredito.setOpaque(true);
        jPanel2.add(lbTotdescredito, new AbsoluteConstraints(220, 70, 190, 23));

        lbCajinicial.setBackground(new Color(153, 153, 255));
        lbCajinicial.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCajinicial.setText("0,00");
        lbCajinicial.setOpaque(true);
        jPanel2.add(lbCajinicial, new AbsoluteConstraints(10, 20, 190, 23));

        lbTotvencontado.setBackground(new Color(153, 153, 255));
        lbTotvencontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotvencontado.setText("0,00");
        lbTotvencontado.setOpaque(true);
        jPanel2.add(lbTotvencontado, new AbsoluteConstraints(10, 70, 190, 23));

        lbTotdescontado.setBackground(new Color(153, 153, 255));
        lbTotdescontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotdescontado.setText("0,00");
        lbTotdescontado.setOpaque(true);
        jPanel2.add(lbTotdescontado, new AbsoluteConstraints(220, 120, 190, 23));

        lbTotchequedia.setBackground(new Color(153, 153, 255));
        lbTotchequedia.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotchequedia.setText("0,00");
        lbTotchequedia.setOpaque(true);
        jPanel2.add(lbTotchequedia, new AbsoluteConstraints(10, 120, 190, 23));

        lbTottarcredito.setBackground(new Color(153, 153, 255));
        lbTottarcredito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTottarcredito.setText("0,00");
        lbTottarcredito.setOpaque(true);
        jPanel2.add(lbTottarcredito, new AbsoluteConstraints(10, 170, 190, 23));

        lbTottardebito.setBackground(new Color(153, 153, 255));
        lbTottardebito.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTottardebito.setText("0,00");
        lbTottardebito.setOpaque(true);
        jPanel2.add(lbTottardebito, new AbsoluteConstraints(10, 220, 190, 23));

        lbCuotacobrada.setBackground(new Color(153, 153, 255));
        lbCuotacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCuotacobrada.setText("0,00");
        lbCuotacobrada.setOpaque(true);
        jPanel2.add(lbCuotacobrada, new AbsoluteConstraints(10, 270, 190, 23));

        lbTotgasto.setBackground(new Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotgasto.setText("0,00");
        lbTotgasto.setOpaque(true);
        jPanel2.add(lbTotgasto, new AbsoluteConstraints(420, 70, 190, 23));

        lbTotnota.setBackground(new Color(153, 153, 255));
        lbTotnota.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotnota.setText("0,00");
        lbTotnota.setOpaque(true);
        jPanel2.add(lbTotnota, new AbsoluteConstraints(220, 270, 190, 23));

        lbTotingreso.setBackground(new Color(153, 153, 255));
        lbTotingreso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotingreso.setText("0,00");
        lbTotingreso.setOpaque(true);
        jPanel2.add(lbTotingreso, new AbsoluteConstraints(650, 20, 150, 23));

        lbTotegreso.setBackground(new Color(153, 153, 255));
        lbTotegreso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotegreso.setText("0,00");
        lbTotegreso.setOpaque(true);
        jPanel2.add(lbTotegreso, new AbsoluteConstraints(650, 70, 150, 23));

        // The "F3" in the caption matches botonGen, which clicks this button when F3 is pressed.
        btnDetgasto.setText("F3 DETALLES");
        btnDetgasto.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                btnDetgastoActionPerformed(evt);
            }
        });

        btnDetgasto.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                btnDetgastoKeyPressed(evt);
            }
        });

        jPanel2.add(btnDetgasto, new AbsoluteConstraints(640, 170, 110, -1));

        jLabel23.setText("CAJA INICIAL");
        jPanel2.add(jLabel23, new AbsoluteConstraints(10, 0, -1, -1));

        jLabel24.setText("TOTAL DESCUENTO CREDITO");
        jPanel2.add(jLabel24, new AbsoluteConstraints(220, 50, -1, -1));

        jLabel25.setText("TOTAL VENTA CONTADO");
        jPanel2.add(jLabel25, new AbsoluteConstraints(10, 50, -1, -1));

        jLabel26.setText("TOTAL DESCUENTO CONTADO");
        jPanel2.add(jLabel26, new AbsoluteConstraints(220, 100, -1, -1));

        jLabel27.setText("TOTAL CHEQUE AL DIA");
        jPanel2.add(jLabel27, new AbsoluteConstraints(10, 100, -1, -1));

        jLabel28.setText("TOTAL NOTA");
        jPanel2.add(jLabel28, new AbsoluteConstraints(220, 250, -1, -1));

        jLabel29.setText("TOTAL TARJ. CREDITOS");
        jPanel2.add(jLabel29, new AbsoluteConstraints(10, 150, -1, -1));

        jLabel31.setText("TOTAL TARJ. DEBITOS");
        jPanel2.add(jLabel31, new AbsoluteConstraints(10, 200, -1, -1));

        jLabel33.setText("CUOTAS COBRADAS");
        jPanel2.add(jLabel33, new AbsoluteConstraints(10, 250, -1, -1));

        jLabel34.setText("TOTAL GASTOS");
        jPanel2.add(jLabel34, new AbsoluteConstraints(420, 50, -1, -1));

        jLabel35.setText("TOTAL INGRESO");
        jPanel2.add(jLabel35, new AbsoluteConstraints(680, 0, -1, -1));

        jLabel36.setText("TOTAL EGRESO");
        jPanel2.add(jLabel36, new AbsoluteConstraints(680, 50, -1, -1));

        jLabel37.setText("EFECTIVO EN CAJA");
        jPanel2.add(jLabel37, new AbsoluteConstraints(680, 100, -1, -1));

        lbEfecaja.setBackground(new Color(153, 153, 255));
        lbEfecaja.setHorizontalAlignment(SwingConstants.RIGHT);
        lbEfecaja.setText("0,00");
        lbEfecaja.setOpaque(true);
        jPanel2.add(lbEfecaja, new AbsoluteConstraints(650, 120, 150, 23));

        jLabel7.setText("TOTAL CHEQUE PLAZO");
        jPanel2.add(jLabel7, new AbsoluteConstraints(220, 150, -1, -1));

        lbTotchequeplazo.setBackground(new Color(153, 153, 255));
        lbTotchequeplazo.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotchequeplazo.setText("0,00");
        lbTotchequeplazo.setOpaque(true);
        jPanel2.add(lbTotchequeplazo, new AbsoluteConstraints(220, 170, 190, 23));

        jLabel8.setText("TOTAL VENTA CREDITO");
        jPanel2.add(jLabel8, new AbsoluteConstraints(220, 200, -1, -1));

        lbTototrosingresos.setBackground(new Color(153, 153, 255));
        lbTototrosingresos.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTototrosingresos.setText("0,00");
        lbTototrosingresos.setOpaque(true);
        jPanel2.add(lbTototrosingresos, new AbsoluteConstraints(420, 20, 190, 23));

        jLabel38.setText("TOTAL OTROS INGRESOS");
        jPanel2.add(jLabel38, new AbsoluteConstraints(420, 0, -1, -1));

        // The "F7" in the caption matches botonGen. inicializar disables the button and only the
        // end of calculaVentas enables it again.
        btnCiecaja.setText("F7 CERRAR CAJA");
        btnCiecaja.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                btnCiecajaActionPerformed(evt);
            }
        });

        btnCiecaja.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                btnCiecajaKeyPressed(evt);
            }
        });

        jPanel2.add(btnCiecaja, new AbsoluteConstraints(570, 270, -1, 23));

        // Both F11 and Escape reach this button through botonGen.
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        btnSalir.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        jPanel2.add(btnSalir, new AbsoluteConstraints(700, 270, 110, 23));

        jLabel41.setText("ENTREGAS COBRADAS");
        jPanel2.add(jLabel41, new AbsoluteConstraints(220, 0, -1, -1));

        lbEntregacobrada.setBackground(new Color(153, 153, 255));
        lbEntregacobrada.setHorizontalAlignment(SwingConstants.RIGHT);
        lbEntregacobrada.setText("0,00");
        lbEntregacobrada.setOpaque(true);
        jPanel2.add(lbEntregacobrada, new AbsoluteConstraints(220, 20, 190, 23));

        lbTotNotasEmitidas.setBackground(new Color(153, 153, 255));
        lbTotNotasEmitidas.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotNotasEmitidas.setText("0,00");
        lbTotNotasEmitidas.setOpaque(true);
        jPanel2.add(lbTotNotasEmitidas, new AbsoluteConstraints(420, 120, 190, 23));

        jLabel42.setText("TOTAL NOTAS EMITIDAS");
        jPanel2.add(jLabel42, new AbsoluteConstraints(420, 100, -1, -1));

        // pn1 keeps its default layout, since no layout is set, and the constructor hides it.
        jLabel30.setText("COMPRAS CREDITOS PAGADOS");
        pn1.add(jLabel30);

        lbComcrepagado.setBackground(new Color(153, 153, 255));
        lbComcrepagado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbComcrepagado.setText("0,00");
        lbComcrepagado.setOpaque(true);
        pn1.add(lbComcrepagado);

        jLabel32.setText("COMPRAS CONTADO");
        pn1.add(jLabel32);

        lbComcontado.setBackground(new Color(153, 153, 255));
        lbComcontado.setHorizontalAlignment(SwingConstants.RIGHT);
        lbComcontado.setText("0,00");
        lbComcontado.setOpaque(true);
        pn1.add(lbComcontado);

        jPanel2.add(pn1, new AbsoluteConstraints(440, 160, 160, 70));

        // This tab is index 0, which F4 selects through botonGen; the next tab is index 1,
        // selected by F5.
        tpane.addTab("F4 DATOS GENERALES", jPanel2);

        jPanel4.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                jPanel4KeyPressed(evt);
            }
        });

        jPanel4.setLayout(new AbsoluteLayout());

        jLabel9.setText("TOTAL EFECTIVO GUARANI");
        jPanel4.add(jLabel9, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel10.setText("TOTAL EFECTIVO DOLAR");
        jPanel4.add(jLabel10, new AbsoluteConstraints(170, 10, -1, -1));

        jLabel11.setText("TOTAL EFECTIVO REAL");
        jPanel4.add(jLabel11, new AbsoluteConstraints(330, 10, -1, -1));

        jLabel12.setText("TOTAL EFECTIVO PESO");
        jPanel4.add(jLabel12, new AbsoluteConstraints(490, 10, -1, -1));

        jLabel13.setText("TOTAL EFECTIVO EURO");
        jPanel4.add(jLabel13, new AbsoluteConstraints(650, 10, -1, -1));

        lbTotefecajdolar.setBackground(new Color(153, 153, 255));
        lbTotefecajdolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajdolar.setText("0,00");
        lbTotefecajdolar.setOpaque(true);
        jPanel4.add(lbTotefecajdolar, new AbsoluteConstraints(170, 40, 140, 40));

        lbTotefecajreal.setBackground(new Color(153, 153, 255));
        lbTotefecajreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajreal.setText("0,00");
        lbTotefecajreal.setOpaque(true);
        jPanel4.add(lbTotefecajreal, new AbsoluteConstraints(330, 40, 140, 40));

        lbTotefecajpeso.setBackground(new Color(153, 153, 255));
        lbTotefecajpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajpeso.setText("0,00");
        lbTotefecajpeso.setOpaque(true);
        jPanel4.add(lbTotefecajpeso, new AbsoluteConstraints(490, 40, 140, 40));

        lbTotefecajeuro.setBackground(new Color(153, 153, 255));
        lbTotefecajeuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajeuro.setText("0,00");
        lbTotefecajeuro.setOpaque(true);
        jPanel4.add(lbTotefecajeuro, new AbsoluteConstraints(650, 40, 140, 40));

        lbTotefecajguarani.setBackground(new Color(153, 153, 255));
        lbTotefecajguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotefecajguarani.setText("0,00");
        lbTotefecajguarani.setOpaque(true);
        jPanel4.add(lbTotefecajguarani, new AbsoluteConstraints(10, 40, 140, 40));

        // Per-currency cash totals. calculaVentas writes them without the currency conversion used
        // on the other tab.
        tpane.addTab("F5 DETALLE DE CAJA", jPanel4);

        getContentPane().add(tpane, new AbsoluteConstraints(20, 270, 820, 330));

        jPanel3.setLayout(new AbsoluteLayout());

        btnImprimir.setMnemonic('I');
        btnImprimir.setText("F4 IMPIMIR");
        btnImprimir.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimir.addKeyListener(new KeyAdapter () {
            public void keyPressed (KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });

        jPanel3.add(btnImprimir, new AbsoluteConstraints(160, 50, 120, -1));

        getContentPane().add(jPanel3, new AbsoluteConstraints(20, 570, 820, 40));

        jLabel6.setFont(new Font("Arial", Font.BOLD, 14));
        jLabel6.setForeground(new Color(0, 0, 204));
        jLabel6.setText("C  I  E  R R  E     D E     C  A  J  A");
        getContentPane().add(jLabel6, new AbsoluteConstraints(320, 10, -1, -1));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 886x647 dialog. On a 1366x768 screen that gives x=240 and y=60.
        setBounds((screenSize.width-886)/2, (screenSize.height-647)/2, 886, 647);
    }//GEN-END:initComponents

    private void btnSalirActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnSalirActionPerformed
{//GEN-HEADEREND:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCiecajaActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnCiecajaActionPerformed
{//GEN-HEADEREND:event_btnCiecajaActionPerformed
        // Runs the close, which the user may cancel, and then recomputes every total. Rows just
        // flagged closed no longer match the "cierre = 0" filters, so they drop out of the rebuilt
        // tables and totals.
        conCierre();
        calculaVentas();
    }//GEN-LAST:event_btnCiecajaActionPerformed

    private void btnDetgastoActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnDetgastoActionPerformed
{//GEN-HEADEREND:event_btnDetgastoActionPerformed
        // Opens the expense-detail dialog for the same usuario; login=true makes it store that
        // number instead of disposing. show() blocks until that modal dialog closes.
        FormCongastoXcajero gasto = new FormCongastoXcajero(null, true);
        gasto.Login(usuario,true,null);
        gasto.show();
    }//GEN-LAST:event_btnDetgastoActionPerformed

    /**
     * The calculation is queued on the event thread and runs while the modal loading dialog
     * blocks. It closes that dialog when it finishes.
     */
    private void formWindowOpened(WindowEvent evt)//GEN-FIRST:event_formWindowOpened
    {//GEN-HEADEREND:event_formWindowOpened
        FormCargando fc = new FormCargando(this, true);
        Runnable th = new Runnable() {
            public void run() {
                // inicializar runs again here even though the constructor ran it. The number, date
                // and time then reflect the moment the dialog opened, and the close button stays
                // disabled until calculaVentas finishes.
                inicializar();
                calculaVentas();
                fc.dispose();
            }
        };
        java.awt.EventQueue.invokeLater(th);
        fc.show();
    }//GEN-LAST:event_formWindowOpened

    /**
     * This handler and the ones after it that only call botonGen exist so the function keys act
     * the same on every focused control.
     */
    private void tpaneKeyPressed(KeyEvent evt)//GEN-FIRST:event_tpaneKeyPressed
    {//GEN-HEADEREND:event_tpaneKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tpaneKeyPressed

    private void jPanel2KeyPressed(KeyEvent evt)//GEN-FIRST:event_jPanel2KeyPressed
    {//GEN-HEADEREND:event_jPanel2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel2KeyPressed

    private void jPanel4KeyPressed(KeyEvent evt)//GEN-FIRST:event_jPanel4KeyPressed
    {//GEN-HEADEREND:event_jPanel4KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel4KeyPressed

    private void cmbMonedaKeyPressed(KeyEvent evt)//GEN-FIRST:event_cmbMonedaKeyPressed
    {//GEN-HEADEREND:event_cmbMonedaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla1KeyPressed(KeyEvent evt)//GEN-FIRST:event_tabla1KeyPressed
    {//GEN-HEADEREND:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void tabla2KeyPressed(KeyEvent evt)//GEN-FIRST:event_tabla2KeyPressed
    {//GEN-HEADEREND:event_tabla2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCiecajaKeyPressed(KeyEvent evt)//GEN-FIRST:event_btnCiecajaKeyPressed
    {//GEN-HEADEREND:event_btnCiecajaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCiecajaKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt)//GEN-FIRST:event_btnSalirKeyPressed
    {//GEN-HEADEREND:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void formKeyPressed(KeyEvent evt)//GEN-FIRST:event_formKeyPressed
    {//GEN-HEADEREND:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * Reprints the last stored close. Print mode 0 runs the report. Any
     * other mode rebuilds a summary from the current totals and prints it.
     */
    private void btnImprimirActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnImprimirActionPerformed
{//GEN-HEADEREND:event_btnImprimirActionPerformed
        DialogoAviso d = new DialogoAviso(this,true,"Imprimir ultimo cierre??");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            // Print mode 0 runs the report for DAOArqueo.ultCod(), the highest stored close
            // number.
            if (conf.getPc_tipcieimp()==0) {
                repdetcaja r = new repdetcaja();
                r.runReport(DAOArqueo.ultCod());
            }
            else {
                ImpMatarqueo m = new ImpMatarqueo();
                // carArqueo builds the summary from the totals in memory and numbers it
                // ultCod()+1. lisalterado from the last calculation goes to the printer with it.
                carArqueo();
                m.Imprimir(usuario,arqueo,lisalterado);
            }
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnDetgastoKeyPressed(KeyEvent evt)//GEN-FIRST:event_btnDetgastoKeyPressed
    {//GEN-HEADEREND:event_btnDetgastoKeyPressed
        // Enter fires the button. The key still goes on to botonGen, so function keys pressed on
        // this button also work.
        if (evt.getKeyCode()==evt.VK_ENTER) {
            btnDetgasto.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnDetgastoKeyPressed

    private void btnImprimirKeyPressed(KeyEvent evt)//GEN-FIRST:event_btnImprimirKeyPressed
    {//GEN-HEADEREND:event_btnImprimirKeyPressed
        // Same Enter-to-click handling as the details button; botonGen runs afterward for the
        // other shortcuts.
        if (evt.getKeyCode()==evt.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnImprimirKeyPressed

    private void txtNumeroKeyPressed(KeyEvent evt)//GEN-FIRST:event_txtNumeroKeyPressed
    {//GEN-HEADEREND:event_txtNumeroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtFechaKeyPressed(KeyEvent evt)//GEN-FIRST:event_txtFechaKeyPressed
    {//GEN-HEADEREND:event_txtFechaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtHoraKeyPressed(KeyEvent evt)//GEN-FIRST:event_txtHoraKeyPressed
    {//GEN-HEADEREND:event_txtHoraKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtHoraKeyPressed
    
    
    /**
     * Standalone entry point. Login is never called here, so usuario keeps its default 0 in every
     * query filter. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormArqueoSinCompra dialog = new FormArqueoSinCompra(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
        
    /**
     * Installed on tabla1 by tablaPopular. calculaVentas fills it with cash sales, one row of
     * three strings per sale.
     */
    private TableModel modelo1 = new TableModel();
    /**
     * Installed on tabla2 by tablaPopular. calculaVentas fills it with sales of type 2 or 3,
     * including the customer name.
     */
    private TableModel modelo2 = new TableModel();
    /**
     * Rebuilt by every calculaVentas from DAOProalteracion.lista for each listed sale. The printer
     * receives it, and ciePalteracion parses element 4 of each entry as palt_nro.
     */
    private List<String[]> lisalterado;
    /**
     * Built by carArqueo. conCierre stores it, and every cie* step reads getCodigo() from it as
     * the closing number.
     */
    private ArqueoVO arqueo;
    private utGen ut = new utGen();
    /**
     * Set only by Login. It filters queries when pc_cjxusuario is 0, and carArqueo stores it in
     * the summary.
     */
    private int usuario;
    /**
     * Running totals written by calculaVentas and copied into the summary by carArqueo. They keep
     * the raw stored amounts; only label text goes through ut.aCambio with the combo index.
     */
    private double totvencontado = 0, totvencredito = 0, totalnota = 0, tottarcredito = 0, tottardebito = 0, totcomcontado = 0, totcomcrepagado = 0, totnotaemitida = 0;
    /**
     * calculaVentas resets each of these to 0 before adding to it, so repeated calculations never
     * add onto a previous run.
     */
    private double totcobentrega = 0, totcobcuota = 0, totfaccrecobrado = 0, totdescredtio = 0, totdescontado = 0, totchedia = 0, totcheplazo = 0, totgasto = 0, totcajinicial = 0;
    /**
     * The totefecaj* fields hold per-currency cash. Payments add to them first, and petty-cash
     * details are added after the negative results have been set to 0.
     */
    private double totingreso = 0, totegreso = 0, totefecaja = 0, totefecajguarani = 0, totefecajdolar = 0, totefecajreal = 0, totefecajpeso = 0, totefecajeuro = 0, tototrosingresos = 0;
    /**
     * Configuration read once when the dialog is created. Its flags choose the user and date
     * filters (pc_cjxusuario, pc_cjxfecha), the print mode (pc_tipcieimp) and the currency order
     * (pc_moneda).
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    private void tablaPopular() {
        // Column reordering is disabled so the columns keep the fixed indexes that the widths,
        // renderers and row arrays rely on.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo1);
        String col[] = new String[3];
        col[0] = "FAC. NRO.";
        col[1] = "HORA";
        col[2] = "TOTAL";
        // Called with null data and the three column names, so the table starts with headers and
        // no rows until calculaVentas adds them.
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        // One centered renderer instance is shared by all seven columns of both tables.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.CENTER);
        tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr);
        
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        // tabla2 has a fourth column for the customer name, which calculaVentas builds as "surname
        // ,name".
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

      private void inicializar() {
        // The next close number is the highest stored one plus one; for example, 41 stored shows
        // 42. carArqueo uses the same rule when it builds the summary.
        txtNumero.setText(String.valueOf(DAOArqueo.ultCod()+1));
        txtFecha.setValue(ut.fechaActual());
        txtHora.setText(ut.getHora());
        // ut.nombrePC() names this register. The petty-cash query and cieCajchica also filter by
        // it, so each PC closes its own petty cash.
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
        // Disabled so neither the button nor F7 can start a close until calculaVentas has produced
        // totals. botonGen's doClick does nothing on a disabled button.
        btnCiecaja.setEnabled(false);
    }

    /**
     * Clears both tables and then runs one query per source: sales, item discounts, sale payments,
     * notes, checks, purchase payments, expenses and petty cash. Each query takes the same
     * optional user and date filters, and the results are summed into fields. It then writes every
     * label, enables the close button and gives it focus, so the totals are always complete before
     * a close can start.
     */
    private void calculaVentas() {
            // Rows are removed from last to first, so removing one never shifts the index of a row
            // still to be removed.
            for (int i = modelo1.getRowCount()-1; i >= 0; i--) modelo1.removeRow(i);
            for (int i = modelo2.getRowCount()-1; i >= 0; i--) modelo2.removeRow(i);
            // A new list on every run, so alteration rows from an earlier calculation are never
            // carried into a close.
            lisalterado = new ArrayList<String[]>();
            List<VentacabVO> lisventa;
            totvencontado = 0;totvencredito = 0;totdescontado = 0;totdescredtio = 0;
            // Only sales that are not closed, confirmed and not deleted count.
            String sql = "select * from ventacab where ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
            // With pc_cjxusuario 0 the query narrows to this user; for example, usuario 7 appends
            // " and ven_usuario=7". Every other query in this method applies the same rule.
            if (conf.getPc_cjxusuario()==0) sql = sql + " and ven_usuario=" + usuario;
            // With pc_cjxfecha 0 only rows dated ut.fechaActual() count; otherwise all unclosed
            // rows count, whatever their date.
            if (conf.getPc_cjxfecha()==0) sql = sql + " and ven_fecha='" + ut.fechaActual() + "'";
            sql = sql + " order by ven_nro";
            lisventa = DAOVenta.listaVentaSql(sql);
            for (int i = 0; i < lisventa.size(); i++) {
                VentacabVO venta = lisventa.get(i);
                
                // Alteration rows are collected for every listed sale, whatever its type, so
                // ciePalteracion closes them all.
                List<String[]> lis = DAOProalteracion.lista(venta.getCodigo());
                for(String[] dat:lis) lisalterado.add(dat);
                
                // Type 1 sales go to the cash table and the cash totals. Types 2 and 3 go to the
                // credit table and totals. Sales of any other type add neither rows nor amounts.
                if (venta.getTipoventa()==1) {
                    String dat[] = new String[3];
                    dat[0] = String.valueOf(venta.getCodigo());
                    dat[1] = venta.getFecha()+ " " +venta.getHora();
                    // Only the shown text is converted. totvencontado keeps the raw total; for
                    // example, two sales of 50000 and 30000 give 80000.
                    dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                    modelo1.addRow(dat);
                    totvencontado = totvencontado + venta.getTotal();
                    totdescontado = totdescontado + venta.getDescuento();
                }
                else
                    if (venta.getTipoventa()==2 || venta.getTipoventa()==3) {
                        String dat[] = new String[4];
                        dat[0] = String.valueOf(venta.getCodigo());
                        dat[1] = venta.getHora();
                        dat[2] = ut.cambDecimal(ut.aCambio(venta.getTotal(),cmbMoneda.getSelectedIndex()));
                        // Looks up the customer by trimmed cedula. literalSql doubles any quote in
                        // it, so O'Neil is sent as O''Neil inside the literal. Only surname and
                        // name are read from the result.
                        ClienteVO cliente = DAOCliente.buscarClienteSQL("select cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + literalSql(ut.trim(venta.getCliente().getCedula())) + "'");
                        dat[3] = cliente.getApellido()+ " ," + cliente.getNombre();
                        modelo2.addRow(dat);
                        totvencredito = totvencredito + venta.getTotal();
                        totdescredtio = totdescredtio + venta.getDescuento();
                    }
            }
            // Sums item-level discounts of cash sales under the same filters. The sum is added to
            // the header discounts, so 5000 in headers plus 2000 in items gives a cash discount
            // total of 7000.
            String sqlTotit = "select SUM(det_descuento) as total from ventadet lef join ventacab on ven_nro = det_nro where ven_tipo = 1 and ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
            if (conf.getPc_cjxusuario()==0) sqlTotit = sqlTotit + " and ven_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlTotit = sqlTotit + " and ven_fecha='" + ut.fechaActual() + "'";
            double totxitem = DAOVenta.destotxitem(sqlTotit);
            totdescontado = totdescontado + totxitem;
            // These payment totals are reset only now, after the sales pass, because the loop
            // below is the only thing that feeds them.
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
            List<PagoventaVO> lispagventa;
            // Sale payments count if they are neither deleted nor closed, with the usual user and
            // date filters, in payment-number order.
            String sqlPventa = "select * from pagoventa where pven_borrado=0 and pven_cierre = 0";
            if (conf.getPc_cjxusuario()==0) sqlPventa = sqlPventa + " and pven_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlPventa = sqlPventa + " and pven_fecha='" + ut.fechaActual() + "'";
            sqlPventa = sqlPventa + " order by pven_nro";
            lispagventa = DAOPagoventa.lisPagventaSQL(sqlPventa);
            for (int j = 0; j < lispagventa.size(); j++) {
                PagoventaVO pago = lispagventa.get(j);
                // Note, credit-card and debit-card amounts of every payment are added, whatever
                // its operation type.
                totalnota = totalnota + pago.getTotalnota();
                tottarcredito = tottarcredito + pago.getTotaltcredito();
                tottardebito = tottardebito + pago.getTotaltdebito();
                // Operation types 4 and 5 add their gross amount to totfaccrecobrado. Net of
                // exoneration, type 4 with suboperation 0 goes to the "ENTREGAS COBRADAS" total
                // and all other 4/5 payments go to the "CUOTAS COBRADAS" total. For example,
                // 100000 received with 10000 exonerated adds 90000.
                if (pago.getTipooperacion()==4 || pago.getTipooperacion()==5) {
                    totfaccrecobrado = totfaccrecobrado + pago.getMontoreci();
                    if (pago.getNrosuboperacion()==0 && pago.getTipooperacion()==4)
                        totcobentrega = totcobentrega + (pago.getMontoreci()-pago.getExoneracion());                        
                    else
                        totcobcuota = totcobcuota + (pago.getMontoreci()-pago.getExoneracion());
                }
                // Type 6 adds only the part not paid by check, card or note. For example, 50000
                // received with a 20000 check and a 10000 card gives 20000.
                if (pago.getTipooperacion()==6) {
                    tototrosingresos+=pago.getMontoreci()-(pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota());
                }
                // Only payments with efectivo 1 affect totingreso and per-currency cash. For types
                // 4 and 5 the change is not subtracted; for other types it is. So 120000 received
                // with 20000 change adds 120000 for type 4 and 100000 for type 1.
                if (pago.getEfectivo()==1) {
                    if (pago.getTipooperacion()==4 || pago.getTipooperacion()==5)
                        totingreso = totingreso + (pago.getMontoreci()-(pago.getExoneracion()+pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota()));
                    else
                        totingreso = totingreso + (pago.getMontoreci()-(pago.getExoneracion()+pago.getVuelto()+pago.getTotalcheque()+pago.getTotalnota()+pago.getTotaltcredito()+pago.getTotaltdebito()));
                    // Per-currency cash is the amount handed over in that currency minus the
                    // change returned in it; for example, 100 dollars handed over with 20 back
                    // adds 80.
                    totefecajguarani = totefecajguarani + pago.getToteguarani() - pago.getTotvueguarani();
                    totefecajdolar = totefecajdolar + pago.getTotedolar() - pago.getTotvuedolar();
                    totefecajreal = totefecajreal + pago.getTotereal() - pago.getTotvuereal();
                    totefecajpeso = totefecajpeso + pago.getTotepeso() - pago.getTotvuepeso();
                    totefecajeuro = totefecajeuro + pago.getToteeuro() - pago.getTotvueeuro();
                }
            }
            // A currency whose payment sum is negative is set to 0, for example -5 dollars becomes
            // 0. This happens before the petty-cash amounts are added to that base.
            if (totefecajguarani<0) totefecajguarani = 0;
            if (totefecajdolar<0) totefecajdolar = 0;
            if (totefecajreal<0) totefecajreal = 0;
            if (totefecajpeso<0) totefecajpeso = 0;
            if (totefecajeuro<0) totefecajeuro = 0;
                //EMISION DE NOTAS
                totnotaemitida = 0;
                // Only the note amount column is selected. Its sum is shown as "TOTAL NOTAS
                // EMITIDAS" and stored, but it is not part of income or expense.
                String sqlBusnotas = "select n_montodnota from nota_cab where n_cierre=0 and n_borrado = 0";
                if (conf.getPc_cjxusuario()==0) sqlBusnotas = sqlBusnotas + " and n_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) sqlBusnotas = sqlBusnotas + " and n_fecha='" + ut.fechaActual() + "'";
                sqlBusnotas = sqlBusnotas + " order by n_nro";
                List<NotacreditoVO> lisnot = DAONotacredito.busNotas(sqlBusnotas);
                for (NotacreditoVO not:lisnot) {
                    totnotaemitida = totnotaemitida + not.getN_montodnota();
                }
            totchedia = 0;
            totcheplazo = 0;
            List<ChequeVO> lischeque;
            String sqlCheque = "select * from chequereci where che_cierre = 0 and che_borrado = 0";
            if (conf.getPc_cjxusuario()==0) sqlCheque = sqlCheque + " and che_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlCheque = sqlCheque + " and che_fecha='" + ut.fechaActual() + "'";
            sqlCheque = sqlCheque + " order by che_nro";
            lischeque = DAOChequereci.listaChequeSql(sqlCheque);
            for (int i = 0; i < lischeque.size(); i++) {
                ChequeVO cheque = lischeque.get(i);
                // Checks of term type 1 go to the same-day total and type 2 to the deferred total;
                // checks of any other type are left out of both.
                if (cheque.getTipoplazo()==1) totchedia = totchedia + cheque.getMonto();
                else
                    if (cheque.getTipoplazo()==2) totcheplazo = totcheplazo + cheque.getMonto();
            }
            totcomcontado = 0;
            totcomcrepagado = 0;
            List<PagocompraVO> lispagcompra;
            // Purchase payments take the user and date filters too. Their totals feed the hidden
            // panel and the summary, not income or expense.
            String sqlPcompra = "select * from pago_comp where pag_cierre = 0 and pag_borrado=0";
            if (conf.getPc_cjxusuario()==0) sqlPcompra = sqlPcompra + " and pag_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlPcompra = sqlPcompra + " and pag_fecha='" + ut.fechaActual() + "'";
            lispagcompra = DAOPagocompra.lis_pago_compSQL(sqlPcompra);
            for (int i = 0; i < lispagcompra.size(); i++) {
                PagocompraVO pago = lispagcompra.get(i);
                // Type 1 purchases add their guaraní total. Any other type adds amount paid minus
                // change; for example, 70000 paid with 5000 back adds 65000.
                if (pago.getTipcompra()==1) totcomcontado = totcomcontado + pago.getTotalgs();
                else totcomcrepagado = totcomcrepagado + pago.getMontoreci() - pago.getVuelto();
            }
            totgasto = 0;
            List<GastoVO> lisgasto;
            String sqlGasto = "select * from gasto where g_cierre = 0 and g_borrado = 0";
            if (conf.getPc_cjxusuario()==0) sqlGasto = sqlGasto + " and g_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlGasto = sqlGasto + " and g_fecha='" + ut.fechaActual() + "'";
            lisgasto = DAOGasto.lis_gastoSQL(sqlGasto);
            for (int i = 0; i < lisgasto.size(); i++) {
                GastoVO gasto = lisgasto.get(i);
                // Each expense amount adds to totgasto, which later becomes the whole of
                // totegreso.
                totgasto = totgasto + gasto.getMonto();
            }
            totcajinicial = 0;
            List<CajchicaVO> liscaj;
            // Petty cash is always limited to open records of this PC name, and the user and date
            // flags narrow it further.
            String sqlCajchica = "select * from cajchica where caj_cerrado=0 and caj_caja='" + ut.nombrePC() + "'";
            if (conf.getPc_cjxusuario()==0) sqlCajchica = sqlCajchica + " and caj_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) sqlCajchica = sqlCajchica + " and caj_fecha='" + ut.fechaActual() + "'";
            liscaj = DAOCajchica.Lista(sqlCajchica);
            for (CajchicaVO caj:liscaj) {
                // Each open record's total counts as opening cash. Its non-deleted detail lines,
                // read with one extra query per record, add to the cash of moneda 1 guaraní, 2
                // dollar, 3 real, 4 peso or 5 euro. Other codes add nothing.
                totcajinicial = totcajinicial + caj.getTotal();
                List<DetcajchicaVO> lisdet = DAOCajchica.Detlista("select * from detcajchica where dcaj_nro="+caj.getCodigo()+" and dcaj_borrado=0");
                for (DetcajchicaVO det:lisdet) {
                    if (det.getMoneda()==1) totefecajguarani = totefecajguarani + det.getMonto();
                    if (det.getMoneda()==2) totefecajdolar = totefecajdolar + det.getMonto();
                    if (det.getMoneda()==3) totefecajreal = totefecajreal + det.getMonto();
                    if (det.getMoneda()==4) totefecajpeso = totefecajpeso + det.getMonto();
                    if (det.getMoneda()==5) totefecajeuro = totefecajeuro + det.getMonto();
                }
            }
            totegreso = totgasto;
            // Cash on hand is opening cash plus cash income minus expenses; for example, 500000 +
            // 1200000 - 300000 = 1400000.
            totefecaja = totcajinicial + totingreso - totegreso;
            
            // Each total is shown through ut.aCambio with the selected combo index and then
            // formatted by ut.cambDecimal.
            lbCuotacobrada.setText(ut.cambDecimal(ut.aCambio(totcobcuota,cmbMoneda.getSelectedIndex())));
            lbEntregacobrada.setText(ut.cambDecimal(ut.aCambio(totcobentrega,cmbMoneda.getSelectedIndex())));
            lbTotvencredito.setText(ut.cambDecimal(ut.aCambio(totvencredito,cmbMoneda.getSelectedIndex())));
            lbTotdescredito.setText(ut.cambDecimal(ut.aCambio(totdescredtio,cmbMoneda.getSelectedIndex())));
            lbTotvencontado.setText(ut.cambDecimal(ut.aCambio(totvencontado,cmbMoneda.getSelectedIndex())));
            lbTotdescontado.setText(ut.cambDecimal(ut.aCambio(totdescontado,cmbMoneda.getSelectedIndex())));
            lbTotnota.setText(ut.cambDecimal(ut.aCambio(totalnota,cmbMoneda.getSelectedIndex())));
            lbTottarcredito.setText(ut.cambDecimal(ut.aCambio(tottarcredito,cmbMoneda.getSelectedIndex())));
            lbTottardebito.setText(ut.cambDecimal(ut.aCambio(tottardebito,cmbMoneda.getSelectedIndex())));
            lbTotchequedia.setText(ut.cambDecimal(ut.aCambio(totchedia,cmbMoneda.getSelectedIndex())));
            lbTotchequeplazo.setText(ut.cambDecimal(ut.aCambio(totcheplazo,cmbMoneda.getSelectedIndex())));
            lbComcontado.setText(ut.cambDecimal(ut.aCambio(totcomcontado,cmbMoneda.getSelectedIndex())));
            lbComcrepagado.setText(ut.cambDecimal(ut.aCambio(totcomcrepagado,cmbMoneda.getSelectedIndex())));
            lbTotgasto.setText(ut.cambDecimal(ut.aCambio(totgasto,cmbMoneda.getSelectedIndex())));

            lbCajinicial.setText(ut.cambDecimal(ut.aCambio(totcajinicial,cmbMoneda.getSelectedIndex())));
            lbTotingreso.setText(ut.cambDecimal(ut.aCambio(totingreso,cmbMoneda.getSelectedIndex())));
            lbTotegreso.setText(ut.cambDecimal(ut.aCambio(totegreso,cmbMoneda.getSelectedIndex())));
            // The per-currency labels get only cambDecimal, with no conversion, unlike the totals
            // above.
            lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));
            lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));
            lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));
            lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));
            lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));
            lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja,cmbMoneda.getSelectedIndex())));
            lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos,cmbMoneda.getSelectedIndex())));
            lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida,cmbMoneda.getSelectedIndex())));
            // Enabling happens only here, after every label has been written. Focus moves to the
            // button so Enter or F7 reach its key listener.
            btnCiecaja.setEnabled(true);
            btnCiecaja.requestFocus();
    }
    
    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
     * D'Arc becomes D''Arc. Null is returned as null.
     */
    private static String literalSql(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
    
    /**
     * Copies the totals of the last calculaVentas into a new summary and numbers it ultCod()+1,
     * the number inicializar displays. Run before any calculation it would copy zeros. fecha and
     * fechacarga both take today's date, and hora the current time.
     */
    private void carArqueo() {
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
        // The entregas and cuotas split is stored next to the combined totfaccrecobrado set above.
        arqueo.setTotentregacobrada(totcobentrega);
        arqueo.setTotcuotacobrada(totcobcuota);
        arqueo.setTotnotaemitida(totnotaemitida);

    }
    
    /**
     * Writes a summary back into the fields and labels and needs arqueo to be built first. Unlike
     * calculaVentas, it also passes the per-currency amounts through ut.aCambio. The cuotas label
     * gets the combined getFaccrecobrado value.
     */
    private void carTexto() {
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
    
    private void conCierre() {
        // Nothing changes unless the user confirms this dialog.
        DialogoAviso dialog = new DialogoAviso(null, true, "Desea Realizar Cierre de Caja??");
        dialog.show();
        if (dialog.getReturnStatus()==DialogoAviso.RET_OK) {
            // Print mode 1 prints a summary built before anything is stored. The next line builds
            // a new one, so the stored row reads its number and time again.
            if (conf.getPc_tipcieimp()==1) {
                ImpMatarqueo m = new ImpMatarqueo();
                carArqueo();
                m.Imprimir(usuario,arqueo,lisalterado);
            }
            carArqueo();
            // The summary row must exist before the close steps run, because each of them writes
            // arqueo.getCodigo() into its rows as the closing number; if it is not stored, the
            // close stops here.
            if (!DAOArqueo.alta(arqueo)) return;
            // Each step opens and closes its own connection and catches its own errors. A failing
            // step shows a message and the remaining steps still run, while the summary row stays
            // stored.
            cieCajchica();
            ciePagventa();
            cieVentas();
            ciePagcomp();
            cieChereci();
            cieGasto();
            ciePalteracion();
            cieNotaEmitidas();
            // With print mode 0 the report is run after closing. It is keyed by the number held
            // in the summary that was just stored.
            if (conf.getPc_tipcieimp()==0) {
                repdetcaja r = new repdetcaja();
                r.runReportArqSincompra(arqueo.getCodigo());
            }
            // This message appears once all steps have run, even if some of them showed an error
            // message.
            JOptionPane.showMessageDialog(null, "Cierre del dia Realizado!!!");
        }
    }
    
    /**
     * login true stores the user number that every filter and the summary use; false closes the
     * dialog at once.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuario = usuarios;
        }
        else
            dispose();
    }
    
    private void cieVentas() {
            try {
                DB.conecta();
                // Flags confirmed, unclosed sales as closed and stamps the summary number, with
                // the same user and date filters as the listing. DB.executeSqlPs gets the text and
                // DB.stmt then runs it.
                String SQL = "update ventacab set ven_cierre = 1, ven_nrocierre=" + arqueo.getCodigo() + " where ven_cierre=0 and ven_confirmado=1";
                if (conf.getPc_cjxusuario()==0) SQL = SQL + " and ven_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) SQL = SQL + " and ven_fecha='" + ut.fechaActual() + "'";
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar ventas !!!");
                e.printStackTrace();
            }
            finally {
                // Disconnects in finally, so the connection is released whether the update
                // succeeds or fails.
                DB.desconecta();
            }
    }
    
    private void ciePagventa() {
        try {
            DB.conecta();
            // Payments are flagged with pven_cierre = 1, and the closing number goes into
            // pag_nrocierre.
            String SQL = "update pagoventa set pven_cierre = 1, pag_nrocierre=" + arqueo.getCodigo() + " where pven_cierre=0";
            if (conf.getPc_cjxusuario()==0) SQL = SQL + " and pven_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) SQL = SQL + " and pven_fecha='" + ut.fechaActual() + "'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar pago de ventas !!!");
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }
    
    private void cieCajchica() {
            try {
                DB.conecta();
                // Uses the same PC-name condition as the petty-cash query, so only this register's
                // open petty cash is closed.
                String SQL = "update cajchica set caj_cerrado = 1, caj_nrocierre=" + arqueo.getCodigo() + " where caj_cerrado=0 and caj_caja='" + ut.nombrePC() + "'";
                if (conf.getPc_cjxusuario()==0) SQL = SQL + " and caj_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) SQL = SQL + " and caj_fecha='" + ut.fechaActual() + "'";
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar caja chica !!!");
                e.printStackTrace();
            }
            finally {
                DB.desconecta();
            }
    }
    
    private void cieChereci() {
            try {
                DB.conecta();
                // Closes received checks under the user and date filters, whatever their term
                // type.
                String SQL = "update chequereci set che_cierre = 1, che_nrocierre=" + arqueo.getCodigo() + " where che_cierre=0";
                if (conf.getPc_cjxusuario()==0) SQL = SQL + " and che_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) SQL = SQL + " and che_fecha='" + ut.fechaActual() + "'";
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar cheques recibidos !!!");
                e.printStackTrace();
            }
            finally {
                DB.desconecta();
            }
    }
    
    private void ciePagcomp() {
            try {
                DB.conecta();
                // Closes purchase payments with the same filters that built their totals.
                String SQL = "update pago_comp set pag_cierre = 1, pag_nrocierre=" + arqueo.getCodigo() + " where pag_cierre=0";
                if (conf.getPc_cjxusuario()==0) SQL = SQL + " and pag_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) SQL = SQL + " and pag_fecha='" + ut.fechaActual() + "'";
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar pago compra !!!");
                e.printStackTrace();
            }
            finally {
                DB.desconecta();
            }
    }
    
    private void cieGasto() {
            try {
                DB.conecta();
                // Closes expenses; their sum was the whole egreso of the summary.
                String SQL = "update gasto set g_cierre = 1, g_nrocierre=" + arqueo.getCodigo() + " where g_cierre = 0";
                if (conf.getPc_cjxusuario()==0) SQL = SQL + " and g_usuario=" + usuario;
                if (conf.getPc_cjxfecha()==0) SQL = SQL + " and g_fecha='" + ut.fechaActual() + "'";
                DB.executeSqlPs(SQL);
                DB.stmt.executeUpdate();
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al cerrar gastos !!!");
                e.printStackTrace();
            }
            finally {
                DB.desconecta();
            }
    }

    /**
     * Maps keys to actions: F7 close, F5 detail tab, F4 general tab, F3 expense details, and F11
     * or Escape to exit. doClick on a disabled close button does nothing.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==e.VK_F7) btnCiecaja.doClick();
        if (e.getKeyCode()==e.VK_F5) tpane.setSelectedIndex(1);
        if (e.getKeyCode()==e.VK_F4) tpane.setSelectedIndex(0);
        if (e.getKeyCode()==e.VK_F3) btnDetgasto.doClick();
        if (e.getKeyCode()==e.VK_F11) btnSalir.doClick();
        if (e.getKeyCode()==e.VK_ESCAPE) btnSalir.doClick();
    }

    private void ciePalteracion() {
        // One connection and update per collected row. Element 4 is parsed as an int, and a bad
        // value lands in the catch, shows its message and lets the loop go on.
        for (String[] dat:lisalterado) {
            try {
                DB.conecta();
                // Both palt_cierre and palt_nrocierre receive the closing number; for close 42
                // both become 42.
                String sql = "update palteracion set palt_cierre=" + arqueo.getCodigo() + ", palt_nrocierre=" + arqueo.getCodigo() + " where palt_nro=" + Integer.parseInt(dat[4]);
                DB.executeSqlPs(sql);
                DB.stmt.executeUpdate();
            }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this,"Error al cerrar caja :" + e.getMessage());
                e.printStackTrace();
            }
            finally {
                DB.desconecta();
            }
        }
    }

    private void cieNotaEmitidas() {
        try {
            DB.conecta();
            // Closes issued notes under the same filters used to sum n_montodnota.
            String SQL = "update nota_cab set n_cierre = 1, n_nrocierre=" + arqueo.getCodigo() + " where n_cierre = 0";
            if (conf.getPc_cjxusuario()==0) SQL = SQL + " and n_usuario=" + usuario;
            if (conf.getPc_cjxfecha()==0) SQL = SQL + " and n_fecha='" + ut.fechaActual() + "'";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cerrar notas !!!");
            e.printStackTrace();
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Rebuilds the five combo entries so entry 1 names the currency set by pc_moneda, which trades
     * places with GUARANI. For example, pc_moneda 2 gives REAL, DOLAR, GUARANI, PESO, EURO. A
     * value outside 0 to 4 leaves every name empty, giving "1 - " and so on. The selected index is
     * what ut.aCambio receives.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";
            if (conf.getPc_moneda()==0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda()==4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }            
            // The old items are removed first, so the list always holds exactly the five entries
            // added next.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCiecaja;
    private javax.swing.JButton btnDetgasto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Shows the PC name that also filters petty cash and is stored as the summary's register.
     */
    private javax.swing.JLabel lbCaja;
    private javax.swing.JLabel lbCajinicial;
    private javax.swing.JLabel lbComcontado;
    private javax.swing.JLabel lbComcrepagado;
    private javax.swing.JLabel lbCuotacobrada;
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
    /**
     * Holds the two purchase totals and is hidden by the constructor.
     */
    private JPanel pn1;
    private JTable tabla1;
    private JTable tabla2;
    private javax.swing.JTabbedPane tpane;
    /**
     * Uses the digit mask from initComponents and is filled through setValue.
     */
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    // End of variables declaration//GEN-END:variables
    
    
}
