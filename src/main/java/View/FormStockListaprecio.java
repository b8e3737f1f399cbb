package View;

import Model.UsuarioVO;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.DialogoBuscadorSimple;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Stock and price list of one deposit: lists the products with their stock and lot as the user types;
 * Enter or a double click hands the product, deposit and lot to the owner's locProducto. F6 shows the
 * purchase price where verificarF6 allowed it.
 */
public class FormStockListaprecio extends DialogoBuscadorSimple implements InterfaceSeguridad {

    private int deposito;
    private int usuario = 0;
    private UsuarioVO usua;
    /** Whether F6 may show the purchase price column: set by verificarF6 from the user's rights. */
    private boolean permiteF6 = false;
    private javax.swing.JComboBox<String> cmbDeposito = new javax.swing.JComboBox<>();

    public FormStockListaprecio(java.awt.Window parent, boolean modal, int deposito) {
        super(parent, modal);
        this.deposito = deposito;
        setTitle("Stock y Lista de Precios");
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 17, 300, -1));
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 17, 230, -1));
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DETALLE", "P. COMPRA", "P. BASE", "P. MAYOR", "P. CREDITO", "STOCK", "LOTE"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(260);
        // The purchase price column starts hidden. Only F6 shows it, and only after verificarF6
        // has allowed it.
        muestraCompra(false);
        // The deposits are loaded before the combo's listener is added. Otherwise adding and
        // selecting items would start a search for each one; the single first search runs at the
        // end of the constructor.
        carDeposito();
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                busElementos();
            }
        });
        java.awt.event.KeyAdapter f6 = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F6 && permiteF6) {
                    // F6 toggles the column. A max width of 0 means it is hidden, so F6 shows it;
                    // otherwise F6 hides it again.
                    muestraCompra(tabla.getColumnModel().getColumn(2).getMaxWidth() == 0);
                }
            }
        };
        txtBuscar.addKeyListener(f6);
        tabla.addKeyListener(f6);
        busElementos();
    }

    /** The deposits; the one passed in (or else the configured one) is selected. */
    private void carDeposito() {
        // A deposit of 0 or less means the deposit configured for this PC. If no row matches, the
        // combo keeps its first item selected.
        int elegido = deposito > 0 ? deposito : Conexion.getConf().getPc_deposito();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select dep_nro, dep_descripcion from deposito where dep_borrado = 0 order by dep_nro");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                cmbDeposito.addItem(rs.getInt(1) + " - " + texto(rs.getString(2)));
                if (rs.getInt(1) == elegido) {
                    cmbDeposito.setSelectedIndex(cmbDeposito.getItemCount() - 1);
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer los depositos: " + e.getMessage());
        }
    }

    private int depositoElegido() {
        Object item = cmbDeposito.getSelectedItem();
        // Takes the number before " - ", so "3 - CENTRAL" gives 3. With no deposits loaded it
        // falls back to the deposit passed in.
        return item == null ? deposito : Integer.parseInt(item.toString().split(" - ")[0].trim());
    }

    @Override
    protected void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // The join lists only products with a stock row in the chosen deposit, one row per lot.
        // Empty text lists everything, up to 300 rows.
        llenar("select pro_codori, pro_detalle, pro_coststo, pro_venta1, pro_venta2, pro_venta3, sto_cantidad, sto_lote "
                + "from productos join depstock on sto_codprod = pro_codori and sto_borrado = 0 and sto_deposito = ? "
                + "where pro_borrado = 0 and (pro_detalle ilike ? or pro_codori ilike ?) order by pro_detalle limit 300",
                depositoElegido(), texto, texto);
    }

    /** Hands the product, deposit and lot to the owner's locProducto. */
    @Override
    protected void elegir(int fila) {
        // If the owner does not implement InterfaceProductos, choosing a row hands nothing.
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).locProducto(texto(modelo.getValueAt(fila, 0)), depositoElegido(),
                    texto(modelo.getValueAt(fila, 7)));
        }
    }

    private void muestraCompra(boolean ver) {
        javax.swing.table.TableColumn c = tabla.getColumnModel().getColumn(2);
        // The min width must be 0 first. setMaxWidth never goes below the min width, so the column
        // would keep a sliver.
        c.setMinWidth(0);
        c.setMaxWidth(ver ? Integer.MAX_VALUE : 0);
        c.setPreferredWidth(ver ? 90 : 0);
    }

    private static String texto(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /** F6 (show the purchase price) is allowed to administrators and users with the purchase right. */
    public void verificarF6() {
        // If Login gave no user, the one kept in Conexion is used. With neither, F6 stays off.
        UsuarioVO u = usua != null ? usua : Conexion.getUsua();
        permiteF6 = u != null && (u.getAdministrador() == 1 || u.getCompra() == 1);
    }
}
