package View;

import Controler.DAOMarca;
import Model.MarcasVO;
import Util.DialogoAbmSimple;

/**
 * Brand maintenance (marca): lists the brands, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their brand combo when it closes.
 */
public class ABMMarca extends DialogoAbmSimple {

    public ABMMarca(java.awt.Window parent, boolean modal) {
        // Each row is code and description, matching the two column headers passed after the
        // labels.
        super(parent, modal, "Marcas", new DialogoAbmSimple.Dao<MarcasVO>(DAOMarca::ultcodigo, DAOMarca::listar,
                m -> new Object[]{m.getCodigo(), m.getDescripcion()},
                (codigo, t) -> {
                    MarcasVO m = new MarcasVO();
                    m.setCodigo(codigo);
                    // t[0] is the only field, "Descripción:".
                    m.setDescripcion(t[0]);
                    return m;
                },
                DAOMarca::alta, DAOMarca::modificar, DAOMarca::borrar), new String[]{"Descripción:"}, "CÓDIGO", "DESCRIPCIÓN");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Cargue la descripción");
    }
}
