package Util;

import Model.UsuarioVO;

/**
 * Implemented by screens that receive a client's cedula together with the user who works on it.
 */
public interface InterfaceCedula {

    /**
     * usua arrives together with the cedula in the same call.
     */
    public void pasaCedula(String codigo, UsuarioVO usua);
}
