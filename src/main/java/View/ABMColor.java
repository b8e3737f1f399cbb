package View;

import Controler.DAOColor;
import Model.ColorVO;
import Util.DialogoAbmSimple;

/**
 * Colour maintenance (color): lists the colours, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their colour combo when it closes.
 */
public class ABMColor extends DialogoAbmSimple {

    public ABMColor(java.awt.Window parent, boolean modal) {
        // Each row is code and description, matching the two column headers passed after the
        // labels.
        super(parent, modal, "Colores", new DialogoAbmSimple.Dao<ColorVO>(DAOColor::ultcodigo, DAOColor::listar,
                m -> new Object[]{m.getCodigo(), m.getCo_descripcion()},
                (codigo, t) -> {
                    ColorVO m = new ColorVO();
                    m.setCodigo(codigo);
                    // t[0] is the only field, "Descripción:".
                    m.setCo_descripcion(t[0]);
                    return m;
                },
                DAOColor::alta, DAOColor::modificar, DAOColor::borrar), new String[]{"Descripción:"}, "CÓDIGO", "DESCRIPCIÓN");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Cargue la descripción");
    }
}
