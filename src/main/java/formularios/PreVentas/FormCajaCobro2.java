package formularios.PreVentas;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

/**
 * Collection at the pre-sale cash desk (FormCaja1) of a sale with a cash amount: the collection is
 * the one of View.FormCajaCobro; when the sale ends confirmed (ven_confirmado 1) the dialog raises
 * FormCaja1.mostrarImprimir so that the caller opens the document print dialog.
 */
public class FormCajaCobro2 extends View.FormCajaCobro {

    public FormCajaCobro2(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        actual = this;
        // terceros is static and is reset for each new dialog.
        terceros = 0;
    }

    /** 0 guaranies, 1 dollars (sale currency minus one). */
    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    @Override
    public void lPago(double total, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
        // The sale number is kept first so that dispose can check whether the sale ended
        // confirmed.
        this.numventa = numventa;
        super.lPago(total, usuario, numventa, cliente, tipoperacion, fecha);
        // setMoneda must be called before lPago, or the suffix shows GUARANIES.
        setTitle(getTitle() + (moneda == 1 ? " (DOLARES)" : " (GUARANIES)"));
    }

    /** Shows the budget number the sale comes from. */
    public static void mostrar(String pres) {
        presupuesto = pres == null ? "" : pres.trim();
        if (actual != null) {
            // This appends to the current title, so each call adds another budget suffix.
            actual.setTitle(actual.getTitle() + " - Presupuesto " + presupuesto);
        }
    }

    @Override
    public void dispose() {
        // The flag is only raised here, never cleared. A query error or a missing sale counts as
        // not confirmed.
        if (numventa > 0 && confirmada(numventa)) {
            FormCaja1.mostrarImprimir = 1;
        }
        super.dispose();
    }

    private boolean confirmada(int venta) {
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("select ven_confirmado from ventacab where ven_nro = ?")) {
            ps.setInt(1, venta);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() && rs.getInt(1) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Third party (ven_tercero) of the sale being collected. */
    public static int terceros = 0;
    public static String presupuesto = "";
    private static FormCajaCobro2 actual;
    private int moneda = 0;
    private int numventa = 0;
    private utGen ut = new utGen();
}
