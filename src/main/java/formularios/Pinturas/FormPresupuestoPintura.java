/*
 * Runs a modal Swing dialog for building a paint quotation. The user picks a client by cedula, can
 * attach a vehicle by chassis, and adds products looked up by code into a nine-column table.
 * Product lookup loads the static prices precio1, precio2, precio3 and preciocompra, which the
 * price combo, the add button and the row totals then read, and actualizarTotal recomputes the
 * item and money totals after every table change. Saving confirms, then validates, then inserts
 * the rows as JSON through guardarPresupuesto; only after a committed insert does it hand the rows
 * to DAOVentapintura_det.imprimirnota and reset the form with iniciar. Many widgets and prices are
 * static, so the static entry points buscarPro, buscaCliente and pasarChasis write into the most
 * recently constructed dialog.
 */
package formularios.Pinturas;

import CalvoFen.FIngresoMontoVenta;

import Controler.DAOCliente_pintura;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOProductos_pintura;
import Controler.DAOProductos_repuesto;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;

import Model.Cliente_pinturaVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculos;

import formularios.Repuestos.FormStockListaVentaRepuesto;

import java.awt.Color;
import java.awt.Cursor;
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
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import utilidades.CalculoRuc;

/**
 * Implements InterfaceSeguridad so that Login can pass in the user id later stored as
 * pres_usuario. Implements Runnable so that start() can run the currency ticker in run() on its
 * own thread, which stop() ends when the window is closed.
 */
@SuppressWarnings("serial")
public class FormPresupuestoPintura extends JDialog implements InterfaceSeguridad, Runnable {
    

    /**
     * cod_pro keeps the prp_cod of the last product found by buscarPro and is copied into hidden
     * column 7 of each new row. venta_imp is the sale number that impresionNota uses to load the
     * header and detail rows. Both are static, so every instance of the dialog shares them.
     */
    static int cod_pro = 0, venta_imp = 0;
    /**
     * Both values are passed unchanged to imprimirnota when saving and when reprinting. imprimir
     * also prints cliente_imp on the NOMBRE line. Both start as empty strings.
     */
    static String cliente_imp = "", tipo_imp = "";

    /**
     * Writes the code and the name straight into the static fields without a database lookup. The
     * cedula handlers query again only when the field next loses focus or receives Enter, so a
     * name set here stays until then.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCedula.setText(codigo);
        txtCliNombre.setText(nombre);
    }

    /**
     * Order matters here. initComponents must create every widget before tablePopular installs the
     * nine-column model and carDeposito fills the static cmbDeposito. Field values are not reset
     * here; iniciar does that when the window first opens, through formWindowOpened.
     */
    public FormPresupuestoPintura(Frame parent, boolean modal) {

        super(parent, modal);
        initComponents();
        tablePopular();
        carDeposito();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Every component reference is assigned here, the static ones included. Constructing a
        // second dialog therefore points static fields such as txtCedula, cmbPrecio and
        // txtCodigoBarra at the new instance's widgets, and from then on the static methods act on
        // that instance.
        lbNumventa = new JLabel();
        jLabel2 = new JLabel();
        btnAnular = new JButton();
        jPanel2 = new JPanel();
        jLabel33 = new JLabel();
        txtKmactualdiferencial = new JTextField();
        txtKmactualcaja = new JTextField();
        jLabel36 = new JLabel();
        jLabel35 = new JLabel();
        txtKmactualmotor = new JTextField();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        jLabel40 = new JLabel();
        txtKmproximodiferencial = new JTextField();
        txtKmproximocaja = new JTextField();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        txtKmproximomotor = new JTextField();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        txtComision = new JTextField();
        txtObservacion = new JTextField();
        jLabel43 = new JLabel();
        cmbDeposito = new JComboBox<>();
        txtCedula = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
         
         // The try opened here wraps not only the date mask but every statement down to the
         // txtCliNombre key listener. Its catch block is empty, so the code after it relies on all
         // of these components, including txtFecha, having been created inside it.
         try {
            // The mask accepts digits only in a two-two-four pattern separated by slashes.
            // txtFechaFocusLost reads the year from character 6 onward of this text.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
         
        jLabel30 = new JLabel();
        txtCodigoBarra = new JTextField();
        txtDetallePro = new JTextField();
        txtCantidad = new JTextField();
        txtMontoUnitario = new JTextField();
        cmbPrecio = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        btnEliminar = new JButton();
        btnAgregar = new JButton();
        cmbMoneda = new JComboBox<>();
        jLabel34 = new JLabel();
        mensaje = new JLabel();
        jButton1 = new JButton();
        jSeparator1 = new JSeparator();
        txtChasis = new JTextField();
        jLabel6 = new JLabel();
        txtVehiculo = new JTextField();
        jButtonBuscar = new JButton();
        jcmedida = new JComboBox<>();
        jPanel1 = new JPanel();
        jLabel9 = new JLabel();
        txtItems = new JLabel();
        jLabel22 = new JLabel();
        lbTotalguarani = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
       
        lbNumventa.setBackground(new Color(204, 204, 204));
        lbNumventa.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
        lbNumventa.setForeground(new Color(0, 0, 102));
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);

        jLabel2.setBackground(new Color(51, 204, 0));
        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("TICKET N°");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);

        btnAnular.setText("F7 ANULAR");

        // Titled panel holding the current readings for motor, caja and diferencial. Leaving each
        // of these fields derives the matching next-change value in jPanel3.
        jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "KM ACTUAL", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N

        jLabel33.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel33.setText("DIFERENCIAL");

        txtKmactualdiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        // The kilometre fields start at "0", and iniciar resets them to "0" as well. Their
        // focus-lost handlers rewrite an empty field as "0,00" and reformat any other text with
        // ut.cambDecimal2.
        txtKmactualdiferencial.setText("0");
        txtKmactualdiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualdiferencialFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtKmactualdiferencialFocusLost(evt);
            }
        });
        txtKmactualdiferencial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualdiferencialActionPerformed(evt);
            }
        });
        txtKmactualdiferencial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualdiferencialKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtKmactualdiferencialKeyTyped(evt);
            }
        });

        txtKmactualcaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualcaja.setText("0");
        txtKmactualcaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualcajaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtKmactualcajaFocusLost(evt);
            }
        });
        txtKmactualcaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualcajaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtKmactualcajaKeyTyped(evt);
            }
        });

        jLabel36.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel36.setText("CAJA");

        jLabel35.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel35.setText("MOTOR");

        txtKmactualmotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmactualmotor.setText("0");
        txtKmactualmotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmactualmotorFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtKmactualmotorFocusLost(evt);
            }
        });
        txtKmactualmotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmactualmotorActionPerformed(evt);
            }
        });
        txtKmactualmotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmactualmotorKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtKmactualmotorKeyTyped(evt);
            }
        });

        jLabel1.setText("Km");

        jLabel3.setText("Km");

        jLabel4.setText("Km");

        // Lays out the three current-kilometre rows with labels on the left, fields at a fixed 110
        // px, and a "Km" suffix label after each field.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel35, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel36, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel33, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel4))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                            .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel3)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualmotor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualcaja, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                .addGap(6, 6, 6)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmactualdiferencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)))
                .addGap(10, 10, 10))
        );

        // Titled panel for the next change. Its three fields are filled from the current readings
        // plus a fixed distance when the current fields lose focus, and the user can also edit
        // them directly.
        jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 12), new Color(255, 0, 0))); // NOI18N

        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel40.setText("DIFERENCIAL");

        txtKmproximodiferencial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximodiferencial.setText("0");
        txtKmproximodiferencial.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximodiferencialFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtKmproximodiferencialFocusLost(evt);
            }
        });
        txtKmproximodiferencial.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtKmproximodiferencialKeyTyped(evt);
            }
        });

        txtKmproximocaja.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximocaja.setText("0");
        txtKmproximocaja.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximocajaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtKmproximocajaFocusLost(evt);
            }
        });
        txtKmproximocaja.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximocajaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtKmproximocajaKeyTyped(evt);
            }
        });

        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel41.setText("CAJA");

        jLabel42.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel42.setText("MOTOR");

        txtKmproximomotor.setHorizontalAlignment(SwingConstants.RIGHT);
        txtKmproximomotor.setText("0");
        txtKmproximomotor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtKmproximomotorFocusGained(evt);
            }
        });
        txtKmproximomotor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtKmproximomotorActionPerformed(evt);
            }
        });
        txtKmproximomotor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtKmproximomotorKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtKmproximomotorKeyTyped(evt);
            }
        });

        jLabel5.setText("Km");

        jLabel7.setText("Km");

        jLabel8.setText("Km");

        // Lays out the next-change rows in the order motor, caja, diferencial. Each label is fixed
        // at 90 px and each field at 110 px.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel8)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtKmproximomotor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel41, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximocaja, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel7)))
                        .addGap(6, 6, 6)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtKmproximodiferencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel5)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Starts as "0.00" with a dot, while iniciar and txtComisionFocusLost later write the
        // comma form "0,00". Every key release also passes the text through ut.mascaraDecimal.
        txtComision.setText("0.00");
        txtComision.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtComisionFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtComisionFocusLost(evt);
            }
        });
        txtComision.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtComisionKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtComisionKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtComisionKeyTyped(evt);
            }
        });

        jLabel43.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");

        // The deposit combo listens for item, action and key events, but only the key handler does
        // anything. Its contents come from carDeposito, and imprimir reads its selected item.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });

        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });

        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        // DISPOSE_ON_CLOSE makes closing the dialog fire windowClosed, which calls stop() to end
        // the ticker thread. windowOpened calls iniciar, so the form is reset the first time it is
        // shown.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PRESUPUESTO");
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }

            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        txtCedula.setFont(new Font("Arial", Font.PLAIN, 14)); // NOI18N
        txtCedula.setHorizontalAlignment(SwingConstants.CENTER);
        // "0" means no client. Both cedula handlers treat an empty field or "0" as missing, and
        // validaciones refuses to save with either value.
        txtCedula.setText("0");
        txtCedula.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCedulaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCedulaFocusLost(evt);
            }
        });
        txtCedula.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCedulaKeyTyped(evt);
            }
        });

        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        btnVercli.setText("F2: VER");
        btnVercli.setPreferredSize(new Dimension(69, 29));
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

        // The name field is read-only. It is filled only by the cedula lookup or by buscaCliente,
        // and validaciones requires it to be non-empty before saving.
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", Font.PLAIN, 14)); // NOI18N
        txtCliNombre.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
         } catch (Exception e) {
        }

        // The date field is read-only, so its value normally comes from iniciar, which sets it to
        // ut.fechaActual(). The focus-lost handler still checks it with the dd/MM/yyyy rule.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        
        txtFecha.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel30.setText("CEDULA DEL CLIENTE                                  NOMBRE Y APELLIDO                                                                                                                            FECHA");

        // On key press, Enter looks up the code or applies a +, - or * command, and F3 opens a
        // stock list. On key release the text is turned to upper case.
        txtCodigoBarra.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
        });

        txtDetallePro.setForeground(new Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new Color(0, 0, 0));
        // The detail field stays disabled and read-only by default. buscarPro enables it only for
        // products whose prp_inventario is non-zero, and iniciarProducto locks it again.
        txtDetallePro.setEnabled(false);
        txtDetallePro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtDetalleProActionPerformed(evt);
            }
        });

        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        // Quantities and amounts are shown in comma-decimal form and read back through
        // ut.cambNumero. btnAgregar rejects a quantity that parses to zero or less.
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });

        txtMontoUnitario.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });

        cmbPrecio.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // The three entries map to precio1, precio2 and precio3 in cmbPrecioItemStateChanged.
        // Index 2 is selected before the item listener is attached on the next line, so
        // construction fires no price update.
        cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[]{"PRECIO 1 HVN", "PRECIO 2", "PRECIO 3"}));
        cmbPrecio.setSelectedIndex(2);
        cmbPrecio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });

        tabla.setFont(new Font("Roboto", Font.PLAIN, 12)); // NOI18N
        // Placeholder model with four columns. tablePopular replaces it with the shared TableModel
        // and nine columns before the dialog is shown.
        tabla.setModel(new DefaultTableModel(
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
        // A double click on a row opens FIngresoMontoVenta, and a positive amount entered there
        // becomes the row's new unit price.
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        btnEliminar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        btnEliminar.setBorder(null);
        btnEliminar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        btnEliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });

        btnAgregar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_agregarfectivo.png"))); // NOI18N
        btnAgregar.setBorder(null);
        btnAgregar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        btnAgregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // The only entry is "1 - GUARANIES". btnAgregar and cambiarPrecio split the selected text
        // on " - " and use element 1, so this entry yields GUARANIES for column 4.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANIES"}));
        cmbMoneda.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                cmbMonedaKeyReleased(evt);
            }
        });
        

        jLabel34.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                        DETALLE DEL PRODUCTO                                                  CANTIDAD                                                 PRECIO                  MONTO        ");

        mensaje.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        mensaje.setForeground(new Color(255, 0, 51));
        mensaje.setHorizontalAlignment(SwingConstants.CENTER);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        txtChasis.setHorizontalAlignment(SwingConstants.LEFT);
        // Starts as "0", but iniciar clears it to an empty string. Enter triggers buscar, and
        // whatever text is here is copied into column 8 of each new row.
        txtChasis.setText("0");
        txtChasis.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtChasisFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtChasisFocusLost(evt);
            }
        });
        txtChasis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });

        jLabel6.setText("CHASIS                                                       DETALLE");

        txtVehiculo.setEditable(false);
        txtVehiculo.setHorizontalAlignment(SwingConstants.LEFT);
        txtVehiculo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        jButtonBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jButtonBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonBuscarKeyPressed(evt);
            }
        });

        // Index 0 sells by unit. Index 1 sells a 250 ML fraction, for which
        // jcmedidaActionPerformed sets the quantity to 0,250 and asks for the fraction's price.
        jcmedida.setModel(new DefaultComboBoxModel<>(new String[]{"UNIDAD", "250 ML"}));
        jcmedida.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcmedidaActionPerformed(evt);
            }
        });
        jcmedida.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jcmedidaKeyPressed(evt);
            }
        });

        jLabel9.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");

        txtItems.setBackground(new Color(153, 204, 255));
        txtItems.setFont(new Font("Roboto", Font.PLAIN, 14)); // NOI18N
        txtItems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);

        jLabel22.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("TOTAL ");

        // Shows the sum of column 5 as written by actualizarTotal. btnGuardarActionPerformed
        // parses this label back into vep_total.
        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Roboto", Font.BOLD, 18)); // NOI18N
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);

        btnGuardar.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });

        btnCancelar.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalir.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        // Bottom panel with the item count and total on one row, and the save, cancel and exit
        // buttons below them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(250, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addGap(2, 2, 2)
                        .addComponent(txtItems, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(lbTotalguarani, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addGap(233, 233, 233)))
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtItems, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalguarani, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 41, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnGuardar)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btnCancelar)
                        .addComponent(btnSalir)))
                .addContainerGap())
        );

        // Main layout from top to bottom: ticker message, client row, vehicle row, product entry
        // row, table with the delete button beside it, then the totals panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mensaje, GroupLayout.PREFERRED_SIZE, 1060, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 1000, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(txtCedula, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3)
                        .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE)
                        .addGap(16, 16, 16)
                        .addComponent(txtFecha, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 710, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtVehiculo, GroupLayout.PREFERRED_SIZE, 490, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 1001, GroupLayout.PREFERRED_SIZE))))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel34, GroupLayout.PREFERRED_SIZE, 961, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(txtCodigoBarra, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(txtDetallePro, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jcmedida, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(txtMontoUnitario, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                            .addGap(9, 9, 9)
                            .addComponent(btnAgregar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 960, GroupLayout.PREFERRED_SIZE))
                            .addGap(10, 10, 10)
                            .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(mensaje, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(jLabel30)
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txtCedula, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCliNombre, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtFecha, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonBuscar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtVehiculo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel34)
                        .addGap(5, 5, 5)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(txtCodigoBarra, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jcmedida, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txtDetallePro, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addComponent(cmbPrecio, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtMontoUnitario, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addComponent(btnAgregar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 180, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Fixed initial size, centred on the screen because the reference component passed is
        // null.
        setSize(new Dimension(1047, 588));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Selecting everything on focus lets a new cedula replace the old one without clearing it
     * first.
     */
    private void txtCedulaFocusGained(FocusEvent evt) {                                      
        txtCedula.selectAll();

    }                                     

    /**
     * On Enter, a cedula that is neither empty nor "0" is looked up with
     * DAOCliente_pintura.buscarClienteReducido. A result with cli_id above 0 counts as found and
     * its name is shown. Otherwise the name is cleared and a message shown. An empty or "0" cedula
     * resets both fields after a message. F3 clicks btnVercli to open the client search.
     */
    private void txtCedulaKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")) {
                Cliente_pinturaVO cliente = new Cliente_pinturaVO();
                cliente.setCli_cedula(txtCedula.getText());
                cliente = DAOCliente_pintura.buscarClienteReducido(cliente);

                if (cliente.getCli_id() > 0) {
                    txtCliNombre.setText(cliente.getCli_nombre());

                    if (cliente.getCli_cedula().trim().equals("1234567")) {
                    }

                } else {
                  
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCedula.setText("0");
                txtCliNombre.setText("");

            }

        } 
        if
        (evt.getKeyCode() == KeyEvent.VK_F3)
        {
            btnVercli.doClick();
        }
        botonGen(evt);
    }                                    

    /**
     * ut.Alfanumerico filters each typed character before it reaches the cedula field.
     */
    private void txtCedulaKeyTyped(KeyEvent evt) {                                   
        ut.Alfanumerico(evt);
    }                                  

    /**
     * Opens the modal client search with origen 5. This call blocks until the search dialog
     * closes.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {                                          
        DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
        buscacli.setOrigen(5);
        buscacli.setVisible(true);
    }                                         

    private void btnVercliKeyPressed(KeyEvent evt) {                                     
        botonGen(evt);
    }                                    

    private void txtCliNombreKeyPressed(KeyEvent evt) {                                        
        botonGen(evt);
    }                                       

    /**
     * Expands a two-digit year and then checks the date strictly. Example: "05/03/24" with
     * trailing mask spaces gives the year "24", which becomes 2024, so the text is set to
     * "05/03/2024". setLenient(false) rejects values such as "31/02/2024", and any parse failure
     * replaces the field with the current date after a message.
     */
    private void txtFechaFocusLost(FocusEvent evt) {                                   
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
           int anhos= Integer.parseInt(anho);
           int an = anhos + 2000;
           txtFecha.setValue(txtFecha.getText().substring(0,6).concat(String.valueOf(an)));    
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }                                  

    private void txtFechaKeyPressed(KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        
        botonGen(evt);
    }                                   

    /**
     * Copies the static price for the chosen index into the unit-price field: index 0 uses
     * precio1, index 1 uses precio2, and any other index uses precio3. The listener runs for both
     * the deselect and the select event, and both calls write the same value.
     */
    private void cmbPrecioItemStateChanged(ItemEvent evt) {                                           
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
        } else if (cmbPrecio.getSelectedIndex() == 1) {
            txtMontoUnitario.setText(ut.cambDecimal(precio2));
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(precio3));
        }
    }                                          

    private void cmbPrecioActionPerformed(ActionEvent evt) {                                          
    }                                         

    /**
     * Enter moves focus on to the unit-price field, following the entry order of quantity,
     * measure, price list and amount.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Requires a double click and a non-empty table, and uses the selected row. A positive amount
     * from FIngresoMontoVenta becomes the price in column 3, and column 5 becomes that amount
     * times the row quantity. Column 6, the cost, is left unchanged. Any exception, such as a
     * failed cast, is printed and the row stays as it was.
     */
    private void tablaMouseClicked(MouseEvent evt) {                                   
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String detalle = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                String precio = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
                String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
                String precom = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);

                FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                dialog.setVisible(true);
                if(FIngresoMontoVenta.monto > 0.00) {
                  tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                  // Example: a quantity of "3,00" and an entered amount of 12000 give 36000 in
                  // column 5. actualizarTotal then recomputes the footer.
                  double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                  tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                  actualizarTotal();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }                                  

    /**
     * Enter in the table sends focus back to the code field so the next product can be entered.
     */
    private void tablaKeyPressed(KeyEvent evt) {                                 
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }                                

    private void cmbMonedaActionPerformed(ActionEvent evt) {                                          
    }                                         

    private void cmbMonedaFocusGained(FocusEvent evt) {                                      
    }                                     

    /**
     * Enter reprices the existing rows into the selected currency, then enables the cedula field
     * and moves focus there.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cambiarPrecio();
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();
        }
        botonGen(evt);
    }                                    

    /**
     * Disposing the dialog fires windowClosed, which stops the ticker thread through
     * formWindowClosed.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {                                         
        this.dispose();
    }                                        

    private void txtKmactualmotorActionPerformed(ActionEvent evt) {                                                 
       
    }                                                

    private void txtKmproximomotorActionPerformed(ActionEvent evt) {                                                  
       
    }                                                 

    private void txtKmactualdiferencialActionPerformed(ActionEvent evt) {                                                       
       
    }                                                      

    /**
     * All six kilometre fields filter typed characters through ut.soloDecimales.
     */
    private void txtKmactualmotorKeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtKmactualcajaKeyTyped(KeyEvent evt) {                                         
        ut.soloDecimales(evt);
    }                                        

    private void txtKmactualdiferencialKeyTyped(KeyEvent evt) {                                                
        ut.soloDecimales(evt);
    }                                               

    private void txtKmproximomotorKeyTyped(KeyEvent evt) {                                           
        ut.soloDecimales(evt);
    }                                          

    private void txtKmproximocajaKeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void txtKmproximodiferencialKeyTyped(KeyEvent evt) {                                                 
        ut.soloDecimales(evt);
    }                                                

    /**
     * Enter walks the kilometre fields in a fixed order: current motor, caja and diferencial, then
     * next motor and caja, and finally next diferencial.
     */
    private void txtKmactualmotorKeyPressed(KeyEvent evt) {                                            
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualcaja.requestFocus();
        }
        
        botonGen(evt);
    }                                           

    private void txtKmactualcajaKeyPressed(KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmactualdiferencial.requestFocus();
        }
        
        botonGen(evt);
    }                                          

    private void txtKmactualdiferencialKeyPressed(KeyEvent evt) {                                                  
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximomotor.requestFocus();
        }
        
        botonGen(evt);
    }                                                 

    private void txtKmproximomotorKeyPressed(KeyEvent evt) {                                             
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximocaja.requestFocus();
        }
        
        botonGen(evt);
    }                                            

    private void txtKmproximocajaKeyPressed(KeyEvent evt) {                                            
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtKmproximodiferencial.requestFocus();
        }
        
        botonGen(evt);
    }                                           

    /**
     * Prices for the product currently being entered, set by buscarPro. totalcompra is the sum of
     * column 6 as computed by actualizarTotal. All are static, so every instance shares them.
     */
    public static double precio1 = 0, precio2 = 0, precio3=0, preciocompra = 0, totalcompra = 0;
    /**
     * Product returned by the last buscarPro call. It is replaced on every lookup, including
     * failed ones.
     */
    public static Productos_pinturaVO producto;

    /**
     * On Enter, the code is trimmed and each apostrophe becomes "-". If the first character is +,
     * - or *, the rest is treated as a command on the selected row through actualizarValor;
     * otherwise the text is looked up as a product code. Example: "'2" becomes "-2" and lowers the
     * selected row's quantity by 2. F3 opens FormStockListaVentaRepuesto with 0.
     */
    private void txtCodigoBarraKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));

            String valor = "";
            if (!txtCodigoBarra.getText().equals("")) {
                valor = txtCodigoBarra.getText().substring(0, 1);
                if (valor.equals("+") || valor.equals("-") || valor.equals("*")) {
                    actualizarValor(valor);
                } else {
                    buscarPro(txtCodigoBarra.getText());
                }
            }


        }
        if(evt.getKeyCode() == KeyEvent.VK_F3)
        {
             FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
             dialog.setVisible(true); 
        }
    }                                         

    private void txtCantidadFocusGained(FocusEvent evt) {                                        
        txtCantidad.selectAll();
    }                                       

    /**
     * Adds the entered product only when the quantity parses to more than 0. Otherwise a message
     * is shown and focus returns to the quantity field. The unit price comes from the amount field
     * and the cost from the static preciocompra.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {                                           
        int sumaritem = 0;
        double cantidad = ut.cambNumero(txtCantidad.getText());

            if (cantidad > 0.00) {
                String codigopro = txtCodigoBarra.getText().trim();
                String detalle = txtDetallePro.getText().trim();
                double precio = ut.cambNumero(txtMontoUnitario.getText());
                String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
                int bandera = 0;

                // An existing row is merged only when its code matches and sumaritem is 1. A merge
                // adds the new quantity to column 2 and recomputes the price, the amount and the
                // cost from the current price. Example: 2 plus 3 at 10000 gives 50000 in column 5.
                // Otherwise bandera stays 0 and a new row is appended.
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    if (codigopro.equals(cod) && sumaritem == 1) {
                        bandera = 1;

                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                        tabla.setValueAt(ut.cambDecimal(montoactual * preciocompra), s, 6);
                    }
                }
                if (bandera == 0) {
                    // Row layout: code, detail, quantity, unit price, currency text, quantity
                    // times price, quantity times cost, product id, chassis. Example: a quantity
                    // of 2 at 15000 with a cost of 9000 stores 30000 in column 5 and 18000 in
                    // column 6.
                    String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(cantidad * preciocompra)
                            , cod_pro + "", txtChasis.getText()};
                    modelo.addRow(datos);
                }
                // Totals are recomputed before iniciarProducto clears the entry fields and returns
                // focus to the code field.
                actualizarTotal();
                iniciarProducto();
            } else {
                JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
                txtCantidad.requestFocus();
            }

    }                                          

    /**
     * Enter moves on to the measure combo, whose key handler decides whether to go to the price or
     * to add the row directly.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jcmedida.requestFocus();
        }
    }                                      

    private void txtCantidadKeyTyped(KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    /**
     * Enter in the amount field adds the row through the same path as clicking the add button.
     */
    private void txtMontoUnitarioKeyPressed(KeyEvent evt) {                                            
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }                                           

    private void txtMontoUnitarioKeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    /**
     * An empty field becomes "0,00". Any other text is parsed and formatted again, so what is
     * shown always matches what ut.cambNumero will read back later.
     */
    private void txtCantidadFocusLost(FocusEvent evt) {                                      
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }                                     

    private void txtMontoUnitarioFocusLost(FocusEvent evt) {                                           
        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }                                          

    /**
     * After formatting, a positive current motor reading sets the next motor change to that
     * reading plus 5000. Example: 85000 gives 90000. A reading of zero or below leaves the next
     * value untouched, and an empty field becomes "0,00".
     */
    private void txtKmactualmotorFocusLost(FocusEvent evt) {                                           
        if (txtKmactualmotor.getText().length() == 0) {
            txtKmactualmotor.setText("0,00");
        } else {
            txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
            if(ut.cambNumero(txtKmactualmotor.getText()) > 0.0) {
               double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000.0;
               txtKmproximomotor.setText(ut.cambDecimal2(km));
            }
        }
    }                                          

    /**
     * Same rule as the motor field, but with an interval of 10000 for the caja. Example: 40000
     * gives 50000.
     */
    private void txtKmactualcajaFocusLost(FocusEvent evt) {                                          
        if (txtKmactualcaja.getText().length() == 0) {
            txtKmactualcaja.setText("0,00");
        } else {
            txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
            if(ut.cambNumero(txtKmactualcaja.getText()) > 0.0) {
               double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000.0;
               txtKmproximocaja.setText(ut.cambDecimal2(km));
            }
        }
    }                                         

    /**
     * Same rule with an interval of 10000 for the diferencial. Example: 60000 gives 70000. Editing
     * a next-change field by hand is overwritten the next time this field loses focus with a
     * positive value.
     */
    private void txtKmactualdiferencialFocusLost(FocusEvent evt) {                                                 
        if (txtKmactualdiferencial.getText().length() == 0) {
            txtKmactualdiferencial.setText("0,00");
        } else {
            txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
            if(ut.cambNumero(txtKmactualdiferencial.getText()) > 0.0) {
               double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000.0;
               txtKmproximodiferencial.setText(ut.cambDecimal2(km));
            }
        }
    }                                                

    private void txtKmactualmotorFocusGained(FocusEvent evt) {                                             
        txtKmactualmotor.selectAll();
    }                                            

    private void txtKmactualcajaFocusGained(FocusEvent evt) {                                            
        txtKmactualcaja.selectAll();
    }                                           

    private void txtKmactualdiferencialFocusGained(FocusEvent evt) {                                                   
        txtKmactualdiferencial.selectAll();
    }                                                  

    private void txtKmproximomotorFocusGained(FocusEvent evt) {                                              
        txtKmproximomotor.selectAll();
    }                                             

    /**
     * The next caja and diferencial fields only select their text on losing focus. Unlike the
     * current-reading fields, they are neither reformatted nor used to derive another value.
     */
    private void txtKmproximocajaFocusLost(FocusEvent evt) {                                            
        txtKmproximocaja.selectAll();
    }                                           

    private void txtKmproximodiferencialFocusLost(FocusEvent evt) {                                                   
        txtKmproximodiferencial.selectAll();
    }                                                  

    private void txtKmproximocajaFocusGained(FocusEvent evt) {                                             
        txtKmproximocaja.selectAll();
    }                                            

    private void txtKmproximodiferencialFocusGained(FocusEvent evt) {                                                    
        txtKmproximodiferencial.selectAll();
    }                                                   

    /**
     * Runs iniciar on the first showing, which resets every field and empties the table.
     */
    private void formWindowOpened(WindowEvent evt) {                                  
        iniciar();
    }                                 

    private void txtMontoUnitarioFocusGained(FocusEvent evt) {                                             
        txtMontoUnitario.selectAll();
    }                                            

    /**
     * Applies ut.mascaraDecimal after every key release, so the amount field is reformatted while
     * it is typed.
     */
    private void txtMontoUnitarioKeyReleased(KeyEvent evt) {                                             
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }                                            

    public static VentaPinturaCabVO ventarepuesto = new VentaPinturaCabVO();

    /**
     * Asks for confirmation, then validates, then saves. If all three succeed, it builds a header
     * and rows from the table and passes them to imprimirnota, shows a success message and resets
     * the form.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {                                           
        DialogoAviso dia = new DialogoAviso(this, true, "Desea Guardar?");
        dia.setVisible(true);

        // Short-circuit order matters. A cancelled dialog skips validation, and failed validation
        // skips the database insert, so guardarPresupuesto runs only for a confirmed and valid
        // form. The usuario passed in is 0 unless Login has been called.
        if (dia.getReturnStatus() == DialogoAviso.RET_OK &&  validaciones() && guardarPresupuesto(tabla, txtCliNombre.getText(), txtCedula.getText(), usuario)) {
            
              
             DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();
                    List<String[]> listado = new ArrayList<>();
                    
                    // Header for the printed note. The code is 0, the cedula field holds "cedula -
                    // name", the currency is fixed at 1, and the total is parsed back from the
                    // footer label.
                    VentaPinturaCabVO pintura = new VentaPinturaCabVO();
                    pintura.setVep_codigo(0);
                    pintura.setVep_cedula(txtCedula.getText()+ " - " + txtCliNombre.getText());
                    pintura.setVep_fecha(txtFecha.getText());
                    pintura.setVep_moneda(1);
                    pintura.setVep_items(0.00);
                    pintura.setVep_estado(0);
                    pintura.setVep_borrado(0);
                    pintura.setVep_total(ut.cambNumero(lbTotalguarani.getText()));
                    pintura.setVep_usuario(0);
                    pintura.setVep_empresa(0);
                    pintura.setVep_tipo(0);

                    // Copies the displayed strings of columns 0, 1, 2, 3, 5 and 8 of each row. The
                    // currency, cost and product-id columns are not sent to the note.
                    for (int i = 0; i < modelo.getRowCount(); i++) {
                        String codigo = modelo.getValueAt(i, 0).toString();
                        String descripcion = modelo.getValueAt(i, 1).toString();
                        String cantidadStr = modelo.getValueAt(i, 2).toString();
                        String precioStr = modelo.getValueAt(i, 3).toString();
                        String totalStr = modelo.getValueAt(i, 5).toString();
                        String chasis = modelo.getValueAt(i, 8).toString();

                        String[] datos = {codigo, descripcion, cantidadStr, precioStr, totalStr, chasis};
                        listado.add(datos);
                    }

                    instanciaDAO.imprimirnota(listado, pintura, cliente_imp, tipo_imp, 0); 
 
                    
                    JOptionPane.showMessageDialog(null, "GUARDADO CON EXITO!!!");
                    // The form is reset only after a successful save. After a failure the table
                    // and fields stay, so the user can retry.
                    iniciar();

        }
    }                                          

    /**
     * Prints the note only when the user confirms the question.
     */
    private void impresionDocumento() {                                    
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.setVisible(true);

        if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
            impresionNota();
        }
    }                                   

    /**
     * Loads the header of sale venta_imp, then its detail rows, formats the numbers with
     * ut.cambDecimal, and passes them to imprimirnota. A query error is printed, and printing
     * continues with whatever rows were read before it.
     */
    public void impresionNota() {
        VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta_imp);

        List<String[]> listado = new ArrayList<>();

        try {
            DB.conecta();
            String sql = "";

            // The LEFT JOIN keeps detail rows whose vpd_id_pro has no matching product; for those,
            // the description read below is null.
            sql = "select * from ventapintura_det "
                    + " LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro"
                    + " where  vpd_venta=" + venta_imp;

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String codigo = DB.resultset.getString("vpd_codigopro");
                String descripcion = DB.resultset.getString("prp_descripcion");
                double cantidad = DB.resultset.getDouble("vpd_cantidad");
                double precio = DB.resultset.getDouble("vpd_precio");
                double total = DB.resultset.getDouble("vpd_monto");
                String chasis = DB.resultset.getString("vpd_chasis");

                String[] datos = {codigo, descripcion, ut.cambDecimal(cantidad), ut.cambDecimal(precio), ut.cambDecimal(total), chasis};
                listado.add(datos);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();

        instanciaDAO.imprimirnota(listado, pintura, cliente_imp, tipo_imp, 0);
    }




    private void cmbMonedaKeyReleased(KeyEvent evt) {                                      
    }                                     

    /**
     * Leaving the currency combo reprices all rows into the selected currency, just as Enter does.
     */
    private void cmbMonedaFocusLost(FocusEvent evt) {                                    
        cambiarPrecio();
    }                                   

    /**
     * Needs a non-empty table and a selected row. It names the row's detail in the confirmation
     * question and, after confirmation, removes the row and recomputes the totals.
     */
    private void btnEliminarActionPerformed(ActionEvent evt) {
        if(tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
        String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
        DialogoAviso d = new DialogoAviso(this, true,"\u00bfDESEA QUITAR " + detalle +" ?");
        d.setVisible(true);
             if(d.getReturnStatus() == DialogoAviso.RET_OK){
                  modelo.removeRow(tabla.getSelectedRow());
                  actualizarTotal();
             }               
        }
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {                                             
    }                                            

    private void cmbDepositoActionPerformed(ActionEvent evt) {                                            
    }                                           

    private void cmbDepositoKeyPressed(KeyEvent evt) {                                       
        botonGen(evt);
    }                                      

    /**
     * Repeats the Enter lookup when the field loses focus. One difference: an empty or "0" cedula
     * is reset without a message, and focus is requested back on the cedula field.
     */
    private void txtCedulaFocusLost(FocusEvent evt) {                                    
       if (!txtCedula.getText().equals("") && !ut.trim(txtCedula.getText()).equals("0")) {
                Cliente_pinturaVO cliente = new Cliente_pinturaVO();
                cliente.setCli_cedula(txtCedula.getText());
                
                cliente = DAOCliente_pintura.buscarClienteReducido(cliente);
            if (cliente.getCli_id() > 0) {
                    txtCliNombre.setText(cliente.getCli_nombre());

                    if (cliente.getCli_cedula().trim().equals("1234567")) {
                    }

                }else {
                  
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
       } else {
                    txtCedula.setText("0");
                    txtCliNombre.setText("");
                    txtCedula.requestFocus();
       }
    }                                   

    private void txtComisionKeyTyped(KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    private void txtComisionKeyReleased(KeyEvent evt) {                                      
        txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
    }                                     

    private void txtComisionKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }
    }                                    

    private void txtComisionFocusGained(FocusEvent evt) {                                        
       txtComision.selectAll();
    }                                       

    /**
     * An empty commission becomes "0,00". Any other text is parsed and formatted again in
     * comma-decimal form.
     */
    private void txtComisionFocusLost(FocusEvent evt) {                                      
        if (txtComision.getText().length() == 0) {
            txtComision.setText("0,00");
        } else {
            txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
        }
    }                                     

    /**
     * FormStockListaVentaPintura.consignacion is set to 4 before setVisible. A modal dialog's
     * setVisible(true) blocks until the dialog closes, so a value set afterwards would arrive too
     * late for it.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
          FormStockListaVentaPintura dialog = new FormStockListaVentaPintura(null, true, 1);
          FormStockListaVentaPintura.consignacion = 4;
          dialog.setVisible(true); 
    }                                        

    /**
     * Upper-cases the code after each key release. Enter is handled in keyPressed, before this
     * runs for that key.
     */
    private void txtCodigoBarraKeyReleased(KeyEvent evt) {                                           
        txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
    }                                          

    private void formWindowClosed(WindowEvent evt) {                                  
        stop();
    }                                 

    private void txtDetalleProActionPerformed(ActionEvent evt) {                                              
        txtCantidad.requestFocus();
    }                                             

    private void txtChasisFocusGained(FocusEvent evt) {                                      
        txtChasis.selectAll();
    }                                     

    private void txtChasisFocusLost(FocusEvent evt) {                                    
        
    }                                   

    /**
     * Enter searches vehicles whose chassis contains the typed text and fills the chassis and
     * vehicle fields from the first match.
     */
    private void txtChasisKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscar(txtChasis.getText().trim());
        }
    }                                    

    private void txtChasisKeyTyped(KeyEvent evt) {                                   
        
    }                                  

    /**
     * Opens the modal vehicle search with 8. pasarChasis is the static method that writes a
     * chassis and detail into this form.
     */
    private void jButtonBuscarActionPerformed(ActionEvent evt) {                                              
        FBuscaVehiculos fv = new FBuscaVehiculos(null, true, 8);
        fv.setVisible(true);
    }                                             

    private void jButtonBuscarKeyPressed(KeyEvent evt) {                                         
        
    }                                        

    /**
     * With the unit measure selected, Enter moves on to the amount field. With the 250 ML measure
     * selected, any key pressed here clicks the add button.
     */
    private void jcmedidaKeyPressed(KeyEvent evt) {                                    
        if(jcmedida.getSelectedIndex() == 0) {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                txtMontoUnitario.requestFocus();
            }


            botonGen(evt); 
        }  else {
            btnAgregar.doClick();
        }      
    }                                   

    /**
     * Switching to unit sets the quantity to 1,00 and the price list to index 2. Switching to 250
     * ML sets the quantity to 0,250 and the price list to index 1, then asks for the fraction's
     * price and scales it up to a full unit. Example: 20000 entered gives 20000 / 0.25 = 80000 as
     * the unit price, and 0,250 × 80000 gives back 20000 as the row amount.
     */
    private void jcmedidaActionPerformed(ActionEvent evt) {                                         
       if(jcmedida.getSelectedIndex() == 0) {
          txtCantidad.setText("1,00");
          cmbPrecio.setSelectedIndex(2);
       } else {
           txtCantidad.setText("0,250");
           cmbPrecio.setSelectedIndex(1);
           FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
           dialog.setVisible(true);
           if(FIngresoMontoVenta.monto > 0.0) {
               double precio2 = FIngresoMontoVenta.monto / 0.25;
               txtMontoUnitario.setText(ut.cambDecimal(precio2));
           }
       }
    }                                        

    /**
     * Cancelling discards the table and every entered value through iniciar without touching the
     * database.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {                                            
        iniciar();
    }                                           

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        EventQueue.invokeLater(new Runnable() {
            // Standalone launch on the event thread with a throwaway JFrame as owner. Closing the
            // window exits the JVM.
            public void run() {
                FormPresupuestoPintura dialog = new FormPresupuestoPintura(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {

        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
           
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            
        }
    }

    /**
     * Takes the first row whose chassis contains the text, case-insensitively, through ilike with
     * % on both sides. Example: "abc" matches "XABC123". An empty string matches every vehicle.
     * Because pro_borrado = 0 appears in the WHERE clause, only vehicles linked to a non-deleted
     * product qualify. No match leaves both fields unchanged.
     */
    private void buscar(String chasis) {
        String sql = "select pro_codigo, trim(vehiculo.ve_detprod) ve_detprod, trim(vehiculo.ve_nrochasis) ve_nrochasis, pro_detallelargo, sto_cantidad"
                + " from vehiculo left join productos on ve_detprod = pro_codori "
                + "left join depstock on sto_codprod = pro_codori AND pro_borrado = 0 "
                + "where pro_borrado = 0 and ve_borrado=0 and ve_nrochasis ilike ?";

        try (Connection conn = Conexion.conectar();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {

            pstmt.setString(1, "%" + chasis + "%"); 

            try (ResultSet rs = pstmt.executeQuery()) {
                if (rs.next()) {
                    txtChasis.setText(ut.trim(rs.getString("ve_nrochasis")));
                    txtVehiculo.setText(ut.trim(rs.getString("pro_detallelargo")));
                }
            }
        } catch (Exception e) {
          
             e.printStackTrace();
        }
    }

    /**
     * Static setter for the chassis and vehicle detail fields. It performs no lookup.
     */
    public static void pasarChasis(String chasis,String detalle) {
        txtChasis.setText(chasis);
        txtVehiculo.setText(detalle);
        
    }
    /**
     * Shared utility object used for parsing and formatting numbers, dates, input filters and
     * currency conversion throughout the class.
     */
    public static utGen ut = new utGen();
    private JButton btnAgregar;
    private JButton btnAnular;
    private JButton btnCancelar;
    private JButton btnEliminar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnVercli;
    /**
     * Static so the static carDeposito can refill it. imprimir reads its selected item.
     */
    private static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbPrecio;
    private JButton jButton1;
    public static JButton jButtonBuscar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JComboBox<String> jcmedida;
    private JLabel lbNumventa;
    private JLabel lbTotalguarani;
    private JLabel mensaje;
    private JTable tabla;
    /**
     * These text fields and combos are static so that static methods such as buscarPro and
     * buscaCliente can reach them without an instance.
     */
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtChasis;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigoBarra;
    private JTextField txtComision;
    public static JTextField txtDetallePro;
    private JFormattedTextField txtFecha;
    private JLabel txtItems;
    private JTextField txtKmactualcaja;
    private JTextField txtKmactualdiferencial;
    private JTextField txtKmactualmotor;
    private JTextField txtKmproximocaja;
    private JTextField txtKmproximodiferencial;
    private JTextField txtKmproximomotor;
    public static JTextField txtMontoUnitario;
    private JTextField txtObservacion;
    private static JTextField txtVehiculo;
    // End of variables declaration                   
    private TableModel modelo = new TableModel();

    /**
     * Loaded once per instance from DAOPanControl.busca(). Field initializers run after
     * super(parent, modal) and before the body of the constructor, so this query happens before
     * initComponents.
     */
    private PanControlVO conf = DAOPanControl.busca();
     /**
      * Ticker thread handle. start() creates it only while it is null, and stop() nulls it again.
      * run() reads cot, which must be set before start() is called.
      */
     Thread hilo;
     CotizacionVO cot;
     int venta = 0;
  
    /**
     * Removes rows from the last one to the first, so each removal leaves the indices still to be
     * visited unchanged.
     */
    private void vaciaTabla() {

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Installs the shared model with nine columns and the generic renderer. Columns 6 (cost) and 7
     * (product id) are hidden through ut.ocultarColumna, and column 4 gets a preferred width of 0.
     * The code reads and writes all nine by index.
     */
    private void tablePopular() {
        tabla.setModel(modelo);
        String[] columnas = {"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO", "PRECOM", "COD_PRO", "CHASIS"};
        modelo.setDataVector(null, columnas);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());

        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
        ut.ocultarColumna(tabla, 6);
        ut.ocultarColumna(tabla, 7);

    }

    /**
     * Resets the header, vehicle, kilometre, commission and total fields, clears the product
     * entry, and empties the table.
     */
    private void iniciar() {
      txtCedula.setText("0");
      txtCliNombre.setText("");
      txtFecha.setText(ut.fechaActual());   
      txtItems.setText("0");
      lbTotalguarani.setText("0,00");
      txtChasis.setText("");
      txtVehiculo.setText("");
      txtKmactualmotor.setText("0");
      txtKmactualcaja.setText("0");
      txtKmactualdiferencial.setText("0");
      txtKmproximomotor.setText("0");
      txtKmproximocaja.setText("0");
      txtKmproximodiferencial.setText("0");
      txtComision.setText("0,00");
      txtObservacion.setText("");
      // iniciarProducto requests focus for the code field, and the later requestFocus on the
      // cedula field wins, so a reset form starts at the client.
      iniciarProducto();
      vaciaTabla();
      txtCedula.requestFocus();
      venta = 0;
      cmbPrecio.setSelectedIndex(2);
      jcmedida.setSelectedIndex(0);
      
    }

    /**
     * Clears the product entry fields and locks the detail field. The amount is written after the
     * price combo changes, so its "0,00" overrides the precio3 value that the item event writes.
     */
    private void iniciarProducto() {
        txtDetallePro.setEnabled(false);
        txtDetallePro.setEditable(false);
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        cmbPrecio.setSelectedIndex(2);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
        // setSelectedIndex fires the combo's action listener, so jcmedidaActionPerformed runs,
        // setting the quantity to "1,00" and the price list to index 2.
        jcmedida.setSelectedIndex(0);
    }

    /**
     * Writes the code into the field and loads the product with
     * DAOProductos_pintura.buscaProductos_Pintura. The three prices are zeroed first, so a failed
     * lookup leaves them at 0. A prp_cod above 0 counts as found.
     */
    public static void buscarPro(String produ) {

        txtCodigoBarra.setText(produ);
        producto = DAOProductos_pintura.buscaProductos_Pintura(produ);
        precio1 = 0;
        precio2 = 0;
        precio3 = 0;
        if (producto.getPrp_cod() > 0) {
            // At currency index 0 the stored prices are used as they are. At any other index each
            // price and the cost are converted with ut.aCambioDivCOMPRA and the argument 1.
            if (cmbMoneda.getSelectedIndex() == 0) {
                precio1 = producto.getPrp_venta1();
                precio2 = producto.getPrp_venta2();
                precio3 = producto.getPrp_venta3();
                preciocompra = producto.getPrp_compra();
            } else {
                precio1 = ut.aCambioDivCOMPRA(producto.getPrp_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrp_venta2(), 1);
                precio3 = ut.aCambioDivCOMPRA(producto.getPrp_venta3(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrp_compra(), 1);
            }
            cod_pro = producto.getPrp_cod();
            txtDetallePro.setText(producto.getPrp_descripcion());
            // The amount is also set explicitly because the item listener fires only when the
            // index actually changes; if it was already 2, no event would update the amount.
            cmbPrecio.setSelectedIndex(2);
            txtMontoUnitario.setText(ut.cambDecimal(precio3));

            // The quantity is shown as "1" without decimals until txtCantidadFocusLost formats it.
            txtCantidad.setText("1");

            // A prp_inventario of 0 keeps the detail field locked and sends focus to the quantity.
            // Any other value unlocks the detail so the description can be edited before the row
            // is added.
            if (producto.getPrp_inventario() == 0) {
                txtDetallePro.setEnabled(false);
                txtDetallePro.setEditable(false);
                txtCantidad.requestFocus();

            } else {
                txtDetallePro.setEnabled(true);
                txtDetallePro.setEditable(true);
                txtDetallePro.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Sums the quantities of every row with the current code and compares the stock left to the
     * requested quantity. Example: a stock of 10, rows of 4 and 3, and a request of 5 leave 3,
     * which is below 5, so a message is shown and 0 is returned. A request of 3 would return 3.
     */
    private double saberStock() {
        double volver = 0;
        /* calcular el stock */
        int count = 0;

        String codigopro;
        String cod;

        codigopro = txtCodigoBarra.getText().trim();
        double montoactual = 0;

        for (int s = 0; s < tabla.getRowCount(); s++) {
            cod = tabla.getValueAt(s, 0).toString().trim();
            if (codigopro.equals(cod)) {
                montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 2).toString());
                count++;
            }

        }
        // The stock is queried on each call through DAOProductos_pintura.stock for the trimmed
        // code.
        double stock = DAOProductos_pintura.stock(codigopro);

        double cantidad = ut.cambNumero(txtCantidad.getText());
        double sobra = stock - montoactual;
        if (sobra < cantidad) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
            txtCantidad.requestFocus();
        } else {
            volver = sobra;
        }
        return volver;
    }

    /**
     * Recomputes three sums over all rows: column 5 into the total label, column 2 into the items
     * label, and column 6 into the static totalcompra. Example: rows of 2 × 10000 and 0,25 × 80000
     * give 2,25 items and a total of 40000. An empty table gives zeros.
     */
    private void actualizarTotal() {
        double montoactual = 0;
        double cantidad = 0;
        totalcompra = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {

            montoactual = montoactual + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad = cantidad + ut.cambNumero(tabla.getValueAt(s, 2).toString());
            totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 6).toString());
        }
        txtItems.setText(ut.cambDecimal(cantidad));
        lbTotalguarani.setText(ut.cambDecimal(montoactual));
    }

    /**
     * Applies a command typed into the code field to the selected row, so a row must be selected
     * first. "+n" adds n to the quantity if saberStockDirecto allows it, "-n" subtracts n, and
     * "*n" sets the unit price to n. Column 5 is recomputed each time; column 6 is not.
     */
    private void actualizarValor(String valor) {
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // The number after the sign is parsed with ut.cambNumero. Example: "+5" gives 5.
        double agregarodimi = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        //+5
        if (valor.equals("+")) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // Example: a stock of 10, a quantity of 3 and "+2": 10 - 3 = 7, which is not below 2,
            // so 7 is returned, the quantity becomes 5, and at a price of 10000 the amount becomes
            // 50000.
            if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (valor.equals("-")) {
            // The result must stay above zero. A quantity of 2 with "-2" would give 0, so the row
            // is left unchanged.
            if (cantidad - agregarodimi > 0) {
                tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
                tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
            }
        }
        if (valor.equals("*")) {
            // Only a positive price is applied. Example: "*15000" on a row of 2 sets the price to
            // 15000 and the amount to 30000, while "*0" is ignored.
            if (agregarodimi > 0) {
                tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
                tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
            }
        }
        // Whichever command ran, the totals are recomputed and the entry fields cleared, which
        // also removes the command text.
        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Compares the stock left after this row's quantity with the amount typed after the sign.
     * Example: a stock of 6, a quantity of 5 and "+2": 1 is below 2, so a message is shown and 0
     * is returned. When the two are equal, the remainder is returned.
     */
    private double saberStockDirecto(String codigopro, double cantidad, int s) {
        double volver = 0;
        /* calcular el stock */

        double stock = DAOProductos_pintura.stock(codigopro);

        double sobra = stock - cantidad;
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (sobra < agregar) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
        } else {
            volver = sobra;
        }
        return volver;
    }

   

    private UsuarioVO usua = new UsuarioVO();
    private int usuario;

    /**
     * Stores the user id and the user object. Only the id is used, as pres_usuario when saving.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usu) {
        usua = usu;
        usuario = usuari;
    }

    /**
     * Converts each row whose currency differs from the selected one. Dollar rows shown while
     * GUARANIES is selected go through ut.aCambioXCOMPRA; guaraní rows shown while DOLARES is
     * selected go through ut.aCambioDivCOMPRA. The price, the currency text and the amount are
     * updated, the cost column is not, and the totals are recomputed at the end.
     */
    private void cambiarPrecio() {

        for (int s = 0; s < tabla.getRowCount(); s++) {
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            String monedatabla = tabla.getValueAt(s, 4).toString().trim();

            // Rows already in the selected currency only have their currency text rewritten, so
            // their prices are not converted twice.
            if (moneda[1].equals("GUARANIES")) {
                if (monedatabla.equals("GUARANIES")) {
                    tabla.setValueAt("GUARANIES", s, 4);
                }
                if (monedatabla.equals("DOLARES")) {
                    double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("GUARANIES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                }
            }
            if (moneda[1].equals("DOLARES")) {
                if (monedatabla.equals("GUARANIES")) {
                    double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()), 1);
                    double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                    tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                    tabla.setValueAt("DOLARES", s, 4);
                    tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
                }
                if (monedatabla.equals("DOLARES")) {
                    tabla.setValueAt("DOLARES", s, 4);
                }
            }

        }
        actualizarTotal();

    }

    
    /**
     * Ticker loop. It appends one character of the dollar buy and sell rates every 100 ms, then
     * pauses 4900 ms, clears the label and starts over. It never returns on its own. It writes the
     * JLabel from this thread rather than from the event thread.
     */
    @Override
    /**
     * Método que anima la informacion
     */
    public void run() {
        String mensajeDolar = "DOLAR COMPRA: " + ut.cambDecimal(cot.getDolarcompra()) + " - DOLAR VENTA: " + ut.cambDecimal(cot.getDolarventa()) + "";

        String mensajePanel = mensajeDolar;
        int i = 0;
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {

            }

            // Example: a 40-character message takes about 4 seconds to appear, then stays for
            // about 4.9 seconds before it is cleared.
            if (i < mensajePanel.length()) {
                mensaje.setText(mensaje.getText() + "" + mensajePanel.charAt(i));
                i++;

            } else {
                try {
                    Thread.sleep(4900);
                    i = 0;
                    mensaje.setText("");
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    /**
     * Método que para la animacion
     */
    public void stop() {
        // Ends the ticker thread and clears the handle, so a later start() creates a new thread.
        if (hilo != null) {
            hilo.stop();
            hilo = null;
            System.gc();
            System.out.println("para el hilo");
        }
    }

    /**
     * Método que inicia la animacion
     */
    public void start() {
        // Starts the ticker only if none is running, so repeated calls do not create extra
        // threads.
        if (hilo == null) {
            hilo = new Thread(this);
            hilo.start();
        }
    }

    /**
     * Reports only the first problem found: the client is checked before the rows. A cedula of "0"
     * or an empty cedula, or an empty name, blocks saving, and so does an empty table. Focus moves
     * to the field that needs attention.
     */
    private boolean validaciones() {
        boolean volver = true;
        if(txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("") || txtCliNombre.getText().trim().equals("")) {
           JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!"); 
           volver = false;
           txtCedula.requestFocus();
        } else
        if(modelo.getRowCount() <= 0) {
           JOptionPane.showMessageDialog(this, "favor ingresar productos"); 
           volver = false;
           txtCodigoBarra.requestFocus();
        }


        
        return volver;
    }

    /**
     * Lists the non-deleted empresa rows, newest code first, as " - "-joined text, and selects the
     * first one. With no rows, setSelectedIndex(0) throws, because a JComboBox rejects an index at
     * or beyond its size.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito;
        lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");

        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
        cmbDeposito.setSelectedIndex(0);
    }

    /**
     * Builds a plain-text receipt with a newline after each line, sends it as auto-sensed bytes to
     * the print service whose upper-cased name equals the configured pc_implegalRecibo, and shows
     * a message if none matches. Any exception while building or printing is printed and the
     * method returns.
     */
    private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado) {

         try {
      String moneda = "";
      PanControlVO pan = DAOPanControl.busca();
      DAOCotizacion.consultar();
      ParametroVO para = ImprimirTicket.buscaPar();

            ((String)cmbDeposito.getSelectedItem()).split(" - ");
            CalculoRuc cr = new CalculoRuc();
            // dv is whatever CalculoRuc.Pa_Calcular_Dv_11_A returns for the header cedula with 11.
            // It is printed after the RUC.
            int dv = cr.Pa_Calcular_Dv_11_A(pintura.getVep_cedula(), 11);
            String imp = "";

            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());

            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat("NRO. RECIBO: " + pintura.getVep_codigo() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + pintura.getVep_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + cliente_imp + darEspacio());
            imp = imp.concat("RUC : " + pintura.getVep_cedula() + " - " + dv + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            for (int i = 0; i < listado.size(); i++) {

                VentaPinturaDetVO getPro = listado.get(i);

                imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro() + darEspacio());
                imp = imp.concat(ut.cambDecimal(getPro.getVpd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVpd_precio()) + "       " + ut.cambDecimal(getPro.getVpd_monto()) + darEspacio());

            }

            imp = imp.concat("----------------------------------------" + darEspacio());
            // Currency code 1 prints GUARANIES and 2 prints DOLARES. Any other code leaves the
            // text empty after the total.
            if (pintura.getVep_moneda() == 1) {
                moneda = "GUARANIES";
            } else if (pintura.getVep_moneda() == 2) {
                moneda = "DOLARES";
            }
            imp = imp.concat("TOTAL: " + ut.cambDecimal(pintura.getVep_total()) + " " + moneda + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());

            imp = imp.concat(darEspacio());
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
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            // Passing null for both the flavor and the attributes lists every print service the
            // platform knows.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = imp.getBytes();

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;

            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {
                for (PrintService service : services) {

                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    // Only the service name is upper-cased, and the configured name is only
                    // trimmed, so it must already be stored in upper case to match. When several
                    // services match, the last one wins.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {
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

    private String darEspacio() {
        return "\n";
    }
    
    /**
     * Saves the given table as one row of presupuestos_pintura. It returns true only after the
     * insert has been committed. A SQLException rolls back, shows the error and returns false. The
     * connection is closed in every case.
     */
    public boolean guardarPresupuesto(JTable tabla,
                                      String cliente,
                                      String ruc,
                                      int usuario){
        boolean realizado = false;
        try {
            
            CadConexion.conectar();
            // With autocommit off, the insert becomes visible only at the explicit commit below,
            // and a failure can be rolled back.
            CadConexion.autocommit(false);

            // Each table row becomes an object with codigo, descripcion and the parsed numbers
            // cantidad, precio and total. Example: "2,00" at "15000,00" stores cantidad 2.0,
            // precio 15000.0 and total 30000.0. The array is stored under the key "datos".
            JSONArray itemsJson = new JSONArray();
            for (int s = 0; s < tabla.getRowCount(); s++) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("codigo", tabla.getValueAt(s, 0).toString().trim());
                itemJson.put("descripcion",tabla.getValueAt(s, 1).toString().trim());
                itemJson.put("cantidad", ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                itemJson.put("precio", ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                itemJson.put("total", ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                itemsJson.add(itemJson);
            }
            JSONObject presupuestoJson = new JSONObject();
            presupuestoJson.put("datos", itemsJson);

            // The ?::jsonb cast makes the database parse the JSON text into a jsonb column value
            // rather than store it as plain text.
            String sql = "INSERT INTO presupuestos_pintura "
                    + "(pres_datos,pres_cliente, pres_ruc, pres_usuario, pres_pc,pres_fecha,pres_hora) "
                    + "VALUES (?::jsonb,?, ?, ?, ?, ?, ?)";

            try (PreparedStatement stmt = CadConexion.getConn().prepareStatement(sql)) {
                  stmt.setString(1, presupuestoJson.toJSONString());
                stmt.setString(2, cliente);
                stmt.setString(3, ruc);
                stmt.setInt(4, usuario);
                // The PC name, date and time come from ut on the client side, not from the
                // database clock.
                stmt.setString(5, ut.nombrePC()); 
                stmt.setString(6, ut.fechaActual());    
                stmt.setString(7, ut.horaSistema());
                stmt.executeUpdate();
                CadConexion.commit();
                realizado = true;
            }
        } catch (SQLException e) {
            // Only SQLException is caught. Any other exception skips the rollback and the message,
            // still passes through finally to close the connection, and then propagates to the
            // caller.
            CadConexion.rollback();
            JOptionPane.showMessageDialog(null, "Error al guardar presupuesto: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            return realizado;
        } finally {
            CadConexion.close();
        }
        
        return realizado;
    }

}
