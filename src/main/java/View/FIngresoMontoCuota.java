package View;

import Util.DialogoMontoSimple;

/**
 * Asks for an amount (of an instalment, an entry or a refuerzo). The amount is left in the static
 * monto after the modal dialog closes; a cancel leaves -1 there.
 */
public class FIngresoMontoCuota extends DialogoMontoSimple {

    /** The amount entered; -1 when the dialog was cancelled. */
    public static double monto = -1;

    public FIngresoMontoCuota(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "Ingrese Monto", "Monto:", true);
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        // -1 marks a cancel. The value stays until the next dialog's entregar overwrites it.
        monto = aceptado ? valor : -1;
    }
}
