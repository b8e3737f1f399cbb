/*
 * Computes and carries out a cash-register close over records not yet closed: confirmed sales,
 * sale payments, received cheques, purchase payments, expenses, petty-cash openings and issued
 * credit notes. calculaVentas queries each table, keeps the sums in the tot* fields and the
 * alteration rows in lisalterado, and writes the sums into the labels. carArqueo copies the same
 * fields into an ArqueoVO. conCierre stores that summary and then runs the cie* updates, which
 * stamp the rows with its code. Both sides build their filters from the conf flags, so the updates
 * target the same open rows the totals counted.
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

import java.awt.event.KeyAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Opened as a modal JDialog, so showing it blocks the caller until dispose runs, whether from
 * btnSalir, F11, Escape or a refused Login.
 */
public class FormArqueoGym extends javax.swing.JDialog implements InterfaceSeguridad {
    
    /**
     * The order matters. initComponents must create every widget before the other calls touch
     * them, and tablaPopular swaps in modelo1. inicializar fills the header fields and disables
     * the close button, and cmbMoneda rebuilds the currency list from conf. At this point usuario
     * is still 0, so no totals are computed here; formWindowOpened does that once Login has run.
     */
    public FormArqueoGym(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaPopular();
        inicializar();
        cmbMoneda();
        // pn1 holds the purchase totals and is hidden. calculaVentas still fills its labels, and
        // carArqueo still stores those totals.
        pn1.setVisible(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        // The widgets are created inside this try because the MaskFormatter constructor declares
        // ParseException. The mask "##/##/####" accepts only digits in groups of two, two and
        // four, with the slashes fixed.
        try{
        	MaskFormatter mascara = new MaskFormatter("##/##/####");
        	txtFecha = new javax.swing.JFormattedTextField(mascara);
        	txtHora = new javax.swing.JTextField();
        	jScrollPane1 = new javax.swing.JScrollPane();
        	tabla1 = new javax.swing.JTable();
        	jLabel4 = new javax.swing.JLabel();
        	lbCaja = new javax.swing.JLabel();
        	jLabel39 = new javax.swing.JLabel();
        	jLabel40 = new javax.swing.JLabel();
        	cmbMoneda = new javax.swing.JComboBox<>();
        	tpane = new javax.swing.JTabbedPane();
        	jPanel2 = new javax.swing.JPanel();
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
        	jLabel23 = new javax.swing.JLabel();
        	jLabel24 = new javax.swing.JLabel();
        	jLabel25 = new javax.swing.JLabel();
        	jLabel26 = new javax.swing.JLabel();
        	jLabel27 = new javax.swing.JLabel();
        	jLabel28 = new javax.swing.JLabel();
        	jLabel29 = new javax.swing.JLabel();
        	jLabel31 = new javax.swing.JLabel();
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
        	pn1 = new javax.swing.JPanel();
        	jLabel30 = new javax.swing.JLabel();
        	lbComcrepagado = new javax.swing.JLabel();
        	jLabel32 = new javax.swing.JLabel();
        	lbComcontado = new javax.swing.JLabel();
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
       	// DISPOSE_ON_CLOSE releases the dialog without ending the program. Only main adds a
       	// System.exit on close.
       	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
       	// windowOpened fires once when the dialog is first shown, which is after the caller's
       	// Login. That is why the user-filtered totals are loaded from there and not from the
       	// constructor.
       	addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
       	// This listener, like the ones on the text fields, table, combo, tabs, panels and buttons
       	// below, ends in botonGen. The F-key shortcuts therefore work from whichever of those
       	// components has focus.
       	addKeyListener(new KeyAdapter() {
       		
       		public void keyPressed(java.awt.event.KeyEvent evt) {
       			formKeyPressed(evt);
       		}
       	});
       	// AbsoluteConstraints takes x, y, width and height in pixels. A width or height of -1
       	// means the component's preferred size, so every position here is fixed and does not
       	// follow the window size.
       	getContentPane().setLayout(new AbsoluteLayout());
       	jPanel1.setLayout(new AbsoluteLayout());
       	jLabel1.setText("CIERRE NRO.");
       	jPanel1.add(jLabel1, new AbsoluteConstraints(20, 0, -1, -1));
       	jLabel2.setText("FECHA");
       	jPanel1.add(jLabel2, new AbsoluteConstraints(140, 0, -1, -1));
       	jLabel3.setText("HORA");
       	jPanel1.add(jLabel3, new AbsoluteConstraints(250, 0, -1, -1));
       	txtNumero.setHorizontalAlignment(JTextField.CENTER);
       	// The "0" is only a starting value. inicializar replaces it with the number the next saved
       	// close will get.
       	txtNumero.setText("0");
       	txtNumero.setEnabled(false);
       	txtNumero.addKeyListener(new KeyAdapter() {
       		
       		public void keyPressed(java.awt.event.KeyEvent evt) {
       			txtNumeroKeyPressed(evt);
       		}
       	});
       	jPanel1.add(txtNumero, new AbsoluteConstraints(10, 20, 90, 20));
        }catch(Exception e){}
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
        txtFecha.setEnabled(false);
        txtFecha.addKeyListener(new KeyAdapter() {
        	
        	public void keyPressed(java.awt.event.KeyEvent evt) {
        		txtFechaKeyPressed(evt);
        	}
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(110, 20, 100, -1));
        txtHora.setHorizontalAlignment(JTextField.CENTER);
        txtHora.setEnabled(false);
        txtHora.addKeyListener(new KeyAdapter() {
        	
        	public void keyPressed(java.awt.event.KeyEvent evt) {
        		txtHoraKeyPressed(evt);
        	}
        });
        jPanel1.add(txtHora, new AbsoluteConstraints(220, 20, 90, -1));
        // This four-by-four placeholder model is replaced by modelo1 in tablaPopular, so its
        // titles and empty rows never reach the user.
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
        
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 820, 150));
        
        jLabel4.setText("CUOTAS COBRADAS");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, -1, -1));
        
        lbCaja.setBackground(new java.awt.Color(153, 153, 255));
        lbCaja.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCaja.setOpaque(true);
        jPanel1.add(lbCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 20, 130, 20));
        
        jLabel39.setText("CAJA");
        jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, -1, -1));
        
        jLabel40.setText("MONEDA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 0, 50, 20));
        
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // These five entries are replaced in cmbMoneda() by labels ordered from conf. Only the
        // selected index, 0 to 4, is used later: calculaVentas passes it with almost every amount
        // it displays.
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
        // Each amount label starts as "0,00", with a comma as the decimal mark. inicializar writes
        // the same text back before a recompute.
        lbTotvencredito.setBackground(new java.awt.Color(153, 153, 255));
        lbTotvencredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotvencredito.setText("0,00");
        lbTotvencredito.setOpaque(true);
        jPanel2.add(lbTotvencredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 190, 23));
        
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
        
        lbTottardebito.setBackground(new java.awt.Color(153, 153, 255));
        lbTottardebito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTottardebito.setText("0,00");
        lbTottardebito.setOpaque(true);
        jPanel2.add(lbTottardebito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 190, 23));
        
        lbCuotacobrada.setBackground(new java.awt.Color(153, 153, 255));
        lbCuotacobrada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCuotacobrada.setText("0,00");
        lbCuotacobrada.setOpaque(true);
        jPanel2.add(lbCuotacobrada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 190, 23));
        
        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotgasto.setText("0,00");
        lbTotgasto.setOpaque(true);
        jPanel2.add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 70, 190, 23));
        
        lbTotnota.setBackground(new java.awt.Color(153, 153, 255));
        lbTotnota.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotnota.setText("0,00");
        lbTotnota.setOpaque(true);
        jPanel2.add(lbTotnota, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 270, 190, 23));
        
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
        
        // The F3 in the label matches the key botonGen maps to this button. Likewise F7 and F11
        // further down match the close and exit buttons.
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
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 250, -1, -1));
        
        jLabel29.setText("TOTAL TARJ. CREDITOS");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, -1));
        
        jLabel31.setText("TOTAL TARJ. DEBITOS");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, -1, -1));
        
        jLabel33.setText("CUOTAS COBRADAS");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, -1, -1));
        
        jLabel34.setText("TOTAL GASTOS");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 50, -1, -1));
        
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
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 200, -1, -1));
        
        lbTototrosingresos.setBackground(new java.awt.Color(153, 153, 255));
        lbTototrosingresos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTototrosingresos.setText("0,00");
        lbTototrosingresos.setOpaque(true);
        jPanel2.add(lbTototrosingresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, 190, 23));
        
        jLabel38.setText("TOTAL OTROS INGRESOS");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 0, -1, -1));
        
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
        // This button starts disabled by inicializar and is enabled only at the end of
        // calculaVentas. A close can therefore only run after totals and lisalterado exist.
        jPanel2.add(btnCiecaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 270, -1, 23));
        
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 270, 110, 23));
        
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
        jPanel2.add(lbTotNotasEmitidas, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 120, 190, 23));
        
        jLabel42.setText("TOTAL NOTAS EMITIDAS");
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 100, -1, -1));
        
        jLabel30.setText("COMPRAS CREDITOS PAGADOS");
        pn1.add(jLabel30);
        
        lbComcrepagado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcrepagado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcrepagado.setText("0,00");
        lbComcrepagado.setOpaque(true);
        pn1.add(lbComcrepagado);
        
        jLabel32.setText("COMPRAS CONTADO");
        pn1.add(jLabel32);
        
        lbComcontado.setBackground(new java.awt.Color(153, 153, 255));
        lbComcontado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbComcontado.setText("0,00");
        lbComcontado.setOpaque(true);
        pn1.add(lbComcontado);
        
        // pn1 was never given a layout, so it keeps JPanel's default FlowLayout. Its two captions
        // and two labels flow and wrap inside the 160 by 70 area.
        jPanel2.add(pn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 160, 160, 70));
        
        // This panel becomes tab index 0 and the per-currency panel index 1. botonGen selects tabs
        // by those indexes for F4 and F5, so adding or reordering tabs would change what those
        // keys open.
        tpane.addTab("F4 DATOS GENERALES", jPanel2);
        
        jPanel4.addKeyListener(new java.awt.event.KeyAdapter() {
        	public void keyPressed(java.awt.event.KeyEvent evt) {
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
        
        getContentPane().add(tpane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 820, 330));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        btnImprimir.setMnemonic('I');
        btnImprimir.setText("F4 IMPIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		btnImprimirActionPerformed(evt);
        	}
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
        	public void keyPressed(java.awt.event.KeyEvent evt) {
        		btnImprimirKeyPressed(evt);
        	}
        });
        jPanel3.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));
        
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 570, 820, 40));
        jLabel6.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel6.setForeground(new java.awt.Color(0, 0, 204));
        jLabel6.setText("C  I  E  R R  E     D E     C  A  J  A");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, -1));
        // Centres the fixed 886 by 647 window. On a 1366 by 768 screen, x = (1366 - 886) / 2 = 240
        // and y = (768 - 647) / 2 = 60.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-886)/2, (screenSize.height-647)/2, 886, 647);
    }//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Leaves without saving anything. Totals held in the fields are simply dropped with the
        // dialog.
        dispose();
        
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * calculaVentas runs whether or not the user confirmed the close. After a confirmed close, the
     * rows just stamped no longer match the open-row filters, so the labels reload from whatever
     * is still open.
     */
    private void btnCiecajaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCiecajaActionPerformed
        conCierre();
        calculaVentas();
    }//GEN-LAST:event_btnCiecajaActionPerformed

    private void btnDetgastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDetgastoActionPerformed
        // The expense-detail dialog receives the same user id with login set to true. It is modal,
        // so this handler waits until it closes.
        FormCongastoXcajero gasto = new FormCongastoXcajero(null,true);
        gasto.Login(usuario,true,null);
        gasto.show();
    }//GEN-LAST:event_btnDetgastoActionPerformed

    /**
     * When the window opens, the totals are recomputed on the event thread, queued while the modal
     * loading dialog blocks. fc.show() returns once the work calls fc.dispose(). The recompute here is
     * needed because Login sets usuario only after the constructor has run, and the user filters
     * depend on it.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    	FormCargando fc = new FormCargando(this,true);
    	Runnable th = new Runnable(){

    		public void run(){
    			inicializar();
    			calculaVentas();
    			fc.dispose();
    		}

    	};
    	java.awt.EventQueue.invokeLater(th);
    	fc.show();
    	
    }//GEN-LAST:event_formWindowOpened

    /**
     * This handler and the other one-line key handlers below only forward the key to botonGen.
     */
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
     * Reprints on confirmation. With pc_tipcieimp 0 the stored report for the last saved closing
     * is printed. Otherwise a matrix printout is built from the totals currently computed.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        DialogoAviso d = new DialogoAviso(this,true,"Imprimir ultimo cierre??");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
        	if(conf.getPc_tipcieimp()==0){
        		repdetcaja r = new repdetcaja();
        		r.runReport(DAOArqueo.ultCod());
        	}else{
        		ImpMatarqueo m = new ImpMatarqueo();
        		carArqueo();
        		m.Imprimir(usuario, arqueo, lisalterado);	
        	}
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnDetgastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDetgastoKeyPressed
        // Enter activates the focused button. The key still goes on to botonGen, so the F-keys
        // keep working while the button has focus.
        if(evt.getKeyCode()==evt.VK_ENTER)
            btnDetgasto.doClick();
        botonGen(evt);
    }//GEN-LAST:event_btnDetgastoKeyPressed

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnImprimirKeyPressed
        if(evt.getKeyCode()==evt.VK_ENTER)
            btnImprimir.doClick();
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

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
        
    }//GEN-LAST:event_cmbMonedaActionPerformed
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone launch. No Login is called, so usuario stays 0 and that id is what the user
        // filters use. Closing the window exits the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormArqueoGym dialog = new FormArqueoGym(null, true);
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
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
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
    private javax.swing.JPanel pn1;
    private javax.swing.JTable tabla1;
    private javax.swing.JTabbedPane tpane;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtNumero;
    // End of variables declaration//GEN-END:variables
    
    
    private TableModel modelo1 = new TableModel();
    private TableModel modelo2 = new TableModel();
    /**
     * Rebuilt by each calculaVentas run, one array per alteration row of each counted sale.
     * ciePalteracion reads index 4 of each array as the palt_nro to stamp, and ImpMatarqueo
     * receives the whole list. It is null until the first calculaVentas run.
     */
    private List<String[]> lisalterado;
    /**
     * Null until carArqueo runs. conCierre stores it, and every cie* update uses its code as the
     * close number.
     */
    private ArqueoVO arqueo;
    private utGen ut = new utGen();
    /**
     * Holds 0 until Login stores the caller's id. It is appended to the user filter in every query
     * and update when pc_cjxusuario is 0.
     */
    private int usuario;
    /**
     * Running totals owned by calculaVentas. Each one is zeroed or reassigned at the start of its
     * section there, so a second run never adds onto the first. carArqueo copies them into the
     * summary unchanged.
     */
    private double totvencontado=0,totvencredito=0,totalnota=0,tottarcredito=0,tottardebito=0,totcomcontado=0,
            totcomcrepagado=0,totnotaemitida=0,
    	totcobentrega=0,totcobcuota=0,totfaccrecobrado=0,totdescredtio=0,totdescontado=0,totchedia=0,totcheplazo=0,
    	totgasto=0,totcajinicial=0,totingreso=0,totegreso=0,
        totefecaja=0,totefecajguarani=0,totefecajdolar=0,totefecajreal=0,totefecajpeso=0,totefecajeuro=0,tototrosingresos=0;
    /**
     * Read once while the dialog object is built, before the constructor body runs. pc_cjxusuario
     * and pc_cjxfecha decide whether queries and updates are limited to this user and to today,
     * pc_tipcieimp chooses the printout, and pc_moneda orders the currency list.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Sets up the three columns that calculaVentas fills with date, client and amount. Column
     * reordering is disabled, so view column 0 to 2 always shows dat[0] to dat[2]. setDataVector
     * with null data leaves the table empty but with these headers.
     */
    private void tablaPopular(){
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo1);
        String[] col = new String[3];
        col[0] = "FECHA.";
        col[1] = "CLIENTE";
        col[2] = "MONTO";
        modelo1.setDataVector(null,col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
        tabla1.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tabla1.getColumnModel().getColumn(2).setCellRenderer(tcr);
    }
    
    /**
     * Shows the number the next close will get (ultCod()+1, the same rule carArqueo uses), today's
     * date and time, and this machine's name in lbCaja. It resets the main amount labels and
     * disables the close button until calculaVentas has run. The entregas, cheque-plazo,
     * other-income, issued-note and per-currency labels are not reset here; only calculaVentas
     * rewrites them.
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
     * Reloads every total from the open rows, section by section: sales, item discounts, sale
     * payments, issued notes, cheques, purchase payments, expenses, then petty cash. It then
     * derives income, expense and cash in box, updates the labels, and enables the close button.
     * Each query section builds its SQL with the same optional user and date clauses that the
     * matching cie* update uses.
     */
    private void calculaVentas(){
    	// Rows are removed from the last to the first, so removing one does not shift the indexes
    	// of those still to be removed.
    	for(int i=modelo1.getRowCount()-1;i >= 0;i--)
            modelo1.removeRow(i);
    	for(int i=modelo2.getRowCount()-1;i >= 0;i--)
            modelo2.removeRow(i);
    	lisalterado = new ArrayList<String[]>();
    	totvencontado=0;
    	totvencredito=0;
    	totdescontado=0;
    	totdescredtio=0;
    	String sql = "select * from ventacab where ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
        // When pc_cjxusuario is 0, only this user's rows count. Any other value counts the open
        // rows of all users.
        if(conf.getPc_cjxusuario()==0)
            sql += " and ven_usuario="+usuario;
        // When pc_cjxfecha is 0, only rows dated with the same ut.fechaActual() value shown in
        // txtFecha count. Otherwise open rows from any date are included.
        if(conf.getPc_cjxfecha()==0)
	        sql += " and ven_fecha='"+ut.fechaActual()+"'";
    	sql += " order by ven_nro";
                
        List<VentacabVO> lisventa = DAOVenta.listaVentaSql(sql);
        for(int i=0;i < lisventa.size();i++){
        	VentacabVO venta = lisventa.get(i);
                // The alteration rows of every counted sale are kept, whatever its sale type, so
                // that ciePalteracion can stamp them during the close.
                List<String[]> lis = DAOProalteracion.lista(venta.getCodigo());
                for(String[] dat : lis)
                    lisalterado.add(dat);
                
                // Type 1 goes to the cash totals, and types 2 and 3 go to the credit totals. A
                // sale of any other type adds to neither, although its alteration rows were
                // already collected above.
                if(venta.getTipoventa()==1){
                    totvencontado += venta.getTotal();
                    totdescontado += venta.getDescuento();
        	}else
                    if(venta.getTipoventa()==2 || venta.getTipoventa()==3){
                        totvencredito += venta.getTotal();
                        totdescredtio += venta.getDescuento();
                    }
        }
        
        // Adds the line-level discounts of open cash sales (ven_tipo = 1), under the same user and
        // date filters, to the header discounts. For example, 5000 in header discounts plus 2000
        // in item discounts gives totdescontado = 7000.
        String sqlTotit = "select SUM(det_descuento) as total from ventadet lef join ventacab on ven_nro = det_nro where ven_tipo = 1 and ven_cierre = 0 and ven_confirmado=1 and ven_borrado=0";
        if(conf.getPc_cjxusuario()==0)
            sqlTotit += " and ven_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlTotit += " and ven_fecha='"+ut.fechaActual()+"'";
        double totxitem = DAOVenta.destotxitem(sqlTotit);
        totdescontado += totxitem;
        
        
        
    	totalnota = 0;
        totfaccrecobrado=0;
        totcobentrega=0;
        totcobcuota=0;
        tottarcredito=0;
        tottardebito=0;
        totingreso=0;
        totefecajguarani=0;
        totefecajdolar=0;
        totefecajreal=0;
        totefecajpeso=0;
        totefecajeuro=0;
        tototrosingresos=0;
        String sqlPventa = "select * from pagoventa where pven_borrado=0 and pven_cierre = 0";
        if(conf.getPc_cjxusuario()==0)
            sqlPventa += " and pven_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlPventa += " and pven_fecha='"+ut.fechaActual()+"'";
        sqlPventa += " order by pven_nro";
        
        List<PagoventaVO> lispagventa = DAOPagoventa.lisPagventaSQL(sqlPventa);
        for(int j=0;j < lispagventa.size();j++){
        	PagoventaVO pago = lispagventa.get(j);
        	// Note, credit-card and debit-card amounts are summed for every open payment, whatever
        	// its operation type or efectivo flag.
        	totalnota += pago.getTotalnota();
        	tottarcredito += pago.getTotaltcredito();
        	tottardebito += pago.getTotaltdebito();
        	// Operation 15 payments get a row in the table and count as collected installments.
        	// With montoreci 100000, vuelto 20000 and exoneracion 0, totfaccrecobrado grows by
        	// 80000 and totcobcuota by 100000 - (0 + 20000) = 80000.
        	if(pago.getTipooperacion()==15){
                    String[] dat = new String[3];
                    dat[0] = ut.trim(pago.getFecha());
                    // The client name is looked up separately for each listed payment by the
                    // trimmed cedula. A cedula with no match leaves the name cell empty.
                    dat[1] = nombreCliente(ut.trim(pago.getCliente().getCedula()));
                    dat[2] = ut.cambDecimal(ut.aCambio(pago.getMontoreci(), cmbMoneda.getSelectedIndex()));
                    modelo1.addRow(dat);
                    totfaccrecobrado += pago.getMontoreci() - pago.getVuelto();
                    if(pago.getNrosuboperacion()==0 && pago.getTipooperacion()==4)
                        totcobentrega += (pago.getMontoreci() - pago.getExoneracion());
                    else
                        totcobcuota += (pago.getMontoreci() - (pago.getExoneracion() + pago.getVuelto()));
        	}
                
        	// Operation 6 counts as other income net of non-cash means. With montoreci 50000,
        	// cheque 10000, credit card 5000 and nothing else, 50000 - 15000 = 35000 is added.
        	if(pago.getTipooperacion()==6)
                    tototrosingresos += (pago.getMontoreci() - (pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota()));        	
        	
                // Only payments flagged as cash reach the income and per-currency totals. For
                // operations 4 and 5 the change is not subtracted; for others it is. With
                // montoreci 200000, vuelto 15000 and credit card 50000: types 4 and 5 add 150000,
                // and any other type adds 135000.
                if(pago.getEfectivo()==1){
                	if(pago.getTipooperacion()==4 || pago.getTipooperacion()==5)
                            totingreso += (pago.getMontoreci() - (pago.getExoneracion()+pago.getTotalcheque()+pago.getTotaltcredito()+pago.getTotaltdebito()+pago.getTotalnota()));
                	else
                            totingreso += (pago.getMontoreci() - (pago.getExoneracion()+pago.getVuelto()+pago.getTotalcheque()+pago.getTotalnota()+pago.getTotaltcredito()+pago.getTotaltdebito()));
                    // Each currency adds the amount tendered in that currency minus the change
                    // given back in it.
                    totefecajguarani = totefecajguarani + pago.getToteguarani() - pago.getTotvueguarani();
                    totefecajdolar = totefecajdolar + pago.getTotedolar() - pago.getTotvuedolar();
                    totefecajreal = totefecajreal + pago.getTotereal() - pago.getTotvuereal();
                    totefecajpeso = totefecajpeso + pago.getTotepeso() - pago.getTotvuepeso();
                    totefecajeuro = totefecajeuro + pago.getToteeuro() - pago.getTotvueeuro(); 
                }
        }
        
        // A currency that gave back more change than it received is floored at 0 here, before the
        // petty-cash detail is added below. A guarani balance of -10000 becomes 0, and a
        // petty-cash detail of 300000 then leaves 300000.
        if(totefecajguarani < 0)
        	totefecajguarani = 0.0;
        if(totefecajdolar < 0)
        	totefecajdolar = 0.0;
        if(totefecajreal < 0)
        	totefecajreal = 0.0;
        if(totefecajpeso < 0)
        	totefecajpeso = 0.0;
        
        if(totefecajeuro < 0)
        	totefecajeuro = 0.0;
        
        totnotaemitida = 0;
        String sqlBusnotas = "select n_montodnota from nota_cab where n_cierre=0 and n_borrado = 0";
        if(conf.getPc_cjxusuario()==0)
            sqlBusnotas += " and n_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlBusnotas += " and n_fecha='"+ut.fechaActual()+"'";
        sqlBusnotas += " order by n_nro";
        
        // Sums n_montodnota over the open issued notes returned by this query. No other column of
        // the notes is used here.
        List<NotacreditoVO> lisnot = DAONotacredito.busNotas(sqlBusnotas);
        for(NotacreditoVO not : lisnot)
            totnotaemitida += not.getN_montodnota();
        
        totchedia = 0;
        totcheplazo = 0;
        String sqlCheque = "select * from chequereci where che_cierre = 0 and che_borrado = 0";
        if(conf.getPc_cjxusuario()==0)
            sqlCheque += " and che_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlCheque += " and che_fecha='"+ut.fechaActual()+"'";
        sqlCheque += " order by che_nro";
        
        List<ChequeVO> lischeque = DAOChequereci.listaChequeSql(sqlCheque);
        for(int i=0;i < lischeque.size();i++){
        	ChequeVO cheque = lischeque.get(i);
        	// Tipoplazo 1 counts as a cheque for the day and 2 as a deferred cheque. A cheque with
        	// any other plazo value is read but counted in neither total.
        	if(cheque.getTipoplazo()==1)
        		totchedia += cheque.getMonto();
        	else
        		if(cheque.getTipoplazo()==2)
        			totcheplazo += cheque.getMonto();
        }
        
        
        totcomcontado=0;
        totcomcrepagado=0;
        String sqlPcompra = "select * from pago_comp where pag_cierre = 0 and pag_borrado=0";
        if(conf.getPc_cjxusuario()==0)
            sqlPcompra += " and pag_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlPcompra += " and pag_fecha='"+ut.fechaActual()+"'";
        
        List<PagocompraVO> lispagcompra = DAOPagocompra.lis_pago_compSQL(sqlPcompra);
        for(int i=0;i < lispagcompra.size();i++){
        	PagocompraVO pago = lispagcompra.get(i);
        	// Type 1 purchases add their totalgs. Every other purchase type adds montoreci minus
        	// vuelto, so 120000 paid with 20000 change adds 100000 to totcomcrepagado.
        	if(pago.getTipcompra()==1)
        		totcomcontado += pago.getTotalgs();
        	else{
        		totcomcrepagado = totcomcrepagado + pago.getMontoreci() - pago.getVuelto();
        	}
        }
        
        totgasto=0;
        String sqlGasto = "select * from gasto where g_cierre = 0 and g_borrado = 0";
        if(conf.getPc_cjxusuario()==0)
            sqlGasto += " and g_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlGasto += " and g_fecha='"+ut.fechaActual()+"'";
        
        List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL(sqlGasto);
        for(int i=0;i < lisgasto.size();i++){
        	GastoVO gasto = lisgasto.get(i);
        	totgasto += gasto.getMonto();
        	
        }
        
        totcajinicial = 0;
        // Petty cash is the only section also limited to this machine: caj_caja must equal the
        // same ut.nombrePC() value shown in lbCaja. The user and date flags then apply as in the
        // other sections.
        String sqlCajchica = "select * from cajchica where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
        if(conf.getPc_cjxusuario()==0)
            sqlCajchica += " and caj_usuario="+usuario;
        if(conf.getPc_cjxfecha()==0)
	        sqlCajchica += " and caj_fecha='"+ut.fechaActual()+"'";
        
        List<CajchicaVO> liscaj = DAOCajchica.Lista(sqlCajchica);
        for(CajchicaVO caj : liscaj){
            totcajinicial += caj.getTotal();
            // Each open petty-cash header adds its total to the opening cash. Its undeleted detail
            // lines add their amounts to the per-currency totals by moneda code 1 to 5; any other
            // code is skipped.
            List<DetcajchicaVO> lisdet = DAOCajchica.Detlista("select * from detcajchica where dcaj_nro="+caj.getCodigo()+" and dcaj_borrado=0");
            for(DetcajchicaVO det : lisdet){
	    	if(det.getMoneda()==1)
                    totefecajguarani += det.getMonto();
		if(det.getMoneda()==2)
                    totefecajdolar += det.getMonto();
		if(det.getMoneda()==3)
                    totefecajreal += det.getMonto();
		if(det.getMoneda()==4)
                    totefecajpeso += det.getMonto();
		if(det.getMoneda()==5)
                    totefecajeuro += det.getMonto();                
            }
        }
	        
        // Only expenses count as outflow here. The purchase totals are shown and stored but are
        // not subtracted from cash in box.
        totegreso = totgasto;
        
        // With an opening of 500000, income of 1200000 and expenses of 300000, cash in box is
        // 500000 + 1200000 - 300000 = 1400000.
        totefecaja = totcajinicial + totingreso - totegreso;
        
        
        // These summary amounts pass through ut.aCambio with the selected combo index before
        // ut.cambDecimal formats them. Changing the selection only affects them on the next
        // recompute, since the combo's action handler does nothing.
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
        // The per-currency labels are formatted as summed, without the ut.aCambio step, whatever
        // currency is selected in the combo.
        lbTotefecajguarani.setText(ut.cambDecimal(totefecajguarani));
        lbTotefecajdolar.setText(ut.cambDecimal(totefecajdolar));
        lbTotefecajreal.setText(ut.cambDecimal(totefecajreal));
        lbTotefecajpeso.setText(ut.cambDecimal(totefecajpeso));
        lbTotefecajeuro.setText(ut.cambDecimal(totefecajeuro));
        lbEfecaja.setText(ut.cambDecimal(ut.aCambio(totefecaja, cmbMoneda.getSelectedIndex())));
        lbTototrosingresos.setText(ut.cambDecimal(ut.aCambio(tototrosingresos, cmbMoneda.getSelectedIndex())));
        lbTotNotasEmitidas.setText(ut.cambDecimal(ut.aCambio(totnotaemitida, cmbMoneda.getSelectedIndex())));
                
        // This is the only place the close button is enabled. Focus moves to it so that Enter or
        // F7 can trigger the close next.
        btnCiecaja.setEnabled(true);
        btnCiecaja.requestFocus();
        
    }
    
    /**
     * Returns the client's first name and surname joined by a space, or an empty string when no
     * row matches or the query fails. The connection is released in finally either way.
     */
    private String nombreCliente(String cedula){
        String nombre = "";
        try{
            DB.conecta();
            // Both sides of the comparison are trimmed, so stored cedulas with padding still match
            // the trimmed value passed in.
            DB.executeSqlPs("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula)=?");
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            // Only the first matching row is used if several clients share the cedula.
            if(rs.next())
                nombre = ut.trim(rs.getString("cli_nombre"))+" "+ut.trim(rs.getString("cli_apelli"));
            rs.close();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return nombre;
    }
    
    /**
     * Copies the current totals into a new summary. The code is ultCod()+1, the rule inicializar
     * uses for txtNumero: with 41 as the last code, the summary gets 42. Both the close date and
     * the load date are today, and faccrecobrado takes totfaccrecobrado.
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
    }
    
    private void carTexto(){
        int m=cmbMoneda.getSelectedIndex();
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
     * Runs the whole close after the user confirms. The steps must stay in this order. The summary
     * is built from the current totals and stored first, so that its code exists when each table's
     * open rows are stamped with it. When pc_tipcieimp is 1, the matrix printout is made before
     * anything is stored. When it is 0, the report is run afterwards, by the stored number.
     */
    private void conCierre(){
        // A null owner is passed, so this confirmation dialog is not tied to this window.
        DialogoAviso dialog = new DialogoAviso(null,true,"Desea Realizar Cierre de Caja??");
        dialog.show();
        
        if(dialog.getReturnStatus()==DialogoAviso.RET_OK){
            if(conf.getPc_tipcieimp()==1){
            		 ImpMatarqueo m = new ImpMatarqueo();
  	        		 carArqueo();
  	        		 m.Imprimir(usuario, arqueo, lisalterado);
  	        	}
        	// The summary is rebuilt here whether or not the print branch ran, so arqueo is always
        	// set before it is stored.
        	carArqueo();
        	// The closing steps below tag rows with arqueo.getCodigo(). The summary therefore has
        	// to be stored with that code before any of them runs; if it fails, the close stops here.
        	if(!DAOArqueo.alta(arqueo)) return;
        	// Each of these updates catches its own error, shows a message and returns. A failure
        	// in one table therefore does not stop the ones after it.
        	cieCajchica();
        	ciePagventa();
        	cieVentas();
        	ciePagcomp();
        	cieChereci();
        	cieGasto();
        	ciePalteracion();
        	cieNotaEmitidas();
        	// The report is looked up by the number of the closing just saved.
        	if(conf.getPc_tipcieimp()==0){
        		repdetcaja r = new repdetcaja();
	        	r.runReportArqSincompra(arqueo.getCodigo());
	        }
        	// This message appears once the sequence ends, even if one of the updates above showed
        	// its own error message.
        	JOptionPane.showMessageDialog(null, "Cierre del dia Realizado!!!");
        }
    }
    
    /**
     * With login true, stores the id that every user filter will use. With false, the dialog is
     * disposed instead. The caller must do this before showing the window, since formWindowOpened
     * reads usuario.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua){
        if(login)
            this.usuario = usuarios;
        else
            dispose();
    }
    
    /**
     * Stamps open confirmed sales with ven_cierre = 1 and this close's number, under the same
     * optional user and date clauses as the sales query in calculaVentas.
     */
    private void cieVentas(){
        try{
      	  DB.conecta();
      	  String SQL = "update ventacab set ven_cierre = 1, ven_nrocierre="+arqueo.getCodigo()+" where ven_cierre=0 and ven_confirmado=1";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and ven_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and ven_fecha='"+ut.fechaActual()+"'";
          // DB.stmt is a static field. It is prepared and executed inside this method's own
          // conecta and desconecta pair, which finally releases even after an error.
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar ventas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Stamps open sale payments with pven_cierre = 1 and the close number in pag_nrocierre. The
     * user and date clauses match the payment query.
     */
    private void ciePagventa(){
        try{
      	  DB.conecta();
      	  String SQL = "update pagoventa set pven_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pven_cierre=0";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and pven_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and pven_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar pago de ventas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    
    /**
     * Marks this machine's open petty-cash entries as closed under this close code, as the totals
     * query counts them.
     */
    private void cieCajchica(){
        try{
      	  DB.conecta();
      	  String SQL = "update cajchica set caj_cerrado = 1, caj_nrocierre="+arqueo.getCodigo()+" where caj_cerrado=0 and caj_caja='"+ut.nombrePC()+"'";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and caj_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and caj_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar caja chica !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    
    /**
     * Stamps open received cheques with che_cierre = 1 and the close number, under the same
     * clauses as the cheque query.
     */
    private void cieChereci(){
        try{
      	  DB.conecta();
      	  String SQL = "update chequereci set che_cierre = 1, che_nrocierre="+arqueo.getCodigo()+" where che_cierre=0";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and che_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and che_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar cheques recibidos !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Stamps open purchase payments with pag_cierre = 1 and the close number, under the same
     * clauses as the purchase query.
     */
    private void ciePagcomp(){
        try{
      	  DB.conecta();
      	  String SQL = "update pago_comp set pag_cierre = 1, pag_nrocierre="+arqueo.getCodigo()+" where pag_cierre=0";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and pag_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and pag_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar pago compra !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Stamps open expenses with g_cierre = 1 and the close number, under the same clauses as the
     * expense query.
     */
    private void cieGasto(){
        try{
      	  DB.conecta();
      	  String SQL = "update gasto set g_cierre = 1, g_nrocierre="+arqueo.getCodigo()+" where g_cierre = 0";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and g_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and g_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar gastos !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Shared shortcut map. F7 clicks the close button (a no-op while it is disabled), F5 and F4
     * select tabs 1 and 0, F3 opens the expense detail, and both F11 and Escape click the exit
     * button. These are separate ifs, not else-ifs, but a key code matches only one of them.
     */
    private void botonGen(java.awt.event.KeyEvent e){
        if(e.getKeyCode()==e.VK_F7){
            btnCiecaja.doClick();
        }
        if(e.getKeyCode()==e.VK_F5){
            tpane.setSelectedIndex(1);
        }
        if(e.getKeyCode()==e.VK_F4){
            tpane.setSelectedIndex(0);
        }
        if(e.getKeyCode()==e.VK_F3){
            btnDetgasto.doClick();
        }
        if(e.getKeyCode()==e.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==e.VK_ESCAPE){
        	btnSalir.doClick();
        }
    }
    
    /**
     * Updates each collected alteration row separately, with its own connection. Both palt_cierre
     * and palt_nrocierre receive the close code. Index 4 of the row must parse as an int; if that
     * or the update fails, an error showing the exception text appears and the loop moves on to
     * the next row.
     */
    private void ciePalteracion(){
    	for(String[] dat : lisalterado){
    		try{
        		DB.conecta();
        		String sql = "update palteracion set palt_cierre="+arqueo.getCodigo()+", palt_nrocierre="+arqueo.getCodigo()+" where palt_nro="+Integer.parseInt(dat[4]);
        		DB.executeSqlPs(sql);
        		DB.stmt.executeUpdate();
              }catch (Exception e) {
        		  JOptionPane.showMessageDialog(this, "Error al cerrar caja :"+e.getMessage());
        		e.printStackTrace();
              }finally{
        		  DB.desconecta();
              }
    	}
    }
    
    private void cieNotaEmitidas(){
        try{
      	  DB.conecta();
      	  String SQL = "update nota_cab set n_cierre = 1, n_nrocierre="+arqueo.getCodigo()+" where n_cierre = 0";
      	  if(conf.getPc_cjxusuario()==0)
                SQL += " and n_usuario="+usuario;
	        if(conf.getPc_cjxfecha()==0)
        		SQL += " and n_fecha='"+ut.fechaActual()+"'";
          DB.executeSqlPs(SQL);
          DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al cerrar notas !!!");
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Orders the currency list so that the currency picked by pc_moneda (0 to 4) is item 1.
     * GUARANI takes the slot that currency had. With pc_moneda 2, the list reads REAL, DOLAR,
     * GUARANI, PESO, EURO. Any other value leaves all five names empty, producing items such as "1
     * - ".
     */
    private void cmbMoneda(){
        try{
        	String moneda1,moneda2,moneda3,moneda4,moneda5;
        	moneda1="";
        	moneda2="";
        	moneda3="";
        	moneda4="";
        	moneda5="";
        	if(conf.getPc_moneda()==0){
        		moneda1="GUARANI";
	        	moneda2="DOLAR";
	        	moneda3="REAL";
	        	moneda4="PESO";
	        	moneda5="EURO";
	        }
	        if(conf.getPc_moneda()==1){
	        	moneda1="DOLAR";
	        	moneda2="GUARANI";
	        	moneda3="REAL";
	        	moneda4="PESO";
	        	moneda5="EURO";	        	
	        }
	        if(conf.getPc_moneda()==2){
	        	moneda1="REAL";
	        	moneda2="DOLAR";
	        	moneda3="GUARANI";
	        	moneda4="PESO";
	        	moneda5="EURO";
	        }
	        if(conf.getPc_moneda()==3){
	        	moneda1="PESO";
	        	moneda2="DOLAR";
	        	moneda3="REAL";
	        	moneda4="GUARANI";
	        	moneda5="EURO";
	        }
	        if(conf.getPc_moneda()==4){
	        	moneda1="EURO";
	        	moneda2="DOLAR";
	        	moneda3="REAL";
	        	moneda4="PESO";
	        	moneda5="GUARANI";
	        }
	        // Clearing first means the five placeholder entries from initComponents are replaced
	        // rather than appended to.
	        cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
}
