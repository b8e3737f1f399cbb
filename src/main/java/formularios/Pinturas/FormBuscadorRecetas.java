/*
 * Searches recipes that are not deleted, matching the typed text as a prefix of the product code
 * or anywhere in the description, and on choice turns the row's text back into numbers for the
 * production form.
 */
package formularios.Pinturas;

import Util.DialogoBuscadorSimple;

/**
 * Recipe search (receta_pinturacab). The chosen recipe (final product code, description, quantity, id, total and recipient)
 * goes to FormProduccionPintura.pasarIDProductoFinal. The int argument is the origin the callers pass (1: production).
 */
public class FormBuscadorRecetas extends DialogoBuscadorSimple {

    public FormBuscadorRecetas(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Buscar Receta");
        modelo.setColumnIdentifiers(new String[]{"ID", "CÓDIGO PRODUCTO", "DESCRIPCIÓN", "CANTIDAD", "TOTAL", "RECIPIENTE"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The two parameters fill the placeholders in order: the code gets a prefix pattern and
        // the description a contains pattern, both case-insensitive through ilike; with an empty
        // box both become a bare %, so every row up to the 300 limit shows.
        llenar("select rcab_id, rcab_idproducto, rcab_descripcion, rcab_cantidad, rcab_total, rcab_recipiente from receta_pinturacab "
                + "where rcab_borrado = 0 and (rcab_idproducto ilike ? or rcab_descripcion ilike ?) order by rcab_descripcion limit 300",
                texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        Util.utGen ut = new Util.utGen();
        // Columns are read by position and passed as code, description, quantity, id, total and
        // recipient; a blank recipient is sent as "0".
        FormProduccionPintura.pasarIDProductoFinal(valor(fila, 1), valor(fila, 2), ut.cambDecimal(Double.parseDouble(valor(fila, 3))),
                valor(fila, 0), ut.cambDecimal(Double.parseDouble(valor(fila, 4))), valor(fila, 5).isEmpty() ? "0" : valor(fila, 5));
    }
}
