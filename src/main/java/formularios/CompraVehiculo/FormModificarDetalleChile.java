package formularios.CompraVehiculo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * The vehicle-detail editor (FormModificarDetalle) as the customs screens open it: pasardatos loads
 * the detail row of the dialog built last and shows the vehicle's name and supplier in the title;
 * idChofer turns a driver's "nombre apellido", as the customs driver combos show it, into his
 * employee number.
 */
public class FormModificarDetalleChile extends FormModificarDetalle {

    /**
     * This is the dialog built last. The static pasardatos always works on it, so building another
     * dialog moves the calls away from this one.
     */
    private static FormModificarDetalleChile actual;

    public FormModificarDetalleChile(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        actual = this;
    }

    /**
     * Loads detail cod (detalle_compra.dc_id) into the dialog built last. chasis, when not empty,
     * replaces the chassis shown; estado is the caller's mode ("0": edit).
     */
    public static void pasardatos(String cod, String nombre, String proveedor, String chasis, String estado) {
        // A blank code or the literal text "null" is ignored and leaves the dialog as it was.
        if (actual == null || cod == null || cod.trim().isEmpty() || cod.trim().equals("null")) {
            return;
        }
        actual.pasardatos(cod.trim());
        actual.setTitle("MODIFICAR DATOS - " + (nombre == null ? "" : nombre.trim()) + " - " + (proveedor == null ? "" : proveedor.trim()));
    }

    /** Employee number (empleado.emp_nro) of the driver named "nombre apellido"; 0 when none. */
    public static int idChofer(String chofer) {
        if (chofer == null || chofer.trim().isEmpty()) {
            return 0;
        }
        // With several employees of the same name, the lowest emp_nro wins.
        String sql = "select emp_nro from empleado where trim(coalesce(emp_nombre, '')) || ' ' || trim(coalesce(emp_apelli, '')) = ? order by emp_nro limit 1";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chofer.trim());
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
