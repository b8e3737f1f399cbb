/*
 * Lists the unpaid credit installments of clients in a Swing dialog and prints collection reports
 * from them. Filter changes, Enter keys and the BUSCAR button all call busCuota. busCuota runs ver
 * or verMas, and each rebuilds the table model and the shared lists liss, lisCobrador, liscobrar
 * and lisExtracto from one SQL query built out of the current widget state. ver also fills
 * listacedula. The print handlers later read those lists or the table rows, run more queries per
 * credit and hand the results to reportCobrador. Login should supply the user first; otherwise
 * each report's user field shows a fixed fallback text.
 */
package formularios.Listados;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormModuloCobranza;
import View.FromListArticulos;

import formularios.DlgBuscadorCiente;
import formularios.FormClimorosoJudiciales;
import formularios.FormClimorosoVentaCre1;
import formularios.FormSeleccionarEmpresa;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

public class FormClimorosoVentaCreNew extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Every mode radio button is added to this group, so selecting one clears the others; ver and
     * verMas then test each button with isSelected to decide which extra WHERE clause to append.
     */
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    /**
     * With chkCliente ticked, ver and verMas add a cédula filter, but only when the code field is
     * neither empty nor all zeros.
     */
    private javax.swing.JCheckBox chkCliente;
    /**
     * When ticked, the search adds a cli_cobrador filter taken from the number before " - " in the
     * selected cmbCobrador item.
     */
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkIngreso;
    /**
     * Gates the last-payment date filter; the two hidden date choosers are shown only while it is
     * ticked.
     */
    private javax.swing.JCheckBox chkUltimoPago;
    /**
     * Gates the zone filter; the zone code is the text before " - " in the selected cmbZona item.
     */
    private javax.swing.JCheckBox chkZona;
    /**
     * Items are "code - surname, name" strings from addItemCobrador; the filter and the printed
     * reports both read the selected text directly.
     */
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbZona;
    /**
     * The selected index maps to an operation-type clause: 1 gives type 0, 2 gives type 8, 3 and 4
     * give type 10 with venc_tipomodi 1 or 2, and 0 adds nothing.
     */
    private javax.swing.JComboBox comboGenerado;
    /**
     * Index 0 (CLIENTES) restricts credits to venc_empleado = 0 and index 1 (EMPLEADOS) to
     * venc_empleado = 1; jButton4 also requires index 1.
     */
    private javax.swing.JComboBox comboTipos;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButtonBuscar;
    /**
     * Read only while the Nº CUOTAS radio is selected; indexes 0 to 2 filter on the stored
     * overdue-installment count, and index 3 keeps only installment number 0.
     */
    private javax.swing.JComboBox jComboBoxCantidadcuotas;
    /**
     * The selected index is used directly as the venc_moneda value in the query, so item order
     * must match the stored codes: 1 is GUARANI and 2 is DOLAR.
     */
    private javax.swing.JComboBox jComboBoxMoneda;
    /**
     * Each index selects a window of past due dates counted back from today; ver and verMas
     * compute the bounds with Date.setDate.
     */
    private javax.swing.JComboBox jComboVencido;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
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
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonNcuotas;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    /**
     * Shows totaldolar, the sum of remaining balances on rows whose venc_moneda is 2; verMas never
     * writes it.
     */
    private javax.swing.JLabel lbTotalDolar;
    private javax.swing.JLabel lbTotalGuarani;
    private javax.swing.JRadioButton rbCuotasavencer;
    private javax.swing.JRadioButton rbCuotasavencer1;
    private javax.swing.JRadioButton rbCuotasvencidas;
    private javax.swing.JRadioButton rbDesde;
    private javax.swing.JRadioButton rbMasCuentas;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    /**
     * With chkIngreso ticked and both dates set, the search keeps only credits whose venc_fecha
     * falls in this range.
     */
    private com.toedter.calendar.JDateChooser txtDesde;
    /**
     * With chkUltimoPago ticked and both dates set, the search keeps only installments whose
     * vcta_ultimo date falls in this range.
     */
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    /**
     * Number of days ahead for the A VENCER EN mode; it is parsed with Integer.parseInt, so
     * non-numeric text makes the search throw into its catch and show the error dialog.
     */
    private javax.swing.JTextField txtDias;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private com.toedter.calendar.JDateChooser txtHasta;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;

    /**
     * Order matters here: initComponents creates the widgets, tabPopular then swaps in the
     * seven-column model, and the combos are filled before anything reads them. Both masked date
     * fields start at today's date. No search runs in the constructor; the first one runs in
     * formWindowOpened once the dialog is shown.
     */
    public FormClimorosoVentaCreNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular(); 
        addItemCobrador(0);
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        chkCobrador.setSelected(false);
        cmbCobrador.setEnabled(false);
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        addItemZona(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Widgets are created first and then configured and placed at fixed pixel positions with
        // AbsoluteLayout. Each listener only forwards its event to a private handler below, so
        // behaviour changes belong in those handlers.
        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        rbCuotasvencidas = new javax.swing.JRadioButton();
        rbCuotasavencer = new javax.swing.JRadioButton();
        jLabel29 = new javax.swing.JLabel();
        txtDias = new javax.swing.JTextField();
        rbDesde = new javax.swing.JRadioButton();
        // MaskFormatter's constructor declares ParseException, so the creation of the masked
        // fields and of every widget after them sits inside this try.
        try{
             // The mask accepts digits only, in two-two-four groups separated by slashes. This
             // matches the 'dd/mm/yyyy' pattern the queries pass to to_date when the DESDE mode
             // inserts the typed text.
             MaskFormatter mascara = new MaskFormatter("##/##/####");
             txtFechainicial = new javax.swing.JFormattedTextField(mascara);
           
             jLabel3 = new javax.swing.JLabel();
             txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
            
             rbCuotasavencer1 = new javax.swing.JRadioButton();
             jComboVencido = new javax.swing.JComboBox();
             jButton1 = new javax.swing.JButton();
             btnImprimir = new javax.swing.JButton();
             btnImprimir1 = new javax.swing.JButton();
             jPanel1 = new javax.swing.JPanel();
             jScrollPane1 = new javax.swing.JScrollPane();
             tabla = new javax.swing.JTable();
             jPanel2 = new javax.swing.JPanel();
             jRadioButtonNcuotas = new javax.swing.JRadioButton();
             jComboBoxCantidadcuotas = new javax.swing.JComboBox();
             rbTodos = new javax.swing.JRadioButton();
             rbMasCuentas = new javax.swing.JRadioButton();
             comboTipos = new javax.swing.JComboBox();
             jLabel33 = new javax.swing.JLabel();
             jLabel31 = new javax.swing.JLabel();
             jLabel35 = new javax.swing.JLabel();
             jComboBoxMoneda = new javax.swing.JComboBox();
             jLabel36 = new javax.swing.JLabel();
             comboGenerado = new javax.swing.JComboBox();
             btnSalir = new javax.swing.JButton();
             lbTotalGuarani = new javax.swing.JLabel();
             txtCodCliente = new javax.swing.JTextField();
             btnVercli = new javax.swing.JButton();
             txtCliNombre = new javax.swing.JTextField();
             chkCobrador = new javax.swing.JCheckBox();
             cmbCobrador = new javax.swing.JComboBox();
             chkCliente = new javax.swing.JCheckBox();
             jLabel30 = new javax.swing.JLabel();
             btnExtracto = new javax.swing.JButton();
             jLabel2 = new javax.swing.JLabel();
             jLabel4 = new javax.swing.JLabel();
             lbCantventas = new javax.swing.JLabel();
             jLabel5 = new javax.swing.JLabel();
             lbCantclientes = new javax.swing.JLabel();
             jButtonBuscar = new javax.swing.JButton();
             jLabel28 = new javax.swing.JLabel();
             jLabel6 = new javax.swing.JLabel();
             lbTotalDolar = new javax.swing.JLabel();
             chkUltimoPago = new javax.swing.JCheckBox();
             // Each JDateChooser gets a display pattern, an input mask and a blank placeholder
             // character; the search reads the value through getDate, which may be null.
             txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
             txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
             jLabel1 = new javax.swing.JLabel();
             jLabel34 = new javax.swing.JLabel();
             chkIngreso = new javax.swing.JCheckBox();
             txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
             txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
             jButton2 = new javax.swing.JButton();
             jButton3 = new javax.swing.JButton();
             jButton4 = new javax.swing.JButton();
             jButton5 = new javax.swing.JButton();
             jButton6 = new javax.swing.JButton();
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

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel32.setText("DIAS");

        rbCuotasvencidas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasvencidas);
        rbCuotasvencidas.setText("CUOTAS VENC.");
        rbCuotasvencidas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasvencidasActionPerformed(evt);
            }
        });

        rbCuotasavencer.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer);
        rbCuotasavencer.setText("A VENCER EN:");
        rbCuotasavencer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencerActionPerformed(evt);
            }
        });

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel29.setText("DIAS");

        txtDias.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasFocusGained(evt);
            }
        });
        txtDias.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasKeyPressed(evt);
            }
        });

        rbDesde.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbDesde);
        rbDesde.setText("DESDE");
        rbDesde.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbDesdeActionPerformed(evt);
            }
        });
       
        } catch (Exception e){}
    
        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        jLabel3.setText("HASTA");

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        rbCuotasavencer1.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer1);
        rbCuotasavencer1.setText("VENCIDO  EN:");
        rbCuotasavencer1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencer1ActionPerformed(evt);
            }
        });

        // The five items correspond in order to the day windows coded in ver and verMas; adding or
        // reordering items requires changing those branches too.
        jComboVencido.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - 10 dias", "11 - 20 dias", "21 - 30 dias", "31 -45 dias", "45 - 60 dias" }));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jButton1.setText("ACTUALIZAR ATRASOS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        btnImprimir.setFont(new java.awt.Font("Arial", 1, 12));//NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12));//NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });

        // Closing disposes only this dialog; windowOpened triggers the first search once the
        // dialog is on screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder model is replaced by tabPopular right after initComponents
        // returns, so its titles and editability never reach the user.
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
        // A double click opens the article list of the credit in the clicked cell; a key press
        // handler on the same table handles F3.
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
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 159, 1030, 350));

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jRadioButtonNcuotas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(jRadioButtonNcuotas);
        jRadioButtonNcuotas.setText("Nº CUOTAS");
        jRadioButtonNcuotas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNcuotasActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButtonNcuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 90, -1));

        // Index 0 keeps clients with 1 or 2 overdue installments, 1 keeps those with 3 or 4, 2
        // keeps 5 or more, and 3 (ENTREGA) keeps installment number 0.
        jComboBoxCantidadcuotas.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - 2", "3 - 4", "5 ...", "ENTREGA" }));
        jComboBoxCantidadcuotas.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(jComboBoxCantidadcuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 100, 20));

        rbTodos.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, -1));

        rbMasCuentas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbMasCuentas);
        rbMasCuentas.setText("MÁS DE 2 CUENTAS");
        rbMasCuentas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbMasCuentasActionPerformed(evt);
            }
        });
        jPanel2.add(rbMasCuentas, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 150, -1));

        comboTipos.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CLIENTES", "EMPLEADOS" }));
        comboTipos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboTipos, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 120, 20));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel33.setText("CODIGO");
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 44, -1, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel31.setText("TIPO:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 40, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel35.setText("GENERADO :");
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 10, 70, 20));

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel2.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, 120, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel36.setText("MONEDA:");
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 60, 20));

        // Item positions are matched against fixed indexes when the query is built, so the order
        // of these labels must not change.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION" }));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 10, 170, 20));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 89, 1030, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));//NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 599, 120, -1));

        lbTotalGuarani.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalGuarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalGuarani.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalGuarani.setOpaque(true);
        jPanel1.add(lbTotalGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 519, 180, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the value that means no client; the key handler and the search both treat an
        // empty or all-zero code as no filter.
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 69, 80, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));//NOI18N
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 69, 70, 20));

        // Read-only; it is filled only by a successful lookup in txtCodClienteKeyPressed and
        // cleared when the code is reset.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 69, 250, -1));

        chkCobrador.setBackground(new java.awt.Color(204, 204, 204));
        chkCobrador.setText("Cobrador");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        jPanel1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 40, 80, -1));

        cmbCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCobradorActionPerformed(evt);
            }
        });
        jPanel1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 69, 270, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 69, 60, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 44, 160, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11));//NOI18N
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 600, 180, -1));

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15));//NOI18N
        jLabel2.setText("TOTAL GUARANI:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 519, -1, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15));//NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 519, -1, -1));

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 519, 140, 30));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15));//NOI18N
        jLabel5.setText("CANTIDAD DE VENTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 519, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 519, 140, 30));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 129, 120, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14));//NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CORRIENTE CLIENTE");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 940, -1));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15));//NOI18N
        jLabel6.setText("TOTAL DOLAR:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 559, -1, -1));

        lbTotalDolar.setBackground(new java.awt.Color(204, 204, 204));
        lbTotalDolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalDolar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotalDolar.setOpaque(true);
        jPanel1.add(lbTotalDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 559, 180, 30));

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });
        jPanel1.add(chkUltimoPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 40, 190, -1));
        jPanel1.add(txtDesdeBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(799, 69, 121, -1));
        // Stays hidden until chkUltimoPago is ticked; a hidden chooser can still hold a date, but
        // the filter also requires the check box.
        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter moves focus to the upper bound first and then searches, so the user can
                // correct the second date right after seeing the result.
                if (e.getKeyChar() == '\n') {
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                // Every key also goes to botonGen, so F3, F4, F5 and F11 work while typing in this
                // field.
                botonGen(e);
            }
        });

        jPanel1.add(txtHastaBloqueado, new org.netbeans.lib.awtextra.AbsoluteConstraints(927, 69, 103, -1));
        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });
        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        // Matches tablaKeyPressed, which handles F3 only when the selected cell starts with "N°.
        // CREDITO".
        jLabel1.setText("SELECCIONE LA FILA DE NRO CREDITO Y PRESIONE F3 PARA AGREGAR EMPRESA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 570, 480, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("CODIGO");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, -1, -1));

        chkIngreso.setText("FECHA DE INGRESO");
        chkIngreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkIngresoActionPerformed(evt);
            }
        });
        jPanel1.add(chkIngreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 130, -1));
        // The ingreso range choosers have no hide toggle; their dates are used only while
        // chkIngreso is ticked.
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 100, -1));
        ((javax.swing.JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter here only moves focus to the upper date; unlike the last-payment pair, it
                // does not search.
                if (e.getKeyChar() == '\n') {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 130, 90, -1));
        ((javax.swing.JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter does nothing in this field; only the function keys forwarded to botonGen
                // act here.
                if (e.getKeyChar() == '\n') {
                }
                botonGen(e);
            }
        });

        jButton2.setText("LISTADO DESISTIERON");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 600, 150, -1));

        jButton3.setText("LISTADO JUDICIALES");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, 150, -1));

        jButton4.setText("Extracto 1 linea funcionario");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 600, 180, -1));

        jButton5.setText("LISTADO RESUMIDO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 560, 180, -1));

        // Dumps the cédulas collected by the last ver run to standard output.
        jButton6.setText("jButton6");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 600, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 640));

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

    

        // Fixed dialog size centred on the screen, since the absolute layout cannot adapt to other
        // sizes.
        setSize(new java.awt.Dimension(1095, 695));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        rbTodos.isSelected();
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter runs the search, which reads the days value from this field when A VENCER EN is
     * selected.
     */
    private void txtDiasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDiasKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }
    }//GEN-LAST:event_txtDiasKeyPressed

    /**
     * Choosing this mode re-runs the search at once, since it needs no further input: due dates up
     * to today.
     */
    private void rbCuotasvencidasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasvencidasActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCuotasvencidasActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTodosActionPerformed

    /**
     * Only moves focus; the search for this mode waits for Enter in txtDias, so a days value is
     * present before parsing.
     */
    private void rbCuotasavencerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencerActionPerformed
        txtDias.requestFocus();
    }//GEN-LAST:event_rbCuotasavencerActionPerformed

    /**
     * Selecting all lets the next keystroke replace the previous days value instead of appending
     * to it.
     */
    private void txtDiasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDiasFocusGained
        txtDias.selectAll();
    }//GEN-LAST:event_txtDiasFocusGained

    /**
     * Disposes only this dialog; F11 reaches this handler through botonGen.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Builds the collector report from lisCobrador, which holds one entry per client block of the
     * last search. For each entry it looks up up to three pending installments of that client's
     * first listed credit, writes them as text into the entry and then prints the whole list.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // dat[0] is the last zone name seen by the search, dat[1] is the cobrador combo text even
        // when that filter is off, and dat[2] is the user name.
        String[] dat = new String[3];
        dat[0] = zona;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        // A missing user gives "Programador", and an exception while reading the user's name gives
        // "No encontrado", so dat[2] always holds text.
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        reportCobrador r = new reportCobrador();
        // Index 0 of each entry is the credit number captured when the client block started in ver
        // or verMas.
        for (int i =0;i < lisCobrador.size();i++){
           try {
                // Each entry opens its own connection and closes it at the end of the iteration;
                // an exception skips those closes and moves to the catch.
                Connection conn = Conexion.conectar();
                  // The installments come back in vcta_nro order, and the limit keeps the first
                  // three still unpaid and not deleted. The client is joined on trimmed,
                  // upper-cased cédula, so case and padding differences still match.
                  String sql = "select * from vencuota left join ventacre on vcta_nrocredito = venc_nro left join clientes on trim(upper(cli_cedula)) = trim(upper(venc_cliente))  where vcta_nrocredito = " + lisCobrador.get(i)[0] + " and vcta_borrado = 0  and vcta_pagado = 0 and venc_tipoperacion<> 5 AND venc_tipoperacion<> 7  order by vcta_nro limit 3";
                    PreparedStatement ps = conn.prepareStatement(sql);
                    ResultSet rs = ps.executeQuery();
                    String datos = "";
                    int count = 0;
                    while (rs.next()) {
                        int tipo = rs.getInt("venc_tipoperacion");
                        if (tipo != 5 && tipo != 7) {
                            count++;
                            String fechvenci = rs.getString("vcta_fechaultpago");
                            String fechvencireal = rs.getString("vcta_fechavenci");
                            int diasatrazoreal = 0;
                            // A positive result of ut.comparaFecha between the due date and today
                            // is taken as the days of real delay; zero or a negative result leaves
                            // it at 0.
                            if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0)) {
                                 diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                             }
                            // The remaining amount of the installment is the total minus what was
                            // delivered, for example 150000 - 50000 = 100000.
                            double totalpagar = rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega");
                             int dias = 0;
                            if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0)) {
                                dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                            }

                            double totalcuot = totalpagar;
                            // Clients whose cli_cobrador is above 1 get the collection charge from
                            // the rates loaded in the in field. With tipIcobro 1 it is a
                            // percentage, so 100000 at 10 becomes 110000; otherwise a fixed
                            // montocobrador amount is added.
                            if (rs.getInt("cli_cobrador") > 1) {
                               if (in.getTipIcobro() == 1) {
                                    double cob = in.getIntcobrador();
                                     totalcuot = totalcuot + (totalcuot * cob) / 100;
                                }else {
                                    totalcuot = totalcuot + in.getMontocobrador();
                               }
                            }
                            // The first pending installment is always listed, and the second and
                            // third only when they are overdue. With three pending where only the
                            // first has delay, just one line is written.
                            if ((count == 1 && diasatrazoreal == 0) || (count == 1 && diasatrazoreal > 0) || (count == 2 && diasatrazoreal > 0) || (count == 3 && diasatrazoreal > 0)) {
                                // Each line reads "installment number - due date TOT.:amount
                                // including charge", ending with a newline so the report shows one
                                // installment per line.
                                datos = datos + rs.getInt("vcta_numcuota") + " - " + ut.trim(rs.getString("vcta_fechavenci")) + " TOT.:" + ut.cambDecimal(totalcuot) +"\n";
                            }
                          }
                    }
                 // Overwrites index 4, which held the delay days from the search, with the
                 // installment text. A second print recomputes the same text, because the query
                 // does not depend on that slot.
                 lisCobrador.get(i)[4] = datos;
                 ps.close();
                 rs.close();
                 conn.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex);
                ex.printStackTrace();
            }
        }
        // Runs after the loop, so the report receives every entry, with or without its installment
        // text.
        r.runReport(lisCobrador, dat);
    }//GEN-LAST:event_btnImprimirActionPerformed

    /**
     * Selecting all lets a new code replace the previous one in a single typing.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * Key filtering is delegated to ut.Alfanumerico, which receives the raw typed event.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter validates the code. An empty or "0" code resets both fields without searching; any
     * other code is looked up by cédula, and a match fills the name and runs the search.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                // Only the cédula is set before the lookup; the returned object replaces this one.
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                // A codigo above 0 marks a found client; otherwise the name is cleared and a
                // message is shown, without re-running the search.
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 opens the client finder, the same as pressing the VER button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the modal client finder with origin 1; show blocks until it closes, and the selected
     * code comes back through buscaCliente.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Ticking enables the combo and searches with the current cobrador. Unticking disables it,
     * resets it to the first item and searches again without the cobrador clause.
     */
    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
            busCuota();
        } else {
            cmbCobrador.setEnabled(false);
            cmbCobrador.setSelectedIndex(0);
            busCuota();
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    /**
     * Toggling only enables or clears the code controls and does not search. After unticking, the
     * table keeps the client-filtered rows until the next search.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    private void cmbCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCobradorActionPerformed
    }//GEN-LAST:event_cmbCobradorActionPerformed

    /**
     * Builds the statement report with one line per credit of the last search. Each line has the
     * credit number, the client text, and the total, paid and balance sums read from the database.
     * Header slots carry zone, cobrador, user and the two total labels.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExtractoActionPerformed
        String[] dat = new String[5];
        dat[0] = zona;
        dat[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        // Slots 3 and 4 copy the on-screen totals as displayed, so in verMas mode slot 3 may hold
        // asterisks.
        dat[3] = lbTotalGuarani.getText();
        dat[4] = lbTotalDolar.getText();
       
        List<String[]> pasar = new ArrayList<String[]>();
        // lisExtracto has one entry per credit, both for a client's first credit and for each
        // later credit found in the same block.
        for (int i = 0; i < lisExtracto.size(); i++) {
            try {
                // The shared DB connection is opened and closed once per credit, because each
                // query reuses DB.resultset.
                DB.conecta();
                // Sums are grouped by operation type, and only the first group row is read.
                // Installments totalling 300000 with 120000 delivered give total 300000, pagado
                // 120000 and saldo 180000. Paid installments are included.
                String ver = "select venc_tipoperacion, sum(vcta_totcuota) as total, sum(vcta_entrega) as pagado , (sum(vcta_totcuota) - sum(vcta_entrega) ) as saldo FROM vencuota, ventacre  where venc_nro = vcta_nrocredito and venc_tipoperacion<> 5 AND venc_tipoperacion<> 7 and vcta_nrocredito = " +  (lisExtracto.get(i)[0]) + " group by (venc_tipoperacion) ";
                DB.executeSQLQuery(ver);
                if (DB.resultset.next()) {
                    int tipo = DB.resultset.getInt("venc_tipoperacion");
                    if (tipo != 5 && tipo != 7) {
                       String[] datExt = {lisExtracto.get(i)[0], lisExtracto.get(i)[1], ut.cambDecimal(DB.resultset.getDouble("total")), ut.cambDecimal(DB.resultset.getDouble("pagado")), ut.cambDecimal(DB.resultset.getDouble("saldo"))};
                       pasar.add(datExt);
                    }
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        reportCobrador r = new reportCobrador();
        // pasar holds five strings per row: credit number, client text, total, paid and balance.
        r.runReportExtractolista(pasar, dat);

    }//GEN-LAST:event_btnExtractoActionPerformed

    /**
     * A double click takes the selected cell's text and reads the part after " - " as a credit
     * number. A cell such as "N°. CREDITO - 10" yields 10, while empty or non-numeric cells throw
     * and the empty catch ignores them.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn());
                String[] temp = cod.split(" - ");
                int numventa = Integer.parseInt(temp[1]);
                // The credit number is mapped to its sale number, which the article list needs; a
                // credit without a sale gives 0.
                int nr =  saberNrodeVenta(numventa);
                FromListArticulos l = new FromListArticulos(this, true);
                l.setNumventa(nr);
                // The credit number is written into a static field of the article list, so it is
                // set on the class before the instance is shown.
                FromListArticulos.txtCredito.setText(numventa +""); 
                l.show();
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Enter moves focus to the upper date; function keys are forwarded as in the other date
     * fields.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    /**
     * Enter in the upper date runs the search, which inserts both masked texts when the DESDE mode
     * is selected.
     */
    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            busCuota();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    /**
     * Only moves focus to the first date; the search runs on Enter in the second date.
     */
    private void rbDesdeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbDesdeActionPerformed
        txtFechainicial.requestFocus();
    }//GEN-LAST:event_rbDesdeActionPerformed

    /**
     * Toggling re-runs the search, adding or dropping the zone clause.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        busCuota();
    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed
    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jRadioButtonNcuotasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNcuotasActionPerformed
        busCuota();
    }//GEN-LAST:event_jRadioButtonNcuotasActionPerformed

    /**
     * Opens the collection module with user code 0 and the current user, modal, so this dialog
     * waits until it closes; the table is not refreshed afterwards.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormModuloCobranza m = new FormModuloCobranza(null, true);
        m.Login(0, true, usu);
        m.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Runs the same dispatch as the other triggers, using whatever filters are currently set.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Turns the visible table back into report rows. A divider row marks a new client block: it
     * adds a dashed separator (except before the first block), then copies the three leading cells
     * of the header row below it. Every other row is copied as seven cells, and the last column is
     * summed.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        List<String[]> listado = new ArrayList<String[]>();
        double tot = 0.0;
        double pag = 0.0;
        double sal = 0.0;
        String[] dat = new String[7];
        for (int i = 0; i < tabla.getRowCount(); i++) {
            for (int j = 0; j < tabla.getColumnCount(); j++) {
                // Only column 0 is ever tested, because both branches move j to the end of the
                // row.
                if (tabla.getValueAt(i, j).toString().trim().equals("----------------------------------------------------------------------------------------")) {
                    if (i != 0) {
                        dat = new String[7];
                        dat[0] = "-------------------------------------------------------------------------------------------------------------------";
                        dat[1] = "---------------------------------------------------------------------------------------";
                        dat[2] = "---------------------------------------------------------------------------------------";
                        dat[3] = "---------------------------------------------------------------------------------------";
                        dat[4] = "---------------------------------------------------------------------------------------";
                        dat[5] = "---------------------------------------------------------------------------------------";
                        dat[6] = "---------------------------------------------------------------------------------------";
                        listado.add(dat);
                    }
                    // Skips ahead to the header row so the name, phone and address cells are
                    // copied; the outer increment then moves past that header.
                    i = i + 1;
                    dat = new String[7];
                    dat[0] = tabla.getValueAt(i, j).toString().trim();
                    dat[1] = tabla.getValueAt(i, j + 1).toString().trim();
                    dat[2] = tabla.getValueAt(i, j + 2).toString().trim();
                    dat[3] = "";
                    dat[4] = "";
                    dat[5] = "";
                    dat[6] = "";
                    listado.add(dat);
                    // Setting j to 6 ends the inner loop after its increment, because the header
                    // row has already been consumed.
                    j = 6;
                } else {
                    dat = new String[7];
                    // j is advanced by hand across all seven columns and ends at 7, so the loop's
                    // own increment then finishes the row.
                    dat[0] = tabla.getValueAt(i, j).toString();
                    j = j + 1;
                    dat[1] = tabla.getValueAt(i, j).toString();
                    j = j + 1;
                    dat[2] = tabla.getValueAt(i, j).toString();

                    tot = tot + ut.cambNumero(tabla.getValueAt(i, j).toString());
                    j = j + 1;
                    dat[3] = tabla.getValueAt(i, j).toString();
                    pag = pag + ut.cambNumero(tabla.getValueAt(i, j).toString());
                    j = j + 1;
                    dat[4] = tabla.getValueAt(i, j).toString();
                    j = j + 1;
                    dat[5] = tabla.getValueAt(i, j).toString();
                    j = j + 1;
                    dat[6] = tabla.getValueAt(i, j).toString();

                    // Column 6 holds total minus delivered per installment row; rows of all
                    // currencies are added together, and the sum goes to the report as dato[5].
                    sal = sal + ut.cambNumero(tabla.getValueAt(i, j).toString());
                    j = j + 1;
                    listado.add(dat);
                }
            }
        }
        // The combo position is translated back to its label for the report header; any index
        // above 1 is reported as DOLAR.
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
        String[] dato = new String[6];
        dato[0] = mone;
        dato[1] = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if (usu != null) {
            try {
                dato[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dato[2] = "No encontrado";
            }
        } else {
            dato[2] = "Programador";
        }
        // Both total labels are copied as displayed, next to the recomputed balance sum.
        dato[3] = lbTotalGuarani.getText();
        dato[4] = lbTotalDolar.getText();
        dato[5] = ut.cambDecimal(sal);
        reportCobrador r = new reportCobrador();
        r.runReportListado2(listado, dato);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    /**
     * Only moves focus to the second days field; the VENCIDO EN search itself reads jComboVencido.
     */
    private void rbCuotasavencer1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencer1ActionPerformed
        txtDias1.requestFocus();
    }//GEN-LAST:event_rbCuotasavencer1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
      }//GEN-LAST:event_txtDias1KeyPressed

    private void rbMasCuentasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbMasCuentasActionPerformed
    }//GEN-LAST:event_rbMasCuentasActionPerformed

    /**
     * Only shows or hides the last-payment choosers; the search applies that range only when this
     * box is ticked and both dates are set.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    /**
     * F3 on a credit row opens the company selection for that credit. The cell must start with the
     * 11-character prefix "N°. CREDITO". Currency suffixes of the kind saberMoneda produces are
     * stripped before the number is parsed.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
             
            String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn());
            if (cod.substring(0, 11).toString().equals("N°. CREDITO")) {
                String[] cods = cod.split(" - ");
                // With "N°. CREDITO - 10 (CUENTA EN DOLARES)", the split gives "10 (CUENTA EN
                // DOLARES)", the replace leaves "10 ", and trim makes it parseable.
                String este = cods[1].replace("(CUENTA EN GURANIES)", "").replace("(CUENTA EN DOLARES)", "");
                 
                FormSeleccionarEmpresa dialog = new FormSeleccionarEmpresa(this, true, Integer.parseInt(este.trim()));
                dialog.show();
            }
          }
    }//GEN-LAST:event_tablaKeyPressed

    private void chkIngresoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkIngresoActionPerformed
    }//GEN-LAST:event_chkIngresoActionPerformed

    /**
     * Opens the related listing with user code 2 and no user object; it is modal, so this dialog
     * waits until it closes.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        
        FormClimorosoVentaCre1 cli = new FormClimorosoVentaCre1(null, true);
        cli.Login(2, true, null);
        cli.show();
        
        
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Same call pattern as the previous listing: user code 2, no user object, modal.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        
        FormClimorosoJudiciales cli = new FormClimorosoJudiciales(null, true);
        cli.Login(2, true, null);
        cli.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Builds the one-line-per-person debt summary from the cédulas of the last ver run. Each row
     * holds the name, the number of credits and the remaining balances split into guaraní and
     * other currencies. It requires the EMPLEADOS type; otherwise it only shows a message.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
         
        if (comboTipos.getSelectedIndex() == 1) {
           List<String[]> listado = new ArrayList<String[]>();
           double tgua = 0.0;
           double tdol = 0.0;
           for (int i = 0; i < listacedula.size(); i++) {
                final String get = listacedula.get(i);
                // Every credit listed for the cédula is counted, whatever its state, because
                // cantidad grows before any check.
                List<VentacredVO> listacred = DAOVentacred.listar(ut.trim(get));
                double gua = 0.0;
                double dol = 0.0;
                int cantidad = 0;
                for (int j = 0; j < listacred.size(); j++) {
                    cantidad++;
                    VentacredVO cred = listacred.get(j);
                    String moneda = "";
                    // A credit without a sale (numventa 0) takes its currency from its own code;
                    // otherwise the currency comes from the sale header.
                    if (cred.getNumventa() == 0) {
                        moneda = monedaDetalle(cred.getMoneda());
                    } else {
                        moneda = monedaVentaDetalle(cred.getNumventa());
                    }
                    // The balance is the sum of installment totals minus deliveries for the
                    // credit, over non-deleted installments.
                    double monto = montototal(cred.getCodigo());
                    String articulos = "";

                    if (cred.getTipoperacion() != 7) {
                        // Types 8 and 1 take the article text from the initial-debt record, type 5
                        // uses the chassis text, type 7 uses JUDICIALES, and any other type joins
                        // the product details of the sale lines, each followed by " - ".
                        if (cred.getTipoperacion() == 8 || cred.getTipoperacion() == 1) {
                            try {
                                DB.conecta();
                                String sql = "select dini_producto from deuinicial where dini_numcredito=" + cred.getCodigo();
                                DB.executeSQLQuery(sql);
                                if (DB.resultset.next()) {
                                    articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                                }
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                                e.printStackTrace();
                            } finally {
                                DB.desconecta();
                            }
                        } else if (cred.getTipoperacion() == 5) {
                            try {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim() + " - **";
                            } catch (Exception e) {
                                articulos = "CHAPA DE CHASIS: " + cred.getChasis() + " - **";
                            }
                        } else {
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                            for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                            }
                        }
                    } else {
                        articulos = "JUDICIALES";
                    }
                    // Only GUARANI goes to the guaraní sum; DOLAR, REAL and EURO all go to the
                    // second sum. Credits of 500000 GUARANI and 300 DOLAR give a row with 2,
                    // 500000 and 300.
                    if (moneda.equals("GUARANI")) {
                        gua = gua + monto;
                    } else {
                        dol = dol + monto;
                    }
                }
                // One row per cédula; the name comes from a separate lookup by trimmed cédula.
                String[] dato = {sabcliente(get),cantidad+"",ut.cambDecimal(gua),ut.cambDecimal(dol)};
                listado.add(dato);
                tgua = tgua + gua;
                tdol = tdol + dol;
            }
        // The summary header carries only the two grand totals; the third slot is left null.
        String[] dato = new String[3];
        dato[0] = ut.cambDecimal(tgua);
        dato[1] = ut.cambDecimal(tdol);        
        reportCobrador r = new reportCobrador();
        r.runReportDeudaMonto2(listado, dato);
        
        } else {
         JOptionPane.showMessageDialog(null,"SELECCIONE TIPO: FUNCIONARIO!");
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Opens the summarized listing with this dialog's user code and no user object.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormClimorosoVentaCreNew1 cli = new FormClimorosoVentaCreNew1(null, true);
        cli.Login(usuario, true, null);
        cli.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Prints each cédula of the last ver run to standard output, in table order.
        for (int i = 0; i < listacedula.size(); i++) {
            String get = listacedula.get(i);
            System.out.println("" + get);
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Standalone entry point: it builds the dialog with no parent on the event thread and exits
     * the JVM when the window closes.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormClimorosoVentaCreNew dialog = new FormClimorosoVentaCreNew(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //// VARIABLES DE CLASES
    private TableModel modelo = new TableModel();
    /**
     * Field initializers run before the constructor body, so ut is ready when the constructor sets
     * the dates.
     */
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    /**
     * A single renderer instance is installed for every Object cell in tabPopular.
     */
    private RenderMoroso mor = new RenderMoroso();
    /**
     * One entry per installment row of the last search: client summary text, amount, due date,
     * delay and remaining amount.
     */
    private List<String[]> liss;
    /**
     * One entry per client block: first credit number, "cédula : name", phones, address and delay
     * days. btnImprimir later replaces index 4 with installment text.
     */
    private List<String[]> lisCobrador;
    /**
     * One entry per client block, keyed by cédula instead of credit number.
     */
    private List<String[]> liscobrar;
    /**
     * One entry per credit of the last search; btnExtracto queries each credit number again.
     */
    private List<String[]> lisExtracto;
    /**
     * One trimmed cédula per client block, filled only by ver and read by jButton4 and jButton6.
     */
    private List<String> listacedula;
    /**
     * Guaraní sum in ver; in verMas, the sum of every row regardless of currency.
     */
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Loaded once per dialog instance during construction; btnImprimir reads the charge type and
     * amounts from it.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Set only through Login; null leads the reports to print the fallback user name.
     */
    private UsuarioVO usu;
    /**
     * Overwritten by every result row that has a non-empty zone, so it keeps the zone of the last
     * such row of the last search.
     */
    private String zona = "";

    /**
     * Replaces the designer model with the shared TableModel and seven column titles matching the
     * String arrays that ver and verMas add. Column 0 is widened because it holds the client name
     * line and the "N°. CREDITO" labels.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"N° OP.", "N° CUOTA", "MON. CUOTA", "ENTREGADO", "ATRASO", "VENCIMIENTO", "TOT. A PAGAR + INT."};
        modelo.setDataVector(null, (Object[]) dat);
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(350);
    }

    /**
     * Fills the cobrador combo with "code - surname, name" items. When cod is above 0 the matching
     * item is selected, and index 0 is kept if none matches. With 0, as the constructor passes,
     * the combo keeps the default selection of its first added item.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }

    /**
     * Callback from the client finder: it puts the trimmed code in the field and focuses it; the
     * lookup and search run when the user presses Enter there.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Single entry point for every search: MÁS DE 2 CUENTAS uses the per-client path, and every
     * other mode uses the single-query path.
     */
    private void busCuota() {
        if (rbMasCuentas.isSelected()){
            verMas();
        } else {
            ver();
        }
    }
 
    // Lists pending installments only for clients with more than one active credit
    private void verMas() {
        // Counts are doubles only so they can be formatted with ut.cambDecimal for the labels.
        double cantventa = 0.0;
        double cantclientes = 0.0;
        total = 0.0;
        cantclient = 0;
        // All shared lists except listacedula are replaced, so the print handlers see only this
        // search; listacedula keeps the contents of the last ver run.
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        // Rows are removed from the last to the first so that each removal leaves the remaining
        // indexes valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
             // Finds cédulas with more than one non-deleted, non-cancelled credit of any operation
             // type. A client with three such credits qualifies and one with a single credit does
             // not.
             String sq = "SELECT venc_cliente, count(*) FROM ventacre where venc_borrado = 0 and  venc_cancelado=0 GROUP BY venc_cliente  HAVING count(*)>1 order by venc_cliente";
            DB.executeSQLQuery(sq);
             List<String[]> listaCli = new ArrayList<String[]>();
              while (DB.resultset.next()) {
                   String[] datExt = {DB.resultset.getString("venc_cliente")};
                   listaCli.add(datExt);
            }
            DB.desconecta();
            // Each qualifying client runs the full filtered installment query on its own; the
            // query text is rebuilt every iteration from the current widgets.
            for (int i=0; i<listaCli.size();i++){
                String[] getCli = listaCli.get(i);
                DB.conecta();
                // The client is the only bound parameter; every other filter is concatenated into
                // the text. The ventacre count above includes types 5 and 7, which are excluded
                // here, so a listed client can show fewer than two credits or none.
                String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0  AND venc_tipoperacion<>5 AND venc_tipoperacion<>7 AND venc_seguro=0 and  vcta_cliente = ?";
            
                if (jComboBoxMoneda.getSelectedIndex() > 0) {
                    // The combo index itself is the currency code compared with venc_moneda.
                    sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
                }
             if (comboGenerado.getSelectedIndex() > 0) {
                 if (comboGenerado.getSelectedIndex() == 1) {
                     sql = sql.concat(" AND venc_tipoperacion = 0 ");
                 }
                 if (comboGenerado.getSelectedIndex() == 2) {
                     sql = sql.concat(" AND venc_tipoperacion = 8 ");
                 }
                 if (comboGenerado.getSelectedIndex() == 3) {
                     sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                 }
                 if (comboGenerado.getSelectedIndex() == 4) {
                     sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                 }
             }

             if (comboTipos.getSelectedIndex() == 0) {
                 sql = sql.concat(" AND venc_empleado = 0 ");
             } else {
                 sql = sql.concat(" AND venc_empleado = 1 ");
             }
            // Due dates from the query's fixed lower bound up to today plus txtDias. Date.setDate
            // normalizes overflow, so adding 10 days on the 25th of a 30-day month lands on the
            // 5th of the next month.
            if (rbCuotasavencer.isSelected()) { 
                    Date data = new Date();
                    data.setDate(data.getDate() + Integer.parseInt(txtDias.getText()));
                    sql = sql.concat( " and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy')" + " and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                }
                
                if (rbMasCuentas.isSelected()) {
                    
                }
                 // Applied only when the box is ticked and both choosers hold a date; rows with
                 // the literal text 'null' in vcta_ultimo are excluded.
                 if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
                }
                if (chkIngreso.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
                 }
                // data is the recent bound and data2 the older one: index 0 covers today-10 to
                // today-1, 1 covers today-20 to today-11, 2 covers today-30 to today-21, 3 covers
                // today-45 to today-31, and any other index covers today-60 to today-45.
                if (rbCuotasavencer1.isSelected()) { 
                    Date data = new Date();
                    Date data2 = new Date();
                    if (jComboVencido.getSelectedIndex() == 0) {
                        data.setDate(data.getDate() - 1);
                        data2.setDate(data2.getDate() - 10);
                    } else if (jComboVencido.getSelectedIndex() == 1) {
                        data.setDate(data.getDate() - 11);
                        data2.setDate(data2.getDate() - 20);
                    } else if (jComboVencido.getSelectedIndex() == 2) {
                        data.setDate(data.getDate() - 21);
                        data2.setDate(data2.getDate() - 30);
                    } else if (jComboVencido.getSelectedIndex() == 3) {
                        data.setDate(data.getDate() - 31);
                        data2.setDate(data2.getDate() - 45);
                    } else {
                        data.setDate(data.getDate() - 45);
                        data2.setDate(data2.getDate() - 60);
                    }
                    sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy')" + " and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
                }

                // Due dates from the fixed lower bound up to today, with today included.
                if (rbCuotasvencidas.isSelected()) {
                    sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy')" + " and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
                }
                // The masked texts go into to_date as typed, so both must be complete dd/mm/yyyy
                // values for the query to run.
                if (rbDesde.isSelected()) {
                    sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy')" + " and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy')");
                }

                // "0*" matches empty and all-zero codes such as "000", so those add no client
                // clause.
                if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }

                if (chkCobrador.isSelected()) {
                    String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                    // The item text "12 - SURNAME, NAME" yields code 12 for the cli_cobrador
                    // clause.
                    String[] tem = cod.split(" - ");
                    sql = sql.concat(" and cli_cobrador=" + Integer.parseInt(tem[0]));
                }
                if (chkZona.isSelected()) {
                 String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                 sql = sql + " and cli_zona = " + cod[0];
             }
             // The count bands rely on cli_cantcuotasatrasadas as stored in clientes, plus a due
             // date before today on the installment itself.
             if (jRadioButtonNcuotas.isSelected()) {

                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 0) {
                     sql = sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 1) {
                     sql = sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 2) {
                     sql = sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 3) {
                     sql = sql + " AND vcta_numcuota=0";
                 }
             }
            // Ordering by name, credit, installment number and vcta_nro keeps each credit's
            // installments together for the grouping below.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");

            // A separate JDBC connection is used here because this query needs a bound parameter;
            // it is closed at the end of each client iteration.
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, getCli[0]);
            ResultSet rs = ps.executeQuery();
            // Reset per client, so the first row of each client always starts a new block with a
            // divider and header.
            int numop = 0;
            String cedula = "";
            while (rs.next()) {
                int tipo = rs.getInt("venc_tipoperacion");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(rs.getString("cli_cedula"));
                cli.setNombre(rs.getString("cli_nombre"));
                // Empty or null name fields become "" so the summary text built later can call
                // trim without null checks.
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(rs.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(rs.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(rs.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(rs.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }
                if (rs.getString("zon_descri") != null && !rs.getString("zon_descri").equals("")) {
                    zona = rs.getString("zon_descri").trim();
                }

                String fechvencireal = rs.getString("vcta_fechavenci");
                String fechvenci = rs.getString("vcta_fechaultpago");
                double totalpagar = rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega");
                int dias = 0;
                if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0)) {
                    dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                }
                int diasatrazoreal = 0;
                // Delay days come from the due date: a positive ut.comparaFecha result against
                // today is used, and otherwise the delay is 0.
                if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0)) {
                   diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                }
                // totalcuot keeps the remaining amount and totalpagar is then set to the full
                // installment. Total 150000 with 50000 delivered shows 150000, 50000 and 100000 in
                // the amount columns.
                double totalcuot = totalpagar;
                double entregado = rs.getDouble("vcta_entrega");
                totalpagar = rs.getDouble("vcta_totcuota");
                // A row with the same cédula as the previous row continues the block. A new credit
                // number starts a "N°. CREDITO" row and an extract entry, while further
                // installments of the same credit leave column 0 empty.
                if (cedula.equals(ut.trim(rs.getString("cli_cedula")))) {
                    if (numop != rs.getInt("vcta_nrocredito")) {
                        String[] pricuota = {"N°. CREDITO - " + String.valueOf(rs.getInt("vcta_nrocredito")), String.valueOf(rs.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = rs.getInt("vcta_nrocredito");
                        cantventa++;
                        String[] datExt = {numop + "", cedula + " : " + ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisExtracto.add(datExt);
                    } else {
                        String[] pricuota = {"", String.valueOf(rs.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = rs.getInt("vcta_nrocredito");

                    }
                } else {
                    // A new cédula adds a divider row, a header with name and C.I., phones,
                    // address and last payment, then the first credit row. It also adds one entry
                    // each to lisCobrador, liscobrar and lisExtracto.
                    cantclientes++;
                    String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(rs.getString("cli_cedula"));
                    if (rs.getString("cli_nombre") != null && rs.getString("cli_apelli") != null) {
                        nombres = rs.getString("cli_nombre").trim() + " " + rs.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                    }
                    String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", rs.getString("vcta_ultimo"), ""};
                    modelo.addRow(datclientes);
                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    String[] pricuota = {"N°. CREDITO - " + String.valueOf(rs.getInt("vcta_nrocredito")), String.valueOf(rs.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                    cantventa++;
                    modelo.addRow(pricuota);
                    cedula = ut.trim(rs.getString("cli_cedula"));
                    numop = rs.getInt("vcta_nrocredito");
                    String[] datCob = {numop + "", cedula + " : " + ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    String[] datCobrar = {cedula, ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(rs.getString("cli_nombre")) + " " + ut.trim(rs.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};                        
                   lisExtracto.add(datExt);
                }

                // One summary line per installment: "surname, name - credit - address - phone -
                // collection address", followed by amount, due date, rounded delay and remaining
                // amount.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + rs.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);
                total = total + totalcuot;
            }
            rs.close();
            ps.close();
            con.close();
            DB.desconecta();
              if (jComboBoxMoneda.getSelectedIndex() == 0) {
                lbTotalGuarani.setText("********************");
            } else {
                lbTotalGuarani.setText(ut.cambDecimal(total));
            }
            // The labels are written after each client iteration, so they show the running counts
            // and finish with the totals over all clients.
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Runs one filtered query over all pending installments and rebuilds the table and shared
     * lists in a single pass. A client with credits 10 (two installments) and 11 (one installment)
     * gives five rows: divider, header, "N°. CREDITO - 10", a row with an empty first cell, and
     * "N°. CREDITO - 11". That counts one client and two sales.
     */
    private void ver() {
        double cantventa = 0.0;
        double cantclientes = 0.0;
        total = 0.0;
        totaldolar = 0.0;
        cantclient = 0;
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        // Only this method recreates listacedula, so jButton4 always works from the client blocks
        // of the latest ver run.
        listacedula = new ArrayList<String>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Base conditions: unpaid, not deleted, not cancelled, not insured, and operation type
            // neither 5 nor 7. Each optional filter below is appended as another AND.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0 AND venc_tipoperacion <> 5 AND venc_tipoperacion <> 7 and venc_seguro=0";
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
        
            if (chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }

            // Same window as in verMas: due dates up to today plus the typed days, with
            // Date.setDate rolling over month ends.
            if (rbCuotasavencer.isSelected()) {
                Date data = new Date();
                data.setDate(data.getDate() + Integer.parseInt(txtDias.getText()));
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy')" + " and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
            }
            if (rbMasCuentas.isSelected()) {
             // cantidad de cuentas
            }
            if (comboGenerado.getSelectedIndex() > 0) {
                if (comboGenerado.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tipoperacion = 0 ");
                }
                if (comboGenerado.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tipoperacion = 8 ");
                }
                if (comboGenerado.getSelectedIndex() == 3) {
                    sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                }
                if (comboGenerado.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                }
            }           
            if (comboTipos.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }
            // Same day bands as in verMas: index 0 is today-10 to today-1 and the last band is
            // today-60 to today-45.
            if (rbCuotasavencer1.isSelected()) {
                Date data = new Date();
                Date data2 = new Date();
                if (jComboVencido.getSelectedIndex() == 0) {
                    data.setDate(data.getDate() - 1);
                    data2.setDate(data2.getDate() - 10);
                } else if (jComboVencido.getSelectedIndex() == 1) {
                    data.setDate(data.getDate() - 11);
                    data2.setDate(data2.getDate() - 20);
                } else if (jComboVencido.getSelectedIndex() == 2) {
                    data.setDate(data.getDate() - 21);
                    data2.setDate(data2.getDate() - 30);
                } else if (jComboVencido.getSelectedIndex() == 3) {
                    data.setDate(data.getDate() - 31);
                    data2.setDate(data2.getDate() - 45);
                } else {
                    data.setDate(data.getDate() - 45);
                    data2.setDate(data2.getDate() - 60);
                }
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + ut.dataString(data2) + "','dd/mm/yyyy')" + " and to_date('" + ut.dataString(data) + "','dd/mm/yyyy')");
            }
            if (chkIngreso.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");
            }
            if (rbCuotasvencidas.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy')" + " and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }
            if (rbDesde.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy')" + " and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy')");
            }
            // An all-zero or empty code adds no clause; any other text is quoted into the cédula
            // comparison as typed.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (chkCobrador.isSelected()) {
                String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] tem = cod.split(" - ");
                sql = sql.concat(" and cli_cobrador=" + Integer.parseInt(tem[0]));
            }
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
             if (jRadioButtonNcuotas.isSelected()) {

                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 0) {
                     sql = sql + " and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 1) {
                     sql = sql + " and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 2) {
                     sql = sql + " and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy')";
                 }
                 if (jComboBoxCantidadcuotas.getSelectedIndex() == 3) {
                     sql = sql + " AND vcta_numcuota=0";
                 }
             }
            // The grouping below depends on this order keeping each client's rows together,
            // because it only compares each row with the previous one.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            DB.executeSQLQuery(sql);
            int numop = 0;
            String cedula = "";
            // The shared DB.resultset is read directly, so no other DB query may run inside this
            // loop.
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                if (tipo != 5 && tipo != 7) {
                    // Read before the row is processed and used at the end to pick the total it
                    // adds to.
                    int moneda = DB.resultset.getInt("venc_moneda");
                    ClienteVO cli = new ClienteVO();
                    cli.setCedula(DB.resultset.getString("cli_cedula"));
                    cli.setNombre(DB.resultset.getString("cli_nombre"));
                    if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                        cli.setNombre("");
                    }
                    cli.setApellido(DB.resultset.getString("cli_apelli"));
                    if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                        cli.setApellido("");
                    }
                    cli.setTelefono(DB.resultset.getString("cli_tel"));
                   
                    if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                        cli.setTelefono("");
                    }
                    cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                    if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                        cli.setCli_dircobro("");
                    }
                    cli.setDireccion(DB.resultset.getString("cli_direc"));
                    if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                        cli.setDireccion("");
                    }
                    if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                        zona = DB.resultset.getString("zon_descri").trim();
                    }

                    String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                    String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                    double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                    int dias = 0;
                    if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0)) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                    int diasatrazoreal = 0;
                    if ((tipo != 7) && (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0)) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                    double totalcuot = totalpagar;
                    double entregado = DB.resultset.getDouble("vcta_entrega");
                    totalpagar = DB.resultset.getDouble("vcta_totcuota");
                    // Same block logic as verMas: same cédula continues the block, a new credit
                    // number opens a "N°. CREDITO" row, and a repeated credit leaves column 0
                    // empty.
                    if (cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                        if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                            String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                            modelo.addRow(pricuota);
                            numop = DB.resultset.getInt("vcta_nrocredito");
                            cantventa++;
                            String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                            lisExtracto.add(datExt);
                        } else {
                            String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                            modelo.addRow(pricuota);
                            numop = DB.resultset.getInt("vcta_nrocredito");

                        }
                    } else {
                        cantclientes++;
                        String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                        modelo.addRow(divisor);
                        String nombres = "";
                        String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                        if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                            nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                        }
                        // Added once per client block, so a client appears once per contiguous run
                        // of rows.
                        listacedula.add(cedulas);
                        String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), ""};
                        modelo.addRow(datclientes);
                        String[] divisor2 = {"", "", "", "", "", "", ""};
                        String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        cantventa++;
                        modelo.addRow(pricuota);
                        cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisCobrador.add(datCob);
                        String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        liscobrar.add(datCobrar);
                        String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisExtracto.add(datExt);
                    }

                    String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                    liss.add(cuotaslis);
                    // Code 1 adds to the guaraní total and code 2 to the dollar total; rows in any
                    // other currency appear in the table but in neither total.
                    if (moneda == 1) {
                        total = total + totalcuot;
                    } else if (moneda == 2) {
                        totaldolar = totaldolar + totalcuot;
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "asdas");
                }
            }

            lbTotalGuarani.setText(ut.cambDecimal(total));
            lbTotalDolar.setText(ut.cambDecimal(totaldolar));
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
            lbCantventas.setText(ut.cambDecimal(cantventa));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private int usuario = 0;

    /**
     * Implements InterfaceSeguridad: usua is kept for the user names printed in the reports, and
     * usuari is forwarded when jButton5 opens the summarized listing.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu = usua;
        usuario = usuari;
    }

    /**
     * Shared function-key map for the date fields: F3 finder, F5 statement, F4 collector report,
     * F11 exit. Each key goes through doClick, so it runs the button's own handler.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnExtracto.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Same fill pattern as addItemCobrador, with "code - zone description" items; the zone filter
     * parses the code before " - ".
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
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
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Counts each client's unpaid installments with a due date before today and writes the count
     * into cli_cantcuotasatrasadas in one batch. Only clients in the grouped result are updated,
     * so a client with no overdue installment keeps its stored value. The Nº CUOTAS filter reads
     * this column.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            // Matching on trimmed, upper-cased cédula lets the update find clients whose stored
            // cédula differs only in case or padding.
            PreparedStatement up = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while (rs.next()) {
                up.setInt(1, rs.getInt("num"));
                up.setString(2, rs.getString("vcta_cliente"));
                up.addBatch();
                i++;
            }
            up.executeBatch();

            up.close();
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

        
    /**
     * Starts the update on a worker thread before the modal show, because show blocks the calling
     * thread until the dialog is disposed. The worker disposes the waiting dialog when the update
     * ends.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }
    /**
     * Maps a currency code to the suffix shown after a credit number: 1 guaraní, 2 dollar, 3 real,
     * and any other value euro. tablaKeyPressed strips the first two suffixes before parsing.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt ==1){
            volver =" (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
          volver =" (CUENTA EN DOLARES)";
        } else  if (aInt == 3) {
          volver =" (CUENTA EN REAL)";
        } else {
          volver =" (CUENTA EN EURO)";  
        }
        return volver;
    }

    /**
     * Returns the sale number linked to a credit, or 0 when the credit is missing or the query
     * fails.
     */
    private int saberNrodeVenta(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT  venc_numventa as ccc FROM ventacre where venc_nro =" + numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
             volver = DB.resultset.getInt("ccc");  
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    
    }
/**
 * Remaining balance of a credit: installment totals minus deliveries over non-deleted rows, paid
 * or not. Totals of 100+100+100 with deliveries of 100+50+0 give 150. A credit with no rows
 * returns 0, because JDBC getDouble reads SQL NULL as 0.
 */
public static double montototal(int cre) {
        double volver = 0.0;
        try {
            DB.conecta();
            String sql = "SELECT  sum(vcta_totcuota) - sum(vcta_entrega) as cod FROM vencuota where vcta_borrado = 0 and vcta_nrocredito =" + cre;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
             volver = DB.resultset.getDouble("cod");  
            }
            DB.desconecta();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

   /**
    * Maps a stored currency code to its name: 1 GUARANI, 2 DOLAR, 3 REAL, and any other code EURO.
    */
   private String monedaDetalle(int codigo) {
    int monedaFinal = codigo;
    String volver = "";
    if (monedaFinal == 1) {
      volver = "GUARANI";
    } else if (monedaFinal == 2) {
      volver = "DOLAR";
    } else if (monedaFinal == 3) {
      volver = "REAL";
    } else {
      volver = "EURO";
    }

    return volver;
  }
   /**
    * Looks up the sale's currency code and maps it like monedaDetalle. A missing sale or a query
    * error leaves the code at 0, which falls to the final branch.
    */
   private String monedaVentaDetalle(int codigo) {
    int monedaFinal = 0;
    String volver = "";
    try {
          Connection con = Conexion.conectar();
          String sql = "select ven_moneda from ventacab where ven_nro = "  + codigo;
          ResultSet rs = con.prepareStatement(sql).executeQuery();
          if (rs.next()) {
              monedaFinal =  rs.getInt("ven_moneda");
          } 
          rs.close();
          con.close();
      } catch (Exception e) {
          e.printStackTrace();
      }
    if (monedaFinal == 1) {
      volver = "GUARANI";
    } else if (monedaFinal == 2) {
      volver = "DOLAR";
    } else if (monedaFinal == 3) {
      volver = "REAL";
    } else {
      volver = "EURO";
    }
     return volver;
  }
  /**
   * Returns "name surname" for a cédula. Both sides are trimmed before comparing, and the columns
   * come back already trimmed from the query.
   */
  private String sabcliente(String get) {
        String nombre = null;
        String apellido = null;
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula)=?");
            ps.setString(1, ut.trim(get));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                nombre = rs.getString("cli_nombre");
                apellido = rs.getString("cli_apelli");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nombre.trim()+" "+apellido;
    }

}
