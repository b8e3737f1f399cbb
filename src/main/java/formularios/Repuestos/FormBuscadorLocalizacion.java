/*
 * Localization search whose chosen code goes to FormLocalizacion.
 */
package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Search of the spare-parts localizations (localizacion_repuesto); the chosen one is loaded into FormLocalizacion through its pasarID.
 */
public class FormBuscadorLocalizacion extends DialogoBuscadorSimple {

    public FormBuscadorLocalizacion(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Localización");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DETALLE"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The code must start with the text and the detail contain it, ignoring case; "3" matches
        // ids 3 and 31, with at most 300 rows sorted by detail.
        llenar("select lr_id, lr_detalle from localizacion_repuesto where lr_borrado = 0 and (cast(lr_id as varchar) like ? or lr_detalle ilike ?) "
                + "order by lr_detalle limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 must parse as an int before it is passed on.
        FormLocalizacion.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
