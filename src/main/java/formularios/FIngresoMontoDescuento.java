package formularios;

import Util.DialogoMontoSimple;

/**
 * Asks for the discount amount of the selected instalment. The amount is left in the static monto after the modal dialog closes; a cancel leaves -1
 * there (and ok at 0).
 */
public class FIngresoMontoDescuento extends DialogoMontoSimple {

    /** The amount entered; -1 when the dialog was cancelled. */
    public static double monto = -1;
    /** 1 when the amount was accepted, 0 when cancelled. */
    public static int ok = 0;

    public FIngresoMontoDescuento(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Monto de Descuento", "Monto:", true);
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        // -1 marks a cancel. Both fields are static, so they keep the last answer until the next
        // dialog answers.
        monto = aceptado ? valor : -1;
        ok = aceptado ? 1 : 0;
    }
}
