/*
 * Lists the appliance suppliers not marked deleted, matching the typed text against the start of
 * the code or anywhere in the name, and sends the chosen code to
 * FormAdministrarProveedorElectrodomestico.pasardatos.
 */
package formularios.Electrodomesticos;

import Util.DialogoBuscadorSimple;

/**
 * Appliance supplier search (proveedor_electrodomestico): lists the suppliers not deleted; the chosen one is loaded into FormAdministrarProveedorElectrodomestico through its pasardatos.
 */
public class FormBuscadorProveedorElectrodomestico extends DialogoBuscadorSimple {

    public FormBuscadorProveedorElectrodomestico(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Proveedor");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "RUC"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        llenar("select pre_id, pre_nombre, pre_ruc from proveedor_electrodomestico where pre_borrado = 0 and (cast(pre_id as varchar) like ? or pre_nombre ilike ?) "
                + "order by pre_nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds pre_id, so the chosen row's code is read from there and parsed to int.
        FormAdministrarProveedorElectrodomestico.pasardatos(Integer.parseInt(valor(fila, 0)));
    }
}
