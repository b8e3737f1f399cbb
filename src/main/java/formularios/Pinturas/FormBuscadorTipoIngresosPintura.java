/*
 * Picks a paint income type from the rows not deleted, matching the typed text as a prefix of the
 * code cast to text or as part of the description, with at most 300 rows ordered by description.
 */
package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Search of the paint income types (tip_ingreso_pintura); the chosen one is loaded into FormAdministrarIngresos through its pasarID.
 */
public class FormBuscadorTipoIngresosPintura extends DialogoBuscadorSimple {

    public FormBuscadorTipoIngresosPintura(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Tipo de Ingreso");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DESCRIPCIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        llenar("select tp_codigo, tp_descripcion from tip_ingreso_pintura where tp_borrado = 0 and (cast(tp_codigo as varchar) like ? or tp_descripcion ilike ?) "
                + "order by tp_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // valor returns the code in column 0 as text, so it is parsed back to an int before it is
        // handed over.
        FormAdministrarIngresos.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
