package View;

import Controler.DAOUbicacion;
import Model.UbicacionVO;
import Model.UsuarioVO;
import Util.DialogoAbmSimple;

/**
 * Adds, changes and deletes product locations (ubicacion). The product screens reload their location
 * list after it closes. The user is the one working (callers pass null).
 */
public class AbmUbicacion extends DialogoAbmSimple {

    /** The save button (btnGuardar), also known by the field name btnGrabar. */
    private final javax.swing.JButton btnGrabar = btnGuardar;

    public AbmUbicacion(java.awt.Frame parent, boolean modal, UsuarioVO usua) {
        // A null description shows as an empty cell, and stored padding is trimmed for display.
        super(parent, modal, "Ubicaciones", new DialogoAbmSimple.Dao<UbicacionVO>(DAOUbicacion::ultcodigo, DAOUbicacion::listar,
                m -> new Object[]{m.getCodigo(), m.getDescripcion() == null ? "" : m.getDescripcion().trim()},
                (codigo, t) -> {
                    UbicacionVO m = new UbicacionVO();
                    m.setCodigo(codigo);
                    // t[0] is the only field, "Descripcion:".
                    m.setDescripcion(t[0]);
                    return m;
                },
                DAOUbicacion::alta, DAOUbicacion::modificar, DAOUbicacion::borrar), new String[]{"Descripcion:"}, "CODIGO", "DESCRIPCION");
        // Sets the code label and the save button text for this screen.
        setRotulos("Codigo:", "Grabar");
        // Message shown when the description is left empty.
        setAvisoFaltaDato("Favor ingresar la descripcion!!!");
    }
}
