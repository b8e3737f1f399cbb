package formularios;

import Util.DialogoAsignarEmpresa;

/**
 * Assigns the company (empresa) under which a credit account (ventacre.venc_empresa) is held.
 */
public class FormSeleccionarEmpresa extends DialogoAsignarEmpresa {

    public FormSeleccionarEmpresa(java.awt.Window parent, boolean modal, int numero) {
        // The first parameter of this update is the chosen company and the second is the credit
        // number, venc_nro.
        super(parent, modal, "SELECCIONAR EMPRESA", "UPDATE ventacre SET venc_empresa = ? WHERE venc_nro = ?");
        this.numero = numero;
        lblNumero.setText("CREDITO N° " + numero);
    }

    @Override
    protected int numero() {
        return numero;
    }

    //VARIABLES
    private final int numero;
}
