/*
 * A Swing dialog that lists purchase payments from pago_compra, one row per payment number, with
 * an optional date range and cancellation-number filter, and lets the user void the selected
 * payment. buscar builds and runs the query on CadConexion's connection and refills the shared
 * TableModel installed by tabPopular, then shows the row count in txtCantidad. Voiding runs anular
 * in one transaction: it marks the payment's rows deleted, then obtenerPagosCompra hands each
 * row's amount to actualizar, which moves it from delivered back to balance on the linked
 * detail_compra line. Printing exports the visible table to PDF, and runReportListado fills a
 * Jasper report from a list of string arrays.
 */
package formularios.CompraVehiculo;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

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

/**
 * Of the interface methods, only Login does anything here: it stores the user number passed in.
 */
public class FormListadoPago extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceOperacion {

    /**
     * initComponents must run before tabPopular, because tabPopular replaces the placeholder model
     * on the table that initComponents creates.
     */
    public FormListadoPago(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabelLISTADOS = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers display and mask dates as dd/MM/yyyy and start at the current date
        // (set below), so an unchanged date filter covers only today.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        chkcancelacion = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Roboto", 1, 14));
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADO DE PAGOS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 57, 590, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setFont(new java.awt.Font("Roboto", 0, 11));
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
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the from-date editor moves focus to the to-date editor, so both dates
                // can be typed without the mouse.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // Forwarding every key press lets the F8, F10 and F11 shortcuts work while a date
                // editor has focus.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                }
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png")));
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Roboto", 1, 14));
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Roboto", 1, 15));
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, 20));

        btnAnular.setFont(new java.awt.Font("Roboto", 0, 11));
        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png")));
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 490, 140, 40));

        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11));
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png")));
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 490, 140, 40));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12));
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 490, 140, 40));

        tabla.setFont(new java.awt.Font("Roboto", 0, 12));
        // This four-column model is only a placeholder; tabPopular swaps in the shared
        // seven-column model right after construction.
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
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));

        chkcancelacion.setBackground(new java.awt.Color(204, 204, 204));
        chkcancelacion.setFont(new java.awt.Font("Roboto", 0, 11));
        chkcancelacion.setText("NRO. CANCELACION");
        chkcancelacion.setOpaque(false);
        chkcancelacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkcancelacionActionPerformed(evt);
            }
        });
        getContentPane().add(chkcancelacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 140, 25));

        // Fixes the dialog size to fit the absolute layout (the table ends at y 452 and the
        // buttons at y 530) and centres it on screen.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }

    /**
     * Nothing runs on open, so the table stays empty until the user presses BUSCAR.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        this.buscar();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        // The check is that a row is selected, which also means the table has rows.
        if (tabla.getSelectedRow() >= 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // Column 0 holds pcom_nro_pago as the String that buscar put there, so a row
                // showing "125" gives cod 125. A non-numeric value would throw here, before any
                // connection is opened.
                Integer cod = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                try {
                    // Autocommit is switched off so the soft delete and every detail-line update
                    // are committed together; any exception from anular rolls all of them back.
                    CadConexion.conectar();
                    CadConexion.autocommit(false);

                    anular(CadConexion.getConn(), cod);

                    CadConexion.commit();

                    JOptionPane.showMessageDialog(this, "OPERACION ANULADA");
                } catch (Exception e) {
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e.getMessage());
                } finally {
                    // Closing and then calling buscar runs on success and failure alike; the
                    // refreshed list drops a voided payment because buscar keeps only rows with
                    // pcom_borrado = 0.
                    CadConexion.close();
                    buscar();
                }
            }
        }
    }

    /**
     * The soft delete runs before the lookup. This still works because obtenerPagosCompra does not
     * filter on pcom_borrado, so the rows just marked deleted are still read. The caller owns the
     * connection and the transaction.
     */
    public static void anular(Connection con, Integer codigo) throws Exception {

        String updatePagoCompra = "UPDATE pago_compra SET pcom_borrado = 1 WHERE pcom_nro_pago = ?";
        PreparedStatement psPagoCompra = con.prepareStatement(updatePagoCompra);
        psPagoCompra.setInt(1, codigo);
        psPagoCompra.executeUpdate();
        psPagoCompra.close();

        obtenerPagosCompra(con, codigo);
    }

    public static void obtenerPagosCompra(Connection con, Integer codigo) throws Exception {
        String selectQuery = "SELECT pcom_detalle_compra, pcom_total FROM pago_compra WHERE pcom_nro_pago=?";
        try (PreparedStatement ps = con.prepareStatement(selectQuery)) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    int pcom_nro_pago = rs.getInt("pcom_detalle_compra");
                    double pcom_total = rs.getDouble("pcom_total");
                    actualizar(con, pcom_nro_pago, pcom_total);
                }
            }
        }
    }

    public static void actualizar(Connection con, Integer codigo, double total) throws Exception {

        // The same amount is bound twice, once to each placeholder. With dc_entrega 1000, dc_saldo
        // 500 and total 300, the line becomes entrega 700 and saldo 800. The cancellation number
        // and date are cleared and dc_pagado is set to 0, so the line is no longer marked as paid.
        String updateDetalleCompra = "UPDATE detalle_compra SET dc_entrega=dc_entrega - ?,dc_saldo=dc_saldo + ?,dc_nro_cancelacion='',dc_fecha_cancelacion='',dc_pagado=0 WHERE dc_id = ?";
        PreparedStatement psDetalleCompra = con.prepareStatement(updateDetalleCompra);
        psDetalleCompra.setDouble(1, total);
        psDetalleCompra.setDouble(2, total);
        psDetalleCompra.setInt(3, codigo);
        psDetalleCompra.executeUpdate();
        psDetalleCompra.close();
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Exports exactly what the table shows, so the current filters decide the content, and the
        // dialog heading is used as the document title.
        ut.exportarTablaAPDF(tabla, this, jLabelLISTADOS.getText());
    }

    private void chkcancelacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Standalone launch with no parent frame; closing the window ends the JVM, which the normal
     * in-app use of the dialog does not do.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoPago dialog = new FormListadoPago(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnAnular;
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkcancelacion;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    /**
     * The same model instance is kept for the dialog's lifetime; buscar empties and refills it
     * rather than replacing it.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * Holds the user number received through Login.
     */
    private int usuarios = 0;
    private UsuarioVO usuaV;

    /**
     * The column order here must match the array order built in buscar: payment number, date and
     * time, cancellation number, formatted total, currency, user name, PC. RenderGenerico becomes
     * the renderer for every cell whose column class resolves to Object.
     */
    private void tabPopular() {
        String col[] = {"CÓDIGO", "FECHA Y HORA", "NRO. CANCELACION", "TOTAL", "MONEDA", "USUARIO.", "PC"};
        modelo.setDataVector(null, col);
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    @Override
    public void numOperacion(int numero) {
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    /**
     * Called from the key listeners of both date editors.
     */
    private void botonGen(KeyEvent e) {
        // F8, F10 and F11 match the shortcuts shown on the void, print and exit buttons.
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

    /**
     * Loads the compiled report from the classpath. If the resource is missing or fails to load,
     * it prints a message and returns without showing anything. Only dat[0] is used, as
     * parameter1.
     */
    public void runReportListado(final List<String[]> list, String dat[]) {
        List<String[]> prod = list;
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

            java.util.Map parametro = new java.util.HashMap();
            parametro.put("parameter1", dat[0]);
            JRDataSource data = new JRDataSource() {
                // The cursor starts at -1 because the engine calls next before reading the first
                // row. With a two-row list, next returns true for indexes 0 and 1 and false at 2.
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // Report fields field1 to field5 read array indexes 1 to 5, so index 0 of each
                    // row never reaches the report. Any other field name gets null.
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
            // The false argument keeps the JVM running when the viewer closes. Excluding the
            // viewer from modality lets the user work with it while this modal dialog is open.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }

    private void buscar() {
        // Rows are removed from last to first, so each index stays valid as the model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            CadConexion.conectar();
            // Rows are grouped by payment number, currency, date and time, and SUM adds up the
            // payment's amounts. The other columns use MAX only to get a single value per group.
            // Currency code 1 shows as GUARANIES and any other code as DOLARES. The left join
            // keeps payments whose user number has no matching user, with a null name.
            String sql = "SELECT SUM(pcom_total) total, \n"
                    + "max(pcom_nro_cancelacion)nro,max(pcom_fecha)fecha,\n"
                    + "max(pcom_hora)hora,max(pcom_usuario)usu, max(pcom_pc) pc,pcom_nro_pago,\n"
                    + "case when pcom_moneda=1 then 'GUARANIES' else 'DOLARES' end monedas,max(us_nombre)nombreusuario\n"
                    + "FROM pago_compra\n"
                    + "left join usuario on us_nro=pcom_usuario\n"
                    + "where pcom_borrado=0 ";
            if (chkFechaCarga.isSelected()) {
                // The trimmed text date is parsed as dd/MM/yyyy and compared, both ends included,
                // with the two chosen dates. Those dates are formatted by ut.dataString and
                // inserted directly into the SQL text rather than bound as parameters.
                sql += "and to_timestamp(TRIM(pcom_fecha),'dd/MM/yyyy') between to_timestamp('" + ut.dataString(txtDesdeFecha.getDate()) + "','dd/MM/yyyy') and to_timestamp('" + ut.dataString(txtHastaFecha.getDate()) + "','dd/MM/yyyy')\n";
            }
            if (chkcancelacion.isSelected()) {
                // The cancellation number is cast to text so it can be compared with the
                // text-field value, which is bound below.
                sql += "and pcom_nro_cancelacion::text = ? \n";
            }
            // Sorting parses date and time together, so rows run from oldest to newest even across
            // days. The text dd/MM/yyyy form would not sort correctly as plain text.
            sql += " group by pcom_nro_pago,pcom_moneda,pcom_fecha,pcom_hora order by to_timestamp(TRIM(pcom_fecha)||' '||TRIM(pcom_hora), 'dd/MM/yyyy hh24:mi:ss') asc";
            PreparedStatement ps = CadConexion.getConn().prepareStatement(sql);
            // Index 1 is correct because the date filter adds no placeholders, so this is the only
            // parameter whichever filters are active. The same text field holds the cancellation
            // number to search for.
            if (chkcancelacion.isSelected()) {
                ps.setString(1, ut.trim(txtChasis.getText()));
            }
            System.out.println(ps.toString());
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                // The array order must follow the columns set in tabPopular. The total is
                // formatted by ut.cambDecimal before display, and fecha and hora are joined with a
                // space.
                modelo.addRow(new String[]{
                    rs.getString("pcom_nro_pago"),
                    rs.getString("fecha") + " " + rs.getString("hora"),
                    rs.getString("nro"),
                    ut.cambDecimal(rs.getDouble("total")),
                    rs.getString("monedas"),
                    rs.getString("nombreusuario"),
                    rs.getString("pc")
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA " + e);
        } finally {
            // The connection is closed and the count is updated even after an error, so
            // txtCantidad always matches the rows shown, which is 0 when the query failed after
            // the table was cleared.
            CadConexion.close();
            txtCantidad.setText("" + modelo.getRowCount());
        }
    }
}
