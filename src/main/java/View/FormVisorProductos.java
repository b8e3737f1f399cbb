/*
 * Shows one product looked up by its code. The constructor cleans the code, builds a fixed layout
 * and then calls cargar. cargar runs one query whose single row fills the description, the four
 * sale prices, the stock summed over the deposits and the stored picture. Nothing is read again
 * afterwards, so showing another code needs a new dialog.
 */
package View;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Product viewer of the sale searches: the picture stored with the product (pro_imagen), its
 * description, its four sale prices and its total stock.
 */
public class FormVisorProductos extends javax.swing.JDialog {

    /**
     * Used for trimming the description and for formatting the prices and the stock with
     * cambDecimal.
     */
    private final utGen ut = new utGen();
    private final String codigo;

    public FormVisorProductos(java.awt.Frame parent, boolean modal, String codigo) {
        super(parent, modal);
        // A null code becomes empty, so neither the query parameter nor the not-found text ever
        // holds null.
        this.codigo = codigo == null ? "" : codigo.trim();
        // initComponents must run before cargar, because cargar writes to the labels it creates.
        initComponents();
        cargar();
    }

    private void initComponents() {
        lbImagen = new javax.swing.JLabel();
        lbDetalle = new javax.swing.JLabel();
        lbPrecios = new javax.swing.JLabel();
        lbStock = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Visor de productos");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        lbImagen.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbImagen.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(lbImagen, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 300));
        lbDetalle.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        getContentPane().add(lbDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 400, -1));
        getContentPane().add(lbPrecios, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 345, 400, -1));
        getContentPane().add(lbStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 250, -1));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(e -> dispose());
        // Escape closes the dialog only while the Salir button has the focus.
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 365, 100, -1));
        setSize(430, 435);
        setLocationRelativeTo(null);
    }

    private void cargar() {
        // Codes are trimmed and upper-cased on both sides, so " ab1" finds AB1. The stock adds up
        // every non-deleted depstock row of the product over all deposits, and coalesce turns "no
        // rows" into 0 instead of null.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select pro_detalle, pro_venta1, pro_venta2, pro_venta3, pro_venta4, pro_imagen, "
                     + "(select coalesce(sum(sto_cantidad),0) from depstock where trim(upper(sto_codprod)) = trim(upper(pro_codori)) and sto_borrado = 0) as stock "
                     + "from productos where trim(upper(pro_codori)) = trim(upper(?))")) {
            ps.setString(1, codigo);
            ResultSet rs = ps.executeQuery();
            // With no row only the detail label is set; prices, stock and picture stay blank.
            if (!rs.next()) {
                lbDetalle.setText(codigo + " - PRODUCTO NO ENCONTRADO");
                return;
            }
            lbDetalle.setText(codigo + " - " + ut.trim(rs.getString("pro_detalle")));
            lbPrecios.setText("P1: " + ut.cambDecimal(rs.getDouble("pro_venta1")) + "  P2: " + ut.cambDecimal(rs.getDouble("pro_venta2"))
                    + "  P3: " + ut.cambDecimal(rs.getDouble("pro_venta3")) + "  P4: " + ut.cambDecimal(rs.getDouble("pro_venta4")));
            lbStock.setText("STOCK: " + ut.cambDecimal(rs.getDouble("stock")));
            byte[] img = rs.getBytes("pro_imagen");
            if (img != null && img.length > 0) {
                ImageIcon icon = new ImageIcon(img);
                // Bytes that do not decode to a picture give an icon width of -1, and the label is
                // then left empty, without the SIN IMAGEN text.
                if (icon.getIconWidth() > 0) {
                    // The picture is stretched to the label's 400x300 box without keeping its
                    // proportions.
                    lbImagen.setIcon(new ImageIcon(icon.getImage().getScaledInstance(400, 300, java.awt.Image.SCALE_SMOOTH)));
                }
            } else {
                lbImagen.setText("SIN IMAGEN");
            }
        } catch (Exception e) {
            // Labels already filled before the failure keep their text.
            JOptionPane.showMessageDialog(this, "Error al buscar el producto .!");
            e.printStackTrace();
        }
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lbDetalle;
    private javax.swing.JLabel lbImagen;
    private javax.swing.JLabel lbPrecios;
    private javax.swing.JLabel lbStock;
}
