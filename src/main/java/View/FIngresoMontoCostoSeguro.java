package View;

import Util.DialogoMontoSimple;

/**
 * Asks for the insurance cost of an instalment. After the modal dialog closes the amount is in the
 * static monto (0 when cancelled).
 */
public class FIngresoMontoCostoSeguro extends DialogoMontoSimple {

    /** The cost entered; 0 when cancelled. */
    public static double monto = 0;

    public FIngresoMontoCostoSeguro(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Costo del Seguro", "Monto:", false);
        // The field starts at 0. A cancel also leaves 0, so an accepted 0 and a cancel look the
        // same to the caller.
        txtMonto.setText("0");
    }

    @Override
    protected void entregar(double valor, boolean aceptado) {
        monto = aceptado ? valor : 0;
    }
}
