package formularios.Electrodomesticos;

import Util.DialogoAbmSimple;

/**
 * Appliance shelf localizations (localizacion_electrodomestico): lists them, and adds, changes or marks deleted the one in the fields.
 */
public class FormAdministrarLocalizacion extends DialogoAbmSimple {

    public FormAdministrarLocalizacion(java.awt.Window parent, boolean modal) {
        // le_borrado is the deleted flag. The single Detalle field edits le_detalle.
        super(parent, modal, "Localizaciones", new DialogoAbmSimple.Tabla("localizacion_electrodomestico", "le_id", "le_borrado", false, "le_detalle"),
                new String[]{"Detalle:"}, "CÓDIGO", "DETALLE");
    }
}
