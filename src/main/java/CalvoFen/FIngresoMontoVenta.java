package CalvoFen;

import Util.DialogoMontoSimple;

/**
 * Asks for a sale price (of an item of a budget, a consignment or a commission). The amount is left in the static
 * monto after the modal dialog closes; a cancel leaves 0 there.
 */
public class FIngresoMontoVenta extends DialogoMontoSimple {

    /** The amount entered; 0 when the dialog was cancelled. */
    public static double monto = 0;

    public FIngresoMontoVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Ingrese Precio", "Precio:", false);
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        monto = aceptado ? valor : 0;
    }
}
