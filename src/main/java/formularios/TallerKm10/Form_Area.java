package formularios.TallerKm10;

import Util.DialogoAbmSimple;

/**
 * Workshop areas (area_tallerkm10): lists them, and adds, changes or marks deleted the one in the fields. Form_Pedido reloads its area combo when it closes.
 */
public class Form_Area extends DialogoAbmSimple {

    public Form_Area(java.awt.Window parent, boolean modal) {
        // The single field "Nombre:" edits at_nombre; at_borrado marks a row deleted instead of
        // removing it.
        super(parent, modal, "Áreas del Taller", new DialogoAbmSimple.Tabla("area_tallerkm10", "at_id_taller", "at_borrado", false, "at_nombre"),
                new String[]{"Nombre:"}, "CÓDIGO", "NOMBRE");
    }
}
