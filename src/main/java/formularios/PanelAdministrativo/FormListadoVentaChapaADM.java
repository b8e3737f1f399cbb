/*
 * One dialog serves any credit-sale operation type: the public constructor fixes type 5 and its
 * title, and the protected one lets other listings pass their own. Nothing is listed when the
 * dialog opens; each BUSCAR runs buscar. buscar builds the SQL from the type and the chosen
 * filters, collecting the bound values in the order of their placeholders, then fills the table
 * and three summary labels. Totals are kept apart by currency: guaraníes (code 1), and every other
 * code counted as dollars.
 */
package formularios.PanelAdministrativo;

import Util.utGen;
import com.toedter.calendar.JDateChooser;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * "VENTA CHAPAS" listing of the administrative panel: the credit sales of chassis plates
 * (ventacre with venc_tipoperacion 5) that are not deleted, filtered by state, currency and date,
 * with their total, cost and the part still unpaid of their instalments. Other credit-sale
 * listings of the panel reuse it with another operation type.
 */
public class FormListadoVentaChapaADM extends javax.swing.JDialog {

    /**
     * Fixed per dialog and always the first bound parameter of the query.
     */
    private final int tipoperacion;

    public FormListadoVentaChapaADM(java.awt.Frame parent, boolean modal) {
        this(parent, modal, 5, "INFORME DE VENTAS DE CHAPAS");
    }

    /**
     * For listings of other operation types; the title given replaces both the default label text
     * and the window title.
     */
    protected FormListadoVentaChapaADM(java.awt.Frame parent, boolean modal, int tipoperacion, String titulo) {
        super(parent, modal);
        this.tipoperacion = tipoperacion;
        initComponents();
        // Set after initComponents, which gives the label a default text.
        lbTitulo.setText(titulo);
        setTitle(titulo);
        modelo.setDataVector(null, new String[]{"NRO.", "FECHA", "CLIENTE", "DETALLE", "MONEDA", "TOTAL", "COSTO", "SALDO", "USUARIO"});
        // Widens the client and detail columns, which hold the longest texts.
        tabla.getColumnModel().getColumn(2).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(160);
        // Both dates start at today, but they filter only when FECHA DESDE is checked.
        txtDesde.setDate(new java.util.Date());
        txtHasta.setDate(new java.util.Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        grupoEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        lbTitulo = new javax.swing.JLabel();
        chkFecha = new javax.swing.JCheckBox();
        txtDesde = new JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        txtHasta = new JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<String>();
        rbActivos = new javax.swing.JRadioButton();
        rbCancelados = new javax.swing.JRadioButton();
        rbTodos = new javax.swing.JRadioButton();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbCantidad = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        lbSaldo = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTitulo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTitulo.setText("INFORME DE VENTAS");
        jPanel1.add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 500, -1));

        chkFecha.setText("FECHA DESDE");
        jPanel1.add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, -1, -1));

        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 35, 120, -1));

        jLabel1.setText("HASTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 38, -1, -1));

        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 35, 120, -1));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 38, -1, -1));

        // The order matters: buscar binds the selected index as the currency code, so GUARANIES
        // must stay at 1 and DOLARES at 2, with TODAS at 0 meaning no filter.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "TODAS", "GUARANIES", "DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 35, 120, -1));

        grupoEstado.add(rbActivos);
        // ACTIVOS is selected by default, so a first search lists only credits that are not
        // cancelled.
        rbActivos.setSelected(true);
        rbActivos.setText("ACTIVOS");
        jPanel1.add(rbActivos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));

        grupoEstado.add(rbCancelados);
        rbCancelados.setText("CANCELADOS");
        jPanel1.add(rbCancelados, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 65, -1, -1));

        grupoEstado.add(rbTodos);
        rbTodos.setText("TODOS");
        jPanel1.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 65, -1, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 35, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 35, 110, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 860, 340));

        lbCantidad.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbCantidad.setText("CANTIDAD: 0");
        jPanel1.add(lbCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 445, 200, -1));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotal.setText("TOT. VENTA: 0");
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 445, 320, -1));

        lbSaldo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbSaldo.setText("TOT. SALDO: 0");
        jPanel1.add(lbSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 445, 320, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 880, 470));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // The only place buscar runs; the constructor does not search, so the table starts empty.
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /** Fills the table with the credits of this listing's type that match the filters. */
    private void buscar() {
        // Cleared first so a new search replaces the old rows, even when the query then fails.
        modelo.setRowCount(0);
        // Values for the placeholders, added in the same order as the matching ? marks are
        // appended to sql.
        List<Object> par = new ArrayList<Object>();
        // The saldo subquery works over each unpaid, undeleted instalment of the credit and adds
        // its amount minus what was already delivered. An instalment of 500000 with 200000
        // delivered adds 300000, and a credit with no such instalments gives 0. The left joins
        // keep credits whose client or user row is missing.
        String sql = "select venc_nro, venc_fecha, trim(venc_cliente)||' - '||trim(coalesce(cli_nombre,''))||' '||trim(coalesce(cli_apelli,'')) as cliente, "
                + "coalesce(venc_chasis,'') as detalle, venc_moneda, coalesce(venc_totalc,0) as total, coalesce(venc_costo,0) as costo, "
                + "(select coalesce(sum(vcta_totcuota-coalesce(vcta_entrega,0)),0) from vencuota where vcta_nrocredito=venc_nro "
                + "and vcta_borrado=0 and coalesce(vcta_pagado,0)=0) as saldo, trim(coalesce(us_login,'')) as usu "
                + "from ventacre left join clientes on cli_cedula=venc_cliente left join usuario on us_nro=ventacre.usuariosct "
                + "where venc_borrado=0 and venc_tipoperacion=?";
        par.add(tipoperacion);
        if (rbActivos.isSelected()) {
            sql += " and coalesce(venc_cancelado,0)=0";
        } else if (rbCancelados.isSelected()) {
            sql += " and venc_cancelado=1";
        }
        if (cmbMoneda.getSelectedIndex() > 0) {
            sql += " and venc_moneda=?";
            // The combo index is the currency code: 1 for GUARANIES, 2 for DOLARES.
            par.add(cmbMoneda.getSelectedIndex());
        }
        // The date range applies only when the box is checked and both dates are set; otherwise it
        // is left out without any message.
        if (chkFecha.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
            // venc_fecha is text in dd/MM/yyyy form, so it is converted with to_date before
            // comparing; between includes both ends.
            sql += " and to_date(venc_fecha,'dd/MM/yyyy') between ? and ?";
            par.add(ut.obtenterSQLDate(txtDesde.getDate()));
            par.add(ut.obtenterSQLDate(txtHasta.getDate()));
        }
        // Newest first; credits of the same date are ordered by number, highest first.
        sql += " order by to_date(venc_fecha,'dd/MM/yyyy') desc, venc_nro desc";
        int cantidad = 0;
        double total = 0;
        double saldo = 0;
        double totalUs = 0;
        double saldoUs = 0;
        // Set when at least one listed credit is not in guaraníes; it decides whether both labels
        // show a dollar part.
        boolean hayUs = false;
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < par.size(); i++) {
                // setObject binds each value by its own type: the Integer codes and the SQL dates
                // from ut.obtenterSQLDate.
                ps.setObject(i + 1, par.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    cantidad++;
                    // Currency 1 adds to the guaraní totals; any other code adds to the dollar
                    // totals and records that dollar figures exist.
                    if (rs.getInt("venc_moneda") == 1) {
                        total += rs.getDouble("total");
                        saldo += rs.getDouble("saldo");
                    } else {
                        totalUs += rs.getDouble("total");
                        saldoUs += rs.getDouble("saldo");
                        hayUs = true;
                    }
                    // The table shows amounts as formatted text, while the sums above use the raw
                    // doubles.
                    modelo.addRow(new Object[]{rs.getInt("venc_nro"), ut.trim(rs.getString("venc_fecha")), rs.getString("cliente"),
                        ut.trim(rs.getString("detalle")), rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES",
                        ut.cambDecimal(rs.getDouble("total")), ut.cambDecimal(rs.getDouble("costo")),
                        ut.cambDecimal(rs.getDouble("saldo")), rs.getString("usu")});
                }
            }
        } catch (Exception e) {
            // The error text is shown and the stack trace printed; rows already added stay in the
            // table.
            JOptionPane.showMessageDialog(this, "Error al listar ventas: " + e.getMessage());
            e.printStackTrace();
        }
        // Set after the try, so after an error the labels show what was counted before it.
        lbCantidad.setText("CANTIDAD: " + cantidad);
        // The dollar totals are appended only when a non-guaraní credit was listed; otherwise only
        // the guaraní figure shows.
        lbTotal.setText("TOT. VENTA: " + ut.cambDecimal(total) + (hayUs ? " Gs. / " + ut.cambDecimal(totalUs) + " US$" : ""));
        lbSaldo.setText("TOT. SALDO: " + ut.cambDecimal(saldo) + (hayUs ? " Gs. / " + ut.cambDecimal(saldoUs) + " US$" : ""));
    }

    //VARIABLES
    private utGen ut = new utGen();
    /**
     * No cell is ever editable, so the listing is read only.
     */
    private DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFecha;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.ButtonGroup grupoEstado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantidad;
    private javax.swing.JLabel lbSaldo;
    private javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JRadioButton rbActivos;
    private javax.swing.JRadioButton rbCancelados;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private JDateChooser txtDesde;
    private JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
