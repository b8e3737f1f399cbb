/*
 * Builds a dialog that lists plate credits of one closing state, narrowed by text over client,
 * name and chassis. The constructor runs buscar once, so the dialog opens on the first state with
 * an empty filter. Later reloads come only from Enter in the text box or the BUSCAR button.
 * Choosing another state in the combo does not reload by itself. Login only stores the user
 * number.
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
 * History of the plate credits (ventacre with venc_chapa 1) already closed: those whose plate was
 * handed over, those the client gave up, or those liquidated, searchable by client or chassis,
 * with the plate number, the sale total, the delivery and the balance.
 */
public class HistoricoChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    public HistoricoChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        buscar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // The order of these items is the index order buscar maps to venc_entregadochapa,
        // venc_desistiochapa and venc_liquidado.
        cmbEstado = new javax.swing.JComboBox<>(new String[]{"CHAPA ENTREGADA", "DESISTIDOS", "LIQUIDADOS"});
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton("BUSCAR");
        btnSalir = new javax.swing.JButton("SALIR");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbCantidad = new javax.swing.JLabel("CANTIDAD: 0");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Historico de Chapas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 180, -1));
        // Enter reruns the search with the current state and text.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    buscar();
                }
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 330, -1));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 9, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 9, 110, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CREDITO", "FECHA", "CLIENTE", "CHASIS", "CHAPA", "MONEDA", "TOTAL", "ENTREGA", "SALDO"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 880, 330));
        getContentPane().add(lbCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 380, 300, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** Lists the credits of the state chosen whose client, name or chassis contain the text. */
    public void buscar() {
        modelo.setRowCount(0);
        // The state clause is taken from fixed literals by index. Index 2 and any other index
        // select liquidated credits.
        String estado = cmbEstado.getSelectedIndex() == 0 ? "venc_entregadochapa = 1"
                : cmbEstado.getSelectedIndex() == 1 ? "venc_desistiochapa = 1" : "venc_liquidado = 1";
        // The left join keeps credits with no matching client row. coalesce keeps a missing name
        // or chassis from making the whole concatenated text null.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select venc_nro, trim(venc_fecha), trim(venc_cliente) || ' - ' || trim(coalesce(cli_nombre,'')) || ' ' || trim(coalesce(cli_apelli,'')) as cliente, "
                     + "trim(coalesce(venc_chasis,'')), trim(coalesce(venc_numerochapa,'')), venc_moneda, coalesce(venc_totalc,0), coalesce(venc_entretot,0) "
                     + "from ventacre left join clientes on cli_cedula = venc_cliente where venc_chapa = 1 and venc_borrado = 0 and " + estado
                     + " and upper(trim(venc_cliente) || ' ' || coalesce(cli_nombre,'') || ' ' || coalesce(cli_apelli,'') || ' ' || coalesce(venc_chasis,'')) like ? order by venc_nro desc")) {
            // The text is upper-cased to match the upper() of the concatenation and wrapped in %.
            // An empty box becomes "%%", which matches any non-null text.
            ps.setString(1, "%" + txtBuscar.getText().trim().toUpperCase() + "%");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Saldo is computed here as total minus delivery: a total of 50.000.000 with a
                    // delivery of 20.000.000 shows 30.000.000. Currency 2 is shown as DOLARES and
                    // anything else as GUARANIES.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5),
                        rs.getInt(6) == 2 ? "DOLARES" : "GUARANIES", ut.cambDecimal(rs.getDouble(7)), ut.cambDecimal(rs.getDouble(8)),
                        ut.cambDecimal(rs.getDouble(7) - rs.getDouble(8))});
                }
            }
        } catch (Exception e) {
            // Errors are only printed. The count below still reflects the rows added before the
            // failure.
            e.printStackTrace();
        }
        // Counts the rows actually shown, so it follows both the state and the text filter.
        lbCantidad.setText("CANTIDAD: " + modelo.getRowCount());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only stored in the field; buscar does not use it.
        this.usuario = usuario;
    }

    private int usuario;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantidad;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
