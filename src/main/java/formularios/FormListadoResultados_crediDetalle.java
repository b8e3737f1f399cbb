/*
 * Shows the stored credit results of one header as a filterable table, per-currency totals and pie
 * charts. The constructor builds the widgets, installs the nine-column table model and fills the
 * person-in-charge combo from the database. A caller then hands over the header id and date range
 * through pasarDatos, which runs buscar. buscar queries the static DB helper, fills the shared
 * model and summary labels, draws the guaraní and dollar charts, and then calls buscarPorEcargado
 * to draw one small chart per group of person in charge, currency and type. idCabe stays 0 until
 * pasarDatos sets it, and both queries filter on it.
 */
package formularios;

import Model.Resultados_creditosVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal or modeless dialog chosen by the caller; implementing InterfaceSeguridad lets the
 * permission code pass the logged-in user through Login.
 */
public class FormListadoResultados_crediDetalle extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Shared by every key release in the search box, which hands it buscar together with a 500
     * value.
     */
    private Retraso retraso = new Retraso(); // Instancia de la clase "Retraso"
    /**
     * Header id of the result set being viewed; it is concatenated into both queries as the
     * rc_id_cabecera filter, so until pasarDatos assigns it the queries look for header 0.
     */
    private int idCabe = 0;

// <editor-fold defaultstate="collapsed" desc=" Declaraciones ">
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    /**
     * Item 0 is the "SIN ENCARGADO" entry that cargarCombo inserts; at index 0 no person-in-charge
     * filter is added, and any other index filters on the selected text.
     */
    private JComboBox<String> cmbEncargado;
    private JComboBox<String> cmbMoneda;
    /**
     * Unlike the other combos this one always filters: index 0 restricts to CLIENTE and every
     * other index to EMPLEADO.
     */
    private JComboBox<String> cmbTipo;
    /**
     * Holds the single guaraní pie chart; buscar empties it and generarGrafico gives it a
     * BorderLayout and adds the new chart.
     */
    private JPanel graficoGs;
    /**
     * Same role as graficoGs for the rows counted on the dollar side.
     */
    private JPanel graficoUs;
    /**
     * Canvas for the per-person charts that generarGraficoVarios adds with explicit bounds; it
     * sits inside jScrollPane1.
     */
    private JPanel graficosResponsable;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabelCANTIDAD;
    private JLabel jLabelCANTIDAD1;
    private JLabel jLabelCANTIDAD2;
    private JLabel jLabelCANTIDAD3;
    private JLabel jLabelCANTIDAD4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane;
    private JScrollPane jScrollPane1;
    private JTabbedPane jTabbedPane1;
    private JLabel lblListado;
    private JTable tabla;
    private JTextField txtBuscador;
    /**
     * Summary labels ending in G hold guaraní figures and those ending in D hold figures for every
     * other currency value; buscar writes them all after its result loop.
     */
    private JLabel txtCantiCobroD;
    private JLabel txtCantiCobroG;
    private JLabel txtCantiSincobroD;
    private JLabel txtCantiSincobroG;
    private JLabel txtCantidadDolar;
    private JLabel txtCantidadGuarani;
    /**
     * Despite its name, buscar writes here the number of rows whose pagado is nonzero.
     */
    private JLabel txtCantidadSinpago;
    /**
     * Total row count of the last search; calculoTabla also overwrites it with the model row
     * count.
     */
    private JLabel txtCantidadaCobrar;
    /**
     * Rows with pagado equal to zero, derived as total rows minus the nonzero-pagado count.
     */
    private JLabel txtCobrar;
    private JDateChooser txtDesdeFecha;
    private JLabel txtDiferenciaCobroD;
    private JLabel txtDiferenciaCobroG;
    private JDateChooser txtHastaFecha;
    private JLabel txtSumaDolares;
    private JLabel txtSumaGuarani;
    private JLabel txtSumacobroD;
    private JLabel txtSumacobroG;

    // </editor-fold>
    /**
     * Constructor
     */
    public FormListadoResultados_crediDetalle(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because tabPopular and cargarCombo use tabla and
        // cmbEncargado, which it creates; no search runs here, the first one comes from pasarDatos
        // or the buttons.
        initComponents();
        tabPopular();// inicia la tabla
        cargarCombo();

    }

    /**
     * Builds and lays out every widget, wires the listeners to the private handler methods and
     * sets a fixed window size; the four-column table model installed here is replaced by
     * tabPopular.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Componentes">
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabelCANTIDAD = new JLabel();
        txtCantidadaCobrar = new JLabel();
        lblListado = new JLabel();
        txtCantidadDolar = new JLabel();
        txtSumaGuarani = new JLabel();
        jLabelCANTIDAD1 = new JLabel();
        txtCantidadGuarani = new JLabel();
        txtSumaDolares = new JLabel();
        jLabelCANTIDAD2 = new JLabel();
        jLabelCANTIDAD3 = new JLabel();
        txtCantidadSinpago = new JLabel();
        jLabelCANTIDAD4 = new JLabel();
        txtCobrar = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txtCantiCobroG = new JLabel();
        txtSumacobroG = new JLabel();
        jLabel4 = new JLabel();
        txtCantiSincobroG = new JLabel();
        txtDiferenciaCobroG = new JLabel();
        txtCantiCobroD = new JLabel();
        txtSumacobroD = new JLabel();
        txtCantiSincobroD = new JLabel();
        txtDiferenciaCobroD = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        jPanel3 = new JPanel();
        graficoGs = new JPanel();
        graficoUs = new JPanel();
        jScrollPane1 = new JScrollPane();
        graficosResponsable = new JPanel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jLabel1 = new JLabel();
        txtBuscador = new JTextField();
        cmbTipo = new JComboBox<>();
        jLabel8 = new JLabel();
        jLabel7 = new JLabel();
        cmbMoneda = new JComboBox<>();
        // Both choosers show and mask dates as day/month/year; buscar later re-formats their Date
        // values to text for the SQL.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        cmbEncargado = new JComboBox<>();

        // Closing only disposes the dialog; the standalone main adds its own listener that exits
        // the JVM.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Forwards the open event to formWindowOpened, whose body is empty, so opening triggers no
        // search.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabelCANTIDAD.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD CUENTAS A COBRAR:");

        // Each value label is opaque with a grey background and black border; JLabel paints its
        // background only when opaque, so setOpaque(true) is what makes the grey show.
        txtCantidadaCobrar.setBackground(new Color(204, 204, 204));
        txtCantidadaCobrar.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadaCobrar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadaCobrar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadaCobrar.setOpaque(true);

        lblListado.setFont(new Font("Arial", Font.BOLD, 14)); // NOI18N
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText("LISTADOS");

        txtCantidadDolar.setBackground(new Color(204, 204, 204));
        txtCantidadDolar.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);

        txtSumaGuarani.setBackground(new Color(204, 204, 204));
        txtSumaGuarani.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumaGuarani.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumaGuarani.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumaGuarani.setOpaque(true);

        jLabelCANTIDAD1.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD1.setText("TOTAL GUARANIES");

        txtCantidadGuarani.setBackground(new Color(204, 204, 204));
        txtCantidadGuarani.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadGuarani.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadGuarani.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadGuarani.setOpaque(true);

        txtSumaDolares.setBackground(new Color(204, 204, 204));
        txtSumaDolares.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumaDolares.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumaDolares.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumaDolares.setOpaque(true);

        jLabelCANTIDAD2.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD2.setText("TOTAL DOLARES");

        jLabelCANTIDAD3.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD3.setText("CANTIDAD CUENTAS COBRADO:");

        txtCantidadSinpago.setBackground(new Color(204, 204, 204));
        txtCantidadSinpago.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantidadSinpago.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidadSinpago.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidadSinpago.setOpaque(true);

        jLabelCANTIDAD4.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
        jLabelCANTIDAD4.setText("FALTA POR COBRAR:");

        txtCobrar.setBackground(new Color(204, 204, 204));
        txtCobrar.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCobrar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCobrar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCobrar.setOpaque(true);

        jLabel2.setText("CUENTAS A COBRAR");

        jLabel3.setText("CUENTAS COBRADOS");

        txtCantiCobroG.setBackground(new Color(204, 204, 204));
        txtCantiCobroG.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantiCobroG.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantiCobroG.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantiCobroG.setOpaque(true);

        txtSumacobroG.setBackground(new Color(204, 204, 204));
        txtSumacobroG.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumacobroG.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumacobroG.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumacobroG.setOpaque(true);

        jLabel4.setText("CUENTAS POR COBRAR");

        txtCantiSincobroG.setBackground(new Color(204, 204, 204));
        txtCantiSincobroG.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantiSincobroG.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantiSincobroG.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantiSincobroG.setOpaque(true);

        txtDiferenciaCobroG.setBackground(new Color(204, 204, 204));
        txtDiferenciaCobroG.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtDiferenciaCobroG.setHorizontalAlignment(SwingConstants.RIGHT);
        txtDiferenciaCobroG.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtDiferenciaCobroG.setOpaque(true);

        txtCantiCobroD.setBackground(new Color(204, 204, 204));
        txtCantiCobroD.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantiCobroD.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantiCobroD.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantiCobroD.setOpaque(true);

        txtSumacobroD.setBackground(new Color(204, 204, 204));
        txtSumacobroD.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtSumacobroD.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSumacobroD.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtSumacobroD.setOpaque(true);

        txtCantiSincobroD.setBackground(new Color(204, 204, 204));
        txtCantiSincobroD.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtCantiSincobroD.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantiSincobroD.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantiSincobroD.setOpaque(true);

        txtDiferenciaCobroD.setBackground(new Color(204, 204, 204));
        txtDiferenciaCobroD.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        txtDiferenciaCobroD.setHorizontalAlignment(SwingConstants.RIGHT);
        txtDiferenciaCobroD.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtDiferenciaCobroD.setOpaque(true);

        // Placeholder model with four empty rows whose isCellEditable returns false for every
        // column; tabPopular swaps in the shared TableModel right after construction.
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
        ) {
            // One flag per placeholder column, indexed by columnIndex in isCellEditable.
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Column drag is disabled here and again in tabPopular, so column positions stay fixed for
        // the index-based reads in tablaMouseClicked.
        tabla.getTableHeader().setReorderingAllowed(false);
        // Only mouseClicked does work, acting on double clicks; the entered and key handlers have
        // empty bodies.
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        // These resizable flags apply to the four placeholder columns; tabPopular's setModel call
        // later makes the table build fresh columns for the new model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        // The list tab places the scroll pane 22 px from the left at a fixed width of 1233 px with
        // a stretchable right gap.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, 1233, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(37, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(17, 17, 17)
                                .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(35, Short.MAX_VALUE))
        );

        // First tab shows the table; the next two tabs hold the currency charts and the per-person
        // charts.
        jTabbedPane1.addTab("LISTA", jPanel2);

        // Its GroupLayout only reserves a 402 x 260 preferred area; generarGrafico later replaces
        // the layout with BorderLayout to host the chart.
        graficoGs.setBackground(new Color(204, 204, 204));

        GroupLayout graficoGsLayout = new GroupLayout(graficoGs);
        graficoGs.setLayout(graficoGsLayout);
        graficoGsLayout.setHorizontalGroup(
                graficoGsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 402, Short.MAX_VALUE)
        );
        graficoGsLayout.setVerticalGroup(
                graficoGsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 260, Short.MAX_VALUE)
        );

        graficoUs.setBackground(new Color(204, 204, 204));

        GroupLayout graficoUsLayout = new GroupLayout(graficoUs);
        graficoUs.setLayout(graficoUsLayout);
        graficoUsLayout.setHorizontalGroup(
                graficoUsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 401, Short.MAX_VALUE)
        );
        // A zero preferred height is offset by the parent's vertical group, which sizes graficoUs
        // and graficoGs together in one parallel group.
        graficoUsLayout.setVerticalGroup(
                graficoUsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The two chart panels sit side by side at their preferred widths, 16 px from the left
        // edge.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(16, 16, 16)
                                .addComponent(graficoGs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(graficoUs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(467, Short.MAX_VALUE))
        );
        // Passing false as resizable keeps the shared parallel group at its preferred height, so
        // both chart panels match the taller of the two.
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(graficoGs, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(graficoUs, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(198, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("GRAFICOS", jPanel3);

        // Grey background matches the other chart panels; autoscrolls lets the panel request
        // scrolling during mouse drags inside the scroll pane.
        graficosResponsable.setBackground(new Color(204, 204, 204));
        graficosResponsable.setAutoscrolls(true);

        GroupLayout graficosResponsableLayout = new GroupLayout(graficosResponsable);
        graficosResponsable.setLayout(graficosResponsableLayout);
        // A gap with a preferred size of 9999 in both directions gives the panel a 9999 x 9999
        // preferred size, so the scroll pane around it offers room for many rows of charts.
        graficosResponsableLayout.setHorizontalGroup(
                graficosResponsableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 9999, Short.MAX_VALUE)
        );
        graficosResponsableLayout.setVerticalGroup(
                graficosResponsableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 9999, Short.MAX_VALUE)
        );

        jScrollPane1.setViewportView(graficosResponsable);

        jTabbedPane1.addTab("GRAFICOS CON RESPONSABLE", jScrollPane1);

        // Icons load from the classpath; getResource returns null for a missing file and the
        // ImageIcon constructor then fails, so these image files must be packaged.
        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        // The "F10" text matches the shortcut that botonGen maps to this button.
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnSalir.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        // The "F11" text matches the shortcut that botonGen maps to this button.
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        jLabel1.setText("BUSCAR POR NOMBRE O CEDULA");

        // Each key release in the box goes through the Retraso helper rather than calling buscar
        // directly.
        txtBuscador.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtBuscadorKeyReleased(evt);
            }
        });

        // The combo holds no listener, so a change in type takes effect only on the next search.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[]{"CLIENTE", "EMPLEADO"}));

        jLabel8.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel8.setText("TIPO");

        jLabel7.setFont(new Font("Segoe UI", Font.BOLD, 12)); // NOI18N
        jLabel7.setText("TIPO DE MONEDA");

        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLAR"}));
        // The currency handler has an empty body; like the type combo, the currency choice is read
        // only when buscar runs.
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });

        // Both dates default to today and are disabled, so pasarDatos is the only code path shown
        // that changes them before buscar reads them.
        txtDesdeFecha.setDate(new Date());
        txtDesdeFecha.setEnabled(false);

        txtHastaFecha.setDate(new Date());
        txtHastaFecha.setEnabled(false);

        // The search button reruns buscar with the current filters and the stored header id.
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        // The main panel stacks the filter row, the tabbed pane, the three rows of summary labels
        // and the print/exit buttons, using fixed pixel gaps.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(30, 30, 30)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(10, 10, 10)
                                                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(txtBuscador, GroupLayout.PREFERRED_SIZE, 370, GroupLayout.PREFERRED_SIZE))
                                                .addGap(31, 31, 31)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                                .addGap(56, 56, 56)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(cmbEncargado, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(btnBuscar))))
                                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(24, 24, 24)
                                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(400, 400, 400)
                                                                                .addComponent(jLabelCANTIDAD1))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(400, 400, 400)
                                                                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(20, 20, 20)
                                                                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(jLabelCANTIDAD)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(txtCantidadaCobrar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(30, 30, 30)
                                                                                .addComponent(txtCantidadGuarani, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(txtSumaGuarani, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(12, 12, 12)
                                                                                .addComponent(txtCantiCobroG, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(14, 14, 14)
                                                                                .addComponent(txtSumacobroG, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(22, 22, 22)
                                                                                .addComponent(txtCantiSincobroG, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(14, 14, 14)
                                                                                .addComponent(txtDiferenciaCobroG, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addComponent(jLabelCANTIDAD3)
                                                                                .addGap(3, 3, 3)
                                                                                .addComponent(txtCantidadSinpago, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(30, 30, 30)
                                                                                .addComponent(jLabelCANTIDAD2))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(80, 80, 80)
                                                                                .addComponent(jLabelCANTIDAD4)
                                                                                .addGap(4, 4, 4)
                                                                                .addComponent(txtCobrar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(30, 30, 30)
                                                                                .addComponent(txtCantidadDolar, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(txtSumaDolares, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(10, 10, 10)
                                                                                .addComponent(txtCantiCobroD, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(14, 14, 14)
                                                                                .addComponent(txtSumacobroD, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(22, 22, 22)
                                                                                .addComponent(txtCantiSincobroD, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(14, 14, 14)
                                                                                .addComponent(txtDiferenciaCobroD, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(430, 430, 430)
                                                                                .addComponent(btnImprimir)
                                                                                .addGap(27, 27, 27)
                                                                                .addComponent(btnSalir))))
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addContainerGap()
                                                                .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 1220, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 66, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // The vertical order is title, filter labels and inputs, the tabbed pane at 518 px, column
        // captions, the guaraní row, the count rows with the dollar row, and finally the buttons.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(lblListado, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(jLabel1)
                                                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel7))
                                                .addGap(2, 2, 2)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtBuscador, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cmbTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cmbEncargado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(txtHastaFecha, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(btnBuscar)
                                                        .addComponent(txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 518, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabelCANTIDAD1)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel2)
                                                        .addComponent(jLabel3))))
                                .addGap(4, 4, 4)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabelCANTIDAD)
                                        .addComponent(txtCantidadaCobrar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtCantidadGuarani, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtSumaGuarani, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtCantiCobroG, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtSumacobroG, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtCantiSincobroG, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtDiferenciaCobroG, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabelCANTIDAD3)
                                        .addComponent(txtCantidadSinpago, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabelCANTIDAD2)))
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabelCANTIDAD4)
                                        .addComponent(txtCobrar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(txtCantidadDolar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtSumaDolares, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtCantiCobroD, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtSumacobroD, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtCantiSincobroD, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtDiferenciaCobroD, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))))
                                .addGap(50, 50, 50)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(btnImprimir)
                                        .addComponent(btnSalir))
                                .addContainerGap(14, Short.MAX_VALUE))
        );

        // Listens on the chooser's inner text editor, since that component gets the key events;
        // KeyEvent.VK_ENTER equals '\n', the char an Enter press carries, so Enter moves focus to
        // the end date.
        txtDesdeFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Every key, Enter included, is also checked for the F10/F11 shortcuts.
                botonGen(e);
            }
        });

        // Enter has no special action in the end-date editor; the listener exists so the shortcuts
        // work there too.
        txtHastaFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                }
                botonGen(e);
            }
        });

        // The content pane holds only jPanel1, which stretches horizontally and keeps its
        // preferred height with up to 32 px below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 32, Short.MAX_VALUE))
        );

        // A fixed 1318 x 917 size; a null argument to setLocationRelativeTo centers the dialog on
        // the screen.
        setSize(new Dimension(1318, 917));
        setLocationRelativeTo(null);
    }

    // </editor-fold>    
    private void formWindowOpened(WindowEvent evt) {
    }

    /**
     * Also triggered by F11 through botonGen's doClick.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Only double clicks on a non-empty table read the first (CREDITO) column of the selected row;
     * the value stays in a local variable.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {

                String codpais = "";
                try {
                    // If nothing is selected getSelectedRow gives -1 and getValueAt throws, which
                    // the empty catch absorbs.
                    codpais = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                } catch (Exception e) {
                }
            }

        }
    }

    private void tablaMouseEntered(MouseEvent evt) {
    }

    private void tablaKeyPressed(KeyEvent evt) {
    }

    /**
     * Exports only when rows exist, using the title label text that pasarDatos set as the document
     * heading.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    private void txtBuscadorKeyReleased(KeyEvent evt) {
        // The search runs through the helper with a 500 value instead of on every keystroke
        // directly.
        retraso.ejecutarConRetraso(() -> {
            buscar();
        }, 500);
    }

    /**
     * Runs the same search as typing, without the delay helper.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {

    }

    /**
     * Standalone launch with no parent frame; because pasarDatos is never called here, idCabe
     * stays 0 and no search runs until the user presses BUSCAR.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoResultados_crediDetalle dialog = new FormListadoResultados_crediDetalle(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Closing exits the JVM in standalone use, since DISPOSE_ON_CLOSE alone
                        // would only release the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Reloads the table, summary labels and charts from the current filters and idCabe, then hands
     * off to buscarPorEcargado; it must finish reading DB.resultset before that call, because both
     * methods use the same static result set.
     */
    private void buscar() {
        // Removing the old charts first keeps generarGrafico from stacking a second chart into the
        // same panel.
        graficoGs.removeAll();
        graficoGs.repaint();
        graficoUs.removeAll();
        graficoUs.repaint();

        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();

        // The dates are turned into text here and quoted into the SQL, where to_timestamp reads
        // them back with a dd/mm/yyyy pattern.
        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");

        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);

        // eliminar los objetos de la tabla 
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        // Uses the static DB helper; the finally block disconnects it whatever happens inside.
        try {
            DB.conecta();

            // The CTE sums receipt amounts minus their interest per credit, for payments of sale
            // types 4 or 5 that are not deleted, were loaded within the date range, are not
            // flagged as third-party sales and belong to credits of this header. The outer query
            // left-joins these sums onto the stored results, so credits without payments still
            // appear, with COALESCE setting pagado to 0. Because the outer WHERE already holds the
            // header condition, each later filter is appended with a leading "and".
            String busca = "WITH cuota_pagadas AS ( "
                    + " SELECT  venc_nro as credito_pagado,  sum(det_recibo.dr_monto) - sum(dr_montointeres) as monto_pagado  "
                    + "	FROM pagoventa  "
                    + "	full outer join banco on ban_nro = pven_codbanco  "
                    + "	full outer join usuario on us_nro = pven_responsable "
                    + "	inner join det_recibo on pagoventa.pven_nro = det_recibo.dr_nropago  "
                    + "	inner join ventacre on det_recibo.dr_numcredito = ventacre.venc_nro and pagoventa.pven_cliente = ventacre.venc_cliente and ventacre.venc_nro = pagoventa.pven_numventa "
                    + " left join ventacab on ven_nro = venc_numventa  "
                    + "	inner join tipoperacion on  tip_codigo = venc_tipoperacion   "
                    + "	inner join vencuota on ventacre.venc_nro = vencuota.vcta_nrocredito and det_recibo.dr_nrocuota = vencuota.vcta_numcuota  "
                    + "	inner join clientes on pagoventa.pven_cliente = clientes.cli_cedula "
                    + " "
                    + " WHERE  (pven_tipventa = 4 or pven_tipventa = 5) and pven_borrado = 0  and dr_borrado = 0 "
                    + "  AND to_timestamp(pven_fechacarga,'dd/mm/yyyy') between to_timestamp('" + desde + "','dd/mm/yyyy') and  to_timestamp('" + hasta + "','dd/mm/yyyy') "
                    + " and (ven_tercero is null or ven_tercero = 0) "
                    + " and  venc_nro in ( select rc_nro_operacion from resultados_creditos where rc_id_cabecera = " + idCabe + " )"
                    + " group by venc_nro  "
                    + " ) "
                    + ""
                    + "  select rc_nro_operacion as credito, rc_cedula as cedula, rc_cliente as cliente, rc_atrasado as cuota_atrasado, rc_cuota_mes as cuota_mes, COALESCE(monto_pagado, 0) as pagado, rc_moneda as moneda, rc_tipo as tipo, rc_encargado as encargado "
                    + " from resultados_creditos left join cuota_pagadas on rc_nro_operacion = credito_pagado where rc_id_cabecera =   " + idCabe + ""
                    + "";
            //filtro por nombre o cedula

            if (!txtBuscador.getText().trim().toUpperCase().isEmpty()) {
                // Doubling single quotes keeps a name like O'Neil inside the SQL string literal;
                // ILIKE matches case-insensitively, so the filter finds the text anywhere in the
                // id number or the name.
                String filtro = txtBuscador.getText().trim().toUpperCase().replace("'", "''");
                busca += " and    (rc_cedula ILIKE '%" + filtro + "%' OR  rc_cliente ILIKE'%" + filtro + "%')  ";
            }

            //filtro por tipo 
            if (cmbTipo.getSelectedIndex() == 0) {
                // The type filter is always appended, so a search never mixes clients and
                // employees.
                busca += " and rc_tipo ILIKE 'CLIENTE'";
            } else {
                busca += " and rc_tipo ILIKE 'EMPLEADO' ";
            }

            // filtro por moneda
            if (cmbMoneda.getSelectedIndex() == 1) {
                busca += " and rc_moneda ILIKE 'GUARANIES' ";
            } else if (cmbMoneda.getSelectedIndex() == 2) {
                busca += " and rc_moneda ILIKE 'DOLARES' ";
            }
            //filtro por encargado

            if (cmbEncargado.getSelectedIndex() != 0) {
                busca += " and rc_encargado = '" + String.valueOf(cmbEncargado.getSelectedItem()).replace("'", "''") + "' ";
            }

            // ordenar por número de operación
            busca += " order by rc_nro_operacion";

            // The final SQL is printed to standard output on every search.
            System.out.println("busca " + busca);

            // The rows land in the static DB.resultset, which the loop below reads.
            DB.executeSQLQuery(busca);

            // Counters for the summary labels: overall, per currency, and the collected share
            // within each currency.
            int cantidad = 0;
            int contadorDolar = 0;
            int contadorGuarani = 0;
            double sumaGuarani = 0;
            double sumaDolar = 0;
            int contadorsinpago = 0;
            int cantiCobroG = 0;
            int cantiCobroD = 0;
            double sumaCobroG = 0;
            double sumaCobroD = 0;

            while (DB.resultset.next()) {

                // Every row counts toward the total, whatever its currency or payment.
                cantidad++;

                // The comparison is exact and case-sensitive, so any moneda other than "GUARANIES"
                // is summed on the dollar side. Example: rows (GUARANIES, cuota 100, pagado 40),
                // (GUARANIES, 50, 0) and (DOLARES, 10, 10) give 2 guaraní rows summing 150 with 1
                // collected for 40, plus 1 dollar row of 10, collected for 10.
                if (DB.resultset.getString("moneda").equals("GUARANIES")) {
                    sumaGuarani += DB.resultset.getDouble("cuota_mes");
                    contadorGuarani++;

                    // A credit counts as collected when its pagado is nonzero; a zero pagado,
                    // which COALESCE yields for credits with no payments, leaves it out of both
                    // collected figures.
                    if (DB.resultset.getDouble("pagado") != 0) {
                        sumaCobroG += DB.resultset.getDouble("pagado");
                        cantiCobroG++;
                    }

                } else {
                    sumaDolar += DB.resultset.getDouble("cuota_mes");
                    contadorDolar++;
                    if (DB.resultset.getDouble("pagado") != 0) {
                        sumaCobroD += DB.resultset.getDouble("pagado");
                        cantiCobroD++;
                    }
                }

                // For the three-row example this counter ends at 2, the rows with nonzero pagado,
                // regardless of currency.
                if (DB.resultset.getDouble("pagado") != 0) {
                    contadorsinpago++;
                }

                // Each row is read into the value object and then read back out to build the table
                // row.
                Resultados_creditosVO resultados_creditos = new Resultados_creditosVO();
                resultados_creditos.setRc_nro_operacion(DB.resultset.getInt("credito"));
                resultados_creditos.setRc_cedula(DB.resultset.getString("cedula"));
                resultados_creditos.setRc_cliente(DB.resultset.getString("cliente"));
                resultados_creditos.setRc_atrasado(DB.resultset.getDouble("cuota_atrasado"));
                resultados_creditos.setRc_cuota_mes(DB.resultset.getDouble("cuota_mes"));
                resultados_creditos.setRc_pagado(DB.resultset.getDouble("pagado"));
                resultados_creditos.setRc_moneda(DB.resultset.getString("moneda"));
                resultados_creditos.setRc_tipo(DB.resultset.getString("tipo"));
                resultados_creditos.setRc_encargado(DB.resultset.getString("encargado"));

                // The table receives strings only, with the three amount columns run through
                // ut.cambDecimal, so what the table holds is the formatted text.
                String[] datRow = {
                    resultados_creditos.getRc_nro_operacion() + "",
                    resultados_creditos.getRc_cedula(),
                    resultados_creditos.getRc_cliente(),
                    ut.cambDecimal(resultados_creditos.getRc_atrasado()),
                    ut.cambDecimal(resultados_creditos.getRc_cuota_mes()),
                    ut.cambDecimal(resultados_creditos.getRc_pagado()),
                    resultados_creditos.getRc_moneda(),
                    resultados_creditos.getRc_tipo(),
                    resultados_creditos.getRc_encargado()
                };

                modelo.addRow(datRow);

            }

            // Remaining amount per currency: for the example, 150 - 40 = 110 in guaraníes and 10 -
            // 10 = 0 in dollars.
            double diferenciaG = sumaGuarani - sumaCobroG;
            double diferenciaD = sumaDolar - sumaCobroD;

            txtCantidadaCobrar.setText(cantidad + "");
            txtCantidadSinpago.setText(contadorsinpago + "");
            // Rows still to collect, as total minus nonzero-pagado rows: 3 - 2 = 1 in the example.
            txtCobrar.setText((cantidad - contadorsinpago) + "");

            txtCantidadGuarani.setText(contadorGuarani + "");
            txtSumaGuarani.setText(ut.cambDecimal(sumaGuarani));
            txtCantiCobroG.setText(cantiCobroG + "");
            txtSumacobroG.setText(ut.cambDecimal(sumaCobroG));
            // Guaraní rows without payment: 2 - 1 = 1 in the example.
            txtCantiSincobroG.setText((contadorGuarani - cantiCobroG) + "");
            txtDiferenciaCobroG.setText(ut.cambDecimal((sumaGuarani - sumaCobroG)));

            txtCantidadDolar.setText(contadorDolar + "");
            txtSumaDolares.setText(ut.cambDecimal(sumaDolar));
            txtCantiCobroD.setText(cantiCobroD + "");
            txtSumacobroD.setText(ut.cambDecimal(sumaCobroD));
            // Dollar rows without payment, 1 - 1 = 0 in the example.
            txtCantiSincobroD.setText((contadorDolar - cantiCobroD) + "");
            txtDiferenciaCobroD.setText(ut.cambDecimal(diferenciaD));

            // Each pie splits the currency into its remaining amount and its collected amount.
            generarGrafico(diferenciaG, sumaCobroG, "GRAFICO CUENTAS EN GUARANIES", graficoGs);
            generarGrafico(diferenciaD, sumaCobroD, "GRAFICO CUENTAS EN DOLARES", graficoUs);
            // Called after the loop, because this method runs its own query into the shared
            // DB.resultset.
            buscarPorEcargado();

        } catch (Exception e) {
            // On failure the table has already been emptied, while the labels and charts keep
            // whatever the failing run had not yet replaced.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Entry point for the caller: stores the header id, sets the list title from the raw date
     * strings, and only after both dates parse as dd/MM/yyyy fills the choosers and runs the
     * search.
     */
    public void pasarDatos(int id, String desde, String hasta) {
        idCabe = id;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy"); // Formato esperado de las fechas

        lblListado.setText("LISTADO DE CUOTAS A COBRAR DESDE " + desde + " HASTA " + hasta);

        try {
            Date desdeFecha = dateFormat.parse(desde);
            Date hastaFecha = dateFormat.parse(hasta);

            txtDesdeFecha.setDate(desdeFecha);
            txtHastaFecha.setDate(hastaFecha);

            buscar();
        } catch (ParseException e) {
            // Manejo de error si el formato de fecha es inválido
            JOptionPane.showMessageDialog(null, "Formato de fecha incorrecto. Por favor, use el formato dd/MM/yyyy", "Error de Formato", JOptionPane.ERROR_MESSAGE);
            // After a parse error the id and title are already updated, but no search runs and the
            // choosers keep their previous dates.
            e.printStackTrace();
        }
    }

    /**
     * Draws a two-slice pie into the given panel, labelling each slice with its share of monto1 +
     * monto2; for example 110 remaining and 40 collected give a total of 150, or 73.33 % and 26.67
     * %, formatted by ut.cambDecimal.
     */
    private void generarGrafico(double monto1, double monto2, String titulo, JPanel grafico) {

        // Crear un dataset para el gráfico
        DefaultPieDataset data = new DefaultPieDataset();

        // Calcular los porcentajes
        double total = monto1 + monto2;
        double porcentaje1 = (monto1 / total) * 100;
        double porcentaje2 = (monto2 / total) * 100;

        // Agregar los valores al dataset
        data.setValue("Por cobrar - " + ut.cambDecimal(porcentaje1) + " %", monto1);
        data.setValue("Cobrado - " + ut.cambDecimal(porcentaje2) + " %", monto2);

        // Crear el gráfico de pastel
        JFreeChart chart = ChartFactory.createPieChart(
                titulo, // Título del gráfico
                data, // Dataset con los valores
                true, // Mostrar la leyenda
                true, // Tooltips
                false // URLs
        );

        // Crear el panel que contendrá el gráfico
        ChartPanel chartPanel = new ChartPanel(chart);

        // Asignar el layout y agregar el gráfico al panel
        grafico.setLayout(new BorderLayout());
        // A new BorderLayout is set on every call, and the chart goes in its center; callers empty
        // the panel first so only one chart remains.
        grafico.add(chartPanel, BorderLayout.CENTER);

        // Refrescar el panel para mostrar el gráfico
        grafico.validate();
    }

    /**
     * Draws one small pie per group of person in charge, currency and type, using the same payment
     * CTE and filters as buscar but with amounts summed per group, and lays the charts out in rows
     * of four on graficosResponsable.
     */
    private void buscarPorEcargado() {
        // Clears the charts left from the previous search before adding new ones.
        graficosResponsable.removeAll();
        graficosResponsable.repaint();

        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();

        SimpleDateFormat formatover = new SimpleDateFormat("dd/MM/yyyy ");

        String desde = formatover.format(fechaDesde);
        String hasta = formatover.format(fechaHasta);

        try {

            // Opens the static connection again; this method's finally disconnects it, and
            // buscar's finally then calls desconecta once more.
            DB.conecta();

            // Same CTE as in buscar; the outer query sums the month's installment and the paid
            // amount per group, and SUM over groups without payments yields SQL NULL.
            String busca = "WITH cuota_pagadas AS ( "
                    + " SELECT   "
                    + "  venc_nro AS credito_pagado,  "
                    + "  SUM(det_recibo.dr_monto) - SUM(dr_montointeres) AS monto_pagado "
                    + " FROM   "
                    + "  pagoventa  "
                    + " FULL OUTER JOIN   "
                    + "  banco ON ban_nro = pven_codbanco  "
                    + " FULL OUTER JOIN   "
                    + "  usuario ON us_nro = pven_responsable  "
                    + " INNER JOIN   "
                    + "  det_recibo ON pagoventa.pven_nro = det_recibo.dr_nropago  "
                    + " INNER JOIN   "
                    + "  ventacre ON det_recibo.dr_numcredito = ventacre.venc_nro   "
                    + "  AND pagoventa.pven_cliente = ventacre.venc_cliente   "
                    + "  AND ventacre.venc_nro = pagoventa.pven_numventa  "
                    + " LEFT JOIN   "
                    + "  ventacab ON ven_nro = venc_numventa  "
                    + " INNER JOIN   "
                    + "  tipoperacion ON tip_codigo = venc_tipoperacion  "
                    + " INNER JOIN   "
                    + "  vencuota ON ventacre.venc_nro = vencuota.vcta_nrocredito   "
                    + "  AND det_recibo.dr_nrocuota = vencuota.vcta_numcuota  "
                    + " INNER JOIN   "
                    + "  clientes ON pagoventa.pven_cliente = clientes.cli_cedula  "
                    + " WHERE  "
                    + " (pven_tipventa = 4 OR pven_tipventa = 5) "
                    + " AND pven_borrado = 0  "
                    + " AND dr_borrado = 0  "
                    + " AND to_timestamp(pven_fechacarga, 'dd/mm/yyyy') BETWEEN to_timestamp('" + desde + "', 'dd/mm/yyyy')   "
                    + "  AND to_timestamp('" + hasta + "', 'dd/mm/yyyy')  "
                    + " AND (ven_tercero IS NULL OR ven_tercero = 0)  "
                    + " AND venc_nro IN (  "
                    + "  SELECT rc_nro_operacion   "
                    + "  FROM resultados_creditos   "
                    + "  WHERE rc_id_cabecera = " + idCabe + " "
                    + " ) "
                    + " GROUP BY  "
                    + " venc_nro "
                    + " ) "
                    + " SELECT rc_encargado AS encargado, SUM(rc_cuota_mes )AS cuota_mes,  "
                    + " SUM(monto_pagado) AS pagado,  "
                    + " rc_moneda, rc_tipo  "
                    + " FROM  "
                    + " resultados_creditos "
                    + " LEFT JOIN "
                    + " cuota_pagadas ON rc_nro_operacion = credito_pagado "
                    + " WHERE  "
                    + " rc_id_cabecera = " + idCabe + " ";

            //filtro por nombre o cedula
            if (!txtBuscador.getText().trim().toUpperCase().isEmpty()) {
                String filtro = txtBuscador.getText().trim().toUpperCase().replace("'", "''");
                busca += "and    (rc_cedula ILIKE '%" + filtro + "%' OR  rc_cliente ILIKE'%" + filtro + "%')  ";
            }

            //filtro por tipo 
            if (cmbTipo.getSelectedIndex() == 0) {
                busca += " and rc_tipo ILIKE 'CLIENTE'";
            } else {
                busca += " and rc_tipo ILIKE 'EMPLEADO' ";
            }

            // filtro por moneda
            if (cmbMoneda.getSelectedIndex() == 1) {
                busca += " and rc_moneda ILIKE 'GUARANIES' ";
            } else if (cmbMoneda.getSelectedIndex() == 2) {
                busca += " and rc_moneda ILIKE 'DOLARES' ";
            }
            //filtro por encargado

            if (cmbEncargado.getSelectedIndex() != 0) {
                busca += " and rc_encargado = '" + String.valueOf(cmbEncargado.getSelectedItem()).replace("'", "''") + "' ";
            }

            // Grouping is by person in charge, currency and type, so a person with both currencies
            // gets two charts.
            busca += " GROUP BY rc_encargado, rc_moneda, rc_tipo "
                    + "  order by  rc_encargado, rc_moneda, rc_tipo";

            System.out.println("busca para grafico " + busca);

            DB.executeSQLQuery(busca);

            String encargado = "";
            double cuota_mes = 0;
            double pagado = 0;
            double diferencia = 0;
            // Layout cursor for the next chart, starting 20 px from the top-left corner of the
            // canvas.
            int x = 20;
            int y = 20;
            int contador = 0;

            // Cuatro gráficos por fila; cada fila nueva baja 180 px
            while (DB.resultset.next()) {
                encargado = DB.resultset.getString("encargado");
                cuota_mes = DB.resultset.getDouble("cuota_mes");
                // JDBC getDouble returns 0 for SQL NULL, so a group with no payments has pagado 0
                // and its whole cuota_mes appears as debt.
                pagado = DB.resultset.getDouble("pagado");
                diferencia = cuota_mes - pagado;
                // Positions by contador: 0 at (20,20), 1 at (290,20), 3 at (830,20); at 4, x first
                // becomes 1100, then the wrap below resets it to (20,200).
                if (contador != 0) {
                    x += 270;
                }
                // Wrapping is checked only for contador 4 through 20, so charts after the 21st
                // continue to the right on the sixth row, at y = 920.
                if (contador == 4 || contador == 8 || contador == 12 || contador == 16 || contador == 20) {
                    y += 180;
                    x = 20;
                }
                String moneda = DB.resultset.getString("rc_moneda");
                // The chart title joins the person and the currency, since each person can appear
                // once per currency.
                generarGraficoVarios(diferencia, pagado, encargado + " - " + moneda, x, y);
                contador++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Like generarGrafico, but the slices are named "Deuda" and "Cobrado" and the chart is added
     * to graficosResponsable at a fixed 250 x 150 size at the given x and y instead of filling a
     * panel.
     */
    private void generarGraficoVarios(double monto1, double monto2, String titulo, int x, int y) {

        // Crear un dataset para el gráfico
        DefaultPieDataset data = new DefaultPieDataset();

        // Calcular los porcentajes
        double total = monto1 + monto2;
        double porcentaje1 = (monto1 / total) * 100;
        double porcentaje2 = (monto2 / total) * 100;

        data.setValue("Deuda - " + ut.cambDecimal(porcentaje1) + " %", monto1);
        data.setValue("Cobrado - " + ut.cambDecimal(porcentaje2) + " %", monto2);

        // Crear el gráfico de pastel
        JFreeChart chart = ChartFactory.createPieChart(
                titulo,
                data,
                true, // Mostrar leyenda
                true, // Tooltips
                false // URLs
        );

        // Crear un panel de gráfico
        ChartPanel chartPanel = new ChartPanel(chart);

        // Posicionar y dimensionar el gráfico
        chartPanel.setBounds(x, y, 250, 150);

        // Agregar el panel del gráfico al panel
        graficosResponsable.add(chartPanel);

        // Refrescar el panel para mostrar el gráfico
        graficosResponsable.validate();
    }

    /**
     * Fills the person-in-charge combo with the distinct names across all headers of
     * resultados_creditos, excluding the 'sin datos' value; try-with-resources closes the result
     * set, statement and connection in reverse order.
     */
    private void cargarCombo() {

        // GROUP BY makes each name appear once, and ORDER BY sorts the combo alphabetically after
        // the fixed first entry.
        String busca = "SELECT rc_encargado AS encargado FROM resultados_creditos WHERE rc_encargado <> 'sin datos' GROUP BY rc_encargado ORDER BY rc_encargado;";

        // Uses Conexion directly instead of the static DB helper, so this query does not touch
        // DB.resultset.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(busca); ResultSet rs = ps.executeQuery()) {
            // Limpiar el combo antes de llenarlo
            cmbEncargado.removeAllItems();

            // Insertar el valor "SIN ENCARGADO" al inicio
            cmbEncargado.addItem("SIN ENCARGADO");

            // Llenar el combo box con los resultados de la consulta
            while (rs.next()) {
                String encargado = rs.getString("encargado");
                cmbEncargado.addItem(encargado);
            }

        } catch (SQLException e) {
            // Errors are only printed; the combo keeps whatever items were added before the
            // failure.
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

// VARIABLE GLOBAL 
    private final TableModel modelo = new TableModel();
    private List<String[]> listado;
    /**
     * Number formatting and PDF export helper used throughout the dialog.
     */
    private final utGen ut = new utGen(); // Instancia de la clase "utGen"
    /**
     * User id received through Login.
     */
    private int usuarios = 0;


    /**
     * Installs the shared model with the nine column headers in the order buscar builds each row,
     * and applies the generic renderer to every cell of type Object.
     */
    private void tabPopular() {
        tabla.setModel(modelo);

        String[] dat = {"CREDITO", "CEDULA", "CLIENTE", "ATRASADO", "CUOTA MES", "PAGADO", "MONEDA", "TIPO", "ENCARGADO"};

        // A null data vector leaves the model with headers and no rows until the first search.
        modelo.setDataVector(null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());

        tabla.setRowHeight(20);
        // Only the first seven columns get a preferred width of 100; TIPO and ENCARGADO keep the
        // table's default width.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    }

    /**
     * Keeps only the numeric user id; the login flag and user object are not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // metodo abstracto de permisos de usuario
        usuarios = usuario;
    }

    /**
     * Shortcut dispatcher for keys pressed in the date editors: F10 and F11 press the print and
     * exit buttons through doClick, which fires their action listeners just as a mouse click
     * would.
     */
    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F9) {
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) { // IMPRIMIR
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) { // SALIR
            btnSalir.doClick();
        }
    }

    /**
     * Wraps the table with swingbits' column filter support and installs a row sorter that uses
     * Comparador on every column; any change to sorting or filtering recalculates the count label.
     */
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        // Asignar el sorter a la tabla
        TableRowSorter<javax.swing.table.TableModel> sorter = new TableRowSorter<>(tb.getModel());

        // Asignar comparadores a las columnas
        for (int i = 0; i < tb.getColumnCount(); i++) {
            // The same comparator is set on all nine columns.
            sorter.setComparator(i, new Comparador()); // Comparador genérico
        }

        // Registrar un listener para detectar cambios de orden o filtro
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Runs on every sort or filter change reported by the sorter.
                calculoTabla();
            }
        });

        tb.setRowSorter(sorter);

    }

    /**
     * Writes the model's row count into the total label; the count comes from the model, so it is
     * the number of loaded rows rather than the rows left visible after a filter.
     */
    private void calculoTabla() {
        txtCantidadaCobrar.setText(String.valueOf(modelo.getRowCount()));
    }
}
