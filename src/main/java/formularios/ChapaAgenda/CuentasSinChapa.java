/*
 * Lists confirmed, undeleted, not-desisted sales whose vehicle chassis has no active ventacre
 * match. From the grid the user can agenda calls, flag whether the sale has its plate, open
 * payment and history forms, and export. busCuota builds one SQL query from the static filter
 * widgets, then empties and refills the shared static table model. The constructor, Buscar, F4,
 * Enter in the Hasta date, the currency combo, buscaCliente and actualizar all call it. Widgets,
 * model and usuario are static and shared by every instance. initComponents and tabPopular must
 * run before busCuota, and Login should run before the row actions open other forms.
 */
package formularios.ChapaAgenda;

import Cobranzas.FormListadoPromesaPago;
import Cobranzas.FormLlamadasNew;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.UsuarioVO;

import Util.InterfaceActualizar;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.export_excel;
import Util.utGen;

import View.FormCobroCred;

import formularios.DlgBuscadorCiente;
import formularios.FromListCuotaModiRef1;
import formularios.Listados.RenderColor;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class CuentasSinChapa extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes, InterfaceActualizar {

    /**
     * Every widget is a static field, so the static methods busCuota, tabPopular and buscaClienteS
     * can reach it without an instance. Building a second dialog reassigns these fields, and those
     * methods then act on the newest one.
     */
    public static javax.swing.ButtonGroup RadioGrupos;
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JCheckBox checkCovid;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboTieneChapa;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton9;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCli;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtContador;
    public static javax.swing.JTextField txtContadorAgendados;
    public static javax.swing.JTextField txtContadorFalta;
    public static javax.swing.JTextField txtContadorMensaje;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;

    // End of variables declaration//GEN-END:variables
    public static void buscaClienteS(String codigoS, String nombre) {
        // The cedula and name are stored even when the Cliente box is unchecked. The query reruns
        // only when it is checked, because busCuota applies the cedula filter only then and only
        // when both fields are non-empty.
        txtCodCliente.setText(codigoS);
        txtCliNombre.setText(nombre);
        if (chkCliente.isSelected()) {
            busCuota();
        }
    }

    public CuentasSinChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        tabPopular();
        busCuota();
    }

    /**
     * Builds the widgets on an absolute layout and wires each listener to its handler; the
     * four-column placeholder model set on the table is replaced later by tabPopular.
     */
    private void initComponents() {

        RadioGrupos = new javax.swing.ButtonGroup();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtContadorMensaje = new javax.swing.JTextField();
        checkCovid = new javax.swing.JCheckBox();
        jLabel28 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        comboMoneda = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        txtCodCliente = new JTextFieldHint(new JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCli = new JTextFieldHint(new JTextField(), "vacio", "Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers use the dd/MM/yyyy pattern, the same one busCuota uses to format their
        // dates when it builds the date filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton7 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtContadorAgendados = new javax.swing.JTextField();
        txtContadorFalta = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        chkEstado = new javax.swing.JCheckBox();
        jButton8 = new javax.swing.JButton();
        jLabel36 = new javax.swing.JLabel();
        comboTieneChapa = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();

        jTextField1.setText("10");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MENS. ENVIADOS:");

        txtContadorMensaje.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorMensaje.setForeground(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorMensaje.setText("0");
        txtContadorMensaje.setCaretColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setDisabledTextColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setEnabled(false);

        checkCovid.setText("CUENTAS COVID");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        // Key events go to the focused component, so this listener only sees keys while the dialog
        // itself holds focus; the table therefore has its own F4 branch.
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("Listado de Ventas Sin Chapa");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1070, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 58, 20));

        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        // A combo change fires one item event for the deselected entry and one for the newly
        // selected one, so each change runs busCuota twice.
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 70, -1, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 32, 140, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 90, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 590, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        // btnGuardar is the search button. Its click runs busCuota, and F4, F6 and buscaCliente
        // reach the search through doClick.
        btnGuardar.setText("F4 - BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 30, 180, 50));

        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Cell selection is on, but the handlers read getSelectedRow, which still reports the row
        // of the selected cell.
        tabla.setCellSelectionEnabled(true);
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
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 1190, 330));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 490, 130, 10));

        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContador.setText("0");
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 480, 120, 31));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        jLabel4.setText("   F6 MARCAR COMO VEHICULO CON CHAPA     ");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 490, 20));
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 250, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 540, 120, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 540, 130, 50));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA "); // NOI18N
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, -1));

        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 122, 25));
        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter in the Desde field moves focus to Hasta.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 70, 124, 25));
        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // getKeyChar is compared with VK_ENTER; both are 10, the character Enter produces.
                // The search runs with whatever filters are set, and the dates count only when
                // FILTRO FECHA is checked.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    busCuota();
                }
            }
        });

        jButton7.setText("EXP. A EXCEL");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 540, 130, 50));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("AGENDADOS HOY:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 480, 110, 31));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 520, 110, 31));

        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);
        getContentPane().add(txtContadorAgendados, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 480, 70, 31));

        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);
        getContentPane().add(txtContadorFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 520, 70, 31));

        jButton9.setText("BUSQUEDA HISTORIALES PAGOS");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 500, 240, 30));

        // busCuota reads this item order by index. Index 0 adds ve_recienimportado = 0, 1 adds
        // ve_recienimportado = 1, and 2 adds ve_recienimportado = 2 or ve_recuperado = 0. These
        // match the labels of the estado CASE in the query.
        cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"RECIEN IMPORTADO", "USADO", "RECUPERADO"}));
        cmbUbicacion1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacion1ActionPerformed(evt);
            }
        });
        cmbUbicacion1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacion1KeyPressed(evt);
            }
        });
        getContentPane().add(cmbUbicacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, 170, -1));

        chkEstado.setText("ESTADO");
        chkEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEstadoActionPerformed(evt);
            }
        });
        chkEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(chkEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 100, 20));

        jButton8.setText("AGENDAS PROGRAMADAS");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 540, 180, 50));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("CON CHAPA:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 90, 20));

        comboTieneChapa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "NO TIENE CHAPA", "TIENE CHAPA"}));
        // Index 1 is set before the item listener is added, so no event fires during construction.
        // busCuota maps index 1 to ven_tienechapa = 0 and index 2 to ven_tienechapa = 1. The item
        // handler runs no query, so a new choice takes effect on the next search.
        comboTieneChapa.setSelectedIndex(1);
        comboTieneChapa.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboTieneChapaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboTieneChapa, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 100, 170, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 51, 51));
        jLabel6.setText("   F1 AGENDA     ");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 474, 490, 20));

        setSize(new java.awt.Dimension(1237, 634));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Refreshes the list on a currency change, so the grid matches the combo without pressing
     * Buscar.
     */
    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
       busCuota();
    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Selecting all text on focus lets a new cedula replace the old one as it is typed.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter with an empty field, or one reading 0, resets the code to 0 and clears the
            // name. busCuota then skips the client filter, because that filter needs a non-empty
            // name.
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");

            } else {

                // Otherwise the cedula is looked up, and a result code above 0 means the client
                // was found. The name is shown as surname, comma, first name, each trimmed and
                // upper-cased. Enter does not run the query; that happens on Buscar or F4.
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());

                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 in the code field opens the same client search as the VER button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog is modal and owned by this dialog, so show blocks until it closes.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Reacts only to a double click on a non-empty table.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            // the payment form opens only for this one user code
            if (usuario == 1989) {  

                // Column 1 holds the SQL cliente text: cedula, then ' - ', then the name.
                // Splitting on ' - ' and taking element 0 yields the cedula, so '1234567 - NAME'
                // gives '1234567'.
                String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                                                        
                FormCobroCred cobro = new FormCobroCred(null, true);
                // The payment form gets this dialog's user and user model through Login before it
                // searches the client and sets its buttons.
                cobro.Login(usuario, true, modelusua);
                cobro.buscaCliente2(ci[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
                
            }
            
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

        // All three keys act only when the table has rows; any key other than F1, F4 and F6 is
        // ignored.
        if (tabla.getRowCount() > 0 && tabla.getRowCount() > 0) {
            // F1 opens the call/agenda form for the selected sale.
            if (evt.getKeyCode() == KeyEvent.VK_F1) {
                try {
                    // Column 0 is ven_nro, the sale number. It goes to the call form both as the
                    // credit text and for its seller lookup, and is reused below to reread the
                    // last agenda.
                    String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();

                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    FormLlamadasNew dialog = new FormLlamadasNew(null, true);
                    
                    // Login comes first, so the form has the user before the cedula and credit are
                    // loaded; lboperacion is set to 4 before show.
                    dialog.Login(usuario, true, modelusua);
                    dialog.pasarCedula(cod[0]);
                    FormLlamadasNew.txtCredito.setText(credito);
                    dialog.saberVendedorAgMantenimiento(credito);
                    dialog.lboperacion.setText("4");
                    // show blocks while the modal form is open, so the reread below sees any
                    // agenda that was saved in it.
                    dialog.show();
                    String fecha = "";
                    try {

                        // Rereads ven_ultimaagenda for this sale and writes it into column 9, ULT.
                        // AGENDA, of the still-selected row, so the cell updates without rerunning
                        // the whole query. Any error here is ignored and leaves the cell as it
                        // was.
                        DB.conecta();
                        String sqls = "select ven_ultimaagenda as fec from ventacab where ven_nro = " + credito;
                        DB.executeSQLQuery(sqls);
                        if (DB.resultset.next()) {
                            fecha = DB.resultset.getString("fec");
                        }
                        DB.desconecta();
                        tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);
                    } catch (Exception e) {

                    }

                } catch (Exception e) {
                    // Any exception while opening the form lands here. That includes the one
                    // getValueAt throws when no row is selected and getSelectedRow returns -1.
                    JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                }

            }

            // F4 is handled here as well, because key events go to the focused table and not to
            // the dialog's own listener.
            if (evt.getKeyCode() == KeyEvent.VK_F4) {
                try {
                    btnGuardar.doClick();
                } catch (Exception e) {

                }
            }
            if (evt.getKeyCode() == KeyEvent.VK_F6) {
                // Column 0 is read as the int sale number that both UPDATE statements use.
                int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                int estadoact = JOptionPane.showConfirmDialog(null, "LA VENTA YA TIENE CHAPA?", "Aviso", JOptionPane.YES_NO_OPTION);

                try {
                    DB.conecta();
                    String mensaabog = " ";
                    // Only YES counts. NO, or closing the dialog (-1), both set the flag to 0.
                    if (estadoact == JOptionPane.YES_OPTION) {
                        // The SQL is handed to DB.executeSqlPs and then run through
                        // DB.stmt.executeUpdate, so the two calls stay paired in this order in
                        // both branches.
                        String sql = "UPDATE ventacab set ven_tienechapa = 1 where ven_nro = " + codigo;
                        DB.executeSqlPs(sql);
                        DB.stmt.executeUpdate();
                        mensaabog = " tiene chapa";
                    } else {
                        String sql = "UPDATE ventacab set ven_tienechapa = 0 where ven_nro = " + codigo;
                        DB.executeSqlPs(sql);
                        DB.stmt.executeUpdate();
                        mensaabog = " no tiene chapa";
                    }
                    JOptionPane.showMessageDialog(null, "La venta " + mensaabog);
                    btnGuardar.doClick();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al actualizar la venta!!!");
                    e.printStackTrace();

                } finally {
                    // The connection is released here whether or not the update succeeded.
                    DB.desconecta();
                }
            }
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (listado.size() > 0) {

        }
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // The custom options give Si index 0 and No index 1, and closing the window returns -1;
        // only Si goes on to the file dialog.
        int seleccionExpo = JOptionPane.showOptionDialog(
                null, "Desea exportar?", "Seleccione una opcion", // Título de la ventana
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                new Object[]{"Si", "No"},
                0          // Opción por defecto
        );

        if (seleccionExpo == 0) {
            JFileChooser dialog = new JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<>();
                    tb.add(tabla);
                    // '.xls' is appended to the chosen path as typed. So 'ventas' becomes
                    // 'ventas.xls', and a name already ending in .xls gets a second extension.
                    export_excel ee = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));

                    // The table list holds only this grid. The success message appears only when
                    // the export call returns true; exceptions are printed and handed to
                    // ut.generarArchivo.
                    if (ee.exportarAExcelOmitiendoColumnas("SEGUROS", new ArrayList<Integer>())) {

                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        // F4 reaches this only while the dialog itself has focus.
        if (evt.getKeyCode() == KeyEvent.VK_F4) {
            try {
                btnGuardar.doClick();
            } catch (Exception e) {

            }
        }
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        // The history form is modal, and its public usuario field is set before show so it opens
        // with this dialog's user.
        FromListCuotaModiRef1 m = new FromListCuotaModiRef1(null, true);
        m.usuario = usuario;
        m.show();
    }

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {

        // lboperacionppromesa is set to 4 and Login is called before show, so the list form opens
        // with both already in place.
        FormListadoPromesaPago form = new FormListadoPromesaPago(null, true);
        form.lboperacionppromesa.setText("4");
        form.Login(usuario, true, modelusua);
        form.show();
    }

    private void comboTieneChapaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    
    /**
     * Running the dialog directly never calls Login, so usuario stays 0 and the double-click
     * payment form never opens. The other forms get a null user model. Closing the window ends the
     * JVM.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CuentasSinChapa dialog = new CuentasSinChapa(null, true);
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
     * Static, so a Login on any instance changes the user seen by all of them. It is 0 until Login
     * runs, and the double-click handler compares it with 1989.
     */
    public static int usuario = 0;
    /**
     * Null until Login runs; it is passed on to each form opened from a row or a button.
     */
    private UsuarioVO modelusua;
    /**
     * The one model shared by every instance; tabPopular installs it on the table, and busCuota
     * empties and refills it.
     */
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    /**
     * tabPopular installs this as the default renderer for every Object column.
     */
    public static RenderColor renderColor = new RenderColor();

    /**
     * Only stores the user code and model. It runs no query, so the current list stays as it is.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        modelusua = usua;

    }

    /**
     * Resets the shared model to ten headers and no rows and fixes the layout the other methods
     * rely on. Column 0 is read as the sale number, column 1 as the cedula text, and column 9 is
     * written with the last agenda.
     */
    public static void tabPopular() {
        tabla.setModel(modelo);
        String[] dat2 = new String[]{"CODIGO", "CLIENTE", "TIP VENTA", "FECHA", "TELEFONO", "CHASIS", "VEHICULO", "VENDEDOR", "ESTADO", "ULT. AGENDA"};
        // A null data vector leaves the model with the ten columns and zero rows.
        modelo.setDataVector(null, dat2);
        tabla.setDefaultRenderer(Object.class, renderColor);
        tabla.setRowHeight(20);
        // AUTO_RESIZE_OFF replaces the all-columns mode set in initComponents, so the preferred
        // widths below hold. They add up to 1170 pixels, which fits inside the 1190-pixel scroll
        // pane.
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(55);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(65);

        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(85);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(105);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(190);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(70);

        // getValueAt reads by view column, so letting headers be dragged would move the data that
        // the F1, F6 and double-click handlers read from columns 0, 1 and 9.
        tabla.getTableHeader().setReorderingAllowed(false);
    }
    public static java.util.List<String[]> listado = new ArrayList<>();

    /**
     * Rebuilds the grid from the database using the current filter widgets. Rows are deleted from
     * the last index down, so each removal leaves the lower indexes valid. Each output column is
     * wrapped in max and grouped by ven_nro, so a sale with several joined detail or vehicle rows
     * still appears once.
     */
    public static void busCuota() {
          listado = new ArrayList<>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);

        }
        try {
            DB.conecta();

            {

                // The con_chapa subquery lists non-deleted ventacre rows whose chassis matches a
                // non-deleted sale detail code. The outer join compares chassis trimmed and
                // upper-cased, and con_chapa.venc_nro is null keeps only sales with no such
                // record. The estado CASE tests in order, so ve_recienimportado = 1 gives USADO
                // even when ve_recuperado = 0.
                String sqln = "  SELECT ven_nro, max(ven_fecha || ' ' ||  ven_hora) as fecha, \n"
                        + " max(trim(cli_cedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli)) as cliente, max(ven_tipo)ven_tipo,  max(trim(cli_tel))telefono,\n"
                        + " max(trim(det_codprod)) as chasis, max(trim(marca.mar_descripcion) || ' ' || trim(modelo.mo_descripcion) || ' ' ||   trim(anfabricacion.anfa_descripcion)|| ' ' ||  trim(color.co_descripcion))  as detalle,\n"
                        + " max(case when ve_recienimportado=0 then 'RECIEN IMPORTADO' WHEN ve_recienimportado=1 THEN 'USADO' WHEN (ve_recienimportado=2 or ve_recuperado = 0) THEN 'RECUPERADO' end) as estado,   max(ven_moneda) as moneda,\n"
                        + " max( trim(empleado.emp_nombre) || ' ' || trim(empleado.emp_apelli) || ' - ' || ven_vendedor) as vendedor,  max(ven_ultimaagenda)ven_ultimaagenda, max(con_chapa.chasis) as chapa, max(con_chapa.venc_nro) as cuenta from ventacab \n"
                        + " left join ventadet on ven_nro = det_nro\n"
                        + " left join productos p1 on trim(p1.pro_codori)=trim(det_codprod)\n"
                        + " left join clientes on trim(cli_cedula)=trim(ven_cliente)\n"
                        + " left join vehiculo on trim(det_codprod)=trim(ve_detprod)\n"
                        + " left join (select max(venc_nro)venc_nro, max(venc_chasis)chasis from ventacre\n"
                        + " inner join ventadet on trim(UPPER(det_codprod)) = trim(UPPER(venc_chasis))\n"
                        + " where venc_borrado=0 and det_borrado=0\n"
                        + " group by det_codprod,venc_nro\n"
                        + " )con_chapa on trim(UPPER(det_codprod))=trim(UPPER(con_chapa.chasis))"
                        + "  left join empleado on ven_vendedor = emp_nro\n"
                        + " left join presupuesto_venta ON prv_id = ven_nropresupuesto\n"
                        + " left join marca on vehiculo.ve_marca = marca.mar_cod \n"
                        + " left join modelo on vehiculo.ve_modelo = modelo.mo_cod \n"
                        + " left join anfabricacion on vehiculo.ve_anfabricacion = anfabricacion.anfa_cod \n"
                        + " left join color on ve_color = color.co_cod\n"
                        + " left join garantia_mantenimiento on ven_nro=gm_ventacod and gm_borrado=0\n"
                        + " WHERE  det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 and ven_desistioya=0 and con_chapa.venc_nro is null \n";
                // The cedula filter needs the Cliente box, a code and a looked-up name. Single
                // quotes are doubled so a quote stays inside the SQL literal: O'X becomes O''X.
                if (chkCliente.isSelected() && txtCodCliente.getText().trim().length() > 0 && txtCliNombre.getText().trim().length() > 0) {
                    sqln = sqln + " and cli_cedula = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                }

                if (txtCli.getText().trim().length() > 0) {
                    // A case-insensitive contains test on name plus surname: typing 'ana' matches
                    // any client whose combined name contains ANA in any case.
                    sqln = sqln.concat(" and upper(trim(cli_nombre)||' '||trim(cli_apelli)) like upper('%" + txtCli.getText().trim().replace("'", "''") + "%') ");
                }
                // This state condition always applies. Combined with the ESTADO filter, choosing
                // USADO adds ve_recienimportado = 1, so only vehicles that also have ve_recuperado
                // = 0 can pass both.
                sqln = sqln.concat(" and (ve_recienimportado=0 or ve_recienimportado=2 or ve_recuperado = 0) ");

                if (comboMoneda.getSelectedIndex() > 0) {
                    sqln = sqln + " and ven_moneda = " + comboMoneda.getSelectedIndex();
                }
                if (comboTieneChapa.getSelectedIndex() > 0) {

                    if (comboTieneChapa.getSelectedIndex() == 1) {
                        sqln = sqln + " and ven_tienechapa = 0";
                    } else {
                        sqln = sqln + " and ven_tienechapa = 1";
                    }

                }

                // Applies only with FILTRO FECHA checked and both dates set. ven_fecha is compared
                // as dd/MM/yyyy text through to_date, and the text values 'NULL', 'null' and 'SIN
                // PAGO', as well as real nulls, are excluded. BETWEEN includes both ends, so equal
                // Desde and Hasta dates list that one day's sales.
                if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sqln = sqln.concat(" and (ven_fecha IS DISTINCT FROM 'NULL' and ven_fecha IS DISTINCT FROM 'null' AND ven_fecha IS DISTINCT FROM 'SIN PAGO' AND ven_fecha IS NOT NULL ) "
                            + " AND "
                            + "( to_date(    ven_fecha,'dd/MM/yyyy'  ) BETWEEN  to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
                if (chkEstado.isSelected()) {
                    
                    // Only with ESTADO checked; the indexes follow the cmbUbicacion1 item order,
                    // and any other index adds nothing.
                    if (cmbUbicacion1.getSelectedIndex() == 0) {
                        sqln = sqln.concat(" and ve_recienimportado=0");
                    } else if (cmbUbicacion1.getSelectedIndex() == 1) {
                        sqln = sqln.concat(" and ve_recienimportado=1");
                    } else if (cmbUbicacion1.getSelectedIndex() == 2) {
                        sqln = sqln.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                    }
                }
                
                // One row per sale, newest sale number first.
                sqln = sqln.concat(" group by ven_nro  ORDER BY ven_nro desc");
                
                System.out.println(sqln);

                DB.executeSQLQuery(sqln);
                // contador counts the fetched rows for the CANTIDAD CUENTAS field.
                int contador = 0;
                int verde = 0;
                int rojo = 0;
                int amarillo = 0;
                while (DB.resultset.next()) {
                    contador++;
                    int nro = DB.resultset.getInt("ven_nro");
                    String cliente = DB.resultset.getString("cliente");
                    String fechaing = DB.resultset.getString("fecha");
                    int venta = DB.resultset.getInt("ven_tipo");
                    String telefono = DB.resultset.getString("telefono");
                    String detalle = DB.resultset.getString("detalle");
                    String chasis = DB.resultset.getString("chasis");
                    String estadotipo = DB.resultset.getString("estado");
                    String vendedor = DB.resultset.getString("vendedor");
                    String ultimaagenda = DB.resultset.getString("ven_ultimaagenda");

                    String ventale = "";
                    // ven_tipo 1 shows CONTADO, 2 and 3 both show CREDITO, and any other value,
                    // such as 0, shows UNDEFINED.
                    switch (venta) {
                        case 1:
                            ventale = "CONTADO";
                            break;
                        case 2:
                            ventale = "CREDITO";
                            break;
                        case 3:
                            ventale = "CREDITO";
                            break;
                        default:
                            ventale = "UNDEFINED";
                    }

                    // The array order must match the ten headers from tabPopular: sale number,
                    // client, sale type, date, phone, chassis, vehicle, seller, state, last
                    // agenda.
                    Object[] datos = new Object[]{nro, cliente, ventale, fechaing, telefono, chasis, detalle, vendedor, estadotipo, ultimaagenda};
                    modelo.addRow(datos);

                }

                txtContador.setText(contador + "");
                txtContadorAgendados.setText(verde + "");
                txtContadorFalta.setText(rojo + "");
                txtContadorMensaje.setText(amarillo + "");
            }

           
            DB.desconecta();
        } catch (Exception e) {
             // The rows were removed before the try, so a failed query leaves the grid empty and
             // the counter fields unchanged; the error is only printed.
             e.printStackTrace();
        }
    }

    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            chkCliente.setSelected(true);
            btnGuardar.doClick();
        }
    }
    
    /**
     * Fills the reporteSeguroCob report from the given list and shows it in a viewer. A missing
     * report resource or a load error prints a message and returns without showing anything.
     */
    private void runReportListadoCOBRANZA(java.util.List<String[]> listado, String[] dato) {
        final java.util.List<String[]> prod = listado;
        try {
            java.net.URL master = this.getClass().getResource("/reportes/reporteSeguroCob.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();
            // dato[0] becomes the report's parameter1, so dato must have at least one element.
            parametro.put("parameter1", dato[0]);

            //Ahora creamos el datasource principal
            JRDataSource data = new JRDataSource() {

                // Starts at -1 because next pre-increments. With two rows, next returns true at 0,
                // true at 1 and false at 2, and getFieldValue reads the row at inddet.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Each report field name maps to a fixed array position, from cliente at 0 to
                    // estado at 8, so every row array needs at least nine entries; an unknown name
                    // yields null.
                    Object value = null;
                    if ("cliente".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("tipo".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("deuda".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("moneda".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("dias".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("ultimo".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    
                    if ("estado".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false stops the viewer from exiting the application when it closes. The modal
            // exclusion lets the viewer be used while this modal dialog is open, and the viewer
            // opens maximized.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA DEMO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Clicks Buscar on F4 and ignores any exception from that click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            try {
                btnGuardar.doClick();
            } catch (Exception ex) {

            }
        }
    }

   

    /**
     * Reruns the query with whatever filters are set at the time of the call.
     */
    @Override
    public void actualizar() {
        busCuota();
    }

}
