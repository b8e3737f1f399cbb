/*
 * Builds the sales item report in buscar. It assembles one SQL query over sale details joined to
 * their header, products and clients, filtered by the chosen dates and sale state. It appends a
 * sale-type clause when CONTADO or CREDITO is picked. Each result row gets a line total and margin
 * computed in Java and feeds four running totals shown under the table. Login only stores the user
 * in static fields, which every instance shares.
 */
package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import com.toedter.calendar.JDateChooser;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * "Informe de Ventas" of the administrative panel: the items of the confirmed sales between two
 * dates (cash, credit or all; active or voided), with their price, discount, cost and margin, and
 * the totals. Login keeps the user in the static usu / usuarioVo, which other listings of the
 * panel pass on to the screens they open.
 */
public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormDetalleventaNewBill(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Sets the ten column titles with no rows. Their order must match the arrays added in
        // buscar.
        modelo.setDataVector(null, new String[]{"VENTA", "FECHA", "CLIENTE", "PRODUCTO", "CANT.", "PRECIO", "DESCUENTO",
            "TOTAL", "COSTO", "UTILIDAD"});
        // Must follow setDataVector: the model is created without columns, so getColumn would fail
        // before this point.
        tabla.getColumnModel().getColumn(2).setPreferredWidth(180);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(220);
        // Both choosers start at today, so a first search covers the current day only.
        txtDesde.setDate(new java.util.Date());
        txtHasta.setDate(new java.util.Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // grupoTipo makes the three sale-type buttons exclusive, and grupoEstado does the same for
        // the two state buttons.
        grupoTipo = new javax.swing.ButtonGroup();
        grupoEstado = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtDesde = new JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        txtHasta = new JDateChooser();
        rbTodos = new javax.swing.JRadioButton();
        rbContado = new javax.swing.JRadioButton();
        rbCredito = new javax.swing.JRadioButton();
        rbActivos = new javax.swing.JRadioButton();
        rbAnulados = new javax.swing.JRadioButton();
        btnBuscar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotalitem = new javax.swing.JLabel();
        lbTotventa = new javax.swing.JLabel();
        lbTotdescuento = new javax.swing.JLabel();
        lbTotutilidad = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Informe de Ventas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 500, -1));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, -1, -1));

        // Only the display format; buscar reads the chooser's Date object, not its text.
        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 35, 120, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 38, -1, -1));

        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 35, 120, -1));

        grupoTipo.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        jPanel1.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 35, -1, -1));

        grupoTipo.add(rbContado);
        rbContado.setText("CONTADO");
        jPanel1.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(445, 35, -1, -1));

        grupoTipo.add(rbCredito);
        rbCredito.setText("CREDITO");
        jPanel1.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 35, -1, -1));

        grupoEstado.add(rbActivos);
        // ACTIVOS is the default, which binds ven_borrado to 0.
        rbActivos.setSelected(true);
        rbActivos.setText("ACTIVOS");
        jPanel1.add(rbActivos, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 60, -1, -1));

        grupoEstado.add(rbAnulados);
        rbAnulados.setText("ANULADOS");
        jPanel1.add(rbAnulados, new org.netbeans.lib.awtextra.AbsoluteConstraints(445, 60, -1, -1));

        btnBuscar.setText("F2 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 32, 110, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 32, 110, -1));

        tabla.setModel(modelo);
        // Registered on the table only, so F2 and F11 act only while the table has keyboard focus.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F2) {
                    btnBuscar.doClick();
                }
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F11) {
                    btnSalir.doClick();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 860, 340));

        lbTotalitem.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalitem.setText("TOTAL ITEM: 0");
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 200, -1));

        lbTotventa.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotventa.setText("TOTAL V. VENTA: 0");
        jPanel1.add(lbTotventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 440, 220, -1));

        lbTotdescuento.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotdescuento.setText("TOT. DESCUENTO: 0");
        jPanel1.add(lbTotdescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 440, 210, -1));

        lbTotutilidad.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotutilidad.setText("TOT. UTILIDAD: 0");
        jPanel1.add(lbTotutilidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(655, 440, 215, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 880, 465));

        // pack sizes the dialog from the preferred sizes given by the absolute constraints.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Lists the sold items of the period with the chosen type and state. */
    private void buscar() {
        // Cleared before the date check, so an early return leaves an empty table while the total
        // labels keep the previous search's values.
        modelo.setRowCount(0);
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el rango de fechas");
            return;
        }
        // ven_fecha is dd/MM/yyyy text, turned into a date with to_date to compare with the two
        // bound dates. Only confirmed sales and undeleted detail lines are included. Left joins
        // keep lines with no product or client: producto falls back to det_codprod, costo to 0,
        // and cliente to the cedula followed by empty name parts.
        String sql = "select ven_nro, ven_fecha, trim(ven_cliente)||' - '||trim(coalesce(cli_nombre,''))||' '||trim(coalesce(cli_apelli,'')) as cliente, "
                + "coalesce(pro_detalle, det_codprod) as producto, coalesce(det_cantidad,0) as cantidad, coalesce(det_preciov,0) as precio, "
                + "coalesce(det_descuento,0) as descuento, coalesce(pro_coststo,0) as costo "
                + "from ventadet inner join ventacab on det_nro=ven_nro left join productos on trim(pro_codori)=trim(det_codprod) "
                + "left join clientes on cli_cedula=ven_cliente "
                + "where to_date(ven_fecha,'dd/MM/yyyy') between ? and ? and det_borrado=0 and ven_confirmado=1 and ven_borrado=?";
        // CONTADO keeps type 1 and CREDITO keeps types 2 and 3. The clause is appended before
        // ORDER BY so it stays inside the WHERE.
        if (rbContado.isSelected()) {
            sql += " and ven_tipo=1";
        } else if (rbCredito.isSelected()) {
            sql += " and (ven_tipo=2 or ven_tipo=3)";
        }
        // Orders by the converted date, so rows follow calendar order rather than the text of the
        // date.
        sql += " order by to_date(ven_fecha,'dd/MM/yyyy'), ven_nro";
        double cantidad = 0;
        double venta = 0;
        double descuento = 0;
        double utilidad = 0;
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Parameter order matches the placeholders: start date, end date, then the ven_borrado
            // state.
            ps.setDate(1, ut.obtenterSQLDate(txtDesde.getDate()));
            ps.setDate(2, ut.obtenterSQLDate(txtHasta.getDate()));
            // ANULADOS binds 1 and ACTIVOS binds 0. The state is a bound parameter, while the type
            // filter is fixed text appended to the query.
            ps.setInt(3, rbAnulados.isSelected() ? 1 : 0);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    double cant = rs.getDouble("cantidad");
                    double precio = rs.getDouble("precio");
                    double desc = rs.getDouble("descuento");
                    double costo = rs.getDouble("costo");
                    // Discount is taken once per line and cost once per unit. With a quantity of
                    // 2, a price of 50000, a discount of 10000 and a cost of 30000, the total is
                    // 90000 and the margin is 90000 - 60000 = 30000.
                    double total = cant * precio - desc;
                    double util = total - costo * cant;
                    // Sums units across every product, so TOTAL ITEM counts units rather than
                    // lines.
                    cantidad += cant;
                    venta += total;
                    descuento += desc;
                    utilidad += util;
                    modelo.addRow(new Object[]{rs.getInt("ven_nro"), ut.trim(rs.getString("ven_fecha")), rs.getString("cliente"),
                        ut.trim(rs.getString("producto")), ut.cambDecimal2(cant), ut.cambDecimal(precio), ut.cambDecimal(desc),
                        ut.cambDecimal(total), ut.cambDecimal(costo), ut.cambDecimal(util)});
                }
            }
        } catch (Exception e) {
            // Rows read before the failure stay in the table, and the totals below cover only
            // those rows.
            JOptionPane.showMessageDialog(this, "Error al listar ventas: " + e.getMessage());
            e.printStackTrace();
        }
        // Runs after the catch, so an empty result shows 0 in all four labels.
        lbTotalitem.setText("TOTAL ITEM: " + ut.cambDecimal2(cantidad));
        lbTotventa.setText("TOTAL V. VENTA: " + ut.cambDecimal(venta));
        lbTotdescuento.setText("TOT. DESCUENTO: " + ut.cambDecimal(descuento));
        lbTotutilidad.setText("TOT. UTILIDAD: " + ut.cambDecimal(utilidad));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Overwrites the shared statics on each Login, so every open instance sees the last user.
        usu = usuarios;
        usuarioVo = usua;
    }

    //VARIABLES
    /** The user of the last Login, read by the listings opened from the administrative panel. */
    public static int usu;
    public static UsuarioVO usuarioVo;
    private utGen ut = new utGen();
    /**
     * Read-only model whose columns are set in the constructor.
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
    private javax.swing.ButtonGroup grupoEstado;
    private javax.swing.ButtonGroup grupoTipo;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JLabel lbTotdescuento;
    private javax.swing.JLabel lbTotutilidad;
    private javax.swing.JLabel lbTotventa;
    private javax.swing.JRadioButton rbActivos;
    private javax.swing.JRadioButton rbAnulados;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private JDateChooser txtDesde;
    private JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
