package formularios.TallerKm10;

import Util.DialogoBuscadorSimple;

/**
 * Product list of the workshop (productos_tallerkm10) by barcode or description with stock and price. The chosen barcode,
 * description and purchase price go to Form_Pedido.pasarProducto. The int argument is the origin the callers pass (2: pedido).
 */
public class FormListadoProducto extends DialogoBuscadorSimple {

    public FormListadoProducto(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Listado de Productos");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO BARRA", "DESCRIPCIÓN", "STOCK", "PRECIO COMPRA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The description is shown upper-cased but filtered and ordered on the stored value.
        llenar("select prt_codigo_barra, upper(prt_descripcion), prt_stock, prt_precio_compra from productos_tallerkm10 where prt_borrado = 0 "
                + "and (prt_codigo_barra ilike ? or prt_descripcion ilike ?) order by prt_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // The raw cell is read instead of valor so the price keeps its numeric value; the cast
        // expects llenar to store it as a Number.
        Object precio = modelo.getValueAt(fila, 3);
        // A null purchase price is passed as 0.
        Form_Pedido.pasarProducto(valor(fila, 0), valor(fila, 1), new Util.utGen().cambDecimal(precio == null ? 0 : ((Number) precio).doubleValue()));
    }
}
