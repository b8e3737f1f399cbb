package formularios.Mrperez;

import Util.DialogoAbmProducto;

/**
 * Product maintenance of the Mr Perez line (productos_mrperez): setCodigoProducto (or a barcode typed) loads the product;
 * saving adds or changes it, deleting marks it deleted. FormStockListaProMrPerez reloads its list when it closes.
 */
public class AdministrarProductosMrPerez extends DialogoAbmProducto {

    /** Loads the product with this barcode. */
    public void setCodigoProducto(String codigo) {
        buscarCodigo(codigo);
    }

    public AdministrarProductosMrPerez(java.awt.Window parent, boolean modal) {
        // The two Campo entries add a decimal field bound to prm_venta3 and a text field bound to
        // prm_observacion to the fields the base dialog already handles.
        super(parent, modal, "Administrar Productos", "productos_mrperez", "prm_", "prm_cod", "prm_codigo", false,
                Campo.decimal("PRECIO 3:", "prm_venta3"), Campo.texto("OBSERVACIÓN:", "prm_observacion"));
    }
}
