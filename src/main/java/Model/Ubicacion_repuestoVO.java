/*
 * Mutable bean whose equals and hashCode use only ubr_id and whose toString gives ubr_nombre, so
 * lists and sets of these compare by id while displaying the name.
 */
package Model;

public class Ubicacion_repuestoVO {
    
    private int ubr_id, ubr_borrado;
    private String ubr_nombre, ubr_observacion;

    public int getUbr_id() {
        return ubr_id;
    }

    public void setUbr_id(int ubr_id) {
        this.ubr_id = ubr_id;
    }

    public String getUbr_nombre() {
        return ubr_nombre;
    }

    public void setUbr_nombre(String ubr_nombre) {
        this.ubr_nombre = ubr_nombre;
    }

    public String getUbr_observacion() {
        return ubr_observacion;
    }

    public void setUbr_observacion(String ubr_observacion) {
        this.ubr_observacion = ubr_observacion;
    }

    public int getUbr_borrado() {
        return ubr_borrado;
    }

    public void setUbr_borrado(int ubr_borrado) {
        this.ubr_borrado = ubr_borrado;
    }

    @Override
    public String toString() {
        // Returns ubr_nombre as stored, so toString returns null until setUbr_nombre has run.
        return ubr_nombre;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Only ubr_id feeds the hash, consistent with equals: id 4 gives 17*3+4 = 55.
        hash = 17 * hash + this.ubr_id;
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
        final Ubicacion_repuestoVO other = (Ubicacion_repuestoVO) obj;
        // Name, observation and borrado play no part, so records with equal ids are equal whatever
        // their names.
        if (this.ubr_id != other.ubr_id) {
            return false;
        }
        return true;
    }
    
    
    
}
