/*
 * Mutable bean with id, description, borrado, user and machine fields. equals and hashCode use
 * ubc_id alone, and toString returns the description.
 */
package Model;

public class Ubicacion_compraVO {
    
    private int ubc_id, ubc_borrado, ubc_usuario;
    private String ubc_descripcion, ubc_maquina;

    public int getUbc_id() {
        return ubc_id;
    }

    public void setUbc_id(int ubc_id) {
        this.ubc_id = ubc_id;
    }

    public String getUbc_descripcion() {
        return ubc_descripcion;
    }

    public void setUbc_descripcion(String ubc_descripcion) {
        this.ubc_descripcion = ubc_descripcion;
    }

    public int getUbc_borrado() {
        return ubc_borrado;
    }

    public void setUbc_borrado(int ubc_borrado) {
        this.ubc_borrado = ubc_borrado;
    }

    public int getUbc_usuario() {
        return ubc_usuario;
    }

    public void setUbc_usuario(int ubc_usuario) {
        this.ubc_usuario = ubc_usuario;
    }

    public String getUbc_maquina() {
        return ubc_maquina;
    }

    public void setUbc_maquina(String ubc_maquina) {
        this.ubc_maquina = ubc_maquina;
    }

    @Override
    public String toString() {
        // Returns the raw description, so a record whose description was never set yields null
        // here.
        return ubc_descripcion;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // The hash depends only on ubc_id, matching equals: id 5 gives 43*3+5 = 134. Changing
        // ubc_id while the object sits in a hash-based collection leaves it filed under the old
        // hash.
        hash = 43 * hash + this.ubc_id;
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
        // Requires an exact class match, so an instance of a subclass is never equal to this one
        // even with the same ubc_id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Ubicacion_compraVO other = (Ubicacion_compraVO) obj;
        // Description, borrado, user and machine are ignored, so two records with id 7 but
        // different descriptions are equal.
        if (this.ubc_id != other.ubc_id) {
            return false;
        }
        return true;
    }

}
