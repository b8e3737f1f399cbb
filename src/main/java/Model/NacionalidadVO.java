package Model;

/**
 * Nationality record, identified by its code.
 */
public class NacionalidadVO extends CodigoVO {

    /**
     * Adds no fields of its own. CodigoVO is started with 0 and 0.
     */
    public NacionalidadVO() {
        super(0, 0);
    }

}
