package View;

import Controler.DAOCilindrada;
import Model.AnFabricacionVO;
import Util.DialogoAbmSimple;

/**
 * Cylinder-capacity maintenance (cilindrada, kept in AnFabricacionVO as DAOCilindrada does): lists, adds, changes or deletes.
 * The vehicle screens that open it reload their cylinder combo when it closes.
 */
public class ABMCilindrada extends DialogoAbmSimple {

    public ABMCilindrada(java.awt.Window parent, boolean modal) {
        // Cylinder capacities go through DAOCilindrada but travel in AnFabricacionVO, so the
        // capacity sits in anfa_descripcion.
        super(parent, modal, "Cilindradas", new DialogoAbmSimple.Dao<AnFabricacionVO>(DAOCilindrada::ultcodigo, DAOCilindrada::listar,
                m -> new Object[]{m.getCodigo(), m.getAnfa_descripcion()},
                (codigo, t) -> {
                    AnFabricacionVO m = new AnFabricacionVO();
                    m.setCodigo(codigo);
                    // t[0] is the only field, "Descripción:", and holds the capacity text.
                    m.setAnfa_descripcion(t[0]);
                    return m;
                },
                DAOCilindrada::alta, DAOCilindrada::modificar, DAOCilindrada::borrar), new String[]{"Descripción:"}, "CÓDIGO", "DESCRIPCIÓN");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Cargue la descripción");
    }
}
