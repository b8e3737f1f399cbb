/*
 * Loads one bank loan's header and its non-deleted instalments on a single connection and shows
 * them, together with the principal still unpaid. pasardatos remembers the loan id. A double click
 * opens the modal FormCambioDetalle on a row, and after that dialog closes the same loan is
 * reloaded, so the table and the pending total reflect any change. getPendiente returns the figure
 * from the last load. Login keeps the user number it is given.
 */
package formularios.BancoPrestamos;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Instalments (prestamobancario_detalle) of one bank loan, opened from the balance's PRESTAMO
 * BANCARIO line: number, due date, principal, interest, amount, paid and state, with the pending
 * principal as total. A double click on an instalment opens FormCambioDetalle to change its
 * principal and interest.
 */
public class FormListadoBancoPrestamos extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormListadoBancoPrestamos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbPrestamo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbPendiente = new javax.swing.JLabel("PENDIENTE: 0");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Prestamo Bancario");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbPrestamo.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        getContentPane().add(lbPrestamo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"ID", "CUOTA", "VENCIMIENTO", "CAPITAL", "INTERES", "MONTO", "ENTREGADO", "ESTADO"});
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // Single clicks, and clicks with no row selected, are ignored.
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
                    int f = tabla.getSelectedRow();
                    FormCambioDetalle dialog = new FormCambioDetalle(null, true);
                    // The row's ID, CAPITAL and INTERES columns are passed as displayed text, with
                    // the amounts already formatted by cambDecimal.
                    dialog.pasarDatos(tabla.getValueAt(f, 0).toString(), tabla.getValueAt(f, 3).toString(), tabla.getValueAt(f, 4).toString());
                    dialog.setVisible(true);
                    // setVisible on the modal dialog blocks until it closes, so this reload runs
                    // afterwards, using the loan id saved by the last pasardatos.
                    pasardatos(prestamo);
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 700, 280));
        lbPendiente.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbPendiente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 325, 400, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 322, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the instalments of loan prb_id. */
    public void pasardatos(int id) {
        prestamo = id;
        // Rows are cleared first, so a reload replaces them instead of adding to them.
        modelo.setRowCount(0);
        double pendiente = 0;
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("select prb_detalle, prb_moneda, prb_total from prestamobancario where prb_id = ?")) {
                ps.setInt(1, id);
                try (ResultSet rs = ps.executeQuery()) {
                    // When the loan id is not found, the header label keeps its previous text.
                    if (rs.next()) {
                        // prb_moneda 2 shows as DOLARES and any other code as GUARANIES.
                        lbPrestamo.setText("PRESTAMO " + id + ": " + rs.getString(1) + (rs.getInt(2) == 2 ? " (DOLARES)" : " (GUARANIES)")
                                + " - TOTAL " + ut.cambDecimal(rs.getDouble(3)));
                    }
                }
            }
            // Instalments with prd_borrado set are skipped. The rest come in instalment order,
            // with ties broken by id.
            try (PreparedStatement ps = con.prepareStatement("select prd_id, prd_cuota, prd_fechavencimiento, prd_cuotasininteres, prd_interes, prd_monto, "
                    + "prd_entregado, prd_cancelado from prestamobancario_detalle where prd_borrado = 0 and prd_prestamobancarioid = ? order by prd_cuota, prd_id")) {
                ps.setInt(1, id);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Only instalments with prd_cancelado 0 add their principal without
                        // interest; for example, pending 100 and 150 plus a cancelled 200 give
                        // 250.
                        if (rs.getInt("prd_cancelado") == 0) {
                            pendiente += rs.getDouble("prd_cuotasininteres");
                        }
                        modelo.addRow(new Object[]{rs.getInt("prd_id"), rs.getInt("prd_cuota"), rs.getString("prd_fechavencimiento"),
                            ut.cambDecimal(rs.getDouble("prd_cuotasininteres")), ut.cambDecimal(rs.getDouble("prd_interes")),
                            ut.cambDecimal(rs.getDouble("prd_monto")), ut.cambDecimal(rs.getDouble("prd_entregado")),
                            rs.getInt("prd_cancelado") == 0 ? "PENDIENTE" : "CANCELADO"});
                    }
                }
            }
        } catch (Exception e) {
            // After an error, the rows read so far remain and the pending total covers only those.
            e.printStackTrace();
        }
        // The field is updated once per load, after the loop, so getPendiente returns the total of
        // the latest load.
        this.pendiente = pendiente;
        lbPendiente.setText("PENDIENTE: " + ut.cambDecimal(pendiente));
    }

    /** Pending principal of the loan listed. */
    public double getPendiente() {
        return pendiente;
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * prestamo is the loan the table shows, used by the double-click reload.
     */
    private int prestamo, usuario;
    private double pendiente;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbPendiente;
    private javax.swing.JLabel lbPrestamo;
    private javax.swing.JTable tabla;
}
