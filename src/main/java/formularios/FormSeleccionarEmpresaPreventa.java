package formularios;

import Util.DialogoAsignarEmpresa;

/**
 * Assigns the company (empresa) of a pre-sale before it is collected (ventacab.ven_empresa).
 */
public class FormSeleccionarEmpresaPreventa extends DialogoAsignarEmpresa {

    public FormSeleccionarEmpresaPreventa(java.awt.Window parent, boolean modal, int numero) {
        // The first parameter is the chosen company and the second is the sale number, ven_nro.
        // The dialog is the same one used for credits.
        super(parent, modal, "SELECCIONAR EMPRESA", "UPDATE ventacab SET ven_empresa = ? WHERE ven_nro = ?");
        this.numero = numero;
        lblNumero.setText("VENTA N° " + numero);
    }

    @Override
    protected int numero() {
        return numero;
    }

    //VARIABLES
    private final int numero;
}
