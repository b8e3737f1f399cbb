package Util;

/**
 * Implemented by screens that open a sale / document search: the chosen number comes back through recVenta.
 */
public interface InterfaceRecVenta {

    /**
     * Receives the number chosen in the search dialog.
     */
    public void recVenta(int numventa);
}
