/*
 * Shows, creates and hands over the pagares of one sale. The constructor stores the sale, builds
 * the widgets, registers itself in actual and calls mostrar, which reloads the client line, the
 * list and the total from the database and enables GENERAR only while the list is empty. generar
 * and entregar each write through their own connection and then call mostrar again, so the table
 * always reflects the stored rows. The cashier number is static and set through pasarUsuario; both
 * writes record it.
 */
package formularios.PreVentas;

import Controler.DAOPagaregenerado_manual;
import Model.PagareManualVO;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Pagares of a credit sale made by hand (a sale with no budget behind it, opened from
 * FormMostrarCreditos): the sale's pagares in pagaregenerado_manual with number, due date, amount
 * and state. GENERAR creates them from the sale's instalments (vencuota, number above 0) when the
 * sale has none yet; ENTREGAR marks the selected one as handed over by the cashier (pgm_estado 1,
 * who, date and time).
 */
public class FormMostrarPagareManual extends javax.swing.JDialog {

    public FormMostrarPagareManual(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        // numventa is set before initComponents because the title and sale label are built from
        // it.
        this.numventa = numventa;
        initComponents();
        // actual is set before mostrar so pasarUsuario, called after construction, can write into
        // this dialog's client label.
        actual = this;
        mostrar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        lbVenta = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel("TOTAL: 0");
        btnGenerar = new javax.swing.JButton("GENERAR");
        btnEntregar = new javax.swing.JButton("ENTREGAR");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pagares de la Venta " + numventa);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbVenta.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12)); // NOI18N
        lbVenta.setText("VENTA NRO. " + numventa);
        getContentPane().add(lbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, -1));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 640, -1));
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO.", "VENCIMIENTO", "MONTO", "ESTADO", "FECHA ENTREGA"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 640, 260));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 325, 300, -1));
        btnGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generar();
            }
        });
        getContentPane().add(btnGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 322, 110, -1));
        btnEntregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                entregar();
            }
        });
        getContentPane().add(btnEntregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 322, 110, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 322, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /** The cashier who hands the pagares over, and the client shown (blank: the sale's client). */
    public static void pasarUsuario(int usuario_caja, String cliente) {
        // usuario is static, so it applies to every open dialog; until this is called it stays 0
        // and that is what generar and entregar record.
        usuario = usuario_caja;
        // A null or blank client keeps the label mostrar read from the database; a later mostrar,
        // after GENERAR or ENTREGAR, puts the database text back.
        if (actual != null && cliente != null && !cliente.trim().isEmpty()) {
            actual.lbCliente.setText("CLIENTE: " + cliente.trim());
        }
    }

    private void mostrar() {
        modelo.setRowCount(0);
        double total = 0;
        // One connection serves both queries; any failure skips the rest, yet the total and the
        // GENERAR state are still set from the rows already read.
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("select trim(ven_cliente) || ' - ' || trim(coalesce(cli_nombre,'')) || ' ' || trim(coalesce(cli_apelli,'')) "
                    + "from ventacab left join clientes on cli_cedula = ven_cliente where ven_nro = ?")) {
                ps.setInt(1, numventa);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        lbCliente.setText("CLIENTE: " + rs.getString(1));
                    }
                }
            }
            try (PreparedStatement ps = con.prepareStatement("select pgm_nro, pgm_fecha, pgm_monto, pgm_estado, pgm_fecha_entrtega from pagaregenerado_manual "
                    + "where pgm_codigoventa = ? and pgm_borrado = 0 order by pgm_nro")) {
                ps.setInt(1, numventa);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Every stored pagare counts, delivered or not; three of 500000 show TOTAL
                        // 1500000 and leave GENERAR disabled.
                        total += rs.getDouble(3);
                        // Estado 1 reads ENTREGADO and any other value PENDIENTE; entregar tests
                        // that text in column 3, and a null delivery date shows as blank.
                        modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), ut.cambDecimal(rs.getDouble(3)),
                            rs.getInt(4) == 1 ? "ENTREGADO" : "PENDIENTE", rs.getString(5) == null ? "" : rs.getString(5)});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
        btnGenerar.setEnabled(modelo.getRowCount() == 0);
    }

    /** One pagare per instalment of the sale (number above 0), when the sale has none yet. */
    public void generar() {
        // The method is public and can run while the button is disabled, so the empty-list rule is
        // checked again here.
        if (modelo.getRowCount() > 0) {
            JOptionPane.showMessageDialog(this, "La venta ya tiene pagares generados.");
            return;
        }
        int cantidad = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select vcta_numcuota, trim(vcta_fechavenci), coalesce(vcta_totcuota,0) from vencuota "
                     + "where vcta_numventa = ? and vcta_borrado = 0 and vcta_numcuota > 0 order by vcta_numcuota")) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    PagareManualVO p = new PagareManualVO();
                    p.setPgm_codigoventa(numventa);
                    p.setPgm_nro(rs.getInt(1));
                    p.setPgm_fecha(rs.getString(2));
                    p.setPgm_monto(rs.getDouble(3));
                    // Each new pagare starts pending, with no delivery user, date, time or
                    // location; the creator is the static cashier number.
                    p.setPgm_estado(0);
                    p.setPgm_usuario_entrga(0);
                    p.setPgm_fecha_entrtega("");
                    p.setPgm_hora_entrtega("");
                    p.setPgm_ubicacion(0);
                    p.setPgm_borrado(0);
                    p.setPgm_usuario(usuario);
                    p.setPgm_pc(ut.nombrePC());
                    // Only inserts the DAO reports as done are counted; a failing row does not
                    // stop the loop.
                    if (DAOPagaregenerado_manual.insert(p)) {
                        cantidad++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // cantidad 0 covers a sale with no instalments, inserts that all failed and a query that
        // threw, all shown with the same message.
        if (cantidad == 0) {
            JOptionPane.showMessageDialog(this, "La venta no tiene cuotas para generar pagares.");
        }
        // Reloading shows the new rows and disables GENERAR once any pagare exists.
        mostrar();
    }

    /** Marks the selected pagare as handed over. */
    public void entregar() {
        int f = tabla.getSelectedRow();
        if (f < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione un pagare.");
            return;
        }
        // The state is read from column 3's text as mostrar wrote it, so a delivered pagare is
        // never updated twice.
        if (tabla.getValueAt(f, 3).toString().equals("ENTREGADO")) {
            JOptionPane.showMessageDialog(this, "El Pagare ya fue entregado.");
            return;
        }
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("update pagaregenerado_manual set pgm_estado = 1, pgm_usuario_entrga = ?, pgm_fecha_entrtega = ?, "
                     + "pgm_hora_entrtega = ? where pgm_codigoventa = ? and pgm_nro = ? and pgm_borrado = 0")) {
            ps.setInt(1, usuario);
            ps.setString(2, ut.fechaActual());
            ps.setString(3, ut.getHora());
            ps.setInt(4, numventa);
            ps.setInt(5, Integer.parseInt(tabla.getValueAt(f, 0).toString()));
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al entregar: " + e.getMessage());
        }
        // The list reloads even after an error, so the table shows what was stored.
        mostrar();
    }

    /**
     * Static and shared by all dialogs; pasarUsuario is the only writer in this class.
     */
    public static int usuario = 0;
    private static FormMostrarPagareManual actual;
    private int numventa;
    private utGen ut = new utGen();
    /**
     * Unlike the other pre-sale lists, this model belongs to each dialog, so two open dialogs keep
     * separate rows.
     */
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnEntregar;
    private javax.swing.JButton btnGenerar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbVenta;
    private javax.swing.JTable tabla;
}
