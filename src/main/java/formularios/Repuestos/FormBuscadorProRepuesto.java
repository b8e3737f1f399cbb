package formularios.Repuestos;

import Util.DialogoBuscadorSimple;

/**
 * Spare-parts product search (productos_repuesto) by code, barcode or description; the chosen barcode is loaded into AdministrarProductosRepuesto through its pasarID.
 * The int argument is the origin the callers pass (0: the product screen).
 */
public class FormBuscadorProRepuesto extends DialogoBuscadorSimple {

    public FormBuscadorProRepuesto(java.awt.Window parent, boolean modal, int origen) {
        super(parent, modal);
        setTitle("Buscar Producto");
        modelo.setColumnIdentifiers(new String[]{"CÓDIGO BARRA", "DESCRIPCIÓN", "STOCK", "PRECIO VENTA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The code matches from the start of the text and the description anywhere, both ignoring
        // case; at most 300 rows, ordered by description.
        llenar("select prr_codigo, prr_descripcion, prr_stock, prr_venta1 from productos_repuesto where prr_borrado = 0 "
                + "and (prr_codigo ilike ? or prr_descripcion ilike ?) order by prr_descripcion limit 300", texto + "%", "%" + texto + "%");
    }

    @Override
    protected void elegir(int fila) {
        // The code goes over as text, unparsed, the same way the query compares it.
        AdministrarProductosRepuesto.pasarID(valor(fila, 0));
    }
}
