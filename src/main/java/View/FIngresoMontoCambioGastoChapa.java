package View;

import Util.DialogoMontoSimple;

/**
 * Asks for the new price of a pending chapa expense line. The amount is left in the static monto after the modal dialog closes; a cancel leaves -1
 * there (and ok at 0).
 */
public class FIngresoMontoCambioGastoChapa extends DialogoMontoSimple {

    /** The amount entered; -1 when the dialog was cancelled. */
    public static double monto = -1;
    /** 1 when the amount was accepted, 0 when cancelled. */
    public static int ok = 0;

    public FIngresoMontoCambioGastoChapa(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Cambio de Monto de Gasto", "Monto:", true);
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        // A cancel leaves -1 in monto and 0 in ok. Both keep the last dialog's values until
        // entregar runs again.
        monto = aceptado ? valor : -1;
        ok = aceptado ? 1 : 0;
    }
}
