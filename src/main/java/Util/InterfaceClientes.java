package Util;

/**
 * Implemented by screens that open a client search dialog: the dialog hands the chosen client's code (cedula) back through buscaCliente.
 */
public interface InterfaceClientes {

    /**
     * The chosen client's cedula arrives as text.
     */
    public void buscaCliente(String codigo);
}
