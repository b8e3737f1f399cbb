/*
 * A bean on a CodigoVO parent holding mo_descripcion and mo_tipo, with equality and hashing based
 * only on the inherited getCodigo value.
 */
package Model;

public class ModeloVO extends CodigoVO {

    private String mo_descripcion;
    private String mo_tipo;

    public String getMo_tipo() {
        return mo_tipo;
    }

    public void setMo_tipo(String mo_tipo) {
        this.mo_tipo = mo_tipo;
    }

    public ModeloVO() {
        super(0, 0);
    }

    public String getMo_descripcion() {
        return mo_descripcion;
    }

    public void setMo_descripcion(String mo_descripcion) {
        this.mo_descripcion = mo_descripcion;
    }

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text "null", so with only
        // mo_descripcion "X" set the result is "X null".
        return mo_descripcion + " " + mo_tipo;

    }

    @Override
    public int hashCode() {
        int hash = 5;
        // The hash, like equals, uses only getCodigo(). With code 12 the hash is 97 * 5 + 12 =
        // 497, and two objects with code 12 but different texts are equal.
        hash = 97 * hash + this.getCodigo();
        return hash;
    }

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
        final ModeloVO other = (ModeloVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }

}
