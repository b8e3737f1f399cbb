package ElnoNix;

import Util.DialogoBuscadorSimple;

/**
 * List of the payments made on body-shop jobs: ListadoPagarCambioV hands its rows (chassis, paid, amount delivered, date of the
 * last delivery) through pasarDatos; the search text filters by chassis.
 */
public class FormListadoPagadoElnoNix extends DialogoBuscadorSimple {

    private java.util.List<String[]> datos = new java.util.ArrayList<>();

    /** Shows the given rows ({chasis, pagados, entrega, fecha}). */
    public void pasarDatos(java.util.List<String[]> lista) {
        // The list is kept as given, not copied; null becomes an empty list.
        datos = lista == null ? new java.util.ArrayList<>() : lista;
        busElementos();
    }

    public FormListadoPagadoElnoNix(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        setTitle("Listado de Pagados");
        modelo.setColumnIdentifiers(new String[]{"CHASIS", "PAGADOS", "ENTREGA", "FECHA ÚLTIMA ENTREGA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        // No data has been passed yet, so the table starts empty until pasarDatos.
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        modelo.setRowCount(0);
        for (String[] fila : datos) {
            // Case-insensitive substring match on the chassis; an empty search shows every row,
            // and rows with no columns are skipped.
            if (fila.length > 0 && (fila[0] == null ? "" : fila[0]).toUpperCase().contains(texto.toUpperCase())) {
                // copyOf fits each row to the 4 columns, padding short rows with nulls and cutting
                // longer ones.
                modelo.addRow(java.util.Arrays.copyOf(fila, modelo.getColumnCount()));
            }
        }
    }

    @Override
    protected void elegir(int fila) {
        // Read-only list: nothing is handed back.
    }
}
