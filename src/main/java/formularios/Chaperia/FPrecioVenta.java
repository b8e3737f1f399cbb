package formularios.Chaperia;

import Util.DialogoIngresoMonto;

/**
 * Entry of the sale price of a paid body-shop job: ListadoPagarCambioV reads monto after the modal dialog closes and, when
 * positive, stores it as the job's precioventa.
 */
public class FPrecioVenta extends DialogoIngresoMonto {

    /** The amount entered; 0 when the dialog was closed without accepting a positive amount. */
    public static double monto = 0;

    public FPrecioVenta(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Precio de Venta", "PRECIO DE VENTA:");
    }

    @Override
    protected void entregar(double valor) {
        // Kept in a static so the opener can read it after the modal dialog returns.
        monto = valor;
    }
}
