/*
 * Passes two zeros to CodigoVO and adds two package-private Strings that have no accessors.
 */
package Model;

public class OtVO extends CodigoVO {
    
    String ot_numero;
    String ot_descripcion;
    

    public OtVO() {
        super(0, 0);
    }
}
