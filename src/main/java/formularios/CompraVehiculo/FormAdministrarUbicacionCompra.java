package formularios.CompraVehiculo;

import Model.UsuarioVO;
import Util.DialogoAbmSimple;
import Util.InterfaceSeguridad;

/**
 * Locations of the purchased vehicles (ubicacion_compra): lists them, and adds, changes or marks deleted the one in the fields.
 */
public class FormAdministrarUbicacionCompra extends DialogoAbmSimple implements InterfaceSeguridad {

    private int usuario = 0;

    public FormAdministrarUbicacionCompra(java.awt.Window parent, boolean modal) {
        // One input field fills the single data column ubc_descripcion. The two headers are for
        // the code and that column.
        super(parent, modal, "Ubicaciones de Compra", new DialogoAbmSimple.Tabla("ubicacion_compra", "ubc_id", "ubc_borrado", true, "ubc_descripcion"),
                new String[]{"Descripción:"}, "CÓDIGO", "DESCRIPCIÓN");
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
}
