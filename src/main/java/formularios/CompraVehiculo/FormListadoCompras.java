/*
 * Shows a modal dialog listing rows of the compras table whose com_borrado is 0, joined with
 * supplier and user names. The list is filtered either by an exact code or by text matched against
 * voucher, supplier and user, and optionally by a date range. The constructor builds the widgets
 * and then swaps the placeholder table model for the shared nine-column modelo. Login stores the
 * user id and user object, which the row actions pass on to child dialogs. buscar refills the
 * table and the count label, and runs again after a void or after the detail dialog closes.
 */
package formularios.CompraVehiculo;

import Controler.DAOCompras;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import formularios.FormaPagos.FormCreditoGenerico;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoCompras extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceOperacion {
    private javax.swing.JButton btnAnular;
    /**
     * Static, so every instance shares this one field, and each new dialog overwrites it when
     * initComponents runs.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnPagar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    /**
     * Both choosers start at today's date and are read only when chkFechaCarga is ticked.
     */
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;

    public FormListadoCompras(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // The pattern and the matching input mask both use the day/month/four-digit-year layout,
        // so typed dates fit "dd/MM/yyyy".
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnPagar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE COMPRAS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CODIGO");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 80, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 57, 590, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the start date moves focus to the end date's text field, so the user
                // can type both dates without the mouse.
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Forwarding every key lets F8, F10 and F11 trigger their buttons while the focus
                // is inside the date field.
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                }
                // The end-date field forwards keys the same way, so the function-key shortcuts
                // also work there.
                botonGen(e);
            }
        });
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 490, 140, 40));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 490, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 490, 140, 40));

        // This four-column placeholder model and its non-editable flags last only until the
        // constructor calls tabPopular, which installs the nine-column modelo.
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
        // These resize locks apply to the placeholder's columns; with the default
        // autoCreateColumnsFromModel, setting a new model rebuilds the columns, so the locks do
        // not survive tabPopular.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));

        btnPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify2 - copia.png"))); // NOI18N
        btnPagar.setText("<html>FORMA<br>DE PAGO</html>");
        btnPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPagarActionPerformed(evt);
            }
        });
        getContentPane().add(btnPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 490, 140, 40));

        // The fixed size fits the absolute layout, whose widest components reach x = 1000.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double-click on a non-empty table reacts. If no row is selected, getSelectedRow
        // returns -1 and getValueAt throws, which the empty catch absorbs, so nothing opens.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                // Column 0 holds com_id as text; it is trimmed and parsed to an int for the detail
                // dialog.
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                CompraVehiculoChile comp = new CompraVehiculoChile(null, true);
                comp.setLocationRelativeTo(this);
                // Forwards the user id and user object this dialog received through its own Login.
                comp.Login(usuarios, true, usuaV);
                comp.numOperacion(Integer.parseInt(codigo));
                // The detail dialog is modal, so show blocks here until it closes; only then does
                // buscar reload the list to reflect any edits.
                comp.show();
                buscar();
            } catch (Exception e) {
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        // Voiding needs both a non-empty table and a selected row; getSelectedRow returns -1 when
        // nothing is selected.
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() > -1) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // The cast to String holds because buscar fills every cell with String values.
                Integer cod = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                try {
                    CadConexion.conectar();
                    // With autocommit off, whatever DAOCompras.anular does on this connection
                    // becomes one transaction. It is committed only if the whole call succeeds,
                    // and rolled back on any exception, whose message is then shown.
                    CadConexion.autocommit(false);
                    DAOCompras.anular(CadConexion.getConn(), cod);
                    CadConexion.commit();
                    JOptionPane.showMessageDialog(this, "OPERACION ANULADA");
                } catch (Exception e) {
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // Whether the void succeeded or failed, the connection is closed and the list
                    // is queried again so the table shows the current state.
                    CadConexion.close();
                    buscar();
                }
            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The listing title is passed as the heading for the PDF export of the visible table.
        ut.exportarTablaAPDF(tabla, this, jLabelLISTADOS.getText());
    }

    private void btnPagarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            Integer filaSeleccionada = tabla.getSelectedRow();
            if (filaSeleccionada > -1) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Agregar La Forma De Pago?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // A fixed operation type is sent as the first element for every row listed
                    // here.
                    Integer tipoOperacion = 1;
                    // The payment dialog receives an array in fixed order: type, date-time text,
                    // code, total, amount delivered, currency code.
                    Integer codigoOperacion = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                    String fecha = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                    // Column 7 holds the total as formatted by cambDecimal in buscar, so
                    // cambNumero turns it back into a double.
                    double montoOperacion = ut.cambNumero((String) tabla.getValueAt(tabla.getSelectedRow(), 7));
                    double entegaOperacion = 0.0;
                    // Column 8 holds the raw com_moneda code; column 6 holds only its display
                    // name. A row with com_moneda 1 shows GUARANIES in column 6 and "1" here.
                    Integer monedaOperacion = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 8));
                    Object[] datos = {tipoOperacion, fecha, codigoOperacion, montoOperacion, entegaOperacion, monedaOperacion};
                    FormCreditoGenerico dialog = new FormCreditoGenerico(this, true);
                    dialog.Login(usuarios, true, usuaV);
                    dialog.setObject(datos);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                }
            }
        }
    }

    /**
     * Standalone launcher: Login is never called, so usuarios stays 0 and usuaV stays null, and
     * closing the window ends the JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCompras dialog = new FormListadoCompras(null, true);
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
    /**
     * Shared table model: tabPopular installs it in tabla, and buscar clears and refills it.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Keeps the defaults 0 and null until Login sets them; both are forwarded unchanged to the
     * detail and payment dialogs.
     */
    private int usuarios = 0;
    private UsuarioVO usuaV;

    private void tabPopular() {
        // The two columns named MONEDA differ: index 6 is the currency name for display and index
        // 8 the numeric code that btnPagar parses. Index 7 holds the formatted total.
        String[] col = {"CÓDIGO", "FECHA Y HORA", "COMPROBANTE", "PROVEEDOR", "RESPONSABLE", "PC.", "MONEDA", "TOTAL", "MONEDA"};
        // Passing null as data leaves the model with these headers and no rows until buscar fills
        // it.
        modelo.setDataVector(null, col);
        tabla.setModel(modelo);
        // The generic renderer covers every column whose declared class is Object.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        // Column 3 is the supplier name and is kept at least 300 pixels wide.
        tabla.getColumnModel().getColumn(3).setMinWidth(300);
    }
  

    
    
    
    @Override
    public void Login(int usuario, boolean b, UsuarioVO usua) {
        this.usuarios = usuario;
        this.usuaV = usua;
        
    }


    /**
     * Translates function keys into button clicks: F8 voids, F10 prints and F11 closes. doClick
     * runs the same listeners as a mouse press, including the confirmation dialog. In the shown
     * code, only the two date fields call this method.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    @Override
    public void numOperacion(int numero) {
       
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
        
    }

    /**
     * Loads the compiled report from the classpath and fills it from the given rows, with dat[0]
     * as parameter1. If the report resource is missing or fails to load, it prints a message and
     * returns without showing anything.
     */
    public void runReportListado(List<String[]> list,String[] dat) {
        final List<String[]> prod = list;
        try {
            URL master = getClass().getResource("/reportes/reportes.jasper");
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
                return;
            }

            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);

            // inddet starts at -1 and next increments it before comparing. For a list of 3 rows,
            // next returns true for indexes 0, 1 and 2 and false at 3, so getFieldValue always
            // reads a valid row.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                @Override
                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                @Override
                public Object getFieldValue(final JRField jrf) throws JRException {
                    Object value = null;
                    // field1 through field5 map to array indexes 1 through 5, so index 0 of each
                    // row never reaches the report; any other field name gets null.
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
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // Passing false means closing the viewer does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA DEMO");
            // Excluding the viewer from modality keeps it usable while this modal dialog is still
            // open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }

   
    /**
     * Empties the model, builds the query from the checkbox states, binds the single parameter and
     * adds one String row per result. The connection is closed in finally.
     */
    private void buscar() {
        // Rows are removed from the last index down. Removing from 0 upward would shift the
        // remaining rows and skip every second one.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            CadConexion.conectar();
            String sql = "SELECT \n"
                    + "com_id,\n"
                    + "com_fecha||' '||com_hora fecha_hora,  \n"
                    + "com_comprobante, \n"
                    + "nombre proveedor,\n"
                    + "us_nombre responsable,\n"
                    + "com_maquina pc,\n"
                    + "case when com_moneda=1 then 'GUARANIES' else 'DOLARES' end moneda,\n"
                    + "com_total,\n"
                    + "com_moneda\n"
                    + "FROM compras\n"
                    + "left join proveedors on id=com_proveedor\n"
                    + "left join usuario on us_nro=com_usuario\n"
                    + "where com_borrado=0\n";
            if (chkFechaCarga.isSelected()) {
                // The chooser dates go into the SQL through ut.dataString and are parsed with
                // "dd/MM/yyyy", so dataString must produce that layout. BETWEEN includes both
                // ends, so choosing the same day twice lists only that day's purchases.
                sql += "and to_timestamp(TRIM(com_fecha),'dd/MM/yyyy') between to_timestamp('" + ut.dataString(txtDesdeFecha.getDate()) + "','dd/MM/yyyy') and to_timestamp('" + ut.dataString(txtHastaFecha.getDate()) + "','dd/MM/yyyy')\n";
            }

            if (chkChasis.isSelected()) {
                // Both branches add exactly one placeholder, so the statement below always binds
                // parameter index 1.
                sql += "and com_id::text = ? \n";
            } else {
                // The supplier and user come from left joins and may be null. COALESCE turns each
                // missing part into an empty string, so one null does not make the whole
                // concatenation null and drop the row.
                sql += "and upper(trim(COALESCE(trim(com_comprobante),'')||' '||COALESCE(trim(nombre),'')||' '||COALESCE(trim(us_nombre),'')))" + " like ?\n";
            }

            // Sorting parses date and time together, oldest first. Sorting the text instead would
            // order "02/01/2024" before "10/12/2023".
            sql += "order by to_timestamp(TRIM(com_fecha)||' '||TRIM(com_hora), 'dd/MM/yyyy hh24:mi:ss') asc";

            PreparedStatement ps = CadConexion.getConn().prepareStatement(sql);

            if (chkChasis.isSelected()) {
                // In code mode the trimmed, uppercased text must equal com_id as text; for example
                // "15" matches only the purchase with id 15.
                ps.setString(1, ut.trim(txtChasis.getText()).toUpperCase());
            } else {
                // In text mode the input is wrapped in % wildcards. "ab" becomes "%AB%" and
                // matches any row whose uppercased voucher, supplier or user text contains AB. An
                // empty field becomes "%%", which matches every row.
                ps.setString(1, "%" + ut.trim(txtChasis.getText()).toUpperCase() + "%");
            }
            System.out.println(ps.toString());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // The total is stored as formatted text from cambDecimal; btnPagar converts it
                // back with cambNumero.
                modelo.addRow(new String[]{rs.getString("com_id"), rs.getString("fecha_hora"), rs.getString("com_comprobante"), rs.getString("proveedor"), rs.getString("responsable"), rs.getString("pc"), rs.getString("moneda"), ut.cambDecimal(rs.getDouble("com_total")), rs.getString("com_moneda")});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA " + e);
        } finally {
            CadConexion.close();
            // The count is set in finally, so after a failed query it shows the rows left in the
            // model, which is 0 because the model was cleared first.
            txtCantidad.setText("" + modelo.getRowCount());
        }
    }
}
