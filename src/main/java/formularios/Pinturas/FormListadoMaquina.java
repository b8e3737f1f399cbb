/*
 * Lists, and on request trims, machine stock whose quantity is not a whole multiple of the
 * product's unit size. busElementos shows each such product with its remainder. Confirming a row
 * calls ajustar with that product's id, which subtracts the same remainder in a single update.
 */
package formularios.Pinturas;

import Util.DialogoBuscadorSimple;
import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Machine (laboratorio, location 2) stock of the paint products whose unit quantity leaves a small remainder (0.01 to 39.99)
 * against the product's unit size: the leftovers FormProduccionPintura warns about. Accepting a row (after confirming)
 * removes its remainder from movimiento_stock.
 */
public class FormListadoMaquina extends DialogoBuscadorSimple {

    private int usuario = 0;

    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Removes the remainder of product id (or of all, with 0) in location 2. */
    public void ajustar(int id) {
        // Subtracting the remainder rounds the quantity down to a multiple of the unit size: 1010
        // with a unit size of 100 leaves 10, which is within 0.01 to 39.99, so the quantity
        // becomes 1000. Products with unit size 0 are skipped, which keeps mod away from a zero
        // divisor. An id of 0 satisfies the first test and adjusts every product.
        String sql = "update movimiento_stock m set ms_cantidad_unidad = ms_cantidad_unidad - mod(ms_cantidad_unidad::numeric, p.prp_cantunidad::numeric) "
                + "from productos_pintura p where m.ms_idpro = p.prp_cod and m.ms_ubicacion = 2 and p.prp_cantunidad > 0 "
                + "and mod(m.ms_cantidad_unidad::numeric, p.prp_cantunidad::numeric) between 0.01 and 39.99 and (? = 0 or p.prp_cod = ?)";
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, id);
            ps.setInt(2, id);
            ps.executeUpdate();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al ajustar: " + e.getMessage());
        }
    }

    public FormListadoMaquina(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Ajuste de Stock en Máquina");
        modelo.setColumnIdentifiers(new String[]{"ID", "CÓDIGO", "DESCRIPCIÓN", "CANTIDAD UNIDAD", "TAMAÑO UNIDAD", "RESIDUO"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The last column computes the same remainder that ajustar removes, under the same range
        // filter, so only rows ajustar would change are listed.
        llenar("select prp_cod, prp_codigo, prp_descripcion, ms_cantidad_unidad, prp_cantunidad, "
                + "mod(ms_cantidad_unidad::numeric, prp_cantunidad::numeric) from movimiento_stock inner join productos_pintura on ms_idpro = prp_cod "
                + "where ms_ubicacion = 2 and prp_cantunidad > 0 and mod(ms_cantidad_unidad::numeric, prp_cantunidad::numeric) between 0.01 and 39.99 "
                + "and (prp_codigo ilike ? or prp_descripcion ilike ?) order by prp_descripcion", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        if (javax.swing.JOptionPane.showConfirmDialog(this, "¿AJUSTAR EL STOCK DE " + valor(fila, 2) + "?", "Ajustar",
                javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION) {
            // Column 0 is prp_cod, the key ajustar filters on.
            ajustar(Integer.parseInt(valor(fila, 0)));
        }
    }
}
