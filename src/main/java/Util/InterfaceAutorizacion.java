package Util;

/**
 * Implemented by screens that ask for an authorization (FormAutorizacion): they receive whether
 * the password given was right.
 */
public interface InterfaceAutorizacion {

    /**
     * The screen decides what to allow from b alone.
     */
    public void autorizacion(boolean b);
}
