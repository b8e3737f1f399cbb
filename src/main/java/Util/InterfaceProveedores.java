package Util;

/**
 * Implemented by screens that open the supplier search: the chosen supplier code comes back through buscaProveedor.
 */
public interface InterfaceProveedores {

    /**
     * The supplier code arrives as an int, not as text.
     */
    public void buscaProveedor(int codigo);
}
