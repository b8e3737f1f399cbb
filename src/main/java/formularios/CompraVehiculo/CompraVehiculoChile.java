/*
 * Builds and runs a modal purchase form for vehicles: the supplier and document data form the
 * header, and each vehicle's chassis, catalog choices and costs are entered in fields and added as
 * a row of a shared grid. Totals for amount, down payment and balance are recomputed from the grid
 * rows. Saving writes the header and every row through the DAO classes on one connection with
 * manual commit. Most widgets are static fields, so the static helpers can push supplier, catalog
 * and suggestion data into the form from outside. After numOperacion loads an existing purchase,
 * saving replaces its details and closes the dialog.
 */
package formularios.CompraVehiculo;

import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOCompras;
import Controler.DAODetalleCompra;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProveedors;
import Controler.DAOUbicacion_compra;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ComprasVO;
import Model.DetalleCompraVO;
import Model.EmpleadoVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.ProveedorsVO;
import Model.TipoVehiculoVO;
import Model.Ubicacion_compraVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.ABMAnfabricacion;
import View.ABMColor;
import View.ABMMarca;
import View.ABMModelo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Implements InterfaceSeguridad through Login, which receives the user code, and
 * InterfaceOperacion through numOperacion, which loads a stored purchase for editing;
 * numOperaciones has no body.
 */
public class CompraVehiculoChile extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceOperacion {

    /**
     * Header being built for the next save; inicializarCabecera replaces it with a new object and
     * numOperacion with a loaded one. Its code decides in confirmarCompra whether the save
     * modifies or inserts.
     */
    private ComprasVO compra;
    /**
     * Becomes true only after numOperacion loads a purchase without error, and inicializarCabecera
     * clears it; save and cancel read it before resetting the form to decide whether to close the
     * dialog afterwards.
     */
    private boolean modificacion;

    /**
     * Writes a supplier code and name into the header fields and moves focus to the container
     * field. It can be static because the target fields are static, so it acts on the form whose
     * initComponents ran most recently.
     */
    static void pasarIDproveedor(int codigo, String detalle) {
        txtCodigo.setText(codigo + "");
        txtDetalle.setText(detalle);
        txtContenedor.requestFocus();
    }

    /**
     * Reloads one catalog combo and preselects the given code: 1 is brand, 2 model, 3 year and 4
     * color, and any other type is ignored. These are the same numbers the four search buttons
     * pass to FormBuscadorCombo.
     */
    static void pasarID(int codigo, int tipo) {
        switch (tipo) {
            case 1:
                addItemMarca(codigo);
                break;
            case 2:
                addItemModelo(codigo);
                break;
            case 3:
                addItemAnfabricacion(codigo);
                break;
            case 4:
                addItemColor(codigo);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: tabPopular must install the shared grid model before inicializarTodo
     * clears it, and the catalog combos must be filled before inicializarDetalle selects index 0
     * in each of them, since a combo with no items cannot take that index.
     */
    public CompraVehiculoChile(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemUbicacion(2);
        addItemMarca(0);
        addItemModelo(0);
        addItemAnfabricacion(0);
        addItemColor(0);
        cargarChoferes();
        inicializarTodo();
        txtporcentaje.setText("0");
    }

    /**
     * Only the user code is kept, in the static usuario field; cargarCompra stamps it on each
     * saved purchase and jButton2 passes it on to the location dialog. The login flag and user
     * object are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        txtcambiarentrega = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        txtCodigo = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtComprobante = new JTextFieldHint(new JTextField(), "");
        jLabel16 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtFecha = null;
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtId = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtNumChasis = new JTextFieldHint(new JTextField(), "");
        jLabel7 = new javax.swing.JLabel();
        cmbMarca = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        cmbModelo = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        cmbColor = new javax.swing.JComboBox<>();
        cmbAnfabricacion = new javax.swing.JComboBox<>();
        jButton8 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel18 = new javax.swing.JLabel();
        txtFob = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jScrollPane2 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel13 = new javax.swing.JLabel();
        txtCompraTotal = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel15 = new javax.swing.JLabel();
        txtCantidadRegistros = new javax.swing.JLabel();
        btnQuitar = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel19 = new javax.swing.JLabel();
        comboUbicacion = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        txtporcentaje = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        txttotalEntrega = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        txtsaldo = new javax.swing.JLabel();
        jcbo_condicion = new javax.swing.JComboBox<>();
        jLabel23 = new javax.swing.JLabel();
        txtFlete = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel25 = new javax.swing.JLabel();
        txtTotal = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel27 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        txtOtrosGastos = new JTextFieldHint(new JTextField(), "US-dollar", "");
        jLabel24 = new javax.swing.JLabel();

        txtcambiarentrega.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtcambiarentregaFocusLost(evt);
            }
        });
        txtcambiarentrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtcambiarentregaActionPerformed(evt);
            }
        });
        txtcambiarentrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtcambiarentregaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtcambiarentregaKeyTyped(evt);
            }
        });

        // The window close button does nothing, so the dialog only closes through the Salir
        // confirmation, a finished save or cancel while editing, or the exit listener that main
        // adds.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("COMPRA DE VEHICULO - EMPRESA DEMO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Starts at "0", the value buscarProveedor and validarCabecera treat as no supplier
        // chosen.
        txtCodigo.setText("0");
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 60, 25));

        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 180, 25));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 50, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("<html>NRO.<br>COMPROBANTE:</html>");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(318, 10, 190, 25));

        txtComprobante.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtComprobante.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtComprobante.setEnabled(true);
        txtComprobante.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtComprobanteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtComprobanteFocusLost(evt);
            }
        });
        txtComprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtComprobanteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtComprobanteKeyTyped(evt);
            }
        });
        jPanel1.add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(318, 41, 190, 25));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("<html>MONEDA DE<br>OPERACION:</html>");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(621, 10, 96, 25));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The item order is significant: cargarCompra stores the selected index plus one as the
        // currency, so 1 is the first entry and 2 the second, and index 1 is the default set here
        // and in inicializarCabecera.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.setSelectedIndex(1);
        cmbMoneda.setEnabled(true);
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaMousePressed(evt);
            }
        });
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(621, 41, -1, 25));

        // If the date pattern were rejected the formatter stays null and the field accepts free
        // text; the ParseException is swallowed.
        MaskFormatter mascara = null;
        try {     mascara = new MaskFormatter("##/##/####");   } catch (ParseException e1) {   }
        txtFecha = new JFormattedTextField(mascara);
        // Starts with today's date from utGen; inicializarCabecera sets it again on each reset and
        // cargarCompra saves whatever text the field holds.
        txtFecha.setText(ut.fechaActual());
        txtFecha.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtFecha.setEnabled(true);
        txtFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtFechaActionPerformed(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(727, 41, 132, 25));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("<html>FECHA DE<br>OPERACION:</html>");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(727, 10, 132, 25));

        jLabel3.setBackground(new java.awt.Color(51, 204, 0));
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("REG. Nº");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel3.setOpaque(true);
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(869, 10, 121, 25));

        txtId.setBackground(new java.awt.Color(204, 204, 204));
        txtId.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtId.setBorder(new javax.swing.border.MatteBorder(null));
        txtId.setOpaque(true);
        txtId.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtIdKeyPressed(evt);
            }
        });
        jPanel1.add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(869, 35, 121, 30));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("VEHICULO \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 76, 999, -1));

        jLabel6.setText("CHASIS:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 60, 30));

        txtNumChasis.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtNumChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNumChasis.setEnabled(true);
        txtNumChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusLost(evt);
            }
        });
        txtNumChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyTyped(evt);
            }
        });
        jPanel1.add(txtNumChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 100, 190, 30));

        jLabel7.setText("MARCA:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 135, 60, 30));

        cmbMarca.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMarcaFocusLost(evt);
            }
        });
        cmbMarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 135, 159, 30));

        jLabel10.setText("MODELO:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 60, 30));

        cmbModelo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbModeloFocusLost(evt);
            }
        });
        cmbModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });
        jPanel1.add(cmbModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 170, 159, 30));

        jButton3.setText("...");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 134, 30, 30));

        jLabel12.setText("AÑO:");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 205, 60, 30));

        jLabel8.setText("COLOR:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 60, 30));

        cmbColor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbColorFocusGained(evt);
            }
        });
        cmbColor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbColorKeyPressed(evt);
            }
        });
        jPanel1.add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 240, 159, 30));

        cmbAnfabricacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbAnfabricacionFocusLost(evt);
            }
        });
        cmbAnfabricacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbAnfabricacionKeyPressed(evt);
            }
        });
        jPanel1.add(cmbAnfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(76, 205, 159, 30));

        jButton8.setText("...");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 205, 30, 30));

        jButton6.setText("...");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 169, 30, 30));

        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 240, 30, 30));

        jLabel18.setText("PRE. FOB:");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(339, 135, 85, 30));

        txtFob.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFob.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFobFocusLost(evt);
            }
        });
        txtFob.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFobKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtFobKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFobKeyTyped(evt);
            }
        });
        jPanel1.add(txtFob, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 135, 155, 30));

        txtObservacion.setColumns(20);
        txtObservacion.setRows(5);
        txtObservacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtObservacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtObservacionFocusLost(evt);
            }
        });
        txtObservacion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtObservacionMouseClicked(evt);
            }
        });
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(txtObservacion);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(671, 100, 310, 60));

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel13.setText("OBS.:");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 100, 34, 22));

        txtCompraTotal.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCompraTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCompraTotal.setText("0,00");
        txtCompraTotal.setOpaque(true);
        jPanel1.add(txtCompraTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(321, 492, 142, 20));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnAgregar.setText("F1 AGREGAR");
        btnAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnAgregar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnAgregar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 280, 112, 50));

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("ENTREGA:");
        jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(481, 493, -1, 20));

        // Placeholder model; tabPopular replaces it with the shared thirteen-column model right
        // after construction.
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
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tabla);

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 281, 859, 200));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel15.setText("CANTIDAD: ");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 492, -1, 20));

        txtCantidadRegistros.setBackground(new java.awt.Color(204, 255, 204));
        txtCantidadRegistros.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtCantidadRegistros.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidadRegistros.setText("0");
        txtCantidadRegistros.setOpaque(true);
        jPanel1.add(txtCantidadRegistros, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 492, 74, 20));

        btnQuitar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash2.png"))); // NOI18N
        btnQuitar.setText("F4 QUITAR");
        btnQuitar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnQuitar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 350, 112, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 530, 120, 67));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 530, 120, 67));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 530, 120, 67));

        jLabel19.setText("UBICACION:");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(339, 100, 79, 30));

        // Placeholder items; addItemUbicacion replaces them with the stored locations in the
        // constructor.
        comboUbicacion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUbicacionActionPerformed(evt);
            }
        });
        jPanel1.add(comboUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 100, 155, 30));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 100, 29, 30));

        txtporcentaje.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtporcentajeKeyTyped(evt);
            }
        });
        jPanel1.add(txtporcentaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(586, 240, 90, 30));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("%");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(676, 240, 20, 30));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("TOTAL:");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 493, -1, 20));

        txttotalEntrega.setBackground(new java.awt.Color(204, 255, 204));
        txttotalEntrega.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txttotalEntrega.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txttotalEntrega.setText("0,00");
        txttotalEntrega.setOpaque(true);
        jPanel1.add(txttotalEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 492, 130, 20));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("SALDO: ");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(684, 493, -1, 20));

        txtsaldo.setBackground(new java.awt.Color(204, 255, 204));
        txtsaldo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtsaldo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtsaldo.setText("0,00");
        txtsaldo.setOpaque(true);
        jPanel1.add(txtsaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(733, 492, 136, 20));

        // CREDITO is selected before the action listener is attached, so
        // jcbo_condicionActionPerformed does not run here and the percentage field stays visible;
        // inicializarDetalle reads this index to put "0" in the percentage field.
        jcbo_condicion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        jcbo_condicion.setSelectedIndex(1);
        jcbo_condicion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbo_condicionActionPerformed(evt);
            }
        });
        jPanel1.add(jcbo_condicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 41, 98, 25));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel23.setText("CONTENEDOR");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 40, 101, 22));

        txtFlete.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtFlete.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFleteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFleteFocusLost(evt);
            }
        });
        txtFlete.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFleteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtFleteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFleteKeyTyped(evt);
            }
        });
        jPanel1.add(txtFlete, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 170, 155, 30));

        jLabel25.setText("TOTAL");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 240, 85, 30));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 240, 155, 30));

        jLabel27.setText("PRE. FLETE:");
        jPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(339, 170, 85, 30));

        jButton10.setToolTipText("SUGERENCIA POR CHASIS");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 100, -1, 30));

        // txtContenedor is a static final field created once when the class loads, not here, so
        // every dialog instance places and listens on the same text field.
        txtContenedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtContenedorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtContenedorKeyReleased(evt);
            }
        });
        jPanel1.add(txtContenedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 180, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 134, 20, 30));

        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 169, 20, 30));

        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 205, 20, 30));

        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 240, 20, 30));

        jButton5.setText("AGREGAR FOTO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 170, 300, -1));

        jLabel28.setText("O. GASTOS:");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 205, 85, 30));

        txtOtrosGastos.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtOtrosGastos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtOtrosGastosFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtOtrosGastosFocusLost(evt);
            }
        });
        txtOtrosGastos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtOtrosGastosKeyTyped(evt);
            }
        });
        jPanel1.add(txtOtrosGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 205, 155, 30));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel24.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel24.setText("CONDICION:");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 11, 101, 22));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(121, 121, 121))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(41, Short.MAX_VALUE))
        );

        setSize(new java.awt.Dimension(1025, 652));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtFechaActionPerformed
    }//GEN-LAST:event_txtFechaActionPerformed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtIdKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIdKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtIdKeyPressed

    private void txtNumChasisFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusGained
        txtNumChasis.selectAll();
    }//GEN-LAST:event_txtNumChasisFocusGained

    /**
     * An empty chassis becomes "0", which validarDetalle treats as no chassis; any other text is
     * checked against stored purchases.
     */
    private void txtNumChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusLost

        if (txtNumChasis.getText().length() > 0) {
            validarchasis();
        } else {
            txtNumChasis.setText("0");
        }
    }//GEN-LAST:event_txtNumChasisFocusLost
    /**
     * Warns when the typed chassis already exists in detalle_compra, using its own connection from
     * CadConexion that is closed in the finally block. It only shows a message and returns focus;
     * the field keeps its text, and adding the row is not blocked here.
     */
    private void validarchasis() {
        try {
            // The visible text is uppercased too, so what the user sees matches what cargar will
            // later store.
            txtNumChasis.setText(txtNumChasis.getText().toUpperCase());
            int mensaje = 0;
            // Dots and spaces are stripped from the input, so "ab.12 3" becomes "AB123" and
            // matches a stored "AB.123"; the SQL side only strips dots, so stored spaces still
            // count.
            String inputChassis = txtNumChasis.getText().replace(".", "").replace(" ", "").toUpperCase();

            // Se compara sin puntos; el chasis se pasa como parámetro de la consulta
            String sql = "SELECT dc_chasis FROM detalle_compra WHERE REPLACE(dc_chasis, '.', '') = ?";
            try {
                CadConexion.conectar();
                try (PreparedStatement ps = CadConexion.getConn().prepareStatement(sql)) {
                    ps.setString(1, inputChassis);
                    try (ResultSet rs = ps.executeQuery()) {
                        // Si el resultset tiene una fila, el chasis ya existe
                        if (rs.next()) {
                            mensaje = 1;
                        }
                    }
                }
            } finally {
                CadConexion.close();
            }

            // The flag is checked after the connection is closed, so the modal message does not
            // hold the connection open.
            if (mensaje == 1) {
                JOptionPane.showMessageDialog(null, "CHASIS YA SE ENCUENTRA REGISTRADO!");
                txtNumChasis.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enter moves to the brand combo; the VK_UP branch is empty and botonGen receives every key.
     */
    private void txtNumChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMarca.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {

        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumChasisKeyPressed

    /**
     * Caps the typed chassis length through utGen.maxLeng at 80 characters of current text.
     */
    private void txtNumChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyTyped
        ut.maxLeng(evt, txtNumChasis.getText(), 80);
    }//GEN-LAST:event_txtNumChasisKeyTyped

    private void cmbMarcaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMarcaFocusLost
    }//GEN-LAST:event_cmbMarcaFocusLost

    /**
     * On each key press the brand combo is made editable, decorated with SwingX autocomplete and
     * its popup reopened, so the user can type to filter brands. Enter or Right moves focus to the
     * model combo, both here and through the listener put on the editor component.
     */
    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMarcaKeyPressed

        final JTextField editorcomp = (JTextField) cmbMarca.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbMarca.getItemCount() - 1; i++) {
                    if (cmbMarca.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbModelo.requestFocus();
                }
            }
        });
        // The combo only becomes editable on its first key press; until then it behaves as a plain
        // selection list.
        cmbMarca.setEditable(true);
        AutoCompleteDecorator.decorate(cmbMarca);
        cmbMarca.hidePopup();
        cmbMarca.showPopup();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbModelo.requestFocus();
        }
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            cmbModelo.requestFocus();
        }
    }//GEN-LAST:event_cmbMarcaKeyPressed

    /**
     * ABMMarca is modal, so show blocks until it closes; the brand list is then reloaded with code
     * 0, which leaves the placeholder selected and shows brands added in that dialog.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        ABMMarca m = new ABMMarca(this, true);
        m.show();
        addItemMarca(0);
        cmbMarca.requestFocus();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbModeloFocusLost
    }//GEN-LAST:event_cmbModeloFocusLost

    /**
     * Same typing setup as the brand combo: editable, autocomplete and popup reopened on each key.
     * Enter in the editor goes to the year combo, Right goes to year and Up goes back to brand.
     */
    private void cmbModeloKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbModeloKeyPressed
        final JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {
                    if (cmbModelo.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbAnfabricacion.requestFocus();
                }
            }
        });
        cmbModelo.setEditable(true);
        AutoCompleteDecorator.decorate(cmbModelo);
        cmbModelo.hidePopup();
        cmbModelo.showPopup();
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbMarca.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            cmbAnfabricacion.requestFocus();
        }

    }//GEN-LAST:event_cmbModeloKeyPressed

    /**
     * Blocks on the modal model editor, then reloads models with code 0 so the placeholder is
     * selected again.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        ABMModelo m = new ABMModelo(this, true);
        m.show();
        addItemModelo(0);
        cmbModelo.requestFocus();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void cmbAnfabricacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbAnfabricacionFocusLost
    }//GEN-LAST:event_cmbAnfabricacionFocusLost

    /**
     * Same typing setup as the brand combo; Enter in the editor goes to color, Up also goes to
     * color and Right jumps to the FOB field.
     */
    private void cmbAnfabricacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbAnfabricacionKeyPressed
        final JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbAnfabricacion.getItemCount() - 1; i++) {
                    if (cmbAnfabricacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbColor.requestFocus();
                }
            }
        });
        cmbAnfabricacion.setEditable(true);
        AutoCompleteDecorator.decorate(cmbAnfabricacion);
        cmbAnfabricacion.hidePopup();
        cmbAnfabricacion.showPopup();
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbColor.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtFob.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbAnfabricacionKeyPressed

    /**
     * Blocks on the modal year editor, then reloads the year list with code 0 so the placeholder
     * is selected.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        ABMAnfabricacion a = new ABMAnfabricacion(this, true);
        a.show();
        addItemAnfabricacion(0);
        cmbAnfabricacion.requestFocus();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbColorFocusGained
    }//GEN-LAST:event_cmbColorFocusGained

    /**
     * Same typing setup as the brand combo; Enter in the editor or Right goes to the FOB field and
     * Up returns to the year combo.
     */
    private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbColorKeyPressed
        final JTextField editorcomp = (JTextField) cmbColor.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbColor.getItemCount() - 1; i++) {
                    if (cmbColor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    txtFob.requestFocus();
                }
            }
        });
        cmbColor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbColor);
        cmbColor.hidePopup();
        cmbColor.showPopup();

        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cmbAnfabricacion.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtFob.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbColorKeyPressed

    /**
     * Blocks on the modal color editor, then reloads colors with code 0 so the placeholder is
     * selected.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        ABMColor c = new ABMColor(this, true);
        c.show();
        addItemColor(0);
        cmbColor.requestFocus();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void txtObservacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusGained
        txtObservacion.selectAll();
    }//GEN-LAST:event_txtObservacionFocusGained

    private void txtObservacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusLost

    }//GEN-LAST:event_txtObservacionFocusLost

    private void txtObservacionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_txtObservacionMouseClicked

    }//GEN-LAST:event_txtObservacionMouseClicked

    /**
     * Enter or Tab sends focus to the add button, making the notes area the last field in the
     * keyboard path before adding the row.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_TAB) {
            btnAgregar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtObservacionKeyPressed

    /**
     * A non-empty value is reformatted through cambNumero and cambDecimal and the line total is
     * recomputed; an empty field becomes "0,00" and the total is left as it was.
     */
    private void txtFobFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFobFocusLost
        if (txtFob.getText().length() > 0) {
            txtFob.setText(ut.cambDecimal(ut.cambNumero(txtFob.getText())));
            calculeTotal();
        } else {
            txtFob.setText("0,00");
        }
    }//GEN-LAST:event_txtFobFocusLost

    /**
     * Enter continues the cost chain FOB, freight, other costs.
     */
    private void txtFobKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyPressed
        if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
            txtFlete.requestFocus();
        }
    }//GEN-LAST:event_txtFobKeyPressed

    /**
     * utGen.soloDecimales filters each typed character of the FOB amount.
     */
    private void txtFobKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtFobKeyTyped

    /**
     * Validates the detail fields, builds a DetalleCompraVO from them and puts it in the grid,
     * then clears the detail fields and recomputes the totals. A chassis already in the grid
     * counts as an edit: after confirmation the old row is removed and the new one is appended at
     * the end.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        try {
            validarDetalle();
            DetalleCompraVO det = new DetalleCompraVO();
            cargar(det);
            Integer ya = existeEnGrilla(det.getChasis());
            boolean ok = false;
            // Declining the edit prompt leaves ok false, so neither grid nor fields change and the
            // user can correct the input.
            if (ya > -1) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Editar el Vehiculo ?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // The old row is removed before the new one is added, so a chassis never
                    // appears twice in the grid.
                    quitarFilaEnGrilla(ya);
                    ok = true;
                }
            } else {
                ok = true;
            }
            if (ok) {
                aniadirFilaEnGrilla(det);
                inicializarDetalle();
                total();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    /**
     * Enter on the focused button acts like a click, so the keyboard path from the notes area ends
     * in adding the row.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_btnAgregarKeyPressed

    /**
     * After confirmation removes the row currently selected in the table and recomputes count,
     * total, down payment and balance; with an empty grid nothing happens.
     */
    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuitarActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea quitar ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                quitarFilaEnGrilla(tabla.getSelectedRow());
                total();
            }
        }
    }//GEN-LAST:event_btnQuitarActionPerformed

    /**
     * A double click copies the row's DetalleCompraVO, kept in column 0, back into the detail
     * fields. The row stays in the grid, so pressing add afterwards finds the same chassis and
     * offers to replace it.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                Integer fila = tabla.getSelectedRow();
                if (fila > -1) {
                    DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(fila, 0);
                    recuperarDeGrilla(det);
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * The P key exports the grid through utGen.exportarTablaAPDF titled "ITEMS DE LA COMPRA".
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_P) {
            ut.exportarTablaAPDF(tabla, this, "ITEMS DE LA COMPRA");
        }
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Checks the header, asks for confirmation and writes the whole purchase in one transaction.
     * On success the form is reset and, when an existing purchase was being edited, the dialog
     * closes; on failure the transaction is rolled back and the error shown.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        try {
            // The edit flag is read before anything runs because inicializarTodo in the finally
            // block clears it, and the close decision must reflect the state at the start of the
            // save.
            boolean hecho = false, cerrarAlTerminar = modificacion;
            validarCabecera();
            DialogoAviso d = new DialogoAviso(this, true, "¿Confirmar operación?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                try {
                    CadConexion.conectar();
                    // With autocommit off, the header insert or update and every detail insert
                    // become one unit that commits or rolls back together.
                    CadConexion.autocommit(false);
                    confirmarCompra(CadConexion.getConn());
                    CadConexion.commit();
                    hecho = true;
                } catch (Exception e) {
                    CadConexion.rollback();
                    // For a new purchase confirmarCompra already put a fetched id into compra;
                    // resetting it to 0 makes the next attempt insert again with a fresh id, while
                    // an edited purchase keeps its code so a retry modifies it.
                    if (!cerrarAlTerminar) {
                        compra.setCodigo(0);
                    }
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // The connection closes before the success message and reset, so it is never
                    // held open while the modal message waits.
                    CadConexion.close();
                    if (hecho) {
                        JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                        inicializarTodo();
                        if (cerrarAlTerminar) {
                            dispose();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * After confirmation clears header, detail fields and grid; in edit mode the dialog also
     * closes, deciding from the flag read before the reset clears it.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        boolean cerrarAlTerminar = modificacion;
        DialogoAviso d = new DialogoAviso(null, true, "¿CANCELAR COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            inicializarTodo();
            if (cerrarAlTerminar) {
                dispose();
            }
        }
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Closing always goes through the confirmation in salir.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Each key release rewrites the field with utGen.mascaraDecimal applied to its current text.
     */
    private void txtFobKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFobKeyReleased
        txtFob.setText(ut.mascaraDecimal(txtFob.getText()));
    }//GEN-LAST:event_txtFobKeyReleased

    /**
     * Opens the supplier search dialog modally with mode 5.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 5);
        dialog.show();

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter resolves the typed code to a supplier name before moving on to the container field.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProveedor();
            txtContenedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    /**
     * Index 0 sets the utGen default currency to 0 and every other index sets 1.
     */
    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
        if (cmbMoneda.getSelectedIndex() == 0) {
            ut.setDefMoneda(0);
        } else {
            ut.setDefMoneda(1);
        }
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusGained

    }//GEN-LAST:event_cmbMonedaFocusGained

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusLost
        String arg[] = ((String) (cmbMoneda.getSelectedItem())).split(" - ");

    }//GEN-LAST:event_cmbMonedaFocusLost

    private void cmbMonedaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMouseClicked


    }//GEN-LAST:event_cmbMonedaMouseClicked

    private void cmbMonedaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMouseEntered
    }//GEN-LAST:event_cmbMonedaMouseEntered

    private void cmbMonedaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbMonedaMousePressed

    }//GEN-LAST:event_cmbMonedaMousePressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtComprobanteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComprobanteFocusGained
        txtComprobante.selectAll();
    }//GEN-LAST:event_txtComprobanteFocusGained

    private void txtComprobanteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtComprobanteFocusLost

    }//GEN-LAST:event_txtComprobanteFocusLost

    private void txtComprobanteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComprobanteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumChasis.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtComprobanteKeyPressed

    private void txtComprobanteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtComprobanteKeyTyped

    }//GEN-LAST:event_txtComprobanteKeyTyped

    /**
     * Losing focus always resolves the code, so the name field matches the code before
     * validarCabecera checks it.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        buscarProveedor();
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    /**
     * Opens the catalog search in mode 2, the number pasarID uses for models.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 2);
        dialog.show();
    }

    private void comboUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboUbicacionActionPerformed
    }//GEN-LAST:event_comboUbicacionActionPerformed

    /**
     * Opens the purchase location editor and hands it the logged user code; the location combo
     * here is not reloaded afterwards.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        FormAdministrarUbicacionCompra dialog = new FormAdministrarUbicacionCompra(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Enter moves to the notes area, the field after the percentage.
     */
    private void txtporcentajeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }
    }//GEN-LAST:event_txtporcentajeKeyPressed

    /**
     * Only whole numbers can be typed as the down payment percentage.
     */
    private void txtporcentajeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtporcentajeKeyTyped

    /**
     * Turns a typed down payment amount into a share of the purchase total and writes each row's
     * share of it as text into column 12. Example: 500 typed against a total of 2000 gives 25
     * percent, so a row whose column 9 text reads 800 gets 200 written in column 12.
     */
    private void txtcambiarentregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtcambiarentregaActionPerformed
        double entrega = ut.cambNumero(txtcambiarentrega.getText());
        double total = ut.cambNumero(txtCompraTotal.getText());
        double porcentaje = (entrega / total) * 100;

        for (int row = 0; row < tabla.getRowCount(); row++) {
            String totalFila1 = (String) tabla.getValueAt(row, 9);
            double totalFila = ut.cambNumero(totalFila1);
            double nuevaEntregaFila = (porcentaje / 100) * totalFila;
            tabla.setValueAt(ut.cambDecimal(nuevaEntregaFila), row, 12);
        }
    }//GEN-LAST:event_txtcambiarentregaActionPerformed

    private void txtcambiarentregaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcambiarentregaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtcambiarentregaKeyTyped

    private void txtcambiarentregaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtcambiarentregaKeyReleased
        txtcambiarentrega.setText(ut.mascaraDecimal(txtcambiarentrega.getText()));
    }//GEN-LAST:event_txtcambiarentregaKeyReleased

    private void txtcambiarentregaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtcambiarentregaFocusLost
        if (txtcambiarentrega.getText().length() > 0) {
            txtcambiarentrega.setText(ut.cambDecimal(ut.cambNumero(txtcambiarentrega.getText())));
        } else {
            txtcambiarentrega.setText("0,00");
        }
    }//GEN-LAST:event_txtcambiarentregaFocusLost

    /**
     * CREDITO, index 1, shows the percentage field and starts it at 0; CONTADO hides it and sets
     * 100, so cargar later computes the down payment as the whole line total.
     */
    private void jcbo_condicionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbo_condicionActionPerformed
        if (jcbo_condicion.getSelectedIndex() == 1) {
            txtporcentaje.setVisible(true);
            jLabel1.setVisible(true);
            txtporcentaje.setText("0");
        } else {
            txtporcentaje.setVisible(false);
            jLabel1.setVisible(false);
            txtporcentaje.setText("100");
        }
    }//GEN-LAST:event_jcbo_condicionActionPerformed

    private void txtFleteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFleteFocusGained
    }//GEN-LAST:event_txtFleteFocusGained

    /**
     * Same normalizing as the FOB field: a non-empty freight value is reformatted and the line
     * total recomputed, and an empty field becomes "0,00".
     */
    private void txtFleteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFleteFocusLost
        if (txtFlete.getText().length() > 0) {
            txtFlete.setText(ut.cambDecimal(ut.cambNumero(txtFlete.getText())));
            calculeTotal();
        } else {
            txtFlete.setText("0,00");
        }
    }//GEN-LAST:event_txtFleteFocusLost

    /**
     * Enter moves on to other costs, the last input of the total.
     */
    private void txtFleteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyPressed
        if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
            txtOtrosGastos.requestFocus();
        }
    }//GEN-LAST:event_txtFleteKeyPressed

    private void txtFleteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyReleased
        txtFlete.setText(ut.mascaraDecimal(txtFlete.getText()));
    }//GEN-LAST:event_txtFleteKeyReleased

    private void txtFleteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFleteKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtFleteKeyTyped

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusGained
    }//GEN-LAST:event_txtTotalFocusGained

    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusLost
    }//GEN-LAST:event_txtTotalFocusLost

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyPressed
    }//GEN-LAST:event_txtTotalKeyPressed

    private void txtTotalKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyReleased
    }//GEN-LAST:event_txtTotalKeyReleased

    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyTyped
    }//GEN-LAST:event_txtTotalKeyTyped

    /**
     * Opens the chassis suggestion dialog for the typed chassis; with an empty field it only asks
     * for one.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        if (txtNumChasis.getText().length() > 0) {
            FormSugerenciaCompras dialog = new FormSugerenciaCompras(null, true, txtNumChasis.getText());
            dialog.show();
        } else {
            JOptionPane.showMessageDialog(null, "INGRESE EL CHASIS!");
        }

    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Opens the catalog search in mode 1, the number pasarID uses for brands.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 1);
        dialog.show();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Opens the catalog search in mode 3, the number pasarID uses for manufacturing years.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 3);
        dialog.show();
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * Passes the uppercased chassis to utGen.aGGImagenPorChasisEnApp; with an empty field nothing
     * happens.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if (txtNumChasis.getText().length() > 0) { ut.aGGImagenPorChasisEnApp(txtNumChasis.getText().toUpperCase()); }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void txtOtrosGastosFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtOtrosGastosFocusGained
    }//GEN-LAST:event_txtOtrosGastosFocusGained

    /**
     * Same normalizing as the other cost fields; a non-empty value also recomputes the line total.
     */
    private void txtOtrosGastosFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtOtrosGastosFocusLost
        if (txtOtrosGastos.getText().length() > 0) {
            txtOtrosGastos.setText(ut.cambDecimal(ut.cambNumero(txtOtrosGastos.getText())));
            calculeTotal();
        } else {
            txtOtrosGastos.setText("0,00");
        }
    }//GEN-LAST:event_txtOtrosGastosFocusLost

    /**
     * Enter skips the percentage field when it is hidden: with CREDITO it goes there, with CONTADO
     * straight to the notes area.
     */
    private void txtOtrosGastosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtOtrosGastosKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jcbo_condicion.getSelectedIndex() == 1) {
                txtporcentaje.requestFocus();
            } else {
                txtObservacion.requestFocus();
            }
        }
    }//GEN-LAST:event_txtOtrosGastosKeyPressed

    private void txtOtrosGastosKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtOtrosGastosKeyReleased
        txtOtrosGastos.setText(ut.mascaraDecimal(txtOtrosGastos.getText()));
    }//GEN-LAST:event_txtOtrosGastosKeyReleased

    private void txtOtrosGastosKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtOtrosGastosKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtOtrosGastosKeyTyped

    private void txtContenedorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtContenedorKeyReleased
    }//GEN-LAST:event_txtContenedorKeyReleased

    /**
     * Enter moves on to the document number field in the header.
     */
    private void txtContenedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtContenedorKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtComprobante.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtContenedorKeyPressed

    private void txtporcentajeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtporcentajeKeyReleased
        txtporcentaje.setText(ut.mascaraDecimal(txtporcentaje.getText()));
    }//GEN-LAST:event_txtporcentajeKeyReleased

    /**
     * Opens the catalog search in mode 4, the number pasarID uses for colors.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        FormBuscadorCombo dialog = new FormBuscadorCombo(null, true, 4);
        dialog.show();
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Launches the dialog on its own with a throwaway frame; closing the window ends the
            // JVM.
            public void run() {
                CompraVehiculoChile dialog = new CompraVehiculoChile(new javax.swing.JFrame(), true);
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
    // Variables public static declaration                    
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    /**
     * Widgets declared static belong to the class, not to one dialog, so building another
     * CompraVehiculoChile rebinds them and the static helpers then work on the newest form.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    /**
     * The catalog combos are static so addItemMarca, addItemModelo, addItemAnfabricacion and
     * addItemColor can refill them without a dialog reference.
     */
    public static javax.swing.JComboBox cmbAnfabricacion;
    public static javax.swing.JComboBox cmbColor;
    public static javax.swing.JComboBox cmbMarca;
    public static javax.swing.JComboBox cmbModelo;
    public static javax.swing.JComboBox cmbMoneda;
    private static javax.swing.JComboBox comboUbicacion;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JComboBox<String> jcbo_condicion;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidadRegistros;
    public static javax.swing.JTextField txtCodigo;
    /**
     * Unlike the other widgets it is created at class load and never reassigned, so all dialog
     * instances share this one field.
     */
    public static final javax.swing.JTextField txtContenedor = new javax.swing.JTextField();
    private javax.swing.JLabel txtCompraTotal;
    public static javax.swing.JTextField txtComprobante;
    public static javax.swing.JTextField txtDetalle;
    public static javax.swing.JTextField txtFecha;
    public static javax.swing.JTextField txtFlete;
    public static javax.swing.JTextField txtFob;
    public static javax.swing.JLabel txtId;
    public static javax.swing.JTextField txtNumChasis;
    public static javax.swing.JTextArea txtObservacion;
    public static javax.swing.JTextField txtOtrosGastos;
    public static javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtcambiarentrega;
    private static javax.swing.JTextField txtporcentaje;
    private javax.swing.JLabel txtsaldo;
    private javax.swing.JLabel txttotalEntrega;
    // End of variables public static declaration                   

    public static int usuario = 0;

    /**
     * Shared helper for number parsing and formatting, dates, input filters and the default
     * currency.
     */
    public static utGen ut = new utGen();

    /**
     * Grid model shared by every dialog instance; column 0 of each row holds the DetalleCompraVO
     * itself, which existeEnGrilla, total, confirmarCompra and tablaMouseClicked all read back.
     */
    public static TableModel modelo = new TableModel();

    /**
     * Installs the shared model on the table with thirteen headers, from chassis to down payment.
     * The headers must line up with the thirteen values aniadirFilaEnGrilla adds to each row.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String col[] = new String[13];
        col[0] = "CHASIS";
        col[1] = "MARCA";
        col[2] = "MODELO";
        col[3] = "AÑO";
        col[4] = "COLOR";
        col[5] = "UBICACION";
        col[6] = "OBS.";
        col[7] = "FOB";
        col[8] = "FLETE";
        col[9] = "OTROS GASTOS";
        col[10] = "TOTAL";
        col[11] = "PORCENTAJE";
        col[12] = "ENTREGA";
        // A null data vector leaves the model with the new columns and no rows.
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        // Every cell is drawn with RenderGenerico, since cells hold either the detail object or
        // formatted text.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    private void botonGen(KeyEvent evt) {
    }

    /**
     * Refills the location combo with a leading "SELECCIONA" entry and selects the location whose
     * id matches cod. The i + 1 offset skips the placeholder: an id found at list position 1
     * selects index 2, and with no match index 0 stays.
     */
    private void addItemUbicacion(int cod) {
        comboUbicacion.removeAllItems();
        comboUbicacion.addItem("SELECCIONA");
        List<Ubicacion_compraVO> lista = DAOUbicacion_compra.listar();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_compraVO c = lista.get(i);
            comboUbicacion.addItem(c);
            if (c.getUbc_id() == cod) {
                index = i + 1;
            }
        }
        comboUbicacion.setSelectedIndex(index);
    }

    /**
     * Refills the brand combo from DAOMarca.listarSolomostrarapp behind a "SELECCIONA" placeholder
     * and selects the given brand code. The loop does not stop at a match, so with duplicate codes
     * the last one wins; code 7 at list position 2 selects index 3.
     */
    public static void addItemMarca(int codigo) {
        cmbMarca.removeAllItems();
        cmbMarca.addItem("SELECCIONA");
        List<MarcasVO> lista = DAOMarca.listarSolomostrarapp();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            MarcasVO c = lista.get(i);
            if (c.getCodigo() == codigo) {
                index = i + 1;
            }
            cmbMarca.addItem(c);
        }
        cmbMarca.setSelectedIndex(index);
    }

    /**
     * Same pattern for colors: placeholder first, then every color, selecting the entry whose code
     * matches, or the placeholder when none does.
     */
    public static void addItemColor(int codigo) {
        cmbColor.removeAllItems();
        cmbColor.addItem("SELECCIONA");
        List<ColorVO> lista = DAOColor.listar();
        int index = 0;
        for (int i = 0; i < lista.size(); i++) {
            ColorVO c = lista.get(i);
            cmbColor.addItem(c);
            if (c.getCodigo() == codigo) {
                index = i + 1;
            }
        }
        cmbColor.setSelectedIndex(index);
    }

    /**
     * Same pattern for models, with the matched position plus one selected and the placeholder
     * when no model matches.
     */
    public static void addItemModelo(int codigo) {
        cmbModelo.removeAllItems();
        cmbModelo.addItem("SELECCIONA");
        List<ModeloVO> lista = DAOModelo.listar();
        int sw = 0;
        for (int i = 0; i < lista.size(); i++) {
            ModeloVO c = lista.get(i);
            cmbModelo.addItem(c);
            if (c.getCodigo() == codigo) {
                sw = i + 1;
            }
        }
        cmbModelo.setSelectedIndex(sw);
    }

    /**
     * Same pattern for manufacturing years, with the placeholder at index 0 and the matched year
     * at its list position plus one.
     */
    public static void addItemAnfabricacion(int codigo) {
        cmbAnfabricacion.removeAllItems();
        cmbAnfabricacion.addItem("SELECCIONA");
        List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
        int sw = 0;
        for (int i = 0; i < lista.size(); i++) {
            AnFabricacionVO c = lista.get(i);
            cmbAnfabricacion.addItem(c);
            if (c.getCodigo() == codigo) {
                sw = i + 1;
            }
        }
        cmbAnfabricacion.setSelectedIndex(sw);
    }

    /**
     * Throws with a user message and focuses the field at fault when the chassis is empty or "0",
     * when a combo still shows its placeholder, or when the percentage is blank. The checks run in
     * screen order, so only the first failing field is reported.
     */
    private void validarDetalle() throws Exception {
        if (ut.trim(txtNumChasis.getText()).equals("0") || ut.trim(txtNumChasis.getText()).equals("")) {
            txtNumChasis.requestFocus();
            throw new Exception("SELECCIONE CHASIS");
        }
        // The placeholder entries are plain strings, so casting the selection to the VO type
        // throws and the catch turns that into the "SELECCIONE" message; the cast value itself is
        // not used.
        try {
            MarcasVO selectedItem = (MarcasVO) cmbMarca.getSelectedItem();
        } catch (Exception e) {
            cmbMarca.requestFocus();
            throw new Exception("SELECCIONE MARCA");
        }
        try {
            ModeloVO selectedItem = (ModeloVO) cmbModelo.getSelectedItem();
        } catch (Exception e) {
            cmbModelo.requestFocus();
            throw new Exception("SELECCIONE MODELO");
        }
        try {
            AnFabricacionVO selectedItem = (AnFabricacionVO) cmbAnfabricacion.getSelectedItem();
        } catch (Exception e) {
            cmbAnfabricacion.requestFocus();
            throw new Exception("SELECCIONE AÑO");
        }

        try {
            ColorVO selectedItem = (ColorVO) cmbColor.getSelectedItem();
        } catch (Exception e) {
            cmbColor.requestFocus();
            throw new Exception("SELECCIONE COLOR");
        }
        // Empty is rejected here because cargar reads this text as a number for the down payment.
        if (ut.trim(txtporcentaje.getText()).equals("")) {
            txtporcentaje.requestFocus();
            throw new Exception("INGRESE % DE LA ENTREGA");
        }
    }

    /**
     * Copies the detail fields into det: trimmed and uppercased chassis and notes, the four
     * catalog VOs, location, cost amounts, line total and percentage. The down payment is derived
     * here, not typed in.
     */
    private void cargar(DetalleCompraVO det) {
        det.setChasis(ut.trim(txtNumChasis.getText()).toUpperCase());
        det.setMarca((MarcasVO) cmbMarca.getSelectedItem());
        det.setModelo((ModeloVO) cmbModelo.getSelectedItem());
        det.setAnio((AnFabricacionVO) cmbAnfabricacion.getSelectedItem());
        det.setColor((ColorVO) cmbColor.getSelectedItem());
        det.setObs(ut.trim(txtObservacion.getText()).toUpperCase());

        // When the location combo shows its placeholder the cast fails and an empty
        // Ubicacion_compraVO is stored instead of stopping the add.
        try {
            det.setUbicacion((Ubicacion_compraVO) comboUbicacion.getSelectedItem());
        } catch (Exception e) {
            det.setUbicacion(new Ubicacion_compraVO());
        }

        det.setDc_fob(ut.cambNumero(txtFob.getText()));
        det.setDc_flete(ut.cambNumero(txtFlete.getText()));
        det.setDc_otrosgatos(ut.cambNumero(txtOtrosGastos.getText()));
        // The line price is taken from txtTotal as displayed, which calculeTotal only refreshes
        // when a cost field loses focus with text in it.
        det.setPrecioCompra(ut.cambNumero(txtTotal.getText()));
        double porcentaje = ut.cambNumero(txtporcentaje.getText());

        det.setDc_porcentaje(porcentaje);

        // The percentage applies to the line total: 30 percent of 12000 gives a down payment of
        // 3600, and CONTADO's 100 gives the whole 12000.
        double resultado = (porcentaje / 100) * ut.cambNumero(txtTotal.getText());
        det.setEntrega(resultado);

    }

    private void cargar_entrega(DetalleCompraVO det, double resultado) {

        det.setEntrega(resultado);
    }

    /**
     * Returns the first grid row whose stored detail has exactly this chassis, or -1 if none does.
     * The match is case-sensitive, which holds up because cargar uppercases every chassis before
     * it is stored.
     */
    private Integer existeEnGrilla(String unique) {
        Integer fila = -1;
        Integer cantidadFilas = modelo.getRowCount();
        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = ((DetalleCompraVO) modelo.getValueAt(i, 0));
            if (unique.equals(det.getChasis())) {
                fila = i;
                break;
            }
        }
        return fila;
    }

    /**
     * Puts the detail inputs back to their empty values and clears the down payment and balance
     * labels. The percentage returns to 0 under CREDITO or 100 under CONTADO, following the
     * current condition.
     */
    private void inicializarDetalle() {
        txtNumChasis.setText("0");
        cmbMarca.setSelectedIndex(0);
        cmbModelo.setSelectedIndex(0);
        cmbAnfabricacion.setSelectedIndex(0);
        cmbColor.setSelectedIndex(0);
        txtObservacion.setText("");
        txtFob.setText("0,00");
        txtFlete.setText("0,00");
        txttotalEntrega.setText("0,00");
        txtsaldo.setText("0,00");
        txtOtrosGastos.setText("0,00");
        txtporcentaje.setText(jcbo_condicion.getSelectedIndex() == 1 ? "0" : "100");
        txtTotal.setText("0,00");
    }

    /**
     * Recomputes the footer from the grid rows: the sum of line prices, the row count, the sum of
     * down payments and the balance. Example: rows of 12000 and 8000 with down payments of 3600
     * and 0 give 20000, 2 rows, 3600 paid and 16400 still owed.
     */
    private void total() {
        double total = 0;
        double total_entrega = 0;
        Integer cantidadFilas = modelo.getRowCount();
        for (int i = 0; i < cantidadFilas; i++) {
            DetalleCompraVO det = ((DetalleCompraVO) modelo.getValueAt(i, 0));
            total += det.getPrecioCompra();
            total_entrega += det.getEntrega();
        }
        txtCompraTotal.setText(ut.cambDecimal(total));
        txtCantidadRegistros.setText(cantidadFilas + "");
        txttotalEntrega.setText(ut.cambDecimal(total_entrega));
        txtsaldo.setText(ut.cambDecimal(total - total_entrega));
    }

    /**
     * Writes the purchase on the caller's connection, whose commit or rollback belongs to
     * btnGuardar. An existing code first drops that purchase's stored details and then updates the
     * header; otherwise a new id is fetched and the header inserted. Every grid row is then
     * inserted with this purchase attached.
     */
    private void confirmarCompra(Connection con) throws Exception {
        cargarCompra(compra);
        // Details of an existing purchase are deleted and all grid rows re-inserted, so the grid
        // fully replaces what was stored, including rows the user removed.
        if (compra.getCodigo() > 0) {
            DAODetalleCompra.eliminarDetallePorNroCompra(con, compra.getCodigo());
            DAOCompras.modify(con, compra);
        } else {
            // The id is set on compra before the insert, so the details written below carry it,
            // and btnGuardar can reset it when the transaction fails.
            compra.setCodigo(DAOCompras.siguienteId(con));
            DAOCompras.insert(con, compra);
        }
        for (int i = 0; i < modelo.getRowCount(); i++) {
            DetalleCompraVO det = (DetalleCompraVO) modelo.getValueAt(i, 0);
            det.setCompra(compra);
            // estado is 1 when the detail has an employee with a positive code and 0 otherwise.
            if (det.getEmpleado().getCodigo() > 0) {
                det.setEstado(1);
            } else {
                det.setEstado(0);
            }
            // Under CREDITO rows are stored as unpaid (0); under CONTADO as paid (1).
            if (jcbo_condicion.getSelectedIndex() == 1) {
                det.setPagado(0);
            } else {
                det.setPagado(1);
            }
            DAODetalleCompra.insertChile(con, det);
        }

    }

    /**
     * Requires at least one grid row and an existing supplier for the code in txtCodigo. A
     * non-numeric or empty code, a failed lookup or an id of 0 or less all become "SELECCIONE
     * PROVEEDOR" with focus on the code field.
     */
    private void validarCabecera() throws Exception {
        if (modelo.getRowCount() <= 0) {
            throw new Exception("REGISTRE ALGUN ARTICULO");
        }
        try {
            ProveedorsVO pro = DAOProveedors.buscaProveedors(Integer.parseInt(txtCodigo.getText()));
            Integer.valueOf(pro.getId());
            if (pro.getId() <= 0) {
                throw new Exception();
            }
        } catch (Exception e) {
            txtCodigo.requestFocus();
            throw new Exception("SELECCIONE PROVEEDOR");
        }
    }

    /**
     * Starts a fresh header: leaves edit mode, creates a new ComprasVO, clears supplier and
     * document number, selects the second currency, puts today's date in and shows the next
     * purchase number.
     */
    private void inicializarCabecera() {
        modificacion = false;
        compra = new ComprasVO();
        txtCodigo.setText("");
        txtDetalle.setText("");
        txtComprobante.setText("");
        cmbMoneda.setSelectedIndex(1);
        txtFecha.setText(ut.fechaActual());
        // The number shown is only a preview; confirmarCompra fetches the id again when saving, so
        // both differ if another purchase is saved in between.
        refrescaCodigo();
        txtCodigo.requestFocus();
    }

    /**
     * Resets header, detail fields and grid together; every successful save or confirmed cancel
     * runs this.
     */
    private void inicializarTodo() {
        inicializarCabecera();
        inicializarDetalle();
        inicializarGrilla();
    }

    /**
     * Fills the header object from the form. The item count and total are read back from the
     * footer labels, so total() must have run after the last grid change, which every add and
     * remove does.
     */
    private void cargarCompra(ComprasVO com) throws Exception {
        com.setProveedor(new ProveedorsVO());
        com.getProveedor().setId(Integer.parseInt(txtCodigo.getText()));
        com.setComprobante(ut.trim(txtComprobante.getText()));
        com.setContenedor(ut.trim(txtContenedor.getText()));
        com.setFecha(ut.trim(txtFecha.getText()));
        com.setHora(ut.getHora());
        com.setFechaCarga(ut.fechaActual());
        // The stored currency is the combo index plus one, so the second entry becomes 2;
        // cargarInterfaz subtracts one to restore the selection.
        com.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        com.setUsuario(new UsuarioVO());
        com.getUsuario().setCodigo(usuario);
        com.setMaquina(ut.nombrePC());
        // Parses the count label that total() writes, so the stored item count equals the number
        // of grid rows.
        com.setItems(Integer.parseInt(txtCantidadRegistros.getText()));
        com.setTotal(ut.cambNumero(txtCompraTotal.getText()));
        com.setObs("");
        com.setEstado(0);
    }

    /**
     * Rows are removed from the last to the first so the indexes still to be removed do not shift;
     * total() then resets the footer to zero.
     */
    private void inicializarGrilla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        total();
    }

    /**
     * Shows the next purchase id from DAOCompras.siguienteId; if that fails the label keeps its
     * previous text and the error is ignored.
     */
    private void refrescaCodigo() {
        try {
            CadConexion.conectar();
            txtId.setText(DAOCompras.siguienteId(CadConexion.getConn()) + "");
        } catch (Exception e) {
        } finally {
            CadConexion.close();
        }
    }

    /**
     * Resolves the typed code to a supplier name. An empty field, non-numeric text, a lookup error
     * or a supplier without a positive id all reset the code to "0" and clear the name, so the
     * field always ends up with a number.
     */
    private void buscarProveedor() {
        if (ut.trim(txtCodigo.getText()).length() > 0) {
            try {
                int codigo = Integer.parseInt(txtCodigo.getText());
                ProveedorsVO pro = DAOProveedors.buscaProveedors(codigo);
                if (pro.getId() > 0) {
                    txtCodigo.setText(codigo + "");
                    txtDetalle.setText(pro.getNombre());
                } else {
                    txtCodigo.setText("0");
                    txtDetalle.setText("");
                }
            } catch (Exception e) {
                txtCodigo.setText("0");
                txtDetalle.setText("");
            }
        } else {
            txtCodigo.setText("0");
            txtDetalle.setText("");
        }
    }

    /**
     * Closes only after the user confirms; nothing is saved or reset here.
     */
    private void salir() {
        DialogoAviso d = new DialogoAviso(null, true, "SALIR DE LA COMPRA?");
        d.setLocationRelativeTo(this);
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }

    /**
     * Loads the purchase with this number and its details into the form and switches to edit mode.
     * If loading fails the error is shown and edit mode stays off; the connection is closed either
     * way.
     */
    @Override
    public void numOperacion(int numero) {
        try {
            CadConexion.conectar();
            compra = DAOCompras.buscaCompras(CadConexion.getConn(), numero);
            cargarInterfaz(compra);
            modificacion = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } finally {
            CadConexion.close();
        }
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    /**
     * Fills the header from the loaded purchase and appends each of its details to the grid; the
     * currency index is the stored value minus one.
     */
    private void cargarInterfaz(ComprasVO compra) {
        txtId.setText(compra.getCodigo() + "");
        txtCodigo.setText(compra.getProveedor().getId() + "");
        txtDetalle.setText(compra.getProveedor().getNombre());
        txtComprobante.setText(compra.getComprobante());
        txtFecha.setText(compra.getFecha());
        cmbMoneda.setSelectedIndex(compra.getMoneda() - 1);
        txtCantidadRegistros.setText(compra.getItems() + "");
        txtCompraTotal.setText(ut.cambDecimal(compra.getTotal()));
        List<DetalleCompraVO> lis = compra.getContenido();
        for (DetalleCompraVO det : lis) {
            aniadirFilaEnGrilla(det);
        }
        // total() recounts and resums from the grid, replacing the count and total just copied
        // from the header.
        total();
    }

    /**
     * Appends one grid row whose column 0 is the detail object itself and whose other twelve
     * columns are display text; money and percentage are formatted with cambDecimal and a missing
     * location shows as an empty cell.
     */
    private void aniadirFilaEnGrilla(DetalleCompraVO det) {
        modelo.addRow(new Object[]{
            det,
            det.getMarca().toString(),
            det.getModelo().toString(),
            det.getAnio().toString(),
            det.getColor().toString(),
            det.getUbicacion() == null ? "" : det.getUbicacion().toString(),
            det.getObs(),
            ut.cambDecimal(det.getDc_fob()),
            ut.cambDecimal(det.getDc_flete()),
            ut.cambDecimal(det.getDc_otrosgatos()),
            ut.cambDecimal(det.getPrecioCompra()),
            ut.cambDecimal(det.getDc_porcentaje()),
            ut.cambDecimal(det.getEntrega())
        });
    }

    /**
     * Copies a detail back into the input fields. The catalog combos and the location combo use
     * JComboBox.setSelectedItem, which selects an entry equal to the given object; a non-editable
     * combo without such an entry keeps its current selection.
     */
    private static void recuperarDeGrilla(DetalleCompraVO det) {
        txtNumChasis.setText(det.getChasis());
        cmbMarca.setSelectedItem(det.getMarca());
        cmbModelo.setSelectedItem(det.getModelo());
        cmbAnfabricacion.setSelectedItem(det.getAnio());
        cmbColor.setSelectedItem(det.getColor());
        txtObservacion.setText(det.getObs());
        txtFob.setText(ut.cambDecimal(det.getDc_fob()));
        txtFlete.setText(ut.cambDecimal(det.getDc_flete()));
        txtTotal.setText(ut.cambDecimal(det.getPrecioCompra()));
        txtOtrosGastos.setText(ut.cambDecimal(det.getDc_otrosgatos()));
        txtporcentaje.setText(ut.cambDecimal(det.getDc_porcentaje()));

        comboUbicacion.setSelectedItem(det.getUbicacion());
    }

    private void quitarFilaEnGrilla(int fila) {
        modelo.removeRow(fila);
    }

    private void cargarChoferes() {
    }

    /**
     * Sums FOB, freight and other costs into the line total field; a value that cannot be parsed
     * counts as zero. Example: 10000 FOB plus 1500 freight plus 500 other costs shows 12000.
     */
    private void calculeTotal() {
        double totalFob = 0;
        double totalFlete = 0;
        double totalGasto = 0;
        try {
            totalFob = ut.cambNumero(txtFob.getText());
        } catch (Exception e) {
        }
        try {
            totalFlete = ut.cambNumero(txtFlete.getText());
        } catch (Exception e) {
        }
        try {
            totalGasto = ut.cambNumero(txtOtrosGastos.getText());
        } catch (Exception e) {
        }
        double total = totalFob + totalFlete + totalGasto;
        txtTotal.setText(ut.cambDecimal(total));

    }

    /**
     * Fills the detail fields from a stored purchase detail chosen as a suggestion: it reads the
     * brand, model, year, color, vehicle type, origin and importer of the detail with this id
     * through the static DB connection. The chassis already typed is kept, and errors are only
     * printed.
     */
    static void pasarSugerencia(int id) {

        DetalleCompraVO detalle_compra = new DetalleCompraVO();

        try {
            DB.conecta();
            String busca = "SELECT \n"
                    + "  marca.mar_cod, \n"
                    + "  marca.mar_descripcion, \n"
                    + "  modelo.mo_cod, \n"
                    + "  modelo.mo_descripcion, \n"
                    + "  modelo.mo_tipo, \n"
                    + "  anfabricacion.anfa_cod, \n"
                    + "  anfabricacion.anfa_descripcion, \n"
                    + "  color.co_descripcion, \n"
                    + "  color.co_cod, \n"
                    + "  color.co_sumacolor, \n"
                    + "  tipvehiculo.tip_cod, \n"
                    + "  tipvehiculo.tip_descripcion, \n"
                    + "  procedencia.prc_cod, \n"
                    + "  procedencia.prc_descri, \n"
                    + "  importador.imp_cod, \n"
                    + "  importador.imp_razon, \n"
                    + "  importador.imp_telefono, \n"
                    + "  importador.imp_direccion, dc_carroceria \n"
                    + " FROM \n"
                    + "  public.detalle_compra INNER JOIN \n"
                    + "  public.marca ON detalle_compra.dc_marca = marca.mar_cod \n"
                    + "  INNER JOIN public.modelo ON detalle_compra.dc_modelo = modelo.mo_cod\n"
                    + "  INNER JOIN public.anfabricacion ON detalle_compra.dc_anio = anfabricacion.anfa_cod\n"
                    + "  INNER JOIN public.color ON detalle_compra.dc_color = color.co_cod\n"
                    + "  INNER JOIN public.tipvehiculo ON detalle_compra.dc_tipo = tipvehiculo.tip_cod\n"
                    + "  INNER JOIN public.procedencia ON detalle_compra.dc_procedencia = procedencia.prc_cod\n"
                    + "  INNER JOIN public.importador ON detalle_compra.dc_importador = importador.imp_cod\n"
                    + " WHERE dc_id =" + id;
            System.out.println(busca);
            DB.executeSQLQuery(busca);
            // Each row read refills the fields, so with several rows the last one read stays on
            // screen.
            while (DB.resultset.next()) {

                MarcasVO marca = new MarcasVO();
                marca.setCodigo(DB.resultset.getInt("mar_cod"));
                marca.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                detalle_compra.setMarca(marca);

                ModeloVO model = new ModeloVO();
                model.setCodigo(DB.resultset.getInt("mo_cod"));
                model.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
                model.setMo_tipo(DB.resultset.getString("mo_tipo"));
                detalle_compra.setModelo(model);

                AnFabricacionVO ubicacion = new AnFabricacionVO();
                ubicacion.setCodigo(DB.resultset.getInt("anfa_cod"));
                ubicacion.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
                detalle_compra.setAnio(ubicacion);

                ColorVO color = new ColorVO();
                color.setCodigo(DB.resultset.getInt("co_cod"));
                color.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
                color.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
                detalle_compra.setColor(color);

                TipoVehiculoVO tipovehiculo = new TipoVehiculoVO();
                tipovehiculo.setCodigo(DB.resultset.getInt("tip_cod"));
                tipovehiculo.setTip_descripcion(DB.resultset.getString("tip_descripcion").toUpperCase().trim());
                detalle_compra.setTipo(tipovehiculo);

                ProcedenciaVO proc = new ProcedenciaVO();
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());
                detalle_compra.setProcedencia(proc);

                ImportadorVO imp = new ImportadorVO();
                imp.setCodigo(DB.resultset.getInt("imp_cod"));
                imp.setImp_razon(DB.resultset.getString("imp_razon").toUpperCase().trim());
                imp.setImp_telefono(DB.resultset.getString("imp_telefono").trim().toUpperCase());
                imp.setImp_direccion(DB.resultset.getString("imp_direccion"));
                detalle_compra.setImportador(imp);
                // The chassis comes from the form, not from the stored detail, so applying a
                // suggestion never changes what the user typed.
                detalle_compra.setChasis(txtNumChasis.getText());
                detalle_compra.setDc_carroceria(DB.resultset.getInt("dc_carroceria"));
                EmpleadoVO chofer = new EmpleadoVO();

                // The same routine used for grid rows puts the suggestion into the fields; the
                // user still has to press add to create a row.
                recuperarDeGrilla(detalle_compra);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
