/*
 * Builds a dialog that lists the other incomes of one income type and the expenses of one expense
 * type within a date range, each converted to the listing currency at a single rate. It then shows
 * their totals, their difference, the previous balance and the sum of those last two.
 * filtrargastoxingresos must run before actualizar. It stores the types, range, currency, rate,
 * balance line id and line type in fields, and convertir and actualizar read them from there. If
 * actualizar runs first, desde and hasta are still "" and id is 0.
 */
package formularios.Caja;

import MelteRel.DAOGastosxOtrosIngresosBalance;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Detail of a GASTOS X OTROS INGRESOS line of a balance: the other incomes (otros_ingresos) of the
 * income type and the expenses (gasto) of the expense type in the balance period, converted to
 * the line currency with the balance rate; the difference plus the previous balance is the line
 * total. ACTUALIZAR writes the difference back into the balance line (activo when the line type is
 * 1, pasivo otherwise).
 */
public class FormSaldoGastosOtrosIngresosNew extends javax.swing.JDialog {

    /**
     * gasto and ingreso set here are replaced by filtrargastoxingresos. moneda starts at 1, so
     * convertir treats the listing as guaraníes until a filter sets it.
     */
    public FormSaldoGastosOtrosIngresosNew(java.awt.Frame parent, boolean modal, int gasto, int ingreso) {
        super(parent, modal);
        this.gasto = gasto;
        this.ingreso = ingreso;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbIngresos = new javax.swing.JLabel("INGRESOS: 0");
        lbGastos = new javax.swing.JLabel("GASTOS: 0");
        lbDiferencia = new javax.swing.JLabel("DIFERENCIA: 0");
        lbSaldoAnterior = new javax.swing.JLabel("SALDO ANTERIOR: 0");
        lbTotal = new javax.swing.JLabel("TOTAL: 0");
        btnActualizar = new javax.swing.JButton("ACTUALIZAR BALANCE");
        btnSalir = new javax.swing.JButton("SALIR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gastos por Otros Ingresos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        tabla.setModel(modelo);
        // Null data with these headers leaves an empty table with seven columns, matching the
        // seven-element rows added later.
        modelo.setDataVector(null, new String[]{"TIPO", "CODIGO", "FECHA", "DETALLE", "MONEDA", "MONTO", "MONTO CONVERTIDO"});
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 300));
        getContentPane().add(lbIngresos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 250, -1));
        getContentPane().add(lbGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 320, 250, -1));
        getContentPane().add(lbDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 320, 240, -1));
        getContentPane().add(lbSaldoAnterior, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 345, 250, -1));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 345, 250, -1));
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actualizar();
            }
        });
        getContentPane().add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 375, 170, -1));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 375, 110, -1));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Lists the movements of expense type gastos and income type ingresos between desde and hasta
     * (dd/mm/yyyy) in currency moneda (1 guaranies, 2 dollars) at rate cotizacion, for balance line
     * id of type tipo; saldopositivo/saldonegativo are the line's previous balance.
     */
    public void filtrargastoxingresos(String gastos, String ingresos, String desde, String hasta, String cotizacion, int moneda,
            String saldopositivo, String saldonegativo, int id, int tipo) {
        // parseInt sits outside the try, so a non-numeric type throws to the caller. If only
        // ingresos is bad, gasto has already been overwritten.
        this.gasto = Integer.parseInt(gastos.trim());
        this.ingreso = Integer.parseInt(ingresos.trim());
        this.desde = desde;
        this.hasta = hasta;
        // A null rate is read as 0. convertir then turns dollar amounts into 0 in a guaraní
        // listing and guaraní amounts into 0 in a dollar listing.
        this.cotizacion = ut.cambNumero(cotizacion == null ? "0" : cotizacion);
        this.moneda = moneda;
        this.id = id;
        this.tipo = tipo;
        // Clears the previous listing, so repeated filters never accumulate rows. Both totals
        // restart at zero.
        modelo.setRowCount(0);
        double totIngreso = 0, totGasto = 0;
        // One connection serves both queries. On any exception the trace is printed and the labels
        // still show totals of whatever rows were read.
        try (Connection con = Conexion.conectar()) {
            // to_timestamp gives midnight of desde and midnight of hasta as the bounds of the
            // timestamp comparison. Rows come in date order.
            try (PreparedStatement ps = con.prepareStatement("select oi_codigo, to_char(oi_fecha,'dd/mm/yyyy'), oi_detalle, oi_moneda, oi_monto from otros_ingresos "
                    + "where oi_borrado = 0 and oi_tipo = ? and oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy') order by oi_fecha, oi_codigo")) {
                ps.setInt(1, ingreso);
                ps.setString(2, desde);
                ps.setString(3, hasta);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // Column 4 is the movement currency and column 5 the amount. Only the
                        // converted value goes into the income total.
                        double conv = convertir(rs.getDouble(5), rs.getInt(4));
                        totIngreso += conv;
                        // Currency 2 is shown as US and any other value as GS. The original and
                        // converted amounts are both formatted.
                        modelo.addRow(new Object[]{"INGRESO", rs.getInt(1), rs.getString(2), rs.getString(3), rs.getInt(4) == 2 ? "US" : "GS",
                            ut.cambDecimal(rs.getDouble(5)), ut.cambDecimal(conv)});
                    }
                }
            }
            // g_fecha is held as text here, so it is parsed with to_date before the range test.
            // Expenses are ordered by number, not by date.
            try (PreparedStatement ps = con.prepareStatement("select g_nro, trim(g_fecha), trim(g_motivo), g_moneda, g_monto from gasto "
                    + "where g_borrado = 0 and g_tipgasto = ? and to_date(g_fecha,'dd/MM/yyyy') between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy') order by g_nro")) {
                ps.setInt(1, gasto);
                ps.setString(2, desde);
                ps.setString(3, hasta);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        double conv = convertir(rs.getDouble(5), rs.getInt(4));
                        totGasto += conv;
                        modelo.addRow(new Object[]{"GASTO", rs.getInt(1), rs.getString(2), rs.getString(3), rs.getInt(4) == 2 ? "US" : "GS",
                            ut.cambDecimal(rs.getDouble(5)), ut.cambDecimal(conv)});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a field because actualizar falls back to it when the balance query returns no
        // rows.
        diferencia = totIngreso - totGasto;
        // Example: incomes 1.000.000 and expenses 400.000 give a difference of 600.000. A previous
        // balance of 100.000 then makes the total 700.000.
        saldoAnterior = ut.cambNumero(saldopositivo) + ut.cambNumero(saldonegativo);
        lbIngresos.setText("INGRESOS: " + ut.cambDecimal(totIngreso));
        lbGastos.setText("GASTOS: " + ut.cambDecimal(totGasto));
        lbDiferencia.setText("DIFERENCIA: " + ut.cambDecimal(diferencia));
        lbSaldoAnterior.setText("SALDO ANTERIOR: " + ut.cambDecimal(saldoAnterior));
        lbTotal.setText("TOTAL: " + ut.cambDecimal(diferencia + saldoAnterior));
    }

    /** An amount in currency monedaMov expressed in the listing currency. */
    private double convertir(double monto, int monedaMov) {
        // Guaraní listing: dollar amounts times the rate, and every other currency unchanged. At
        // rate 7000, 10 US becomes 70.000.
        if (moneda == 1) {
            return monedaMov == 2 ? monto * cotizacion : monto;
        }
        // Dollar listing: guaraní amounts divided by the rate, 70.000 at 7000 giving 10, and other
        // currencies unchanged. A zero rate yields 0 instead of an infinite value.
        return monedaMov == 1 ? (cotizacion == 0 ? 0 : monto / cotizacion) : monto;
    }

    /** Writes the difference, as the balance computes it, into the balance line. */
    private void actualizar() {
        try (Connection con = Conexion.conectar()) {
            // The balance query is chosen by listing currency and gets the same types, range and
            // rate as the last filter.
            List<Map<String, Object>> r = moneda == 1
                    ? DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosGs(con, ingreso, gasto, desde, hasta, cotizacion)
                    : DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosDolar(con, ingreso, gasto, desde, hasta, cotizacion);
            // Starts from the on-screen difference. Each returned row overwrites it, so with
            // several rows the last one's total is written. A "total" that is not a Double throws
            // ClassCastException, which the catch reports.
            double total = diferencia;
            for (Map<String, Object> m : r) {
                total = (double) m.get("total");
            }
            // The column name can't be a ? parameter, so it is taken from one of these two
            // literals only: lid_credito for type 1 and lid_debito otherwise.
            String col = tipo == 1 ? "lid_credito" : "lid_debito";
            // Along with the chosen column, both lid_total_activo and lid_total_pasivo of the line
            // are set to 0.
            try (PreparedStatement ps = con.prepareStatement("update listadobalances_detalle set " + col + " = ?, lid_total_activo = 0, lid_total_pasivo = 0 where lid_id = ?")) {
                ps.setDouble(1, total);
                ps.setInt(2, id);
                ps.executeUpdate();
            }
            JOptionPane.showMessageDialog(this, "Balance actualizado");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al actualizar: " + e.getMessage());
        }
    }

    /**
     * Filled by filtrargastoxingresos and read by convertir and actualizar.
     */
    private int gasto, ingreso, moneda = 1, id, tipo;
    private String desde = "", hasta = "";
    private double cotizacion, diferencia, saldoAnterior;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbDiferencia;
    private javax.swing.JLabel lbGastos;
    private javax.swing.JLabel lbIngresos;
    private javax.swing.JLabel lbSaldoAnterior;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
}
