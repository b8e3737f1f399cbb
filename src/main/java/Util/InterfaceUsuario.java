package Util;

/**
 * Implemented by screens that receive a user number chosen elsewhere.
 */
public interface InterfaceUsuario {

    /**
     * Receives the chosen user's number.
     */
    public void busUsuario(int codigo);
}
