package formularios.Electrodomesticos;

import Model.UsuarioVO;
import Util.DialogoAbmSimple;
import Util.InterfaceSeguridad;

/**
 * Appliance locations (ubicacion_electrodomestico): lists them, and adds, changes or marks deleted the one in the fields.
 */
public class FormAdministrarUbicacionElectrodomestico extends DialogoAbmSimple implements InterfaceSeguridad {

    /**
     * 0 until Login is called.
     */
    private int usuario = 0;

    public FormAdministrarUbicacionElectrodomestico(java.awt.Window parent, boolean modal) {
        // The labels follow the column order: Nombre edits ube_nombre and Observación edits
        // ube_observacion.
        super(parent, modal, "Ubicaciones", new DialogoAbmSimple.Tabla("ubicacion_electrodomestico", "ube_id", "ube_borrado", false, "ube_nombre", "ube_observacion"),
                new String[]{"Nombre:", "Observación:"}, "CÓDIGO", "NOMBRE", "OBSERVACIÓN");
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
