package Util;

/**
 * Implemented by screens that collect instalments: the payment dialog hands back the operation, credit, users, amounts, instalment, client, interest and date of the payment.
 */
public interface InterfaceCobroCliente {

    /**
     * All payment values arrive in one call, and fecha arrives as text.
     */
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
            double saldo, int numcuo, String cliente, double interes, String fecha);
}
