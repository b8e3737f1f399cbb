/*
 * Fills the user filter, then lists the counts; clicking a row lists that count's detail below.
 * busca and detalle each open their own connection and clear the table they fill before filling
 * it. busca also clears the detail, because the row it belonged to is gone. The user filter
 * reaches SQL as a code, with 0 standing for every user.
 */
package formularios.PanelAdministrativo;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Every money count made (conteo, not deleted), newest first, optionally of one user: date, user,
 * counted amounts, state (ABIERTO while not closed, CERRADO once its closing is made) and kind
 * (caja or repuesto). Selecting a count lists its notes and coins (conteo_detalle) with subtotals.
 */
public class FormListadoConteosRealizados extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormListadoConteosRealizados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargarUsuarios();
        busca();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        cmbUsuario = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton("BUSCAR");
        btnSalir = new javax.swing.JButton("SALIR");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDetalle = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Conteos Realizados");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(new javax.swing.JLabel("USUARIO:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        getContentPane().add(cmbUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 260, -1));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                busca();
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 9, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 9, 110, -1));
        tabla.setModel(modelo);
        // setDataVector with no rows defines the columns; column 0 holds the count id that the
        // click handler reads.
        modelo.setDataVector(null, new String[]{"ID", "FECHA", "USUARIO", "GUARANIES", "DOLARES", "REALES", "ESTADO", "TIPO"});
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // getSelectedRow is -1 when no row is selected, so the detail loads only for a
                // real selection.
                if (tabla.getSelectedRow() >= 0) {
                    detalle(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 770, 250));
        tablaDetalle.setModel(modeloDetalle);
        modeloDetalle.setDataVector(null, new String[]{"MONEDA", "BILLETE/MONEDA", "CANTIDAD", "SUBTOTAL"});
        jScrollPane2.setViewportView(tablaDetalle);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 770, 150));
        pack();
        setLocationRelativeTo(null);
    }

    private void cargarUsuarios() {
        cmbUsuario.addItem("TODOS");
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select us_nro, trim(us_nombre) from usuario where us_borrado = 0 order by us_nro");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Items read "number - name"; busca takes the number before " - ".
                cmbUsuario.addItem(rs.getInt(1) + " - " + rs.getString(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lists the counts, of the user chosen when one is. */
    public void busca() {
        modelo.setRowCount(0);
        modeloDetalle.setRowCount(0);
        int usuarioFiltro = cmbUsuario.getSelectedIndex() > 0 ? Integer.parseInt(cmbUsuario.getSelectedItem().toString().split(" - ")[0]) : 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select con_id, con_fecha, con_usuario, trim(coalesce(us_nombre,'')), con_montoguarani, con_montodolar, con_montoreal, "
                     + "con_estado, con_repuesto from conteo left join usuario on us_nro = con_usuario where con_borrado = 0 and (? = 0 or con_usuario = ?) order by con_id desc")) {
            // The same value fills both placeholders of (? = 0 or con_usuario = ?): with 0 the
            // first test is true and the counts of every user match, otherwise only that user's
            // counts match.
            ps.setInt(1, usuarioFiltro);
            ps.setInt(2, usuarioFiltro);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // con_estado 1 shows as CERRADO and any other value as ABIERTO; con_repuesto 1
                    // shows as REPUESTO and any other value as CAJA. The user column joins code
                    // and name, and the name is empty when the left join finds no user.
                    modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getInt(3) + " - " + rs.getString(4), ut.cambDecimal(rs.getDouble(5)),
                        ut.cambDecimal(rs.getDouble(6)), ut.cambDecimal(rs.getDouble(7)), rs.getInt(8) == 1 ? "CERRADO" : "ABIERTO",
                        rs.getInt(9) == 1 ? "REPUESTO" : "CAJA"});
                }
            }
        } catch (Exception e) {
            // On an error only the stack trace is printed; rows read before it stay listed.
            e.printStackTrace();
        }
    }

    /** Lists the notes and coins of count id. */
    public void detalle(int id) {
        modeloDetalle.setRowCount(0);
        // Rows come by currency, then by denomination from largest to smallest.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select cnd_moneda, cnd_billete, cnd_cantidad from conteo_detalle where cnd_codigo = ? order by cnd_moneda, cnd_billete desc")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    int m = rs.getInt(1);
                    // Currency 1 is GUARANIES, 2 is DOLARES and any other code is REALES. The
                    // subtotal is denomination times quantity, so 3 notes of 50000 give 150000.
                    modeloDetalle.addRow(new Object[]{m == 1 ? "GUARANIES" : m == 2 ? "DOLARES" : "REALES", ut.cambDecimal(rs.getDouble(2)),
                        ut.cambDecimal(rs.getDouble(3)), ut.cambDecimal(rs.getDouble(2) * rs.getDouble(3))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores the user code passed in; login and usua are not kept.
        this.usuario = usuario;
    }

    private int usuario;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private TableModel modeloDetalle = new TableModel();
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbUsuario;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDetalle;
}
