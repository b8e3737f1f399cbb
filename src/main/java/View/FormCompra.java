/*
 * The constructor stores the purchase number and type, builds the layout and loads everything at
 * once, so the dialog is complete before it is shown. cargar reads the header and the line list
 * through DAOCompra, choosing the credit or cash queries by tipo. It then opens one connection to
 * look up the supplier name and, for each line, the product description. Any failure in those
 * lookups keeps the rows already added and reports a single error.
 */
package View;

import Controler.DAOCompra;
import Model.CompracontVO;
import Model.CompracredVO;
import Model.CompradetVO;
import Util.RenderGenerico;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * A purchase recovered from the purchase queries (operacion 2 = look at a saved purchase): its
 * header (number, invoice, date, hour, supplier, total) and its lines (product, description,
 * quantity, cost, lot, expiry, subtotal), read from compracon_cab/compra_con for a cash purchase
 * (tipo 1) or compracre_cab/compra_cre for a credit one (tipo 2).
 */
public class FormCompra extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    private final int operacion;
    private final int codigo;
    private final int tipo;
    /**
     * Every cell is read-only, so the table only displays the purchase.
     */
    private DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "COSTO", "LOTE", "VENCIMIENTO", "SUBTOTAL"}) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public FormCompra(java.awt.Frame parent, boolean modal, int operacion, int codigo, int tipo) {
        super(parent, modal);
        this.operacion = operacion;
        this.codigo = codigo;
        this.tipo = tipo;
        initComponents();
        cargar();
    }

    private void initComponents() {
        lbCabecera = new javax.swing.JLabel();
        lbProveedor = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel("0");
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Any tipo other than 2 is treated as a cash purchase, both in the title and in cargar.
        setTitle(tipo == 2 ? "Compra a credito" : "Compra contado");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbCabecera.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        getContentPane().add(lbCabecera, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, -1));
        getContentPane().add(lbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 700, -1));
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        getContentPane().add(new javax.swing.JScrollPane(tabla), new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 700, 300));
        getContentPane().add(new javax.swing.JLabel("TOTAL:"), new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 367, -1, -1));
        lbTotal.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 367, 110, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 362, 90, -1));
        setSize(730, 430);
        setLocationRelativeTo(null);
    }

    private void cargar() {
        int proveedor;
        List<CompradetVO> detalle;
        // The two purchase types use different header classes with different getter names for the
        // invoice number and the total, so each branch reads its own.
        if (tipo == 2) {
            CompracredVO c = DAOCompra.buscaCompracre(codigo);
            lbCabecera.setText("COMPRA CREDITO Nro " + codigo + "   FACTURA " + ut.trim(c.getNrofactura()) + "   FECHA " + ut.trim(c.getFecha()) + " " + ut.trim(c.getHora()));
            // A purchase without a supplier uses code 0; when no supplier row matches, the label
            // shows only the code.
            proveedor = c.getProveedor() == null ? 0 : c.getProveedor().getCodigo();
            lbTotal.setText(ut.cambDecimal(c.getTotal()));
            detalle = DAOCompra.consultaDetallecred(codigo);
        } else {
            CompracontVO c = DAOCompra.buscaCompracont(codigo);
            lbCabecera.setText("COMPRA CONTADO Nro " + codigo + "   FACTURA " + ut.trim(c.getNumerofactu()) + "   FECHA " + ut.trim(c.getFecha()) + " " + ut.trim(c.getHora()));
            proveedor = c.getProveedor() == null ? 0 : c.getProveedor().getCodigo();
            lbTotal.setText(ut.cambDecimal(c.getTotalcom()));
            detalle = DAOCompra.consultaDetallecont(codigo);
        }
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select trim(prov_descr) prov_descr from proveedores where prov_cod = ?");
            ps.setInt(1, proveedor);
            ResultSet rs = ps.executeQuery();
            lbProveedor.setText("PROVEEDOR: " + proveedor + (rs.next() ? " - " + rs.getString("prov_descr") : ""));
            ps.close();
            // One statement is prepared and reused for every line. Codes are compared trimmed and
            // upper-cased, so "ab1 " matches "AB1".
            ps = con.prepareStatement("select pro_detalle from productos where trim(upper(pro_codori)) = trim(upper(?))");
            for (CompradetVO d : detalle) {
                // A line without a product gets an empty code and usually an empty description.
                String cod = d.getProducto() == null ? "" : ut.trim(d.getProducto().getCodorigen());
                ps.setString(1, cod);
                rs = ps.executeQuery();
                String descri = rs.next() ? ut.trim(rs.getString("pro_detalle")) : "";
                rs.close();
                // The subtotal is the quantity times the cost: 3 at 12500 shows 37500. The total
                // label comes from the header, not from adding up these rows.
                modelo.addRow(new String[]{cod, descri, ut.cambDecimal(d.getCantidad()), ut.cambDecimal(d.getCostog()), ut.trim(d.getLote()),
                    ut.trim(d.getVencimiento()), ut.cambDecimal(d.getCantidad() * d.getCostog())});
            }
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al recuperar la compra .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbCabecera;
    private javax.swing.JLabel lbProveedor;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
}
