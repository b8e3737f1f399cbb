package formularios.Pinturas;

import Util.DialogoIngresoMonto;

/**
 * Entry of the value a raw material takes in a production recipe: FormBuscadorPinturas reads monto after the modal dialog
 * closes and, when positive, hands it with the product to FormProduccionModiReceta.
 */
public class FormCambioDeValor extends DialogoIngresoMonto {

    /** The amount entered; 0 when the dialog was closed without accepting a positive amount. */
    public static double monto = 0;

    public FormCambioDeValor(java.awt.Window parent, boolean modal) {
        super(parent, modal, "Cambio de Valor", "CANTIDAD / VALOR:");
    }

    @Override
    protected void entregar(double valor) {
        // The field is static, so the reader can pick up the value after the modal dialog returns
        // without keeping the instance.
        monto = valor;
    }
}
