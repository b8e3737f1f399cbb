/*
 * Reads the detail rows of one cash-flow closing and shows them with separate guarani and dollar
 * totals. The caller builds the dialog, calls cierrebalance with the closing id, then shows it.
 * Each call clears the table and both totals, runs one query on its own connection, and sums the
 * raw amounts as rows are added. Login only keeps the user number.
 */
package formularios.Caja;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Detail of a cash-flow closing (flujo_caja_cierre_det of one flujo_caja_cierre_cab), opened from
 * the balance's FLUJO DE CAJA line: each account or box with its amounts in guaranies and dollars,
 * and the totals of both currencies.
 */
public class FormListadoFlujoCaja extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormListadoFlujoCaja(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbCierre = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotalGs = new javax.swing.JLabel("TOTAL GS: 0");
        lbTotalUs = new javax.swing.JLabel("TOTAL US: 0");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Flujo de Caja");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbCierre.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        getContentPane().add(lbCierre, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"TIPO", "NOMBRE", "CUENTA", "NRO. CUENTA GS", "MONTO GS", "NRO. CUENTA US", "MONTO US", "FECHA"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 760, 300));
        lbTotalGs.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotalGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 345, 300, -1));
        lbTotalUs.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotalUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 345, 250, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 342, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the lines of closing id (fd_id_cierre). */
    public void cierrebalance(int id) {
        // Rows and totals are reset together, so calling cierrebalance again shows only the new
        // closing.
        modelo.setRowCount(0);
        totalGs = 0;
        totalUs = 0;
        lbCierre.setText("CIERRE DE FLUJO DE CAJA NRO. " + id);
        // Rows come grouped by fd_tipo, then sorted by name within each type.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select fd_tipo, fd_nombre, fd_cuenta, fd_nro_cuentags, fd_montogs, fd_nro_cuentaus, fd_monto_us, fd_fecha "
                     + "from flujo_caja_cierre_det where fd_id_cierre = ? order by fd_tipo, fd_nombre")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The raw doubles are summed before formatting, each currency into its own
                    // total; for example, rows of 100000 Gs with 50 US and 200000 Gs with 0 US
                    // give 300000 and 50.
                    totalGs += rs.getDouble("fd_montogs");
                    totalUs += rs.getDouble("fd_monto_us");
                    // fd_tipo 0 shows as CAJA CHICA and any other value as CUENTA.
                    modelo.addRow(new Object[]{rs.getInt("fd_tipo") == 0 ? "CAJA CHICA" : "CUENTA", rs.getString("fd_nombre"), rs.getInt("fd_cuenta"),
                        rs.getString("fd_nro_cuentags"), ut.cambDecimal(rs.getDouble("fd_montogs")), rs.getString("fd_nro_cuentaus"),
                        ut.cambDecimal(rs.getDouble("fd_monto_us")), rs.getString("fd_fecha")});
                }
            }
        } catch (Exception e) {
            // On an error, the rows and totals keep what was read before it, and the labels below
            // still show those totals.
            e.printStackTrace();
        }
        lbTotalGs.setText("TOTAL GS: " + ut.cambDecimal(totalGs));
        lbTotalUs.setText("TOTAL US: " + ut.cambDecimal(totalUs));
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private int usuario;
    private double totalGs, totalUs;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCierre;
    private javax.swing.JLabel lbTotalGs;
    private javax.swing.JLabel lbTotalUs;
    private javax.swing.JTable tabla;
}
