/*
 * Keeps a hand-built list of credits in a static table model. Because pasarnrocreditos is also
 * static, it can add rows from another dialog without holding a reference to this one. The
 * constructor records itself in actual and empties the shared model, so each new dialog starts
 * blank and becomes the one whose total label is refreshed. pasarnrocreditos looks a credit up in
 * ventacre, appends it and calls totalizar. QUITAR removes the selected row and also calls
 * totalizar, which adds up the SALDO column again.
 */
package formularios.Balance;

import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Credits gathered by hand for the balance: AGREGAR opens FormVistaCredito, where a credit is
 * picked and handed back through pasarnrocreditos; the list shows each credit's client, sale and
 * outstanding balance, and the total of those balances.
 */
public class FormListadoCreditoManual extends javax.swing.JDialog {

    public FormListadoCreditoManual(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must be set before rows are added from outside, so that totalizar can reach this
        // dialog's label.
        actual = this;
        // The model is static and outlives any one dialog, so rows left by an earlier window are
        // cleared here.
        modelo.setRowCount(0);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("TOTAL SALDO: 0");
        btnAgregar = new javax.swing.JButton("AGREGAR");
        btnQuitar = new javax.swing.JButton("QUITAR");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Listado de Creditos Manual");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CREDITO", "VENTA", "CLIENTE", "FECHA", "TOTAL", "SALDO"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 280));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 330, -1));
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The credit dialog opens modal with no owner; while it is up, rows arrive through
                // the static pasarnrocreditos.
                FormVistaCredito dialog = new FormVistaCredito(null, true);
                dialog.setVisible(true);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 297, 110, -1));
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Nothing happens when no row is selected (index -1).
                if (tabla.getSelectedRow() >= 0) {
                    modelo.removeRow(tabla.getSelectedRow());
                    totalizar();
                }
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 297, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 297, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Adds credit codigo (ventacre.venc_nro) to the list, once. */
    public static void pasarnrocreditos(int codigo) {
        // Compares the text of the CREDITO column with codigo, so passing the same credit twice
        // returns early with no query and no new total.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            if (modelo.getValueAt(i, 0).toString().equals(String.valueOf(codigo))) {
                return;
            }
        }
        // The left join keeps credits whose client is not in clientes. coalesce turns the missing
        // name parts into empty strings, so the CLIENTE text becomes the client code, a dash and
        // blanks.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select venc_nro, venc_numventa, trim(venc_cliente) || ' - ' || trim(coalesce(cli_nombre,'')) || ' ' || trim(coalesce(cli_apelli,'')), "
                     + "trim(venc_fecha), venc_totalc, venc_saldo from ventacre left join clientes on cli_cedula = venc_cliente where venc_nro = ?")) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is added. An unknown number adds nothing, but the
                // total is still recomputed below.
                if (rs.next()) {
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4), ut.cambDecimal(rs.getDouble(5)), ut.cambDecimal(rs.getDouble(6))});
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the list keeps the rows it already had.
            e.printStackTrace();
        }
        totalizar();
    }

    private static void totalizar() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // SALDO holds the text produced by cambDecimal, so it is parsed back to a number with
            // cambNumero before summing.
            total += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        // actual is null when pasarnrocreditos runs before any dialog has been built. The rows are
        // still kept, and the label is set by the next total.
        if (actual != null) {
            actual.lbTotal.setText("TOTAL SALDO: " + ut.cambDecimal(total));
        }
    }

    /**
     * Shared by every instance and by the static methods.
     */
    public static TableModel modelo = new TableModel();
    private static FormListadoCreditoManual actual;
    private static utGen ut = new utGen();
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
}
