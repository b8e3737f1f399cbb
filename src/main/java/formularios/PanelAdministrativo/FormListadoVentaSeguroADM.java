/*
 * Lists insurance sales read from ventacre, joined to clientes and usuario, in a searchable and
 * sortable table, and shows per-currency count, sale, cost and profit totals below it. busCuota
 * reads the filter widgets (client cedula, currency, insurance type, active or cancelled,
 * load-date range) and builds the SQL from them. It then refills the shared TableModel and
 * installs a new row sorter whose listener calls calculoTabla, so the totals always match the rows
 * currently visible. Opening the window moves the start date to the first of the current month and
 * runs the first search. The visible rows plus the totals can be sent to a report, and a
 * double-click opens a sale-detail dialog. Further helpers build and print a plain-text receipt
 * ticket and recount overdue installments for each client.
 */
package formularios.PanelAdministrativo;

import CalvoFen.FormDetalleVenta;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpresa;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

/**
 * Modal dialog that also acts as a client-search target through InterfaceClientes (buscaCliente
 * receives the chosen code) and receives the logged user through InterfaceSeguridad (Login stores
 * it); the filter state lives entirely in the Swing widgets, and busCuota re-reads them on every
 * search.
 */
public class FormListadoVentaSeguroADM extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad{
      
    /**
     * Order matters here: initComponents must create tabla before tabPopular swaps in the shared
     * model and column headers. The client filter then starts switched off: its code field and
     * finder button are disabled, the checkbox is cleared, and the code field keeps its "0"
     * placeholder. The zone combo is filled last from DAOZona.
     */
    public FormListadoVentaSeguroADM(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();  
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);       
        // Passing 0 takes addItemZona's branch that lists every zone without forcing a particular
        // selection.
        addItemZona(0);
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // Both hidden choosers use the dd/MM/yyyy pattern with a ##/##/#### input mask and a blank
        // as the mask placeholder, the same format as the visible range choosers.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jPanel2 = new javax.swing.JPanel();
        txtCantidadDolar = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtGananciaDolar = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbCantclientes5 = new javax.swing.JLabel();
        lbCantclientes6 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbCantclientes7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbCantclientes8 = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        txtCantidadGuaranies = new javax.swing.JLabel();
        txtVentaGuaranies = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txtCompraGuaranies = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        txtGananciaGuaranies = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lbCantclientes13 = new javax.swing.JLabel();
        lbCantclientes14 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        lbCantclientes15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        lbCantclientes16 = new javax.swing.JLabel();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        comboGenerado = new javax.swing.JComboBox<>();
        jLabel22 = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        rbActivos = new javax.swing.JRadioButton();
        rbCancelados = new javax.swing.JRadioButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Closing only disposes this dialog, so a parent frame keeps running; the window listener
        // fires formWindowOpened once, the first time the dialog becomes visible, which is where
        // the initial search happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder model only lives until the constructor calls tabPopular,
        // which installs the shared modelo with the eight real report columns.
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
        // calculoTabla and the print routine read cells with getValueAt by fixed column positions
        // (3, 4, 6 and 7), and JTable takes view column indices there, so keeping columns from
        // being dragged keeps those positions pointing at COSTO, MONTO TOTAL, USUARIO and MONEDA.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // Guard because the resize locks below address columns by index and would throw if the
        // model had no columns.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 123, 1130, 330));

        btnSalir.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 530, 140, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the no-client value: the Enter handler treats an empty text or "0" as clearing
        // the selection, and chkCliente resets the field to it on both toggles.
        txtCodCliente.setText("0");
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
        // The code field sits under the CEDULA label; its text is compared against cli_cedula, not
        // against a numeric client code.
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 59, 98, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 59, -1, 20));

        // Read-only; it is filled only after a successful cedula lookup, and busCuota applies the
        // client filter only when this name is non-empty, so a code typed but never confirmed with
        // Enter does not filter the list.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 59, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 77, 20));

        jButtonBuscar.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        // Clicking BUSCAR simply re-runs busCuota with the current filter values; nothing is
        // cached between searches.
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 50, 130, 60));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 15)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME DE VENTAS POR SEGURO");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1140, 20));

        btnImprimir1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png"))); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 530, 140, -1));

        // Today as a provisional value; formWindowOpened replaces it with the first day of the
        // current month before the first search.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 90, 120, -1));

        // Hidden until chkUltimoPago is ticked; the listener is attached to the chooser's inner
        // text editor, obtained through getDateEditor().getUiComponent() and cast to JTextField,
        // because key presses reach that component rather than the chooser itself.
        txtDesdeBloqueado.setVisible(false);
        ((JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter is detected by its key character; focus moves on to the second date before
                // the list is reloaded, and every key still goes through botonGen so F3 and F11
                // keep working here.
                if (e.getKeyChar()=='\n'){
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
            });

        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 90, 120, -1));

        // Same hidden chooser behaviour as the start date, except Enter only reloads the list,
        // since this is the last field of the pair.
        txtHastaBloqueado.setVisible(false);
        ((JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar()=='\n'){
                    busCuota();
                }
                botonGen(e);
            }
            });

        // Dollar totals panel; calculoTabla writes its CANTIDAD, TOT. VENTA, TOT. COSTO and TOT.
        // GANANCIA labels from the DOLARES rows visible in the table.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "DOLARES"));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadDolar.setOpaque(true);
        jPanel2.add(txtCantidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel1.setText("TOT. VENTA");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel2.setText("CANTIDAD");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel3.setText("TOT. COSTO");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        txtCompraDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCompraDolar.setOpaque(true);
        jPanel2.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel5.setText("TOT. GANANCIA");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaDolar.setOpaque(true);
        jPanel2.add(txtGananciaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        // This nested GUARANIES panel and its lbCantclientes labels are separate from the guarani
        // totals panel jPanel4 that calculoTabla writes; calculoTabla never touches these labels.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCantclientes5.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes5.setOpaque(true);
        jPanel3.add(lbCantclientes5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes6.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes6.setOpaque(true);
        jPanel3.add(lbCantclientes6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setText("TOT. VENTA");
        jPanel3.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel6.setText("CANTIDAD");
        jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel7.setText("TOT. COMPRA");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes7.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes7.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes7.setOpaque(true);
        jPanel3.add(lbCantclientes7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel8.setText("TOT. GANANCIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes8.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes8.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes8.setOpaque(true);
        jPanel3.add(lbCantclientes8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

        txtVentaDolar.setBackground(new java.awt.Color(204, 204, 204));
        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaDolar.setOpaque(true);
        jPanel2.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 460, 500, 60));

        // Guarani totals panel; txtCantidadGuaranies, txtVentaGuaranies, txtCompraGuaranies and
        // txtGananciaGuaranies are filled by calculoTabla from rows whose MONEDA cell is
        // GUARANIES.
        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCantidadGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidadGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidadGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidadGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidadGuaranies.setOpaque(true);
        jPanel4.add(txtCantidadGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        txtVentaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtVentaGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtVentaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtVentaGuaranies.setOpaque(true);
        jPanel4.add(txtVentaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel9.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel9.setText("TOT. VENTA");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel10.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel10.setText("CANTIDAD");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel11.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel11.setText("TOT. COSTO");
        jPanel4.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        txtCompraGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtCompraGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCompraGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCompraGuaranies.setOpaque(true);
        jPanel4.add(txtCompraGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel12.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel12.setText("TOT. GANANCIA");
        jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        txtGananciaGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtGananciaGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGananciaGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGananciaGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGananciaGuaranies.setOpaque(true);
        jPanel4.add(txtGananciaGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "GUARANIES"));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbCantclientes13.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes13.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes13.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes13.setOpaque(true);
        jPanel5.add(lbCantclientes13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 36, 60, 19));

        lbCantclientes14.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes14.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes14.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes14.setOpaque(true);
        jPanel5.add(lbCantclientes14, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 36, 130, 19));

        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel13.setText("TOT. VENTA");
        jPanel5.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 130, 10));

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel14.setText("CANTIDAD");
        jPanel5.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 60, 10));

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel15.setText("TOT. COMPRA");
        jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 130, 10));

        lbCantclientes15.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes15.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes15.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes15.setOpaque(true);
        jPanel5.add(lbCantclientes15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 36, 130, 19));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel16.setText("TOT. GANANCIA");
        jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 20, 130, 10));

        lbCantclientes16.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes16.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes16.setOpaque(true);
        jPanel5.add(lbCantclientes16, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 36, 130, 19));

        jPanel4.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 500, 60));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 460, 530, 60));

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 59, 140, -1));

        chkEstado.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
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
        jPanel1.add(chkEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 40, 100, 20));

        // Type options that feed cmbUbicacion1ActionPerformed; busCuota does not read this combo,
        // so changing it alone does not change the listed rows.
        cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO"}));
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
        jPanel1.add(cmbUbicacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 60, 170, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("NOMBRE Y APELLIDO");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, 200, 20));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("HASTA");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 60, 20));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("CEDULA");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 34, 100, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("TIPO");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 110, 20));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("DESDE");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 90, 60, 20));

        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "TREBOL", "TOTAL" }));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel1.add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 60, 120, 20));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel22.setText("MONEDA");
        jPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 40, 140, 20));

        // The date range is only applied to the query while this box is ticked; with it clear, all
        // dates are listed regardless of the two choosers.
        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 90, 90, 20));

        // Selected by default, so the first search lists only rows with venc_cancelado = 0.
        rbActivos.setBackground(new java.awt.Color(204, 204, 204));
        buttonGroup1.add(rbActivos);
        rbActivos.setSelected(true);
        rbActivos.setText("ACTVOS");
        rbActivos.setOpaque(false);
        rbActivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivosActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));

        // Only rbActivos reloads on click; choosing CANCELADOS takes effect on the next search
        // triggered elsewhere (BUSCAR, client lookup, or reselecting ACTIVOS).
        buttonGroup1.add(rbCancelados);
        rbCancelados.setText("CANCELADOS");
        jPanel1.add(rbCancelados, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1150, 580));

        // The zone checkbox and combo are added straight to the content pane rather than to
        // jPanel1; ticking the box re-runs busCuota.
        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        // Passing null to setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(1163, 596));
        setLocationRelativeTo(null);
    }

    /**
     * Runs once when the dialog opens: it rewrites the start date as the first day of the current
     * month, then loads the list.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Assumes ut.fechaActual returns day/month/year separated by slashes, so fec[1] is the
        // month and fec[2] the year; a value like 15/MM/YYYY becomes 01/MM/YYYY, which is parsed
        // back with ut.stringData.
        String[] fec=ut.fechaActual().toString().trim().split("/");
        String fech="01/"+fec[1]+"/"+fec[2];
        txtDesdeFecha.setDate(ut.stringData(fech));
        // The first load uses the default filters (active rows, all currencies and types); the
        // date filter is not applied unless chkFechaCarga is ticked.
        busCuota();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Delegates filtering of typed characters to utGen.Alfanumerico, applied to every keystroke in
     * the cedula field.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Enter confirms the typed cedula; F3 opens the client finder through the button so the same
     * enabled check on btnVercli applies.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER){
            // An empty field or a trimmed "0" counts as no client: the field is reset to "0" and
            // the name cleared, which also drops the client condition on the next search.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup replaces the clientes field with the DAO result, and a code greater
                // than zero is taken as "found".
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0){
                    // The name is stored as "APELLIDO, NOMBRE" in upper case; filling it is what
                    // makes busCuota add the cli_cedula condition, so the search right after it is
                    // already filtered by this client.
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());         
                    busCuota();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }    
            }else{
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }    
        }
        if (evt.getKeyCode() == evt.VK_F3){
            btnVercli.doClick();
        }
    }

    /**
     * Opens the modal client finder with origin 1; show blocks until it closes, and the chosen
     * cedula arrives through buscaCliente, which only fills and focuses the code field, so the
     * user still presses Enter to look the name up.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Ticking enables the code field and finder and focuses the field; clearing disables both and
     * wipes code and name, so the client condition disappears from the next search.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCliente.isSelected()){
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);   
            txtCodCliente.requestFocus();
        }else{
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);   
        }
    }

    /**
     * Maps a currency name to a code by exact, case-sensitive comparison; GUARANIES and any
     * unmatched text both give 0, DOLARES 1, REALES 2, PESOS 3, EUROS 4. A null argument throws,
     * since equals is called on it.
     */
    public static int monedaString(String volver){
        int moneda=0;
        if (volver.equals("GUARANIES")){
            moneda=0;
        }
        if (volver.equals("DOLARES")){
            moneda=1;
        }
        if (volver.equals("REALES")){
            moneda=2;
        }
        if (volver.equals("PESOS")){
            moneda=3;
        }
        if (volver.equals("EUROS")){
            moneda=4;
        }
        return moneda;
    }

    /**
     * Only a double-click on a table that has rows opens the detail dialog; the code in column 0
     * of the selected row is read first, and the dialog is modal, so this handler waits until it
     * is closed.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String cod = String.valueOf(tabla.getValueAt(tabla.getSelectedRow(), 0));
                FormDetalleVenta dialog;
                dialog = new FormDetalleVenta(this, true);
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
        
    }

    /**
     * Ticking or clearing the zone box reloads the list with the current filters.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
        
    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Sends the visible rows and the on-screen totals to reportCobrador; nothing is re-queried, so
     * the report shows exactly what the table and totals labels currently show.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dato = new String[9];
        // Header line built from both choosers even when the date filter box is clear, so the
        // printed range can differ from the rows actually listed; both dates must be set or
        // formatting throws.
        dato[0] = "DESDE: "+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+" - HASTA: "+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        // Slots 1 to 4 carry the dollar count, sale, cost and profit labels and slots 5 to 8 the
        // guarani ones, in the order the report expects.
        dato[1] = txtCantidadDolar.getText();
        dato[2] = txtVentaDolar.getText();
        dato[3] = txtCompraDolar.getText();
        dato[4] = txtGananciaDolar.getText();
        dato[5] = txtCantidadGuaranies.getText();
        dato[6] = txtVentaGuaranies.getText();
        dato[7] = txtCompraGuaranies.getText();
        dato[8] = txtGananciaGuaranies.getText();
        
        List<String[]> liss = new ArrayList<>();
        // Row indices are view indices, so the printed list follows the current sort order and
        // column filters rather than the query order.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String[] dat = new String[8];
            dat[0] = tabla.getValueAt(i, 0).toString();
            dat[1] = tabla.getValueAt(i, 1).toString();
            dat[2] = tabla.getValueAt(i, 2).toString();
            dat[3] = tabla.getValueAt(i, 3).toString();
            dat[4] = tabla.getValueAt(i, 4).toString();
            dat[5] = tabla.getValueAt(i, 5).toString();
            // USUARIO comes from a left join on usuario, so it can be null for sales without a
            // matching user; that cell becomes an empty string while the other columns are always
            // filled by busCuota.
            dat[6] = tabla.getValueAt(i, 6) == null ? "" : ut.trim(tabla.getValueAt(i, 6).toString());
            dat[7] = tabla.getValueAt(i, 7).toString();
            liss.add(dat);
        }
        reportCobrador r = new reportCobrador();
        r.runReportListadoMantenimiento(liss, dato);
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
                
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Shows or hides the two extra date choosers together; busCuota does not read them, so their
     * dates only matter through their own Enter handling.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUltimoPago.isSelected()){
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Reacts only when chkEstado is ticked, and then does nothing further with the selected type.
     */
    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkEstado.isSelected()){
            
        }
    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Re-runs the search so the active/cancelled condition takes effect immediately.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Builds a plain-text receipt for one sale header and its detail lines and sends it as raw
     * bytes to the printer named in the control panel settings; all failures are printed to the
     * console instead of being raised to the caller.
     */
    private void imprimir(Ventaaceite_cabVO ventaaceite_cab,List<Ventaaceite_detVO> listado){
        try{
            // PanControlVO supplies the configured receipt printer name that is matched against
            // the installed print services below.
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            // Company name comes from the sale's own vea_empresa, while the telephone and the
            // closing message come from the ticket parameters returned by ImprimirTicket.buscaPar.
            EmpresaVO empresa = DAOEmpresa.buscaEmpresa(ventaaceite_cab.getVea_empresa());
            utilidades.CalculoRuc cr;
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(ut.trim(ventaaceite_cab.getVea_cedula()));
            cliente = DAOCliente.buscarClienteReducido(cliente);               
            String imp="";
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO "+darEspacio());
            imp = imp.concat(empresa.getEmp_empresa().trim().toUpperCase()+darEspacio());
            imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase()+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat("FECHA Y HORA : "+ventaaceite_cab.getVea_fecha()+darEspacio());
            // The NOMBRE line takes the name currently shown in the filter field, not a name
            // derived from the sale's cedula.
            imp = imp.concat("NOMBRE : "+txtCliNombre.getText()+darEspacio());
            cr = new CalculoRuc();
            // The RUC is printed as cedula, dash and a check digit that CalculoRuc computes from
            // the cedula.
            int dv = cr.Pa_Calcular_Dv_11_A(ventaaceite_cab.getVea_cedula(), 11);
            imp = imp.concat("RUC : " + ventaaceite_cab.getVea_cedula()+" - "+dv+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            imp = imp.concat("CHASIS : "+ventaaceite_cab.getVea_chasis()+darEspacio());
            imp = imp.concat("DETALLE : "+ventaaceite_cab.getVea_chasisdetalle()+darEspacio());

            // A kilometre value of "0" is treated as not recorded; the heading is printed only if
            // at least one of motor, gearbox or differential is set, and each part only when its
            // own value is not "0". With motor 15000 and the other two "0", the line reads "MOTOR:
            // 15000 - ".
            if ( !ventaaceite_cab.getVea_kmactualmotor().trim().equals("0") || !ventaaceite_cab.getVea_kmactualcaja().trim().equals("0") || !ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")){
                imp = imp.concat("KILOMETRAJE ACTUAL:"+darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmactualmotor().trim().equals("0")){
                // The separator is appended after the concat result; the outcome is the same as
                // concatenating it inside.
                imp = imp.concat("MOTOR: "+ventaaceite_cab.getVea_kmactualmotor())+" - ";
            }
            if (!ventaaceite_cab.getVea_kmactualcaja().trim().equals("0")){
                imp = imp.concat("CAJA: "+ventaaceite_cab.getVea_kmactualcaja())+" ";
            }
            if (!ventaaceite_cab.getVea_kmactualdiferencial().trim().equals("0")){
                imp = imp.concat("DIFERENCIAL: "+ventaaceite_cab.getVea_kmactualdiferencial())+" ";
            }
            imp = imp.concat(darEspacio());
            // Same rule for the next-maintenance readings: heading only when any of the three is
            // not "0", then one part per set value.
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0") || !ventaaceite_cab.getVea_kmproximocaja().trim().equals("0") || !ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")){
                imp = imp.concat("PROXIMO MANTENIMIENTO:"+darEspacio());
            }
            if (!ventaaceite_cab.getVea_kmproximomotor().trim().equals("0")){
                imp = imp.concat("MOTOR: "+ventaaceite_cab.getVea_kmproximomotor())+" - ";
            }
            if (!ventaaceite_cab.getVea_kmproximocaja().trim().equals("0")){
                imp = imp.concat("CAJA: "+ventaaceite_cab.getVea_kmproximocaja())+" ";
            }
            if (!ventaaceite_cab.getVea_kmproximodiferencial().trim().equals("0")){
                imp = imp.concat("DIFERENCIAL: "+ventaaceite_cab.getVea_kmproximodiferencial())+" ";
            }
            
            imp = imp.concat(darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            // Column headings for the two-line item layout: code and description on one line,
            // quantity, unit price and total on the next.
            imp = imp.concat("CODIGO           DESCRIPCION    "+darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL"+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());

            for (int i=0;i<listado.size();i++){
                Ventaaceite_detVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24 so the code,
                // dash and text fit the ticket width; a 30-character description prints only its
                // first 24 characters.
                if (getPro.getVed_detallepro().length()>24){
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro())+" - "+getPro.getVed_detallepro().substring(0, 24)+darEspacio());
                }else{     
                    imp = imp.concat(ut.trim(getPro.getVed_codigopro())+" - "+getPro.getVed_detallepro()+darEspacio());
                }                    
                // Quantity, price and amount are formatted through ut.cambDecimal, the same
                // formatter used for the table amounts.
                imp = imp.concat(ut.cambDecimal(getPro.getVed_cantidad())+"   x   "+ut.cambDecimal(getPro.getVed_precio())+"       "+ut.cambDecimal(getPro.getVed_monto())+darEspacio());
            }
            imp = imp.concat("----------------------------------------"+darEspacio());
            // The total carries the sale's currency description text so the ticket shows the
            // currency next to the amount.
            imp = imp.concat("TOTAL: "+ut.cambDecimal(ventaaceite_cab.getVea_total())+" "+ventaaceite_cab.getVea_monedadetalle()+darEspacio());
            imp = imp.concat("----------------------------------------"+darEspacio());
            // Eight blank lines leave room on the paper for the cashier's signature and stamp
            // printed after them.
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());   
            imp = imp.concat(darEspacio());   
            imp = imp.concat(darEspacio());   
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA"+darEspacio());  
            imp = imp.concat(para.getMessa()+darEspacio());
            imp = imp.concat(darEspacio());  
            imp = imp.concat(darEspacio());  
            imp = imp.concat(" "+ darEspacio()); // a partir de que empezara la siguiente impresion

            // Looks up every installed print service with no flavor or attribute filter; the
            // document flavor AUTOSENSE lets the service determine the data type of the raw bytes.
            javax.print.PrintService[] services = javax.print.PrintServiceLookup.lookupPrintServices(null, null);
            // getBytes uses the platform default charset, so accented characters print as whatever
            // that encoding produces on the printer.
            byte[] bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            
            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> "+ pan.getPc_implegalRecibo().trim());
                    // The service name is upper-cased but the configured name is only trimmed, so
                    // the setting must be stored in upper case to match; if several services
                    // match, the last one wins.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }
            // Without a matching printer the user is told and the ticket is dropped; nothing is
            // queued elsewhere.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "No se encontro la impresora configurada para tickets!");
                return;
            }
            try {               
               
                // Printing with no attribute set; a PrintException is only logged, so the caller
                // cannot tell whether the ticket came out.
                job.print(doc, null);
                System.out.println(doc);
            } catch(PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Line break used between every ticket line.
     */
    private String darEspacio(){
        return "\n";
    }
    
    /**
     * Standalone entry point that opens the dialog without a parent and ends the JVM when the
     * window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoVentaSeguroADM dialog = new FormListadoVentaSeguroADM(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Single table model shared by tabPopular, which sets its columns, and busCuota, which empties
     * and refills its rows.
     */
    private TableModel modelo = new TableModel();
    /**
     * Helper used for date strings, trimming, key filtering and converting amounts between numbers
     * and formatted text.
     */
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<>();
    private RenderMoroso mor = new RenderMoroso();
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;

    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnVercli;
    /**
     * Being static, this field holds the BUSCAR button of the most recently constructed dialog,
     * shared across all instances.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkEstado;
    private javax.swing.JRadioButton rbActivos;
    private javax.swing.JRadioButton rbCancelados;
    private javax.swing.JComboBox cmbUbicacion1;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox comboGenerado;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbZona;


    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;

    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel32;

    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;


    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtCantidadDolar;
    private javax.swing.JLabel txtCantidadGuaranies;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraGuaranies;
    private javax.swing.JLabel txtGananciaDolar;
    private javax.swing.JLabel txtGananciaGuaranies;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaGuaranies;

    private javax.swing.JLabel lbCantclientes5;
    private javax.swing.JLabel lbCantclientes6;
    private javax.swing.JLabel lbCantclientes7;
    private javax.swing.JLabel lbCantclientes8;

    private javax.swing.JLabel lbCantclientes13;
    private javax.swing.JLabel lbCantclientes14;
    private javax.swing.JLabel lbCantclientes15;
    private javax.swing.JLabel lbCantclientes16;

    private javax.swing.ButtonGroup buttonGroup1;
  
    
    /**
     * Kept so the finder dialog stays referenced while it is open; a new one is created on each
     * click.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Result of the last cedula lookup from the Enter handler; replaced on every lookup.
     */
    private ClienteVO clientes;
    /**
     * Field initializers run during construction before the constructor body, so this DAO call
     * happens each time the dialog is created, before any component exists.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * usuario and usu are only set through Login; they start as 0 and null.
     */
    private int usuario = 0;
    private UsuarioVO usu;
    /**
     * Zone text, initialised empty; the query built in busCuota does not include it.
     */
    private String zona="";
                                                     
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JTextField txtDias1;

    private javax.swing.JCheckBox chkUltimoPago;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;

    /**
     * Installs the shared model and the eight report columns in the order busCuota fills each row,
     * which calculoTabla and the print list then read by position.
     */
    private void tabPopular(){
        tabla.setModel(modelo);     
        String [] dat={"CODIGO","FECHA","CLIENTE","COSTO","MONTO TOTAL","DEUDA ACTUAL","USUARIO","MONEDA"};
        modelo.setDataVector(null, dat);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(350);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(180);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(120);
        // Every cell of type Object is drawn by RenderGenerico, which covers all columns here
        // because rows are added as plain objects.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());             
    }
    
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }
    
    /**
     * Rebuilds the list: clears the model, runs one query built from the current filters, adds one
     * row per result, then reattaches filtering and sorting and recomputes the totals.
     */
    public void busCuota(){
        // Rows are removed from the last index down so earlier indices stay valid while deleting.
        for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Only rows with venc_borrado = 0, venc_tipoperacion = 12 and venc_seguro = 1 are
            // considered; venc_moneda 1 is labelled GUARANIES and every other value DOLARES, and
            // calculoTabla depends on those exact labels.
            String sql="SELECT venc_nro as nro,venc_fecha AS fechaing,venc_cliente || ' - ' ||  trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, CASE WHEN venc_tiposeguro=0 then 'TREBOL' else 'TOTAL' end as estado,case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, trim(us_login) as usu,venc_totalc, venc_costo, venc_saldo as deudatotal FROM ventacre inner join clientes on venc_cliente = cli_cedula left join usuario on us_nro = ventacre.usuariosct WHERE venc_borrado=0 and venc_tipoperacion=12 and venc_seguro=1 ";
            // ACTIVOS adds venc_cancelado = 0 and CANCELADOS venc_cancelado = 1; the two radio
            // buttons share a group, so exactly one of these conditions is added.
            if (rbActivos.isSelected())
                sql += " and venc_cancelado=0";
            else
            if (rbCancelados.isSelected())
                sql += " and venc_cancelado=1";
            // The cedula filter needs the checkbox ticked, a code and a looked-up name; single
            // quotes are doubled so a quote in the code cannot end the SQL string literal.
            if (chkCliente.isSelected() && txtCodCliente.getText().trim().length() > 0 && txtCliNombre.getText().trim().length() > 0)
                sql += " and cli_cedula = '"+txtCodCliente.getText().trim().replace("'", "''")+"'";
            if (jComboBoxMoneda.getSelectedIndex() > 0)
                sql += " and venc_moneda = "+jComboBoxMoneda.getSelectedIndex();
            // venc_fecha is stored as dd/MM/yyyy text, so both sides are converted with to_date;
            // BETWEEN includes both end days.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null  && txtHastaFecha.getDate() != null)
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy')) ");         
            if (comboGenerado.getSelectedIndex() > 0){
                if (comboGenerado.getSelectedIndex() == 1)
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                if (comboGenerado.getSelectedIndex() == 2)
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
            }
            // Newest first, ordering by the converted date rather than by the text, so months and
            // years sort correctly.
            sql = sql.concat(" ORDER BY  to_date(venc_fecha ,'dd/mm/yyyy')desc"); 
            System.out.println(sql);
            // Results are read through the static DB.resultset, so this method must not run
            // concurrently with other DB users.
            DB.executeSQLQuery(sql);
            int contador = 0;
            int verde = 0;
            int rojo = 0;
            int amarillo = 0;

            while (DB.resultset.next()) {
                contador++;
                int nro = DB.resultset.getInt("nro");
                String cliente = DB.resultset.getString("cliente");
                String fechaing = DB.resultset.getString("fechaing");
                String usua = DB.resultset.getString("usu");
                // Amounts are stored in the model as formatted text; calculoTabla turns them back
                // into numbers with ut.cambNumero to add them up.
                String costototal = ut.cambDecimal(DB.resultset.getDouble("venc_costo"));
                String montototal = ut.cambDecimal(DB.resultset.getDouble("venc_totalc"));
                String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                String moneda = DB.resultset.getString("moneda");
                // Element order matches the column headers set in tabPopular: code, date, client,
                // cost, total, current debt, user, currency.
                Object[] datos = {nro, fechaing, cliente, costototal, montototal, deudatotal, usua,moneda};
                modelo.addRow(datos);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block disconnects even when the query or a row read throws.
            DB.desconecta();
        }
        // Re-applied on every search so the header filter sees the new rows, and a new sorter
        // using Comparador is created for each column.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        // totals follow the rows currently visible after sorting/filtering
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        // Installing the sorter does not trigger sorterChanged, so the totals are computed once
        // directly; afterwards every sort or filter change recomputes them.
        tb.setRowSorter(sorter);
        calculoTabla();
        
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu = usua;
        usuario = usuari;
    }

    /**
     * Shared shortcut handler: F3 opens the client finder and F11 closes the dialog, both through
     * doClick so each button's own enabled state and action apply.
     */
    private void botonGen(KeyEvent e){        
        if (e.getKeyCode() == e.VK_F3){
            btnVercli.doClick();
        }
        if (e.getKeyCode() == e.VK_F11){
            btnSalir.doClick();
        }
    }
    
    /**
     * Fills the zone combo with "code - description" entries; a positive cod selects the zone with
     * that code, falling back to the first entry when none matches.
     */
    private void addItemZona(int cod){
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0)
            ciudad.setCodigo(cod);
        // Branching is on the ZonaVO code after the optional assignment; both branches fetch the
        // same full list and differ only in whether a selection is forced.
        if (ciudad.getCodigo() > 0){
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        }else{
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Recomputes each client's overdue-installment count: it counts unpaid vencuota rows due
     * before today per client and writes the counts into clientes in one batch.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            // Due dates are text in dd/MM/yyyy form converted with to_timestamp; an installment
            // due today is not overdue because the comparison is strictly earlier than today's
            // date.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            // Clients are matched on trimmed, upper-cased cedula on both sides, so case or padding
            // differences between the two tables do not prevent a match.
            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ? where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            // Only clients with at least one overdue installment appear in the grouped result, so
            // clients whose installments are all up to date keep whatever count they had before.
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            ps.close();
            rs.close();
            // All updates are sent together after the query has been fully read, then the
            // statement and connection are closed.
            upd.executeBatch();
            upd.close();
            con.close();
        } catch (Exception ex) {
        	// Any failure only shows a generic error message and prints the stack trace; updates
        	// already in the batch may or may not have been applied, depending on where the
        	// failure happened.
        	JOptionPane.showMessageDialog(null, "Error ");
        	ex.printStackTrace();
        }
           
    }

    /**
     * Runs the overdue recount on a background thread while a modal loading dialog is shown; the
     * thread disposes the dialog when it finishes.
     */
    private void ejecActDatos() {
        FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                 actualizaAtrazosClientes();
                p.dispose();
            }
        };
        // The thread is started before show because show on a modal dialog blocks this caller
        // until the worker calls dispose.
        n.start();
        p.show();
    }

    /**
     * Turns a currency code into a suffix text: 1 guaranies, 2 dollars, 3 real, and every other
     * value, including 0, falls through to the euro text.
     */
    private String saberMoneda(int aInt) {
        String volver="";
        if (aInt==1){
            volver=" (CUENTA EN GURANIES)";
        }else if (aInt == 2){
            volver=" (CUENTA EN DOLARES)";
        }else if (aInt == 3){
            volver=" (CUENTA EN REAL)";
        }else{
            volver=" (CUENTA EN EURO)";
        }
        return volver;
    }
 
    /**
     * Sums cost and sale per currency over the rows currently visible, reading through JTable
     * indices so filtered-out rows are excluded, then writes count, sale, cost and profit into the
     * two totals panels.
     */
    private void calculoTabla() {
        double ventaguarani = 0;
        double ventadolar = 0;
        double compraguarani = 0;
        double compradolar = 0;
        int cantguarani = 0;
        int cantdolar = 0;
        
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Rows whose MONEDA text is neither DOLARES nor GUARANIES are not counted in either
            // panel.
            if (tabla.getValueAt(i, 7).equals("DOLARES")){
               // Column 3 (COSTO) feeds the cost total and column 4 (MONTO TOTAL) the sale total;
               // DEUDA ACTUAL in column 5 is not part of any total.
               compradolar += ut.cambNumero(tabla.getValueAt(i, 3).toString().trim());
               ventadolar += ut.cambNumero(tabla.getValueAt(i, 4).toString().trim());
               cantdolar++;
            }else if (tabla.getValueAt(i, 7).equals("GUARANIES")){
               compraguarani += ut.cambNumero(tabla.getValueAt(i, 3).toString().trim());
               ventaguarani += ut.cambNumero(tabla.getValueAt(i, 4).toString().trim());
               cantguarani++;                
            }
        }
        txtCantidadDolar.setText(cantdolar+"");
        txtVentaDolar.setText(ut.cambDecimal(ventadolar));
        txtCompraDolar.setText(ut.cambDecimal(compradolar));
        // Profit is sale minus cost: two visible dollar rows with cost 100 and sale 150, and cost
        // 50 and sale 80, give count 2, sale 230, cost 150 and profit 80.
        txtGananciaDolar.setText(ut.cambDecimal(ventadolar-compradolar));
        txtCantidadGuaranies.setText(cantguarani+"");
        txtVentaGuaranies.setText(ut.cambDecimal(ventaguarani));
        txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
        txtGananciaGuaranies.setText(ut.cambDecimal(ventaguarani-compraguarani));

    }

}
