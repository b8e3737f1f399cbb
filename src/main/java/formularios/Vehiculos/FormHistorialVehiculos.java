/*
 * Shows, for one chassis number, a header line from the vehiculo tables and a table ordered by
 * date, built by one union query over five movement sources. The chassis is read from txtChasis.
 * It is either typed and confirmed with Enter or Mostrar, or set by pasarChasis when the search
 * dialog returns a pick; both paths end in mostrarHistorial. That method opens one connection for
 * both queries and clears the label and the model first. It warns when no rows were found, which
 * also happens after an error.
 */
package formularios.Vehiculos;

import Util.TableModel;
import View.FBuscaVehiculos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Historial de un vehiculo, abierto desde el panel administrativo (menu "Historial / Vehiculos"):
 * para el chasis que se escribe o se elige con el buscador de vehiculos muestra sus datos
 * (marca, modelo, año, color, motor, vendido o en stock) y, por fecha, lo que el sistema
 * registra de el: la compra (detalle_compra), las ventas (ventadet por det_codprod), los
 * movimientos del chasis (movimiento_chasis), los movimientos de stock (movimientostock) y
 * los cambios de dueño (historial_duenos).
 */
public class FormHistorialVehiculos extends javax.swing.JDialog {

    /**
     * Shared by the constructor, which sets the six headers, and by mostrarHistorial, which
     * refills it on each load.
     */
    private final TableModel modelo = new TableModel();

    public FormHistorialVehiculos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The six columns match the six fields SQL_HISTORIAL selects, in the same order.
        modelo.setColumnIdentifiers(new String[]{"FECHA", "HORA", "MOVIMIENTO", "DETALLE", "MONTO", "USUARIO"});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(330);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnMostrar = new javax.swing.JButton();
        lblVehiculo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Historial de Vehiculos");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Chasis:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        // Enter in the chassis field runs the same check and load as the Mostrar button.
        txtChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMostrarActionPerformed(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 16, 230, -1));

        btnBuscar.setText("Buscar...");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 15, 100, -1));

        btnMostrar.setText("Mostrar");
        btnMostrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMostrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnMostrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 15, 100, -1));

        lblVehiculo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lblVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 830, 20));

        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 830, 360));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 450, 100, -1));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(880, 520));
    }// </editor-fold>//GEN-END:initComponents

    /** Abre el buscador de vehiculos; el chasis elegido se pasa aqui y se muestra su historial. */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // An anonymous subclass overrides elegir, so the first column of the picked row is handed
        // to pasarChasis on this dialog. It is modal, so setVisible blocks until the search
        // closes.
        FBuscaVehiculos bus = new FBuscaVehiculos(null, true, 0) {
            @Override
            protected void elegir(int fila) {
                pasarChasis(valor(fila, 0));
            }
        };
        bus.setLocationRelativeTo(this);
        bus.setVisible(true);
    }

    private void btnMostrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Blank or spaces-only input stops here with a prompt, so the queries never run with an
        // empty chassis.
        if (txtChasis.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese o busque el chasis del vehiculo");
            txtChasis.requestFocus();
            return;
        }
        mostrarHistorial();
    }

    /** Recibe el chasis elegido en el buscador y muestra su historial. */
    public void pasarChasis(String chasis) {
        // The field is set first because mostrarHistorial reads the chassis from txtChasis, not
        // from an argument.
        txtChasis.setText(chasis);
        mostrarHistorial();
    }

    /**
     * The same chassis is bound to both placeholders, so a vehicle is found by ve_detprod or by
     * ve_nrochasis. The left joins keep a vehicle whose brand, model, year or colour code has no
     * match. When several non-deleted rows match, the highest ve_nro is used.
     */
    private static final String SQL_VEHICULO = "select mar_descripcion, mo_descripcion, anfa_descripcion, co_descripcion, "
            + "ve_nromotor, ve_vendido from vehiculo left join marca on mar_cod = ve_marca "
            + "left join modelo on mo_cod = ve_modelo left join anfabricacion on anfa_cod = ve_anfabricacion "
            + "left join color on co_cod = ve_color where ve_borrado = 0 and (trim(ve_detprod) = ? or trim(ve_nrochasis) = ?) "
            + "order by ve_nro desc limit 1";

    /** Compra, ventas, movimientos del chasis, de stock y de dueños, ordenados por fecha y hora. */
    private static final String SQL_HISTORIAL = "select h.fecha, h.hora, h.movimiento, h.detalle, h.monto, us_nombre from ("
            + "select c.com_fecha as fecha, c.com_hora as hora, 'COMPRA'::varchar as movimiento, "
            + "('Compra Nº ' || coalesce(trim(c.com_comprobante), d.dc_compra::varchar) || coalesce(' - ' || nullif(trim(d.dc_obs), ''), ''))::varchar as detalle, "
            + "d.dc_precio_compra as monto, c.com_usuario as usuario "
            + "from detalle_compra d left join compras c on c.com_id = d.dc_compra where trim(d.dc_chasis) = ? and d.dc_borrado = 0 "
            + "union all select v.ven_fecha, v.ven_hora, 'VENTA', "
            + "('Venta Nº ' || v.ven_nro || ' - ' || coalesce(nullif(trim(cl.cli_nombre), ''), trim(v.ven_cliente), ''))::varchar, "
            + "dt.det_preciov, v.ven_usuario "
            + "from ventadet dt join ventacab v on v.ven_nro = dt.det_nro left join clientes cl on cl.cli_cedula = v.ven_cliente "
            + "where trim(dt.det_codprod) = ? and v.ven_borrado = 0 and dt.det_borrado = 0 "
            + "union all select mch_fecha, mch_hora, coalesce(mch_movimiento, 'MOVIMIENTO'), mch_motivo, 0, mch_usuario "
            + "from movimiento_chasis where trim(mch_chasis) = ? "
            + "union all select ms_fecha, '', ('STOCK ' || coalesce(ms_tipo, ''))::varchar, "
            + "(coalesce(ms_motivo, '') || ' (stock ' || ms_stock || ')')::varchar, 0, ms_usuario "
            + "from movimientostock where trim(ms_chasis) = ? "
            + "union all select hdu_fecha, '', 'DUEÑO', (coalesce(hdu_detalle, '') || coalesce(' - ' || nullif(trim(hdu_observacion), ''), ''))::varchar, "
            + "0, hdu_usuario from historial_duenos where trim(hdu_chasis) = ?"
            + ") h left join usuario on us_nro = h.usuario "
            + "order by case when trim(h.fecha) ~ '^[0-9]{1,2}/[0-9]{1,2}/[0-9]{4}' then to_date(trim(h.fecha), 'DD/MM/YYYY') "
            + "when trim(h.fecha) ~ '^[0-9]{4}-[0-9]{2}-[0-9]{2}' then to_date(substr(trim(h.fecha), 1, 10), 'YYYY-MM-DD') end nulls first, h.hora";

    /** Llena los datos del vehiculo y la tabla con el historial del chasis de txtChasis. */
    public void mostrarHistorial() {
        // Trimmed once and reused for both queries and for the final message.
        String chasis = txtChasis.getText().trim();
        // Cleared before querying, so an error or a chassis with no history never shows the
        // previous vehicle's rows or label.
        modelo.setRowCount(0);
        lblVehiculo.setText("");
        try (Connection con = Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement(SQL_VEHICULO)) {
                ps.setString(1, chasis);
                ps.setString(2, chasis);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        // Null parts become empty through texto, and the trim plus collapsing of
                        // repeated spaces keeps the name tidy. With only the model missing, "A  C
                        // D" becomes "A C D". ve_vendido 1 shows VENDIDO; any other value,
                        // including null, which getInt reads as 0, shows EN STOCK.
                        lblVehiculo.setText((texto(rs.getString(1)) + " " + texto(rs.getString(2)) + " " + texto(rs.getString(3))
                                + " " + texto(rs.getString(4))).trim().replaceAll(" +", " ")
                                + "  -  Motor: " + texto(rs.getString(5)) + "  -  " + (rs.getInt(6) == 1 ? "VENDIDO" : "EN STOCK"));
                    } else {
                        // Reached when no non-deleted vehiculo row matches. The history query
                        // below still runs for the same chassis.
                        lblVehiculo.setText("Chasis sin ficha de vehiculo");
                    }
                }
            }
            try (PreparedStatement ps = con.prepareStatement(SQL_HISTORIAL)) {
                // SQL_HISTORIAL has five placeholders, one per unioned source, all bound to the
                // same chassis. This count must change if a source is added or removed.
                for (int i = 1; i <= 5; i++) {
                    ps.setString(i, chasis);
                }
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Text columns go through texto, so nulls show as empty. monto uses
                        // getDouble, which yields 0 for a null price, and the sources other than
                        // purchase and sale select a literal 0.
                        modelo.addRow(new Object[]{texto(rs.getString(1)), texto(rs.getString(2)), texto(rs.getString(3)),
                            texto(rs.getString(4)), rs.getDouble(5), texto(rs.getString(6))});
                    }
                }
            }
        } catch (Exception e) {
            // Shows the driver's message. If the failure leaves the table empty, the no-movements
            // message below appears as well.
            JOptionPane.showMessageDialog(this, "Error al cargar el historial: " + e.getMessage());
        }
        // Runs after the connection has been closed by the try block, so the modal message does
        // not keep it open.
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "No hay movimientos registrados para el chasis " + chasis);
        }
    }

    /**
     * Null-safe trim used for every displayed string, so the label and the table never show
     * "null".
     */
    private static String texto(String s) {
        return s == null ? "" : s.trim();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnMostrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblVehiculo;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    // End of variables declaration//GEN-END:variables
}
