package CalvoFen;

import formularios.PanelAdministrativo.FormListadoVentaChapaADM;

/**
 * Listing of the administrative panel of the credit sales of maintenance services (ventacre with
 * venc_tipoperacion 13): the same filters, columns and totals as the plate-sales listing.
 */
public class FormListadoVentaMantenimientoADM extends FormListadoVentaChapaADM {

    public FormListadoVentaMantenimientoADM(java.awt.Frame parent, boolean modal) {
        super(parent, modal, 13, "INFORME DE VENTAS DE MANTENIMIENTO");
    }
}
