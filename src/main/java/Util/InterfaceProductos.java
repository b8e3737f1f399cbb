package Util;

/**
 * Implemented by screens that open a product search dialog: buscaProductos receives a product code to load, locProducto the chosen code with its deposit and lot.
 */
public interface InterfaceProductos {

    public void buscaProductos(String codigo);

    /**
     * deposito and lote locate the stock together with the code.
     */
    public void locProducto(String codigo, int deposito, String lote);
}
