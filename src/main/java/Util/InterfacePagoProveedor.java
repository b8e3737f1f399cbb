package Util;

/**
 * Implemented by screens that open the supplier payment (FormPagoProveedor): refresca() is called
 * once a payment was saved, so the screen reloads the debt it shows.
 */
public interface InterfacePagoProveedor {

    /**
     * Takes no values, so the screen queries the debt again itself.
     */
    public void refresca();
}
