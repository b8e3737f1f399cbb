/*
 * Picks a paint expense type from the rows not deleted whose numeric code, cast to text, starts
 * with the typed text or whose description contains it, ordered by description and capped at 300.
 */
package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Search of the paint expense types (tip_gasto_pintura); the chosen one is loaded into FormAdministrarGasto through its pasarID.
 */
public class FormBuscadorTipoGastoPintura extends DialogoBuscadorSimple {

    public FormBuscadorTipoGastoPintura(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Tipo de Gasto");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DESCRIPCIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        llenar("select t_codigo, t_descripcion from tip_gasto_pintura where t_borrado = 0 and (cast(t_codigo as varchar) like ? or t_descripcion ilike ?) "
                + "order by t_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds the numeric code as text, so it is parsed back to an int for the form
        // that asked.
        FormAdministrarGasto.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
