package formularios.Mrperez;

import Util.DialogoBuscadorSimple;

/**
 * Stock list of the Mr Perez products (productos_mrperez) by code or description; the chosen code goes to FormAbmMrPerez.buscarPro,
 * which loads it into the sale line. The int argument is the origin the callers pass (0: the sale screen).
 */
public class FormStockListaVentaMrPerez extends DialogoBuscadorSimple {

    public FormStockListaVentaMrPerez(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Stock de Productos");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO", "DESCRIPCIÓN", "STOCK", "PRECIO 1", "PRECIO 2", "PRECIO 3"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The code must start with the text and the description only has to contain it, both
        // case-insensitive; at most 300 rows, by description.
        llenar("select prm_codigo, prm_descripcion, prm_stock, prm_venta1, prm_venta2, prm_venta3 from productos_mrperez where prm_borrado = 0 "
                + "and (prm_codigo ilike ? or prm_descripcion ilike ?) order by prm_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds prm_codigo, which is what buscarPro receives.
        FormAbmMrPerez.buscarPro(valor(fila, 0));
    }
}
