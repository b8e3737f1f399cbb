package View;

import Util.DialogoBuscadorSimple;

/**
 * Search of the expense types (tip_gasto) by code or description as the user types; Enter or a
 * double click leaves the chosen code in the static codigo (0 when none was chosen).
 */
public class FormBuscadorTipogasto extends DialogoBuscadorSimple {

    /** Code (tg_codigo) of the type chosen in the last search; 0 when none was chosen. */
    public static int codigo = 0;

    public FormBuscadorTipogasto(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        // Cleared on every open, so 0 means nothing was chosen in this search.
        codigo = 0;
        setTitle("Buscar Tipo de Gasto");
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(450);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = "%" + txtBuscar.getText().trim() + "%";
        // The code is cast to text so typed digits match any code containing them; "1" matches 1,
        // 10 and 21.
        llenar("select tg_codigo, tg_descripcion from tip_gasto where tg_borrado = 0 "
                + "and (cast(tg_codigo as varchar) like ? or tg_descripcion ilike ?) order by tg_descripcion limit 300", texto, texto);
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds tg_codigo, an integer from the query, so it parses.
        codigo = Integer.parseInt(valor(fila, 0));
    }
}
