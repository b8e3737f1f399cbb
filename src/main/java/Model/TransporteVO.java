/*
 * Extends CodigoVO with one description String; the no-arg constructor passes two zeros to
 * CodigoVO's constructor.
 */
package Model;

public class TransporteVO extends CodigoVO {

    public TransporteVO() {
        super(0, 0);
    }
    
    /**
     * Package-private, so code in Model can read or write it without the accessors.
     */
    String trans_descripcion;

    public String getTrans_descripcion() {
        return trans_descripcion;
    }

    public void setTrans_descripcion(String trans_descripcion) {
        this.trans_descripcion = trans_descripcion;
    }
}
