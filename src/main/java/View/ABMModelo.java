package View;

import Controler.DAOModelo;
import Model.ModeloVO;
import Util.DialogoAbmSimple;

/**
 * Model maintenance (modelo): lists the models with their type, and adds, changes or deletes the one in the fields.
 * The vehicle screens that open it reload their model combo when it closes.
 */
public class ABMModelo extends DialogoAbmSimple {

    public ABMModelo(java.awt.Window parent, boolean modal) {
        // Each row has three values, matching the three headers CÓDIGO, DESCRIPCIÓN and TIPO.
        super(parent, modal, "Modelos", new DialogoAbmSimple.Dao<ModeloVO>(DAOModelo::ultcodigo, DAOModelo::listar,
                m -> new Object[]{m.getCodigo(), m.getMo_descripcion(), m.getMo_tipo()},
                (codigo, t) -> {
                    ModeloVO m = new ModeloVO();
                    m.setCodigo(codigo);
                    m.setMo_descripcion(t[0]);
                    // t follows the label order, so t[1] is "Tipo:". Adding a field means
                    // extending the labels, this builder and the row mapper together.
                    m.setMo_tipo(t[1]);
                    return m;
                },
                DAOModelo::alta, DAOModelo::modificar, DAOModelo::borrar), new String[]{"Descripción:", "Tipo:"}, "CÓDIGO", "DESCRIPCIÓN", "TIPO");
        // Only the description is named in the missing-data message.
        setAvisoFaltaDato("Cargue la descripción");
    }
}
