package formularios.Electrodomesticos;

import Util.DialogoAbmSimple;

/**
 * Appliance categories (categoria_electrodomestico): lists them, and adds, renames or deletes the one in the fields.
 */
public class FormAdministrarCategoria extends DialogoAbmSimple {

    public FormAdministrarCategoria(java.awt.Window parent, boolean modal) {
        // No deleted-flag column is given (null), unlike the localization and location screens.
        // The one field edits cat_nombre.
        super(parent, modal, "Categorías", new DialogoAbmSimple.Tabla("categoria_electrodomestico", "cat_id", null, false, "cat_nombre"),
                new String[]{"Nombre:"}, "CÓDIGO", "NOMBRE");
    }
}
