package Solmelix;

import Util.DialogoAgregarChasis;

/**
 * Adds to Form_ticket a chassis the client's own sales do not list (a vehicle bought elsewhere or sold to another client): the chassis must be a vehicle of the database; it and its detail go back through Form_ticket.pasarChasis, selected in the combo.
 */
public class AgregarChasisReclamos extends DialogoAgregarChasis {

    public AgregarChasisReclamos() {
        // No owner window, and modal: the caller waits until the dialog closes.
        super(null, true);
    }

    @Override
    protected boolean entregar(String chasis, String detalle) {
        // The chassis is handed to Form_ticket before it is selected, so the combo can hold it
        // when setSelectedItem runs.
        Form_ticket.pasarChasis(chasis, detalle);
        Form_ticket.cmbchasis2.setSelectedItem(chasis);
        return true;
    }
}
