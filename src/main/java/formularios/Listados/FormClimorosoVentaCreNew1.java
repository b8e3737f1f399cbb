/*
 * Lists, per credit, the instalments that are still unpaid and not deleted, taken only from
 * credits that are neither deleted nor cancelled. Each credit becomes one table row with counts
 * and amounts split into pending and overdue as of today. buscar builds a single grouped SQL
 * query, adding client, currency and overdue-only conditions as the user sets them. It collects
 * the bound values in a list whose order must follow the placeholders. While reading the rows it
 * counts credits and distinct clients and adds each pending amount to a guarani or dollar total,
 * then writes these to the four labels under the table.
 */
package formularios.Listados;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Summary of the client current accounts ("LISTADO RESUMIDO" / "Creditos Resumidos"): one line
 * per credit that still has unpaid instalments, with the number of pending and overdue
 * instalments, the amount pending and overdue, and the last payment; totals per currency. The
 * detailed list of each instalment is FormClimorosoVentaCreNew.
 */
public class FormClimorosoVentaCreNew1 extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormClimorosoVentaCreNew1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Columns are set here rather than in initComponents, and their order must match the
        // Object array built in buscar. Column 2 (CLIENTE) is widened to fit the joined cedula and
        // name.
        modelo.setDataVector(null, new String[]{"CREDITO", "FECHA", "CLIENTE", "MONEDA", "CUOTAS PEND.", "CUOTAS VENC.",
            "PENDIENTE", "VENCIDO", "ULT. PAGO"});
        tabla.getColumnModel().getColumn(2).setPreferredWidth(260);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jComboBoxMoneda = new javax.swing.JComboBox<String>();
        chkVencidas = new javax.swing.JCheckBox();
        jButtonBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbClientes = new javax.swing.JLabel();
        lbCreditos = new javax.swing.JLabel();
        lbTotalGuarani = new javax.swing.JLabel();
        lbTotalDolar = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Creditos Resumidos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel28.setText("LISTADO RESUMIDO - CUENTA CORRIENTE CLIENTE");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 500, -1));

        jLabel1.setText("CEDULA:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, -1, -1));

        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Enter in the cedula field runs the same search as the BUSCAR button.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    jButtonBuscar.doClick();
                }
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 35, 120, -1));

        jLabel36.setText("MONEDA:");
        jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 38, -1, -1));

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "TODAS", "GUARANIES", "DOLARES" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 35, 120, -1));

        chkVencidas.setText("SOLO CON CUOTAS VENCIDAS");
        jPanel1.add(chkVencidas, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 35, -1, -1));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 32, 110, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 32, 110, -1));

        tabla.setModel(modelo);
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // F11 closes the dialog only while the table has focus.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F11) {
                    btnSalir.doClick();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 860, 360));

        lbClientes.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbClientes.setText("CANTIDAD DE CLIENTES: 0");
        jPanel1.add(lbClientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 435, 210, -1));

        lbCreditos.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbCreditos.setText("CANTIDAD DE VENTAS: 0");
        jPanel1.add(lbCreditos, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 435, 200, -1));

        lbTotalGuarani.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalGuarani.setText("TOTAL GUARANI: 0");
        jPanel1.add(lbTotalGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 435, 220, -1));

        lbTotalDolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalDolar.setText("TOTAL DOLAR: 0");
        jPanel1.add(lbTotalDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(655, 435, 215, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 880, 460));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** One line per credit with pending instalments, filtered by client, currency and overdue. */
    private void buscar() {
        // Old rows are cleared first so a new search never appends to the previous result.
        modelo.setRowCount(0);
        List<Object> par = new ArrayList<Object>();
        // Placeholder for today's date, used up to three times. Each use needs its own bound
        // value, which is why fechaActual is added to par once per occurrence, and its text must
        // be in dd/MM/yyyy form for to_date.
        String hoy = "to_date(?,'dd/MM/yyyy')";
        // Due dates are text in dd/MM/yyyy and are converted before comparing, so an instalment
        // due today is not yet overdue. The amount left is vcta_totcuota minus what was already
        // delivered. For three unpaid instalments of 100, one overdue with 20 delivered, this
        // gives pendientes 3, vencidas 1, pendiente 280 and vencido 80. The last payment is taken
        // from every non-deleted instalment of the credit, paid or not, skipping blank dates.
        String sql = "select venc_nro, max(venc_fecha) as fecha, max(trim(venc_cliente)||' - '||trim(coalesce(cli_nombre,''))||' '||"
                + "trim(coalesce(cli_apelli,''))) as cliente, max(trim(venc_cliente)) as cedula, max(venc_moneda) as moneda, count(*) as pendientes, "
                + "sum(case when to_date(vcta_fechavenci,'dd/MM/yyyy') < " + hoy + " then 1 else 0 end) as vencidas, "
                + "sum(vcta_totcuota-coalesce(vcta_entrega,0)) as pendiente, "
                + "sum(case when to_date(vcta_fechavenci,'dd/MM/yyyy') < " + hoy + " then vcta_totcuota-coalesce(vcta_entrega,0) else 0 end) as vencido, "
                + "coalesce((select to_char(max(to_date(nullif(trim(u.vcta_fechaultpago),''),'dd/MM/yyyy')),'dd/MM/yyyy') from vencuota u "
                + "where u.vcta_nrocredito=venc_nro and u.vcta_borrado=0),'') as ultpago "
                + "from vencuota inner join ventacre on venc_nro=vcta_nrocredito left join clientes on cli_cedula=venc_cliente "
                + "where vcta_borrado=0 and coalesce(vcta_pagado,0)=0 and venc_borrado=0 and coalesce(venc_cancelado,0)=0";
        // These two dates fill the two CASE placeholders in the select list, which come before any
        // placeholder in the WHERE clause.
        par.add(ut.fechaActual());
        par.add(ut.fechaActual());
        // A blank cedula or "0" means all clients.
        if (!txtCodCliente.getText().trim().isEmpty() && !txtCodCliente.getText().trim().equals("0")) {
            sql += " and trim(venc_cliente)=?";
            par.add(txtCodCliente.getText().trim());
        }
        // The combo index is the currency code itself: 1 for GUARANIES and 2 for DOLARES. Index 0,
        // TODAS, adds no condition.
        if (jComboBoxMoneda.getSelectedIndex() > 0) {
            sql += " and venc_moneda=?";
            par.add(jComboBoxMoneda.getSelectedIndex());
        }
        sql += " group by venc_nro";
        // The overdue filter goes in HAVING because it tests the per-credit count. Its date is
        // bound last, matching its place after the WHERE placeholders.
        if (chkVencidas.isSelected()) {
            sql += " having sum(case when to_date(vcta_fechavenci,'dd/MM/yyyy') < " + hoy + " then 1 else 0 end) > 0";
            par.add(ut.fechaActual());
        }
        sql += " order by cliente, venc_nro";
        Set<String> clientes = new HashSet<String>();
        int creditos = 0;
        double guarani = 0;
        double dolar = 0;
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // JDBC parameters are numbered from 1, so list entry i fills placeholder i + 1.
            for (int i = 0; i < par.size(); i++) {
                ps.setObject(i + 1, par.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    creditos++;
                    // The set keeps each cedula once, so a client with several credits counts as
                    // one client, while each credit adds one to the sale count.
                    clientes.add(rs.getString("cedula"));
                    double pendiente = rs.getDouble("pendiente");
                    // Any currency code other than 1 is shown and totalled as dollars.
                    boolean gs = rs.getInt("moneda") == 1;
                    if (gs) {
                        guarani += pendiente;
                    } else {
                        dolar += pendiente;
                    }
                    // An empty or "null" last-payment text is shown as SIN PAGO.
                    String ult = ut.trim(rs.getString("ultpago"));
                    modelo.addRow(new Object[]{rs.getInt("venc_nro"), ut.trim(rs.getString("fecha")), rs.getString("cliente"),
                        gs ? "GUARANIES" : "DOLARES", rs.getInt("pendientes"), rs.getInt("vencidas"), ut.cambDecimal(pendiente),
                        ut.cambDecimal(rs.getDouble("vencido")), ult.isEmpty() || ult.equals("null") ? "SIN PAGO" : ult});
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al listar creditos: " + e.getMessage());
            e.printStackTrace();
        }
        // The labels are set after the try, so after a failure they show whatever was read before
        // it, or zero when the query failed before any row.
        lbClientes.setText("CANTIDAD DE CLIENTES: " + clientes.size());
        lbCreditos.setText("CANTIDAD DE VENTAS: " + creditos);
        lbTotalGuarani.setText("TOTAL GUARANI: " + ut.cambDecimal(guarani));
        lbTotalDolar.setText("TOTAL DOLAR: " + ut.cambDecimal(dolar));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Keeps the user id and data handed in through InterfaceSeguridad.
        usuario = usuarios;
        usuaVo = usua;
    }

    //VARIABLES
    private int usuario;
    private UsuarioVO usuaVo;
    private utGen ut = new utGen();
    /**
     * Cells are read-only; the table is only for viewing.
     */
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkVencidas;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox<String> jComboBoxMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbClientes;
    private javax.swing.JLabel lbCreditos;
    private javax.swing.JLabel lbTotalDolar;
    private javax.swing.JLabel lbTotalGuarani;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodCliente;
    // End of variables declaration//GEN-END:variables
}
