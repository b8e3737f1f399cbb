/*
 * Supplies the generic void dialog with a listing of open, undeleted plate-desk petty-cash counts,
 * its column titles, and one update for the detail rows and one for the header, each keyed by the
 * count number.
 */
package formularios;

import Util.DialogoAnularRegistro;

/**
 * Voids an open petty-cash count of the plate desk (cajchicachapa) and its bill detail.
 */
public class FormConAnularCajaChicaChapa extends DialogoAnularRegistro {

    public FormConAnularCajaChicaChapa(java.awt.Frame parent, boolean modal) {
        // coalesce treats a null borrado or cerrado flag as 0, so counts with unset flags still
        // appear as open.
        super(parent, modal, "ANULAR CAJA CHICA CHAPA",
                "SELECT cac_nro, cac_fecha, cac_hora, cac_responsable, cac_observacion, cac_total FROM cajchicachapa WHERE coalesce(cac_borrado,0) = 0 AND coalesce(cac_cerrado,0) = 0 ORDER BY cac_nro DESC",
                new Object[]{"NRO", "FECHA", "HORA", "RESPONSABLE", "OBSERVACION", "TOTAL"},
                "UPDATE detcajchicachapa SET dcac_borrado = 1 WHERE dcac_nro = ?",
                "UPDATE cajchicachapa SET cac_borrado = 1 WHERE cac_nro = ?");
    }
}
