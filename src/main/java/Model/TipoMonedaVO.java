package Model;

/**
 * Currency type, identified by its code.
 */
public class TipoMonedaVO extends CodigoVO {

    /**
     * This is the only constructor. It passes (0, 0) to CodigoVO and adds no state of its own.
     */
    public TipoMonedaVO() {
        super(0, 0);
    }

}
