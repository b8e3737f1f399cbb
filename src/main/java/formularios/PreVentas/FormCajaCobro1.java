package formularios.PreVentas;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Cash collection of a cash sale from the pre-sale cash desk (FormCaja1): the collection itself is
 * the one of View.FormCajaCobro (payment row, sale confirmed, owner told through confirmaVenta);
 * this dialog also shows the deliveries already loaded for the budget the sale comes from.
 */
public class FormCajaCobro1 extends View.FormCajaCobro {

    public FormCajaCobro1(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        // actual is static, so only the dialog built last gets its title updated by
        // mostrarEntregas.
        actual = this;
    }

    /** Shows in the title the deliveries (presupuesto_entrega) of the budget/sale cod. */
    public static void mostrarEntregas(String cod) {
        double total = 0;
        int cant = 0;
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select count(*), coalesce(sum(pen_monto),0) from presupuesto_entrega where pen_borrado = 0 and pen_venta = ?")) {
            // cod must be a number. A null or non-numeric cod throws here, which is caught, and
            // the counts stay at 0.
            ps.setInt(1, Integer.parseInt(cod.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    cant = rs.getInt(1);
                    total = rs.getDouble(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set even when the query failed, in which case entregas becomes 0.
        entregas = total;
        // Before any dialog has been built, only entregas is updated.
        if (actual != null) {
            actual.setTitle("Cobro de Venta - Entregas: " + cant + " por " + ut.cambDecimal(total));
        }
    }

    /** Sum of the deliveries of the last budget shown. */
    public static double entregas = 0;
    private static FormCajaCobro1 actual;
    private static utGen ut = new utGen();
}
