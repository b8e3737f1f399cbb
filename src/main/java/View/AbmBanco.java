package View;

import Controler.DAOBanco;
import Model.BancoVO;
import Util.DialogoAbmSimple;

/**
 * Adds, changes and deletes banks (banco). The account screens reload their bank list after it closes.
 */
public class AbmBanco extends DialogoAbmSimple {

    /** The save button (btnGuardar), also known by the field name btnGrabar. */
    private final javax.swing.JButton btnGrabar = btnGuardar;

    public AbmBanco(java.awt.Frame parent, boolean modal) {
        // A null description shows as an empty cell, and stored padding is trimmed for display.
        super(parent, modal, "Bancos", new DialogoAbmSimple.Dao<BancoVO>(DAOBanco::ultimoCod, DAOBanco::listaBanco,
                m -> new Object[]{m.getCodigo(), m.getDescripcion() == null ? "" : m.getDescripcion().trim()},
                (codigo, t) -> {
                    BancoVO m = new BancoVO();
                    m.setCodigo(codigo);
                    m.setDescripcion(t[0]);
                    return m;
                },
                DAOBanco::abmBanco, DAOBanco::modificaBanco, DAOBanco::borrarBanco), new String[]{"Descripcion:"}, "CODIGO", "DESCRIPCION");
        // Sets the code label and the save button text for this screen.
        setRotulos("Codigo:", "Grabar");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Favor ingresar la descripcion!!!");
    }
}
