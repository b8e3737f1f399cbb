/*
 * Data object holding a single description on top of CodigoVO. Equality and hashing depend only on
 * the inherited codigo, while toString shows the description.
 */
package Model;

public class AnFabricacionVO extends CodigoVO{
    private String anfa_descripcion;

    public AnFabricacionVO() {
        super(0,0);
    }
    
    
    public String getAnfa_descripcion() {
        return anfa_descripcion;
    }

    public void setAnfa_descripcion(String anfa_descripcion) {
        this.anfa_descripcion = anfa_descripcion;
    }
    /**
     * Returns the description as is, so it is null until setAnfa_descripcion is called.
     */
    @Override
    public String toString(){
        return anfa_descripcion;
    }

    /**
     * Depends only on getCodigo: a code of 3 gives 97 * 5 + 3 = 488.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + this.getCodigo();
        return hash;
    }

    /**
     * Two objects are equal only when they have exactly the same class and the same code; the
     * description is ignored, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AnFabricacionVO other = (AnFabricacionVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
    
     
}
