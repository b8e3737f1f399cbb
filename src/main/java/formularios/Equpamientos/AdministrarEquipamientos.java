package formularios.Equpamientos;

import Util.DialogoAbmProducto;

/**
 * Product maintenance of the equipment line (productos_equipamientos): numOperacion (or a barcode typed) loads the product;
 * saving adds or changes it, deleting marks it deleted. FormStockListaEquipamientos reloads its list when it closes.
 */
public class AdministrarEquipamientos extends DialogoAbmProducto {

    /** Loads the product with id codigo (pe_id). */
    public void numOperacion(Integer codigo) {
        buscarId(codigo);
    }

    public AdministrarEquipamientos(java.awt.Window parent, boolean modal) {
        // Hands the shared product dialog the table productos_equipamientos, its column prefix
        // pe_, the key pe_id and the barcode column pe_codigo_barra.
        super(parent, modal, "Administrar Equipamientos", "productos_equipamientos", "pe_", "pe_id", "pe_codigo_barra", true);
    }
}
