/*
 * Lists purchased vehicles from the listado_asigarchoferes view so a driver can be assigned to
 * several of them at once, and lets single vehicle attributes be corrected from the table. The
 * constructor builds the widgets, swaps in the shared 14-column model with combo editors, loads
 * the drivers, and runs a first search. buscar builds the query from the filter checkboxes, fills
 * the static model and the listado list that printing reuses, and reinstalls the row filter and
 * sorter. Assigning a driver, or choosing a value in a combo cell, updates detalle_compra in one
 * transaction and then calls buscar again. Column 0 (the id, used as dc_id) and column 12 (the
 * selection tick) are what the update and counting code read back.
 */
package formularios.CompraVehiculo;

import Controler.DAOEmpleado;
import Controler.DAOProveedors;

import Model.EmpleadoVO;
import Model.Listado_asigarchoferesVO;
import Model.ProveedorsVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal-capable dialog that also takes the logged-in user through InterfaceSeguridad.Login; its
 * widgets and the table model are created before any search runs.
 */
public class FormListadoAsignarChofer extends javax.swing.JDialog implements InterfaceSeguridad {

    private JButton btnAsignarChofer;
    /**
     * Static so that pasarID, which has no instance reference, can click it; it therefore points
     * at the widget of whichever dialog last ran initComponents.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox checkFiltroFecha;
    private JCheckBox chkChasis;
    private JCheckBox chkComprobante;
    /**
     * Static for the same reason as btnBuscar: pasarID ticks it to turn on the supplier filter.
     */
    private static JCheckBox chkProveedor;
    private JComboBox<String> cmbEstado;
    /**
     * Raw JComboBox because it holds mixed items: the "SELECCIONA" placeholder string at index 0
     * and EmpleadoVO objects after it.
     */
    private JComboBox comboChoferes;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabelCANTIDAD;
    private JLabel jLabelCANTIDAD1;
    private JLabel jLabelLISTADOS;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JTable tabla;
    /**
     * Shows the row count from the last buscar; btnImprimir passes this text to the report as
     * parameter1.
     */
    private JLabel txtCantidad;
    private JTextField txtChasis;
    /**
     * Holds the supplier code typed or passed in; buscar parses it with Integer.parseInt only when
     * txtDetalle also has text.
     */
    public static JTextField txtCodigo;
    private JDateChooser txtDesdeFecha;
    /**
     * Filled only by buscarProveedor or pasarID with a supplier name; an empty value keeps buscar
     * from adding the supplier condition.
     */
    public static JTextField txtDetalle;
    private JDateChooser txtHastaFecha;
    /**
     * Count of ticked rows written by totalSeleccion; btnAsignarChoferActionPerformed parses it to
     * decide whether anything is selected.
     */
    private JLabel txtSeleccion;

    /**
     * Called with a supplier code and name, it fills the static fields, turns the supplier filter
     * on, and clicks Buscar, so the search and the selection count run as if the user had pressed
     * the button.
     */
    static void pasarID(int codigo, String detalle) {
        txtCodigo.setText(codigo + "");
        txtDetalle.setText(detalle);
        chkProveedor.setSelected(true);
        btnBuscar.doClick();
    }

    /**
     * Creates new form FormListadoAsignarChofer
     */
    public FormListadoAsignarChofer(java.awt.Frame parent, boolean modal) {
        // Builds every widget first, because the following steps read and replace them.
        super(parent, modal);
        initComponents();
        // Must run after initComponents and before buscar: it replaces the 4-column placeholder
        // model with the 14-column modelo, and only then do columns 3 to 9 exist for the combo
        // editors.
        tabPopular();
        cargarChoferes();
        // Initial search uses the default filters: no checkbox ticked, so only cmbEstado index 0
        // applies and the table opens with estado=0 rows.
        buscar();
        // Resizes to the usable screen area, overriding the 1220x586 size set in initComponents.
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabelLISTADOS = new JLabel();
        chkChasis = new JCheckBox();
        txtChasis = new JTextField();
        checkFiltroFecha = new JCheckBox();
        // Both choosers use a dd/MM/yyyy pattern, which matches the SimpleDateFormat pattern
        // buscar uses to render them into SQL.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        txtCantidad = new JLabel();
        jLabelCANTIDAD = new JLabel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        btnAsignarChofer = new JButton();
        comboChoferes = new JComboBox<>();
        chkProveedor = new JCheckBox();
        txtCodigo = new JTextField();
        txtDetalle = new JTextField();
        jButton1 = new JButton();
        chkComprobante = new JCheckBox();
        cmbEstado = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabelCANTIDAD1 = new JLabel();
        txtSeleccion = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE COMPRAS PARA ASIGNAR CHOFERES");

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("Chasis");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });

        checkFiltroFecha.setBackground(new java.awt.Color(204, 204, 204));
        checkFiltroFecha.setText("FILTRO FECHA ");
        checkFiltroFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkFiltroFechaActionPerformed(evt);
            }
        });

        // Both range ends start as today, so ticking the date filter without changing them
        // restricts to a single day.
        txtDesdeFecha.setDate(new java.util.Date());

        txtHastaFecha.setDate(new java.util.Date());

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("TOTAL:");

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model with four read-only columns; tabPopular replaces it with the static
        // modelo before any data is shown.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setRowHeight(18);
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
        jScrollPane.setViewportView(tabla);
        // These resize flags apply to the placeholder columns only and are lost when tabPopular
        // installs a new model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        btnAsignarChofer.setText("ASIGNAR CHOFER");
        // Stays disabled until buscar finds at least one row; each buscar disables it again before
        // querying.
        btnAsignarChofer.setEnabled(false);
        btnAsignarChofer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAsignarChoferActionPerformed(evt);
            }
        });

        // Placeholder items; cargarChoferes removes them and loads the real list.
        comboChoferes.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboChoferes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChoferesActionPerformed(evt);
            }
        });

        chkProveedor.setBackground(new java.awt.Color(204, 204, 204));
        chkProveedor.setText("Proveedor");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });

        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        // The "0" default, with txtDetalle empty, means no supplier is chosen; buscarProveedor
        // resets to the same pair whenever a lookup fails.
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

        // Not editable because the name must come from a lookup; buscar's supplier condition
        // depends on this field being non-empty.
        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        chkComprobante.setBackground(new java.awt.Color(204, 204, 204));
        chkComprobante.setText("Comprobante");
        chkComprobante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkComprobanteActionPerformed(evt);
            }
        });

        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SIN ASIGNAR", "ASIGNADOS" }));
        cmbEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoItemStateChanged(evt);
            }
        });

        jLabel1.setText("TODOS");

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("SELECCIONADO:");

        txtSeleccion.setBackground(new java.awt.Color(204, 204, 204));
        txtSeleccion.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtSeleccion.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts at "0" so the parse in btnAsignarChoferActionPerformed succeeds before any click
        // has recounted.
        txtSeleccion.setText("0");
        txtSeleccion.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtSeleccion.setOpaque(true);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addComponent(comboChoferes, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(btnAsignarChofer, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(btnSalir, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE).addGap(159, 159, 159)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup().addGap(72, 72, 72).addComponent(jLabelCANTIDAD).addGap(10, 10, 10).addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabelCANTIDAD1, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6).addComponent(txtSeleccion, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane)
                    .addComponent(jLabelLISTADOS, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup().addGap(4, 4, 4).addComponent(chkChasis, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6).addComponent(chkComprobante, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                            .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkProveedor, GroupLayout.PREFERRED_SIZE, 436, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup().addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6).addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6).addComponent(txtDetalle, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbEstado, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup().addGap(2, 2, 2).addComponent(checkFiltroFecha, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup().addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6).addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)))
                        .addGap(10, 10, 10)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabelLISTADOS, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkChasis, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkComprobante, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6)
                        .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(chkProveedor, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1)
                            .addComponent(txtDetalle, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(checkFiltroFecha, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup().addGap(3, 3, 3)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addGap(11, 11, 11)
                                .addComponent(cmbEstado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(btnBuscar))))
                .addGap(12, 12, 12)
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup().addGap(1, 1, 1).addComponent(comboChoferes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(btnAsignarChofer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btnImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelCANTIDAD)
                            .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                            .addGap(7, 7, 7)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabelCANTIDAD1)
                                .addComponent(txtSeleccion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the start date moves focus to the end date editor; the key is still
                // passed on to botonGen for F10/F11.
                if(e.getKeyChar()=='\n'){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Lets F10 and F11 work while typing a date, as they do in txtCodigo.
                botonGen(e);
                }
        });

        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        if(e.getKeyChar()=='\n'){

                        }
                        // Same shortcut forwarding for the end date editor.
                        botonGen(e);
                        }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(4, 4, 4))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Initial size only; the constructor later enlarges the dialog with setBounds.
        setSize(new java.awt.Dimension(1220, 586));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // DISPOSE_ON_CLOSE is set, so this matches closing the window; under main, the window
        // listener there is what ends the process.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Recounts ticked rows after every click, so clicking a checkbox cell updates the
        // SELECCIONADO label.
        totalSeleccion();
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Reloads the table from listado_asigarchoferes using the active filters, refreshes listado
     * for printing, sets the total, and enables assignment only when rows came back. Connection
     * opening and closing bracket the query, and the finally block always disconnects and
     * reinstalls the sorter, even after an exception.
     */
    private void buscar() {
        btnAsignarChofer.setEnabled(false);
        // Rows are removed from the last index down so removals never shift the indices still to
        // be visited; modelo is static, so this also clears rows left by an earlier dialog.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // A new list each call, so a later print shows exactly the rows of the latest search.
        listado = new ArrayList<String[]>();
        try {
            DB.conecta();
            // The "id > 0" condition gives every later filter a WHERE clause to append " and ..."
            // to, so the filters can be added in any combination.
            String busca = "select id, fecha, chasis, marca, modelo, ano, color, tipo, procedencia, importador, obs, comprobante, chofer from listado_asigarchoferes where id > 0 ";
            // The date range applies only when both choosers hold a date; fecha is text, so both
            // sides are turned into dates with to_date and BETWEEN includes both ends.
            if (checkFiltroFecha.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy')"
                            + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            // Chassis filter is a case-insensitive substring match; single quotes are doubled, so
            // typing AB'C produces LIKE '%AB''C%'.
            if (chkChasis.isSelected()) {
                if (txtChasis.getText().length() > 0) {
                    busca = busca.concat(" and UPPER(chasis) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%'");
                }
            }
            // Supplier filter needs both a code and a resolved name; with the defaults "0" and
            // empty name nothing is added, and a non-numeric code would throw
            // NumberFormatException and skip the search into the catch block.
            if (chkProveedor.isSelected()) {
                if (txtCodigo.getText().length() > 0 && txtDetalle.getText().length() > 0) {
                    int proveedorId = Integer.parseInt(txtCodigo.getText().trim());
                    busca = busca.concat(" and proveedor_id = " + proveedorId + "");
                }
            }
            // Comprobante filter reuses the txtChasis text box; chkChasis and chkComprobante
            // untick each other, so normally only one of these two conditions is added.
            if (chkComprobante.isSelected()) {
                if (txtChasis.getText().length() > 0) {
                    busca = busca.concat(" and UPPER(comprobante) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%' ");
                }
            }
            // The estado condition is always added because cmbEstado has only two entries: SIN
            // ASIGNAR gives estado=0, ASIGNADOS gives estado=1.
            if(cmbEstado.getSelectedIndex()==0){
               busca = busca.concat(" and estado=0 ");
            }else if(cmbEstado.getSelectedIndex()==1){
               busca = busca.concat(" and estado=1 "); 
            }
            
            busca = busca.concat(" order by id asc");
            // Prints the final query text to standard output.
            System.out.print(busca);
            DB.executeSQLQuery(busca);
            int cantidad = 0;
            // Counts rows while reading them, so cantidad equals the number of rows added to
            // modelo and to listado.
            while (DB.resultset.next()) {
                cantidad++;
                Listado_asigarchoferesVO listado_asigarchoferes = new Listado_asigarchoferesVO();
                listado_asigarchoferes.setId(DB.resultset.getInt("id"));
                listado_asigarchoferes.setFecha(DB.resultset.getString("fecha"));
                listado_asigarchoferes.setChasis(DB.resultset.getString("chasis"));
                listado_asigarchoferes.setMarca(DB.resultset.getString("marca"));
                listado_asigarchoferes.setModelo(DB.resultset.getString("modelo"));
                listado_asigarchoferes.setAno(DB.resultset.getString("ano"));
                listado_asigarchoferes.setColor(DB.resultset.getString("color"));
                listado_asigarchoferes.setTipo(DB.resultset.getString("tipo"));
                listado_asigarchoferes.setProcedencia(DB.resultset.getString("procedencia"));
                listado_asigarchoferes.setImportador(DB.resultset.getString("importador"));
                listado_asigarchoferes.setObs(DB.resultset.getString("obs"));//obs
                listado_asigarchoferes.setComprobante(DB.resultset.getString("comprobante"));
                // Row order must match modelo's 14 columns: index 0 is the id as a string, 12 is
                // the Boolean tick set to false, and 13 is the chofer column read straight from
                // the result set.
                Object[] datRow = {
                    listado_asigarchoferes.getId() + "", 
                    listado_asigarchoferes.getFecha(),
                    listado_asigarchoferes.getChasis(),
                    listado_asigarchoferes.getMarca(),//Marca
                    listado_asigarchoferes.getModelo(),//modelo
                    listado_asigarchoferes.getAno(),//año fabricacion
                    listado_asigarchoferes.getColor(),//color
                    listado_asigarchoferes.getTipo(),//tipo vehiculo
                    listado_asigarchoferes.getProcedencia(),//procedencia
                    listado_asigarchoferes.getImportador(),//importador
                    listado_asigarchoferes.getObs(),
                    listado_asigarchoferes.getComprobante(),
                    false,
                    DB.resultset.getString("chofer")};
                // Because every row is added with the tick set to false, a new search clears all
                // earlier selections.
                modelo.addRow(datRow);
                // The printed list: index 0 is not printed, 1 to 5 are date, chassis, brand, model and year.
                listado.add(new String[]{datRow[0] + "", listado_asigarchoferes.getFecha(), listado_asigarchoferes.getChasis(),
                    listado_asigarchoferes.getMarca(), listado_asigarchoferes.getModelo(), listado_asigarchoferes.getAno()});
            }
            // Assignment is enabled only when at least one row was found; with zero rows the
            // button stays disabled from the first line.
            if(cantidad>0){
                btnAsignarChofer.setEnabled(true);
            }
            // The total is written only after a successful read; if the query throws, the label
            // keeps its previous value.
            txtCantidad.setText(cantidad + "");
        } catch (Exception e) {
            // Failures are only printed; the table then shows whatever rows were added before the
            // error.
            e.printStackTrace();
        } finally {
            DB.desconecta();
            // Runs after disconnecting, so the filter and sorter are rebuilt over the model even
            // when the search failed.
            aplicarSorter();
        }
    }

    /**
     * Installs the column filter header from swingbits on tabla, then a TableRowSorter that uses
     * Comparador on every column. Because buscar calls this after each search, the sorter is
     * replaced each time.
     */
    private void aplicarSorter() {
        // apply() returns the table it was given, so tb and tabla refer to the same JTable.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        // The sorter is built on modelo, which tb.getModel() returns after tabPopular.
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        // Once a sorter is set, tabla.getRowCount and getValueAt work on view rows, so the loops
        // in totalSeleccion and btnAsignarChoferActionPerformed see only rows that pass the column
        // filter.
        tb.setRowSorter(sorter);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Search first, then recount ticks; after a search every tick is false, so the count
        // becomes 0 when rows exist.
        buscar();
        totalSeleccion();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void checkFiltroFechaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkFiltroFechaActionPerformed
    }//GEN-LAST:event_checkFiltroFechaActionPerformed

    private void tablaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed

    }//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
        // Chassis and comprobante share txtChasis, so choosing one unticks the other and moves
        // focus to the shared text box.
        chkComprobante.setSelected(false);
        txtChasis.requestFocus();
    }//GEN-LAST:event_chkChasisActionPerformed

    private void btnImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Only dato[0] is filled; runReportListado reads only index 0, as parameter1.
        String dato[] = new String[3];
        dato[0] = txtCantidad.getText();
        runReportListado(listado, dato);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void comboChoferesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboChoferesActionPerformed
    }//GEN-LAST:event_comboChoferesActionPerformed

    /**
     * Assigns the chosen driver to every ticked vehicle in one transaction: each ticked row sets
     * dc_estado to 1 and dc_chofer to the driver code in detalle_compra, keyed by the row's id.
     * The finally block closes the connection and calls buscar, so with the default SIN ASIGNAR
     * filter the newly assigned rows disappear from the table.
     */
    private void btnAsignarChoferActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAsignarChoferActionPerformed
        try {
            CadConexion.conectar();
            // Relies on the count last written by totalSeleccion; if no click or search has
            // updated it, the starting "0" blocks the assignment.
            int seleccion = Integer.parseInt(txtSeleccion.getText());
            if(seleccion > 0){
                // Index 0 is the "SELECCIONA" placeholder added by cargarChoferes, so only a real
                // driver passes.
                if (comboChoferes.getSelectedIndex() > 0) {
                    // Autocommit is turned off so all row updates commit together at the end or
                    // are rolled back together in the catch.
                    CadConexion.autocommit(false);
                    Connection con = CadConexion.getConn();
                    PreparedStatement ps = null;
                    // Items after index 0 are EmpleadoVO objects, so the cast holds once the
                    // placeholder check has passed.
                    EmpleadoVO chofer = (EmpleadoVO) comboChoferes.getSelectedItem();
                    // Iterates view rows; with the column filter active, hidden ticked rows are
                    // not updated.
                    for (int s = 0; s < tabla.getRowCount(); s++) {
                        // Column 12 holds a Boolean (false from buscar or toggled by the checkbox
                        // editor), which unboxes into estado.
                        boolean estado = (boolean) tabla.getValueAt(s, 12);
                        if (estado) {
                            // Column 0 holds the listing id as a string; it is used as dc_id in
                            // detalle_compra.
                            Integer detalleVenta = Integer.parseInt(tabla.getValueAt(s, 0).toString());

                            // dc_estado is set to 1, the value buscar's ASIGNADOS filter looks
                            // for.
                            String sql = "UPDATE detalle_compra\n"
                                    + "   SET  dc_estado=?, dc_chofer=?\n"
                                    + " WHERE dc_id=?;";
                            // A fresh statement is prepared and closed for each ticked row.
                            ps = con.prepareStatement(sql);
                            ps.setInt(1, 1);
                            ps.setInt(2, chofer.getCodigo());
                            ps.setInt(3, detalleVenta);
                            ps.execute();
                            ps.close();
                        }
                    }
                    // Reached only if every update succeeded; any exception skips it and goes to
                    // rollback.
                    CadConexion.commit();
                    JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                }else{
                    JOptionPane.showMessageDialog(this, "SELECCIONE ALGUN CHOFER");
                }
            }else{
                JOptionPane.showMessageDialog(this, "SELECCIONE ALGUN VEHICULO PARA ASIGNAR");
            }
        } catch (Exception e) {
            // Undoes any updates already executed in this loop; the exception itself is not shown
            // or printed.
            CadConexion.rollback();
        } finally {
            CadConexion.close();
            // Reloads the listing after every outcome, including the warning messages, which also
            // clears all ticks.
            buscar();
        }
    }//GEN-LAST:event_btnAsignarChoferActionPerformed

    private void txtChasisKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyTyped
        // keyTyped arrives before the field inserts the character, so deferring the search to the
        // event queue lets buscar read the text including the key just typed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                buscar();
            }
        });
    }//GEN-LAST:event_txtChasisKeyTyped

    private void chkProveedorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkProveedorActionPerformed
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void txtCodigoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        // Selecting the whole code on focus lets a new code replace the old one by typing.
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    /**
     * Resolves the code in txtCodigo to a supplier name through DAOProveedors. A match with id > 0
     * keeps the code and shows the name; no match, an empty field, or any exception (such as "12a"
     * failing to parse) resets the pair to "0" and empty, which turns the supplier filter off in
     * buscar.
     */
    private void buscarProveedor() {
        if (ut.trim(txtCodigo.getText()).length() > 0) {
            try {
                int codigo = Integer.parseInt(txtCodigo.getText());
                ProveedorsVO pro = DAOProveedors.buscaProveedors(codigo);
                // An id of 0 or less is taken as "not found", so such a code is reset to "0".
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
    private void txtCodigoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        buscarProveedor();
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtCodigoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        // Enter resolves the supplier at once instead of waiting for focus to leave the field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProveedor();
        }
        // Passes every key on so F10 and F11 work from this field too.
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
       // Opens the supplier search dialog, passing 3 as its third argument; being modal, show()
       // returns only after it closes.
       FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 3);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void chkComprobanteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkComprobanteActionPerformed
        // Mirror of chkChasisActionPerformed: ticking comprobante unticks chassis and focuses the
        // shared text box.
        chkChasis.setSelected(false);
        txtChasis.requestFocus();
    }//GEN-LAST:event_chkComprobanteActionPerformed

    private void cmbEstadoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbEstadoItemStateChanged
        // A combo change fires both DESELECTED and SELECTED item events; reacting only to SELECTED
        // runs buscar once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            buscar();
        }
    }//GEN-LAST:event_cmbEstadoItemStateChanged

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch without a parent frame, modal.
                FormListadoAsignarChofer dialog = new FormListadoAsignarChofer(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Ends the JVM when the window is closed, since nothing else keeps this
                        // standalone run alive.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc=" Codigos EDITABLES AutoIncrementarObjeto ">
    public static DefaultTableModel modelo = new DefaultTableModel(
            new Object[][]{},
            new String[]{
                "NRO DE OPERACION",
                "FECHA",
                "CHASIS",
                "MARCA",
                "MODELO",
                "A\u00d1O",
                "COLOR",
                "TIPO",
                "PROCEDENCIA",
                "IMPORTADOR",
                "OBS.",
                "COMPROBANTE",
                "SELECCIONAR",
                "CHOFER"
            }) {
        // Column classes drive JTable's renderers and editors: Boolean at index 12 gives the tick
        // column a checkbox, and index 6 is declared as Object while the other columns are String.
        Class[] types = new Class[]{
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.Object.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.Boolean.class,
            java.lang.String.class
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Columns 3 to 9 are the ones given combo editors by tabPopular, and 12 is the tick; ids,
        // dates, chassis, notes, comprobante and chofer stay read-only.
        @Override
        public boolean isCellEditable(int row, int column) {
            // only the selection column and the combo-backed columns are editable
            if(column==12||column==3||column==4||column==5||column==6
                    ||column==7||column==8||column==9){
                return true;
            }else{
                return false;
            }
        }
    };

    /**
     * Initial empty combos; tabPopular replaces each one with a combo loaded by getComboBox before
     * it is used as an editor.
     */
    JComboBox comboBoxMarca = new JComboBox<>();
    JComboBox comboBoxModelo = new JComboBox<>();
    JComboBox comboBoxFabricacion = new JComboBox<>();
    JComboBox comboBoxColor = new JComboBox<>();
    JComboBox comboBoxTipo = new JComboBox<>();
    JComboBox comboBoxProcedencia = new JComboBox<>();
    JComboBox comboBoxImprotador = new JComboBox<>();

    /**
     * Makes a table column editable through a combo box whose entries read "code - description".
     * On a real selection it takes the id from column 0 of the selected row and the code before "
     * - ", then writes that code into the given detalle_compra column through actualizardatos. It
     * also sets a plain renderer with a tooltip for that column.
     */
    public void setColorColumn(JTable table, TableColumn sportColumn, JComboBox comboBoxColor, String columna) {
        comboBoxColor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A null or empty item means nothing usable was chosen, so no row lookup or update
                // is attempted.
                String selectedItem = (String) comboBoxColor.getSelectedItem();
                if (selectedItem != null && !selectedItem.isEmpty()) {
                    // Uses the table's selected view row, which is the row whose cell is being
                    // edited, and reads the id from column 0.
                    String id = table.getValueAt(table.getSelectedRow(), 0).toString().trim();
                    String cod = (String) comboBoxColor.getItemAt(comboBoxColor.getSelectedIndex());
                    // For an entry such as "5 - ROJO", splitting on " - " gives "5" at index 0,
                    // which is parsed as the code to store.
                    String[] id_color = cod.split(" - ");
                    // Index 0 is the "SELECCIONE" placeholder from getComboBox, so choosing it
                    // changes nothing in the database.
                    if (comboBoxColor.getSelectedIndex() > 0) {
                        actualizardatos(Integer.parseInt(id), Integer.parseInt(id_color[0]), columna);
                    }
                }
            }
        });
        // DefaultCellEditor wraps the shared combo, so every row of this column is edited with the
        // same combo instance and listener.
        sportColumn.setCellEditor(new DefaultCellEditor(comboBoxColor));
        // A column renderer takes precedence over the table's default renderers, so columns 3 to 9
        // use this plain renderer instead of RenderGenerico.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Click Para Seleccionar Color");
        sportColumn.setCellRenderer(renderer);
    }

    // </editor-fold>
    private final utGen ut = new utGen();
    /**
     * Printable copy of the rows from the last buscar: each entry is id, date, chassis, brand,
     * model, year.
     */
    private List<String[]> listado;

    // <editor-fold defaultstate="collapsed" desc=" Metodo Popular Agrega codigo ">
    private void tabPopular() {
        // Installs the static modelo; from here on column indices 0 to 13 match the datRow layout
        // in buscar.
        tabla.setModel(modelo);
        // JTable looks up default renderers by column class; String columns fall back to the
        // Object entry, so RenderGenerico draws columns 0, 1, 2, 10, 11 and 13, while column 12
        // keeps the Boolean checkbox renderer.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        // Each combo is loaded from its lookup table with code and description columns, then bound
        // to the table column that shows that attribute and to the detalle_compra column its
        // choice is written to.
        comboBoxMarca = getComboBox("select * from marca where mar_borrado = 0 order by mar_cod", "mar_cod", "mar_descripcion");
        // Column 3 (MARCA) is saved to dc_marca; the following pairs map MODELO to dc_modelo, AÑO
        // to dc_anio, COLOR to dc_color, TIPO to dc_tipo, PROCEDENCIA to dc_procedencia and
        // IMPORTADOR to dc_importador.
        setColorColumn(tabla, tabla.getColumnModel().getColumn(3), comboBoxMarca,"dc_marca");

        comboBoxModelo = getComboBox("select * from modelo order by mo_cod", "mo_cod", "mo_descripcion");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(4), comboBoxModelo,"dc_modelo");

        comboBoxFabricacion = getComboBox("select * from anfabricacion WHERE anfa_borrado = 0 order by anfa_cod", "anfa_cod", "anfa_descripcion");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(5), comboBoxFabricacion,"dc_anio");
        
        comboBoxColor = getComboBox("select * from color order by co_cod", "co_cod", "co_descripcion");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(6), comboBoxColor,"dc_color");

        comboBoxTipo = getComboBox("select * from tipvehiculo order by tip_cod", "tip_cod", "tip_descripcion");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(7), comboBoxTipo,"dc_tipo");
        
        comboBoxProcedencia = getComboBox("select * from procedencia order by prc_cod", "prc_cod", "prc_descri");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(8), comboBoxProcedencia,"dc_procedencia");
        
        comboBoxImprotador = getComboBox("select * from importador order by imp_cod", "imp_cod", "imp_razon");
        setColorColumn(tabla, tabla.getColumnModel().getColumn(9), comboBoxImprotador,"dc_importador");
    }
    /**
     * User id received through Login.
     */
    private int usuarios = 0;

    // </editor-fold>
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user id is stored; the login flag and UsuarioVO are not kept.
        this.usuarios = usuario;
    }

    /**
     * Maps F10 to Imprimir and F11 to Salir through doClick, so the shortcuts run the same
     * handlers as the buttons.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    // <editor-fold defaultstate="collapsed" desc=" Metodo REPORTES ">
    public void runReportListado(List<String[]> list, String[] dat) {
        // Final local copy so the anonymous data source below can read the list.
        final List<String[]> prod = list;
        try {
            JasperReport masterReport;
            // Loads the compiled report from the classpath; when it is missing or fails to load, a
            // message is printed and the method returns without showing anything.
            URL master = this.getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);

            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // parameter1 gets dat[0], which btnImprimirActionPerformed fills with the TOTAL label
            // text.
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            // Feeds listado rows to the report one at a time without building a bean collection.
            JRDataSource data = new JRDataSource() {
                // Starts at -1 so the first next() moves to row 0; for a 2-row list next() returns
                // true, true, then false.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // An empty list makes the first call return false, so the report is filled
                    // with no detail rows.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // field1 to field5 map to indices 1 to 5 of each entry; any other field name
                    // gets null.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    return value;
                }
            };
            // Filling and viewer creation throw JRException, which is caught below and only
            // printed.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument keeps closing the viewer from exiting the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES");
            // APPLICATION_EXCLUDE keeps the viewer usable while this modal dialog is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }
    // </editor-fold>

    private void cargarChoferes() {
        // Fills comboChoferes with the placeholder followed by the employees returned by
        // DAOEmpleado.listaEmplXCargo; any exception is printed and the combo keeps whatever items
        // it held at that point.
        try {
            CadConexion.conectar();
            // The cargo filter is passed as the literal text "array[13]".
            List<EmpleadoVO> lista = DAOEmpleado.listaEmplXCargo(CadConexion.getConn(), "array[13]");
            // The connection is closed as soon as the list is read, before the combo is filled.
            CadConexion.close();
            comboChoferes.removeAllItems();
            // The placeholder must stay at index 0; btnAsignarChoferActionPerformed treats index 0
            // as "no driver chosen".
            comboChoferes.addItem("SELECCIONA");
            for (EmpleadoVO e : lista) {
                comboChoferes.addItem(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts ticked rows in column 12 over the visible rows and writes the count to txtSeleccion;
     * for ticks true, false, true it shows "2". With no rows the label is left as it was.
     */
    private void totalSeleccion() {
        if (tabla.getRowCount() > 0) {
            int cantidad = 0;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                // Every row from buscar has a Boolean in column 12, so the unboxing cast holds.
                boolean seleccion = (boolean) tabla.getValueAt(i, 12);
                if (seleccion) {
                    cantidad++;
                }
            }
            txtSeleccion.setText(cantidad + "");
        }
    }
    
    /**
     * Builds a new combo from any query: index 0 is "SELECCIONE" and each row becomes "code -
     * description" using the given column names. It opens and closes its own connection through
     * Conexion, and on error shows a dialog naming the description column and returns the combo
     * with what it had loaded.
     */
    public static JComboBox<String> getComboBox(String sql, String id, String nombre) {
        int codigo = 0;
        JComboBox<String> comboBox = new JComboBox<>();
        comboBox.removeAllItems();
        // The placeholder at index 0 is what setColorColumn's index > 0 check skips.
        comboBox.addItem("SELECCIONE");
        try {
            // Uses Conexion, not CadConexion, so these lookups do not touch the transaction state
            // the update methods use.
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                String descripcion = rs.getString(nombre);
                int cod = rs.getInt(id);
                // The " - " separator is what setColorColumn splits on to recover the code.
                comboBox.addItem(cod + " - " + descripcion);
                if (codigo != 0) {
                    if (codigo == cod) {
                        index = i;
                    }
                }
                i++;
            }
            rs.close();
            con.close();
            // index starts at 0 and selects the placeholder unless the loop set it to a matching
            // row.
            comboBox.setSelectedIndex(index);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + nombre + "!");
            ex.printStackTrace();
        }
        return comboBox;
    }

    /**
     * Runs one single-column update of detalle_compra in its own transaction and reports the
     * result in a dialog. Commit and success message happen only if actualizar returns normally;
     * otherwise it rolls back and shows the exception message. The finally block closes the
     * connection and reloads the table, which clears ticks, and recounts.
     */
    private void actualizardatos(Integer id_fila, int id_column, String column) {
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            // id_fila is the dc_id from column 0 of the edited row and id_column is the code
            // chosen in the combo.
            actualizar(CadConexion.getConn(), id_fila, id_column, column);
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "ACTUALIZADO CON EXITOSO!");
        } catch (Exception ex) {
            CadConexion.rollback();
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
        } finally {
            CadConexion.close();
            // Reloading rebuilds every row from the database, so the table shows the value as
            // stored, not just as edited.
            buscar();
            totalSeleccion();
        }
    }

    /**
     * Writes one integer code into the named detalle_compra column for one dc_id; SQLException
     * goes to the caller so actualizardatos can roll back.
     */
    private void actualizar(Connection con, Integer id_fila, int id_column, String column) throws SQLException {
        // The column name is joined into the text because placeholders bind only values; the
        // callers in this class pass only the fixed dc_ names set in tabPopular.
        String sql = "UPDATE detalle_compra SET  "+column+"=? WHERE dc_id = ?";
        // try-with-resources closes the statement even when executeUpdate throws; the connection
        // stays open for the caller to commit or roll back.
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, id_column);
            ps.setInt(2, id_fila);
            ps.executeUpdate();
        }
    }
}
