package Util;

import Model.UsuarioVO;

/**
 * Implemented by screens that receive the logged-in user when they are opened: the opener calls
 * Login(codigo de usuario, true, usuario) before setVisible(true).
 */
public interface InterfaceSeguridad {

    /**
     * Call this before setVisible(true) so the screen knows its user.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua);
}
