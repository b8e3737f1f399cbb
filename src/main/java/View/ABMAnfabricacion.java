package View;

import Controler.DAOAnFabricacion;
import Model.AnFabricacionVO;
import Util.DialogoAbmSimple;

/**
 * Year-of-manufacture maintenance (anfabricacion): lists the years, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their year combo when it closes.
 */
public class ABMAnfabricacion extends DialogoAbmSimple {

    public ABMAnfabricacion(java.awt.Window parent, boolean modal) {
        // The Dao takes, in order: the next free code, the list loader, the table row for one
        // record, a builder from a code plus the field texts, and the add, change and delete
        // calls.
        super(parent, modal, "Años de fabricación", new DialogoAbmSimple.Dao<AnFabricacionVO>(DAOAnFabricacion::ultcodigo, DAOAnFabricacion::listar,
                m -> new Object[]{m.getCodigo(), m.getAnfa_descripcion()},
                (codigo, t) -> {
                    AnFabricacionVO m = new AnFabricacionVO();
                    m.setCodigo(codigo);
                    // t holds the field texts in the order of the label array, so t[0] is
                    // "Descripción:".
                    m.setAnfa_descripcion(t[0]);
                    return m;
                },
                DAOAnFabricacion::alta, DAOAnFabricacion::modificar, DAOAnFabricacion::borrar), new String[]{"Descripción:"}, "CÓDIGO", "DESCRIPCIÓN");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Cargue la descripción");
    }
}
