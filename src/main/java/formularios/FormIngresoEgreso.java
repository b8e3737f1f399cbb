/*
 * BUSCAR queries ingresoegreso twice over the same date range: once for the detail rows and once
 * for sums grouped by plate flag, origin and currency. Each summary group goes both to the
 * on-screen summary and to the static lissCHAPA or lissCAJA. CERRAR re-runs the search, stops if
 * both lists are empty, and otherwise opens the closing dialog with them. The date choosers,
 * txtCerrar, usuario and conf are public static, so the closing dialog reads the values of the
 * last instance built.
 */
package formularios;

import Controler.DAOPanControl;
import Model.DetcajchicaVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import formularios.Listados.FromListadoIngresoEgresoCargar;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Cash inflows and outflows (ingresoegreso) over a date range, with a summary per origin and
 * currency. The summary is split into the plate desk (movements with ie_chapa set) and the other
 * boxes; CERRAR hands both summaries to FromListadoIngresoEgresoCargar, which records the closing
 * and opens the next petty cash with the balances. That dialog reads the dates, the closing date
 * (txtCerrar, "CIERRE : dd/MM/yyyy"), the user and the configuration from the static fields here.
 */
public class FormIngresoEgreso extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormIngresoEgreso(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Loaded once per construction into a static field, replacing the configuration of any
        // earlier instance.
        conf = DAOPanControl.busca();
        txtFechainicial.setDate(new java.util.Date());
        txtFechafinal.setDate(new java.util.Date());
        // Fixed at construction to the current date; it does not follow the chosen range.
        txtCerrar.setText("CIERRE : " + ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtFechainicial = new com.toedter.calendar.JDateChooser();
        txtFechafinal = new com.toedter.calendar.JDateChooser();
        txtCerrar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        btnCerrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaResumen = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INGRESOS Y EGRESOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Desde:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        txtFechainicial.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 130, -1));

        jLabel2.setText("Hasta:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 15, -1, -1));
        txtFechafinal.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 130, -1));

        txtCerrar.setEditable(false);
        jPanel1.add(txtCerrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 160, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, 100, -1));

        btnCerrar.setText("CERRAR");
        btnCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCerrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCerrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 10, 100, -1));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 870, 280));

        tablaResumen.setModel(modeloResumen);
        jScrollPane2.setViewportView(tablaResumen);
        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 335, 870, 130));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 890, 475));

        setSize(new java.awt.Dimension(920, 530));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Lists the movements of the range and builds the summaries per origin and currency. */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // New lists are created before the date check, so a missing date leaves both empty and
        // CERRAR then stops with its no-movements message.
        lissCHAPA = new ArrayList<>();
        lissCAJA = new ArrayList<>();
        if (txtFechainicial.getDate() == null || txtFechafinal.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Ingrese el rango de fechas");
            return;
        }
        // Both dates become dd/MM/yyyy text. The SQL converts both sides with to_date, so the
        // comparison follows calendar order and includes both ends.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        String desde = f.format(txtFechainicial.getDate());
        String hasta = f.format(txtFechafinal.getDate());
        modelo.setRowCount(0);
        modeloResumen.setRowCount(0);
        liscajchica = new ArrayList<>();
        liscajchicachapa = new ArrayList<>();
        // Shared WHERE fragment, padded with spaces so it joins cleanly after WHERE and before
        // ORDER BY or GROUP BY. Both queries bind the same two parameters in the same order, and a
        // null ie_borrado counts as not deleted.
        String rango = " coalesce(ie_borrado,0) = 0 AND to_date(ie_fecha, 'dd/mm/yyyy') BETWEEN to_date(?, 'dd/mm/yyyy') AND to_date(?, 'dd/mm/yyyy') ";
        try (Connection con = jdbc.Conexion.conectar()) {
            try (PreparedStatement ps = con.prepareStatement("SELECT ie_fecha, ie_hora, ie_origen, ie_descripcion, ie_moneda, ie_debito, ie_credito "
                    + "FROM ingresoegreso WHERE" + rango + "ORDER BY to_date(ie_fecha, 'dd/mm/yyyy'), ie_hora")) {
                ps.setString(1, desde);
                ps.setString(2, hasta);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        modelo.addRow(new Object[]{ut.trim(rs.getString(1)), ut.trim(rs.getString(2)), ut.trim(rs.getString(3)),
                            ut.trim(rs.getString(4)), moneda(rs.getInt(5)), ut.cambDecimal(rs.getDouble(6)), ut.cambDecimal(rs.getDouble(7))});
                    }
                }
            }
            // Column 1 is true when ie_chapa is above 0 (plate desk) and false for null or 0
            // (other boxes). Grouping uses the trimmed origin, so origins that differ only in
            // spaces are merged.
            try (PreparedStatement ps = con.prepareStatement("SELECT coalesce(ie_chapa,0) > 0, trim(ie_origen), ie_moneda, sum(ie_debito), sum(ie_credito) "
                    + "FROM ingresoegreso WHERE" + rango + "GROUP BY 1, 2, 3 ORDER BY 1, 2, 3")) {
                ps.setString(1, desde);
                ps.setString(2, hasta);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        double debito = rs.getDouble(4);
                        // Saldo is debit minus credit: a debit sum of 500000 and a credit sum of
                        // 200000 give 300000. The currency cell joins the code and its name, such
                        // as 2 - DOLARES.
                        double credito = rs.getDouble(5);
                        // debito, credito, saldo, "moneda - name", origin: the layout the closing reads.
                        String[] fila = {ut.cambDecimal(debito), ut.cambDecimal(credito), ut.cambDecimal(debito - credito),
                            rs.getInt(3) + " - " + moneda(rs.getInt(3)), rs.getString(2)};
                        // Each group goes into exactly one of the two lists, according to the
                        // plate flag.
                        if (rs.getBoolean(1)) {
                            lissCHAPA.add(fila);
                        } else {
                            lissCAJA.add(fila);
                        }
                        // Reorders fila for display as box, origin, currency, debit under
                        // INGRESOS, credit under EGRESOS, and saldo.
                        modeloResumen.addRow(new Object[]{rs.getBoolean(1) ? "CHAPA" : "CAJA", fila[4], fila[3], fila[0], fila[1], fila[2]});
                    }
                }
            }
        } catch (Exception e) {
            // On failure, the tables and lists keep whatever groups were read before the error.
            JOptionPane.showMessageDialog(this, "Error al buscar ingresos y egresos " + e);
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    /** Hands the summaries to the closing dialog. */
    private void btnCerrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCerrarActionPerformed
        // doClick runs the search synchronously, so the lists reflect the current dates before the
        // emptiness check.
        btnBuscar.doClick();
        if (lissCHAPA.isEmpty() && lissCAJA.isEmpty()) {
            JOptionPane.showMessageDialog(this, "No hay movimientos para cerrar");
            return;
        }
        FromListadoIngresoEgresoCargar dialog = new FromListadoIngresoEgresoCargar(this, true);
        // The static mostrar receives the lists after the dialog is constructed and before
        // setVisible, which blocks here because the dialog is modal.
        FromListadoIngresoEgresoCargar.mostrar(lissCHAPA, lissCAJA);
        dialog.setVisible(true);
    }//GEN-LAST:event_btnCerrarActionPerformed

    private static String moneda(int moneda) {
        // Code 2 is DOLARES; every other code, 0 included, is GUARANIES.
        return moneda == 2 ? "DOLARES" : "GUARANIES";
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is stored, in a static field shared with the closing dialog.
        FormIngresoEgreso.usuario = usuario;
    }

    //VARIABLES
    public static int usuario;
    public static PanControlVO conf;
    /**
     * Each search replaces these lists rather than clearing them, so a reference taken before the
     * search keeps its old rows.
     */
    public static List<String[]> lissCHAPA = new ArrayList<>();
    public static List<String[]> lissCAJA = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchica = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchicachapa = new ArrayList<>();
    private utGen ut = new utGen();
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"FECHA", "HORA", "ORIGEN", "DESCRIPCION", "MONEDA", "INGRESO", "EGRESO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private DefaultTableModel modeloResumen = new DefaultTableModel(new Object[]{"CAJA", "ORIGEN", "MONEDA", "INGRESOS", "EGRESOS", "SALDO"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCerrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaResumen;
    /**
     * Public static so the closing dialog can read the range and the closing text; each new
     * instance replaces them.
     */
    public static javax.swing.JTextField txtCerrar;
    public static com.toedter.calendar.JDateChooser txtFechafinal;
    public static com.toedter.calendar.JDateChooser txtFechainicial;
    // End of variables declaration//GEN-END:variables
}
