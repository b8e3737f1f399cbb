/*
 * Runs a Swing sales-entry dialog. The operator picks an employee by number, builds an item table
 * from product codes, adjusts quantities and prices, and saves the whole sale in one database
 * transaction. A product lookup fills shared static price, cost, product-id and inventory fields,
 * which the add button then reads. Every change to the table is followed by actualizarTotal, which
 * refreshes the on-screen totals and the static purchase-cost sum used on save. Saving writes a
 * sale header, then a stock update and a detail row for each table row, and for sale type 0 also a
 * cash-movement entry. It commits only if every write succeeds.
 */
package formularios.Mrperez;

import CalvoFen.FIngresoMontoVenta;

import Controler.DAOEntrasale;
import Controler.DAOProductos_mrperez;
import Controler.DAOVenta_mrperez;
import Controler.DAOVentamrperez_det;

import Model.EntrasaleVO;
import Model.Productos_mrperezVO;
import Model.UsuarioVO;
import Model.VentaMrperezDetVO;
import Model.Venta_mrperezVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FormConempleadoLiq;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Modal dialog; InterfaceSeguridad is met through Login, which records the user id that
 * guardarcliente stamps on the sale and the cash entry.
 */
public class FormAbmMrPerez extends JDialog implements InterfaceSeguridad {

    private JButton btnAgregar;
    private JButton btnCancelar;
    /**
     * Public static components belong to the class, not to an instance: every construction
     * reassigns them in initComponents, so the static methods pasarID, buscarempleado and
     * buscarPro work on the fields of whichever dialog was built last.
     */
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnborrar;
    private JButton btnver;
    /**
     * Created with a single entry; its index selects the raw-price branch in buscarPro, and index
     * + 1 becomes the sale header currency.
     */
    public static JComboBox<String> cmbMoneda;
    /**
     * Chooses which of the three static prices fills the unit-price field; see
     * cmbPrecioItemStateChanged.
     */
    public static JComboBox cmbPrecio;
    private JButton jButton1;
    /**
     * Sale type. Index 0 saves state 1 and posts a cash entry; index 1 saves state 0 and posts
     * none.
     */
    private JComboBox<String> jCtipo;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel34;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane2;
    private JLabel labelId;
    private JLabel labelNombre;
    private JLabel labelNombre1;
    private JTable tabla;
    public static JTextField txtCantidad;
    public static JTextField txtClp_id;
    public static JTextField txtCodigoBarra;
    public static JTextField txtDetallePro;
    public static JTextField txtMontoUnitario;
    public static JTextField txtcedula;
    /**
     * Shows the summed quantity of all rows, not the number of rows.
     */
    private JLabel txtitems;
    /**
     * Shows the sum of the amount column; guardarcliente parses this text back as the sale total
     * and the cash debit.
     */
    private JLabel txtmonto;
    public static JTextField txtnombre;
    /**
     * Saved uppercased as the sale header detail.
     */
    private JTextField txtobs;

    /**
     * Builds the layout, resets the fields, then installs the eight-column model; iniciar runs
     * again once the window has opened.
     */
    public FormAbmMrPerez(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        iniciar();
        tablePopular();
            
    }

    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new JPanel();
        labelId = new JLabel();
        txtClp_id = new javax.swing.JTextField();
        labelNombre = new JLabel();
        txtcedula = new javax.swing.JTextField();
        labelNombre1 = new JLabel();
        txtnombre = new JTextField();
        jLabel1 = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        jLabel2 = new JLabel();
        btnver = new javax.swing.JButton();
        jLabel3 = new JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jScrollPane2 = new JScrollPane();
        tabla = new JTable();
        txtobs = new JTextField();
        jLabel34 = new JLabel();
        txtCodigoBarra = new JTextField();
        jButton1 = new JButton();
        txtDetallePro = new JTextField();
        txtCantidad = new javax.swing.JTextField();
        cmbPrecio = new JComboBox<>();
        txtMontoUnitario = new JTextField();
        btnAgregar = new JButton();
        txtmonto = new JLabel();
        jLabel22 = new JLabel();
        jLabel9 = new JLabel();
        txtitems = new JLabel();
        btnborrar = new JButton();
        jCtipo = new JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Reset on open as well, because focus requests made in the constructor happen before the
        // window is displayed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelId.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelId.setText("CÓDIGO:");
        jPanel1.add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 38, 120, -1));

        txtClp_id.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtClp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtClp_id.setPreferredSize(new java.awt.Dimension(450, 30));
        // Enter in the employee-number field triggers the lookup; typed keys go through the
        // integer filter.
        txtClp_id.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtClp_idActionPerformed(evt);
            }
        });
        txtClp_id.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClp_idKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtClp_idKeyTyped(evt);
            }
        });
        jPanel1.add(txtClp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 56, 120, -1));

        labelNombre.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre.setText("CEDULA:");
        jPanel1.add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 38, 120, -1));

        txtcedula.setEditable(false);
        txtcedula.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtcedula.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtcedula.setPreferredSize(new java.awt.Dimension(450, 30));
        txtcedula.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtcedulaActionPerformed(evt);
            }
        });
        txtcedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtcedulaKeyPressed(evt);
            }
        });
        jPanel1.add(txtcedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 56, 120, -1));

        labelNombre1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre1.setText("NOMBRE Y APELLIDO:");
        jPanel1.add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 38, 260, -1));

        txtnombre.setEditable(false);
        txtnombre.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtnombre.setPreferredSize(new java.awt.Dimension(450, 30));
        txtnombre.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnombreActionPerformed(evt);
            }
        });
        txtnombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtnombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtnombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 56, 370, -1));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("OBSERVACION:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, 100, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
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
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 440, 119, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 440, 119, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 440, 119, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 153, 51));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("VENTAS");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 0, 950, 20));

        btnver.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnver.setText("BUSCAR");
        btnver.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnver.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnverActionPerformed(evt);
            }
        });
        jPanel1.add(btnver, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 55, -1, 32));

        jLabel3.setText("MONEDA:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 38, 150, -1));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 56, 170, 30));

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        // A double click opens the price dialog handled in tablaMouseClicked.
        tabla.setToolTipText("Doble click para cambiar valor de la venta");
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
        jScrollPane2.setViewportView(tabla);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 167, 900, 170));
        jPanel1.add(txtobs, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 350, 790, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                             DETALLE DEL PRODUCTO                                                                  CANTIDAD       PRECIO                    MONTO        ");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 900, -1));

        // keyPressed handles Enter and F3; keyReleased upper-cases the text after each key.
        txtCodigoBarra.addKeyListener(new KeyAdapter() {
            
            public void keyPressed(KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            
            public void keyReleased(KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
        });
        jPanel1.add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 190, 30));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, -1, 30));

        txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
        txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetallePro.setEnabled(false);
        txtDetallePro.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDetalleProActionPerformed(evt);
            }
        });
        jPanel1.add(txtDetallePro, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 120, 320, 30));

        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        // Quantity and unit price start as "0,00", the same text iniciarProducto restores after
        // each added item.
        txtCantidad.setText("0,00");
        txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 120, 70, 30));

        cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PRECIO 1", "PRECIO 2", "PRECIO 3" }));
        // Only the item listener changes the unit-price field; the action handler it is paired
        // with is empty.
        cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPrecioItemStateChanged(evt);
            }
        });
        cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPrecioActionPerformed(evt);
            }
        });
        cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPrecioKeyPressed(evt);
            }
        });
        jPanel1.add(cmbPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 120, 90, 30));

        txtMontoUnitario.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMontoUnitario.setText("0,00");
        txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoUnitarioFocusLost(evt);
            }
        });
        txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoUnitarioKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoUnitario, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 120, 130, 30));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_agregarfectivo.png"))); // NOI18N
        btnAgregar.setBorder(null);
        btnAgregar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 120, 30, 30));

        txtmonto.setBackground(new java.awt.Color(153, 204, 255));
        txtmonto.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        txtmonto.setHorizontalAlignment(SwingConstants.RIGHT);
        txtmonto.setText("0,00");
        txtmonto.setOpaque(true);
        jPanel1.add(txtmonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 392, 230, 30));

        jLabel22.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("TOTAL ");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 400, 60, -1));

        jLabel9.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel9.setText("ITEM(S)");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(462, 400, 60, -1));

        txtitems.setBackground(new java.awt.Color(153, 204, 255));
        txtitems.setFont(new java.awt.Font("Roboto", 0, 14)); // NOI18N
        txtitems.setHorizontalAlignment(SwingConstants.RIGHT);
        txtitems.setText("0");
        txtitems.setOpaque(true);
        jPanel1.add(txtitems, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 400, 60, -1));

        btnborrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        btnborrar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnborrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnborrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(923, 173, 30, 30));

        jCtipo.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jCtipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        // Preselected on index 1 and disabled, so within this class the user cannot change the
        // sale type.
        jCtipo.setSelectedIndex(1);
        jCtipo.setEnabled(false);
        jPanel1.add(jCtipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 391, 150, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE));

        setSize(new java.awt.Dimension(975, 548));
        setLocationRelativeTo(null);
    }

    /**
     * Discards the table and every entered value without saving.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        iniciar();
    }

    /**
     * A sale needs at least one row; guardar then checks the employee fields before writing
     * anything.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        if (modelo.getRowCount() > 0) {
            guardar();
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
            txtCodigoBarra.requestFocus();
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Runs after the window is shown, so the focus request on the employee-number field can take
     * effect.
     */
    private void formWindowOpened(WindowEvent evt) {
        iniciar();
    }

    /**
     * Tab moves to the name field; the function-key shortcuts are checked afterwards for any key.
     */
    private void txtcedulaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_TAB) {
            txtnombre.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the focused save button acts like a click.
     */
    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void txtcedulaActionPerformed(ActionEvent evt) {
    }

    private void txtnombreActionPerformed(ActionEvent evt) {
    }

    private void txtnombreKeyPressed(KeyEvent evt) {
    }

    private void btnverActionPerformed(ActionEvent evt) {
        // Opens the employee search dialog modally with codigointerno set to -1; execution resumes
        // here only after it closes.
        FormConempleadoLiq form = new FormConempleadoLiq(this, true);
        form.codigointerno = -1;
        form.setVisible(true);
    }

    private void txtClp_idKeyPressed(KeyEvent evt) {
    }

    private void txtClp_idKeyTyped(KeyEvent evt) {
        // Keystrokes are passed to ut.soloEnteros.
        ut.soloEnteros(evt);
    }

    /**
     * The lookup is skipped for an empty field, since buscarempleado parses the text as an
     * integer.
     */
    private void txtClp_idActionPerformed(ActionEvent evt) {
        if (txtClp_id.getText().length() > 0) {
            buscarempleado();
        }
    }

    /**
     * A double click replaces the unit price of the selected row through a modal amount dialog and
     * recomputes that row's amount.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        
        if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
            try {
                // Cells are read as String because btnAgregar adds every row as strings; only the
                // quantity is used below.
                String codigo = ((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                String detalle = ((String) tabla.getValueAt(tabla.getSelectedRow(), 1));
                String cantidad = ((String) tabla.getValueAt(tabla.getSelectedRow(), 2));
                String precio = ((String) tabla.getValueAt(tabla.getSelectedRow(), 3));
                String moneda = ((String) tabla.getValueAt(tabla.getSelectedRow(), 4));
                String monto = ((String) tabla.getValueAt(tabla.getSelectedRow(), 5));
                String precom = ((String) tabla.getValueAt(tabla.getSelectedRow(), 6));

                // show() blocks until the modal dialog closes; its result is then read from the
                // static FIngresoMontoVenta.monto.
                FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
                dialog.show();
                // Example: quantity 3 and an entered 2500 give price 2500 and amount 7500; column
                // 6, the purchase cost, is left as it was.
                if (FIngresoMontoVenta.monto > 0) {
                    tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
                    double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
                    tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
                    actualizarTotal();
                }
            } catch (Exception e) {
                // Exceptions are only printed to the stack trace; the user sees no message.
                e.printStackTrace();
            }
        }
        
    }

    private void tablaKeyPressed(KeyEvent evt) {
        // Enter in the table sends the user back to the code field for the next item.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoBarra.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter either looks up a product or applies a command to the selected row, chosen by the
     * first character; F3 opens the stock list.
     */
    private void txtCodigoBarraKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The text is trimmed and any apostrophe becomes "-", so an apostrophe prefix works as
            // the minus command.
            txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
            String valor = "";            
            if (!txtCodigoBarra.getText().equals("")) {
                // Example: "+2" adds 2 to the selected row's quantity, "-1" subtracts 1, "*4500"
                // sets its price to 4500; any other text is a product code.
                valor = txtCodigoBarra.getText().substring(0, 1);
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*")) {
                    buscarPro(txtCodigoBarra.getText());
                } else {
                    actualizarValor(valor);
                }
            }
        }
        if (evt.getKeyCode()==KeyEvent.VK_F3) {
            // The stock list dialog is opened with 0 as its third argument, from both F3 and the
            // search button.
            FormStockListaVentaMrPerez dialog = new FormStockListaVentaMrPerez(null, true, 0);
            dialog.show();
        }
    }

    private void txtCodigoBarraKeyReleased(KeyEvent evt) {
        // Runs on every key release, so the field always holds upper-case text before Enter is
        // handled.
        txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        FormStockListaVentaMrPerez dialog = new FormStockListaVentaMrPerez(null, true, 0);
        dialog.show();
    }

    private void txtDetalleProActionPerformed(ActionEvent evt) {
        // Enter in the editable description moves on to the quantity.
        txtCantidad.requestFocus();
    }

    private void txtCantidadFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * A blank quantity becomes "0,00"; otherwise the text is parsed and re-formatted through the
     * ut helpers.
     */
    private void txtCantidadFocusLost(FocusEvent evt) {
        if (txtCantidad.getText().length() == 0) {
            txtCantidad.setText("0,00");
        } else {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
        }
    }

    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();
        }
    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Swing fires this for both the deselected and the newly selected item; each call reads the
     * current index, so the field ends on the new price. Index 0 uses precio1, 1 uses precio2,
     * anything else precio3.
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

    private void cmbPrecioKeyPressed(KeyEvent evt) {
        // Enter moves to the unit price, continuing the keyboard path code, quantity, price list,
        // unit price, add.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMontoUnitario.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoUnitarioFocusGained(FocusEvent evt) {
        txtMontoUnitario.selectAll();
    }

    /**
     * Same blank-to-"0,00" rule as the quantity field.
     */
    private void txtMontoUnitarioFocusLost(FocusEvent evt) {
        if (txtMontoUnitario.getText().length() == 0) {
            txtMontoUnitario.setText("0,00");
        } else {
            txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
        }
    }

    private void txtMontoUnitarioKeyPressed(KeyEvent evt) {
        // Enter on the unit price adds the item, ending the keyboard path.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAgregar.doClick();
        }
    }

    private void txtMontoUnitarioKeyReleased(KeyEvent evt) {
        // The text is rewritten through ut.mascaraDecimal after every key release.
        txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
    }

    private void txtMontoUnitarioKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Adds the entered product to the table, or merges it into the row that already has the same
     * code. The stock check is skipped when the last looked-up product had inventario 1; otherwise
     * saberStock must report enough stock. A quantity of 0 or less is refused with a message.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        double cantidad = ut.cambNumero(txtCantidad.getText());
        if (cantidad > 0) {
            String codigopro = txtCodigoBarra.getText().trim();
            String detalle = txtDetallePro.getText().trim();
            double precio = ut.cambNumero(txtMontoUnitario.getText());
            // Split on " - ", so "1 - GUARANIES" yields "GUARANIES" in index 1, which goes into
            // the currency column.
            String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
            if (inventario==1 || saberStock()>0) {

                int bandera = 0;
                // Example: a row holding 2 units, plus 3 more at 5000, becomes 5 units, price 5000
                // and amount 25000; the older row price is overwritten by the current one.
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    String cod = tabla.getValueAt(s, 0).toString().trim();
                    if (codigopro.equals(cod)) {
                        bandera = 1;
                        double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                        tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                        tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                        tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                        // The purchase-cost column is recomputed with the static preciocompra,
                        // which is the cost of the product most recently looked up.
                        tabla.setValueAt(ut.cambDecimal(montoactual * preciocompra), s, 6);
                    }
                }
                if (bandera == 0) {
                    // Values follow the column order set in tablePopular; cod_pro is stored as
                    // text in the hidden column 7 and parsed back to an int on save.
                    String[] datos = {codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio),ut.cambDecimal(cantidad * preciocompra),cod_pro+""};
                    modelo.addRow(datos);
                }
                // Totals are refreshed before the entry line is cleared, keeping totalcompra in
                // step with the table.
                actualizarTotal();
                iniciarProducto();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
            txtCantidad.requestFocus();
        }
    }

    /**
     * Removes the selected row after confirmation and refreshes the totals; with an empty table
     * nothing happens.
     */
    private void btnborrarActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            DialogoAviso d = new DialogoAviso(this, true, "¿DESEA QUITAR " + detalle + " ?");
            d.show();
            // Only the OK return status removes the row; any other choice leaves the table as it
            // was.
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                modelo.removeRow(tabla.getSelectedRow());
                actualizarTotal();
            }
        }

    }

    /**
     * Standalone launcher: shows the dialog on the event thread and ends the JVM when the window
     * is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAbmMrPerez dialog = new FormAbmMrPerez(new javax.swing.JFrame(), true);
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
     * Static state shared by every instance; buscarPro writes the product fields and btnAgregar
     * and the price combo read them.
     */
    public static utGen ut = new utGen();
    public static int usuario = 0;
    /**
     * Per-instance model, attached to the table by tablePopular; the rows are the sale lines that
     * get saved.
     */
    private TableModel modelo = new TableModel();
    /**
     * Set by buscarPro from the found product, then read by the price combo listener and by
     * btnAgregar.
     */
    public static double precio1 = 0, precio2 = 0, precio3 = 0, preciocompra = 0;
    /**
     * Sum of column 6, recomputed by actualizarTotal and stored on the sale header by
     * guardarcliente.
     */
    public static double totalcompra = 0;
    /**
     * Internal id of the last found product, copied into hidden column 7 of each new row.
     */
    static int cod_pro = 0;
    public static Productos_mrperezVO producto;
    /**
     * 1 makes btnAgregar skip the stock check; copied from the product by buscarPro and reset to 0
     * by iniciar.
     */
    public static int inventario=0;

    /**
     * Installs the shared model on the table with the eight sale-line columns, a generic renderer
     * and the column widths.
     */
    private void tablePopular() {
        tabla.setModel(modelo);


        // Every handler depends on these indices: 0 code, 1 detail, 2 quantity, 3 price, 4
        // currency, 5 amount, 6 purchase cost total, 7 product id.
        String[] columnas = {
            "CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO","PRECOM","COD_PRO"
        };
        modelo.setDataVector(null, columnas);
        RenderGenerico rendergenerico = new RenderGenerico();
        tabla.setDefaultRenderer(Object.class, rendergenerico);

        
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        // Columns 4 and 6 are only given a preferred width of 0; column 7 is passed to
        // ut.ocultarColumna.
        tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
        ut.ocultarColumna(tabla,7);
    }

    /**
     * Sums amounts, quantities and purchase costs over all rows. Example: rows with quantity 2,
     * amount 10000, cost 6000 and quantity 1.5, amount 3000, cost 2000 show 3.5 items and 13000,
     * and set totalcompra to 8000.
     */
    private void actualizarTotal() {
        double montoactual = 0,cantidad=0;
        // totalcompra is static and must be zeroed before summing, or earlier totals would be
        // added in.
        totalcompra=0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            montoactual += ut.cambNumero(tabla.getValueAt(s, 5).toString());
            cantidad += ut.cambNumero(tabla.getValueAt(s, 2).toString());
            totalcompra += ut.cambNumero(tabla.getValueAt(s, 6).toString());
        }
        txtitems.setText(ut.cambDecimal(cantidad));
        txtmonto.setText(ut.cambDecimal(montoactual));
    }

    /**
     * Returns the stock still free for the typed code, or 0 after showing a message when it is
     * below the requested quantity.
     */
    private double saberStock() {
        double volver = 0;
        String codigopro = txtCodigoBarra.getText().trim();
        double montoactual=0;
        // Subtracts what the table already holds for this code, so repeated adds cannot together
        // exceed stock; with several matches the last one counts.
        for (int s = 0; s < tabla.getRowCount(); s++) {
            String cod = tabla.getValueAt(s, 0).toString().trim();
            if (codigopro.equals(cod)) {
                montoactual= ut.cambNumero(tabla.getValueAt(s, 2).toString());
            }
        }
        double stock = DAOProductos_mrperez.stock(codigopro);
        double cantidad = ut.cambNumero(txtCantidad.getText());
        // Example: stock 10 with 8 already in the table leaves 2; a request for 3 is refused,
        // while a request for 2 returns 2.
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
     * Clears the product entry line and returns focus to the code field.
     */
    private void iniciarProducto() {
        txtDetallePro.setEnabled(false);
        txtDetallePro.setEditable(false);
        txtCodigoBarra.setText("");
        txtDetallePro.setText("");
        txtCantidad.setText("0,00");
        // Resetting the price combo can fire its listener and write a price; the unit price is set
        // to "0,00" after it, so the reset value wins.
        cmbPrecio.setSelectedIndex(0);
        txtMontoUnitario.setText("0,00");
        txtCodigoBarra.requestFocus();
    }

    /**
     * Stores only the user id, which is saved with each sale and cash entry.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        FormAbmMrPerez.usuario = usuarios;

    }

    /**
     * Shared function-key shortcuts: F5 clicks save, F6 clicks cancel, F11 clicks exit. They only
     * work in the handlers that call this method.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Resets the employee fields, totals, observation and table, then the product line, and clears
     * the inventory flag.
     */
    private void iniciar() {
        this.txtitems.setText("0");
        this.txtClp_id.setText("");
        this.txtcedula.setText("");
        this.txtnombre.setText("");
        this.txtmonto.setText("0,00");
        this.txtobs.setText("");
        btnGuardar.setText("F5 GUARDAR");
        this.txtcedula.requestFocus();
        // buscarempleado disables the id-number field after a match, so it is enabled again here.
        FormAbmMrPerez.txtcedula.setEnabled(true);
        // This focus request runs after the one above, so the employee-number field ends up
        // focused.
        txtClp_id.requestFocus();

        vaciaTabla();
        iniciarProducto();
        inventario=0;
    }

    /**
     * Rows are removed from the last index down so the indices still to be removed do not shift.
     */
    private void vaciaTabla() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    /**
     * Requires the employee number and id-number fields to be filled; the first empty one gets a
     * message and focus, and the check stops there.
     */
    private boolean valido() {
        boolean volver = true;
        JTextComponent campos[] = {txtClp_id, txtcedula};
        String[] mensajes = {"Funcionario", "Cedula"};
        for (int i = 0; i < campos.length; i++) {
            if (campos[i].getText().isEmpty()) {
                volver = false;
                JOptionPane.showMessageDialog(null, mensajes[i] + " no puede estar vacío");
                campos[i].requestFocus();
                break;
            }
        }
        return volver;
    }

    /**
     * Validation runs first; nothing is written when it fails.
     */
    private void guardar() {
        if (valido()) {
            guardarcliente();
        }
    }

    /**
     * Saves the header, detail rows, stock updates and an optional cash entry inside one
     * transaction, then resets the form on success.
     */
    private void guardarcliente() {
        boolean hecho = false;
        try {
            CadConexion.conectar();
            // With autocommit off, every write below waits for the commit at the end and can be
            // undone by the rollback.
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;

            Venta_mrperezVO mr = new Venta_mrperezVO();
            mr.setMr_empleado(Integer.parseInt(txtClp_id.getText()));
            mr.setMr_cedula(txtcedula.getText().toUpperCase());
            mr.setMr_monto(ut.cambNumero(txtmonto.getText()));
            // The currency is stored as the combo index plus one, so the single entry gives 1.
            mr.setMr_moneda(cmbMoneda.getSelectedIndex() + 1);
            mr.setMr_detalle(txtobs.getText().toUpperCase());
            mr.setMr_usuario(FormAbmMrPerez.usuario);
            mr.setMr_pc(ut.nombrePC());
            mr.setMr_fecha(ut.fechaActual());
            mr.setMr_hora(ut.horaSistema());
            // Type index 1 saves state 0; any other index saves state 1.
            if (jCtipo.getSelectedIndex() == 1) {
                mr.setMr_estado(0);
            } else {
                mr.setMr_estado(1);
            }
            mr.setMr_tipo(jCtipo.getSelectedIndex());
            // Relies on actualizarTotal having run after the last table change, which every
            // handler that edits the table does.
            mr.setMr_total_compra(totalcompra);

            int codigo = 0;
            // The new header id returned here links each detail row and the cash entry to this
            // sale.
            codigo = DAOVenta_mrperez.insert(con, mr);

            StringBuilder detallegeneralBuilder = new StringBuilder();
            List<VentaMrperezDetVO> listado = new ArrayList<VentaMrperezDetVO>();
            for (int s = 0; s < tabla.getRowCount(); s++) {
                VentaMrperezDetVO ventamrperez_det = new VentaMrperezDetVO();
                ventamrperez_det.setVmd_venta(codigo);
                ventamrperez_det.setVmd_codigopro(tabla.getValueAt(s, 0).toString().trim());
                ventamrperez_det.setVmd_detallepro(tabla.getValueAt(s, 1).toString().trim());
                ventamrperez_det.setVmd_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
                ventamrperez_det.setVmd_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
                ventamrperez_det.setVmd_moneda(tabla.getValueAt(s, 4).toString().trim());
                ventamrperez_det.setVmd_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
                ventamrperez_det.setVmd_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
                // Column 7 must hold an integer product id; a parse failure raises an exception
                // and rolls back the whole sale.
                ventamrperez_det.setVmd_id_pro(Integer.parseInt(tabla.getValueAt(s, 7).toString()));

                // A product value with the code and the sold quantity is passed to
                // actualizaStockConnection before the detail row is inserted.
                Productos_mrperezVO prod = new Productos_mrperezVO();
                prod.setPrm_codigo(ventamrperez_det.getVmd_codigopro());
                prod.setPrm_stock(ventamrperez_det.getVmd_cantidad());
                DAOVentamrperez_det.actualizaStockConnection(CadConexion.getConn(), prod);

                DAOVentamrperez_det.insert(CadConexion.getConn(), ventamrperez_det);
                listado.add(ventamrperez_det);

                // Joins the descriptions with ", ", so rows "A" and "B" give "A, B" for the cash
                // entry text.
                if (s>0) {
                    detallegeneralBuilder.append(", ");
                }
                detallegeneralBuilder.append(ventamrperez_det.getVmd_detallepro());
            }

            // Only sale type 0 records a cash movement, debited with the sale total shown on
            // screen.
            if(jCtipo.getSelectedIndex()==0){
                EntrasaleVO entraSaleEquipamientos = new EntrasaleVO();
                // Description text is "VENTA DE ", the customer name, ": " and the joined product
                // descriptions.
                entraSaleEquipamientos.setEs_descripcion("VENTA DE " + txtnombre.getText() + ": " + detallegeneralBuilder.toString());
                entraSaleEquipamientos.setEs_moneda(1);
                entraSaleEquipamientos.setEs_debito(ut.cambNumero(txtmonto.getText()));
                entraSaleEquipamientos.setEs_credito(0);
                entraSaleEquipamientos.setEs_pc(ut.fechaActual());
                entraSaleEquipamientos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                entraSaleEquipamientos.setEs_borrado(0);
                entraSaleEquipamientos.setEs_hora(ut.getHora());
                entraSaleEquipamientos.setEs_venta(codigo);
                entraSaleEquipamientos.setEs_usuario(FormAbmMrPerez.usuario);
                DAOEntrasale.insertMrperez(CadConexion.getConn(), entraSaleEquipamientos);
            }

            // Commit is reached only if every insert and stock update above succeeded.
            CadConexion.commit();
            hecho = true;
        } catch (Exception e) {
            // Any failure rolls back every write of this sale and shows an error; the form keeps
            // its data so the user can try again.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
        } finally {
            // The connection is closed in both cases; the success message and the form reset
            // happen only after a commit.
            CadConexion.close();
            if (hecho) {
                JOptionPane.showMessageDialog(null, "Generados Correctamente!");
                iniciar();
            }
        }
    }

    /**
     * Static entry point: sets the employee number and runs the same lookup that Enter triggers.
     */
    public static void pasarID(int codigo) {
        txtClp_id.setText(codigo + "");
        buscarempleado();
    }

    /**
     * Finds the employee by number and fills the number, id number and full name, disabling the
     * id-number field; shows a message when none is found.
     */
    public static void buscarempleado() {
        Connection conn = Conexion.conectar();
        try {
            String sBusca = " select *  from empleado ";
            sBusca += " where emp_nro=? ";
            PreparedStatement ps = conn.prepareStatement(sBusca);
            // A non-numeric number throws; the catch shows the exception message.
            ps.setInt(1, Integer.parseInt(txtClp_id.getText()));
            ResultSet rs = ps.executeQuery();
            boolean b = false;
            // Each returned row overwrites the fields, so with several matches the last one is
            // shown.
            while (rs.next()) {
                b = true;
                txtcedula.setEnabled(false);
                txtClp_id.setText(rs.getString("emp_nro"));
                txtcedula.setText(rs.getString("emp_numced"));
                // The name is first name and surname, each trimmed, joined by one space.
                txtnombre.setText(rs.getString("emp_nombre").trim()+" "+rs.getString("emp_apelli").trim());
            }
            ps.close();
            rs.close();
            conn.close();
            // On a match focus moves to the product code field to begin entering items.
            if (!b) {
                JOptionPane.showMessageDialog(null, "No existe el cliente");
            } else {
                 txtCodigoBarra.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Looks up a product by code and loads its prices, cost, id, description and inventory flag
     * into the shared static fields and the entry line.
     */
    public static void buscarPro(String produ) {
        // The code is written into the field first, so a caller only needs to pass the code.
        txtCodigoBarra.setText(produ);
        producto = DAOProductos_mrperez.buscaProductos(produ);
        // The three sale prices are zeroed so a failed lookup leaves none from the previous
        // product.
        precio1 = 0;
        precio2 = 0;
        precio3 = 0;
        // A product id above 0 is treated as found.
        if (producto.getPrm_cod() > 0) {
            // Index 0 uses the stored prices as they are; any other index converts each one
            // through ut.aCambioDivCOMPRA with argument 1.
            if (cmbMoneda.getSelectedIndex() == 0) {
                precio1 = producto.getPrm_venta1();
                precio2 = producto.getPrm_venta2();
                precio3 = producto.getPrm_venta3();
                preciocompra = producto.getPrm_compra();
            } else {
                precio1 = ut.aCambioDivCOMPRA(producto.getPrm_venta1(), 1);
                precio2 = ut.aCambioDivCOMPRA(producto.getPrm_venta2(), 1);
                precio3 = ut.aCambioDivCOMPRA(producto.getPrm_venta3(), 1);
                preciocompra = ut.aCambioDivCOMPRA(producto.getPrm_compra(), 1);
            }
            cod_pro = producto.getPrm_cod();
            txtDetallePro.setText(producto.getPrm_descripcion());
            // Selecting index 0 fires no item event when it is already selected, so the unit price
            // is also set directly.
            cmbPrecio.setSelectedIndex(0);
            txtMontoUnitario.setText(ut.cambDecimal(precio1));
            // Quantity defaults to 1 for each newly looked-up product.
            txtCantidad.setText("1");
            // With inventario 0 the description stays locked and focus goes to the quantity;
            // otherwise the description becomes editable and gets focus.
            if(producto.getPrm_inventario()==0){
                txtDetallePro.setEnabled(false);
                txtDetallePro.setEditable(false);
                txtCantidad.requestFocus();
            }else{
                txtDetallePro.setEnabled(true);
                txtDetallePro.setEditable(true);
                txtDetallePro.requestFocus();
            }            
            // Kept for btnAgregar, where a value of 1 skips the stock check.
            inventario=producto.getPrm_inventario();
        } else {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
            txtCodigoBarra.requestFocus();
        }
    }

    /**
     * Applies a "+", "-" or "*" command to the selected row, using the number after the first
     * character of the code field.
     */
    private void actualizarValor(String valor) {
        double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
        double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
        // Unit purchase cost, derived from the row total; quantities stay above 0 through
        // btnAgregar and the "-" rule, so the division has a non-zero divisor.
        double compra = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 6).toString()) / cantidad;
        // Example: "+2.5" style input yields the value parsed from everything after the prefix
        // character.
        double agregarodimi = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (valor.equals("+")) {
            String codigo=tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // The stock check must pass first; saberStockDirecto reads the same amount from the
            // code field, which is cleared only later by iniciarProducto.
            if(saberStockDirecto(codigo,cantidad,tabla.getSelectedRow())>0){
                tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);                
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
                tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * compra), tabla.getSelectedRow(), 6);
            }
        }
        // A subtraction that would bring the quantity to 0 or below is ignored: with 5 units, "-3"
        // leaves 2, while "-5" changes nothing.
        if (valor.equals("-") && cantidad-agregarodimi>0) {
            tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
            tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
            tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * compra), tabla.getSelectedRow(), 6);
        }
        // Sets the unit price and the amount only; example: 2 units with "*7000" give amount
        // 14000, and the purchase cost stays unchanged.
        if (valor.equals("*") && agregarodimi>0) {
            tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
            tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
        }        
        // Totals are refreshed and the entry line cleared whether or not the command changed
        // anything.
        actualizarTotal();
        iniciarProducto();
    }

    /**
     * Checks whether the stock of a row's product covers the extra quantity typed after "+",
     * returning the free stock or 0 after a message.
     */
    private double saberStockDirecto(String codigopro,double cantidad,int s) {
        double volver = 0;
        double stock = DAOProductos_mrperez.stock(codigopro);
        // Example: stock 10 and 7 units in the row leave 3 free; "+2" returns 3, "+5" is refused.
        double sobra = stock - cantidad;
        // The amount to add is read again from the code field, so this must run while the field
        // still holds the command.
        double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
        if (sobra < agregar) {
            JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");            
        } else {
            volver = sobra;
        }
        return volver;
    }

}
