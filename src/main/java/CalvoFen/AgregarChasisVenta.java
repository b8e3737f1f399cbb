package CalvoFen;

import Util.DialogoAgregarChasis;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Adds to FormChangeClient a chassis the client's own sales do not list: the chassis must be in a sale that is neither deleted nor withdrawn; it goes into the chassis combo as "CHASSIS - SALE_NUMBER", selected, with its sale number and vehicle detail.
 */
public class AgregarChasisVenta extends DialogoAgregarChasis {

    public AgregarChasisVenta(java.awt.Window parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    protected boolean entregar(String chasis, String detalle) {
        int venta = buscarVenta(chasis);
        if (venta <= 0) {
            JOptionPane.showMessageDialog(this, "El chasis no figura en ninguna venta");
            return false;
        }
        String item = chasis + " - " + venta;
        FormChangeClient.comboChasis.addItem(item);
        FormChangeClient.comboChasis.setSelectedItem(item);
        FormChangeClient.txtNumventa.setText(venta + "");
        FormChangeClient.txtChasisdetalle.setText(detalle);
        return true;
    }

    /** Number of the latest sale, neither deleted nor withdrawn, holding this chassis; 0 if none. */
    private int buscarVenta(String chasis) {
        String sql = "SELECT max(ven_nro) AS ven_nro FROM ventacab, ventadet "
                + " WHERE ven_nro = det_nro AND ven_borrado = 0 AND ven_desistioya = 0 AND upper(trim(det_codprod)) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt("ven_nro") : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar la venta: " + e.getMessage());
            return 0;
        }
    }
}
