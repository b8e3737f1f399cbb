/*
 * Simulates, without writing anything, how a quantity of a product would be taken from its stock
 * lots. The caller sets the product code and the quantity through the two setters before showing
 * the dialog, because cargar runs when the window opens and reads them at that moment. cargar
 * reads the product's description for the heading. It then walks the lots with positive, undeleted
 * stock in order of expiry date, taking from each as much as is still needed, and reports any
 * remainder below the table.
 */
package View;

import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Shows, before a breakdown (desglose) is saved, from which stock lots of the product the quantity
 * would be taken: the lots with stock, in the order the breakdown consumes them (first to expire first), the quantity
 * taken from each and what is left; the last line says what is missing when the stock falls short.
 */
public class FormDetalledesglosado extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * Product code, trimmed by setCodprod; both queries match it against the tables ignoring case
     * and surrounding spaces.
     */
    private String codprod = "";
    private double cantidad = 0;
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"LOTE", "VENCIMIENTO", "STOCK", "SE USA", "QUEDA"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormDetalledesglosado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        lbProducto = new javax.swing.JLabel();
        lbFalta = new javax.swing.JLabel();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detalle a desglosar");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                cargar();
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(lbProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 500, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 500, 220));
        lbFalta.setForeground(java.awt.Color.red);
        getContentPane().add(lbFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 262, 350, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 260, 100, -1));
        setSize(530, 330);
        setLocationRelativeTo(null);
    }

    public void setCodprod(String codprod) {
        this.codprod = ut.trim(codprod);
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    /** Fills the table with the lots of the product and the part of cantidad each one gives. */
    public void cargar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) modelo.removeRow(i);
        lbFalta.setText("");
        // resta is the quantity still to be placed, and it falls as each lot gives its part.
        double resta = cantidad;
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select pro_detalle from productos where trim(upper(pro_codori)) = trim(upper(?))");
            ps.setString(1, codprod);
            ResultSet rs = ps.executeQuery();
            // When the code matches no product, the heading shows only the code and the quantity.
            lbProducto.setText(codprod + (rs.next() ? " - " + ut.trim(rs.getString("pro_detalle")) : "") + "   Cantidad: " + ut.cambDecimal(cantidad));
            ps.close();
            ps = con.prepareStatement("select sto_lote, sto_vencimiento, sto_cantidad from depstock where trim(upper(sto_codprod)) = trim(upper(?)) "
                    + "and sto_cantidad > 0 and sto_borrado = 0 order by to_timestamp(sto_vencimiento, 'dd/MM/yyyy')");
            ps.setString(1, codprod);
            rs = ps.executeQuery();
            while (rs.next()) {
                double stock = rs.getDouble("sto_cantidad");
                // Each lot gives the smaller of its stock and what is still missing, never less
                // than zero. Example: cantidad 10 with lots of 4 and 8 gives 4 (queda 0, resta 6),
                // then 6 (queda 2, resta 0), and any later lot shows 0 used with its whole stock
                // left.
                double usa = Math.min(stock, Math.max(resta, 0));
                resta -= usa;
                modelo.addRow(new String[]{ut.trim(rs.getString("sto_lote")), ut.trim(rs.getString("sto_vencimiento")),
                    ut.cambDecimal(stock), ut.cambDecimal(usa), ut.cambDecimal(stock - usa)});
            }
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar el stock del producto .!");
            e.printStackTrace();
        }
        // The small margin keeps rounding leftovers of the double subtractions from being reported
        // as missing stock; a cantidad of zero or less never shows the line.
        if (resta > 0.0001) {
            lbFalta.setText("Stock insuficiente, faltan " + ut.cambDecimal(resta));
        }
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbFalta;
    private javax.swing.JLabel lbProducto;
    private javax.swing.JTable tabla;
}
