/*
 * Base holder for a codigo int and a borrado int, shared by ClienteVO and ColorVO through
 * inheritance.
 */
package Model;

public class CodigoVO {
    private int codigo;
    private int borrado=0;

    /**
     * This is the only constructor, so every subclass must pass both values to super.
     */
    public CodigoVO(int codigo, int borrado) {
        this.codigo = codigo;
        this.borrado = borrado;
    }
    
    

    public int getCodigo() {
        return codigo;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
    
    
}
