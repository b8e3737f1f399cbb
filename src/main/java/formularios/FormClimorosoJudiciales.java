/*
 * Builds the arrears list for credits flagged venc_judiciales. Opening the window clicks BUSCAR.
 * That runs one grouped query over ventacre, clientes and the unpaid, undeleted instalments in
 * vencuota, filtered by the client text, and rebuilds the table and the two currency totals. Login
 * stores the user number passed in through the security interface.
 */
package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Listing of the judicial accounts in arrears (venc_judiciales = 1): one line per live credit with
 * unpaid instalments, with the overdue count and amount as of today, and totals per currency.
 */
public class FormClimorosoJudiciales extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Nothing is loaded here; the windowOpened listener triggers the first search.
     */
    public FormClimorosoJudiciales(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotalGs = new javax.swing.JLabel();
        lblTotalUs = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTADO DE MOROSOS JUDICIALES");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                // The client field is still empty at this point, so the first search lists every
                // judicial credit that has unpaid instalments.
                btnBuscar.doClick();
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Cliente (C.I. o nombre):");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 250, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 10, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 10, 100, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 880, 380));
        jPanel1.add(lblTotalGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 435, 400, 20));
        jPanel1.add(lblTotalUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 435, 400, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 900, 465));

        setSize(new java.awt.Dimension(930, 520));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Clears the previous result before every search, so repeated searches never add to old
        // rows.
        modelo.setRowCount(0);
        double totalGs = 0;
        double totalUs = 0;
        // Both this date and vcta_fechavenci are parsed with 'dd/mm/yyyy', so the text has to be
        // in that format for the date comparisons to work.
        String hoy = ut.fechaActual();
        // An instalment is overdue only if it fell due strictly before today, so one due today
        // counts only in the balance. The inner join to vencuota drops credits with no unpaid
        // instalments. For example, three unpaid instalments of 500000 with two due before today
        // give CUOTAS VENC. 2, MONTO VENCIDO 1000000 and SALDO 1500000.
        String sql = "SELECT venc_nro, trim(venc_cliente) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli), trim(coalesce(venc_chasis,'')), venc_moneda, "
                + "count(*) FILTER (WHERE to_date(vcta_fechavenci, 'dd/mm/yyyy') < to_date(?, 'dd/mm/yyyy')), "
                + "coalesce(sum(vcta_totcuota) FILTER (WHERE to_date(vcta_fechavenci, 'dd/mm/yyyy') < to_date(?, 'dd/mm/yyyy')), 0), "
                + "coalesce(sum(vcta_totcuota), 0) "
                + "FROM ventacre JOIN clientes ON cli_cedula = venc_cliente "
                + "JOIN vencuota ON vcta_nrocredito = venc_nro AND coalesce(vcta_pagado,0) = 0 AND coalesce(vcta_borrado,0) = 0 "
                + "WHERE venc_judiciales = 1 AND coalesce(venc_borrado,0) = 0 AND coalesce(venc_cancelado,0) = 0 "
                + "AND (trim(venc_cliente) ILIKE ? OR (trim(cli_nombre) || ' ' || trim(cli_apelli)) ILIKE ?) "
                + "GROUP BY venc_nro, venc_cliente, cli_nombre, cli_apelli, venc_chasis, venc_moneda ORDER BY venc_nro";
        try (Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)) {
            // The same pattern checks both the cédula and the full name; empty text matches all.
            String filtro = "%" + txtCliente.getText().trim() + "%";
            // Parameters 1 and 2 are today's date for the two FILTER comparisons, and 3 and 4 are
            // the client pattern, following the order of the placeholders.
            ps.setString(1, hoy);
            ps.setString(2, hoy);
            ps.setString(3, filtro);
            ps.setString(4, filtro);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // A venc_moneda of 2 means dollars; any other value counts as guaraníes.
                    boolean dolares = rs.getInt(4) == 2;
                    // Only the overdue amount goes into the totals, not the balance.
                    double vencido = rs.getDouble(6);
                    if (dolares) {
                        totalUs += vencido;
                    } else {
                        totalGs += vencido;
                    }
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), dolares ? "DOLARES" : "GUARANIES",
                        rs.getInt(5), ut.cambDecimal(vencido), ut.cambDecimal(rs.getDouble(7))});
                }
            }
        } catch (Exception e) {
            // Rows added before the error stay in the table.
            JOptionPane.showMessageDialog(this, "Error al buscar judiciales " + e);
        }
        // Runs outside the try, so after an error the labels show the totals of the rows already
        // read.
        lblTotalGs.setText("TOTAL VENCIDO GUARANIES: " + ut.cambDecimal(totalGs));
        lblTotalUs.setText("TOTAL VENCIDO DOLARES: " + ut.cambDecimal(totalUs));
    }//GEN-LAST:event_btnBuscarActionPerformed

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the other arguments are ignored.
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;
    private utGen ut = new utGen();
    /**
     * Read-only table; the amount columns hold formatted text, not numbers.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CREDITO", "CLIENTE", "CHASIS", "MONEDA",
        "CUOTAS VENC.", "MONTO VENCIDO", "SALDO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lblTotalGs;
    private javax.swing.JLabel lblTotalUs;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    // End of variables declaration//GEN-END:variables
}
