package Util;

/**
 * Implemented by the cash-desk screens: the payment dialog reports the payment (lPago) and the confirmed sale (confirmaVenta).
 */
public interface InterfaceVenta {

    /**
     * The payment and the confirmed sale come through two separate calls.
     */
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha);

    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal);
}
