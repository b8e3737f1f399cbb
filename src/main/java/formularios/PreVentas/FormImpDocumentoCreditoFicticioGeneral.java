package formularios.PreVentas;
import Model.VentacoutVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import jdbc.Conexion;
import Controler.DAODeposito;
import Model.EmpresaVO;
import Util.Funciones;
import Util.HintTextFieldUI;
import com.toedter.calendar.JDateChooser;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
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
import java.text.ParseException;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAOCliente_seprelad;
import Controler.DAOCotizacion;
import Controler.DAOFicha_persona_fisica;
import Controler.DAOImpresion;
import Controler.DAOStocktodos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Controler.DAOVentas;
import Model.ClienteVO;
import Model.Cliente_sepreladVO;
import Model.CotizacionVO;
import Model.Ficha_persona_fisicaVO;
import Model.VentacabVO;
import Model.VentacredVO;
import Model.VentasVO;
import Util.NumeroLetras;
import Util.ReportContrato3;
import Util.nroLetra;
import javax.swing.JOptionPane;
import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOParametro;
import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Util.DialogoAviso;
import Util.ReportCertificado;
import Util.ReportPagare;
import Util.ReportTalonario;
import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import jdbc.DB;
import Util.ReportContrato1;
import View.FIngresoFecha;
import View.FIngresoMontoCuota;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import jdbc.CadConexion;
import Model.StocktodosVO;
import Util.ImprimirLegal;
import Model.VentadetVO;
import View.FormDatosPersonaFisica;
import View.FormDatosPersonaJuridica;
import Controler.DAOProductos;
import Model.ProductosVO;
import Controler.DAOChequereci;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOVehiculo;
import Model.PagareVO;
import Model.PanControlVO;
import java.sql.SQLException;
import Model.DepstockVO;
import Model.TransporteVO;
import Util.ImpNotadis;
import Model.DepositoVO;
import Model.UsuarioVO;

/**
 * Dialog that prints the credit documents of a pre-sale with fictitious amounts.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Starts hidden; the constructor hides it again after initComponents. imprimircontrato shows
     * it only when the credit is not approved and usuario is one of the five listed values. Its
     * handler opens the approval form for cliente_cedula.
     */
    private JButton btnaprobacion;
    /**
     * Tab indexes follow the addTab order in initComponents: CONTRATO 0, PAGARE 1, TALONARIO 2,
     * CERTIFICADO 3, FACTURA LEGAL 4, HOJA DE CERTIFICACION 5, SEPRELAD 6, FICHA CLIENTE 7. The
     * constructor removes index 2 after inicializar has run.
     */
    private javax.swing.JTabbedPane cascada;

    /**
     * Its initial placeholder model is replaced by modeloEntrega in tabPopular. Its columns are
     * read by position in saberChasisyDetalle and entregaSegundaFicticio, and a double click on a
     * row edits the added amount in column 6.
     */
    private javax.swing.JTable tablaEntrega;
    /**
     * Static, so every new dialog reassigns it in initComponents, and the static verificarprenda
     * writes to the label of the latest dialog.
     */
    public static javax.swing.JLabel txtprenda;

    /**
     * Shared utGen instance used by the static methods mostrar and montoFinal as well as by
     * instance code; jButton8 declares a local utGen of the same name that hides it inside that
     * handler.
     */
    public static utGen ut = new utGen();
    /**
     * Read by verificarprenda: 0 shows "SIN PRENDA" and any other value shows "PRENDADO". The
     * shown code sets it to 1 after btnact_prenda updates ven_prenda, and being static the value
     * carries over to later dialogs.
     */
    public static int prendado = 0;
    public static int reimpresion = 0;
    /**
     * Set by Login and written into every DAOImpresion.insert log row. It is passed to the child
     * forms' Login calls and compared against a fixed set of values to decide whether
     * btnaprobacion and btnact_prenda act.
     */
    public static int usuario = 0;
    /**
     * Credit number found by buscNumcred in the constructor, 0 when the sale has no ventacre row.
     * inicializar, fechaVpagare and the venc_empresa update in imprimircontrato use it as the
     * credit key.
     */
    private int numcredito;
    /**
     * Sale number given to the constructor; it is the key of most queries and DAO lookups in this
     * dialog.
     */
    private int numventa;

    /**
     * For one company code, reads its stored image and name and writes the image as a JPEG file
     * named after emp_nombre into user.dir. This is the file the reports find through datos[24]
     * (imagenP returns the same name) and datos[25] (user.dir plus "/"). A failure while writing
     * shows a message; any other failure, including a null image column, ends silently in the
     * outer catch.
     */
    public static void imagen(int codigo) {
        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                // Rows with a null name are skipped because the name is the output file name.
                if (nombre != null) {
                    byte[] bytes = rs.getBytes("emp_imagen");
                    java.awt.Image archivo = ConvertirImagen(bytes);
                    ImageIcon i = new ImageIcon(archivo);
                    // Drawing the decoded image into a fresh TYPE_INT_RGB buffer of the icon's
                    // width and height gives ImageIO.write a plain RGB image to encode as "jpg".
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);
                    try {
                        // No extension is appended, so the file is named exactly as emp_nombre;
                        // imagenP returns that same string for the reports to join with the
                        // directory.
                        javax.imageio.ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        javax.swing.JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
        }

    }

    /**
     * Decodes a byte array with the first JPEG reader that ImageIO reports and returns image 0.
     * readers.next throws NoSuchElementException if no JPEG reader exists, and a null array makes
     * the ByteArrayInputStream constructor throw NullPointerException. Both surface in imagen's
     * outer catch.
     */
    public static java.awt.Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        javax.imageio.ImageReader reader = (javax.imageio.ImageReader) readers.next();

        javax.imageio.stream.ImageInputStream iis = ImageIO.createImageInputStream(bis);
        // seekForwardOnly is true because only the first image is read from the stream.
        reader.setInput(iis, true);
        javax.imageio.ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }

    /**
     * Mirrors the static prendado flag into the static txtprenda label; mostrar and btnact_prenda
     * call it after they read or change prendado.
     */
    private static void verificarprenda() {
        if (prendado == 0) {
            txtprenda.setText("SIN PRENDA");
        } else {
            txtprenda.setText("PRENDADO");
        }
    }

    /**
     * Creates new form FormImpDocumentoCreditoFicticioGeneral
     */
    public FormImpDocumentoCreditoFicticioGeneral(javax.swing.JDialog parent, boolean modal, int numventa, int operacion) {
        super(parent, modal);
        // initComponents must run first because every following step writes into the components it
        // creates. table then installs modeloCuota with its three columns in tablaCuota.
        initComponents();
        table();
        this.numventa = numventa;
        // buscNumcred also writes the credit total and balance into txtTotalventa and txtSaldo as
        // a side effect, and returns 0 when the sale has no credit row.
        numcredito = buscNumcred(numventa);
        // Operation 1 clears the deleted flag on the credit and on its installments, so those rows
        // pass the borrado = 0 filters used later by saberNroCredito, cantidadcuotas and the DAO
        // lists. When numcredito is 0 the updates match no real credit.
        if (operacion == 1) {
            ut.executeSQL("UPDATE ventacre SET venc_borrado=0 WHERE venc_nro=" + numcredito);
            ut.executeSQL("UPDATE vencuota SET vcta_borrado=0 WHERE vcta_nrocredito=" + numcredito);
        }
        // Refills the static company combo and rewrites every company image file before
        // inicializar and the print methods read the selected item.
        carDeposito();
        // inicializar runs while the TALONARIO tab still exists, so the index 3 that buscaVehi
        // enables or disables is the CERTIFICADO tab at that moment. Moving the removal above this
        // call would make buscaVehi act on FACTURA LEGAL instead.
        inicializar();
        // Removes the TALONARIO tab (index 2), so btnImpTalonario is not reachable through the tab
        // pane after construction.
        cascada.remove(2);
        // Clears modeloEntrega and sets its eight columns; entregas added by an earlier mostrar
        // call are dropped here.
        tabPopular();
        this.btnaprobacion.setVisible(false);
    }


    /**
     * Static model of the entregas table, shared by all instances. mostrar appends rows to it;
     * tabPopular resets it to no rows and eight columns each time a dialog is built.
     */
    public static TableModel modeloEntrega = new TableModel();
    /**
     * Installments for the pagaré report. pagareCargar replaces it with the pagaregenerado rows,
     * and when there are none the callers load the sale's vencuota list instead.
     */
    List<VentacoutVO> listacuotpagare;

    /**
     * Installs modeloEntrega in tablaEntrega and fixes its columns by position: 0 id, 1 operation
     * type, 2 detail, 3 loaded amount, 4 currency, 5 sale amount, 6 added fictitious amount, 7
     * final total. mostrar writes these indexes, and saberChasisyDetalle and
     * entregaSegundaFicticio read columns 1, 2, 4 and 7 by number, so changing the order breaks
     * them.
     */
    private void tabPopular() {
        tablaEntrega.setModel(modeloEntrega);
        String[] col = new String[8];
        col[0] = "COD.";
        col[1] = "TIPO OPETACION";
        col[2] = "DETALLE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        col[5] = "MONTO DE LA VENTA";
        col[6] = "MONTO FICTICIO";
        col[7] = "TOTAL FINAL";
        // A null data vector with the column titles leaves the model with no rows and these eight
        // columns.
        modeloEntrega.setDataVector(null, col);
        // Width 1 keeps the id column nearly hidden while its value stays in the model.
        tablaEntrega.getColumnModel().getColumn(0).setPreferredWidth(1);
        tablaEntrega.getColumnModel().getColumn(1).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(2).setPreferredWidth(140);
        tablaEntrega.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(7).setPreferredWidth(100);
    }


    /**
     * Holds both radio triples (radioEfectivo1, radioCheque1, radioOtros1 and radioEfectivo,
     * radioCheque, radioOtros), so selecting any of the six clears the other five. radioEfectivo1
     * starts selected, which leaves the three buttons read by jButton7 and jButton2 unselected
     * until the user picks one, and their "X" marks empty.
     */
    private ButtonGroup buttonGroup1;
    /**
     * Static company combo whose items carry nine parts joined by " - ": code, company, owner,
     * owner cedula, owner RUC, seller name, seller RUC, seller nationality and seller civil
     * status. The print methods split the item and read valor[0] to valor[8] by position, so a
     * part that itself contains " - " shifts every later index.
     */
    private static JComboBox cmbDeposito;
    /**
     * Static value passed unchanged by the contract button to imprimircontrato and on to
     * ReportContrato3 as its vistaprevia argument.
     */
    public static int vistapreviacontrato = 0;

    /**
     * Branch combo filled by addItemsucursal with "0 - SELECCIONA" first. Selecting a branch sets
     * the contract city and address, and updateimpresion stores the selected code before the
     * contract prints.
     */
    private JComboBox<String> jcsucursal;
    private JPanel jPanel4;

    /**
     * Builds every component and adds the tabs in the order that fixes the tab indexes used by
     * buscaVehi and the constructor. The cuota-generation controls (txtNumcuota, txtFecha1,
     * jTextFieldDiasCuotas, jButtonGenerar, tablaCuota, txtTotalventa, txtSaldo) are created and
     * wired here but are not added to any panel in this method.
     */
    private void initComponents() {

        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // Date chooser with the day/month/year pattern, the matching input mask and a space as the
        // mask placeholder.
        txtFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        buttonGroup1 = new ButtonGroup();
        radioEfectivo1 = new JRadioButton();
        radioCheque1 = new JRadioButton();
        radioOtros1 = new JRadioButton();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        txtCiudadFechaLetras = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContratoCompra = new JButton();
        jScrollPane3 = new JScrollPane();
        tablaEntrega = new JTable();
        jLabel21 = new JLabel();
        txtTotalTotal = new JTextField();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        txtTotal = new JTextField();
        txtMontoAumentar = new JTextField();
        btnAutoFac = new JButton();
        txtCodCliente = new JTextField();
        txtCliNombre = new JTextField();
        jButton9 = new JButton();
        btnContratoSinVehiculo = new JButton();
        txtTotalEntrega = new JTextField();
        txtTotalSaldo = new JTextField();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel37 = new JLabel();
        btnNuevoContrato = new JButton();
        jcsucursal = new JComboBox<String>();
        jLabel38 = new JLabel();
        txtdireccion = new JTextField();
        btnaprobacion = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        // The try exists because the MaskFormatter constructor declares ParseException. It
        // encloses the construction of the pagaré, certificate, invoice and remaining components
        // and runs down to jPanel5's layout.
        try {
        txtVencimiento = new JFormattedTextField(new MaskFormatter("##/##/####"));
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        txtNrofactura = new JTextField();
        jLabel7 = new JLabel();
        btnVercli = new JButton();
        jLabel8 = new JLabel();
        jLabel5 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel11 = new JLabel();
        jLabel9 = new JLabel();
        txtInteres = new JTextField();
        txtConyuge = new JTextField();
        txtCiconyuge = new JTextField();
        txtCodeudor = new JTextField();
        txtCicodeudor = new JTextField();
        txtTelcoconyuge = new JTextField();
        txtTelCodeudor = new JTextField();
        txtCodireccion = new JTextField();
        txtCicoconyuge = new JTextField();
        txtCoconyuge = new JTextField();
        jButton3 = new JButton();
        jButtonImprimirPagare = new JButton();
        jPanel2 = new JPanel();
        btnImpTalonario = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        jPanel7 = new JPanel();
        jLabel25 = new JLabel();
        jTextFieldNumeroFactura = new JFormattedTextField();
        jButton8 = new JButton();
        txtFechaFactura = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel34 = new JLabel();
        jLabel39 = new JLabel();
        txtvistacedula = new JTextField();
        jLabel40 = new JLabel();
        txtvistacliente = new JTextField();
        jLabel41 = new JLabel();
        txtvistadireccion = new JTextField();
        lblvistacontribuyente = new JLabel();
        jPanel8 = new JPanel();
        jButton4 = new JButton();
        txtFolio = new JTextField();
        txtHora = new JTextField();
        txtDia = new JTextField();
        txtMes = new JTextField();
        txtAno = new JTextField();
        jLabel22 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        btnCertificacionCompra = new JButton();
        jButton10 = new JButton();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtImportado = new JTextField();
        txtMotor = new JTextField();
        jPanel9 = new JPanel();
        jButton7 = new JButton();
        txtObservacion = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        radioEfectivo = new JRadioButton();
        radioCheque = new JRadioButton();
        radioOtros = new JRadioButton();
        jButton2 = new JButton();
        jPanel10 = new JPanel();
        btnjuridica = new JButton();
        jButton6 = new JButton();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox();
        jButton1 = new JButton();
        labelEstado = new JLabel();
        txtprenda = new JLabel();
        btnact_prenda = new JButton();
        jLabel2 = new JLabel();
        txtNumventa = new JTextField();

        jLabel16.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumcuota.setText("0");
        // Selecting the text on focus lets a typed number replace the default "0" instead of being
        // appended to it.
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        // Key presses move focus on Enter; typed keys pass through ut.soloEnteros before they
        // reach the field.
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        txtFecha1.setMinSelectableDate(new Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldDiasCuotas.setText("0");
        // Only focus gain is handled here; the field has no focus-lost default, so an emptied
        // field stays empty, and jButtonGenerarActionPerformed then refuses to generate because
        // its length is 0.
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        // Clicking or pressing Enter on the button (jButtonGenerarKeyPressed calls doClick) runs
        // the same validation and cuota generation.
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        // Placeholder model; table installs modeloCuota with three columns right after
        // initComponents returns.
        tablaCuota.setModel(new DefaultTableModel(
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
        // Mouse clicks do nothing; the F key opens a date editor for the selected row through
        // tablaCuotaKeyPressed.
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jLabel19.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel19.setText("TOTAL VENTA");

        // Non-editable fields showing the credit total and balance written by buscNumcred; cuota
        // generation divides the value in txtSaldo by the number of installments.
        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(SwingConstants.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel20.setText("SALDO");

        buttonGroup1.add(radioEfectivo1);
        radioEfectivo1.setSelected(true);
        radioEfectivo1.setText("EFECTIVO");

        buttonGroup1.add(radioCheque1);
        radioCheque1.setText("CHEQUE");

        buttonGroup1.add(radioOtros1);
        radioOtros1.setText("OTROS");


        // DISPOSE_ON_CLOSE frees the dialog on close. The window-opened listener is where the sale
        // header, the lines, the date texts and the branch combo are loaded, so that data exists
        // only once the dialog has been shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height of its
        // AbsoluteConstraints, with -1 meaning the preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // The contract button runs imprimircontrato in a SwingWorker while a wait message is
        // shown.
        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(620, 360, 160, -1));

        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(10, 50, -1, -1));
        jPanel1.add(txtCiudadFechaLetras, new AbsoluteConstraints(150, 50, 380, -1));

        jLabel15.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new AbsoluteConstraints(100, 20, -1, -1));
        jPanel1.add(txtFecha, new AbsoluteConstraints(150, 20, 190, -1));

        btnContratoCompra.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoCompraActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoCompra, new AbsoluteConstraints(330, 410, 440, -1));
        // Hidden until verificarSiVeh finds an entrega of type VEHICULO for the sale.
        btnContratoCompra.setVisible(false);

        // Placeholder model; tabPopular replaces it with the static modeloEntrega.
        tablaEntrega.setModel(new DefaultTableModel(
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
        // A double click asks for an added amount and rewrites columns 6 and 7 of the clicked row.
        tablaEntrega.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaEntregaMouseClicked(evt);
            }
        });
        // Key presses on the table go to tablaEntregaKeyPressed.
        tablaEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaEntregaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaEntrega);

        jPanel1.add(jScrollPane3, new AbsoluteConstraints(150, 127, 635, 130));

        jLabel21.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel21.setText("Entregas:");
        jPanel1.add(jLabel21, new AbsoluteConstraints(45, 127, 87, 20));

        // Disabled but drawn in black. montoFinal writes the sale total plus the added amount
        // here, and imprimircontrato, mostrar and btnNuevoContrato read this value as the contract
        // total.
        txtTotalTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalTotal.setEnabled(false);
        jPanel1.add(txtTotalTotal, new AbsoluteConstraints(514, 95, 140, -1));

        // Public static label whose text entregaSegundaFicticio writes into every entrega sentence
        // as the currency word. saberChasisyDetalle compares it with "GUARANIES", so with the
        // initial "DOLARES" monedaAF becomes 2.
        jLabel23.setText("DOLARES");
        jPanel1.add(jLabel23, new AbsoluteConstraints(664, 95, 98, 20));

        jLabel24.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel24.setText("Total de Venta:");
        jPanel1.add(jLabel24, new AbsoluteConstraints(22, 95, 110, 20));

        // Disabled field holding the real sale total; montoFinal adds txtMontoAumentar to it, and
        // imprimircontrato writes it back to ventadet.det_total for single-line sales.
        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotal.setEnabled(false);
        jPanel1.add(txtTotal, new AbsoluteConstraints(150, 96, 169, -1));

        // The added amount is applied to txtTotalTotal when the field loses focus or gets Enter;
        // typing alone does not recompute the total.
        txtMontoAumentar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }

            // Each key release rewrites the text through ut.mascaraDecimal, and each typed key
            // passes ut.soloDecimales first.
            public void keyReleased(KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new AbsoluteConstraints(329, 95, 175, -1));

        btnAutoFac.setText("IMPRIMIR AUTOFACTURA");
        btnAutoFac.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAutoFacActionPerformed(evt);
            }
        });
        // The autofactura button stays hidden until verificarSiVeh finds a vehicle entrega.
        jPanel1.add(btnAutoFac, new AbsoluteConstraints(350, 330, 260, -1));
        btnAutoFac.setVisible(false);

        // Holds the cedula of the person who sells a vehicle to the company in the purchase
        // contract. "0" is the empty value, and btnContratoCompra refuses to print when it is "1"
        // or when no name was found for it.
        txtCodCliente.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        // Enter looks up the cedula and offers to create the client if not found; typed keys pass
        // ut.Alfanumerico, so letters are accepted in the cedula.
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(330, 390, 130, 20));
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        // Read-only field that shows "apellido, nombre" of the cedula in txtCodCliente; it is
        // emptied when the lookup finds nothing, which blocks the purchase contract.
        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", Font.PLAIN, 12));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(471, 390, 300, -1));

        jButton9.setText("REIMPRIMIR RECIBO");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new AbsoluteConstraints(3, 160, 140, 40));

        btnContratoSinVehiculo.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        btnContratoSinVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoSinVehiculoActionPerformed(evt);
            }
        });
        // Placed 20 pixels wide and hidden until verificarSiVeh finds a vehicle entrega.
        jPanel1.add(btnContratoSinVehiculo, new AbsoluteConstraints(330, 330, 20, -1));
        btnContratoSinVehiculo.setVisible(false);

        // Disabled fields filled by the static mostrar with the entregas total and the balance,
        // txtTotalTotal minus the entregas. imprimircontrato and btnNuevoContrato read the balance
        // from txtTotalSaldo.
        txtTotalEntrega.setEditable(false);
        txtTotalEntrega.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalEntrega.setEnabled(false);
        jPanel1.add(txtTotalEntrega, new AbsoluteConstraints(619, 270, 160, -1));

        txtTotalSaldo.setEditable(false);
        txtTotalSaldo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalSaldo.setEnabled(false);
        txtTotalSaldo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalSaldoActionPerformed(evt);
            }
        });
        jPanel1.add(txtTotalSaldo, new AbsoluteConstraints(619, 300, 160, -1));

        jLabel35.setText("TOTAL SALDO:");
        jPanel1.add(jLabel35, new AbsoluteConstraints(490, 300, 120, 20));

        jLabel36.setText("TOTAL ENTREGA:");
        jPanel1.add(jLabel36, new AbsoluteConstraints(490, 270, 120, 20));

        // Free-text clause; inicializar preloads it with the client's stored clause from
        // saberCliente. imprimircontrato puts it before the closing paragraph when it is not
        // empty, and btnNuevoContrato adds a separator line after it.
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(1);
        jTextArea1.setTabSize(1);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 290, 310, 140));

        jLabel37.setText("Vigesima primera: (es para incluir mas una clausula)");
        jPanel1.add(jLabel37, new AbsoluteConstraints(10, 270, 320, 20));

        // Prints the newer contract layout through ReportContrato1.runReporteNuevoContrato.
        btnNuevoContrato.setText("NUEVO CONTRATO");
        btnNuevoContrato.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNuevoContratoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevoContrato, new AbsoluteConstraints(330, 300, -1, -1));

        // Placeholder items; formWindowOpened replaces them through addItemsucursal.
        jcsucursal.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jcsucursal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jcsucursalActionPerformed(evt);
            }
        });
        jPanel1.add(jcsucursal, new AbsoluteConstraints(396, 360, 210, -1));

        jLabel38.setText("SUCURSAL:");
        jPanel1.add(jLabel38, new AbsoluteConstraints(330, 360, 70, 20));

        // Shows the address of the branch chosen in jcsucursal, written by seleccionarciudad.
        txtdireccion.setEditable(false);
        txtdireccion.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.add(txtdireccion, new AbsoluteConstraints(540, 50, 290, -1));

        btnaprobacion.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        // The icon is loaded from the classpath resource; the button stays hidden until
        // imprimircontrato reveals it.
        btnaprobacion.setIcon(new ImageIcon(getClass().getResource("/graficos/os_marcador.png"))); // NOI18N
        btnaprobacion.setText("APROBACION");
        btnaprobacion.setBorder(null);
        btnaprobacion.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnaprobacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnaprobacionActionPerformed(evt);
            }
        });
        jPanel1.add(btnaprobacion, new AbsoluteConstraints(720, 10, 120, 30));

        // First tab: contract printing, the entregas table, the added amount and the branch.
        cascada.addTab("CONTRATO", jPanel1);

        // When the PAGARE panel receives focus, focus moves on to the due-date field.
        jPanel5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });
        jPanel5.setLayout(new AbsoluteLayout());
        } catch (Exception e1) {}

        // txtVencimiento was created inside the try above with a day/month/year mask; inicializar
        // fills it with the due date of the credit's last installment.
        txtVencimiento.setHorizontalAlignment(SwingConstants.CENTER);
        txtVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(SwingConstants.CENTER);
        txtNrofactura.setText("0");
        // Selecting on focus lets a typed invoice number replace the default "0".
        txtNrofactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        // Enter moves through the pagaré fields in order: cónyuge name, cónyuge C.I., codeudor
        // name, then codeudor C.I., whose Enter handler looks the codeudor up.
        txtConyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        // Blank C.I. fields are reset to "0" on focus loss, so later code reads "0" instead of an
        // empty string.
        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        // Opens the client search dialog with origin 1; buscaCliente, the InterfaceClientes method
        // of this class, fills the codeudor fields from a cedula.
        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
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

        txtCicodeudor.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicodeudor.setText("0");
        // On focus loss an empty codeudor C.I. becomes "0", the value txtCicodeudorKeyPressed
        // treats as "no client".
        txtCicodeudor.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                txtCicodeudorFocusLost(e);
            }
        });

        // Enter looks the codeudor up by C.I.; typed keys pass ut.soloEnteros.
        txtCicodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");
        
        
        txtInteres.setHorizontalAlignment(SwingConstants.CENTER);
        txtInteres.setText("0");
        // An empty interest field becomes "0" on focus loss; only digits can be typed.
        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        
        
        txtCicoconyuge.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicoconyuge.setText("0");
        // The codeudor's cónyuge C.I. is reset to "0" when left empty.
        txtCicoconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        // Prints the pagaré from the sale's vencuota installments with the second buyer's data,
        // without the company fields that jButtonImprimirPagare adds.
        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // PREFERRED_SIZE as minimum and maximum fixes a component at the given size, such as 123
        // pixels wide, and a gap with a maximum of Short.MAX_VALUE stretches to take up spare
        // space.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        // GroupLayout needs every component placed in both a horizontal and a vertical group; a
        // component left out of either group makes the layout fail when the panel is laid out.
        jPanel6.setLayout(jPanel6Layout);
        // The stretching leading gap pushes the whole block of rows to the right edge when the
        // panel is wider than the rows.
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup().
                addGap(0, 0, Short.MAX_VALUE).
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel3).
                        addGap(59, 59, 59).
                        addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel4).
                        addGap(72, 72, 72).
                        addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).
                        addGap(30, 30, 30).
                        addComponent(jLabel6).
                        addGap(14, 14, 14).
                        addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                        addComponent(jLabel7).
                        addGap(82, 82, 82).
                        addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE).
                        addGap(20, 20, 20).
                        addComponent(jLabel8).
                        addGap(11, 11, 11).
                        addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel6Layout.createSequentialGroup().
                                addComponent(jLabel9).
                                addGap(82, 82, 82).
                                addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).
                                addGap(20, 20, 20).
                                addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                                addComponent(jLabel11).
                                addGap(73, 73, 73).
                                addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addGroup(jPanel6Layout.createSequentialGroup().
                                        addComponent(jLabel13).
                                        addGap(69, 69, 69).
                                        addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createSequentialGroup().
                                        addComponent(jLabel12).
                                        addGap(69, 69, 69).
                                        addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))).
                                addGap(176, 176, 176).
                                addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(jLabel5).
                        addGap(73, 73, 73).
                        addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).
                        addGap(20, 20, 20).
                        addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).
                        addGap(40, 40, 40).
                        addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)))));

        // Each row is a parallel group of a label and its fields, with fixed gaps of 10 or 18
        // between rows and a trailing gap that absorbs extra height.
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel6Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel3).
                    addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel4).
                    addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                    addComponent(jLabel6).
                    addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addGap(10, 10, 10).
                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(jLabel7).
                    addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                    addComponent(jLabel8).
                    addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel6Layout.createSequentialGroup().
                        addGap(10, 10, 10).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel5).
                            addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                            addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).
                            addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(jPanel6Layout.createSequentialGroup().
                        addGap(18, 18, 18).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel9).
                            addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                            addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                        addGap(10, 10, 10).
                        addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addComponent(jLabel11).
                            addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel6Layout.createSequentialGroup().
                                addGap(10, 10, 10).
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addComponent(jLabel13).
                                    addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(10, 10, 10).
                                addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                    addComponent(jLabel12).
                                    addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(jPanel6Layout.createSequentialGroup().
                                addGap(18, 18, 18).
                                addComponent(jButton3))))).
                addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The GroupLayout panel is placed inside the AbsoluteLayout pagaré panel at x 30, y 10,
        // width 730.
        jPanel5.add(jPanel6, new AbsoluteConstraints(30, 10, 730, 0));

        // Prints the pagaré with the company data and prefers the pagaregenerado installments over
        // vencuota.
        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonImprimirPagare, new AbsoluteConstraints(610, 150, 160, -1));

        // Becomes index 1 of the tab pane.
        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpTalonarioActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // addContainerGap(677, Short.MAX_VALUE) pushes the single print button to the right, and
        // the vertical gap of 418 pushes it to the bottom of the TALONARIO tab.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().
                addContainerGap(677, Short.MAX_VALUE).
                addComponent(btnImpTalonario, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE).
                addContainerGap()));

        // Vertical counterpart: a gap of at least 418 that can stretch pushes the button down to
        // the bottom edge.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().
                addContainerGap(418, Short.MAX_VALUE).
                addComponent(btnImpTalonario).
                addContainerGap()));

        // Index 2, the tab the constructor removes after inicializar.
        cascada.addTab("TALONARIO", jPanel2);

        // The certificate tab uses absolute placement with a single print button.
        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        // Index 3 while inicializar runs, so buscaVehi enables this tab only when the sale has a
        // vehicle line; that keeps btnImpertificado, which reads the vei vehicle, out of reach
        // otherwise.
        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel7.setLayout(new AbsoluteLayout());

        jLabel25.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel25.setText("FECHA:");
        jPanel7.add(jLabel25, new AbsoluteConstraints(480, 30, 130, 20));

        try {
            // The mask gives the same three-three-seven digit groups that validarCadena accepts
            // before the invoice prints.
            jTextFieldNumeroFactura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldNumeroFactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldNumeroFacturaKeyPressed(evt);
            }
        });
        jPanel7.add(jTextFieldNumeroFactura, new AbsoluteConstraints(620, 60, 146, -1));

        // Checks the invoice number, stores it on the sale and prints the triplicate invoice when
        // the client is a contribuyente.
        jButton8.setText("IMPRIMIR TOTAL VENTA - TRIPLICADO");
        jButton8.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton8, new AbsoluteConstraints(480, 110, 285, 30));
        jPanel7.add(txtFechaFactura, new AbsoluteConstraints(620, 30, 146, -1));
        // Starts at today's date; impLegalMatTriplicado and impLegalMat read it as the issue date,
        // while impLegalMatTriplicadoNew takes the date from ventacab.
        txtFechaFactura.setDate(new Date());

        jLabel34.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel34.setText("NRO. FACTURA:");
        jPanel7.add(jLabel34, new AbsoluteConstraints(480, 60, 140, 20));

        jLabel39.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
        jLabel39.setText("CEDULA:");
        jPanel7.add(jLabel39, new AbsoluteConstraints(10, 30, 50, 30));

        // Read-only client summary filled by inicializar: cedula (with the check digit for
        // contribuyentes), full name and address.
        txtvistacedula.setEditable(false);
        txtvistacedula.setBackground(new java.awt.Color(255, 255, 255));
        txtvistacedula.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jPanel7.add(txtvistacedula, new AbsoluteConstraints(80, 30, 200, 30));

        jLabel40.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
        jLabel40.setText("CLIENTE:");
        jPanel7.add(jLabel40, new AbsoluteConstraints(10, 80, 60, 30));

        txtvistacliente.setEditable(false);
        txtvistacliente.setBackground(new java.awt.Color(255, 255, 255));
        txtvistacliente.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jPanel7.add(txtvistacliente, new AbsoluteConstraints(80, 80, 370, 30));

        jLabel41.setFont(new Font("Roboto", Font.BOLD, 12)); // NOI18N
        jLabel41.setText("DIRECCION:");
        jPanel7.add(jLabel41, new AbsoluteConstraints(10, 130, 70, 30));

        txtvistadireccion.setEditable(false);
        txtvistadireccion.setBackground(new java.awt.Color(255, 255, 255));
        txtvistadireccion.setFont(new Font("Roboto", Font.BOLD, 14)); // NOI18N
        jPanel7.add(txtvistadireccion, new AbsoluteConstraints(80, 130, 370, 30));

        // inicializar writes "ES CONTRIBUYENTE" or "NO ES CONTRIBUYENTE" here next to the cedula.
        lblvistacontribuyente.setFont(new Font("Roboto", Font.PLAIN, 14)); // NOI18N
        jPanel7.add(lblvistacontribuyente, new AbsoluteConstraints(290, 30, 160, 30));

        // Index 4 at construction, 3 after the TALONARIO tab is removed.
        cascada.addTab("FACTURA LEGAL", jPanel7);
        jPanel8.setLayout(new AbsoluteLayout());

        // Prints the sale certificate; the companies with a code above 5 get the
        // three-representative form and the others the short form.
        jButton4.setText("HOJA DE CERTIFICACION DE VENTA");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton4, new AbsoluteConstraints(30, 224, 240, -1));

        txtFolio.setText("030/2019");
        // Folio, hour, day, month and year texts are passed unchanged to ImprimirLegal by both
        // certificate buttons; formWindowOpened overwrites day, month and year.
        jPanel8.add(txtFolio, new AbsoluteConstraints(120, 22, 150, 30));
        txtFolio.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtHora, new AbsoluteConstraints(120, 63, 150, 30));
        txtHora.setText("17:00");
        txtHora.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtDia, new AbsoluteConstraints(120, 99, 150, 30));
        txtDia.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtMes, new AbsoluteConstraints(120, 135, 150, 30));
        txtMes.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtAno, new AbsoluteConstraints(120, 176, 150, 30));
        txtAno.getAccessibleContext().setAccessibleDescription("");
        jLabel22.setText("HORA");
        jPanel8.add(jLabel22, new AbsoluteConstraints(30, 63, 80, 30));

        jLabel26.setText("FOLIO");
        jPanel8.add(jLabel26, new AbsoluteConstraints(30, 22, 80, 30));

        jLabel27.setText("DIA");
        jPanel8.add(jLabel27, new AbsoluteConstraints(30, 99, 80, 30));

        jLabel28.setText("MES");
        jPanel8.add(jLabel28, new AbsoluteConstraints(30, 135, 80, 30));

        jLabel29.setText("A\u00f1O");
        jPanel8.add(jLabel29, new AbsoluteConstraints(30, 176, 80, 30));

        // Same certificate forms with the roles of client and company swapped, for a purchase.
        btnCertificacionCompra.setText("HOJA DE CERTIFICACION DE COMPRA");
        btnCertificacionCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCertificacionCompraActionPerformed(evt);
            }
        });
        jPanel8.add(btnCertificacionCompra, new AbsoluteConstraints(30, 253, 240, -1));

        // Prints a certification sheet from the hojacertificacion row of this sale, adding the
        // motor and importer texts typed below.
        jButton10.setText("NUEVA HOJA DE CERTIFICACION");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton10, new AbsoluteConstraints(410, 90, 300, -1));

        jLabel32.setText("MOTOR Nro:");
        jPanel8.add(jLabel32, new AbsoluteConstraints(400, 20, 170, 25));

        jLabel33.setText("IMPORTADO POR:");
        jPanel8.add(jLabel33, new AbsoluteConstraints(400, 50, 140, 25));
        jPanel8.add(txtImportado, new AbsoluteConstraints(520, 50, 195, 25));
        jPanel8.add(txtMotor, new AbsoluteConstraints(520, 20, 195, 25));

        cascada.addTab("HOJA DE CERTIFICACION", jPanel8);
        // SEPRELAD declaration with the full sale total; jButton2 prints the same form with the
        // total minus totalvehiculo.
        jButton7.setText("IMPRIMIR MONTO TOTAL");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel30.setText("Pago en concepto de:");

        jLabel31.setText("Observacion:");

        // These three radios join buttonGroup1 together with the other triple, so one selection
        // across all six is allowed.
        buttonGroup1.add(radioEfectivo);
        radioEfectivo.setText("EFECTIVO");
        buttonGroup1.add(radioCheque);
        radioCheque.setText("CHEQUE");
        buttonGroup1.add(radioOtros);
        radioOtros.setText("OTROS");

        jButton2.setText("IMPRIMIR MONTO SIN VEHICULO");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // Rows are the payment-type radios, the observation field and the two print buttons, with
        // a fixed left gap of 177 and a stretching right gap.
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel9Layout.createSequentialGroup().
                addGap(177, 177, 177).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                    addGroup(jPanel9Layout.createSequentialGroup().
                        addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 361, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel9Layout.createSequentialGroup().
                        addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                            addGroup(jPanel9Layout.createSequentialGroup().
                                addGap(52, 52, 52).
                                addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel9Layout.createSequentialGroup().
                                addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addComponent(radioEfectivo).
                                addGap(18, 18, 18).
                                addComponent(radioCheque).
                                addGap(18, 18, 18).
                                addComponent(radioOtros))).
                    addGap(28, 28, 28))).
                addContainerGap(176, Short.MAX_VALUE)));

        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel9Layout.createSequentialGroup().
                addGap(66, 66, 66).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                    addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).
                    addComponent(radioEfectivo).
                    addComponent(radioCheque).
                    addComponent(radioOtros)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                    addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).
                    addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)).
                addGap(16, 16, 16).
                addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).
                    addComponent(jButton7, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE).
                    addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                addContainerGap(246, Short.MAX_VALUE)));

        cascada.addTab("DECLARACION JURADA SEPRELAD", jPanel9);
        // The two buttons open the legal-person or natural-person data forms for this sale.
        btnjuridica.setText("PERSONA JURIDICA");
        btnjuridica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnjuridicaActionPerformed(evt);
            }
        });
        jButton6.setText("PERSONA FISICA");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        // Centers the two buttons with a fixed left gap of 235 and a right gap of at least 198
        // that stretches.
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel10Layout.createSequentialGroup().
                addGap(235, 235, 235).
                addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(btnjuridica, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE).
                addContainerGap(198, Short.MAX_VALUE)));
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(jPanel10Layout.createSequentialGroup().
                addGap(149, 149, 149).
                addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).
                    addComponent(btnjuridica, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE).
                    addComponent(jButton6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                addContainerGap(254, Short.MAX_VALUE)));

        cascada.addTab("FICHA CLIENTE", jPanel10);

        // The tab pane sits inside jPanel4 at x 10, y 90, sized 850 by 480.
        jPanel4.add(cascada, new AbsoluteConstraints(10, 90, 850, 480));
        // inicializar writes "cedula - nombre apellido" here, and btnNuevoContrato splits it on "
        // - " to get the client's cedula (index 0) and name (index 1).
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 0, -1, -1));

        // The item and action handlers are empty; changing the company takes effect only when a
        // print method reads getSelectedItem.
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

        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 20, 570, -1));

        // Opens the FormPropietario dialog; this handler does not reload the combo when the dialog
        // closes.
        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(601, 20, 110, -1));

        // Starts red with a prompt; formWindowOpened turns it green for contribuyente 1 and red
        // with a negative message for 2, and leaves it as is for other values.
        labelEstado.setFont(new Font("Roboto", Font.BOLD, 18));
        labelEstado.setForeground(new Color(255, 0, 0));
        labelEstado.setText("VERIFICAR SI ES O NO CONTRIBUYENTE");
        jPanel4.add(labelEstado, new AbsoluteConstraints(20, 50, 570, 30));

        // Empty until mostrar or btnact_prenda calls verificarprenda.
        txtprenda.setFont(new Font("Roboto", Font.BOLD, 18));
        txtprenda.setForeground(new Color(255, 0, 0));
        jPanel4.add(txtprenda, new AbsoluteConstraints(600, 50, 120, 30));

        btnact_prenda.setFont(new Font("Roboto", Font.PLAIN, 11)); // NOI18N
        btnact_prenda.setIcon(new ImageIcon(getClass().getResource("/graficos/os_actualizar.png"))); // NOI18N
        btnact_prenda.setText("ACTUALIZAR");
        btnact_prenda.setBorder(null);
        btnact_prenda.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Marks the sale as pledged after a confirmation, for the usuario values listed in the
        // handler.
        btnact_prenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnact_prendaActionPerformed(evt);
            }
        });
        jPanel4.add(btnact_prenda, new AbsoluteConstraints(730, 50, 120, 30));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 870, 560));

        jLabel2.setText("NUMERO DE VENTA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(570, 10, 100, 20));
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        // inicializar overwrites this text with the credit's sale number, and several methods
        // parse it back with Integer.parseInt or Long.parseLong, so it must hold digits.
        txtNumventa.setText("4414");
        // The field is not editable, yet typed keys still pass ut.soloEnteros.
        txtNumventa.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumventa, new AbsoluteConstraints(670, 10, 150, -1));

        // Fixed 906 by 655 size, centered on the screen by setLocationRelativeTo(null).
        setSize(new Dimension(906, 655));
        setLocationRelativeTo(null);
    }

    /**
     * Static loader for the company combo: clears it and adds one item per company with
     * emp_borrado 0 in descending code order. It calls imagen for each company, which runs another
     * query and writes a file per company, and selects the first item when at least one was added.
     * With no companies the combo stays empty and getSelectedItem returns null, so the print
     * methods that cast and split it throw NullPointerException.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        int sw = 0;
        for (EmpresaVO dep : lisdepossito) {

            // The nine parts must stay in this order; the print methods read them back by index
            // from the " - " split.
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
            imagen(dep.getCodigo());
            sw++;

        }
        if (sw > 0) {
            cmbDeposito.setSelectedIndex(0);

        }
    }

    /**
     * Runs imprimircontrato off the event thread: the worker is started first, then
     * fnMsgWait(true) shows the wait message, and the worker clears it with fnMsgWait(false) when
     * printing ends. Message dialogs and the btnaprobacion visibility change inside
     * imprimircontrato are therefore issued from the worker thread.
     */
    private void btnImpContrantoActionPerformed(ActionEvent evt) {
        // imprime en segundo plano mientras se muestra el mensaje de espera
        SwingWorker<Void, Void> mySwingWorker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Uses the static vistapreviacontrato value as it is when the worker runs.
                imprimircontrato(vistapreviacontrato);
                Funciones.fnMsgWait(false);
                return null;
            }
        };
        mySwingWorker.execute();
        Funciones.fnMsgWait(true);
    }
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btnImpTalonario;
    private javax.swing.JButton btnImpertificado;
    private javax.swing.JButton btnjuridica;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButton10;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel lblvistacontribuyente;
    private javax.swing.JLabel labelEstado;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * The public static fields below are reassigned by every initComponents call, so the static
     * methods montoFinal and mostrar, and outside code, reach the fields of the most recently
     * built dialog.
     */
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    private javax.swing.JButton btnContratoCompra;
    private javax.swing.JButton btnCertificacionCompra;
    private javax.swing.JButton btnContratoSinVehiculo;
    private javax.swing.JButton btnNuevoContrato;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JButton jButtonImprimirPagare;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    private javax.swing.JTextField txtDia;
    private javax.swing.JTextField txtFecha;
    public static com.toedter.calendar.JDateChooser txtFecha1;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtFolio;
    private javax.swing.JTextField txtHora;
    private javax.swing.JTextField txtImportado;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtMes;
    /**
     * Added amount typed by the user; montoFinal adds it to txtTotal and writes the sum to
     * txtTotalTotal.
     */
    public static javax.swing.JTextField txtMontoAumentar;
    private javax.swing.JTextField txtMotor;
    private javax.swing.JTextField txtNrofactura;
    public static javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtNumventa;
    private javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtCiudadFechaLetras;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtTotalEntrega;
    public static javax.swing.JTextField txtTotalSaldo;
    public static javax.swing.JTextField txtTotalTotal;
    /**
     * Credit total written by buscNumcred from venc_totalc.
     */
    public static javax.swing.JTextField txtTotalventa;
    private javax.swing.JFormattedTextField txtVencimiento;
    private javax.swing.JTextField txtdireccion;
    private javax.swing.JTextField txtvistacedula;
    private javax.swing.JTextField txtvistacliente;
    private javax.swing.JTextField txtvistadireccion;

    private javax.swing.JRadioButton radioCheque;
    private javax.swing.JRadioButton radioCheque1;
    private javax.swing.JRadioButton radioEfectivo;
    private javax.swing.JRadioButton radioEfectivo1;
    private javax.swing.JRadioButton radioOtros;
    private javax.swing.JRadioButton radioOtros1;

    /*
     * Builds and prints the credit sale contract document: assembles the contract
     * data arrays, the contract text blocks and the credit-file details, then
     * sends them to the report.
     */
    
    String contrato_ciudad ="Ciudad del Este";
    
 /**
  * Logs the print and stores the branch, then loads the sale, credit, client, SEPRELAD client and
  * approval form and fills three arrays: datos (contract text), datos_pagare (pagaré header) and
  * datos_ficha (approval form). It then checks maintenance, insurance and approval in that order,
  * and only when all pass does it zero two credit amounts, store the company on the credit and run
  * ReportContrato3. The log row and the branch update happen before these checks, so a refused
  * print is still logged. Any exception goes to ut.generarArchivo and nothing is printed.
  */
 private void imprimircontrato(int vistaprevia){
    	
    	try {
    		DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA", "VENTA CREDITO NRO "+this.txtNumventa.getText(), numventa, usuario);
    		// Stores the selected branch code on the sale; with "0 - SELECCIONA" selected the
    		// stored code is 0.
    		updateimpresion();
    		// Source of dash padding; the paragraphs below append prefixes of it before going to
    		// the report.
    		String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
    		
    		// datos carries the contract fields by index up to 33; indexes 34 and 35 are left
    		// null.
    		String[] datos = new String[36];
    		String[] datos_pagare = new String[25];
    		String[] datos_ficha = new String[29];
    		String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    		
    		
    		VentacabVO venta = DAOVenta.BuscaVenta(numventa);
    		VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
    		// The full client record replaces the partial one inside venta, so the later
    		// venta.getCliente() calls see every column.
    		ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
    		venta.setCliente(cliente);
    		
    		VentasVO ventas = DAOVentas.buscaVentas(numventa);
    		DAOStocktodos.buscaStocktodos(ventas.getChasis());
    		
    		Cliente_sepreladVO cliente_seprelad = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
    		int liq = DAOFicha_persona_fisica.idaprobacion(cliente.getRuc().trim());
    		// aprob is the approval form found through the client's trimmed RUC and supplies
    		// indexes 7 to 28 of datos_ficha.
    		aprob = DAOFicha_persona_fisica.buscar(liq);
    		
    		datos[0] = txtNumventa.getText();
    		// txtFecha holds the "dd de Mes del yyyy" text built by formWindowOpened.
    		datos[1] = txtFecha.getText();
    		datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
    		datos[3] = venta.getCliente().getCedula();
    		datos[4] = venta.getCliente().getTelefono();
    		datos[5] = venta.getCliente().getDireccion();
    		datos[6] = venta.getCliente().getCodeudor();
    		datos[7] = venta.getCliente().getCedcodeudor();
    		datos[8] = venta.getCliente().getTelcodeudor();
    		datos[9] = venta.getCliente().getCoddireccion();
    		// detalle1 gives brand, model and year of the sold vehicle, detalle2 its color,
    		// chassis and plate; both return "" when the sale has no vehicle line.
    		datos[10] = detalle1(numventa);
    		datos[11] = detalle2(numventa);
    		
    		// The contract total is the screen value txtTotalTotal (real total plus added amount),
    		// not the database total, so montoFinal must have filled it first.
    		venta.setTotal(ut.cambNumero(txtTotalTotal.getText()));
    		nroLetra n = new nroLetra();
    		// Three wordings: a total above its ut.redondeo2 value gets the cents after "CON",
    		// computed as (total - redondeo2) × 100; for example 1500.25 against 1500 gives 25. A
    		// whole total under 100000000 is written by nroLetra, and a larger one by NumeroLetras
    		// from the rounded long.
    		if(venta.getTotal() > ut.redondeo2(venta.getTotal()))
    		{
    			Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
    			datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
    		}
    		else if(venta.getTotal() < 100000000)
    		{
    		    datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))) + monedaVenta2(numventa+"") +" (" + ut.redondeo(venta.getTotal()) + monedaVenta2(numventa+"") + ")";
    		}
    		else
    		{
    			NumeroLetras Num = new NumeroLetras();
				// Math.round of a double returns a long, which AplicarConversion receives as a
				// string.
				long valorLong = Math.round(venta.getTotal());
				Num.AplicarConversion ("" + valorLong);
				datos[12] = Num.NumerosAletras + monedaVenta2(numventa+"") + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(numventa+"")  + ")";
    		}	
    		
    		// The sale total, without the amount added on screen, is written back to the detail
    		// line before the contract is built, so a sale of one line keeps a detail that matches
    		// it. The lines of a sale of several lines keep their own totals.
    		String actualizadet = "UPDATE ventadet SET det_total="+ut.cambNumero(txtTotal.getText())+" WHERE det_nro="+numventa;
    		if(DAOVenta.listaDetalle(numventa).size() == 1)
    			ut.executeSQL(actualizadet);
			// The entrega comes from the credit record, while the balance on the next lines comes
			// from txtTotalSaldo, the screen value mostrar computed as txtTotalTotal minus the
			// entregas.
			datos[13] = n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getEntrega()))).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
    		datos[14] = n.convertirLetras(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))).toUpperCase();
    		datos[15] = " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta2(datos[0]) + ")";
    		
    		// Installments of the sale; the count is written both as a figure and in words.
    		List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
			datos[16]="FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.valueOf(Double.parseDouble(String.valueOf(listacuot.size()))))+" PAGARE(S) CADA UNO ";
    		// Same cents rule as the total: an installment amount above its ut.redondeo2 value
    		// gets "CON" and the cents in words.
    		if(cred.getMontoxcuo()>ut.redondeo2(cred.getMontoxcuo()))
    		{
    			Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
    			datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    		}
    		else
    		{
    			datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    		}
    		// The first installment's due date; a sale without installments throws
    		// IndexOutOfBoundsException here, which the outer catch logs, and no contract is
    		// printed.
    		datos[18] = listacuot.get(0).getFechavencimiento();
    		String quinto="";
    		// With a codeudor its name and C.I. go to datos[19] and datos[7]; otherwise both are
    		// filled with asterisks so the report prints a struck-out line.
    		if(!venta.getCliente().getCodeudor().equals(""))
    		{
    			datos[19] = venta.getCliente().getCodeudor();
    			datos[7]=venta.getCliente().getCedcodeudor();
    			quinto="Suscribe también este contrato  El (La) Señor(a) , con Cedula de\nCédula de Identidad Número:                                          Co-Deudor(a) del comprador, quienes manifiestan su completa conformidad a los términos del presente Contrato."; 
    		}
    		else
    		{
    			datos[19] = "********************************************";
    			datos[7]="*****************";
    		}
    		System.out.println("numventa:"+numventa);
    		
    		// The company item must have at least nine " - " parts because valor[8] is read below;
    		// fewer parts throw ArrayIndexOutOfBoundsException into the outer catch.
    		String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
    		String cero = "";
    		// 1 when the client has a second buyer name, which switches the opening paragraph to
    		// the plural wording that includes verClisegu's text.
    		int vericli = Vericlii(venta.getCliente().getCedula());
    		cmbDeposito.getSelectedItem().toString().split(" - ");
    		String primera;
    		String segunda;
    		String tercero;
    		

    		// Opening paragraph naming the firm (valor[1]), its tax id (valor[3]), its owner
    		// (valor[2]) and the owner's cedula (valor[4]), then the buyer from datos[2] and
    		// datos[3]. contrato_ciudad comes from seleccionarciudad when a branch was chosen.
    		if(vericli == 0)
    			cero = "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", Por una parte comparecen: a) El Señor JUAN CARLOS BENITEZ ACOSTA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.111.111, b) El señor PEDRO BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.222.222 y c) El señor LUIS BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3]+ ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
    		else
    			cero =  "En " + contrato_ciudad + ", Republica del Paraguay a los día, " + datos[1] + ", Por una parte comparecen: a) El Señor JUAN CARLOS BENITEZ ACOSTA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.111.111, b) El señor PEDRO BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.222.222 y c) El señor LUIS BENITEZ ACOSTA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1] + " con Cedula Tributaria Nº: " + valor[3]+ ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad Nº: " + valor[4] + ", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";

    		// First clause: the firm (valor[1]) sells to the buyer the vehicle described by
    		// detalle1 and detalle2.
    		primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
    		segunda = "";
    		// Second clause: the total from datos[12] followed by the entrega sentences built from
    		// the on-screen entrega table, whose amounts include the added fictitious amounts.
    		segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + "" +entregaSegundaFicticio(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
    		System.out.println(segunda.length());
    		System.out.println(segunda);
    		// segunda.length() + 50 - segunda.length() is 50, so 50 characters of rayas are
    		// appended whatever the length.
    		if(segunda.length() <= 1100)
    			segunda=segunda+rayas.substring(0, segunda.length()+50-segunda.length());
    		else
    			segunda=segunda+rayas.substring(0, segunda.length()+50-segunda.length());
    		tercero = "";
    			// 1 when the sale has a reinforcement installment ('R'), which selects the
    			// interest wording of the third clause; both wordings include formadepagosaldo and
    			// pagareNuevo.
    			int refuer = verificarRefuerzo(numventa);
    			if(refuer == 1) {tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa) + ". Las cuotas vencidas, devengaran el interés moratorio del (3%) Tres por Ciento mensual más intereses punitorios, que  EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
    			System.out.println("ref ="+tercero.length());
        		if(tercero.length() <= 1100)
        			tercero=tercero+rayas.substring(0, 50);
        		else
        			tercero=tercero+rayas.substring(0, tercero.length()+50-tercero.length());
    			}
    			else
    			{tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: " + formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa) + ". Las cuotas vencidas, devengaran un interés moratorio más punitorio de (3%) Tres por Ciento mensual (3%),  que EL COMPRADOR deberá abonar en el momento de la cancelación de dichos cuotas vencidas.";
    			System.out.println("S ref=" +tercero.length());
        		if(tercero.length() <= 1100)
        			tercero=tercero+rayas.substring(0, 50);
        		else
        			tercero=tercero+rayas.substring(0, tercero.length()+50-tercero.length());
    			}
    		
    		// datos[28] to datos[32] receive company parts here but are overwritten below with the
    		// paragraphs, the second buyer name and the credit code, so the report receives the
    		// later values.
    		datos[20] = valor[0];
    		datos[21] = valor[1];
    		datos[22] = valor[2];
    		datos[23] = valor[3];
    		datos[28] = valor[4];
    		datos[29] = valor[5];
    		datos[30] = valor[6];
    		datos[31] = valor[7];
    		datos[32] = valor[8];
    		
    		// datos[24] is the company's image file name and datos[25] the directory imagen wrote
    		// it into.
    		datos[24] = imagenP(valor[0]);
    		datos[25] = System.getProperties().getProperty("user.dir") + "/";
    		datos[26] = txtCiudadFechaLetras.getText();
    		
    		// A non-empty extra clause goes before the closing paragraph; the closing paragraph
    		// quotes txtCiudadFechaLetras and the sale currency from monedaVenta2.
    		if(jTextArea1.getText().length() > 0)
    			datos[27] = jTextArea1.getText() + "\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
    		else
    			datos[27] = "\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
    		
    		if(vericli == 0){
    			datos[28] = cero+rayas.substring(0, 50);
    		}
    		else
    			datos[28] = cero+rayas.substring(0, 50);
    		// 20 characters of rayas follow the first clause.
    		datos[29] = primera+rayas.substring(0, 20);
    		datos[30] = segunda;
    		datos[31] = tercero;
    		datos[32] = cliente.getCli_segundonombre();
    		// The credit code travels in datos[33] to the report.
    		datos[33] = cred.getCodigo()+"";
    		
    		datos_pagare[0] = txtNumventa.getText();
    		// Reads a dd/MM/yyyy date by position: characters 0-1 as the day, 3-4 as the month
    		// number (01 picks Enero from meses), and 8-9 as the last two digits of the year.
    		datos_pagare[1] = venta.getFecha().substring(0,2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3,5)) - 1] + " del " + venta.getFecha().substring(8,10);
    		datos_pagare[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
    		datos_pagare[3] = venta.getCliente().getCedula() ;
    		datos_pagare[4] = venta.getCliente().getTelefono() ;
    		datos_pagare[5] = venta.getCliente().getDireccion() + "";
    		datos_pagare[6] = venta.getCliente().getCodeudor();
    		datos_pagare[7] = venta.getCliente().getCedcodeudor() + "";
    		datos_pagare[8] = venta.getCliente().getTelcodeudor();
    		datos_pagare[9] = venta.getCliente().getDireccioncodeudor();
    		// datos_pagare[10] to [13] carry the company code, name, owner and tax id from the
    		// combo item.
    		datos_pagare[10] = valor[0];
    		datos_pagare[11] = valor[1];
    		datos_pagare[12] = valor[2];
    		datos_pagare[13] = valor[3];
    		// Indexes 14 to 17 carry the second buyer's name, C.I., phone and address.
    		datos_pagare[14] = venta.getCliente().getCli_segundonombre();
    		datos_pagare[15] = venta.getCliente().getCli_segundoci();
    		datos_pagare[16] = venta.getCliente().getCli_segundotelefono();
    		datos_pagare[17] = venta.getCliente().getCli_segundodireccion();
    		// pagareCargar refills listacuotpagare from pagaregenerado and returns 1 when it found
    		// rows; otherwise the sale's vencuota installments are used.
    		int cargarpagare=pagareCargar(txtNumventa.getText());
        	if(cargarpagare != 1) {
        		listacuotpagare = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        	}
    		
    		//Datos de la ficha de aprobacion
    		datos_ficha[0] = cliente_seprelad.getNombre() != null ? cliente_seprelad.getNombre() : "";
    		// Null fields become "" so the report never receives null for the form.
    		datos_ficha[1] = cliente_seprelad.getRuc() != null ? cliente_seprelad.getRuc() : "";
    		datos_ficha[2] = cliente_seprelad.getProfesion() != null ? cliente_seprelad.getProfesion() : "";
    		datos_ficha[3] = cliente_seprelad.getDireccion() != null ? cliente_seprelad.getDireccion() : "";
    		datos_ficha[4] = cliente_seprelad.getTelefono() != null ? cliente_seprelad.getTelefono() : "";
    		datos_ficha[5] = cliente.getCorreo() != null ? cliente.getCorreo() : "";
    		datos_ficha[6] = cliente_seprelad.getNacionalidad() != null ? cliente_seprelad.getNacionalidad() : "";
    		datos_ficha[7] = aprob.getFi_direccion() != null ? aprob.getFi_direccion() : "";
    		
    		// The purpose code marks one of three boxes: 0 marks datos_ficha[8], 1 marks [9], 2
    		// marks [10]; other values leave all three empty.
    		int fi_propositocomercial = aprob.getFi_propositocomercial();
    		String comprax = fi_propositocomercial == 0 ? "(  X  )" : "(    )";
    		String ventax = fi_propositocomercial == 1 ? "(  X  )" : "(    )";
    		String importacionx = fi_propositocomercial == 2 ? "(  X  )" : "(    )"; 
    		datos_ficha[8] = comprax;
    		datos_ficha[9] = ventax;
    		datos_ficha[10] = importacionx;
    		
    		// Credit total used to pick the regime; for a sale in currency 2 it is multiplied by
    		// the current dolarventa rate before the comparison.
    		double totalregimen = DAOAprobacion.totalcredito(cred.getCodigo());
    		
    		if(venta.getMoneda() == 2) {
    			CotizacionVO cotizacion = DAOCotizacion.consultar();
    			totalregimen = totalregimen * cotizacion.getDolarventa();
    		}
    		//0 simplificado, 1 general, 2 ampliado
    		int fi_regimen = 0;
    		// Example: a total of 40000 in currency 2 with dolarventa 7000 becomes 280,000,000,
    		// which is above 51000000, so the regime is 1 whatever the exposure flag is; below the
    		// limit an exposure flag of 1 gives regime 2, and anything else keeps 0.
    		if(totalregimen > 51000000) {
    			fi_regimen = 1;
    		} else if(aprob.getFi_expuesta() == 1) {
    			fi_regimen = 2;
    			
    		}
    		// Exactly one of the three regime boxes receives "(  X  )".
    		String simplificadox = fi_regimen == 0 ? "(  X  )" : "(    )";
    		String generalx = fi_regimen == 1 ? "(  X  )" : "(    )";
    		String ampliadox = fi_regimen == 2 ? "(  X  )" : "(    )";
    		datos_ficha[11] = simplificadox;
    		datos_ficha[12] = generalx;
    		datos_ficha[13] = ampliadox;
    		
    		//SI => 1, NO => 0 
    		int fi_expuesta = aprob.getFi_expuesta();
    		// Exposure 0 marks the NO box, 1 the SI box; other values mark neither.
    		String politicanox = fi_expuesta == 0 ? "X" : "";
    		String politicasix = fi_expuesta == 1 ? "X" : "";
    		datos_ficha[14] = politicanox;
    		datos_ficha[15] = politicasix;
    		
    		// Document and identification texts of the approval form, with null turned into "".
    		datos_ficha[16] = aprob.getFi_escritura() != null ? aprob.getFi_escritura() : "";
    		datos_ficha[17] = aprob.getFi_identificacion1() != null ? aprob.getFi_identificacion1() : "";
    		datos_ficha[18] = aprob.getFi_identificacion2() != null ? aprob.getFi_identificacion2() : "";
    		datos_ficha[19] = aprob.getFi_identificacion3() != null ? aprob.getFi_identificacion3() : "";
    		datos_ficha[20] = aprob.getFi_identificacion4() != null ? aprob.getFi_identificacion4() : "";
    		datos_ficha[21] = aprob.getFi_identificacion5() != null ? aprob.getFi_identificacion5() : "";
    		datos_ficha[22] = aprob.getFi_informacion() != null ? aprob.getFi_informacion() : "";
    		datos_ficha[23] = aprob.getFi_escribano() != null ? aprob.getFi_escribano() : "";
    		datos_ficha[24] = aprob.getFi_documento() != null ? aprob.getFi_documento() : "";
    		datos_ficha[25] = aprob.getFi_documento2() != null ? aprob.getFi_documento2() : "";
    		datos_ficha[26] = aprob.getFi_documento3() != null ? aprob.getFi_documento3() : "";
    		datos_ficha[27] = aprob.getFi_documento4() != null ? aprob.getFi_documento4() : "";
    		datos_ficha[28] = aprob.getFi_documento5() != null ? aprob.getFi_documento5() : "";
    		
    		// The three checks come from DAOAprobacion: credit approval by cedula, maintenance and
    		// insurance by sale number.
    		int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
    		int mantenimiento = DAOAprobacion.aprobacionmantenimiento(numventa);
    		int seguro = DAOAprobacion.aprobacionseguro(numventa);
    		// Sales numbered below 11750 count as approved, and sales below 16961 count as having
    		// maintenance and insurance, whatever the DAO returned. For example, sale 12000 keeps
    		// its own approval result but passes the other two checks.
    		if(numventa < 11750)
    			aprobado = 1;
    		if(numventa < 16961) 
    			mantenimiento = seguro = 1;
    		// Only the first failing check is reported: maintenance, then insurance, then
    		// approval.
    		if(mantenimiento == 0)
    		{
    			JOptionPane.showMessageDialog(this, "VERIFIQUE MANTENIMIENTO!!!");
    		}
    		else if(seguro == 0)
    		{
    			JOptionPane.showMessageDialog(this, "VERIFIQUE SEGURO!!!");
    		}
    		else if(aprobado > 0)
    			{
    				// These updates run only once the checks pass. venc_empresa takes the first
    				// field of the deposit item.
    				ut.executeSQL("UPDATE ventacre SET venc_otromonto=0, venc_montototal=0 WHERE venc_numventa="+numventa);
    				// venc_empresa receives the company code valor[0] on the credit found by the
    				// constructor.
    				String sql = "UPDATE ventacre SET venc_empresa="+valor[0]+" WHERE venc_nro="+this.numcredito;
    				ut.executeSQL(sql);
    				ReportContrato3 r = new ReportContrato3();
    				// Hands over the contract, pagaré and form data with the installment list, the
    				// client's person type and the preview flag.
    				r.runReporthvnCabeceraMayor(datos, datos_pagare, listacuotpagare, datos_ficha, cliente.getCli_tipopersona(), vistaprevia);
    			}
    			else
    			{
    				JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
    				// For the five listed usuario values the approval button becomes visible so
    				// the credit can be approved from here.
    				if(usuario == 1989 || usuario == 45 || usuario == 68 || usuario == 96 || usuario == 78)
    					btnaprobacion.setVisible(true);
    			}
        		
    		
		}catch(Exception e)
    	{
		    // Every exception in the method, including missing rows and bad combo items, ends here
		    // and nothing is printed.
		    ut.generarArchivo(e);
    	}
    	
    }
    
    /**
     * Static loader of the entregas table for the given presupuesto number. It appends one row per
     * non-deleted presupuesto_entrega row with column 6 set to "0" and column 7 equal to
     * pen_monto, and sums pen_monto. It writes that sum to txtTotalEntrega and txtTotalTotal minus
     * the sum to txtTotalSaldo. Rows are appended without clearing the model, while the totals
     * count only the rows of the current call.
     */
    public static void mostrar(String cod){
        
        try{
            // A code that does not parse as a long throws NumberFormatException into the catch,
            // and the table and totals stay as they were.
            long nroVenta=Long.parseLong(cod.trim());
            DB.conecta();
            String sql="SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case " +
            "when pen_moneda = 1 then '1 - GUARANIES' " +
            " when pen_moneda = 2 then '2 - DOLARES' " +
            "when pen_moneda = 3 then '3 - REALES' " +
            "when pen_moneda = 4 then '4 - REALES' " +
            "else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion " +
            "FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="+nroVenta;
            DB.executeSQLQuery(sql);
            String[]fila;
            double montos=0;
            while(DB.resultset.next()){
               fila= new String[8];
               fila[0]=DB.resultset.getInt("pen_id")+"";
               fila[1]=DB.resultset.getString("pen_tipooperacion");
               fila[2]=DB.resultset.getString("pen_detalle");
               fila[3]=ut.cambDecimal(DB.resultset.getDouble("pen_montocargado"));
               fila[4]=DB.resultset.getString("moneda");
               fila[5]=ut.cambDecimal(DB.resultset.getDouble("pen_monto"));
               fila[6]="0";
               // Column 6 starts at 0 and column 7 at the loaded amount, so the final total equals
               // the sale amount until a double click adds an amount.
               fila[7]=ut.cambDecimal(DB.resultset.getDouble("pen_monto"));
               
               montos+=DB.resultset.getDouble("pen_monto");
               
               modeloEntrega.addRow(fila);
            }
            DB.desconecta();
            txtTotalEntrega.setText(ut.cambDecimal(montos));
            double total=ut.cambNumero(txtTotalTotal.getText());
            // Example: txtTotalTotal 10,000 and entregas of 3,000 and 2,000 give montos 5,000 and
            // a balance of 5,000.
            double saldo=total-montos;
            txtTotalSaldo.setText(ut.cambDecimal(saldo));
        }catch (Exception e){e.printStackTrace();}
        // Runs even after an exception, so the pledge label is refreshed whenever mostrar is
        // called.
        verificarprenda();
    }
     private String monedaVenta(String codigo){
        int monedaFinal = 0 ;
        String sql;
        String volver = "";
    try{
       
       Connection con = Conexion.conectar();  
       sql= "select " +
       "ven_moneda "+
       "from ventacab where ven_nro = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setLong(1, Long.parseLong(codigo.trim()));
        ResultSet rs = ps.executeQuery ();
        if(rs.next()){
            monedaFinal=rs.getInt("ven_moneda"); //1=guaranies, 2=dolares
        }
            rs.close();
             con.close();            
    }catch (Exception e){e.printStackTrace();}
        if(monedaFinal==1){
            volver="GUARANIES ";
        } else if(monedaFinal==2){
            volver="DOLARES AMERICANOS";
        } else if(monedaFinal == 3){
            volver="REAL";
        }else{
            volver="EURO";
        }
    return volver;
        }
     
      /**
       * Currency word of a sale, read from ventacab.ven_moneda: 1 GUARANIES, 2 DOLARES AMERICANOS,
       * 3 REAL, 4 EURO, each with a leading space. Any other value, a missing sale or a query
       * error gives "". The leading space lets callers append it straight after a number or word.
       * Every call runs its own query.
       */
      private String monedaVenta2(String codigo){
        int monedaFinal = 0 ;
        String sql;
        String volver = "";
    try{
       
       Connection con = Conexion.conectar();  
       sql= "select " +
       "ven_moneda "+
       "from ventacab where ven_nro = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        // The code text is trimmed and parsed as a long; a non-numeric text lands in the catch and
        // the method returns "".
        ps.setLong(1, Long.parseLong(codigo.trim()));
        ResultSet rs = ps.executeQuery ();
        if(rs.next()){
            monedaFinal=rs.getInt("ven_moneda"); //1=guaranies, 2=dolares
        }
            rs.close();
             con.close();            
    }catch (Exception e){e.printStackTrace();}
        if(monedaFinal==1){
            volver=" GUARANIES";
        } else if(monedaFinal==2){
            volver=" DOLARES AMERICANOS";
        } else if(monedaFinal == 3){
            volver=" REAL";
         } else if(monedaFinal == 4){
            volver=" EURO";
        }
    return volver;
        }

    private void txtNumventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped

    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtInteres.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    /**
     * Builds one talonario row per installment of the credit loaded by inicializar. The row holds
     * the sale, due date, client name, installment number, credit total, collector mark, amount
     * plus collector surcharge, interest and cedula, and the rows go to ReportTalonario. The
     * surcharge applies when the client's cobrador code is above 1.
     */
    private void btnImpTalonarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpTalonarioActionPerformed
        List<String[]> lis=new ArrayList<String[]>();
        double recargo=0;
        if(cli.getCobrador()>1){
            recargo=inte.getMontocobrador();   
        }
        
        for(VentacoutVO cuo:liscuo){
            double interes=0;
            // Interest is computed only for unpaid installments for which ut.comparaFecha(today,
            // due date) is negative; the days are the reverse comparison. Example: 1,000 due with
            // intmora 3 and 10 days gives 1,000 × 3 / 100 × 10 = 300.
            if (cuo.getPagado()==0 && ut.comparaFecha(ut.getDate(),ut.stringData(cuo.getFechavencimiento()))<0){
                int dias=ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()),ut.getDate());
                interes=(cuo.getTotalpagar()*inte.getIntmora()/100)*dias;
            }

            String[] datos=new String[9];
            datos[0]=txtNumventa.getText();
            datos[1]=cuo.getFechavencimiento();
            datos[2]=cli.getApellido().trim().toUpperCase()+", "+cli.getNombre().trim().toUpperCase();
            datos[3]=String.valueOf(cuo.getNumcuota());
            datos[4]= ut.redondeo(credito.getTotalcredit());
            if(recargo>0)
                datos[5]="COBRADOR";
            else
                datos[5]="NINGUNO";
            // The printed amount includes the collector surcharge, so with a surcharge of 50 an
            // installment of 1,000 prints as 1,050.
            datos[6]= ut.redondeo(cuo.getTotalpagar()+recargo);
            
            
            //El interes es Fijo
            if(Conexion.getConf().getPc_empresa()==7)
                datos[7]= ut.redondeo(inte.getIntmora());   
            else
                datos[7]= ut.redondeo(interes);
            
            datos[8]= cli.getCedula()+"";
            lis.add(datos);
        }
        
        ReportTalonario r=new ReportTalonario();
        r.runReport(lis);
    }//GEN-LAST:event_btnImpTalonarioActionPerformed

    private void txtInteresKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped

    /**
     * An emptied interest field reads "0" again, so later readers of the text do not see "".
     */
    private void txtInteresFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
        if (txtInteres.getText().length()==0)
            txtInteres.setText("0");
    }//GEN-LAST:event_txtInteresFocusLost

    private void txtInteresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNrofactura.requestFocus();
        }
    }//GEN-LAST:event_txtInteresKeyPressed

    private void txtConyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCiconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtConyugeKeyPressed

    private void txtCiconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCiconyugeKeyPressed

    private void txtCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    private void txtCicodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
          if (evt.getKeyCode() == KeyEvent.VK_ENTER){
              // An empty or "0" C.I. clears the codeudor block; otherwise the client is looked up
              // by cedula. A hit fills name, phone, cónyuge, cónyuge C.I., address and second
              // phone; a miss clears those fields but keeps the typed C.I., so the client-creation
              // form receives it.
              if (txtCicodeudor.getText().equals("") || ut.trim(txtCicodeudor.getText()).equals("0")){
                    JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                    txtCicoconyuge.setText("0");
                    txtCicodeudor.setText("0");
                    txtCoconyuge.setText("");
                    txtTelCodeudor.setText("");
                    txtTelcoconyuge.setText("");
                    txtCodireccion.setText("");
              }else{
                    // A new ClienteVO carrying only the cedula is the lookup key; the DAO returns
                    // a record whose code is 0 when nothing matched.
                    codeu=new ClienteVO();
                    codeu.setCedula(txtCicodeudor.getText());
                    codeu=DAOCliente.buscarCliente(codeu);
                    if (codeu.getCodigo() > 0){
                        txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                        txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());
                        txtTelCodeudor.setText(codeu.getTelefono());
                        txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                        txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                        txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                        txtTelcoconyuge.setText(codeu.getTelcodeudor());
                      }else{
                            txtCodeudor.setText("");
                            txtCicoconyuge.setText("0");
                            txtCoconyuge.setText("");
                            txtTelCodeudor.setText("");
                            txtTelcoconyuge.setText("");
                            txtCodireccion.setText("");
                            DialogoAviso d=new DialogoAviso(this,true,"Cliente no encontrado, Desea Crearlo?");
                            d.show();
                            // Any answer but RET_OK leaves the fields cleared and creates nothing.
                            if(d.getReturnStatus()==DialogoAviso.RET_OK){
                                AbmClientes creaCliente= new AbmClientes(this,txtCicodeudor.getText());
                                creaCliente.Login(usuario,true,null);
                                creaCliente.buscaCliente("1");
                                creaCliente.show();
                            }
                      }
                 }
          }
        botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    private void txtCoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    private void txtCicoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    private void jPanel5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
        txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained

    /**
     * Certificate data comes from the client (cli), the vehicle (vei) and the credit loaded by
     * inicializar. vei is set only when buscaVehi found a vehicle line, which is also when this
     * tab is enabled. Brand, model, color and year stay null in datos when their lookup returns
     * null or code 0.
     */
    private void btnImpertificadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
        String[] valor= ((String)cmbDeposito.getSelectedItem()).split(" - ");
      
        String[] datos = new String[15];
        datos[0] = cli.getNombre().trim().toUpperCase()+" "+cli.getApellido().trim().toUpperCase();
        datos[1] = String.valueOf(cli.getCedula());

        MarcasVO mar=DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        if (mar!=null && mar.getCodigo()>0){
            datos[2]=mar.getDescripcion().trim().toUpperCase();
        }

        ModeloVO mod=DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod!=null && mod.getCodigo()>0){
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();
        }

        datos[4] = String.valueOf(vei.getVe_nrochasis());

        datos[5] = String.valueOf(vei.getVe_nromotor());

        ColorVO col=DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col!=null && col.getCodigo()>0){
          datos[6] = col.getCo_descripcion().trim().toUpperCase();
        }

        datos[7] = txtNumventa.getText();
        // The credit date is passed as stored, with no reformatting.
        datos[8] = credito.getFecha();
        
        //fecha del certificado
         
        datos[9] = n.convertirLetras(Double.parseDouble(ut.fechaActual().substring(0, 2)))+" día(s) del mes de "+ (meses[(Integer.parseInt(ut.fechaActual().substring(3, 5)))-1]);
        // par is the parameter record loaded when the dialog was created; its memo1 text is
        // printed upper-cased.
        datos[10] = par.getMemo1().trim().toUpperCase();

         AnFabricacionVO an=DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an!=null && an.getCodigo()>0){
          datos[11] = ut.trim(an.getAnfa_descripcion());
        }
        // Company image name and directory, as written by imagen for valor[0].
        datos[12] = imagenP(valor[0]);
        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];  
        ReportCertificado r=new ReportCertificado();
        r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    private void txtCiconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if (txtCiconyuge.getText().length()==0)
            txtCiconyuge.setText("0");
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if (txtCicodeudor.getText().length()==0)
            txtCicodeudor.setText("0");
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if (txtCicoconyuge.getText().length()==0)
            txtCicoconyuge.setText("0");
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCiconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    /**
     * Pagaré print from the sale's vencuota installments: indexes 10 to 13 carry the second
     * buyer's data and no company fields. This differs from jButtonImprimirPagare, which uses the
     * same report with the company at 10 to 13 and the second buyer at 14 to 17.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        List<String[]> lis=new ArrayList<String[]>();
        String[] datos=new String[25];

        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};

        VentacabVO venta=DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente=DAOCliente.buscarCliente(venta.getCliente());


        datos[0]=txtNumventa.getText();

        // Same positional reading of a dd/MM/yyyy date as in imprimircontrato: day, month name,
        // two-digit year.
        datos[1]=venta.getFecha().substring(0, 2)+" de "+meses[Integer.parseInt(venta.getFecha().substring(3, 5))-1]+" del "+venta.getFecha().substring(8, 10);

        datos[2]=cliente.getNombre()+" "+cliente.getApellido();

        datos[3]=cliente.getCedula();
        datos[4]=cliente.getTelefono();
        datos[5]=cliente.getDireccion();
        datos[6]=cliente.getCodeudor();
        datos[7]=cliente.getCedcodeudor()+"";
        datos[8]=cliente.getTelcodeudor();
        datos[9]=cliente.getCoddireccion();

        datos[10]=cliente.getCli_segundonombre();
        datos[11]=cliente.getCli_segundoci();
        datos[12]=cliente.getCli_segundotelefono();
        datos[13]=cliente.getCli_segundodireccion();

        List<VentacoutVO> listacuot=DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        ReportPagare p=new ReportPagare();
        p.runReportHvn(datos,listacuot);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        
        // Origin 1 is passed to the search dialog; this handler does nothing more after the dialog
        // closes.
        buscacli=new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
        
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
        botonGen(evt);
        
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtNrofacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
          txtConyuge.requestFocus();
        }
    }//GEN-LAST:event_txtNrofacturaKeyPressed

    private void txtNrofacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
        // Selecting all lets a new invoice number replace the default "0".
        this.txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    /**
     * Pagaré print with the company data: the client is loaded by buscarClientePagare, the company
     * comes from the combo, and the installments come from pagaregenerado when pagareCargar finds
     * rows, otherwise from vencuota. The print is logged before the report runs.
     */
    private void jButtonImprimirPagareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonImprimirPagareActionPerformed
        List<String[]> lis=new ArrayList<String[]>();
        String[] datos=new String[25];

        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};

        VentacabVO venta=DAOVenta.BuscaVenta(numventa);
        ClienteVO  cliente=DAOCliente.buscarClientePagare(venta.getCliente());
        
       
        venta.setCliente(cliente);

        datos[0]=txtNumventa.getText();

        datos[1]=venta.getFecha().substring(0, 2)+" de "+meses[Integer.parseInt(venta.getFecha().substring(3, 5))-1]+" del "+venta.getFecha().substring(8, 10);

        datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
        datos[3]=venta.getCliente().getCedula();
        datos[4]=venta.getCliente().getTelefono();
        datos[5]=venta.getCliente().getDireccion();
        datos[6]=venta.getCliente().getCodeudor();
        datos[7]=venta.getCliente().getCedcodeudor()+"";
        datos[8]=venta.getCliente().getTelcodeudor();
        datos[9]=venta.getCliente().getDireccioncodeudor();
        // Needs at least four " - " parts in the company item, since indexes 0 to 3 are read.
        String valor[]=((String)cmbDeposito.getSelectedItem()).split(" - ");
        datos[10]=valor[0];
        datos[11]=valor[1];
        datos[12]=valor[2];
        datos[13]=valor[3];
        datos[14]=venta.getCliente().getCli_segundonombre();
        datos[15]=venta.getCliente().getCli_segundoci();
        datos[16]=venta.getCliente().getCli_segundotelefono();
        datos[17]=venta.getCliente().getCli_segundodireccion();

        if(pagareCargar(txtNumventa.getText())!=1){
           listacuotpagare=DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        }
        DAOImpresion.insert("IMPRIMIR PAGARE", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
        ReportPagare p=new ReportPagare();
        p.runReportHvn(datos,listacuotpagare);
    }//GEN-LAST:event_jButtonImprimirPagareActionPerformed
    /**
     * Fills listacuotpagare with the pagaregenerado rows of the sale's presupuesto and returns 1
     * when at least one row was read. The list is replaced by an empty one first, so on failure or
     * with no rows the caller sees an empty list and a return value of 0. A sale that is missing
     * or deleted leaves presu at 0, and the second query then looks for pag_credito 0.
     */
    private int pagareCargar(String numventa) {
    int volver=0;
    listacuotpagare=new ArrayList<VentacoutVO>();
    try{
        long nroVenta=Long.parseLong(numventa.trim());
        DB.conecta();
        // Reads the presupuesto number of the sale; pagaregenerado rows are keyed by that number,
        // not by the sale number.
        String sql="SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = "+nroVenta;
        DB.executeSQLQuery(sql);
        int presu=0;
        String moneda="";
        if(DB.resultset.next()){
            presu=DB.resultset.getInt("ven_nropresupuesto");
            moneda=DB.resultset.getString("moneda");
        }
        DB.desconecta();
        nroLetra n=new nroLetra(0);
        DB.conecta();
        String sql2="SELECT * FROM pagaregenerado where pag_credito ="+presu;
        DB.executeSQLQuery(sql2);
        while(DB.resultset.next()){
            // The flag is set inside the loop, so it becomes 1 only when at least one pagaré row
            // exists.
            volver=1;
            VentacoutVO cuota=new  VentacoutVO();
            cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
            cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
            cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
            listacuotpagare.add(cuota);
        }
        DB.desconecta();
    }catch(Exception e){
        e.printStackTrace();
    }
    return volver;
}

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
        
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
        
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
         botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /*
     * Dialog that prints the documents of a credit sale and builds its installment schedule.
     */
  
 
  private void formWindowOpened(java.awt.event.WindowEvent evt) {
	  
	  // Builds "dd de Mes del yyyy" from today's date; the meses array here has a leading space in
	  // " Septiembre", so that month prints with a double space.
	  String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		String []meses={"Enero","Febrero","Marzo", "Abril", "Mayo", "Junio","Julio",
				"Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
		String ver=fecha.substring(0, 2)+" de "+meses[Integer.parseInt(fecha.substring(3,5))-1]+" del "+fecha.substring(6, 10);
		// Default contract place and date; choosing a branch replaces it through
		// seleccionarciudad.
		this.txtCiudadFechaLetras.setText("CIUDAD DEL ESTE, "+ver);
		this.txtFecha.setText(ver);
		this.txtDia.setText(fecha.substring(0, 2));
		this.txtMes.setText(meses[Integer.parseInt(fecha.substring(3,5))-1]);
		this.txtAno.setText("DOS MIL DIECINUEVE(2019-.)");
		// Shows or hides the purchase controls from the entregas, then loads ventacab and
		// listaproducto. The cedula lookup below uses ventacab, so numOperacion must have found
		// the sale first.
		verificarSiVeh(numventa);
		numOperacion(Integer.parseInt(txtNumventa.getText()));
	
		ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc,"
	    		+ " cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,"
	    		+ "cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
	    		+ "trim(cli_cedula)='"+String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''")+"'");
		// contribuyente 1 turns the label green; 2 keeps red with the negative text; other values
		// leave the initial prompt.
		if(cli.getCli_contribuyente()==1) {
		  	labelEstado.setForeground(new java.awt.Color(0, 255, 0));
			labelEstado.setText("EL CLIENTE ES CONTRIBUYENTE");
		}else if(cli.getCli_contribuyente()==2) {
		    labelEstado.setForeground(new java.awt.Color(255, 0, 0));
			labelEstado.setText("EL CLIENTE NO ES CONTRIBUYENTE");
		}
		  // Static vendedor and cliente_cedula are what btnaprobacion passes to the approval form.
		  vendedor=cli.getVendedor();
		  cliente_cedula= ventacab.getCliente().getCedula();
		  // Preselects the branch whose code equals the static sucursal; with no match "0 -
		  // SELECCIONA" stays selected.
		  addItemsucursal(sucursal);
    
}
/**
 * Purchase contract in which the company buys the vehicle from the person in txtCodCliente. It
 * requires a cedula other than "1" and a name found for it, otherwise it shows a message and
 * returns focus to the cedula. The total uses the database total, not txtTotalTotal. Companies
 * with code above 5 use runReporthvnCompraMayorCab, the others runReporthvnCompra(datos, 4, 0).
 */
private void btnContratoCompraActionPerformed(java.awt.event.ActionEvent evt) {
	
	if (!txtCodCliente.getText().equals("1")) {
		if (!txtCliNombre.getText().equals("")) {
			try {
				DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA SIN VEHICULO", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
				String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
				
				String[]datos = new String[34];
				String []meses={"Enero","Febrero","Marzo", "Abril", "Mayo", "Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
				VentacabVO venta=DAOVenta.BuscaVenta(numventa);
				ClienteVO clientes=new ClienteVO();
				// The seller is looked up by the cedula typed in txtCodCliente and replaces the
				// sale's client inside venta.
				clientes.setCedula(txtCodCliente.getText());					
				clientes=DAOCliente.buscarCliente(clientes);
				venta.setCliente(clientes);
				datos[0]=txtNumventa.getText();
				datos[1]=txtFecha.getText();
				datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
				datos[3]=venta.getCliente().getCedula();
				datos[4]=venta.getCliente().getTelefono();
				datos[5]=venta.getCliente().getDireccion();
				datos[6]=venta.getCliente().getCodeudor();
				datos[7]=venta.getCliente().getCedcodeudor()+"";
				datos[8]=venta.getCliente().getTelcodeudor();
				datos[9]=venta.getCliente().getCoddireccion();
				datos[10]=detalle1(numventa);
				datos[11]=detalle2(numventa);
				nroLetra n=new nroLetra();
				// Same cents rule as imprimircontrato: an amount above its ut.redondeo2 value gets
				// "CON" and the cents times 100 in words.
				if(venta.getTotal()>ut.redondeo2(venta.getTotal())) {
					Double valor=(venta.getTotal()-ut.redondeo2(venta.getTotal()))*100;
					datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()+" CON "+n.convertirLetras(ut.redondeo2(valor)).toUpperCase()+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
				}else {
					datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal()))+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
				}
				// the selected deposit item carries the firm data separated by " - "
				String []valor=((String) cmbDeposito.getSelectedItem()).split(" - ");
				String cero="",primera="";
				// Opening paragraph with the roles reversed: the firm from valor[1] is El
				// Comprador and the client is EI Vendedor.
				cero="En Ciudad del Este, Republica del Paraguay a los día, "+ datos[1]+", Por una parte comparecen: a) El Señor JUAN PEDRO RAMIREZ LOPEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.000.001, " 
					+"b) El señor MARCOS RAMIREZ LOPEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 1.000.002 y c) El señor DIEGO RAMIREZ LOPEZ, " 
					+"de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 1.000.003, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+
					" con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", los mismos podrán en forma conjunta o separada, cualquiera de los tres, firmar el contrato de " 
					+"compraventa de vehículo.- Que, en lo sucesivo será designado en el presente contrato bajo el nombre de El Comprador y por la otra parte la Sr(a). "
					+ datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]    +   " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE " 
					+"VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuación.";
				// The vehicle is described by detalleVehiculocomprado from ven_vehiculoentrega,
				// not by the sold vehicle's detalle1 and detalle2.
				primera="                       " +  datos[2]	+ "dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+
					",  Un vehículo usado, " +detalleVehiculocomprado(numventa);	
				// The price is the appraised value of the delivered vehicle as formatted by
				// detalleVehiculocompradoDetalle.
				String segunda = "                      El Precio total de la venta es de, "+detalleVehiculocompradoDetalle(numventa)+". Suma de Dinero que el Vendedor declara haber " 
					+"recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios " 
					+ "ocultos que fueran a invalidar el presente acto";
				// (length + 50) - length is 50, so 50 dash characters are appended.
				segunda=segunda+rayas.substring(0,(segunda.length()+50)-segunda.length());
				datos[20]=valor[0];
				datos[21]=valor[1];
				datos[22]=valor[2];
				datos[23]=valor[3];
				datos[28]=valor[4];
				datos[29]=valor[5];
				datos[30]=valor[6];
				datos[31]=valor[7];
				datos[32]=valor[8];
				datos[24]=imagenP(valor[0]);
				datos[25]=System.getProperties().getProperty("user.dir")+"/";
				datos[26]=txtCiudadFechaLetras.getText();
				datos[27]= "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres " 
						+"ejemplares del mismo tenor y a un solo efecto, " +  txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como así\u00ac las cuotas pactadas en este Contrato " 
						+ "especificadas en "+ monedaVenta2(datos[0]) +", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente " 
						+"en el mercado a la fecha  de su pago";
				
				// datos[28] and datos[29] first received combo parts above; these assignments
				// replace them with the padded paragraphs.
				datos[28]=cero+rayas.substring(0,(cero.length()+50)-cero.length());
				datos[29]=primera+rayas.substring(0,(primera.length()+50)-primera.length());
				datos[30]=segunda;
				datos[31]="";
				ReportContrato1 r = new ReportContrato1();
				// valor[0] must parse as an int; the company code chooses between the two report
				// layouts.
				if (Integer.parseInt(valor[0])>5) {
					r.runReporthvnCompraMayorCab(datos); 
				}else {
					r.runReporthvnCompra(datos,4,0); 		
				}	
		} catch (Exception e) {	ut.generarArchivo(e);	}
		}else {
		 JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");	 
		 this.txtCodCliente.requestFocus();
		}
	}else {
		 JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");	 
		 this.txtCodCliente.requestFocus();
	}
	
}
/**
 * Logs the print before building the contract; an exception from imprimirSinVehiculo, such as the
 * dash padding exceeding its limit, goes to ut.generarArchivo.
 */
private void btnContratoSinVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
	try {
		DAOImpresion.insert("IMPRIMIR CONTRATO DE SIN VEHICULO - VENTA", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
		
		imprimirSinVehiculo();
	} catch (Exception e) {
		ut.generarArchivo(e);
	}
}
private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {

// Selecting on focus lets a typed count replace the default "0".
txtNumcuota.selectAll();
}

private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {
}

private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		// Enter moves focus to the text editor inside the date chooser, the next input of the
		// cuota generator.
		txtFecha1.getDateEditor().getUiComponent().requestFocus();
	}
	botonGen(evt);
}

private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloEnteros(evt);
}

private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {
	jTextFieldDiasCuotas.selectAll();
}

private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		jButtonGenerar.requestFocus();
	}
}

private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloEnteros(evt);
}

/**
 * Generation needs a positive balance in txtSaldo and a positive count and day interval, and the
 * start date, formatted as dd/MM/yyyy, must pass ut.fechaCorrecta. A failed condition does
 * nothing, with no message.
 */
private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {
	if(ut.cambNumero(txtSaldo.getText())>0 && txtNumcuota.getText().length()>0 &&  Integer.parseInt(txtNumcuota.getText())>0 && jTextFieldDiasCuotas.getText().length()>0 && Integer.parseInt(jTextFieldDiasCuotas.getText())>0){
		// txtFecha1.getDate() returns null when no date was chosen, and SimpleDateFormat.format
		// then throws NullPointerException, which this handler does not catch.
		Date desde=txtFecha1.getDate();
		String fecha=new SimpleDateFormat("dd/MM/yyyy").format(desde);
		if(ut.fechaCorrecta(fecha)){
			
			cargaCuotas();
		}		
	}
}

//CALCULA LAS CTUOTAS DE LA VENTA 
private void cargaCuotas(){
	//LIMPIAMOS LA TABLA
	for(int i=modeloCuota.getRowCount()-1; i>=0; i--){ modeloCuota.removeRow(i);}
	// Each row's amount is the balance divided by the count through ut.redondeo: 9,000 over 3
	// gives 3,000 per row. Due dates depend on the start day. Days 1 to 28 exist in every month,
	// so adding a month keeps the day. Day 31 moves to each next month's last day. Days 29 and 30
	// use a Calendar that is realigned after February.
	try {
		int cantcuotas = Integer.parseInt(txtNumcuota.getText());
		int inicio=1;
		String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFecha1.getDate()).split("/");
		int diav=Integer.parseInt(dia[0]);
		Date fechainicia=txtFecha1.getDate();
		
		String[] dat = new String[4];
		// Start days 29, 30 and 31 need their own branches because Calendar.add(MONTH) clamps to
		// the month's length.
		if(diav>28){
		if(diav!=31){
			Calendar cal = Calendar.getInstance();
	    	cal.setTime(txtFecha1.getDate());
	        System.out.println("sss");
			for(int i=inicio;i<=cantcuotas;i++){
			String[] datos =new String[3];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);	
		    // Only the exact text "30" selects monthly steps; any other count is added as plain
		    // days.
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		    // Date.getMonth is zero-based, so 1 is February. Example with start day 30: adding a
		    // month to a January date clamps it to February 28. On the next step diaf is 28, so
		    // diav - diaf is 2: the month moves to March 28 and 2 days give March 30.
		    if(cal.getTime().getMonth()==1){	
		    String [] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
		   int diaf=Integer.parseInt(fe[0]);
		   int diaagregar=diav-diaf;
		   cal.add(Calendar.MONTH, 1);
		   cal.add(Calendar.DATE, diaagregar);
		   fechainicia=cal.getTime();
		    }else{
		        	cal.add(Calendar.MONTH, 1);
		        	fechainicia=cal.getTime();	
		        }
		    }else{
		     // Date.setDate normalizes overflow, so day 25 plus 10 days on a 30-day month becomes
		     // the 5th of the next month.
		     fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
			}
		}else{
			Calendar cal = Calendar.getInstance();
	    	cal.setTime(txtFecha1.getDate());
	        System.out.println("sss");
			for(int i=inicio;i<=cantcuotas;i++){
				String[] datos =new String[4];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		    // For a start on day 31, each step moves one month and takes getActualMaximum, so rows
		    // fall on 30, 31, 28 or 29 as each month allows.
		    cal.add(Calendar.MONTH, 1);
		    int ultimo=cal.getActualMaximum(Calendar.DATE);
		    // The row date is rebuilt as "last/month/year" text and parsed with ut.stringData.
		    fechainicia=ut.stringData(ultimo+"/"+(cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR));
		    }else{
		    	  fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
		}	
		}			
		}else{
			// Start days 1 to 28: setMonth(getMonth() + 1) keeps the day because every month has
			// it; Date rolls December into January of the next year.
			for(int i=inicio;i<=cantcuotas;i++){String[] datos =new String[4];
		    datos[0]=i+"";
		    datos[1]=ut.dataString(fechainicia);
		    datos[2]=ut.redondeo(ut.cambNumero(txtSaldo.getText())/Integer.parseInt(txtNumcuota.getText()));
		    modeloCuota.addRow(datos);
		    if(jTextFieldDiasCuotas.getText().equals("30")){
		        fechainicia.setMonth(fechainicia.getMonth()+1);
		    }else{
		    	  fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
		    }
	    }
		}
		
	} catch (Exception ex) {
	    // Any parse or date error shows a message and calls CadConexion.rollback; rows added
	    // before the error stay in the table.
	    JOptionPane.showMessageDialog(null,"Error al generar datos!");
		ex.printStackTrace();
		CadConexion.rollback();
	}
}

private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
		// Enter on the button acts as a click, so keyboard users run the same validation.
		jButtonGenerar.doClick();
	}
}

private void tablaCuotaMouseClicked(java.awt.event.MouseEvent evt) {
}

private void tablaCuotaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		
	}
	// F opens the date dialog with the selected row's date; a non-empty result replaces column 1
	// of that row. With no row selected getSelectedRow is -1 and getValueAt throws.
	if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F) {
		FIngresoFecha f = new FIngresoFecha(this,true);
		f.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 1).toString());

		f.show();
		if (f.fecha.length()>0) {
			int codigo=this.tablaCuota.getSelectedRow();
			this.modeloCuota.setValueAt(f.fecha, codigo, 1);
		
		}
	}
}

private void jTextFieldNumeroFacturaKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		
	}
	botonGen(evt);
}

private void tablaEntregaMouseClicked(java.awt.event.MouseEvent evt) {
	// A double click asks for an added amount; a result above -1, so 0 counts, is written to
	// column 6, and column 7 becomes column 5 plus it. Example: a row of 5,000 with 1,000 added
	// shows 6,000 in column 7. txtTotalEntrega and txtTotalSaldo keep the values mostrar computed.
	if (evt.getClickCount()==2){
		FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
		f.show();
		if(f.monto>-1){
			tablaEntrega.setValueAt(ut.cambDecimal(f.monto),tablaEntrega.getSelectedRow(),6);
			double monto=ut.cambNumero(tablaEntrega.getValueAt(tablaEntrega.getSelectedRow(),5).toString());
			double fin=monto+f.monto;
			// Column 7 is the amount entregaSegundaFicticio writes into the contract, so the added
			// amounts appear in the contract's entrega sentences.
			tablaEntrega.setValueAt(ut.cambDecimal(fin),tablaEntrega.getSelectedRow(),7);
		}
	}
}

private void tablaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
}

private void txtMontoAumentarFocusLost(java.awt.event.FocusEvent evt) {
	montoFinal();

}

private void txtMontoAumentarKeyPressed(java.awt.event.KeyEvent evt) {
	if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) {
		montoFinal();
	}
}
/**
 * Static, so it updates the text fields of the latest dialog. Example: if ut.cambNumero reads
 * txtTotal as 10,000 and txtMontoAumentar as 500, txtTotalTotal receives ut.cambDecimal(10,500).
 */
public static void montoFinal(){
	double total=ut.cambNumero(txtTotal.getText());
	double totalfic=ut.cambNumero(txtMontoAumentar.getText());
	double fin=total+totalfic;
	txtTotalTotal.setText(ut.cambDecimal(fin));
}
private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {
	// Rewrites the field on each key release through ut.mascaraDecimal; montoFinal reads the
	// masked text back with ut.cambNumero.
	txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
}
private void txtMontoAumentarKeyTyped(java.awt.event.KeyEvent evt) {
	ut.soloDecimales(evt);

}
    /**
     * detalleAF and monedaAF are written by saberChasisyDetalle and passed to the autofactura
     * print.
     */
    private String detalleAF = "";
    private int monedaAF = 0;

            
    /**
     * After a confirmation, prints the autofactura with the date text, the client's cedula, an
     * empty place and the vehicle chassis, description, price and currency found by
     * saberChasisyDetalle. Without a VEHICULO row in the table those values keep their previous
     * content, "" and 0 at first.
     */
    private void btnAutoFacActionPerformed(java.awt.event.ActionEvent evt)  {
        DialogoAviso d=new DialogoAviso(this,true,"Desea imprimir autofactura?");
        d.show();    
        if(d.getReturnStatus()==DialogoAviso.RET_OK){   
            ImprimirLegal impr=new ImprimirLegal();
            String fecha = txtFecha.getText();
            VentacabVO venta = DAOVenta.BuscaVenta(numventa);
            String cliente = venta.getCliente().getCedula();
            String lugar   = "";
            saberChasisyDetalle();
            String chasis = chasisAF;
            String detalle = detalleAF;
            String precio = precioAF;
            int moneda = monedaAF;
            
            System.out.println(fecha + " --- " + cliente + " --- " + lugar + " --- " + chasis + " --- " + detalle + " --- " + precio + " --- " + moneda);
            
            impr.ImprimirAutofactura(fecha, cliente, lugar, chasis, detalle, precio, moneda);
        }
    }

    /**
     * Sale certification sheet. Companies with code above 5 print the long form with three fixed
     * representatives and the client as the fourth party; the others print the short form with the
     * seller name and C.I. from combo parts 5 and 6. Folio, hour, day, month and year come from
     * the HOJA DE CERTIFICACION fields.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)  {

        String [] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarClienteReducido(venta.getCliente());
        
        
        if (Integer.parseInt(valor[0]) > 5) {
            ImprimirLegal legal = new ImprimirLegal();

            String folio = txtFolio.getText();
            String hora = txtHora.getText();
            String dia = txtDia.getText();
            String mes = txtMes.getText();
            String ano = txtAno.getText();

            legal.ImprimirCertificado("CARLOS ALBERTO RIVAS TORRES", "MARIA LAURA BENITEZ SOSA",
                    "ANA LUCIA FERREIRA", cliente.getNombre().trim() + " " + cliente.getApellido(),
                    "C.I.N° 1.000.001", "C.I.N° 1.000.002", "C.I.N° 1.000.003", "C.I.N° " + cliente.getCedula(),
                    folio, hora, dia, mes, ano);
        } else {
            ImprimirLegal legal = new ImprimirLegal();

            String folio = txtFolio.getText();
            String hora = txtHora.getText();
            String dia = txtDia.getText();
            String mes = txtMes.getText();
            String ano = txtAno.getText();

            legal.ImprimirCertificadoCorto(valor[5], cliente.getNombre().trim() + " "
                    + cliente.getApellido(), "C.I.N° " + valor[6], 
                    "C.I.N° " + cliente.getCedula(), folio, hora, dia, mes, ano);
        }
    }

    /**
     * Purchase certification: the same two forms as jButton4 with the client first and the company
     * parties after it, since here the client sells.
     */
    private void btnCertificacionCompraActionPerformed(java.awt.event.ActionEvent evt)  {
        String [] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarClienteReducido(venta.getCliente());
        
        if (Integer.parseInt(valor[0]) > 5) {
            ImprimirLegal legal = new ImprimirLegal();

            String folio = txtFolio.getText();
            String hora = txtHora.getText();
            String dia = txtDia.getText();
            String mes = txtMes.getText();
            String ano = txtAno.getText();

            legal.ImprimirCertificado(cliente.getNombre().trim() + " " + 
                    cliente.getApellido(), "CARLOS ALBERTO RIVAS TORRES", "MARIA LAURA BENITEZ SOSA",
                    "ANA LUCIA FERREIRA", "C.I.N° " + cliente.getCedula(), "C.I.N° 1.000.001",
                    "C.I.N° 1.000.002", "C.I.N° 1.000.003", folio, hora, dia, mes, ano);
        } else {
            ImprimirLegal legal = new ImprimirLegal();

            String folio = txtFolio.getText();
            String hora = txtHora.getText();
            String dia = txtDia.getText();
            String mes = txtMes.getText();
            String ano = txtAno.getText();

            legal.ImprimirCertificadoCorto(cliente.getNombre().trim() + " " + cliente.getApellido(), 
                    valor[5], "C.I.N° " + cliente.getCedula(), 
                    "C.I.N° " + valor[6], folio, hora, dia, mes, ano);
        }
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt)  {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteFocusLost(java.awt.event.FocusEvent evt)  {
        // The regular expression "0*" matches "" and any run of zeros, so a blank or zero cedula
        // resets the field to "0" and clears the name.
        if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());               
            } else {
                txtCliNombre.setText("");
            }
        } else {
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        }
    }

    private void txtCodClienteActionPerformed(java.awt.event.ActionEvent evt)  {

    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt)  {
        // On Enter, a real cedula is looked up; a miss offers to create the client with the typed
        // cedula, and a blank or zero cedula shows a message and resets both fields.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().trim().matches("0*")) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        AbmClientes creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.Login(usuario, true,null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt)  {
        ut.Alfanumerico(evt);
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt)  {

    }

    /**
     * SEPRELAD declaration: datos has 48 positions filled with the company, the SEPRELAD client
     * data, the payment-type marks from the three radios, currency and payment marks, the sale
     * total in figures and words, the vehicle from the stock record and the observation. The first
     * block of assignments from the combo is overwritten by the labels written later at 21, 23 and
     * 29 to 32.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)  {

        DAOImpresion.insert("IMPRIMIR SEPRELAD", "VENTA CREDITO NRO " + txtNumventa.getText(), numventa, usuario);        
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());
         
        String [] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        String [] datos = new String[48];
                
        datos[21] = valor[1]; 
        datos[23] = valor[3]; 
        datos[29] = valor[5]; 
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];

        datos[0] = valor[1];
        datos[1] = valor[3];
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS";
        datos[3] = valor[5];
        datos[4] = "CALLE EJEMPLO 123";
        datos[5] = "(000) 000 000";
        datos[6] = "";
        datos[7] = venta.getFecha();
        datos[8] = "VENDEDOR";
        datos[9] = "CIUDAD DEL ESTE";
        datos[10] = cliente.getNombre();
        datos[11] = cliente.getRuc();
        datos[12] = cliente.getProfesion();
        datos[13] = cliente.getDireccion();
        datos[14] = cliente.getCiudad();
        datos[15] = cliente.getTelefono();
        datos[16] = "COMPRA VENTA DE VEHICULO";
        
        datos[17] = "Pago en concepto de:";
        datos[18] = "Efectivo:";
        String efectivoclientex ="";
        if (radioEfectivo.isSelected()) efectivoclientex = "X";
        String chequeclientex="";
        if (radioCheque.isSelected()) chequeclientex = "X";
        String otros1clientex="";
        if (radioOtros.isSelected()) otros1clientex= "X";
        
        datos[19] = efectivoclientex;
        datos[20] = "Cheque";
        datos[21] = chequeclientex;
        datos[22] = "Otros (Especificar):";
        datos[23] = otros1clientex;
        datos[24] = "Tipo de moneda:";
        datos[25] = "Guaraníes:";
        
        // The currency marks compare ventas.getMoneda() with "GUARANIES" and "DOLARES" exactly;
        // any other text leaves both boxes empty.
        if (ventas.getMoneda().equals("GUARANIES")) {
           datos[26] = "X";
        } else {
           datos[26] = "";    
        }
        
        datos[27] = "Dolares:";
        
        if (ventas.getMoneda().equals("DOLARES")) {
            datos[28] = "X";
        } else {
            datos[28] = ""; 
        }
        
        datos[29] = "Otros (Especificar):";
        datos[30] = "";
        datos[31] = "Forma de pago:";
        datos[32] = "Contado:";
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
        // Forms of payment other than the trimmed text "CONTADO" print the installment count in
        // datos[35].
        if (ventas.getFormadepago().trim().equals("CONTADO")) {
            datos[33] = "X";
        } else {
            datos[33] = "";
        }
        datos[34] = "Cuotas:";
        
        if (!ventas.getFormadepago().trim().equals("CONTADO")) {
            datos[35] = ventas.getCantidadcuota() + "";
        } else {
            datos[35] = "";            
        }
                
        datos[36] = "Otros (Especificar):";
        datos[37] = "";
        datos[38] = "Monto total de la operación:";
        datos[39] = ut.cambDecimal(ventas.getTotal());
        nroLetra num = new nroLetra();
        datos[40] = num.convertirLetras(ventas.getTotal());
        datos[41] = vehiculo.getTipo();
        datos[42] = vehiculo.getAno();
        datos[43] = vehiculo.getMarca();
        datos[44] = vehiculo.getModelo();
        datos[45] = vehiculo.getChasis();
        datos[46] = vehiculo.getColor();
        datos[47] = "OBSERVACION: " + txtObservacion.getText();
        
        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt)  {
        // The invoice number must match validarCadena; otherwise a message is shown and nothing is
        // stored.
        if (!validarCadena(jTextFieldNumeroFactura.getText())) {
            JOptionPane.showMessageDialog(null, "DEBES INGRESAR EL NUMERO DE FACTURA!!!");
           return; 
        }
        
        // Reloads ventacab and listaproducto so the invoice uses the current sale lines.
        numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula())+"'");
        // Only a contribuyente flag above 0 lets the invoice number be stored and the invoice
        // printed; otherwise a message asks to check the client.
        if (cli.getCli_contribuyente()>0 ){
            utGen ut=new utGen();
            ut.executeSQL("UPDATE ventacab SET ven_numerofactura='" + jTextFieldNumeroFactura.getText() + "' WHERE ven_nro=" + txtNumventa.getText());

        totalvehiculo = 0;
        impLegalMatTriplicadoNew();
        }
        else{
                                    JOptionPane.showMessageDialog(null,"Verifique si el cliente es o no contribuyemte!");
                               }
    }

    // Invoice number as ddd-ddd-ddddddd; all zeros is rejected
    public static boolean validarCadena(String cadena) {
        // Example: 001-001-0000123 passes, 001-001-123 fails on length, and 000-000-0000000 fails
        // on the lookahead.
        String regex = "^(?!000-000-0000000)\\d{3}-\\d{3}-\\d{7}$";
        return cadena.matches(regex);
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt)  {
    }

    /**
     * Reads the hojacertificacion row of this sale and prints it with the motor and importer texts
     * typed in the tab. The year value fills two positions of the array. The stored fecha is read
     * as dd/MM/yyyy by position for the day, the month name and the four-digit year; with no row
     * nothing is printed.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)  {
        try {
            int numv = numventa;
            DB.conecta();
            String sql = "SELECT cliente, cedula, ruc, marca, tipo, color, chasis, modelo, ano, fecha, venta " +
                    " FROM hojacertificacion where venta = "+numv;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()){
                String cliente = DB.resultset.getString("cliente");
                String cedula = DB.resultset.getString("cedula");
                String ruc = DB.resultset.getString("ruc");
                String marca = DB.resultset.getString("marca");
                String tipo = DB.resultset.getString("tipo");
                String color = DB.resultset.getString("color");
                String chasis = DB.resultset.getString("chasis");
                String modelo = DB.resultset.getString("modelo");
                String ano = DB.resultset.getString("ano");
                String fecha = DB.resultset.getString("fecha");
                String meses[] = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio",
                "Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};

                String dia = fecha.substring(0,2);
                String mes = meses[Integer.parseInt(fecha.substring(3, 5))-1];
                String anos = fecha.substring(6,10);

                String [] datos = {cliente, cedula, ruc, marca, tipo, color, chasis, txtMotor.getText(), modelo, ano, ano, txtImportado.getText(), dia, mes.toUpperCase(), anos};

                ReportContrato1 r = new ReportContrato1();
                r.runReportHOJADECERTIFICACION(datos);
            }
            DB.desconecta();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same SEPRELAD form as jButton7 except that the total in figures and words is
     * ventas.getTotal() minus totalvehiculo.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)  {

        DAOImpresion.insert("IMPRIMIR SEPRELAD SIN AUTO", "VENTA CREDITO NRO " + txtNumventa.getText(), numventa, usuario);        
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());

        String [] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        String [] datos = new String[48];        
        
        datos[21] = valor[1]; 
        datos[23] = valor[3]; 
        datos[29] = valor[5]; 
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];

        datos[0] = valor[1];
        datos[1] = valor[3];
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS";
        datos[3] = valor[5];
        datos[4] = "CALLE EJEMPLO 123";
        datos[5] = "(000) 000 000";
        datos[6] = "";
        datos[7] = venta.getFecha();
        datos[8] = "VENDEDOR";
        datos[9] = "CIUDAD DEL ESTE";
        datos[10] = cliente.getNombre();
        datos[11] = cliente.getRuc();
        datos[12] = cliente.getProfesion();
        datos[13] = cliente.getDireccion();
        datos[14] = cliente.getCiudad();
        datos[15] = cliente.getTelefono();
        datos[16] = "COMPRA VENTA DE VEHICULO";
        
        datos[17] = "Pago en concepto de:";
        datos[18] = "Efectivo:";
        String efectivoclientex ="";
        if (radioEfectivo.isSelected()) efectivoclientex = "X";
        String chequeclientex="";
        if (radioCheque.isSelected()) chequeclientex = "X";
        String otros1clientex="";
        if (radioOtros.isSelected()) otros1clientex= "X";
        
        datos[19] = efectivoclientex;
        datos[20] = "Cheque";
        datos[21] = chequeclientex;
        datos[22] = "Otros (Especificar):";
        datos[23] = otros1clientex;
        datos[24] = "Tipo de moneda:";
        datos[25] = "Guaraníes:";
        
        if (ventas.getMoneda().equals("GUARANIES")) {
           datos[26] = "X";
        } else {
           datos[26] = "";    
        }
        
        datos[27] = "Dolares:";
        
        if (ventas.getMoneda().equals("DOLARES")) {
            datos[28] = "X";
        } else {
            datos[28] = ""; 
        }
        
        datos[29] = "Otros (Especificar):";
        datos[30] = "";
        datos[31] = "Forma de pago:";
        datos[32] = "Contado:";
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
        if (ventas.getFormadepago().trim().equals("CONTADO")) {
            datos[33] = "X";
        } else {
            datos[33] = "";
        }
        datos[34] = "Cuotas:";
        
        if (!ventas.getFormadepago().trim().equals("CONTADO")) {
            datos[35] = ventas.getCantidadcuota() + "";
        } else {
            datos[35] = "";            
        }
                
        datos[36] = "Otros (Especificar):";
        datos[37] = "";
        datos[38] = "Monto total de la operación:";
        datos[39] = ut.cambDecimal(ventas.getTotal() - totalvehiculo);
        nroLetra num = new nroLetra();
        datos[40] = num.convertirLetras(ventas.getTotal() - totalvehiculo);
        datos[41] = vehiculo.getTipo();
        datos[42] = vehiculo.getAno();
        datos[43] = vehiculo.getMarca();
        datos[44] = vehiculo.getModelo();
        datos[45] = vehiculo.getChasis();
        datos[46] = vehiculo.getColor();
        datos[47] = "OBSERVACION: " + txtObservacion.getText();
        
        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);
    }

    private void txtTotalSaldoActionPerformed(java.awt.event.ActionEvent evt)  {
    }
    private javax.swing.JTextArea jTextArea1; 
    private javax.swing.JLabel lbCliente; 
    /**
     * Static values set by formWindowOpened and read by btnaprobacion when it opens the approval
     * form.
     */
    public static int vendedor=0;
    public static String cliente_cedula="";   
     
     /**
      * Builds the newer contract layout as 28 Object values: place, country, date, fixed
      * representatives, firm, extra clause, manager, tax id, client description, vehicle, sale
      * number, balance and total in words, entrega sentences, payment form, interest text,
      * codeudor, signing place, address, image, city-date, cedula, name, codeudor signature lines,
      * credit code and currency. It prints only when the credit is approved; sales numbered below
      * 11750 count as approved.
      */
     private void btnNuevoContratoActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] datos=new Object[30];
        
        VentacabVO venta =DAOVenta.BuscaVenta(numventa);
        VentacredVO cred=DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente=DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        
        // The place is the text before the first comma of txtCiudadFechaLetras, upper-cased.
        datos[0] =ut.trim(txtCiudadFechaLetras.getText()).toUpperCase().split(",")[0];
        datos[1] ="PARAGUAY"; //PAIS
        datos[2] =ut.trim(txtFecha.getText());
        
        datos[3] ="a) El se\u00f1or JUAN CARLOS EJEMPLO FICTICIO, de nacionalidad paraguaya, con C\u00e9dula de Identidad Civil N\u00b0 1.234.567, b) El se\u00f1or LUIS EJEMPLO FICTICIO, de nacionalidad paraguaya, soltero, con C\u00e9dula de Identidad Civil N\u00b0 2.345.678 y c) El se\u00f1or MARIO EJEMPLO FICTICIO, de nacionalidad paraguaya, soltero, con C\u00e9dula de Identidad Civil N\u00b0 3.456.789, todos domiciliados en Ciudad del Este";

        String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
        // lbCliente holds "cedula - name", so valor2[0] is the cedula and valor2[1] the name.
        String[] valor2=ut.trim(lbCliente.getText()).split(" - ");
                  
        datos[4]=valor[1]; //SUCURSAL
        String vigesimaPrimeraClausula=ut.trim(jTextArea1.getText());
        // A non-empty extra clause gets a dashed separator ending in "<br></br>", which suggests
        // the report renders this field as HTML.
        if(!vigesimaPrimeraClausula.equals(""))
            vigesimaPrimeraClausula+="------------------------------------------------------------------------------------<br></br>";
        else
            vigesimaPrimeraClausula="";
        datos[5]=vigesimaPrimeraClausula;
        datos[6]="el Sr. "+valor[2]+", con C\u00e9dula de Indentidad "+valor[4]; //SUCURSAL GERENTE
        datos[7]="con C\u00e9dula Tributaria N\u00ba: "+valor[3];
        String descripcionCliente=valor2[1]+", con C\u00e9dula de Identidad N\u00ba: "+valor2[0];   //CLIENTE CEDULA
        int vericli=Vericlii(venta.getCliente().getCedula());
        if(vericli!=0)
            descripcionCliente+=" y "+verClisegu(venta.getCliente().getCedula());                   
        datos[8]=descripcionCliente;
        datos[9]="un veh\u00edculo usado,"+detalle1(numventa)+" "+detalle2(numventa);     //DETALLE1
        datos[10]=txtNumventa.getText();   //VENTANUMERO
            String monedaVenta=monedaVenta2(datos[10].toString());
        // Balance and total come from the screen fields txtTotalSaldo and txtTotalTotal, so the
        // added amount is reflected in both.
        datos[11]=n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))) ).toUpperCase()+" ("+ut.redondeo(ut.cambNumero(txtTotalSaldo.getText()))+monedaVenta+")"; //MONTO STRING
        datos[12]=n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalTotal.getText()))) ).toUpperCase()+" ("+ut.redondeo(ut.cambNumero(txtTotalTotal.getText()))+monedaVenta+")"; //PRECIO DE VENTA
        String descripcionEntrega=entregaSegundaFicticio(numventa);
        datos[13]=descripcionEntrega;
        String descripcionFormaPago=formadepagosaldo(cred.getCodigo())+", "+pagareNuevo(numventa);
        datos[14]=descripcionFormaPago;
        String descripcionInteres="Tres por Ciento mensual (3%)";
        datos[15]=descripcionInteres;
        String descripcionCodeudor="";
        String firmaCodeudor="";
        String textoCodeudor="";
        // With a codeudor the name, a dotted signature line and the CO-DEUDOR caption are passed;
        // without one the name is replaced by asterisks and the signature fields stay empty.
        if(!venta.getCliente().getCodeudor().equals("")){
            descripcionCodeudor=venta.getCliente().getCodeudor(); //CODEUDOR NOMBRE
            firmaCodeudor=".........................................";
            textoCodeudor="CO-DEUDOR";
        }
        else
            descripcionCodeudor="********************************************";
            
        datos[16]=descripcionCodeudor;
        datos[17]="Alto Paran\u00e1"; //LUGAR FIRMA  CONTRATO
        datos[18]="AV. EJEMPLO 123 C/ CALLE FICTICIA";
        datos[19]=imagenP(valor[0]);
        datos[20]=System.getProperties().getProperty("user.dir")+"/";
        datos[21]=txtCiudadFechaLetras.getText();
        datos[22]=ut.trim(cliente.getCedula()).toUpperCase();
        datos[23]=ut.trim(ut.trim(cliente.getNombre()).toUpperCase()+" "+ut.trim(cliente.getApellido()).toUpperCase());
        datos[24]=firmaCodeudor;
        datos[25]=textoCodeudor;
        datos[26]=cred.getCodigo()+"";
        datos[27]=monedaVenta; //GUARANIO O MONEDA
        
        int aprobado=DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // las ventas anteriores a este numero se toman como aprobadas
        if(numventa<11750){
            aprobado=1;
        }
        if(aprobado>0){
            new ReportContrato1().runReporteNuevoContrato(datos);
        }else{
            JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        }
        
    }
     
     private void btnjuridicaActionPerformed(java.awt.event.ActionEvent evt) {
       FormDatosPersonaJuridica abn = new FormDatosPersonaJuridica(this, true);
       abn.Login(usuario, true, null);
       // The sale number and numventa are written into the form's static fields before pasardatos,
       // which presumably reads them, so this order must be kept.
       FormDatosPersonaJuridica.txtventa.setText(txtNumventa.getText());
       FormDatosPersonaJuridica.dnumeroventa=numventa;
       abn.pasardatos();
       abn.show();
    }   
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        FormDatosPersonaFisica abn = new FormDatosPersonaFisica(this, true);
        abn.Login(usuario, true, null);
        FormDatosPersonaFisica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaFisica.dnumeroventa=numventa;
        abn.pasardatos();
        abn.show();
    }
        
    private void jcsucursalActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 is "0 - SELECCIONA" and is ignored; any other item's code selects the branch's
        // city and address.
        if(jcsucursal.getSelectedIndex()>0){
            String cod=jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
            String[] c = cod.split(" - ");
            this.seleccionarciudad(Integer.parseInt(c[0]));
        }        
    }
    
    private void btnact_prendaActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the five listed usuario values may mark the sale as pledged, and only after
        // confirming.
        if (usuario == 1989 || usuario == 45  || usuario ==68 || usuario ==96 || usuario ==78 ){
            DialogoAviso d= new DialogoAviso(this, true, "\u00BFDesea actualizar como Prendado?");
            d.show();
            if(d.getReturnStatus()==DialogoAviso.RET_OK){

                String nroVenta = txtNumventa.getText().trim();
                // solo se acepta un numero de venta para armar la sentencia
                if (!nroVenta.matches("-?\\d+")) {
                    return;
                }
                String sql = "update ventacab set ven_prenda=1 where ven_nro ="+nroVenta;
                boolean anular = ut.executeSQLB(sql);
                // prendado and the label change only when the update succeeded.
                if (anular) {
                    prendado=1;
                    JOptionPane.showMessageDialog(null, "Actualizado con Exito!!!");
                    verificarprenda();
                }
            }
        }                        
    }
    private void btnaprobacionActionPerformed(java.awt.event.ActionEvent evt) {
        // cliente_cedula is set by formWindowOpened; when empty a message asks for a client
        // instead.
        if (cliente_cedula.length() > 0) {
            FormAprobacion form = new FormAprobacion(null, true);
            form.Login(usuario, true, null);
            form.buscaCliente(cliente_cedula.trim(), vendedor);
            form.pasarID(cliente_cedula.trim());
            form.show();
        } else {
            JOptionPane.showMessageDialog(null, "SELECCIONE UN CLIENTE...");
        }
    }
     
    /**
     * Credit number of the first non-deleted ventacre row of the sale, 0 when there is none.
     */
    private int saberNroCredito(int numventa){
        int volver=0;
        try{
            DB.conecta();
            String sql="SELECT venc_nro FROM ventacre where venc_borrado = 0 and venc_numventa = "+numventa; 
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver=DB.resultset.getInt("venc_nro");
            }
        }catch(Exception e){ e.printStackTrace(); }
        return volver;
    }
    
    /**
     * Highest installment number of the credit among non-deleted rows, as text; coalesce makes a
     * credit without installments return "0", and an error returns "" after a message.
     */
    private String cantidadcuotas(int numerocredito){
        try {
            String cantidad = ""; 
            Connection con = Conexion.conectar();
            String sql="select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
            PreparedStatement ps=con.prepareStatement(sql);
            ResultSet rs=ps.executeQuery();
            if(rs.next()){
                cantidad=rs.getString("cuota");                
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
    
    private void imprimir(){
        VentacabVO venta=DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        VentacoutVO cuota=new VentacoutVO();
        int nrocredito=saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(venta.getCliente().getCedula()));
        VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
        DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        String[] datos=new String[28];
            datos[0]=cuotas.getFechavencimiento();
            datos[1]=venta.getCliente().getCedula();
            datos[2]="0/"+cantidadcuotas(nrocredito);
            datos[3]=ut.cambDecimal(cuotas.getTotalpagar());
            datos[4]="0";
            datos[5]="0";
            DAOParametro.busca();
            datos[6]="0";
    }
        
    private void ticketEntregaNEW(String[] datos){                               
    }
    
    private String darEspacio(){
        return "\n";
    }
    
    /**
     * Turns null into "" and doubles each single quote so the value can sit inside a quoted SQL
     * literal: a'b becomes a''b.
     */
    private static String literalSQL(String valor){
        return valor == null ? "" : valor.replace("'", "''");
    }
    
    /**
     * Older invoice layout: splits listaproducto into pages of 19 lines, up to 10 pages, and
     * prints each page through ImprimirLegalTriplicado. Lines whose pro_imppro is not 0 are left
     * out of the page and its totals. Example: 25 lines give 2 pages, the second starting at index
     * 19; lines beyond 190 are not reached.
     */
    private void impLegalMatTriplicado(){
     int numfact = 1;
      int art=19;
      if(listaproducto.size() > art) { numfact = 2; }
      if(listaproducto.size() > (art*2)) { numfact = 3; }
      if(listaproducto.size() > (art*3)) { numfact = 4; }
      if(listaproducto.size() > (art*4)) { numfact = 5; }
      if(listaproducto.size() > (art*5)) { numfact = 6; }
      if(listaproducto.size() > (art*6)) { numfact = 7; }
      if(listaproducto.size() > (art*7)) { numfact = 8; }
      if(listaproducto.size() > (art*8)) { numfact = 9; }
      if(listaproducto.size() > (art*9)) { numfact = 10; }
      int ind=0;
     
     
      for(int i=1;i<=numfact;i++){
            double total=0,totexenta=0,totiva5=0,totiva10=0,totfact=0;
            List<String[]> lis=new ArrayList<String[]>();
            // ind advances by art after each page, so page i covers indexes ind to ind + 18.
            for(int j=0;(j+ind)<listaproducto.size() && j < art;j++){
                 if(listaproducto.get(ind+j).getProducto().getPro_imppro()==0){
                    double exenta=0, iva5s=0,iva10s=0;
                    int iva=0;
                    iva=listaproducto.get(ind+j).getIva();
                    // A line's total goes to the exempt, 5% or 10% column according to its iva
                    // value; other values add to none of the three but still add to totfact.
                    if(iva==0){
                       exenta+=listaproducto.get(ind+j).getTotalitem();
                    } 
                    if(iva==5){
                       iva5s+=listaproducto.get(ind+j).getTotalitem();
                    }
                    if(iva==10){
                        iva10s+=listaproducto.get(ind+j).getTotalitem();
                    }
                    totfact+=listaproducto.get(ind+j).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    total+=listaproducto.get(ind+j).getPrecioventa();
                    String[] dat={ut.redondeoCompleto(listaproducto.get(ind+j).getCantidad()),detalleEE(listaproducto.get(ind+j).getProducto().getCodorigen()),ut.cambDecimal(listaproducto.get(ind+j).getPrecioventa()),ut.cambDecimal(exenta),ut.cambDecimal(iva5s),ut.cambDecimal(iva10s)};
                    lis.add(dat);
                }
            }
            String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            String[] dat=new String[20];
            // The issue date is the one chosen in txtFechaFactura, read by position as dd/MM/yyyy.
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            dat[1] =fechafactura.substring(0, 2)+" de "+meses[Integer.parseInt(fechafactura.substring(3, 5))-1]+" del "+fechafactura.substring(6, 10);//fecha emision
            if (ventacab.getTipoventa()==1){
               dat[2] ="CONTADO"; //tipo de venta
            }else{
                dat[2] ="CREDITO"; //tipo de venta
            }
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
            dat[3] =ut.trim(cli.getNombre()) + " " +ut.trim(cli.getApellido());//cliente nombre
            // A contribuyente's document shows "cedula - check digit"; others show the cedula
            // alone.
            if (cli.getCli_contribuyente()==1){ //es contribuyente
                dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());
            }else{ dat[4]=ut.trim(cli.getCedula());                    
            }
            dat[5] =ut.trim(cli.getDireccion());//DIRECCION 
            dat[6]="1";                          //PLANILLA FACTURA
            dat[7]=detalle1(numventa)+" "+detalle2(numventa);                  //DESCRIPCION MERCADERIAS
            dat[8]=ut.cambDecimal(total) ;          //TOTAL DE LA VENTA
            dat[9]="0" ;                          //DESCUENTO
            dat[10]="0" ;                       //DESCUENTO1
            dat[11]=ut.cambDecimal(total) ;      
            dat[12]=ut.cambDecimal(total) ;
            dat[13]=ut.cambDecimal(total) ;             
            if(ventacab.getMoneda()==1){
                dat[14]="X";
                dat[15]="";
            }else{
                dat[14]="";
                dat[15]="X";
            } 
            dat[17]="0" ;
            // The 10% share included in a total is total/11: 11,000 gives 1,000.
            dat[18]=ut.cambDecimal(totiva10/11);
            dat[19]=ut.cambDecimal(totiva10/11);
            nroLetra numero=new nroLetra(0);
            // A total with a fractional part adds the cents in words for dollar invoices; a
            // guaraní invoice writes the total only.
            if((total - Math.floor(total))>0){
                    double ver=Math.round(((total-Math.floor(total)))*100);
                    if(ventacab.getMoneda()==1){
                        dat[16]="GUARANIES "+numero.convertirLetras(total);
                    }else{
                        dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con "+numero.convertirLetras(ver) + " centavos";
                    }
                    
            }else{
                if(ventacab.getMoneda()==1){
                        dat[16]="GUARANIES "+numero.convertirLetras(total);
                    }else{
                        dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con cero centavos";
                    }
            }
            

ImprimirLegal lega=new ImprimirLegal();
lega.ImprimirLegalTriplicado(dat);
          ind+=art;
       }
    }

    
    
 
     /**
      * Current invoice layout: pages of 8 lines, up to 10 pages, printed by
      * ImprimirLegalTriplicadoNew with the line array. The date comes from ventacab, and the
      * totals of exempt and 10% amounts are added at indexes 21 and 22.
      */
     private void impLegalMatTriplicadoNew(){
         int numfact=1;
         int art=8;
         if(listaproducto.size()> art  )numfact=2;
         if(listaproducto.size()> art*2  )numfact=3;
         if(listaproducto.size()> art*3  )numfact=4;
         if(listaproducto.size()> art*4  )numfact=5;
         if(listaproducto.size()> art*5  )numfact=6;

         if(listaproducto.size()> art*6  )numfact=7;
         
         if(listaproducto.size()> art*7  )numfact=8;
         if(listaproducto.size()> art*8  )numfact=9;
         if(listaproducto.size()> art*9  )numfact=10;
         int ind=0;
         int iva=0;
         double exenta=0;
         double iva5s=0;
         double iva10s=0;
         for(int i=1; i<=numfact;i++){
         double totexenta=0;
         double totiva5=0;
         double totiva10=0;
         double totfact=0;
         double total=0;
         List<String[]> lis= new ArrayList<String[]>();
         String chasis="";
         for(int pro=0;ind+pro<listaproducto.size() && pro<(art); pro++){
              // Cada artículo empieza sin montos del anterior
              exenta=0;
              iva5s=0;
              iva10s=0;
              
              // iva 30 and 25 split a line's total into exempt and 10% parts by the fixed shares
              // in the code: 10,000 with iva 30 gives 6,796 exempt and 3,204 at 10%. buscaDet sets
              // iva to 10 on every line, so lines loaded by it go fully to the 10% column.
              iva=listaproducto.get(ind+pro).getIva();
              
              if(iva==0)exenta=listaproducto.get(ind+pro).getTotalitem();
              if(iva==5)iva5s=listaproducto.get(ind+pro).getTotalitem();
              if(iva==10)iva10s=listaproducto.get(ind+pro).getTotalitem();
              if(iva==30){
              exenta=listaproducto.get(ind+pro).getTotalitem()*0.6796;
              iva10s=listaproducto.get(ind+pro).getTotalitem()*0.3204;}
              if(iva==25){
              exenta=listaproducto.get(ind+pro).getTotalitem()*0.73170733;
              iva10s=listaproducto.get(ind+pro).getTotalitem()*0.26829269;}
              
              
              totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
              totiva5=totiva5+iva5s;
              totiva10=totiva10+iva10s;
              totexenta=totexenta+exenta;
              total=total+listaproducto.get(ind+pro).getPrecioventa();
              String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()), listaproducto.get(ind+pro).getProducto().getDetalle(), ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),ut.cambDecimal(exenta),ut.cambDecimal(iva5s),ut.cambDecimal(iva10s),};
              lis.add(dat);
                            
         }
         String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
         
         String[] dat = new String[23];
         // Characters 0-1, 3-4 and 6-9 of the stored sale date give day, month name and four-digit
         // year.
         dat[1]=ventacab.getFecha().substring(0,2)+" de "+ meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] +" del "+ ventacab.getFecha().substring(6,10);
         if(ventacab.getTipoventa()==1) dat[2]="CONTADO";
         else dat[2]="CREDITO";
         ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''")+"'");
         dat[3]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
         if(cli.getCli_contribuyente()==1)dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());
         else dat[4]= ut.trim(cli.getCedula());
         dat[5]=ut.trim(cli.getDireccion());
         dat[6]="1";
         dat[7]=detalle1(numventa)+" "+detalle2(numventa);
         dat[8]=ut.cambDecimal(total);
         dat[9]="0";
         dat[10]="0";
         dat[11]=ut.cambDecimal(total);
         dat[12]=ut.cambDecimal(total);
         dat[13]=ut.cambDecimal(total);
         if(ventacab.getMoneda()==1){dat[14]="X"; dat[15]="";}
         else{ dat[14]="";dat[15]="X";}
         dat[17]="0";
         // The 10% tax shown is totiva10/11 through ut.redondeo, e.g. 22,000 gives 2,000.
         dat[18]= ut.redondeo(totiva10/ 11);
         dat[19]= ut.redondeo(totiva10/ 11);
         nroLetra numero=new nroLetra(0);
         if((total-Math.floor(total))>0){
          double ver=Math.round((total-Math.floor(total))*100) ;
          if(ventacab.getMoneda()==1)dat[16]="GUARANIES "+numero.convertirLetras(total);
              else dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total)+" con "+ numero.convertirLetras(ver) +" centavos";
      }
          else if(ventacab.getMoneda()==1)dat[16]="GUARANIES "+numero.convertirLetras(total) ;
          else dat[16]="DOLARES AMERICANOS "+numero.convertirLetras(total) +" con cero centavos";
         // iva is declared outside the loops, so dat[20] carries the iva of the last line
         // processed.
         dat[20]=iva+"";
         dat[21]=ut.cambDecimal(totexenta)+"";
         dat[22]=ut.cambDecimal(totiva10)+"";
         ImprimirLegal lega=new ImprimirLegal();
         lega.ImprimirLegalTriplicadoNew(dat,lis);
         ind=ind+art;
         }
     }
    
    //Guarda los datos del vehículo encontrado en la tabla de entrega
    private String chasisAF="";
    private String precioAF="";    
     /**
      * Scans the entrega table for VEHICULO rows. The detail text is "... : chassis", so index 1
      * of the split is the chassis used to load the product description. The last VEHICULO row
      * wins and sets chasisAF, detalleAF, precioAF (column 7) and monedaAF (1 when jLabel23 reads
      * GUARANIES, else 2). A detail without " : " throws ArrayIndexOutOfBoundsException, which is
      * printed and leaves the earlier values.
      */
     private void saberChasisyDetalle() {
        try 
        {
        String monedaventa = jLabel23.getText(); //Guaraníes o Dolares        
            for (int s = 0; s < tablaEntrega.getRowCount(); s++) //Recorre La Tabla 
                {
                    //Buscamos el DATO "VEHICULO" de todos los demas artículos que se encuentran en la tabla
                    String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
                    String detalletabla=tablaEntrega.getValueAt(s, 2).toString();
                    if (tipo.equals("VEHICULO")) 
                    {
                            String chasis[] = detalletabla.trim().toString().split(" : ");
                            ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);
                            chasisAF = chasis[1]; detalleAF = auto.getDetalle();
                            precioAF = tablaEntrega.getValueAt(s, 7).toString().trim();
                            if(monedaventa.trim().equals("GUARANIES")) monedaAF=1; else monedaAF=2;                                              
                    }
                    
                }
            } catch (Exception e) 
                    {
                        e.printStackTrace();
                    }
    }
    
     
/**
 * Contract that leaves out the vehicles received as entrega. entregaSegundaSinvehiculo sets
 * montoVehiculo first, and the total becomes the database total minus montoVehiculo. The third
 * clause lists refuerzo and cuota texts, and the paragraphs are padded with dashes to fixed
 * lengths before runReporthvn. Padding limits are 906 for the reinforcement clause and 884 or 950
 * for the opening. A paragraph longer than its limit makes substring throw
 * StringIndexOutOfBoundsException, which btnContratoSinVehiculo passes to ut.generarArchivo.
 */
private void imprimirSinVehiculo(){
            String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
        String[] datos = new String[34];
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        datos[0] = txtNumventa.getText(); //numventa
        datos[1] = txtFecha.getText(); //fecha
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido(); //nombre
        datos[3] = venta.getCliente().getCedula(); //CEDULA
        datos[4] = venta.getCliente().getTelefono(); //TELEFONO
        datos[5] = venta.getCliente().getDireccion(); //DIRECCION
        datos[6] = venta.getCliente().getCodeudor(); //Codeudor       
        datos[7] = venta.getCliente().getCedcodeudor() + ""; //CI Codeudor
        datos[8] = venta.getCliente().getTelcodeudor(); //Telefono Codeudor
        datos[9] = venta.getCliente().getCoddireccion();  //Direccion Codeudor
        datos[10] = detalle1(numventa);
        datos[11] = detalle2(numventa);
        nroLetra n = new nroLetra();
        
        // This first call runs for its side effect of setting montoVehiculo, which the next line
        // subtracts.
        entregaSegundaSinvehiculo(numventa);        
        
        // Example: a sale of 20,000 with a delivered vehicle worth 8,000 is written as 12,000.
        double totala=venta.getTotal()- montoVehiculo;
        venta.setTotal(totala);
        if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
            Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";
        } else {
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        }       
        datos[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase() + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
        datos[14] = n.convertirLetras(ut.redondeo2(cred.getSaldo())).toUpperCase();
        datos[15] = " (" + ut.redondeo(cred.getSaldo()) + monedaVenta2(datos[0]) + ")";
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";
        if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
            Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
            datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        } else {
            datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        }
        // A credit without installments throws IndexOutOfBoundsException here.
        datos[18] = listacuot.get(0).getFechavencimiento();
        if (!venta.getCliente().getCodeudor().equals("")) {
            datos[19] = venta.getCliente().getCodeudor();
        } else {
            datos[19] = "********************************************";
        }
        System.out.println("numventa:" + numventa);
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        String cero = "";
        int vericli = Vericlii(venta.getCliente().getCedula());
        if (vericli == 0) {
            // Opening paragraph naming the seller representative from combo parts 5 to 8 and the
            // firm from parts 1 to 4; with a second buyer, verClisegu's text joins the buyer and
            // the wording turns plural.
            cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1]
                    + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1]
                    + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3]
                    + ", Propiedad del SR: " + valor[2]
                    + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor "
                    + "y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: "
                    + datos[3] + " , que en adelante se llamara  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuación.";
        } else {
            cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1]
                    + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + valor[1]
                    + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + valor[3]
                    + ", Propiedad del SR: " + valor[2]
                    + ", con Cedula de Identidad Nº: " + valor[4] + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor "
                    + "y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: "
                    + datos[3] + " , y " + verClisegu(venta.getCliente().getCedula()) + " , que en adelante se llamarán  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuación.";
        }
        String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe en las Condiciones en que se encuentra y a su "
                + "entera satisfacción el (los) objeto(s)"
                + " que se detalla(n) a continuación Un vehículo usado, "+ datos[10] + " " + datos[11];
        String segunda = "";
        String tercero = "";
        // Calls entregaSegundaSinvehiculo again to get the total-less-vehicle text with its
        // entrega sentences.
        segunda = "                      El Precio total de la venta es de " + entregaSegundaSinvehiculo(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla"
                + " libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
        System.out.println(segunda.length());
        System.out.println(segunda );
        if (segunda.length() <= (1000 + 100)) {
             segunda = segunda + rayas.substring(0, ((segunda.length() + 50) - segunda.length()));
        } else {
            segunda = segunda + rayas.substring(0, ((segunda.length() + 50) - segunda.length()));
        }
        int refuer = verificarRefuerzo(numventa);
        if (refuer == 1) {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: "
                    + refuerzo(numventa)+ ", y más " + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deberá abonar en "
                    + "el momento de la cancelación de dichos cuotas vencidas.";
            System.out.println("ref =" + tercero.length());
             // Pads the reinforcement clause to exactly 906 characters.
             tercero = tercero + rayas.substring(0, 906 - tercero.length());
        } else {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15] + ", pagadero de la siguiente forma: "+ cuota(numventa)
                    + "Las cuotas vencidas, devengaran el interés punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deberá abonar en "
                    + "el momento de la cancelación de dichos cuotas vencidas.";
            System.out.println("S ref=" + tercero.length());
             // (length + 50) - length is 50, so 50 dash characters follow the clause without
             // reinforcement.
             tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
        }
          
        datos[20] =valor[0];
        datos[21] =valor[1];
        datos[22] =valor[2];
        datos[23] =valor[3]; 
        datos[28] =valor[4];
        datos[29] =valor[5]; 
        datos[30] =valor[6];
        datos[31] =valor[7];
        datos[32] =valor[8];
        datos[24] = imagenP(valor[0]);
        datos[25] = System.getProperties().getProperty("user.dir") + "/";
        datos[26] = txtCiudadFechaLetras.getText();
        // The client's stored clause, when present, goes before the closing paragraph with three
        // line breaks.
        String veintidos = saberCliente(venta.getCliente());
        if (veintidos.length() > 0) {
            datos[27] = veintidos
                    + "\n\n\n BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato "
                    + "y a su el cumplimiento se obligan conforme a derecho. Firman "
                    + "este convenio en tres ejemplares del mismo tenor y a un solo efecto, " 
                    + txtCiudadFechaLetras.getText().trim()
                    + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "
                    +monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago" ;
        } else {
            datos[27] = "\n\n\nBAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato "
                    + "y a su el cumplimiento se obligan conforme a derecho. Firman "
                    + "este convenio en tres ejemplares del mismo tenor y a un solo efecto, "
                    + txtCiudadFechaLetras.getText().trim()
                    + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "
                    +monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago" ;            
        }
        // Pads the opening paragraph to 884 characters for a single buyer and 950 with a second
        // buyer.
        if(vericli==0)datos[28]= cero + rayas.substring(0, 884 - cero.length());
        else datos[28]= cero + rayas.substring(0, 950 - cero.length());
        
        datos[29]= primera + rayas.substring(0, (primera.length()+50)-primera.length());  
        datos[30]= segunda ;
        datos[31]= tercero;
        
        ReportContrato1 r = new ReportContrato1();
        r.runReporthvn(datos);
    }
    
    /**
     * Set by entregaSegundaSinvehiculo to the sum of VEHICULO entregas and subtracted from the
     * sale total in imprimirSinVehiculo.
     */
    double montoVehiculo=0;
    
    double totalvehiculo=0;
    private List<VentacoutVO> liscuo;//tabla de cuotas
    private VentacredVO credito;//venta a credito
    private ClienteVO cli;// clientes
    /**
     * These initializers run when the dialog is constructed, after the JDialog super constructor
     * and before initComponents, so interest rates, parameters and configuration are read once per
     * dialog.
     */
    private InteresVO inte=DAOInteres.buscaInt();//intereses
    private ParametroVO par=DAOParametro.busca();//parametros
    private PanControlVO conf=DAOPanControl.busca();//configuraciones
    private nroLetra n=new nroLetra();//transforma numero a letra
    private String codvehiculo="";//codigo del vehiculo
    private VehiculoVO vei;//datos del vehiculo
    
    // Array que contiene los nombres de los Meses.
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    
    private PagareVO pagare;//pagare del credito
    
    private ClienteVO codeu;
    private Ficha_persona_fisicaVO aprob;//FICHA
    /**
     * Static branch code that formWindowOpened preselects in jcsucursal; the shown code never
     * assigns it, so it stays 0 unless set from outside.
     */
    public static int sucursal=0;
    
    /**
     * Static installment model shared by all dialogs; table() sets its columns and cargaCuotas
     * clears and refills it.
     */
    public static TableModel modeloCuota=new TableModel();//Tabla cuota
   
    /**
     * Sale lines loaded by buscaDet, read by the invoice methods in pages.
     */
    private List<VentadetVO> listaproducto;//Lista de productos de la venta
    
    /**
     * Sale header loaded by numOperacion; formWindowOpened, jButton8 and the invoice methods read
     * it.
     */
    private VentacabVO ventacab;//Cabecera de a venta
       

    /**
     * Sets the three installment columns and shows modeloCuota in tablaCuota; the column order
     * matches the three-value rows cargaCuotas adds.
     */
    private void table(){
        //Tabla
        String[] col={"N. PAGARE","FECHA","MONTO"};
        modeloCuota.setColumnIdentifiers(col);
        tablaCuota.setModel(modeloCuota);    
    }
      
    private void botonGen(java.awt.event.KeyEvent e) {
      
    }   
       
    //CARGAR DATOS DE DEFECTO
    private void inicializar(){
        // liscuo and credito are loaded by the credit number from the constructor, and txtNumventa
        // is overwritten with the credit's sale number, which buscaVehi and numOperacion parse
        // later.
        liscuo=DAOVentacuota.listaCuotas(numcredito);//Cargar vector
        credito=DAOVentacred.BuscaCon(numcredito);
        txtNumventa.setText(String.valueOf(credito.getNumventa()));
        //buscar los datos del cliente
        cli=DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='"+literalSQL(credito.getCliente().getCedula())+"'");
        lbCliente.setText(cli.getCedula()+" - "+ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido()));
        txtvistacliente.setText(ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido()));
        //si es contribuyente debe mostrar el dv
        
        if(cli.getCli_contribuyente()==1)            {
            txtvistacedula.setText(cli.getCedula()+" - "+cli.getDiv());
            lblvistacontribuyente.setText("ES CONTRIBUYENTE");
        }else{
            txtvistacedula.setText(cli.getCedula());
            lblvistacontribuyente.setText("NO ES CONTRIBUYENTE");
        }
        txtvistadireccion.setText(cli.getDireccion());
      
        // Runs before the cónyuge fields are filled; it also enables or disables tab 3 and sets
        // vei for the certificate.
        buscaVehi();
        if(cli!=null && cli.getCodeudor()!=null)
            txtConyuge.setText(cli.getCodeudor().trim().toUpperCase());
        if(cli!=null && cli.getCedcodeudor()!=null && cli.getCedcodeudor().length()>0)
            txtCiconyuge.setText(String.valueOf(cli.getCedcodeudor()));
        //Buscar en pagares primero
        pagare=DAOPagare.busca(numcredito);
        if(pagare!=null && pagare.getCodigo()>0)
            txtVencimiento.setValue(pagare.getPa_fechavencimiento());//fecha de vencimiento 
        if(pagare!=null && pagare.getCodigo()>0)
            txtInteres.setText(pagare.getPa_interes());//interes
     
        //Numero de factura
        txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
            
        //buscar fiador o codeudor
        codeu=new ClienteVO();
        // The codeudor is loaded by the cedula stored on the pagaré; when found, its data and its
        // own cónyuge fill the codeudor block.
        codeu.setCedula(pagare.getPa_cedcodeudor());//le pone la cedula
        codeu=DAOCliente.buscarCliente(codeu);
        if(codeu.getCodigo()>0){
            txtCicodeudor.setText(String.valueOf(codeu.getCedula()));//muestra su cedula
            txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());//Muestra su nombre
            txtTelCodeudor.setText(codeu.getTelefono());//Muestra su telefono
            txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());//muestra su cocodeudor
            txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));//muestra la cedula de su cocodeudor
            txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());//muestra su direccion
            txtTelcoconyuge.setText(codeu.getTelcodeudor());
                }
        // Replaces the due date set from the pagaré above with the last installment's due date, so
        // the installment data wins.
        txtVencimiento.setValue(fechaVpagare(numcredito));//fecha del pagare
        // The client's stored clause is preloaded into the extra-clause area, where the contract
        // methods read it.
        String veintidos=saberCliente(cli);
        jTextArea1.setText(veintidos);
    }
    
    /**
     * Looks for a sale line whose product is marked as a vehicle. When one exists tab 3 is enabled
     * and the vehicle record is loaded into vei from its code; otherwise the tab is disabled and
     * codvehiculo is "0". Errors show their message, and the finally block disconnects in both
     * cases.
     */
    private void buscaVehi(){
        try {
            DB.conecta();
            String sql="select det_codprod from ventadet left join productos on det_codprod=pro_codori "+
            "where pro_vehiculo=1 and det_nro="+Integer.parseInt(txtNumventa.getText());
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                cascada.setEnabledAt(3, true);
                codvehiculo=DB.resultset.getString("det_codprod");
                vei=DAOVehiculo.busca1(codvehiculo);
            }else{
                cascada.setEnabledAt(3, false);
                codvehiculo="0";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            }finally{
            DB.desconecta();
        }
    }
        
    /**
     * Reads the first ventacre row of the sale, with no deleted filter, writes its total and
     * balance into txtTotalventa and txtSaldo, and returns its credit number. It returns 0 when
     * there is no row or on error; the finally block disconnects even when returning from inside
     * the try.
     */
    private int buscNumcred(int numven){
        try {
            DB.conecta();
            String sql="select * from ventacre where venc_numventa="+numven;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                txtTotalventa.setText(ut.redondeo(DB.resultset.getDouble("venc_totalc")));
                txtSaldo.setText(ut.redondeo(DB.resultset.getDouble("venc_saldo")));
                return DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            }finally{
            DB.desconecta();
        }
        return 0;
    }
   
    //para fechad e pagare
    private String fechaVpagare(int cred){
        int numcuo=0;
        String fecha="";
        try {
            DB.conecta();
            String sql="select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+numcredito;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                numcuo=DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        
        try {
            DB.conecta();
            String sql="select vcta_fechavenci from vencuota where vcta_nro="+numcuo;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                fecha=DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        return fecha;
    }
    
    /**
     * InterfaceClientes callback: loads the codeudor by cedula and fills the codeudor block. When
     * not found it resets the C.I. fields to "0", clears the rest and shows a message.
     */
    @Override
    public void buscaCliente(String codigo){
        codeu=new ClienteVO();
        codeu.setCedula(codigo);
        codeu=DAOCliente.buscarCliente(codeu);
        if(codeu.getCodigo()>0){
            txtCicodeudor.setText(ut.trim(codigo));//muestra su cedula
            txtCodeudor.setText(codeu.getApellido()+", "+codeu.getNombre());//Muestra su nombre
            txtTelCodeudor.setText(codeu.getTelefono());//Muestra su telefono
            txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());//muestra su cocodeudor
            txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));//muestra la cedula de su cocodeudor
            txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());//muestra su direccion
            txtTelcoconyuge.setText(codeu.getTelcodeudor());
        }else{
            txtCicoconyuge.setText("0");
            txtCicodeudor.setText("0");
            txtCoconyuge.setText("");
            txtTelCodeudor.setText("");
            txtTelcoconyuge.setText("");
            txtCodireccion.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }
    
    
   
    /**
     * Builds the price sentence without the delivered vehicles. From the presupuesto entregas it
     * sums cash and card payments, seña, VEHICULO amounts (stored into montoVehiculo) and lists
     * cheques and bank items. It returns the currency, ven_total minus the vehicles in words and
     * figures, then the seña, cash, cheque and bank sentences. With no entrega rows montoVehiculo
     * is reset to 0 and the amount is 0.
     */
    private String entregaSegundaSinvehiculo(int numventa){
        String volver="";
        nroLetra numero=new nroLetra(0);
        List<String[]> liss=new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql="SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto, "+
            "  ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES'  "+
            " when ven_moneda = 2 then 'DOLARES'    when ven_moneda = 3 then 'REALES'   when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' "+
            "end AS monedadetalle, ven_nropresupuesto, ven_total\t FROM presupuesto_entrega, ventacab "+
            "WHERE ven_nropresupuesto = pen_venta  and pen_borrado = 0 and ven_nro ="+numventa+" ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                String[] s={DB.resultset.getString("tipo"),DB.resultset.getString("detalle"),ut.redondeo(DB.resultset.getDouble("monto")),DB.resultset.getInt("moneda")+"",DB.resultset.getString("monedadetalle"),DB.resultset.getInt("ven_nropresupuesto")+"",ut.redondeo(DB.resultset.getDouble("ven_total"))};
                liss.add(s);
            }
            DB.desconecta();
            double totalefe=0.0;
            double totalsena=0.0;
            String monedaventa="";
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")){
                    totalefe+=ut.cambNumero(lista[2]);
                }
                if(lista[0].trim().equals("SEÑA"))
                    totalsena+=ut.cambNumero(lista[2]);
                // The currency word is taken from the last row read; all rows share the sale's
                // ven_moneda.
                monedaventa=lista[4].trim();
            }
            String detallefe="";
            if(totalefe>0){
                String detalle=numero.convertirLetras(totalefe);
                detallefe=", y del cual EL VENDEDOR recibirá la suma equivalente a "+monedaventa+" "+detalle+" ("+ut.redondeo(totalefe)+"),  Suma de Dinero que el Vendedor declara "+
                "haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";
            }
            String detalleSeña="";
            if(totalsena>0){
                detalleSeña=", y EL VENDEDOR RECIBIO la suma equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(totalsena)))+" ("+ut.redondeo(totalsena)+") en concepto de seña";
            }
            //tabla vehiculo si tiene financiacion de vehiculo
            double totalvehiculo=0.0;
            // Reset before the loop so a previous call's vehicle total does not carry over.
            montoVehiculo=0.0;
            double totalventa=0.0;
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("VEHICULO")){
                    totalvehiculo+=ut.cambNumero(lista[2]);
                }
                // ven_total is repeated on every row, so the last row's value is the sale total.
                totalventa=ut.cambNumero(lista[6]);
            }
            montoVehiculo=totalvehiculo;
            //tabla detalle de cheques si tiene 
            String detallecheque="";
            String detallebanco="";
            int sw=0;
            for (int i = 0; i < liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("CHEQUE")){
                    if(sw==0){
                        detallecheque=", y del cual EL VENDEDOR recibirá ";
                        sw=1;
                    }
                    //datos del cheque
                    String[] cheq=lista[1].trim().toString().split(" : ");
                    //Redondear
                    detallecheque+=", un cheque del "+DAOChequereci.banco(cheq[1].trim(),lista[5].trim())+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2]))))+" ("+ut.redondeo(ut.cambNumero(lista[2]))+")";
                }
                if(lista[0].trim().equals("BANCO")){
                    detallebanco+=", y "+lista[1].trim()+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2]))))+" ("+ut.redondeo(ut.cambNumero(lista[2]))+")";
                }
            }
            // Example: ven_total 20,000 with one VEHICULO entrega of 8,000 gives the amount 12,000
            // in words and figures.
            volver=monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.redondeo2(totalventa-totalvehiculo)))+" ("+ut.redondeo(totalventa-totalvehiculo)+")"+detalleSeña+detallefe+detallecheque+detallebanco;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Stand-alone launch with sale 4 and operation 0, so the deleted flags are not
                // touched; closing the window ends the process.
                FormImpDocumentoCreditoFicticioGeneral dialog = new FormImpDocumentoCreditoFicticioGeneral(null, true,4,0);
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
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnact_prenda;//actualizar datos de prenda
    // End of variables declaration                   

    private DlgBuscadorCiente buscacli;

    /*
     * Dialog that builds vehicle and payment description texts for a credit
     * document from database queries, and toggles the visibility of some dialog
     * controls.
     */


    private JButton btnAutoFac;

    /**
     * Closes a connection when not null, printing a close failure instead of throwing, so it can
     * run in finally blocks.
     */
    private static void cerrar(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    //Recupera el detalle de VehiculoNroChasis en un solo atributo
    private String detalleVehiculoenntregado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    // Concatenating the new text before volver makes the last listed vehicle
                    // appear first in the sentence.
                    volver = a + b + c + d + e + f + ". Avaluado por ambas partes por la suma de, " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase() + "(" + ut.redondeo(valorvehiculo) + monedaDetalle(moneda) + ") y" + volver;
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }

    //Recupera el valor del vehiculo entregado
    private double Vehiculoenntregado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        double volver = 0;

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = valorvehiculo;
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return 0.0;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        return volver;
    }


    /**
     * Describes the vehicle codes of ven_vehiculoentrega with brand, model, year, color, chassis
     * and plate followed by a space; each match replaces the previous text, so the last matching
     * code is described, and the trailing space is cut off at the end.
     */
    private String detalleVehiculocomprado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                System.out.println("sql->>>>" + sql);

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = a + b + c + d + e + f + " ";
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }

    /**
     * Formats the appraised value of the delivered vehicle as "(currency value) WORDS CURRENCY"
     * using monedaDetalle. The last matching code wins, and the final character is removed before
     * returning.
     */
    private String detalleVehiculocompradoDetalle(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = "(" + monedaDetalle(moneda) + ut.redondeo(valorvehiculo) + ") " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase();
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }


    //----------------------------------------------------retorna el detalle de la moneda--------------------
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {//guaranies
            volver = " GUARANIES ";

        } else {//dolares
            if (monedaFinal == 1) {
                volver = " DOLARES AMERICANOS ";
            } else {//reales
                if (monedaFinal == 2) {
                    volver = " REAL";
                } else {//pesos
                    if (monedaFinal == 3) {
                        volver = " PESO";
                    }
                    if (monedaFinal == 4) {//euros
                        volver = " EURO";
                    }
                }
            }
        }
        return volver;
    }

    //Recupera marca, modelo y año del vehiculo vendido
    private String detalle1(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT "
                    + "marca.mar_descripcion as marca, "
                    + "modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, "
                    + "vehiculo.ve_chapanro as chapa "
                    + " FROM "
                    + "ventadet, "
                    + "vehiculo, "
                    + "marca, "
                    + "modelo, "
                    + "anfabricacion, "
                    + "color "
                    + "WHERE "
                    + "ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (!DB.resultset.next()) {
                return volver;
            }
            String a = "";
            String b = "";
            String c = "";

            if (DB.resultset.getString("marca") != null) {
                a = "  MARCA:  " + DB.resultset.getString("marca").trim();
            }
            if (DB.resultset.getString("modelo") != null) {
                b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
            }
            if (DB.resultset.getString("ano") != null) {
                c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
            }
            volver = a + b + c;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    //Recupera color, chasis y chapa del vehiculo vendido
    private String detalle2(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT "
                    + "marca.mar_descripcion as marca, "
                    + "modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, "
                    + "vehiculo.ve_chapanro as chapa "
                    + " FROM "
                    + "ventadet, "
                    + "vehiculo, "
                    + "marca, "
                    + "modelo, "
                    + "anfabricacion, "
                    + "color "
                    + "WHERE "
                    + "ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (!DB.resultset.next()) {
                return volver;
            }
            String a = "";
            String b = "";
            String c = "";

            if (DB.resultset.getString("color") != null) {
                a = " COLOR:  " + DB.resultset.getString("color").trim();
            }

            if (DB.resultset.getString("chasis") != null) {
                b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
            }

            if (DB.resultset.getString("chapa") != null) {
                c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
            } else {
                c = " CHAPA: ********";
            }
            volver = a + b + c;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Metodo para recuperar el nombre de la empresa seleccionada
     */
    private String imagenP(String valor) {
        String volver = "";
        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;

            Connection con = Conexion.conectar();

            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            while (rs.next()) {
                volver = rs.getString("emp_nombre");
            }

            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

//Recupera el detalle correspondiente al efectivo que se paga en el momento de la entrega del vehiculo
    private String efectivoEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        Connection con = null;

        try {
            con = Conexion.conectar();
            String sql = "SELECT "
                    + "(pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe, "
                    + "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe, "
                    + "(pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe, "
                    + "(pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe   "
                    + "FROM pagoventa "
                    + "where pven_cliente = ? and pven_numventa =" + numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                double guarani = rs.getDouble("guaraniefe");
                double dolar = rs.getDouble("dolarefe");
                double real = rs.getDouble("realefe");
                double peso = rs.getDouble("pesoefe");
                double euro = rs.getDouble("euroefe");

                if (guarani > 0) {
                    volver = ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(guarani)) + " GUARANIES (" + ut.redondeo(guarani) + " GUARANIES)";
                }
                if (dolar > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(dolar)) + " DOLARES AMERICANOS (" + ut.redondeo(dolar) + " DOLARES AMERICANOS)";
                }
                if (real > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(real)) + " RS (" + ut.redondeo(real) + " RS)";
                }
                if (peso > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(peso)) + " PESOS (" + ut.redondeo(peso) + " PESOS)";
                }
                if (euro > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(euro)) + " EUROS (" + ut.redondeo(euro) + " EUROS)";
                }
            }
            rs.close();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
        return volver.toUpperCase();
    }


//Recupera la nota registrada en el pago de la venta del cliente
    private int verificarSiVehiculo(int numventa, String cliente) {
        int volver = 0;
        Connection con = null;

        try {
            con = Conexion.conectar();
            String sql = "SELECT pven_nota "
                    + "FROM pagoventa "
                    + "where pven_cliente = ? and pven_numventa =" + numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getInt("pven_nota");
            }
            rs.close();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
        return volver;
    }


    //Muestra u oculta los controles de compra segun la venta entregue un vehiculo
    private void verificarSiVeh(int numventa) {

        try {
            DB.conecta();
            String sql = "SELECT "
                    + "pen_tipooperacion as tipo, "
                    + "pen_detalle as detalle, "
                    + "pen_monto as monto,   "
                    + "ven_moneda as moneda, "
                    + "case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'  "
                    + "  when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS' "
                    + "ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t"
                    + " FROM presupuesto_entrega, ventacab "
                    + "WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0"
                    + " and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                if (DB.resultset.getString("tipo").trim().equals("VEHICULO")) {
                    txtCodCliente.setVisible(true);
                    txtCliNombre.setVisible(true);
                    btnContratoCompra.setVisible(true);
                    btnContratoSinVehiculo.setVisible(true);
                    btnAutoFac.setVisible(true);
                    btnCertificacionCompra.setVisible(true);

                } else {
                    btnCertificacionCompra.setVisible(false);
                    txtCodCliente.setVisible(false);
                    txtCliNombre.setVisible(false);
                }

            }
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 1 when any currency's cash, card or seña total is above 0 for the sale's payment row
     * of the cedula, else 0. Unlike efectivoEntrega, the check columns pven_totc* are not part of
     * these sums.
     */
    private int verificarSiEfec(int numventa, String cliente) {
        int volver = 0;
            //consulta el monto por cliente que este pagado 
              String sql = "SELECT (pven_toteguarani  + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe,"
            + "       (pven_totedolar  + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe,"
            + "        (pven_totereal  + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe,"
            + " (pven_totepeso  + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe,"
            + " (pven_toteeuro  + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe  "
            + " FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                double guarani = DB.resultset.getDouble("guaraniefe");
                double dolar = DB.resultset.getDouble("dolarefe");
                double real = DB.resultset.getDouble("realefe");
                double peso = DB.resultset.getDouble("pesoefe");
                double euro = DB.resultset.getDouble("euroefe");
                if (guarani > 0) {
                    volver = 1;
                }
                if (dolar > 0) {
                    volver = 1;
                }
                if (real > 0) {
                    volver = 1;
                }
                if (peso > 0) {
                    volver = 1;
                }
                if (euro > 0) {
                    volver = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the sale has at least one installment of type 'R', else 0; imprimircontrato
     * and imprimirSinVehiculo choose their wording from it.
     */
    private int verificarRefuerzo(int numventa) {
        int volver = 0;

        String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Joins the formadepagosaldo rows of the credit as "detail currency(amount currency)", with ",
     * y " between rows: two rows give "A, y B", and no rows give "".
     */
    private String formadepagosaldo(int credito) {
        String volver = "";

        String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            int sw = 0;
            while (DB.resultset.next()) {
                String valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";
                if (sw == 0) {
                    sw = 1;
                    volver += valor;
                } else {
                    volver += ", y " + valor;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Counts the sale's 'R' installments, sums their amounts and collects their dates with a
     * leading ", " each. Example: two rows of 500 and 700 give "(2)", a total of 1,200 and ",
     * date1, date2".
     */
    private String refuerzo(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        //trae cuotas de refuerzo 
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, trim(vcta_fechavenci) as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa + " order by vcta_nro";
        double i = 0;

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer += DB.resultset.getDouble("monto");
                fecha += ", " + DB.resultset.getString("fecha");
                i++;
            }

            int r = (int) i;
            volver = "(" + r + ") " + numero.convertirLetras(i).toUpperCase() + " REFUERZO(S) POR EL MONTO TOTAL DE, " + numero.convertirLetras(new Double(ut.redondeo2(primer))) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + ") , con vencimiento el día " + fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Counts the sale's 'C' installments and takes the first row's due date and the last row's
     * amount. Example: three rows of 300 give "(3)", 300 as the amount, and the first row's date
     * as the first payment.
     */
    private String cuota(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        //trae cuotas de cuota 
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa =" + numventa + " order by vcta_nro , vcta_fechavenci";
        double i = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer = DB.resultset.getDouble("monto");
                if (i == 0) {
                    fecha = DB.resultset.getString("fecha");
                }
                i++;
            }
            int r = (int) i;
            volver = " (" + r + ") " + numero.convertirLetras(i).toUpperCase() + " CUOTA(S) POR LA SUMA DE, " + numero.convertirLetras(new Double(ut.redondeo2(primer))) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + "), Siendo la primera fecha de Pago el día," + fecha.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the client has a non-empty cli_segundonombre, 0 when it is empty or the
     * client is not found; a NULL name also gives 0.
     */
    private int Vericlii(String cliente) {
        int volver = 0;
        // Quotes in the cedula are doubled before it is placed between single quotes.
        String sql = "SELECT ( CASE WHEN coalesce(length(cli_segundonombre), 0) = 0 THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = '" + String.valueOf(cliente).replace("'", "''") + "'";
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds "Sr(a). name con cedula de identidad Nroº number" for the client's second buyer, ""
     * when the client is not found.
     */
    private String verClisegu(String cedula) {
        String volver = "";
        String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = '" + String.valueOf(cedula).replace("'", "''") + "'";

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getString("c");
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Returns the pven_cheque value of the sale's payment row for the cedula, 0 when there is
     * none.
     */
    private int verificaSiCheque(int numventa, String cliente) {
        int volver = 0;

        String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pven_cheque");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Finds the sale's payment number for the cedula, then lists each check received under it with
     * bank, number and value in words and figures, naming the currency for codes 1 to 5. A check
     * with another code adds nothing, and the result is upper-cased.
     */
    private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        int codigopago = 0;

        String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigopago = DB.resultset.getInt("pven_nro");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;

            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");
                if (moneda == 1) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " GUARANIES (" + ut.redondeo(monto) + " GUARANIES)";
                }
                if (moneda == 2) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " DOLARES AMERICANOS (" + ut.redondeo(monto) + " DOLARES AMERICANOS)";
                }
                if (moneda == 3) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " RS (" + ut.redondeo(monto) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " PESOS (" + ut.redondeo(monto) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " EUROS (" + ut.redondeo(monto) + " EUROS)";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver.toUpperCase();
    }

    /**
     * Loads the sale header into ventacab, with client name from clientes and payment totals from
     * pagoventa through left joins, then loads its lines with buscaDet. ventacab is replaced only
     * when a row is found; otherwise a message is shown and the previous ventacab stays.
     */
    public void numOperacion(int numero) {
        try {
            DB.conecta();
            String SQL = "select ven_total, "
                    + "ven_cliente,"
                    + "ven_tipo, "
                    + "ven_usuario, "
                    + "ven_descuento, "
                    + "ven_vendedor, "
                    + "cli_nombre, "
                    + "cli_apelli, "
                    + "pven_totalgs,"
                    + "ven_regturista,"
                    + "pven_montorgs,"
                    + "ven_hora,"
                    + "ven_fecha, "
                    + "ven_saldoanterior, "
                    + "ven_moneda, "
                    + "ven_transporte, "
                    + "ven_guia from ventacab  "
                    + "left join clientes on cli_cedula=ven_cliente "
                    + "left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro "
                    + "where ven_nro=" + numero + " and ven_borrado = 0 ";
            System.out.println(SQL);
            SQL.concat(" limit 1");
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                ventacab = new VentacabVO();
                ventacab.setCodigo(numero);
                ventacab.setCliente(new ClienteVO());
                ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
                ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
                ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
                ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
                ventacab.setFecha(DB.resultset.getString("ven_fecha"));
                ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));
                ventacab.setHora(DB.resultset.getString("ven_hora"));
                // The total stored is ven_total minus totalvehiculo.
                ventacab.setTotal(DB.resultset.getDouble("ven_total") - totalvehiculo);
                ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
                ventacab.setVen_transporte(new TransporteVO());
                ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
                ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
                ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
                buscaDet();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads the non-deleted lines of the sale shown in txtNumventa, joined with their products,
     * into a new listaproducto. Each line's iva is set to 10 and its total is det_total minus
     * totalvehiculo. A failure shows a message and leaves the lines read so far.
     */
    private void buscaDet() {
        try {
            listaproducto = new ArrayList<>();
            double totit = 0;
            double tot = 0;
            DB.conecta();
            String SQL = "select det_codprod, "
                    + "det_cantidad, "
                    + "det_preciov, "
                    + "det_preciov, "
                    + "det_preciov1, "
                    + "det_descuento, "
                    + "det_lote, "
                    + "det_total, "
                    + "pro_detallelargo, "
                    + "pro_imppro, "
                    + "pro_vehiculo, "
                    + "pro_iva"
                    + " from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + Integer.parseInt(txtNumventa.getText()) + " and det_borrado=0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detallelargo"));
                ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
                ven.setTotalitem(DB.resultset.getDouble("det_total") - totalvehiculo);
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(10);

                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(ven);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Invoice layout printed through ImpNotadis: pages of 19 lines, up to 10 pages, skipping lines
     * whose pro_imppro is not 0. Each page carries exempt, 5% and 10% totals and the tax shares
     * totiva5/21 and totiva10/11. Example: totiva5 2,100 and totiva10 1,100 give 100 and 100, and
     * 200 together.
     */
    private void impLegalMat() {
        int numfact = 1;
        int art = 19;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double total = 0;
            List<String[]> lis = new ArrayList<>();
            for (int pro = 0; pro + ind < listaproducto.size() && pro < art; pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {

                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    iva = listaproducto.get(ind + pro).getIva();
                    if (iva == 0) {
                        exenta += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s += listaproducto.get(ind + pro).getTotalitem();
                    }

                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    total += listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat = {ut.redondeo(listaproducto.get(ind + pro).getCantidad()),
                        detalleEE(listaproducto.get(ind + pro).getProducto().getCodorigen()),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }

            }
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
                "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[19];
            if (ventacab.getTipoventa() == 1) {
                dat[0] = "CONTADO";
            } else {
                dat[0] = "CREDITO";
            }
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            dat[1] = fechafactura.substring(0, 2) + " de " + meses[Integer.parseInt(fechafactura.substring(3, 5)) - 1] + " del " + fechafactura.substring(6, 10);
            dat[2] = "";
            dat[3] = ventacab.getCodigo() + "";

            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, "
                    + "cli_dv, "
                    + "trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel,"
                    + "cli_vendedor, "
                    + "cli_credit," + "cli_contribuyente "
                    + " from clientes where "
                    + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            if (cli.getCli_contribuyente() == 1) {
                dat[6] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
            } else {
                dat[6] = ut.trim(cli.getCedula());
            }
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeo(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo(totiva5 / 21 + totiva10 / 11);
            nroLetra numero = new nroLetra(0);
            if (total - Math.floor(total) > 0) {
                // Cents are the fractional part times 100 rounded, written in words only on dollar
                // invoices; a guaraní invoice writes the total only.
                double ver = Math.round((total - Math.floor(total)) * 100);
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con " + numero.convertirLetras(ver) + " centavos";
                }
            } else {
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con cero centavos";
                }
            }
            if (ventacab.getMoneda() == 1) {
                dat[17] = "X";
                dat[18] = "";
            } else {
                dat[17] = "";
                dat[18] = "X";
            }
            ImpNotadis in = new ImpNotadis();
            in.runLegalHVN(lis, dat);
            ind += art;
        }
    }

    /**
     * Describes one vehicle by its product code with brand, model, year, color, chassis and plate,
     * each skipped when null, and asterisks when the plate is null; "" when no vehicle matches.
     */
    private String detalleEE(String num) {
        String volver = "";

        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod='" + (num == null ? null : num.replace("'", "''")) + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "", b = "", c = "", d = "", e = "", f = "";

                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }

                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                if (DB.resultset.getString("color") != null) {
                    d = ", COLOR:  " + DB.resultset.getString("color").trim();
                }

                if (DB.resultset.getString("chasis") != null) {
                    e = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }

                if (DB.resultset.getString("chapa") != null) {
                    f = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {
                    f = " CHAPA: *****";
                }

                volver = a + b + c + d + e + f;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Builds the entrega sentences from the presupuesto entregas: delivered vehicle with its
     * product description, seña, cash and cards together, each cheque with its bank, and bank
     * items. The bank and cheque intros are written once each, and the parts are returned in the
     * order vehicle, seña, cash, cheques, banks.
     */
    private String entregaSegunda(int numventa) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        List<String[]> liss = new ArrayList<>();

        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   ven_moneda as moneda, "
                    + "case when ven_moneda = 1 then 'GUARANIES'   when ven_moneda = 2 then 'DOLARES'   "
                    + " when ven_moneda = 3 then 'REALES'   when ven_moneda = 4 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto	"
                    + " FROM presupuesto_entrega, ventacab "
                    + "WHERE ven_nropresupuesto = pen_venta  and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";

            DB.executeSQLQuery(sql);
            System.out.println("sql-< " + sql);
            while (DB.resultset.next()) {
                String[] s = {DB.resultset.getString("tipo"), DB.resultset.getString("detalle"),
                    ut.redondeo(DB.resultset.getDouble("monto")), DB.resultset.getInt("moneda") + "",
                    DB.resultset.getString("monedadetalle"), DB.resultset.getInt("ven_nropresupuesto") + ""};
                liss.add(s);
            }

            DB.desconecta();

            double totalefe = 0, totalsena = 0;
            String monedaventa = "";
            for (int i = 0; i < liss.size(); i++) {
                String[] lista = liss.get(i);

                if (lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")) {
                    totalefe = totalefe + ut.cambNumero(lista[2]);
                }
                if (lista[0].trim().equals("SEÑA")) {
                    totalsena = totalsena + ut.cambNumero(lista[2]);
                }

                monedaventa = lista[4].trim();

            }

            String detallefe = "";
            if (totalefe > 0) {
                String detalle = numero.convertirLetras(ut.redondeo2(totalefe));
                detallefe = ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.redondeo(totalefe) + ")"
                        + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el "
                        + "presente instrumento de suficiente recibo en forma.";
            }

            String detalleSeña = "";
            if (totalsena > 0) {
                detalleSeña = ", y EL VENDEDOR RECIBIO la suma equivalente a  " + monedaventa + " " + numero.convertirLetras(ut.redondeo2(totalsena)) + " (" + ut.redondeo(totalsena) + ") en concepto de seña";
            }

            String detalleVehiculo = "";
            for (int i = 0; i < liss.size(); i++) {
                String[] lista = liss.get(i);

                if (lista[0].trim().equals("VEHICULO")) {
                    // The detail text is "... : code", so index 1 is the product code used to load
                    // the vehicle description; a detail without " : " throws into the catch and
                    // the method returns "".
                    String[] chasis = lista[1].trim().toString().split(" : ");
                    ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);

                    detalleVehiculo = ", y EL VENDEDOR recibirá un automovil de la  "
                            + auto.getDetalle() + " equivalente a  " + monedaventa + " "
                            + numero.convertirLetras(ut.redondeo2(ut.cambNumero(lista[2]))) + " ("
                            + ut.redondeo(ut.cambNumero(lista[2])) + "), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";
                }
            }

            String detallecheque = "";
            String detallebanco = "";
            int sw = 0, sw2 = 0;

            for (int i = 0; i < liss.size(); i++) {
                String[] lista = liss.get(i);

                if (lista[0].trim().equals("CHEQUE")) {
                    if (sw == 0) {
                        detallecheque = ", y del cual EL VENDEDOR recibirá ";
                        sw = 1;
                    }
                    String[] cheq = lista[1].trim().toString().split(" : ");
                    detallecheque += ", un cheque nro " + cheq[1].trim() + " del " + DAOChequereci.banco(cheq[1].trim(), lista[5].trim()) + " equivalente a  " + monedaventa + " "
                            + numero.convertirLetras(ut.redondeo2(ut.cambNumero(lista[2]))) + " ("
                            + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }
                if (lista[0].trim().equals("BANCO")) {
                    if (sw2 == 0) {
                        detallebanco = ", y del cual EL VENDEDOR recibirá ";
                        sw2 = 1;
                    }

                    detallebanco += ", UNA " + lista[1].trim() + " equivalente a  " + monedaventa + " "
                            + numero.convertirLetras(ut.redondeo2(ut.cambNumero(lista[2]))) + " ("
                            + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }

            }
            volver = detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds the entrega sentences from the rows currently on screen instead of the database.
     * Amounts are taken from column 7, the sale amount plus the added amount, so the contract
     * shows the raised figures. The currency word is jLabel23's text, and cheques use the code
     * before " - " in column 4 to look up the bank. Each type collects its sentences in row order,
     * and the result joins vehicle, seña, cash, cheques, banks, credit cards and debit cards in
     * that order.
     */
    private String entregaSegundaFicticio(int numventa) {
        nroLetra numero = new nroLetra(0);
        String monedaventa = jLabel23.getText();

        String detallefe = "";
        String detalleVehiculo = "";
        String detalleSeña = "";
        String detallecheque = "";
        String detallebanco = "";
        String detalletarjetacredito = "";
        String detalletarjetadebito = "";
        int sw = 0, sw2 = 0;

        for (int s = 0; s < tablaEntrega.getRowCount(); s++) {
            tablaEntrega.getValueAt(s, 0).toString();
            String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
            String detalletabla = tablaEntrega.getValueAt(s, 2).toString();
            ut.cambNumero(tablaEntrega.getValueAt(s, 3).toString());
            String[] moneda = tablaEntrega.getValueAt(s, 4).toString().split(" - ");
            // Column 7 is the final total per row; editing an entrega by double click changes what
            // this method prints.
            double montoventa = ut.cambNumero(tablaEntrega.getValueAt(s, 7).toString());

            if (tipo.equals("EFECTIVO")) {
                String detalle = numero.convertirLetras(montoventa);
                detallefe = detallefe + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.cambDecimal(montoventa) + ")"
                        + ",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el "
                        + "presente instrumento de suficiente recibo en forma.";
            }

            if (tipo.equals("VEHICULO")) {
                String[] chasis = detalletabla.trim().toString().split(" : ");
                ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);
                detalleVehiculo = detalleVehiculo + ", y EL VENDEDOR recibirá un automovil de la  "
                        + auto.getDetalle() + " equivalente a  " + monedaventa + " "
                        + numero.convertirLetras(montoventa) + " ("
                        + ut.cambDecimal(montoventa) + "), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";
            }

            if (tipo.equals("SEÑA")) {
                detalleSeña = detalleSeña + ", y EL VENDEDOR RECIBIO la suma equivalente a  " + monedaventa + " " + numero.convertirLetras(montoventa) + " (" + ut.cambDecimal(montoventa) + ") en concepto de seña";
            }

            if (tipo.equals("CHEQUE")) {
                if (sw == 0) {
                    detallecheque = ", y del cual EL VENDEDOR recibirá ";
                    sw = 1;
                }
                String[] cheq = detalletabla.trim().toString().split(" : ");
                detallecheque += ", un cheque del " + DAOChequereci.banco(cheq[1].trim(), moneda[0]) + " equivalente a  " + monedaventa + " "
                        + numero.convertirLetras(montoventa) + " ("
                        + ut.cambDecimal(montoventa) + ")";
            }
            if (tipo.equals("BANCO")) {
                if (sw2 == 0) {
                    detallebanco = ", y del cual EL VENDEDOR recibirá ";
                    sw2 = 1;
                }

                detallebanco += ", UNA " + detalletabla.trim() + " equivalente a  " + monedaventa + " "
                        + numero.convertirLetras(montoventa) + " ("
                        + ut.cambDecimal(montoventa) + ")";
            }
            if (tipo.equals("TARJETA CREDITO")) {
                String detalle = numero.convertirLetras(montoventa);
                detalletarjetacredito = detalletarjetacredito + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " por Tarjeta de Credito " + detalle + " (" + ut.cambDecimal(montoventa) + "),";
            }
            if (tipo.equals("TARJETA DEBITO")) {
                String detalle = numero.convertirLetras(montoventa);
                detalletarjetadebito = detalletarjetadebito + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " por Tarjeta de Debito " + detalle + " (" + ut.cambDecimal(montoventa) + "),";
            }

        }

        return detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco + detalletarjetacredito + detalletarjetadebito;
    }

    /**
     * Counts and sums the pagaregenerado rows of the sale's presupuesto and returns "DE LAS CUALES
     * SE FIRMARAN n(n in words) PAGARE(S) ..." with the total in words and figures. When no pagaré
     * row exists the count is 0 and the null sum is read as 0.
     */
    private String pagareNuevo(int numventa) {
        String volver = "";

        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then"
                    + " 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'EUROS' ELSE 'EUROS' END as moneda "
                    + "FROM ventacab where ven_borrado=0 and ven_nro = " + numventa;

            DB.executeSQLQuery(sql);
            int presu = 0;
            String moneda = "";
            if (DB.resultset.next()) {
                presu = DB.resultset.getInt("ven_nropresupuesto");
                moneda = DB.resultset.getString("moneda");
            }

            DB.desconecta();

            nroLetra numero = new nroLetra(0);

            DB.conecta();
            String sql2 = "SELECT count(pag_nro) AS cantidad , sum(pag_monto) as monto FROM pagaregenerado where pag_credito =" + presu;
            DB.executeSQLQuery(sql2);
            if (DB.resultset.next()) {
                int cantidad = DB.resultset.getInt("cantidad");
                double cant = DB.resultset.getDouble("cantidad");
                double monto = ut.redondeo2(DB.resultset.getDouble("monto"));

                volver = "DE LAS CUALES SE FIRMARAN " + cantidad + "(" + numero.convertirLetras(cant) + ") PAGARE(S) EN UN VALOR TOTAL DE " + moneda + " "
                        + numero.convertirLetras(ut.redondeo2(monto)) + " (" + ut.redondeo(monto) + "). ";
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Returns the clausulaterreno text stored for the client's cedula, "" when there is none.
     */
    private String saberCliente(ClienteVO cliente) {
        String volver = "";

        DB.conecta();
        try {
            String cedula = cliente.getCedula();
            String sql = "select * from cliente_terreno where cli_cedula = '" + (cedula == null ? null : cedula.replace("'", "''")) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("clausulaterreno");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * InterfaceSeguridad callback; only the user number is kept, in the static usuario.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Groups the credit's installments other than number 0 by amount and currency, listing them by
     * ascending amount as "count Cuota(s) de amount currency (figure currency), ". Example: eleven
     * of 500 and one of 520 give two segments, the plural wording for the first and the singular
     * for the second.
     */
    private String cuotastotal(int codigo) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        try {
            DB.conecta();
            String sql = "SELECT vcta_totcuota as cuota, count(*) as cantidad, "
                    + " case when venc_moneda = 1 then 'GUARANIES' WHEN venc_moneda = 2 then 'DOLARES' END AS moneda  "
                    + " FROM vencuota inner join ventacre on venc_nro = vcta_nrocredito and vcta_numcuota <> 0 and  vcta_nrocredito = " + codigo
                    + " group by vcta_totcuota, venc_moneda order by vcta_totcuota ";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                String moneda = DB.resultset.getString("moneda");
                double monto = DB.resultset.getDouble("cuota");
                int cantidad = DB.resultset.getInt("cantidad");
                String cuo = " Cuota de ";
                if (cantidad > 1) {
                    cuo = " Cuotas de ";
                }
                volver = volver + numero.convertirLetras(Double.parseDouble(cantidad + "")) + cuo + " " + numero.convertirLetras(monto) + " " + moneda + " (" + ut.cambDecimal(monto) + " " + moneda + "), ";
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Fills the branch combo with "0 - SELECCIONA" first and then "code - description" per
     * deposit, so list position i is combo index i + 1. Example: code 3 at list position 2 selects
     * index 3. If several deposits share the code, the last one is selected; with no match index 0
     * stays selected.
     */
    private void addItemsucursal(int codigo) {
        jcsucursal.removeAllItems();
        jcsucursal.addItem("0 - SELECCIONA");
        List<DepositoVO> lista = DAODeposito.listardeposito(0);
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            if (codigo == c.getCodigo()) {
                mostrar = i;
            }
            jcsucursal.addItem(c.getCodigo() + " - " + c.getDescripcion());
        }

        if (mostrar >= 0) {
            jcsucursal.setSelectedIndex(mostrar + 1);
        } else {
            jcsucursal.setSelectedIndex(0);
        }
    }

    /**
     * For the branch code, writes city plus txtFecha into txtCiudadFechaLetras, shows the address
     * and stores the city in contrato_ciudad for imprimircontrato's opening paragraph; when
     * several rows come back the last one wins.
     */
    private void seleccionarciudad(int codigo) {
        List<DepositoVO> lista = DAODeposito.listardeposito(codigo);
        for (int i = 0; i < lista.size(); i++) {
            DepositoVO c = lista.get(i);
            txtCiudadFechaLetras.setText(c.getCiudad() + ", " + txtFecha.getText());
            txtdireccion.setText(c.getDireccion());
            contrato_ciudad = c.getCiudad();
        }
    }

    /**
     * Stores the selected branch code in ven_imprimir_sucursal of the sale; imprimircontrato calls
     * it before printing. A sale number that does not parse or a failed update shows "Vuelva a
     * Procesar!!!" and changes nothing.
     */
    private void updateimpresion() {
        String sucursal = jcsucursal.getItemAt(jcsucursal.getSelectedIndex());
        // The code is the text before the first " - "; for "0 - SELECCIONA" it is 0.
        String[] suc = sucursal.split(" - ");
        long nroventa;
        try {
            nroventa = Long.parseLong(txtNumventa.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Vuelva a Procesar!!!");
            return;
        }
        String sql = "update ventacab set ven_imprimir_sucursal=" + Integer.parseInt(suc[0]) + " where ven_nro =" + nroventa;
        boolean ok = ut.executeSQLB(sql);
        if (ok) {
            System.out.println("Actualizado con Exito!!");
        } else {
            JOptionPane.showMessageDialog(this, "Vuelva a Procesar!!!");
        }
    }
}
