package Util;

/**
 * Implemented by screens that open an operation search dialog: the dialog hands back the chosen operation number (numOperacion), or the number with a second value such as the client or type (numOperaciones).
 */
public interface InterfaceOperacion {

    /**
     * Used when the dialog has no second value to pass.
     */
    public void numOperacion(int numero);

    /**
     * The second value may be the type rather than a client.
     */
    public void numOperaciones(int numero, String cliente);
}
