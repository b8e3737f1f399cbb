package Util;

/**
 * Implemented by screens that show a client's credits: the payment dialog calls actualizaCred after a payment so the credit list is reloaded.
 */
public interface InterfaceCobrocred {

    /**
     * Takes no values, so the screen reloads the credits by itself.
     */
    public void actualizaCred();
}
