package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Search of the consignment sales (ventaconsignacion_cab) by number or employee, to reprint one: the chosen number is handed
 * to the FormConsignacion that opened this dialog, which reloads it and asks to print its note.
 */
public class FormBusMovimientosVentasRepuesto extends DialogoBuscadorSimple {

    public FormBusMovimientosVentasRepuesto(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Ventas en Consignación");
        modelo.setColumnIdentifiers(new String[]{"NÚMERO", "FECHA", "FUNCIONARIO", "TOTAL", "OBSERVACIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Number and employee match from the start of the text; a blank search lists the 300
        // highest numbers.
        llenar("select vcr_codigo, vcr_fecha, vcr_empleado, vcr_total, vcr_observacion from ventaconsignacion_cab where coalesce(vcr_borrado, 0) = 0 "
                + "and (cast(vcr_codigo as varchar) like ? or cast(vcr_empleado as varchar) like ?) order by vcr_codigo desc limit 300", texto + "%", texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Only an owning FormConsignacion gets the choice; with any other owner, choosing does
        // nothing. The number is stored on the owner before impresionDocumento is called.
        if (getOwner() instanceof FormConsignacion) {
            FormConsignacion consignacion = (FormConsignacion) getOwner();
            consignacion.venta = Integer.parseInt(valor(fila, 0));
            consignacion.impresionDocumento();
        }
    }
}
