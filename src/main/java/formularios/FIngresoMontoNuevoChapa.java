package formularios;

import Util.DialogoMontoSimple;

/**
 * Asks for the new total of a chapa (plate paperwork) account. The amount is left in the static monto after the modal dialog closes; a cancel leaves -1
 * there (and ok at 0).
 */
public class FIngresoMontoNuevoChapa extends DialogoMontoSimple {

    /** The amount entered; -1 when the dialog was cancelled. */
    public static double monto = -1;
    /** 1 when the amount was accepted, 0 when cancelled. */
    public static int ok = 0;

    public FIngresoMontoNuevoChapa(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Nuevo Monto de Chapa", "Monto:", true);
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        // -1 marks a cancel. Both fields are static, so they keep the last answer until the next
        // dialog answers.
        monto = aceptado ? valor : -1;
        ok = aceptado ? 1 : 0;
    }
}
