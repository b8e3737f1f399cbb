package Util;

/**
 * Implemented by screens that open the generic search (FormBuscador): the chosen code comes back through recCodigo.
 */
public interface InterfaceBuscador {

    /**
     * The code arrives as text, whatever the type of the searched key.
     */
    public void recCodigo(String codigo);
}
