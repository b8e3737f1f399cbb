/*
 * Fills the base search dialog's table by running a query on the typed text, and hands the chosen
 * row's code to FormGenerarDeuda. The constructor runs one search with empty text, so the list
 * starts filled.
 */
package ElnoNix;

import Util.DialogoBuscadorSimple;

/**
 * Search of the workers (trabajadors, with their occupation from tipo_trabajo); the chosen one is handed to FormGenerarDeuda through its pasarID.
 */
public class FormBuscadorTrabajador2 extends DialogoBuscadorSimple {

    public FormBuscadorTrabajador2(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Buscar Funcionario");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "NOMBRE", "OCUPACIÓN"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Code matches by prefix and name by case-insensitive substring, so "12" finds worker 120
        // and any name containing 12; at most 300 rows, and the left join keeps workers without an
        // occupation.
        llenar("select tra_id, tra_nombre, tip_nombre from trabajadors left join tipo_trabajo on tra_ocupacion = tip_id where tra_borrado = 0 "
                + "and (cast(tra_id as varchar) like ? or tra_nombre ilike ?) order by tra_nombre limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds tra_id, so its text parses back to the id.
        FormGenerarDeuda.pasarID(Integer.parseInt(valor(fila, 0)));
    }
}
