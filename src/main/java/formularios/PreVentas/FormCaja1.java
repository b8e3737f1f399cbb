/*
 * Swing dialog for collecting payments: one tab lists pending sales from ventacab (ven_confirmado
 * 4, one deposito) and the other lists rows of cobrocontrato not yet charged. The operator
 * double-clicks a row to collect, confirm or charge it. A sale row goes to empresa selection, to a
 * collection dialog, or straight to confirmation; confirmation prints a receipt through
 * javax.print, shows a document dialog and updates ventacab and vencuota, and for non-cash types
 * it first records a down payment. The InterfaceVenta and InterfaceCobroCliente callbacks reload
 * the tables, and a java.util.Timer reloads the sales list until the window closes or exit is
 * confirmed. The static fields (mostrarImprimir, empresaamostrar, rucamostrar, btnBuscar,
 * btnBuscar1) are shared by every instance.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOCotizacion_contado;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CobroContratoVO;
import Model.CotizacionVO;
import Model.Cotizacion_contadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceCobroCliente;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.nroLetra;
import Util.utLib;

import View.FormCajaCobro;
import View.FormCobrocliente;
import View.FormReVenta;

import formularios.FormSeleccionarEmpresaPreventa;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements three callback interfaces. Login stores the operator id that later goes into
 * cargaPago, the collection dialogs and insertOtroingreso. confirmaVenta reloads the sales tab,
 * and pagaCliente charges a contract row inside one database transaction.
 */
public class FormCaja1 extends javax.swing.JDialog implements InterfaceVenta, InterfaceSeguridad, InterfaceCobroCliente{

    // Ejecutar buscar con retraso inteligente
    private Retraso retraso = new Retraso();
    /**
     * Order matters here. initComponents must run first because every later call touches tabla,
     * tablaContrato, txtNumventa or txtBusca, which it creates. tabPopular and tabPopular2 must
     * install modelo and modelo2 before busVentas and buscar add rows, or the rows would go into
     * the throwaway models built by initComponents.
     */
    public FormCaja1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        tabPopular2();
        busVentas();
        buscar();
        ajustarPanelCotizacion();
        // Only this constructor fills the eight txtCtc_ fields from DAOCotizacion_contado. A
        // dialog built with a JDialog parent keeps the text "0" that initComponents puts in them.
        cargarCotizacionContado();
    }
    
     /**
      * Same setup sequence as the Frame constructor, minus cargarCotizacionContado, so the rate
      * fields in jPanel3 show their initial "0".
      */
     public FormCaja1(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        tabPopular2();
        busVentas();
        buscar();
        ajustarPanelCotizacion();
    }
    
    /**
     * Builds the widget tree, using NetBeans AbsoluteLayout on the content pane and jPanel1 and
     * GroupLayout inside the two rate panels and the two tab pages. The table models created here
     * are replaced by modelo and modelo2 as soon as the constructor calls tabPopular and
     * tabPopular2, so their "Title" headers are never seen.
     */
    @SuppressWarnings("unchecked")
 private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnImpLegal = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        txtCompraReal = new javax.swing.JLabel();
        txtVentaReal = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtCompraPeso = new javax.swing.JLabel();
        txtCompraEuro = new javax.swing.JLabel();
        txtVentaPeso = new javax.swing.JLabel();
        txtVentaEuro = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        btnVerEntrega = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        txtCtc_dolarcompra1 = new javax.swing.JTextField();
        banMoneda2 = new javax.swing.JButton();
        banMoneda4 = new javax.swing.JButton();
        txtCtc_realcompra1 = new javax.swing.JTextField();
        txtCtc_realventa1 = new javax.swing.JTextField();
        txtCtc_dolarventa1 = new javax.swing.JTextField();
        banMoneda3 = new javax.swing.JButton();
        banMoneda5 = new javax.swing.JButton();
        txtCtc_eurocompra1 = new javax.swing.JTextField();
        txtCtc_pesocompra1 = new javax.swing.JTextField();
        txtCtc_pesoventa1 = new javax.swing.JTextField();
        txtCtc_euroventa1 = new javax.swing.JTextField();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtNumventa = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaContrato = new javax.swing.JTable();
        jLabel6 = new javax.swing.JLabel();
        txtBusca = new javax.swing.JTextField();
        btnBuscar1 = new javax.swing.JButton();

        // Closing disposes the dialog, but windowClosing and windowClosed are still delivered
        // first, and both handlers cancel the refresh timer.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 102));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // APPLICATION_EXCLUDE keeps this window usable while an application-modal dialog is up.
        // The next call replaces the modality type implied by the modal flag given to super, so
        // only windows in the same document root are blocked.
        setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setModalityType(java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
        // Without decorations there is no title-bar close button. Leaving goes through btnSalir,
        // reached by click or by F11 and Escape through botonGen, and btnSalir asks for
        // confirmation.
        setUndecorated(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 3));
        // jPanel1 only receives keys while it owns focus. For that reason each text field, tabla
        // and the flag buttons forward their own key presses to botonGen as well, so the shortcuts
        // work wherever focus is.
        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The F11 in the label matches botonGen, which clicks this button for both F11 and Escape.
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1140, 430, 130, 30));

        jLabel2.setBackground(new java.awt.Color(102, 102, 102));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("COBRANZAS VIA CAJA - VENTA");
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1290, 40));

        // F8 reaches this button through botonGen. Its action opens FormReVenta as a modal dialog.
        btnImpLegal.setText("F8 IMPRIMIR LEGAL");
        btnImpLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpLegalActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpLegal, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 430, 150, 30));

        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // This text and that of the seven rate labels below it are replaced in both constructors
        // by ajustarPanelCotizacion with the stored DAOCotizacion rates.
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("1");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("COMPRA");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("VENTA");

        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setText("2");

        txtCompraReal.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraReal.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraReal.setText("3");

        txtVentaReal.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaReal.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaReal.setText("4");

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setText("COMPRA");

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("VENTA");

        txtCompraPeso.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraPeso.setText("5");

        txtCompraEuro.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtCompraEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraEuro.setText("7");

        txtVentaPeso.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaPeso.setText("6");

        txtVentaEuro.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        txtVentaEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaEuro.setText("8");

        jLabel23.setBackground(new java.awt.Color(153, 255, 153));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel23.setText("COTIZACION VENTA CONTADO");
        jLabel23.setOpaque(true);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel23, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(52, 52, 52)
                .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtVentaDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(11, 11, 11)
                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraReal, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel23)
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10))
                .addGap(7, 7, 7)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 420, 400, 100));

        // F1 reaches this button through botonGen. Inside tabla, F1 first opens
        // FormSeleccionarEmpresaPreventa and reloads the list, and only then is the same key
        // passed on here.
        btnVerEntrega.setText("F1 VER ENTREGA"); // NOI18N
        btnVerEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerEntregaActionPerformed(evt);
            }
        });
        jPanel1.add(btnVerEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 430, 140, 30));
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 470, 30, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("VENTA");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("VENTA");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("COMPRA");

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel19.setText("VENTA");

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("COMPRA");

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel21.setText("VENTA");

        jLabel22.setBackground(new java.awt.Color(153, 255, 153));
        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel22.setText("COTIZACION VENTA CONTADO");
        jLabel22.setOpaque(true);

        // All eight cash-rate fields start disabled with black disabled text, so they only display
        // values. A disabled field gets neither focus nor key events, so its focus and key
        // handlers run only while the field is enabled.
        txtCtc_dolarcompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_dolarcompra1.setText("0");
        txtCtc_dolarcompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_dolarcompra1.setEnabled(false);
        txtCtc_dolarcompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_dolarcompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_dolarcompra1FocusLost(evt);
            }
        });
        txtCtc_dolarcompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_dolarcompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_dolarcompra1KeyTyped(evt);
            }
        });

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        banMoneda2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda2KeyPressed(evt);
            }
        });

        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        banMoneda4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda4KeyPressed(evt);
            }
        });

        txtCtc_realcompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_realcompra1.setText("0");
        txtCtc_realcompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_realcompra1.setEnabled(false);
        txtCtc_realcompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_realcompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_realcompra1FocusLost(evt);
            }
        });
        txtCtc_realcompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_realcompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_realcompra1KeyTyped(evt);
            }
        });

        txtCtc_realventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_realventa1.setText("0");
        txtCtc_realventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_realventa1.setEnabled(false);
        txtCtc_realventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_realventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_realventa1FocusLost(evt);
            }
        });
        txtCtc_realventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_realventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_realventa1KeyTyped(evt);
            }
        });

        txtCtc_dolarventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_dolarventa1.setText("0");
        txtCtc_dolarventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_dolarventa1.setEnabled(false);
        txtCtc_dolarventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_dolarventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_dolarventa1FocusLost(evt);
            }
        });
        txtCtc_dolarventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_dolarventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_dolarventa1KeyTyped(evt);
            }
        });

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        banMoneda3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda3KeyPressed(evt);
            }
        });

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        banMoneda5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                banMoneda5KeyPressed(evt);
            }
        });

        txtCtc_eurocompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_eurocompra1.setText("0");
        txtCtc_eurocompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_eurocompra1.setEnabled(false);
        txtCtc_eurocompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_eurocompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_eurocompra1FocusLost(evt);
            }
        });
        txtCtc_eurocompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_eurocompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_eurocompra1KeyTyped(evt);
            }
        });

        txtCtc_pesocompra1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_pesocompra1.setText("0");
        txtCtc_pesocompra1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_pesocompra1.setEnabled(false);
        txtCtc_pesocompra1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_pesocompra1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_pesocompra1FocusLost(evt);
            }
        });
        txtCtc_pesocompra1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_pesocompra1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_pesocompra1KeyTyped(evt);
            }
        });

        txtCtc_pesoventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_pesoventa1.setText("0");
        txtCtc_pesoventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_pesoventa1.setEnabled(false);
        txtCtc_pesoventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_pesoventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_pesoventa1FocusLost(evt);
            }
        });
        txtCtc_pesoventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_pesoventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_pesoventa1KeyTyped(evt);
            }
        });

        txtCtc_euroventa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCtc_euroventa1.setText("0");
        txtCtc_euroventa1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCtc_euroventa1.setEnabled(false);
        txtCtc_euroventa1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCtc_euroventa1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCtc_euroventa1FocusLost(evt);
            }
        });
        txtCtc_euroventa1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCtc_euroventa1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCtc_euroventa1KeyTyped(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel22, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addComponent(jLabel19, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(52, 52, 52)
                .addComponent(jLabel20, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(banMoneda2, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_dolarcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_dolarventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(banMoneda3, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_pesocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_pesoventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(banMoneda4, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_realcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_realventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(banMoneda5, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCtc_eurocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(txtCtc_euroventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel22)
                .addGap(6, 6, 6)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel18)
                    .addComponent(jLabel19)
                    .addComponent(jLabel20)
                    .addComponent(jLabel21))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(banMoneda2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_dolarcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_dolarventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(banMoneda3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_pesocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_pesoventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(banMoneda4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_realcompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_realventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(banMoneda5, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_eurocompra1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCtc_euroventa1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 420, 400, 100));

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
        // Column reordering is switched off because the handlers read cells with getValueAt and
        // fixed column positions (0, 3, 7, 8, 11), and getValueAt takes view indexes. Dragging a
        // column would change which value those handlers read.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        // The text typed next to this label goes into txtNumventa, and busVentas compares it with
        // cli_cedula, not with the sale number.
        jLabel1.setText("NRO. CEDULA");

        txtNumventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumventaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addGap(20, 20, 20))
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(80, 80, 80)
                        .addComponent(txtNumventa, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(530, 530, 530)
                .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(243, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txtNumventa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The spaces around the tab title widen the tab header; they are not part of any lookup.
        jTabbedPane1.addTab("                          VENTA                          ", jPanel5);

        tablaContrato.setModel(new javax.swing.table.DefaultTableModel(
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
        tablaContrato.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaContratoMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(tablaContrato);

        jLabel6.setText("CLIENTE ");

        // Only keyReleased does work on this field: it schedules buscar through retraso. The
        // pressed and typed handlers are empty bodies.
        txtBusca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBuscaKeyTyped(evt);
            }
        });

        btnBuscar1.setText("BUSCAR");
        btnBuscar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscar1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 1258, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(80, 80, 80)
                        .addComponent(txtBusca, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(530, 530, 530)
                .addComponent(btnBuscar1, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txtBusca, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar1))
                .addGap(28, 28, 28)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 249, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(16, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("                          CONTRATO                          ", jPanel4);

        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 1270, 370));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1290, 540));

        setSize(new java.awt.Dimension(1291, 553));
        setLocationRelativeTo(null);
    }
       
    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Public static flag that tablaMouseClicked checks after FormCajaCobro2 closes. When it is 1,
     * it is put back to 0 before the document dialog opens, so the next sale starts from 0. Being
     * static, its value is shared by every FormCaja1.
     */
    public static int mostrarImprimir=0;
    
    /**
     * Returns, as text, the highest vcta_numcuota among the credit's non-deleted vencuota rows.
     * coalesce turns "no rows" into "0". Any exception shows a message and returns an empty
     * string. imprimir uses the result as the denominator of the installment label, so a credit
     * whose installments run 0 to 12 prints "0/12".
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }
    
    /**
     * Finds the ventacre credit number for a sale from the first matching row. It returns 0 when
     * there is no row or the query throws, so imprimir and the det_recibo insert both receive 0
     * instead of an exception for a sale without a credit record.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Fills the datos slots for the down-payment receipt of a non-cash sale and passes them to
     * ticketEntregaNEW. That method reads only slots 7, 11, 13, 15, 16, 19, 20, 24, 25, 27 and 28.
     * The cedula, receipt numbers and payment description come from the pago field, so cargaPago
     * must have run for this same sale first. montopre is the entrega text taken from the table.
     */
    private void imprimir(int numventa, String montopre) {
        VentacoutVO cuota = new VentacoutVO();
        int nrocredito = saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        // Installment 0 of the credit is the one read here. The confirmation UPDATE in
        // tablaMouseClicked later marks this same installment delivered and paid.
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(pago.getCliente().getCedula()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(pago.getCliente().getCedula()) + "'");
        
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(numventa);
        // Thirty slots are allocated. Slots 21 and 29 are never assigned and stay null;
        // ticketEntregaNEW does not read them.
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = pago.getCliente().getCedula();
        // The numerator is always 0 because this receipt is for installment 0. With cantidadcuotas
        // returning "12", the text is "0/12".
        datos[2] = "0" + "/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = montopre;
        datos[8] = String.valueOf(cuotas.getNumventa());
        datos[9] = String.valueOf(pago.getPven_nrorecibo());
        datos[10] = String.valueOf(cuotas.getNumcredito());
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        String fecha = ut.fechaActual();
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The date text is sliced by position: characters 0 to 1 give the day, 3 to 4 the month
        // and 6 to 9 the year. The month must be 1 to 12 because it is used as meses[mes - 1]; a
        // month part of "03" selects meses[2], "Marzo". A date in another layout throws here or
        // picks the wrong characters.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        // When montopre has a fractional part, the cents are rounded to a whole number and added
        // after " con ". For 150.25, the fraction is 0.25 and ver becomes 25, so the text is the
        // words for 150.25 from convertirLetras, then " con ", then the words for 25. A whole
        // amount uses a single convertirLetras call.
        double total = ut.cambNumero(montopre);
        if (total - Math.floor(total) > 0) {
            double ver = Math.round((total - Math.floor(total)) * 100);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        // Each detail line's product is looked up again through DAOProductos, and its codorigen is
        // appended with a trailing " - ". Two lines with codes A and B therefore give "A - B - ",
        // and a sale with no detail lines gives an empty string.
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        // When cli_contribuyente is 1, the RUC is followed by " - " and the getDiv value; any
        // other value prints the trimmed RUC alone.
        if (cli.getCli_contribuyente() == 1) {
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        } else {
            datos[16] = cli.getRuc().trim();
        }
        datos[17] = ut.redondeo(saldocred(nrocredito));
        datos[18] = "";
        datos[19] = pago.getPven_formadepago();
        datos[20] = ut.getHora();
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
        }
        datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
        datos[27] = ventaca.getFactura();
        datos[28] = numventa + "";
        ticketEntregaNEW(datos);
    }
    
    /**
     * Builds the receipt as one newline-joined string and sends its bytes to the first print
     * service found by the loop below. If no service matches, the operator is told and nothing is
     * printed. A PrintException and any other exception are caught here, so imprimir and
     * tablaMouseClicked continue with their updates whether or not a ticket came out.
     */
    private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // saberIDempresaNEW is called with the sale number and, as a side effect, fills the
            // static empresaamostrar and rucamostrar. Those two lines are printed only when it
            // returns an empresa id above 0; otherwise the razon from the parameter record is
            // printed instead.
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[28] + darEspacio());
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());//cuenta en
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            if (datos[19].trim().length() > 40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                // Trailing spaces past 40 are dropped.
                imp = imp.concat("" + datos[19].substring(40).stripTrailing() + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            // The balance is read again from ventacre by sale number at print time. It therefore
            // shows what the credit holds when the ticket is built, independent of the saldocred
            // value stored in datos[17].
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            imp = imp.concat("SALDO          : " + ut.redondeo(credS.getSaldo()) + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            // getBytes without a charset uses the JVM default encoding, so characters such as the
            // Ñ in SEÑA reach the printer in whatever that encoding is.
            bytes = imp.getBytes();
            // AUTOSENSE leaves the print service to decide how to read the raw bytes; the text
            // goes out as is, with no page formatting applied by Java.
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    // The service name is upper-cased but the configured pc_implegalRecibo is only
                    // trimmed, so the stored name must already be in upper case to match. The loop
                    // does not stop at a match: if several services match, the job of the last one
                    // is used.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }
            // No matching service, or no services at all, ends here with a message; the receipt
            // text is discarded.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            // A PrintException is caught and dropped, so callers continue with their database
            // updates whether or not the job was accepted.
            try {
                job.print(doc, null);
            } catch (PrintException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills datos for a cash sale using the slot layout of imprimir, but from ventacab alone. The
     * client comes from the sale, and both the amount to pay and the sale total are the ven total.
     * The installment label is fixed at "1/1", and the payment text comes from saberEntregaVenta
     * for the presupuesto number. It does not need cargaPago to have run.
     */
    private void imprimirCONTADO(int numventa, int presupuesto) {
        VentacabVO ventaca = DAOVenta.BuscaVenta(numventa);
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventaca.getCliente().getCedula()) + "'");
        String[] datos = new String[30];
        datos[0] = "";
        datos[1] = ventaca.getCliente().getCedula();
        datos[2] = "1/1";
        datos[3] = ut.cambDecimal(ventaca.getTotal());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = ut.cambDecimal(ventaca.getTotal());
        datos[8] = String.valueOf(numventa);
        datos[9] = String.valueOf(numventa);
        datos[10] = "0";
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        
        String fecha = ut.fechaActual();
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        double total = ventaca.getTotal();
        if (total - Math.floor(total) > 0) {
            double ver = Math.round((total - Math.floor(total)) * 100);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        if (cli.getCli_contribuyente() == 1) {
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        } else {
            datos[16] = cli.getRuc().trim();
        }
        datos[17] = "0";
        datos[18] = "";
        // presupuesto is the ven_nropresupuesto shown in tabla column 7. saberEntregaVenta matches
        // it against entrega_aprobar.id_aprobarventa.
        datos[19] = saberEntregaVenta(presupuesto);
        datos[20] = ut.getHora();
        datos[22] = "0";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
        }
        datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
        datos[27] = ventaca.getFactura();
        datos[28] = numventa + "";
        ticketEntregaNEWCONTADO(datos);
    }
    
    /**
     * Same header, printer lookup and error handling as ticketEntregaNEW, with two differences:
     * the balance line is the fixed text 0 instead of a ventacre lookup, and the second line of a
     * long payment text is cut at the trimmed length.
     */
    private void ticketEntregaNEWCONTADO(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[28] + darEspacio());
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());//cuenta en
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            // Payment text longer than 40 characters after trimming is split into a first line of
            // 40 characters and a second line holding the rest; text longer than 80 still fits on
            // just those two lines.
            if (datos[19].trim().length() > 40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            imp = imp.concat("SALDO          : 0" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
                job.print(doc, null);
            } catch (PrintException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Output slots of saberIDempresaNEW (and saberIDempresa). Each call clears them before
     * querying, and the ticket builders read them right after that call. Being static, they are
     * shared by all instances, so the value read is that of the latest call.
     */
    public static String empresaamostrar = "";
    public static String rucamostrar = "";
    
    private int saberIDempresa(String credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT venc_empresa FROM ventacre where venc_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
    
    /**
     * The argument, which both callers pass as the sale number, is matched against
     * ventacab.ven_nro. If ven_empresa is positive, that empresa's name and the text "RUC: " plus
     * emp_cedula are loaded into the static fields. The id is returned, or 0 when the sale has no
     * empresa, has no row, or the first query fails. A failure in the second query still returns
     * the id but leaves both fields empty.
     */
    private int saberIDempresaNEW(int credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
   
    /**
     * Returns venc_totalc minus the sum of vcta_entrega over the credit's installments. For
     * example, a total of 10,000,000 with 2,500,000 delivered gives 7,500,000. When the sum is SQL
     * NULL, getDouble yields 0 and the whole total is returned. No non-deleted ventacre row, or a
     * failed first query, leaves the result at 0.
     */
    private double saldocred(int credito) {
        double numero = 0;
        double totalinteres = 0;
        try {
            DB.conecta();
            String sql = "select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = " + credito + ") as venc_entretot,  venc_totalc from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getDouble("venc_totalc") - DB.resultset.getDouble("venc_entretot");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            // DB.desconecta sits in finally so it runs whether the first query succeeds or throws.
            DB.desconecta();
        }
        try {
            Connection conn = Conexion.conectar();
            String sql = "select vcta_pagado, vcta_interes, vcta_fechaultpago, vcta_totcuota, vcta_entrega  from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double totinte2 = 0;
                if ((rs.getInt("vcta_pagado") == 0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(rs.getString("vcta_fechaultpago"))) < 0) || rs.getDouble("vcta_interes") > 0) {
                    int dias = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechaultpago")), ut.stringData(ut.fechaActual()));
                    if (dias < 0) {
                        dias = 0;
                    }

                }
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
        return numero + totalinteres;
    }
    
    /**
     * Line terminator for every receipt line. The ticket is sent as raw bytes, so changing this
     * changes exactly what the printer receives.
     */
    private String darEspacio() {
        return "\n";
    }

    /**
     * The payment being prepared for the current row. cargaPago replaces it,
     * DAOPagoventa.altaEntrega stores it, and the det_recibo insert and imprimir read it
     * afterwards, so those steps must follow cargaPago for the same sale.
     */
    PagoventaVO pago = new PagoventaVO();
    
    /**
     * Builds the down payment for numventa without saving it: the code is one above
     * DAOPagoventa.ultimoCod, the receipt number comes from nextNrorecibo, the cedula from the
     * sale header, the deposito from conf and the payment text from formadepago. guarani and dolar
     * carry the entrega amount in the sale's currency, the other being 0.
     */
    private void cargaPago(int numventa, int presupuesto, double guarani, double dolar) {
        // A new object each time, so no field from an earlier sale carries over into this payment.
        pago = new PagoventaVO();
        pago.setNroperacion(numventa);
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito(numventa + "");
        VentacabVO vc = DAOVenta.BuscaVenta(numventa);
        pago.setTiptdebito(1);
        pago.setNumtdebito("1");
        ClienteVO CLI = new ClienteVO();
        pago.setCliente(CLI);
        pago.getCliente().setCedula(vc.getCliente().getCedula());
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);
        pago.setExoneracion(0.0);
        pago.setTotalgs(guarani);
        pago.setTotald(dolar);
        pago.setMontofalt(0.0);//monto que falta 
        pago.setVuelto(0.0);
        pago.setMoneda(0);//moneda cobro
        pago.setCotizaciondia(new CotizacionVO());
        pago.setEfectivo(0);
        pago.setBorrado(0);//estado del pagoventa
        // conf is read once when the dialog is created, so the deposito stored here is the one
        // configured at that moment.
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_entregaventa(1);
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        pago.setPven_formadepago(formadepago(presupuesto));
    }
    
    /**
     * Joins every non-deleted presupuesto_entrega row of the presupuesto whose pen_tipooperacion
     * is not 'EFECTIVO' into one text. An empty result means there was no such row or the query
     * failed. The local pago hides the field of the same name; only this string is built here.
     */
    private String formadepago(int presupuesto) {
        String pago = "";
        try {
            DB.conecta();
            // IS DISTINCT FROM also keeps rows whose pen_tipooperacion is NULL, which a plain <>
            // would drop. SEÑA rows are labelled "SEÑA". Other details lose "ENTREGA DE " and "
            // :". pen_moneda 1 to 4 map to the four named currencies, and any other value reads "
            // EURO".
            String sql = "SELECT CASE WHEN pen_tipooperacion = 'SEÑA' THEN 'SEÑA' ELSE REPLACE( REPLACE(pen_detalle, 'ENTREGA DE ', ''), ' :', '') END AS detalle, pen_montocargado AS monto,  case when pen_moneda = 1 then ' GUARANIES' when pen_moneda = 2 then ' DOLARES' when pen_moneda = 3 then ' REALES' when pen_moneda = 4 then ' PESOS' else ' EURO' END AS moneda  FROM presupuesto_entrega where pen_tipooperacion IS DISTINCT FROM 'EFECTIVO'  AND pen_borrado = 0 and pen_venta = " + presupuesto;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Each row adds " - ", the detail, the currency word (which carries its own
                // leading space), ": " and the amount. A SEÑA row in moneda 2 with monto 500 adds
                // " - SEÑA DOLARES: " followed by ut.cambDecimal(500).
                pago = pago + " - " + DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + ": " + ut.cambDecimal(DB.resultset.getDouble("monto"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pago;
    }
    
    public static double aCambioGuarani(double moneda, int m) {
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (m == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * cotizacion.getDolarcompra();
            }
            if (m == 2) {
                resul = moneda * cotizacion.getRealcompra();
            }
            if (m == 3) {
                resul = moneda * cotizacion.getPesocompra();
            }
            if (m == 4) {
                resul = moneda * cotizacion.getEurocompra();
            }
        } else {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * cotizacion.getDolarventa();
            }
            if (m == 2) {
                resul = moneda * cotizacion.getRealventa();
            }
            if (m == 3) {
                resul = moneda * cotizacion.getPesoventa();
            }
            if (m == 4) {
                resul = moneda * cotizacion.getEuroventa();
            }
        }
        return resul;
    }
    
    /**
     * Enter searches only when the field has text. An empty field is searched through btnBuscar,
     * which calls busVentas with no cedula filter and so lists every pending sale of the deposito.
     */
    private void txtNumventaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtNumventa.getText().length() > 0) {
            busVentas();
        }
        botonGen(evt);
    }

    /**
     * The refresh task and timer are cancelled only after the operator confirms. new Timer() runs
     * a non-daemon thread, which would keep working after dispose if it were not cancelled.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.setResizable(false);
        dia.setVisible(true);
        if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
            timerTask.cancel();
            timer.cancel();
            dispose();
        }
    }

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The pending-sales list is reloaded every 100 seconds, starting 100 seconds after the window
     * opens. The Timer thread hands busVentas to the Swing event thread.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // refresca periodicamente la lista de ventas pendientes
        timer.scheduleAtFixedRate(timerTask, 100000L, 100000L);
    }

    private void btnImpLegalActionPerformed(java.awt.event.ActionEvent evt) {
        FormReVenta f=new FormReVenta(null, true);
        f.setVisible(true);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busVentas();
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Needs at least one row and a selection. The value read from column 7 is the
     * ven_nropresupuesto written by busVentas; the static mostrarEntregas loads it before the
     * modal dialog is shown.
     */
    private void btnVerEntregaActionPerformed(java.awt.event.ActionEvent evt){
        if (modelo.getRowCount()>0 && tabla.getSelectedRow() >= 0) {
            int numventa= Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(),7).toString());
            FormMostrarEntrega dialog = new FormMostrarEntrega(this,true);
            FormMostrarEntrega.mostrarEntregas(numventa);
            dialog.setVisible(true);
        }
    }

    /**
     * This handler and formWindowClosed both cancel the task and the timer and dispose. Repeated
     * cancel and dispose calls have no further effect, so running both handlers, even after
     * btnSalir already did this, changes nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt){
        timerTask.cancel();
        timer.cancel();
        dispose();
    }

    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        timerTask.cancel();
        timer.cancel();
        dispose();
    }

    private void banMoneda2KeyPressed(java.awt.event.KeyEvent evt){
        botonGen(evt);
    }

    private void banMoneda4KeyPressed(java.awt.event.KeyEvent evt){
        botonGen(evt);
    }

    private void banMoneda3KeyPressed(java.awt.event.KeyEvent evt){
        botonGen(evt);
    }

    private void banMoneda5KeyPressed(java.awt.event.KeyEvent evt){
        botonGen(evt);
    }

    /**
     * Selecting all the text on focus lets a new rate replace the old one by simply typing over
     * it.
     */
    private void txtCtc_dolarcompra1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_dolarcompra1.selectAll();
    }

    /**
     * An empty field becomes "0,00". Otherwise the text goes through ut.cambNumero and then
     * ut.cambDecimal, the same call cargarCotizacionContado uses when it writes the stored rates.
     * The same pattern repeats for the other seven rate fields.
     */
    private void txtCtc_dolarcompra1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_dolarcompra1.getText().length() == 0) {
            txtCtc_dolarcompra1.setText("0,00");
        } else {
            txtCtc_dolarcompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_dolarcompra1.getText())));
        }
    }

    /**
     * Enter or Down moves focus through the rate fields in this order: dolar compra, dolar venta,
     * real compra, real venta, peso compra, peso venta, euro compra, euro venta. On the last field
     * the key leaves focus where it is.
     */
    private void txtCtc_dolarcompra1KeyPressed(java.awt.event.KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_dolarventa1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_dolarcompra1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_dolarventa1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_dolarventa1.selectAll();
    }

    private void txtCtc_dolarventa1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_dolarventa1.getText().length() == 0) {
            txtCtc_dolarventa1.setText("0,00");
        } else {
            txtCtc_dolarventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_dolarventa1.getText())));
        }
    }

    private void txtCtc_dolarventa1KeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_realcompra1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_dolarventa1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_realcompra1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_realcompra1.selectAll();
    }

    private void txtCtc_realcompra1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_realcompra1.getText().length() == 0) {
            txtCtc_realcompra1.setText("0,00");
        } else {
            txtCtc_realcompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_realcompra1.getText())));
        }
    }

    private void txtCtc_realcompra1KeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_realventa1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_realcompra1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_realventa1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_realventa1.selectAll();
    }

    private void txtCtc_realventa1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_realventa1.getText().length() == 0) {
            txtCtc_realventa1.setText("0,00");
        } else {
            txtCtc_realventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_realventa1.getText())));
        }
    }

    private void txtCtc_realventa1KeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_pesocompra1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_realventa1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_pesocompra1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_pesocompra1.selectAll();
    }

    private void txtCtc_pesocompra1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_pesocompra1.getText().length() == 0) {
            txtCtc_pesocompra1.setText("0,00");
        } else {
            txtCtc_pesocompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_pesocompra1.getText())));
        }
    }

    private void txtCtc_pesocompra1KeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_pesoventa1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_pesocompra1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_pesoventa1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_pesoventa1.selectAll();
    }

    private void txtCtc_pesoventa1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_pesoventa1.getText().length() == 0) {
            txtCtc_pesoventa1.setText("0,00");
        } else {
            txtCtc_pesoventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_pesoventa1.getText())));
        }
    }

    private void txtCtc_pesoventa1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_eurocompra1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_pesoventa1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_eurocompra1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_eurocompra1.selectAll();
    }

    private void txtCtc_eurocompra1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_eurocompra1.getText().length() == 0) {
            txtCtc_eurocompra1.setText("0,00");
        } else {
            txtCtc_eurocompra1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_eurocompra1.getText())));
        }
    }

    private void txtCtc_eurocompra1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCtc_euroventa1.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCtc_eurocompra1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCtc_euroventa1FocusGained(java.awt.event.FocusEvent evt) {
        txtCtc_euroventa1.selectAll();
    }

    private void txtCtc_euroventa1FocusLost(java.awt.event.FocusEvent evt) {
        if (txtCtc_euroventa1.getText().length() == 0) {
            txtCtc_euroventa1.setText("0,00");
        } else {
            txtCtc_euroventa1.setText(ut.cambDecimal(ut.cambNumero(txtCtc_euroventa1.getText())));
        }
    }

    private void txtCtc_euroventa1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
        }
        botonGen(evt);
    }

    private void txtCtc_euroventa1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }
    
    /**
     * F1 takes the sale number from column 0 of the selected row, lets the operator choose an
     * empresa in the modal FormSeleccionarEmpresaPreventa, then reloads tabla so column 8 shows
     * the choice.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            int numventa = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                    FormSeleccionarEmpresaPreventa dialog = new FormSeleccionarEmpresaPreventa(null, true, numventa);
            dialog.setVisible(true);
            busVentas();
        }
        // botonGen then sees the same key, so F1 here also clicks btnVerEntrega after the empresa
        // dialog closes.
        botonGen(evt);
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    /**
     * A double click decides what happens to a pending sale. A row with an empty empresa column
     * goes to empresa selection. Otherwise the sale is read again and handled only if
     * ven_confirmado is still 4. A positive column 3 value opens FormCajaCobro2. A zero value
     * confirms at once: tipoventa 1 prints the cash receipt, while any other type first saves the
     * down payment from column 11.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            int numventa = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            // busVentas writes an empty string into column 8 when its emp_cod test fails, and that
            // empty text routes the sale to empresa selection.
            String empresa = tabla.getValueAt(tabla.getSelectedRow(), 8).toString().trim();
            if (empresa.equals("")) {
                FormSeleccionarEmpresaPreventa dialog = new FormSeleccionarEmpresaPreventa(null, true, numventa);
                dialog.setVisible(true);
                busVentas();
            } else {
                String pres = tabla.getValueAt(tabla.getSelectedRow(), 7).toString();
                VentacabVO vc = DAOVenta.BuscaVenta(numventa);
                // The sale is read again instead of trusting the row, which may be up to one timer
                // period old. A sale that no longer exists, or whose ven_confirmado is no longer
                // 4, is ignored without any message.
                if (vc != null && vc.getCodigo() > 0 && vc.getVen_confirmado() == 4) {
                    if (vc.getTipoventa() == 1) {
                        // Column 3 holds the formatted ven_efectivo. It goes through
                        // ut.cambNumero, and any value above zero sends the sale to FormCajaCobro2
                        // instead of confirming it here.
                        if (ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString()) > 0) {
                            FormCajaCobro2 caja = new FormCajaCobro2(this, true);
                            // setMoneda receives the sale's moneda minus one, so a sale in moneda
                            // 1 is passed as 0 and one in moneda 2 as 1.
                            int moneda = vc.getMoneda() - 1;
                            caja.setMoneda(moneda);
                            caja.lPago(vc.getEfectivo(), usuario, numventa, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                            // The static mostrar call and terceros are set before setVisible
                            // because the modal dialog blocks here until it is closed; anything
                            // set afterwards would come too late for it.
                            FormCajaCobro2.mostrar(pres);
                            FormCajaCobro2.terceros = vc.getVen_tercero();
                            caja.setVisible(true);
                            if (mostrarImprimir == 1) {
                                mostrarImprimir = 0;
                                FormImpDocumentoContadoFicticio dialog = new FormImpDocumentoContadoFicticio(this, true, numventa);
                                FormImpDocumentoContadoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoContadoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoContadoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoContadoFicticio.jLabel3.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoContadoFicticio.jLabel3.setText("DOLARES");
                                }
                                FormImpDocumentoContadoFicticio.mostrar(pres);
                                dialog.setVisible(true);
                            }
                        } else {
                            // No cash is pending for this cash sale. The receipt prints first,
                            // then the document dialog runs with this form's user. Only after it
                            // closes is the sale set to ven_confirmado 1 and installment 0 marked
                            // delivered, after which busVentas drops the row because it lists
                            // ven_confirmado 4 only.
                            int numventapre = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 7).toString());
                            imprimirCONTADO(numventa, numventapre);
                            FormImpDocumentoContadoFicticio dialog = new FormImpDocumentoContadoFicticio(this, true, numventa);
                            dialog.Login(usuario, true, null);
                            FormImpDocumentoContadoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                            FormImpDocumentoContadoFicticio.txtMontoAumentar.setText("0");
                            FormImpDocumentoContadoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                            if (vc.getMoneda() == 1) {
                                FormImpDocumentoContadoFicticio.jLabel3.setText("GUARANIES");
                            } else {
                                FormImpDocumentoContadoFicticio.jLabel3.setText("DOLARES");
                            }
                            FormImpDocumentoContadoFicticio.mostrar(pres);
                            dialog.setVisible(true);
                            // Both updates run even when printing failed, because the print
                            // methods catch their own errors. They are separate statements, not
                            // one transaction.
                            String upd = "UPDATE ventacab SET ven_confirmado=1 where ven_nro=" + numventa;
                            ut.executeSQL(upd);
                            // Only an unpaid, undelivered, non-deleted installment 0 of this sale
                            // is touched; vcta_totcuota is copied into vcta_entrega and
                            // vcta_pagado becomes 1.
                            String actcuota = "update vencuota set vcta_entrega = vcta_totcuota , vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa =" + numventa;//nro de venta
                            ut.executeSQL(actcuota);
                            busVentas();
                        }
                    } else {
                        // Every tipoventa other than 1 follows this branch. It has the same cash
                        // test, but it uses the credit document dialog, created with no parent and
                        // 1 as its last argument.
                        if (ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString()) > 0) {
                            FormCajaCobro2 caja = new FormCajaCobro2(this, true);
                            int moneda = vc.getMoneda() - 1;
                            caja.setMoneda(moneda);
                            caja.lPago(vc.getEfectivo(), usuario, numventa, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                            FormCajaCobro2.mostrar(pres);
                            FormCajaCobro2.terceros = vc.getVen_tercero();
                            caja.setVisible(true);
                            if (mostrarImprimir == 1) {
                                mostrarImprimir = 0;
                                FormImpDocumentoCreditoFicticio dialog = new FormImpDocumentoCreditoFicticio(null, true, numventa, 1);
                                FormImpDocumentoCreditoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("DOLARES");
                                }
                                FormImpDocumentoCreditoFicticio.mostrar(pres);
                                dialog.setVisible(true);
                            }
                        } else {
                            // Column 11 is the formatted venc_inientrega from busVentas. It is
                            // recorded as guaranies when the sale's moneda is 1 and as dollars for
                            // any other moneda.
                            String montoente = tabla.getValueAt(tabla.getSelectedRow(), 11).toString();//ENTREGA
                            if (vc.getMoneda() == 1) {
                                cargaPago(numventa, Integer.parseInt(pres), ut.cambNumero(montoente), 0.0);
                            } else {
                                cargaPago(numventa, Integer.parseInt(pres), 0.0, ut.cambNumero(montoente));
                            }
                            // Everything after this needs altaEntrega to return true. When it
                            // returns false, nothing is printed, inserted or updated, and the row
                            // stays in the list.
                            if (DAOPagoventa.altaEntrega(pago) == true) {
                                int credito = saberNroCredito(numventa);
                                // The det_recibo row links the new payment code to installment 0
                                // of the credit. saberNroCredito supplies the credit number, which
                                // is 0 when the sale has no ventacre row.
                                String insert = "insert into det_recibo (dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito)values(" + pago.getCodigo() + ", 0, " + ut.cambNumero(montoente) + ", '" + ut.fechaActual() + "', " + credito + ")";
                                ut.executeSQL(insert);
                                // imprimir reads pago, so it must run after cargaPago and
                                // altaEntrega for this same sale, as here.
                                imprimir(numventa, montoente);
                                FormImpDocumentoCreditoFicticio dialog = new FormImpDocumentoCreditoFicticio(null, true, numventa, 1);
                                FormImpDocumentoCreditoFicticio.txtTotal.setText(ut.cambDecimal(vc.getTotal()));
                                FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("0");
                                FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(ut.cambDecimal(vc.getTotal()));
                                if (vc.getMoneda() == 1) {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("GUARANIES");
                                } else {
                                    FormImpDocumentoCreditoFicticio.jLabel23.setText("DOLARES");
                                }
                                FormImpDocumentoCreditoFicticio.mostrar(pres);
                                dialog.setVisible(true);
                                String upd = "UPDATE ventacab SET ven_confirmado=1 where ven_nro=" + numventa;
                                ut.executeSQL(upd);
                                String actcuota = "update vencuota set vcta_entrega = vcta_totcuota , vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa =" + numventa;//nro de venta
                                ut.executeSQL(actcuota);
                                busVentas();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A double click charges a contract row: column 0 gives the cob_id, column 3 the formatted
     * cob_monto and column 2 the detail. This class's own pagaCliente reads column 2 from
     * tablaContrato's current selection and uses numcredito as the cob_id. The selection must
     * therefore stay on this row while FormCobrocliente is open.
     */
    private void tablaContratoMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount()==2){
            String valor=String.valueOf(tablaContrato.getValueAt(tablaContrato.getSelectedRow(), 0));
            int numventa=Integer.parseInt(valor);
            valor=String.valueOf(tablaContrato.getValueAt(tablaContrato.getSelectedRow(), 3));
            double efectivo = ut.cambNumero(valor);
            String detalle=String.valueOf(tablaContrato.getValueAt(tablaContrato.getSelectedRow(), 2));
            FormCobrocliente cajabro = new FormCobrocliente(this, true);
            cajabro.setMoneda(1); 
            FormCobrocliente.setDescri(detalle);
            // The cob_id travels in the numcredito slot and the amount in total, with setMoneda(1)
            // set just before, ahead of the modal setVisible that blocks until the dialog closes.
            cajabro.pagaCliente(6, numventa, usuario, 0, 0, efectivo, 0.0, 0, "1", 0.0, ut.fechaActual());
          
            cajabro.setVisible(true);       
        }
    }

    private void txtBuscaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtBuscaKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void btnBuscar1ActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void txtBuscaKeyReleased(java.awt.event.KeyEvent evt) {
        retraso.ejecutarConRetraso(() -> buscar(), 500L);
    }

    /**
     * Standalone launcher. The dialog gets a new JFrame as parent and ends the JVM when it is
     * closed. Login is never called, so usuario and usuariogeneral stay 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCaja1 dialog = new FormCaja1(new javax.swing.JFrame(), true);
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
     * Model for tablaContrato. buscar puts cob_id in its first column, which
     * tablaContratoMouseClicked parses as an integer.
     */
    private TableModel modelo2 = new TableModel();

    /**
     * Installs modelo2 with its five headers before buscar fills it. The RenderGenerico renderer
     * set here is attached to tabla, not to tablaContrato.
     */
    private void tabPopular2() {
        tablaContrato.setModel(modelo2);
        String[] col={"NRO.VENTA","CLIENTE","DETALLE","TOTAL","VENDEDOR"};
        modelo2.setDataVector(null, col);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tablaContrato.getColumnModel().getColumn(0).setPreferredWidth(20);
    }

    /**
     * Reloads the contract tab with cobrocontrato rows that are not deleted and still have
     * cob_estadocobro 0 (pagaCliente sets 1), whose presupuesto_venta is not deleted and has
     * prv_estado 1. Clients and vendedores are joined by cedula and employee number. DB.desconecta
     * runs in finally, whether the query succeeds or fails.
     */
    private void buscar() {
        // Rows are removed from the last to the first, so each removal leaves the indexes of the
        // rows still to be removed unchanged.
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        try {
            DB.conecta();
            String busca = "SELECT co.cob_id as id, trim(c.cli_nombre) || ' ' || trim(c.cli_apelli) AS nombre, co.cob_monto as monto, co.cob_detalle as detalle,\n"
                + "prv_vendedor || ' - ' || trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor\n"
                + "FROM cobrocontrato co\n"
                + "INNER JOIN presupuesto_venta p ON co.cob_presupuestoventaid = p.prv_id\n"
                + "INNER JOIN clientes c ON p.prv_cedula = c.cli_cedula\n"
                + "left join empleado on emp_nro = prv_vendedor\n"
                + "WHERE co.cob_borrado = 0 and co.cob_estadocobro = 0 and  p.prv_borrado = 0 and   p.prv_estado = 1 ";
            if (!txtBusca.getText().trim().isEmpty()) {
                // The text is wrapped in % on both sides and matched with ilike, so it matches
                // anywhere in "nombre apellido" regardless of case; "AN" finds any full name
                // containing those two letters. Single quotes are doubled so a name with an
                // apostrophe still forms valid SQL.
                busca += " and trim(c.cli_nombre) || ' ' || trim(c.cli_apelli) ilike '%" + txtBusca.getText().trim().toUpperCase().replace("'", "''") + "%'";
            }
            System.out.println("bucar contrato " + busca);
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                CobroContratoVO cobrocontrato = new CobroContratoVO();
                cobrocontrato.setCob_id(DB.resultset.getInt("id"));
                String nombre = DB.resultset.getString("nombre");
                cobrocontrato.setCob_detalle(DB.resultset.getString("detalle"));
                cobrocontrato.setCob_monto(DB.resultset.getDouble("monto"));
                String vendedor =DB.resultset.getString("vendedor");
                // Column order must match the headers set in tabPopular2; the amount is stored as
                // formatted text, and tablaContratoMouseClicked reads it back with ut.cambNumero.
                String[] datRow = {cobrocontrato.getCob_id() + "", nombre, cobrocontrato.getCob_detalle(), ut.cambDecimal(cobrocontrato.getCob_monto()),vendedor};
                modelo2.addRow(datRow);
            }
    }   catch (Exception e) {
        e.printStackTrace();
    } finally {
        DB.desconecta();
    }
}
    
    
    /**
     * Thirteen headers for tabla. busVentas fills dat[0] to dat[12] in this order, and the
     * handlers read cells by these positions: 0 sale number, 3 efectivo, 7 presupuesto, 8 empresa,
     * 11 entrega. The untitled last column shows "VENTA TERCERO" when ven_tercero is 1.
     */
    private String col[] = {"NRO. VENTA", "CLIENTE", "TOTAL", "EFECTIVO A COBRAR", "FECHA", "VENDEDOR", "TIP. VENTA", "NRO APROBACION", "EMPRESA", "FACTURA", "ORIGEN VEHICULO", "ENTREGA", ""};
    private TableModel modelo = new TableModel();
    private List<VentacabVO> listven;
    private utLib ut = new utLib();
    private UsuarioVO usua = new UsuarioVO();
    /**
     * Loaded once, when the field initializers run at construction. Its pc_deposito restricts
     * busVentas to a single ven_deposito and is copied into each pago, so a configuration change
     * needs a new dialog to take effect.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private boolean actualiza = false;

    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
        
    }
    
    /**
     * Reloads tabla with every non-deleted sale whose ven_confirmado is 4 in the configured
     * deposito, ordered by ven_nro and optionally filtered by cedula. The outer joins to ventadet
     * and productos produce one result row per detail line, so a sale with three items shows up
     * three times. Any error is shown in a message box.
     */
    private void busVentas() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        
        try {
            Connection con = Conexion.conectar();
            String sql = "select trim(cli_cedula)cli_cedula,ven_deposito,ven_nro, trim(cli_nombre)cli_nombre,trim(cli_apelli)cli_apelli, ven_total,ven_efectivo,trim(ven_fecha)ven_fecha,trim(ven_hora)ven_hora, trim(empleado.emp_nombre)emp_nombre,trim(emp_apelli)emp_apelli,ven_tipo, ven_nropresupuesto,emp_cod,trim(ven_numerofactura)ven_numerofactura, trim(orv_descripcion)orv_descripcion,venc_inientrega, empresa.emp_cod AS codigoe , trim(empresa.emp_empresa) as empr , case when ven_tercero = 1 then 'VENTA TERCERO' else '' end as terceros " +
                         " from ventacab " +
                         " full outer join ventadet on det_nro = ven_nro " +
                         " full outer join productos on pro_codori = det_codprod " +
                         " full outer join origen_vehiculo on orv_codigo = pro_origenventa "+
                         "full outer join ventacre on venc_numventa = ven_nro " +
                         " left join clientes on cli_cedula = ven_cliente " +
                         " left join empleado on emp_nro = ven_vendedor " +
                         " left join empresa on emp_cod = ven_empresa " +
                         " where ven_confirmado=4 and ven_borrado = 0 ";
            boolean filtraCedula = txtNumventa.getText().trim().length()>0;
            // The placeholder is appended only when the trimmed field has text, and the same flag
            // decides whether parameter 1 is bound, so the two must stay in step.
            if (filtraCedula) {
                sql=sql.concat(" and cli_cedula = ?");
            }
            sql=sql.concat(" and ven_deposito=" + conf.getPc_deposito());
            sql=sql+" order by ven_nro";
            System.out.println(sql);
            // A scrollable result set is needed because the code reads the first row to test for
            // data and then steps back with previous before the loop.
            PreparedStatement ps = con.prepareStatement(sql, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
            if (filtraCedula) {
                ps.setString(1, txtNumventa.getText());
            }
            ResultSet rs = ps.executeQuery();
            // If the query returned at least one row, or confirmaVenta set actualiza, the model is
            // cleared again and actualiza is reset to false.
            if (rs.next() || actualiza) {
                for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                actualiza = false;
            }
            // Moves the cursor back before the first row, so the while loop starts from the first
            // result row, which the test above already consumed.
            rs.previous();
            while (rs.next()) {
                String[] dat = new String[13];
                dat[0] = rs.getString("ven_nro");
                dat[1] = ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli"));
                dat[2] = ut.cambDecimal(rs.getDouble("ven_total"));
                dat[3] = ut.cambDecimal(rs.getDouble("ven_efectivo"));
                dat[4] = ut.trim(rs.getString("ven_fecha")) + " " + ut.trim(rs.getString("ven_hora"));
                dat[5] = ut.trim(rs.getString("emp_nombre")) + " " + ut.trim(rs.getString("emp_apelli"));
                if (rs.getInt("ven_tipo") == 3) {
                    dat[6] = "CREDITO CON ENTREGA";
                } else if (rs.getInt("ven_tipo") == 2) {
                    dat[6] = "CREDITO";
                } else {
                    dat[6] = "CONTADO";
                }
                // Column 7 is the presupuesto number. It is the key passed later to formadepago,
                // saberEntregaVenta, the static mostrar calls and FormMostrarEntrega.
                dat[7] = rs.getInt("ven_nropresupuesto") + "";
                // With a positive emp_cod, the column shows the empresa code and name joined by "
                // - ", for example "3 - " plus the trimmed name. Otherwise it is empty, which
                // sends the row to empresa selection on double click.
                if (rs.getInt("emp_cod") > 0) {
                    dat[8] = rs.getInt("codigoe") + " - " + ut.trim(rs.getString("empr"));
                } else {
                    dat[8] = "";
                }
                dat[9] = rs.getString("ven_numerofactura");
                dat[10] = rs.getString("orv_descripcion");
                // venc_inientrega comes from ventacre. A sale with no credit row gets SQL NULL,
                // which getDouble returns as 0.
                dat[11] = ut.cambDecimal(rs.getDouble("venc_inientrega"));
                // The terceros column is "VENTA TERCERO" or an empty string, as built by the CASE
                // in the query.
                dat[12] = rs.getString("terceros");
                modelo.addRow(dat);
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
        }
    }

    /**
     * Both fields hold the id passed to Login and stay 0 until it is called. usuario goes to the
     * collection dialogs, to the document dialog and to cargaPago; usuariogeneral goes to
     * insertOtroingreso from pagaCliente.
     */
    private int usuario = 0;
    int usuariogeneral=0;
    
    /**
     * Only stores the values it is given; nothing is reloaded, so Login should run before the
     * operator starts collecting.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usuaA) {
        this.usuario = usuari;
        this.usuariogeneral=usuari;
        this.usua = usuaA;
    }
    
    private void cobVenta(int venta, String cod) {
        VentacabVO vc = DAOVenta.BuscaVenta(venta);
        if (vc != null && vc.getCodigo() > 0 && vc.getVen_confirmado() == 4) {
            if (vc.getTipoventa() == 1) {
                FormCajaCobro1 caja = new FormCajaCobro1(this, true);
                caja.lPago(vc.getTotal(), usuario, venta, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                FormCajaCobro1.mostrarEntregas(cod);
                caja.setVisible(true);
            }
            if (vc.getTipoventa() == 3) {
                VentacoutVO cent = DAOVentacuota.Busca2("select * from vencuota where vcta_numventa = " + venta + " and vcta_numcuota = 0");
                FormCajaCobro caja = new FormCajaCobro(this, true);
                caja.lPago(cent.getTotalpagar(), usuario, venta, vc.getCliente().getCedula(), vc.getTipoventa(), ut.fechaActual());
                caja.setVisible(true);
            }
        }
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
    }

    /**
     * Ignores all of its arguments. It clears the cedula filter, returns focus to it and reloads
     * tabla, so after a collection the list again shows every pending sale of the deposito.
     */
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal, int pago) {
        txtNumventa.setText("");
        txtNumventa.requestFocus();
        actualiza = true;
        busVentas();
    }
    
    /**
     * Shared shortcut handler called from the key handlers. F11 and Escape click btnSalir, which
     * still asks for confirmation; F1 clicks btnVerEntrega and F8 clicks btnImpLegal. doClick runs
     * the button's action listeners on the calling thread, so a modal dialog opened by an action
     * blocks the key handler until it closes.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnVerEntrega.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnImpLegal.doClick();
        }

    }

    /**
     * The collection dialogs (View.FormCajaCobro and its FormCajaCobro1/2) report through this
     * overload; it is handled as the seven-argument confirmaVenta above.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        confirmaVenta(tipventa, usuario, vendedor, vuelto, efectivo, legal, 0);
    }

    /**
     * Copies the eight purchase and sale rates of the current DAOCotizacion record into the
     * display labels. It runs once per construction, so rates changed later only appear in a newly
     * built dialog.
     */
    private void ajustarPanelCotizacion() {
        CotizacionVO cot = DAOCotizacion.consultar();
        txtCompraDolar.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtVentaDolar.setText(ut.cambDecimal(cot.getDolarventa()));
        txtCompraReal.setText(ut.cambDecimal(cot.getRealcompra()));
        txtVentaReal.setText(ut.cambDecimal(cot.getRealventa()));
        txtCompraPeso.setText(ut.cambDecimal(cot.getPesocompra()));
        txtVentaPeso.setText(ut.cambDecimal(cot.getPesoventa()));
        txtCompraEuro.setText(ut.cambDecimal(cot.getEurocompra()));
        txtVentaEuro.setText(ut.cambDecimal(cot.getEuroventa()));
    }

    /**
     * Joins every entrega_aprobar row of the presupuesto into one text: detail, " POR LA SUMA DE
     * ", the amount and the moneda text. Any error is dropped silently, and the text built so far,
     * possibly empty, is returned. DB.desconecta runs in finally either way.
     */
    private String saberEntregaVenta(int presupuesto) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT detalle, monto, moneda FROM entrega_aprobar where id_aprobarventa =" + presupuesto;
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()) {
                String entreg = DB.resultset.getString("detalle") + " POR LA SUMA DE " + ut.cambDecimal(DB.resultset.getDouble("monto")) + " " + DB.resultset.getString("moneda");
                // Each new row is placed in front of the text built so far, so rows A then B give
                // "B -- A -- ", with a trailing separator.
                volver = entreg + " -- " + volver;
            }
        } catch (Exception e) {
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
    /**
     * The stored values are written only when a record exists (ctc_id above 0); otherwise the
     * eight fields keep their current text.
     */
    private void cargarCotizacionContado(){
        Cotizacion_contadoVO cotizacion_contado= DAOCotizacion_contado.buscaCotizacion_contado();
        if(cotizacion_contado.getCtc_id()>0){
            txtCtc_dolarcompra1.setText(ut.cambDecimal(cotizacion_contado.getCtc_dolarcompra()));
            txtCtc_dolarventa1.setText(ut.cambDecimal(cotizacion_contado.getCtc_dolarventa()));
            txtCtc_realcompra1.setText(ut.cambDecimal(cotizacion_contado.getCtc_realcompra()));
            txtCtc_realventa1.setText(ut.cambDecimal(cotizacion_contado.getCtc_realventa()));
            txtCtc_pesocompra1.setText(ut.cambDecimal(cotizacion_contado.getCtc_pesocompra()));
            txtCtc_pesoventa1.setText(ut.cambDecimal(cotizacion_contado.getCtc_pesoventa()));
            txtCtc_eurocompra1.setText(ut.cambDecimal(cotizacion_contado.getCtc_eurocompra()));
            txtCtc_euroventa1.setText(ut.cambDecimal(cotizacion_contado.getCtc_euroventa()));
        }
    }
    
    /**
     * Marks the selected contract as charged and records the income in one transaction: the
     * cobrocontrato UPDATE and the otros_ingresos INSERT are committed together or rolled back
     * together. numcredito is the cob_id and total the amount; the detail is read from column 2 of
     * tablaContrato's current selection. After the commit, the operator may print a ticket, and
     * buscar drops the charged row.
     */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, 
    int cuota, String cliente, double interes, String fecha) {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            // Autocommit is turned off so that the UPDATE and the INSERT on this same connection
            // become a single unit closed by commit or rollback.
            conn.setAutoCommit(false);
            String detalle=String.valueOf(tablaContrato.getValueAt(tablaContrato.getSelectedRow(), 2));
            String sql = "UPDATE public.cobrocontrato SET cob_fechacobrado='', cob_estadocobro=1, cob_otrosingresosid=? WHERE cob_id=?";
            // cob_estadocobro becomes 1, which is what keeps buscar from listing this row again;
            // cob_otrosingresosid is bound to 0.
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                ps.setInt(1, 0);
                ps.setInt(2, numcredito);
                ps.executeUpdate();
            }
            insertOtroingreso(
                conn,
                detalle,
                String.valueOf(total),
                usuariogeneral,
                operacion
            );
            // The ticket prompt and buscar come after the commit, so an error there cannot undo
            // the charge. The rollback in the catch then has nothing left to undo.
            conn.commit();
            String[] datos = new String[4];
            datos[1] = ut.fechaActual();
            // A double is turned into text in its Java form, so a total of 150000 becomes
            // "150000.0 1". Slot 0 of datos is never assigned.
            datos[2] = total + " " + 1;
            datos[3] = detalle;
            DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir ticket?");
            d.setVisible(true);
            if (d.getReturnStatus()==DialogoAviso.RET_OK){
                ImprimirTicket r =new ImprimirTicket();
                r.ticketOtrosIngresos(datos);
            }
                buscar();
        } catch (Exception e) {
            // A rollback failure is only printed. The original exception is then printed as well,
            // and nothing is thrown to the caller.
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException rollbackEx) {
                    rollbackEx.printStackTrace();
                }
            }
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.setAutoCommit(true);
                    conn.close();
                } catch (SQLException closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Inserts one otros_ingresos row on the caller's connection and does not commit, so the row
     * belongs to the caller's transaction. A SQLException propagates to pagaCliente, which rolls
     * back.
     */
    public void insertOtroingreso(Connection conn, String detalle, String monto, int usuario, int codigooperacion) throws SQLException {
        // oi_factura is bound to 0, and oi_tipo, oi_moneda and oi_caja are fixed at 5, 1 and 1.
        // The text amount goes through ut.cambNumero before it is bound as a double.
        String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, 0);
            ps.setString(2, detalle);
            ps.setDouble(3, ut.cambNumero(monto));
            ps.setInt(4, 5);
            ps.setInt(5, 1);
            ps.setInt(6, usuario);
            ps.setInt(7, codigooperacion);
            ps.setInt(8, 1);
            ps.executeUpdate();
        }
    }
    
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    /**
     * Public and static, so every new FormCaja1 overwrites these references, and code reaching
     * them through the class gets the buttons of the most recently built dialog.
     */
    public static JButton btnBuscar;
    public static JButton btnBuscar1;
    private javax.swing.JButton btnImpLegal;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerEntrega;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaContrato;
    private javax.swing.JTextField txtBusca;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraEuro;
    private javax.swing.JLabel txtCompraPeso;
    private javax.swing.JLabel txtCompraReal;
    private javax.swing.JTextField txtCtc_dolarcompra1;
    private javax.swing.JTextField txtCtc_dolarventa1;
    private javax.swing.JTextField txtCtc_eurocompra1;
    private javax.swing.JTextField txtCtc_euroventa1;
    private javax.swing.JTextField txtCtc_pesocompra1;
    private javax.swing.JTextField txtCtc_pesoventa1;
    private javax.swing.JTextField txtCtc_realcompra1;
    private javax.swing.JTextField txtCtc_realventa1;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaEuro;
    private javax.swing.JLabel txtVentaPeso;
    private javax.swing.JLabel txtVentaReal;
    // End of variables declaration    
    
    TimerTask timerTask = new TimerTask() {
        // Each run only queues busVentas on the event queue and returns. A single TimerTask can be
        // scheduled only once, and a cancelled Timer rejects new tasks with IllegalStateException,
        // so formWindowOpened can schedule this task once per instance.
        @Override
        public void run() {
            java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {
                    busVentas();
                }
            });
        }
    };
    /**
     * Created by the field initializers, so its thread starts at construction, before
     * formWindowOpened schedules anything. Only the two close handlers and a confirmed btnSalir
     * cancel it.
     */
    private Timer timer = new Timer();
}
