/*
 * Holds a description on top of CodigoVO and bases equality and hashing on the inherited code
 * alone, so instances with the same code match in hash-based collections whatever their
 * descriptions.
 */
package Model;

public class MarcasVO extends CodigoVO {
    private String descripcion;

    public MarcasVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Shown as its description in the brand combo boxes.
     */
    @Override
    public String toString() {
        return descripcion;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // For code 5 this gives 53 * 7 + 5 = 376; since only the code feeds the hash, it stays
        // consistent with equals.
        hash = 53 * hash + this.getCodigo();
        return hash;
    }

    /**
     * Two brands are equal when their codes match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means an instance of any subclass never equals a plain MarcasVO,
        // even with the same code.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final MarcasVO other = (MarcasVO) obj;
        return this.getCodigo() == other.getCodigo();
    }

}
