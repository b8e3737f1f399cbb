/*
 * Builds the printable promissory note of a paint credit sale. A caller builds the dialog, then
 * calls pasar with the sale's date, client, amount, currency and number; pasar fills the fields
 * and looks up the client's address in cliente_pintura by cedula. The user can correct any field
 * except the sale number before pressing IMPRIMIR, which checks client and amount, writes the
 * amount in words and fills /reportes/pagarePintura.jasper from parameters alone. The currency set
 * by pasar decides both the currency name on the note and whether cents are spelled out.
 */
package formularios.Pinturas;

import Util.NtoLetras;
import Util.utGen;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Promissory note (pagaré) of a paint credit sale: pasar brings the sale's date, client and
 * amount; the address comes from cliente_pintura. The data can be corrected before IMPRIMIR fills
 * /reportes/pagarePintura.jasper (parameters numventa, fecha, vencimiento, cedula, cliente,
 * direccion, monto, sumaletras, moneda).
 */
public class EditarPagarePintura extends javax.swing.JDialog {

    private int usuario = 0;
    /**
     * "1" means dollars; any other value, including this default, prints as guaraníes with the
     * amount in words taken as a whole number.
     */
    private String moneda = "0";
    private final utGen ut = new utGen();

    public EditarPagarePintura(java.awt.Window parent, boolean modal) {
        // The boolean is mapped to Swing modality: true blocks the whole application, false leaves
        // other windows usable.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setTitle("PAGARÉ");
    }

    /** Loads the note of sale nro (moneda "0" guaraníes, "1" dólares). */
    public void pasar(String fecha, String cedula, String cliente, String monto, String moneda, String nro, int usuario) {
        this.usuario = usuario;
        this.moneda = moneda;
        txtNro.setText(nro.trim());
        txtFecha.setText(fecha.trim());
        // The due date starts equal to the sale date; the user edits it before printing if the
        // note falls due later.
        txtVencimiento.setText(fecha.trim());
        txtCedula.setText(cedula.trim());
        txtCliente.setText(cliente.trim());
        txtMonto.setText(monto.trim());
        // The address is matched on the trimmed cedula and the first row wins; with no match or a
        // null address the field keeps whatever it already held, empty for a new dialog.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select cli_direccion from cliente_pintura where trim(cli_cedula) = ? limit 1")) {
            ps.setString(1, cedula.trim());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next() && rs.getString(1) != null) {
                    txtDireccion.setText(rs.getString(1).trim());
                }
            }
        } catch (Exception e) {
            // A lookup failure is only printed, so the dialog still opens with the data passed in
            // and an empty address.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        txtNro = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtVencimiento = new javax.swing.JTextField();
        txtCedula = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtDireccion = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Labels and fields are paired by index, so both arrays must keep the same order and
        // length; each row sits 32 pixels below the previous one.
        String[] etiquetas = {"VENTA Nº:", "FECHA:", "VENCIMIENTO:", "CÉDULA:", "CLIENTE:", "DIRECCIÓN:", "MONTO:"};
        javax.swing.JTextField[] campos = {txtNro, txtFecha, txtVencimiento, txtCedula, txtCliente, txtDireccion, txtMonto};
        for (int i = 0; i < campos.length; i++) {
            jPanel1.add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20 + 32 * i, -1, -1));
            jPanel1.add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 15 + 32 * i, 300, -1));
        }
        txtNro.setEditable(false);
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(evt -> imprimir());
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 250, 120, 30));
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 250, 120, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        setSize(new java.awt.Dimension(480, 330));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void imprimir() {
        double monto = ut.cambNumero(txtMonto.getText());
        // A zero, negative or unreadable amount, or a blank client, stops printing before any
        // report work is done.
        if (monto <= 0 || txtCliente.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "VERIFIQUE CLIENTE Y MONTO");
            return;
        }
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("numventa", txtNro.getText().trim());
        parametros.put("fecha", txtFecha.getText().trim());
        parametros.put("vencimiento", txtVencimiento.getText().trim());
        parametros.put("cedula", txtCedula.getText().trim());
        parametros.put("cliente", txtCliente.getText().trim().toUpperCase());
        parametros.put("direccion", txtDireccion.getText().trim().toUpperCase());
        parametros.put("monto", ut.cambDecimal(monto));
        // The amount is rounded to whole cents first so binary fractions do not lose a cent: 10.1
        // becomes 1010, not 1009.
        long centavos = Math.round(monto * 100);
        // Dollars are written from whole units of the rounded cents (1234.50 gives 1234);
        // guaraníes truncate the typed amount to its whole part.
        String letras = new NtoLetras().toLetras("1".equals(moneda) ? centavos / 100 : (long) monto);
        // Only dollar notes with a cent remainder get a suffix, e.g. 1234.50 adds " con 50/100";
        // 1234.00 adds nothing.
        if ("1".equals(moneda) && centavos % 100 != 0) {
            letras += " con " + String.format("%02d", centavos % 100) + "/100";
        }
        parametros.put("sumaletras", letras.toUpperCase());
        parametros.put("moneda", "1".equals(moneda) ? "DOLARES AMERICANOS" : "GUARANIES");
        try {
            // The compiled report is read from the classpath; if it is absent the user is told and
            // nothing is filled.
            URL reporte = getClass().getResource("/reportes/pagarePintura.jasper");
            if (reporte == null) {
                JOptionPane.showMessageDialog(this, "No se encuentra el reporte pagarePintura");
                return;
            }
            // The empty data source means every value on the note comes from the parameter map.
            JasperPrint print = JasperFillManager.fillReport((JasperReport) JRLoader.loadObject(reporte), parametros, new JREmptyDataSource());
            // Passing false keeps the application running when the viewer window is closed.
            JasperViewer.viewReport(print, false);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al imprimir: " + e.getMessage());
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNro;
    private javax.swing.JTextField txtVencimiento;
    // End of variables declaration//GEN-END:variables
}
